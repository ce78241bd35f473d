// Stand-in for AppUpdater's PermissionUtils (com.king.app.updater.util): asks for storage read/write permission.
package com.king.app.updater.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionUtils() {
    }

    /**
     * Returns true when both storage permissions are granted; otherwise asks for them with
     * requestCode (the answer reaches the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean verifyReadAndWritePermissions(Activity activity, int requestCode) {
        for (String permission : STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, STORAGE, requestCode);
                return false;
            }
        }
        return true;
    }
}
