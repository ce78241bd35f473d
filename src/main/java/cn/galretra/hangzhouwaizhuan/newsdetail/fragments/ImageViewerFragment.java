/*
 * Shows one article image full-screen. A zoomable PhotoView handles ordinary images and a plain
 * ImageView handles URLs with a gif suffix. The image entity comes from the arguments in
 * getBundleExtras, and the Glide load runs in onResume, so it is reissued each time the fragment
 * resumes. Both load paths hide the progress bar and percent text when loading succeeds or fails.
 * When the theme's gray flag is 1, a zero-saturation filter draws the image in gray. A tap on
 * either view asks the hosting ImageViewActivity to hide its button bar, and onDestroy unregisters
 * the progress listener from GlideProgressListener.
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
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.core.glide.GlideProgressListener;
import cn.galretra.hangzhouwaizhuan.core.glide.ProgressListener;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ImageViewDetailResponse;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.Loger;

import java.text.NumberFormat;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewerFragment extends BaseFragment {

    private static final String TAG = ImageViewerFragment.class.getName();

    /**
     * Bundle key under which getBundleExtras expects a Serializable ImagesEntity.
     */
    private static final String IMG_ENTITY = "imgEntity";

    private static final String IMG_TITLW = "imgTitle";

    /**
     * Set by the generated ViewBinder. It shows non-gif images, and the PhotoView supplies the tap
     * listener used in initViewsAndEvents.
     */
    PhotoView imgDetailImageview;

    /**
     * Made visible only on the gif path; the PhotoView is hidden then, and the reverse holds on
     * the other path.
     */
    ImageView imgDetailImageviewGif;


    /**
     * Tinted in showLoading, then set to GONE by whichever load path finishes.
     */
    MaterialProgressBar contentInitProgressbar;

    TextView tvDetailProgress;

    private ImageViewDetailResponse.ImagesEntity imagesEntity;

    /**
     * The application context is cast to ThemeData, so the Application object must be a ThemeData
     * or creating this fragment throws ClassCastException.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Converts byte counts into a percent string. For example, 512 of 2048 bytes gives 0.25, which
     * is shown as 25% with no fraction digits. Because the division is done in double, a
     * contentLength of 0 gives an infinite or NaN ratio rather than an exception.
     */
    ProgressListener listener = new ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
            double d = (double)bytesRead;
            double d1 = (double)contentLength;

            final NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMinimumFractionDigits(0);//如果不需要精确到小数点以后几位。
            String text = "" + nf.format(d/d1);
            if (tvDetailProgress != null) {
                // setText is queued with post so it runs on the view's thread. The second null
                // check covers unbind nulling the field after posting but before the Runnable
                // runs.
                tvDetailProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvDetailProgress != null) {
                            tvDetailProgress.setText(text);
                        }
                    }
                });
            }
        }
    };

    @Override
    public void showLoading() {
        // Gray mode uses the grey color resource. Otherwise themeColor must be a string
        // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
        if(themeData.themeGray == 1){
            contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
        }else {
            contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
        }
        contentInitProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Network and error states get no UI here; only the Glide callbacks in onResume change the
     * progress views.
     */
    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain the four ids that the ViewBinder requires.
        return R.layout.image_view_fragment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // onResume reads imagesEntity without a null check, so callers must pass the entity under
        // IMG_ENTITY.
        if (extras != null) {
            imagesEntity = (ImageViewDetailResponse.ImagesEntity) extras.getSerializable(IMG_ENTITY);
        }
    }

    @Override
    protected void initViewsAndEvents() {

        // The host activity must be an ImageViewActivity, or the cast in the tap handler throws
        // ClassCastException.
        imgDetailImageview.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                ((ImageViewActivity) activity).setButtonBarInvisible();
            }
        });

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the fragment starts a new request and sets the
        // listeners again.
        String url = imagesEntity.getImageUrl();
        Loger.i(TAG_LOG, TAG_LOG + "-0-url-" + url);
        // A blank URL skips loading entirely; neither view's visibility is changed.
        if (!StringUtils.isBlank(url)) {
            // Gifs are detected by suffix only: lowercase ".gif", or uppercase "GIF" without
            // needing the dot. So "a.GIF" and "aGIF" match, but "a.Gif" does not.
            if (url.endsWith(".gif") || url.endsWith("GIF")) {
                Loger.i(TAG_LOG, TAG_LOG + "-1-url-" + url);
                imgDetailImageviewGif.setVisibility(View.VISIBLE);
                imgDetailImageview.setVisibility(View.GONE);

                if (themeData.themeGray == 1) {
                    // setSaturation(0) maps each pixel to its luminance, giving grayscale output.
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0 );
                    ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                    imgDetailImageviewGif.setColorFilter(grayColorFilter);
                }

                // Both callbacks return false, so Glide still performs its normal delivery into
                // the target view. The listener only hides the progress views. RESOURCE caches the
                // decoded result, not the source bytes.
                Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        contentInitProgressbar.setVisibility(View.GONE);
                        tvDetailProgress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        contentInitProgressbar.setVisibility(View.GONE);
                        tvDetailProgress.setVisibility(View.GONE);
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imgDetailImageviewGif);

                // On the gif view a plain click does what the tap listener does on the PhotoView.
                imgDetailImageviewGif.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ImageViewActivity) activity).setButtonBarInvisible();
                    }
                });


            } else {
                imgDetailImageviewGif.setVisibility(View.GONE);
                imgDetailImageview.setVisibility(View.VISIBLE);

                // For this host, a processing query that asks for a width-720 resize is appended,
                // with a webp format step in the second variant. The suffix starts with "?", so
                // the URL must not already carry a query.
                if(url.contains("media-cdn.example")){
                    String parmas = url.endsWith(".gif") || url.endsWith(".GIF") ? "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0/format,webp";
                    url += parmas;
                }
                Loger.i(TAG_LOG, TAG_LOG + "-1-url-" + url);
                if (themeData.themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0 );
                    ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                    imgDetailImageview.setColorFilter(grayColorFilter);
                }

                RequestBuilder<Drawable> loadIntoTarget;

                // The builder is kept separate so the custom target below, rather than the view,
                // receives the drawable.
                loadIntoTarget = Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                // A SimpleTarget is used so the drawable is set by hand and the progress views are
                // hidden in the same step. On failure the progress views are hidden as well.
                loadIntoTarget.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The drawable is set on the PhotoView here by hand. A SimpleTarget
                        // created without dimensions asks Glide for the original size, so the
                        // image is not shrunk to the view's bounds before zooming.
                        imgDetailImageview.setImageDrawable(resource);
                        contentInitProgressbar.setVisibility(View.GONE);
                        tvDetailProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        contentInitProgressbar.setVisibility(View.GONE);
                        tvDetailProgress.setVisibility(View.GONE);
                    }
                });

            }

        }

    }


    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removal matches this same listener instance, so the field must not be replaced during
        // the fragment's life.
        GlideProgressListener.removeGlideProgressListener(listener);
    }

}
