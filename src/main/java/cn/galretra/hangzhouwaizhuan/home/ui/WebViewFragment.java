/*
 * The base class leaves getContentViewLayoutID to subclasses through getLayoutId, then looks up
 * the browser in the inflated view by getWebViewId. The availability flag lets the browser object
 * live longer than its view, and getWebView hides the browser between onDestroyView and onDestroy.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galretra.hangzhouwaizhuan.base.BaseFragment;

import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * 承载有赞浏览器的Fragment基类：布局由getLayoutId()给出，其中id为getWebViewId()的YouzanBrowser
 * 在视图创建后通过getWebView()取得，并随Fragment的生命周期暂停、恢复和销毁。
 */
public abstract class WebViewFragment extends BaseFragment {

    private YouzanBrowser mWebView;
    /**
     * 视图存在期间为true，视图销毁后getWebView()返回null
     */
    private boolean mIsWebViewAvailable;

    @Override
    protected int getContentViewLayoutID() {
        return getLayoutId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // When the view is created again, for example after a back-stack return, the previous
        // browser is destroyed before the new one replaces it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = (YouzanBrowser) contentView.findViewById(getWebViewId());
        // A missing id gives null here, so getWebView then returns null.
        mIsWebViewAvailable = mWebView != null;
        return contentView;
    }

    /**
     * @return 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * @return 布局中YouzanBrowser的id
     */
    protected abstract int getWebViewId();

    public YouzanBrowser getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    /**
     * 返回键：返回true表示已经处理（例如网页后退），默认不处理
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Paused after super and resumed before super.
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Only the flag is cleared here; the browser itself is destroyed in onDestroy.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            // Set to null so a later onCreateView does not destroy it a second time.
            mWebView = null;
        }
        super.onDestroy();
    }
}
