/*
 * Runs on the IntentService worker thread for each start intent. It takes the config from the
 * application, or else parses the cached "cache_config" JSON, and stops when there is no
 * templateUrl. It also stops when the newsTemplateDown flag and isNewTemplateAndExists both report
 * the template as current. Otherwise it starts downloadTemplateFile and blocks on a one-count
 * latch until either callback fires or the timeout passes.
 */
package cn.galretra.hangzhouwaizhuan.home.downTemplate;

import android.app.IntentService;
import android.content.Intent;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 首页启动后在后台准备新闻详情模板：配置中的模板（templateUrl）与本地的不同或本地还没有时，
 * 下载模板zip并解压到详情页读取的localClientTemplate目录（WelcomeService.downloadTemplateFile），
 * 成功后记下newsTemplateDown，详情页打开时就不用再等模板下载。
 */
public class DownTemplateService extends IntentService {

    private static final String TAG = "DownTemplateService";
    /**
     * 等待模板下载解压的最长时间
     */
    private static final long DOWNLOAD_TIMEOUT_MINUTES = 3;

    public DownTemplateService() {
        super("DownTemplateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The cast requires the application context to be a ThemeData; a null configResponse there
        // falls back to the cache.
        ConfigResponse configResponse = ((ThemeData) ReaderApplication.applicationContext).configResponse;
        if (configResponse == null) {
            String configString = WelcomeService.getInstance().mCache.getAsString("cache_config");
            if (!StringUtils.isBlank(configString)) {
                configResponse = ConfigResponse.objectFromData(configString);
            }
        }
        if (configResponse == null || StringUtils.isBlank(configResponse.templateUrl)) {
            Loger.i(TAG, TAG + "-no templateUrl in config");
            return;
        }
        String templateUrl = configResponse.templateUrl;
        // The file name is everything after the last slash, so a URL ending in /tpl/v2.zip gives
        // v2.zip; with no slash, lastIndexOf gives -1 and the whole string is used.
        String templateFileName = templateUrl.substring(templateUrl.lastIndexOf("/") + 1);
        String isTemplateDown = WelcomeService.getInstance().mCache.getAsString("newsTemplateDown");
        // Both checks must pass to skip: a missing flag or any value other than "true" (in any
        // case) leads to a download.
        if ("true".equalsIgnoreCase(isTemplateDown) && WelcomeService.getInstance().isNewTemplateAndExists(templateFileName)) {
            Loger.i(TAG, TAG + "-template is up to date:" + templateFileName);
            return;
        }

        // Counted down by onSuccess and onFail alike, so either outcome releases the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        WelcomeService.getInstance().downloadTemplateFile(templateUrl, new CallBackListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data) {
                Loger.i(TAG, TAG + "-下载模板成功");
                // The flag is written only on success, so a failed download is tried again on the
                // next run.
                WelcomeService.getInstance().mCache.put("newsTemplateDown", "true");
                latch.countDown();
            }

            @Override
            public void onFail(Object data) {
                Loger.i(TAG, TAG + "-下载模板失败");
                latch.countDown();
            }
        });
        try {
            // 下载在网络线程中完成，服务等它结束后再停止
            if (!latch.await(DOWNLOAD_TIMEOUT_MINUTES, TimeUnit.MINUTES)) {
                Loger.i(TAG, TAG + "-download template timeout");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status that await cleared.
            Thread.currentThread().interrupt();
        }
    }
}
