/*
 * Adapts a list of HomeLeftBean entries to rows that show each entry's icon and name. getView
 * reuses rows through a ViewHolder kept as the view tag. setShowInteractDot stores interaction
 * data and redraws the list; that data decides which row shows a red dot.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeLeftBean;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo;

import java.util.ArrayList;

public class UserCenterAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with its argument, which may be null; getCount then reports 0
     * rows.
     */
    private ArrayList<HomeLeftBean> homeTabBeanArrayList = new ArrayList<>();
    private Context context;
    private Activity activity;
    private AccountBaseInfo.InteractionEntity InteractDotData;

    public UserCenterAdapter(Activity activity, Context context, ArrayList<HomeLeftBean> HomeTabBeans) {
        this.activity = activity;
        this.context = context;
        this.homeTabBeanArrayList = HomeTabBeans;
    }

    @Override
    public int getCount() {
        return homeTabBeanArrayList == null ? 0 : homeTabBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeTabBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view with no tag is inflated again, so the cast below only runs on views that
        // carry a tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_center_item,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getLeftIcon must return a drawable resource id.
        holder.userCenterLeftIv.setImageDrawable(convertView.getResources().getDrawable(this.
                homeTabBeanArrayList.get(position).getLeftIcon()));

        holder.userCenterMiddleTv.setText(homeTabBeanArrayList.get(position).getLeftName());

        // The dot shows only when interaction data is set, its tipoff reply is 1, and this row's
        // name equals the navigation_left_active string. Every other case hides it, which also
        // resets the dot on recycled rows.
        if (InteractDotData != null && InteractDotData.getTipoffReply() == 1) {
            if (homeTabBeanArrayList.get(position).getLeftName().equals(context.getString(R.
                    string.navigation_left_active))) {
                holder.left_drawer_red_dot.setVisibility(View.VISIBLE);
            } else {
                holder.left_drawer_red_dot.setVisibility(View.GONE);
            }
        } else {
            holder.left_drawer_red_dot.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {
        ImageView userCenterLeftIv;
        TextView userCenterMiddleTv;
        ImageView userCenterRightIv;
        ImageView left_drawer_red_dot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * notifyDataSetChanged makes the list call getView again for the new data; passing null hides
     * every dot.
     */
    public void setShowInteractDot(AccountBaseInfo.InteractionEntity InteractDot) {
        InteractDotData = InteractDot;
        notifyDataSetChanged();
    }
}
