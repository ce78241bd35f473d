/*
 * Checks the live-reminder chain on Robolectric's shadow AlarmManager and NotificationManager. In
 * the first test a reminder is both scheduled with ReminderHelper and stored with
 * ReminderDbHelper. Firing the captured PendingIntent must post a notification under the file id
 * that opens LivingPicListItemDetailActivity with a SeeLiving carrying the same ids, and it must
 * leave no alarm behind. The reboot test only stores a reminder and expects the BOOT_COMPLETED
 * broadcast to schedule it from the database.
 */
package cn.galretra.hangzhouwaizhuan.background;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderBean;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderDbHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Live reminders: the alarm set for a live item, the notification it posts (which opens the live item), and the
 * stored reminders set again after a reboot.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** A reminder as the live screens make it: two minutes before the start. */
    private static ReminderBean live(int fileId, String title, long start) {
        ReminderBean bean = new ReminderBean();
        bean.setFileId(fileId);
        // The linkID is fixed at 10004 for every reminder, and the notification test reads it back
        // from the SeeLiving extra.
        bean.setLinkID(10004);
        bean.setTitle(title);
        // setAlarm receives the start time itself; the reboot test expects this stored value as
        // the rescheduled trigger.
        bean.setAlarm(start);
        return bean;
    }

    @Test
    public void reminderAlarmPostsTheLiveNotificationAndIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // One hour ahead, so a trigger two minutes earlier is still in the future: with now at T,
        // start is T + 3,600,000 ms and the trigger is T + 3,480,000 ms.
        long start = System.currentTimeMillis() + 60 * 60 * 1000L;
        ReminderBean bean = live(20004, "马拉松直播", start);
        // Scheduling and storing are separate calls; after both, checkReminder must report file id
        // 20004 as set.
        ReminderHelper.addReminder(app, bean, start - 2 * 60 * 1000L);
        ReminderDbHelper.getInstance().insertLivingReminder(bean);
        assertTrue(ReminderHelper.checkReminder(app, 20004));
        // getNextScheduledAlarm takes the earliest pending alarm, which must carry the trigger
        // time passed to addReminder.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(start - 2 * 60 * 1000L, alarm.getTriggerAtMs());

        // the alarm goes off
        alarm.operation.send();
        // A condition that never holds makes idleUntil a fixed 300 ms wait, in which the fired
        // receiver can post its notification.
        AppDriver.idleUntil(() -> false, 300);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the reminder's file id.
        Notification shown = Shadows.shadowOf(manager).getNotification(20004);
        assertNotNull("no reminder notification", shown);
        assertEquals(app.getString(R.string.live_alarm_start), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("马拉松直播", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent exposes the Intent wrapped by the content PendingIntent without sending
        // it.
        Intent opens = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LivingPicListItemDetailActivity.class.getName(), opens.getComponent().getClassName());
        SeeLiving seeLiving = (SeeLiving) opens.getSerializableExtra("seeLiving");
        assertEquals("20004", seeLiving.fileId);
        assertEquals("10004", seeLiving.linkID);
        // Once fired, checkReminder for the same id must read false, and the alarm queue must be
        // empty.
        assertFalse("the fired reminder stays set", ReminderHelper.checkReminder(app, 20004));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void storedRemindersAreSetAgainAfterReboot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        long start = System.currentTimeMillis() + 3 * 60 * 60 * 1000L;
        // stored before the phone was switched off; the alarm itself did not survive
        ReminderDbHelper.getInstance().insertLivingReminder(live(20005, "颁奖典礼直播", start));
        // Storing alone schedules nothing, so the id starts out unset.
        assertFalse(ReminderHelper.checkReminder(app, 20005));

        // The broadcast is limited to this package, so only the app's own receivers get it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Waits up to 5 s for the receiver to reschedule; the trigger must then equal the stored
        // start, here now + 10,800,000 ms.
        AppDriver.idleUntil(() -> ReminderHelper.checkReminder(app, 20005), 5000);
        assertTrue("the reminder was not set again", ReminderHelper.checkReminder(app, 20005));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(start, alarm.getTriggerAtMs());
    }
}
