package cn.galretra.hangzhouwaizhuan.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.activity.HelpActivity;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeWxHuodongActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.PrivacyActivity;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home screen's extras: the WeChat activity notice and the score mall of the user centre. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * At start the home asks the server for its WeChat activities; the one for the home (position 0) shows a button
     * that opens its page for the reader. The page's subscribe request goes to WeChat, which is not here: the reader
     * comes back unanswered and the page is told so ('2').
     */
    @Test
    public void theWxNoticeOpensItsPageAndASubscribeReachesOnlyWeChat() throws Exception {
        HomeActivity home = home();
        signIn();
        View button = home.findViewById(R.id.img_wx_home_msg);
        AppDriver.idleUntil(() -> button.getVisibility() == View.VISIBLE, 20000);
        assertEquals("the home shows no WeChat notice", View.VISIBLE, button.getVisibility());

        tap(button);
        Intent intent = started(home);
        assertEquals(HomeWxHuodongActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HomeWxHuodongActivity> controller = Robolectric.buildActivity(HomeWxHuodongActivity.class, intent).setup();
        HomeWxHuodongActivity page = controller.get();
        AppDriver.idleUntil(() -> true, 0);
        assertTrue(AppDriver.visibleTexts(page).toString(), AppDriver.visibleTexts(page).contains("西湖音乐节预约"));
        String url = AppDriver.server().baseUrl() + "h5/wx/2?from=home&uid=1001&deviceid="
                + PushManager.getInstance().getClientid(page);
        assertEquals(url, page.webView.getUrl());

        // the page asks for the subscription; the app hands it to WeChat and the reader comes back from there
        page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, "xkyapp://sendWxSubMsg");
        controller.pause().stop().restart().start().resume();
        AppDriver.idleUntil(() -> true, 0);
        assertEquals("javascript: notifyWXSubMsgSended('2')", page.webView.getUrl());
    }

    /** The user centre's 积分商城 asks the server for the reader's mall address (encrypted) and opens it. */
    @Test
    public void theScoreMallOpensTheAddressTheServerGivesTheReader() throws Exception {
        HomeActivity home = home();
        signIn();
        ListView list = home.findViewById(R.id.list_left_drawer);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount() && row < 0; i++) {
            if (find(list.getAdapter().getView(i, null, list), "积分商城") != null) {
                row = i;
            }
        }
        assertTrue("the user centre has no 积分商城", row >= 0);
        Thread.sleep(600);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);

        Intent intent = started(home);
        assertEquals(CreditActivity.class.getName(), intent.getComponent().getClassName());
        String url = AppDriver.server().baseUrl() + "h5/mall?uid=1001";
        assertEquals(url, intent.getStringExtra("url"));
        Activity mall = AppDriver.launch(intent);
        WebView web = (WebView) find(mall.getWindow().getDecorView(), WebView.class);
        assertEquals(url, web.getUrl());
    }

    /** Launches the app as Android does and follows it (privacy consent, help pages) to the home screen. */
    private static HomeActivity home() throws Exception {
        // a new process: an empty event bus, the splash's static flags and the view binders' debounce as the classes start them
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        for (String flag : new String[]{"isADOver", "isbackPress", "isGetPermission"}) {
            ReflectionHelpers.setStaticField(SplashActivity.class, flag, false);
        }
        AppDriver.grantPermissions();
        Activity screen = AppDriver.launch(new Intent(Intent.ACTION_MAIN)
                .setClassName("cn.galretra.hangzhouwaizhuan", SplashActivity.class.getName()));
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
            screen = AppDriver.launch(started(current));
        }
        return (HomeActivity) screen;
    }

    /** The seed's reader 1001 is signed in, as a successful login leaves the account. */
    private static void signIn() {
        ReaderApplication app = ReaderApplication.getInstace();
        ACache.get(app).put("login", "{\"success\":true,\"uid\":1001,\"mobile\":\"13800000001\",\"countryCode\":\"86\","
                + "\"nickName\":\"杭州读者\",\"fullName\":\"张三\",\"scores\":100}");
        app.isLogins = true;
    }

    /** Waits for the screen that the given one starts; Android then reports it as the top of the task. */
    private static Intent started(Activity from) throws InterruptedException {
        AppDriver.idleUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null, 20000);
        Intent intent = AppDriver.nextStarted(from);
        if (intent == null) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName()
                    + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = intent.getComponent();
        Shadows.shadowOf((ActivityManager) from.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return intent;
    }

    /** A user's tap: apart from the last one (the app drops double taps within 500 ms), then the app runs. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        AppDriver.idleUntil(() -> true, 0);
    }

    private static View find(View view, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && ((String) what).contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
