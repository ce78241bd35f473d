// Stand-in for LogUtils (com.apkfuns.logutils): writes the messages to android.util.Log under the tag "LogUtils".
package com.apkfuns.logutils;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** msg is a String.format pattern for args; without a pattern the args are appended. */
    public static void d(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        if (msg != null && msg.contains("%")) {
            try {
                return String.format(msg, args);
            } catch (IllegalFormatException e) {
                // Not a usable pattern: fall through and append.
            }
        }
        return msg + " " + (args.length == 1 ? String.valueOf(args[0]) : Arrays.toString(args));
    }
}
