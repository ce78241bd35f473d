/*
 * Base class for the app's activities. onCreate records the application context, a self reference
 * in instance, the ReaderApplication, and a half-transparent black mask view, and onDestroy clears
 * instance. Subclasses also get helpers that resolve media Uris to file paths through the
 * MediaStore DATA column, load a thumbnail by display name, look up resource ids by name, and read
 * the device id. OneKeyShareCallback turns share platform callbacks into Messages sent through
 * UIHandler. Its own handleMessage then shows the toast for success, error or cancel.
 */
package cn.galretra.hangzhouwaizhuan;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity基类
 */
public abstract class BaseActivity extends Activity {
    /**
     * Log tag used by loadImgThumbnail when it logs caught exceptions.
     */
    private String TAG = "BaseActivity";
    protected SharedPreferences readerMsg;
    protected ReaderApplication readApp = null;
    protected Activity instance;

    protected View titleView;
    protected ImageButton titleSubmitBtn;
    protected TextView titleNameView;
    protected View titleBackBtn;
    protected Button titleRefreshBtn;
    protected View titleProgressView;

    protected View maskView ;
    protected HorizontalScrollView horizontalview;
    protected ImageButton webnav_left;
    protected ImageButton webnav_right;
    protected final int per = 4;
    protected LinearLayout layout = null;
    protected ArrayList<HashMap<String, String>> mainColumnData = new ArrayList<HashMap<String, String>>();
    protected int itemWidth = 0;
    protected int titleCount = 0;
    protected int leftLastX = 0;
    protected int touchLastX = 0;

    /**
     * Set in onCreate to the application context, so it does not hold on to this activity the way
     * instance does.
     */
    protected Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this.getApplicationContext();

        // Points at this activity from onCreate until onDestroy sets it back to null.
        instance = this;

        // readApp starts as null, so the first onCreate always fills it. If the Application object
        // is not a ReaderApplication, the cast throws ClassCastException.
        if (readApp == null) {
            readApp = (ReaderApplication) getApplication();
        }

        // The mask is only created and styled here; this method does not add it to any layout. In
        // 0x80000000 the alpha is 0x80 (128 of 255, about half) and the colour is black.
        maskView = new View(this);
        maskView.setId(R.id.view_nightmode_mask);
        maskView.setBackgroundColor(0x80000000);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destruction, code that reads instance gets null instead of a finished activity.
        instance = null;
    }

    /**
     * Android requires requestWindowFeature to be called before the content is set, and it throws
     * otherwise. setFeatureInt must come after setContentView to install titleViewResID as the
     * custom title.
     */
    protected void setContentView(int layoutResID, int titleViewResID) {
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(layoutResID);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, titleViewResID);

    }

    /**
     * 通过Uri进行解析，返回真实图片路径
     *
     * @param uri
     * @return 解析后的路径
     */
    protected String getAbsoluteImagePath(Uri uri) {
        // Stays "" when the query returns no cursor or no rows, so callers get an empty string
        // rather than null.
        String imagePath = "";
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);

        // The finally block closes the cursor even when getColumnIndexOrThrow throws
        // IllegalArgumentException because DATA is missing.
        try {
        if (cursor!=null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            // Only the first row is read. Any further rows are ignored.
            if(cursor.getCount() > 0 && cursor.moveToFirst()){
                imagePath = cursor.getString(column_index);
            }

        }
        } finally {
        if(cursor!=null)
            cursor.close();
        }

        return imagePath;
    }

    /**
     * 通过Uri进行解析，返回真实视频路径
     *
     * @param uri
     * @return 解析后的路径
     */
    protected String getAbsoluteVideoPath(Uri uri) {
        // Works the same way as getAbsoluteImagePath but reads the Video DATA column, and it
        // returns "" when there is no cursor or no rows.
        String videoPath = "";
        String[] proj = { MediaStore.Video.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);

        if (cursor!=null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            if(cursor.getCount() > 0 && cursor.moveToFirst()){
                videoPath = cursor.getString(column_index);
            }
        }
        if(cursor!=null)
            cursor.close();

        return videoPath;
    }


    /**
     * 获取保存图片的实际 Bitmap
     *
     * @param displayName 图片名 非全路径 如 filename.jpeg
     * @param kind        缩略图类型，如 MediaStore.Images.Thumbnails.MICRO_KIND
     * @return
     */
    protected Bitmap loadImgThumbnail(Activity context, Context c,
                                      String displayName, int kind) {
        // The lookup has two steps: first find the image _ID whose display name matches exactly,
        // then ask MediaStore for that id's thumbnail of the given kind. The result stays null
        // when nothing matches or when any exception is caught and logged.
        Bitmap bitmap = null;
        Cursor cursor = null;
        try {
            // 使用 ContentProvider 通过图片名 查询到对应 id
            String[] projection = { MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME };

            ContentResolver resolver = context.getContentResolver();

            // The displayName is bound as a selection argument for "_display_name=?". If several
            // images share the name, the first row in the provider's default order is used.
            cursor = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    "_display_name" + "=?", new String[] { displayName },
                    null);

            // 利用 id 拿到实际的 bitmap
            if (cursor != null && cursor.getCount() > 0
                    && cursor.moveToFirst()) {
                // Column 0 is _ID because the projection lists _ID first.
                int _id = cursor.getInt(0);// id
                BitmapFactory.Options options = new BitmapFactory.Options();
                // An inSampleSize of 1 means the thumbnail is decoded without downsampling.
                options.inSampleSize = 1;

                bitmap = MediaStore.Images.Thumbnails.getThumbnail(resolver,
                        _id, kind, options);
            }
        } catch (Exception e) {
            Loger.i(TAG, "loadImgThumbnail", e);
        } finally {
            // Closing has its own try, so a failure there is logged and does not replace the
            // bitmap already found.
            try {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception e) {
                Loger.i(TAG, "loadImgThumbnail", e);
            }
        }

        return bitmap;
    }

    /**
     * Builds a fully qualified name and resolves it. For example, "title" becomes
     * "cn.galretra.hangzhouwaizhuan:id/title" in this package. getIdentifier returns 0 when no
     * such resource exists.
     */
    public int getID(Context cxt, String name){
        return cxt.getResources().getIdentifier(cxt.getPackageName() + ":id/"+name, null, null);
    }
    /**
     * The same lookup as getID, but for the layout resource type.
     */
    public int getIDByLayout(Context cxt, String name){
        return cxt.getResources().getIdentifier(cxt.getPackageName() + ":layout/"+name, null, null);
    }
    /**
     * getDeviceId needs the phone-state permission at runtime.
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }


    /**
     * Maps a Platform action constant to its name, and any other value maps to "UNKNOWN".
     */
    public static String actionToString(int action) {
        switch (action) {
            case Platform.ACTION_AUTHORIZING:
                return "ACTION_AUTHORIZING";
            case Platform.ACTION_GETTING_FRIEND_LIST:
                return "ACTION_GETTING_FRIEND_LIST";
            case Platform.ACTION_FOLLOWING_USER:
                return "ACTION_FOLLOWING_USER";
            case Platform.ACTION_SENDING_DIRECT_MESSAGE:
                return "ACTION_SENDING_DIRECT_MESSAGE";
            case Platform.ACTION_TIMELINE:
                return "ACTION_TIMELINE";
            case Platform.ACTION_USER_INFOR:
                return "ACTION_USER_INFOR";
            case Platform.ACTION_SHARE:
                return "ACTION_SHARE";
            default: {
                return "UNKNOWN";
            }
        }

    }

    /**
     * Each listener method packs its result into a Message: arg1 is the outcome code (1 complete,
     * 2 error, 3 cancel), arg2 is the action and obj is the platform. It then hands the Message to
     * UIHandler with this object as the callback, so handleMessage does the toast work.
     */
    public class OneKeyShareCallback implements PlatformActionListener,
            Handler.Callback {

        private String fileId;
        private String fullNodeName;

        public OneKeyShareCallback(String fileId,String fullNodeName){
            this.fileId=fileId;
            this.fullNodeName=fullNodeName;

        }

        @Override
        public boolean handleMessage(Message msg) {

            // The cast holds because all three senders put the Platform in obj.
            Platform plat = (Platform) msg.obj;
            String action = actionToString(msg.arg2);
            // The switch is keyed on the outcome code set by onComplete, onError or onCancel, and
            // any other code falls through to default with no toast.
            switch (msg.arg1) {
                case 1: {
                    ToastUtils.showShort(BaseActivity.this,getString(R.string.share_success));
                    // The platform name is compared against the Wechat, WechatMoments, SinaWeibo,
                    // QQ, QZone and Dingding NAME constants below.
                    String name = plat.getName();

                    // 微信点赞
                    if (ReaderApplication.isLogin && Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
                        return false;
                    }
                    //微博点赞
                    if (ReaderApplication.isLogin && SinaWeibo.NAME.equals(name)) {
                        return false;
                    }
                    //QQ点赞
                    if (ReaderApplication.isLogin && QQ.NAME.equals(name) || QZone.NAME.equals(name)) {
                        return false;
                    }
                    if (ReaderApplication.isLogin && Dingding.NAME.equals(name)) {
                        return false;
                    }
                }
                break;
                case 2: {
                    // 分享失败
                    ToastUtils.showShort(BaseActivity.this,R.string.share_error);


                }
                break;
                case 3: {
                    // 分享取消
                    ToastUtils.showShort(BaseActivity.this,getString(R.string.auth_cancle));
                }
                break;
                default:break;
            }
            return false;
        }

        @Override
        public void onCancel(Platform platform, int action) {
            // A cancel is sent as code 3, which shows the auth_cancle string.
            Message msg = new Message();
            msg.arg1 = 3;
            msg.arg2 = action;
            msg.obj = platform;
            UIHandler.sendMessage(msg, this);

        }

        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> res) {
            Message msg = new Message();
            msg.arg1 = 1;
            msg.arg2 = action;
            msg.obj = platform;
            UIHandler.sendMessage(msg, this);
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            // The stack trace is printed on the calling thread before the error, code 2, is passed
            // on for the toast.
            t.printStackTrace();
            Message msg = new Message();
            msg.arg1 = 2;
            msg.arg2 = action;
            msg.obj = platform;
            UIHandler.sendMessage(msg, this);
        }

    }
}
