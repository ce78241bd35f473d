/*
 * View contract extending BaseView whose priaseResult callback receives one String result.
 */
package cn.galretra.hangzhouwaizhuan.common

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

interface PriaseView : BaseView {

    fun priaseResult(result: String)

}
