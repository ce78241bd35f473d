/*
 * Fetches the sub-columns of a column, chosen by cid, over HTTP and passes the raw response text
 * straight to the view, with no parsing here. getSunColumnsXData builds the address with
 * getSunColumnsXUrl, starts the request through BaseService and keeps the returned Call so that
 * detachView can cancel it.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter
import com.galvovex.newaircloudCommon.util.Loger
import retrofit2.Call

class LocationPresenterImlK (var locationViewK: LocationViewK) : Presenter {

    /**
     * Holds only the latest request, because each new getSunColumnsXData call overwrites it, so
     * detachView cancels just that one.
     */
    var  call : Call<*>? = null

    fun getSunColumnsXData(cid: String) {
        call = BaseService.getInstance().simpleGetRequestRefer(getSunColumnsXUrl(cid),
            object : CallBackListener<String> {
                override fun onSuccess(result: String) {
                    if (locationViewK != null&&!StringUtils.isBlank(result)) {
                        Loger.e("======LocationPresenterImlK.getSunColumnsXData==",""+result)
                        locationViewK.getSunColumnsX(result)
                    }
                }

                // Failure text reaches the same view method as success text, so the view must tell
                // the two apart from the string itself.
                override fun onFail(result: String) {
                    if (locationViewK != null) {
                        Loger.e("======LocationPresenterImlK.getSunColumnsXData.false==",""+result)
                        locationViewK.getSunColumnsX(result)
                    }
                }

                override fun onStart() {}
            })
    }

    fun getSunColumnsXUrl(cid: String): String {
        Loger.e("=====getSunColumnsXUrl=====", "https://h5.news.example/api/".replace("api/", "")+"api/"+"getSunColumnsX?sid="+ ReaderApplication.getInstace().resources.getString(R.string.post_sid)+"&cid="+cid);
        // Removing and re-adding "api/" leaves the base unchanged, so cid "12" gives the base plus
        // getSunColumnsX?sid=, then the post_sid string resource, then &cid=12, with cid appended
        // unencoded.
        return "https://h5.news.example/api/".replace("api/", "")+"api/"+"getSunColumnsX?sid="+ ReaderApplication.getInstace().resources.getString(R.string.post_sid)+"&cid="+cid
    }
    override fun initialized() {

    }
    fun detachView() {
        if (call!=null){
            call!!.cancel()
         }
    }



}
