/*
 * Clips an image view's picture to rounded corners whose radii come from setRadius. Until then
 * both radii are 0, and the view draws like a plain image view. The path and rect fields are
 * reused on every draw, and setRadius invalidates the view so the next onDraw uses the new radii.
 */
package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is cut to a rectangle with rounded corners (setRadius; square by
 * default).
 */
public class RoundCornerImageView extends AppCompatImageView {

    private float radiusX;
    private float radiusY;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Corner radii in px, horizontal and vertical; 0, 0 gives square corners.
     */
    public void setRadius(int rx, int ry) {
        this.radiusX = rx;
        this.radiusY = ry;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping applies when either radius is positive, e.g. setRadius(8, 0). Zero or negative
        // radii fall through to the unclipped draw.
        if (radiusX > 0 || radiusY > 0) {
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            // The rect spans the whole view, so the clip covers the padding area too.
            clipPath.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
