package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;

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

    /** The seed's reader 1001 is signed in, as a successful login leaves the account. */
    static void signIn() {
        AppDriver.signInSeedReader();
    }
}
