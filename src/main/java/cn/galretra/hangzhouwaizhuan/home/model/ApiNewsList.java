package cn.galretra.hangzhouwaizhuan.home.model;

import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Lazily created singleton that issues the news list requests (getArticlesDy).
 */
public class ApiNewsList {

    private static volatile ApiNewsList instance;

    private static BaseApiInterface baseApiInterface;

    private ApiNewsList() {
    }

    public static ApiNewsList getInstance() {
        if (instance == null) {
            synchronized (ApiNewsList.class) {
                if (instance == null) {
                    instance = new ApiNewsList();
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                }
            }
        }
        return instance;
    }

    /**
     * 获取栏目稿件列表和广告: a signed GET of urlParams with the headers from
     * TokenUtils.getRequestHeadersAndParams() (tenant, timeStamp, nonce, version, UserAgent) and
     * appToken as authtoken.
     */
    public Call getNewsList(String urlParams, HashMap map, String appToken) {
        Loger.i("getNewsList", "-getNewsList-:" + urlParams);
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.customGetMethod(urlParams, (String) map.get("tenant"), appToken, (String) map.get("timeStamp"),
                (String) map.get("nonce"), (String) map.get("version"), (String) map.get("UserAgent"));
    }
}
