/*
 * Shows a user's subscribed columns as list rows and opens a column's detail screen when a row is
 * tapped. Each row is a HashMap read by the keys name, context, time, url and id. getView inflates
 * a row or reuses one, keeps its child views in a SubMyListHolderK stored in the view tag, and
 * fills the text and the Glide image. It also attaches a click listener that builds the detail
 * Intent. The Subscribe_style integer resource picks which of two detail activities is launched.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.common.FileUtils
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils

import com.bumptech.glide.Glide
import com.galvovex.newaircloudCommon.util.ColorFilterUtils
import com.galvovex.newaircloudCommon.util.Loger

import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * list is read by position on every getView and getCount call rather than copied; activity is the
 * source of the shared-element transition when a row is tapped.
 */
class SubMyListAdapterK(val list: ArrayList<HashMap<String, String>>,
                        val context: Context, val activity: Activity) : BaseAdapter() {
    /**
     * Recomputed for every row in getView, so it holds whichever placeholder the last bound row
     * chose.
     */
    var drawable11: Drawable? = null
    var themeData: ThemeData

    init {
        // Casts the application context to ThemeData; construction throws a ClassCastException if
        // the application object does not implement it.
        themeData = ReaderApplication.applicationContext as ThemeData
    }

    override fun getView(postion: Int, convertView: View?, parent: ViewGroup): View {
        val holder: SubMyListHolderK
        val view: View

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored in the tag; a recycled row reuses its holder and skips the findViewById
        // lookups.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sub_my_list, parent, false)
            holder = SubMyListHolderK(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as SubMyListHolderK
        }

        // toString() on a missing key gives the text "null" instead of throwing.
        holder.subTv1.text = list[postion]["name"].toString()
        holder.subTv2.text = list[postion]["context"].toString()
        holder.subTv3.text = list[postion]["time"].toString()

        // The themed placeholder is used only when the theme sets placeholderImg and
        // bitmap_md11.png exists under FileUtils.ImagePictures; otherwise the bundled
        // ic_topic_discuss_image11 drawable is used.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            drawable11 = BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"))
        } else {
            drawable11 = context.resources.getDrawable(R.drawable.ic_topic_discuss_image11)
        }

        Glide.with(context).load(list[postion]["url"]).placeholder(drawable11).into(holder.subImg)

        // Gray theming is applied to the image only when themeGray equals 1.
        if (themeData.themeGray == 1) {
            ColorFilterUtils.setImageView2Gray(holder.subImg)
        }
        holder.subV.visibility = View.VISIBLE
        // A new listener is set on each bind, so the captured postion matches the row now shown,
        // even for recycled views.
        view.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View) {
                if (!ViewUtil.isFastDoubleClick()) {
                    val intent = Intent()
                    intent.putExtra("cid", list[postion]["id"].toString())
                    intent.putExtra("news_title", list[postion]["name"].toString())
                    intent.putExtra("columnFullName", list[postion]["name"].toString())
                    // Appends an image-processing query to the logo url. GIF urls, with the
                    // extension in either case, get the 480 by 480 fill resize without a format
                    // step; all other urls also get format,webp.
                    val logourl:String = list[postion]["url"] + if (list[postion]["url"] == null) {
                        "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"
                    } else if (list[postion]["url"]!!.endsWith(".gif") || list[postion]["url"]!!.endsWith(".GIF")) {
                        "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                    } else {
                        "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"
                    }
                    intent.putExtra("logourl", logourl)

                    // 0 selects SubDetailActivityK, and any other value selects
                    // NewSubDetailActivityK.
                    val subscribe_style = context.resources.getInteger(R.integer.Subscribe_style)
                    if (subscribe_style == 0) {
                        Loger.d("zzz", "SubDetailActivityK得到订阅的样式值：" + subscribe_style)
                        intent.setClass(context, SubDetailActivityK::class.java)
                    } else {
                        Loger.d("zzz", "NewSubDetailActivityK得到订阅的样式值：" + subscribe_style)
                        intent.setClass(context, NewSubDetailActivityK::class.java)
                    }

                    // Pairs the row image with the item id as its shared-element name for the
                    // transition animation.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            Pair.create(holder.subImg, list[postion]["id"].toString()))
                    // The Bundle overload of startActivity exists from API 16, so older devices
                    // launch without the animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, options.toBundle())
                    } else {
                        context.startActivity(intent)
                    }
                }
            }
        })
        return view
    }

    /**
     * Holds the row's child views, looked up once per inflated row and kept in the view tag for
     * reuse.
     */
    class SubMyListHolderK(var viewItem: View) {
        val subTv1: TextView
        val subImg: ImageView
        val subTv2: TextView
        val subTv3: TextView
        val subV: View

        init {
            subTv1 = viewItem.findViewById<View>(R.id.item_sub_my_tv1) as TextView
            subImg = viewItem.findViewById<View>(R.id.item_sub_my_url) as ImageView
            subTv2 = viewItem.findViewById<View>(R.id.item_sub_my_tv2) as TextView
            subTv3 = viewItem.findViewById<View>(R.id.item_sub_my_tv3) as TextView
            subV = viewItem.findViewById(R.id.item_sub_my_v)
        }
    }

    override fun getItem(item: Int): Any {
        return list[item]
    }

    /**
     * The position itself serves as the id, so ids do not stay with an item when the list changes.
     */
    override fun getItemId(id: Int): Long {
        return id.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }
}
