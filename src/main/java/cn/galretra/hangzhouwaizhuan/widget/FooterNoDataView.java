/*
 * Builds a horizontal "no more content" footer: the app's own launcher icon at 20dp and 60% alpha,
 * then the fixed grey text, centred with 16dp padding above and below. setGrayView switches the
 * icon between full colour and greyscale; the text is never changed after init.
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
 * 列表底部“没有更多了”：应用图标加提示文字。灰色主题下图标去色。
 */
public class FooterNoDataView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public FooterNoDataView(Context context) {
        super(context);
        init();
    }

    public FooterNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(16);
        setPadding(0, padding, 0, padding);
        // AbsListView.LayoutParams lets a ListView take this view as a footer directly.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loads whatever icon the installed package declares in its ApplicationInfo, through the
        // PackageManager.
        imageView.setImageDrawable(getContext().getApplicationInfo().loadIcon(getContext().getPackageManager()));
        // The alpha applies to the whole ImageView and also stays in effect when the grey filter
        // is on.
        imageView.setAlpha(0.6f);
        LayoutParams ivParams = new LayoutParams(dp(20), dp(20));
        // The 6dp right margin is the only gap between icon and text.
        ivParams.rightMargin = dp(6);
        addView(imageView, ivParams);

        textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF999999);
        textView.setText("没有更多内容了");
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * true 时图标显示为黑白（灰色主题），false 时恢复原色
     */
    public void setGrayView(boolean isGray) {
        if (isGray) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns each pixel grey while keeping its alpha.
            matrix.setSaturation(0);
            imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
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
