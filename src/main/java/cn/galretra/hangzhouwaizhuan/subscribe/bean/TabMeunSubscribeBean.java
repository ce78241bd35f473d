/*
 * Holds the parsed form of a JSON object with a single "column" object and a "columns" array, and
 * parses JSON text into it with Gson. Gson fills the private fields by reflection, matching each
 * JSON key to a field name, so renaming a field silently stops that key from being read. Parsing
 * starts at the static factories, which return either one object or a list. The nested ColumnBean
 * and ColumnsBean share one set of fields but are separate types, so a value of one cannot be used
 * where the other is expected.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level result type. Nothing is validated after parsing, so callers must expect nulls for
 * missing keys.
 */
public class TabMeunSubscribeBean {

    /**
     * Filled from the "column" key. It stays null when that key is absent or is JSON null.
     */
    private ColumnBean column;
    /**
     * Filled from the "columns" array; Gson builds the list itself. It is null, not empty, when
     * the key is absent, so check before iterating.
     */
    private List<ColumnsBean> columns;

    /**
     * Creates a new Gson on every call. Gson returns null for a null or empty string and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static TabMeunSubscribeBean objectFromData(String str) {
        return new Gson().fromJson(str, TabMeunSubscribeBean.class);
    }

    /**
     * Expects the text to be a top-level JSON array of objects. For example, "[{\"columns\":[]}]"
     * gives a list of one bean whose columns is an empty list and whose column is null.
     */
    public static List<TabMeunSubscribeBean> arrayTabMeunSubscribeBeanFromData(String str) {
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose. Without it, Gson would build generic maps instead of
        // TabMeunSubscribeBean elements.
        Type listType = new TypeToken<ArrayList<TabMeunSubscribeBean>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    /**
     * Shape of the single "column" object. When a key is missing, its int field stays 0 and its
     * String field stays null, so a zero value cannot be told apart from an absent one.
     */
    public static class ColumnBean {

        /**
         * Read as a JSON number. A non-numeric string in this key makes the whole parse throw, not
         * just this field.
         */
        private int columnID;
        private String columnName;
        private String description;
        /**
         * Kept as a raw int from the JSON, with no conversion to boolean.
         */
        private int hasSubColumn;
        private String columnStyle;
        private String linkUrl;
        private String channelType;
        private int topCount;
        private String imgUrl;
        /**
         * Raw int as sent; nothing in this class interprets it.
         */
        private int isHide;
        private String keyword;
        private String fullColumn;
        /**
         * Declared as a String, so Gson accepts either a JSON string or a number here. Callers
         * must parse it before doing arithmetic.
         */
        private String colInitSubCount;
        /**
         * Same String typing as colInitSubCount; a JSON number such as 12 arrives as the text
         * "12".
         */
        private String colSubCount;
        private String imgBigUrl;
        /**
         * Int field, so a missing key reads as 0.
         */
        private int colSubRelID;
        private String colLifeBg;
        private int colPcWeb;
        private int colNaviType;
        private String imgUrlUncheck;
        private int showColPubTime;
        private int showColRead;
        private int noticeType;
        private int noticeCount;
        /**
         * Kept as text exactly as received; it is not parsed or compared here.
         */
        private String version;

        /**
         * Parses a bare column object, without the surrounding wrapper with "column" and "columns"
         * keys.
         */
        public static ColumnBean objectFromData(String str) {
            return new Gson().fromJson(str, ColumnBean.class);
        }

        /**
         * Same TypeToken approach as the outer list factory, but each array element is read
         * directly as a column object.
         */
        public static List<ColumnBean> arrayColumnBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<ColumnBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Returns 0 when the JSON had no "columnID" key.
         */
        public int getColumnID() {
            return columnID;
        }

        public void setColumnID(int columnID) {
            this.columnID = columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getHasSubColumn() {
            return hasSubColumn;
        }

        public void setHasSubColumn(int hasSubColumn) {
            this.hasSubColumn = hasSubColumn;
        }

        public String getColumnStyle() {
            return columnStyle;
        }

        public void setColumnStyle(String columnStyle) {
            this.columnStyle = columnStyle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public int getTopCount() {
            return topCount;
        }

        public void setTopCount(int topCount) {
            this.topCount = topCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getFullColumn() {
            return fullColumn;
        }

        public void setFullColumn(String fullColumn) {
            this.fullColumn = fullColumn;
        }

        public String getColInitSubCount() {
            return colInitSubCount;
        }

        public void setColInitSubCount(String colInitSubCount) {
            this.colInitSubCount = colInitSubCount;
        }

        public String getColSubCount() {
            return colSubCount;
        }

        public void setColSubCount(String colSubCount) {
            this.colSubCount = colSubCount;
        }

        public String getImgBigUrl() {
            return imgBigUrl;
        }

        public void setImgBigUrl(String imgBigUrl) {
            this.imgBigUrl = imgBigUrl;
        }

        public int getColSubRelID() {
            return colSubRelID;
        }

        public void setColSubRelID(int colSubRelID) {
            this.colSubRelID = colSubRelID;
        }

        public String getColLifeBg() {
            return colLifeBg;
        }

        public void setColLifeBg(String colLifeBg) {
            this.colLifeBg = colLifeBg;
        }

        public int getColPcWeb() {
            return colPcWeb;
        }

        public void setColPcWeb(int colPcWeb) {
            this.colPcWeb = colPcWeb;
        }

        public int getColNaviType() {
            return colNaviType;
        }

        public void setColNaviType(int colNaviType) {
            this.colNaviType = colNaviType;
        }

        public String getImgUrlUncheck() {
            return imgUrlUncheck;
        }

        public void setImgUrlUncheck(String imgUrlUncheck) {
            this.imgUrlUncheck = imgUrlUncheck;
        }

        public int getShowColPubTime() {
            return showColPubTime;
        }

        public void setShowColPubTime(int showColPubTime) {
            this.showColPubTime = showColPubTime;
        }

        public int getShowColRead() {
            return showColRead;
        }

        public void setShowColRead(int showColRead) {
            this.showColRead = showColRead;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Element type of the "columns" list. Its field names and types match ColumnBean one for one,
     * but it has no parse factories, so instances come only from parsing the outer bean or from
     * the setters. Moving data between the two types means copying each field.
     */
    public static class ColumnsBean {

        /**
         * Same rule as ColumnBean: a numeric key, 0 when absent, and a throw if the JSON holds
         * non-numeric text.
         */
        private int columnID;
        private String columnName;
        private String description;
        private int hasSubColumn;
        private String columnStyle;
        private String linkUrl;
        private String channelType;
        private int topCount;
        private String imgUrl;
        private int isHide;
        private String keyword;
        private String fullColumn;
        /**
         * Declared as a String like in ColumnBean; numeric JSON values arrive as text.
         */
        private String colInitSubCount;
        /**
         * Text form of the count, so it needs parsing before use as a number.
         */
        private String colSubCount;
        private String imgBigUrl;
        private int colSubRelID;
        private String colLifeBg;
        private int colPcWeb;
        private int colNaviType;
        private String imgUrlUncheck;
        private int showColPubTime;
        private int showColRead;
        private int noticeType;
        private int noticeCount;
        /**
         * Last mapped key. A new JSON key is only read once a field with exactly that name is
         * added here, and also to ColumnBean if both shapes should carry it.
         */
        private String version;

        public int getColumnID() {
            return columnID;
        }

        public void setColumnID(int columnID) {
            this.columnID = columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getHasSubColumn() {
            return hasSubColumn;
        }

        public void setHasSubColumn(int hasSubColumn) {
            this.hasSubColumn = hasSubColumn;
        }

        public String getColumnStyle() {
            return columnStyle;
        }

        public void setColumnStyle(String columnStyle) {
            this.columnStyle = columnStyle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public int getTopCount() {
            return topCount;
        }

        public void setTopCount(int topCount) {
            this.topCount = topCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getFullColumn() {
            return fullColumn;
        }

        public void setFullColumn(String fullColumn) {
            this.fullColumn = fullColumn;
        }

        public String getColInitSubCount() {
            return colInitSubCount;
        }

        public void setColInitSubCount(String colInitSubCount) {
            this.colInitSubCount = colInitSubCount;
        }

        public String getColSubCount() {
            return colSubCount;
        }

        public void setColSubCount(String colSubCount) {
            this.colSubCount = colSubCount;
        }

        public String getImgBigUrl() {
            return imgBigUrl;
        }

        public void setImgBigUrl(String imgBigUrl) {
            this.imgBigUrl = imgBigUrl;
        }

        public int getColSubRelID() {
            return colSubRelID;
        }

        public void setColSubRelID(int colSubRelID) {
            this.colSubRelID = colSubRelID;
        }

        public String getColLifeBg() {
            return colLifeBg;
        }

        public void setColLifeBg(String colLifeBg) {
            this.colLifeBg = colLifeBg;
        }

        public int getColPcWeb() {
            return colPcWeb;
        }

        public void setColPcWeb(int colPcWeb) {
            this.colPcWeb = colPcWeb;
        }

        public int getColNaviType() {
            return colNaviType;
        }

        public void setColNaviType(int colNaviType) {
            this.colNaviType = colNaviType;
        }

        public String getImgUrlUncheck() {
            return imgUrlUncheck;
        }

        public void setImgUrlUncheck(String imgUrlUncheck) {
            this.imgUrlUncheck = imgUrlUncheck;
        }

        public int getShowColPubTime() {
            return showColPubTime;
        }

        public void setShowColPubTime(int showColPubTime) {
            this.showColPubTime = showColPubTime;
        }

        public int getShowColRead() {
            return showColRead;
        }

        public void setShowColRead(int showColRead) {
            this.showColRead = showColRead;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        /**
         * Returns null when the element had no "version" key.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
