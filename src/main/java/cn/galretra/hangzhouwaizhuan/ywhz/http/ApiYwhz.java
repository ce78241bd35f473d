/*
 * Builds string parameter maps for the ywhz endpoints and sends them through one Retrofit
 * interface created when the singleton is first used. Each public method fills a map, picks get or
 * post with its endpoint path, and both lead to enqueue. enqueue calls onStart right away, then
 * later passes the listener either the body text or one error string.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.http;

import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.ywhz.base.MainConstant;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 韵味杭州(ywhz)接口。地址为 MainConstant.APIHttp.BASE_URL_YWHZ 加各接口路径，请求头带 x-version:1；
 * 查询类接口用 GET 带参数，提交类接口（打开App统计、注册）用 POST 表单。
 * 每个请求先回调 onStart；服务器正常返回时把返回的文本交给 onSuccess，由调用方按自己的 bean 解析；
 * 请求失败或返回出错时 onFail 收到错误信息。
 */
public class ApiYwhz {

    /**
     * volatile lets a thread that sees a non-null instance also see its field already set, which
     * the unlocked first check needs.
     */
    private static volatile ApiYwhz instance;
    private BaseApiInterface baseApiInterface;

    private ApiYwhz() {
        // The only interface instance; every request of the singleton goes through it.
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
    }

    public static ApiYwhz getInstance() {
        // Checked again inside the lock, so two threads arriving together build only one instance.
        if (instance == null) {
            synchronized (ApiYwhz.class) {
                if (instance == null) {
                    instance = new ApiYwhz();
                }
            }
        }
        return instance;
    }

    /**
     * Retrofit rejects a null value in a query or form map, so a missing value is sent empty.
     */
    private static void put(HashMap<String, String> params, String key, String value) {
        // Example: a null nickName is sent as nickName with an empty value instead of failing the
        // request.
        params.put(key, value == null ? "" : value);
    }

    private void get(String path, HashMap<String, String> params, CallBackListener callBackListener) {
        // The full address is the ywhz base URL followed by the endpoint path.
        enqueue(baseApiInterface.ywhzGetMethod(MainConstant.APIHttp.BASE_URL_YWHZ + path, params), callBackListener);
    }

    private void post(String path, HashMap<String, String> params, CallBackListener callBackListener) {
        enqueue(baseApiInterface.ywhzPostMethod(MainConstant.APIHttp.BASE_URL_YWHZ + path, params), callBackListener);
    }

    @SuppressWarnings("unchecked")
    private void enqueue(Call<String> call, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            // onStart runs on the calling thread before the request is queued.
            callBackListener.onStart();
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // With no listener the request is still sent and its answer dropped.
                if (callBackListener == null) {
                    return;
                }
                // Success needs a 2xx status and a non-null body; anything else, for example a
                // 404, yields an onFail message made of the code and reason, such as "HTTP 404 Not
                // Found".
                if (response.isSuccessful() && response.body() != null) {
                    callBackListener.onSuccess(response.body());
                } else {
                    callBackListener.onFail("HTTP " + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBackListener != null) {
                    // A null throwable gives an empty message; a throwable without a message gives
                    // the text "null" through String.valueOf.
                    callBackListener.onFail(t == null ? "" : String.valueOf(t.getMessage()));
                }
            }
        });
    }

    /**
     * 公共-提交统计：App启动时提交设备和用户信息
     */
    public void getPubliicPostOpenApp(String mobile, String deviceName, String osVer, String appVer, String phoneNumber,
                                      int mobileType, String deviceKey, String screenPoint, String pushKey,
                                      CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        put(params, "mobile", mobile);
        put(params, "deviceName", deviceName);
        put(params, "osVer", osVer);
        put(params, "appVer", appVer);
        put(params, "phoneNumber", phoneNumber);
        // int values cannot be null, so they skip put and are sent as decimal strings.
        params.put("mobileType", String.valueOf(mobileType));
        put(params, "deviceKey", deviceKey);
        put(params, "screenPoint", screenPoint);
        put(params, "pushKey", pushKey);
        post(MainConstant.APIHttp.API_PUBLIC_POSTOPENAPP, params, callBackListener);
    }

    /**
     * 公共-获取广告页（启动页）
     *
     * @param imageRadio 屏幕宽高比，服务器按它选图
     */
    public void getPublicGuideInfo(String imageRadio, CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        // The ratio is passed on as given, as a string.
        put(params, "imageRadio", imageRadio);
        get(MainConstant.APIHttp.API_PUBLIC_GETGUIDEINFO, params, callBackListener);
    }

    /**
     * 公共-获取App最新版本信息
     *
     * @param mobileType 2 为安卓
     * @param channel    渠道，如 "guanfang"
     */
    public void getPublicAppVersion(String mobileType, String channel, CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        // Both are strings here, so null values go out empty through put.
        put(params, "mobileType", mobileType);
        put(params, "channel", channel);
        get(MainConstant.APIHttp.API_PUBLIC_APPVERSION, params, callBackListener);
    }

    /**
     * 账号-登录后注册到ywhz用户系统（带阿里云推送的设备id）
     */
    public void getAccountRegister(String mobile, int uid, String nickName, String deviceName, String osVer, String appVer,
                                   int mobileType, String deviceKey, String pushKey, String screenPoint,
                                   CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        put(params, "mobile", mobile);
        // The uid is sent as a decimal string, for example 1024 as "1024".
        params.put("uid", String.valueOf(uid));
        put(params, "nickName", nickName);
        put(params, "deviceName", deviceName);
        put(params, "osVer", osVer);
        put(params, "appVer", appVer);
        params.put("mobileType", String.valueOf(mobileType));
        put(params, "deviceKey", deviceKey);
        put(params, "pushKey", pushKey);
        put(params, "screenPoint", screenPoint);
        post(MainConstant.APIHttp.API_ACCOUNT_REGISTER, params, callBackListener);
    }

    /**
     * 新闻-首页栏目
     */
    public void getNewsHomeIndexData(CallBackListener callBackListener) {
        get(MainConstant.APIHttp.API_NEWS_INDEXDATA, new HashMap<String, String>(), callBackListener);
    }

    /**
     * 新闻-栏目所有分类
     */
    public void getNewsColumnList(CallBackListener callBackListener) {
        get(MainConstant.APIHttp.API_NEWS_COMMONCOLUMN, new HashMap<String, String>(), callBackListener);
    }

    /**
     * 新闻-根据栏目类型获取文章列表
     */
    public void getNewsArticleList(int type, int page, int pageSize, CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        // Paging values are sent as decimal strings: page 2 with pageSize 20 gives "2" and "20".
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        get(MainConstant.APIHttp.API_NEWS_GETARTICLELIST, params, callBackListener);
    }

    /**
     * 新闻-九宫格推荐文章列表
     */
    public void getNewsRecommendArticleList(int id, CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        get(MainConstant.APIHttp.API_NEWS_RECOMMENDARTICLELIST, params, callBackListener);
    }

    /**
     * 新闻-根据文章id获取文章详情
     */
    public void getNewsArticleDetail(int id, CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        get(MainConstant.APIHttp.API_NEWS_GETARTICLE, params, callBackListener);
    }

    /**
     * 新闻-关联栏目列表
     */
    public void getNewsSubColumnList(int columnId, CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        // The column id goes as a decimal string, for example 15 as "15".
        params.put("columnId", String.valueOf(columnId));
        get(MainConstant.APIHttp.API_NEWS_SUBCOLUMNLIST, params, callBackListener);
    }

    /**
     * 新闻-文章搜索
     */
    public void getNewsSearch(String keyword, int page, CallBackListener callBackListener) {
        HashMap<String, String> params = new HashMap<>();
        // A null keyword is sent empty.
        put(params, "keyword", keyword);
        params.put("page", String.valueOf(page));
        get(MainConstant.APIHttp.API_NEWS_NEWSSEARCH, params, callBackListener);
    }
}
