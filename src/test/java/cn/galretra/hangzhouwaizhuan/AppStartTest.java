/*
 * Drives the app under Robolectric against a stub news server, started once for the class, and
 * checks the start of the app. The first test walks from the launcher through whatever privacy and
 * help screens appear, launching each started intent by hand until the home screen comes up. It
 * then checks the home's seed texts, the nine stored placeholder pictures and that no
 * download-failure toast was shown. The second test opens the help screen alone and reads its page
 * counter.
 */
package cn.galretra.hangzhouwaizhuan;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.galretra.hangzhouwaizhuan.activity.HelpActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.PrivacyActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher SplashActivity, privacy consent, the help pages, then the home screen with the columns of the
 * server's seed data. README's start command runs this test and shows what it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // before the application is created: its HTTP clients read the setting when they are built
        AppDriver.server();
    }

    @Test
    public void launcherReachesHomeWithTheServersColumns() throws Exception {
        AppDriver.grantPermissions();
        Activity screen = AppDriver.launch(new Intent(Intent.ACTION_MAIN)
                .setClassName("cn.galretra.hangzhouwaizhuan", SplashActivity.class.getName()));
        Activity home = null;
        // At most eight screen changes are tried; the loop ends as soon as a launched screen is
        // the home, and the assertion below fails if eight are not enough.
        for (int step = 0; step < 8 && home == null; step++) {
            // A final copy so the lambda on the wait below can capture this step's screen.
            final Activity current = screen;
            AppDriver.print(current);
            if (current instanceof PrivacyActivity) {
                // The agreement box is ticked before the OK button is tapped.
                AppDriver.tap(current.findViewById(R.id.cb_agreement));
                AppDriver.tap(current.findViewById(R.id.btn_privacy_ok));
            } else if (current instanceof HelpActivity) {
                ViewPager pages = current.findViewById(R.id.pager);
                // Jumps to the last page, index count minus one (2 of 3 pages), before tapping the
                // finish button.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                AppDriver.tap(current.findViewById(R.id.imgbutton_help_finish));
            }
            // Screens may start their successor later, so this waits up to WAIT_MILLIS for a
            // queued start instead of reading it at once.
            AppDriver.idleUntil(() -> Shadows.shadowOf(current).peekNextStartedActivity() != null, AppDriver.WAIT_MILLIS);
            Intent next = AppDriver.nextStarted(current);
            assertNotNull("no screen after " + current.getClass().getSimpleName(), next);
            screen = AppDriver.launch(next);
            if (screen instanceof HomeActivity) {
                home = screen;
            }
        }
        assertNotNull("the home screen was not reached", home);
        final Activity shown = home;
        // The home fills its columns from the server asynchronously, so its texts are awaited
        // before they are printed and asserted.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(shown).containsAll(
                Arrays.asList("杭州新闻", "韵味杭州：宋韵文化节开幕")), AppDriver.WAIT_MILLIS);
        AppDriver.print(home);
        List<String> texts = AppDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("杭州新闻"));
        assertTrue(texts.toString(), texts.contains("韵味杭州：宋韵文化节开幕"));
        // the home stores the theme's placeholder picture in its sizes on the phone's external storage
        List<File> pictures = new ArrayList<>();
        for (String size : new String[]{"md43", "md31", "md169", "md11", "sm43", "md54", "md21", "md32", "md34"}) {
            pictures.add(new File(FileUtils.ImagePictures, "bitmap_" + size + ".png"));
        }
        // The pictures are written in the background; each is then checked alone so a failure
        // names the missing file.
        AppDriver.idleUntil(() -> pictures.stream().allMatch(File::exists), AppDriver.WAIT_MILLIS);
        for (File picture : pictures) {
            assertTrue("not stored: " + picture, picture.exists());
        }
        assertFalse("the start toasted 下载失败", ShadowToast.showedToast("下载失败"));
    }

    @Test
    public void theHelpPagesShowWhichPageOfHowManyIsShown() throws Exception {
        Activity help = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        ViewPager pages = help.findViewById(R.id.pager);
        // Index 1 is the second page, so the hint reads 2/3.
        pages.setCurrentItem(1);
        // three help pages (use_help_num)
        assertEquals("2/3", ((TextView) help.findViewById(R.id.hint)).getText().toString());
    }
}
