package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Answer of activating a reading card: success and the server's message.
 */
public class ActivateEcardResponse implements Serializable {

    public boolean success;
    public String msg;

    public ActivateEcardResponse() {
    }

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static ActivateEcardResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, ActivateEcardResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
