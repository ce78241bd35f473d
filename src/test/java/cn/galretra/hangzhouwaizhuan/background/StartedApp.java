package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;
import android.content.Intent;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.welcome.ui.PrivacyActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;

import static org.junit.Assert.assertNotNull;

/** The app as the screens of this package find it: started from the launcher, the server's config loaded. */
final class StartedApp {

    private StartedApp() {
    }

    /**
     * Launches SplashActivity the way the launcher does, agrees to the privacy terms when asked, and waits until the
     * splash has the server's config (theme, addresses). Returns the splash screen.
     */
    static Activity start() throws Exception {
        AppDriver.server();
        AppDriver.grantPermissions();
        // a new process: the splash's static flags as the class starts them (an earlier test in this JVM may have set them)
        for (String flag : new String[]{"isADOver", "isbackPress", "isGetPermission"}) {
            ReflectionHelpers.setStaticField(SplashActivity.class, flag, false);
        }
        openDebounce();
        Activity screen = AppDriver.launch(new Intent(Intent.ACTION_MAIN)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
        Intent asked = Shadows.shadowOf(screen).peekNextStartedActivity();
        if (asked != null && PrivacyActivity.class.getName().equals(asked.getComponent().getClassName())) {
            final Activity privacy = AppDriver.launch(AppDriver.nextStarted(screen));
            privacy.findViewById(R.id.cb_agreement).performClick();
            privacy.findViewById(R.id.btn_privacy_ok).performClick();
            AppDriver.idleUntil(() -> Shadows.shadowOf(privacy).peekNextStartedActivity() != null, 20000);
            Intent next = AppDriver.nextStarted(privacy);
            assertNotNull("no splash after the privacy terms", next);
            screen = AppDriver.launch(next);
        }
        final ThemeData app = (ThemeData) ReaderApplication.getInstace();
        AppDriver.idleUntil(() -> app.configResponse != null, 20000);
        assertNotNull("the splash did not load the config", app.configResponse);
        return screen;
    }

    /**
     * Before a tap, as a user makes it: out of the app's double-tap window since the last tap, and with the view
     * binders' debounce open (a new process starts with it open; an earlier test in this JVM may have left it shut).
     */
    static void beforeTap() throws InterruptedException {
        openDebounce();
        AppDriver.idleUntil(() -> false, 600);
    }

    /** The view binders' debounce open, as a new process starts with it. */
    static void openDebounce() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The seed's reader 1001 is signed in, as a successful login leaves the account. */
    static void signIn() {
        ReaderApplication app = ReaderApplication.getInstace();
        ACache.get(app).put("login", "{\"success\":true,\"uid\":1001,\"mobile\":\"13800000001\",\"countryCode\":\"86\","
                + "\"nickName\":\"杭州读者\",\"fullName\":\"张三\",\"scores\":100}");
        app.isLogins = true;
    }
}
