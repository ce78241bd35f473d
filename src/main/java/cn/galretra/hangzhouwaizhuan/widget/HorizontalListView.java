/*
 * Lays adapter views out left to right and scrolls them by a pixel offset. Gestures and the
 * Scroller set mNextX, and each onLayout pass clamps it to [0, mMaxX], moves children that left
 * either edge into a recycle queue, fills gaps on both sides from the adapter, then places every
 * child from mDisplayOffset. mLeftViewIndex and mRightViewIndex bracket the adapter positions on
 * screen, so child i is position mLeftViewIndex+1+i. A running fling keeps requesting layout until
 * the Scroller finishes.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滚动的列表：子项从左到右排列，可拖动和快速滑动，滚出屏幕的子项回收复用，点击回调 OnItemClickListener。
 * With a wrap_content height the view is as tall as its first item.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Adapter position just left of the first child; -1 when the first child is item 0.
     */
    private int mLeftViewIndex = -1;
    /**
     * Next adapter position to add on the right, one past the last child.
     */
    private int mRightViewIndex = 0;
    /**
     * Scroll offset applied at the last layout; mNextX is the offset the next layout moves to.
     */
    private int mCurrentX;
    private int mNextX;
    /**
     * Largest allowed scroll offset; it stays Integer.MAX_VALUE until the last item has been
     * added.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first child, zero or negative.
     */
    private int mDisplayOffset = 0;
    private Scroller mScroller;
    private GestureDetector mGesture;
    /**
     * Filled by removeNonVisibleItems and by onMeasure, and drained as convertView for
     * adapter.getView.
     */
    private final Queue<View> mRemovedViewQueue = new LinkedList<>();
    private boolean mDataChanged = false;
    private final Rect mHitRect = new Rect();

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        // A content change keeps the scroll position (see onLayout), while an invalidation starts
        // again from the first item.
        @Override
        public void onChanged() {
            synchronized (HorizontalListView.this) {
                mDataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Resets scroll and index state only; the Scroller and GestureDetector are created once and
     * reused.
     */
    private synchronized void initView() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        if (mScroller == null) {
            mScroller = new Scroller(getContext());
        }
        if (mGesture == null) {
            mGesture = new GestureDetector(getContext(), mOnGesture);
        }
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // 横向列表没有选中态
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer reach this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        reset();
    }

    private synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        mRemovedViewQueue.clear();
        requestLayout();
    }

    /**
     * A child without params gets wrap_content width and match_parent height. addViewInLayout with
     * true adds the child without requesting another layout while already inside one.
     */
    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        measureChild(child, params);
    }

    private void measureChild(View child, LayoutParams params) {
        // A positive width is exact; otherwise the child may take up to this view's width, or is
        // unbounded before the first layout, when getWidth is 0.
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : 0, getWidth() > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int heightSpec = params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(Math.max(height, 0), height > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a non-exact height, uses the first item's height plus padding. Example: an item
        // 120px tall with 8px padding top and bottom gives 136, cut to 100 under an AT_MOST limit
        // of 100.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            // 高度自适应：按第一个子项的高度
            View child = getChildCount() > 0 ? getChildAt(0) : mAdapter.getView(0, mRemovedViewQueue.poll(), this);
            LayoutParams params = child.getLayoutParams();
            int childHeightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childWidthSpec = params != null && params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // A view fetched only for measuring goes into the recycle queue, so the first
            // fillListRight call gets it back as convertView.
            if (getChildCount() == 0 && child.getParent() == null) {
                mRemovedViewQueue.offer(child);
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Rebuilds all children from scratch, but starts mNextX at the old offset so the list
        // stays where the user left it.
        if (mDataChanged) {
            // 数据变化后保持当前滚动位置重新排布
            int oldCurrentX = mCurrentX;
            initView();
            removeAllViewsInLayout();
            mNextX = oldCurrentX;
            mDataChanged = false;
        }
        // While a fling or scrollTo runs, the Scroller's current x becomes the target.
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }
        // Example: mCurrentX 100 and mNextX 130 give dx -30, so children move 30px left. The
        // removal runs first so its views can be recycled by the fill, and both test edges as they
        // will be after the shift.
        int dx = mCurrentX - mNextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        mCurrentX = mNextX;
        // Posting a new layout request keeps an animation running frame by frame until the
        // Scroller finishes.
        if (!mScroller.isFinished() || mNextX > mMaxX) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * Edges come from the children's current positions; the pending shift dx is added inside each
     * fill.
     */
    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        // Adds items on the right while the right edge after the shift is still inside the view.
        while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // 最后一项放下后才知道最大滚动距离
                mMaxX = Math.max(mCurrentX + rightEdge - getWidth(), 0);
            }
            mRightViewIndex++;
        }
        // The adapter ran out before the right edge was reached and mMaxX was never set, so
        // scrolling is pinned at 0.
        if (mRightViewIndex >= mAdapter.getCount() && rightEdge + dx < getWidth() && mMaxX == Integer.MAX_VALUE) {
            mMaxX = 0;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        // Each item added at index 0 moves mDisplayOffset left by its width, so existing children
        // keep their place.
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            mLeftViewIndex--;
            mDisplayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // A child that is wholly left of 0 after the shift is dropped; mDisplayOffset grows by its
        // width so the next child takes its left edge.
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // A child whose left edge would be at or past the view's width is dropped, and
        // mRightViewIndex steps back so that item is fetched again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            // Applies the shift once, then places children edge to edge at the top padding, each
            // at its measured size.
            mDisplayOffset += dx;
            int left = mDisplayOffset;
            int top = getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    public synchronized void scrollTo(int x) {
        // Animates from the current target to x; the target is not clamped here, since onLayout
        // clamps it to [0, mMaxX].
        mScroller.startScroll(mNextX, 0, x - mNextX, 0);
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 每个事件只交给手势检测一次，子项照常收到事件
        mGesture.onTouchEvent(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        // The end of a gesture clears the drag flag and lets the parent intercept again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isScrolling = false;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 横向拖动开始后拦截，子项收到 CANCEL，不会再触发点击
        return isScrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true keeps the rest of a gesture coming after ACTION_DOWN, even over empty
        // space.
        return true;
    }

    private boolean isScrolling;

    protected boolean onFling(float velocityX) {
        synchronized (HorizontalListView.this) {
            // Velocity is negated because a leftward swipe must raise the offset. While mMaxX is
            // unknown, Integer.MAX_VALUE / 2 bounds the fling, and onLayout clamps the result once
            // the end is known.
            mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX == Integer.MAX_VALUE ? Integer.MAX_VALUE / 2 : mMaxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    private final GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops a running fling so the finger holds the list in place.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return HorizontalListView.this.onFling(velocityX);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A mostly vertical move before any horizontal drag returns false, leaving the gesture
            // to an outer list; once dragging starts, every move counts as horizontal.
            if (!isScrolling && Math.abs(distanceX) < Math.abs(distanceY)) {
                // 纵向手势交给外层列表
                return false;
            }
            isScrolling = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            synchronized (HorizontalListView.this) {
                // distanceX is positive when the finger moves left, which raises the offset and
                // shows later items.
                mNextX += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(mHitRect);
                if (mHitRect.contains((int) e.getX(), (int) e.getY())) {
                    // Example: mLeftViewIndex 4 and child index 2 map to adapter position 7.
                    int position = mLeftViewIndex + 1 + i;
                    // performItemClick delivers the tap to the OnItemClickListener set on this
                    // view.
                    performItemClick(child, position, mAdapter.getItemId(position));
                    break;
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(mHitRect);
                if (mHitRect.contains((int) e.getX(), (int) e.getY())) {
                    OnItemLongClickListener listener = getOnItemLongClickListener();
                    if (listener != null) {
                        // Uses the same child-to-position mapping as a tap; nothing happens if no
                        // long-click listener is set.
                        int position = mLeftViewIndex + 1 + i;
                        listener.onItemLongClick(HorizontalListView.this, child, position, mAdapter.getItemId(position));
                    }
                    break;
                }
            }
        }
    };
}
