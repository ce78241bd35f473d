// Stand-in for the Alibaba (Aliyun) push SDK (not served by any registry): no push server here, so registration fails.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService cloudPushService;

    private PushServiceFactory() {
    }

    public static synchronized void init(Context context) {
        if (cloudPushService == null) {
            cloudPushService = new CloudPushService();
        }
    }

    /** Null until init has run, as with the SDK. */
    public static synchronized CloudPushService getCloudPushService() {
        return cloudPushService;
    }
}
