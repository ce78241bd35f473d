package cn.galretra.hangzhouwaizhuan.common;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's WebChromeClient: a page's file input (upload of a picture or a video) is handed to
 * the screen that shows the page when that screen implements OpenFileChooserCallBack; other
 * screens answer the page with no file.
 */
public class WebViewCustomChromeClient extends WebChromeClient {

    /**
     * Implemented by the screens that let the user pick a file for a page.
     */
    public interface OpenFileChooserCallBack {

        /** File input of pages on Android 4.x: pick one file of acceptType for uploadMsg. */
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        /** File input on Android 5 and later; true when the pick was started. */
        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                WebChromeClient.FileChooserParams fileChooserParams);
    }

    private final OpenFileChooserCallBack callBack;

    /** For a page shown by an activity (or any context). */
    public WebViewCustomChromeClient(Context host) {
        this.callBack = host instanceof OpenFileChooserCallBack ? (OpenFileChooserCallBack) host : null;
    }

    /** For a page shown by a fragment. */
    public WebViewCustomChromeClient(Fragment host) {
        this.callBack = host instanceof OpenFileChooserCallBack ? (OpenFileChooserCallBack) host : null;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (callBack != null) {
            callBack.openFileChooserCallBack(uploadMsg, acceptType);
        } else if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (callBack != null) {
            return callBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
        }
        return false;
    }
}
