/*
 * Publishes a discussion post on a topic. insertDiscuss builds a signed parameter map, posts it to
 * a fixed endpoint through the BaseService singleton, and relays the success or failure string to
 * the caller's listener. The map carries sid, topic, user, content, publish status, a signature
 * and a JSON list of image URLs. Results reach the caller through the listener, while the optional
 * view is only released by detachView.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicPublishViewK
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger

import org.json.JSONArray
import org.json.JSONObject

class TopicPublishPresenterImlK(var topicPublishViewK: TopicPublishViewK? = null): Presenter {

    override fun initialized() {

    }
    // key used to sign the publish request
    val key = "YOUR_SIGN_KEY"
    /**
     * The inner listener logs each response and passes it on unchanged; its onStart is empty, so
     * the caller's onStart is never invoked from here.
     */
    fun insertDiscuss(topicID:String,uid:String,content:String,publishstatus:String,discussImagesList:ArrayList<String>,callBackListener: CallBackListener<String>){
        var baseService = BaseService.getInstance()
        baseService.simplePostRequest(getTopicPublishUrl(), getTopicPublishMap(topicID,uid,content,publishstatus,discussImagesList),object :
            CallBackListener<String> {
            override fun onStart() {

            }

            override fun onSuccess(result:String) {
                Loger.e("==insertDiscuss.success.result==",result.toString())
                callBackListener.onSuccess(result.toString())
            }

            override fun onFail(result:String) {
                Loger.e("==insertDiscuss.fail.result==",result.toString())
                callBackListener.onFail(result.toString())
            }
        })
    }
    fun getTopicPublishUrl():String {
        var host = "https://h5.publisher.example/api/"
        // Removing the api/ segment puts the path at the host root, so the final URL is the host
        // root followed by topicApi/insertDiscuss.
        var apiHost = host.replace("api/", "")
        var url: String = "$apiHost" + "topicApi/insertDiscuss"
        Loger.e("=====getTopicPublishUrl=====",url)
        return url
    }

    fun getTopicPublishMap(topicid: String, uid: String,content: String, publishstatus: String, discussImagesList: ArrayList<String>): HashMap<String, String> {
        var map = HashMap<String, String>()
        // The signed string is sid, uid, topic ID and content concatenated in that order,
        // encrypted with key; publishStatus and attUrls are not part of it.
        var dataStr = ReaderApplication.getInstace().resources.getString(R.string.post_sid) + uid + topicid + content
        var sign = AESCrypt.encrypt(key, dataStr)
        map["sid"] = ReaderApplication.getInstace().resources.getString(R.string.post_sid)
        map["topicID"] = topicid
        map["uid"] = uid
        map["content"] = content
        map["publishStatus"] = publishstatus
        map["sign"] = sign
        // Two images a and b become {"pics":[{"url":"a"},{"url":"b"}]}; an empty list sends
        // attUrls as an empty string, so the key is always present.
        if (discussImagesList.size > 0) {
            var root = JSONObject()
            var js = JSONArray()
            for (img in discussImagesList) {
                var attr = JSONObject()
                attr.put("url", img)
                js.put(attr)
            }
            root.put("pics", js)
            map["attUrls"] = root.toString()
        }else{
            map["attUrls"] =""
        }
        Loger.i("=====getTopicPublishMap=====", "getTopicPublishMap:" + map.toString())
        return map
    }
    /**
     * Call when the view goes away so the presenter no longer holds a reference to it.
     */
    fun detachView(){
        if (topicPublishViewK!=null){
            topicPublishViewK = null
        }
    }
}
