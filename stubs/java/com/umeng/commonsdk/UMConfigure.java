// Stand-in for the Umeng common SDK (not served in the version used): keeps its settings; nothing leaves the process.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static Context context;
    private static int deviceType;
    private static String pushSecret;

    private UMConfigure() {
    }

    public static void init(Context ctx, int type, String secret) {
        context = ctx.getApplicationContext();
        deviceType = type;
        pushSecret = secret;
    }
}
