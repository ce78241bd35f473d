package com.galvovex.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's store of recorded events (table "events"), one row per event until it is sent.
 * urlsign is the event's name (an AppEvents name); the other columns are its fields.
 */
public class DBAdapter {

    private static final String DATABASE_NAME = "galvovex_sdk.db";
    private static final int DATABASE_VERSION = 1;
    static final String TABLE = "events";

    /** The columns of an event besides _id, in the order AlarmReceiver reads them. */
    static final String[] FIELDS = {"urlsign", "uid", "v", "mainVersion", "cname", "aid", "bid", "rt", "rule_view",
            "param_view", "row", "rtype", "etime", "rule", "attrs", "separator", "debug"};

    private final DatabaseHelper helper;
    private SQLiteDatabase db;

    public DBAdapter(Context context) {
        helper = new DatabaseHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (String field : FIELDS) {
                sql.append(", ").append(field).append(" TEXT NOT NULL DEFAULT ''");
            }
            sql.append(")");
            db.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }

    public DBAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
        db = null;
    }

    /**
     * Stores one event named urlsign with the given fields (missing ones are stored as ""); the
     * row id, -1 on failure.
     */
    public long insertContact(String urlsign, ContentValues fields) {
        ContentValues values = new ContentValues();
        for (String field : FIELDS) {
            values.put(field, "");
        }
        if (fields != null) {
            for (String key : fields.keySet()) {
                Object value = fields.get(key);
                values.put(key, value == null ? "" : String.valueOf(value));
            }
        }
        values.put("urlsign", urlsign);
        return db.insert(TABLE, null, values);
    }

    public boolean deleteContact(long rowId) {
        return db.delete(TABLE, "_id = ?", new String[]{String.valueOf(rowId)}) > 0;
    }

    /**
     * Every stored event, oldest first.
     */
    public Cursor getAllContacts() {
        return db.query(TABLE, null, null, null, null, null, "_id");
    }
}
