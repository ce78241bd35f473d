/*
 * Shows a list of goods, each row with an image, name, price and count, and plus and minus buttons
 * that change the count in place. Rows are recycled through a ViewHolder kept in the view's tag.
 * Each bind attaches new click listeners tied to that row's Good. A click changes the Good object
 * held by the list and calls notifyDataSetChanged, so every visible row is bound again from the
 * list.
 */
package cn.galretra.hangzhouwaizhuan.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Good> mList;

    public GoodsAdapter(Context context, List<Good> List) {
        this.mContext = context;
        this.mList = List;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty, but getItem and getView still need a real list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_item, null);
            holder = new ViewHolder();
            holder.addCount = convertView.findViewById(R.id.addCount);
            holder.reduceCount = convertView.findViewById(R.id.reduceCount);
            holder.count = convertView.findViewById(R.id.count);
            holder.name = convertView.findViewById(R.id.name);
            holder.price = convertView.findViewById(R.id.price);
            holder.image = convertView.findViewById(R.id.image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Good good = mList.get(position);
        // Adding an empty string passes text; setText with an int would be read as a resource id.
        holder.count.setText(good.getCount() + "");
        holder.name.setText(good.getName());
        holder.price.setText(good.getPrice() + "");
        holder.image.setImageDrawable(mContext.getResources().getDrawable(good.getImgRes()));
        // Listeners are replaced on every bind, so a recycled row's buttons act on the Good now
        // shown and not on an earlier one.
        holder.addCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                good.setCount(good.getCount() + 1);
                notifyDataSetChanged();
            }
        });
        holder.reduceCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never drops below 1: from 3 a click gives 2, and at 1 nothing changes
                // and no refresh happens.
                if (good.getCount() > 1) {
                    good.setCount(good.getCount() - 1);
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        Button addCount;
        TextView count;
        TextView name;
        TextView price;
        ImageView image;
        Button reduceCount;
    }
}
