package cn.galretra.hangzhouwaizhuan.util;

import com.google.gson.Gson;

import java.util.List;

/**
 * JSON to beans and back with Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into a clazz; null when json is blank or does not fit.
     */
    public static <T> T string2Object(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The JSON text of object ("null" for null).
     */
    public static String object2String(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The JSON array text of the articles of a special topic's sub-column.
     */
    public static String SpecialColumnlist2String(List list) {
        return GSON.toJson(list);
    }
}
