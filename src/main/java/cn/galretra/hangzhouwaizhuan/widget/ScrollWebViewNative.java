package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * Scroll-reporting WebView for pages shown with the system ("native") kernel, whose inner
 * android.webkit.WebView forwards onScrollChanged to this view. Its listener type is also used by
 * CustomYouzanBrowser.
 */
public class ScrollWebViewNative extends WebView {

    private ScrollViewListener scrollViewListener;

    public ScrollWebViewNative(Context context) {
        super(context);
    }

    public ScrollWebViewNative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebViewNative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(WebView webView, int x, int y, int oldX, int oldY);
    }
}
