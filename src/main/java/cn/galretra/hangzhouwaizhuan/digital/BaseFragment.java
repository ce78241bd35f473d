package cn.galretra.hangzhouwaizhuan.digital;

import androidx.fragment.app.Fragment;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;

/**
 * Plain fragment base for the e-paper screens. Unlike base.BaseFragment it asks its subclasses for
 * no layout or lifecycle hooks; it only gives them the logged-in account.
 */
public class BaseFragment extends Fragment {

    /**
     * The account saved under "login" at sign-in, or null when nobody is logged in.
     */
    public Account getAccount() {
        String accountStr = ACache.get(ReaderApplication.applicationContext).getAsString("login");
        if (accountStr == null || accountStr.trim().equals("")) {
            return null;
        }
        return Account.objectFromData(accountStr);
    }
}
