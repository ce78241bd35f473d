// Stand-in for the Youzan shop SDK's browser (not served by any registry): an X5 WebView that loads pages; no shop sign-in.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView {
    /** Kept as subscribed; without the shop's page bridge none of them is ever raised. */
    private final List<Event> events = new ArrayList<>();

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(Event event) {
        events.add(event);
    }

    /** There is no shop service to sign in to, so the page stays signed out. */
    public void sync(YouzanToken token) {
    }

    /** Tells the shop page that sign-in was cancelled; the page is signed out already. */
    public void syncNot() {
    }

    /** Steps back in the page history; false when there is none. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** This browser never opens a file chooser, so no activity result is its own. */
    public boolean isReceiveFileForWebView(int requestCode, Intent data) {
        return false;
    }
}
