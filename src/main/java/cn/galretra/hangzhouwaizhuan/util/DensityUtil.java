/*
 * Converts between dp and px by the display density, rounding half up by adding 0.5 before
 * truncating: 10dp at density 2.75 gives 27.5 + 0.5, so 28px.
 */
package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;

/**
 * dp and px conversion.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
