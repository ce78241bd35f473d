/*
 * View contract extending BaseView whose one callback receives column search results as a raw
 * string.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.view

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView

/**
 * 搜索栏目
 */
interface SearchSubViewK:BaseView {
    fun searchSubColumnsView(data:String)
}
