/*
 * Reaches an article's comments through the news tab. commentsOfTheMetroArticle opens the article,
 * is sent to sign in on the first comment tap, and returns the comment screen after the second
 * tap. write types into the input sheet's dialog and submits it, and serverComment looks the text
 * up among the test server's stored comments. One test checks that voice input falls back, then
 * posts a comment and finds it on the server and in the reloaded list. The other sends 180
 * characters and expects a refusal with nothing posted.
 */
package cn.galretra.hangzhouwaizhuan.news;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.newsTab;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.next;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.openItem;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.signIn;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.store;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.tap;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.type;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.until;
import static cn.galretra.hangzhouwaizhuan.news.NewsSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Comments on an article: the comment screen that the article's detail opens, writing one and reading them. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; serverComment reads its store.
        AppDriver.server();
    }

    /** From the article's detail: the reader is asked to sign in first, then reaches the article's comments. */
    private static CommentActivity commentsOfTheMetroArticle() throws Exception {
        HomeActivity home = newsTab();
        waitFor(home, "杭州发布最新城市发展规划");
        Activity detail = openItem(home, "地铁三号线全线贯通");
        // The first tap opens the login screen, because the reader has not signed in yet.
        tap(detail, R.id.img_btn_commont_viewer);
        Activity login = next(detail);
        assertTrue(login instanceof NewLoginActivity);
        signIn(login);
        // After signing in, the same button opens the comment screen.
        tap(detail, R.id.img_btn_commont_viewer);
        return next(detail);
    }

    /** Writes a comment in the comment screen's input sheet and sends it. */
    private static void write(CommentActivity comments, String text) throws InterruptedException {
        tap(comments, R.id.img_btn_comment);
        // The input sheet is a dialog, so its views are found through the latest dialog's decor
        // view and not through the activity.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(sheet, R.id.comment_init_edit, text);
        tap(sheet.findViewById(R.id.right_bottom_submit));
    }

    private static JsonObject serverComment(String content) {
        Store store = store();
        synchronized (store) {
            // Reads under the store's lock and returns the first stored comment whose content
            // matches exactly, or null when none does.
            for (JsonObject c : store.comments) {
                if (content.equals(c.get("content").getAsString())) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void aCommentPostedFromTheAppComesBackInTheCommentList() throws Exception {
        CommentActivity comments = commentsOfTheMetroArticle();
        // 语音输入 reaches the iFlytek engine, which is not here: dictation ends and the sheet is back at its start
        tap(comments, R.id.img_btn_comment);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.bottom_new_style_layout).getVisibility());
        tap(sheet.findViewById(R.id.btn_speech));
        tap(sheet.findViewById(R.id.btn_start_speech));
        // With no speech engine the sheet goes back to its start label, and the screen reports
        // that it is not dictating.
        assertEquals("点击开始", ((TextView) sheet.findViewById(R.id.tv_start_speech)).getText().toString());
        assertTrue(!comments.getIsSpeeching());

        // The suffix makes the text differ from earlier posts, so serverComment, which returns the
        // first match, finds this comment.
        String text = "地铁开通太好了" + System.nanoTime() % 1000;
        write(comments, text);
        assertTrue(until(() -> serverComment(text) != null));
        JsonObject posted = serverComment(text);
        // The comment must be filed under the article's id, 10009, and the signed-in reader's id,
        // 1001.
        assertEquals(10009, posted.get("rootID").getAsInt());
        assertEquals(1001, posted.get("userID").getAsInt());
        // the list reloads and shows it under the reader's name
        waitFor(comments, text);
        // The reloaded list must show the new text and the reader's name.
        waitFor(comments, "杭州读者");
    }

    @Test
    public void aCommentOver140CharactersIsNotSent() throws Exception {
        CommentActivity comments = commentsOfTheMetroArticle();
        StringBuilder text = new StringBuilder();
        // 15 copies of a 12-character phrase make 180 characters, above the 140 limit.
        for (int k = 0; k < 15; k++) {
            text.append("地铁开通太好了，出行方便");
        }
        write(comments, text.toString());
        // The toast is read at once, without until, so the length check must happen before any
        // request would go out.
        assertEquals("评论不能超过140字", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so idleUntil runs the app for the whole 1000 period, giving
        // any request time to reach the server before the check below.
        AppDriver.idleUntil(() -> false, 1000);
        assertNull(serverComment(text.toString()));
    }
}
