/*
 * Client-side gateway for member account calls: password login, third-party login, registration,
 * invite activation, comment loading, password reset and phone verification codes. The calls
 * report to the caller's CallBackListener through onStart and then onSuccess or onFail. The signed
 * calls first get an app token from BaseService. They build a sign by passing that token and a
 * fixed-order concatenation of header values and form fields to AESCrypt.encrypt, add deviceID,
 * source and sign to the caller's map, and post it through a freshly created BaseApiInterface.
 * Their replies are parsed as JSON: a body holding both "success" and "msg" is a status envelope,
 * while any other JSON object goes to onSuccess, and an envelope whose msg mentions appToken drops
 * the "app_token" cache entry and repeats the call once, guarded by a tokenRetried flag.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.model;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.model.EpaperService;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The constructor is private, so instances come only from getInstance; the asynchronous callbacks
 * inside each method capture this one instance to reach mCache.
 */
public class MemberCenterService {

    // 单例实例
    private static volatile MemberCenterService instance = null;
    /**
     * Cache opened on the application context and shared by every call here. The keys used are
     * "app_token" (removed to force a fresh token), "login" (written after registration and
     * password reset) and "my_comment" plus a row number. It is public, so other code can read and
     * write the same entries.
     */
    public ACache mCache;
    /**
     * Static, and replaced with a new client before every signed request, so the value set in the
     * constructor is only a starting value; each request uses the client built just before it.
     */
    private static BaseApiInterface baseApiInterface;

    // 公有的静态实例获取方法
    public static MemberCenterService getInstance() {
        // The first unsynchronised check keeps later calls lock-free once the instance exists; the
        // volatile field makes a fully constructed instance visible to other threads.
        if (instance == null) {
            // The lock is EpaperService's class object, so creation here also waits on any other
            // code locking that class. The inner null check stops two threads that both passed the
            // outer check from building two instances.
            synchronized (EpaperService.class) {
                if (instance == null) {
                    instance = new MemberCenterService();
                }
            }
        }
        return instance;
    }

    private MemberCenterService() {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        // Runs once, inside the getInstance lock, and relies on
        // ReaderApplication.applicationContext already being set when the first getInstance call
        // happens.
        mCache = ACache.get(ReaderApplication.applicationContext);
    }

    /**
     * Public entry that starts with tokenRetried false, so one appToken retry is still allowed.
     * loginInfo should hold "mobile" and "password"; the map is changed in place, gaining
     * deviceID, source and sign.
     */
    public void loginService(HashMap<String, String> loginInfo, final CallBackListener callBackListener) {
        loginService(loginInfo, callBackListener, false);
    }

    /**
     * Flow: ask BaseService for an app token, then sign and post the login form. The flag caps the
     * token retry at one: the first pass runs with false, and a reply whose msg mentions appToken
     * re-enters with true. A second such reply on that pass is reported through onFail with the
     * server message instead of looping.
     */
    private void loginService(HashMap<String, String> loginInfo, final CallBackListener callBackListener, final boolean tokenRetried) {
        // Everything below runs inside the token callback, so nothing is posted until getAppToken
        // answers, and this method returns at once.
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onSuccess(final String appToken) {
                // onStart runs again when the appToken retry below re-enters this method.
                if (callBackListener != null) {
                    callBackListener.onStart();
                }
                // Read once per attempt; the same map supplies the signed text, the separate
                // tenant/timeStamp/nonce/version arguments of the post, and the deviceID and
                // source put into the body.
                HashMap<String, Object> params = TokenUtils.getRequestHeadersAndParams();
                try {
                    // The signed text is a plain concatenation with no separators, in the order
                    // tenant, nonce, timeStamp, version, mobile, password, deviceID, source. For
                    // example "t", "n", "1", "v", "m", "p", "d", "s" give "tn1vmpds". A missing
                    // entry contributes the text "null", and any change of order changes the sign.
                    String sign = AESCrypt.encrypt(appToken,
                            (String) params.get("tenant") +
                                    (String) params.get("nonce") +
                                    (String) params.get("timeStamp") +
                                    (String) params.get("version") +
                                    loginInfo.get("mobile") +
                                    loginInfo.get("password") +
                                    (String) params.get("deviceID") +
                                    (String) params.get("source"));
                    // Added to the caller's own map after signing, so the map also carries these
                    // and sign once the call is made. On the retry pass the same map is signed
                    // again and sign is overwritten, while mobile and password stay as given.
                    loginInfo.put("deviceID", (String) params.get("deviceID"));
                    loginInfo.put("source", (String) params.get("source"));
                    loginInfo.put("sign", sign);
                    // A new client replaces the shared static one for every attempt, including the
                    // retry.
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    // Posts the form to the login URL. tenant, appToken, timeStamp, nonce and
                    // version follow as separate arguments in that order, and the user agent comes
                    // from WebViewUtils here, whereas the other signed calls read "UserAgent" from
                    // the params map.
                    baseApiInterface.customPostMethod(ApiMemberCenter.getInstance().getLoginUrl(),
                            loginInfo,
                            (String) params.get("tenant"),
                            appToken,
                            (String) params.get("timeStamp"),
                            (String) params.get("nonce"),
                            (String) params.get("version"),
                            WebViewUtils.getUserAgent()).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // Non-2xx replies skip parsing and end in onFail with an empty message
                            // after the response is logged.
                            if (response != null && response.isSuccessful()) {
                                // 请求成功，刷新界面
                                String msg = response.body().toString();
                                // A blank body is a failure; a non-blank one must parse as a JSON
                                // object, or the catch below reports onFail("").
                                if (!StringUtils.isBlank(msg)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(msg);
                                        // Both keys present marks a status envelope. A body
                                        // missing either key is taken as the login result and
                                        // passed whole to onSuccess. A body with both keys never
                                        // reaches onSuccess here, since success true leads to the
                                        // empty-message failure branch further down.
                                        if (jsonObject.has("success") && jsonObject.has("msg")) {
                                            //token 过期,重新走刷新token接口
                                            boolean success = jsonObject.optBoolean("success");
                                            if (!success) {
                                                String errorMsg = jsonObject.optString("msg");
                                                // The match is a case-sensitive substring test on
                                                // the server message. Any message containing
                                                // "appToken" causes the cached token to be dropped
                                                // and the whole call repeated once.
                                                if (errorMsg.contains("appToken") && !tokenRetried) {
                                                    //appToken需要更新
                                                    //删除同缓存里的appToken,再请求一次接口
                                                    mCache.remove("app_token");
                                                    // Same map and listener are passed on; with true as
                                                    // the flag, a second appToken message on that pass
                                                    // falls into the else branch and is reported instead
                                                    // of retried.
                                                    loginService(loginInfo, callBackListener, true);
                                                } else {
                                                    // Non-token failures, or any failure once retried: a
                                                    // non-blank server msg becomes the onFail text,
                                                    // otherwise onFail receives an empty string.
                                                    if (!StringUtils.isBlank(errorMsg)) {
                                                        if (callBackListener != null) {
                                                            if (response != null) {
                                                                Loger.i("loginService", "loginService msg not null -onFailure:" + response.toString());
                                                            }
                                                            callBackListener.onFail(errorMsg);

                                                        }
                                                    } else {
                                                        //msg 为空，弹出网络错误
                                                        if (callBackListener != null) {
                                                            if (response != null) {
                                                                Loger.i("loginService", "loginService-onFailure:" + response.toString());
                                                            }
                                                            callBackListener.onFail("");
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Reached when the envelope's success is true
                                                // (optBoolean yields false for a missing or
                                                // non-boolean value, which goes to the branch
                                                // above); this case still ends in onFail with an
                                                // empty message.
                                                if (callBackListener != null) {
                                                    if (response != null) {
                                                        Loger.i("loginService", "loginService-onFailure:" + response.toString());
                                                    }
                                                    callBackListener.onFail("");
                                                }
                                            }
                                        } else {
                                            // No success/msg pair: the response is logged and the
                                            // raw body string becomes the success payload.
                                            Loger.i("loginService", "loginService-onResponse:" + response.toString());
                                            if (callBackListener != null) {
                                                // 请求成功
                                                callBackListener.onSuccess(response.body().toString());
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Catches a JSONException from a body that is not a JSON
                                        // object, and also any exception thrown by the listener's
                                        // own onSuccess, in which case the listener then receives
                                        // onFail("") as well.
                                        if (callBackListener != null) {
                                            if (response != null) {
                                                Loger.i("loginService", "loginService-onFailure:" + response.toString());
                                            }
                                            callBackListener.onFail("");
                                        }
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (callBackListener != null) {
                                        if (response != null) {
                                            Loger.i("loginService", "loginService-onFailure:" + response.toString());
                                        }
                                        callBackListener.onFail("");
                                    }
                                }
                            } else {
                                if (callBackListener != null) {
                                    if (response != null) {
                                        Loger.i("loginService", "loginService-onFailure:" + response.toString());
                                    }
                                    callBackListener.onFail("");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            // Transport-level failure: the throwable's message is only logged, and
                            // the caller gets an empty message.
                            if (callBackListener != null) {
                                // 请求失败
                                Loger.i("loginService", "loginService-onFailure:" + throwable.getMessage());
                                callBackListener.onFail("");
                            }
                        }
                    });
                } catch (GeneralSecurityException e) {
                    // When the sign cannot be produced nothing is posted and the stack trace is
                    // printed.
                    e.printStackTrace();
                }


            }

            // Token fetch failed: the caller gets onFail with an empty string, whatever message
            // BaseService gave, and receives no onStart.
            @Override
            public void onFail(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }

            @Override
            public void onStart() {

            }
        });

    }

    /**
     * Third-party login entry with one appToken retry allowed; loginInfo should carry "code",
     * "uType" and "nickName", and is changed in place like the login map.
     */
    public void loginOthersService(HashMap<String, String> loginInfo, final CallBackListener callBackListener) {
        loginOthersService(loginInfo, callBackListener, false);
    }

    /**
     * Same token, sign, post and retry flow as loginService, but every failure except a non-2xx
     * reply is routed into the request callback's own onFailure(null, null), giving one reporting
     * point.
     */
    private void loginOthersService(HashMap<String, String> loginInfo, final CallBackListener callBackListener, final boolean tokenRetried) {
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onSuccess(final String appToken) {
                if (callBackListener != null) {
                    callBackListener.onStart();
                }
                HashMap<String, Object> params = TokenUtils.getRequestHeadersAndParams();
                try {
                    // Signs code, uType and nickName in place of mobile and password. With code
                    // "c", uType "u", nickName "k" and the header values of the login example, the
                    // text is "tn1vcukds".
                    String sign = AESCrypt.encrypt(appToken,
                            (String) params.get("tenant") +
                                    (String) params.get("nonce") +
                                    (String) params.get("timeStamp") +
                                    (String) params.get("version") +
                                    loginInfo.get("code") +
                                    loginInfo.get("uType") +
                                    loginInfo.get("nickName") +
                                    (String) params.get("deviceID") +
                                    (String) params.get("source"));
                    loginInfo.put("deviceID", (String) params.get("deviceID"));
                    loginInfo.put("source", (String) params.get("source"));
                    loginInfo.put("sign", sign);


                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    // Posts to the login-others URL, with the user agent taken from the params key
                    // "UserAgent" rather than from WebViewUtils.
                    baseApiInterface.customPostMethod(ApiMemberCenter.getInstance().getLoginOthersUrl(),
                            loginInfo,
                            (String) params.get("tenant"),
                            appToken,
                            (String) params.get("timeStamp"),
                            (String) params.get("nonce"),
                            (String) params.get("version"),
                            (String) params.get("UserAgent")).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response != null && response.isSuccessful()) {
                                // 请求成功，刷新界面
                                String msg = response.body().toString();
                                if (!StringUtils.isBlank(msg)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(msg);
                                        // As in loginService, only a body without the success/msg
                                        // pair counts as success; here the payload handed on is
                                        // msg, the string that was just parsed.
                                        if (jsonObject.has("success") && jsonObject.has("msg")) {
                                            //token 过期,重新走刷新token接口
                                            boolean success = jsonObject.optBoolean("success");
                                            if (!success) {
                                                String errorMsg = jsonObject.optString("msg");
                                                if (errorMsg.contains("appToken") && !tokenRetried) {
                                                    //appToken需要更新
                                                    //删除同缓存里的appToken,再请求一次接口
                                                    mCache.remove("app_token");
                                                    loginOthersService(loginInfo, callBackListener, true);
                                                } else {
                                                    // Calls the anonymous Callback's own onFailure with
                                                    // nulls; its null check on throwable turns this into
                                                    // onFail(""), so the server's error text is not
                                                    // passed on from this path.
                                                    onFailure(null, null);
                                                }
                                            } else {
                                                onFailure(null, null);
                                            }
                                        } else {
                                            Loger.i("loginOthersService", "loginOthersService-onResponse:" + response.toString());
                                            if (callBackListener != null) {
                                                // 请求成功
                                                callBackListener.onSuccess(msg);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Parse errors and exceptions thrown by the listener's
                                        // onSuccess also end in onFail("") through the shared
                                        // onFailure.
                                        onFailure(null, null);
                                        e.printStackTrace();
                                    }
                                } else {
                                    onFailure(null, null);
                                }
                            } else {
                                // Non-2xx replies are the one failure handled inline: logged, then
                                // reported with an empty message.
                                if (callBackListener != null) {
                                    if (response != null) {
                                        Loger.i("loginOthersService", "loginOthersService-onFailure:" + response.toString());
                                    }
                                    callBackListener.onFail("");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            if (callBackListener != null) {
                                // 请求失败; throwable is null when called for an unusable response
                                String errorMessage = throwable != null ? throwable.getMessage() : "";
                                Loger.i("loginOthersService", "loginOthersService-onFailure:" + errorMessage);
                                // A real transport failure passes the throwable's getMessage,
                                // which may itself be null; the internal calls above pass an empty
                                // string.
                                callBackListener.onFail(errorMessage);
                            }
                        }
                    });
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            // Token fetch failure ends in onFail("") without onStart.
            @Override
            public void onFail(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Public entry with one appToken retry allowed; takes the same code, uType and nickName fields
     * as loginOthersService.
     */
    public void loginOthersUploadIconService(HashMap<String, String> loginInfo, final CallBackListener callBackListener) {
        loginOthersUploadIconService(loginInfo, callBackListener, false);
    }

    /**
     * Posts the same signed form to the same login-others URL as loginOthersService. Reporting
     * differs: success passes the body string, and every failure, non-2xx replies included, ends
     * in onFail("") through onFailure, with nothing logged.
     */
    private void loginOthersUploadIconService(HashMap<String, String> loginInfo, final CallBackListener callBackListener, final boolean tokenRetried) {
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onSuccess(final String appToken) {
                if (callBackListener != null) {
                    callBackListener.onStart();
                }
                HashMap<String, Object> params = TokenUtils.getRequestHeadersAndParams();
                try {
                    String sign = AESCrypt.encrypt(appToken,
                            (String) params.get("tenant") +
                                    (String) params.get("nonce") +
                                    (String) params.get("timeStamp") +
                                    (String) params.get("version") +
                                    loginInfo.get("code") +
                                    loginInfo.get("uType") +
                                    loginInfo.get("nickName") +
                                    (String) params.get("deviceID") +
                                    (String) params.get("source"));
                    loginInfo.put("deviceID", (String) params.get("deviceID"));
                    loginInfo.put("source", (String) params.get("source"));
                    loginInfo.put("sign", sign);


                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    baseApiInterface.customPostMethod(ApiMemberCenter.getInstance().getLoginOthersUrl(),
                            loginInfo,
                            (String) params.get("tenant"),
                            appToken,
                            (String) params.get("timeStamp"),
                            (String) params.get("nonce"),
                            (String) params.get("version"),
                            (String) params.get("UserAgent")).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response != null && response.isSuccessful()) {
                                // 请求成功，刷新界面
                                String msg = response.body().toString();
                                if (!StringUtils.isBlank(msg)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(msg);
                                        if (jsonObject.has("success") && jsonObject.has("msg")) {
                                            //token 过期,重新走刷新token接口
                                            boolean success = jsonObject.optBoolean("success");
                                            if (!success) {
                                                String errorMsg = jsonObject.optString("msg");
                                                if (errorMsg.contains("appToken") && !tokenRetried) {
                                                    //appToken需要更新
                                                    //删除同缓存里的appToken,再请求一次接口
                                                    mCache.remove("app_token");
                                                    loginOthersUploadIconService(loginInfo, callBackListener, true);
                                                } else {
                                                    onFailure(null, null);
                                                }
                                            } else {
                                                onFailure(null, null);
                                            }
                                        } else {
                                            // No success/msg pair: the body string is handed to
                                            // onSuccess.
                                            if (callBackListener != null) {
                                                // 请求成功
                                                callBackListener.onSuccess(response.body().toString());
                                            }
                                        }
                                    } catch (Exception e) {
                                        onFailure(null, null);
                                        e.printStackTrace();
                                    }
                                } else {
                                    onFailure(null, null);
                                }
                            } else {
                                // Unlike loginOthersService, a non-2xx reply also goes through
                                // onFailure(null, null).
                                onFailure(null, null);
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            // The throwable is not read, so the null arguments used above are
                            // harmless, and the listener receives an empty message in every
                            // failure case of this method.
                            if (callBackListener != null) {
                                // 请求失败
                                callBackListener.onFail("");
                            }
                        }
                    });
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onStart() {

            }
        });
    }



    /**
     * Registration entry with one appToken retry allowed; registInfo should hold mobile, nickName,
     * password and verifyCode, and is changed in place.
     */
    public void registService(HashMap<String, String> registInfo, final CallBackListener callBackListener) {
        registService(registInfo, callBackListener, false);
    }

    /**
     * Same token, sign, post and one-retry flow as loginService, posting to the registration URL.
     * On success the raw body is also stored in the cache under "login" before the listener hears
     * of it.
     */
    private void registService(HashMap<String, String> registInfo, final CallBackListener callBackListener, final boolean tokenRetried) {
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onSuccess(final String appToken) {
                if (callBackListener != null) {
                    callBackListener.onStart();
                }
                HashMap<String, Object> parureHeaderParams = TokenUtils.getRequestHeadersAndParams();
                try {
                    // Signs mobile, nickName, password and verifyCode in that order between
                    // version and deviceID. With "m", "k", "p", "c" and the header values of the
                    // login example, the text is "tn1vmkpcds".
                    String sign = AESCrypt.encrypt(appToken,
                            (String) parureHeaderParams.get("tenant") +
                                    (String) parureHeaderParams.get("nonce") +
                                    (String) parureHeaderParams.get("timeStamp") +
                                    (String) parureHeaderParams.get("version") +
                                    registInfo.get("mobile") +
                                    registInfo.get("nickName") +
                                    registInfo.get("password") +
                                    registInfo.get("verifyCode") +
                                    (String) parureHeaderParams.get("deviceID") +
                                    (String) parureHeaderParams.get("source"));
                    // Added after signing to the caller's map, so they are posted alongside the
                    // signed fields; on retry the same keys are put again.
                    registInfo.put("deviceID", (String) parureHeaderParams.get("deviceID"));
                    registInfo.put("source", (String) parureHeaderParams.get("source"));
                    registInfo.put("sign", sign);

                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    baseApiInterface.customPostMethod(ApiMemberCenter.getInstance().getRegistUrl(),
                            registInfo,
                            (String) parureHeaderParams.get("tenant"),
                            appToken,
                            (String) parureHeaderParams.get("timeStamp"),
                            (String) parureHeaderParams.get("nonce"),
                            (String) parureHeaderParams.get("version"),
                            (String) parureHeaderParams.get("UserAgent")).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            Loger.i("registService", "registService,onResponse:" + response.toString());
                            if (response != null && response.isSuccessful()) {
                                // 请求成功，刷新界面
                                String msg = response.body().toString();
                                if (!StringUtils.isBlank(msg)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(msg);
                                        if (jsonObject.has("success") && jsonObject.has("msg")) {
                                            //token 过期,重新走刷新token接口
                                            boolean success = jsonObject.optBoolean("success");
                                            if (!success) {
                                                String errorMsg = jsonObject.optString("msg");
                                                // A message containing "appToken" drops the cached
                                                // token and restarts registration once with the same
                                                // map and listener.
                                                if (errorMsg.contains("appToken") && !tokenRetried) {
                                                    //appToken需要更新
                                                    //删除同缓存里的appToken,再请求一次接口
                                                    mCache.remove("app_token");
                                                    registService(registInfo, callBackListener, true);
                                                } else {
                                                    if (!StringUtils.isBlank(errorMsg)) {
                                                        if (callBackListener != null) {
                                                            if (response != null) {
                                                                Loger.i("loginService", "loginService msg not null -onFailure:" + response.toString());
                                                            }
                                                            callBackListener.onFail(errorMsg);
                                                        }
                                                    } else {
                                                        if (callBackListener != null) {
                                                            // errorMsg is blank on this branch, so the listener
                                                            // receives an empty string here.
                                                            callBackListener.onFail(StringUtils.isBlank(errorMsg) ? "" : errorMsg);
                                                            Loger.i("MemberCenterMsg:", "result is failure!");
                                                        }
                                                    }
                                                }
                                            } else {
                                                // An envelope whose success is true still reports
                                                // failure with an empty message.
                                                if (callBackListener != null) {
                                                    callBackListener.onFail("");
                                                    Loger.i("MemberCenterMsg:", "result is failure!");
                                                }
                                            }
                                        } else {
                                            // Stored before onSuccess, so a listener reading the
                                            // "login" entry inside its callback already sees this
                                            // body; the write happens even when no listener is
                                            // given.
                                            mCache.put("login", response.body().toString());
                                            if (callBackListener != null) {
                                                // 请求成功
                                                callBackListener.onSuccess(response.body().toString());
                                                Loger.i("MemberCenterMsg:", "result is successful!");
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Covers bodies that are not JSON objects and exceptions
                                        // thrown by the listener's onSuccess; in the latter case
                                        // the "login" entry stays written and onFail follows.
                                        if (callBackListener != null) {
                                            callBackListener.onFail("");
                                            Loger.i("MemberCenterMsg:", "result is failure!");
                                        }
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (callBackListener != null) {
                                        callBackListener.onFail("");
                                        Loger.i("MemberCenterMsg:", "result is failure!");
                                    }
                                }
                            } else {
                                if (callBackListener != null) {
                                    callBackListener.onFail("");
                                    Loger.i("MemberCenterMsg:", "result is failure!");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            Loger.i("registService", "registService,onResponse:" + throwable.getMessage());
                            if (callBackListener != null) {
                                // 请求失败
                                callBackListener.onFail("");
                                Loger.i("MemberCenterMsg:", "result is failure!");
                            }
                        }
                    });
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            // Token failure is reported as onFail("") without onStart.
            @Override
            public void onFail(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }

            @Override
            public void onStart() {

            }
        });
    }


    /**
     * Plain GET to a URL the caller builds, with no app token or sign. onStart fires before the
     * request is handed to BaseService, and the result arrives through BaseService's callback.
     */
    public void registActivateInvite(String url, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onSuccess(String msg) {
                // A blank success body is turned into onFail(""), so onSuccess here only ever gets
                // non-blank text.
                if (!StringUtils.isBlank(msg)) {
                    if (callBackListener != null) {
                        // 请求成功
                        callBackListener.onSuccess(msg);
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The BaseService failure message is forwarded unchanged, unlike the signed calls,
                // which send an empty one.
                if (callBackListener != null) {
                    // 请求失败
                    callBackListener.onFail(msg);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }



    /**
     * 加载我的评论
     */
    public Call loadMyComment(final int rowNumber, String userId, final CallBackListener callBackListener) {

        // onStart fires synchronously before anything else. rowNumber goes into getMyComentUrl
        // with userId and also forms the cache key, so rowNumber 20 writes "my_comment20".
        if (callBackListener != null) {
            callBackListener.onStart();
        }

        // 取缓存的json (read but not used further)
        String content = mCache.getAsString("my_comment" + rowNumber);
        if (content != null && !"null".equalsIgnoreCase(content) && content.length() > 0) {
        }
        // The call is built by ApiMemberCenter rather than the shared BaseApiInterface and carries
        // no app token or sign.
        Call call = ApiMemberCenter.getInstance().getMyComments(ApiMemberCenter.getInstance().getMyComentUrl(userId, rowNumber));
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A 2xx reply with a non-empty body string is cached under the row key and then
                // passed to onSuccess; an empty body or a non-2xx reply gives onFail("").
                if (response != null && response.isSuccessful()) {
                    // 请求成功，刷新界面
                    if (response.body() != null && !response.body().toString().equals("")) {
                        // 保存缓存
                        mCache.put("my_comment" + rowNumber, response.body().toString());

                        // 刷新UI
                        if (callBackListener != null) {
                            // 请求成功
                            callBackListener.onSuccess(response.body().toString());
                        }

                    } else if (callBackListener != null) {
                        // 请求失败
                        callBackListener.onFail("");
                    }
                } else {
                    // 刷新UI
                    if (callBackListener != null) {
                        // 请求失败
                        callBackListener.onFail("");
                    }

                }
            }

            // Transport failure gives onFail with an empty message; nothing is cached.
            @Override
            public void onFailure(Call call, Throwable throwable) {
                // 刷新UI
                if (callBackListener != null) {
                    // 请求失败
                    callBackListener.onFail("");
                }
            }
        });
        // Returned after enqueue so the caller can keep the Retrofit call, for example to cancel
        // it later.
        return call;
    }


    /**
     * Password reset: onStart first, then params are posted as given through ApiMemberCenter, with
     * no token, sign or added fields.
     */
    public void forgetPwdService(HashMap<String, String> params, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        ApiMemberCenter.getInstance().getForgetPwd(ApiMemberCenter.getInstance().getForgetPwdUrl(), params).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // On a 2xx reply with a non-empty body, the body is stored under "login", the same
                // key registService writes, and then passed to onSuccess.
                if (response != null && response.isSuccessful()) {
                    // 请求成功，刷新界面
                    if (response.body() != null && !response.body().toString().equals("")) {
                        // 保存缓存
                        mCache.put("login", response.body().toString());

                        // 刷新UI
                        if (callBackListener != null) {
                            // 请求成功
                            callBackListener.onSuccess(response.body().toString());
                        }

                    }
                } else {
                    // 刷新UI
                    if (callBackListener != null) {
                        // 请求失败
                        callBackListener.onFail("");
                    }

                }
            }

            // Transport failure gives onFail with an empty message.
            @Override
            public void onFailure(Call call, Throwable throwable) {
                // 刷新UI
                if (callBackListener != null) {
                    // 请求失败
                    callBackListener.onFail("");
                }
            }
        });
    }

    /**
     * Verification-code request with one appToken retry allowed; parames should carry mobile and
     * appName, and is changed in place.
     */
    public void getValidateCodeService(HashMap<String, String> parames, final CallBackListener callBackListener) {
        getValidateCodeService(parames, callBackListener, false);
    }

    /**
     * Same token, sign, post and retry flow as loginOthersService, aimed at the validate-code URL.
     * Success passes the body string; every other outcome ends in onFail("") through onFailure.
     */
    private void getValidateCodeService(HashMap<String, String> parames, final CallBackListener callBackListener, final boolean tokenRetried) {
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onSuccess(final String appToken) {
                if (callBackListener != null) {
                    callBackListener.onStart();
                }
                HashMap<String, Object> parureHeaderParams = TokenUtils.getRequestHeadersAndParams();
                try {
                    // mobile appears twice in the signed text, before and after appName. With
                    // mobile "m", appName "a" and the header values of the login example the text
                    // is "tn1vmamds"; both the order and the repeat are part of the signed value.
                    String sign = AESCrypt.encrypt(appToken,
                            (String) parureHeaderParams.get("tenant") +
                                    (String) parureHeaderParams.get("nonce") +
                                    (String) parureHeaderParams.get("timeStamp") +
                                    (String) parureHeaderParams.get("version") +
                                    parames.get("mobile") +
                                    parames.get("appName") +
                                    parames.get("mobile") +
                                    (String) parureHeaderParams.get("deviceID") +
                                    (String) parureHeaderParams.get("source"));
                    // These are the same deviceID and source values already placed at the end of
                    // the signed text.
                    parames.put("deviceID", (String) parureHeaderParams.get("deviceID"));
                    parames.put("source", (String) parureHeaderParams.get("source"));
                    parames.put("sign", sign);

                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    baseApiInterface.customPostMethod(ApiMemberCenter.getInstance().getValidateCodeUrl(),
                            parames,
                            (String) parureHeaderParams.get("tenant"),
                            appToken,
                            (String) parureHeaderParams.get("timeStamp"),
                            (String) parureHeaderParams.get("nonce"),
                            (String) parureHeaderParams.get("version"),
                            (String) parureHeaderParams.get("UserAgent")).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response != null && response.isSuccessful()) {
                                // 请求成功，刷新界面
                                String msg = response.body().toString();
                                if (!StringUtils.isBlank(msg)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(msg);
                                        if (jsonObject.has("success") && jsonObject.has("msg")) {
                                            //token 过期,重新走刷新token接口
                                            boolean success = jsonObject.optBoolean("success");
                                            if (!success) {
                                                String errorMsg = jsonObject.optString("msg");
                                                if (errorMsg.contains("appToken") && !tokenRetried) {
                                                    //appToken需要更新
                                                    //删除同缓存里的appToken,再请求一次接口
                                                    mCache.remove("app_token");
                                                    // The second pass runs with true, so another
                                                    // appToken message then falls through to onFailure
                                                    // instead of retrying.
                                                    getValidateCodeService(parames, callBackListener, true);
                                                } else {
                                                    onFailure(null, null);
                                                }
                                            } else {
                                                onFailure(null, null);
                                            }
                                        } else {
                                            if (callBackListener != null) {
                                                // 请求成功
                                                callBackListener.onSuccess(msg);
                                                Loger.i("MemberCenterMsg:", "result is successful!");
                                            }
                                        }
                                    } catch (Exception e) {
                                        onFailure(null, null);
                                        e.printStackTrace();
                                    }
                                } else {
                                    onFailure(null, null);
                                }
                            } else {
                                // A non-2xx reply also routes through onFailure with null
                                // arguments, which that callback does not read.
                                onFailure(null, null);
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            if (callBackListener != null) {
                                // 请求失败
                                callBackListener.onFail("");
                                Loger.i("MemberCenterMsg:", "result is failure!");
                            }
                        }
                    });
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFail("");
                }
            }

            @Override
            public void onStart() {

            }
        });
    }


    /**
     * Voice verification code: a GET with every value in the URL and no app token. parames should
     * hold phone, code, sid and sign; sign is taken as supplied, not computed here.
     */
    public void getVoiceCodeService(HashMap<String, String> parames, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        // "phone=" is appended directly to getVoiceCodeUrl() with no separator added here, and
        // each value is concatenated as-is; a missing key yields the text "null", so a map without
        // sid produces "&sid=null".
        String url = ApiMemberCenter.getInstance().getVoiceCodeUrl() +
                "phone=" + parames.get("phone") + "&code=" + parames.get("code") +
                "&sid=" + parames.get("sid") + "&sign=" + parames.get("sign");
        Loger.e("===============url===", url);
        // A 2xx reply with an empty body is treated as failure here.
        ApiMemberCenter.getInstance().getVoiceCodeService(url).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.isSuccessful()) {
                    // 请求成功，刷新界面
                    if (response.body() != null && !response.body().toString().equals("")) {
                        // 刷新UI
                        if (callBackListener != null) {
                            // 请求成功
                            callBackListener.onSuccess(response.body().toString());
                        }
                    } else if (callBackListener != null) {
                        // 请求失败
                        callBackListener.onFail("");
                    }
                } else {
                    if (callBackListener != null) {
                        // 请求失败
                        callBackListener.onFail("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                // Transport failure gives onFail with an empty message.
                if (callBackListener != null) {
                    // 请求失败
                    callBackListener.onFail("");
                }
            }
        });
    }
}
