/*
 * Lets a user set a new password for the phone number handed over in the launch bundle. A press of
 * the submit button reads both inputs and checks them. It then either posts a MessageEvent naming
 * the problem or passes a signed request map to ForgetPrecenterImpl. The outcome comes back
 * through forgetComplete, which posts another MessageEvent and closes the screen. The activity
 * subscribes to its own events on the default EventBus, registering in initView and unregistering
 * in onDestroy, and shows each one as a toast.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.ForgetPrecenterImpl;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.ForgetView;
import cn.galretra.hangzhouwaizhuan.util.MD5Util;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceButton;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;

import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重置密码的Activity
 */
public class DealForgetPWActivity extends BaseActivity implements ForgetView {
    private String TAG=DealForgetPWActivity.class.getSimpleName();

    Toolbar                    toolbar;
    TypefaceEditText           forgetpwPassword;
    TypefaceEditText           forgetpwTwoPassword;
    TypefaceButton forgetpwBtn;
    private ForgetPrecenterImpl forgetPrecenterImpl;

    /**
     * Type codes carried by MessageEvent; receivedForgetPwdEvent picks the toast text by these
     * values, so posting and receiving must use the same numbers.
     */
    private final int SERVER_ERROR                = 3;
    private final int NET_ERROR                   = 4;
    private final int USERNAME_OR_PASSWORD_ISNULL = 5;
    private final int EMAIL_FORMATE_ERROR         = 6;
    private final int PASSWORD_LENTH_ERROR        = 7;
    private final int PASSWORD_CONFIRM_ERROR      = 8;
    private final int FORGETPW_SUCCESS            = 9;
    private final int FORGETPW_FAIL               = 10;
    /**
     * Hold the last values read by forgetPwd and are reassigned on every press of the submit
     * button.
     */
    public  String  PASSWORD;
    public  String  PASSWORD_CONFIRM;

    private String phone;
    /**
     * Key passed to AESCrypt.encrypt when getMakeEntity builds the request signature.
     */
    private String key = "AES_KEY_PLACEHOLDER";//AES加密的秘钥
    int dialogColor;
    ThemeData themeData = new ThemeData();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpwBtn:
                forgetPwd();
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        phone = bundle.getString("phone");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.forgetpdactivity;
    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.modify_password);
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    public void rightMoveEvent() {
        this.finish();
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The Application instance is cast to ThemeData. A themeGray of 1 chooses the grey
            // resource, 0 parses the configured themeColor string, and any other value falls back
            // to the theme_color resource.
            themeData = (ThemeData) getApplication();
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
        // Without this registration the validation and result events posted by this class would
        // raise no toast; it stays in force until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        forgetPrecenterImpl = new ForgetPrecenterImpl(this);
    }

    @Override
    public void showLoading() {
        // Disabling the button while a request runs stops further presses from reaching forgetPwd;
        // hideLoading restores it.
        forgetpwBtn.setEnabled(false);
        forgetpwBtn.setFocusable(false);
    }

    @Override
    public void hideLoading() {
        forgetpwBtn.setEnabled(true);
        forgetpwBtn.setFocusable(true);
    }

    /**
     * Builds the request body from the bundle's phone, the MD5 of the new password and the sid
     * string resource. The sign is made by AES-encrypting sid, phone and the password hash joined
     * by pipes, so sid S and phone P give S|P|md5(password) before encryption. Any exception from
     * hashing or encryption makes it return null, and that null is what forgetPwd hands to the
     * presenter.
     */
    private HashMap getMakeEntity() {
        HashMap entity = new HashMap();
        try {
            entity.put("mobile", phone);
            entity.put("password", MD5Util.md5(forgetpwPassword.getText().toString()));
            entity.put("sid", getResources().getString(R.string.post_sid));
            String b_sign = getResources().getString(R.string.post_sid) + "|" + phone + "|" + MD5Util.md5(forgetpwPassword.getText().toString());//需要加密
            String a_sign = AESCrypt.encrypt(key, b_sign);//对需要加密项加密
            entity.put("sign", a_sign);
            return entity;
        } catch (Exception e) {
            return null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedForgetPwdEvent(MessageEvent event) {
        switch (event.type) {
            case SERVER_ERROR:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.SERVER_ERROR_INFO));
                break;
            case NET_ERROR:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.NET_ERROR_INFO));
                break;
            case USERNAME_OR_PASSWORD_ISNULL:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.USERNAME_OR_PASSWORD_ISNULL_INFO));
                break;
            case EMAIL_FORMATE_ERROR:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.EMAIL_FORMATE_ERROR_INFO));
                break;
            case PASSWORD_LENTH_ERROR:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.PASSWORD_LENTH_ERROR_INFO));
                break;
            case PASSWORD_CONFIRM_ERROR:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.PASSWORD_CONFIRM_ERROR_INFO));
                break;
            case FORGETPW_SUCCESS:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.FORGETPW_SUCCESS_INFO));
                break;
            case FORGETPW_FAIL:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.RORGETPW_FAIL_INFO));
                break;
            default:
                break;
        }
    }

    @Override
    public void forgetComplete(Account account) {
        if (account != null && account.isSuccess()) {
            EventBus.getDefault().post(new MessageEvent(FORGETPW_SUCCESS, getString(R.string.FORGETPW_SUCCESS_INFO)));
        } else {
            EventBus.getDefault().post(new MessageEvent(FORGETPW_FAIL, getString(R.string.RORGETPW_FAIL_INFO)));
        }
        this.finish();
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showError(String error) {
    }


    @Override
    public void showException(String error) {
    }

    /**
     * Checks run in order and stop at the first failure: empty password, then length outside 6 to
     * 15, then mismatch with the confirmation. For example, abc12 (5 characters) posts
     * PASSWORD_LENTH_ERROR. By contrast, abc123 with confirmation abc124 passes the length check
     * and posts PASSWORD_CONFIRM_ERROR. The confirmation is only compared for equality, so it
     * inherits the length rule.
     */
    private void forgetPwd() {
        PASSWORD = forgetpwPassword.getText().toString();
        PASSWORD_CONFIRM = forgetpwTwoPassword.getText().toString();
        if (PASSWORD.equals("")) {
            EventBus.getDefault().post(new MessageEvent(USERNAME_OR_PASSWORD_ISNULL, getString(R.string.USERNAME_OR_PASSWORD_ISNULL_INFO)));
        } else if (PASSWORD.length() < 6 || PASSWORD.length() > 15) {
            EventBus.getDefault().post(new MessageEvent(PASSWORD_LENTH_ERROR, getString(R.string.PASSWORD_LENTH_ERROR_INFO)));
        } else if (!PASSWORD.equals(PASSWORD_CONFIRM)) {
            EventBus.getDefault().post(new MessageEvent(PASSWORD_CONFIRM_ERROR, getString(R.string.PASSWORD_CONFIRM_ERROR_INFO)));
        } else {
            forgetPrecenterImpl.forgetPwd(getMakeEntity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends delivery of MessageEvents to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
