/*
 * Reports score-earning user actions to a remote score service and broadcasts score changes over
 * EventBus. CommitJiFenUserBehavior posts sid, uid and uType. When the reply reports success with
 * a positive score, it shows a toast, posts a sticky JiFenMessageEvent carrying the awarded
 * points, and calls getUserBaseInfo. That call's reply posts a second sticky JiFenMessageEvent
 * with the account totals and profile fields. The commit also sets a refresh flag in the ACache
 * held by the one lazily created instance.
 */
package cn.galretra.hangzhouwaizhuan.common;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.UserBehaviorService;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JifenBehaviorService {
    /**
     * volatile so that a thread reading a non-null reference in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    private static volatile JifenBehaviorService instance;
    private ACache mCache;

    private JifenBehaviorService() {
        // Built once from the application object and reused by every later commit.
        mCache = ACache.get(ReaderApplication.getInstace());
    }
    /**
     * Double-checked locking: the first check skips the monitor once the instance exists, and the
     * second check inside it stops two threads that both saw null from each creating one. The
     * monitor is UserBehaviorService's class object, so it is shared with any other code that
     * locks on that class.
     */
    public static JifenBehaviorService getInstance() {
        if (instance == null) {
            synchronized (UserBehaviorService.class) {
                if (instance == null) {
                    instance = new JifenBehaviorService();
                }
            }
        }
        return instance;
    }
    public void getUserBaseInfo(String uid) {
        // The uid goes both into the URL and to BaseService as the second argument; start and
        // failure callbacks do nothing, so a failed fetch posts no event.
        BaseService.getInstance().simpleGetRequestWithToken(getUserBaseInfoUrl(uid), uid, new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                AccountBaseInfo accountBaseInfo = AccountBaseInfo.objectFromData(data);
                // A reply that AccountBaseInfo cannot parse yields null and is dropped without
                // logging.
                if (accountBaseInfo != null) {
                        Loger.i(DataAnalysisService.TAG_LOG, DataAnalysisService.TAG_LOG + "-getUserBaseInfo-0-" + data);
                        // addScore is 0 here; this event carries the totals plus nickname, address
                        // and avatar URL. EventBus keeps only the latest sticky event per class,
                        // so this one replaces the awarded-points event posted by the commit path.
                        EventBus.getDefault().postSticky(new MessageEvent.JiFenMessageEvent(accountBaseInfo.getScores(),0,accountBaseInfo.getInviteNum(), accountBaseInfo.getInteraction(), accountBaseInfo.getNickName(),accountBaseInfo.getAddress(),accountBaseInfo.getFaceUrl()));
                }
            }

            @Override
            public void onFail(String ex) {
            }
        });
    }
    /**
     * uType is sent unchanged and also picks the toast prefix through getScoreTypeToast; the
     * method is synchronized on the singleton.
     */
    public synchronized void CommitJiFenUserBehavior(String uType, String uid){
        // The post uses the post_sid resource, while the profile URL uses the sid resource.
        String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
        BaseService.getInstance().simplePostRequest(getJifenUserBehaviorUrl(), getJifenBehaviorMap(sid,uid,uType), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                Loger.i("-CommitJiFenUserBehavior-","-CommitJiFenUserBehavior-onSuccess-"+response);
                if(!StringUtils.isBlank(response)){
                    JiFenResponse jiFenResponse = JiFenResponse.objectFromData(response);
                    // Blank, unparsable, unsuccessful or zero-point replies end here, leaving only
                    // the log line.
                    if(jiFenResponse!=null&& jiFenResponse.isSuccess()&& jiFenResponse.getScore()>0){
                        // Text is prefix, points, unit: a uType of "4" that earns 5 points shows
                        // the share prefix, then 5, then the scoreMallUnit string.
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getScoreTypeToast(uType)+jiFenResponse.getScore()+ReaderApplication.getInstace().getString(R.string.scoreMallUnit));
                        EventBus.getDefault().postSticky(new MessageEvent.JiFenMessageEvent(0,jiFenResponse.getScore(),0, null));
                        getUserBaseInfo(uid);
                        // Stored under score_mall_url_refresh with a save time of 60*4 = 240, and
                        // written only after points were awarded.
                        mCache.put("score_mall_url_refresh","1",60*4);
                    }
                }
            }

            @Override
            public void onFail(String ex) {
                Loger.i("CommitJiFenUserBehavior","-CommitJiFenUserBehavior-onFail:"+ex);
            }
        });

    }

    private String getUserBaseInfoUrl(String uid){
        // The sid resource is appended directly after '?', so it must already be a complete
        // key=value pair for the uid parameter to follow it.
        return  "https://h5.newsapp.example/api/getUserBaseInfoDy?"+ReaderApplication.getInstace().getResources().getString(R.string.sid)+"&uid="+uid;
    }

    /**
     * Holds the three form fields for the commit; a null argument is stored as a null value.
     */
    private HashMap getJifenBehaviorMap(String sid, String uid, String utype){
        HashMap hashMap = new HashMap<>();
        hashMap.put("sid", sid);
        hashMap.put("uid", uid);
        hashMap.put("uType", utype);
        return hashMap;
    }
    private String getScoreTypeToast(String type){
        String toast = null;
        // Switching on a String throws NullPointerException when type is null; any value other
        // than "1" to "5" leaves toast null.
        switch (type){
            case "1":
                toast = ReaderApplication.getInstace().getResources().getString(R.string.jifen_register_success);
                break;
            case "2":
                toast = ReaderApplication.getInstace().getResources().getString(R.string.jifen_login_success);
                break;
            case "3":
                toast = ReaderApplication.getInstace().getResources().getString(R.string.jifen_commont_success);
                break;
            case "4":
                toast = ReaderApplication.getInstace().getResources().getString(R.string.jifen_share_success);
                break;
            case "5":
                toast = ReaderApplication.getInstace().getResources().getString(R.string.jifen_read_success);
                break;
        }
        return toast;
    }


    private String getJifenUserBehaviorUrl(){
        // The base already ends in '?'; the fields are passed to BaseService separately as a map.
        return "https://h5.newsapp.example/api/scoreEvent?";
    }
}
