// Stand-in for the stonesun news recommendation SDK (not served by any registry): the detail page base; no item is loaded here.
package com.stonesun.newssdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class ContentViewActivity extends Activity {
    private final String url;

    public ContentViewActivity(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String getUrl() {
        return url;
    }

    /** The item's JSON; null, as no item comes from a feed here. */
    public String getJson() {
        return null;
    }

    /** Shows the loaded item; there is none here, so the page stays as the subclass laid it out. */
    public void showView() {
    }
}
