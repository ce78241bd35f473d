/*
 * Shows one news article either as a web page or as a swipeable image gallery, chosen by the news
 * type returned for the article id in the intent extras. initView requests storage permission and
 * builds the WebView into its frame, and initData asks the view model for the article, which
 * answers through showNewsDetailSuccessView or showNewsDetailFaileView. On the web path the flags
 * mInited, mNetworkError and mPageError are shared across the client callbacks to decide whether
 * the page or the error layout is shown, and a tap on that layout requests the article again. On
 * the gallery path initialedPositions records which pages have finished loading, so the rotating
 * indicator appears only on pages still loading.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.js.JavaScriptinterfaceByBase;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsDetailBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzNewsDetailView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel.YwhzNewsDetailVM;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.FileUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.widget.RoundedDrawable;

import com.apkfuns.logutils.LogUtils;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class YwhzNewsDetailActivity extends BaseActivity implements IYwhzNewsDetailView{

    /**
     * Request code sent with PERMISSON in requestPermission.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    FrameLayout flWebView;
    ImageView imgShare;
    ImageView ivBack;

    LinearLayout layoutError;
    ImageView errorIv;
    AVLoadingIndicatorView contentInitProgressbar;
    FrameLayout flImage;
    ViewPager mPaper;
    ImageView centerIv;
    TypefaceTextView photoOrderTv;
    TypefaceTextView saveTv;
    TypefaceTextView tvDes;
    /**
     * Created in code by initWebView rather than bound from the layout, then added to flWebView;
     * it is also handed to the share dialog.
     */
    public WebView webView;

    private final String TAG = getClass().getSimpleName();
    private static final String APP_CACHE_DIRNAME = "/webcache";
    /**
     * Becomes true on the first page finish that had no network error; together with mPageError it
     * decides in onPageFinished whether the error layout stays up.
     */
    private boolean mInited = false;
    /**
     * Set by onReceivedError for three connection-type error codes and cleared only by a retry
     * tap, so while it is set a page not yet initialised stays on the error layout.
     */
    private boolean mNetworkError = false;
    /**
     * Reset when each page starts and set by any received error, so it reflects only the latest
     * load.
     */
    private boolean mPageError = false;
    private boolean isShowShare = true;
    private boolean isLoginReturn = false;
    /**
     * Cast of the application context; its themeGray flag and themeColor string decide the tint of
     * the progress indicator and the error image.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    private int curArticleId;

    private YwhzNewsDetailVM ywhzNewsDetailVM;

    private Intent it;
    private YwhzNewsDetailBean ywhzNewsDetailBean;

    /**
     * Image URL whose page the gallery opens on; when no image URL equals it, the gallery starts
     * at page 0.
     */
    private String curImageUrl = "";
    /**
     * Index of the gallery page on screen, or -1 before initVpImage runs; Glide callbacks compare
     * against it so only the visible page changes the indicator.
     */
    private int curPosition = -1;
    /**
     * One slot per image: slot i holds i once that image's load has succeeded or failed, and -1
     * when never loaded or after its page was destroyed. Example: with 3 images and only page 1
     * loaded, the array is {-1, 1, -1}.
     */
    private int[] initialedPositions = null;
    /**
     * Created on first use and reused for every later loading spin; cancelled by releaseResource.
     */
    private ObjectAnimator objectAnimator;

    /**
     * Besides supplying the layout id, sets a translucent pixel format on the window.
     */
    @Override
    protected int getContentViewLayoutID() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_ywhz_news_detail;
    }

    /**
     * Reads the article id; when the extra is absent getInt yields 0.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        curArticleId = extras.getInt("extra_news_article_id");
    }

    /**
     * Tints the status bar with the theme color after the layout is set, only on API levels above
     * KitKat.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, this.getResources().getColor(R.color.theme_color), 0xFF);
        }
    }

    /**
     * initWebView adds the WebView to flWebView, so the views must already be bound when this
     * runs.
     */
    @Override
    protected void initView() {
        setSwipeBackEnable(false);

        requestPermission();
        initWebView();
    }

    /**
     * Also called from the error-layout retry tap, which builds a fresh view model and requests
     * the same article id again.
     */
    @Override
    protected void initData() {
        ywhzNewsDetailVM = new YwhzNewsDetailVM(this);
        ywhzNewsDetailVM.getNewsArticleDetail(curArticleId);
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    /**
     * Type 2 hides the web frame and fills the image pager from the article's images; any other
     * type loads the article URL in the WebView. A null bean or null data shows a toast and closes
     * the screen.
     */
    @Override
    public void showNewsDetailSuccessView(YwhzNewsDetailBean ywhzNewsDetailBean) {
        if (ywhzNewsDetailBean != null && ywhzNewsDetailBean.getData() != null) {
            this.ywhzNewsDetailBean = ywhzNewsDetailBean;
            if(ywhzNewsDetailBean.getData().getNewsType() == 2){
                flImage.setVisibility(View.VISIBLE);
                flWebView.setVisibility(View.GONE);
                initVpImage(ywhzNewsDetailBean.getData().getArticleImage());
            }else{
                flImage.setVisibility(View.GONE);
                flWebView.setVisibility(View.VISIBLE);
                webView.loadUrl(ywhzNewsDetailBean.getData().getUrl());
            }
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "新闻加载出错");
            finish();
        }
    }

    /**
     * Shows the failure message as a toast and closes the screen, so this path offers no retry.
     */
    @Override
    public void showNewsDetailFaileView(String msg) {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), msg);
        finish();
    }

    /**
     * Builds the WebView in code, sets JavaScript, zoom, storage and cache paths, registers the
     * page's JavaScript bridge, installs the link and chrome clients, and finally attaches the
     * view to flWebView.
     */
    private void initWebView() {
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        //不显示横向滚动条
        webView.setHorizontalScrollBarEnabled(false);
        settings.setJavaScriptEnabled(true);

        settings.setDatabaseEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        //开启调式,查看页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is enabled only when the app is built debuggable.
            if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //始终允许混合内容
            settings.setMixedContentMode(0);
        }
        settings.setSavePassword(false);


        // Drops any bridge objects registered under these names before the page's own bridge is
        // added further down.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");

        //设置是否支持缩放
        settings.setSupportZoom(true);
        //设置是否显示显示控制
        settings.setDisplayZoomControls(false);
        //设置内置的缩放控制
        settings.setBuiltInZoomControls(true);
        //启动自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持UseWideViewPort功能
        settings.setUseWideViewPort(true);
        //使滚动条无渐变效果
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }

        //根据屏幕密度计算缩放比例
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Maps screen density to zoom density: high gives FAR, low gives CLOSE, and medium or any
        // other density keeps MEDIUM; for example 480 dpi matches no case and stays MEDIUM.
        int densityDpi = dm.densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
        }
        //支持Js跳转
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File and content URLs may be loaded, but from JELLY_BEAN on, scripts running in file
        // URLs are denied access to other files and to other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        //提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //启用数据库
        settings.setDatabaseEnabled(true);
        //设置数据库路径
        String cachePath = getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        // The database and the app cache share one directory, the app's files dir followed by
        // /webcache.
        Loger.i("cachePath", cachePath);
        settings.setDatabasePath(cachePath);
        //设置缓存路径
        settings.setAppCachePath(cachePath);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // This layout algorithm replaces the SINGLE_COLUMN set earlier, because the later call
        // wins.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        //设置可以保存表单属性
        settings.setSaveFormData(true);
        //对滚动样式的处理
        webView.setScrollbarFadingEnabled(false);
        //注册JS接口
        webView.addJavascriptInterface(new JavaScriptinterfaceByBase(this), "android");
        // Video parameters are applied only when the extension object is available; otherwise the
        // WebView keeps its default video behaviour.
        if (webView.getX5WebViewExtension() != null) {
            LogUtils.d("tester_如果弹出该Toast就能全屏");
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放；2：以全屏开始播放
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        // Both clients are inner classes, so their callbacks read and write this activity's error
        // flags and views directly.
        webView.setWebViewClient(new LinkWebViewClient());
        webView.setWebChromeClient(new LinkWebChromeClient());
        flWebView.addView(webView);
    }

    /**
     * 动态获取文件读写权限
     */
    private String[] PERMISSON = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.INTERNET
    };

    /**
     * Asks for the whole PERMISSON set whenever external write access is missing; read and
     * internet access are not checked on their own.
     */
    private void requestPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSON, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 自定义WebViewClient，处理页面内的链接跳转
     */
    private class LinkWebViewClient extends WebViewCustomClient {
        /**
         * The base client receives the application context, not the activity.
         */
        private LinkWebViewClient() {
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        /**
         * Every path returns true, so the WebView never follows a link on its own: download-type
         * URLs go to an external viewer, payment-app schemes to their apps, http and https are
         * loaded into this same WebView, and any other scheme is parsed as an intent URI.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            super.shouldOverrideUrlLoading(webview, url);
            Loger.i("=========shouldOverrideUrlLoading======", TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);

            if (!StringUtils.isBlank(url)) {

                //判断URL:
                String extendfilename = VertifyUtils.getURLExtensionName(url);
                // A URL whose extension VertifyUtils counts as a download is handed to any app
                // that can view it; if none exists the failure is only logged and the URL still
                // counts as handled.
                if (VertifyUtils.isDownloadFile(extendfilename)) {
                    Uri uri2 = Uri.parse(url);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri2);
                    try {
                        startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        Loger.e(TAG_LOG, TAG_LOG + "-no activity for url-" + url);
                    }
                    return true;
                }
            }
            // These schemes are opened by an outside app; any exception is only printed and the
            // URL is still treated as handled.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin") || url.startsWith("wechat")) {
                try {
                    YwhzNewsDetailActivity.this.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    Loger.i("=========shouldOverrideUrlLoading======", TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    YwhzNewsDetailActivity.this.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(YwhzNewsDetailActivity.this.mContext)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    YwhzNewsDetailActivity.this.mContext.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }

                return true;
            }
            // Loading the URL here and returning true keeps navigation inside this WebView under
            // this client's control.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                webView.loadUrl(url);
                return true;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    // Parses intent-style URIs into an Intent, then adds the browsable category
                    // and clears component and selector so the page cannot pick an explicit target
                    // component.
                    Intent schemeIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    schemeIntent.setComponent(null);
                    schemeIntent.setSelector(null);
                    startActivity(schemeIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return true;
        }

        /**
         * Any error marks the page failed and shows the error layout at once; the three listed
         * codes also set the network flag, which stops mInited from being set in onPageFinished
         * until a retry.
         */
        @Override
        public void onReceivedError(WebView view,
                                    int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mPageError = true;
            showError(true);
            //连接失败、超时、域名解析失败
            if (errorCode == -6 || errorCode == -8 ||
                errorCode == -2) {
                mNetworkError = true;
            }
            Loger.e("onReceivedError1 ", errorCode + " : " + failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mPageError = false;
        }

        /**
         * The first finish without a network error sets mInited; the page then shows only if
         * mInited is true and this load had no error. Example: one of the three connection errors
         * on the first load leaves mInited false, so the error layout stays up although the page
         * finished.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mInited == false && mNetworkError == false) {
                mInited = true;
            }
            if (mInited && !mPageError) {
                showError(false);
            } else {
                showError(true);
            }
            if (webView.canGoBack()) {
            }
        }
    }


    private class LinkWebChromeClient extends WebViewCustomChromeClient {
        private LinkWebChromeClient() {
            super(YwhzNewsDetailActivity.this);
        }

        /**
         * At 100 the indicator hides; below that it shows, tinted grey in the gray theme and
         * otherwise with the parsed theme color string, which Color.parseColor rejects with an
         * exception if it is malformed.
         */
        public void onProgressChanged(WebView webview, int progress) {
            if (progress == 100) {
                contentInitProgressbar.setVisibility(View.GONE);
            } else {
                if (themeData.themeGray == 1) {
                    contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
                }
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示错误页面
     *
     * @param isError true为显示，false为关闭
     */
    public void showError(boolean isError) {
        // In the gray theme a saturation of 0 turns the error image grayscale. Showing the error
        // hides the web frame and hiding it shows the frame again; the image frame is left as it
        // is.
        if (isError) {
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(f);
            }
            flWebView.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            flWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the share button on every resume and resumes the WebView paused in onPause.
        imgShare.setClickable(true);
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();

    }

    /**
     * 分享的弹窗
     */

    public void shareShow() {
        // Does nothing until an article has loaded; text, title, image and URL come from the
        // article's share info, with an empty string as the third argument.
        if (ywhzNewsDetailBean == null) {
            return;
        }
        ShareAndBusnessUtils.getInstance(this).showShare( ywhzNewsDetailBean.getData().getShareinfo().getWebContent(),
                ywhzNewsDetailBean.getData().getShareinfo().getWebTitle(),
                "",
                ywhzNewsDetailBean.getData().getShareinfo().getWebImage(),
                ywhzNewsDetailBean.getData().getShareinfo().getWebUrl(), webView);
    }



    /**
     * 可以通过手机的返回键，退回到上一级页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and closes the screen once none is left; in the
        // closing case and for every other key it returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();        //后退
            return true;             //已处理
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() == false) {
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // releaseResource stops the loading animation before the pager and web frame are emptied;
        // the WebView is then cleared and destroyed and must not be used afterwards.
        super.onDestroy();
        releaseResource();
        if(mPaper != null){
            mPaper.removeAllViews();
            mPaper = null;
        }
        if (flWebView != null) {
            flWebView.removeAllViews();
            flWebView.destroyDrawingCache();
        }
        webView.destroyDrawingCache();
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        System.gc();
    }

    /**
     * Back acts like the hardware back key. A tap on the error layout, ignored if it follows
     * another too quickly, clears both load flags and requests the article again. Save writes out
     * the current gallery image.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

                break;
            case R.id.img_share:
                shareShow();
                break;
            case R.id.layout_error:
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                mNetworkError = false;
                mInited = false;
                initData();
                break;
            case R.id.saveTv:
                savePhotoToLocal();
                break;
        }
    }
    /**
     * Sizes initialedPositions to the image count and marks every slot unloaded, then sets a 15 dp
     * gap between pages, for example 45 px at density 3.0.
     */
    private void initVpImage(List<YwhzNewsDetailBean.DataBean.ArticleImageBean> imageBeans) {
        initialedPositions = new int[imageBeans.size()];
        initInitialedPositions();
        int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);
        mPaper.setPageMargin(pageMargin);
        mPaper.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageBeans.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                releaseOnePosition(position);
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A page whose image URL is empty gets no view.
                if (TextUtils.isEmpty(imageBeans.get(position).getImageUrl())) {
                    return null;
                }
                PhotoView view = new PhotoView(YwhzNewsDetailActivity.this);
                // The position tag lets savePhotoToLocal find the PhotoView of the current page
                // among the pager's children.
                view.setTag(position);
                view.enable();
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Loads at original size, center-cropped and disk-cached in every form, with the
                // default image as both placeholder and error image.
                RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_img)
                    .override(Target.SIZE_ORIGINAL).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(YwhzNewsDetailActivity.this).load(imageBeans.get(position).getImageUrl()).apply(options).listener(new RequestListener<Drawable>() {
                    // A failure still fills the slot, so the page counts as finished, and only the
                    // page on screen swaps the spinner for the error image. Returning false lets
                    // Glide go on to show the error drawable itself.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        occupyOnePosition(position);
                        if (position == curPosition) {
                            hideLoadingAnimation();
                            showErrorLoading();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        occupyOnePosition(position);
                        if (position == curPosition) {
                            hideLoadingAnimation();
                        }
                        return false;
                    }
                }).into(view);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        // Opens on the page whose URL matches curImageUrl, or on page 0 when none does; the
        // indicator starts only if that page's slot does not yet hold its own index.
        curPosition = returnClickedPosition(imageBeans) == -1 ? 0 : returnClickedPosition(imageBeans);
        mPaper.setCurrentItem(curPosition);
        mPaper.setTag(curPosition);
        if(initialedPositions[curPosition] != curPosition) {
            showLoadingAnimation();
        }
        // The counter is one-based: index 0 of 5 images reads 1/5.
        photoOrderTv.setText(curPosition+1 + "/" + imageBeans.size());
        tvDes.setText(imageBeans.get(0).getImageDesc());

        mPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // A slot equal to its index means that image has already finished, so the
                // indicator hides; otherwise it spins until the Glide callback for that page.
                if(initialedPositions[i] != i) {
                    showLoadingAnimation();
                } else {
                    hideLoadingAnimation();
                }
                curPosition = i;
                photoOrderTv.setText((i+1) + "/" + imageBeans.size());
                tvDes.setText(imageBeans.get(i).getImageDesc());

                mPaper.setTag(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }
    /**
     * Linear scan for the first image whose URL equals curImageUrl; returns -1 for a null list, a
     * null URL or no match.
     */
    private int returnClickedPosition(List<YwhzNewsDetailBean.DataBean.ArticleImageBean> list) {
        if (list != null && curImageUrl != null) {
            for (int i = 0; i < list.size(); i++) {
                if (curImageUrl.equals(list.get(i).getImageUrl())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reuses one animator that turns the indicator a full circle every 2000 ms without end; on
     * newer APIs setAutoCancel lets a later animator on the same target and property cancel this
     * one.
     */
    private void showLoadingAnimation(){
        centerIv.setVisibility(View.VISIBLE);
        centerIv.setImageResource(R.mipmap.loading);
        if(objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(centerIv, "rotation", 0f, 360f);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                objectAnimator.setAutoCancel(true);
            }
        }
        objectAnimator.start();
    }

    /**
     * Stops the rotation before hiding the indicator view.
     */
    private void hideLoadingAnimation(){
        releaseResource();
        centerIv.setVisibility(View.GONE);
    }

    /**
     * Keeps the view visible but stops the rotation and shows the error image instead of the
     * loading one.
     */
    private void showErrorLoading() {
        centerIv.setVisibility(View.VISIBLE);
        releaseResource();
        centerIv.setImageResource(R.mipmap.load_error);
    }

    /**
     * Cancels both the property animator and any view animation on the indicator; called when
     * hiding, on a load error and from onDestroy.
     */
    private void releaseResource(){
        if(objectAnimator != null) {
            objectAnimator.cancel();
        }
        if(centerIv.getAnimation() != null){
            centerIv.getAnimation().cancel();
        }
    }

    /**
     * Storing the position itself marks the slot loaded; -1 marks it unloaded and can never equal
     * a valid index.
     */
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

    /**
     * 保存当前图片到本地
     */
    private void savePhotoToLocal() {
        // The pager also keeps neighbouring pages as children, so the tag, not the child order,
        // picks out the page on screen.
        PhotoView photoView = null;
        for (int i = 0; i < mPaper.getChildCount(); i++) {
            if (Integer.valueOf(mPaper.getCurrentItem()).equals(mPaper.getChildAt(i).getTag())) {
                photoView = (PhotoView) mPaper.getChildAt(i);
            }
        }
        if(photoView != null){
            Drawable drawable = photoView.getDrawable();
            if(drawable == null){
                return;
            }
            // Stops quietly when the page has no drawable yet or it cannot be turned into a
            // bitmap.
            Bitmap bitmap = RoundedDrawable.drawableToBitmap(drawable);
            if(bitmap == null){
                return;
            }
            // The save callbacks post their toasts through runOnUiThread, so they work on
            // whichever thread FileUtils calls them.
            FileUtils.savePhoto(this, bitmap, new FileUtils.SaveResultCallback() {
                @Override
                public void onSavedSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                @Override
                public void onSavedFailed() {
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
}
