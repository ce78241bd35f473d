/*
 * Turns Getui pass-through messages into local notifications and reacts to the SDK's other
 * callbacks only by logging. In onReceiveMessageData the payload is read as JSON with the fields
 * ti (text), id (article) and img (icon URL), and then packed into a Bundle. A message with an
 * image is posted from the download callback in downLoadBitmap, and one without an image goes
 * straight to showNotification. showNotification builds a notification whose tap starts the
 * ReceiveGeTuiData service with that Bundle. It uses complateCurTime and a cached flag to decide
 * whether the alert only lights the LED. The instance fields hold the parse results of the message
 * being handled.
 */
package cn.galretra.hangzhouwaizhuan.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiIntentService extends GTIntentService {
    private static final String TAG = "GeTuiIntentService";
    /**
     * Set to true on the first non-blank payload and never reset, so every later bundle carries
     * true.
     */
    private boolean isFromGeTui = false;
    private Drawable logoDrawable = null;
    private Bitmap logoBitmap = null;
    /**
     * Scratch state for the message being handled; title, articleID and imgUrl are reset before
     * each parse, while data is overwritten by each non-null payload.
     */
    String title = null;
    int articleID = -1;
    String imgUrl = null;
    String data = null;
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Loger.d(TAG,
                "onNotificationMessageClicked -> " + "appid = " + gtNotificationMessage.getAppid() + "\ntaskid = "
                        + gtNotificationMessage.getTaskId() + "\nmessageid = " + gtNotificationMessage.getMessageId() + "\npkg = "
                        + gtNotificationMessage.getPkgName() + "\ncid = " + gtNotificationMessage.getClientId() + "\ntitle = "
                        + gtNotificationMessage.getTitle() + "\ncontent = " + gtNotificationMessage.getContent());
    }

    @Override
    public void onReceiveServicePid(Context arg0, int arg1) {
        Loger.i(TAG, "GeTuiIntentService--pid-->" + arg1);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 接收到个推下发的透传消息的处理在这里

        if (payload != null) {
            // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
            // Android.
            data = new String(payload);
            Loger.i(TAG, "有消息推送===" + data);
            Loger.d("GexinSdkDemo", "Got Payload:" + data);
            if (!StringUtils.isBlank(data)) {

                isFromGeTui = true;
                // Resetting matters when the payload is not a JSON object: the constructor throws,
                // articleID stays -1 and no notification is posted, instead of reusing the
                // previous message's values.
                title = null;
                articleID = -1;
                imgUrl = null;
                JSONObject object = null;
                try {
                    object = new JSONObject(data);

                    title = object.optString("ti");
                    // optInt returns 0 when "id" is absent or not numeric, so {"ti":"x"} still
                    // passes the -1 check below and is posted under notification id 0.
                    articleID = object.optInt("id");
                    imgUrl = object.optString("img");
                    Loger.e("====GeTui====", "" + imgUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // optString returns "" for a missing key, so {"id":5} gets the app name as its
                // text.
                if (title == null || title.trim().equals("")) {
                    title = context.getResources()
                            .getString(R.string.app_name);
                }
                if (articleID != -1) {
                    Bundle tuibundle = new Bundle();
                    tuibundle.putBoolean("isFromGeTui", isFromGeTui);
                    tuibundle.putInt("id", articleID);
                    tuibundle.putString("ti", title);
                    tuibundle.putString("getuiData", data);
                    if (!StringUtils.isBlank(imgUrl)) {
                        // Removes a file left by an earlier push of the same article before
                        // downloading to the same name.
                        File file = new File(FileUtils.ImagePictures + "/getui_img_" + articleID + ".png");
                        if (file.exists()) {
                            new File(FileUtils.ImagePictures + "/getui_img_" + articleID + ".png").delete();
                        }
                        // For a message with an image, the notification is posted only from the
                        // download's onSuccess, so a failed download shows nothing for this
                        // message.
                        downLoadBitmap(imgUrl, "/getui_img_" + articleID + ".png", tuibundle);
                    } else {
                        showNotification("", tuibundle);
                    }
                }
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Loger.e(TAG, "GeTuiIntentService-onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Loger.d(TAG, "GeTuiIntentService-onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

        Loger.d(TAG,
                "onNotificationMessageArrived -> " + "appid = " + gtNotificationMessage.getAppid() + "\ntaskid = "
                        + gtNotificationMessage.getTaskId() + "\nmessageid = " + gtNotificationMessage.getMessageId() + "\npkg = "
                        + gtNotificationMessage.getPkgName() + "\ncid = " + gtNotificationMessage.getClientId() + "\ntitle = "
                        + gtNotificationMessage.getTitle() + "\ncontent = " + gtNotificationMessage.getContent());
    }

    /**
     * Returns true from 00:00 through 06:00 local time, except 00:01 to 00:59, which fall through
     * to false. For example, 03:15 gives hour 3 and true, 00:30 gives hour 0 and minute 30 and no
     * branch matches, 06:00 is true and 06:01 is false. Any parsing exception is swallowed and
     * yields false.
     */
    public static boolean complateCurTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            // 获取当前时间
            Date date = new Date();
            // 输出当前时间
            String dateString = sdf.format(date);
            System.out.println("当前时间为：" + dateString);
            // 获取当前时间小时数，分钟数
            int hour = Integer.parseInt(dateString.substring(0, 2));
            int minute = Integer.parseInt(dateString.substring(3, 5));

            // Hours 1 to 5 return at once; the remaining hours 0 and 6 are true only when minute
            // is 0, since minute is never negative.
            if (hour >= 0 && hour <= 6) {
                if (hour > 0 && hour < 6) {
                    return true;
                } else {
                    if (hour == 0 && minute >= 0 && minute <= 0) {
                        return true;
                    } else if (hour == 0 && minute == 0) {
                        return true;
                    } else if (hour >= 0 && hour == 6 && minute <= 0) {
                        return true;
                    } else if (hour >= 0 && hour == 6 && minute == 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Does nothing when url is blank. Otherwise it hands the URL and target file name to
     * BaseService and forwards the resulting path with the untouched bundle to showNotification.
     */
    private void downLoadBitmap(String url, String filename, final Bundle tuibundle) {
        if (!StringUtils.isBlank(url)) {
            BaseService.getInstance().downloadImagesFile(url, filename, new CallBackListener<String>() {

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String path) {
                    Loger.i(TAG, TAG + "-downLoadBitmap-onSuccess:" + path);
                    File file = new File(path);
                    // A reported path with no file on disk becomes "", which makes
                    // showNotification fall back to the resource icon.
                    if (!file.exists()) {
                        path = "";
                    }

                    showNotification(path, tuibundle);
                }

                @Override
                public void onFail(String error) {
                    Loger.i(TAG, TAG + "-downLoadBitmap-onFail:" + error);
                }
            });
        }
    }
    /**
     * Builds and posts one notification from the bundle's id and ti. It uses imgpath as the large
     * icon when it is non-blank and deletes that file afterwards. The tap goes to
     * ReceiveGeTuiData, so the target screen is chosen at tap time.
     */
    private void showNotification(String imgpath, Bundle tuibundle) {
        int articleID = tuibundle.getInt("id");
        String notificationTitle = tuibundle.getString("ti");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = this.getResources().getString(R.string.app_name_en);
        // 适配android8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not add a second channel, so calling
            // this on every message is harmless.
            NotificationChannel mChannel = new NotificationChannel(channelId, this.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        // 目标
        Intent intent = new Intent(getApplicationContext(), ReceiveGeTuiData.class);
        intent.putExtras(tuibundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // articleID is both the request code and the notification id. With FLAG_CANCEL_CURRENT, a
        // second push for the same article cancels the earlier PendingIntent and its extras, while
        // different articles keep separate ones.
        PendingIntent contentIntent = PendingIntent.getService(
                getApplicationContext(), articleID, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(),channelId)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(notificationTitle);

        if (!StringUtils.isBlank(imgpath)) {
            // The bitmap is decoded before the file is deleted below, so the icon does not depend
            // on the file afterwards.
            mBuilder.setLargeIcon(BitmapUtil.getBitmapFromFile(imgpath));
            File file = new File(imgpath);
            if (file.exists()) {
                file.delete();
            }
        } else {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notifi));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        } else {
            mBuilder.setSmallIcon(R.drawable.ic_notifi);
        }
        mBuilder.setTicker(getResources().getString(R.string.app_name));
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.setBigContentTitle(getResources().getString(R.string.app_name));
        bigStyle.bigText(notificationTitle);
        mBuilder.setStyle(bigStyle);
        bigStyle.setBuilder(mBuilder);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setVibrate(new long[0]);
        }
        String isQuittSetOpenCache = ACache.get(ReaderApplication.getInstace()).getAsString("quitepush_cache_");
        // 免打扰时段内只亮灯，不响铃不振动
        if (complateCurTime() && ("true".equals(isQuittSetOpenCache))) {
            mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        } else {
            mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
        }
        // Posting with the article id replaces an existing notification for the same article
        // instead of stacking a new one.
        notificationManager.notify(articleID, mBuilder.build());
    }

}
