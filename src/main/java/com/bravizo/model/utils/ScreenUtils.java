/*
 * Reads the pixel width from the given context's display metrics, so it follows that context's
 * current orientation.
 */
package com.bravizo.model.utils;

import android.content.Context;

/**
 * 播放器用到的屏幕尺寸
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（像素），随当前方向变化
     */
    public static float getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
