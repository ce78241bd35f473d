/*
 * Gson-mapped model of special-topic data: a JSON array of entries, each pairing one column
 * descriptor with that column's article list. The static array parser reads the whole answer at
 * once, while ColumnEntity.objectFromData parses a single column on its own and turns any failure
 * into null. Gson fills every field by reflection, without setters, so field names and the one
 * @SerializedName must keep matching the JSON keys.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题: one sub-column of a special topic (column) with its articles (list).
 */
public class NewsSpecialDataResponse implements Serializable {

    /**
     * These fields have no setters and are only set by Gson; a key absent from the JSON leaves
     * column or list null, so callers of the getters must null-check.
     */
    private ColumnEntity column;
    private List<ListEntity> list;

    /**
     * Expects a JSON array; null or empty input gives null.
     */
    public static ArrayList<NewsSpecialDataResponse> arrayNewsSpecialDataResponseFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime; parsing with
        // ArrayList.class alone would give Gson no element type, and the elements would not be
        // NewsSpecialDataResponse.
        Type listType = new TypeToken<ArrayList<NewsSpecialDataResponse>>() {
        }.getType();

        // Unlike ColumnEntity.objectFromData there is no catch here, so malformed JSON, or an
        // object where an array is expected, throws JsonSyntaxException to the caller.
        return new Gson().fromJson(str, listType);
    }

    public ColumnEntity getColumn() {
        return column;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ColumnEntity implements Serializable {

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
        /**
         * The public fields are read directly; when absent from the JSON the strings stay null and
         * hasMore stays false.
         */
        public String showColRead;
        public String showColPubTime;
        public boolean hasMore;

        /**
         * Returns null for null or empty input or JSON that does not parse.
         */
        public static ColumnEntity objectFromData(String str) {
            // The broad catch also covers a type mismatch, such as a non-numeric string under
            // columnID, which Gson rejects with an exception.
            try {
                return new Gson().fromJson(str, ColumnEntity.class);
            } catch (Exception e) {
                return null;
            }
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
    }

    /**
     * One article of the sub-column, with the keys of a news list entry; the lists turn it back
     * into JSON and into item maps.
     */
    public static class ListEntity implements Serializable {

        public int fileID;
        public int version;
        public String title;
        /**
         * "abstract" is a Java keyword and cannot be a field name, so this annotation maps the
         * JSON key onto abstractX; the field may be renamed, but the annotation must stay.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String publishTime;
        public String realPublishTime;
        public int articleType;
        public int linkID;
        public int columnID;
        public int discussClosed;
        public int countClick;
        public int countDiscuss;
        public int countPraise;
        public int countShare;
        public String pic1;
        public String pic2;
        public String pic3;
        public int bigPic;
        public String tag;
        public String contentUrl;
        public String videoUrl;
        public String 音频文件;
        public String 直播开始时间;
        public String 直播结束时间;
        public String 活动开始时间;
        public String 活动结束时间;
        public String 投票开始时间;
        public String 投票结束时间;
        public String 提问开始时间;
        public String 提问结束时间;
    }
}
