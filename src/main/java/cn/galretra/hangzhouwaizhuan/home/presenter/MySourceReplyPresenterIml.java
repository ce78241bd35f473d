/*
 * Fetches the current user's tip-off reply list with a signed GET request and hands the parsed
 * list to the view. The constructor shows loading at once. getMySourceReplyListData first gets an
 * app token from BaseService, then signs the query with it and enqueues the call. Each outcome
 * reaches either the view's list callback or its error path. A first app-token rejection clears
 * the cached token and repeats the whole sequence once, and detachView cancels whichever call was
 * enqueued last.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.model.MySourceReplyListResponse;
import cn.galretra.hangzhouwaizhuan.home.view.MySourceReplyView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的爆料回复列表
 */
public class MySourceReplyPresenterIml implements Presenter {
    private Context mContext ;
    /**
     * Holds the most recently enqueued request; a token retry replaces it, so detachView cancels
     * only the latest one.
     */
    private Call mySourceReplyCall;
    /**
     * May be null; every view call in this class is guarded by a null check.
     */
    private MySourceReplyView mySourceReplyView;

    public MySourceReplyPresenterIml(Context mContext, MySourceReplyView mySourceReplyView){
        this.mContext = mContext;
        this.mySourceReplyView = mySourceReplyView;
        if(mySourceReplyView != null){
            mySourceReplyView.showLoading();
        }
    }

    @Override
    public void initialized() {

    }

    /**
     * 获取爆料回复列表
     */
    public void getMySourceReplyListData(String userId,int lastID,int rownum){
        // The public entry starts with tokenRetried false, which allows one token refresh per call
        // chain.
        getMySourceReplyListData(userId, lastID, rownum, false);
    }

    /**
     * tokenRetried caps the refresh recursion at one level: the retry passes true, so a second
     * appToken failure goes to the error path instead of looping.
     */
    private void getMySourceReplyListData(String userId,int lastID,int rownum,final boolean tokenRetried){
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(final String appToken) {
                // One header map feeds the signature, the URL and the request headers, so nonce
                // and timeStamp are the same in all three.
                final HashMap<String, String> headerMap = TokenUtils.getRequestHeadersAndParams();
                String rsaAesValue = null;
                try {
                    // The signature input joins tenant, nonce, timeStamp, version, userId, lastID,
                    // rownum, deviceID and source in that order, and the app token is the key; if
                    // encryption throws, rsaAesValue stays null and the request is still built
                    // with it.
                    rsaAesValue = AESCrypt.encrypt(appToken,headerMap.get("tenant")+headerMap.get("nonce")+headerMap.get("timeStamp")+headerMap.get("version")+userId+lastID+rownum+ headerMap.get("deviceID")+headerMap.get("source"));
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
                String url = TokenUtils.getMyTipOffsUrl(headerMap.get("sid"), userId, lastID, rownum, headerMap.get("deviceID"), headerMap.get("source"), rsaAesValue);
                BaseApiInterface apiService =
                        ApiGenerator.createApiClient(BaseApiInterface.class);
                // The app token is sent as a header, along with tenant, timeStamp, nonce, version
                // and UserAgent taken from headerMap.
                mySourceReplyCall = apiService.customGetMethod(url,headerMap.get("tenant"),appToken,headerMap.get("timeStamp"),headerMap.get("nonce"),headerMap.get("version"),headerMap.get("UserAgent"));
                mySourceReplyCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // A non-2xx response, a blank body and a JSON parse error each end in
                        // onFailure with null arguments, which only touches the view.
                        if(response != null && response.isSuccessful()) {
                            String resultJson = response.body().toString();
                            if(!StringUtils.isBlank(resultJson)){
                                try{
                                    JSONObject object = new JSONObject(resultJson);
                                    //判断返回数据是否有成功的标记
                                    if(object.has("success") && object.has("msg")){
                                        // A body that carries both success and msg is never shown
                                        // as a list: success false with an appToken message
                                        // triggers a refresh, and every other case, including
                                        // success true, goes to onFailure.
                                        if(!object.optBoolean("success")){
                                            //判断token过期，重新获取token
                                            if(object.optString("msg").contains("appToken") && !tokenRetried){
                                                // Drops the cached app_token entry before retrying,
                                                // so the rejected token is not kept in ACache.
                                                ACache mCache = ACache.get(ReaderApplication.applicationContext);
                                                mCache.remove("app_token");
                                                getMySourceReplyListData(userId,lastID,rownum,true);
                                            }else{
                                                onFailure(null,null);
                                            }
                                        }else {
                                            onFailure(null,null);
                                        }
                                    }else{
                                        // A body without the success/msg pair is treated as data;
                                        // its list value is read as a string and parsed into
                                        // response objects.
                                        if (mySourceReplyView != null) {
                                            List<MySourceReplyListResponse> list = MySourceReplyListResponse
                                                    .arrayTipoffsDiscussListResponseFromData(object.optString("list"));
                                            // If the parser returned a List that is not an
                                            // ArrayList, the cast would throw inside the try and
                                            // end in onFailure; hideLoading runs only after the
                                            // view has the list.
                                            mySourceReplyView.getMySourceReplyList((ArrayList<MySourceReplyListResponse>)list);
                                            mySourceReplyView.hideLoading();
                                        }
                                    }
                                }catch (Exception ex){
                                    Loger.i("JSON","JSON:"+ex.getMessage());
                                    onFailure(null,null);
                                }
                            }else{
                                onFailure(null,null);
                            }
                        }else {
                            onFailure(null,null);
                        }
                    }

                    // Also called directly with null arguments as the shared error path; it shows
                    // an empty error message and hides loading.
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (mySourceReplyView != null) {
                            mySourceReplyView.showError("");
                            mySourceReplyView.hideLoading();
                        }
                    }
                });
            }

            // A token fetch failure skips the request entirely and reports the same empty error.
            @Override
            public void onFail(String str) {
                if (mySourceReplyView != null) {
                    mySourceReplyView.showError("");
                    mySourceReplyView.hideLoading();
                }
            }
        });
    }

    /**
     * Cancels and clears the last enqueued request; the view field is left as it is.
     */
    public void detachView(){
        if(mySourceReplyCall != null){
            mySourceReplyCall.cancel();
            mySourceReplyCall = null;
        }
    }
}
