/*
 * Measures its full text first; when the text runs past maxCollapsedLines, it measures again,
 * clipped to that many lines with an end ellipsis, while collapsed. A tap flips the collapsed
 * flag, records it under the row position in the caller's SparseBooleanArray when one is given,
 * and requests a new layout. The relayout flag limits the two-pass measure to after new text or a
 * toggle. onDraw adds a chevron that points down when collapsed and up when expanded, drawn in the
 * bottom padding.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * 可展开/收起的文本：超过 maxCollapsedLines 行时先折叠显示（末尾省略号），点击文本展开或收起，
 * 右下角的小箭头表示当前状态。 The list overload keeps each row's state in the given
 * SparseBooleanArray (true = collapsed, the default), so a recycled view shows a row the way the
 * user left it.
 */
public class ExpandableTextView extends TypefaceTextView implements View.OnClickListener {

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 3;

    private int maxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;
    private boolean collapsed = true;
    /**
     * Set only in onMeasure, so it stays false until the first measure and taps are ignored until
     * then.
     */
    private boolean expandable;
    /**
     * Cleared by onMeasure and set again by setText and onClick; any other measure pass keeps the
     * current line limit.
     */
    private boolean relayout = true;
    private SparseBooleanArray collapsedStatus;
    private int position;

    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private float arrowSize;

    public ExpandableTextView(Context context) {
        super(context);
        init(null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
            maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_etv_maxCollapsedLines, DEFAULT_MAX_COLLAPSED_LINES);
            a.recycle();
        }
        // At density 3, arrowSize is 18px, the stroke is 4.5px and the bottom padding grows by
        // 27px, which leaves room under the last line for the chevron.
        arrowSize = 6 * getResources().getDisplayMetrics().density;
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) (arrowSize * 1.5f));
        setOnClickListener(this);
    }

    /**
     * @param collapsedStatus 每一行的折叠状态，true 为折叠
     * @param position        本行在列表里的位置
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        // A null array, or a position not yet stored, starts the row collapsed.
        collapsed = collapsedStatus == null || collapsedStatus.get(position, true);
        setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every text change, including the one from the list overload, forces the two-pass measure
        // again.
        relayout = true;
        super.setText(text, type);
    }

    @Override
    public void onClick(View v) {
        if (!expandable) {
            return;
        }
        collapsed = !collapsed;
        if (collapsedStatus != null) {
            collapsedStatus.put(position, collapsed);
        }
        relayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped when nothing changed or the view is GONE; the previous ellipsize and maxLines
        // settings stay in force.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // 先按全部行数测量，判断是否超出折叠行数
        setEllipsize(null);
        setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        expandable = getLineCount() > maxCollapsedLines;
        if (expandable && collapsed) {
            setEllipsize(TextUtils.TruncateAt.END);
            setMaxLines(maxCollapsedLines);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!expandable) {
            return;
        }
        // 右下角箭头：折叠时向下，展开时向上
        arrowPaint.setColor(getCurrentTextColor());
        // The chevron's centre sits one arrowSize left of the right padding edge and 0.9 arrowSize
        // above the bottom, inside the reserved padding. It is arrowSize wide and half of that
        // tall.
        float cx = getWidth() - getPaddingRight() - arrowSize;
        float cy = getHeight() - arrowSize * 0.9f;
        float half = arrowSize / 2;
        arrowPath.reset();
        if (collapsed) {
            arrowPath.moveTo(cx - half, cy - half / 2);
            arrowPath.lineTo(cx, cy + half / 2);
            arrowPath.lineTo(cx + half, cy - half / 2);
        } else {
            arrowPath.moveTo(cx - half, cy + half / 2);
            arrowPath.lineTo(cx, cy - half / 2);
            arrowPath.lineTo(cx + half, cy + half / 2);
        }
        canvas.drawPath(arrowPath, arrowPaint);
    }
}
