/*
 * Sends two independent GET requests through BaseService, one for recommended subscription columns
 * and one for the user's subscriptions, and passes each raw response string to its own view. Each
 * request URL comes from a builder method that removes "api/" from the base address, adds the
 * path, and appends sid from a string resource plus the caller's parameters. The Call handles are
 * kept so detachView can cancel whatever is still pending.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.subscribe.view.MySubViewK;
import cn.galretra.hangzhouwaizhuan.subscribe.view.RecSubColViewK;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import retrofit2.Call;

public class SubListPresenterIml implements Presenter {

    /**
     * Holds only the most recent recommendation request; each call to getRecSubColumnsData
     * replaces it.
     */
    private Call recSubCall;
    private Call mySubCall;
    private RecSubColViewK recSubColViewK;
    private MySubViewK mySubViewK;

    /**
     * Either view may be null; each callback checks its own view before using it.
     */
    public SubListPresenterIml(RecSubColViewK recSubColViewK, MySubViewK mySubViewK) {
        this.recSubColViewK =recSubColViewK;
        this.mySubViewK =mySubViewK;
    }

    @Override
    public void initialized() {

    }

    /**
     * On success, blank data is dropped and the view is not called. On failure, the data is
     * forwarded to the same view method without that check.
     */
    public void getRecSubColumnsData(String cid, String uid) {
        recSubCall = BaseService.getInstance().simpleGetRequestRefer(getRecSubColumnsUrl(cid,uid),  new CallBackListener<String>() {  //回调监听器
            @Override
            public void onSuccess(String data) {
                if (recSubColViewK != null) {
                    if (!StringUtils.isBlank(data)) {
                        recSubColViewK.getRecSubColumns(data);
                    }
                }
            }

            @Override
            public void onFail(String data) {
                if (recSubColViewK != null) {
                    Loger.e("======SubListPresenterImlK.getRecSubColumn.false==",data+"");
                    // Failure text arrives through the same method as success data, so the view
                    // has to tell the two apart itself.
                    recSubColViewK.getRecSubColumns(data);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Works like getRecSubColumnsData, but uses mySubViewK and keeps the handle in mySubCall.
     */
    public void getMySubscribeData(String uid,String curPage,String isShowAr,String cid) {
        mySubCall = BaseService.getInstance().simpleGetRequestRefer(getMySubscribeUrl(uid,curPage,isShowAr,cid),  new CallBackListener<String>() {  //回调监听器
            @Override
            public void onSuccess(String data) {
                if (mySubViewK != null) {
                    if (!StringUtils.isBlank(data)) {
                        Loger.e("======SubListPresenterImlK.getMySubscribeData==",data+"");
                        mySubViewK.getMySubscribe(data);
                    }
                }
            }

            @Override
            public void onFail(String data) {
                if (mySubViewK != null) {
                    Loger.e("======SubListPresenterImlK.getMySubscribe.false==",data+"");
                    mySubViewK.getMySubscribe(data);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }


    /**
     * 获取我的订阅的地址
     */
    public String getMySubscribeUrl(String uid,String pageNum,String isShowAr,String cid) {
        // Logs the URL before building it. For example, uid "12", pageNum "1", isShowAr "0" and
        // cid "5" give the query sid=<post_sid>&uid=12&pageNum=1&isShowAr=0&cid=5.
        Loger.e("=====getMySubscribeUrl=====", "https://h5.portal.example/api/".replace("api/",   "") + "subscribe/getMySubscribe?sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid) +"&uid="+uid+"&pageNum="+pageNum+"&isShowAr="+isShowAr+"&cid="+cid);
        // The uid parameter is left out only when uid is null or empty. Other null arguments are
        // concatenated as the text "null".
        if (uid != null && !uid.equals("")) {
            return "https://h5.portal.example/api/".replace("api/",   "") + "subscribe/getMySubscribe?sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid) +"&uid="+uid+"&pageNum="+pageNum+"&isShowAr="+isShowAr+"&cid="+cid;
        } else {
            return "https://h5.portal.example/api/".replace("api/",   "") + "subscribe/getMySubscribe?sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid) +"&pageNum="+pageNum+"&isShowAr="+isShowAr+"&cid="+cid;
        }
    }

    /**
     * 获取相关推荐订阅地址
     */
    public String getRecSubColumnsUrl(String cid,String uid) {
        Loger.e("=====getRecSubColumnsUrl=====", "https://h5.portal.example/api/".replace("api/",   "") + "subscribe/getRecSubColumns?sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid) +"&cid="+cid+"&uid="+uid);
        // Same uid rule: with a null or empty uid, the query stops after cid.
        if (uid != null && !uid.equals("")) {
            return "https://h5.portal.example/api/".replace("api/",   "") + "subscribe/getRecSubColumns?sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid) +"&cid="+cid+"&uid="+uid;
        } else {
            return "https://h5.portal.example/api/".replace("api/",   "") + "subscribe/getRecSubColumns?sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid) +"&cid="+cid;
        }
    }

    /**
     * Cancels both pending requests and clears the handles. A second call finds both fields null
     * and does nothing.
     */
    public void detachView() {
        if (recSubCall != null) {
            recSubCall.cancel();
            recSubCall = null;
        }

        if (mySubCall != null) {
            mySubCall.cancel();
            mySubCall = null;
        }
    }
}
