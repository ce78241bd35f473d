/*
 * Reserves space for dividers in getItemOffsets and paints them in onDraw. Both steps share
 * isLastRow and isLastColumn, which judge a cell's place only from its adapter position, the span
 * count and the adapter's item count. The space sits on the right and bottom of each cell, and the
 * painted lines fill it: drawHorizontal draws under a cell and drawVertical to its right. The
 * position arithmetic holds when each item takes exactly one span and rows fill in order.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格分割线：每个格子的右边和下边画一条分割线，最后一列不画右边，最后一行不画下边。
 * The divider size comes from the drawable's intrinsic width and height (1 px when it has none).
 * Without a drawable the theme's android:listDivider is used.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The listDivider theme attribute, read only by the one-argument constructor.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable divider = a.getDrawable(0);
        a.recycle();
        // Falls back to a light grey colour drawable when the theme supplies no divider.
        mDivider = divider != null ? divider : new ColorDrawable(0xFFEEEEEE);
    }

    public DividerGridItemDecoration(Context context, Drawable divider) {
        mDivider = divider != null ? divider : new ColorDrawable(0xFFEEEEEE);
    }

    private int dividerWidth() {
        return Math.max(mDivider.getIntrinsicWidth(), 1);
    }

    private int dividerHeight() {
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Item decorations paint before the children, so the lines land in the gaps that
        // getItemOffsets leaves.
        drawHorizontal(c, parent, state);
        drawVertical(c, parent, state);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager, such as a linear one, counts as a single column.
        return 1;
    }

    /**
     * 每个格子下边的横线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            // NO_POSITION covers views being removed, which have no adapter slot.
            if (pos == RecyclerView.NO_POSITION || isLastRow(parent, pos, spanCount, state.getItemCount())) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extends by one divider width so the line also fills the corner where this cell's
            // bottom line meets its right line.
            final int right = child.getRight() + params.rightMargin + dividerWidth();
            // Starts at the bottom margin edge, inside the bottom offset that getItemOffsets
            // reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 每个格子右边的竖线
     */
    private void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || isLastColumn(parent, pos, spanCount, state.getItemCount())) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // Spans only the cell's own height, because the horizontal line already covers the
            // corner below it.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager
                && ((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.HORIZONTAL) {
            // 横向滚动时最后一"列"是最后几个
            int lastColumnStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            // Example with 3 spans and 7 items: 7 % 3 = 1, so the final column starts at position
            // 6. With 6 items, it starts at position 3.
            return pos >= lastColumnStart;
        }
        // Every other layout manager, including a GridLayoutManager of either orientation, uses
        // this rule: with 3 spans, positions 2, 5, 8 and so on are last in their row.
        return (pos + 1) % spanCount == 0;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager
                && ((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.HORIZONTAL) {
            // In a horizontal staggered grid, each column runs down spanCount items, so every
            // spanCount-th position is in the bottom row.
            return (pos + 1) % spanCount == 0;
        }
        // Example with 3 spans and 7 items: the last row holds only position 6. With 6 items, the
        // full last row starts at position 3.
        int lastRowStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
        return pos >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no space.
        if (itemPosition == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        // Uses the adapter's item count from the state rather than the attached child count, so
        // row and column checks see the whole list.
        int childCount = state.getItemCount();
        boolean lastRow = isLastRow(parent, itemPosition, spanCount, childCount);
        boolean lastColumn = isLastColumn(parent, itemPosition, spanCount, childCount);
        // Example with 3 spans and 7 items: position 4 gets right and bottom space, position 5
        // only bottom space, and position 6 only right space.
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth(), lastRow ? 0 : dividerHeight());
    }
}
