/*
 * Tracks which news items have been read by storing their ids in the NewsReadProvider content
 * provider, and reads a resource switch for read marking. isRead queries the provider for a row
 * with the given id. newsRead calls isRead first and inserts a row only when none is found, so
 * both methods need a Context that is an Activity.
 */
package cn.galretra.hangzhouwaizhuan.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.provider.NewsColumn;
import cn.galretra.hangzhouwaizhuan.provider.NewsReadProvider;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;

public class ReadStatusHelper {
	/**
	 * 是否标记已读属性打开
	 */
	public static boolean isReadStatusMarked(Context context){
		// Without a context the switch counts as off.
		if(context == null){
			return false;
		}
		String readStatusAttr = context
				.getString(R.string.list_mark_read_status);
		// Only the exact value "1" turns marking on; blank, "0" or any other text leaves it off.
		if(!StringUtils.isBlank(readStatusAttr) && "1".equals(readStatusAttr)){
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * 是否已经读过
	 */
	public static boolean isRead(Context context, int newsId) {
        boolean isRead = false;
        if(context == null){
        	return isRead;
        }
        
        // Casts context to Activity, so any other Context throws ClassCastException. Data and
        // action are set on a copy of the activity's intent.
        Intent intent = new Intent(((Activity) context).getIntent());
        intent.setData(NewsReadProvider.CONTENT_URI);
        intent.setAction(Intent.ACTION_PICK);
        Uri uri = intent.getData();
        Cursor c = null;
        try {
            
        	c = context.getContentResolver().query(uri, NewsColumn.PROJECTION_NEWS_READ,
                    "NEWS_READ_ID = " + newsId, null, null);
            // Any returned row means read; a null or empty cursor means unread.
            if (c == null || c.getCount() <= 0) {
                isRead = false;
            } else {
                isRead = true;
                c.close();
            }
        } catch (Exception e) {
            // system error
        } finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
        return isRead;
    }

    /**
     * 新闻已读状态标记，非文件存储
     */
    public static void newsRead(Context context, int newsId) {
        // An id that is already found is not inserted again, so repeated calls for one item add no
        // second row through this path.
        if (isRead(context, newsId)) {
        	
        } else {
	        Intent intent = new Intent(((Activity) context).getIntent());
	        intent.setData(NewsReadProvider.CONTENT_URI);
	        intent.setAction(Intent.ACTION_INSERT);
	        Uri uri = intent.getData();
        	
            ContentValues values = new ContentValues();
            // Same column that isRead selects on, so the inserted row is what later isRead calls
            // find.
            values.put("NEWS_READ_ID", newsId);
            context.getContentResolver().insert(uri, values);
            
            Loger.i("newsRead","-ReadStatusHelper-newsRead-");
        }
    }
}
