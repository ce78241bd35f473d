// Stand-in for the Aliyun player's VcPlayerLog (com.aliyun.utils): debug log through android.util.Log.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {

    private VcPlayerLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
