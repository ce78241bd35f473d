package cn.galretra.hangzhouwaizhuan.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeWxHuodongActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.YouZanBasicActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.AboutActivity;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home screen's extras: the WeChat activity notice, the retry view, the column editor and the drawer's score mall, shop and about page. */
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
        HomeActivity home = AppDriver.home();
        AppDriver.signInSeedReader();
        View button = home.findViewById(R.id.img_wx_home_msg);
        AppDriver.idleUntil(() -> button.getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS);
        assertEquals("the home shows no WeChat notice", View.VISIBLE, button.getVisibility());

        AppDriver.tap(button);
        Intent intent = AppDriver.started(home);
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
        HomeActivity home = AppDriver.home();
        AppDriver.signInSeedReader();
        Intent intent = fromDrawer(home, "积分商城");
        assertEquals(CreditActivity.class.getName(), intent.getComponent().getClassName());
        String url = AppDriver.server().baseUrl() + "h5/mall?uid=1001";
        assertEquals(url, intent.getStringExtra("url"));
        Activity mall = AppDriver.launch(intent);
        WebView web = (WebView) AppDriver.find(mall.getWindow().getDecorView(), WebView.class);
        assertEquals(url, web.getUrl());
    }

    /** The news tab's column editor: a channel tapped among the others joins the tabs when the editor closes. */
    @Test
    public void theColumnEditorAddsAChannelToTheNewsTabs() throws Exception {
        HomeActivity home = AppDriver.newsTab();
        View button = home.findViewById(R.id.img_news_subcribe);
        assertEquals("the news tab shows no column editor", View.VISIBLE, button.getVisibility());
        AppDriver.tap(button);
        assertEquals(View.VISIBLE, home.popViewSubScribe.getVisibility());
        String channel = home.underColumnAdapter.getItem(0).columnName;
        AppDriver.tapRow(home.customGridviewUnder, channel, true);
        // while the editor is open its button is hidden; the toolbar's menu button, now a back arrow, closes it
        AppDriver.tap(home.findViewById(R.id.rl_left_navagation_menu));
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains(channel), AppDriver.WAIT_MILLIS);
        assertTrue(channel + " not in " + AppDriver.visibleTexts(home), AppDriver.visibleTexts(home).contains(channel));
    }

    /**
     * When the home's columns don't load (the server answers none and the app keeps none), the home shows its retry
     * view; a tap on it loads them again.
     */
    @Test
    public void theRetryViewLoadsTheColumnsAgain() throws Exception {
        HomeActivity first = AppDriver.home();
        Store store = AppDriver.server().store();
        List<JsonObject> roots = new ArrayList<>();
        synchronized (store) {
            for (JsonObject c : store.columns) {
                if (c.get("parentID").getAsInt() == 0) {
                    roots.add(c);
                }
            }
            store.columns.removeAll(roots);
        }
        ACache cache = ACache.get(ReaderApplication.getInstace());
        cache.remove("cache_allColumns_0");
        HomeActivity home = (HomeActivity) AppDriver.launch(first.getIntent());
        View retry = home.findViewById(R.id.layout_error);
        AppDriver.idleUntil(() -> retry.getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS);
        assertEquals("no retry view without columns", View.VISIBLE, retry.getVisibility());

        // the server is back; the app keeps no columns, as after a load that the network failed
        synchronized (store) {
            store.columns.addAll(roots);
        }
        cache.remove("cache_allColumns_0");
        AppDriver.tap(retry);
        AppDriver.idleUntil(() -> cache.getAsString("cache_allColumns_0") != null, AppDriver.WAIT_MILLIS);
        AppDriver.idleUntil(() -> true, 0);
        assertNotNull("the columns were not loaded again", cache.getAsString("cache_allColumns_0"));
        assertEquals("the retry view stays", View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.container).getVisibility());
    }

    /** The drawer's 有赞商城 opens the shop at the config's address. */
    @Test
    public void theDrawerOpensTheYouzanShop() throws Exception {
        // a new process: the config service of an earlier test's app keeps that app's cache
        ReflectionHelpers.setStaticField(WelcomeService.class, "instance", null);
        HomeActivity home = AppDriver.home();
        Intent intent = fromDrawer(home, "有赞商城");
        assertEquals(YouZanBasicActivity.class.getName(), intent.getComponent().getClassName());
        Activity shop = AppDriver.launch(intent);
        WebView web = (WebView) AppDriver.find(shop.getWindow().getDecorView(), WebView.class);
        assertEquals(AppDriver.server().baseUrl() + "h5/youzan", web.getUrl());
    }

    /** The drawer's 关于我们 opens the about page, as the user centre's row does. */
    @Test
    public void theDrawerOpensAboutUs() throws Exception {
        HomeActivity home = AppDriver.home();
        Intent intent = fromDrawer(home, "关于我们");
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        Activity about = AppDriver.launch(intent);
        WebView web = (WebView) AppDriver.find(about.getWindow().getDecorView(), WebView.class);
        assertTrue(web.getUrl(), web.getUrl().endsWith("/aboutus.html"));
    }

    /** Taps the drawer's row that reads the entry and returns the screen it starts. */
    private static Intent fromDrawer(HomeActivity home, String entry) throws Exception {
        AppDriver.openDrawer(home);
        AppDriver.tapRow(home.findViewById(R.id.list_left_drawer), entry, false);
        return AppDriver.started(home);
    }
}
