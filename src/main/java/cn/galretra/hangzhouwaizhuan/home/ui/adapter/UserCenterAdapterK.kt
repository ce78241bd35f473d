/*
 * Turns each HomeTabBean in list into one user_center_item row for a BaseAdapter-backed list, with
 * getView filling the icon, label, arrow and red dot. Rows are recycled through the view tag,
 * which holds a UserCenterButHterolder, so view lookups happen once per inflated row.
 * InteractDotData is shared by all rows; setShowInteractDot replaces it and calls
 * notifyDataSetChanged so visible rows are redrawn.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.home.ui.HomeTabBean
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo

class UserCenterAdapterK(val list: ArrayList<HomeTabBean>, val context: Context) : BaseAdapter() {

    /**
     * The application object is cast to ThemeData, and a themeGray value of 1 selects the
     * grayscale icon path below.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData
    var InteractDotData: AccountBaseInfo.InteractionEntity? = null

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var view = view
        val holder: UserCenterButHterolder
        // A null view means there is no row to reuse, so one is inflated and its holder stored in
        // the tag; otherwise the holder saved there earlier is read back.
        if (view == null) {
            view = View.inflate(context, R.layout.user_center_item, null)
            holder = UserCenterButHterolder(view)
            view!!.tag = holder

        } else {
            holder = view.tag as UserCenterButHterolder

        }
        if (themeData.themeGray == 1) {
            val cm = ColorMatrix()
            // A saturation of 0 renders the left icon in grayscale.
            cm.setSaturation(0f)
            val paint = ColorMatrixColorFilter(cm)
            holder.userCenterLeftIv?.setColorFilter(paint)
            holder.userCenterLeftIv?.setImageDrawable(context.getResources().getDrawable(list.get(position).leftIcon))
        } else {
            holder.userCenterLeftIv?.setImageDrawable(context.getResources().getDrawable(list.get(position).leftIcon))
        }

        holder.userCenterMiddleTv?.setText(list.get(position).leftName)
        holder.userCenterRightIv?.setImageDrawable(context.getResources().getDrawable(R.drawable.backback))
        // The dot shows only when tipoffReply is 1 and the row's leftName equals the
        // navigation_left_active string; every other case sets GONE, so a reused row does not keep
        // an earlier dot.
        if (InteractDotData != null && InteractDotData!!.tipoffReply == 1) {
            if (list.get(position).leftName.equals(context.getString(R.string.navigation_left_active))) {
                holder.left_drawer_red_dot.visibility = View.VISIBLE
            } else {
                holder.left_drawer_red_dot.visibility = View.GONE
            }

        } else {
            holder.left_drawer_red_dot.visibility = View.GONE
        }
        return view
    }

    override fun getItem(position: Int): Any {
        return list.get(position)
    }

    /**
     * Ids are positions, so the same bean gets a new id if list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    fun setShowInteractDot(InteractDotData: AccountBaseInfo.InteractionEntity?) {
        this.InteractDotData = InteractDotData
        notifyDataSetChanged()
    }

}
