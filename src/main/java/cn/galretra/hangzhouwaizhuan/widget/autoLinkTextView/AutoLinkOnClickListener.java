/*
 * Callback for a tapped link, receiving its mode and the matched text.
 */
package cn.galretra.hangzhouwaizhuan.widget.autoLinkTextView;

/**
 * 点击文本中自动识别出的链接
 */
public interface AutoLinkOnClickListener {

    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
