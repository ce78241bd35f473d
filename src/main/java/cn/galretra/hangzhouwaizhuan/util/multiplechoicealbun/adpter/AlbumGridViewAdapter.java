/*
 * Backs a grid of album entries, each with a check box. In picture mode (first constructor) rows
 * are drawn from dataList and boxes are checked by membership in the caller's selectedDataList;
 * toggles go to OnItemClickListener when it is set. In video mode (second constructor with isPic
 * false) thumbnails come from videoThumbnailPath at the same index. onClick then keeps at most one
 * path in selectedDataList and reports through OnItemClickListener2. getView restores each box's
 * state from selectedDataList, so recycled rows show the right check.
 */
package cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;

import java.util.ArrayList;

public class AlbumGridViewAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Paths in display order. A position indexes this list and, when thumbnails are present,
     * videoThumbnailPath too, so the two must line up index for index.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * In picture mode this is the caller's list, held by reference and only read here. In video
     * mode onClick rewrites it.
     */
    private ArrayList<String> selectedDataList = new ArrayList<>();
    private ArrayList<String> videoThumbnailPath = new ArrayList<>();

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    private OnItemClickListener2 mOnItemClickListener2;
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private boolean isPic = true;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Resolved only when getView inflates a new row. onClick uses whatever value was last
     * resolved.
     */
    private int dialogColor;

    public AlbumGridViewAdapter(Context context, ArrayList<String> dataList, ArrayList<String> selectedDataList) {
        mContext = context;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
        isPic = true;
    }

    /**
     * selectedDataList here holds the one video whose box onClick saw checked last.
     */
    public AlbumGridViewAdapter(Context context, ArrayList<String> dataList, ArrayList<String> videoThumbnailPath, boolean isPic) {
        mContext = context;
        this.dataList = dataList;
        this.videoThumbnailPath = videoThumbnailPath;
        this.isPic = isPic;
    }

    /**
     * Swaps both lists without calling notifyDataSetChanged, so the caller has to trigger the
     * redraw.
     */
    public void setDataList(ArrayList<String> dataList, ArrayList<String> videoThumbnailPath) {
        this.dataList = dataList;
        this.videoThumbnailPath = videoThumbnailPath;
    }


    @Override
    public int getCount() {
        // A null dataList yields an empty grid.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The theme color and base tint are computed only on inflation. Recycled rows get their
        // tint from the selection branch below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_imageview, parent, false);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            viewHolder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.select_pic_check);
            if (themeData.themeGray == 1){
                dialogColor = mContext.getResources().getColor(R.color.one_key_grey);//加载自定义颜色
            }else if (themeData.themeGray == 0){
                dialogColor = Color.parseColor(themeData.themeColor);
            }else {
                dialogColor = mContext.getResources().getColor(R.color.theme_color);//加载自定义颜色
            }
            // The grey-first color list is the variant applied to unchecked boxes. Checked boxes
            // use dialogColor in all four slots.
            viewHolder.checkBox.setSupportButtonTintList(BitmapUtil.createColorStateList(Color.GRAY,dialogColor,dialogColor,dialogColor));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String path;
        // A position past the end of dataList is drawn as the "camera_default" entry.
        if (dataList != null && dataList.size() > position)
            path = dataList.get(position);
        else
            path = "camera_default";

        // Any path containing "default", for example "camera_default", shows the add-photo
        // drawable instead of an image.
        if (path.contains("default")) {
            viewHolder.imageView.setImageResource(R.drawable.addphoto_button_pressed);
        } else {
            // Once any thumbnails exist, the thumbnail at the same position is loaded instead of
            // the path, so videoThumbnailPath must be at least as long as dataList. The grey
            // filter is only applied on the path branch.
            if (videoThumbnailPath != null && videoThumbnailPath.size() > 0) {
                //如果上个界面传来的是缩略图路径，则需要对路径进行获取
                Glide.with(mContext).load("file://" + videoThumbnailPath.get(position)).into(viewHolder.imageView);
            } else {
                Glide.with(mContext).load("file://" + path).into(viewHolder.imageView);
                if (themeData.themeGray == 1){
                    ColorFilterUtils.setImageView2Gray(viewHolder.imageView);
                }
            }
        }

        // The tag carries the row index to the shared onClick. It is reset on every bind because
        // recycled views move between positions.
        viewHolder.checkBox.setTag(position);
        viewHolder.checkBox.setOnClickListener(this);

        // The checkbox and its tint are set on every bind, also while nothing is selected.
        if (selectedDataList != null) {
            if (isInSelectedDataList(path)) {
                viewHolder.checkBox.setSupportButtonTintList(BitmapUtil.createColorStateList(dialogColor,dialogColor,dialogColor,dialogColor));
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setSupportButtonTintList(BitmapUtil.createColorStateList(Color.GRAY,dialogColor,dialogColor,dialogColor));
                viewHolder.checkBox.setChecked(false);
            }
        }
        return convertView;
    }

    /**
     * Linear scan using equals, so each bind costs one pass over the selection.
     */
    private boolean isInSelectedDataList(String path) {
        if (selectedDataList != null) {
            for (int i = 0; i < selectedDataList.size(); i++) {
                if (selectedDataList.get(i).equals(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The box has already toggled when this runs, so isChecked() is the new state.
        if (v instanceof CheckBox) {

            AppCompatCheckBox checkBox = (AppCompatCheckBox) v;
            int position = (int) checkBox.getTag();

            if (checkBox.isChecked()){
                checkBox.setSupportButtonTintList(BitmapUtil.createColorStateList(dialogColor,dialogColor,dialogColor,dialogColor));
            }else {
                checkBox.setSupportButtonTintList(BitmapUtil.createColorStateList(Color.GRAY,dialogColor,dialogColor,dialogColor));
            }

            // Picture mode returns after reporting to the first listener. If that listener is
            // unset or the position is out of range, control falls through to the video branch.
            if (isPic) {
                if (dataList != null && mOnItemClickListener != null && position < dataList.size()) {
                    mOnItemClickListener.onItemClick(checkBox, position, dataList.get(position), checkBox.isChecked());
                    return;
                }
            }
            // Nothing is reported unless both lists cover the position and the second listener is
            // set.
            if (dataList != null && mOnItemClickListener2 != null && position < dataList.size()) {
                if (videoThumbnailPath != null && position < videoThumbnailPath.size()) {
                    if (!isPic) {
                        // One video at a time; getView checks a row's box by it, recycled rows too.
                        selectedDataList.clear();
                        if (checkBox.isChecked()) {
                            selectedDataList.add(dataList.get(position));
                        }
                    }
                    mOnItemClickListener2.onItemClick(checkBox, position, dataList.get(position), checkBox.isChecked(), videoThumbnailPath.get(position));
                }
            }
        }
    }

    private class ViewHolder {
        public ImageView imageView;
        public AppCompatCheckBox checkBox;

    }

    /**
     * Picture-mode callback with the row's path and its new checked state.
     */
    public interface OnItemClickListener {
        void onItemClick(AppCompatCheckBox checkBox, int position, String path, boolean isChecked);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Video-mode callback that also carries the thumbnail path at the same index.
     */
    public interface OnItemClickListener2 {
        void onItemClick(AppCompatCheckBox checkBox, int position, String path, boolean isChecked, String videoThumbnailPath);
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener) {
        this.mOnItemClickListener2 = onItemClickListener;
    }
}
