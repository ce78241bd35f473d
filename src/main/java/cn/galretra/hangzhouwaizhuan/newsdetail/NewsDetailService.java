/*
 * Shows one news article in a WebView and connects the page to native features: comments, praise,
 * favourites, sharing, tipping, in-app links, recorded audio and speech synthesis. The outer
 * Service only logs its start commands; it also holds static helpers that build the article lookup
 * URL and the praise request. The nested NewsDetailActivity builds the WebView in initView, reads
 * local praise and favourite state in initData, and starts NewsDetailPresenter, whose refreshView
 * callback loads a local HTML template. When the page finishes loading, the saved font size is
 * applied, the article text is pulled through the tts_text bridge, and the voice bar is matched to
 * AudioService. Audio is controlled through sticky EventBus events, while speech is read one
 * sentence at a time with the current paragraph highlighted.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.VideoBraviZoViewActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentActivity;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsAnalytics.NewsAnalyticsUtils;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ArticalStatCountBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSimpleDetail;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.TTSContentBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioDurationEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioServiceMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.DetailMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.p.NewsDetailPresenter;
import cn.galretra.hangzhouwaizhuan.newsdetail.service.AudioService;
import cn.galretra.hangzhouwaizhuan.newsdetail.v.INewsDetailView;
import cn.galretra.hangzhouwaizhuan.pay.ui.UserListPopWindowK;
import cn.galretra.hangzhouwaizhuan.pay.view.PayView;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.util.AnimUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import cn.galretra.hangzhouwaizhuan.wxapi.PayUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章详情页service
 */
public class NewsDetailService extends Service {

    /**
     * Each start request is logged and the service returns START_NOT_STICKY, so the system does
     * not recreate it after killing it unless a new start intent arrives. NewsDetailActivity
     * starts it in initView and stops it in onDestroy, so its life follows an open detail page.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Loger.i("NewsDetailService", "onStartCommand start id " + startId + " : " + intent);
        return START_NOT_STICKY;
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

    /**
     * Returns null, so the service cannot be bound; it only runs through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds the article lookup URL that shouldOverrideUrlLoading uses to find the type of an
     * article linked from the page. The sid string resource is appended unchanged right after the
     * '?', then "&aid=" and the ID, so aid 123 gives "...getArticle?<sid>&aid=123".
     */
    public static String getNewsSimpleUrl(int aid) {
        String url = "https://h5.newsapp.example/api/getArticle?" + ReaderApplication.getInstace().getResources().getString(R.string.sid);
        StringBuffer buffer = new StringBuffer();
        buffer.append(url).append("&aid=").append(aid);

        return buffer.toString();
    }

    /**
     * Builds the form body posted by priseOperator to getPriseUrl. Only id changes per call (the
     * news ID as text); sid comes from the post_sid resource, and type "0" and eventType "2" are
     * fixed for every praise.
     */
    private static HashMap getPriseMap(String id) {
        HashMap map = new HashMap<>();
        map.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
        map.put("id", id);
        map.put("type", "0");
        map.put("eventType", "2");
        return map;
    }

    /**
     * Removes the "api/" segment from the base address and appends "payApi/createPayment", so the
     * result is the host root followed by "payApi/createPayment".
     */
    private static String payCommonUrl() {
        return "https://h5.newsapp.example/api/".replace("api/", "") + "payApi/createPayment";
    }

    /**
     * Endpoint that priseOperator posts the map from getPriseMap to, with no response callback.
     */
    private static String getPriseUrl() {
        return "https://h5.newsapp.example/api/event";
    }

    /**
     * Detail screen for one article. As INewsDetailView it receives presenter callbacks
     * (setLoading, showError, showContentLayout, refreshView, getArticleStatCount, showToast), as
     * PayView it receives payCallback after a tip, and as OnTouchListener it sees WebView touches.
     * Most state lives in fields shared by the WebView callbacks, the click handler, the EventBus
     * subscribers and the speech listener, all of which run on the main thread or switch to it.
     */
    public static class NewsDetailActivity extends BaseActivity implements INewsDetailView, View.OnTouchListener, PayView {

        /**
         * Appended to the app's internal files directory to form the path used for both the
         * WebView database and the app cache.
         */
        private static final String APP_CACHE_DIRNAME = "/webcache";
        private static final int M_ZOOM_RANGE = 5;
        /**
         * Article type codes; refreshView compares articleType with FoodArticleType and
         * ScoreArticleType to choose a template, and collectOperator saves favourites with
         * CommonArticleType.
         */
        public static final String CommonVideoType = "71";    //基础文章（视频）
        public static final String CommonArticleType = "63";    //基础文章
        public static final String ActivityArticleType = "64";    //活动
        public static final String FoodArticleType = "65";    //美食
        public static final String ScoreArticleType = "70";    //积分
        public static final String VoteArticleType = "69";
        /**
         * Static, so every instance shares it; refreshView rewrites it before each template load.
         */
        private static String TEMPLATE_URL = "";
        public static int fontSizeZoomRange = 5;
        private static String key = "YOUR_KEY";
        /**
         * The bottom bar views below are bound from the layout and are used as soon as initView
         * runs.
         */
        public TypefaceTextView commentNumTV;
        public TypefaceTextView praiseNumTV;
        public ImageButton commontBtn;
        public ImageButton praiseBtn;
        public ImageButton praiseCancleBtn;
        public ImageButton shareBtn;
        public ImageButton collectBtn;
        public ImageButton collectCancleBtn;
        public RelativeLayout layoutBottom;
        public LinearLayout backBtn;
        public LinearLayout layoutError;
        public WebView mWebView;
        /**
         * Column of the article, from the "column_id" extra or from setNewsSimpleDetail; it goes
         * into the template URL, comment analytics and links opened from the page.
         */
        public int columnID;
        public String articleType;
        /**
         * Theme tint chosen in initView from themeData: grey when themeGray is 1, the custom
         * themeColor when it is 0, otherwise the theme_color resource. It colours counters, bottom
         * icons, the loading indicator and the tip dialog buttons.
         */
        public int dialogColor;
        public String columnFullName;
        public TypefaceTextView voiceArticleTitle;
        public ViewStub firtshowTipsLayout;
        public RelativeLayout layout_firsttips;
        /**
         * Frame animation of the voice icon; it is fetched again from iconVoice before each start
         * or stop.
         */
        AnimationDrawable animationDrawable;
        /**
         * Last playback position read from AudioService.mediaPlayer by updateThread, in
         * milliseconds, and used directly as the progress value.
         */
        int audioDuration;
        ProgressBar audioProgressBar;
        ImageView errorIv;
        FrameLayout flNewsDetailWebViewContaner;
        ImageView iconVoice;
        ImageButton imgBtnCommontViewer;
        LinearLayout layoutVoice;
        TextView tvDetailTTSPlayPauseResume;
        LinearLayout llDetailTTS;
        FrameLayout mLayoutNewDetal;
        /**
         * Rebuilt on every keystroke by the tip amount filter; it accepts any run of digits and
         * dots.
         */
        Pattern mPattern;
        /**
         * Title of the article the audio service reports as current, taken from
         * AudioDurationEvent.curNewsDetailInfo; tapping the voice title does nothing when it
         * equals newsTitle.
         */
        String nextNewsTitle;
        AVLoadingIndicatorView nfProgressBar;
        /**
         * Delayed task that hides the first-use font tip; hideFirstTips removes it from handler
         * again.
         */
        Runnable runnable;
        View vNewsDetailContent;
        ImageView voiceBtnPlayPause;
        private ArrayList<HashMap<String, String>> relatedArticles = new ArrayList<HashMap<String, String>>();
        private NewsDetailPresenter presenter;
        /**
         * True once this news ID is stored in PriseProviderManager; it hides the praise button and
         * blocks a second praise.
         */
        private boolean isPrise = false;
        private int countPraise = 0;
        private int countComment = 0;
        /**
         * 1 means comments are closed: the comment button and count are hidden and leftMoveEvent
         * does not open comments.
         */
        private int discussClosed = 0;
        private boolean isError = false;
        private boolean hadCache = false;
        private String articleVersion = "";
        /**
         * The application object cast to ThemeData; themeGray 1 means grey mode, 0 means a custom
         * colour in themeColor, and any other value means the default theme.
         */
        private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
        /**
         * Set only in refreshView and stays null until the presenter delivers a response, so page
         * callbacks that arrive earlier must handle null.
         */
        private NewsDetailResponse newsDetailResponse;
        private NewsSimpleDetail newsSimpleDetail;
        /**
         * Map describing the article now loaded in the audio service; set by getAudioDuration or
         * built from AudioService.newsDetailResponse when the voice title is tapped, and passed to
         * onClickArticleTitle.
         */
        private HashMap<String, String> curNewsDetailInfo;
        private String contentUrl;
        private int contentSize;
        private int newsID;
        private String newsTitle, newsAbstract;
        private String newsUrl;
        private String leftImageUrl;
        /**
         * Article ID parsed from a link inside the page; 0 means no usable ID was found and the
         * link is ignored.
         */
        private int innerNewsID;
        private boolean isRelatedArticle;
        private boolean mIsErrorPage;
        /**
         * Distances in pixels between the first two pointers, taken when the second finger goes
         * down and when one of two fingers lifts; their difference decides a font size step.
         */
        private double downLenght = 0;
        private double upLenght = 0;
        /**
         * Labels and page codes for the four font sizes, used in parallel; the index 0 to 3 is
         * stored as text under "detailFontSize" in mCache.
         */
        private String[] allFontSizeDes = {"小", "中", "大", "超大"};
        private String[] allFontSize = {"sm", "md", "lg", "hg"};
        private String logoUrl = "";
        private int isactive = 0;
        /**
         * Whether recorded audio is playing; the play/pause handlers flip it and onDestroy passes
         * it to AudioService through AudioMessageEvent.
         */
        private boolean isAudioPlaying = true;
        private Handler handler = new Handler();
        /**
         * Toggled each time the page asks to play the same audio that AudioService already holds;
         * true after an odd number of taps, which pauses it, and false after an even number, which
         * resumes it.
         */
        private boolean isSameVideo = false;
        /**
         * Becomes true in onSpeakBegin and false on completion, error or TTSCancel; while false,
         * ttsPlayController starts reading from the first sentence instead of pausing or resuming.
         */
        private boolean isReadyStartPlay;
        private boolean isP = false;
        private int isPTime = 0;
        private int positionP = 0;
        private SharedPreferences mSharedPreferences;
        /**
         * Whether speech reading is enabled by the isShowSpeechTSS resource; when false the
         * synthesizer is never created.
         */
        private boolean isShowSpeechTSS = false;
        /**
         * True while the synthesizer is speaking rather than paused; set by the listener callbacks
         * and by TTSPause, TTSResume and TTSCancel.
         */
        private boolean ttsIsPlay = false;
        /**
         * Set only when onPause pauses active speech, so onResume resumes only speech it paused
         * itself and not speech the user paused.
         */
        private boolean ttsPausedOnLeave = false;
        // 引擎类型
        private String mEngineType = "cloud";
        /**
         * Replaced by the tts_voice_name resource in initView and then by the
         * "voice_name_preference" value in setTTSParam when that preference exists.
         */
        private String voicer = "vixm";// 默认发音人
        private String[] mCloudVoicersEntries;
        private String[] mCloudVoicersValue;
        // 缓冲进度
        private int mPercentForBuffering = 0;
        // 播放进度
        private int mPercentForPlaying = 0;
        /**
         * Pieces of the article HTML split at every tag marker "&&"; a piece's position is the
         * paragraph index stored in each TTSContentBean and used for highlighting.
         */
        private String[] strTTSArray;
        /**
         * Non-blank paragraph texts that changeWebViewFontColorBg searches for the sentence being
         * read.
         */
        private List<String> contentParagraphList = new ArrayList<>();
        /**
         * Trimmed non-blank sentences in reading order; currentIndexP points into this list.
         */
        private List<String> contentParagraphListSingle = new ArrayList<>();
        /**
         * Kept parallel to contentParagraphListSingle, with the same size and order, pairing each
         * sentence with its paragraph index in strTTSArray.
         */
        private List<TTSContentBean> contentParagraphMap = new ArrayList<>();
        private String currentTTSContent = null;
        /**
         * Index in contentParagraphListSingle of the sentence being read; reset to 0 by a new
         * start and by TTSCancel.
         */
        private int currentIndexP = 0;
        /**
         * Index in strTTSArray of the paragraph that is highlighted; it keeps its last value when
         * a search finds no match.
         */
        private int currentIndexPTemp = 0;
        private int currentIndexPSingle = 0;
        /**
         * Where the highlight search resumes in contentParagraphList and in the sentence list, so
         * a sentence repeated earlier in the article is not matched again.
         */
        private int indexP = 0;
        private int indexPSingle = 0;
        private boolean isReadyTTS;
        private int scrollHeight = 100;
        /**
         * Default tip amount; refreshView and showPayDialog overwrite it with the server's
         * praiseAmount, and the confirm button overwrites it with the typed value.
         */
        private String amount = "0.66";
        private String payDes = "觉得不错，赞赏一下~！";
        private boolean isAudioOrVoice;
        private String audioUrl;
        /**
         * False while the tipper list popup is open, so a second tap does not stack another popup;
         * the popup's dismiss listener sets it back to true.
         */
        private boolean userListState = true;
        /**
         * True once this page has started or controlled AudioService; onDestroy then posts an
         * AudioMessageEvent so the service keeps the article's data after the page closes.
         */
        private boolean isBind = false;
        private SpeechSynthesizer mTts;
        private String TAG = "NewsDetailActivity";
        /**
         * Map key whose value marks a question-type article in onClickArticleTitle.
         */
        private String askStartTime = "提问开始时间";

        /**
         * The theme is applied before super inflates the layout so the views get its styles; after
         * inflation the status bar is made transparent with dark icons, and vNewsDetailContent is
         * given the height of the status bar when the system exposes the status_bar_height
         * dimension.
         */
        @Override
        public void setContentView(int layoutResID) {
            setTheme(R.style.EdgeEffectTheme);
            super.setContentView(layoutResID);
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.StatusBarLightMode(this);
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                DisplayUtil.setLayoutHeight(vNewsDetailContent, getResources().getDimensionPixelSize(resourceId));
            }
        }

        private void setDefaultContentSize() {

        }

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.activity_newdetail;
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
        protected boolean isHideNavigation() {
            return false;
        }

        /**
         * Left-swipe gesture opens the comment list unless discussClosed is 1; a right swipe
         * closes the page.
         */
        @Override
        public void leftMoveEvent() {
            if (discussClosed != 1) {
                gotoCommentActivity(false);
            }
        }

        @Override
        public void rightMoveEvent() {
            finish();
        }

        /**
         * Builds the whole page. It starts NewsDetailService, applies the comment visibility known
         * from the extras (refreshView applies it again once the server answers), registers for
         * events, and creates and configures the WebView, its clients and the tts_text bridge. It
         * then shows the first-use tip, sets up speech when enabled, and tints the bottom buttons.
         */
        @Override
        protected void initView() {
            Intent sevice = new Intent(NewsDetailActivity.this, NewsDetailService.class);
            startService(sevice);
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
            // Speech reading is on only when the resource is exactly "1"; a blank value or any
            // other value turns it off.
            String isShowSpeech = mContext.getString(R.string.isShowSpeechTSS);
            if (!StringUtils.isBlank(isShowSpeech) && isShowSpeech.equals("1")) {
                isShowSpeechTSS = true;
            } else {
                isShowSpeechTSS = false;
            }
            layoutVoice.setVisibility(View.GONE);
            // Registering delivers any stored sticky audio events at once, so the subscribers
            // below can run before mWebView is assigned on the next line; loadHtmlAudioTime copes
            // with that by checking mWebView for null. onDestroy unregisters.
            EventBus.getDefault().register(this);
            // The WebView is created in code and added to flNewsDetailWebViewContaner near the end
            // of this method, so onDestroy can remove it from the container before destroying it.
            mWebView = new WebView(this);
            mWebView.setScrollbarFadingEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            if (mWebView.getX5WebViewExtension() != null) {
                mWebView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
            }
            mWebView.setOnTouchListener(this);
            // Maps screen density to default zoom: 120 dpi gives CLOSE, 160 gives MEDIUM and 240
            // gives FAR; any other density, such as 320 or 480, keeps the MEDIUM default.
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            int densityDpi = displayMetrics.densityDpi;
            WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
            switch (densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    zoomDensity = WebSettings.ZoomDensity.CLOSE;
                    break;
                case 160:
                    zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    zoomDensity = WebSettings.ZoomDensity.FAR;
                    break;
            }

            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
            // 开启 DOM storage API 功能
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultZoom(zoomDensity);
            //支持file协议
            webSettings.setAllowFileAccess(true); // 设置可以访问文件
            webSettings.setAllowContentAccess(true);
            // File access itself stays on so the local template under the files directory can
            // load, while pages opened from file URLs are denied access to other file URLs and to
            // other origins on API 16 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            // Cached copies are used whenever they exist, even if stale, and the network is used
            // only for resources not in the cache.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // 开启 DOM storage API 功能
            webSettings.setDomStorageEnabled(true);
            mWebView.getSettings().setRenderPriority(
                    WebSettings.RenderPriority.HIGH);
            // 设置缓存模式
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            // 开启 DOM storage API 功能
            mWebView.getSettings().setDomStorageEnabled(true);
            // 开启 database storage API 功能
            mWebView.getSettings().setDatabaseEnabled(true);

            //设置缓存
            String cacheDirPath = null;
            // The database and app cache share one directory, for example <filesDir>/webcache.
            cacheDirPath = getFilesDir().getAbsolutePath()
                    + APP_CACHE_DIRNAME;
            Loger.i("cachePath", cacheDirPath);
            mWebView.getSettings().setDatabasePath(cacheDirPath);
            mWebView.getSettings().setAppCachePath(cacheDirPath);
            mWebView.getSettings().setAppCacheEnabled(true);
            String userAgent = mWebView.getSettings().getUserAgentString();
            // The WebView's own user agent is replaced with the string from WebViewUtils; the page
            // and servers see only that value.
            mWebView.getSettings().setUserAgentString(WebViewUtils.getUserAgent());
            Loger.i(TAG_LOG, TAG_LOG + ",UserAgen:" + mWebView.getSettings().getUserAgentString());
            Loger.i("databasepath", mWebView.getSettings().getDatabasePath());
            mWebView.setScrollbarFadingEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(0);
            }
            mWebView.getSettings().setSavePassword(false);
            // Removes the JavaScript objects named searchBoxJavaBridge_, accessibility and
            // accessibilityTraversal so pages in this WebView cannot reach them; the only object
            // this class adds is tts_text.
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
            mWebView.removeJavascriptInterface("accessibility");
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);

            webSettings.setSaveFormData(true);
            // Any download started by the page is passed to the system as an ACTION_VIEW intent
            // for its URL; nothing is downloaded inside the app.
            mWebView.setDownloadListener(new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype, long contentLength) {

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            mWebView.setWebChromeClient(new WebViewCustomChromeClient(NewsDetailActivity.this) {

                // When loading reaches 100, network images are allowed again and the saved font
                // size is sent to the page. A stored index above 3 is clamped, so "5" becomes 3
                // and "hg"; with no stored value, "md" is applied and "1" is saved.
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        mWebView.getSettings().setBlockNetworkImage(false);
                        Loger.i(TAG_LOG, TAG_LOG + "-onProgressChanged-");
                        String index = mCache.getAsString("detailFontSize");
                        Loger.e("init data ", index + "");
                        if (StringUtils.isNotNull(index)) {
                            int indexNum = Integer.parseInt(index);
                            if (indexNum >= allFontSize.length) {
                                indexNum = allFontSize.length - 1;
                            }
                            changeDefaultFontSize(allFontSize[indexNum]);
                        } else {
                            changeDefaultFontSize(allFontSize[1]);
                            mCache.put("detailFontSize", "1");
                        }
                    }
                }
            });
            mWebView.setWebViewClient(new WebViewCustomClient(ReaderApplication.getInstace().getApplicationContext()) {

                // Any error code other than -1 switches to the error layout and hides both the
                // WebView and the content layout; code -1 is left to the parent client. In grey
                // theme mode the error image is desaturated.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onReceivedError-errorCode:" + errorCode);
                    Loger.i(TAG_LOG, TAG_LOG + "-onReceivedError-description:" + description);
                    Loger.i(TAG_LOG, TAG_LOG + "-onReceivedError-failingUrl:" + failingUrl);
                    if (errorCode != -1) {
                        isError = true;
                        layoutError.setVisibility(View.VISIBLE);
                        if (themeData.themeGray == 1) {
                            ColorMatrix cm = new ColorMatrix();
                            // A saturation of 0 turns the image into greyscale; the same filter is
                            // used for the pay dialog icon and showError.
                            cm.setSaturation(0);
                            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                            errorIv.setColorFilter(filter);
                        }
                        mWebView.setVisibility(View.GONE);
                        mLayoutNewDetal.setVisibility(View.GONE);
                    } else {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }
                }

                // Runs when the page finishes: it shows the bottom bar, hides the error and
                // loading views, reports the view to analytics, and starts text extraction for
                // speech. It then shows the voice bar if AudioService still holds any audio, even
                // audio from another article.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    layoutBottom.setVisibility(View.VISIBLE);
                    layoutError.setVisibility(View.GONE);
                    showContentLayout(true);
                    setLoading(false);
                    mWebView.setVisibility(View.VISIBLE);
                    Loger.i(TAG_LOG, TAG_LOG + "-onPageFinished-url-" + url);
                    commitDataShowAnalysis(columnFullName, columnID + "");
                    loadArticalContentForTTs();
                    // mCache key "1" set to "1" means the font tip has been seen; otherwise the
                    // tip is hidden after 2000 ms.
                    String isShowFirstTips = mCache.getAsString("1");
                    if (!"1".equals(isShowFirstTips)) {
                        //webview字体大小提示
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                hideFirstTips();
                            }
                        };
                        handler.postDelayed(runnable, 2000);
                    }
                    // The page is told whether this article is the one playing. For example, when
                    // AudioService.curArticleTitle equals newsTitle ignoring case, isCurPlaying is
                    // true and the service's duration string is passed; otherwise isCurPlaying is
                    // false and the duration is "0".
                    if (AudioService.curAudioUrl != null && !"".equalsIgnoreCase(AudioService.curAudioUrl)) {
                        Loger.e("layoutVoice visible", "onPageFinished" + AudioService.curAudioUrl + "A");
                        isAudioOrVoice = true;
                        layoutVoice.setVisibility(View.VISIBLE);
                        animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                        animationDrawable.start();
                        AudioDurationEvent event = new AudioDurationEvent();
                        event.flag = 1;
                        if (newsTitle != null && newsTitle.equalsIgnoreCase(AudioService.curArticleTitle)) {
                            event.isCurPlaying = true;
                            event.duration = AudioService.audioDurationStr;
                        } else {
                            event.isCurPlaying = false;
                            event.duration = "0";
                        }

                        loadHtmlAudioTime(event);
                        // The bar shows the audio title from the service's stored response when it
                        // is not blank, otherwise the service's current article title.
                        if (AudioService.newsDetailResponse != null) {
                            if (!StringUtils.isBlank(AudioService.newsDetailResponse.音频标题)) {
                                voiceArticleTitle.setText(AudioService.newsDetailResponse.音频标题);
                            } else {
                                voiceArticleTitle.setText(AudioService.curArticleTitle);
                            }
                        } else {
                            voiceArticleTitle.setText(AudioService.curArticleTitle);
                        }
                        // The progress bar's maximum is set to the player's total length and
                        // polling through updateThread starts; getDuration can throw when the
                        // player is not in a valid state, so failures are only logged.
                        if (AudioService.mediaPlayer != null) {
                            try {
                                isAudioOrVoice = true;
                                int audioMaxDuration = AudioService.mediaPlayer.getDuration();
                                Loger.e("audioMaxDuration", audioMaxDuration + "");
                                audioProgressBar.setMax(audioMaxDuration);
                                handlerAudio.post(updateThread);
                            } catch (Exception e) {
                                Loger.e("onPageFinished: ", "error");
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Every link the page opens is routed here by substring tests in a fixed order, so
                // the first matching rule wins. Every path returns true, so the WebView never
                // navigates by itself; the one in-page navigation is the explicit loadUrl for
                // links with xky_newpage=0.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    super.shouldOverrideUrlLoading(view, url);
                    Loger.e(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-url-" + url.toString());
                    // Image links carry the picture index after '='; for "...image?index=3" the
                    // split gives "3", which is parsed as the start index. The DetailMessageEvent
                    // is posted sticky so it stays available after ImageViewActivity starts and
                    // registers.
                    if (url.contains("image") && url.contains("index")) {
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        String imageID = null;
                        String[] numbers = url.split("=");
                        if (numbers != null && numbers.length >= 2) {
                            imageID = numbers[1];
                        } else return true;
                        Intent intent = new Intent();
                        EventBus.getDefault().postSticky(
                                new DetailMessageEvent(newsID, columnID,
                                        "from_event", newsTitle, Integer.parseInt(imageID), null));
                        intent.setClass(NewsDetailActivity.this.mContext, ImageViewActivity.class);
                        NewsDetailActivity.this.mContext.startActivity(intent);
                    } else if (url.contains("video") && url.contains("url=")) {
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        String videoUrl = null;
                        String[] numbers = url.split("=", 2);
                        if (numbers != null && numbers.length >= 2) {
                            videoUrl = numbers[1];
                            Loger.e("video", videoUrl);
                            Loger.e("video", videoUrl.substring(videoUrl.indexOf("http")));

                            Intent intent = new Intent();
                            intent.setClass(NewsDetailActivity.this.mContext, VideoBraviZoViewActivity.class);
                            intent.putExtra("url", videoUrl);

                            startActivity(intent);
                        } else return true;
                    } else if (url.contains("checkuserlogin") && url.contains("url=")) {
                        if (!readApp.isLogins) {
                            Intent intent = new Intent(NewsDetailActivity.this.mContext, NewLoginActivity.class);
                            Bundle params = new Bundle();
                            params.putBoolean("isdetail", true);
                            intent.putExtras(params);
                            NewsDetailActivity.this.startActivity(intent);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),NewsDetailActivity.this.mContext.getResources().getString(R.string.please_login));
                        } else {
                            //判断登录用户是否需要绑定手机
                            if (getAccountInfo() != null && getAccountInfo().getuType() > 0 &&
                                    StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isBingPhone", true);
                                bundle.putBoolean("isChangePhone", false);
                                intent.putExtras(bundle);
                                intent.setClass(NewsDetailActivity.this.mContext, NewRegisterActivity2.class);
                                startActivity(intent);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.please_bing_phone_msg));
                            }
                        }
                        loadHtmlActiveAlertDialog();
                    } else if (url.contains("downfile")) {
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        String[] numbers = url.split("http:");
                        if (numbers != null && numbers.length >= 2) {
                            Loger.e("downfile", "downfile：" + numbers[1]);
                            try {
                                Uri uri = Uri.parse("http:" + numbers[1]);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e1) {
                            }
                        } else {
                            String[] numberss = url.split("https:");
                            if (numberss != null && numberss.length >= 2) {
                                Loger.e("downfile", "downfile：" + numberss[1]);
                                try {
                                    Uri uri = Uri.parse("https:" + numberss[1]);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e1) {
                                }
                            } else return true;
                        }
                    } else if (url.contains("clientplayvoice")) {
                        //开启tts播放语音
                        animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                        animationDrawable.start();
                        voiceArticleTitle.setText(newsTitle);
                        isAudioOrVoice = false;
                        Loger.e("clientplayvoice", "clientplayvoice");
                        try {
                            audioProgressBar.setMax(0);
                        } catch (Exception e) {
                        }
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                layoutVoice.setVisibility(View.VISIBLE);
                            }
                        });
                        if (!ttsIsPlay) {
                            if (AudioService.isServiceWork(NewsDetailActivity.this.mContext)) {
                                AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                                event.isKill = true;
                                EventBus.getDefault().postSticky(event);
                            }
                            isReadyStartPlay = false;
                            ttsPlayController();
                        }
                    } else if (url.contains("clientplayaudio")) {
                        //播放音频文件
                        if (audioUrl != null && audioUrl.equals(AudioService.curAudioUrl)) {//比较是否是相同音频
                            isSameVideo = !isSameVideo;
                            if (isSameVideo) {
                                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                                animationDrawable.stop();
                                isAudioPlaying = false;
                                AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                                event.isStop = true;
                                EventBus.getDefault().postSticky(event);
                                //同步网页状态
                                AudioDurationEvent audioEnvent = new AudioDurationEvent();
                                audioEnvent.flag = 1;
                                audioEnvent.isCurPlaying = false;
                                if (newsTitle == null || newsTitle.equalsIgnoreCase(AudioService.curArticleTitle)) {
                                    audioEnvent.duration = AudioService.audioDurationStr;
                                } else {
                                    audioEnvent.duration = "0";
                                }
                                loadHtmlAudioTime(audioEnvent);
                                //设置按钮状态
                                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                            } else {
                                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                                animationDrawable.start();
                                isAudioPlaying = true;
                                AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                                event.isPlaying = true;
                                EventBus.getDefault().postSticky(event);
                                AudioDurationEvent aEvent = new AudioDurationEvent();
                                aEvent.flag = 1;
                                if (newsTitle == null || newsTitle.equalsIgnoreCase(AudioService.curArticleTitle)) {
                                    aEvent.isCurPlaying = true;
                                    aEvent.duration = AudioService.audioDurationStr;
                                } else {
                                    aEvent.isCurPlaying = false;
                                    aEvent.duration = "0";
                                }
                                loadHtmlAudioTime(aEvent);
                                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
                            }
                            isBind = true;
                            Loger.e("====isSameVideo2=====", isSameVideo + "");
                            return true;
                        }
                        // Otherwise playback of this article's audio starts from zero: speech is
                        // cancelled, the page is told it is playing with duration "0", and the URL
                        // is sent to AudioService. The service is started only when it is not
                        // already running.
                        animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                        animationDrawable.start();

                        isAudioOrVoice = true;
                        layoutVoice.setVisibility(View.VISIBLE);
                        //将进度清零
                        audioProgressBar.setProgress(0);

                        if (newsDetailResponse != null) {
                            if (!StringUtils.isBlank(newsDetailResponse.音频标题)) {
                                voiceArticleTitle.setText(newsDetailResponse.音频标题);
                            } else {
                                voiceArticleTitle.setText(newsTitle);
                            }
                        } else {
                            voiceArticleTitle.setText(newsTitle);
                        }

                        isBind = true;
                        TTSCancel();

                        String url1 = newsDetailResponse.音频文件;
                        Loger.e("imgTran", "load start:" + url1);
                        if (url1 != null) {
                            AudioDurationEvent event = new AudioDurationEvent();
                            event.flag = 1;
                            event.isCurPlaying = true;
                            event.duration = "0";
                            loadHtmlAudioTime(event);
                        }
                        Loger.e("imgTran", "load start");
                        if (ViewUtil.isFastDoubleClick()) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.quick_click_tips));
                            return true;
                        }
                        // The audio file must be non-empty and not the literal text "null" before
                        // AudioService is started or told to play.
                        if (url1 != null && url1.length() > 0 && !("null".equalsIgnoreCase(url1))) {

                            // Recording the URL in the service's static field makes onPageFinished
                            // and updateThread treat this audio as active.
                            AudioService.curAudioUrl = url1;
                            Intent intent = new Intent();
                            intent.setClass(NewsDetailActivity.this.mContext, AudioService.class);
                            if (!AudioService.isServiceWork(NewsDetailActivity.this.mContext)) {
                                startService(intent);
                            }
                            AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                            event.audioUrl = url1;
                            event.isDetailClick = true;//标记为详情页点击触发的播放
                            event.newsDetailResponse = newsDetailResponse;
                            EventBus.getDefault().postSticky(event);
                        }
                        // Starts the 100 ms progress polling; killAudioPlayService and onDestroy
                        // stop it.
                        handlerAudio.post(updateThread);
                    } else if (url.contains("goappreciate://")) {
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        //调用赞赏接口
                        new PayUtils(NewsDetailActivity.this, findViewById(R.id.newsdetail_rl), NewsDetailActivity.this).goToPay(url);
                    } else if (url.contains("apppayment://")) {
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        if (readApp.isLogins) {
                            //判断登录用户是否需要绑定手机
                            if (getAccountInfo() != null && getAccountInfo().getuType() > 0 &&
                                    StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isBingPhone", true);
                                bundle.putBoolean("isChangePhone", false);
                                intent.putExtras(bundle);
                                intent.setClass(NewsDetailActivity.this.mContext, NewRegisterActivity2.class);
                                startActivity(intent);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.please_bing_phone_msg));
                            }
                            showPayDialog();
                        } else {
                            Intent intent = new Intent(NewsDetailActivity.this.mContext, NewLoginActivity.class);
                            Bundle params = new Bundle();
                            params.putBoolean("isdetail", true);
                            params.putBoolean("isRedirectLogin", true);
                            intent.putExtras(params);
                            NewsDetailActivity.this.startActivity(intent);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),NewsDetailActivity.this.mContext.getResources().getString(R.string.please_login));
                        }
                    } else if (url.contains("apparticalpaylist://")) {
                        //赞赏用户列表
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        if (userListState) {
                            showUserListPop();
                        }
                    } else if (url.contains("showCommentPage")) {
                        gotoCommentActivity(false);
                    } else if (url.contains("openSubColumnDetail".toLowerCase())) {
                        //订阅详情回调
                        Intent intent = null;
                        if (NewsDetailActivity.this.mContext.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                            intent = new Intent(NewsDetailActivity.this.mContext, SubDetailActivityK.class);
                        } else {
                            intent = new Intent(NewsDetailActivity.this.mContext, NewSubDetailActivityK.class);
                        }
                        intent.putExtra("click_from", "service_h5");
                        intent.putExtra("cid", newsDetailResponse.columnID + "");
                        intent.putExtra("logourl", logoUrl);
                        startActivity(intent);
                    } else if (ViewUtil.isFastDoubleClick()) {
                        //快速点击不进行跳转动作
                        return true;
                    } else {
                        HashMap<String, String> paramsMap = StringUtils.getUrlParamsMap(url);
                        Loger.i(TAG_LOG, TAG_LOG + "-0000000-");
                        // Internal links to articles, topics, live pages and links need an ID,
                        // taken from "aid" or else from the legacy "newsid", whose part before '_'
                        // is used, so "456_7" gives 456. An ID of 0 or an unparsable one ends
                        // handling.
                        if (url.contains("news_detail") || url.contains("special_detail") || url.contains("live_detail") || url.contains("link_detail")) {//跳转新闻专题直播 ad

                            innerNewsID = 0;
                            if (!StringUtils.isBlank(paramsMap.get("aid"))) {
                                innerNewsID = MapUtils.getInteger(paramsMap, "aid");
                            } else if (!StringUtils.isBlank(paramsMap.get("newsid"))) {
                                //兼容老数据
                                try {
                                    String[] newIds = MapUtils.getString(paramsMap, "newsid").split("_");
                                    innerNewsID = Integer.valueOf(newIds[0]);
                                } catch (Exception e) {
                                    innerNewsID = 0;
                                }
                            }
                            if (innerNewsID == 0) {
                                return true;
                            }
                            final String finalUrl = url;
                            // The article's type is fetched before opening it. For news_detail,
                            // type "2" opens the video screen, "1" the image screen, and anything
                            // else a new NewsDetailActivity with the inner ID; topic, link and
                            // live links go to their ActivityUtils handlers. A failed request is
                            // only logged.
                            BaseService.getInstance().simpleGetRequest(NewsDetailService.getNewsSimpleUrl(innerNewsID), new CallBackListener<String>() {
                                @Override
                                public void onStart() {
                                    Loger.i("detailLog", "获取文章类型Start");
                                }

                                @Override
                                public void onSuccess(String result) {
                                    Loger.i("detailLog", "-newsID-" + newsID);
                                    HashMap map = JSON.parseObject(result, HashMap.class);
                                    if (map != null && map.containsKey("articleType")) {
                                        String articleType = MapUtils.getString(map, "articleType");
                                        if (finalUrl.contains("news_detail")) {
                                            if (articleType.equalsIgnoreCase("2")) {
                                                ActivityUtils.dealVideoItemClick(NewsDetailActivity.this.mContext, map);
                                            } else if (articleType.equalsIgnoreCase("1")) {
                                                ActivityUtils.dealImageItemClick(NewsDetailActivity.this.mContext, map, 0);
                                            } else {
                                                // The current presenter's contentUrl and newsID are
                                                // also overwritten before the new page starts.
                                                presenter.contentUrl = "";
                                                presenter.newsID = innerNewsID;
                                                Intent intent = new Intent();
                                                Bundle bundle = new Bundle();
                                                intent.setClass(NewsDetailActivity.this, NewsDetailActivity.class);
                                                bundle.putInt("news_id", innerNewsID);
                                                bundle.putInt("column_id", columnID);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        } else if (finalUrl.contains("special_detail")) {
                                            ActivityUtils.dealSpecial(NewsDetailActivity.this.mContext, map);
                                        } else if (finalUrl.contains("link_detail")) {
                                            ActivityUtils.dealAdItemClick(NewsDetailActivity.this.mContext, map, articleType);
                                        } else if (finalUrl.contains("live_detail")) {
                                            ActivityUtils.dealLive(NewsDetailActivity.this.mContext, map);
                                        }
                                    }
                                }

                                @Override
                                public void onFail(String errorMsg) {
                                    Loger.i("detailLog", "获取文章类型onFail");
                                }
                            });
                        } else if (url.contains("adv_detail")) {
                            newsID = MapUtils.getInteger(paramsMap, "aid");
                            leftImageUrl = MapUtils.getString(paramsMap, "imgUrl");
                            newsTitle = MapUtils.getString(paramsMap, "title");
                            openAdvDetailActivity();
                        } else if (url.contains("duiba")) {
                            //积分商城
                            final Context finalContext = NewsDetailActivity.this.mContext;
                            final Account account = ReaderApplication.getInstace().getAccountInfo();
                            //联网获取url
                            if (url.toLowerCase().contains("detail")) {
                                CreditView creditView = new CreditView() {
                                    @Override
                                    public void getHomeMallUrl(String url2) {
                                        if (!StringUtils.isBlank(url2)) {
                                            Intent intent = new Intent();
                                            intent.setClass(finalContext, CreditActivity.class);
                                            intent.putExtra("url", url2);
                                            finalContext.startActivity(intent);
                                            initCreditActivity(finalContext);
                                        }
                                    }
                                };
                                CreditPresenterIml creditPresenterIml = new CreditPresenterIml(creditView);
                                if (ReaderApplication.getInstace().isLogins && account != null) {
                                    creditPresenterIml.getHomeMallUrl(account.getUid() + "", url);
                                } else {
                                    creditPresenterIml.getHomeMallUrl("", url);
                                }
                            } else {
                                if (account != null) {
                                    url = url + "&uid=" + account.getUid();
                                }
                                Intent intent = new Intent();
                                intent.putExtra("url", url);
                                Loger.e("duiba url", url);
                                intent.setClass(NewsDetailActivity.this.mContext, CreditActivity.class);
                                initCreditActivity(NewsDetailActivity.this.mContext);
                                NewsDetailActivity.this.mContext.startActivity(intent);
                            }
                        } else if (!url.contains("xkyapp://appShare?")) {
                            Loger.i(TAG_LOG, TAG_LOG + "-2222222-");
                            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                                if (url.contains("xky_newpage=0")) {
                                    mWebView.loadUrl(url, WebViewUtils.getRefererHeader(mWebView.getUrl()));
                                    return true;
                                }
                                Loger.i(TAG_LOG, TAG_LOG + "-3333333-");
                                Intent intent = new Intent(NewsDetailActivity.this, LinkWebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                bundle.putString("title", newsTitle);
                                bundle.putInt("fileId", newsID);
                                bundle.putBoolean("isShowShare", true);
                                bundle.putString("imageUrl", leftImageUrl);
                                bundle.putString("newsAbstract", newsAbstract);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }

                    return true;
                }
            });
            // The tip layout is inflated from its ViewStub only while the tip is unseen; tapping
            // it hides it and stores the seen flag.
            String isShowFirstTips = mCache.getAsString("1");
            if (!"1".equals(isShowFirstTips)) {
                firtshowTipsLayout.inflate();
                layout_firsttips = (RelativeLayout) findViewById(R.id.layout_firsttips);
                layout_firsttips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout_firsttips.setVisibility(View.GONE);
                        mCache.put("1", "1");
                    }
                });
            }

            //TTS
            //获取SharedPreferences对象
            mSharedPreferences = this.getSharedPreferences("tts_setting",
                    MODE_PRIVATE);
            voicer = getResources().getString(R.string.tts_voice_name);
            //使用SpeechSynthesizer 进行语音合成
            if (isShowSpeechTSS) {
                tvDetailTTSPlayPauseResume.setAlpha(0.8f);
                mTts = SpeechSynthesizer.createSynthesizer(
                        mContext, mTtsInitListener);
                setTTSParam();
            }
            //WebView点开TTS
            mWebView.addJavascriptInterface(new SendTTSText(), "tts_text");
            flNewsDetailWebViewContaner.addView(mWebView);

            // themeGray 0 with a blank themeColor is changed to 2, so Color.parseColor is never
            // given an empty colour and the default theme colour is used instead.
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
            //设置默认颜色
            commentNumTV.setTextColor(dialogColor);
            praiseNumTV.setTextColor(dialogColor);
            Bitmap bitmap = BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal));
            bitmap = BitmapUtil.tintBitmap(bitmap, dialogColor);
            BitmapDrawable stateDrawable = new BitmapDrawable(bitmap);
            commontBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal), stateDrawable, stateDrawable, stateDrawable));

            Bitmap priseBitmap = BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal));
            priseBitmap = BitmapUtil.tintBitmap(priseBitmap, dialogColor);
            stateDrawable = new BitmapDrawable(priseBitmap);

            praiseBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal), stateDrawable, stateDrawable, stateDrawable));

            priseBitmap = BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal));
            priseBitmap = BitmapUtil.tintBitmap(priseBitmap, dialogColor);
            stateDrawable = new BitmapDrawable(priseBitmap);
            shareBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal), stateDrawable, stateDrawable, stateDrawable));

            priseBitmap = BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal));
            priseBitmap = BitmapUtil.tintBitmap(priseBitmap, dialogColor);
            stateDrawable = new BitmapDrawable(priseBitmap);
            collectBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal), stateDrawable, stateDrawable, stateDrawable));
        }

        /**
         * 手动进行js注入
         */
        private void js2JavaDocument() {

            final String javaScripStr = "function doGetTTSText(){\n" +
                    "var doc_content_div_element = document.getElementById('doc-content-div');\n" +
                    "var innerhtml = doc_content_div_element.innerHTML;\n" +
                    "var wer = innerhtml.replace(/<.*?>/g, '&&');\n" +
                    "tts_text.getTTSText(wer)}\n" +
                    "doGetTTSText();";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(javaScripStr, null);//android 4.4  之前无此方法
            } else {
                String method = "javascript:" + javaScripStr;
                mWebView.loadUrl(method, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }

        /**
         * Tip dialog: the default amount is the server's praiseAmount rounded half-up to two
         * places, so "0.666" shows as "0.67". A filter restricts typing and the confirm button
         * validates the final value.
         */
        public void showPayDialog() {
            MaterialDialog payDialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.home_pay_view2, false)
                    .canceledOnTouchOutside(false)
                    .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                    .show();
            amount = newsDetailResponse.praiseAmount;
            if (payDialog.getWindow() != null) {
                payDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.md_transparent));
            }
            View view = payDialog.getCustomView();
            if (view != null) {
                ImageView payIV = ButterKnife.findById(view, R.id.pay_view_iv);
                EditText payAmountTV = ButterKnife.findById(view, R.id.pay_view_amount_tv2);
                final EditText amountTV = ButterKnife.findById(view, R.id.pay_view_amount_tv);
                final Double sum = Double.parseDouble(amount);
                BigDecimal bigDecimal = new BigDecimal(sum.doubleValue());
                amountTV.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                // Per-keystroke filter: returning "" rejects the input and returning the replaced
                // range plus the typed text accepts it. It allows digits and '.', at most two
                // decimals, ten characters and a value of 10000. Typing "7" after "12.35" is
                // rejected because the fraction already has two digits, and typing "9" after
                // "9999" is rejected because 99999 is over 10000.
                amountTV.setFilters(new InputFilter[]{new InputFilter() {

                    @Override
                    public CharSequence filter(CharSequence source, int arg1, int arg2,
                                               Spanned dest, int arg4, int arg5) {

                        String string = source.toString();
                        String beforeString = dest.toString();

                        if (TextUtils.isEmpty(string)) {

                            return "";
                        }

                        mPattern = Pattern.compile("([0-9]|\\.)*");
                        Matcher matcher = mPattern.matcher(source);
                        if (beforeString.contains(".")) {
                            //先判断是否输入规定范围规范的字符格式
                            if (!matcher.matches()) {

                                return "";
                            } else {
                                //判断是否是"."
                                if (".".equals(source)) {
                                    return "";
                                }
                                //判断超限
                                double result = Double.parseDouble(beforeString + string);
                                if (result > 10000) {
                                    return dest.subSequence(arg4, arg5);
                                }
                                // setp_r is the distance from the dot to the edit position; an
                                // edit more than 10 characters past the dot is refused.
                                int setp_r = arg5 - beforeString.indexOf(".");

                                if (dest.toString() != null && dest.toString().length() > 0
                                        && dest.toString().contains(".")) {
                                    String[] intValue = dest.toString().split("\\.");
                                    if (arg4 <= dest.toString().indexOf(".")) {
                                        if (arg5 > 0) {
                                            if (Double.parseDouble(intValue[0].substring(0, arg5 - 1)
                                                    + string + intValue[0].substring(arg5 - 1, intValue[0].length())) > 10000) {
                                                return "";
                                            }
                                        }
                                    } else {
                                        if (intValue.length > 1 && intValue[intValue.length - 1].length() >= 2) {
                                            return "";
                                        }
                                    }
                                }

                                if (setp_r > 10) {
                                    return dest.subSequence(arg4, arg5);
                                }
                            }

                        } else {
                            // When the typed text equals "." and the field is empty, the filter
                            // returns "0.".
                            if (source.equals(".") && dest.toString().length() == 0) {
                                return "0.";
                            }
                            if (dest.toString() != null && dest.toString().length() > 0
                                    && Double.parseDouble(dest.toString()) > 10000) {
                                return "";
                            }
                            String[] v = dest.toString().split("\\.");
                            if (arg4 <= dest.toString().indexOf(".")) {
                                if (dest.toString() != null && dest.toString().length() > 0
                                        && Double.parseDouble(dest.toString()) > 10000) {
                                    return dest.subSequence(arg4, arg5);
                                }
                            } else {
                                if (v.length > 1 && v[v.length - 1].length() >= 2) {
                                    return "";
                                }

                                if (source.equals(".") && dest.toString().length() - arg4 > 2) {
                                    return "";
                                }
                            }
                        }
                        if ((beforeString + string).length() > 10) {
                            return dest.subSequence(arg4, arg5);
                        }

                        //限制最大
                        if (Double.parseDouble((beforeString + string)) > 10000) {
                            return dest.subSequence(arg4, arg5);
                        }
                        return dest.subSequence(arg4, arg5) + string;
                    }
                }});

                ImageView cancelIV = ButterKnife.findById(view, R.id.pay_view_close_iv);
                cancelIV.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                    }
                });
                TextView sureTV = ButterKnife.findById(view, R.id.pay_view_sure_tv);
                sureTV.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The typed amount has its commas removed before parsing. A value of 0 or
                        // less shows the no-amount tip; a value in (0, 9999.99] closes the dialog
                        // and, when there is no account, opens login with a redirect flag.
                        amount = amountTV.getText().toString().trim();
                        if (!StringUtils.isBlank(amount)) {
                            if (amount.contains(",")) {
                                amount = amount.replaceAll("\\,", "");
                                String[] amounts = amount.split("\\,");
                                String amountTemp = "";
                                for (String amountT : amounts) {
                                    amountTemp += amountT;
                                }
                                amount = amountTemp;
                            }
                            Double amountDouble = Double.valueOf(amount);
                            if (amountDouble <= 0) {
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),NewsDetailActivity.this.mContext.getResources().getString(R.string.pay_no_amount_tip));
                            } else if (amountDouble > 0 && amountDouble <= 9999.99) {
                                payDialog.dismiss();
                                if (getAccountInfo() == null) {
                                    Intent intent = new Intent(NewsDetailActivity.this.mContext, NewLoginActivity.class);
                                    Bundle params = new Bundle();
                                    params.putBoolean("isdetail", true);
                                    params.putBoolean("isRedirectLogin", true);
                                    intent.putExtras(params);
                                    startActivity(intent);
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),NewsDetailActivity.this.mContext.getResources().getString(R.string.please_login));
                                }
                            }
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),NewsDetailActivity.this.mContext.getResources().getString(R.string.pay_no_amount_tip));
                        }
                    }
                });

                TextView cancelTV = ButterKnife.findById(view, R.id.pay_view_cancel_tv);
                cancelTV.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                    }
                });

                if (themeData.themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                    payIV.setColorFilter(filter);

                    amountTV.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    payAmountTV.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                }
                cancelTV.setTextColor(dialogColor);
                sureTV.setTextColor(dialogColor);
            }

            // Returns false for every key, so the back key keeps its default dialog behaviour.
            payDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        event.getRepeatCount();
                    }
                    return false;
                }
            });
        }

        /**
         * The popup is sized by the display height in pixels and anchored to the bottom centre of
         * newsdetail_rl; userListState stays false until it is dismissed.
         */
        private void showUserListPop() {
            userListState = false;
            Display display = getWindowManager().getDefaultDisplay();
            int diaHeight = display.getHeight();
            UserListPopWindowK popWindow = new UserListPopWindowK(this, diaHeight, newsID + "");
            // 显示窗口
            popWindow.showAtLocation((View) findViewById(R.id.newsdetail_rl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    userListState = true;
                }
            });
        }

        /**
         * Prepares speech text. With speech on, the page is asked for its text, which arrives
         * later through SendTTSText, and contentParagraphList is replaced by the paragraphs of the
         * server's HTML content after tags are stripped. isReadyTTS is false only while this
         * method runs.
         */
        private void loadArticalContentForTTs() {
            isReadyTTS = false;
            if (mTts != null && isShowSpeechTSS) {
                llDetailTTS.setVisibility(View.GONE);
                js2JavaDocument();
                if (newsDetailResponse != null) {
                    if (newsDetailResponse.content != null && !newsDetailResponse.content.equalsIgnoreCase("null")) {
                        contentParagraphList = StringUtils.getArticleParagraph(Html.fromHtml(newsDetailResponse.content).toString(), null);
                    }
                }
            } else {
                llDetailTTS.setVisibility(View.GONE);
            }
            isReadyTTS = true;
        }

        /**
         * Calls the page's zoomFont function with one of the codes "sm", "md", "lg" or "hg".
         */
        private void changeDefaultFontSize(String font) {
            String s = "javascript:zoomFont('" + font + "')";
            if (mWebView != null) {
                mWebView.loadUrl(s, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }

        /**
         * One click handler for all page buttons; every case first ignores taps inside the
         * double-click window.
         */
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lldetail_back:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    finish();
                    break;
                case R.id.img_detail_praise:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Praising is done only from the un-praised state; the praised button calls
                    // priseOperator(false), which only shows the already-praised message.
                    if (!isPrise) {
                        priseOperator(true);
                    }
                    break;
                case R.id.img_detail_praise_cancle:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    priseOperator(false);
                    break;
                case R.id.img_btn_detail_share:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    shareShow();
                    break;
                case R.id.img_btn_detail_collect:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    collectOperator(true);
                    break;
                case R.id.img_btn_detail_collect_cancle:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    collectOperator(false);
                    break;
                case R.id.img_btn_comment_publish:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    gotoCommentActivity(true);
                    break;
                case R.id.img_btn_commont_viewer:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    gotoCommentActivity(false);
                    break;
                // Retry hides the error view, shows loading and runs the presenter again through
                // loadData.
                case R.id.btn_retry_error_view:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    setLoading(true);
                    isError = false;
                    layoutError.setVisibility(View.GONE);
                    loadData();
                    break;
                //主要控制语音朗读的按钮
                case R.id.tv_detail_tts_play_pause_resume:

                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    ttsPlayController();
                    AnimUtils.showBackBtn(layoutVoice);
                    break;
                //取消语音朗读操作
                case R.id.voice_layout_controller:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (isAudioOrVoice) {
                        killAudioPlayService();
                        isAudioOrVoice = false;
                    } else {
                        layoutVoice.setVisibility(View.GONE);
                        TTSCancel();
                    }
                    break;
                //播放暂停控制 -TTS 音频
                case R.id.voice_layout_controller_play_pause:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (isAudioOrVoice) {
                        if (isAudioPlaying) {
                            //暂停
                            animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                            animationDrawable.stop();
                            isAudioPlaying = false;
                            //通知暂停播放
                            AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                            event.isStop = true;
                            EventBus.getDefault().postSticky(event);
                            //同步网页状态
                            AudioDurationEvent audioEnvent = new AudioDurationEvent();
                            audioEnvent.flag = 1;
                            audioEnvent.isCurPlaying = false;
                            if (newsTitle == null || newsTitle.equalsIgnoreCase(AudioService.curArticleTitle)) {
                                audioEnvent.duration = AudioService.audioDurationStr;
                            } else {
                                audioEnvent.duration = "0";
                            }
                            loadHtmlAudioTime(audioEnvent);
                            //设置按钮状态
                            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                        } else {//播放
                            animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                            animationDrawable.start();
                            isAudioPlaying = true;
                            //通知开始播放
                            AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                            event.isPlaying = true;
                            EventBus.getDefault().postSticky(event);
                            //同步网页状态
                            AudioDurationEvent audioEnvent = new AudioDurationEvent();
                            audioEnvent.flag = 1;
                            if (newsTitle == null || newsTitle.equalsIgnoreCase(AudioService.curArticleTitle)) {
                                audioEnvent.isCurPlaying = true;
                                audioEnvent.duration = AudioService.audioDurationStr;
                            } else {
                                audioEnvent.isCurPlaying = false;
                                audioEnvent.duration = "0";
                            }
                            loadHtmlAudioTime(audioEnvent);
                            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
                        }
                        isBind = true;
                    } else {
                        //字符播放控制
                        if (newsDetailResponse != null && isReadyTTS && isReadyStartPlay) {
                            if (ttsIsPlay) {
                                //暂停
                                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                                animationDrawable.stop();
                                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                            } else {//播放
                                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                                animationDrawable.start();
                                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
                            }
                        }
                        ttsPlayController();
                    }
                    break;
                //语音图标播放暂停控制
                case R.id.icon_iv_voice:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (isAudioOrVoice) {
                        if (isAudioPlaying) {
                            animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                            animationDrawable.stop();
                            isAudioPlaying = false;
                            //发送音频控制暂停
                            AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                            event.isStop = true;
                            EventBus.getDefault().postSticky(event);
                            //同步网页状态
                            AudioDurationEvent audioEnvent = new AudioDurationEvent();
                            audioEnvent.flag = 1;
                            audioEnvent.isCurPlaying = false;
                            if (newsTitle == null || newsTitle.equalsIgnoreCase(AudioService.curArticleTitle)) {
                                audioEnvent.duration = AudioService.audioDurationStr;
                            } else {
                                audioEnvent.duration = "0";
                            }
                            loadHtmlAudioTime(audioEnvent);
                            //设置按钮状态
                            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                        } else {//播放
                            animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                            animationDrawable.start();
                            isAudioPlaying = true;
                            //通知开始播放
                            AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                            event.isPlaying = true;
                            EventBus.getDefault().postSticky(event);
                            //同步网页状态
                            AudioDurationEvent audioEnvent = new AudioDurationEvent();
                            audioEnvent.flag = 1;
                            if (newsTitle == null || newsTitle.equalsIgnoreCase(AudioService.curArticleTitle)) {
                                audioEnvent.isCurPlaying = true;
                                audioEnvent.duration = AudioService.audioDurationStr;
                            } else {
                                audioEnvent.isCurPlaying = false;
                                audioEnvent.duration = "0";
                            }
                            loadHtmlAudioTime(audioEnvent);
                            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
                        }
                    } else {
                        //字符播放控制
                        if (newsDetailResponse != null && isReadyTTS && isReadyStartPlay) {
                            if (ttsIsPlay) {
                                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                                animationDrawable.stop();
                                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                            } else {//播放
                                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                                animationDrawable.start();
                                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
                            }
                        }
                        ttsPlayController();
                    }
                    break;
                // Tapping the voice title opens the article whose audio is playing, unless that is
                // this article. When no article map has arrived yet, one is built from the
                // service's stored response, with articleType "0" set only when it has related
                // articles.
                case R.id.voice_tv_acticletitle:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (newsTitle != null && (newsTitle.equalsIgnoreCase(nextNewsTitle) || newsTitle.equalsIgnoreCase(AudioService.curArticleTitle))) {
                        return;
                    }
                    Loger.e("voiceArticleClick ", newsTitle + " : " + nextNewsTitle + " : " + AudioService.curArticleTitle);
                    if (this.curNewsDetailInfo == null) {
                        if (AudioService.newsDetailResponse != null) {
                            this.curNewsDetailInfo = new HashMap<String, String>();
                            this.curNewsDetailInfo.put("countPraise", AudioService.newsDetailResponse.countPraise + "");
                            this.curNewsDetailInfo.put("fileID", AudioService.newsDetailResponse.fileId + "");
                            this.curNewsDetailInfo.put("title", AudioService.newsDetailResponse.title + "");
                            this.curNewsDetailInfo.put("abstract", AudioService.newsDetailResponse.attAbstract + "");
                            this.curNewsDetailInfo.put("version", AudioService.newsDetailResponse.version + "");
                            this.curNewsDetailInfo.put("countPraise", AudioService.newsDetailResponse.countPraise + "");
                            this.curNewsDetailInfo.put("countPraise", AudioService.newsDetailResponse.countPraise + "");
                            this.curNewsDetailInfo.put("音频文件", AudioService.newsDetailResponse.音频文件 + "");
                            this.curNewsDetailInfo.put("voiceTitle", AudioService.newsDetailResponse.音频标题 + "");
                            if (AudioService.newsDetailResponse.getRelated() != null) {
                                this.curNewsDetailInfo.put("articleType", "0");
                            }
                        }
                    }
                    onClickArticleTitle(this.curNewsDetailInfo);
                    break;
                default:
                    break;
            }
        }

        /**
         * Opens an article from a map by its articleType: "4" with a question start time opens the
         * question screen, "0" and "7" the article screen, "2" video, "1" images, "3" topic, "6"
         * live, and "4" without that time or "8" the ad screen. Any other type does nothing.
         */
        public void onClickArticleTitle(HashMap<String, String> map) {
            String articleType = MapUtils.getString(map, "articleType");
            if (map == null) {
                return;
            }
            int columID = columnID;
            String askTime = map.get(askStartTime);
            if (articleType.equalsIgnoreCase("4") && askTime != null && !"null".equalsIgnoreCase(askTime) && askTime.length() > 0) {
                ActivityUtils.dealAsk(mContext, map);
            } else if (articleType.equalsIgnoreCase("0")) { //文章
                ActivityUtils.dealItemClick(mContext, map, columID);
            } else if (articleType.equalsIgnoreCase("2")) { //视频
                ActivityUtils.dealVideoItemClick(mContext, map);
            } else if (articleType.equalsIgnoreCase("1")) { //图片
                ActivityUtils.dealImageItemClick(mContext, map, columID);
            } else if (articleType.equalsIgnoreCase("3")) { //专题
                ActivityUtils.dealSpecial(mContext, map);
            } else if (articleType.equalsIgnoreCase("4")) {
                ActivityUtils.dealAdItemClick(mContext, map, articleType);
            } else if (articleType.equalsIgnoreCase("6")) { //直播
                ActivityUtils.dealLive(mContext, map);
            } else if (articleType.equals("7")) {
                ActivityUtils.dealItemClick(mContext, map, columID);
            } else if (articleType.equals("8")) {
                ActivityUtils.dealAdItemClick(mContext, map, articleType);
            }
        }

        /**
         * 音频退出操作
         */
        private void killAudioPlayService() {
            layoutVoice.setVisibility(View.GONE);
            if (AudioService.isServiceWork(mContext)) {
                AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                event.isKill = true;
                EventBus.getDefault().postSticky(event);
                isBind = false;
                isAudioPlaying = false;
            }
            handlerAudio.removeCallbacks(updateThread);
        }

        /**
         * Drives speech in three states. When speaking has begun it pauses or resumes; otherwise
         * it starts from the first sentence. Between startSpeaking and onSpeakBegin,
         * isReadyStartPlay is still false, so a tap in that window starts again from the first
         * sentence.
         */
        public void ttsPlayController() {
            if (newsDetailResponse != null && isReadyTTS) {
                if (isReadyStartPlay) {
                    if (ttsIsPlay) {
                        //播放暂停
                        Loger.i(TAG_LOG, TAG_LOG + "--tts - pause");
                        TTSPause();
                    } else {
                        //继续播放
                        Loger.i(TAG_LOG, TAG_LOG + "--tts - resume");
                        TTSResume();
                    }
                } else {
                    //开始播放
                    Loger.i(TAG_LOG, TAG_LOG + "--tts - start paly");
                    currentIndexP = 0;
                    // With currentIndexP just set to 0 the first test always holds, so starting
                    // depends only on the sentence list having at least one entry; otherwise the
                    // bar is hidden and a no-content message shown.
                    if (currentIndexP <= contentParagraphListSingle.size() && contentParagraphListSingle.size() > 0) {
                        Loger.i(TAG_LOG, TAG_LOG + ",currentTTSContent:" + currentTTSContent);
                        getNextTTSText();
                    } else {
                        layoutVoice.setVisibility(View.GONE);
                        TTSCancel();
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.detail_nothave_playcontent));
                    }
                }
            }
        }

        /**
         * The presenter is created once with the IDs known at that time and reused on retry; start
         * loads the article, reported through refreshView, and getArticleStatCount fetches the
         * counts.
         */
        public void loadData() {
            if (presenter == null) {
                presenter = new NewsDetailPresenter(columnID, newsID, contentUrl, articleVersion);
                presenter.setView(this);
            }
            presenter.start();
            presenter.getArticleStatCount(String.valueOf(newsID));
        }

        /**
         * The status bar turns white when loading ends; the indicator change runs through
         * runOnUiThread so the presenter can call this off the main thread.
         */
        @Override
        public void setLoading(final boolean loading) {
            if (!loading) {
                StatusBarUtil.setStatusBarColor(this, R.color.white);
            } else {
                StatusBarUtil.StatusBarLightMode(this);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nfProgressBar.setIndicatorColor(dialogColor);
                    nfProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            });
        }


        /**
         * Local favourite and praise state are read for newsID before the network load. A praised
         * article shows countPraise + 1, so 10 becomes "11"; the comment count is shown only when
         * above 0.
         */
        @Override
        protected void initData() {
            setLoading(true);
            showContentLayout(false);
            boolean isCollected = CollectProviderManager.getInstance().selectOneNews(newsID + "");
            showCollectBtn(isCollected);
            isPrise = PriseProviderManager.getInstance().selectOneNews(newsID + "");
            showPriseBtn(isPrise);
            praiseNumTV.setText(isPrise ? "" + (countPraise + 1) : "" + countPraise);
            if (countComment > 0) {
                commentNumTV.setText(countComment + "");
            }
            commitJifenUserBehavior(newsID);

            //已读标志
            markReadStatus();
            loadData();
        }

        /**
         * Runs on the main thread and shows or hides the error layout, greyed in grey theme mode.
         */
        @Override
        public void showError(final boolean show, Throwable e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layoutError.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show) {
                        if (themeData.themeGray == 1) {
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0);
                            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                            errorIv.setColorFilter(filter);
                        }
                    }
                }
            });
        }

        @Override
        public void showContentLayout(final boolean show) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLayoutNewDetal.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }

        /**
         * Takes the presenter's response, updates the tip defaults and comment visibility, and
         * then loads the local template into the WebView.
         */
        @Override
        public void refreshView(Object response) {

            if (response != null) {
                newsDetailResponse = (NewsDetailResponse) response;
                amount = newsDetailResponse.praiseAmount;
                payDes = newsDetailResponse.praiseDescription;
                discussClosed = newsDetailResponse.discussClosed;
                Loger.e("========refreshView====", "" + discussClosed);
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
            }
            // An abstract from the extras is kept; otherwise the response's abstract is used, with
            // a share text built from the app name when it is empty. newsTitle and the comment
            // count are taken from the response only in this branch, and a count of "0" or "null"
            // is not shown.
            if (!StringUtils.isBlank(newsAbstract)) {

            } else if (newsDetailResponse != null) { //用作分享的描述
                newsAbstract = newsDetailResponse.attAbstract;
                if (newsAbstract == null || newsAbstract.toString().equals("")) {
                    newsAbstract = getResources().getString(R.string.share_left_text) +
                            getResources().getString(R.string.app_name) +
                            getResources().getString(R.string.share_right_text);
                }
                newsTitle = newsDetailResponse.title;
                if (newsDetailResponse.countDiscuss != null && !"null".equals(newsDetailResponse.countDiscuss)
                        && !"0".equals(newsDetailResponse.countDiscuss)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            commentNumTV.setText(newsDetailResponse.countDiscuss + "");
                        }
                    });
                }
                Loger.e("refreshView 1 newsTitle ", newsTitle);
            }

            // Templates live in <filesDir>/FounderReader/localClientTemplate/: type "65" uses
            // food_template.html, type "70" uses content_template_gift.html, and all others use
            // news_detail.html with a query string.
            String contentUrl = "file://" + ReaderApplication.getInstace().getApplicationContext().getFilesDir() + "/FounderReader/localClientTemplate/";
            //美食与积分文章模式
            if (!StringUtils.isBlank(articleType) && articleType.equals(FoodArticleType)) {
                TEMPLATE_URL = contentUrl + "food_template.html";
            } else if (!StringUtils.isBlank(articleType) && articleType.equals(ScoreArticleType)) {
                TEMPLATE_URL = contentUrl + "content_template_gift.html";
            } else {
                Account account = getAccountInfo();
                String accountParams = "";
                if (account != null) {
                    String fullName = StringUtils.isBlank(account.getFullName()) ? "" : account.getFullName();
                    accountParams = "&uid=" + account.getUid() + "&uname=" + fullName;
                }
                String netStatus = "no";
                if (NetworkUtils.isWifi(mContext)) {
                    netStatus = "WIFI";
                }
                String color = "";
                // Only a custom theme passes a colour, with its first character removed, so
                // "#1E90FF" is sent as "1E90FF".
                if(themeData != null && themeData.themeGray == 0) {
                    color = themeData.themeColor.substring(1, themeData.themeColor.length());
                }
                // "1,1" is sent when the WeChat client is installed and valid, otherwise "0,1".
                String shareTypes = "0,1";
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                if (plat != null) {
                    if (plat.isClientValid()) {
                        shareTypes = "1,1";
                    }
                }
                TEMPLATE_URL = contentUrl + "news_detail.html?"
                        + ReaderApplication.getInstace().getResources().getString(R.string.sid)
                        + "&cid=" + columnID
                        + "&isactive=" + isactive
                        + "&showvoice=" + mContext.getString(R.string.isShowSpeechTSS)
                        + "&netStatus=" + netStatus
                        + accountParams
                        + "&deviceID=" + PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext())
                        + "&themeColor=" + color
                        + "&themeGray=" + themeData.themeGray
                        + "&placeVoice=" + themeData.placeVoice
                        + (StringUtils.isBlank(getResources().getString(R.string.font_name)) ? "" : "&fontName=" + getResources().getString(R.string.font_name))
                        + "&thirdType=" + shareTypes;
            }

            Loger.e("TEMPLATE_URL", TEMPLATE_URL + "");
            mWebView.loadUrl(TEMPLATE_URL, WebViewUtils.getRefererHeader(mWebView.getUrl()));
        }

        /**
         * 获取详情数据的点赞回复量
         *
         * @param bean
         */
        @Override
        public void getArticleStatCount(ArticalStatCountBean bean) {
            if (bean != null) {
                commentNumTV.setText(String.valueOf(bean.getCountDiscuss()));
                praiseNumTV.setText(String.valueOf(bean.getCountPraise()));
            }
        }

        @Override
        public void showToast(final String arg0) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),arg0);
                }
            });

        }

        /**
         * Opens login for a logged-out user and the phone binding screen when binding is required;
         * otherwise it opens comments for this article, with isInput choosing whether to start in
         * the input box.
         */
        public void gotoCommentActivity(boolean isInput) {
            Intent intent = new Intent();
            if (readApp.isLogins) {
                //判断登录用户是否需要绑定手机
                if (getAccountInfo() != null && getAccountInfo().getuType() > 0 &&
                        StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBingPhone", true);
                    bundle.putBoolean("isChangePhone", false);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, NewRegisterActivity2.class);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.please_bing_phone_msg));
                } else {
                    intent.setClass(mContext, CommentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isInput", isInput);
                    bundle.putInt("newsid", newsID);
                    bundle.putString("topic", newsTitle);
                    bundle.putInt("sourceType", 0);
                    bundle.putInt("articleType", 0);
                    bundle.putString("columnFullName", columnFullName);
                    intent.putExtras(bundle);
                }
            } else {
                intent.setClass(mContext, NewLoginActivity.class);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_login));
            }
            startActivity(intent);
        }

        /**
         * Saves or removes the favourite locally. deleteNews returning true means the removal
         * succeeded, so it is negated: a successful delete shows the plain favourite button again.
         */
        public void collectOperator(boolean isCollect) {
            if (isCollect) {
                boolean isSuccess = CollectProviderManager.getInstance().saveNews(newsTitle, leftImageUrl, newsID + "", CommonArticleType);
                showCollectBtn(isSuccess);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),isSuccess ? getResources().getString(R.string.collect_success) : getResources().getString(R.string.collect_fail));
                DataAnalysisService.getInstance().ArticalCollectedEvent(columnFullName, newsID + "");
            } else {
                boolean isSuccess = !CollectProviderManager.getInstance().deleteNews(newsID + "");
                showCollectBtn(isSuccess);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.collect_cancle));
            }
        }

        /**
         * Shows one of the two favourite buttons and gives the saved-state button a freshly tinted
         * pressed icon on every call.
         */
        public void showCollectBtn(boolean isCollect) {
            collectBtn.setVisibility(isCollect ? View.GONE : View.VISIBLE);
            collectCancleBtn.setVisibility(isCollect ? View.VISIBLE : View.GONE);
            Bitmap priseBitmap = BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_press));
            priseBitmap = BitmapUtil.tintBitmap(priseBitmap, dialogColor);
            BitmapDrawable stateDrawable = new BitmapDrawable(priseBitmap);
            collectCancleBtn.setBackgroundDrawable(stateDrawable);
        }

        /**
         * Praise is stored locally first; if that fails nothing else happens. On success the count
         * is shown increased by one, analytics are logged, and the praise is posted to the server
         * with no callback. Passing false only shows the already-praised message, so a praise
         * cannot be undone.
         */
        public void priseOperator(boolean isPrise) {
            if (isPrise) {
                this.isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                if (!this.isPrise) {
                    return;
                }
                showPriseBtn(this.isPrise);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.prise_sucess));
                praiseNumTV.setText(++countPraise + "");
                DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, newsID + "");
                //上传到服务端
                BaseService.getInstance().simplePostRequestNoHead(NewsDetailService.getPriseUrl(), NewsDetailService.getPriseMap(newsID + ""), null);
                if (getResources().getBoolean(R.bool.use_news_analytics)) {
                    Account account = getAccountInfo();
                    String userId = "";
                    if (readApp.isLogins && account != null) {
                        userId = String.valueOf(account.getUid());
                    }
                    String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                    NewsAnalyticsUtils.getInstance(mContext).setNewsInfoParames(userId, "", "", "", newsID + "",
                            StringUtils.isBlank(shareUrl) ? "" : shareUrl, getResources().getString(R.string.news_analytics_organization_id));
                    NewsAnalyticsUtils.getInstance(mContext).praise();
                }
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.had_prise));
            }
        }

        public void showPriseBtn(boolean isPrise) {
            praiseBtn.setVisibility(isPrise ? View.GONE : View.VISIBLE);
            praiseCancleBtn.setVisibility(isPrise ? View.VISIBLE : View.GONE);
            Bitmap priseBitmap = BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_press));
            priseBitmap = BitmapUtil.tintBitmap(priseBitmap, dialogColor);
            BitmapDrawable stateDrawable = new BitmapDrawable(priseBitmap);
            praiseCancleBtn.setBackgroundDrawable(stateDrawable);
        }

        /**
         * Shares only when the title is not empty. The share link is the header URL plus
         * "/news_detail?newsid=" and the ID joined to post_sid by '_', so ID 42 gives
         * ".../news_detail?newsid=42_<post_sid>".
         */
        public void shareShow() {


            String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);

            Loger.e("NewsDetailShareShow", newsTitle + newsUrl);
            if (this.newsTitle != null && !this.newsTitle.equals("") && shareUrl != null && !shareUrl.equals("")) {
                ShareAndBusnessUtils.getInstance(ReaderApplication.getInstace().getApplicationContext()).setBusnessParames(columnFullName, newsID + "", "0", "3");
                ShareAndBusnessUtils.getInstance(ReaderApplication.getInstace().getApplicationContext()).showShare(newsAbstract, newsTitle, "", leftImageUrl, shareUrl, mWebView);

                if (getResources().getBoolean(R.bool.use_news_analytics)) {
                    Account account = getAccountInfo();
                    String userId = "";
                    if (readApp.isLogins && account != null) {
                        userId = String.valueOf(account.getUid());
                    }
                    String shareUrl2 = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                    NewsAnalyticsUtils.getInstance(mContext).setNewsInfoParames(userId, "", "", "", newsID + "",
                            StringUtils.isBlank(shareUrl2) ? "" : shareUrl2, getResources().getString(R.string.news_analytics_organization_id));
                    NewsAnalyticsUtils.getInstance(mContext).forward();
                }
            }
        }

        /**
         * 标志已读状态
         */
        private void markReadStatus() {
            if (ReadStatusHelper.isReadStatusMarked(mContext)) {

                ReadStatusHelper.newsRead(mContext, newsID);
                boolean isRead = ReadStatusHelper.isRead(mContext, newsID);
                Loger.i(TAG_LOG, TAG_LOG + "--isRead--" + isRead);

            }

        }

        @Override
        protected void getBundleExtras(Bundle extras) {

            if (extras != null) {

                columnID = extras.getInt("column_id");
                contentUrl = extras.getString("column_url");
                newsID = extras.getInt("news_id");

                newsTitle = extras.getString("news_title");
                newsAbstract = extras.getString("news_abstract");
                leftImageUrl = extras.getString("leftImageUrl");
                countPraise = extras.getInt("countPraise");
                countComment = extras.getInt("countComment");
                discussClosed = extras.getInt("discussClosed");
                articleVersion = extras.getString("article_version");
                isactive = extras.getInt("isactive");
                audioUrl = extras.getString("article_audiourl");
                columnFullName = extras.getString("columnFullName");
                logoUrl = extras.getString("logourl");

            }

            try {

                String magicWinID = getIntent().getStringExtra("magic_window_id");
                if (magicWinID != null && !magicWinID.equalsIgnoreCase("null") && magicWinID.length() > 0) {
                    newsID = Integer.parseInt(magicWinID);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onItemClick(View view) {
        }

        /**
         * Resumes speech only when onPause paused it and it has not already resumed; the flag is
         * cleared on every resume.
         */
        @Override
        protected void onResume() {
            super.onResume();

            if(ttsPausedOnLeave && isReadyStartPlay && !ttsIsPlay){
                TTSResume();
                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                animationDrawable.start();
                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
            }
            ttsPausedOnLeave = false;
        }

        /**
         * Pauses active speech when the page leaves the foreground and records that, so onResume
         * can continue it.
         */
        @Override
        protected void onPause() {
            super.onPause();

            if(isReadyStartPlay && ttsIsPlay){
                TTSPause();
                ttsPausedOnLeave = true;
                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                animationDrawable.stop();
                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
            }
        }

        /**
         * Reports entering the article to news analytics when enabled; onDestroy reports leaving
         * it.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            //初始化新版应用分析
            if (getResources().getBoolean(R.bool.use_news_analytics)) {
                Account account = getAccountInfo();
                String place = "";
                String userId = "";
                if (readApp.isLogins && account != null) {
                    userId = String.valueOf(account.getUid());
                }
                String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                NewsAnalyticsUtils.getInstance(mContext).setNewsInfoParames(userId, place, "", "", newsID + "",
                        StringUtils.isBlank(shareUrl) ? "" : shareUrl, getResources().getString(R.string.news_analytics_organization_id));
                NewsAnalyticsUtils.getInstance(mContext).comeIn();
            }
        }

        /**
         * Returns false so the WebView still handles every touch itself.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            return false;
        }

        public boolean onTouchEvent(View view) {
            return true;
        }

        /**
         * Watches two-finger pinches to change the font size, then passes every event on to super.
         * A spread of more than 100 pixels steps up and a squeeze of more than 100 steps down; for
         * example, 200 px at start and 350 px at lift gives +150, moving index 1 "md" to 2 "lg".
         * At index 3 or 0 only a limit message is shown.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    //当屏幕上已经有触点（手指），再有一个手指压下屏幕
                    if (event.getPointerCount() == 2) {
                        downLenght = getDistance(event);
                    }
                    break;
                //当屏幕上有多个点被按住，松开其中一个点时触发（即非最后一个点被放开时）
                case MotionEvent.ACTION_POINTER_UP:
                    if (event.getPointerCount() == 2) {
                        upLenght = getDistance(event);
                        Loger.e("ACTION_POINTER_UP", downLenght + " : " + upLenght + " :" + (upLenght - downLenght));
                        String index = mCache.getAsString("detailFontSize");
                        int indexNum = 1;
                        if (StringUtils.isNotNull(index)) {
                            indexNum = Integer.parseInt(index);
                        }
                        if (upLenght - downLenght > 100) {
                            if (indexNum < 3) {
                                indexNum += 1;
                                changeDefaultFontSize(allFontSize[indexNum]);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.detail_cur_fontsize) + allFontSizeDes[indexNum]);
                                mCache.put("detailFontSize", indexNum + "");
                            } else if (indexNum == 3) {
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.detail_cur_fontsize_big));
                            }


                        } else if (upLenght - downLenght < -100) {
                            if (indexNum > 0) {
                                indexNum -= 1;
                                changeDefaultFontSize(allFontSize[indexNum]);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.detail_cur_fontsize) + allFontSizeDes[indexNum]);
                                mCache.put("detailFontSize", indexNum + "");
                            } else if (indexNum == 0) {
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.detail_cur_fontsize_smaill));
                            }
                        }
                    }
                    break;
            }
            return super.dispatchTouchEvent(event);
        }

        //取两个点的距离
        private double getDistance(MotionEvent event) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }


        /**
         * Reports leaving to analytics and, when this page drove the audio, hands the playing
         * state, response and column to AudioService through a sticky AudioMessageEvent. It then
         * detaches the presenter, stops polling and tears down the WebView, removing it from its
         * container before destroying it. Finally it releases the synthesizer, ignoring errors,
         * unregisters from EventBus and stops NewsDetailService.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (getResources().getBoolean(R.bool.use_news_analytics)) {
                Account account = getAccountInfo();
                String place = "";
                String userId = "";
                if (readApp.isLogins && account != null) {
                    userId = String.valueOf(account.getUid());
                }
                String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                NewsAnalyticsUtils.getInstance(mContext).setNewsInfoParames(userId, place, "", "", newsID + "",
                        StringUtils.isBlank(shareUrl) ? "" : shareUrl, getResources().getString(R.string.news_analytics_organization_id));
                NewsAnalyticsUtils.getInstance(mContext).leave();
            }
            Loger.e("newsDetailService", "newsDetailService:" + isBind);
            if (isBind) {
                AudioMessageEvent event = new AudioMessageEvent();
                event.isNewDetail = true;
                event.isPlaying = isAudioPlaying;
                event.newsDetailResponse = newsDetailResponse;
                event.aduioArticleColumnID = columnID;
                EventBus.getDefault().postSticky(event);
                Loger.e("newsDetailService", "newsDetailService postSticky");
            }
            if (presenter != null) {
                presenter.detachView();
            }
            handlerAudio.removeCallbacks(updateThread);
            if (flNewsDetailWebViewContaner != null) {
                flNewsDetailWebViewContaner.removeView(mWebView);
            }
            if (mWebView != null) {
                mWebView.loadUrl("about:blank", WebViewUtils.getRefererHeader(mWebView.getUrl()));
                mWebView.removeAllViews();
                mWebView.clearCache(true);

                //清除自动完成表单数据
                mWebView.clearFormData();
                mWebView.clearSslPreferences();
                mWebView.clearDisappearingChildren();
                mWebView.clearHistory();
                mWebView.clearAnimation();
                //释放内存
                mWebView.freeMemory();
                // 清除匹配结果
                mWebView.clearMatches();
                mWebView.destroy();
            }
            if (mTts != null) {
                try {
                    //停止语音播放并且清空数据
                    mTts.stopSpeaking();
                    mTts.destroy();
                } catch (Exception e) {

                }
            }
            commitDataBackAnalysis(columnFullName, columnID + "");
            EventBus.getDefault().unregister(this);
            Intent sevice = new Intent(NewsDetailActivity.this, NewsDetailService.class);
            stopService(sevice);
        }


        /**
         * After the default back handling, article.js is deleted from the template's android
         * folder, logging whether deletion worked; failures are ignored.
         */
        @Override
        public void onBackPressed() {
            super.onBackPressed();
            String subDirName = ReaderApplication.getInstace().getFilesDir() + File.separator + "FounderReader" + File.separator + "localClientTemplate/android";
            Loger.e("folderName: ", subDirName + "/article.js");
            try {
                File filess = new File(subDirName + "/article.js");
                Loger.e("delete", filess.delete() + "");
            } catch (Exception e) {
            }
            finish();
        }

        /**
         * Opens the ad detail screen with article type "8", comments open, and the ID, title and
         * image taken from the ad link.
         */
        private void openAdvDetailActivity() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("news_title", newsTitle);
            bundle.putString("article_type", 8 + "");
            bundle.putInt("news_id", newsID);
            bundle.putString("leftImageUrl", leftImageUrl);
            bundle.putInt("discussClosed", 0);
            intent.putExtras(bundle);
            intent.setClass(mContext, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
            mContext.startActivity(intent);
        }

        /**
         * Result of creating the synthesizer: 0 means ready, and any other code is shown to the
         * user together with the init error text.
         */
        private InitListener mTtsInitListener = new InitListener() {
            @Override
            public void onInit(int code) {
                Loger.d(TAG_LOG, "InitListener init() code = " + code);
                if (code != 0) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.live_init_error) + code);
                }
            }
        };

        //合成监听器。
        private SynthesizerListener mTtsListener = new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                Loger.i(TAG_LOG, TAG_LOG + "--tts - start - play-mTtsListener");
                isReadyStartPlay = true;
                ttsIsPlay = true;
                setTTSBtnText(getResources().getString(R.string.detail_pause));
            }

            @Override
            public void onSpeakPaused() {
                Loger.i(TAG_LOG, TAG_LOG + "--tts - start - pause-mTtsListener");
                ttsIsPlay = false;
                setTTSBtnText(getResources().getString(R.string.detail_going));
            }

            @Override
            public void onSpeakResumed() {
                Loger.i(TAG_LOG, TAG_LOG + "--tts - start - resume-mTtsListener");
                ttsIsPlay = true;
                setTTSBtnText(getResources().getString(R.string.detail_pause));
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos,
                                         String info) {
                // 合成进度
                mPercentForBuffering = percent;
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
                // 播放进度
                mPercentForPlaying = percent;
                Loger.i(TAG_LOG, TAG_LOG + "--tts -onSpeakProgress,percent:" + percent + ",beginPos:" + beginPos + ",endPos:" + endPos);
            }

            // On success the highlight is cleared and the next sentence is read; after the last
            // one the indices reset and the bar hides. isReadyStartPlay is cleared on every
            // completion and set again by onSpeakBegin of the next sentence. On error only the
            // message is shown.
            @Override
            public void onCompleted(SpeechError error) {
                if (error == null) {
                    Loger.i(TAG_LOG, TAG_LOG + ",onCompleted-currentIndexP:" + currentIndexP + " ,sum: " + (contentParagraphList.size() - 1));
                    //清除之前的颜色标志
                    clearWebViewFontColorBg();
                    currentIndexP += 1;
                    if (currentIndexP <= contentParagraphListSingle.size() - 1) {
                        getNextTTSText();
                    } else {
                        isReadyStartPlay = false;
                        indexP = 0;
                        indexPSingle = 0;
                        setTTSBtnText(getResources().getString(R.string.detail_playing));
                        //退出播放隐藏掉音频播放条
                        layoutVoice.setVisibility(View.GONE);
                        TTSCancel();
                    }
                } else if (error != null) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),error.getPlainDescription(true));
                }
                isReadyStartPlay = false;
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        };

        /**
         * Moves to the next non-blank sentence and reads it; a list ["", "A。"] at index 0 skips to
         * index 1 and reads "A。". Past the end, the bar is hidden, speech is cancelled and a
         * no-content message is shown.
         */
        private void getNextTTSText() {
            if (currentIndexP <= contentParagraphListSingle.size() - 1) {
                currentTTSContent = contentParagraphListSingle.get(currentIndexP);
                if (currentTTSContent != null && StringUtils.isBlank(currentTTSContent.trim())) {
                    currentIndexP += 1;
                    getNextTTSText();
                } else {
                    Loger.i(TAG_LOG, TAG_LOG + "-TTS-Play-Text:" + currentTTSContent);
                    TTSPlay(currentTTSContent);
                }
            } else {
                layoutVoice.setVisibility(View.GONE);
                TTSCancel();
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.detail_nothave_playcontent));
            }
        }

        /**
         * The sentence goes through Html.fromHtml first, so entities from the page's innerHTML
         * such as "&amp;" are spoken as characters. The paragraph is highlighted only when
         * startSpeaking returns 0.
         */
        private void TTSPlay(String plStr) {
            if (mTts != null) {
                String currentPlayStr = Html.fromHtml(plStr).toString();
                int code = mTts.startSpeaking(currentPlayStr, mTtsListener);
                if (code == 0) {
                    changeWebViewFontColorBg();
                }
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.detail_notsuccess_playvoice));
            }

        }

        /**
         * Resets every reading and search index so the next start begins at the first sentence,
         * and removes the highlight from the page.
         */
        private void TTSCancel() {
            isReadyStartPlay = false;
            currentIndexP = 0;
            currentIndexPTemp = 0;
            indexP = 0;
            indexPSingle = 0;
            clearWebViewFontColorBg();
            if (mTts != null) {
                mTts.stopSpeaking();
                ttsIsPlay = false;
                setTTSBtnText(getResources().getString(R.string.detail_playing));
            }
        }

        private void TTSPause() {
            //暂停时不清除高亮颜色
            if (mTts != null) {
                mTts.pauseSpeaking();
                ttsIsPlay = false;
                setTTSBtnText(getResources().getString(R.string.detail_going));
            }
        }

        private void TTSResume() {
            if (mTts != null) {
                mTts.resumeSpeaking();
                ttsIsPlay = true;
                setTTSBtnText(getResources().getString(R.string.detail_pause));
            }
        }

        /**
         * Listener callbacks may arrive off the main thread, so the button text is set through
         * runOnUiThread.
         */
        private void setTTSBtnText(final String btnText) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvDetailTTSPlayPauseResume.setText(btnText);
                }
            });
        }

        /**
         * 参数设置
         */
        private void setTTSParam() {
            if (mTts != null) {
                //清空参数
                mTts.setParameter("params", null);
                if (mEngineType.equals("cloud")) {
                    mTts.setParameter("engine_type",
                            "cloud");
                    // 设置发音人
                    voicer = mSharedPreferences.getString("voice_name_preference", voicer);
                    Loger.i(TAG_LOG, TAG_LOG + "-voicer:" + voicer);
                    mTts.setParameter("voice_name", voicer);
                    // 设置合成语速
                    mTts.setParameter("speed", mSharedPreferences.getString("speed_preference", "50"));
                    // 设置合成音调
                    mTts.setParameter("pitch", mSharedPreferences.getString("pitch_preference", "50"));
                    // 设置合成音量
                    mTts.setParameter("volume", mSharedPreferences.getString("volume_preference", "50"));
                } else {
                    mTts.setParameter("engine_type",
                            "local");
                    mTts.setParameter("voice_name", "");

                }
                //设置播放器音频流类型
                mTts.setParameter("stream_type", mSharedPreferences.getString("stream_preference", "3"));
                //设置播放合成音频打断音频播放
                mTts.setParameter("request_audio_focus", "true");
                // 设置音频保存格式与路径
                mTts.setParameter("audio_format", "wav");
                mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
            }

        }

        /**
         * 清除页面朗读高亮
         */
        private void clearWebViewFontColorBg() {
            final String script = "function doClearTTSText(){\n" +
                    "var contentElement = document.getElementById('doc-content-div');\n" +
                    "var contentHTML = contentElement.innerHTML;\n" +
                    "contentElement.innerHTML = contentHTML.replace(/<\\/?speaker[^>]*>/gi,'')};\n" +
                    "doClearTTSText()";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor:" + value);
                    }
                });
            } else {
                String method = "javascript:" + script;
                mWebView.loadUrl(method, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }

        // 转义后放入JS单引号字符串
        private static String escapeJsString(String text) {
            return String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
        }

        /**
         * 高亮当前朗读的段落
         */
        private void changeWebViewFontColorBg() {

            String currentContent = currentTTSContent;
            TTSContentBean ttsBean;
            int start = 0;
            int end = 0;
            boolean isSuccess = false;//标志
            for (int i = indexPSingle; i < contentParagraphListSingle.size(); i++) {
                ttsBean = contentParagraphMap.get(i);
                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-TTSContentBean,currentContent:" + currentContent);
                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-TTSContentBean,currentIndexP:" + ttsBean.getIndexP() + ",content:" + ttsBean.getContentPSingle());

                String currentPStr = null;
                String indexPStr = null;
                if (currentContent != null && ttsBean != null) {
                    if (ttsBean.getContentPSingle().equals(currentContent.trim())) {
                        indexPStr = ttsBean.getIndexP();
                    } else {
                        indexPStr = "";
                    }
                }
                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-indexPStr:" + indexPStr);
                if (!StringUtils.isBlank(indexPStr) && contentParagraphList != null) {
                    for (int j = indexP; j < contentParagraphList.size(); j++) {
                        if (contentParagraphList.get(j) != null) {
                            currentPStr = contentParagraphList.get(j).trim();
                        }
                        if (!StringUtils.isBlank(currentPStr)) {
                            if ((currentPStr.indexOf(currentContent) != -1) && (!isSuccess)) {
                                currentIndexPTemp = Integer.valueOf(indexPStr);
                                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-currentIndexPTemp-after:" + currentIndexPTemp + ",currentIndexP:" + currentIndexP);
                                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-currentIndexPTemp-currentPStr:" + currentPStr);
                                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-currentIndexPTemp-currentTTSContent:" + currentTTSContent);
                                start = currentPStr.indexOf(currentContent);
                                if (currentContent != null) {
                                    end = start + currentContent.length();
                                }
                                indexP = j;
                                indexPSingle = i;
                                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-start-end:" + start + ",end:" + end);
                                isSuccess = true;
                                break;
                            }
                        }
                    }
                }
                if (isSuccess) {
                    break;
                }
            }

            Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-start:" + start + ",end:" + end);

            // Wraps the first text in innerHTML that exactly matches the whole paragraph between
            // '>' and '<' in a speaker element with id speakingSpan and a background colour. The
            // whole paragraph is highlighted, not only the sentence.
            String script = "function doChangeTTSText(){\n" +
                    "var element = document.getElementById('doc-content-div');\n" +
                    "var befText = '" + escapeJsString(strTTSArray[currentIndexPTemp]) + "';\n" +
                    "var aftText ='<speaker id=\\\"speakingSpan\\\" style = \\\"background:#8ef6ea;padding-top:4px;padding-bottom:4px;\\\">'+befText+'</speaker>';\n" +
                    "element.innerHTML = element.innerHTML.replace('>'+ befText + '<', '>' + aftText + '<');}\n" +
                    "doChangeTTSText()";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor:" + value);
                    }
                });
            } else {
                String method = "javascript:" + script;
                mWebView.loadUrl(method, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
            webViewAutoScroll();
        }

        /**
         * Uses the page's jQuery to scroll within 1000 ms to 30 pixels above speakingSpan.
         */
        private void webViewAutoScroll() {
            final String script = "function webviewAutoScroll(){\n" +
                    "                    $('html, body').animate({\n" +
                    "                     scrollTop: $('#speakingSpan').offset().top - 30\n" +
                    "                     },1000);\n" +
                    "                     }\n" +
                    "                     webviewAutoScroll()";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Loger.i(TAG_LOG, TAG_LOG + ",webViewAutoScroll:" + value);
                    }
                });
            } else {
                String method = "javascript:" + script;
                mWebView.loadUrl(method, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }

        /**
         * Bridge object added as "tts_text". The annotated method can be called from page script,
         * and the work is moved to the main thread because bridge calls arrive on another thread.
         */
        public class SendTTSText {
            @JavascriptInterface
            public void getTTSText(final String ttsText) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Loger.i(TAG_LOG, TAG_LOG + "-get Js TTS Text-" + ttsText);
                        //按句末标点切分段落
                        final String regEx = "[;。？！?!]";
                        Pattern regexP = Pattern.compile(regEx);
                        contentParagraphListSingle.clear();
                        contentParagraphMap.clear();
                        strTTSArray = ttsText.split("&&");
                        for (int i = 0; i < strTTSArray.length; i++) {
                            String str = strTTSArray[i];
                            Loger.i(TAG_LOG, TAG_LOG + "-str---------tts:" + str);
                            Matcher match = regexP.matcher(str);
                            String[] contents = regexP.split(str);
                            if (contents.length > 0) {
                                for (int j = 0; j < contents.length; j++) {
                                    if (match.find()) {
                                        contents[j] = contents[j] + match.group();
                                    }
                                }
                            }
                            for (int k = 0; k < contents.length; k++) {
                                String strSingle = null;
                                if (contents[k] != null) {
                                    strSingle = contents[k].trim();
                                }
                                if (strSingle != null && (!StringUtils.isBlank(strSingle.trim()))) {
                                    Loger.i(TAG_LOG, TAG_LOG + "-strttsSingle------:" + strSingle);
                                    TTSContentBean contentBean = new TTSContentBean(i + "", strSingle);
                                    contentParagraphListSingle.add(strSingle);
                                    contentParagraphMap.add(contentBean);
                                }
                            }
                            // Non-blank raw pieces are appended to contentParagraphList, which is
                            // not cleared here, unlike the two sentence lists.
                            if (!StringUtils.isBlank(str)) {
                                Loger.i(TAG_LOG, TAG_LOG + "-strtts:" + str);
                                contentParagraphList.add(str);
                            }
                        }

                        for (String a : contentParagraphList) {
                            Loger.i(TAG_LOG, TAG_LOG + "-tts-content:" + a);
                        }
                    }
                });
            }
        }

        /**
         * Hides the tip, stores it as seen and cancels the pending auto-hide.
         */
        public void hideFirstTips() {
            layout_firsttips.setVisibility(View.GONE);
            mCache.put("1", "1");
            handler.removeCallbacks(runnable);
        }

        /**
         * Created as a field on the main thread, so updateThread runs on the main thread.
         */
        Handler handlerAudio = new Handler();
        //音频播放进度同步
        Runnable updateThread = new Runnable() {
            @Override
            public void run() {
                if (AudioService.curAudioUrl != null && AudioService.mediaPlayer != null && isAudioOrVoice) {
                    try {
                        audioDuration = AudioService.mediaPlayer.getCurrentPosition();
                        audioProgressBar.setProgress(audioDuration);
                    } catch (Exception e) {
                        try {
                            Loger.e("updateThread", "updateThread");
                        } catch (Exception e1) {
                            Loger.e("seekBar1", "error");
                            return;
                        }
                    }
                    try {
                        handlerAudio.postDelayed(updateThread, 100);
                    } catch (Exception e) {
                        Loger.e("seekBar1", "error");
                    }
                }
            }
        };

        /**
         * Non-sticky event: a new-detail flag sends the login data to the page, and any other
         * event opens phone binding when it is required.
         */
        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
        public void getData(DetailMessageEvent messageEvent) {
            if (messageEvent != null && messageEvent.isNewDetail) {
                loadHtmlActiveAlertDialog();
            } else {
                Account account = getAccountInfo();
                if (account != null && account.getuType() > 0) {
                    Intent intent = new Intent();
                    if (getResources().getString(R.string.isMustBingPhone).equals("1") && StringUtils.isBlank(account.getMobile())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intent.putExtras(bundle);
                        intent.setClass(mContext, NewRegisterActivity2.class);
                        startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.please_bing_phone_msg));
                    }
                }
            }
        }

        /**
         * Sticky event from the audio side: the maximum comes from durationInt and a non-empty
         * duration is forwarded to the page. When the event names an article, the voice bar shows
         * it, and the page is told this article is not playing when the titles differ.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void getAudioDuration(AudioDurationEvent messageEvent) {
            audioProgressBar.setMax(messageEvent.durationInt);
            if (messageEvent != null && messageEvent.duration.length() > 0) {
                loadHtmlAudioTime(messageEvent);
            }
            if (messageEvent.curNewsDetailInfo != null) {
                this.nextNewsTitle = messageEvent.curNewsDetailInfo.get("title");
                Loger.e("refreshView 2 nextNewsTitle ", nextNewsTitle);
                curNewsDetailInfo = messageEvent.curNewsDetailInfo;
                //voice 显示音频标题
                if (newsDetailResponse != null && !StringUtils.isBlank(newsDetailResponse.音频标题)) {
                    voiceArticleTitle.setText(newsDetailResponse.音频标题);
                } else {
                    voiceArticleTitle.setText(nextNewsTitle);
                }
                layoutVoice.setVisibility(View.VISIBLE);
                Loger.e("layoutVoice visible", "getAudioDuration");
                if (newsTitle != null && !newsTitle.equalsIgnoreCase(nextNewsTitle)) {
                    AudioDurationEvent event = new AudioDurationEvent();
                    event.flag = 1;
                    event.isCurPlaying = false;
                    event.duration = messageEvent.duration;
                    loadHtmlAudioTime(event);
                }
            }
        }

        /**
         * When the current audio URL finishes, the page is set to stopped at "0" and the bar
         * hidden; any completion clears isBind so onDestroy does not hand state back.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void closeCurPageAudioController(AudioMessageEvent messageEvent) {
            if (messageEvent != null && messageEvent.isAudioCompletion) {//播放完成
                if (messageEvent.audioUrl != null && messageEvent.audioUrl.equalsIgnoreCase(AudioService.curAudioUrl)) {
                    AudioDurationEvent event = new AudioDurationEvent();
                    event.duration = "0";
                    event.flag = 1;
                    event.isCurPlaying = false;
                    loadHtmlAudioTime(event);
                    layoutVoice.setVisibility(View.GONE);
                }
                isBind = false;
            }
        }

        /**
         * This activity posts these events itself, so it also receives its own posts. isNext
         * resets progress, isKill closes the bar and the service, and isPlaying or isStop set the
         * icon and button.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void closeCurPageAudioController(AudioServiceMessageEvent messageEvent) {
            if (messageEvent != null && messageEvent.isNext) {
                audioProgressBar.setProgress(0);
            }
            if (messageEvent != null && messageEvent.isKill) {
                layoutVoice.setVisibility(View.GONE);
                killAudioPlayService();
                isAudioOrVoice = false;
            }
            if (messageEvent != null && messageEvent.isPlaying) {//设置播放状态
                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                animationDrawable.start();
                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
            } else {
                if (messageEvent != null && messageEvent.isStop) {//设置暂停状态
                    animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                    animationDrawable.stop();
                    voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                }
            }
        }

        /**
         * Asks the page to refresh its subscription button when the subscription state event
         * reports true.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subFreshH5(MessageEvent.SubRecStateMessEvent messageEvent) {
            if (messageEvent.state) {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript: subChangeTog()", WebViewUtils.getRefererHeader(mWebView.getUrl()));
                }
            }
        }

        /**
         * Replaces this page's title, image, news ID and column from a simple detail; the praise
         * count is set through a post on the view so it runs on the main thread.
         */
        public void setNewsSimpleDetail(NewsSimpleDetail lvNewsSimpleDetail) {
            this.newsSimpleDetail = lvNewsSimpleDetail;
            if (newsSimpleDetail != null) {
                newsTitle = newsSimpleDetail.title;
                leftImageUrl = newsSimpleDetail.pic1;
                newsID = newsSimpleDetail.fileID;
                columnID = newsSimpleDetail.columnID;
                if (praiseNumTV != null) {
                    praiseNumTV.post(new Runnable() {
                        @Override
                        public void run() {
                            praiseNumTV.setText("" + lvNewsSimpleDetail.countPraise);
                            countPraise = lvNewsSimpleDetail.countPraise;
                        }
                    });
                }
            }
        }

        /**
         * Sends the logged-in user's name, phone and ID, escaped, and then the user info to the
         * page; both calls run only when the WebView shows a page inside the local template
         * directory, and nothing is sent without an account.
         */
        private void loadHtmlActiveAlertDialog() {
            final Account account = getAccountInfo();
            if (account != null) {
                final String fullName = StringUtils.isBlank(account.getFullName()) ? "" : account.getFullName();
                final String userPhone = account.getMobile();
                final int userID = account.getUid();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView == null || !isLocalTemplatePage(mWebView.getUrl())) {
                            return;
                        }
                        Loger.e("newsdetail runOnUiThread:", fullName + " : " + userPhone + " : " + userID);
                        mWebView.loadUrl("javascript: clientCallHtml('" + escapeJsString(fullName) + "','"
                                + escapeJsString(userPhone) + "','" + userID + "')", WebViewUtils.getRefererHeader(mWebView.getUrl()));
                    }
                });
                //把登录信息传给页面
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView == null || !isLocalTemplatePage(mWebView.getUrl())) {
                            return;
                        }
                        SharedPreferences userInfo = getSharedPreferences("user_info",
                                Context.MODE_PRIVATE);
                        String passWord = userInfo.getString("password", "0");
                        mWebView.loadUrl("javascript: postUserInfo('" + Account.getPostUserInfo(account, passWord) + "')", WebViewUtils.getRefererHeader(mWebView.getUrl()));
                    }
                });
            }
        }

        private boolean isLocalTemplatePage(String url) {
            if (url == null || !url.startsWith("file://")) {
                return false;
            }
            try {
                File base = new File(ReaderApplication.getInstace().getApplicationContext().getFilesDir(), "FounderReader" + File.separator + "localClientTemplate");
                File page = new File(Uri.parse(url).getPath());
                return page.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Serialises the event into a call to the page's audioContrl with one quoted argument. It
         * does nothing before a URL is loaded, or on API 17 and above after the activity is
         * destroyed.
         */
        private void loadHtmlAudioTime(final AudioDurationEvent audioDuration) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Loger.e("loadHtmlAudioTime", "load start");
                    if (mWebView != null && mWebView.getUrl() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                            if (!NewsDetailActivity.this.isDestroyed()) {
                                mWebView.loadUrl("javascript: audioContrl('" + AudioDurationEvent.objectToString(audioDuration) + "')", WebViewUtils.getRefererHeader(mWebView.getUrl()));
                                Loger.e("loadHtmlAudioTime", "load end");
                            }
                        } else {
                            mWebView.loadUrl("javascript: audioContrl('" + AudioDurationEvent.objectToString(audioDuration) + "')", WebViewUtils.getRefererHeader(mWebView.getUrl()));
                            Loger.e("loadHtmlAudioTime", "load end");
                        }
                    }
                }
            });
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            }
        }

        /**
         * Installs a static listener on CreditActivity that keeps the given context. Sharing uses
         * the mall share text formatted with the app name, and a login request opens login with
         * the mall redirect only when the user is logged out.
         */
        public static void initCreditActivity(final Context mContext) {
            CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                @Override
                public void onShareClick(WebView view, String url, String pic, String title, String desc) {
                    String shareStr = String.format(ReaderApplication.getInstace().getResources().getString(R.string.jfmall_share_desc), ReaderApplication.getInstace().getResources().getString(R.string.app_name));
                    ShareAndBusnessUtils.getInstance(mContext).showShare(shareStr, title, "", pic, url, null);
                }

                @Override
                public void onLoginClick(WebView view, String url) {
                    if (!ReaderApplication.getInstace().isLogins) {
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isMallCredit", true);
                        bundle.putString("redirect", url);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_login));
                    }
                }

                @Override
                public void onCopyCode(WebView view, String url) {

                }

                @Override
                public void onLocalRefresh(WebView view, String url) {

                }
            };
        }

        /**
         * Only a successful payment is reported to the page, by calling appreciateResult with the
         * message.
         */
        @Override
        public void payCallback(boolean success, String msg) {
            Loger.e(TAG_LOG, "payCallback:" + msg);
            if (mWebView != null && success) {
                mWebView.loadUrl("javascript: appreciateResult('" + msg + "')", WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }
    }

}
