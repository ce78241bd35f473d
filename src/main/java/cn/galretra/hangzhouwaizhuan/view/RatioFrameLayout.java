package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * 按宽高比确定高度的 FrameLayout：高度 = 宽度 / ratio（ratio 为宽/高，默认 16:9 即 1.778，可用 rfl_ratio 设置）。
 * setRatioCusCode(ratio, width) also fixes the width, given in dp, for example the screen width in
 * portrait or the screen height when a video goes full screen in landscape.
 */
public class RatioFrameLayout extends FrameLayout {

    private float ratio = 1.778f;
    private int fixedWidthPx = -1;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        ratio = a.getFloat(R.styleable.RatioFrameLayout_rfl_ratio, ratio);
        a.recycle();
    }

    /**
     * @param ratio 宽高比（宽/高）
     */
    public void setRatioCusCode(float ratio) {
        this.ratio = ratio;
        this.fixedWidthPx = -1;
        requestLayout();
    }

    /**
     * @param ratio   宽高比（宽/高）
     * @param widthDp 需要切换到的宽度（dp）
     */
    public void setRatioCusCode(float ratio, float widthDp) {
        this.ratio = ratio;
        this.fixedWidthPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = fixedWidthPx > 0 ? fixedWidthPx : MeasureSpec.getSize(widthMeasureSpec);
        if (ratio > 0 && (fixedWidthPx > 0 || MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)) {
            int height = (int) (width / ratio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
