/*
 * Checks that the city picker, opened for column 32652 as a list's location bar opens it, shows
 * the cities of 浙江 from the stub server. It also checks that tapping 宁波 closes the picker, stores
 * 32655 under selectTabID in ACache, and posts a sticky LocationSelectME. The server is started
 * once for the class, and the test brings the app past its splash before opening the picker.
 */
package cn.galretra.hangzhouwaizhuan.paper;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.ui.LocationActivityK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The location column's city picker: the cities of the 本地 column (getSunColumnsX) and the choice of one. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test of the class, so the picker's requests are answered from
        // the stub server's data.
        AppDriver.server();
    }

    @Test
    public void aChosenCityIsKeptAndAnnounced() throws Exception {
        PaperApp.start();
        // as the location bar of a 本地 column's list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivityK.class);
        intent.putExtra("cid", "32652");
        // The clickFrom value is expected back unchanged as the event's state.
        intent.putExtra("clickFrom", "top_tab");
        intent.putExtra("selectID", 0);
        Activity picker = AppDriver.launch(intent);
        // The cities arrive from the server after launch, so the check waits, for at most
        // WAIT_MILLIS, until 宁波 is shown.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(picker).contains("宁波"), AppDriver.WAIT_MILLIS);
        AppDriver.print(picker);
        List<String> texts = AppDriver.visibleTexts(picker);
        // The shown texts are the failure message, so a missing city shows what was on screen
        // instead.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("切换城市", "浙江", "杭州", "宁波")));

        PaperApp.click(picker, "宁波");
        assertTrue(picker.isFinishing());
        // 32655 is the id of 宁波 in the server's data, not the cid 32652 the picker was opened
        // with.
        assertEquals("32655", ACache.get(RuntimeEnvironment.getApplication()).getAsString("selectTabID"));
        // Read as a sticky event, so it is found even though no subscriber was registered when it
        // was posted.
        MessageEvent.LocationSelectME chosen = EventBus.getDefault().getStickyEvent(MessageEvent.LocationSelectME.class);
        assertNotNull("the choice was not announced", chosen);
        assertEquals("宁波", chosen.locationName);
        assertEquals("32655", chosen.locationID);
        assertEquals("top_tab", chosen.state);
        assertEquals("新闻", chosen.locationStyle);
    }
}
