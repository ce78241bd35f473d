/*
 * Applies pinch, drag and double-tap zoom by editing the view's own image matrix. Each gesture
 * follows the same cycle: scale or translate the working matrix, clamp it with fixTranslation,
 * then push it with setImageMatrix. currentScale tracks the zoom relative to the fitted base
 * matrix, which resetToBase recomputes after a change of size, image or scale type. zoomEnabled
 * marks matrix mode, and enterMatrixMode turns it on at the first pinch or double tap.
 */
package cn.galretra.hangzhouwaizhuan.view.ru.truba.touchgallery.TouchView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放（1 到 4 倍），放大后单指拖动，双击在原大小和 2 倍之间切换。
 * Scaling works through the image matrix: with scale type MATRIX (set by the caller, or on the
 * first zoom gesture) the image starts fitted and centred in the view. Any other scale type set by
 * the caller is kept until the first zoom gesture. While zoomed the parent (a gallery ViewPager) does not get the drag; at the
 * image edge it does, so paging still works.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Bounds for currentScale. A value of 1 is the base fit, not the image's pixel size.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    /**
     * Working matrix that the gestures edit. baseMatrix holds the fitted, centred starting point
     * that it is reset to.
     */
    private Matrix matrix = new Matrix();
    private Matrix baseMatrix = new Matrix();
    /**
     * Reused by imageRect, so each call overwrites the previous result. A caller that needs an
     * earlier value must copy it first.
     */
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Zoom factor relative to baseMatrix. Every gesture keeps it within MIN_SCALE to MAX_SCALE.
     */
    private float currentScale = 1f;
    /**
     * Position of the tracked pointer at the previous event, used to compute drag deltas.
     */
    private float lastX;
    private float lastY;
    /**
     * True once the view is in matrix mode. Until then, drags and double taps do not pan, and
     * resizes do not reset the matrix.
     */
    private boolean zoomEnabled;

    public TouchImageView(Context context) {
        super(context);
        init();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true makes the detector deliver onScale calls for this pinch.
                enterMatrixMode();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Example: at currentScale 3, a pinch factor of 2 would give 6, which is clamped
                // to 4. The applied factor then becomes 4 / 3 = 1.333, so the matrix and
                // currentScale stay in step at the limits.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, currentScale * factor));
                factor = target / currentScale;
                currentScale = target;
                // Scaling around the focus keeps the point between the fingers under the fingers.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                enterMatrixMode();
                // Any zoom above the fit returns to the fit. Example: at currentScale 3 the factor
                // is 1 / 3. From the fit, it zooms to 2x around the tapped point.
                float target = currentScale > MIN_SCALE ? MIN_SCALE : 2f;
                float factor = target / currentScale;
                currentScale = target;
                matrix.postScale(factor, factor, e.getX(), e.getY());
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a second tap is ruled out, so a double tap does not also click.
                return performClick();
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new image drops the previous zoom.
        onImageChanged();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        onImageChanged();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        // MATRIX set by the caller means: show the image fitted and centred, ready to zoom.
        zoomEnabled = scaleType == ScaleType.MATRIX;
        if (zoomEnabled) {
            resetToBase();
        }
    }

    private void onImageChanged() {
        currentScale = 1f;
        // A matrix scale type makes the new image start fitted. Any other type leaves zoom off
        // until a gesture switches modes.
        if (getScaleType() == ScaleType.MATRIX) {
            zoomEnabled = true;
            resetToBase();
        } else {
            zoomEnabled = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize restarts from the base and drops any zoom.
        if (zoomEnabled) {
            resetToBase();
        }
    }

    /**
     * 回到“适应并居中”的初始状态
     */
    private void resetToBase() {
        // setImageDrawable and setScaleType may run from the ImageView constructor, before the
        // fields are set.
        if (matrix == null) {
            return;
        }
        computeBaseMatrix();
        matrix.set(baseMatrix);
        currentScale = 1f;
        setImageMatrix(matrix);
    }

    /**
     * 第一次缩放时切换到矩阵模式，以“适应并居中”为起点
     */
    private void enterMatrixMode() {
        if (zoomEnabled) {
            return;
        }
        zoomEnabled = true;
        super.setScaleType(ScaleType.MATRIX);
        resetToBase();
    }

    private void computeBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // With no drawable, no intrinsic size, or a view not yet laid out, the base stays the
        // identity matrix.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Example: a 1000x500 image in a 500x800 view gives scale min(0.5, 1.6) = 0.5. The
        // resulting 500x250 image is shifted down by (800 - 250) / 2 = 275.
        float scale = Math.min(viewWidth / (float) d.getIntrinsicWidth(), viewHeight / (float) d.getIntrinsicHeight());
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((viewWidth - d.getIntrinsicWidth() * scale) / 2f, (viewHeight - d.getIntrinsicHeight() * scale) / 2f);
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        if (d == null) {
            rect.setEmpty();
            return rect;
        }
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through the working matrix, giving the image's on-screen
        // rectangle in view coordinates.
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * 图片比 View 小时居中，比 View 大时不露出空白
     */
    private void fixTranslation() {
        RectF r = imageRect();
        float dx = 0;
        float dy = 0;
        int w = getWidth();
        int h = getHeight();
        // Example: an image 300 wide in a 500-wide view with left at 50 gets dx = (500 - 300) / 2
        // - 50 = 150, which centres it. A wider image is only pulled back when one of its edges
        // has moved inside the view.
        if (r.width() <= w) {
            dx = (w - r.width()) / 2f - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < w) {
            dx = w - r.right;
        }
        if (r.height() <= h) {
            dy = (h - r.height()) / 2f - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < h) {
            dy = h - r.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. The switch then handles dragging and parent
        // interception.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Only a zoomed image claims the gesture. At the fit, the parent keeps the drag.
                if (zoomEnabled && currentScale > MIN_SCALE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a single-finger move outside a pinch pans. Moves during a pinch are left to
                // the scale detector.
                if (zoomEnabled && currentScale > MIN_SCALE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    RectF before = new RectF(imageRect());
                    matrix.postTranslate(dx, dy);
                    fixTranslation();
                    setImageMatrix(matrix);
                    // 已经拖到图片边缘时把事件交还给外层，以便翻页
                    RectF after = imageRect();
                    // If clamping left the left edge where it was, a mostly horizontal drag could
                    // not move the image, so the parent is allowed to intercept again.
                    if (getParent() != null && Math.abs(dx) > Math.abs(dy) && before.left == after.left) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger claims the gesture, so the parent does not take it during a
                // pinch.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // With two fingers down, the finger that stays becomes the drag reference. This
                // avoids a jump from the lifted finger's last position.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Always consumes the event, so the detectors receive the whole gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
