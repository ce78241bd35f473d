/*
 * Saves, checks and removes collected news rows through the collect ContentProvider, matching rows
 * by news id. Every call goes through the application's ContentResolver against
 * CollectProvider.CONTENT_URI, and the singleton keeps no state of its own.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.provider.CollectColumn;
import cn.galretra.hangzhouwaizhuan.provider.CollectProvider;

public class CollectProviderManager {


    private static volatile CollectProviderManager instance = null;

    private CollectProviderManager() {
    }

    /**
     * Double-checked locking on the volatile instance.
     */
    public static CollectProviderManager getInstance() {
        if (instance == null) {
            synchronized (CollectProviderManager.class) {
                if (instance == null) {
                    instance = new CollectProviderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the provider hands back a non-null row Uri. No existing-row check is made,
     * so whether a duplicate news id is allowed depends on the provider.
     */
    public boolean saveNews(String title, String icon, String newsId, String data_type) {

            Uri uri = CollectProvider.CONTENT_URI;

            ContentValues values = new ContentValues();

            values.put("COLLECT_TITLE", title);
            values.put("COLLECT_ICON", icon);
            values.put("COLLECT_NEWSID", newsId);
            values.put("COLLECT_DATATYPE", data_type);

            return (ReaderApplication.getInstace()).getContentResolver().insert(uri, values)
                    != null;
    }

    /**
     * Same as the four-argument form but also stores columnId and the source URL; columnID is put
     * as an Integer.
     */
    public boolean saveNews(String title, int columnID, String icon, String newsId, String data_type, String sourceUrl) {

        Uri uri = CollectProvider.CONTENT_URI;

        ContentValues values = new ContentValues();

        values.put("COLLECT_TITLE", title);
        values.put("columnId", columnID);
        values.put("COLLECT_ICON", icon);
        values.put("COLLECT_NEWSID", newsId);
        values.put("COLLECT_DATATYPE", data_type);
        values.put("COLLECT_URL", sourceUrl);

        return (ReaderApplication.getInstace()).getContentResolver().insert(uri, values)
                != null;
    }

    /**
     * Queries first and deletes only when at least one row matches. It returns true only if the
     * delete reports more than zero rows. String.valueOf turns a null id into the text "null", so
     * a null id matches nothing stored under a real id.
     */
    public boolean deleteNews(String id) {
        boolean isExist = false;
        Uri uri = CollectProvider.CONTENT_URI;

        ContentValues values = new ContentValues();

        // news id is bound as an argument, not concatenated into the selection
        Cursor c = (ReaderApplication.getInstace()).getContentResolver().query
                (uri,
                        CollectColumn.PROJECTION_COLLECT,
                        "COLLECT_NEWSID = ?",
                        new String[]{String.valueOf(id)}, null);
        if (c != null && c.getCount() > 0) {
            isExist = (ReaderApplication.getInstace())
                    .getContentResolver().delete(uri, "COLLECT_NEWSID = ?", new String[]{String.valueOf(id)}) > 0;
        }

        if (c != null && !c.isClosed()) {
            c.close();
        }
        return isExist;
    }

    /**
     * Returns true when any row matches newsId. Every exception is swallowed and yields false, so
     * a provider failure looks the same as "not collected".
     */
    public boolean selectOneNews(String newsId) {
        boolean isExist = false;

        try {
            Cursor c = (ReaderApplication.getInstace()).getContentResolver().query
                    (CollectProvider.CONTENT_URI,
                            CollectColumn.PROJECTION_COLLECT,
                            "COLLECT_NEWSID = ?",
                            new String[]{String.valueOf(newsId)}, null);
            if (c != null && c.getCount() > 0) {
                isExist = true;
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        } catch (Exception e) {

        }

        return isExist;
    }

}
