/*
 * View contract extending BaseView with one no-argument callback, so the implementer learns only
 * that the step happened.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

/**
 * 订阅列表，订阅-关注
 */
interface SubFollowViewK:BaseView {

    fun subColFollow()
}
