/*
 * Fetches one page of the users who paid for an article and hands the parsed result to a view.
 * getArticalPayUserList builds the address with getArticalPayUserListUrl and sends it through the
 * shared BaseService GET helper. On success the body is parsed into a PayCommentBean, stored in
 * bean and passed to the view. On failure the view gets null, so the view must treat null as a
 * failed load.
 */
package cn.galretra.hangzhouwaizhuan.pay.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean
import cn.galretra.hangzhouwaizhuan.pay.view.ArticalPayUserListViewK
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger

class ArticalPayUserListPreImlK : Presenter {

    var articalPayUserListViewK: ArticalPayUserListViewK
    /**
     * Holds the last parsed page; each success overwrites it and a failure leaves it as it was.
     */
    var bean: PayCommentBean? = null

    constructor(articalPayUserListViewK: ArticalPayUserListViewK) {
        this.articalPayUserListViewK = articalPayUserListViewK
    }

    override fun initialized() {

    }

    fun getArticalPayUserList(aid: String?, pageNum: String) {
        Loger.e("==getArticalPayUserList===", "=============")
        BaseService.getInstance()
            .simpleGetRequest(getArticalPayUserListUrl(aid, pageNum), object : CallBackListener<String> {
                override fun onSuccess(result: String?) {
                    Loger.e("==getArticalPayUserList.success.result==", result)
                    bean = PayCommentBean.objectFromData(result);
                    articalPayUserListViewK.getArticalPayUserListView(bean)
                }

                override fun onFail(result: String?) {
                    Loger.e("==getArticalPayUserList.fail.result==", result)
                    // Null is the only failure signal the view receives; the failure text is only
                    // logged.
                    articalPayUserListViewK.getArticalPayUserListView(null)
                }

                override fun onStart() {

                }

            })
    }


    fun getArticalPayUserListUrl(aid: String?, pageNum: String): String? {
        // Removing "api/" leaves the host root ending in a slash, so the path below is appended
        // straight after it.
        var queryUrl = "https://h5.paycenter.example/api/".replace("api/", "")
        Loger.e(
            "=====getArticalPayUserListUrl=====",
            queryUrl + "payApi/getArticalPayUserList?&sid=" + ReaderApplication.getInstace().resources.getString(
                R.string.post_sid
            )
                    + "&aid=" + aid + "&pageNum=" + pageNum
        )

        // The sid comes from the post_sid string resource; aid and pageNum are concatenated as
        // they are, so a null aid appears as the text "null".
        return (queryUrl
                + "payApi/getArticalPayUserList?&sid=" + ReaderApplication.getInstace().resources.getString(
            R.string.post_sid
        )
                + "&aid=" + aid + "&pageNum=" + pageNum)
    }


}
