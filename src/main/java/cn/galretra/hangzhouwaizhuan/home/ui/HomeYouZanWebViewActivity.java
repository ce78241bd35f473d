/*
 * Shows a mall page in a YouzanBrowser web view placed inside the flLeftYouzan container. initData
 * takes the page address from the configuration, preferring the copy already held by the
 * application over parsing the cached text. It then loads the page and installs two clients: a
 * page client that records each visited address in m_url, and a chrome client that drives the
 * loading indicator. Back presses walk the browser's history first and close the screen only when
 * pageGoBack reports no step. A login result triggers an account refresh or a history step, and
 * any other result is handed to the browser.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;

import com.galvovex.newaircloudCommon.util.Loger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wang.avi.AVLoadingIndicatorView;
import com.youzan.androidsdkx5.YouzanBrowser;

public class HomeYouZanWebViewActivity extends BaseActivity {
    private YouzanBrowser youZanWebViewBrowser;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Starts as the configured mall address, then is overwritten by the page client with the
     * latest address navigated to or finished.
     */
    private String m_url;
    public static final int REQUEST_LOGIN = 16;
    FrameLayout flLeftYouzan;
    AVLoadingIndicatorView avloadingprogressbar;

    public void onClick(View view) {
        if (view.getId() == R.id.button_back) {
            this.onBackPressed();
        }
    }

    @Override
    protected void initView() {
        setSwipeBackEnable(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_youzan_webview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.youZanLeftName);
    }

    @Override
    protected void initData() {
        // The cached configuration text only gates the lookup. When it is null, empty or the
        // literal string "null" in any letter case, m_url stays null and no page is loaded.
        String string = mCache.getAsString("cache_config");
        ConfigResponse configResponse = null;
        if (string != null && !"null".equalsIgnoreCase(string) && string.length() > 0) {
            // An already parsed configuration on the application wins, and the cached text is
            // parsed only when that is null. A null result leaves m_url unset.
            if(themeData.configResponse != null){
                configResponse=themeData.configResponse;
            } else {
                configResponse = ConfigResponse.objectFromData(string);
            }
            if (configResponse != null)
                m_url = configResponse.youZanMallUrl;
        }
        // The browser is created even when no address is found, so the back and result handlers
        // always have a browser to call. In that case it is never added to the layout.
        youZanWebViewBrowser = new YouzanBrowser(mContext);
        if (!StringUtils.isBlank(m_url)) {
            youZanWebViewBrowser.loadUrl(m_url, WebViewUtils.getRefererHeader(youZanWebViewBrowser.getUrl()));
            // flLeftYouzan must already be bound by the view binder for the addView that follows.
            initYouZanWebView();
            flLeftYouzan.addView(youZanWebViewBrowser);
            youZanWebViewBrowser.setWebChromeClient(new HomeWebChromeClient());
        }
    }


    /**
     * Installs a WebViewClient whose only added work is remembering the address. m_url is
     * overwritten both when a navigation is about to happen and when a page finishes, and the
     * superclass's loading decision is returned unchanged.
     */
    private void initYouZanWebView() {
        youZanWebViewBrowser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                m_url = url;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                m_url = url;
                Loger.i(TAG_LOG, TAG_LOG + "-youZanWebViewBrowser-onPageFinished-url-" + url);
                Loger.i(TAG_LOG, TAG_LOG + "-youZanWebViewBrowser-shouldOverrideUrlLoading-url-" + url);
            }
        });
    }


    private void syncYzUser() {
        getAccountInfo();
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-0-");
        if (requestCode == REQUEST_LOGIN) {
            Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-1-");
            if (resultCode == Activity.RESULT_OK) {
                Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-2-");
                syncYzUser();
            } else {
                Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-3-");
                onWebViewBackPressed();
            }
        } else {
            {
                Loger.i(TAG_LOG, TAG_LOG + "-youzan-onActivityResult-4-");
                youZanWebViewBrowser.isReceiveFileForWebView(requestCode, data);
            }
        }
    }

    public boolean onWebViewBackPressed() {
        boolean isCanGoBack = youZanWebViewBrowser.pageGoBack();
        Loger.i(TAG_LOG, TAG_LOG + "-onWebViewBackPressed-youzan-isCanGoBack-" + isCanGoBack);
        if (!isCanGoBack)
            youZanWebViewBrowser.goBack();
        return isCanGoBack;
    }

    @Override
    public void onBackPressed() {
        boolean isCanGoBack = youZanWebViewBrowser.pageGoBack();
        if (!isCanGoBack)
            super.onBackPressed();
    }

    /**
     * Hides the indicator when progress reaches 100. Below 100 it recolors the indicator on every
     * update: grey when themeGray is 1, otherwise parsed from themeColor, which Color.parseColor
     * rejects with an exception if it is malformed. For example, updates 10, 60 and 100 show the
     * indicator twice and then hide it.
     */
    private class HomeWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (newProgress == 100) {
                avloadingprogressbar.setVisibility(View.GONE);
            } else {
                if (themeData.themeGray == 1) {
                    avloadingprogressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    avloadingprogressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
                }
                avloadingprogressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;

    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }
}
