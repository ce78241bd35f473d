package cn.galretra.hangzhouwaizhuan.common;

import android.content.ContentValues;
import android.content.pm.PackageInfo;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.sdk.AlarmReceiver;
import com.galvovex.sdk.AppEvents;
import com.galvovex.sdk.DBAdapter;

/**
 * The app's usage events (start and exit, column and article clicks, detail shown and left,
 * comment, collect, share, like). Each is stored in the analytics SDK's event table; the stored
 * events are sent in one batch (AlarmReceiver) when the app starts and when it exits, to the
 * server set with DataAnalySdkInit (nothing is sent while none is set).
 */
public class DataAnalysisService {

    public static final String TAG_LOG = "DataAnalysisService";

    private static volatile DataAnalysisService instance;

    private DataAnalysisService() {
    }

    public static DataAnalysisService getInstance() {
        if (instance == null) {
            synchronized (DataAnalysisService.class) {
                if (instance == null) {
                    instance = new DataAnalysisService();
                }
            }
        }
        return instance;
    }

    /** 启动 */
    public void DMAppStartEvent() {
        record(AppEvents.appinit, null, null, null);
        send();
    }

    /** 退出 */
    public void DMAPPExitEvent() {
        record(AppEvents.appclose, null, null, null);
        send();
    }

    /** 栏目点击 */
    public void DMColumnClickEvent(String columnName) {
        record(AppEvents.columnclick, columnName, null, null);
    }

    /** 列表稿件点击 */
    public void ArticalListItemClickEvent(String columnName, String articleId) {
        record(AppEvents.articleclick, columnName, articleId, null);
    }

    /** 详情页展示 */
    public void ArticalDetailShowEvent(String articleId, String title) {
        record(AppEvents.articleShow, null, articleId, title);
    }

    /** 详情页返回 */
    public void ArticalDetailBackEvent(String articleId, String title) {
        record(AppEvents.articlereturn, null, articleId, title);
    }

    /** 评论 */
    public void ArticalCommentEvent(String columnName, String articleId) {
        record(AppEvents.articlecomment, columnName, articleId, null);
    }

    /** 收藏 */
    public void ArticalCollectedEvent(String columnName, String articleId) {
        record(AppEvents.articlefavorite, columnName, articleId, null);
    }

    /** 分享 */
    public void ArticalShareEvent(String columnName, String articleId) {
        record(AppEvents.articleshare, columnName, articleId, null);
    }

    /** 点赞 */
    public void ArticlelikeEvent(String columnName, String articleId) {
        record(AppEvents.articlelike, columnName, articleId, null);
    }

    private void record(AppEvents event, String columnName, String articleId, String attrs) {
        ReaderApplication app = ReaderApplication.getInstace();
        if (app == null) {
            return;
        }
        ContentValues values = new ContentValues();
        Account account = app.getAccountInfo();
        values.put("uid", account != null ? String.valueOf(account.getUid()) : "");
        values.put("v", versionName(app));
        values.put("cname", columnName == null ? "" : columnName);
        values.put("aid", articleId == null ? "" : articleId);
        values.put("attrs", attrs == null ? "" : attrs);
        values.put("etime", String.valueOf(System.currentTimeMillis()));
        DBAdapter db = new DBAdapter(app);
        try {
            db.open();
            db.insertContact(event.name(), values);
        } catch (Exception e) {
            Loger.e(TAG_LOG, TAG_LOG + "-record-" + event + "-" + e.getMessage());
        } finally {
            db.close();
        }
        Loger.i(TAG_LOG, TAG_LOG + "-" + event + "-" + columnName + "-" + articleId);
    }

    /**
     * Sends the stored events on a worker thread.
     */
    private void send() {
        final ReaderApplication app = ReaderApplication.getInstace();
        if (app == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                AlarmReceiver.onReceive(app);
            }
        }, TAG_LOG).start();
    }

    private static String versionName(ReaderApplication app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
