/*
 * Signs in with the seed account (13800000001, uid 1001) from the drawer's name in three cases:
 * the right password, a wrong one, and a server that refuses every token. Success is judged by the
 * login screen closing, the account kept in the cache under "login" and the drawer's name. A
 * failure must leave the screen open, keep no account and toast the server's message.
 */
package cn.galretra.hangzhouwaizhuan.member;

import android.app.Activity;

import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in with mobile and password from the user centre (the home screen's drawer). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void signInKeepsTheAccountAndTheUserCentreShowsTheNickName() throws Exception {
        HomeActivity home = home();
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        NewLoginActivity login = next(home);
        // The checkbox is ticked before signing in, as in every first sign-in here.
        tap(login, R.id.img_checkbox);
        type(login, R.id.edt_login_phone, "13800000001");
        type(login, R.id.edt_login_password, "123456");
        tap(login, R.id.btn_login);

        assertTrue(toast(), until(login::isFinishing));
        // The cached value is the account JSON; its uid field shows it is the seed reader's.
        assertTrue(cached("login"), cached("login").contains("\"uid\":1001"));
        assertTrue(until(() -> "杭州读者".equals(text(home, R.id.title_nickname_left))));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswerAndKeepsNoAccount() throws Exception {
        HomeActivity home = home();
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        Activity login = next(home);
        tap(login, R.id.img_checkbox);
        type(login, R.id.edt_login_phone, "13800000001");
        type(login, R.id.edt_login_password, "654321");
        tap(login, R.id.btn_login);

        assertTrue(until(() -> toasted("密码错误")));
        assertNull(cached("login"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aServerThatKeepsRefusingTheAppTokenEndsTheSignInWithItsAnswer() throws Exception {
        HomeActivity home = home();
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        Activity login = next(home);
        tap(login, R.id.img_checkbox);
        type(login, R.id.edt_login_phone, "13800000001");
        type(login, R.id.edt_login_password, "123456");
        // the server's tokens run out at once: every request it gets answers the token error
        Store store = AppDriver.server().store();
        // The old lifetime is kept so the finally can put it back; other tests on the same server
        // need tokens that last.
        JsonElement seconds;
        synchronized (store) {
            seconds = store.seed.get("tokenSeconds");
            store.seed.addProperty("tokenSeconds", 0);
            store.tokens.clear();
        }
        try {
            tap(login, R.id.btn_login);

            // The last toast is the assertion message, so a different answer shows in the failure.
            assertTrue(toast(), until(() -> toasted("appToken无效或已过期")));
            assertNull(cached("login"));
            // Neither the cache nor the open screen changes when the token is refused.
            assertFalse(login.isFinishing());
        } finally {
            synchronized (store) {
                store.seed.add("tokenSeconds", seconds);
            }
        }
    }
}
