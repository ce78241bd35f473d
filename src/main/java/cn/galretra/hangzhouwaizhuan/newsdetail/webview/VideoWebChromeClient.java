/*
 * Plays HTML5 video full screen inside an X5 web view by moving the page's custom video view into
 * a separate container. When full screen starts, it switches the activity to landscape, hides the
 * normal layout, adds the view to the full-screen container and reports true to the registered
 * callback. When full screen ends, it reverses those steps. currentView and isFull hold the state
 * that both handlers share.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

public class VideoWebChromeClient extends WebChromeClient {
    private View currentView;
    private Activity currentActivity;
    private boolean isFull = false;

    public void setCallBack(FullScreenCallBack callBack) {
        this.callBack = callBack;
    }

    private FullScreenCallBack callBack;

    private ViewGroup hasVideoLayout;
    private ViewGroup fullVieoLayout;

    /**
     * Keeps callers from building an instance without the activity and both layouts, which the
     * handlers use without null checks.
     */
    private VideoWebChromeClient() {

    }

    public VideoWebChromeClient(Activity activity, ViewGroup hasVideo, ViewGroup fullVideo) {
        super();
        this.hasVideoLayout = hasVideo;
        this.fullVieoLayout = fullVideo;
        this.currentActivity = activity;

    }

    @Override
    public void onShowCustomView(View view, final IX5WebChromeClient.CustomViewCallback callback) {
        //H5全屏操作
        currentActivity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //隐藏所有view
        hasVideoLayout.setVisibility(View.INVISIBLE);
        // A custom view is already showing, so the new one is rejected through its callback
        // instead of being stacked on the first.
        if (currentView != null) {
            callback.onCustomViewHidden();
            return;
        }
        if (fullVieoLayout.getVisibility() == View.GONE)
            fullVieoLayout.setVisibility(View.VISIBLE);
        fullVieoLayout.addView(view);

        currentView = view;
        fullVieoLayout.setVisibility(View.VISIBLE);
        isFull = true;
        // callBack is used without a null check, so setCallBack must be called before video can go
        // full screen.
        callBack.isFullscreen(isFull);
    }

    public interface FullScreenCallBack {
        public void isFullscreen(boolean yes);
    }

    @Override
    public void onHideCustomView() {
        // Does nothing unless a view was added by onShowCustomView, so an extra hide call is
        // harmless.
        if (isFull) {
            if (currentView == null)
                return;
            currentActivity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            currentView.setVisibility(View.GONE);
            fullVieoLayout.removeView(currentView);
            currentView = null;
            fullVieoLayout.setVisibility(View.GONE);
            isFull = false;
            callBack.isFullscreen(isFull);
        }

    }


    @Override
    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
        // This overload only calls the base class and skips the container and callback handling
        // above.
        super.onShowCustomView(view, requestedOrientation, callback);
    }
}
