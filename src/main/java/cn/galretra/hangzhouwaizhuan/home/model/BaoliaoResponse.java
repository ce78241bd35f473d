package cn.galretra.hangzhouwaizhuan.home.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Answer of a tip-off submission: success and msg.
 */
public class BaoliaoResponse implements Serializable {

    public boolean success;
    public String msg;

    public BaoliaoResponse() {
    }

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static BaoliaoResponse objectFromData(String str) {

        return new Gson().fromJson(str, BaoliaoResponse.class);
    }
}
