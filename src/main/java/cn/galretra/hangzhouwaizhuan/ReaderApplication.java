/*
 * Application subclass that starts the app's third-party SDKs, exposes itself through a static
 * instance, and keeps process-wide state in public fields that other code reads and writes
 * directly. onCreate runs its setup in a fixed order: analytics and optional speech, the X5 web
 * engine, the share SDK, the typeface, the cache, location, foreground/background tracking, the
 * store SDK, UDManager, push registration and finally an app-open report. The report reads the
 * cached login through getAccountInfo, so mCache must exist first. It also reads the push id from
 * UDManager, which the push callback may only update later. onLowMemory ends the process when the
 * tracked state says the app is in the background.
 */
package cn.galretra.hangzhouwaizhuan;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDex;

import cn.galretra.hangzhouwaizhuan.base.BaseAppManager;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.IPLBSAddressBean;
import cn.galretra.hangzhouwaizhuan.ywhz.base.MainConstant;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.manager.UDManager;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.DeviceIDUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.apkfuns.logutils.LogUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.iflytek.cloud.SpeechUtility;
import com.mob.MobSDK;
import com.shuwen.analytics.SHWAnalytics;
import com.shuwen.analytics.SHWAnalyticsConfig;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdkx5.YouZanSDKX5Adapter;
import com.zxy.recovery.callback.RecoveryCallback;
import com.zxy.recovery.core.Recovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReaderApplication extends Application {

    private static String TAG = "ReaderApplication";
    /**
     * Created empty in onCreate, so it is null until then; each string key maps to a list of
     * string-to-string maps.
     */
    public HashMap<String, ArrayList<HashMap<String, String>>> attColumnFilesCacheMap = null;
    public static int siteid = 1;

    public static boolean isForget = false;
    public static boolean isThirdParyLogin = false;
    public static boolean isLogin = false;
    public static int currentColumnID;
    public static long columnVersion;
    public int thisColumnID = 0;
    public int currentCounter = 0;


    public static String appID = "";

    public static String CustomerId = "0";

    public String pubServer = null;
    public String columnServer = null;
    public String commentServer = null;
    public String disclosureServer = null;
    public String uploadServer = null;
    public String registServer = null;

    /**
     * Assigned in onCreate from getApplicationContext(); getInstace() returns it, so callers that
     * run before onCreate get null.
     */
    public static ReaderApplication applicationContext;
    public String weatherForeast = "";
    public String contentTemplate = "";
    public ArrayList<View> mListView = null;

    public String screenResolution = "";
    public int screenWidth = 0;
    public int screenHeight = 0;

    public boolean isLogins = false;
    public boolean isLoginOthers = false;

    public ACache mCache;
    private Typeface typeface;
    public String savedLocName;
    public String memberCenterServer;
    public String activityServer;
    public String configUrl;
    public String privateText;
    public String closeAppContent;
    public String closeAppTitle;
    public String privateTitle;
    public String privateUpdateVersion;
    public boolean isX5WebViewEnabled = false;
    public static boolean isManualFlush = false;
    public static int homeCurrentLocationId;
    public static ColumnClassifyResponse.ColumnBean homeLocationColumn;
    public String shareJumpUrl;
    public String mallUrl;

    public String packageName;
    public LocationUtil locationUtil;
    /**
     * Lets the first foreground switch, which happens at launch, pass without clearing the
     * background flag.
     */
    private boolean isFirstStart = true;
    /**
     * 1000 * 60 * 3 = 180000 milliseconds, that is three minutes.
     */
    private long backgroundTimeConstent = 1000 * 60 * 3;
    /**
     * Defaults to "1"; onCreate overwrites it from the isAllTextBold string resource, and only the
     * value "0" forces a bold typeface.
     */
    private String isAllBold = "1";

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    public static volatile IPLBSAddressBean iplbsAddressBean = null;

    public ReaderApplication() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, so classes in secondary
        // dex files can load before onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // UMeng is set up, and the speech utility is created with the app_id resource when
        // isShowSpeechTSS is "1" in any letter case; both happen before super.onCreate.
        initUMengSDK();
        if ("1".equalsIgnoreCase(getResources().getString(R.string.isShowSpeechTSS))) {
            SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));

        }
        super.onCreate();

        initNewsAnalytics();
        initBbSdk();
        MobSDK.init(this);

        packageName = getPackageName();
        Loger.e("packageName", packageName);

        // Set only here, after the SDK setups above, so any call to getInstace() made before this
        // line gets null.
        applicationContext = (ReaderApplication) this
                .getApplicationContext();

        isAllBold = getResources().getString(R.string.isAllTextBold);
        // Loads the font named by the font_name resource from assets/fonts; if that throws, falls
        // back to DEFAULT, or to DEFAULT_BOLD when isAllBold is "0".
        try {
            typeface = Typeface.createFromAsset(
                    ReaderApplication.applicationContext.getAssets(),
                    "fonts/" + this.getResources().getString(R.string.font_name));
        } catch (Exception e) {
            if (isAllBold != null && isAllBold.equals("0")) {
                typeface = Typeface.DEFAULT_BOLD;
            } else {
                typeface = Typeface.DEFAULT;
            }
        }
        // Applied after the try as well, so with isAllBold "0" the result is DEFAULT_BOLD even
        // when the asset font loaded; for any other value the asset font, or DEFAULT, stays.
        if (isAllBold != null && isAllBold.equals("0")) {
            typeface = Typeface.DEFAULT_BOLD;
        }

        // Must come before initYwhzApp, whose getAccountInfo call reads the "login" entry from
        // this cache.
        mCache = ACache.get(this);

        attColumnFilesCacheMap = new HashMap<String, ArrayList<HashMap<String, String>>>();
        mListView = new ArrayList<View>();

        locationUtil = new LocationUtil(this);
        // Location starts as soon as the util is created; the saved city comes from the
        // "readerMsg" preferences under "savedCity", and is null if it was never stored.
        locationUtil.startLocation();
        SharedPreferences settings = getSharedPreferences("readerMsg",
                Context.MODE_PRIVATE);
        savedLocName = settings.getString("savedCity", null);

        columnServer = "https://h5.newaircloud.com/api/";
        Loger.i(TAG, TAG+"-onCreate-");

        // Keeps the isBackground flag in AppDateCommon in step with task switches; onLowMemory
        // reads that flag to decide whether to kill the process.
        BaseTaskSwitch.init(this).setOnTaskSwitchListener(new BaseTaskSwitch.OnTaskSwitchListener() {
            @Override
            public void onTaskSwitchToForeground() {
                // On the first foreground callback only isFirstStart is cleared; later callbacks
                // set isBackground back to false.
                if (!isFirstStart) {
                    Loger.d(ReaderApplication.applicationContext.getPackageName(), "切换到前台");
                    AppDateCommon.getInstance().isBackground = false;

                }
                isFirstStart = false;
            }

            @Override
            public void onTaskSwitchToBackground() {
                Loger.d(ReaderApplication.applicationContext.getPackageName(), "切换到后台");
                AppDateCommon.getInstance().isBackground = true;
            }
        });

        initYouzanSDK();


        // UDManager is set up before push registration and the app-open report, both of which read
        // or write its push device id.
        UDManager.getInstance().init(this);

        // Registration reports through a callback, so the device id stored in onSuccess may arrive
        // after initYwhzApp has already read UDManager's value.
        initCloudChannel(this);

        initYwhzApp();
    }

    /**
     * Reports an app open with account, device and push ids, using mobileType 2. With no cached
     * login, getAccountInfo() returns null, and the report is sent with a null mobile.
     */
    private void initYwhzApp(){
        // Any exception from gathering device data or sending the report is caught and printed, so
        // startup continues.
        try {
            Account account = getAccountInfo();
            LogUtils.d("silver_"+"account"+(account != null ? account.getUid() : null)+",accounts="+(account != null ? account.getMobile() : null)+",deviceName="+ DeviceIDUtils.getDeviceName()+",osVer="+ DeviceIDUtils.getDeviceRelease()
                    +",appVer="+DeviceIDUtils.getVersion(getApplicationContext())
                    +",phoneNumber="+(account != null ? account.getMobile() : null)+",mobileType=2,deviceKey="+DeviceIDUtils.getDeviceId(getApplicationContext())+",screenPoint="+ ScreenUtils.getScreenPoint(getApplicationContext())
                    +",pushKey="+UDManager.getInstance().getAliYunDeviceId());

            // The first argument concatenates the mobile into a string, which gives "null" when no
            // account is cached, while the fifth argument passes the raw value, which may be null.
            ApiYwhz.getInstance().getPubliicPostOpenApp(""+(account != null ? account.getMobile() : null),
                    DeviceIDUtils.getDeviceName(),""+DeviceIDUtils.getDeviceRelease(),DeviceIDUtils.getVersion(getApplicationContext()),
                    (account != null ? account.getMobile() : null), 2, DeviceIDUtils.getDeviceId(getApplicationContext()), ScreenUtils.getScreenPoint(getApplicationContext()),
                    UDManager.getInstance().getAliYunDeviceId(), new CallBackListener() {
                        // Success and failure are only logged; nothing is retried, and onStart
                        // does nothing.
                        @Override
                        public void onFail(Object baseRes) {
                            LogUtils.d("silver_"+"PostOpenApp_fail："+baseRes);
                        }

                        @Override
                        public void onSuccess(Object baseRes) {
                            LogUtils.d("silver_"+"PostOpenApp_success："+baseRes);
                        }

                        @Override
                        public void onStart() {

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initCloudChannel(Context applicationContext) {
        // The notification channel is created before the push service is initialised and
        // registered.
        createNotificationChannel();
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // Saves the push device id only when UDManager has none or holds a different one,
                // so an unchanged id is not written again.
                if(StringUtils.isEmpty(UDManager.getInstance().getAliYunDeviceId()) || !UDManager.getInstance().getAliYunDeviceId().equals(pushService.getDeviceId())){
                    UDManager.getInstance().setAliYunDeviceId(pushService.getDeviceId());
                }
                Log.d(TAG, "init cloudchannel success"+"，id="+pushService.getDeviceId() +","+ MainConstant.ALI_PUSH_DEVICEID);
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged; UDManager keeps whatever id it already had.
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    private void createNotificationChannel(){
        // Channel "1" gets high importance, red lights and vibration; below Android O (API 26)
        // nothing is created, because channels do not exist there.
        String id = "1";
        CharSequence name = "系统通知";
        String description = "系统消息";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // The vibration pattern alternates off and on durations in milliseconds, starting with
            // a 100 ms wait.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }


    private void initUMengSDK() {
        UMConfigure.init(this,  UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }
    /**
     * Returns the instance stored in onCreate, or null before that point.
     */
    public static ReaderApplication getInstace() {
        return applicationContext;
    }
    public Typeface getTypeface() {
        return typeface;
    }
    /**
     * Sets crash recovery to go back to HomeActivity and to log every callback under the "crash"
     * tag; none of this applies until init(this) runs.
     */
    private void initCaptureCarsh() {
        Recovery.getInstance().debug(true).recoverInBackground(false)
                .recoverStack(true).mainPage(HomeActivity.class)
                .recoverEnabled(true)
                .callback(new RecoveryCallback() {
                    @Override
                    public void stackTrace(String exceptionMessage) {
                        Loger.e("crash", "stackTrace:" + exceptionMessage);
                    }

                    @Override
                    public void cause(String exceptionType) {
                        Loger.e("crash", "cause:" + exceptionType);
                    }

                    @Override
                    public void exception(String exceptionType,
                                          String throwClassName, String throwMethodName,
                                          int throwLineNumber) {
                        Loger.e("crash", "exception:" + exceptionType
                                + "---throwClassName:" + throwClassName
                                + "---throwMethodName:" + throwMethodName
                                + "---throwLineNumber:" + throwLineNumber);

                    }

                    @Override
                    public void throwable(Throwable throwable) {
                        Loger.e("crash", "throwable:" + throwable.getMessage());

                    }
                }).silent(false, Recovery.SilentMode.RECOVER_ACTIVITY_STACK)
                .init(this);
    }

    public boolean isAppOnForeground3(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for one running task and compares its top activity's package with this app's; an
        // empty list or a blank package name gives false.
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
        if (info.size() > 0) {
            ActivityManager.RunningTaskInfo current = info.get(0);
            String packageName = current.topActivity.getPackageName();
            return !StringUtils.isBlank(packageName) && !TextUtils.isEmpty(packageName)
                    && packageName.equals(getPackageName());
        }
        return false;
    }

    @Override
    public void onLowMemory() {
        Loger.i(TAG, TAG+"-onLowMemory-");
        super.onLowMemory();
        // In the background, the process is terminated on low memory, so all static and field state
        // here is lost, and the next launch runs onCreate again.
        if (AppDateCommon.getInstance().isBackground) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public void exitApp() {
        // Delegates to BaseAppManager.clear(); the process and this object's fields are not
        // touched here.
        BaseAppManager.getInstance().clear();
    }
    private void installDownloadInterceptor() {
        try {
            // Looks up the manifest meta-data and reads the entry keyed by the MyGlideModule class
            // name; NameNotFoundException is swallowed.
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String moduleTag = info.metaData.getString("cn.galretra.hangzhouwaizhuan.core.glide.MyGlideModule");
        } catch (PackageManager.NameNotFoundException e) {
        }

    }

    private void initYouzanSDK() {
        // The client id comes from the youzanClientId string resource, and the YouZanSDKX5Adapter
        // is passed after initBbSdk has already started the X5 environment.
        YouzanSDK.init(this, this.getResources().getString(R.string.youzanClientId),new YouZanSDKX5Adapter());
    }

    private void initBbSdk() {
        HashMap<String, Object> map = new HashMap();
        // The settings map is applied before initX5Environment, so it is in place when the engine
        // initialises.
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            // onViewInitFinished only logs its flag, and onCoreInitFinished is empty.
            @Override
            public void onViewInitFinished(boolean b) {
                Loger.e("app"," onViewInitFinished is " + b);

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // The listener only logs download, install and progress events, with the int that each
        // callback passes.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Loger.d("app","onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int i) {
                Loger.d("app","onInstallFinish");
            }

            @Override
            public void onDownloadProgress(int i) {
                Loger.d("app","onDownloadProgress:" + i);

            }
        });
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initNewsAnalytics() {
        // Gated by the use_news_analytics boolean resource; when it is false the analytics SDK is
        // never initialised.
        if (getResources().getBoolean(R.bool.use_news_analytics)) {
            SHWAnalytics.init(this, new SHWAnalyticsConfig.Builder()
                    .logServer("dot.wts.xinwen.cn")
                    .build());
        }
    }

    public Account getAccountInfo() {
        // Reads the cached "login" string; null or whitespace-only text gives null, and anything
        // else is parsed by Account.objectFromData. mCache is set in onCreate, so a call made
        // before then throws NullPointerException.
        String accountInfo = mCache.getAsString("login");
        Account account = null;
        if (accountInfo != null) {
            if (!accountInfo.trim().equals("")) {
                account = Account.objectFromData(accountInfo);
            }
        }
        return account;
    }
}
