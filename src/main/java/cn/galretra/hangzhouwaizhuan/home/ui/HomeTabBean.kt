/*
 * Mutable holder for one home tab's name, icon, order and visibility flags.
 */
package cn.galretra.hangzhouwaizhuan.home.ui

class HomeTabBean {
    var isShow = false
    var leftName: String? = ""
    var leftIconName: String? = ""
    var sort = 0
    var leftIcon = 0
    var isShowNewData = false
}
