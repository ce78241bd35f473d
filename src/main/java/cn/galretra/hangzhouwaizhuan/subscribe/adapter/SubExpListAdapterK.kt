/*
 * Binds a list of subscription entries, each a string map read by the keys url, name, context,
 * state and id, into recycled list rows that show an image, two texts and a subscribe label styled
 * by the app theme. The theme object is read once when the adapter is built, and each getView call
 * restyles the row from it. Tapping the label posts a sticky EventBus event that asks to add or
 * cancel that entry's subscription. Tapping the row opens one of two detail activities, picked by
 * an integer resource, with a shared-element transition on the image. A holder kept in each row's
 * tag saves repeated view lookups.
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
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.common.FileUtils
import cn.galretra.hangzhouwaizhuan.common.MessageEvent
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil
import cn.galretra.hangzhouwaizhuan.util.StringUtils

import com.bumptech.glide.Glide
import com.galvovex.newaircloudCommon.util.ColorFilterUtils
import com.galvovex.newaircloudCommon.util.Loger

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class SubExpListAdapterK(val list: ArrayList<HashMap<String, String>>, val context: Context, val activity: Activity) : BaseAdapter() {
    var themeData:ThemeData

    init {
        // The application object must implement ThemeData, or this cast throws ClassCastException
        // when the adapter is built.
        themeData = ReaderApplication.applicationContext as ThemeData
    }

    /**
     * The image placeholder, rebuilt on every getView call and held in one field for all rows.
     */
    var drawable11:Drawable? = null
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: SubExpListHolderK

        // Only a null convertView inflates a new row. A recycled row reuses the holder from its
        // tag, so every label property is set again below.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_sub_recommend_list, null)
            holder = SubExpListHolderK(view)
            view.tag = holder

        } else {
            view = convertView
            holder = view.tag as SubExpListHolderK
        }

        //默认图
        if(themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && File(FileUtils.ImagePictures+"/bitmap_md11.png").exists()) {
            // The themed placeholder is used only when placeholderImg is non-blank and the cached
            // file exists. Otherwise the bundled drawable is used.
            drawable11 = BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures+"/bitmap_md11.png"))
        } else {
            drawable11 = context.resources.getDrawable(R.drawable.ic_topic_discuss_image11)
        }

        // In Kotlin, toString on a missing key gives the text "null", which is then loaded as the
        // url.
        Glide.with(context)
                .load(list[position].get("url").toString())
                .placeholder(drawable11)
                .into(holder.subImg)


        // A themeGray value of 1 renders the image in gray through a color filter.
        if(themeData.themeGray == 1){
            ColorFilterUtils.setImageView2Gray(holder.subImg)
        }

        holder.subTv1.text = list[position].get("name").toString()
        holder.subTv2.text = list[position].get("context").toString()
        // Only the exact string "false" shows the subscribe label. Any other value, including a
        // missing key, shows the subscribed label.
        if(list[position].get("state").toString() == "false"){
            holder.subTv3.text = context.resources.getString(R.string.sub_dy)
            // A recycled row may still carry the subscribed label's background and padding, so
            // the layout's own are set back first.
            holder.subTv3.setPadding(DisplayUtil.dip2px(context, 10f), DisplayUtil.dip2px(context, 3f), DisplayUtil.dip2px(context, 10f), DisplayUtil.dip2px(context, 3f))
            holder.subTv3.setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_shape_tag))
            if (themeData.themeGray == 1) {
                holder.subTv3.setTextColor(context.resources.getColor(R.color.one_key_grey))
                // mutate gives this view its own drawable state, so changing the stroke leaves
                // other views that share bg_shape_tag unchanged. The cast needs that resource to
                // be a shape drawable.
                val drawable: GradientDrawable = holder.subTv3.background.mutate() as GradientDrawable
                drawable.setStroke(1, context.resources.getColor(R.color.one_key_grey)) //boder宽度和颜色
            } else if (themeData.themeGray == 0) {
                // themeColor must be a color string such as "#RRGGBB", or parseColor throws
                // IllegalArgumentException.
                holder.subTv3.setTextColor(Color.parseColor(themeData.themeColor))
                val drawable: GradientDrawable = holder.subTv3.background.mutate() as GradientDrawable
                drawable.setStroke(1, Color.parseColor(themeData.themeColor)) //boder宽度和颜色
            } else {
                holder.subTv3.setTextColor(context.resources.getColor(R.color.colorPrimary))
                holder.subTv3.setTextSize(14f)
                holder.subTv3.setPadding(6,6,6,6)
                holder.subTv3.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_askbar_follow_btn_normal_detail))
            }
        }else{
            // The subscribed label uses grey text, a 13sp size and a white background with a grey
            // border.
            holder.subTv3.text = context.resources.getString(R.string.sub_ydy)
            holder.subTv3.setTextColor(context.resources.getColor(R.color.text_color_999))
            holder.subTv3.setTextSize(13f)
            holder.subTv3.setPadding(8, 10, 8, 10)
            holder.subTv3.setBackgroundDrawable(context.resources.getDrawable(R.drawable.white_solid_grey_border_bg))
        }

        //点击“+ 订阅”的操作
        holder.subTv3.setOnClickListener {
            // state is read when the label is tapped, not when the row is bound. "true" gives
            // false (cancel), and any other value gives true (add).
            var addOrCancel:Boolean = list[position].get("state") != "true"
            // A sticky post keeps the last event, so a subscriber that registers later still
            // receives it.
            EventBus.getDefault().postSticky(MessageEvent.SubRecAddMessEvent(addOrCancel ,list[position].get("id").toString()))
        }

        view.setOnClickListener{
            // Repeated taps within ViewUtil's double-click window are ignored.
            if (!ViewUtil.isFastDoubleClick()) {
                val intent = Intent()
                intent.putExtra("cid", list[position].get("id").toString())
                intent.putExtra("news_title", list[position].get("name").toString())
                intent.putExtra("columnFullName", list[position].get("name").toString())
                //图片
                val url = list[position].get("url") + if (list[position].get("url") == null ||
                        !(list[position].get("url")!!.endsWith(".gif")||list[position].get("url")!!.endsWith(".GIF"))) {"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"}
                else{"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"}
                // The url above gets a 480 by 480 fill resize query. The webp conversion is added
                // only when the url does not end in .gif or .GIF, so a.gif keeps its own format.
                intent.putExtra("logourl", url)

                // A Subscribe_style of 0 picks SubDetailActivityK. Any other value picks
                // NewSubDetailActivityK.
                val state = context.resources.getInteger(R.integer.Subscribe_style)
                if(state == 0){
                    Loger.d("zzz", "SubDetailActivityK得到订阅的样式值：" + state)
                    intent.setClass(context, SubDetailActivityK::class.java)
                }else{
                    Loger.d("zzz", "NewSubDetailActivityK得到订阅的样式值：" + state)
                    intent.setClass(context, NewSubDetailActivityK::class.java)
                }

                // The image is paired with the entry id as its transition name, so the opened
                // screen animates only a view that has that same name.
                val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity, Pair.create(holder.subImg as View, list[position].get("id").toString()))
                // The options bundle is passed only on API 16 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, optionsCompat.toBundle())
                } else {
                    context.startActivity(intent)
                }
            }
        }

        return view
    }

    override fun getItem(position: Int): Any {
        return list[position];
    }

    override fun getCount(): Int {
        return list.size;
    }

    /**
     * The id is just the position, so it does not follow an entry if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    /**
     * Looks up the row's four views once, when the row is inflated.
     */
    class SubExpListHolderK(viewItem: View) {
        var viewItem: View
        val subTv1: TextView
        val subImg: ImageView
        val subTv2: TextView
        val subTv3: TextView

        init {

            this.viewItem = viewItem

            subTv1 = this.viewItem.findViewById(R.id.item_sub_rec_tv1) as TextView
            subImg = this.viewItem.findViewById(R.id.item_sub_rec_url) as ImageView
            subTv2 = this.viewItem.findViewById(R.id.item_sub_rec_tv2) as TextView
            subTv3 = this.viewItem.findViewById(R.id.item_sub_rec_tv3) as TextView

        }
    }
}
