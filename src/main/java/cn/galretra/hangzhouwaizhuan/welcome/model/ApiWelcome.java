/*
 * Lazily created singleton that builds Retrofit calls for the welcome flow: fetching startup
 * config, fetching columns with signed header values, and downloading a template file. Each call
 * method makes a fresh BaseApiInterface client and returns a Call that runs only when the caller
 * executes or enqueues it.
 */
package cn.galretra.hangzhouwaizhuan.welcome.model;

import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

import retrofit2.Call;

public class ApiWelcome {
    private static volatile ApiWelcome instance;
    private ApiWelcome() {

    }
    public static ApiWelcome  getInstance(){
        // The outer check skips locking once the instance exists; the inner check, under the lock,
        // stops two threads from both constructing it.
        if (instance == null) {
            synchronized (ApiWelcome .class){
                if (instance == null) {
                    instance = new ApiWelcome ();
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                }
            }

        }
        return instance;
    }

    private static BaseApiInterface baseApiInterface;
    // 得到启动页信息
    public Call getWelcomAppCinfig(String url) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        // 引导业务接口
        return baseApiInterface.simpleGetMethod(url, WebViewUtils.getUserAgent());
    }

    public String getWelcomAppConfigUrl(String sid, String uid, String deviceId, String source, String sign) {
        // Each argument is appended as given with no encoding, so a null becomes the text null.
        String url = "https://h5.appserver.example/api/getConfigDy" +

                "?&sid=" + sid +
                "&uid=" + uid +
                "&deviceID=" + deviceId +
                "&source=" + source +
                "&sign=" +sign;
        return url;
    }

    // 得到所有栏目
    public Call getAllColumns(String url, HashMap<String, String> map, String sign) {
        Loger.i("getAllColumns","-getAllColumns-:"+url);
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        // Header values come from the map under tenant, timeStamp, nonce, version and UserAgent; a
        // missing key passes null.
        return baseApiInterface.
                customGetMethod(url, map.get("tenant"),sign, map.get("timeStamp"),
                        map.get("nonce"), map.get("version"), map.get("UserAgent"));
    }



    public Call downloadTemplateFile(String templateFileUrl,String nullString) {
        Loger.e("dTemplateFileUrl:","url: "+templateFileUrl);
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        // 引导业务接口
        return baseApiInterface.downloadGetMethod(templateFileUrl, WebViewUtils.getUserAgent());
    }

}
