/*
 * Asks for runtime permissions and reports the outcome of a request to a CheckPermListener. Each
 * checkPermissions overload ends in the array version, which requests only the permissions not yet
 * granted, sometimes after a rationale dialog. mListener holds the pending listener from the
 * request until onRequestPermissionsResult or the dialog's cancel button. It is cleared before any
 * callback runs, so a listener that starts a new check keeps its own listener.
 * onPermissionsGoSetting stands apart and sends the user to this app's system settings page.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请的基类：checkPermissions先检查权限，全部已授予直接回调superPermission，
 * 否则向系统申请，申请结果回调CheckPermListener。
 */
public abstract class PermissionActivity extends BaseAppCompatActivity {

    /**
     * 权限申请的请求码
     */
    private static final int RC_PERM = 123;

    /**
     * 打开应用设置页的请求码
     */
    protected static final int RC_SETTINGS_SCREEN = 125;

    /**
     * 当前这次申请的回调，申请结果回来后置空
     */
    private CheckPermListener mListener;

    /**
     * superPermission runs when everything is granted. onPermissionsDenied runs when the user
     * refuses, cancels the rationale dialog, or the request returns no results.
     */
    public interface CheckPermListener {
        //权限通过后的回调方法
        void superPermission();

        //权限被拒绝后的回调方法
        void onPermissionsDenied();
    }

    /**
     * @param listener  申请结果回调
     * @param resString 需要向用户解释权限用途时显示的文字
     * @param mPerms    申请的权限
     */
    public void checkPermissions(CheckPermListener listener, int resString, String[] mPerms) {
        // Resolves the rationale string resource, then uses the array form.
        checkPermissions(listener, getString(resString), mPerms);
    }

    /**
     * 逐个列出权限的写法，例如 checkPermissions(listener, rationale, CAMERA, WRITE_EXTERNAL_STORAGE)
     */
    public void checkPermissions(CheckPermListener listener, String rationale, String perm, String... morePerms) {
        // Example: (listener, text, A, B, C) gives perms [A, B, C].
        String[] perms = new String[morePerms.length + 1];
        perms[0] = perm;
        System.arraycopy(morePerms, 0, perms, 1, morePerms.length);
        checkPermissions(listener, rationale, perms);
    }

    /**
     * @param listener  申请结果回调
     * @param rationale 需要向用户解释权限用途时显示的文字
     * @param mPerms    申请的权限
     */
    public void checkPermissions(final CheckPermListener listener, String rationale, final String[] mPerms) {
        // Stored first so that notifyDenied and onRequestPermissionsResult can find it later.
        mListener = listener;
        final String[] denied = getDeniedPermissions(mPerms);
        // A null or empty perms array also lands here and counts as granted.
        if (denied.length == 0) {
            // 已经全部授予
            mListener = null;
            if (listener != null) {
                listener.superPermission();
            }
            return;
        }
        boolean showRationale = false;
        // shouldShowRequestPermissionRationale is true for a permission the user refused before,
        // so one such permission is enough to show the dialog.
        for (String perm : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                showRationale = true;
                break;
            }
        }
        // Without a non-empty rationale, the request goes straight to the system even after an
        // earlier refusal.
        if (showRationale && rationale != null && rationale.length() > 0) {
            // 用户之前拒绝过，先说明用途，再决定是否重新申请
            new MaterialDialog.Builder(this)
                    .content(rationale)
                    .positiveText(getString(R.string.base_sure))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // Asks again only for the permissions that are still denied.
                            ActivityCompat.requestPermissions(PermissionActivity.this, denied, RC_PERM);
                        }
                    })
                    .negativeText(getString(R.string.cancel))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // Declining the explanation counts as denied. cancelable(false) keeps
                            // the dialog from closing without one of its two buttons.
                            notifyDenied();
                        }
                    })
                    .cancelable(false)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, denied, RC_PERM);
        }
    }

    /**
     * 返回还未授予的权限
     */
    private String[] getDeniedPermissions(String... perms) {
        // Keeps the order of perms, and a null array gives an empty result.
        List<String> denied = new ArrayList<String>();
        if (perms != null) {
            for (String perm : perms) {
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perm);
                }
            }
        }
        return denied.toArray(new String[denied.size()]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to super and do not touch mListener.
        if (requestCode != RC_PERM) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as denied because
        // allGranted then starts false.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        Loger.i(TAG_LOG, TAG_LOG + "-onRequestPermissionsResult-allGranted-" + allGranted);
        if (allGranted) {
            CheckPermListener listener = mListener;
            // Cleared before the call so the listener can start another check without having its
            // own listener wiped.
            mListener = null;
            if (listener != null) {
                listener.superPermission();
            }
        } else {
            notifyDenied();
        }
    }

    /**
     * Uses the same clear-then-call order as the granted path in onRequestPermissionsResult.
     */
    private void notifyDenied() {
        CheckPermListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.onPermissionsDenied();
        }
    }

    /**
     * 权限被拒绝后提示用户，确定后跳转到本应用的系统设置页手动开启权限
     *
     * @param msg 提示内容
     */
    public void onPermissionsGoSetting(String msg) {
        // No dialog is shown for an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        new MaterialDialog.Builder(this)
                .content(msg)
                .positiveText(getString(R.string.setting))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Opens this app's details page in the system settings, where permissions
                        // can be switched on. The result comes back under RC_SETTINGS_SCREEN.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivityForResult(intent, RC_SETTINGS_SCREEN);
                    }
                })
                .negativeText(getString(R.string.cancel))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
