/*
 * Drives the 报料 form, BaoLiaoActivity, against the stub NewsServer. form fills the form in. pick
 * goes through the grid's add button, the popup menu and a faked picker result. tap scrolls a
 * control into view before tapping it. Most tests then commit and read back what reached
 * server.store(): tipOffs holds each submitted JSON, and files holds each uploaded object keyed by
 * the URL part after baseUrl + "files/". Other tests cover refusal without text, a server error, a
 * recreated activity, a background upload, an upload of a missing file and the album's check marks
 * while scrolling.
 */
package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.activity.BaoLiaoActivity;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils;
import cn.galretra.hangzhouwaizhuan.core.aliyun.ResumableUploadUtils;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.ui.MySourceReplyListActivity;
import cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.AlbumActivity;
import stubserver.NewsServer;
import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 报料: the form with a picture from the picker, the upload through the OSS settings of getOSSInfo, the tip-off kept
 * by tipOffDy, and my tip-offs listing it; a gallery video goes up in OSS multipart steps with its cover.
 */
@RunWith(RobolectricTestRunner.class)
public class TipOffTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void tipOffWithPictureIsUploadedStoredAndListed() throws Exception {
        NewsServer server = AppDriver.server();
        // form leaves the reader signed in and the fields filled, so only the attachment and the
        // commit remain.
        Activity screen = form("西湖边路灯不亮");
        // the add button of the picture grid opens the media menu; "pick pictures" asks the picker
        GridView grid = screen.findViewById(R.id.grideview_images_bl);
        File picture = AppDriver.picture(screen);
        // Button 1 of the media menu is the picture choice, and the picker result carries a file
        // URI.
        pick(screen, R.id.see_select_images_popupwindow_btn_1, Uri.fromFile(picture));
        // The grid then counts two entries: the picture and the add button.
        AppDriver.idleUntil(() -> grid.getAdapter().getCount() == 2, 5000);
        assertEquals("the picture and the add button", 2, grid.getAdapter().getCount());

        // The count taken before the commit lets the new entry be found by index even when earlier
        // tests left tip-offs in the shared store.
        int before = server.store().tipOffs.size();
        tap(screen, R.id.btn_commit_bl);
        AppDriver.idleUntil(() -> server.store().tipOffs.size() > before, AppDriver.WAIT_MILLIS);
        assertEquals(before + 1, server.store().tipOffs.size());
        JsonObject stored = server.store().tipOffs.get(before);
        assertEquals("西湖边路灯不亮", stored.get("content").getAsString());
        // userID 1001 is the seed reader that StartedApp.signIn signs in.
        assertEquals(1001, stored.get("userID").getAsInt());
        JsonArray pics = stored.getAsJsonObject("attachments").getAsJsonArray("pics");
        assertEquals(1, pics.size());
        // the picture's address serves the uploaded file
        String url = pics.get(0).getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "files/oss/"));
        // The files map is keyed by the URL without baseUrl + "files/", so a URL ending in
        // files/oss/x.jpg is looked up as oss/x.jpg.
        byte[] uploaded = server.store().files.get(url.substring((server.baseUrl() + "files/").length()));
        assertNotNull("nothing uploaded at " + url + " " + server.store().files.keySet(), uploaded);
        assertTrue(uploaded.length > 0);
        String success = screen.getString(R.string.ask_submint_success);
        // The success toast may come after the entry is stored, so it is waited for separately.
        AppDriver.idleUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(success, ShadowToast.getTextOfLatestToast());

        // 我的爆料
        Activity mine = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MySourceReplyListActivity.class)
                .putExtra("columnName", screen.getString(R.string.my_tipoffs)));
        // The list is loaded from the server, so the text is polled until it appears among the
        // visible views.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(mine).contains("西湖边路灯不亮"), AppDriver.WAIT_MILLIS);
        List<String> texts = AppDriver.visibleTexts(mine);
        assertTrue(texts.toString(), texts.contains("西湖边路灯不亮"));
    }

    @Test
    public void secondTipOffWithPictureFromTheSameFormIsStoredToo() throws Exception {
        NewsServer server = AppDriver.server();
        Activity screen = form("西湖边路灯不亮");
        GridView grid = screen.findViewById(R.id.grideview_images_bl);
        File picture = AppDriver.picture(screen);
        int before = server.store().tipOffs.size();
        // Each round sets new text and a picture on the same form, so the second commit must work
        // after the first one has reset the grid.
        for (String content : new String[]{"西湖边路灯不亮", "断桥边井盖松动"}) {
            ((TextView) screen.findViewById(R.id.et_baoliao_content)).setText(content);
            pick(screen, R.id.see_select_images_popupwindow_btn_1, Uri.fromFile(picture));
            AppDriver.idleUntil(() -> grid.getAdapter().getCount() == 2, 5000);
            int sent = server.store().tipOffs.size();
            tap(screen, R.id.btn_commit_bl);
            // The wait needs both the new entry and a grid back to a single entry, the add button,
            // before the next round picks again.
            AppDriver.idleUntil(() -> server.store().tipOffs.size() > sent && grid.getAdapter().getCount() == 1, AppDriver.WAIT_MILLIS);
        }
        assertEquals(before + 2, server.store().tipOffs.size());
        // The second entry, at index before + 1, carries its own text and exactly one picture.
        assertEquals("断桥边井盖松动", server.store().tipOffs.get(before + 1).get("content").getAsString());
        assertEquals(1, server.store().tipOffs.get(before + 1).getAsJsonObject("attachments").getAsJsonArray("pics").size());
    }

    @Test
    public void tipOffWithGalleryVideoGoesUpInPartsWithItsCover() throws Exception {
        NewsServer server = AppDriver.server();
        // the device's gallery holds the video (larger than one 256 KB part), and the media store its thumbnail
        byte[] video = new byte[1024 * 1024];
        new Random(7).nextBytes(video);
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "VID_20261217_093000.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri item = media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // The shadow resolver serves these bytes for the inserted URI, which is how the form reads
        // the video.
        Shadows.shadowOf(media).registerInputStream(item, new ByteArrayInputStream(video));
        Bitmap thumbnail = Bitmap.createBitmap(96, 54, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.rgb(200, 80, 40));
        // Every thumbnail request returns this bitmap, which gives the video a cover to upload.
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);

        // 提交 on the form without its text is refused first; the video picked after it still reaches the grid
        Activity screen = form("");
        // With empty text, the commit only shows baoliao_content_tips.
        tap(screen, R.id.btn_commit_bl);
        String refused = screen.getString(R.string.baoliao_content_tips);
        AppDriver.idleUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_baoliao_content)).setText("运河边有人落水");
        GridView grid = screen.findViewById(R.id.grideview_images_bl);
        // The adapter object itself is kept, because the grid gets a new adapter once the video is
        // in, and the wait compares by identity.
        Object emptyGrid = grid.getAdapter();
        // Button 2 of the menu is the video choice, answered with the media store URI.
        pick(screen, R.id.see_select_images_popupwindow_btn_2, item);
        AppDriver.idleUntil(() -> grid.getAdapter() != emptyGrid, AppDriver.WAIT_MILLIS);
        assertTrue("the grid does not show the video", grid.getAdapter() != emptyGrid && grid.getAdapter().getCount() == 1);
        // The thumbnail dialog must have closed once the cover is made.
        assertFalse("the thumbnail dialog stays", ShadowDialog.getLatestDialog().isShowing());

        int before = server.store().tipOffs.size();
        tap(screen, R.id.btn_commit_bl);
        AppDriver.idleUntil(() -> server.store().tipOffs.size() > before, AppDriver.WAIT_MILLIS);
        assertEquals(before + 1, server.store().tipOffs.size());
        JsonObject attachments = server.store().tipOffs.get(before).getAsJsonObject("attachments");
        // the video's parts joined in order make the stored file; the cover is stored too
        String videoUrl = attachments.getAsJsonArray("videos").get(0).getAsString();
        // The stored video must equal the random bytes exactly, which holds only if every part
        // arrived and the parts were joined in order.
        assertArrayEquals(video, server.store().files.get(videoUrl.substring((server.baseUrl() + "files/").length())));
        String coverUrl = attachments.getAsJsonArray("videoPics").get(0).getAsString();
        // The cover only has to exist under its key; its bytes are not compared.
        assertNotNull(coverUrl, server.store().files.get(coverUrl.substring((server.baseUrl() + "files/").length())));
    }

    @Test
    public void tipOffWithoutContentIsRefusedOnTheForm() throws Exception {
        NewsServer server = AppDriver.server();
        StartedApp.start();
        StartedApp.signIn();
        // The form is built here without form(), so the content stays empty while name, phone and
        // agreement are filled.
        Activity screen = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), BaoLiaoActivity.class)
                .putExtra("isHomeLeft", false));
        ((TextView) screen.findViewById(R.id.et_baoliao_name)).setText("张三");
        ((TextView) screen.findViewById(R.id.et_baoliao_phone)).setText("13800000001");
        tap(screen, R.id.cb_agreement);
        int before = server.store().tipOffs.size();
        tap(screen, R.id.btn_commit_bl);
        // A never-true condition makes this a fixed 1 s wait, long enough for a request to reach
        // the server if one were sent.
        AppDriver.idleUntil(() -> false, 1000);
        assertEquals(screen.getString(R.string.baoliao_content_tips), ShadowToast.getTextOfLatestToast());
        // The store count is unchanged, so the refusal happened before any request was made.
        assertEquals(before, server.store().tipOffs.size());
    }

    @Test
    public void aTipOffTheServerFailsOnIsShownAsFailedAndKeptForAnotherTry() throws Exception {
        NewsServer server = AppDriver.server();
        Activity screen = form("桥下水管破裂");
        // the server fails on the tip-off: token records it cannot read make it answer with an error (500)
        Store store = server.store();
        Map<String, Long> tokens;
        // The copy of the token map is taken under the store's lock, and the same lock is held
        // while restoring it.
        synchronized (store) {
            tokens = new HashMap<>(store.tokens);
            for (String token : tokens.keySet()) {
                ((Map) store.tokens).put(token, "unreadable");
            }
        }
        int before = store.tipOffs.size();
        try {
            tap(screen, R.id.btn_commit_bl);
            String failed = screen.getString(R.string.base_upload_fail);
            AppDriver.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), AppDriver.WAIT_MILLIS);
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (store) {
                store.tokens.putAll(tokens);
            }
        }
        // Nothing was stored and the text is still on the form, ready to be sent again.
        assertEquals(before, store.tipOffs.size());
        assertEquals("桥下水管破裂", ((TextView) screen.findViewById(R.id.et_baoliao_content)).getText().toString());
    }

    @Test
    public void theFormMadeAgainAfterTheScreenTurnsIsOneFormThatAsksBeforeDroppingItsText() throws Exception {
        StartedApp.start();
        StartedApp.signIn();
        // An ActivityController is used instead of AppDriver.launch so that the same activity can
        // be recreated below.
        ActivityController<BaoLiaoActivity> controller = Robolectric.buildActivity(BaoLiaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaoLiaoActivity.class).putExtra("isHomeLeft", false)).setup();
        // The visible marquee is the same ready signal that form() waits for.
        AppDriver.idleUntil(() -> controller.get().findViewById(R.id.ll_baoliao_marquee).getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS);
        ((TextView) controller.get().findViewById(R.id.et_baoliao_content)).setText("西湖边路灯不亮");
        // the phone is turned: Android makes the screen again from what it kept
        controller.recreate();
        // recreate replaces the instance, so the new one is fetched from the controller.
        Activity again = controller.get();
        AppDriver.idleUntil(() -> false, 1000);
        // One child in the container: the recreated screen must not stack a second form onto the
        // restored one.
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.fl_baoliao_container)).getChildCount());
        // back on the form with its text asks first instead of closing it
        tap(again, R.id.img_left_navagation);
        // With text on the form, the back icon must not finish the activity.
        assertFalse(again.isFinishing());
    }

    @Test
    public void aVideoSentToTheBackgroundWhileItsCoverIsStillCompressedGoesUpWhole() throws Exception {
        NewsServer server = AppDriver.server();
        // 307,200 bytes is larger than one 256 KB part, so the upload needs two parts.
        byte[] video = new byte[300 * 1024];
        new Random(11).nextBytes(video);
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "VID_20261219_070000.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri item = media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        Shadows.shadowOf(media).registerInputStream(item, new ByteArrayInputStream(video));
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(96, 54, Bitmap.Config.ARGB_8888));
        Activity screen = form("湖滨路口信号灯坏了");
        GridView grid = screen.findViewById(R.id.grideview_images_bl);
        Object emptyGrid = grid.getAdapter();
        pick(screen, R.id.see_select_images_popupwindow_btn_2, item);
        AppDriver.idleUntil(() -> grid.getAdapter() != emptyGrid, AppDriver.WAIT_MILLIS);

        // 提交: the cover is compressed first under a dialog that offers 后台上传, which the reader taps as soon as it shows
        Object earlier = ReminderProgressUtils.getInstance().dialog;
        View commit = screen.findViewById(R.id.btn_commit_bl);
        AppDriver.scrollIntoView(commit);
        Thread.sleep(600);
        AppDriver.touch(commit, 0);
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // The loop runs main-looper tasks one at a time instead of idling, so it stops as soon as
        // the new dialog shows and the button is clicked while the cover is still being
        // compressed. When the looper is idle it sleeps 10 ms to let background work advance.
        for (long end = System.currentTimeMillis() + AppDriver.WAIT_MILLIS; System.currentTimeMillis() < end
                && (ReminderProgressUtils.getInstance().dialog == earlier || !ReminderProgressUtils.getInstance().dialog.isShowing()); ) {
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
        // The count is taken after the dialog shows and just before the background button is
        // pressed.
        int before = server.store().tipOffs.size();
        // The button is found by its text in the dialog's decor view and then clicked.
        AppDriver.find(ReminderProgressUtils.getInstance().dialog.getWindow().getDecorView(), "后台上传", true).performClick();
        String success = screen.getString(R.string.ask_submint_success);
        AppDriver.idleUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()), AppDriver.WAIT_MILLIS);
        assertEquals(before + 1, server.store().tipOffs.size());
        JsonObject attachments = server.store().tipOffs.get(before).getAsJsonObject("attachments");
        String videoUrl = attachments.getAsJsonArray("videos").get(0).getAsString();
        // Even when sent to the background during compression, the stored video equals all 307,200
        // bytes and one cover is listed.
        assertArrayEquals(video, server.store().files.get(videoUrl.substring((server.baseUrl() + "files/").length())));
        assertEquals(1, attachments.getAsJsonArray("videoPics").size());
    }

    @Test
    public void anUploadOfAFileThatIsGoneIsReportedAsFailedInsteadOfTriedForever() throws Exception {
        NewsServer server = AppDriver.server();
        StartedApp.start();
        // The file is named but never created in the cache directory.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_gone.mp4");
        // A one-element array lets the anonymous listener hand its message back out of the
        // callback.
        String[] failure = {null};
        // The uploader is pointed at the stub server's base URL with bucket files and object key
        // oss/tipoff/gone.mp4.
        new ResumableUploadUtils(new OSSClient(RuntimeEnvironment.getApplication(), server.baseUrl(), new OSSPlainTextAKSKCredentialProvider("local", "local")),
                "files", "oss/tipoff/gone.mp4", gone.getPath()).resumableUpload("", new ObjectMetadata(), 0, ".mp4", null, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(String msg) {
                failure[0] = msg;
            }
        });
        // Waits up to 10 s for onFail; any message counts, and its text is not checked.
        AppDriver.idleUntil(() -> failure[0] != null, 10000);
        assertNotNull("the failed upload was not reported", failure[0]);
    }

    /** 爆料 opened by the signed-in reader, once its upload settings are in, with the text, name, phone and agreement. */
    private static Activity form(String content) throws Exception {
        StartedApp.start();
        StartedApp.signIn();
        Activity screen = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), BaoLiaoActivity.class)
                .putExtra("isHomeLeft", false));
        // the notice line comes after the upload settings
        View marquee = screen.findViewById(R.id.ll_baoliao_marquee);
        // Both visibility and non-empty text are required, so a visible but still empty notice
        // line does not end the wait.
        AppDriver.idleUntil(() -> marquee.getVisibility() == View.VISIBLE
                && ((TextView) screen.findViewById(R.id.tv_baoliao_marquee)).getText().length() > 0, AppDriver.WAIT_MILLIS);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        ((TextView) screen.findViewById(R.id.et_baoliao_content)).setText(content);
        ((TextView) screen.findViewById(R.id.et_baoliao_name)).setText("张三");
        ((TextView) screen.findViewById(R.id.et_baoliao_phone)).setText("13800000001");
        tap(screen, R.id.cb_agreement);
        return screen;
    }

    /** The reader scrolls the form until the control is on the screen, and taps it. */
    private static void tap(Activity screen, int id) throws InterruptedException {
        View control = screen.findViewById(id);
        AppDriver.scrollIntoView(control);
        AppDriver.tap(control);
    }

    /** The add button of the grid opens the media menu; the menu's button asks the picker, which hands over the item. */
    private static void pick(Activity screen, int button, Uri item) throws InterruptedException {
        ((GridView) screen.findViewById(R.id.grideview_images_bl)).performItemClick(null, 0, 0);
        // With no media picked, the grid's first item is the add button; the menu it opens is
        // taken as the latest popup the app showed.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no media menu", menu);
        AppDriver.tap(menu.getContentView().findViewById(button));
        // A fixed 200 ms wait lets the menu's request reach the shadow activity.
        AppDriver.idleUntil(() -> false, 200);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull("the picker was not asked", pick);
        // receiveResult answers the recorded request with RESULT_OK and the item as the Intent
        // data, as a picker would.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(item));
    }

    @Test
    public void tipOffWhoseVideoWasDeletedGoesUpAsText() throws Exception {
        NewsServer server = AppDriver.server();
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "VID_20261218_080000.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri item = media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // 4096 bytes are enough here, since the video is removed before the commit.
        Shadows.shadowOf(media).registerInputStream(item, new ByteArrayInputStream(new byte[4096]));
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(96, 54, Bitmap.Config.ARGB_8888));

        // the reader picks a video, opens it from the grid and deletes it, then sends the text alone
        Activity screen = form("桥洞下积水很深");
        GridView grid = screen.findViewById(R.id.grideview_images_bl);
        Object emptyGrid = grid.getAdapter();
        pick(screen, R.id.see_select_images_popupwindow_btn_2, item);
        AppDriver.idleUntil(() -> grid.getAdapter() != emptyGrid, AppDriver.WAIT_MILLIS);
        Object videoGrid = grid.getAdapter();
        // Clicking the first grid cell, now the video, opens its viewer for a result.
        grid.performItemClick(null, 0, 0);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult view = shadow.getNextStartedActivityForResult();
        assertNotNull("the video was not opened", view);
        // The viewer's own Intent extras are echoed back as the result, which the form takes as
        // the deletion.
        shadow.receiveResult(view.intent, Activity.RESULT_OK, new Intent().putExtras(view.intent));
        AppDriver.idleUntil(() -> grid.getAdapter() != videoGrid, 5000);
        assertEquals("only the add button", 1, grid.getAdapter().getCount());

        int before = server.store().tipOffs.size();
        tap(screen, R.id.btn_commit_bl);
        AppDriver.idleUntil(() -> server.store().tipOffs.size() > before, AppDriver.WAIT_MILLIS);
        assertEquals(before + 1, server.store().tipOffs.size());
        JsonObject stored = server.store().tipOffs.get(before);
        assertEquals("桥洞下积水很深", stored.get("content").getAsString());
        // The tip-off still carries a videos array, but it is empty, since only the text was sent.
        assertEquals(0, stored.getAsJsonObject("attachments").getAsJsonArray("videos").size());
    }

    @Test
    public void aVideoCheckedInTheAlbumIsTheOnlyOneShownCheckedWhileTheGridScrolls() throws Exception {
        // the phone holds 30 videos, each with the cover the album made of it before
        Context app = RuntimeEnvironment.getApplication();
        File covers = new File(app.getCacheDir(), "video_covers");
        covers.mkdirs();
        Bitmap cover = Bitmap.createBitmap(96, 54, Bitmap.Config.ARGB_8888);
        ContentResolver media = app.getContentResolver();
        // Thirty videos take more than one screen of the grid, as the scroll check below relies
        // on, so scrolling reuses row views.
        for (int i = 0; i < 30; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media.DISPLAY_NAME, "VID_202612" + (10 + i) + ".mp4");
            row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            Uri item = media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
            // The media store's DATA column gives the path where the file must exist, so 4096
            // bytes are written there.
            try (Cursor stored = media.query(item, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
                stored.moveToFirst();
                File video = new File(stored.getString(0));
                video.getParentFile().mkdirs();
                Files.write(video.toPath(), new byte[4096]);
            }
            // Covers are named after the row id in cache/video_covers; for example, row 5 gets
            // 5.jpg.
            try (FileOutputStream out = new FileOutputStream(new File(covers, ContentUris.parseId(item) + ".jpg"))) {
                cover.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }

        // the album that the form's 选择视频 opens below Android 10
        StartedApp.start();
        // The extras name the calling form and the video mode.
        Activity album = AppDriver.launch(new Intent(app, AlbumActivity.class)
                .putExtra("activityType", "BaoLiaoActivity").putExtra("whoCalled", "video"));
        GridView grid = (GridView) AppDriver.find(album.getWindow().getDecorView(), GridView.class);
        // drawUntil keeps the album drawing until the grid has laid out rows.
        AppDriver.drawUntil(album, () -> grid.getChildCount() > 0);
        AppDriver.tap(grid.getChildAt(0).findViewById(R.id.select_pic_check));
        // After checking the first video, the counter must read 完成(1/1).
        assertTrue(AppDriver.visibleTexts(album).toString(), AppDriver.visibleTexts(album).contains("完成(1/1)"));

        // the reader scrolls down the grid and back up
        drag(grid, -0.8f);
        // After one drag of 80% of the height the grid has scrolled, and no row now shown may be
        // checked.
        assertTrue(grid.getFirstVisiblePosition() > 0);
        assertEquals(new ArrayList<Integer>(), checked(grid));
        // Up to ten drags back, stopping as soon as the first row is at the top again.
        for (int i = 0; i < 10 && grid.getFirstVisiblePosition() > 0; i++) {
            drag(grid, 0.8f);
        }
        assertEquals(0, grid.getFirstVisiblePosition());
        // After the return, position 0 is the only checked row.
        assertEquals(Arrays.asList(0), checked(grid));
    }

    /** The positions of the grid's shown rows whose box is checked. */
    private static List<Integer> checked(GridView grid) {
        // Positions are the first visible position plus the child index; for example, child 2
        // under first visible 12 is position 14.
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((CheckBox) grid.getChildAt(i).findViewById(R.id.select_pic_check)).isChecked()) {
                positions.add(grid.getFirstVisiblePosition() + i);
            }
        }
        return positions;
    }

    /** A finger that drags the grid by the share of its height: up (below 0) to later rows, down to earlier ones. */
    private static void drag(View grid, float share) throws InterruptedException {
        Rect area = new Rect();
        grid.getGlobalVisibleRect(area);
        View root = grid.getRootView();
        long down = SystemClock.uptimeMillis();
        float x = area.exactCenterX();
        // Starting 5 px inside the edge keeps the touch on the grid: with share -0.8 and an area
        // from 0 to 1000, the finger moves from 995 to 195.
        float from = share < 0 ? area.bottom - 5 : area.top + 5;
        float to = from + share * area.height();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        // Twenty moves 20 ms apart spread the drag evenly before the up event at 420 ms.
        for (int step = 1; step <= 20; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 420, MotionEvent.ACTION_UP, x, to, 0));
        // Two seconds of looper time let the fling and scroll settle before the rows are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.idleUntil(() -> true, 0);
    }
}
