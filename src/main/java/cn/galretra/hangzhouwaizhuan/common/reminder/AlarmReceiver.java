/*
 * Turns a fired reminder alarm into a system notification that opens the live item's detail
 * screen, and restores alarms after the device boots. ReminderHelper.addReminder schedules
 * broadcasts to this receiver that carry the reminder as JSON. onReceive parses that JSON,
 * createNotification posts the notification under the reminder's fileID, and the alarm for that
 * fileID is then cancelled. A boot broadcast instead starts AlarmRestoreOnRebootService, which
 * schedules every stored reminder again.
 */
package cn.galretra.hangzhouwaizhuan.common.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;

import com.alibaba.fastjson.JSON;
import com.galvovex.newaircloudCommon.util.Loger;

public class AlarmReceiver extends BroadcastReceiver {

    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // After a reboot the alarms are gone: the service sets every stored reminder again.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            context.startService(new Intent(context, AlarmRestoreOnRebootService.class));
            // Returning here matters because the boot intent has no "intent_alarm" extra to parse.
            return;
        }
        try {
            // The extra holds the JSON written by ReminderHelper.addReminder. If the extras are
            // missing, getExtras() returns null, and the exception that follows is only logged
            // below.
            String reminderJson = intent.getExtras().getString("intent_alarm");
            ReminderBean reminder = JSON.parseObject(reminderJson, ReminderBean.class);
            if (reminder != null) {
                createNotification(context, reminder);
                // Runs after the notification is posted. It cancels the alarm and its
                // PendingIntent, so ReminderHelper.checkReminder reports false for this fileID.
                // The stored database row is not touched here.
                ReminderHelper.removeReminder(context, reminder);
            }
        } catch (Exception e) {
            Loger.e("AlarmReceiver", "Error on receiving reminder", e);
        }
    }

    private void createNotification(Context context, ReminderBean reminder) {
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;

        // The resource flag picks where the notification leads: "0", compared case-insensitively,
        // opens the picture-based detail screen, and any other value opens the other one.
        if ("0".equalsIgnoreCase(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo))) {
            intent = new Intent(context, LivingPicListItemDetailActivity.class);
        } else {
            intent = new Intent(context, LivingListItemDetailActivity.class);
        }
        // The detail screen takes its ids as strings, so each int id is appended to "" (fileID 17
        // becomes "17").
        SeeLiving seeLiving = new SeeLiving();
        seeLiving.fileId  = "" + reminder.getFileID();
        seeLiving.linkID  = "" + reminder.getLinkID();
        seeLiving.title   = reminder.getTitle();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seeLiving", seeLiving);
        intent.putExtras(bundle);
        // Needed because the activity is started from a broadcast context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Using fileID as the request code keeps the PendingIntents of different reminders apart.
        // FLAG_CANCEL_CURRENT replaces an older one with the same code, so its old extras are not
        // reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, reminder.getFileID(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder mBuilder;
        // From Android O a notification must name a channel. Creating a channel that already
        // exists with this id leaves the channel as it is, so this can run on every alarm.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.app_name_en);
            String NOTIFICATION_CHANNEL_ID_NAME = context.getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID
                    , NOTIFICATION_CHANNEL_ID_NAME, importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotifyMgr.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setColor(context.getResources().getColor(R.color.colorPrimaryDark));

        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setSmallIcon(R.drawable.ic_notifi);
        }
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifi))
                .setContentTitle(context.getString(R.string.live_alarm_start))
                .setContentText(reminder.getTitle());
        mBuilder.setTicker(context.getResources().getString(R.string.app_name));
        // Shows the scheduled alarm time, in epoch milliseconds, rather than the moment the
        // broadcast arrived.
        mBuilder.setWhen(reminder.getAlarm());

        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(context.getResources().getString(R.string.app_name));
        bigTextStyle.bigText(reminder.getTitle() );
        mBuilder.setStyle(bigTextStyle);
        bigTextStyle.setBuilder(mBuilder);

        // Priority only matters on devices before O; from O the channel importance decides how the
        // notification appears.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.setPriority(Notification.PRIORITY_MAX);
            mBuilder.setVibrate(new long[0]);
        }
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE| Notification.DEFAULT_LIGHTS);
        // Posting under fileID means a later reminder for the same item replaces this notification
        // instead of adding a second one.
        mNotifyMgr.notify(reminder.getFileID(), mBuilder.build());

    }
}
