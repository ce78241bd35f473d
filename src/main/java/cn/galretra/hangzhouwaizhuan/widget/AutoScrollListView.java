package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView whose smoothScrollToPositionFromTop always ends on the asked row. A smooth scroll over
 * rows of different heights can stop a few pixels or rows short; when the scroll comes to rest
 * anywhere else, the list jumps to the target row and offset.
 */
public class AutoScrollListView extends ListView {

    private OnScrollListener outerScrollListener;
    private int targetPosition = -1;
    private int targetOffset;

    public AutoScrollListView(Context context) {
        super(context);
        init();
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && targetPosition >= 0) {
                    int position = targetPosition;
                    targetPosition = -1;
                    // 停止后仍未到达目标行时直接定位
                    if (getFirstVisiblePosition() != position || getChildCount() == 0
                            || getChildAt(0).getTop() != targetOffset) {
                        setSelectionFromTop(position, targetOffset);
                    }
                }
                if (outerScrollListener != null) {
                    outerScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        outerScrollListener = l;
    }

    @Override
    public void smoothScrollToPositionFromTop(int position, int offset) {
        targetPosition = position;
        targetOffset = offset;
        super.smoothScrollToPositionFromTop(position, offset);
    }

    @Override
    public void smoothScrollToPositionFromTop(int position, int offset, int duration) {
        targetPosition = position;
        targetOffset = offset;
        super.smoothScrollToPositionFromTop(position, offset, duration);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The user takes over: a pending target is dropped so a later stop does not jump.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            targetPosition = -1;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setSelection(int position) {
        // A direct jump ends any pending smooth scroll target.
        targetPosition = -1;
        super.setSelection(position);
    }
}
