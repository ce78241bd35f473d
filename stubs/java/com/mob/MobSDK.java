// Stand-in for MobSDK (not served by any registry): keeps the context and keys; there is no Mob service behind it.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static String appKey;
    private static String appSecret;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        init(ctx, null, null);
    }

    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }
}
