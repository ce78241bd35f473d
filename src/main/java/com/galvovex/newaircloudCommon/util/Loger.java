/*
 * Static d, v, i, w and e methods shaped like android.util.Log, each with a message-only form and
 * a form that also takes a throwable. Callers still build their message strings, because arguments
 * are evaluated before each call.
 */
package com.galvovex.newaircloudCommon.util;

/**
 * 日志工具类，当前为空实现，不输出任何日志
 */
public class Loger {


     /**
      * Every overload ignores TAG, msg and thr, so passing null is harmless.
      */
     public static void d(String TAG, String msg) {
    }

     public static void d(String TAG, String msg, Throwable thr) {
    }

     public static void v(String TAG, String msg) {
    }

     public static void v(String TAG, String msg, Throwable thr) {
    }


     public static void i(String TAG, String msg) {
    }

     public static void i(String TAG, String msg, Throwable thr) {
    }

     public static void w(String TAG, String msg) {
    }

     public static void w(String TAG, String msg, Throwable thr) {
    }


     public static void e(String TAG, String msg) {
    }

     public static void e(String TAG, String msg, Throwable thr) {
    }

}
