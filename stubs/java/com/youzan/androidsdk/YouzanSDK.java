// Stand-in for the Youzan shop SDK (not served by any registry): keeps its settings; sync and logout leave the user signed out.
package com.youzan.androidsdk;

import android.content.Context;

import com.youzan.androidsdkx5.YouZanSDKX5Adapter;

public class YouzanSDK {
    private static Context context;
    private static String clientId;
    private static YouZanSDKX5Adapter adapter;
    private static boolean debug;

    private YouzanSDK() {
    }

    public static void init(Context ctx, String id, YouZanSDKX5Adapter sdkAdapter) {
        context = ctx.getApplicationContext();
        clientId = id;
        adapter = sdkAdapter;
    }

    public static void isDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** There is no shop service to sign in to, so the token is not used and the user stays signed out. */
    public static void sync(Context ctx, YouzanToken token) {
    }

    /** Nobody is signed in to the shop here, so there is nothing to sign out. */
    public static void userLogout(Context ctx) {
    }
}
