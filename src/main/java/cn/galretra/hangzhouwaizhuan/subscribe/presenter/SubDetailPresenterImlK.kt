/*
 * Loads one page of a subscription column's detail data and hands the raw response string to a
 * SubDetailViewK. getSubDetailData builds the request URL with getSubDetailUrl and issues a GET
 * through BaseService. Both success and failure text go to the same view method, and the loading
 * state is hidden after each.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubDetailViewK
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger

class SubDetailPresenterImlK(var subDetailViewK: SubDetailViewK) : Presenter {

    fun  getSubDetailData(cid: String, uid: String, pageNum: String, lastFileID: String, rowNumber: String, isShowAr: String) {
        BaseService.getInstance().simpleGetRequestRefer(getSubDetailUrl(cid, uid, pageNum, lastFileID, rowNumber, isShowAr), object : CallBackListener<String> {
            override fun onSuccess(result: String) {
                // A blank successful response is ignored, so neither getSubDetailViewK nor
                // hideLoading runs for it.
                if (subDetailViewK != null && !StringUtils.isBlank(result)) {
                    Loger.e("======SubDetailPresenterImlK.getSubDetailData==", "" + result)
                    subDetailViewK?.getSubDetailViewK(result)
                    subDetailViewK?.hideLoading()
                }
            }

            override fun onFail(result: String) {
                if (subDetailViewK != null) {
                    Loger.e("======SubDetailPresenterImlK.getSubDetailData.false==", "" + result)
                    // Failure text goes to the same method as success data, so the view must tell
                    // the two apart itself.
                    subDetailViewK?.getSubDetailViewK(result)
                    subDetailViewK?.hideLoading()
                }
            }

            override fun onStart() {}
        })
    }

    /**
     * Builds the getSubDetail query from sid, taken from the post_sid string resource, plus the
     * paging arguments, joined without URL encoding.
     */
    fun getSubDetailUrl(cid: String, uid: String, pageNum: String, lastFileID: String, rowNumber: String, isShowAr: String): String {
        // An empty uid leaves the uid parameter out of the returned URL, though the logged URL
        // still shows an empty uid=. For example, cid 5 and pageNum 1 give
        // ...&cid=5&pageNum=1&lastFileID=...
        if (uid == ""){
            Loger.e("=====getSubColumnsUrl=====","https://h5.newsportal.example/api/".replace("api/","")+"subscribe/getSubDetail?sid=" + ReaderApplication.getInstace().resources.getString(R.string.post_sid) + "&cid=" + cid + "&uid=" + uid + "&pageNum=" + pageNum + "&lastFileID=" + lastFileID + "&rowNumber=" + rowNumber+"&isShowAr="+ isShowAr)
            return "https://h5.newsportal.example/api/".replace("api/","") + "subscribe/getSubDetail?sid=" + ReaderApplication.getInstace().resources.getString(R.string.post_sid) + "&cid=" + cid + "&pageNum=" + pageNum + "&lastFileID=" + lastFileID + "&rowNumber=" + rowNumber+"&isShowAr="+ isShowAr
        }
        Loger.e("=====getSubColumnsUrl=====","https://h5.newsportal.example/api/".replace("api/","")+"subscribe/getSubDetail?sid=" + ReaderApplication.getInstace().resources.getString(R.string.post_sid) + "&cid=" + cid + "&uid=" + uid + "&pageNum=" + pageNum + "&lastFileID=" + lastFileID + "&rowNumber=" + rowNumber+"&isShowAr="+ isShowAr)
        return "https://h5.newsportal.example/api/".replace("api/","") + "subscribe/getSubDetail?sid=" + ReaderApplication.getInstace().resources.getString(R.string.post_sid) + "&cid=" + cid + "&uid=" + uid + "&pageNum=" + pageNum + "&lastFileID=" + lastFileID + "&rowNumber=" + rowNumber+"&isShowAr="+ isShowAr
    }

    override fun initialized() {}
}
