package cn.galretra.hangzhouwaizhuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.galretra.hangzhouwaizhuan.activity.HelpActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.PrivacyActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;

import sun.misc.Unsafe;

import static org.junit.Assert.assertTrue;

/**
 * The ways in from the start on a phone of 360 by 740 dp, drawn with native graphics: the privacy terms, the help
 * pages, the home's tabs, its drawer, the sign-in and a news row's screen each show every control that the screen listens to with
 * an area on the screen, and a finger reaches the ones it taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @BeforeClass
    public static void startServer() throws Throwable {
        // before the application is created: its HTTP clients read the setting when they are built
        AppDriver.server();
        openJavaIo();
    }

    /**
     * With native graphics, Android's BitmapFactory closes the files it decodes through a call that Robolectric
     * redirects into java.io's FileDescriptor, which Java 17 opens to it only when asked (the build's JVM is not).
     */
    private static void openJavaIo() throws Throwable {
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Unsafe unsafe = (Unsafe) unsafeField.get(null);
        Field lookupField = MethodHandles.Lookup.class.getDeclaredField("IMPL_LOOKUP");
        MethodHandles.Lookup lookup = (MethodHandles.Lookup) unsafe.getObject(unsafe.staticFieldBase(lookupField),
                unsafe.staticFieldOffset(lookupField));
        lookup.findVirtual(Module.class, "implAddOpensToAllUnnamed", MethodType.methodType(void.class, String.class))
                .invoke(Object.class.getModule(), "java.io");
    }

    @Test
    public void eachControlOnTheWayInFromTheStartHasAnAreaOnTheScreen() throws Exception {
        AppDriver.newProcess();
        AppDriver.grantPermissions();
        Activity screen = AppDriver.launch(new Intent(Intent.ACTION_MAIN)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
        for (int step = 0; step < 8 && !(screen instanceof HomeActivity); step++) {
            Activity current = screen;
            if (current instanceof PrivacyActivity) {
                controlsShow(current);
                AppDriver.tap(current.findViewById(R.id.cb_agreement));
                AppDriver.tap(current.findViewById(R.id.btn_privacy_ok));
            } else if (current instanceof HelpActivity) {
                controlsShow(current);
                ViewPager pages = current.findViewById(R.id.pager);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                AppDriver.tap(current.findViewById(R.id.imgbutton_help_finish));
            }
            screen = AppDriver.next(current);
        }
        HomeActivity home = (HomeActivity) screen;
        View decor = home.getWindow().getDecorView();
        AppDriver.idleUntil(() -> AppDriver.find(decor, "杭州新闻", true) != null, AppDriver.WAIT_MILLIS);
        controlsShow(home);
        for (String tab : new String[]{"影像杭州", "杭州新闻", "韵味杭州"}) {
            View item = AppDriver.find(decor, tab, true);
            while (!item.hasOnClickListeners()) {
                item = (View) item.getParent();
            }
            AppDriver.tap(item);
            AppDriver.drawUntil(home, () -> true);
            controlsShow(home);
        }
        AppDriver.openDrawer(home);
        controlsShow(home);
        AppDriver.tap(home.findViewById(R.id.title_nickname_left));
        controlsShow(AppDriver.next(home));
        home.mNavigationDrawerFragment.closeDrawer();
        AppDriver.drawUntil(home, () -> !home.mNavigationDrawerFragment.isDrawerOpen());
        View list = AppDriver.first(decor, v -> v instanceof RecyclerView && AppDriver.onScreen(v)
                && AppDriver.find(v, "韵味杭州：宋韵文化节开幕", true) != null, true);
        View row = AppDriver.find(list, "韵味杭州：宋韵文化节开幕", true);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
        controlsShow(AppDriver.next(home));
    }

    /**
     * Every shown view of the screen that listens to taps has an area: on the screen, or, inside a list, pager or
     * scrolling view, in a place that the user scrolls to.
     */
    private static void controlsShow(Activity screen) throws InterruptedException {
        AppDriver.drawUntil(screen, () -> true);
        List<String> faults = new ArrayList<>();
        collectFaults(screen.getWindow().getDecorView(), false, faults);
        assertTrue(screen.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private static void collectFaults(View view, boolean scrolled, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0
                || !scrolled && !AppDriver.onScreen(view))) {
            faults.add(view + " in " + view.getParent());
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = scrolled || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager
                    || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFaults(((ViewGroup) view).getChildAt(i), scrolls, faults);
            }
        }
    }
}
