/*
 * Feeds pass-through payloads to GeTuiIntentService as GTTransmitMessage objects, waits for the
 * notification posted under the article id, fires its content intent and inspects the activity
 * start that results. The opened helper carries that whole path, and tap reduces its result to the
 * started class name. inFront replaces the ActivityManager task list so the service sees the app
 * either on top or behind the launcher; that choice must be made before the payload is sent. A
 * second test checks that a payload of plain text, not JSON naming an article, leads to no
 * notification.
 */
package cn.galretra.hangzhouwaizhuan.background;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsSpecialActivity;
import cn.galretra.hangzhouwaizhuan.push.GeTuiIntentService;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Push: a pass-through message becomes a notification; tapping it opens the screen its type names, or the launcher
 * screen with the push when the app is not in front.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void pushOpensTheScreenOfItsType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app is reported in front for the first four pushes, so each one opens its own screen
        // directly.
        inFront(app, true);
        // The ty field selects the screen (1 gives the picture viewer, 4 the link page here), and
        // id doubles as the notification id that opened waits for.
        assertEquals(ImageViewActivity.class.getName(), tap(app, "{\"ty\":1,\"id\":10002,\"ti\":\"图集：运河夜色\"}", 10002));
        assertEquals(LinkAndAdvDetailService.LinkNewsDetailActivity.class.getName(),
                tap(app, "{\"ty\":4,\"id\":10005,\"ti\":\"链接稿\"}", 10005));
        // a push with a picture is shown once the picture is downloaded (to the phone's storage)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With ty 3 the push id becomes the linkID extra and aid becomes fileID, both as strings:
        // 32650 maps to linkID and 10006 to fileID.
        Intent special = opened(app, "{\"ty\":3,\"id\":32650,\"aid\":10006,\"ti\":\"专题\",\"img\":\""
                + AppDriver.server().baseUrl() + "files/img/push32650.png\"}", 32650);
        assertEquals(NewsSpecialActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("32650", special.getStringExtra("linkID"));
        assertEquals("10006", special.getStringExtra("fileID"));
        // A payload without ty opens the article detail, with its id passed as the int extra
        // news_id.
        Intent plain = opened(app, "{\"id\":10001,\"ti\":\"杭州发布最新城市发展规划\"}", 10001);
        assertEquals(NewsDetailService.NewsDetailActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(10001, plain.getIntExtra("news_id", 0));

        // not in front: the launcher screen starts, carrying the push for the home screen
        inFront(app, false);
        // Same payload as the first picture push, but with the launcher on top the tap starts
        // SplashActivity, carrying the raw JSON under getuiData.
        Intent launcher = opened(app, "{\"ty\":1,\"id\":10002,\"ti\":\"图集：运河夜色\"}", 10002);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(launcher.getBooleanExtra("isFromGeTui", false));
        assertTrue(launcher.getStringExtra("getuiData").contains("\"id\":10002"));
    }

    @Test
    public void aPlainTextPushAfterAnArticleShowsNoNotificationOfThatArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A single service instance receives both messages here, unlike opened, which builds a new
        // one for each push.
        GeTuiIntentService push = Robolectric.buildService(GeTuiIntentService.class).create().get();
        push.onReceiveMessageData(app, new GTTransmitMessage("appid", "cid", "msg1",
                "{\"id\":10001,\"ti\":\"杭州发布最新城市发展规划\"}".getBytes(StandardCharsets.UTF_8), app.getPackageName(), "task"));
        assertTrue(AppDriver.idleUntil(() -> Shadows.shadowOf(manager).getNotification(10001) != null, AppDriver.WAIT_MILLIS));
        // the reader clears it; then a message that names no article reaches the same service
        manager.cancel(10001);
        push.onReceiveMessageData(app, new GTTransmitMessage("appid", "cid", "msg2",
                "今晚八点直播".getBytes(StandardCharsets.UTF_8), app.getPackageName(), "task"));
        // The two-second wait must end with the condition still false: nothing may be posted for
        // text that names no article.
        assertFalse(AppDriver.idleUntil(() -> Shadows.shadowOf(manager).size() > 0, 2000));
    }

    /** The pushed payload arrives, its notification is tapped; returns the screen class that opens. */
    private static String tap(Application app, String payload, int id) throws Exception {
        return opened(app, payload, id).getComponent().getClassName();
    }

    /**
     * Sends one payload, waits up to WAIT_MILLIS for the notification with that id, sends its
     * PendingIntent and returns the next started activity. It fails an assertion rather than
     * returning null when either step yields nothing.
     */
    private static Intent opened(Application app, String payload, int id) throws Exception {
        // A fresh service is created for each call, and onReceiveMessageData is called on it
        // directly in place of the push SDK.
        GeTuiIntentService push = Robolectric.buildService(GeTuiIntentService.class).create().get();
        // The message id is built from the notification id, e.g. msg10002, so each push in a test
        // carries a distinct one.
        push.onReceiveMessageData(app, new GTTransmitMessage("appid", "cid", "msg" + id,
                payload.getBytes(StandardCharsets.UTF_8), app.getPackageName(), "task"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppDriver.idleUntil(() -> Shadows.shadowOf(manager).getNotification(id) != null, AppDriver.WAIT_MILLIS);
        Notification shown = Shadows.shadowOf(manager).getNotification(id);
        assertNotNull("no notification for " + payload, shown);
        // Clearing earlier starts first makes getNextStartedActivity return the screen this tap
        // opened, not one left over from a previous push.
        Shadows.shadowOf(app).clearNextStartedActivities();
        shown.contentIntent.send();
        // The start may come only after queued work runs, so the main looper is idled for up to 5
        // s before the intent is taken.
        AppDriver.idleUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 5000);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened for " + payload, started);
        return started;
    }

    /** The task list as the system reports it: the app's home screen on top, or another app's screen. */
    private static void inFront(Application app, boolean front) {
        // Only topActivity is filled in; the one-task list is installed on the shadow
        // ActivityManager and replaces any earlier list.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // In front means this package's HomeActivity is on top; otherwise a launcher component
        // from another package is on top.
        task.topActivity = front ? new ComponentName(app, HomeActivity.class)
                : new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }
}
