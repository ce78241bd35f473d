package cn.galretra.hangzhouwaizhuan.member;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.tencent.smtt.sdk.WebView;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.AccountCancelActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.SettingActivity;

import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account cancellation: the settings open the server's signed cancel page; when it reports the account gone, the app signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void theCancelPageIsOpenedForTheSignedInUserAndItsLogoutSignsOut() throws Exception {
        String uid = addUser("13900000401", "pw123456", "要注销的人").get("uid").getAsString();
        HomeActivity home = home();
        signIn(home, "13900000401", "pw123456");
        SettingActivity settings = openFromUserCentre(home, "设置");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_logout_cancellation).getVisibility());
        tap(settings, R.id.setting_logout_cancellation);
        AccountCancelActivity cancel = next(settings);
        WebView page = (WebView) ((FrameLayout) cancel.findViewById(R.id.fl_account_cancel)).getChildAt(0);
        android.webkit.WebView shown = (android.webkit.WebView) page.getView();
        assertTrue(until(() -> String.valueOf(Shadows.shadowOf(shown).getLastLoadedUrl()).contains("appAccountCancel?")));
        String url = Shadows.shadowOf(shown).getLastLoadedUrl();
        assertTrue(url, url.contains("uid=" + uid) && url.contains("phone=13900000401") && url.contains("sign="));

        // the page, once the server has cancelled the account, navigates to the app's logout link
        page.getWebViewClient().shouldOverrideUrlLoading(page, "xkyapp://logoutAccount");
        AppDriver.idleUntil(() -> true, 0);
        assertTrue(cancel.isFinishing());
        assertNull(cached("login"));
        assertTrue(until(() -> home.getString(R.string.login_left_login_name).equals(text(home, R.id.title_nickname_left))));
    }
}
