/*
 * Declares the callback through which a verification result, possibly null, reaches the view.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

interface UserInfoVerifyView : BaseView {
    fun verifyResult(result:String?)
}
