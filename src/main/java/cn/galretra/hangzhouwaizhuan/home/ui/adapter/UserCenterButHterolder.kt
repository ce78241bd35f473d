/*
 * Holds the views of one user center row so getView can reuse them after a single lookup. Fields
 * are found with ButterKnife.findById on the given view, and ButterKnife.bind then runs on that
 * same view.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import cn.galretra.hangzhouwaizhuan.R

class UserCenterButHterolder(view: View) {
    var userCenterLeftIv: ImageView? = null
    var userCenterMiddleTv: TextView? = null
    var userCenterRightIv: ImageView? = null
     /**
      * Runs before both init blocks, since initialisers execute in declaration order.
      */
     var left_drawer_red_dot = ButterKnife.findById<ImageView>(view, R.id.left_drawer_red_dot)


    init {
        userCenterLeftIv = ButterKnife.findById(view, R.id.user_center_item_left_iv)
        userCenterMiddleTv = ButterKnife.findById(view, R.id.user_center_item_middle_tv)
        userCenterRightIv = ButterKnife.findById(view, R.id.user_center_item_right_iv)
    }

    init {
        ButterKnife.bind(this, view)
    }
}
