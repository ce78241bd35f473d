/*
 * Supplies the rows of a list of the current user's topic discussions, one ListEntity per row,
 * using the ViewHolder pattern with views bound by ButterKnife. The constructor measures the
 * screen width once and prepares four placeholder drawables, one per picture aspect ratio. getView
 * reads each entry's review status to pick the status icon, the visible counters and where a tap
 * on the row leads. It reads the picture count to choose a one-, two- or three-picture layout
 * sized from that width. Tapping a picture opens an image viewer through
 * gotoTopicDiscussImageShow, and setConfigBean supplies the topic configuration that approved-row
 * taps read.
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussDetailActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussDetailVerifyActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussImageShowActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;

/**
 * @Description: 我的话题讨论列表适配器
 */
public class MyTopicDiscussListAdatper extends BaseAdapter {
    /**
     * Must be an Activity: the constructor casts it to read the window's display. It also starts
     * every activity launched from the rows.
     */
    private Context context;
    /**
     * The empty initial list is replaced in the constructor by the caller's own list object, so
     * changes the caller makes to that list are what getCount and getView read.
     */
    private ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList = new ArrayList<>();
    /**
     * The application object viewed as ThemeData. Its themeGray flag (1 turns on grayscale) and
     * its themeColor drive image filtering and the colour of the reason text in getView.
     */
    private ThemeData themeData;
    /**
     * The current user. Its uid, nickname and face URL are copied into an approved entry just
     * before that entry's detail screen opens.
     */
    private Account account;
    public ACache mCache;
    /**
     * Screen width in pixels, measured once in the constructor and used as the row width for the
     * picture layouts.
     */
    private int displayWithPx;
    /**
     * When true, the topic title is hidden in each row and the flag is forwarded to the discussion
     * detail screen as isFromTopicDetail.
     */
    private boolean isHasTopicDetail;
    /**
     * Starts as an empty bean, so an approved-row tap before setConfigBean is called still has an
     * object to read.
     */
    private TopicDetailDiscussListResponse.ConfigBean configBean = new TopicDetailDiscussListResponse.ConfigBean();
    /**
     * Placeholders named after picture aspect ratios: 21 for a single picture, 11 for each of two
     * pictures, 54 for the large first of three and 32 for the two smaller ones.
     */
    private Drawable drawable54;
    private Drawable drawable21;
    private Drawable drawable32;
    private Drawable drawable11;

    /**
     * The display lookup casts context to Activity, so this must be called with an Activity. The
     * width is captured here once, and rows keep using it for every later getView call.
     */
    public MyTopicDiscussListAdatper(Context context, ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList, Account account,boolean isHasTopicDetail) {
        mCache = ACache.get(ReaderApplication.applicationContext);
        themeData = (ThemeData) ReaderApplication.applicationContext;
        this.context = context;
        this.listEntityList = listEntityList;
        this.account = account;
        this.isHasTopicDetail = isHasTopicDetail;
        //获取系统展示屏幕宽度
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // Display.getSize fills point with the display size in pixels; point.x is the width.
        display.getSize(point);
        displayWithPx = point.x;
        displayWithPx -= DisplayUtil.dip2px(context, 0);
        Loger.i("displayWithPx","displayWithPx:"+displayWithPx);

        // All four placeholders are chosen the same way. When the theme names a placeholder image
        // and the matching bitmap_md file exists under FileUtils.ImagePictures, that bitmap is
        // wrapped in a BitmapDrawable. Otherwise the bundled drawable for that ratio is used, and
        // a null themeData also falls back to the bundled drawable.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            if (new File(FileUtils.ImagePictures + "/bitmap_md54.png").exists()) {
                Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md54.png");
                drawable54 = new BitmapDrawable(bitmap);
            }else {
                drawable54 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image54);
            }
        }else {
            drawable54 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image54);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            if (new File(FileUtils.ImagePictures + "/bitmap_md21.png").exists()) {
                Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md21.png");
                drawable21 = new BitmapDrawable(bitmap);
            }else {
                drawable21 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image21);
            }
        }else {
            drawable21 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image21);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            if (new File(FileUtils.ImagePictures + "/bitmap_md32.png").exists()) {
                Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md32.png");
                drawable32 = new BitmapDrawable(bitmap);
            }else {
                drawable32 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
            }
        }else {
            drawable32 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            if (new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
                Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png");
                drawable11 = new BitmapDrawable(bitmap);
            }else {
                drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
            }
        }else {
            drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }
    }

    /**
     * The bean is read only when a row is tapped, so calling this after the rows are shown still
     * affects later taps.
     */
    public void setConfigBean(TopicDetailDiscussListResponse.ConfigBean configBean) {
        this.configBean = configBean;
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
        // Ids are simply positions, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    /**
     * Resets every state-dependent part of the row on each call, because a recycled convertView
     * keeps the visibility, text, layout params and listeners that its previous entry set.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The entry is read before the row is prepared, so a position outside the list throws from
        // ArrayList.get.
        final TopicDetailDiscussListResponse.ListEntity listBean = listEntityList.get(position);
        ViewHolder holder;
        // A convertView without a tag is not treated as reusable and a new row is inflated. The
        // tag is where the ViewHolder is kept.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_my_topic_discuss_list_item, parent, false);
            holder = new ViewHolder(convertView);
            // Saves the picture container's layout params from the layout file before anything
            // changes them. The two- and three-picture cases put them back after a recycled row
            // used the custom single-picture size.
            holder.discussOneLayParams = holder.discussOneLay.getLayoutParams();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The view bound to topic_discuss_view is shown only on the first row.
        if (position == 0) {
            holder.discussView.setVisibility(View.VISIBLE);
        } else {
            holder.discussView.setVisibility(View.GONE);
        }
        // Stays 0 when the entry has no attachment object, no picture list or an empty one; 0
        // selects the text-only layout below.
        int attUrls_count = 0;
        if (listBean.getAttUrls() != null && listBean.getAttUrls().getPics() != null && listBean.getAttUrls().getPics().size() != 0) {
            attUrls_count = listBean.getAttUrls().getPics().size();
        }
        holder.discussTimeTv.setText(listBean.getCreateTime());
        // Status 0 shows the pending-review state, 1 the approved state with praise and comment
        // counts, and 2 the rejected state with its reason. Each of these branches sets the
        // visibility of the reason, praise and comment views and replaces the row's click
        // listener.
        if (listBean.getDiscussStatus() == 0) {
            // Glide loads the bundled status icon. When the gray theme is on, the grayscale filter
            // is then applied to the ImageView.
            Glide.with(context).load(R.drawable.icon_dsh).into(holder.discussStateIv);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(holder.discussStateIv);
            }
            holder.discussStateTv.setText("待审查");
            holder.discussReasonTv.setVisibility(View.GONE);
            holder.discussGreatIv.setVisibility(View.GONE);
            holder.discussGreatTv.setVisibility(View.GONE);
            holder.discussCommentIv.setVisibility(View.GONE);
            holder.discussCommentTv.setVisibility(View.GONE);
            // Pending entries open the review-state screen, which receives the whole entry as a
            // Serializable extra rather than an id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TopicDiscussDetailVerifyActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("discussTitle", "我的话题");
                    extras.putSerializable("discussBean", listBean);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }
            });
        } else if (listBean.getDiscussStatus() == 1) {
            Glide.with(context).load(R.drawable.icon_ytg).into(holder.discussStateIv);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(holder.discussStateIv);
            }
            holder.discussStateTv.setText("已通过");
            holder.discussReasonTv.setVisibility(View.GONE);
            holder.discussGreatIv.setVisibility(View.VISIBLE);
            holder.discussGreatTv.setVisibility(View.VISIBLE);
            holder.discussCommentIv.setVisibility(View.VISIBLE);
            holder.discussCommentTv.setVisibility(View.VISIBLE);

            // Counts are converted with String.valueOf so they are shown as text.
            holder.discussGreatTv.setText(String.valueOf(listBean.getPraiseCount()));
            holder.discussCommentTv.setText(String.valueOf(listBean.getCommentCount()));

            // Approved entries open the full discussion detail screen, identified by discussID and
            // by topicID sent as a string.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailMainInfoResponse.ConfigEntity configEntity = new TopicDetailMainInfoResponse.ConfigEntity();
                    configEntity.setTopic(configBean.getTopic());
                    configEntity.setAttention(configBean.getAttention());
                    configEntity.setHasAttention(configBean.getHasAttention());
                    configEntity.setParticipate(configBean.getParticipate());
                    configEntity.setTalkAbout(configBean.getTalkAbout());
                    configEntity.setMyTopic(configBean.getMyTopic());
                    configEntity.setMyAttention(configBean.getMyAttention());
                    configEntity.setMyParticipate(configBean.getMyParticipate());
                    configEntity.setGovImage(configBean.getGovImage());
                    configEntity.setGovName(configBean.getGovName());
                    //设置listBean中部分Account数据
                    listBean.setUid(account.getUid());
                    listBean.setNickName(account.getNickName());
                    listBean.setFaceUrl(account.getFaceUrl());
                    // The account fields above are written into the list entry itself, so they
                    // stay on that entry after the tap.
                    Intent intent = new Intent(context, TopicDiscussDetailActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("topicTitle", "我的话题");
                    extras.putInt("discussID", listBean.getDiscussID());
                    extras.putString("topicID", listBean.getTopicID() + "");
                    extras.putBoolean("isFromTopicDetail", isHasTopicDetail);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }
            });
        } else if (listBean.getDiscussStatus() == 2) {
            Glide.with(context).load(R.drawable.icon_wtg).into(holder.discussStateIv);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(holder.discussStateIv);
            }
            holder.discussStateTv.setText("未通过");
            holder.discussGreatIv.setVisibility(View.GONE);
            holder.discussGreatTv.setVisibility(View.GONE);
            holder.discussCommentIv.setVisibility(View.GONE);
            holder.discussCommentTv.setVisibility(View.GONE);
            // The reason line appears only for a non-blank reason. Otherwise it is hidden, so a
            // recycled row does not show an earlier entry's text.
            if (!StringUtils.isBlank(listBean.getReason())) {
                holder.discussReasonTv.setVisibility(View.VISIBLE);
                holder.discussReasonTv.setText(listBean.getReason());
            } else {
                holder.discussReasonTv.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TopicDiscussDetailVerifyActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("discussTitle", "我的话题");
                    extras.putSerializable("discussBean", listBean);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }
            });
        }
        //判断是否展示Title
        holder.discussTitleTv.setVisibility(isHasTopicDetail ? View.GONE:View.VISIBLE);
        holder.discussTitleTv.setText(listBean.getTitle());
        holder.discussContentTv.setText(listBean.getContent());
        //设置照片数量大小显示
        if (attUrls_count == 0) {
            // With no pictures the content may use four lines; every picture layout limits it to
            // two. Hiding discussOneLay removes the picture area, since the two- and three-picture
            // cases also make it visible as the container of their own layouts.
            holder.discussContentTv.setMaxLines(4);
            holder.discussOneLay.setVisibility(View.GONE);
        } else if (attUrls_count == 1) {
            holder.discussContentTv.setMaxLines(2);
            holder.discussOneLay.setVisibility(View.VISIBLE);
            holder.discussOneUrlIv.setVisibility(View.VISIBLE);
            holder.discussTwoLay.setVisibility(View.GONE);
            holder.discussThreeLay.setVisibility(View.GONE);
            //设置响应大小
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWithPx, displayWithPx / 16 * 9);
            // The single picture fills the screen width at a 16:9 ratio, and the width is divided
            // by 16 before multiplying. For a width of 1080 the height is 1080 / 16 = 67, times 9
            // = 603 pixels.
            holder.discussOneLay.setLayoutParams(layoutParams);
            // The query appended to the URL asks the image server for a filled 480 by 240
            // rendition in webp. Glide caches the decoded result on disk (RESOURCE) and shows
            // drawable21 until the picture arrives.
            Glide.with(context).load(listBean.getAttUrls().getPics().get(0).getUrl() + "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp")
                    .centerCrop()
                    .placeholder(drawable21)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.discussOneUrlIv);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(holder.discussOneUrlIv);
            }
            // A picture tap opens the viewer at that picture's index within the entry's full
            // picture list.
            holder.discussOneUrlIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTopicDiscussImageShow(listBean.getAttUrls(), 0);
                }
            });
        } else if (attUrls_count == 2) {
            holder.discussContentTv.setMaxLines(2);
            holder.discussOneLay.setVisibility(View.VISIBLE);
            holder.discussOneUrlIv.setVisibility(View.GONE);
            holder.discussTwoLay.setVisibility(View.VISIBLE);
            holder.discussThreeLay.setVisibility(View.GONE);
            // Restores the layout-file params saved at inflation, undoing any single-picture size
            // left on a recycled row.
            holder.discussOneLay.setLayoutParams(holder.discussOneLayParams);
            // URLs ending in .gif or .GIF get the same 480 by 480 fill request without the webp
            // format step, so the server is not asked to convert them. All other URLs are
            // converted to webp.
            Glide.with(context).load(listBean.getAttUrls().getPics().get(0).getUrl() + (listBean.getAttUrls().getPics().get(0).getUrl() !=null && (listBean.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listBean.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"))
                    .centerCrop()
                    .placeholder(drawable11)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.discussTwoUrlIv1);
            // The second picture gets the same request and the same placeholder as the first.
            Glide.with(context).load(listBean.getAttUrls().getPics().get(1).getUrl() + (listBean.getAttUrls().getPics().get(1).getUrl() !=null && (listBean.getAttUrls().getPics().get(1).getUrl().endsWith(".gif") || listBean.getAttUrls().getPics().get(1).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"))
                    .centerCrop()
                    .placeholder(drawable11)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.discussTwoUrlIv2);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(holder.discussTwoUrlIv1);
                ColorFilterUtils.setImageView2Gray(holder.discussTwoUrlIv2);
            }
            holder.discussTwoUrlIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTopicDiscussImageShow(listBean.getAttUrls(), 0);
                }
            });
            holder.discussTwoUrlIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTopicDiscussImageShow(listBean.getAttUrls(), 1);
                }
            });
        } else if (attUrls_count > 2) {
            holder.discussContentTv.setMaxLines(2);
            holder.discussOneLay.setVisibility(View.VISIBLE);
            holder.discussOneUrlIv.setVisibility(View.GONE);
            holder.discussTwoLay.setVisibility(View.GONE);
            holder.discussThreeLay.setVisibility(View.VISIBLE);
            holder.discussOneLay.setLayoutParams(holder.discussOneLayParams);
            //设置三个图片的尺寸
            LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(displayWithPx, displayWithPx / 2);
            // Three or more pictures show only the first three. They sit in a full-width box half
            // as tall as it is wide, with one large picture and two smaller ones. All three sizes
            // come from the width minus 16 pixels, split into eighths.
            holder.discussThreeLay.setLayoutParams(layoutParams0);
            // The large picture takes five eighths of the width and four eighths plus 16 in
            // height. For a width of 1080, (1080 - 16) / 8 = 133, which gives 665 by 548.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 5, (displayWithPx - 16) / 8 * 4 + 16);
            holder.discussThreeUrlIv1.setLayoutParams(layoutParams1);
            // Each small picture takes three eighths by two eighths, which is 399 by 266 for the
            // same width of 1080.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 3, (displayWithPx - 16) / 8 * 2);
            holder.discussThreeUrlIv2.setLayoutParams(layoutParams2);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 3, (displayWithPx - 16) / 8 * 2);
            holder.discussThreeUrlIv3.setLayoutParams(layoutParams3);

            // The first picture asks for 400 by 320 at quality 90 with drawable54. The other two
            // ask for 480 by 320 with drawable32. GIF URLs again skip the webp step.
            Glide.with(context).load(listBean.getAttUrls().getPics().get(0).getUrl() + (listBean.getAttUrls().getPics().get(0).getUrl() !=null && (listBean.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listBean.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90":"?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90/format,webp"))
                    .centerCrop()
                    .placeholder(drawable54)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.discussThreeUrlIv1);
            Glide.with(context).load(listBean.getAttUrls().getPics().get(1).getUrl() + (listBean.getAttUrls().getPics().get(1).getUrl() !=null && (listBean.getAttUrls().getPics().get(1).getUrl().endsWith(".gif") || listBean.getAttUrls().getPics().get(1).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp"))
                    .centerCrop()
                    .placeholder(drawable32)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.discussThreeUrlIv2);
            Glide.with(context).load(listBean.getAttUrls().getPics().get(2).getUrl() + (listBean.getAttUrls().getPics().get(2).getUrl() !=null && (listBean.getAttUrls().getPics().get(2).getUrl().endsWith(".gif") || listBean.getAttUrls().getPics().get(2).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp"))
                    .centerCrop()
                    .placeholder(drawable32)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.discussThreeUrlIv3);

            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(holder.discussThreeUrlIv1);
                ColorFilterUtils.setImageView2Gray(holder.discussThreeUrlIv2);
                ColorFilterUtils.setImageView2Gray(holder.discussThreeUrlIv3);
            }
            // Indexes 0 to 2 point into the entry's whole picture list, so the viewer can also
            // page past the three pictures shown here.
            holder.discussThreeUrlIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTopicDiscussImageShow(listBean.getAttUrls(), 0);
                }
            });
            holder.discussThreeUrlIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTopicDiscussImageShow(listBean.getAttUrls(), 1);
                }
            });
            holder.discussThreeUrlIv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTopicDiscussImageShow(listBean.getAttUrls(), 2);
                }
            });
        }
        // Runs after the status branches, so the reason text colour is reset on every call: gray
        // in the gray theme, otherwise the theme colour. Color.parseColor throws
        // IllegalArgumentException if themeColor cannot be parsed.
        if (themeData.themeGray == 1) {
            holder.discussReasonTv.setTextColor(context.getResources().getColor(R.color.one_key_grey));
        } else {
            holder.discussReasonTv.setTextColor(Color.parseColor(themeData.themeColor));
        }
        return convertView;
    }

    /**
     * Collects every picture URL of the entry in list order and starts the image viewer with that
     * list and the starting index. The index is therefore a position in the whole list, not only
     * among the pictures shown in the row.
     */
    private void gotoTopicDiscussImageShow(TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity urls, int index, View... views) {
        ArrayList<String> urlList = new ArrayList<>();
        for (TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity.PicsEntity picsEntity : urls.getPics()) {
            urlList.add(picsEntity.getUrl());
        }
        Intent intent = new Intent(context, TopicDiscussImageShowActivity.class);
        Bundle extras = new Bundle();
        extras.putStringArrayList("topic_discuss_images_list", urlList);
        extras.putInt("current_image_positon", index);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    // Views are bound by MyTopicDiscussListAdatper$ViewHolder$$ViewBinder
    static class ViewHolder {
        View discussView;
        ImageView discussStateIv;
        TextView discussStateTv;
        TextView discussTitleTv;
        TextView discussContentTv;
        TextView discussTimeTv;

        LinearLayout discussOneLay;
        /**
         * Not bound by ButterKnife. getView stores discussOneLay's layout-file params here right
         * after inflation so they can be restored when the row is reused.
         */
        ViewGroup.LayoutParams discussOneLayParams;
        ImageView discussOneUrlIv;

        LinearLayout discussTwoLay;
        ImageView discussTwoUrlIv1;
        ImageView discussTwoUrlIv2;

        LinearLayout discussThreeLay;
        ImageView discussThreeUrlIv1;
        ImageView discussThreeUrlIv2;
        ImageView discussThreeUrlIv3;

        ImageView discussGreatIv;
        TextView discussGreatTv;
        ImageView discussCommentIv;
        TextView discussCommentTv;

        TextView discussReasonTv;
        TextView discussMoreTv;

        /**
         * Binding happens in the constructor, so all bound fields are set once the holder exists.
         * The adapter then stores the holder as the row's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
