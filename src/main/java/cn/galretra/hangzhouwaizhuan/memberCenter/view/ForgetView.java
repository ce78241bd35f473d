/*
 * Callback contract through which the password-recovery flow hands the resulting Account back to
 * its view.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.view;

import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface ForgetView extends BaseView {
    void forgetComplete(Account account);
}
