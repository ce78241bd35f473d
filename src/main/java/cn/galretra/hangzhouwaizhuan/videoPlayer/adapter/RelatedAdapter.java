/*
 * Shows a list of related items, each with a title and a publish time, and reports row taps to an
 * optional OnItemClick. getView inflates item_related_layout only when the list offers no recycled
 * row, keeps the holder in the row's tag and refills both texts from relatedData. Data comes in
 * through the constructor or setData, and neither calls notifyDataSetChanged.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.videoPlayer.bean.VideoDetailResponse;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容页相关新闻Adapter
 */
public class RelatedAdapter extends BaseAdapter {

    private Context context;
    private OnItemClick onItemClick;
    /**
     * May be null. getCount then reports zero rows, so getView and getItem are not reached for an
     * empty list.
     */
    private List<VideoDetailResponse.RelatedEntity> relatedData;

    public RelatedAdapter(Context context, List<VideoDetailResponse.RelatedEntity> data) {
        this.context = context;
        this.relatedData = data;
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged for the list to redraw
     * with the new items.
     */
    public void setData(ArrayList<VideoDetailResponse.RelatedEntity> dataList) {
        relatedData = dataList;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return relatedData == null ? 0 : relatedData.size();
    }

    @Override
    public Object getItem(int position) {
        return relatedData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Passing false for attachToRoot lets the ListView add the row itself while the parent's
        // layout params still apply. The holder is stored in the tag so a recycled row skips the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_related_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 赋值
        VideoDetailResponse.RelatedEntity relatedItem = relatedData.get(position);
        holder.related_title.setText(relatedItem.getTitle());
        holder.related_time.setText(relatedItem.getpublishTime());

        // The listener is replaced on every bind, so a recycled row reports its current position
        // and item rather than the ones it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemClick has supplied a listener.
                if (onItemClick != null) {
                    onItemClick.onItemClick(position, relatedItem);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {

        TypefaceTextView related_title; // 标题
        TypefaceTextView related_time; // 时间

        ViewHolder(View view) {
            // Fills related_title and related_time through RelatedAdapter$ViewHolder$$ViewBinder.
            // If either id is missing from the layout, this throws.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClick {
        void onItemClick(int position, VideoDetailResponse.RelatedEntity relatedItem);
    }


}
