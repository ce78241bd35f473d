/*
 * Serves the priselib table of the DBHelper database through a content provider. onCreate opens
 * one writable connection. insert writes the caller's values to the table as given, and query
 * passes the caller's projection, selection and order straight to it. Delete and update report
 * zero rows without touching the table, and getType returns null.
 */
package cn.galretra.hangzhouwaizhuan.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class PriseProvider extends ContentProvider {
    private SQLiteDatabase newsDB;

    /**
     * 操作（插入，查询，更新，删除）数据表的uri
     */
    public static final Uri CONTENT_URI = Uri
            .parse("content://cn.galretra.hangzhouwaizhuan.provider.priseprovider/priselib");

    public static final String AUTHORITY = "cn.galretra.hangzhouwaizhuan.provider.priseprovider";


    private DBHelper dbHelper;

    /**
     * 打开指定数据库
     */
    @Override
    public boolean onCreate() {
        dbHelper = new DBHelper(this.getContext());
        newsDB = dbHelper.getWritableDatabase();
        // False tells the framework the database connection could not be opened.
        return (newsDB == null) ? false : true;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * 插入数据到指定的数据库中
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        newsDB.insert("priselib", null,initialValues);
        // The insert result is discarded, so the caller gets back the URI it passed in rather than
        // a row URI, whether or not the row was written.
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String order) {

        // The uri argument is not applied. No notification uri is set on the cursor.
        Cursor c = newsDB.query("priselib", projection, selection, selectionArgs, null, null, order);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where,
                      String[] whereArgs) {

        return 0;
    }
}
