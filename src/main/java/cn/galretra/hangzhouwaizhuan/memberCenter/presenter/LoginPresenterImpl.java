/*
 * Presenter for account login and third-party login. login sends the map straight to
 * MemberCenterService. loginOthers, when given a photo URL, first downloads the photo, initialises
 * the OSS upload service, uploads the file, adds the returned address to the map as faceUrl and
 * then calls the third-party login service. Every path reports through loginComplete on the view,
 * or through showError when an account login fails or cannot be parsed. The isLoginOthers flag set
 * by the latest login call decides how each response is treated, so every callback shares it.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.presenter;

import android.app.Activity;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.common.UploadOSSService;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.model.MemberCenterService;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.LoginView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

public class LoginPresenterImpl implements Presenter,CallBackListener<String> {
    private static final String TAG =LoginPresenterImpl.class.getSimpleName();
    /**
     * Set by login and loginOthers and read in every callback; it is also passed to the view so
     * the view can tell the two kinds of login apart.
     */
    private boolean isLoginOthers = false;
    private LoginView loginView;
    /**
     * loginOthers replaces this with the caller's own map, so the faceUrl added after the upload
     * is written into that same map object.
     */
    private HashMap loginOtherInfo = new HashMap();
    /**
     * Counts OSS initialisation attempts for the current photo; it is reset to 0 after each
     * successful download.
     */
    private int initSum = 0;
    private Activity activity;
    public LoginPresenterImpl(Activity activity,
                              LoginView loginView) {
        super();
        this.activity = activity;
        this.loginView =  loginView;
    }

    /**
     * 账户登录
     * @param paramMap
     */
    public void login(HashMap paramMap){
        isLoginOthers=false;
        MemberCenterService.getInstance()
                .loginService(paramMap,this);
    }

    /**
     * 三方账户登录
     * @param paramMap
     */
    public void loginOthers(HashMap paramMap,String userPhoto){
        isLoginOthers=true;
        loginOtherInfo = paramMap;
        // A blank or non-URL photo skips the download and upload, and the third-party login is
        // sent without a faceUrl entry.
        if(!StringUtils.isBlank(userPhoto)&&StringUtils.isURL(userPhoto)){
            Loger.i(TAG, TAG + "-loginOthers-0-");
            downloadLoginOthersUserPhoto(userPhoto);
        }else{
            Loger.i(TAG, TAG + "-loginOthers-1-");
            MemberCenterService.getInstance()
                    .loginOthersService(loginOtherInfo,this);
        }
    }

    @Override
    public void onStart() {
        // The service calls this when the request starts; the matching hideLoading is in onSuccess
        // and onFail.
        loginView.showLoading();
    }
    @Override
    public void onSuccess(String result) {
        Account account = Account.objectFromData(result);
        // A third-party result must also report isSuccess to reach the view as an account. An
        // account login passes on any account that parses.
        if(isLoginOthers){//第三方登陆
            if(account!=null&&account.isSuccess()){
                account.setIsThirdPartyLogin(isLoginOthers);
                loginView.loginComplete(account, isLoginOthers);
            }else{
                loginView.loginComplete(null,isLoginOthers);
            }
        }else{
            if(account!=null){
                account.setIsThirdPartyLogin(isLoginOthers);
                loginView.loginComplete(account,isLoginOthers);
            }else{
                // Only the account-login path turns an unparseable response into an error message;
                // the third-party path reports it as a null account.
                loginView.showError(activity.getString(R.string.login_fail_try_again));
            }
        }
        loginView.hideLoading();
    }
    @Override
    public void onFail(String msg) {
        Loger.i(TAG, TAG + "-login-onFail-" + msg);
        // A blank failure message is replaced with the generic retry text, so showError always
        // receives some text.
        if(StringUtils.isBlank(msg)){
            msg = activity.getString(R.string.login_fail_try_again);
        }
        loginView.showError(msg);
        loginView.hideLoading();
    }
    public void downloadLoginOthersUserPhoto(String userPhotoUrl){
        final String photoname = "userphoto.png";
        BaseService.getInstance().downloadFile(userPhotoUrl, photoname, new CallBackListener<String>(){
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(String paramString) {
                String path=paramString;
                // The download callback returns the local path as a string; a null or empty path
                // ends the login with a null account.
                if(path!=null&&!path.equals("")){
                    Loger.i(TAG, TAG + "-userPhotoFile-path-"+path);
                    // The counter restarts here, so each downloaded photo gets its own three
                    // initialisation attempts.
                    initSum = 0;
                    initOSS(path);
                }else{
                    loginView.loginComplete(null, isLoginOthers);
                }
            }
            @Override
            public void onFail(String msg) {
                Loger.i(TAG, TAG + "-downloadLoginOthersUserPhoto-onFail-"+msg);
                loginView.loginComplete(null, isLoginOthers);
            }
        });
    }
    // 初始化OSS，失败时最多重试3次
    private void initOSS(final String userPhoto){
        // Attempts 1 to 3 each increment initSum. After a third failure the view gets a null
        // account.
        if(initSum<3){
            initSum++;
            UploadOSSService.getInstance().initialized(new CallBackListener<Boolean>() {
                @Override
                public void onSuccess(Boolean paramString) {
                    // A successful callback carrying false retries like a failure.
                    if(paramString){
                        uploadLoginOthersUserPhoto(userPhoto);
                    }else{
                        initOSS(userPhoto);
                    }
                }
                @Override
                public void onStart() {

                }
                @Override
                public void onFail(Boolean paramString) {
                    initOSS(userPhoto);
                }
            });
        }else{
            loginView.loginComplete(null, isLoginOthers);
        }
    }
    private void uploadLoginOthersUserPhoto(final String userPhoto){

        Loger.i(TAG, TAG + "start loging other:result-0:"+ userPhoto);

        // runOnUiThread queues the upload on the activity's main thread, or runs it at once if the
        // caller is already there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadOSSService.getInstance().uploadUserHead(userPhoto,
                        new CallBackListener<String>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String paramString) {
                                String result = paramString;
                                // A blank upload result still lets the login go ahead, only
                                // without faceUrl.
                                if (!StringUtils.isBlank(result)) {
                                    loginOtherInfo.put("faceUrl", result);
                                    Loger.i(TAG, TAG + "start login other:result-1:" + loginOtherInfo.keySet().toString());
                                }

                                // This request uses its own listener instead of the presenter, so
                                // its onStart shows no loading. Its result handling follows
                                // onSuccess above and hides the loading view at the end.
                                MemberCenterService.getInstance().loginOthersService(loginOtherInfo, new CallBackListener<String>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String paramString) {
                                        Account account = Account.objectFromData(paramString);
                                        // isLoginOthers is read when the response arrives, so a
                                        // login call made in the meantime changes which branch
                                        // runs.
                                        if (isLoginOthers) {//第三方登陆
                                            if (account != null && account.isSuccess()) {
                                                account.setIsThirdPartyLogin(isLoginOthers);
                                                loginView.loginComplete(account, isLoginOthers);
                                            } else {
                                                loginView.loginComplete(null, isLoginOthers);
                                            }
                                        } else {
                                            if (account != null) {
                                                account.setIsThirdPartyLogin(isLoginOthers);
                                                loginView.loginComplete(account, isLoginOthers);
                                            }
                                        }
                                        loginView.hideLoading();
                                    }

                                    @Override
                                    public void onFail(String paramString) {
                                        loginView.loginComplete(null, isLoginOthers);
                                    }
                                });

                            }

                            @Override
                            public void onFail(String paramString) {
                                loginView.loginComplete(null, isLoginOthers);
                            }
                        });
                }
        });

    }

    @Override
    public void initialized() {

    }
}
