package cn.galretra.hangzhouwaizhuan.digital.utils;

import com.google.gson.Gson;

/**
 * JSON helpers.
 */
public class JsonUtils {

    /**
     * The object as JSON text; null gives "null".
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
