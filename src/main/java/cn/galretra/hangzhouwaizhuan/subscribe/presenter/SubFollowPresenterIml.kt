/*
 * Posts a signed subColFollow request for a column and passes the outcome to the caller's
 * listener. subColFollow sends the form built by subColFollowMap to the URL from subColFollowUrl.
 * It forwards onSuccess and onFail results unchanged.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger

import java.util.HashMap

class SubFollowPresenterIml(subFollowViewK: SubFollowViewK) : Presenter {

    /**
     * Key passed to AESCrypt.encrypt when computing the sign field.
     */
    val key : String = "AES_KEY_PLACEHOLDER"

    fun subColFollow(uid : String, cid : String, type : String, deviceID: String?, callBackListener: CallBackListener<String>) {
        BaseService.getInstance().simplePostRequest(subColFollowUrl(), subColFollowMap(uid, cid, type, deviceID), object :
            CallBackListener<String?> {
            override fun onSuccess(result: String?) {
                Loger.e("==subColFollow.success.result==", result)
                callBackListener.onSuccess(result)
            }

            override fun onFail(result: String?) {
                Loger.e("==subColFollow.fail.result==", result)
                callBackListener.onFail(result)
            }

            override fun onStart() {}
        })
    }

    fun subColFollowUrl() : String {
        Loger.e("=====subColFollowUrl=====","https://h5.newsportal.example/api/".replace("api/","")+"subscribe/subColFollow?")
        return "https://h5.newsportal.example/api/".replace("api/","")+"subscribe/subColFollow?"
    }

    fun subColFollowMap(uid : String, cid : String, type : String, deviceID: String?) : HashMap<String,String> {
        val map : HashMap<String,String> = HashMap()
        // The signed text is sid, uid, cid, deviceID and type joined in that order with no
        // separators, and a null deviceID counts as empty. For example, uid 7, cid 3, type 1 and
        // no device give the sid followed by 731.
        val sign = AESCrypt.encrypt(key, ReaderApplication.getInstace().resources.getString(R.string.post_sid)+uid+cid+(deviceID ?: "")+type)
        map["sid"] = ReaderApplication.getInstace().resources.getString(R.string.post_sid)
        map["cid"] = cid
        map["uid"] = uid
        map["type"] = type
        // deviceID is sent as an empty string when null, which matches the text used for the
        // signature.
        map["deviceID"] = deviceID ?: ""
        map["sign"] = sign
        Loger.i("=====subColFollowMap=====","subColFollowMap:"+map.toString())
        return map
    }

    override fun initialized() {}
}
