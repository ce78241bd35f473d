/*
 * Content provider over the saved-news table. One writable database opened in onCreate is shared
 * by every operation, and a UriMatcher routes each call either to the whole table or to the single
 * row whose _ID ends the path. For a row, the id is bound as the first selection argument, ahead
 * of the caller's own arguments. Changes that touch at least one row notify observers of the URI,
 * and query registers its cursor on that URI so that later notifications reach it.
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

/**
 * Content provider over the "collectlib" table (saved news). The bare path addresses the whole
 * table, and a path with a trailing number addresses the single row with that _ID.
 */
public class CollectProvider extends ContentProvider {
    /**
     * This handle is opened once in onCreate and reused by delete, insert, query and update.
     */
    private SQLiteDatabase newsDB;

    /***
     * 操作（插入，查询，更新，删除）数据表的uri
     */
    public static final Uri CONTENT_URI = Uri
            .parse("content://cn.galretra.hangzhouwaizhuan.provider.collectprovider/collectlib");

    public static final String AUTHORITY = "cn.galretra.hangzhouwaizhuan.provider.collectprovider";

    private static final String TABLE_NAME = "collectlib";

    private static final int COLLECT_LIB = 1;

    private static final int COLLECT_ID = 2;

    /**
     * Paths that match neither pattern give NO_MATCH, which each operation turns into an
     * IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, "collectlib", COLLECT_LIB);
        // "#" matches exactly one numeric segment: ".../collectlib/12" gives COLLECT_ID, while
        // ".../collectlib/abc" matches nothing.
        uriMatcher.addURI(AUTHORITY, "collectlib/#", COLLECT_ID);
    }

    private DBHelper dbHelper;

    /**
     * 打开指定数据库
     */
    @Override
    public boolean onCreate() {
        dbHelper = new DBHelper(this.getContext());
        newsDB = dbHelper.getWritableDatabase();
        return newsDB != null;
    }

    /**
     * 单条记录的条件：_ID = ?，再与调用者的条件（参数在后）组合
     */
    private String idSelection(String where) {
        // The caller's clause is wrapped in parentheses so that an OR inside it cannot escape the
        // row restriction. Example: "a = ? OR b = ?" becomes "_id = ? AND (a = ? OR b = ?)".
        return BaseColumns._ID + " = ?" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");
    }

    private String[] idSelectionArgs(Uri uri, String[] whereArgs) {
        // Segment 0 is "collectlib" and segment 1 is the id. This method is only called after a
        // COLLECT_ID match, so that segment exists. The id goes first to fill the leading "?" from
        // idSelection: for ".../collectlib/5" with {"x"}, the result is {"5", "x"}.
        String id = uri.getPathSegments().get(1);
        if (whereArgs == null || whereArgs.length == 0) {
            return new String[]{id};
        }
        String[] args = new String[whereArgs.length + 1];
        args[0] = id;
        System.arraycopy(whereArgs, 0, args, 1, whereArgs.length);
        return args;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count;
        switch (uriMatcher.match(uri)) {
            case COLLECT_LIB:
                count = newsDB.delete(TABLE_NAME, where, whereArgs);
                break;
            case COLLECT_ID:
                count = newsDB.delete(TABLE_NAME, idSelection(where), idSelectionArgs(uri, whereArgs));
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // Observers are only told when rows really changed, so a delete that removes nothing does
        // not make them query again.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case COLLECT_LIB:
                return "vnd.android.cursor.dir/vnd.founder.collectlib";
            case COLLECT_ID:
                return "vnd.android.cursor.item/vnd.founder.collectlib";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    /**
     * 插入收藏，没有给出收藏时间时使用当前时间
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Only the table URI is accepted, because the new row's id is assigned by SQLite.
        if (uriMatcher.match(uri) != COLLECT_LIB) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Working on a copy keeps the caller's ContentValues unchanged when the time is added.
        ContentValues values = initialValues != null ? new ContentValues(initialValues) : new ContentValues();
        if (!values.containsKey(CollectColumn.COLLECT_TIME)) {
            values.put(CollectColumn.COLLECT_TIME, System.currentTimeMillis());
        }
        // A failed insert returns -1; the method then returns null and sends no notification.
        long rowId = newsDB.insert(TABLE_NAME, null, values);
        if (rowId > 0) {
            // The returned URI names the new row, for example ".../collectlib/42", and the
            // notification is sent on that row URI.
            Uri resultUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(resultUri, null);
            return resultUri;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String order) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        Cursor c;
        switch (uriMatcher.match(uri)) {
            case COLLECT_LIB:
                c = qb.query(newsDB, projection, selection, selectionArgs, null, null,
                        TextUtils.isEmpty(order) ? BaseColumns._ID : order);
                break;
            case COLLECT_ID:
                c = qb.query(newsDB, projection, idSelection(selection), idSelectionArgs(uri, selectionArgs),
                        null, null, TextUtils.isEmpty(order) ? BaseColumns._ID : order);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // Without this, a cursor held by a loader or adapter would not hear of later changes made
        // through this provider.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int count;
        switch (uriMatcher.match(uri)) {
            case COLLECT_LIB:
                count = newsDB.update(TABLE_NAME, values, where, whereArgs);
                break;
            case COLLECT_ID:
                count = newsDB.update(TABLE_NAME, values, idSelection(where), idSelectionArgs(uri, whereArgs));
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
