/*
 * Keeps one process-wide flag on a lazily created shared instance. Double-checked locking on a
 * volatile field builds the instance once, and releaseInstance drops it so the next getInstance
 * starts with the flag false again.
 */
package com.galvovex.newaircloudCommon.util;

public class RecordFlagUtils {

    private static volatile RecordFlagUtils sInstance = null;

    public static RecordFlagUtils getInstance() {
        if (sInstance == null) {
            synchronized (RecordFlagUtils.class) {
                if (sInstance == null) {
                    sInstance = new RecordFlagUtils();
                }
            }
        }
        return sInstance;
    }

    public static void releaseInstance() {
        sInstance = null;
    }

    public RecordFlagUtils() {
        super();
    }

    public boolean is_agree_play_4g_record = false;

}
