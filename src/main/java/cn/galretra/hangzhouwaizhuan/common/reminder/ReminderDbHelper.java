/*
 * Stores reminders in a single SQLite table through one shared helper instance, with fileId as the
 * key in practice. insertLivingReminder replaces any row that has the same fileId,
 * getReminderLivings runs every read from a WHERE clause, and deleteReminderLiving removes a row
 * by fileId. The database file and its table share one name, built from the post_sid resource plus
 * "_remind_db".
 */
package cn.galretra.hangzhouwaizhuan.common.reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.List;

public class ReminderDbHelper extends SQLiteOpenHelper{
    private static final int DATABASE_VERSION = 501;
    private static final String DATABASE_NAME = ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"_remind_db";
    private static ReminderDbHelper instance = null;
    private final Context mContext;
    public static final String KEY_ID = "creation";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ALARM = "alarm";
    public static final String KEY_FILEDID = "fileId";
    /**
     * The alarm column is declared varchar, which gives it text affinity. getReminderLivings reads
     * it back with cursor.getLong, which converts the stored text into a number.
     */
    public static final String TABLE_LIVING = "create" + " table " + DATABASE_NAME
            + "(" + KEY_FILEDID + " int," + KEY_TITLE + " varchar(100)," + KEY_ALARM
            + " varchar(100)" + ")";
    private SQLiteDatabase db;

    public static synchronized ReminderDbHelper getInstance() {
        return getInstance(ReaderApplication.getInstace().getApplicationContext());
    }

    /**
     * Creates the single helper on first use. The method is synchronized so that two threads
     * cannot build separate instances. The context passed in is kept for the whole life of the
     * process.
     */
    public static synchronized ReminderDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ReminderDbHelper(context);
        }
        return instance;
    }
    public ReminderDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;

    }

    public SQLiteDatabase getDatabase() {
        return getDatabase(false);
    }

    /**
     * getReadableDatabase normally returns a writable database and only falls back to read-only
     * when writing cannot be opened, so the read-only check is what enforces write requests. An
     * IllegalStateException returns the db field instead.
     */
    public SQLiteDatabase getDatabase(boolean write) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            if(write && db.isReadOnly())
                throw new SQLiteReadOnlyDatabaseException(
                        "Required writable database, obtained read-only");
            return db;
        }
        catch (IllegalStateException e) {
            return this.db;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Loger.i("ReminderDbHelper-onCreate", "Database creation");
        db.execSQL(TABLE_LIVING);
    }

    public ReminderBean insertLivingReminder(ReminderBean reminder) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(KEY_FILEDID, reminder.getFileID());
        values.put(KEY_TITLE, reminder.getTitle());
        values.put(KEY_ALARM, reminder.getAlarm());
        // Deleting first, inside the same transaction, keeps at most one row per fileId. The table
        // has no unique key for CONFLICT_REPLACE to act on.
        db.delete(DATABASE_NAME, KEY_FILEDID + " = ?",
                new String[]{String.valueOf(reminder.getFileID())});
        db.insertWithOnConflict(DATABASE_NAME, KEY_ID, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.setTransactionSuccessful();
        db.endTransaction();
        return reminder;
    }

    public ReminderBean getReminderLiving(long fileId) {
        // fileId is a number, so putting it straight into the SQL needs no quoting; for id 42 the
        // query ends in " WHERE fileId = 42".
        List<ReminderBean> reminders = getReminderLivings(" WHERE " + KEY_FILEDID
                + " = " + fileId);
        return reminders.size() > 0 ? reminders.get(0) : null;
    }

    public List<ReminderBean> getAllReminderLiving() {
        // Rows with fileId 0 or a null title are left out, so the boot restore never schedules
        // them.
        return getReminderLivings(" WHERE " + KEY_FILEDID + " IS NOT 0" + " AND "
                + KEY_TITLE + " IS NOT NULL");
    }

    /**
     * clause is appended directly after the table name and must start with a space. An empty
     * string returns every row, and a query with no match returns an empty list.
     */
    public List<ReminderBean> getReminderLivings(String clause) {
        List<ReminderBean> reminders = new ArrayList<>();
        String selectQuery = "SELECT" + " " + KEY_FILEDID + "," + KEY_TITLE
                + "," + KEY_ALARM + " FROM " + DATABASE_NAME + clause;
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ReminderBean reminderBean = new ReminderBean();
                    // Column indexes 0, 1 and 2 follow the SELECT order: fileId, title, alarm.
                    reminderBean.setFileId(cursor.getInt(0));
                    reminderBean.setTitle(cursor.getString(1));
                    reminderBean.setAlarm(cursor.getLong(2));
                    reminders.add(reminderBean);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Loger.v("getNotes", "Query: Retrieval finished!");
        return reminders;
    }

    public boolean deleteReminderLiving(ReminderBean reminder) {
        // Returns true only when exactly one row was removed. Because insertLivingReminder deletes
        // before it inserts, false means no reminder was stored for that fileId.
        return getDatabase(true).delete(DATABASE_NAME,
                KEY_FILEDID + " = ?",
                new String[]{String.valueOf(reminder.getFileID())}) == 1;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }
}
