/*
 * Loads one page of a user's own payment records and delivers it to a MyPayListViewK. getMyPayList
 * builds the address with getMyPayListUrl and sends it through the shared BaseService GET helper.
 * On success the body is parsed into a PayCommentBean, kept in bean and passed to the view. On
 * failure the view gets null.
 */
package cn.galretra.hangzhouwaizhuan.pay.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean
import cn.galretra.hangzhouwaizhuan.pay.view.MyPayListViewK
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger

class MyPayListPresenterImlK : Presenter {


    var myPayListViewK: MyPayListViewK
    /**
     * Last parsed page; replaced on each success, untouched on failure.
     */
    var bean: PayCommentBean? = null

    constructor(myPayListViewK: MyPayListViewK) {
        this.myPayListViewK = myPayListViewK
    }

    override fun initialized() {

    }

    fun getMyPayList(uid: String, pageNum: String) {
        BaseService.getInstance()
            .simpleGetRequest(getMyPayListUrl(uid, pageNum), object : CallBackListener<String> {
                override fun onSuccess(result: String?) {
                    Loger.e("==getMyPayList.success.result==", result)
                    bean = PayCommentBean.objectFromData(result);
                    myPayListViewK.getMyPayListView(bean)
                }

                override fun onFail(result: String?) {
                    Loger.e("==getMyPayList.fail.result==", result)
                    // Null tells the view the request failed, as opposed to a parsed bean with no
                    // rows.
                    myPayListViewK.getMyPayListView(null)
                }

                override fun onStart() {

                }

            })
    }

    fun getMyPayListUrl(uid: String, pageNum: String): String? {
        // Dropping "api/" leaves the host root with its trailing slash, so "payApi/..." follows it
        // directly.
        var queryUrl = "https://h5.paycenter.example/api/".replace("api/", "")
        Loger.e(
            "=====getMyPayListUrl=====",
            queryUrl + "payApi/getMyPayList?&sid=" + ReaderApplication.getInstace().resources.getString(
                R.string.post_sid
            )
                    + "&uid=" + uid + "&pageNum=" + pageNum
        )

        // uid and pageNum are inserted as given, so the caller must pass them already in string
        // form.
        return (queryUrl
                + "payApi/getMyPayList?&sid=" + ReaderApplication.getInstace().resources.getString(R.string.post_sid)
                + "&uid=" + uid + "&pageNum=" + pageNum)
    }

}
