/*
 * Backs the grid of columns that are not selected, showing each column's name and an optional
 * description next to a tinted add icon. Cells are recycled through a ViewHolder. On each bind the
 * cell is recoloured from the current theme: a thin grey border in its normal state and a
 * theme-coloured border in its other states.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.util.ArrayList;

public class CustomUnderColumnAdapter extends BaseAdapter {
    private String TAG = "CustomUnderColumnAdapter";
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Set through setUnderAdapterData, and the above adapter hands over the same list it edits;
     * getCount has no null check, so this must be set before the grid asks for items.
     */
    private ArrayList<NewColumn> underColumn;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    public int dialogColor;
    private int iconColor;

    public CustomUnderColumnAdapter() {}

    public CustomUnderColumnAdapter(Context con) {
        this.mContext = con;
        this.mInflater = LayoutInflater.from(con);
    }

    /**
     * Stores the reference only; callers then call notifyDataSetChanged or setUpdate.
     */
    public void setUnderAdapterData(ArrayList<NewColumn> column){
        this.underColumn = column;
    }

    public int getCount() { return underColumn.size(); }

    public NewColumn getItem(int position) {
        return underColumn.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Views are inflated only when none is recycled; the holder in the tag saves repeated
        // findViewById lookups.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.channel_item, parent,
                    false);
            mHolder.item_text = (TextView) convertView.findViewById(R.id.text_item);
            mHolder.item_text_sub = (TextView) convertView.findViewById(R.id.text_item_sub);
            mHolder.img_item_add = (ImageView) convertView.findViewById(R.id.img_item_add);
            mHolder.layChannelItem = (RelativeLayout) convertView.findViewById(R.id.lay_channel_item);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        NewColumn item = getItem(position);
        mHolder.item_text.setText(item.columnName);
        // A non-blank description is shown in parentheses; INVISIBLE keeps its space, so all cells
        // keep the same layout.
        if(! StringUtils.isBlank(item.description)){
            mHolder.item_text_sub.setVisibility(View.VISIBLE);
            mHolder.item_text_sub.setText("(" + item.description + ")");
        } else {
            mHolder.item_text_sub.setVisibility(View.INVISIBLE);
        }

        // Same theme rule as the selected grid: themeGray 1 gives grey, 0 parses themeColor, and
        // any other value gives theme_color.
        if (themeData.themeGray==1) {
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else {
            if (themeData.themeGray==0) {
                dialogColor= Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = mContext.getResources().getColor(R.color.theme_color);
            }
        }

        iconColor = 0;
        // If toolbar_icon_bg matches theme_color, the icon follows the runtime theme colour;
        // otherwise it keeps its own toolbar colour.
        if (mContext.getResources().getColor(R.color.toolbar_icon_bg) == mContext.getResources().getColor(R.color.theme_color)) {
            iconColor = dialogColor;
        } else {
            iconColor = mContext.getResources().getColor(R.color.toolbar_icon_bg);
        }

        // In grey mode this overrides both choices above, so the icon is always white.
        if (themeData.themeGray==1) {
            iconColor=mContext.getResources().getColor(R.color.white);
        }

        // The drawable is tinted after it is loaded, so the icon colour changes with the theme
        // without separate image assets.
        Drawable bt = mContext.getResources().getDrawable(R.drawable.custom_column);
        bt = BitmapUtil.tintDrawable(bt, ColorStateList.valueOf(iconColor));
        mHolder.img_item_add.setImageDrawable(bt);


        //白色背景+细的边框
        GradientDrawable gd_bg_n = new GradientDrawable();
        gd_bg_n.setColor(mContext.getResources().getColor(R.color.white));//背景色
        gd_bg_n.setCornerRadius(8);//角弧度
        gd_bg_n.setStroke(2, mContext.getResources().getColor(R.color.subscribe_item_disabled_stroke));//描边

        //白色背景+色盘边框
        final GradientDrawable gd_bg_s = new GradientDrawable();
        gd_bg_s.setColor(mContext.getResources().getColor(R.color.white));//背景色
        gd_bg_s.setCornerRadius(8);//角弧度
        gd_bg_s.setStroke(2, dialogColor);//描边

        // The thin grey drawable goes in the first slot and the theme-bordered one fills the other
        // three, so the border changes with the cell's state.
        mHolder.layChannelItem.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, gd_bg_n, gd_bg_s, gd_bg_s, gd_bg_s));

        return convertView;
    }

    /**
     * Refreshes the grid; call it after changing the shared list in place.
     */
    public void setUpdate() {
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView item_text;
        private TextView item_text_sub;
        private ImageView img_item_add;
        private RelativeLayout layChannelItem;
    }

}
