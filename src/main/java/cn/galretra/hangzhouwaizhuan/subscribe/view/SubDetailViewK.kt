/*
 * View contract extending BaseView whose one callback receives column detail data as a raw string.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

/**
 * 订阅栏目详情
 */
interface SubDetailViewK:BaseView {

    fun getSubDetailViewK(data:String)
}
