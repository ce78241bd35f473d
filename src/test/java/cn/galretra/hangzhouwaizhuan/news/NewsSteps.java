package cn.galretra.hangzhouwaizhuan.news;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import stubserver.Store;

/** A reader's steps through the news screens, shared by the news tests. */
final class NewsSteps {

    private NewsSteps() {
    }

    /** Launches the app as Android does, follows it to the home screen and opens its "杭州新闻" tab. */
    static HomeActivity newsTab() throws Exception {
        return AppDriver.newsTab();
    }

    /**
     * Swipes the news tab's channel pager to the channel's page, as a reader does, and lets Android draw the frames
     * that the page moves in on until it shows.
     */
    static void channel(HomeActivity home, String name) throws InterruptedException {
        ViewPager pages = home.findViewById(R.id.vp_news);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            if (name.contentEquals(pages.getAdapter().getPageTitle(i))) {
                pages.setCurrentItem(i);
                int page = i;
                if (!AppDriver.drawUntil(home, () -> pages.getCurrentItem() == page && pages.getScrollX() == page * pages.getWidth())) {
                    throw new AssertionError("the channel " + name + " did not show");
                }
                return;
            }
        }
        throw new AssertionError("no channel " + name);
    }

    /** Waits for a shown text on the screen. */
    static View waitFor(Activity screen, String text) throws InterruptedException {
        until(() -> find(screen.getWindow().getDecorView(), text) != null);
        View found = find(screen.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("not shown: " + text + " in " + AppDriver.visibleTexts(screen));
        }
        return found;
    }

    /**
     * Scrolls the screen's news list until the item's row is shown, taps it and returns the screen it starts. A row
     * may show only its picture (a special hides its title): it is the row that holds the title.
     */
    static <T extends Activity> T openItem(Activity screen, String title) throws Exception {
        View row = scrollTo(screen, title, false);
        while (!(row.getParent() instanceof AbsListView) && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // a video row opens its detail from the player area: the reader taps the title on its picture (the play button
        // in the middle plays the video in the list)
        View player = row.findViewById(R.id.videoplayer_view);
        if (player != null || row.hasOnClickListeners()) {
            AppDriver.scrollIntoView(player != null ? player : row);
            tap(player != null ? player.findViewById(R.id.videoplayer_title) : row);
        } else {
            // the list itself hears taps on its rows
            AbsListView list = (AbsListView) row.getParent();
            int position = list.getPositionForView(row);
            Thread.sleep(600);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            AppDriver.idleUntil(() -> true, 0);
        }
        return next(screen);
    }

    /** Scrolls the screen's list row by row until a row holds the text (shown, or in a row at all) and returns its view. */
    static View scrollTo(Activity screen, String text, boolean shownOnly) throws InterruptedException {
        View found = find(screen.getWindow().getDecorView(), text, true);
        // the list the reader sees (a pager keeps its neighbouring pages' lists beside the screen)
        ListView list = (ListView) AppDriver.first(screen.getWindow().getDecorView(),
                v -> v instanceof ListView && AppDriver.onScreen(v), true);
        for (int i = 0; found == null && list != null && i < list.getCount(); i++) {
            list.setSelection(i);
            AppDriver.idleUntil(() -> true, 0);
            found = find(screen.getWindow().getDecorView(), text, shownOnly);
        }
        if (found == null) {
            throw new AssertionError("no row holds " + text + " in " + AppDriver.visibleTexts(screen));
        }
        return found;
    }

    /** Waits for the screen that the given one starts and launches it. */
    static <T extends Activity> T next(Activity from) throws Exception {
        return AppDriver.next(from);
    }

    static void tap(View view) throws InterruptedException {
        AppDriver.tap(view);
    }

    static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Signs in on the login screen that the app has shown. */
    static void signIn(Activity login) throws InterruptedException {
        tap(login, R.id.img_checkbox);
        type(login.getWindow().getDecorView(), R.id.edt_login_phone, "13800000001");
        type(login.getWindow().getDecorView(), R.id.edt_login_password, "123456");
        tap(login, R.id.btn_login);
        if (!until(login::isFinishing)) {
            throw new AssertionError("not signed in: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The shown text view with this text. */
    static View find(View view, String text) {
        return find(view, text, true);
    }

    static View find(View view, String text, boolean shownOnly) {
        return AppDriver.find(view, text, shownOnly);
    }

    static View find(View view, Class<?> type) {
        return AppDriver.find(view, type);
    }

    static boolean until(BooleanSupplier condition) throws InterruptedException {
        return AppDriver.idleUntil(condition, AppDriver.WAIT_MILLIS);
    }

    /** The server's article with this id. */
    static JsonObject article(int fileID) {
        Store store = store();
        synchronized (store) {
            for (JsonObject a : store.articles) {
                if (a.get("fileID").getAsInt() == fileID) {
                    return a;
                }
            }
        }
        throw new AssertionError("no article " + fileID);
    }

    /** The server's store (the server runs once the first test has started it). */
    static Store store() {
        try {
            return AppDriver.server().store();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
