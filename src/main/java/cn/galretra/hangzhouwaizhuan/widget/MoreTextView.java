/*
 * Collapses long text to a line limit with an ending ellipsis by measuring twice: first with no
 * limit to count the lines, then again clipped when the text is collapsed and over the limit. A
 * click listener installed at construction toggles the state and stores it per position in the
 * shared array. The setText overload that takes the array and position must run on each bind so
 * that recycled rows show their own state.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

/**
 * 话题讨论内容：超过 maxCollapsedLines 行时折叠（末尾省略号）。
 * In normal mode (flag 0) a tap on the text expands or collapses it and the state is kept per row
 * in the given SparseBooleanArray (true = collapsed, the default). In compact mode (flag 1) the
 * text always stays collapsed and taps go to the view's own click listener, because the row then
 * has a separate "more" button.
 */
public class MoreTextView extends TypefaceTextView {

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 4;

    private int maxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;
    private boolean collapsed = true;
    private boolean compact;
    private boolean expandable;
    /**
     * Only while this is true does onMeasure recount lines; other measure passes keep the current
     * line limit and ellipsis.
     */
    private boolean relayout = true;
    private SparseBooleanArray collapsedStatus;
    private int position;
    private OnClickListener outerClickListener;

    public MoreTextView(Context context) {
        super(context);
        init();
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoreTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Installed through super because this class's own setOnClickListener override only stores
        // the listener.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!compact && expandable) {
                    collapsed = !collapsed;
                    if (collapsedStatus != null) {
                        collapsedStatus.put(position, collapsed);
                    }
                    relayout = true;
                    requestLayout();
                } else if (outerClickListener != null) {
                    outerClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored, not installed; the toggle listener calls it only in compact mode or when the
        // text fits the limit.
        outerClickListener = l;
    }

    /**
     * @param flag 1 为紧凑模式（始终折叠，由外部“更多”按钮查看全文），0 为点击展开/收起
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position, int flag) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        this.compact = flag == 1;
        // A position that was never stored reads as true, so new rows start collapsed.
        collapsed = compact || collapsedStatus == null || collapsedStatus.get(position, true);
        setText(text);
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        this.maxCollapsedLines = maxCollapsedLines;
        relayout = true;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        relayout = true;
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared before the setters below, which request layout themselves, so the passes they
        // cause skip the recount.
        relayout = false;
        setEllipsize(null);
        setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a limit of 4 and 6 lines make expandable true; if collapsed, the second measure
        // cuts the text to 4 lines ending in an ellipsis.
        expandable = getLineCount() > maxCollapsedLines;
        if (expandable && collapsed) {
            setEllipsize(TextUtils.TruncateAt.END);
            setMaxLines(maxCollapsedLines);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
