package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * The user's reading cards: success, msg and the cards with their number and time of validity.
 */
public class UserCardListResponse implements Serializable {

    public boolean success;
    public String msg;
    public List<Card> list;

    public UserCardListResponse() {
    }

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static UserCardListResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, UserCardListResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static class Card implements Serializable {

        public String cardNum;
        public String beginTime;
        public String endTime;
    }
}
