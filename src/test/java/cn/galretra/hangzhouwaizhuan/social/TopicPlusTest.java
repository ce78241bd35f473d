/*
 * Tests the topic screens: following a topic, and publishing a discussion with a picture. It also
 * covers a refused discussion's reason and edit, praising and commenting, and leaving screens
 * while they load. Each test reaches the topic list, publish screen or 我的话题 through a small
 * launcher, then acts on rows found by their text. Picker results are handed back through
 * Robolectric's ShadowActivity instead of a real gallery or album. The helpers at the end read the
 * store's topics and their discussions arrays under the store's lock. Tests that change the store
 * restore it in finally.
 */
package cn.galretra.hangzhouwaizhuan.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;


import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.MyTopicPlusActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDetailActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussDetailActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPublishActivityK;
import stubserver.Store;

import static cn.galretra.hangzhouwaizhuan.social.SocialSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 话题+: the column's topics, following one, publishing a discussion with a picture, my discussions, a discussion's
 * praise, a refused discussion's reason and edit.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPlusTest {

    /**
     * The topic's title: topicColumn waits for it, and tests find the topic's row by it.
     */
    private static final String TOPIC = "#我眼中的杭州#";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The topic column as the home's column grid opens it (ViewPagerGridView's extras). */
    private static Activity topicColumn(HomeActivity home) throws Exception {
        Bundle extras = new Bundle();
        // Unlike the ask-bar column, no isFromMyAskbar extra is passed.
        extras.putSerializable("column", column(32636));
        extras.putBoolean("isAddTopImage", true);
        Activity list = AppDriver.launch(new Intent(home, TopicPlusColumnListActivity.class).putExtras(extras));
        assertTrue(texts(list).toString(), until(() -> shows(list, TOPIC)));
        return list;
    }

    /** The publish screen as the topic-detail column opens it ("我要参与"). */
    private static TopicPublishActivityK publish(HomeActivity home) throws Exception {
        // Topic 70001 is also the id in the key that topicFollowed looks up.
        return (TopicPublishActivityK) AppDriver.launch(new Intent(home, TopicPublishActivityK.class).putExtra("topicid", "70001"));
    }

    @Test
    public void aReaderFollowsATopicAndHisDiscussionWithAPictureShowsInItAndInMyDiscussions() throws Exception {
        HomeActivity home = home();
        signIn(home);
        Activity list = topicColumn(home);
        TextView follow = list.findViewById(R.id.topic_item_btn_gz);
        // The starting label is read because state may carry over. If it reads 已关注, the tap must
        // turn it to 关注 and topicFollowed() must be false.
        boolean followed = "已关注".equals(follow.getText().toString());
        tap(follow);
        String expected = followed ? "关注" : "已关注";
        assertTrue(toast(), until(() -> expected.equals(((TextView) list.findViewById(R.id.topic_item_btn_gz)).getText().toString())));
        assertEquals(!followed, topicFollowed());

        TopicPublishActivityK publish = publish(home);
        // the reader picks a picture from the gallery
        RecyclerView pictures = publish.findViewById(R.id.discuss_change_url_rv);
        // Empties the queue of recorded requests, so the read after the tap returns the one the
        // tap made.
        while (Shadows.shadowOf(publish).getNextStartedActivityForResult() != null) {
            // earlier screens' requests
        }
        // Waits for the single tile with no adapter work pending, so getChildAt(0) is a laid-out
        // tile.
        assertTrue(until(() -> pictures.getChildCount() == 1 && !pictures.hasPendingAdapterUpdates()));
        tap(((ViewGroup) pictures.getChildAt(0)).getChildAt(0));
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        assertNotNull("no gallery was opened", gallery);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Hands a local picture's file URI back as the gallery's RESULT_OK answer.
        Shadows.shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.picture(publish))));
        // One child more than the single tile before: the picked picture is now shown.
        assertTrue(until(() -> pictures.getChildCount() == 2));

        type(root(publish), R.id.discuss_change_content_et, "断桥残雪真美");
        tap(publish.findViewById(R.id.img_right_galley));
        // off Wi-Fi the app asks before it uploads
        tap(button(dialog().getWindow().getDecorView(), "提交"));
        // Publishing ends with the screen finishing; the toast is checked after that.
        assertTrue(toast(), until(publish::isFinishing));
        assertEquals("发布成功", toast());

        JsonObject discussion = discussion("断桥残雪真美");
        assertNotNull(discussion);
        assertEquals(1001, discussion.get("uid").getAsInt());
        assertEquals(1, discussion.getAsJsonArray("pics").size());
        String picUrl = discussion.getAsJsonArray("pics").get(0).getAsString();
        Store store = AppDriver.server().store();
        // The URL must begin with store.base + "files/oss/", and its rest after store.base +
        // "files/" must be a key of store.files. For base B, B + "files/oss/a.jpg" needs the key
        // "oss/a.jpg".
        assertTrue(picUrl, picUrl.startsWith(store.base + "files/oss/") && store.files.containsKey(picUrl.substring((store.base + "files/").length())));

        // The topic list from before publishing is still open; its topic detail must show the new
        // discussion.
        tap(row(find(root(list), TOPIC)));
        TopicDetailActivity detail = next(list);
        assertTrue(texts(detail).toString(), until(() -> shows(detail, "断桥残雪真美")));

        Activity mine = myDiscussions(home);
        assertTrue(until(() -> shows(mine, "断桥残雪真美")));
    }

    @Test
    public void aRefusedDiscussionShowsItsReasonAndItsEditWaitsForReview() throws Exception {
        HomeActivity home = home();
        signIn(home);
        Activity mine = myDiscussions(home);
        // A seeded refused discussion; myRow scrolls 我的话题 until its row is laid out.
        View refusedRow = myRow(mine, "周末去看了一场演出。");
        assertNotNull(texts(refusedRow).toString(), find(refusedRow, "内容与话题无关，请修改后再提交"));
        tap(refusedRow);
        Activity refused = next(mine);
        // The detail screen shows the reason with the 未通过原因： prefix.
        assertTrue(texts(refused).toString(), shows(refused, "未通过原因：内容与话题无关，请修改后再提交"));

        tap(refused.findViewById(R.id.topic_discuss_detail_change_tv));
        Activity change = next(refused);
        type(root(change), R.id.discuss_change_content_et, "周末去看了一场越剧。");
        tap(change.findViewById(R.id.img_right_galley));
        assertTrue(toast(), until(change::isFinishing));
        assertEquals("您的话题修改内容已经提交，请等待审核", toast());
        // After the edit is sent, next(change) is the screen it starts. There the edited text's
        // row must read 待审查.
        View edited = myRow(next(change), "周末去看了一场越剧。");
        assertNotNull(texts(edited).toString(), find(edited, "待审查"));
    }

    /** The row of 我的话题 that shows the text, once the reader has scrolled to it. */
    private static View myRow(Activity mine, String text) throws InterruptedException {
        // The list is looked up on each poll because it may not exist yet. The null check stops
        // scrolledTo from getting null.
        assertTrue(texts(mine).toString(), until(() -> mine.findViewById(R.id.lv_my_topic_discuss) != null
                && scrolledTo(mine.findViewById(R.id.lv_my_topic_discuss), text)));
        return row(find(mine.findViewById(R.id.lv_my_topic_discuss), text));
    }

    /** 我的话题 as the member's interaction list opens it. */
    private static Activity myDiscussions(HomeActivity home) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("columnName", "我的话题");
        // The columnName extra is the only one passed.
        return AppDriver.launch(new Intent(home, MyTopicPlusActivity.class).putExtras(extras));
    }

    @Test
    public void aDiscussionIsPraisedOnceAndOpensWithItsContentAndComments() throws Exception {
        HomeActivity home = home();
        signIn(home);
        Activity list = topicColumn(home);
        tap(row(find(root(list), TOPIC)));
        TopicDetailActivity detail = next(list);
        assertTrue(until(() -> shows(detail, "雨中的西湖别有韵味。")));
        View row = row(find(root(detail), "雨中的西湖别有韵味。"));
        // Praise count for discussion 71001 as the store holds it before the tap.
        int before = praises(71001);

        View praise = row.findViewById(R.id.ll_topic_discuss_great);
        dragIntoView(praise);
        praise.setPressed(true);
        tap(praise);
        // Waits for the store's count to rise by one. The row's count view must show that same
        // number.
        assertTrue(until(() -> praises(71001) == before + 1));
        assertEquals(String.valueOf(before + 1), ((TextView) row.findViewById(R.id.tv_topic_discuss_great_count)).getText().toString());

        // a second praise from the same reader is refused on the device
        praise.setPressed(true);
        tap(praise);
        // The refusal happens without a wait, since the toast is checked right after the tap. The
        // 500 ms pause then proves no praise reached the store.
        assertEquals("已点赞", toast());
        AppDriver.idleUntil(() -> false, 500);
        assertEquals(before + 1, praises(71001));

        tap(row);
        TopicDiscussDetailActivity discussion = next(detail);
        assertTrue(until(() -> shows(discussion, "雨中的西湖别有韵味。")));
        assertTrue(texts(discussion).toString(), shows(discussion, TOPIC));

        tap(discussion.findViewById(R.id.edt_topic_discuss_input_comment));
        View sheet = dialog().getWindow().getDecorView();
        type(sheet, R.id.comment_init_edit, "拍得真好");
        // with comment dictation on (isOpenCommitDictation) the sheet shows its send button in the bottom bar
        tap(sheet.findViewById(R.id.right_bottom_submit));
        // Comments sit in a list below the content, so scrolledTo steps it until the new comment
        // is laid out.
        AbsListView comments = discussion.findViewById(R.id.lv_topic_discuss_content);
        assertTrue(texts(discussion).toString(), until(() -> scrolledTo(comments, "拍得真好")));
    }

    @Test
    public void aPraiseWhoseRequestFailsIsTakenBackAndTheReaderCanPraiseAgain() throws Exception {
        HomeActivity home = home();
        signIn(home);
        Activity list = topicColumn(home);
        tap(row(find(root(list), TOPIC)));
        TopicDetailActivity detail = next(list);
        assertTrue(until(() -> shows(detail, "雨中的西湖别有韵味。")));
        int before = praises(71001);
        View praise = row(find(root(detail), "雨中的西湖别有韵味。")).findViewById(R.id.ll_topic_discuss_great);
        dragIntoView(praise);

        // the praise request fails: a topic without discussions makes the server answer it with an error (500)
        Store store = AppDriver.server().store();
        // An empty topic is put first. praises() is not called while it is there, because it reads
        // a discussions array from every topic.
        JsonObject broken = new JsonObject();
        synchronized (store) {
            store.topics.add(0, broken);
        }
        try {
            praise.setPressed(true);
            tap(praise);
            // The failure must surface as the 操作失败 toast.
            assertTrue(until(() -> "操作失败".equals(toast())));
        } finally {
            synchronized (store) {
                // Removed in finally, so later steps and tests see only the seed topics.
                store.topics.remove(broken);
            }
        }
        // The shown count must fall back to the number from before the failed praise.
        assertTrue(until(() -> String.valueOf(before).equals(praiseCountShown(detail))));

        // The praise view is found again by the discussion's text. This time both store and label
        // must rise by one.
        View again = row(find(root(detail), "雨中的西湖别有韵味。")).findViewById(R.id.ll_topic_discuss_great);
        again.setPressed(true);
        tap(again);
        assertTrue(toast(), until(() -> praises(71001) == before + 1));
        assertTrue(until(() -> String.valueOf(before + 1).equals(praiseCountShown(detail))));
    }

    /**
     * Finds the row by its text on every call, so it reads whichever row currently holds the
     * discussion.
     */
    private static String praiseCountShown(Activity detail) {
        View row = row(find(root(detail), "雨中的西湖别有韵味。"));
        return ((TextView) row.findViewById(R.id.tv_topic_discuss_great_count)).getText().toString();
    }

    @Test
    public void aReaderWhoLeavesTheAlbumOfTheAddTileWithoutAPickCanStillAddPicturesToHisDiscussion() throws Exception {
        HomeActivity home = home();
        signIn(home);
        Activity list = topicColumn(home);
        tap(row(find(root(list), TOPIC)));
        TopicDetailActivity detail = next(list);
        assertTrue(until(() -> shows(detail, "雨中的西湖别有韵味。")));
        // The input opens a sheet dialog; its decor view is searched for the picture controls.
        tap(detail.findViewById(R.id.edt_topic_input_topic));
        View sheet = dialog().getWindow().getDecorView();
        // Empties the recorded requests, so the next read is the album request the tap makes.
        while (Shadows.shadowOf(detail).getNextStartedActivityForResult() != null) {
            // earlier screens' requests
        }
        tap(sheet.findViewById(R.id.img_topic_discuss_add_image));
        ShadowActivity.IntentForResult album = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull("no album was opened", album);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(AppDriver.picture(detail).getPath());
        // The album returns picked paths as a string list under dataList.
        Shadows.shadowOf(detail).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("dataList", picked));
        RecyclerView pictures = sheet.findViewById(R.id.rv_topic_discuss_images);
        // Two children: the picked picture and, at index 1, the add tile.
        assertTrue(until(() -> pictures.getChildCount() == 2 && !pictures.hasPendingAdapterUpdates()));

        // the add tile opens the album, which the reader leaves without a pick
        tap(((ViewGroup) pictures.getChildAt(1)).getChildAt(0));
        album = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull("the add tile opened no album", album);
        // The reader leaves the album: RESULT_CANCELED with no data.
        Shadows.shadowOf(detail).receiveResult(album.intent, Activity.RESULT_CANCELED, null);

        // The cancel must leave both children in place.
        assertTrue(until(() -> pictures.getChildCount() == 2 && !pictures.hasPendingAdapterUpdates()));
        tap(((ViewGroup) pictures.getChildAt(1)).getChildAt(0));
        // The add tile must still start a new album request after the cancel.
        assertNotNull("the add tile opened no album", Shadows.shadowOf(detail).getNextStartedActivityForResult());
    }

    @Test
    public void aBlankDiscussionIsNotSent() throws Exception {
        HomeActivity home = home();
        signIn(home);
        // Discussions across all topics before the blank one is tried.
        int before = discussionCount();
        TopicPublishActivityK publish = publish(home);
        // Only spaces are typed, so the text is blank once trimmed.
        type(root(publish), R.id.discuss_change_content_et, "   ");

        tap(publish.findViewById(R.id.img_right_galley));

        // The toast is checked right after the tap without a wait. The screen must stay open, and
        // after 500 ms no discussion may be added.
        assertEquals("请输入内容", toast());
        assertFalse(publish.isFinishing());
        AppDriver.idleUntil(() -> false, 500);
        assertEquals(before, discussionCount());
    }

    /**
     * Key of the signed-in reader (1001) for topic 70001, the topic the publish screen gets.
     */
    private static boolean topicFollowed() throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            return store.topicFollows.contains("1001|70001");
        }
    }

    /**
     * Returns the first discussion, across all topics, whose content matches exactly, or null.
     */
    private static JsonObject discussion(String content) throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            for (JsonObject topic : store.topics) {
                for (JsonElement d : topic.getAsJsonArray("discussions")) {
                    if (content.equals(d.getAsJsonObject().get("content").getAsString())) {
                        return d.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sums the sizes of every topic's discussions array.
     */
    private static int discussionCount() throws Exception {
        Store store = AppDriver.server().store();
        synchronized (store) {
            int n = 0;
            for (JsonObject topic : store.topics) {
                n += topic.getAsJsonArray("discussions").size();
            }
            return n;
        }
    }

    /**
     * Returns -1 when no discussion has that id. A failure of server() becomes an AssertionError,
     * since this runs inside until() lambdas.
     */
    private static int praises(int discussID) {
        try {
            Store store = AppDriver.server().store();
            synchronized (store) {
                for (JsonObject topic : store.topics) {
                    for (JsonElement d : topic.getAsJsonArray("discussions")) {
                        if (d.getAsJsonObject().get("discussID").getAsInt() == discussID) {
                            return d.getAsJsonObject().get("praiseCount").getAsInt();
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return -1;
    }

    @Test
    public void aReaderWhoLeavesMyTopicsWhileItLoadsFindsTheRecommendedTopicsOnReturn() throws Exception {
        HomeActivity home = home();
        Bundle extras = new Bundle();
        extras.putString("columnName", "我的话题");
        ActivityController<MyTopicPlusActivity> controller;
        Store store = AppDriver.server().store();
        // The lock is held while the screen is set up and sent to the background. Any code that
        // locks the store waits until the screen is stopped.
        synchronized (store) {
            // the reader, who has no topics, goes to the phone's home screen before the lists come
            controller = Robolectric.buildActivity(MyTopicPlusActivity.class,
                    new Intent(home, MyTopicPlusActivity.class).putExtras(extras)).setup();
            controller.pause().stop();
        }
        MyTopicPlusActivity mine = controller.get();
        // While stopped, the screen must still finish loading and hide its loading view.
        assertTrue(until(() -> mine.findViewById(R.id.ll_my_topic_plus_loading).getVisibility() == View.GONE));

        // On return, the recommended topics must be shown, with TOPIC among them.
        controller.restart().resume();
        assertTrue(texts(mine).toString(), until(() -> shows(mine, TOPIC)));
    }

    @Test
    public void aReaderWhoWritesNothingLeavesThePublishScreenAtOnce() throws Exception {
        HomeActivity home = home();
        TopicPublishActivityK publish = publish(home);

        // The back arrow is tapped with nothing typed.
        tap(publish.findViewById(R.id.img_left_navagation_back));

        // Checked right after the tap, with no wait: the screen must already be finishing.
        assertTrue(publish.isFinishing());
    }
}
