/*
 * One shared holder tracks the progress of a submission, shown as a notification and, while a
 * dialog is open, forwarded to a Handler. showNotificationwithProgressBar posts an indeterminate
 * notification and keeps its builder under the request code. The update and completion methods
 * look that builder up by the uuid field, so they only act when the notification was shown with
 * the current uuid. Completion posts the final text and then removes the notification, shows a
 * toast, clears isSubmiting, draws a new uuid and drops the handler.
 */
package cn.galretra.hangzhouwaizhuan.common.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.DeviceUuidFactory;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.HashMap;

/**
 * 通知栏进度条以及通知栏提示框
 */
public class ReminderProgressUtils {
    private ReminderProgressUtils() {
    }

    private static volatile ReminderProgressUtils instance;

    /**
     * Double-checked locking. Because instance is volatile, other threads see a fully constructed
     * object.
     */
    public static ReminderProgressUtils getInstance() {
        if (instance == null) {
            synchronized (ReminderProgressUtils.class) {
                if (instance == null) {
                    instance = new ReminderProgressUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Must stay above notificationManager: field initializers run in textual order, and that
     * initializer reads this context.
     */
    private Context context = ReaderApplication.getInstace().getApplicationContext();
    private boolean isSubmiting = false;//是否正在提交标志位

    private int uuid;
    /**
     * Replaces the key that every later update and completion call looks up. The notification must
     * be shown under this same value for those calls to find it.
     */
    public int createUuid() {
        uuid = DeviceUuidFactory.generateShortUuid();
        return uuid;
    }

    public int getUuid() {
        return uuid;
    }

    public boolean getisSubmiting() {
        return isSubmiting;
    }

    public void showNotificationwithProgressBar(int requestCode, String title, String content) {
        // A request code already in the map is ignored: nothing is rebuilt or re-posted, and
        // isSubmiting stays as it was.
        boolean isContained = notificationHashMap.containsKey(requestCode);//如果存在就不再notify
        if (!isContained) {
            NotificationCompat.Builder mBuilder = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.app_name_en);
                String NOTIFICATION_CHANNEL_ID_NAME = context.getResources().getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID
                        , NOTIFICATION_CHANNEL_ID_NAME, importance);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(notificationChannel);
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
                    .setContentTitle(title);

            mBuilder.setWhen(System.currentTimeMillis());

            mBuilder.setAutoCancel(true);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                mBuilder.setPriority(Notification.PRIORITY_MAX);
                mBuilder.setVibrate(new long[0]);
            }
            mBuilder.setContentText(content);
            // A max of 0 with indeterminate set to true shows a moving bar until
            // setNotificationwithProgressBar supplies real values.
            mBuilder.setProgress(0, 0, true);
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            // Stops later progress updates under the same id from sounding or vibrating again.
            mBuilder.setOnlyAlertOnce(true);

            // The update calls reuse this stored builder, so the title and icons stay and only the
            // progress and text change.
            notificationHashMap.put(requestCode, mBuilder);

            notificationManager.notify(requestCode, mBuilder.build());

            isSubmiting = true;
        }
    }

    private HashMap<Integer, NotificationCompat.Builder> notificationHashMap = new HashMap<Integer, NotificationCompat.Builder>();
    private NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


    /**
     * 显示 MaterialDialog 带进度（提交中）
     */
    public MaterialDialog dialog = null;
    public Handler handler;

    public void showDialogwithProgressBar(String content) {
        // Forwards only while a dialog is showing, and handler must be set then or the send
        // throws. The message carries arg1 4 with the text in obj, for the handler to interpret.
        if (dialog != null && dialog.isShowing()) {
            Message toMessage = new Message();
            toMessage.arg1 = 4;
            toMessage.obj = content;
            ReminderProgressUtils.getInstance().handler.sendMessage(toMessage);
        }
    }

    public void setNotificationwithProgressBar(String content, float currentProgess) {
        if (!notificationHashMap.containsKey(uuid)) {
            return;
        }
        NotificationCompat.Builder mBuilder = notificationHashMap.get(uuid);
        // currentProgess is a fraction: 0.4567 becomes 45.67, shown as "45.67%" using the default
        // locale, while the bar gets 45 because the cast truncates.
        float progess = currentProgess * 100;
        String progressStr = String.format("%.2f%%", progess);
        mBuilder.setProgress(100, (int) (progess), false);
        mBuilder.setContentText(content + " " + progressStr);
        notificationManager.notify(uuid, mBuilder.build());
    }

    public void setDialogwithProgressBar(String content, float currentProgess) {
        if (dialog != null && dialog.isShowing()) {
            Message toMessage = new Message();
            toMessage.arg1 = 5;
            float progess = currentProgess * 100;
            // Sent with arg1 5, the percent truncated into arg2 (0.8 gives 80), and the text in
            // obj.
            toMessage.arg2 = (int) (progess);
            toMessage.obj = content;
            ReminderProgressUtils.getInstance().handler.sendMessage(toMessage);
        }
    }

    public void setNotificationwithProgressBarComplete(String content) {
        if (notificationHashMap.containsKey(uuid)) {
            NotificationCompat.Builder mBuilder = notificationHashMap.get(uuid);
            mBuilder.setContentTitle(content)
                    .setContentText(content);
            // The final text is posted and then cancelled right away, so the notification
            // disappears and the toast is what the user sees.
            notificationManager.notify(uuid, mBuilder.build());
            notificationManager.cancel(uuid);
            ToastUtils.showShort(context,
                    context.getResources().getString(R.string.ask_submint_success));
            isSubmiting = false;
            createUuid();
        }
        // Cleared even when nothing was found under uuid, so the dialog's owner must set handler
        // again before the next forwarded update.
        handler = null;
    }

}
