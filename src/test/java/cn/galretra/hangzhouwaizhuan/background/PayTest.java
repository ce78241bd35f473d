package cn.galretra.hangzhouwaizhuan.background;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.pay.ui.MyPayCommentActivityK;
import stubserver.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 赞赏 on the news detail: the order goes to the server, the payment stand-in answers unpaid, the reader is told so
 * and the page is not told of a payment; 我的付费 lists the order as unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void rewardOnNewsDetailEndsUnpaid() throws Exception {
        NewsServer server = AppDriver.server();
        StartedApp.start();
        StartedApp.signIn();
        NewsDetailService.NewsDetailActivity detail = (NewsDetailService.NewsDetailActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailService.NewsDetailActivity.class)
                        .putExtra("news_id", 10001).putExtra("column_id", 0).putExtra("countPraise", 0));
        AppDriver.idleUntil(() -> false, 1000);
        // the X5 page runs on the system WebView it wraps
        WebView page = (WebView) detail.mWebView.getView();
        int before = server.store().payments.size();
        // the page's 赞赏 button
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "goappreciate://?aid=10001&amount=2.00");
        String unpaid = "支付服务不可用，订单未支付";
        AppDriver.idleUntil(() -> unpaid.equals(ShadowToast.getTextOfLatestToast()), AppDriver.WAIT_MILLIS);

        assertEquals(before + 1, server.store().payments.size());
        JsonObject order = server.store().payments.get(before);
        assertEquals("10001", order.get("aid").getAsString());
        assertEquals("1001", order.get("uid").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // the server's unpaid answer is what the reader is shown
        assertEquals(unpaid, ShadowToast.getTextOfLatestToast());
        String last = Shadows.shadowOf(page).getLastLoadedUrl();
        assertFalse(String.valueOf(last), last != null && last.contains("appreciateResult"));

        // 我的付费 lists the order from the server, unpaid
        Activity myPay = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyPayCommentActivityK.class));
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(myPay).contains("未支付"), AppDriver.WAIT_MILLIS);
        List<String> texts = AppDriver.visibleTexts(myPay);
        assertTrue(texts.toString(), texts.contains("未支付"));
        assertTrue(texts.toString(), texts.contains("￥2.00"));
        assertTrue(texts.toString(), texts.contains("杭州发布最新城市发展规划"));
    }
}
