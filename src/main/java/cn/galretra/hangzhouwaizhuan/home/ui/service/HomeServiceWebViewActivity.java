/*
 * Shows a web page, whose URL and column name come from the launch extras, inside a themed screen
 * with back and close buttons. initView tints the toolbar icons from the shared application theme,
 * adjusts the URL and attaches the custom clients to the web view; initData then loads the URL.
 * The nested web client routes each link: downloads and payment schemes go to outside apps, http
 * links load in place, and a login-check scheme either opens the login screen or pushes account
 * data into the page. The flags mInited and mNetworkError decide in onPageFinished whether the
 * error layout or the page is shown, and payment results go back to the page through JavaScript.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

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
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class HomeServiceWebViewActivity extends WebViewBaseActivity implements PayView {

    ImageView imgRightSubmit;
    FrameLayout flHomeWebviewActivity;
    AVLoadingIndicatorView contentInitProgressbar;
    ImageView img_left_navagation_back;
    LinearLayout layoutError;
    ImageView errorIv;
    /**
     * mInited becomes true once a page finishes without a network error. Together with
     * mNetworkError it drives showError in onPageFinished, and a tap on the error layout resets
     * both flags before reloading.
     */
    private boolean mInited = false;
    private boolean mNetworkError = false;
    private String m_url;


    /**
     * Set when the page asks for a login check, so that onResume pushes account data into the page
     * after the login screen returns.
     */
    private boolean isLoginReturn = false;
    /**
     * Application-wide theme object; initView may write themeGray on it, and any other code
     * reading the same object sees that change.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private String thisColumnName;
    /**
     * Set once in initView to grey, the configured theme color or the default theme color.
     */
    private int dialogColor;
    private int iconColor;

    /**
     * Close always finishes. Back walks the web history first and finishes only when there is
     * none. The error layout ignores fast double taps, clears both load flags and reloads m_url
     * before hiding itself.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_right_submit:
                finish();
                break;
            case R.id.img_left_navagation_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.layout_error:
                if (ViewUtil.isFastDoubleClick())
                    return;
                mNetworkError = false;
                mInited = false;
                initData();
                showError(false);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_service_webview_activity;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either extra may be absent: a null columnName leaves the title to onReceivedTitle, and a
        // null m_url skips the URL adjustments in initView.
        thisColumnName = extras.getString("columnName");
        m_url = extras.getString("url");
        Loger.i(TAG_LOG, TAG_LOG + "-m_url-" + m_url);
    }

    @Override
    protected String ActivityTitle() {
        return thisColumnName;
    }

    @Override
    protected void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Below Lollipop this whole block is skipped, so dialogColor and iconColor keep their
        // default value of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 情况1：不是置灰，未配置色值
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                // Turning 0 into 2 sends a missing color to the default-color branches wherever
                // themeGray is checked, so the later Color.parseColor calls in this activity don't
                // receive a blank string once this has run.
                themeData.themeGray = 2;
            }
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {//情况2，不置灰，配置了色值
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {//情况3，未配置色值，使用默认色值
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            // Example: if toolbar_icon_bg and theme_color resolve to the same color, the icons
            // follow dialogColor, such as a configured theme color; otherwise they keep
            // toolbar_icon_bg. Grey mode then overrides both with white.
            if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
                iconColor = dialogColor;
            } else {
                iconColor = getResources().getColor(R.color.toolbar_icon_bg);
            }
            if (themeData.themeGray == 1) {
                iconColor = getResources().getColor(R.color.white);
            }
            setStatusBar();
        }

        imgRightSubmit.setVisibility(View.VISIBLE);
        imgRightSubmit.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_close),
                ColorStateList.valueOf(iconColor)));

        // The app cache is turned off for any URL that doesn't contain newaircloud.
        if (m_url != null && !m_url.contains("newaircloud")) {
            webView.getSettings().setAppCacheEnabled(false);
        }
        // The device ID and uid from the request headers are appended with a leading &, so the URL
        // is expected to carry a query string already; the result is what initData loads.
        if (m_url != null && m_url.contains("voteTopicDetail")) {
            HashMap requestHeaderMaps = TokenUtils.getRequestHeadersAndParams();
            String deviceID = (String) requestHeaderMaps.get("deviceID");
            String uid = (String) requestHeaderMaps.get("uid");
            m_url = m_url + "&xky_deviceid=" + deviceID + "&uid=" + uid;
        }

        // The clients are set before the web view is added to its container and before initData
        // loads anything.
        webView.setWebViewClient(new HomeWebViewClient(ReaderApplication.getInstace().getApplicationContext()));
        webView.setWebChromeClient(new HomeWebChromeClient());
        flHomeWebviewActivity.addView(webView);

        img_left_navagation_back.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back),
                ColorStateList.valueOf(iconColor)));
    }


    @Override
    protected void initData() {

        // Each reload uses the same m_url, with a referer header built from the page the web view
        // currently reports.
        webView.loadUrl(m_url, WebViewUtils.getRefererHeader(webView.getUrl()));
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Pushes user info once after returning from the login flow, then clears the flag so that
        // later resumes don't post it again.
        if (isLoginReturn) {
            postUserInfoToHtml();
            isLoginReturn = false;
        }
        webView.onResume();
    }

    /**
     * 将用户信息发送给网页
     */
    private void postUserInfoToHtml() {
        final Account account = getAccountInfo();
        // Does nothing when no account is stored.
        if (account != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoginReturn = false;
                    // String.valueOf turns a null URL into the text "null", which has no host and
                    // returns here. User data is sent only when the current page's host matches
                    // the host of m_url, ignoring case.
                    String host = Uri.parse(String.valueOf(webView.getUrl())).getHost();
                    if (host == null || !host.equalsIgnoreCase(Uri.parse(String.valueOf(m_url)).getHost())) {
                        return;
                    }
                    SharedPreferences preferences = HomeServiceWebViewActivity.this.mContext.getSharedPreferences("user_info",
                            MODE_PRIVATE);
                    // Reads the stored password, defaulting to "0", and passes the combined
                    // account string to the page's postUserInfo JavaScript function.
                    String password = preferences.getString("password", "0");
                    webView.loadUrl("javascript: postUserInfo('" + Account.getPostUserInfo(account, password) + "')",
                            WebViewUtils.getRefererHeader(webView.getUrl()));
                }
            });

        }
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    public void showError(boolean error) {
        // When the error is shown in grey mode, the error image is desaturated with saturation 0;
        // hiding the error doesn't remove this filter.
        if (error) {
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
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


    //改写物理按键——返回的逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes back and consumes the key. Back without history finishes but
        // still returns false, and any other key falls through and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
            finish();
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // Removes the web view from its container before destroying it, then nulls the field so
        // that the null check in payCallback skips later results.
        super.onDestroy();
        if (flHomeWebviewActivity != null) {
            flHomeWebviewActivity.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    // [webview访问微信支付宝跳转的识别及跳转]
    private class HomeWebViewClient extends WebViewCustomClient {

        /**
         * Built with the application context, while the chrome client gets the activity.
         */
        private HomeWebViewClient(Context applicationContext) {
            super(applicationContext);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Colors the loading indicator with the same three-way theme choice as dialogColor and
            // shows it at the start of every page load; onProgressChanged hides it at 100.
            if (themeData.themeGray == 1) {
                contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else if (themeData.themeGray == 0) {
                contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
            } else {
                contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.theme_color));
            }
            contentInitProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The superclass result is ignored. This method always returns true, so the web view
            // never navigates on its own and each branch below decides what happens.
            super.shouldOverrideUrlLoading(view, url);
            Loger.i(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);
            // Checked first, so an http link whose extension is a download type goes to an outside
            // app instead of loading in place; a missing handler is only logged.
            if (!StringUtils.isBlank(url) && VertifyUtils.isDownloadFile(VertifyUtils.getURLExtensionName(url))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Loger.e(TAG_LOG, TAG_LOG + "-no activity for url-" + url);
                }
            } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin")
                    || url.startsWith("wechat")) {
                // WeChat schemes are opened with ACTION_VIEW; any failure is only printed.
                try {
                    HomeServiceWebViewActivity.this.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    Loger.i("=========shouldOverrideUrlLoading======", TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                // If no app accepts the Alipay link, a dialog offers to open the Alipay download
                // page instead.
                try {
                    HomeServiceWebViewActivity.this.mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(HomeServiceWebViewActivity.this.mContext)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            HomeServiceWebViewActivity.this.mContext.startActivity(new Intent("android.intent.action.VIEW",
                                                    alipayUrl));
                                        }
                                    }
                            ).setNegativeButton("取消", null).show();
                }
            } else if (url.contains("goappreciate://")) {
                // Fast repeated taps are dropped. Otherwise PayUtils handles the goappreciate URL,
                // with this activity passed as the PayView whose payCallback forwards results to
                // the page.
                if (ViewUtil.isFastDoubleClick())
                    return true;
                new PayUtils(HomeServiceWebViewActivity.this, findViewById(R.id.linkandadvdetail_ll), HomeServiceWebViewActivity.this)
                        .goToPay(url);

            } else if (!StringUtils.isBlank(url) && (url.startsWith("http") || url.startsWith("https"))) {
                // Web links load in place with a referer built from the current page, instead of
                // the web view following them by itself.
                HomeServiceWebViewActivity.this.webView.loadUrl(url,
                        WebViewUtils.getRefererHeader(HomeServiceWebViewActivity.this.webView.getUrl()));
            } else if (url.toLowerCase().startsWith("checkuserlogin")) {
                // The flag is set before either branch, so onResume posts user info after the
                // login screen returns. When an account already exists, the info is posted at once
                // and the runnable clears the flag.
                isLoginReturn = true;
                final Account account = getAccountInfo();
                if (account == null) {
                    Intent intent = new Intent();
                    intent.setClass(HomeServiceWebViewActivity.this, NewLoginActivity.class);
                    Bundle bundle =new Bundle();
                    bundle.putBoolean("isdetail",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    postUserInfoToHtml();
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // Any error shows the error layout. Only the three listed codes mark a network error,
            // which stops onPageFinished from hiding the layout again on the first load.
            super.onReceivedError(view, errorCode, description, failingUrl);
            showError(true);
            // 连接失败、超时、域名解析失败
            if (errorCode == -6 || errorCode == -8
                    || errorCode == -2) {
                mNetworkError = true;
            }
            Loger.e("onReceivedError1 ", errorCode + " : " + failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Example: if the first load times out, mNetworkError is true, mInited stays false and
            // the error stays shown; with any other error code the page counts as inited and the
            // error layout is hidden. After the first success, every finished page hides the
            // error.
            if (!mInited && !mNetworkError) {
                mInited = true;
            }
            if (mInited) {
                showError(false);
            } else {
                showError(true);
            }
            // The page title replaces the screen title only when it is not blank and is not itself
            // a URL.
            if (!StringUtils.isBlank(view.getTitle()) && !StringUtils.isURL(view.getTitle())) {
                setTitle(view.getTitle());
            }
        }
    }


    // [获取网页标题]
    private class HomeWebChromeClient extends WebViewCustomChromeClient {

        private HomeWebChromeClient() {
            super(HomeServiceWebViewActivity.this);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Page titles are used only when no column name came in the extras.
            if (StringUtils.isBlank(thisColumnName))
                setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 100 the indicator hides; below that it is recolored with the theme choice and
            // shown again.
            if (progress == 100) {
                contentInitProgressbar.setVisibility(View.GONE);
            } else {
                if (themeData.themeGray == 1) {
                    contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else if (themeData.themeGray == 0) {
                    contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
                } else {
                    contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.theme_color));
                }
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取支付宝/微信支付结果，通知网页支付成功
     */
    @Override
    public void payCallback(boolean isPaidSuccess, String paramStr) {
        Loger.e("newsdetail onWxPayResult:", paramStr);
        // Only successful payments are forwarded, with paramStr passed to the page's
        // appreciateResult JavaScript function. Results arriving after onDestroy are skipped
        // because webView is then null.
        if (webView != null && isPaidSuccess) {
            webView.loadUrl("javascript: appreciateResult('" + paramStr + "')",
                    WebViewUtils.getRefererHeader(webView.getUrl()));
        }
    }

}
