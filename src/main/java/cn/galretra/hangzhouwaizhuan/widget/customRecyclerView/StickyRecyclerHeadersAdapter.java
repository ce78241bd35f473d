package cn.galretra.hangzhouwaizhuan.widget.customRecyclerView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带分组头的列表适配器。Rows that return the same header id are one group; the group's header
 * is drawn above its first row and sticks to the top while the group is scrolled.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * @return 该行所属分组的 id，负数表示没有分组头
     */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
