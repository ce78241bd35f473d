/*
 * Shows one link inside a WebView placed in a frame layout, with back, close and share buttons and
 * an error layout with retry. getBundleExtras stores the url and share data. initView adjusts the
 * url and installs the custom clients, and initData loads it with a referer header.
 * LinkWebViewClient takes over every navigation: it opens payment schemes and downloads in other
 * apps, reloads http(s) in place, runs a login step and starts payment. Login and payment results
 * go back to the page as JavaScript calls. The mInited, mNetworkError and isLoginReturn flags
 * carry state between the callbacks and the lifecycle methods.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.pay.view.PayView;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.wxapi.PayUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

/**
 * PayView is implemented so that PayUtils can report a finished payment through payCallback.
 */
public class LinkWebViewActivity extends WebViewBaseActivity implements PayView {
    private String TAG = "LinkWebViewActivity";

    /**
     * These view fields are filled by the view binder and stay null until it has run.
     */
    FrameLayout flWebView;
    AVLoadingIndicatorView contentInitProgressbar;
    ImageView imgBack;
    ImageView imgClose;
    ImageView imgShare;
    LinearLayout layoutError;
    ImageView errorIv;

    private String newsTitle;
    private String newsAbstract;
    private String articleType;
    private int theNewsID;
    private String imageUrl;
    private String url;
    private String isHasShare;

    /**
     * Together these two flags decide in onPageFinished whether the page or the error layout is
     * shown. Tapping the error layout resets both before reloading.
     */
    private boolean mInited = false;
    private boolean mNetworkError = false;

    private boolean isShowShare = true;
    private ThemeData themeData;

    /**
     * Set before the login screen is opened from the page. The next onResume reads it, pushes user
     * info to the page and clears it.
     */
    private boolean isLoginReturn = false;

    /**
     * Casts the application context to ThemeData at construction, so
     * ReaderApplication.applicationContext must already be a ThemeData by then.
     */
    public LinkWebViewActivity() {
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    /**
     * Back steps through the WebView history and finishes the activity only when there is none
     * left. Close always finishes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:

                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.img_share:
                shareShow();
                break;
            case R.id.layout_error:
                // Rapid repeated taps are ignored, so one retry does not start several loads.
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                mNetworkError = false;
                mInited = false;
                initData();
                break;
        }
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.link_webview_activity;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras fall back to Bundle defaults. For example, an absent isShowShare gives
        // false and hides the share button, and an absent fileId gives 0.
        url = extras.getString("url");
        newsTitle = extras.getString("title");
        isShowShare = extras.getBoolean("isShowShare");
        theNewsID = extras.getInt("fileId");
        imageUrl = extras.getString("imageUrl");
        newsAbstract = extras.getString("newsAbstract");
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //沉浸式状态栏
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color), 255);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setSwipeBackEnable(false);
        if (isHasShare != null && isHasShare.equals("false")) {
            imgShare.setVisibility(View.GONE);
        } else {
            imgShare.setVisibility(View.VISIBLE);
        }
        // isShowShare, read from the extras, decides the share button's final visibility.
        imgShare.setVisibility(isShowShare ? View.VISIBLE : View.GONE);
        flWebView.addView(webView);
        // App cache is turned off for any url that does not contain "newaircloud".
        if (url != null && !url.contains("newaircloud")) {
            webView.getSettings().setAppCacheEnabled(false);
        }
        //投票专题链接，追加设备ID和uid
        if (url != null && url.contains("voteTopicDetail")) {
            HashMap<String, String> mapTokenAndDeviceAndID = TokenUtils.getRequestHeadersAndParams();
           StringBuilder builder = new StringBuilder(url);
          url = builder.append( "&xky_deviceid=" + mapTokenAndDeviceAndID.get("deviceID")+"&uid="+mapTokenAndDeviceAndID.get("uid")).toString();
        }
        // The clients are installed after the url has been rewritten. From here on every
        // navigation passes through LinkWebViewClient.
        webView.setWebViewClient(new LinkWebViewClient());
        webView.setWebChromeClient(new LinkWebChromeClient());
    }

    @Override
    protected void initData() {
        Loger.i(TAG, TAG + "-url-:" + url);
        // WebViewUtils builds the referer headers from whatever URL the WebView currently reports.
        // The same call also serves the retry from the error layout.
        Map<String, String> refer = WebViewUtils.getRefererHeader(webView.getUrl());
        webView.loadUrl(url, refer);
    }
    /**
     * Shows either the error layout or the web container, never both. In gray theme mode
     * (themeGray == 1) the error icon gets a saturation-0 filter, which draws it in grayscale.
     */
    public void showError(boolean error) {
        if (error) {
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(grayColorFilter);
            }
            flWebView.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            flWebView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void rightMoveEvent() {

    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only runs after the page has triggered the login screen. The user info is then
        // pushed once and the flag is cleared.
        if (isLoginReturn) {
            postUserInfoToHtml();
            isLoginReturn = false;
        }
        // The share button is made clickable again each time the activity resumes.
        imgShare.setClickable(true);

        webView.onResume();
    }
    /**
     * Does nothing when no account is stored. Otherwise it posts a Runnable to the UI thread that
     * calls the page's postUserInfo JavaScript function. The argument is built from the account
     * and the password saved in the "user_info" preferences.
     */
    private void postUserInfoToHtml() {
        Account account = getAccountInfo();
        if (account != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoginReturn = false;
                    // The info is sent only if the current page's host matches the host of
                    // HeaderUrlUtils' header URL, as isTrustedPage checks.
                    if (!isTrustedPage(webView.getUrl())) {
                        return;
                    }
                    SharedPreferences spprototypemodulelist = getSharedPreferences(
                            "user_info", MODE_PRIVATE);
                    String password = spprototypemodulelist.getString(
                            "password", "0");

                    String u = Account.getPostUserInfo(account, password);
                    String postInfo = "javascript: postUserInfo('" + u + "')";
                    Loger.i(TAG_LOG, TAG_LOG + ",postUserInfo");

                    Map<String, String> refer = WebViewUtils.getRefererHeader(webView.getUrl());
                    webView.loadUrl(postInfo,refer);
                }
            });
        }
    }
    /**
     * Compares hosts ignoring case, so "News.Host" and "news.host" count as equal. A blank URL, or
     * one whose host parses to null, gives false.
     */
    private boolean isTrustedPage(String pageUrl) {
        if (StringUtils.isBlank(pageUrl)) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        String trustedHost = Uri.parse(HeaderUrlUtils.getInstance().getHeaderUrl()).getHost();
        return host != null && host.equalsIgnoreCase(trustedHost);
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
    public void onPause() {
        super.onPause();
        webView.onPause();
    }
    /**
     * Returns without sharing when the title or the url is null or empty. Otherwise it passes the
     * abstract, title, image url and the loaded url to the share utility, with the business
     * parameters fixed.
     */
    public void shareShow() {
        if (null == newsTitle || newsTitle.equals("")) {
            return;
        }
        if (null == url || url.equals("")) {
            return;
        }

        ShareAndBusnessUtils shareAndBusnessUtils = ShareAndBusnessUtils.getInstance(this);
        shareAndBusnessUtils.setBusnessParames("", "", "0","3");
        String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/link_detail?newsid=" + theNewsID + "_" +
                getResources().getString(R.string.post_sid);
        shareAndBusnessUtils.showShare(newsAbstract, newsTitle, "", imageUrl, url, webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the WebView has history to step back through. At the first page
        // the activity finishes instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
            finish();
        }
        return false;
    }

    //清理缓存
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is removed from its container before it is cleared and destroyed. It must
        // not be used after this method.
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
    @Override
    public void payCallback(boolean payFlag, String outTradeNo) {
        Loger.e("newsdetail onWxPayResult:", outTradeNo);
        // Only a successful payment is forwarded to the page, as appreciateResult(outTradeNo).
        if (webView != null && payFlag) {
            Map<String, String> refer = WebViewUtils.getRefererHeader(webView.getUrl());
            webView.loadUrl("javascript: appreciateResult('" + outTradeNo + "')",refer);
        }
    }
    private class LinkWebViewClient extends WebViewCustomClient {

        private LinkWebViewClient() {
            // The parent client is built with the application context, not the activity.
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            super.shouldOverrideUrlLoading(webView, url);

            Loger.i("=========shouldOverrideUrlLoading======", TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);

            // A link whose extension VertifyUtils treats as a download is sent to another app. If
            // no app can open it, the failure is only logged.
            if (!StringUtils.isBlank(url) && VertifyUtils.isDownloadFile(VertifyUtils.getURLExtensionName(url))) {

                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    Loger.e(TAG, TAG + "-no activity for url-" + url);
                }
            }
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin") || url.startsWith("wechat")) {
                try {
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri
                            .parse(url)));

                    Loger.i("=========shouldOverrideUrlLoading======", TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri
                            .parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(mContext)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    mContext.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
            } else if (url.startsWith("http://") || url.startsWith(
                    "https://")) {
                Map<String, String> refer = WebViewUtils.getRefererHeader(LinkWebViewActivity.this.webView.getUrl());
                LinkWebViewActivity.this.webView.loadUrl(url,refer);
            } else if (url.startsWith("http://") || url.startsWith(
                    "https://")) {
                    Map<String, String> refer = WebViewUtils.getRefererHeader(LinkWebViewActivity.this.webView.getUrl());
                    LinkWebViewActivity.this.webView.loadUrl(url,refer);
            } else if (url.toLowerCase().contains("checkuserlogin")) {
                if (getAccountInfo() == null) {
                    isLoginReturn = true;
                    Intent intentPersonCenter = new Intent();
                    intentPersonCenter.setClass(LinkWebViewActivity.this, NewLoginActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdetail", true);
                    intentPersonCenter.putExtras(bundle);

                    startActivity(intentPersonCenter);
                    return true;
                }
                //已登录、uType大于0且手机号码为空时，按配置强制绑定手机号码
                else if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) &&
                        getResources().getString(R.string.isMustBingPhone).equals("1")) {
                    Intent intentPersonCenter = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBingPhone", true);
                    bundle.putBoolean("isChangePhone", false);
                    intentPersonCenter.putExtras(bundle);

                    intentPersonCenter.setClass(mContext, NewRegisterActivity2.class);
                    startActivity(intentPersonCenter);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                }
                isLoginReturn = true;
                postUserInfoToHtml();
            } else if (url.contains("goappreciate://")) {
                if (ViewUtil.isFastDoubleClick()) {
                    return true;
                }
                // PayUtils receives the layout's root view and this activity as the PayView. The
                // result comes back through payCallback.
                new PayUtils(LinkWebViewActivity.this, findViewById(R.id.linkandadvdetail_ll), LinkWebViewActivity.this).goToPay(url);
            }
            return true;
        }


        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // The error layout is always shown first. Only the listed codes set mNetworkError. For
            // any other code, a later onPageFinished sees the flag clear and hides the error
            // layout again.
            showError(true);
            // 连接失败、超时、域名解析失败
            if (errorCode == -6
                    || errorCode == -8
                    || errorCode == -2) {
                mNetworkError = true;
            }
            Loger.e("onReceivedError1 ", errorCode + " : " + failingUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // mInited becomes true on the first finish without a network error. After a network
            // error the error layout stays visible until the retry tap resets the flags.
            if (!mInited && !mNetworkError) {
                mInited = true;
            }
            if (mInited && !mNetworkError) {
                showError(false);
            }else {
                showError(true);
            }
            LinkWebViewActivity.this.webView.canGoBack();
        }
    }
    private class LinkWebChromeClient extends WebViewCustomChromeClient {

        private LinkWebChromeClient() {
            super(LinkWebViewActivity.this);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // The indicator hides at 100 percent. Below that it is gray in gray theme mode,
                // otherwise the theme color, falling back to "#5E9EE8" when that color is null.
                if (newProgress == 100) {
                    contentInitProgressbar.setVisibility(View.GONE);
                } else {
                    if (themeData.themeGray == 1) {
                        contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                    } else {
                        contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor != null ? themeData.themeColor : "#5E9EE8"));
                    }
                    contentInitProgressbar.setVisibility(View.VISIBLE);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
