/*
 * Grays out an ImageView by giving it a color filter built from a color matrix whose saturation is
 * zero.
 */
package com.galvovex.newaircloudCommon.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ColorFilterUtils {

    /*
     * setImageView2Gray(将图片置为灰色)
     * @Description: 将饱和度设为0，使图片显示为灰度图片
     * @param iv
     */
    public static void setImageView2Gray(ImageView iv) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each pixel's red, green and blue to one shared gray level, while alpha
        // is left unchanged.
        cm.setSaturation(0);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(colorFilter);
    }
}
