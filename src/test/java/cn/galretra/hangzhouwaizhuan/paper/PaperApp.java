package cn.galretra.hangzhouwaizhuan.paper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.galretra.hangzhouwaizhuan.AppDriver;

import static org.junit.Assert.assertNotNull;

/** The app as this area's screens find it: launched, the privacy terms agreed, the server's config loaded. */
final class PaperApp {

    private PaperApp() {
    }

    /** Launches SplashActivity as the launcher does, agrees to the privacy terms and waits for the server's config. */
    static void start() throws Exception {
        AppDriver.splashWithConfig();
    }

    /** Runs the main looper's clock on by the given time (for the app's delayed messages). */
    static void pass(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets Android draw the screen's frames (a pager's page moves in on them after a tab is chosen) until the
     * condition holds.
     */
    static boolean drawUntil(Activity screen, BooleanSupplier condition) throws InterruptedException {
        View decor = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        return AppDriver.idleUntil(() -> {
            pass(100);
            decor.draw(frame);
            return condition.getAsBoolean();
        }, AppDriver.WAIT_MILLIS);
    }

    /** The shown view below root whose text is the given one, or null. */
    static View withText(View root, String text) {
        return AppDriver.first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()), true);
    }

    /**
     * Taps the row (the clickable view) that shows the text, as a finger does (AppDriver.tap: it is on the screen; the
     * app drops a tap that comes less than half a second after the one before, so the tap waits that long first).
     */
    static void click(Activity screen, String text) throws InterruptedException {
        View view = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text + ": " + AppDriver.visibleTexts(screen), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppDriver.tap(view);
    }
}
