/*
 * Fetches two subscription lists, the recommended columns and the user's own subscriptions, and
 * hands each raw response string to its own view. Each fetch method first builds a GET address
 * from the site root, a sid read from the app's string resources and the caller's arguments. It
 * then passes that address and a callback to BaseService's simpleGetRequestRefer. The callback
 * sends a non-blank success body, or any failure text, to the matching view stored at
 * construction. The two flows share only those view fields and can be called in either order.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.subscribe.view.MySubViewK
import cn.galretra.hangzhouwaizhuan.subscribe.view.RecSubColViewK
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger

class SubListPresenterImlK(recSubColViewK: RecSubColViewK, mySubViewK: MySubViewK) : Presenter {
    /**
     * Set from the constructor in init; both callbacks read these fields when a response arrives
     * and skip delivery only if the field is null.
     */
    var recSubColViewK: RecSubColViewK? = null
    var mySubViewK: MySubViewK? = null

    override fun initialized() {
    }

    init {
        this.recSubColViewK=recSubColViewK
        this.mySubViewK=mySubViewK
    }

    /**
     * Starts the request for recommended columns and returns at once; the result arrives later
     * through recSubColViewK.getRecSubColumns.
     */
    fun getRecSubColumnsData(cid:String,uid:String){

      val recsubColumsUrl= getRecSubColumnsUrl(cid,uid)
     BaseService.getInstance().simpleGetRequestRefer(recsubColumsUrl,object :CallBackListener<String>{
         override fun onStart() {

         }

         // A blank body (empty or whitespace, as StringUtils.isBlank judges it) is dropped, so the
         // view gets no call on that path.
         override fun onSuccess(result: String) {
                if(recSubColViewK!=null && !StringUtils.isBlank(result)){
                    Loger.e("======SubListPresenterImlK.getRecSubColumnsData==","${result}")
                    recSubColViewK?.getRecSubColumns(result)
                }
         }

         // Failure text goes to the same view method as a success body, with no blank check, so
         // getRecSubColumns receives error strings as well as data.
         override fun onFail(result: String) {
            if(recSubColViewK!=null){
                Loger.e("======SubListPresenterImlK.getRecSubColumn.false==","${result}")
                recSubColViewK?.getRecSubColumns(result)
            }
         }

     })
    }


    /**
     * Same flow as getRecSubColumnsData, but for the user's subscriptions, paged by pageNum and
     * narrowed by isShowAr and cid, and delivered to mySubViewK.getMySubscribe.
     */
    fun getMySubscribeData(uid:String,pageNum:String,isShowAr:String,cid:String){

        val mySubscribeUrl= getMySubscribeUrl(uid,pageNum,isShowAr,cid)
        BaseService.getInstance().simpleGetRequestRefer(mySubscribeUrl,object :CallBackListener<String>{
            override fun onStart() {

            }

            override fun onSuccess(result: String) {
                if(mySubViewK!=null && !StringUtils.isBlank(result)){
                    Loger.e("======SubListPresenterImlK.getMySubscribeData==","${result}")
                    mySubViewK?.getMySubscribe(result)
                }
            }

            override fun onFail(result: String) {
                if(mySubViewK!=null){
                    Loger.e("======SubListPresenterImlK.getMySubscribe.false==","${result}")
                    mySubViewK?.getMySubscribe(result)
                }
            }

        })
    }


    /**
     * Builds the getMySubscribe address; all four values are inserted as given, with no URL
     * encoding.
     */
    fun getMySubscribeUrl(
        uid: String,
        pageNum: String,
        isShowAr: String,
        cid: String
    ): String {
        // Site root: the API address without its "api/" part
        val mysub_url = "https://h5.reader-service.example/api/".replace("api/", "");

        // The logged address always includes uid, even when it is empty, so it can differ from the
        // address returned.
        Loger.e("=====getMySubscribeUrl=====","$mysub_url" +"subscribe/getMySubscribe?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&uid=${uid}&pageNum=${pageNum}&isShowAr=${isShowAr}&cid=${cid}")
        // An empty uid leaves out the uid parameter: uid "", pageNum "1", isShowAr "0" and cid "5"
        // give root + "subscribe/getMySubscribe?sid=<post_sid>&pageNum=1&isShowAr=0&cid=5". A
        // whitespace uid such as " " is not equal to "" and is kept.
        if(uid.equals("")){
            var mySubUrl= "$mysub_url" +"subscribe/getMySubscribe?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&pageNum=${pageNum}&isShowAr=${isShowAr}&cid=${cid}"
            return mySubUrl
        }else{
             var mySubUrl= "$mysub_url" +"subscribe/getMySubscribe?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&uid=${uid}&pageNum=${pageNum}&isShowAr=${isShowAr}&cid=${cid}"
            return mySubUrl
        }
    }


    /**
     * Puts cid before uid; as in getMySubscribeUrl, an empty uid leaves out the uid parameter, and
     * no value is URL-encoded.
     */
    fun getRecSubColumnsUrl(cid: String, uid: String): String {
        // Site root: the API address without its "api/" part
        val recsub_url = "https://h5.reader-service.example/api/".replace("api/", "");

        Loger.e("=====getRecSubColumnsUrl=====","$recsub_url" +"subscribe/getRecSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}&uid=${uid}")

        if(uid.equals("")){
            var recSubUrl = "$recsub_url" +"subscribe/getRecSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}"
            return recSubUrl
        }else{
             var recSubUrl = "$recsub_url" +"subscribe/getRecSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}&uid=${uid}"

            return recSubUrl
        }
    }


}
