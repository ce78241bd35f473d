/*
 * Fetches a column's sub-columns by numeric cid and drives a column view through loading, result
 * and error states. getSunColumnsData starts the request, shows loading on start, parses the
 * response into a ColumnClassifyResponse and either delivers it or reports the raw text as an
 * error. The view reference is nullable: detachView clears it so that late callbacks do nothing,
 * and getSunColumnsView can attach a view again. The request itself is not kept, so it cannot be
 * cancelled.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.home.view.HomeServiceColumnView
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter
import com.galvovex.newaircloudCommon.util.Loger

class ServiceClassifyPresenterImlK (homeServiceColumnView: HomeServiceColumnView) : Presenter {

    /**
     * Null after detachView; every callback checks it before touching the view.
     */
    var homeServiceColumnView: HomeServiceColumnView? = homeServiceColumnView

    fun getSunColumnsView(homeServiceColumnView: HomeServiceColumnView) {
        this.homeServiceColumnView = homeServiceColumnView
    }

    fun getSunColumnsData(cid: Int) {
        BaseService.getInstance().simpleGetRequest(getSunColumnsUrl(cid), object : CallBackListener<String> {
            override fun onStart() {
                if (homeServiceColumnView!=null)   homeServiceColumnView!!.showLoading()
            }
            // hideLoading is called only when parsing succeeds, and after the result has been
            // delivered; a null parse result sends the unparsed text to showError instead.
            override fun onSuccess(result: String) {
                val classifyResponse = ColumnClassifyResponse.objectFromData(result)
                if (classifyResponse != null) {
                    if (homeServiceColumnView!=null) homeServiceColumnView!!.getServiceSubColumn(classifyResponse)
                    if (homeServiceColumnView!=null)  homeServiceColumnView!!.hideLoading()
                } else {
                    if (homeServiceColumnView!=null) homeServiceColumnView!!.showError(result)
                }
            }

            override fun onFail(result: String) {
                if (homeServiceColumnView!=null) homeServiceColumnView!!.showError(result)
            }
        })

    }

    /**
     * For cid 7 this yields the getSunColumnsX address with sid set to the post_sid string
     * resource and &cid=7, and the address is logged before it is returned.
     */
    fun getSunColumnsUrl(cid: Int): String {
        val sb = StringBuffer()
        sb.append("https://h5.news.example/api/getSunColumnsX")
        sb.append("?sid=")
        sb.append(ReaderApplication.getInstace().resources.getString(R.string.post_sid))

        sb.append("&cid=")
        sb.append(cid)
        Loger.e("===getSunColumnsUrl===",sb.toString());
        return sb.toString()
    }

      override fun initialized() {

    }
    fun detachView() {
        if (homeServiceColumnView!=null) {
            homeServiceColumnView=null
        }
    }



}
