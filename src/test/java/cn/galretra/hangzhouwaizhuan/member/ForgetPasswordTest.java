/*
 * Covers two ways to set a forgotten password. One is the login screen's forget link, which gets
 * an SMS code and sets the new password; the other is the reset screen launched directly with a
 * phone extra. Each test adds its own account with a different phone and checks the MD5 the server
 * then keeps. The third makes the server fail and checks both the failure toast and that the old
 * password stays.
 */
package cn.galretra.hangzhouwaizhuan.member;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.DealForgetPWActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.util.MD5Util;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A forgotten password set anew: from the login screen with an SMS code, and on the reset screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void theLoginScreensForgetLinkSetsANewPasswordWithTheServersCode() throws Exception {
        addUser("13900000301", "old12345", "忘了密码");
        HomeActivity home = home();
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        NewLoginActivity login = next(home);
        type(login, R.id.edt_login_phone, "13900000301");
        tap(login, R.id.newlogin_forget_password_tv);
        NewRegisterActivity2 reset = next(login);
        assertEquals("13900000301", text(reset, R.id.edit_phone_num));
        tap(reset, R.id.tv_get_code);
        // Getting a code first asks for confirmation in a dialog; the code is requested once its
        // sure button is tapped.
        answerDialog(reset.getString(R.string.base_sure));
        assertTrue(until(() -> toasted(reset.getString(R.string.register_vercode_success))));
        // The stub server keeps each code it sends under the phone, so the test types the code the
        // server expects.
        type(reset, R.id.edt_regist_code, AppDriver.server().store().smsCodes.get("13900000301"));
        type(reset, R.id.edt_regist_pwd_one, "new12345");
        tap(reset, R.id.btn_regist);

        assertTrue(toast(), until(reset::isFinishing));
        assertTrue(toasted(reset.getString(R.string.FORGETPW_SUCCESS_INFO)));
        assertEquals(MD5Util.md5("new12345"), serverUser("13900000301").get("password").getAsString());
    }

    @Test
    public void theResetScreenSetsTheNewPasswordOfThePhoneItWasGiven() throws Exception {
        addUser("13900000302", "old12345", "重置密码");
        // The app is brought to its home first, as on launch, although the reset screen is then
        // started on its own.
        home();
        DealForgetPWActivity reset = (DealForgetPWActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), DealForgetPWActivity.class).putExtra("phone", "13900000302"));
        type(reset, R.id.forgetpw_password, "new54321");
        type(reset, R.id.forgetpw_two_password, "new54321");
        tap(reset, R.id.forgetpwBtn);

        // The screen closing is waited for before the stored password is checked.
        assertTrue(until(reset::isFinishing));
        assertEquals(MD5Util.md5("new54321"), serverUser("13900000302").get("password").getAsString());
        assertTrue(until(() -> toasted(reset.getString(R.string.FORGETPW_SUCCESS_INFO))));
    }

    @Test
    public void aResetThatTheServerCannotAnswerIsShownAsFailed() throws Exception {
        addUser("13900000303", "old12345", "重置失败");
        home();
        DealForgetPWActivity reset = (DealForgetPWActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), DealForgetPWActivity.class).putExtra("phone", "13900000303"));
        type(reset, R.id.forgetpw_password, "new54321");
        type(reset, R.id.forgetpw_two_password, "new54321");

        // the request fails: a user without a record makes the server answer it with an error (500)
        Store store = AppDriver.server().store();
        synchronized (store) {
            // The null goes first in the list so the server meets it before any real account.
            store.users.add(0, null);
        }
        try {
            tap(reset, R.id.forgetpwBtn);
            assertTrue(toast(), until(() -> toasted(reset.getString(R.string.RORGETPW_FAIL_INFO))));
        } finally {
            synchronized (store) {
                store.users.remove(null);
            }
        }
        // A failed reset leaves the password the account was added with.
        assertEquals(MD5Util.md5("old12345"), serverUser("13900000303").get("password").getAsString());
    }
}
