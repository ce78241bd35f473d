/*
 * Wraps an Activity's content so it can be dragged off screen through a ViewDragHelper.
 * attachToActivity moves the decor view's first child into this layout; until then, or while
 * disabled, touches pass through. DragCallback captures the content from an enabled edge, clamps
 * its travel, and records the offset and scrollPercent. On release it settles the content either
 * off screen or back to 0. computeScroll drives that settle, drawChild paints the scrim, and the
 * Activity finishes when the helper goes idle with the content fully off screen.
 */
package cn.galretra.hangzhouwaizhuan.swipeBack;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 滑动返回容器：包住 Activity 的整个内容，从允许的屏幕边缘（默认左边）向内拖动时内容跟随手指移动，
 * 松手时拖过三成宽度或向右快速滑动就把内容滑出屏幕并结束 Activity，否则弹回。
 * Content moved aside uncovers the window background under a darkening scrim.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;

    /**
     * Used only when the release velocity along the drag axis is exactly zero. For example, width
     * 1000 and left 400 give 0.4, which is above 0.3, so the content settles off screen.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    private static final int SCRIM_COLOR = 0x99000000;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean enable = true;
    private int edgeFlags = EDGE_LEFT;
    /**
     * The single edge that started the current drag. It is set in tryCaptureView and read by
     * clamping, release and drawing.
     */
    private int trackingEdge;
    private float scrollPercent;
    /**
     * The last offset reported by the helper; onLayout reuses it so a relayout during a drag does
     * not snap the content back to 0.
     */
    private int contentLeft;
    private int contentTop;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
        float density = getResources().getDisplayMetrics().density;
        // 400 dp per second converted to pixels, for example 1200 px/s at density 3. A slower
        // release reaches onViewReleased with velocity 0, so the 30% threshold decides.
        dragHelper.setMinVelocity(400 * density);
        setWillNotDraw(false);
    }

    /**
     * @param edgeFlags 可以开始拖动的边缘：EDGE_LEFT(1)、EDGE_RIGHT(2)、EDGE_BOTTOM(8) 的组合
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /**
     * 把 Activity 的内容（DecorView 的第一个子 View）移进本容器，再把本容器放回 DecorView
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // Null means setContentView has not run yet. If the child is this layout, it is already
        // attached, so a second call does not nest it.
        if (decorChild == null || decorChild == this) {
            return;
        }
        decor.removeView(decorChild);
        addView(decorChild, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = decorChild;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable || contentView == null) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // 多指操作时 ViewDragHelper 可能丢失指针
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || contentView == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (contentView != null) {
            contentView.layout(contentLeft, contentTop,
                    contentLeft + contentView.getMeasuredWidth(), contentTop + contentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle animation and requests another frame while the content
        // still moves. When it stops the helper goes idle, which reaches onViewDragStateChanged.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (child == contentView && scrollPercent > 0 && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // 露出的部分盖一层渐淡的遮罩
            int alpha = (int) (Color.alpha(SCRIM_COLOR) * (1 - scrollPercent));
            // Rebuilds the colour with the scaled alpha. For example, scrollPercent 0.5 gives 153
            // * 0.5 = 76 (0x4C), so the colour is 0x4C000000.
            int color = (alpha << 24) | (SCRIM_COLOR & 0x00FFFFFF);
            // The clip limits the scrim to the strip the content has uncovered, and restore keeps
            // that clip from affecting later drawing.
            canvas.save();
            if ((trackingEdge & EDGE_LEFT) != 0) {
                canvas.clipRect(0, 0, child.getLeft(), getHeight());
            } else if ((trackingEdge & EDGE_RIGHT) != 0) {
                canvas.clipRect(child.getRight(), 0, getRight(), getHeight());
            } else {
                canvas.clipRect(0, child.getBottom(), getRight(), getHeight());
            }
            canvas.drawColor(color);
            canvas.restore();
        }
        return ret;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (child != contentView) {
                return false;
            }
            // Edges are checked in the order left, right, bottom; the first one that is both
            // enabled and touched wins.
            for (int edge : new int[]{EDGE_LEFT, EDGE_RIGHT, EDGE_BOTTOM}) {
                if ((edgeFlags & edge) != 0 && dragHelper.isEdgeTouched(edge, pointerId)) {
                    trackingEdge = edge;
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A nonzero range lets the helper treat the axis as draggable; here only zero versus
            // nonzero is decided.
            return (edgeFlags & (EDGE_LEFT | EDGE_RIGHT)) != 0 ? 1 : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return (edgeFlags & EDGE_BOTTOM) != 0 ? 1 : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if ((trackingEdge & EDGE_LEFT) != 0) {
                // Left edge: the content may only move right, between 0 and its width. For
                // example, with width 1080 a request of -30 gives 0 and a request of 1200 gives
                // 1080.
                return Math.min(child.getWidth(), Math.max(left, 0));
            } else if ((trackingEdge & EDGE_RIGHT) != 0) {
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if ((trackingEdge & EDGE_BOTTOM) != 0) {
                return Math.min(0, Math.max(top, -child.getHeight()));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            contentTop = top;
            if ((trackingEdge & (EDGE_LEFT | EDGE_RIGHT)) != 0) {
                // The max with 1 avoids dividing by zero for an unmeasured view. For example, left
                // -540 on width 1080 gives 0.5.
                scrollPercent = Math.abs(left / (float) Math.max(changedView.getWidth(), 1));
            } else {
                scrollPercent = Math.abs(top / (float) Math.max(changedView.getHeight(), 1));
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            int height = releasedChild.getHeight();
            int left = 0;
            int top = 0;
            if ((trackingEdge & EDGE_LEFT) != 0) {
                // A positive fling always finishes and a negative one always returns; with no
                // velocity the threshold decides.
                left = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? width : 0;
            } else if ((trackingEdge & EDGE_RIGHT) != 0) {
                left = xvel < 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? -width : 0;
            } else if ((trackingEdge & EDGE_BOTTOM) != 0) {
                top = yvel < 0 || (yvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? -height : 0;
            }
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // scrollPercent reaches 1 only when the content has settled a full width or height
            // away; the isFinishing check prevents a second finish.
            if (state == ViewDragHelper.STATE_IDLE && scrollPercent >= 1f && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
