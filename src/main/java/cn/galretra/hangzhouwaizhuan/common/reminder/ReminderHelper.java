/*
 * Schedules, checks and cancels reminder alarms through AlarmManager. Each alarm is a broadcast to
 * AlarmReceiver, and its PendingIntent request code is the reminder's fileID, so there is one
 * alarm per fileID.
 */
package cn.galretra.hangzhouwaizhuan.common.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

public class ReminderHelper {

    public static void addReminder(Context context, ReminderBean reminder) {
        // An alarm time of 0 or less counts as unset and is not scheduled.
        if (reminder.getAlarm() > 0) {
            addReminder(context, reminder, reminder.getAlarm());
        }
    }

    public static void addReminder(Context context, ReminderBean reminder, long time) {
        Intent i = new Intent(context, AlarmReceiver.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("intent_alarm", JSON.toJSONString(reminder));
        i.putExtras(mBundle);
        // Intent matching ignores extras, so FLAG_CANCEL_CURRENT is what replaces an older alarm
        // for the same fileID and makes sure the new JSON is the one delivered.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.getFileID(), i, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Marshmallow and later need the allow-while-idle call to fire during Doze, and from
        // KitKat plain set may be deferred, so each API level uses the exact call it offers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mgr.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            mgr.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }

    }

    public static boolean checkReminder(Context context,int reqcode) {
        // FLAG_NO_CREATE returns an existing matching PendingIntent or null. For fileID 42 this is
        // true after addReminder and false once removeReminder has run.
        boolean isWorking = (PendingIntent.getBroadcast(context, reqcode, new Intent(context,AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE) != null);
        return isWorking;
    }

    public static void removeReminder(Context context, ReminderBean reminder) {
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.getFileID(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well as the alarm is what makes checkReminder report
        // false afterwards.
        pendingIntent.cancel();


    }
}
