package cn.galretra.hangzhouwaizhuan.home.view

import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

interface HomeServiceColumnView : BaseView {

    /**
     * The presenter calls this only with a parsed response, never with null.
     */
    fun getServiceSubColumn(columnsResponse: ColumnClassifyResponse)
}
