/*
 * View contract that receives personal-info results as a String and toggles an error layout.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.view;

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface PersonalInfoView extends BaseView {

    void modifyInfo(String data);
    void setLayoutErrorShow(boolean show);

}
