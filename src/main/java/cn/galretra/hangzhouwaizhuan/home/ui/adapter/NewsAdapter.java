/*
 * Turns a column's article maps into rows of a BaseAdapter list, picking one of 27 row layouts per
 * item from its articleType, its bigPic value and any activity, vote or ask times. initData splits
 * the shared dataList into top items, shown as a slide header at row 0, and the remaining items.
 * getCount, getItemViewType and getView apply one position mapping that skips the header row and
 * an optional sub-column grid row. The constructors derive image ratios, placeholders and
 * read-count and publish-time flags from theme data, column settings and resources, and getView
 * reads them on each bind. Row clicks go through itemClick to ActivityUtils by article type. A
 * single inline video player is managed by initAliPlayer, setPlaySource and stopLastPlayer.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.NoticeColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecCommentsBean;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.AdUtils;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderBean;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderDbHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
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
import cn.galretra.hangzhouwaizhuan.util.RoundAngleFrameLayout;
import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.view.SelfadaptionImageView;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.MoreSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.GlideRoundTransform;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderViewOnClickListener;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;
import cn.galretra.hangzhouwaizhuan.widget.RoundImageView;
import cn.galretra.hangzhouwaizhuan.widget.SingleSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.SubHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewNoPadding;
import cn.galretra.hangzhouwaizhuan.widget.ViewPagerGridView;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.bravizo.model.interfaces.ViewAction;
import com.bravizo.model.view.control.ControlView;
import com.bravizo.model.widget.AliyunScreenMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.Loger;
import com.alibaba.fastjson.JSON;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 功能：自定义新闻适配器
 */
/**
 * 新闻资讯适配器
 *
 */
public class NewsAdapter extends BaseAdapter {
    private static final String TAG = "NewsAdapter";
    /**
     * Matches the 27 returned by getViewTypeCount, so the view-type codes must stay between 0 and
     * 26. getHeaderType and both switches in getView use the raw numbers rather than these
     * constants, so adding a code means editing all three places as well as this count.
     */
    private final int type_count = 27; /* 列表条目类型总数 */
    private final int TYPES_TOP = 0; /* 置顶轮播 */

    /**
     * getHeaderType returns these values directly. For example, articleType "0" gives 1 when
     * isBigMode is 0, and gives TYPES_0_BIG = 9 when isBigMode is 1 or 2. The numeric suffix in a
     * name is not its value.
     */
    private final int TYPES_0 = 1;/* 6:传统文章样式2 */
    private final int TYPES_1 = 2;/* 7:直播 */
    private final int TYPES_2 = 3;/* 2：竖版图片文章样式 视频文章样式 */
    private final int TYPES_3 = 4;/* 1：3小图 */

    private final int TYPES_4 = 5;/* 5:应用 */
    private final int TYPES_6 = 6;/* 7:快速新闻 */
    private final int TYPES_7 = 7;/* 3:大图 */
    private final int TYPES_8 = 8;/* 4:九宫格 */

    private final int TYPES_16 = 16;/* 活动 */
    private final int TYPES_18 = 18;/* 投票 */
    private final int TYPES_19 = 19;/* 答题 */
    private final int TYPES_20 = 20;/* 公告栏 */

    /**
     * Codes 9 to 15 are the big-image variants, chosen when the row's bigPic (held in isBigMode)
     * is 1 or 2. getView binds all of them, and code 7, with ViewHolderBig.
     */
    private final int TYPES_0_BIG = 9;/* 6:传统文章样式2-超大图 */
    private final int TYPES_1_BIG = 10;/* 7:直播-超大图 */
    private final int TYPES_2_BIG = 11;/* 2：竖版图片文章样式 视频文章样式-超大图 */
    private final int TYPES_3_BIG = 12;/* 1：3小图-超大图 */

    private final int TYPES_4_BIG = 13;/* 5:应用-超大图 */
    private final int TYPES_6_BIG = 14;/* 7:快速新闻-超大图 */
    private final int TYPES_7_BIG = 15;/* 3:大图-超大图 */

    /**
     * Returned for articleType "10". getView binds it as the single-subscription row that shows
     * one recommended sub-column's image, name and a more button.
     */
    private final int TYPES_21 = 21;
    private final int TYPES_22 = 22;/* 3:大图 放到专题里面 */
    private final int TYPES_23 = 23;/* 2：竖版图片文章样式放到专题里面 */
    private final int TYPES_24 = 24;/* 1：3小图放到专题里面 */
    private final int TYPES_25 = 25;/* 快速新闻放到专题里面 */
    /**
     * Returned for articleType "15". getView inflates the recommended-comments layout for this
     * code and fills a ViewFlipper with one page per comment.
     */
    private final int TYPES_26 = 26; /*大屏直播*/

    /**
     * The constructor replaces this list with the caller's list, so the adapter and the caller
     * share one list.
     */
    //列表数据
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();/* 所有静态数据列表 */
    /**
     * initData fills this with up to topArticleNum items whose articleType is a number from 0 to
     * 8, keeping list order. getView passes it to the NewHeaderView at row 0 on each bind.
     */
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<>();/* 置顶数据列表 */
    /**
     * Holds the items not taken as top slides. When topArticleNum is 0 it is the same object as
     * dataList. Row positions past the header are mapped into this list, and dataList.indexOf
     * turns the chosen item back into a dataList index.
     */
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<>();/* 综合数据列表 */
    //二级栏目数据
    public ArrayList<NewColumn> newsSubColumnsList;/* 二级栏目列表 */

    //表示 当前栏目的父栏目
    public  int thisParentColumnId = 0;
    /**
     * Set to an empty string and not read by the methods shown in this adapter.
     */
    private String thisParentColumnName = "";
    private String columnId = "&columnId=";

	/** 是否是大图模式 */
    //是否是大图模式 1：大图  2：小图
    private int isBigMode = 0;/* 是否启用超大图 */
    /**
     * The first constructor reads this from the column keyword JSON and passes it to
     * ViewPagerGridView for the sub-column row. A value outside 1 to 4, such as 0 or 6, falls back
     * to 4.
     */
    private int showCols = 4;/*控制显示几列，默认4；取值[1,4]*/

    /**
     * Taken from the column's colLifeBg in the first constructor, or left empty, and passed to
     * ViewPagerGridView when the sub-column grid is built.
     */
    private String livingBigUrl = "";

    /**
     * These strings are map keys, not display text. getLivingStatus and
     * NewLivingReminderOnClickListener read a live item's start time from the row map under
     * livingKeyStartData.
     */
    private String livingKeyStartData = "直播开始时间";
    private String livingKeyStartTime = "直播开始时间";

    /**
     * getLivingStatus reads the live end time under livingKeyEndData. The ...Time pair holds the
     * same keys as the ...Data pair.
     */
    private String livingKeyEndData = "直播结束时间";
    private String livingKeyEndTime = "直播结束时间";

    //活动开始时间Key字段
    // Json 活动开始时间字段
    private String activeStartTime = "活动开始时间";
    // Json 活动停止时间字段
    private String activeEndTime = "活动结束时间";
    //投票开始时间Key字段
    // Json 投票开始时间字段
    private String voteStartTime = "投票开始时间";
    // Json 投票停止时间字段
    private String voteEndTime = "投票结束时间";
    //提问开始时间Key字段
    // Json 问答开始时间字段
    private String askStartTime = "提问开始时间";
    /**
     * Read by getLivingStatus for ask items and by the big-row binding to choose the ask status
     * label.
     */
    private String askEndTime = "提问结束时间";

    // 缓存对象
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * The column this list belongs to. Its showColRead and showColPubTime values can switch off
     * read counts and publish times, and its full node name is the fallback column label in
     * itemClick.
     */
    private Column column;

    // 判断哪些item显示阅读
    //阅读量选项控制
    private boolean isShowReadCount = true;//列表文章是否显示阅读量
    // 判断哪些item显示浏览量
    //直播 阅读量选项控制
    private boolean isShowLiveReadCount = true;//直播在线人数是否显示
    // 判断是否显示发布时间
    //发布日期选项控制
    private boolean isShowPublishTime = true;//是否显示列表发布时间年份
    //默认图片显示方式
    private String isShowArticleDefaultImage = "1";//是否显示文章（原来无图片）
    //是否展示栏目
    //二级栏目显示
    private boolean isShowSubColumn = false;//是否显示二级栏目

    // 通过后台控制的字段 为1 表示不需要显示阅读和浏览量
    //服务端控制隐藏阅读量
    private boolean hideReadCountFromServer = false;/*服务器控制不显示浏览量*/
    //小图是否显示在左侧
    private boolean newListImageIsLeft = true;/*新闻列表左图右文还是右图左文*/

    private int listThreeArticalImagePadding = 28;
    private int specialAllNum = 0;

    /**
     * Parsed from the isLivingShowVideo string resource. When it is 0, not-yet-started live, ask
     * and vote rows in the normal layout show a reminder button. A parse failure is swallowed and
     * leaves the int default of 0.
     */
    private int isShowLiveVideoType;

    /**
     * Recomputed at the start of each getView. It is true unless the theme turns on Wi-Fi-only
     * images and NetworkUtils reports no Wi-Fi. While it is false, image views get placeholders
     * instead of network loads.
     */
    private boolean isWifi = true;

    //三图 图片宽度
    private int listThreeImageWithPx;
    //三图 图片高度
    private int listThreeImageHeightPx;

    /**
     * Used by itemClick as the column label stored into the clicked map and sent to analytics.
     * When it is blank, column.getFullNodeName() is used instead.
     */
    private String columnFullName;

    /**
     * The requested number of top slides. initData lowers it to the number of eligible items
     * actually found. For example, a request of 5 on a list with only 3 items of articleType 0 to
     * 8 leaves 3.
     */
    public int topArticleNum = 0;

    /**
     * The views under the playing video, set when inline playback starts. getBottomAnchorView and
     * getTopAnchorView return them to outside code.
     */
    private View anChorView = null;
    /**
     * The top anchor view, set together with anChorView when a play button is tapped.
     */
    private View TopAnChorView = null;

    /**
     * Wraps the slide header built for row 0. The field viewHolderTop keeps the latest one, so
     * StartHeaderScroll and StopHeaderScroll can drive its pager.
     */
    private static class ViewHolderTop{/*置顶轮播图数据的展示*/
        NewHeaderView newHeaderView;
    }

    /**
     * The one inline player. initAliPlayer creates it. stopLastPlayer, or onPrepared when the
     * activity is gone, destroys it and sets it to null. check2PortaitWindow can swap in another
     * instance.
     */
    private AliyunVodPlayerView ali_player;

    /**
     * 快速布局的ViewHolder
     */
    static class ViewHolderQuick {
        // 快速布局
        RelativeLayout newsListQuickMarqueeItem;/* 轮播的快速新闻条目 */
        /**
         * Shows the notice titles in the scrolling style (noticeType 2). getView stops it before
         * rebinding, and startMarqueeFlipping and stopMarqueeFlipping restart or pause it from
         * outside.
         */
        MarqueeView quickMarquee;
        ImageView imgQuickMarquee;
        RelativeLayout txtMoreQuick;
        // 快速跳转flipperView
        LinearLayout newsListQuickNormalItem;/* 普通的快速新闻条目 */
        LinearLayout layQuickItem1;
        LinearLayout layQuickItem2;
        LinearLayout layQuickItem3;
        TextView tvQuickTag1;
        TextView tvQuickTag2;
        TextView tvQuickTag3;
        TextView tvQuickItem1;
        TextView tvQuickItem2;
        TextView tvQuickItem3;
        View vQuickTop;
        View vQuickTitle;
        TextView tvQuickTitle;
        LinearLayout layQuickMore;

        /**
         * ButterKnife binds the views of the notice row layout into this holder.
         */
        ViewHolderQuick(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The article map last clicked, from a row, a header slide or a recommended comment. It is
     * exposed through getCurArticleHashMap.
     */
    private HashMap<String, String> curArticleHashMap;

    /**
     * The dataList index recorded with the last row or comment click, exposed through
     * getCurArticlePosition.
     */
    private int curArticlePosition;

    /**
     * The holder that currently hosts the inline player. stopLastPlayer restores its cover views
     * and clears this field, and check2PortaitWindow re-adds the player into it.
     */
    private ViewHolderBig lastPlayerViewHolder;

    /**
     * The last header holder created, kept as a field so StartHeaderScroll and StopHeaderScroll
     * can reach it outside getView.
     */
    private ViewHolderTop viewHolderTop;
    /**
     * Kept as a field rather than a local so that startMarqueeFlipping and stopMarqueeFlipping act
     * on the notice row most recently created or reused.
     */
    private ViewHolderQuick viewHolderQuick = null;
    /**
     * Read from the row's isflag field in each getView, or -1 when blank. It picks the divider
     * style: 0 gives a 0.5dp line with 8dp side margins, 2 gives a 4dp line with no margins, and
     * other values give a 1dp line.
     */
    private int isflag = -1;
    private boolean isScore;
    private int dialogColor;
    /**
     * The application context cast to ThemeData. getView reads its themeGray and themeColor
     * without a null check, so it must be set and themeColor must parse as a colour.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * The dataList index of the row whose inline play button was last tapped, or -1 before any
     * tap.
     */
    private int curPlayingIndex = -1;

    //实例变量 (本地变量)
    private Context mContext; //上下文
    /**
     * The same object as mContext, cast to Activity. It is used for the window manager, scene
     * transitions, brightness and the player.
     */
    private Activity activity;

    /**
     * The first constructor. It keeps the caller's list without copying it, reads showCols and
     * hideReadCount from the column keyword JSON, splits top items and computes the display flags.
     * It then picks image ratio strings and placeholders from resources and sizes the three-image
     * cells from the screen width. mColumn is dereferenced before any null check, so it must not
     * be null.
     */
    public NewsAdapter(Context ctx, ArrayList<HashMap<String, String>> dataList,
                       int topArticleNum, Column mColumn) {
        // The cast requires ctx to be an Activity. A plain application context would throw
        // ClassCastException here.
        activity = (Activity) ctx;
        this.mContext = ctx;
        this.dataList = dataList;
        this.topArticleNum = topArticleNum;
        this.column = mColumn;

        String keyWord = mColumn.keyword;
        // For example, the keyword {"showCols":3,"hideReadCount":1} gives showCols 3 and sets
        // hideReadCountFromServer. {"showCols":7} gives 4. A keyword without hideReadCount makes
        // getInt throw; the empty catch swallows it after showCols has already been taken. Invalid
        // JSON leaves both defaults.
        if (!StringUtils.isBlank(keyWord)) {
            try {
                JSONObject keyJson = new JSONObject(keyWord);
                if (keyJson.has("showCols") ) {
                    showCols = keyJson.getInt("showCols");
                    showCols = showCols <= 4 && showCols > 0 ? showCols : 4;
                }

                if (1 == keyJson.getInt("hideReadCount") ){
                    hideReadCountFromServer = true;
                }

            } catch (Exception e) {

            }
        }
        // Unlike the keyword step above, this assignment tolerates a null column and falls back to
        // an empty URL.
        this.livingBigUrl= (mColumn != null && mColumn.colLifeBg != null) ? mColumn.colLifeBg : "";

        // Parse failures are swallowed, so a non-numeric resource leaves isShowLiveVideoType at 0.
        try {
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        }catch (Exception e){
        }

        // getView reads this mode for article images. "1" shows an image only when a picture URL
        // exists, "2" keeps the slot visible and fills it with a default drawable, and other
        // values hide the slot.
        isShowArticleDefaultImage = ctx.getResources().getString(R.string.isShowArticleDefaultImage);
        // initData must run before the flag refresh and the image setup. It splits the top items
        // and lowers topArticleNum before getCount or getView read it.
        initData(dataList);
        // Needs column and themeData, both set above, because the column's showColRead and
        // showColPubTime settings are read here.
        showColReadPubTimeRefresh();

        // The ratio resource is compared as text. "1.3334" selects the 240x180 crop with the 4:3
        // placeholder, "1.7778" selects 240x135 with the 16:9 placeholder, and any other text,
        // such as "1.33", falls back to the 4:3 setup.
        String notLossImageSize = ctx.getResources().getString(R.string.leftImageShowNormalRatio);
        if (notLossImageSize.equals("1.3334")){
            // Appended to picture URLs so the image server fills and crops to 240x180 and returns
            // webp. The Gif variant leaves out the webp conversion, and getView picks it when a
            // URL ends in .gif or .GIF.
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            // A theme-supplied placeholder file replaces the bundled drawable only when themeData
            // names a placeholder image and the file exists under FileUtils.ImagePictures.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(
                        FileUtils.ImagePictures + "/bitmap_md43.png"));
            } else {
                drawableLeft = ctx.getResources()
                        .getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }else if (notLossImageSize.equals("1.7778")){
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(
                        FileUtils.ImagePictures + "/bitmap_md169.png"));
            } else {
                drawableLeft = ctx.getResources()
                        .getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        }else {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;

            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(
                        FileUtils.ImagePictures + "/bitmap_md43.png"));
            } else {
                drawableLeft = ctx.getResources()
                        .getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        // The resource is compared as text: "0" puts the picture on the left of normal rows, and
        // any other value, such as "1", puts it on the right.
        String notLossNewListImageIsLeft = ctx.getResources().getString(R.string.newListImageIsLeft);
        newListImageIsLeft = notLossNewListImageIsLeft.equals("0") ? true : false;

        // Placeholder for 16:9 big images, used whenever the big-image sizeScale is not 3.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable( BitmapUtil.getBitmapFromFile(
                    FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 =  ctx.getResources()
                    .getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        // Placeholder for 3:1 big images and for ads, used when sizeScale is 3 and for every ad
        // row.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
            drawable31 = new BitmapDrawable( BitmapUtil.getBitmapFromFile(
                    FileUtils.ImagePictures + "/bitmap_md31.png"));
        }else {
            drawable31 =  ctx.getResources()
                    .getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }

        // Loaded from the same 16:9 file or resource as drawable169. It is the placeholder for
        // articleType "3" and "4" big rows, whose images keep their own aspect.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable61 = new BitmapDrawable( BitmapUtil.getBitmapFromFile(
                    FileUtils.ImagePictures + "/bitmap_md169.png"));
        }else {
            drawable61 =  ctx.getResources()
                    .getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        // Square placeholder, used for the sub-column logo in the one-subscription row.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            drawable11 = new BitmapDrawable( BitmapUtil.getBitmapFromFile(
                    FileUtils.ImagePictures + "/bitmap_md11.png"));
        }else {
            drawable11 = ctx.getResources()
                    .getDrawable(R.drawable.ic_topic_discuss_image11);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
            drawable43 = new BitmapDrawable( BitmapUtil.getBitmapFromFile(
                    FileUtils.ImagePictures + "/bitmap_md43.png"));
        }else {
            drawable43 =  ctx.getResources()
                    .getDrawable(R.drawable.new_list_nomal_item_image_left);
        }

        // The voice and video badge bitmaps come from these drawables and are re-tinted with the
        // theme colour in each getView.
        drawableVoice = ctx.getResources().getDrawable(R.drawable.icon_voice_play2);
        drawableVideo = ctx.getResources().getDrawable(R.drawable.new_item_video_tag);

        // Screen width in pixels, read once here. The three-image cells below derive their size
        // from it.
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point pointSize = new Point();
        defaultDisplay.getSize(pointSize);
        phoneDisplayWith = pointSize.x;

        Loger.i("NewsAdapter","NewsAdapter-displayWith-"+phoneDisplayWith);

        // Float.valueOf throws NumberFormatException if the listThreeArticalImageShowNormalRatio
        // resource is not a number, so the constructor needs a numeric value.
        String notLossListThreeArticalImageShowNormalRatio1 = ctx.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        listThreeArticalImageShowNormalRatio = Float.valueOf(notLossListThreeArticalImageShowNormalRatio1);

        //只管竖板三排图
        String notLossListThreeArticalImageShowNormalRatio = ctx.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        // Same text matching as the single-image ratio above, but drawableThree reuses the 4:3 or
        // 16:9 placeholder already loaded instead of reading its own file.
        if (notLossListThreeArticalImageShowNormalRatio.equals("1.3334")){
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        }else if (notLossListThreeArticalImageShowNormalRatio.equals("1.7778")){
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            drawableThree = drawable169;
        }else {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        }

        // Worked example: on a 1080px screen at density 3, 28dp of padding is 84px, so each of the
        // three cells is (1080 - 84) / 3 = 332px wide.
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mContext, listThreeArticalImagePadding))/3;
        // Continuing the example with ratio 1.3334: 332 / 1.3334 = 248.98, truncated to 248px
        // high. getView and setImageByUrl lay out the three images with these sizes.
        listThreeImageHeightPx = (int)((float)listThreeImageWithPx / listThreeArticalImageShowNormalRatio);

        Loger.i("NewsAdapter","NewsAdapter-0-displayWith-"+listThreeImageWithPx+"，listThreeImageHeightPx："+listThreeImageHeightPx);

    }

    /**
     * Loads a placeholder from the cached picture file when the theme names one, or else the
     * bundled drawable.
     */
    private Drawable loadPlaceholderDrawable(String fileName, int resId) {
        // The second constructor uses this helper for its fixed-ratio placeholders, while the
        // first constructor writes out the same file check inline.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/" + fileName).exists()) {
            return new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + fileName));
        }
        return mContext.getResources().getDrawable(resId);
    }

    /**
     * Width-to-height ratio of a three-image cell, parsed from resources, used to turn
     * listThreeImageWithPx into listThreeImageHeightPx.
     */
    private float listThreeArticalImageShowNormalRatio;

    //三图模式 图片地址追加的处理参数
    private String threeImageShowNormalRatio;
    //三图模式 gif图片地址追加的处理参数
    private String threeImageShowNormalRatioGif;
    //三图模式 的占位图
    private Drawable drawableThree;

    //小图模式 的占位图
    private Drawable drawableLeft;
    //小图模式 图片地址追加的处理参数
    private String leftImageShowNormalRatio;
    //小图模式 gif图片地址追加的处理参数
    private String leftImageShowNormalRatioGif;
    //小图模式 的默认图片资源
    private int leftImageShowNormalDrawable;    private Drawable drawable169;
    //16:9 图片资源

    //3:1 图片资源
    private Drawable drawable31;
    //6:1 图片资源
    private Drawable drawable61;
    //1:1 图片资源
    private Drawable drawable11;
    /**
     * Placeholder at 4:3, also used as drawableThree when the three-image ratio is not "1.7778".
     */
    private Drawable drawable43;

    //音频 图片资源
    private Drawable drawableVoice;
    //视频 图片资源
    private Drawable drawableVideo;

    /**
     * Pixel width of the default display when the adapter was built. It is not refreshed later, so
     * the three-image cell size keeps the width seen at construction.
     */
    private int phoneDisplayWith;

    /**
     * This mapping must mirror getCount(). With sub-columns and top articles, row 0 is the top
     * block and rows from 2 on map to the dataList index of non-top item position - 2. For
     * example, row 2 maps to the first non-top item. Without sub-columns the offset is 1, so row 1
     * maps to the first non-top item.
     */
    @Override
    public int getItemViewType(int position){
        // Row 0 is the slide header when top articles exist. Otherwise it is the first data item,
        // or the sub-column grid when getHeaderType(0, true) finds sub-columns.
        if (position == 0){

            if (topArticleNum == 0){
                return getHeaderType(position,true);
            }else {
                return TYPES_TOP;
            }
        } else {
            // The shifted mapping applies only after isShowSubColumn is true. getHeaderType sets
            // it when it returns the grid type 16 for row 1.
            if (topArticleNum > 0 && isShowSubColumn){
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0){
                    // With one top article and a sub-column row, row 2 is resolved here with the
                    // first non-top item and the false flag.
                    if (topArticleNum == 1 && position == 2){
                        return getHeaderType(dataList.indexOf(listDataList.get(0)),false);
                    }
                    // getCount allows rows up to 1 + non-top count here, so row 2 + k reads
                    // listDataList k. For example, with 7 non-top items the last row is 8 and maps
                    // to item 6.
                    if (position >= 2){
                        return getHeaderType(dataList.indexOf(listDataList.get(position - 2)),false);
                    }
                }
            }
            // Without top articles but with a grid at row 0, row k shows dataList item k - 1. For
            // example, row 1 shows item 0. The false flag stops that item from being typed as a
            // grid.
            if (topArticleNum == 0 && isShowSubColumn){
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position > 0){
                    return getHeaderType(position - 1,false);
                }
            }
            // With top articles and no sub-columns, row k shows listDataList item k - 1. For
            // example, dataList [A, B, C] with A taken as a top item gives listDataList [B, C], so
            // row 1 shows B, which is dataList index 1.
            if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0){
                if (topArticleNum != 0 && topArticleNum > 0){
                    position = dataList.indexOf(listDataList.get(position - 1));
                }
            }
            // Reached for the remaining cases: no top articles and no grid, where position is
            // already a dataList index, and top articles with the index just looked up.
            return getHeaderType(position,true);
        }
    }

    /**
     * Replaces the shared list and splits it again using the current topArticleNum. Call
     * setTopArticleNum first when the count changes, because initData reads it. initData also
     * stops any inline player.
     */
    public void setNewsDataList(ArrayList<HashMap<String, String>> dataList) {
        this.dataList = dataList;
        initData(dataList);
    }

    /**
     * Does not re-split the list. The new count takes effect at the next initData, which runs from
     * setNewsDataList or a constructor.
     */
    public void setTopArticleNum(int topArticleNum) {
        this.topArticleNum = topArticleNum;
    }

    /**
     * Same as setNewsDataList, but also sets the column label that itemClick stores in the map and
     * sends to analytics.
     */
    public void setNewsDataList(ArrayList<HashMap<String, String>> dataList,String columnFullName) {
        this.dataList = dataList;
        this.columnFullName = columnFullName;
        initData(dataList);
    }

    /**
     * specialAllNum is the total shown after the slash in special header rows (type 19), for
     * example "/5".
     */
    public void setNewsDataList(ArrayList<HashMap<String, String>> dataList,int specialAllNum) {
        this.dataList = dataList;
        this.specialAllNum = specialAllNum;
        initData(dataList);
    }

    /**
     * Recomputes isShowReadCount only; the live-count flag is left as it is. The order of checks
     * is: the theme's hide-all flag, then the column's showColRead of "1", then the
     * isShowReadCount resource set to "0". The server flag matters only in the branch where
     * themeData is null.
     */
    public void setHideReadCountFromServer(boolean hideReadCountFromServer) {
        this.hideReadCountFromServer = hideReadCountFromServer;
        String isShowReadCountSetting = mContext.getString(R.string.isShowReadCount);
        if (themeData != null && themeData.isHideAllReadCount){
            isShowReadCount = false;
        }else if(themeData!=null&&!themeData.isHideAllReadCount ) {
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                isShowReadCount = false;
            } else {
                if (!StringUtils.isBlank(isShowReadCountSetting) && isShowReadCountSetting.equals("0")) {
                    isShowReadCount = false;
                } else {
                    isShowReadCount = true;
                }
            }
        }else {
            if (!StringUtils.isBlank(isShowReadCountSetting) && isShowReadCountSetting.equals("0")) {
                isShowReadCount = false;
            } else {
                isShowReadCount = !hideReadCountFromServer;
            }
        }
    }

    /**
     * The second constructor. It matches the first except that it takes columnFullName, skips the
     * keyword JSON (so showCols and hideReadCountFromServer keep their defaults and livingBigUrl
     * stays empty), and loads placeholders through loadPlaceholderDrawable.
     */
    public NewsAdapter(Context context, ArrayList<HashMap<String, String>> dataList, int topArticleNum,String columnFullName,Column column) {
        this.activity = (Activity) context;
        mContext = context;
        this.dataList = dataList;
        this.columnFullName = columnFullName;
        this.topArticleNum = topArticleNum;
        this.column = column;
        // Like the first constructor, a parse failure leaves isShowLiveVideoType at 0.
        try {
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }

        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);

        // Must run before showColReadPubTimeRefresh and before getCount, since it lowers
        // topArticleNum to the number of top items actually found.
        initData(dataList);

        showColReadPubTimeRefresh();

        /*修改横图样式比例*/
        String leftImageShowNormalRatioString = mContext.getResources().getString(R.string.leftImageShowNormalRatio);
        // "1.3334" and "1.7778" are matched as exact text, and anything else takes the 4:3 branch.
        // In the 16:9 branch the bundled fallback is the left 4:3 drawable, while the theme file
        // is the 16:9 one.
        if (leftImageShowNormalRatioString.equals("1.3334")) {
            //横图比例为4：3
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (leftImageShowNormalRatioString.equals("1.7778")) {
            //横图比例为16：9
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }
        // These fixed-ratio placeholders are independent of the ratio choice above. drawable61
        // shares the 16:9 source with drawable169.
        drawable169 = loadPlaceholderDrawable("bitmap_md169.png", R.drawable.new_list_nomal_item_image_big);
        drawable31 = loadPlaceholderDrawable("bitmap_md31.png", R.drawable.new_list_nomal_item_image_ad);
        drawable61 = loadPlaceholderDrawable("bitmap_md169.png", R.drawable.new_list_nomal_item_image_big);
        drawable11 = loadPlaceholderDrawable("bitmap_md11.png", R.drawable.ic_topic_discuss_image11);
        drawable43 = loadPlaceholderDrawable("bitmap_md43.png", R.drawable.new_list_nomal_item_image_left);
        drawableVoice = mContext.getResources().getDrawable(R.drawable.icon_voice_play2);
        drawableVideo = mContext.getResources().getDrawable(R.drawable.new_item_video_tag);

        Loger.i("NewsAdapter", "NewsAdapter-1-00000-");
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        phoneDisplayWith = point.x;
        Loger.i("NewsAdapter", "NewsAdapter-displayWith-" + phoneDisplayWith);
        // Needs a numeric resource, otherwise Float.valueOf throws. The text comparison below
        // separately picks the query strings and the placeholder.
        listThreeArticalImageShowNormalRatio = Float.valueOf(mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));

        //三图样式的宽高比
        String listThreeArticalImageShowNormalRatioString = mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        if (listThreeArticalImageShowNormalRatioString.equals("1.3334")) {
            //横图比例为4：3
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        } else if (listThreeArticalImageShowNormalRatioString.equals("1.7778")) {
            //横图比例为16：9
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            drawableThree = drawable169;
        } else {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        }

        // Same cell sizing as the first constructor; for example, 1080px wide, 84px of padding and
        // ratio 1.3334 give 332 by 248 px.
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mContext, listThreeArticalImagePadding)) / 3;
        listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
        Loger.i("NewsAdapter", "NewsAdapter-1-displayWith-" + listThreeImageWithPx +
                "，listThreeImageHeightPx：" + listThreeImageHeightPx);
    }

    /**
     * The parameter shadows the listDataList field. When topArticleNum is 0, the field simply
     * aliases the list. Otherwise it walks the list in order, taking eligible items as top slides
     * until topNum are found, and copies every other item into a new listDataList.
     */
    private void initData(ArrayList<HashMap<String, String>> listDataList) {
        if (topArticleNum == 0) {
            this.listDataList = listDataList;
        } else {
            // Caps the target at the list size, so a request of 5 on 3 items looks for at most 3.
            int topNum = Math.min(topArticleNum, listDataList.size());
            // The top list is reused across calls, so it is cleared before refilling. The non-top
            // list is replaced by a fresh object instead.
            topDataList.clear();
            this.listDataList = new ArrayList<>();
            for (int i = 0; i < listDataList.size(); i++) {
                HashMap<String, String> map = listDataList.get(i);
                String articleType = MapUtils.getString(map, "articleType");

                // Worked example with topArticleNum 2 and articleTypes "0", "9", "1", "3": "0"
                // becomes a top slide, "9" is out of range, "1" fills the second slot, and "3"
                // goes to the list because both slots are taken. A non-numeric articleType never
                // becomes a top slide.
                if (topDataList.size() < topNum && StringUtils.isNumber(articleType) && Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8) {
                    topDataList.add(map);
                } else {
                    this.listDataList.add(map);
                }
            }
            // Lowers the count to the slides found, so getCount and the position mapping agree
            // with topDataList. For example, requesting 3 with only 1 eligible item leaves 1.
            topArticleNum = Math.min(topArticleNum, topDataList.size());
        }

        // Rows can move after the list changes, so the inline player and its holder are released
        // here.
        stopLastPlayer();
    }

    /**
     * Counts rows from the same layout used by the mapping. Worked example with 10 items: with
     * sub-columns and no top, 1 + 10 = 11; with sub-columns and 3 top, 2 + 7 = 9; without
     * sub-columns and 3 top, 1 + 7 = 8; with no top, 10.
     */
    @Override
    public int getCount() {
        // A non-empty sub-column list reserves a grid row even when dataList is empty, so the
        // count is at least 1 in that case.
        if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
            if (topArticleNum <= 0) {
                return dataList != null ? (1 + dataList.size()) : 1;
            }
            // When every item is a top slide (size not above topArticleNum), the count is 2: the
            // header and the grid.
            return dataList != null && dataList.size() > topArticleNum ? (2 + dataList.size() - topArticleNum) : 2;
        } else if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            // With top slides but no more items than topArticleNum, count stays 1 and only the
            // header row shows.
            int count = 1;
            if (topArticleNum > 0) {
                if (dataList != null && dataList.size() > topArticleNum) {
                    count = 1 + (dataList.size() - topArticleNum);
                }

            } else {
                // Without top slides, there is one row per item and no header.
                count = dataList.size();
            }
            return count;
        }
    }

	/**
	 * Classifies a dataList index into a view-type code. With isShowColumn true, index 0 (no top
	 * articles) or index 1 (with top articles) becomes the grid type 16 when sub-columns exist. As
	 * side effects it sets isShowSubColumn on a grid result and copies the item's bigPic into
	 * isBigMode.
	 */
	private int getHeaderType(int position,boolean isShowColumn){
		// data stays null when the index has no usable item. The classification below is then
		// skipped and the default type 1 is returned.
		HashMap<String, String> data = null;
		// Default for unmatched or missing data is the normal article layout, type 1.
		int ret = TYPES_0;


		if(position==0){
			if(dataList!=null && dataList.size()>0)data=dataList.get(position);
			// Without top articles, row 0 is the grid when sub-columns exist. Latching
			// isShowSubColumn switches the later rows to the shifted mapping.
			if(newsSubColumnsList !=null && newsSubColumnsList.size()>0 && topArticleNum==0&&isShowColumn && position==0){
				ret = 16;
				isShowSubColumn = true;
			}

		}else{
			// Without top articles, a positive index reads dataList directly. An index at or past
			// the size would throw here, so callers must pass a valid index.
			if(topArticleNum==0){
				if(dataList!=null && dataList.size()>0 )data=dataList.get(position);
				if(newsSubColumnsList !=null && newsSubColumnsList.size()>0  && isShowColumn && position==0){
					ret = 16;
					isShowSubColumn = true;
				}

			}else{
				// With top articles, an index equal to the size reads the last item instead. For
				// example, size 5 and index 5 read index 4. Larger indices leave data null and the
				// default type 1.
				if(dataList.size()<position){
					data=null;
				}else if(dataList.size()==position){
					if((dataList.size()>=position-1)){
						data=dataList.get(position-1);
					}else{
						data=dataList.get(position);
					}
				}else{
					data=dataList.get(position);
				}
				// With top articles, row 1 holds the grid, and the check needs sub-columns and
				// isShowColumn.
				if(newsSubColumnsList !=null && newsSubColumnsList.size()>0 && position==1 && isShowColumn){
					ret = 16;
					isShowSubColumn = true;
				}
			}

		}

		// A grid row or a missing item keeps its current code, and no article-type classification
		// runs.
		if(ret!=16 && data!=null){
			String articleType = MapUtils.getString(data, "articleType");
			//bigPic不为空 则按照服务器的值为准
			if(!StringUtils.isBlank(MapUtils.getString(data,"bigPic"))) isBigMode= Integer.parseInt(MapUtils.getString(data,"bigPic"));
			// A missing articleType makes this switch throw NullPointerException. Unmatched types
			// keep the normal article type.
			switch (articleType) {
				// Normal and big pairs: "0" and "5" give 1 or 9, "1" gives 2 or 10, "2" gives 3 or
				// 11, "3" gives 4 or 12, "4" gives 5 or 13, "6" gives 6 or 14, "7" gives 7 or 15.
				// Fixed codes: "8"→8, "9"→20, "10"→21, "11"→22, "12"→23, "13"→24, "14"→25,
				// "15"→26, "110"→18, "111"→19.
				case "0":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 9;
					}else{
						ret = 1;
					}

					break;
				case "1":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 10;
					}else{
						ret = 2;
					}
					break;
				case "111":
					ret = 19;
					break;
				case "110":
					ret = 18;
					break;
				case "2":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 11;
					}else{
						ret = 3;
					}
					break;
				case "3":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 12;
					}else{
						ret = 4;
					}

					break;
				case "5":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 9;
					}else{
						ret = 1;
					}
					break;
				case "6":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 14;
					}else {
						ret = 6;
					}

					break;
				case "4":
					if(isBigMode == 1 || isBigMode == 2){
						ret = 13;
					}else{
						ret = 5;
					}
					//是否有投票、问卷等广告位
					String voteTime = MapUtils.getString(data,voteStartTime);
					String askTime = MapUtils.getString(data,askStartTime);

					// The literal text "null", in any letter case, is treated the same as an empty
					// value.
					if((voteTime!=null && !"null".equalsIgnoreCase(voteTime) && voteTime.length()>0)
							||(askTime!=null && !"null".equalsIgnoreCase(askTime) && askTime.length()>0)){
						ret = 7;
					}
					break;
				case "7":
					if(isBigMode == 1 || isBigMode == 2){
						ret =15;
					}else{
						ret =7;
					}

					break;
				case "8":
					ret = 8;
					break;
				case "9":
					ret = 20;
					break;
				case "10":
					ret = 21;
					break;
				case "11":
					ret = 22;
					break;
				case "12":
					ret = 23;
					break;
				case "13":
					ret = 24;
					break;
				case "14":
					ret = 25;
					break;
				case "15":
					ret = 26;
					break;
			}

			// 有活动、投票或问卷时间时按广告位类型展示
			String activeTime = MapUtils.getString(data,activeStartTime);
			String voteTime = MapUtils.getString(data,voteStartTime);
			String askTime = MapUtils.getString(data,askStartTime);

			if((activeTime!=null && !"null".equalsIgnoreCase(activeTime) && activeTime.length()>0)
					||(voteTime!=null && !"null".equalsIgnoreCase(voteTime) && voteTime.length()>0)
					||(askTime!=null && !"null".equalsIgnoreCase(askTime) && askTime.length()>0)){
				ret = 7;
			}
		}

		// The caller stores this code as the WHAT_TYPE_TAG on the row view, and getView uses it to
		// pick the holder when the view is reused.
		return ret;
	}

	/**
	 * Offsets differ from getView's mapping. With a non-null sub-column list and no top articles,
	 * row 0 returns null and row k returns dataList k. With top articles the index is position +
	 * topArticleNum - 2. Without a list it is position + topArticleNum - 1; for example, 3 top
	 * items and row 1 give index 3.
	 */
	@Override
	public Object getItem(int position) {
		if(newsSubColumnsList!=null&&newsSubColumnsList.size()>=0){
			if (topArticleNum == 0 && position==0) {
				return null;
			}
			return dataList.get(topArticleNum==0?position:position + topArticleNum-2);
		}else {
			return dataList.get(topArticleNum==0?position:position + topArticleNum-1);
		}
	}

    /*单击新闻item*/
    public class NewItemOnClickListener implements View.OnClickListener {
        /**
         * The row's title view, grayed on click to mark the item as read. It may be null for
         * notice and comment rows.
         */
        TextView textViewTitle;
        HashMap<String, String> data;
        int curPosition;

        /**
         * Captures the row map and its dataList index when the row is bound, so a later click acts
         * on the item that was shown, not whatever now sits at that position.
         */
        public NewItemOnClickListener(TextView textViewTitle, HashMap<String, String> data, int curPosition) {
            this.textViewTitle = textViewTitle;
            this.data = data;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View v) {
            // Records the clicked item before navigating, so outside code reading
            // getCurArticleHashMap or getCurArticlePosition sees this row.
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);
            NewsViewPagerFragment.isClickNewDetail = true;
            // The title view may be null. When present it is greyed to mark the item as read.
            // The title is grayed right away so it looks read without waiting for the list to bind
            // again. Rows with no title view pass null.
            if (textViewTitle != null) {
                textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }
            itemClick(textViewTitle, data);
        }
    }

    /**
     * Holder for type 26. getView clears its flipper and adds one page per comment on each bind.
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

    /**
     * Holder for type 23. getView replaces the gallery content with a new MoreSpecialHorizotalList
     * on each bind.
     */
    static class ViewHolderMoreSpecial {
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder shared by types 22 and 25, whose gallery receives a new SingleSpecialHorizotalList on
     * each bind.
     */
    static class ViewHolderSingleSpecial {
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 21: the first recommended sub-column's logo, the recommendation name and a
     * more area that opens the subscription detail.
     */
    static class ViewHolderSingleSub {
        ImageView itemSingleSubTitleCiv;
        RelativeLayout singleSubMore;
        TypefaceTextView singleSubTv;

        ViewHolderSingleSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 20, whose gallery receives a new SubHorizotalList built from the non-hidden
     * recommended sub-columns.
     */
    static class ViewHolderRecSub {
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the special header row, type 19: index number, title and a more link.
     */
    static class ViewHolderSpecial {
        TextView tvSpecialMore;
        TextView tvSpecialNum;
        TextView tvSpecialTitle;

        ViewHolderSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the sub-column grid, type 16. A ViewPagerGridView is rebuilt into it on each
     * bind.
     */
    static class ViewHolderSubColumn {
        LinearLayout layoutGallery;

        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 8 rows, whose image sits in a RatioFrameLayout sized by the row's sizeScale.
     */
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
     * Works in three phases. It reuses or inflates the holder for the row type, then maps the row
     * to a dataList entry and copies its fields into finals for the listeners. Finally it binds by
     * type and attaches the row click. On reuse the type comes from the view's WHAT_TYPE_TAG, so
     * it must match getItemViewType for the list's recycling to stay correct.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //类型标签的描边背景
        GradientDrawable drawable = new GradientDrawable();
        // A new stroke drawable per call, so the setColor used by special rows further down does
        // not leak into other rows.
        drawable.setCornerRadius(8.0f);
        // The voice and video badges are re-tinted on each bind, so a change of theme colour
        // applies to rows as they are redrawn.
        Bitmap bitmap_voice = BitmapUtil.drawableToBitmap3(drawableVoice);
        Bitmap bitmap_video = BitmapUtil.drawableToBitmap3(drawableVideo);
        Bitmap newbitmap_voice = null;
        Bitmap newbitmap_video = null;
        // themeGray 1 selects grey, 0 selects the parsed themeColor, and any other value selects
        // the theme_color resource. The same three-way choice sets dialogColor.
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
        // These tinted badges are set as the background of the type-tag image: voice for audio
        // items and video for others.
        BitmapDrawable badgeDrawableA = new BitmapDrawable(newbitmap_voice);
        BitmapDrawable badgeDrawableV = new BitmapDrawable(newbitmap_video);

        // Only the holder matching the row type is filled below; the rest stay null.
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

        // Declared final so the small-window player listeners further down can compare it with 11.
        final int viewType;
        // A recycled view without a tag is treated like a fresh one and re-inflated in the else
        // branch.
        if (convertView != null && convertView.getTag() != null) {
            //复用时按视图上记录的类型取出ViewHolder
            viewType = (Integer) convertView.getTag(R.id.WHAT_TYPE_TAG);
            // The holder class follows the type: 1, 3, 4, 5 and 6 use ViewHolderNomal; 2 uses
            // ViewHolderImageNomal; 7 and 9 to 15 use ViewHolderBig; 22 and 25 share
            // ViewHolderSingleSpecial.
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
            // For a fresh view the type is computed from the position. This also latches
            // isShowSubColumn when the grid row is reached.
            viewType = getItemViewType(position);
            switch (viewType) {
                case 0:
                    // The header shows at most topDataList.size() slides. The headrViewRatio
                    // resource must parse as a double. Its click callback records the slide as the
                    // current article.
                    NewHeaderView headerView = new NewHeaderView(mContext,
                            Math.min(topArticleNum, topDataList.size()), thisParentColumnId,
                            Double.parseDouble(mContext.getResources().getString(R.string.headrViewRatio)), hideReadCountFromServer, this.column, new NewHeaderViewOnClickListener() {
                        @Override
                        public void onClick(HashMap<String, String> articleHashMap) {
                            setCurArticleHashMap(articleHashMap);
                        }
                    });
                    // The header view itself is the row view, so it gets no inflated layout.
                    convertView = headerView;
                    viewHolderTop = new ViewHolderTop();
                    viewHolderTop.newHeaderView = headerView;
                    convertView.setTag(viewHolderTop);
                    // The type is stored under its own tag key so that reuse can pick the holder
                    // class without calling getItemViewType.
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Types 1, 3, 4, 5 and 6 share the normal layout. Its three-image and
                    // single-image parts are switched per item below.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_nomal_item, parent, false);
                    viewHolderNomal = new ViewHolderNomal(convertView);
                    convertView.setTag(viewHolderNomal);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 2:
                    // Type 2, image galleries, uses a layout with three image slots.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_nomal_image_item, parent, false);
                    viewHolderImageNomal = new ViewHolderImageNomal(convertView);
                    convertView.setTag(viewHolderImageNomal);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 7:
                    // Type 7 and the big types 9 to 14 share the big layout; type 15 alone uses
                    // the active layout.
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
                case 15:
                    // Type 15 inflates a different layout but binds it to the same ViewHolderBig
                    // fields, so that layout must provide the same ids.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_active_item, parent, false);
                    viewHolderBig = new ViewHolderBig(convertView);
                    convertView.setTag(viewHolderBig);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case 16:
                    // Types 16, 20, 22, 23 and 25 inflate the same container layout, and each
                    // fills its gallery with a different horizontal list.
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
                // A type without a case leaves convertView as received.
                default:
                    break;
            }
        }

        // Rebuilt on each bind from the item's recSubs and recArticles JSON, then captured by the
        // listeners below.
        final List<RecSubColumn.RecSubsBean> recSubsBeans = new ArrayList<>();
        final List<RecSubColumn.RecArticlesBean> recArticlesBeans = new ArrayList<>();

        //换算出在dataList中的下标
        int curPosition = position;
        // Every list row is mapped to an index in dataList, and the top entries chosen by
        // initData() are skipped. With slides and a sub-column row, rows 0 and 1 are those two
        // special rows, and row 2 maps to curPosition 0, which reads the first non-top item.
        if (topArticleNum > 0 && isShowSubColumn) {
            // Rows 0 and 1 keep their position here, since they are the header and grid rows.
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position >= 2) {
                curPosition = position - 2;
            }
        }

        if (topArticleNum == 0 && isShowSubColumn) {
            // Without top slides, row 0 is the grid, so later rows move back by one. For example,
            // row 3 reads curPosition 2.
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && curPosition > 0) {
                curPosition = curPosition - 1;
            }
        }

        // With slides but no sub-columns, row 0 is the header, so rows move back by one. Row 1
        // gives curPosition 0, the first non-top item.
        if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
            // Worked example: the header row 0 gives curPosition -1. finalPosition below then
            // falls back to topArticleNum - 1, so the header still gets a dataList entry for its
            // row click.
            if (topArticleNum != 0 && topArticleNum > 0) {
                curPosition = curPosition - 1;
            }
        }

        // With no slides and no sub-columns, none of the shifts above apply, so finalPosition
        // equals position.
        // With slides, curPosition indexes the non-top items and is mapped back to dataList.
        final int finalPosition = this.topArticleNum > 0 && curPosition >= 0 && curPosition < listDataList.size()
                ? dataList.indexOf(listDataList.get(curPosition)) : this.topArticleNum + curPosition;
        // Stays null when finalPosition is past the list, and field extraction is skipped.
        HashMap<String, String> newshashMap = null;
        // Guards against an out-of-range finalPosition, such as the fallback index for a list
        // shorter than expected.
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
        // Everything up to the read-count text is copied into locals so the anonymous listeners
        // can use them as finals.
        if (finalNewshashMap != null) {
            final String fileID = finalNewshashMap.get("fileID");
            title = finalNewshashMap.get("title");
            tag = finalNewshashMap.get("tag");
            // Tags longer than 8 characters are cut. For example, "ABCDEFGHIJ" becomes "ABCDEFGH".
            if (tag != null && tag.length() > 8) {
                tag = tag.substring(0, 8);
            }
            // Keys are read only when present, so absent keys leave the locals null, and the row
            // types that need them check for null.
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

            // The recSubs JSON is parsed into beans, and hidden sub-columns (isHide not 0) are
            // dropped before the recommendation rows use them.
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

            // Recommended articles with isTop other than 0 are dropped. The one-subscription row
            // previews the first remaining one.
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

            // An empty publishTime becomes null, so later isBlank checks hide the time view
            // instead of showing an empty relative time.
            publishTime = finalNewshashMap.get("publishTime");
            if (publishTime != null && !publishTime.equals("")) {
                publishTime = DateUtils.transRelativeTime(publishTime);
            } else {
                publishTime = null;
            }
            // realPublishTime is shown for specials ("3") in place of publishTime when it exists.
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
                // countClick must be an integer string when present, otherwise parseInt throws.
                // Counts above 10000 are shown in units of 10,000 to one decimal, so 12345 becomes
                // "1.2万" followed by the read suffix.
                int count_int = Integer.parseInt(finalNewshashMap.get("countClick"));
                if (count_int > 10000) {
                    double tempCountInfo = count_int;
                    // Live items ("6") take the join suffix instead of the read suffix, both with
                    // the large and with the small count.
                    if ("6".equals(articleType)) {
                        countInfo = new BigDecimal(tempCountInfo * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" + ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    } else {
                        countInfo = new BigDecimal(tempCountInfo * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                } else {
                    // 10000 itself takes this branch and shows "10000" plus the suffix.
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
            // Only the Wi-Fi-only theme setting makes image loading depend on the network type.
            isWifi = NetworkUtils.isWifi(mContext);
        } else {
            isWifi = true;
        }

        // The divider style comes from the same dataList entry as the bound item, or from an empty
        // string when the index is past the list.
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

        // Copies into finals so the anonymous listeners can capture them. Holders not used by this
        // row type stay null.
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

        // Final copies of the item fields for use inside the listeners.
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

        // The title view for this row, handed to the row click listener at the end so the title
        // can be grayed. It stays null for rows without one.
        TextView textView = null;
        switch (viewType) {
            case 0:
                // The slides and their count are pushed on each bind, so the header picks up a
                // re-split list after setNewsDataList.
                viewHolderTopFinal.newHeaderView.updateDataList(topDataList);
                viewHolderTopFinal.newHeaderView.updateTopArticleNum(this.topArticleNum);
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6: {
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_02346-viewHolderNomal:" + finalNewshashMap.toString());
                // The small-window play icon shows only on type 3 rows (articleType "2" in normal
                // mode) and only when the isOpenSmallWindowsPlayer flag is on. Which icon shows
                // depends on the picture side.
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
                // isTripleGraph "1", in any letter case, switches to the new-style layout with
                // rounded images.
                if (finalNewshashMap.containsKey("isTripleGraph") && finalNewshashMap.get("isTripleGraph").equalsIgnoreCase("1")) {
                    isTripleGraph = true;
                } else {
                    isTripleGraph = false;
                }
                // Only one of the two three-image layouts is visible per row.
                if (isTripleGraph) {
                    viewHolderNomalFinal.old_style_images_layout.setVisibility(View.GONE);
                    viewHolderNomalFinal.new_style_images_layout.setVisibility(View.VISIBLE);
                } else {
                    viewHolderNomalFinal.old_style_images_layout.setVisibility(View.VISIBLE);
                    viewHolderNomalFinal.new_style_images_layout.setVisibility(View.GONE);
                }
                //三张小图
                if (articleTypeFinal != null && articleTypeFinal.equals("0") && (!StringUtils.isBlank(pic1Final) && !StringUtils.isBlank(pic2Final) && !StringUtils.isBlank(pic3Final) || isTripleGraph)) {
                    // The three-image part applies to articleType "0" with all three pictures, or
                    // to any triple-graph item. The single-image part is hidden.
                    viewHolderNomalFinal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    viewHolderNomalFinal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                    viewHolderNomalFinal.saImgNewsImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImage1.setAdjustViewBounds(true);
                    viewHolderNomalFinal.new_style_images_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.new_style_images_1.setAdjustViewBounds(true);
                    // Mode "1": a slot shows only when its picture exists. With a picture and no
                    // Wi-Fi, the old-style slot gets the three-image placeholder.
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic1Final)) {
                            viewHolderNomalFinal.saImgNewsImage1.setVisibility(View.VISIBLE);
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage1.setImageDrawable(drawableThree);
                            } else {
                                // A GIF URL gets the GIF query string. The target view depends on
                                // isTripleGraph, and drawableThree shows until the image arrives.
                                Glide.with(mContext).load(pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(isTripleGraph ? viewHolderNomalFinal.new_style_images_1 : viewHolderNomalFinal.saImgNewsImage1);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(isTripleGraph ? viewHolderNomalFinal.new_style_images_1 : viewHolderNomalFinal.saImgNewsImage1);
                                }
                            }
                        } else {
                            // With no first picture in mode "1", the old slot is hidden and the
                            // new-style slot shows the placeholder.
                            viewHolderNomalFinal.saImgNewsImage1.setVisibility(View.GONE);
                            viewHolderNomalFinal.new_style_images_1.setImageDrawable(drawableThree);
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        // Mode "2" keeps the slot visible and falls back to a default drawable
                        // when the picture is missing.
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
                        // Any other mode hides the first old-style slot.
                        viewHolderNomalFinal.saImgNewsImage1.setVisibility(View.GONE);
                    }
                    // Each old-style cell gets the precomputed size, for example 332 by 248 px.
                    // The first two get a 6dp right margin as a gap, and the third gets none.
                    LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                    imageParams1.rightMargin = DisplayUtil.dip2px(mContext, 6.0f);
                    viewHolderNomalFinal.saImgNewsImage1.setLayoutParams(imageParams1);
                    viewHolderNomalFinal.saImgNewsImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImage2.setAdjustViewBounds(true);
                    viewHolderNomalFinal.new_style_images_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.new_style_images_2.setAdjustViewBounds(true);
                    // The second and third slots repeat the same mode logic, with
                    // ic_topic_discuss_image21 as the new-style fallback.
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
                    LinearLayout.LayoutParams imageParams3 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                    viewHolderNomalFinal.saImgNewsImage3.setLayoutParams(imageParams3);
                    viewHolderNomalFinal.tvNewsItemTitle1.setText(StringUtils.formatString(titleFinal));
                    viewHolderNomalFinal.tvNewsItemCopyright1.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyrightFinal) && isCopyrightFinal.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomalFinal.tvNewsItemCopyright1);
                    }
                    textView = viewHolderNomalFinal.tvNewsItemTitle1;
                    // Live items ("6") follow the live-count flag; other types follow the
                    // read-count flag.
                    if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                        viewHolderNomalFinal.tvReadCount1.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolderNomalFinal.tvReadCount1.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                    }
                    viewHolderNomalFinal.tvReadCount1.setText(countInfoFinal);
                    // With times hidden or a blank time, the text is cleared so a reused view
                    // shows no old value.
                    if (!StringUtils.isBlank(publishTimeFinal) && isShowPublishTime) {
                        viewHolderNomalFinal.tvNewsItemPublishTime1.setText(publishTimeFinal);
                    } else {
                        viewHolderNomalFinal.tvNewsItemPublishTime1.setText("");
                    }
                    // A blank tag hides the tag label instead of showing an empty one.
                    if (!StringUtils.isBlank(tagFinal)) {
                        viewHolderNomalFinal.tvNewsItemTag1.setVisibility(View.VISIBLE);
                        viewHolderNomalFinal.tvNewsItemTag1.setText(tagFinal);
                    } else {
                        viewHolderNomalFinal.tvNewsItemTag1.setVisibility(View.GONE);
                    }
                    // Videos ("2") show the type-tag image, and the audio check below can change
                    // that.
                    if (articleTypeFinal != null && articleTypeFinal.equals("2")) {
                        viewHolderNomalFinal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomalFinal.imgNewsItemTag1.setVisibility(View.GONE);
                    }
                    // The audio file key decides the badge. A value longer than 3 characters
                    // ending in "mp3" (any letter case), such as "a.MP3", shows the voice badge,
                    // and other such values hide the tag. A missing or short value keeps the
                    // visibility set above and sets the video badge.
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
                        viewHolderNomalFinal.imgNewsItemTag1.setBackgroundDrawable(badgeDrawableV);
                    }
                    // The time view's visibility follows the flag even when the text was set
                    // above.
                    viewHolderNomalFinal.tvNewsItemPublishTime1.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                    //已读/未读
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                        // A fileID marked read by ReadStatusHelper draws the title in dark gray;
                        // otherwise the normal colour is used.
                        viewHolderNomalFinal.tvNewsItemTitle1.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomalFinal.tvNewsItemTitle1.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }

                    //专题文章不显示标题
                    if (!StringUtils.isBlank(articleTypeFinal) && articleTypeFinal.equals("3")) {
                        // Specials hide the single-image title, which sits inside the single-image
                        // part that this branch hides.
                        viewHolderNomalFinal.tvNewsItemTitle.setVisibility(View.GONE);
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                            viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }

                    // The new-style images are set to crop again once the picture slots are
                    // filled.
                    if (isTripleGraph) {
                        viewHolderNomalFinal.new_style_images_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderNomalFinal.new_style_images_1.setAdjustViewBounds(true);
                        viewHolderNomalFinal.new_style_images_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderNomalFinal.new_style_images_2.setAdjustViewBounds(true);
                        viewHolderNomalFinal.new_style_images_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderNomalFinal.new_style_images_3.setAdjustViewBounds(true);
                    }

                } else {
                    // Single-image branch: the single-image part shows, and newListImageIsLeft
                    // picks the left or right frame.
                    viewHolderNomalFinal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                    viewHolderNomalFinal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);

                    // Only one of the two picture frames shows, matching the side chosen in the
                    // constructor.
                    viewHolderNomalFinal.flNewsListNomalLeftImage.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                    viewHolderNomalFinal.flNewsListNomalRightImage.setVisibility(newListImageIsLeft ? View.GONE : View.VISIBLE);

                    viewHolderNomalFinal.saImgNewsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImage.setAdjustViewBounds(true);

                    viewHolderNomalFinal.saImgNewsImageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomalFinal.saImgNewsImageRight.setAdjustViewBounds(true);

                    // Mode "1" hides both the image and its frame when pic1 is missing, so the
                    // title takes the full width.
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(pic1Final)) {
                            (newListImageIsLeft ? viewHolderNomalFinal.saImgNewsImage : viewHolderNomalFinal.saImgNewsImageRight).setVisibility(View.VISIBLE);
                            // Without Wi-Fi, both image views get the placeholder, whichever side
                            // is visible.
                            if (!isWifi) {
                                viewHolderNomalFinal.saImgNewsImage.setImageDrawable(drawableLeft);
                                viewHolderNomalFinal.saImgNewsImageRight.setImageDrawable(drawableLeft);
                            } else {
                                // Uses the single-image query strings, for example the 240x180
                                // webp crop for 4:3.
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
                        // Mode "2" always shows the image and uses leftImageShowNormalDrawable as
                        // a resource fallback when pic1 is missing.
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
                    // Live tags are cut to four characters. For example, a six-character tag keeps
                    // its first four. Other types show the full tag, which is already capped at
                    // eight.
                    if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                        //直播的标签最多显示4个字
                        if (!StringUtils.isBlank(tagFinal) && tagFinal.length() > 4) {
                            tagShow = tagFinal.substring(0, 4);
                        } else {
                            tagShow = tagFinal;
                        }
                        // Live items use the live-count flag for the read count.
                        viewHolderNomalFinal.tvReadCount.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolderNomalFinal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                        tagShow = tagFinal;
                    }
                    viewHolderNomalFinal.tvReadCount.setText(countInfoFinal);

                    // Specials with realPublishTime keep the time hidden but set the text. Other
                    // rows with a publish time follow isShowPublishTime. A blank time only clears
                    // the text and leaves the visibility as it was.
                    if ("3".equals(articleTypeFinal) && !StringUtils.isBlank(realPublishTimeFinal)) {
                        viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                        viewHolderNomalFinal.tvNewsItemPublishTime.setText(realPublishTimeFinal);
                    } else if (!StringUtils.isBlank(publishTimeFinal)) {
                        viewHolderNomalFinal.tvNewsItemPublishTime.setText(publishTimeFinal);
                        viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolderNomalFinal.tvNewsItemPublishTime.setText("");
                    }

                    // The live-trimmed tag or the full tag; a blank one hides the label.
                    if (!StringUtils.isBlank(tagShow)) {
                        viewHolderNomalFinal.tvNewsItemTag.setVisibility(View.VISIBLE);
                        viewHolderNomalFinal.tvNewsItemTag.setText(tagShow);
                    } else {
                        viewHolderNomalFinal.tvNewsItemTag.setVisibility(View.GONE);
                    }

                    if (articleTypeFinal != null && articleTypeFinal.equals("2")) {
                        viewHolderNomalFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomalFinal.imgNewsItemTag.setVisibility(View.GONE);
                    }

                    // Same audio badge rule as in the three-image part: only names ending in "mp3"
                    // show the voice badge.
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

                    // Hidden by default. The live, ask and vote branches below show it when they
                    // have a status.
                    viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                    //专题文章隐藏类型标签
                    if (articleTypeFinal != null && articleTypeFinal.equals("3")) {
                        // Specials keep the type label hidden but still style it, so the holder's
                        // label has special styling if it is shown elsewhere.
                        viewHolderNomalFinal.tvNewsItemType.setVisibility(View.GONE);
                        viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));

                        if (themeData.themeGray == 1) {
                            viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                        } else if (themeData.themeGray == 0) {
                            viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                            // Fills the per-call drawable with the theme colour, so the special
                            // label gets a solid background.
                            drawable.setColor(Color.parseColor(themeData.themeColor));
                            viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                        } else {
                            viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                        }

                    } else if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                        // Maps the live start and end times to a status: "0" not started, "1" in
                        // progress, "2" finished, or an empty map when a time is missing or cannot
                        // be parsed.
                        HashMap<String, String> livingStatusMap = getLivingStatus(finalNewshashMap, "living");
                        Loger.e("livingStatusMap", livingStatusMap.get("showTime") + " : " + titleFinal + " : " + livingStatusMap.get("livingStatus"));
                        // A blank status shows the generic live label without times, in the else
                        // branch below.
                        if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                            viewHolderNomalFinal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            viewHolderNomalFinal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                            // -1 stays when the status is not a number, and the else branch then
                            // shows the generic live label.
                            int status = -1;
                            if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                                try {
                                    status = Integer.parseInt(livingStatusMap.get("livingStatus"));
                                } catch (Exception ex) {
                                }
                            }
                            // Not started: shows the prepare label and start time. The reminder
                            // button shows only when isShowLiveVideoType is 0, and its text
                            // depends on whether a reminder exists for this fileID.
                            if (status == 0) {
                                viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));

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
                                // fileID must be numeric, since Integer.valueOf throws on other
                                // text.
                                if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(finalNewshashMap.get("fileID")))) {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                } else {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                }
                                (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setOnClickListener(new NewLivingReminderOnClickListener(newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight, finalNewshashMap));
                            } else if (1 == status) {
                                (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                // In progress: the reminder hides and the end time is set,
                                // although the time view is hidden right after.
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
                                // Finished: the ended label shows and neither time view is
                                // visible.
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
                                // A status that is not 0, 1 or 2 shows the generic live label with
                                // white text.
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
                            viewHolderNomalFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));

                            if (themeData.themeGray == 1) {
                                viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderNomalFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                            } else {
                                viewHolderNomalFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                                viewHolderNomalFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            }
                        }
                        // Live rows show the status label and hide the publish time, which the
                        // status text replaces.
                        viewHolderNomalFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                        viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(View.GONE);

                    } else if (articleTypeFinal != null && articleTypeFinal.equals("0")) {//活动投票问答显示逻辑
                        //问答
                        if (!StringUtils.isBlank(dataList.get(finalPosition).get("提问开始时间")) && !StringUtils.isBlank(dataList.get(finalPosition).get("提问结束时间"))) {
                            // An ask item needs both ask start and end times, read from the same
                            // map as finalNewshashMap. The vote branch below is checked only when
                            // ask times are missing.
                            HashMap<String, String> askStatusMap = getLivingStatus(finalNewshashMap, "ask");

                            Loger.e("askStatusMap", askStatusMap.get("showTime") + " : " + titleFinal + " : " + askStatusMap.get("livingStatus"));

                            // The same status handling as live items, with ask-specific labels and
                            // the start or end time shown.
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
                                // Not started: the wait-to-start label. The reminder button
                                // follows isShowLiveVideoType, like a not-started live item.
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
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setOnClickListener(new NewLivingReminderOnClickListener(newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight, finalNewshashMap));
                                } else if (1 == status) {
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setVisibility(View.GONE);

                                    // In progress: the in-progress ask label and the end time stay
                                    // visible.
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

                                    // Finished: the ask-review label, and the time view is hidden.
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

                                    // Unknown status: the generic ask label.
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
                            // Ask rows show the status label in place of the publish time.
                            viewHolderNomalFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                            viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                        } else if (articleTypeFinal != null && articleTypeFinal.equals("0") && !StringUtils.isBlank(dataList.get(finalPosition).get("投票开始时间")) && !StringUtils.isBlank(dataList.get(finalPosition).get("投票结束时间"))) {
                            //投票
                            HashMap<String, String> askStatusMap = getLivingStatus(finalNewshashMap, "vote");

                            // Vote items follow the same status flow as ask items, with vote
                            // labels.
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
                                // Not started: the wait-to-start label and an optional reminder,
                                // with the same fileID rule as above.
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
                                    (newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight).setOnClickListener(new NewLivingReminderOnClickListener(newListImageIsLeft ? viewHolderNomalFinal.tvNewsLivingReminder : viewHolderNomalFinal.tvNewsLivingReminderRight, finalNewshashMap));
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
                            // Vote rows show the status label and hide the publish time.
                            viewHolderNomalFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                            viewHolderNomalFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                        } else {
                            // An articleType "0" item without ask or vote times shows no type
                            // label.
                            viewHolderNomalFinal.tvNewsItemType.setVisibility(View.GONE);
                        }
                    } else {
                        // Other article types, such as galleries or ads, show no type label in the
                        // normal layout.
                        viewHolderNomalFinal.tvNewsItemType.setVisibility(View.GONE);
                    }
                    // The read colour is set again here for the single-image title, after the
                    // status branches.
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                        viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }

                    // Specials get the same read colouring as the step above.
                    if (!StringUtils.isBlank(articleTypeFinal) && articleTypeFinal.equals("3")) {
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                            viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }

                    // The ratio resource is parsed as a float here. Values above 1.3334, such as
                    // "1.7778", give the title a 1.2 line-spacing multiplier; 4:3 or less gives
                    // 1.5.
                    if (Float.parseFloat(mContext.getResources().getString(R.string.leftImageShowNormalRatio)) > 1.3334) {
                        viewHolderNomalFinal.tvNewsItemTitle.setLineSpacing(0.0f, 1.2f);
                    } else {
                        viewHolderNomalFinal.tvNewsItemTitle.setLineSpacing(0.0f, 1.5f);
                    }
                }

                // Tag and reminder colours apply to both parts of the layout, whichever one is
                // visible.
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

                // Divider styles: isflag 0 gives a 0.5dp inset line, 2 gives a 4dp full-width
                // band, and any other value gives a 1dp full-width line. All three are set
                // explicitly because the view may be reused.
                if (this.isflag == 0) {
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderNomalFinal.viewNomalLine.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 0.5f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 8.0f);
                    viewHolderNomalFinal.viewNomalLine.setLayoutParams(linearParamsLine);
                } else if (this.isflag == 2) {
                    // The 4dp band has no side margins.
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderNomalFinal.viewNomalLine.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 4.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderNomalFinal.viewNomalLine.setLayoutParams(linearParamsLine);
                } else {
                    // Covers the default of -1, when the item has no isflag, with a 1dp line.
                    LinearLayout.LayoutParams linearParamsLine = (LinearLayout.LayoutParams) viewHolderNomalFinal.viewNomalLine.getLayoutParams();
                    linearParamsLine.height = DisplayUtil.dip2px(mContext, 1.0f);
                    linearParamsLine.rightMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    linearParamsLine.leftMargin = DisplayUtil.dip2px(mContext, 0.0f);
                    viewHolderNomalFinal.viewNomalLine.setLayoutParams(linearParamsLine);
                }
                break;
            }
            // Gallery rows (type 2) show three pictures without checking
            // isShowArticleDefaultImage. A missing picture falls back to a default drawable.
            case 2: {
                //带小图Item（带图片）
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_1-viewHolderImageNomal:" + finalNewshashMap.toString());
                viewHolderImageNomalFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                textView = viewHolderImageNomalFinal.tvNewsItemTitle;
                // Galleries use the general read-count flag; there is no live variant here.
                viewHolderImageNomalFinal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                viewHolderImageNomalFinal.tvReadCount.setText(countInfoFinal);

                // A blank time or hidden times clear the text so reused views show nothing old.
                if (!StringUtils.isBlank(publishTimeFinal) && isShowPublishTime) {
                    viewHolderImageNomalFinal.tvNewsItemPublishTime.setText(publishTimeFinal);
                } else {
                    viewHolderImageNomalFinal.tvNewsItemPublishTime.setText("");
                }

                if (!StringUtils.isBlank(tagFinal)) {
                    viewHolderImageNomalFinal.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderImageNomalFinal.tvNewsItemTag.setText(tagFinal);
                } else {
                    viewHolderImageNomalFinal.tvNewsItemTag.setVisibility(View.GONE);
                }
                // Hidden first, then shown only for isCopyright "1", because the holder may carry
                // a previous item's state.
                viewHolderImageNomalFinal.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyrightFinal) && isCopyrightFinal.equals("1")) {
                    showAndSetCopyrightView(viewHolderImageNomalFinal.tvNewsItemCopyright);
                }

                // Triple-graph galleries show the rounded new-style images; others show the
                // old-style row.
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

                // Set before the load so the placeholder and the loaded image are cropped to the
                // cell.
                viewHolderImageNomalFinal.saImgNewsImage1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderImageNomalFinal.saImgNewsImage1.setAdjustViewBounds(true);

                // With a picture and Wi-Fi, the load goes to the view for the active style.
                // Without Wi-Fi, only the old-style slot gets the placeholder.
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
                    // A missing first picture sets defaults in both styles, so a reused view does
                    // not keep an old image.
                    viewHolderImageNomalFinal.saImgNewsImage1.setImageResource(R.drawable.new_list_nomal_item_image);
                    viewHolderImageNomalFinal.new_style_images_1.setImageResource(R.drawable.new_list_nomal_item_image);
                }

                viewHolderImageNomalFinal.saImgNewsImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderImageNomalFinal.saImgNewsImage2.setAdjustViewBounds(true);
                // The second and third pictures follow the same rule, with
                // ic_topic_discuss_image21 as the new-style fallback.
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
                // Re-applies cropping to the new-style views in triple-graph mode.
                if (isTripleGraph2) {
                    viewHolderImageNomalFinal.new_style_images_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderImageNomalFinal.new_style_images_1.setAdjustViewBounds(true);
                    viewHolderImageNomalFinal.new_style_images_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderImageNomalFinal.new_style_images_2.setAdjustViewBounds(true);
                    viewHolderImageNomalFinal.new_style_images_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderImageNomalFinal.new_style_images_3.setAdjustViewBounds(true);
                }

                // Same cell sizes and 6dp gaps as the three-image normal rows, for example 332 by
                // 248 px with no gap after the third.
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
                    // Read titles are dark gray, unread ones use the normal list colour.
                    viewHolderImageNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderImageNomalFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                // The tag colour follows the theme: grey in grey mode, otherwise themeColor.
                if (themeData.themeGray == 1) {
                    viewHolderImageNomalFinal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderImageNomalFinal.tvNewsItemTag.setTextColor(Color.parseColor(themeData.themeColor));
                }

                // Same divider rule as the other rows, applied to the gallery's divider view.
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
            // Type 7 covers event rows (activity, vote or ask times) and normal-mode "7" items,
            // bound to the big layout.
            case 7: {
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_7-title" + titleFinal);
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_7-viewHolderBigActive:" + finalNewshashMap.toString());
                // Both title views get the text; visibility below picks the circular new-style
                // title or the plain one.
                viewHolderBigFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                viewHolderBigFinal.new_style_item_title.setText(StringUtils.formatString(titleFinal));
                textView = viewHolderBigFinal.tvNewsItemTitle;
                boolean isTripleGraph3;
                if (finalNewshashMap.containsKey("isTripleGraph") && finalNewshashMap.get("isTripleGraph").equalsIgnoreCase("1")) {
                    isTripleGraph3 = true;
                } else {
                    isTripleGraph3 = false;
                }
                // The new-style three-image layout applies here only to articleType "0"
                // triple-graph items.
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
                // isHidTitle "1", in any letter case, hides the bottom text block and shows the
                // image with top and bottom margins.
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
                        // List style 2 rounds the big image's corners by 10.
                        viewHolderBigFinal.imgNewsItemBigImage.setRadius(10, 10);
                    }

                    // The bottom shadow shows only for pure-image events: activity or vote times,
                    // or big live items.
                    if (isShowPureImageLayout(finalNewshashMap)) {
                        viewHolderBigFinal.bottom_shape.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderBigFinal.bottom_shape.setVisibility(View.GONE);
                    }
                } else {
                    // Resets the rounding and the margins, because a reused holder may have shown
                    // a title-less item.
                    viewHolderBigFinal.imgNewsItemBigImage.setRadius(0, 0);
                    viewHolderBigFinal.news_bottom_layout.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.new_style_top_margin.setVisibility(View.GONE);
                    viewHolderBigFinal.new_style_bottom_margin.setVisibility(View.GONE);
                    viewHolderBigFinal.bottom_shape.setVisibility(View.GONE);
                }

                // The read count follows the general flag for event rows.
                viewHolderBigFinal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                viewHolderBigFinal.tvReadCount.setText(countInfoFinal);

                //获取本地活动的状态
                HashMap<String, String> activeStatusMap = new HashMap<>();
                // These locals shadow the key fields, which is why the keys are read through
                // NewsAdapter.this.
                String activeEndTime = finalNewshashMap.get(NewsAdapter.this.activeEndTime);
                String activeStartTime = finalNewshashMap.get(NewsAdapter.this.activeStartTime);
                String voteStartTime = finalNewshashMap.get(NewsAdapter.this.voteStartTime);
                String voteEndTime = finalNewshashMap.get(NewsAdapter.this.voteEndTime);
                String askStartTime = finalNewshashMap.get(NewsAdapter.this.askStartTime);
                String askEndTime = finalNewshashMap.get(NewsAdapter.this.askEndTime);
                String activeType = "";
                // Activity times take priority, then vote, then ask. The chosen kind's showTime
                // replaces both the start and end strings.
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

                // The type label is shown first; the status branches below set its text, and a
                // missing status hides it again.
                viewHolderBigFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                Loger.e("AAAAAAAAAA:", "" + finalNewshashMap.get("title"));

                if (!StringUtils.isBlank(activeStatusMap.get("livingStatus"))) {
                    // Not started: the wait label on both the bottom and the overlay type views,
                    // with the start time.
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
                        // Here activeEndTime holds the showTime set above, so a blank showTime
                        // hides the time.
                        if (!StringUtils.isBlank(activeEndTime)) {
                            viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                                viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.VISIBLE);
                            }
                            viewHolderBigFinal.tvNewsItemPublishTime.setText(activeStartTime + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            viewHolderBigFinal.tv_news_item_living_time_angle.setText(activeStartTime + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        }
                    } else if ("1".equals(activeStatusMap.get("livingStatus"))) {
                        // In progress: the in-progress label and the end time.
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

                        // For asks, only the bottom label switches to the ask wording; the overlay
                        // keeps the generic in-progress text.
                        if ("ask".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                        }
                    } else if (activeStatusMap.get("livingStatus").equals("2")) {
                        // Finished: the label depends on the kind. Ask sets only the bottom label.
                        if ("active".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                            viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                        } else if ("vote".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                            viewHolderBigFinal.tv_news_item_type_angle.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                        } else if ("ask".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                        }

                        // Grey mode uses the per-call stroke drawable; otherwise the ending
                        // background with white text.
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

                        // For finished events both time views end up hidden, even though their
                        // text was set just above.
                        viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                        viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                    } else {
                        // Any other status, such as the empty string for a start equal to the
                        // current minute, shows the plain kind label.
                        if ("active".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active));
                        } else if ("vote".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                        } else if ("ask".equalsIgnoreCase(activeType)) {
                            viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                        }
                    }
                    // In list style 2 with a pure-image overlay, the overlay label gets a
                    // round-rect background in dialogColor.
                    if (isHideTitle && isShowPureImageLayout(finalNewshashMap) && this.mContext.getResources().getInteger(R.integer.news_list_style) == 2) {
                        viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(DrawableUtils.getRoundRectDrawable(30, dialogColor, dialogColor, 1));
                    }
                } else {
                    // Rows without a status hide both time views and the type label.
                    viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.tvNewsItemType.setVisibility(View.GONE);
                }

                // A non-blank tag shows in the bottom block and, for pure-image items with hidden
                // titles, also as a black overlay label.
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

                // Fills the triple-graph images for articleType "0" under the same mode rules as
                // the normal rows, with drawableThree as the placeholder.
                if (isTripleGraph3 && articleTypeFinal != null && articleTypeFinal.equals("0")) {
                    viewHolderBigFinal.new_style_images_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderBigFinal.new_style_images_1.setAdjustViewBounds(true);
                    // Mode "1" and mode "2" load the same way here; the only difference is that
                    // other modes skip loading.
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
                        // Modes other than "1" and "2" show the placeholder without loading.
                        viewHolderBigFinal.new_style_images_1.setImageDrawable(drawableThree);
                    }
                    // The second and third images fall back to ic_topic_discuss_image21 when
                    // missing.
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

                viewHolderBigFinal.imgNewsItemBigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // pic1 drives the big picture and the frame ratio.
                if (!StringUtils.isBlank(pic1Final)) {
                    // 720 is the pixel width requested from the image server for big pictures.
                    String zoom = "720";
                    viewHolderBigFinal.imgNewsItemBigImage.setVisibility(View.VISIBLE);
                    // A per-item bigPic overrides the mode carried from earlier rows before
                    // choosing the scale.
                    if (!StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(finalNewshashMap, "bigPic"));
                    }
                    //3小图 5大图
                    int sizeScale;
                    // Equivalent to isBigMode != 1: mode 1 gets sizeScale 5 with a 720x405 crop,
                    // and every other value, including 0 and 2, gets 3 with a 720x240 crop.
                    if (isBigMode == 2 || isBigMode != 1) {
                        sizeScale = 3;
                    } else {
                        sizeScale = 5;
                    }

                    Loger.i("NewsAdapter", "NewsAdapter,TYPES_7_BIG-no-gif-isBigMode:" + isBigMode + ",sizeScale:" + sizeScale);

                    // The scale code is passed to AdUtils, and the result sets the frame's aspect
                    // ratio before the image loads.
                    viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                    //这里拼接oss图片参数
                    String pic1Url = pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? sizeScale == 3 ? pic1Final + "?x-oss-process=image/resize,m_fill,w_" + zoom + ",h_" + 240 + ",limit_0/auto-orient,0" : pic1Final + "?x-oss-process=image/resize,m_fill,w_" + zoom + ",h_" + 405 + ",limit_0/auto-orient,0" : sizeScale == 3 ? pic1Final + "?x-oss-process=image/resize,m_fill,w_" + zoom + ",h_" + 240 + ",limit_0/auto-orient,0/format,webp" : pic1Final + "?x-oss-process=image/resize,m_fill,w_" + zoom + ",h_" + 405 + ",limit_0/auto-orient,0/format,webp";

                    // GIF URLs get the same crop without the webp conversion.
                    if (!isWifi) {
                        // Without Wi-Fi, the placeholder matches the scale: 3:1 for scale 3 and
                        // 16:9 otherwise.
                        viewHolderBigFinal.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                    } else {
                        // The same placeholder is used on error, so a failed load keeps the right
                        // shape.
                        Glide.with(mContext).load(pic1Url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(sizeScale == 3 ? drawable31 : drawable169).error(sizeScale == 3 ? drawable31 : drawable169).into(viewHolderBigFinal.imgNewsItemBigImage);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.imgNewsItemBigImage);
                        }
                    }
                } else {
                    // Without a picture: modes 2 and 0 give scale 3, mode 1 gives 5, and any other
                    // value leaves 0. A scale of 0 shows the 16:9 placeholder because it is not 3.
                    if (!StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(finalNewshashMap, "bigPic"));
                    }
                    //3小图 5大图
                    int sizeScale = 0;
                    if (isBigMode == 2 || isBigMode == 0) {
                        sizeScale = 3;
                    } else if (isBigMode == 1) {
                        sizeScale = 5;
                    }

                    viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                    viewHolderBigFinal.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                }

                // Videos show the type tag. The audio step below overrides the badge for audio
                // items.
                if (articleTypeFinal != null && articleTypeFinal.equals("2")) {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.GONE);
                }

                String newsFile2 = finalNewshashMap.get("音频文件");
                // Unlike normal rows, any non-empty audio file value shows the voice badge here,
                // without checking for "mp3".
                if (newsFile2 != null && newsFile2.length() > 0) {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableA);
                } else {
                    viewHolderBigFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableV);
                }

                // After the status block, the living-time view is hidden and the type label is
                // shown.
                viewHolderBigFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBigFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                // The overlay type label shows only for pure-image items with hidden titles.
                if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.GONE);
                }
                // Both title views get the read colour, since either one may be visible.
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

                // Same divider rule as the other rows, applied to the big layout's top view.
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
            // Type 8 (articleType "8") shows an image in a ratio frame with the item title.
            case 8: {
                Loger.i("NewsAdapter", "NewsAdapter-TYPES_8-viewHolderAd:" + finalNewshashMap.toString());
                viewHolderAdFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                textView = viewHolderAdFinal.tvNewsItemTitle;
                // The ad label follows the theme: grey in grey mode, otherwise themeColor.
                if (this.themeData.themeGray == 1) {
                    viewHolderAdFinal.tvNewsItemTitleAd.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderAdFinal.tvNewsItemTitleAd.setTextColor(Color.parseColor(themeData.themeColor));
                }
                viewHolderAdFinal.imgNewsItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // A missing image URL shows the 3:1 placeholder.
                if (!StringUtils.isBlank(imgUrlFinal)) {
                    // Non-GIF images get a ratio from sizeScale and a resize query. GIFs keep
                    // their URL and the frame's ratio as it was.
                    String imgUrl1Final = imgUrlFinal;
                    //gif图不设比例也不拼接参数
                    if (!imgUrl1Final.endsWith(".gif") && !imgUrl1Final.endsWith(".GIF")) {
                        // sizeScale defaults to 6 and can be overridden by the item's sizeScale
                        // field. A non-numeric value is ignored and 6 is kept.
                        int sizeScale = 6;
                        if (finalNewshashMap != null && !StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "sizeScale"))) {
                            try {
                                sizeScale = Integer.parseInt(finalNewshashMap.get("sizeScale"));
                            } catch (Exception ex) {
                            }
                        }
                        // Only the frame ratio follows sizeScale. The URL is always cropped to
                        // 720x240 with webp.
                        viewHolderAdFinal.layoutAdRatio.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                        //这里拼接oss图片参数
                        imgUrl1Final = imgUrl1Final != null && (imgUrl1Final.endsWith(".gif") || imgUrl1Final.endsWith(".GIF")) ? imgUrl1Final + "?x-oss-process=image/resize,m_fill,w_" + 720 + ",h_" + 240 + ",limit_0/auto-orient,0" : imgUrl1Final + "?x-oss-process=image/resize,m_fill,w_" + 720 + ",h_" + 240 + ",limit_0/auto-orient,0/format,webp";
                    }
                    // Without Wi-Fi the 3:1 placeholder is shown; otherwise the image loads with
                    // it as placeholder and is greyed in grey mode.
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

                // Same divider rule as the other rows, on the row's bottom divider view.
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
            // Types 9 to 15 are the big-mode variants of normal items, sharing ViewHolderBig.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                Loger.i("zzz", "NewsAdapter-TYPEtv_news_item_living_timeS_0123467_BIG-viewHolderBig:" + finalNewshashMap.toString());
                //是否隐藏标题
                boolean isHideTitle;
                // isHidTitle "1" hides the text block and shows a bottom shadow, with the image
                // corners set by the list style.
                if (finalNewshashMap.containsKey("isHidTitle") && finalNewshashMap.get("isHidTitle").equalsIgnoreCase("1")) {
                    isHideTitle = true;
                } else {
                    isHideTitle = false;
                }
                if (isHideTitle) {
                    viewHolderBigFinal.news_bottom_layout.setVisibility(View.GONE);
                    viewHolderBigFinal.bottom_shape.setVisibility(View.VISIBLE);
                    // List style 2 rounds the image, the shadow and the top shadow with radius 10.
                    // The backgrounds must be GradientDrawable for these casts.
                    if (this.mContext.getResources().getInteger(R.integer.news_list_style) == 2) {
                        viewHolderBigFinal.imgNewsItemBigImage.setRadius(10, 10);
                        ((GradientDrawable) viewHolderBigFinal.bottom_shape.getBackground()).setCornerRadii(new float[]{10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f});
                        ((GradientDrawable) viewHolderBigFinal.nor_top_shadow2.getBackground()).setCornerRadii(new float[]{10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f});
                    } else {
                        ((GradientDrawable) viewHolderBigFinal.bottom_shape.getBackground()).setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
                    }
                    viewHolderBigFinal.new_style_top_margin.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.new_style_bottom_margin.setVisibility(View.VISIBLE);
                    // Without a tag the black overlay tag is hidden.
                    if (StringUtils.isBlank(tagFinal)) {
                        viewHolderBigFinal.news_style_angle.setVisibility(View.GONE);
                    } else {
                        viewHolderBigFinal.news_style_angle.setText(tagFinal);
                        viewHolderBigFinal.news_style_angle.setVisibility(View.VISIBLE);
                        viewHolderBigFinal.news_style_angle.setBackgroundDrawable(DrawableUtils.getRoundRectDrawable(0, Color.BLACK, Color.BLACK, 1));
                    }
                    // The overlay type and time labels and the shadow show only for pure-image
                    // items.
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
                    // Showing the title resets every overlay piece and squares the shadow corners,
                    // because holders are reused.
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
                // Specials hide the title in the big layout.
                if (articleTypeFinal != null && articleTypeFinal.equals("3")) {
                    viewHolderBigFinal.tvNewsItemTitle.setVisibility(View.GONE);
                } else {
                    viewHolderBigFinal.tvNewsItemTitle.setVisibility(View.VISIBLE);
                }
                viewHolderBigFinal.tvNewsItemTitle.setText(StringUtils.formatString(titleFinal));
                textView = viewHolderBigFinal.tvNewsItemTitle;
                // Live items use the live-count flag; others use the general read-count flag.
                if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                    viewHolderBigFinal.tvReadCount.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                } else {
                    viewHolderBigFinal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                }
                viewHolderBigFinal.tvReadCount.setText(countInfoFinal);
                // Specials with realPublishTime hide the whole bottom block and the overlay time.
                // The text is still set.
                if ("3".equals(articleTypeFinal) && !StringUtils.isBlank(realPublishTimeFinal)) {
                    viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    viewHolderBigFinal.news_bottom_layout.setVisibility(View.GONE);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                    viewHolderBigFinal.tvNewsItemPublishTime.setText(realPublishTimeFinal);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setText(realPublishTimeFinal);
                } else if (!StringUtils.isBlank(publishTimeFinal)) {
                    // Other rows mirror the publish time into the overlay time view, and both
                    // follow isShowPublishTime.
                    viewHolderBigFinal.tvNewsItemPublishTime.setText(publishTimeFinal);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setText(publishTimeFinal);
                    viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                    viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                } else {
                    viewHolderBigFinal.tvNewsItemPublishTime.setText("");
                    viewHolderBigFinal.tv_news_item_living_time_angle.setText("");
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
                // Resets the live views; the live branch below shows them as needed.
                viewHolderBigFinal.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.GONE);
                viewHolderBigFinal.tvNewsLivingReminder.setVisibility(View.GONE);
                // Specials keep the type label hidden but style it, as in the normal rows.
                if (articleTypeFinal != null && articleTypeFinal.equals("3")) {
                    viewHolderBigFinal.tvNewsItemType.setVisibility(View.GONE);
                    viewHolderBigFinal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                    if (themeData.themeGray == 1) {
                        viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                        viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                    } else if (themeData.themeGray == 0) {
                        viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                        drawable.setColor(Color.parseColor(themeData.themeColor));
                        viewHolderBigFinal.tvNewsItemType.setBackgroundDrawable(drawable);
                    } else {
                        viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                    }
                } else if (articleTypeFinal != null && articleTypeFinal.equals("6")) {
                    // Live status works as in the normal rows, but the reminder button stays
                    // hidden in this layout even before the start.
                    HashMap<String, String> livingStatusMap = getLivingStatus(finalNewshashMap, "living");
                    if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                        viewHolderBigFinal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        // The overlay time shows only for pure-image items with hidden titles.
                        if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                            viewHolderBigFinal.tv_news_item_living_time_angle.setVisibility(View.VISIBLE);
                        }
                        viewHolderBigFinal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        viewHolderBigFinal.tv_news_item_living_time_angle.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        viewHolderBigFinal.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        viewHolderBigFinal.tv_news_item_type_angle.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        viewHolderBigFinal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                        viewHolderBigFinal.tv_news_item_type_angle.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
                        // Not started: the prepare label. The reminder text and listener are set
                        // although the button stays hidden.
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
                            // The reminder button is hidden in big rows for every live status.
                            viewHolderBigFinal.tvNewsLivingReminder.setVisibility(View.GONE);
                            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(finalNewshashMap.get("fileID")))) {
                                viewHolderBigFinal.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                            } else {
                                viewHolderBigFinal.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                            }
                            viewHolderBigFinal.tvNewsLivingReminder.setOnClickListener(new NewLivingReminderOnClickListener(viewHolderBigFinal.tvNewsLivingReminder, finalNewshashMap));
                        } else if ("1".equals(livingStatusMap.get("livingStatus"))) {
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
                    // Live rows show the type label; the publish time is hidden because the status
                    // text replaces it.
                    viewHolderBigFinal.tvNewsItemType.setVisibility(View.VISIBLE);
                    if (isHideTitle && isShowPureImageLayout(finalNewshashMap)) {
                        viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.VISIBLE);
                    }
                    viewHolderBigFinal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    // List style 2 gives the pure-image overlay label a round-rect background in
                    // dialogColor.
                    if (isHideTitle && isShowPureImageLayout(finalNewshashMap) && this.mContext.getResources().getInteger(R.integer.news_list_style) == 2) {
                        viewHolderBigFinal.tv_news_item_type_angle.setBackgroundDrawable(DrawableUtils.getRoundRectDrawable(30, dialogColor, dialogColor, 1));
                    }
                } else {
                    // Non-live, non-special rows show no type labels.
                    viewHolderBigFinal.tvNewsItemType.setVisibility(View.GONE);
                    viewHolderBigFinal.tv_news_item_type_angle.setVisibility(View.GONE);
                }

                // pic1 decides the picture. With a picture the default is scale 5, and a bigPic of
                // 2 switches to 3.
                if (!StringUtils.isBlank(pic1Final)) {
                    //3小图 5大图 6原比例
                    int sizeScale = 5;
                    // The item's bigPic, when present, replaces the mode carried over from earlier
                    // rows.
                    if (!StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(finalNewshashMap, "bigPic"));
                    }
                    if (isBigMode == 2) {
                        sizeScale = 3;
                    }
                    Loger.i("NewsAdapter", "NewsAdapter,TYPES_7_BIG-no-gif-isBigMode:" + isBigMode + ",sizeScale:" + sizeScale);
                    String pic1Url;
                    // Specials ("3") and ads ("4") use scale 6. Their URL asks for a 720-wide
                    // image that keeps its aspect (m_lfit) instead of a crop.
                    if (articleTypeFinal != null && (articleTypeFinal.equals("3") || articleTypeFinal.equals("4"))) {
                        sizeScale = 6;
                        viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(6));
                        pic1Url = pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0/format,webp");
                    } else {
                        // Other types crop to 720x240 for scale 3 or 720x405 for scale 5, without
                        // webp for GIFs.
                        viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                        pic1Url = pic1Final + (pic1Final != null && (pic1Final.endsWith(".gif") || pic1Final.endsWith(".GIF")) ? sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0" : sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp");
                    }
                    Loger.i("NewsAdapter", "NewsAdapter,TYPES_7_BIG-no-gif-isBigModesilver:" + isBigMode + ",sizeScale:" + sizeScale + ",sifi" + isWifi);
                    // Without Wi-Fi: the 3:1 placeholder for scale 3, otherwise 16:9, including
                    // scale 6.
                    if (!isWifi) {
                        viewHolderBigFinal.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                        viewHolderBigFinal.imgNewsItemBigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderBigFinal.imgNewsItemBigImage.setAdjustViewBounds(true);
                    } else {
                        // Specials and ads use the 6:1 placeholder slot, which holds the same 16:9
                        // image as drawable169.
                        Drawable placeholderDrawable;
                        if (articleTypeFinal != null && (articleTypeFinal.equals("3") || articleTypeFinal.equals("4"))) {
                            placeholderDrawable = this.drawable61;
                        } else if (sizeScale == 3) {
                            placeholderDrawable = drawable31;
                        } else {
                            placeholderDrawable = drawable169;
                        }
                        // The placeholder also shows on error, so a failed load keeps the frame
                        // filled.
                        Glide.with(mContext).load(pic1Url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholderDrawable).error(placeholderDrawable).into(viewHolderBigFinal.imgNewsItemBigImage);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderBigFinal.imgNewsItemBigImage);
                        }
                    }
                } else {
                    // Without a picture: modes 2 and 0 give scale 3, mode 1 gives 5, and other
                    // values leave 0, which shows the 16:9 placeholder.
                    if (!StringUtils.isBlank(MapUtils.getString(finalNewshashMap, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(finalNewshashMap, "bigPic"));
                    }
                    int sizeScale = 0;
                    if (isBigMode == 2 || isBigMode == 0) {
                        sizeScale = 3;
                    } else if (isBigMode == 1) {
                        sizeScale = 5;
                    }
                    viewHolderBigFinal.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    viewHolderBigFinal.imgNewsItemBigImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                }

                // Same video-tag and audio-badge rules as type 7: any non-empty audio file value
                // shows the voice badge.
                if (articleTypeFinal != null && articleTypeFinal.equals("2")) {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.GONE);
                }

                String newsFile3 = finalNewshashMap.get("音频文件");
                if (newsFile3 != null && newsFile3.length() > 0) {
                    viewHolderBigFinal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableA);
                } else {
                    viewHolderBigFinal.imgNewsItemTag.setBackgroundDrawable(badgeDrawableV);
                }

                // Read colouring for the title, repeated for specials below with the same outcome.
                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                    viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                if (!StringUtils.isBlank(articleTypeFinal) && articleTypeFinal.equals("3")) {
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(finalNewshashMap, "fileID"))) {
                        viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderBigFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                }

                // Tag and reminder colours follow the theme.
                if (themeData.themeGray == 1) {
                    viewHolderBigFinal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    viewHolderBigFinal.tvNewsLivingReminder.setBackgroundColor(mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    viewHolderBigFinal.tvNewsItemTag.setTextColor(Color.parseColor(themeData.themeColor));
                    viewHolderBigFinal.tvNewsLivingReminder.setBackgroundColor(Color.parseColor(themeData.themeColor));
                }

                // Same divider rule as the other rows.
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
                if (isBigMode != 1 && viewType == 11 && this.mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer)) {
                    // Type 11 (videos in big mode) with scale 3 shows a centre play icon. Taps on
                    // the icon or image are passed to the row view, which opens the detail page
                    // through the row click listener set at the end.
                    viewHolderBigFinal.center_play_icon.setVisibility(View.VISIBLE);
                    viewHolderBigFinal.small_player_layout.setVisibility(View.GONE);
                    // Final copy of the row view so the icon and image listeners can call
                    // performClick on it.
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
                } else if (isBigMode == 1 && viewType == 11 && this.mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer)) {
                    // Type 11 with bigPic 1 plays inline: the cover with play controls shows
                    // instead of the centre icon.
                    viewHolderBigFinal.center_play_icon.setVisibility(View.GONE);
                    viewHolderBigFinal.small_player_layout.setVisibility(View.VISIBLE);
                    // videoTime must be numeric when present. A positive value shows as a duration
                    // in the corner, and a missing or zero value hides it.
                    if (!StringUtils.isBlank(dataList.get(finalPosition).get("videoTime")) && Long.valueOf(dataList.get(finalPosition).get("videoTime")) > 0L) {
                        viewHolderBigFinal.right_bottom_time.setVisibility(View.VISIBLE);
                        viewHolderBigFinal.right_bottom_time.setText(DateUtils.formatTimeS(Long.valueOf(dataList.get(finalPosition).get("videoTime")).longValue()));
                    } else {
                        viewHolderBigFinal.right_bottom_time.setVisibility(View.GONE);
                    }
                    // The URL and fileID are read when the row is bound. fileID must be numeric
                    // for Integer.valueOf.
                    final String videoUrl = dataList.get(finalPosition).get("videoUrl");
                    final int videoFileID = Integer.valueOf(dataList.get(finalPosition).get("fileID"));
                    // An empty listener takes taps on the cover, so they do not reach the row view
                    // and open the detail page.
                    viewHolderBigFinal.imgNewsItemBigImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // The play button starts inline playback for this row.
                    viewHolderBigFinal.controller_stop_play2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the dataList index being played, exposed through
                            // getCurPlayingIndex.
                            curPlayingIndex = finalPosition;
                            // The behaviour report is sent only when logged in, the video's fileID
                            // is not yet marked read, and the cached account exists.
                            if (ReaderApplication.getInstace().isLogins && !ReadStatusHelper.isRead(mContext, videoFileID)) {
                                Account accountInfo = getAccountInfo();
                                if (accountInfo != null) {
                                    JifenBehaviorService.getInstance().CommitJiFenUserBehavior("5", "" + accountInfo.getUid());
                                }
                            }
                            // Any previous player is torn down first, so a single holder hosts
                            // video at a time.
                            stopLastPlayer();
                            // Builds a new player into this holder and makes it the
                            // lastPlayerViewHolder.
                            initAliPlayer(viewHolderBigFinal, titleFinal);
                            // Anchors are updated before the source is set, so outside code can
                            // position against the playing row.
                            anChorView = viewHolderBigFinal.newsItemBigTopView;
                            TopAnChorView = viewHolderBigFinal.news_item_big_top_view2;
                            // Loads the URL into the new player with the item title.
                            setPlaySource(ali_player, videoUrl, titleFinal);
                        }
                    });
                } else {
                    // Other rows hide both the inline player area and the centre icon, resetting
                    // reused holders.
                    viewHolderBigFinal.small_player_layout.setVisibility(View.GONE);
                    viewHolderBigFinal.center_play_icon.setVisibility(View.GONE);
                }
                break;
            }
            // Grid row: a new ViewPagerGridView replaces the gallery's content on each bind. It
            // returns early, so no row click listener is attached to the grid.
            case 16: {
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    Loger.e("栏目测试", newsSubColumnsList.toString());
                    // Passes the column count, background URL and this row's divider flag to the
                    // grid.
                    ViewPagerGridView viewPagerGridView = new ViewPagerGridView(mContext, newsSubColumnsList, showCols, livingBigUrl, this.isflag);
                    if (viewHolderSubColumnFinal.layoutGallery != null) {
                        viewHolderSubColumnFinal.layoutGallery.removeAllViews();
                    }
                    // After removeAllViews the child count is 0, so the new grid is added.
                    if (viewHolderSubColumnFinal.layoutGallery.getChildCount() < 1) {
                        viewHolderSubColumnFinal.layoutGallery.addView(viewPagerGridView);
                    }
                } else {
                    // An empty sub-column list hides the gallery.
                    viewHolderSubColumnFinal.layoutGallery.setVisibility(View.GONE);
                }
                return convertView;
            }
            case 18: {
                if (noticeJsonFinal != null) {
                    // Stops the reused marquee before it is restarted with the new titles.
                    viewHolderQuickFinal.quickMarquee.stopFlipping();
                    // The row's noticeJson is parsed into a NoticeColumn. noticeType 2 uses the
                    // scrolling style, and other values use the fixed list below.
                    final NoticeColumn noticeColumn = NoticeColumn.objectFromData(noticeJsonFinal);
                    if (noticeColumn.getColumn().getNoticeType() == 2) {
                        //滚动公告样式
                        viewHolderQuickFinal.newsListQuickMarqueeItem.setVisibility(View.VISIBLE);
                        viewHolderQuickFinal.newsListQuickNormalItem.setVisibility(View.GONE);
                        viewHolderQuickFinal.vQuickTop.setVisibility(View.VISIBLE);
                        // The notice icon is fit-centered, with a local placeholder and greying in
                        // grey mode.
                        Glide.with(mContext).load(noticeColumn.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_quick_item_image).fitCenter().into(viewHolderQuickFinal.imgQuickMarquee);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderQuickFinal.imgQuickMarquee);
                        }
                        List<String> marqueeTitles = new ArrayList<>();
                        mContext.getResources().getInteger(R.integer.news_list_quick_number);
                        // Titles are capped at noticeCount. For example, 5 notices with a count of
                        // 3 scroll 3 titles, and 2 notices with a count of 3 scroll both.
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
                        // The marquee is set as its own click listener before the list starts.
                        viewHolderQuickFinal.quickMarquee.setOnClickListener(viewHolderQuickFinal.quickMarquee);
                        viewHolderQuickFinal.quickMarquee.startWithList(marqueeTitles);
                        viewHolderQuickFinal.quickMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int itemPosition) {
                                // The tapped notice bean goes to JSON and then to a string map, so
                                // itemClick can open it like a list row.
                                String itemJson = new Gson().toJson(noticeColumn.getList().get(itemPosition));
                                HashMap<String, String> itemMap = beanToJson(itemJson);
                                if (itemMap != null) {
                                    itemClick(null, itemMap);
                                }
                            }
                        });
                        // The icon opens the notice column's full list, with a fast double tap
                        // ignored.
                        viewHolderQuickFinal.imgQuickMarquee.setOnClickListener(new View.OnClickListener() {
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
                        // The more link shows only when the notice list has more than one item.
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
                        // Leaves the case here, so the fixed-list binding below applies only when
                        // noticeType is not 2.
                        break;
                    }
                    //普通快讯样式
                    viewHolderQuickFinal.newsListQuickMarqueeItem.setVisibility(View.GONE);
                    // Fixed-list style: the column name is capped at 6 characters and tags at 3.
                    viewHolderQuickFinal.newsListQuickNormalItem.setVisibility(View.VISIBLE);
                    String columnName = noticeColumn.getColumn().getColumnName();
                    // For example, an eight-character column name shows its first six.
                    if (columnName.length() > 6) {
                        columnName = columnName.substring(0, 6);
                    }
                    // Reads the first notice, so the list must hold at least one item.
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
                    // articleSize picks the item count. 3 or more shows three items and the more
                    // link, 2 shows two, and 1 shows one. The notice list must contain at least
                    // that many items.
                    if (noticeColumn.getColumn().getArticleSize() >= 3) {
                        viewHolderQuickFinal.layQuickMore.setVisibility(View.VISIBLE);
                        viewHolderQuickFinal.layQuickItem3.setVisibility(View.VISIBLE);
                        viewHolderQuickFinal.layQuickItem2.setVisibility(View.VISIBLE);
                        viewHolderQuickFinal.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                        viewHolderQuickFinal.tvQuickItem2.setText(noticeColumn.getList().get(1).getTitle());
                        viewHolderQuickFinal.tvQuickItem3.setText(noticeColumn.getList().get(2).getTitle());
                        viewHolderQuickFinal.tvQuickTag1.setVisibility(noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("") ? View.VISIBLE : View.GONE);
                        viewHolderQuickFinal.tvQuickTag2.setVisibility(noticeColumn.getList().get(1).getTag() != null && !noticeColumn.getList().get(1).getTag().equals("") ? View.VISIBLE : View.GONE);
                        viewHolderQuickFinal.tvQuickTag3.setVisibility(noticeColumn.getList().get(2).getTag() != null && !noticeColumn.getList().get(2).getTag().equals("") ? View.VISIBLE : View.GONE);
                        // The tags of the second and third notices are cut to 3 characters, like
                        // the first.
                        String tag1 = noticeColumn.getList().get(1).getTag();
                        String tag2 = noticeColumn.getList().get(2).getTag();
                        String tag1Show = tag1 != null && tag1.length() > 3 ? tag1.substring(0, 3) : tag1;
                        String tag2Show = tag2 != null && tag2.length() > 3 ? tag2.substring(0, 3) : tag2;
                        viewHolderQuickFinal.tvQuickTag1.setText(firstTag);
                        viewHolderQuickFinal.tvQuickTag2.setText(tag1Show);
                        viewHolderQuickFinal.tvQuickTag3.setText(tag2Show);
                        // Each visible item opens its own notice through itemClick.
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
                        // Tag text and borders follow the theme. The tag backgrounds must be
                        // GradientDrawable for the stroke casts.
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
                        // With fewer than three items the more link and the third item are hidden.
                        viewHolderQuickFinal.layQuickMore.setVisibility(View.GONE);
                        viewHolderQuickFinal.layQuickItem3.setVisibility(View.GONE);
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
                            // A single item hides the second line as well.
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
                    // The first item's click is set for every fixed-list size.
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
            // Special header row. Its column settings rewrite the adapter-wide read-count and
            // publish-time flags, so rows bound after this header use the special column's
            // settings.
            case 19: {
                if (specialSubJsonFinal != null) {
                    // Parsed from the item's specialJson; nothing is bound when that key is
                    // absent.
                    final NewsSpecialDataResponse.ColumnEntity columnEntity = NewsSpecialDataResponse.ColumnEntity.objectFromData(specialSubJsonFinal);
                    String showReadCountConfig = mContext.getString(R.string.isShowReadCount);
                    String showLiveReadCountConfig = mContext.getString(R.string.isShowLiveReadCount);
                    // Same priority as showColReadPubTimeRefresh, but the special column's
                    // showColRead replaces the list column's. It also sets the live-count flag.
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
                    // Publish-time priority: the theme's hide-all flag, then the special column's
                    // showColPubTime "1", then the isShowPublishTime resource "0".
                    String showPublishTimeConfig = mContext.getString(R.string.isShowPublishTime);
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
                    // The two checks run in turn, and the second decides the final text. With
                    // specialSub set, for example "2" with specialAllNum 5, the number shows and
                    // the title reads "/5" followed by spaces and the name; otherwise only the
                    // name shows.
                    if (columnEntity != null) {
                        if (specialSubFinal != null && specialAllNum > 1) {
                            viewHolderSpecialFinal.tvSpecialNum.setVisibility(View.VISIBLE);
                            viewHolderSpecialFinal.tvSpecialNum.setText(specialSubFinal);
                            viewHolderSpecialFinal.tvSpecialTitle.setText("/" + specialAllNum + "    " + columnEntity.getColumnName());
                        } else {
                            viewHolderSpecialFinal.tvSpecialNum.setVisibility(View.GONE);
                            viewHolderSpecialFinal.tvSpecialTitle.setText(columnEntity.getColumnName());
                        }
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
                        // INVISIBLE keeps the space of the more link when there is no more.
                        viewHolderSpecialFinal.tvSpecialMore.setVisibility(columnEntity.hasMore ? View.VISIBLE : View.INVISIBLE);
                        // More opens the special column's list, with a fast double tap ignored.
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
            // Recommended sub-columns row: rebuilt on each bind when there are visible
            // sub-columns, and hidden otherwise.
            case 20: {
                if (recSubFinalList.size() > 0) {
                    // Builds the horizontal list from the recommendation name, parent id, visible
                    // sub-columns and tag.
                    SubHorizotalList subHorizotalList = new SubHorizotalList(activity, mContext, recNameFinal, parentIDFinal, recSubFinalList, 1, recTagFinal, 1);
                    if (viewHolderRecSubFinal.layoutGallery != null) {
                        viewHolderRecSubFinal.layoutGallery.removeAllViews();
                    }
                    // The gallery is made visible again, because the same holder may have been
                    // hidden for an earlier empty item.
                    viewHolderRecSubFinal.layoutGallery.setVisibility(View.VISIBLE);
                    if (viewHolderRecSubFinal.layoutGallery.getChildCount() < 1) {
                        viewHolderRecSubFinal.layoutGallery.addView(subHorizotalList);
                    }
                    break;
                }
                // Hides the gallery when every recommended sub-column is hidden or none were
                // given.
                viewHolderRecSubFinal.layoutGallery.setVisibility(View.GONE);
                break;
            }
            case 21: {//二级栏目订阅样式
                // The single-subscription row shows the first visible recommended sub-column's
                // logo.
                if (recSubFinalList.size() > 0) {
                    String singleSubImgUrl = recSubFinalList.get(0).getImgUrl();
                    Glide.with(mContext).load(singleSubImgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_big).into(viewHolderSingleSubFinal.itemSingleSubTitleCiv);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderSingleSubFinal.itemSingleSubTitleCiv);
                    }
                }
                // A blank recommendation name shows an empty title.
                viewHolderSingleSubFinal.singleSubTv.setText(StringUtils.isBlank(recNameFinal) ? "" : recNameFinal);
                // More opens the first sub-column's detail page, with a fast double tap ignored.
                viewHolderSingleSubFinal.singleSubMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ViewUtil.isFastDoubleClick()) {
                            Intent intent = new Intent();
                            intent.putExtra("cid", "" + recSubFinalList.get(0).getColumnID());
                            intent.putExtra("news_title", "" + recSubFinalList.get(0).getColumnName());
                            intent.putExtra("columnFullName", "" + recSubFinalList.get(0).getColumnName());
                            // The logo URL passed on asks for a 480x480 crop, without webp for
                            // GIFs.
                            intent.putExtra("logourl", recSubFinalList.get(0).getImgUrl().toString() + (recSubFinalList.get(0).getImgUrl() != null && (recSubFinalList.get(0).getImgUrl().toString().endsWith(".gif") || recSubFinalList.get(0).getImgUrl().toString().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                            // The Subscribe_style resource picks the detail activity: 0 opens
                            // SubDetailActivityK, other values open NewSubDetailActivityK.
                            int subscribeStyle = mContext.getResources().getInteger(R.integer.Subscribe_style);
                            if (subscribeStyle == 0) {
                                Loger.d("zzz", "SubDetailActivityK得到订阅的样式值：" + subscribeStyle);
                                intent.setClass(mContext, SubDetailActivityK.class);
                            } else {
                                Loger.d("zzz", "NewSubDetailActivityK得到订阅的样式值：" + subscribeStyle);
                                intent.setClass(mContext, NewSubDetailActivityK.class);
                            }
                            // A shared-element transition on the logo, keyed by the column id.
                            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create((View) viewHolderSingleSubFinal.itemSingleSubTitleCiv, "" + recSubFinalList.get(0).getColumnID()));
                            // Transition options are used on JELLY_BEAN and later; older versions
                            // start the activity plainly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mContext.startActivity(intent, compat.toBundle());
                            } else {
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
                break;
            }
            case 22:
            case 25: {
                // The single-special rows (22 and 25) pass many adapter flags and keys into the
                // list, so it can render event and read-count details in the same way.
                if (recArticlesFinalList.size() > 0) {
                    // isShowReadCount and isShowPublishTime are passed as they are now, which may
                    // reflect a special header bound earlier.
                    SingleSpecialHorizotalList singleSpecialHorizotalList = new SingleSpecialHorizotalList(mContext, recNameFinal, recTypeFinal, parentIDFinal, recArticlesFinalList, 1, recSubFinalList, hideReadCountFromServer, recTagFinal, livingKeyStartData, livingKeyEndData, finalNewshashMap, this.activeStartTime, isShowReadCount, isShowPublishTime, 1);
                    if (viewHolderSingleSpecialFinal.layoutGallery != null) {
                        viewHolderSingleSpecialFinal.layoutGallery.removeAllViews();
                    }
                    viewHolderSingleSpecialFinal.layoutGallery.setVisibility(View.VISIBLE);
                    if (viewHolderSingleSpecialFinal.layoutGallery.getChildCount() < 1) {
                        viewHolderSingleSpecialFinal.layoutGallery.addView(singleSpecialHorizotalList);
                    }
                    break;
                }
                // Hides the gallery when no non-top recommended articles remain.
                viewHolderSingleSpecialFinal.layoutGallery.setVisibility(View.GONE);
                break;
            }
            case 23: {
                // Types 23 build a MoreSpecialHorizotalList from the visible recommended
                // sub-columns.
                if (recSubFinalList.size() > 0) {
                    MoreSpecialHorizotalList moreSpecialHorizotalList = new MoreSpecialHorizotalList(mContext, recNameFinal, parentIDFinal, recSubFinalList, 1, recTagFinal, 1);
                    if (viewHolderMoreSpecialFinal.layoutGallery != null) {
                        viewHolderMoreSpecialFinal.layoutGallery.removeAllViews();
                    }
                    viewHolderMoreSpecialFinal.layoutGallery.setVisibility(View.VISIBLE);
                    if (viewHolderMoreSpecialFinal.layoutGallery.getChildCount() < 1) {
                        viewHolderMoreSpecialFinal.layoutGallery.addView(moreSpecialHorizotalList);
                    }
                    break;
                }
                // Hides the gallery when every recommended sub-column is hidden or none were
                // given.
                viewHolderMoreSpecialFinal.layoutGallery.setVisibility(View.GONE);
                break;
            }
            case 24: {
                // The article preview starts hidden and shows only when a recommended article
                // exists.
                viewHolderOneSubRecFinal.newsListItemOneSubscribeRecommendLayout.setVisibility(View.GONE);
                if (recSubFinalList.size() > 0) {
                    // The first visible recommended sub-column drives the header of this row.
                    final RecSubColumn.RecSubsBean recSubsBean = recSubFinalList.get(0);
                    viewHolderOneSubRecFinal.subColItemNameIv.setText(recSubsBean.getColumnName());
                    viewHolderOneSubRecFinal.subColItemDesIv.setText(recSubsBean.getDescription());
                    final String subImgUrl = recSubsBean.getImgUrl();
                    if (!StringUtils.isBlank(subImgUrl)) {
                        // Loads a 160x160 logo into a SimpleTarget, which sets it on the circular
                        // view when ready.
                        Glide.with(mContext).load(subImgUrl + (subImgUrl != null && (subImgUrl.endsWith(".gif") || subImgUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(this.drawable11).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                viewHolderOneSubRecFinal.subColItemIv.setImageDrawable(resource);
                            }
                        });
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderOneSubRecFinal.subColItemIv);
                        }
                    }
                    // mutate() gives this view its own drawable state, so changing the stroke does
                    // not alter other views that share the same background resource.
                    GradientDrawable background = (GradientDrawable) viewHolderOneSubRecFinal.subColItemDyIv.getBackground().mutate();
                    // Subscribed shows the subscribed text with grey colours; otherwise the
                    // subscribe text in dialogColor.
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
                    // The ripple uses the same colour as the button.
                    viewHolderOneSubRecFinal.subColItemDyRv.setRippleColor(dialogColor, 0);
                    //订阅/取消订阅
                    viewHolderOneSubRecFinal.subColItemDyIv.setOnClickListener(new View.OnClickListener() {
                        // True while the single automatic repeat after an unsuccessful result runs.
                        private boolean isRetrying = false;

                        @Override
                        public void onClick(View v) {
                            // The flag is copied and then cleared on each click. Only a click
                            // fired from the failure path below sees isRetry true, and it does not
                            // retry again.
                            final boolean isRetry = isRetrying;
                            isRetrying = false;
                            Intent intent = new Intent();
                            // Logged-out users are sent to the login screen with a prompt.
                            if (ReaderApplication.getInstace().isLogins) {
                                Account accountInfo = ReaderApplication.getInstace().getAccountInfo();
                                String type = "1";
                                // Third-party accounts (uType above 0) without a mobile number
                                // must bind a phone first when isMustBingPhone is "1".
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
                                    // type "1" subscribes, and "0" unsubscribes when the bean is
                                    // already subscribed.
                                    if (recSubsBean.isIsSubscribed()) {
                                        type = "0";
                                    }
                                    // The push client id is sent as the device id and is part of
                                    // the signed string.
                                    PushManager pushManager = PushManager.getInstance();
                                    String clientid = pushManager.getClientid(ReaderApplication.getInstace().applicationContext);
                                    HashMap<String, String> params = new HashMap<>();
                                    try {
                                        // The sign is the AES encryption of sid, uid, cid, client
                                        // id and type joined in that order. The server's check
                                        // depends on this exact order.
                                        String sign = AESCrypt.encrypt("YOUR_AES_KEY", mContext.getResources().getString(R.string.post_sid) + uid + cid + clientid + type);
                                        params.put("sid", mContext.getResources().getString(R.string.post_sid));
                                        params.put("cid", cid);
                                        params.put("uid", uid);
                                        params.put("type", type);
                                        params.put("deviceID", clientid);
                                        params.put("sign", sign);
                                        // Posts to the subscribe/subColFollow path on the base
                                        // host with its api/ segment removed.
                                        BaseService.getInstance().simplePostRequest("https://h5.newsapp.example/api/".replace("api/", "") + "subscribe/subColFollow?", params, new CallBackListener<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                // An empty result is ignored. The onFail and onStart
                                                // callbacks do nothing, so a network failure leaves
                                                // the button unchanged.
                                                if (!StringUtils.isBlank(result)) {
                                                    FolSubscribeBean bean = FolSubscribeBean.objectFromData(result);
                                                    // Each returned cid is handled at the same index in
                                                    // recSubFinalList.
                                                    if (bean != null && bean.getCids() != null) {
                                                        for (int i = 0; i < bean.getCids().size(); i++) {
                                                            if (bean.getCids().get(i).isSuccess()) {
                                                                // The returned type says what happened: "0" means
                                                                // unsubscribed and shows the subscribe state, and
                                                                // any other value shows the subscribed state.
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
                                                                // Shows the server's message and posts sticky
                                                                // events, so other screens can refresh their
                                                                // subscription state and lists.
                                                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "" + bean.getCids().get(i).getMsg());
                                                                EventBus.getDefault().postSticky(new MessageEvent.SubRecStateMessEvent(true));
                                                                EventBus.getDefault().postSticky(new MessageEvent.FreshListME(true, bean.getCids().get(i).getCid(), bean.getType()));
                                                            } else if (!isRetry) {
                                                                // An unsuccessful result on a first attempt flips
                                                                // the local state and clicks again, so the second
                                                                // request is sent with the opposite type.
                                                                isRetrying = true;
                                                                recSubsBean.setIsSubscribed(!recSubsBean.isSubscribed());
                                                                viewHolderOneSubRecFinal.subColItemDyIv.performClick();
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(String error) {
                                            }

                                            @Override
                                            public void onStart() {
                                            }
                                        });
                                    } catch (GeneralSecurityException e1) {
                                        // A signing failure is only printed, and no request is
                                        // sent.
                                        e1.printStackTrace();
                                    }
                                }
                            } else {
                                // Not logged in: opens the login screen and shows a please-login
                                // toast.
                                intent.setClass(mContext, NewLoginActivity.class);
                                mContext.startActivity(intent);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                            }
                        }
                    });
                    // The header area opens the sub-column detail, like the single-subscription
                    // row.
                    viewHolderOneSubRecFinal.subColItemClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ViewUtil.isFastDoubleClick()) {
                                Intent intent = new Intent();
                                intent.putExtra("cid", "" + recSubsBean.getColumnID());
                                intent.putExtra("news_title", "" + recSubsBean.getColumnName());
                                intent.putExtra("columnFullName", "" + recSubsBean.getColumnName());
                                intent.putExtra("logourl", subImgUrl.toString() + (subImgUrl != null && (subImgUrl.toString().endsWith(".gif") || subImgUrl.toString().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                if (mContext.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                                    intent.setClass(mContext, SubDetailActivityK.class);
                                } else {
                                    intent.setClass(mContext, NewSubDetailActivityK.class);
                                }
                                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create((View) viewHolderOneSubRecFinal.subColItemIv, "" + recSubsBean.getColumnID()));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    mContext.startActivity(intent, compat.toBundle());
                                } else {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                    // With a visible recommended article, the preview shows its time, title and
                    // pictures.
                    if (recArticlesFinalList.size() > 0) {
                        viewHolderOneSubRecFinal.newsListItemOneSubscribeRecommendLayout.setVisibility(View.VISIBLE);
                        RecSubColumn.RecArticlesBean articlesBean = recArticlesFinalList.get(0);
                        // A blank publish time leaves the time view unchanged.
                        String articlePublishTime = articlesBean.getPublishTime();
                        if (articlePublishTime != null && !articlePublishTime.equals("")) {
                            viewHolderOneSubRecFinal.tvNewsItemPublishTime.setText(DateUtils.transRelativeTime(articlePublishTime));
                        }
                        final String oneSubRecTitle = StringUtils.formatString(articlesBean.getTitle());
                        viewHolderOneSubRecFinal.tvNewsItemTitle.setText(oneSubRecTitle);
                        // Read status uses the article's fileID.
                        if (ReadStatusHelper.isRead(mContext, articlesBean.getFileID())) {
                            viewHolderOneSubRecFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderOneSubRecFinal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                        //recArticles 是数组，解析第一篇文章
                        HashMap<String, String> articleMap = JSON.parseArray(finalNewshashMap.get("recArticles"), HashMap.class).get(0);
                        // The click opens the article parsed from the raw recArticles JSON,
                        // recorded with this row's dataList index.
                        viewHolderOneSubRecFinal.newsListItemOneSubscribeRecommendArticle.setOnClickListener(new NewItemOnClickListener(viewHolderOneSubRecFinal.tvNewsItemTitle, articleMap, finalPosition));
                        ViewTreeObserver viewTreeObserver = viewHolderOneSubRecFinal.tvNewsItemTitle.getViewTreeObserver();
                        // Single-element array so the layout listener and the direct check below
                        // can both mark the truncation as done.
                        final boolean[] isSetedLines = {false};
                        //标题超过4行时截断并显示“全文”
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            // Runs once after layout: the listener removes itself, and a title
                            // over four lines is cut.
                            @Override
                            public void onGlobalLayout() {
                                if (!isSetedLines[0]) {
                                    viewHolderOneSubRecFinal.tvNewsItemTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    if (viewHolderOneSubRecFinal.tvNewsItemTitle.getLineCount() > 4) {
                                        // Cuts at the end of the fourth line minus 4 characters
                                        // and adds "...". For example, if line four ends at
                                        // character 96, the first 92 characters are kept.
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
                        // A view that is already laid out, for example a reused one, is handled
                        // right away instead of waiting for the listener.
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
                        // The show-full-text marker uses dialogColor.
                        viewHolderOneSubRecFinal.tvNewsItemAbstractShow.setTextColor(dialogColor);
                        // All three image parts start hidden, and the branch below shows the one
                        // that applies.
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeBigImage.setVisibility(View.GONE);
                        // bigPic 0 shows three rounded pictures when all three exist or the
                        // article is a gallery (type 1); otherwise it shows pic1 alone when
                        // present. The breaks leave the case before the big-image part.
                        if (articlesBean.getBigPic() == 0) {
                            if (!StringUtils.isBlank(articlesBean.getPic1()) && !StringUtils.isBlank(articlesBean.getPic2()) && !StringUtils.isBlank(articlesBean.getPic3()) || articlesBean.getArticleType() == 1) {
                                setImageByUrl(articlesBean.getPic1(), viewHolderOneSubRecFinal.saImgNewsRoundImage1);
                                setImageByUrl(articlesBean.getPic2(), viewHolderOneSubRecFinal.saImgNewsRoundImage2);
                                setImageByUrl(articlesBean.getPic3(), viewHolderOneSubRecFinal.saImgNewsRoundImage3);
                                viewHolderOneSubRecFinal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                                break;
                            }
                            if (!StringUtils.isBlank(articlesBean.getPic1())) {
                                setImageByUrl(articlesBean.getPic1(), viewHolderOneSubRecFinal.flNewsListNomalLeftRoundImage);
                                viewHolderOneSubRecFinal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        //3小图 5大图
                        int sizeScale = 5;
                        // The big preview uses scale 5 by default, or 3 when bigPic is 2, for the
                        // frame ratio and crop.
                        if (articlesBean.getBigPic() == 2) {
                            sizeScale = 3;
                        }
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                        viewHolderOneSubRecFinal.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderOneSubRecFinal.imgNewsListItemBigRivImage.setAdjustViewBounds(true);
                        // Crops to 720x240 or 720x405, with webp for non-GIFs, and rounds the
                        // corners by 5.
                        if (!StringUtils.isBlank(articlesBean.getPic1())) {
                            String bigPicUrl = articlesBean.getPic1() + (articlesBean.getPic1() != null && (articlesBean.getPic1().endsWith(".gif") || articlesBean.getPic1().endsWith(".GIF")) ? sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0" : sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp");
                            // Without Wi-Fi, the placeholder matching the scale is shown.
                            if (!isWifi) {
                                viewHolderOneSubRecFinal.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                            } else {
                                Glide.with(mContext).load(bigPicUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(sizeScale == 3 ? drawable31 : drawable169).error(sizeScale == 3 ? drawable31 : drawable169).transform(new CenterCrop(), new GlideRoundTransform(mContext, 5)).into(viewHolderOneSubRecFinal.imgNewsListItemBigRivImage);
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderOneSubRecFinal.imgNewsListItemBigRivImage);
                                }
                            }
                        } else {
                            viewHolderOneSubRecFinal.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                        }
                        // The big-image part is shown after loading, or after the placeholder when
                        // pic1 is missing.
                        viewHolderOneSubRecFinal.includeNewsListItemIncludeBigImage.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 26: {
                // For this type the recArticles key holds the comment list JSON. Without it the
                // row is hidden.
                if (finalNewshashMap.containsKey("recArticles")) {
                    viewHolderRecCommentsFinal.rec_comments_parent_layout.setVisibility(View.VISIBLE);
                    final List<RecCommentsBean> commentsList = RecCommentsBean.arrayListBeanFromData(finalNewshashMap.get("recArticles"));
                    // The row title falls back to a fixed label when recName is missing.
                    viewHolderRecCommentsFinal.rec_comments_title.setText(finalNewshashMap.containsKey("recName") ? finalNewshashMap.get("recName") : "推荐评论");
                    viewHolderRecCommentsFinal.rec_comments_title.setTextColor(dialogColor);
                    Drawable borderDrawable = mContext.getResources().getDrawable(R.drawable.rec_border_color_bg);
                    // SRC_IN tints the border drawable with dialogColor while keeping its shape.
                    borderDrawable.setColorFilter(dialogColor, PorterDuff.Mode.SRC_IN);
                    viewHolderRecCommentsFinal.linearlayout_1.setBackgroundDrawable(borderDrawable);
                    // The flipper is set to 156dp tall with padding on three sides.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolderRecCommentsFinal.rec_comments_flipper_1.getLayoutParams();
                    layoutParams.height = VertifyUtils.dip2px(mContext, 156.0f);
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setPadding(VertifyUtils.dip2px(mContext, 18.0f), VertifyUtils.dip2px(mContext, 32.0f), VertifyUtils.dip2px(mContext, 20.0f), 0);
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setLayoutParams(layoutParams);
                    // Old pages are removed so a reused flipper shows only this item's comments.
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.removeAllViews();
                    for (View flipperView : getFlipperView(commentsList)) {
                        viewHolderRecCommentsFinal.rec_comments_flipper_1.addView(flipperView);
                    }
                    // Pages change every 3000 ms. Flipping starts only when there is more than one
                    // comment.
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setFlipInterval(3000);
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.flipper_fade_in));
                    viewHolderRecCommentsFinal.rec_comments_flipper_1.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.flipper_fade_out));
                    if (commentsList.size() > 1) {
                        viewHolderRecCommentsFinal.rec_comments_flipper_1.startFlipping();
                    }
                    //点击进入当前显示的评论所属文章
                    viewHolderRecCommentsFinal.click_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The comment on screen at the moment of the tap decides which article
                            // opens.
                            int displayedChild = viewHolderRecCommentsFinal.rec_comments_flipper_1.getDisplayedChild();
                            // A minimal map with fileID, title and articleType is built, recorded
                            // as the current article and opened through itemClick.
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
                viewHolderRecCommentsFinal.rec_comments_parent_layout.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        // Attaches the row click for every row type except 26, which uses its own click area. The
        // grid row returned earlier. The listener captures the item at finalPosition.
        if (convertView != null && dataList.size() > finalPosition && viewType != 26) {
            convertView.setOnClickListener(new NewItemOnClickListener(textView, dataList.get(finalPosition), finalPosition));
        }
        return convertView;
    }

    /**
     * 生成评论滚动视图列表
     */
    private List<View> getFlipperView(List<RecCommentsBean> recCommentsBeans) {
        // 获取一个View的集合
        List<View> viewList = new ArrayList<>();

        // 动态创建view加入viewList
        for (int i = 0; i < recCommentsBeans.size(); i++) {

            // One page view per comment, inflated without a parent so the flipper can take it.
            View view = View.inflate(mContext, R.layout.recommend_commtent_item, null);
            TypefaceTextView topNameTv = (TypefaceTextView) view.findViewById(R.id.recommend_top_username);
            TypefaceTextViewNoPadding topContentTv = (TypefaceTextViewNoPadding) view.findViewById(R.id.recommend_top_content);
            TypefaceTextView bottomTv = (TypefaceTextView) view.findViewById(R.id.recommend_bottom_content);
            TypefaceTextView seeTv = (TypefaceTextView) view.findViewById(R.id.see_tv);

            // The comment text area is fixed at 42dp tall.
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) topContentTv.getLayoutParams();
            lps.height = VertifyUtils.dip2px(mContext, 42);
            topContentTv.setLayoutParams(lps);

            RecCommentsBean recCommentsBean = (RecCommentsBean) recCommentsBeans.get(i);
            topContentTv.setText(recCommentsBean.getContent());
            String userName = recCommentsBean.getUserName();
            // User names longer than 10 characters are cut. For example, a 12-character name shows
            // its first 10 followed by "...".
            if (!StringUtils.isBlank(userName) && (userName.length() > 10)) {
                userName = userName.substring(0, 10) + "...";
            }

            topNameTv.setText("用户" + userName + "说：");

            //设置文字内容最大宽度是220.
            bottomTv.setMaxWidth(VertifyUtils.dip2px(mContext, 220));
            // The original article title line is limited to 220dp wide.
            bottomTv.setText("原文：" + recCommentsBean.getTitle());
            // 设置颜色
            seeTv.setTextColor(dialogColor);
            //添加进viewpList
            viewList.add(view);
        }

        return viewList;
    }


    /**
     * True when the item has non-blank activity start and end times, or else vote start and end
     * times, or is a live item ("6") whose bigPic is present and not "0". An empty map is false.
     */
    private boolean isShowPureImageLayout(HashMap<String, String> map) {
        if (map.size() <= 0) {
            return false;
        }

        boolean isContainVoteStartTime = map.containsKey(activeStartTime); //是否包含这个key
        if (!isContainVoteStartTime || StringUtils.isBlank(map.get(activeStartTime))
                || StringUtils.isBlank(map.get(activeEndTime))) {
            boolean isAsk = map.containsKey(voteStartTime);
            //不是活动，再判断投票
            if (!isAsk || StringUtils.isBlank(map.get(voteStartTime))
                    || StringUtils.isBlank(map.get(voteEndTime))) {
                // 如果是微发布的大图，单独处理
                if (map.containsKey("articleType") && map.get("articleType").equalsIgnoreCase("6") && map.get("bigPic") != null && !map.get("bigPic").equalsIgnoreCase("0")) {
                    // For example, articleType "6" with bigPic "1" is true, and bigPic "0" or a
                    // missing bigPic is false.
                    return true;
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 获取存储的个人信息
     *
     * @return
     */
    public Account getAccountInfo() {
        // The cached login JSON. A missing or blank value returns null, and callers check for it.
        String accountJson = mCache.getAsString("login");
        Account account;
        if (accountJson == null || accountJson.trim().equals("")) {
            account = null;
        } else {
            account = Account.objectFromData(accountJson);
        }
        return account;
    }

    public AliyunVodPlayerView getAliPlayer() {

        return ali_player;
    }

    /**
     * False when no inline player exists.
     */
    public boolean isCurVideoPlaying() {
        if (ali_player != null) {
            return ali_player.isPlaying();
        }
        return false;
    }


    /**
     * 获取底部锚点视图
     *
     * @return
     */
    public View getBottomAnchorView() {
        // Null until inline playback has started in some row.
        return anChorView;
    }

    /**
     * 获取顶部锚点视图
     *
     * @return
     */
    public View getTopAnchorView() {
        return TopAnChorView;
    }


    /**
     * -1 until a play button has been tapped.
     */
    public int getCurPlayingIndex() {
        return curPlayingIndex;
    }


    /**
     * Builds a new player inside the holder's player area and sets it up: no autoplay, no
     * gestures, caching while playing, aspect-fit scaling and centre play controls. setPlaySource
     * must follow to give it media.
     */
    private void initAliPlayer(final ViewHolderBig holder, String title) {

        // Recorded first, so stopLastPlayer can restore this holder later.
        lastPlayerViewHolder = holder;
        holder.video_top_layout.setVisibility(View.GONE);//设置加载动画默认先隐藏
        holder.player_layout.setVisibility(View.VISIBLE);
        // Colour and grey mode come from the theme, so the player's controls match the list.
        ali_player = new AliyunVodPlayerView(mContext, activity, dialogColor, themeData.themeGray == 1);

        // Clears any earlier player view in this holder before adding the new one.
        if (holder.player_layout.getChildCount() > 0)
            holder.player_layout.removeAllViews();
        holder.player_layout.addView(ali_player);//添加控件
        if (holder.player_layout.getVisibility() != View.VISIBLE) {
            holder.player_layout.setVisibility(View.VISIBLE);
        }

        //隐藏加载动画
        holder.video_top_layout.setVisibility(View.GONE);


        if (holder.player_layout.getChildCount() <= 0 && holder.player_layout.getChildAt(0) == null)//判断控件是否可用
        {
            return;
        }

        ali_player.checkisCastView(false);
        ali_player.setKeepScreenOn(true); //设置屏幕常亮
        // The cache folder sits under the app's storage path.
        String filePath = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext()) + "/video_save_cache";//设置视频缓存的文件夹
        ali_player.setPlayingCache(true, filePath, 3600, 300);//设置边播边缓存
        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT); //设置画面显示比例
        ali_player.setAutoPlay(false); //不设置自动播放
        ali_player.setOpenGesture(false); //关闭手势(拖动进度条快进和快退的功能，以及亮度大小调节的功能)
        if (ali_player.getmControlView() != null) {
            ali_player.getmControlView().isOpenSmallBack(false);
            ali_player.getmControlView().isShowCenterPlayBtn(true);//打开中心图标播放暂停按钮
            ali_player.getmControlView().setTitleTxt(title);
        }


        //onPrepared
        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("小窗视频", "===onPrepared==");
                // Before API 17, isDestroyed is not checked. When the activity is gone or the
                // field was cleared, the player is destroyed instead of shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed() || ali_player == null)//如果页面已经销毁或者控件已被销毁
                {
                    if (ali_player != null) {
                        ali_player.onDestroy();//进行销毁
                    }
                    ali_player = null;
                    return;
                } else if (ali_player.getPlayerView() != null && ali_player.getVisibility() != View.VISIBLE) {
                    ali_player.setVisibility(View.VISIBLE);
                }

            }
        });

        //  第一帧 展示
        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

                // The bottom progress bar's range is set from the media duration when the first
                // frame renders.
                if (ali_player.getCurrentMediaInfo() != null) {
                    int duration = ali_player.getCurrentMediaInfo().getDuration();//获取视频的总时长
                    holder.bottom_progress_bar2.setMax(duration);

                }
            }
        });


        //拖动进度完成回调
        ali_player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });


        //视频播放完成
        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            // On completion the cover and controls come back and the progress bar hides, ready for
            // another tap.
            @Override
            public void onCompletion() {
                //播放完成时
                Loger.d("小窗视频", "onCompletion=====播放结束");
                holder.small_player_layout.setVisibility(View.VISIBLE);
                holder.player_layout.setVisibility(View.GONE);
                holder.video_top_layout.setVisibility(View.VISIBLE);
                holder.bottom_progress_bar2.setVisibility(View.GONE);
            }
        });

        //播放出错监听
        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //播放失败
                Loger.e("小窗视频", "error:" + errorInfo.getCode() + "; msg :" + errorInfo.getMsg());

            }
        });

        //接收系统滑动伴随出来的亮度事件，进行当前播放器的亮度控制
        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            // Brightness from the player's gesture is applied to the window and to the player.
            @Override
            public void onScreenBrightness(int brightness) {
                setWindowBrightness(brightness);

                if (ali_player != null) {
                    ali_player.setScreenBrightness(brightness);
                }

            }
        });
        //音量调节功能
        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float volume) {
                // Volume arrives on a 0 to 100 scale and is passed as a fraction; for example, 50
                // becomes 0.5.
                ali_player.setCurrentVolume(volume / 100f);
            }
        });
        // When the data-usage alert shows, the cover layout hides so it does not overlap the
        // alert.
        ali_player.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
                //显示流量提示时隐藏顶部布局
                holder.video_top_layout.setVisibility(View.GONE);
            }

            @Override
            public void onHideNetAlert() {

            }
        });

        //播放进度监听
        ali_player.setOnPlayerInfoListener(new AliyunVodPlayerView.OnPlayerInfoListener() {
            @Override
            public void mOutPlayerInfoListener(long position) {
                // Positions past the media duration are ignored.
                if ((int) position > ali_player.getMediaInfo().getDuration()) {
                    return;
                }
                holder.bottom_progress_bar2.setProgress((int) position);
            }
        });

        if (ali_player != null && ali_player.getmControlView() != null) {
            // 控制界面显示与隐藏的监听
            ali_player.getmControlView().setOnControlHideShowListener(new ControlView.OnControlHideShowListener() {
                @Override
                public void OnControlHideShowListener(boolean isControlViewShown) {

                    // While the cover is visible, the progress bar is left as it is. Otherwise it
                    // shows when the controls hide and hides when they show.
                    if (holder.video_top_layout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    holder.bottom_progress_bar2.setVisibility(isControlViewShown ? View.GONE : View.VISIBLE);


                }
            });
            // 控制界面上返回按键的监听
            ali_player.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {

                    // Back in full screen returns to the small window; in the small window it does
                    // nothing.
                    if (ali_player.getScreenMode() == AliyunScreenMode.Full) {
                        ali_player.changeScreenMode(AliyunScreenMode.Small, false);
                    } else if (ali_player.getScreenMode() == AliyunScreenMode.Small) {
                        // 小窗模式下不做处理
                    }
                }
            });

        }

    }


    /**
     * Re-attaches a player instance, for example one handed back from another screen, into the
     * holder that last hosted playback. lastPlayerViewHolder must not be null when a player is
     * passed.
     */
    public void check2PortaitWindow(AliyunVodPlayerView ali_player) {
        if (ali_player != null) {
            this.ali_player = ali_player;
            lastPlayerViewHolder.player_layout.removeAllViews();
            lastPlayerViewHolder.player_layout.addView(this.ali_player);//添加控件
        }
    }

    /**
     * 停止上一个播放器并恢复其封面布局
     */
    public void stopLastPlayer() {
        // Does nothing when no holder hosts a player. Otherwise it restores the cover, hides the
        // player area and progress, and destroys the player.
        if (lastPlayerViewHolder != null) {
            lastPlayerViewHolder.small_player_layout.setVisibility(View.VISIBLE);
            lastPlayerViewHolder.player_layout.setVisibility(View.GONE);
            lastPlayerViewHolder.bottom_progress_bar2.setVisibility(View.GONE);
            lastPlayerViewHolder.video_top_layout.setVisibility(View.VISIBLE);
            if (ali_player != null) {
                ali_player.onDestroy();
                ali_player = null;
            }
            // Clearing the holder makes a second call do nothing.
            lastPlayerViewHolder = null;
        }
    }

    /**
     * Returns early for a null player.
     */
    public void setPlaySource(AliyunVodPlayerView aliyunVodPlayerView, String source, String playTitle) {

        if (aliyunVodPlayerView == null) {
            return;
        }

        // Hides the video surface and the controls until the new source is ready.
        if (aliyunVodPlayerView != null && aliyunVodPlayerView.getPlayerView() != null && aliyunVodPlayerView.getmControlView() != null) {
            aliyunVodPlayerView.getPlayerView().setVisibility(View.GONE);
            aliyunVodPlayerView.getmControlView().hide(ViewAction.HideType.Normal);
        }

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(source);
        // The player config gets a 5000 ms network timeout and one retry before the source is set.
        PlayerConfig mPlayerConfig = aliyunVodPlayerView.getPlayerConfig();
        if (mPlayerConfig != null) {
            /* 网络超时时间*/
            mPlayerConfig.mNetworkTimeout = 5000;
            /* 网络重试次数*/
            mPlayerConfig.mNetworkRetryCount = 1;
            /* 配置配置信息*/
            aliyunVodPlayerView.setPlayerConfig(mPlayerConfig);
        }
        urlSource.setTitle(playTitle);
        // The URL is set as a local-style source with the item title.
        aliyunVodPlayerView.setLocalSource(urlSource, false);
    }




    /*
     *	 设置当前窗口亮度
     */
    private void setWindowBrightness(int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps 0 to 255 onto the window's 0.0 to 1.0 brightness; for example, 128 gives about
        // 0.502.
        float f = brightness / (float) 255;
        lp.screenBrightness = f;
        window.setAttributes(lp);

    }

    /**
     * <p>根据url加载图片</p>
     *
     * @param url 图片路径
     */
    private void setImageByUrl(String url, ImageView imgView) {
        // Uses the three-image query strings and placeholder for the rounded preview pictures in
        // the one-subscription row.
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgView.setAdjustViewBounds(true);
        // Without Wi-Fi only the placeholder is set.
        if (!isWifi) {
            imgView.setImageDrawable(drawableThree);
        } else {
            Glide.with(mContext).load(url + (((url != null) && (url.endsWith(".gif") || url.endsWith(".GIF"))) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(drawableThree)
                    .into(imgView);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imgView);
            }
        }
    }

    /**
     * Acts on the notice row last created or reused, if any.
     */
    public void startMarqueeFlipping() {
        if (viewHolderQuick != null && viewHolderQuick.quickMarquee != null) viewHolderQuick.quickMarquee.startFlipping();
    }

    public void stopMarqueeFlipping() {
        if (viewHolderQuick != null && viewHolderQuick.quickMarquee != null) viewHolderQuick.quickMarquee.stopFlipping();
    }


    /**
     * 查询 栏目和新闻的一些阅读和时间是否显示
     */
    private void showColReadPubTimeRefresh() {

        // Sets both read-count flags and the publish-time flag. The theme's hide-all setting wins,
        // then the column's own setting, then the string resources.
        String showReadCount = mContext.getString(R.string.isShowReadCount);
        String isShowLiveReadCountStr = mContext.getString(R.string.isShowLiveReadCount);

        // 如果后台控制，不显示任何相关，不显示LiveReadCount
        if (themeData != null && themeData.isHideAllReadCount) {
            // With the theme's hide-all flag both counts are off, whatever the column says.
            isShowReadCount = false;
            isShowLiveReadCount = false;
        } else {
            // 不统一控制
            if (themeData != null && !themeData.isHideAllReadCount) {
                // 如果当前栏目showColRead为1, 即为不显示
                if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                    isShowReadCount = false;
                    isShowLiveReadCount = false;
                } else {
                    // 显示
                    if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                        isShowReadCount = false;
                    } else {
                        isShowReadCount = true;
                    }

                    // 浏览量显示
                    if (!StringUtils.isBlank(isShowLiveReadCountStr) && (isShowLiveReadCountStr.equals("0"))) {
                        isShowLiveReadCount = false;
                    } else {
                        isShowLiveReadCount = true;
                    }
                }
            } else {
                // 显示
                if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                    // With themeData null, a resource value of "0" still hides the count.
                    // Otherwise the server flag decides.
                    isShowReadCount = false;
                } else {
                    isShowReadCount = hideReadCountFromServer ? false : true;
                }

                // 浏览量显示
                if (!StringUtils.isBlank(isShowLiveReadCountStr) && (isShowLiveReadCountStr.equals("0"))) {
                    isShowLiveReadCount = false;
                } else {
                    isShowLiveReadCount = hideReadCountFromServer ? false : true;
                }
            }
        }


        // Publish time follows the same order: the theme's hide-all flag, the column's
        // showColPubTime "1", then the isShowPublishTime resource "0".
        String isShowPublishTimeStr = mContext.getString(R.string.isShowPublishTime);
        // 如果后台控制，不显示任何相关
        if (themeData != null && themeData.isHideAllPublishDate) {
            isShowPublishTime = false;
        } else {
            // 不统一控制
            if (themeData != null && !themeData.isHideAllPublishDate) {
                // 如果当前栏目showColPubTime为1, 即为不显示
                if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                    isShowPublishTime = false;
                } else {
                    // 显示
                    if (!StringUtils.isBlank(isShowPublishTimeStr) && (isShowPublishTimeStr.equals("0"))) {
                        isShowPublishTime = false;
                    } else {
                        isShowPublishTime = true;
                    }
                }
            } else {
                // 显示
                if (!StringUtils.isBlank(isShowPublishTimeStr) && isShowPublishTimeStr.equals("0")) {
                    isShowPublishTime = false;
                } else {
                    isShowPublishTime = true;
                }
            }
        }
    }

    /**
     * 描述：List Item点击的方法处理
     *
     * @param tvTitle           标题 TextView
     * @param newsListItemsMap  Map对象
     */
    private void itemClick(TextView tvTitle, HashMap<String, String> newsListItemsMap) {

        // Grays the title right away to show the item as read.
        if (tvTitle != null) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        }

        // Items without articleType are not opened and not reported.
        String articleType = MapUtils.getString(newsListItemsMap, "articleType");
        String askstart = newsListItemsMap.get(askStartTime);

        if (articleType != null) {
            String columnStr = "";
            // The column label comes from columnFullName, falling back to
            // column.getFullNodeName(), and is stored in the clicked map itself.
            if (!StringUtils.isBlank(columnFullName)) {
                columnStr = columnFullName;
            } else if (!StringUtils.isBlank(column.getFullNodeName())) {
                columnStr = column.getFullNodeName();
            }

            newsListItemsMap.put("columnFullColumn", columnStr);

            // Ad items ("4") with an ask start time open the ask flow. Without one they fall
            // through to the ad handler below.
            if (articleType.equalsIgnoreCase("4") && askstart != null && !"null".equalsIgnoreCase(askstart) && askstart.length() > 0) {
                ActivityUtils.dealAsk(mContext, newsListItemsMap);
            } else if (articleType.equalsIgnoreCase("0")) {// 文章详情(0)
                // Articles ("0") and type "7" items open through dealItemClick with
                // thisParentColumnId.
                ActivityUtils.dealItemClick(mContext, newsListItemsMap, thisParentColumnId);
            } else if (articleType.equalsIgnoreCase("2")) {// 视频(2)
                ActivityUtils.dealVideoItemClick(mContext, newsListItemsMap);
            } else if (articleType.equalsIgnoreCase("1")) {//图集(1)
                ActivityUtils.dealImageItemClick(mContext, newsListItemsMap, thisParentColumnId);
            } else if (articleType.equalsIgnoreCase("3")) {//专题(3)
                ActivityUtils.dealSpecial(mContext, newsListItemsMap);
            } else if (articleType.equalsIgnoreCase("4")) {
                // Type "4" without an ask time and type "8" both open as ads, with their type
                // passed along.
                ActivityUtils.dealAdItemClick(mContext, newsListItemsMap, articleType);
            } else if (articleType.equalsIgnoreCase("6")) {// 直播(6)
                ActivityUtils.dealLive(mContext, newsListItemsMap);
            } else if (articleType.equals("7")) {
                // Other types, such as "5", open nothing but are still reported to analytics
                // below.
                ActivityUtils.dealItemClick(mContext, newsListItemsMap, thisParentColumnId);
            } else if (articleType.equals("8")) {
                ActivityUtils.dealAdItemClick(mContext, newsListItemsMap, articleType);
            }

            Loger.i("NewsAdapter", "NewsAdapter-news-list-item-onClick-data-" + newsListItemsMap);
            // Reports the click with the column label and fileID, after the navigation call.
            DataAnalysisService.getInstance().ArticalListItemClickEvent(columnStr,MapUtils.getString(newsListItemsMap, "fileID"));
        }
    }

    private HashMap<String, String> beanToJson(String info) {
        // Converts a JSON object string into a flat string map. Nested values become their JSON
        // text, and invalid JSON returns the entries read so far, or an empty map.
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(info);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Every value is stored through toString, so numbers and booleans become text such
                // as "12" or "true".
                map.put(key, jsonObject.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public int getCurArticlePosition() {
        return curArticlePosition;
    }

    public void setCurArticlePosition(int curArticlePosition) {
        this.curArticlePosition = curArticlePosition;
    }

    public HashMap<String, String> getCurArticleHashMap() {
        return curArticleHashMap;
    }

    public void setCurArticleHashMap(HashMap curArticleHashMap) {
        this.curArticleHashMap = curArticleHashMap;
    }

    /**
     * Looks up the start and end times for the kind ("living", "active", "vote" or "ask") and
     * returns livingStatus and, for the first two states, showTime. A missing or unparsable time
     * returns an empty map.
     */
    private HashMap<String, String> getLivingStatus(HashMap<String, String> hashMap, String type) {
        HashMap<String, String> result = new HashMap<>();
        String startTimeStr = "";
        String endTimeStr = "";
        // The kind selects the key pair; an unknown kind leaves both strings empty, which returns
        // an empty map.
        if ("living".equalsIgnoreCase(type)) {
            startTimeStr = hashMap.get(livingKeyStartData);
            endTimeStr = hashMap.get(livingKeyEndData);
        } else if ("active".equalsIgnoreCase(type)) {
            startTimeStr = hashMap.get(activeStartTime);
            endTimeStr = hashMap.get(activeEndTime);
        } else if ("vote".equalsIgnoreCase(type)) {
            startTimeStr = hashMap.get(voteStartTime);
            endTimeStr = hashMap.get(voteEndTime);
        } else if ("ask".equals(type)) {
            startTimeStr = hashMap.get(askStartTime);
            endTimeStr = hashMap.get(askEndTime);
        }
        // Callers test livingStatus for blank, which this empty map satisfies.
        if (StringUtils.isBlank(startTimeStr) || StringUtils.isBlank(endTimeStr)) {
            return result;
        }
        Loger.i("NewsAdapter", "NewsAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
        // The current time is parsed at minute precision, the same as the event times.
        Date curTime = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        Date startTime = DateUtils.str2Date(startTimeStr, "yyyy-MM-dd HH:mm");
        Date endTime = DateUtils.str2Date(endTimeStr, "yyyy-MM-dd HH:mm");

        if (startTime == null || endTime == null) {
            return result;
        }
        // status: "0" not started yet, "1" in progress, "2" finished
        if (endTime.after(startTime)) {
            // Worked example with start 10:00 and end 12:00: at 09:30 the status is "0" with
            // showTime from now to start; at 11:00 it is "1" with showTime from now to end; at
            // 12:30 it is "2".
            if (curTime.before(startTime)) {
                String showTime = DateUtils.compressDataTime(null, curTime, startTime);
                result.put("livingStatus", "0");
                result.put("showTime", showTime);
                Loger.i("NewsAdapter", "NewsAdapter-sortLivingListData-1-" + showTime);
            } else if (curTime.after(startTime) && curTime.before(endTime)) {
                String showTime = DateUtils.compressDataTime(null, curTime, endTime);
                result.put("livingStatus", "1");
                result.put("showTime", showTime);
            } else if (curTime.after(endTime)) {
                // The compressDataTime result is discarded, so finished items carry no showTime.
                DateUtils.compressDataTime(null, curTime, endTime);
                result.put("livingStatus", "2");
            } else {
                // When the current minute equals the start or end minute, as at exactly 10:00, no
                // check above matches and the status is empty.
                result.put("livingStatus", "");
            }
        } else {
            // An end not after the start counts as finished.
            DateUtils.compressDataTime(null, curTime, endTime);
            result.put("livingStatus", "2");
        }
        return result;
    }

    /**
     * Sets the header pager's play delay from the headrViewIsAutoScrollTime resource, which must
     * be an integer. Does nothing before the header has been created.
     */
    public void StartHeaderScroll() {
        if (viewHolderTop != null &&
                viewHolderTop.newHeaderView != null) {
            String play_interval = mContext.getResources().getString(R.string.headrViewIsAutoScrollTime);
            viewHolderTop.newHeaderView.viewPager.setPlayDelay(Integer.parseInt(play_interval));
        }
    }

    /**
     * Stops the header pager's autoplay, if a header exists.
     */
    public void StopHeaderScroll() {
        if (viewHolderTop != null &&
                viewHolderTop.newHeaderView != null)
            viewHolderTop.newHeaderView.viewPager.stopPlay();
    }


    /**
     * Uses dialogColor, which getView sets at its start, for a 0.5dp border with 3dp corners and
     * the text.
     */
    private void showAndSetCopyrightView(TextView copyright_tv) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtil.dip2px(mContext, 0.5f), dialogColor);
        drawable.setCornerRadius(DisplayUtil.dip2px(mContext, 3));
        copyright_tv.setBackgroundDrawable(drawable);
        copyright_tv.setTextColor(dialogColor);
        copyright_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Positions double as ids, so ids change when the list is re-split.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView requires each getItemViewType result to be below this count; the codes used run
     * from 0 to 26.
     */
    @Override
    public int getViewTypeCount() {
        return 27;
    }


    /**
     * Toggles a start reminder for a live, ask or vote item, and stores it in the reminder
     * database and the alarm helper.
     */
    public class NewLivingReminderOnClickListener implements View.OnClickListener {
        /**
         * Parsed when the row is bound, so the alarm time comes from the item's data at that
         * moment.
         */
        Date startTime;
        TextView tvNewsLivingReminder;
        HashMap<String, String> hashMap;

        public NewLivingReminderOnClickListener(TextView tvNewsLivingReminder, HashMap<String, String> hashMap) {
            this.tvNewsLivingReminder = tvNewsLivingReminder;
            this.hashMap = hashMap;
            // Uses the live start key first, then the ask start, then the vote start.
            String startStr = hashMap.get(livingKeyStartData);
            if (StringUtils.isBlank(startStr)) {
                startStr = !StringUtils.isBlank(hashMap.get(askStartTime)) ? hashMap.get(askStartTime) : hashMap.get(voteStartTime);
            }
            // A missing or unparsable time leaves startTime null.
            startTime = DateUtils.str2Date(startStr, "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View v) {

            // fileID and linkID must be numeric for Integer.valueOf.
            ReminderBean reminderBean = new ReminderBean();
            reminderBean.setFileId(Integer.valueOf(hashMap.get("fileID")));
            reminderBean.setLinkID(Integer.valueOf(hashMap.get("linkID")));
            reminderBean.setTitle(hashMap.get("title"));
            reminderBean.setAlarm(startTime.getTime());

            // No reminder yet: adds one that fires two minutes before the start, for example 19:58
            // for a 20:00 start, and stores it. An existing reminder is removed instead.
            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMap.get("fileID")))) {
                // remind two minutes before the start
                ReminderHelper.addReminder(mContext, reminderBean, startTime.getTime() - 2 * 60 * 1000);
                ReminderDbHelper.getInstance().insertLivingReminder(reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                ReminderDbHelper.getInstance().deleteReminderLiving(reminderBean);
                ReminderHelper.removeReminder(mContext, reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));

            }
        }
    }

    /**
     * ButterKnife binds these by id. Some field names differ from their ids, for example
     * imgNewsListItemBigRivImage is bound to saImgNewsImage and saImgNewsRaf to
     * flNewsListNomalRightImage.
     */
    static class ViewHolderOneSubRec {
        @Bind(R.id.newsListItemOneSubscribe_RecommendLayout)
        LinearLayout newsListItemOneSubscribeRecommendLayout;
        @Bind(R.id.newsListItemOneSubscribe_RecommendArticle)
        LinearLayout newsListItemOneSubscribeRecommendArticle;
        @Bind(R.id.subCol_item_Iv)
        CircleImageView subColItemIv;
        @Bind(R.id.subCol_item_name_iv)
        TypefaceTextView subColItemNameIv;
        @Bind(R.id.subCol_item_des_iv)
        TypefaceTextView subColItemDesIv;
        @Bind(R.id.subCol_item_dy_iv)
        TypefaceTextView subColItemDyIv;
        @Bind(R.id.subCol_item_dy_rv)
        RippleView subColItemDyRv;
        @Bind(R.id.news_list_item_one_add_layout)
        LinearLayout subColItemClick;
        /*默认*/
        @Bind(R.id.include_news_list_item_include_nomal)
        RelativeLayout includeNewsListItemIncludeNomal;
        @Bind(R.id.tvNewsItemTitle)
        TypefaceTextView tvNewsItemTitle;
        @Bind(R.id.tvNewsItemAbstractShow)
        TypefaceTextView tvNewsItemAbstractShow;
        @Bind(R.id.flNewsListNomalRightImage)
        RoundAngleFrameLayout saImgNewsRaf;
        @Bind(R.id.saImgNewsImage)
        ImageView imgNewsListItemBigRivImage;
        @Bind(R.id.flNewsListNomalLeftRoundImage)
        ImageView flNewsListNomalLeftRoundImage;
        @Bind(R.id.tvNewsItemPublishTime)
        TypefaceTextView tvNewsItemPublishTime;
        /*三图文*/
        @Bind(R.id.include_news_list_item_include_jtype2)
        LinearLayout includeNewsListItemIncludeNomalThreeImages;
        @Bind(R.id.includeNewsListItem_include_bigImage)
        RatioFrameLayout includeNewsListItemIncludeBigImage;
        @Bind(R.id.saImgNewsRaf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @Bind(R.id.saImgNewsRoundImage1)
        ImageView saImgNewsRoundImage1;
        @Bind(R.id.saImgNewsRaf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @Bind(R.id.saImgNewsRoundImage2)
        ImageView saImgNewsRoundImage2;
        @Bind(R.id.saImgNewsRaf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        @Bind(R.id.saImgNewsRoundImage3)
        ImageView saImgNewsRoundImage3;


        ViewHolderOneSubRec(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by types 7 and 9 to 15 across two layouts, so both layouts must provide the ids used
     * here. It also holds the inline player views.
     */
    static class ViewHolderBig {
        SeekBar bottom_progress_bar2;
        ImageView bottom_shape;
        ImageView center_play_icon;
        ImageButton controller_stop_play2;
        ImageView imgCommentCountIco;
        RoundCornerImageView imgNewsItemBigImage;
        ImageView imgNewsItemTag;
        ImageView imgNewsItemTimeIcon;
        ImageView imgReadCountIco;
        View new_style_bottom_margin;
        RoundImageView new_style_images_1;
        RoundImageView new_style_images_2;
        RoundImageView new_style_images_3;
        LinearLayout new_style_images_layout;
        TypefaceTextViewInCircle new_style_item_title;
        View new_style_top_margin;
        View newsItemBigTopView;
        LinearLayout news_bottom_layout;
        View news_item_big_top_view2;
        TypefaceTextView news_style_angle;
        View nor_top_shadow2;
        FrameLayout old_style_images_layout;
        /**
         * Receives the player view from initAliPlayer and is hidden again by stopLastPlayer and on
         * completion.
         */
        RelativeLayout player_layout;
        RatioFrameLayout rflNewsItemBigImage;
        TypefaceTextView right_bottom_time;
        /**
         * Cover with the play button and duration, shown while the item is not playing inline.
         */
        RelativeLayout small_player_layout;
        TextView tvCommentCount;
        TextView tvNewsItemAbstract;
        TextView tvNewsItemCopyright;
        TextView tvNewsItemLivingTime;
        TextView tvNewsItemPublishTime;
        TextView tvNewsItemTag;
        TextView tvNewsItemTitle;
        TextView tvNewsItemType;
        TextView tvNewsLivingReminder;
        TextView tvReadCount;
        TypefaceTextViewInCircle tv_news_item_living_time_angle;
        TypefaceTextViewInCircle tv_news_item_type_angle;
        /**
         * Hidden while the player shows and shown again when playback completes or stops.
         */
        RelativeLayout video_top_layout;
        TypefaceTextView videoplayer_title;

        ViewHolderBig(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for gallery rows (type 2): an old-style and a new-style three-image row with title,
     * tag, time and read count.
     */
    static class ViewHolderImageNomal {
        LinearLayout imageStation;
        TextView imagelistCount;
        ImageView imgCommentCount;
        ImageView imgReadCount;
        ImageView imgTimeIco;
        RoundImageView new_style_images_1;
        RoundImageView new_style_images_2;
        RoundImageView new_style_images_3;
        LinearLayout new_style_images_layout;
        View newsListNomalImgView;
        LinearLayout old_style_images_layout;
        ImageView saImgNewsImage1;
        ImageView saImgNewsImage2;
        ImageView saImgNewsImage3;
        TextView tvCommentCount;
        TextView tvNewsItemCopyright;
        TextView tvNewsItemPublishTime;
        TextView tvNewsItemTag;
        TextView tvNewsItemTitle;
        TextView tvReadCount;

        ViewHolderImageNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for normal rows (types 1, 3, 4, 5, 6). Fields ending in 1 belong to the three-image
     * part, and the others to the single-image part.
     */
    static class ViewHolderNomal {
        ImageView center_play_icon;
        ImageView center_play_icon2;
        FrameLayout flNewsListNomalLeftImage;
        FrameLayout flNewsListNomalRightImage;
        ImageView imgCommentIco;
        ImageView imgNewsItemTag;
        ImageView imgNewsItemTag1;
        View includeNewsListItemIncludeNomal;
        View includeNewsListItemIncludeNomalThreeImages;
        RoundImageView new_style_images_1;
        RoundImageView new_style_images_2;
        RoundImageView new_style_images_3;
        LinearLayout new_style_images_layout;
        LinearLayout old_style_images_layout;
        ImageView readCountIco;
        /**
         * Left-side picture of the single-image part; saImgNewsImageRight is used instead when
         * pictures go on the right.
         */
        SelfadaptionImageView saImgNewsImage;
        ImageView saImgNewsImage1;
        ImageView saImgNewsImage2;
        ImageView saImgNewsImage3;
        SelfadaptionImageView saImgNewsImageRight;
        TextView tvCommentCount;
        TextView tvCommentCount1;
        TextView tvNewsItemAbstract;
        TextView tvNewsItemCopyright;
        TextView tvNewsItemCopyright1;
        TextView tvNewsItemLivingTime;
        TextView tvNewsItemPublishTime;
        TextView tvNewsItemPublishTime1;
        TextView tvNewsItemTag;
        TextView tvNewsItemTag1;
        TextView tvNewsItemTitle;
        TextView tvNewsItemTitle1;
        TextView tvNewsItemType;
        TextView tvNewsLivingReminder;
        TextView tvNewsLivingReminderRight;
        TextView tvReadCount;
        TextView tvReadCount1;
        View viewNomalLine;

        ViewHolderNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }



} /* NewsAdapter class end */
