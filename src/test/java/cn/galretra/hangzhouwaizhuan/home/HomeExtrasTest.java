package cn.galretra.hangzhouwaizhuan.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeWxHuodongActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home screen's extras: the WeChat activity notice and the score mall of the user centre. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * At start the home asks the server for its WeChat activities; the one for the home (position 0) shows a button
     * that opens its page for the reader. The page's subscribe request goes to WeChat, which is not here: the reader
     * comes back unanswered and the page is told so ('2').
     */
    @Test
    public void theWxNoticeOpensItsPageAndASubscribeReachesOnlyWeChat() throws Exception {
        HomeActivity home = AppDriver.home();
        AppDriver.signInSeedReader();
        View button = home.findViewById(R.id.img_wx_home_msg);
        AppDriver.idleUntil(() -> button.getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS);
        assertEquals("the home shows no WeChat notice", View.VISIBLE, button.getVisibility());

        AppDriver.tap(button);
        Intent intent = AppDriver.started(home);
        assertEquals(HomeWxHuodongActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HomeWxHuodongActivity> controller = Robolectric.buildActivity(HomeWxHuodongActivity.class, intent).setup();
        HomeWxHuodongActivity page = controller.get();
        AppDriver.idleUntil(() -> true, 0);
        assertTrue(AppDriver.visibleTexts(page).toString(), AppDriver.visibleTexts(page).contains("西湖音乐节预约"));
        String url = AppDriver.server().baseUrl() + "h5/wx/2?from=home&uid=1001&deviceid="
                + PushManager.getInstance().getClientid(page);
        assertEquals(url, page.webView.getUrl());

        // the page asks for the subscription; the app hands it to WeChat and the reader comes back from there
        page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, "xkyapp://sendWxSubMsg");
        controller.pause().stop().restart().start().resume();
        AppDriver.idleUntil(() -> true, 0);
        assertEquals("javascript: notifyWXSubMsgSended('2')", page.webView.getUrl());
    }

    /** The user centre's 积分商城 asks the server for the reader's mall address (encrypted) and opens it. */
    @Test
    public void theScoreMallOpensTheAddressTheServerGivesTheReader() throws Exception {
        HomeActivity home = AppDriver.home();
        AppDriver.signInSeedReader();
        ListView list = home.findViewById(R.id.list_left_drawer);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount() && row < 0; i++) {
            if (AppDriver.find(list.getAdapter().getView(i, null, list), "积分商城", false) != null) {
                row = i;
            }
        }
        assertTrue("the user centre has no 积分商城", row >= 0);
        Thread.sleep(600);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);

        Intent intent = AppDriver.started(home);
        assertEquals(CreditActivity.class.getName(), intent.getComponent().getClassName());
        String url = AppDriver.server().baseUrl() + "h5/mall?uid=1001";
        assertEquals(url, intent.getStringExtra("url"));
        Activity mall = AppDriver.launch(intent);
        WebView web = (WebView) AppDriver.find(mall.getWindow().getDecorView(), WebView.class);
        assertEquals(url, web.getUrl());
    }
}
