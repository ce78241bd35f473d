/*
 * Shows a list of image URLs as a swipeable full-screen gallery and lets the user save the image
 * on screen. getBundleExtras must run before initData, because it fills the URL list and start
 * index that the pager adapter, the page counter and imageUrl depend on. Page changes update the
 * counter and imageUrl, which downloadImage reads when the bound download button is clicked.
 * setButtonBarInvisible swaps between the header with back button and the download bar, tracked by
 * isButtonBarVisible.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.newsdetail.fragments.ImageGalleryFragment;
import cn.galretra.hangzhouwaizhuan.util.MediaLibraryUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;

/**
 * 查看大图 Activity
 */

public class ImageGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    // Views are bound by ImageGalleryActivity$$ViewBinder
    TextView tvPageHeader;
    ViewPager viewPager;
    ImageView seeImageGalleryBack;
    RelativeLayout layoutDetailDownloadImage;
    TypefaceTextView tvPageHeaderSingle;
    TypefaceTextView tvPageHeaderSum;
    ImageButton imgBtnDetailPhotoDownloadNews;

    /**
     * Filled from the "urls" extra; its size is both the pager's page count and the counter's
     * total.
     */
    private ArrayList<String> mImageUrls;
    private int mInitPosition;
    /**
     * True while the header and back button show and the download bar is hidden, matching the
     * state initData sets up.
     */
    private boolean isButtonBarVisible = true;

    /**
     * URL of the page on screen; downloadImage saves this one.
     */
    private String imageUrl;

    @Override protected int getContentViewLayoutID() {
        return R.layout.see_image_gallery;
    }

    @Override protected void initView() {

    }

    @Override protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override protected String ActivityTitle() {
        return "Image Gallery";
    }

    @Override protected boolean isHideNavigation() {
        return false;
    }

    @Override protected void getBundleExtras(Bundle extras) {
        // Precondition: the "urls" extra must be present and "position" must lie in 0..size-1,
        // otherwise the get below throws.
        mImageUrls = extras.getStringArrayList("urls");
        mInitPosition = extras.getInt("position", 0);

        imageUrl = mImageUrls.get(mInitPosition);


    }

    @Override protected void initData() {
        viewPager.setAdapter(new ImageGalleryAdapter());
        // The listener is added before setCurrentItem so that starting on a page other than 0
        // reaches onPageSelected, which also fills tvPageHeaderSingle.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(mInitPosition);
        // Positions are 0-based but shown 1-based: start index 2 of 5 URLs gives "3/5" here and
        // "/5" in the sum view.
        tvPageHeader.setText(String.valueOf(mInitPosition + 1) + "/" + mImageUrls.size());
        tvPageHeaderSum.setText("/" + mImageUrls.size());
        layoutDetailDownloadImage.setVisibility(View.GONE);

    }

    /**
     * Reached from the bound click listeners of the back view and the download button; any other
     * id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.see_image_gallery_back:
                finish();
                break;
            case R.id.img_btn_detail_photo_download_news:
                downloadImage();
                break;

        }
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * For position 4 of 5 URLs the header reads "5/5", the single view "5", and imageUrl moves to
     * the fifth URL, so a download targets the visible page.
     */
    @Override public void onPageSelected(int position) {
        tvPageHeader.setText(String.valueOf(position + 1) + "/" + mImageUrls.size());
        tvPageHeaderSingle.setText(String.valueOf(position + 1));
        imageUrl = mImageUrls.get(position);
    }

    @Override public void leftMoveEvent() {
    }

    /**
     * A right-move event closes the gallery like the back button; a left-move event does nothing.
     */
    @Override public void rightMoveEvent() {
        finish();
    }

    /**
     * 控制头部 和 底部bar 的显示隐藏
     */
    public void setButtonBarInvisible() {
        // RELATIVE_TO_SELF values are fractions of the view's own height: this one slides in from
        // one height above, ta_hide slides up and out, and the "2" variants do the same below the
        // view; each lasts 300 ms.
        TranslateAnimation ta_show = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        ta_show.setDuration(300);

        TranslateAnimation ta_hide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        ta_hide.setDuration(300);

        TranslateAnimation ta_show2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        ta_show2.setDuration(300);

        TranslateAnimation ta_hide2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        ta_hide2.setDuration(300);

        // Each call flips the state: either the header and back button leave and the download bar
        // appears, or the reverse.
        if (isButtonBarVisible) {

            tvPageHeader.setVisibility(View.GONE);
            seeImageGalleryBack.setVisibility(View.GONE);

            layoutDetailDownloadImage.setVisibility(View.VISIBLE);

            isButtonBarVisible = false;

            // Here the back button slides downward out of view while the download bar rises from
            // below and the header slides up.
            seeImageGalleryBack.setAnimation(ta_hide2);
            layoutDetailDownloadImage.setAnimation(ta_show2);
            tvPageHeader.setAnimation(ta_hide);
        } else {
            tvPageHeader.setVisibility(View.VISIBLE);
            seeImageGalleryBack.setVisibility(View.VISIBLE);
            layoutDetailDownloadImage.setVisibility(View.GONE);

            isButtonBarVisible = true;

            seeImageGalleryBack.setAnimation(ta_show2);
            layoutDetailDownloadImage.setAnimation(ta_hide2);
            tvPageHeader.setAnimation(ta_show);

        }
    }

    private void downloadImage() {
        Loger.i(TAG_LOG, TAG_LOG + "-downloadImage-imageUrl:" + imageUrl);
        // A null or empty URL makes the click do nothing, not even the start toast.
        if (imageUrl == null || imageUrl.equals("")) {
            return;
        }

        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.setting_down));

        // The file name is the last path segment: "a/b/c.jpg" gives "c.jpg".
        String[] split = imageUrl.split("/");
        String str = split[split.length - 1];

        if (FileUtils.ExistSDCard()) {
            BaseService.getInstance().downloadImagesFile(imageUrl, str, new CallBackListener<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(final String result) {
                    Loger.i(TAG_LOG, TAG_LOG + "-downloadImage-result:" + result);
                    // An empty result is ignored: no media library update and no success toast.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    // runOnUiThread puts the media library update and the toast on the main
                    // thread, whatever thread delivers the result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MediaLibraryUtils.updateMediaLibrary(mContext, result);

                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                                    getResources().getString(R.string.setting_down_success));

                        }
                    });
                }

                @Override
                public void onFail(String errorNo) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                                    getResources().getString(R.string.down_fail_2));
                        }
                    });

                }
            });

        } else {
            // Without external storage no download starts and only the failure toast appears.
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.down_fail));
        }

    }

    private class ImageGalleryAdapter extends FragmentStatePagerAdapter {

        public ImageGalleryAdapter() {
            super(getSupportFragmentManager());
        }

        @Override public int getCount() {
            return mImageUrls.size();
        }

        /**
         * Each page gets a new fragment carrying its URL in its arguments; the state adapter may
         * destroy and rebuild it as pages scroll away.
         */
        @Override public Fragment getItem(int position) {
            ImageGalleryFragment mImgGalleryFragment = new ImageGalleryFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("imgGalleryUrl", mImageUrls.get(position));
            mBundle.putInt("mImgGalleryPosition", mInitPosition);
            mImgGalleryFragment.setArguments(mBundle);
            return mImgGalleryFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for added fragments makes the pager discard and recreate
            // them on notifyDataSetChanged instead of keeping them.
            if (((Fragment) object).isAdded()) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }
}
