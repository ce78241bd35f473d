/*
 * Shows an external link, passed in through the extras, inside a web view with a themed close
 * button, a loading spinner and a tap-to-retry error panel. getBundleExtras stores the url and the
 * column name. initView picks the colours, cache mode and clients and attaches the web view, and
 * initData loads the url. The inner web client routes each navigation to a download, a login
 * check, an appreciation payment or a plain http(s) reload, and it toggles the error panel from
 * two flags. A login check sets isLoginReturn, so onResume can pass the account to the page's
 * postUserInfo script; payCallback reports a successful payment to appreciateResult.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseActivity;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.pay.view.PayView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.wxapi.PayUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * 外链
 */
public class HomeWebViewOutActivity extends WebViewBaseActivity implements PayView {

    FrameLayout flHomeWebviewActivity;

    AVLoadingIndicatorView contentInitProgressbar;

    LinearLayout layoutError;

    ImageView imgRightSubmit;

    ImageView errorIv;

    private String thisColumnName;//栏目名称

    /**
     * The page to open. For vote pages, initView appends a device id and a uid to it, and
     * isColumnPage compares the current page's host against its host.
     */
    private String m_url;

    /**
     * Set by onPageFinished and cleared by the retry tap. Together with mNetworkError it decides
     * whether the error panel shows.
     */
    private boolean mInited = false; //网页是否已经完整的显示

    /**
     * Set only for the three codes checked in onReceivedError. While it is true, every
     * onPageFinished shows the error panel until a retry clears it.
     */
    private boolean mNetworkError = false; //是否出现网络错误

    /**
     * Spinner colour, chosen once in initView from the theme. Grey mode uses grey, mode 0 uses the
     * custom themeColor, and anything else uses the theme_color resource.
     */
    private int dialogColor;

    /**
     * The application context cast to ThemeData. themeGray 1 selects grey mode and 0 selects a
     * custom themeColor.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    private int iconColor;

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_service_webview_activity;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.thisColumnName = extras.getString("columnName");
        // Either value is null if the extra is absent. A null m_url skips the cache and vote-page
        // checks in initView.
        this.m_url = extras.getString("url");
    }

    @Override
    protected void initView() {
        super.initView();
        setSwipeBackEnable(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        imgRightSubmit.setVisibility(View.VISIBLE);

        // Mode 0 with a blank custom colour is moved to 2, the default branch, so parseColor is
        // never handed a blank string.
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
        // If the toolbar icon resource has the same colour as theme_color, the close icon follows
        // the theme-derived dialogColor. Otherwise it keeps the toolbar colour, and grey mode then
        // forces white.
        if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
            iconColor = dialogColor;
        } else {
            iconColor = getResources().getColor(R.color.toolbar_icon_bg);
        }
        if (themeData.themeGray == 1) {
            iconColor = getResources().getColor(R.color.white);
        }
        imgRightSubmit.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_close), ColorStateList.valueOf(iconColor)));

        //不带newaircloud的链接不需要缓存
        if ((m_url != null && !m_url.contains("newaircloud"))) {
            webView.getSettings().setAppCacheEnabled(false);
        }

        if (m_url != null && m_url.contains("voteTopicDetail")) {
            HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
            // The added pairs begin with '&', so m_url is expected to already carry a query
            // string. For example, ...?id=5 becomes ...?id=5&xky_deviceid=D&uid=U.
            m_url = m_url + "&xky_deviceid=" + requestHeadersAndParams.get("deviceID") + "&uid=" + requestHeadersAndParams.get("uid");
        }
        webView.setWebViewClient(new HomeWebViewClient());
        webView.setWebChromeClient(new HomeWebChromeClient());
        webView.getSettings().setUserAgentString(WebViewUtils.getUserAgent());

        // The webView field is inherited, and this only places it in the container. onDestroy
        // removes it again before destroying it.
        flHomeWebviewActivity.addView(webView);
    }

    @Override
    protected String ActivityTitle() {
        // A blank title that onPageFinished replaces with the page or column title.
        return " ";
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected void initData() {
        // Also called by the retry tap to reload the original url. The Referer header is built
        // from whatever url the web view currently shows.
        webView.loadUrl(m_url, WebViewUtils.getRefererHeader(webView.getUrl()));
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    /**
     * Click handler wired by the view binder for the close icon and the error panel.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_right_submit) {
            finish();

        } else if (id == R.id.layoutError) {
            //重新加载
            if (ViewUtil.isFastDoubleClick())
                return;

            // Both flags are cleared before reloading, so the next onPageFinished can mark the
            // page as loaded. The panel is hidden at once and shows again only on a new error.
            mNetworkError = false;
            mInited = false;
            initData();
            showError(false);
        }

    }

    private class HomeWebViewClient extends WebViewCustomClient {

        private HomeWebViewClient() {
            // Built with the application context, not this activity.
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (themeData.themeGray == 1) {
                contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else {
                contentInitProgressbar.setIndicatorColor(dialogColor);

            }
            // Shown at each navigation start; onProgressChanged hides it again at 100.
            contentInitProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The base result is ignored, and every branch returns true, so the web view never
            // navigates by itself. http(s) urls are reloaded explicitly in the last branch, and
            // unmatched schemes are dropped.
            super.shouldOverrideUrlLoading(view, url);

            Loger.i(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);
            // 处理下载请求
            if (!StringUtils.isBlank(url) && VertifyUtils.isDownloadFile(VertifyUtils.getURLExtensionName(url))) {
                // A url with a download extension goes to an external app. If no app can open it,
                // it is only logged.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Loger.e(TAG_LOG, TAG_LOG + "-no activity for url-" + url);
                }
            } else if (url.toLowerCase().startsWith("checkuserlogin")) {
                // Flagged so onResume posts the user info when this screen returns, whether from
                // the login screen or otherwise.
                isLoginReturn = true;
                //检查用户是否登录
                if (getAccountInfo() == null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdetail", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    //postUserInfo
                    postUserInfoToHtml();
                }

            } else if (url.contains("goappreciate://")) {
                //赞赏功能
                if (ViewUtil.isFastDoubleClick()) {
                    // A second tap within the double-click window is consumed without starting
                    // another payment.
                    return true;
                }
                // This activity acts as the PayView, so the payment result comes back through
                // payCallback.
                PayUtils payUtils = new PayUtils(HomeWebViewOutActivity.this, findViewById(R.id.linkandadvdetail_ll), HomeWebViewOutActivity.this);
                payUtils.goToPay(url);

            }else{
                if (!StringUtils.isBlank(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
                    webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
                }
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errCode, String description, String failingUrl) {
            super.onReceivedError(view, errCode, description, failingUrl);
            // The panel shows for every error code; only the codes below make it persist.
            showError(true);

            if (errCode == -6 || // 网络出错
                    errCode == -8 || // 连接超时
                    errCode == -2) // DNS问题
            {
                // Other codes leave this false, so the next onPageFinished hides the panel again.
                mNetworkError = true;
            }
            Loger.e("onReceivedError1 " , errCode + " : " + failingUrl );
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // If the page title is blank or looks like a URL, the column name passed in the extras
            // is shown instead.
            if (StringUtils.isBlank(view.getTitle()) || StringUtils.isURL(view.getTitle())) {
                setTitle(thisColumnName);
            } else {
                setTitle(view.getTitle());
            }

            // A finish with no network error marks the page as loaded for good. For example, after
            // code -2 the flag stays set, so every later finish shows the panel until a retry.
            if (!mInited && !mNetworkError) {
                mInited = true;
            }

            if (mInited && !mNetworkError) {
                showError(false);
            } else {
                showError(true);
            }
        }

    }

    private class HomeWebChromeClient extends WebViewCustomChromeClient {

        private HomeWebChromeClient() {
            super(HomeWebViewOutActivity.this);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any value below 100 re-colours the spinner and shows it again.
            if (newProgress == 100) {
                contentInitProgressbar.setVisibility(View.GONE);
            } else {
                if (themeData.themeGray == 1) {
                    contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    contentInitProgressbar.setIndicatorColor(dialogColor);
                }
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set by a checkuserlogin navigation. Cleared both here and inside the posted runnable, so the
     * info is posted once per check.
     */
    private boolean isLoginReturn=false;

    @Override
    public void onResume() {
        super.onResume();
        if(isLoginReturn){
            postUserInfoToHtml();
            isLoginReturn=false;
        }
        // null after onDestroy.
        if (webView != null) {
            webView.onResume();
        }
    }

    private void postUserInfoToHtml() {
        final Account accountInfo = getAccountInfo();
        // Without an account nothing is posted, but the flag stays cleared by onResume.
        if (accountInfo != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    isLoginReturn=false;
                    // Credentials go only to pages on the same host as m_url.
                    if (!isColumnPage(webView.getUrl())) {
                        return;
                    }
                    SharedPreferences settings = mContext.getSharedPreferences("user_info", mContext.MODE_PRIVATE);
                    // Falls back to "0" when no password is stored.
                    String loginPass = settings.getString("password", "0");
                    // Calls the page's postUserInfo function with the account string built from
                    // the account and the stored password.
                    webView.loadUrl("javascript: postUserInfo('" + Account.getPostUserInfo(accountInfo, loginPass) + "')", WebViewUtils.getRefererHeader(webView.getUrl()));
                }
            });
        }

    }

    /**
     * Hosts are compared ignoring case, so two urls whose hosts differ only in letter case count
     * as the same page. A blank url, or a url with no host, returns false.
     */
    private boolean isColumnPage(String pageUrl) {
        if (StringUtils.isBlank(pageUrl) || StringUtils.isBlank(m_url)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(m_url).getHost());
    }

    public void showError(boolean isShow) {
        // The panel and the web view container are swapped, so only one of them is ever visible.
        if (isShow) {
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 renders the error image in greyscale for grey mode. The filter is
                // never removed, which is harmless because grey mode is fixed for the activity.
                cm.setSaturation(0);
                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(cf);
            }
            flHomeWebviewActivity.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            flHomeWebviewActivity.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flHomeWebviewActivity != null) {
            // The web view is detached from its container before it is destroyed.
            flHomeWebviewActivity.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            // Nulled so that onResume and payCallback skip it after teardown.
            webView = null;
        }
    }

    @Override
    public void payCallback(boolean isSuccess, String msg) {
        Loger.e("newsdetail onWxPayResult:", msg);
        // Only a successful payment is forwarded, with msg inserted into the script call; failures
        // are only logged.
        if(webView!=null&&isSuccess){
            webView.loadUrl("javascript: appreciateResult('" + msg + "')", WebViewUtils.getRefererHeader(webView.getUrl()));

        }
    }
}
