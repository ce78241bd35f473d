/*
 * Drives the app under Robolectric against the test server to edit a signed-in reader's profile.
 * Each test seeds a user on the server, signs in from the home screen and opens the personal info
 * screen from the drawer's nickname. The nickname test then checks that the server record, the
 * drawer's text and the cached login all carry the new name. The avatar test works the picture
 * menu, feeds a picked file back as the gallery's result and checks the upload address the server
 * stored.
 */
package cn.galretra.hangzhouwaizhuan.member;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.PersonalInfoActivity;

import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing the personal info of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the class's tests so that addUser, signIn and serverUser have a server
        // to reach; the same call is used again below to read the server's base address.
        AppDriver.server();
    }

    @Test
    public void aNewNickNameIsSavedOnTheServerAndShownInTheUserCentre() throws Exception {
        // Each test seeds its own mobile number, so the two users never meet on the shared server.
        addUser("13900000201", "pw123456", "原来的名字");
        HomeActivity home = home();
        signIn(home, "13900000201", "pw123456");
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        PersonalInfoActivity info = next(home);
        // The field starts from the name seeded on the server, which shows the screen loaded the
        // current profile before it is edited.
        assertEquals("原来的名字", text(info, R.id.personal_info_et_nickname));
        type(info, R.id.personal_info_et_nickname, "西湖边的读者");
        AppDriver.scrollIntoView(info.findViewById(R.id.personal_info_confirm));
        tap(info, R.id.personal_info_confirm);

        // until polls the condition while the app runs; the latest toast is the failure message,
        // so a refused save shows the app's reason.
        assertTrue(toast(), until(info::isFinishing));
        assertEquals("西湖边的读者", serverUser("13900000201").get("nickName").getAsString());
        assertTrue(until(() -> "西湖边的读者".equals(text(home, R.id.title_nickname_left))));
        // The locally cached login must carry the new name too, not only the server and the
        // drawer.
        assertTrue(cached("login"), cached("login").contains("西湖边的读者"));
    }

    /** 更换头像: the menu shows both entries and the camera one asks the camera; the gallery entry, a picture picked there, the upload, and the server keeps its address as faceUrl. */
    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        addUser("13900000202", "pw123456", "换头像的读者");
        HomeActivity home = home();
        signIn(home, "13900000202", "pw123456");
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        PersonalInfoActivity info = next(home);
        tap(info, R.id.personal_info_change_head);
        // Robolectric's application shadow keeps the latest popup window, which is how the menu
        // opened by the head tap is reached.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no picture menu", menu != null && menu.isShowing());
        // both entries show: each has a size on screen
        for (int id : new int[]{R.id.modify_userinfo_pick_photo, R.id.modify_userinfo_take_photo}) {
            View entry = menu.getContentView().findViewById(id);
            assertTrue(entry.getContentDescription() + " " + entry.getWidth() + "x" + entry.getHeight(),
                    entry.getWidth() > 0 && entry.getHeight() > 0);
        }
        tap(menu.getContentView().findViewById(R.id.modify_userinfo_take_photo));
        // getNextStartedActivityForResult takes the request off the queue, so the later call sees
        // only the gallery request and not this camera one.
        ShadowActivity.IntentForResult shot = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals("the camera was not asked", MediaStore.ACTION_IMAGE_CAPTURE, shot == null ? null : shot.intent.getAction());
        // The menu is opened and fetched again before the gallery entry is tapped.
        tap(info, R.id.personal_info_change_head);
        menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.modify_userinfo_pick_photo));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals("the gallery was not asked", Intent.ACTION_GET_CONTENT, pick == null ? null : pick.intent.getAction());
        // receiveResult hands the gallery request back with RESULT_OK and the URI of a picture
        // file, as if the reader had chosen it, and this starts the upload.
        Shadows.shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.picture(info))));

        assertTrue(toast(), until(() -> toasted("头像修改成功")));
        String face = serverUser("13900000202").get("faceUrl").getAsString();
        // The stored address must sit under the server's files/oss/ path, which shows the upload
        // reached the server and its result was saved as faceUrl.
        assertTrue(face, face.startsWith(AppDriver.server().baseUrl() + "files/oss/"));
    }
}
