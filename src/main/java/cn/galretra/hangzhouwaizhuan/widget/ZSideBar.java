/*
 * Draws 27 index letters in equal slots down the view and maps the touch position to a slot. When
 * a press or drag enters a new slot, it records the slot in choose and asks the bound
 * RecyclerView's adapter for that letter's row. It then scrolls to that row and redraws with the
 * slot highlighted; lifting or cancelling clears the highlight. setupWithRecycler must be called
 * first, or touches only change the highlight.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 字母索引条：竖排 A-Z 和 #，手指按住或滑过某个字母时，绑定的 RecyclerView 滚动到该字母的第一行。
 * The RecyclerView's adapter must implement IndexAdapter; letters it has no row for are skipped.
 */
public class ZSideBar extends View {

    private static final char[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colour of unselected letters; selectColor is used for the slot stored in choose.
     */
    private int normalColor = 0xFF666666;
    private int selectColor = 0xFF3399FF;
    /**
     * Index into LETTERS of the highlighted letter, or -1 when no finger is down.
     */
    private int choose = -1;
    private RecyclerView recyclerView;

    public ZSideBar(Context context) {
        super(context);
        init();
    }

    public ZSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * 选中字母的颜色
     */
    public void setSelectColor(int color) {
        selectColor = color;
        invalidate();
    }

    public void setupWithRecycler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default width is two text sizes. Default height gives each letter 1.6 text sizes, e.g.
        // 33 px text gives 1425 px plus padding.
        int defaultWidth = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int defaultHeight = (int) (paint.getTextSize() * 1.6f * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    private float itemHeight() {
        // The content height is split evenly over the 27 letters, so touch mapping and drawing use
        // the same slot size.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline so the glyph's vertical centre sits on cy.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean selected = i == choose;
            paint.setColor(selected ? selectColor : normalColor);
            paint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float cy = getPaddingTop() + itemHeight * i + itemHeight / 2;
            canvas.drawText(String.valueOf(LETTERS[i]), cx, cy + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Example: slot height 50, top padding 10 and y = 135 give 125 / 50 = 2, the letter C.
        // Touches above or below the bar clamp to A or #.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Scrolls only when the slot changes, so moving within one letter does not repeat
                // the scroll.
                if (index != choose) {
                    choose = index;
                    scrollToSection(LETTERS[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (action == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scrollToSection(char section) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof IndexAdapter)) {
            return;
        }
        // A negative position means the adapter has no row for that letter, and nothing scrolls.
        int position = ((IndexAdapter) recyclerView.getAdapter()).getPositionForSection(section);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // scrollToPositionWithOffset with offset 0 puts the row at the very top; the generic
        // fallback only scrolls it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
