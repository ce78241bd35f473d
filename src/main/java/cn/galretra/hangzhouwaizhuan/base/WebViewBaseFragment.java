/*
 * Gives fragments a preconfigured ScrollWebView with the same settings as WebViewBaseActivity,
 * except that caching is always on. A new WebView is created each time initViewsAndEvents runs,
 * and onDestroyView tears it down and clears the field.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import cn.galretra.hangzhouwaizhuan.widget.ScrollWebView;

/**
 * 带WebView的Fragment基类：initViewsAndEvents中创建webView并设置好常用属性，子类在
 * super.initViewsAndEvents()之后设置自己的WebViewClient/WebChromeClient，把webView加入布局并加载地址。
 * 视图销毁时webView从布局中移除并销毁。
 */
public abstract class WebViewBaseFragment extends BaseFragment {

    public ScrollWebView webView;

    @Override
    protected void initViewsAndEvents() {
        webView = new ScrollWebView(mContext);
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
        settings.setAppCacheEnabled(true);
        // Uses the same private webview_cache directory as the activity base class.
        settings.setAppCachePath(mContext.getDir("webview_cache", android.content.Context.MODE_PRIVATE).getPath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The WebView is detached from its parent before destroy, and all of this runs before
            // super.onDestroyView while the view hierarchy is still in place.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            // Cleared so the destroyed WebView is never reused, and the next initViewsAndEvents
            // creates a fresh one.
            webView = null;
        }
        super.onDestroyView();
    }
}
