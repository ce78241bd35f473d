package cn.galretra.hangzhouwaizhuan.ywhz;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzHomeFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsDetailActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchResultActivity;

import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.find;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.home;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.next;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.open;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.shownPage;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.tap;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.texts;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.until;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.waitFor;
import static cn.galretra.hangzhouwaizhuan.ywhz.YwhzSteps.ywhzTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The 韵味杭州 tab of the home screen, with the seed's ywhz columns and articles: its column tabs and index, a column's
 * news list or page, the 影像杭州 tab, an article's detail, a department's sub-columns (and the reader's own choice of
 * them) and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class YwhzTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void homeTabShowsTheServersColumnsAndIndex() throws Exception {
        YwhzHomeFragment tab = ywhzTab(home());
        // the tabs: the fixed 首页, then the server's columns (CommonColumn)
        assertEquals(Arrays.asList("首页", "韵味首页", "部门", "视频", "城市大脑"),
                texts(tab.getView().findViewById(R.id.commonTabLayout)));
        // 首页 (IndexData, RecommendArticleList): the slide, the column blocks with their sub-columns and articles,
        // the recommended articles
        View index = shownPage(tab);
        View columns = index.findViewById(R.id.rv_column);
        waitFor(columns, "市园文局");
        assertTrue(texts(columns).toString(), texts(columns).containsAll(Arrays.asList("部门", "市文旅局", "视频", "视频：龙井问茶")));
        waitFor(index.findViewById(R.id.cb_banner), "韵味杭州：宋韵文化节开幕");
        View recommended = index.findViewById(R.id.rv_column_recommend);
        waitFor(recommended, "西湖景区游览预约");
        assertTrue(texts(recommended).toString(), texts(recommended).containsAll(Arrays.asList(
                "韵味杭州：宋韵文化节开幕", "图集：运河夜色", "市文旅局发布夏季旅游线路")));
    }

    @Test
    public void columnTabsShowTheirNewsOrTheirPage() throws Exception {
        YwhzHomeFragment tab = ywhzTab(home());
        View tabs = tab.getView().findViewById(R.id.commonTabLayout);
        // a news column: its articles (GetArticleList) only
        tap((View) find(tabs, "视频").getParent());
        View page = shownPage(tab);
        waitFor(page, "视频：龙井问茶");
        assertNull(texts(page).toString(), find(page, "韵味杭州：宋韵文化节开幕"));
        // a link column: its page
        tap((View) find(tabs, "城市大脑").getParent());
        FrameLayout holder = shownPage(tab).findViewById(R.id.fl_news_webview);
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) holder.getChildAt(0)).getView();
        String brain = AppDriver.server().baseUrl() + "h5/ywhz/brain";
        assertTrue(until(() -> brain.equals(Shadows.shadowOf(web).getLastLoadedUrl())));
    }

    @Test
    public void imageTabListsTheNewestArticles() throws Exception {
        HomeActivity home = home();
        ywhzTab(home);
        View item = waitFor(home.getWindow().getDecorView(), "影像杭州");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        tap(item);
        View list = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof YwhzNewsColumnListFragment && f.isVisible()) {
                list = f.getView();
            }
        }
        assertNotNull("no 影像杭州 list shown", list);
        waitFor(list, "韵味杭州：宋韵文化节开幕");
    }

    @Test
    public void openingAnArticleShowsItsDetail() throws Exception {
        HomeActivity home = home();
        View recommended = shownPage(ywhzTab(home)).findViewById(R.id.rv_column_recommend);
        // a text article: its page (GetArticle's url) in the web view
        YwhzNewsDetailActivity text = open(home, waitFor(recommended, "韵味杭州：宋韵文化节开幕"));
        android.webkit.WebView web = (android.webkit.WebView) text.webView.getView();
        String page = AppDriver.server().baseUrl() + "h5/ywhz/article/90001";
        assertTrue(until(() -> page.equals(Shadows.shadowOf(web).getLastLoadedUrl())));
        // a picture article: its pictures, one at a time with its caption
        YwhzNewsDetailActivity pictures = open(home, waitFor(recommended, "图集：运河夜色"));
        View shown = pictures.getWindow().getDecorView();
        waitFor(shown, "1/2");
        waitFor(shown, "拱宸桥");
    }

    @Test
    public void departmentSubColumnOpensItsNews() throws Exception {
        HomeActivity home = home();
        View columns = shownPage(ywhzTab(home)).findViewById(R.id.rv_column);
        YwhzNewsColumnListActivity list = open(home, waitFor(columns, "市文旅局"));
        View shown = list.getWindow().getDecorView();
        waitFor(shown, "市文旅局发布夏季旅游线路");
        assertTrue(texts(shown).toString(), texts(shown).contains("市文旅局"));
        assertNull(find(shown, "西湖景区游览预约"));
    }

    @Test
    public void departmentKeepsTheReadersOwnSubColumns() throws Exception {
        HomeActivity home = home();
        View columns = shownPage(ywhzTab(home)).findViewById(R.id.rv_column);
        waitFor(columns, "市园文局");
        YwhzDepartmentActivity department = open(home, waitFor(columns, "部门"));
        // all the department's sub-columns (SubColumnList), and the reader's own ones, at first those of the home
        View all = department.findViewById(R.id.rv_all_department);
        View mine = department.findViewById(R.id.rv_my_department);
        waitFor(all, "市园文局");
        assertEquals(Arrays.asList("市文旅局", "市园文局"), texts(mine));
        // the reader takes 市园文局 out of their own and saves
        tap(waitFor(department.getWindow().getDecorView(), "编辑"));
        View remove = editButton(waitFor(mine, "市园文局"));
        assertTrue(until(() -> remove.getVisibility() == View.VISIBLE));
        tap(remove);
        tap(waitFor(department.getWindow().getDecorView(), "完成"));
        tap(department.findViewById(R.id.iv_back));
        assertTrue(department.isFinishing());
        // Android hands the department's result back to the home
        Shadows.shadowOf(home).receiveResult(department.getIntent(), Shadows.shadowOf(department).getResultCode(),
                Shadows.shadowOf(department).getResultIntent());
        // the home's department block shows the reader's sub-columns instead of the server's
        AppDriver.idleUntil(() -> find(columns, "市园文局") == null, 5000);
        assertNull(texts(columns).toString(), find(columns, "市园文局"));
        assertTrue(texts(columns).toString(), texts(columns).contains("市文旅局"));
    }

    /** The edit button of the grid cell that shows the text: the cell's picture that hears taps. */
    private static View editButton(View text) {
        View cell = text;
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        View button = tappablePicture(cell);
        if (button == null) {
            throw new AssertionError("no edit button in the cell of " + ((TextView) text).getText());
        }
        return button;
    }

    private static View tappablePicture(View view) {
        return AppDriver.first(view, v -> v instanceof ImageView && v.hasOnClickListeners(), false);
    }

    @Test
    public void searchListsTheMatchingArticlesAndRemembersTheKeyword() throws Exception {
        HomeActivity home = home();
        ywhzTab(home);
        YwhzSearchActivity search = open(home, home.findViewById(R.id.logo_left_search_lay_ywhz));
        YwhzSearchResultActivity result = search(search, "运河");
        View shown = result.getWindow().getDecorView();
        waitFor(shown, "图集：运河夜色");
        assertEquals("搜索“运河”的结果", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertNull(find(result.findViewById(R.id.rv_news), "韵味杭州：宋韵文化节开幕"));
        // the keyword is kept in the search history
        waitFor(search.findViewById(R.id.labels_his), "运河");
        // a keyword that no article holds: the empty page instead of a list
        YwhzSearchResultActivity none = search(search, "没有这样的文章");
        assertTrue(until(() -> none.findViewById(R.id.rl_error_load).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, none.findViewById(R.id.rv_news).getVisibility());
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static YwhzSearchResultActivity search(YwhzSearchActivity search, String keyword) throws Exception {
        EditText field = search.findViewById(R.id.et_content);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next(search);
    }

    @Test
    public void aSubColumnAddedAndCancelledShowsAsNotAdded() throws Exception {
        HomeActivity home = home();
        View columns = shownPage(ywhzTab(home)).findViewById(R.id.rv_column);
        waitFor(columns, "市园文局");
        YwhzDepartmentActivity department = open(home, waitFor(columns, "部门"));
        View all = department.findViewById(R.id.rv_all_department);
        View mine = department.findViewById(R.id.rv_my_department);
        View shown = department.getWindow().getDecorView();
        waitFor(all, "市园文局");
        // the reader takes 市园文局 out of their own and saves
        tap(waitFor(shown, "编辑"));
        tap(editButton(waitFor(mine, "市园文局")));
        tap(waitFor(shown, "完成"));
        // then adds it again from all the sub-columns, and cancels
        tap(waitFor(shown, "编辑"));
        tap(editButton(waitFor(all, "市园文局")));
        assertTrue(texts(mine).toString(), texts(mine).contains("市园文局"));
        tap(waitFor(shown, "取消"));
        assertEquals(Arrays.asList("市文旅局"), texts(mine));
        // editing again, 市园文局 is offered to be added, not to be taken out
        tap(waitFor(shown, "编辑"));
        ImageView button = (ImageView) editButton(waitFor(all, "市园文局"));
        assertEquals(R.drawable.ic_ywhz_add, Shadows.shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aKeywordInsideAnEarlierOneIsRemembered() throws Exception {
        HomeActivity home = home();
        ywhzTab(home);
        YwhzSearchActivity search = open(home, home.findViewById(R.id.logo_left_search_lay_ywhz));
        waitFor(search(search, "运河夜色").getWindow().getDecorView(), "图集：运河夜色");
        YwhzSearchResultActivity result = search(search, "运河");
        waitFor(result.getWindow().getDecorView(), "图集：运河夜色");
        // both keywords are kept in the search history
        View history = search.findViewById(R.id.labels_his);
        waitFor(history, "运河");
        assertTrue(texts(history).toString(), texts(history).containsAll(Arrays.asList("运河夜色", "运河")));
    }
}
