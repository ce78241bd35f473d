/*
 * Keeps one ImageView and loads a URL into it with Glide, using that view's context. With a null
 * ImageView, loadAsync does nothing.
 */
package com.bravizo.model.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 把网络图片异步加载到一个ImageView里（用于视频封面）。
 */
public class ImageLoader {

    private ImageView mImageView;

    public ImageLoader(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * 异步加载，完成后显示在构造时给的ImageView里
     *
     * @param url 图片地址
     */
    public void loadAsync(String url) {
        if (mImageView == null) {
            return;
        }
        Glide.with(mImageView.getContext()).load(url).into(mImageView);
    }
}
