/*
 * Holds the parsed JSON reply of a column search: a status pair (msg, success) and a flat list of
 * matching columns. Each class parses itself with a fresh Gson through objectFromData, or from a
 * top-level JSON array through its array method. Gson fills the private fields by name, so
 * renaming a field stops its JSON key from being read. Both classes implement Serializable, with
 * no serialVersionUID declared.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchSubscribeBean implements Serializable{

    private String msg;
    private boolean success;
    /**
     * Matching columns from the JSON key "subCols"; null when the key is missing, and the getter
     * hands out this same list.
     */
    private List<SubColsBean> subCols;

    /**
     * Example: {"success":false,"msg":"x"} gives success false, msg "x" and subCols null, so
     * callers must check for null before iterating.
     */
    public static SearchSubscribeBean objectFromData(String str) {

        return new Gson().fromJson(str, SearchSubscribeBean.class);
    }

    public static List<SearchSubscribeBean> arraySearchSubscribeBeanFromData(String str) {

        // The TypeToken subclass keeps ArrayList<SearchSubscribeBean> at run time; the input must
        // be a JSON array, or Gson throws a JsonSyntaxException.
        Type listType = new TypeToken<ArrayList<SearchSubscribeBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<SubColsBean> getSubCols() {
        return subCols;
    }

    public void setSubCols(List<SubColsBean> subCols) {
        this.subCols = subCols;
    }

    /**
     * Has the same sixteen fields as MoreSubscribeBean.SortSubColsBean.SubColsBean, but it is a
     * separate class, so instances of one cannot be used where the other is expected.
     */
    public static class SubColsBean implements Serializable{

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
        private String version;
        private String colInitSubCount;
        private String colSubCount;
        /**
         * The field keeps its "is" prefix so Gson reads the JSON key "isSubscribed"; it is false
         * when the key is absent.
         */
        private boolean isSubscribed;
        /**
         * isHide is an int, not a boolean, so the JSON supplies a number and callers compare
         * numbers.
         */
        private int isHide;

        public static SubColsBean objectFromData(String str) {

            return new Gson().fromJson(str, SubColsBean.class);
        }

        public static List<SubColsBean> arraySubColsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<SubColsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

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

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * The getter name doubles the prefix because the field is isSubscribed; Gson ignores it
         * and uses the field directly.
         */
        public boolean isIsSubscribed() {
            return isSubscribed;
        }

        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }
    }
}
