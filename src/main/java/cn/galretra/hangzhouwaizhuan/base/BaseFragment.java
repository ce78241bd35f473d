/*
 * Base fragment that reads the logged-in account from the "login" cache entry. onCreate parses it
 * once into the account field, and getAccount returns that snapshot. getAccountInfo re-reads the
 * cache and refreshes the field. updateAccountInfo only writes the cache, so callers see new data
 * after the next getAccountInfo call.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.os.Bundle;
import android.view.View;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import com.galvovex.newaircloudCommon.util.Loger;

public abstract class BaseFragment extends BaseLazyFragment implements BaseView {
    public ReaderApplication readApp = null;
    /**
     * Built from the application context at construction, so the cache is usable before onCreate
     * runs.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    public Account account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (readApp == null) readApp = (ReaderApplication) activity.getApplication();

        String account_str=mCache.getAsString("login");
        Loger.i(TAG_LOG,TAG_LOG+"-BaseFragment-account_str-"+account_str);
        // A missing, empty or whitespace-only entry leaves account null.
        if(account_str!=null&&!account_str.trim().equals(""))
        {
            account=Account.objectFromData(account_str);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public Account getAccount (){

        return account ;
    }
    /**
     * When the cache entry is empty, this returns null but keeps the previously loaded account in
     * the field.
     */
    public Account getAccountInfo(){
        Account account=null;
        String account_str=mCache.getAsString("login");
        Loger.i(TAG_LOG,TAG_LOG+"-getAccountInfo-"+account_str);
        if(account_str!=null&&!account_str.trim().equals(""))
        {
            account=Account.objectFromData(account_str);
            this.account=account;
        }
        return account;
    }
    public void updateAccountInfo(String accountjson){
        // The account field is left unchanged here.
        mCache.put("login", accountjson);
    }
}
