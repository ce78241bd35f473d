/*
 * Lists the columns of a category as outlined text cells and marks the one whose id matches the id
 * given to the constructor. Cells are recycled through a ViewHolder. Each bind recolours the cell:
 * the matching column gets theme-coloured text and border, and the others get fixed dark text with
 * a light grey border.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import java.util.ArrayList;

public class HomeLocationAdapter extends BaseAdapter {
    /**
     * Holds the constructor's list itself, not a copy, so setDataList changes the caller's list in
     * place.
     */
    public ArrayList<ColumnClassifyResponse.ColumnsBean> list;
    private Context mContext;
    private ThemeData themeData;
    /**
     * Set once in the constructor; nothing in this class changes which column is highlighted.
     */
    private int selectColumnId;
    private int dialogColor;

    public HomeLocationAdapter(Context mContext, ArrayList<ColumnClassifyResponse.ColumnsBean> list, int columnID) {
        this.mContext = mContext;
        this.list = list;
        this.selectColumnId = columnID;
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    /**
     * A null argument is ignored and the old data stays; otherwise the contents are replaced and
     * the grid refreshes.
     */
    public void setDataList(ArrayList<ColumnClassifyResponse.ColumnsBean> newDataList) {
        if (newDataList != null) {
            list.clear();
            list.addAll(newDataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only the text view is cached; every visual property is set again on each bind, so
        // recycled cells show no stale styling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_location_item_layout, viewGroup, false);
            holder.home_location_item_tv = (TypefaceTextView) convertView.findViewById(R.id.home_location_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ColumnClassifyResponse.ColumnsBean bean = list.get(i);
        if (bean != null) {
            // themeGray 1 gives the grey resource, 0 parses themeColor, and any other value gives
            // theme_color.
            if (themeData.themeGray==1) {
                dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
            } else {
                if (themeData.themeGray==0) {
                    dialogColor= Color.parseColor(themeData.themeColor);
                } else {
                    dialogColor = mContext.getResources().getColor(R.color.theme_color);
                }
            }

            // A match turns both text and the 1px rounded border to dialogColor on a transparent
            // fill.
            if (bean.getColumnID() == selectColumnId) {
                holder.home_location_item_tv.setTextColor(dialogColor);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(10);
                drawable.setStroke(1,dialogColor);
                drawable.setColor(Color.TRANSPARENT);
                holder.home_location_item_tv.setBackgroundDrawable(drawable);
            } else {
                // Unmatched cells use fixed colours that do not depend on the theme.
                holder.home_location_item_tv.setTextColor(Color.parseColor("#333333"));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(10);
                drawable.setStroke(1,Color.parseColor("#D2D2D2"));
                drawable.setColor(Color.TRANSPARENT);
                holder.home_location_item_tv.setBackgroundDrawable(drawable);
            }
            holder.home_location_item_tv.setText(bean.getColumnName());
        }
        return convertView;
    }

    public class ViewHolder {
        TypefaceTextView home_location_item_tv;
    }
}
