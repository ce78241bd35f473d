/*
 * Lists the user's submitted tip-offs and their reply state, one MySourceReplyListResponse per
 * row. getView reuses rows through a ButterKnife-bound ViewHolder kept in the row tag. It fills
 * the status label, time and texts according to replyStatus, then shows a video thumbnail, a
 * picture grid, or neither, depending on the attachments. The picture grid is driven by the inner
 * PicsGridAdapter, and tapping a picture or the video area starts an image viewer or a video
 * activity. Theme fields read from the application object decide grey filtering and the
 * dialogColor chosen in the constructor.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.VideoBraviZoViewActivity;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.model.MySourceReplyListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussImageShowActivity;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.NonScrollGridView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;

import java.util.ArrayList;

/**
 * 我的线索回复列表适配器
 */
public class MySourceReplyListAdatper extends BaseAdapter {
    private Context context;

    /**
     * Backing list for every row. setNextData appends to this object in place while setNewData
     * swaps in the caller's list, so a list handed to this adapter may be modified by it.
     */
    private ArrayList<MySourceReplyListResponse> listEntityList;

    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * The application context is cast here, so the application class must be a ThemeData;
     * themeGray is read again on every bind rather than cached.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private Activity activity;
    /**
     * Computed once in the constructor, so a theme change does not reach an adapter that already
     * exists.
     */
    private int dialogColor;


    /**
     * dialogColor choice: themeGray 1 gives the one_key_grey resource; themeGray 0 with a
     * non-blank themeColor parses that string, so "#FF0000" gives opaque red; any other
     * combination, such as themeGray 2, falls back to theme_color. Color.parseColor throws
     * IllegalArgumentException on a malformed themeColor.
     */
    public MySourceReplyListAdatper(Activity mActivity, Context context, ArrayList<MySourceReplyListResponse> listEntityList) {
        this.activity = mActivity;
        this.context = context;
        this.listEntityList = listEntityList;
        if (themeData.themeGray == 1) {//黑白灰
            dialogColor = context.getResources().getColor(R.color.one_key_grey);
        } else {
            if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = context.getResources().getColor(R.color.theme_color);
            }
        }
    }

    /**
     * 追加数据
     */
    public void setNextData(ArrayList<MySourceReplyListResponse> list) {
        // Appends to the same list object that getListEntityList returns. A null argument makes
        // addAll throw NullPointerException.
        listEntityList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 替换数据
     */
    public void setNewData(ArrayList<MySourceReplyListResponse> listEntityList2) {
        // Keeps the caller's list itself, so later changes the caller makes to it show after the
        // next notifyDataSetChanged.
        listEntityList = listEntityList2;
        notifyDataSetChanged();
    }


    public ArrayList<MySourceReplyListResponse> getListEntityList() {
        return listEntityList;
    }

    @Override
    public int getCount() {
        return listEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return listEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // A single row type lets any recycled row be rebound to any position.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        final MySourceReplyListResponse listBean = listEntityList.get(position);
        getItemViewType(position);

        // A convertView without a tag is inflated afresh, because the holder is found only through
        // the tag.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.my_tipoffs_list_item, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // replyStatus 0 counts as new and shows the creation time; every other value counts as
        // replied and shows replyTime with the reply text. Both branches set all four status
        // views, since a recycled row still carries the previous row's text and colours.
        if (listBean.getReplyStatus() == 0) {//新发布
            mHolder.my_tipoffs_plan_tv.setText("新发布");
            // The timestamp goes through DateUtils.getFormatTime3 with a minute-precision pattern,
            // prefixed by the submit-time label.
            mHolder.my_tipoffs_time.setText("提交时间：" + DateUtils.getFormatTime3(listBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
            mHolder.my_tipoffs_official_content.setText("我们已收到您的报料，请耐心等待回复！");
            mHolder.my_tipoffs_plan_tv.setTextColor(Color.parseColor("#FF8700"));
            mHolder.my_tipoffs_official_content.setTextColor(Color.parseColor("#FF8700"));
        } else {//已回复
            mHolder.my_tipoffs_plan_tv.setText("已回复");
            mHolder.my_tipoffs_time.setText("回复时间：" + DateUtils.getFormatTime3(listBean.getReplyTime(), "yyyy-MM-dd HH:mm"));
            mHolder.my_tipoffs_plan_tv.setTextColor(Color.parseColor("#0098E8"));
            mHolder.my_tipoffs_official_content.setText("官方回复：" + listBean.getReplyContent());
            mHolder.my_tipoffs_official_content.setTextColor(Color.parseColor("#0098E8"));
        }

        mHolder.my_tipoffs_content.setText(listBean.getContent());

        // Every path sets the visibility of both media areas, including the no-attachment path, so
        // a recycled row does not keep the previous row's media.
        if (listBean.getAttachments() != null) {
            mHolder.my_tipoffs_video_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Videos take precedence: when a row has both videos and pictures, only the video area
            // is shown.
            if (listBean.getAttachments().getVideos() != null && listBean.getAttachments().getVideos().size() > 0) {//有视频
                mHolder.video_layout.setVisibility(View.VISIBLE);
                mHolder.imgs_layout.setVisibility(View.GONE);

                // Loads the first video cover when videoPics has one, otherwise the default
                // big-image drawable, which also serves as the placeholder while loading. RESOURCE
                // disk caching keeps the decoded image rather than the source data.
                Glide.with(context)
                        .load(listBean.getAttachments().getVideoPics().size() > 0 ? listBean.getAttachments().getVideoPics().get(0) : context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big))
                        .into(mHolder.my_tipoffs_video_img);

                // In grey theme mode the thumbnail gets a grey colour filter.
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(mHolder.my_tipoffs_video_img);
                }

                // A new listener is set on each bind, replacing one left by a recycled row; it
                // captures this row's listBean.
                mHolder.video_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns early when ViewUtil reports a repeated quick tap, so a burst of
                        // taps does not launch the video screen several times.
                        if (ViewUtil.isFastDoubleClick()) {//快速双击返回
                            return;
                        }
                        // The attachments are read again at click time; only the first video URL
                        // is passed, under the "url" extra.
                        if (listBean.getAttachments().getVideos() != null && listBean.getAttachments().getVideos().size() > 0) {//有视频
                            Intent intent = new Intent();
                            intent.setClass(context, VideoBraviZoViewActivity.class);
                            intent.putExtra("url", listBean.getAttachments().getVideos().get(0));
                            context.startActivity(intent);
                        }
                    }
                });

            } else {
                if (listBean.getAttachments().getPics() != null && listBean.getAttachments().getPics().size() > 0) {//有图片
                    // Each bind builds a fresh grid adapter from this row's picture list.
                    initPicsGridView(mHolder.my_tipoffs_imgs_gridview, listBean.getAttachments().getPics());
                    mHolder.video_layout.setVisibility(View.GONE);
                    mHolder.imgs_layout.setVisibility(View.VISIBLE);
                } else {//没附件,图片和视频都没有
                    mHolder.video_layout.setVisibility(View.GONE);
                    mHolder.imgs_layout.setVisibility(View.GONE);
                }
            }
        } else {
            mHolder.video_layout.setVisibility(View.GONE);
            mHolder.imgs_layout.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new OnItemClick(listBean));
        return convertView;
    }

    public class OnItemClick implements View.OnClickListener {
        MySourceReplyListResponse listBean;
        public OnItemClick(MySourceReplyListResponse mlistBean) {
            listBean = mlistBean;
        }
        @Override
        public void onClick(View view) {
        }
    }

    //图片九宫格
    private void initPicsGridView(NonScrollGridView gridView, ArrayList<String> pics) {
        // Replacing the adapter on every bind keeps the grid in step with the row it is currently
        // showing.
        PicsGridAdapter gridAdapter = new PicsGridAdapter(pics);
        gridView.setAdapter(gridAdapter);
    }


    /**
     * Adapter over one row's picture URLs; it uses the outer adapter's context and themeData.
     */
    private class PicsGridAdapter extends BaseAdapter {
        public ArrayList<String> list;

        public PicsGridAdapter(ArrayList<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // findViewById runs only when a cell is inflated; rebinds read the ImageView back from
            // the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.my_tipoffs_pic_item, parent, false);
                holder.my_tipoffs_pic = (ImageView) convertView.findViewById(R.id.my_tipoffs_pic);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.my_tipoffs_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each cell loads its URL with the default big image as the placeholder and RESOURCE
            // disk caching.
            Glide.with(context)
                    .load(list.get(position)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big))
                    .into(holder.my_tipoffs_pic);

            // Same grey-theme rule as the video thumbnail.
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(holder.my_tipoffs_pic);
            }

            // Opens the image viewer with the whole list and the tapped index, so tapping the
            // third picture passes position 2 and the viewer can start there.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewUtil.isFastDoubleClick()) {//快速双击返回
                        return;
                    }
                    Intent intent = new Intent(context, TopicDiscussImageShowActivity.class);
                    Bundle bundle = new Bundle();
                    // The key strings, spelling included, are passed exactly as written, so
                    // changing one changes the key the viewer receives.
                    bundle.putStringArrayList("topic_discuss_images_list", list);
                    bundle.putInt("current_image_positon", position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Per-cell holder; it is separate from the outer row ViewHolder despite sharing its name.
         */
        public class ViewHolder {
            ImageView my_tipoffs_pic;
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated ViewBinder, so field names
     * and types must stay in step with that binder.
     */
    static class ViewHolder {
        @Bind(R.id.my_tipoffs_plan_tv)
        TypefaceTextView my_tipoffs_plan_tv;
        @Bind(R.id.my_tipoffs_time)
        TypefaceTextView my_tipoffs_time;
        @Bind(R.id.my_tipoffs_content)
        TypefaceTextView my_tipoffs_content;
        @Bind(R.id.my_tipoffs_official_content)
        TypefaceTextView my_tipoffs_official_content;
        @Bind(R.id.video_layout)
        RelativeLayout video_layout;
        @Bind(R.id.my_tipoffs_video_img)
        ImageView my_tipoffs_video_img;
        @Bind(R.id.imgs_layout)
        RelativeLayout imgs_layout;
        @Bind(R.id.my_tipoffs_imgs_gridview)
        NonScrollGridView my_tipoffs_imgs_gridview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
