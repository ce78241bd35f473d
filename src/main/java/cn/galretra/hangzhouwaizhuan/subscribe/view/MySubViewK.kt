/*
 * View contract extending BaseView with one callback that receives subscription data as a raw
 * string.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

/**我的订阅
 */
interface MySubViewK:BaseView {
    fun getMySubscribe(data:String)
}
