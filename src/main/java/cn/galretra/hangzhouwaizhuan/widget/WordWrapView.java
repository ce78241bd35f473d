/*
 * Lays children out in rows from left to right, starting a new row when the next child plus the
 * gap would pass the content width. onMeasure and onLayout apply the same wrap rule, and onLayout
 * relies on the child sizes measured in onMeasure. GONE children take no space in either pass.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的标签容器：子 View 从左到右排列，一行放不下时换到下一行。子 View 之间横向、纵向各留 8dp 间距。
 */
public class WordWrapView extends ViewGroup {

    private int spacingH;
    private int spacingV;

    public WordWrapView(Context context) {
        super(context);
        init();
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        spacingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        spacingV = spacingH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, and the MAX_VALUE check on the next line avoids
        // subtracting padding from it.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : maxWidth - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The lineWidth > 0 check keeps a child wider than the content on its own row instead
            // of leaving an empty row. Example with content width 300 and gap 8: widths 120, 120
            // and 80 give 120, then 248, then 336 > 300, so the 80 starts row two.
            if (lineWidth > 0 && lineWidth + spacingH + cw > contentWidth) {
                // 换行
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight + spacingV;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? spacingH : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // Closes the last row, which the loop never wraps. With no visible children both values
        // stay 0.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;

        // An exact width is used as given; otherwise the width is the widest row plus padding,
        // limited by AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the trailing gap after the previous child, so this test matches
            // the measure test lineWidth + gap + cw > content width.
            if (x > getPaddingLeft() && x + cw > contentRight) {
                x = getPaddingLeft();
                y += lineHeight + spacingV;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + spacingH;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
