package cn.galretra.hangzhouwaizhuan.provider;

import android.provider.BaseColumns;

/**
 * Column names for the collectlib table (saved news). MyCollectFragment reads the columns by
 * their position in PROJECTION_COLLECT, so the order of that array must stay as it is.
 */
public class CollectColumn implements BaseColumns {
    /**
     * 标题.
     */
    public static final String COLLECT_TITLE = "COLLECT_TITLE";
    /**
     * 摘要.
     */
    public static final String COLLECT_ABSTRACT = "COLLECT_ABSTRACT";
    /**
     * 图标.
     */
    public static final String COLLECT_ICON = "COLLECT_ICON";
    /**
     * 中图.
     */
    public static final String COLLECT_MIDDLEPIC = "COLLECT_MIDDLEPIC";
    /**
     * 内容地址.
     */
    public static final String COLLECT_URL = "COLLECT_URL";
    /**
     * 收藏时间（毫秒）.
     */
    public static final String COLLECT_TIME = "COLLECT_TIME";
    /**
     * 新闻ID.
     */
    public static final String COLLECT_NEWSID = "COLLECT_NEWSID";
    /**
     * 分享地址.
     */
    public static final String COLLECT_SHAREURL = "COLLECT_SHAREURL";
    /**
     * 父栏目ID.
     */
    public static final String COLLECT_PARENTCOLUMNID = "COLLECT_PARENTCOLUMNID";
    /**
     * 栏目ID.
     */
    public static final String COLLECT_COLUMNID = "columnId";
    /**
     * 活动时间.
     */
    public static final String COLLECT_ACTIVETIME = "COLLECT_ACTIVETIME";
    /**
     * 稿件类型.
     */
    public static final String COLLECT_DATATYPE = "COLLECT_DATATYPE";
    /**
     * 扩展属性.
     */
    public static final String COLLECT_EXTPROPERTY = "COLLECT_EXTPROPERTY";

    /**
     * 数据表字段内容列表，位置：0 _ID，1 标题，2 摘要，3 图标，4 中图，5 内容地址，6 收藏时间，7 新闻ID，
     * 8 分享地址，9 父栏目ID，10 栏目ID，11 活动时间，12 稿件类型，13 扩展属性.
     */
    public static final String[] PROJECTION_COLLECT = new String[]{_ID, COLLECT_TITLE, COLLECT_ABSTRACT,
            COLLECT_ICON, COLLECT_MIDDLEPIC, COLLECT_URL, COLLECT_TIME, COLLECT_NEWSID, COLLECT_SHAREURL,
            COLLECT_PARENTCOLUMNID, COLLECT_COLUMNID, COLLECT_ACTIVETIME, COLLECT_DATATYPE, COLLECT_EXTPROPERTY};
}
