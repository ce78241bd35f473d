/*
 * Shows one gallery picture whose URL comes from the imgGalleryUrl extra, loading it with Glide
 * each time the fragment resumes. URLs ending in .gif or GIF go unchanged into a plain ImageView,
 * and any other URL gets a resize and webp query and goes into the zoomable PhotoView, with the
 * other view hidden. Tapping either view calls setButtonBarInvisible on the host, which must be an
 * ImageGalleryActivity. When the theme's grey switch is on, the shown view gets a zero-saturation
 * color filter.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageGalleryActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.Loger;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageGalleryFragment extends BaseFragment {
    private String imgGalleryUrl;

    PhotoView imgDetailImageview;
    ImageView imgDetailImageviewGif;
    MaterialProgressBar contentInitProgressbar;
    private ThemeData themeData=(ThemeData) ReaderApplication.applicationContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.image_gallery_fragment;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Tints the progress bar grey or with the theme color and shows it; only the load callbacks in
     * onResume hide it again.
     */
    @Override
    public void showLoading() {
        if(themeData.themeGray==1){
            contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
        }else {
            contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
        }
        contentInitProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showException(String message) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null extras leave imgGalleryUrl null, and onResume then loads nothing.
        if (extras != null) {
            imgGalleryUrl = extras.getString("imgGalleryUrl");
        }
    }

    @Override
    protected void initViewsAndEvents() {

        // A tap on the PhotoView hides the host's button bar; the cast throws ClassCastException
        // if the host is not an ImageGalleryActivity.
        imgDetailImageview.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                ((ImageGalleryActivity)activity).setButtonBarInvisible();
            }
        });
    }

    /**
     * The load runs on every resume, not once, so coming back to the page requests the picture
     * again, which Glide may serve from its disk cache.
     */
    @Override
    public void onResume() {
        super.onResume();
        String url = imgGalleryUrl;
        Loger.i(TAG_LOG,TAG_LOG+"-0-url-"+url);
        // A blank URL skips all loading and leaves both views and the progress bar as they are.
        if (!StringUtils.isBlank(url)) {
            // The test is case-sensitive: a.gif matches the first check and a.GIF the second,
            // while a.Gif matches neither and takes the PhotoView branch.
            if(url.endsWith(".gif")||url.endsWith("GIF")){
                Loger.i(TAG_LOG,TAG_LOG+"-1-url-"+url);

                imgDetailImageviewGif.setVisibility(View.VISIBLE);
                imgDetailImageview.setVisibility(View.GONE);

                if(themeData.themeGray==1){
                    //Android ColorMatrix, 可用于对图片进行饱和度, 色相, 明度等处理
                    ColorMatrix matrix = new ColorMatrix();
                    // Saturation 0 turns the picture to greyscale; the filter is set on the view
                    // before the load starts.
                    matrix.setSaturation(0f);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    imgDetailImageviewGif.setColorFilter(filter);
                }

                Glide.with(this)
                        .load(url)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    contentInitProgressbar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    contentInitProgressbar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(imgDetailImageviewGif);

                // The GIF view is a plain ImageView with no PhotoView tap listener, so a click
                // listener hides the button bar here instead.
                imgDetailImageviewGif.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ImageGalleryActivity)activity).setButtonBarInvisible();
                    }
                });

            }else {
                imgDetailImageviewGif.setVisibility(View.GONE);
                imgDetailImageview.setVisibility(View.VISIBLE);
                if(themeData.themeGray==1){
                    //Android ColorMatrix, 可用于对图片进行饱和度, 色相, 明度等处理
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0f);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    imgDetailImageview.setColorFilter(filter);
                }

                Glide.with(this)
                        .load(url+(url != null && (url.endsWith(".gif") || url.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0/format,webp"))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                imgDetailImageview.setImageDrawable(resource);
                                contentInitProgressbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                contentInitProgressbar.setVisibility(View.GONE);
                            }
                        });
            }
        }
    }
}
