/*
 * Screen that checks a user's name and identity verification code before registration, then opens
 * NewRegisterActivity2 when the server accepts them. The submit button's click handler validates
 * both fields and calls UserInfiVerifyPresentImpl, which answers through verifyResult or showError
 * on this class. isEnable is cleared before each request and set again by those two callbacks, so
 * taps are ignored while a request is pending. The status bar and the button take their color from
 * the app theme.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseActivity
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.UserInfiVerifyPresentImpl
import cn.galretra.hangzhouwaizhuan.memberCenter.view.UserInfoVerifyView
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView
import com.galvovex.newaircloudCommon.util.ToastUtils
import org.json.JSONObject

class UserInfoVerifyActivity : BaseActivity(), UserInfoVerifyView {
    /**
     * Cast at construction, so the application object must implement ThemeData.
     */
    var themeData = ReaderApplication.applicationContext as ThemeData // 主题色

    var dialogColor: Int = 0

    //加载类型(是否是注册0，还是忘记密码1）
    var isForgetOrRegist = -1

    //用户信息校验
    var userInfiVerifyPresentImpl: UserInfiVerifyPresentImpl? = null

    /**
     * Only showError and verifyResult set this back to true after a request clears it.
     */
    var isEnable = true
    /**
     * Passed on unchanged to NewRegisterActivity2 after a successful verification.
     */
    var isNeedLoginIntoApp = false

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showException(msg: String?) {

    }

    override fun showNetError() {

    }

    override fun showError(msg: String?) {
        // 请求失败后允许再次提交
        isEnable = true
    }

    override fun getBundleExtras(extras: Bundle?) {
        // extras must be non-null; Bundle.getInt returns 0 for a missing key, which is the
        // register value.
        isForgetOrRegist = extras!!.getInt("isForgetOrRegist")
        isNeedLoginIntoApp = extras.getBoolean("need_login_into_app", false);
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 1 gives grey, 0 parses themeColor and other values use theme_color; below Lollipop
            // dialogColor stays 0, a fully transparent color, when the button is tinted.
            if (themeData.themeGray == 1) {
                dialogColor = resources.getColor(R.color.one_key_grey)
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor)
            } else {
                dialogColor = resources.getColor(R.color.theme_color)
            }
            window.setStatusBarColor(dialogColor)//设置状态栏的颜色
        }

        (findViewById<TypefaceTextView>(R.id.btn_user_info_verify).getBackground() as GradientDrawable).setColor(dialogColor)
        // The click handler set up in initData calls this presenter and sends nothing while it is
        // null.
        userInfiVerifyPresentImpl = UserInfiVerifyPresentImpl(this)
    }

    override fun initData() {
        findViewById<TypefaceTextView>(R.id.btn_user_info_verify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //多次提交的接口描述，为了减少过多的接口调用而做的简单防止方法，当然，真要绕过还是可以的。
                if (!isEnable) {
                    return
                }
                // Repeat taps that ViewUtil.isFastDoubleClick reports are dropped before any field
                // is read.
                if (ViewUtil.isFastDoubleClick()) {
                    return
                } else {
                    // The code is checked before the name, so when both are blank only the code
                    // message appears.
                    if (StringUtils.isBlank(findViewById<TypefaceEditText>(R.id.edit_verify_pwd).getText().toString())) {
                        ToastUtils.showShort(applicationContext, "身份验证码不能为空")
                        return
                    } else if (StringUtils.isBlank(findViewById<TypefaceEditText>(R.id.edit_verify_name).getText().toString())) {
                        ToastUtils.showShort(applicationContext, "姓名不能为空")
                        return
                    } else {
                        // Cleared before the presenter call so a second tap cannot start another
                        // request until a callback restores it.
                        isEnable = false;
                        if (userInfiVerifyPresentImpl != null) {
                            userInfiVerifyPresentImpl?.getVerifyResult(
                                    findViewById<TypefaceEditText>(R.id.edit_verify_pwd).getText().toString(),
                                    findViewById<TypefaceEditText>(R.id.edit_verify_name).getText().toString()
                            )
                        }
                    }
                }
            }

        })
    }

    /**
     * 用户基本信息验证结果
     * @param pResult
     */
    override fun verifyResult(pResult: String?) {
        isEnable = true;
        // pResult must be JSON; a null or malformed string makes the JSONObject constructor throw,
        // and getBoolean throws when "success" is missing.
        val jsonObject = JSONObject(pResult)
        if (jsonObject.getBoolean("success")) {
            // Read before isRegister is checked, so any response with success true must contain
            // otherID.
            var otherId = jsonObject.getString("otherID")
            // isRegister true means these details were already used, so the user stays here with a
            // message.
            if (jsonObject.getBoolean("isRegister")) {
                ToastUtils.showLong(applicationContext, "该验证信息已被验证过，请确认后再提交。")
            } else {
                ToastUtils.showShort(applicationContext, "验证成功，请开始注册")
                //--------------------跳转到注册界面需要添加的---------------------

                val mIntent = Intent(mContext, NewRegisterActivity2::class.java)
                // Always opens registration mode 0 with isFromVerify set, whatever
                // isForgetOrRegist held, and finish() means Back from registration does not return
                // here.
                val mBundle = Bundle()
                mBundle.putInt("isForgetOrRegist", 0)
                mBundle.putString("otherID", otherId)
                mBundle.putBoolean("isFromVerify", true)
                mBundle.putBoolean("need_login_into_app", isNeedLoginIntoApp)
                mIntent.putExtras(mBundle)
                startActivity(mIntent)
                finish();
            }
        } else {
            // On failure the server's msg text is shown as is.
            ToastUtils.showLong(applicationContext, jsonObject.getString("msg"))
        }
    }

    override fun ActivityIsBackUp(): Boolean {
        return true
    }

    override fun ActivityTitle(): String {
        return "注册用户身份验证"
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_user_info_verify
    }
}
