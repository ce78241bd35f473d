/*
 * Drives the ask-bar screens under Robolectric as a reader would, and checks what they show
 * against the stub server's store. Each test starts at home() and usually signs in first. It opens
 * the column list through askBarColumn, then taps, types and waits with the SocialSteps helpers.
 * The follows, followCount, question and comment helpers read the store under its lock to confirm
 * what reached the server. One server and its store serve every test in the class, so the follow
 * test reads the current label instead of assuming a starting state.
 */
package cn.galretra.hangzhouwaizhuan.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListActivity;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusDetailActivity;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusQuestionDetailActivity;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.MyAskBarPlusActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 问答+: the column's ask bars, following one, asking a question, my questions, an answered question and its comments. */
@RunWith(RobolectricTestRunner.class)
public class AskBarPlusTest {

    /**
     * The ask bar's title: askBarColumn waits for it, and tests locate the bar's row by it.
     */
    private static final String BAR = "问政：地铁规划答疑";
    /**
     * Entry looked up in store.askbarFollows. Its first part matches the uid (1001) the question
     * test asserts for the signed-in reader.
     */
    private static final String FOLLOW_KEY = "1001|60001";

    /**
     * Calls AppDriver.server() once, before any test in the class runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The ask-bar column as the home's column grid opens it (ViewPagerGridView's extras). */
    private static Activity askBarColumn(HomeActivity home) throws Exception {
        Bundle extras = new Bundle();
        // column() fails the test with an AssertionError when the store holds no column 32635.
        extras.putSerializable("column", column(32635));
        extras.putBoolean("isAddTopImage", true);
        extras.putBoolean("isFromMyAskbar", true);
        Activity list = AppDriver.launch(new Intent(home, AskBarPlusColumnListActivity.class).putExtras(extras));
        // The list fills in asynchronously, so this polls. On timeout the message lists every
        // visible text on the screen.
        assertTrue(texts(list).toString(), until(() -> shows(list, BAR)));
        return list;
    }

    @Test
    public void aReaderFollowsAnAskBarAndHisQuestionShowsInItsListAndInMyQuestions() throws Exception {
        HomeActivity home = home();
        signIn(home);
        Activity list = askBarColumn(home);

        TextView follow = list.findViewById(R.id.tv_askbar_ask_follow);
        // The label is read first because a follow left by an earlier run flips the expectation.
        // If it reads 已关注, followed is true, the label must become 关注, and follows(FOLLOW_KEY)
        // must be false.
        boolean followed = "已关注".equals(follow.getText().toString());
        tap(follow);
        String expected = followed ? "关注" : "已关注";
        assertTrue(toast(), until(() -> expected.equals(((TextView) list.findViewById(R.id.tv_askbar_ask_follow)).getText().toString())));
        assertEquals(!followed, follows(FOLLOW_KEY));

        // row() climbs from the title's TextView to the list row, so the tap reaches the row's
        // click handling rather than the text alone.
        tap(row(find(root(list), BAR)));
        AskBarPlusDetailActivity detail = next(list);
        assertTrue(until(() -> shows(detail, "三号线什么时候开通")));
        tap(detail.findViewById(R.id.edt_askbar_plus_input_ask));
        // The ask input opens a dialog; dialog() returns the latest one Robolectric recorded.
        Dialog ask = dialog();
        type(ask.getWindow().getDecorView(), R.id.edit_askbar_question_content, "二号线会延长到机场吗？");
        tap(ask.findViewById(R.id.comment_btn_right));

        // The new question is listed with the 问： prefix. The toast and the closed dialog are
        // checked only after it appears.
        assertTrue(texts(detail).toString(), until(() -> shows(detail, "问：二号线会延长到机场吗？")));
        assertEquals("问题提交成功", toast());
        assertFalse(ask.isShowing());
        // question() scans every bar's questions array and returns the first whose content
        // matches, or null.
        JsonObject question = question("二号线会延长到机场吗？");
        assertNotNull(question);
        assertEquals(1001, question.get("uid").getAsInt());

        Bundle extras = new Bundle();
        extras.putString("columnName", "我的问答");
        // 我的问答 is launched directly, with the columnName extra it expects.
        Activity mine = AppDriver.launch(new Intent(home, MyAskBarPlusActivity.class).putExtras(extras));
        assertTrue(until(() -> shows(mine, "二号线会延长到机场吗？")));
        // The new question has no answer yet, so its row must carry the 待回复 state.
        assertTrue(texts(mine).toString(), texts(row(find(root(mine), "二号线会延长到机场吗？"))).contains("待回复"));
    }

    @Test
    public void anAnsweredQuestionShowsItsAnswerAndTakesTheReadersComment() throws Exception {
        HomeActivity home = home();
        signIn(home);
        Activity list = askBarColumn(home);
        tap(row(find(root(list), BAR)));
        AskBarPlusDetailActivity detail = next(list);
        assertTrue(until(() -> shows(detail, "三号线什么时候开通")));

        // The answered question's row may start below the screen's folding header. dragIntoView
        // scrolls until the row's top is visible, so the tap lands on it.
        View answered = row(find(root(detail), "三号线什么时候开通"));
        dragIntoView(answered);
        tap(answered);
        AskBarPlusQuestionDetailActivity question = next(detail);
        assertTrue(until(() -> shows(question, "预计今年年底开通。")));
        assertTrue(shows(question, "三号线什么时候开通？"));

        tap(question.findViewById(R.id.edt_askbar_plus_input_comment));
        View sheet = dialog().getWindow().getDecorView();
        type(sheet, R.id.comment_init_edit, "期待早日通车");
        // with comment dictation on (isOpenCommitDictation) the sheet shows its send button in the bottom bar
        tap(sheet.findViewById(R.id.right_bottom_submit));
        // The comment is stored with rootID 61001, the same id the my-comments test passes as
        // askbar_question_qid. On timeout, the latest toast is shown.
        assertTrue(toast(), until(() -> comment(61001, "期待早日通车") != null));
        AbsListView comments = question.findViewById(R.id.lv_askbar_question_comment);
        // Rows past the visible area have no views, so scrolledTo steps the list through each
        // position until the comment's text is laid out.
        assertTrue(texts(question).toString(), until(() -> scrolledTo(comments, "期待早日通车")));
    }

    @Test
    public void aGuestWhoTapsFollowIsSentToSignInAndNothingIsFollowed() throws Exception {
        HomeActivity home = home();
        Activity list = askBarColumn(home);
        // The count is taken before the tap, so the test can prove the guest's tap adds no follow
        // at all.
        int before = followCount();

        tap(list.findViewById(R.id.tv_askbar_ask_follow));

        // nextStarted returns the intent the list started, without launching it, so its target and
        // extras can be checked.
        Intent login = AppDriver.nextStarted(list);
        assertNotNull(login);
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isAskBarLogin", false));
        assertEquals(before, followCount());
        // The label must stay 关注 for the guest.
        assertEquals("关注", ((TextView) list.findViewById(R.id.tv_askbar_ask_follow)).getText().toString());
    }

    /**
     * Every store read here locks the store, so it cannot interleave with other code that locks
     * the same object.
     */
    private static boolean follows(String key) throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            return store.askbarFollows.contains(key);
        }
    }

    private static int followCount() throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            return store.askbarFollows.size();
        }
    }

    /**
     * Every bar must hold a questions array and every question a content string; otherwise the
     * Gson lookups throw.
     */
    private static JsonObject question(String content) throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            for (JsonObject bar : store.askbars) {
                for (JsonElement q : bar.getAsJsonArray("questions")) {
                    if (content.equals(q.getAsJsonObject().get("content").getAsString())) {
                        return q.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Called inside until()'s BooleanSupplier, which cannot throw checked exceptions. So a failure
     * of server() is rethrown as an AssertionError.
     */
    private static JsonObject comment(int rootID, String content) {
        try {
            Store store = AppDriver.server().store();
            synchronized (store) {
                for (JsonObject c : store.comments) {
                    if (c.get("rootID").getAsInt() == rootID && content.equals(c.get("content").getAsString())) {
                        return c;
                    }
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Null until the comment is stored, which keeps until() polling.
        return null;
    }

    @Test
    public void anAnsweredQuestionOpenedFromMyCommentsShowsItsPraiseCount() throws Exception {
        HomeActivity home = home();
        // the extras that 我的评论 hands over for a comment on an ask-bar question: no question entity
        Bundle extras = new Bundle();
        extras.putString("askbar_title", "三号线什么时候开通？");
        extras.putString("askbar_question_qid", "61001");
        // The screen gets only the title and the qid as strings, so it must load the question and
        // answer itself.
        Activity question = AppDriver.launch(new Intent(home, AskBarPlusQuestionDetailActivity.class).putExtras(extras));
        assertTrue(texts(question).toString(), until(() -> shows(question, "预计今年年底开通。")));
        // The praise count of the answer comes from what the screen loaded for qid 61001.
        assertEquals("3", ((TextView) question.findViewById(R.id.tv_askbar_plus_answer_great_count)).getText().toString());
    }
}
