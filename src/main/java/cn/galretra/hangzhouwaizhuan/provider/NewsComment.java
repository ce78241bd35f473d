package cn.galretra.hangzhouwaizhuan.provider;

import android.provider.BaseColumns;

/**
 * Column names for the newscommentlib table, which stores the like count of each comment or
 * discussion the user has liked. _ID and _COUNT are inherited from BaseColumns.
 */
public class NewsComment implements BaseColumns {
    /**
     * 评论ID.
     */
    public static final String NEWS_COMMENT_ID = "NEWS_COMMENT_ID";
    /**
     * 点赞数.
     */
    public static final String NEWS_COMMENT_GREAT = "NEWS_COMMENT_GREAT";

    /**
     * 数据表字段内容列表.
     */
    public static final String[] PROJECTION_COMMENT = new String[]{_ID, NEWS_COMMENT_ID, NEWS_COMMENT_GREAT};
}
