/*
 * Feeds a grid of album media, where each cell shows a Glide-loaded thumbnail with a selection
 * checkbox, or a camera tile for the "show_camera" entry. The seven-argument constructor and
 * setDataList can put that entry first, which puts grid positions one ahead of the caller's list.
 * Tapping a cell opens AlbumSingleShowActivity for its path, or calls onItemContentClickListener
 * for the camera tile. Checkbox taps come back to this adapter's onClick, which reads the position
 * from the checkbox tag and reports to one of two listeners, chosen by mode and by whether
 * thumbnail paths were given. selectedDataList sets each checkbox's checked and enabled state on
 * every bind.
 */
package cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun.AlbumSingleShowActivity;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;

/**
 * GirdView 适配器
 */
public class AlbumGridViewAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Reports checkbox taps when no thumbnail list is set; onSingelItemClick is used in add/change
     * single mode and onItemClick otherwise.
     */
    public interface OnItemClickListener {
        void onItemClick(CheckBox buttonView, int position, String path, boolean isChecked);

        void onSingelItemClick(CheckBox buttonView, int position, String path, boolean isChecked);
    }

    /**
     * This listener is used instead of the first one when a thumbnail list is set, and it also
     * receives the thumbnail path at that position.
     */
    public interface OnItemClickListener2 {
        void onItemClick(CheckBox buttonView, int position, String path, boolean isChecked, String videoThumbnailPath);
    }

    /**
     * This fires only for the camera tile's cell tap.
     */
    public interface onItemContentClickListener {
        void onItemContentClick();
    }

    private boolean isAddChangeSingleImage;//true 添加删除模式
    private int modifyPosition;  //修改传入的位置
    private boolean isShowCamera;     //启动相机
    private Context mContext;
    private ArrayList<String> dataList;    //数据
    private ArrayList<String> selectedDataList;   //已经选择照片列表
    private AlbumGridViewAdapter.OnItemClickListener mOnItemClickListener;
    private AlbumGridViewAdapter.OnItemClickListener2 mOnItemClickListener2;
    private AlbumGridViewAdapter.onItemContentClickListener onItemContentClickListener;

    /**
     * Holds thumbnail paths matched to dataList by index. Only the four-argument constructor sets
     * it, and once it is non-null it switches both image loading and checkbox reporting to the
     * video variant.
     */
    private ArrayList<String> videoThumbnailPath;
    /**
     * Only the seven-argument constructor sets this; when it is present, previews are started from
     * it instead of from mContext.
     */
    private Activity activity;

    /**
     * This constructor adds no camera tile and leaves the thumbnail list and activity null.
     */
    public AlbumGridViewAdapter(Context mContext, ArrayList<String> dataList, ArrayList<String> selectedDataList, boolean isAddChangeSingleImage, int modifyPosition) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
        this.isAddChangeSingleImage = isAddChangeSingleImage;
        this.modifyPosition = modifyPosition;
    }

    /**
     * @param activity
     * @param mContext
     * @param dataList           查询到的数据列表
     * @param selectedDataList   已经选择数据列表
     * @param isAddChangeItem    是否为单选模式
     * @param modifyPosition     添加照片位置
     * @param isShowCameraButton 是否启动相机
     */
    public AlbumGridViewAdapter(Activity activity, Context mContext, ArrayList<String> dataList, ArrayList<String> selectedDataList, boolean isAddChangeItem,
                                int modifyPosition, boolean isShowCameraButton) {
        this.activity = activity;
        this.mContext = mContext;
        this.selectedDataList = selectedDataList;
        this.isAddChangeSingleImage = isAddChangeItem;
        this.modifyPosition = modifyPosition;
        Loger.i("AlbumGridViewAdapter", "AlbumGridViewAdapter-dataList-0-" + dataList);
        this.isShowCamera = isShowCameraButton;
        // For example, dataList [a, b] becomes [show_camera, a, b], so getCount returns 3 and
        // position 1 maps to a. With the camera the caller's entries are copied into a new list,
        // so later edits to the caller's list are not seen; without it, the caller's list itself
        // is kept.
        if (isShowCameraButton) {
            ArrayList<String> mArrayList = new ArrayList<String>();
            mArrayList.add("show_camera");
            mArrayList.addAll(dataList);
            this.dataList = mArrayList;
        } else {
            this.dataList = dataList;
        }
    }

    /**
     * This follows the same camera-prefix rule as the constructor, then redraws; the thumbnail
     * list is left as it was.
     */
    public void setDataList(ArrayList<String> dataList, ArrayList<String> selectedDataList, boolean isShowCamera) {
        if (isShowCamera) {
            ArrayList<String> mArrayList = new ArrayList<String>();
            mArrayList.add("show_camera");
            mArrayList.addAll(dataList);
            this.dataList = mArrayList;
        } else {
            this.dataList = dataList;
        }
        this.selectedDataList = selectedDataList;
        notifyDataSetChanged();
    }

    /**
     * @param mContext
     * @param dataList           查询到的数据列表
     * @param videoThumbnailPath 视频缩略图路径
     */
    public AlbumGridViewAdapter(Context mContext, ArrayList<String> dataList, ArrayList<String> videoThumbnailPath, String unused) {
        // Its String argument is never read. selectedDataList stays null here, so every checkbox
        // binds unchecked and enabled, and there is no camera tile.
        this.mContext = mContext;
        this.dataList = dataList;
        this.videoThumbnailPath = videoThumbnailPath;
    }

    @Override
    public int getCount() {
        // The count includes the camera entry when it is present, and dataList must not be null
        // here.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids are not stable across setDataList.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell stores its holder in the tag, and recycled cells take it back from there
        // instead of looking up views again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_imageview, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            holder.flAlbumTakePhoto = (FrameLayout) convertView.findViewById(R.id.fl_album_take_photo);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_pic_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path;
        if (dataList != null && dataList.size() > position) {
            path = dataList.get(position);
        } else {
            // A position past the end falls back to "camera_default", which the next check turns
            // into the add-photo drawable.
            path = "camera_default";
        }
        // Any path containing "default" gets the placeholder; for ordinary cells, Glide below then
        // replaces it.
        if (path.contains("default")) {
            holder.imageView.setImageResource(R.drawable.addphoto_button_pressed);
        }

        // Both branches set all three visibilities because a recycled cell still carries the state
        // of its previous position.
        if (path.contains("show_camera")) {
            holder.flAlbumTakePhoto.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.flAlbumTakePhoto.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            if (videoThumbnailPath != null && videoThumbnailPath.size() > 0) {
                Glide.with(mContext)
                        .load("file://" + videoThumbnailPath.get(position))
                        .centerCrop()
                        .into(holder.imageView);
            } else {
                Glide.with(mContext)
                        .load("file://" + path)
                        .centerCrop()
                        .into(holder.imageView);
            }
        }

        //处理checkBox
        holder.checkBox.setTag(position);
        // The tag is reset on every bind, so a recycled checkbox reports its current position to
        // onClick.
        holder.checkBox.setOnClickListener(this);

        // With a null or empty selection list the checkbox is reset to enabled and unchecked.
        if (selectedDataList != null && selectedDataList.size() > 0) {
            // A selected item is locked checked in add/change single mode and stays toggleable in
            // multi mode; an unselected item is always enabled and unchecked.
            if (isInSelectedDataList(path)) {
                if (isAddChangeSingleImage) {
                    holder.checkBox.setEnabled(false);
                } else {
                    holder.checkBox.setEnabled(true);
                }
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setEnabled(true);
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setChecked(false);
        }
        final String finalPath = path;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera cell needs onItemContentClickListener to be set. Other cells open the
                // preview through activity when set, otherwise through mContext.
                if (finalPath.contains("show_camera")) {
                    onItemContentClickListener.onItemContentClick();
                } else {
                    Intent intent = new Intent(mContext, AlbumSingleShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mediaPath", finalPath);
                    bundle.putString("mediaType", finalPath);
                    intent.putExtras(bundle);
                    if (activity != null) {
                        activity.startActivity(intent);
                    } else {
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK; the platform refuses the start otherwise.
                        if (!(mContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(intent);
                    }
                }

            }
        });
        return convertView;
    }

    /**
     * This scans the list with equals and returns false for a null list, so each bind costs time
     * proportional to the selection size.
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

    /**
     * CheckBox toggles before its click listener runs, so isChecked() here already gives the new
     * state.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) v;
            int position = (Integer) checkBox.getTag();
            // Single mode calls the listener without a null check, so setOnItemClickListener must
            // be called before the user can tap.
            if (isAddChangeSingleImage) {
                mOnItemClickListener.onSingelItemClick(checkBox, position, dataList.get(position), checkBox.isChecked());
            } else {
                // In multi mode the first listener fires only when there is no thumbnail list, and
                // the second only when the list exists and the position is inside both lists.
                // Otherwise the tap toggles the box without telling anyone.
                if (dataList != null && mOnItemClickListener != null && position < dataList.size() && videoThumbnailPath == null) {
                    mOnItemClickListener.onItemClick(checkBox, position, dataList.get(position), checkBox.isChecked());
                }
                if (dataList != null && mOnItemClickListener2 != null && position < dataList.size() && videoThumbnailPath != null && position < videoThumbnailPath.size()) {
                    mOnItemClickListener2.onItemClick(checkBox, position, dataList.get(position), checkBox.isChecked(), videoThumbnailPath.get(position));
                }
            }
        }
    }

    public void setOnItemClickListener(AlbumGridViewAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemClickListener2(AlbumGridViewAdapter.OnItemClickListener2 mOnItemClickListener) {
        this.mOnItemClickListener2 = mOnItemClickListener;
    }

    public void setOnItemContentClickListener(AlbumGridViewAdapter.onItemContentClickListener mOnItemClickListener) {
        this.onItemContentClickListener = mOnItemClickListener;
    }

    /**
     * Caches a cell's three views so that getView does not look them up on every bind.
     */
    private class ViewHolder {
        FrameLayout flAlbumTakePhoto;
        public ImageView imageView;
        public CheckBox checkBox;
    }

}
