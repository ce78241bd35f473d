/*
 * Shows toasts in two ways. The static showShort and showLong reuse one Toast and only change its
 * text and duration, while makeText builds an instance that wraps its own Toast, with an inflated
 * custom layout centered on screen. Before any toast is shown, hook uses reflection to swap the
 * Toast's inner handler for a wrapper that drops exceptions thrown while a message is dispatched.
 * The reflection fields are resolved once in the static initializer, and only below Android P;
 * from P on they stay null and hook does nothing.
 */
package com.galvovex.newaircloudCommon.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvovex.newaircloudCommon.R;

import java.lang.reflect.Field;

/**
 * Toast工具类，通过反射包装Toast内部的Handler，吞掉其分发消息时抛出的异常
 */
public class ToastUtils {
    /**
     * 包装原Handler，忽略分发消息时抛出的异常
     */
    public static class SafelyHandlerWarpper extends Handler {

        /**
         * Original handler; handleMessage forwards every message to it.
         */
        private Handler impl;

        /**
         * Handler's no-argument constructor runs here, so the wrapper is bound to the calling
         * thread's Looper rather than to impl's.
         */
        public SafelyHandlerWarpper(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage runs the message's callback or calls handleMessage, which
                // reaches impl. Any Exception from either path is discarded instead of reaching
                // the looper.
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            //需要委托给原Handler执行
            impl.handleMessage(msg);
        }


    }

    /**
     * Set only by the static initializer below Android P; if it is null, hook leaves every toast
     * untouched.
     */
    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            } else {
                sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                // The handler field is looked up on the declared type of mTN, the inner object,
                // and not on Toast itself.
                sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the toast's inner object, takes its current handler and replaces it with a wrapper
     * around that handler. The shared toast is hooked on every show, so repeated calls nest
     * wrappers, and each one still forwards down to the original.
     */
    public static void hook(Toast toast) {
        try {
            if (sField_TN != null && sField_TN_Handler != null) {
                Object tn = sField_TN.get(toast);
                Handler originHandler = (Handler) sField_TN_Handler.get(tn);
                sField_TN_Handler.set(tn, new SafelyHandlerWarpper(originHandler));
            }
        } catch (Exception e) {
        }
    }

    /**
     * One toast is shared by all calls: a new message replaces the one on screen. Toasts built by
     * the private constructor are kept per instance and do not replace it.
     */
    private static Toast mToast;

    /**
     * 短时显示Toast
     *
     * @param context
     * @param message
     */
    public static void showShort(Context context, String message) {
        // The first call creates the toast with the context passed at that time. Later calls
        // ignore their context and reuse that toast while the static field holds it.
        if (mToast == null) {
            mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        hook(mToast);
        mToast.show();
    }

    /**
     * 短时显示Toast
     *
     * @param context
     * @param message
     */
    public static void showShort(Context context, int message) {
        if (mToast == null) {
            // "" + message gives the int's decimal text, so 42 shows "42"; it is not looked up as
            // a string resource.
            mToast = Toast.makeText(context, "" + message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText("" + message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        hook(mToast);
        mToast.show();
    }

    /**
     * 长时显示Toast
     *
     * @param context
     * @param message
     */
    public static void showLong(Context context, String message) {
        if (mToast == null) {
            mToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        hook(mToast);
        mToast.show();
    }

    /**
     * 长时显示Toast
     *
     * @param context
     * @param message
     */
    public static void showLong(Context context, int message) {
        if (mToast == null) {
            mToast = Toast.makeText(context, "" + message, Toast.LENGTH_LONG);
        } else {
            mToast.setText("" + message);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        hook(mToast);
        mToast.show();
    }

    /**
     * Always assigned by the constructor, so for instances from makeText the null checks in show
     * and setGravity pass.
     */
    private Toast mViewToast;

    //上下文，消息内容，时间
    private ToastUtils(Context context, CharSequence msg, int duration) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        //给文本赋值
        ((TextView) view.findViewById(R.id.toast_tv)).setText(msg);
        // show and setGravity act on this instance's own toast.
        mViewToast = new Toast(context);
        // Center gravity with zero offsets is only a default; setGravity can replace it before
        // show is called.
        mViewToast.setDuration(duration);
        mViewToast.setGravity(Gravity.CENTER, 0, 0);
        mViewToast.setView(view);
    }

    /**
     * Each call inflates a new view and builds a new Toast; the caller must call show on the
     * returned object.
     */
    public static ToastUtils makeText(Context context, CharSequence msg, int duration) {
        return new ToastUtils(context, msg, duration);
    }

    //显示
    public void show() {
        if(mViewToast!=null){
            hook(mViewToast);
            mViewToast.show();
        }
    }


    /**
     * 设置toast的位置
     *
     * @param gravity 位置
     * @param xOffset x轴偏移
     * @param yOffset y轴偏移
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mViewToast != null) {
            mViewToast.setGravity(gravity, xOffset, yOffset);
        }
    }

}
