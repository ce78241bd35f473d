/*
 * Displays one image of the preview pager, choosing between a pinch-zoom PhotoView and a
 * SubsamplingScaleImageView used for very tall images. For http(s) addresses it builds a resized
 * OSS address for display and asks OssImageInfoPresenterIml for the original's dimensions; the
 * reply arrives in getOssImageInfo, which classifies the aspect ratio and calls setImageShow.
 * Local paths are measured by decoding the file here and go straight to setImageShow. A tap on the
 * background or on either image view finishes the hosting activity, and the presenter is detached
 * when the view or the fragment goes away.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoBean;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoPresenterIml;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class TopicDiscussImageShowFragment extends BaseFragment implements OssImageInfoView {
    FrameLayout flTopicDiscussImageShow;
    PhotoView imgTopicDiscussImageShow;
    SubsamplingScaleImageView imgTopicDiscussImageShowBig;
    AVLoadingIndicatorView avloadingprogressbar;
    private String topicDisucssImageUrl;
    /**
     * True when height exceeds twice the width; setImageShow uses it to pick the tiled view.
     */
    private boolean isLargeverticalImage = false;
    private boolean isLargeHorizontalImage = false;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private OssImageInfoPresenterIml ossImageInfoPresenterIml;
    /**
     * The address actually loaded for display; for network images it carries the OSS processing
     * query, while the untouched original goes to the dimension lookup.
     */
    private String showUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_topicdiscuss_imageshow;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        topicDisucssImageUrl = extras.getString("topic_discuss_image_url");
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Gray mode uses the fixed grey; every other mode parses the theme color string for the
        // indicator.
        if (themeData.themeGray == 1) {
            avloadingprogressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else {
            avloadingprogressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
        }
        // Stays visible until one of the Glide targets below reports the image ready and hides it.
        avloadingprogressbar.setVisibility(View.VISIBLE);
        Loger.i(TAG_LOG, TAG_LOG + "topicDisucssImageUrl:" + topicDisucssImageUrl);
        showUrl = topicDisucssImageUrl;
        //网络图片追加OSS缩放参数，GIF不转webp
        if (URLUtil.isHttpsUrl(showUrl) || URLUtil.isHttpUrl(showUrl)) {
            // Example: a.jpg gets the query ending in "/format,webp" while a.gif keeps its own
            // format; only the exact suffixes ".gif" and ".GIF" count, so a.Gif is converted to
            // webp.
            showUrl = topicDisucssImageUrl + ((topicDisucssImageUrl != null && (topicDisucssImageUrl.endsWith(".gif") || topicDisucssImageUrl.endsWith(".GIF")))
                    ? "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0" :
                    "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0/format,webp");
        } else {
            showUrl = topicDisucssImageUrl;
        }
        //判断是否是oss云
        if (URLUtil.isHttpsUrl(topicDisucssImageUrl) || URLUtil.isHttpUrl(topicDisucssImageUrl)) {
            ossImageInfoPresenterIml = new OssImageInfoPresenterIml(this);
            ossImageInfoPresenterIml.getOssImageInfo(topicDisucssImageUrl);
        } else {
            //不是oss云图片，直接显示
            Bitmap bitmap = BitmapUtil.getFilePathToBitmap2(showUrl);
            int infoWidth = bitmap.getWidth();
            int infoHeight = bitmap.getHeight();
            bitmap.recycle();
            // Local images are only tested for tallness: 1000x2500 gives 2500 > 2000 and uses the
            // tiled view, while a wide image still goes to the PhotoView.
            isLargeverticalImage = infoHeight > infoWidth * 2;
            setImageShow(infoWidth, infoHeight);
        }

        flTopicDiscussImageShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isPressed()) {
                    getActivity().finish();
                }
            }
        });

        imgTopicDiscussImageShowBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Taps on the PhotoView are delivered through its view-tap listener, so closing on tap is
        // wired here separately from the click listeners.
        imgTopicDiscussImageShow.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                getActivity().finish();
            }
        });

    }


    @Override
    public void getOssImageInfo(OssImageInfoBean ossImageInfoBean, int responseCode) {
        // A null bean skips measuring and loads showUrl straight into the PhotoView, applying the
        // gray filter when the theme is gray.
        if (ossImageInfoBean != null) {
            String widthValue = ossImageInfoBean.getImageWidth().getValue();
            String heightValue = ossImageInfoBean.getImageHeight().getValue();
            int infoWidth = 0;
            int infoHeight = 0;
            // If either value is blank both stay 0; then neither ratio test holds and the image is
            // handled as an ordinary one.
            if (!StringUtils.isBlank(widthValue) && !StringUtils.isBlank(heightValue)) {
                infoWidth = Integer.valueOf(widthValue);
                infoHeight = Integer.valueOf(heightValue);
            }
            //判断是长图
            if (infoHeight > infoWidth * 2) {
                isLargeverticalImage = true;
            } else if (infoWidth > infoHeight * 2) {
                isLargeHorizontalImage = true;
            } else {
                //剩下都是普通图片
                isLargeHorizontalImage = true;
            }
            setImageShow(infoWidth, infoHeight);
        } else {
            //拿不到或者没有oss数据，就直接设置图片数据
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 removes all color, so the image renders in grey tones.
                cm.setSaturation(0);
                imgTopicDiscussImageShow.setColorFilter(new ColorMatrixColorFilter(cm));
            }
            Glide.with(TopicDiscussImageShowFragment.this)
                    .load(showUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            avloadingprogressbar.setVisibility(View.GONE);
                            imgTopicDiscussImageShow.setImageDrawable(resource);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(imgTopicDiscussImageShow);
                            }
                        }
                    });
        }
    }

    private void setImageShow(int infoWidth, int infoHeight) {
        // Tall images go to the tiled view so they can be zoomed up to 10x without holding one
        // full-size bitmap.
        if (isLargeverticalImage) {
            imgTopicDiscussImageShowBig.setVisibility(View.VISIBLE);
            imgTopicDiscussImageShow.setVisibility(View.GONE);
            imgTopicDiscussImageShowBig.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            imgTopicDiscussImageShowBig.setMinScale(0.5f);
            imgTopicDiscussImageShowBig.setMaxScale(10.0f);

            //设置图片
            Glide.with(TopicDiscussImageShowFragment.this).load(showUrl).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    avloadingprogressbar.setVisibility(View.GONE);
                    // The saved state sets scale 1, center point at the image origin (0,0) and
                    // orientation 0.
                    imgTopicDiscussImageShowBig.setImage(ImageSource.uri(Uri.fromFile(resource)),
                            new ImageViewState(1, new PointF(0, 0), 0));
                }
            });
        } else {

            imgTopicDiscussImageShowBig.setVisibility(View.GONE);
            imgTopicDiscussImageShow.setVisibility(View.VISIBLE);

            // Only the PhotoView path applies the gray filter; the tiled view is left in color.
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                imgTopicDiscussImageShow.setColorFilter(new ColorMatrixColorFilter(cm));
            }

            Glide.with(TopicDiscussImageShowFragment.this)
                    .load(showUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            avloadingprogressbar.setVisibility(View.GONE);
                            imgTopicDiscussImageShow.setImageDrawable(resource);
                        }
                    });

        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached here and again in onDetach; only onDetach also drops the reference, so after a
        // view-only teardown the same presenter object is kept.
        if (ossImageInfoPresenterIml != null) {
            ossImageInfoPresenterIml.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (ossImageInfoPresenterIml != null) {
            ossImageInfoPresenterIml.detachView();
            ossImageInfoPresenterIml = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showException(String s) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String s) {

    }
}
