/*
 * Records and looks up liked news ids through the PriseProvider content provider using its
 * PRISED_NEWSID column. The lazily created singleton keeps no state of its own, and every call
 * goes to the application's ContentResolver.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.provider.PriseProvider;

public class PriseProviderManager {

    private static volatile PriseProviderManager instance;

    private PriseProviderManager() {
    }

    public static PriseProviderManager getInstance() {
        if (instance == null) {
            synchronized (PriseProviderManager.class) {
                if (instance == null) {
                    instance = new PriseProviderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the insert yields a row Uri. Whether a repeated id is rejected is decided
     * by the provider.
     */
    public boolean saveNews(String id) {
        Uri tmpUri = null;
        ContentValues cValues = new ContentValues();
        cValues.put("PRISED_NEWSID", id);

        tmpUri = ReaderApplication.getInstace().getContentResolver().insert(PriseProvider.CONTENT_URI, cValues);
        return tmpUri != null;
    }

    /**
     * Returns true only when at least one row's PRISED_NEWSID equals id. Any exception during the
     * query is caught, and the result is then false.
     */
    public boolean selectOneNews(String id) {
        Cursor mCursor = null;
        boolean exist = false;
        try {
            // 获取判断数据是否存在
            mCursor = ReaderApplication.getInstace().getContentResolver().query(PriseProvider.CONTENT_URI,
                    new String[]{"PRISED_NEWSID"}, "PRISED_NEWSID = ?", new String[]{id}, null);
            if (mCursor.getCount() > 0) {
                exist = true;
            }
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }

        } catch (Exception e) {

        }
        return exist;
    }

}
