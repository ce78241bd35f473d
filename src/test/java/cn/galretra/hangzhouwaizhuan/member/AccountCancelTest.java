/*
 * Drives account cancellation against the stub server. A new account is added and signed in, and
 * the settings row opens the cancel screen, whose web view must load a URL with that account's
 * uid, phone and sign. The test then fetches that page from the server and follows its link
 * through the web view client. It checks that the app is signed out and that the account no longer
 * signs in.
 */
package cn.galretra.hangzhouwaizhuan.member;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.tencent.smtt.sdk.WebView;

import java.net.URL;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.AccountCancelActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.SettingActivity;

import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account cancellation: the settings open the server's signed cancel page; it removes the account and its link signs the app out. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void theCancelPageIsOpenedForTheSignedInUserAndItsLogoutSignsOut() throws Exception {
        // addUser derives the uid from the store's size and the phone's last three digits: 200000
        // plus 401 plus the number of users already kept.
        String uid = addUser("13900000401", "pw123456", "要注销的人").get("uid").getAsString();
        HomeActivity home = home();
        signIn(home, "13900000401", "pw123456");
        SettingActivity settings = openFromUserCentre(home, "设置");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_logout_cancellation).getVisibility());
        AppDriver.scrollIntoView(settings.findViewById(R.id.setting_logout_cancellation));
        tap(settings, R.id.setting_logout_cancellation);
        AccountCancelActivity cancel = next(settings);
        WebView page = (WebView) ((FrameLayout) cancel.findViewById(R.id.fl_account_cancel)).getChildAt(0);
        // The X5 view's getView gives the system web view inside it, whose Robolectric shadow
        // records the last URL it was told to load.
        android.webkit.WebView shown = (android.webkit.WebView) page.getView();
        // String.valueOf turns a not-yet-loaded null into "null", so the wait keeps polling
        // instead of throwing.
        assertTrue(until(() -> String.valueOf(Shadows.shadowOf(shown).getLastLoadedUrl()).contains("appAccountCancel?")));
        String url = Shadows.shadowOf(shown).getLastLoadedUrl();
        assertTrue(url, url.contains("uid=" + uid) && url.contains("phone=13900000401") && url.contains("sign="));

        // the page as the web view gets it: the server has cancelled the account; its link is the app's logout
        String html = new String(new URL(AppDriver.server().baseUrl() + url.substring(url.indexOf("appAccountCancel?"))).openStream().readAllBytes(), "UTF-8");
        assertTrue(html, html.contains("已注销"));
        // The greedy (?s).* makes the last href in the page win, and the link goes to the client
        // as a tapped link would.
        page.getWebViewClient().shouldOverrideUrlLoading(page, html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1"));
        AppDriver.idleUntil(() -> true, 0);
        assertTrue(cancel.isFinishing());
        assertNull(cached("login"));
        assertTrue(until(() -> home.getString(R.string.login_left_login_name).equals(text(home, R.id.title_nickname_left))));

        // the account is gone: signing in again (the terms stay agreed) gets the server's not-registered answer
        AppDriver.openDrawer(home);
        tap(home, R.id.title_nickname_left);
        Activity login = next(home);
        type(login, R.id.edt_login_phone, "13900000401");
        type(login, R.id.edt_login_password, "pw123456");
        tap(login, R.id.btn_login);
        assertTrue(toast(), until(() -> toasted("该手机号未注册")));
    }
}
