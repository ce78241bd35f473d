/*
 * Fetches the current user's subscriptions page by page and hands the raw response string to a
 * MySubViewK. getMySubscribeData builds the address with getMySubscribeUrl and issues the GET
 * through BaseService. Unlike the list presenter's version of this address, this one sends no cid.
 * The callback delivers a non-blank success body, or any failure text, to getMySubscribe.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.subscribe.view.MySubViewK
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger

class SubMyPresenterImlK(mySubViewK: MySubViewK) : Presenter {
    /**
     * Nullable and filled in init; each callback checks it before delivery.
     */
    var mySubViewK: MySubViewK? = null

    init {
        this.mySubViewK=mySubViewK
    }
    override fun initialized() {

    }

    /**
     * pageNum and isShowAr pass through unchanged as strings; the method returns before the
     * response arrives.
     */
    fun getMySubscribeData(uid:String,pageNum:String,isShowAr:String){

        val mySubscribeUrl = getMySubscribeUrl(uid,pageNum,isShowAr)
        BaseService.getInstance().simpleGetRequestRefer(mySubscribeUrl,object :CallBackListener<String>{
            override fun onStart() {

            }

            // A blank body is dropped without calling the view.
            override fun onSuccess(result: String) {
                if(mySubViewK!=null && !StringUtils.isBlank(result)){
                    Loger.e("======SubMyPresenterImlK.getMySubscribeData==","${result}")
                    mySubViewK?.getMySubscribe(result)
                }
            }

            // Failure text reaches getMySubscribe through the same path as data, without a blank
            // check.
            override fun onFail(result: String) {
                if(mySubViewK!=null){
                    Loger.e("======SubMyPresenterImlK.getMySubscribe.false==","${result}")
                    mySubViewK?.getMySubscribe(result)
                }
            }

        })
    }

    fun getMySubscribeUrl(
        uid: String,
        pageNum: String,
        isShowAr: String

    ): String {
        // Site root: the API address without its "api/" part
        val mysub_url = "https://h5.reader-service.example/api/".replace("api/", "");

        // The log always shows a uid parameter, even an empty one, unlike the address returned.
        Loger.e("=====getMySubscribeUrl=====","$mysub_url" +"subscribe/getMySubscribe?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&uid=${uid}&pageNum=${pageNum}&isShowAr=${isShowAr}")

        // uid "", pageNum "2" and isShowAr "1" give root +
        // "subscribe/getMySubscribe?sid=<post_sid>&pageNum=2&isShowAr=1"; uid "7" instead inserts
        // "&uid=7" right after sid.
        if(uid.equals("")){
            var mySubUrl = "${mysub_url}"+"subscribe/getMySubscribe?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&pageNum=${pageNum}&isShowAr=${isShowAr}"
            return mySubUrl
        }else{
             var mySubUrl= "$mysub_url" +"subscribe/getMySubscribe?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&uid=${uid}&pageNum=${pageNum}&isShowAr=${isShowAr}"
            return mySubUrl
        }
    }
}
