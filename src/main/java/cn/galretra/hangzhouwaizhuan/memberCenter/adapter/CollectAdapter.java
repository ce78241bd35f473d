/*
 * Adapts a list of string maps into rows of a collected-articles ListView, each showing a title
 * and an optional icon. getView reuses a row only when it carries a ViewHolder tag, then reads
 * theTitle and theIcon from that row's map. It sizes the icon from the thumbnailAspectRatio string
 * resource and loads it with Glide. The list passed in is held by reference, not copied. Changes
 * to it, or a swap through setData, show up only after the host calls notifyDataSetChanged.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.SelfadaptionImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    private String TAG = "CollectAdapterV1";
    private Activity activity;

    public CollectAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        this.activity = activity;
        this.mContext = activity.getApplicationContext();
        this.dataList = dataList;
    }

    /**
     * 有待优化 变成多ViewHolder形式  比较好
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row without a tag has no holder to reuse, so it is inflated afresh just like
        // a missing row.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.mycollent_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, String> hashMap = dataList.get(position);
        String title = MapUtils.getString(hashMap, "theTitle");
        // Empty, blank or literal "null" titles set empty text, so a recycled row never keeps the
        // previous item's title.
        if (!StringUtils.isEmpty(title.trim()) && !"".equals(title) && title != null && !"null".equalsIgnoreCase(title))
            holder.tvMycollentItemTitle.setText(title);
        else
            holder.tvMycollentItemTitle.setText("");
        String url = MapUtils.getString(hashMap, "theIcon");
        ViewGroup.LayoutParams param = holder.imgMycollentItemIcon.getLayoutParams();
        String thumbnailAspectRatio = mContext.getResources().getString(R.string.thumbnailAspectRatio);
        // Float.valueOf throws NumberFormatException if the resource is not numeric; the resource
        // is read and parsed on every row.
        Float thumbnailAspectRatioDatas = Float.valueOf(thumbnailAspectRatio);
        // Wide thumbnails, e.g. a ratio of 1.78, get a fixed 60dp width stretched with FIT_XY; a
        // ratio of 1.5 or less gets width dip2px(0) and CENTER_CROP.
        if (thumbnailAspectRatioDatas > 1.5) {
            param.width = DisplayUtil.dip2px(mContext, 60);
            holder.imgMycollentItemIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            param.width = DisplayUtil.dip2px(mContext, 0);
            holder.imgMycollentItemIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        holder.imgMycollentItemIcon.setLayoutParams(param);
        // Visibility is set both ways because a recycled row may arrive with its icon already
        // hidden by an earlier item.
        if (!StringUtils.isEmpty(url)) {
            holder.imgMycollentItemIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(url).into(holder.imgMycollentItemIcon);
        } else {
            Loger.i(TAG, "稿件中没有图片");
            holder.imgMycollentItemIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Replaces the backing list without notifying; call notifyDataSetChanged afterwards, and pass
     * a non-null list because getCount calls size on it.
     */
    public void setData(ArrayList<HashMap<String, String>> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's map, as getItemId does.
        return position;
    }

    /**
     * Returns the mapped value, or an empty string when the key is absent; a key mapped to null
     * returns null.
     */
    public String getString(HashMap<String, String> map, String key) {
        if (map.containsKey(key)) {
            String value = map.get(key);
            return value;
        }
        return "";

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        SelfadaptionImageView imgMycollentItemIcon;
        TypefaceTextView tvMycollentItemTitle;

        /**
         * ButterKnife.bind fills the two package-private fields through
         * CollectAdapter$ViewHolder$$ViewBinder, which it finds by class name.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view); //这里进行绑定
        }
    }
}
