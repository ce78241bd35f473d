/*
 * A bare started Service that only logs its start commands, plus a nested activity that shows a
 * link or ad article in a WebView with a themed bottom bar for comments, praise, collection and
 * sharing. The activity reads article data from its launch bundle and builds the page URL from the
 * article type (8 or 4). initData and loadData then load the page and ask NewsDetailPresenter for
 * stat counts. The WebView client routes navigations: download links go to an outside viewer, http
 * links load in place, open LinkWebViewActivity or get the user id appended, and the
 * checkuserlogin and goappreciate schemes start login or payment. The activity starts the service
 * in initView and stops it in onDestroy. Its flags isFirstLoadUrl, isLoginReturn, mInited and
 * mNetworkError are shared between the touch handler, the WebView callbacks, onClick and onResume.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentActivity;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ArticalStatCountBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.DetailMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.p.NewsDetailPresenter;
import cn.galretra.hangzhouwaizhuan.newsdetail.v.INewsDetailView;
import cn.galretra.hangzhouwaizhuan.pay.view.PayView;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.wxapi.PayUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its lifetime is tied to the nested activity, which starts it from initView and stops it from
 * onDestroy. It returns no binder, so it is only ever started, never bound.
 */
public class LinkAndAdvDetailService extends Service {

    public LinkAndAdvDetailService() {
    }

    /**
     * INewsDetailView carries the presenter callbacks, OnTouchListener records the first press on
     * the page, and PayView receives payment results from PayUtils.
     */
    public static class LinkNewsDetailActivity extends WebViewBaseActivity implements INewsDetailView, View.OnTouchListener, PayView {
        private static final String APP_CACHE_DIRNAME = "/webcache";
        private ArrayList<HashMap<String, String>> relatedArticles = new ArrayList<>();
        private boolean isRelatedArticle;

        /**
         * Local praise state. initData loads it from PriseProviderManager, and it is replaced by
         * the saveNews result after a praise request. While true, the praise button does nothing.
         */
        private boolean isPrise = false;
        /**
         * Comes from the bundle. A value of 1 makes initView hide the comment button and count;
         * any other value shows them.
         */
        private int discussClosed = 0;
        private String leftImageUrl;
        private String newsUrl;
        private String newsTitle;
        private String newsAbstract;
        public String articleType;
        public String columnFullName;
        /**
         * Kept as a string; defaults to "0" and may be overwritten by the bundle's int id or a
         * magic window id. Every place that needs an int parses it and swallows the failure, so a
         * non-numeric id silently skips those steps.
         */
        private String newsID = "0";
        private boolean isError = false;
        /**
         * While true, an http navigation loads in place with the user's uid appended. Once false,
         * navigations go through the hit-test routing. Set true in getBundleExtras and in the
         * checkuserlogin branch, and false by onTouch.
         */
        private boolean isFirstLoadUrl = true;
        /**
         * Becomes true on the first onPageFinished that was not preceded by a connect, timeout or
         * host-lookup error. Once true, later page finishes always show content. The retry click
         * resets it.
         */
        private boolean mInited = false;
        /**
         * Set only by those three network error codes; it stops onPageFinished from marking the
         * page as initialised.
         */
        private boolean mNetworkError = false;
        /**
         * Marks that a login was requested from the page, so onResume posts the user info back to
         * the page once and clears the flag.
         */
        public boolean isLoginReturn = false;
        /**
         * Theme tint resolved in initView. It is used for the count texts, the tinted bottom
         * icons, the pressed-state buttons and the progress indicator.
         */
        public int dialogColor;
        private int countPraise = 0;
        private int countComment = 0;
        /**
         * The application object cast to ThemeData. themeGray 1 selects grey, 0 selects
         * themeColor, and any other value selects the default theme colour.
         */
        private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
        private static String TEMPLATE_URL = "";
        private static final int M_ZOOM_RANGE = 5;
        public static int fontSizeZoomRange = M_ZOOM_RANGE;
        /**
         * Font size level read from the ACache key detailFontSize; 0 when the key is absent, empty
         * or "null".
         */
        private int contentSize;
        private NewsDetailPresenter presenter;
        private NewsDetailResponse newsDetailResponse;
        @Bind(R.id.fl_web_view)
        FrameLayout mLayoutNewDetal;
        @Bind(R.id.pb)
        AVLoadingIndicatorView nfProgressBar;
        @Bind(R.id.icon_error)
        public LinearLayout layoutError;
        @Bind(R.id.iv_error)
        ImageView errorIv;
        @Bind(R.id.layout_praise)
        public LinearLayout layoutPraise;
        @Bind(R.id.lldetail_back)
        public LinearLayout backBtn;
        @Bind(R.id.img_btn_detail_share)
        public ImageButton shareBtn;
        @Bind(R.id.img_btn_detail_collect)
        public ImageButton collectBtn;
        @Bind(R.id.img_btn_detail_collect_cancle)
        public ImageButton collectCancleBtn;
        @Bind(R.id.img_btn_comment_publish)
        public ImageButton commontBtn;
        @Bind(R.id.img_btn_commont_viewer)
        ImageButton imgBtnCommontViewer;
        @Bind(R.id.img_detail_praise)
        public ImageButton praiseBtn;
        @Bind(R.id.img_detail_praise_cancle)
        public ImageButton praiseCancleBtn;
        @Bind(R.id.tv_detail_praise_num)
        public TypefaceTextView praiseNumTV;
        @Bind(R.id.layout_detail_bottom)
        public RelativeLayout layoutBottom;
        @Bind(R.id.tv_detail_comment_num)
        public TypefaceTextView commentNumTV;
        @Bind(R.id.v_link_and_adv_detail_content)
        public View vLinkAndAdvDetailContent;

        /**
         * Article type codes kept as strings. getBundleExtras and shareShow compare the numeric
         * types 4 and 8 as literals instead.
         */
        public static final String FoodArticleType = "65";
        public static final String CommonArticleType = "63";//普通文章类型
        public static final String ActivityArticleType = "64";//活动文章类型
        public static final String VoteArticleType = "69";
        public static final String ScoreArticleType = "70";

        /**
         * The theme is set before super inflates the layout so its attributes apply to the
         * inflated views. The status bar is then made transparent with light mode.
         */
        @Override
        public void setContentView(int layoutResID) {
            setTheme(R.style.EdgeEffectTheme);
            super.setContentView(layoutResID);
            //沉浸式状态栏
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.StatusBarLightMode(this);
            // Looks up the platform dimen status_bar_height by name. A result of 0 means no such
            // resource, so the spacer view keeps its layout height. Otherwise
            // vLinkAndAdvDetailContent is sized to the status bar height so the page content
            // starts below the bar; this relies on that field already being bound here.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                int dimensionPixelSize = getResources().getDimensionPixelSize(identifier);
                DisplayUtil.setLayoutHeight(vLinkAndAdvDetailContent, dimensionPixelSize);
            }
        }

        /**
         * Order matters here. The comment and praise visibility rules run first, then the WebView
         * is configured and added to mLayoutNewDetal, and only after that is dialogColor resolved
         * and the icons tinted with it.
         */
        @Override
        protected void initView() {
            super.initView();
            setSwipeBackEnable(false);
            Intent intent2 = new Intent(this, LinkAndAdvDetailService.class);
            startService(intent2);
            //获取文章评论参数
            if (discussClosed == 1) {
                commontBtn.setVisibility(View.INVISIBLE);
                commentNumTV.setVisibility(View.INVISIBLE);
            } else {
                commontBtn.setVisibility(View.VISIBLE);
                if ("1".equals(getResources().getString(R.string.isShowDiscussCount))) {
                    commentNumTV.setVisibility(View.VISIBLE);
                } else {
                    commentNumTV.setVisibility(View.GONE);
                }
            }
            // Runs after the discussClosed check, so for article type "8" the comment controls are
            // hidden whatever discussClosed says, and praise is hidden too.
            if ("8".equalsIgnoreCase(articleType)) {
                layoutPraise.setVisibility(View.GONE);
                commontBtn.setVisibility(View.INVISIBLE);
                commentNumTV.setVisibility(View.INVISIBLE);
            } else {
                layoutPraise.setVisibility(View.VISIBLE);
            }
            //事件注册
            EventBus.getDefault().register(this);
            webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            // LOAD_NO_CACHE makes every load, including retries, fetch from the network.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setWebChromeClient(new WebViewCustomChromeClient(this) {
                // Two steps per progress update: the int overload switches the status bar style at
                // 10, and the boolean overload hides the indicator only at 100. For example, 40
                // gives a white status bar with the indicator shown, and 100 hides the indicator.
                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    super.onProgressChanged(webView, newProgress);
                    setLoading(newProgress);
                    if (newProgress == 100) {
                        setLoading(false);
                    } else {
                        setLoading(true);
                    }
                }
            });

            webView.setWebViewClient(new WebViewCustomClient(ReaderApplication.getInstace().getApplicationContext()) {
                // Every received error shows the error layout. Only connect, timeout and
                // host-lookup errors set mNetworkError, so other errors still let the next
                // onPageFinished mark the page initialised.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    showError();
                    if (errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                        mNetworkError = true;
                    }
                    Loger.e("onReceivedError1 ", errorCode + " : " + failingUrl);
                }

                // On a first load that fails with ERROR_HOST_LOOKUP, mNetworkError is true and
                // mInited stays false, so showError runs. On a clean load, mInited becomes true
                // and the bottom bar, WebView and container are shown. Exceptions from these view
                // updates are swallowed, and the display analytics is committed on every finish,
                // failed or not.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if(!mInited&&!mNetworkError){
                        mInited=true;
                    }
                    try {
                        if (mInited) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            layoutError.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);
                            showContentLayout(true);
                        } else {
                            showError();
                        }
                    } catch (Exception e) {
                    }
                    commitDataShowAnalysis(columnFullName, newsID + "");
                }

                // Returns true in every branch but one, so the WebView does not navigate by
                // itself. The exception is a tapped http link whose hit type is neither an anchor
                // nor unknown, which returns false and lets the WebView load it. Blank URLs are
                // swallowed.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    super.shouldOverrideUrlLoading(view, url);
                    Loger.e("shouldOverrideUrlLoading", "LinkAndAd : " + url);
                    if (StringUtils.isBlank(url)) {
                        return true;
                    }
                    // A URL whose extension counts as a downloadable file is handed to an
                    // ACTION_VIEW intent with NEW_TASK. If no app can open it, the
                    // ActivityNotFoundException is caught and logged.
                    if (!StringUtils.isBlank(url) && VertifyUtils.isDownloadFile(VertifyUtils.getURLExtensionName(url))) {
                        Uri uri = Uri.parse(url);

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            LinkNewsDetailActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Loger.e(TAG_LOG, TAG_LOG + "-no activity for url-" + url);
                        }
                    } else if (!StringUtils.isBlank(url) && (url.startsWith("http") || url.startsWith("https"))) {
                        // After the user has touched the page, the xky_newpage=0 parameter forces
                        // an in-place load sent with the current page as referer.
                        if (!isFirstLoadUrl) {
                            isLoginReturn = false;
                            if (url.contains("xky_newpage=0")) {
                                webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
                            } else {
                                // The hit test tells what the user tapped. An anchor or image
                                // anchor with an absolute http(s) URL opens LinkWebViewActivity
                                // with the url and this article's title. An unknown type loads in
                                // place. A null hit-test result also loads in place.
                                WebView.HitTestResult result = view.getHitTestResult();
                                Loger.i(TAG_LOG, TAG_LOG + "-BaseFragment-hit-" + result);
                                if (result != null) {
                                    int hitType = result.getType();
                                    Loger.i(TAG_LOG, TAG_LOG + "-BaseFragment-hitType-" + hitType);
                                    if (hitType == WebView.HitTestResult.SRC_ANCHOR_TYPE ||
                                            hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                                        if(!StringUtils.isBlank(url) && (url.startsWith("http://")||url.startsWith("https://"))){
                                            Intent intent = new Intent(LinkNewsDetailActivity.this, LinkWebViewActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url",url);
                                            bundle.putString("title",newsTitle);
                                            intent.putExtras(bundle);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            LinkNewsDetailActivity.this.startActivity(intent);
                                        }
                                    } else if (hitType == WebView.HitTestResult.UNKNOWN_TYPE) {
                                        view.loadUrl(url, WebViewUtils.getRefererHeader(view.getUrl()));
                                    } else {
                                        return false;
                                    }
                                } else {
                                    view.loadUrl(url, WebViewUtils.getRefererHeader(view.getUrl()));
                                }
                            }
                        } else {
                            Account account = getAccountInfo();
                            if (account != null) {
                                if (!url.contains("?")) {
                                    url += "?";
                                }
                                url += "&uid=" + account.getUid();
                            }
                            webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
                        }
                    } else if (url.toLowerCase().startsWith("checkuserlogin")) {
                        if (getAccountInfo() == null) {
                            isLoginReturn = true;
                            Intent intent = new Intent();
                            intent.setClass(mContext, NewLoginActivity.class);
                            //true表示从详情页面进入登录界面标识
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isdetail", true);
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LinkNewsDetailActivity.this.startActivity(intent);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                        } else {
                            // A logged-in user with uType above 0, no mobile number and
                            // isMustBingPhone set to "1" is also sent to NewRegisterActivity2.
                            // Either way the user info is posted immediately afterwards.
                            if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile())) {
                                if (getResources().getString(R.string.isMustBingPhone).equals("1")) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBingPhone", true);
                                    bundle.putBoolean("isChangePhone", false);
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewRegisterActivity2.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    LinkNewsDetailActivity.this.startActivity(intent);
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                                }
                            }
                            // Resetting isFirstLoadUrl makes the page's next http navigation carry
                            // the uid again. postUserInfoToHtml clears isLoginReturn again inside
                            // its runnable.
                            isFirstLoadUrl = true;
                            isLoginReturn = true;
                            postUserInfoToHtml();
                        }
                        Loger.e("shouldOverrideUrlLoading", "LinkAndAd -1-: " + url);
                    } else if (url.contains("goappreciate://")) {//发起支付操作
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        PayUtils payUtils = new PayUtils(LinkNewsDetailActivity.this, findViewById(R.id.linkandadvdetail_ll), LinkNewsDetailActivity.this);
                        payUtils.goToPay(url);
                    }
                    return true;
                }
            });
            // The WebView lives inside mLayoutNewDetal; onDestroy removes it from there before
            // destroying it.
            mLayoutNewDetal.addView(webView);
            //设置主题
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                themeData.themeGray = 2;
            }
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            commentNumTV.setTextColor(dialogColor);
            praiseNumTV.setTextColor(dialogColor);
            // Each bottom icon gets a state drawable built from its normal image plus a
            // dialogColor-tinted copy passed for the other three state slots.
            Bitmap tintBitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal)), dialogColor);
            BitmapDrawable traceDrawable = new BitmapDrawable(tintBitmap);
            commontBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal), traceDrawable, traceDrawable, traceDrawable));
            tintBitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal)), dialogColor);
            traceDrawable = new BitmapDrawable(tintBitmap);
            praiseBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal), traceDrawable, traceDrawable, traceDrawable));
            tintBitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal)), dialogColor);
            traceDrawable = new BitmapDrawable(tintBitmap);
            shareBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal), traceDrawable, traceDrawable, traceDrawable));
            tintBitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal)), dialogColor);
            traceDrawable = new BitmapDrawable(tintBitmap);
            collectBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal), traceDrawable, traceDrawable, traceDrawable));
        }

        /**
         * Unlike the presenter's showError(boolean, Throwable), this also hides the WebView and
         * its container. The error image is desaturated (saturation 0) in the grey theme. Tapping
         * the error layout retries through onClick.
         */
        public void showError() {
            isError = true;
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(colorMatrixColorFilter);
            }
            webView.setVisibility(View.GONE);
            mLayoutNewDetal.setVisibility(View.GONE);
        }

        /**
         * This layout must contain every id the view binder requires, or binding throws.
         */
        @Override
        protected int getContentViewLayoutID() {
            return R.layout.activity_ad;
        }

        @Override
        protected boolean isHideNavigation() {
            return false;
        }

        /**
         * Posts the user info once after returning from a login started by the page, then resumes
         * the WebView.
         */
        @Override
        protected void onResume() {
            super.onResume();
            if (isLoginReturn) {
                postUserInfoToHtml();
                isLoginReturn = false;
            }
            webView.onResume();
        }

        @Override
        protected boolean ActivityIsBackUp() {
            return false;
        }

        @Override
        protected String ActivityTitle() {
            return null;
        }

        @Override
        protected boolean toggleOverridePendingTransitionStart() {
            return true;
        }

        @Override
        protected boolean toggleOverridePendingTransitionFinish() {
            return true;
        }

        @Override
        public void onItemClick(View v) {
        }

        @Override
        public void leftMoveEvent() {

        }

        @Override
        public void rightMoveEvent() {

        }

        @Override
        public void refreshView(Object response) {

        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * When the article is already praised locally, the shown count is countPraise plus one;
         * for example, 7 from the bundle with a local praise shows 8. The comment count is set
         * only when the bundle's count is above 0. The presenter's getArticleStatCount result may
         * later overwrite both counts.
         */
        @Override
        protected void initData() {
            setLoading(true);
            showCollectBtn(CollectProviderManager.getInstance().selectOneNews("" + newsID));
            isPrise = PriseProviderManager.getInstance().selectOneNews("" + newsID);
            showPriseBtn(isPrise);
            praiseNumTV.setText(isPrise ? "" + (countPraise + 1) : "" + countPraise);
            if (newsID != null && !newsID.equalsIgnoreCase("null") && !"".equals(newsID)) {
                try {
                    // A newsID that does not parse as an int skips this call silently.
                    commitJifenUserBehavior(Integer.parseInt(newsID));
                } catch (Exception e) {
                }
            }
            markReadStatus();
            loadData();
            if (countComment > 0) {
                commentNumTV.setText(countComment + "");
            }
        }

        /**
         * The presenter callback replaces both counts with the server's values. A null response
         * leaves the values from the bundle.
         */
        @Override
        public void getArticleStatCount(ArticalStatCountBean responseData) {
            if (responseData != null) {
                commentNumTV.setText(responseData.getCountDiscuss() + "");
                praiseNumTV.setText(responseData.getCountPraise() + "");
            }
        }

        /**
         * Missing ints read as 0, so a bundle without news_id gives newsID "0". An empty or "null"
         * article_type becomes "4", and a non-empty magic_window_id replaces newsID.
         */
        @Override
        protected void getBundleExtras(Bundle bundle) {
            if (bundle != null) {
                //文章详情关联参数
                countPraise = bundle.getInt("countPraise");
                countComment = bundle.getInt("countComment");
                newsTitle = bundle.getString("news_title");
                newsAbstract = bundle.getString("news_abstract");
                newsID = bundle.getInt("news_id") + "";
                leftImageUrl = bundle.getString("leftImageUrl");
                discussClosed = bundle.getInt("discussClosed");
                articleType = bundle.getString("article_type");
                columnFullName = bundle.getString("columnFullName");
                if (articleType == null || "".equals(articleType) || articleType.equalsIgnoreCase("null")) {
                    articleType = String.valueOf(4);
                }
                String magicWindowID = bundle.getString("magic_window_id");
                if (magicWindowID != null && !magicWindowID.equalsIgnoreCase("null") && magicWindowID.length() > 0) {
                    newsID = magicWindowID;
                }
                // Integer.parseInt throws NumberFormatException on a non-numeric article_type.
                // Types other than 8 and 4 leave newsUrl null.
                if (8 == Integer.parseInt(articleType)) {//广告
                    // "api/" is stripped from the base URL, leaving the site root plus adv_detail.
                    // The newsid query joins newsID and the post_sid resource with an underscore.
                    newsUrl = "https://h5.newsapp.example/api/".replace("api/", "") + "adv_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                } else if (4 == Integer.parseInt(articleType)) {//链接
                    // The link URL is built only when newsUrl is still empty. It also carries the
                    // deviceID and uid taken from TokenUtils' header map.
                    if (newsUrl == null || newsUrl.equals("")) {
                        HashMap hashMap = TokenUtils.getRequestHeadersAndParams();
                        newsUrl = "https://h5.newsapp.example/api/".replace("api/", "") + "link_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid) + "&xky_deviceid=" +
                                hashMap.get("deviceID") + "&uid=" + hashMap.get("uid");
                    }
                }
                // Each new bundle re-enables the uid-appending path for the first navigation.
                isFirstLoadUrl = true;
                Loger.e("newsUrl", newsUrl + "");
            }
        }

        /**
         * A cached value that is not numeric makes Integer.parseInt throw here. Whatever level is
         * found, it is pushed to the page at once.
         */
        private void setDefaultContentSize() {
            ACache aCache = ACache.get(this);
            String contentSize = aCache.getAsString("detailFontSize");
            if (contentSize == null || "".equalsIgnoreCase(contentSize) || "null".equalsIgnoreCase(contentSize)) {
                this.contentSize = 0;
            } else {
                this.contentSize = Integer.parseInt(contentSize);
            }
            changeDefaultFontSize(this.contentSize);
        }

        /**
         * A level of 2 becomes javascript:changeFontSize('2'), run in the current page. Nothing
         * happens once webView has been nulled in onDestroy.
         */
        private void changeDefaultFontSize(int defaultFontSize) {
            String fontSizeUrl = "javascript:changeFontSize('" + defaultFontSize + "')";
            if (webView != null) {
                webView.loadUrl(fontSizeUrl, WebViewUtils.getRefererHeader(webView.getUrl()));
            }
        }


        /**
         * Every bound clickable view reaches this method through the view binder. Each case checks
         * isFastDoubleClick before acting.
         */
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lldetail_back:
                    if (ViewUtil.isFastDoubleClick()) return;
                    finish();
                    break;
                case R.id.icon_error:
                    //重新加载
                    if (ViewUtil.isFastDoubleClick()) return;
                    // Both flags are cleared before reloading so the next onPageFinished decides
                    // afresh between content and error.
                    mNetworkError = false;
                    mInited = false;
                    setLoading(true);
                    isError = false;
                    layoutError.setVisibility(View.GONE);
                    loadData();
                    break;
                case R.id.img_btn_comment_publish:
                    //强制登陆
                    if (ViewUtil.isFastDoubleClick()) return;
                    // true opens the comment screen ready for input; the viewer button below
                    // passes false.
                    gotoCommentActivity(true);
                    break;
                case R.id.img_btn_commont_viewer:
                    if (ViewUtil.isFastDoubleClick()) return;
                    gotoCommentActivity(false);
                    break;
                case R.id.img_btn_detail_share:
                    if (ViewUtil.isFastDoubleClick()) return;
                    shareShow();
                    break;
                case R.id.img_btn_detail_collect:
                    if (ViewUtil.isFastDoubleClick()) return;
                    collectOperator(true);
                    break;
                case R.id.img_btn_detail_collect_cancle:
                    if (ViewUtil.isFastDoubleClick()) return;
                    collectOperator(false);
                    break;
                case R.id.img_detail_praise:
                    //不需要强制登陆
                    if (ViewUtil.isFastDoubleClick()) return;
                    // Once isPrise is true, this button does nothing.
                    if (!isPrise) {
                        priseOperator(true);
                    }
                    break;
                case R.id.img_detail_praise_cancle:
                    //不需要强制登陆
                    if (ViewUtil.isFastDoubleClick()) return;
                    // priseOperator(false) only shows the "already praised" toast; nothing is
                    // undone.
                    priseOperator(false);
                    break;
            }
        }
        /**
         * The presenter is created on the first call only, so stat counts are requested once and
         * the retry path reloads the page without refetching them. The current URL is sent as
         * referer.
         */
        public void loadData() {
            if (presenter == null) {
                presenter = new NewsDetailPresenter();
                presenter.setView(this);
                presenter.getArticleStatCount(newsID);
            }
            webView.loadUrl(newsUrl, WebViewUtils.getRefererHeader(webView.getUrl()));
        }

        @Override
        public void setLoading(boolean isFlag) {
            nfProgressBar.setIndicatorColor(dialogColor);
            nfProgressBar.setVisibility(isFlag ? View.VISIBLE : View.GONE);
        }

        /**
         * Below 10 percent the status bar uses light mode; at 10 or more it turns white.
         */
        public void setLoading(int progress) {
            if (progress >= 10) {
                StatusBarUtil.setStatusBarColor(this, R.color.white);
            } else {
                StatusBarUtil.StatusBarLightMode(this);
            }
        }

        /**
         * Presenter variant: toggles only the error layout and leaves the WebView and the isError
         * flag as they are.
         */
        @Override
        public void showError(boolean isFlag, Throwable t) {
            layoutError.setVisibility(isFlag ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showContentLayout(boolean isFlag) {
            mLayoutNewDetal.setVisibility(isFlag ? View.VISIBLE : View.GONE);

        }

        @Override
        public void showToast(String message) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), message);
        }

        /**
         * Three outcomes. A guest goes to login with isdetail and isRedirectLogin. A user who must
         * bind a phone goes to NewRegisterActivity2. Otherwise CommentActivity opens with isInput,
         * topic, sourceType 0 and column name, plus newsid and articleType only when they parse as
         * ints. NEW_TASK is set for all three.
         */
        public void gotoCommentActivity(boolean isInput) {
            Intent intent = new Intent();
            if (readApp.isLogins) {
                if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile())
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
                    bundle.putBoolean("isInput", isInput);
                    if (newsID != null && !newsID.equalsIgnoreCase("null") && !"".equals(newsID)) {
                        try {
                            bundle.putInt("newsid", Integer.parseInt(newsID));
                        } catch (Exception e) {
                        }
                    }
                    bundle.putString("topic", newsTitle);
                    bundle.putInt("sourceType", 0);
                    bundle.putString("columnFullName", columnFullName);
                    try {
                        bundle.putInt("articleType", Integer.parseInt(articleType));
                    } catch (Exception e) {
                    }
                    intent.putExtras(bundle);
                }
            } else {
                intent.setClass(mContext, NewLoginActivity.class);
                //true表示从详情页面进入登录界面标识
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdetail", true);
                bundle.putBoolean("isRedirectLogin", true);
                intent.putExtras(bundle);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        /**
         * 收藏或者取消收藏操作
         */
        public void collectOperator(boolean isCollect) {
            // Collecting shows the success text only when saveNews returns true, yet the analytics
            // event is sent either way. Uncollecting negates deleteNews, so a failed delete keeps
            // the collected state shown.
            if (isCollect) {
                boolean collectResult = CollectProviderManager.getInstance().saveNews(newsTitle, leftImageUrl, newsID + "", articleType);
                showCollectBtn(collectResult);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), collectResult ? getResources().getString(R.string.collect_success) : getResources().getString(R.string.collect_cancle));
                DataAnalysisService.getInstance().ArticalCollectedEvent(columnFullName, newsID + "");
            } else {
                showCollectBtn(!CollectProviderManager.getInstance().deleteNews(newsID + ""));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.collect_cancle));
            }
        }

        /**
         * Exactly one of the two collect buttons is visible. The cancel button gets a freshly
         * tinted pressed icon on every call, so later dialogColor values take effect.
         */
        public void showCollectBtn(boolean isCollect) {
            collectBtn.setVisibility(isCollect ? View.GONE : View.VISIBLE);
            collectCancleBtn.setVisibility(isCollect ? View.VISIBLE : View.GONE);
            Bitmap tintBitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_press)), dialogColor);
            BitmapDrawable pressDrawable = new BitmapDrawable(tintBitmap);
            collectCancleBtn.setBackgroundDrawable(pressDrawable);
        }

        /**
         * 点赞操作，已点过赞时只提示
         */
        public void priseOperator(final boolean isPraise) {
            // Both success and failure record the praise locally and show the success toast. On
            // success the count comes from countPraise in the JSON response; otherwise the local
            // count is bumped. For example, with countPraise 7 and an empty response, the text
            // shows 8 and the field becomes 8. The like analytics event fires only when the JSON
            // parsed.
            if (isPraise) {
                BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(), getPriseMap(newsID + ""), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        Loger.i("AAA", "prise-onSuccess:" + response);
                        isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                        showPriseBtn(isPrise);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                        if (response != null && !response.equals("")) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int praise = jsonObject.getInt("countPraise");
                                praiseNumTV.setText(praise + "");
                                //点赞事件
                                DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, newsID + "");
                            } catch (JSONException e) {
                                praiseNumTV.setText((++countPraise) + "");
                            }
                        } else {
                            praiseNumTV.setText((++countPraise) + "");
                        }
                    }

                    @Override
                    public void onFail(String response) {
                        Loger.i(TAG_LOG, TAG_LOG + "-dealPrise-onFail:" + response);
                        // A failed request is still counted as a praise locally, so the button
                        // switches even when the server call failed.
                        isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                        showPriseBtn(isPrise);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                        praiseNumTV.setText((++countPraise) + "");
                    }
                });
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "您已经点过赞了");
            }
        }

        /**
         * Mirrors showCollectBtn: one of the praise pair is visible, and the cancel button is
         * re-tinted on every call.
         */
        public void showPriseBtn(boolean isPraise) {
            praiseBtn.setVisibility(!isPraise ? View.VISIBLE : View.GONE);
            praiseCancleBtn.setVisibility(!isPraise ? View.GONE : View.VISIBLE);
            Bitmap tintBitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_press)), dialogColor);
            BitmapDrawable pressDrawable = new BitmapDrawable(tintBitmap);
            praiseCancleBtn.setBackgroundDrawable(pressDrawable);
        }

        /**
         * The local newsUrl hides the field and builds a share link from HeaderUrlUtils for types
         * 8 and 4. Any other type leaves it empty, and the method returns without sharing. A
         * non-numeric articleType throws from parseInt.
         */
        public void shareShow() {
            String newsUrl = "";
            if (8 == Integer.parseInt(articleType)) {//广告
                newsUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/adv_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
            } else if (4 == Integer.parseInt(articleType)) {//链接
                newsUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/link_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
            }
            // A missing or "null" title falls back to the WebView's page title. If that is blank
            // as well, nothing is shared.
            if (newsTitle == null || "".equals(newsTitle) || newsTitle.equalsIgnoreCase("null")) {
                newsTitle = webView.getTitle();
            }
            if (StringUtils.isBlank(newsTitle) || StringUtils.isBlank(newsUrl)) {
                return;
            }
            //打点自定义逻辑： 文章分享
            ShareAndBusnessUtils.getInstance(this).setBusnessParames(columnFullName, newsID + "", "0", "3");
            if (newsAbstract == null || newsAbstract.toString().equals("")) {
                newsAbstract = getResources().getString(R.string.share_left_text) + getResources().getString(R.string.app_name) + getResources().getString(R.string.share_right_text);
            }
            ShareAndBusnessUtils.getInstance(this).showShare(newsAbstract, newsTitle, "", leftImageUrl, newsUrl, webView);
        }

        /**
         * 已读未读标记
         */
        private void markReadStatus() {
            // Runs only when read-status marking is enabled and newsID parses as an int; a parse
            // failure is swallowed.
            if (ReadStatusHelper.isReadStatusMarked(mContext)) {
                if (newsID != null && !newsID.equalsIgnoreCase("null") && !"".equals(newsID)) {
                    try {
                        ReadStatusHelper.newsRead(mContext, Integer.parseInt(newsID));
                    } catch (Exception e) {
                    }
                }
            }

        }

        //接收事件
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
        public void getData(DetailMessageEvent event) {
            // Acts on any DetailMessageEvent without reading it. It prompts phone binding under
            // the same uType, mobile and isMustBingPhone conditions used elsewhere.
            if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile())) {
                if (getResources().getString(R.string.isMustBingPhone).equals("1")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBingPhone", true);
                    bundle.putBoolean("isChangePhone", false);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, NewRegisterActivity2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                }
            }
        }

        /**
         * 如果是登录成功后返回到详情界面刷新则重新传用户信息到页面
         */
        private void postUserInfoToHtml() {
            // userID is copied from the uid before use, and nothing is posted for a guest. The
            // runnable clears isLoginReturn first, so the flag is spent even when the injection is
            // skipped.
            final Account account = getAccountInfo();
            if (account != null)
                account.userID = account.getUid() + "";
            if (account != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLoginReturn = false;
                        String pageUrl = webView == null ? null : webView.getUrl();
                        if (pageUrl == null || newsUrl == null) {
                            return;
                        }
                        Uri pageUri = Uri.parse(pageUrl);
                        Uri homeUri = Uri.parse(newsUrl);
                        // Injects only when the current page's host and scheme match newsUrl's,
                        // compared case-insensitively. A page that has navigated to another host
                        // does not receive the user info.
                        if (pageUri.getHost() == null || !pageUri.getHost().equalsIgnoreCase(homeUri.getHost())
                                || pageUri.getScheme() == null || !pageUri.getScheme().equalsIgnoreCase(homeUri.getScheme())) {
                            return;
                        }
                        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
                        // The stored password defaults to "0" when absent, and is passed to
                        // Account.getPostUserInfo together with the account.
                        String password = sp.getString("password", "0");
                        Loger.i("newsdetail runOnUiThread:", "javascript: postUserInfo");
                        webView.loadUrl("javascript: postUserInfo('" + Account.getPostUserInfo(account, password) + "')", WebViewUtils.getRefererHeader(webView.getUrl()));
                    }
                });
            }
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (mLayoutNewDetal != null) {
                mLayoutNewDetal.removeView(webView);
            }
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            commitDataBackAnalysis(columnFullName, newsID + "");
            EventBus.getDefault().unregister(this);
            stopService(new Intent(this, LinkAndAdvDetailService.class));
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            finish();
        }

        /**
         * 按下时将 isFirstLoadUrl 置为 false
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false lets the touch continue to the view. Only ACTION_DOWN changes the
            // flag, and only while webView exists.
            if (webView != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                isFirstLoadUrl = false;
                Loger.e("onTouch", "isFirstLoadUrl: " + isFirstLoadUrl);
            }
            return false;
        }

        @Override
        public void payCallback(boolean isSucess, String msg) {
            Loger.e("newsdetail onWxPayResult:", msg);
            if (webView != null && isSucess) {
                webView.loadUrl("javascript: appreciateResult('" + msg + "')", WebViewUtils.getRefererHeader(webView.getUrl()));
            }
        }
    }

    /**
     * Form fields for the praise request: the post_sid resource, the article id, type 0 and
     * eventType 2.
     */
    private static HashMap getPriseMap(String newsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
        params.put("id", newsId);//文章ID
        params.put("type", "0");
        params.put("eventType", "2");//点赞
        return params;
    }

    /**
     * Fixed endpoint that priseOperator posts praise events to.
     */
    private static String getPriseUrl() {
        return "https://h5.newsapp.example/api/event";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Loger.i("NewsDetailService", "onStartCommand start id " + startId + " : " + intent);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
