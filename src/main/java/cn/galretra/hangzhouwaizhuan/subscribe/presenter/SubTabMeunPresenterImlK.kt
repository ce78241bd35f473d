/*
 * Loads detail data for one column id through BaseService and forwards the raw response string to
 * the view. A non-blank success result and any failure text both go to the same view method, and
 * loading is then hidden.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.presenter

import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubTabMeunDetailViewK
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter
import com.galvovex.newaircloudCommon.util.Loger

class SubTabMeunPresenterImlK(// 视图
        var subTabMeunDetailViewK: SubTabMeunDetailViewK) : Presenter {

    override fun initialized() {

    }

    fun getSubDetailData(cid: String) {
        // The second request argument is always an empty string here; onStart does nothing, so
        // showing any loading state is left to the caller.
        BaseService.getInstance().getColumnsDyRequest(cid, "", object : CallBackListener<String> {
            override fun onStart() {

            }

            override fun onSuccess(result: String) {
                // A blank success result is not forwarded, and hideLoading is not called for it.
                if (!StringUtils.isBlank(result)) {
                    Loger.e("======SubDetailPresenterImlK.getSubDetailData==", "$result")
                    subTabMeunDetailViewK.getSubTabMeunDetailViewK(result)
                    subTabMeunDetailViewK.hideLoading()
                }
            }

            override fun onFail(result: String) {
                Loger.e("======SubDetailPresenterImlK.getSubDetailData.false==", "$result")
                // Failure text reaches the view through the same method as success data.
                subTabMeunDetailViewK.getSubTabMeunDetailViewK(result)
                subTabMeunDetailViewK.hideLoading()
            }
        })
    }
}
