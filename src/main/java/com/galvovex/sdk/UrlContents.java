package com.galvovex.sdk;

/**
 * Addresses of the analytics server. They are empty until DataAnalySdkInit.init sets the server
 * the app uses; with an empty address nothing is sent.
 */
public class UrlContents {

    /** Where the stored events are posted in one batch (serverUrl + "batchcommit"). */
    public static String batchcommit = "";
}
