/*
 * Feeds a ListView of live-feed posts, giving each entry one of four row layouts by its count of
 * picture attachments: none, one, two, or a grid for three or more. getView reuses a recycled row
 * through the holder in its tag, then fills the poster's role and name, relative time, text,
 * avatar, an optional video thumbnail and the pictures. Images load through Glide with resize
 * queries, or show placeholders when the theme limits loading to WiFi and the device is off WiFi.
 * Taps open the picture gallery at the tapped index or the video activity.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.VideoBraviZoViewActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageGalleryActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.ui.NoScrollGridView;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import cn.galretra.hangzhouwaizhuan.widget.autoLinkTextView.AutoLinkTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;

/**
 * Some per-call state lives in fields: type, isWifi and the placeholder drawables are rewritten at
 * the start of each getView, and also by the grid adapter's getView. They therefore only reflect
 * the row or cell drawn last.
 */
public class DetailLivingPicListAdapter extends BaseAdapter {
    /**
     * Backing entries, kept by reference; getItemViewType, getView and both URL helpers index into
     * this list by position.
     */
    private ArrayList<LivingResponse.MainEntity> mDataList;
    /**
     * Used to inflate rows, run Glide requests, read resources and start the gallery and video
     * activities. It is passed to startActivity without FLAG_ACTIVITY_NEW_TASK, so an Activity
     * context is expected.
     */
    private Context mContext;
    /**
     * Placeholders for 1:1 grid cells and for 16:9 and 4:3 images. Each is rebuilt on every bind
     * from the theme's placeholder file when one exists, else from a bundled drawable.
     */
    private Drawable drawable11;
    private Drawable drawable169;
    private Drawable drawable43;
    /**
     * Last view type computed by getItemViewType; getView works from its own local variable of the
     * same name.
     */
    private int type;

    private ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * False only when the theme asks for WiFi-only image loading and the device is not on WiFi;
     * network images are then swapped for placeholders.
     */
    private boolean isWifi = true;
    /**
     * Stores the given list itself, not a copy, so later changes to it appear only after
     * notifyDataSetChanged or setDataList.
     */
    public DetailLivingPicListAdapter(Context mContext, ArrayList<LivingResponse.MainEntity> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    /**
     * Swaps in the new list and asks the ListView to redraw; a null list shows as empty because
     * getCount returns zero.
     */
    public void setDataList(ArrayList<LivingResponse.MainEntity> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so the ListView calls neither getItemViewType nor getView,
        // both of which read the list directly.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself, or null when there is no list.
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }
    /**
     * The application object is cast to ThemeData here, at construction. Its themeGray,
     * themeColor, isWiFi and placeholderImg fields steer name colour, gray filtering, WiFi-only
     * loading and custom placeholders.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Must equal the number of view types: the ListView keeps one recycle pool per type and
     * expects getItemViewType to return values from 0 to this count minus one.
     */
    final int VIEW_COUNTER = 4;
    /**
     * Type ids by picture count, where the trailing comments give the count; they must match the
     * numbers getItemViewType returns.
     */
    final int TYPE_0 = 0; //0
    final int TYPE_1 = 1; //1
    final int TYPE_2 = 2; //2
    final int TYPE_3 = 3; //3+
    @Override
    public int getViewTypeCount() {
        return VIEW_COUNTER;
    }
    @Override
    public int getItemViewType(int position) {
        // Maps the entry's picture count to a type: 0 pictures give 0, 1 gives 1, 2 gives 2 and 5
        // give 3, while missing attachments or a null picture list also give 0. getView relies on
        // this mapping to index pictures 0 and 1 without range checks.
        LivingResponse.MainEntity.AttachmentsEntity at = mDataList.get(position).getAttachments();
        if (at == null || at.getPics() == null) {
            type = 0;
        } else {
            int size = at.getPics().size();
            if (size == 1) {
               type = 1;
            }
            else if (size == 2) {
                type = 2;
            }
            else if (size > 2) {
                type = 3;
            }
            else {
                // Reached only for an empty picture list.
                type = 0;
            }
        }
        return type;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The local type shadows the field; both hold the same value after this call.
        int type = getItemViewType(position);//根据position获取条目类型
        ViewNoPicHolder holderL0 = null;
        ViewOnePicHolder holderL1 = null;
        ViewTwoPicsHolder holderL2=null;
        ViewGridHolder  holderL3 = null;
        // A recycled row is reused only if it carries a holder tag. The ListView hands back only
        // views of the same type, so the cast in this type's case matches the holder stored when
        // that layout was inflated.
        if (convertView != null && convertView.getTag() != null) {//有缓存
            switch (type) {
                case TYPE_0:
                    holderL0=(ViewNoPicHolder)convertView.getTag();
                    break;
                case TYPE_1:
                    holderL1=(ViewOnePicHolder)convertView.getTag();
                    break;
                case TYPE_2:
                    holderL2=(ViewTwoPicsHolder)convertView.getTag();
                    break;
                case TYPE_3:
                    holderL3=(ViewGridHolder)convertView.getTag();
                    break;

                default:
                    break;
            }
        } else {//无缓存
            // With no usable recycled row, the layout for this type is inflated with a null
            // parent, so the root's layout params are not resolved against the list. The holder is
            // kept as the tag for reuse.
            switch (type) {
                case TYPE_0:
                    convertView = View.inflate(mContext, R.layout.living_list_item_no_picpic, null);//条目0布局
                    holderL0 = new ViewNoPicHolder(convertView);
                    convertView.setTag(holderL0);
                    break;
                case TYPE_1:
                    convertView = View.inflate(mContext, R.layout.living_list_item_pic1pic, null);//条目1布局
                    holderL1 = new ViewOnePicHolder(convertView);
                    convertView.setTag(holderL1);
                    break;
                case TYPE_2:
                    convertView = View.inflate(mContext, R.layout.living_list_item_pic2pics, null);//条目2布局
                    holderL2 = new ViewTwoPicsHolder(convertView);
                    convertView.setTag(holderL2);
                    break;
                case TYPE_3:
                    convertView = View.inflate(mContext, R.layout.living_list_item_picgrid, null);//条目3布局
                    holderL3 = new ViewGridHolder(convertView);
                    convertView.setTag(holderL3);
                    break;

                default:
                    break;
            }
        }
        //获取当前条目要展示的数据
        final LivingResponse.MainEntity seeLiving = mDataList.get(position);
        // A fresh list of this entry's picture URLs, empty when it has none. The gallery listeners
        // created below capture it, so each one opens the list of the row it was bound to.
        final ArrayList<String> mUrls = getAttachmentsUrl(position);
        LivingResponse.MainEntity.AttachmentsEntity attachments = seeLiving.getAttachments();
        // 图片加载默认值(16:9的占位图)
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            // The theme's 16:9 placeholder file is used only when the theme names a placeholder
            // and the file exists. The bitmap is decoded from disk again on every getView call.
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        // 图片加载默认值(4:3的占位图)
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
            // Same choice for 4:3, used by both picture views of the two-picture row and for a
            // blank URL in the one-picture row.
            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
        } else {
            drawable43 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image);
        }
        // 是否wifi下编辑列表和直播列表自动显示图片(true自动 false 不自动)
        if (themeData != null && themeData.isWiFi) {
            // Checked on every bind, so a network change affects which rows load images on their
            // next bind. When the theme does not ask for WiFi-only loading, isWifi is forced true
            // below.
            isWifi = NetworkUtils.isWifi(mContext);
        } else {
            isWifi = true;
        }

        // Each case sets name colour and text, time, content, avatar, the video area and its
        // pictures, and touches only its own holder, since the holders for other types stay null
        // in this call.
        switch (type) {
            case TYPE_0://填充数据
                // The gray theme (themeGray 1) paints the name in a fixed grey. Otherwise
                // themeColor is parsed, and Color.parseColor throws IllegalArgumentException for a
                // string it cannot read.
                if (themeData.themeGray == 1) {
                    holderL0.livingListItemName.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    holderL0.livingListItemName.setTextColor(Color.parseColor(themeData.themeColor));
                }
                        // Role label plus user name: user type 1 shows 主持人: before the name, and a
                        // type outside 0 to 2 gets null from getUserType.
                        holderL0.livingListItemName.setText(getUserType(seeLiving.getUserType()) + seeLiving.getUserName());
                        holderL0.livingListItemTime.setText(DateUtils.transRelativeTime(seeLiving.getPublishTime()));
                        holderL0.livingListItemContent.setText(seeLiving.getContent());
                // A blank face URL falls back to the default head. Otherwise the avatar loads
                // centre-cropped with that head as placeholder, and in the gray theme
                // setImageView2Gray is applied to the view right after the load starts.
                if (!StringUtils.isBlank(seeLiving.faceUrl)) {
                            Glide.with(mContext).load(seeLiving.faceUrl).centerCrop().placeholder(R.drawable.live_default_user_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL0.livingListItemHead);
                            if(themeData.themeGray == 1){
                                ColorFilterUtils.setImageView2Gray(holderL0.livingListItemHead);
                            }
                        } else {
                            // Clearing the Glide target cancels any load still pending from the
                            // entry this recycled row showed before, so it cannot later replace
                            // the default head set next.
                            Glide.with(mContext).clear(holderL0.livingListItemHead);
                            holderL0.livingListItemHead.setImageResource(R.drawable.live_default_user_head);
                        }
                        //判断有无视频
                        if (attachments == null || attachments.getVideos() == null || attachments.getVideos().size() <= 0 ||attachments.getVideoPics() == null || attachments.getVideoPics().size() < 1) {
                            // The video area stays hidden unless the entry has at least one video
                            // and at least one video thumbnail. When hidden, the thumbnail view
                            // keeps whatever image it had.
                            holderL0.flLivingListItemVideo.setVisibility(View.GONE);
                        } else {
                            holderL0.flLivingListItemVideo.setVisibility(View.VISIBLE);//显示视频区域
                            Loger.i("videopic", "videopic:" + attachments.getVideoPics());
                            // A blank first thumbnail, or a non-WiFi network under WiFi-only
                            // loading, shows the 16:9 placeholder instead of making a request.
                            if (!StringUtils.isBlank(attachments.getVideoPics().get(0))) {
                                if (!isWifi) {
                                    holderL0.livingListItemVideo.setImageDrawable(drawable169);
                                } else {
                                    // The query asks the image server to fill-resize to 480 by 270
                                    // (a 16:9 frame), auto-orient and return webp. RESOURCE
                                    // caching stores the decoded result on disk.
                                    Glide.with(mContext).load(attachments.getVideoPics().get(0).toString() + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp").centerCrop()
                                            .placeholder(drawable169).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL0.livingListItemVideo);
                                    if(themeData.themeGray == 1){
                                        ColorFilterUtils.setImageView2Gray(holderL0.livingListItemVideo);
                                    }
                                }
                            } else {
                                holderL0.livingListItemVideo.setImageDrawable(drawable169);
                            }
                        }
                        // Rebound on every call so the listener refers to this row's entry. A tap
                        // starts VideoBraviZoViewActivity with the first video URL under the extra
                        // url.
                        holderL0.livingListItemVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Attachments are read again at tap time, so the entry must still
                                // hold at least one video then.
                                String videoUrl = seeLiving.getAttachments().getVideos().get(0).toString();
                                Intent intent = new Intent();
                                intent.setClass(mContext, VideoBraviZoViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                mContext.startActivity(intent);
                            }
                        });
                break;
            case TYPE_1: //填充数据//

                if (themeData.themeGray == 1) {
                    holderL1.livingListItemName.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    holderL1.livingListItemName.setTextColor(Color.parseColor(themeData.themeColor));
                }
                        holderL1.livingListItemName.setText(getUserType(seeLiving.getUserType()) + seeLiving.getUserName());
                        holderL1.livingListItemTime.setText(DateUtils.transRelativeTime(seeLiving.getPublishTime()));
                        holderL1.livingListItemContent.setText(seeLiving.getContent());
                if (!StringUtils.isBlank(seeLiving.faceUrl)) {
                            Glide.with(mContext).load(seeLiving.faceUrl).centerCrop().placeholder(R.drawable.live_default_user_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL1.livingListItemHead);
                            if(themeData.themeGray == 1){
                                ColorFilterUtils.setImageView2Gray(holderL1.livingListItemHead);
                            }
                        } else {
                            Glide.with(mContext).clear(holderL1.livingListItemHead);
                            holderL1.livingListItemHead.setImageResource(R.drawable.live_default_user_head);
                        }
                        // getItemViewType gave type 1 only for a picture list of size 1, so
                        // attachments exist and index 0 is in range.
                        String Pic = seeLiving.getAttachments().getPics().get(0);
                        // Off WiFi under WiFi-only loading, the picture gets the 16:9 placeholder,
                        // while a blank URL gets the 4:3 one.
                        if (!StringUtils.isBlank(Pic)) {
                            if (!isWifi) {
                                holderL1.livingListItemPic1.setImageDrawable(drawable169);
                            } else {
                                // Same 480 by 270 webp request and 16:9 placeholder as the video
                                // thumbnail.
                                Glide.with(mContext).load(Pic + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp").centerCrop().placeholder(drawable169).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL1.livingListItemPic1);
                                if(themeData.themeGray == 1){
                                    ColorFilterUtils.setImageView2Gray(holderL1.livingListItemPic1);
                                }
                            }
                        } else {
                            holderL1.livingListItemPic1.setImageDrawable(drawable43);
                        }

                        /**
                         * 设置监听
                         */
                        holderL1.livingListItemPic1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty URL list makes the tap do nothing. Otherwise the
                                // gallery opens at index 0 with the whole list under the extras
                                // urls and position.
                                if (mUrls != null && mUrls.size() > 0) {
                                    Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                                    intent.putStringArrayListExtra("urls", mUrls);
                                    Loger.d("test", mUrls.size() + "");
                                    intent.putExtra("position", 0);
                                    mContext.startActivity(intent);
                                }
                            }
                        });


                // Same video rule as the no-picture row: both a video and a thumbnail are needed
                // to show the area.
                if (attachments == null || attachments.getVideos() == null || attachments.getVideos().size() <= 0 ||attachments.getVideoPics() == null || attachments.getVideoPics().size() < 1) {
                            holderL1.flLivingListItemVideo.setVisibility(View.GONE);
                        } else {
                            holderL1.flLivingListItemVideo.setVisibility(View.VISIBLE);//显示视频区域
                    if (!StringUtils.isBlank(attachments.getVideoPics().get(0))) {
                        if (!isWifi) {
                                    holderL1.livingListItemVideo.setImageDrawable(drawable169);
                        } else {
                            Glide.with(mContext).load(attachments.getVideoPics().get(0).toString() + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp").centerCrop().placeholder(drawable169).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL1.livingListItemVideo);
                                    if(themeData.themeGray == 1){
                                        ColorFilterUtils.setImageView2Gray(holderL1.livingListItemVideo);
                                    }
                                }
                            } else {
                                holderL1.livingListItemVideo.setImageDrawable(drawable169);
                            }
                        }
                        // Replaced on each bind, like the other rows' video listeners, so it
                        // points at this row's entry.
                        holderL1.livingListItemVideo.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String videoUrl = seeLiving.getAttachments().getVideos().get(0).toString();
                                Intent intent = new Intent();
                                intent.setClass(mContext, VideoBraviZoViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                mContext.startActivity(intent);
                            }
                        });

                break;
            case TYPE_2: //填充数据
                if (themeData.themeGray == 1) {
                    holderL2.livingListItemName.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    holderL2.livingListItemName.setTextColor(Color.parseColor(themeData.themeColor));
                }
                        holderL2.livingListItemName.setText(getUserType(seeLiving.getUserType()) + seeLiving.getUserName());
                        holderL2.livingListItemTime.setText(DateUtils.transRelativeTime(seeLiving.getPublishTime()));
                        holderL2.livingListItemContent.setText(seeLiving.getContent());
                if (!StringUtils.isBlank(seeLiving.faceUrl)) {
                            Glide.with(mContext).load(seeLiving.faceUrl).centerCrop().placeholder(R.drawable.live_default_user_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL2.livingListItemHead);
                            if(themeData.themeGray == 1){
                                ColorFilterUtils.setImageView2Gray(holderL2.livingListItemHead);
                            }
                        } else {
                            Glide.with(mContext).clear(holderL2.livingListItemHead);
                            holderL2.livingListItemHead.setImageResource(R.drawable.live_default_user_head);
                        }

                        //设置两张照片
                        Pic = seeLiving.getAttachments().getPics().get(0);
                        // Type 2 means exactly two pictures, so indices 0 and 1 both exist. Each
                        // picture shows the 4:3 placeholder while loading or off WiFi, and
                        // content_view_bg_h when its URL is blank.
                        if (!StringUtils.isBlank(Pic)) {
                            if (!isWifi) {
                                holderL2.livingListItemPic1.setImageDrawable(drawable43);
                            } else {
                                // GIF URLs, ending in .gif or .GIF, get only the 240 by 180 (4:3)
                                // fill resize and auto-orient, while any other URL also asks for
                                // webp. For example, a.jpg is requested as webp but a.gif is not.
                                String end = Pic;
                                if(end != null && (end.endsWith(".gif") || end.endsWith(".GIF"))){
                                    end = Pic + "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
                                }else{
                                    end = Pic + "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0"+"/format,webp";
                                }
                                Glide.with(mContext).load(end).centerCrop().placeholder(drawable43).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL2.livingListItemPic1);
                                if(themeData.themeGray == 1){
                                    ColorFilterUtils.setImageView2Gray(holderL2.livingListItemPic1);
                                }
                            }
                        } else {
                            holderL2.livingListItemPic1.setImageResource(R.drawable.content_view_bg_h);
                        }
                        // Second picture, handled exactly like the first.
                        String Pic2 = seeLiving.getAttachments().getPics().get(1);
                        if (!StringUtils.isBlank(Pic2)) {
                            if (!isWifi) {
                                holderL2.livingListItemPic2.setImageDrawable(drawable43);
                            } else {
                                String end = Pic2;
                                if(end != null && (end.endsWith(".gif") || end.endsWith(".GIF"))){
                                    end = Pic2 + "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
                                }else{
                                    end = Pic2 + "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0"+"/format,webp";
                                }
                                Glide.with(mContext).load(end).centerCrop().placeholder(drawable43).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL2.livingListItemPic2);
                                if(themeData.themeGray == 1){
                                    ColorFilterUtils.setImageView2Gray(holderL2.livingListItemPic2);
                                }
                            }
                        } else {
                            holderL2.livingListItemPic2.setImageResource(R.drawable.content_view_bg_h);
                        }

                        /**
                         * 设置监听
                         */
                        holderL2.livingListItemPic1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the first picture opens the gallery at index 0 of the
                                // full list.
                                if (mUrls != null && mUrls.size() > 0) {
                                    Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                                    intent.putStringArrayListExtra("urls", mUrls);
                                    Loger.d("test", mUrls.size() + "");
                                    intent.putExtra("position", 0);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        holderL2.livingListItemPic2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mUrls != null && mUrls.size() > 0) {
                                    Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                                    intent.putStringArrayListExtra("urls", mUrls);
                                    Loger.d("test", mUrls.size() + "");
                                    // Index 1 matches this picture's place in mUrls, which lists
                                    // pictures in attachment order.
                                    intent.putExtra("position", 1);
                                    mContext.startActivity(intent);
                                }
                            }
                        });

                        // The video area follows the same rule and thumbnail handling as in the
                        // other layouts.
                        if (attachments == null || attachments.getVideos() == null || attachments.getVideos().size() <= 0 || attachments.getVideoPics() == null || attachments.getVideoPics().size() < 1) {
                            holderL2.flLivingListItemVideo.setVisibility(View.GONE);
                        } else {
                            holderL2.flLivingListItemVideo.setVisibility(View.VISIBLE);//显示视频区域
                    if (!StringUtils.isBlank(attachments.getVideoPics().get(0))) {
                        if (!isWifi) {
                            holderL2.livingListItemVideo.setImageDrawable(drawable169);
                        } else {
                            Glide.with(mContext).load(attachments.getVideoPics().get(0).toString() + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp").centerCrop().placeholder(drawable169).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL2.livingListItemVideo);
                            if(themeData.themeGray == 1){
                                ColorFilterUtils.setImageView2Gray(holderL2.livingListItemVideo);
                            }
                        }
                    } else {
                        holderL2.livingListItemVideo.setImageDrawable(drawable169);
                    }
                        }
                        holderL2.livingListItemVideo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String videoUrl = seeLiving.getAttachments().getVideos().get(0).toString();
                        Intent intent = new Intent();
                        intent.setClass(mContext, VideoBraviZoViewActivity.class);
                        intent.putExtra("url", videoUrl);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case TYPE_3: //填充数据
                if (themeData.themeGray == 1) {
                    holderL3.livingListItemName.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    holderL3.livingListItemName.setTextColor(Color.parseColor(themeData.themeColor));
                }
                        holderL3.livingListItemName.setText(getUserType(seeLiving.getUserType()) + seeLiving.getUserName());
                        holderL3.livingListItemTime.setText(DateUtils.transRelativeTime(seeLiving.getPublishTime()));
                        holderL3.livingListItemContent.setText(seeLiving.getContent());
                if (!StringUtils.isBlank(seeLiving.faceUrl)) {
                            Glide.with(mContext).load(seeLiving.faceUrl).centerCrop().placeholder(R.drawable.live_default_user_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL3.livingListItemHead);
                            if(themeData.themeGray == 1){
                                ColorFilterUtils.setImageView2Gray(holderL3.livingListItemHead);
                            }
                        } else {
                            Glide.with(mContext).clear(holderL3.livingListItemHead);
                            holderL3.livingListItemHead.setImageResource(R.drawable.live_default_user_head);
                        }

                        // Three or more pictures go into the grid. A new LivingGridImageAdapter is
                        // built on every bind from its own fresh URL list, so the grid shows only
                        // the current entry's cells.
                        LivingGridImageAdapter adapter = new LivingGridImageAdapter(mContext, getAttachmentsUrl(position));
                        holderL3.livingListItemCommentGridview.setAdapter(adapter);
                        holderL3.livingListItemCommentGridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
                        {
                            // This position is the tapped cell's index and shadows getView's row
                            // position, so the gallery opens at the picture that was tapped; the
                            // third cell, for example, opens at index 2.
                            public void onItemClick(AdapterView parent, View view, int position, long id) {
                                if (mUrls != null && mUrls.size() > 0) {
                                    Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                                    intent.putStringArrayListExtra("urls", mUrls);
                                    Loger.d("test", mUrls.size() + "");
                                    intent.putExtra("position", position);
                                    mContext.startActivity(intent);
                                }
                            }
                        });


                        // The grid row follows the same video rule as the other rows.
                        if (attachments == null || attachments.getVideos() == null || attachments.getVideos().size() <= 0 ||attachments.getVideoPics() == null || attachments.getVideoPics().size() < 1) {
                            holderL3.flLivingListItemVideo.setVisibility(View.GONE);
                        } else {
                            holderL3.flLivingListItemVideo.setVisibility(View.VISIBLE);//显示视频区域
                    if (!StringUtils.isBlank(attachments.getVideoPics().get(0))) {
                        if (!isWifi) {
                            holderL3.livingListItemVideo.setImageDrawable(drawable169);
                        } else {
                            Glide.with(mContext).load(attachments.getVideoPics().get(0).toString() + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp").centerCrop().placeholder(drawable169).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holderL3.livingListItemVideo);
                            if(themeData.themeGray == 1){
                                ColorFilterUtils.setImageView2Gray(holderL3.livingListItemVideo);
                            }
                                }
                            } else {
                                holderL3.livingListItemVideo.setImageDrawable(drawable169);
                            }
                        }
                        holderL3.livingListItemVideo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String videoUrl = seeLiving.getAttachments().getVideos().get(0).toString();
                        Intent intent = new Intent();
                        intent.setClass(mContext, VideoBraviZoViewActivity.class);
                        intent.putExtra("url", videoUrl);
                        mContext.startActivity(intent);
                    }
                });
                break;

            default:
                break;
        }
        // Null only for a type outside 0 to 3, which getItemViewType never returns.
        return convertView;
    }

    /**
     * Adapter for one post's picture grid. As an inner class it writes the outer isWifi and
     * drawable11 fields, so binding a cell also changes isWifi for the outer adapter.
     */
    public class LivingGridImageAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * Must not be null, since getCount and getView read it directly. The outer getView passes
         * a list from getAttachmentsUrl, which never returns null.
         */
        public ArrayList<String> dataListUrls;

        public LivingGridImageAdapter(Context mContext, ArrayList<String> dataListUrls) {
            this.mContext = mContext;
            this.dataListUrls = dataListUrls;
        }

        @Override
        public int getCount() {
            return dataListUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return dataListUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the tagged ViewHolder when a cell view is recycled. Otherwise it inflates
         * item_grid_img with the grid's layout params but unattached, as AdapterView children must
         * be.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_img, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 是否wifi下编辑列表和直播列表自动显示图片(true自动 false 不自动)
            if (themeData != null && themeData.isWiFi) {
                // Same WiFi-only rule as the outer getView, checked again for each cell.
                isWifi = NetworkUtils.isWifi(mContext);
            } else {
                isWifi = true;
            }
            String url = dataListUrls.get(position);
            // 图片加载默认值(1:1的占位图)
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
                // Uses the theme's 1:1 placeholder file if named and present, else the bundled
                // square image; it is decoded again for every cell.
                drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
            } else {
                drawable11 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_square);
            }
            // Blank URLs, and a non-WiFi network under WiFi-only loading, both show the square
            // placeholder.
            if (!StringUtils.isBlank(url)) {
                if (!isWifi) {
                    holder.rowGridviewImageview.setImageDrawable(drawable11);
                } else {
                    // This first value is always replaced below. GIFs get only the 480 by 480 fill
                    // resize, while other URLs also ask for webp; b.png, for example, is fetched
                    // as webp.
                    String end = url + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0";
                    if (url != null && (url.endsWith(".gif") || url.endsWith(".GIF"))) {
                        end = url + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0";
                    } else {
                        end = url + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" + "/format,webp";
                    }
                    // Unlike the row images, no centerCrop is requested here; in the gray theme
                    // setImageView2Gray follows on the view.
                    Glide.with(mContext).load(end)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(holder.rowGridviewImageview);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.rowGridviewImageview);
                    }
                }
            } else {
                holder.rowGridviewImageview.setImageDrawable(drawable11);
            }
            return convertView;
        }

        /**
         * Holder for one grid cell; the constructor's ButterKnife.bind fills both fields through
         * the matching binder.
         */
        class ViewHolder {
            @Bind(R.id.row_gridview_imageview)
            ImageView rowGridviewImageview;
            @Bind(R.id.row_video)
            ImageView rowVideo;

            /**
             * The cell layout must contain both ids, or binding fails here.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Copies the entry's picture URLs in order into a new list, logging each one; pictures [a, b],
     * for example, give [a, b]. Missing attachments or a null picture list give an empty list,
     * never null.
     */
    public ArrayList<String> getAttachmentsUrl(int position) {
        ArrayList<String> urls = new ArrayList<>();
        LivingResponse.MainEntity.AttachmentsEntity at = mDataList.get(position).getAttachments();
        if (at == null || at.getPics() == null) {
            return urls;
        }
        int size = at.getPics().size();
        for (int j = 0; j < size; j++) {
            String url = at.getPics().get(j);
            Loger.i("getAttachmentsUrl", "-getAttachmentsUrl-url-" + url);
            // Adding at index j appends, since j equals the list's size at each step.
            urls.add(j, url);
        }
        return urls;
    }
    /**
     * Works like getAttachmentsUrl but appends .2 to every URL, so a.jpg becomes a.jpg.2. The
     * entry must have attachments with a picture list, as neither is checked.
     */
    public ArrayList<String> getAttachmentsUrl2(int position) {
        ArrayList<String> urls = new ArrayList<>();
        int size = mDataList.get(position).getAttachments().getPics().size();
        for (int j = 0; j < size; j++) {
            urls.add(j, mDataList.get(position).getAttachments().getPics().get(j) + ".2");
        }
        return urls;
    }

    /**
     * Maps a user type to a role label: 0 gives guest (嘉宾:), 1 host (主持人:) and 2 netizen (网友:);
     * any other value returns null.
     */
    private String getUserType(int userType) {
        String name = null;
        switch (userType) {
            case 0:
                name = "嘉宾:";
                break;
            case 1:
                name = "主持人:";
                break;
            case 2:
                name = "网友:";
                break;
        }
        return name;
    }
    /**
     * Holder for the no-picture row. ButterKnife.bind in the constructor fills the annotated
     * fields from the row view and fails if the layout lacks any of the ids.
     */
    static class ViewNoPicHolder {
        @Bind(R.id.living_list_item_head)
        CircleImageView livingListItemHead;
        @Bind(R.id.living_list_item_name)
        TypefaceTextViewInCircle livingListItemName;
        @Bind(R.id.living_list_item_time)
        TypefaceTextViewInCircle livingListItemTime;
        @Bind(R.id.living_list_item_content)
        AutoLinkTextView livingListItemContent;
        @Bind(R.id.living_list_item_video)
        ImageView livingListItemVideo;
        @Bind(R.id.fl_living_list_item_video)
        FrameLayout flLivingListItemVideo;

        ViewNoPicHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * The no-picture fields plus the single picture view.
     */
    static class ViewOnePicHolder {
        @Bind(R.id.living_list_item_head)
        CircleImageView livingListItemHead;
        @Bind(R.id.living_list_item_name)
        TypefaceTextViewInCircle livingListItemName;
        @Bind(R.id.living_list_item_time)
        TypefaceTextViewInCircle livingListItemTime;
        @Bind(R.id.living_list_item_content)
        AutoLinkTextView livingListItemContent;
        @Bind(R.id.living_list_item_video)
        ImageView livingListItemVideo;
        @Bind(R.id.fl_living_list_item_video)
        FrameLayout flLivingListItemVideo;
        @Bind(R.id.living_list_item_pic1)
        ImageView livingListItemPic1;

        ViewOnePicHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * The no-picture fields plus two picture views for the two-picture row.
     */
    static class ViewTwoPicsHolder {
        @Bind(R.id.living_list_item_head)
        CircleImageView livingListItemHead;
        @Bind(R.id.living_list_item_name)
        TypefaceTextViewInCircle livingListItemName;
        @Bind(R.id.living_list_item_time)
        TypefaceTextViewInCircle livingListItemTime;
        @Bind(R.id.living_list_item_content)
        AutoLinkTextView livingListItemContent;
        @Bind(R.id.living_list_item_video)
        ImageView livingListItemVideo;
        @Bind(R.id.fl_living_list_item_video)
        FrameLayout flLivingListItemVideo;
        @Bind(R.id.living_list_item_pic1)
        ImageView livingListItemPic1;
        @Bind(R.id.living_list_item_pic2)
        ImageView livingListItemPic2;

        ViewTwoPicsHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * The no-picture fields plus the NoScrollGridView that shows three or more pictures through
     * LivingGridImageAdapter.
     */
    static class ViewGridHolder {
        @Bind(R.id.living_list_item_head)
        CircleImageView livingListItemHead;
        @Bind(R.id.living_list_item_name)
        TypefaceTextViewInCircle livingListItemName;
        @Bind(R.id.living_list_item_time)
        TypefaceTextViewInCircle livingListItemTime;
        @Bind(R.id.living_list_item_content)
        AutoLinkTextView livingListItemContent;
        @Bind(R.id.living_list_item_video)
        ImageView livingListItemVideo;
        @Bind(R.id.fl_living_list_item_video)
        FrameLayout flLivingListItemVideo;
        @Bind(R.id.living_list_item_comment_gridview)
        NoScrollGridView livingListItemCommentGridview;

        ViewGridHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
