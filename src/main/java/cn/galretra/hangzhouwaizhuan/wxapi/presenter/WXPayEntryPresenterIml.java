/*
 * Looks up an order's trade state in two nested asynchronous steps. First it fetches an app token
 * through BaseService.getAppToken. It then builds a signed POST to the order-result URL that
 * carries that token. The sign is AESCrypt.encrypt applied to the token and a string built from
 * request header values plus the order number. When a failure message mentions appToken, the
 * cached token is dropped and the query reruns once; the mTokenRetry field carries the retry flag
 * into that next call. getTradeState reports through a WXPayEntryView, while
 * getTradeStateWithoutView only logs.
 */
package cn.galretra.hangzhouwaizhuan.wxapi.presenter;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.wxapi.view.WXPayEntryView;

import com.galvovex.newaircloudCommon.util.Loger;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryPresenterIml {
    /**
     * Log tag used for every response and failure message in both queries.
     */
    private static final String TAG = "WXPayEntryPresenterIml";

    /**
     * The "app_token" entry is removed from this cache only when the server's failure message
     * mentions appToken. The query is then run again, at most once per call.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * Receives loading, tip and finish calls; it stays null with the no-argument constructor, so
     * only getTradeStateWithoutView can run on such an instance.
     */
    private WXPayEntryView wxPayEntryView;
    // Set just before a query restarts itself after an appToken failure.
    private boolean mTokenRetry;

    private static final String SUCCESS = "SUCCESS";
    private static final String REFUND = "REFUND";
    private static final String NOTPAY = "NOTPAY";
    private static final String CLOSED = "CLOSED";
    private static final String REVOKED = "REVOKED";
    private static final String USERPAYING = "USERPAYING";
    private static final String PAYERROR = "PAYERROR";

    /**
     * Use this constructor when getTradeState will be called, since that method calls the view
     * directly.
     */
    public WXPayEntryPresenterIml(WXPayEntryView wxPayEntryView) {
        this.wxPayEntryView = wxPayEntryView;
    }

    public WXPayEntryPresenterIml() {
    }

    /**
     * Shows loading, fetches a token, then posts the signed query; the outcome reaches the user
     * only as a tip, plus finish when an order result arrives.
     */
    public void getTradeState(final String out_trade_no, final boolean isAppPaySuccessful) {
        // The flag is read and then reset at once, so a later unrelated call starts as a first
        // attempt. Example: the first call reads false; an appToken failure sets it true and
        // recurses; the recursive call reads true and resets it; a second appToken failure then
        // goes to onFail.
        final boolean isTokenRetry = mTokenRetry;
        mTokenRetry = false;
        wxPayEntryView.showLoading();
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // The same token both signs the request and is passed to the POST.
                final String appToken = result;
                HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
                //秘钥处理逻辑
                /* 拼接：租户+随机数+时间戳+版本号+订单号+deviceID+source，再经AESCrypt与appToken生成sign */
                try {
                    // Seven parts joined in a fixed order: tenant, nonce, timeStamp, version,
                    // order number, deviceID, source. A missing key adds the text "null", because
                    // Java string concatenation turns null into that text.
                    final String mSecretKey = requestHeadersAndParams.get("tenant") + requestHeadersAndParams.get("nonce") + requestHeadersAndParams.get("timeStamp") + requestHeadersAndParams.get("version") + out_trade_no + requestHeadersAndParams.get("deviceID")
                            + requestHeadersAndParams.get("source");
                    // A GeneralSecurityException here skips the request and lands in the outer
                    // catch, which shows the failure tip.
                    String sign = AESCrypt.encrypt(appToken, mSecretKey);

                    String urlparams = TokenUtils.getOrderResultUrl();

                    HashMap<String, Object> params = new HashMap<>();
                    // deviceID and source are sent from the same map used to build the signed
                    // string, so both sides see the same values.
                    params.put("sid", requestHeadersAndParams.get("sid"));
                    params.put("out_trade_no", out_trade_no);
                    params.put("uid", requestHeadersAndParams.get("uid"));
                    params.put("deviceID", requestHeadersAndParams.get("deviceID"));
                    params.put("source", requestHeadersAndParams.get("source"));
                    params.put("sign", sign);

                    Loger.i("simpleGetRequest urlParams ", urlparams);

                    BaseService baseService = BaseService.getInstance();
                    baseService.simplePostRequestWithToken(urlparams, params, requestHeadersAndParams, appToken, new CallBackListener<String>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Loger.i(TAG, result);
                            // A blank body counts as a failure without any parsing.
                            if (!StringUtils.isBlank(result)) {
                                try {
                                    JSONObject jo = new JSONObject(result);
                                    // Only a body with status and order_msg counts as an order
                                    // result; a success/msg envelope goes to onFail even when
                                    // success is true.
                                    if (jo.has("success") && jo.has("msg")) {
                                        if (!jo.optBoolean("success")) {
                                            String msg = jo.optString("msg");
                                            // This is a plain substring test, so any message
                                            // naming appToken triggers the single retry.
                                            if (msg.contains("appToken") && !isTokenRetry) {
                                                // appToken失效时清除缓存并重新查询
                                                mCache.remove("app_token");
                                                // Set before the recursive call, because that call
                                                // reads the field first thing.
                                                mTokenRetry = true;
                                                getTradeState(out_trade_no, isAppPaySuccessful);
                                            } else {
                                                onFail(result);
                                            }
                                        } else {
                                            onFail(result);
                                        }
                                    } else if (jo.has("status") && jo.has("order_msg")) {
                                        // Joins status and order_msg with a full-width colon, then
                                        // closes the view.
                                        wxPayEntryView.showTips(jo.getString("status") + "：" + jo.getString("order_msg"));
                                        wxPayEntryView.finish();
                                    } else {
                                        onFail(result);
                                    }
                                } catch (JSONException e) {
                                    // Unparseable JSON falls back to the generic failure tip.
                                    e.printStackTrace();
                                    onFail(result);
                                }
                            } else {
                                onFail(result);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            Loger.e(TAG, msg);
                            wxPayEntryView.showTips("查询订单失败！");
                        }
                    });
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    wxPayEntryView.showTips("查询订单失败！");
                }
            }

            @Override
            public void onFail(String msg) {
                Loger.e(TAG, msg);
                wxPayEntryView.showTips("查询订单失败！");
            }
        });
    }

    /**
     * Same token, sign, request and one-time appToken retry as getTradeState, but it never touches
     * the view, so it works on an instance with no view.
     */
    public void getTradeStateWithoutView(final String out_trade_no, final boolean isAppPaySuccessful) {
        final boolean isTokenRetry = mTokenRetry;
        mTokenRetry = false;

        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                final String appToken = result;
                HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
                //秘钥处理逻辑
                /* 拼接：租户+随机数+时间戳+版本号+订单号+deviceID+source，再经AESCrypt与appToken生成sign */
                try {
                    final String mSecretKey = requestHeadersAndParams.get("tenant") + requestHeadersAndParams.get("nonce") + requestHeadersAndParams.get("timeStamp") + requestHeadersAndParams.get("version") + out_trade_no + requestHeadersAndParams.get("deviceID")
                            + requestHeadersAndParams.get("source");
                    String sign = AESCrypt.encrypt(appToken, mSecretKey);

                    String urlparams = TokenUtils.getOrderResultUrl();

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("sid", requestHeadersAndParams.get("sid"));
                    params.put("out_trade_no", out_trade_no);
                    params.put("uid", requestHeadersAndParams.get("uid"));
                    params.put("deviceID", requestHeadersAndParams.get("deviceID"));
                    params.put("source", requestHeadersAndParams.get("source"));
                    params.put("sign", sign);

                    Loger.i("simpleGetRequest urlParams ", urlparams);

                    BaseService baseService = BaseService.getInstance();
                    baseService.simplePostRequestWithToken(urlparams, params, requestHeadersAndParams, appToken, new CallBackListener<String>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Loger.i(TAG, result);
                            if (!StringUtils.isBlank(result)) {
                                try {
                                    JSONObject jo = new JSONObject(result);
                                    if (jo.has("success") && jo.has("msg")) {
                                        if (!jo.optBoolean("success")) {
                                            String msg = jo.optString("msg");
                                            if (msg.contains("appToken") && !isTokenRetry) {
                                                // appToken失效时清除缓存并重新查询
                                                mCache.remove("app_token");
                                                mTokenRetry = true;
                                                getTradeStateWithoutView(out_trade_no, isAppPaySuccessful);
                                            } else {
                                                onFail(result);
                                            }
                                        } else {
                                            onFail(result);
                                        }
                                    } else if (jo.has("status") && jo.has("order_msg")) {
                                    } else {
                                        onFail(result);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onFail(result);
                                }
                            } else {
                                onFail(result);
                            }
                        }

                        // Failures are only logged.
                        @Override
                        public void onFail(String msg) {
                            Loger.e(TAG, msg);
                        }
                    });
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                Loger.e(TAG, msg);
            }
        });
    }

}
