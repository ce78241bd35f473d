package cn.galretra.hangzhouwaizhuan.core.network.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>Title: BaseService</p>
 * <p>Description: 网络请求基础</p>
 */
public class BaseService {
    /**
     * volatile together with the second null check in getInstance means other threads only ever
     * see a fully constructed instance, without taking the lock on every call.
     */
    private volatile static BaseService instance;
    /**
     * Maps a request key to its latest Call so that cancleRequest can look it up.
     */
    private HashMap<String, Call> callHashMap = new HashMap<>();
    private BaseService(){
    }
    /**
     * Lazily creates the single shared instance. The lock is taken only while instance is still
     * null.
     */
    public static BaseService getInstance() {
        if (instance == null) {
            synchronized (BaseService.class) {
                if (instance == null) {
                    instance = new BaseService();
                }
            }
        }
        return instance;
    }

    /**
     * Field initialisers run inside the first getInstance call, so
     * ReaderApplication.applicationContext is read at that moment.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    BaseApiInterface baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);

    private WeakReference<HashMap<String,Call>> mapWeakReference=new WeakReference<HashMap<String, Call>>(callHashMap);

    /**
     * 普通GET请求
     */
    public Call simpleGetRequest(String urlParams,final CallBackListener callBackListener) {
        Loger.i("simpleGetRequest urlParams ", urlParams);
        if(callBackListener!=null){
            callBackListener.onStart();
        }
        if(baseApiInterface==null){
            // The client is rebuilt if the field is null. Every request path repeats this check
            // before use.
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        Call<String> call = baseApiInterface.simpleGetMethod(urlParams,WebViewUtils.getUserAgent());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response!=null&&response.isSuccessful()){
                    if(response.body()!=null&& response.body().toString() !=null){
                        if(callBackListener!=null){
                            callBackListener.onSuccess(response.body().toString());
                        }
                    }else{
                        if(callBackListener!=null){
                            callBackListener.onFail( "no return value : " );
                        }
                    }
                }else{
                    // A non-2xx response reports onFail with an empty message. The status code is
                    // not passed on.
                    if(callBackListener!=null){
                        callBackListener.onFail("" );
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(callBackListener!=null){
                    callBackListener.onFail("" );
                }
            }
        });
        callHashMap.put(urlParams,call);
        return call;
    }
    /***
     * 根据token 进行服务请求
     *
     */
    public Call[] simpleGetRequestWithToken(final String urlParamsPrefix, final String signParamsMid, final CallBackListener callBackListener) {
        return simpleGetRequestWithToken(urlParamsPrefix, signParamsMid, callBackListener, false);
    }

    // tokenRetried: this call is already the one retry after a token error.
    private Call[] simpleGetRequestWithToken(final String urlParamsPrefix, final String signParamsMid, final CallBackListener callBackListener, final boolean tokenRetried) {
        final Call[] call = new Call[1];
        // The token comes first. When it is already cached, getAppToken calls onSuccess before
        // returning, so call[0] is filled by the time this method returns. When the token has to
        // be fetched over the network, call[0] is set later, from inside the token callback.
        getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                //获取请求头
                HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
                try {

                    // The sign input is the header values and signParamsMid joined with no
                    // separators, in this fixed order. Any change to the order or to a value gives
                    // a different sign.
                    String sign = AESCrypt.encrypt(data, requestHeadersAndParams.get("tenant")+requestHeadersAndParams.get("nonce")+requestHeadersAndParams.get("timeStamp")+requestHeadersAndParams.get("version")+signParamsMid+requestHeadersAndParams.get("deviceID")+requestHeadersAndParams.get("source"));

                    // deviceID, source and sign are appended with '&', so urlParamsPrefix must
                    // already hold '?' and its own parameters. For example "...?cid=2" becomes
                    // "...?cid=2&deviceID=...&source=...&sign=...".
                    String url = urlParamsPrefix + "&deviceID=" + requestHeadersAndParams.get("deviceID") + "&source=" + requestHeadersAndParams.get("source") + "&sign=" + sign;
                    Loger.i("simpleGetRequest urlParams ", url);
                    if (callBackListener != null) {
                        callBackListener.onStart();
                    }
                    if (baseApiInterface == null) {
                        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    }
                    // The token is sent as a header next to tenant, timeStamp, nonce and version.
                    // These header values and the signed string both come from the same
                    // requestHeadersAndParams map, so they describe one request.
                    call[0] = baseApiInterface.customGetMethod(url, requestHeadersAndParams.get("tenant"),data, requestHeadersAndParams.get("timeStamp"),requestHeadersAndParams.get("nonce"),requestHeadersAndParams.get("version"),requestHeadersAndParams.get("UserAgent"));
                    call[0].enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response != null && response.isSuccessful()) {
                                if (response.body() != null && response.body().toString() != null) {
                                    String result = response.body().toString();
                                    if(!StringUtils.isBlank(result)){
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            // Only a body carrying both "success" and "msg" is
                                            // read as a status envelope. Any other JSON object
                                            // goes to onSuccess unchanged. Text that is not a JSON
                                            // object throws here and ends in onFail.
                                            if(jsonObject.has("success")&&jsonObject.has("msg")){
                                                if(!jsonObject.optBoolean("success")){
                                                    // Token expiry is recognised only by the failure
                                                    // message containing "appToken". Removing the cached
                                                    // token makes the retry below fetch a fresh one
                                                    // through getAppToken. The retry calls the
                                                    // listener's onStart a second time. A second token
                                                    // error ends in onFail.
                                                    if(jsonObject.optString("msg").contains("appToken") && !tokenRetried){//token过期了
                                                        ACache.get(ReaderApplication.applicationContext).remove("app_token");//清除旧token
                                                        // The retry builds a new request and returns its own
                                                        // array. The array returned by the first call is not
                                                        // updated with the new Call.
                                                        simpleGetRequestWithToken(urlParamsPrefix,signParamsMid,callBackListener,true);//重新请求
                                                    }else {
                                                        if (callBackListener != null) {
                                                            callBackListener.onFail("");
                                                        }
                                                    }
                                                }else{
                                                    if (callBackListener != null) {
                                                        callBackListener.onFail("");
                                                    }
                                                }
                                            }else{
                                                if (callBackListener != null) {
                                                    callBackListener.onSuccess(result);
                                                }
                                            }
                                        }catch (Exception e){
                                            Loger.i("JSON", "JSON:" + e.getMessage());
                                            if (callBackListener != null) {
                                                callBackListener.onFail("");
                                            }
                                        }
                                    }else{
                                        if (callBackListener != null) {
                                            callBackListener.onFail("");
                                        }
                                    }
                                } else {
                                    if (callBackListener != null) {
                                        callBackListener.onFail("no return value : ");
                                    }
                                }
                            } else {
                                if (callBackListener != null) {
                                    callBackListener.onFail("");
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (callBackListener != null) {
                                callBackListener.onFail("");
                            }
                        }
                    });
                    callHashMap.put(urlParamsPrefix, call[0]);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        // This stores whatever call[0] holds at this moment under the prefix, so the entry is null
        // until the token callback stores the call. cancleRequest skips null entries.
        callHashMap.put(urlParamsPrefix, call[0]);
        return call;
    }

    /***
     * 根据token 进行服务请求
     *
     */
    public Call[] simpleGetRequestWithToken(final String urlParams, final HashMap<String,String> hashMap,String token, final CallBackListener callBackListener) {
        // Sends a GET with a caller-supplied token and header map. No sign is added, and there is
        // no token refresh or retry. hashMap is dereferenced, so it must be non-null.
        final Call[] call = new Call[1];
        Loger.e("simpleGetRequest urlParams ", urlParams);
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        Call<String> newCall = baseApiInterface.customGetMethod(urlParams,  hashMap.get("tenant"),token, hashMap.get("timeStamp"),hashMap.get("nonce"),hashMap.get("version"),hashMap.get("UserAgent"));
        newCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && response.body().toString() != null) {
                        if (callBackListener != null) {
                            callBackListener.onSuccess(response.body().toString());
                        }
                    } else {
                        if (callBackListener != null) {
                            callBackListener.onFail("no return value : ");
                        }
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        callHashMap.put(urlParams, newCall);
        call[0] = newCall;
        return call;
    }
    /**
     * Same flow as simpleGetRequest, sent through simpleGetMethodRefer. It is stored under
     * urlParams for cancleRequest.
     */
    public Call simpleGetRequestRefer(String urlParams,final CallBackListener callBackListener) {
        Loger.i("simpleGetRequest urlParams ", urlParams);
        if(callBackListener!=null){
            callBackListener.onStart();
        }
        if(baseApiInterface==null){
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        Call<String> call = baseApiInterface.simpleGetMethodRefer(urlParams,WebViewUtils.getUserAgent());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response!=null&&response.isSuccessful()){
                    if(response.body()!=null&& response.body().toString() !=null){
                        if(callBackListener!=null){
                            callBackListener.onSuccess(response.body().toString());
                        }
                    }else{
                        if(callBackListener!=null){
                            callBackListener.onFail( "no return value : " );
                        }
                    }
                }else{
                    if(callBackListener!=null){
                        callBackListener.onFail("" );
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(callBackListener!=null){
                    callBackListener.onFail("" );
                }
            }
        });
        callHashMap.put(urlParams,call);
        return call;
    }

    public Call[] getArticlesDyRequest(final String cid, final int lastFileID, final int rowNumber,final CallBackListener callBackListener){
        return getArticlesDyRequest(cid, lastFileID, rowNumber, callBackListener, false);
    }

    private Call[] getArticlesDyRequest(final String cid, final int lastFileID, final int rowNumber,final CallBackListener callBackListener, final boolean tokenRetried){
        // A signed article-list request. The same parameters go into both the sign and the URL
        // built by TokenUtils, so the two must stay in step.
        final Call[] call = new Call[1];
        // Same token rule as simpleGetRequestWithToken: call[0] is filled before return only when
        // the token is already cached.
        getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                //获取请求头
                HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
                try {

                    // cid, lastFileID and rowNumber are appended as text with no separators. For
                    // example cid "12", lastFileID 0 and rowNumber 20 add "12020" to the signed
                    // string.
                    String sign = AESCrypt.encrypt(data, requestHeadersAndParams.get("tenant")+requestHeadersAndParams.get("nonce")+requestHeadersAndParams.get("timeStamp")+requestHeadersAndParams.get("version")+cid+lastFileID+rowNumber+requestHeadersAndParams.get("deviceID")+requestHeadersAndParams.get("source"));

                    String url = TokenUtils.getArticlesDyUrl(requestHeadersAndParams.get("sid"),  cid,  lastFileID,  rowNumber,  requestHeadersAndParams.get("deviceID"),  requestHeadersAndParams.get("uid"),  requestHeadersAndParams.get("source"),  sign);
                    Loger.i("simpleGetRequest urlParams ", url);
                    if (callBackListener != null) {
                        callBackListener.onStart();
                    }
                    if (baseApiInterface == null) {
                        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    }
                    call[0] = baseApiInterface.customGetMethod(url, requestHeadersAndParams.get("tenant"),data, requestHeadersAndParams.get("timeStamp"),requestHeadersAndParams.get("nonce"),requestHeadersAndParams.get("version"),requestHeadersAndParams.get("UserAgent"));
                    call[0].enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response != null && response.isSuccessful()) {
                                if (response.body() != null && response.body().toString() != null) {
                                    String result = response.body().toString();
                                    if(!StringUtils.isBlank(result)){
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            if(jsonObject.has("success")&&jsonObject.has("msg")){
                                                if(!jsonObject.optBoolean("success")){
                                                    if(jsonObject.optString("msg").contains("appToken") && !tokenRetried){//token过期
                                                        ACache.get(ReaderApplication.applicationContext).remove("app_token");//清除旧token
                                                        // The retry runs once with the same arguments and
                                                        // listener after the cached token is removed. The
                                                        // listener sees onStart again.
                                                        getArticlesDyRequest(cid,  lastFileID,  rowNumber, callBackListener, true);//重新请求
                                                    }else {
                                                        // This calls this callback's own onFailure, so a
                                                        // rejected or unreadable response ends in onFail
                                                        // with an empty message, the same as a network
                                                        // error.
                                                        onFailure(null,null);
                                                    }
                                                }else {
                                                    onFailure(null,null);
                                                }
                                            }else{
                                                if (callBackListener != null) {
                                                    callBackListener.onSuccess(result);
                                                }
                                            }
                                        }catch (Exception e){
                                            Loger.i("JSON", "JSON:" + e.getMessage());
                                            onFailure(null,null);
                                        }
                                    }else{
                                        onFailure(null,null);
                                    }
                                } else {
                                    // An empty body reaches onFail with "no return value : "
                                    // instead of the empty message used by the other failure
                                    // paths.
                                    if (callBackListener != null) {
                                        callBackListener.onFail("no return value : ");
                                    }
                                }
                            } else {
                                onFailure(null,null);
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (callBackListener != null) {
                                callBackListener.onFail("");
                            }
                        }
                    });
                    // The key is the full signed URL, so cancelling this request needs that exact
                    // URL, not cid.
                    callHashMap.put(url, call[0]);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });

        return  call;
    }
    public Call[] getColumnsDyRequest(final String cid, final String version,final CallBackListener callBackListener){
        return getColumnsDyRequest(cid, version, callBackListener, false);
    }

    private Call[] getColumnsDyRequest(final String cid, final String version,final CallBackListener callBackListener, final boolean tokenRetried){
        // The version argument only chooses the URL form. It is not part of the sign; only cid is.
        final Call[] call = new Call[1];
        getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                //获取请求头
                HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
                try {

                    String sign = AESCrypt.encrypt(data, requestHeadersAndParams.get("tenant")+requestHeadersAndParams.get("nonce")+requestHeadersAndParams.get("timeStamp")+requestHeadersAndParams.get("version")+cid+requestHeadersAndParams.get("deviceID")+requestHeadersAndParams.get("source"));
                    String url = "";
                    // A blank version selects the URL without a version parameter.
                    if(StringUtils.isBlank(version)){//不传版本号
                        url = TokenUtils.getColumnsDyNoVersionUrl(requestHeadersAndParams.get("sid"), cid, requestHeadersAndParams.get("deviceID"), requestHeadersAndParams.get("uid"), requestHeadersAndParams.get("source"), sign);
                    }else {//传版本号
                        url = TokenUtils.getColumnsDyUrl(requestHeadersAndParams.get("sid"), cid, requestHeadersAndParams.get("deviceID"), version, requestHeadersAndParams.get("uid"), requestHeadersAndParams.get("source"), sign);
                    }

                    Loger.i("simpleGetRequest urlParams ", url);
                    if (callBackListener != null) {
                        callBackListener.onStart();
                    }
                    if (baseApiInterface == null) {
                        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    }
                    call[0] = baseApiInterface.customGetMethod(url, requestHeadersAndParams.get("tenant"),data, requestHeadersAndParams.get("timeStamp"),requestHeadersAndParams.get("nonce"),requestHeadersAndParams.get("version"),requestHeadersAndParams.get("UserAgent"));
                    call[0].enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response != null && response.isSuccessful()) {
                                if (response.body() != null && response.body().toString() != null) {
                                    String result = response.body().toString();
                                    if(!StringUtils.isBlank(result)){
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            if(jsonObject.has("success")&&jsonObject.has("msg")){
                                                if(!jsonObject.optBoolean("success")){
                                                    if(jsonObject.optString("msg").contains("appToken") && !tokenRetried){//token过期了
                                                        ACache.get(ReaderApplication.applicationContext).remove("app_token");//清除旧token
                                                        // The retry passes the same version, so it picks the
                                                        // same URL form as the first attempt.
                                                        getColumnsDyRequest(cid,version, callBackListener, true);//重新请求
                                                    }else {
                                                        onFailure(null,null);
                                                    }
                                                }else{
                                                    onFailure(null,null);
                                                }
                                            }else{
                                                if (callBackListener != null) {
                                                    callBackListener.onSuccess(result);
                                                }
                                            }
                                        }catch (Exception e){
                                            Loger.i("JSON", "JSON:" + e.getMessage());
                                            onFailure(null,null);
                                        }
                                    }else{
                                        onFailure(null,null);
                                    }
                                } else {
                                    if (callBackListener != null) {
                                        callBackListener.onFail("no return value : ");
                                    }
                                }
                            } else {
                                onFailure(null,null);
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (callBackListener != null) {
                                callBackListener.onFail("");
                            }
                        }
                    });
                    // The key is the full signed URL, which differs between the version and
                    // no-version forms.
                    callHashMap.put(url, call[0]);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        return call;
    }
    /**
     * A non-2xx status reports "no return value : ", the same message as an empty body. This POST
     * is not stored for cancleRequest.
     */
    public Call simplePostRequestRefer(final String url, HashMap params, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        Call<String> call = baseApiInterface.PostMethodMemBerRefer(url, params, WebViewUtils.getUserAgent());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && response.body().toString() != null) {
                        if (callBackListener != null) {
                            callBackListener.onSuccess(response.body().toString());
                        }
                    } else {
                        if (callBackListener != null) {
                            callBackListener.onFail("no return value : ");
                        }
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("no return value : ");
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        return call;
    }

    /**
     * 普通POST请求
     */
    public Call simplePostRequest(String url, HashMap params, final CallBackListener callBackListener) {

        // The form POST is sent with only the user agent header. A non-2xx status and an empty
        // body both give "no return value : ".
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        Call<String> call = baseApiInterface.PostMethodMemBer(url, params, WebViewUtils.getUserAgent());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && response.body().toString() != null) {
                        if (callBackListener != null) {
                            callBackListener.onSuccess(response.body().toString());
                        }
                    } else {
                        if (callBackListener != null) {
                            callBackListener.onFail("no return value : ");
                        }
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("no return value : ");
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        return call;
    }



    /**
     * 带有token的POST请求
     */
    public Call simplePostRequestWithToken(String url, HashMap map, final HashMap<String,String> hashMap,String token, final CallBackListener callBackListener) {

        // Like the token GET, this uses the caller's token and header map as given, with no sign
        // and no retry. hashMap must be non-null.
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        Call<String> call = baseApiInterface.customPostMethod(url, map, hashMap.get("tenant"),token, hashMap.get("timeStamp"),hashMap.get("nonce"),hashMap.get("version"),hashMap.get("UserAgent"));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && response.body().toString() != null) {
                        if (callBackListener != null) {
                            callBackListener.onSuccess(response.body().toString());
                        }
                    } else {
                        if (callBackListener != null) {
                            callBackListener.onFail("no return value : ");
                        }
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("no return value : ");
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        return call;
    }


    /**
     * POST请求,json
     */
    public Call simplePostRequestJson(String url, String json, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // The JSON string is sent as the raw request body, with no form encoding.
        Call<String> call = baseApiInterface.PostMethodJson(url, requestBody, WebViewUtils.getUserAgent());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && response.body().toString() != null) {
                        if (callBackListener != null) {
                            callBackListener.onSuccess(response.body().toString());
                        }
                    } else {
                        if (callBackListener != null) {
                            callBackListener.onFail("no return value : ");
                        }
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("no return value : ");
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        return call;
    }

    /**
     * 不带token请求头的POST请求
     */
    public Call simplePostRequestNoHead(String url, HashMap map, final CallBackListener callBackListener) {
        // Only the user agent is sent, without the tenant, token, timeStamp, nonce or version
        // headers.
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        Call<String> call = baseApiInterface.customPostMethodNoHead(url, map, WebViewUtils.getUserAgent());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null && response.body().toString() != null) {
                        if (callBackListener != null) {
                            callBackListener.onSuccess(response.body().toString());
                        }
                    } else {
                        if (callBackListener != null) {
                            callBackListener.onFail("no return value : ");
                        }
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("no return value : ");
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        return call;
    }


    /**
     * 下载文件并保存到指定目录
     */
    public void simpleDownFile(String urlParams, final String fileName, final String fileFolder, final int storePlace, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }
        Call<ResponseBody> call = baseApiInterface.downloadGetMethod(urlParams,WebViewUtils.getUserAgent());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Retrofit leaves body() null for a non-2xx response, so this check also turns
                // HTTP errors into onFail.
                if (response != null && response.body() != null && response.body().byteStream() != null) {
                    // Reading the body blocks, so the stream is written on a new thread. The
                    // listener's onSuccess or onFail is called on that worker thread, not on the
                    // thread that delivered the response.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // storePlace is passed to FileUtils.writeFile unchanged. onSuccess
                            // receives the boolean true, not a path.
                            boolean isWriteSuccess = FileUtils.writeFile(ReaderApplication.getInstace(), fileFolder, fileName, response.body().byteStream(), storePlace);
                            if (isWriteSuccess) {
                                if (callBackListener != null) {
                                    callBackListener.onSuccess(isWriteSuccess);
                                }
                            } else {
                                if (callBackListener != null) {
                                    callBackListener.onFail("save file failed");
                                }
                            }
                        }
                    }).start();
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("no return value : ");
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }
        });
        callHashMap.put(urlParams,call);
    }


    /**
     * 下载文件
     *
     * @param url
     * @param fileName
     */
    public void downloadFile(String url, final String fileName, final CallBackListener callBackListener) {
        // callBackListener is dereferenced on every path here, so it must be non-null. onStart is
        // not called.
        Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url,WebViewUtils.getUserAgent());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response != null && response.body() != null && response.body().byteStream() != null) {
                    Loger.i("downloadFile", "downloadFile-onResponse-" + response.body().byteStream());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // This runs on the worker thread, so onSuccess receives the saved path
                            // on that thread.
                            File savefile = FileUtils.write2SDFromInput(fileName, response.body().byteStream());
                            Loger.i("downloadFile", "-downloadFile-" + savefile.getAbsolutePath());
                            if (savefile.exists()) {
                                Loger.i("downloadFile", "-downloadFile-" + 0);
                                callBackListener.onSuccess(savefile.getPath());
                            } else {
                                Loger.i("downloadFile", "-downloadFile-" + 1);
                                callBackListener.onFail( "");
                            }
                        }
                    }).start();
                } else {
                    callBackListener.onFail( "");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFail( "");
            }
        });

    }
    /**
     * 下载新版本文件
     *
     * @param url
     * @param fileName
     */
    public void downloadNewVersionFile(String url, final String fileName, final CallBackListener callBackListener) {
        // callBackListener is dereferenced without a check, so it must be non-null.
        callBackListener.onStart();
        Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url,WebViewUtils.getUserAgent());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response == null || response.body() == null) {
                    callBackListener.onFail( "");
                    return;
                }
                Loger.i("downloadFile", "downloadFile-onResponse-" + response.body().byteStream());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File savefile = FileUtils.write2SDFromInput(fileName, response.body().byteStream());
                        Loger.i("downloadFile", "-downloadFile-" + savefile.getAbsolutePath());
                        if (savefile.exists()) {
                            Loger.i("downloadFile", "-downloadFile-" + 0);
                            callBackListener.onSuccess(savefile.getPath());
                        } else {
                            Loger.i("downloadFile", "-downloadFile-" + 1);
                            callBackListener.onFail( "");
                        }

                    }
                }).start();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFail( "");
            }
        });

    }

    /**
     * 下载图片 img
     *
     * @param url
     * @param fileName
     */
    public void downloadImagesFile(String url, final String fileName, final CallBackListener callBackListener) {
        // Without external storage only a toast is shown. The listener gets no callback in that
        // case.
        if (FileUtils.ExistSDCard()) {
            Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url,WebViewUtils.getUserAgent());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if (response == null || response.body() == null) {
                        callBackListener.onFail( "");
                        return;
                    }
                    Loger.i("downloadFile", "downloadFile-onResponse-" + response.body().byteStream());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The image is written on a worker thread, and the listener is called
                            // from there.
                            File savefile = FileUtils.writeImages2SDFromInput(fileName, response.body().byteStream());
                            Loger.i("downloadFile", "-downloadFile-" + savefile.getAbsolutePath());
                            if (savefile.exists()) {
                                Loger.i("downloadFile", "-downloadFile-" + 0);
                                callBackListener.onSuccess(savefile.getPath());
                            } else {
                                Loger.i("downloadFile", "-downloadFile-" + 1);
                                callBackListener.onFail( "");
                            }
                        }
                    }).start();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    callBackListener.onFail( "");
                }
            });
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.down_fail));
        }

    }

    /**
     * 下载 img 闪屏图片,并缓存
     *
     * @param url
     * @param fileName
     */
    public void downloadSplashImageFiles(String url, final String fileName, final CallBackListener callBackListener) {
        Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url,WebViewUtils.getUserAgent());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Decoding runs on a worker thread, so the listener is called on that thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && response.body() != null) {
                            Bitmap bitmap = null;
                            // A decoding exception is swallowed. It leaves bitmap null, which ends
                            // in onFail.
                            try {
                                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                            } catch (Exception e) {

                            } finally {
                                response.body().close();
                            }
                            if (bitmap != null && ! bitmap.isRecycled()) {
                                // 60 * 60 * 24 = 86400 seconds. The bitmap is stored under
                                // fileName.
                                mCache.put(fileName, bitmap, 60 * 60 * 24);//默认保存一天
                                callBackListener.onSuccess(bitmap);
                            } else {
                                callBackListener.onFail("");
                            }
                        } else {
                            callBackListener.onFail( "");
                        }

                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFail( "");
            }
        });

    }

    /**
     * 上传一个文件
     *
     * @param url
     * @param filePath
     */
    public void uploadOneFile(String url, String filePath, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }

        //保存所有
        HashMap<String, RequestBody> map = new HashMap<>();

        //生成文件请求体
        File file = new File(filePath);
        // A missing file sends nothing and reports "File is not find".
        if(file.exists()){
            // get file name
            String name = file.getName();
            RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Retrofit writes a part-map key into the Content-Disposition header as name="KEY".
            // This key therefore yields name="file"; filename="<name>", and the part carries the
            // file's own name.
            map.put("file\"; filename=\"" + name, fbody);
            Call<String> call = baseApiInterface.customMultiFileUpload(url,map,WebViewUtils.getUserAgent());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response != null && response.isSuccessful()) {
                        if (callBackListener != null) {
                            // The raw body is passed on as is, without the blank or JSON checks
                            // used by the signed GET paths.
                            callBackListener.onSuccess(response.body());
                        }
                    } else {
                        if (callBackListener != null) {
                            callBackListener.onFail("no return value : ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                }
            });
            callHashMap.put(url,call);
        }else{
            if (callBackListener != null) {
                callBackListener.onFail("File is not find");
            }
        }


    }

    /**
     * 多文件上传
     *
     * @param url
     * @param list
     * @return
     */
    public Call uploadMultipleFile(String url, ArrayList<String> list, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        if (baseApiInterface == null) {
            baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        }

        //保存所有
        HashMap<String, RequestBody> map = new HashMap<>();

        //生成文件请求体，跳过不存在的文件
        for (String filepath : list) {
            File file = new File(filepath);
            // Paths that do not exist are skipped silently. The upload goes ahead with the rest.
            if(file.exists()){
                // get file name
                String name = file.getName();

                RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Keys are built from the file name alone. Two paths ending in the same file name
                // keep only the last one in the upload.
                map.put("file\"; filename=\"" + name, fbody);
            }
        }
        Call<String> call= null;
        // If no listed file exists, nothing is sent, onFail gets "list files not exists", and null
        // is returned.
        if (map.size() > 0) {
            call = baseApiInterface.customMultiFileUpload(url,map,WebViewUtils.getUserAgent());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response != null && response.isSuccessful()) {
                        if (callBackListener != null) {
                            callBackListener.onSuccess(response.body());
                        }
                    } else {
                        if (callBackListener != null) {
                            callBackListener.onFail("no return value : ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                }
            });
            callHashMap.put(url,call);
        } else {
            if (callBackListener != null) {
                callBackListener.onFail("list files not exists");
            }
        }
        return call;
    }


    /**
     * 取消请求
     */
    public void cancleRequest(String finalUrl) {
        // The key must match the one the request was stored under. That is the plain URL for
        // simpleGetRequest, simpleGetRequestRefer and simpleDownFile, and the prefix for
        // simpleGetRequestWithToken. It is the full signed URL for getArticlesDyRequest and
        // getColumnsDyRequest, and the upload URL for uploads. POST requests are never stored, so
        // they cannot be cancelled here. A later request with the same key replaces the earlier
        // entry, so only the newest one can be reached.
        Call call=callHashMap.get(finalUrl);
        if (call != null) {
            // Any exception thrown while checking or cancelling is swallowed, so callers never see
            // it.
            try{
                if(!call.isCanceled()){
                    call.cancel();
                }
            }catch (Exception e){

            }

        }
    }

    public void   getAppToken(final CallBackListener callBackListener){
        // onStart is always called first. A cached token is then delivered synchronously, before
        // this method returns; otherwise the token is fetched with a POST and delivered from its
        // callback.
        if(callBackListener!=null){
            callBackListener.onStart();
        }
        String app_token = mCache.getAsString("app_token");
        // A cached token is returned without any expiry check here. Its lifetime is only what the
        // cache was given when the token was stored.
        if(!StringUtils.isBlank(app_token)){//本地有token数据
            if(callBackListener!=null){
                callBackListener.onSuccess(app_token);
                Loger.i("AppTokenMsg:",   "result cache!"  );
            }
        }else {
            //获取请求头
            HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
            String sid = requestHeadersAndParams.get("sid");
            String deviceID = requestHeadersAndParams.get("deviceID");
            String deviceType = requestHeadersAndParams.get("source");

            try {
                // This branch has no token yet, so the sign is made from deviceID. The joined
                // order is tenant, nonce, timeStamp, version, deviceID, source.
                String sign = AESCrypt.encrypt(deviceID, requestHeadersAndParams.get("tenant")+requestHeadersAndParams.get("nonce")+requestHeadersAndParams.get("timeStamp")+requestHeadersAndParams.get("version")+deviceID+deviceType);
                HashMap<String, String> twoParams = new HashMap<>();
                twoParams.put("sid", sid);
                twoParams.put("deviceID", deviceID);
                twoParams.put("source", deviceType);
                twoParams.put("sign", sign);

                if(baseApiInterface==null){
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                }
                // The token endpoint is fixed in this call. The body carries sid, deviceID, source
                // and sign, and the headers come from the same map that was signed.
                Call<String> call = baseApiInterface.customPostAppTokenMethod("https://h5.newsapp.example/api/getAppToken?",   twoParams, requestHeadersAndParams.get("tenant"), requestHeadersAndParams.get("timeStamp"),requestHeadersAndParams.get("nonce"),requestHeadersAndParams.get("version"),requestHeadersAndParams.get("UserAgent"));
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(  Call<String> call, Response<String> response) {
                        if(response!=null&&response.isSuccessful()){
                            String result = response.body().toString();
                            if(!StringUtils.isBlank(result)){
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // Only success true stores a token. Every other outcome logs
                                    // the reason and ends in onFail with an empty message.
                                    if(jsonObject.optBoolean("success")){
                                        String app_token = jsonObject.optString("authtoken");
                                        int expire_in = jsonObject.optInt("expires_in");
                                        try {
                                            // 缓存时间略短于服务端有效期
                                            mCache.put("app_token", app_token, (int)(expire_in*0.98));
                                            Loger.i("AppTokenMsg:",   "result is successful!"  );
                                            if(callBackListener!=null){
                                                callBackListener.onSuccess(app_token);
                                            }
                                        }catch (Exception e){
                                            Loger.e("AppTokenMsg:",    e.getMessage() );
                                            if(callBackListener!=null){
                                                callBackListener.onFail("");
                                            }
                                        }


                                    }else{
                                        Loger.e("AppTokenMsg:",   jsonObject.optString("msg")  );
                                        if(callBackListener!=null){
                                            callBackListener.onFail("");
                                        }
                                    }
                                }catch (Exception e){

                                    Loger.e("AppTokenMsg:",   e.getMessage()  );
                                    if(callBackListener!=null){
                                        callBackListener.onFail("");
                                    }
                                }
                            }else {
                                Loger.e("AppTokenMsg:",   "result is blank!"  );
                                if(callBackListener!=null){
                                    callBackListener.onFail("");
                                }

                            }

                        }else {
                            Loger.e("AppTokenMsg:",  "result is failure! onFail"  );
                            Loger.e("AppTokenMsg:",  "result is failure! onFail的msg:"+response.message()  );
                            if(callBackListener!=null){
                                callBackListener.onFail("");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Loger.e("AppTokenMsg:",   "result is failure!"  );
                        Loger.e("AppTokenMsg:",   "result is failure! msg："+t.getMessage()  );
                        if(callBackListener!=null){
                            callBackListener.onFail("");
                        }
                    }
                });

            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                // A signing failure sends no request and reports onFail, after the stack trace is
                // printed.
                if(callBackListener!=null){
                    Loger.e("AppTokenMsg:",   "GeneralSecurityException result is failure! msg："+e.getMessage()  );
                    callBackListener.onFail("");
                }
            }


        }
    }
}
