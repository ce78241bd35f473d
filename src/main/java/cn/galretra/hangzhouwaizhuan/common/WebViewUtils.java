package cn.galretra.hangzhouwaizhuan.common;

import android.content.pm.PackageInfo;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The User-Agent of the app's requests and the headers its web pages are loaded with.
 */
public class WebViewUtils {

    private static String userAgent;

    /**
     * The system's HTTP agent followed by the app's package and version, e.g.
     * "Dalvik/2.1.0 (Linux; U; Android 10) cn.galretra.hangzhouwaizhuan/1.0.8".
     */
    public static String getUserAgent() {
        if (userAgent == null) {
            String system = System.getProperty("http.agent");
            String app = "";
            ReaderApplication application = ReaderApplication.getInstace();
            if (application != null) {
                String version = "";
                try {
                    PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                    version = info.versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                app = application.getPackageName() + "/" + version;
            }
            userAgent = (StringUtils.isBlank(system) ? "" : system + " ") + app;
        }
        return userAgent;
    }

    /**
     * The extra headers for loading a page from the page at url: a Referer of url, so that the
     * next page knows where it was opened from. No Referer when url is blank.
     */
    public static Map<String, String> getRefererHeader(String url) {
        Map<String, String> headers = new HashMap<>();
        if (!StringUtils.isBlank(url)) {
            headers.put("Referer", url);
        }
        return headers;
    }
}
