/*
 * Collects device data for the ywhz requests: maker and model, system version, app version name,
 * and a device id. The id prefers the system ANDROID_ID and, only while that is empty, falls back
 * to a random id saved in a private preferences file so it stays the same across launches.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息：型号、系统版本、App版本和设备标识，用于ywhz接口的统计和注册。
 */
public class DeviceIDUtils {

    /**
     * Private preferences file holding only the fallback device id; clearing app data drops it and
     * a new id is made.
     */
    private static final String SP_NAME = "ywhz_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * 设备型号，如 "Xiaomi MI 8"
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 系统版本号，如 "10"
     */
    public static String getDeviceRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * App 的版本名，如 "1.0.8"；读不到时为 ""
     */
    public static String getVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so it is turned into "" like
            // the not-found case.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设备标识：系统的 ANDROID_ID；取不到时生成一个随机标识，保存后一直使用同一个。
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID wins whenever it is non-empty, so the saved fallback is read only while it is
        // empty.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            // Fallback id: a random UUID with its four dashes removed, leaving 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background, but the value is returned now, and later calls find
            // it in the in-memory preferences.
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
