package cn.galretra.hangzhouwaizhuan.paper;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Shadows;

import java.time.Duration;

import cn.galretra.hangzhouwaizhuan.AppDriver;

import static org.junit.Assert.assertNotNull;

/** The app as this area's screens find it: launched, the privacy terms agreed, the server's config loaded. */
final class PaperApp {

    private PaperApp() {
    }

    /**
     * Launches SplashActivity as the launcher does, agrees to the privacy terms, waits for the server's config and for
     * the splash to move on once its advert has counted down (seconds): this area's screens are opened after that.
     */
    static void start() throws Exception {
        AppDriver.started(AppDriver.splashWithConfig());
    }

    /** Runs the main looper's clock on by the given time (for the app's delayed messages). */
    static void pass(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown view below root whose text is the given one, or null. */
    static View withText(View root, String text) {
        return AppDriver.first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()), true);
    }

    /**
     * Taps the text shown, as a finger does (AppDriver.tap: it is on the screen, the touch reaches it or the row that
     * holds it, and that listens; the app drops a tap that comes less than half a second after the one before, so the
     * tap waits that long first).
     */
    static void click(Activity screen, String text) throws InterruptedException {
        View view = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text + ": " + AppDriver.visibleTexts(screen), view);
        AppDriver.tap(view);
    }
}
