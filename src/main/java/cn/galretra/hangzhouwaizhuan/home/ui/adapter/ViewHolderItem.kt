package cn.galretra.hangzhouwaizhuan.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.galretra.hangzhouwaizhuan.R

/**
 * Holder for a service column item (service_column_item). Views are looked up once per holder,
 * and a missing id throws when it is created.
 */
class ViewHolderItem (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemTv: TextView = itemView.findViewById(R.id.service_column_item_tv)
    val itemIv: ImageView = itemView.findViewById(R.id.service_column_item_iv)
    val itemLay: RelativeLayout = itemView.findViewById(R.id.service_column_item_lay)
}
