/*
 * Keeps a per-question like record on this device: create upserts a question's row, select reads
 * it back, updatePraise replaces the stored count with the server's, and delete removes it when
 * the like request fails. A question counts as liked exactly when a row with its qid exists. The
 * table and column names come from DBHelper's package-private constants.
 */
package cn.galretra.hangzhouwaizhuan.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;

/**
 * Helper over the askbarquestionlib table: an ask-bar question liked on this device is stored with
 * its like count. Each method takes its own handle and closes it before returning.
 */
public class AskBarPlusQuestionHelper {
    /**
     * The database is not opened here; each method opens its own handle through this helper and
     * closes it.
     */
    private DBHelper dbHelper = null;
    // 主程序Activity的上下文
    private Context mContext = null;

    public AskBarPlusQuestionHelper(Context context) {
        mContext = context;
        // 创建时即创建数据库帮助对象
        dbHelper = new DBHelper(mContext);
    }

    /**
     * 保存点赞过的问题及其点赞数，已有记录时更新点赞数.
     *
     * @param question 问题
     * @return 数据库操作返回结果.
     */
    public boolean create(AskBarPlusQuestListResponse.ListEntity question) {
        if (question == null) {
            return false;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.ASKBAR_QUESTION_ID, question.getQid());
        values.put(DBHelper.ASKBAR_QUESTION_PRAISE, question.getPraiseCount());
        String[] args = new String[]{String.valueOf(question.getQid())};
        boolean result;
        // Update comes before insert because the table has no unique constraint on the question
        // id, so a plain insert would add duplicate rows. Example: liking qid 7 for the first time
        // updates 0 rows and inserts one; a second create for qid 7 updates that row instead.
        int updated = db.update(DBHelper.TABLE_ASKBAR_QUESTION, values, DBHelper.ASKBAR_QUESTION_ID + " = ?", args);
        if (updated > 0) {
            result = true;
        } else {
            // SQLiteDatabase.insert returns -1 on failure, and AUTOINCREMENT row ids start at 1,
            // so a result above zero means a row was written.
            result = db.insert(DBHelper.TABLE_ASKBAR_QUESTION, null, values) > 0;
        }
        // 无论是否成功，都释放数据库对象
        db.close();
        return result;
    }

    /**
     * 删除点赞记录（点赞请求失败时）.
     *
     * @param qid 问题id
     * @return 是否有记录被删除.
     */
    public boolean delete(int qid) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Every row with this qid is removed, so any duplicates go too, and the method returns
        // true when at least one was deleted.
        int deleted = db.delete(DBHelper.TABLE_ASKBAR_QUESTION, DBHelper.ASKBAR_QUESTION_ID + " = ?",
                new String[]{String.valueOf(qid)});
        db.close();
        return deleted > 0;
    }

    /**
     * 根据问题id查询点赞记录.
     *
     * @param qid 问题id.
     * @return 带有问题id和点赞数的问题，没有记录（未点赞）时为null.
     */
    public AskBarPlusQuestListResponse.ListEntity select(int qid) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        AskBarPlusQuestListResponse.ListEntity question = null;
        // If several rows carried the same qid, only the first one the cursor returns would be
        // read.
        Cursor cursor = db.query(DBHelper.TABLE_ASKBAR_QUESTION,
                new String[]{DBHelper.ASKBAR_QUESTION_ID, DBHelper.ASKBAR_QUESTION_PRAISE},
                DBHelper.ASKBAR_QUESTION_ID + " = ?", new String[]{String.valueOf(qid)},
                null, null, null);
        if (null != cursor && cursor.moveToFirst()) {
            question = new AskBarPlusQuestListResponse.ListEntity();
            question.setQid(cursor.getInt(cursor.getColumnIndex(DBHelper.ASKBAR_QUESTION_ID)));
            question.setPraiseCount(cursor.getInt(cursor.getColumnIndex(DBHelper.ASKBAR_QUESTION_PRAISE)));
        }
        // The cursor is closed before the database handle, since reading from a cursor needs its
        // database still open.
        if (null != cursor)
            cursor.close();
        db.close();
        return question;
    }

    /**
     * 更新已点赞问题的点赞数（以服务器返回的为准）.
     *
     * @param qid         问题id
     * @param praiseCount 点赞数
     * @return 是否有记录被更新.
     */
    public boolean updatePraise(int qid, int praiseCount) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.ASKBAR_QUESTION_PRAISE, praiseCount);
        // Only an existing like record is changed; for a question with no row this returns false
        // and adds nothing, so create must be used to add one.
        int updated = db.update(DBHelper.TABLE_ASKBAR_QUESTION, values, DBHelper.ASKBAR_QUESTION_ID + " = ?",
                new String[]{String.valueOf(qid)});
        db.close();
        return updated > 0;
    }
}
