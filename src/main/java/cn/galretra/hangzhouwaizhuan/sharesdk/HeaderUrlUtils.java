/*
 * A lazily created singleton that supplies the base web URL used for share links. getHeaderUrl
 * returns the stored static value. While that value is empty, it reads the cached config JSON and
 * takes its webUrl when present and not the text "null"; otherwise it falls back to the fixed
 * default.
 */
package cn.galretra.hangzhouwaizhuan.sharesdk;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;

/**
 *
 * @Description:工具类
 */

public class HeaderUrlUtils {

    private volatile static HeaderUrlUtils pInstance;
    private static String shareHeaderUrl = "";
    public ACache mCache;

    public static HeaderUrlUtils getInstance() {
        if(pInstance==null){
            synchronized (HeaderUrlUtils.class){
                if(pInstance == null){
                    pInstance = new HeaderUrlUtils();
                }
            }
        }
        return pInstance;
    }

    private HeaderUrlUtils() {

    }
    private HeaderUrlUtils(Context mContext) {

    }

     private String initHeaderUrl() {
         // The cache handle is fetched from the application instance on the first call and reused
         // after that.
         if(mCache==null) {
             mCache = ACache.get(ReaderApplication.getInstace());
         }
        String config = mCache.getAsString("cache_config");
        ConfigResponse configBean = null;
        if(config!=null&&config.length()>0){
            configBean = ConfigResponse.objectFromData(config);
        }
        String url = "https://h5.newaircloud.com/api/";
        if(configBean!=null&&configBean.webUrl!=null&&!configBean.webUrl.equalsIgnoreCase("null")){
            url = configBean.webUrl;
            shareHeaderUrl = url;
        }
        return url;
     }

    public String getHeaderUrl(){
        // Once a non-empty URL is stored, the config is never read again, so later config changes
        // are not seen.
        if(shareHeaderUrl.length()<=0){
           shareHeaderUrl = initHeaderUrl();
        }
        return shareHeaderUrl;
    }
}
