/*
 * View contract for registration screens: it receives String results for validation, voice and
 * invitation codes and for password resets, plus the completed Account and password.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.view;

import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface RegistView extends BaseView {

    void loadvalidateCode(String data);

    void loadVoiceCode(String data);

    void registComplete(Account account, String password);

    void registInvitedCode(String data);

    void forgetPwd(String data);

}
