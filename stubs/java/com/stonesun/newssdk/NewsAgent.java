// Stand-in for the stonesun news recommendation SDK (not served by any registry): hands out recommendation fragments that have no feed.
package com.stonesun.newssdk;

import android.content.Context;
import android.os.Bundle;

import com.stonesun.newssdk.activity.ContentViewActivity;
import com.stonesun.newssdk.fragment.NewsAFragment;

import java.util.HashMap;
import java.util.Map;

public class NewsAgent {
    private static Context context;
    private static boolean debugMode;
    private static final Map<String, ContentViewActivity> contentViewActivities = new HashMap<>();
    private static final Map<String, NewsAFragment> recomFragments = new HashMap<>();

    private NewsAgent() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void setContentViewActivity(ContentViewActivity activity, String detailKey) {
        contentViewActivities.put(detailKey, activity);
    }

    public static synchronized void createDefaultRecomFragment(String key, String tag, String detailKey) {
        NewsAFragment fragment = new NewsAFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("detailKey", detailKey);
        fragment.setArguments(args);
        recomFragments.put(key, fragment);
    }

    /** The fragment made by createDefaultRecomFragment under the same key, or null. */
    public static synchronized NewsAFragment getDefaultRecomFragment(String key) {
        return recomFragments.get(key);
    }
}
