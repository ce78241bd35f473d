/*
 * Stores ywhz values in one private preferences file. setParam picks the typed put from the
 * runtime type of the value, and getParam picks the typed get from the type of the default, so
 * both must use the same type for a key. saveObject and readObject store any Serializable as Java
 * serialized bytes wrapped in Base64 text.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * ywhz 的本地存储。getParam/setParam 按默认值（或值）的类型存取 String、Integer、Boolean、Float、Long；
 * saveObject/readObject 把可序列化的对象转成 Base64 文本存取。
 */
public class SharedPreferencesUtils {

    /**
     * Single file shared by all methods here; it differs from the device id file in DeviceIDUtils.
     */
    private static final String FILE_NAME = "ywhz_share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存一个值，类型由 object 决定；其它类型存它的 toString()
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // The checks run in order; values of any other type, such as a Double, end in the string
        // branch, so 1.5d is stored as "1.5".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Passing null to putString removes the key, so setParam(context, key, null) deletes
            // it.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background; a getParam right after still sees the new value.
        editor.apply();
    }

    /**
     * 读取一个值，类型由默认值决定；没有保存过时返回默认值
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The default's type must match how the key was saved: after setParam(ctx, "n", 3),
        // getParam(ctx, "n", 0) returns Integer 3, but getParam(ctx, "n", "") throws
        // ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or non-boxed default reads the key as a String; an absent key then returns null
        // or the default's text.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 保存可序列化的对象；失败时不保存
     */
    public static void saveObject(Context context, String key, Serializable object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing before toByteArray flushes the object stream so the bytes are complete;
            // skipping it could leave them truncated.
            oos.close();
            // Base64 turns the binary bytes into text, since preferences store only strings;
            // DEFAULT adds line breaks, which decode below accepts.
            String value = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            // On any exception the old value under the key stays unchanged.
            getSp(context).edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 saveObject 保存的对象；没有保存过或读不出时返回 null
     */
    public static Object readObject(Context context, String key) {
        String value = getSp(context).getString(key, null);
        // An empty string is treated like a missing key rather than as bad data.
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
