/*
 * Presenter for registration, SMS and voice verification codes, password reset and invite-code
 * activation. The first four requests share this object as their service callback, so each one
 * sets getCodeOrRegest before it is sent, and onSuccess and onFail use that value to route the
 * result to the matching view method. Invite activation instead builds a signed request URL and
 * has its own listener. Because the mode is a single field, a request started before an earlier
 * one answers changes where that earlier answer goes.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.model.ApiMemberCenter;
import cn.galretra.hangzhouwaizhuan.memberCenter.model.MemberCenterService;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.RegistView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;
import com.igexin.sdk.PushManager;

import java.util.HashMap;

public class RegistPrecenterImpl implements Presenter, CallBackListener<String> {
    private static final String TAG = LoginPresenterImpl.class.getSimpleName();
    private RegistView registView;
    private String key = "YOUR_AES_KEY";
    // 0：注册，1：短信验证码，2：忘记密码，3：语音验证码
    private int getCodeOrRegest = 0;

    public RegistPrecenterImpl(RegistView registView) {
        this.registView = registView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        Loger.i(TAG, TAG + "-regist-onSuccess-" + result);
        // Mode 0 parses the response into an Account and passes it with an empty message. Modes 1
        // and 3 pass the raw string to their code methods, and any other value, 2 included, sends
        // it to forgetPwd.
        if (getCodeOrRegest == 0) {
            Account account = Account.objectFromData(result);
            Loger.i(TAG, TAG + "-regist-onSuccess-0-" + result);
            registView.registComplete(account, "");
        } else if (getCodeOrRegest == 1) {
            registView.loadvalidateCode(result);
        } else if(getCodeOrRegest == 3) {
            registView.loadVoiceCode(result);
        }else{
            registView.forgetPwd(result);
        }
    }

    @Override
    public void onFail(String msg) {
        Loger.i(TAG, TAG + "-regist-onFail-" + msg);
        if (getCodeOrRegest == 0) {
            Loger.i(TAG, TAG + "-regist-onFail-" + msg);
            // A failed registration passes a null account together with the message. The other
            // modes give the failure text to the same view method a success would use.
            registView.registComplete(null, msg);
        } else if (getCodeOrRegest == 1) {
            registView.loadvalidateCode(msg);
        }else if(getCodeOrRegest == 3) {
            registView.loadVoiceCode(msg);
        }else{
            registView.forgetPwd(msg);
        }
    }


    /**
     * 用户注册
     *
     * @param paramMap
     */
    public void regist(HashMap<String, String> paramMap) {
        Loger.d(TAG, "regist: " + (paramMap != null ? paramMap.keySet() : null));
        getCodeOrRegest = 0;
        MemberCenterService.getInstance()
                .registService(paramMap, this);

    }

    /**
     * 用户邀请码激活
     *
     * @param userid
     * @param code
     */
    public void registActivateInvite(String userid, String code) {
        String url = getRegistInvitedCodeUrl(userid, code);
        MemberCenterService.getInstance().registActivateInvite(url, new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String paramString) {
                String result = paramString;
                // A blank success result is dropped without telling the view, while a failure
                // always reaches registInvitedCode.
                if (!StringUtils.isBlank(result)) {
                    registView.registInvitedCode(result);
                }
            }

            @Override
            public void onFail(String paramString) {
                registView.registInvitedCode(paramString);
            }
        });

    }

    /**
     * 获取短信验证码
     *
     * @param paramMap
     */
    public void getValidateCode(HashMap<String, String> paramMap) {
        getCodeOrRegest = 1;
        MemberCenterService.getInstance()
                .getValidateCodeService(paramMap, this);

    }

    /**
     * 获取语音验证码
     *
     * @param paramMap
     */
    public void getVoiceCode(HashMap<String,String> paramMap) {
        getCodeOrRegest = 3;
        MemberCenterService.getInstance()
                .getVoiceCodeService(paramMap, this);
    }

    /**
     * 忘记密码
     *
     * @param paramMap
     */
    public void forgetPwd(HashMap<String, String> paramMap) {
        getCodeOrRegest = 2;
        MemberCenterService.getInstance()
                .forgetPwdService(paramMap, this);
        Loger.d(TAG, "forgetPwd: " + (paramMap != null ? paramMap.keySet() : null));
    }


    @Override
    public void initialized() {

    }

    private String getRegistInvitedCodeUrl(String userid, String code) {
        try {
            String analyticsXkyDeviceId = "";
            // The push client id becomes the device id only when it is not blank; otherwise an
            // empty string is both sent and signed.
            if (!StringUtils.isBlank(PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()))) {
                analyticsXkyDeviceId = PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext());
            }
            // xky_sign encrypts the device id with key. sign encrypts the post_sid text followed
            // by the code and then the user id, so code "123" and user id "42" sign post_sid plus
            // "12342".
            String xky_sign = AESCrypt.encrypt(key, analyticsXkyDeviceId);
            String str = ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + code + userid;
            String sign1 = AESCrypt.encrypt(key, str);
            // The URL is the activation endpoint plus the sid resource, followed by uid, code, the
            // device id and both signatures as query parameters.
            return ApiMemberCenter.getInstance().getRegistActivateInviteEx() + ReaderApplication.getInstace().getResources().getString(R.string.sid)
                    + "&uid=" + userid + "&code=" + code
                    + "&xky_deviceid=" + analyticsXkyDeviceId
                    + "&xky_sign=" + xky_sign
                    + "&sign=" + sign1;
        } catch (Exception e) {
            // Any exception while reading the ids or encrypting makes this return null, and that
            // null is then passed to registActivateInvite as the URL.
            return null;
        }
    }
}
