/*
 * Shows a translucent overlay that explains the gestures, built in code as a centered vertical
 * column of four white text lines. It starts hidden. setScreenMode makes it visible only when the
 * mode is Full and the shown flag has not been stored yet. A tap on it hides it and writes that
 * flag to private SharedPreferences, so every later call to setScreenMode keeps it hidden, even
 * across app restarts.
 */
package com.bravizo.model.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravizo.model.widget.AliyunScreenMode;

/**
 * 新用户引导。第一次进入全屏时盖在播放器上，说明左右两侧上下滑动和左右滑动的手势；点一下关闭，之后不再出现。
 */
public class GuideView extends LinearLayout {

    private static final String SP_NAME = "bravizo_player_guide";
    private static final String KEY_SHOWN = "guide_shown";

    public GuideView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#99000000"));
        addTip("左侧上下滑动：调节亮度");
        addTip("右侧上下滑动：调节音量");
        addTip("左右滑动：调节进度");
        addTip("点击任意处关闭");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                // apply() writes the flag in the background, but the in-memory preferences update
                // right away, so an immediate setScreenMode(Full) already sees true.
                getSp().edit().putBoolean(KEY_SHOWN, true).apply();
            }
        });
        setVisibility(GONE);
    }

    private void addTip(String text) {
        TextView tip = new TextView(getContext());
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Padding is 8dp truncated to whole pixels, e.g. density 2.75 gives 22px on every side.
        int padding = (int) (getResources().getDisplayMetrics().density * 8);
        tip.setPadding(padding, padding, padding, padding);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private SharedPreferences getSp() {
        return getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 全屏且还没看过引导时显示，小屏时隐藏
     */
    public void setScreenMode(AliyunScreenMode screenMode) {
        // The flag is read on each call, so a guide dismissed earlier stays hidden even when the
        // mode switches back to Full.
        if (screenMode == AliyunScreenMode.Full && !getSp().getBoolean(KEY_SHOWN, false)) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
