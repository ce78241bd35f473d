/*
 * Image view that clips its normal drawing to a rounded rectangle rebuilt from the current size on
 * each draw; the radius is read once at construction.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * 圆角图片：图片（含缩放方式的效果）被裁剪到圆角矩形内。圆角半径默认 4dp，可用 riv_radius 设置。
 */
public class RoundImageView extends AppCompatImageView {

    private float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
        init(null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Default of 4 dp in pixels (for example, 12 px at density 3), replaced by riv_radius when
        // the XML sets it.
        radius = 4 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = a.getDimension(R.styleable.RoundImageView_riv_radius, radius);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips clipping, and the view draws as a plain image view.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to this saved count removes exactly this clip, even if super leaves its own
        // saves behind.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
