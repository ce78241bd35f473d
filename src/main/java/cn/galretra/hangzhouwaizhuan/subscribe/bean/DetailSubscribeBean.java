/*
 * Maps the getSubDetail JSON onto plain fields with Gson: objectFromData parses the whole answer,
 * and callers read the success flag, the message and the nested column through getters. Gson fills
 * the private fields by name through reflection, so each field name must match its JSON key
 * exactly. Keys with no matching field, such as the article list, are skipped.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 订阅号详情: answer of getSubDetail. subcolumn is the subscription column shown in the header;
 * its articles (subArticallist) are read from the raw JSON by the screen.
 */
public class DetailSubscribeBean implements Serializable {

    /**
     * When a key is missing Gson leaves the field's default, so success reads false and msg reads
     * null.
     */
    private boolean success;
    private String msg;
    /**
     * Null when the answer has no subcolumn object, so callers must check it before reading the
     * column.
     */
    private SubcolumnBean subcolumn;

    public DetailSubscribeBean() {
    }

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static DetailSubscribeBean objectFromData(String str) {

        // A new Gson is built on each call; nothing is cached between parses.
        return new Gson().fromJson(str, DetailSubscribeBean.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public SubcolumnBean getSubcolumn() {
        return subcolumn;
    }

    /**
     * Static so Gson can create it without an enclosing instance, and Serializable so serializing
     * the outer bean also works for this field.
     */
    public static class SubcolumnBean implements Serializable {

        public SubcolumnBean() {
        }

        /**
         * Numeric keys absent from the JSON leave columnID, topCount and colSubCount at 0.
         */
        private int columnID;
        private String columnName;
        private String description;
        private String columnStyle;
        private String channelType;
        private String linkUrl;
        private String fullColumn;
        private String keyword;
        private int topCount;
        private String imgUrl;
        private String imgBigUrl;
        private int colSubCount;
        private String showColRead;
        private String showColPubTime;
        /** The JSON key is "isSubscribed". */
        private boolean isSubscribed;

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getDescription() {
            return description;
        }

        public String getColumnStyle() {
            return columnStyle;
        }

        public String getChannelType() {
            return channelType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getFullColumn() {
            return fullColumn;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getTopCount() {
            return topCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgBigUrl() {
            return imgBigUrl;
        }

        public int getColSubCount() {
            return colSubCount;
        }

        public String getShowColRead() {
            return showColRead;
        }

        public String getShowColPubTime() {
            return showColPubTime;
        }

        public boolean isIsSubscribed() {
            return isSubscribed;
        }
    }
}
