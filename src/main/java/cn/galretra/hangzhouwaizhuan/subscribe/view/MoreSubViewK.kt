/*
 * View contract extending BaseView whose single callback receives column data as a raw string.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

/**
 * 订阅更多
 */
interface MoreSubViewK:BaseView {

    fun getSubColumnsView(data:String)
}
