/*
 * Converts between dp and px with half-up rounding by the display density, and sets a view's
 * height in px.
 */
package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * dp and px conversion and view sizing.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Sets the height of the view's layout params (in px) and applies them.
     */
    public static void setLayoutHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params gets new ones that match the parent's width and have the
        // requested height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        // setLayoutParams is called even when the existing params were changed in place, since
        // that call is what asks for a new layout.
        view.setLayoutParams(params);
    }
}
