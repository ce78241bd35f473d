/*
 * Zooms and pans the shown picture through one Matrix. Pinches and double taps go through zoomBy,
 * which switches the view to MATRIX on the first zoom, clamps the running scale, scales about the
 * touch point, pulls the picture back into place with keepInside and then applies the matrix.
 * Drags shift the matrix the same way, but only while zoomed. reset brings scale back to 1 and
 * restores the remembered scale type, and each new drawable triggers it. The fields scale and
 * matrix are shared by all these paths and must change together.
 */
package cn.galretra.hangzhouwaizhuan.common.watchImages;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture can be zoomed: pinch to scale (1 to 3 times), double tap to zoom in
 * and back, drag to move a zoomed picture. A single tap is a click. At scale 1 it shows the
 * picture with its own scale type.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Zoom relative to the picture as the original scale type shows it; 1 means not zoomed, and
     * zoomBy keeps it between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    /**
     * The scale type that reset goes back to; setScaleType updates it for every type but MATRIX.
     */
    private ScaleType originalScaleType;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        originalScaleType = getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for it, so the view keeps
                // getting the rest of the gesture and the taps, double taps and scrolls can be
                // seen.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout has passed with no second tap, so the
                // first tap of a double tap is not also a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: at any zoom above 1 it resets; at 1 it zooms about the
                // tapped point, and zoomBy turns factor 2 into scale min(2, 3) = 2.
                if (scale > 1f) {
                    reset();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are not consumed at scale 1, so super.onTouchEvent gets them.
                if (scale <= 1f) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to move the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                keepInside();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        // A MATRIX set from outside is not remembered, so reset never switches back to it.
        if (scaleType != ScaleType.MATRIX) {
            originalScaleType = scaleType;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture always starts unzoomed.
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture there is nothing to zoom, so the plain view handles the event.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector call comes first in the ||, so it runs even when the scale detector
        // has already handled the event.
        handled = gestureDetector.onTouchEvent(event) || handled;
        // While zoomed, parents are asked not to intercept, so a drag moves the picture instead of
        // scrolling the parent; this is asked again on every event.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Switching to MATRIX makes the view draw with this class's matrix from here on. It
        // happens only at scale 1, and only if the view is not already in MATRIX.
        if (scale == 1f && getScaleType() != ScaleType.MATRIX) {
            // Start from what the original scale type shows.
            matrix.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        // Only the part of the factor that fits the range is applied. Example: scale 2.5 and
        // factor 1.5 give 3.75, which is clamped to 3, so applied = 3 / 2.5 = 1.2.
        float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        float applied = target / scale;
        scale = target;
        // Pinching below 1 clamps the target to 1. reset then gives the view back to its original
        // scale type instead of keeping an identity matrix.
        if (scale <= 1f) {
            reset();
            return;
        }
        // Scaling about the focus point keeps the point under the fingers still.
        matrix.postScale(applied, applied, focusX, focusY);
        keepInside();
        setImageMatrix(matrix);
    }

    /** Keeps a zoomed picture covering the view where it is larger than the view. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // The picture's bounds are mapped through the matrix into view coordinates.
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // If the picture is at least as wide as the view, any gap at an edge is closed. If it is
        // narrower, it is centred. Example: view width 1000 with left 100 and right 700 gives dx =
        // (1000 - 600) / 2 - 100 = 100.
        if (rect.width() >= getWidth()) {
            if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
        } else {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        }
        if (rect.height() >= getHeight()) {
            if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
        } else {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        }
        // Only the matrix changes here; each caller then applies it with setImageMatrix.
        matrix.postTranslate(dx, dy);
    }

    private void reset() {
        if (matrix == null) {
            // Called from the ImageView constructor, before this view's own fields are set.
            return;
        }
        scale = 1f;
        matrix.reset();
        // Only switches when the type differs, and it goes through super so the remembered type
        // stays as it is.
        if (originalScaleType != null && getScaleType() != originalScaleType) {
            super.setScaleType(originalScaleType);
        }
    }
}
