package com.galvovex.sdk;

import android.content.Context;

/**
 * Configuration of the analytics SDK: the app's id on the analytics server and the server's
 * address.
 */
public class DataAnalySdkInit {

    /** The app's id on the analytics server, sent with every batch. */
    public static String appid = "";

    /**
     * Sets the app id and the server the events go to, e.g. ("12", "https://analytics.host/api/")
     * posts batches to https://analytics.host/api/batchcommit.
     */
    public static void init(Context context, String appId, String serverUrl) {
        appid = appId == null ? "" : appId;
        if (serverUrl == null || serverUrl.length() == 0) {
            UrlContents.batchcommit = "";
        } else {
            UrlContents.batchcommit = (serverUrl.endsWith("/") ? serverUrl : serverUrl + "/") + "batchcommit";
        }
        // The table is created on first use, so that the first events can be stored.
        DBAdapter db = new DBAdapter(context);
        db.open();
        db.close();
    }
}
