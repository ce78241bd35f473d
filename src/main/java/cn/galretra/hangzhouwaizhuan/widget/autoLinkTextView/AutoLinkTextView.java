/*
 * Wraps every web-address match in the text in a link span, then splits touches between the links
 * and TextView. A press that lands on a span is tracked by linkHit, and a release over a span
 * calls its onClick, which passes the mode and matched text to the listener. The press itself
 * still reaches TextView so long press keeps working, and a handled long press clears linkHit so
 * the release goes to TextView. Presses elsewhere go straight to TextView.
 */
package cn.galretra.hangzhouwaizhuan.widget.autoLinkTextView;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;

/**
 * 自动识别网址的文本：文本中的网址显示为链接色，点击链接回调 AutoLinkOnClickListener，
 * 点击其余文字和长按照常交给 View 的监听。
 */
public class AutoLinkTextView extends AppCompatTextView {

    private AutoLinkOnClickListener autoLinkOnClickListener;
    private static final int LINK_COLOR = 0xFF3A8EE6;
    /**
     * True from a press on a link until release, cancel or a handled long press; it decides who
     * receives the rest of the gesture.
     */
    private boolean linkHit;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener autoLinkOnClickListener) {
        this.autoLinkOnClickListener = autoLinkOnClickListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text is passed on unchanged, with no spans.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Each Patterns.WEB_URL match gets its own span. The whole text is then set as SPANNABLE
        // so the spans are kept.
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            final String matched = matcher.group();
            spannable.setSpan(new AutoLinkSpan(matched), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    /**
     * 只有按在链接上的点击由链接处理，其余触摸交给 TextView 自身（点击、长按监听）。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        CharSequence text = getText();
        if (text instanceof Spannable && getLayout() != null) {
            AutoLinkSpan span = findSpan((Spannable) text, event);
            if (action == MotionEvent.ACTION_DOWN) {
                // The decision is made only on the press; later events follow it even if the
                // finger leaves the link.
                linkHit = span != null;
            }
            if (linkHit) {
                if (action == MotionEvent.ACTION_UP) {
                    linkHit = false;
                    // The span is looked up again at the release point, so lifting off the link
                    // ends the gesture without a click.
                    if (span != null) {
                        span.onClick(this);
                    }
                    cancelLongPress();
                    setPressed(false);
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    linkHit = false;
                    cancelLongPress();
                    setPressed(false);
                }
                // 链接上的按下也交给 View，以便长按复制仍然可用
                if (action == MotionEvent.ACTION_DOWN) {
                    // While linkHit holds, moves and the release are kept from TextView; only the
                    // press is shared with it.
                    super.onTouchEvent(event);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        boolean handled = super.performLongClick();
        if (handled) {
            // 长按已被处理，本次触摸抬起时不再触发链接点击
            linkHit = false;
        }
        return handled;
    }

    private AutoLinkSpan findSpan(Spannable text, MotionEvent event) {
        // Converts the touch to layout coordinates by removing the total padding and adding the
        // scroll offset.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        // Without this check, a touch past the end of a line would map to the nearest character
        // and could hit a link there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        AutoLinkSpan[] spans = text.getSpans(offset, offset, AutoLinkSpan.class);
        // Several spans can cover the touched offset; the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }

    private class AutoLinkSpan extends ClickableSpan {
        private final String matchedText;

        AutoLinkSpan(String matchedText) {
            this.matchedText = matchedText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (autoLinkOnClickListener != null) {
                autoLinkOnClickListener.onAutoLinkTextClick(AutoLinkMode.MODE_URL, matchedText);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(LINK_COLOR);
            // Links are coloured but not underlined.
            ds.setUnderlineText(false);
        }
    }
}
