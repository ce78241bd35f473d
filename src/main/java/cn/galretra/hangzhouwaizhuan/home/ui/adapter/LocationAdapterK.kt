/*
 * Shows a list of string maps as large rows and small selectable rows, choosing the kind from each
 * map's "type" key and inflating the matching layout. Small rows whose "state" is "1" get white
 * text on a rounded background in the theme color. Clicking a small row hands its "columnID" and
 * "columnName" to the registered listener, while large rows only show their name.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData

class LocationAdapterK(val list: ArrayList<HashMap<String, String>>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListerner? = null
    /**
     * Overwritten each time a selected small row is bound.
     */
    var dialogColor:Int = 0
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData
    val LOCATION_LARGE_ITEM = 0
    val LOCATION_SMALL_ITEM = 1

    /**
     * columnID and columnName are null when the map lacks that key.
     */
    interface OnItemClickListerner {
        fun OnLocationItemClick(view: View?, position: Int, columnID: String?, columnName: String?)
    }

    fun setOnItemClick(listener: OnItemClickListerner) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if(LOCATION_LARGE_ITEM == viewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_location_large, parent, false)
            viewHolder = ViewHolderLarge(view)
        }else if(LOCATION_SMALL_ITEM == viewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_location_small, parent, false)
            viewHolder = ViewHolderSmall(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.item_location_large, parent, false)
            viewHolder = ViewHolderLarge(view)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == LOCATION_LARGE_ITEM) {
            val viewHolderOne = holder as ViewHolderLarge
            // toString() on a missing "columnName" shows the text "null".
            viewHolderOne.largeTv.text = list[position].get("columnName").toString()
        } else if (type == LOCATION_SMALL_ITEM) {
            val viewHolderSmall = holder as ViewHolderSmall
            viewHolderSmall.smallTv.text = list[position].get("columnName").toString()
            if(list[position]["state"] == "1") {
                viewHolderSmall.smallTv.setTextColor(context.resources.getColor(R.color.white))
                // themeGray 1 gives one_key_grey, 0 parses themeColor, and any other value, e.g.
                // 2, uses theme_color.
                if (themeData.themeGray==1) {
                    dialogColor = context.resources.getColor(R.color.one_key_grey)
                } else if (themeData.themeGray==0) {
                    dialogColor = Color.parseColor(themeData.themeColor)
                } else {
                    dialogColor = context.resources.getColor(R.color.theme_color)
                }
                // A fresh drawable per bind keeps rows from sharing one mutable instance; fill and
                // 1px stroke share the color, with a 4px corner radius.
                val drawable = GradientDrawable()
                drawable.setColor(dialogColor)
                drawable.cornerRadius = 4f
                drawable.setStroke(1, dialogColor)
                viewHolderSmall.smallTv.setBackgroundDrawable(drawable)
            }else{
                // Both branches set text color and background, so a recycled selected holder drops
                // its highlight.
                viewHolderSmall.smallTv.setTextColor(context.resources.getColor(R.color.text_color_666))
                viewHolderSmall.smallTv.setBackgroundDrawable(context.resources.getDrawable(R.drawable.location_unselect_bg))
            }

            if (listener != null) {
                viewHolderSmall.smallTv.setOnClickListener { listener?.OnLocationItemClick(viewHolderSmall.smallTv, position,list[position]["columnID"],list[position]["columnName"]) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only a "type" of "1" gives a small row; "0", any other value or a missing key stays
        // large.
        var type: Int = LOCATION_LARGE_ITEM
        if (list[position].containsKey("type") && list[position]["type"] == "0") {
            type = LOCATION_LARGE_ITEM
        }
        if(list[position].containsKey("type") && list[position]["type"] == "1") {
            type = LOCATION_SMALL_ITEM
        }
        return type
    }

    class ViewHolderLarge(itemView: View)  : RecyclerView.ViewHolder(itemView) {
        val largeTv: TextView = itemView.findViewById(R.id.location_large_tv)
    }

    class ViewHolderSmall (itemView: View)  : RecyclerView.ViewHolder(itemView) {
        var smallTv: TextView = itemView.findViewById(R.id.location_small_tv)
    }
}
