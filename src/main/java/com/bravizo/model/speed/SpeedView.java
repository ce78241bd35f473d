/*
 * Builds a full-size overlay that holds a panel with one text item per constant of the nested
 * SpeedValue enum. Each item is labelled from the names array, in the same index order.
 * updatePanel lays the panel out for the screen mode, and updateItems colours the item for the
 * current speed. Tapping an item reports onSpeedClick and hides the overlay without calling
 * onHide. Tapping the overlay outside the panel goes through hide() and reports onHide. The panel
 * is clickable, so taps in its gaps never reach the overlay's hide handler.
 */
package com.bravizo.model.speed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravizo.model.widget.AliyunScreenMode;

/**
 * 倍速选择。show 后盖在播放器上：全屏时在右侧竖排，小屏时在底部横排；点某个倍速回调 onSpeedClick 并收起，
 * 点面板外收起并回调 onHide。当前倍速用高亮色显示。
 */
public class SpeedView extends RelativeLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#00c1de");

    private OnSpeedClickListener mOnSpeedClickListener;
    /**
     * The type is the nested SpeedValue declared below, not the one in the model.more package. The
     * default Normal means 1.0X is highlighted until setSpeed is called.
     */
    private SpeedValue mSpeedValue = SpeedValue.Normal;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    private LinearLayout mPanel;
    private TextView[] mItems;

    public SpeedView(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        mPanel = new LinearLayout(context);
        mPanel.setGravity(Gravity.CENTER);
        mPanel.setBackgroundColor(Color.parseColor("#cc000000"));
        mPanel.setClickable(true);
        SpeedValue[] values = SpeedValue.values();
        // These labels are indexed by SpeedValue.values() order, so this array needs at least as
        // many entries as there are constants, in the same order.
        String[] names = {"1.0X", "1.25X", "1.5X", "2.0X"};
        mItems = new TextView[values.length];
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        for (int i = 0; i < values.length; i++) {
            // This final copy is what each item's click listener reports, so every item is bound
            // to its own constant.
            final SpeedValue value = values[i];
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSpeedClickListener != null) {
                        mOnSpeedClickListener.onSpeedClick(value);
                    }
                    // Selecting a speed hides the overlay directly rather than through hide(), so
                    // onHide fires only when the user dismisses without choosing.
                    setVisibility(GONE);
                }
            });
            mItems[i] = item;
            mPanel.addView(item);
        }
        addView(mPanel);
        // Runs in the constructor so the initial layout matches the Small default before the first
        // show.
        updatePanel();
        updateItems();
    }

    public void setOnSpeedClickListener(OnSpeedClickListener listener) {
        mOnSpeedClickListener = listener;
    }

    /**
     * 按屏幕模式摆好面板后显示
     */
    public void show(AliyunScreenMode screenMode) {
        // The layout is applied before the overlay becomes visible, so it never appears in the
        // previous mode's arrangement.
        setScreenMode(screenMode);
        setVisibility(VISIBLE);
    }

    private void hide() {
        setVisibility(GONE);
        if (mOnSpeedClickListener != null) {
            mOnSpeedClickListener.onHide();
        }
    }

    /**
     * 记下当前倍速并高亮
     */
    public void setSpeed(SpeedValue speedValue) {
        // A null speed is ignored, and the previous highlight stays.
        if (speedValue == null) {
            return;
        }
        mSpeedValue = speedValue;
        updateItems();
    }

    public void setScreenMode(AliyunScreenMode screenMode) {
        mScreenMode = screenMode;
        updatePanel();
    }

    private void updatePanel() {
        LayoutParams params;
        if (mScreenMode == AliyunScreenMode.Full) {
            mPanel.setOrientation(LinearLayout.VERTICAL);
            // In full screen the panel is a 160dp-wide column down the right edge, e.g. 480px wide
            // at density 3.
            params = new LayoutParams((int) (getResources().getDisplayMetrics().density * 160), LayoutParams.MATCH_PARENT);
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            mPanel.setOrientation(LinearLayout.HORIZONTAL);
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
        }
        mPanel.setLayoutParams(params);
    }

    private void updateItems() {
        SpeedValue[] values = SpeedValue.values();
        for (int i = 0; i < mItems.length; i++) {
            // This relies on mItems and values sharing one index order. The selected item gets the
            // accent colour and every other item is white.
            mItems[i].setTextColor(values[i] == mSpeedValue ? COLOR_SELECTED : Color.WHITE);
        }
    }

    /**
     * 倍速：Normal 1.0，OneQuartern 1.25，OneHalf 1.5，Twice 2.0
     */
    public enum SpeedValue {
        Normal,
        OneQuartern,
        OneHalf,
        Twice
    }

    public interface OnSpeedClickListener {
        /**
         * 选了一个倍速
         */
        void onSpeedClick(SpeedValue value);

        /**
         * 没选就收起了
         */
        void onHide();
    }
}
