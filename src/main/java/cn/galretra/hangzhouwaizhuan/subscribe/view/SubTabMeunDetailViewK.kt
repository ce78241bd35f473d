/*
 * View contract extending BaseView whose one callback receives tab menu detail data as a raw
 * string.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

/**
 * 订阅栏目详情
 */
interface SubTabMeunDetailViewK:BaseView {

    fun getSubTabMeunDetailViewK(data:String)
}
