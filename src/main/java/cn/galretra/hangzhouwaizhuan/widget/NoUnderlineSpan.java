package cn.galretra.hangzhouwaizhuan.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去掉超链接下划线的 Span。Set over a link span range, it clears the underline while keeping the
 * link's colour and click handling.
 */
public class NoUnderlineSpan extends UnderlineSpan {

    public NoUnderlineSpan() {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
