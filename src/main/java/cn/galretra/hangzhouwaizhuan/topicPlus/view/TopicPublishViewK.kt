/*
 * View contract extending BaseView with one no-argument callback that carries no result data.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

interface TopicPublishViewK:BaseView {

    fun insertDiscuss()

}
