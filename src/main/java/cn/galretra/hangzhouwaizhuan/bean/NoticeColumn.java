/*
 * Gson model of a notice column answer. objectFromData parses the whole JSON into the outer
 * object: its column part describes the column and how notices are shown, and its list part holds
 * the notice articles. Gson fills the private fields by name through reflection, so renaming a
 * field changes which JSON key it reads. Every class here is Serializable, so an instance can go
 * through Java serialization as a whole. ListBean keeps all parsed values, but exposes only
 * fileID, title and tag through getters.
 */
package cn.galretra.hangzhouwaizhuan.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 公告栏目: the "notice" part of a column's article list. column holds the notice column and how
 * it is shown (noticeType 2 = 滚动公告, noticeCount titles at most); list holds its articles,
 * which the list turns back into JSON and into an item map when one is tapped.
 */
public class NoticeColumn implements Serializable {

    private ColumnBean column;
    /**
     * Null when the answer has no "list" key. Otherwise Gson fills this List with an ArrayList.
     */
    private List<ListBean> list;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static NoticeColumn objectFromData(String str) {

        // A new Gson is built on each call. The parsed object may still have a null column or list
        // when those keys are absent, so callers check both.
        return new Gson().fromJson(str, NoticeColumn.class);
    }

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ColumnBean implements Serializable {

        private int columnID;
        private String columnName;
        private String description;
        private int hasSubColumn;
        private String columnStyle;
        private String linkUrl;
        private String channelType;
        private int topCount;
        private String imgUrl;
        private String keyword;
        private String fullColumn;
        private String showColRead;
        private String showColPubTime;
        /** 1 = 普通公告, 2 = 滚动公告 */
        private int noticeType;
        /**
         * Gson leaves this at 0 when the JSON has no "noticeCount" key. The same holds for
         * noticeType and articleSize.
         */
        private int noticeCount;
        private int articleSize;

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getDescription() {
            return description;
        }

        public int getHasSubColumn() {
            return hasSubColumn;
        }

        public String getColumnStyle() {
            return columnStyle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getChannelType() {
            return channelType;
        }

        public int getTopCount() {
            return topCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getFullColumn() {
            return fullColumn;
        }

        public String getShowColRead() {
            return showColRead;
        }

        public String getShowColPubTime() {
            return showColPubTime;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public int getArticleSize() {
            return articleSize;
        }
    }

    /**
     * One notice article, with the keys of a news list entry.
     */
    public static class ListBean implements Serializable {

        private int fileID;
        private String title;
        /**
         * abstract is a Java keyword, so the field is named abstractX and mapped back to the JSON
         * key "abstract".
         */
        @SerializedName("abstract")
        private String abstractX;
        private String publishTime;
        private int linkID;
        private String pic1;
        private String pic2;
        private String pic3;
        private int bigPic;
        private int countClick;
        private int countPraise;
        private int countDiscuss;
        private int articleType;
        private String contentUrl;
        private String tag;
        private int version;

        public int getFileID() {
            return fileID;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }
    }
}
