/*
 * Derives its height from its width: with a positive ratio and a width limit from the parent, the
 * measured height is width times ratio, whatever the height spec or the drawable's own size;
 * otherwise ImageView measures normally.
 */
package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 高度随宽度变化的图片：高度 = 宽度 × heightRatio（例如焦点图遮罩 4:3 时为 0.75）。heightRatio 为 0 时按普通 ImageView 测量。
 */
public class DynamicHeightImageView extends AppCompatImageView {

    private double mHeightRatio;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeightRatio(double ratio) {
        if (ratio != mHeightRatio) {
            mHeightRatio = ratio;
            // The ratio is read only in onMeasure, so a new measure pass is needed for it to take
            // effect.
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no width to derive from, so normal measuring applies.
        if (mHeightRatio > 0.0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A width of 720 and ratio 0.75 give 540; the cast drops any fraction.
            int height = (int) (width * mHeightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
