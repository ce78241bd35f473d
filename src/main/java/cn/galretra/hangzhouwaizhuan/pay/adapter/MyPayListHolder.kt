/*
 * Caches the child views of one payment row, so MyPayListAdapterK finds them once when the row is
 * inflated and reuses them on every rebind.
 */
package cn.galretra.hangzhouwaizhuan.pay.adapter

import android.view.View
import android.widget.TextView

import cn.galretra.hangzhouwaizhuan.R

class MyPayListHolder(viewItem:View) {

    var viewItem: View
    val amountTv:TextView
    var channelTv: TextView
    val topView: View
    var centerView: View
    var bottomView: View

    val timeTv: TextView
    var titleTv: TextView



    /**
     * Every id looked up here must exist in the item_my_pay_comment layout that the adapter
     * inflates.
     */
    init {
        this.viewItem = viewItem;
        amountTv = viewItem.findViewById<TextView>(R.id.pay_comment_amount_tv)
        channelTv = viewItem.findViewById<TextView>(R.id.pay_comment_cannel_tv)
        topView = viewItem.findViewById<View>(R.id.pay_comment_top_v)

        centerView = viewItem.findViewById<View>(R.id.pay_comment_center_v);

        bottomView = viewItem.findViewById<View>(R.id.pay_comment_bottom_v);

        timeTv = viewItem.findViewById<TextView>(R.id.pay_comment_time_tv)
        titleTv = viewItem.findViewById<TextView>(R.id.pay_comment_title_tv);
    }
}
