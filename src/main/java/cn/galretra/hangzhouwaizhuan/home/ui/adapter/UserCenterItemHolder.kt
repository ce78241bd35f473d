/*
 * Looks up the middle text, left and right icons and red dot of a user_center_item row once with
 * findViewById and keeps them as fields; it binds no data itself.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.galretra.hangzhouwaizhuan.R

class UserCenterItemHolder (var viewItem: View){
    val middletv: TextView = viewItem.findViewById(R.id.user_center_item_middle_tv)
    var leftimg: ImageView = viewItem.findViewById(R.id.user_center_item_left_iv)
    var rightimg: ImageView = viewItem.findViewById(R.id.user_center_item_right_iv)
    var left_drawer_red_dot: ImageView = viewItem.findViewById(R.id.left_drawer_red_dot)
}
