/*
 * Clips everything the children draw to the layout's bounds with rounded corners. The radius is
 * fixed in the constructor from a dp value. The clip path is rebuilt on every dispatchDraw, so it
 * follows size changes.
 */
package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are cut to a rectangle with rounded corners (4 dp), for the
 * pictures of the list rows.
 */
public class RoundAngleFrameLayout extends FrameLayout {

    private static final float RADIUS_DP = 4f;

    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to px with the screen density, e.g. 4 dp at density 3 gives a 12 px radius.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving before clipping and restoring to that count afterwards stops the clip from
        // limiting anything drawn after the children.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
