/*
 * Walks registration from the home screen. verified opens the login screen from the drawer, ticks
 * its checkbox, goes on to the real-name check and returns the registration form. Each test then
 * asks for an SMS code, reads the code the test server keeps in its smsCodes map for that mobile,
 * and submits a code and a password. Results are checked on the server's user record, on the home
 * screen's nickname and in the cached login. The refusal test shifts the code by one so it cannot
 * match.
 */
package cn.galretra.hangzhouwaizhuan.member;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.UserInfoVerifyActivity;
import cn.galretra.hangzhouwaizhuan.util.MD5Util;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registration after the real-name check, with an SMS code that the app's own server sends (the SMS SDK is not rebuilt). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; the tests read its store for SMS codes and users.
        AppDriver.server();
    }

    @Test
    public void registeringWithTheServersCodeMakesTheAccountAndSignsIn() throws Exception {
        String mobile = "13900000101";
        HomeActivity home = home();
        NewRegisterActivity2 register = verified(home, "王外专", "hz2024");
        type(register, R.id.edit_phone_num, mobile);
        tap(register, R.id.tv_get_code);
        // The code is requested only after the confirmation dialog is answered with the app's own
        // sure label.
        answerDialog(register.getString(R.string.base_sure));
        assertTrue(until(() -> toasted(register.getString(R.string.register_vercode_success))));

        // The code is read straight from the server's store, since the success toast has already
        // shown that it was sent.
        String code = AppDriver.server().store().smsCodes.get(mobile);
        assertNotNull(code);
        type(register, R.id.edt_regist_code, code);
        type(register, R.id.edt_regist_pwd_one, "abc12345");
        tap(register, R.id.btn_regist);

        assertTrue(toast(), until(register::isFinishing));
        JsonObject user = serverUser(mobile);
        assertNotNull(user);
        // The server must hold the MD5 of the typed password, as MD5Util computes it, and not the
        // plain text.
        assertEquals(MD5Util.md5("abc12345"), user.get("password").getAsString());
        // WZ0001 is expected as the account's otherID, tied to the real-name record that 王外专 and
        // hz2024 passed.
        assertEquals("WZ0001", user.get("otherID").getAsString());
        String nickName = user.get("nickName").getAsString();
        // The server's nickname showing in the home drawer proves the app signed in after
        // registering.
        assertTrue(nickName, until(() -> nickName.equals(text(home, R.id.title_nickname_left))));
    }

    @Test
    public void aCodeOtherThanTheServersIsRefusedAndNoAccountIsMade() throws Exception {
        String mobile = "13900000102";
        HomeActivity home = home();
        NewRegisterActivity2 register = verified(home, "李外专", "hz2025");
        type(register, R.id.edit_phone_num, mobile);
        tap(register, R.id.tv_get_code);
        answerDialog(register.getString(R.string.base_sure));
        Store store = AppDriver.server().store();
        // Here the test waits for the code to reach the store instead of waiting for the toast,
        // because the code must exist before it can be altered.
        assertTrue(until(() -> store.smsCodes.containsKey(mobile)));

        String code = store.smsCodes.get(mobile);
        // Adds one and wraps within four digits, so the typed code always differs from a numeric
        // four-digit code: 0420 gives 0421, and 9999 gives 10000 % 10000 = 0, typed as 0000.
        type(register, R.id.edt_regist_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        type(register, R.id.edt_regist_pwd_one, "abc12345");
        tap(register, R.id.btn_regist);

        assertTrue(until(() -> toasted(register.getString(R.string.register_vercode_error))));
        // After the refusal the form stays open, and neither the server nor the cache gains an
        // account.
        assertFalse(register.isFinishing());
        assertNull(serverUser(mobile));
        assertNull(cached("login"));
    }

    /** From the user centre to 注册, through the real-name check with the name and check password, to the registration form. */
    private static NewRegisterActivity2 verified(HomeActivity home, String name, String pwd) throws Exception {
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        NewLoginActivity login = next(home);
        tap(login, R.id.img_checkbox);
        tap(login, R.id.btn_regist);
        UserInfoVerifyActivity verify = next(login);
        type(verify, R.id.edit_verify_name, name);
        type(verify, R.id.edit_verify_pwd, pwd);
        tap(verify, R.id.btn_user_info_verify);
        // The activity started from the verify screen is the registration form the caller types
        // into.
        return next(verify);
    }

    @Test
    public void aFiveDigitMobileRegistersWithItsDigitsInTheNickName() throws Exception {
        String mobile = "13903";
        Store store = AppDriver.server().store();
        // The store's lock is held while the seed changes; serverComment in CommentTest takes the
        // same lock to read the store.
        synchronized (store) {
            // Adding the record to the seed's verifyUsers lets the real-name check accept 赵外专 with
            // hz2026.
            store.seed.getAsJsonArray("verifyUsers").add(com.google.gson.JsonParser.parseString(
                    "{\"name\": \"赵外专\", \"pwd\": \"hz2026\", \"otherID\": \"WZ0003\"}"));
        }
        HomeActivity home = home();
        NewRegisterActivity2 register = verified(home, "赵外专", "hz2026");
        type(register, R.id.edit_phone_num, mobile);
        tap(register, R.id.tv_get_code);
        answerDialog(register.getString(R.string.base_sure));
        assertTrue(until(() -> toasted(register.getString(R.string.register_vercode_success))));

        type(register, R.id.edt_regist_code, store.smsCodes.get(mobile));
        type(register, R.id.edt_regist_pwd_one, "abc12345");
        tap(register, R.id.btn_regist);

        assertTrue(toast(), until(register::isFinishing));
        JsonObject user = serverUser(mobile);
        assertNotNull(user);
        String nickName = user.get("nickName").getAsString();
        // With only five digits, the server-made nickname must still end with the whole mobile,
        // 13903.
        assertTrue(nickName, nickName.endsWith(mobile));
        assertTrue(nickName, until(() -> nickName.equals(text(home, R.id.title_nickname_left))));
    }
}
