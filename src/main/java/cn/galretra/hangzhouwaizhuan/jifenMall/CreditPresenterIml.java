/*
 * Fetches the points-mall address for a user and hands it to a CreditView. getHomeMallUrl builds a
 * GET URL from the app's sid string resource plus optional uid and redirect parameters, and sends
 * it through the shared BaseService. It then parses the JSON reply and AES-decrypts its mallUrl
 * field with the stored key. Each callback path ends in one getHomeMallUrl call on the view, if
 * one is attached. That call passes the decrypted URL, null when parsing, decryption or the
 * success flag fails, or an empty string when the request itself fails.
 */
package cn.galretra.hangzhouwaizhuan.jifenMall;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import org.json.JSONObject;

public class CreditPresenterIml implements Presenter {

    private CreditView creditView;
    // 解密商城地址所用的AES密钥
    private String key = "YOUR_AES_KEY";

    @Override
    public void initialized() {

    }

    public CreditPresenterIml(CreditView creditView) {
        this.creditView = creditView;
    }

    /**
     * 获取积分商城的url地址
     *
     * @param userId
     */
    public void getHomeMallUrl(String userId, String redirectUrl) {
        BaseService.getInstance().simpleGetRequest(getRequestHomeMallUrl(userId, redirectUrl), new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                // Stays null unless the reply reports success and decryption completes, so the
                // view can tell an unusable reply (null) from a request failure (empty string).
                String realUrl = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        String mallUrl = jsonObject.getString("mallUrl");
                        realUrl = AESCrypt.decrypt(key, mallUrl);
                    }
                    Loger.i("getHomeMallUrl", "-getHomeMallUrl-realUrl-" + realUrl);
                } catch (Exception error) {
                    // Malformed JSON, a missing field or a decryption error all fall back to null
                    // rather than reaching the view as an exception.
                    realUrl = null;
                }
                if (creditView != null) {
                    creditView.getHomeMallUrl(realUrl);
                }

            }

            @Override
            public void onFail(String msg) {
                if (creditView != null) {
                    creditView.getHomeMallUrl("");
                }
            }
        });
    }
    private String getRequestHomeMallUrl(String userId, String redirectUrl) {
        String url = "https://h5.mall-service.example/api/getMall?";
        url += ReaderApplication.getInstace().getResources().getString(R.string.sid);
        // Blank values add no parameter; e.g. userId "42" with a blank redirectUrl gives the base
        // URL, the sid text, then "&&uid=42".
        url = StringUtils.isBlank(userId) ? (url + "") : (url + "&&uid=" + userId);
        url += StringUtils.isBlank(redirectUrl) ? "" : ("&&redirect=" + redirectUrl);
        return url;
    }
}
