// Stand-in for Qiniu Pili's AVOptions (com.pili.pldroid.player): named player options kept by the view.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    /** Milliseconds to wait for the source to open. */
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    /** Milliseconds of network silence before giving up. */
    public static final String KEY_TIMEOUT = "timeout-read";
    /** 1 for a live stream, 0 for on-demand. */
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    /** One of the MEDIA_CODEC_ values. */
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_CACHE_DIR = "cache-dir";

    public static final int MEDIA_CODEC_SW_DECODE = 0;

    private final Map<String, Object> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public void setString(String key, String value) {
        options.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Object value = options.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
