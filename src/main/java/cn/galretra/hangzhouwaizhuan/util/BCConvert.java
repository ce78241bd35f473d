package cn.galretra.hangzhouwaizhuan.util;

/**
 * 全角/半角转换.
 */
public class BCConvert {

    /** 全角空格 */
    private static final char SBC_SPACE = 12288;
    /** 半角空格 */
    private static final char DBC_SPACE = 32;
    /** 全角 ! 到 ~ */
    private static final char SBC_CHAR_START = 65281;
    private static final char SBC_CHAR_END = 65374;
    /** 全角与半角可见字符之差 */
    private static final int CONVERT_STEP = 65248;

    /**
     * 全角转半角: full-width ASCII letters, digits, signs and the full-width space become their
     * half-width forms; other characters stay. Null gives null.
     */
    public static String full2half(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder(src.length());
        for (char c : src.toCharArray()) {
            if (c >= SBC_CHAR_START && c <= SBC_CHAR_END) {
                buf.append((char) (c - CONVERT_STEP));
            } else if (c == SBC_SPACE) {
                buf.append(DBC_SPACE);
            } else {
                buf.append(c);
            }
        }
        return buf.toString();
    }
}
