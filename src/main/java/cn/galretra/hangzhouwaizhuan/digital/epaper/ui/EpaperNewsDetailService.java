/*
 * Shows one e-paper article inside a WebView and can read it aloud sentence by sentence. The outer
 * Service does no work: the nested activity starts it in initView and stops it in onDestroy. The
 * activity builds an article URL and asks EpaperNewsDetailPresenter for the detail; refreshView
 * then loads a local HTML template. When the page finishes, script pulls the paragraph text back
 * through the tts_text bridge, and the synthesizer callbacks step through the sentences while
 * highlighting and scrolling to each one. Praise, collect, share and comment actions sit in a
 * bottom bar, and a two-finger pinch changes a font-size index stored in the cache.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaper.ui;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.VideoBraviZoViewActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentActivity;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.epaper.p.EpaperNewsDetailPresenter;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsAnalytics.NewsAnalyticsUtils;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ArticalStatCountBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.TTSContentBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.DetailMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.UserBehaviorService;
import cn.galretra.hangzhouwaizhuan.newsdetail.v.INewsDetailView;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：文章详情service
 */
public class EpaperNewsDetailService extends Service {

    /**
     * Returning null means clients cannot bind to this service; it can only be started and
     * stopped.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Only logs the start. START_NOT_STICKY tells the system not to recreate the service if it is
     * killed, so its lifetime is just the span between the activity's startService and stopService
     * calls.
     */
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

    /**
     * Builds the form body for the praise event post. sid comes from the post_sid string resource
     * and id is the article id passed in. The type and eventType values are fixed literals.
     * priseOperator uses it together with getPriseUrl.
     */
    private static HashMap getPriseMap(String newsId) {
        HashMap map = new HashMap();
        map.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
        map.put("id", newsId);
        map.put("type", "0");
        map.put("eventType", "2");
        return map;
    }

    /**
     * Returns a fixed absolute endpoint. The praise request always goes to this one address,
     * whatever header URL is configured elsewhere.
     */
    private static String getPriseUrl() {
        return "https://h5.newaircloud.com/api/event";
    }

    /**
     * 功能：文章详情界面
     */

    public static class EpapaerNewsDetailActivity extends BaseActivity implements INewsDetailView, View.OnTouchListener {
        private static final String APP_CACHE_DIRNAME = "/webcache";
        /**
         * Static, so every instance of the activity shares it. refreshView rewrites it and a
         * Runnable posted to the WebView reads it later, so the value loaded is the one written by
         * the latest refreshView call.
         */
        private static String TEMPLATE_URL = ""; // HTML 文件路径
        private String newsTitle;
        private int columnID;
        private int newsID;
        private String leftImageUrl;
        private String newsUrl;
        private ArrayList<HashMap<String, String>> relatedArticles = new ArrayList<HashMap<String, String>>();
        private boolean isRelatedArticle;
        private boolean isPrise = false;
        /**
         * Starts from the countPraise extra. It is incremented locally when the praise post fails
         * or returns no usable count, and initData shows it plus one when this article is already
         * marked praised.
         */
        private int countPraise = 0;
        public TypefaceTextView commentNumTV;
        public TypefaceTextView praiseNumTV;
        public LinearLayout backBtn;
        public ImageButton commontBtn;
        public ImageButton praiseBtn;
        public ImageButton praiseCancleBtn;
        public ImageButton shareBtn;
        public ImageButton collectBtn;
        public ImageButton collectCancleBtn;
        public RelativeLayout layoutBottom;
        public AVLoadingIndicatorView nfProgressBar;
        public WebView mWebView;
        public LinearLayout layoutError;
        public ViewStub firtshowTipsLayout;
        /**
         * Assigned only when the first-run tips stub is inflated in initView. hideFirstTips relies
         * on that same condition to find it non-null.
         */
        public RelativeLayout layout_firsttips;
        EpaperNewsDetailPresenter presenter;
        ImageButton imgBtnCommontViewer;
        public int dialogColor;
        /**
         * Casts the application context, so the application object must be a ThemeData; any other
         * type throws ClassCastException when the activity is constructed.
         */
        private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
        //=================================
        //文章的文号ID versionArticle
        private String articleVersion = "";

        //=============双指缩放的距离===============
        private double downLenght = 0.0;
        /**
         * Pixel distances between the two pointers, taken at the second finger's down and at the
         * first finger's up. dispatchTouchEvent compares them to decide whether a pinch grows or
         * shrinks the font.
         */
        private double upLenght = 0.0;
        private static final int M_ZOOM_RANGE = 5; // 字体缩放范围
        /**
         * Parallel to allFontSize by index (0 to 3). The entry at the new index is appended to the
         * toast shown after a pinch changes the size.
         */
        private String[] allFontSizeDes = {"\u5c0f", "\u4e2d", "\u5927", "\u8d85\u5927"};
        /**
         * Tokens passed to the page's zoomFont function. The cache key detailFontSize stores an
         * index into this array, and index 1 is the default when nothing is stored.
         */
        private String[] allFontSize = {"sm", "md", "lg", "hg"};
        //============================

        public static int fontSizeZoomRange = M_ZOOM_RANGE; // 字體縮放遍历

        /**
         * Created on the thread that constructs the activity. It delays hideFirstTips by 2000 ms
         * after the page finishes, and hideFirstTips removes that same runnable.
         */
        private Handler handler = new Handler();
        Runnable runnable;

        //================================================
        private NewsDetailResponse newsDetailResponse;

        //tts==================================
        private boolean isShowSpeechTSS = false;
        /**
         * ttsIsPlay is true while speech is audible (after begin or resume, before pause or
         * cancel). isReadyStartPlay becomes true once speaking has begun, which moves
         * ttsPlayController from start mode to pause/resume mode. isReadyTTS is set by
         * loadArticalContentForTTs.
         */
        private boolean ttsIsPlay = false;
        private boolean isReadyStartPlay = false;
        private boolean isReadyTTS = false;
        private SpeechSynthesizer mTts;
        /**
         * Article type codes. refreshView compares only the food and score codes with articleType
         * to pick a template, and collectOperator stores CommonArticleType with a saved article.
         */
        public static final String ScoreArticleType = "70";//积分兑换
        public static final String VoteArticleType = "69";//投票
        public static final String ActivityArticleType = "64";//活动
        public static final String FoodArticleType = "65";//外卖
        public static final String CommonArticleType = "99";//其他
        public static final String CommonVideoType = "71";//
        public String articleType;//文章的类型
        /**
         * Default voice name. initView overwrites it from the tts_voice_name resource, and
         * setTTSParam then overwrites it again from the voice_name_preference setting when one is
         * stored.
         */
        private String voicer = "vixm";
        private SharedPreferences mSharedPreferences;
        //参数设置
        private String[] mCloudVoicersEntries;
        private String[] mCloudVoicersValue;
        private int mPercentForBuffering = 0;
        private int mPercentForPlaying = 0;
        //云端/本地引擎类型
        private String mEngineType = "cloud";
        LinearLayout layoutVoice;
        ImageView iconVoice;
        public TypefaceTextView voiceArticleTitle;
        TextView tvDetailTTSPlayPauseResume;
        AnimationDrawable animationDrawable;

        /**
         * 第一次切分 文章列表
         */
        private List<String> contentParagraphList = new ArrayList<>();
        /**
         * 第二次切分text
         */
        private List<String> contentParagraphListSingle = new ArrayList<>();

        /**
         * Kept in step with contentParagraphListSingle: entry k pairs sentence k with the index of
         * the paragraph (p element) it came from, stored as a string.
         */
        private List<TTSContentBean> contentParagraphMap = new ArrayList<>();
        /**
         * 等待/现在 朗读内容
         */
        private String currentTTSContent = null;
        /**
         * 朗读中 第一次切分段落索引
         */
        private int currentIndexP = 0;
        /**
         * 朗读成功后 第一次切分段落索引值
         */
        private int currentIndexPTemp = 0;
        /**
         * 朗读中 第二次切分段落索引
         */
        private int currentIndexPSingle = 0;

        /**
         * 朗读成功的 第一次切分段落索引
         */
        private int indexP = 0;
        /**
         * 朗读成功的 第2次切分段落索引
         */
        private int indexPSingle = 0;
        /**
         * 朗读中
         */
        private boolean isP = false;
        // 暂停次数
        private int isPTime = 0;
        //当前的滑动高度
        private int scrollHeight = 100;
        //当前的滑动开始位置
        private int positionP = 0;
        //从登录页返回的标记
        public boolean isLoginReturn = false;
        /**
         * Despite its name, currentIndexP indexes the sentence list, not the paragraph list. Blank
         * sentences are skipped by recursing with the next index. Example: for ["A。", " ", "B。"]
         * starting at 1, the blank entry moves on to 2 and "B。" is spoken. Running past the end
         * hides the voice bar, cancels and shows a toast.
         */
        private void getNextTTSText() {
            if (currentIndexP <= contentParagraphListSingle.size() - 1) {
                currentTTSContent = contentParagraphListSingle.get(currentIndexP);
                if (currentTTSContent != null && StringUtils.isBlank(currentTTSContent.trim())) {// 过滤空
                    currentIndexP = currentIndexP + 1;
                    getNextTTSText();
                } else {
                    Loger.i(TAG_LOG, TAG_LOG + "-TTS-Play-Text:" + currentTTSContent);
                    TTSPlay(currentTTSContent);
                }
            } else {
                layoutVoice.setVisibility(View.GONE);
                TTSCancel();
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.detail_nothave_playcontent));
            }
        }

        /**
         * Html.fromHtml turns the sentence into plain text so markup and entities are not read
         * aloud. The sentence is highlighted only when startSpeaking returns 0. Moving to the next
         * sentence is driven by mTtsListener.onCompleted, not here.
         */
        private void TTSPlay(String content) {
            if (mTts != null) {
                String strtts = Html.fromHtml(content).toString();
                int code = mTts.startSpeaking(strtts, mTtsListener);//合成合成并播放;
                if (code == 0) {
                    changeWebViewFontColorBg();
                }
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.detail_notsuccess_playvoice));
            }
        }

        /**
         * Resets both the sentence position and the highlight search positions (indexP,
         * indexPSingle), so the next start begins at the first sentence and searches paragraphs
         * from the top. It also strips any highlight from the page before stopping the
         * synthesizer.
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

        /**
         * Sets ttsIsPlay immediately instead of waiting for onSpeakPaused. This lets a quick
         * second tap in ttsPlayController resume rather than pause again.
         */
        private void TTSPause() {
            if (mTts != null) {
                mTts.pauseSpeaking();
                ttsIsPlay = false;
                setTTSBtnText(getResources().getString(R.string.detail_playing));
            }
        }

        /**
         * The mirror of TTSPause: the flag and label are set at once, and onSpeakResumed later
         * sets them to the same values.
         */
        private void TTSResume() {
            if (mTts != null) {
                mTts.resumeSpeaking();
                ttsIsPlay = true;
                setTTSBtnText(getResources().getString(R.string.detail_pause));
            }
        }

        /**
         * Posts to the UI thread, so synthesizer callbacks and bridge code can update the label
         * from whatever thread they run on.
         */
        private void setTTSBtnText(final String text) {
            this.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            tvDetailTTSPlayPauseResume.setText(text);
                        }
                    }
            );
        }

        /**
         * Passing null for "params" first clears earlier parameters, then the engine-specific ones
         * are applied. Cloud values come from the tts_setting preferences, with "50" as the
         * default for speed, pitch and volume and "3" for stream type. Audio is written as wav
         * under msc/tts.wav on external storage. mSharedPreferences must be assigned before this
         * runs, which initView does.
         */
        private void setTTSParam() {
            if (mTts != null) {
                mTts.setParameter("params", null);
                if (mEngineType.equals("cloud")) {
                    mTts.setParameter("engine_type", "cloud");
                    voicer = mSharedPreferences.getString(
                            "voice_name_preference", voicer);
                    Loger.i(TAG_LOG, TAG_LOG + "-voicer:" + voicer);
                    mTts.setParameter("voice_name", voicer);
                    mTts.setParameter("speed", mSharedPreferences.getString("speed_preference", "50"));
                    mTts.setParameter("pitch", mSharedPreferences.getString("pitch_preference", "50"));
                    mTts.setParameter("volume", mSharedPreferences.getString("volume_preference", "50"));
                } else {
                    mTts.setParameter("engine_type", "local");
                    mTts.setParameter("voice_name", "");
                }
                mTts.setParameter("stream_type", mSharedPreferences.getString(
                        "stream_preference", "3"));
                mTts.setParameter("request_audio_focus", "true");
                mTts.setParameter("audio_format", "wav");
                mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
            }
        }


        //文章内容相关===================================
        private String contentUrl;
        private int contentSize;
        private String newsAbstract = "";
        private String columnFullName = "";
        /**
         * refreshView copies it from the response; 1 hides the comment button and count.
         */
        private int discussClosed = 0; //文章评论的权限
        private int countComment = 0; //评论的数量

        //============================

        @Override
        public void leftMoveEvent() {
            gotoCommentActivity(false);
        }

        @Override
        public void rightMoveEvent() {
            finish();
        }

        /**
         * The theme is set before super.setContentView so the layout inflates with it.
         * status_bar_height is looked up as a system dimension; getIdentifier returns 0 when it is
         * missing, and in that case the spacer view keeps its layout height.
         */
        @Override
        public void setContentView(int layoutResID) {
            this.setTheme(R.style.EdgeEffectTheme);
            super.setContentView(layoutResID);
            StatusBarUtil.transparencyBar(this); //半透明状态栏
            StatusBarUtil.StatusBarLightMode(this);//黑色状态栏字体
            int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightId > 0) {
                DisplayUtil.setLayoutHeight(
                        vDigitalNewsDetailContent,
                        getResources().getDimensionPixelSize(statusBarHeightId)
                );
            }
        }

        LinearLayout llDetailTTS;
        FrameLayout mLayoutNewDetal;
        ImageView voiceBtnPlayPause;
        ImageView errorIv;
        View vDigitalNewsDetailContent;

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.activity_digital_newdetail;
        }

        @Override
        protected String ActivityTitle() {
            return null;
        }

        @Override
        protected void initView() {
            // Starts the companion service. onDestroy stops it with an equal intent, so the
            // service runs only while this activity exists.
            Intent service_intent = new Intent(this, EpaperNewsDetailService.class);
            startService(service_intent);

            // Paired with unregister in onDestroy. EventBus rejects registration of an object with
            // no @Subscribe method, and getData satisfies that.
            EventBus.getDefault().register(this);

            mWebView.setOnTouchListener(this);
            mWebView.setHorizontalScrollBarEnabled(false);
            // 获取分辨率DPI
            int densityDpi = getResources().getDisplayMetrics().densityDpi;
            WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
            switch (densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    zoomDensity = WebSettings.ZoomDensity.CLOSE;
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    zoomDensity = WebSettings.ZoomDensity.FAR;
                    break;
            }
            WebSettings webSettings = mWebView.getSettings();
            //设置WebView属性，运行执行js脚本
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);

            webSettings.setDefaultZoom(zoomDensity);
            webSettings.setAllowFileAccess(true);
            // 设置允许加载contentProvider内容
            webSettings.setAllowContentAccess(true);
            webSettings.setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            // 设置 缓存模式 LOAD_CACHE_ELSE_NETWORK
            // 优先使用缓存，没有缓存再从网络加载
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            //开启 Application H5 Caches 功能
            final String cachePath = getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
            Loger.i("cachePath", cachePath);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            mWebView.getSettings().setDatabaseEnabled(true);
            mWebView.getSettings().setDatabasePath(cachePath);
            mWebView.getSettings().setAppCachePath(cachePath);
            mWebView.getSettings().setAppCacheEnabled(true);

            // The WebViewUtils user agent is set before any load, so every request from this view
            // carries it.
            mWebView.getSettings().setUserAgentString(WebViewUtils.getUserAgent());

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // 允许混合内容 (0)
                mWebView.getSettings().setMixedContentMode(0);
            }

            mWebView.getSettings().setSavePassword(false);
            //移除安全隐患
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
            mWebView.removeJavascriptInterface("accessibility");

            Loger.i("databasepath", mWebView.getSettings().getDatabasePath());
            //隱藏滾動條
            mWebView.setScrollbarFadingEnabled(false);

            //======解析内容的样式调整===========
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            //	缩小至页面大小
            webSettings.setUseWideViewPort(true);
            //缓存
            webSettings.setSaveFormData(true);
            // Once progress reaches 100, the stored font size is pushed to the page through
            // zoomFont. It runs each time 100 is reported, and each run applies the same cached
            // index.
            mWebView.setWebChromeClient(new WebViewCustomChromeClient(this) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        Loger.i(TAG_LOG, TAG_LOG + "-onProgressChanged-");
                        setDefaultContentSize();
                    }
                }
            });
            mWebView.setWebViewClient(new WebViewCustomClient(ReaderApplication.getInstace().getApplicationContext()) {

                // Order matters: the bottom bar and content are shown and the loader hidden first,
                // then the page text is requested for speech. Images are turned on if they were
                // off. If the first-run tips are still unshown, a 2000 ms timer is scheduled to
                // hide them.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    layoutBottom.setVisibility(View.VISIBLE);
                    setLoading(false);
                    showContentLayout(true);
                    Loger.i(TAG_LOG, TAG_LOG + "-onPageFinished-");

                    loadArticalContentForTTs();

                    if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                        mWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                    // Uses the same cache test as initView, where layout_firsttips is inflated, so
                    // hideFirstTips finds that view when this timer fires.
                    if (!"1".equals(mCache.getAsString("1"))) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                hideFirstTips();
                            }
                        };
                        handler.postDelayed(runnable, 2000);
                    }
                }

                // Dispatches on substrings in this order: image preview, video, read aloud, login
                // check, then everything else. Every path returns true, so the WebView never
                // follows a link on its own; each action goes through app code.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    super.shouldOverrideUrlLoading(view, url);
                    Loger.e(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);
                    if (url.contains("image") && url.contains("index")) {
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }

                        //1. 解析对应的url，图片id
                        String[] arr = url.split("=");
                        if (arr != null && arr.length >= 2) {
                            String imageIndex = arr[1];

                            //2。调用图片预览界面
                            Intent mIntent = new Intent();
                            //=========1.控制图片的加载逻辑,MessageEvent ================================
                            ArrayList<NewsDetailResponse.ImagesBean.ImagearrayBean> imgList = new ArrayList<>();
                            imgList.clear();

                            // Copies each non-null image into a new bean. The "" + concatenation
                            // turns a null field into the text "null" instead of null.
                            if (newsDetailResponse != null && newsDetailResponse.images != null) {
                                if (newsDetailResponse.images.size() > 0) {
                                    for (int i = 0; i < newsDetailResponse.images.size(); i++) {
                                        if (newsDetailResponse.images.get(i) != null) {
                                            NewsDetailResponse.ImagesBean.ImagearrayBean imagearrayBean = new NewsDetailResponse.ImagesBean.ImagearrayBean();
                                            imagearrayBean.imageUrl = "" + newsDetailResponse.images.get(i).imageUrl;
                                            imagearrayBean.ref = "" + newsDetailResponse.images.get(i).ref;
                                            imagearrayBean.summary = "" + newsDetailResponse.images.get(i).summary;
                                            imgList.add(imagearrayBean);
                                        }
                                    }
                                }
                            }

                            // Posted as a sticky event, which EventBus keeps so a subscriber
                            // registered after the post still receives the newest event of this
                            // type.
                            EventBus.getDefault().postSticky(new DetailMessageEvent(newsID, 0, "from_epaper", newsTitle, Integer.parseInt(imageIndex), imgList));

                            mIntent.putExtra("columnFullName", columnFullName);

                            mIntent.setClass(EpapaerNewsDetailActivity.this.mContext, ImageViewActivity.class);
                            EpapaerNewsDetailActivity.this.mContext.startActivity(mIntent);
                        }
                    } else if (url.contains("video") && url.contains("url=")) {
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        //1. 解析对应的url，视频地址
                        String[] arr = url.split("=", 2);
                        if (arr != null && arr.length >= 2) {
                            String videoUrl = arr[1];
                            Loger.e("video", videoUrl);
                            try {
                                // Uses the X5 TBS player when it reports it can. If it cannot, or
                                // if any exception is thrown, the URL goes to
                                // VideoBraviZoViewActivity instead.
                                if (TbsVideo.canUseTbsPlayer(EpapaerNewsDetailActivity.this.mContext)) {
                                    TbsVideo.openVideo(EpapaerNewsDetailActivity.this.mContext, videoUrl);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(EpapaerNewsDetailActivity.this.mContext, VideoBraviZoViewActivity.class);
                                    intent.putExtra("url", videoUrl);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setClass(EpapaerNewsDetailActivity.this.mContext, VideoBraviZoViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                startActivity(intent);
                            }
                        }
                    } else if (url.contains("clientplayvoice")) {//TTS朗读
                        // The title and animation are set before the double-click guard, so they
                        // also run on a fast second tap. Setting isReadyStartPlay to false sends
                        // ttsPlayController into its start branch, which restarts from the first
                        // sentence; this happens only when nothing is playing.
                        voiceArticleTitle.setText(EpaperNewsDetailService.EpapaerNewsDetailActivity.this.newsTitle);
                        animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                        animationDrawable.start();
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        }
                        EpaperNewsDetailService.EpapaerNewsDetailActivity.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        layoutVoice.setVisibility(View.VISIBLE);
                                    }
                                }
                        );
                        if (!ttsIsPlay) {
                            isReadyStartPlay = false;
                            ttsPlayController();
                        }
                    } else if (url.toLowerCase().contains("checkuserlogin")) {
                        //检测用户是否登录
                        if (getAccountInfo() == null) {
                            isLoginReturn = true;
                            Intent intent1 = new Intent();
                            intent1.setClass(EpaperNewsDetailService.EpapaerNewsDetailActivity.this, NewLoginActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean("isdetail", true);
                            intent1.putExtras(mBundle);
                            startActivity(intent1);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), EpapaerNewsDetailActivity.this.mContext.getResources().getString(R.string.please_login));
                            return true;
                        } else if (isAppPageUrl(view.getUrl())) {
                            isLoginReturn = true;
                            Account account = getAccountInfo();
                            newsUrl = newsUrl + "&uid=" + account.getUid();
                            mWebView.loadUrl(newsUrl, WebViewUtils.getRefererHeader(mWebView.getUrl()));
                            //向页面传递用户信息
                            postUserInfoToHtml();
                        }
                    } else { //app内部跳转
                        if (ViewUtil.isFastDoubleClick()) {
                            return true;
                        } else {
                            // adv_detail links take aid, imgUrl and title from the query. These
                            // assignments replace the activity's own newsID, leftImageUrl and
                            // newsTitle, which praise, share and comment read afterwards.
                            HashMap<String, String> urlMap = StringUtils.getUrlParamsMap(url);
                            if (url.contains("adv_detail")) {
                                newsID = MapUtils.getInteger(urlMap, "aid");
                                leftImageUrl = MapUtils.getString(urlMap, "imgUrl");
                                newsTitle = MapUtils.getString(urlMap, "title");
                                openAdvDetailActivity();
                            } else if (url.contains("xkyapp://appShare?")) {
                                // 分享链接不处理
                            } else if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) { //外部链接，跳转
                                // Links carrying xky_newpage=0 load in this WebView with a Referer
                                // header. Other http(s) links open in LinkWebViewActivity with the
                                // current title.
                                if (url.contains("xky_newpage=0")) {
                                    mWebView.loadUrl(url, WebViewUtils.getRefererHeader(mWebView.getUrl()));
                                } else {
                                    Intent playIntent = new Intent(EpaperNewsDetailService.EpapaerNewsDetailActivity.this, LinkWebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    bundle.putString("title", newsTitle);
                                    playIntent.putExtras(bundle);
                                    startActivity(playIntent);
                                }

                            }
                        }
                        return true;
                    }
                    return true;
                }
            });
            // Cache key "1" holding "1" marks the first-run tips as shown. Both a tap here and
            // hideFirstTips write it.
            if (!"1".equals(mCache.getAsString("1"))) {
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
            //==================================TTTS
            if (!StringUtils.isBlank(getString(R.string.isShowSpeechTSS)) && getString(R.string.isShowSpeechTSS).equals("1")) {
                isShowSpeechTSS = true;
            } else {
                isShowSpeechTSS = false;
            }
            // 初始化合成对象
            mSharedPreferences = getSharedPreferences("tts_setting", MODE_PRIVATE);
            voicer = getResources().getString(R.string.tts_voice_name);

            if (isShowSpeechTSS) {
                tvDetailTTSPlayPauseResume.setAlpha((float) 0.8);//透明度0-1，含小数
                // Initialization reports through mTtsInitListener, while setTTSParam is applied at
                // once to the object returned here.
                mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
                setTTSParam();
            }
            // Registered whether or not speech is on. js2JavaDocument's script calls
            // tts_text.getTTSText with the joined paragraph text.
            mWebView.addJavascriptInterface(new SendTTSText(), "tts_text");
            //==================================TTTS
            //====主题色====
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                themeData.themeGray = 2;
            }
            if (themeData.themeGray == 1) {
                //灰色主题
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else {
                if (themeData.themeGray == 0) {
                    dialogColor = Color.parseColor(themeData.themeColor);
                } else {
                    dialogColor = getResources().getColor(R.color.theme_color);
                }
            }
            commentNumTV.setTextColor(dialogColor);
            praiseNumTV.setTextColor(dialogColor);
            // For each bottom icon, the normal drawable is tinted with dialogColor, and
            // addStateDrawable1 receives the untinted icon plus the tinted copy three times.
            Bitmap drawable1 = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal)), dialogColor);
            BitmapDrawable bitmapDrawable1 = new BitmapDrawable(drawable1);
            commontBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal), bitmapDrawable1, bitmapDrawable1, bitmapDrawable1));

            Bitmap drawable2 = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal)), dialogColor);
            BitmapDrawable bitmapDrawable2 = new BitmapDrawable(drawable2);
            praiseBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal), bitmapDrawable2, bitmapDrawable2, bitmapDrawable2));

            Bitmap drawable3 = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal)), dialogColor);
            BitmapDrawable bitmapDrawable3 = new BitmapDrawable(drawable3);
            shareBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal), bitmapDrawable3, bitmapDrawable3, bitmapDrawable3));

            Bitmap drawable4 = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal)), dialogColor);
            BitmapDrawable bitmapDrawable4 = new BitmapDrawable(drawable4);
            collectBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal), bitmapDrawable4, bitmapDrawable4, bitmapDrawable4));


        }

        private boolean isAppPageUrl(String url) {
            if (url == null) {
                return false;
            }
            String localBase = "file://" + getApplicationContext().getFilesDir() + "/FounderReader/localClientTemplate/";
            if (url.startsWith(localBase)) {
                return true;
            }
            String headerUrl = HeaderUrlUtils.getInstance().getHeaderUrl();
            return !StringUtils.isBlank(headerUrl) && url.startsWith(headerUrl + "/");
        }

        /**
         * Returns early without an account. The stored password, which defaults to "0", is packed
         * with the account by Account.getPostUserInfo and passed single-quoted to the page's
         * postUserInfo on the UI thread.
         */
        private void postUserInfoToHtml() {
            final Account account = getAccountInfo();
            if (account == null) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoginReturn = false;
                    SharedPreferences spf_user = getSharedPreferences("user_info", MODE_PRIVATE);
                    String password = spf_user.getString("password", "0");
                    String info = Account.getPostUserInfo(account, password);
                    mWebView.loadUrl("javascript: postUserInfo('" + info + "')", WebViewUtils.getRefererHeader(mWebView.getUrl()));
                }
            });
        }

        // 朗读操作
        public void ttsPlayController() {
            if (newsDetailResponse != null && isReadyTTS) {
                if (!isReadyStartPlay) {
                    Loger.i(TAG_LOG, TAG_LOG + "--tts - start paly");
                    currentIndexP = 0;
                    // With currentIndexP just set to 0, this test comes down to the sentence list
                    // not being empty.
                    if (currentIndexP <= contentParagraphListSingle.size() && contentParagraphListSingle.size() > 0) {
                        Loger.i(TAG_LOG, TAG_LOG + ",currentTTSContent:" + currentTTSContent);
                        getNextTTSText();
                    } else {
                        layoutVoice.setVisibility(View.GONE);
                        TTSCancel();
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.detail_nothave_playcontent));
                    }
                } else {
                    if (ttsIsPlay) {
                        Loger.i(TAG_LOG, TAG_LOG + "--tts - pause");
                        TTSPause();
                    } else {
                        Loger.i(TAG_LOG, TAG_LOG + "--tts - resume");
                        TTSResume();
                    }
                }
            }
        }

        // 通过页面脚本读取正文段落，回传给 tts_text 接口
        private void js2JavaDocument() {
            String getTextJs = "function doGetTTSText(){\nvar pTextArr = new Array();\nvar doc_content_div_element = document.getElementById('doc-content-div');\nvar paras = doc_content_div_element.getElementsByTagName('p');for (var i=0;i< paras.length;i++){var pText = paras[i].innerText;if(pText != null){pTextArr.push(pText);}}\nvar wer = pTextArr.join('&&');\ntts_text.getTTSText(wer)\n}doGetTTSText()";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(getTextJs, null);
            } else {
                mWebView.loadUrl("javascript:" + getTextJs, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }

        // 页面加载完成后准备朗读内容
        private void loadArticalContentForTTs() {
            isReadyTTS = false;
            if (mTts != null && isShowSpeechTSS) {
                llDetailTTS.setVisibility(View.GONE);
                js2JavaDocument();
                if (newsDetailResponse != null && newsDetailResponse.content != null && !newsDetailResponse.content.equalsIgnoreCase("null")) {
                    contentParagraphList = StringUtils.getArticleParagraph(Html.fromHtml(newsDetailResponse.content).toString(), null);
                }
            } else {
                llDetailTTS.setVisibility(View.GONE);
            }
            isReadyTTS = true;
        }

        // 清除正文中朗读高亮的标签
        private void clearWebViewFontColorBg() {
            String clearJs = "function doClearTTSText(){\nvar contentElement = document.getElementById('doc-content-div');\nvar contentHTML = contentElement.innerHTML;\ncontentElement.innerHTML = contentHTML.replace(/<\\/?speaker[^>]*>/gi,'')};\ndoClearTTSText()";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(clearJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor:" + value);
                    }
                });
            } else {
                mWebView.loadUrl("javascript:" + clearJs, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }

        // 在正文中高亮当前朗读的句子
        private void changeWebViewFontColorBg() {
            int start = 0;
            int end = 0;
            if (contentParagraphListSingle != null && contentParagraphListSingle.size() > 0) {
                boolean found = false;
                for (int singleIndex = indexPSingle; singleIndex < contentParagraphListSingle.size(); singleIndex++) {
                    TTSContentBean bean = contentParagraphMap.get(singleIndex);
                    Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-TTSContentBean,currentContent:" + currentTTSContent);
                    Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-TTSContentBean,currentIndexP:" + bean.getIndexP() + ",content:" + bean.getContentPSingle());
                    String paragraph = null;
                    String indexPStr;
                    if (currentTTSContent != null && bean != null) {
                        if (bean.getContentPSingle().equals(currentTTSContent.trim())) {
                            indexPStr = bean.getIndexP();
                        } else {
                            indexPStr = "";
                        }
                    } else {
                        indexPStr = null;
                    }
                    Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-indexPStr:" + indexPStr);
                    if (!StringUtils.isBlank(indexPStr) && contentParagraphList != null) {
                        // paragraph is not reset inside this loop, so a null entry is tested with
                        // the previous paragraph's text.
                        for (int paragraphIndex = indexP; paragraphIndex < contentParagraphList.size(); paragraphIndex++) {
                            if (contentParagraphList.get(paragraphIndex) != null) {
                                paragraph = contentParagraphList.get(paragraphIndex).trim();
                            }
                            if (!StringUtils.isBlank(paragraph) && paragraph.indexOf(currentTTSContent) != -1 && !found) {
                                // The p index used by the script comes from the bean's recorded
                                // paragraph, not from paragraphIndex. Without a match it keeps its
                                // previous value.
                                currentIndexPTemp = Integer.valueOf(indexPStr);
                                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-currentIndexPTemp-after:" + currentIndexPTemp + ",currentIndexP:" + currentIndexP);
                                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-currentIndexPTemp-currentPStr:" + paragraph);
                                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-currentIndexPTemp-currentTTSContent:" + currentTTSContent);
                                start = paragraph.indexOf(currentTTSContent);
                                end = currentTTSContent.length() + start;
                                indexP = paragraphIndex;
                                indexPSingle = singleIndex;
                                Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-start-end:" + start + ",end:" + end);
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
            Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor-start:" + start + ",end:" + end);
            // The script takes the p element at currentIndexPTemp, cuts text between the offsets,
            // and wraps the first occurrence in a speaker element with id speakingSpan. The
            // paragraph's innerHTML is then rebuilt from its plain innerText, so any other markup
            // in that paragraph is replaced by text.
            String changeJs = "function doChangeTTSText(){\n                            var doc_content_div_element = document.getElementById('doc-content-div');\n                            var textEle = doc_content_div_element.getElementsByTagName('p')["
                    + currentIndexPTemp
                    + "];\n                            var text = textEle.innerText;\n                            var befText = text.substring("
                    + start + ", " + end
                    + ");\n                            var aftText ='<speaker id=\\\"speakingSpan\\\" style = \\\"background:#0de9d7;padding-top:4px;padding-bottom:4px;\\\">'+befText+'</speaker>';\n                            textEle.innerHTML = text.replace(befText, aftText);}\n                            doChangeTTSText()";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(changeJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Loger.i(TAG_LOG, TAG_LOG + ",changeWebViewFontColor:" + value);
                    }
                });
            } else {
                mWebView.loadUrl("javascript:" + changeJs, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
            // Called after the highlight script so the scroll can target the speakingSpan element
            // it inserts.
            webViewAutoScroll();
        }

        // 滚动到当前朗读的位置
        private void webViewAutoScroll() {
            String scrollJs = "function webviewAutoScroll(){\n                    $('html, body').animate({\n                     scrollTop: $('#speakingSpan').offset().top - 30\n                     },1000);\n                     }\n                     webviewAutoScroll()";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(scrollJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Loger.i(TAG_LOG, TAG_LOG + ",webViewAutoScroll:" + value);
                    }
                });
            } else {
                mWebView.loadUrl("javascript:" + scrollJs, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }

        /**
         * 初始化监听
         */
        private InitListener mTtsInitListener = new InitListener() {
            @Override
            public void onInit(int code) {
                Loger.d(TAG_LOG, "InitListener init() code = " + code);
                if (code != 0) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "\u521d\u59cb\u5316\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + code);
                }
            }
        };

        /**
         * 合成回调监听。
         */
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
                mPercentForBuffering = percent;
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
                mPercentForPlaying = percent;
                Loger.i(TAG_LOG, TAG_LOG + "--tts -onSpeakProgress,percent:" + percent + ",beginPos:" + beginPos + ",endPos:" + endPos);
            }

            // On success it clears the highlight, moves to the next sentence and speaks it, or at
            // the end resets and hides the voice bar. On error it shows the plain error
            // description and moves on to nothing. The final assignment runs after both branches,
            // so isReadyStartPlay is false until the next onSpeakBegin.
            @Override
            public void onCompleted(SpeechError error) {
                if (error == null) {
                    Loger.i(TAG_LOG, TAG_LOG + ",onCompleted-currentIndexP:" + currentIndexP + " ,sum: " + (contentParagraphList.size() - 1));
                    clearWebViewFontColorBg();// 完成一段，清除前一段的背景色
                    currentIndexP = currentIndexP + 1;
                    if (currentIndexP <= contentParagraphListSingle.size() - 1) {
                        getNextTTSText();
                    } else {
                        isReadyStartPlay = false;
                        indexP = 0;
                        indexPSingle = 0;
                        setTTSBtnText(getResources().getString(R.string.detail_playing));
                        layoutVoice.setVisibility(View.GONE);
                        TTSCancel();
                    }
                } else if (error != null) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), error.getPlainDescription(true));
                }
                isReadyStartPlay = false;
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        };

        public class SendTTSText { // TTS

            @JavascriptInterface
            public void getTTSText(final String ttsText) {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                Loger.i(TAG_LOG, TAG_LOG + "-get Js TTS Text-" + ttsText);
                                contentParagraphListSingle.clear();
                                contentParagraphMap.clear();
                                String strtts = "";
                                // Sentence ends are the semicolon, ASCII '?' and '!', plus the
                                // three escaped characters in the class.
                                Pattern p = Pattern.compile("[;\u3002\uff1f\uff01?!]");
                                Matcher m = null;
                                String[] strSort = ttsText.split("&&");
                                if (strSort != null) {
                                    if (strSort.length > 0) {
                                        for (int i = 0; i < strSort.length; i++) {
                                            strtts = strSort[i];
                                            // Pattern.split drops the delimiters, so a second
                                            // matcher over the same text walks them in order and
                                            // puts each one back on the piece before it. Example:
                                            // "A。B？C" splits to A, B, C and becomes "A。", "B？",
                                            // "C".
                                            m = p.matcher(strtts);
                                            String[] strttsSingleArray = p.split(strtts);
                                            if (strttsSingleArray.length > 0) {
                                                for (int j = 0; j < strttsSingleArray.length; j++) {
                                                    if (m.find()) {
                                                        strttsSingleArray[j] = strttsSingleArray[j] + m.group();
                                                    }
                                                }
                                            }
                                            if (strttsSingleArray.length > 0) {
                                                for (int j = 0; j < strttsSingleArray.length; j++) {
                                                    String strttsSingle = null;
                                                    if (strttsSingleArray[j] != null) {
                                                        strttsSingle = strttsSingleArray[j].trim();
                                                    }
                                                    if (strttsSingle != null && !StringUtils.isBlank(strttsSingle.trim())) {
                                                        Loger.i(TAG_LOG, TAG_LOG + "-strttsSingle:" + strttsSingle);
                                                        // i is the paragraph index in the joined text, the
                                                        // same index the highlight script uses to pick the p
                                                        // element.
                                                        TTSContentBean bean = new TTSContentBean(i + "", strttsSingle);
                                                        contentParagraphListSingle.add(strttsSingle);//增加单句的TTS
                                                        contentParagraphMap.add(bean);
                                                    }
                                                }
                                            }
                                            Loger.i(TAG_LOG, TAG_LOG + "-strtts:" + strtts);
                                            // Each whole paragraph is appended after whatever
                                            // loadArticalContentForTTs stored, without a clear.
                                            contentParagraphList.add(strtts);
                                        }
                                    }
                                }
                            }
                        }
                );
            }
        }

        //===================================
        @Override
        protected boolean ActivityIsBackUp() {
            return false;
        }


        /**
         * Collect and praise state come from the local providers, and the praise count gains one
         * when this article is already praised locally. The article is marked read and a
         * user-behavior record is posted before newsUrl is built from the header URL, news id and
         * post_sid and the data is loaded.
         */
        @Override
        protected void initData() {
            setLoading(true);
            showContentLayout(false);

            showCollectBtn(CollectProviderManager.getInstance().selectOneNews("" + newsID));
            isPrise = PriseProviderManager.getInstance().selectOneNews("" + newsID);
            showPriseBtn(isPrise);
            boolean praiseState = isPrise;

            praiseNumTV.setText(praiseState ? "" + (countPraise + 1) : "" + countPraise);

            markReadStatus();
            UserBehaviorService.getInstance().postUserBehavior("" + newsID, "3", "0",
                    "0");

            newsUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/epaper_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
            Loger.e("newsUrl", "epaperNewsDetailService: " + newsUrl);
            loadData();
        }

        /**
         * Resumes only a session that has begun and is paused, restoring the animation and the
         * pause icon. This pairs with onPause.
         */
        @Override
        protected void onResume() {
            super.onResume();
            if (isReadyStartPlay && !ttsIsPlay) { //TTS
                this.TTSResume();
                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                animationDrawable.start();
                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
            }
        }

        /**
         * Pauses speech when the activity leaves the foreground, but only when a session has begun
         * and is audible.
         */
        @Override
        protected void onPause() {
            super.onPause();
            if (isReadyStartPlay && ttsIsPlay) { //TTS
                this.TTSPause();
                animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                animationDrawable.stop();
                voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
            }
        }

        @Override
        protected boolean isHideNavigation() {
            return false;
        }

        /**
         * A non-empty magic_window_id that is not "null" replaces the news_id extra. If it fails
         * to parse, the exception is printed and the news_id value stays.
         */
        @Override
        protected void getBundleExtras(Bundle extras) {
            if (extras != null) {
                this.newsTitle = extras.getString("news_title");
                this.columnID = extras.getInt("column_id");
                this.newsID = extras.getInt("news_id");
                this.leftImageUrl = extras.getString("leftImageUrl");
                this.newsAbstract = extras.getString("news_abstract");
                this.countPraise = extras.getInt("countPraise");
                this.contentUrl = extras.getString("column_url");
                this.articleVersion = extras.getString("article_version");
                if (extras.containsKey("columnFullName")) {
                    columnFullName = extras.getString("columnFullName");
                }
            }
            Intent intent = getIntent();
            try {
                String app_magic_id = intent.getStringExtra("magic_window_id");
                if (app_magic_id != null && !app_magic_id.equalsIgnoreCase("null") && app_magic_id.length() > 0) {
                    newsID = Integer.parseInt(app_magic_id);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onItemClick(View view) {

        }

        /**
         * The cached index is capped at the last entry. Example: "5" becomes 3, giving "hg". With
         * nothing cached, "md" (index 1) is applied and saved. A non-numeric cached value makes
         * parseInt throw.
         */
        private void setDefaultContentSize() {
            Loger.i(TAG_LOG, TAG_LOG + "-onProgressChanged-");
            String size = mCache.getAsString("detailFontSize");
            Loger.e("init data ", "" + size);
            if (StringUtils.isNotNull(size)) {
                int zoom = Integer.parseInt(size);
                int realSize = zoom >= allFontSize.length ? (allFontSize.length - 1) : zoom;
                changeDefaultFontSize(allFontSize[realSize]);
            } else {
                changeDefaultFontSize(allFontSize[1]);
                mCache.put("detailFontSize", "1");
            }
        }

        /**
         * Loads a javascript: URL that calls the page's zoomFont with the quoted token. The null
         * check matters because onDestroy sets mWebView to null.
         */
        private void changeDefaultFontSize(String size) {

            String funcName = "javascript:zoomFont(" + "'" + size + "'" + ")";
            if (null != mWebView) {
                mWebView.loadUrl(funcName, WebViewUtils.getRefererHeader(mWebView.getUrl()));
            }
        }

        /**
         * Most actions are dropped on a fast double tap. Praise runs only when not yet praised,
         * and the praised button only shows a toast through priseOperator(false). The voice
         * buttons set the icon to match the state ttsPlayController is about to switch to.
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
                    if (!isPrise)
                        priseOperator(true);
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

                case R.id.load_refresh_layout:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    loadData();
                    break;
                case R.id.img_btn_commont_viewer:// 评论
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    gotoCommentActivity(false);
                    break;
                case R.id.img_btn_comment_publish:// 发表
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    gotoCommentActivity(true);
                    break;
                case R.id.icon_iv_voice:
                    if (newsDetailResponse != null && isReadyTTS && isReadyStartPlay) {
                        if (ttsIsPlay) {
                            animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                            animationDrawable.stop();
                            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                        } else {
                            animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                            animationDrawable.start();
                            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
                        }
                    }
                    ttsPlayController();
                    break;
                case R.id.tv_detail_tts_play_pause_resume:
                    ttsPlayController();
                    break;
                case R.id.voice_layout_controller_play_pause:
                    if (newsDetailResponse != null && isReadyTTS && isReadyStartPlay) {
                        if (ttsIsPlay) {
                            animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                            animationDrawable.stop();
                            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                        } else {
                            animationDrawable = (AnimationDrawable) iconVoice.getDrawable();
                            animationDrawable.start();
                            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
                        }
                    }
                    ttsPlayController();
                    break;
                case R.id.voice_layout_controller:
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    layoutVoice.setVisibility(View.GONE);
                    TTSCancel();
                    break;
                default:
                    break;
            }
        }

        /**
         * A blank contentUrl shows the error layout and stops. The presenter is created once and
         * reused, so a refresh tap calls start and the stat request again on the same instance.
         */
        public void loadData() {


            if (StringUtils.isBlank(contentUrl)) {
                showError(true, null);
                return;
            }
            if (presenter == null) {
                presenter = new EpaperNewsDetailPresenter(columnID, newsID, contentUrl, articleVersion);
                presenter.setView(this);
            }
            presenter.start();
            presenter.getArticleStatCount(String.valueOf(newsID));
        }

        /**
         * Despite the name, the flag means loading is shown. Hiding it sets a white status bar,
         * and showing it switches to light mode. The indicator takes the theme color.
         */
        @Override
        public void setLoading(boolean pullToRefresh) {
            if (!pullToRefresh) { //去除渐变
                StatusBarUtil.setStatusBarColor(this, R.color.white);
            } else {
                StatusBarUtil.StatusBarLightMode(this);
            }
            nfProgressBar.setIndicatorColor(dialogColor);
            nfProgressBar.setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
        }

        /**
         * In the grey theme, the error image gets a zero-saturation color filter so it also
         * renders grey.
         */
        @Override
        public void showError(boolean show, Throwable e) {
            layoutError.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && themeData.themeGray == 1) {
                ColorMatrix mColorMatrix = new ColorMatrix();
                mColorMatrix.setSaturation(0);
                ColorMatrixColorFilter mColorFilter = new ColorMatrixColorFilter(mColorMatrix);
                errorIv.setColorFilter(mColorFilter);
            }
        }

        @Override
        public void showContentLayout(boolean show) {
            mLayoutNewDetal.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        /**
         * The comment count is shown only when the isShowDiscussCount flag is "1" and the value is
         * not null, "null" or "0". The template query strips the leading '#' from themeColor (e.g.
         * "#ff0000" becomes "ff0000"), sends netStatus as "WIFI" or "no", and adds fontName and
         * thirdType only when font_name is set. thirdType is "1,1" when the WeChat client is valid
         * and "0,1" otherwise.
         */
        @Override
        public void refreshView(Object obj) {
            newsDetailResponse = ((NewsDetailResponse) obj);

            if (newsDetailResponse != null) {
                discussClosed = newsDetailResponse.discussClosed; //1禁止，0允许
                if (discussClosed == 1) {
                    commontBtn.setVisibility(View.INVISIBLE);
                    commentNumTV.setVisibility(View.INVISIBLE);
                } else {
                    commontBtn.setVisibility(View.VISIBLE);
                    if ("1".equals(getResources().getString(R.string.isShowDiscussCount))) {
                        commentNumTV.setVisibility(View.VISIBLE);
                        if (newsDetailResponse.countDiscuss != null && !"null".equals(newsDetailResponse.countDiscuss) && !"0".equals(newsDetailResponse.countDiscuss)) {
                            commentNumTV.setText("" + newsDetailResponse.countDiscuss);
                        }
                    } else {
                        commentNumTV.setVisibility(View.GONE);
                    }
                }
            }
            String applicationPath = "file://" + getApplicationContext().getFilesDir() + "/FounderReader/localClientTemplate/";
            //本地模板路径
            if (articleType != null && articleType.equals(FoodArticleType)) {//外卖
                TEMPLATE_URL = applicationPath + "food_template.html";
            } else if (articleType != null && articleType.equals(ScoreArticleType)) {//积分兑换
                TEMPLATE_URL = applicationPath + "content_template_gift.html";
            } else {
                Account account = getAccountInfo();
                String uids = "";
                if (account != null) {
                    uids = "&uid=" + account.getUid() + "&uname=" + account.getNickName();
                }
                String netStatus = "no";
                if (NetworkUtils.isWifi(mContext)) {
                    netStatus = "WIFI";
                }
                String color = "";
                if (themeData != null && themeData.themeGray == 0) {
                    color = themeData.themeColor.substring(1, themeData.themeColor.length());
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

                String type = "0,1";
                if (wechat != null) {
                    boolean isInstalled = wechat.isClientValid();
                    if (isInstalled) {
                        type = "1" + "," + "1";
                    } else {
                        type = "0" + "," + "1";
                    }
                }
                TEMPLATE_URL = applicationPath + "news_detail.html?type=1&" + ReaderApplication.getInstace().getResources().getString(R.string.sid)
                        + "&showvoice=" + (mContext.getString(R.string.isShowSpeechTSS)) + "&netStatus=" + netStatus + uids
                        + "&themeColor=" + color + "&themeGray=" + themeData.themeGray
                        + "&placeVoice=" + themeData.placeVoice
                        + (StringUtils.isBlank(getResources().getString(R.string.font_name)) ? "" : "&fontName=" + getResources().getString(R.string.font_name) + "&thirdType=" + type);
            }
            Loger.i(TAG_LOG, TAG_LOG + "-TEMPLATE_URL-" + TEMPLATE_URL);
            if (mWebView != null && !StringUtils.isBlank(TEMPLATE_URL)) {
                // Skips the load once the activity is destroyed; isDestroyed exists only from API
                // 17. The load itself is posted to the WebView's queue.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(TEMPLATE_URL, WebViewUtils.getRefererHeader(mWebView.getUrl()));
                    }
                });
            }
        }

        /**
         * Replaces the comment and praise counts with the server's statistics. A null bean leaves
         * the current text unchanged.
         */
        @Override
        public void getArticleStatCount(ArticalStatCountBean artstatbean) {
            if (null == artstatbean) {
                return;
            }
            commentNumTV.setText(artstatbean.getCountDiscuss() + "");
            praiseNumTV.setText(artstatbean.getCountPraise() + "");
        }

        @Override
        public void showToast(String tip) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), tip);
        }

        /**
         * A logged-in user with uType above 0, no mobile number and the isMustBingPhone flag set
         * to "1" is sent to phone binding. Other logged-in users open comments with sourceType 3.
         * Users who are not logged in get the login screen; an activity is started in every case.
         */
        public void gotoCommentActivity(boolean isInput) {
            Intent intent = new Intent();
            if (readApp.isLogins) {
                if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {//强制绑定手机号
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBingPhone", true);
                    bundle.putBoolean("isChangePhone", false);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, NewRegisterActivity2.class);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isInput", isInput);
                    bundle.putInt("newsid", newsID);
                    bundle.putString("topic", newsTitle);
                    bundle.putInt("sourceType", 3);// digtalNewsPaper
                    bundle.putInt("articleType", 0);// 文章
                    intent.putExtras(bundle);
                    intent.setClass(mContext, CommentActivity.class);
                }
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                intent.setClass(mContext, NewLoginActivity.class);
            }
            startActivity(intent);
        }

        /**
         * The provider's boolean is the success result. After a delete, the button shows
         * "collected" only when the delete reports failure.
         */
        public void collectOperator(boolean oper) {
            if (oper) {
                boolean aboolean = CollectProviderManager.getInstance().saveNews(newsTitle, columnID, leftImageUrl, newsID + "", CommonArticleType, contentUrl);
                showCollectBtn(aboolean);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(aboolean ? R.string.base_save_success : R.string.base_save_fail));
            } else {
                boolean aboolean = CollectProviderManager.getInstance().deleteNews(newsID + "");
                showCollectBtn(!aboolean);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_save_cancle));
            }
        }

        /**
         * Toggles the collect and uncollect buttons and re-tints the pressed icon with dialogColor
         * on every call.
         */
        public void showCollectBtn(boolean isCollected) {
            collectBtn.setVisibility(isCollected ? View.GONE : View.VISIBLE); //收藏
            collectCancleBtn.setVisibility(isCollected ? View.VISIBLE : View.GONE); //取消收藏
            Bitmap collectCancleBtn = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_press)), dialogColor);
            BitmapDrawable collectCancleBtnBitmapDrawable = new BitmapDrawable(collectCancleBtn);
            this.collectCancleBtn.setBackgroundDrawable(collectCancleBtnBitmapDrawable);
        }

        /**
         * The failure callback still records the praise locally, adds one to the count and shows
         * the success toast. On success the server's countPraise is shown, but it is a local
         * variable that shadows the field, so the field keeps its old value. A JSON error falls
         * back to adding one. Analytics run only after a count was parsed.
         */
        public void priseOperator(boolean oper) {
            if (oper) {
                BaseService.getInstance().simplePostRequestNoHead(EpaperNewsDetailService.getPriseUrl(), EpaperNewsDetailService.getPriseMap("" + newsID), new CallBackListener<String>() {
                    @Override
                    public void onFail(String reason) {
                        Loger.i(TAG_LOG, TAG_LOG + "-dealPrise-onFail:" + reason);
                        isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                        //=============================
                        showPriseBtn(isPrise);
                        praiseNumTV.setText(""+(++countPraise));
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        Loger.i("AAA","prise-onSuccess:"+response);
                        isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                        //=============================
                        showPriseBtn(isPrise);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                        if (response != null && !response.equals("")) { //使用服务端返回的点赞数
                            try {
                                JSONObject mJSONObject = new JSONObject(response);
                                int countPraise = mJSONObject.getInt("countPraise");
                                praiseNumTV.setText("" + countPraise); //点赞 变成数量
                                DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, newsID + "");
                                if (getResources().getBoolean(R.bool.use_news_analytics)) {
                                    Account info = getAccountInfo();
                                    String userId = (readApp.isLogins && info != null) ? String.valueOf(info.getUid()) : "";
                                    String articleUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                                    NewsAnalyticsUtils newsAnalyticsUtils = NewsAnalyticsUtils.getInstance(mContext);
                                    newsAnalyticsUtils.setNewsInfoParames(userId, "", "", "", String.valueOf(newsID),
                                            StringUtils.isBlank(articleUrl) ? "" : articleUrl, getResources().getString(R.string.news_analytics_organization_id));
                                    newsAnalyticsUtils.praise();
                                }
                            } catch (JSONException e) {
                                praiseNumTV.setText("" + (++countPraise)); //点赞 变成数量
                            }
                        } else { // 无返回内容，本地计数加一
                            praiseNumTV.setText("" + (++countPraise));
                        }
                    }
                });
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.comment_dianzan_des));
            }

        }

        //点赞按钮相关
        public void showPriseBtn(boolean isPrised) {
            praiseBtn.setVisibility(isPrised ? View.GONE : View.VISIBLE); //点赞
            praiseCancleBtn.setVisibility(isPrised ? View.VISIBLE : View.GONE); //已点赞

            Bitmap praiseCancle = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_press)), dialogColor);
            BitmapDrawable praiseCancleBitmapDrawable = new BitmapDrawable(praiseCancle);
            this.praiseCancleBtn.setBackgroundDrawable(praiseCancleBitmapDrawable);
        }

        /**
         * The shared link points to epaper_detail, while the analytics forward event reports a
         * news_detail URL. A null or empty abstract is replaced by text built from the share and
         * app-name strings.
         */
        public void shareShow() {
            Loger.e("EpaperDetailShareShow", newsTitle + newsUrl);
            String articleUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/epaper_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
            if (newsAbstract == null || newsAbstract.toString().equals("")) {
                newsAbstract = getResources().getString(R.string.share_left_text) + getResources().getString(R.string.app_name) + getResources().getString(R.string.share_right_text);
            }
            ShareAndBusnessUtils.getInstance(this).setBusnessParames("", newsID + "", 0 + "", "3");
            ShareAndBusnessUtils.getInstance(this).showShare(newsAbstract, newsTitle, "", leftImageUrl, articleUrl, mWebView);
            if (getResources().getBoolean(R.bool.use_news_analytics)) {
                Account info = getAccountInfo();
                String userId = (readApp.isLogins && info != null) ? String.valueOf(info.getUid()) : "";
                String url = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                NewsAnalyticsUtils newsAnalyticsUtils = NewsAnalyticsUtils.getInstance(mContext);
                newsAnalyticsUtils.setNewsInfoParames(userId, "", "", "", String.valueOf(newsID), StringUtils.isBlank(url) ? "" : url, getResources().getString(R.string.news_analytics_organization_id));
                newsAnalyticsUtils.forward();
            }
        }

        /**
         * Records the article as read only when ReadStatusHelper reports that read marking is on.
         */
        private void markReadStatus() {
            if (ReadStatusHelper.isReadStatusMarked(mContext)) {
                ReadStatusHelper.newsRead(mContext, newsID);
            }
        }

        // 打开广告详情
        private void openAdvDetailActivity() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("news_title", newsTitle);
            bundle.putString("article_type", "8");
            bundle.putInt("news_id", newsID);
            bundle.putString("leftImageUrl", leftImageUrl);
            bundle.putInt("discussClosed", 1);
            intent.putExtras(bundle);
            intent.setClass(mContext, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
            mContext.startActivity(intent);
        }

        /**
         * Marks the tips as shown and removes the pending timer, so it does not fire again after
         * an earlier manual hide.
         */
        public void hideFirstTips() {
            layout_firsttips.setVisibility(View.GONE);
            mCache.put("1", "1");
            handler.removeCallbacks(runnable);
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            finish();
        }

        //============================================
        @Override
        protected boolean toggleOverridePendingTransitionStart() {
            return true;
        }

        @Override
        protected boolean toggleOverridePendingTransitionFinish() {
            return true;
        }

        /**
         * Exactly two pointers are measured at the second finger down and again at the first
         * finger up. A gap that grows by more than 100 px steps the index up (at most 3), and one
         * that shrinks by more than 100 px steps it down (at least 0). Example: 200 then 350 moves
         * index 1 to 2, "lg". Every event is still passed to super.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN: {
                    if (event.getPointerCount() == 2) {
                        downLenght = getDistance(event);
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    if (event.getPointerCount() == 2) {
                        //说明有两只手指哦
                        upLenght = getDistance(event);
                        Loger.e("ACTION_POINTER_UP", downLenght + " : " + upLenght + " :" + (upLenght - downLenght));
                        String size = mCache.getAsString("detailFontSize");
                        int realSize = 1;
                        if (StringUtils.isNotNull(size)) {
                            realSize = Integer.parseInt(size);
                        }
                        if (upLenght - downLenght > 100) { // 放大
                            if (realSize < 3) {
                                changeDefaultFontSize(allFontSize[++realSize]);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_font_size) + allFontSizeDes[realSize]);
                                mCache.put("detailFontSize", realSize + "");
                            } else {
                                if (realSize == 3) {
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_font_big));
                                }
                            }
                        } else if (upLenght - downLenght < -100) {
                            if (realSize > 0) {
                                changeDefaultFontSize(allFontSize[--realSize]);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_font_size) + allFontSizeDes[realSize]);
                                mCache.put("detailFontSize", realSize + "");
                            } else {
                                if (realSize == 0) {
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_font_small));
                                }
                            }
                        }
                    }
                    break;
                }
            }
            return super.dispatchTouchEvent(event);
        }

        /**
         * 距离
         *
         * @param event
         * @return
         */
        private double getDistance(MotionEvent event) {
            //说明有两只手指
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }

        /**
         * Returning false leaves every touch to the WebView's own handling; pinch detection
         * happens in dispatchTouchEvent.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
        public void getData(DetailMessageEvent msg) {
        }

        /**
         * Order of teardown: the analytics leave event, presenter detach, WebView destroy with the
         * field set to null (other methods null-check it), synthesizer stop and destroy, EventBus
         * unregister, and finally stopping the companion service.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (getResources().getBoolean(R.bool.use_news_analytics)) {
                Account info = getAccountInfo();
                String userId = (readApp.isLogins && info != null) ? String.valueOf(info.getUid()) : "";
                String url = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                NewsAnalyticsUtils newsAnalyticsUtils = NewsAnalyticsUtils.getInstance(mContext);
                newsAnalyticsUtils.setNewsInfoParames(userId, "", "", "", String.valueOf(newsID), StringUtils.isBlank(url) ? "" : url, getResources().getString(R.string.news_analytics_organization_id));
                newsAnalyticsUtils.leave();
            }
            if (null != presenter) {
                presenter.detachView();
            }
            if (null != mWebView) {
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
            if (mTts != null) {
                mTts.stopSpeaking();
                mTts.destroy();
            }
            EventBus.getDefault().unregister(this);

            Intent service_intent = new Intent(this, EpaperNewsDetailService.class);
            stopService(service_intent);
        }

        /**
         * Sends the analytics enter event after super.onCreate, using whatever newsID holds at
         * that moment.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getResources().getBoolean(R.bool.use_news_analytics)) {
                Account info = getAccountInfo();
                String userId = (readApp.isLogins && info != null) ? String.valueOf(info.getUid()) : "";
                String url = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                NewsAnalyticsUtils newsAnalyticsUtils = NewsAnalyticsUtils.getInstance(mContext);
                newsAnalyticsUtils.setNewsInfoParames(userId, "", "", "", String.valueOf(newsID), StringUtils.isBlank(url) ? "" : url, getResources().getString(R.string.news_analytics_organization_id));
                newsAnalyticsUtils.comeIn();
            }
        }
    }
}
