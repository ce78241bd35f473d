/*
 * Starts DownTemplateService directly, as the home screen would, and waits for the template seeded
 * on the stub server to be unpacked under the files directory. Success needs three things
 * together: news_detail.html holds the seeded text, the ACache key newsTemplateDown reads "true",
 * and the cache records localClientTemplate_1.zip as the template name.
 */
package cn.galretra.hangzhouwaizhuan.background;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.galretra.hangzhouwaizhuan.AppDriver;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.downTemplate.DownTemplateService;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;
import stubserver.NewsServer;

import static org.junit.Assert.assertEquals;

/** The detail template: the service the home screen starts downloads the config's template and unpacks it where the detail pages read it. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void templateIsUnpackedWhereTheDetailPagesReadIt() throws Exception {
        NewsServer server = AppDriver.server();
        StartedApp.start();
        // The cache belongs to the WelcomeService singleton, so it is taken only after
        // StartedApp.start has run.
        ACache cache = WelcomeService.getInstance().mCache;
        // the news detail loads file://<files>/FounderReader/localClientTemplate/news_detail.html
        File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "FounderReader/localClientTemplate/news_detail.html");
        // The expected page text comes from the server's seed JSON, keyed by the page's path
        // inside the template.
        String served = server.store().seed.getAsJsonObject("template").get("localClientTemplate/news_detail.html").getAsString();
        // as HomeActivity starts it
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), DownTemplateService.class));
        // The file content and the flag are polled together, since either one may appear first.
        AppDriver.idleUntil(() -> served.equals(read(page)) && "true".equals(cache.getAsString("newsTemplateDown")), AppDriver.WAIT_MILLIS);
        assertEquals("the server's template is not where the detail pages read it", served, read(page));
        assertEquals("true", cache.getAsString("newsTemplateDown"));
        assertEquals("localClientTemplate_1.zip", cache.getAsString("cache_Template_Name_"));
    }

    /**
     * Returns null instead of throwing when the file is absent or unreadable, so the poll above
     * can call it repeatedly before unpacking finishes.
     */
    private static String read(File file) {
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
