/*
 * Shows the discussion entries of a topic as RecyclerView rows, one per element of listEntityList.
 * The constructor measures the usable width and picks four placeholder drawables. onBindViewHolder
 * then fills each row's author, date, collapsible text, one of three picture layouts, and the like
 * and comment counts, all tinted by a color chosen from themeData. A like click updates the row
 * and its count at once, records the like in topicDetailDiscussListHelper, and then posts a signed
 * request. On failure both are rolled back and every row is rebound. Picture taps open
 * TopicDiscussImageShowActivity with the full URL list and the tapped index.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.PriaseView;
import cn.galretra.hangzhouwaizhuan.common.watchImages.PhotoView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.provider.TopicDetailDiscussListHelper;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussImageShowActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.MoreTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps no per-row state of its own beyond the entities. Whether a row is liked is read back from
 * topicDetailDiscussListHelper on every bind.
 */
public class DetailTopicRVListAdapter extends RecyclerView.Adapter<DetailTopicRVListAdapter.ViewHolder> {

    //评论列表数据
    public ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList;
    private Context context;
    private PriaseView priaseView;

    /**
     * Local record of the discussions liked on this device. select(discussID) > 0 marks a row as
     * liked, create adds a record, and delete removes it.
     */
    private TopicDetailDiscussListHelper topicDetailDiscussListHelper;
    /**
     * Set once in the constructor and not updated afterwards, so a later change in screen width is
     * not picked up by rows bound later.
     */
    private int displayWithPx;
    /**
     * The cast requires the application context to be a ThemeData. A different application class
     * fails when this adapter is created.
     */
    private ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);
    //评论 3图首图 5:4
    private Drawable drawable54;
    //评论 单图配图 2:1
    private Drawable drawable21;
    //评论 2图配图 1:1
    private Drawable drawable11;
    //评论 3图副图 3:2
    private Drawable drawable32;
    private Activity activity;
    /**
     * Overwritten at the start of every bind, then read later in that same bind for the name, the
     * "more" label, the liked icon and the comment icon. Between binds it holds the value from the
     * last bound row.
     */
    private int dialogColor;

    /**
     * item点击事件监听
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(int position);
    }
    /**
     * While this stays null, a row click does nothing.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * context must be an Activity, because it is cast to one for the window manager; any other
     * Context throws ClassCastException here.
     */
    public DetailTopicRVListAdapter(Activity mActivity, Context mContext, PriaseView mpriaseView, ArrayList<TopicDetailDiscussListResponse.ListEntity> mListEntityList) {
        activity = mActivity;
        context = mContext;
        priaseView = mpriaseView;
        listEntityList = mListEntityList;
        topicDetailDiscussListHelper = new TopicDetailDiscussListHelper(context);

        //获取屏幕尺寸
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        displayWithPx = point.x;
        // For example, a 1080 px wide screen where 42dp converts to 126 px leaves 954 px. The
        // three-picture layout sizes itself from that value.
        displayWithPx = displayWithPx - DisplayUtil.dip2px(context,42.0f);
        Loger.i("displayWithPx", "displayWithPx:" + displayWithPx);

        // Each of the four placeholders is chosen on its own. The file-based bitmap is used only
        // if themeData exists, placeholderImg is not blank and that file exists; otherwise the
        // bundled drawable is used. A missing file therefore falls back for that ratio alone.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md54.png").exists()) {
            drawable54 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md54.png"));
        } else {
            drawable54 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image54);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md21.png").exists()) {
            drawable21 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md21.png"));
        } else {
            drawable21 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image21);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
        } else {
            drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md32.png").exists()) {
            drawable32 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md32.png"));
        } else {
            drawable32 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
        }
    }

    /**
     * The contents are replaced in place, so the list handed to the constructor is cleared and
     * refilled too. null leaves the current data untouched. The whole list is signalled as
     * changed, so added and removed rows are shown too.
     */
    public void setDataList(ArrayList<TopicDetailDiscussListResponse.ListEntity> mListEntityList) {
        if(mListEntityList!=null) {
            // Copied before clear, so passing the adapter's own list keeps its rows.
            ArrayList<TopicDetailDiscussListResponse.ListEntity> newList = new ArrayList<>(mListEntityList);
            listEntityList.clear();
            listEntityList.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself. Each new holder
     * binds its fields in the ViewHolder constructor.
     */
    @Override
    public DetailTopicRVListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //为每个项目创建视图
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_topic_detail_discuss_item, parent, false);
        return new DetailTopicRVListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DetailTopicRVListAdapter.ViewHolder holder, int position) {

        // A null entry skips the whole body, so the recycled row keeps whatever an earlier bind
        // put in it.
        final TopicDetailDiscussListResponse.ListEntity listEntity = listEntityList.get(position);
        if (listEntity != null) {
            // A new, empty array is created on each bind, so nothing an earlier bind recorded in
            // it is passed to setText.
            SparseBooleanArray checkStates =new SparseBooleanArray();
            holder.tvTopicDiscussContent.setVisibility(View.VISIBLE);
            //作者
            holder.tvTopicDicussName.setText(listEntity.getNickName());
            //设置字体颜色
            if(themeData.themeGray == 1) {
                dialogColor = context.getResources().getColor(R.color.one_key_grey); //灰度模式
            } else if(themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = context.getResources().getColor(R.color.theme_color);
            }
            holder.tvTopicDicussName.setTextColor(dialogColor);
            holder.tvTopicContentMore.setTextColor(dialogColor);
            //配图数量
            int picCount = (listEntity.getAttUrls()!=null && listEntity.getAttUrls().getPics()!= null &&listEntity.getAttUrls().getPics().size()>0) ? listEntity.getAttUrls().getPics().size() : 0;
            // More than three pictures switches the text into its short mode: flag 1, two
            // collapsed lines and a visible "more" label. For example, 5 pictures gives 2 lines,
            // while 3 pictures gives flag 0, 4 lines and a hidden label.
            holder.tvTopicDiscussContent.setText(listEntity.getContent(), checkStates, position, picCount > 3 ? 1 : 0);
            holder.tvTopicDiscussContent.setMaxCollapsedLines(picCount > 3 ? 2 : 4);
            Loger.i("DetailTopicRVListAdapter", "DetailTopicRVListAdapter:picCount:"+picCount);
            holder.tvTopicContentMore.setVisibility(picCount > 3 ? View.VISIBLE : View.GONE);
            //头像
            if (!StringUtils.isBlank(listEntity.getFaceUrl())) {
                // A resize suffix asking for a 160x160 fill is appended. URLs ending in .gif or
                // .GIF get the same resize without the webp format step; all others also ask for
                // webp.
                Glide.with(context).load(listEntity.getFaceUrl() + (listEntity.getFaceUrl()!=null && (listEntity.getFaceUrl().endsWith(".gif") || listEntity.getFaceUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp"))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.me_icon_head)
                        .into(holder.imgTopicDiscussFace);

                // The grey filter goes on the view itself, so it applies to whatever the load
                // places there, the placeholder included.
                if(themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(holder.imgTopicDiscussFace); //灰度模式
                }
            } else {
                holder.imgTopicDiscussFace.setImageResource(R.drawable.me_icon_head);
            }

            // 发表时间
            if (!StringUtils.isBlank(listEntity.getCreateTime())) {
                // A blank time sets an empty string, so a recycled row does not keep the previous
                // row's date.
                holder.tvTopicDiscussDate.setText(DateUtils.transRelativeTime(listEntity.getCreateTime()));
            } else {
                holder.tvTopicDiscussDate.setText("");
            }

            //图片处理
            if (listEntity.getAttUrls()!=null&&listEntity.getAttUrls().getPics()!=null && listEntity.getAttUrls().getPics().size() > 0) {
                int imgCount = listEntity.getAttUrls().getPics().size();
                if (imgCount == 1) { //单图
                    holder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                    holder.imgTopicDiscussOnePic.setVisibility(View.VISIBLE);
                    holder.llTopicDiscussTwo.setVisibility(View.GONE);
                    holder.llTopicDiscussThree.setVisibility(View.GONE);

                    // A 480x240 request matches the 2:1 placeholder. The result is set by hand
                    // in a target bound to the view, so a rebound row drops the old request.
                    Glide.with(context).load(listEntity.getAttUrls().getPics().get(0).getUrl() + (listEntity.getAttUrls().getPics().get(0).getUrl()!=null  && (listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp"))
                            .centerCrop()
                            .placeholder(drawable21)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(new DrawableImageViewTarget(holder.imgTopicDiscussOnePic) {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    holder.imgTopicDiscussOnePic.setImageDrawable(resource);
                                    Loger.i("imgTopicDiscussOnePic", "imgTopicDiscussOnePic-Heigh:");
                                }
                            });

                    if(themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.imgTopicDiscussOnePic); //灰度模式
                    }

                    // The listener is set again on every bind, so a tap always captures the entity
                    // currently bound to this row.
                    holder.imgTopicDiscussOnePic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0, holder.imgTopicDiscussOnePic);
                        }
                    });

                } else if (imgCount == 2) { //2图
                    holder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                    holder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                    holder.llTopicDiscussTwo.setVisibility(View.VISIBLE);
                    holder.llTopicDiscussThree.setVisibility(View.GONE);

                    // Both pictures request a square 480x480 crop to match the 1:1 placeholder.
                    Glide.with(context).load(listEntity.getAttUrls().getPics().get(0).getUrl() + (listEntity.getAttUrls().getPics().get(0).getUrl()!=null && (listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"))
                            .centerCrop()
                            .placeholder(drawable11)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(holder.imgTopicDiscussTow1Pic);

                    Glide.with(context).load(listEntity.getAttUrls().getPics().get(1).getUrl() + (listEntity.getAttUrls().getPics().get(1).getUrl()!=null && (listEntity.getAttUrls().getPics().get(1).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(1).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"))
                            .centerCrop()
                            .placeholder(drawable11)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(holder.imgTopicDiscussTow2Pic);

                    if(themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.imgTopicDiscussTow1Pic); //灰度模式
                        ColorFilterUtils.setImageView2Gray(holder.imgTopicDiscussTow2Pic); //灰度模式
                    }

                    holder.imgTopicDiscussTow1Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0, holder.imgTopicDiscussTow1Pic);
                        }
                    });
                    holder.imgTopicDiscussTow2Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 1, holder.imgTopicDiscussTow2Pic);
                        }
                    });
                } else if (imgCount >= 3) { //3图
                    // With more than three pictures, only the first three are shown here. The
                    // viewer still receives all URLs.
                    holder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                    holder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                    holder.llTopicDiscussTwo.setVisibility(View.GONE);
                    holder.llTopicDiscussThree.setVisibility(View.VISIBLE);

                    //宽度占满，高度为宽度的一半
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(displayWithPx, displayWithPx / 2);
                    holder.llTopicDiscussThree.setLayoutParams(lp1);
                    // Worked with displayWithPx = 954: (954-16)/8 = 117 in integer division. The
                    // container is 954x477, the main picture 585x484, and each side picture
                    // 351x234. The main picture is 16 px taller than 4 units.
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 5, (displayWithPx - 16) / 8 * 4 + 16);
                    holder.imgTopicDiscussThree1Pic.setLayoutParams(lp2);
                    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 3, (displayWithPx - 16) / 8 * 2);
                    holder.imgTopicDiscussThree2Pic.setLayoutParams(lp3);
                    LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 3, (displayWithPx - 16) / 8 * 2);
                    holder.imgTopicDiscussThree3Pic.setLayoutParams(lp4);

                    // The main picture asks for 400x320 (5:4, like drawable54) at quality 90. The
                    // two side pictures ask for 480x320 (3:2, like drawable32).
                    Glide.with(context).load(listEntity.getAttUrls().getPics().get(0).getUrl() + (listEntity.getAttUrls().getPics().get(0).getUrl()!=null && (listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90" : "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90/format,webp"))
                            .centerCrop()
                            .placeholder(drawable54)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(holder.imgTopicDiscussThree1Pic);

                    Glide.with(context).load(listEntity.getAttUrls().getPics().get(1).getUrl() + (listEntity.getAttUrls().getPics().get(1).getUrl() !=null&& (listEntity.getAttUrls().getPics().get(1).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(1).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp"))
                            .centerCrop()
                            .placeholder(drawable32)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(holder.imgTopicDiscussThree2Pic);

                    Glide.with(context).load(listEntity.getAttUrls().getPics().get(2).getUrl() + (listEntity.getAttUrls().getPics().get(2).getUrl() !=null&&(listEntity.getAttUrls().getPics().get(2).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(2).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp"))
                            .centerCrop()
                            .placeholder(drawable32)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(holder.imgTopicDiscussThree3Pic);

                    // The filter is set on all three views; the order makes no difference.
                    if(themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.imgTopicDiscussThree3Pic); //灰度模式
                        ColorFilterUtils.setImageView2Gray(holder.imgTopicDiscussThree2Pic); //灰度模式
                        ColorFilterUtils.setImageView2Gray(holder.imgTopicDiscussThree1Pic); //灰度模式
                    }

                    holder.imgTopicDiscussThree1Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0, holder.imgTopicDiscussThree1Pic);
                        }
                    });
                    holder.imgTopicDiscussThree2Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 1, holder.imgTopicDiscussThree2Pic);
                        }
                    });
                    holder.imgTopicDiscussThree3Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 2, holder.imgTopicDiscussThree3Pic);
                        }
                    });

                } else {
                    holder.llTopicDiscussImages.setVisibility(View.GONE);
                    holder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                    holder.llTopicDiscussTwo.setVisibility(View.GONE);
                    holder.llTopicDiscussThree.setVisibility(View.GONE);
                }

            } else {
                // With no pictures, every image container is hidden, so a recycled row drops the
                // pictures of a previous entry.
                holder.llTopicDiscussImages.setVisibility(View.GONE);
                holder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                holder.llTopicDiscussTwo.setVisibility(View.GONE);
                holder.llTopicDiscussThree.setVisibility(View.GONE);
            }

            //是否有点赞按钮相关业务逻辑
            if (topicDetailDiscussListHelper.select(listEntity.getDiscussID())>0) {
                holder.imgTopicDiscussGreatImage.setVisibility(View.GONE);
                holder.tvTopicDiscussGreatCount.setTextColor(dialogColor);
                // A new tinted bitmap is made on every bind of a liked row. It is not cached.
                Bitmap originBm = BitmapUtil.drawableToBitmap3(context.getResources().getDrawable(R.drawable.ic_topic_discuss_great_press));
                Bitmap newBm = BitmapUtil.tintBitmap(originBm,dialogColor);
                BitmapDrawable bd = new BitmapDrawable(newBm);
                holder.imgTopicDiscussCancelImage.setImageDrawable(bd);
                holder.imgTopicDiscussCancelImage.setVisibility(View.VISIBLE);
            } else {
                holder.imgTopicDiscussGreatImage.setVisibility(View.VISIBLE);
                holder.imgTopicDiscussCancelImage.setVisibility(View.GONE);
                holder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.text_color_999));
            }
            // The count comes from the entity. After a like click it already includes the local
            // +1.
            holder.tvTopicDiscussGreatCount.setText(String.valueOf(listEntity.getPraiseCount()));

            //评论不可为0判断
            if (listEntity.getCommentCount() > 0) {
                holder.tvTopicDiscussCommentCount.setTextColor(dialogColor);
                Bitmap originBm = BitmapUtil.drawableToBitmap3(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_nomal));
                Bitmap newBm = BitmapUtil.tintBitmap(originBm,dialogColor);
                BitmapDrawable bd = new BitmapDrawable(newBm);
                holder.imgTopicDiscussCommentImage.setImageDrawable(bd);
            } else {
                holder.tvTopicDiscussCommentCount.setTextColor(context.getResources().getColor(R.color.text_color_999));
                holder.imgTopicDiscussCommentImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_nomal));
            }
            holder.tvTopicDiscussCommentCount.setText(String.valueOf(listEntity.getCommentCount()));

            // Hidden on every bind, so a recycled row never shows it before its animation runs. It
            // is shown only during the like animation.
            holder.tvTopicDiscussDianzan1.setVisibility(View.GONE);
            //设置字体颜色
            if(themeData.themeGray == 1) {
                holder.tvTopicDiscussDianzan1.setTextColor(context.getResources().getColor(R.color.one_key_grey)); //灰度模式
            } else {
                // Here any themeGray other than 1 parses themeColor, unlike the three-way choice
                // for dialogColor above.
                holder.tvTopicDiscussDianzan1.setTextColor(Color.parseColor(themeData.themeColor));
            }

            // 点赞事件：点击赞一次，替换图标
            holder.llTopicDiscussGreat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click does anything only if the view is in the pressed state when it is
                    // delivered.
                    if (view.isPressed()) {
                        // Being already liked is judged by the visible cancel icon, not by the
                        // helper. A liked row only shows a toast and sends no request.
                        if (holder.imgTopicDiscussCancelImage.getVisibility() == View.VISIBLE) {
                            ToastUtils.showShort(context,context.getString(R.string.comment_dianzan_des));
                        } else {
                            if (holder.tvTopicDiscussGreatCount != null) {
                                // The icons are swapped before the request, so the row looks liked
                                // even while the request is still pending.
                                holder.imgTopicDiscussGreatImage.setVisibility(View.GONE);
                                holder.imgTopicDiscussCancelImage.setVisibility(View.VISIBLE);
                                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.dianzan);
                                animation.setAnimationListener(new Animation.AnimationListener() {

                                    // The animation starts when it first draws, after this click
                                    // handler has already raised the count below, so the label
                                    // shows the new count.
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        //设置个数
                                        holder.tvTopicDiscussGreatCount.setText(listEntity.getPraiseCount() + "");
                                        //让隐藏的view显示
                                        holder.tvTopicDiscussDianzan1.setVisibility(View.VISIBLE);

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    // The extra label is hidden again and its animation cleared,
                                    // so a later bind finds it hidden.
                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        //动画结束，再把view隐藏
                                        holder.tvTopicDiscussDianzan1.setVisibility(View.GONE);
                                        holder.tvTopicDiscussDianzan1.clearAnimation();
                                    }

                                });

                                holder.tvTopicDiscussDianzan1.startAnimation(animation);
                            }
                            //设置字体颜色
                            if(themeData.themeGray == 1) {
                                // In this color choice the third case uses the jhd_theme_blue
                                // resource, not the theme_color used for dialogColor at bind time.
                                holder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.one_key_grey)); //灰度模式
                            } else if(themeData.themeGray == 0) {
                                holder.tvTopicDiscussGreatCount.setTextColor(Color.parseColor(themeData.themeColor));
                            } else {
                                holder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.jhd_theme_blue));
                            }

                            //点赞一次操作
                            listEntity.setPraiseCount(listEntity.getPraiseCount() + 1);
                            // After this, select(discussID) > 0, so later binds show the row as
                            // liked, until a failed request takes it back.
                            topicDetailDiscussListHelper.create(listEntity.getDiscussID(),listEntity.getPraiseCount());
                            // The request is sent after the local count and the stored like are
                            // already updated. If getPriseMap fails it passes null as the
                            // parameters.
                            BaseService.getInstance().simplePostRequestRefer(getPriseUrl(), getPriseMap(listEntity.getDiscussID() + ""), new CallBackListener<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    Loger.i("AAA", "prise-onSuccess:" + result);
                                    // Only a non-blank response is forwarded to priaseView. An
                                    // empty success changes nothing further.
                                    if(!StringUtils.isBlank(result)) {
                                        priaseView.priaseResult(result);
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    Loger.i("AAA", "prise-onFail-0:" + error);
                                    // The praise did not count, so the count and the stored like
                                    // are taken back and the row may be praised again.
                                    listEntity.setPraiseCount(listEntity.getPraiseCount() - 1);
                                    // Deleting the record makes select return 0.
                                    // notifyDataSetChanged then rebinds every row, which restores
                                    // the unliked icon and the lowered count.
                                    topicDetailDiscussListHelper.delete(listEntity.getDiscussID());
                                    notifyDataSetChanged();
                                    ToastUtils.showShort(context,context.getString(R.string.base_operator_fail));
                                }

                                @Override
                                public void onStart() {

                                }
                            });
                        }
                    }
                }
            });

        }
    }

    /**
     * 跳转查看评论大图VIEW
     */
    private void gotoTopicDiscussImageShow(TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity attEntity, int position,View... views){
        // The viewer receives the raw URLs without the resize suffix used for the thumbnails.
        // attEntity and its pics must be non-null; the listeners that call this are set only when
        // they are.
        ArrayList<String> imgList = new ArrayList<>();
        for(TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity.PicsEntity entity : attEntity.getPics()){
            imgList.add(entity.getUrl());
        }
        //跳转ActivityViewPager模式
        Intent intent = new Intent(context, TopicDiscussImageShowActivity.class);
        Bundle bundle = new Bundle();
        // The receiving activity must read these same two keys. position indexes into imgList.
        bundle.putStringArrayList("topic_discuss_images_list", imgList);
        bundle.putInt("current_image_positon", position);
        intent.putExtras(bundle);
        // context is an Activity (see the constructor), so no new-task flag is needed.
        context.startActivity(intent);
    }

    /**
     * 点击事件对外开放实例
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener){
        this.mOnItemClickListener =  mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. onBindViewHolder is then never called.
        return listEntityList!=null?listEntityList.size():0;
    }

    //点赞支撑方法
    private String getPriseUrl() {
        // String.replace removes every "api/" in the base address, then the praise endpoint path
        // is appended.
        String postTopicDiscussInterface = "https://h5.newsplatform.example/api/".replace("api/", "") + "topicApi/discussPraise";
        return postTopicDiscussInterface;
    }

    /**
     * sign is the AESCrypt encryption of the sid resource string followed by discussID, and the
     * same sid is sent in clear next to it. Any exception while signing returns null, not a
     * partial map.
     */
    private HashMap getPriseMap(String discussID) {
        HashMap map = null;
        try {
            map = new HashMap();
            String sign = AESCrypt.encrypt("YOUR_AES_KEY", (ReaderApplication.getInstace()).getResources().getString(R.string.post_sid) + discussID);
            map.put("sid", context.getResources().getString(R.string.post_sid));
            map.put("discussID", discussID);
            map.put("sign", sign);
        } catch (Exception e) {
            return null;
        }
        return map;
    }

    /**
     * The fields are package-private and left unset here; the generated binder fills them when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView imgTopicDiscussFace;
        TextView tvTopicDicussName;
        TextView tvTopicDiscussDate;
        MoreTextView tvTopicDiscussContent;

        //更多按钮
        TypefaceTextViewInCircle tvTopicContentMore;

        View viewAskbarPlusLine;
        LinearLayout llTopicDiscussGreat;
        TextView tvTopicDiscussGreatCount;
        TextView tvTopicDiscussDianzan1;
        ImageView imgTopicDiscussGreatImage;
        ImageView imgTopicDiscussCancelImage;
        TextView tvTopicDiscussCommentCount;
        ImageView imgTopicDiscussCommentImage;

        LinearLayout llTopicDiscussImages;
        ImageView imgTopicDiscussOnePic;
        LinearLayout llTopicDiscussTwo;
        ImageView imgTopicDiscussTow1Pic;
        ImageView imgTopicDiscussTow2Pic;
        LinearLayout llTopicDiscussThree;
        PhotoView imgTopicDiscussThree1Pic;
        PhotoView imgTopicDiscussThree2Pic;
        PhotoView imgTopicDiscussThree3Pic;


        public ViewHolder(View v) {
            super(v);
            // 绑定控件并设置条目点击监听
            ButterKnife.bind(this, v);
            // The whole item view is the click target for the row. Inner views with their own
            // listeners handle their own clicks.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // 通知点击监听器
            if(mOnItemClickListener!=null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or rebound, and that value is passed on unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
