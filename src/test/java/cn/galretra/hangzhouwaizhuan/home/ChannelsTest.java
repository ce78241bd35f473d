package cn.galretra.hangzhouwaizhuan.home;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeBaoliaoFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeScoreMallFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeUserCenterFragmentK;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsWebViewFragment;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListFragmentK;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastParentFragment;
import cn.galretra.hangzhouwaizhuan.widget.tabSlideLayout.TabSlideLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The channels of the 杭州新闻 tab: each column style opens its screen from the channel's tab, with the seed's content. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void eachChannelOpensTheScreenOfItsStyle() throws Exception {
        HomeActivity home = AppDriver.newsTab();
        open(home, "问答", AskBarPlusColumnListFragment.class, "问政：地铁规划答疑");
        open(home, "话题", TopicPlusColumnListFragment.class, "#我眼中的杭州#");
        View grid = open(home, "订阅", SubListFragmentK.class, "杭州交警").getView().findViewById(R.id.sub_recommend_gv);
        // the seed's recommended accounts, each laid out within the grid
        for (String account : new String[]{"杭州发布", "杭州交警", "西湖美食"}) {
            View name = AppDriver.find(grid, account, true);
            Rect bounds = new Rect();
            if (name != null) {
                ((ViewGroup) grid).offsetDescendantRectToMyCoords(name, bounds);
            }
            assertTrue(account + " not shown in " + AppDriver.visibleTexts(grid), name != null && bounds.top >= 0 && bounds.top + name.getHeight() <= grid.getHeight());
        }
        open(home, "报料", HomeBaoliaoFragment.class, "欢迎向我们报料，一经采用即有奖励。");
        open(home, "杭州之声", TvCastParentFragment.class, "早安杭州");
        loads(open(home, "杭州地铁", NewsWebViewFragment.class, ""), AppDriver.server().baseUrl() + "h5/column/metro");
    }

    @Test
    public void aChannelOfTheMoreListIsAddedInTheColumnEditorAndOpens() throws Exception {
        HomeActivity home = AppDriver.newsTab();
        // the editor closes on a channel after 视频: the rebuilt pages drop the 视频 page before its list arrives
        open(home, "话题", TopicPlusColumnListFragment.class, "#我眼中的杭州#");
        AppDriver.signInSeedReader();
        AppDriver.tap(home.findViewById(R.id.img_news_subcribe));
        // the editor's more list, as it shows after the last tap
        AppDriver.tapRow(home.customGridviewUnder, "我的", true);
        AppDriver.tapRow(home.customGridviewUnder, "积分商城", true);
        // and 服务, which the user takes out again: the last chosen channel, in the editor's last row
        AppDriver.tapRow(home.customGridviewUnder, "服务", true);
        // a press held on a movable chosen channel starts edit mode: a delete mark on each movable channel, and 完成
        AppDriver.touch(AppDriver.find(home.customGridviewAbove, "视频", true), 800);
        AppDriver.idleUntil(() -> true, 0);
        assertTrue("no edit mode after a long press", home.tvColumnComplete.isShown());
        View last = AppDriver.find(home.customGridviewAbove, "服务", true);
        assertNotNull("the editor's last row is not laid out: " + AppDriver.visibleTexts(home.customGridviewAbove), last);
        AppDriver.tap(((View) last.getParent()).findViewById(R.id.custom_item_image));
        assertFalse(AppDriver.visibleTexts(home.customGridviewAbove).toString(), AppDriver.visibleTexts(home.customGridviewAbove).contains("服务"));
        assertTrue(AppDriver.visibleTexts(home.customGridviewUnder).toString(), AppDriver.visibleTexts(home.customGridviewUnder).contains("服务"));
        AppDriver.tap(home.tvColumnComplete);
        // while the editor is open its button is hidden; the toolbar's menu button, now a back arrow, closes it
        AppDriver.tap(home.findViewById(R.id.rl_left_navagation_menu));
        open(home, "我的", HomeUserCenterFragmentK.class, "杭州读者");
        loads(open(home, "积分商城", HomeScoreMallFragment.class, ""), AppDriver.server().baseUrl() + "h5/mall?uid=1001");
    }

    /** Taps the channel's tab and waits for its page: a screen of the type, showing the text. */
    private static Fragment open(HomeActivity home, String channel, Class<?> type, String text) throws Exception {
        View tab = AppDriver.find(AppDriver.find(home.getWindow().getDecorView(), TabSlideLayout.class), channel, true);
        assertNotNull("no channel " + channel + " in " + AppDriver.visibleTexts(home), tab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        // the tab strip scrolls sideways: the user swipes it until the channel's tab shows
        AppDriver.scrollIntoView(tab);
        AppDriver.tap(tab);
        NewsViewPagerFragment pager = (NewsViewPagerFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsViewPagerFragment && f.isVisible()).findFirst().get();
        Fragment page = pager.getCurrentShowFragment();
        AppDriver.idleUntil(() -> page.getView() != null && String.join("\n", AppDriver.visibleTexts(page.getView())).contains(text), AppDriver.WAIT_MILLIS);
        assertTrue(channel + " opened " + page, type.isInstance(page));
        assertTrue(AppDriver.visibleTexts(page.getView()).toString(), String.join("\n", AppDriver.visibleTexts(page.getView())).contains(text));
        return page;
    }

    /** Waits for the page's web view to load the address. */
    private static void loads(Fragment page, String url) throws InterruptedException {
        WebView web = (WebView) AppDriver.find(page.getView(), WebView.class);
        AppDriver.idleUntil(() -> url.equals(web.getUrl()), AppDriver.WAIT_MILLIS);
        assertEquals(url, web.getUrl());
    }
}
