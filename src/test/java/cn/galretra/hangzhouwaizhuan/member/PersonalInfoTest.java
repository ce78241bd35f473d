package cn.galretra.hangzhouwaizhuan.member;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
