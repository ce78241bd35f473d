/*
 * View contract that receives the logged-in Account, together with the wechatLogin flag, once
 * login finishes.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.view;

import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface LoginView extends BaseView {
    void loginComplete(Account account, boolean wechatLogin);
}
