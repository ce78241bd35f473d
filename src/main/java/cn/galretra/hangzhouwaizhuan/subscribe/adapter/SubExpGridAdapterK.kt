/*
 * Fills a grid of subscription cells from a list of string maps read by the keys "name", "url",
 * "id" and "state". getView reuses the holder kept in the view tag, then sets the title, loads the
 * cover with Glide over a placeholder, and styles the button area from "state" and the ThemeData
 * colors. Tapping the cover opens one of two detail activities, chosen by an integer resource,
 * with a shared-element transition. Tapping the button area only reports the position to the
 * listener, so the caller must change "state" itself and refresh the adapter.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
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
 * 订阅
 */
class SubExpGridAdapterK(val list:ArrayList<HashMap<String, String>>, val context: Context, val activity: Activity,  var listener: onItemSelectListener?) : BaseAdapter() {

    /**
     * The application context is cast to ThemeData, so the application object must implement it or
     * construction throws ClassCastException.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData
    /**
     * Shared by all rows and overwritten on every getView call, so it only holds the placeholder
     * of the row bound last.
     */
    var drawable11: Drawable? = null
    override fun getItem(position: Int): Any {
        return list!![position]
    }

    /**
     * The id is just the position, so ids move when the list is reordered or changed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return list!!.size
    }

    /**
     * Each call rebinds every view and replaces both click listeners, so a recycled cell keeps
     * nothing from the row it showed before.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView1 = convertView
        var holder: SubExpGridHolderK? = null
        if (convertView1 == null) {
            convertView1 = View.inflate(context, R.layout.item_sub_recommend_grid, null)
            holder = SubExpGridHolderK(convertView1!!)
            convertView1.tag = holder
        } else {
            holder = convertView1.tag as SubExpGridHolderK
        }

        // A missing "name" shows the text "null", because toString on a null String? gives "null".
        holder.subTv1.setText(list!![position].get("name").toString())

        //无封面图配图占位图设置
        if(null!=themeData&&!StringUtils.isBlank(themeData!!.placeholderImg)){
            //封面图配图占位图本地地址(是否设置默认占位图)
            if (File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
                // The file is checked and read from disk on every bind when a placeholder image is
                // configured.
                drawable11 = BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"))
            } else {
                drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11)

            }
        }else{
            drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11)
        }

        // A missing "url" makes Glide load the literal string "null".
        Glide.with(context).load(list!![position].get("url").toString())
                .placeholder(drawable11)
                .into(holder.subImg)

        if (themeData!!.themeGray == 1) {
            ColorFilterUtils.setImageView2Gray(holder!!.subImg)
        }

        holder.subImg.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // Ignores a quick second tap so the detail screen is not started twice.
                if (!ViewUtil.isFastDoubleClick()) {
                    val intent = Intent()
                    intent.putExtra("cid", list!![position].get("id").toString())
                    intent.putExtra("news_title", list!![position].get("name").toString())
                    intent.putExtra("columnFullName", list!![position].get("name").toString())
                    // 订阅封面为gif时不需要转换图片格式为webp请求（不然不能在订阅列表显示动态图片）
                    var params:String ?= null
                    // Worked example: "a.jpg" gives
                    // "a.jpg?x-oss-process=...auto-orient,0/format,webp", and "a.GIF" gives the
                    // same suffix without "/format,webp". A null url takes the webp branch, and
                    // the logourl becomes "null?x-oss-process=...".
                    if (list!![position].get("url") == null ||
                            (!list!![position].get("url")!!.endsWith(".gif") &&
                            !list!![position].get("url")!!.endsWith(".GIF"))) {
                        params = "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"
                    } else {
                        params = "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                    }
                    intent.putExtra("logourl", list!![position].get("url") + params)
                    // A value of 0 opens SubDetailActivityK; any other value opens
                    // NewSubDetailActivityK.
                    val style = context.resources.getInteger(R.integer.Subscribe_style)

                    if (style == 0) {
                        Loger.d("zzz", "SubDetailActivityK得到订阅的样式值：" + style)
                        intent.setClass(context, SubDetailActivityK::class.java)
                    } else {
                        Loger.d("zzz", "NewSubDetailActivityK得到订阅的样式值：" + style)
                        intent.setClass(context, NewSubDetailActivityK::class.java)
                    }
                    // The cover is the shared element, with the item id as its transition name, so
                    // the target screen needs a view with that same name to animate.
                    val option = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            Pair.create<View, String>(holder.subImg, list!![position].get("id").toString()))
                    // Below API 16 the transition bundle is dropped and the activity starts
                    // without animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, option.toBundle())
                    } else {
                        context.startActivity(intent)
                    }
                }
            }
        })

        for(map in list){
            Loger.e("========position=" + position, list!![position].get("state").toString())
        }

        // Only the exact string "true" counts as subscribed; a missing or any other value shows
        // the add icon and the white bordered background.
        if (list!![position].get("state")==("true") ) {

            Glide.with(context).load(R.drawable.icon_sub_yes).placeholder(R.drawable.icon_sub_yes).into(holder.subIv)
            val drawable = GradientDrawable()
            //灰色主题设置
            if (themeData!!.themeGray == 1) {
                drawable.setStroke(1, context.resources.getColor(R.color.one_key_grey))
                drawable.setColor(context.resources.getColor(R.color.one_key_grey))
            }
            else if (themeData!!.themeGray == 0) {
                drawable.setStroke(1, Color.parseColor(themeData!!.themeColor))
                drawable.setColor(Color.parseColor(themeData!!.themeColor))
            }else {
                drawable.setStroke(1, context.resources.getColor(R.color.theme_color))
                drawable.setColor(context.resources.getColor(R.color.theme_color))
            }

            // The radius is in pixels, not dp.
            drawable.cornerRadius = 4f
            holder!!.subLay.setBackgroundDrawable(drawable)
        } else {

            Glide.with(context).load(R.drawable.icon_sub_add).placeholder(R.drawable.icon_sub_add).into(holder.subIv)
            holder.subLay.setBackgroundDrawable(context.resources.getDrawable(
                    R.drawable.white_solid_grey_border_bg))
        }

        holder.subLay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener is read at click time, so a listener set later with
                // setOnItemSelectClickListener also reaches cells that are already bound.
                if (listener != null) {
                    listener!!.onSelectClick(position)
                }
            }

        })
        return convertView1
    }


    /**
     * Receives the tapped position in the list.
     */
    interface onItemSelectListener {
        fun onSelectClick(position: Int)
    }

    fun setOnItemSelectClickListener(listener: onItemSelectListener) {
        this.listener = listener
    }

    /**
     * Caches the four child views of item_sub_recommend_grid, so lookups run only once, when the
     * cell is inflated.
     */
    class SubExpGridHolderK(var viewItem: View) {
        val subTv1: TextView = viewItem.findViewById(R.id.item_sub_rec_tv1)
        val subImg: ImageView = viewItem.findViewById(R.id.item_sub_rec_url)
        var subLay: LinearLayout = viewItem.findViewById(R.id.item_sub_rec_lay)
        val subIv: ImageView = viewItem.findViewById(R.id.item_sub_rec_iv)
    }
}
