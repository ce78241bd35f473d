/*
 * Feeds a ListView of live-feed posts, choosing one of four row layouts from each post's picture
 * count: none, one, two, or three or more in a grid. getItemViewType picks the layout, and getView
 * reuses or inflates the matching row and holder. It then fills the author, time, linkified text,
 * avatar, pictures and an optional video thumbnail in a theme color read from the shared
 * ThemeData. Taps start a web page, image gallery or video activity on mContext, and a long press
 * hands the text to a copy helper. Grid cells come from the inner LivingGridImageAdapter, which
 * reads the same theme state.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.VideoBraviZoViewActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeWebViewOutActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageGalleryActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse.MainEntity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse.MainEntity.AttachmentsEntity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.ui.NoScrollGridView;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import cn.galretra.hangzhouwaizhuan.widget.autoLinkTextView.AutoLinkMode;
import cn.galretra.hangzhouwaizhuan.widget.autoLinkTextView.AutoLinkOnClickListener;
import cn.galretra.hangzhouwaizhuan.widget.autoLinkTextView.AutoLinkTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;

public class DetailLivingListAdapter extends BaseAdapter {
    /**
     * Must equal the number of TYPE_ values, because ListView keeps one recycling pool per view
     * type and expects every type in the range 0 to VIEW_COUNTER - 1.
     */
    final int VIEW_COUNTER = 4;
    final int TYPE_0 = 0;//长文案的，无图片
    final int TYPE_1 = 1;//1张图片
    final int TYPE_2 = 2;//2张图片
    /**
     * These values double as ListView view types, so they must stay dense from 0.
     */
    final int TYPE_3 = 3;//图片数量大于2张，采用九宫格的显示
    /**
     * Backing list, stored without copying, so rows read the caller's list. It may be null, in
     * which case getCount reports zero rows.
     */
    private ArrayList<MainEntity> mDataList;
    private Context mContext;
    private Activity activity;
    /**
     * Scratch value written by getItemViewType on every call; nothing else in the class reads it.
     */
    private int type;
    /**
     * Placeholders for the video thumbnail, the single picture and the two-picture slots, rebuilt
     * at the start of every getView call from a themed file or a bundled drawable.
     */
    private Drawable drawable169;
    private Drawable drawable43;
    /**
     * Grid-cell placeholder, written by the inner grid adapter's getView rather than by this
     * class's getView.
     */
    private Drawable drawable11;
    /**
     * Theme state obtained by casting the application context; it supplies placeholderImg,
     * themeGray and themeColor.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private int dialogColor;//主题色

    /**
     * Stores the list without copying. context is used for inflation, image loading and starting
     * activities.
     */
    public DetailLivingListAdapter(Context context, Activity activity, ArrayList<MainEntity> dataList) {
        this.mContext = context;
        this.activity = activity;
        this.mDataList = dataList;
    }

    /**
     * Replaces the backing list and asks the ListView to redraw. Passing null empties the list.
     */
    public void setDataList(ArrayList<MainEntity> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does no range check, so position must be below getCount().
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Four pools mean a grid row is never handed back to fill a one-picture row, and so on for
        // each type.
        return VIEW_COUNTER;
    }

    /**
     * Chooses the layout from the picture count. Null attachments or a null pics list give TYPE_0.
     * mDataList must be non-null here.
     */
    @Override
    public int getItemViewType(int position) {
        AttachmentsEntity attachments = mDataList.get(position).getAttachments();
        if (attachments == null || attachments.getPics() == null) {
            type = TYPE_0;
        } else {
            // For example, five pictures give memberUrlSize 5 and TYPE_3. Two give TYPE_2. An
            // empty list falls through to the final else and gives TYPE_0.
            int memberUrlSize = attachments.getPics().size();
            if (memberUrlSize == 1) {
                type = TYPE_1;
            } else if (memberUrlSize == 2) {
                type = TYPE_2;
            } else if (memberUrlSize > 2) {
                type = TYPE_3;
            } else {
                type = TYPE_0;
            }
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // Only the holder matching viewType gets assigned; the other three stay null and are not
        // read.
        ViewNoPicHolder noPickHolder = null;
        ViewGridHolder gridHolder = null;
        ViewOnePicHolder onePicHolder = null;
        ViewTwoPicsHolder twoPicsHolder = null;
        // ListView only hands back a convertView from the pool of this same view type, so the tag
        // cast in each case matches the holder created below for that type. A view with no tag is
        // treated as no view and is inflated afresh.
        if (convertView != null && convertView.getTag() != null) {
            switch (viewType) {
                case TYPE_0:
                    noPickHolder = (ViewNoPicHolder) convertView.getTag();
                    break;
                case TYPE_1:
                    onePicHolder = (ViewOnePicHolder) convertView.getTag();
                    break;
                case TYPE_2:
                    twoPicsHolder = (ViewTwoPicsHolder) convertView.getTag();
                    break;
                case TYPE_3:
                    gridHolder = (ViewGridHolder) convertView.getTag();
                    break;
            }
        } else {
            switch (viewType) {
                case TYPE_0:
                    // Inflated without a parent, so layout_ attributes on the layout's root are
                    // dropped and ListView supplies default row params.
                    convertView = View.inflate(mContext, R.layout.living_list_item_no_pic, null);
                    noPickHolder = new ViewNoPicHolder(convertView);
                    // The holder is stored as the tag so the reuse branch above can recover it.
                    convertView.setTag(noPickHolder);
                    break;
                case TYPE_1:
                    convertView = View.inflate(mContext, R.layout.living_list_item_1pic, null);
                    onePicHolder = new ViewOnePicHolder(convertView);
                    convertView.setTag(onePicHolder);
                    break;
                case TYPE_2:
                    convertView = View.inflate(mContext, R.layout.living_list_item_2pics, null);
                    twoPicsHolder = new ViewTwoPicsHolder(convertView);
                    convertView.setTag(twoPicsHolder);
                    break;
                case TYPE_3:
                    convertView = View.inflate(mContext, R.layout.living_list_item_grid, null);
                    gridHolder = new ViewGridHolder(convertView);
                    convertView.setTag(gridHolder);
                    break;
            }
        }
        // seeLiving and mUrls are final because the click listeners below capture them. mUrls is a
        // fresh copy of this post's picture URLs and is empty when the post has none.
        final MainEntity seeLiving = mDataList.get(position);
        final ArrayList<String> mUrls = getAttachmentsUrl(position);
        AttachmentsEntity attachments = seeLiving.getAttachments();
        // The themed placeholder is used only when the theme names a placeholder image and
        // bitmap_md169.png already exists under FileUtils.ImagePictures; otherwise the bundled
        // drawable is used. The file is decoded again on each call.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        // Same rule for drawable43, which is the placeholder for both pictures of a two-picture
        // row.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
        } else {
            drawable43 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image);
        }


        //设置主题颜色
        GradientDrawable drawable = new GradientDrawable();
        // There are three theme states. themeGray 1 uses the grey resource and also triggers the
        // gray filter on loaded images further down. themeGray 0 parses themeColor. Any other
        // value falls back to the bundled theme color. The GradientDrawable above is new on every
        // call, so each row gets its own badge instance.
        if (themeData.themeGray == 1) {
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            // Color.parseColor throws IllegalArgumentException unless themeColor is a form it
            // accepts, such as #RRGGBB or a known color name.
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }

        switch (viewType) {
            case TYPE_0:
                // The author line is the role label from getUserType followed by the user name.
                noPickHolder.livingListItemName.setText(getUserType(seeLiving.getUserType()) + seeLiving.getUserName());
                // The name is drawn in the theme color, and the badge below gets the same color.
                noPickHolder.livingListItemName.setTextColor(dialogColor);
                drawable.setColor(dialogColor);
                // setCornerRadius takes pixels, so the badge corners are rounded by 12 pixels
                // whatever the screen density.
                drawable.setCornerRadius(12);
                noPickHolder.noPicIv.setImageDrawable(drawable);
                noPickHolder.livingListItemTime.setText(DateUtils.transRelativeTime(seeLiving.getPublishTime()));
                noPickHolder.livingListItemContent.setText(seeLiving.getContent());
                // Tapping a detected link opens it in HomeWebViewOutActivity under the key url,
                // with an empty columnName. A tap for which ViewUtil.isFastDoubleClick returns
                // true is ignored.
                noPickHolder.livingListItemContent.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                    @Override
                    public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                        if (!ViewUtil.isFastDoubleClick()) {
                            Intent in2 = new Intent();
                                            in2.setClass(mContext, HomeWebViewOutActivity.class);
                            in2.putExtra("columnName", "");
                            in2.putExtra("url", matchedText);
                            mContext.startActivity(in2);
                        }
                    }
                });
                // A new copy listener carries this post's text and replaces whatever listener the
                // recycled row held.
                noPickHolder.livingListItemContent.setOnLongClickListener(new LivingConentCopyLisener(seeLiving.getContent()));
                // With a face URL, Glide loads the avatar and shows the default head until it
                // arrives. Without one, clearing the view first cancels any load still pending
                // from the row's previous post, which would otherwise replace the default image
                // when it finished.
                if (!StringUtils.isBlank(seeLiving.faceUrl)) {
                    Glide.with(mContext).load(seeLiving.faceUrl).centerCrop().placeholder(R.drawable.live_default_user_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(noPickHolder.livingListItemHead);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(noPickHolder.livingListItemHead);
                    }
                } else {
                    Glide.with(mContext).clear(noPickHolder.livingListItemHead);
                    noPickHolder.livingListItemHead.setImageResource(R.drawable.live_default_user_head);
                }
                //如果视频信息不为null，则显示
                if (attachments != null && attachments.getVideos() != null && attachments.getVideos().size() > 0) {
                    // Reached only when the post has at least one video URL. The frame then shows
                    // only if there is also at least one thumbnail URL; every other case hides it
                    // with GONE, which matters for recycled rows that showed a video before. A
                    // blank first thumbnail still shows the frame, with drawable169 in it.
                    if (attachments.getVideoPics() != null && attachments.getVideoPics().size() > 0) {
                        noPickHolder.flLivingListItemVideo.setVisibility(View.VISIBLE);
                        Loger.i("videopic", "videopic:" + attachments.getVideoPics());
                        // Only the first thumbnail URL is used; the whole list is logged just
                        // above.
                        if (!StringUtils.isBlank(attachments.getVideoPics().get(0))) {
                            // The thumbnail URL gets a resize query asking for a 480 by 270 fill
                            // in webp format before Glide loads it, with drawable169 shown
                            // meanwhile.
                            Glide.with(mContext).load(attachments.getVideoPics().get(0).toString()
                                    + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp")
                                    .centerCrop()
                                    .placeholder(drawable169)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(noPickHolder.livingListItemVideo);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(noPickHolder.livingListItemVideo);
                            }
                        } else {
                            // For a blank thumbnail, the frame stays visible and shows drawable169
                            // directly.
                            noPickHolder.livingListItemVideo.setImageDrawable(drawable169);
                        }
                    } else {
                        noPickHolder.flLivingListItemVideo.setVisibility(View.GONE);
                    }
                } else {
                    noPickHolder.flLivingListItemVideo.setVisibility(View.GONE);
                }
                // The listener is attached whatever the frame's visibility. At tap time it reads
                // the post's first video URL and opens VideoBraviZoViewActivity with it under the
                // key url.
                noPickHolder.livingListItemVideo.setOnClickListener(new View.OnClickListener() {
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
            case TYPE_1:
                // The one-picture row repeats the header, link, copy and avatar steps of the
                // text-only row.
                onePicHolder.livingListItemName.setText(getUserType(seeLiving.getUserType()) + seeLiving.getUserName());
                onePicHolder.livingListItemName.setTextColor(dialogColor);

                drawable.setColor(dialogColor);
                drawable.setCornerRadius(12);
                onePicHolder.onePicIv.setImageDrawable(drawable);
                onePicHolder.livingListItemTime.setText(DateUtils.transRelativeTime(seeLiving.getPublishTime()));
                // The content goes into an AutoLinkTextView, whose detected links reach the
                // listener below as matchedText.
                onePicHolder.livingListItemContent.setText(seeLiving.getContent());
                onePicHolder.livingListItemContent.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                    @Override
                    public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                        if (!ViewUtil.isFastDoubleClick()) {
                            Intent in2 = new Intent();
                                            in2.setClass(mContext, HomeWebViewOutActivity.class);
                            in2.putExtra("columnName", "");
                            in2.putExtra("url", matchedText);
                            mContext.startActivity(in2);
                        }
                    }
                });
                onePicHolder.livingListItemContent.setOnLongClickListener(new LivingConentCopyLisener(seeLiving.getContent()));
                onePicHolder.livingListItemHead.setImageResource(R.drawable.live_item_head_icon);
                if (!StringUtils.isBlank(seeLiving.faceUrl)) {
                    Glide.with(mContext).load(seeLiving.faceUrl).centerCrop().placeholder(R.drawable.live_default_user_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(onePicHolder.livingListItemHead);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(onePicHolder.livingListItemHead);
                    }
                } else {
                    Glide.with(mContext).clear(onePicHolder.livingListItemHead);
                    onePicHolder.livingListItemHead.setImageResource(R.drawable.live_default_user_head);
                }

                // TYPE_1 means the pics list exists with exactly one entry, so index 0 is in
                // range.
                String pic1Url = seeLiving.getAttachments().getPics().get(0);
                // A blank URL skips both the resize and the load and shows drawable169 instead.
                if (!StringUtils.isBlank(pic1Url)) {
                    if (null != onePicHolder && null != onePicHolder.livingListItemPic1) {
                        // The picture view is sized from the attachment's stored pic1width and
                        // pic1height, taken as pixels, before the image loads.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(seeLiving.getAttachments().getPic1width(), seeLiving.getAttachments().getPic1height());
                        onePicHolder.livingListItemPic1.setLayoutParams(layoutParams);
                        // URLs ending in .gif or .GIF get the resize query (fit within 480 wide)
                        // without the webp step; all others also ask for webp. For example, a.jpg
                        // becomes a.jpg followed by the query ending in format,webp.
                        Glide.with(mContext).load(pic1Url + ((pic1Url != null && (pic1Url.endsWith(".gif") || pic1Url.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0/format,webp")).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(onePicHolder.livingListItemPic1);
                        // In gray mode the filter is applied right after the load starts, as with
                        // the avatar.
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(onePicHolder.livingListItemPic1);
                        }
                    }
                } else {
                    onePicHolder.livingListItemPic1.setImageDrawable(drawable169);
                }
                // Opens ImageGalleryActivity with every picture URL of the post under urls and a
                // start index of 0. An empty list does nothing.
                onePicHolder.livingListItemPic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mUrls was captured when this row was bound, and the listener is replaced
                        // on each bind, so the gallery shows the pictures of the post the row
                        // currently displays.
                        if (mUrls != null && mUrls.size() > 0) {
                            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                            intent.putStringArrayListExtra("urls", mUrls);
                            Loger.d("test", mUrls.size() + "");
                            intent.putExtra("position", 0);
                            mContext.startActivity(intent);
                        }
                    }
                });
                //如果视频信息不为null，则显示
                if (attachments != null && attachments.getVideos() != null && attachments.getVideos().size() > 0) {
                    // From here on, the video frame logic matches the text-only row.
                    if (attachments.getVideoPics() != null && attachments.getVideoPics().size() > 0) {
                        onePicHolder.flLivingListItemVideo.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(attachments.getVideoPics().get(0))) {
                            Glide.with(mContext).load(attachments.getVideoPics().get(0).toString()
                                    + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp")
                                    .centerCrop()
                                    .placeholder(drawable169)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(onePicHolder.livingListItemVideo);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(onePicHolder.livingListItemVideo);
                            }
                        } else {
                            onePicHolder.livingListItemVideo.setImageDrawable(drawable169);
                        }
                    } else {
                        onePicHolder.flLivingListItemVideo.setVisibility(View.GONE);
                    }
                } else {
                    onePicHolder.flLivingListItemVideo.setVisibility(View.GONE);
                }
                onePicHolder.livingListItemVideo.setOnClickListener(new View.OnClickListener() {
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
            case TYPE_2:
                twoPicsHolder.livingListItemName.setText(getUserType(seeLiving.getUserType()) + seeLiving.getUserName());
                twoPicsHolder.livingListItemName.setTextColor(dialogColor);

                drawable.setColor(dialogColor);
                drawable.setCornerRadius(12);
                twoPicsHolder.twoPicIv.setImageDrawable(drawable);
                twoPicsHolder.livingListItemTime.setText(DateUtils.transRelativeTime(seeLiving.getPublishTime()));
                twoPicsHolder.livingListItemContent.setText(seeLiving.getContent());
                twoPicsHolder.livingListItemContent.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                    @Override
                    public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                        if (!ViewUtil.isFastDoubleClick()) {
                            Intent in2 = new Intent();
                                        in2.setClass(mContext, HomeWebViewOutActivity.class);
                            in2.putExtra("columnName", "");
                            in2.putExtra("url", matchedText);
                            mContext.startActivity(in2);
                        }
                    }
                });
                twoPicsHolder.livingListItemContent.setOnLongClickListener(new LivingConentCopyLisener(seeLiving.getContent()));
                twoPicsHolder.livingListItemHead.setImageResource(R.drawable.live_item_head_icon);
                if (!StringUtils.isBlank(seeLiving.faceUrl)) {
                    Glide.with(mContext).load(seeLiving.faceUrl).centerCrop().placeholder(R.drawable.live_default_user_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(twoPicsHolder.livingListItemHead);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(twoPicsHolder.livingListItemHead);
                    }
                } else {
                    Glide.with(mContext).clear(twoPicsHolder.livingListItemHead);
                    twoPicsHolder.livingListItemHead.setImageResource(R.drawable.live_default_user_head);
                }

                // TYPE_2 means exactly two entries, so indexes 0 and 1 are valid. Both pictures
                // ask for a 240 by 180 fill, in webp unless the URL ends in .gif or .GIF, with
                // drawable43 shown while loading.
                String pic1Url2 = seeLiving.getAttachments().getPics().get(0);
                if (!StringUtils.isBlank(pic1Url2)) {
                    Glide.with(mContext).load(pic1Url2 + ((pic1Url2 != null && (pic1Url2.endsWith(".gif") || pic1Url2.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp")).centerCrop().placeholder(drawable43).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(twoPicsHolder.livingListItemPic1);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(twoPicsHolder.livingListItemPic1);
                    }
                } else {
                    twoPicsHolder.livingListItemPic1.setImageDrawable(drawable43);
                }

                // The second URL is index 1. A blank value puts drawable43 in the view instead of
                // loading.
                String pic2Url = seeLiving.getAttachments().getPics().get(1);
                if (!StringUtils.isBlank(pic2Url)) {
                    Glide.with(mContext).load(pic2Url + ((pic2Url != null && (pic2Url.endsWith(".gif") || pic2Url.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp")).centerCrop().placeholder(drawable43).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(twoPicsHolder.livingListItemPic2);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(twoPicsHolder.livingListItemPic2);
                    }
                } else {
                    twoPicsHolder.livingListItemPic2.setImageDrawable(drawable43);
                }
                // Tapping the first picture opens the gallery at index 0 with all of the post's
                // URLs.
                twoPicsHolder.livingListItemPic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mUrls != null && mUrls.size() > 0) {
                            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                            intent.putStringArrayListExtra("urls", mUrls);
                            Loger.d("test", mUrls.size() + "");
                            intent.putExtra("position", 0);
                            mContext.startActivity(intent);
                        }
                    }
                });

                // The second picture opens the same gallery at index 1.
                twoPicsHolder.livingListItemPic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mUrls != null && mUrls.size() > 0) {
                            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                            intent.putStringArrayListExtra("urls", mUrls);
                            Loger.d("test", mUrls.size() + "");
                            intent.putExtra("position", 1);
                            mContext.startActivity(intent);
                        }
                    }
                });

                //如果视频信息不为null，则显示
                if (attachments != null && attachments.getVideos() != null && attachments.getVideos().size() > 0) {
                    if (attachments.getVideoPics() != null && attachments.getVideoPics().size() > 0) {
                        twoPicsHolder.flLivingListItemVideo.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(attachments.getVideoPics().get(0))) {
                            Glide.with(mContext).load(attachments.getVideoPics().get(0).toString()
                                    + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp")
                                    .centerCrop()
                                    .placeholder(drawable169)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(twoPicsHolder.livingListItemVideo);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(twoPicsHolder.livingListItemVideo);
                            }
                        } else {
                            twoPicsHolder.livingListItemVideo.setImageDrawable(drawable169);
                        }
                    } else {
                        twoPicsHolder.flLivingListItemVideo.setVisibility(View.GONE);
                    }
                } else {
                    twoPicsHolder.flLivingListItemVideo.setVisibility(View.GONE);
                }
                twoPicsHolder.livingListItemVideo.setOnClickListener(new View.OnClickListener() {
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
            case TYPE_3:

                // Grid rows repeat the header, link, copy and avatar steps of the other layouts.
                gridHolder.livingListItemName.setText(getUserType(seeLiving.getUserType()) + seeLiving.getUserName());
                gridHolder.livingListItemName.setTextColor(dialogColor);

                drawable.setColor(dialogColor);
                drawable.setCornerRadius(12);
                gridHolder.gridIv.setImageDrawable(drawable);
                gridHolder.livingListItemTime.setText(DateUtils.transRelativeTime(seeLiving.getPublishTime()));

                gridHolder.livingListItemContent.setText(seeLiving.getContent());
                gridHolder.livingListItemContent.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {

                    @Override
                    public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                        if(!ViewUtil.isFastDoubleClick()) {
                            Intent in2 = new Intent();
                            in2.setClass(mContext, HomeWebViewOutActivity.class);
                            in2.putExtra("columnName", "");
                            in2.putExtra("url", matchedText);
                            mContext.startActivity(in2);
                        }
                    }
                });

                gridHolder.livingListItemContent.setOnLongClickListener(new LivingConentCopyLisener(seeLiving.getContent()));
                gridHolder.livingListItemHead.setImageResource(R.drawable.live_item_head_icon);
                // Each bind creates a new LivingGridImageAdapter holding its own copy of the
                // picture URLs, separate from mUrls, and the grid cells come from that inner
                // adapter.
                gridHolder.livingListItemCommentGridview.setAdapter(new LivingGridImageAdapter(mContext, getAttachmentsUrl(position)));

                if (!StringUtils.isBlank(seeLiving.faceUrl)) {
                    Glide.with(mContext).load(seeLiving.faceUrl).centerCrop().placeholder(R.drawable.live_default_user_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(gridHolder.livingListItemHead);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(gridHolder.livingListItemHead);
                    }
                } else {
                    Glide.with(mContext).clear(gridHolder.livingListItemHead);
                    gridHolder.livingListItemHead.setImageResource(R.drawable.live_default_user_head);
                }

                //图片点击事件
                gridHolder.livingListItemCommentGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // Here position is the tapped grid cell's index, which shadows the row
                    // position, so the gallery opens at the tapped picture. For example, the third
                    // cell passes 2.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mUrls != null && mUrls.size() > 0) {
                            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                            intent.putStringArrayListExtra("urls", mUrls);
                            Loger.d("test", mUrls.size() + "");
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }
                    }
                });

                //如果视频信息不为null，则显示
                if (attachments != null && attachments.getVideos() != null && attachments.getVideos().size() > 0) {
                    if (attachments.getVideoPics() != null && attachments.getVideoPics().size() > 0) {
                        gridHolder.flLivingListItemVideo.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(attachments.getVideoPics().get(0))) {
                            Glide.with(mContext).load(attachments.getVideoPics().get(0).toString()
                                    + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp")
                                    .centerCrop()
                                    .placeholder(drawable169)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(gridHolder.livingListItemVideo);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(gridHolder.livingListItemVideo);
                            }
                        } else {
                            // For a blank thumbnail, the grid row also sets the bundled image as
                            // the background behind drawable169, which the other row types do not.
                            gridHolder.livingListItemVideo.setBackgroundResource(R.drawable.new_list_nomal_item_image_big);
                            gridHolder.livingListItemVideo.setImageDrawable(drawable169);
                        }
                    } else {
                        gridHolder.flLivingListItemVideo.setVisibility(View.GONE);
                    }

                } else {
                    gridHolder.flLivingListItemVideo.setVisibility(View.GONE);
                }

                gridHolder.livingListItemVideo.setOnClickListener(new View.OnClickListener() {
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
        }
        // Returns the reused or newly inflated row. In each path the holder matching viewType is
        // set before the switch reads it.
        return convertView;
    }

    //获取原图地址
    public ArrayList<String> getAttachmentsUrl(int listPosition) {
        // Builds a new list of the post's picture URLs in order, or an empty list when attachments
        // or pics are null. add(i, url) appends, because i equals the current size. Each URL is
        // logged, and changing the returned list leaves the post untouched.
        ArrayList<String> attachmentsUrls = new ArrayList<String>();
        AttachmentsEntity attachments = mDataList.get(listPosition).getAttachments();
        if (attachments == null || attachments.getPics() == null) {
            return attachmentsUrls;
        }
        for (int i = 0; i < attachments.getPics().size(); i++) {
            String url = attachments.getPics().get(i);
            Loger.i("getAttachmentsUrl", "-getAttachmentsUrl-url-" + url);
            attachmentsUrls.add(i, url);
        }
        return attachmentsUrls;
    }

    /**
     * Maps the role code to a string resource. Codes 0, 1 and 2 each pick their own label, and any
     * other code returns null.
     */
    private String getUserType(int type) {
        String result = null;
        switch (type) {
            case 0:
                // Resources come from the application instance rather than from mContext.
                result = ReaderApplication.getInstace().getResources().getString(R.string.detail_jiabing);
                break;
            case 1:
                result = ReaderApplication.getInstace().getResources().getString(R.string.detail_zhuchiren);
                break;
            case 2:
                result = ReaderApplication.getInstace().getResources().getString(R.string.detail_wang);
                break;
        }
        return result;
    }

    //获取在原图地址后追加.2的图片url
    public ArrayList<String> getAttachmentsUrl2(int listPosition) {
        // Builds each picture URL with .2 appended, keeping the order. Unlike getAttachmentsUrl,
        // it needs non-null attachments and pics.
        ArrayList<String> attachmentsUrls2 = new ArrayList<String>();

        for (int i = 0; i < mDataList.get(listPosition).getAttachments().getPics().size(); i++) {
            attachmentsUrls2.add(i, mDataList.get(listPosition).getAttachments().getPics().get(i) + ".2");
        }
        return attachmentsUrls2;
    }

    //无图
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
        @Bind(R.id.living_list_item_no_pic_iv)
        ImageView noPicIv;
        /**
         * Binding happens in the constructor, so every holder has its fields filled before getView
         * reads them.
         */
        ViewNoPicHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //一张图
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
        @Bind(R.id.rf_top_living)
        RatioFrameLayout rfTopLiving;
        @Bind(R.id.living_list_item_pic1)
        ImageView livingListItemPic1;
        @Bind(R.id.living_list_item_1pic_iv)
        ImageView onePicIv;

        ViewOnePicHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //图片九宫格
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
        @Bind(R.id.living_list_item_grid_iv)
        ImageView gridIv;

        ViewGridHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //九宫格图片适配器
    public class LivingGridImageAdapter extends BaseAdapter {
        /**
         * The adapter is an inner, non-static class because getView reads the outer themeData and
         * writes the outer drawable11. dataListUrls is stored without copying, and getCount needs
         * it non-null, which getAttachmentsUrl satisfies.
         */
        public ArrayList<String> dataListUrls;
        /**
         * This mContext shadows the outer adapter's field of the same name.
         */
        private Context mContext;

        public LivingGridImageAdapter(Context context, ArrayList<String> dataListUrls) {
            this.mContext = context;
            this.dataListUrls = dataListUrls;
        }

        @Override
        public int getCount() {
            // One cell per URL. Only TYPE_3 rows build this adapter, so the list holds three or
            // more URLs.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Holder reuse: the cell is inflated against the parent without being attached, so it
            // keeps its layout params, and the holder is stored as the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_img, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Blank URLs still get a cell, which shows the placeholder.
            String imgUrl = dataListUrls.get(position);

            // The cell placeholder follows the same themed-file-or-bundled rule, using
            // bitmap_md11.png, and is rebuilt for every cell.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
                drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
            } else {
                drawable11 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_square);
            }
            if (!StringUtils.isBlank(imgUrl)) {
                // Cells ask for a 480 by 480 fill, without the webp step for .gif or .GIF URLs.
                // Unlike the row pictures, there is no centerCrop call here.
                Glide.with(mContext).load(imgUrl + ((imgUrl != null && (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(holder.rowGridviewImageview);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(holder.rowGridviewImageview);
                }
            } else {
                holder.rowGridviewImageview.setImageDrawable(drawable11);
            }

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.row_gridview_imageview)
            ImageView rowGridviewImageview;
            @Bind(R.id.row_video)
            ImageView rowVideo;

            ViewHolder(View view) {
                // ButterKnife.bind fills both image fields from the inflated cell.
                ButterKnife.bind(this, view);
            }
        }
    }

    //两张图并排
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
        @Bind(R.id.living_list_item_2pic_iv)
        ImageView twoPicIv;

        ViewTwoPicsHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Long-press handler that passes one post's text to StringUtils.copy with the application
     * context.
     */
    private class LivingConentCopyLisener implements View.OnLongClickListener {
        private String livingContent;

        /**
         * The text is captured when the row is bound, and each bind creates a new instance, so the
         * copy always matches the row's current post.
         */
        private LivingConentCopyLisener(final String livingContent) {
            this.livingContent = livingContent;
        }

        @Override
        public boolean onLongClick(View view) {
            // Copies only while the view is in the pressed state. It then returns false, so the
            // long click is not consumed and other handling on the view still runs.
            if (view.isPressed()) {
                StringUtils.copy(mContext.getApplicationContext(), livingContent);
            }
            return false;
        }
    }

}
