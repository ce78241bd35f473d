/*
 * Loads the full list of subscribable columns for one cid and passes the raw response to a
 * MoreSubViewK. getSubColumnsData builds the address with getSubColumnsUrl and sends a GET through
 * BaseService. Its callback delivers a non-blank success body, or any failure text, to
 * getSubColumnsView.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.subscribe.view.MoreSubViewK
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger

class SubMorePresenterImlK(moreSubViewK: MoreSubViewK) : Presenter {
    /**
     * Set once from the constructor and non-nullable, so the callbacks always have a view to call.
     */
    var moreSubViewK: MoreSubViewK = moreSubViewK

    override fun initialized() {

    }

    fun getSubColumnsData(cid:String,uid:String){
        val subColumnsUrl = getSubColumnsUrl(cid, uid)
        BaseService.getInstance().simpleGetRequestRefer(subColumnsUrl,object :CallBackListener<String>{
            override fun onStart() {

            }

            // A blank success body is dropped, and the view gets no call.
            override fun onSuccess(result: String) {
                if(moreSubViewK!=null && !StringUtils.isBlank(result)){
                    Loger.e("======SubMorePresenterImlK.getSubColumnsData==","${result}")
                    moreSubViewK?.getSubColumnsView(result)
                }
            }

            // Error text goes to the same view method as data, so getSubColumnsView must tell the
            // two apart.
            override fun onFail(result: String) {
                if(moreSubViewK!=null){
                    Loger.e("======SubMorePresenterImlK.getSubColumnsData.false==","${result}")
                    moreSubViewK?.getSubColumnsView(result)
                }
            }

        })
    }

    fun getSubColumnsUrl(cid: String, uid: String): String {
        // Starts empty, and one of the two branches below always overwrites it.
        var subColumnsUrl=""
        // Site root: the API address without its "api/" part
        val subColumns_url = "https://h5.reader-service.example/api/".replace("api/", "");

        Loger.e("=====getSubColumnsUrl=====","$subColumns_url" +"subscribe/getSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}&uid=${uid}")
        // With cid "3" and uid "" the result is root +
        // "subscribe/getSubColumns?sid=<post_sid>&cid=3"; a non-empty uid appends "&uid=..." after
        // cid. Values are not URL-encoded.
        if(uid.equals("")){
            subColumnsUrl= "$subColumns_url" +"subscribe/getSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}"
        }else{
            subColumnsUrl= "$subColumns_url" +"subscribe/getSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}&uid=${uid}"
        }

        return subColumnsUrl

    }
}
