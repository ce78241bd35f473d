package cn.galretra.hangzhouwaizhuan.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded rectangle backgrounds built in code.
 */
public class DrawableUtils {

    /**
     * A rounded rectangle with corner radius radius (px), filled with fillColor and outlined with
     * strokeColor at strokeWidth (px).
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * A rounded rectangle of the given colour, radius (px) and stroke width (px): filled with the
     * colour when isFill, otherwise transparent with a border of that colour.
     */
    public static GradientDrawable getDrawable(int radius, int color, boolean isFill, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(isFill ? color : 0x00000000);
        drawable.setStroke(strokeWidth, color);
        return drawable;
    }
}
