package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import cn.galretra.hangzhouwaizhuan.AppDriver;

/** The app as the screens of this package find it: started from the launcher, the server's config loaded. */
final class StartedApp {

    private StartedApp() {
    }

    /**
     * Launches SplashActivity the way the launcher does, agrees to the privacy terms when asked, and waits until the
     * splash has the server's config (theme, addresses). Returns the splash screen.
     */
    static Activity start() throws Exception {
        return AppDriver.splashWithConfig();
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
        AppDriver.signInSeedReader();
    }
}
