/*
 * Shows sub-column names as tabs and tracks which single tab is selected in saveItemState, keyed
 * by adapter position. The strip starts with tab 0 selected. setStateMap moves the selection but
 * does not redraw, so callers follow it with notifyDataSetChanged. A click is only reported
 * through the onItemClick callback, which decides what selection and paging follow.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.util.DrawableUtils;

import java.util.HashMap;
import java.util.List;

/**
 * desc   : tv投放3级布局相应adapter
 */
public class TvCastThreeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> list;
    private int dialogColor = 0;
    /**
     * One flag per name index. initItemState seeds them all false, then sets index 0 true; an
     * empty list leaves the map empty.
     */
    private HashMap<Integer,Boolean> saveItemState;
    private onItemClick onItemClick;


    public TvCastThreeAdapter(Context context, List<String> list, int dialogColor) {
        this.context = context;
        this.list = list;
        this.dialogColor = dialogColor;
        initItemState();
    }
    private void initItemState() {
        saveItemState = new HashMap<>();
        for (int i = 0; i < list.size(); i++){
            saveItemState.put(i,false);
        }
        if (saveItemState.size() > 0){
            saveItemState.put(0,true);
        }
    }
    public interface onItemClick{
        void onItemClick(int postion, View view);
    }
    /**
     * Resets the flags for every current index, then sets the given position true. Example: with
     * three names, setStateMap(2) leaves only index 2 true. Nothing is redrawn until the caller
     * notifies.
     */
    public void setStateMap(int position) {
        for (int i = 0; i < list.size(); i++){
            saveItemState.put(i,false);
        }
        saveItemState.put(position,true);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tv_cast_three_item_layout, parent, false);
        return new DemoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final String item = list.get(position);
        DemoViewHolder h = (DemoViewHolder) holder;
        h.mText.setText(item);
        GradientDrawable def_drawable = DrawableUtils.getDrawable(8,dialogColor,false, 2);
        GradientDrawable def_drawable2 = DrawableUtils.getDrawable(8,Color.parseColor("#DDDDDD"),false, 2);
        // The flag is unboxed directly, which needs an entry for every bound position;
        // initItemState provides entries for 0 through list.size() - 1. The selected tab gets
        // dialogColor text and a drawable built from dialogColor, while the others get gray text
        // and a gray-based drawable.
        if (saveItemState.get(position)) {
            h.mText.setTextColor(dialogColor);
            h.mText.setBackgroundDrawable(def_drawable);
        }else{
            h.mText.setTextColor(Color.parseColor("#666666"));
            h.mText.setBackgroundDrawable(def_drawable2);
        }
        // The listener reports the position captured when this holder was last bound, together
        // with the clicked view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null){
                    TvCastThreeAdapter.this.onItemClick.onItemClick(position,v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class DemoViewHolder extends RecyclerView.ViewHolder {

        private TextView mText;

        public DemoViewHolder(View itemView) {
            super(itemView);
            mText = (TextView) itemView.findViewById(R.id.three_item_tv);
        }
    }
}
