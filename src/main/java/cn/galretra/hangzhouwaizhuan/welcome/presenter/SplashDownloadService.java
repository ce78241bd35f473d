/*
 * Runs the startup configuration fetch on an IntentService worker and reports the outcome to the
 * caller through the ResultReceiver passed in the "receiver" extra. With a network it asks
 * WelcomeService to load the app config. Without one it parses the copy stored under
 * "cache_config" in WelcomeService's cache. A parsed ConfigResponse is copied into
 * ReaderApplication's server and privacy fields, and on the online path also into ThemeData, then
 * sent back as EVENT_CONFIG_DOWNLOAD_FINISHED. A missing or unparsable config, or a failed
 * request, is sent as EVENT_SPLASH_DATA_ERROR. Every report uses result code
 * UPDATA_DOWNLOAD_PROGRESS with the event under the "DownloadProgress" key.
 */
package cn.galretra.hangzhouwaizhuan.welcome.presenter;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;

import com.galvovex.newaircloudCommon.util.Loger;

public class SplashDownloadService extends IntentService {
    private static final String TAG = "SplashDownloadService";
    private ReaderApplication readApp = null;
    private Context mContext;
    /**
     * Set from each handled intent; every report in this class goes through it, so it must be
     * non-null before a callback or offlineRead sends anything.
     */
    private ResultReceiver receiver = null;

    private long parentColumnId = 0l;
    private long oldVersion = 0l;
    /**
     * Result code of every send; the actual event is the int stored under "DownloadProgress", one
     * of the EVENT_ constants below.
     */
    public static final int UPDATA_DOWNLOAD_PROGRESS = 8344;

    /** 配置信息下载完毕*/
    public final static int EVENT_CONFIG_DOWNLOAD_FINISHED = 202;
    /** 栏目信息下载完毕*/
    public final static int EVENT_COLUMNS_DOWNLOAD_FINISHED = 204;
    /** 网络错误*/
    public static final int EVENT_SPLASH_NET_ERROR = 205;
    /** 数据错误*/
    public static final int EVENT_SPLASH_DATA_ERROR = 206;
    /** 关闭应用*/
    public static final int EVENT_SPLASH_CLOSE_APP = 207;
    /** 启动页广告下载完毕*/
    public static final int EVENT_SPLASH_AD_DOWNLOAD_FINISHED = 201;



    public SplashDownloadService() {
        super("SplashDownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application object is assumed to be a ReaderApplication here and a ThemeData in the
        // config callback; both casts apply to the same object.
        readApp = (ReaderApplication) getApplication();
        mContext = readApp.getApplicationContext();
        // Set once when the service is created, before any intent is handled, from the app_Id
        // string resource.
        ReaderApplication.appID = mContext.getString(R.string.app_Id);
    }

    /**
     * 当startService(Intent intent)//在worker thread上调用此方法
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            try {
                // The caller's ResultReceiver; SplashPresenterImpl passes its
                // SplashDownloadReceiver under this key.
                receiver = intent.getParcelableExtra("receiver");
                intent.getBooleanExtra("pushState", true);
                Loger.e("=======SplashDownloadService===", receiver.toString());
                boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(mContext);
                if (isNetworkAvailable) {//网路可用
                    //获取配置信息
                    WelcomeService.getInstance().loadAppConfig(new CallBackListener<String>() {
                        @Override
                        public void onStart() { }

                        @Override
                        public void onSuccess(String data) {
                            Loger.i(TAG, TAG + "-loadAppConfig-" + data);
                            ConfigResponse configResponse = null;
                            try {
                                // Null data skips parsing, and a parse exception is folded into
                                // the same null result, so both cases end as a data error below.
                                configResponse = data != null ? ConfigResponse.objectFromData(data) : null;
                            } catch (Exception e) {
                                configResponse = null;
                            }
                            if (data == null || configResponse == null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("DownloadProgress", EVENT_SPLASH_DATA_ERROR);
                                receiver.send(UPDATA_DOWNLOAD_PROGRESS, bundle);
                                return;
                            }

                            //主题色
                            ThemeData themeData = (ThemeData) getApplication();
                            themeData.themeColor = configResponse.theme.themeColor;
                            themeData.themeGray = configResponse.theme.themeGray;
                            // Fallback for an unset theme: themeGray 0 with a blank themeColor
                            // becomes 2, while themeGray 0 with a non-blank color, or themeGray 1,
                            // is kept as sent.
                            if(configResponse.theme.themeGray==0 && StringUtils.isBlank(configResponse.theme.themeColor)) {
                                themeData.themeGray = 2;
                            }
                            //我的用户中心顶部背景图
                            themeData.themTopBg  = configResponse.theme.themTopBg;
                            themeData.isHideAllReadCount = configResponse.theme.isHideAllReadCount;
                            themeData.isHideAllPublishDate = configResponse.theme.isHideAllPublishDate;
                            //占位图
                            themeData.placeholderImg  = configResponse.theme.placeholderImg;
                            themeData.placeVoice = configResponse.theme.placeVoice;
                            themeData.placeVideo = configResponse.theme.placeVideo;
                            // The whole response is also kept on ThemeData for readers of fields
                            // not copied above.
                            themeData.configResponse = configResponse;

                            // Runs before the result is sent, so ReaderApplication already holds
                            // the server and privacy values when the presenter learns the config
                            // is ready.
                            setDefaultServerUrl(configResponse);
                            Bundle bundle = new Bundle();
                            // Both branches send the same event and payload, so closeApp does not
                            // change what the presenter receives here.
                            if (configResponse.closeApp.equalsIgnoreCase("1")) {
                                bundle.putInt("DownloadProgress", EVENT_CONFIG_DOWNLOAD_FINISHED);
                                bundle.putSerializable("configResponse", configResponse);
                                receiver.send(UPDATA_DOWNLOAD_PROGRESS, bundle);
                            } else{
                                //启动页获取配置成功
                                bundle.putInt("DownloadProgress", EVENT_CONFIG_DOWNLOAD_FINISHED);
                                bundle.putSerializable("configResponse", configResponse);
                                receiver.send(UPDATA_DOWNLOAD_PROGRESS, bundle);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            // A failed request is reported as a data error rather than
                            // EVENT_SPLASH_NET_ERROR, so the presenter shows its loading_error
                            // message.
                            Loger.i(TAG, TAG + "-4");
                            Bundle bundle = new Bundle();
                            bundle.putInt("DownloadProgress", EVENT_SPLASH_DATA_ERROR);
                            receiver.send(UPDATA_DOWNLOAD_PROGRESS, bundle);
                        }
                    });
                } else {
                    //离线模式
                    offlineRead();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * pubServer is set to a fixed address regardless of the response; the member center, mall and
     * config URLs and the privacy and close-app texts come from the response. Called on both the
     * online and the offline path.
     */
    public void setDefaultServerUrl(ConfigResponse configResponse) {
        readApp.pubServer = "https://h5.app.example/api/";
        Loger.i(TAG, TAG + "-setDefaultServerUrl-" + readApp.contentTemplate);
        readApp.memberCenterServer=configResponse.getUcUrl();
        readApp.mallUrl=configResponse.getMallUrl();
        readApp.configUrl=configResponse.getConfigUrl();
        readApp.privateTitle=configResponse.privateTitle;
        readApp.privateText=configResponse.privateText;
        readApp.privateUpdateVersion=configResponse.privateUpdateVersion;
        readApp.closeAppContent=configResponse.closeAppContent;
        readApp.closeAppTitle=configResponse.closeAppTitle;
    }


    /**
     * Only a non-empty cached string is parsed; an absent or empty cache, or a parse that gives
     * null, sends EVENT_SPLASH_DATA_ERROR. Unlike the online path it leaves ThemeData untouched
     * and only applies setDefaultServerUrl before reporting success.
     */
    public void offlineRead() {
        Loger.i(TAG, "离线模式");
        ConfigResponse configResponse = null;
        String cache = WelcomeService.getInstance().mCache.getAsString("cache_config");
        if (cache != null && cache.length() > 0) {
            configResponse = ConfigResponse.objectFromData(cache);
        }
        if (configResponse == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("DownloadProgress", EVENT_SPLASH_DATA_ERROR);
            receiver.send(UPDATA_DOWNLOAD_PROGRESS, bundle);
            return;
        }

        setDefaultServerUrl(configResponse);
        Bundle bundle = new Bundle();
        bundle.putInt("DownloadProgress", EVENT_CONFIG_DOWNLOAD_FINISHED);
        bundle.putSerializable("configResponse", configResponse);
        receiver.send(UPDATA_DOWNLOAD_PROGRESS, bundle);
    }

}
