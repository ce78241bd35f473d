package cn.galretra.hangzhouwaizhuan.util;

/**
 * Colour helpers.
 */
public class ColorUtil {

    /**
     * An ARGB colour int as "#AARRGGBB", the form Color.parseColor reads back.
     */
    public static String int2Hex(int color) {
        return String.format("#%08X", color);
    }
}
