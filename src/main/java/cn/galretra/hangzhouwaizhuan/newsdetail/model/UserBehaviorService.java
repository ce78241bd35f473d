/*
 * Reports user events on an article to one event endpoint through BaseService's form post.
 * postUserBehavior sends at most one successful report per account, article, type, event type and
 * version, because it stores "success" in BaseService's cache after the post succeeds.
 * postUserBehaviorLive posts on every call. The logged-in account is read from this class's own
 * ACache under "login".
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

public class UserBehaviorService {

    private static volatile UserBehaviorService instance;
    /**
     * Used only to read the stored login. The dedup markers are read and written through
     * BaseService.getInstance().mCache instead.
     */
    private ACache aCache;

    private UserBehaviorService() {
        aCache = ACache.get(ReaderApplication.getInstace());
    }

    public static UserBehaviorService getInstance() {
        if (instance == null) {
            synchronized (UserBehaviorService.class) {
                if (instance == null) {
                    instance = new UserBehaviorService();
                }
            }
        }
        return instance;
    }

    //只允许用户执行一次同样操作
    public void postUserBehavior(String articleID, String type, String eventType, String articleVerison) {
        // The stored login string is parsed into an Account. A missing or blank value leaves no
        // account, so the key uses "default" and every logged-out user shares one marker per
        // event.
        String uid = aCache.getAsString("login");
        Account account = null;
        if (uid != null && !uid.trim().equals(""))
            account = Account.objectFromData(uid);
        String accountId = account != null ? account.getUid() + "" : "default";
        // For example, uid 7, article "42", type "0", eventType "1" and version "v2" give
        // "event_7_42_0_1_v2".
        String key = "event_" + accountId + "_" + articleID + "_" + type + "_" + eventType + "_" + articleVerison;
        String cachedData = BaseService.getInstance().mCache.getAsString(key);
        // Only an earlier successful post blocks a repeat. A failed post stores nothing, so the
        // next call tries again.
        if ("success".equalsIgnoreCase(cachedData)) {
            return;
        }
        BaseService.getInstance().simplePostRequestNoHead(getUserBeahaviorUrl(),
                getBeahaviorMap(articleID, type, eventType), new CallBackListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object response) {
                        Loger.i("postUserBehavior", "-postUserBehavior-onSuccess-" + response);
                        // The marker is stored without a lifetime argument.
                        BaseService.getInstance().mCache.put(key, "success");
                    }

                    @Override
                    public void onFail(Object response) {
                        Loger.i("postUserBehavior", "-postUserBehavior-onFail-" + response);
                    }
                });
    }

    //每次调用都上报，不做去重
    public void postUserBehaviorLive(String articleID, String type, String eventType, String articleVerison) {
        String uid = aCache.getAsString("login");
        Account account = null;
        if (uid != null && !uid.trim().equals(""))
            account = Account.objectFromData(uid);
        if (account != null) {
            String accountId = account.getUid() + "";
        }
        // Posts unconditionally and stores nothing, so every call sends a request.
        BaseService.getInstance().simplePostRequestNoHead(getUserBeahaviorUrl(),
                getBeahaviorMap(articleID, type, eventType), new CallBackListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object response) {
                        Loger.i("postUserBehavior", "-postUserBehavior-onSuccess-" + response);
                    }

                    @Override
                    public void onFail(Object response) {
                        Loger.i("postUserBehavior", "-postUserBehavior-onFail-" + response);
                    }
                });
    }

    /**
     * sid comes from the post_sid string resource. The version and the account are not sent; they
     * only shape the dedup key.
     */
    private HashMap getBeahaviorMap(String articleID, String type, String eventType) {
        HashMap map = new HashMap();
        map.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
        map.put("id", articleID);
        map.put("type", type);
        map.put("eventType", eventType);
        return map;
    }

    private String getUserBeahaviorUrl() {
        String path = "https://h5.newsapi.example/api/event";
        return path;
    }
}
