/*
 * Shows a points-mall page in a WebView placed inside a pull-to-refresh layout, and reacts to
 * page, login and back-button events. initViewsAndEvents installs the page clients and the
 * JavaScript bridge, creates the presenter and calls getMalllUrlInfo. The presenter answers
 * through getHomeMallUrl, which loads the URL and installs the shared
 * CreditActivity.creditsListener. The isRefreshing flag, set only by a pull gesture, decides
 * whether progress shows the spinner or the swipe indicator. mInited and mNetworkError decide
 * whether a finished load shows the page or the error layout, and sticky EventBus events sent
 * after login trigger a reload or a redirect.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseFragment;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.ScrollWebView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeScoreMallFragment extends WebViewBaseFragment implements CreditView {


    SwipeRefreshLayout swipeRefreshWebview;
    FrameLayout flHomeWebview;
    AVLoadingIndicatorView proNewslist;
    ImageButton imgbtnWebviewBack;
    LinearLayout layoutError;
    ImageView errorIv;


    /**
     * WebView handed to onLoginClick while the user was logged out; refreshLoginInfo later loads
     * the post-login redirect into it.
     */
    private WebView webViewCreditWebView;

    /**
     * Becomes true on the first page finish without a network error and stays true until the error
     * layout's retry clears it; while true, onPageFinished always shows the page.
     */
    private boolean mInited = false;
    /**
     * Set by onReceivedError for three connection error codes and cleared only by the retry click.
     */
    private boolean mNetworkError = false;
    private int theParentColumnId = 0;
    /**
     * Request code used when a "dbnewopen" link opens CreditActivity.
     */
    private int RequestCode = 100;
    protected Boolean ifRefresh = true;

    /**
     * Theme settings come from the application object, which must be a ThemeData for this cast to
     * succeed.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * True only while a pull-to-refresh reload runs: it hides the centered spinner in showLoading
     * and lets progress callbacks show the swipe indicator instead. Reloads from resume, events
     * and retry reset it to false.
     */
    private boolean isRefreshing = false;
    private CreditPresenterIml creditPresenterIml;
    private String m_url;

    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    int dialogColor;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_webview_fragment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        m_url = extras.getString("url");
        // A missing "thisAttID" yields 0.
        theParentColumnId = extras.containsKey("thisAttID") ? extras.getInt("thisAttID") : 0;

    }

    @Override
    public void showLoading() {
        // A pull-to-refresh already shows the swipe indicator, so the spinner is skipped then.
        // Theme gray 1 uses the grey resource; any other value parses themeColor as a color
        // string.
        if (!(isRefreshing)) {
            if (themeData.themeGray == 1) {
                proNewslist.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else {
                proNewslist.setIndicatorColor(Color.parseColor(themeData.themeColor));
            }
            proNewslist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        proNewslist.setVisibility(View.GONE);
    }

    @Override
    public void showException(String msg) {
        proNewslist.setVisibility(View.GONE);
    }

    @Override
    public void showNetError() {
        proNewslist.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        proNewslist.setVisibility(View.GONE);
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

    @Override
    public void onResume() {
        super.onResume();

        // ifRefreshWebView consumes a one-shot cache flag, so the mall URL is fetched again only
        // once for each time that flag was stored.
        if (ifRefreshWebView()) {
            isRefreshing = false;
            getMalllUrlInfo();
        }
        // From API 19 the snippet runs through evaluateJavascript, otherwise through a javascript:
        // URL. It calls the page's onDBNewOpenBack only if the page defines it, letting the page
        // react to the fragment resuming.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   // 判断是否是4.4系统
            Loger.i("HomeWebViewFragment", "HomeWebViewFragment-onResume-0");
            webView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {
            Loger.i("HomeWebViewFragment", "HomeWebViewFragment-onResume-1");
            webView.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}", WebViewUtils.getRefererHeader(webView.getUrl()));
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Registration also delivers any pending sticky events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        webView.setWebViewClient(new HomeWebViewClient());
        // Page JavaScript reaches CreditJsInterface through the object named "duiba_app".
        webView.addJavascriptInterface(new CreditJsInterface(), "duiba_app");
        webView.setWebChromeClient(new HomeWebChromeClient());
        // The WebView comes from the base class and appears only once it is added to this
        // container.
        flHomeWebview.addView(webView);
        creditPresenterIml = new CreditPresenterIml(this);
        creditPresenterIml.initialized();
        // First fetch of the mall URL; loading starts when the presenter calls getHomeMallUrl.
        getMalllUrlInfo();
        swipeRefreshWebview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                getMalllUrlInfo();
            }
        });

        // The tag caches whether pull-to-refresh is enabled, so setEnabled runs only when the
        // state changes between top and scrolled.
        swipeRefreshWebview.setTag(true);
        // 定义一个布尔类型的标识
        webView.setScrollViewListener(new ScrollWebView.ScrollViewListener() {

            @Override
            public void onScrollChanged(WebView scrollView, int x, int y, int oldx, int oldy) {
                Loger.i(TAG_LOG, TAG_LOG + "-ScrollWebView-y-" + y);
                // Pull-to-refresh is allowed only at the page top, so an upward drag in a scrolled
                // page scrolls instead of reloading. Example: y=120 with tag true disables it and
                // stores false; y=200 then does nothing; y=0 enables it again.
                if (y == 0) {
                    if (!Boolean.valueOf(swipeRefreshWebview.getTag().toString())) {
                        swipeRefreshWebview.setEnabled(true);
                        swipeRefreshWebview.setTag(true);
                    }
                } else {

                    if (Boolean.valueOf(swipeRefreshWebview.getTag().toString())) {
                        // 不在最顶部
                        swipeRefreshWebview.setEnabled(false);
                        swipeRefreshWebview.setTag(false);
                    }
                }
            }
        });


        swipeRefreshWebview.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary);

    }


    @Override
    public void onStop() {
        swipeRefreshWebview.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        super.onStop();
    }

    /**
     * Sends the account uid only when logged in with a known account, otherwise an empty string;
     * the second argument is always empty.
     */
    public void getMalllUrlInfo() {
        account = getAccountInfo();
        if (readApp.isLogins && account != null) {
            creditPresenterIml.getHomeMallUrl(account.getUid() + "", "");
        } else {
            creditPresenterIml.getHomeMallUrl("", "");
        }
    }

    @Override
    public void getHomeMallUrl(String url) {
        // A blank URL is ignored, leaving the current page and m_url unchanged.
        if (!StringUtils.isBlank(url)) {
            m_url = url;
            webView.loadUrl(null, WebViewUtils.getRefererHeader(webView.getUrl()));
            webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
            // Re-installed on each load so CreditActivity's static listener points at this
            // fragment's callbacks.
            initCreditsListener();
        }
    }

    /**
     * Methods here are called from page JavaScript; copyCode and localRefresh only log.
     */
    public class CreditJsInterface {
        @JavascriptInterface
        public void login() {
            Loger.e("CreditJsInterface", "login");
            // For a logged-in user the shared listener's onLoginClick gets the current URL, posted
            // to the WebView so it runs on the view's thread. Otherwise the login screen opens
            // with "isdetail" set and a toast asks the user to log in.
            if (readApp.isLogins && account != null) {
                if (CreditActivity.creditsListener != null) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            CreditActivity.creditsListener.onLoginClick(webView, webView.getUrl());
                        }
                    });
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, NewLoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdetail", true);
                intent.putExtras(bundle);
                startActivity(intent);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources()
                        .getString(R.string.please_login));
            }

        }

        @JavascriptInterface
        public void copyCode(String url) {
            Loger.e("CreditJsInterface", "copyCode");

        }

        @JavascriptInterface
        public void localRefresh(String args) {
            Loger.e("CreditJsInterface", "localRefresh");

        }
    }

    /**
     * Being sticky, a login event posted before registration still triggers the reload; removing
     * it stops a later registration from repeating it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void reload(MessageEvent.JiFenMallLoginMessageEvent event){
        if (event.isRefresh){
            // Resetting isRefreshing lets the centered spinner show for this reload.
            isRefreshing = false;
            getMalllUrlInfo();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshLoginInfo(MessageEvent.JiFenMallMessageEvent event) {
        Loger.i(TAG_LOG, TAG_LOG+"-refreshLoginInfo-0:"+event.redirectUrl);
        // The sticky event is removed only once a captured WebView exists to load the redirect, so
        // an event arriving earlier stays pending.
        if (!StringUtils.isBlank(event.redirectUrl)){
            if (webViewCreditWebView != null){
                webViewCreditWebView.loadUrl(event.redirectUrl, WebViewUtils.getRefererHeader(webViewCreditWebView.getUrl()));
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    /**
     * Reads and deletes the "score_mall_url_refresh" cache entry, so it returns true at most once
     * per stored "1"; a missing, blank or other value gives false.
     */
    private boolean ifRefreshWebView() {
        String isRefresh = mCache.getAsString("score_mall_url_refresh");
        Loger.i(TAG_LOG, TAG_LOG + "-ifRefreshWebView-isRefresh-" + isRefresh);
        mCache.remove("score_mall_url_refresh");
        return !StringUtils.isBlank(isRefresh) && isRefresh.equals("1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private class HomeWebChromeClient extends WebViewCustomChromeClient {
        private HomeWebChromeClient() {
            super(HomeScoreMallFragment.this);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Both views are checked because unbind sets them to null and progress can still
            // arrive afterwards.
            if (proNewslist != null) {
                if (swipeRefreshWebview != null) {
                    // At 100 the spinner hides and the swipe indicator stops; below 100 the
                    // spinner shows in the theme color and the swipe indicator starts only for a
                    // pull-to-refresh.
                    if (newProgress == 100) {
                        proNewslist.setVisibility(View.GONE);
                        swipeRefreshWebview.setRefreshing(false);
                    } else {
                        if (themeData.themeGray == 1) {
                            proNewslist.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                        } else {
                            proNewslist.setIndicatorColor(Color.parseColor(themeData.themeColor));
                        }
                        proNewslist.setVisibility(View.VISIBLE);
                        if (!swipeRefreshWebview.isRefreshing()) {
                            if (isRefreshing) {
                                swipeRefreshWebview.setRefreshing(true);
                            }
                        }
                    }
                }
            }

        }

    }

    private class HomeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {

            super.shouldOverrideUrlLoading(view, url);

            Loger.i(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);

            // Only strings that pass StringUtils.isURL are handled here; the rest return false and
            // the WebView loads them itself.
            if (StringUtils.isURL(url)) {
                WebView.HitTestResult hit = webView.getHitTestResult();
                Loger.i(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-hit-" + hit);
                if (hit != null) {
                    int hitType = hit.getType();
                    Loger.i(TAG_LOG, TAG_LOG + "-BaseFragment-hitType-" + hitType);  //hitType = 7为点击 href的文字,hitType = 8为点击 href的图片
                    // Taps on link text or images never navigate this WebView: a URL containing
                    // "dbnewopen" opens CreditActivity with that marker replaced by "none", and
                    // any other tapped link is dropped. Other hit types fall through to false.
                    if (hitType == 7 || hitType == 8) {

                        if (url.contains("dbnewopen")) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, CreditActivity.class);
                            intent.putExtra("url", url.replace("dbnewopen", "none"));
                            startActivityForResult(intent, RequestCode);
                        }

                        return true;
                    }
                } else {
                    // With no hit-test result the URL is loaded here with a Referer header, and
                    // true is returned.
                    view.loadUrl(url, WebViewUtils.getRefererHeader(view.getUrl()));
                    return true;
                }

            }
            return false;
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error layout shows at once; onPageFinished hides it again if a page has already
            // loaded once.
            showError(true);
            // These three codes mark a connection failure, which keeps mInited false at the next
            // page finish.
            if (errorCode == -6 ||// 无法建立连接
                    errorCode == -8||    // 连接超时
                    errorCode == -2) {
                mNetworkError = true;
            }

            Loger.e("onReceivedError1 ", errorCode + " : " + failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Example: a first load failing with code -6 leaves mInited false, so the error stays;
            // after one good load, later failures are hidden when the page finishes.
            if (!mInited && !mNetworkError) {
                mInited = true;
            }
            if (mInited) {
                showError(false);
                isRefreshing = false;
            } else {
                showError(true);

            }
        }
    }

    /**
     * Switches between the error layout and the WebView container; in the gray theme the error
     * image is desaturated to zero.
     */
    public void showError(boolean error) {
        if (error) {
            layoutError.setVisibility(View.VISIBLE);

            if (errorIv != null) {
                if (themeData.themeGray == 1) {   //主题灰度
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                    errorIv.setColorFilter(f);
                }
            }
            flHomeWebview.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            flHomeWebview.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Retry ignores rapid repeat taps, clears both load flags so the next finished page
            // can mark the fragment as initialized, then fetches the URL again.
            case R.id.layout_error:
                if (ViewUtil.isFastDoubleClick()){// 快速重复点击时不响应
                    return;
                }
                showError(false);
                this.mNetworkError = false;
                this.mInited = false;
                getMalllUrlInfo();
                break;

            case R.id.imgbtn_webview_back:
                // Goes back in the WebView history when possible; with no history the back button
                // is only made visible.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    imgbtnWebviewBack.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Sets a static listener on CreditActivity, replacing any earlier one; its callbacks use this
     * fragment's context and fields.
     */
    private void initCreditsListener() {
        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
            @Override
            public void onShareClick(WebView webView, String url, String title, String imgUrl, String description) {
                // The share text is the jfmall_share_desc format filled with the app name.
                String shareDesc = String.format(ReaderApplication.getInstace().getResources().getString(R.string.jfmall_share_desc), ReaderApplication.getInstace().getResources().getString(R.string.app_name));
                ShareAndBusnessUtils.getInstance(mContext)
                        .showShare(shareDesc, imgUrl, "", title, url, null);
            }

            @Override
            public void onLoginClick(WebView webView, String redirectUrl) {
                Loger.i("initCreditsListener", "-initCreditsListener-" + redirectUrl);
                // A logged-out user's WebView is saved so refreshLoginInfo can load the redirect
                // into it after login; the login screen receives "isMallCredit" and the redirect
                // URL.
                if (!readApp.isLogins) {
                    // 用户登录
                    webViewCreditWebView = webView;
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMallCredit", true);
                    bundle.putString("redirect", redirectUrl);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources()
                            .getString(R.string.please_login));
                } else {
                    // Logged-in accounts with uType above 0 and no mobile number go to phone
                    // binding, but only when the isMustBingPhone resource equals "1".
                    if (getAccountInfo() != null && getAccountInfo().getuType() > 0) {
                        if (StringUtils.isBlank(getAccountInfo().getMobile())) {
                            if (getResources().getString(R.string.isMustBingPhone).equals("1")) {
                                Intent intent1 = new Intent();
                                Bundle bundle1 = new Bundle();
                                bundle1.putBoolean("isBingPhone", true);
                                bundle1.putBoolean("isChangePhone", false);
                                intent1.putExtras(bundle1);
                                intent1.setClass(mContext, NewRegisterActivity2.class);
                                startActivity(intent1);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                            }
                        }
                    }
                }
            }

            @Override
            public void onCopyCode(WebView webView, String code) {
                copy(code, mContext);
                // Dialog color: themeGray 1 uses grey, 0 parses themeColor, and any other value
                // falls back to theme_color.
                if (themeData.themeGray == 1) {
                    dialogColor = getResources().getColor(R.color.one_key_grey);
                } else if (themeData.themeGray == 0) {
                    dialogColor = Color.parseColor(themeData.themeColor);
                } else {
                    dialogColor = getResources().getColor(R.color.theme_color);
                }
                new MaterialDialog.Builder(mContext)
                        .title(getString(R.string.home_quan_title))
                        .content(getString(R.string.home_quan_already_title) + code)
                        .positiveText(getString(R.string.base_yes))
                        .positiveColor(dialogColor)
                        .negativeText(getString(R.string.base_no))
                        .negativeColor(dialogColor)
                        .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                        .show();
            }

            @Override
            public void onLocalRefresh(WebView view, String url) {
                ToastUtils.showShort(mContext, "2131755372" + url);
                // After the toast, the user's base info is refreshed by uid when an account is
                // known.
                Account account = getAccountInfo();
                if (account != null) {
                    JifenBehaviorService.getInstance().getUserBaseInfo(account.getUid() + "");
                }
            }
        };

    }

    /**
     * Puts the trimmed text on the system clipboard through ClipboardManager.setText.
     */
    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

}
