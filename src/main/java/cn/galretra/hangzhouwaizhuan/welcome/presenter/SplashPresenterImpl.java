/*
 * Drives the splash screen by starting SplashDownloadService with a ResultReceiver and collecting
 * the events that service reports. Once the config has arrived without a data error, it hides the
 * loading view, requests the splash guide info and may start an IP-based location lookup. The
 * receiver callbacks and onDestroy share the status flags, the received ConfigResponse and the
 * mSplashView reference. onDestroy clears the view so later callbacks touch no view.
 * loadConfigData must be called first, since nothing else starts the flow.
 */
package cn.galretra.hangzhouwaizhuan.welcome.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.IPLocationInterfaceUtil;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.IPLBSAddressBean;
import cn.galretra.hangzhouwaizhuan.welcome.view.SplashView;
import cn.galretra.hangzhouwaizhuan.ywhz.base.MainConstant;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSpalshBean;

import com.galvovex.newaircloudCommon.util.Loger;

public class SplashPresenterImpl implements SplashPresenter {

    private static final String TAG = SplashPresenterImpl.class.getSimpleName();
    private Context mContext = null;
    private SplashView mSplashView = null;

    private SplashDownloadReceiver splashDownloadReceiver;
    /**
     * Status flags are set by received events and never reset, so once true they stay true for
     * this presenter; only isConfigDownload and isDataError gate the splash display.
     */
    private boolean isConfigDownload = false;//配置信息是否加载完
    /**
     * Starts true, so column loading never holds back the display.
     */
    private boolean isColumnDownload = true;//栏目信息是否加载完
    private boolean isNetError = false;//网络错误
    private boolean isDataError = false;//数据错误
    private ConfigResponse configResponse;//配置相关信息
    public SplashPresenterImpl(Context mContext, SplashView mSplashView) {
        this.mContext = mContext;
        this.mSplashView = mSplashView;
    }

    /**
     * 启动配置下载服务
     */
    @Override
    public void loadConfigData(boolean isPush) {
        mSplashView.showLoading();
        // new Handler() binds to the calling thread's Looper, so onReceiveResult runs on that
        // thread.
        splashDownloadReceiver = new SplashDownloadReceiver(new Handler());
        Intent intent = new Intent(ReaderApplication.getInstace().getApplicationContext(), SplashDownloadService.class);
        intent.putExtra("receiver", splashDownloadReceiver);
        intent.putExtra("pushState", isPush);
        mContext.startService(intent);
    }

    public void onDestroy(){
        if (splashDownloadReceiver != null) {
            // With a Handler-backed receiver, send posts onReceiveResult to that Handler, so it
            // runs after mSplashView is cleared below; code 0 skips the event branch, and the
            // display check then finds no view.
            splashDownloadReceiver.send(0, new Bundle());
        }
        if(mSplashView != null){
            mSplashView = null;
        }
    }


    /**
     * 展示启动页
     */
    private void displaySplashPage() {
        // Guards against results that arrive after onDestroy has dropped the view.
        if(mSplashView == null){
            return;
        }
        mSplashView.hideLoading();

        // The guide request is made only when a config was received; its callbacks re-check
        // mSplashView because they may complete after onDestroy.
        if(configResponse != null){
            //获取启动页信息
            ApiYwhz.getInstance().getPublicGuideInfo(MainConstant.IMAGE_RADIO_SCALE, new CallBackListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Object result) {
                    if (mSplashView != null) {
                        // The callback result is turned into text with toString() and parsed as a
                        // YwhzSpalshBean.
                        mSplashView.showYwhzSpalshView(GsonUtils.string2Object(result.toString(), YwhzSpalshBean.class));
                    }
                }

                @Override
                public void onFail(Object result) {
                    if (mSplashView != null) {
                        mSplashView.showYwhzSpalshErrorView("获取启动页失败");
                    }
                }
            });
        }

        // The location lookup depends only on the isAutoCheckLocationColumn bool resource, not on
        // whether a config was received.
        boolean isAutoCheckLocationColumn = mContext.getResources().getBoolean(R.bool.isAutoCheckLocationColumn);
        if (isAutoCheckLocationColumn) {
            getIpAddressConfig();
        }
    }

    /**
     * Starts the lookup, then registers the listener. A non-null result is stored in the static
     * ReaderApplication.iplbsAddressBean, and the util instance is then destroyed; a null result
     * leaves both untouched.
     */
    private void getIpAddressConfig(){
        IPLocationInterfaceUtil.getInstance().getIpAddressConfig();
        IPLocationInterfaceUtil.getInstance().setOnGetIpDataListener(new IPLocationInterfaceUtil.onGetIpDataListener() {
            @Override
            public void onGetIpDataListener(IPLBSAddressBean iplbsAddressBean) {
                if(iplbsAddressBean != null){
                    ReaderApplication.iplbsAddressBean = iplbsAddressBean;
                    IPLocationInterfaceUtil.getInstance().DestoryInstance();
                }
            }
        });
    }

    @Override
    public void initialized() {

    }


    /**
     * Runs on the Handler given in loadConfigData, and each event updates the flags. After every
     * result, whatever its code, the display condition is checked again, so displaySplashPage can
     * run more than once after the config has arrived.
     */
    private class SplashDownloadReceiver extends ResultReceiver {

        private SplashDownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (SplashDownloadService.UPDATA_DOWNLOAD_PROGRESS == resultCode) {
                int progress = resultData.getInt("DownloadProgress");
                // EVENT_SPLASH_CLOSE_APP is treated as a data error without any message, which
                // keeps the splash from being displayed.
                if (progress == SplashDownloadService.EVENT_SPLASH_CLOSE_APP) {
                    //关闭应用
                    isDataError = true;
                } else if (progress == SplashDownloadService.EVENT_CONFIG_DOWNLOAD_FINISHED) {
                    //下载配置文件完毕
                    isConfigDownload = true;
                    // The config arrives as a Serializable under "configResponse";
                    // displaySplashPage checks it before requesting guide info.
                    configResponse = (ConfigResponse) resultData.getSerializable("configResponse");
                } else if (progress == SplashDownloadService.EVENT_COLUMNS_DOWNLOAD_FINISHED) {
                    //栏目信息下载完毕
                    isColumnDownload = true;
                } else if (progress == SplashDownloadService.EVENT_SPLASH_NET_ERROR) {
                    //网络错误
                    isNetError = true;
                    if (mSplashView != null) {
                        mSplashView.showNetError();
                    }
                } else if (progress == SplashDownloadService.EVENT_SPLASH_DATA_ERROR) {
                    //数据错误
                    isDataError = true;
                    if (mSplashView != null) {
                        mSplashView.showError(mContext.getString(R.string.loading_error));
                    }
                }
            }

            String splashTag = TAG;
            Loger.i(splashTag, splashTag
                    + ", isConfigDownload=" + isConfigDownload + ", isTemplateDownload="
                    + ", isColumnDownload=" + isColumnDownload + ", isDataError=" + isDataError
                    + ", isNetError=" + isNetError);
            // For example, a config-finished event with no earlier data error sets
            // isConfigDownload and shows the splash. If a data error came first, isDataError stays
            // true and the splash is never shown.
            if (isConfigDownload && !isDataError) {
                //展示启动页
                displaySplashPage();
            }

        }
    }
}
