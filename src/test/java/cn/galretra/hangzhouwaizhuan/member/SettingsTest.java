/*
 * Exercises the settings screen reached through the user centre's 设置 entry. Each test makes its
 * choices, closes the screen and opens it again, then compares what it shows with the app's cache
 * read through cached. One test pairs the font size with the Wi-Fi switch. Another checks that
 * clearing the cache drops a stored news entry but keeps the login, while logging out drops it.
 * The last checks that the chosen font size outlives a cache clear.
 */
package cn.galretra.hangzhouwaizhuan.member;

import android.widget.CompoundButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.SettingActivity;

import static cn.galretra.hangzhouwaizhuan.member.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The settings screen of the user centre. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void theFontSizeAndTheWifiSwitchAreKeptForTheNextVisit() throws Exception {
        HomeActivity home = home();
        SettingActivity settings = openFromUserCentre(home, "设置");
        tap(settings, R.id.btn_setting_fontsize);
        // The 大 entry is picked in the size dialog and takes effect only once the dialog is
        // confirmed with the sure label.
        chooseInDialog("大");
        answerDialog(settings.getString(R.string.base_sure));
        tap(settings, R.id.setting_net_sc);
        // Finishing the screen makes the second visit build a fresh one, which must read the saved
        // values back.
        settings.finish();

        // The choice 大 is cached under detailFontSize as "2".
        assertEquals("2", cached("detailFontSize"));
        SettingActivity again = openFromUserCentre(home, "设置");
        assertEquals("大", text(again, R.id.fonstsize));
        // A fresh screen must still show the switch checked after the single tap above.
        assertTrue(((CompoundButton) again.findViewById(R.id.setting_net_sc)).isChecked());
    }

    @Test
    public void clearingTheCacheKeepsTheAccountAndLoggingOutDropsIt() throws Exception {
        HomeActivity home = home();
        signIn(home, "13800000001", "123456");
        // A news detail entry is put straight into ACache so the clean has something to remove.
        ACache.get(RuntimeEnvironment.getApplication()).put("news_detail_32640_10001", "{\"title\":\"cached\"}");
        SettingActivity settings = openFromUserCentre(home, "设置");
        tap(settings, R.id.btn_setting_clean);
        answerDialog(settings.getString(R.string.base_sure));
        assertTrue(until(() -> toasted(settings.getString(R.string.setting_clear_cache_success))));
        assertNull(cached("news_detail_32640_10001"));
        // The clean must leave the cached login in place.
        assertNotNull(cached("login"));

        AppDriver.scrollIntoView(settings.findViewById(R.id.setting_logout_tv));
        tap(settings, R.id.setting_logout_tv);
        answerDialog(settings.getString(R.string.base_sure));
        // Logging out finishes the screen at once, so no waiting is needed before this check.
        assertTrue(settings.isFinishing());
        assertNull(cached("login"));
        // Once logged out, the drawer's nickname area goes back to the login prompt.
        assertTrue(until(() -> home.getString(R.string.login_left_login_name).equals(text(home, R.id.title_nickname_left))));
    }

    @Test
    public void clearingTheCacheKeepsTheChosenFontSize() throws Exception {
        HomeActivity home = home();
        SettingActivity settings = openFromUserCentre(home, "设置");
        tap(settings, R.id.btn_setting_fontsize);
        chooseInDialog("大");
        answerDialog(settings.getString(R.string.base_sure));
        tap(settings, R.id.btn_setting_clean);
        answerDialog(settings.getString(R.string.base_sure));
        assertTrue(until(() -> toasted(settings.getString(R.string.setting_clear_cache_success))));
        settings.finish();

        // The clean must keep the font size chosen before it.
        assertEquals("2", cached("detailFontSize"));
        SettingActivity again = openFromUserCentre(home, "设置");
        assertEquals("大", text(again, R.id.fonstsize));
    }
}
