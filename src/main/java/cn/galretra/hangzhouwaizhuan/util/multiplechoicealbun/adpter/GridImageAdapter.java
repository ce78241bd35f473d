package cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.adpter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;

import java.util.ArrayList;

public class GridImageAdapter extends BaseAdapter {
    private ArrayList<String> dataList = new ArrayList<>();

    private Context mContext;
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * A non-empty list switches counting, getItem and drawing over to thumbnails.
     */
    private ArrayList<String> videoThumbnail = new ArrayList<>();
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    public GridImageAdapter(Context context, ArrayList<String> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public GridImageAdapter(Context context, ArrayList<String> dataList, ArrayList<String> videoThumbnail) {
        this.mContext = context;
        this.dataList = dataList;
        this.videoThumbnail = videoThumbnail;

    }

    @Override
    public int getCount() {
        // In video mode the cell count comes from the thumbnails, so dataList's length does not
        // matter there.
        if (videoThumbnail.size() > 0) {
            return videoThumbnail.size();
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        if (videoThumbnail.size() > 0) {
            return videoThumbnail.get(position);
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.baoliao_item_grid_img, null);
            holder = new ViewHolder();
            holder.imageview = convertView.findViewById(R.id.row_gridview_imageview);
            holder.icon_video = convertView.findViewById(R.id.row_video);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (videoThumbnail != null && videoThumbnail.size() > 0) {
            // A "default" thumbnail becomes the add-picture cell, and the badge is hidden because
            // the view may be recycled from a video cell.
            if (videoThumbnail.size() > position && videoThumbnail.get(position) != null && videoThumbnail.get(position).contains("default")) {
                holder.imageview.setImageResource(R.drawable.icon_addpic_unfocused);
                holder.icon_video.setVisibility(View.GONE);
            } else {
                if (videoThumbnail.size() > position && videoThumbnail.get(position) != null) {
                    // When isQversion() is true the string goes to Glide as-is, so a URI with a
                    // scheme also loads. Only this branch raises Glide priority.
                    if (VersionJudgeUtils.isQversion()) {
                        Glide.with(mContext).load(videoThumbnail.get(position))
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.new_list_nomal_item_image_square)
                                .priority(Priority.HIGH)
                                .into(holder.imageview);
                    } else {
                        if (TextUtils.isEmpty(Uri.parse(videoThumbnail.get(position)).getScheme())) {
                            Glide.with(mContext).load("file://" + videoThumbnail.get(position))
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.new_list_nomal_item_image_square)
                                    .into(holder.imageview);
                        } else {
                            //http的，不显示
                            holder.imageview.setImageResource(R.drawable.new_list_nomal_item_image_square);
                        }
                    }
                    // The badge is shown for every non-default thumbnail, whichever loading branch
                    // ran above.
                    holder.icon_video.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (dataList.get(position).contains("default")) {
                if (holder != null && holder.imageview != null) {
                    holder.imageview.setImageResource(R.drawable.icon_addpic_unfocused);
                }
            } else {
                if (position < dataList.size()) {
                    if (TextUtils.isEmpty(Uri.parse(dataList.get(position)).getScheme())) {
                        Glide.with(mContext).load("file://" + dataList.get(position))
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.new_list_nomal_item_image_square)
                                .into(holder.imageview);
                        // The grey filter applies only to local images in image mode. Thumbnails
                        // and placeholders keep their colors.
                        if (themeData.themeGray == 1){
                            ColorFilterUtils.setImageView2Gray(holder.imageview);
                        }
                    } else {
                        //http的，不显示
                        holder.imageview.setImageResource(R.drawable.new_list_nomal_item_image_square);
                    }
                }
            }
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imageview;
        ImageView icon_video;
    }
}
