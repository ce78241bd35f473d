/*
 * Binds a flat list of string maps to a RecyclerView as section titles, image-and-text column
 * items, and a second item layout whose left or right view depends on the row's parity.
 * getItemViewType reads each map's "type" and "showclo" keys, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in the "column" text, loads the "url" image through
 * Glide and wires clicks to the registered listener. Colors and gray mode come from the shared
 * ThemeData.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.common.FileUtils
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils

import com.bumptech.glide.Glide
import com.galvovex.newaircloudCommon.util.ColorFilterUtils

import java.io.File

class ColumnClassifyAdapterK(list: ArrayList<HashMap<String, String>>, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListerner? = null
    /**
     * Read with !! everywhere, so a null list makes getItemCount and every bind throw.
     */
    var listData: ArrayList<HashMap<String, String>>? = list
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    var context: Context = context
    /**
     * The application context is cast to ThemeData; themeGray == 1 turns every row gray.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData
    var drawable169: Drawable? = null
    val COLUMN_CLASSIFY_TITLE = 0//标题
    val COLUMN_CLASSIFY_ITEM = 1//栏目格式
    val COLUMN_CLASSIFY_ITEM2 = 2//栏目圆角

    /**
     * Receives the row's itemView, its position at bind time and a COLUMN_CLASSIFY_* constant.
     */
    interface OnItemClickListerner {
        fun OnClassifyItemClick(view: View?, position: Int, type: Int)
    }

    fun setOnItemClick(listener: OnItemClickListerner) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == COLUMN_CLASSIFY_TITLE) {
            val viewHolderTitle = holder as ViewHolderTitle
            // Only the first row hides titleV; a title at position 3, for example, keeps it
            // visible.
            if (position == 0) {
                viewHolderTitle.titleV.visibility = View.GONE
            } else {
                viewHolderTitle.titleV.visibility = View.VISIBLE
            }
            viewHolderTitle.titleTv.text = listData!![position].get("column")
            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
            // string.
            if (themeData.themeGray==1) {
                viewHolderTitle.titleView.setBackgroundColor(context.resources.getColor(R.color.one_key_grey))
            } else {
                viewHolderTitle.titleView.setBackgroundColor(Color.parseColor(themeData.themeColor))
            }
            // The handler is attached only if a listener exists when the row binds, and it
            // captures this position until the row is bound again.
            if (listener != null) {
                viewHolderTitle.titleLay.setOnClickListener(View.OnClickListener {
                    listener!!.OnClassifyItemClick(viewHolderTitle.itemView, position, COLUMN_CLASSIFY_TITLE)
                })
            }
        } else if (type == COLUMN_CLASSIFY_ITEM) {
            val viewHolderItem = holder as ViewHolderItem
            viewHolderItem.itemTv.text = listData!![position].get("column")
            Glide.with(context)
                    .load(listData!![position].get("url"))
                    .placeholder(context.resources.getDrawable(R.drawable.ic_topic_discuss_image11))
                    .centerCrop()
                    .into(viewHolderItem.itemIv)
            if (themeData.themeGray==1) {
                ColorFilterUtils.setImageView2Gray(viewHolderItem.itemIv)
            }
            if (listener != null) {
                viewHolderItem.itemLay.setOnClickListener(View.OnClickListener {
                    listener!!.OnClassifyItemClick(viewHolderItem.itemView, position, COLUMN_CLASSIFY_ITEM)
                })
            }
        } else if (type == COLUMN_CLASSIFY_ITEM2) {
            val viewHolderItem = holder as ViewHolderItem2
            viewHolderItem.itemTv.text = listData!![position].get("column")
            Glide.with(context)
                    .load(listData!![position].get("url"))
                    .placeholder(context.resources.getDrawable(R.drawable.ic_topic_discuss_image11))
                    .centerCrop()
                    .into(viewHolderItem.itemIv)
            if (themeData.themeGray==1) {
                ColorFilterUtils.setImageView2Gray(viewHolderItem.itemIv)
            }
            if (listener != null) {
                viewHolderItem.itemLay.setOnClickListener(View.OnClickListener {
                    // Reports COLUMN_CLASSIFY_ITEM, the same type value as plain item rows.
                    listener!!.OnClassifyItemClick(viewHolderItem.itemView, position, COLUMN_CLASSIFY_ITEM)
                })
            }
            // Even positions show itemVr and hide itemVl, odd positions the reverse: position 4
            // shows itemVr, position 5 shows itemVl.
            if (position % 2 == 0) {
                viewHolderItem.itemVr.visibility = View.VISIBLE
                viewHolderItem.itemVl.visibility = View.GONE
            } else {
                viewHolderItem.itemVl.visibility = View.VISIBLE
                viewHolderItem.itemVr.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return listData!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (COLUMN_CLASSIFY_TITLE == viewType) {
            val view = inflater!!.inflate(R.layout.service_column_title, parent, false)
            holder = ViewHolderTitle(view)
        } else if (COLUMN_CLASSIFY_ITEM == viewType) {
            val view = inflater!!.inflate(R.layout.service_column_item, parent, false)
            holder = ViewHolderItem(view)
        } else if (COLUMN_CLASSIFY_ITEM2 == viewType) {
            val view = inflater!!.inflate(R.layout.service_column_item2, parent, false)
            holder = ViewHolderItem2(view)
        } else {
            // Any viewType outside the three constants falls back to the title layout.
            val view = inflater!!.inflate(R.layout.service_column_title, parent, false)
            holder = ViewHolderTitle(view)
        }
        //占位图
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable169 = context.resources.getDrawable(R.drawable.new_list_nomal_item_image_big)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Rows default to a title; "type" "1" picks ITEM unless "showclo" is "2", which picks
        // ITEM2. So {"type":"1","showclo":"2"} gives 2, and a map without "type" gives 0.
        var type: Int = COLUMN_CLASSIFY_TITLE
        if (listData!![position].containsKey("type") && listData!![position]["type"] == "0") {
            type = COLUMN_CLASSIFY_TITLE
        }
        // A "type" of "1" needs a "showclo" key, since the !! throws NullPointerException when it
        // is absent.
        if (listData!![position].containsKey("type") && listData!![position]["type"] == "1" && listData!![position]["showclo"]!! != "2") {
            type = COLUMN_CLASSIFY_ITEM
        }
        if (listData!![position].containsKey("type") && listData!![position]["type"] == "1" && listData!![position]["showclo"]!! == "2") {
            type = COLUMN_CLASSIFY_ITEM2
        }
        return type
    }
}
