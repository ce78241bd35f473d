package cn.galretra.hangzhouwaizhuan.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Helper over the newscommentlib table: a comment liked on this device is stored with its like
 * count. Each method takes its own handle and closes it before returning.
 */
public class NewsCommentHelper {
    private DBHelper dbHelper = null;
    // 主程序Activity的上下文
    private Context mContext = null;

    public NewsCommentHelper(Context context) {
        mContext = context;
        // 创建时即创建数据库帮助对象
        dbHelper = new DBHelper(mContext);
    }

    /**
     * 保存点赞过的评论及其点赞数，已有记录时更新点赞数.
     *
     * @param comment 评论
     * @return 数据库操作返回结果.
     */
    public boolean create(cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment.ListEntity comment) {
        if (comment == null) {
            return false;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NewsComment.NEWS_COMMENT_ID, comment.getCommentID());
        values.put(NewsComment.NEWS_COMMENT_GREAT, comment.getCountPraise());
        String[] args = new String[]{String.valueOf(comment.getCommentID())};
        boolean result;
        int updated = db.update("newscommentlib", values, NewsComment.NEWS_COMMENT_ID + " = ?", args);
        if (updated > 0) {
            result = true;
        } else {
            result = db.insert("newscommentlib", null, values) > 0;
        }
        // 无论是否成功，都释放数据库对象
        db.close();
        return result;
    }

    /**
     * 根据评论id查询点赞记录.
     *
     * @param commentId 评论id.
     * @return 带有评论id和点赞数的评论，没有记录（未点赞）时为null.
     */
    public cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment.ListEntity select(int commentId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment.ListEntity comment = null;
        Cursor cursor = db.query(
                "newscommentlib", // table
                NewsComment.PROJECTION_COMMENT, // columns
                NewsComment.NEWS_COMMENT_ID + " = ?", // selection
                new String[]{String.valueOf(commentId)}, // selection args
                null, // group by
                null, // having
                null); // sort
        if (null != cursor && cursor.moveToFirst()) {
            comment = new cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment.ListEntity();
            comment.setCommentID(cursor.getInt(cursor.getColumnIndex(NewsComment.NEWS_COMMENT_ID)));
            comment.setCountPraise(cursor.getInt(cursor.getColumnIndex(NewsComment.NEWS_COMMENT_GREAT)));
        }
        if (null != cursor)
            cursor.close();
        db.close();
        return comment;
    }
}
