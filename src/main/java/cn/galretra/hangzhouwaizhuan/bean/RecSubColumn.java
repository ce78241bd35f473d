/*
 * Gson models for the recommended rows of a column's article list; the outer class has no members
 * of its own and only groups two Serializable entry types. Each entry type has a static parser
 * that turns a JSON array string into a list. Sub-articles use RecArticlesBean's parser and
 * subscription columns use RecSubsBean's. Both parsers return null for null or empty input.
 * RecSubsBean's subscription flag is the only value with a setter, so it alone can change after
 * parsing.
 */
package cn.galretra.hangzhouwaizhuan.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐: the recommended rows inside a column's article list. An entry of type 10 carries its
 * sub-articles under "recArticles" (RecArticlesBean), a recommended-subscription row carries the
 * subscription columns under "recSubs" (RecSubsBean).
 */
public class RecSubColumn implements Serializable {

    /**
     * One recommended sub-article: its ids, counters, up to three pictures, its position and its
     * column. Each value is filled from the JSON key of the same name.
     */
    public static class RecArticlesBean implements Serializable {

        private int fileID;
        private int version;
        private String title;
        /**
         * Mapped to the JSON key "abstract", since abstract is a Java keyword.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String publishTime;
        private String realPublishTime;
        private int articleType;
        private int linkID;
        private int discussClosed;
        private int countClick;
        private int countWxLiteClick;
        private int countRatio;
        private int countDiscuss;
        private int countPraise;
        private int countShare;
        private int countShareClick;
        private String pic1;
        private String pic2;
        private String pic3;
        private int bigPic;
        private String tag;
        private String contentUrl;
        private int position;
        private int extGroupID;
        private int columnID;
        private int isTop;

        /**
         * These eight public fields carry Chinese names, and Gson maps them only from JSON keys
         * spelled exactly the same way. Renaming any of them silently leaves it null after
         * parsing. Only the live start and end pair has getters.
         */
        public String 直播开始时间;
        public String 直播结束时间;
        public String 活动开始时间;
        public String 活动结束时间;
        public String 投票开始时间;
        public String 投票结束时间;
        public String 提问开始时间;
        public String 提问结束时间;

        /**
         * Expects a JSON array; null or empty input gives null.
         */
        public static List<RecArticlesBean> arrayRecSubsBeanFromData(String str) {

            // The anonymous TypeToken subclass keeps the generic ArrayList<RecArticlesBean> type
            // at runtime, which a plain class literal would lose. This lets Gson build
            // RecArticlesBean elements rather than maps. JSON that is not an array throws
            // JsonSyntaxException.
            Type listType = new TypeToken<ArrayList<RecArticlesBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getFileID() {
            return fileID;
        }

        public int getVersion() {
            return version;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getRealPublishTime() {
            return realPublishTime;
        }

        public int getArticleType() {
            return articleType;
        }

        public int getLinkID() {
            return linkID;
        }

        public int getDiscussClosed() {
            return discussClosed;
        }

        public int getCountClick() {
            return countClick;
        }

        public int getCountWxLiteClick() {
            return countWxLiteClick;
        }

        public int getCountRatio() {
            return countRatio;
        }

        public int getCountDiscuss() {
            return countDiscuss;
        }

        public int getCountPraise() {
            return countPraise;
        }

        public int getCountShare() {
            return countShare;
        }

        public int getCountShareClick() {
            return countShareClick;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public int getBigPic() {
            return bigPic;
        }

        public String getTag() {
            return tag;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public int getPosition() {
            return position;
        }

        public int getExtGroupID() {
            return extGroupID;
        }

        public int getColumnID() {
            return columnID;
        }

        public int getIsTop() {
            return isTop;
        }

        /** 直播开始时间 of a live article. */
        public String getStartTime() {
            // Null when the article's JSON has no such key, as for any article that is not a live
            // one.
            return 直播开始时间;
        }

        /** 直播结束时间 of a live article. */
        public String getEndTime() {
            return 直播结束时间;
        }
    }

    /**
     * One recommended subscription column, with its name, description and picture, and whether the
     * user is subscribed.
     */
    public static class RecSubsBean implements Serializable {

        private int columnID;
        private String columnName;
        private String description;
        private String imgUrl;
        private int isHide;
        private int fileID;
        /**
         * Gson fills this from the JSON key "isSubscribed". It stays false when that key is
         * missing.
         */
        private boolean isSubscribed;

        /**
         * Expects a JSON array; null or empty input gives null.
         */
        public static List<RecSubsBean> arrayRecSubsBeanFromData(String str) {

            // Uses the same TypeToken approach as the sub-article parser. Input that is not a JSON
            // array throws JsonSyntaxException.
            Type listType = new TypeToken<ArrayList<RecSubsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsHide() {
            return isHide;
        }

        public int getFileID() {
            return fileID;
        }

        /**
         * Returns the same flag as isSubscribed(). The two getters differ only in name.
         */
        public boolean isIsSubscribed() {
            return isSubscribed;
        }

        public boolean isSubscribed() {
            return isSubscribed;
        }

        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }
    }
}
