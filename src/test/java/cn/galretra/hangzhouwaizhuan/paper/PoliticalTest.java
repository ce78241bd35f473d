/*
 * Drives the 政情 page (column 32648) against the stub server and follows its entries. A leader
 * opens his detail page, a department opens its bureau list, and 本地政务 opens the district grid,
 * whose cells open a district's leaders. openPolitical is each test's start: it brings the app
 * past its splash, launches the page, and waits until the server's data is shown. Each screen a
 * tap asks for is read with AppDriver.nextStarted and then launched by the test itself. One test
 * swaps an article file in the server's store to see the leader page recover on a later visit.
 */
package cn.galretra.hangzhouwaizhuan.paper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalDetailActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalListActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.political.LocalPoliticalDetailActivity;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The political column (政情): its leaders and departments with their articles, a leader's page, the local governments. */
@RunWith(RobolectricTestRunner.class)
public class PoliticalTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class; every test reads the same store.
        AppDriver.server();
    }

    /** The 政情 column (32648) as the service hub opens it. */
    static Activity openPolitical() throws Exception {
        PaperApp.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePoliticalActivity.class);
        intent.putExtra("thisAttID", 32648);
        intent.putExtra("theParentColumnName", "政情");
        Activity page = AppDriver.launch(intent);
        // The page fills from the server after launch, so this waits for the department entry
        // before anything is checked.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(page).contains("市政府部门"), AppDriver.WAIT_MILLIS);
        AppDriver.print(page);
        return page;
    }

    @Test
    public void aLeadersPageShowsHisIntroductionAndActivities() throws Exception {
        Activity page = openPolitical();
        List<String> texts = AppDriver.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("政情", "王市长", "杭州市市长", "地铁三号线全线贯通", "市政府部门")));

        PaperApp.click(page, "王市长");
        // The tap only asks for the next screen; nextStarted returns that intent, or null if none
        // was started.
        Intent leader = AppDriver.nextStarted(page);
        assertNotNull("the leader opened nothing", leader);
        assertEquals(HomePoliticalDetailActivity.class.getName(), leader.getComponent().getClassName());
        Activity detail = AppDriver.launch(leader);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(detail).contains("王市长走访社区养老服务站"), AppDriver.WAIT_MILLIS);
        AppDriver.print(detail);
        texts = AppDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王市长", "杭州市市长", "王市长，市人民政府市长，主持市政府全面工作。")));
    }

    @Test
    public void aDepartmentListsItsBureaus() throws Exception {
        Activity page = openPolitical();
        PaperApp.click(page, "市政府部门");
        Intent list = AppDriver.nextStarted(page);
        assertNotNull("the department opened nothing", list);
        assertEquals(HomePoliticalListActivity.class.getName(), list.getComponent().getClassName());
        // The department hands its own column id, 32691, to the list screen.
        assertEquals(32691, list.getIntExtra("thisAttID", 0));
        Activity bureaus = AppDriver.launch(list);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(bureaus).contains("市交通运输局"), AppDriver.WAIT_MILLIS);
        AppDriver.print(bureaus);
        List<String> texts = AppDriver.visibleTexts(bureaus);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("市交通运输局", "主管全市交通运输", "地铁三号线全线贯通")));
        // The bureau list shows only the department's content, so the leader from the front page
        // must not appear.
        assertTrue(texts.toString(), !texts.contains("王市长"));
    }

    @Test
    public void theLocalGovernmentsLeadToADistrictsLeaders() throws Exception {
        Activity page = openPolitical();
        PaperApp.click(page, "本地政务");
        Intent local = AppDriver.nextStarted(page);
        assertNotNull("本地政务 opened nothing", local);
        // 本地政务 passes the local governments' column, 32656, under its own extra name.
        assertEquals(32656, local.getIntExtra("localPoliticalID", 0));
        Activity districts = AppDriver.launch(local);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(districts).contains("上城区"), AppDriver.WAIT_MILLIS);
        AppDriver.print(districts);

        GridView grid = districts.findViewById(R.id.gv_home_local_political);
        View westLake = PaperApp.withText(grid, "西湖区");
        // Climbs from the text to the grid's direct child, the cell view that performItemClick
        // passes on to the item listener along with its position and id.
        while (westLake.getParent() != grid) {
            westLake = (View) westLake.getParent();
        }
        // The position is looked up from the cell, so the test does not depend on where 西湖区 falls
        // in the grid's order.
        int at = grid.getPositionForView(westLake);
        grid.performItemClick(westLake, at, grid.getItemIdAtPosition(at));
        Intent district = AppDriver.nextStarted(districts);
        assertNotNull("西湖区 opened nothing", district);
        assertEquals(LocalPoliticalDetailActivity.class.getName(), district.getComponent().getClassName());
        Activity leaders = AppDriver.launch(district);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(leaders).contains("李区长"), AppDriver.WAIT_MILLIS);
        AppDriver.print(leaders);
        assertTrue(AppDriver.visibleTexts(leaders).contains("西湖区区长"));
    }

    @Test
    public void aShortDescriptionWithoutTheArticleLeavesTheLeadersPageToTryAgain() throws Exception {
        Activity page = openPolitical();
        PaperApp.click(page, "王市长");
        Activity detail = AppDriver.launch(AppDriver.nextStarted(page));
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(detail).contains("王市长走访社区养老服务站"), AppDriver.WAIT_MILLIS);
        // The Tencent WebView wraps a platform WebView; getView gives that one, whose Robolectric
        // shadow records loadData calls.
        android.webkit.WebView description = (android.webkit.WebView) ((WebView) detail.findViewById(R.id.webview_political_detail_des_bottom)).getView();
        View progress = detail.findViewById(R.id.content_init_progressbar);

        // the leader's description file (his first article) answers a short notice instead of the article
        Store store = AppDriver.server().store();
        // The store is shared with the server that serves the requests, so it is changed only
        // under its lock.
        synchronized (store) {
            // Overrides the leader's first article, so the description tab receives a short notice
            // instead of article content.
            store.files.put("article/10090.js", "暂无简介".getBytes(StandardCharsets.UTF_8));
        }
        try {
            PaperApp.click(detail, "详情介绍");
            // The progress bar going away marks the request as finished; only then does the check
            // on loaded data mean anything.
            AppDriver.idleUntil(() -> progress.getVisibility() == View.GONE, AppDriver.WAIT_MILLIS);
            assertNull(Shadows.shadowOf(description).getLastLoadData());
        } finally {
            synchronized (store) {
                store.files.remove("article/10090.js");
            }
        }
        // the next visit of the tab asks again and shows the article
        PaperApp.click(detail, "相关新闻");
        PaperApp.click(detail, "详情介绍");
        AppDriver.idleUntil(() -> Shadows.shadowOf(description).getLastLoadData() != null, AppDriver.WAIT_MILLIS);
        assertNotNull(Shadows.shadowOf(description).getLastLoadData());
        String shown = Shadows.shadowOf(description).getLastLoadData().data;
        assertTrue(shown, shown.contains("王市长，市人民政府市长，主持市政府全面工作。"));
    }
}
