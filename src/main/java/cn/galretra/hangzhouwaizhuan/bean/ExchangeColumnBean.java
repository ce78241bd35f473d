/*
 * Copies fields from three server column shapes into a fresh Column, with one static method per
 * source and no shared state, so the methods can be called in any order. Each method always
 * returns a new Column and never null. A null source gives an empty Column holding only Column's
 * own defaults. For the notice column, a null inner column bean does the same. Coverage differs
 * between the paths: only the NewColumn path copies isHide, colLifeBg and the four link* values.
 */
package cn.galretra.hangzhouwaizhuan.bean;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;

/**
 * Turns the server's column beans (NewColumn, the notice column, a special topic's sub-column)
 * into the Column that the list screens take as their "column" extra.
 */
public class ExchangeColumnBean {

    /**
     * Names differ between the shapes. channelType lands in columnType and fullColumn lands in
     * fullNodeName. The same mapping is used in all three methods.
     */
    public static Column exchangeNewColumn(NewColumn newColumn) {
        Column column = new Column();
        if (newColumn == null) {
            return column;
        }
        column.columnId = newColumn.columnID;
        column.columnName = newColumn.columnName;
        column.columnStyle = newColumn.columnStyle;
        column.columnType = newColumn.channelType;
        // The one source imgUrl fills both columnImgUrl and imgUrl, so a reader of either Column
        // field gets the same picture.
        column.columnImgUrl = newColumn.imgUrl;
        column.imgUrl = newColumn.imgUrl;
        column.fullNodeName = newColumn.fullColumn;
        column.description = newColumn.description;
        column.keyword = newColumn.keyword;
        column.linkUrl = newColumn.linkUrl;
        column.hasSubColumn = newColumn.hasSubColumn;
        column.topCount = newColumn.topCount;
        column.isHide = newColumn.isHide;
        column.showColRead = newColumn.showColRead;
        column.showColPubTime = newColumn.showColPubTime;
        column.colLifeBg = newColumn.colLifeBg;
        column.linkAppType = newColumn.linkAppType;
        column.linkmpUserName = newColumn.linkmpUserName;
        column.linkmpPath = newColumn.linkmpPath;
        column.linkappAndroidpkg = newColumn.linkappAndroidpkg;
        return column;
    }

    public static Column exchangeNoticeColumn(NoticeColumn noticeColumn) {
        Column column = new Column();
        // Both the wrapper and its column part are checked, because Gson leaves column null when
        // the JSON has no "column" key. The list part of the notice column plays no role in this
        // conversion.
        if (noticeColumn == null || noticeColumn.getColumn() == null) {
            return column;
        }
        NoticeColumn.ColumnBean bean = noticeColumn.getColumn();
        column.columnId = bean.getColumnID();
        column.columnName = bean.getColumnName();
        column.columnStyle = bean.getColumnStyle();
        column.columnType = bean.getChannelType();
        column.columnImgUrl = bean.getImgUrl();
        column.imgUrl = bean.getImgUrl();
        column.fullNodeName = bean.getFullColumn();
        column.description = bean.getDescription();
        column.keyword = bean.getKeyword();
        column.linkUrl = bean.getLinkUrl();
        column.hasSubColumn = bean.getHasSubColumn();
        column.topCount = bean.getTopCount();
        column.showColRead = bean.getShowColRead();
        column.showColPubTime = bean.getShowColPubTime();
        return column;
    }

    public static Column exchangeSpecialColumn(NewsSpecialDataResponse.ColumnEntity columnEntity) {
        Column column = new Column();
        if (columnEntity == null) {
            return column;
        }
        column.columnId = columnEntity.getColumnID();
        column.columnName = columnEntity.getColumnName();
        column.columnStyle = columnEntity.getColumnStyle();
        column.columnType = columnEntity.getChannelType();
        column.columnImgUrl = columnEntity.getImgUrl();
        column.imgUrl = columnEntity.getImgUrl();
        column.fullNodeName = columnEntity.getFullColumn();
        column.description = columnEntity.getDescription();
        column.keyword = columnEntity.getKeyword();
        column.linkUrl = columnEntity.getLinkUrl();
        column.hasSubColumn = columnEntity.getHasSubColumn();
        column.topCount = columnEntity.getTopCount();
        // These two values are read straight from the entity's fields, while every other value
        // comes through a getter.
        column.showColRead = columnEntity.showColRead;
        column.showColPubTime = columnEntity.showColPubTime;
        return column;
    }
}
