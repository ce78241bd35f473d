package cn.galretra.hangzhouwaizhuan.util;

import java.util.UUID;

/**
 * Random ids.
 */
public class UUIDUtil {

    /**
     * A random UUID without its dashes (32 hex digits).
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
