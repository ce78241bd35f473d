/*
 * Shows a web page in a WebView inside this activity. When the activity is opened for account
 * cancellation by a logged-in user, it signs the request with a fresh app token and handles the
 * page's calls for a token signature and for local logout. getBundleExtras sets the title, the URL
 * and the cancellation flag, and initData relies on them being set to choose between the signed
 * and the plain load. The WebView client intercepts every navigation, the Chrome client drives the
 * loading indicator, and onDestroy detaches and destroys the WebView.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseActivity;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;
import com.youzan.androidsdk.YouzanSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCancelActivity extends WebViewBaseActivity {

    FrameLayout flAccountCancel;

    AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * The cast runs when the activity is constructed, so the application context must be a
     * ThemeData. themeGray 1 means grey, 0 means the parsed themeColor string, and any other value
     * means the default theme color.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    String web_title;
    String web_url;
    /**
     * Set only from the "isAccountCancel" extra, default false. It gates the signed load and both
     * page commands intercepted below.
     */
    private boolean isAccountCancel;

    ImageView imgLeftNavagationBack;
    int dialogColor;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_cancel;
    }


    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }


    @Override
    protected void initView() {
        super.initView();

//        沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // dialogColor is chosen only on Lollipop and later; on older versions it stays 0.
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0：始终允许混合内容
            webView.getSettings().setMixedContentMode(0);
        }
        // Both clients are set before the WebView is added to the frame.
        webView.setWebViewClient(new AccountCancelWebViewClient());
        webView.setWebChromeClient(new AccountCancelWebChromeClient());
//        webView动态添加
        flAccountCancel.addView(webView);
    }

    @Override
    protected void initData() {
        // The signed load needs all three conditions. A logged-out user or a missing flag gets a
        // plain load of web_url instead.
        if (readApp.isLogins && web_url != null && isAccountCancel) {
            loadAccountCancel();
        } else {
            webView.loadUrl(web_url, WebViewUtils.getRefererHeader(webView.getUrl()));
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
//        本地设置
        web_title = getResources().getString(R.string.scan_help_title);
        // A blank title or URL extra keeps the default assigned just before it.
        String title = extras.getString("web_title");
        if (!StringUtils.isBlank(title)) {
            web_title = title;
        }
        web_url = "https://oss.cloud-provider.example/global/user/demo/mobile/config/ar_about.html";
        String url = extras.getString("web_url");
        if (!StringUtils.isBlank(url)) {
            web_url = url;
        }
//        网页里的账号注销跳转
        isAccountCancel = extras.getBoolean("isAccountCancel", false);
    }

    @Override
    protected String ActivityTitle() {
        return web_title;
    }

// 注销逻辑
    public void loadAccountCancel() {
        BaseService baseService = BaseService.getInstance();
        baseService.getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                HashMap requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
                try {
                    String sid = (String) requestHeadersAndParams.get("sid");
                    String uid = (String) requestHeadersAndParams.get("uid");
                    String phone = readApp.getAccountInfo().getMobile();
                    String deviceid = (String) requestHeadersAndParams.get("deviceID");
                    String source = (String) requestHeadersAndParams.get("source");
                    String tenant = (String) requestHeadersAndParams.get("tenant");
                    String version = (String) requestHeadersAndParams.get("version");
                    String nonce = (String) requestHeadersAndParams.get("nonce");
                    String utype = "0";
                    String timestamp = (String) requestHeadersAndParams.get("timeStamp");
                    // The signed text joins the values with no separators in the fixed order
                    // tenant, nonce, timestamp, version, uid, utype, phone, deviceid, source. For
                    // example, tenant "t1", nonce "n", timestamp "5", version "2", uid "u", utype
                    // "0", phone "p", deviceid "d" and source "s" give "t1n52u0pds".
                    String sign = AESCrypt.encrypt(result, tenant + nonce + timestamp + version + uid + utype + phone + deviceid + source);
                    // The query is appended directly to web_url, so the configured URL must end
                    // where "appAccountCancel" can follow. web_url keeps the extended value
                    // afterwards, and isAccountCancelPage compares against its host.
                    web_url = web_url + "appAccountCancel?sid=" + sid + "&uid=" + uid + "&utype=" + utype + "&phone=" + phone + "&deviceID=" + deviceid + "&source=" + source + "&sign=" + sign;
                    HashMap headHash = new HashMap<>();
                    headHash.put("Content-Type", "application/x-www-form-urlencoded");//注意不是json
                    headHash.put("tenant", requestHeadersAndParams.get("tenant"));
                    headHash.put("nonce", nonce);
                    headHash.put("timeStamp", timestamp);
                    headHash.put("version", requestHeadersAndParams.get("version"));
                    // The same token passed to the sign goes in the authtoken header; User-Agent
                    // is taken from the "UserAgent" entry.
                    headHash.put("authtoken", result);
                    headHash.put("User-Agent", requestHeadersAndParams.get("UserAgent"));
                    webView.loadUrl(web_url, headHash);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * True only when the WebView's current URL has the same host as web_url, ignoring case. It is
     * false when the view or either URL is null, or when web_url has no host. This limits the
     * token-sign command to pages on the cancellation host.
     */
    private boolean isAccountCancelPage(WebView view) {
        String current = view != null ? view.getUrl() : null;
        if (current == null || web_url == null) {
            return false;
        }
        String host = Uri.parse(web_url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before it is destroyed, and the field is nulled
        // afterwards.
        if (flAccountCancel != null) {
            flAccountCancel.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }


    }

    /**
     * Routes page navigation: ordinary web links reload inside this WebView, and URLs with other
     * schemes are treated as commands from the page.
     */
    private class AccountCancelWebViewClient extends WebViewCustomClient {
        private AccountCancelWebViewClient() {
            super(ReaderApplication.getInstace().getApplicationContext());//注意传入的是Application
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Shows the indicator in the theme color at each page start; the Chrome client hides
            // it again once progress reaches 100.
            if (themeData.themeGray == 1) {
                avLoadingIndicatorView.setIndicatorColor(getResources().getColor(R.color.one_key_grey));

            } else {
                avLoadingIndicatorView.setIndicatorColor(Color.parseColor(themeData.themeColor));

            }
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String webUrl) {
            /*
             * 返回true时，URL的加载由这里自行处理。
             * */
            Loger.i(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-url-" + webUrl);
            // Each http or https link is loaded in the same WebView, with a referer header built
            // from the current URL.
            if (webUrl.startsWith("http://") || webUrl.startsWith("https://")) {//http:开头的，加载这个链接
                webView.loadUrl(webUrl, WebViewUtils.getRefererHeader(webView.getUrl()));
            } else if (webUrl.startsWith("http://") || webUrl.startsWith("https://")) {
                //外链不用跳转
            } else {
                // Token-sign command. It is matched case-insensitively and honored only for a
                // logged-in user in cancellation mode, while the current page is on the
                // cancellation host.
                if (webUrl.toLowerCase().contains("getaccounttokensign") && readApp.isLogins && isAccountCancel && isAccountCancelPage(view)) {
                    String str = "";
                    try {
                        str = URLDecoder.decode(webUrl, "UTF-8");
                        // The decoded URL is split on the literal "//?" and the part after it is
                        // read as the query. If that sequence is missing, value stays empty.
                        String[] split = str.split("//\\?");
                        String value = "";
                        if (split.length > 1) {
                            value = split[1];
                        }
                        String content = StringUtils.getValueByName(value, "str");//拿到需要的消息
                        BaseService baseService = BaseService.getInstance();
                        baseService.getAppToken(new CallBackListener<String>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                try {
                                    // The page's str value is encrypted with a fresh token. The
                                    // sign and the token are then handed back by calling the
                                    // page's getAccountTokenSign JavaScript function, with the
                                    // JSON as a quoted string argument.
                                    String sign = AESCrypt.encrypt(result, content);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("sign", sign);
                                    jsonObject.put("token", result);
                                    String loadUrlCache = "javascript: getAccountTokenSign('" + jsonObject.toString() + "')";
                                    Loger.i(TAG_LOG, TAG_LOG + "," + "getAccountTokenSign");
                                    webView.loadUrl(loadUrlCache, WebViewUtils.getRefererHeader(webView.getUrl()));

                                } catch (GeneralSecurityException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFail(String message) {

                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (webUrl.toLowerCase().contains("logoutaccount") && readApp.isLogins && isAccountCancel) {
                    mCache.remove("login");
                    EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                    readApp.isLogins = false;
                    EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
                    YouzanSDK.userLogout(mContext);//退出有赞登录
                    finish();
                }
            }
            // Returning true for every URL means the WebView never navigates on its own; each load
            // happens only through the explicit loadUrl calls above.
            return true;//true表示此事件在此处被处理
        }


        @Override
        public void onPageFinished(WebView view, String url) {

        }

    }

    /**
     * Drives the loading indicator from page progress.
     */
    private class AccountCancelWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            /*如果newProgress==100的时候，有延迟关闭动画*/
            if (newProgress == 100) {
                // A one-shot Timer waits 700 ms, cancels itself and then hides the indicator
                // through runOnUiThread, because views must be changed on the UI thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                avLoadingIndicatorView.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 700);
            } else {
                // Below 100 the indicator is shown again in the theme color, so progress updates
                // that arrive after a hide make it visible again.
                if (themeData.themeGray == 1) {
                    avLoadingIndicatorView.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    avLoadingIndicatorView.setIndicatorColor(Color.parseColor(themeData.themeColor));
                }
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

}
