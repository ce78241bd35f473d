/*
 * Lists paying users, each row showing the nickname, the first ten characters of the pay time and
 * an avatar that Glide loads. Rows are inflated once and reused through a UserListHolder kept in
 * the view tag, and a grey theme turns the avatar grey.
 */
package cn.galretra.hangzhouwaizhuan.pay.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galvovex.newaircloudCommon.util.ColorFilterUtils

import java.util.ArrayList

class UserListAdapterK(val list: ArrayList<PayCommentBean.ListBean>?, val context: Context) : BaseAdapter() {
    var themeData = ReaderApplication.applicationContext as ThemeData

    override fun getCount(): Int {
        return (list?.size) ?: 0
    }

    override fun getItem(position: Int): Any {
        // Yields 0 instead of a bean when there is no list.
        return list?.get(position) ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View;
        var holder: UserListHolder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_pay_user_list, null);
            holder = UserListHolder(view);
            view.setTag(holder);
        } else {
            view=convertView
            holder = convertView.getTag() as UserListHolder;
        }

        if(list!=null){
            var bean:PayCommentBean.ListBean = list.get(position);
            holder.nameTv.text=bean.nickName.toString()+""
            // Keeps only the first ten characters. A null payTime fails at !!, and a string
            // shorter than ten characters throws StringIndexOutOfBoundsException.
            holder.timeTv.text=""+bean.payTime!!.substring(0,10)

            Glide.with(context).load(bean.faceUrl)
                    .centerCrop()
                    .placeholder(R.drawable.me_icon_head)  //设置占位图
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.urlIv);

            // Only a themeGray of 1 applies the grey filter to the avatar, and other values leave
            // the ImageView as it was loaded.
            if(themeData.themeGray==1){
                ColorFilterUtils.setImageView2Gray(holder.urlIv);
            }
        }

        return view;
    }
}
