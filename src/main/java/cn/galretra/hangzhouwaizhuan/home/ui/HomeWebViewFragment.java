/*
 * Shows a web page named by the "url" argument inside a pull-to-refresh container, using either
 * the base class's webView or a Youzan browser when the URL or the isYouZan JSON flag points to a
 * Youzan store. initViewsAndEvents picks the browser, installs its clients and scroll listener,
 * and loads m_url, which getBundleExtras has read. The flags mInited, mNetworkError and
 * isRefreshing are shared by the refresh and retry handlers and the web clients to decide whether
 * the error layout or the refresh spinner shows. A page that asks "checkuserlogin" sets
 * isLoginReturn, so onResume posts account data back to it through JavaScript, and payments
 * started by PayUtils report to the page through payCallback.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseFragment;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.pay.view.PayView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.widget.CustomYouzanBrowser;
import cn.galretra.hangzhouwaizhuan.widget.ScrollWebView;
import cn.galretra.hangzhouwaizhuan.widget.ScrollWebViewNative;
import cn.galretra.hangzhouwaizhuan.wxapi.PayUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.json.JSONObject;

public class HomeWebViewFragment extends WebViewBaseFragment implements PayView {

    /**
     * Request code that onActivityResult treats as a login result: RESULT_OK syncs the account,
     * any other result steps back in the Youzan browser.
     */
    public static final int REQUEST_LOGIN = 16;

    @Bind(R.id.swiperefresh_webview)
    SwipeRefreshLayout swipeRefreshWebview;
    @Bind(R.id.fl_home_webview)
    FrameLayout flHomeWebview;
    @Bind(R.id.pro_newslist)
    AVLoadingIndicatorView proNewslist;
    @Bind(R.id.imgbtn_webview_back)
    ImageButton imgbtnWebviewBack;
    @Bind(R.id.layout_error)
    LinearLayout layoutError;
    @Bind(R.id.error_iv)
    ImageView errorIv;

    /**
     * Page address from the arguments; for Youzan pages koudaitong.com is rewritten to youzan.com
     * before loading. Refresh and retry reload this value.
     */
    private String m_url;
    /**
     * Copy of m_url taken after the rewrite; isHomeHost compares page hosts against it so user
     * data only goes to pages on the home host.
     */
    private String homeUrl;
    private boolean isYouZan;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    private CustomYouzanBrowser youZanWebViewBrowser;
    /**
     * Becomes true at the first page finish with no network error; while false, onPageFinished
     * keeps the error layout shown.
     */
    private boolean mInited = false;
    /**
     * Set by onReceivedError for error codes -6, -8 and -2; refresh and retry reset it along with
     * mInited before reloading.
     */
    private boolean mNetworkError = false;

    private int theParentColumnId = 0;
    private int RequestCode = 100;
    protected Boolean ifRefresh = true;
    /**
     * True from a pull or retry until a page finishes ready; it hides the centred indicator in
     * showLoading and lets progress callbacks start the swipe spinner.
     */
    private boolean isRefreshing = false;

    /**
     * Chooses which browser every later call uses; set only in the Youzan branch of
     * initViewsAndEvents.
     */
    private boolean isYouzanScoreMall = false;

    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Set when the page asks for login; onResume consumes it once.
     */
    private boolean isLoginReturn = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_webview_fragment;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        m_url = extras.getString("url");
        // A missing thisAttID falls back to 0.
        theParentColumnId = extras.containsKey("thisAttID") ? extras.getInt("thisAttID") : 0;

        String youZan = extras.getString("isYouZan");
        // The flag arrives as a JSON string such as {"isYouZan":1}, which gives true;
        // {"isYouZan":0}, a missing key, a missing extra or bad JSON all end in false through the
        // catch.
        try {
            isYouZan = new JSONObject(youZan).getInt("isYouZan") == 1;
        } catch (Exception e) {
            isYouZan = false;
        }
    }

    @Override
    public void showLoading() {
        // Skipped during a user refresh so the swipe spinner and the centred indicator do not both
        // show. themeGray == 1 uses the grey resource; otherwise themeColor is parsed as a colour
        // string.
        if (!isRefreshing) {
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
        proNewslist.setVisibility(LinearLayout.GONE);
    }

    @Override
    public void showException(String msg) {
        // These callbacks only hide the indicator; the error layout is driven by
        // showError(boolean).
        proNewslist.setVisibility(LinearLayout.GONE);
    }

    @Override
    public void showNetError() {
        proNewslist.setVisibility(LinearLayout.GONE);
    }

    @Override
    public void showError(String moreMsg) {
        proNewslist.setVisibility(LinearLayout.GONE);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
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
        // After a return from the login screen the page gets account data once, then the flag is
        // cleared.
        if (isLoginReturn) {
            postUserInfoToHtml();
            isLoginReturn = false;
        }
        if (webView != null) {
            webView.onResume();
        }
    }

    private void postUserInfoToHtml() {
        // Without an account nothing is posted. With one, the work runs on the UI thread, stops
        // unless the current page is on the home host, reads the stored password from "user_info"
        // (default "0") and calls the page's postUserInfo with the Account text in single quotes.
        Account account = getAccountInfo();
        if (account != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoginReturn = false;
                    if (!isHomeHost(webView.getUrl())) {
                        return;
                    }
                    SharedPreferences sp = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                    String pwd = sp.getString("password", "0");
                    webView.loadUrl("javascript: postUserInfo('" + Account.getPostUserInfo(account, pwd) + "')",
                            WebViewUtils.getRefererHeader(webView.getUrl()));
                }
            });
        }
    }

    private boolean isHomeHost(String url) {
        // Blank input on either side, or a homeUrl with no host, gives false; hosts that differ
        // only in letter case match.
        if (StringUtils.isBlank(url) || StringUtils.isBlank(homeUrl)) {
            return false;
        }
        String host = Uri.parse(homeUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    protected void initViewsAndEvents() {
        Loger.d(TAG_LOG, TAG_LOG + "-initViewsAndEvents-m_url:" + m_url);
        // && binds tighter than ||, so this reads (non-blank and koudaitong.com) or (non-blank and
        // youzan.com) or the isYouZan flag.
        if (!StringUtils.isBlank(m_url) && m_url.contains("koudaitong.com") || !StringUtils.isBlank(m_url)
                && m_url.contains("youzan.com") || isYouZan) {
            m_url = m_url.replace("koudaitong.com", "youzan.com");

            swipeRefreshWebview.setEnabled(true);
            youZanWebViewBrowser = new CustomYouzanBrowser(mContext);
            // The Youzan browser loads before it is added to the container; the referer header is
            // built from its current URL.
            youZanWebViewBrowser.loadUrl(m_url,
                    WebViewUtils.getRefererHeader(youZanWebViewBrowser.getUrl()));
            isYouzanScoreMall = true;
            initYouZanWebView();
            flHomeWebview.addView(youZanWebViewBrowser);
            youZanWebViewBrowser.setWebChromeClient(new HomeYouZanWebChromeClient());
        } else {
            // Otherwise the base class's setup runs, and the !isYouzanScoreMall block below
            // configures, attaches and loads webView.
            super.initViewsAndEvents();
        }
        // Taken after the rewrite so isHomeHost compares against the host actually loaded.
        homeUrl = m_url;
        if (!isYouzanScoreMall) {
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.requestFocus();
            webView.setWebViewClient(new HomeWebViewClient());
            webView.setWebChromeClient(new HomeWebChromeClient());
            flHomeWebview.addView(webView);
            webView.loadUrl(m_url, WebViewUtils.getRefererHeader(webView.getUrl()));
        }
        swipeRefreshWebview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mInited and mNetworkError lets the next clean onPageFinished mark the
                // page ready again. Both views are hidden through posted runnables, and the
                // container stays hidden until showError(false) runs.
                isRefreshing = true;
                mNetworkError = false;
                mInited = false;
                layoutError.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutError.setVisibility(View.GONE);
                    }
                }, 0);
                flHomeWebview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flHomeWebview.setVisibility(View.GONE);
                    }
                }, 0);
                if (!isYouzanScoreMall) {
                    webView.loadUrl(m_url, WebViewUtils.getRefererHeader(webView.getUrl()));
                } else {
                    youZanWebViewBrowser.loadUrl(m_url,
                            WebViewUtils.getRefererHeader(youZanWebViewBrowser.getUrl()));
                }
            }
        });
        // The tag caches the enabled state as a Boolean so the scroll listeners call setEnabled
        // only on a change: y == 0 enables pull-to-refresh, any other y disables it.
        swipeRefreshWebview.setTag(true);
        if (youZanWebViewBrowser != null) {
            youZanWebViewBrowser.setScrollViewListener(new ScrollWebViewNative.ScrollViewListener() {
                @Override
                public void onScrollChanged(com.tencent.smtt.sdk.WebView webView, int x, int y, int oldX, int oldY) {
                    if (y == 0) {// 已经到顶部
                        // Example: scrolling from y = 0 to y = 40 flips the tag from true to false
                        // and disables once; further scrolling with y > 0 makes no calls until y
                        // returns to 0.
                        if (!Boolean.valueOf(swipeRefreshWebview.getTag().toString())) {
                            swipeRefreshWebview.setEnabled(true);
                            swipeRefreshWebview.setTag(true);
                        }
                    } else {
                        if (Boolean.valueOf(swipeRefreshWebview.getTag().toString())) {
                            swipeRefreshWebview.setEnabled(false);
                            swipeRefreshWebview.setTag(false);
                        }
                    }
                }
            });
        }

        // 仅在滚动到顶部时允许下拉刷新
        if (webView != null) {
            webView.setScrollViewListener(new ScrollWebView.ScrollViewListener() {
                @Override
                public void onScrollChanged(com.tencent.smtt.sdk.WebView webView, int x, int y, int oldX, int oldY) {
                    Loger.i(TAG_LOG, TAG_LOG + "-ScrollWebView-y-" + y);
                    if (y == 0) {// 已经到顶部
                        if (!Boolean.valueOf(swipeRefreshWebview.getTag().toString())) {
                            swipeRefreshWebview.setEnabled(true);
                            swipeRefreshWebview.setTag(true);
                        }
                    } else {
                        if (Boolean.valueOf(swipeRefreshWebview.getTag().toString())) {
                            swipeRefreshWebview.setEnabled(false);
                            swipeRefreshWebview.setTag(false);
                        }
                    }
                }
            });
        }
        // All four spinner colours use the same colorPrimary resource.
        swipeRefreshWebview.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
    }

    private void initYouZanWebView() {
        youZanWebViewBrowser.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        youZanWebViewBrowser.requestFocus();
    }

    private void syncYzUser() {
        getAccountInfo();
    }

    @Override
    public void onStop() {
        swipeRefreshWebview.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        super.onStop();
    }

    @OnClick({R.id.imgbtn_webview_back, R.id.layout_error})
    public void onClick(View view) {
        // The back button steps back in whichever browser is active; with no history it only makes
        // the button visible.
        switch (view.getId()) {
            case R.id.imgbtn_webview_back:
                if (!isYouzanScoreMall) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        imgbtnWebviewBack.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (youZanWebViewBrowser.canGoBack()) {
                        youZanWebViewBrowser.goBack();
                    } else {
                        imgbtnWebviewBack.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.layout_error:
                // Fast double taps on the error layout are ignored.
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                // showError(false) posts "container visible" before the runnable below posts
                // "container gone"; posted runnables run in order, so the container ends hidden
                // until the reload finishes.
                showError(false);
                mNetworkError = false;
                mInited = false;
                isRefreshing = true;
                layoutError.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutError.setVisibility(View.GONE);
                    }
                }, 0);
                flHomeWebview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flHomeWebview.setVisibility(View.GONE);
                    }
                }, 0);
                if (!isYouzanScoreMall) {
                    webView.loadUrl(m_url, WebViewUtils.getRefererHeader(webView.getUrl()));
                } else {
                    youZanWebViewBrowser.loadUrl(m_url,
                            WebViewUtils.getRefererHeader(youZanWebViewBrowser.getUrl()));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-0-");
        // Login results are handled here; every other request code goes to the Youzan browser,
        // when one exists, as a file-picker result.
        if (requestCode == REQUEST_LOGIN) {
            Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-1-");
            if (resultCode == Activity.RESULT_OK) {
                Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-2-");
                syncYzUser();
            } else {// 未登陆
                Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-3-");
                onWebViewBackPressed();
            }
        } else {
            Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-4-");
            if (youZanWebViewBrowser != null) {
                youZanWebViewBrowser.isReceiveFileForWebView(requestCode, data);
            }
        }
    }

    /**
     * Works only with the Youzan browser, since the field stays null in plain webView mode. When
     * pageGoBack reports false, goBack is still called, and the pageGoBack result is returned.
     */
    public boolean onWebViewBackPressed() {
        boolean isCanGoBack = youZanWebViewBrowser.pageGoBack();
        Loger.i(TAG_LOG, TAG_LOG + "-onWebViewBackPressed-youzan-isCanGoBack-" + isCanGoBack);
        if (!isCanGoBack) {
            youZanWebViewBrowser.goBack();
        }
        return isCanGoBack;
    }

    public boolean webViewCanGoBack() {
        return youZanWebViewBrowser.pageGoBack();
    }

    public YouzanBrowser getYouZanWebViewBrowser() {
        return youZanWebViewBrowser;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void showError(boolean isShowError) {
        // Posting keeps these view changes on the UI thread when called from web callbacks, in
        // post order. true shows the error layout and hides the web container; false does the
        // reverse.
        Loger.i(TAG_LOG, TAG_LOG + "-showError-isShowError-" + isShowError);
        if (isShowError) {
            layoutError.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutError.setVisibility(View.VISIBLE);
                }
            }, 0);
            flHomeWebview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flHomeWebview.setVisibility(View.GONE);
                }
            }, 0);
        } else {
            layoutError.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutError.setVisibility(View.GONE);
                }
            }, 0);
            flHomeWebview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flHomeWebview.setVisibility(View.VISIBLE);
                }
            }, 0);
        }
    }


    private class HomeWebViewClient extends WebViewCustomClient {

        /**
         * Built with the application context, not the fragment's.
         */
        private HomeWebViewClient() {
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {

            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            // The base result is ignored; this method decides. Returning true keeps the WebView
            // from loading the URL itself, false lets it load.
            super.shouldOverrideUrlLoading(view, url);
            Loger.i(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);
            // A blank URL is blocked outright.
            if (StringUtils.isBlank(url)) {
                return true;
            }
            // URLs whose extension marks a downloadable file go to an external viewer; when no app
            // can open it, the failure is only logged.
            if (!StringUtils.isBlank(url) && VertifyUtils.isDownloadFile(VertifyUtils.getURLExtensionName(url))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Loger.e(TAG_LOG, TAG_LOG + "-no activity for url-" + url);
                }
            } else if (url.toLowerCase().startsWith("checkuserlogin")) {
                isLoginReturn = true;
                Account account = getAccountInfo();
                if (account == null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NewLoginActivity.class);
                    Bundle bd = new Bundle();
                    bd.putBoolean("isdetail", true);
                    intent.putExtras(bd);
                    startActivity(intent);
                } else {
                    postUserInfoToHtml();
                }
            } else {
                if (url.contains("goappreciate://")) {
                    if (ViewUtil.isFastDoubleClick()) {
                        return true;
                    }
                    PayUtils payUtils = new PayUtils(activity, activity.findViewById(R.id.linkandadvdetail_ll),
                            HomeWebViewFragment.this);
                    payUtils.goToPay(url);
                    return true;
                }
                if (StringUtils.isURL(url)) {

                    // A URL carrying xky_newpage=0 loads in this fragment's webView instead of a
                    // new screen.
                    if (url.contains("xky_newpage=0")) {
                        webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
                        return true;
                    }

                    if (!StringUtils.isBlank(url)) {
                        WebView.HitTestResult hit = view.getHitTestResult();
                        Loger.i(TAG_LOG, TAG_LOG + "-BaseFragment-hit-" + hit);
                        if (hit != null) {
                            int hitType = hit.getType();
                            Loger.i(TAG_LOG, TAG_LOG + "-BaseFragment-hitType-" + hitType);
                            // Taps on a link or image link open http or https URLs in
                            // LinkWebViewActivity; other schemes fall through and are blocked by
                            // the final return.
                            if (hitType == WebView.HitTestResult.SRC_ANCHOR_TYPE
                                    || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                                if (!StringUtils.isBlank(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                                    Intent intent = new Intent(mContext, LinkWebViewActivity.class);
                                    Bundle bd = new Bundle();
                                    bd.putString("url", url);
                                    intent.putExtras(bd);
                                    startActivity(intent);
                                }
                            } else if (hitType == WebView.HitTestResult.UNKNOWN_TYPE) {
                                // An unknown hit type, with no tapped element, loads in the same
                                // view.
                                view.loadUrl(url, WebViewUtils.getRefererHeader(view.getUrl()));
                                return true;
                            } else {
                                // Any other hit type lets the WebView load the URL itself.
                                return false;
                            }
                        } else {
                            // With no hit-test result the URL loads in the same view.
                            view.loadUrl(url, WebViewUtils.getRefererHeader(view.getUrl()));
                        }
                    }
                }
            }
            // Anything not handled above, such as a string that is not a URL, is blocked.
            return true;
        }

        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // Any error shows the error layout at once; the listed codes also mark a network error
            // so the next onPageFinished keeps it shown.
            showError(true);
            if (errorCode == -6 || errorCode == -8 || errorCode == -2) {
                mNetworkError = true;
            }
            Loger.e("onReceivedError1 ", errorCode + " : " + failingUrl);
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
            // Example: a refresh clears mInited, error -2 sets mNetworkError, and the finish then
            // leaves mInited false, so the error stays. After a clean finish, later finishes
            // always hide the error and end the refresh state.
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

    private class HomeWebChromeClient extends WebViewCustomChromeClient {
        public HomeWebChromeClient() {
            super(HomeWebViewFragment.this);
        }

        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
            // Progress can arrive after the fragment is detached; then the views are left
            // untouched.
            if (isDetached() || mContext == null) {
                return;
            }
            // At 100 the indicator hides and the swipe spinner stops; below 100 the themed
            // indicator shows and the swipe spinner starts only during a user refresh.
            if (newProgress == 100) {
                proNewslist.setVisibility(View.GONE);
                swipeRefreshWebview.setRefreshing(false);
            } else {// 加载中
                if (themeData.themeGray == 1) {
                    proNewslist.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    proNewslist.setIndicatorColor(Color.parseColor(themeData.themeColor));
                }
                proNewslist.setVisibility(View.VISIBLE);
                if (!swipeRefreshWebview.isRefreshing() && isRefreshing) {
                    swipeRefreshWebview.setRefreshing(true);
                }
            }
        }
    }

    private class HomeYouZanWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
            if (isDetached() || mContext == null) {
                return;
            }
            // Unlike the webView path, this also clears the error at 100, since the Youzan browser
            // gets no WebViewClient here to call showError(false).
            if (newProgress == 100) {
                proNewslist.setVisibility(View.GONE);
                swipeRefreshWebview.setRefreshing(false);
                showError(false);
            } else {// 加载中
                if (themeData.themeGray == 1) {
                    proNewslist.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    proNewslist.setIndicatorColor(Color.parseColor(themeData.themeColor));
                }
                proNewslist.setVisibility(View.VISIBLE);
                if (!swipeRefreshWebview.isRefreshing() && isRefreshing) {
                    swipeRefreshWebview.setRefreshing(true);
                }
            }
        }
    }

    @Override
    public void payCallback(boolean result, String ret) {
        Loger.e("newsdetail onWxPayResult:", ret);
        // Only a successful payment with a webView present is reported; ret is passed in single
        // quotes to the page's appreciateResult.
        if (webView != null && result) {
            webView.loadUrl("javascript: appreciateResult('" + ret + "')",
                    WebViewUtils.getRefererHeader(webView.getUrl()));
        }
    }

}
