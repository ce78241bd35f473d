/*
 * Checks subscribing and unsubscribing through the subscription screens against the stub server's
 * store. Most tests start at home, open 订阅更多 through more(), and act on rows found by their
 * visible text. Each result is checked both in the labels and in store.subscriptions. Tests that
 * change the store (adding a subscription or an article, removing a column) undo the change in
 * finally, because the store outlives each test. A wait of idleUntil(() -> false, n) runs the app
 * for n milliseconds, so a late request would have reached the store before an absence is
 * asserted.
 */
package cn.galretra.hangzhouwaizhuan.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.MySubActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SearchSubActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubMoreActivity;
import cn.galretra.hangzhouwaizhuan.widget.SubHorizotalList;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 订阅: the subscribable columns, subscribing and unsubscribing, my subscriptions, a column's articles, search. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /** The subscription column of the seed; 杭州发布 (32681) is one of its columns. */
    private static final String SUB_COLUMN = "32637";
    /**
     * The subscriptions entry for 杭州发布 (32681). The first test asserts it is absent at the start,
     * so any test that adds it removes it in finally.
     */
    private static final String KEY = "1001|32681";

    /**
     * Calls AppDriver.server() once, before any test in the class runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** 订阅更多 as the subscription home opens it. */
    private static Activity more(HomeActivity home) throws Exception {
        // The column id goes in as the cid string extra. The screen is ready once 杭州发布 is listed.
        Activity more = AppDriver.launch(new Intent(home, SubMoreActivity.class).putExtra("cid", SUB_COLUMN));
        assertTrue(texts(more).toString(), until(() -> shows(more, "杭州发布")));
        return more;
    }

    @Test
    public void aSubscribedColumnShowsInMySubscriptionsWithItsArticlesUntilItIsUnsubscribed() throws Exception {
        HomeActivity home = home();
        signIn(home);
        // Precondition: this fails if an earlier test left KEY in the store.
        assertFalse(subscribed(KEY));
        Activity more = more(home);
        // item_sub_rec_tv3 is the subscribe label inside the row that holds 杭州发布.
        TextView subscribe = row(find(root(more), "杭州发布")).findViewById(R.id.item_sub_rec_tv3);
        assertEquals("订阅", subscribe.getText().toString());

        tap(subscribe);
        // The store is checked first, then the label. The label is looked up again through the row
        // on every poll.
        assertTrue(toast(), until(() -> subscribed(KEY)));
        assertTrue(until(() -> "已订阅".equals(((TextView) row(find(root(more), "杭州发布")).findViewById(R.id.item_sub_rec_tv3)).getText().toString())));

        // the subscription home lists the column's articles and recommends only the others
        Bundle extras = new Bundle();
        // Column 32637 is SUB_COLUMN as a number. Its NewColumn from the store passes through
        // ExchangeColumnBean.exchangeNewColumn before it goes into the extras.
        extras.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column(32637)));
        Activity subHome = AppDriver.launch(new Intent(home, SubListActivityK.class).putExtras(extras));
        assertTrue(texts(subHome).toString(), until(() -> shows(subHome, "杭州发布：端午假期出行提示")));
        // 杭州交警 is not subscribed, yet it still shows here as a recommendation.
        assertTrue(shows(subHome, "杭州交警"));

        Activity mine = AppDriver.launch(new Intent(home, MySubActivityK.class).putExtra("cid", SUB_COLUMN));
        assertTrue(until(() -> shows(mine, "杭州发布")));
        // My subscriptions lists only subscribed columns, so 杭州交警 must be absent.
        assertFalse(shows(mine, "杭州交警"));
        tap(row(find(root(mine), "杭州发布")));
        Activity detail = next(mine);
        assertTrue(texts(detail).toString(), until(() -> shows(detail, "杭州发布：端午假期出行提示")));
        // sub_detail_title_dy_tv_new is the column detail's subscribe toggle. It must start as
        // 已订阅.
        TextView state = detail.findViewById(R.id.sub_detail_title_dy_tv_new);
        assertEquals("已订阅", state.getText().toString());

        tap(state);
        // Unsubscribing from the detail screen must remove KEY from the store and flip the same
        // view to 订阅.
        assertTrue(toast(), until(() -> !subscribed(KEY)));
        assertEquals("订阅", state.getText().toString());
        Activity mineAgain = AppDriver.launch(new Intent(home, MySubActivityK.class).putExtra("cid", SUB_COLUMN));
        // 添加订阅 shows once the list has loaded. The extra 500 ms gives a stale 杭州发布 row time to
        // appear before its absence is asserted.
        assertTrue(until(() -> shows(mineAgain, "添加订阅")));
        AppDriver.idleUntil(() -> false, 500);
        assertFalse(texts(mineAgain).toString(), shows(mineAgain, "杭州发布"));
    }

    @Test
    public void searchFindsTheColumnsWhoseNameHoldsTheWord() throws Exception {
        HomeActivity home = home();
        Activity more = more(home);
        tap(more.findViewById(R.id.sub_more_search_et));
        Activity search = next(more);
        assertTrue(search instanceof SearchSubActivityK);

        // sub_more_search_tv is the search field and sub_more_search_iv runs the search.
        type(root(search), R.id.sub_more_search_tv, "交警");
        tap(search.findViewById(R.id.sub_more_search_iv));

        assertTrue(until(() -> shows(search, "杭州交警")));
        List<String> shown = texts(search);
        // texts() yields whole texts, so contains() needs an exact match. Neither 杭州发布 nor 西湖美食
        // holds 交警.
        assertFalse(shown.toString(), shown.contains("杭州发布"));
        assertFalse(shown.toString(), shown.contains("西湖美食"));
    }

    @Test
    public void aColumnFoundAfterASubscribedOneShowsItsSubscribeLabelAsBefore() throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            // the reader subscribed to 杭州发布 earlier
            store.subscriptions.add(KEY);
        }
        try {
            HomeActivity home = home();
            signIn(home);
            Activity more = more(home);
            tap(more.findViewById(R.id.sub_more_search_et));
            Activity search = next(more);
            type(root(search), R.id.sub_more_search_tv, "杭州");
            tap(search.findViewById(R.id.sub_more_search_iv));
            assertTrue(until(() -> shows(search, "杭州交警")));
            assertEquals("已订阅", ((TextView) row(find(root(search), "杭州发布")).findViewById(R.id.item_sub_rec_tv3)).getText().toString());
            TextView before = row(find(root(search), "杭州交警")).findViewById(R.id.item_sub_rec_tv3);
            // The padding of 杭州交警's label while it sits in its own row. The second search must
            // show the same padding.
            int left = before.getPaddingLeft();
            int top = before.getPaddingTop();

            // 杭州交警 now comes first, in the row that showed 杭州发布
            type(root(search), R.id.sub_more_search_tv, "交警");
            tap(search.findViewById(R.id.sub_more_search_iv));
            // Waits until the old results are gone, not just until 杭州交警 appears.
            assertTrue(until(() -> !shows(search, "杭州发布") && shows(search, "杭州交警")));
            TextView after = row(find(root(search), "杭州交警")).findViewById(R.id.item_sub_rec_tv3);
            assertEquals("订阅", after.getText().toString());
            // The reused row's label must drop the 已订阅 state: its text reverts to 订阅 and its
            // padding matches what 杭州交警's label had before.
            assertEquals(left, after.getPaddingLeft());
            assertEquals(top, after.getPaddingTop());
        } finally {
            // The seeded subscription is removed even after a failed assertion, so the next tests
            // start without it.
            synchronized (store) {
                store.subscriptions.remove(KEY);
            }
        }
    }

    @Test
    public void aGuestWhoTapsSubscribeIsSentToSignInAndNothingIsSubscribed() throws Exception {
        HomeActivity home = home();
        Activity more = more(home);
        // Count before the guest's tap. After a 500 ms wait it must be unchanged.
        int before = subscriptions();

        // A guest taps 杭州交警's subscribe label; the expected result is the sign-in screen and no
        // stored subscription.
        tap(row(find(root(more), "杭州交警")).findViewById(R.id.item_sub_rec_tv3));

        Intent login = AppDriver.nextStarted(more);
        assertNotNull(login);
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        AppDriver.idleUntil(() -> false, 500);
        assertEquals(before, subscriptions());
    }

    @Test
    public void theSubscriptionHomeMadeAgainAfterASettingsChangeHoldsOneList() throws Exception {
        HomeActivity home = home();
        Bundle extras = new Bundle();
        extras.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column(32637)));
        // Built through a controller rather than AppDriver.launch so the test can call recreate().
        // setup() takes it through create, start and resume.
        ActivityController<SubListActivityK> controller =
                Robolectric.buildActivity(SubListActivityK.class, new Intent(home, SubListActivityK.class).putExtras(extras)).setup();
        assertTrue(until(() -> shows(controller.get(), "杭州交警")));
        // A full second of running lets the first screen's loading settle before the screen is
        // recreated.
        AppDriver.idleUntil(() -> false, 1000);

        // the phone's settings change (its font size, its language): Android makes the screen again from what it kept
        controller.recreate();
        Activity again = controller.get();
        assertTrue(texts(again).toString(), until(() -> shows(again, "杭州交警")));
        // A second list added by the recreated screen would make this count 2.
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.fl_sub_list_container)).getChildCount());
    }

    @Test
    public void anArticleOfANewTypeInASubscribedColumnLeavesTheSubscriptionHomeScrolling() throws Exception {
        // 杭州发布's newest article is of a type this app does not know yet
        JsonObject article = new JsonObject();
        article.addProperty("fileID", 19200);
        article.addProperty("columnID", 32681);
        // Type 16 is the type the comment above calls unknown to the app. Every other field a list
        // row might read is filled in.
        article.addProperty("articleType", 16);
        article.addProperty("title", "杭州发布：新版稿件");
        article.addProperty("abstract", "");
        article.addProperty("content", "<p>新版稿件</p>");
        article.addProperty("publishTime", "2024-06-10 08:00:00");
        Store store = AppDriver.server().store();
        synchronized (store) {
            // Added under the store's lock and removed in finally, along with the subscription the
            // test makes.
            store.articles.add(article);
        }
        try {
            HomeActivity home = home();
            signIn(home);
            Activity more = more(home);
            tap(row(find(root(more), "杭州发布")).findViewById(R.id.item_sub_rec_tv3));
            assertTrue(toast(), until(() -> subscribed(KEY)));

            Bundle extras = new Bundle();
            extras.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column(32637)));
            Activity subHome = AppDriver.launch(new Intent(home, SubListActivityK.class).putExtras(extras));
            assertTrue(texts(subHome).toString(), until(() -> shows(subHome, "杭州发布：端午假期出行提示")));
            // the reader scrolls the list down row by row, and back to the top
            ListView list = subHome.findViewById(R.id.sub_main_lv);
            // Selecting each position in turn makes the list build a view for every row, including
            // the new article's.
            for (int position = 0; position < list.getCount(); position++) {
                list.setSelection(position);
                AppDriver.idleUntil(() -> true, 0);
            }
            list.setSelection(0);
            AppDriver.idleUntil(() -> true, 0);
            // After scrolling back to the top, the first article must still be listed.
            assertTrue(texts(subHome).toString(), shows(subHome, "杭州发布：端午假期出行提示"));
        } finally {
            synchronized (store) {
                store.articles.remove(article);
                store.subscriptions.remove(KEY);
            }
        }
    }

    @Test
    public void aRecommendedColumnThatIsWithdrawnIsAskedForOnceMoreAtMost() throws Exception {
        HomeActivity home = home();
        signIn(home);
        Activity more = more(home);
        // a news list's row of recommended columns (articleType 9) that holds 杭州交警
        SubHorizotalList recommended = new SubHorizotalList(more, more, "推荐订阅", SUB_COLUMN,
                RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData("[{\"columnID\":32682,\"columnName\":\"杭州交警\",\"isSubscribed\":false}]"), 1, "", 1);
        more.addContentView(recommended, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppDriver.idleUntil(() -> true, 0);
        // Latest toast text before the tap. The test ends by requiring it unchanged.
        String shown = toast();
        Store store = AppDriver.server().store();
        JsonObject police;
        synchronized (store) {
            // the server withdraws 杭州交警 as the reader taps 订阅: it answers "订阅号不存在"
            police = store.columns.stream().filter(c -> c.get("columnID").getAsInt() == 32682).findFirst().get();
            store.columns.remove(police);
        }
        try {
            tap(recommended.findViewById(R.id.sub_col_item_dy_iv));
            // One second for the failing subscribe request and any repeat of it to complete.
            AppDriver.idleUntil(() -> false, 1000);
            synchronized (store) {
                // With the column back, any further request would now succeed and store a
                // subscription.
                store.columns.add(police);
            }
            // the app has stopped asking: nothing is sent once the column is back
            AppDriver.idleUntil(() -> false, 1000);
            assertEquals(shown, toast());
            // No subscription for 32682 means nothing was sent after the column returned.
            assertFalse(subscribed("1001|32682"));
        } finally {
            synchronized (store) {
                // Adds the column back only if the try block did not already, so it is never
                // listed twice.
                if (!store.columns.contains(police)) {
                    store.columns.add(police);
                }
                store.subscriptions.remove("1001|32682");
            }
        }
    }

    /**
     * Called inside until() lambdas, which cannot throw checked exceptions, so a failure of
     * server() becomes an AssertionError.
     */
    private static boolean subscribed(String key) {
        try {
            Store store = AppDriver.server().store();
            synchronized (store) {
                return store.subscriptions.contains(key);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Total subscriptions of all readers. The guest test compares it before and after the tap.
     */
    private static int subscriptions() throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            return store.subscriptions.size();
        }
    }
}
