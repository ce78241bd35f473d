package cn.galretra.hangzhouwaizhuan.bean;

import java.io.Serializable;

/**
 * 栏目: the column a list screen shows, passed between screens as the "column" extra. Built from
 * NewColumn, NoticeColumn or a special-topic column by ExchangeColumnBean, or filled field by field
 * by the screens that choose a city or service column.
 */
public class Column implements Serializable {

    public int columnId;
    public String columnName;
    public String columnStyle;
    /** channelType of the server column. */
    public String columnType;
    public String columnImgUrl;
    public String imgUrl;
    public String fullNodeName;
    public String description;
    public String keyword;
    public String linkUrl;
    public int hasSubColumn;
    /** 栏目配置顶部新闻数量 */
    public int topCount;
    public int isHide;
    public String showColRead;
    public String showColPubTime;
    public String colLifeBg;
    public int linkAppType;
    public String linkmpUserName;
    public String linkmpPath;
    public String linkappAndroidpkg;

    public Column() {
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnStyle() {
        return columnStyle;
    }

    public void setColumnStyle(String columnStyle) {
        this.columnStyle = columnStyle;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public String getColumnImgUrl() {
        return columnImgUrl;
    }

    public void setColumnImgUrl(String columnImgUrl) {
        this.columnImgUrl = columnImgUrl;
    }

    public String getFullNodeName() {
        return fullNodeName;
    }

    public void setFullNodeName(String fullNodeName) {
        this.fullNodeName = fullNodeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    /**
     * 栏目配置顶部新闻数量: the number of top news of the column, the same value as topCount.
     */
    public int getColumnTopNum() {
        return topCount;
    }
}
