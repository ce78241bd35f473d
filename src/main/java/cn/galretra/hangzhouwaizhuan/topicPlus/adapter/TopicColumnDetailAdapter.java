/*
 * Turns the discussion entries of one topic into list rows showing an avatar, nickname, relative
 * date, collapsible text, up to three pictures, a like count and a comment count. getView reuses
 * rows through a ViewHolder kept in the view's tag and rebinds every view on each call, because a
 * recycled row still carries the previous position's state. The liked state lives in two places
 * that must move together: the praise count on the entity in listEntityList, and a record per
 * discussion id in TopicDetailDiscussListHelper, whose presence decides which like icon a row
 * shows. A like tap raises both at once, posts to the server and takes both back if the post
 * fails. A picture tap opens the image viewer at that index, and a row tap opens the discussion
 * detail using the topic info that setTopicDetailMainInfoResponse can replace.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.PriaseView;
import cn.galretra.hangzhouwaizhuan.common.watchImages.PhotoView;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.provider.TopicDetailDiscussListHelper;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussDetailActivity;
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

public class TopicColumnDetailAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, reading resources, starting Glide requests and launching
     * activities; the constructor also casts it to Activity to read the display size.
     */
    private Context context;
    private Activity activity;
    /**
     * Receives the server's response body after a like post succeeds, but only when that body is
     * not blank.
     */
    private PriaseView priaseView;
    private String columnFullName;

    /**
     * The caller's list object itself is stored, not a copy, so getCount, getItem and getView read
     * whatever the caller has put in it at the time of each call.
     */
    public ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList; //主数据源

    /**
     * Read only when a row is tapped, to fill in the title and topic id extras for the detail
     * screen.
     */
    private TopicDetailMainInfoResponse topicDetailMainInfoResponse;

    private ACache mCache;
    /**
     * Scratch value that each bind of a liked row overwrites; it holds the tint used for that
     * row's count text and pressed like icon.
     */
    private int dialogColor;
    private TopicDetailDiscussListHelper topicDetailDiscussListHelper;

    /**
     * Width in pixels available to the three-picture grid, computed once in the constructor and
     * used to size every grid row.
     */
    private int displayWithPx;

    /**
     * Placeholders chosen by slot shape: 54 for the large grid slot (requested at 400x320), 21 for
     * a single picture (480x240), 11 for the two square slots (480x480) and 32 for the two small
     * grid slots (480x320).
     */
    private Drawable drawable54;
    private Drawable drawable21;
    private Drawable drawable11;
    private Drawable drawable32;

    /**
     * The application object cast to ThemeData; getView reads themeGray and themeColor from it on
     * every bind, so a theme change shows up as rows are rebound.
     */
    private ThemeData themeData;

    /**
     * Precondition: context must be an Activity, because it is cast to one to read the display
     * size. The four placeholder drawables are built once here so that each bind reuses them
     * instead of decoding files again.
     */
    public TopicColumnDetailAdapter(Activity activity, Context context , PriaseView priaseView, TopicDetailMainInfoResponse topicDetailMainInfoResponse, ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList, String columnName) {
        mCache = ACache.get(ReaderApplication.applicationContext);
        themeData=(ThemeData)ReaderApplication.applicationContext;
        this.activity=activity;
        this.context = context;
        this.priaseView=priaseView;
        this.topicDetailMainInfoResponse = topicDetailMainInfoResponse;
        this.columnFullName = columnName;
        this.listEntityList = listEntityList;
        topicDetailDiscussListHelper = new TopicDetailDiscussListHelper(context);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Screen width less 42 dp of horizontal margin. For example, if dip2px returns 126 on a
        // 1080-pixel-wide display, the grid gets 954 px.
        displayWithPx = size.x;
        displayWithPx = displayWithPx - DisplayUtil.dip2px(context, 42);

        Loger.i("displayWithPx", "displayWithPx:" + displayWithPx);

        // Each of the four placeholders is decided separately. A themed file is used only when the
        // theme names a non-blank placeholderImg and that particular file exists; otherwise the
        // bundled drawable is used, so themed and bundled placeholders can end up mixed.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md54.png").exists()) {
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md54.png");
            drawable54 = new BitmapDrawable(bitmap);
        } else {
            drawable54 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image54);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md21.png").exists()) {
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md21.png");
            drawable21 = new BitmapDrawable(bitmap);
        } else {
            drawable21 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image21);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png");
            drawable11 = new BitmapDrawable(bitmap);
        } else {
            drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md32.png").exists()) {
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md32.png");
            drawable32 = new BitmapDrawable(bitmap);
        } else {
            drawable32 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
        }


    }


    /**
     * No rebind is needed after this call, because the field is only read inside the row click
     * handler at the moment of the tap.
     */
    public void setTopicDetailMainInfoResponse(TopicDetailMainInfoResponse topicDetailMainInfoResponse) {
        this.topicDetailMainInfoResponse = topicDetailMainInfoResponse;
    }

    @Override
    public int getCount() {
        // listEntityList must be non-null here and in getItem, because both call it directly.
        return listEntityList.size();
    }

    @Override
    public Object getItem(final int position) {
        return listEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the discussion id, so ids move whenever the list's
        // contents shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View viewItem = convertView;

        ViewHolder viewHolder;
        // A row is reused only when convertView carries a tag. Otherwise a new row is inflated
        // with parent supplying layout params but not attached to it, and the holder is stored in
        // the tag for later reuse.
        if (viewItem != null && viewItem.getTag() != null) {
            viewHolder = (ViewHolder) viewItem.getTag();
        } else {
            viewItem = LayoutInflater.from(context).inflate(R.layout.activity_topic_detail_discuss_item, parent, false);
            viewHolder = new ViewHolder(viewItem);
            viewItem.setTag(viewHolder); // 设置ViewHolder对象
        }

        final TopicDetailDiscussListResponse.ListEntity listEntity = listEntityList.get(position);
        // For a null entry the row is returned without any rebinding, so a recycled view keeps
        // whatever it last showed.
        if (listEntity != null) {

            // A final copy is needed because viewHolder is assigned in two branches and so cannot
            // be captured by the anonymous listener and Glide target classes below.
            final  ViewHolder viewHolder2=viewHolder;
            // A fresh, empty array is passed on every bind, so nothing recorded by an earlier bind
            // is handed to the text view.
            SparseBooleanArray collapsedStatus = new SparseBooleanArray();
            viewHolder.tvTopicDiscussContent.setVisibility(View.VISIBLE);
            viewHolder.tvTopicDicussName.setText(listEntity.getNickName());
            // themeGray 1 draws the name in grey; any other value parses themeColor, so that
            // string must be a colour that Color.parseColor accepts.
            if(themeData.themeGray==1){
                viewHolder.tvTopicDicussName.setTextColor(context.getResources().getColor(R.color.one_key_grey));
            }else {
                viewHolder.tvTopicDicussName.setTextColor(Color.parseColor(themeData.themeColor));
            }

            // picCount stays 0 when there is no attachment object or its picture list is null or
            // empty; otherwise it is the full list size, even when that is more than three.
            int picCount = 0;
            if (listEntity.getAttUrls() != null) {
                if (listEntity.getAttUrls().getPics() != null && listEntity.getAttUrls().getPics().size() > 0) {
                    picCount = listEntity.getAttUrls().getPics().size();
                }
            }

            // The layout mode and the collapsed line limit follow the picture count. With 4
            // pictures the last argument is 1, the text collapses to 2 lines and the "more" label
            // is shown. With 3 pictures the argument is 0, the limit is 4 lines and the label is
            // hidden.
            viewHolder.tvTopicDiscussContent.setText(listEntity.getContent(), collapsedStatus, position, picCount > 3?1:0);
            viewHolder.tvTopicDiscussContent.setMaxCollapsedLines(picCount > 3?2:4);

            Loger.i("DetailTopicRVListAdapter","DetailTopicRVListAdapter:picCount:" + picCount);
            if (picCount > 3) {
                viewHolder.tvTopicContentMore.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTopicContentMore.setVisibility(View.GONE);
            }

            // A blank avatar URL falls back to the default head image. Otherwise the URL gets a
            // query asking the server for a 160x160 fill resize, and URLs ending in .gif or .GIF
            // skip the added WebP conversion. The grey filter is applied to the view after the
            // request has started.
            if (!StringUtils.isBlank(listEntity.getFaceUrl())) {
                Glide.with(context)
                        .load(listEntity.getFaceUrl() + (listEntity.getFaceUrl() != null && (listEntity.getFaceUrl().endsWith(".gif") || listEntity.getFaceUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp"))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.me_icon_head)
                        .into(viewHolder.imgTopicDiscussFace);
                if(themeData.themeGray==1){
                    ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussFace);
                }
            } else {
                viewHolder.imgTopicDiscussFace.setImageResource(R.drawable.me_icon_head);
            }

            // The empty-string branch is needed to clear a date left behind by a recycled row.
            if (!StringUtils.isBlank(listEntity.getCreateTime())) {
                viewHolder.tvTopicDiscussDate.setText(DateUtils.transRelativeTime(listEntity.getCreateTime()));
            } else {
                viewHolder.tvTopicDiscussDate.setText("");
            }

            // Picks the picture layout: one picture uses the single wide slot, two use the square
            // pair, and three or more use the grid, which shows only the first three. Every branch
            // sets all four container visibilities, because a recycled row may have had a
            // different layout visible before.
            if (listEntity.getAttUrls() != null) {
                if (listEntity.getAttUrls().getPics() != null && listEntity.getAttUrls().getPics().size() > 0) {
                    int pics = listEntity.getAttUrls().getPics().size();
                    if (pics == 1) {
                        viewHolder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                        viewHolder.imgTopicDiscussOnePic.setVisibility(View.VISIBLE);
                        viewHolder.llTopicDiscussTwo.setVisibility(View.GONE);
                        viewHolder.llTopicDiscussThree.setVisibility(View.GONE);

                        // A single picture is requested as a 480x240 crop. It is loaded into a
                        // view target and set on the view in onResourceReady.
                        Glide.with(context)
                                .load(listEntity.getAttUrls().getPics().get(0).getUrl() + (listEntity.getAttUrls().getPics().get(0).getUrl() != null && (listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp"))
                                .centerCrop()
                                .placeholder(drawable21)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(new DrawableImageViewTarget(viewHolder2.imgTopicDiscussOnePic) {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        viewHolder2.imgTopicDiscussOnePic.setImageDrawable(resource);
                                        Loger.i("imgTopicDiscussOnePic", "imgTopicDiscussOnePic-Heigh:" + "");
                                    }
                                });
                        if(themeData.themeGray==1){
                            ColorFilterUtils.setImageView2Gray(viewHolder2.imgTopicDiscussOnePic);
                        }
                        // Listeners are set again on every bind so that each one captures this
                        // row's entity; index 0 opens the viewer on the first picture.
                        viewHolder.imgTopicDiscussOnePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0);
                            }
                        });

                    } else if (pics == 2) {
                        viewHolder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                        viewHolder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                        viewHolder.llTopicDiscussTwo.setVisibility(View.VISIBLE);
                        viewHolder.llTopicDiscussThree.setVisibility(View.GONE);
                        // Both pictures request 480x480 centre-cropped squares and share the
                        // square placeholder.
                        Glide.with(context)
                                .load(listEntity.getAttUrls().getPics().get(0).getUrl() + (listEntity.getAttUrls().getPics().get(0).getUrl() != null && (listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"))
                                .centerCrop()
                                .placeholder(drawable11)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(viewHolder.imgTopicDiscussTow1Pic);

                        Glide.with(context)
                                .load(listEntity.getAttUrls().getPics().get(1).getUrl() + (listEntity.getAttUrls().getPics().get(1).getUrl() != null && (listEntity.getAttUrls().getPics().get(1).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(1).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"))
                                .centerCrop()
                                .placeholder(drawable11)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(viewHolder.imgTopicDiscussTow2Pic);
                        if(themeData.themeGray==1){
                            ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussTow2Pic);
                            ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussTow1Pic);
                        }
                        // Each slot passes its own index, 0 or 1, so the viewer opens on the
                        // picture that was tapped.
                        viewHolder.imgTopicDiscussTow1Pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0);
                            }
                        });

                        viewHolder.imgTopicDiscussTow2Pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoTopicDiscussImageShow(listEntity.getAttUrls(), 1);
                            }
                        });
                    } else if (pics >= 3) {
                        viewHolder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                        viewHolder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                        viewHolder.llTopicDiscussTwo.setVisibility(View.GONE);
                        viewHolder.llTopicDiscussThree.setVisibility(View.VISIBLE);

                        // The grid row is as wide as displayWithPx and half as tall. With
                        // displayWithPx 1000 the row is 1000x500.
                        LinearLayout.LayoutParams linearParamsThreePic1 = new LinearLayout.LayoutParams(displayWithPx, displayWithPx / 2);
                        viewHolder.llTopicDiscussThree.setLayoutParams(linearParamsThreePic1);

                        // The grid is measured in units of (displayWithPx - 16) / 8, using integer
                        // division. With 1000 the unit is 123, so the large slot is 615x508 and
                        // each small slot is 369x246. The widths 615 + 369 leave 16 px for the
                        // gap, and the two stacked small slots (2 x 246 + 16) match the large
                        // slot's height of 508.
                        LinearLayout.LayoutParams linearParamsThreePic2 = new LinearLayout.LayoutParams(((displayWithPx - 16) / 8) * 5, ((displayWithPx - 16) / 8) * 4 + 16);
                        viewHolder.imgTopicDiscussThree1Pic.setLayoutParams(linearParamsThreePic2);

                        LinearLayout.LayoutParams linearParamsThreePic3 = new LinearLayout.LayoutParams(((displayWithPx - 16) / 8) * 3, ((displayWithPx - 16) / 8) * 2);
                        viewHolder.imgTopicDiscussThree2Pic.setLayoutParams(linearParamsThreePic3);

                        LinearLayout.LayoutParams linearParamsThreePic4 = new LinearLayout.LayoutParams(((displayWithPx - 16) / 8) * 3, ((displayWithPx - 16) / 8) * 2);
                        viewHolder.imgTopicDiscussThree3Pic.setLayoutParams(linearParamsThreePic4);

                        // The large slot requests 400x320 at quality 90. The two small slots below
                        // request 480x320 with no quality setting.
                        Glide.with(context)
                                .load(listEntity.getAttUrls().getPics().get(0).getUrl() + (listEntity.getAttUrls().getPics().get(0).getUrl() != null && (listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90" : "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90/format,webp"))
                                .centerCrop()
                                .placeholder(drawable54)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(viewHolder.imgTopicDiscussThree1Pic);

                        Glide.with(context)
                                .load(listEntity.getAttUrls().getPics().get(1).getUrl() + (listEntity.getAttUrls().getPics().get(1).getUrl() != null && (listEntity.getAttUrls().getPics().get(1).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(1).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp"))
                                .centerCrop()
                                .placeholder(drawable32)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(viewHolder.imgTopicDiscussThree2Pic);

                        Glide.with(context)
                                .load(listEntity.getAttUrls().getPics().get(2).getUrl() + (listEntity.getAttUrls().getPics().get(2).getUrl() != null && (listEntity.getAttUrls().getPics().get(2).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(2).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp"))
                                .centerCrop()
                                .placeholder(drawable32)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(viewHolder.imgTopicDiscussThree3Pic);
                        if(themeData.themeGray==1){
                            ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussThree2Pic);
                            ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussThree1Pic);
                            ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussThree3Pic);
                        }
                        // Slot indices 0, 1 and 2 line up with the first three pictures. The
                        // viewer receives the whole list, so any pictures past the third can still
                        // be reached by swiping in it.
                        viewHolder.imgTopicDiscussThree1Pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0);
                            }
                        });
                        viewHolder.imgTopicDiscussThree2Pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoTopicDiscussImageShow(listEntity.getAttUrls(), 1);
                            }
                        });
                        viewHolder.imgTopicDiscussThree3Pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gotoTopicDiscussImageShow(listEntity.getAttUrls(), 2);
                            }
                        });
                    } else {
                        viewHolder.llTopicDiscussImages.setVisibility(View.GONE);
                        viewHolder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                        viewHolder.llTopicDiscussTwo.setVisibility(View.GONE);
                        viewHolder.llTopicDiscussThree.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when the attachment object exists but its picture list is null or
                    // empty.
                    viewHolder.llTopicDiscussImages.setVisibility(View.GONE);
                    viewHolder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                    viewHolder.llTopicDiscussTwo.setVisibility(View.GONE);
                    viewHolder.llTopicDiscussThree.setVisibility(View.GONE);
                }

            } else {
                // Reached when the entry has no attachment object at all.
                viewHolder.llTopicDiscussImages.setVisibility(View.GONE);
                viewHolder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                viewHolder.llTopicDiscussTwo.setVisibility(View.GONE);
                viewHolder.llTopicDiscussThree.setVisibility(View.GONE);
            }

            // A stored record for this discussion id marks the row as liked. This record, not the
            // server, decides the icon state on every bind, which is why the like handler writes
            // it and the failure path deletes it.
            if (topicDetailDiscussListHelper.select(listEntity.getDiscussID()) > 0) {
                viewHolder.imgTopicDiscussGreatImage.setVisibility(View.GONE);
                viewHolder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.jhd_theme_blue));

                // The tint comes from themeGray: 1 gives grey, 0 gives the parsed themeColor, and
                // any other value gives the app's theme_color resource.
                if(themeData.themeGray==1){
                    dialogColor= context.getResources().getColor(R.color.one_key_grey);
                }else if(themeData.themeGray==0){
                    dialogColor=Color.parseColor(themeData.themeColor);
                }else{
                    dialogColor=(context.getResources().getColor(R.color.theme_color));
                }
                viewHolder.tvTopicDiscussGreatCount.setTextColor(dialogColor);
                // The pressed icon is tinted into a new bitmap on each bind of a liked row; the
                // cancel icon stands for the liked state.
                Bitmap bitmapWeixin = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(context.getResources().getDrawable(R.drawable.ic_topic_discuss_great_press)),  dialogColor); // 颜色设置就在这里
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmapWeixin);
                viewHolder.imgTopicDiscussCancelImage.setImageDrawable(bitmapDrawable);
                viewHolder.imgTopicDiscussCancelImage.setVisibility(View.VISIBLE);

            } else {
                // The unliked state shows the plain like icon and grey count, undoing a liked look
                // the recycled row may carry.
                viewHolder.imgTopicDiscussGreatImage.setVisibility(View.VISIBLE);
                viewHolder.imgTopicDiscussCancelImage.setVisibility(View.GONE);
                viewHolder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.text_color_999));
            }
            viewHolder.tvTopicDiscussGreatCount.setText(String.valueOf(listEntity.getPraiseCount()));

            // A positive comment count shows the pressed comment icon, tinted grey or with
            // themeColor by the same themeGray rule as the name. A count of zero shows the normal
            // icon with grey text.
            if (listEntity.getCommentCount() > 0) {
                viewHolder.tvTopicDiscussCommentCount.setTextColor(context.getResources().getColor(R.color.theme_color));
                viewHolder.imgTopicDiscussCommentImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_press));

                if(themeData.themeGray==1){
                    viewHolder.tvTopicDiscussCommentCount.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                    Bitmap bitmapWeixin = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_press)),  context.getResources().getColor(R.color.one_key_grey)); // 颜色设置就在这里
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmapWeixin);
                    viewHolder.imgTopicDiscussCommentImage.setImageDrawable(bitmapDrawable);
                }else {
                    viewHolder.tvTopicDiscussCommentCount.setTextColor(Color.parseColor(themeData.themeColor));
                    Bitmap bitmapWeixin = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_press)),  Color.parseColor(themeData.themeColor)); // 颜色设置就在这里
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmapWeixin);
                    viewHolder.imgTopicDiscussCommentImage.setImageDrawable(bitmapDrawable);
                }
            } else {
                viewHolder.tvTopicDiscussCommentCount.setTextColor(context.getResources().getColor(R.color.text_color_999));
                viewHolder.imgTopicDiscussCommentImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_nomal));
            }

            viewHolder.tvTopicDiscussCommentCount.setText(String.valueOf(listEntity.getCommentCount()));
            // The +1 label is hidden on every bind so that a recycled row never shows a label left
            // over from an animation.
            viewHolder.tvTopicDiscussDianzan1.setVisibility(View.GONE);
            // The like handler updates the screen and the stored record first, then posts to the
            // server. This optimistic order means the failure callback has to undo both the count
            // and the record.
            viewHolder.llTopicDiscussGreat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like logic runs only when the view reports itself pressed at the time of
                    // the click; otherwise the tap does nothing.
                    if (view.isPressed()) {
                        // A visible cancel icon means this row is already liked, whether from the
                        // stored record at bind time or from an earlier tap. A second tap only
                        // shows a toast and returns, so the count cannot rise twice.
                        if(viewHolder2.imgTopicDiscussCancelImage.getVisibility()==View.VISIBLE){
                            ToastUtils.showShort(context, context.getString(R.string.comment_dianzan_des));
                            return;
                        }
                        //设置点赞数量改变
                        if (viewHolder2.tvTopicDiscussGreatCount != null) {
                            // The icons are swapped at once so that the liked state appears before
                            // the server answers.
                            viewHolder2.imgTopicDiscussGreatImage.setVisibility(View.GONE);
                            viewHolder2.imgTopicDiscussCancelImage.setVisibility(View.VISIBLE);
                            //赞+1动画
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.dianzan);
                            // The animation plays on the +1 label: the label is shown when the
                            // animation starts and hidden and cleared when it ends.
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    // Shows whatever praise count the entity holds when the
                                    // animation actually starts.
                                    viewHolder2.tvTopicDiscussGreatCount.setText("" + listEntity.getPraiseCount());
                                    viewHolder2.tvTopicDiscussDianzan1.setVisibility(View.VISIBLE);
                                }
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    viewHolder2.tvTopicDiscussDianzan1.setVisibility(View.GONE);
                                    viewHolder2.tvTopicDiscussDianzan1.clearAnimation();
                                }
                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            viewHolder2.tvTopicDiscussDianzan1.startAnimation(animation);

                        }
                        viewHolder2.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.jhd_theme_blue));
                        // The count text colour follows the same themeGray rule used for the name.
                        if(themeData.themeGray==1){
                            viewHolder2.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                        }else {
                            viewHolder2.tvTopicDiscussGreatCount.setTextColor(Color.parseColor(themeData.themeColor));
                        }
                        //点赞数量+1，并数据库添加或更新
                        listEntity.setPraiseCount(listEntity.getPraiseCount() + 1);
                        // Storing the record with the new count is what makes the row still show
                        // as liked after it scrolls away and is rebound.
                        topicDetailDiscussListHelper.create(listEntity.getDiscussID(), listEntity.getPraiseCount());
                        // Posts the discussion id with the sid and sign built by getPriseMap. A
                        // non-blank success body is handed to priaseView, and a failure reverts
                        // the like.
                        BaseService.getInstance().simplePostRequestRefer(getPriseUrl(), getPriseMap(listEntity.getDiscussID() + ""), new CallBackListener<String>() {
                            @Override
                            public void onSuccess(String data) {
                                Loger.i("AAA", "prise-onSuccess:" + data);
                                if (!StringUtils.isBlank(data)) {
                                    priaseView.priaseResult(data);
                                }
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFail(String error) {
                                Loger.i("AAA", "prise-onFail-0:" + error);
                                // The praise did not count: the count and the stored like are
                                // taken back.
                                listEntity.setPraiseCount(listEntity.getPraiseCount() - 1);
                                // Without deleting the record, the next bind would show the row as
                                // liked again even though the server did not count it.
                                topicDetailDiscussListHelper.delete(listEntity.getDiscussID());
                                // Rebinding the visible rows brings the icons and count back to
                                // the reverted state.
                                notifyDataSetChanged();
                                ToastUtils.showShort(context, context.getString(R.string.base_operator_fail));
                            }
                        });
                    }
                }
            });

            // A tap anywhere on the row outside the controls that handle their own clicks opens
            // the discussion detail screen.
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is read again by position at tap time instead of using the one
                    // captured at bind, so it reflects the list as it is when the tap happens.
                    TopicDetailDiscussListResponse.ListEntity listEntity = listEntityList.get(position);
                    Intent discussIntent = new Intent(context, TopicDiscussDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // topicDetailMainInfoResponse must be non-null by the time of the tap. Its
                    // title fills both topicTitle and newsTitle, and the topic id is sent as a
                    // string while discussID is sent as an int.
                    bundle.putString("topicTitle", topicDetailMainInfoResponse.getTitle());
                    bundle.putString("topicID", topicDetailMainInfoResponse.getTopicID() + "");
                    bundle.putInt("discussID", listEntity.getDiscussID());
                    bundle.putString("newsTitle", topicDetailMainInfoResponse.getTitle());
                    bundle.putString("columnFullName", columnFullName);
                    bundle.putBoolean("isFromTopicDetail", true);
                    discussIntent.putExtras(bundle);
                    context.startActivity(discussIntent);
                }
            });

        }
        return viewItem;
    }

    /**
     * The viewer gets the stored picture URLs in list order, without the resize query that the
     * list rows add, and position picks the picture it opens on.
     */
    private void gotoTopicDiscussImageShow(TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity attUrlsEntity, int position) {
        //获取imagelist。然后点击那张图片gotoposition
        ArrayList<String> imagesList = new ArrayList<>();
        // attUrlsEntity and its picture list must be non-null; the callers only reach this from
        // layouts that are shown when the list has at least one picture.
        for (TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity.PicsEntity picsEntity : attUrlsEntity.getPics()) {
            imagesList.add(picsEntity.getUrl());
        }
        Intent imageShowIntent = new Intent(context, TopicDiscussImageShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("topic_discuss_images_list", imagesList);
        bundle.putInt("current_image_positon", position);
        imageShowIntent.putExtras(bundle);
        context.startActivity(imageShowIntent);
    }

    //点赞
    private String getPriseUrl() {
        //接口URL
        String baseUrl = "https://h5.reader-service.example/api/".replace("api/", "") + "topicApi/discussPraise";
        // The result is the base address with its trailing api/ segment removed and
        // topicApi/discussPraise appended.
        return baseUrl;
    }

    /**
     * Builds the like parameters: sid, the discussion id, and a sign that AESCrypt produces by
     * encrypting the post_sid string followed by that id.
     */
    private HashMap getPriseMap(String id) {
        try {
            HashMap params = new HashMap();
            // The sign covers the sid and the id joined together, so any change to either value
            // changes the sign.
            String signTest = AESCrypt.encrypt("YOUR_AES_KEY", ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + id);
            params.put("sid", context.getResources().getString(R.string.post_sid));
            params.put("discussID", id);
            params.put("sign", signTest);
            return params;
        } catch (Exception ex) {
            // If building the map throws, null is returned and passed on to the post request as
            // the parameter map.
            return null;
        }
    }

    /**
     * The fields are left package-private so that the binder class in the same package can assign
     * them; the constructor fills all 22 fields.
     */
    public class ViewHolder {

        CircleImageView imgTopicDiscussFace;
        TextView tvTopicDicussName;
        TextView tvTopicDiscussDate;
        MoreTextView tvTopicDiscussContent;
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
        TypefaceTextViewInCircle tvTopicContentMore;

        /**
         * This call runs the ViewBinder's bind with this holder as target and the row as source,
         * so every field is set before getView reads any of them.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }
}
