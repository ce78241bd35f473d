/*
 * Derives the view's height from the width it is offered and the ratio field. The ratio is set by
 * the three-argument constructor or by setRatio, which asks for a new layout only when the value
 * actually changes.
 */
package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按宽高比自适应高度的图片：高度 = 宽度 / ratio（ratio 为宽/高，如三图列表的 4:3）。
 * A ratio of 0 or less measures like a plain ImageView; fixed layout params still win when both
 * sides are exact.
 */
public class SelfadaptionImageView extends AppCompatImageView {

    /**
     * Width divided by height. It stays 0 from the two standard constructors, so those measure as
     * a plain image view until setRatio is called.
     */
    private float ratio;

    public SelfadaptionImageView(Context context) {
        super(context);
    }

    public SelfadaptionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfadaptionImageView(Context context, AttributeSet attrs, float ratio) {
        super(context, attrs);
        this.ratio = ratio;
        // Only this constructor crops, so the image fills the ratio-shaped box and any overflow is
        // cut off.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean exact = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        // An UNSPECIFIED width carries no usable size, so it falls through to the default
        // measuring. Example: an AT_MOST or EXACTLY width of 450 px with ratio 1.5 gives a height
        // of (int)(450 / 1.5) = 300.
        if (ratio > 0 && !exact && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (width / ratio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
