/*
 * Runs the account login screen: mobile-and-password login through LoginPresenterImpl, third-party
 * login through the ShareSDK platforms QZone, SinaWeibo, Wechat and Facebook, and links to
 * registration, password reset, country choice and the agreement pages. Every login and
 * registration path is gated on the privacy checkbox, whose state lives in isChexkBoxChecked and
 * is persisted in mCache. Platform callbacks and presenter results converge on loginComplete,
 * which caches the account, posts EventBus events and picks where to go next from the boolean
 * extras read in getBundleExtras. Short feedback travels as MessageEvent codes handled in
 * registLoginToast, and the EventBus registration made in initView is released in onDestroy.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.LoginPresenterImpl;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.LoginView;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.DetailMessageEvent;
import cn.galretra.hangzhouwaizhuan.util.BCConvert;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.util.MD5Util;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import cn.galretra.hangzhouwaizhuan.ywhz.manager.UDManager;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的登陆注册页面
 */

public class NewLoginActivity extends BaseActivity implements LoginView, PlatformActionListener, TextView.OnEditorActionListener, CreditView {

    /**
     * Tag for the Loger calls in the platform authorization flow.
     */
    private final   String TAG="NewLoginActivity";
    Toolbar toolbar;
    TypefaceEditText edtLoginPhone;
    TypefaceEditText edtLoginPassword;
    ImageView newloginForgetPassword;
    TextView newLoginForgetPasswordTv;
    TextView tvThridLoginTopMsg;
    AppCompatCheckBox imgCheckbox;
    /**
     * Holds this screen's consent state. onClick, initView and the BaseActivity privacy callback
     * keep it in step with imgCheckbox, and regist, login and every platform button refuse to
     * proceed while it is false.
     */
    private boolean isChexkBoxChecked = false;
    TypefaceTextView tvLoginUserprotocolText;
    TextView btnRegist;
    TextView btnLogin;
    LinearLayout llNewloginQq;
    LinearLayout llNewloginWx;
    LinearLayout llNewloginWb;
    LinearLayout ll_newlogin_facebook;
    ImageView ivNewLoginQq;
    ImageView ivNewloginWx;
    ImageView ivNewloginWb;
    ImageView ivNewloginFacebook;
    TextView tvLoginCountryCode;
    TypefaceTextView tvProtocolHtml;
    TypefaceTextView tv_privcay_html;

    private LoginPresenterImpl loginPresenterImpl;
    /**
     * Event codes carried in MessageEvent.type and matched in registLoginToast. That subscriber
     * receives every MessageEvent posted on the default bus, so another sender using one of these
     * values would trigger the same toast.
     */
    private final int MSG_USERID_FOUND = 1;
    private final int MSG_LOGIN = 2;
    private final int MSG_AUTH_CANCEL = 3;
    private final int MSG_AUTH_ERROR = 4;
    private final int MSG_AUTH_COMPLETE = 5;
    private final int SERVER_ERROR = 6;
    private final int NET_ERROR = 7;
    private final int USERNAME_ISNULL = 8;
    private final int USERNAME_FORMATE_ERROR = 9;
    private final int PASSWORD_ISNULL = 10;
    private final int USER_PROTOCOL = 11;
    private final int LOGIN_SUCCESS = 12;
    private final int LOGIN_FAIL = 13;
    private final int LOG_IN = 14;
    private final int LOG_OUT = 15;
    private final int REGIST = 16;
    /**
     * Passed to setResult as the result code when isYouzanLogin or isYouzanFrom is set.
     */
    static final int REQUEST_CODE_LOGIN=17;
    /**
     * Texts for the codes above, loaded from resources in initData and null until then.
     */
    private String SERVER_ERROR_INFO;
    private String NET_ERROR_INFO;
    private String USERNAME_ISNULL_INFO;
    private String USERNAME_FORMATE_INFO;
    private String PASSWORD_ISNULL_INFO;
    private String USER_PROTOCOL_INFO;
    private String PWD_ERROR;
    public static String passWord;
    public static String userName;
    private String flag = "";
    private HashMap<String, String> result = new HashMap<String, String>();
    /**
     * True from the moment a password login request is sent until loginComplete or
     * showError/showException clears it; while set, dimissMdDialog keeps the progress dialog and
     * onKeyDown skips the default key handling.
     */
    private boolean isLogin = false;
    /**
     * One flag per platform, set in authorize and cleared on error, cancel or a failed third-party
     * login; onClick uses them to refuse a second authorization of the same platform.
     */
    private boolean isAuthorizeQQ = false;
    private boolean isAuthorizeSina = false;
    private boolean isAuthorizeWechat = false;
    private boolean isAuthorizeFacebook = false;
    /**
     * Gate for onComplete: results arriving while it is false are ignored. onKeyDown, onDestroy,
     * onError and onCancel clear it.
     */
    private boolean isAuthorize = false;
    private boolean isShowQQLogin = true;
    private boolean isShowWeiXinLogin = true;
    private boolean isShowWeiBoLogin = true;
    private MaterialDialog materialDialog;
    private Account mAccount = null;
    /**
     * Last account returned by the presenter or read through getAccountInfo; the LOGIN_FAIL case
     * reads its message and the LOGIN_SUCCESS case sends it on.
     */
    private Account account = null;
    private boolean comingFlag = false;
    private boolean isRegist = false;
    /**
     * Theme colour for buttons, text, cursors and dialogs; it is assigned only inside the API 21+
     * branch of initView and otherwise keeps the int default 0.
     */
    int dialogColor;
    /**
     * The "user_info" preferences, holding the "mobile" and "password" (MD5 hash) values saved
     * after a successful password login.
     */
    private SharedPreferences user_info = null;
    /**
     * Hash of the password field computed in getLoginMap and written to preferences on success.
     */
    private String pwdMd5 = null;
    /**
     * Routing flags from the launching Intent; loginComplete checks them in a fixed order to
     * decide whether to finish, set a result or fetch the mall URL.
     */
    private Boolean isMallCredit = false;
    private Boolean isYouzanLogin = false;
    private Boolean isYouzanFrom = false;
    private Boolean isAskBarLogin = false;
    private Boolean isTopicLogin = false;
    private Boolean isRedirectLogin = false;

    private CreditPresenterIml creditPresenterIml;

    private EventHandler smsEventHandler;

    /**
     * getContentViewLayoutID sees only the value getBundleExtras has set by then; while false, the
     * "syrb" sid selects the alternate layout.
     */
    private Boolean isNewLogin = false;

    private boolean isFromDetail; //是否是从详情页来的
    /**
     * When true, a successful login opens HomeActivity; the flag is also forwarded to the
     * registration screen.
     */
    private boolean isNeedLoginIntoApp = false;

    private String key = "YOUR_KEY_HERE";
    /**
     * Field initializer, so ReaderApplication.applicationContext must already be set when the
     * activity is constructed; supplies themeGray and themeColor.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Phone text captured in getLoginMap and saved to preferences after a successful login.
     */
    private String phone;
    private String countryName;
    /**
     * Starts from the selected_default_contry resource and is replaced by the picker's event; sent
     * as "countryCode" in the login form.
     */
    private String countryCode;

    /**
     * Passed unchanged to the mall URL request in getMalllUrlInfo.
     */
    private String redirect;

    /**
     * Filled by getPrivacyUrls during initView and opened by the two agreement links.
     */
    private String protocolUrl = "";
    private String privacyUrl = "";

    /**
     * Single click entry for all bound views, dispatched by view ID. Most cases return early when
     * ViewUtil.isFastDoubleClick() reports true; the forget-password cases rely on the same check
     * inside forgetPwd.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newlogin_forget_password:
                forgetPwd();
                break;
            case R.id.newlogin_forget_password_tv:
                forgetPwd();
                break;
            // Writes "true" or "false" under cache_private_where_or_not_approve, the same key
            // initView reads, so consent carries over to the next visit.
            case R.id.img_checkbox://同意用户协议

                if (!isChexkBoxChecked) {
                    isChexkBoxChecked = true;
                    imgCheckbox.setChecked(true);
                    mCache.put("cache_private_where_or_not_approve","true");
                } else {
                    isChexkBoxChecked = false;
                    imgCheckbox.setChecked(false);
                    mCache.put("cache_private_where_or_not_approve","false");
                }
                break;
            case R.id.btn_regist://注册
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                // Registration asks for consent first; the login button defers the same check to
                // login().
                if (!isChexkBoxChecked) {
                    showPrivacyDialog();
                } else {
                    regist();
                }

                break;
            case R.id.btn_login://登录
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                login();
                break;
            case R.id.ll_newlogin_qq://qq登录
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }

                // The progress dialog opens in both branches; if this platform is already
                // authorizing, a toast replaces a second authorize call. The cancel and error
                // events close the dialog through registLoginToast.
                if (!isChexkBoxChecked) {
                    showPrivacyDialog();
                    return;
                }
                showMdDialog(getResources().getString(R.string.login_shouquanzhong));
                if (!isAuthorizeQQ) {
                    authorize(new QZone(), "isAuthorizeQQ");
                } else {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.login_waiting));
                }

                break;
            // Same sequence as the QQ case, keyed on isAuthorizeWechat; the Weibo and Facebook
            // cases below follow it too.
            case R.id.ll_newlogin_wx://wx登录
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }

                if (!isChexkBoxChecked) {
                    showPrivacyDialog();

                    return;
                }
                showMdDialog(getResources().getString(R.string.login_shouquanzhong));
                if (!isAuthorizeWechat) {
                    authorize(new Wechat(), "isAuthorizeWechat");
                } else {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.login_waiting));
                }

                break;
            case R.id.ll_newlogin_wb://wb登录
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }

                if (!isChexkBoxChecked) {
                    showPrivacyDialog();

                    return;
                }
                showMdDialog(getResources().getString(R.string.login_shouquanzhong));
                if (!isAuthorizeSina) {
                    authorize(new SinaWeibo(), "isAuthorizeSina");
                } else {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.login_waiting));
                }
                break;
            case R.id.ll_newlogin_facebook:
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }

                if (!isChexkBoxChecked) {
                    showPrivacyDialog();

                    return;
                }
                showMdDialog(getResources().getString(R.string.login_shouquanzhong));
                if (!isAuthorizeFacebook) {
                    authorize(new Facebook(), "isAuthorizeFacebook");
                } else {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.login_waiting));
                }
                break;
            // Sends the current code to the picker; the chosen country comes back as a sticky
            // CountryCodeMessageEvent handled by getCountryCode, not as an activity result.
            case R.id.tv_login_country_code:
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, CountryCodeChoiceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("currentCode", countryCode);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // Both agreement links open LinkWebViewActivity with the URL set in getPrivacyUrls, a
            // title from resources and sharing turned off.
            case R.id.tv_privcay_html:  //隐私

                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                Intent privacyIntent = new Intent(this, LinkWebViewActivity.class);
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("url", privacyUrl);// 链接地址
                privacyBundle.putString("title", getResources().getString(R.string.privacy_title_nor));//标题：隐私政策
                privacyBundle.putBoolean("isShowShare", false);//是否显示分享标志
                privacyIntent.putExtras(privacyBundle);
                startActivity(privacyIntent);
                break;
            case R.id.tv_protocol_html: //协议

                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                Intent protocolIntent = new Intent(this, LinkWebViewActivity.class);
                Bundle promotionBundle = new Bundle();
                promotionBundle.putString("url", protocolUrl);// 链接地址
                promotionBundle.putString("title", getResources().getString(R.string.user_rule));//标题：用户协议
                promotionBundle.putBoolean("isShowShare", false);//是否显示分享标志
                protocolIntent.putExtras(promotionBundle);
                startActivity(protocolIntent);
                break;
        }

    }

    /**
     * Absent boolean keys read as false and an absent redirect as null. isYouzanFrom and
     * isNewLogin are overwritten only when their key is present, otherwise keeping their field
     * defaults.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        isMallCredit = extras.getBoolean("isMallCredit");
        isYouzanLogin = extras.getBoolean("isYouzanLogin");
        if (extras.containsKey("isYouzanFrom")) {
            isYouzanFrom = extras.getBoolean("isYouzanFrom");
        }
        isAskBarLogin = extras.getBoolean("isAskBarLogin");
        isTopicLogin = extras.getBoolean("isTopicLogin");
        isRedirectLogin = extras.getBoolean("isRedirectLogin");
        redirect = extras.getString("redirect");
        isFromDetail = extras.getBoolean("isdetail");
        isNeedLoginIntoApp = extras.getBoolean("need_login_into_app", false);
        if (extras.containsKey("isNewLogin")) {
            isNewLogin = extras.getBoolean("isNewLogin");
        }
    }

    @Override
    protected String ActivityTitle() {
        return getResources().getString(R.string.login_left_login_name);
    }

    @Override
    public void rightMoveEvent() {
        this.finish();
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    /**
     * Picks the alternate layout only for post_sid "syrb" with isNewLogin false; both layouts must
     * contain every ID the view binder requires.
     */
    @Override
    protected int getContentViewLayoutID() {
        String postSid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
        if (postSid.equals("syrb") && (!isNewLogin)) {
            return R.layout.new_login_activity_sy;
        }
        return R.layout.new_login_activity;
    }

    @Override
    protected void initView() {
        // Registering immediately delivers any pending sticky LoginMessageEvent or
        // CountryCodeMessageEvent to the subscribers below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // themeGray 1 uses the grey colour, 0 parses the themeColor string, and any other
            // value falls back to the theme_color resource.
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }

        // A blank or "false" value unchecks the box and "true" checks it, both ignoring case. Any
        // other stored text leaves the checkbox in its layout state while the flag stays false.
        String where_or_not_approve = mCache.getAsString("cache_private_where_or_not_approve");
        if (StringUtils.isBlank(where_or_not_approve) || (!StringUtils.isBlank(where_or_not_approve) && where_or_not_approve.equalsIgnoreCase("false"))) {
            Loger.e("privacy","没有同意隐私条款，需要取消选择同意按钮");
            isChexkBoxChecked = false;
            imgCheckbox.setChecked(false);
        }else if (!StringUtils.isBlank(where_or_not_approve) && (!StringUtils.isBlank(where_or_not_approve) && where_or_not_approve.equalsIgnoreCase("true"))) {
            Loger.e("privacy","首页同意了隐私条款，需要选择同意按钮");
            isChexkBoxChecked = true;
            imgCheckbox.setChecked(true);
        }
        getPrivacyUrls();
        // Keeps the flag and the checkbox in step when the BaseActivity privacy dialog reports a
        // choice.
        setmOnPrivacyClickListener(new BaseActivity.onPrivacyClickListener() {
            @Override
            public void onPrivacyClickListener(boolean isPrivacyAgreed) {
                Loger.e("privacy", "listener :" + isPrivacyAgreed);
                isChexkBoxChecked = isPrivacyAgreed;
                imgCheckbox.setChecked(isPrivacyAgreed);
            }
        });


        // Must be assigned here because initData reads the saved phone from it.
        user_info = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Only the password field submits from the keyboard, through onEditorAction.
        edtLoginPassword.setOnEditorActionListener(this);

        // Each platform entry shows only when its resource string is exactly "1"; any other value
        // hides it.
        if ("1".equals(getResources().getString(R.string.isShowFacebook))) {
            ll_newlogin_facebook.setVisibility(View.VISIBLE);
        } else {
            ll_newlogin_facebook.setVisibility(View.GONE);
        }
        if ("1".equals(getResources().getString(R.string.isShowQQLogin))) {
            llNewloginQq.setVisibility(View.VISIBLE);
        } else {
            llNewloginQq.setVisibility(View.GONE);
        }

        if ("1".equals(getResources().getString(R.string.isShowWeiXinLogin))) {
            llNewloginWx.setVisibility(View.VISIBLE);
        } else {
            llNewloginWx.setVisibility(View.GONE);
        }

        if ("1".equals(getResources().getString(R.string.isShowWeiBoLogin))) {
            llNewloginWb.setVisibility(View.VISIBLE);
        } else {
            llNewloginWb.setVisibility(View.GONE);
        }

        // The heading hides only when the QQ, WeChat and Weibo flags are all "0"; the Facebook
        // flag is not part of this check.
        if ("0".equals(getResources().getString(R.string.isShowQQLogin)) && "0".equals(getResources().getString(R.string.isShowWeiXinLogin)) && "0".equals(getResources().getString(R.string.isShowWeiBoLogin))) {

            tvThridLoginTopMsg.setVisibility(View.GONE);
        } else {
            tvThridLoginTopMsg.setVisibility(View.VISIBLE);
        }

        // In grey mode the four icons are reloaded from drawables and given a grey filter.
        if (themeData.themeGray == 1) {
            Glide.with(this).load(R.drawable.icon_qq).into(ivNewLoginQq);
            Glide.with(this).load(R.drawable.icon_wechat).into(ivNewloginWx);
            Glide.with(this).load(R.drawable.icon_sina).into(ivNewloginWb);
            Glide.with(this).load(R.drawable.ssdk_oks_classic_facebook).into(ivNewloginFacebook);
            ColorFilterUtils.setImageView2Gray(ivNewloginFacebook);
            ColorFilterUtils.setImageView2Gray(ivNewloginWb);
            ColorFilterUtils.setImageView2Gray(ivNewloginWx);
            ColorFilterUtils.setImageView2Gray(ivNewLoginQq);
        }


        // From here on the screen is tinted with dialogColor.
        tvThridLoginTopMsg.setTextColor(dialogColor);
        tvProtocolHtml.setTextColor(dialogColor);
        tv_privcay_html.setTextColor(dialogColor);

        // Registration button: white fill, a 1-pixel dialogColor border and 15-pixel corners. The
        // same first_quick_customize_ok_press drawable fills the other three slots of
        // addStateDrawable2.
        GradientDrawable shapenormal_regist = new GradientDrawable();
        shapenormal_regist.setColor(getResources().getColor(R.color.white));
        shapenormal_regist.setCornerRadius(15.0f);
        shapenormal_regist.setStroke(1, dialogColor);
        btnRegist.setTextColor(dialogColor);
        btnRegist.setBackgroundDrawable(BitmapUtil.addStateDrawable2(this, shapenormal_regist, R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press));


        // The login button is the filled counterpart of the registration button.
        GradientDrawable shapenormal_login = new GradientDrawable();
        shapenormal_login.setColor(dialogColor);
        shapenormal_login.setCornerRadius(15.0f);
        shapenormal_login.setStroke(1, dialogColor);
        btnLogin.setBackgroundDrawable(BitmapUtil.addStateDrawable2(this, shapenormal_login, R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press));

        GradientDrawable shapesprocess_frogetpwd = new GradientDrawable();
        shapesprocess_frogetpwd.setColor(dialogColor);
        shapesprocess_frogetpwd.setCornerRadius(32f);
        shapesprocess_frogetpwd.setStroke(1, dialogColor);
        // The dialogColor pill with radius 32 goes in the second slot of addStateDrawable1 and
        // forgetpwd_nomal in the other three.
        newLoginForgetPasswordTv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, getResources().getDrawable(R.drawable.forgetpwd_nomal), shapesprocess_frogetpwd, getResources().getDrawable(R.drawable.forgetpwd_nomal), getResources().getDrawable(R.drawable.forgetpwd_nomal)));

        //密碼光标设置颜色
        CursorUtil.setCursorDrawableColor(edtLoginPassword, dialogColor);
        CursorUtil.setCursorDrawableColor(edtLoginPhone, dialogColor);

        // The resource is expected as "name,code" and passes through BCConvert.full2half first.
        // For example, "中国,0086" splits into two parts and sets both fields, while a value that
        // does not split into exactly two parts falls back to 中国 and 0086. A blank value sets
        // nothing and leaves countryCode null.
        String countryInfo = getResources().getString(R.string.selected_default_contry);
        String ret_country = BCConvert.full2half(countryInfo);
        if (!StringUtils.isBlank(ret_country)) {
            String country[] = ret_country.split(",");
            if (country.length == 2) {
                countryName = country[0];
                countryCode = country[1];
            } else {
                countryName = "中国";
                countryCode = "0086";
            }
            tvLoginCountryCode.setText(countryName);
        }

        // All four states start with dialogColor because the box may already be checked by the
        // cached consent.
        ColorStateList color = BitmapUtil.createColorStateList(dialogColor, dialogColor, dialogColor, dialogColor);
        imgCheckbox.setSupportButtonTintList(color);

        // When unchecked, only the first slot turns grey and the other three stay dialogColor.
        imgCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                ColorStateList color = null;
                if (flag) {
                    color = BitmapUtil.createColorStateList(dialogColor, dialogColor, dialogColor, dialogColor);
                } else {
                    color = BitmapUtil.createColorStateList(Color.GRAY, dialogColor, dialogColor, dialogColor);
                }
                imgCheckbox.setSupportButtonTintList(color);
            }
        });


    }

    /**
     * Assigns the fixed agreement page addresses used by the two links.
     */
    private void getPrivacyUrls() {
        privacyUrl = "https://agreements.example/PrivacyAgreement.html";
        protocolUrl = "https://agreements.example/UserAgreement.html";
    }


    /**
     * Loads the toast texts before any event can use them.
     */
    @Override
    protected void initData() {
        SERVER_ERROR_INFO = getResources().getString(R.string.SERVER_ERROR_INFO);
        NET_ERROR_INFO = getResources().getString(R.string.NET_ERROR_INFO);
        USERNAME_ISNULL_INFO = getResources().getString(R.string.login_input_mobile);
        PASSWORD_ISNULL_INFO = getResources().getString(R.string.login_input_pwd);
        USERNAME_FORMATE_INFO = getResources().getString(R.string.EMAIL_FORMATE_ERROR_INFO);
        USER_PROTOCOL_INFO = getResources().getString(R.string.login_input_agree);
        PWD_ERROR = getResources().getString(R.string.login_input_pwd_not);
        //读取用户之前登录的数据
        String savePhone = user_info.getString("mobile", "");
        // Prefills the phone saved after the last successful password login.
        if (!StringUtils.isBlank(savePhone)) {
            edtLoginPhone.setText(savePhone);
        }
        // login() and dealThirdPartyLoginSuccess call into this presenter, which reports back
        // through the LoginView callbacks below.
        loginPresenterImpl = new LoginPresenterImpl(this, this);
        loginPresenterImpl.initialized();

    }


    /**
     * LoginView hooks that do nothing here; progress is shown with showMdDialog instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Clears the app-wide login flags, closes the dialog and shows the network error text.
     */
    @Override
    public void showNetError() {
        readApp.isLogins = false;
        ReaderApplication.isThirdParyLogin = false;
        dimissMdDialog();
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_neterror));
    }

    /**
     * Clears isLogin as well as the app flags so dimissMdDialog can actually close the dialog,
     * then shows the presenter's message.
     */
    @Override
    public void showError(String message) {
        readApp.isLogins = false;
        isLogin = false;
        ReaderApplication.isThirdParyLogin = false;
        dimissMdDialog();
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), message);
    }

    @Override
    public void showException(String message) {
        readApp.isLogins = false;
        ReaderApplication.isThirdParyLogin = false;
        isLogin = false;
        dimissMdDialog();
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), message);
    }

    /**
     * Single result handler for both login kinds. A null user means failure; otherwise
     * isThirdPartyLogin selects the password branch or the platform branch, and each checks
     * user.isSuccess(). A sticky JiFenMallLoginMessageEvent is posted for any non-null user
     * whatever isSuccess() returned, and isLogin is cleared at the end on every path.
     */
    @Override
    public void loginComplete(Account user, boolean isThirdPartyLogin) {
        if (user != null) {
            this.account = user;
            readApp.isLoginOthers = isThirdPartyLogin;
            // Password branch: success stores the account JSON under "login", posts LOGIN_SUCCESS
            // for registLoginToast, marks the app logged in, and saves the password hash and phone
            // that initData prefills next time.
            if (!isThirdPartyLogin) {
                if (user.isSuccess()) {
                    mCache.remove("login");
                    mCache.put("login", new Gson().toJson(user));
                    String loginUserId = mCache.getAsString("login");
                    Loger.i(TAG_LOG, TAG_LOG + "-baseActivity-get-" + loginUserId);

                    EventBus.getDefault().post(new MessageEvent(LOGIN_SUCCESS, user.getMsg()));
                    readApp.isLogins = true;
                      //保存登录密码
                    user_info.edit().putString("password", pwdMd5).apply();
                    //保存用户名
                    user_info.edit().putString("mobile", phone).apply();
                    // Routing checks where the first match wins: need_login_into_app, then the
                    // Youzan flags, then ask bar, topic or redirect, then mall or detail. With
                    // none set, only a log line is written here and registLoginToast's
                    // LOGIN_SUCCESS case closes the screen.
                    if (isNeedLoginIntoApp) {
                        Intent intent = new Intent();
                        intent.setClass(getApplication().getApplicationContext(), HomeActivity.class);
                        startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));

                        finish();
                    } else {

                        // Youzan logins set a result but do not finish here; the LOGIN_SUCCESS
                        // case finishes unless isMallCredit is also set.
                        if ( isYouzanLogin|| isYouzanFrom ) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));
                            EventBus.getDefault().postSticky(new MessageEvent.RedirectLoginMessageEvent(true));
                            setResult(REQUEST_CODE_LOGIN,new Intent());
                        }
                        else if (isAskBarLogin || isTopicLogin || isRedirectLogin) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));
                            EventBus.getDefault().postSticky(new MessageEvent.RedirectLoginMessageEvent(true));
                            finish();
                        } else if (isMallCredit || isFromDetail) {
                            if (isFromDetail) {
                                EventBus.getDefault().postSticky(new DetailMessageEvent(0, 0, "from_event", "", 0, null));
                                finish();
                            } else {
                                // Mall logins stay open: getMalllUrlInfo requests the URL and
                                // getHomeMallUrl finishes once it arrives.
                                CreditActivity.IS_WAKEUP_LOGIN = true;
                                getMalllUrlInfo();
                            }
                        } else {
                            Loger.e("=====isMallCredit====" + isMallCredit, "=====isFromDetail====" + isFromDetail);
                        }
                    }
                    // Reads the account through getAccountInfo and requests the user's base info
                    // whatever route was taken above.
                    Account accountInfo = getAccountInfo();
                    if (accountInfo != null) {
                        //获取积分的基本信息
                        JifenBehaviorService.getInstance().getUserBaseInfo("" + accountInfo.getUid());
                    }
                } else {
                    // Failure posts LOGIN_FAIL, and registLoginToast then shows account's message,
                    // which is this user because account was set above.
                    isLogin = false;
                    readApp.isLogins = false;

                    EventBus.getDefault().post(new MessageEvent(LOGIN_FAIL, user.getMsg()));
                }
                // Called after both success and failure of a password login.
                UDManager.getInstance().startLoginYwhz(user, getApplicationContext());
            } else {
                // Platform branch: success caches the account, posts a sticky
                // LoginInfoMessageEvent and reports behaviour "2", preceded by "1" when the server
                // marks a first registration.
                if (user.isSuccess()) {

                    mCache.remove("login");
                    mCache.put("login", new Gson().toJson(user));
                    readApp.isLogins = true;
                    EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(user));
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));
                    if (user.isFirstRegister()) {
                        JifenBehaviorService.getInstance().CommitJiFenUserBehavior("1", "" + user.getUid());
                        JifenBehaviorService.getInstance().CommitJiFenUserBehavior("2", "" + user.getUid());
                    } else {
                        JifenBehaviorService.getInstance().CommitJiFenUserBehavior("2", "" + user.getUid());
                    }
                    if (isNeedLoginIntoApp) {
                        Intent intent = new Intent();
                        intent.setClass(getApplication().getApplicationContext(), HomeActivity.class);
                        startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));

                    } else {

                        // Unlike the password branch, no sticky redirect event is posted here; the
                        // screen closes through the finish() after this block.
                        if ( isYouzanLogin|| isAskBarLogin || isTopicLogin || isRedirectLogin) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));
                        }
                        else if (isMallCredit) {
                            CreditActivity.IS_WAKEUP_LOGIN = true;
                            getMalllUrlInfo();
                        } else if (isFromDetail) {
                            EventBus.getDefault().postSticky(new DetailMessageEvent(0, 0, "from_event", "", 0, null));
                        } else {

                            Account accountInfo = getAccountInfo();
                            if (accountInfo != null) {
                                // A platform account (uType above 0) with no mobile number is sent
                                // to NewRegisterActivity2 in phone-binding mode when
                                // isMustBingPhone is "1".
                                if (accountInfo.getuType() > 0) {
                                    Intent intent = new Intent();
                                    if (getResources().getString(R.string.isMustBingPhone).equals("1") && StringUtils.isBlank(accountInfo.getMobile())) {
                                        intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isBingPhone", true);
                                        bundle.putBoolean("isChangePhone", false);
                                        intent.putExtras(bundle);
                                        intent.setClass(mContext, NewRegisterActivity2.class);
                                        startActivity(intent);
                                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));

                                    }
                                }

                                //获取积分的基本信息
                                JifenBehaviorService.getInstance().getUserBaseInfo("" + accountInfo.getUid());
                            }

                        }
                    }

                    // Every successful platform login finishes here, whatever route was taken
                    // above.
                    finish();
                } else {
                    // Failure clears all platform flags so each button can be tried again.
                    isAuthorizeQQ = false;
                    isAuthorizeSina = false;
                    isAuthorizeWechat = false;
                    isAuthorizeFacebook = false;
                    readApp.isLogins = false;
                    ReaderApplication.isThirdParyLogin = false;
                    dimissMdDialog();
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_fail));
                }

            }
            //通知积分商城登录成功
            EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
        } else {
            // A null user resets the same state as a platform failure.
            isAuthorizeQQ = false;
            isAuthorizeSina = false;
            isAuthorizeWechat = false;
            isAuthorizeFacebook = false;
            readApp.isLogins = false;

            dimissMdDialog();
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_fail));
        }
        isLogin = false;
    }


    /**
     * MobSDK and the SMS handler are set up right after the base onCreate; the handler is
     * unregistered in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSDK();
    }

    private void initSDK() {
        // Uses the app key and secret from string resources.
        MobSDK.init(mContext, getResources().getString(R.string.login_appkey), getResources().getString(R.string.login_appsecret));
        //手机短信验证接口
        smsEventHandler = new MyEventHandler();
        SMSSDK.registerEventHandler(smsEventHandler); //注册短信回调
    }


    /**
     * Static, so the registered handler keeps no reference to this activity; SMS results reach
     * subscribers as RegistMessageEvent through EventBus.
     */
    private static class MyEventHandler extends EventHandler {

        @Override
        public void afterEvent(int event, int result, Object data) {
            EventBus.getDefault().post(new MessageEvent.RegistMessageEvent(event, result, data));
        }
    }

    /**
     * Shows an indeterminate progress dialog that an outside touch cannot dismiss; each call
     * builds a new dialog and only the latest is kept in materialDialog.
     */
    private void showMdDialog(String string) {
        materialDialog = new MaterialDialog.Builder(this)
                .content(string)
                .canceledOnTouchOutside(false)
                .widgetColor(dialogColor)
                .progress(true, 0)
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();
    }

    /**
     * Does nothing while isLogin is true, so the password-login dialog stays up until a result
     * clears the flag.
     */
    private void dimissMdDialog() {
        if (materialDialog != null && materialDialog.isShowing()) {
            if (!isLogin) {
                materialDialog.dismiss();
            }

        }
    }

    /**
     * Checks run in order: consent, empty phone (dialog), a phone longer than 11 characters after
     * trimming (toast), empty password (PASSWORD_ISNULL event), and only then the request. For
     * example, a 12-digit number stops at the length check, while an 11-digit one with a password
     * is sent.
     */
    private void login() {
        if (!isChexkBoxChecked) {
            if (!isChexkBoxChecked) {
                showPrivacyDialog();
                return;
            }
        } else if (edtLoginPhone.getText().toString().trim().equals("")) {
            new MaterialDialog.Builder(mContext)
                    .content(getResources().getString(R.string.login_input_mobile))
                    .positiveText(getString(R.string.base_sure))
                    .positiveColor(dialogColor)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                    .show();
        } else if (edtLoginPhone.getText().toString().trim().length() > 11) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_phone_error));
        } else if (edtLoginPassword.getText().toString().trim().equals("")) {
            EventBus.getDefault().post(new MessageEvent(PASSWORD_ISNULL, ""));
        } else {
            // Set before the request so dimissMdDialog and onKeyDown hold off until a result
            // arrives.
            isLogin = true;
            showMdDialog(getResources().getString(R.string.ssdk_instapaper_logining));
            loginPresenterImpl.login(getLoginMap());
        }

    }

    /**
     * Opens UserInfoVerifyActivity when post_sid matches verify_base_user_sid and
     * NewRegisterActivity2 otherwise, both with isForgetOrRegist 0 and the need_login_into_app
     * flag.
     */
    private void regist() {
        isRegist = true;
        comingFlag = false;
        ReaderApplication.isForget = false;
        String postSid = getResources().getString(R.string.post_sid);
        if (postSid.equals(getResources().getString(R.string.verify_base_user_sid))) {
            Intent intent = new Intent(mContext, UserInfoVerifyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("isForgetOrRegist", 0);
            bundle.putBoolean("need_login_into_app", isNeedLoginIntoApp);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, NewRegisterActivity2.class);
            Bundle bundle = new Bundle();
            bundle.putInt("isForgetOrRegist", 0);
            bundle.putString("otherID", "");
            bundle.putBoolean("need_login_into_app", isNeedLoginIntoApp);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Carries its own double-click guard because both forget-password cases in onClick call it
     * directly.
     */
    private void forgetPwd() {
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }

        isRegist = false;
        comingFlag = false;
        ReaderApplication.isForget = true;
        Intent intent = new Intent(mContext, NewRegisterActivity2.class);
        Bundle bundle = new Bundle();
        // Mode 2 opens NewRegisterActivity2 for password reset, with the typed phone prefilled.
        bundle.putInt("isForgetOrRegist", 2);
        bundle.putString("forgetPhone", edtLoginPhone.getText().toString().trim());
        intent.putExtras(bundle);
        startActivity(intent);


    }


    /**
     * Sends only country and phone to SMSSDK.submitUserInfo; the first three arguments are null.
     */
    private void registerUser(String country, String phone) {
        Random rnd = new Random();
        int id = Math.abs(rnd.nextInt());
        String uid = "SmsSDK_User_" + id;
        SMSSDK.submitUserInfo(null, null, null, country, phone);
    }

    //  通用提示信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registLoginToast(MessageEvent event) {
        // Main-thread subscriber for every MessageEvent on the default bus; codes without a case,
        // such as MSG_AUTH_COMPLETE from onComplete, show nothing.
        switch (event.type) {
            // Cancel and error also close the authorization dialog opened in onClick.
            case MSG_AUTH_CANCEL:
                showToast(getResources().getString(R.string.auth_cancel));
                dimissMdDialog();
                break;
            case MSG_AUTH_ERROR:
                showToast(getResources().getString(R.string.auth_error));
                dimissMdDialog();
                break;
            case MSG_LOGIN:
                showToast(event.message);
                break;
            case SERVER_ERROR:
                showToast(SERVER_ERROR_INFO);
                break;
            case NET_ERROR:
                showToast(NET_ERROR_INFO);
                break;
            case USERNAME_ISNULL:
                showToast(USERNAME_ISNULL_INFO);
                break;
            case USERNAME_FORMATE_ERROR:
                showToast(USERNAME_FORMATE_INFO);
                break;
            case PASSWORD_ISNULL:
                showToast(PASSWORD_ISNULL_INFO);
                break;
            case USER_PROTOCOL:
                showToast(USER_PROTOCOL_INFO);
                break;
            // Finishes unless isMallCredit is set, in which case the screen waits for
            // getHomeMallUrl; isFromDetail forces a finish either way. For example, isMallCredit
            // true with isFromDetail false keeps the screen open.
            case LOGIN_SUCCESS:
                EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(account));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));

                dimissMdDialog();
                if (!isMallCredit) {
                    finish();
                }
                if (isFromDetail) {
                    finish();
                }

                break;
            case LOGIN_FAIL:
                // Reads account, which loginComplete sets before posting this code.
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), account.getMsg());
                dimissMdDialog();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void RegistToLogin(MessageEvent.LoginMessageEvent event) {
        // Removing the sticky event first means it is handled once and not delivered again on a
        // later registration.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isFlag) {
            finish();
        }
    }

    /**
     * 授权的方法
     */
    private void authorize(Platform platform, String authorizeFlag) {
        // isAuthorize enables onComplete and the matching per-platform flag blocks a repeat tap;
        // only the Facebook flag is compared ignoring case.
        isAuthorize = true;
        Loger.i(TAG, "authorize执行了");
        Loger.i(TAG, "plat==" + platform.toString() + "-" + "authorize-" + authorizeFlag);
        if (authorizeFlag != null && authorizeFlag.equals("isAuthorizeQQ")) {
            isAuthorizeQQ = true;
        } else if (authorizeFlag != null && authorizeFlag.equals("isAuthorizeSina")) {
            isAuthorizeSina = true;
        } else if (authorizeFlag != null && authorizeFlag.equals("isAuthorizeWechat")) {
            isAuthorizeWechat = true;
        } else if (authorizeFlag != null && authorizeFlag.equalsIgnoreCase("isAuthorizeFacebook")) {
            isAuthorizeFacebook = true;
        }

        // Drops any stored authorization so the platform asks the user again. showUser(null) then
        // requests the profile, which comes back as ACTION_USER_INFOR in onComplete, onError or
        // onCancel.
        platform.removeAccount(true);
        // 设置分享事件回调
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);
        // 获取用户资料
        platform.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
        // Results that arrive after isAuthorize was cleared by the back key, destroy, error or
        // cancel are ignored.
        if (isAuthorize) {
            String plat = "";
            // Only the user-info action posts the progress messages; for unlisted platforms the
            // display name falls back to the platform's own name.
            if (i == Platform.ACTION_USER_INFOR) {
                EventBus.getDefault().post(new MessageEvent(MSG_AUTH_COMPLETE, getResources().getString(R.string.auth_complete)));
                if (QZone.NAME.equals(platform.getName())) {
                    plat = "QQ";
                } else if (SinaWeibo.NAME.equals(platform.getName())) {
                    plat = getResources().getString(R.string.ssdk_sinaweibo);
                } else if (Wechat.NAME.equals(platform.getName())) {
                    plat = getResources().getString(R.string.weixin);
                } else {
                    plat = platform.getName();
                }
                EventBus.getDefault().post(new MessageEvent(MSG_LOGIN, getResources().getString(R.string.logining, plat)));

            }
            Loger.i(TAG, "res===" + res);
            Loger.i(TAG, "User Name===" + platform.getDb().getUserName());
            Loger.i(TAG, "User ID===" + platform.getDb().getUserId());

            // The flag comes from substrings of platform.toString(), with "facebook" matched in
            // lower case; if none matches, flag keeps its previous value, which starts empty.
            if (platform.toString().contains("SinaWeibo")) {
                flag = "SinaWeibo";
            } else if (platform.toString().contains("QZone")) {
                flag = "QZone";
            } else if (platform.toString().contains("Wechat")) {
                flag = "Wechat";
            } else if (platform.toString().contains("facebook")) {
                flag = "facebook";
            }
            // Submission does not depend on the action code checked above.
            dealThirdPartyLoginSuccess(flag, res, platform.getDb().getUserId());
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Only a user-info failure resets the flags and posts MSG_AUTH_ERROR; the stack trace is
        // printed for every action.
        if (i == Platform.ACTION_USER_INFOR) {
            isAuthorize = false;
            isAuthorizeQQ = false;
            isAuthorizeSina = false;
            isAuthorizeWechat = false;
            isAuthorizeFacebook = false;
            EventBus.getDefault().post(new MessageEvent(MSG_AUTH_ERROR, getResources().getString(R.string.auth_error)));
        }
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancelled user-info request resets the same flags as an error and posts
        // MSG_AUTH_CANCEL.
        if (i == Platform.ACTION_USER_INFOR) {
            isAuthorize = false;
            isAuthorizeQQ = false;
            isAuthorizeSina = false;
            isAuthorizeWechat = false;
            isAuthorizeFacebook = false;
            EventBus.getDefault().post(new MessageEvent(MSG_AUTH_CANCEL, getResources().getString(R.string.auth_cancel)));
        }
    }

    /**
     * 处理第三方登录成功后的提交逻辑
     * flag 标识是QQ空间、新浪微博、微信或者facebook
     * hashMap 标识用户信息的HashMap
     * userid 标识第三方返回的ID
     */
    private void dealThirdPartyLoginSuccess(String flag, HashMap<String, Object> hashMap, String userid) {
        // Marks the app logged in before the server answers; loginComplete, showError or
        // showException clear these flags on failure. A null or empty profile map sends nothing.
        readApp.isLogins = true;
        ReaderApplication.isThirdParyLogin = true;
        if (hashMap != null && (hashMap.size() > 0)) {

            String nickName = "";
            String userPhoto = "";
            String uType = "";
            // uType per platform: QZone 2, SinaWeibo 1, Wechat 3, facebook 4; an unmatched flag
            // sends an empty nickname, photo and uType.
            if (flag.equals("QZone")) {
                nickName = MapUtils.getString(hashMap, "nickname");
                userPhoto = MapUtils.getString(hashMap, "figureurl_qq_2");
                uType = "2";
            } else if (flag.equals("SinaWeibo")) {
                nickName = MapUtils.getString(hashMap, "name");
                userPhoto = MapUtils.getString(hashMap, "avatar_large");
                uType = "1";
            } else if (flag.equals("Wechat")) {
                nickName = MapUtils.getString(hashMap, "nickname");
                userPhoto = MapUtils.getString(hashMap, "headimgurl");
                uType = "3";
            } else if (flag.equals("facebook")) {
                nickName = MapUtils.getString(hashMap, "nickname");
                userPhoto = MapUtils.getString(hashMap, "headimgurl");
                uType = "4";
            }

            // Cuts names to 12 UTF-16 characters, so a 15-character name keeps its first 12.
            if (nickName != null && nickName.length() > 12) {
                nickName = nickName.substring(0, 12);
            }
            Loger.i(TAG, "NICKNAME===" + nickName + "," + "userPhoto===" + userPhoto + "," + "userId===" + userid);
            // Stores the platform user ID; getLoginOthersInfo also caches it as thirdCode.
            mCache.put("thirdPartyUserId", userid);
            loginPresenterImpl.loginOthers(getLoginOthersInfo(uType, nickName, userid), userPhoto);
        }
    }

    private HashMap getLoginOthersInfo(String uType, String nickName, String thirdPartyId) {
        // Form for the platform login: sid, the platform user ID as code, uType, the nickname and
        // the current city from LocationUtil.
        HashMap<String, String> loginMap = new HashMap<String, String>();
        String sid = getResources().getString(R.string.post_sid);
        loginMap.put("sid", sid);
        loginMap.put("code", thirdPartyId);
        mCache.put("thirdCode", thirdPartyId);
        loginMap.put("uType", uType);
        // Repeats the 12-character cut so the form stays within it for any caller.
        loginMap.put("nickName", nickName != null && nickName.length() > 12 ? nickName.substring(0, 12) : nickName);
        String currentCity = LocationUtil.getLocCityName();
        loginMap.put("owncity", currentCity);
        return loginMap;
    }

    private void showToast(String message) {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), message);
    }

    /**
     * 用户名和密码的form表单提交
     */
    private HashMap<String, String> getLoginMap() {
        //从我们自己的界面获取用户的用户账号 和 密码
        pwdMd5 = MD5Util.md5(edtLoginPassword.getText().toString());
        // pwdMd5 and phone are kept in fields as a side effect so loginComplete can save them
        // after success. The phone goes into the form as typed, without trimming, together with
        // countryCode from the picker or the resource default.
        HashMap<String, String> form = new HashMap<String, String>();
        phone = edtLoginPhone.getText().toString();

        form.put("countryCode", countryCode);
        form.put("mobile", phone);
        form.put("password", pwdMd5);
        form.put("sid", getResources().getString(R.string.post_sid));
        return form;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the IME Go action or any key event carrying Enter; it returns true only then, so
        // other actions keep their default handling.
        boolean handler = false;
        if (actionId == EditorInfo.IME_ACTION_GO || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
            handler = true;
            login();
        }
        return handler;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super while a password login is in flight keeps the back key from closing the
        // screen.
        if (isLogin) {
            return false;
        }
        // Any other key cancels the wait for a platform result, so a late onComplete is ignored.
        if (isAuthorize) {
            isAuthorize = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // After super, closes the dialog unless isLogin is set, stops platform results, releases
        // the SMS handler and unregisters from EventBus, matching initSDK and initView.
        super.onDestroy();
        dimissMdDialog();
        isAuthorize = false;
        if (smsEventHandler != null) {
            SMSSDK.unregisterEventHandler(smsEventHandler);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the stored account's uid when logged in and an empty uid otherwise; the answer arrives
     * in getHomeMallUrl.
     */
    public void getMalllUrlInfo() {
        account = getAccountInfo();
        creditPresenterIml = new CreditPresenterIml(this);
        creditPresenterIml.initialized();
        if(readApp.isLogins&&account!=null){
            creditPresenterIml.getHomeMallUrl("" + account.getUid(), redirect);
        } else {
            creditPresenterIml.getHomeMallUrl("", redirect);
        }
    }

    @Override
    public void getHomeMallUrl(String urlStr) {
        // A blank URL leaves the screen and its dialog open.
        if (!StringUtils.isBlank(urlStr)) {
            EventBus.getDefault().postSticky(new MessageEvent.JiFenMallMessageEvent(urlStr));
            dimissMdDialog();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getCountryCode(MessageEvent.CountryCodeMessageEvent event) {
        // "中国大陆" is displayed as "中国" while the code is kept as sent; removing the sticky event
        // stops it from being applied again on the next registration.
        countryName = event.countryName;
        countryCode = event.countryCode;
        if (countryName.equals("中国大陆")) {
            countryName = "中国";
        }
        tvLoginCountryCode.setText(countryName);
        EventBus.getDefault().removeStickyEvent(event);
    }

}
