/*
 * Presenter for home screens: it requests the list of WeChat activity messages and sends WeChat
 * template messages, handing each reply to the view it was built with. Each constructor sets only
 * one view, so getWxActivityData needs the HomeView constructor and sendWxSubMsg needs the
 * HomeDetailView one. detachView cancels whichever of the two requests is still held.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import android.content.Context;
import android.content.res.Resources;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.model.HomeWxResponse;
import cn.galretra.hangzhouwaizhuan.home.view.HomeDetailView;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import java.util.HashMap;

import retrofit2.Call;

public class HomePresenterIml implements Presenter {

    private HomeView homeView;
    private HomeDetailView homeDetailView;
    private Context context;
    private Call call1,call2;

    @Override
    public void initialized() {

    }

    public HomePresenterIml(Context context, HomeView homeView) {
        this.context = context;
        this.homeView = homeView;
    }

    public HomePresenterIml(Context context, HomeDetailView homeDetailView) {
        this.context = context;
        this.homeDetailView = homeDetailView;
    }

    //发送微信模板消息
    public void sendWxSubMsg(HashMap<String, String> paramsMap) {
        // Parameters are posted without extra headers; the reply and the error text both go to the
        // same view method, so the view must tell them apart.
        call2 = BaseService.getInstance().simplePostRequestNoHead(getSendWxSubMsgUrl(), paramsMap, new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                homeDetailView.sendWxSubMsgResult(result);
            }

            @Override
            public void onFail(String error) {
                homeDetailView.sendWxSubMsgResult(error);
            }
        });

    }

    //获取微信活动消息列表
    public void getWxActivityData() {
        call1 = BaseService.getInstance().simpleGetRequest(getWxActivityUrl(), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                HomeWxResponse resp = HomeWxResponse.objectFromData(result);
                homeView.getWxActivityData(resp);
            }

            @Override
            public void onFail(String error) {
                // A failed request hands null to the view, so the view's getWxActivityData must
                // accept a null response.
                homeView.getWxActivityData(null);
            }
        });
    }

    /**
     * Each call is cancelled and then cleared, so a second detachView does nothing.
     */
    public void detachView() {
        if (call1 != null) {
            call1.cancel();
            call1 = null;
        }
        if (call2 != null) {
            call2.cancel();
            call2 = null;
        }
    }

    /**
     * 发送微信模板消息接口
     * @return
     */
    private String getSendWxSubMsgUrl() {
        // Replacing "api/" strips that segment, so the request goes to wxSubMsg/sendWxSubMsg at
        // the host root rather than under api/.
        String baseUrl = "https://h5.example/api/".replace("api/", "");
        StringBuffer sb = new StringBuffer(baseUrl);
        sb.append("wxSubMsg/sendWxSubMsg?");
        return sb.toString();
    }

    /**
     * 微信活动消息列表接口
     * @return
     */
    private String getWxActivityUrl() {
        String baseUrl = "https://h5.example/api/".replace("api/", "");
        StringBuffer sb = new StringBuffer(baseUrl);
        sb.append("wxSubMsg/getWXMsgList?");
        // Unlike the tip-off addresses, the sid here comes from the post_sid resource and follows
        // an explicit "sid=".
        sb.append("sid=");
        Resources resources = ReaderApplication.getInstace().getResources();
        String sid = resources.getString(R.string.post_sid);
        sb.append(sid);
        return sb.toString();
    }
}
