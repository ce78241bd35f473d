/*
 * Builds Retrofit calls for news detail endpoints. Each method first recreates the shared
 * BaseApiInterface through ApiGenerator, then returns an unexecuted Call with the WebView user
 * agent attached. Calling enqueue or execute is left to the caller.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

import retrofit2.Call;

public class ApiNewsDetail {

    private static volatile ApiNewsDetail instance = null;

    private ApiNewsDetail() {
    }

    /**
     * Double-checked locking on the volatile instance. The static client is created inside the
     * same lock on the first call.
     */
    public static ApiNewsDetail getInstance() {
        if (instance == null) {
            synchronized (ApiNewsDetail.class) {
                if (instance == null) {
                    instance = new ApiNewsDetail();
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                }
            }
        }
        return instance;
    }

    private static BaseApiInterface baseApiInterface;


    /**
     * POSTs params to url. params is a raw HashMap, so its key and value types are not checked at
     * compile time.
     */
    public Call getPriseDetail(String url, HashMap params) {

        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);

        return baseApiInterface.PostMethodMemBer(url, params, WebViewUtils.getUserAgent());
    }

    public Call getNewsDetail(String urlParams) {
        Loger.i("getNewsDetail", "--getNewsDetail--urlParams:" + urlParams);
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);

        return baseApiInterface.simpleGetMethod(urlParams, WebViewUtils.getUserAgent());
    }

    /**
     * Same as getNewsDetail but goes through the interface's download method; the log tag is
     * shared with getNewsDetail.
     */
    public Call getNewsDetailFile(String urlParams) {
        Loger.i("getNewsDetail", "--getNewsDetail--urlParams:" + urlParams);
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);

        return baseApiInterface.downloadGetMethod(urlParams, WebViewUtils.getUserAgent());
    }
}
