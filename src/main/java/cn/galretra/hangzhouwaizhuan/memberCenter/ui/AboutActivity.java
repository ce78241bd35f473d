/*
 * Shows the about-us page in a WebView placed inside a frame from the layout, with a loading
 * indicator over it. initView themes the status bar, configures the WebView and attaches it to the
 * frame, and initData loads the page under the configured base URL. While a page loads, the chrome
 * client tints and shows the indicator, then hides it 700 ms after progress reaches 100. Every
 * link the page follows is reloaded inside the same WebView, and onDestroy detaches and destroys
 * it.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseActivity;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Timer;
import java.util.TimerTask;

public class AboutActivity extends WebViewBaseActivity {

    Toolbar toolbar;
    FrameLayout flAboutUs;
    AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * The application context must be a ThemeData instance, or this initialiser throws a
     * ClassCastException when the activity is constructed.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Set only on Lollipop and newer in initView; on older versions it stays 0.
     */
    int dialogColor;

    @Override
    protected String ActivityTitle() {
        return getString(R.string.member_about_us);
    }

    @Override
    public void rightMoveEvent() {
        finish();
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.about;
    }


    @Override
    protected void initView() {
        // The webView configured below is inherited and must be non-null once super.initView()
        // returns.
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Adding and then clearing the translucent-status flag leaves it cleared. Drawing
            // system bar backgrounds lets the window paint its own status bar colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A themeGray of 1 picks the grey resource, 0 parses the theme colour string, and any
            // other value falls back to the theme_color resource.
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }

        // 禁用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a page loaded over HTTPS also load HTTP sub-resources; this setter is only
            // called from Lollipop onward.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 加载H5加载的WebViewClient
        webView.setWebViewClient(new AboutWebViewClient());
        // 加载H5加载的WebChromeClient
        webView.setWebChromeClient(new AboutWebChromeClient());
        // 添加进布局
        flAboutUs.addView(webView);

    }

    @Override
    protected void initData() {
        // The Referer header is built from the WebView's current URL at the time of this call.
        webView.loadUrl(readApp.configUrl + "/aboutus.html", WebViewUtils.getRefererHeader(webView.getUrl()));
    }

    /**
     * 描述: 继承WebViewClient
     *
     */
    private class AboutWebViewClient extends WebViewCustomClient {
        private AboutWebViewClient() {
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Unlike initView, any themeGray other than 1 parses themeColor here, so that string
            // must be a colour Color.parseColor accepts.
            if (themeData.themeGray == 1) {
                avLoadingIndicatorView.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else {
                avLoadingIndicatorView.setIndicatorColor(Color.parseColor(themeData.themeColor));
            }
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Loger.i(TAG_LOG, TAG_LOG + "-shouldOverrideUrlLoading-url-" + url);
            // Every navigation is reloaded in this same WebView with a Referer taken from the page
            // being left. Returning true tells the WebView the load is already handled.
            webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
            return true;
        }
    }

    /**
     * 描述: 继承WebChromeClient
     *
     */
    private class AboutWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, final int i) {
            // At 100 the indicator is hidden after a 700 ms delay. Below 100 it is re-tinted and
            // shown again, so repeated progress updates keep it visible.
            if (i == 100) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside the task ends the one-shot Timer's thread. The view
                        // change is posted to the UI thread because a TimerTask runs on the
                        // timer's own thread.
                        timer.cancel();
                        AboutActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                avLoadingIndicatorView.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 700);
            } else {
                if (themeData.themeGray == 1) {
                    avLoadingIndicatorView.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    avLoadingIndicatorView.setIndicatorColor(Color.parseColor(themeData.themeColor));
                }
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            }
        }


    }

    //释放WebView
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flAboutUs != null) {
            // The WebView is detached from the frame before destroy(), and the field is nulled so
            // nothing later uses the destroyed instance.
            flAboutUs.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

}
