package cn.galretra.hangzhouwaizhuan.common;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Answer of scoreEvent: success and the score the action earned.
 */
public class JiFenResponse implements Serializable {

    private boolean success;
    private String msg;
    private int score;

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static JiFenResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, JiFenResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public int getScore() {
        return score;
    }
}
