/*
 * Builds Retrofit Call objects for the epaper backend and returns them unexecuted, for the caller
 * to enqueue or execute. Each GET method builds a full URL from the static baseUrl, a string
 * resource and its arguments, then passes it to simpleGetMethod with the WebView user agent.
 * getInstance must run first, since it sets baseUrl and the first client under double-checked
 * locking. The two card methods replace the shared static client with one bound to another host,
 * and later GET calls reuse that client because they rebuild it only when it is null.
 */
package cn.galretra.hangzhouwaizhuan.digital.model;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;

import java.util.HashMap;

import retrofit2.Call;

public class ApiEpaper {

    /**
     * volatile lets other threads see a fully built instance in the unlocked null check.
     */
    private static volatile ApiEpaper instance;
    private static BaseApiInterface baseApiInterface;
    private static String baseUrl;

    public static ApiEpaper getInstance() {
        if (instance == null) {
            synchronized (ApiEpaper.class) {
                if (instance == null) {
                    instance = new ApiEpaper();
                    // The client and base URL are set only once, inside the lock, together with
                    // the instance.
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    //设置接口地址
                    baseUrl = "https://h5.epaper-api.example/api/";
                }
            }
        }
        return instance;
    }

    /**
     * 获取报刊列表
     */
    public Call getEpaperList() {
        // The sid resource is appended as-is after "?", so it must already be a query fragment.
        String baseUrlParams = baseUrl + "getPapers?" + ReaderApplication.getInstace().getResources().getString(R.string.sid);
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        return baseApiInterface.simpleGetMethod(baseUrlParams, WebViewUtils.getUserAgent());
    }

    /**
     * @param cid  报刊id
     */
    public Call getPerEpaperList(String cid, String date) {
        //设置接口地址
        String baseUrlParams = baseUrl + "getPaperDates?" + ReaderApplication.getInstace().getResources().getString(R.string.sid) + "&cid=" + cid + "&type=" + date;
        // The date argument is sent as the type parameter; all values are concatenated unencoded,
        // so callers must pass strings that fit in a query.
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        return baseApiInterface.simpleGetMethod(baseUrlParams, WebViewUtils.getUserAgent());
    }

    /**
     * 获取报刊版面信息
     *
     * @param cid  报刊id
     * @param date 时间
     */
    public Call getPerEpaperLayout(String cid, String date) {
        //设置接口地址
        String baseUrlParams = baseUrl + "getLayouts?" + ReaderApplication.getInstace().getResources().getString(R.string.sid) + "&cid=" + cid + "&date=" + date;
        // Same lazy client guard as the other GET calls; cid and date form the query.
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        return baseApiInterface.simpleGetMethod(baseUrlParams, WebViewUtils.getUserAgent());
    }

    /**
     * @param cid  报刊id
     * @param date 时间
     */
    public Call getPerList(String cid, String date) {
        //设置接口地址
        String baseUrlParams = baseUrl + "getPaperArticles?" + ReaderApplication.getInstace().getResources().getString(R.string.sid) + "&cid=" + cid + "&date=" + date;
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        return baseApiInterface.simpleGetMethod(baseUrlParams, WebViewUtils.getUserAgent());
    }

    /**
     * 根据aid获取文章内容
     *
     * @param aid 文章id
     */
    public Call getPaperArticle(String aid) {
        //设置接口地址
        String baseUrlParams = baseUrl + "getPaperArticle?sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + "&aid=" + aid;
        // Unlike the other GET calls this one writes the "sid=" key itself and takes its value
        // from post_sid.
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        return baseApiInterface.simpleGetMethod(baseUrlParams, WebViewUtils.getUserAgent());
    }

    /**
     * 激活并绑定数字报刊卡
     *
     * @param uid  用户uid
     * @param pcno 数字报刊卡编号
     */
    public Call activateEpaperCardNum(String uid, String pcno) {
        // uid and pcno go in the POST body as form fields.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pcno", pcno);
        //设置接口地址
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class, "http://203.0.113.1:8099/");
        // The static client was just rebuilt for the card host, so the relative path resolves
        // against that host.
        return baseApiInterface.customPostMethodNoHead("amuc/api/pcard/activate", params, WebViewUtils.getUserAgent());
    }

    public Call getCurPCard(String uid){
        // Only uid is sent in the body.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        HashMap<String, String> header = new HashMap<>();
        // The header is set on the rebuilt client itself, so requests made through that client
        // send it as form data.
        header.put("Content-Type", "application/x-www-form-urlencoded");
        //设置接口地址
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class, "http://203.0.113.1:8099/",header,null);
        return baseApiInterface.customPostMethodNoHead("amuc/api/pcard/getCurPCard", params, WebViewUtils.getUserAgent());
    }
}
