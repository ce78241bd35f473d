package cn.galretra.hangzhouwaizhuan.news;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.find;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.newsTab;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.openItem;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.until;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The news columns: the home tab's sub-column pages and their article lists, paged as the reader scrolls. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    private final List<JsonObject> added = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void removeAdded() throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            store.articles.removeAll(added);
        }
    }

    @Test
    public void newsTabShowsTheColumnsArticlesAndLoadsTheNextPageAtTheBottom() throws Exception {
        // 要闻 holds more articles than one page: 25 more, older than the seeded ones
        Store store = AppDriver.server().store();
        synchronized (store) {
            for (int k = 1; k <= 25; k++) {
                JsonObject a = new JsonObject();
                a.addProperty("fileID", 19000 + k);
                a.addProperty("columnID", 32640);
                a.addProperty("articleType", 0);
                a.addProperty("title", "往期要闻第" + k + "篇");
                a.addProperty("abstract", "");
                a.addProperty("content", "<p>往期要闻</p>");
                a.addProperty("publishTime", String.format("2024-04-%02d 08:00:00", 30 - k));
                added.add(a);
            }
            store.articles.addAll(added);
        }

        HomeActivity home = newsTab();
        // the first page brings the column's notice (便民资讯's article in the marquee) under the top article
        waitFor(home, "市民中心周末延时办理业务");
        ListView list = home.findViewById(R.id.newslist_fragment);
        // then the articles, with the column's running advert after the first of them
        list.setSelection(list.getHeaderViewsCount() + 2);
        waitFor(home, "图说西湖春色");
        list.setSelection(list.getHeaderViewsCount() + 3);
        View advert = waitFor(home, "杭州马拉松报名开启");
        // it is an ad row (type 8, with its ad mark), and its tap opens the advert's page by its advID
        assertNotNull(((View) advert.getParent()).findViewById(R.id.tv_news_item_title_ad));
        Activity page = openItem(home, "杭州马拉松报名开启");
        assertTrue(page instanceof LinkAndAdvDetailService.LinkNewsDetailActivity);
        assertEquals("8", page.getIntent().getStringExtra("article_type"));
        assertEquals(9101, page.getIntent().getIntExtra("news_id", 0));
        // the sub-columns of 杭州新闻 are the tabs; the video column's page lists its videos
        assertNotNull(find(home.getWindow().getDecorView(), "要闻"));
        assertNotNull(find(home.getWindow().getDecorView(), "直播"));
        assertNotNull(find(home.getWindow().getDecorView(), "视频：钱塘江大潮来了"));

        int firstPage = rows(list);
        // scrolled to the bottom of the first page, the next one comes after its last article
        list.setSelection(list.getCount() - 1);
        assertTrue(until(() -> rows(list) > firstPage));
        list.setSelection(list.getAdapter().getCount() - 1);
        until(() -> find(home.getWindow().getDecorView(), "往期要闻第25篇") != null);
        assertNotNull(AppDriver.visibleTexts(home).toString(), find(home.getWindow().getDecorView(), "往期要闻第25篇"));
        // 5 seeded + 25 added articles, 20 on the first page: the next page brings the other 10, none twice
        assertEquals(10, rows(list) - firstPage);
    }

    /** The list's rows without its header and footer rows. */
    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void aNewArticleTypeAtTheHeadOfAColumnShowsOnceUnderTheTopArticle() throws Exception {
        // 要闻 keeps one article on top; its newest article is of a type this app does not know yet, which cannot go on top
        JsonObject a = new JsonObject();
        a.addProperty("fileID", 19100);
        a.addProperty("columnID", 32640);
        a.addProperty("articleType", 16);
        a.addProperty("title", "新版稿件：城市大脑上线");
        a.addProperty("abstract", "");
        a.addProperty("content", "<p>新版稿件</p>");
        a.addProperty("publishTime", "2024-05-21 08:00:00");
        Store store = AppDriver.server().store();
        synchronized (store) {
            added.add(a);
            store.articles.addAll(added);
        }

        HomeActivity home = newsTab();
        waitFor(home, "杭州发布最新城市发展规划");
        ListView list = home.findViewById(R.id.newslist_fragment);
        Map<Integer, List<String>> rows = new TreeMap<>();
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            AppDriver.idleUntil(() -> true, 0);
            for (int c = 0; c < list.getChildCount(); c++) {
                rows.put(list.getFirstVisiblePosition() + c, AppDriver.visibleTexts(list.getChildAt(c)));
            }
        }
        // the new article shows as a row of its own; the top article and the others show once each
        for (String title : new String[]{"新版稿件：城市大脑上线", "杭州发布最新城市发展规划", "图说西湖春色", "地铁三号线全线贯通"}) {
            assertEquals(title + " in " + rows, 1, rows.values().stream().filter(r -> r.contains(title)).count());
        }
    }

    @Test
    public void theTopArticleOfAColumnShowsItsReprintMark() throws Exception {
        // 要闻's top article is a reprint (isCopyright 1)
        HomeActivity home = newsTab();
        waitFor(home, "杭州发布最新城市发展规划");
        NewHeaderView header = (NewHeaderView) find(home.getWindow().getDecorView(), NewHeaderView.class);
        assertNotNull(header);
        assertEquals(View.VISIBLE, header.mHeaderCopyright.getVisibility());
    }
}
