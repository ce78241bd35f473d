/*
 * Presenter for editing the logged-in user's profile. modifyLoginInfo passes the field map to
 * PersonnalInfoService with this object as its callback, which shows loading when the request
 * starts and hides it when it ends. Success and failure both reach the view through modifyInfo,
 * one with the response and the other with the failure message, so the view has to tell them apart
 * from the string alone.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.presenter;

import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.model.PersonnalInfoService;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.PersonalInfoView;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

/**
 * 修改个人资料P层
 */
public class PersonnalInfoPrensenterImpl implements Presenter,CallBackListener<String> {

    private PersonalInfoView personalInfoView;

    public PersonnalInfoPrensenterImpl(PersonalInfoView personalInfoView) {
        super();
        this.personalInfoView = personalInfoView;
    }

    /**
     * 修改登录人员个人信息
     * @param paramMap
     */
    public void modifyLoginInfo(HashMap paramMap){
        if(paramMap!=null){
            // Only the keys are logged, at error level.
            Loger.e("modifyLoginInfo",""+paramMap.keySet().toString());
        }
        PersonnalInfoService.getInstance().modifyLoginInfo(paramMap,this);
    }

    @Override
    public void initialized() {

    }

    @Override
    public void onStart() {
        personalInfoView.showLoading();
    }

    @Override
    public void onSuccess(String result) {
        personalInfoView.hideLoading();
        personalInfoView.modifyInfo(result);
    }

    @Override
    public void onFail(String msg) {
        personalInfoView.hideLoading();
        personalInfoView.modifyInfo(msg);
    }
}
