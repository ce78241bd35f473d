/*
 * Builds a horizontal "loading more" footer: a small indeterminate 20dp spinner, an 8dp gap, then
 * grey text, centred with 12dp padding above and below. The caller sets the text, the spinner tint
 * and the spinner visibility.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部“加载更多”：小号转圈加提示文字，横向居中排列。可直接作为 ListView 的 footer。
 */
public class FooterView extends LinearLayout {

    private ProgressBar progressBar;
    private TextView textView;

    public FooterView(Context context) {
        super(context);
        init();
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        // AbsListView.LayoutParams lets a ListView take this view as a footer directly.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Passing progressBarStyleSmall as the default style attribute gives the small spinner.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        LayoutParams pbParams = new LayoutParams(dp(20), dp(20));
        pbParams.rightMargin = dp(8);
        addView(progressBar, pbParams);

        textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTextView(String text) {
        textView.setText(text);
    }

    /**
     * 转圈颜色（主题色，灰色模式下为灰色）
     */
    public void setGrayColor(int color) {
        // The indeterminate tint list needs API level 21 or later.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /**
     * GONE lets the text centre on its own; INVISIBLE keeps the spinner's 20dp plus its 8dp margin
     * as empty space.
     */
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /**
     * Converts dp to pixels and truncates toward zero.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
