package cn.galretra.hangzhouwaizhuan.member;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
        AppDriver.server();
    }

    @Test
    public void aNewNickNameIsSavedOnTheServerAndShownInTheUserCentre() throws Exception {
        addUser("13900000201", "pw123456", "原来的名字");
        HomeActivity home = home();
        signIn(home, "13900000201", "pw123456");
        tap(home, R.id.title_nickname_left);
        PersonalInfoActivity info = next(home);
        assertEquals("原来的名字", text(info, R.id.personal_info_et_nickname));
        type(info, R.id.personal_info_et_nickname, "西湖边的读者");
        tap(info, R.id.personal_info_confirm);

        assertTrue(toast(), until(info::isFinishing));
        assertEquals("西湖边的读者", serverUser("13900000201").get("nickName").getAsString());
        assertTrue(until(() -> "西湖边的读者".equals(text(home, R.id.title_nickname_left))));
        assertTrue(cached("login"), cached("login").contains("西湖边的读者"));
    }

    /** 更换头像: the menu's gallery entry, a picture picked there, the upload, and the server keeps its address as faceUrl. */
    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        addUser("13900000202", "pw123456", "换头像的读者");
        HomeActivity home = home();
        signIn(home, "13900000202", "pw123456");
        tap(home, R.id.title_nickname_left);
        PersonalInfoActivity info = next(home);
        tap(info, R.id.personal_info_change_head);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no picture menu", menu != null && menu.isShowing());
        tap(menu.getContentView().findViewById(R.id.modify_userinfo_pick_photo));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertTrue("the gallery was not asked", pick != null);
        Shadows.shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.picture(info))));

        assertTrue(toast(), until(() -> toasted("头像修改成功")));
        String face = serverUser("13900000202").get("faceUrl").getAsString();
        assertTrue(face, face.startsWith(AppDriver.server().baseUrl() + "files/oss/"));
    }
}
