/*
 * Renders a horizontal row of 80 dp square cells from a list of strings. Each entry equal to the
 * add marker becomes an add cell, and every other entry is loaded by Glide as an image with a
 * delete badge. Views are built in code rather than inflated. Clicks report the holder's current
 * adapter position to the two listeners, and the caller owns the list, edits it and notifies the
 * adapter.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 话题讨论提交页的图片横向列表。列表中的"show_add_new_image_btn"表示添加图片的格子，其余为图片路径
 * （本地文件或网络地址）；图片右上角可删除。
 */
public class TopicDiscussCommitImagesAdapter extends RecyclerView.Adapter<TopicDiscussCommitImagesAdapter.ViewHolder> {

    /**
     * 添加图片格子的标记
     */
    private static final String ADD_IMAGE_FLAG = "show_add_new_image_btn";
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private Context mContext;
    private ArrayList<String> dataList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private TopicDiscussDeleteOnClickListener topicDiscussDeleteOnClickListener;

    /**
     * 点击图片或添加格子
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 点击图片上的删除
     */
    public interface TopicDiscussDeleteOnClickListener {
        void onDiscussDelete(int position);
    }

    /**
     * The list is kept by reference, so the caller's later edits show up once it notifies the
     * adapter.
     */
    public TopicDiscussCommitImagesAdapter(Context context, ArrayList<String> dataList,
                                           OnRecyclerViewItemClickListener onRecyclerViewItemClickListener,
                                           TopicDiscussDeleteOnClickListener topicDiscussDeleteOnClickListener) {
        this.mContext = context;
        this.dataList = dataList;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        this.topicDiscussDeleteOnClickListener = topicDiscussDeleteOnClickListener;
    }

    /**
     * 替换列表（调用者随后notifyDataSetChanged）
     */
    public void setDataList(ArrayList<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the constant means a null entry counts as an image rather than
        // throwing.
        return ADD_IMAGE_FLAG.equals(dataList.get(position)) ? TYPE_ADD : TYPE_IMAGE;
    }

    /**
     * For example, 80 dp at density 3 gives 240 px; the cast drops any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types get the same layout; binding decides what shows.
        int size = dp(80);
        FrameLayout itemLayout = new FrameLayout(mContext);
        RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams(size, size);
        itemLayout.setLayoutParams(itemParams);

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 6 dp inset keeps the image clear of the cell edge, so the 20 dp delete badge in the
        // top end corner overlaps only the image's corner.
        int margin = dp(6);
        imageParams.setMargins(margin, margin, margin, margin);
        itemLayout.addView(imageView, imageParams);

        TextView deleteView = new TextView(mContext);
        deleteView.setText("×");
        deleteView.setTextColor(Color.WHITE);
        deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        deleteView.setGravity(Gravity.CENTER);
        GradientDrawable deleteBg = new GradientDrawable();
        deleteBg.setShape(GradientDrawable.OVAL);
        deleteBg.setColor(0x99000000);
        deleteView.setBackgroundDrawable(deleteBg);
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END);
        itemLayout.addView(deleteView, deleteParams);

        return new ViewHolder(itemLayout, imageView, deleteView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind sets visibility and scale type again because a recycled holder keeps whatever
        // its last bind left.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Cancels any Glide request still aimed at this view, so a late image cannot replace
            // the add icon.
            Glide.with(mContext).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The entry is passed to Glide as it is, whether it is a local path or a URL.
            Glide.with(mContext).load(dataList.get(position)).centerCrop().into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because deletions shift items after binding.
                // NO_POSITION means the holder is being removed, so the click is dropped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(pos);
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && topicDiscussDeleteOnClickListener != null) {
                    // The delete listener gets only the position; removing the entry and notifying
                    // the adapter is up to it.
                    topicDiscussDeleteOnClickListener.onDiscussDelete(pos);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView deleteView;

        ViewHolder(View itemView, ImageView imageView, TextView deleteView) {
            super(itemView);
            this.imageView = imageView;
            this.deleteView = deleteView;
        }
    }
}
