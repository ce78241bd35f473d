/*
 * Runs after boot and reads every stored reminder with a non-zero fileId and a title from
 * ReminderDbHelper. It schedules each one's alarm again through ReminderHelper, which skips
 * reminders whose alarm time is not positive.
 */
package cn.galretra.hangzhouwaizhuan.common.reminder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.List;

public class AlarmRestoreOnRebootService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Loger.i("AlarmRestoreOnRebootService", "System rebooted: service refreshing reminders");
        List<ReminderBean> reminders = ReminderDbHelper.getInstance().getAllReminderLiving();
        for (ReminderBean reminder : reminders) {
            ReminderHelper.addReminder(getApplicationContext(), reminder);
        }
        // If the process is killed, the system does not restart the service; the next boot
        // broadcast starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
