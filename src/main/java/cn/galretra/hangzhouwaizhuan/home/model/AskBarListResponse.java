/*
 * Gson target for one page of ask bars. Gson fills the private fields by reflection, and callers
 * read them through getters. Only interestCount and isFollow have setters, so they are the only
 * values a caller can change after parsing.
 */
package cn.galretra.hangzhouwaizhuan.home.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 问吧plus栏目列表: one page of ask bars of a column.
 */
public class AskBarListResponse implements Serializable {

    /**
     * Stays false when the JSON has no success field.
     */
    private boolean success;
    /**
     * Null when the JSON has no list field, so callers must check it before iterating.
     */
    private ArrayList<ListEntity> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static AskBarListResponse objectFromData(String str) {

        // The result is null for null or empty input, so callers must check it as well as
        // isSuccess.
        return new Gson().fromJson(str, AskBarListResponse.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<ListEntity> getList() {
        return list;
    }

    /**
     * One ask bar: its author, title, counts and the follow state of the user.
     */
    public static class ListEntity implements Serializable {

        private int aid;
        private String title;
        /**
         * The JSON key is abstract, which is a reserved word in Java, so the field takes another
         * name and maps to the key through the annotation.
         */
        @SerializedName("abstract")
        private String abstractStr;
        private String tag;
        private String imgUrl;
        /** 0 = 问吧 with author and counts shown */
        private int askbarType;
        /** 3 = 已结束 */
        private int publishStatus;
        private String beginTime;
        private String endTime;
        private int authorID;
        private String authorName;
        private String authorTitle;
        private String authorFace;
        private int interestCount;
        private int askCount;
        /**
         * An int flag rather than a boolean, kept as the server sends it; the setter lets a caller
         * change the held item in place.
         */
        private int isFollow;
        private int countDiscuss;
        private int discussClosed;
        private int countPraise;

        public int getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstractStr() {
            return abstractStr;
        }

        public String getTag() {
            return tag;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getAskbarType() {
            return askbarType;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getAuthorID() {
            return authorID;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorTitle() {
            return authorTitle;
        }

        public String getAuthorFace() {
            return authorFace;
        }

        public int getInterestCount() {
            return interestCount;
        }

        /**
         * Changes only this parsed object; nothing here sends the new count anywhere.
         */
        public void setInterestCount(int interestCount) {
            this.interestCount = interestCount;
        }

        public int getAskCount() {
            return askCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getCountDiscuss() {
            return countDiscuss;
        }

        public int getDiscussClosed() {
            return discussClosed;
        }

        public int getCountPraise() {
            return countPraise;
        }
    }
}
