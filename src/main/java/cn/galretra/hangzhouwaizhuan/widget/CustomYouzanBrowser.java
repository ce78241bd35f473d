/*
 * Forwards every scroll-position change of the shop browser to an optional listener, after the
 * base class has handled it, passing the browser itself and the new and old offsets.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * 有赞商城浏览器，增加滚动位置回调（页面在顶部时才允许下拉刷新）。
 */
public class CustomYouzanBrowser extends YouzanBrowser {

    private ScrollWebViewNative.ScrollViewListener scrollViewListener;

    public CustomYouzanBrowser(Context context) {
        super(context);
    }

    public CustomYouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollWebViewNative.ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A null listener turns the forwarding off. A t of 0 means the page is scrolled to its
        // top.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
