/*
 * Stores per-comment praise counts in the newscommentlib table of the DBHelper database, keyed by
 * NEWS_COMMENT_ID. Each data method takes its own connection from the shared helper and closes it
 * before returning, so open() is not required beforehand. select and selectEntity run the same
 * lookup. The first reduces the first matching row to its count and returns 0 when none exists;
 * the second returns the row as a list entity, or null.
 */
package cn.galretra.hangzhouwaizhuan.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDiscussContentResponse;

public class TopicDetailDiscussListHelper {
    /**
     * Created in the constructor. close() closes it without dropping the reference, so later calls
     * reopen through it.
     */
    private DBHelper dbHelper = null;
    // 取得读写数据库对象
    private SQLiteDatabase topPicDiscussDatabase = null;
    // 主程序Activity的上下文
    private Context mContext = null;

    public TopicDetailDiscussListHelper(Context context) {
        mContext = context;
        // 创建时即创建数据库帮助对象
        dbHelper = new DBHelper(mContext);
    }

    /*
     * 打开读写数据库对象,通过open()和close()的成对调用，
     * 避免用同一个实例修改数据库数据实现断言机制调用时出现
     * illegalstateExcepiton错误
     */
    public void open() {
        // 防止多次open()后第一个打开的数据库没有关闭引起的内存泄露
        if (null == dbHelper) {
            dbHelper = new DBHelper(mContext);
        }

        // Fetched only while the field is null; the data methods replace it with their own
        // connection.
        if (null == topPicDiscussDatabase) {
            topPicDiscussDatabase = dbHelper.getWritableDatabase();
        }
    }

    /*
     * 关闭数据库对象，通过open()和close()的成对调用，
     * 避免用同一个实例修改数据库数据实现断言机制调用时出现
     * illegalstateExcepiton错误
     */
    public void close() {
        if (null != dbHelper) {
            dbHelper.close();
        }

        if (null != topPicDiscussDatabase) {
            topPicDiscussDatabase.close();
        }
    }

    /**
     * 插入点赞数.
     * 
     * @param commentId 评论ID
     * @param great 点赞数
     * @return 数据库操作返回结果.
     */
    public boolean create(int commentId, int great) {
        // True only when insert returns a row id above 0; insert yields -1 on failure.
        topPicDiscussDatabase = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("NEWS_COMMENT_ID", commentId);
        values.put("NEWS_COMMENT_GREAT", great);

        long rowId = topPicDiscussDatabase.insert("newscommentlib", null, values);

        // 无论是否成功，都释放数据库对象
        topPicDiscussDatabase.close();
        return rowId > 0;
    }

    /**
     * 删除记录.
     * 
     * @param commentId
     *            要删除的评论id
     * @return 数据库删除操作返回结果.
     */
    public boolean delete(int commentId) {
        topPicDiscussDatabase = dbHelper.getWritableDatabase();
        // 返回删除标识
        boolean flag = false;

        // Removes every row with that comment id; true means at least one row was removed.
        String where = "NEWS_COMMENT_ID" + " = " + commentId;

        long rowId = topPicDiscussDatabase.delete("newscommentlib", where, null);

        flag = rowId > 0 ? true : false;

        // 无论是否成功，都释放数据库对象
        topPicDiscussDatabase.close();
        return flag;
    }

    /**
     * 根据评论id查询数据.
     * 
     * @param commentId
     *            评论id.
     * @return 点赞数.
     */
    public int select(int commentId) {
        topPicDiscussDatabase = dbHelper.getReadableDatabase();

        TopicDiscussContentResponse response = new TopicDiscussContentResponse();

        // The id is formatted into the clause, so 42 gives NEWS_COMMENT_ID = 42.
        String selection = "NEWS_COMMENT_ID" + " = " + commentId;

        Cursor cursor = topPicDiscussDatabase.query(
                "newscommentlib", // table
                NewsComment.PROJECTION_COMMENT, // columns
                selection, // selection
                null, // selection args
                null, // group by
                null, // having
                null); // sort

        // Only the first row the query returns is read. A missing row and a stored count of 0 both
        // produce 0 from this method.
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToFirst();
            response.setDiscussID(cursor.getInt(cursor.getColumnIndex("NEWS_COMMENT_ID")));
            response.setPraiseCount(cursor.getInt(cursor.getColumnIndex("NEWS_COMMENT_GREAT")));
        } else {
            response = null;
        }
        if (null != cursor)
            cursor.close();
        topPicDiscussDatabase.close();
        return response != null ? response.getPraiseCount() : 0;
    }

    /**
     * 根据评论id查询评论记录.
     * 
     * @param commentId
     *            评论id.
     * @return 包含评论id和点赞数的实体，无记录时为null.
     */
    public TopicDetailDiscussListResponse.ListEntity selectEntity(int commentId) {
        topPicDiscussDatabase = dbHelper.getReadableDatabase();

        TopicDetailDiscussListResponse.ListEntity response = new TopicDetailDiscussListResponse.ListEntity();

        String selection = "NEWS_COMMENT_ID" + " = " + commentId;

        Cursor cursor = topPicDiscussDatabase.query(
                "newscommentlib", // table
                NewsComment.PROJECTION_COMMENT, // columns
                selection, // selection
                null, // selection args
                null, // group by
                null, // having
                null); // sort

        // Unlike select, this method signals a missing row with null rather than a default, so
        // callers must check the result before use.
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToFirst();
            response.setDiscussID(cursor.getInt(cursor.getColumnIndex("NEWS_COMMENT_ID")));
            response.setPraiseCount(cursor.getInt(cursor.getColumnIndex("NEWS_COMMENT_GREAT")));
        } else {
            response = null;
        }
        if (null != cursor)
            cursor.close();
        topPicDiscussDatabase.close();
        return response;
    }

}
