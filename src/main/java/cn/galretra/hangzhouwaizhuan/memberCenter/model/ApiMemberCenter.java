/*
 * Builds member-center request URLs and turns them into Retrofit calls for registration, login,
 * third-party login, profile and portrait changes, password reset, comment loading and SMS or
 * voice codes. Callers first fetch a URL from one of the getters, then pass it with a parameter
 * map to the matching method, which returns an unexecuted Call that the caller must enqueue or
 * execute. Form posts go through PostMethodMemBer and plain fetches through simpleGetMethod, each
 * sending the WebView user agent.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.model;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMemberCenter {

    private static BaseApiInterface baseApiInterface;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile ApiMemberCenter instance;
    private static final String TAG = ApiMemberCenter.class.getSimpleName();
    private static String baseUrl = "https://h5.portal.example/api/";

    private ApiMemberCenter() {
    }

    /**
     * The unsynchronized check skips the lock once created; the second check inside the lock stops
     * two threads that both saw null from building two instances.
     */
    public static ApiMemberCenter getInstance() {
        if (instance == null) {
            synchronized (ApiMemberCenter.class) {
                if (instance == null) {
                    instance = new ApiMemberCenter();
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                }
            }
        }
        return instance;
    }

    // 加载我的评论
    public Call getMyComments(String url) {
        // A new client is built for every request and stored in the shared static field, replacing
        // the one made in getInstance.
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.simpleGetMethod(url, WebViewUtils.getUserAgent());
    }

    // 加载我的评论url
    public String getMyComentUrl(String userId, int pageNum) {
        // 获取地址
        String parUrl = ReaderApplication.getInstace().getResources().getString(R.string.sid) + "&userID=" + userId
                + "&rowNumber=" + pageNum;
        // The query joins the sid string resource with userID and rowNumber; for userId "42" and
        // pageNum 2 it ends with "&userID=42&rowNumber=2", placed after the question mark.
        String url = "https://h5.portal.example/api/getMyComment?" + parUrl;
        Loger.i(TAG, TAG + "-loadingData-" + url);
        return url;
    }

    //注册
    public Call getRegist(String url, HashMap<String, String> parMap){
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url,parMap, WebViewUtils.getUserAgent());
    }

    //登录
    public Call getLogin(String url, HashMap parMap){
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url,parMap,WebViewUtils.getUserAgent());
    }

    //第三方登录
    public Call getLoginOthers(String url, HashMap parMap){
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url,parMap,WebViewUtils.getUserAgent());
    }

    public String upLoadIconUrl(){
        // The portrait upload address is read from memberCenterServer on the application object at
        // call time, unlike the other URLs, which are fixed strings.
        String url = ReaderApplication.getInstace().memberCenterServer + "/api/member/uploadPortrait";
        return url;
    }

    //修改个人信息
    public Call modifyLoginInfo(String url, HashMap parMap){
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url,parMap,WebViewUtils.getUserAgent());
    }

    //修改头像
    public Call modifyUserIcon(String url, HashMap parMap){
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url,parMap,WebViewUtils.getUserAgent());
    }

    //忘记密码
    public Call getForgetPwd(String url, HashMap<String,String> parMap){
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url,parMap,WebViewUtils.getUserAgent());
    }

    //验证码发送
    public Call getValidateCodeService(String url, HashMap<String,String> parMap){
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url,parMap,WebViewUtils.getUserAgent());
    }

    /**
     * Voice codes use a plain GET, so any parameters must already be in the URL passed in.
     */
    public Call getVoiceCodeService(String url){
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.simpleGetMethod(url,WebViewUtils.getUserAgent());
    }

    /**
     * These getters return fixed addresses ending in a question mark so a query string can be
     * appended directly.
     */
    public String getForgetPwdUrl(){
        return "https://h5.portal.example/api/forgetPassword?";
    }

    public String getLoginOthersUrl(){
        return "https://h5.portal.example/api/loginByOtherDy?";
    }

    public String getLoginUrl(){
        return "https://h5.portal.example/api/loginDy?";
    }

    public String getModifyLoginUrl(){
        return "https://h5.portal.example/api/modifyUserInfo?";
    }

    public String getRegistActivateInviteEx() {
        return "https://h5.portal.example/api/activateInviteEx?";
    }

    public String getRegistUrl() {
        return "https://h5.portal.example/api/registerDy?";
    }

    public String getValidateCodeUrl(){
        return "https://h5.portal.example/api/getSMSVerifyCode?";
    }

    public String getVoiceCodeUrl(){
        return "https://h5cms.portal.example/voiceservice/callbytts?";
    }
}
