/*
 * Presenter for the forgot-password screen: forgetPwd hands the parameter map to
 * MemberCenterService with this object as its callback, and the service answers through onSuccess
 * or onFail. A success string is parsed into an Account and given to the view, while a failure
 * gives the view null.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.presenter;

import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.model.MemberCenterService;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.ForgetView;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

public class ForgetPrecenterImpl implements Presenter,CallBackListener<String> {
    private static final String TAG =LoginPresenterImpl.class.getSimpleName();
    private ForgetView forgetView;
    public ForgetPrecenterImpl(ForgetView forgetView) {
        super();
        this.forgetView = forgetView;
    }

    @Override
    public void onStart() {
    }
    @Override
    public void onSuccess(String result) {
        // objectFromData parses the response string, and its result goes to forgetComplete
        // unchanged, null included.
        Account account = Account.objectFromData(result);
        forgetView.forgetComplete(account);
    }
    @Override
    public void onFail(String msg) {
        // The view is told with no account, so it shows the failure.
        Loger.i(TAG, TAG + "forgetPwd-onFail-" + msg);
        forgetView.forgetComplete(null);
    }

    /**
     * 忘记密码
     * @param paramMap
     */
    public void forgetPwd(HashMap<String, String> paramMap){
        MemberCenterService.getInstance()
                .forgetPwdService(paramMap, this);
        // Only the map's key set is logged, so the field values stay out of the log; a null map
        // logs null.
        Loger.d(TAG, "forgetPwd: " + (paramMap != null ? paramMap.keySet() : null));
    }

    @Override
    public void initialized() {
    }
}
