/*
 * Shows one submitted discussion together with its review outcome: title, content, submit time, a
 * status icon and, when it was rejected, the reason and a button to edit it. getBundleExtras takes
 * the discussion bean, and initView works out the theme colour, dialogColor, that initData later
 * paints onto the edit button. initData fills the views and shows the attached pictures either in
 * one large ImageView or, when there are several, in a grid whose adapter reads straight from the
 * same bean. Tapping the edit button opens the edit screen with the bean, and tapping any picture
 * opens the image viewer with every picture URL and the tapped index.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.MyGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Description:讨论
 */
public class TopicDiscussDetailVerifyActivity extends BaseActivity {
    /**
     * The view binder assigns these fields by resource id, so they must stay non-private and keep
     * matching the binder's field names.
     */
    TextView detailChangeTv;
    ImageView detailStateIv;
    TextView detailStateTv;
    TextView detailTitleTv;
    TextView detailContentTv;
    ImageView detailUrlIv;
    MyGridView detailUrlGv;
    TextView detailTimeTv;
    TextView detailReasonTv;

    /**
     * listBean stays null until getBundleExtras runs, and initData leaves every view untouched
     * while it is null.
     */
    private TopicDetailDiscussListResponse.ListEntity listBean;//传过来的数据
    private ThemeData themeData;
    private String title;
    /**
     * dialogColor is set only on Lollipop and newer. On older versions it stays 0, and that 0 is
     * what the edit button's gradient gets.
     */
    private int dialogColor;
    /**
     * drawable32 is the placeholder shown while a picture loads. initData and every getView call
     * recompute it.
     */
    private Drawable drawable32;
    private TopicDiscussDetailVerifyActivity.MyGridViewAdapter myGridViewAdapter;

    public TopicDiscussDetailVerifyActivity() {
        // The cast requires the application context to be a ThemeData; otherwise construction
        // throws ClassCastException.
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Adding the translucent flag and then clearing it leaves the status bar
            // non-translucent. Together with the next flag, this lets the window paint the status
            // bar background itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // themeGray 1 selects a grey colour and 0 parses the theme's colour string, where a
            // malformed string makes parseColor throw. Any other value falls back to the bundled
            // theme colour.
            if (themeData.themeGray == 1) { //灰色模式
                dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) { //彩色模式
                dialogColor = Color.parseColor(themeData.themeColor);
            } else { //特殊模式
                dialogColor = mContext.getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
    }

    @Override
    protected void initData() {
        if (listBean != null) {
            detailTitleTv.setText(listBean.getTitle());
            detailContentTv.setText(listBean.getContent());
            detailStateTv.setVisibility(View.GONE);
            detailTimeTv.setText("提交时间：" + listBean.getCreateTime());
            // Status codes: 2 means rejected and shows the edit button, the reason and its icon. 1
            // means approved and 0 means pending. Any other value hides the button and reason but
            // leaves the icon as the layout set it.
            if (listBean.getDiscussStatus() == 2) {//没有通过
                GradientDrawable myGrad = new GradientDrawable();
                myGrad.setColor(dialogColor);
                // The radius is in pixels, so any button up to 100 px tall gets fully rounded
                // ends.
                myGrad.setCornerRadius(50);
                if (detailChangeTv != null) {
                    detailChangeTv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, myGrad,
                            getResources().getDrawable(R.drawable.solid_change_btn_bg_press),
                            getResources().getDrawable(R.drawable.solid_change_btn_bg_press),
                            getResources().getDrawable(R.drawable.solid_change_btn_bg_press)));
                }
                detailChangeTv.setVisibility(View.VISIBLE);
                detailReasonTv.setVisibility(View.VISIBLE);
                detailReasonTv.setText("未通过原因：" + listBean.getReason());
                detailStateIv.setImageResource(R.drawable.icon_wtg);
            } else {
                detailChangeTv.setVisibility(View.GONE);
                detailReasonTv.setVisibility(View.GONE);
                if (listBean.getDiscussStatus() == 1) {//1审核通过0待审核
                    detailStateIv.setImageResource(R.drawable.icon_ytg);
                } else if (listBean.getDiscussStatus() == 0) {
                    detailStateIv.setImageResource(R.drawable.icon_dsh);
                }
            }
            if (themeData.themeGray == 1) {//灰色模式
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 turns the status icon fully grey in grey mode.
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                detailStateIv.setColorFilter(filter);
            }
            // A custom placeholder file is used only when the theme names a placeholder image and
            // the file actually exists. Otherwise the bundled drawable is used.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
                if (new File(FileUtils.ImagePictures + "/bitmap_md32.png").exists()) { //加载placeholderImg
                    drawable32 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md32.png"));
                } else {
                    drawable32 = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
                }
            } else {
                drawable32 = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
            }
            // A null attUrls or pics list hides both picture views. An empty list leaves both as
            // the layout set them. One picture uses the single ImageView, and two or more use the
            // grid.
            if (listBean.getAttUrls() != null && listBean.getAttUrls().getPics() != null) {
                if (listBean.getAttUrls().getPics().size() > 0) {
                    if (listBean.getAttUrls().getPics().size() == 1) {
                        detailUrlGv.setVisibility(View.GONE);
                        detailUrlIv.setVisibility(View.VISIBLE);
                        // The appended query asks the image host to fill-crop to 480x320. For
                        // example, "a.jpg" gets the variant ending in format,webp, while "b.GIF"
                        // or "b.gif" gets the variant without it.
                        Glide.with(mContext)
                                .load(listBean.getAttUrls().getPics().get(0).getUrl() +
                                        (listBean.getAttUrls().getPics().get(0).getUrl() != null && (listBean.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listBean.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ?
                                                "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0" :
                                                "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp"))
                                .centerCrop()
                                .placeholder(drawable32)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(detailUrlIv);
                        // This applies a grey filter to the loaded image in grey mode, matching
                        // the status icon.
                        if (themeData.themeGray == 1) { //一键换肤管理
                            ColorFilterUtils.setImageView2Gray(detailUrlIv);
                        }
                    } else {
                        detailUrlGv.setVisibility(View.VISIBLE);
                        detailUrlIv.setVisibility(View.GONE);
                        // A new adapter is built on every initData run. It reads listBean live
                        // rather than holding its own copy.
                        myGridViewAdapter = new MyGridViewAdapter();
                        detailUrlGv.setAdapter(myGridViewAdapter);
                        myGridViewAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                detailUrlGv.setVisibility(View.GONE);
                detailUrlIv.setVisibility(View.GONE);

            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("discussTitle");
        // Both keys must match what the opening screen puts in. A missing "discussTitle" leaves
        // the title null, and a missing "discussBean" makes initData do nothing.
        listBean = (TopicDetailDiscussListResponse.ListEntity) extras.getSerializable("discussBean");
    }

    @Override
    protected String ActivityTitle() {
        return title;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topic_my_discuss_detail;
    }

    /**
     * Both listeners attached by the view binder land here. Any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topic_discuss_detail_change_tv:
                Intent intent = new Intent(mContext, TopicDiscussDetailChangeActivity.class);
                Bundle bundle = new Bundle();
                // The same bean is passed on under the key this screen itself reads,
                // "discussBean".
                bundle.putSerializable("discussBean", listBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.topic_discuss_detail_url_iv:
                // The single image always opens at index 0.
                gotoTopicDiscussImageShow(listBean.getAttUrls(), 0);
                break;
        }
    }


    /**
     * 图片显示界面
     */
    private void gotoTopicDiscussImageShow(TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity picsEntity, int position, View... view) {
        // The viewer gets the raw URLs in list order, without the resize query used for the
        // thumbnails.
        ArrayList<String> images_list = new ArrayList<>();
        for (TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity.PicsEntity bean : picsEntity.getPics()) {
            images_list.add(bean.getUrl());
        }
        Intent intent = new Intent(mContext, TopicDiscussImageShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("topic_discuss_images_list", images_list);
        // The key is matched as an exact string, so the viewer must read this spelling.
        bundle.putInt("current_image_positon", position);
        intent.putExtras(bundle);
        startActivity(intent);

    }


    /**
     * The grid adapter reads listBean for each call and so follows whatever that bean holds. Its
     * rows are the pictures in list order.
     */
    class MyGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null bean or null attUrls gives 0 rows. A null pics list is not checked here.
            int count = 0;
            if (listBean != null && listBean.getAttUrls() != null) {
                return listBean.getAttUrls().getPics().size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return listBean.getAttUrls().getPics().get(position).getUrl();
        }

        @Override
        public long getItemId(int position) {
            // A row's id is just its position, since pictures have no id of their own.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A row is inflated only when no recycled view is offered. Its holder is then stored
            // in the tag so later reuse skips findViewById. The video icon is hidden because every
            // row here is a still image.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.baoliao_item_grid_img, null);
                viewHolder = new ViewHolder();
                viewHolder.imageview = convertView.findViewById(R.id.row_gridview_imageview);
                viewHolder.icon_video = convertView.findViewById(R.id.row_video);
                viewHolder.icon_video.setVisibility(View.GONE);
                convertView.setTag(viewHolder);
            } else {

                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The placeholder choice repeats initData's rule for every row, so the file check and
            // decode happen on each getView.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
                if (new File(FileUtils.ImagePictures + "/bitmap_md32.png").exists()) { //加载placeholderImg
                    drawable32 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md32.png"));
                } else {
                    drawable32 = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
                }
            } else {
                drawable32 = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
            }

            Glide.with(mContext)
                    .load(listBean.getAttUrls().getPics().get(position).getUrl() +
                            (listBean.getAttUrls().getPics().get(position).getUrl() != null && (listBean.getAttUrls().getPics().get(position).getUrl().endsWith(".gif") || listBean.getAttUrls().getPics().get(position).getUrl().endsWith(".GIF")) ?
                                    "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0" :
                                    "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp"))
                    .centerCrop()
                    .placeholder(drawable32)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.imageview);
            if (themeData.themeGray == 1) { //一键换肤管理
                ColorFilterUtils.setImageView2Gray(viewHolder.imageview);
            }

            // The listener is replaced on every bind, so a recycled row opens the viewer at its
            // current position, not at a stale one.
            viewHolder.imageview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    gotoTopicDiscussImageShow(listBean.getAttUrls(), position);
                }
            });
            return convertView;
        }
    }


    /**
     * The holder keeps one row's two views so that recycling can reach them without lookups.
     */
    static class ViewHolder {
        ImageView imageview;
        ImageView icon_video;
    }
}
