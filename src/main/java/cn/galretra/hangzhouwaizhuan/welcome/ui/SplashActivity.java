/*
 * Runs the app's launch screen. It checks privacy consent and runtime permissions, asks
 * SplashPresenter for configuration, shows one scheduled ad (static image, GIF or video) or the
 * presenter's other splash payload with a skip countdown, then moves on to login, help or home.
 * Presenter callbacks post messages to a weak-referenced SplashHandler: EVENT_SPLASH_SHOW_AD runs
 * displayAd, and EVENT_SPLASH_AD_CLOSE moves on only when isADOver, isbackPress, isIntoAPP and
 * isGetPermission agree. The image timer, the RxJava countdown, video completion, the skip button
 * and ad taps each set isADOver and send the close event. The first one to arrive moves on, and
 * the flags drop the rest. initView must bucket the screen ratio before loadSplashData picks an
 * image variant.
 */
package cn.galretra.hangzhouwaizhuan.welcome.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.HelpActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.ImagePicturesHidden;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.util.ColorUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.VideoView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.SplashPresenter;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.SplashPresenterImpl;
import cn.galretra.hangzhouwaizhuan.welcome.view.SplashView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import cn.galretra.hangzhouwaizhuan.ywhz.base.MainConstant;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSpalshBean;

import com.apkfuns.logutils.LogUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * @ClassName SplashActivity
 * @Description <广告模块>
 */
public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * These view fields are filled by SplashActivity$$ViewBinder.bind and cleared by its unbind.
     * They are package-visible or public because the generated binder writes them directly.
     */
    GifImageView ivSpashGif;
    public ImageView ivSpash;
    VideoView vdoViSpash;
    FrameLayout flSplashWebview;
    TextView btnSplashSkip;
    public ImageView ivSpashYwhz;
    VideoView vdoViSpashYwhz;
    ImageView ivSplashBg;
    LinearLayout layoutError;
    ImageView errorIv;
    FrameLayout layoutContent;

    /**
     * Usable window size in pixels from Display.getSize. displayWith is the minimum width a
     * prepared video is scaled up to, and it decides whether displayAd requests 1024-wide or
     * 720-wide images.
     */
    int displayWith= 0;
    int displayHeight= 0;

    /**
     * Float copies used for the aspect ratio in initView. The height comes from
     * VertifyUtils.getScreenRealHeight, not from displayHeight, so the ratio is based on that
     * measurement.
     */
    float displayWith2 = 0;
    float displayHeight2 = 0;

    /**
     * Cache for isAllScreenDevice, kept for the whole process because the fields are static.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    /**
     * 判断是否全面屏
     */
    public static boolean isAllScreenDevice() {
        // After the first call the stored answer is returned without asking the WindowManager
        // again.
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // A false result below API 21 is also cached, because mHasCheckAllScreen is already
            // true here.
            return false;
        }
        WindowManager windowManager = (WindowManager) ReaderApplication.getInstace().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width,height;
            //不管横屏还是竖屏，都按照高除以宽来计算
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

    /**
     * Screen ratio bucket set in initView: 1 for below 18:9, 2 for 18:9 up to 19:9, 3 for 19:9 and
     * wider. loadSplashData uses it to pick which ad image URL to request.
     */
    int switchRatio;
    /**
     * 通过Handler更新UI的信息：一个是进入主页面或者引导页；另一个是更新UI。
     */
    private static final int EVENT_SPLASH_SHOW_AD = 206;
    /**
     * EVENT_SPLASH_SHOW_AD carries the display type in arg2 and the image seconds in arg1.
     * EVENT_SPLASH_AD_CLOSE is the single exit request that every ending path sends, and
     * SplashHandler decides whether it actually navigates.
     */
    private static final int EVENT_SPLASH_AD_CLOSE = 207;
    /**
     * Decides in SplashHandler whether to go through isNeedLogin or straight to intoAPP.
     */
    private boolean isNeedLoginIntoApp;
    private String imageURL;
    private String videoURL;

    /**
     * Loaded from the "checkStateMsg" preferences in initData and passed to every loadConfigData
     * call.
     */
    private boolean pushState = true;//true 接收pust消息，false  不接收
    /**
     * Static weak reference so other code can finish the current splash instance through
     * finishSplashActivity without keeping it alive.
     */
    private static WeakReference<SplashActivity> mActivityWeakReference;

    /**
     * Does nothing when no instance has been created yet or the instance has already been
     * collected.
     */
    public static void finishSplashActivity() {
        if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
            mActivityWeakReference.get().finish();
        }
    }
    /**========================= 跳转相关 ===========================*/
    private static boolean isADOver = false;//广告展示时间是否结束
    private static boolean isbackPress = false;//是否按了back键 ,,应用第一次启动时按了back键退出APP直接退出，不走流程
    /**
     * When true, intoAPP adds advEntity and ywhzSpalshBean to the bundle handed to the next
     * screen.
     */
    private boolean isHasAdArticalContent = false;// 点击闪屏下载详情

    public static final int PAGE_TYPE_PIC = 0;
    public static final int PAGE_TYPE_WEB = 1;
    /**
     * The ad picked by getAppWelComeAd. The video tap handlers only act when its content URL is
     * non-blank.
     */
    ConfigResponse.AdvEntity advEntity;
    private boolean isShowHelp = false;
    private Bitmap splashBitmap;
    /**
     * Static gate for navigation. It becomes true only once loadConfigData has been requested,
     * either after permission checks or when no runtime permissions are needed.
     */
    private static boolean  isGetPermission = false;//获取系统权限返回
    private boolean sdCardWritePermission;
    private boolean phoneSatePermission;
    private boolean locationPermission;
    private Bundle bundle;
    private SharedPreferences checkStateMsg;
    /**
     * At most one countdown runs at a time, because countDownAds unsubscribes the previous
     * subscription before starting another.
     */
    private Subscription countDownSubscriber;
    /**
     * Created in displayAd for image ads. It is cancelled by the skip button, by ad taps and on
     * every close event before the handler checks the flags.
     */
    private Timer delayTimer;//广告展示结束的延时跳转

    /**
     * The launch extras are kept so intoAPP and goToHomePage can forward them to the next screen.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        Loger.i(TAG_LOG, TAG_LOG + "SplashActivity getBundleExtras-extras " + extras);
        this.bundle = extras;

    }

    /**
     * Display types sent in Message.arg2 and switched on in displayAd. showYwhzSpalshView also
     * reuses BACK_JPG_PNG's value, 5, as the image duration in seconds.
     */
    private final int BACK_JPG_PNG = 5;
    private final int BACK_GIF = 6;
    private final int BACK_VIDEO = 7;
    private final int BACK_HTML = 8;

    /**
     * Video position in milliseconds saved by onPause. -1 means nothing has been saved yet, so
     * onResume does not seek.
     */
    private int position = -1;

    @Override
    protected void initView() {
        setSwipeBackEnable(false);//关闭向右滑动退出

        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        displayWith = point.x;
        displayHeight = point.y;
        displayWith2 = point.x;
        // The height used for the ratio comes from VertifyUtils.getScreenRealHeight, while the
        // width stays the getSize width.
        displayHeight2 = VertifyUtils.getScreenRealHeight(this);

        //读取配置文件中的，应用登陆处理设置
        String loginSetting = mContext.getResources().getString(R.string.is_need_login_into_app);
        // Only the exact string "1" turns on login before entering. A blank value or any other
        // text means no login step.
        if (StringUtils.isBlank(loginSetting) || !loginSetting.equals("1")) {
            //不用登录
            isNeedLoginIntoApp = false;
        } else {
            //进入应用之前需要先闪屏登陆
            isNeedLoginIntoApp = true;
        }
        Loger.i(TAG_LOG, TAG_LOG + "-displayWith-" + displayWith + "----displayWith2:" + displayWith2);
        Loger.i(TAG_LOG, TAG_LOG + "-displayHeight-" + displayHeight + "----displayHeight2:" + displayHeight2);
        // The height/width ratio is also published as a string in MainConstant.IMAGE_RADIO_SCALE
        // for other screens.
        float radio = displayHeight2/displayWith2;
        Loger.e(TAG_LOG, TAG_LOG + "屏幕比例：" + radio);
        MainConstant.IMAGE_RADIO_SCALE = radio + "";
        // For example, 2340/1080 = 2.17 is at least 19/9 (2.11), giving 3. 2160/1080 = 2.0 falls
        // in [2.0, 2.11), giving 2. 1920/1080 = 1.78 gives 1.
        if(displayHeight2/displayWith2 >= RATIO_18_9 && displayHeight2/displayWith2 < RATIO_19_9) {
            switchRatio = 2;//18:9
        } else if (displayHeight2/displayWith2 >= RATIO_19_9) {
            switchRatio = 3;//19:9
        } else {
            switchRatio = 1;//16:9
        }
        Loger.e(TAG_LOG, TAG_LOG + "屏幕比例采用：" + switchRatio);
    }

    /**
     * type selects the explanation text: 0 for storage, 1 for phone, 3 for location, anything else
     * for the combined storage and phone text. On a grant the config load starts and a close event
     * is sent. On a denial, type 3 behaves like a grant, while the other types show a dialog
     * offering the settings screen or quitting.
     */
    private void welcomCheckpermissions(final int type, String... permissions) {
        String msg;
        if (type == 0) {
            msg = getResources().getString(R.string.storage);
        } else if (type == 1) {
            msg = getResources().getString(R.string.phone);
        } else if (type == 3) {
            msg = getResources().getString(R.string.location);
        } else {
            msg = getResources().getString(R.string.storage_phone);
        }
        checkPermissions(new PermissionActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                // isGetPermission is set and a close event is sent so an ad that already ended
                // before permission arrived can still move on. The handler still requires
                // isADOver.
                mSplashPresenter.loadConfigData(pushState);
                isGetPermission = true;
                mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                Loger.i(TAG_LOG, TAG_LOG + "-superPermission-");
            }

            @Override
            public void onPermissionsDenied() {
                if (type == 3) {
                    mSplashPresenter.loadConfigData(pushState);
                    isGetPermission = true;
                    mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                    Loger.i(TAG_LOG, TAG_LOG + "-superPermission-");

                } else {
                    Loger.i(TAG_LOG, TAG_LOG + "-onPermissionsDenied-");
                    new MaterialDialog.Builder(SplashActivity.this)
                            .positiveText(getString(R.string.setting))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    // Opens this app's system details page. The result comes back
                                    // to onActivityResult under request code 168, where
                                    // permissions are checked again.
                                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                            Uri.parse("package:" + getPackageName()));
                                    localIntent.addCategory("android.intent.category.DEFAULT");
                                    localIntent.putExtra("android.intent.extra.RETURN_RESULT", true);
                                    startActivityForResult(localIntent, 168);
                                }

                            }).negativeText(getString(R.string.cancel))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    // Pending show and close messages are removed first so no
                                    // navigation starts while the activity finishes and the
                                    // process exits.
                                    if (null != mHandler) {
                                        mHandler.removeMessages(EVENT_SPLASH_AD_CLOSE);
                                        mHandler.removeMessages(EVENT_SPLASH_SHOW_AD);
                                        mHandler = null;
                                    }
                                    if (null != delayTimer) {
                                        delayTimer.cancel();
                                    }
                                    if (countDownSubscriber != null) {
                                        countDownSubscriber.unsubscribe();
                                    }
                                    isADOver = false;
                                    isbackPress = true;
                                    finish();
                                    System.exit(0);
                                    ToastUtils.showShort(getApplicationContext(), "没有获取到权限，退出程序");
                                }
                            }).cancelable(false)
                            .content(msg)
                            .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                            .show();
                }
            }
        }, msg, permissions);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 168 is the request code used when opening the app details settings from the permission
        // dialog.
        if (requestCode == 168) {
            Loger.i(TAG_LOG, TAG_LOG + "-onActivityResult-1:");
            PackageManager localPackageManager = this.getPackageManager();
            //判断是否拥有权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                sdCardWritePermission = localPackageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.getPackageName()) == 0;
                phoneSatePermission = localPackageManager.checkPermission("android.permission.READ_PHONE_STATE", this.getPackageName()) == 0;
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mSplashPresenter.loadConfigData(pushState);
                isGetPermission = true;
            } else {
                // If both are missing, both are requested again. If only storage is missing,
                // storage is requested. Any other case, including storage granted with phone
                // denied, goes on to load the configuration.
                if (!sdCardWritePermission && !phoneSatePermission) {//两个权限都没
                    this.welcomCheckpermissions(2, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
                } else {
                    if (!sdCardWritePermission) {//有手机状态无存储
                        this.welcomCheckpermissions(0, "android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {//都有权限
                        mSplashPresenter.loadConfigData(pushState);
                        isGetPermission = true;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // pushState defaults to true when the preference has never been written.
        checkStateMsg = this.getSharedPreferences("checkStateMsg", Context.MODE_PRIVATE);
        pushState = checkStateMsg.getBoolean("pushState", true);
        Loger.i(TAG_LOG, TAG_LOG + "-initData-pushState-" + pushState);

        // 需要检测是否已同意服务协议以及隐私协议
        String hasPrivacyState = mCache.getAsString("check_user_privacy");
        // The privacy screen replaces the splash only when the isShowCheckUserPrivacy resource is
        // "1" and the cached consent is not "yes". Returning here skips presenter creation, so
        // none of the ad flow runs.
        if("1".equals(getResources().getString(R.string.isShowCheckUserPrivacy)) && !"yes".equals(hasPrivacyState)){
            Intent it = new Intent(this, PrivacyActivity.class);
            startActivity(it);
            finish();
            return;
        }
        // Posted to the decor view, so the .nomedia creation runs on the main thread after the
        // current initialisation work.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ImagePicturesHidden.CreatNoMedia();
            }
        });
        // When checkAPPSafe reports true, the process is ended before any configuration is
        // requested.
        if (checkAPPSafe()) {
            isADOver = false;
            isbackPress = true;
            finish();
            System.exit(0);
        }
        // The presenter must exist before initGeTuiPush, which can call loadConfigData straight
        // away. It gets the application context, not the activity.
        mSplashPresenter = new SplashPresenterImpl(ReaderApplication.getInstace().getApplicationContext(), this);
        initGeTuiPush();
        layoutError.setVisibility(View.GONE);
    }

    /**
     * Reads the current permission state and either starts the config load or opens a permission
     * request whose callbacks start it.
     */
    private void initGeTuiPush() {
        parseManifests();
        PackageManager localPackageManager = this.getPackageManager();
        //判断是否拥有权限

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            sdCardWritePermission = localPackageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.getPackageName()) == 0;
            phoneSatePermission = localPackageManager.checkPermission("android.permission.READ_PHONE_STATE", this.getPackageName()) == 0;
        }
        // Location counts as granted only when both the fine and the coarse permission are held.
        locationPermission = (localPackageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", this.getPackageName()) == 0)
                && (localPackageManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION", this.getPackageName()) == 0);

        Loger.i(TAG_LOG, TAG_LOG + "-permission:" + sdCardWritePermission + "," + phoneSatePermission + "," + locationPermission);
        // Below M, permissions are granted at install time, so the config load starts immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Loger.i(TAG_LOG, TAG_LOG + "-initData-pushState,appid------------1:");
            mSplashPresenter.loadConfigData(pushState);
            isGetPermission = true;
        } else {
            // Location is only requested together with the others, when all three are missing.
            // Storage and phone present with location missing still proceeds.
            if (!sdCardWritePermission && !phoneSatePermission && !locationPermission) {//两个权限都没
                this.welcomCheckpermissions(2, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            } else {
                if (!sdCardWritePermission) {//有手机状态无存储
                    this.welcomCheckpermissions(0, "android.permission.WRITE_EXTERNAL_STORAGE");
                } else if (!phoneSatePermission) {//有存储无手机状态
                    this.welcomCheckpermissions(1, "android.permission.READ_PHONE_STATE");
                } else {//都有权限
                    Loger.i(TAG_LOG, TAG_LOG + "-initData-pushState,appid------------1:");
                    mSplashPresenter.loadConfigData(pushState);
                    isGetPermission = true;
                }
            }
        }
    }

    /**
     * Only logs the push settings found in the manifest meta-data: the app id in full, and just
     * whether the secret and key are set. It returns quietly when there is no meta-data, and any
     * exception, such as an unknown package name, is printed and ignored.
     */
    private void parseManifests() {
        String appPkgName = this.getApplicationContext().getPackageName();
        if (!StringUtils.isBlank(appPkgName)) {
            try {
                ApplicationInfo ai = this.getPackageManager().getApplicationInfo(appPkgName, PackageManager.GET_META_DATA);
                if (ai.metaData == null) {
                    return;
                }

                String pushAppId = ai.metaData.getString("PUSH_APPID");
                String pushAppSecret = ai.metaData.getString("PUSH_APPSECRET");
                String pushAppKey = ai.metaData.getString("PUSH_APPKEY");

                // 密钥不写入日志，只记录是否已配置
                Loger.i(TAG_LOG, TAG_LOG + "-initData-pushState,appid:" + pushAppId
                        + ",appsecret:" + (StringUtils.isBlank(pushAppSecret) ? "" : "***")
                        + ",appkey:" + (StringUtils.isBlank(pushAppKey) ? "" : "***"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared click target for the views the binder wires up. Every ad-ending branch sets isADOver
     * before sending the close event, because SplashHandler ignores the event without it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Skipping stops the image timer and the countdown so neither can send a second close
            // event later.
            case R.id.btnSplashSkip:
                btnSplashSkip.setVisibility(View.GONE);
                if (null != delayTimer) {
                    delayTimer.cancel();
                }
                if (null != countDownSubscriber) {
                    countDownSubscriber.unsubscribe();
                }
                isADOver = true;
                mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                break;
            // An image tap only counts when the presenter's splash payload carries a URL. It marks
            // article content so intoAPP forwards the payload to the next screen.
            case R.id.ivSpash:
                if (ywhzSpalshBean != null && !StringUtils.isBlank(ywhzSpalshBean.getData().getUrl())) {
                    //点击闪屏文章
                    btnSplashSkip.setVisibility(View.GONE);
                    if (null != delayTimer) {
                        delayTimer.cancel();
                    }
                    isADOver = true;
                    isHasAdArticalContent = true;
                    mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                }
                break;
            // Same handling as the video touch listener: only an ad with a content URL ends
            // playback and opens its content.
            case R.id.vdoViSpash:
                //广告视频才能点击
                if (advEntity != null && !StringUtils.isBlank(advEntity.getContentUrl())) {
                    btnSplashSkip.setVisibility(View.GONE);
                    if (null != countDownSubscriber) {
                        countDownSubscriber.unsubscribe();
                    }
                    vdoViSpash.stopPlayback();
                    vdoViSpash.destroyDrawingCache();
                    isHasAdArticalContent = true;
                    isADOver = true;
                    mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                }
                break;
            // Retry after showError: the content view is restored and the configuration is
            // requested again with the same pushState.
            case R.id.layout_error:
                layoutContent.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);
                // themeGray 1 renders the error image in greyscale through a ColorMatrix with
                // saturation 0.
                if (themeData.themeGray == 1) {
                    //设置灰色
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0f);
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
                    errorIv.setColorFilter(colorFilter);//颜色设置
                }
                mSplashPresenter.loadConfigData(pushState);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, pending messages, the timer and the countdown are
        // cleared. isbackPress is set so any close event still in flight is ignored, and then the
        // process exits.
        super.onBackPressed();
        if (null != mHandler) {
            mHandler.removeMessages(EVENT_SPLASH_AD_CLOSE);
            mHandler.removeMessages(EVENT_SPLASH_SHOW_AD);
            mHandler = null;
        }
        if (null != delayTimer) {
            delayTimer.cancel();
        }
        if (countDownSubscriber != null) {
            countDownSubscriber.unsubscribe();
        }
        isADOver = false;
        isbackPress = true;
        finish();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored after super.onCreate so finishSplashActivity can reach this instance.
        mActivityWeakReference = new WeakReference<>(this);
        // themeColor is converted to a hex string here because getPassButtonDrawable parses it
        // with Color.parseColor for the type 0 pressed state.
        themeData.themeColor = ColorUtil.int2Hex(getResources().getColor(R.color.theme_color));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume sees -1 and does nothing. Later resumes seek back to the position saved
        // in onPause.
        if (position > 0) {
            // 开始播放视频
            vdoViSpash.seekTo(position);
            vdoViSpash.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and saving the position lets onResume continue the ad video where it stopped.
        vdoViSpash.pause();
        //记录播放位置
        position = vdoViSpash.getCurrentPosition();
    }

    @Override
    protected void onDestroy() {
        // Releases the video cache, the web container views, the presenter and the splash bitmap.
        // The bitmap is recycled only if it is not already recycled.
        super.onDestroy();
        if (null != vdoViSpash) {
            vdoViSpash.destroyDrawingCache();
        }
        if (null != flSplashWebview) {
            flSplashWebview.removeAllViews();
        }
        if (mSplashPresenter != null) {
            ((SplashPresenterImpl) mSplashPresenter).onDestroy();
        }
        if (null != splashBitmap && !splashBitmap.isRecycled()) {
            splashBitmap.recycle();
        }
        System.gc();
    }

    @Override
    public void showLoading() {
        Loger.i(TAG_LOG, TAG_LOG + "开始加载配置文件");
    }

    @Override
    public void showError(String message) {
        Loger.i(TAG_LOG, TAG_LOG + "-showError-" + message);
        // The content is swapped for the error layout, whose click handler in onClick retries the
        // config load.
        layoutContent.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        Loger.i(TAG_LOG, TAG_LOG + "-showNetError-");
        // A network failure is shown the same way as any other error, with an empty message.
        showError("");
    }

    @Override
    public void hideLoading() {
        Loger.i(TAG_LOG, TAG_LOG + "配置文件加载完成");
    }

    /**
     * Set by showYwhzSpalshView. Its URL makes ivSpash tappable, and intoAPP forwards it when
     * article content was chosen.
     */
    private YwhzSpalshBean ywhzSpalshBean;//闪屏异步加载的数据

    /**
     * Starts as an empty object so intoAPP has something to put in the bundle even if
     * loadSplashData never runs. loadSplashData replaces it with whatever the presenter delivers,
     * null included.
     */
    private ConfigResponse configResponse = new ConfigResponse();

    /**
     * Caches the official icon, records the start event, picks the current ad and sends
     * EVENT_SPLASH_SHOW_AD or, with nothing to show, the close event. A video URL ending in "mp4"
     * takes priority over images.
     */
    @Override
    public void loadSplashData(ConfigResponse configResponse) {
        this.configResponse = configResponse;
        //缓存官方图标
        if (configResponse != null && !StringUtils.isBlank(configResponse.getOfficialIcon())) {
            mCache.put("officialicon", configResponse.getOfficialIcon());
        }
        //DMAppStartEvent
        DataAnalysisService.getInstance().DMAppStartEvent();
        //启动广告数据
        ConfigResponse.AdvEntity appWelComeAd = getAppWelComeAd(configResponse);
        if (appWelComeAd != null) {
            advEntity = appWelComeAd;
            // The message is obtained before the branches but only sent by the video and image
            // branches. The other branches send a separate close message.
            Message message = mHandler.obtainMessage(EVENT_SPLASH_SHOW_AD);
            int pageTime = appWelComeAd.getPageTime();
            // Picks the image variant for the screen bucket from initView. A blank variant falls
            // back to the default getImgUrl below.
            switch (switchRatio) {
                case 1:
                    //16:9
                    imageURL = appWelComeAd.getImgUrl();

                    break;
                case 2:
                    //18:9
                    imageURL = appWelComeAd.getImgUrl189();

                    break;
                case 3:
                    //19:9
                    imageURL = appWelComeAd.getImgUrl199();
                    break;
                default:
                    break;
            }
            if(StringUtils.isBlank(imageURL)){
                imageURL = appWelComeAd.getImgUrl();
            }

            Loger.e(TAG_LOG, TAG_LOG + "--imageURL=======" + imageURL);
            //如果有视频地址，优先展示
            if (!StringUtils.isBlank(appWelComeAd.getVideoUrl()) && appWelComeAd.getVideoUrl().endsWith("mp4")) {
                videoURL = appWelComeAd.getVideoUrl();
                message.arg2 = BACK_VIDEO;
                message.sendToTarget();
            } else if (pageTime > 1 && !StringUtils.isEmpty(imageURL)) {
                message.arg1 = pageTime;//广告展示时间
                message.arg2 = BACK_JPG_PNG;
                message.sendToTarget();
            } else {
                isADOver = true;
                mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
            }
        } else {
            isADOver = true;
            mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
        }

    }

    @Override
    public void showCloseApp() {
        Loger.e("CloseApp", "close app");
        showCloseAppDialog();
    }

    @Override
    public void showYwhzSpalshView(YwhzSpalshBean ywhzSpalshBean) {
        // A missing bean or missing data means nothing to show, so the ad ends at once.
        if (ywhzSpalshBean == null || ywhzSpalshBean != null && ywhzSpalshBean.getData() == null) {
            isADOver = true;
            mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
            return;
        }
        this.ywhzSpalshBean = ywhzSpalshBean;
        // Show style 2 hides the background image view, and any other style shows it.
        if (ywhzSpalshBean.getData().getShowStyle() == 2) {
            ivSplashBg.setVisibility(View.GONE);
        } else {
            ivSplashBg.setVisibility(View.VISIBLE);
        }
        Message message = mHandler.obtainMessage(EVENT_SPLASH_SHOW_AD);

        // A video URL is played right away through startVideo, without a show message or the
        // network check in displayAd.
        if (!StringUtils.isEmpty(ywhzSpalshBean.getData().getVideoUrl())) {
            startVideo(ywhzSpalshBean.getData().getVideoUrl());
        } else if (!StringUtils.isEmpty(ywhzSpalshBean.getData().getThumbImg())) {
            imageURL = ywhzSpalshBean.getData().getThumbImg();
            // arg1 reuses the value 5 as seconds, so displayAd's timer ends the image after 5 *
            // 1000 = 5000 ms.
            message.arg1 = BACK_JPG_PNG; //展示时间（秒）
            message.arg2 = BACK_JPG_PNG;
            message.sendToTarget();
        } else {
            isADOver = true;
            mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
        }
    }

    @Override
    public void showYwhzSpalshErrorView(String message) {
        LogUtils.d("silver_no ad");
        // A failed payload load is treated as having no ad, so the flow moves straight on.
        isADOver = true;
        mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
    }

    /**
     * Ratio thresholds: 16/9 is about 1.78, 18/9 = 2.0 and 19/9 is about 2.11. initView compares
     * the screen ratio against the 18:9 and 19:9 values.
     */
    private final double RATIO_16_9 = 16d / 9;//屏幕比例
    private final double RATIO_18_9 = 18d / 9;//屏幕比例
    private final double RATIO_19_9 = 19d / 9;//屏幕比例

    /**
     * Plays filePath directly and fades in the video and the content. Once prepared, the video is
     * scaled and the skip countdown is started from the video's length. Completion or a qualifying
     * touch sends the close event.
     */
    public void startVideo(String filePath) {

        vdoViSpash.destroyDrawingCache();
        vdoViSpash.setVideoPath(filePath);
        Loger.i(TAG_LOG, "videoView.setVideoPath(filePath):--->:" + filePath);
        vdoViSpash.start();
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000);
        vdoViSpash.setVisibility(View.VISIBLE);
        vdoViSpash.setAnimation(animation);
        layoutContent.setAnimation(animation);

        //监听视频播放的进度
        vdoViSpash.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //设置视频显示的倒计时时长
                int time = mp.getDuration() / 1000;
                ivSpash.setVisibility(View.GONE);
                layoutContent.setBackgroundColor(getResources().
                        getColor(R.color.black));
                btnSplashSkip.setText(String.valueOf(time));

                //调整视频大小,视频多大，就显示多大
                int contentWidth = vdoViSpash.getVideoWidth();
                int contentHeight = vdoViSpash.getVideoHeight();
                // Keeps the aspect ratio while making the width at least the screen width. For
                // example, 720x1280 on a 1080-wide screen gives a ratio of 0.5625, a width of 1080
                // and a height of 1080/0.5625 = 1920. A zero video height gives an infinite ratio
                // and a height of 0, and the check below then skips scaling.
                float ratio = (float) contentWidth / contentHeight;
                if (contentWidth < displayWith) {
                    contentWidth = displayWith;
                }
                contentHeight = (int) (contentWidth / ratio);
                Loger.i(TAG_LOG, TAG_LOG + "--onPrepared-width:" + contentWidth + ",height:" + contentHeight);
                if (contentWidth != 0 && contentHeight != 0) {
                    vdoViSpash.setVideoScale(contentWidth, contentHeight);
                }
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(1000);
                btnSplashSkip.setVisibility(View.VISIBLE);
                btnSplashSkip.setAnimation(animation);
                // The countdown finishes about time seconds later and sends its own close event,
                // as does the completion listener. Whichever arrives first navigates.
                countDownAds(time);
            }
        });

        //监听视频播放完成
        vdoViSpash.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isADOver = true;
                mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
            }
        });

        // Returning false leaves the touch event to the view's normal handling. Only an ad with a
        // content URL ends playback here.
        vdoViSpash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Loger.i(TAG_LOG, TAG_LOG + "--00000000--");
                Loger.i(TAG_LOG, TAG_LOG + "--111111--");
                if (advEntity != null && !StringUtils.isBlank(advEntity.getContentUrl())) {
                    Loger.i(TAG_LOG, TAG_LOG + "--2222222--");
                    btnSplashSkip.setVisibility(View.GONE);
                    if (null != countDownSubscriber) {
                        countDownSubscriber.unsubscribe();
                    }
                    vdoViSpash.stopPlayback();
                    vdoViSpash.destroyDrawingCache();
                    isHasAdArticalContent = true;
                    isADOver = true;
                    mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                }
                return false;
            }
        });
    }

    /**
     * 下载并显示闪屏图片
     *
     * @param time
     * @param imgUrl
     * @param imgName
     */
    private void downloadSplashImg(final int time, final String imgUrl, final String imgName) {

        // A GIF is recognised only by the exact suffixes ".gif" or ".GIF", and is played from a
        // local file through GifDrawable. Anything else is loaded as a Bitmap.
        Boolean isGif = imgUrl.endsWith(".gif");
        Boolean isGIF = imgUrl.endsWith(".GIF");
        if (isGif || isGIF) {
            ivSpashGif.setScaleType(ImageView.ScaleType.FIT_XY);
            // The local GIF path is cached under imgName + "gif". On a hit the download is
            // skipped.
            final String path = mCache.getAsString(imgName + "gif");
            if (StringUtils.isBlank(path)) {
                // After a fresh download the GIF is shown on the UI thread, but countDownAds is
                // not started in this branch. The ad's end still comes from the timer set in
                // displayAd.
                BaseService.getInstance().downloadImagesFile(imgUrl, imgName, new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final String result) {
                        Loger.i(TAG_LOG, TAG_LOG + "-download-splash-path-result:" + result);
                        // The path is cached with a lifetime argument of 24 * 60 * 60 = 86400. A
                        // null or empty result is ignored.
                        if (result != null && !result.equals("")) {
                            mCache.put(imgName + "gif", result, 24 * 60 * 60);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                                        animation.setDuration(500);
                                        btnSplashSkip.setVisibility(View.VISIBLE);
                                        btnSplashSkip.setAnimation(animation);
                                        ivSpashGif.setVisibility(View.VISIBLE);
                                        ivSpashGif.setImageDrawable(new GifDrawable(result));
                                    } catch (IOException e) {
                                        // Removing the entry makes a broken file be downloaded
                                        // again next time instead of failing from cache.
                                        mCache.remove(imgName + "gif");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        mCache.remove(imgName + "gif");
                    }
                });
            } else {
                try {
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(500);

                    btnSplashSkip.setVisibility(View.VISIBLE);
                    btnSplashSkip.setAnimation(animation);
                    ivSpashGif.setVisibility(View.VISIBLE);
                    ivSpashGif.setImageDrawable(new GifDrawable(path));
                    countDownAds(time);
                } catch (IOException e) {
                    mCache.remove(imgName + "gif");
                }
            }
            // The greyscale filter is set on the view right away, so it also covers a GIF that
            // arrives later from the download.
            if (themeData.themeGray == 1) {
                //设置灰色
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0f);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
                ivSpashGif.setColorFilter(colorFilter);//颜色设置
            }
        } else {
            splashBitmap = mCache.getAsBitmap(imgName);
            // A recycled cached bitmap cannot be drawn, so it is treated like a cache miss and
            // downloaded again.
            if (null == splashBitmap || splashBitmap.isRecycled()) {
                Loger.i(TAG_LOG, TAG_LOG + "-splashBitmap-mCache-0");
                BaseService.getInstance().downloadSplashImageFiles(imgUrl, imgName, new CallBackListener<Object>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final Object result) {
                        Loger.i(TAG_LOG, TAG_LOG + "-downloadSplashImg-onSuccess:");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The download result is cast to Bitmap and kept in splashBitmap
                                // so onDestroy can recycle it.
                                splashBitmap = (Bitmap) result;
                                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                                animation.setDuration(500);

                                btnSplashSkip.setVisibility(View.VISIBLE);
                                btnSplashSkip.setAnimation(animation);
                                ivSpashGif.setVisibility(View.GONE);
                                ivSpash.setImageBitmap(splashBitmap);
                                ivSpash.startAnimation(animation);
                            }
                        });
                    }

                    @Override
                    public void onFail(Object error) {
                        Loger.i(TAG_LOG, TAG_LOG + "-downloadSplashImg-onFail:" + error);
                        // Unlike the GIF path, a failed image download ends the ad immediately.
                        isADOver = true;
                        mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                    }
                });
            } else {
                Loger.i(TAG_LOG, TAG_LOG + "-splashBitmap-mCache-1");
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);
                ivSpash.setImageBitmap(splashBitmap);
                ivSpash.startAnimation(animation);
                btnSplashSkip.setVisibility(View.VISIBLE);
                btnSplashSkip.setAnimation(animation);
                // The cached-image path starts the visible countdown, and the displayAd timer
                // still runs in parallel.
                countDownAds(time);
            }
            if (themeData.themeGray == 1) {
                //设置灰色
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0f);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
                ivSpash.setColorFilter(colorFilter);//颜色设置
            }
        }
    }

    //广告视频下载本地播放

    private void downloadSplashVideo(String videoUrl) {
        // The file name is the last URL segment, so "a/b/ad.mp4" is stored as ad.mp4 under
        // FileUtils.ImagePictures, and displayAd uses the same rule for image cache keys.
        String[] temps = videoUrl.split("/");
        String fileName = temps[temps.length - 1];
        File videoFile = new File(FileUtils.ImagePictures + "/" + fileName);
        // File.length is 0 both for an empty file and for a missing one. Deleting here makes an
        // empty file count as missing below.
        if (videoFile.length() == 0) {
            videoFile.delete();
        }
        Loger.i(TAG_LOG, TAG_LOG + "，video-path:" + videoFile.getPath());
        Loger.i(TAG_LOG, TAG_LOG + "，video-name:" + fileName);
        Loger.i(TAG_LOG, TAG_LOG + "，video-exists:" + videoFile.exists());
        // With no local copy, the ad ends at once and a download with the same file name starts in
        // the background. This launch does not wait for it, and a successful download is only
        // logged.
        if (!videoFile.exists()) {
            // 视频不存在,没有播放,直接下载
            isADOver = true;
            mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
            BaseService.getInstance().downloadImagesFile(videoUrl, fileName, new CallBackListener<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(final String path) {
                    Loger.i(TAG_LOG, TAG_LOG + "-downloadSplashImg-onSuccess:" + path);
                }

                @Override
                public void onFail(String error) {
                    Loger.i(TAG_LOG, TAG_LOG + "-downloadSplashImg-onFail:" + error);
                    isADOver = true;
                    mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                }
            });
        } else {

            // A local file gets the same playback, scaling and countdown handling as startVideo.
            vdoViSpash.destroyDrawingCache();
            vdoViSpash.setVideoPath(videoFile.getAbsolutePath());

            Loger.i(TAG_LOG, "videoView.setVideoPath(filePath):--->:" + videoUrl);
            vdoViSpash.start();
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000);
            vdoViSpash.setVisibility(View.VISIBLE);
            vdoViSpash.setAnimation(animation);
            layoutContent.setAnimation(animation);

            //监听视频播放的进度
            vdoViSpash.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //设置视频显示的倒计时时长
                    int time = mp.getDuration() / 1000;
                    ivSpash.setVisibility(View.GONE);
                    layoutContent.setBackgroundColor(getResources().
                            getColor(R.color.black));
                    btnSplashSkip.setText(String.valueOf(time));

                    //调整视频大小,视频多大，就显示多大
                    int contentWidth = vdoViSpash.getVideoWidth();
                    int contentHeight = vdoViSpash.getVideoHeight();
                    float ratio = (float) contentWidth / contentHeight;
                    if (contentWidth < displayWith) {
                        contentWidth = displayWith;
                    }
                    contentHeight = (int) (contentWidth / ratio);
                    Loger.i(TAG_LOG, TAG_LOG + "--onPrepared-width:" + contentWidth + ",height:" + contentHeight);
                    if (contentWidth != 0 && contentHeight != 0) {
                        vdoViSpash.setVideoScale(contentWidth, contentHeight);
                    }
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(1000);
                    btnSplashSkip.setVisibility(View.VISIBLE);
                    btnSplashSkip.setAnimation(animation);
                    countDownAds(time);
                }
            });

            //监听视频播放完成
            vdoViSpash.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isADOver = true;
                    mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                }
            });
        }

        // The touch listener is installed in both branches, even when no playback was started.
        vdoViSpash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Loger.i(TAG_LOG, TAG_LOG + "--00000000--");
                Loger.i(TAG_LOG, TAG_LOG + "--111111--");
                if (advEntity != null && !StringUtils.isBlank(advEntity.getContentUrl())) {
                    Loger.i(TAG_LOG, TAG_LOG + "--2222222--");
                    btnSplashSkip.setVisibility(View.GONE);
                    if (null != countDownSubscriber) {
                        countDownSubscriber.unsubscribe();
                    }
                    vdoViSpash.stopPlayback();
                    vdoViSpash.destroyDrawingCache();
                    isHasAdArticalContent = true;
                    isADOver = true;
                    mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                }
                return false;
            }
        });
    }


    /**
     * 获取缓存中的当前要执行的广告索引，如果索引为5，则依次执行 0，1，2，3，4
     */
    private ConfigResponse.AdvEntity getAppWelComeAd(ConfigResponse configResponse) {
        // Keeps only ads whose start and end checks with DateUtils.subTimeStamp2Second both give
        // positive results and whose pageTime is above 1. It then rotates through them with an
        // index stored in the cache, returning null when none qualify.
        String curTime = DateUtils.getCurrentTime();
        if (configResponse != null && configResponse.getAdv() != null && configResponse.getAdv().size() > 0) {
            List<ConfigResponse.AdvEntity> tempAds = new ArrayList<ConfigResponse.AdvEntity>();
            for (int i = 0; i < configResponse.getAdv().size(); i++) {
                ConfigResponse.AdvEntity adv = configResponse.getAdv().get(i);
                Timestamp stTime = DateUtils.string2Timestamp(adv.getStartTime());
                Timestamp edTime = DateUtils.string2Timestamp(adv.getEndTime());
                Timestamp cTime = DateUtils.string2Timestamp(curTime);
                long time1 = DateUtils.subTimeStamp2Second(stTime, cTime);
                long time2 = DateUtils.subTimeStamp2Second(cTime, edTime);
                if (time1 > 0 && time2 > 0 && adv.getPageTime() > 1) {
                    tempAds.add(adv);
                }
            }

            if (tempAds.size() > 0) {
                // Index rotation: the stored value is used now and the next one is saved, wrapping
                // to 0 after the last ad. For example, with 3 ads a stored "2" returns ad 2 and
                // saves "0". A stored "5" after the list shrank saves "0" and falls back to ad 0.
                String curNum = mCache.getAsString("current_start_ad");
                int i = 0;
                if (!StringUtils.isBlank(curNum)) {
                    i = Integer.valueOf(curNum);
                }

                if (i >= tempAds.size() - 1) {
                    mCache.put("current_start_ad", "0");
                } else {
                    mCache.put("current_start_ad", String.valueOf(i + 1));
                }
                if (i > tempAds.size() - 1) {
                    i = 0;
                }
                Loger.i(TAG_LOG, TAG_LOG + "cur-pos:" + i);
                return tempAds.get(i);
            }
        }

        return null;
    }

    /**
     * 应用需判断登录状态
     */
    private void isNeedLogin() {
        // With no stored account, the login screen opens with need_login_into_app set and the
        // splash finishes. Otherwise the app is entered directly.
        if (getAccountInfo() == null) {
            Intent intent = new Intent();
            intent.setClass(this, NewLoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("need_login_into_app", true);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            intoAPP();
        }
    }

    /**
     * Set at the start of intoAPP so later close events from the timer, countdown or video cannot
     * open the next screen a second time.
     */
    private boolean isIntoAPP = false;

    /**
     * 当不需要闪屏登陆时候，直接进入程序
     */
    private void intoAPP() {
        // Decides between the help screen and home. The help screen gets the same bundle as home,
        // and the splash finishes only on the help path.
        isIntoAPP = true;

        //动画页面是否使用
        isShowHelp = VertifyUtils.isShowHelp(mContext, true);
        Loger.i(TAG_LOG, TAG_LOG + "-isShowHelp-:" + isShowHelp);
        // Ad content goes into the launch bundle only when a tap chose it, under keys for both ad
        // sources.
        if (isHasAdArticalContent) {
            bundle.putBoolean("isHasAdArticalContent", isHasAdArticalContent);
            bundle.putSerializable("AdArticalContent", advEntity);
            bundle.putSerializable("YwhzAdArticalContent", ywhzSpalshBean);
        }
        bundle.putSerializable("configresponse", configResponse);
        // The use_help resource can turn the help screen off whatever VertifyUtils reports.
        if (!getResources().getBoolean(R.bool.use_help)) {
            isShowHelp = false;
        }
        if (isShowHelp) {
            Intent intent = new Intent();
            intent.setClass(getApplication().getApplicationContext(), HelpActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            this.finish();
        } else {
            goToHomePage("", "");
        }
    }

    //进首页
    private void goToHomePage(String magicWindowType, String magicWindowID) {
        // Forwards the launch bundle, creating one if none was received. The magic window extras
        // are added only when both values are non-empty, and intoAPP passes empty strings.
        Intent intent = new Intent();
        intent.setClass(getApplication().getApplicationContext(), HomeActivity.class);
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!("").equals(magicWindowID) && !("").equals(magicWindowType)) {
            bundle.putString("magic_window_id", magicWindowID);
            bundle.putString("magic_window_type", magicWindowType);
            bundle.putBoolean("magic_window_flag", true);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * create shap
     *
     * @param type
     * @return
     */
    private StateListDrawable getPassButtonDrawable(int type) {
        // Builds the skip button background: a rounded normal fill, and for pressed or focused a
        // grey fill (type 1) or the theme colour (type 0). Any other type returns a
        // StateListDrawable with no states. State sets are matched in order, so the pressed entry
        // must come before the unfocused entries.
        GradientDrawable gradientNormal = new GradientDrawable();
        gradientNormal.setColor(Color.parseColor("#50000000"));
        gradientNormal.setCornerRadius(8);

        StateListDrawable drawable = new StateListDrawable();
        if (type == 1) {
            GradientDrawable gradientPressed = new GradientDrawable();
            gradientPressed.setColor(getResources().getColor(R.color.one_key_grey));
            gradientPressed.setCornerRadius(8);

            drawable.addState(new int[]{android.R.attr.state_pressed}, gradientPressed);
            drawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed}, gradientNormal);
            drawable.addState(new int[]{android.R.attr.state_focused}, gradientPressed);
            drawable.addState(new int[]{-android.R.attr.state_focused}, gradientNormal);
        } else if (type == 0) {
            GradientDrawable gradientPressed = new GradientDrawable();
            gradientPressed.setColor(Color.parseColor(themeData.themeColor));
            gradientPressed.setCornerRadius(8);

            drawable.addState(new int[]{android.R.attr.state_pressed}, gradientPressed);
            drawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed}, gradientNormal);
            drawable.addState(new int[]{android.R.attr.state_focused}, gradientPressed);
            drawable.addState(new int[]{-android.R.attr.state_focused}, gradientNormal);
        }
        return drawable;
    }

    private void displayAd(final Message msg) {
        // getPassButtonDrawable always returns a drawable, so the skip button background is always
        // replaced according to themeGray.
        if (getPassButtonDrawable(themeData.themeGray) != null) {
            btnSplashSkip.setBackgroundDrawable(getPassButtonDrawable(themeData.themeGray));
        }
        // Without a network connection no ad is attempted and the flow moves on immediately.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            //图片显示
            if (msg.arg2 == BACK_JPG_PNG || msg.arg2 == BACK_GIF) {
                //按 arg1 秒数延时关闭广告
                long time = msg.arg1 * 1000L;
                delayTimer = new Timer();
                delayTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isADOver = true;
                        mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                    }
                }, time);
            }
            switch (msg.arg2) {
                case BACK_JPG_PNG://图片
                    vdoViSpash.setVisibility(View.GONE);
                    ivSpash.setVisibility(View.VISIBLE);
                    // The last URL segment is the cache key, so the resize suffix added below does
                    // not change which cache entry is used.
                    String[] temps = imageURL.split("/");
                    String fileName = temps[temps.length - 1];
                    if (!imageURL.endsWith(".gif") && !imageURL.endsWith(".GIF")) {
                        String img_url;

                        //屏幕宽度大于等于1080 wifi条件下使用1024宽度的图
                        if (displayWith >= 1080 && NetworkUtils.isWifi(mContext)) {
                            img_url = imageURL + ((imageURL == null || (!imageURL.endsWith(".gif") && !imageURL.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0");
                        } else {
                            img_url = imageURL + ((imageURL == null || (!imageURL.endsWith(".gif") && !imageURL.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0");
                        }
                        Loger.i(TAG_LOG, TAG_LOG + "-download splash image:" + img_url);
                        downloadSplashImg(msg.arg1, img_url, fileName);
                    } else {
                        //动态图使用原地址
                        ivSpash.setVisibility(View.GONE);
                        downloadSplashImg(msg.arg1, imageURL, fileName);
                    }

                    break;
                case BACK_GIF: //动态图
                    ivSpash.setVisibility(View.GONE);
                    vdoViSpash.setVisibility(View.GONE);

                    break;
                case BACK_VIDEO: //视频
                    ivSpash.setVisibility(View.GONE);
                    downloadSplashVideo(videoURL);
                    break;
                case BACK_HTML: // html地址
                    ivSpash.setVisibility(View.GONE);
                    // The URL for this type is taken from msg.obj.
                    String url = (String) msg.obj;

                    break;
            }
        } else {
            isADOver = true;
            mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
        }
    }


    /**
     * 使用弱引用方式,避免可能出现的内存泄露
     */
    private class SplashHandler extends Handler {

        /**
         * Only a weak reference to the activity is kept, so a message delivered after the activity
         * was collected is dropped in handleMessage.
         */
        WeakReference<Activity> mActivityReference = null;

        SplashHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity ACTIVITY = mActivityReference.get();
            if (ACTIVITY == null) {
                // activity 已经不存在了, 不用处理
                return;
            }
            switch (msg.what) { //处理message
                case EVENT_SPLASH_SHOW_AD:
                    displayAd(msg);
                    break;

                case EVENT_SPLASH_AD_CLOSE:
                    // The image timer is cancelled before the flag check, so it cannot fire again
                    // after any close event.
                    if (null != delayTimer) {
                        delayTimer.cancel();
                    }
                    // 为防止跳过或其他操作多次跳转，必须一起发生
                    if (isADOver && !isbackPress && !isIntoAPP && isGetPermission) {
                        // isADOver is cleared as soon as one close event passes, so a duplicate
                        // event waiting in the queue fails the check.
                        isADOver = false;
                        //应用是否需要登录
                        if (isNeedLoginIntoApp) {
                            //如需登陆
                            isNeedLogin();
                        } else {
                            //不需登陆,直接进应用
                            intoAPP();
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Keeps every link inside the same WebView and adds the Referer header built by WebViewUtils
     * from the current page URL. Returning true tells the WebView the load has been handled.
     */
    protected void setWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url, WebViewUtils.getRefererHeader(view.getUrl()));
                return true;
            }
        });
    }


    /**
     * Created in initData and used by the permission callbacks and the retry click.
     */
    private SplashPresenter mSplashPresenter = null;
    /**
     * Built during construction on the main thread, so its messages, including those posted from
     * the Timer thread, are handled on the main thread where displayAd touches views.
     */
    private SplashHandler mHandler = new SplashHandler(this);
    /**
     * The application object is cast to ThemeData, and its themeGray and themeColor values steer
     * greyscale filters and the skip button colours.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    public void showException(String exceptionInfo) {
    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {

        return "Splash";
    }

    /**
     * Shows a per-second countdown on the skip button and sends the close event when it reaches
     * zero. The previous countdown is cancelled first.
     */
    private void countDownAds(final int duration) {
        Loger.i(TAG_LOG, TAG_LOG + ",video-duration:" + duration);
        if (null != countDownSubscriber) {
            countDownSubscriber.unsubscribe();
        }
        // interval emits 0, 1, 2 and so on, starting immediately and then every second. Each value
        // is mapped to duration minus the count and delivered on the main thread.
        countDownSubscriber = Observable.interval(0, 1, TimeUnit.SECONDS)//倒计时
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return duration - increaseTime.intValue();
                    }
                })
                .take(duration + 1)//倒计时的秒数
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Completion stops any video, marks the ad over and requests the close, as
                        // the skip button would.
                        vdoViSpash.stopPlayback();
                        vdoViSpash.destroyDrawingCache();
                        isADOver = true;
                        mHandler.obtainMessage(EVENT_SPLASH_AD_CLOSE).sendToTarget();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer value) {
                        btnSplashSkip.setText(getResources().
                                getString(R.string.splashSkipButtonText) + value + "s");
                    }
                });


    }
}
