/*
 * Builds, in code, a vertical footer for lists: a 48dp system alert icon above centred grey text.
 * setTextView sets the message, and setImageGray switches the icon between full colour and
 * greyscale.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表底部的获取数据失败提示：上方图标，下方文字（由 setTextView 设置）。灰色主题下图标去色。
 */
public class FooterErrorDataView extends LinearLayout {

    /**
     * Both are assigned in init, which every constructor calls, so they are non-null once
     * construction finishes.
     */
    private ImageView imageView;
    private TextView textView;

    public FooterErrorDataView(Context context) {
        super(context);
        init();
    }

    public FooterErrorDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // AbsListView.LayoutParams lets a ListView take this view as a footer directly.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(android.R.drawable.ic_dialog_alert);
        addView(imageView, new LayoutParams(dp(48), dp(48)));

        textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        LayoutParams tvParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins keep 8dp between icon and text and 16dp below the text.
        tvParams.topMargin = dp(8);
        tvParams.bottomMargin = dp(16);
        addView(textView, tvParams);
    }

    public void setTextView(String text) {
        textView.setText(text);
    }

    /**
     * true 时图标显示为黑白（灰色主题），false 时恢复原色
     */
    public void setImageGray(boolean isGray) {
        if (isGray) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns each pixel grey while keeping its alpha.
            matrix.setSaturation(0);
            imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            // Removing the filter restores the drawable's own colours.
            imageView.clearColorFilter();
        }
    }

    /**
     * Converts dp to pixels and truncates toward zero.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
