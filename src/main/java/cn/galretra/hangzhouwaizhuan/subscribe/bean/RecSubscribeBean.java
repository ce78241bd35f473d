/*
 * Holds the parsed JSON reply that lists recommended columns: a status pair (msg, success) and a
 * list of RecSubColsBean. Each class parses itself with a fresh Gson through objectFromData, or
 * from a top-level JSON array through its array method. Gson maps keys onto fields by name, so
 * field names must match the JSON keys. Both classes implement Serializable, and neither declares
 * a serialVersionUID, so changing fields changes the derived stream identity.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:推荐订阅bean
 */
public class RecSubscribeBean implements Serializable{

    private String msg;
    private boolean success;
    /**
     * Read from the JSON key "recSubCols"; null, not an empty list, when the key is absent, and
     * the getter returns this same list object.
     */
    private List<RecSubColsBean> recSubCols;

    /**
     * Example: {"success":true,"recSubCols":[{"columnID":3,"isSubscribed":true}]} gives one
     * RecSubColsBean with columnID 3 and isSubscribed true, while every missing field keeps its
     * default (null, 0 or false).
     */
    public static RecSubscribeBean objectFromData(String str) {

        return new Gson().fromJson(str, RecSubscribeBean.class);
    }

    public static List<RecSubscribeBean> arrayRecSubscribeBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps ArrayList<RecSubscribeBean> at run time so Gson
        // builds beans, not generic maps.
        Type listType = new TypeToken<ArrayList<RecSubscribeBean>>() {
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

    public List<RecSubColsBean> getRecSubCols() {
        return recSubCols;
    }

    public void setRecSubCols(List<RecSubColsBean> recSubCols) {
        this.recSubCols = recSubCols;
    }

    /**
     * One recommended column. It has the same sixteen fields as the column entries of the other
     * subscription replies, plus imgBigUrl.
     */
    public static class RecSubColsBean implements Serializable{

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
        private String colInitSubCount;
        /**
         * Both accessor pairs, isSubscribed/setSubscribed and isIsSubscribed/setIsSubscribed, read
         * and write this one field, so callers may use either pair.
         */
        private boolean isSubscribed;
        /**
         * imgBigUrl exists only in this bean among the column classes in these files.
         */
        private String imgBigUrl;
        private String colSubCount;
        private String version;
        private int isHide;

        public static RecSubColsBean objectFromData(String str) {

            return new Gson().fromJson(str, RecSubColsBean.class);
        }

        public static List<RecSubColsBean> arrayRecSubColsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<RecSubColsBean>>() {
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

        /**
         * Same value as isIsSubscribed(); this pair follows the usual bean naming for a boolean
         * named subscribed.
         */
        public boolean isSubscribed() {
            return isSubscribed;
        }

        public void setSubscribed(boolean subscribed) {
            isSubscribed = subscribed;
        }

        public String getImgBigUrl() {
            return imgBigUrl;
        }

        public void setImgBigUrl(String imgBigUrl) {
            this.imgBigUrl = imgBigUrl;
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
         * Same field as isSubscribed(); this pair keeps the naming used by the other column beans.
         */
        public boolean isIsSubscribed() {
            return isSubscribed;
        }

        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }
    }

}
