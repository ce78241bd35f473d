package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.NoticeColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecCommentsBean;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.common.AdUtils;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.DrawableUtils;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.GlideRoundTransform;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.MoreSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderViewOnClickListener;
import cn.galretra.hangzhouwaizhuan.widget.SingleSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.SubHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.ViewPagerGridView;

import com.alibaba.fastjson.JSON;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * This adapter builds every row of a news column list. It covers a slide header, a sub-column
 * grid, articles in small, three-image, big and ad layouts, notices, special headers, subscription
 * rows and comment rows. Each type from 0 to 26 has its own holder, which is stored as the view
 * tag, and its type is stored under WHAT_TYPE_TAG.
 */
public class NewsAdapter extends BaseAdapter {
    private AliyunVodPlayerView ali_player;
    private int dialogColor;
    //二级栏目数据
    public ArrayList<NewColumn> newsSubColumnsList;
    private ViewHolderTop viewHolderTop;
    //列表数据
    private ArrayList<HashMap<String, String>> dataList;
    private ArrayList<HashMap<String, String>> topDataList;
    public int thisParentColumnId;
    //是否是大图模式 1：大图  2：小图
    private int isBigMode;
    private int showCols;
    private String livingBigUrl;
    private String livingKeyStartData;
    private String livingKeyEndData;
    //活动开始时间Key字段
    private String activeStartTime;
    private String activeEndTime;
    //投票开始时间Key字段
    private String voteStartTime;
    private String voteEndTime;
    //提问开始时间Key字段
    private String askStartTime;
    private String askEndTime;
    private boolean isShowReadCount;//阅读量选项控制
    private boolean isShowLiveReadCount;//直播 阅读量选项控制
    private boolean isShowPublishTime;//发布日期选项控制
    private String isShowArticleDefaultImage;//默认图片显示方式
    private boolean isShowSubColumn;//二级栏目显示
    private boolean hideReadCountFromServer;//服务端控制隐藏阅读量
    private boolean newListImageIsLeft;//小图是否显示在左侧
    private int specialAllNum;
    private boolean isWifi;
    private ThemeData themeData;
    private ViewHolderQuick viewHolderQuick;
    private int isflag;
    private int curPlayingIndex;
    private View anChorView;
    private View TopAnChorView;
    private Activity activity;
    private Context mContext;
    public int topArticleNum;
    private Column column;
    private int isShowLiveVideoType;

    //小图模式 图片地址追加的处理参数
    private String leftImageShowNormalRatio;
    //小图模式 gif图片地址追加的处理参数
    private String leftImageShowNormalRatioGif;
    //小图模式 的默认图片资源
    private int leftImageShowNormalDrawable;
    //小图模式 的占位图
    private Drawable drawableLeft;
    //16:9 图片资源
    private Drawable drawable169;
    //3:1 图片资源
    private Drawable drawable31;
    //6:1 图片资源
    private Drawable drawable61;
    //1:1 图片资源
    private Drawable drawable11;
    //音频 图片资源
    private Drawable drawableVoice;
    //视频 图片资源
    private Drawable drawableVideo;

    //三图模式 图片地址追加的处理参数
    private String threeImageShowNormalRatio;
    //三图模式 gif图片地址追加的处理参数
    private String threeImageShowNormalRatioGif;
    //三图模式 的占位图
    private Drawable drawableThree;
    //三图 图片宽度
    private int listThreeImageWithPx;
    //三图 图片高度
    private int listThreeImageHeightPx;

    /**
     * This listener opens an article from a list row. It records the article and its position in
     * the adapter and sets the fragment's static isClickNewDetail flag before handing off to
     * itemClick.
     */
    public class NewItemOnClickListener implements View.OnClickListener {
        TextView textViewTitle;
        HashMap<String, String> data;
        int curPosition;

        public NewItemOnClickListener(TextView textViewTitle, HashMap<String, String> data, int curPosition) {
            this.textViewTitle = textViewTitle;
            this.data = data;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View view) {
            NewsAdapter.this.setCurArticleHashMap(data);
            NewsAdapter.this.setCurArticlePosition(curPosition);
            NewsViewPagerFragment.isClickNewDetail = true;
            // The title is grayed right away so it looks read without waiting for the list to bind
            // again. Rows with no title view pass null.
            if (this.textViewTitle != null) {
                this.textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }
            NewsAdapter.this.itemClick(this.textViewTitle, data);
        }
    }

    /**
     * The holder classes below get their fields from ButterKnife.bind on the inflated row view.
     */
    static class ViewHolderRecComments {
        LinearLayout click_layout;
        LinearLayout linearlayout_1;
        ViewFlipper rec_comments_flipper_1;
        LinearLayout rec_comments_parent_layout;
        TypefaceTextView rec_comments_title;

        ViewHolderRecComments(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderMoreSpecial {
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSingleSpecial {
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSingleSub {
        ImageView itemSingleSubTitleCiv;
        RelativeLayout singleSubMore;
        TypefaceTextView singleSubTv;

        ViewHolderSingleSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRecSub {
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSpecial {
        TextView tvSpecialMore;
        TextView tvSpecialNum;
        TextView tvSpecialTitle;

        ViewHolderSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSubColumn {
        LinearLayout layoutGallery;

        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderAd {
        ImageView imgNewsItemImage;
        RatioFrameLayout layoutAdRatio;
        TextView tvNewsItemTitle;
        TextView tvNewsItemTitleAd;
        View vSubHomeAd;

        ViewHolderAd(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The header row is the NewHeaderView itself, so this holder is filled by hand and no binding
     * is done.
     */
    private static class ViewHolderTop {
        NewHeaderView newHeaderView;
    }

    /**
     * Builds or reuses the row view for the given list position and then binds the data of the
     * matching dataList entry to it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //类型标签的描边背景
        GradientDrawable drawable = new GradientDrawable();
        // This outline drawable is created for each call and shared by every type label in the
        // row. A themeGray of 0 also fills it with the theme color further down.
        drawable.setCornerRadius(8.0f);
        Bitmap bitmap_voice = BitmapUtil.drawableToBitmap3(drawableVoice);
        Bitmap bitmap_video = BitmapUtil.drawableToBitmap3(drawableVideo);
        Bitmap newbitmap_voice = null;
        Bitmap newbitmap_video = null;
        // themeGray 1 uses gray, 0 uses the themeColor string, and any other value uses the
        // theme_color resource. The chosen color is also stored in dialogColor for later rows. A
        // themeColor that is not a valid color string makes parseColor throw.
        if (themeData.themeGray == 1) {
            drawable.setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
            newbitmap_voice = BitmapUtil.tintBitmap(bitmap_voice, mContext.getResources().getColor(R.color.one_key_grey));
            newbitmap_video = BitmapUtil.tintBitmap(bitmap_video, mContext.getResources().getColor(R.color.one_key_grey));
        } else if (themeData.themeGray == 0) {
            drawable.setStroke(1, Color.parseColor(themeData.themeColor));
            dialogColor = Color.parseColor(themeData.themeColor);
            newbitmap_voice = BitmapUtil.tintBitmap(bitmap_voice, Color.parseColor(themeData.themeColor));
            newbitmap_video = BitmapUtil.tintBitmap(bitmap_video, Color.parseColor(themeData.themeColor));
        } else {
            drawable.setStroke(1, mContext.getResources().getColor(R.color.theme_color));
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
            newbitmap_voice = BitmapUtil.tintBitmap(bitmap_voice, mContext.getResources().getColor(R.color.theme_color));
            newbitmap_video = BitmapUtil.tintBitmap(bitmap_video, mContext.getResources().getColor(R.color.theme_color));
        }
        // The audio and video badges are tinted copies of the two badge drawables in the same
        // theme color.
        BitmapDrawable badgeDrawableA = new BitmapDrawable(newbitmap_voice);
        BitmapDrawable badgeDrawableV = new BitmapDrawable(newbitmap_video);

        ViewHolderNomal viewHolderNomal = null;
        ViewHolderImageNomal viewHolderImageNomal = null;
        ViewHolderBig viewHolderBig = null;
        ViewHolderAd viewHolderAd = null;
        ViewHolderRecSub viewHolderRecSub = null;
        ViewHolderSingleSub viewHolderSingleSub = null;
        ViewHolderSingleSpecial viewHolderSingleSpecial = null;
        ViewHolderMoreSpecial viewHolderMoreSpecial = null;
        ViewHolderOneSubRec viewHolderOneSubRec = null;
        ViewHolderRecComments viewHolderRecComments = null;
        ViewHolderSpecial viewHolderSpecial = null;
        ViewHolderSubColumn viewHolderSubColumn = null;

        final int viewType;
        // A recycled view is bound by the type stored on it under WHAT_TYPE_TAG, not by the type
        // recomputed for this position. That stored type must match getItemViewType(position). If
        // it does not, the holder used in the binding switch below is null.
        if (convertView != null && convertView.getTag() != null) {
            //复用时按视图上记录的类型取出ViewHolder
            viewType = (Integer) convertView.getTag(R.id.WHAT_TYPE_TAG);
            // These case groups must match the groups in the inflate switch below. Each type reads
            // back exactly the holder class that was stored for it with setTag.
            switch (viewType) {
                case 0:
                    viewHolderTop = (ViewHolderTop) convertView.getTag();
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    viewHolderNomal = (ViewHolderNomal) convertView.getTag();
                    break;
                case 2:
                    viewHolderImageNomal = (ViewHolderImageNomal) convertView.getTag();
                    break;
                case 7:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    viewHolderBig = (ViewHolderBig) convertView.getTag();
                    break;
                case 8:
                    viewHolderAd = (ViewHolderAd) convertView.getTag();
                    break;
                case 16:
                    viewHolderSubColumn = (ViewHolderSubColumn) convertView.getTag();
                    break;
                case 18:
                    viewHolderQuick = (ViewHolderQuick) convertView.getTag();
                    break;
                case 19:
                    viewHolderSpecial = (ViewHolderSpecial) convertView.getTag();
                    break;
                case 20:
                    viewHolderRecSub = (ViewHolderRecSub) convertView.getTag();
                    break;
                case 21:
                    viewHolderSingleSub = (ViewHolderSingleSub) convertView.getTag();
                    break;
                case 22:
                case 25:
                    viewHolderSingleSpecial = (ViewHolderSingleSpecial) convertView.getTag();
                    break;
                case 23:
                    viewHolderMoreSpecial = (ViewHolderMoreSpecial) convertView.getTag();
                    break;
                case 24:
                    viewHolderOneSubRec = (ViewHolderOneSubRec) convertView.getTag();
                    break;
                case 26:
                    viewHolderRecComments = (ViewHolderRecComments) convertView.getTag();
                    break;
                default:
                    break;
            }
        } else {
            // A fresh view is inflated only when there is nothing to reuse, or when the recycled
            // view has no holder tag.
            viewType = getItemViewType(position);
            switch (viewType) {
                case 0:
                    // The header gets at most topDataList.size() slides, even when topArticleNum
                    // is larger. The ratio is parsed from a string resource, so that resource must
                    // hold a number.
                    NewHeaderView headerView = new NewHeaderView(mContext,
                            Math.min(topArticleNum, topDataList.size()), thisParentColumnId,
                            Double.parseDouble(mContext.getResources().getString(R.string.headrViewRatio)), hideReadCountFromServer, this.column, new NewHeaderViewOnClickListener() {
                        @Override
                        public void onClick(HashMap<String, String> articleHashMap) {
                            setCurArticleHashMap(articleHashMap);
                        }
                    });
                    // The header view is the row itself, so no layout is inflated for type 0.
                    convertView = headerView;
                    viewHolderTop = new ViewHolderTop();
                    viewHolderTop.newHeaderView = headerView;
                    convertView.setTag(viewHolderTop);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_nomal_item, parent, false);
                    viewHolderNomal = new ViewHolderNomal(convertView);
                    convertView.setTag(viewHolderNomal);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 2:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_nomal_image_item, parent, false);
                    viewHolderImageNomal = new ViewHolderImageNomal(convertView);
                    convertView.setTag(viewHolderImageNomal);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 7:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_big_item, parent, false);
                    viewHolderBig = new ViewHolderBig(convertView);
                    convertView.setTag(viewHolderBig);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 8:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_ad_item, parent, false);
                    viewHolderAd = new ViewHolderAd(convertView);
                    convertView.setTag(viewHolderAd);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_big_item, parent, false);
                    viewHolderBig = new ViewHolderBig(convertView);
                    convertView.setTag(viewHolderBig);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                // Type 15 uses the activity layout but the same big holder, so that layout must
                // have every view ViewHolderBig binds.
                case 15:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_active_item, parent, false);
                    viewHolderBig = new ViewHolderBig(convertView);
                    convertView.setTag(viewHolderBig);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 16:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false);
                    viewHolderSubColumn = new ViewHolderSubColumn(convertView);
                    convertView.setTag(viewHolderSubColumn);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 18:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_quick_item, parent, false);
                    viewHolderQuick = new ViewHolderQuick(convertView);
                    convertView.setTag(viewHolderQuick);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 19:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_special_item, parent, false);
                    viewHolderSpecial = new ViewHolderSpecial(convertView);
                    convertView.setTag(viewHolderSpecial);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                // Types 16, 20, 22, 23 and 25 share one container layout, and each type puts its
                // own horizontal list into it.
                case 20:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false);
                    viewHolderRecSub = new ViewHolderRecSub(convertView);
                    convertView.setTag(viewHolderRecSub);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 21://二级栏目订阅样式
                    Loger.d("zzz", "TYPES_21");
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_item_news_single_subscribe, parent, false);
                    viewHolderSingleSub = new ViewHolderSingleSub(convertView);
                    convertView.setTag(viewHolderSingleSub);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 22:
                case 25:
                    Loger.d("zzz", "TYPES_22");
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false);
                    viewHolderSingleSpecial = new ViewHolderSingleSpecial(convertView);
                    convertView.setTag(viewHolderSingleSpecial);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 23:
                    Loger.d("zzz", "TYPES_23");
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false);
                    viewHolderMoreSpecial = new ViewHolderMoreSpecial(convertView);
                    convertView.setTag(viewHolderMoreSpecial);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 24://二级栏目首页推荐
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_item_one_subscribe_recommend, parent, false);
                    viewHolderOneSubRec = new ViewHolderOneSubRec(convertView);
                    convertView.setTag(viewHolderOneSubRec);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 26://推荐评论
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.rec_comments_item_layout, parent, false);
                    viewHolderRecComments = new ViewHolderRecComments(convertView);
                    convertView.setTag(viewHolderRecComments);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                default:
                    break;
            }
        }

        // These lists are rebuilt for every call, so the listeners created below keep the lists of
        // this bind.
        final List<RecSubColumn.RecSubsBean> recSubsBeans = new ArrayList<>();
        final List<RecSubColumn.RecArticlesBean> recArticlesBeans = new ArrayList<>();

        //换算出在dataList中的下标
        int curPosition = position;
        // Every list row is mapped to an index in dataList, and the first topArticleNum entries of
        // dataList are skipped. With slides and a sub-column row, rows 0 and 1 are those two
        // special rows, and row 2 maps to curPosition 0. For example, with topArticleNum = 3, row
        // 2 reads dataList[3].
        if (topArticleNum > 0 && isShowSubColumn) {
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position >= 2) {
                curPosition = position - 2;
            }
        }

        // With no slides but a sub-column row, row 0 is the sub-column row, so each later row
        // moves back by one. Row 1 maps to dataList[0].
        if (topArticleNum == 0 && isShowSubColumn) {
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && curPosition > 0) {
                curPosition = curPosition - 1;
            }
        }

        // With slides but no sub-columns, row 0 is the header, so rows move back by one. With
        // topArticleNum = 3, row 1 gives curPosition 0 and finalPosition 3.
        if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
            if (topArticleNum != 0 && topArticleNum > 0) {
                curPosition = curPosition - 1;
            }
        }

        // With no slides and no sub-columns, none of the shifts above apply, so finalPosition
        // equals position.
        final int finalPosition = this.topArticleNum + curPosition;
        HashMap<String, String> newshashMap = null;
        // The header and sub-column rows can compute an index at or past the end of dataList. In
        // that case the map stays null and all the string fields below stay null.
        if (dataList.size() > finalPosition) {
            newshashMap = dataList.get(finalPosition);
        }
        final HashMap<String, String> finalNewshashMap = newshashMap;

        String isCopyright = null;
        String noticeJson = null;
        String specialJson = null;
        String specialSub = null;
        String recName = null;
        String recType = null;
        String parentID = null;
        String recTag = null;

        String title = null;
        String tag = null;
        String publishTime = null;
        String realPublishTime = null;
        String pic1 = null;
        String pic2 = null;
        String pic3 = null;
        String imgUrl = null;
        String articleType = null;
        String countInfo = null;
        if (finalNewshashMap != null) {
            final String fileID = finalNewshashMap.get("fileID");
            title = finalNewshashMap.get("title");
            tag = finalNewshashMap.get("tag");
            // Tags are cut to 8 characters. A 10-char tag keeps its first 8.
            if (tag != null && tag.length() > 8) {
                tag = tag.substring(0, 8);
            }
            if (finalNewshashMap.containsKey("isCopyright")) {
                isCopyright = finalNewshashMap.get("isCopyright");
            }

            if (finalNewshashMap.containsKey("noticeJson")) {
                noticeJson = finalNewshashMap.get("noticeJson");
            }

            if (finalNewshashMap.containsKey("specialJson")) {
                specialJson = finalNewshashMap.get("specialJson");
            }

            if (finalNewshashMap.containsKey("specialSub")) {
                specialSub = finalNewshashMap.get("specialSub");
            }

            if (finalNewshashMap.containsKey("recName")) {
                recName = finalNewshashMap.get("recName");
            }

            if (finalNewshashMap.containsKey("recType")) {
                recType = finalNewshashMap.get("recType");
            }

            if (finalNewshashMap.containsKey("parentID")) {
                parentID = finalNewshashMap.get("parentID");
            }

            if (finalNewshashMap.containsKey("recTag")) {
                recTag = finalNewshashMap.get("recTag");
            }

            // Sub-columns marked hidden (isHide != 0) are left out.
            if (finalNewshashMap.containsKey("recSubs")) {
                String recSubs = finalNewshashMap.get("recSubs");
                List<RecSubColumn.RecSubsBean> recSubsBeanList = RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(recSubs);
                if (recSubsBeanList != null) {
                    recSubsBeans.clear();
                    for (int i = 0; i < recSubsBeanList.size(); i++) {
                        if (recSubsBeanList.get(i).getIsHide() == 0) {
                            recSubsBeans.add(recSubsBeanList.get(i));
                        }
                    }
                }
            }

            // Recommended articles with isTop != 0 are left out.
            if (finalNewshashMap.containsKey("recArticles")) {
                String recArticles = finalNewshashMap.get("recArticles");
                List<RecSubColumn.RecArticlesBean> recArticlesBeanList = RecSubColumn.RecArticlesBean.arrayRecSubsBeanFromData(recArticles);
                if (recArticlesBeanList != null) {
                    recArticlesBeans.clear();
                    for (int i = 0; i < recArticlesBeanList.size(); i++) {
                        if (recArticlesBeanList.get(i).getIsTop() == 0) {
                            recArticlesBeans.add(recArticlesBeanList.get(i));
                        }
                    }
                }
            }

            // An empty time string becomes null so that the later isBlank checks hide the time
            // field.
            publishTime = finalNewshashMap.get("publishTime");
            if (publishTime != null && !publishTime.equals("")) {
                publishTime = DateUtils.transRelativeTime(publishTime);
            } else {
                publishTime = null;
            }
            realPublishTime = finalNewshashMap.get("realPublishTime");
            if (realPublishTime != null && !realPublishTime.equals("")) {
                realPublishTime = DateUtils.transRelativeTime(realPublishTime);
            } else {
                realPublishTime = null;
            }
            pic1 = finalNewshashMap.get("pic1");
            pic2 = finalNewshashMap.get("pic2");
            pic3 = finalNewshashMap.get("pic3");
            imgUrl = finalNewshashMap.get("imgUrl");
            articleType = finalNewshashMap.get("articleType");

            //格式化阅读/参与人数
            if (!StringUtils.isBlank(finalNewshashMap.get("countClick"))) {
                // A non-numeric countClick throws NumberFormatException from parseInt.
                int count_int = Integer.parseInt(finalNewshashMap.get("countClick"));
                // Counts above 10000 are shown in units of 10,000 with one decimal, rounded half
                // up. For example, 12345 × 0.0001 = 1.2345, which is shown as "1.2". Exactly 10000
                // is shown as is.
                if (count_int > 10000) {
                    double tempCountInfo = count_int;
                    // Article type "6" uses the "joined" suffix. Every other type uses the "read"
                    // suffix.
                    if ("6".equals(articleType)) {
                        countInfo = new BigDecimal(tempCountInfo * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" + ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    } else {
                        countInfo = new BigDecimal(tempCountInfo * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                } else {
                    if ("6".equals(articleType)) {
                        countInfo = finalNewshashMap.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    } else {
                        countInfo = finalNewshashMap.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                }
            }
        }

        //仅WiFi下加载图片
        if (themeData != null && themeData.isWiFi) {
            // The theme's isWiFi option means pictures load only on Wi-Fi. Without it isWifi is
            // forced to true, so every branch below loads images.
            isWifi = NetworkUtils.isWifi(mContext);
        } else {
            isWifi = true;
        }

        // isflag is kept in a field and changes on every bind. It sets the divider for this row: 0
        // gives a 0.5dp line with 8dp side margins, 2 gives a full-width 4dp bar, and blank or any
        // other value gives a full-width 1dp line. A blank value is stored as -1.
        String isflagString;
        if (dataList.size() > finalPosition) {
            isflagString = dataList.get(finalPosition).get("isflag");
        } else {
            isflagString = "";
        }
        if (StringUtils.isBlank(isflagString)) {
            this.isflag = -1;
        } else {
            this.isflag = StringUtils.toInt(isflagString);
        }

        // These final copies exist so the anonymous listeners below can capture the values of this
        // bind.
        final ViewHolderNomal viewHolderNomalFinal = viewHolderNomal;
        final ViewHolderImageNomal viewHolderImageNomalFinal = viewHolderImageNomal;
        final ViewHolderBig viewHolderBigFinal = viewHolderBig;
        final ViewHolderAd viewHolderAdFinal = viewHolderAd;
        final ViewHolderRecSub viewHolderRecSubFinal = viewHolderRecSub;
        final ViewHolderSingleSub viewHolderSingleSubFinal = viewHolderSingleSub;
        final ViewHolderSingleSpecial viewHolderSingleSpecialFinal = viewHolderSingleSpecial;
        final ViewHolderMoreSpecial viewHolderMoreSpecialFinal = viewHolderMoreSpecial;
        final ViewHolderOneSubRec viewHolderOneSubRecFinal = viewHolderOneSubRec;
        final ViewHolderRecComments viewHolderRecCommentsFinal = viewHolderRecComments;
        final ViewHolderSpecial viewHolderSpecialFinal = viewHolderSpecial;
        final ViewHolderSubColumn viewHolderSubColumnFinal = viewHolderSubColumn;
        final ViewHolderTop viewHolderTopFinal = viewHolderTop;
        final ViewHolderQuick viewHolderQuickFinal = viewHolderQuick;

        final String titleFinal = title;
        final String tagFinal = tag;
        final String publishTimeFinal = publishTime;
        final String realPublishTimeFinal = realPublishTime;
        final String pic1Final = pic1;
        final String pic2Final = pic2;
        final String pic3Final = pic3;
        final String imgUrlFinal = imgUrl;
        final String articleTypeFinal = articleType;
        final String countInfoFinal = countInfo;

        final String isCopyrightFinal = isCopyright;
        final String noticeJsonFinal = noticeJson;

        final String specialSubJsonFinal = specialJson;
        final String specialSubFinal = specialSub;
        final String recNameFinal = recName;
        final String recTypeFinal = recType;
        final String parentIDFinal = parentID;
        final String recTagFinal = recTag;
        final List<RecSubColumn.RecSubsBean> recSubFinalList = recSubsBeans;
        final List<RecSubColumn.RecArticlesBean> recArticlesFinalList = recArticlesBeans;

        TextView textView = null;
        switch (viewType) {
            case 0:
                // The header is given the newest slide list and count on every bind, including
                // when the view is reused.
                viewHolderTopFinal.newHeaderView.updateDataList(topDataList);
                viewHolderTopFinal.newHeaderView.updateTopArticleNum(this.topArticleNum);
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6: {
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_02346-viewHolderNomal:" + finalNewshashMap.toString());
                // The play icon is shown over the small image only for type 3 rows when the
                // small-window player is enabled. Which icon is used depends on the side the image
                // sits on.
                if (this.mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer) && viewType == 3) {
                    if (newListImageIsLeft) {
                        viewHolderNomalFinal.center_play_icon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomalFinal.center_play_icon2.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolderNomalFinal.center_play_icon.setVisibility(View.GONE);
                    viewHolderNomalFinal.center_play_icon2.setVisibility(View.GONE);
                }
                boolean isTripleGraph;
                // isTripleGraph equals "1", compared without case. It switches to the new
                // three-image layout, and pictures then load into the new_style views instead of
                // the old ones.
                if (finalNewshashMap.containsKey("isTripleGraph") && finalNewshashMap.get("isTripleGraph").equalsIgnoreCase("1")) {
                    isTripleGraph = true;
                } else {
                    isTripleGraph = false;
                }
                if (isTripleGraph) {
                    viewHolderNomalFinal.old_style_images_layout.setVisibility(View.GONE);
                    viewHolderNomalFinal.new_style_images_layout.setVisibility(View.VISIBLE);
                } else {
                    viewHolderNomalFinal.old_style_images_layout.setVisibility(View.VISIBLE);
                    viewHolderNomalFinal.new_style_images_layout.setVisibility(View.GONE);
                }
                //三张小图
                if (articleTypeFinal != null && articleTypeFinal.equals("0") && (!StringUtils.isBlank(pic1Final) && !StringUtils.isBlank(pic2Final) && !StringUtils.isBlank(pic3Final) || isTripleGraph)) {
                    // The three-image layout is used for article type "0" when all three pictures
                    // are present, or when isTripleGraph is set whatever the pictures are.
                    // Otherwise the single-image layout in the else branch is used.
                    viewHolderNomalFinal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    viewHolderNomalFinal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                    viewHolderNomalFinal.saImgNewsImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImage1.setAdjustViewBounds(true);
                    viewHolderNomalFinal.new_style_images_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.new_style_images_1.setAdjustViewBounds(true);
                    // isShowArticleDefaultImage "1" hides the image slot when a picture is blank.
                    // "2" keeps the slot and shows a default picture. Any other value hides the
                    // slot.
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic1Final)) {
                            viewHolderNomalFinal.saImgNewsImage1.setVisibility(View.VISIBLE);
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage1.setImageDrawable(drawableThree);
                            } else {
                                // GIF URLs get the GIF processing suffix and other URLs get the
                                // normal one. The check looks at the .gif or .GIF ending only.
                                Glide.with(mContext).load(pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph ? viewHolderNomalFinal.new_style_images_1 : viewHolderNomalFinal.saImgNewsImage1);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(isTripleGraph ? viewHolderNomalFinal.new_style_images_1 : viewHolderNomalFinal.saImgNewsImage1);
                                }
                            }
                        } else {
                            viewHolderNomalFinal.saImgNewsImage1.setVisibility(View.GONE);
                            viewHolderNomalFinal.new_style_images_1.setImageDrawable(drawableThree);
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        // In mode "2" the slot stays visible even when the picture is blank.
                        viewHolderNomalFinal.saImgNewsImage1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1Final)) {
                            viewHolderNomalFinal.saImgNewsImage.setVisibility(View.VISIBLE);
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage1.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph ? viewHolderNomalFinal.new_style_images_1 : viewHolderNomalFinal.saImgNewsImage1);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(isTripleGraph ? viewHolderNomalFinal.new_style_images_1 : viewHolderNomalFinal.saImgNewsImage1);
                                }
                            }
                        } else {
                            viewHolderNomalFinal.saImgNewsImage1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderNomalFinal.new_style_images_2.setImageDrawable(drawableThree);
                        }
                    } else {
                        viewHolderNomalFinal.saImgNewsImage1.setVisibility(View.GONE);
                    }
                    // All three images get the same fixed size. The first two get a 6dp right
                    // margin, so the gaps sit only between images.
                    LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                    imageParams1.rightMargin = DisplayUtil.dip2px(mContext, 6.0f);
                    viewHolderNomalFinal.saImgNewsImage1.setLayoutParams(imageParams1);
                    viewHolderNomalFinal.saImgNewsImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImage2.setAdjustViewBounds(true);
                    viewHolderNomalFinal.new_style_images_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.new_style_images_2.setAdjustViewBounds(true);
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic2Final)) {
                            viewHolderNomalFinal.saImgNewsImage2.setVisibility(View.VISIBLE);
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage2.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic2Final + (pic2Final != null && (pic2Final.endsWith(".gif") || pic2Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph ? viewHolderNomalFinal.new_style_images_2 : viewHolderNomalFinal.saImgNewsImage2);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(isTripleGraph ? viewHolderNomalFinal.new_style_images_2 : viewHolderNomalFinal.saImgNewsImage2);
                                }
                            }
                        } else {
                            viewHolderNomalFinal.saImgNewsImage2.setVisibility(View.GONE);
                            viewHolderNomalFinal.new_style_images_2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        viewHolderNomalFinal.saImgNewsImage2.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic2Final)) {
                            viewHolderNomalFinal.saImgNewsImage2.setVisibility(View.VISIBLE);
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage2.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic2Final + (pic2Final != null && (pic2Final.endsWith(".gif") || pic2Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph ? viewHolderNomalFinal.new_style_images_2 : viewHolderNomalFinal.saImgNewsImage2);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(isTripleGraph ? viewHolderNomalFinal.new_style_images_2 : viewHolderNomalFinal.saImgNewsImage2);
                                }
                            }
                        } else {
                            viewHolderNomalFinal.saImgNewsImage2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderNomalFinal.new_style_images_2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                        }
                    } else {
                        viewHolderNomalFinal.saImgNewsImage2.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams imageParams2 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                    imageParams2.rightMargin = DisplayUtil.dip2px(mContext, 6.0f);
                    viewHolderNomalFinal.saImgNewsImage2.setLayoutParams(imageParams2);
                    viewHolderNomalFinal.saImgNewsImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImage3.setAdjustViewBounds(true);
                    viewHolderNomalFinal.new_style_images_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.new_style_images_3.setAdjustViewBounds(true);
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic3Final)) {
                            viewHolderNomalFinal.saImgNewsImage3.setVisibility(View.VISIBLE);
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage3.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic3Final + (pic3Final != null && (pic3Final.endsWith(".gif") || pic3Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph ? viewHolderNomalFinal.new_style_images_3 : viewHolderNomalFinal.saImgNewsImage3);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(isTripleGraph ? viewHolderNomalFinal.new_style_images_3 : viewHolderNomalFinal.saImgNewsImage3);
                                }
                            }
                        } else {
                            viewHolderNomalFinal.saImgNewsImage3.setVisibility(View.GONE);
                            viewHolderNomalFinal.new_style_images_3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        viewHolderNomalFinal.saImgNewsImage3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic3Final)) {
                            viewHolderNomalFinal.saImgNewsImage3.setVisibility(View.VISIBLE);
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage3.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic3Final + (pic3Final != null && (pic3Final.endsWith(".gif") || pic3Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph ? viewHolderNomalFinal.new_style_images_3 : viewHolderNomalFinal.saImgNewsImage3);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(isTripleGraph ? viewHolderNomalFinal.new_style_images_3 : viewHolderNomalFinal.saImgNewsImage3);
                                }
                            }
                        } else {
                            viewHolderNomalFinal.saImgNewsImage3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderNomalFinal.saImgNewsImage3.setBackgroundResource(R.drawable.new_list_nomal_item_image_left);
                            viewHolderNomalFinal.new_style_images_3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                        }
                    } else {
                        viewHolderNomalFinal.saImgNewsImage3.setVisibility(View.GONE);
                    }
                    // The third image gets no right margin, so the row ends flush.
                    LinearLayout.LayoutParams imageParams3 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                    viewHolderNomalFinal.saImgNewsImage3.setLayoutParams(imageParams3);
                    viewHolderNomalFinal.tvNewsItemTitle1.setText(StringUtils.formatString(titleFinal));
                    viewHolderNomalFinal.tvNewsItemCopyright1.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyrightFinal) && isCopyrightFinal.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomalFinal.tvNewsItemCopyright1);
                    }
                    textView = viewHolderNomalFinal.tvNewsItemTitle1;
                    if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                        viewHolderNomalFinal.tvReadCount1.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolderNomalFinal.tvReadCount1.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                    }
                    viewHolderNomalFinal.tvReadCount1.setText(countInfoFinal);
                    if (!StringUtils.isBlank(publishTimeFinal) && isShowPublishTime) {
                        viewHolderNomalFinal.tvNewsItemPublishTime1.setText(publishTimeFinal);
                    }
                    if (!StringUtils.isBlank(tagFinal)) {
                        viewHolderNomalFinal.tvNewsItemTag1.setVisibility(View.VISIBLE);
                        viewHolderNomalFinal.tvNewsItemTag1.setText(tagFinal);
                    } else {
                        viewHolderNomalFinal.tvNewsItemTag1.setVisibility(View.GONE);
                    }
                    if (articleTypeFinal != null && articleTypeFinal.equals("2")) {
                        viewHolderNomalFinal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomalFinal.imgNewsItemTag1.setVisibility(View.GONE);
                    }
                    // The "音频文件" value picks the badge. A value longer than 3 chars that ends in
                    // "mp3", in any case, shows the audio badge. For example, "a.MP3" ends in
                    // "MP3". Other endings hide the badge.
                    String newsFile = finalNewshashMap.get("音频文件");
                    if (newsFile != null && newsFile.length() > 3) {
                        String subfix = newsFile.substring(newsFile.length() - 3, newsFile.length());
                        Loger.e("subfix", subfix);
                        if (subfix != null && subfix.equalsIgnoreCase("mp3")) {
                            viewHolderNomalFinal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                            viewHolderNomalFinal.imgNewsItemTag1.setBackgroundDrawable(badgeDrawableA);
                        } else {
                            viewHolderNomalFinal.imgNewsItemTag1.setVisibility(View.GONE);
                        }
                    } else {
                        // With no audio file, or one of 3 chars or fewer, the video badge is set
                        // but visibility stays as the type "2" check above left it.
                        viewHolderNomalFinal.imgNewsItemTag1.setBackgroundDrawable(badgeDrawableV);
                    }
                    // Time visibility follows the publish-time flag even when the text was not set
                    // above.
                    viewHolderNomalFinal.tvNewsItemPublishTime1.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                    //已读/未读
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                        // Read articles are drawn dark gray, looked up by fileID.
                        viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }

                    //专题文章不显示标题
                    if (!StringUtils.isBlank(articleTypeFinal) && articleTypeFinal.equals("3")) {
                        viewHolderNomalFinal.tvNewsItemTitle.setVisibility(View.GONE);
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                            viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }

                    // The new-style images get center-crop again here because they were first set
                    // up before the branch above.
                    if (isTripleGraph) {
                        viewHolderNomalFinal.new_style_images_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderNomalFinal.new_style_images_1.setAdjustViewBounds(true);
                        viewHolderNomalFinal.new_style_images_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderNomalFinal.new_style_images_2.setAdjustViewBounds(true);
                        viewHolderNomalFinal.new_style_images_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderNomalFinal.new_style_images_3.setAdjustViewBounds(true);
                    }

                } else {
                    // This is the single-image layout. Exactly one of the left and right frames is
                    // shown, depending on newListImageIsLeft.
                    viewHolderNomalFinal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                    viewHolderNomalFinal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);

                    viewHolderNomalFinal.flNewsListNomalLeftImage.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                    viewHolderNomalFinal.flNewsListNomalRightImage.setVisibility(newListImageIsLeft ? View.GONE : View.VISIBLE);

                    viewHolderNomalFinal.saImgNewsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImage.setAdjustViewBounds(true);

                    viewHolderNomalFinal.saImgNewsImageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImageRight.setAdjustViewBounds(true);

                    // The same "1" and "2" modes as above apply, acting on whichever side holds
                    // the image.
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic1Final)) {
                            (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setVisibility(View.VISIBLE);
                            // Without Wi-Fi both sides get the placeholder, so a reused row never
                            // shows an old picture on the hidden side.
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage.setImageDrawable(drawableLeft);
                                viewHolderNomalFinal.saImgNewsImageRight.setImageDrawable(drawableLeft);
                            } else {
                                Glide.with(mContext).load(pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? leftImageShowNormalRatioGif : leftImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into((newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight));
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight);
                                }
                            }
                        } else {
                            (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setVisibility(View.GONE);
                            (newListImageIsLeft ? viewHolderNomalFinal.flNewsListNomalLeftImage : viewHolderNomalFinal.flNewsListNomalRightImage).setVisibility(View.GONE);
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setVisibility(View.VISIBLE);
                        // Mode "2" with a blank picture shows the default small-image resource
                        // instead of hiding the slot.
                        if (!StringUtils.isBlank(pic1Final)) {
                            (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setVisibility(View.VISIBLE);
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage.setImageDrawable(drawableLeft);
                                viewHolderNomalFinal.saImgNewsImageRight.setImageDrawable(drawableLeft);
                            } else {
                                Glide.with(mContext).load(pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? leftImageShowNormalRatioGif : leftImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into((newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight));
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight);
                                }
                            }
                        } else {
                            (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setImageResource(leftImageShowNormalDrawable);
                            (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setAdjustViewBounds(true);
                        }
                    } else {
                        (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setVisibility(View.GONE);
                    }

                    viewHolderNomalFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                    viewHolderNomalFinal.tvNewsItemCopyright.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyrightFinal) && isCopyrightFinal.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomalFinal.tvNewsItemCopyright);
                    }
                    textView = viewHolderNomalFinal.tvNewsItemTitle;
                    String tagShow;
                    // For live rows (type "6") the tag is cut to 4 characters, and the live
                    // read-count flag decides whether the count is shown.
                    if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                        //直播的标签最多显示4个字
                        if (!StringUtils.isBlank(tagFinal) && tagFinal.length() > 4) {
                            tagShow = tagFinal.substring(0, 4);
                        } else {
                            tagShow = tagFinal;
                        }
                        // Live rows use their own read-count flag. All other rows use the general
                        // one.
                        viewHolderNomalFinal.tvReadCount.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolderNomalFinal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                        tagShow = tagFinal;
                    }
                    viewHolderNomalFinal.tvReadCount.setText(countInfoFinal);

                    // For type "3" with a real publish time, the text is set but the time view
                    // stays hidden.
                    if ("3".equals(articleTypeFinal) && !StringUtils.isBlank(realPublishTimeFinal)) {
                        viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                        viewHolderNomalFinal.tvNewsItemPublishTime.setText(realPublishTimeFinal);
                    } else if (!StringUtils.isBlank(publishTimeFinal)) {
                        viewHolderNomalFinal.tvNewsItemPublishTime.setText(publishTimeFinal);
                        viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                    }

                    if (!StringUtils.isBlank(tagShow)) {
                        viewHolderNomalFinal.tvNewsItemTag.setVisibility(View.VISIBLE);
                        viewHolderNomalFinal.tvNewsItemTag.setText(tagShow);
                    } else {
                        viewHolderNomalFinal.tvNewsItemTag.setVisibility(View.GONE);
                    }

                    // Type "2" shows the media badge, and the audio check below can then change
                    // it.
                    if (articleTypeFinal != null && articleTypeFinal.equals("2")) {
                        viewHolderNomalFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomalFinal.imgNewsItemTag.setVisibility(View.GONE);
                    }

                    // This is the same audio-file suffix rule as in the three-image layout.
                    String newsFile1 = finalNewshashMap.get("音频文件");
                    if (newsFile1 != null && newsFile1.length() > 3) {
                        String subfix1 = newsFile1.substring(newsFile1.length() - 3, newsFile1.length());
                        Loger.e("subfix", subfix1);
                        if (subfix1 != null && subfix1.equalsIgnoreCase("mp3")) {
                            viewHolderNomalFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                            viewHolderNomalFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableA);
                        } else {
                            viewHolderNomalFinal.imgNewsItemTag.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderNomalFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableV);
                    }

                    // The living-time line starts hidden. Only the live, ask and vote branches
                    // below show it.
                    viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                    //专题文章隐藏类型标签
                    if (articleTypeFinal != null && articleTypeFinal.equals("3")) {
                        // For type "3" the type label is hidden, but its text and colors are still
                        // set.
                        viewHolderNomalFinal.tvNewsItemType.setVisibility(View.GONE);
                        viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));

                        if (themeData.themeGray == 1) {
                            viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                        } else if (themeData.themeGray == 0) {
                            viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                            // Only themeGray 0 fills the shared outline drawable. That also
                            // changes the fill of any other label in this row that uses it.
                            drawable.setColor(Color.parseColor(themeData.themeColor));
                            viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                        } else {
                            viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                        }

                    } else if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                        // Live status is read under the "living" key. The returned map has
                        // "livingStatus" and "showTime".
                        HashMap<String, String> livingStatusMap = getLivingStatus(finalNewshashMap, "living");
                        Loger.e("livingStatusMap", livingStatusMap.get("showTime") + " : " + titleFinal + " : " + livingStatusMap.get("livingStatus"));
                        // When the status is blank, the generic live label is used and the time
                        // line stays hidden.
                        if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                            viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            viewHolderNomalFinal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                            // A status that will not parse stays at -1 and falls to the generic
                            // label.
                            int status = -1;
                            if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                                try {
                                    status = Integer.parseInt(livingStatusMap.get("livingStatus"));
                                } catch (Exception ex) {
                                }
                            }
                            // Status 0 (not started) is the only state that shows the reminder
                            // button.
                            if (status == 0) {
                                viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));

                                if (themeData.themeGray == 1) {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                                }

                                // The reminder button is shown only when isShowLiveVideoType is 0,
                                // but its text and listener are still set either way.
                                if (isShowLiveVideoType == 0) {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.VISIBLE);
                                } else {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                }
                                // The reminder text shows whether a reminder exists for this
                                // fileID. fileID must parse as an integer.
                                if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(finalNewshashMap.get("fileID")))) {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                } else {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                }
                                (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setOnClickListener(new NewLivingReminderOnClickListener(viewHolderNomalFinal.tvNewsLivingReminder, finalNewshashMap));
                            } else if (1 == status) {
                                (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                // Status 1 means in progress. The end time is written, but the
                                // time line is hidden.
                                viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));

                                if (themeData.themeGray == 1) {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                                }

                                viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                                viewHolderNomalFinal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            } else if (2 == status) {
                                (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                // Status 2 means ended, and no time is shown.
                                viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));

                                if (themeData.themeGray == 1) {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                                }

                                viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                            } else {
                                (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                // Any other status gets the generic live label in white.
                                viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));

                                if (themeData.themeGray == 1) {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                }
                            }
                        } else {
                            (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                            // When no status is available, this also gets the generic live label.
                            viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));

                            if (themeData.themeGray == 1) {
                                viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                            } else {
                                viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                                viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            }
                        }
                        // Live rows always show the type label and hide the publish time.
                        viewHolderNomalFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                        viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(View.GONE);

                    } else if (articleTypeFinal != null && articleTypeFinal.equals("0")) {//活动投票问答显示逻辑
                        //问答
                        if (!StringUtils.isBlank(dataList.get(finalPosition).get("提问开始时间")) && !StringUtils.isBlank(dataList.get(finalPosition).get("提问结束时间"))) {
                            // For type "0", an ask window is checked before a vote window. Each
                            // needs both its start and end keys to be non-blank.
                            HashMap<String, String> askStatusMap = getLivingStatus(finalNewshashMap, "ask");

                            Loger.e("askStatusMap", askStatusMap.get("showTime") + " : " + titleFinal + " : " + askStatusMap.get("livingStatus"));

                            if (!StringUtils.isBlank(askStatusMap.get("livingStatus"))) {
                                viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                viewHolderNomalFinal.tvNewsItemLivingTime.setText(askStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                                viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                                int status = -1;
                                if (!StringUtils.isBlank(askStatusMap.get("livingStatus"))) {
                                    try {
                                        status = Integer.parseInt(askStatusMap.get("livingStatus"));
                                    } catch (Exception ex) {
                                    }
                                }
                                if (status == 0) {
                                    viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                    } else {
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                                    }
                                    if (isShowLiveVideoType == 0) {
                                        (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.VISIBLE);
                                    } else {
                                        (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    }
                                    if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(finalNewshashMap.get("fileID")))) {
                                        (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                    } else {
                                        (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                    }
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setOnClickListener(new NewLivingReminderOnClickListener(viewHolderNomalFinal.tvNewsLivingReminder, finalNewshashMap));
                                } else if (1 == status) {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                    viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                    } else {
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                                    }

                                    viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                    viewHolderNomalFinal.tvNewsItemLivingTime.setText(askStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                                } else if (2 == status) {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                    viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                    } else {
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                                    }
                                    viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                                } else {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                    viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                    } else {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                    }
                                }
                            } else {
                                (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                                if (themeData.themeGray == 1) {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                }
                            }
                            viewHolderNomalFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                            viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                        } else if (articleTypeFinal != null && articleTypeFinal.equals("0") && !StringUtils.isBlank(dataList.get(finalPosition).get("投票开始时间")) && !StringUtils.isBlank(dataList.get(finalPosition).get("投票结束时间"))) {
                            //投票
                            HashMap<String, String> askStatusMap = getLivingStatus(finalNewshashMap, "vote");

                            // The vote window uses the same status codes as asks, with vote texts.
                            Loger.e("askStatusMap", askStatusMap.get("showTime") + " : " + titleFinal + " : " + askStatusMap.get("livingStatus"));

                            if (!StringUtils.isBlank(askStatusMap.get("livingStatus"))) {
                                viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                viewHolderNomalFinal.tvNewsItemLivingTime.setText(askStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                                viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                                int status = -1;
                                if (!StringUtils.isBlank(askStatusMap.get("livingStatus"))) {
                                    try {
                                        status = Integer.parseInt(askStatusMap.get("livingStatus"));
                                    } catch (Exception ex) {
                                    }
                                }
                                if (status == 0) {
                                    viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                    } else {
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                                    }

                                    if (isShowLiveVideoType == 0) {
                                        (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.VISIBLE);
                                    } else {
                                        (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    }
                                    if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(finalNewshashMap.get("fileID")))) {
                                        (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                    } else {
                                        (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                    }
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setOnClickListener(new NewLivingReminderOnClickListener(viewHolderNomalFinal.tvNewsLivingReminder, finalNewshashMap));
                                } else if (1 == status) {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                    viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                    } else {
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                                    }

                                    viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                    viewHolderNomalFinal.tvNewsItemLivingTime.setText(askStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                                } else if (2 == status) {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                    viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                    } else {
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                                    }

                                    viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                                } else {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                    viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                    } else {
                                        viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                                        viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                    }
                                }
                            } else {
                                (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                                if (themeData.themeGray == 1) {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                } else {
                                    viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                                    viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                }
                            }
                            viewHolderNomalFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                            viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                        } else {
                            // A type "0" row with no complete ask or vote window gets no type
                            // label.
                            viewHolderNomalFinal.tvNewsItemType.setVisibility(View.GONE);
                        }
                    } else {
                        // Types other than "3", "6" and "0" get no type label.
                        viewHolderNomalFinal.tvNewsItemType.setVisibility(View.GONE);
                    }
                    // Read coloring is applied again here, after the type-label branches.
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                        viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }

                    if (!StringUtils.isBlank(articleTypeFinal) && articleTypeFinal.equals("3")) {
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                            viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }

                    // The title's line spacing follows the small-image ratio resource. A ratio
                    // above 1.3334 gets 1.2x spacing, and a lower one gets 1.5x. For example, 1.5
                    // gives 1.2x and 1.333 gives 1.5x.
                    if (Float.parseFloat(mContext.getResources().getString(R.string.leftImageShowNormalRatio)) > 1.3334) {
                        viewHolderNomalFinal.tvNewsItemTitle.setLineSpacing(0.0f, 1.2f);
                    } else {
                        viewHolderNomalFinal.tvNewsItemTitle.setLineSpacing(0.0f, 1.5f);
                    }
                }

                // Tag and reminder colors are set for both layouts and both image sides, so a
                // reused row never keeps the other theme's colors.
                if (themeData.themeGray == 1) {
                    viewHolderNomalFinal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    viewHolderNomalFinal.tvNewsItemTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    viewHolderNomalFinal.tvNewsLivingReminder.setBackgroundColor(mContext.getResources().getColor(R.color.one_key_grey));
                    viewHolderNomalFinal.tvNewsLivingReminderRight.setBackgroundColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderNomalFinal.tvNewsItemTag.setTextColor(Color.parseColor(themeData.themeColor));
                    viewHolderNomalFinal.tvNewsItemTag1.setTextColor(Color.parseColor(themeData.themeColor));
                    viewHolderNomalFinal.tvNewsLivingReminder.setBackgroundColor(Color.parseColor(themeData.themeColor));
                    viewHolderNomalFinal.tvNewsLivingReminderRight.setBackgroundColor(Color.parseColor(themeData.themeColor));
                }

                // This is the divider rule described at isflag, applied to the small-item line.
                if (this.isflag == 0) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderNomalFinal.viewNomalLine.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 0.5f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    viewHolderNomalFinal.viewNomalLine.setLayoutParams(linearParamsLine);
                } else if (this.isflag == 2) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderNomalFinal.viewNomalLine.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 4.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderNomalFinal.viewNomalLine.setLayoutParams(linearParamsLine);
                } else {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderNomalFinal.viewNomalLine.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 1.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderNomalFinal.viewNomalLine.setLayoutParams(linearParamsLine);
                }
                break;
            }
            // Type 2 always uses the three-image layout, and it has no "1" or "2" default-image
            // modes.
            case 2: {
                //带小图Item（带图片）
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_1-viewHolderImageNomal:" + finalNewshashMap.toString());
                // The title view is kept in textView so that the row click listener can gray it.
                viewHolderImageNomalFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                textView = viewHolderImageNomalFinal.tvNewsItemTitle;
                viewHolderImageNomalFinal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                viewHolderImageNomalFinal.tvReadCount.setText(countInfoFinal);

                if (!StringUtils.isBlank(publishTimeFinal) && isShowPublishTime) {
                    viewHolderImageNomalFinal.tvNewsItemPublishTime.setText(publishTimeFinal);
                }

                if (!StringUtils.isBlank(tagFinal)) {
                    viewHolderImageNomalFinal.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderImageNomalFinal.tvNewsItemTag.setText(tagFinal);
                } else {
                    viewHolderImageNomalFinal.tvNewsItemTag.setVisibility(View.GONE);
                }
                viewHolderImageNomalFinal.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyrightFinal) && isCopyrightFinal.equals("1")) {
                    showAndSetCopyrightView(viewHolderImageNomalFinal.tvNewsItemCopyright);
                }

                // isTripleGraph picks the new or old three-image layout, the same as in types 1
                // and 3 to 6.
                boolean isTripleGraph2;
                if (finalNewshashMap.containsKey("isTripleGraph") && finalNewshashMap.get("isTripleGraph").equalsIgnoreCase("1")) {
                    isTripleGraph2 = true;
                } else {
                    isTripleGraph2 = false;
                }
                if (isTripleGraph2) {
                    viewHolderImageNomalFinal.old_style_images_layout.setVisibility(View.GONE);
                    viewHolderImageNomalFinal.new_style_images_layout.setVisibility(View.VISIBLE);
                } else {
                    viewHolderImageNomalFinal.old_style_images_layout.setVisibility(View.VISIBLE);
                    viewHolderImageNomalFinal.new_style_images_layout.setVisibility(View.GONE);
                }

                viewHolderImageNomalFinal.saImgNewsImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderImageNomalFinal.saImgNewsImage1.setAdjustViewBounds(true);

                // Without Wi-Fi only the old-style view gets the placeholder.
                if (!StringUtils.isBlank(pic1Final)) {
                    if (!isWifi) {
                        viewHolderImageNomalFinal.saImgNewsImage1.setImageDrawable(drawableThree);
                    } else {
                        Glide.with(mContext).load(pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph2 ? viewHolderImageNomalFinal.new_style_images_1 : viewHolderImageNomalFinal.saImgNewsImage1);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(isTripleGraph2 ? viewHolderImageNomalFinal.new_style_images_1 : viewHolderImageNomalFinal.saImgNewsImage1);
                        }
                    }
                } else {
                    // A blank first picture gets the default image in both layouts.
                    viewHolderImageNomalFinal.saImgNewsImage1.setImageResource(R.drawable.new_list_nomal_item_image);
                    viewHolderImageNomalFinal.new_style_images_1.setImageResource(R.drawable.new_list_nomal_item_image);
                }

                viewHolderImageNomalFinal.saImgNewsImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderImageNomalFinal.saImgNewsImage2.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(pic2Final)) {
                    if (!isWifi) {
                        viewHolderImageNomalFinal.saImgNewsImage2.setImageDrawable(drawableThree);
                    } else {
                        Glide.with(mContext).load(pic2Final + (pic2Final != null && (pic2Final.endsWith(".gif") || pic2Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph2 ? viewHolderImageNomalFinal.new_style_images_2 : viewHolderImageNomalFinal.saImgNewsImage2);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(isTripleGraph2 ? viewHolderImageNomalFinal.new_style_images_2 : viewHolderImageNomalFinal.saImgNewsImage2);
                        }
                    }
                } else {
                    // The second and third pictures get a different default in the new layout than
                    // in the old one.
                    viewHolderImageNomalFinal.saImgNewsImage2.setImageResource(R.drawable.new_list_nomal_item_image);
                    viewHolderImageNomalFinal.new_style_images_2.setImageResource(R.drawable.ic_topic_discuss_image21);
                }

                viewHolderImageNomalFinal.saImgNewsImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderImageNomalFinal.saImgNewsImage3.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(pic3Final)) {
                    if (!isWifi) {
                        viewHolderImageNomalFinal.saImgNewsImage3.setImageDrawable(drawableThree);
                    } else {
                        Glide.with(mContext).load(pic3Final + (pic3Final != null && (pic3Final.endsWith(".gif") || pic3Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph2 ? viewHolderImageNomalFinal.new_style_images_3 : viewHolderImageNomalFinal.saImgNewsImage3);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(isTripleGraph2 ? viewHolderImageNomalFinal.new_style_images_3 : viewHolderImageNomalFinal.saImgNewsImage3);
                        }
                    }
                } else {
                    viewHolderImageNomalFinal.saImgNewsImage3.setImageResource(R.drawable.new_list_nomal_item_image);
                    viewHolderImageNomalFinal.new_style_images_3.setImageResource(R.drawable.ic_topic_discuss_image21);
                }
                if (isTripleGraph2) {
                    viewHolderImageNomalFinal.new_style_images_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderImageNomalFinal.new_style_images_1.setAdjustViewBounds(true);
                    viewHolderImageNomalFinal.new_style_images_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderImageNomalFinal.new_style_images_2.setAdjustViewBounds(true);
                    viewHolderImageNomalFinal.new_style_images_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderImageNomalFinal.new_style_images_3.setAdjustViewBounds(true);
                }

                // The same fixed size and margins as the three-image branch of types 1 and 3 to 6.
                LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                imageParams1.rightMargin = DisplayUtil.dip2px(mContext, 6.0f);
                LinearLayout.LayoutParams imageParams2 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                imageParams2.rightMargin = DisplayUtil.dip2px(mContext, 6.0f);
                LinearLayout.LayoutParams imageParams3 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                viewHolderImageNomalFinal.saImgNewsImage1.setLayoutParams(imageParams1);
                viewHolderImageNomalFinal.saImgNewsImage2.setLayoutParams(imageParams2);
                viewHolderImageNomalFinal.saImgNewsImage3.setLayoutParams(imageParams3);

                //已读/未读
                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                    // Read articles get a dark gray title.
                    viewHolderImageNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderImageNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                if (themeData.themeGray == 1) {
                    viewHolderImageNomalFinal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderImageNomalFinal.tvNewsItemTag.setTextColor(Color.parseColor(themeData.themeColor));
                }

                if (this.isflag == 0) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderImageNomalFinal.newsListNomalImgView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 0.5f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    viewHolderImageNomalFinal.newsListNomalImgView.setLayoutParams(linearParamsLine);
                } else if (this.isflag == 2) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderImageNomalFinal.newsListNomalImgView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 4.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderImageNomalFinal.newsListNomalImgView.setLayoutParams(linearParamsLine);
                } else {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderImageNomalFinal.newsListNomalImgView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 1.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderImageNomalFinal.newsListNomalImgView.setLayoutParams(linearParamsLine);
                }
                break;
            }
            // Type 7 is the big-image activity row. Its type label comes from activity, vote or
            // ask time windows.
            case 7: {
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_7-title" + titleFinal);
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_7-viewHolderBigActive:" + finalNewshashMap.toString());
                viewHolderBigFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                viewHolderBigFinal.new_style_item_title.setText(StringUtils.formatString(titleFinal));
                textView = viewHolderBigFinal.tvNewsItemTitle;
                // The new three-image layout and its own title are used only when isTripleGraph is
                // set and the article type is "0".
                boolean isTripleGraph3;
                if (finalNewshashMap.containsKey("isTripleGraph") && finalNewshashMap.get("isTripleGraph").equalsIgnoreCase("1")) {
                    isTripleGraph3 = true;
                } else {
                    isTripleGraph3 = false;
                }
                if (isTripleGraph3 && articleTypeFinal != null && articleTypeFinal.equals("0")) {
                    viewHolderBigFinal.old_style_images_layout.setVisibility(View.GONE);
                    viewHolderBigFinal.new_style_images_layout.setVisibility(View.VISIBLE);

                    viewHolderBigFinal.new_style_item_title.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.tvNewsItemTitle.setVisibility(View.GONE);
                } else {
                    viewHolderBigFinal.old_style_images_layout.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.new_style_images_layout.setVisibility(View.GONE);

                    viewHolderBigFinal.new_style_item_title.setVisibility(View.GONE);
                    viewHolderBigFinal.tvNewsItemTitle.setVisibility(View.VISIBLE);
                }
                //是否隐藏标题
                boolean isHideTitle;
                // isHidTitle equals "1" hides the bottom text block and adds margins around the
                // image.
                if (finalNewshashMap.containsKey("isHidTitle") && finalNewshashMap.get("isHidTitle").equalsIgnoreCase("1")) {
                    isHideTitle = true;
                } else {
                    isHideTitle = false;
                }

                if (isHideTitle) {
                    viewHolderBigFinal.news_bottom_layout.setVisibility(View.GONE);
                    viewHolderBigFinal.new_style_top_margin.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.new_style_bottom_margin.setVisibility(View.VISIBLE);
                    //列表样式为 2 时大图使用圆角
                    if (this.mContext.getResources().getInteger(R.integer.news_list_style) == 2) {
                        // List style 2 gives the hidden-title image 10px rounded corners. The else
                        // branch resets the radius because holders are reused.
                        viewHolderBigFinal.imgNewsItemBigImage.setRadius(10, 10);
                    }

                    // The pure-image helper decides whether the overlay shape at the bottom of the
                    // image is drawn.
                    if (isShowPureImageLayout(finalNewshashMap)) {
                        viewHolderBigFinal.bottom_shape.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderBigFinal.bottom_shape.setVisibility(View.GONE);
                    }
                } else {
                    viewHolderBigFinal.imgNewsItemBigImage.setRadius(0, 0);
                    viewHolderBigFinal.news_bottom_layout.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.new_style_top_margin.setVisibility(View.GONE);
                    viewHolderBigFinal.new_style_bottom_margin.setVisibility(View.GONE);
                    viewHolderBigFinal.bottom_shape.setVisibility(View.GONE);
                }

                viewHolderBigFinal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                viewHolderBigFinal.tvReadCount.setText(countInfoFinal);

                //获取本地活动的状态
                HashMap<String, String> activeStatusMap = null;
                // These locals have the same names as the key-name fields, which is why the fields
                // are reached through NewsAdapter.this. The field values are the map keys, not
                // times.
                String activeEndTime = finalNewshashMap.get(NewsAdapter.this.activeEndTime);
                String activeStartTime = finalNewshashMap.get(NewsAdapter.this.activeStartTime);
                String voteStartTime = finalNewshashMap.get(NewsAdapter.this.voteStartTime);
                String voteEndTime = finalNewshashMap.get(NewsAdapter.this.voteEndTime);
                String askStartTime = finalNewshashMap.get(NewsAdapter.this.askStartTime);
                String askEndTime = finalNewshashMap.get(NewsAdapter.this.askEndTime);
                String activeType = "";
                // The order is activity, then vote, then ask. The first one with a start value
                // wins, and the literal string "null" counts as absent. The time locals are then
                // replaced by the formatted showTime from the status map.
                if (activeStartTime != null && !"null".equalsIgnoreCase(activeStartTime) && activeStartTime.length() > 0) {
                    activeType = "active";
                    activeStatusMap = getLivingStatus(finalNewshashMap, "active");
                    activeEndTime = activeStatusMap.get("showTime");
                    activeStartTime = activeStatusMap.get("showTime");
                } else if (voteStartTime != null && !"null".equalsIgnoreCase(voteStartTime) && voteStartTime.length() > 0) {
                    activeType = "vote";
                    activeStatusMap = getLivingStatus(finalNewshashMap, "vote");
                    activeEndTime = activeStatusMap.get("showTime");
                    activeStartTime = activeStatusMap.get("showTime");
                } else if (askStartTime != null && !"null".equalsIgnoreCase(askStartTime) && askStartTime.length() > 0) {
                    activeType = "ask";
                    activeStatusMap = getLivingStatus(finalNewshashMap, "ask");
                    activeEndTime = activeStatusMap.get("showTime");
                    activeStartTime = activeStatusMap.get("showTime");
                }

                // The type label starts visible here and is hidden again below if there is no
                // status.
                viewHolderBigFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                Loger.e("AAAAAAAAAA:", "" + finalNewshashMap.get("title"));

                // livingStatus "0" means not started, "1" means in progress and "2" means ended.
                // Any other non-blank value keeps the generic label for the type.
                if (!StringUtils.isBlank(activeStatusMap.get("livingStatus"))) {
                    // Not started: the start time is shown with the start suffix.
                    if ("0".equals(activeStatusMap.get("livingStatus"))) {
                        viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                        viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));

                        if (themeData.themeGray == 1) {
                            viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                            viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(drawable);
                        } else {
                            viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                            viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_pre_start);
                        }
                        // The corner time label is shown only in the hidden-title pure-image
                        // layout.
                        if (!StringUtils.isBlank(activeEndTime)) {
                            viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                                viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.VISIBLE);
                            }
                            viewHolderBigFinal.tvNewsItemPublishTime.setText(activeStartTime + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            viewHolderBigFinal.tv_news_item_living_time_angle.setText(activeStartTime + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        }
                    } else if ("1".equals(activeStatusMap.get("livingStatus"))) {
                        // In progress: the end time is shown with the end suffix.
                        viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                        viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));

                        if (themeData.themeGray == 1) {
                            viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                            viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(drawable);
                        } else {
                            viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                            viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_starting);
                        }
                        if (!StringUtils.isBlank(activeEndTime)) {
                            viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                                viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.VISIBLE);
                            }
                            viewHolderBigFinal.tvNewsItemPublishTime.setText(activeEndTime + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            viewHolderBigFinal.tv_news_item_living_time_angle.setText(activeEndTime + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }

                        // An ask in progress overrides the general "in progress" text set above,
                        // but only on the main label, not the corner label.
                        if ("ask".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                        }
                    } else if (activeStatusMap.get("livingStatus").equals("2")) {
                        // Ended: the text depends on which kind of window matched.
                        if ("active".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                            viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                        } else if ("vote".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                            viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                        } else if ("ask".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                        }

                        if (themeData.themeGray == 1) {
                            viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                            viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(drawable);
                            viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                        } else {
                            viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                            viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_ending);
                            viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.white));
                        }

                        if (!StringUtils.isBlank(activeEndTime)) {
                            viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                                viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.VISIBLE);
                            }
                            viewHolderBigFinal.tvNewsItemPublishTime.setText(activeEndTime + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            viewHolderBigFinal.tv_news_item_living_time_angle.setText(activeEndTime + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }

                        viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                        viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                    } else {
                        // For an unknown status, only the main label gets a text. The corner label
                        // keeps its old text.
                        if ("active".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active));
                        } else if ("vote".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                        } else if ("ask".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                        }
                    }
                    // In list style 2, the corner label in the pure-image layout gets a round 30px
                    // badge in the row's theme color.
                    if (isHideTitle && isShowPureImageLayout(finalNewshashMap) && this.mContext.getResources().getInteger(R.integer.news_list_style) == 2) {
                        viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(DrawableUtils.getRoundRectDrawable(30, dialogColor, dialogColor, 1));
                    }
                } else {
                    // With no status, all type and time labels are hidden.
                    viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.tvNewsItemType.setVisibility(View.GONE);
                }

                // The tag is also repeated as a black corner badge in the pure-image layout.
                if (!StringUtils.isBlank(tagFinal)) {
                    viewHolderBigFinal.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.tvNewsItemTag.setText(tagFinal);
                    if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                        viewHolderBigFinal.news_style_angle.setBackgroundDrawable(DrawableUtils.getRoundRectDrawable(0, Color.BLACK, Color.BLACK, 1));
                        viewHolderBigFinal.news_style_angle.setVisibility(View.VISIBLE);
                        viewHolderBigFinal.news_style_angle.setText(tagFinal);
                    } else {
                        viewHolderBigFinal.news_style_angle.setVisibility(View.GONE);
                    }
                } else {
                    viewHolderBigFinal.tvNewsItemTag.setVisibility(View.GONE);
                    viewHolderBigFinal.news_style_angle.setVisibility(View.GONE);
                }
                viewHolderBigFinal.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyrightFinal) && isCopyrightFinal.equals("1")) {
                    showAndSetCopyrightView(viewHolderBigFinal.tvNewsItemCopyright);
                }

                // The three new-style images are filled only in the layout chosen above. Blank
                // pictures get defaults in every mode.
                if (isTripleGraph3 && articleTypeFinal != null && articleTypeFinal.equals("0")) {
                    viewHolderBigFinal.new_style_images_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderBigFinal.new_style_images_1.setAdjustViewBounds(true);
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic1Final)) {
                            if (!isWifi) {
                                viewHolderBigFinal.new_style_images_1.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderBigFinal.new_style_images_1);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.new_style_images_1);
                                }
                            }
                        } else {
                            viewHolderBigFinal.new_style_images_1.setImageDrawable(drawableThree);
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic1Final)) {
                            if (!isWifi) {
                                viewHolderBigFinal.new_style_images_1.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderBigFinal.new_style_images_1);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.new_style_images_1);
                                }
                            }
                        } else {
                            viewHolderBigFinal.new_style_images_1.setImageDrawable(drawableThree);
                        }
                    } else {
                        // With any mode other than "1" or "2", the first new-style image shows the
                        // placeholder and no picture is loaded.
                        viewHolderBigFinal.new_style_images_1.setImageDrawable(drawableThree);
                    }
                    viewHolderBigFinal.new_style_images_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderBigFinal.new_style_images_2.setAdjustViewBounds(true);
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic2Final)) {
                            if (!isWifi) {
                                viewHolderBigFinal.new_style_images_2.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic2Final + (pic2Final != null && (pic2Final.endsWith(".gif") || pic2Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderBigFinal.new_style_images_2);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.new_style_images_2);
                                }
                            }
                        } else {
                            viewHolderBigFinal.new_style_images_2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic2Final)) {
                            if (!isWifi) {
                                viewHolderBigFinal.new_style_images_2.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic2Final + (pic2Final != null && (pic2Final.endsWith(".gif") || pic2Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderBigFinal.new_style_images_2);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.new_style_images_2);
                                }
                            }
                        } else {
                            viewHolderBigFinal.new_style_images_2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                        }
                    } else {
                        viewHolderBigFinal.new_style_images_2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                    }

                    viewHolderBigFinal.new_style_images_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderBigFinal.new_style_images_3.setAdjustViewBounds(true);
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic3Final)) {
                            if (!isWifi) {
                                viewHolderBigFinal.new_style_images_3.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic3Final + (pic3Final != null && (pic3Final.endsWith(".gif") || pic3Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderBigFinal.new_style_images_3);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.new_style_images_3);
                                }
                            }
                        } else {
                            viewHolderBigFinal.new_style_images_3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic3Final)) {
                            if (!isWifi) {
                                viewHolderBigFinal.new_style_images_3.setImageDrawable(drawableThree);
                            } else {
                                Glide.with(mContext).load(pic3Final + (pic3Final != null && (pic3Final.endsWith(".gif") || pic3Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderBigFinal.new_style_images_3);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.new_style_images_3);
                                }
                            }
                        } else {
                            viewHolderBigFinal.new_style_images_3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                        }
                    } else {
                        viewHolderBigFinal.new_style_images_3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image21));
                    }
                }

                // The big image is filled whether or not the three-image layout is shown.
                viewHolderBigFinal.imgNewsItemBigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!StringUtils.isBlank(pic1Final)) {
                    // zoom sets the requested width, 720, in the processing suffix.
                    String zoom = "720";
                    viewHolderBigFinal.imgNewsItemBigImage.setVisibility(View.VISIBLE);
                    // isBigMode is a field, not a local. A row with no "bigPic" value keeps the
                    // mode of whichever row was bound before it, or the initial value.
                    if (!StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(finalNewshashMap, "bigPic"));
                    }
                    //3小图 5大图
                    int sizeScale;
                    // Any mode other than 1 gives scale 3, which pairs with 720x240, a 3:1 size.
                    // Mode 1 gives scale 5, which pairs with 720x405, because 720/405 = 16/9. The
                    // placeholder below follows the same choice.
                    if (isBigMode == 2 || isBigMode != 1) {
                        sizeScale = 3;
                    } else {
                        sizeScale = 5;
                    }

                    Loger.i("NewsAdapter", "NewsAdapter,TYPES_7_BIG-no-gif-isBigMode:" + isBigMode + ",sizeScale:" + sizeScale);

                    // The frame's ratio is set before loading, so the placeholder and the image
                    // share one box. GIFs get a fill resize with no format change, and other
                    // pictures are also converted to webp.
                    viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                    //这里拼接oss图片参数
                    String pic1Url = pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? sizeScale == 3 ? pic1Final + "?x-oss-process=image/resize,m_fill,w_" + zoom + ",h_" + 240 + ",limit_0/auto-orient,0" : pic1Final + "?x-oss-process=image/resize,m_fill,w_" + zoom + ",h_" + 405 + ",limit_0/auto-orient,0" : sizeScale == 3 ? pic1Final + "?x-oss-process=image/resize,m_fill,w_" + zoom + ",h_" + 240 + ",limit_0/auto-orient,0/format,webp" : pic1Final + "?x-oss-process=image/resize,m_fill,w_" + zoom + ",h_" + 405 + ",limit_0/auto-orient,0/format,webp";

                    // Without Wi-Fi the placeholder matches the same 3:1 or 16:9 ratio.
                    if (!isWifi) {
                        viewHolderBigFinal.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                    } else {
                        // The same placeholder is used when loading fails.
                        Glide.with(mContext).load(pic1Url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(sizeScale == 3 ? drawable31 : drawable169).error(sizeScale == 3 ? drawable31 : drawable169).into(viewHolderBigFinal.imgNewsItemBigImage);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.imgNewsItemBigImage);
                        }
                    }
                } else {
                    // With no picture, the ratio is still set from the mode so the row keeps its
                    // height.
                    if (!StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(finalNewshashMap, "bigPic"));
                    }
                    //3小图 5大图
                    int sizeScale = 0;
                    // Here mode 0 also gives 3, mode 1 gives 5, and any other mode leaves 0 with
                    // the 16:9 placeholder.
                    if (isBigMode == 2 || isBigMode == 0) {
                        sizeScale = 3;
                    } else if (isBigMode == 1) {
                        sizeScale = 5;
                    }

                    viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                    // No image request is made when there is no picture.
                    viewHolderBigFinal.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                }

                if (articleTypeFinal != null && articleTypeFinal.equals("2")) {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.GONE);
                }

                // Here any non-empty audio file shows the audio badge, with no check on its
                // ending.
                String newsFile2 = finalNewshashMap.get("音频文件");
                if (newsFile2 != null && newsFile2.length() > 0) {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableA);
                } else {
                    viewHolderBigFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableV);
                }

                // The living-time line is not used in this layout.
                viewHolderBigFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBigFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                // The corner type label is shown only in the hidden-title pure-image layout.
                if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.GONE);
                }
                // Both title views get the read color, because either one may be visible.
                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                    viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    viewHolderBigFinal.new_style_item_title.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    viewHolderBigFinal.new_style_item_title.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                if (themeData.themeGray == 1) {
                    viewHolderBigFinal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderBigFinal.tvNewsItemTag.setTextColor(Color.parseColor(themeData.themeColor));
                }

                // This is the divider rule described at isflag, applied to the big item's top
                // line.
                if (this.isflag == 0) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderBigFinal.newsItemBigTopView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 0.5f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    viewHolderBigFinal.newsItemBigTopView.setLayoutParams(linearParamsLine);
                } else if (this.isflag == 2) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderBigFinal.newsItemBigTopView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 4.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderBigFinal.newsItemBigTopView.setLayoutParams(linearParamsLine);
                } else {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderBigFinal.newsItemBigTopView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 1.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderBigFinal.newsItemBigTopView.setLayoutParams(linearParamsLine);
                }
                break;
            }
            // Ad rows show a title, a themed "ad" mark and one picture.
            case 8: {
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_8-viewHolderAd:" + finalNewshashMap.toString());
                viewHolderAdFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                textView = viewHolderAdFinal.tvNewsItemTitle;
                if (this.themeData.themeGray == 1) {
                    viewHolderAdFinal.tvNewsItemTitleAd.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderAdFinal.tvNewsItemTitleAd.setTextColor(Color.parseColor(themeData.themeColor));
                }
                viewHolderAdFinal.imgNewsItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                if (!StringUtils.isBlank(imgUrlFinal)) {
                    String imgUrl1Final = imgUrlFinal;
                    //gif图不设比例也不拼接参数
                    if (!imgUrl1Final.endsWith(".gif") && !imgUrl1Final.endsWith(".GIF")) {
                        // Non-GIF ads default to scale 6, and a "sizeScale" value in the map
                        // overrides it. A value that will not parse keeps 6.
                        int sizeScale = 6;
                        if (finalNewshashMap != null && !StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "sizeScale"))) {
                            try {
                                sizeScale = Integer.parseInt(finalNewshashMap.get("sizeScale"));
                            } catch (Exception ex) {
                            }
                        }
                        // A GIF ad skips both the ratio and the processing suffix, so it keeps its
                        // own size.
                        viewHolderAdFinal.layoutAdRatio.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                        //这里拼接oss图片参数
                        imgUrl1Final = imgUrl1Final != null && (imgUrl1Final.endsWith(".gif") || imgUrl1Final.endsWith(".GIF")) ? imgUrl1Final + "?x-oss-process=image/resize,m_fill,w_" + 720 + ",h_" + 240 + ",limit_0/auto-orient,0" : imgUrl1Final + "?x-oss-process=image/resize,m_fill,w_" + 720 + ",h_" + 240 + ",limit_0/auto-orient,0/format,webp";
                    }
                    // Without Wi-Fi, or with no URL, the 3:1 placeholder is shown.
                    if (!isWifi) {
                        viewHolderAdFinal.imgNewsItemImage.setImageDrawable(drawable31);
                    } else {
                        Glide.with(mContext).load(imgUrl1Final).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).into(viewHolderAdFinal.imgNewsItemImage);
                        if (this.themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderAdFinal.imgNewsItemImage);
                        }
                    }
                } else {
                    viewHolderAdFinal.imgNewsItemImage.setImageDrawable(drawable31);
                }

                // This is the divider rule described at isflag, applied to the ad line.
                if (this.isflag == 0) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderAdFinal.vSubHomeAd.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 0.5f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    viewHolderAdFinal.vSubHomeAd.setLayoutParams(linearParamsLine);
                } else if (this.isflag == 2) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderAdFinal.vSubHomeAd.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 4.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderAdFinal.vSubHomeAd.setLayoutParams(linearParamsLine);
                } else {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderAdFinal.vSubHomeAd.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 1.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderAdFinal.vSubHomeAd.setLayoutParams(linearParamsLine);
                }
                break;
            }
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            // Types 9 to 15 share the big-image holder and cover general, special, live and video
            // articles.
            case 15: {
                Loger.i("zzz", "NewsAdapter-TYPEtv_news_item_living_timeS_0123467_BIG-viewHolderBig:" + finalNewshashMap.toString());
                //是否隐藏标题
                boolean isHideTitle;
                if (finalNewshashMap.containsKey("isHidTitle") && finalNewshashMap.get("isHidTitle").equalsIgnoreCase("1")) {
                    isHideTitle = true;
                } else {
                    isHideTitle = false;
                }
                // With the title hidden, the text block is replaced by an overlay, and corner
                // labels show the tag, type and time.
                if (isHideTitle) {
                    viewHolderBigFinal.news_bottom_layout.setVisibility(View.GONE);
                    viewHolderBigFinal.bottom_shape.setVisibility(View.VISIBLE);
                    // List style 2 rounds the image and both overlay shapes by 10px on all four
                    // corners. Eight values are given, as x and y for each corner. Other styles
                    // reset the corners to square.
                    if (this.mContext.getResources().getInteger(R.integer.news_list_style) == 2) {
                        viewHolderBigFinal.imgNewsItemBigImage.setRadius(10, 10);
                        ((GradientDrawable) viewHolderBigFinal.bottom_shape.getBackground()).setCornerRadii(new float[]{10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f});
                        ((GradientDrawable) viewHolderBigFinal.nor_top_shadow2.getBackground()).setCornerRadii(new float[]{10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f});
                    } else {
                        ((GradientDrawable) viewHolderBigFinal.bottom_shape.getBackground()).setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
                    }
                    viewHolderBigFinal.new_style_top_margin.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.new_style_bottom_margin.setVisibility(View.VISIBLE);
                    // A blank tag hides the corner tag badge.
                    if (StringUtils.isBlank(tagFinal)) {
                        viewHolderBigFinal.news_style_angle.setVisibility(View.GONE);
                    } else {
                        viewHolderBigFinal.news_style_angle.setText(tagFinal);
                        viewHolderBigFinal.news_style_angle.setVisibility(View.VISIBLE);
                        viewHolderBigFinal.news_style_angle.setBackgroundDrawable(DrawableUtils.getRoundRectDrawable(0, Color.BLACK, Color.BLACK, 1));
                    }
                    if (isShowPureImageLayout(finalNewshashMap)) {
                        viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.VISIBLE);
                        viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.VISIBLE);
                        viewHolderBigFinal.bottom_shape.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.GONE);
                        viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                        viewHolderBigFinal.bottom_shape.setVisibility(View.GONE);
                    }
                } else {
                    // Every hidden-title setting is reset here, because holders are reused between
                    // rows.
                    viewHolderBigFinal.imgNewsItemBigImage.setRadius(0, 0);
                    viewHolderBigFinal.news_bottom_layout.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.new_style_top_margin.setVisibility(View.GONE);
                    viewHolderBigFinal.new_style_bottom_margin.setVisibility(View.GONE);
                    viewHolderBigFinal.news_style_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.bottom_shape.setVisibility(View.GONE);
                    ((GradientDrawable) viewHolderBigFinal.bottom_shape.getBackground()).setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
                }
                // Type "3" rows hide the title.
                if (articleTypeFinal != null && articleTypeFinal.equals("3")) {
                    viewHolderBigFinal.tvNewsItemTitle.setVisibility(View.GONE);
                } else {
                    viewHolderBigFinal.tvNewsItemTitle.setVisibility(View.VISIBLE);
                }
                viewHolderBigFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                textView = viewHolderBigFinal.tvNewsItemTitle;
                // Live rows use the live read-count flag.
                if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                    viewHolderBigFinal.tvReadCount.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                } else {
                    viewHolderBigFinal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                }
                viewHolderBigFinal.tvReadCount.setText(countInfoFinal);
                // Type "3" with a real publish time hides the whole bottom block. The time text is
                // set but not shown.
                if ("3".equals(articleTypeFinal) && !StringUtils.isBlank(realPublishTimeFinal)) {
                    viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    viewHolderBigFinal.news_bottom_layout.setVisibility(View.GONE);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.tvNewsItemPublishTime.setText(realPublishTimeFinal);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setText(realPublishTimeFinal);
                } else if (!StringUtils.isBlank(publishTimeFinal)) {
                    viewHolderBigFinal.tvNewsItemPublishTime.setText(publishTimeFinal);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setText(publishTimeFinal);
                    viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                }
                if (!StringUtils.isBlank(tagFinal)) {
                    viewHolderBigFinal.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.tvNewsItemTag.setText(tagFinal);
                } else {
                    viewHolderBigFinal.tvNewsItemTag.setVisibility(View.GONE);
                }
                viewHolderBigFinal.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyrightFinal) && isCopyrightFinal.equals("1")) {
                    showAndSetCopyrightView(viewHolderBigFinal.tvNewsItemCopyright);
                }
                // The time lines and reminder start hidden, and only the live branch can show them
                // again.
                viewHolderBigFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                viewHolderBigFinal.tvNewsLivingReminder.setVisibility(View.GONE);
                // Type "3" hides the type label but still sets its text and colors.
                if (articleTypeFinal != null && articleTypeFinal.equals("3")) {
                    viewHolderBigFinal.tvNewsItemType.setVisibility(View.GONE);
                    viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                    if (themeData.themeGray == 1) {
                        viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                        viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                    } else if (themeData.themeGray == 0) {
                        viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                        // This fill changes the outline drawable shared by the labels in this row.
                        drawable.setColor(Color.parseColor(themeData.themeColor));
                        viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                    } else {
                        viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                    }
                } else if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                    // Live status codes are the same as in the small layout: 0 not started, 1 in
                    // progress, 2 ended.
                    HashMap<String, String> livingStatusMap = getLivingStatus(finalNewshashMap, "living");
                    if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                        viewHolderBigFinal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        // The corner time label appears only in the hidden-title pure-image
                        // layout.
                        if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                            viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.VISIBLE);
                        }
                        viewHolderBigFinal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        viewHolderBigFinal.tv_news_item_living_time_angle.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                        viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                        // Not started.
                        if ("0".equals(livingStatusMap.get("livingStatus"))) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            if (themeData.themeGray == 1) {
                                viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(drawable);
                                viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                                viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_pre_start);
                            }
                            // In this layout the reminder button stays hidden, but its text and
                            // listener are still set.
                            viewHolderBigFinal.tvNewsLivingReminder.setVisibility(View.GONE);
                            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(finalNewshashMap.get("fileID")))) {
                                viewHolderBigFinal.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                            } else {
                                viewHolderBigFinal.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                            }
                            viewHolderBigFinal.tvNewsLivingReminder.setOnClickListener(new NewLivingReminderOnClickListener(viewHolderBigFinal.tvNewsLivingReminder, finalNewshashMap));
                        } else if ("1".equals(livingStatusMap.get("livingStatus"))) {
                            // In progress: the end time replaces the start time.
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            if (themeData.themeGray == 1) {
                                viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(drawable);
                                viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                                viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_starting);
                            }
                            viewHolderBigFinal.tvNewsLivingReminder.setVisibility(View.GONE);
                            viewHolderBigFinal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            viewHolderBigFinal.tv_news_item_living_time_angle.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        } else if ("2".equals(livingStatusMap.get("livingStatus"))) {
                            // Ended: both time lines are hidden.
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            viewHolderBigFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                            viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                            if (themeData.themeGray == 1) {
                                viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(drawable);
                                viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                                viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_ending);
                            }
                            viewHolderBigFinal.tvNewsLivingReminder.setVisibility(View.GONE);
                        } else {
                            // For an unknown status, both labels get the generic live label.
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (themeData.themeGray == 1) {
                                viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                                viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(drawable);
                                viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                                viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.white));
                                viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            }
                            viewHolderBigFinal.tvNewsLivingReminder.setVisibility(View.GONE);
                        }
                    } else {
                        // When the status is blank, the generic live label is used in white.
                        viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        if (themeData.themeGray == 1) {
                            viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                            viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(drawable);
                            viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                        } else {
                            viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        }
                    }
                    // Live rows always show the type label and hide the publish time.
                    viewHolderBigFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                    if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                        viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.VISIBLE);
                    }
                    viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    // In list style 2, the pure-image corner label becomes a round badge in the
                    // theme color.
                    if (isHideTitle && isShowPureImageLayout(finalNewshashMap) && this.mContext.getResources().getInteger(R.integer.news_list_style) == 2) {
                        viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(DrawableUtils.getRoundRectDrawable(30, dialogColor, dialogColor, 1));
                    }
                } else {
                    viewHolderBigFinal.tvNewsItemType.setVisibility(View.GONE);
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.GONE);
                }

                // The picture size depends on the mode and the article type. 3 is small, 5 is big,
                // and 6 keeps the original ratio.
                if (!StringUtils.isBlank(pic1Final)) {
                    //3小图 5大图 6原比例
                    int sizeScale = 5;
                    if (!StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(finalNewshashMap, "bigPic"));
                    }
                    // Unlike the type 7 branch, here only mode 2 gives the small 3:1 scale. Modes
                    // 0, 1 and any others keep 5.
                    if (isBigMode == 2) {
                        sizeScale = 3;
                    }
                    Loger.i("NewsAdapter", "NewsAdapter,TYPES_7_BIG-no-gif-isBigMode:" + isBigMode + ",sizeScale:" + sizeScale);
                    String pic1Url;
                    // Type 3 and type 4 articles ignore the big or small mode. They use scale 6,
                    // an m_lfit resize to 720 wide that keeps the image's own aspect, and the 6:1
                    // placeholder.
                    if (articleTypeFinal != null && (articleTypeFinal.equals("3") || articleTypeFinal.equals("4"))) {
                        sizeScale = 6;
                        viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(6));
                        // limit_1 means the resize is applied without enlarging the picture past
                        // its own size.
                        pic1Url = pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0/format,webp");
                    } else {
                        // Other types use the fill resize at 720x240 for scale 3 or 720x405 for
                        // scale 5.
                        viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                        pic1Url = pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0" : sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp");
                    }
                    Loger.i("NewsAdapter", "NewsAdapter,TYPES_7_BIG-no-gif-isBigModesilver:" + isBigMode + ",sizeScale:" + sizeScale + ",sifi" + isWifi);
                    // Without Wi-Fi only the 3:1 or 16:9 placeholder is used. The 6:1 one is used
                    // only when loading.
                    if (!isWifi) {
                        viewHolderBigFinal.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                        viewHolderBigFinal.imgNewsItemBigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderBigFinal.imgNewsItemBigImage.setAdjustViewBounds(true);
                    } else {
                        // The same drawable is used as both the placeholder and the error image.
                        Drawable placeholderDrawable;
                        if (articleTypeFinal != null && (articleTypeFinal.equals("3") || articleTypeFinal.equals("4"))) {
                            placeholderDrawable = this.drawable61;
                        } else if (sizeScale == 3) {
                            placeholderDrawable = drawable31;
                        } else {
                            placeholderDrawable = drawable169;
                        }
                        Glide.with(mContext).load(pic1Url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholderDrawable).error(placeholderDrawable).into(viewHolderBigFinal.imgNewsItemBigImage);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.imgNewsItemBigImage);
                        }
                    }
                } else {
                    // With no picture, the ratio still follows the mode.
                    if (!StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(finalNewshashMap, "bigPic"));
                    }
                    int sizeScale = 0;
                    // With no picture, mode 0 or 2 gives 3 and mode 1 gives 5. Any other mode
                    // leaves sizeScale at 0, and the 16:9 placeholder is then used.
                    if (isBigMode == 2 || isBigMode == 0) {
                        sizeScale = 3;
                    } else if (isBigMode == 1) {
                        sizeScale = 5;
                    }
                    viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    viewHolderBigFinal.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                }

                if (articleTypeFinal != null && articleTypeFinal.equals("2")) {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.GONE);
                }

                // Any non-empty audio file shows the audio badge.
                String newsFile3 = finalNewshashMap.get("音频文件");
                if (newsFile3 != null && newsFile3.length() > 0) {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableA);
                } else {
                    viewHolderBigFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableV);
                }

                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                    viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                // Type "3" gets the read color again.
                if (!StringUtils.isBlank(articleTypeFinal) && articleTypeFinal.equals("3")) {
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                        viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                }

                // Reminder and tag colors follow the theme.
                if (themeData.themeGray == 1) {
                    viewHolderBigFinal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    viewHolderBigFinal.tvNewsLivingReminder.setBackgroundColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderBigFinal.tvNewsItemTag.setTextColor(Color.parseColor(themeData.themeColor));
                    viewHolderBigFinal.tvNewsLivingReminder.setBackgroundColor(Color.parseColor(themeData.themeColor));
                }

                // This is the divider rule described at isflag, applied to the big item's top
                // line.
                if (this.isflag == 0) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderBigFinal.newsItemBigTopView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 0.5f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    viewHolderBigFinal.newsItemBigTopView.setLayoutParams(linearParamsLine);
                } else if (this.isflag == 2) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderBigFinal.newsItemBigTopView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 4.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderBigFinal.newsItemBigTopView.setLayoutParams(linearParamsLine);
                } else {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderBigFinal.newsItemBigTopView.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 1.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderBigFinal.newsItemBigTopView.setLayoutParams(linearParamsLine);
                }

                //视频列表内小窗播放
                if (Integer.valueOf(MapUtils.getString(finalNewshashMap, "bigPic")).intValue() != 1 && viewType == 11 && this.mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer)) {
                    // The play icon and the image both forward to the row's own click, which opens
                    // the detail view.
                    viewHolderBigFinal.center_play_icon.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.small_player_layout.setVisibility(View.GONE);
                    // The row view is captured so the icon can trigger the row click.
                    final View finalConvertView = convertView;
                    viewHolderBigFinal.center_play_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalConvertView.performClick();
                        }
                    });
                    viewHolderBigFinal.imgNewsItemBigImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalConvertView.performClick();
                        }
                    });
                } else if (Integer.valueOf(MapUtils.getString(finalNewshashMap, "bigPic")).intValue() == 1 && viewType == 11 && this.mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer)) {
                    viewHolderBigFinal.center_play_icon.setVisibility(View.GONE);
                    viewHolderBigFinal.small_player_layout.setVisibility(View.VISIBLE);
                    // The duration badge is shown only for a positive "videoTime". The value must
                    // parse as a long.
                    if (!StringUtils.isBlank(dataList.get(finalPosition).get("videoTime")) && Long.valueOf(dataList.get(finalPosition).get("videoTime")) > 0L) {
                        viewHolderBigFinal.right_bottom_time.setVisibility(View.VISIBLE);
                        viewHolderBigFinal.right_bottom_time.setText(DateUtils.formatTimeS(Long.valueOf(dataList.get(finalPosition).get("videoTime")).longValue()));
                    } else {
                        viewHolderBigFinal.right_bottom_time.setVisibility(View.GONE);
                    }
                    // The URL and fileID are read when binding, so the play button uses this row's
                    // video. fileID must parse as an integer.
                    final String videoUrl = dataList.get(finalPosition).get("videoUrl");
                    final int videoFileID = Integer.valueOf(dataList.get(finalPosition).get("fileID"));
                    // In inline-player mode the image gets an empty listener. A tap on it is
                    // consumed and does not reach the row's detail click.
                    viewHolderBigFinal.imgNewsItemBigImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Before playback starts: the play index is recorded, a points event "5" is
                    // sent for a logged-in user whose video is still unread, any current player is
                    // stopped, and a player is set up in this row before the source is given.
                    viewHolderBigFinal.controller_stop_play2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // curPlayingIndex holds the data index, not the list position.
                            curPlayingIndex = finalPosition;
                            // The points event is sent only for unread videos, so replaying a read
                            // video does not send it again.
                            if (ReaderApplication.getInstace().isLogins && !ReadStatusHelper.isRead(mContext, videoFileID)) {
                                Account accountInfo = getAccountInfo();
                                if (accountInfo != null) {
                                    JifenBehaviorService.getInstance().CommitJiFenUserBehavior("5", "" + accountInfo.getUid());
                                }
                            }
                            stopLastPlayer();
                            initBraviZo(viewHolderBigFinal, titleFinal);
                            // The anchor views record where the player sits in this row.
                            anChorView = viewHolderBigFinal.newsItemBigTopView;
                            TopAnChorView = viewHolderBigFinal.news_item_big_top_view2;
                            setPlaySource(ali_player, videoUrl, titleFinal);
                        }
                    });
                } else {
                    // All other types hide both player controls.
                    viewHolderBigFinal.small_player_layout.setVisibility(View.GONE);
                    viewHolderBigFinal.center_play_icon.setVisibility(View.GONE);
                }
                break;
            }
            case 16: {
                // A new grid is built on every bind and replaces whatever the container held.
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    Loger.e("栏目测试", newsSubColumnsList.toString());
                    // The grid gets the current isflag so its divider can follow this row's
                    // setting.
                    ViewPagerGridView viewPagerGridView = new ViewPagerGridView(mContext, newsSubColumnsList, showCols, livingBigUrl, this.isflag);
                    if (viewHolderSubColumnFinal.layoutGallery != null) {
                        viewHolderSubColumnFinal.layoutGallery.removeAllViews();
                    }
                    if (viewHolderSubColumnFinal.layoutGallery.getChildCount() < 1) {
                        viewHolderSubColumnFinal.layoutGallery.addView(viewPagerGridView);
                    }
                } else {
                    // An empty sub-column list hides the container.
                    viewHolderSubColumnFinal.layoutGallery.setVisibility(View.GONE);
                }
                // The sub-column row returns here. This skips the row click listener attached at
                // the end of the method, so taps are left to the grid inside it.
                return convertView;
            }
            // Notice rows show either a scrolling marquee or up to three fixed lines.
            case 18: {
                // Any earlier marquee animation is stopped before rebinding.
                if (noticeJsonFinal != null) {
                    viewHolderQuickFinal.quickMarquee.stopFlipping();
                    final NoticeColumn noticeColumn = NoticeColumn.objectFromData(noticeJsonFinal);
                    // noticeType 2 selects the marquee style.
                    if (noticeColumn.getColumn().getNoticeType() == 2) {
                        //滚动公告样式
                        viewHolderQuickFinal.newsListQuickMarqueeItem.setVisibility(View.VISIBLE);
                        viewHolderQuickFinal.newsListQuickNormalItem.setVisibility(View.GONE);
                        viewHolderQuickFinal.vQuickTop.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(noticeColumn.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_quick_item_image).fitCenter().into(viewHolderQuickFinal.imgQuickMarquee);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderQuickFinal.imgQuickMarquee);
                        }
                        // The marquee shows at most noticeCount titles, fewer if the list is
                        // shorter. For example, a count of 5 with 3 items shows 3.
                        List<String> marqueeTitles = new ArrayList<>();
                        mContext.getResources().getInteger(R.integer.news_list_quick_number);
                        int noticeCount = noticeColumn.getColumn().getNoticeCount();
                        int size = noticeColumn.getList().size();
                        if (size >= noticeCount) {
                            for (int i = 0; i < noticeCount; i++) {
                                marqueeTitles.add(noticeColumn.getList().get(i).getTitle());
                            }
                        } else {
                            for (int i = 0; i < size; i++) {
                                marqueeTitles.add(noticeColumn.getList().get(i).getTitle());
                            }
                        }
                        // The marquee is set as its own click listener.
                        viewHolderQuickFinal.quickMarquee.setOnClickListener(viewHolderQuickFinal.quickMarquee);
                        viewHolderQuickFinal.quickMarquee.startWithList(marqueeTitles);
                        // itemPosition indexes the notice list in the same order as the titles
                        // added above.
                        viewHolderQuickFinal.quickMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int itemPosition) {
                                // The notice item is turned to JSON and back into a map so it can
                                // go through the same itemClick path as list rows.
                                String itemJson = new Gson().toJson(noticeColumn.getList().get(itemPosition));
                                HashMap<String, String> itemMap = beanToJson(itemJson);
                                if (itemMap != null) {
                                    itemClick(null, itemMap);
                                }
                            }
                        });
                        // Tapping the image opens the full notice column.
                        viewHolderQuickFinal.imgQuickMarquee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A fast double tap opens nothing.
                                if (!ViewUtil.isFastDoubleClick()) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNoticeColumn(noticeColumn));
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewsColumnListActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        // The "more" link is shown only when there are at least 2 notices.
                        if (size > 1) {
                            viewHolderQuickFinal.txtMoreQuick.setVisibility(View.VISIBLE);
                            viewHolderQuickFinal.txtMoreQuick.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ViewUtil.isFastDoubleClick()) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("column", ExchangeColumnBean.exchangeNoticeColumn(noticeColumn));
                                        intent.putExtras(bundle);
                                        intent.setClass(mContext, NewsColumnListActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            viewHolderQuickFinal.txtMoreQuick.setVisibility(View.GONE);
                        }
                        // This break leaves the switch, so the plain style below is skipped.
                        break;
                    }
                    //普通快讯样式
                    viewHolderQuickFinal.newsListQuickMarqueeItem.setVisibility(View.GONE);
                    // Plain notice style.
                    viewHolderQuickFinal.newsListQuickNormalItem.setVisibility(View.VISIBLE);
                    // The column name is cut to 6 characters.
                    String columnName = noticeColumn.getColumn().getColumnName();
                    if (columnName.length() > 6) {
                        columnName = columnName.substring(0, 6);
                    }
                    // The first tag is cut to 3 characters. This needs at least one notice in the
                    // list.
                    String firstTag = noticeColumn.getList().get(0).getTag();
                    if (firstTag != null && firstTag.length() > 3) {
                        firstTag = firstTag.substring(0, 3);
                    }
                    viewHolderQuickFinal.vQuickTop.setVisibility(View.VISIBLE);
                    viewHolderQuickFinal.tvQuickTitle.setText(columnName);
                    if (themeData.themeGray == 1) {
                        viewHolderQuickFinal.vQuickTitle.setBackgroundColor(mContext.getResources().getColor(R.color.one_key_grey));
                    } else {
                        viewHolderQuickFinal.vQuickTitle.setBackgroundColor(Color.parseColor(themeData.themeColor));
                    }
                    // articleSize picks how many lines are filled, and the list must have at least
                    // that many entries.
                    if (noticeColumn.getColumn().getArticleSize() >= 3) {
                        viewHolderQuickFinal.layQuickMore.setVisibility(View.VISIBLE);
                        viewHolderQuickFinal.layQuickItem3.setVisibility(View.VISIBLE);
                        viewHolderQuickFinal.layQuickItem2.setVisibility(View.VISIBLE);
                        viewHolderQuickFinal.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                        viewHolderQuickFinal.tvQuickItem2.setText(noticeColumn.getList().get(1).getTitle());
                        viewHolderQuickFinal.tvQuickItem3.setText(noticeColumn.getList().get(2).getTitle());
                        // A tag view is shown only when its tag is neither null nor empty.
                        viewHolderQuickFinal.tvQuickTag1.setVisibility(noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("") ? View.VISIBLE : View.GONE);
                        viewHolderQuickFinal.tvQuickTag2.setVisibility(noticeColumn.getList().get(1).getTag() != null && !noticeColumn.getList().get(1).getTag().equals("") ? View.VISIBLE : View.GONE);
                        viewHolderQuickFinal.tvQuickTag3.setVisibility(noticeColumn.getList().get(2).getTag() != null && !noticeColumn.getList().get(2).getTag().equals("") ? View.VISIBLE : View.GONE);
                        String tag1 = noticeColumn.getList().get(1).getTag();
                        String tag2 = noticeColumn.getList().get(2).getTag();
                        // Each shown tag is cut to 3 characters.
                        String tag1Show = tag1 != null && tag1.length() > 3 ? tag1.substring(0, 3) : tag1;
                        String tag2Show = tag2 != null && tag2.length() > 3 ? tag2.substring(0, 3) : tag2;
                        viewHolderQuickFinal.tvQuickTag1.setText(firstTag);
                        viewHolderQuickFinal.tvQuickTag2.setText(tag1Show);
                        viewHolderQuickFinal.tvQuickTag3.setText(tag2Show);
                        // Each line opens its own notice through itemClick.
                        viewHolderQuickFinal.layQuickItem2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String itemJson = new Gson().toJson(noticeColumn.getList().get(1));
                                HashMap<String, String> itemMap = beanToJson(itemJson);
                                if (itemMap != null) {
                                    itemClick(null, itemMap);
                                }
                            }
                        });
                        viewHolderQuickFinal.layQuickItem3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String itemJson = new Gson().toJson(noticeColumn.getList().get(2));
                                HashMap<String, String> itemMap = beanToJson(itemJson);
                                if (itemMap != null) {
                                    itemClick(null, itemMap);
                                }
                            }
                        });
                        viewHolderQuickFinal.layQuickMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ViewUtil.isFastDoubleClick()) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNoticeColumn(noticeColumn));
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewsColumnListActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        // Tag text and outline follow the theme color or gray.
                        if (themeData.themeGray == 1) {
                            viewHolderQuickFinal.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderQuickFinal.tvQuickTag2.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderQuickFinal.tvQuickTag3.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            ((GradientDrawable) viewHolderQuickFinal.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                            ((GradientDrawable) viewHolderQuickFinal.tvQuickTag2.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                            ((GradientDrawable) viewHolderQuickFinal.tvQuickTag3.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                        } else {
                            viewHolderQuickFinal.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));
                            viewHolderQuickFinal.tvQuickTag2.setTextColor(Color.parseColor(themeData.themeColor));
                            viewHolderQuickFinal.tvQuickTag3.setTextColor(Color.parseColor(themeData.themeColor));
                            ((GradientDrawable) viewHolderQuickFinal.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                            ((GradientDrawable) viewHolderQuickFinal.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                            ((GradientDrawable) viewHolderQuickFinal.tvQuickTag3.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                        }
                    } else {
                        // With fewer than 3 items, the third line and the "more" link are hidden.
                        viewHolderQuickFinal.layQuickMore.setVisibility(View.GONE);
                        viewHolderQuickFinal.layQuickItem3.setVisibility(View.GONE);
                        // With exactly 2 items, the second line is filled.
                        if (noticeColumn.getColumn().getArticleSize() == 2) {
                            String tag1 = noticeColumn.getList().get(1).getTag();
                            String tag1Show = tag1 != null && tag1.length() > 3 ? tag1.substring(0, 3) : tag1;
                            viewHolderQuickFinal.layQuickItem2.setVisibility(View.VISIBLE);
                            viewHolderQuickFinal.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                            viewHolderQuickFinal.tvQuickItem2.setText(noticeColumn.getList().get(1).getTitle());
                            viewHolderQuickFinal.tvQuickTag1.setVisibility(noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("") ? View.VISIBLE : View.GONE);
                            viewHolderQuickFinal.tvQuickTag2.setVisibility(noticeColumn.getList().get(1).getTag() != null && !noticeColumn.getList().get(1).getTag().equals("") ? View.VISIBLE : View.GONE);
                            viewHolderQuickFinal.tvQuickTag1.setText(firstTag);
                            viewHolderQuickFinal.tvQuickTag2.setText(tag1Show);
                            viewHolderQuickFinal.layQuickItem2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String itemJson = new Gson().toJson(noticeColumn.getList().get(1));
                                    HashMap<String, String> itemMap = beanToJson(itemJson);
                                    if (itemMap != null) {
                                        itemClick(null, itemMap);
                                    }
                                }
                            });
                            if (themeData.themeGray == 1) {
                                viewHolderQuickFinal.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderQuickFinal.tvQuickTag2.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) viewHolderQuickFinal.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) viewHolderQuickFinal.tvQuickTag2.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderQuickFinal.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderQuickFinal.tvQuickTag2.setTextColor(Color.parseColor(themeData.themeColor));
                                ((GradientDrawable) viewHolderQuickFinal.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                ((GradientDrawable) viewHolderQuickFinal.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                            }
                        } else if (noticeColumn.getColumn().getArticleSize() == 1) {
                            // With exactly 1 item, only the first line remains.
                            viewHolderQuickFinal.layQuickItem2.setVisibility(View.GONE);
                            viewHolderQuickFinal.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                            viewHolderQuickFinal.tvQuickTag1.setVisibility(noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("") ? View.VISIBLE : View.GONE);
                            viewHolderQuickFinal.tvQuickTag1.setText(firstTag);
                            if (themeData.themeGray == 1) {
                                viewHolderQuickFinal.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) viewHolderQuickFinal.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderQuickFinal.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));
                                ((GradientDrawable) viewHolderQuickFinal.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                            }
                        }
                    }
                    // The first line is linked for every count.
                    viewHolderQuickFinal.layQuickItem1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String itemJson = new Gson().toJson(noticeColumn.getList().get(0));
                            HashMap<String, String> itemMap = beanToJson(itemJson);
                            if (itemMap != null) {
                                itemClick(null, itemMap);
                            }
                        }
                    });
                }
                break;
            }
            // Special header row: the column name, the position label and a "more" link.
            case 19: {
                // With no special JSON, nothing is rebound.
                if (specialSubJsonFinal != null) {
                    final NewsSpecialDataResponse.ColumnEntity columnEntity = NewsSpecialDataResponse.ColumnEntity.objectFromData(specialSubJsonFinal);
                    // The config strings turn counts off only when they equal "0".
                    String showReadCountConfig = mContext.getString(R.string.isShowReadCount);
                    String showLiveReadCountConfig = mContext.getString(R.string.isShowLiveReadCount);
                    // This header row writes the adapter-wide read-count fields, so every row
                    // bound after it uses the new values. The order of precedence is: the theme
                    // hides all counts; then the column's showColRead equals "1"; then the config
                    // string equals "0".
                    if (themeData != null && themeData.isHideAllReadCount) {
                        isShowReadCount = false;
                        isShowLiveReadCount = false;
                    } else if (themeData != null && !themeData.isHideAllReadCount) {
                        if (columnEntity != null && columnEntity.showColRead != null && columnEntity.showColRead.equals("1")) {
                            isShowReadCount = false;
                            isShowLiveReadCount = false;
                        } else {
                            if (!StringUtils.isBlank(showReadCountConfig) && showReadCountConfig.equals("0")) {
                                isShowReadCount = false;
                            } else {
                                isShowReadCount = true;
                            }
                            if (!StringUtils.isBlank(showLiveReadCountConfig) && showLiveReadCountConfig.equals("0")) {
                                isShowLiveReadCount = false;
                            } else {
                                isShowLiveReadCount = true;
                            }
                        }
                    } else {
                        // With no theme data, the server flag decides whenever the config string
                        // does not turn counts off.
                        if (!StringUtils.isBlank(showReadCountConfig) && showReadCountConfig.equals("0")) {
                            isShowReadCount = false;
                        } else {
                            isShowReadCount = !hideReadCountFromServer;
                        }
                        if (!StringUtils.isBlank(showLiveReadCountConfig) && showLiveReadCountConfig.equals("0")) {
                            isShowLiveReadCount = false;
                        } else {
                            isShowLiveReadCount = !hideReadCountFromServer;
                        }
                    }
                    String showPublishTimeConfig = mContext.getString(R.string.isShowPublishTime);
                    // The publish-time flag follows the same order as the read counts: the theme
                    // hides all dates, then the column's showColPubTime equals "1", then the
                    // config string equals "0".
                    if (themeData != null && themeData.isHideAllPublishDate) {
                        isShowPublishTime = false;
                    } else if (themeData != null && !themeData.isHideAllPublishDate) {
                        if (columnEntity != null && columnEntity.showColPubTime != null && columnEntity.showColPubTime.equals("1")) {
                            isShowPublishTime = false;
                        } else if (!StringUtils.isBlank(showPublishTimeConfig) && showPublishTimeConfig.equals("0")) {
                            isShowPublishTime = false;
                        } else {
                            isShowPublishTime = true;
                        }
                    } else if (!StringUtils.isBlank(showPublishTimeConfig) && showPublishTimeConfig.equals("0")) {
                        isShowPublishTime = false;
                    } else {
                        isShowPublishTime = true;
                    }
                    // This block runs only when the column data parsed.
                    if (columnEntity != null) {
                        if (specialSubFinal != null && specialAllNum > 1) {
                            viewHolderSpecialFinal.tvSpecialNum.setVisibility(View.VISIBLE);
                            viewHolderSpecialFinal.tvSpecialNum.setText(specialSubFinal);
                            viewHolderSpecialFinal.tvSpecialTitle.setText("/" + specialAllNum + "    " + columnEntity.getColumnName());
                        } else {
                            viewHolderSpecialFinal.tvSpecialNum.setVisibility(View.GONE);
                            viewHolderSpecialFinal.tvSpecialTitle.setText(columnEntity.getColumnName());
                        }
                        // When specialSub is present, the label reads it followed by "/" and the
                        // total. For example, "2" and "/5   name".
                        if (specialSubFinal != null) {
                            viewHolderSpecialFinal.tvSpecialNum.setVisibility(View.VISIBLE);
                            viewHolderSpecialFinal.tvSpecialNum.setText(specialSubFinal);
                            viewHolderSpecialFinal.tvSpecialTitle.setText("/" + specialAllNum + "   " + columnEntity.getColumnName());
                            if (themeData.themeGray == 1) {
                                viewHolderSpecialFinal.tvSpecialNum.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderSpecialFinal.tvSpecialNum.setTextColor(Color.parseColor(themeData.themeColor));
                            }
                        } else {
                            viewHolderSpecialFinal.tvSpecialNum.setVisibility(View.GONE);
                            viewHolderSpecialFinal.tvSpecialTitle.setText(columnEntity.getColumnName());
                        }
                        // "More" is INVISIBLE, not GONE, so the title does not shift.
                        viewHolderSpecialFinal.tvSpecialMore.setVisibility(columnEntity.hasMore ? View.VISIBLE : View.INVISIBLE);
                        viewHolderSpecialFinal.tvSpecialMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ViewUtil.isFastDoubleClick()) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("column", ExchangeColumnBean.exchangeSpecialColumn(columnEntity));
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewsColumnListActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                }
                break;
            }
            // Recommended sub-columns are shown as a horizontal list.
            case 20: {
                // The list is hidden when no visible sub-columns remain.
                if (recSubFinalList.size() > 0) {
                    // A new list is built on every bind and replaces the old one.
                    SubHorizotalList subHorizotalList = new SubHorizotalList(activity, mContext, recNameFinal, parentIDFinal, recSubFinalList, 1, recTagFinal, 1);
                    if (viewHolderRecSubFinal.layoutGallery != null) {
                        viewHolderRecSubFinal.layoutGallery.removeAllViews();
                    }
                    if (viewHolderRecSubFinal.layoutGallery.getChildCount() < 1) {
                        viewHolderRecSubFinal.layoutGallery.addView(subHorizotalList);
                    }
                    break;
                }
                viewHolderRecSubFinal.layoutGallery.setVisibility(View.GONE);
                break;
            }
            // A single subscribed sub-column header.
            case 21: {//二级栏目订阅样式
                // The logo comes from the first sub-column only.
                if (recSubFinalList.size() > 0) {
                    String singleSubImgUrl = recSubFinalList.get(0).getImgUrl();
                    Glide.with(mContext).load(singleSubImgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_big).into(viewHolderSingleSubFinal.itemSingleSubTitleCiv);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderSingleSubFinal.itemSingleSubTitleCiv);
                    }
                }
                // A blank name shows as empty text.
                viewHolderSingleSubFinal.singleSubTv.setText(StringUtils.isBlank(recNameFinal) ? "" : recNameFinal);
                // The "more" tap uses the first sub-column, so it needs a non-empty list.
                viewHolderSingleSubFinal.singleSubMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ViewUtil.isFastDoubleClick()) {
                            Intent intent = new Intent();
                            intent.putExtra("cid", "" + recSubFinalList.get(0).getColumnID());
                            intent.putExtra("news_title", "" + recSubFinalList.get(0).getColumnName());
                            intent.putExtra("columnFullName", "" + recSubFinalList.get(0).getColumnName());
                            // The logo passed on uses a 480x480 fill resize, with webp for
                            // anything other than GIF.
                            intent.putExtra("logourl", recSubFinalList.get(0).getImgUrl().toString() + (recSubFinalList.get(0).getImgUrl() != null && (recSubFinalList.get(0).getImgUrl().toString().endsWith(".gif") || recSubFinalList.get(0).getImgUrl().toString().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                            // Subscribe_style 0 opens the first detail screen. Any other value
                            // opens the newer one.
                            int subscribeStyle = mContext.getResources().getInteger(R.integer.Subscribe_style);
                            if (subscribeStyle == 0) {
                                Loger.d("zzz", "SubDetailActivityK得到订阅的样式值：" + subscribeStyle);
                                intent.setClass(mContext, SubDetailActivityK.class);
                            } else {
                                Loger.d("zzz", "NewSubDetailActivityK得到订阅的样式值：" + subscribeStyle);
                                intent.setClass(mContext, NewSubDetailActivityK.class);
                            }
                            // The shared-element transition links the logo to the column id name.
                            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create((View) viewHolderSingleSubFinal.itemSingleSubTitleCiv, "" + recSubFinalList.get(0).getColumnID()));
                            // The transition bundle is used on API 16 and above.
                            if (Build.VERSION.SDK_INT >= 16) {
                                mContext.startActivity(intent, compat.toBundle());
                            } else {
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
                break;
            }
            // Single special: a horizontal list of recommended articles.
            case 22:
            case 25: {
                // The row is hidden when no articles remain after the isTop filter.
                if (recArticlesFinalList.size() > 0) {
                    // The list gets the live and activity key names and the current read-count and
                    // time flags.
                    SingleSpecialHorizotalList singleSpecialHorizotalList = new SingleSpecialHorizotalList(mContext, recNameFinal, recTypeFinal, parentIDFinal, recArticlesFinalList, 1, recSubFinalList, hideReadCountFromServer, recTagFinal, livingKeyStartData, livingKeyEndData, finalNewshashMap, this.activeStartTime, isShowReadCount, isShowPublishTime, 1);
                    if (viewHolderSingleSpecialFinal.layoutGallery != null) {
                        viewHolderSingleSpecialFinal.layoutGallery.removeAllViews();
                    }
                    if (viewHolderSingleSpecialFinal.layoutGallery.getChildCount() < 1) {
                        viewHolderSingleSpecialFinal.layoutGallery.addView(singleSpecialHorizotalList);
                    }
                    break;
                }
                viewHolderSingleSpecialFinal.layoutGallery.setVisibility(View.GONE);
                break;
            }
            // Several specials: a horizontal list built from the sub-column data.
            case 23: {
                // Hidden when empty.
                if (recSubFinalList.size() > 0) {
                    MoreSpecialHorizotalList moreSpecialHorizotalList = new MoreSpecialHorizotalList(mContext, recNameFinal, parentIDFinal, recSubFinalList, 1, recTagFinal, 1);
                    if (viewHolderMoreSpecialFinal.layoutGallery != null) {
                        viewHolderMoreSpecialFinal.layoutGallery.removeAllViews();
                    }
                    if (viewHolderMoreSpecialFinal.layoutGallery.getChildCount() < 1) {
                        viewHolderMoreSpecialFinal.layoutGallery.addView(moreSpecialHorizotalList);
                    }
                    break;
                }
                viewHolderMoreSpecialFinal.layoutGallery.setVisibility(View.GONE);
                break;
            }
            // One recommended sub-column with a subscribe button and, optionally, its first
            // article.
            case 24: {
                // The article block is hidden until an article is found below.
                viewHolderOneSubRecFinal.newsListItemOneSubscribeRecommendLayout.setVisibility(View.GONE);
                if (recSubFinalList.size() > 0) {
                    final RecSubColumn.RecSubsBean recSubsBean = recSubFinalList.get(0);
                    viewHolderOneSubRecFinal.subColItemNameIv.setText(recSubsBean.getColumnName());
                    viewHolderOneSubRecFinal.subColItemDesIv.setText(recSubsBean.getDescription());
                    final String subImgUrl = recSubsBean.getImgUrl();
                    if (!StringUtils.isBlank(subImgUrl)) {
                        // The image is loaded into a custom target and set on the view when ready.
                        Glide.with(mContext).load(subImgUrl + (subImgUrl != null && (subImgUrl.endsWith(".gif") || subImgUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(this.drawable11).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                viewHolderOneSubRecFinal.subColItemIv.setImageDrawable(resource);
                            }
                        });
                        // The gray filter is applied to the view right away, not after loading.
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderOneSubRecFinal.subColItemIv);
                        }
                    }
                    // The button's outline drawable is edited in place: gray for subscribed, theme
                    // color for not subscribed.
                    GradientDrawable background = (GradientDrawable) viewHolderOneSubRecFinal.subColItemDyIv.getBackground();
                    if (recSubsBean.isIsSubscribed()) {
                        viewHolderOneSubRecFinal.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_ydy));
                        viewHolderOneSubRecFinal.subColItemDyIv.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                        background.setStroke(DisplayUtil.dip2px(mContext, 1.0f), mContext.getResources().getColor(R.color.text_color_aaa));
                        viewHolderOneSubRecFinal.subColItemDyIv.setBackgroundDrawable(background);
                    } else {
                        viewHolderOneSubRecFinal.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_jdy));
                        viewHolderOneSubRecFinal.subColItemDyIv.setTextColor(dialogColor);
                        background.setStroke(DisplayUtil.dip2px(mContext, 1.0f), dialogColor);
                        viewHolderOneSubRecFinal.subColItemDyIv.setBackgroundDrawable(background);
                    }
                    // The ripple uses the theme color.
                    viewHolderOneSubRecFinal.subColItemDyRv.setRippleColor(dialogColor, 0);
                    //订阅/取消订阅
                    viewHolderOneSubRecFinal.subColItemDyIv.setOnClickListener(new View.OnClickListener() {
                        // Subscribe or unsubscribe the sub-column. Users who are not logged in are
                        // sent to login.
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if (ReaderApplication.getInstace().isLogins) {
                                Account accountInfo = ReaderApplication.getInstace().getAccountInfo();
                                String type = "1";
                                // A logged-in account with uType above 0, no mobile number and the
                                // config string equal to "1" must bind a phone first. No request
                                // is sent in that case.
                                if (accountInfo != null && accountInfo.getuType() > 0 && StringUtils.isBlank(accountInfo.getMobile()) && mContext.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBingPhone", true);
                                    bundle.putBoolean("isChangePhone", false);
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewRegisterActivity2.class);
                                    mContext.startActivity(intent);
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_bing_phone_msg));
                                } else {
                                    String uid = String.valueOf(accountInfo.getUid());
                                    String cid = String.valueOf(recSubsBean.getColumnID());
                                    // type "1" subscribes and "0" unsubscribes, and the choice
                                    // follows the state the button currently shows.
                                    if (recSubsBean.isIsSubscribed()) {
                                        type = "0";
                                    }
                                    // The push client id is sent as deviceID and is also part of
                                    // the signature.
                                    PushManager pushManager = PushManager.getInstance();
                                    String clientid = pushManager.getClientid(ReaderApplication.getInstace().applicationContext);
                                    HashMap<String, String> params = new HashMap<>();
                                    try {
                                        // The signed text joins sid, uid, cid, the push client id
                                        // and type in that order, with no separators. The same
                                        // values are also sent as plain parameters.
                                        String sign = AESCrypt.encrypt("YOUR_AES_KEY", mContext.getResources().getString(R.string.post_sid) + uid + cid + clientid + type);
                                        params.put("sid", mContext.getResources().getString(R.string.post_sid));
                                        params.put("cid", cid);
                                        params.put("uid", uid);
                                        params.put("type", type);
                                        params.put("deviceID", clientid);
                                        params.put("sign", sign);
                                        BaseService.getInstance().simplePostRequest("https://h5.newsapp.example/api/".replace("api/", "") + "subscribe/subColFollow?", params, new CallBackListener<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                // An empty result changes nothing.
                                                if (!StringUtils.isBlank(result)) {
                                                    FolSubscribeBean bean = FolSubscribeBean.objectFromData(result);
                                                    if (bean != null && bean.getCids() != null) {
                                                        // Each cid entry in the response is handled in turn.
                                                        for (int i = 0; i < bean.getCids().size(); i++) {
                                                            if (bean.getCids().get(i).isSuccess()) {
                                                                // A response type of "0" means the column was
                                                                // unsubscribed, so the button goes back to the
                                                                // subscribe style. Any other type shows the
                                                                // subscribed style.
                                                                if (bean.getType().equals("0")) {
                                                                    viewHolderOneSubRecFinal.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_jdy));
                                                                    viewHolderOneSubRecFinal.subColItemDyIv.setTextColor(dialogColor);
                                                                    GradientDrawable itemBackground = (GradientDrawable) viewHolderOneSubRecFinal.subColItemDyIv.getBackground();
                                                                    itemBackground.setStroke(DisplayUtil.dip2px(mContext, 1.0f), dialogColor);
                                                                    viewHolderOneSubRecFinal.subColItemDyIv.setBackgroundDrawable(itemBackground);
                                                                    recSubFinalList.get(i).setIsSubscribed(false);
                                                                } else {
                                                                    viewHolderOneSubRecFinal.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_ydy));
                                                                    viewHolderOneSubRecFinal.subColItemDyIv.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                                                    GradientDrawable itemBackground = (GradientDrawable) viewHolderOneSubRecFinal.subColItemDyIv.getBackground();
                                                                    itemBackground.setStroke(DisplayUtil.dip2px(mContext, 1.0f), mContext.getResources().getColor(R.color.text_color_aaa));
                                                                    viewHolderOneSubRecFinal.subColItemDyIv.setBackgroundDrawable(itemBackground);
                                                                    recSubFinalList.get(i).setIsSubscribed(true);
                                                                }
                                                                // The server message is shown as a toast.
                                                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "" + bean.getCids().get(i).getMsg());
                                                                // Sticky events are posted so that other screens see
                                                                // the new subscription state even if they register
                                                                // after this call.
                                                                EventBus.getDefault().postSticky(new MessageEvent.SubRecStateMessEvent(true));
                                                                EventBus.getDefault().postSticky(new MessageEvent.FreshListME(true, bean.getCids().get(i).getCid(), bean.getType()));
                                                            } else {
                                                                recSubsBean.setIsSubscribed(!recSubsBean.isSubscribed());
                                                                viewHolderOneSubRecFinal.subColItemDyIv.performClick();
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // A failed request leaves the button unchanged.
                                            @Override
                                            public void onFail(String error) {
                                            }

                                            @Override
                                            public void onStart() {
                                            }
                                        });
                                    } catch (GeneralSecurityException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            } else {
                                // Without a login, the login screen opens with a prompt.
                                intent.setClass(mContext, NewLoginActivity.class);
                                mContext.startActivity(intent);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                            }
                        }
                    });
                    // Tapping the sub-column opens its detail screen, the same way as the header
                    // row.
                    viewHolderOneSubRecFinal.subColItemClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ViewUtil.isFastDoubleClick()) {
                                Intent intent = new Intent();
                                intent.putExtra("cid", "" + recSubsBean.getColumnID());
                                intent.putExtra("news_title", "" + recSubsBean.getColumnName());
                                intent.putExtra("columnFullName", "" + recSubsBean.getColumnName());
                                // This uses the same 480x480 logo suffix as the header row.
                                intent.putExtra("logourl", subImgUrl.toString() + (subImgUrl != null && (subImgUrl.toString().endsWith(".gif") || subImgUrl.toString().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                if (mContext.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                                    intent.setClass(mContext, SubDetailActivityK.class);
                                } else {
                                    intent.setClass(mContext, NewSubDetailActivityK.class);
                                }
                                // The shared-element transition is keyed by column id.
                                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create((View) viewHolderOneSubRecFinal.subColItemIv, "" + recSubsBean.getColumnID()));
                                if (Build.VERSION.SDK_INT >= 16) {
                                    mContext.startActivity(intent, compat.toBundle());
                                } else {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                    // The first recommended article is shown under the sub-column.
                    if (recArticlesFinalList.size() > 0) {
                        viewHolderOneSubRecFinal.newsListItemOneSubscribeRecommendLayout.setVisibility(View.VISIBLE);
                        RecSubColumn.RecArticlesBean articlesBean = recArticlesFinalList.get(0);
                        // A blank publish time leaves the old text in place.
                        String articlePublishTime = articlesBean.getPublishTime();
                        if (articlePublishTime != null && !articlePublishTime.equals("")) {
                            viewHolderOneSubRecFinal.tvNewsItemPublishTime.setText(DateUtils.transRelativeTime(articlePublishTime));
                        }
                        final String oneSubRecTitle = StringUtils.formatString(articlesBean.getTitle());
                        viewHolderOneSubRecFinal.tvNewsItemTitle.setText(oneSubRecTitle);
                        // Read articles get a dark gray title.
                        if (ReadStatusHelper.isRead(mContext, articlesBean.getFileID())) {
                            viewHolderOneSubRecFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderOneSubRecFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                        //recArticles 是数组，去掉首尾括号后解析第一篇文章
                        HashMap<String, String> articleMap = JSON.parseObject(finalNewshashMap.get("recArticles").substring(1, finalNewshashMap.get("recArticles").length() - 1), HashMap.class);
                        // The article opens with the map parsed from recArticles, not with the
                        // bean.
                        viewHolderOneSubRecFinal.newsListItemOneSubscribeRecommendArticle.setOnClickListener(new NewItemOnClickListener(viewHolderOneSubRecFinal.tvNewsItemTitle, articleMap, finalPosition));
                        ViewTreeObserver viewTreeObserver = viewHolderOneSubRecFinal.tvNewsItemTitle.getViewTreeObserver();
                        final boolean[] isSetedLines = {false};
                        //标题超过4行时截断并显示“全文”
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The flag makes sure the cut is applied once. Either the
                                // immediate check below or the first layout pass does it,
                                // whichever runs first, and the listener removes itself when it
                                // fires.
                                if (!isSetedLines[0]) {
                                    viewHolderOneSubRecFinal.tvNewsItemTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    // When the title takes more than 4 lines, it is cut at the end
                                    // of the 4th line less 4 characters and "..." is added. For
                                    // example, a 4th line ending at char 80 keeps chars 0 to 75
                                    // and then adds "...". The extra label is then shown.
                                    if (viewHolderOneSubRecFinal.tvNewsItemTitle.getLineCount() > 4) {
                                        int lineEnd = viewHolderOneSubRecFinal.tvNewsItemTitle.getLayout().getLineEnd(3);
                                        String shortTitle = oneSubRecTitle.subSequence(0, lineEnd - 4) + "...";
                                        viewHolderOneSubRecFinal.tvNewsItemTitle.setText(shortTitle);
                                        viewHolderOneSubRecFinal.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolderOneSubRecFinal.tvNewsItemAbstractShow.setVisibility(View.GONE);
                                    }
                                    isSetedLines[0] = true;
                                }
                            }
                        });
                        // If the TextView already has a layout, the cut is applied at once rather
                        // than waiting for the next layout pass.
                        if (viewHolderOneSubRecFinal.tvNewsItemTitle.getLayout() != null && !isSetedLines[0]) {
                            if (viewHolderOneSubRecFinal.tvNewsItemTitle.getLineCount() > 4) {
                                String shortTitle = oneSubRecTitle.subSequence(0, viewHolderOneSubRecFinal.tvNewsItemTitle.getLayout().getLineEnd(3) - 4) + "...";
                                viewHolderOneSubRecFinal.tvNewsItemTitle.setText(shortTitle);
                                viewHolderOneSubRecFinal.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                            } else {
                                viewHolderOneSubRecFinal.tvNewsItemAbstractShow.setVisibility(View.GONE);
                            }
                            isSetedLines[0] = true;
                        }
                        // The "read more" label uses the theme color.
                        viewHolderOneSubRecFinal.tvNewsItemAbstractShow.setTextColor(dialogColor);
                        // All three image layouts start hidden, and the branch below shows one of
                        // them.
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeBigImage.setVisibility(View.GONE);
                        // bigPic 0 uses small images. Other values use the big-image layout.
                        if (articlesBean.getBigPic() == 0) {
                            // Three pictures, or article type 1, give the three-image layout, and
                            // the break skips the rest.
                            if (!StringUtils.isBlank(articlesBean.getPic1()) && !StringUtils.isBlank(articlesBean.getPic2()) && !StringUtils.isBlank(articlesBean.getPic3()) || articlesBean.getArticleType() == 1) {
                                setImageByUrl(articlesBean.getPic1(), viewHolderOneSubRecFinal.saImgNewsRoundImage1);
                                setImageByUrl(articlesBean.getPic2(), viewHolderOneSubRecFinal.saImgNewsRoundImage2);
                                setImageByUrl(articlesBean.getPic3(), viewHolderOneSubRecFinal.saImgNewsRoundImage3);
                                viewHolderOneSubRecFinal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                                break;
                            }
                            // With one picture the left image is shown. With none, no image block
                            // is shown.
                            if (!StringUtils.isBlank(articlesBean.getPic1())) {
                                setImageByUrl(articlesBean.getPic1(), viewHolderOneSubRecFinal.flNewsListNomalLeftRoundImage);
                                viewHolderOneSubRecFinal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        //3小图 5大图
                        int sizeScale = 5;
                        // bigPic 2 gives 3:1. Any other non-zero value gives 16:9.
                        if (articlesBean.getBigPic() == 2) {
                            sizeScale = 3;
                        }
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                        viewHolderOneSubRecFinal.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderOneSubRecFinal.imgNewsListItemBigRivImage.setAdjustViewBounds(true);
                        if (!StringUtils.isBlank(articlesBean.getPic1())) {
                            // Fill resize at 720x240 or 720x405, with webp for anything other than
                            // GIF.
                            String bigPicUrl = articlesBean.getPic1() + (articlesBean.getPic1() != null && (articlesBean.getPic1().endsWith(".gif") || articlesBean.getPic1().endsWith(".GIF")) ? sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0" : sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp");
                            if (!isWifi) {
                                viewHolderOneSubRecFinal.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                            } else {
                                // The picture is center-cropped and then rounded by 5.
                                Glide.with(mContext).load(bigPicUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(sizeScale == 3 ? drawable31 : drawable169).error(sizeScale == 3 ? drawable31 : drawable169).transform(new CenterCrop(), new GlideRoundTransform(mContext, 5)).into(viewHolderOneSubRecFinal.imgNewsListItemBigRivImage);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderOneSubRecFinal.imgNewsListItemBigRivImage);
                                }
                            }
                        } else {
                            viewHolderOneSubRecFinal.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                        }
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeBigImage.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            // The recommended-comments card flips through comments one at a time.
            case 26: {
                if (finalNewshashMap.containsKey("recArticles")) {
                    viewHolderRecCommentsFinal.rec_comments_parent_layout.setVisibility(View.VISIBLE);
                    // For this type, recArticles holds a list of comments.
                    final List<RecCommentsBean> commentsList = RecCommentsBean.arrayListBeanFromData(finalNewshashMap.get("recArticles"));
                    // When recName is absent, a fixed title is used.
                    viewHolderRecCommentsFinal.rec_comments_title.setText(finalNewshashMap.containsKey("recName") ? finalNewshashMap.get("recName") : "推荐评论");
                    viewHolderRecCommentsFinal.rec_comments_title.setTextColor(dialogColor);
                    Drawable borderDrawable = mContext.getResources().getDrawable(R.drawable.rec_border_color_bg);
                    // The border drawable is tinted to the theme color.
                    borderDrawable.setColorFilter(dialogColor, PorterDuff.Mode.SRC_IN);
                    viewHolderRecCommentsFinal.linearlayout_1.setBackgroundDrawable(borderDrawable);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolderRecCommentsFinal.rec_comments_flipper_1.getLayoutParams();
                    // The flipper gets a fixed height of 156dp and fixed padding.
                    layoutParams.height = VertifyUtils.dip2px(mContext, 156.0f);
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setPadding(VertifyUtils.dip2px(mContext, 18.0f), VertifyUtils.dip2px(mContext, 32.0f), VertifyUtils.dip2px(mContext, 20.0f), 0);
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setLayoutParams(layoutParams);
                    // Old pages are removed before the new comments are added.
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.removeAllViews();
                    for (View flipperView : getFlipperView(commentsList)) {
                        viewHolderRecCommentsFinal.rec_comments_flipper_1.addView(flipperView);
                    }
                    // Pages change every 3000 ms.
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setFlipInterval(3000);
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.flipper_fade_in));
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.flipper_fade_out));
                    // With one comment the flipper stays still.
                    if (commentsList.size() > 1) {
                        viewHolderRecCommentsFinal.rec_comments_flipper_1.startFlipping();
                    }
                    //点击进入当前显示的评论所属文章
                    viewHolderRecCommentsFinal.click_layout.setOnClickListener(new View.OnClickListener() {
                        // The tap opens the article of the comment on screen, looked up by the
                        // flipper's displayed index.
                        @Override
                        public void onClick(View v) {
                            // The displayed index matches the index in commentsList, because pages
                            // were added in list order.
                            int displayedChild = viewHolderRecCommentsFinal.rec_comments_flipper_1.getDisplayedChild();
                            HashMap<String, String> commentArticleMap = new HashMap<>();
                            commentArticleMap.put("fileID", "" + commentsList.get(displayedChild).getFileID());
                            commentArticleMap.put("title", "" + commentsList.get(displayedChild).getTitle());
                            commentArticleMap.put("articleType", "" + commentsList.get(displayedChild).getArticleType());
                            setCurArticleHashMap(commentArticleMap);
                            setCurArticlePosition(finalPosition);
                            NewsViewPagerFragment.isClickNewDetail = true;
                            itemClick(null, commentArticleMap);
                        }
                    });
                    break;
                }
                // Without recArticles the card is hidden.
                viewHolderRecCommentsFinal.rec_comments_parent_layout.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        // Every row gets a click listener for the item at finalPosition, with two exceptions: type
        // 16 returned earlier, and type 26 handles taps on its own click_layout. The title view is
        // passed so that it can be grayed as soon as it is tapped.
        if (convertView != null && dataList.size() > finalPosition && viewType != 26) {
            convertView.setOnClickListener(new NewItemOnClickListener(textView, dataList.get(finalPosition), finalPosition));
        }
        return convertView;
    }
}
