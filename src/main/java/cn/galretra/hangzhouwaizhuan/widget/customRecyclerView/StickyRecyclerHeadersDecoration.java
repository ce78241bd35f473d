/*
 * getItemOffsets adds space above the first row of each group, and onDrawOver paints header views
 * there. The first child that has a header id gets its header pinned at the top. hasHeader decides
 * which rows open a group by comparing each row's header id with the one above. getHeaderView
 * creates and binds one holder per header id, keeps it in headerViews, and measures and lays it
 * out again on every call, so a cached header keeps its first binding until invalidateHeaders is
 * called.
 */
package cn.galretra.hangzhouwaizhuan.widget.customRecyclerView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的悬停分组头：每组第一行上方留出分组头的高度并画出分组头，最上面一组的分组头固定在顶部，
 * 下一组的分组头到达时把它顶上去。
 * Header views are created once per header id and cached; call invalidateHeaders when the data
 * changes so they are bound again.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * Header holders keyed by header id. Each is bound with the row position that first requested
     * it.
     */
    private final LongSparseArray<RecyclerView.ViewHolder> headerViews = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 清空分组头缓存，下次绘制时重新创建和绑定
     */
    public void invalidateHeaders() {
        headerViews.clear();
    }

    private boolean hasHeader(int position) {
        // Out-of-range positions and negative ids never open a group.
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        // A row opens a group when it is the first row or its id differs from the row above, e.g.
        // ids 1, 1, 2 give headers at rows 0 and 2.
        return position == 0 || adapter.getHeaderId(position - 1) != headerId;
    }

    @SuppressWarnings("unchecked")
    private View getHeaderView(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerViews.get(headerId);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            headerViews.put(headerId, holder);
        }
        View header = holder.itemView;
        // Default layout params let a header created without a parent still be measured.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Width is the list's content width. A fixed positive height is kept; otherwise the header
        // takes the height it needs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        // The header is laid out at the origin; onDrawOver translates the canvas to place it.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            // The reserved space equals the measured header height, so onDrawOver can draw the
            // header directly above the row.
            outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0 || adapter.getItemCount() == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        // MIN_VALUE means no pinned header has been chosen yet. The first child with a header id
        // takes that role even if it is not the first row of its group.
        long stickyId = Long.MIN_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            boolean first = stickyId == Long.MIN_VALUE;
            if (!first && !hasHeader(position)) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int headerHeight = header.getHeight();
            int top;
            if (first) {
                // 最上面的分组头固定在顶部，被下一组的分组头推上去
                top = Math.max(parent.getPaddingTop(), child.getTop() - headerHeight);
                int nextHeaderTop = findNextHeaderTop(parent, i, headerId);
                // Continuing the example: if the next group's header starts at 30, then 30 - 40 =
                // -10 < 0, so the pinned header moves up 10 px.
                if (nextHeaderTop != Integer.MAX_VALUE && nextHeaderTop - headerHeight < top) {
                    top = nextHeaderTop - headerHeight;
                }
                stickyId = headerId;
            } else {
                // Headers of the other groups sit in the gap reserved above their first row.
                top = child.getTop() - headerHeight;
            }
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 下一个不同分组头的顶部位置，没有时返回 Integer.MAX_VALUE
     */
    private int findNextHeaderTop(RecyclerView parent, int fromIndex, long currentId) {
        for (int i = fromIndex + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Headers with the pinned id are skipped, so only a different group pushes the pinned
            // header.
            if (position != RecyclerView.NO_POSITION && hasHeader(position) && adapter.getHeaderId(position) != currentId) {
                return child.getTop() - getHeaderView(parent, position).getHeight();
            }
        }
        // If no different group is in view, the pinned header stays where it is.
        return Integer.MAX_VALUE;
    }
}
