/*
 * Shows payment records in a list, each row giving the amount (stored in hundredths and shown with
 * two decimals), a paid or unpaid label, the pay time and the article title. Rows are inflated
 * once and then reused through a MyPayListHolder kept in the view tag. The amount colour and the
 * centre view's rounded background follow the ThemeData settings, which are read again on every
 * bind.
 */
package cn.galretra.hangzhouwaizhuan.pay.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean

import java.text.DecimalFormat
import java.util.ArrayList

class MyPayListAdapterK(val list: ArrayList<PayCommentBean.ListBean>?, val context: Context) : BaseAdapter() {
    var themeData = ReaderApplication.applicationContext as ThemeData
    var dialogColor=0

    /**
     * Returns the Int 0 instead of a bean when the list is null.
     */
    override fun getItem(position: Int): Any {
        return if (list == null) {
            0
        } else {
            list[position]
        }
    }

    override fun getCount(): Int {
        return if (list == null) {
            0
        } else {
            list.size
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        var holder: MyPayListHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_my_pay_comment, null);
            holder = MyPayListHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as MyPayListHolder
        }
        if (list != null) {
            val bean = list[position];
            // Raw amounts longer than four digits, e.g. 12345 (shown as ￥123.45), drop to 16sp,
            // while 9999 stays at 18sp.
            if ((bean.payAmount.toString() + "").length > 4) {
                holder.amountTv.textSize=16.0f
            } else {
                holder.amountTv.textSize=18.0f
            }

            // Example: a payAmount of 1250 becomes 12.5 and is formatted as ￥12.50.
            holder.amountTv.text = "￥" + DecimalFormat("0.00").format(bean.payAmount.toDouble() /100)
            // Any other status leaves the label as it was, so a reused row keeps the earlier row's
            // text.
            when (bean.payStatus) {
                0 ->holder.channelTv.text= "未支付"
                1 ->holder.channelTv.text= "已支付"
            }

            if (bean.payTime == null) {
                holder.timeTv.text=""
            } else {
                holder.timeTv.text=bean.payTime.toString() + ""
            }

            if (bean.articalTitle == null) {
                holder.titleTv.text=""
            } else {
                holder.titleTv.text=bean.articalTitle.toString() + ""
            }

            // 设置内部背景色
            var drawableYAD = GradientDrawable();
            // A themeGray of 1 forces grey, 0 parses the custom themeColor string, and any other
            // value uses the default theme colour.
            if (themeData.themeGray == 1) {
                dialogColor = context.resources.getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                var themeColor = themeData.themeColor;
                dialogColor = Color.parseColor(themeColor);
            } else {
                dialogColor = context.resources.getColor(R.color.theme_color);
            }
            holder.amountTv.setTextColor(dialogColor)
            drawableYAD.setColor(dialogColor);
            drawableYAD.cornerRadius = 30f;
            drawableYAD.setStroke(1, dialogColor);
            holder.centerView.setBackgroundDrawable(drawableYAD);
        }
        return view
    }
}
