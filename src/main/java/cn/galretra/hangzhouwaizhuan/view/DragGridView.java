/*
 * Turns raw touches into click, long press and drag. dispatchTouchEvent records the press and
 * posts longClickRunnable after 500 ms on a movable item; moving beyond the touch slop, lifting or
 * cancelling removes it. When it fires, startDrag snapshots the item, hides it and sets isDrag, so
 * onInterceptTouchEvent claims the following events. onTouchEvent sends moves to onDragMove, which
 * asks the listener to reorder, and ends the drag with stopDrag on lift. dispatchDraw paints the
 * snapshot under the finger. Edit mode is shared through the static status field here and
 * CustomAboveColumnAdapter.isLong.
 */
package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.CustomAboveColumnAdapter;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.CustomUnderColumnAdapter;

import java.util.ArrayList;

/**
 * 自定义栏目中“已选栏目”的网格：点击栏目回调 OnDragGridViewItemClickListener；长按进入编辑状态
 * （显示删除按钮，回调 onLongClick(true)）并可拖动栏目换位置，拖过另一个栏目时回调 onChange(from, to)，
 * 由监听方调整列表顺序。第一个栏目和固定栏目（fixedPosition 为 1）不能拖动，也不能被放到其位置上。
 * Like the unchosen grid below it, this grid is as tall as all its rows.
 */
public class DragGridView extends GridView {

    /**
     * 编辑状态（显示删除按钮），由 CustomAboveColumnAdapter 绑定时写入
     */
    public static boolean status = false;

    /**
     * The finger must stay within the touch slop this long before a press turns into a drag.
     */
    private static final long DRAG_RESPONSE_MS = 500;

    private CustomAboveColumnAdapter aboveAdapter;
    private CustomUnderColumnAdapter underAdapter;
    /**
     * This is the same list the adapter shows, so isMovable reads fixedPosition in the order the
     * listener has rearranged.
     */
    private ArrayList<NewColumn> columns;
    private OnChanageListener onChanageListener;
    private OnDragGridViewItemClickListener dragGridViewItemClickListener;

    /**
     * Posts to the main thread, where the touch events also arrive, so startDrag runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final Paint dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * True from startDrag to stopDrag; it decides event interception, drag handling in
     * onTouchEvent and drawing of the floating copy.
     */
    private boolean isDrag = false;
    /**
     * Set once the finger leaves the slop around the press point; it suppresses the click on lift.
     */
    private boolean movedBeyondSlop = false;
    private int downPosition = INVALID_POSITION;
    private int dragPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    /**
     * Where the finger sits inside the dragged item, so the copy keeps the same grab point while
     * it follows the finger.
     */
    private float offsetX;
    private float offsetY;
    private Bitmap dragBitmap;

    private final Runnable longClickRunnable = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragGridView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // An alpha of 200 out of 255 makes the floating copy slightly see-through.
        dragPaint.setAlpha(200);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragPaint.setAlpha(200);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragPaint.setAlpha(200);
    }

    /**
     * @param aboveAdapter 已选栏目适配器
     * @param underAdapter 未选栏目适配器
     * @param columns      已选栏目，与 aboveAdapter 的数据是同一个列表
     */
    public void setGridViewAdapter(CustomAboveColumnAdapter aboveAdapter, CustomUnderColumnAdapter underAdapter, ArrayList<NewColumn> columns) {
        this.aboveAdapter = aboveAdapter;
        this.underAdapter = underAdapter;
        this.columns = columns;
    }

    public void setOnChangeListener(OnChanageListener onChanageListener) {
        this.onChanageListener = onChanageListener;
    }

    public void setDragGridViewItemClickListener(OnDragGridViewItemClickListener listener) {
        this.dragGridViewItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Position 0 and gaps between cells are never movable. A position inside columns is movable
     * unless its fixedPosition is 1. Past the end of columns, or when columns is not set, any
     * existing adapter item counts as movable.
     */
    private boolean isMovable(int position) {
        if (position == INVALID_POSITION || position <= 0) {
            return false;
        }
        if (columns != null && position < columns.size()) {
            return columns.get(position).fixedPosition != 1;
        }
        return position < getCount();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                movedBeyondSlop = false;
                // pointToPosition returns INVALID_POSITION on a gap, and isMovable then refuses,
                // so no long press is scheduled there.
                downPosition = pointToPosition((int) downX, (int) downY);
                if (isMovable(downPosition)) {
                    handler.postDelayed(longClickRunnable, DRAG_RESPONSE_MS);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Checked only before a drag starts; once dragging, movement is expected and must
                // not cancel anything.
                if (!isDrag && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    movedBeyondSlop = true;
                    handler.removeCallbacks(longClickRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longClickRunnable);
                break;
            default:
                break;
        }
        // Only watches events here; passing them on lets children and the GridView handle them as
        // usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拖动中由本 View 处理事件，栏目上的删除按钮不再收到
        return isDrag || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isDrag) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    moveX = ev.getX();
                    moveY = ev.getY();
                    onDragMove((int) moveX, (int) moveY);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopDrag();
                    return true;
                default:
                    return true;
            }
        }
        // Click path: a lift without a drag and without moving beyond the slop.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !movedBeyondSlop) {
            int upPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            // The lift must land on the item pressed, and no click is sent while edit mode is on,
            // either through isLong or through status.
            if (upPosition != INVALID_POSITION && upPosition == downPosition
                    && !CustomAboveColumnAdapter.isLong && !status && dragGridViewItemClickListener != null) {
                dragGridViewItemClickListener.OnDragGridViewItemClick(upPosition);
            }
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag() {
        // The child index is the adapter position minus the first visible position: position 5
        // with first visible 2 is child 3.
        View itemView = getChildAt(downPosition - getFirstVisiblePosition());
        // The pressed item may have scrolled out of the layout during the delay; then no drag
        // starts.
        if (itemView == null) {
            return;
        }
        isDrag = true;
        dragPosition = downPosition;
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        if (getParent() != null) {
            // Keeps an enclosing scroll container from taking over the move events while dragging.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // 进入编辑状态：显示删除按钮
        if (!CustomAboveColumnAdapter.isLong) {
            CustomAboveColumnAdapter.isLong = true;
            if (aboveAdapter != null) {
                aboveAdapter.notifyDataSetChanged();
            }
            if (underAdapter != null) {
                underAdapter.notifyDataSetChanged();
            }
        }
        if (onChanageListener != null) {
            onChanageListener.onLongClick(true);
        }
        // The snapshot is taken before hideDragItem hides the item.
        dragBitmap = createBitmap(itemView);
        // A press at (130, 60) on an item whose left and top are (100, 40) gives offsets (30, 20).
        offsetX = downX - itemView.getLeft();
        offsetY = downY - itemView.getTop();
        moveX = downX;
        moveY = downY;
        hideDragItem();
        invalidate();
    }

    private static Bitmap createBitmap(View view) {
        // A view without size yields null; the drag then goes on, but dispatchDraw draws no
        // floating copy.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 拖动位置所在的栏目变化时通知监听方交换位置
     */
    private void onDragMove(int x, int y) {
        // Gaps, the item's current cell and unmovable cells cause no swap.
        int targetPosition = pointToPosition(x, y);
        if (targetPosition == INVALID_POSITION || targetPosition == dragPosition || !isMovable(targetPosition)) {
            return;
        }
        if (onChanageListener != null) {
            // The listener is expected to move the item in the list; dragPosition then follows it.
            // Dragging from 2 over 4 calls onChange(2, 4) and leaves dragPosition at 4.
            onChanageListener.onChange(dragPosition, targetPosition);
        }
        dragPosition = targetPosition;
        if (aboveAdapter != null) {
            aboveAdapter.notifyDataSetChanged();
        }
        // 重新布局后把拖动中的栏目在新位置上隐藏
        post(new Runnable() {
            @Override
            public void run() {
                hideDragItem();
            }
        });
    }

    private void hideDragItem() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Maps each child to its adapter position; when isDrag is false every child turns
            // VISIBLE, which stopDrag relies on.
            boolean dragged = isDrag && getFirstVisiblePosition() + i == dragPosition;
            child.setVisibility(dragged ? INVISIBLE : VISIBLE);
        }
    }

    private void stopDrag() {
        // isDrag is cleared before hideDragItem so that call shows every item again.
        isDrag = false;
        dragPosition = INVALID_POSITION;
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        hideDragItem();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isDrag && dragBitmap != null) {
            // 拖动中的栏目略微放大，跟随手指
            float scale = 1.1f;
            // The grab offset is scaled with the copy so the grab point stays under the finger:
            // offset 30 and finger x 200 give left 167, and 167 + 30 × 1.1 = 200.
            float left = moveX - offsetX * scale;
            float top = moveY - offsetY * scale;
            canvas.save();
            canvas.translate(left, top);
            canvas.scale(scale, scale);
            canvas.drawBitmap(dragBitmap, 0, 0, dragPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes a pending long press so startDrag cannot run after the view leaves the window.
        handler.removeCallbacks(longClickRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnChanageListener {
        /**
         * @param from 拖动中的栏目原来的位置
         * @param to   放到的新位置
         */
        void onChange(int from, int to);

        /**
         * 长按进入编辑状态
         */
        void onLongClick(boolean isLong);
    }

    public interface OnDragGridViewItemClickListener {
        /**
         * position is the adapter position of the tapped item.
         */
        void OnDragGridViewItemClick(int position);
    }
}
