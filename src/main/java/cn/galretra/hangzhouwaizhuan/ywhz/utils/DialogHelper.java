/*
 * Holds one shared ProgressDialog for the whole app. show closes any dialog already up before
 * opening a new one on the given activity, and close dismisses it and drops the reference, so at
 * most one dialog is tracked at a time.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 全局唯一的加载框：同一时间只显示一个。
 */
public class DialogHelper {

    /**
     * volatile with the double check in getInstance makes sure only one instance is created and
     * each thread sees it fully built.
     */
    private static volatile DialogHelper instance;
    /**
     * Holds a reference to the activity it was shown on until close runs, so callers close it when
     * that activity goes away.
     */
    private ProgressDialog mProgressDialog;

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 在 activity 上显示加载框，先关掉已显示的那个
     *
     * @param msg 提示文字，为空时显示“加载中...”
     */
    public void show(Activity activity, String msg) {
        // Closing first keeps only one dialog; without it the old dialog would stay on screen with
        // no reference left to dismiss it.
        close();
        // A finishing activity has no usable window, and showing a dialog there fails; the call
        // then just leaves nothing shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage(msg == null || msg.length() == 0 ? "加载中..." : msg);
        // A tap outside does not dismiss it, though the back key still can, leaving
        // mProgressDialog set until close.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * 关闭加载框
     */
    public void close() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }
}
