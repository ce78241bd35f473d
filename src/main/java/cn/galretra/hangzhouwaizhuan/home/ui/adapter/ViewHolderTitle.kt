/*
 * RecyclerView holder for a service column title row, resolving two plain views, the title text
 * and its LinearLayout by id once at creation, so each later bind can reuse them.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.galretra.hangzhouwaizhuan.R

class ViewHolderTitle (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleV: View = itemView.findViewById(R.id.service_column_title_v)
    val titleView: View = itemView.findViewById(R.id.service_column_title_view)

    val titleTv: TextView = itemView.findViewById(R.id.service_column_title_tv)

    val titleLay: LinearLayout = itemView.findViewById(R.id.service_column_title_lay)
}
