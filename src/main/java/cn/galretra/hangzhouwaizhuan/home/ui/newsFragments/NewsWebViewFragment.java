package cn.galretra.hangzhouwaizhuan.home.ui.newsFragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.pay.view.PayView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.widget.ScrollWebView;
import cn.galretra.hangzhouwaizhuan.wxapi.PayUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.tencent.smtt.sdk.WebView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class NewsWebViewFragment extends WebViewBaseFragment implements PayView {

    FrameLayout flNewsWebview;
    MaterialProgressBar proNewslist;
    /**
     * Required from the arguments: getBundleExtras dereferences it at once to take the column
     * name.
     */
    private Column currentColumn = null;

    private String theParentColumnName = "";

    /**
     * Stays 0 when the arguments have no "theParentColumnID" key.
     */
    protected int theParentColumnId = 0;
    /**
     * Start URL of the column; its host also decides which pages may receive account data in
     * isColumnPage.
     */
    private String m_url;

    /**
     * Reads the application context as theme settings; themeGray and themeColor pick the progress
     * bar tint.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Set when a "checkuserlogin" link is handled, so onResume posts account data on returning
     * from login. postUserInfoToHtml's runnable clears it on the UI thread.
     */
    private boolean isLoginReturn = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "column" extra makes the getColumnName call below throw a
        // NullPointerException.
        currentColumn = (Column) extras.getSerializable("column");
        theParentColumnId = extras.containsKey("theParentColumnID") ? extras.getInt("theParentColumnID") : 0;
        m_url = extras.getString("URL");
        theParentColumnName = currentColumn.getColumnName();
    }

    @Override
    public void showLoading() {
        // themeGray of 1 forces the grey tint. Otherwise themeColor must be a string
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        if (themeData.themeGray==1){
            proNewslist.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
        } else {
            proNewslist.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
        }
        proNewslist.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        proNewslist.setVisibility(View.GONE);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showError(String toastStr) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Loger.i(TAG_LOG, TAG_LOG + ",m_url:" + m_url);
        // The fragment's own clients replace whatever the base class set, before the view is
        // attached and the first load starts.
        webView.setWebViewClient(new NewsWebViewClient());
        webView.setWebChromeClient(new NewsWebChromeClient());
        flNewsWebview.addView(webView);
        // The Referer header is built from whatever URL the WebView holds before this first load.
        webView.loadUrl(m_url, WebViewUtils.getRefererHeader(webView.getUrl()));
        listenerListViewScrollOrientation();
    }

    /**
     * Does nothing unless the isAutoCheckLocationColumn resource flag is true, the parent is a
     * NewsViewPagerFragment and its isHomeLocation is set. Then each scroll sends the direction to
     * the parent: y=300 after oldy=200 (scrolling down or no change) passes false, and y=150 after
     * oldy=200 passes true.
     */
    private void listenerListViewScrollOrientation() {
        if (!getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) return;
        if (getParentFragment() != null && getParentFragment() instanceof NewsViewPagerFragment) {
            final NewsViewPagerFragment parentFragment = (NewsViewPagerFragment) getParentFragment();
            if (!parentFragment.isHomeLocation) {
                return;
            }
            webView.setScrollViewListener(new ScrollWebView.ScrollViewListener() {
                @Override
                public void onScrollChanged(com.tencent.smtt.sdk.WebView webView, int x, int y, int oldx, int oldy) {
                    Loger.e("test55", "y===:" + y + "-----------oldY:" + oldy);
                    if (y >= oldy) {
                        parentFragment.hideShowHomeLocationBtn(false);
                    } else {
                        parentFragment.hideShowHomeLocationBtn(true);
                    }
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
    protected void onFirstUserVisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_webview_fragment;
    }

    private class NewsWebChromeClient extends WebViewCustomChromeClient {
        private NewsWebChromeClient() {
            super(NewsWebViewFragment.this);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can still arrive after the bound view field has been cleared, so the null
            // check prevents a crash.
            if (proNewslist != null) {
                if (themeData.themeGray==1){
                    proNewslist.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
                } else {
                    proNewslist.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
                }
                // Only a value of exactly 100 hides the bar. Every other value, including repeated
                // intermediate ones, keeps it visible.
                if (newProgress == 100) {
                    proNewslist.setVisibility(View.GONE);
                } else {
                    proNewslist.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private class NewsWebViewClient extends WebViewCustomClient {
        private NewsWebViewClient() {
            // Given the application context, not the fragment, so the client does not hold the
            // fragment's Context.
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            if (themeData.themeGray==1){
                proNewslist.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
            } else {
                proNewslist.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
            }
            proNewslist.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The base handler runs for its side effects, but its return value is ignored. The
            // decision to consume the navigation is made below.
            super.shouldOverrideUrlLoading(view, url);
            // The choice rests only on the extension taken from the URL. A blank URL skips this
            // branch.
            if (!StringUtils.isBlank(url)
                    && VertifyUtils.isDownloadFile((VertifyUtils.getURLExtensionName(url)))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app to open the file, the failure is only logged, and the navigation
                    // is still consumed by the final return true.
                    Loger.e(TAG_LOG, TAG_LOG + "-no activity for url-" + url);
                }
            } else {
                // 触发向js传递用户信息
                if (url.toLowerCase().startsWith("checkuserlogin")) {
                    // A "checkuserlogin" request from a page outside the column's host is consumed
                    // with no action.
                    if (!isColumnPage(view.getUrl())) {
                        return true;
                    }
                    isLoginReturn = true;
                    //先判断用户是否登录，已经登陆，触发向js传递用户信息，否则跳到登录页。
                    if (getAccountInfo() == null) {
                        // The "isdetail" flag is passed to the login screen. On return, onResume
                        // sees isLoginReturn and posts the account data.
                        Intent intent = new Intent();
                        intent.setClass(mContext, NewLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isdetail", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Already logged in: the data is posted now. The posting runnable clears
                        // isLoginReturn, so the next onResume does not post it again.
                        postUserInfoToHtml();
                    }
                } else if (url.contains("goappreciate://")) { //打赏
                    // A second tap that comes too fast is consumed without starting another
                    // payment.
                    if (ViewUtil.isFastDoubleClick()) return true;
                    // The fragment is passed as the PayView, so the payment result comes back
                    // through payCallback.
                    PayUtils payUtils = new PayUtils(activity, activity.findViewById(R.id.linkandadvdetail_ll), NewsWebViewFragment.this);
                    payUtils.goToPay(url);
                } else if (StringUtils.isURL(url)) {
                    // The hit test comes from the fragment's own WebView field, not from the view
                    // parameter, and tells whether the navigation began from a tapped link.
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    // With no hit test result, the URL loads in place with a Referer of the
                    // current page.
                    if (hitTestResult == null) {
                        view.loadUrl(url, WebViewUtils.getRefererHeader(view.getUrl()));
                        return true;
                    }
                    int hitType = hitTestResult.getType();
                    Loger.i(TAG_LOG, TAG_LOG + "-BaseFragment-hitType-" + hitType);
                    // Tapped links and image links open in HomeServiceWebViewActivity only if they
                    // are http or https. Any other scheme is consumed without loading.
                    if (hitType == WebView.HitTestResult.SRC_ANCHOR_TYPE || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        if (!StringUtils.isBlank(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                            Intent intent = new Intent();
                            Bundle extras = new Bundle();
                            extras.putString("url", url);
                            intent.putExtras(extras);
                            intent.setClass(mContext, HomeServiceWebViewActivity.class);
                            activity.startActivity(intent);
                        }
                        return true;
                    } else if (hitType == WebView.HitTestResult.UNKNOWN_TYPE) {
                        view.loadUrl(url, WebViewUtils.getRefererHeader(view.getUrl()));
                        return true;
                    }
                    // Other hit types are left to the WebView's default loading.
                    return false;
                }
            }
            // URLs that match none of the branches, such as non-URL schemes, are consumed and
            // never loaded.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    }

    /**
     * Does nothing while no account is stored. The work is posted to the UI thread, and the page
     * host is checked again there, because the page may have changed since the request.
     */
    private void postUserInfoToHtml() {
        final Account account = getAccountInfo();
        if (account != null) {
            //在主UI线程对WebView直接进行操作
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoginReturn = false;
                    if (!isColumnPage(webView.getUrl())) {
                        return;
                    }
                    // The stored "password" preference defaults to "0" when absent. It is passed
                    // with the account to Account.getPostUserInfo, and the result goes into the
                    // page's postUserInfo function as a single-quoted string.
                    SharedPreferences preference = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                    String pswOFMD5 = preference.getString("password", "0");
                    webView.loadUrl("javascript: postUserInfo('" + Account.getPostUserInfo(account, pswOFMD5) + "')", WebViewUtils.getRefererHeader(webView.getUrl()));
                }
            });
        }
    }

    /**
     * Compares the hosts of the two URLs, ignoring case. A blank URL or an unparsable page host
     * returns false. For example, page host "News.Site" against column host "news.site" returns
     * true.
     */
    private boolean isColumnPage(String pageUrl) {
        if (StringUtils.isBlank(pageUrl) || StringUtils.isBlank(m_url)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        String columnHost = Uri.parse(m_url).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(columnHost);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after super.onResume, so the post happens once the user is back from the login
        // screen. The WebView is resumed afterwards.
        if (isLoginReturn) {
            postUserInfoToHtml();
            isLoginReturn = false;
        }
        webView.onResume();

    }

    @Override
    public void payCallback(boolean isSuc, String tradeNO) {
        // Only a successful payment is reported to the page, through its appreciateResult function
        // with the trade number. Failures produce no page callback.
        Loger.e("newsdetail onWxPayResult:", tradeNO);
        if (webView != null && isSuc) {
            webView.loadUrl("javascript: appreciateResult('" + tradeNO + "')", WebViewUtils.getRefererHeader(webView.getUrl()));
        }
    }
}
