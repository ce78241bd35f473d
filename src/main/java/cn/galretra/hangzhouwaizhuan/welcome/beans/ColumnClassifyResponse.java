/*
 * Models a column-classification payload and converts its parts to and from NewColumn. The
 * response holds one ColumnBean plus a list of ColumnsBean, and each ColumnsBean can nest its own
 * list of ColumnBean. Gson fills these types by matching JSON keys to field names. Each type
 * offers the same four static parsers: one object or one list, taken either from the whole string
 * or from the value under a top-level key that org.json extracts first. The static mapping methods
 * copy selected fields between these beans and NewColumn. Each direction copies a different set of
 * fields, so a round trip can lose values.
 */
package cn.galretra.hangzhouwaizhuan.welcome.beans;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root bean for the whole response. Serializable, so it and its nested beans can be passed through
 * Java serialization, for example in an Intent or Bundle.
 */
public class ColumnClassifyResponse implements Serializable {

    /**
     * Filled by Gson from the JSON key "column"; stays null when the key is absent.
     */
    private ColumnBean column;
    /**
     * Filled from the JSON array "columns"; each element becomes a ColumnsBean, which may itself
     * nest ColumnBean children.
     */
    private List<ColumnsBean> columns;

    /**
     * Parses the entire string as one response object. Malformed JSON makes Gson throw an
     * unchecked JsonSyntaxException, which is not caught here.
     */
    public static ColumnClassifyResponse objectFromData(String str) {

        return new Gson().fromJson(str, ColumnClassifyResponse.class);
    }

    /**
     * Two-stage parse: org.json reads the outer object, then Gson parses the value stored under
     * key.
     */
    public static ColumnClassifyResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString coerces a nested object to its JSON text, so a value like
            // {"data":{"column":{...}}} with key "data" yields text that Gson can parse again. A
            // missing key throws JSONException.
            return new Gson().fromJson(jsonObject.getString(key), ColumnClassifyResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when the outer JSON is invalid or the key is missing, so callers must
        // handle null. Gson syntax errors in the inner text are not caught and still propagate.
        return null;
    }

    /**
     * The string must be a JSON array of response objects.
     */
    public static List<ColumnClassifyResponse> arrayColumnClassifyResponseFromData(String str) {
        // The trailing {} creates an anonymous TypeToken subclass. That is how the generic element
        // type survives erasure, so Gson builds ColumnClassifyResponse items rather than untyped
        // maps.
        Type listType = new TypeToken<ArrayList<ColumnClassifyResponse>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * Like the keyed single-object parser, but the value under key must be a JSON array.
     */
    public static List<ColumnClassifyResponse> arrayColumnClassifyResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<ColumnClassifyResponse>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object variants, a JSONException here yields an empty mutable list
        // rather than null, so callers can iterate without a null check.
        return new ArrayList<ColumnClassifyResponse>();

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
     * Despite the name, this takes a ColumnBean. It copies only the thirteen base fields: id,
     * name, description, sub-column flag, style, link, channel type, top count, image URL, hide
     * flag, keyword, full column and version. Every other NewColumn field keeps its default.
     */
    public static NewColumn columnsBean2NewColumn(ColumnBean columnBean) {
        NewColumn newColumn = new NewColumn();
        newColumn.columnID = columnBean.getColumnID();
        newColumn.columnName = columnBean.getColumnName();
        newColumn.description = columnBean.getDescription();
        newColumn.hasSubColumn = columnBean.getHasSubColumn();
        newColumn.columnStyle = columnBean.getColumnStyle();
        newColumn.linkUrl = columnBean.getLinkUrl();
        newColumn.channelType = columnBean.getChannelType();
        newColumn.topCount = columnBean.getTopCount();
        newColumn.imgUrl = columnBean.getImgUrl();
        newColumn.isHide = columnBean.getIsHide();
        newColumn.keyword = columnBean.getKeyword();
        newColumn.fullColumn = columnBean.getFullColumn();
        newColumn.version = columnBean.getVersion();
        return newColumn;
    }


    /**
     * Builds a ColumnBean from a ColumnsBean by reading its private fields directly; nested
     * classes of one outer class may do this. It copies the same thirteen base fields as above.
     * The child list, images and display fields are dropped.
     */
    public static ColumnBean columnsBean2TvColumnBean(ColumnsBean columnBean) {
        ColumnBean column = new ColumnBean();
        column.setColumnID(columnBean.columnID);
        column.setColumnName(columnBean.columnName);
        column.setDescription(columnBean.description);
        column.setHasSubColumn(columnBean.hasSubColumn);
        column.setColumnStyle(columnBean.columnStyle);
        column.setLinkUrl(columnBean.linkUrl);
        column.setChannelType(columnBean.channelType);
        column.setTopCount(columnBean.topCount);
        column.setImgUrl(columnBean.imgUrl);
        column.setIsHide(columnBean.isHide);
        column.setKeyword(columnBean.keyword);
        column.setFullColumn(columnBean.fullColumn);
        column.setVersion(columnBean.version);
        return column;
    }

    /**
     * One column entry. It appears as the response's single column and as the children inside each
     * ColumnsBean.
     */
    public static class ColumnBean implements Serializable{
        /**
         * columnID : 1
         * columnName : 精华1
         * description : 精华1
         * hasSubColumn : 0
         * columnStyle : 123123
         * linkUrl :
         * channelType : 纯文字
         * topCount : 18
         * imgUrl :
         * isHide : 0
         * keyword :
         * fullColumn : 精华1
         * version :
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
        private String version;
        private String imgUrlUncheck;
        private String colInitSubCount;
        private String colSubCount;
        private String imgBigUrl;
        /**
         * Public fields such as this one are still filled by Gson, which matches on field names
         * regardless of visibility.
         */
        public  int linkAppType;
        public  String linkmpUserName;
        public  String linkmpPath;
        public  String linkappAndroidpkg;
        public  int defaultShow;


        /**
         * Gson fills these three from keys of the same names. None of the mapping methods in this
         * class copies them to or from NewColumn.
         */
        private String homePoster;
        private String liveBackground;
        private String liveAddress;
        public  int fixedPosition;
        public int defaultSwitchPostion;
        public  String colLifeBg;
        public int colSubType;
        public String colSubRelID;

        /**
         * Copies the thirteen base fields plus imgBigUrl, imgUrlUncheck, showColRead and
         * showColPubTime, seventeen in all. The four link-app fields and the position and display
         * flags are not copied.
         */
        public static NewColumn ColumnBean2NewColumn(ColumnBean column) {

            NewColumn newColumn = new NewColumn();
            newColumn.columnID = column.getColumnID();
            newColumn.columnName = column.getColumnName();
            newColumn.description = column.getDescription();
            newColumn.columnStyle = column.getColumnStyle();
            newColumn.linkUrl = column.getLinkUrl();
            newColumn.channelType = column.getChannelType();
            newColumn.topCount = column.getTopCount();
            newColumn.imgUrl = column.getImgUrl();
            newColumn.isHide = column.getIsHide();
            newColumn.hasSubColumn = column.getHasSubColumn();
            newColumn.keyword = column.getKeyword();

            newColumn.fullColumn = column.getFullColumn();
            newColumn.version = column.getVersion();
            newColumn.imgBigUrl = column.getImgBigUrl();
            newColumn.imgUrlUncheck = column.getImgUrlUncheck();

            // The display flags are Strings and are passed through as-is, null included.
            newColumn.showColRead = column.getShowColRead();
            newColumn.showColPubTime = column.getShowColPubTime();
            return newColumn;
        }

        /**
         * Reverse of ColumnBean2NewColumn. It sets the same seventeen fields plus the four
         * link-app fields, so these four survive NewColumn to ColumnBean but not the other way.
         */
        public static ColumnBean NewColumn2ColumnBean(NewColumn newColumn) {

            ColumnBean columnBean = new ColumnBean();

            columnBean.setColumnID(newColumn.columnID);
            columnBean.setColumnName(newColumn.columnName);
            columnBean.setDescription(newColumn.description);
            columnBean.setColumnStyle(newColumn.columnStyle);
            columnBean.setLinkUrl(newColumn.linkUrl);

            columnBean.setChannelType(newColumn.channelType);
            columnBean.setTopCount(newColumn.topCount);
            columnBean.setImgUrl(newColumn.imgUrl);
            columnBean.setIsHide(newColumn.isHide);
            columnBean.setHasSubColumn(newColumn.hasSubColumn);
            columnBean.setKeyword(newColumn.keyword);

            columnBean.setFullColumn(newColumn.fullColumn);
            columnBean.setVersion(newColumn.version);
            columnBean.setImgBigUrl(newColumn.imgBigUrl);
            columnBean.setImgUrlUncheck(newColumn.imgUrlUncheck);

            columnBean.setShowColRead(newColumn.showColRead);
            columnBean.setShowColPubTime(newColumn.showColPubTime);

            // NewColumn is expected to expose these link-app fields with matching types; the int
            // and the three Strings go in unchanged.
            columnBean.setLinkAppType(newColumn.linkAppType);
            columnBean.setLinkmpUserName(newColumn.linkmpUserName);
            columnBean.setLinkmpPath(newColumn.linkmpPath);
            columnBean.setLinkappAndroidpkg(newColumn.linkappAndroidpkg);
            return columnBean;
        }

        /**
         * Same contract as the response-level parser: the whole string must be one JSON object,
         * and Gson errors propagate.
         */
        public static ColumnBean objectFromData(String str) {

            return new Gson().fromJson(str, ColumnBean.class);
        }

        /**
         * Returns null when the outer JSON is invalid or key is missing. Otherwise the coerced
         * value under key is parsed as a ColumnBean.
         */
        public static ColumnBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ColumnBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The anonymous TypeToken subclass keeps the ColumnBean element type so Gson builds typed
         * list elements.
         */
        public static List<ColumnBean> arrayColumnBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<ColumnBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Falls back to an empty list on JSONException, matching the response-level array parser.
         */
        public static List<ColumnBean> arrayColumnBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ColumnBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<ColumnBean>();

        }

        public int getDefaultSwitchPostion() {
            return defaultSwitchPostion;
        }


        public void setDefaultSwitchPostion(int defaultSwitchPostion) {
            this.defaultSwitchPostion = defaultSwitchPostion;
        }

        public int getFixedPosition() {
            return fixedPosition;
        }
        public void setFixedPosition(int fixedPosition) {
            this.fixedPosition = fixedPosition;
        }
        public int getDefaultShow() {
            return defaultShow;
        }
        public void setDefaultShow(int defaultShow) {
            this.defaultShow = defaultShow;
        }
        public int getLinkAppType() {
            return linkAppType;
        }
        public void setLinkAppType(int linkAppType) {
            this.linkAppType = linkAppType;
        }
        public String getLinkmpUserName() {
            return linkmpUserName;
        }
        public void setLinkmpUserName(String linkmpUserName) {
            this.linkmpUserName = linkmpUserName;
        }
        public String getLinkmpPath() {
            return linkmpPath;
        }
        public void setLinkmpPath(String linkmpPath) {
            this.linkmpPath = linkmpPath;
        }
        public String getLinkappAndroidpkg() {
            return linkappAndroidpkg;
        }
        public void setLinkappAndroidpkg(String linkappAndroidpkg) {
            this.linkappAndroidpkg = linkappAndroidpkg;
        }
        /**
         * Declared among the accessors but still ordinary instance fields. Gson fills them from
         * "showColRead" and "showColPubTime", and ColumnBean2NewColumn reads them.
         */
        public  String showColRead;
        public  String showColPubTime;



        public String getHomePoster() {
            return homePoster;
        }

        public void setHomePoster(String homePoster) {
            this.homePoster = homePoster;
        }

        public String getLiveBackground() {
            return liveBackground;
        }

        public void setLiveBackground(String liveBackground) {
            this.liveBackground = liveBackground;
        }

        public String getLiveAddress() {
            return liveAddress;
        }

        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }



        public String getImgUrlUncheck() {
            return imgUrlUncheck;
        }

        public void setImgUrlUncheck(String imgUrlUncheck) {
            this.imgUrlUncheck = imgUrlUncheck;
        }
        public String getShowColRead() {
            return showColRead;
        }

        public void setShowColRead(String showColRead) {
            this.showColRead = showColRead;
        }

        public String getShowColPubTime() {
            return showColPubTime;
        }

        public void setShowColPubTime(String showColPubTime) {
            this.showColPubTime = showColPubTime;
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
     * Column entry that can carry sub-columns. It has the same base fields as ColumnBean plus
     * colNaviType and a nested columns list.
     */
    public static class ColumnsBean implements Serializable {

        private int columnID;
        private String columnName;
        private String description;
        private int hasSubColumn;
        private String columnStyle;
        private String linkUrl;
        private String channelType;
        private int topCount;
        private String imgUrl;
        private String imgUrlUncheck;
        private int isHide;
        private String keyword;
        private String fullColumn;
        private String version;
        private String imgBigUrl;
        /**
         * Only ColumnsBean has this field. ColumnsBean2NewColumn carries it into NewColumn.
         */
        private String colNaviType;
        private String colInitSubCount;
        private String colSubCount;
        /**
         * Child entries parsed from the nested "columns" array; null when the key is absent.
         */
        private List<ColumnBean> columns;
        private String homePoster;
        private String liveBackground;
        private String liveAddress;
        public  String colLifeBg;
        public int colSubType;
        public String colSubRelID;

        public int defaultShow;
        public int defaultSwitchPostion;
        public int fixedPosition;
        public  int linkAppType;
        public  String linkmpUserName;
        public  String linkmpPath;
        public  String linkappAndroidpkg;

        @Override
        public String toString() {
            // colSubRelID is printed without quotes, unlike the other String fields. The columns
            // list prints each child with ColumnBean's inherited Object.toString, since ColumnBean
            // does not override it.
            return "ColumnsBean{" +
                    "columnID=" + columnID +
                    ", columnName='" + columnName + '\'' +
                    ", description='" + description + '\'' +
                    ", hasSubColumn=" + hasSubColumn +
                    ", columnStyle='" + columnStyle + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", channelType='" + channelType + '\'' +
                    ", topCount=" + topCount +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", imgUrlUncheck='" + imgUrlUncheck + '\'' +
                    ", isHide=" + isHide +
                    ", keyword='" + keyword + '\'' +
                    ", fullColumn='" + fullColumn + '\'' +
                    ", version='" + version + '\'' +
                    ", homePoster='" + homePoster + '\'' +
                    ", liveBackground='" + liveBackground + '\'' +
                    ", liveAddress='" + liveAddress + '\'' +
                    ", colSubCount='" + colSubCount + '\'' +
                    ", colInitSubCount='" + colInitSubCount + '\'' +
                    ", imgBigUrl='" + imgBigUrl + '\'' +
                    ", colNaviType='" + colNaviType + '\'' +
                    ", colSubRelID=" + colSubRelID +
                    ", showColPubTime='" + showColPubTime + '\'' +
                    ", showColRead='" + showColRead + '\'' +
                    ", colLifeBg='" + colLifeBg + '\'' +
                    ", colSubType=" + colSubType +
                    ", columns=" + columns +
                    '}';
        }

        public  String showColRead;
        public  String showColPubTime;

        /**
         * The widest mapping in this class: it copies twenty-one fields, including colNaviType,
         * colSubRelID, colLifeBg and colSubType. The child list, the three poster and live fields,
         * and the link-app and position fields are not copied.
         */
        public static NewColumn ColumnsBean2NewColumn(ColumnsBean column) {

            NewColumn newColumn = new NewColumn();
            newColumn.columnID = column.getColumnID();
            newColumn.columnName = column.getColumnName();
            newColumn.description = column.getDescription();
            newColumn.columnStyle = column.getColumnStyle();
            newColumn.linkUrl = column.getLinkUrl();
            newColumn.channelType = column.getChannelType();
            newColumn.topCount = column.getTopCount();
            newColumn.imgUrl = column.getImgUrl();
            newColumn.isHide = column.getIsHide();
            newColumn.hasSubColumn = column.getHasSubColumn();
            newColumn.keyword = column.getKeyword();
            newColumn.fullColumn = column.getFullColumn();
            newColumn.version = column.getVersion();
            newColumn.imgBigUrl = column.getImgBigUrl();
            // NewColumn.colNaviType receives the raw String; it is not parsed or checked here.
            newColumn.colNaviType = column.getColNaviType();
            newColumn.imgUrlUncheck = column.getImgUrlUncheck();
            newColumn.showColRead = column.getShowColRead();
            newColumn.showColPubTime = column.getShowColPubTime();
            newColumn.colSubRelID = column.getColSubRelID();
            newColumn.colLifeBg = column.getColLifeBg();
            // colSubType is an int, so a missing JSON key arrives here as 0.
            newColumn.colSubType = column.getColSubType();
            return newColumn;
        }

        /**
         * Parses one ColumnsBean, including its nested children; unchecked Gson errors propagate.
         */
        public static ColumnsBean objectFromData(String str) {
            return new Gson().fromJson(str, ColumnsBean.class);
        }

        /**
         * Returns null on invalid outer JSON or a missing key; otherwise it parses the coerced
         * value under key.
         */
        public static ColumnsBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ColumnsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The whole string must be a JSON array of ColumnsBean objects; the TypeToken subclass
         * keeps the element type.
         */
        public static List<ColumnsBean> arrayColumnsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ColumnsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Returns an empty list on JSONException, so callers always get a non-null list unless
         * Gson itself returns null.
         */
        public static List<ColumnsBean> arrayColumnsBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ColumnsBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<ColumnsBean>();

        }

        public String getHomePoster() {
            return homePoster;
        }

        public void setHomePoster(String homePoster) {
            this.homePoster = homePoster;
        }

        public String getLiveBackground() {
            return liveBackground;
        }

        public void setLiveBackground(String liveBackground) {
            this.liveBackground = liveBackground;
        }

        public String getLiveAddress() {
            return liveAddress;
        }
        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }
        public String getColLifeBg() {
            return colLifeBg;
        }

        public void setColLifeBg(String colLifeBg) {
            this.colLifeBg = colLifeBg;
        }

        public int getColSubType() {
            return colSubType;
        }

        public void setColSubType(int colSubType) {
            this.colSubType = colSubType;
        }
        public String getColSubRelID() {
            return colSubRelID;
        }

        public void setColSubRelID(String colSubRelID) {
            this.colSubRelID = colSubRelID;
        }


        public String getColNaviType() {
            return colNaviType;
        }

        public void setColNaviType(String colNaviType) {
            this.colNaviType = colNaviType;
        }

        public String getShowColRead() {
            return showColRead;
        }

        public void setShowColRead(String showColRead) {
            this.showColRead = showColRead;
        }

        public String getShowColPubTime() {
            return showColPubTime;
        }

        public void setShowColPubTime(String showColPubTime) {
            this.showColPubTime = showColPubTime;
        }
        public String getImgUrlUncheck() {
            return imgUrlUncheck;
        }

        public void setImgUrlUncheck(String imgUrlUncheck) {
            this.imgUrlUncheck = imgUrlUncheck;
        }

        public String getColSubCount() {
            return colSubCount;
        }

        public void setColSubCount(String colSubCount) {
            this.colSubCount = colSubCount;
        }

        public String getColInitSubCount() {
            return colInitSubCount;
        }

        public void setColInitSubCount(String colInitSubCount) {
            this.colInitSubCount = colInitSubCount;
        }

        public String getImgBigUrl() {
            return imgBigUrl;
        }

        public void setImgBigUrl(String imgBigUrl) {
            this.imgBigUrl = imgBigUrl;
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

        /**
         * Returns the live list Gson created, so changes through it alter this bean's children.
         */
        public List<ColumnBean> getColumns() {
            return columns;
        }

        public void setColumns(List<ColumnBean> columns) {
            this.columns = columns;
        }

    }
}
