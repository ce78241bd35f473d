/*
 * View contract extending BaseView whose one callback receives recommended column data as a raw
 * string.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

/**
 * 获取推荐栏目数据
 */
interface RecSubColViewK:BaseView {

    fun getRecSubColumns(data:String)
}
