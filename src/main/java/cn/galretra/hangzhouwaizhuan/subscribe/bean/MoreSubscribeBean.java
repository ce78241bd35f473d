/*
 * Holds the parsed JSON reply of a subscription request: a status pair (msg, success), a list of
 * grouped columns and a separate flat list of columns. Every class parses itself from JSON text
 * through a static objectFromData, or from a JSON array through a static array…FromData. Gson
 * fills the private fields by name, so each field name must match its JSON key exactly. Data flows
 * top-down: the outer object yields SortSubColsBean groups, each holding one SortSubColumBean
 * header and a list of SubColsBean entries, beside a list of SublistBean entries. Each nested
 * class also implements Serializable, so none of them blocks Java serialization of the whole tree.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's members; adding,
 * removing or retyping a field makes copies serialized before the change unreadable.
 */
public class MoreSubscribeBean implements Serializable{

    private String msg;
    /**
     * Gson leaves a field at its Java default when its key is absent from the JSON, so a reply
     * without "success" reads as false and one without "msg" leaves msg null.
     */
    private boolean success;
    /**
     * Grouped columns, read from the JSON key "sortSubCols"; null, not an empty list, when the key
     * is missing.
     */
    private List<SortSubColsBean> sortSubCols;
    /**
     * The same key name "subCols" is used inside SortSubColsBean with a different element type; at
     * this level each element becomes a SublistBean, not a SubColsBean.
     */
    private List<SublistBean> subCols;

    /**
     * A new Gson is built on each call, so calls share no state. Example:
     * {"success":true,"subCols":[{"columnID":5}]} gives success true, msg null, sortSubCols null
     * and one SublistBean with columnID 5, columnName null, isHide 0 and isSubscribed false.
     * Malformed JSON makes Gson throw a JsonSyntaxException.
     */
    public static MoreSubscribeBean objectFromData(String str) {

        return new Gson().fromJson(str, MoreSubscribeBean.class);
    }

    /**
     * Expects a top-level JSON array; "[{...},{...}]" yields a list of two beans, while a JSON
     * object at the top makes Gson throw a JsonSyntaxException.
     */
    public static List<MoreSubscribeBean> arrayMoreSubscribeBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic argument at run time; with a plain
        // List.class, Gson could not know the element type and would not build MoreSubscribeBean
        // elements.
        Type listType = new TypeToken<ArrayList<MoreSubscribeBean>>() {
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

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean too.
     */
    public List<SortSubColsBean> getSortSubCols() {
        return sortSubCols;
    }

    /**
     * Stores the given reference as is; later changes to the caller's list show through this bean.
     */
    public void setSortSubCols(List<SortSubColsBean> sortSubCols) {
        this.sortSubCols = sortSubCols;
    }

    public List<SublistBean> getSubCols() {
        return subCols;
    }

    public void setSubCols(List<SublistBean> subCols) {
        this.subCols = subCols;
    }

    /**
     * One column of the flat list. Unlike the column classes below, it has flowID and lacks
     * hasSubColumn and version, so those keys are ignored here if the JSON sends them.
     */
    public static class SublistBean implements Serializable{

        private int columnID;
        private String columnName;
        private String description;
        /**
         * flowID exists only in this class among the column beans in this file.
         */
        private int flowID;
        private String columnStyle;
        private String linkUrl;
        private String channelType;
        private int topCount;
        private String imgUrl;
        private String keyword;
        private String fullColumn;
        /**
         * Both subscription counts are kept as text, not numbers, so callers must parse them
         * before doing arithmetic.
         */
        private String colInitSubCount;
        private String colSubCount;
        /**
         * isHide is an int rather than a boolean, so the JSON supplies a number and callers
         * compare numbers.
         */
        private int isHide;
        /**
         * The field is named isSubscribed so Gson maps the JSON key "isSubscribed"; renaming it to
         * drop the "is" would stop that key from being read.
         */
        private boolean isSubscribed;

        /**
         * Parses a single column object on its own, without the outer reply, with the same Gson
         * rules as the outer objectFromData.
         */
        public static SublistBean objectFromData(String str) {

            return new Gson().fromJson(str, SublistBean.class);
        }

        public static List<SublistBean> arraySublistBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<SublistBean>>() {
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

        public int getFlowID() {
            return flowID;
        }

        public void setFlowID(int flowID) {
            this.flowID = flowID;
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

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        /**
         * The getter is named isIsSubscribed because the field itself is isSubscribed; Gson reads
         * the field, not this method.
         */
        public boolean isIsSubscribed() {
            return isSubscribed;
        }

        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }
    }

    /**
     * One group of the grouped list: a header column (sortSubColum) plus the columns listed under
     * it (subCols).
     */
    public static class SortSubColsBean implements Serializable{

        /**
         * Header column of this group, read from the JSON key "sortSubColum"; null if the group
         * object lacks it.
         */
        private SortSubColumBean sortSubColum;
        /**
         * Columns under this group's header; each JSON element becomes a SubColsBean, which adds
         * subscription data to the header's fields.
         */
        private List<SubColsBean> subCols;

        public static SortSubColsBean objectFromData(String str) {

            return new Gson().fromJson(str, SortSubColsBean.class);
        }

        /**
         * Same TypeToken pattern as the outer array parser: the top-level JSON must be an array of
         * group objects.
         */
        public static List<SortSubColsBean> arraySortSubColsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<SortSubColsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public SortSubColumBean getSortSubColum() {
            return sortSubColum;
        }

        public void setSortSubColum(SortSubColumBean sortSubColum) {
            this.sortSubColum = sortSubColum;
        }

        public List<SubColsBean> getSubCols() {
            return subCols;
        }

        public void setSubCols(List<SubColsBean> subCols) {
            this.subCols = subCols;
        }

        /**
         * Group header column. It carries the same thirteen fields as SubColsBean but has no
         * subscription counts and no isSubscribed flag.
         */
        public static class SortSubColumBean implements Serializable{

            private int columnID;
            private String columnName;
            private String description;
            /**
             * hasSubColumn is an int rather than a boolean, so the JSON supplies a number.
             */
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
             * version is kept as a String, so values are compared as text, not as numbers.
             */
            private String version;

            public static SortSubColumBean objectFromData(String str) {

                return new Gson().fromJson(str, SortSubColumBean.class);
            }

            public static List<SortSubColumBean> arraySortSubColumBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<SortSubColumBean>>() {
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

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Column entry inside a group. It holds every field of SortSubColumBean plus
         * colInitSubCount, colSubCount and isSubscribed.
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
            private int isHide;
            private String keyword;
            private String fullColumn;
            private String version;
            /**
             * The two counts are Strings, as in SublistBean, and are never converted here.
             */
            private String colInitSubCount;
            private String colSubCount;
            /**
             * Defaults to false when the JSON omits "isSubscribed"; the key must keep this exact
             * spelling, "is" prefix included.
             */
            private boolean isSubscribed;

            public static SubColsBean objectFromData(String str) {

                return new Gson().fromJson(str, SubColsBean.class);
            }

            /**
             * Parses a bare JSON array of group entries into an ArrayList of SubColsBean, with the
             * TypeToken keeping the element type.
             */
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

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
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

            /**
             * Gson reads and writes the field directly; this getter and setSubscribed-style naming
             * play no part in JSON mapping.
             */
            public boolean isIsSubscribed() {
                return isSubscribed;
            }

            public void setIsSubscribed(boolean isSubscribed) {
                this.isSubscribed = isSubscribed;
            }
        }
    }
}
