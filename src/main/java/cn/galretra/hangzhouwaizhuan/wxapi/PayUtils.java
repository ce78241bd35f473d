package cn.galretra.hangzhouwaizhuan.wxapi;

import android.app.Activity;
import android.view.View;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.pay.view.PayView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 赞赏 (appreciation) of a page through WeChat Pay. goToPay takes the page's
 * "goappreciate://?aid=…&amount=…" request, has the news server make the order (wxPay/payDy) and
 * hands the order's payment request to WeChat. The payment's outcome comes back from WeChat to
 * the app's WeChat pay screen; PayView hears at once only of what ends here: no order (the
 * server's message), no WeChat on the phone, or WeChat not taking the request — each of them
 * unpaid, and its message is shown to the reader.
 */
public class PayUtils {

    private static final String TAG = "PayUtils";
    private static final String PAY_URL = "https://h5.newsapp.example/api/".replace("api/", "") + "wxPay/payDy?";

    private final Activity activity;
    private final View anchor;
    private final PayView payView;

    /**
     * @param activity the screen of the page
     * @param anchor   a view of that screen; the answers reach PayView on its thread
     * @param payView  hears when the payment ends unpaid here
     */
    public PayUtils(Activity activity, View anchor, PayView payView) {
        this.activity = activity;
        this.anchor = anchor;
        this.payView = payView;
    }

    public void goToPay(String url) {
        HashMap<String, String> request = StringUtils.getUrlParamsMap(url);
        HashMap<String, String> headers = TokenUtils.getRequestHeadersAndParams();
        HashMap<String, String> params = new HashMap<>();
        params.put("sid", headers.get("sid"));
        Account account = ReaderApplication.getInstace().getAccountInfo();
        params.put("uid", account != null ? String.valueOf(account.getUid()) : "");
        params.put("deviceID", headers.get("deviceID"));
        params.put("source", headers.get("source"));
        // The page's own parameters (article, amount, …) go with the order.
        params.putAll(request);
        BaseService.getInstance().simplePostRequest(PAY_URL, params, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (!json.optBoolean("success")) {
                        unpaid(json.optString("msg", "支付失败"));
                        return;
                    }
                    sendToWeChat(json);
                } catch (Exception e) {
                    Loger.e(TAG, TAG + "-goToPay-" + e.getMessage());
                    unpaid("支付失败");
                }
            }

            @Override
            public void onFail(String error) {
                unpaid("支付失败");
            }
        });
    }

    /**
     * Hands the order's payment request (appid, partnerid, prepayid, noncestr, timestamp,
     * package, sign) to WeChat.
     */
    private void sendToWeChat(JSONObject order) {
        JSONObject data = order.optJSONObject("data") != null ? order.optJSONObject("data") : order;
        String appId = data.optString("appid", activity.getString(R.string.wxAppID));
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            unpaid("未安装微信，无法支付");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = data.optString("partnerid");
        req.prepayId = data.optString("prepayid");
        req.nonceStr = data.optString("noncestr");
        req.timeStamp = data.optString("timestamp");
        req.packageValue = data.optString("package", "Sign=WXPay");
        req.sign = data.optString("sign");
        req.extData = order.optString("out_trade_no");
        if (!api.sendReq(req)) {
            unpaid("支付失败");
        }
    }

    private void unpaid(final String msg) {
        Loger.i(TAG, TAG + "-unpaid-" + msg);
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), msg);
                if (payView != null) {
                    payView.payCallback(false, msg);
                }
            }
        };
        if (anchor != null) {
            anchor.post(answer);
        } else {
            activity.runOnUiThread(answer);
        }
    }
}
