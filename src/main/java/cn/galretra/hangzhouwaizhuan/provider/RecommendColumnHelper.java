/*
 * Reads and writes the recommendlib table in the DBHelper database, treating rows as a history
 * ordered by REC_TIME. Each data method fetches its own connection from the shared helper. The
 * writing methods (create, delete and deleteByTime) close that connection before returning, so
 * they need no prior open(), while the query methods close only their cursors. queryOne,
 * queryOneID and queryOneTime share one 1-based index into the rows sorted newest first.
 * queryByTime and deleteByTime work on the oldest REC_TIME.
 */
package cn.galretra.hangzhouwaizhuan.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RecommendColumnHelper {
    /**
     * Created in the constructor and reused by every method. close() closes it but keeps the
     * reference, so later calls reopen through it.
     */
    private DBHelper dbHelper = null;
    // 取得读写数据库对象
    private SQLiteDatabase recmmendDB = null;
    // 主程序Activity的上下文
    private Context mContext = null;

    public RecommendColumnHelper(Context context) {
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

        // A connection is fetched only while the field is still null; the data methods overwrite
        // this field with their own connection.
        if (null == recmmendDB) {
            recmmendDB = dbHelper.getWritableDatabase();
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

        if (null != recmmendDB) {
            recmmendDB.close();
        }
    }

    /**
     * 插入点插入之历史纪录.
     * 
     * @param recId
     *            记录ID
     * @param recTime
     *            保存时间
     * @param time
     *            保存的数据
     * @return 数据库操作返回结果.
     */
    public boolean create(int recId, Long recTime, String time) {
        // The third argument, named time, is what goes into REC_DATA, while recTime fills
        // REC_TIME. A result above 0 means insert returned a real row id rather than -1.
        recmmendDB = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(RecommendColumn.REC_ID, recId);
        values.put(RecommendColumn.REC_DATA, time);
        values.put(RecommendColumn.REC_TIME, recTime);

        long rowId = recmmendDB.insert("recommendlib", null, values);

        // 无论是否成功，都释放数据库对象
        recmmendDB.close();
        return rowId > 0;
    }

    /**
     * 删除记录.
     * 
     * @param recId
     *            要删除的ID号
     * @return 数据库删除操作返回结果.
     */
    public boolean delete(int recId) {
        recmmendDB = dbHelper.getWritableDatabase();
        // 返回删除标识
        boolean flag = false;

        // recId is formatted into the clause, so 5 gives REC_ID = 5. Every row with that REC_ID is
        // removed, and true means at least one was.
        String where = RecommendColumn.REC_ID + " = " + recId;

        long rowId = recmmendDB.delete("recommendlib", where, null);

        flag = rowId > 0 ? true : false;

        // 无论是否成功，都释放数据库对象
        recmmendDB.close();
        return flag;
    }

    /**
     * 查询数据的总数.
     * 
     * @return 数据的总数.
     */
    public int queryTotal() {
        recmmendDB = dbHelper.getReadableDatabase();

        int total = 0;

        String sql = "select count(*) from " + "recommendlib";
        // count(*) always yields exactly one row, so an empty table gives 0; the long is then
        // narrowed to int.
        Cursor cursor = recmmendDB.rawQuery(sql, null);
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Long count = cursor.getLong(0);
            Long a = new Long(count.longValue());
            total = a.intValue();
        }
        if (null != cursor)
            cursor.close();
        return total;
    }

    /**
     * 查询数据最老日期.
     * 
     * @return 数据最老日期.
     */
    public String queryByTime() {
        recmmendDB = dbHelper.getReadableDatabase();
        String a = "";
        int total = 0;
        // min() over an empty table returns one NULL row, which the isNull check turns into the
        // empty string. Otherwise the oldest REC_TIME comes back in its text form.
        String sql = "select min(" + RecommendColumn.REC_TIME + ") from " + "recommendlib";
        Cursor cursor = recmmendDB.rawQuery(sql, null);
        if (null != cursor && cursor.getCount() > 0) {

            cursor.moveToNext();
            if (!cursor.isNull(0)) {
                a = cursor.getString(0);
            }
        }
        if (null != cursor)
            cursor.close();
        return a;
    }

    /**
     * 删除最老日期.
     * 
     * @return 数据库删除操作返回结果.
     */
    public boolean deleteByTime() {
        recmmendDB = dbHelper.getWritableDatabase();

        // 返回删除标识
        boolean flag = false;
        String sql = "select min(" + RecommendColumn.REC_TIME + ") from " + "recommendlib";
        // Builds REC_TIME in (select min(REC_TIME) from recommendlib), so every row tied at the
        // oldest time is removed. On an empty table min is NULL, nothing matches, and the result
        // is false.
        long rowId = recmmendDB.delete("recommendlib", "" + RecommendColumn.REC_TIME + " in (" + sql
                + ")", null);

        flag = rowId > 0 ? true : false;
        // 无论是否成功，都释放数据库对象
        recmmendDB.close();
        return flag;
    }

    /**
     * 按保存时间倒序，通过索引查询数据.
     * 
     * @return 数据内容.
     */
    public String queryOne(int id) {
        recmmendDB = dbHelper.getWritableDatabase();
        String data = "";
        // id is a 1-based position in newest-first order. id 1 gives limit 1 offset 0, the newest
        // row. id 3 gives limit 3 offset 2, rows 3 to 5, of which only the first is read. id 0
        // gives limit 0, so there are no rows and the result is an empty string.
        String sql = "select * from " + "recommendlib" + " order by " + RecommendColumn.REC_TIME + " DESC" + " limit " + id + " OFFSET " + (id - 1);

        Cursor cursor = recmmendDB.rawQuery(sql, null);
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToNext();
            // If the row's REC_DATA is NULL, getString returns null and the concatenation yields
            // the text "null".
            data += cursor.getString(cursor.getColumnIndex(RecommendColumn.REC_DATA));
        }
        if (null != cursor)
            cursor.close();
        return data;
    }

    /**
     * 按保存时间倒序，通过索引查询记录ID.
     * 
     * @return 记录ID.
     */
    public int queryOneID(int id) {
        recmmendDB = dbHelper.getWritableDatabase();

        Integer _id = 0;
        String sql = "select * from " + "recommendlib" + " order by " + RecommendColumn.REC_TIME + " DESC" + " limit " + id + " OFFSET " + (id - 1);

        Cursor cursor = recmmendDB.rawQuery(sql, null);
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToNext();
            // Returns the _id of the row at that position, or 0 when the position is past the end.
            _id = cursor.getInt(cursor.getColumnIndex(RecommendColumn._ID));
        }
        if (null != cursor)
            cursor.close();
        return _id;
    }

    /**
     * 按保存时间倒序，通过索引查询保存时间.
     * 
     * @return 保存时间.
     */
    public long queryOneTime(int id) {
        recmmendDB = dbHelper.getWritableDatabase();

        long total = 0;
        String sql = "select * from " + "recommendlib" + " order by " + RecommendColumn.REC_TIME + " DESC" + " limit " + id + " OFFSET " + (id - 1);

        Cursor cursor = recmmendDB.rawQuery(sql, null);
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToNext();
            // Uses the same positioning as queryOne; 0 is returned when no row exists at that
            // position.
            total = cursor.getLong(cursor.getColumnIndex(RecommendColumn.REC_TIME));
        }
        if (null != cursor)
            cursor.close();
        return total;
    }
}
