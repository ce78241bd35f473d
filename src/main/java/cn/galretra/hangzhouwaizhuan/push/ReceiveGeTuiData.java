/*
 * Routes a tapped push notification to the right screen. onStartCommand receives the Bundle built
 * by GeTuiIntentService. When the app is not in the foreground, every extra is forwarded unchanged
 * to SplashActivity. Otherwise getActivityFromType re-parses the raw JSON under "getuiData" and
 * picks an activity and its extras from the "ty" code. The service stops itself after each
 * request.
 */
package cn.galretra.hangzhouwaizhuan.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusDetailActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseAppManager;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeInviteCodeWebViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsSpecialActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDetailActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;

import com.galvovex.newaircloudCommon.util.Loger;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveGeTuiData extends Service {

    private static final String TAG = ReceiveGeTuiData.class.getSimpleName();

    private Intent tuiIntent;
    private ReaderApplication readerAPP;
    private String getuiData;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Loger.i(TAG, "onStartCommand-isAppOnForeground: " + BaseAppManager.getInstance().size());
        if (intent != null) {
            readerAPP = ((ReaderApplication) getApplicationContext());

            // When the app is not in the foreground, no routing is done here; the whole push
            // bundle, including getuiData, travels on to the splash screen.
            if (!readerAPP.isAppOnForeground3(this)) {
                tuiIntent = new Intent(this, SplashActivity.class);
                tuiIntent.putExtras(intent.getExtras());
                tuiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tuiIntent);
                Loger.i(TAG, TAG + "-onStartCommand-启动应用");
            } else {
                // A null target means the payload could not be parsed or lacked a required key,
                // and in that case nothing is opened.
                Intent target = getActivityFromType(intent);
                if (target != null) {
                    startActivity(target);
                }
                Loger.i(TAG, TAG + "-onStartCommand-跳转到相应的页面");
            }
        }

        // The service keeps nothing between taps, so it stops right after handling the request.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds a fresh Bundle that carries only isFromGeTui plus the keys the chosen screen reads,
     * adds FLAG_ACTIVITY_NEW_TASK because the activity is started from a service, and returns null
     * on JSONException.
     */
    private Intent getActivityFromType(Intent intent) {
        Intent tuiActivity = null;

        getuiData = intent.getExtras().getString("getuiData");

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGeTui", intent.getExtras().getBoolean("isFromGeTui"));

        JSONObject object = null;
        int type = 0;
        try {
            object = new JSONObject(getuiData);
            // optInt gives 0 when "ty" is absent, and that matches none of the codes below, so
            // such a payload opens the default news detail.
            type = object.optInt("ty");
            if (type == 4) {
                tuiActivity = new Intent(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                // getInt and getString throw JSONException when a key is missing, which makes the
                // whole method return null; for example, a type 4 payload without "ti" opens
                // nothing.
                bundle.putInt("news_id", object.getInt("id"));
                bundle.putString("news_title", object.getString("ti"));
                bundle.putString("article_type", String.valueOf(4));
            } else if (type == 1) {
                tuiActivity = new Intent(this, ImageViewActivity.class);
                bundle.putInt("news_id", object.getInt("id"));
                bundle.putInt("column_id",  0);
                bundle.putInt("countPraise",  0);
            } else if (type == 2 && this.getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)) {
                tuiActivity = new Intent(this, VideoDetailsActivity.class);
                bundle.putInt("countPraise", 0);
                bundle.putInt("news_id", object.getInt("id"));
                bundle.putInt("column_id", 0);
                bundle.putString("article_type", String.valueOf(2));
            } else if (type == 3) {
                tuiActivity = new Intent(this, NewsSpecialActivity.class);
                bundle.putString("specialTitle", object.getString("ti"));
                bundle.putString("linkID", object.getInt("id") + "");
                bundle.putString("fileID", object.getInt("aid") + "");
            } else if (type == 6) {
                // The live screen variant comes from the isLivingShowVideo string resource, and
                // the value "0" selects the picture-list screen.
                if ("0".equalsIgnoreCase(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo))) {
                    tuiActivity = new Intent(this, LivingPicListItemDetailActivity.class);
                } else {
                    tuiActivity = new Intent(this, LivingListItemDetailActivity.class);
                }
                SeeLiving seeLiving = new SeeLiving();
                String aid = object.getString("aid");
                // "aid" must be present, because getString throws when it is missing, but it may
                // be blank. For example, {"ty":6,"id":"9","aid":"","ti":"t"} gives fileId "9" and
                // linkID "9".
                if (!StringUtils.isBlank(aid)) {
                    seeLiving.fileId = aid;
                } else {
                    seeLiving.fileId = object.getString("id");
                }
                seeLiving.linkID = object.getString("id");
                seeLiving.title = object.getString("ti");
                bundle.putSerializable("seeLiving", seeLiving);
                bundle.putString("aid", aid);
            } else if (type == 101) {
                tuiActivity = new Intent(this, HomeInviteCodeWebViewActivity.class);
                bundle.putString("news_title", object.getString("ti"));
                bundle.putInt("isAskPlus", 1);
                // Types 101 to 103 read the id from "aid" through optInt, which gives 0 when it is
                // absent; only "ti" is required in these branches.
                bundle.putInt("news_id", object.optInt("aid"));
                bundle.putString("article_type", String.valueOf(101));
            } else if (type == 102) {
                tuiActivity = new Intent(this, AskBarPlusDetailActivity.class);
                bundle.putString("news_title", object.getString("ti"));
                bundle.putInt("isAskPlus", 1);
                bundle.putInt("news_id", object.optInt("aid"));
                bundle.putString("article_type", String.valueOf(101));
            } else if (type == 103) {
                tuiActivity = new Intent(this, TopicDetailActivity.class);
                bundle.putString("news_title", object.getString("ti"));
                bundle.putInt("isAskPlus", 1);
                bundle.putInt("news_id", object.optInt("aid"));
                bundle.putString("article_type", String.valueOf(102));
            } else {
                // This fallback covers every unlisted type, including 0 and 5, and requires "id".
                tuiActivity = new Intent(this, NewsDetailService.NewsDetailActivity.class);
                bundle.putInt("countPraise", 0);
                bundle.putInt("news_id", object.getInt("id"));
                bundle.putInt("column_id", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        tuiActivity.putExtras(bundle);
        tuiActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return tuiActivity;
    }

}
