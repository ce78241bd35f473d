/*
 * Sends the registration identity check as a GET request built from the entered name and
 * verification code. It relays the request's start, success and failure to the attached
 * UserInfoVerifyView. getVerifyResult builds the URL through getVerifyUrl and hands a callback to
 * BaseService. Every call on the nullable view goes through ?., so a null view is skipped.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.presenter

import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.memberCenter.view.UserInfoVerifyView
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter
import java.net.URLEncoder

class UserInfiVerifyPresentImpl(userInfoVerifyView: UserInfoVerifyView) : Presenter {
    private var userInfoVerifyView: UserInfoVerifyView? = userInfoVerifyView

    /**
     * 用户基本信息验证
     * @param verifyPwd
     * @param verifyName
     */
    fun getVerifyResult(verifyPwd: String, verifyName: String) {
        val url = getVerifyUrl(verifyPwd, verifyName)
        BaseService.getInstance().simpleGetRequest(url, object : CallBackListener<String> {
            override fun onStart() {
                userInfoVerifyView?.showLoading()
            }

            override fun onSuccess(cbtr: String?) {
                userInfoVerifyView?.hideLoading()
                userInfoVerifyView?.verifyResult(cbtr)
            }

            override fun onFail(cbtr: String?) {
                userInfoVerifyView?.hideLoading()
                userInfoVerifyView?.showError(cbtr)
            }
        })
    }

    fun getVerifyUrl(verifyPwd: String, verifyName: String): String {
        val api = "https://h5.reader.example/api/".replace("api/", "")
        // Both values are UTF-8 URL-encoded, so a code "a&b" is sent as "a%26b" and cannot split
        // the query string.
        return api + "api/verifyBaseUserInfo?name=" + URLEncoder.encode(verifyName, "UTF-8") + "&pwd=" + URLEncoder.encode(verifyPwd, "UTF-8")
    }

    override fun initialized() {

    }

}
