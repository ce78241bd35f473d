/*
 * Collects news-analytics event properties in one shared key-value map and records named events
 * through SHWAnalytics. A single process-wide instance, built with the first Context passed in,
 * loads the application ID from resources. A setter for plain news, comments or video then
 * rebuilds the map, and getIPAddress fills in the ip entry asynchronously. Each event method sends
 * the map as it currently stands, so the setter that matches the page must run first; otherwise
 * the event carries whatever was set last.
 */
package cn.galretra.hangzhouwaizhuan.newsAnalytics;

import android.content.Context;

import androidx.collection.ArrayMap;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.shuwen.analytics.SHWAnalytics;

import org.json.JSONObject;

public class NewsAnalyticsUtils {

    private String TAG_LOG = "NewsAnalyticsUtils";

    private Context context;
    private static volatile NewsAnalyticsUtils instance;
    /**
     * These hold the values from the most recent setter call; ip is written only by the
     * getIPAddress callbacks and stays null until one of them runs.
     */
    private String sex, age, ip, profession, organization, userid, targetID;
    private String url, applicationID, targetURL, comment, videoUrl;

    ArrayMap<String, String> properties = new ArrayMap<>(); //埋点参数，键值对形式

    private NewsAnalyticsUtils() {
    }

    private NewsAnalyticsUtils(Context context) {
        this.context = context;
        initData();
    }

    /**
     * Double-checked lazy creation on the volatile field; the context given on the first call is
     * kept, and contexts passed on later calls are ignored.
     */
    public static NewsAnalyticsUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsAnalyticsUtils.class) {
                if (instance == null) {
                    instance = new NewsAnalyticsUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the map and rebuilds it from the page fields plus the current ip and applicationID.
     * Entries left by an earlier comment or video setter, such as targetURL or videoUrl, are
     * therefore dropped.
     */
    public void setNewsInfoParames(String userid, String sex, String profession, String age
            , String targetID, String url, String organization) {
        this.userid = userid;
        this.sex = sex;
        this.profession = profession;
        this.age = age;
        this.targetID = targetID;
        this.url = url;
        this.organization = organization;

        this.properties.clear();
        this.properties.put("userid", this.userid);
        this.properties.put("sex", this.sex);
        this.properties.put("profession", this.profession);
        this.properties.put("age", this.age);
        this.properties.put("ip", this.ip);
        this.properties.put("targetID", this.targetID);
        this.properties.put("url", this.url);
        this.properties.put("organization", this.organization);
        this.properties.put("applicationID", this.applicationID);
    }

    /**
     * Performs the same rebuild as setNewsInfoParames and adds targetURL and comment entries.
     */
    public void setNewsCommentParames(String userid, String sex, String profession, String age
            , String targetID, String url, String organization, String targetURL, String comment) {
        this.userid = userid;
        this.sex = sex;
        this.profession = profession;
        this.age = age;
        this.targetID = targetID;
        this.url = url;
        this.organization = organization;
        this.targetURL = targetURL;
        this.comment = comment;

        this.properties.clear();
        this.properties.put("userid", this.userid);
        this.properties.put("sex", this.sex);
        this.properties.put("profession", this.profession);
        this.properties.put("age", this.age);
        this.properties.put("ip", this.ip);
        this.properties.put("targetID", this.targetID);
        this.properties.put("url", this.url);
        this.properties.put("organization", this.organization);
        this.properties.put("applicationID", this.applicationID);
        this.properties.put("targetURL", this.targetURL);
        this.properties.put("comment", this.comment);
    }

    /**
     * Performs the same rebuild as setNewsInfoParames and adds a videoUrl entry.
     */
    public void setNewsVideoParames(String userid, String sex, String profession, String age
            , String targetID, String url, String organization, String videoUrl) {
        this.userid = userid;
        this.sex = sex;
        this.profession = profession;
        this.age = age;
        this.targetID = targetID;
        this.url = url;
        this.organization = organization;
        this.videoUrl = videoUrl;

        this.properties.clear();
        this.properties.put("userid", this.userid);
        this.properties.put("sex", this.sex);
        this.properties.put("profession", this.profession);
        this.properties.put("age", this.age);
        this.properties.put("ip", this.ip);
        this.properties.put("targetID", this.targetID);
        this.properties.put("url", this.url);
        this.properties.put("organization", this.organization);
        this.properties.put("applicationID", this.applicationID);
        this.properties.put("videoUrl", this.videoUrl);
    }

    /**
     * Runs from the constructor, so applicationID is already set before any setter copies it into
     * the map.
     */
    private void initData() {
        applicationID = context.getResources().getString(R.string.news_analytics_appkey);
        this.properties.put("applicationID", this.applicationID);
    }

    /**
     * 获取IP
     */
    public void getIPAddress() {
        // The request URL is the fixed endpoint with the R.string.sid resource appended as its
        // query string.
        String url = "https://h5.analytics-host.example/api/getIPAddress?" + ReaderApplication.getInstace().getResources().getString(R.string.sid);
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
                // Clears the field when the request starts, so a setter that runs before a result
                // arrives copies an empty ip.
                ip = "";
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtils.isBlank(result)) {
                    JSONObject ret;
                    try {
                        ret = new JSONObject(result);
                        Loger.i(TAG_LOG, TAG_LOG + ",onSuccess-result:" + ret.toString());
                        // Only a true success flag yields an address; a false flag, a parse
                        // exception or a blank body all end with an empty ip.
                        if (ret.optBoolean("success")) {
                            ip = ret.optString("ip");
                        } else {
                            ip = "";
                        }
                    } catch (Exception e) {
                        ip = "";
                    } finally {
                        // Runs after either path through the try, so the map always receives the
                        // ip field, which is empty on error.
                        properties.put("ip", ip);
                    }
                } else {
                    ip = "";
                    properties.put("ip", ip);
                }
            }

            @Override
            public void onFail(String error) {
                // A failure also writes an empty ip to the map and replaces any earlier address.
                ip = "";
                properties.put("ip", ip);
            }
        });
    }

    //进入页面时埋点
    public void comeIn() {
        // The boolean resource selects the three-argument recordEvent call with true; otherwise
        // the two-argument form is used. Every event method below repeats this same choice.
        if (context.getResources().getBoolean(R.bool.news_analytics_upload_immediately)) {
            SHWAnalytics.recordEvent("comeIn", this.properties, true);
        } else {
            SHWAnalytics.recordEvent("comeIn", this.properties);
        }
    }

    //离开页面时埋点
    public void leave() {
        // Sends the same map as comeIn did, unless a setter or an IP callback has run since then.
        if (context.getResources().getBoolean(R.bool.news_analytics_upload_immediately)) {
            SHWAnalytics.recordEvent("leave", this.properties, true);
        } else {
            SHWAnalytics.recordEvent("leave", this.properties);
        }
    }

    //点赞的埋点
    public void praise() {
        // The praise event carries whichever setter's fields were written last, plus the current
        // ip.
        if (context.getResources().getBoolean(R.bool.news_analytics_upload_immediately)) {
            SHWAnalytics.recordEvent("praise", this.properties, true);
        } else {
            SHWAnalytics.recordEvent("praise", this.properties);
        }
    }

    //转发的埋点
    public void forward() {
        if (context.getResources().getBoolean(R.bool.news_analytics_upload_immediately)) {
            SHWAnalytics.recordEvent("forward", this.properties, true);
        } else {
            SHWAnalytics.recordEvent("forward", this.properties);
        }
    }

    //评论埋点
    public void comment() {
        // The comment event includes targetURL and comment only if setNewsCommentParames was the
        // last setter called.
        if (context.getResources().getBoolean(R.bool.news_analytics_upload_immediately)) {
            SHWAnalytics.recordEvent("comment", this.properties, true);
        } else {
            SHWAnalytics.recordEvent("comment", this.properties);
        }
    }

    //视频播放埋点
    public void playVideo() {
        // videoUrl is present only when setNewsVideoParames was the last setter called.
        if (context.getResources().getBoolean(R.bool.news_analytics_upload_immediately)) {
            SHWAnalytics.recordEvent("playVideo", this.properties, true);
        } else {
            SHWAnalytics.recordEvent("playVideo", this.properties);
        }
    }
}
