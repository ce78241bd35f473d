// Stand-in for the Getui push SDK (not served by any registry): no push service here; getClientid answers null.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** No client id is ever assigned without the push service. */
    public String getClientid(Context context) {
        return null;
    }
}
