package cn.galretra.hangzhouwaizhuan.common;

import java.util.UUID;

/**
 * Short random ids.
 */
public class DeviceUuidFactory {

    /**
     * A positive int made from a random UUID (e.g. a notification id that does not repeat).
     */
    public static int generateShortUuid() {
        UUID uuid = UUID.randomUUID();
        int id = (int) (uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits());
        return id & Integer.MAX_VALUE;
    }
}
