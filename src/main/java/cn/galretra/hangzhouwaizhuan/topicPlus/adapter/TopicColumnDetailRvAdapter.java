/*
 * Shows a topic's discussion posts as RecyclerView rows and handles the praise action on them. The
 * constructor measures the usable row width once and picks four picture placeholders, either
 * bundled or read from image files when the theme names a placeholder. onBindViewHolder fills each
 * row from listEntityList, chooses a one-, two- or three-picture layout from the picture count,
 * and colours names and icons from ThemeData, using grey when themeGray is 1. Whether a post has
 * been praised is read from and written to TopicDetailDiscussListHelper by discussion ID, so the
 * praised look survives rebinding. Tapping a picture opens the image viewer at that picture, and
 * tapping the row opens the discussion detail screen. Tapping praise raises the count at once and
 * posts the praise request, and a failed request undoes both.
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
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

/**
 * @Description:专题栏目文章列表
 */
public class TopicColumnDetailRvAdapter extends RecyclerView.Adapter<TopicColumnDetailRvAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, so the caller and this adapter share one
     * list. Rows read it on every bind and the praise handler changes counts in its entries; a
     * caller that adds or removes entries must notify the adapter.
     */
    public ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList;
    private Context context;
    private Activity activity;
    private ACache mCache;
    private ThemeData themeData;
    private TopicDetailMainInfoResponse topicDetailMainInfoResponse;
    private TopicDetailDiscussListHelper topicDetailDiscussListHelper;
    /**
     * Praise highlight colour. It is recomputed on every bind of a praised row before use, so its
     * value between binds means nothing.
     */
    private int dialogColor;
    private PriaseView priaseView;
    /**
     * Usable row width in pixels: the screen width less 42 dp. It is set once in the constructor
     * and sizes the three-picture layout.
     */
    private int displayWithPx;
    private String columnFullName;
    /**
     * Placeholders shown while pictures load: drawable54 for the first of three pictures,
     * drawable32 for the second and third, drawable21 for a single picture and drawable11 for each
     * of two.
     */
    private Drawable drawable54;
    private Drawable drawable21;
    private Drawable drawable11;
    private Drawable drawable32;

    /**
     * The context is cast to Activity to reach its WindowManager, so it must be an Activity or
     * construction fails with a ClassCastException. The display size is read only here, so a later
     * change in width does not reach displayWithPx for this adapter.
     */
    public TopicColumnDetailRvAdapter(Activity activity, Context context, PriaseView priaseView, TopicDetailMainInfoResponse topicDetailMainInfoResponse, ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList, String columnFullName) {
        this.activity = activity;
        this.context = context;
        this.mCache = ACache.get(ReaderApplication.applicationContext);
        // The application object is cast to ThemeData, so the application class must be of that
        // type.
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
        this.priaseView = priaseView;
        this.topicDetailMainInfoResponse = topicDetailMainInfoResponse;
        this.columnFullName = columnFullName;
        this.listEntityList = listEntityList;
        this.topicDetailDiscussListHelper = new TopicDetailDiscussListHelper(context);
        WindowManager wm = ((Activity) context).getWindowManager();

        Display display = wm.getDefaultDisplay();

        Point size = new Point();

        display.getSize(size);

        displayWithPx = size.x;

        // Example: a screen 1080 pixels wide at a density where 42 dp converts to 126 pixels gives
        // displayWithPx = 954.
        displayWithPx -= DisplayUtil.dip2px(context, 42);
        Loger.i("displayWithPx", "displayWithPx:" + displayWithPx);

        // The themed file is used only when ThemeData exists, its placeholderImg is not blank and
        // bitmap_md54.png is present under FileUtils.ImagePictures; if any of these fails, the
        // bundled drawable is used. The same test is repeated for the other three placeholders,
        // each against its own file, so the four can come from different sources.
        if (themeData == null || StringUtils.isBlank(themeData.placeholderImg) || !new File(FileUtils.ImagePictures + "/bitmap_md54.png").exists()) {
            drawable54 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image54);
        } else {
            // The file is decoded once here and the drawable is reused for every row, rather than
            // read from disk on each bind.
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md54.png");
            drawable54 = new BitmapDrawable(bitmap);
        }
        if (themeData == null || StringUtils.isBlank(themeData.placeholderImg) || !new File(FileUtils.ImagePictures + "/bitmap_md21.png").exists()) {
            drawable21 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image21);
        } else {
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md21.png");
            drawable21 = new BitmapDrawable(bitmap);
        }
        if (themeData == null || StringUtils.isBlank(themeData.placeholderImg) || !new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        } else {
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png");
            drawable11 = new BitmapDrawable(bitmap);
        }
        if (themeData == null || StringUtils.isBlank(themeData.placeholderImg) || !new File(FileUtils.ImagePictures + "/bitmap_md32.png").exists()) {
            drawable32 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image32);
        } else {
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md32.png");
            drawable32 = new BitmapDrawable(bitmap);
        }
    }


    /**
     * Rows read the topic title and ID from this object when tapped, so it must be non-null by the
     * time a row can be clicked. Replacing it changes later taps without any rebind.
     */
    public void setTopicDetailMainInfoResponse(TopicDetailMainInfoResponse topicDetailMainInfoResponse) {
        this.topicDetailMainInfoResponse = topicDetailMainInfoResponse;
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read on every
        // layout pass.
        return listEntityList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // parameters and leaves attaching it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_topic_detail_discuss_item, parent, false));

    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID names a slot in the list and not a particular
        // post.
        return position;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
        // A null entry leaves the recycled holder's views as the previous bind left them.
        final TopicDetailDiscussListResponse.ListEntity listEntity = listEntityList.get(pos);
        if (listEntity != null) {
            // A new, empty array is passed on every bind, so no state stored in it outlives this
            // call.
            SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
            viewHolder.tvTopicDiscussContent.setVisibility(View.VISIBLE);
            viewHolder.tvTopicDicussName.setText(listEntity.getNickName());
            // A themeGray of 1 makes this row grey throughout. Otherwise themeColor is parsed as a
            // colour string, so it must be in a form Color.parseColor accepts or the bind throws.
            if (themeData.themeGray == 1) {
                viewHolder.tvTopicDicussName.setTextColor(context.getResources().getColor(R.color.one_key_grey));
            } else {
                viewHolder.tvTopicDicussName.setTextColor(Color.parseColor(themeData.themeColor));
            }
            // picCount stays 0 when the attachment object or its picture list is missing or empty.
            // More than three pictures collapses the content to two lines and shows the more
            // label; otherwise four lines are allowed and the label is hidden. For example, 4
            // pictures give 2 lines and a visible label, while 3 give 4 lines and a hidden label.
            int picCount = 0;
            if (listEntity.getAttUrls() != null && listEntity.getAttUrls().getPics() != null && listEntity.getAttUrls().getPics().size() > 0) {
                picCount = listEntity.getAttUrls().getPics().size();
            }

            viewHolder.tvTopicDiscussContent.setText(listEntity.getContent(), mCollapsedStatus, pos, picCount > 3 ? 1 : 0);
            viewHolder.tvTopicDiscussContent.setMaxCollapsedLines(picCount > 3 ? 2 : 4);
            Loger.i("DetailTopicRVListAdapter", "DetailTopicRVListAdapter:picCount:" + picCount);
            viewHolder.tvTopicContentMore.setVisibility(picCount > 3 ? View.VISIBLE : View.GONE);
            //头像
            if (!StringUtils.isBlank(listEntity.getFaceUrl())) {

                // The URL gets an image-processing query that fills a 160 by 160 square. Names
                // ending in .gif or .GIF get the same query without the format conversion that is
                // appended for all other names. The grey filter below is applied to the view right
                // after the load is started.
                Glide.with(context)
                        .load(listEntity.getFaceUrl() + (listEntity.getFaceUrl() != null && (listEntity.getFaceUrl().endsWith(".gif") || listEntity.getFaceUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp"))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.me_icon_head)
                        .into(viewHolder.imgTopicDiscussFace);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussFace);
                }
            } else {
                viewHolder.imgTopicDiscussFace.setImageResource(R.drawable.me_icon_head);
            }
            if (!StringUtils.isBlank(listEntity.getCreateTime())) {
                viewHolder.tvTopicDiscussDate.setText(DateUtils.transRelativeTime(listEntity.getCreateTime()));
            } else {
                // The date is cleared rather than left alone so a recycled row does not show the
                // date of the post it held before.
                viewHolder.tvTopicDiscussDate.setText("");
            }
            //图片
            if (listEntity.getAttUrls() != null && listEntity.getAttUrls().getPics() != null && listEntity.getAttUrls().getPics().size() > 0) {
                int imageSize = listEntity.getAttUrls().getPics().size();
                // Exactly one of the single view and the two- and three-picture containers is made
                // visible and the other two are hidden, because the recycled holder may have shown
                // a different count before.
                if (imageSize == 1) {//一张图片
                    viewHolder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                    viewHolder.imgTopicDiscussOnePic.setVisibility(View.VISIBLE);
                    viewHolder.llTopicDiscussTwo.setVisibility(View.GONE);
                    viewHolder.llTopicDiscussThree.setVisibility(View.GONE);

                    // The single picture is requested as a 480 by 240 fill. The target subclass
                    // only adds a log line when the picture is ready and otherwise keeps
                    // DrawableImageViewTarget's behaviour of setting the drawable.
                    Glide.with(context)
                            .load(listEntity.getAttUrls().getPics().get(0).getUrl() + (listEntity.getAttUrls().getPics().get(0).getUrl() != null && (listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || listEntity.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp"))
                            .centerCrop()
                            .placeholder(drawable21)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(new DrawableImageViewTarget(viewHolder.imgTopicDiscussOnePic) {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        super.onResourceReady(resource, transition);
                                        Loger.i("imgTopicDiscussOnePic", "imgTopicDiscussOnePic-Heigh:");
                                }

                            });


                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussOnePic);
                    }
                    //点击事件
                    viewHolder.imgTopicDiscussOnePic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0);
                        }
                    });
                } else if (imageSize == 2) {
                    viewHolder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                    viewHolder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                    viewHolder.llTopicDiscussTwo.setVisibility(View.VISIBLE);
                    viewHolder.llTopicDiscussThree.setVisibility(View.GONE);

                    // Both pictures are requested as 480 by 480 fills with the same placeholder.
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

                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussTow2Pic);
                        ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussTow1Pic);
                    }
                    //点击事件
                    viewHolder.imgTopicDiscussTow1Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0);
                        }
                    });
                    viewHolder.imgTopicDiscussTow2Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 1);
                        }
                    });
                } else if (imageSize >= 3) {
                    viewHolder.llTopicDiscussImages.setVisibility(View.VISIBLE);
                    viewHolder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                    viewHolder.llTopicDiscussTwo.setVisibility(View.GONE);
                    viewHolder.llTopicDiscussThree.setVisibility(View.VISIBLE);

                    // The sizes come from displayWithPx with a 16-pixel gap and are counted in
                    // eighths of what remains. With displayWithPx 954: 938 / 8 = 117 by integer
                    // division, so the first picture is 585 by 484 (117 × 4 + 16), each of the
                    // other two is 351 by 234, and the container is 954 by 477. The two small
                    // pictures stack to 468, which plus the gap equals the first picture's height.
                    LinearLayout.LayoutParams llTopicDiscussThreeLp = new LinearLayout.LayoutParams(displayWithPx, displayWithPx / 2);
                    viewHolder.llTopicDiscussThree.setLayoutParams(llTopicDiscussThreeLp);

                    LinearLayout.LayoutParams imgTopicDiscussThree1PicLp = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 5, ((displayWithPx - 16) / 8 * 4 + 16));
                    viewHolder.imgTopicDiscussThree1Pic.setLayoutParams(imgTopicDiscussThree1PicLp);

                    LinearLayout.LayoutParams imgTopicDiscussThree2PicLp = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 3, (displayWithPx - 16) / 8 * 2);
                    viewHolder.imgTopicDiscussThree2Pic.setLayoutParams(imgTopicDiscussThree2PicLp);
                    LinearLayout.LayoutParams imgTopicDiscussThree3PicLp = new LinearLayout.LayoutParams((displayWithPx - 16) / 8 * 3, (displayWithPx - 16) / 8 * 2);
                    viewHolder.imgTopicDiscussThree3Pic.setLayoutParams(imgTopicDiscussThree3PicLp);

                    // The first picture is requested at 400 by 320 with quality 90, and the other
                    // two at 480 by 320, each with its own placeholder.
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


                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussThree3Pic);
                        ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussThree2Pic);
                        ColorFilterUtils.setImageView2Gray(viewHolder.imgTopicDiscussThree1Pic);
                    }
                    //点击事件
                    viewHolder.imgTopicDiscussThree1Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 0);
                        }
                    });
                    viewHolder.imgTopicDiscussThree2Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoTopicDiscussImageShow(listEntity.getAttUrls(), 1);
                        }
                    });
                    viewHolder.imgTopicDiscussThree3Pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                viewHolder.llTopicDiscussImages.setVisibility(View.GONE);
                viewHolder.imgTopicDiscussOnePic.setVisibility(View.GONE);
                viewHolder.llTopicDiscussTwo.setVisibility(View.GONE);
                viewHolder.llTopicDiscussThree.setVisibility(View.GONE);
            }

            //点赞
            if (topicDetailDiscussListHelper.select(listEntity.getDiscussID()) > 0) {
                viewHolder.imgTopicDiscussGreatImage.setVisibility(View.GONE);
                viewHolder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.jhd_theme_blue));
                if (themeData.themeGray == 1) {
                    dialogColor = context.getResources().getColor(R.color.one_key_grey);
                } else if (themeData.themeGray == 0) {
                    dialogColor = Color.parseColor(themeData.themeColor);
                } else {
                    dialogColor = context.getResources().getColor(R.color.theme_color);
                }

                viewHolder.tvTopicDiscussGreatCount.setTextColor(dialogColor);
                // The pressed praise icon is turned into a bitmap and tinted with dialogColor, so
                // the icon and the count share one colour.
                Drawable drawabledianzan = context.getResources().getDrawable(R.drawable.ic_topic_discuss_great_press);
                Bitmap bmdianzan = BitmapUtil.drawableToBitmap3(drawabledianzan);
                Bitmap bm = BitmapUtil.tintBitmap(bmdianzan, dialogColor);
                BitmapDrawable bd = new BitmapDrawable(bm);

                viewHolder.imgTopicDiscussCancelImage.setImageDrawable(bd);

                viewHolder.imgTopicDiscussCancelImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgTopicDiscussGreatImage.setVisibility(View.VISIBLE);
                viewHolder.imgTopicDiscussCancelImage.setVisibility(View.GONE);
                viewHolder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.text_color_999));
            }
            // The count is shown from the entry as it stands, which includes any increment made by
            // an earlier tap on this row.
            viewHolder.tvTopicDiscussGreatCount.setText(String.valueOf(listEntity.getPraiseCount()));


            // A positive comment count tints the pressed comment icon grey or with the theme
            // colour. A count of zero shows the normal icon with the default grey text colour.
            if (listEntity.getCommentCount() > 0) {
                viewHolder.tvTopicDiscussCommentCount.setTextColor(context.getResources().getColor(R.color.theme_color));//tv_topic_discuss_comment_count
                viewHolder.imgTopicDiscussCommentImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_press));//img_topic_discuss_comment_image

                if (themeData.themeGray == 1) {
                    viewHolder.tvTopicDiscussCommentCount.setTextColor(context.getResources().getColor(R.color.one_key_grey));//tv_topic_discuss_comment_count
                    Bitmap bmdianzan1 = BitmapUtil.drawableToBitmap3(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_press));
                    Bitmap bm1 = BitmapUtil.tintBitmap(bmdianzan1, context.getResources().getColor(R.color.one_key_grey));
                    BitmapDrawable bd1 = new BitmapDrawable(bm1);
                    viewHolder.imgTopicDiscussCommentImage.setImageDrawable(bd1);
                } else {
                    viewHolder.tvTopicDiscussCommentCount.setTextColor(Color.parseColor(themeData.themeColor));
                    Bitmap bmdianzan1 = BitmapUtil.drawableToBitmap3(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_press));
                    Bitmap bm1 = BitmapUtil.tintBitmap(bmdianzan1, Color.parseColor(themeData.themeColor));
                    BitmapDrawable bd1 = new BitmapDrawable(bm1);
                    viewHolder.imgTopicDiscussCommentImage.setImageDrawable(bd1);
                }
            } else {
                viewHolder.tvTopicDiscussCommentCount.setTextColor(context.getResources().getColor(R.color.text_color_999));
                viewHolder.imgTopicDiscussCommentImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_topic_discuss_comment_nomal));
            }
            viewHolder.tvTopicDiscussCommentCount.setText(String.valueOf(listEntity.getCommentCount()));


            // The animated view is hidden on every bind so a recycled row starts with it hidden.
            viewHolder.tvTopicDiscussDianzan1.setVisibility(View.GONE);
            // The listener is set anew on every bind and captures this bind's entry and holder.
            viewHolder.llTopicDiscussGreat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler acts only when the view reports itself as pressed at the moment
                    // of the click.
                    if (v.isPressed()) {

                        // The visible cancel image marks the row as praised, so a second tap only
                        // shows a message and sends nothing.
                        if (viewHolder.imgTopicDiscussCancelImage.getVisibility() == View.VISIBLE) {
                            ToastUtils.showShort(context, context.getString(R.string.comment_dianzan_des));
                        } else {
                            if (viewHolder.tvTopicDiscussGreatCount != null) {
                                viewHolder.imgTopicDiscussGreatImage.setVisibility(View.GONE);
                                viewHolder.imgTopicDiscussCancelImage.setVisibility(View.VISIBLE);

                                // onAnimationStart runs when the animation begins on a later
                                // frame, after this handler has already raised the count, so the
                                // text it sets shows the new value.
                                Animation zoom = AnimationUtils.loadAnimation(context, R.anim.dianzan);
                                zoom.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        viewHolder.tvTopicDiscussGreatCount.setText("" + listEntity.getPraiseCount());
                                        viewHolder.tvTopicDiscussDianzan1.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        viewHolder.tvTopicDiscussDianzan1.setVisibility(View.GONE);
                                        viewHolder.tvTopicDiscussDianzan1.clearAnimation();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                viewHolder.tvTopicDiscussDianzan1.startAnimation(zoom);
                            }
                            viewHolder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.jhd_theme_blue));
                            if (themeData.themeGray == 1) {
                                viewHolder.tvTopicDiscussGreatCount.setTextColor(context.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolder.tvTopicDiscussGreatCount.setTextColor(Color.parseColor(themeData.themeColor));
                            }
                            // The count is incremented and recorded locally before the request is
                            // sent. A failed request takes both back, so the row may be praised
                            // again.
                            listEntity.setPraiseCount(listEntity.getPraiseCount() + 1);
                            // Later binds read this stored record through select, so the praised
                            // look survives recycling even before the server replies.
                            topicDetailDiscussListHelper.create(listEntity.getDiscussID(), listEntity.getPraiseCount());

                            // The request parameters come from getPriseMap, which returns null if
                            // signing throws.
                            BaseService.getInstance().simplePostRequestRefer(getPriseUrl(), getPriseMap(listEntity.getDiscussID() + ""), new CallBackListener<String>() {

                                @Override
                                public void onSuccess(String string) {
                                    Loger.i("AAA", "prise-onSuccess:" + string);
                                    if (!StringUtils.isBlank(string)) {
                                        // A non-blank response body is handed to the PriaseView; a
                                        // blank one is only logged.
                                        priaseView.priaseResult(string);
                                    }
                                }

                                @Override
                                public void onFail(String msg) {
                                    Loger.i("AAA", "prise-onFail-0:" + msg);
                                    // notifyDataSetChanged rebinds every row. Since the local
                                    // record is now gone, this row goes back to the unpraised
                                    // icon, colour and count.
                                    listEntity.setPraiseCount(listEntity.getPraiseCount() - 1);
                                    topicDetailDiscussListHelper.delete(listEntity.getDiscussID());
                                    notifyDataSetChanged();
                                    ToastUtils.showShort(context, context.getString(R.string.base_operator_fail));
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
     * @Description:跳转到话题跟帖图片展示
     */
    private void gotoTopicDiscussImageShow(TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity attUrlsEntity, int currentImagePosition) {
        ArrayList<String> listEntity = new ArrayList<>();
        for (TopicDetailDiscussListResponse.ListEntity.AttUrlsEntity.PicsEntity picsEntity : attUrlsEntity.getPics()) {
            listEntity.add(picsEntity.getUrl());
        }
        Intent intent = new Intent(context, TopicDiscussImageShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("topic_discuss_images_list", listEntity);
        bundle.putInt("current_image_positon", currentImagePosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private String getPriseUrl() {

        // The address is built from a base with its "api/" segment removed and the praise path
        // appended. String.replace removes every occurrence of that segment, not only the last
        // one.
        String priseUrl = "https://h5.news-platform.example/api/".replace("api/", "") + "topicApi/discussPraise";
        return priseUrl;
    }

    /**
     * The sign value is the AES encryption, under the given key, of the sid resource string
     * followed by the discussion ID; for ID 42 the plaintext is the sid string followed by "42".
     * Any exception makes the method return null rather than a partly filled map.
     */
    private HashMap getPriseMap(String discussID) {
        HashMap map = null;
        try {
            map = new HashMap();
            String key = AESCrypt.encrypt("YOUR_AES_KEY", ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + discussID);
            map.put("sid", context.getResources().getString(R.string.post_sid));
            map.put("discussID", discussID);
            map.put("sign", key);
        } catch (Exception e) {
            map = null;
        }

        return map;
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills the annotated fields through the matching
     * ViewBinder, and the holder itself handles taps on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.img_topic_discuss_face)
        CircleImageView imgTopicDiscussFace;
        @Bind(R.id.tv_topic_discuss_name)
        TextView tvTopicDicussName;
        @Bind(R.id.tv_topic_discuss_date)
        TextView tvTopicDiscussDate;
        @Bind(R.id.tv_topic_discuss_content)
        MoreTextView tvTopicDiscussContent;
        @Bind(R.id.view_topic_discuss_bottom_line)
        View viewAskbarPlusLine;
        @Bind(R.id.ll_topic_discuss_great)
        LinearLayout llTopicDiscussGreat;
        @Bind(R.id.tv_topic_discuss_great_count)
        TextView tvTopicDiscussGreatCount;
        @Bind(R.id.tv_topic_discuss_dianzan_1)
        TextView tvTopicDiscussDianzan1;
        @Bind(R.id.img_topic_discuss_great_image)
        ImageView imgTopicDiscussGreatImage;
        @Bind(R.id.img_topic_discuss_cancel_image)
        ImageView imgTopicDiscussCancelImage;
        @Bind(R.id.tv_topic_discuss_comment_count)
        TextView tvTopicDiscussCommentCount;
        @Bind(R.id.img_topic_discuss_comment_image)
        ImageView imgTopicDiscussCommentImage;
        @Bind(R.id.ll_topic_discuss_images)
        LinearLayout llTopicDiscussImages;
        @Bind(R.id.img_topic_discuss_one_pic)
        ImageView imgTopicDiscussOnePic;
        @Bind(R.id.ll_topic_discuss_two)
        LinearLayout llTopicDiscussTwo;
        @Bind(R.id.img_topic_discuss_tow_1_pic)
        ImageView imgTopicDiscussTow1Pic;
        @Bind(R.id.img_topic_discuss_tow_2_pic)
        ImageView imgTopicDiscussTow2Pic;
        @Bind(R.id.ll_topic_discuss_three)
        LinearLayout llTopicDiscussThree;
        @Bind(R.id.img_topic_discuss_three_1_pic)
        PhotoView imgTopicDiscussThree1Pic;
        @Bind(R.id.img_topic_discuss_three_2_pic)
        PhotoView imgTopicDiscussThree2Pic;
        @Bind(R.id.img_topic_discuss_three_3_pic)
        PhotoView imgTopicDiscussThree3Pic;
        @Bind(R.id.tv_topic_content_more)
        TypefaceTextViewInCircle tvTopicContentMore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }


        /**
         * Opens the discussion detail screen with these extras: the topic title (sent both as the
         * topic title and the news title), the topic ID, the chosen entry's discussion ID, the
         * column name and a flag marking the call as coming from the topic detail.
         */
        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            if (position > 0 && position <= listEntityList.size()) {
                TopicDetailDiscussListResponse.ListEntity listEntity = listEntityList.get(position - 1);
                Intent intent = new Intent(context, TopicDiscussDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("topicTitle", topicDetailMainInfoResponse.getTitle());
                bundle.putString("topicID", topicDetailMainInfoResponse.getTopicID() + "");
                bundle.putInt("discussID", listEntity.getDiscussID());
                bundle.putString("newsTitle", topicDetailMainInfoResponse.getTitle());
                bundle.putString("columnFullName", columnFullName);
                bundle.putBoolean("isFromTopicDetail", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

}
