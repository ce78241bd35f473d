package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.activity.BaoLiaoActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.MySourceReplyListActivity;
import stubserver.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 报料: the form with a picture from the picker, the upload through the OSS settings of getOSSInfo, the tip-off kept
 * by tipOffDy, and my tip-offs listing it.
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
        StartedApp.start();
        StartedApp.signIn();
        Activity screen = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), BaoLiaoActivity.class)
                .putExtra("isHomeLeft", false));
        // the notice line comes after the upload settings
        View marquee = screen.findViewById(R.id.ll_baoliao_marquee);
        AppDriver.idleUntil(() -> marquee.getVisibility() == View.VISIBLE
                && ((TextView) screen.findViewById(R.id.tv_baoliao_marquee)).getText().length() > 0, AppDriver.WAIT_MILLIS);
        assertEquals(View.VISIBLE, marquee.getVisibility());

        ((TextView) screen.findViewById(R.id.et_baoliao_content)).setText("西湖边路灯不亮");
        ((TextView) screen.findViewById(R.id.et_baoliao_name)).setText("张三");
        ((TextView) screen.findViewById(R.id.et_baoliao_phone)).setText("13800000001");
        screen.findViewById(R.id.cb_agreement).performClick();

        // the add button of the picture grid opens the media menu; "pick pictures" asks the picker
        GridView grid = screen.findViewById(R.id.grideview_images_bl);
        grid.performItemClick(null, 0, 0);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no media menu", menu);
        menu.getContentView().findViewById(R.id.see_select_images_popupwindow_btn_1).performClick();
        AppDriver.idleUntil(() -> false, 200);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull("the picker was not asked", pick);
        File picture = picture(screen);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppDriver.idleUntil(() -> grid.getAdapter().getCount() == 2, 5000);
        assertEquals("the picture and the add button", 2, grid.getAdapter().getCount());

        int before = server.store().tipOffs.size();
        StartedApp.beforeTap();
        screen.findViewById(R.id.btn_commit_bl).performClick();
        AppDriver.idleUntil(() -> server.store().tipOffs.size() > before, AppDriver.WAIT_MILLIS);
        assertEquals(before + 1, server.store().tipOffs.size());
        JsonObject stored = server.store().tipOffs.get(before);
        assertEquals("西湖边路灯不亮", stored.get("content").getAsString());
        assertEquals(1001, stored.get("userID").getAsInt());
        JsonArray pics = stored.getAsJsonObject("attachments").getAsJsonArray("pics");
        assertEquals(1, pics.size());
        // the picture's address serves the uploaded file
        String url = pics.get(0).getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "files/oss/"));
        byte[] uploaded = server.store().files.get(url.substring((server.baseUrl() + "files/").length()));
        assertNotNull("nothing uploaded at " + url + " " + server.store().files.keySet(), uploaded);
        assertTrue(uploaded.length > 0);
        String success = screen.getString(R.string.ask_submint_success);
        AppDriver.idleUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(success, ShadowToast.getTextOfLatestToast());

        // 我的爆料
        Activity mine = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MySourceReplyListActivity.class)
                .putExtra("columnName", screen.getString(R.string.my_tipoffs)));
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(mine).contains("西湖边路灯不亮"), AppDriver.WAIT_MILLIS);
        List<String> texts = AppDriver.visibleTexts(mine);
        assertTrue(texts.toString(), texts.contains("西湖边路灯不亮"));
    }

    @Test
    public void tipOffWithoutContentIsRefusedOnTheForm() throws Exception {
        NewsServer server = AppDriver.server();
        StartedApp.start();
        StartedApp.signIn();
        Activity screen = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), BaoLiaoActivity.class)
                .putExtra("isHomeLeft", false));
        ((TextView) screen.findViewById(R.id.et_baoliao_name)).setText("张三");
        ((TextView) screen.findViewById(R.id.et_baoliao_phone)).setText("13800000001");
        screen.findViewById(R.id.cb_agreement).performClick();
        int before = server.store().tipOffs.size();
        StartedApp.beforeTap();
        screen.findViewById(R.id.btn_commit_bl).performClick();
        AppDriver.idleUntil(() -> false, 1000);
        assertEquals(screen.getString(R.string.baoliao_content_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().tipOffs.size());
    }

    /** A photo as the gallery app would hand it over. */
    private static File picture(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(activity.getCacheDir(), "gallery_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
