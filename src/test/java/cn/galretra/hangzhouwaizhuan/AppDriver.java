package cn.galretra.hangzhouwaizhuan;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import cn.galretra.hangzhouwaizhuan.activity.HelpActivity;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.PrivacyActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;
import stubserver.NewsServer;

import static org.junit.Assert.assertNotNull;

/**
 * Runs the app the way Android does under Robolectric: the news server stand-in on a free local port, the
 * newsreader.server setting pointing the app at it, activities started from the intents the app sends.
 */
public final class AppDriver {

    private static NewsServer server;

    /**
     * How long a wait gives the app: on a busy machine one request may wait out the HTTP client's 10 s read timeout
     * before the app falls back to its cache, on top of the splash's 5 s advert.
     */
    public static final long WAIT_MILLIS = 60000;

    private AppDriver() {
    }

    /** Starts the server stand-in once per test JVM and points the app's HTTP clients at it. */
    public static synchronized NewsServer server() throws Exception {
        if (server == null) {
            server = NewsServer.start(0);
            System.setProperty("newsreader.server", server.baseUrl());
        }
        return server;
    }

    /** The phone's external storage is mounted, and the user grants the runtime permissions that the app asks for. */
    public static void grantPermissions() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper (and what the app's background threads post to it) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            runStartedServices();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Android runs the services the app starts: here they are created and given their start command. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            throw new AssertionError("not one of the app's screens: " + intent);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * A new app process as the classes start it: an empty event bus (no screens of earlier tests listen, no sticky
     * events wait), the splash's static flags, the view binders' debounce open.
     */
    public static void newProcess() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        resetSplash();
    }

    private static void resetSplash() {
        for (String flag : new String[]{"isADOver", "isbackPress", "isGetPermission"}) {
            ReflectionHelpers.setStaticField(SplashActivity.class, flag, false);
        }
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Launches the app from the launcher in a new process and follows it (privacy consent, help pages) to the home screen. */
    public static HomeActivity home() throws Exception {
        server();
        newProcess();
        grantPermissions();
        Activity screen = launch(new Intent(Intent.ACTION_MAIN)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
        for (int step = 0; step < 8 && !(screen instanceof HomeActivity); step++) {
            Activity current = screen;
            if (current instanceof PrivacyActivity) {
                tap(current.findViewById(R.id.cb_agreement));
                tap(current.findViewById(R.id.btn_privacy_ok));
            } else if (current instanceof HelpActivity) {
                ViewPager pages = current.findViewById(R.id.pager);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                tap(current.findViewById(R.id.imgbutton_help_finish));
            }
            screen = next(current);
        }
        if (!(screen instanceof HomeActivity)) {
            throw new AssertionError("the home screen was not reached");
        }
        return (HomeActivity) screen;
    }

    /**
     * Launches SplashActivity the way the launcher does, agrees to the privacy terms when asked, and waits until the
     * splash has the server's config (theme, addresses). Returns the splash screen.
     */
    public static Activity splashWithConfig() throws Exception {
        server();
        grantPermissions();
        // a new process: the splash's static flags as the class starts them (an earlier test in this JVM may have set them)
        resetSplash();
        Activity screen = launch(new Intent(Intent.ACTION_MAIN)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
        Intent asked = Shadows.shadowOf(screen).peekNextStartedActivity();
        if (asked != null && PrivacyActivity.class.getName().equals(asked.getComponent().getClassName())) {
            final Activity privacy = launch(nextStarted(screen));
            tap(privacy.findViewById(R.id.cb_agreement));
            tap(privacy.findViewById(R.id.btn_privacy_ok));
            idleUntil(() -> Shadows.shadowOf(privacy).peekNextStartedActivity() != null, WAIT_MILLIS);
            Intent next = nextStarted(privacy);
            assertNotNull("no splash after the privacy terms", next);
            screen = launch(next);
        }
        final ThemeData app = (ThemeData) ReaderApplication.getInstace();
        idleUntil(() -> app.configResponse != null, WAIT_MILLIS);
        assertNotNull("the splash did not load the config", app.configResponse);
        return screen;
    }

    /** The seed's reader 1001 is signed in, as a successful login leaves the account. */
    public static void signInSeedReader() {
        ReaderApplication app = ReaderApplication.getInstace();
        ACache.get(app).put("login", "{\"success\":true,\"uid\":1001,\"mobile\":\"13800000001\",\"countryCode\":\"86\","
                + "\"nickName\":\"杭州读者\",\"fullName\":\"张三\",\"scores\":100}");
        app.isLogins = true;
    }

    /**
     * A user's tap, as a finger gives it: apart from the last tap (the app drops double taps within 500 ms), the view
     * is shown and has an area on the screen, and a quick touch at the centre of its visible area reaches the view (a
     * view inside it, or the group that holds it when the view takes no touch), not one that lies over it; then the
     * app runs. The view that takes the touch must do something: a listener takes the click, or a check box toggles.
     */
    public static void tap(View view) throws InterruptedException {
        if (view == null) {
            throw new AssertionError("nothing to tap");
        }
        Thread.sleep(600);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        reachable(view);
        View reached = touch(view, 0);
        if (!within(reached, view) && !within(view, reached)) {
            throw new AssertionError("a finger on " + view + " touches " + reached);
        }
        if (!reached.hasOnClickListeners() && !(reached instanceof CompoundButton)) {
            throw new AssertionError("nothing listens to " + reached);
        }
        idleUntil(() -> true, 0);
    }

    /** Whether the view is the group or lies inside it. */
    private static boolean within(View view, View group) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }

    /**
     * A finger on the centre of the view's visible area, held for the given time: the down and up touch events go to
     * the view's window. Returns the view that took the touch (the deepest one the window handed it to), or null.
     */
    public static View touch(View view, long holdMillis) {
        Rect area = new Rect();
        view.getGlobalVisibleRect(area);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, area.exactCenterX(), area.exactCenterY(), 0);
        View reached = root.dispatchTouchEvent(event) ? root : null;
        Object target;
        while (reached instanceof ViewGroup && (target = ReflectionHelpers.getField(reached, "mFirstTouchTarget")) != null) {
            reached = ReflectionHelpers.getField(target, "child");
        }
        if (holdMillis > 0) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                area.exactCenterX(), area.exactCenterY(), 0));
        return reached;
    }

    /** After the next frames lay out what the app last changed, the view is shown and has an area on the screen. */
    private static void reachable(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (!onScreen(view)) {
            throw new AssertionError("a finger can't reach " + view + ": shown " + view.isShown() + ", no area on the screen");
        }
    }

    /** Whether the view is shown and has an area on the screen (a pager's page beside the shown one has none). */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The user opens the home screen's drawer (the user centre) with the toolbar's menu button, unless it is open. */
    public static void openDrawer(HomeActivity home) throws InterruptedException {
        if (!home.mNavigationDrawerFragment.isDrawerOpen()) {
            tap(home.findViewById(R.id.rl_left_navagation_menu));
            // the drawer slides in on the frames that Android draws
            drawUntil(home, home.mNavigationDrawerFragment::isDrawerOpen);
        }
    }

    /**
     * Lets Android draw the screen's frames (a drawer or a pager's page moves in on them) until the condition holds.
     */
    public static boolean drawUntil(Activity screen, BooleanSupplier condition) throws InterruptedException {
        View decor = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        return idleUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            decor.draw(frame);
            return condition.getAsBoolean();
        }, WAIT_MILLIS);
    }

    /**
     * The user scrolls the pages and lists that hold the view (a form or a row longer than the screen, a tab strip)
     * until the view, or its top when it is taller than them, is on the screen.
     */
    public static void scrollIntoView(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A user's tap on the row of the list that shows the text (with shownOnly, among its shown views only). */
    public static void tapRow(AdapterView<?> list, String text, boolean shownOnly) throws InterruptedException {
        reachable(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (find(row, text, shownOnly) != null) {
                Thread.sleep(600);
                list.performItemClick(row, i, i);
                idleUntil(() -> true, 0);
                return;
            }
        }
        throw new AssertionError("the list has no " + text);
    }

    /** Waits for the screen that the given one starts; Android then reports it as the top of the task. */
    public static Intent started(Activity from) throws InterruptedException {
        idleUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null, WAIT_MILLIS);
        Intent intent = nextStarted(from);
        if (intent == null) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName()
                    + " showing " + visibleTexts(from) + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (intent.getComponent() != null) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = intent.getComponent();
            Shadows.shadowOf((ActivityManager) from.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        }
        return intent;
    }

    /** Waits for the screen that the given one starts and launches it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        return (T) launch(started(from));
    }

    /** The next activity that the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the shown TextViews of a screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first view under the view (itself included) that matches; with shownOnly, among the shown views only. */
    public static View first(View view, Predicate<View> match, boolean shownOnly) {
        if (view == null || shownOnly && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first TextView under the view that reads this text; with shownOnly, among the shown views only. */
    public static View find(View view, String text, boolean shownOnly) {
        return first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), shownOnly);
    }

    /** The first view of this class under the view. */
    public static View find(View view, Class<?> type) {
        return first(view, type::isInstance, false);
    }

    /** Prints what a screen shows. */
    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + visibleTexts(activity));
    }

    /**
     * 语音朗读 on a detail page, with what a browser engine would do (Robolectric's WebView runs no page): the page
     * finishes loading, its script hands the article's text to the app's tts_text bridge, and the reader taps the
     * page's read-aloud link.
     */
    public static void readAloud(Activity detail, String text) throws Exception {
        WebView web = (WebView) find(detail.getWindow().getDecorView(), WebView.class);
        ShadowWebView page = Shadows.shadowOf(web);
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        Object bridge = page.getJavascriptInterface("tts_text");
        bridge.getClass().getMethod("getTTSText", String.class).invoke(bridge, text);
        idleUntil(() -> true, 0);
        Thread.sleep(600);
        page.getWebViewClient().shouldOverrideUrlLoading(web, "xkyapp://clientplayvoice");
        idleUntil(() -> true, 0);
    }

    /** Launches the app as Android does, follows it to the home screen and opens its "杭州新闻" tab, once its first channel 要闻 shows. */
    public static HomeActivity newsTab() throws Exception {
        HomeActivity home = home();
        idleUntil(() -> find(home.getWindow().getDecorView(), "杭州新闻", true) != null, WAIT_MILLIS);
        View tab = find(home.getWindow().getDecorView(), "杭州新闻", true);
        if (tab == null) {
            throw new AssertionError("no 杭州新闻 tab in " + visibleTexts(home));
        }
        while (tab.getId() != R.id.ll_navigation_bottom_item_news) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        idleUntil(() -> find(home.getWindow().getDecorView(), "要闻", true) != null, WAIT_MILLIS);
        return home;
    }

    /** A picture in the app's cache folder, as the gallery hands one over. */
    public static File picture(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(activity.getCacheDir(), "gallery_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
