/*
 * Tests the e-paper screen through its pages, its table of contents, its past issues, its
 * read-aloud bar, its back and retry buttons and its menu dot. openPaper() builds EpapaerActivity
 * with the left menu's extras after PaperApp.start() and waits until the page pager has pages;
 * tapPicture() turns a point of the page picture into view coordinates and sends a tap there. A
 * started screen is read with AppDriver.nextStarted() to check its intent and is opened with
 * AppDriver.launch() when its contents matter. The stub server's store, its config and EventBus
 * sticky events are shared by all tests, so the tests that change them put them back in a finally
 * block.
 */
package cn.galretra.hangzhouwaizhuan.paper;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.tencent.smtt.sdk.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpapaerActivity;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperFragmentK;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperNewsDetailService;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.view.MapAreaView;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The e-paper (读报): the day's pages with their article areas, the table of contents, the past issues. */
@RunWith(RobolectricTestRunner.class)
public class EpaperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The e-paper screen as the left menu's 数字报 entry opens it. */
    static ActivityController<EpapaerActivity> openPaper() throws Exception {
        PaperApp.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpapaerActivity.class);
        intent.putExtra("leftOrTab", "0");
        intent.putExtra("isHomeLeft", true);
        intent.putExtra("isBackVisible", true);
        ActivityController<EpapaerActivity> paper = Robolectric.buildActivity(EpapaerActivity.class, intent).setup();
        // The adapter is checked for null before its count, since the pager may have no adapter
        // until the day's issue has loaded; callers then read the pages at once.
        AppDriver.idleUntil(() -> pages(paper.get()).getAdapter() != null && pages(paper.get()).getAdapter().getCount() > 0, AppDriver.WAIT_MILLIS);
        return paper;
    }

    static ViewPager pages(Activity paper) {
        return (ViewPager) paper.findViewById(R.id.viewPager_epaperlayout2);
    }

    /** Taps the page picture at the point (x, y) of the picture's own pixels (the layout's width and height). */
    static void tapPicture(MapAreaView page, float picWidth, float picHeight, float x, float y) {
        // The picture is scaled to fit the view, keeping its aspect ratio, and centred. For a
        // 500×1000 view and a 1000×1500 picture: scale = min(0.5, 0.667) = 0.5, the drawn picture
        // is 500×750, left = 0, top = (1000 − 750) / 2 = 125, so the picture point (500, 1000)
        // lands at (250, 625).
        float scale = Math.min(page.getWidth() / picWidth, page.getHeight() / picHeight);
        float left = (page.getWidth() - picWidth * scale) / 2;
        float top = (page.getHeight() - picHeight * scale) / 2;
        float vx = left + x * scale;
        float vy = top + y * scale;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag;
        // PaperApp.pass(300) follows before the caller checks what the tap started.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, vx, vy, 0));
        PaperApp.pass(300);
    }

    @Test
    public void aTapOnAnArticleOfThePageOpensTheArticle() throws Exception {
        Activity paper = openPaper().get();
        AppDriver.print(paper);
        ViewPager pager = pages(paper);
        // The seeded issue has two pages; the date line puts three spaces before the weekday.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(AppDriver.visibleTexts(paper).toString(), AppDriver.visibleTexts(paper).contains("2024-05-20   星期一"));

        // The pager's first child is page 1's picture view, the one the tap below targets.
        MapAreaView first = (MapAreaView) pager.getChildAt(0);
        // 西湖景区迎客高峰 takes the lower half of page 1 (60,760 – 940,1420)
        tapPicture(first, 1000, 1500, 500, 1000);
        // nextStarted gives the started intent without launching it, or null when the tap started
        // nothing.
        Intent detail = AppDriver.nextStarted(paper);
        assertNotNull("the tap opened nothing", detail);
        assertEquals(EpaperNewsDetailService.EpapaerNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(50002, detail.getIntExtra("news_id", 0));

        // The article's text is checked in the article.js that the detail screen writes under the
        // app's files directory, once the web view has loaded news_detail.html.
        Activity article = AppDriver.launch(detail);
        WebView web = article.findViewById(R.id.webview_detail);
        AppDriver.idleUntil(() -> web.getUrl() != null && web.getUrl().contains("news_detail.html"), AppDriver.WAIT_MILLIS);
        AppDriver.print(article);
        File js = new File(RuntimeEnvironment.getApplication().getFilesDir(), "FounderReader/localClientTemplate/article.js");
        String content = new String(Files.readAllBytes(js.toPath()), StandardCharsets.UTF_8);
        assertTrue(content, content.contains("周末西湖景区迎来客流高峰。"));

        // the read-aloud bar waits hidden until reading starts
        assertTrue(article.findViewById(R.id.layout_voice).getVisibility() != View.VISIBLE);
        // 语音朗读 reaches the iFlytek engine, which is not here: the reader is told so; the bar, shown when reading starts, stays (the error hides nothing)
        AppDriver.readAloud(article, "周末西湖景区迎来客流高峰。");
        // The message, if it fails, is the latest toast, which shows what the reader was told
        // instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.idleUntil(() -> ShadowToast.showedToast("此处没有语音引擎.(错误码:21001)"), AppDriver.WAIT_MILLIS));
        assertEquals(View.VISIBLE, article.findViewById(R.id.layout_voice).getVisibility());
    }

    @Test
    public void theTableOfContentsListsTheArticlesPageByPage() throws Exception {
        Activity paper = openPaper().get();
        // Tapping the view with id layout_3 shows the table of contents; the wait is for 社区食堂开业,
        // the article under the page 2 heading.
        AppDriver.tap(paper.findViewById(R.id.layout_3));
        AppDriver.idleUntil(() -> PaperApp.withText(paper.getWindow().getDecorView(), "社区食堂开业") != null, AppDriver.WAIT_MILLIS);
        AppDriver.print(paper);
        java.util.List<String> texts = AppDriver.visibleTexts(paper);
        // Order in the visible texts stands for order on screen: page 1's heading comes before its
        // article, page 1's last article before page 2's heading, and that heading before page 2's
        // article. A missing heading gives −1, which the page1 >= 0 check catches.
        int page1 = texts.indexOf("第01版：要闻");
        int page2 = texts.indexOf("第02版：城事");
        assertTrue(texts.toString(), page1 >= 0 && page1 < texts.indexOf("城市规划发布")
                && texts.indexOf("西湖景区迎客高峰") < page2 && page2 < texts.indexOf("社区食堂开业"));

        PaperApp.click(paper, "社区食堂开业");
        Intent detail = AppDriver.nextStarted(paper);
        assertNotNull("the row opened nothing", detail);
        // The contents row passes both the article's id and its title.
        assertEquals(50003, detail.getIntExtra("news_id", 0));
        assertEquals("社区食堂开业", detail.getStringExtra("news_title"));
    }

    @Test
    public void aPastIssueChosenInTheHistoryIsShown() throws Exception {
        ActivityController<EpapaerActivity> controller = openPaper();
        Activity paper = controller.get();
        AppDriver.tap(paper.findViewById(R.id.main_history_btn));
        // The history screen is started for a result, so the paper screen expects a chosen date
        // back.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(paper).getNextStartedActivityForResult();
        assertNotNull("the history button opened nothing", asked);

        // The paper is paused and stopped as when another screen covers it; after the result is
        // handed back it is restarted and resumed, the order in which Android delivers a result
        // before the screen resumes.
        controller.pause().stop();
        Activity history = AppDriver.launch(asked.intent);
        AppDriver.idleUntil(() -> PaperApp.withText(history.getWindow().getDecorView(), "2024-05-19") != null, AppDriver.WAIT_MILLIS);
        AppDriver.print(history);
        java.util.List<String> texts = AppDriver.visibleTexts(history);
        assertTrue(texts.toString(), texts.contains("杭州日报") && texts.contains("都市快报") && texts.contains("2024-05-20"));

        // Tapping a date finishes the history screen with its result, whose code and intent are
        // then given to the paper screen.
        PaperApp.click(history, "2024-05-19");
        assertTrue(history.isFinishing());
        Shadows.shadowOf(paper).receiveResult(asked.intent, Shadows.shadowOf(history).getResultCode(),
                Shadows.shadowOf(history).getResultIntent());
        controller.restart().start().resume();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(paper).contains("2024-05-19   星期日"), AppDriver.WAIT_MILLIS);
        AppDriver.print(paper);
        assertTrue(AppDriver.visibleTexts(paper).toString(), AppDriver.visibleTexts(paper).contains("2024-05-19   星期日"));
        // The 2024-05-19 issue has one page.
        assertEquals(1, pages(paper).getAdapter().getCount());
    }

    @Test
    public void theBackButtonOfThePaperOpenedFromTheHomeLeftClosesIt() throws Exception {
        PaperApp.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpapaerActivity.class);
        intent.putExtra("leftOrTab", "0");
        intent.putExtra("isHomeLeft", true);
        intent.putExtra("isBackVisible", true);
        EpapaerActivity paper = Robolectric.buildActivity(EpapaerActivity.class, intent).setup().get();
        // the Kotlin e-paper fragment in the screen's place, with the same extras
        EpaperFragmentK fragment = new EpaperFragmentK();
        fragment.setArguments(intent.getExtras());
        // commitNow puts the fragment in place at once, so its view exists for the wait below.
        paper.getSupportFragmentManager().beginTransaction().replace(R.id.fl_epager_content, fragment).commitNow();
        AppDriver.idleUntil(() -> fragment.getView() != null && AppDriver.onScreen(fragment.getView().findViewById(R.id.home_slideleft)), AppDriver.WAIT_MILLIS);

        // The paper screen must finish, not only the fragment.
        AppDriver.tap(fragment.getView().findViewById(R.id.home_slideleft));
        assertTrue("the back button left the paper open", paper.isFinishing());
    }

    @Test
    public void theRetryButtonOfAPaperThatFailedToLoadLoadsItAgain() throws Exception {
        PaperApp.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpapaerActivity.class);
        intent.putExtra("leftOrTab", "0");
        intent.putExtra("isHomeLeft", true);
        intent.putExtra("isBackVisible", true);
        EpapaerActivity paper = Robolectric.buildActivity(EpapaerActivity.class, intent).setup().get();
        EpaperFragmentK fragment = new EpaperFragmentK();
        fragment.setArguments(intent.getExtras());
        paper.getSupportFragmentManager().beginTransaction().replace(R.id.fl_epager_content, fragment).commitNow();
        // a failed load, reported to the fragment as a BaseView is told one: it shows its error layout
        fragment.showError("");
        View error = fragment.getView().findViewById(R.id.layout_error);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.onScreen(error), AppDriver.WAIT_MILLIS));

        AppDriver.tap(fragment.getView().findViewById(R.id.btn_refresh));
        // Checked right after the tap with no wait: the retry hides the error layout at once.
        assertEquals("the retry left the error shown", View.GONE, error.getVisibility());
    }

    @Test
    public void theMenuButtonShowsTheDotOfAnAnsweredTipOff() throws Exception {
        Store store = AppDriver.server().store();
        // the editors have answered a tip-off of the seed's reader 1001
        store.unreadReplies.computeIfAbsent(1001, k -> new HashSet<>()).add("tipoffReply");
        try {
            PaperApp.start();
            AppDriver.signInSeedReader();
            // as the home screen does on each resume for a signed-in reader: his totals and unread replies, kept for the
            // screens opened after it
            EventBus.getDefault().removeStickyEvent(MessageEvent.JiFenMessageEvent.class);
            JifenBehaviorService.getInstance().getUserBaseInfo("1001");
            AppDriver.idleUntil(() -> EventBus.getDefault().getStickyEvent(MessageEvent.JiFenMessageEvent.class) != null, AppDriver.WAIT_MILLIS);

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpapaerActivity.class);
            intent.putExtra("leftOrTab", "0");
            intent.putExtra("isHomeLeft", true);
            intent.putExtra("isBackVisible", true);
            Activity paper = Robolectric.buildActivity(EpapaerActivity.class, intent).setup().get();
            AppDriver.idleUntil(() -> AppDriver.visibleTexts(paper).contains("2024-05-20   星期一"), AppDriver.WAIT_MILLIS);
            assertTrue(AppDriver.visibleTexts(paper).toString(), AppDriver.visibleTexts(paper).contains("2024-05-20   星期一"));
            // The dot must be on screen, not just present in the layout.
            assertTrue("no red dot on the menu button", AppDriver.onScreen(paper.findViewById(R.id.left_drawer_red_dot)));
        } finally {
            store.unreadReplies.remove(1001);
            EventBus.getDefault().removeStickyEvent(MessageEvent.JiFenMessageEvent.class);
        }
    }

    @Test
    public void theContentsAndPastIssuesAreListedForASiteWithoutThemeColour() throws Exception {
        // The theme object is changed in place in the shared store, so its colour is saved here
        // and put back in the finally block.
        com.google.gson.JsonObject theme = AppDriver.server().store().config.getAsJsonObject("theme");
        String colour = theme.get("themeColor").getAsString();
        // the site's config gives no theme colour (and no grey mode): the app's own colour is used
        theme.addProperty("themeColor", "");
        try {
            // Both the contents and the history are walked with the empty colour, since each of
            // them lays out its own rows.
            ActivityController<EpapaerActivity> controller = openPaper();
            Activity paper = controller.get();
            AppDriver.tap(paper.findViewById(R.id.layout_3));
            AppDriver.idleUntil(() -> PaperApp.withText(paper.getWindow().getDecorView(), "社区食堂开业") != null, AppDriver.WAIT_MILLIS);
            assertTrue(AppDriver.visibleTexts(paper).toString(), AppDriver.visibleTexts(paper).contains("第02版：城事"));
            AppDriver.tap(paper.findViewById(R.id.main_history_btn));
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(paper).getNextStartedActivityForResult();
            assertNotNull("the history button opened nothing", asked);
            controller.pause().stop();
            Activity history = AppDriver.launch(asked.intent);
            AppDriver.idleUntil(() -> PaperApp.withText(history.getWindow().getDecorView(), "2024-05-19") != null, AppDriver.WAIT_MILLIS);
            java.util.List<String> texts = AppDriver.visibleTexts(history);
            assertTrue(texts.toString(), texts.contains("杭州日报") && texts.contains("都市快报") && texts.contains("2024-05-19"));
        } finally {
            theme.addProperty("themeColor", colour);
        }
    }
}
