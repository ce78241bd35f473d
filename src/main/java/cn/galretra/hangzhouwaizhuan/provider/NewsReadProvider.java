/*
 * Exposes the newsreadlib table of the database opened through DBHelper as a content provider
 * under one authority with two URI shapes: the whole table, and one row addressed by a trailing
 * numeric id. Every method first routes the URI through the shared static matcher. Delete and
 * update throw on any other URI, and insert accepts only the table URI, while query treats an
 * unknown URI like the table URI. onCreate must run first because it opens the single writable
 * connection that all the other data methods use.
 */
package cn.galretra.hangzhouwaizhuan.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

public class NewsReadProvider extends ContentProvider {
    /**
     * Writable connection opened once in onCreate and shared by delete, insert, query and update;
     * nothing here closes it.
     */
    private SQLiteDatabase newsDB;

    /***
     * 操作（插入，查询，更新，删除）数据表的uri
     */
    public static final Uri CONTENT_URI = Uri
            .parse("content://cn.galretra.hangzhouwaizhuan.provider.newsreadprovider/newsreadlib");

    public static final String AUTHORITY = "cn.galretra.hangzhouwaizhuan.provider.newsreadprovider";

    public static final int NEWS_READLIB = 1;

    public static final int NEWS_READ_ID = 2;

    // 用来解析Uri得到属性值,添加调用的协议等
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private DBHelper dbHelper;

    /***
     * NEWS_READLIB表示要操作数据库中的所有的已读新闻记录 NEWS_READ_ID表示要操作数据库中的但某个新闻信息
     */
    static {

        // Patterns are registered once when the class loads. match() then returns 1 for
        // .../newsreadlib and 2 for .../newsreadlib/7, and anything else yields NO_MATCH (-1).
        uriMatcher.addURI(AUTHORITY, "newsreadlib", NEWS_READLIB);

        uriMatcher.addURI(AUTHORITY, "newsreadlib/#", NEWS_READ_ID);
    }

    /**
     * 打开指定数据库
     */
    @Override
    public boolean onCreate() {
        dbHelper = new DBHelper(this.getContext());
        newsDB = dbHelper.getWritableDatabase();
        // Returning false tells the framework the provider failed to start because no connection
        // was opened.
        return (newsDB == null) ? false : true;
    }

    /**
     * 删除数据
     */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)) {
            /**
             * 判断是全部删除？
             */
            case NEWS_READLIB:
                count = newsDB.delete("newsreadlib", where,
                        whereArgs);
                break;
            /**
             * 判断是删除特定的Id的数据？
             */
            case NEWS_READ_ID:
                String segment = uri.getPathSegments().get(1);
                count = newsDB
                        .delete("newsreadlib",
                                BaseColumns._ID
                                        + "="
                                        + segment
                                        + (!TextUtils.isEmpty(where) ? " AND ("
                                        + where + ')' : ""), whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // notifyChange 用来通知使用相同数据库ContentResolver查询数据的情况
        getContext().getContentResolver().notifyChange(uri, null);
        // Observers of the URI are notified even when count is 0.
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case NEWS_READLIB:
                // MIME types follow the Android cursor convention: dir for the collection URI,
                // item for a single row.
                return "vnd.android.cursor.dir/vnd.founder.newsreadlib";
            case NEWS_READ_ID:
                return "vnd.android.cursor.item/vnd.founder.newsreadlib";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    /**
     * 插入数据到指定的数据库中
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        int segment = uriMatcher.match(uri);
        // 判断URI是否正确
        if (segment != NEWS_READLIB) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        ContentValues values;
        if (initialValues != null) {
            // Copying means the defaults added below never alter the caller's ContentValues.
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        // Missing columns get defaults: NEWS_READ_ID falls back to 0, and NEWS_READ_TIME to the
        // current epoch milliseconds.
        if (!values.containsKey("NEWS_READ_ID")) {
            values.put("NEWS_READ_ID", 0);
        }

        Long now = System.currentTimeMillis();
        if (!values.containsKey("NEWS_READ_TIME")) {
            values.put("NEWS_READ_TIME", now);
        }

        long rowId = newsDB.insert("newsreadlib", null, values);

        Uri resultUri = null;
        // SQLiteDatabase.insert returns -1 on failure, so the row URI is built and observers are
        // notified only for a real row id; for example, rowId 12 gives .../newsreadlib/12.
        if (rowId > 0) {
            resultUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(resultUri, null);
        }
        // 返回插入数据的uri(如果rowId小于0则resultUri=null)
        return resultUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String order) {
        // 创建数据库查询句柄
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // 设置要操作的数据表Table名称
        qb.setTables("newsreadlib");
        int segment = uriMatcher.match(uri);
        switch (segment) {
            case NEWS_READLIB:
                break;
            case NEWS_READ_ID:
                // 得到path后边数据的segment
                String segment1 = uri.getPathSegments().get(1);
                // 将uri和数据表中id的值进行拼接,使用StringBuilder
                StringBuilder builder = new StringBuilder();
                builder.append(BaseColumns._ID + "=");
                builder.append(segment1);
                // appendWhere adds _id=<segment>, and SQLiteQueryBuilder ANDs it with the caller's
                // selection.
                qb.appendWhere(builder.toString());
                break;
            // Unmatched URIs are not rejected here; they fall through and query the whole table.
            default:
                break;
        }
        // 排序规则
        String orderBy;
        // With no sort order given, rows come back in _id order.
        if (TextUtils.isEmpty(order)) {
            orderBy = BaseColumns._ID;
        } else {
            orderBy = order;
        }
        Cursor c = qb.query(newsDB, projection, selection, selectionArgs, null,
                null, orderBy);
        // 数据发生变化就通知使用相同数据库ContentResolver
        c.setNotificationUri(getContext().getContentResolver(), uri);
        // 结果集中定位到首行
        c.moveToFirst();
        // Because moveToFirst() has already run, callers should read the current row before
        // calling moveToNext(), or reset with moveToPosition(-1).
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where,
                      String[] whereArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)) {

            case NEWS_READLIB:
                count = newsDB.update("newsreadlib", values,
                        where, whereArgs);
                break;
            /**
             * 判断是更新特定的Id的数据？
             */
            case NEWS_READ_ID:
                // Same id splicing as in delete: the second path segment becomes _id=<n>, ANDed
                // with any caller clause. The count is the number of rows changed.
                String segment = uri.getPathSegments().get(1);
                count = newsDB
                        .update("newsreadlib",
                                values,
                                BaseColumns._ID
                                        + "="
                                        + segment
                                        + (!TextUtils.isEmpty(where) ? " AND ("
                                        + where + ')' : ""), whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // notifyChange 用来通知使用相同数据库ContentResolver查询数据的情况
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
