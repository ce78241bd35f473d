// Stand-in for the shuwen analytics SDK (not served by any registry): events go to the log only; nothing leaves the process.
package com.shuwen.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class SHWAnalytics {
    private static final String TAG = "SHWAnalytics";

    private static Context context;
    private static SHWAnalyticsConfig config;

    private SHWAnalytics() {
    }

    public static void init(Context ctx, SHWAnalyticsConfig analyticsConfig) {
        context = ctx.getApplicationContext();
        config = analyticsConfig;
    }

    public static void recordEvent(String name, Map<String, String> properties) {
        recordEvent(name, properties, false);
    }

    public static void recordEvent(String name, Map<String, String> properties, boolean immediately) {
        Log.d(TAG, "recordEvent " + name + " " + properties);
    }
}
