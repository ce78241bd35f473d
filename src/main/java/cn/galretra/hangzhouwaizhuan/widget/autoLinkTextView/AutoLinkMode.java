package cn.galretra.hangzhouwaizhuan.widget.autoLinkTextView;

/**
 * 自动识别的链接类型
 */
public enum AutoLinkMode {
    /**
     * 网址（http/https/www 开头或带域名的文本）
     */
    MODE_URL
}
