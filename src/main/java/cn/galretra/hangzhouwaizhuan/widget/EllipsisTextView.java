package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * TypefaceTextView that tells its listener, after each layout, whether its text was cut off with
 * an ellipsis and how many lines it takes. The listener hears only about changes of either value.
 */
public class EllipsisTextView extends TypefaceTextView {

    private OnEllipsisListener onEllipsisListener;
    private Boolean lastEllipsis;
    private int lastLineCount = -1;

    public EllipsisTextView(Context context) {
        super(context);
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnEllipsisListener(OnEllipsisListener onEllipsisListener) {
        this.onEllipsisListener = onEllipsisListener;
        lastEllipsis = null;
        lastLineCount = -1;
        // Already laid out: report the current state right away.
        if (getLayout() != null) {
            checkEllipsis();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        checkEllipsis();
    }

    private void checkEllipsis() {
        Layout layout = getLayout();
        if (layout == null || onEllipsisListener == null) {
            return;
        }
        int lineCount = layout.getLineCount();
        boolean isEllipsis = false;
        if (lineCount > 0) {
            isEllipsis = layout.getEllipsisCount(lineCount - 1) > 0;
        }
        // 文本超出 maxLines 但未设置 ellipsize 时同样算作被截断
        if (!isEllipsis && getMaxLines() > 0 && getMaxLines() != Integer.MAX_VALUE && lineCount > getMaxLines()) {
            isEllipsis = true;
        }
        if (lastEllipsis == null || lastEllipsis != isEllipsis || lastLineCount != lineCount) {
            lastEllipsis = isEllipsis;
            lastLineCount = lineCount;
            onEllipsisListener.onEllipsis(isEllipsis, lineCount);
        }
    }

    public interface OnEllipsisListener {
        void onEllipsis(boolean isEllipsis, int lineCounts);
    }
}
