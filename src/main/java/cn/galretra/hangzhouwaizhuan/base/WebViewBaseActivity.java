/*
 * Gives activities a preconfigured WebView. initView creates a full-size WebView with JavaScript,
 * DOM storage, database, file access and wide-viewport layout turned on and zoom turned off.
 * isOpenCache chooses between a private app cache with normal loading and no caching at all.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

/**
 * 带WebView的Activity基类：initView中创建webView并设置好常用属性，子类在super.initView()之后
 * 设置自己的WebViewClient/WebChromeClient，把webView加入布局并加载地址，在onDestroy中移除并销毁它。
 */
public abstract class WebViewBaseActivity extends BaseActivity {

    public WebView webView;

    @Override
    protected void initView() {
        webView = new WebView(mContext);
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        // 是否使用缓存由子类的isOpenCache决定
        if (isOpenCache()) {
            settings.setAppCacheEnabled(true);
            // Cache files go in the app-private "webview_cache" directory, the same one
            // WebViewBaseFragment uses.
            settings.setAppCachePath(getDir("webview_cache", MODE_PRIVATE).getPath());
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setAppCacheEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // Mixed content mode exists from Lollipop on. Compatibility mode lets an https page load
        // some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * @return 是否开启网页缓存，默认开启
     */
    public boolean isOpenCache() {
        // A subclass that returns false gets LOAD_NO_CACHE with the app cache turned off.
        return true;
    }
}
