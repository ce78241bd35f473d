/*
 * Column names for the recommendlib table used by RecommendColumnHelper, plus REC_PROJECT, which
 * lists all four columns with _ID first for use as a query projection.
 */
package cn.galretra.hangzhouwaizhuan.provider;

import android.provider.BaseColumns;

public class RecommendColumn implements BaseColumns {
    /**
     * 问题ID .
     */
    public static final String REC_ID = "REC_ID";
    /**
     * 问题数据.
     */
    public static final String REC_DATA = "REC_DATA";
    /**
     * 保存日期.
     */
    public static final String REC_TIME = "REC_TIME";

    /**
     * 数据表字段内容列表.
     */
    public static final String[] REC_PROJECT = new String[] { _ID, REC_ID, REC_DATA, REC_TIME };

}
