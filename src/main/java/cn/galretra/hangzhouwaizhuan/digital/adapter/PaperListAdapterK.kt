/*
 * Binds a flat list of hash maps to a ListView, where each map's "type" entry selects either a
 * section-title row or an article row. setPaperData must run before the list draws, because
 * getView dereferences the stored context with !!. getView reuses recycled rows through holders
 * kept in the view tag and stores the current row's holder in the shared titleHolder or itemHolder
 * field. It then fills the icon tint, text, thumbnail, read colour and a click handler. A click
 * opens the epaper article detail activity, passing the map's id, title, curl and version as
 * extras.
 */
package cn.galretra.hangzhouwaizhuan.digital.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.common.FileUtils
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperNewsDetailService
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galvovex.newaircloudCommon.util.ColorFilterUtils

import java.io.File

/**
 * 功能描述：电子报
 */
class PaperListAdapterK : BaseAdapter() {

    val PAPER_TITLE_TYPE = 0 //标题类型
    val PAPER_ITEM_TYPE = 1 //条目类型
    /**
     * Holds the holder of the row bound by the latest getView call and is overwritten on every
     * call, so it cannot be read later to reach a specific row.
     */
    var itemHolder: EpaperItemHolder? = null
    var titleHolder: EpaperTitleHolder? = null
    var context: Context? = null
    var list = ArrayList<HashMap<String, Any>>()
    /**
     * Placeholder for article thumbnails, rebuilt on every getView call; it stays null until a
     * call finds a source.
     */
    var drawable43: Drawable? = null
    /**
     * Application context cast to ThemeData, read for placeholderImg, themeGray and themeColor.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData
    var dialogColor = 0

    /**
     * Keeps the caller's list by reference rather than copying it, and stores the context used for
     * inflating, resources and starting activities; it does not call notifyDataSetChanged.
     */
    fun setPaperData(list: ArrayList<HashMap<String, Any>>, context: Context) {
        this.list = list
        this.context = context
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        //获取每个视图的类型
        if (null == convertView) {
            // The row type picks which layout and holder to create; the holder goes into the tag
            // so a recycled row of the same type can skip findViewById.
            val type = getItemViewType(position)
            if (type == PAPER_TITLE_TYPE) {
                convertView = View.inflate(context, R.layout.digital_fragment2_columnitem, null)
                titleHolder = EpaperTitleHolder(convertView)
                convertView.tag = titleHolder
            } else if (type == PAPER_ITEM_TYPE) {
                convertView = View.inflate(context, R.layout.digital_fragment2_columnt_listitem, null)
                itemHolder = EpaperItemHolder(convertView)
                convertView.tag = itemHolder
            }
        } else {
            // ListView only hands back a convertView built for the same view type, so casting its
            // tag to this type's holder matches.
            val type = getItemViewType(position)
            if (type == PAPER_TITLE_TYPE) {
                titleHolder = convertView.tag as EpaperTitleHolder
            } else if (type == PAPER_ITEM_TYPE) {
                itemHolder = convertView.tag as EpaperItemHolder
            }
        }
        // A custom placeholder is used only when the theme names one and bitmap_md43.png exists
        // under FileUtils.ImagePictures; the file is decoded again on every call.
        if (!StringUtils.isBlank(themeData.placeholderImg) && File(FileUtils.ImagePictures + "/" + "bitmap_md43.png").exists()) {
            val bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + "bitmap_md43.png")
            drawable43 = BitmapDrawable(bitmap)
        } else {
            // Below Lollipop neither branch assigns, so drawable43 keeps whatever an earlier call
            // set, or null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 没有背景图就用直接获取图片
                drawable43 = context!!.getDrawable(R.drawable.new_list_nomal_item_image_left)
            }
        }

        val type = getItemViewType(position)
        if (type == PAPER_TITLE_TYPE) {
            // Gray theme tints the title icon grey. Otherwise themeColor is used, or the
            // theme_color resource when it is blank.
            if (themeData.themeGray == 1) {
                if (titleHolder != null) {
                    titleHolder!!.titleIv.setImageDrawable(BitmapUtil.tintDrawable(context!!.resources.getDrawable(R.drawable.icon_vertical_read), ColorStateList.valueOf(context!!.resources.getColor(R.color.one_key_grey))))
                }
            } else {
                if (titleHolder != null) {
                    titleHolder!!.titleIv.setImageDrawable(BitmapUtil.tintDrawable(context!!.resources.getDrawable(R.drawable.icon_vertical_read), ColorStateList.valueOf(if (StringUtils.isBlank(themeData.themeColor))
                            context!!.resources.getColor(R.color.theme_color) else Color.parseColor(themeData.themeColor))))
                }
            }
            if (titleHolder != null) {
                // A map without a "name" entry shows the text "null", since toString is called on
                // the nullable lookup.
                titleHolder!!.titleTv.text = list.get(position).get("name").toString()
            }
        } else if (type == PAPER_ITEM_TYPE) {
            if (itemHolder != null) {
                itemHolder!!.itemTv.text = list.get(position).get("title").toString()
            }
            //是否显示图片的逻辑
            when (context?.resources!!.getString(R.string.isShowArticleDefaultImage)) {
                "2" -> {
                    // With the resource value "2", a row with a picture loads it and a row without
                    // one shows drawable43; visibility is not touched in that case, so a recycled
                    // row keeps its earlier setting.
                    if (!StringUtils.isBlank(list.get(position).get("pic1").toString())) {
                        if (itemHolder != null) {
                            itemHolder!!.itemIv.visibility = View.VISIBLE
                        }
                    // The URL gets a resize query for a 240 by 180 fill crop; names ending in .gif
                    // or .GIF omit the trailing format,webp step. For example a.jpg becomes
                    // a.jpg?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp.
                    Glide.with(context!!).load(list[position]["pic1"].toString() + (if (list.get(position).get("pic1") != null && (list.get(position).get("pic1").toString().endsWith(".gif") || list.get(position).get("pic1").toString().endsWith(".GIF"))) "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" else "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp"))
                            .override(360, 270)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(drawable43)
                            .into(itemHolder!!.itemIv)
                        // In the grey theme, a grey colour filter is applied to the thumbnail once
                        // the load request has been started.
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(itemHolder?.itemIv)
                        }
                    } else {
                        if (itemHolder != null) {
                            // Clearing the Glide request first stops a pending load for this
                            // recycled ImageView from replacing the placeholder afterwards.
                            Glide.with(context!!).clear(itemHolder!!.itemIv)
                            itemHolder!!.itemIv.setImageDrawable(drawable43)
                        }
                    }
                }
                "1" -> if (!StringUtils.isBlank(list[position]["pic1"].toString())) {
                    // With "1", rows with a picture load it the same way and rows without one hide
                    // the image view; any other resource value hides it for every row.
                    if (itemHolder != null) {
                        itemHolder!!.itemIv.visibility = View.VISIBLE
                    }
                Glide.with(context!!).load(list.get(position).get("pic1").toString() + (if (list.get(position).get("pic1") != null && (list.get(position).get("pic1").toString().endsWith(".gif") || list.get(position).get("pic1").toString().endsWith(".GIF"))) "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" else "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp"))
                        .override(360, 270)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(drawable43)
                        .into(itemHolder!!.itemIv)
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(itemHolder?.itemIv)
                    }
                } else {
                    if (itemHolder != null) {
                        itemHolder!!.itemIv.visibility = View.GONE
                    }
                }
                else -> if (itemHolder != null) {
                    itemHolder!!.itemIv.visibility = View.GONE
                }
            }
            if (itemHolder != null) {
                itemHolder!!.lineV.visibility = View.VISIBLE
            }
            // Read articles get dark gray text and unread ones the normal list colour; the "id"
            // entry must parse as an Int, or toInt throws NumberFormatException.
            if (ReadStatusHelper.isRead(context, list[position]["id"].toString().toInt())) {
                if (itemHolder != null) {
                    itemHolder!!.itemTv.setTextColor(context?.resources!!.getColor(R.color.dark_gray))
                }
            } else {
                //列表字体颜色
                if (itemHolder != null) {
                    itemHolder!!.itemTv.setTextColor(context?.resources!!.getColor(R.color.new_list_text_color_nomal))
                }
            }
            if (itemHolder != null) {
                // 点击时标记的是本行的条目
                val clickedHolder = itemHolder
                // The listener is replaced on each bind, so the captured position always matches
                // the map currently shown in this row.
                itemHolder!!.viewItem.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // When ViewUtil.isFastDoubleClick returns true, the tap is ignored
                        // entirely.
                        if (!ViewUtil.isFastDoubleClick()) {
                            if (clickedHolder != null) {
                                // The title turns dark gray at once, matching the read colour,
                                // without waiting for a rebind.
                                clickedHolder.itemTv.setTextColor(context?.resources!!.getColor(R.color.dark_gray))
                            }
                            val i = Intent()
                            val bundle = Bundle()
                            bundle.putInt("news_id", list[position]["id"].toString().toInt())
                            // The column id is a fixed 999999999 for every article opened here,
                            // and the abstract is always empty.
                            bundle.putInt("column_id", 999999999)
                            bundle.putString("news_title", list[position]["title"].toString())
                            bundle.putString("column_url", list[position]["curl"].toString())
                            bundle.putString("article_version", list[position]["version"].toString())
                            bundle.putString("news_abstract", "")
                            i.putExtras(bundle)
                            i.setClass(context!!, EpaperNewsDetailService.EpapaerNewsDetailActivity::class.java)
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored
                            // context is not an Activity.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context!!.startActivity(i)
                        }
                    }
                })
            }
        }
        // getItemViewType only returns 0 or 1, so one of the inflate branches above always sets
        // convertView and the !! holds.
        return convertView!!
    }

    /**
     * Looks up the title row's icon and text once, when the row is inflated.
     */
    class EpaperTitleHolder(var viewItem: View) {
        var titleIv: ImageView
        var titleTv: TextView

        init {
            titleIv = viewItem.findViewById(R.id.fragment2_columnitem_IV) as ImageView
            titleTv = viewItem.findViewById(R.id.fragment2_columnitem_title) as TextView
        }
    }

    /**
     * Looks up the article row's title, thumbnail and divider once per inflated row.
     */
    class EpaperItemHolder(var viewItem: View) {
        var itemTv: TextView
        var itemIv: ImageView
        val lineV: View

        init {
            itemTv = viewItem.findViewById(R.id.fragment2_column_list_TV) as TextView
            itemIv = viewItem.findViewById(R.id.sa_img_news_image) as ImageView
            lineV = viewItem.findViewById(R.id.fragment2_column_list_v) as View

        }
    }

    override fun getItem(position: Int): Any {
        return list.get(position)
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Item ids are positions, so they do not stay stable when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * This must cover both values getItemViewType returns, 0 and 1, since ListView recycles views
     * by type index.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int { //根据position

        var viewType = 0
        // Only a "type" value equal to Int 1 gives an article row; a missing key, 0 or any other
        // value falls back to the title type 0.
        if (list[position].containsKey("type")) {
            val type = list[position]["type"]
            if (type == 0) {
                viewType = PAPER_TITLE_TYPE
            } else if (type == 1) {
                viewType = PAPER_ITEM_TYPE
            }
        }
        return viewType
    }
}
