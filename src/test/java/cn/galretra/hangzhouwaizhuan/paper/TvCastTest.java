/*
 * Drives the TV column reached from the 读报看台 hub. A channel's picture opens its detail screen, and
 * the 昨天 tab pages to yesterday's guide. Its 回看 entry asks before playing on mobile data, then
 * plays the recording from the stub server. openTv launches the hub and returns the started
 * channel list. pictureOf and detailsOf find the views and the guide fragment the test works on.
 * onTop makes the task list report the channel as the top screen before the replay tap. playing
 * reads the player's source by reflection. A second test checks that the back button on a sideways
 * screen turns it upright instead of closing it.
 */
package cn.galretra.hangzhouwaizhuan.paper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import com.aliyun.player.source.UrlSource;
import com.bravizo.model.widget.AliyunVodPlayerView;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.service.ServiceComonActivityK;
import cn.galretra.hangzhouwaizhuan.tvcast.adapter.TvCastFragmentPagerAdapter;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastDetailsActivity;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastDetailsFragment;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** TV and radio: the channels of the 电视 column, a channel's programme guide, a programme played again. */
@RunWith(RobolectricTestRunner.class)
public class TvCastTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The 电视 column as the service hub 读报看台 opens it. */
    static Activity openTv() throws Exception {
        PaperApp.start();
        Intent hubIntent = new Intent(RuntimeEnvironment.getApplication(), ServiceComonActivityK.class);
        hubIntent.putExtra("style", "服务");
        // The hub, like the classify page, takes its column id 32650 as a String.
        hubIntent.putExtra("thisAttID", "32650");
        hubIntent.putExtra("columnName", "读报看台");
        Activity hub = AppDriver.launch(hubIntent);
        // The hub's entries come from the server, so it waits for 电视 before tapping it.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(hub).contains("电视"), AppDriver.WAIT_MILLIS);
        PaperApp.click(hub, "电视");
        Intent tv = AppDriver.nextStarted(hub);
        assertNotNull("电视 opened nothing", tv);
        // Returns the channel list screen that 电视 asked for, launched by the test.
        return AppDriver.launch(tv);
    }

    /** The first clickable picture in the list row that shows the text. */
    static View pictureOf(Activity screen, String text) {
        View row = PaperApp.withText(screen.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, row);
        // Climbs to the list row, the AdapterView's direct child, so the picture is looked for in
        // the whole row and not only inside the text's own parent.
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        return clickableImage(row);
    }

    private static View clickableImage(View view) {
        // Takes the first ImageView with a click listener below the view, so pictures that only
        // decorate the row are skipped.
        return AppDriver.first(view, v -> v instanceof ImageView && v.hasOnClickListeners(), false);
    }

    @Test
    public void aProgrammeOfYesterdaysGuideIsPlayedAgain() throws Exception {
        Activity channels = openTv();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(channels).contains("杭州综合"), AppDriver.WAIT_MILLIS);
        AppDriver.print(channels);
        assertTrue(AppDriver.visibleTexts(channels).containsAll(Arrays.asList("电视", "杭州综合")));

        AppDriver.tap(pictureOf(channels, "杭州综合"));
        Intent channelIntent = AppDriver.nextStarted(channels);
        assertNotNull("the channel opened nothing", channelIntent);
        assertEquals(TvCastDetailsActivity.class.getName(), channelIntent.getComponent().getClassName());
        // The channel screen gets the 杭州综合 column bean, id 32660.
        assertEquals(32660, ((ColumnClassifyResponse.ColumnBean) channelIntent.getSerializableExtra("column")).getColumnID());
        Activity channel = AppDriver.launch(channelIntent);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(channel).contains("我和你说"), AppDriver.WAIT_MILLIS);
        AppDriver.print(channel);

        PaperApp.click(channel, "昨天");
        ViewPager days = channel.findViewById(R.id.viewpager);
        // 昨天 is page 1 of the day pager.
        assertEquals(1, days.getCurrentItem());
        // yesterday's guide slides in
        assertTrue(AppDriver.drawUntil(channel, () -> days.getScrollX() == days.getWidth()));
        // Yesterday's fragment comes from the adapter's item 1; its view holds that day's guide.
        View yesterday = ((TvCastFragmentPagerAdapter) days.getAdapter()).getItem(1).getView();
        View row = PaperApp.withText(yesterday, "我和你说");
        assertNotNull(row);
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        TextView replay = row.findViewById(R.id.player_state);
        // A past programme offers 回看, that is, playback.
        assertEquals("回看", replay.getText().toString());
        // Set before the tap, so that the task list reports this channel as the top screen while
        // the tap is handled.
        onTop(channel);
        AppDriver.tap(replay);
        // Runs the main looper on by 500 ms, so the delayed messages that follow the tap are
        // handled.
        PaperApp.pass(500);
        AppDriver.print(channel);

        // the guide marks the programme chosen, in the theme colour; on mobile data the player asks first
        row = PaperApp.withText(yesterday, "我和你说");
        assertEquals(Color.parseColor("#C8102E"), ((TextView) row).getCurrentTextColor());
        TvCastDetailsFragment details = detailsOf(channel);
        assertTrue(AppDriver.visibleTexts(channel).contains("当前为非WiFi网络，继续播放将消耗流量"));
        // Nothing plays until the mobile data notice is accepted.
        assertTrue(!details.getAli_player().isPlaying());
        PaperApp.click(channel, "继续播放");
        PaperApp.pass(500);
        // The player must have been given the recording's address on the stub server.
        assertEquals(AppDriver.server().baseUrl() + "files/video/tv1_0520_1900.mp4", playing(details.getAli_player()));
        assertTrue("the recording does not play", details.getAli_player().isPlaying());
    }

    @Test
    public void theBackPictureOfAChannelTurnedSidewaysTurnsItUpright() throws Exception {
        Activity channels = openTv();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(channels).contains("杭州综合"), AppDriver.WAIT_MILLIS);
        AppDriver.tap(pictureOf(channels, "杭州综合"));
        Activity channel = AppDriver.launch(AppDriver.nextStarted(channels));
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(channel).contains("我和你说"), AppDriver.WAIT_MILLIS);

        // Turns the emulated device to landscape before pressing back.
        RuntimeEnvironment.setQualifiers("+land");
        AppDriver.tap(channel.findViewById(R.id.img_left_navagation_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, channel.getRequestedOrientation());
        // The back press must only change the orientation; the screen must stay open.
        assertTrue("the channel closed instead of turning upright", !channel.isFinishing());
    }

    /** The screen is the top of the app's task, as the system's task list reports it. */
    static void onTop(Activity screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        task.baseActivity = screen.getComponentName();
        ActivityManager manager = (ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the task list the shadow ActivityManager reports with this single task.
        Shadows.shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    static TvCastDetailsFragment detailsOf(Activity channel) {
        // The guide fragment sits inside a top-level fragment's child manager, so the search goes
        // one level down.
        for (Fragment parent : ((FragmentActivity) channel).getSupportFragmentManager().getFragments()) {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (f instanceof TvCastDetailsFragment) {
                    return (TvCastDetailsFragment) f;
                }
            }
        }
        // Fails the test instead of returning null when no guide is found.
        throw new AssertionError("no programme guide on the screen");
    }

    /** The address the player view was last given to play (it keeps it in mAliyunLocalSource). */
    static String playing(AliyunVodPlayerView player) throws Exception {
        Field source = AliyunVodPlayerView.class.getDeclaredField("mAliyunLocalSource");
        // The field is private in AliyunVodPlayerView, so it is made accessible before it is read.
        source.setAccessible(true);
        return ((UrlSource) source.get(player)).getUri();
    }
}
