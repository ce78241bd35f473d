package cn.galretra.hangzhouwaizhuan.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsSpecialActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.article;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.channel;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.find;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.newsTab;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.openItem;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.scrollTo;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.tap;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.until;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The detail screens that an item of the news list opens, each by the kind of the article. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static HomeActivity newsList() throws Exception {
        HomeActivity home = newsTab();
        waitFor(home, "杭州发布最新城市发展规划");
        return home;
    }

    @Test
    public void articleLoadsIntoTheTemplateAndTakesPraiseAndCollect() throws Exception {
        Activity detail = openItem(newsList(), "地铁三号线全线贯通");
        assertTrue(detail instanceof NewsDetailService.NewsDetailActivity);
        // the read-aloud engine could not start (the iFlytek stand-in has none): the reader is told so
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("语音初始化失败，错误码："));
        File template = new File(detail.getFilesDir(), "FounderReader/localClientTemplate");
        File articleJs = new File(template, "article.js");
        WebView web = (WebView) find(detail.getWindow().getDecorView(), WebView.class);
        assertTrue(until(() -> articleJs.exists() && Shadows.shadowOf(web).getLastLoadedUrl() != null));
        // the template is unpacked, the article the server sent sits beside it, and the page shown is the template's
        assertTrue(new File(template, "news_detail.html").exists());
        assertTrue(new String(Files.readAllBytes(articleJs.toPath()), StandardCharsets.UTF_8).contains("地铁三号线今日全线贯通运营。"));
        String page = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("file://" + template.getPath() + "/news_detail.html?") && page.contains("&cid=32640"));

        int praised = article(10009).get("countPraise").getAsInt();
        tap(detail, R.id.img_detail_praise);
        assertTrue(until(() -> article(10009).get("countPraise").getAsInt() == praised + 1));
        assertTrue(until(() -> String.valueOf(praised + 1).equals(((TextView) detail.findViewById(R.id.tv_detail_praise_num)).getText().toString())));

        tap(detail, R.id.img_btn_detail_collect);
        assertTrue(CollectProviderManager.getInstance().selectOneNews("10009"));
        tap(detail, R.id.img_btn_detail_collect_cancle);
        assertTrue(!CollectProviderManager.getInstance().selectOneNews("10009"));

        // 语音朗读 reaches the iFlytek engine, which is not here: the reader is told so
        AppDriver.readAloud(detail, "&&地铁三号线今日全线贯通运营。&&");
        assertTrue(ShadowToast.getTextOfLatestToast(), until(() -> ShadowToast.showedToast("此处没有语音引擎.(错误码:21001)")));
    }

    @Test
    public void pictureSetShowsItsPicturesWithTheirCaptions() throws Exception {
        Activity pictures = openItem(newsList(), "图说西湖春色");
        assertTrue(pictures instanceof ImageViewActivity);
        waitFor(pictures, "断桥残雪");
        ViewPager pager = pictures.findViewById(R.id.image_viewpager);
        pager.setCurrentItem(1);
        waitFor(pictures, "苏堤春晓");
        assertEquals("2/", ((TextView) pictures.findViewById(R.id.tv_page_header_single)).getText().toString());
    }

    @Test
    public void videoShowsItsStory() throws Exception {
        // the video is in the 视频 channel: the reader swipes to its page
        HomeActivity home = newsList();
        channel(home, "视频");
        Activity video = openItem(home, "视频：钱塘江大潮来了");
        assertTrue(video instanceof VideoDetailsActivity);
        waitFor(video, "今年首个大潮日。");
    }

    @Test
    public void liveShowsTheReportersEntries() throws Exception {
        Activity live = liveReport();
        assertTrue(live instanceof LivingPicListItemDetailActivity);
        // the reporters' entries, newest first
        assertTrue(until(() -> find(live.getWindow().getDecorView(), ListView.class) != null
                && ((ListView) find(live.getWindow().getDecorView(), ListView.class)).getCount() > 3));
        scrollTo(live, "男子组冠军诞生！", true);
        scrollTo(live, "发令枪响，比赛开始！", true);
    }

    /** The live report, in the 直播 channel: the reader swipes to its page and opens it. */
    private static Activity liveReport() throws Exception {
        HomeActivity home = newsList();
        channel(home, "直播");
        Activity live = openItem(home, "直播：杭州马拉松");
        waitFor(live, "杭州马拉松现场直播。");
        return live;
    }

    @Test
    public void aLiveRefreshThatFailsClosesItsHeader() throws Exception {
        Activity live = liveReport();
        ListView list = (ListView) find(live.getWindow().getDecorView(), ListView.class);
        assertTrue(until(() -> list.getCount() > 3));
        String refreshing = live.getString(R.string.pull_to_refresh_refreshing_label);
        // the list's refresh header, its first row, closed a moment after the first load
        View header = list.getAdapter().getView(0, null, list);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the refresh fails: an entry without a record makes the server answer it with an error (500)
        Store store = NewsSteps.store();
        synchronized (store) {
            store.lives.add(0, null);
        }
        try {
            pullDown(list);
            assertNotNull(find(header, refreshing, false));
            // the app tells of the failure, and a moment later the header has closed
            assertTrue(until(() -> live.getString(R.string.base_check_net_error).equals(ShadowToast.getTextOfLatestToast())));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(find(header, refreshing, false));
        } finally {
            synchronized (store) {
                store.lives.remove(null);
            }
        }
    }

    /** A finger that pulls the list down from its top to the bottom of the screen, through the list's window. */
    private static void pullDown(View list) {
        Rect area = new Rect();
        list.getGlobalVisibleRect(area);
        View root = list.getRootView();
        long down = SystemClock.uptimeMillis();
        float x = area.exactCenterX();
        int y = area.top + 5;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (y += 10; y < area.bottom; y += 10) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 10, 0));
    }

    @Test
    public void linkOpensItsPage() throws Exception {
        Activity link = openItem(newsList(), "外链：杭州政务服务网");
        assertTrue(link instanceof LinkAndAdvDetailService.LinkNewsDetailActivity);
        WebView web = (WebView) find(link.getWindow().getDecorView(), WebView.class);
        // the app's link page for the article
        assertTrue(until(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null));
        String page = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("/link_detail?newsid=10005_"));
    }

    @Test
    public void specialShowsItsSubColumnsAndOpensTheirArticles() throws Exception {
        Activity special = openItem(newsList(), "专题：杭州亚运会");
        assertTrue(special instanceof NewsSpecialActivity);
        waitFor(special, "杭州亚运会专题报道");
        waitFor(special, "场馆巡礼");
        Activity detail = openItem(special, "中国队再添一金");
        assertEquals(10007, detail.getIntent().getIntExtra("news_id", 0));
    }

    @Test
    public void videoLinkInTheArticleOpensThePlayerWithItsWholeAddress() throws Exception {
        Activity detail = openItem(newsList(), "地铁三号线全线贯通");
        WebView web = (WebView) find(detail.getWindow().getDecorView(), WebView.class);
        assertTrue(until(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null));
        // the reader taps a video in the article whose address carries its own query
        String video = NewsSteps.store().base + "files/video/a10003.mp4?auth_key=1716000000-0-0-abc";
        Thread.sleep(600);
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xkyapp://video?url=" + video);
        Intent player = AppDriver.started(detail);
        assertEquals(video, player.getStringExtra("url"));
    }

    @Test
    public void swipingTheLiveToItsCommentsHighlightsTheCommentsTab() throws Exception {
        Activity live = liveReport();
        TextView living = live.findViewById(R.id.see_list_item_detail_btn_living);
        TextView comments = live.findViewById(R.id.see_list_item_detail_btn_discussing);
        int white = live.getResources().getColor(R.color.white);
        ViewPager pager = live.findViewById(R.id.viewpager_detail_fragment_content);
        pager.setCurrentItem(1);
        AppDriver.idleUntil(() -> true, 0);
        // the comments tab takes the highlight the live tab had
        assertTrue(comments.isSelected());
        assertEquals(white, living.getCurrentTextColor());
        assertTrue(comments.getCurrentTextColor() != white);
    }

    @Test
    public void aLiveReportMadeAgainOnItsCommentsPageShowsItsEntriesAndCanBeLeft() throws Exception {
        Activity opened = liveReport();
        // the report on the picture live screen that the app opens, and on the video live screen of the other setting
        for (Class<? extends Activity> screen : Arrays.asList(LivingPicListItemDetailActivity.class, LivingListItemDetailActivity.class)) {
            // held so that Android can make it again and close it
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen, new Intent(opened.getIntent()).setClass(opened, screen)).setup();
            waitFor(controller.get(), "杭州马拉松现场直播。");
            for (int turn = 0; turn < 2; turn++) {
                tap(controller.get(), R.id.see_list_item_detail_btn_discussing);
                // the phone's settings change while the comments show: Android makes the screen again, its live page unseen
                controller.recreate();
                AppDriver.idleUntil(() -> false, 1000);
                assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.viewpager_detail_fragment_content)).getCurrentItem());
                if (turn == 0) {
                    // back on the live page, the reporters' entries come
                    tap(controller.get(), R.id.see_list_item_detail_btn_living);
                    View livePage = null;
                    for (Fragment page : ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments()) {
                        if (page.getClass().getSimpleName().startsWith("DetailLiving")) {
                            livePage = page.getView();
                        }
                    }
                    ListView entries = (ListView) find(livePage, ListView.class);
                    assertTrue(screen.getSimpleName(), until(() -> entries.getCount() > 3));
                }
            }
            // the reader leaves with the phone's back key, the live page unseen since the screen was made again
            Activity again = controller.get();
            again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            AppDriver.idleUntil(() -> true, 0);
            assertTrue(again.isFinishing());
            controller.pause().stop().destroy();
            assertTrue(screen.getSimpleName(), again.isDestroyed());
        }
    }

    @Test
    public void aLiveThatEndsOnAFullPageKeepsItsEntriesWhenTheNextPageComesEmpty() throws Exception {
        Activity opened = liveReport();
        // 17 earlier entries: the report has 20, a full page, so the reader may ask for more
        List<JsonObject> earlier = liveEntries(29101, "06", 17);
        Store store = NewsSteps.store();
        synchronized (store) {
            store.lives.addAll(earlier);
        }
        try {
            // the report on the video live screen of the other setting
            Activity live = Robolectric.buildActivity(LivingListItemDetailActivity.class,
                    new Intent(opened.getIntent()).setClass(opened, LivingListItemDetailActivity.class)).setup().get();
            ListView list = (ListView) find(live.getWindow().getDecorView(), ListView.class);
            assertTrue(until(() -> entries(list) == 20));
            // the reader scrolls to the end: the next page is empty, and "more" goes away
            scrollList(list, true);
            assertTrue(until(() -> list.getFooterViewsCount() == 0));
            // the entries stay on screen
            assertTrue(list.isShown());
            assertEquals(20, entries(list));
        } finally {
            synchronized (store) {
                store.lives.removeAll(earlier);
            }
        }
    }

    @Test
    public void aLivePageThatFailsToComeIsAskedForAgainWhenTheReaderScrollsDownAgain() throws Exception {
        Activity opened = liveReport();
        // 17 earlier entries make a full first page of 20; 21 still earlier ones come after it
        List<JsonObject> earlier = liveEntries(29101, "06", 17);
        List<JsonObject> earliest = liveEntries(29201, "05", 21);
        Store store = NewsSteps.store();
        synchronized (store) {
            store.lives.addAll(earlier);
        }
        try {
            for (Class<? extends Activity> screen : Arrays.asList(LivingPicListItemDetailActivity.class, LivingListItemDetailActivity.class)) {
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(screen, new Intent(opened.getIntent()).setClass(opened, screen)).setup();
                ListView list = (ListView) find(controller.get().getWindow().getDecorView(), ListView.class);
                assertTrue(until(() -> entries(list) == 20));
                // the next page fails: an entry without a record makes the server answer with an error (500)
                synchronized (store) {
                    store.lives.add(null);
                }
                scrollList(list, true);
                AppDriver.idleUntil(() -> false, 1000);
                assertTrue(screen.getSimpleName(), list.isShown());
                synchronized (store) {
                    store.lives.remove(null);
                    store.lives.addAll(earliest);
                }
                // the reader scrolls up and down again: the page that failed comes, 20 entries, and more may follow
                scrollList(list, false);
                scrollList(list, true);
                assertTrue(screen.getSimpleName(), until(() -> entries(list) >= 40));
                assertEquals(screen.getSimpleName(), 40, entries(list));
                assertEquals(1, list.getFooterViewsCount());
                synchronized (store) {
                    store.lives.removeAll(earliest);
                }
                controller.pause().stop().destroy();
            }
        } finally {
            synchronized (store) {
                store.lives.remove(null);
                store.lives.removeAll(earlier);
                store.lives.removeAll(earliest);
            }
        }
    }

    /** n entries of the live report, a minute apart, from the hour's first minute on. */
    private static List<JsonObject> liveEntries(int firstId, String hour, int n) {
        List<JsonObject> entries = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("fileID", firstId + k);
            entry.addProperty("articleID", 10004);
            entry.addProperty("userType", 1);
            entry.addProperty("userName", "前方记者");
            entry.addProperty("publishTime", String.format("2024-05-17 %s:%02d:00", hour, k));
            entry.addProperty("content", "赛道播报" + (firstId + k));
            entries.add(entry);
        }
        return entries;
    }

    /** The live entries the list holds, without its headers and its "more" footer. */
    private static int entries(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The reader scrolls the list to its end (or back to its top) and lets it settle. */
    private static void scrollList(ListView list, boolean toEnd) throws InterruptedException {
        list.setSelection(toEnd ? list.getCount() - 1 : 0);
        AppDriver.idleUntil(() -> true, 0);
    }
}
