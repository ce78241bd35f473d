/*
 * Shows one web page inside a fragment. The URL comes from the "URL" bundle extra, and the
 * inherited webView is placed into the bound frame layout and loaded with a referer header while a
 * themed progress bar tracks loading. NewsWebViewClient shows the bar when a page starts and
 * routes clicked links: download-type URLs go to an external viewer, link clicks open
 * HomeServiceWebViewActivity, and hits of type 0 reload in place. NewsWebChromeClient re-tints the
 * bar on every progress update and hides it at 100. When a resource flag and the parent's
 * home-location setting allow it, the scroll direction toggles the parent's location button.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseFragment;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.widget.ScrollWebView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.tencent.smtt.sdk.WebView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class YwhzWebFragment extends WebViewBaseFragment {

    /**
     * Both views are assigned by the generated binder and set back to null on unbind.
     */
    FrameLayout flNewsWebview;
    MaterialProgressBar proNewslist;
    private ThemeData themeData;
    /**
     * Page to load, taken from the bundle extras and used when the views are set up.
     */
    private String m_url;

    public YwhzWebFragment() {
        // The application context must be a ThemeData instance, otherwise this cast throws
        // ClassCastException when the fragment is created.
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_webview_fragment;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the upper-case key "URL", unlike the lower-case "url" key this fragment puts for
        // HomeServiceWebViewActivity; initViewsAndEvents loads m_url, so this must have run before
        // it.
        m_url = extras.getString("URL");
    }

    /**
     * 显示加载中,请稍候...
     */
    @SuppressLint("NewApi")
    @Override
    public void showLoading() {

        // A themeGray of 1 forces the grey tint. Any other value parses themeColor with
        // Color.parseColor, which throws IllegalArgumentException unless the string is a colour it
        // accepts, such as "#RRGGBB".
        if (themeData.themeGray == 1) {
            proNewslist.setProgressTintList(ColorStateList.valueOf(getResources().getColor(
                    R.color.one_key_grey)));
        } else {
            proNewslist.setProgressTintList(ColorStateList.valueOf(Color
                    .parseColor(themeData.themeColor)));
        }

        proNewslist.setVisibility(View.VISIBLE);
    }

    /**
     * 取消加载
     */
    @Override
    public void hideLoading() {

        proNewslist.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
    }

    /**
     * 显示异常
     */
    @Override
    public void showException(String message) {
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetError() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The inherited web view is resumed together with the fragment.
        webView.onResume();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Loger.i(TAG_LOG, TAG_LOG + ",m_url:" + m_url);
        webView.setWebViewClient(new NewsWebViewClient());
        webView.setWebChromeClient(new NewsWebChromeClient());
        flNewsWebview.addView(webView);

        // The referer is derived from the view's current URL, read before this first load, and not
        // from m_url.
        Map<String, String> refererHeader = WebViewUtils.getRefererHeader(webView.getUrl());
        webView.loadUrl(m_url, refererHeader);
        listenerListViewScrollOrientation();
    }

    /**
     * 监听listView滑动的方向
     */
    private void listenerListViewScrollOrientation() {
        // Listening is skipped when the isAutoCheckLocationColumn resource is false, when the
        // parent is not a NewsViewPagerFragment, or when the parent's isHomeLocation is off.
        if (!getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof NewsViewPagerFragment) {
            final NewsViewPagerFragment parentFragment = (NewsViewPagerFragment) getParentFragment();
            // 自动定位关闭就不监听listView滑动的方向
            if (!parentFragment.isHomeLocation) {
                return;
            }
            webView.setScrollViewListener(new ScrollWebView.ScrollViewListener() {
                @Override
                public void onScrollChanged(WebView view, int i, int y, int j, int oldY) {
                    Loger.e("test55", "y===:" + y + "-----------oldY:" + oldY);
                    // Equal positions count as scrolling down. For example, y=300 with oldY=280,
                    // or with oldY=300, calls hideShowHomeLocationBtn(false), while y=250 with
                    // oldY=280 calls it with true.
                    if (y >= oldY) {//向下
                        parentFragment.hideShowHomeLocationBtn(false);
                    } else {//向上
                        parentFragment.hideShowHomeLocationBtn(true);
                    }
                }
            });
        }
    }

    private class NewsWebViewClient extends WebViewCustomClient {

        private NewsWebViewClient() {
            // The base client is built with the application context rather than the fragment's
            // context.
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Repeats the tinting in showLoading, so each new page, including in-place reloads,
            // shows the bar in the current theme colour.
            if (themeData.themeGray == 1) {
                proNewslist.setProgressTintList(ColorStateList.valueOf(getResources().getColor(
                        R.color.one_key_grey)));
            } else {
                proNewslist.setProgressTintList(ColorStateList.valueOf(Color
                        .parseColor(themeData.themeColor)));
            }
            proNewslist.setVisibility(View.VISIBLE);
        }

        /**
         * Nothing is hidden here; the bar goes away only when onProgressChanged reports 100.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        /**
         * 拦截所有跳转
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The base class's return value is ignored; the branches below decide the result.
            super.shouldOverrideUrlLoading(view, url);

            // URLs that isDownloadFile accepts go to an ACTION_VIEW intent and fall through to
            // return true, so the view never loads them.
            if (!StringUtils
                    .isBlank(url)
                    && VertifyUtils
                    .isDownloadFile(VertifyUtils.getURLExtensionName(url))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // If no app handles the URI, the error is logged and otherwise ignored, and
                    // true is still returned.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Loger.e(TAG_LOG, TAG_LOG + "-no activity for url-" + url);
                }

            }
            //打开新的网页
            else if (StringUtils.isURL(url)) {
                // The hit test describes what was last touched in this fragment's webView, so the
                // branch taken depends on that touch rather than on url.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult != null) {
                    int hitType = hitTestResult.getType();
                    Loger.i(TAG_LOG, TAG_LOG + "-BaseFragment-hitType-" + hitType);
                    // 7、8为点击链接，其余类型不另开页面
                    if (hitType != 7 && hitType != 8) {
                        // A hit of type 0 is reloaded in this view with a referer from its current
                        // page and returns true; any other non-link type returns false, so the web
                        // view loads url itself.
                        if (hitType == 0) {
                            Map<String, String> refererHeader = WebViewUtils.getRefererHeader(view.getUrl());
                            view.loadUrl(url, refererHeader);
                            return true;
                        }
                        return false;
                    } else {
                        if (!StringUtils.isBlank(url)) {//提供外部服务
                            // Only http and https links open HomeServiceWebViewActivity, passed
                            // under the extra key "url"; other schemes open nothing but still
                            // return true.
                            if (url.startsWith("http://") || url.startsWith("https://")) {
                                Intent intent = new Intent();
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("url", url);
                                intent.putExtras(bundle1);
                                intent.setClass(mContext, HomeServiceWebViewActivity.class);
                                activity.startActivity(intent);
                            }
                        }
                        return true;
                    }
                } else {
                    // Without a hit test result the URL is loaded in place with a referer header,
                    // the same as for type 0.
                    Map<String, String> refererHeader = WebViewUtils.getRefererHeader(view.getUrl());
                    view.loadUrl(url, refererHeader);
                    return true;
                }
            }

            // URLs that are neither download files nor accepted by isURL end here and return true,
            // so they are not loaded.
            return true;
        }
    }

    private class NewsWebChromeClient extends WebViewCustomChromeClient {

        private NewsWebChromeClient() {
            super(YwhzWebFragment.this);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // proNewslist is checked because the binder's unbind sets it to null while the page
            // may still report progress.
            if (proNewslist != null) {
                if (themeData.themeGray == 1) {
                    proNewslist.setProgressTintList(ColorStateList.valueOf(getResources().getColor(
                            R.color.one_key_grey)));
                } else {
                    proNewslist.setProgressTintList(ColorStateList.valueOf(Color
                            .parseColor(themeData.themeColor)));
                }
                // For example, progress 40 keeps the bar visible and 100 hides it; the next
                // navigation's onPageStarted shows it again.
                if (newProgress == 100) {
                    proNewslist.setVisibility(View.GONE);
                } else {
                    proNewslist.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
