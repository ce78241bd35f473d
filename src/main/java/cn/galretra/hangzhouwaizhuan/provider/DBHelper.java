/*
 * Creates and opens the app's local database file. onCreate builds one table per local store, with
 * column names taken from the column-constant classes; those classes are the single place to
 * rename a column. onUpgrade re-runs onCreate, and because every statement uses IF NOT EXISTS, an
 * upgrade only adds missing tables and leaves existing tables and their data as they are.
 */
package cn.galretra.hangzhouwaizhuan.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * 本地数据库：已读记录、点赞记录、推荐列表缓存、评论点赞数、收藏和问答+问题点赞数各一张表。
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "newsreader.db";
    /**
     * Raising this number makes existing installs run onUpgrade; onCreate by itself only runs when
     * the database file is first created.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * 问答+问题点赞表（AskBarPlusQuestionHelper使用）
     */
    static final String TABLE_ASKBAR_QUESTION = "askbarquestionlib";
    /**
     * Package-private, so only classes in this provider package can address this table by these
     * names.
     */
    static final String ASKBAR_QUESTION_ID = "ASKBAR_QUESTION_ID";
    static final String ASKBAR_QUESTION_PRAISE = "ASKBAR_QUESTION_PRAISE";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Each table gets an auto-increment _ID, but none has a unique constraint on its record id,
     * which is why the helpers update a row before inserting one.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 已读新闻，NewsReadProvider
        db.execSQL("CREATE TABLE IF NOT EXISTS newsreadlib ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NewsColumn.NEWS_READ_ID + " INTEGER, "
                + NewsColumn.NEWS_READ_TIME + " INTEGER)");
        // 点赞过的新闻，PriseProvider
        db.execSQL("CREATE TABLE IF NOT EXISTS priselib ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + PriseColumns.PRISED_NEWSID + " TEXT)");
        // 推荐栏目数据缓存，RecommendColumnHelper
        db.execSQL("CREATE TABLE IF NOT EXISTS recommendlib ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + RecommendColumn.REC_ID + " INTEGER, "
                + RecommendColumn.REC_DATA + " TEXT, "
                + RecommendColumn.REC_TIME + " INTEGER)");
        // 评论/讨论的点赞数，NewsCommentHelper和TopicDetailDiscussListHelper
        db.execSQL("CREATE TABLE IF NOT EXISTS newscommentlib ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NewsComment.NEWS_COMMENT_ID + " INTEGER, "
                + NewsComment.NEWS_COMMENT_GREAT + " INTEGER)");
        // 收藏，CollectProvider
        db.execSQL("CREATE TABLE IF NOT EXISTS collectlib ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CollectColumn.COLLECT_TITLE + " TEXT, "
                + CollectColumn.COLLECT_ABSTRACT + " TEXT, "
                + CollectColumn.COLLECT_ICON + " TEXT, "
                + CollectColumn.COLLECT_MIDDLEPIC + " TEXT, "
                + CollectColumn.COLLECT_URL + " TEXT, "
                + CollectColumn.COLLECT_TIME + " INTEGER, "
                + CollectColumn.COLLECT_NEWSID + " INTEGER, "
                + CollectColumn.COLLECT_SHAREURL + " TEXT, "
                + CollectColumn.COLLECT_PARENTCOLUMNID + " INTEGER, "
                + CollectColumn.COLLECT_COLUMNID + " INTEGER, "
                + CollectColumn.COLLECT_ACTIVETIME + " TEXT, "
                + CollectColumn.COLLECT_DATATYPE + " TEXT, "
                + CollectColumn.COLLECT_EXTPROPERTY + " TEXT)");
        // 问答+问题的点赞数，AskBarPlusQuestionHelper
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ASKBAR_QUESTION + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ASKBAR_QUESTION_ID + " INTEGER, "
                + ASKBAR_QUESTION_PRAISE + " INTEGER)");
    }

    /**
     * Because onCreate uses IF NOT EXISTS, a column added later to an existing CREATE statement
     * would not reach tables already on a device; such a change needs its own ALTER or migration
     * here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 目前只有第一版，没有需要迁移的表
        onCreate(db);
    }
}
