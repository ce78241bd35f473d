/*
 * BaseView callback receiving a PayCommentBean result; called without an argument it gets null.
 */
package cn.galretra.hangzhouwaizhuan.pay.view

import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

open interface MyPayListViewK : BaseView {
    fun getMyPayListView(payCommentBean: PayCommentBean? = null)
}
