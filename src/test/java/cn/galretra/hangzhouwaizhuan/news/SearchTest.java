/*
 * Drives the news search screen through the app's own controls: each test opens the news tab, taps
 * the search button, types a keyword and submits it by the search button or by the keyboard's
 * search action, then checks which result rows show. The helper search() holds the shared path
 * from the home screen to SearchNewsActivity, built from NewsSteps' steps. Rows are matched by
 * their titles, so the assertions depend on the articles in the stub server's store, which the
 * class starts once.
 */
package cn.galretra.hangzhouwaizhuan.news;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.search.ui.SearchNewsActivity;

import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.find;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.newsTab;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.next;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.openItem;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.tap;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.type;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.until;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Searching the news from the home screen's search button. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Waits for the top article's title before tapping, so the home screen has loaded; it returns
     * without waiting for results, so each caller must wait for its own rows.
     */
    private static SearchNewsActivity search(String keyword) throws Exception {
        HomeActivity home = newsTab();
        waitFor(home, "杭州发布最新城市发展规划");
        tap(home, R.id.rl_left_navagation_search);
        // The screen type comes from the assignment: next() waits for the screen the tap started
        // and launches it.
        SearchNewsActivity search = next(home);
        type(search.getWindow().getDecorView(), R.id.et_search_keyword, keyword);
        tap(search, R.id.bt_search_searchbt);
        return search;
    }

    @Test
    public void aKeywordFindsTheArticlesThatHoldItAndOpensOne() throws Exception {
        SearchNewsActivity search = search("地铁");
        waitFor(search, "地铁三号线全线贯通");
        // found in the text of another article too
        waitFor(search, "杭州发布最新城市发展规划");
        // The detail screen carries the tapped article's id as news_id, which the last assertion
        // checks.
        Activity detail = openItem(search, "地铁三号线全线贯通");
        assertTrue(detail instanceof NewsDetailService.NewsDetailActivity);
        assertEquals(10009, detail.getIntent().getIntExtra("news_id", 0));
    }

    @Test
    public void aKeywordNothingHoldsShowsNoResults() throws Exception {
        // a second search by the button replaces the first one's rows
        SearchNewsActivity search = search("西湖");
        waitFor(search, "图说西湖春色");
        type(search.getWindow().getDecorView(), R.id.et_search_keyword, "火星探测");
        tap(search, R.id.bt_search_searchbt);
        // The no-data view is looked up once; the wait below polls its visibility until it shows
        // or the wait runs out.
        View none = search.findViewById(R.id.tv_no_data);
        assertTrue(until(() -> none.getVisibility() == View.VISIBLE));
        assertTrue(AppDriver.visibleTexts(search).contains("没有找到相关内容"));
        // The first search's row is gone, so the new answer replaced the old rows rather than
        // adding to them.
        assertNull(find(search.getWindow().getDecorView(), "图说西湖春色"));
    }

    @Test
    public void aSearchStartedBeforeTheLastOneAnswersShowsOnlyItsOwnRows() throws Exception {
        HomeActivity home = newsTab();
        waitFor(home, "杭州发布最新城市发展规划");
        tap(home, R.id.rl_left_navagation_search);
        SearchNewsActivity search = next(home);
        View root = search.getWindow().getDecorView();
        TextView keyword = search.findViewById(R.id.et_search_keyword);
        // the keyboard's search key, pressed again with a new keyword before the first answer came
        type(root, R.id.et_search_keyword, "地铁");
        // An input connection's editor action stands in for the keyboard's search key; there is no
        // wait between the two searches, so the first answer has not come back when the second is
        // sent.
        keyword.onCreateInputConnection(new EditorInfo()).performEditorAction(EditorInfo.IME_ACTION_SEARCH);
        type(root, R.id.et_search_keyword, "西湖");
        keyword.onCreateInputConnection(new EditorInfo()).performEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(search, "图说西湖春色");
        // Both titles hold 地铁 (the first test finds them), so their absence shows the first
        // search's late answer added no rows.
        assertNull(find(root, "地铁三号线全线贯通"));
        assertNull(find(root, "杭州发布最新城市发展规划"));
        // Neither search read the field as empty.
        assertFalse(ShadowToast.showedToast("关键字不能为空"));
    }
}
