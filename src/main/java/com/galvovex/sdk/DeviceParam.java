package com.galvovex.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device the events come from: its id (ANDROID_ID, or a random id kept in the SDK's
 * preferences where there is none), model and system version.
 */
public class DeviceParam {

    private static final String PREFS = "galvovex_sdk";
    private static final String KEY_DEV_ID = "dev_id";

    public String devId;
    public String model;
    public String osVersion;

    private DeviceParam() {
    }

    @SuppressLint("HardwareIds")
    public static DeviceParam newInstance(Context context) {
        DeviceParam param = new DeviceParam();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEV_ID, null);
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.length() == 0) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString(KEY_DEV_ID, id).apply();
        }
        param.devId = id;
        param.model = Build.MODEL;
        param.osVersion = Build.VERSION.RELEASE;
        return param;
    }
}
