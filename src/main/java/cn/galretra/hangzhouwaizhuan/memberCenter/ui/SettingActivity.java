/*
 * Runs the settings screen: it loads stored choices into switches and labels, writes each change
 * back as the user toggles or picks, and offers cache clearing, an update check, logout and links
 * to other screens. initView sets the theme colour and row visibility, and initData fills the
 * values and attaches listeners. initData tints the switches with dialogColor, which only initView
 * sets, so initView has to run first. Choices live in three stores: two SharedPreferences files,
 * the shared mCache, and the TTS library's SharedPreferencesUtils for auto-play. EventBus ties the
 * screen to the rest of the app: it receives login and speech-language events, and it posts a
 * cache-clear event to itself so the deletion runs off the main thread.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.imageload.GlideUtils;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.ui.AccountCancelActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.ScanActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.model.SettingMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.model.ApiWelcome;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzVersionBean;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.DeviceIDUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.VersionCompareUtils;

import com.apkfuns.logutils.LogUtils;
import com.baidu.tts.tools.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.util.PermissionUtils;
import com.youzan.androidsdk.YouzanSDK;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "SettingActivity";
    ImageView imgLeftNavagationBack;
    TypefaceTextView mysettingClearTv;
    SwitchCompat pushWiperswitch; // 推送开关
    SwitchCompat quiet_push_wiperswitch; // 静音推送
    Toolbar toolbar;

    TypefaceTextView fonstsize;

    RelativeLayout btnSettingFontsize;
    RelativeLayout btnSettingPush;
    RelativeLayout btnSettingClean;
    RelativeLayout btnSettingFeedback;
    TextView settingVersion;
    RelativeLayout btnSettingMine;
    RelativeLayout btnSettingUpdate;
    TextView settingVersionUpdate;
    View viewIsNewVersion;
    RelativeLayout rlSettingTTS; // 语音朗读设置
    RelativeLayout rlScan; // 本地扫码
    TextView tvLogout;
    TypefaceTextViewInCircle setting_logout_cancellation; // 账号注销
    RelativeLayout rlSettingNet; // 网络
    SwitchCompat scSettingNet; // 网络
    SwitchCompat setting_isautoplay_sc; // 监听音乐自动播放开关

    RelativeLayout rl_setting_speech; // 语音听写设置
    TypefaceTextView speech_language; // 语言显示
    RelativeLayout btn_setting_protocol;
    RelativeLayout btn_setting_privacy;

    /**
     * Opened in initData on the "checkStateMsg" preferences file. It holds the boolean pushState,
     * which getSetting reads and savePushState writes.
     */
    private SharedPreferences checkStateMsg;
    /**
     * Font-size labels in dialog order, from index 0 (小) to 3 (超大). initData fills the list, and
     * onSelection uses the chosen index to pick the label from it.
     */
    private ArrayList<String> areas = new ArrayList<String>();
    private String versionName = "";
    /**
     * In initData this holds the stored dialog index (0 to 3). saveSetting later overwrites it
     * with a zoom offset, but that offset is not what gets persisted.
     */
    private int contentSize = 0;
    // 正文字号
    String fontsize = "中";
    /**
     * Index of the selected font size, from 0 to 3. It preselects the dialog entry and is the
     * value saveContentFontSize stores under "detailFontSize".
     */
    int nIndexParent = 0;
    private boolean pushState;
    private boolean quite_pushState;
    private boolean switchNet;
    private boolean switchIsAutoPlay;

    /**
     * Readable size of the Glide photo cache, computed by getFileSize and shown in
     * mysettingClearTv.
     */
    private String length;
    protected SharedPreferences readerMsg;
    /**
     * Colour for dialog buttons, the logout background and the checked switch tint. It is only
     * assigned inside initView's Lollipop branch, so on older API levels it stays 0.
     */
    int dialogColor;

    /**
     * The initializer casts the application context to ThemeData. initView assigns it again from
     * getApplication on Lollipop and later.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        return getResources().getString(R.string.setting_title);
    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // All theme and status-bar setup, including the choice of dialogColor, happens only from
        // Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 先清除全透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明化状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除透明状态栏
            // 再设置颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            themeData = (ThemeData) getApplication();
            // themeGray 1 selects the grey colour and 0 parses themeColor, which must be a colour
            // string that Color.parseColor accepts or it throws. Any other value falls back to the
            // default theme colour.
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
        // Registering also delivers any pending sticky login or speech-language event, so loginout
        // and changeSpeechLanguage can run right away. onDestroy unregisters again.
        EventBus.getDefault().register(this);
        // The read-aloud row is shown only when this string resource is exactly "1"; a blank or
        // any other value hides it.
        String isShowSpeechTSS = mContext.getString(R.string.isShowSpeechTSS);
        if ((!StringUtils.isBlank(isShowSpeechTSS)) && isShowSpeechTSS.equals("1")) {
            rlSettingTTS.setVisibility(View.VISIBLE);
        } else {
            rlSettingTTS.setVisibility(View.GONE);
        }
        // When the post_sid resource equals "syrb", the scan row replaces the about row; otherwise
        // only the about row shows.
        if (ReaderApplication.getInstace().getResources().getString(R.string.post_sid).equals("syrb")) {
            btnSettingMine.setVisibility(View.GONE);
            rlScan.setVisibility(View.VISIBLE);
        } else {
            btnSettingMine.setVisibility(View.VISIBLE);
            rlScan.setVisibility(View.GONE);
        }
        // The logout and account-cancel buttons show only while logged in. loginout applies the
        // same rule again when a logout event arrives.
        if (readApp.isLogins) {
            tvLogout.setVisibility(View.VISIBLE);
            setting_logout_cancellation.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
            setting_logout_cancellation.setVisibility(View.GONE);
        }
        // Rounded background for the logout button, filled and stroked with dialogColor, using a
        // 15-pixel corner radius and a 1-pixel stroke.
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadius(15);
        shapeDrawable.setColor(dialogColor);
        shapeDrawable.setStroke(1, dialogColor);
        tvLogout.setBackgroundDrawable(shapeDrawable);

        // When dictation is enabled, the language label comes from the cached choice. "en_us", in
        // any letter case, shows English; "zh_cn", a missing value or anything else shows Chinese.
        if (getResources().getBoolean(R.bool.isOpenCommitDictation)) {
            rl_setting_speech.setVisibility(View.VISIBLE);
            String speech_lanauage = mCache.getAsString("cache_speech_lanauage");
            if (!StringUtils.isBlank(speech_lanauage) && speech_lanauage.equalsIgnoreCase("zh_cn")) {
                speech_language.setText(getResources().getString(R.string.speech_setting_ch));
            } else if (!StringUtils.isBlank(speech_lanauage) && speech_lanauage.equalsIgnoreCase("en_us")) {
                speech_language.setText(getResources().getString(R.string.speech_setting_en));
            } else {
                speech_language.setText(getResources().getString(R.string.speech_setting_ch));
            }
        } else {
            rl_setting_speech.setVisibility(View.GONE);
        }
    }

    private String protocolUrl = "";
    private String privacyUrl = "";

    /**
     * Fills the two agreement links. Until initData calls this, both fields are empty strings and
     * the two rows would open an empty URL.
     */
    private void getPrivacyUrls() {
        privacyUrl = "https://news.example/PrivacyAgreement.html";
        protocolUrl = "https://news.example/UserAgreement.html";
    }

    @Override
    protected void initData() {

        // Both preference files must be open before getSetting reads from them.
        readerMsg = getSharedPreferences("readerMsg", MODE_PRIVATE);

        checkStateMsg = getSharedPreferences("checkStateMsg", MODE_PRIVATE);
        // getSetting loads pushState, and getFileSize computes length, before both are put on
        // screen below.
        getSetting();
        getFileSize();

        getPrivacyUrls();

        mysettingClearTv.setText(length);

        // This local shadows the fontsize field and holds the stored dialog index. For example,
        // "2" gives contentSize 2, the label 大 and nIndexParent 2. A missing value or "null"
        // counts as 1 (中). A number outside 0 to 3 leaves the label and nIndexParent unchanged,
        // and non-numeric text makes parseInt throw.
        String fontsize = ACache.get(this).getAsString("detailFontSize");
        if (fontsize == null || "".equalsIgnoreCase(fontsize) || "null".equalsIgnoreCase(fontsize)) {
            contentSize = 1;
        } else {
            contentSize = Integer.parseInt(fontsize);
        }

        if (1 == contentSize) {
            this.fonstsize.setText("中");
            nIndexParent = 1;
        } else if (contentSize == 0) {
            this.fonstsize.setText("小");
            nIndexParent = 0;
        } else if (contentSize == 2) {
            this.fonstsize.setText("大");
            nIndexParent = 2;
        } else if (contentSize == 3) {
            this.fonstsize.setText("超大");
            nIndexParent = 3;
        }
        // The switches are tinted before their state is set, so the first frame already shows the
        // theme colour.
        setSwitchColor(pushWiperswitch, dialogColor);
        setSwitchColor(quiet_push_wiperswitch, dialogColor);
        setSwitchColor(scSettingNet, dialogColor);
        setSwitchColor(setting_isautoplay_sc, dialogColor);

        // The stored state is applied before the listener is attached, so restoring it does not
        // fire savePushState or an analytics count.
        pushWiperswitch.setChecked(pushState);
        pushWiperswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                savePushState(isChecked);
                AnalysisColumnClickCount("setting_use", "setting_use_click", getString(R.string.push_setting));
            }
        });
        // The quiet-push choice is stored as the strings "true" and "false". A missing entry
        // defaults to on and is written back, so later reads find an explicit value.
        String quitepush = mCache.getAsString("quitepush_cache_");
        if ("true".equals(quitepush)) {
            quite_pushState = true;
        } else if ("false".equals(quitepush)) {
            quite_pushState = false;
        } else {
            quite_pushState = true;
            mCache.put("quitepush_cache_", "true");
        }
        quiet_push_wiperswitch.setChecked(quite_pushState);
        quiet_push_wiperswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                savePushQuiteState(isChecked);
                AnalysisColumnClickCount("setting_use", "setting_use_click", getString(R.string.setting_no_voice));
            }
        });


        // With no entry the switch shows off and themeData.isWiFi is cleared. saveNetState below
        // keeps the choice under "net_cache_".
        String net = mCache.getAsString("net_cache_");
        if ("true".equals(net)) {
            switchNet = true;
        } else if ("false".equals(net)) {
            switchNet = false;
        } else {
            switchNet = false;
            themeData.isWiFi = false;
        }
        scSettingNet.setChecked(switchNet);
        scSettingNet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveNetState(isChecked);
                AnalysisColumnClickCount("setting_use", "setting_use_click", getString(R.string.setting_net));
            }
        });

        // Boolean.valueOf gives true only for "true" in any letter case. A missing or other value
        // leaves auto-play off.
        String isAutoPlay = SharedPreferencesUtils.getString(mContext, "isautoplay_cache_");
        switchIsAutoPlay = Boolean.valueOf(isAutoPlay); //默认不自动播放
        setting_isautoplay_sc.setChecked(switchIsAutoPlay);
        setting_isautoplay_sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                saveIsAutoPlayState(isChecked);
                AnalysisColumnClickCount("setting_use", "setting_use_click", getString(R.string.setting_isautoplay));
            }
        });

        // If the package lookup fails, versionName stays empty and the label reads just "V".
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order must match the items of R.array.preference_values, because onSelection indexes
        // this list with the dialog's position; for example, which 3 gives 超大.
        areas.add("小");
        areas.add("中");
        areas.add("大");
        areas.add("超大");

        settingVersionUpdate.setText("V" + versionName);

        String cache_ignore_version = mCache.getAsString("ignore_version");

        if (StringUtils.isBlank(cache_ignore_version)) {
            viewIsNewVersion.setVisibility(View.GONE);
        } else {
            viewIsNewVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public void leftMoveEvent() {

    }

    /**
     * A right swipe closes the screen, while a left swipe does nothing.
     */
    @Override
    public void rightMoveEvent() {
        finish();
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

    /**
     * Every clickable row bound by the view binder lands here. isFastDoubleClick drops repeat taps
     * on top of the binder's debouncing. The push row does nothing, because its switch's listener
     * saves the choice.
     */
    @Override
    public void onClick(View v) {
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_setting_speech:
                intent = new Intent(SettingActivity.this, SpeechSettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting_tts:
                intent = new Intent(this, TtsSettingActivity.class);
                startActivity(intent);
                AnalysisColumnClickCount("setting_use", "setting_use_click", getString(R.string.tts_text_setting_title));
                break;
            case R.id.btn_setting_fontsize:
                setFontSize();
                AnalysisColumnClickCount("setting_use", "setting_use_click", getString(R.string.setting_font_size));
                break;
            case R.id.btn_setting_protocol:
                intent = new Intent(this, LinkWebViewActivity.class);
                bundle = new Bundle();
                bundle.putString("url", protocolUrl);
                bundle.putString("title", getResources().getString(R.string.user_rule));
                bundle.putBoolean("isShowShare", false);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_setting_privacy:
                intent = new Intent(this, LinkWebViewActivity.class);
                bundle = new Bundle();
                bundle.putString("url", privacyUrl);
                bundle.putString("title", getResources().getString(R.string.privacy_title_nor));
                bundle.putBoolean("isShowShare", false);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_setting_push:
                break;
            case R.id.btn_setting_clean:
                clearCache();
                AnalysisColumnClickCount("setting_use", "setting_use_click", getString(R.string.setting_clear_cache1));
                break;
            case R.id.btn_setting_feedback:
                intent = new Intent(this, FeedBackActivity.class);
                bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
                AnalysisColumnClickCount("setting_use", "setting_use_click", getString(R.string.voice_replay));
                break;
            case R.id.btn_setting_mine:
                intent = new Intent(this, LinkWebViewActivity.class);
                bundle = new Bundle();
                bundle.putString("url", "https://news.example/Aboutus.html");
                bundle.putString("title", "关于我们");
                bundle.putBoolean("isShowShare", false);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.setting_logout_cancellation:
                intent = new Intent(this, AccountCancelActivity.class);
                bundle = new Bundle();
                // Only the first 27 characters of the literal are passed on as web_url.
                // isAccountCancel tells the opened screen that it runs the account-cancel flow.
                String url = "https://h5.service.example/api/".substring(0, 27);
                bundle.putString("web_url", url);
                bundle.putString("web_title", "注销账号");
                bundle.putBoolean("isAccountCancel", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The update row uses the version-API check, not checkNewVersionUpdate.
            case R.id.btn_setting_update:
                checkYwhzNewVersionUpdate();
                break;
            case R.id.btn_setting_scan:
                // The scanner opens only once camera permission is granted. If it is denied, the
                // user is prompted to grant it in settings.
                checkPermissions(new PermissionActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        Intent intent = new Intent(SettingActivity.this, ScanActivity.class);
                        startActivity(intent);
                        AnalysisColumnClickCount("left_function", "home_left_select_click", getString(R.string.navigation_left_qrc_scan));
                    }

                    @Override
                    public void onPermissionsDenied() {
                        onPermissionsGoSetting(getString(R.string.camera_can));
                    }
                }, getString(R.string.camera_can), new String[]{Manifest.permission.CAMERA});
                break;
            case R.id.setting_logout_tv:
                // First confirmation. What happens next depends on is_need_login_into_app. With
                // "1", a second confirmation follows and the whole app exits; otherwise logout
                // completes at once and only this screen closes.
                new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.login_exit))
                        .positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).negativeText(getString(R.string.base_cancle))
                        .negativeColor(dialogColor)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog,
                                                DialogAction which) {

                                String isLoginIntoMyOrPersonal = mContext.getResources().getString(R.string.is_need_login_into_app);
                                boolean isMyTab = false;
                                if (!StringUtils.isBlank(isLoginIntoMyOrPersonal) && isLoginIntoMyOrPersonal.equals("1")) {
                                    isMyTab = true;
                                }
                                // The logout steps are: drop the cached login, post sticky events
                                // so screens created later also see the logout, clear isLogins,
                                // log out of the shop SDK and hide the button.
                                if(!isMyTab) {
                                    mCache.remove("login");
                                    EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                                    readApp.isLogins = false;
                                    EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
                                    YouzanSDK.userLogout(mContext);
                                    tvLogout.setVisibility(View.GONE);
                                    finish();
                                } else {
                                    new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.logout_tips))
                                            .positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).negativeText(getString(R.string.base_cancle))
                                            .negativeColor(dialogColor)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {

                                                @Override
                                                public void onClick(MaterialDialog dialog,
                                                                    DialogAction which) {

                                                    // This branch repeats the same logout steps, but it
                                                    // logs whether the cached login was actually
                                                    // removed.
                                                    boolean is_delete = mCache.remove("login");

                                                    Loger.i(TAG_LOG, TAG_LOG + "-personal_info_confirm-is delete-" + is_delete);
                                                    EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                                                    readApp.isLogins = false;
                                                    EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
                                                    YouzanSDK.userLogout(mContext);
                                                    tvLogout.setVisibility(View.GONE);
                                                    // After the second confirmation the whole app exits
                                                    // instead of just this screen.
                                                    getBaseApplication().exitApp();

                                                }
                                            }).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
                                }

                            }
                        }).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
                break;
        }
    }

    /**
     * 检查是否有新版本更新
     */
    private void checkNewVersionUpdate(final boolean tokenRetried) {
        // The request needs an app token, so the check starts by fetching one asynchronously. The
        // signature passes appToken and the concatenated tenant, nonce, timeStamp, version,
        // deviceID and source values to AESCrypt.encrypt. tokenRetried limits the refetch to one
        // retry per check.
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onSuccess(String appToken) {
                HashMap<String, String> configMap = TokenUtils.getRequestHeadersAndParams();
                try {

                    String crypt = AESCrypt.encrypt(appToken, configMap.get("tenant") + configMap.get("nonce") + configMap.get("timeStamp") + configMap.get("version") + configMap.get("deviceID") + configMap.get("source"));
                    BaseApiInterface mInnerCardModelAPI = ApiGenerator.createApiClient(BaseApiInterface.class);
                    mInnerCardModelAPI.customGetMethod(ApiWelcome.getInstance().getWelcomAppConfigUrl(configMap.get("sid"), configMap.get("uid"), configMap.get("deviceID"), configMap.get("source"), crypt),
                            configMap.get("tenant"), appToken, configMap.get("timeStamp"), configMap.get("nonce"),
                            configMap.get("version"), configMap.get("UserAgent")).enqueue(new Callback() {


                        @Override
                        public void onResponse(Call call, Response response) {
                            // A failed HTTP response only shows the error toast. A body carrying
                            // both success and msg is treated as an error reply, and even with
                            // success true it goes to onFailure. A body without those keys is the
                            // config: it is cached as cache_config and checkUpdate decides whether
                            // the new-version badge shows.
                            if (response != null && response.isSuccessful()) {
                                String reStr = response.body().toString();
                                if (!StringUtils.isBlank(reStr)) {

                                    try {
                                        JSONObject obj = new JSONObject(reStr);
                                        if (obj.has("success") && obj.has("msg")) {
                                            if (!obj.optBoolean("success")) {
                                                String msg = obj.optString("msg");
                                                // A stale token is dropped and the whole check
                                                // restarts once, fetching a new token.
                                                if (msg.contains("appToken") && !tokenRetried) {
                                                    mCache.remove("app_token");
                                                    checkNewVersionUpdate(true);
                                                } else {
                                                    onFailure(null, null);
                                                }
                                            } else {
                                                onFailure(null, null);
                                            }
                                        } else {
                                            mCache.put("cache_config", response.body().toString());

                                            try {
                                                boolean new_version = checkUpdate(true);
                                                if (!new_version) {
                                                    viewIsNewVersion.setVisibility(View.GONE);
                                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "没有新版本");
                                                } else {
                                                    viewIsNewVersion.setVisibility(View.VISIBLE);
                                                }
                                            } catch (Exception e) {
                                            }
                                            // The config has been handled, so the call is
                                            // cancelled. Exceptions from checkUpdate are
                                            // swallowed, leaving the badge as it was.
                                            call.cancel();
                                        }
                                    } catch (Exception e) {
                                        onFailure(null, null);
                                        e.printStackTrace();
                                    }
                                } else {
                                    onFailure(null, null);
                                }
                            } else {
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.setting_update_error));
                            }
                        }

                        // Transport errors and every rejected reply above end here with the same
                        // error toast.
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.setting_update_error));
                        }
                    });

                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onStart() {

            }
        });


    }

    private void checkYwhzNewVersionUpdate() {

        // Asks the version service for the latest public version, passing "2" and "guanfang". The
        // reply is parsed into YwhzVersionBean, and its ver and forceVer are compared with the
        // installed version.
        ApiYwhz.getInstance().getPublicAppVersion("2", "guanfang", new CallBackListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object o) {
                LogUtils.d("silver_version_" + o);
                YwhzVersionBean bean = GsonUtils.string2Object(o.toString(), YwhzVersionBean.class);

                VersionCompareUtils.testCompare(DeviceIDUtils.getVersion(getApplicationContext()), bean.getData().getVer(), false);
                VersionCompareUtils.testCompare(DeviceIDUtils.getVersion(getApplicationContext()), bean.getData().getForceVer(), true);
                // 比较版本
                if (VersionCompareUtils.isNeedUpdate(DeviceIDUtils.getVersion(getApplicationContext()), bean.getData().getVer(), false)) {
                    PermissionUtils.verifyReadAndWritePermissions(SettingActivity.this, 102);
                    AppDialogConfig config = new AppDialogConfig();
                    config.setTitle("韵味杭州V" + bean.getData().getVer() + "更新")
                            .setOk("升级")
                            .setContent(bean.getData().getInfo())
                            .setHideCancel(VersionCompareUtils.isNeedUpdate(DeviceIDUtils.getVersion(getApplicationContext()), bean.getData().getForceVer(), true)).setOnClickOk(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping upgrade starts a download of the bean's URL through
                            // AppUpdater and closes the dialog.
                            AppUpdater appUpdater = new AppUpdater.Builder().serUrl(bean.getData().getUrl()).build(SettingActivity.this);
                            appUpdater.start();
                            AppDialog.INSTANCE.dismissDialog();
                        }
                    });
                    AppDialog.INSTANCE.showDialog(SettingActivity.this,
                            AppDialog.INSTANCE.createAppDialogView(SettingActivity.this, config), VersionCompareUtils.isNeedUpdate(DeviceIDUtils.getVersion(getApplicationContext()), bean.getData().getForceVer(), true) ? false : true);
                } else {
                    ToastUtils.showShort(getApplicationContext(), "已经是最新版本了");
                }
            }

            @Override
            public void onFail(Object o) {
                ToastUtils.showShort(getApplicationContext(), "获取版本出错");
            }
        });

    }

    /**
     * Opens a single-choice dialog with nIndexParent preselected. Each selection updates the index
     * and the label and saves at once through saveSetting. Returning true accepts the choice.
     */
    private void setFontSize() {
        Loger.e("setFontSize : ", areas.toString() + ":" + nIndexParent + fontsize);
        new MaterialDialog.Builder(this).title(getResources().getString(R.string.setting_font_size)).items(R.array.preference_values).widgetColor(dialogColor)
                .itemsCallbackSingleChoice(nIndexParent, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        nIndexParent = which;
                        fontsize = areas.get(which);
                        Loger.i(TAG_LOG, TAG_LOG + "-fontsize-" + fontsize);
                        saveSetting();
                        return true;
                    }
                }).positiveText(getResources().getString(R.string.base_sure)).positiveColor(dialogColor)
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
    }

    /**
     * Confirming posts a non-sticky SettingMessageEvent of type 1. clearCacheEvent receives it on
     * a background thread and does the clearing there.
     */
    private void clearCache() {
        new MaterialDialog.Builder(this).content(getResources().getString(R.string.setting_clear_cache)).negativeText(getResources().getString(R.string.cancel))
                .negativeColor(dialogColor)
                .positiveText(getResources().getString(R.string.base_sure)).positiveColor(dialogColor)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        EventBus.getDefault().post(new SettingMessageEvent(1, getResources().getString(R.string.setting_clear_cache1)));

                    }
                }).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
    }

    /**
     * Reads contentViewFontSize and pushState from the two preference files. pushState defaults to
     * true when it has never been saved.
     */
    private void getSetting() {
        contentSize = readerMsg.getInt("contentViewFontSize", 0);
        pushState = checkStateMsg.getBoolean("pushState", true);

        pushState = checkStateMsg.getBoolean("pushState", true);
    }

    /**
     * Maps the chosen label to a zoom offset: 小 gives -2 times fontSizeZoomRange, 中 gives 0, 大
     * gives 2 times and 超大 gives 3 times. It then updates the label. For example, choosing 大
     * stores "2" through nIndexParent, which initData later reads back as 大.
     */
    private void saveSetting() {
        TextView view = (TextView) findViewById(R.id.fonstsize);


        if ("小".equals(fontsize)) {
            contentSize = -NewsDetailService.NewsDetailActivity.fontSizeZoomRange * 2;
            view.setText("小");
        } else if ("中".equals(fontsize)) {
            contentSize = 0;
            view.setText("中");
        } else if ("大".equals(fontsize)) {
            contentSize = NewsDetailService.NewsDetailActivity.fontSizeZoomRange * 2;
            view.setText("大");
        } else if ("超大".equals(fontsize)) {
            contentSize = NewsDetailService.NewsDetailActivity.fontSizeZoomRange * 3;
            view.setText("超大");
        } else {
            contentSize = 0;
            view.setText("中");
        }
        saveContentFontSize(nIndexParent);
    }

    private void saveContentFontSize(int size) {
        ACache.get(this).put("detailFontSize", "" + size);
    }

    /**
     * apply writes the preference asynchronously; the in-memory value is visible at once.
     */
    protected void savePushState(boolean isChecked) {
        SharedPreferences.Editor editor = checkStateMsg.edit();
        editor.putBoolean("pushState", isChecked);
        editor.apply();
    }


    protected void savePushQuiteState(boolean isChecked) {
        if (isChecked) {
            mCache.put("quitepush_cache_", "true");

        } else {
            mCache.put("quitepush_cache_", "false");

        }
    }

    /**
     * Updates both the in-process flag and the cache, so the current session and the next initData
     * agree.
     */
    protected void saveNetState(boolean isChecked) {
        themeData.isWiFi = isChecked;
        mCache.put("net_cache_", isChecked ? "true" : "false");
    }

    /**
     * Stores the choice in the TTS library's preferences and posts a sticky MessageEvent with code
     * 630, so listeners created later still learn the new auto-play state.
     */
    protected void saveIsAutoPlayState(boolean isChecked) {
        themeData.isAutoPlay = isChecked;
        SharedPreferencesUtils.putString(mContext, "isautoplay_cache_", "" + themeData.isAutoPlay);
        EventBus.getDefault().postSticky(new MessageEvent(630, themeData.isAutoPlay ? "开启自动播放" : "关闭自动播放"));
    }

    /**
     * Sums the file sizes in Glide's photo cache directory and formats the total for display.
     */
    private void getFileSize() {
        long flie = FileUtils.getFilesAndFolderSize(Glide.getPhotoCacheDir(mContext));
        String file = FileUtils.getFileSize(flie);
        length = file;
    }

    /**
     * Sticky and on the main thread, so it may run during register and can touch the views
     * directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginout(MessageEvent.LoginOutInfoMessageEvent event) {
        if (readApp.isLogins) {
            tvLogout.setVisibility(View.VISIBLE);
            setting_logout_cancellation.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
            setting_logout_cancellation.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same language-to-label mapping as initView when the language changes on another
     * screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeSpeechLanguage(MessageEvent.SpeechLanguageSwitch sls) {

        if (!StringUtils.isBlank(sls.language) && sls.language.equalsIgnoreCase("zh_cn")) {
            speech_language.setText(getResources().getString(R.string.speech_setting_ch));
        } else if (!StringUtils.isBlank(sls.language) && sls.language.equalsIgnoreCase("en_us")) {
            speech_language.setText(getResources().getString(R.string.speech_setting_en));
        } else {
            speech_language.setText(getResources().getString(R.string.speech_setting_ch));
        }
    }

    /**
     * Runs on a background thread. It clears Glide's cache directory and all of mCache, but first
     * reads the kept keys and the login so they can be written back afterwards. The login is
     * restored only if the user is still logged in and the saved value is not blank. Events of any
     * other type skip the clearing but still show the toast.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void clearCacheEvent(SettingMessageEvent event) {
        if (event.type == 1) {
            GlideUtils.getInstance(getApplicationContext()).clearCacheDir();

            String isLogin = mCache.getAsString("login");
            // Stored setting choices are kept across the clear as well.
            String[] keptKeys = {"detailFontSize", "net_cache_", "quitepush_cache_", "cache_speech_lanauage"};
            String[] keptValues = new String[keptKeys.length];
            for (int i = 0; i < keptKeys.length; i++) {
                keptValues[i] = mCache.getAsString(keptKeys[i]);
            }
            mCache.clear();
            for (int i = 0; i < keptKeys.length; i++) {
                if (keptValues[i] != null) {
                    mCache.put(keptKeys[i], keptValues[i]);
                }
            }
            if (readApp.isLogins && !StringUtils.isBlank(isLogin)) {
                mCache.put("login", isLogin);
            }
        }
        // The toast and the size label must be updated on the UI thread, because this subscriber
        // runs in the background.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), SettingActivity.this.getResources().getString(R.string.setting_clear_cache_success));
                getFileSize();
                if (mysettingClearTv != null)
                    mysettingClearTv.setText(length);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the register call in initView, so EventBus stops delivering
        // events to a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the thumb and the track a two-entry colour state list. The checked state uses color,
     * and the empty state set matches every other state, so the second colour applies whenever the
     * switch is unchecked.
     */
    public void setSwitchColor(SwitchCompat compat, int color) {
        DrawableCompat.setTintList(compat.getThumbDrawable(),
                new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[0]
                }, new int[]{
                        color, 0xFFF1F1F1
                }));
        DrawableCompat.setTintList(compat.getTrackDrawable(),
                new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[0]
                }, new int[]{
                        color, 0x4D2F2F2F
                }));
    }

}
