/*
 * Loads one page of a news column and its ads from the server, with a disk-cache fallback. The
 * public loadNewsList first obtains an app token from BaseService, signs the request parameters
 * with it, and uses the built URL parameters as the cache key. A cached reply may be delivered at
 * once for a first page, after which the network request always runs. A good body is cached and
 * passed on; an error envelope either triggers one token refresh and a full restart or falls into
 * onFailure, which serves cached text when it can. All results go to the CallBackListener given by
 * the caller.
 */
package cn.galretra.hangzhouwaizhuan.home.model;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListService {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object; the
     * second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    private static volatile NewsListService instance;

    private NewsListService() {
    }

    public static NewsListService getInstance() {
        if (instance == null) {
            synchronized (NewsListService.class) {
                if (instance == null) {
                    instance = new NewsListService();
                }
            }
        }
        return instance;
    }


    /**
     * Set up when the singleton is built, so ReaderApplication.applicationContext must already be
     * set before the first getInstance call.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);

    /**
     * callBackListener may be null. If getting the token fails, the caller gets onFail with the
     * token error.
     */
    public void loadNewsList(final int cid, final int lastFileID, final int rowNumber, final int adLastID, final boolean isRec, final boolean isFirstPage, final CallBackListener callBackListener) {
        // Starts with tokenRetried false, so one token refresh is allowed for this load.
        loadNewsList(cid, lastFileID, rowNumber, adLastID, isRec, isFirstPage, callBackListener, false);
    }

    /**
     * tokenRetried caps the restart after an appToken error at one; the restarted call passes
     * true, so a second such error goes to onFailure instead of looping.
     */
    private void loadNewsList(final int cid, final int lastFileID, final int rowNumber, final int adLastID, final boolean isRec, final boolean isFirstPage, final CallBackListener callBackListener, final boolean tokenRetried) {
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onSuccess(String appToken) {

                HashMap requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
                try {
                    String content;
                    // Values are joined with no separator in a fixed order, so cid 3, lastFileID 0
                    // and rowNumber 20 add "3020"; changing the order or any value changes the
                    // signed result below.
                    content = (String) requestHeadersAndParams.get("tenant") + (String) requestHeadersAndParams.get("nonce") + (String) requestHeadersAndParams.get("timeStamp") + (String) requestHeadersAndParams.get("version") + cid + lastFileID + rowNumber + (String) requestHeadersAndParams.get("deviceID") + (String) requestHeadersAndParams.get("source");
                    // The app token from this callback and the joined content go to
                    // AESCrypt.encrypt; its output travels in the URL as contentHash, so it is
                    // recomputed for every request.
                    String contentHash = AESCrypt.encrypt(appToken, content);
                    String urlParams = TokenUtils.getNewsListUrl((String) requestHeadersAndParams.get("sid"), cid, lastFileID, rowNumber, (String) requestHeadersAndParams.get("deviceID"), ReaderApplication.getInstace().getResources().getString(R.string.version), adLastID, (String) requestHeadersAndParams.get("uid"), isRec, (String) requestHeadersAndParams.get("source"), contentHash);
                    Loger.i("", "-loadNewsList-urlParams:" + urlParams);
                    //先从缓存中拿数据
                    String response = mCache.getAsString("news_list_" + urlParams);
                    if (response != null && !"null".equalsIgnoreCase(response) && response.length() > 0) {
                        //缓存中有数据
                        if (!isRec && callBackListener != null && isFirstPage) {
                            callBackListener.onStart();
                            Loger.i("loadNewsList", "loadNewsList-result:" + response);
                            callBackListener.onSuccess(response);
                        }
                    }

                    if (callBackListener != null) {
                        callBackListener.onStart();
                    }
                    //获取栏目列表和广告信息
                    ApiNewsList.getInstance().getNewsList(urlParams, requestHeadersAndParams, appToken).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (null != response && response.isSuccessful()) {
                                //请求成功
                                if (response != null) {
                                    if(response.body()==null){
                                        return;
                                    }
                                    if(response.body().toString()==null){
                                        return;
                                    }
                                    String result = response.body().toString();
                                    if(StringUtils.isBlank(result)){
                                        onFailure(null,null);
                                        return;
                                    }
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        // A body holding both "success" and "msg" is read as a
                                        // status envelope, not as news data; only bodies without
                                        // that pair are cached and delivered.
                                        if (object.has("success") && object.has("msg")) {
                                            if (!object.optBoolean("success")) {
                                                //要求获取新的token
                                                String msg = object.optString("msg");
                                                // A message that mentions appToken drops the cached
                                                // token and restarts the whole load once. That fetches
                                                // a new token, signs again and calls onStart again.
                                                if (msg.contains("appToken") && !tokenRetried) {
                                                    ACache.get(ReaderApplication.applicationContext).remove("app_token");
                                                    loadNewsList(cid, lastFileID, rowNumber, adLastID, isRec, isFirstPage, callBackListener, true);
                                                } else {
                                                    //请求失败
                                                    onFailure(null, null);
                                                }
                                            } else {
                                                //访问错误
                                                onFailure(null, null);
                                            }
                                        } else {
                                            // Bodies that start and end with matching brackets are
                                            // written to the cache; the reply goes to onSuccess
                                            // whether or not it was cached.
                                            if (testJson(response.body().toString())) {
                                                Loger.i("AAA-loadNewsList", "AAA--loadNewsList:" + response.body().toString());
                                                mCache.put("news_list_" + urlParams, response.body().toString());
                                            }
                                            if (callBackListener != null) {
                                                callBackListener.onSuccess(response.body().toString());
                                            }
                                        }
                                    }catch (Exception e){
                                        Loger.i("JSON","JSON:"+e.getMessage());
                                        // Any exception while reading the body, including text
                                        // that is not a JSON object, is handled like a network
                                        // failure and may fall back to cached text.
                                        onFailure(null,null);
                                    }
                                }
                            } else {
                                //请求失败
                                onFailure(null, null);
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            if (callBackListener != null) {
                                String response = mCache.getAsString("news_list_" + urlParams);
                                // Recommended lists never fall back to the cache; for other lists,
                                // cached text is delivered as a success, otherwise onFail gets an
                                // empty message.
                                if (response != null && !"null".equalsIgnoreCase(response) && response.length() > 0 && !isRec) {
                                    Loger.i("loadNewsList", "loadNewsList-result:" + response);
                                    callBackListener.onSuccess(response);
                                } else {
                                    callBackListener.onFail("");
                                }
                            }
                        }
                    });

                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                if (callBackListener != null) {
                    callBackListener.onFail(error);
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Checks only the first and last characters: "[1,2]" and "{}" pass, while "[1,2" and "ok"
     * fail; a leading space also fails because nothing is trimmed.
     */
    private boolean testJson(String json) {
        if (json.startsWith("[")) {
            return json.endsWith("]");
        } else if (json.startsWith("{")) {
            return json.endsWith("}");
        } else {
            return false;
        }
    }
}
