/*
 * Requests a store SDK init token and a login result from a backend for the current device, and
 * passes the raw server reply to a YouZanView. initToken and login each build a signed form map,
 * post it through BaseService.simplePostRequest to a fixed endpoint, and send both success and
 * failure strings into the same view method, so the view must tell them apart by content.
 * initialized() does nothing, so callers invoke initToken or login directly.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.view.YouZanView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;
import com.youzan.androidsdk.event.AbsAuthEvent;

import java.util.HashMap;

/*
* 有赞sdk登录相关请求
* */
public class YouzanPresenterIml implements Presenter {
    private Context context;
    private AbsAuthEvent absAuthEvent;
    private YouZanView youzanView;

    public YouzanPresenterIml(Context context, AbsAuthEvent absAuthEvent, YouZanView youzanView) {
        this.context = context;
        this.absAuthEvent = absAuthEvent;
        this.youzanView = youzanView;
    }


    @Override
    public void initialized() {

    }

    /*
     * 向服务端请求有赞初始化token
     */
    public void initToken(String sid, String deviceId) {
        BaseService baseService = BaseService.getInstance();
        baseService.simplePostRequest(initTokenUrl(), initTokenHashMap(sid, deviceId), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // A blank reply is dropped without any view callback, unlike the failure path,
                // which always forwards its message.
                if (!StringUtils.isBlank(result)) {
                    Loger.e("===onSuccess===", "" + result);
                    youzanView.initTokenView(result);
                }
            }

            @Override
            public void onFail(String message) {
                Loger.e("===onFail===", "" + message);
                youzanView.initTokenView(message);
            }
        });
    }

    public void login(String sid, String uid, String deviceId) {
        BaseService baseService = BaseService.getInstance();
        baseService.simplePostRequest(loginUrl(), loginHashMap(sid, uid, deviceId), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtils.isBlank(result)) {
                    Loger.e("===onSuccess===", "" + result);
                    youzanView.loginView(result);
                }
            }

            @Override
            public void onFail(String message) {
                Loger.e("===onFail===", "" + message);
                youzanView.loginView(message);
            }
        });
    }

    /**
     * Builds the init-token form. The sign is computed from the post_sid string resource plus
     * deviceId, not from the sid argument sent alongside it. Any exception, for example from
     * encryption, makes this return null instead of a map.
     */
    private HashMap initTokenHashMap(String sid, String deviceId) {
        try {
            String sign = AESCrypt.encrypt("YOUR_POST_SIGN_KEY", ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + deviceId);
            HashMap<String, String> hashMap = new HashMap();
            hashMap.put("sid", sid);
            // The key is "deviceID" here, while loginHashMap sends "deviceid".
            hashMap.put("deviceID", deviceId);
            hashMap.put("sign", sign);
            Loger.i("====initTokenHashMap====", "initTokenHashMap-hashMap:" + hashMap);
            return hashMap;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Same shape as initTokenHashMap with uid added both to the form and to the signed text,
     * joined in the order post_sid, uid, deviceId; changing that order changes the sign.
     */
    private HashMap loginHashMap(String sid, String uid, String deviceId) {
        try {
            String sign = AESCrypt.encrypt("YOUR_POST_SIGN_KEY", ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + uid + deviceId);
            HashMap<String, String> hashMap = new HashMap();
            hashMap.put("sid", sid);
            hashMap.put("uid", uid);
            hashMap.put("deviceid", deviceId);
            hashMap.put("sign", sign);
            Loger.i("====loginHashMap====", "loginHashMap-hashMap:" + hashMap);
            return hashMap;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Returns a fixed endpoint ending in "?"; the form fields are supplied separately as the map.
     */
    private String initTokenUrl() {
        String localUrl = "";
        localUrl = "https://h5.cloud-provider.example/api/youzanInitToken?";
        return localUrl;
    }

    private String loginUrl() {
        String localUrl = "";
        localUrl = "https://h5.cloud-provider.example/api/youzanLogin?";
        return localUrl;
    }

}
