/*
 * Drives the 服务 column's classify page (32643) and the screens its entries ask for, using the stub
 * server's data. openServiceColumn launches that page after the app is past its splash, and waits
 * for its grid. tap clicks an entry and returns the intent it started, so each test can check the
 * target class and extras, or launch it. Three tests change the column list in the server's store
 * under its lock: a keyword, or an extra first group. They undo the change in finally, and cell
 * reads the grid's row views to compare positions and widths.
 */
package cn.galretra.hangzhouwaizhuan.paper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpapaerActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceNewsListActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.service.ServiceComonActivityK;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastDetailsActivity;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The service columns: the 服务 classify page, the service hub it leads to, and the screens their entries open. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the class; the tests below change its store and restore it afterwards.
        AppDriver.server();
    }

    /** The classify page of the 服务 column (32643), started as a service entry of style 服务分类 starts it. */
    static Activity openServiceColumn() throws Exception {
        PaperApp.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceComonActivityK.class);
        intent.putExtra("style", "服务分类");
        // This screen takes its column id as a String extra; the political screens take theirs as
        // an int.
        intent.putExtra("thisAttID", "32643");
        intent.putExtra("columnName", "服务");
        Activity page = AppDriver.launch(intent);
        // The grid is built from the server's columns after launch, so the page is returned only
        // once 办事指南 is shown.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(page).contains("办事指南"), AppDriver.WAIT_MILLIS);
        AppDriver.print(page);
        return page;
    }

    /** Taps an entry of a service page and returns the screen it asks for. */
    static Intent tap(Activity page, String entry) throws Exception {
        PaperApp.click(page, entry);
        // Returns the intent the page started, after asserting that one was started.
        Intent next = AppDriver.nextStarted(page);
        assertNotNull(entry + " opened nothing", next);
        return next;
    }

    @Test
    public void theServiceColumnOpensTheGuideInItsWebPage() throws Exception {
        Activity page = openServiceColumn();
        List<String> texts = AppDriver.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("便民服务", "办事指南", "便民查询", "读报看台", "便民资讯")));

        Intent guide = tap(page, "办事指南");
        assertEquals(HomeServiceWebViewActivity.class.getName(), guide.getComponent().getClassName());
        // The guide's link is expected to be resolved against the stub server's base URL, for
        // example ending in h5/service/guide.
        String url = AppDriver.server().baseUrl() + "h5/service/guide";
        assertEquals(url, guide.getStringExtra("url"));
        HomeServiceWebViewActivity web = (HomeServiceWebViewActivity) AppDriver.launch(guide);
        AppDriver.print(web);
        assertTrue(AppDriver.visibleTexts(web).contains("办事指南"));
        // The web view must have been told to load the same address the intent carried.
        assertEquals(url, web.webView.getUrl());
    }

    /** A column keyword is free text set on the server; one that is no JSON keeps the page's default grid. */
    @Test
    public void aServiceColumnWhoseKeywordIsNoJsonStillListsItsServices() throws Exception {
        Store store = AppDriver.server().store();
        JsonObject column = null;
        synchronized (store) {
            // Finds the 服务 column's JSON in the store; if several entries shared the id, the last
            // one would be the one kept.
            for (JsonObject c : store.columns) {
                if (c.get("columnID").getAsInt() == 32643) {
                    column = c;
                }
            }
            // 便民 is plain text, not a JSON object, so the page must fall back to its default grid.
            column.addProperty("keyword", "便民");
        }
        try {
            Activity page = openServiceColumn();
            assertTrue(AppDriver.visibleTexts(page).toString(), AppDriver.visibleTexts(page).containsAll(Arrays.asList("便民服务", "办事指南")));
        } finally {
            synchronized (store) {
                // Removing the keyword restores the column as the other tests expect it.
                column.remove("keyword");
            }
        }
    }

    /** A keyword that sets the grid's columns and also hides read counts: the grid keeps the columns it sets. */
    @Test
    public void aKeywordThatAlsoHidesReadCountsKeepsItsColumns() throws Exception {
        Store store = AppDriver.server().store();
        JsonObject column = null;
        synchronized (store) {
            for (JsonObject c : store.columns) {
                if (c.get("columnID").getAsInt() == 32643) {
                    column = c;
                }
            }
            // A JSON keyword that asks for three columns per row and also sets hideReadCount.
            column.addProperty("keyword", "{\"showCols\":3,\"hideReadCount\":1}");
        }
        try {
            Activity page = openServiceColumn();
            View guide = cell(page, "办事指南");
            // Cells with the same top edge share a row, so the first three services must line up.
            assertEquals("the services are not three to a row", guide.getTop(), cell(page, "便民查询").getTop());
            assertEquals(guide.getTop(), cell(page, "读报看台").getTop());
        } finally {
            synchronized (store) {
                column.remove("keyword");
            }
        }
    }

    /** A group without services of its own, listed first: the next group's title still takes a whole row. */
    @Test
    public void aGroupAfterOneWithoutServicesHasItsTitleOnARowOfItsOwn() throws Exception {
        Store store = AppDriver.server().store();
        // A new child of 32643 with style 外链 and no services of its own.
        JsonObject hotline = new JsonObject();
        hotline.addProperty("columnID", 32698);
        hotline.addProperty("parentID", 32643);
        hotline.addProperty("columnName", "热线电话");
        hotline.addProperty("columnStyle", "外链");
        synchronized (store) {
            // Inserted at index 0 so that this group comes before 便民服务.
            store.columns.add(0, hotline);
        }
        try {
            Activity page = openServiceColumn();
            View title = cell(page, "便民服务");
            // The title's width equal to its parent's width shows that it spans the whole row.
            assertEquals("the group's title shares its row", ((View) title.getParent()).getWidth(), title.getWidth());
        } finally {
            synchronized (store) {
                // Removing the same object restores the column list for the other tests.
                store.columns.remove(hotline);
            }
        }
    }

    /** The grid cell (the list's row) that shows the text. */
    static View cell(Activity page, String text) {
        View cell = PaperApp.withText(page.getWindow().getDecorView(), text);
        assertNotNull(text + " is not shown", cell);
        // Climbs from the text to the RecyclerView's direct child, which is the cell whose
        // position and size the tests compare.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    @Test
    public void theServiceHubOpensThePaperTheTvAndThePoliticalColumn() throws Exception {
        Activity page = openServiceColumn();
        Intent hubIntent = tap(page, "读报看台");
        assertEquals(ServiceComonActivityK.class.getName(), hubIntent.getComponent().getClassName());
        Activity hub = AppDriver.launch(hubIntent);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(hub).contains("政情"), AppDriver.WAIT_MILLIS);
        AppDriver.print(hub);
        assertTrue(AppDriver.visibleTexts(hub).containsAll(Arrays.asList("读报看台", "读报", "电视", "政情")));

        Intent paper = tap(hub, "读报");
        assertEquals(EpapaerActivity.class.getName(), paper.getComponent().getClassName());
        // 读报 opens the e-paper with leftOrTab set to the string 1.
        assertEquals("1", paper.getStringExtra("leftOrTab"));

        Intent tv = tap(hub, "电视");
        assertEquals(TvCastDetailsActivity.class.getName(), tv.getComponent().getClassName());
        // 电视 carries the whole column bean; its id 32634 is the TV column.
        assertEquals(32634, ((ColumnClassifyResponse.ColumnBean) tv.getSerializableExtra("column")).getColumnID());

        Intent political = tap(hub, "政情");
        assertEquals(HomePoliticalActivity.class.getName(), political.getComponent().getClassName());
        // 政情 passes 32648 as an int, the extra openPolitical in PoliticalTest also sets.
        assertEquals(32648, political.getIntExtra("thisAttID", 0));
    }

    @Test
    public void aNewsServiceListsItsArticles() throws Exception {
        Activity page = openServiceColumn();
        Intent news = tap(page, "便民资讯");
        assertEquals(HomeServiceNewsListActivity.class.getName(), news.getComponent().getClassName());
        Activity list = AppDriver.launch(news);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(list).contains("市民中心周末延时办理业务"), AppDriver.WAIT_MILLIS);
        AppDriver.print(list);
        assertTrue(AppDriver.visibleTexts(list).contains("便民资讯"));
    }
}
