// Stand-in for the Alibaba (Aliyun) push SDK (not served by any registry): register answers onFailed; getDeviceId stays null.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    /** Set only by a successful registration, which never happens here. */
    private String deviceId;

    public CloudPushService() {
    }

    /** There is no push server to register with, so the callback always gets onFailed. */
    public void register(Context context, CommonCallback callback) {
        if (callback != null) {
            callback.onFailed("-1", "此处没有推送服务，设备未注册");
        }
    }

    public String getDeviceId() {
        return deviceId;
    }
}
