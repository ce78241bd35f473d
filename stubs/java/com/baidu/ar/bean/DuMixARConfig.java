// Stand-in for the Baidu DuMix AR SDK's config (not served by any registry): keeps the keys; there is no AR service behind it.
package com.baidu.ar.bean;

public class DuMixARConfig {
    private static String appId;
    private static String apiKey;
    private static String secretKey;

    private DuMixARConfig() {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setAPIKey(String key) {
        apiKey = key;
    }

    public static void setSecretKey(String key) {
        secretKey = key;
    }
}
