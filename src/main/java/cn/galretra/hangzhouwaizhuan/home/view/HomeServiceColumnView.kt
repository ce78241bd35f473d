package cn.galretra.hangzhouwaizhuan.home.view

import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

interface HomeServiceColumnView : BaseView {

    /**
     * Implementations must accept a null response.
     */
    fun getServiceSubColumn(columnsResponse: ColumnClassifyResponse?)
}
