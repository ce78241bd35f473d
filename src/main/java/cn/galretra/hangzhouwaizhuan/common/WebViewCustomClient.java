package cn.galretra.hangzhouwaizhuan.common;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's WebViewClient, made with the (application) context. The screens' own clients
 * decide which addresses they handle themselves; by default the page loads in the web view.
 */
public class WebViewCustomClient extends WebViewClient {

    /** The context the client was made with (private: the screens' inner clients use their own). */
    private final Context appContext;

    public WebViewCustomClient(Context context) {
        this.appContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
