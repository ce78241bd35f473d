package com.galvovex.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one event as it is sent: the stored fields of the row plus when it happened (etime),
 * its batch id (bid) and the device it came from.
 */
public class SetParamsListSend {

    public SetParamsListSend() {
    }

    public Map<String, Object> Listsetmap(Context context, String event, String etime, String bid, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (params != null) {
            map.putAll(params);
        }
        map.put("event", event);
        if (etime != null && !"".equals(etime)) {
            map.put("etime", etime);
        }
        if (bid != null && !"".equals(bid)) {
            map.put("bid", bid);
        }
        DeviceParam device = DeviceParam.newInstance(context);
        map.put("dev", device.devId);
        map.put("model", device.model);
        map.put("os", "android");
        map.put("osv", device.osVersion);
        return map;
    }
}
