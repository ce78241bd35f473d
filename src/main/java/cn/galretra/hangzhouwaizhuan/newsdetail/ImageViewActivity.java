/*
 * Shows a news item's pictures one per page, with a page counter, title and caption, and a bottom
 * bar to comment, praise, share, collect or save the current picture. Pictures reach
 * imagearrayEntity either from a sticky DetailMessageEvent sent by another detail screen, with a
 * start page, or from the presenter's response in getImageViewData, which may append one
 * advertisement entry. That list backs the pager adapter and every page callback, while imageUrl
 * follows the picture on screen for share, collect and download. initView must run before
 * initData, since it creates the presenter and registers for the event whose fields initData
 * reads.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.home.model.NewsListResponse.AdvBean;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentActivity;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ArticalStatCountBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ImageViewDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.fragments.ImageViewerFragment;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.DetailMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.UserBehaviorService;
import cn.galretra.hangzhouwaizhuan.newsdetail.presenter.ImageViewPresneterIml;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.ImageViewView;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.MediaLibraryUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.ImageViewPager;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts both as the pager's page-change listener and as the view the presenter reports to. The
 * bound fields below are filled by the generated binder from the layout returned by
 * getContentViewLayoutID.
 */
public class ImageViewActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, ImageViewView {
    @Bind(R.id.content_init_progressbar)
    MaterialProgressBar contentInitProgressbar;
    @Bind(R.id.tv_page_header_single)
    TypefaceTextView tvPageHeaderSingle;
    @Bind(R.id.tv_page_header_sum)
    TypefaceTextView tvPageHeaderSum;
    @Bind(R.id.image_viewpager)
    ImageViewPager imageViewpager;
    @Bind(R.id.content_botom)
    LinearLayout contentBotom;
    @Bind(R.id.lldetail_back)
    LinearLayout llDetailBack;
    @Bind(R.id.img_btn_comment_publish)
    ImageButton imgBtnCommentPublish;
    @Bind(R.id.img_btn_commont_viewer)
    ImageButton imgBtnCommontViewer;
    @Bind(R.id.img_detail_praise)
    ImageButton imgDetailPraise;
    @Bind(R.id.img_detail_praise_cancle)
    ImageButton imgDetailPraiseCancle;
    @Bind(R.id.tv_detail_praise_num)
    TypefaceTextView tvDetailPraiseNum;
    @Bind(R.id.img_btn_detail_share)
    ImageButton imgBtnDetailShare;
    @Bind(R.id.img_btn_detail_collect)
    ImageButton imgBtnDetailCollect;
    @Bind(R.id.img_btn_detail_collect_cancle)
    ImageButton imgBtnDetailCollectCancle;
    @Bind(R.id.text_image_scrollview)
    ScrollView textImageScrollview;
    @Bind(R.id.tv_img_detail_content)
    TypefaceTextView tvImgDetailContent;
    @Bind(R.id.errorLayout)
    View layoutError;
    @Bind(R.id.iv_empty)
    ImageView errorIv;
    @Bind(R.id.tv_img_detail_title)
    TypefaceTextView tvImgDetailTitle;
    @Bind(R.id.tv_img_detail_title_ad)
    TextView tvImgDetailTitleAd;
    @Bind(R.id.tv_page_header)
    TypefaceTextView tvPageHeade;
    @Bind(R.id.ll_detail_bottom)
    LinearLayout llDetailBottom;

    @Bind(R.id.img_btn_detail_photo_download_news)
    ImageButton imgBtnDetailPhotoDownload;
    @Bind(R.id.layout_detail_download_image)
    RelativeLayout layoutDetailDownloadImage;
    /**
     * Public, unlike the other bound views. It first shows the comment count from the extras, and
     * getArticleStatCount overwrites it with the server's count.
     */
    @Bind(R.id.tv_detail_comment_num)
    public TypefaceTextView commentNumTV;

    private String TAG = ImageViewActivity.class.getSimpleName();
    private int columnID;
    private int newsID;
    private String newsTitle;
    private int theParentColumnId;
    private String fullNodeName;
    /**
     * Praise count from the extras. setIsPriseAndPriseNum shows it plus one once the item is
     * praised, and dealPrise increments it when the server gives no count.
     */
    private int countPraise;
    private String contentUrl;
    private Animation animShow;
    private Animation animHide;
    private Animation animTopShow;
    private Animation animTopHide;
    /**
     * Tracks whether the header, caption and bottom bar are showing; setButtonBarInvisible flips
     * it on each toggle.
     */
    private boolean isButtonBarVisible = true;

    private ImageViewPresneterIml imageViewPresneterIml;
    private int countComment;
    public String columnFullName = "";
    private boolean isPrised = false;
    private ImageFragmentPagerAdapter imageFragmentPagerAdapter;
    private ArrayList<ImageViewDetailResponse.ImagesEntity> imagearrayEntity;
    /**
     * Source of the picture list. It stays from_activity unless a DetailMessageEvent replaces it,
     * and initData treats only from_event as a request for server data alone.
     */
    private String isNewDetailStr = "from_activity";
    private String newDetailTitle;
    /**
     * Page to open first, set by DetailMessageEvent. getImageViewData falls back to page 0 when it
     * lies beyond the list.
     */
    private int newDetailImgCurrentPosition = 0;
    /**
     * Pictures handed over by DetailMessageEvent. initData copies them into imagearrayEntity at
     * the same indices, and dealCollect relies on that when it reads the current pager item from
     * this list.
     */
    private ArrayList<NewsDetailResponse.ImagesBean.ImagearrayBean> detailImgBeanArray;
    private Call callUpPrise;
    private int moveTimes;
    /**
     * The cast requires the application object to be a ThemeData. It runs when the activity object
     * is constructed, before any lifecycle method.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Accent colour chosen in initView from the theme. Every tinted icon and coloured count uses
     * it, so it must be set before showPriseBtn or showCollectBtn runs, as initData ensures by
     * running later.
     */
    private int dialogColor;
    private int imagePosition = 0;
    private String newsAbstract;
    /**
     * A value of 1 closes discussion: showLoading hides the comment entry and onPageScrolled never
     * opens the comment page. Any other value leaves both enabled.
     */
    private int discussClosed = 0;
    /**
     * Kept only when a response carries pictures. Sharing needs it, and while it is null, titles
     * fall back to newDetailTitle.
     */
    private ImageViewDetailResponse imageViewDetailResponse;
    /**
     * Address of the picture on screen. It is updated on every page selection and whenever the
     * pager is built; share sends it, download saves it and collect stores it.
     */
    private String imageUrl;

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @OnClick({R.id.lldetail_back, R.id.img_btn_detail_photo_download_news, R.id.img_btn_comment_publish,
            R.id.img_btn_commont_viewer, R.id.img_detail_praise, R.id.img_detail_praise_cancle,
            R.id.img_btn_detail_share, R.id.img_btn_detail_collect, R.id.img_btn_detail_collect_cancle,
            R.id.errorLayout})
    public void onClick(View v) {
        // A second guard on top of the binder's debouncing listener; a tap it rejects does
        // nothing.
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.errorLayout:
                // Retries the whole load, including the praise, collect, read-mark and analytics
                // steps at the end of initData.
                initData();
                break;
            case R.id.lldetail_back:
                this.finish();
                break;
            case R.id.img_btn_comment_publish:
                Intent intent = new Intent();
                // Not logged in: the intent points at the login screen with flags marking a
                // detail-page origin and a redirect, and a toast asks the user to log in.
                if (!readApp.isLogins) {
                    intent.setClass(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdetail", true);
                    bundle.putBoolean("isRedirectLogin", true);
                    intent.putExtras(bundle);

                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                } else {
                    //是否绑定手机
                    Account mAccount = getAccountInfo();
                    // A logged-in account with a positive uType and no mobile number goes to the
                    // phone-binding screen, but only when the isMustBingPhone resource is exactly
                    // 1. Otherwise the comment screen opens in input mode.
                    if (mAccount != null && mAccount.getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile())
                            && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intent.putExtras(bundle);
                        intent.setClass(mContext, NewRegisterActivity2.class);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                    } else {
                        intent.setClass(mContext, CommentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isInput", true);
                        bundle.putInt("newsid", newsID);
                        bundle.putString("topic",newsTitle);
                        bundle.putInt("sourceType", 0);
                        bundle.putInt("articleType", 1);
                        bundle.putString("columnFullName", columnFullName);
                        intent.putExtras(bundle);
                    }

                }
                // Whichever branch ran, this one intent is started, so every branch must give it a
                // target class.
                startActivity(intent);
                break;
            case R.id.img_btn_commont_viewer:
                // This button checks for stored account info rather than the isLogins flag used
                // above. It then opens the comments read-only with the same extras as the input
                // path.
                if (getAccountInfo() != null) {
                    Intent intent2 = new Intent(mContext, CommentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isInput", false);
                    bundle.putInt("newsid", newsID);
                    bundle.putString("topic",newsTitle);
                    bundle.putInt("sourceType", 0);
                    bundle.putInt("articleType", 1);
                    bundle.putString("columnFullName", columnFullName);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdetail", true);
                    bundle.putBoolean("isRedirectLogin", true);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                }

                break;
            // Both praise buttons go to dealPrise, which itself refuses a second praise.
            case R.id.img_detail_praise:
                dealPrise();
                break;
            case R.id.img_detail_praise_cancle:
                dealPrise();
                break;
            case R.id.img_btn_detail_share:
                shareShow();
                break;
            case R.id.img_btn_detail_collect:
                dealCollect(true);
                break;
            case R.id.img_btn_detail_collect_cancle:
                dealCollect(false);
                break;
            case R.id.img_btn_detail_photo_download_news:
                downloadImage();
                break;
            default:
                break;
        }
    }

    /**
     * Layout whose ids the generated binder looks up; every bound id must exist in it.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.image_view_activity;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys read as 0 or null, so newsID is 0 when the caller passed none.
        if (extras != null) {
            this.columnID = extras.getInt("column_id");
            this.newsID = extras.getInt("news_id");
            this.newsTitle = extras.getString("news_title");
            this.newsAbstract = extras.getString("news_abstract");
            fullNodeName = extras.getString("fullNodeName");
            theParentColumnId = extras.getInt("theParentColumnId");
            countPraise = extras.getInt("countPraise");
            contentUrl = extras.getString("contentUrl");
            discussClosed = extras.getInt("discussClosed");
            countComment = extras.getInt("countComment");
            columnFullName = extras.getString("columnFullName");
        }
        // Reset here so the last-page counter in onPageScrolled starts from zero.
        moveTimes = 0;

        Intent intent = getIntent();
        try {
            String magicWindowId = intent.getStringExtra("magic_window_id");
            // A non-empty magic_window_id other than the text null overrides news_id. For example,
            // 1234 makes newsID 1234, while abc throws NumberFormatException, which is caught and
            // leaves newsID as read from the extras.
            if ((magicWindowId != null) && !magicWindowId.equalsIgnoreCase("null") && magicWindowId.length() > 0) {
                newsID = Integer.parseInt(magicWindowId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String ActivityTitle() {
        return this.getResources().getString(R.string.tuji);
    }

    @Override
    protected void initView() {
        // Registering delivers any sticky DetailMessageEvent that was already posted, so its
        // fields are in place before initData reads them.
        EventBus.getDefault().register(this);
        // initData calls this presenter at once, so it must exist before initData runs.
        imageViewPresneterIml = new ImageViewPresneterIml(this);

        // themeGray 1 selects the grey colour and 0 parses themeColor; parseColor throws on a
        // malformed string. Any other value uses the theme_color resource.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        commentNumTV.setTextColor(dialogColor);
        tvDetailPraiseNum.setTextColor(dialogColor);
        // Each of the four icons is drawn to a bitmap, tinted with dialogColor and passed with the
        // untinted icon to BitmapUtil.addStateDrawable1. The same tinted drawable fills all three
        // remaining arguments.
        Bitmap bitmapCommentViewer = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal)), dialogColor);
        BitmapDrawable bg = new BitmapDrawable(bitmapCommentViewer);
        imgBtnCommentPublish.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal), bg, bg, bg));

        Bitmap bitmapCommentNomal = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal)), dialogColor);
        BitmapDrawable bgNomal = new BitmapDrawable(bitmapCommentNomal);
        imgDetailPraise.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal), bgNomal, bgNomal, bgNomal));

        Bitmap bitmapCommentPress = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal)), dialogColor);
        BitmapDrawable bgPressed = new BitmapDrawable(bitmapCommentPress);
        imgBtnDetailShare.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal), bgPressed, bgPressed, bgPressed));

        Bitmap bitmapCollect = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal)), dialogColor);
        BitmapDrawable bgCollect = new BitmapDrawable(bitmapCollect);
        imgBtnDetailCollect.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal), bgCollect, bgCollect, bgCollect));
        tvImgDetailTitleAd.setTextColor(dialogColor);
    }

    @Override
    public void showLoading() {
        setProgressVisible(View.VISIBLE);
        contentBotom.setVisibility(View.GONE);
        llDetailBottom.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        layoutDetailDownloadImage.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the closed comment button's space in the bar. The count
        // appears only when discussion is open and the isShowDiscussCount resource is 1.
        if (discussClosed == 1) {
            imgBtnCommentPublish.setVisibility(View.INVISIBLE);
            commentNumTV.setVisibility(View.INVISIBLE);
        } else {
            imgBtnCommentPublish.setVisibility(View.VISIBLE);
            if ("1".equals(this.getResources().getString(R.string.isShowDiscussCount)))
                commentNumTV.setVisibility(View.VISIBLE);
            else
                commentNumTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        setProgressVisible(View.GONE);
    }

    @Override
    public void showException(String errorMsg) {

    }

    @Override
    public void showError(String errorMsg) {
        setProgressVisible(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
        // Saturation 0 turns the error image greyscale in the grey theme; other themes leave its
        // colours as they are.
        if (themeData.themeGray == 1) { //黑白灰
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
            errorIv.setColorFilter(grayColorFilter);
        }
    }

    @Override
    public void showNetError() {

    }

    @Override
    protected void initData() {
        imageViewPresneterIml.getImageViewData(imageViewPresneterIml.getImageViewUrl(newsID, columnID));
        imageViewPresneterIml.getArticleStatCount(String.valueOf(newsID));
        if (isNewDetailStr.equals("from_activity")) {
            imageViewPresneterIml.getImageViewData(imageViewPresneterIml.getImageViewUrl(newsID, columnID));
            imageViewPresneterIml.getArticleStatCount(String.valueOf(newsID));
        }
        // Only from_event relies on the server response alone. The default from_activity also
        // shows the handed-over pictures at once, or an empty pager when no event supplied any,
        // and getImageViewData replaces that list when a response with pictures arrives.
        if (isNewDetailStr.equals("from_event")) {
            imageViewPresneterIml.getImageViewData(imageViewPresneterIml.getImageViewUrl(newsID, columnID));
        } else {
            setProgressVisible(View.GONE);
            imagearrayEntity = new ArrayList<>();
            if (detailImgBeanArray != null && detailImgBeanArray.size() > 0) {
                for (int i = 0; i < detailImgBeanArray.size(); i++) {
                    NewsDetailResponse.ImagesBean.ImagearrayBean imagearrayBean = detailImgBeanArray.get(i);
                    ImageViewDetailResponse.ImagesEntity item = new ImageViewDetailResponse.ImagesEntity();
                    String imageUrl = detailImgBeanArray.get(i).imageUrl;
                    String summary = detailImgBeanArray.get(i).summary;
                    // An entry with a blank address is still added, empty, so indices keep
                    // matching detailImgBeanArray. Its summary is copied only when an address is
                    // present.
                    if (imageUrl != null && !imageUrl.equals("")) {
                        item.setImageUrl(imageUrl);
                        if (summary != null && !summary.equals("")) {
                            item.setSummary(summary);
                        }
                    }
                    imagearrayEntity.add(item);
                }
            }
            initViewPageNewDetail(newDetailImgCurrentPosition);
        }
        // These steps run for both sources and use newsID, which the sticky event may have
        // replaced.
        setIsCollect();
        setIsPriseAndPriseNum();
        commitJifenUserBehavior(newsID);
        markReadStatus();
        UserBehaviorService.getInstance().postUserBehavior("" + newsID, "0", "0", "0");
        // With zero comments the text is left as it is until getArticleStatCount sets the server
        // count.
        if (countComment > 0) {
            commentNumTV.setText("" + countComment);
        }
    }

    private void markReadStatus() {
        // Records the read state only when read marking is enabled; the isRead lookup only feeds
        // the log.
        if (ReadStatusHelper.isReadStatusMarked(mContext)) {
            ReadStatusHelper.newsRead(mContext, newsID);
            boolean isRead = ReadStatusHelper.isRead(mContext, newsID);
            Loger.i(TAG_LOG, TAG_LOG + "--isRead--" + isRead);
        }
    }


    @Override
    public void getImageViewData(ImageViewDetailResponse imageViewDetailResponse) {
        // Reset so the last-page swipe count starts over for the new list.
        moveTimes = 0;
        if (imageViewDetailResponse != null && imageViewDetailResponse.getImages() != null && imageViewDetailResponse.getImages().size() > 0) {
            this.imageViewDetailResponse = imageViewDetailResponse;
            // imagearrayEntity becomes the response's own list, so the ad entry below is appended
            // to that list.
            imagearrayEntity = imageViewDetailResponse.getImages();

            // Appends at most one advertisement: the first whose endTime passes
            // ReaderHelper.isEndShow. It becomes an entry with imageType 1, which the page
            // callbacks use to show the ad title and setButtonBarInvisible uses to open the ad.
            if (imageViewDetailResponse.adv != null && imageViewDetailResponse.adv.size() > 0) {
                for (int i = 0; i < imageViewDetailResponse.adv.size(); i++) {
                    AdvBean advBean = imageViewDetailResponse.adv.get(i);
                    if(!ReaderHelper.isEndShow(advBean.endTime)){
                        continue;
                    }
                    ImageViewDetailResponse.ImagesEntity item = new ImageViewDetailResponse.ImagesEntity();
                    item.setImageUrl(advBean.imgUrl);
                    item.advTitle = advBean.title;
                    item.advID = advBean.advID;
                    item.contentUrl = advBean.contentUrl;
                    item.type = "" + advBean.type;
                    item.imageType = 1;
                    imagearrayEntity.add(item);
                    break;
                }
            }

            // The start page is kept only when it indexes the list. With 4 pictures and 1 ad the
            // size is 5, so position 3 opens page 4, while position 5 falls back to page 0.
            if (newDetailImgCurrentPosition != 0) {
                if (imagearrayEntity.size() > newDetailImgCurrentPosition) {
                    imageUrl = imagearrayEntity.get(newDetailImgCurrentPosition).getImageUrl();
                    initViewPage(newDetailImgCurrentPosition);
                } else {
                    imageUrl = imagearrayEntity.get(0).getImageUrl();
                    initViewPage(0);
                }
            } else {
                imageUrl = imagearrayEntity.get(0).getImageUrl();
                initViewPage(0);
            }

            setProgressVisible(View.GONE);
            layoutError.setVisibility(View.GONE);
            contentBotom.setVisibility(View.VISIBLE);
            llDetailBottom.setVisibility(View.VISIBLE);
            layoutDetailDownloadImage.setVisibility(View.GONE);
        } else {
            // No pictures but ads: the ad is appended to the list already held from initData.
            // this.imageViewDetailResponse stays unset, so titles come from newDetailTitle and
            // share does nothing.
            if (imageViewDetailResponse != null && imageViewDetailResponse.adv != null && imageViewDetailResponse.adv.size() > 0) {
                for (int i = 0; i < imageViewDetailResponse.adv.size(); i++) {
                    AdvBean advBean = imageViewDetailResponse.adv.get(i);
                    if(!ReaderHelper.isEndShow(advBean.endTime)){
                        continue;
                    }
                    ImageViewDetailResponse.ImagesEntity item = new ImageViewDetailResponse.ImagesEntity();
                    item.setImageUrl(advBean.imgUrl);
                    item.advTitle = advBean.title;
                    item.advID = advBean.advID;
                    item.contentUrl = advBean.contentUrl;
                    item.type = "" + advBean.type;
                    item.imageType = 1;
                    imagearrayEntity.add(item);
                    break;
                }

                // Nothing to show: the error view stays hidden and only the display analytics are
                // sent before returning.
                if (imagearrayEntity == null || imagearrayEntity.isEmpty()) {
                    layoutError.setVisibility(View.GONE);
                    commitDataShowAnalysis(columnFullName, "" + newsID);
                    return;
                }

                if (newDetailImgCurrentPosition != 0) {
                    if (imagearrayEntity.size() > newDetailImgCurrentPosition) {
                        imageUrl = imagearrayEntity.get(newDetailImgCurrentPosition).getImageUrl();
                        initViewPage(newDetailImgCurrentPosition);
                    } else {
                        imageUrl = imagearrayEntity.get(0).getImageUrl();
                        initViewPage(0);
                    }
                } else {
                    imageUrl = imagearrayEntity.get(0).getImageUrl();
                    initViewPage(0);
                }

                setProgressVisible(View.GONE);
                layoutError.setVisibility(View.GONE);
                contentBotom.setVisibility(View.VISIBLE);
                llDetailBottom.setVisibility(View.VISIBLE);
                layoutDetailDownloadImage.setVisibility(View.GONE);
            } else {
                layoutError.setVisibility(View.GONE);
            }
        }
        // Display analytics are sent once per response on every path.
        commitDataShowAnalysis(columnFullName, "" + newsID);
    }

    @Override
    public void getArticleStatCount(ArticalStatCountBean articalStatCountBean) {
        // A null result keeps the count taken from the extras.
        if (null != articalStatCountBean) {
            commentNumTV.setText(String.valueOf(articalStatCountBean.getCountDiscuss()));
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//sticky:粘性。为true时，接收事件后不会被删除，我们需要调用
    public void getNewDetailImgData(DetailMessageEvent DetailMessageEvent) {
        // Takes the hand-over from another detail screen: news id, source flag, title, start page,
        // picture list and column id. initData reads all of them.
        newsID = DetailMessageEvent.getNewsID();
        isNewDetailStr = DetailMessageEvent.isNewDetailStr();
        newDetailTitle = DetailMessageEvent.getNewDetailTitle();
        newDetailImgCurrentPosition = DetailMessageEvent.getCurrentPosition();
        detailImgBeanArray = DetailMessageEvent.getDetailImgBeanArray();
        columnID = DetailMessageEvent.columnID;
        //重要，不加EventBus会一直保存此事件，下次进来还是上次的事件
        EventBus.getDefault().removeStickyEvent(DetailMessageEvent);
    }


    /**
     * Rebuilds the pager with a fresh adapter over imagearrayEntity and sets the header, title and
     * caption for page id. Callers pass an id already checked against the list size, or 0.
     */
    private void initViewPage(int id) {
        imageFragmentPagerAdapter = new ImageFragmentPagerAdapter();
        imageViewpager.setAdapter(imageFragmentPagerAdapter);
        if (imagearrayEntity.size() > 0) {
            // An offscreen limit equal to the list size keeps every page's fragment alive once it
            // is created.
            imageViewpager.setOffscreenPageLimit(imagearrayEntity.size());
        }
        // Removing before adding keeps this activity registered only once when the pager is
        // rebuilt.
        imageViewpager.removeOnPageChangeListener(this);
        imageViewpager.addOnPageChangeListener(this);
        //把图片浏览器跳到被点击的图片上
        if (id < imagearrayEntity.size()) {
            imageViewpager.setCurrentItem(id);
        }
        if (imagearrayEntity != null && imagearrayEntity.size() > 0) {
            tvImgDetailContent.setText(imagearrayEntity.get(0).getSummary());
        }
        //设置Header标题
        String headText = "";
        // Header text is the one-based page followed by a slash. For id 2 in a list of 5, the
        // combined header shows 3/5, the single header 3/ and the sum 5.
        if (id == 0) {
            if (imagearrayEntity != null && imagearrayEntity.size() > 0) {
                ImageViewDetailResponse.ImagesEntity item = imagearrayEntity.get(0);
                tvImgDetailContent.setText(item.getSummary());
                if( item.imageType == 1 && StringUtils.isNotNull(item.advTitle)){
                    tvImgDetailTitleAd.setVisibility(View.VISIBLE);
                    tvImgDetailTitle.setText(item.advTitle);
                }else {
                    tvImgDetailTitle.setText(imageViewDetailResponse!=null?imageViewDetailResponse.getTitle():newDetailTitle);
                    tvImgDetailTitleAd.setVisibility(View.GONE);
                }
            }
            headText = "1/";
        } else {
            headText = (id + 1) + "/";
            if (imagearrayEntity != null && id < imagearrayEntity.size()) {
                ImageViewDetailResponse.ImagesEntity item = imagearrayEntity.get(id);
                if (item != null) {
                    tvImgDetailContent.setText(item.getSummary());
                    if( item.imageType == 1 && StringUtils.isNotNull(item.advTitle)){
                        tvImgDetailTitleAd.setVisibility(View.VISIBLE);
                        tvImgDetailTitle.setText(item.advTitle);
                    }else {
                        tvImgDetailTitle.setText(imageViewDetailResponse!=null?imageViewDetailResponse.getTitle():newDetailTitle);
                        tvImgDetailTitleAd.setVisibility(View.GONE);
                    }
                }
            }
        }
        tvPageHeade.setText(headText + imagearrayEntity.size());
        tvPageHeaderSingle.setText(""+headText);
        tvPageHeaderSum.setText(""+imagearrayEntity.size());
        moveTimes = 0;
    }

    /**
     * Builds the pager for pictures from DetailMessageEvent. The offscreen limit uses
     * detailImgBeanArray, which has the same size as imagearrayEntity after initData. Title and
     * caption come from the first entry until a page selection updates them.
     */
    private void initViewPageNewDetail(int id) {
        imageFragmentPagerAdapter = new ImageFragmentPagerAdapter();
        imageViewpager.setAdapter(imageFragmentPagerAdapter);
        if (detailImgBeanArray != null && detailImgBeanArray.size() > 0) {
            imageViewpager.setOffscreenPageLimit(detailImgBeanArray.size());
        }
        imageViewpager.removeOnPageChangeListener(this);
        imageViewpager.addOnPageChangeListener(this);
        //把图片浏览器跳到被点击的图片上
        imageViewpager.setCurrentItem(id);
        // Returns the caption scroll view to its start for the newly opened pager.
        textImageScrollview.scrollTo(1, 1);
        if (imagearrayEntity != null && imagearrayEntity.size() > 0) {
            ImageViewDetailResponse.ImagesEntity item = imagearrayEntity.get(0);
            tvImgDetailContent.setText(item.getSummary());
            if( item.imageType == 1 && StringUtils.isNotNull(item.advTitle)){
                tvImgDetailTitleAd.setVisibility(View.VISIBLE);
                tvImgDetailTitle.setText(item.advTitle);
            }else {
                tvImgDetailTitle.setText(imageViewDetailResponse!=null?imageViewDetailResponse.getTitle():newDetailTitle);
                tvImgDetailTitleAd.setVisibility(View.GONE);
            }
            // The counter uses newDetailImgCurrentPosition, the start page from the event, which
            // is also the id initData passes. The separate sum view is not set here.
            tvPageHeade.setText("" + (newDetailImgCurrentPosition + 1) + "/" + imagearrayEntity.size());
        }
        tvPageHeaderSingle.setText((newDetailImgCurrentPosition + 1) + "/");
        moveTimes = 0;
    }


    /**
     * When themeData or its themeColor is null, neither the tint nor the visibility changes, so
     * the spinner keeps its current state.
     */
    public void setProgressVisible(int visibility) {
        if (themeData != null && themeData.themeColor != null) {
            if (themeData.themeGray == 1) { //黑白灰
                contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
            } else {
                contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
            }
            contentInitProgressbar.setVisibility(visibility);
        }
    }

    /**
     * Reads imagearrayEntity live, so the list must not be null while the adapter is attached.
     * Both pager builders create a new adapter whenever the list is replaced.
     */
    private class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public ImageFragmentPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return imagearrayEntity.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created for each position the pager asks for, and it learns its
            // picture only from the arguments.
            ImageViewerFragment imageFragment = new ImageViewerFragment();
            Bundle data = new Bundle();
            //当前的Entity传进去
            data.putSerializable("imgEntity", imagearrayEntity.get(position));
            imageFragment.setArguments(data);
            return imageFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Fragments already added report POSITION_NONE, so a data-set change makes the pager
            // destroy and recreate them rather than keep stale pages.
            Fragment fragment = (Fragment) object;
            if (fragment.isAdded()) {
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        Loger.e("onPageScrollStateChanged", arg0 + " :  : ");
    }


    /**
     * moveTimes counts these callbacks while the last page is at the left edge. The pager reports
     * them repeatedly during a drag, so the threshold of 3 is in callbacks, not swipes. It is
     * reset to 0 whenever pages are built, a response arrives or the comment page opens.
     * imagePosition records the left page for setButtonBarInvisible.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Loger.e("onPageScrolled", position + " : " + positionOffset + " : " + positionOffsetPixels);
        if (imagearrayEntity != null && position == imagearrayEntity.size() - 1) {//最后一页滑动3次进入评论页
            // On the last page, the first three callbacks raise moveTimes to 3 and the fourth
            // opens the comments. After that, the reset and the increment below leave it at 1.
            // With discussion closed, the count just keeps rising.
            if(moveTimes >= 3 && discussClosed != 1) {
                Intent intent = new Intent(mContext, CommentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isInput", false);
                bundle.putInt("newsid", newsID);
                bundle.putString("topic",newsTitle);
                bundle.putInt("sourceType", 0);
                bundle.putInt("articleType", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                moveTimes = 0;
            }
            moveTimes++;
        }
        imagePosition = position;
    }


    @Override
    public void onPageSelected(int position) {
        // Updates the header, caption, title and imageUrl for the newly selected page; for
        // example, page 0 of 5 shows 1/5.
        int headerIndex = position + 1;
        tvPageHeade.setText(headerIndex + "/" + imagearrayEntity.size());
        tvPageHeaderSingle.setText(headerIndex + "/");
        ImageViewDetailResponse.ImagesEntity item = imagearrayEntity.get(position);
        tvImgDetailContent.setText(item.getSummary());

        // An ad entry with a title shows its own title and the ad label. Other pages show the
        // response title, or newDetailTitle when no response has been kept.
        if( item.imageType == 1 && StringUtils.isNotNull(item.advTitle)){
            tvImgDetailTitleAd.setVisibility(View.VISIBLE);
            tvImgDetailTitle.setText(item.advTitle);
        }else {
            tvImgDetailTitle.setText(imageViewDetailResponse!=null?imageViewDetailResponse.getTitle():newDetailTitle);
            tvImgDetailTitleAd.setVisibility(View.GONE);
        }

        imageUrl = imagearrayEntity.get(position).getImageUrl();
        textImageScrollview.scrollTo(1, 1);
    }

    /**
     * 点击图片显示或者隐藏按钮
     */
    public void setButtonBarInvisible() {
        // Tapping an ad page opens the ad; any other page toggles the overlays. imagePosition
        // comes from onPageScrolled, so it is the page at the left edge of the latest scroll.
        Loger.d("imageType:", "" + imagePosition);
        if (imagearrayEntity.size() > imagePosition && imagearrayEntity.get(imagePosition).imageType == 1 && StringUtils.isNotNull(imagearrayEntity.get(imagePosition).advTitle)) {
            ImageViewDetailResponse.ImagesEntity entity = imagearrayEntity.get(imagePosition);
            // 点击广告进入详情页
            Loger.d("imageType:", entity.advTitle);
            if (!ViewUtil.isFastDoubleClick()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("news_title", entity.advTitle);
                bundle.putString("article_type", "8");
                bundle.putInt("news_id", entity.advID);
                bundle.putString("leftImageUrl", entity.getImageUrl());
                intent.putExtras(bundle);

                String url = entity.contentUrl;
                // A contentUrl containing this marker goes to CreditActivity, with &uid= and the
                // account uid appended when an account exists. Any other non-empty URL opens the
                // link detail screen, and an empty or null one does nothing.
                if (url != null && url.toLowerCase() != null && url.contains("duiba")) {
                    Account account = ReaderApplication.getInstace().getAccountInfo();
                    if (account != null) {
                        url = url + "&uid=" + account.getUid();
                    }
                    intent.putExtra("url", url);
                    Loger.e("duiba url", url);
                    intent.setClass(mContext, CreditActivity.class);
                    // The static credits listener is installed before the credit screen starts, so
                    // its share and login callbacks use this context.
                    initCreditActivity(mContext);
                    mContext.startActivity(intent);
                } else if (url != null && !url.equals("")) {
                    intent.setClass(mContext, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                    mContext.startActivity(intent);
                }
            }
        } else {
            // The animations are recreated on every toggle. Clearing the old ones first stops a
            // half-finished animation from overlapping the new one.
            initColumnsPopAnims();
            tvPageHeade.clearAnimation();
            contentBotom.clearAnimation();
            layoutDetailDownloadImage.clearAnimation();
            textImageScrollview.clearAnimation();
            //从可视到隐藏
            if (isButtonBarVisible) {
                tvPageHeade.setVisibility(View.GONE);
                textImageScrollview.setVisibility(View.INVISIBLE);
                contentBotom.setVisibility(View.GONE);
                llDetailBottom.setVisibility(View.GONE);
                // Hiding the bars shows the download layout in their place, and showing them hides
                // it again.
                layoutDetailDownloadImage.setVisibility(View.VISIBLE);
                isButtonBarVisible = false;
                contentBotom.setAnimation(animHide);
                layoutDetailDownloadImage.setAnimation(animShow);
                textImageScrollview.setAnimation(animHide);
                tvPageHeade.setAnimation(animTopHide);
            } else {
                tvPageHeade.setVisibility(View.VISIBLE);
                textImageScrollview.setVisibility(View.VISIBLE);
                contentBotom.setVisibility(View.VISIBLE);
                llDetailBottom.setVisibility(View.VISIBLE);
                layoutDetailDownloadImage.setVisibility(View.GONE);
                isButtonBarVisible = true;
                contentBotom.setAnimation(animShow);
                layoutDetailDownloadImage.setAnimation(animHide);
                textImageScrollview.setAnimation(animShow);
                tvPageHeade.setAnimation(animTopShow);
            }
        }
    }


    /**
     * 分享
     */
    public void shareShow() {
        // The share link joins the header URL, the news_detail path, newsID and the post_sid
        // resource with an underscore. Sharing happens only once a response with pictures has been
        // kept, and it uses the current imageUrl as its picture.
        String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
        if (imageViewDetailResponse != null) {
            ShareAndBusnessUtils.getInstance(this).setBusnessParames(columnFullName, "" + newsID,"0","3");
            // An empty abstract is replaced by a sentence built from the share_left_text, app_name
            // and share_right_text resources. The replacement is kept in the field for later
            // shares.
            if(newsAbstract == null||newsAbstract.toString().equals("")){
                newsAbstract = getResources().getString(R.string.share_left_text)+getResources().getString(R.string.app_name)+getResources().getString(R.string.share_right_text);
            }
            ShareAndBusnessUtils.getInstance(this).showShare(newsAbstract, imageViewDetailResponse.getTitle(), "", imageUrl, shareUrl, null);
        }
    }

    /**
     * Installs a static listener on CreditActivity that holds mContext until another call replaces
     * it.
     */
    public static void initCreditActivity(final Context mContext) {
        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {


            @Override
            public void onShareClick(WebView webView, String url, String icon, String title, String inviteid) {
                // The share text is the jfmall_share_desc format with the app name filled in.
                String sourceString = ReaderApplication.getInstace().getResources().getString(R.string.jfmall_share_desc);
                String shareTitleString = ReaderApplication.getInstace().getResources().getString(R.string.app_name);
                String result = String.format(sourceString, shareTitleString);
                ShareAndBusnessUtils.getInstance(mContext).showShare(result, title, "", icon, url, null);
            }

            @Override
            public void onLoginClick(WebView webView, String redirect) {
                // Only a logged-out user is sent to login, with the redirect target and a flag
                // marking the credits mall as the origin; a logged-in user sees nothing.
                if (!ReaderApplication.getInstace().isLogins) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMallCredit", true);
                    bundle.putString("redirect", redirect);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                }
            }

            @Override
            public void onLocalRefresh(WebView url, String params) {
            }

            @Override
            public void onCopyCode(WebView view, String url) {
            }
        };
    }


    private void setIsPriseAndPriseNum() {
        // Praise state is looked up through PriseProviderManager by news id. A countPraise of 10
        // shows 11 when the item is praised and 10 when it is not.
        isPrised = PriseProviderManager.getInstance().selectOneNews("" + newsID);
        showPriseBtn(isPrised);
        if (isPrised) {
            tvDetailPraiseNum.setText("" + (countPraise + 1));
        } else {
            tvDetailPraiseNum.setText("" + countPraise);
        }
    }

    private void setIsCollect() {
        boolean isCollect = CollectProviderManager.getInstance().selectOneNews("" + newsID);
        showCollectBtn(isCollect);
    }

    /**
     * 点赞
     */
    public void showPriseBtn(boolean isPrise) {
        // Exactly one of the two praise buttons is visible, and the praised one always gets the
        // pressed icon tinted with dialogColor.
        imgDetailPraise.setVisibility(isPrise ? View.GONE : View.VISIBLE);
        imgDetailPraiseCancle.setVisibility(isPrise ? View.VISIBLE : View.GONE);
        Bitmap bitmapCancle = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_press)), dialogColor);
        BitmapDrawable bgCancle = new BitmapDrawable(bitmapCancle);
        imgDetailPraiseCancle.setBackgroundDrawable(bgCancle);
    }

    public void showCollectBtn(boolean isCollect) {
        imgBtnDetailCollect.setVisibility(isCollect ? View.GONE : View.VISIBLE);
        // Same swap for collecting: the collected button shows the pressed collect icon tinted
        // with dialogColor.
        imgBtnDetailCollectCancle.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        Bitmap bitmapCollect = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_press)), dialogColor);
        BitmapDrawable bgCollect = new BitmapDrawable(bitmapCollect);
        imgBtnDetailCollectCancle.setBackgroundDrawable(bgCollect);
    }

    private void dealPrise() {
        // Praising is one-way: once isPrised is true, both buttons only show the already-praised
        // toast.
        if (!isPrised) {
            BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(), getPriseMap("" + newsID), new CallBackListener<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String result) {
                    Loger.i("AAA", "prise-onSuccess:"+result);
                    // isPrised takes the result of the save, so a failed save leaves the praise
                    // button active.
                    isPrised = PriseProviderManager.getInstance().saveNews("" + newsID);
                    showPriseBtn(isPrised);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                    if (result != null && !result.equals("")) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The server's countPraise replaces the shown number. An empty body or
                            // unparsable JSON falls back to incrementing countPraise, so 10 shows
                            // 11. The like analytics event is sent only when the count parses.
                            int countPriseNum = jsonObject.getInt("countPraise");
                            tvDetailPraiseNum.setText("" + countPriseNum);
                            DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, "" + newsID);
                        } catch (JSONException e) {
                            tvDetailPraiseNum.setText("" + (++countPraise));
                        }
                    } else {
                        tvDetailPraiseNum.setText("" + (++countPraise));
                    }
                }

                @Override
                public void onFail(String result) {
                    Loger.i(TAG_LOG,TAG_LOG+"-dealPrise-onFail:"+result);
                    // A failed request is handled like a success without a count: the item is
                    // saved as praised and the local count goes up by one.
                    isPrised = PriseProviderManager.getInstance().saveNews("" + newsID);
                    showPriseBtn(isPrised);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                    tvDetailPraiseNum.setText("" + (++countPraise));
                }
            });
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), this.getResources().getString(R.string.had_prise));
        }
    }

    private void dealCollect(boolean isCollect) {
        // Does nothing once the activity is destroyed. Below API 17 isDestroyed is unavailable, so
        // the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        if (isCollect) {

            // Without a current picture, the first image of the kept response is used as the
            // collect thumbnail.
            if (imageUrl == null || imageUrl.length() <= 0) {
                if (this.imageViewDetailResponse != null && this.imageViewDetailResponse.getImages() != null && this.imageViewDetailResponse.getImages().size() > 0) {
                    if (this.imageViewDetailResponse.getImages() != null && this.imageViewDetailResponse.getImages().size() >0){
                        imageUrl = this.imageViewDetailResponse.getImages().get(0).getImageUrl();
                    }
                }
            }

            if (imageViewDetailResponse != null && imageViewDetailResponse.getTitle() != null) {
                // Saved with the response title, the current picture and the response's fileID as
                // the id; the toast reports the save result.
                boolean isSucessCollect = CollectProviderManager.getInstance().saveNews(imageViewDetailResponse.getTitle(), imageUrl, imageViewDetailResponse.getFileID() + "", "1");
                showCollectBtn(isSucessCollect);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), isSucessCollect ? getResources().getString(R.string.base_save_success) : getResources().getString(R.string.base_save_fail));
                DataAnalysisService.getInstance().ArticalCollectedEvent(columnFullName, "" + newsID);
            } else if (!StringUtils.isBlank(newDetailTitle) && newsID > 0) {//  新版详情数据收藏
                    String currentImageUrl = detailImgBeanArray.get(imageViewpager.getCurrentItem()).imageUrl;
                    boolean isSucessCollect = CollectProviderManager.getInstance().saveNews(newDetailTitle, currentImageUrl, newsID + "", "1");
                    showCollectBtn(isSucessCollect);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), isSucessCollect ? getResources().getString(R.string.base_save_success) : getResources().getString(R.string.base_save_fail));
                    DataAnalysisService.getInstance().ArticalCollectedEvent(columnFullName, "" + newsID);
            }

        } else {
            // Removal is by newsID, and the collect button comes back only when the delete
            // succeeds.
            boolean isSucessDeleteCollect = CollectProviderManager.getInstance().deleteNews("" + newsID);
            showCollectBtn(!isSucessDeleteCollect);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.base_save_cancle));
        }
    }


    /**
     * 下载图片
     */
    private void downloadImage() {
        Loger.i(TAG_LOG,TAG_LOG+"-downloadImage-imageUrl:"+imageUrl);
        // Nothing happens when no picture address is known.
        if(imageUrl!=null && !imageUrl.equals("")){
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.setting_down));
            // The file name is the last path segment, so a URL ending in /img/photo.jpg saves as
            // photo.jpg.
            String[] mImageArr = imageUrl.split("/");
            String fileName = mImageArr[mImageArr.length - 1];
            BaseService.getInstance().downloadImagesFile(imageUrl, fileName, new CallBackListener<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) {
                    Loger.i(TAG_LOG,TAG_LOG+"-downloadImage-result:"+result);
                    if (result != null && !result.equals("")) {
                        // The callbacks move to the UI thread before showing toasts. The success
                        // result is handed to the media library update, and an empty result shows
                        // nothing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MediaLibraryUtils.updateMediaLibrary(mContext,result);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.setting_down_success));
                            }
                        });
                    }
                }

                @Override
                public void onFail(String result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.down_fail_2));
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events reaching this finished activity. The back analytics
        // for this news item are sent before the presenter is detached.
        EventBus.getDefault().unregister(this);
        if (callUpPrise != null) {
            callUpPrise.cancel();
            callUpPrise = null;
        }
        commitDataBackAnalysis(columnFullName, "" + newsID);
        if (imageViewPresneterIml != null) {
            imageViewPresneterIml.detachView();
        }
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    public void rightMoveEvent() {
    }

    /**
     * Form fields for the praise post: the post_sid resource, the news id and two fixed codes.
     */
    private static HashMap getPriseMap(String id) {
        HashMap map = new HashMap();
        map.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
        map.put("id", id);
        map.put("type", "0");
        map.put("eventType", "2");
        return map;
    }

    /**
     * Each animation slides the view by its own height over 300 ms. The top pair moves between one
     * height above and the resting place; the bottom pair moves between one height below and the
     * resting place.
     */
    private void initColumnsPopAnims() {
        animTopShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f,
                Animation.RELATIVE_TO_SELF, -1.00f, Animation.RELATIVE_TO_SELF, 0.00f);
        animTopShow.setDuration(300);
        animTopHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f,
                Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, -1.00f);
        animTopHide.setDuration(300);
        animShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f,
                Animation.RELATIVE_TO_SELF, 1.00f, Animation.RELATIVE_TO_SELF, 0.00f);
        animShow.setDuration(300);
        animHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f,
                Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 1.00f);
        animHide.setDuration(300);
    }

    /**
     * Fixed endpoint that dealPrise posts to through simplePostRequestNoHead.
     */
    private String getPriseUrl() {
        return "https://h5.newsplatform.example/api/event";
    }
}
