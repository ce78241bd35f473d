/*
 * View contract adding one callback that receives a nullable string payload.
 */
package cn.galretra.hangzhouwaizhuan.home.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

interface LocationViewK : BaseView {

    fun getSunColumnsX(pData: String?)
}
