package cn.galretra.hangzhouwaizhuan.provider;

import android.provider.BaseColumns;

/**
 * Column names for the newsreadlib table (read marks). _ID and _COUNT are inherited from
 * BaseColumns.
 */
public class NewsColumn implements BaseColumns {
    /**
     * 已读新闻ID.
     */
    public static final String NEWS_READ_ID = "NEWS_READ_ID";
    /**
     * 阅读时间（毫秒）.
     */
    public static final String NEWS_READ_TIME = "NEWS_READ_TIME";

    /**
     * 数据表字段内容列表.
     */
    public static final String[] PROJECTION_NEWS_READ = new String[]{_ID, NEWS_READ_ID, NEWS_READ_TIME};
}
