/*
 * Loads an image URL into an ImageView with Glide, center-cropping it and showing the default list
 * drawable until the load completes.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.manager;

import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageHelper {

    /**
     * Only index 0 is read, as the placeholder.
     */
    private static int[] mapImage = new int[] {R.drawable.list_image_default};

    public static void loadImage(final ImageView imageView, String gnominal_image_url){
        RequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(gnominal_image_url)
                .placeholder(mapImage[0])
                .centerCrop();

        requestBuilder.into(imageView);
    }
}
