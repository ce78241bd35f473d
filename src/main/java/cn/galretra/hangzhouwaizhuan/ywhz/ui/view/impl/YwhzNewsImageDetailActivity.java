/*
 * Full-screen pager over a list of image URLs, opened at the clicked one, with a page counter, a
 * center spinner or error icon, and a save action. getBundleExtras takes the URL array and the
 * clicked index, initData builds the pager, and each page loads its URL with Glide into a zoomable
 * PhotoView. Load callbacks and page selection share initialedPositions and curPosition: a
 * callback marks its page's slot, but only the page that is current at that moment changes the
 * spinner. Selecting a page shows or hides the spinner according to that page's slot. The pager's
 * primary page is kept in mCurrentPhotoView for saving.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.FileUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.widget.RoundedDrawable;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 原图大图预览Activity
 */
public class YwhzNewsImageDetailActivity extends BaseActivity {
    FrameLayout flImage;

    ViewPager mPaper;

    ImageView centerIv;

    TypefaceTextView photoOrderTv;

    TypefaceTextView saveTv;

    TypefaceTextView tvDes;

    private Intent intent;

    /**
     * Image URLs in pager order, taken from the launching intent; an entry that is null or empty
     * gets no page view.
     */
    private String[] sImages;

    /**
     * URL of the clicked image; initVpImage searches the array for it to choose the start page.
     */
    private String curImageUrl = "";

    /**
     * Index of the page on screen; load callbacks compare their own page with it to decide whether
     * they may touch the spinner.
     */
    private int curPosition = -1;

    /**
     * One slot per image. A slot holds its own index once that page's image load has finished, and -1
     * otherwise, so slot[i] == i means page i is ready.
     */
    private int[] initialedPositions = null;

    /**
     * Spinner rotation, created on first use and reused afterwards.
     */
    private ObjectAnimator objectAnimator;

    /**
     * PhotoView the adapter last reported as primary; it is null when that page had no view.
     */
    private PhotoView mCurrentPhotoView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ywhz_news_image_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        flImage.setVisibility(View.VISIBLE);
        // Needs sImages from getBundleExtras, so the pager can only be built after that has run.
        initVpImage(sImages);


    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        sImages = extras.getStringArray("extra_click_image_array");

        curPosition = extras.getInt("extra_click_image_pos");
        // The position extra must be a valid index into the array, because the clicked URL is read
        // from it here; an absent key reads as 0.
        curImageUrl = sImages[curPosition];
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    /**
     * Click target for the save and back views, wired by the generated view binder; any other id
     * is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.saveTv://保存图片
                savePhotoToLocal();
                break;
        }
    }

    //初始化图集
    private void initVpImage(final String[] imageBeans) {
        // Slots are sized to the array and all reset to -1 before the adapter exists, so no page
        // counts as loaded yet.
        initialedPositions = new int[imageBeans.length];
        initInitialedPositions();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 15 dp in whole pixels: a density of 3.0 gives 45 px, and 1.5 gives 22 px after
        // truncation.
        int density = (int) (dm.density * 15);
        mPaper.setPageMargin(density);
        mPaper.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {

                return imageBeans.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A page with no URL returns null and has no view; setPrimaryItem then stores
                // null, and saving does nothing on that page.
                if (imageBeans[position] == null || "".equals(imageBeans[position])) {
                    return null;
                }
                PhotoView imgView = new PhotoView(YwhzNewsImageDetailActivity.this);
                imgView.enable();
                imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                //Glide选项
                RequestOptions requestOptions = new RequestOptions();
                // Loads at original size, center-cropped, with both source and decoded result
                // cached on disk; the default image stands in while loading and after an error.
                requestOptions = requestOptions.placeholder(R.mipmap.ic_default_img)
                        .error(R.mipmap.ic_default_img)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Both callbacks return false, so Glide still places the result or the error
                // drawable into the view itself.
                Glide.with(YwhzNewsImageDetailActivity.this).load(imageBeans[position]).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only the current page controls the spinner and the error icon. The slot
                        // is marked so that swiping to a failed page does not wait for a callback.
                        occupyOnePosition(position);
                        if (position == curPosition) {
                            hideLoadingAnimation();
                            showErrorLoading();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The slot is marked before the current-page check, so the spinner is
                        // correct if the user selects this page later.
                        occupyOnePosition(position);
                        if (position == curPosition) {
                            hideLoadingAnimation();
                        }
                        return false;
                    }
                }).into(imgView);
                container.addView(imgView);
                return imgView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object obj) {
                // A destroyed page loses its ready mark, so selecting it again shows the spinner
                // until the reloaded image calls back.
                releaseOnePosition(position);
                container.removeView((View) obj);
            }

            @Override
            public boolean isViewFromObject(View v, Object obj) {
                return v == obj;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // The object is the view instantiateItem returned, or null for a page without a
                // URL.
                mCurrentPhotoView = (PhotoView) object;
            }
        });
        // The first index holding the clicked URL wins, and 0 is used when none matches: with [a,
        // b, a] and index 2 clicked, the pager opens at 0.
        curPosition = returnClickedPosition(imageBeans) == -1 ? 0 : returnClickedPosition(imageBeans);
        mPaper.setCurrentItem(curPosition);
        // The pager's tag tracks the current index. savePhotoToLocal saves the page the adapter
        // marks as primary.
        mPaper.setTag(curPosition);
        // The spinner starts unless this page's load has already called back.
        if (initialedPositions[curPosition] != curPosition) {
            showLoadingAnimation();
        }
        // The counter is 1-based: index 2 of 5 images shows 3/5.
        photoOrderTv.setText((curPosition + 1) + "/" + imageBeans.length);
        mPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the spinner for a page that is still loading, and hides it for one whose
                // load has already called back, whether that load succeeded or failed.
                if (initialedPositions[position] != position) {
                    showLoadingAnimation();
                } else {
                    hideLoadingAnimation();
                }
                // curPosition changes only after the spinner decision; from here on, only this
                // page's callbacks can hide the spinner.
                curPosition = position;
                photoOrderTv.setText((position + 1) + "/" + imageBeans.length);
                mPaper.setTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Linear scan using equals; a null array, a null clicked URL or no match each give -1.
     */
    private int returnClickedPosition(String[] imageBeans) {
        if (imageBeans == null || curImageUrl == null) {
            return -1;
        }
        for (int i = 0; i < imageBeans.length; i++) {
            if (curImageUrl.equals(imageBeans[i])) {
                return i;
            }
        }
        return -1;
    }

    private void showLoadingAnimation() {
        centerIv.setVisibility(View.VISIBLE);
        centerIv.setImageResource(R.mipmap.loading);
        // Built once as a full 0 to 360 degree turn every 2000 ms, repeating without end. On API
        // 18 and later, auto-cancel stops any other animator on the same view and property when
        // this one starts.
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(centerIv, "rotation", 0f, 360f);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                objectAnimator.setAutoCancel(true);
            }
        }
        objectAnimator.start();
    }

    private void hideLoadingAnimation() {
        // The rotation is stopped before hiding, so the animator does not keep running on a view
        // that is gone.
        releaseResource();
        centerIv.setVisibility(View.GONE);
    }

    private void showErrorLoading() {
        centerIv.setVisibility(View.VISIBLE);
        // The spin is cancelled before the error image replaces the spinner image.
        releaseResource();
        centerIv.setImageResource(R.mipmap.load_error);
    }

    /**
     * Cancels both the property animator and any view Animation on centerIv; either one may be
     * absent.
     */
    private void releaseResource() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (centerIv.getAnimation() != null) {
            centerIv.getAnimation().cancel();
        }
    }

    private void occupyOnePosition(int position) {
        initialedPositions[position] = position;
    }

    private void releaseOnePosition(int position) {
        initialedPositions[position] = -1;
    }

    private void initInitialedPositions() {
        for (int i = 0; i < initialedPositions.length; i++) {
            initialedPositions[i] = -1;
        }
    }

    //保存图片
    private void savePhotoToLocal() {
        // Saves whatever the primary page draws at this moment, which can be the placeholder or
        // error image if its load has not finished. Nothing happens when there is no view,
        // drawable or bitmap.
        PhotoView photoView = mCurrentPhotoView;
        if (photoView == null) return;
        Drawable drawable = photoView.getDrawable();
        if (drawable == null) return;
        Bitmap bitmap = RoundedDrawable.drawableToBitmap(drawable);
        if (bitmap == null) return;
        // Both callbacks post their toast to the UI thread, so they work whichever thread
        // FileUtils reports on.
        FileUtils.savePhoto(YwhzNewsImageDetailActivity.this, bitmap, new FileUtils.SaveResultCallback() {
            @Override
            public void onSavedSuccess() {
                //保存成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSavedFailed() {
                //保存失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }
}
