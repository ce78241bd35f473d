/*
 * Holds the name, time and avatar views of one paying-user row, found once at construction so
 * UserListAdapterK can rebind a recycled row without searching again.
 */
package cn.galretra.hangzhouwaizhuan.pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.galretra.hangzhouwaizhuan.R

class UserListHolder(var viewItem: View) {

    val timeTv: TextView
    var nameTv: TextView
    val urlIv: ImageView

    init {
        nameTv=viewItem.findViewById<TextView>(R.id.pay_user_list_name_tv)
        timeTv=viewItem.findViewById<TextView>(R.id.pay_user_list_time_tv)
        urlIv=viewItem.findViewById<ImageView>(R.id.pay_user_list_url_iv)
    }

}
