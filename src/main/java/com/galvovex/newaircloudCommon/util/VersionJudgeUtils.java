/*
 * Chooses a storage root by Android level. From Q on it is a "files" subdirectory of the app's own
 * external files directory, and below Q it is the root of shared external storage.
 */
package com.galvovex.newaircloudCommon.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

public class VersionJudgeUtils {
    /**
     * True when SDK_INT is Q or higher; getAbsolutePath relies on this check.
     */
    public static boolean isQversion(){
        boolean isQ = false;
        // Android Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isQ= true;
        }
        return isQ;
    }

    public static String getAbsolutePath(Context mContext){
        if (VersionJudgeUtils.isQversion()) {
            // Goes through the application context, so the path does not depend on which Activity
            // or Service is passed.
            return mContext.getApplicationContext().getExternalFilesDir("files").getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }
}
