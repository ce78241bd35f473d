package cn.galretra.hangzhouwaizhuan.ywhz;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import okhttp3.Dispatcher;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.core.network.httpclient.OkHttpClientFactory;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzHomeFragment;

/** A reader's steps through the 韵味杭州 screens. */
final class YwhzSteps {

    private YwhzSteps() {
    }

    /** Launches the app as Android does and follows it to the home screen, which opens on its 韵味杭州 tab. */
    static HomeActivity home() throws Exception {
        return AppDriver.home();
    }

    /** The home's 韵味杭州 tab once its column tabs have come from the server. */
    static YwhzHomeFragment ywhzTab(HomeActivity home) throws InterruptedException {
        until(() -> ywhzFragment(home) != null && ywhzFragment(home).getView() != null
                && find(ywhzFragment(home).getView().findViewById(R.id.commonTabLayout), "首页") != null);
        YwhzHomeFragment tab = ywhzFragment(home);
        if (tab == null || tab.getView() == null) {
            throw new AssertionError("the home shows no 韵味杭州 tab: " + AppDriver.visibleTexts(home));
        }
        return tab;
    }

    private static YwhzHomeFragment ywhzFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof YwhzHomeFragment) {
                return (YwhzHomeFragment) f;
            }
        }
        return null;
    }

    /** The view of the 韵味杭州 tab's shown page. */
    static View shownPage(YwhzHomeFragment tab) {
        ViewPager pager = tab.getView().findViewById(R.id.mVp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Waits for a shown text under the view. */
    static View waitFor(View root, String text) throws InterruptedException {
        until(() -> find(root, text) != null);
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        return found;
    }

    /**
     * Taps the text as a finger does, once the reader has scrolled its row (the nearest view from the text up that
     * hears taps) onto the screen: the touch on the word falls through to the row. The row's centre may lie on
     * something else (a column block's centre is on its grid of sub-columns). Returns the screen the tap starts.
     */
    static <T extends Activity> T open(Activity screen, View text) throws Exception {
        View row = text;
        while (row != null && !row.hasOnClickListeners()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row == null) {
            throw new AssertionError("nothing listens to taps on " + text);
        }
        AppDriver.scrollIntoView(row);
        tap(text);
        return next(screen);
    }

    /** Waits for the screen that the given one starts and launches it. */
    static <T extends Activity> T next(Activity from) throws Exception {
        return AppDriver.next(from);
    }

    /**
     * A user's tap once the screen has loaded: the app's requests answered and shown (a column page that the tab
     * pager drops while its request is out fails on the late answer), then the tap as AppDriver makes it.
     */
    static void tap(View view) throws InterruptedException {
        Dispatcher requests = OkHttpClientFactory.getClient().dispatcher();
        AppDriver.idleUntil(() -> requests.runningCallsCount() == 0, AppDriver.WAIT_MILLIS);
        AppDriver.idleUntil(() -> true, 0);
        AppDriver.tap(view);
        // the next frames pass (the bound rows redraw on a frame), then the app runs
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppDriver.idleUntil(() -> true, 0);
    }

    /** The shown text view with this text under the view. */
    static View find(View view, String text) {
        return AppDriver.find(view, text, true);
    }

    /** The shown texts under the view, in layout order. */
    static List<String> texts(View view) {
        return AppDriver.visibleTexts(view);
    }

    static boolean until(BooleanSupplier condition) throws InterruptedException {
        return AppDriver.idleUntil(condition, AppDriver.WAIT_MILLIS);
    }
}
