/*
 * Shows one WeChat activity page in a WebView and bridges that page to login and WeChat
 * subscription messages. The entity from the intent extras supplies the start URL and title;
 * initData appends the user id and push client id to the URL and loads it.
 * shouldOverrideUrlLoading keeps http(s) links inside the WebView, hands download links to other
 * apps, and treats other URLs as commands by keyword. A subscription request goes through the
 * WeChat SDK, and its reply arrives as an EventBus event that triggers a server call. Results are
 * passed back to the page by loading javascript: URLs.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseActivity;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.home.model.HomeWxResponse;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.presenter.HomePresenterIml;
import cn.galretra.hangzhouwaizhuan.home.view.HomeDetailView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.UrlBuilder;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeWxHuodongActivity extends WebViewBaseActivity implements HomeDetailView {

    ImageView imgLeftNavagationBack;
    AVLoadingIndicatorView contentInitProgressbar;
    LinearLayout layoutError;
    ImageView errorIv;
    FrameLayout flWebView;
    ImageView imgRightSubmit;

    private HomeWxResponse.WxListEntity wxListEntity;
    private Account account;

    private boolean mInited = false;
    private boolean mNetworkError = false;
    private boolean isLoginReturn = false;
    /**
     * The application context is cast to ThemeData, so the Application object must be a ThemeData;
     * this is shared app-wide, and the change in initView is seen by every other user of it.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    private HomePresenterIml homePresenterIml;

    /**
     * Set when a subscription request is sent, and cleared either by the reply event or by
     * onResume, whichever runs first.
     */
    private boolean wXAuthFlag = false;
    /**
     * Only assigned on API 21 and above; below that it stays 0, which as an ARGB colour is fully
     * transparent.
     */
    private int dialogColor;

    private IWXAPI api;

    /**
     * The back image walks the page history and only leaves the activity when there is none; after
     * going back, any page whose URL contains the start URL is reloaded. The close image always
     * leaves.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left_navagation_back:
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        String url = webView.getUrl();
                        if(url.contains(wxMsgUrl)){
                            webView.reload();
                        }
                    } else {
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }
                break;
            case R.id.img_right_submit:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    /**
     * 微信初始化
     */
    private void wxInit(){
        // The third argument turns on the SDK's signature check; the app must be registered with
        // the same app id before sendReq is used.
        api = WXAPIFactory.createWXAPI(this, this.getResources().getString(R.string.wxAppID), true);
        api.registerApp(this.getResources().getString(R.string.wxAppID));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_huodong;
    }

    @Override
    protected void initView() {
        super.initView();
        setSwipeBackEnable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // A themeGray of 0 with a blank themeColor would make Color.parseColor fail here and
            // in onProgressChanged, so such a theme is moved to 2 and takes the default colour
            // branch.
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
        }

        imgRightSubmit.setImageDrawable(getResources().getDrawable(R.drawable.icon_close));
        imgRightSubmit.setVisibility(View.VISIBLE);

        imgRightSubmit.setBackgroundColor(dialogColor);
        imgLeftNavagationBack.setBackgroundColor(dialogColor);
        mToolbar.setBackgroundColor(dialogColor);
        this.setStatusBar();
        // The WebView comes from the base class and is inserted into the container here, which is
        // why onDestroy removes it from flWebView before destroying it.
        flWebView.addView(webView);

        homePresenterIml = new HomePresenterIml(this,this);

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        //微信初始化
        wxInit();

        webView.setWebViewClient(new HomeWxMsgClient());
        webView.setWebChromeClient(new HomwWxMsgChromeClient());

        // Nothing is loaded without an entity and a non-blank URL, leaving an empty page.
        if (wxListEntity != null && !StringUtils.isBlank(wxListEntity.getWxMsgUrl())) {
            wxMsgUrl = wxListEntity.getWxMsgUrl();

            account = getAccountInfo();
            if (account != null) {
                wxMsgUrl = wxMsgUrl+"&uid="+account.getUid();
            }else {
                wxMsgUrl = wxMsgUrl+"&uid=0";
            }

            String tuisongID = PushManager.getInstance().getClientid(this);
            wxMsgUrl = wxMsgUrl+"&deviceid="+tuisongID;

            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setUserAgentString(WebViewUtils.getUserAgent());


            Map<String, String> refUrl = WebViewUtils.getRefererHeader(webView.getUrl());
            webView.loadUrl(wxMsgUrl, refUrl);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set when the page asked for login; once the login screen returns, the account is pushed
        // to the page.
        if (isLoginReturn) {
            postUserInfoToHtml();
            isLoginReturn = false;
        }
        webView.onResume();

        //微信回调发送
        if(!AppDateCommon.getInstance().isBackground && wXAuthFlag){
            notifyH5WxSuccess(2);
            wXAuthFlag = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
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
     * Hides the loading indicator at 100 percent and otherwise shows it in the theme colour, using
     * the same three-way choice as initView.
     */
    private class HomwWxMsgChromeClient extends WebViewCustomChromeClient {
        private HomwWxMsgChromeClient() {
            super(HomeWxHuodongActivity.this);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                contentInitProgressbar.setVisibility(View.GONE);
            } else {
                if(themeData.themeGray == 1){
                    contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                }else if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
                    contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
                }else {
                    contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.theme_color));
                }
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the navigation rules; every path returns true, so the WebView never navigates on its
     * own.
     */
    private class HomeWxMsgClient extends WebViewCustomClient {

        private HomeWxMsgClient() {
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            Loger.i(TAG_LOG, TAG_LOG + ",url:" + url);
            //下载附件
            if (!StringUtils.isBlank(url)) {
                String extension = VertifyUtils.getURLExtensionName(url);
                // Download links open through an ACTION_VIEW intent; if no app can handle them,
                // the failure is only logged and the page stays put.
                if (VertifyUtils.isDownloadFile(extension)) {
                    Uri docUrl = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, docUrl);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Loger.e(TAG_LOG, TAG_LOG + ",no activity for url:" + url);
                    }
                    return true;
                }
            }

            if (url.startsWith("http://") || url.startsWith("https://")) {
                webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
            } else {
                // Non-http URLs are commands matched by case-insensitive substring and tested in
                // order, so a URL holding several keywords triggers only the first. An unmatched
                // URL is ignored.
                if (url.toLowerCase().contains("checkuserlogin")) {
                    if (getAccountInfo() == null) {
                        //回调
                        isLoginReturn = true;

                        Intent loginIntent = new Intent();
                        loginIntent.setClass(HomeWxHuodongActivity.this, NewLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isdetail", true);
                        loginIntent.putExtras(bundle);
                        startActivity(loginIntent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                    } else {
                        //回调
                        isLoginReturn = true;

                        postUserInfoToHtml();
                    }
                }else if(url.toLowerCase().contains("sendwxsubmsg")){//微信预约
                    //发起微信请求
                    pullWXAuth();
                }else if(url.toLowerCase().contains("goshareinvitecode")){
                    String invitecodeUrl = UrlBuilder.getShareInviteCodeUrl();
                    webView.loadUrl(invitecodeUrl, WebViewUtils.getRefererHeader(webView.getUrl()));
                }else if(url.toLowerCase().contains("gohomenews")){
                    finish();
                }
            }
            return true;
        }


        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            showError(true);
            // Only lookup, connect and timeout errors count as network errors; others show the
            // error view without marking it.
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                mNetworkError = true;
            }
            Loger.e("onReceivedError1 ", errorCode + " : " + failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // mInited becomes true on the first finished page that came before any network error.
            // mNetworkError is never reset, so if it is set first, every later finish keeps
            // showing the error view; after initialisation, each finish hides it.
            if (!mInited && !mNetworkError) {
                mInited = true;
            }
            if (mInited) {
                showError(false);
            } else {
                showError(true);
            }
            webView.canGoBack();
        }
    }

    /**
     * 微信通知
     */
    private void pullWXAuth(){
        wXAuthFlag = true;
        try {
            SubscribeMessage.Req req = new SubscribeMessage.Req();
            // The scene is a random integer from 0 to 9999, and reserved is a random 5-character
            // string, URL-encoded. Any exception is ignored, so wXAuthFlag stays true and onResume
            // later reports code 2.
            req.scene = (int) (Math.random() * 10000);
            req.templateID = this.getResources().getString(R.string.wxAppTemplateID);
            String reserved = StringUtils.getRandomString(5);
            req.reserved = URLEncoder.encode(reserved, "UTF-8");
            boolean result = api.sendReq(req);
            Loger.i(TAG_LOG,TAG_LOG+",pullWXAuth-result:"+result);
        } catch (Exception e) {
        }
    }

    /**
     * Sticky delivery on the main thread lets the reply reach this activity even if it was posted
     * while the activity was not registered. Removing the event afterwards stops a later instance
     * from receiving it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getWxSubmsg(MessageEvent.WXSubscribeMessageEvent event) {
        if(event != null){
            // Clearing the flag first stops onResume from reporting code 2 for a request that did
            // get a reply.
            wXAuthFlag = false;
            openid = event.openid;
            template_id = event.template_id;
            reserved = event.reserved;
            scene = event.scene;

            //请求后台接口
            sendWXActivityMsg();

            EventBus.getDefault().removeStickyEvent(event);
        }
    }






    /**
     * 加载网页失败
     *
     * @param showError
     */
    public void showError(boolean showError) {

        if (showError) {
            layoutError.setVisibility(View.VISIBLE);
            // The desaturating filter goes only on the error icon and is not removed when the
            // error view is hidden.
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0f);
                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(grayColorFilter);
            }
            flWebView.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            flWebView.setVisibility(View.VISIBLE);
        }
    }

    private void postUserInfoToHtml() {
        final Account account = getAccountInfo();
        if (account != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoginReturn = false;
                    // The account is only injected while the current page has the same host as the
                    // start URL, compared case-insensitively. String.valueOf turns a null URL into
                    // the text "null", which Uri can still parse.
                    String currentHost = Uri.parse(String.valueOf(webView.getUrl())).getHost();
                    String trustedHost = Uri.parse(String.valueOf(wxMsgUrl)).getHost();
                    if (currentHost == null || !currentHost.equalsIgnoreCase(trustedHost)) {
                        return;
                    }
                    SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
                    // The stored password defaults to "0" when none is saved.
                    String password = sp.getString("password", "0");

                    String user = Account.getPostUserInfo(account, password);
                    // JSONObject.quote turns the user string into a quoted and escaped JavaScript
                    // string literal, so the generated call stays well formed.
                    String loadUrl = "javascript: postUserInfo(" + JSONObject.quote(user) + ")";
                    Loger.i(HomeWxHuodongActivity.TAG_LOG, HomeWxHuodongActivity.TAG_LOG + ",postUserInfo:" + loadUrl);
                    webView.loadUrl(loadUrl, WebViewUtils.getRefererHeader(webView.getUrl()));
                }
            });
        }
    }

    /**
     * The page receives 1 when the server call succeeds, 0 on a failure or an unreadable reply,
     * and 2 when the app returns with no reply. Nothing is sent when no one is logged in.
     */
    private void notifyH5WxSuccess(int type){
        final Account account = getAccountInfo();
        if (account != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoginReturn = false;
                    String loadUrl = "javascript: notifyWXSubMsgSended('" + type + "')";
                    Loger.i(HomeWxHuodongActivity.TAG_LOG, HomeWxHuodongActivity.TAG_LOG + ",wxNotifyH5:" + loadUrl);
                    webView.loadUrl(loadUrl, WebViewUtils.getRefererHeader(webView.getUrl()));
                }
            });
        }
    }

    /**
     * The first four are filled by getWxSubmsg and read by sendWXActivityMsg; wxMsgUrl is built in
     * initData and serves as the back-navigation match and the allowed host in postUserInfoToHtml.
     */
    private String openid,template_id,reserved,scene,wxMsgUrl;
    /**
     * 发送微信
     */
    private void sendWXActivityMsg() {
        HashMap<String, String> params = new HashMap<String, String>();
        Account account = getAccountInfo();
        String uid;
        if (account != null) {
            uid = String.valueOf(account.getUid());
        } else {
            uid = "0";
        }

        // Any exception, for example a null entity at getWxMsgID, is only logged; the request
        // below still goes out with whatever parameters were added before it.
        try {
            params.put("sid", getResources().getString(R.string.post_sid));
            params.put("uid", uid);
            params.put("wxMsgID", String.valueOf(wxListEntity.getWxMsgID()));
            params.put("openid", openid);
            params.put("template_id", template_id);
            params.put("scene", scene);
            //微信
            params.put("wx_appid", this.getResources().getString(R.string.wxAppID));
            params.put("wx_appsecret", this.getResources().getString(R.string.wxAppSecret));

            String clientid = PushManager.getInstance().getClientid(this);
            // deviceid is only added when the push client id is non-blank.
            if (!StringUtils.isBlank(clientid)) {
                params.put("deviceid", clientid);
            }

            String sid = this.getResources().getString(R.string.post_sid);
            String encryptKey = "YOUR_SIGN_KEY";
            // The sign covers the concatenated sid, uid and message id, so with sid "s", uid "5"
            // and id 12 the input to dataSort is "s512".
            String sign = AESCrypt.encrypt(encryptKey, VertifyUtils.dataSort(sid + uid + String.valueOf(wxListEntity.getWxMsgID())));
            params.put("sign", sign);
        } catch (Exception e) {
            Loger.i(TAG_LOG, TAG_LOG + e.getMessage());
        }
        homePresenterIml.sendWxSubMsg(params);
    }

    @Override
    public void sendWxSubMsgResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            Loger.i(TAG_LOG, TAG_LOG + ",onSuccess-result:" + jsonObject.toString());
            // optBoolean yields false when "success" is missing, so such a reply is treated as a
            // failure and its "msg" is shown.
            boolean success = jsonObject.optBoolean("success");
            if(success){
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "发送成功");
                notifyH5WxSuccess(1);
            }else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), jsonObject.optString("msg"));
                notifyH5WxSuccess(0);
            }
        }catch (Exception e){
            Loger.e(TAG_LOG, TAG_LOG + ",sendWxSubMsgResult:" + e.getMessage());
            notifyH5WxSuccess(0);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra leaves the entity null, so no page loads and the title is empty.
        wxListEntity = (HomeWxResponse.WxListEntity) extras.getSerializable("wx_activity_key");
    }

    @Override
    protected String ActivityTitle() {
        if(wxListEntity != null && !StringUtils.isBlank(wxListEntity.getWxMsgPageTitle())){
            return wxListEntity.getWxMsgPageTitle();
        }
        return "";
    }
}
