/*
 * Builds one horizontal block of recommended articles for a news list: a header with the block
 * name and an optional tag, then the articles laid out in one of several styles chosen from the
 * titleType entry of thisMap. The long constructor stores its arguments and then calls initView,
 * initData and initLivingStatusBitmap in that order. initView picks the layout path
 * (setTitleType5Views, initNewTitleTypeStyle or initOldStyle) and wires the click areas. Every
 * article click, from the per-item listeners or the four fixed areas handled in onClick, ends in
 * clickItem, which picks a detail screen by article type and passes the article fields in a
 * Bundle. getLivingStatus and setLivingTag together turn an article's start and end times into a
 * status tag and countdown text, and theme colour comes from the application's ThemeData through
 * dialogColor.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsSpecialActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml;
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DensityUtil;
import cn.galretra.hangzhouwaizhuan.util.DrawableUtils;
import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A LinearLayout that holds a single inflated content view. It is its own click listener for the
 * four fixed click areas of the title-type-5 layout. Of the SubFollowViewK methods shown here,
 * only subColFollow has a body.
 */
public class SingleSpecialHorizotalList extends LinearLayout implements SubFollowViewK,View.OnClickListener{
    private Context mContext;
    private String recName, recType, recParentID;
    /**
     * Articles to show. Every layout path and clickItem index into this list by position, so the
     * positions captured by click listeners must stay in step with it. When it is null or empty,
     * initView adds no article views at all.
     */
    private List<RecSubColumn.RecArticlesBean> recArticlesList;
    /**
     * Only its first element is read, by the two 'more' handlers, to fill the special-column
     * Bundle. The list must be non-null by the time those handlers fire, because size() is called
     * on it.
     */
    private List<RecSubColumn.RecSubsBean> recSubList;
    private LinearLayout mHomeLay, mSpecialContextLay;
    private TextView itemSpecialTitleTv, itemSpecialTitleTv2;
    /**
     * True when the newListImageIsLeft string resource equals "0". It selects which of the paired
     * left/right image views, ratio frames and play icons the fourth type-5 item uses.
     */
    private boolean newListImageIsLeft;

    private boolean hideReadCountFromServer;

    private TextView specialColItemTitle;
    /**
     * Two 'more' rows with their labels. setTitleType5Views hides the first one;
     * initNewTitleTypeStyle and initOldStyle hide the second and show the first. initData wires
     * both rows to the same handler whenever recType is not "5".
     */
    private RelativeLayout newsItemSingleSpecialMore,newsItemSingleSpecialMore2;
    private TextView newsSubItemMoreTv,newsSubItemMoreTv2;

    /**
     * Cache read by getAccountInfo under the "login" key.
     */
    private ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private SubFollowPresenterIml subFollowImlK = null;

    private String type = "0";
    /**
     * The application context cast to ThemeData. Its themeGray value selects grey (1), the parsed
     * themeColor string (0) or the theme_color resource (any other value) everywhere a theme
     * colour is chosen in this class.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    //标签属性
    private String tag ;
    //直播活动开始时间和结束时间
    private String livingKeyStartData;
    private String livingKeyEndData;
    /**
     * Per-block settings. initView reads "titleType" from it, and clickItem reads "imgUrl",
     * "columnID" and other keys. It must be non-null whenever recArticlesList is non-empty, since
     * initView calls containsKey on it.
     */
    private HashMap<String, String> thisMap;
    /**
     * Used by clickItem as a key into thisMap for type-7 articles; a non-empty value there sets
     * isactive to 1. getLivingStatus has a parameter of the same name that shadows this field
     * inside that method.
     */
    private String activeStartTime;
    /**
     * Title views added by initOldStyle, one per article in list order, so index i here matches
     * recArticlesList index i. The other layout paths leave it empty, and in that case clickItem
     * skips the grey-out.
     */
    List<TextView> textViewList = new ArrayList<TextView>();
    //列表样式
    private int listStyle = 1;
    /**
     * Type-5 header and content containers, toggled against horizontal_scrollview.
     * setTitleType5Views shows them and hides the scroll row, and initOldStyle does the reverse.
     * initNewTitleTypeStyle hides them and leaves the scroll row as inflated.
     */
    private LinearLayout titleTypeLayout,new_style_parent_layout;
    private HorizontalScrollView horizontal_scrollview;
    //titleType== 5新样式标题4篇
    private RoundCornerImageView story_tpye_1_img, story_tpye_4_img, story_tpye_4_img_right;
    private TypefaceTextView story_tpye_1_tv, story_tpye_2_tv, story_tpye_3_tv, story_tpye_4_tv;
    private TypefaceTextView story_tpye_1_abs, story_tpye_2_abs, story_tpye_3_abs, story_tpye_4_abs;
    private TypefaceTextView story_tpye_1_see, story_tpye_2_see, story_tpye_3_see, story_tpye_4_see;
    private TypefaceTextView story_tpye_1_time, story_tpye_2_time, story_tpye_3_time, story_tpye_4_time;
    private TypefaceTextView story_tpye_1_living_tag;
    private EllipsisTextView story_tpye_4_living_tag;
    private TypefaceTextView story_tpye_1_living_time, story_tpye_4_living_time;
    //点击区域
    private LinearLayout story_type1_click,story_type4_click;
    private RelativeLayout story_type2_click,story_type3_click;
    //视频区域
    private ImageView story_tpye_1_icon, story_tpye_1_playicon;
    private ImageView story_tpye_4_icon, story_tpye_4_playicon, story_tpye_4_playicon_right;
    /**
     * Theme colour used for the header tag background, the flag bar, the video icon tint and the
     * list-style-2 living tag. initView assigns it before its first use there, and
     * initLivingStatusBitmap assigns it again by the same rule.
     */
    private int dialogColor;
    /**
     * Outlined rounded drawable used as the living tag background when themeGray is 1. It is built
     * by initLivingStatusBitmap.
     */
    private GradientDrawable commonGd;

    private int line;
    /**
     * These flags only toggle the visibility of the count and time views. The text of those views
     * is filled either way.
     */
    private boolean isShowReadCount, isShowPublishTime;

    private int after_height;
    private RatioFrameLayout ratio2_layout,ratio2_layout_right;

    private String readCount;

    /**
     * The inflation constructors only call super. No content is inflated or filled, so articles
     * appear only when the view is created through the long constructor.
     */
    public SingleSpecialHorizotalList(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SingleSpecialHorizotalList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SingleSpecialHorizotalList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Stores every argument, then builds the views, fills the header and the 'more' handlers, and
     * finally sets up commonGd and dialogColor. initView reads recArticlesList, listStyle, tag,
     * thisMap and the show flags, so all assignments must come before it runs.
     */
    public SingleSpecialHorizotalList(Context context, String recName, String recType, String recParentID,
                          List<RecSubColumn.RecArticlesBean> recArticlesList,int listStyle,List<RecSubColumn.RecSubsBean> recSubList,boolean hideReadCountFromServer,
                                      String tag,String livingKeyStartData,String livingKeyEndData,HashMap<String, String> thisMap,String activeStartTime, boolean isShowReadCount, boolean isShowPublishTime,
                                      int line) {
        super(context);
        mContext = context;
        this.recName = recName;
        this.recType = recType;
        this.recParentID = recParentID;
        this.recArticlesList = recArticlesList;
        this.listStyle = listStyle;
        this.recSubList = recSubList;
        this.hideReadCountFromServer = hideReadCountFromServer;
        this.tag = tag;
        this.livingKeyStartData = livingKeyStartData;
        this.livingKeyEndData = livingKeyEndData;
        this.thisMap = thisMap;
        this.activeStartTime = activeStartTime;
        this.isShowReadCount = isShowReadCount;
        this.isShowPublishTime = isShowPublishTime;
        this.line = line;

        // initView must precede initData. initData writes into the header text views and 'more'
        // containers, and initView is what looks those views up.
        initView();
        initData();
        initLivingStatusBitmap();
    }

    /**
     * Builds commonGd as a rounded outline: corner radius 8 px and a 1 px stroke in the theme
     * colour. It also stores the same colour in dialogColor. Only the drawable is created here;
     * setLivingTag is what puts it on a tag view when the theme is grey.
     */
    private void initLivingStatusBitmap() {

        //活动开始前底色
        commonGd = new GradientDrawable();
        commonGd.setCornerRadius(8);
        if (themeData.themeGray == 1) {
            commonGd.setStroke(1,mContext.getResources().getColor(R.color.one_key_grey));
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            // Color.parseColor throws IllegalArgumentException when themeColor is not a colour
            // string, so themeGray 0 requires a valid themeColor here and in initView.
            commonGd.setStroke(1,Color.parseColor(themeData.themeColor));
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            commonGd.setStroke(1,mContext.getResources().getColor(R.color.theme_color));
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }

    }



    /**
     * Inflates news_list_item_single_special and looks up every child view used later. It then
     * configures the header tag or flag, adds the content to this layout and chooses one of the
     * article layouts from thisMap's titleType.
     */
    private void initView() {

        // Inflated with a null root, so the root element's layout_ attributes are not applied.
        // addView below then gives it this LinearLayout's default layout params.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.news_list_item_single_special, null);

        mHomeLay = (LinearLayout) contentView.findViewById(R.id.item_special_home_zong);
        itemSpecialTitleTv = (TextView) contentView.findViewById(R.id.item_special_title_tv);
        itemSpecialTitleTv2 = (TextView) contentView.findViewById(R.id.item_special_title_tv2);

        mSpecialContextLay = (LinearLayout) contentView.findViewById(R.id.news_special_context_lay);
        newsItemSingleSpecialMore = (RelativeLayout) contentView.findViewById(R.id.rl_news_item_single_special_more);
        newsItemSingleSpecialMore2 = (RelativeLayout) contentView.findViewById(R.id.rl_news_item_single_special_more2);
        newsSubItemMoreTv = (TextView) contentView.findViewById(R.id.news_sub_item_more_tv);
        newsSubItemMoreTv2 = (TextView) contentView.findViewById(R.id.news_sub_item_more_tv2);
        TextView newsSubItemSingleSubFlagTv = (TextView) contentView.findViewById(R.id.news_list_item_single_sub_type);
        TextView newsSubItemSingleSubFlagTv2 = (TextView) contentView.findViewById(R.id.news_list_item_single_sub_type2);
        View newsSubItemSingleSubFlagV = contentView.findViewById(R.id.news_list_item_single_sub_view);
        View newsSubItemSingleSubFlagV2 = contentView.findViewById(R.id.news_list_item_single_sub_view2);
        titleTypeLayout = (LinearLayout) contentView.findViewById(R.id.titleTypeLayout);
        new_style_parent_layout = (LinearLayout) contentView.findViewById(R.id.new_style_parent_layout);
        horizontal_scrollview = (HorizontalScrollView) contentView.findViewById(R.id.horizontal_scrollview);
        story_tpye_1_img = (RoundCornerImageView) contentView.findViewById(R.id.story_tpye_1_img);
        story_tpye_1_tv = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_1_tv);
        story_tpye_1_abs = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_1_abs);
        story_tpye_1_see = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_1_see);
        story_tpye_1_time = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_1_time);
        story_tpye_2_tv = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_2_tv);
        story_tpye_2_abs = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_2_abs);
        story_tpye_2_see = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_2_see);
        story_tpye_2_time = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_2_time);
        story_tpye_3_tv = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_3_tv);
        story_tpye_3_abs = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_3_abs);
        story_tpye_3_see = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_3_see);
        story_tpye_3_time = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_3_time);
        story_tpye_4_img = (RoundCornerImageView) contentView.findViewById(R.id.story_tpye_4_img);
        story_tpye_4_img_right = (RoundCornerImageView) contentView.findViewById(R.id.story_tpye_4_img_right);
        story_tpye_4_tv = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_4_tv);
        story_tpye_4_abs = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_4_abs);
        story_tpye_4_see = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_4_see);
        story_tpye_4_time = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_4_time);
        story_tpye_1_living_tag = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_1_living_tag);
        story_tpye_4_living_tag = (EllipsisTextView) contentView.findViewById(R.id.story_tpye_4_living_tag);
        story_tpye_1_living_time = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_1_living_time);
        story_tpye_4_living_time = (TypefaceTextView) contentView.findViewById(R.id.story_tpye_4_living_time);
        story_type1_click = (LinearLayout) contentView.findViewById(R.id.story_type1_click);
        story_type2_click = (RelativeLayout) contentView.findViewById(R.id.story_type2_click);
        story_type3_click = (RelativeLayout) contentView.findViewById(R.id.story_type3_click);
        story_type4_click = (LinearLayout) contentView.findViewById(R.id.story_type4_click);
        story_tpye_1_icon = (ImageView) contentView.findViewById(R.id.story_tpye_1_icon);
        story_tpye_1_playicon = (ImageView) contentView.findViewById(R.id.story_tpye_1_playicon);
        story_tpye_4_playicon = (ImageView) contentView.findViewById(R.id.story_tpye_4_playicon);
        story_tpye_4_playicon_right = (ImageView) contentView.findViewById(R.id.story_tpye_4_playicon_right);
        story_tpye_4_icon = (ImageView) contentView.findViewById(R.id.story_tpye_4_icon);
        story_tpye_4_icon = (ImageView) contentView.findViewById(R.id.story_tpye_4_icon);
        ratio2_layout = (RatioFrameLayout)contentView.findViewById(R.id.ratio2_layout);
        ratio2_layout_right = (RatioFrameLayout)contentView.findViewById(R.id.ratio2_layout_right);
        // All four fixed click areas route to onClick whatever layout is chosen. The indices they
        // send to clickItem (0 to 3) match the four articles that setTitleType5Views requires.
        story_type1_click.setOnClickListener(this);
        story_type2_click.setOnClickListener(this);
        story_type3_click.setOnClickListener(this);
        story_type4_click.setOnClickListener(this);

        // Any listStyle other than 1 adds a 4 dp bottom padding under the whole block.
        if (listStyle != 1) {//显示每个新闻的外边距
            mHomeLay.setPadding(0,0,0,DensityUtil.dp2px(mContext, 4));
        }

        // dialogColor is computed here because the tag and flag below need it, and
        // initLivingStatusBitmap only runs after initView and initData.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        // A non-empty tag shows both tag text views with white text on a rounded dialogColor
        // background (radius 5 px) and hides the plain flag views. A null or empty tag shows the
        // flag views as solid dialogColor bars instead. Both header copies get identical settings,
        // so whichever one the layout shows is correct.
        if(tag!=null && !tag.equals("")){
            newsSubItemSingleSubFlagTv.setVisibility(VISIBLE);
            newsSubItemSingleSubFlagTv2.setVisibility(VISIBLE);
            newsSubItemSingleSubFlagV.setVisibility(GONE);
            newsSubItemSingleSubFlagV2.setVisibility(GONE);
            newsSubItemSingleSubFlagTv.setText(tag);
            newsSubItemSingleSubFlagTv2.setText(tag);
            newsSubItemSingleSubFlagTv.setTextColor(mContext.getResources().getColor(R.color.white));
            newsSubItemSingleSubFlagTv2.setTextColor(mContext.getResources().getColor(R.color.white));
            // One GradientDrawable instance is shared as the background of both tag views.
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(5);
            gd.setColor(dialogColor);
            newsSubItemSingleSubFlagTv.setBackgroundDrawable(gd);
            newsSubItemSingleSubFlagTv2.setBackgroundDrawable(gd);
        }else{
            newsSubItemSingleSubFlagV.setVisibility(VISIBLE);
            newsSubItemSingleSubFlagV2.setVisibility(VISIBLE);
            newsSubItemSingleSubFlagTv.setVisibility(GONE);
            newsSubItemSingleSubFlagTv2.setVisibility(GONE);
            newsSubItemSingleSubFlagV.setBackgroundColor(dialogColor);
            newsSubItemSingleSubFlagV2.setBackgroundColor(dialogColor);
        }
        addView(contentView);

        newListImageIsLeft = mContext.getResources().getString(R.string.newListImageIsLeft).equals("0");

        // Article item views are added to this container side by side.
        mSpecialContextLay.setOrientation(LinearLayout.HORIZONTAL);// 控制子控件的摆放


        // Dispatch on titleType, compared case-insensitively. "5" with exactly four articles gives
        // the fixed four-item layout, and "5" with any other count falls back to the old style.
        // "2" shows image and title, "3" only text, "4" only image. A missing key or any other
        // value uses the old style; for example, titleType "5" with three articles goes to
        // initOldStyle.
        if (recArticlesList != null && recArticlesList.size() > 0) {
            // The value stored under titleType must be non-null, because equalsIgnoreCase is
            // called on it in each branch.
            boolean containsTitle = thisMap.containsKey("titleType");
            if (containsTitle && thisMap.get("titleType").equalsIgnoreCase("5")) {
                if(recArticlesList.size()==4){
                    setTitleType5Views();
                }else {
                    initOldStyle(contentView, mSpecialContextLay);
                }
            } else if (containsTitle && thisMap.get("titleType").equalsIgnoreCase("2")) {//有图有文字
                initNewTitleTypeStyle("2",contentView,mSpecialContextLay);
            }else if (containsTitle && thisMap.get("titleType").equalsIgnoreCase("3")) {//只有文字
                initNewTitleTypeStyle("3",contentView,mSpecialContextLay);
            }else if (containsTitle && thisMap.get("titleType").equalsIgnoreCase("4")) {//只有图片
                initNewTitleTypeStyle("4",contentView,mSpecialContextLay);
            } else {
                initOldStyle(contentView, mSpecialContextLay);
            }

        }
    }

    /**
     * Builds one news_list_special_col_item_new view per article. Each view gets its title,
     * read/participate count and relative publish time, and the resized image is loaded. It then
     * shows image, text or both according to type "2", "3" or "4". Each item's click calls
     * clickItem with that item's own index.
     */
    private void initNewTitleTypeStyle(String type,View contentView,LinearLayout mSpecialContextLay) {
        // Hides the type-5 containers and the second 'more' row, and shows the first 'more' row
        // used by this style.
        titleTypeLayout.setVisibility(GONE);
        new_style_parent_layout.setVisibility(GONE);
        newsItemSingleSpecialMore2.setVisibility(GONE);
        newsItemSingleSpecialMore.setVisibility(VISIBLE);
        for (int i = 0; i < recArticlesList.size(); i++) {
            RecSubColumn.RecArticlesBean articlesBean = recArticlesList.get(i);
            View reportView = View.inflate(mContext, R.layout.news_list_special_col_item_new, null);
            mSpecialContextLay.addView(reportView);
            ImageView specialColItemIv = (ImageView) reportView.findViewById(R.id.special_col_item_iv);//图片
            TypefaceTextView specialColItemTxv = (TypefaceTextView) reportView.findViewById(R.id.special_col_item_bottom_tv);//底部文字
            LinearLayout special_col_item_lay = (LinearLayout) reportView.findViewById(R.id.special_col_item_lay);
            LinearLayout plain_text_layout = (LinearLayout) reportView.findViewById(R.id.plain_text_layout);
            TypefaceTextViewNoPadding special_col_item_plain_tv = (TypefaceTextViewNoPadding) reportView.findViewById(R.id.special_col_item_plain_tv);
            TypefaceTextView special_col_item_plain_time = (TypefaceTextView) reportView.findViewById(R.id.special_col_item_plain_time);
            TypefaceTextView special_col_item_plain_see = (TypefaceTextView) reportView.findViewById(R.id.special_col_item_plain_see);

            // With exactly two articles, each item is sized to half of the screen width less 31
            // dp, so the pair fills the row instead of using the layout's own width. Example: a
            // 1080 px screen at density 3 gives 1080 - 93 = 987, so each item is 493 px wide.
            if (recArticlesList.size() == 2) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int width = dm.widthPixels - DensityUtil.dp2px(mContext, 31);
                ViewGroup.LayoutParams layoutParams = special_col_item_lay.getLayoutParams();
                layoutParams.width = (int) (width * 0.5);
                special_col_item_lay.setLayoutParams(layoutParams);
            }

            // The last item gets an 8 dp right margin. The cast requires special_col_item_lay's
            // params to be LinearLayout.LayoutParams, otherwise it throws ClassCastException.
            if (i == recArticlesList.size() - 1) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) special_col_item_lay.getLayoutParams();
                lp.rightMargin = VertifyUtils.dip2px(mContext, 8);
                special_col_item_lay.setLayoutParams(lp);
            }

            specialColItemTxv.setText(articlesBean.getTitle());
            special_col_item_plain_tv.setText(articlesBean.getTitle());
            special_col_item_plain_see.setVisibility(isShowReadCount?VISIBLE:GONE);
            // Article type 6 gets one count suffix and every other type gets the other.
            if (6 == articlesBean.getArticleType()) {
                special_col_item_plain_see.setText(articlesBean.getCountClick() + "参与");
            } else {
                special_col_item_plain_see.setText(articlesBean.getCountClick() + "阅读");
            }
            special_col_item_plain_time.setVisibility(isShowPublishTime?VISIBLE:GONE);
            special_col_item_plain_time.setText(DateUtils.transRelativeTime(articlesBean.getPublishTime()));

            // The image URL gets a resize query asking for a 240x135 fill. URLs ending in .gif or
            // .GIF keep their format, while all others also request webp. A null pic1 skips the
            // suffix checks and becomes the text "null" followed by the query.
            String url = recArticlesList.get(i).getPic1();
            if (articlesBean.getPic1() != null && (articlesBean.getPic1().endsWith(".gif") || articlesBean.getPic1().endsWith(".GIF"))) {
                url = url + "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            } else {
                url = url + "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            }

            // DiskCacheStrategy.RESOURCE stores the decoded, transformed result in the disk cache
            // rather than the original download. The placeholder shows until the load completes.
            Glide.with(mContext).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.new_list_nomal_item_image_big).into(specialColItemIv);

            // In grey theme each article image view gets ColorFilterUtils' grey treatment.
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(specialColItemIv);
            }

            // Only "2", "3" and "4" change visibility here. "3" replaces the image and bottom
            // title with the plain-text block holding title, time and count.
            if ("2".equalsIgnoreCase(type)) {
                specialColItemIv.setVisibility(VISIBLE);
                specialColItemTxv.setVisibility(VISIBLE);
                plain_text_layout.setVisibility(GONE);
            } else if ("3".equalsIgnoreCase(type)) {
                specialColItemIv.setVisibility(GONE);
                specialColItemTxv.setVisibility(GONE);
                plain_text_layout.setVisibility(VISIBLE);
            } else if ("4".equalsIgnoreCase(type)) {
                specialColItemTxv.setVisibility(GONE);
                plain_text_layout.setVisibility(GONE);
                specialColItemIv.setVisibility(VISIBLE);
            }

            // A final copy of the loop index, so that each anonymous listener captures its own
            // position.
            int finalI = i;
            special_col_item_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickItem(finalI);
                }
            });
        }
    }

    /**
     * Builds one news_list_special_col_item view per article in the scroll row. Each view gets its
     * title, relative time, click count, resized image and a read-state title colour. Every title
     * view is recorded in textViewList so clickItem can grey it out later.
     */
    private void initOldStyle(View contentView, LinearLayout mSpecialContextLay) {
        // Shows the scroll row and the first 'more' row, and hides the type-5 containers and the
        // second 'more' row.
        titleTypeLayout.setVisibility(GONE);
        new_style_parent_layout.setVisibility(GONE);
        newsItemSingleSpecialMore2.setVisibility(GONE);
        horizontal_scrollview.setVisibility(VISIBLE);
        newsItemSingleSpecialMore.setVisibility(VISIBLE);
        //titleType== others旧样式
        for (int i = 0; i < recArticlesList.size(); i++) {

            View reportView = View.inflate(mContext, R.layout.news_list_special_col_item, null);
            mSpecialContextLay.addView(reportView);
            ImageView specialColItemIv = (ImageView) reportView.findViewById(R.id.special_col_item_iv);//图片
            // The field ends up holding the last article's title view. Per-article access goes
            // through textViewList instead.
            specialColItemTitle = (TextView) reportView.findViewById(R.id.special_col_item_name_title);//标题
            TextView item_tv_time = (TextView) reportView.findViewById(R.id.special_col_item_des_time); //时间
            TextView item_tv_readnum = (TextView) reportView.findViewById(R.id.special_col_item_des_readnum);//点击数
            LinearLayout special_col_item_lay = (LinearLayout) reportView.findViewById(R.id.special_col_item_lay);


            // Added once per loop pass, before any lookup by index, so textViewList.get(i) below
            // is this item's title view.
            textViewList.add(specialColItemTitle);


            // Same two-article half-width rule as in initNewTitleTypeStyle.
            if (recArticlesList.size() == 2) {
                //当只有两个新闻时候特殊处理
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int width = dm.widthPixels - DensityUtil.dp2px(mContext, 31);
                ViewGroup.LayoutParams layoutParams = special_col_item_lay.getLayoutParams();
                layoutParams.width = (int) (width * 0.5);
                special_col_item_lay.setLayoutParams(layoutParams);
            }


            LinearLayout item_home_lay = (LinearLayout) reportView.findViewById(R.id.special_col_item_home_lay);
            specialColItemTitle.setText(StringUtils.formatString(recArticlesList.get(i).getTitle()));

            String time = recArticlesList.get(i).getPublishTime();
            int countClick = recArticlesList.get(i).getCountClick();

            Loger.d("zzz","点击数："+countClick);
            item_tv_time.setVisibility(isShowPublishTime?VISIBLE:GONE);
            item_tv_time.setText(DateUtils.transRelativeTime(time));
            item_tv_readnum.setVisibility(isShowReadCount?VISIBLE:GONE);
            if (6 == recArticlesList.get(i).getArticleType()) {
                item_tv_readnum.setText(countClick + "参与");
            } else {
                item_tv_readnum.setText(countClick + "阅读");
            }

            // Same resize query rule as in initNewTitleTypeStyle: webp is requested for everything
            // except URLs ending in .gif or .GIF.
            String url = recArticlesList.get(i).getPic1();
            if (recArticlesList.get(i).getPic1() != null && (recArticlesList.get(i).getPic1().endsWith(".gif") || recArticlesList.get(i).getPic1().endsWith(".GIF"))) {
                url = url + "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            } else {
                url = url + "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            }

            Glide.with(mContext).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.new_list_nomal_item_image_big).into(specialColItemIv);

            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(specialColItemIv);
            }

            //点击后改变标题变色
            if (ReadStatusHelper.isRead(mContext, recArticlesList.get(i).getFileID())) {
                //判断是否点击读过
                textViewList.get(i).setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            } else {
                // Unread titles, where ReadStatusHelper reports false for the fileID, use the
                // normal list colour. Read titles are dark grey, the same colour clickItem applies
                // when a title is tapped.
                textViewList.get(i).setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
            }

            int finalI = i;
            special_col_item_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Loger.d("zzz", "点击的值：" + textViewList.size() + "==" + finalI + "==" + recArticlesList.get(finalI).getFileID());
                    clickItem(finalI);
                }
            });

            // 调整内边距
            if (recArticlesList.size() == i + 1) {
                // The last item (size equals i + 1) gets 30 px of right padding so the row ends
                // with a gap. All other items are reset to zero padding.
                item_home_lay.setPadding(0, 0, 30, 0);
            } else {
                item_home_lay.setPadding(0, 0, 0, 0);
            }

        }
    }

    /**
     * 获取活动状态  直播也类似
     */
    private HashMap<String, String> getLivingStatus(RecSubColumn.RecArticlesBean targetArticle, String activeStartTime) {
        // Works at minute precision: the current time is formatted and reparsed with "yyyy-MM-dd
        // HH:mm", the same pattern used to parse the article's start and end strings.
        String currentTime = DateUtils.getCurrentTime();
        Date currentDate = DateUtils.str2Date(currentTime, "yyyy-MM-dd HH:mm");
        String activeStartData = "";
        String activeEndData = "";
        String showTime ="";
        HashMap<String, String> timeMap = new HashMap<String, String>();
        // The key picks which pair of article fields holds the window: "living", "active" or
        // "vote". Any other key leaves both strings empty, so the blank check below returns an
        // empty map.
        if ("living".equalsIgnoreCase(activeStartTime)) {
            activeStartData = targetArticle.直播开始时间;
            activeEndData = targetArticle.直播结束时间;
        } else if ("active".equalsIgnoreCase(activeStartTime)) {
            activeStartData = targetArticle.活动开始时间;
            activeEndData = targetArticle.活动结束时间;
        } else if ("vote".equalsIgnoreCase(activeStartTime)) {
            activeStartData = targetArticle.投票开始时间;
            activeEndData = targetArticle.投票结束时间;
        }

        // A blank start or end returns an empty map. setLivingTag treats that as nothing to show
        // and leaves its views untouched.
        if (StringUtils.isBlank(activeStartData) || StringUtils.isBlank(activeEndData)) {
            return timeMap;
        }

        Date activeStartDate = DateUtils.str2Date(activeStartData, "yyyy-MM-dd HH:mm");
        Date activeEndDate = DateUtils.str2Date(activeEndData, "yyyy-MM-dd HH:mm");

        // Status codes: "0" before the start, with showTime set to the gap to the start. "1"
        // strictly between start and end, with showTime set to the gap to the end. "2" after the
        // end. Example with start 10:00 and end 12:00: 09:30 gives "0", 11:00 gives "1" and 13:00
        // gives "2". Exactly 10:00 or 12:00 matches none of the strict comparisons and gives "".
        // An end not after the start, or an unparseable date, leaves the map empty.
        if (activeStartDate != null && activeEndDate != null) {
            if (activeEndDate.after(activeStartDate)) {
                if (currentDate.before(activeStartDate)) {
                    showTime = DateUtils.compressDataTime(null,currentDate, activeStartDate);
                    timeMap.put("livingStatus","0");
                    timeMap.put("showTime",showTime);
                } else if (currentDate.after(activeStartDate) && currentDate.before(activeEndDate)) {
                    showTime = DateUtils.compressDataTime(null,currentDate, activeEndDate);
                    timeMap.put("livingStatus","1");
                    timeMap.put("showTime",showTime);
                } else if (currentDate.after(activeEndDate)) {
                    // For status "2", showTime is computed but not stored, so callers find no
                    // showTime entry for this status.
                    showTime =DateUtils.compressDataTime(null,currentDate, activeEndDate);
                    timeMap.put("livingStatus","2");
                }else{
                    timeMap.put("livingStatus","");
                }
            }
        }

        return timeMap;
    }

    /**
     * Turns a status map from getLivingStatus into text and styling on a tag view and a time view.
     * livingType picks the wording: 6 for living, 0 for activity, 7 for vote. The time view shows
     * a countdown for statuses 0 and 1 and is hidden for 2. A blank or missing status leaves both
     * views untouched.
     */
    private void setLivingTag(HashMap<String, String> activeMap, TypefaceTextView mListOrdinaryItemTagLivingTv,TypefaceTextView story_tpye_1_living_time,int livingType) {

        //0：活动未开始；1：活动中；2：活动已结束
        if (!StringUtils.isBlank(activeMap.get("livingStatus"))) {

            mListOrdinaryItemTagLivingTv.setVisibility(VISIBLE);
            // The initial text, background and colour are defaults. Each status branch below
            // replaces the background, and replaces the text too when livingType is 6, 0 or 7.
            String statusStr = activeMap.get("showTime")+ ReaderApplication.getInstace().getResources().getString(R.string.special_start);
            mListOrdinaryItemTagLivingTv.setText(statusStr);
            mListOrdinaryItemTagLivingTv.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
            mListOrdinaryItemTagLivingTv.setTextColor(mContext.getResources().getColor(R.color.news_zt_text_color));
            // The status string is parsed to an int. A value that fails to parse stays -1 and
            // falls to the last branch, together with any number other than 0, 1 or 2.
            int livingStatus = -1;
            if (!StringUtils.isBlank(activeMap.get("livingStatus"))) {
                try {
                    livingStatus = Integer.parseInt(activeMap.get("livingStatus"));
                } catch (Exception e) {
                }
            }
            //"0":准备直播的tag;"1":直播中tag;"2":直播结束的tag
            if (0 == livingStatus) {//列表直播开始前
                if(livingType == 6){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.live_prepare);
                }else if(livingType == 0){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start);
                }else  if(livingType == 7){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start);
                }
                mListOrdinaryItemTagLivingTv.setText(statusStr);

                // In grey theme the tag uses grey text on commonGd. Otherwise it uses a
                // status-specific drawable resource and keeps the default text colour.
                if (themeData.themeGray == 1) {
                    mListOrdinaryItemTagLivingTv.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    mListOrdinaryItemTagLivingTv.setBackgroundDrawable(commonGd);

                } else {
                    mListOrdinaryItemTagLivingTv.setBackgroundResource(R.drawable.news_item_type_pre_start);

                }
                // The countdown shown in the time view is showTime followed by the special_start
                // string.
                statusStr = activeMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start);
                story_tpye_1_living_time.setVisibility(VISIBLE);
                story_tpye_1_living_time.setText(statusStr);
            } else if (1 == livingStatus) {//直播中
                if(livingType == 6){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.live_going);
                }else if(livingType == 0){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.special_starting);
                }else  if(livingType == 7){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.special_starting);
                }
                mListOrdinaryItemTagLivingTv.setText(statusStr);
                if (themeData.themeGray == 1) {
                    mListOrdinaryItemTagLivingTv.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    mListOrdinaryItemTagLivingTv.setBackgroundDrawable(commonGd);
                } else {
                    mListOrdinaryItemTagLivingTv.setBackgroundResource(R.drawable.news_item_type_starting);
                }
                // For a running window the time view shows showTime followed by the special_end
                // string.
                statusStr = activeMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end);
                story_tpye_1_living_time.setVisibility(VISIBLE);
                story_tpye_1_living_time.setText(statusStr);
            } else if (2 == livingStatus) {//直播结束
                if(livingType == 6){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.live_gone);
                }else if(livingType == 0){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.special_active_back);
                }else  if(livingType == 7){
                    statusStr = ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back);
                }
                mListOrdinaryItemTagLivingTv.setText(statusStr);
                if (themeData.themeGray == 1) {
                    mListOrdinaryItemTagLivingTv.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    mListOrdinaryItemTagLivingTv.setBackgroundDrawable(commonGd);
                } else {
                    mListOrdinaryItemTagLivingTv.setBackgroundResource(R.drawable.news_item_type_ending);
                }
                // An ended window shows no countdown.
                story_tpye_1_living_time.setVisibility(GONE);
            } else {//列表直播中
                statusStr = ReaderApplication.getInstace().getResources().getString(R.string.special_living);
                mListOrdinaryItemTagLivingTv.setText(statusStr);
                if (themeData.themeGray == 1) {
                    mListOrdinaryItemTagLivingTv.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                    mListOrdinaryItemTagLivingTv.setBackgroundDrawable(commonGd);
                } else {
                    mListOrdinaryItemTagLivingTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    mListOrdinaryItemTagLivingTv.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                }
            }
            //新样式
            if(mContext.getResources().getInteger(R.integer.news_list_style) == 2){
                int rds = 30;
                int trColor = 0;
                int txColor = dialogColor;
                int padding = 1;
                mListOrdinaryItemTagLivingTv.setBackgroundDrawable(DrawableUtils.getRoundRectDrawable(rds, trColor, txColor, padding));
                mListOrdinaryItemTagLivingTv.setTextColor(dialogColor);
                mListOrdinaryItemTagLivingTv.setPadding(VertifyUtils.dip2px(mContext, 5), VertifyUtils.dip2px(mContext, 1.5f), VertifyUtils.dip2px(mContext, 5), VertifyUtils.dip2px(mContext, 1.5f));
            }


        }
    }

    /**
     * Fills the fixed four-item layout from recArticlesList positions 0 to 3. Item 1 gets a large
     * image with tag and video icons, items 2 and 3 are text only with matched line counts, and
     * item 4 has its image on the left or right plus its own tag. initView calls this only when
     * the list holds exactly four articles, since get(3) needs that.
     */
    private void setTitleType5Views() {
        // Shows the type-5 containers, and hides the scroll row and the first 'more' row.
        titleTypeLayout.setVisibility(VISIBLE);
        new_style_parent_layout.setVisibility(VISIBLE);
        newsItemSingleSpecialMore.setVisibility(GONE);
        horizontal_scrollview.setVisibility(GONE);

        RecSubColumn.RecArticlesBean articleItem = recArticlesList.get(0);


        // The tag source is chosen in this order. First, a type-6 article with both fields that
        // getLivingStatus reads for "living". Next, both "vote" fields, then both "active" fields.
        // An article with none of these gets no setLivingTag call, so its tag views stay as
        // inflated.
        if ((articleItem.getArticleType() == 6) && !StringUtils.isBlank(articleItem.直播开始时间)
                && !StringUtils.isBlank(articleItem.直播结束时间)) {
            int livingType = 6;
            String activeStartTime = "living";
            HashMap<String, String> activeMap = getLivingStatus(articleItem, activeStartTime);
            setLivingTag(activeMap, story_tpye_1_living_tag, story_tpye_1_living_time,livingType);
        } else if (!StringUtils.isBlank(articleItem.投票开始时间) && !StringUtils.isBlank(articleItem.投票结束时间)) {
            int livingType = 7;
            String activeStartTime = "vote";
            HashMap<String, String> activeMap = getLivingStatus(articleItem, activeStartTime);
            setLivingTag(activeMap, story_tpye_1_living_tag, story_tpye_1_living_time,livingType);
        } else if (!StringUtils.isBlank(articleItem.活动开始时间) && !StringUtils.isBlank(articleItem.活动结束时间)) {
            String activeStartTime = "active";
            HashMap<String, String> activeMap = getLivingStatus(articleItem, activeStartTime);
            int livingType = 0;
            setLivingTag(activeMap, story_tpye_1_living_tag, story_tpye_1_living_time,livingType);
        }

        String url = articleItem.getPic1();
        // Item 1's image is loaded from the plain pic1 URL without the resize query, and
        // centre-cropped.
        Glide.with(mContext).load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.new_list_nomal_item_image_ad)
                .into(story_tpye_1_img);

        story_tpye_1_tv.setText(StringUtils.formatString(articleItem.getTitle()));
        story_tpye_1_time.setVisibility(isShowPublishTime?VISIBLE:GONE);
        story_tpye_1_time.setText(DateUtils.transRelativeTime(articleItem.getPublishTime()));
        story_tpye_1_see.setVisibility(isShowReadCount?VISIBLE:GONE);
        if (6 == articleItem.getArticleType()) {
            story_tpye_1_see.setText(articleItem.getCountClick() + "参与");
        } else {
            story_tpye_1_see.setText(articleItem.getCountClick() + "阅读");
        }
        // Grey theme applies the grey treatment to both the item-1 image and its icon; otherwise
        // the icon is tinted with dialogColor. Type 2 articles then show the icon and the play
        // icon, and all other types hide both.
        if (themeData.themeGray == 1) {
            ColorFilterUtils.setImageView2Gray(story_tpye_1_img);
            ColorFilterUtils.setImageView2Gray(story_tpye_1_icon);
        } else {
            story_tpye_1_icon.setColorFilter(dialogColor);
        }
        //设置视频类型右上角icon
        if (articleItem.getArticleType() == 2) {
            story_tpye_1_icon.setVisibility(VISIBLE);
            story_tpye_1_playicon.setVisibility(VISIBLE);
        } else {
            story_tpye_1_icon.setVisibility(GONE);
            story_tpye_1_playicon.setVisibility(GONE);
        }

        RecSubColumn.RecArticlesBean articleItemTwo = recArticlesList.get(1);
        story_tpye_2_tv.setText(StringUtils.formatString(articleItemTwo.getTitle()));
        story_tpye_2_time.setVisibility(isShowPublishTime?VISIBLE:GONE);
        story_tpye_2_time.setText(DateUtils.transRelativeTime(articleItemTwo.getPublishTime()));
        story_tpye_2_see.setVisibility(isShowReadCount?VISIBLE:GONE);
        if (6 == articleItemTwo.getArticleType()) {
            story_tpye_2_see.setText(articleItemTwo.getCountClick() + "参与");
        } else {
            story_tpye_2_see.setText(articleItemTwo.getCountClick() + "阅读");
        }

        RecSubColumn.RecArticlesBean articleItemThree = recArticlesList.get(2);
        story_tpye_3_tv.setText(StringUtils.formatString(articleItemThree.getTitle()));
        // Before the first draw, the line counts of items 2 and 3 are compared, and when they
        // differ both are set to the larger count. The one that had fewer lines also gets a 2 dp
        // bottom padding. Example: item 2 wraps to 1 line and item 3 to 2, so both get
        // setLines(2), item 2 gets 2 dp padding and item 3 gets none.
        story_tpye_3_tv.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int _tx = story_tpye_2_tv.getLineCount();
                        int _xxx = story_tpye_3_tv.getLineCount();
                        if(_tx != _xxx){
                            if(_tx > _xxx){
                                story_tpye_2_tv.setLines(_tx);
                                story_tpye_3_tv.setPadding(0,0,0,VertifyUtils.dip2px(mContext,2));
                            }else {
                                story_tpye_2_tv.setLines(_xxx);
                                story_tpye_3_tv.setPadding(0,0,0,VertifyUtils.dip2px(mContext,0));
                            }
                            if(_tx > _xxx){
                                story_tpye_3_tv.setLines(_tx);
                                story_tpye_2_tv.setPadding(0,0,0,VertifyUtils.dip2px(mContext,0));
                            }else {
                                story_tpye_3_tv.setLines(_xxx);
                                story_tpye_2_tv.setPadding(0,0,0,VertifyUtils.dip2px(mContext,2));
                            }
                        }
                        // The listener removes itself so the adjustment runs once. Returning false
                        // cancels this draw pass; the setLines calls request a new layout, and the
                        // following pass draws with the new line counts.
                        story_tpye_3_tv.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;//是否继续绘图
                    }
                });
        story_tpye_3_time.setVisibility(isShowPublishTime?VISIBLE:GONE);
        story_tpye_3_time.setText(DateUtils.transRelativeTime(articleItemThree.getPublishTime()));
        story_tpye_3_see.setVisibility(isShowReadCount?VISIBLE:GONE);
        if (6 == articleItemThree.getArticleType()) {
            story_tpye_3_see.setText(articleItemThree.getCountClick() + "参与");
        } else {
            story_tpye_3_see.setText(articleItemThree.getCountClick() + "阅读");
        }

        RecSubColumn.RecArticlesBean articleItemFour = recArticlesList.get(3);
        // Same tag selection as for item 1, applied to the fourth article's tag and time views.
        if ((articleItemFour.getArticleType() == 6) && !StringUtils.isBlank(articleItemFour.直播开始时间)
                && !StringUtils.isBlank(articleItemFour.直播结束时间)) {
            int livingType = 6;
            String activeStartTime = "living";
            HashMap<String, String> activeMap = getLivingStatus(articleItemFour, activeStartTime);
            setLivingTag(activeMap, story_tpye_4_living_tag, story_tpye_4_living_time,livingType);
        } else if (!StringUtils.isBlank(articleItemFour.投票开始时间) && !StringUtils.isBlank(articleItemFour.投票结束时间)) {
            int livingType = 7;
            String activeStartTime = "vote";
            HashMap<String, String> activeMap = getLivingStatus(articleItemFour, activeStartTime);
            setLivingTag(activeMap, story_tpye_4_living_tag, story_tpye_4_living_time,livingType);
        } else if (!StringUtils.isBlank(articleItemFour.活动开始时间) && !StringUtils.isBlank(articleItemFour.活动结束时间)) {
            String activeStartTime = "active";
            HashMap<String, String> activeMap = getLivingStatus(articleItemFour, activeStartTime);
            int livingType = 0;
            setLivingTag(activeMap, story_tpye_4_living_tag, story_tpye_4_living_time, livingType);
        }
        story_tpye_4_tv.setText(StringUtils.formatString(articleItemFour.getTitle()));

        // The publish time is first shown according to isShowPublishTime. The ellipsis callback
        // below hides it again whenever the item-4 tag gets ellipsized, and it never shows the
        // time when isShowPublishTime is false.
        story_tpye_4_time.setVisibility(isShowPublishTime?VISIBLE:GONE);

        //当直播的Tag不是一行的时候，就隐藏发布时间
        story_tpye_4_living_tag.setOnEllipsisListener(new EllipsisTextView.OnEllipsisListener() {
            @Override
            public void onEllipsis(boolean isEllipsis, int lineCounts) {
                story_tpye_4_time.setVisibility(!isEllipsis && isShowPublishTime?VISIBLE:GONE);
            }
        });


        story_tpye_4_time.setText(DateUtils.transRelativeTime(articleItemFour.getPublishTime()));
        story_tpye_4_see.setVisibility(isShowReadCount?VISIBLE:GONE);
        if (6 == articleItemFour.getArticleType()) {
            story_tpye_4_see.setText(articleItemFour.getCountClick() + "参与");
        } else {
            story_tpye_4_see.setText(articleItemFour.getCountClick() + "阅读");
        }

        // Same resize query rule as in the list layouts. The image goes to the left or right view
        // according to newListImageIsLeft, and only that side's ratio frame is hidden or shown,
        // depending on whether pic1 is blank.
        String url4 = articleItemFour.getPic1();
        if (articleItemFour.getPic1() != null && (articleItemFour.getPic1().endsWith(".gif") || articleItemFour.getPic1().endsWith(".GIF"))) {
            url4 = url4 + "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
        } else {
            url4 = url4 + "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
        }
        Glide.with(mContext).load(url4)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.new_list_nomal_item_image_big).into(newListImageIsLeft ? story_tpye_4_img : story_tpye_4_img_right);

        if(StringUtils.isBlank(articleItemFour.getPic1())){
            if(newListImageIsLeft){
                ratio2_layout.setVisibility(GONE);
            }else{
                ratio2_layout_right.setVisibility(GONE);
            }
        }else{
            if(newListImageIsLeft){
                ratio2_layout.setVisibility(VISIBLE);
            }else{
                ratio2_layout_right.setVisibility(VISIBLE);
            }
        }

        // The grey treatment and the icon tint follow the same theme rule as item 1, applied to
        // whichever image side is in use. For type 2 the icon and that side's play icon are shown;
        // otherwise both are hidden.
        if (themeData.themeGray == 1) {
            ColorFilterUtils.setImageView2Gray(newListImageIsLeft ? story_tpye_4_img : story_tpye_4_img_right);
            ColorFilterUtils.setImageView2Gray(story_tpye_4_icon);
        } else {
            story_tpye_4_icon.setColorFilter(dialogColor);
        }

        //如果是视频类型，则显示loadingicon，显示播放icon
        if (articleItemFour.getArticleType() == 2) {
            story_tpye_4_icon.setVisibility(VISIBLE);
            if(newListImageIsLeft){
                story_tpye_4_playicon.setVisibility(VISIBLE);
            }else{
                story_tpye_4_playicon_right.setVisibility(VISIBLE);
            }
        } else {
            story_tpye_4_icon.setVisibility(GONE);
            if(newListImageIsLeft){
                story_tpye_4_playicon.setVisibility(GONE);
            }else{
                story_tpye_4_playicon_right.setVisibility(GONE);
            }
        }

        //点击后改变字体颜色
        if (ReadStatusHelper.isRead(mContext, articleItem.getFileID())) {
            //判断是否点击读过
            story_tpye_1_tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        } else {
            // Each of the four titles is dark grey when ReadStatusHelper reports its fileID as
            // read, and the normal list colour otherwise. onClick greys a title immediately when
            // it is tapped.
            story_tpye_1_tv.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
        }
        if (ReadStatusHelper.isRead(mContext, articleItemTwo.getFileID())) {
            //判断是否点击读过
            story_tpye_2_tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        } else {
            story_tpye_2_tv.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
        }
        if (ReadStatusHelper.isRead(mContext, articleItemThree.getFileID())) {
            //判断是否点击读过
            story_tpye_3_tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        } else {
            story_tpye_3_tv.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
        }
        if (ReadStatusHelper.isRead(mContext, articleItemFour.getFileID())) {
            //判断是否点击读过
            story_tpye_4_tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        } else {
            story_tpye_4_tv.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
        }

    }

    /**
     * 获取屏幕的可用区域宽度
     */
    private int getAvailableWidth() {
        // Width of this view minus its left and right padding. The result is 0 before the first
        // layout, because getWidth returns 0 until then.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * 判断是否有内容显示不全
     */
    private boolean isOverFlowed() {
        // Measures the pixel width of item 4's living time text with that view's paint. Returns
        // true when this single line of text is wider than the available width.
        float allItemViewWidth = story_tpye_4_living_time.getPaint().measureText(story_tpye_4_living_time.getText().toString());
        return allItemViewWidth > getAvailableWidth();
    }

    //点击
    private void clickItem(int position) {


        // Greys the tapped title when textViewList has entries, which only happens in the old
        // style, where index and article position line up. It then opens a detail screen chosen by
        // article type: 6 living, 1 image view, 2 video details when isUseNewOriginalVideDetails
        // is true, 3 special column, 7 news detail with activity flag, 4 link page. Anything else,
        // including type 2 with that flag false, opens news detail. The 6, 1, 3, 7 and 4 branches
        // skip the launch when ViewUtil.isFastDoubleClick reports a repeated tap.
        if(textViewList.size()>0&&textViewList.get(position)!=null){
            textViewList.get(position).setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        }

        // 直播走直播的详情
        if (recArticlesList.get(position).getArticleType() == 6) {
            // Living articles carry fileID, linkID and title in a SeeLiving. The start and end
            // times passed along are the constructor's livingKeyStartData and livingKeyEndData,
            // not the article's own fields.
            SeeLiving seeLiving = new SeeLiving();
            seeLiving.fileId = String.valueOf(recArticlesList.get(position).getFileID());
            seeLiving.linkID = String.valueOf(recArticlesList.get(position).getLinkID());
            seeLiving.title = recArticlesList.get(position).getTitle();
            if (!ViewUtil.isFastDoubleClick()) {

                Intent intent_one;
                //type0 图片,1文字
                if ("0".equalsIgnoreCase(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo))) {
                    intent_one = new Intent(mContext, LivingPicListItemDetailActivity.class);
                } else {
                    intent_one = new Intent(mContext, LivingListItemDetailActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("seeLiving", seeLiving);
                bundle.putInt("column_id", recArticlesList.get(position).getColumnID());
                bundle.putSerializable("liveStartTime", livingKeyStartData);
                bundle.putSerializable("liveEndTime", livingKeyEndData);
                bundle.putSerializable("liveJoinCount", recArticlesList.get(position).getCountClick());
                intent_one.putExtras(bundle);
                mContext.startActivity(intent_one);
            }
        } else if (recArticlesList.get(position).getArticleType() == 1) {
            // 打开详情
            if (!ViewUtil.isFastDoubleClick()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("news_id", recArticlesList.get(position).getFileID());
                bundle.putString("news_title", recArticlesList.get(position).getTitle());
                bundle.putString("news_abstract", recArticlesList.get(position).getAbstractX());
                bundle.putInt("countComment", recArticlesList.get(position).getCountDiscuss());
                bundle.putInt("countPraise", recArticlesList.get(position).getCountPraise());
                bundle.putInt("discussClosed", recArticlesList.get(position).getDiscussClosed());
                bundle.putInt("column_id", recArticlesList.get(position).getColumnID());
                intent.putExtras(bundle);
                intent.setClass(mContext, ImageViewActivity.class);
                mContext.startActivity(intent);
            }
        } else if (recArticlesList.get(position).getArticleType() == 2 && getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)) {
            // The video branch passes the praise and comment counts, fileID, title, abstract, pic1
            // as leftImageUrl, content URL, discussClosed, column id and article_type "2" to
            // VideoDetailsActivity.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // 点赞数
            bundle.putInt("countPraise", recArticlesList.get(position).getCountPraise());
            // 评论数
            bundle.putInt("countComment", recArticlesList.get(position).getCountDiscuss());
            Loger.e("dealItemClick", recArticlesList.get(position).getCountDiscuss() + "");
            // 新闻id
            bundle.putInt("news_id", recArticlesList.get(position).getFileID());
            // 新闻标题
            bundle.putString("news_title", recArticlesList.get(position).getTitle());
            // 新闻摘要
            bundle.putString("news_abstract", recArticlesList.get(position).getAbstractX());
            bundle.putString("leftImageUrl", recArticlesList.get(position).getPic1());
            // 原文地址
            bundle.putString("column_url", recArticlesList.get(position).getContentUrl());
            //评论是否关闭
            bundle.putInt("discussClosed", recArticlesList.get(position).getDiscussClosed());
            bundle.putInt("column_id", recArticlesList.get(position).getColumnID());
            //文章详情类型
            bundle.putString("article_type", String.valueOf(2));
            intent.putExtras(bundle);
            intent.setClass(mContext, VideoDetailsActivity.class);
            mContext.startActivity(intent);
        } else if (recArticlesList.get(position).getArticleType() == 3) {// 专栏
            // 打开详情
            if (!ViewUtil.isFastDoubleClick()) {
                Intent intentold = new Intent(mContext, NewsSpecialActivity.class);
                Bundle bundlesci = new Bundle();
                bundlesci.putString("specialTitle", recArticlesList.get(position).getTitle());//标题
                bundlesci.putString("abstract", recArticlesList.get(position).getAbstractX());        //摘要
                bundlesci.putString("linkID", recArticlesList.get(position).getLinkID() + "");
                bundlesci.putString("fileID", recArticlesList.get(position).getFileID() + "");
                bundlesci.putInt("column_id", recArticlesList.get(position).getColumnID());
                bundlesci.putString("titleImageUrl", recArticlesList.get(position).getPic1());
                intentold.putExtras(bundlesci);
                mContext.startActivity(intentold);
            }
        } else if(recArticlesList.get(position).getArticleType() == 7){//投票
            if (!ViewUtil.isFastDoubleClick()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // 点赞数
                bundle.putInt("countPraise", recArticlesList.get(position).getCountPraise());
                // 评论数
                bundle.putInt("countComment", recArticlesList.get(position).getCountDiscuss());
                Loger.e("dealItemClick", recArticlesList.get(position).getCountDiscuss() + "");
                // 新闻id
                bundle.putInt("news_id", recArticlesList.get(position).getFileID());
                // 新闻标题
                bundle.putString("news_title", recArticlesList.get(position).getTitle());
                // 新闻摘要
                bundle.putString("news_abstract", recArticlesList.get(position).getAbstractX());
                String imgurl = recArticlesList.get(position).getPic1();
                // A missing image (null, the text "null" or an empty string) falls back to the
                // imgUrl entry of thisMap.
                if (imgurl == null || "null".equalsIgnoreCase(imgurl) || "".equalsIgnoreCase(imgurl)) {
                    //无图时使用thisMap中的图片
                    imgurl = MapUtils.getString(thisMap, "imgUrl");
                }
                bundle.putString("leftImageUrl", imgurl);
                // 原文地址
                bundle.putString("column_url", recArticlesList.get(position).getContentUrl());
                //评论是否关闭
                bundle.putInt("discussClosed", recArticlesList.get(position).getDiscussClosed());
                bundle.putInt("column_id", recArticlesList.get(position).getColumnID());

                bundle.putString("article_version", "" + recArticlesList.get(position).getVersion());
                bundle.putString("article_audiourl", MapUtils.getString(thisMap, "音频文件"));

                // The class field activeStartTime is used as a thisMap key here. A non-empty value
                // other than "null" adds isactive 1; otherwise the key is not put at all.
                String thisActiveStartTime = MapUtils.getString(thisMap, activeStartTime);
                if (thisActiveStartTime != null && !"null".equalsIgnoreCase(thisActiveStartTime) && thisActiveStartTime.length() > 0) {
                    bundle.putInt("isactive", 1);
                }
                intent.putExtras(bundle);
                intent.setClass(mContext, NewsDetailService.NewsDetailActivity.class);
                mContext.startActivity(intent);
            }
        } else if (recArticlesList.get(position).getArticleType() == 4){//导读类型
            if (!ViewUtil.isFastDoubleClick()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                Loger.d("zzz","dfjdakf:"+recArticlesList.get(position).getTitle());
                bundle.putString("news_title", recArticlesList.get(position).getTitle());
                bundle.putString("news_abstract", recArticlesList.get(position).getAbstractX());
                bundle.putString("article_type", "" + recArticlesList.get(position).getArticleType());
                // 点赞数
                bundle.putInt("countPraise", recArticlesList.get(position).getCountPraise());
                // 评论数
                bundle.putInt("countComment", recArticlesList.get(position).getCountDiscuss());
                if (4 == recArticlesList.get(position).getArticleType()) {
                    // 新闻id
                    bundle.putInt("news_id", recArticlesList.get(position).getFileID());
                    bundle.putString("newsLink", recArticlesList.get(position).getContentUrl());
                } else {
                    bundle.putInt("news_id", MapUtils.getInteger(thisMap, "advID"));
                }
                String imgurl = recArticlesList.get(position).getPic1();
                if (imgurl == null || "null".equalsIgnoreCase(imgurl) || "".equalsIgnoreCase(imgurl)) {
                    //无图时使用thisMap中的图片
                    imgurl = MapUtils.getString(thisMap, "imgUrl");
                }
                bundle.putString("leftImageUrl", imgurl);
                //评论是否关闭
                bundle.putInt("discussClosed", recArticlesList.get(position).getDiscussClosed());
                // column_id is added only when thisMap has a columnID key, although the value
                // itself comes from the article.
                if (thisMap.containsKey("columnID")) {
                    bundle.putInt("column_id", recArticlesList.get(position).getColumnID());
                }
                intent.putExtras(bundle);
                String link = recArticlesList.get(position).getContentUrl();
                // Links containing the checked substring go to CreditActivity, after
                // ActivityUtils.initCreditActivity runs. When an account is logged in, "&uid="
                // plus its uid is appended to the link. The method then returns, so the link page
                // below is not opened.
                if (link != null && link.toLowerCase() != null && link.contains("duiba")) {
                    Account account = ReaderApplication.getInstace().getAccountInfo();
                    if (account != null) {
                        link += ("&uid=" + account.getUid());
                    }
                    intent.putExtra("url", link);
                    Loger.e("duiba url", link);
                    intent.setClass(mContext, CreditActivity.class);
                    ActivityUtils.initCreditActivity(mContext);
                    mContext.startActivity(intent);
                    return;
                }
                // A null or empty link shows a short toast instead of opening any screen.
                if (link == null || link.equals("")) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "暂无信息");
                } else {
                    intent.setClass(mContext, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                    mContext.startActivity(intent);
                }

            }
        } else {
            // Default branch: any type not handled above opens NewsDetailActivity with the counts,
            // ids, title, abstract, image, content URL, discussClosed and column id.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // 点赞数
            bundle.putInt("countPraise", recArticlesList.get(position).getCountPraise());
            // 评论数
            bundle.putInt("countComment", recArticlesList.get(position).getCountDiscuss());
            Loger.e("dealItemClick", recArticlesList.get(position).getCountDiscuss() + "");
            // 新闻id
            bundle.putInt("news_id", recArticlesList.get(position).getFileID());
            // 新闻标题
            bundle.putString("news_title", recArticlesList.get(position).getTitle());
            // 新闻摘要
            bundle.putString("news_abstract", recArticlesList.get(position).getAbstractX());
            bundle.putString("leftImageUrl", recArticlesList.get(position).getPic1());
            // 原文地址
            bundle.putString("column_url", recArticlesList.get(position).getContentUrl());
            //评论是否关闭
            bundle.putInt("discussClosed", recArticlesList.get(position).getDiscussClosed());
            bundle.putInt("column_id", recArticlesList.get(position).getColumnID());
            intent.putExtras(bundle);
            intent.setClass(mContext, NewsDetailService.NewsDetailActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Puts recName into both header titles, or empty text when it is blank. Unless recType is "5",
     * it shows the 'more' labels and wires both 'more' rows to open NewsSpecialActivity for the
     * first column of recSubList. recType must be non-null, since equals is called on it.
     */
    private void initData() {
        itemSpecialTitleTv.setText(StringUtils.isBlank(recName) ? "" : recName + "");
        itemSpecialTitleTv2.setText(StringUtils.isBlank(recName) ? "" : recName + "");

        //不允许点击更多 字段为5
        if(recType.equals("5")){
            newsSubItemMoreTv.setVisibility(GONE);
            newsSubItemMoreTv2.setVisibility(GONE);
        }else{
            newsSubItemMoreTv.setVisibility(VISIBLE);
            newsSubItemMoreTv2.setVisibility(VISIBLE);
            // Both 'more' handlers are identical. With an empty recSubList they still start
            // NewsSpecialActivity, just with an empty Bundle.
            newsItemSingleSpecialMore.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 打开详情
                    if (!ViewUtil.isFastDoubleClick()) {
                        Intent intent = new Intent(mContext, NewsSpecialActivity.class);
                        Bundle bundle = new Bundle();

                        if (recSubList.size() > 0) {
                            bundle.putString("fileID", recSubList.get(0).getFileID() + "");
                            bundle.putString("specialTitle", recSubList.get(0).getColumnName());
                            bundle.putString("linkID", recSubList.get(0).getColumnID() + "");
                            bundle.putString("titleImageUrl", recSubList.get(0).getImgUrl());
                        }
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
            newsItemSingleSpecialMore2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 打开详情
                    if (!ViewUtil.isFastDoubleClick()) {
                        Intent intent = new Intent(mContext, NewsSpecialActivity.class);
                        Bundle bundle = new Bundle();

                        if (recSubList.size() > 0) {
                            bundle.putString("fileID", recSubList.get(0).getFileID() + "");
                            bundle.putString("specialTitle", recSubList.get(0).getColumnName());
                            bundle.putString("linkID", recSubList.get(0).getColumnID() + "");
                            bundle.putString("titleImageUrl", recSubList.get(0).getImgUrl());
                        }
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Reads the cached "login" string and parses it with Account.objectFromData. Returns null when
     * nothing is cached or when the string is blank after trimming.
     */
    public Account getAccountInfo() {
        String uid = mCache.getAsString("login");
        Account accountInfo = null;
        if (uid != null && !uid.trim().equals("")) {
            accountInfo = Account.objectFromData(uid);
        }
        return accountInfo;
    }


    /**
     * Handles the four fixed click areas of the type-5 layout. Each area greys its own title at
     * once and opens the article at the matching position 0 to 3. Any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.story_type1_click:
                if(story_tpye_1_tv!=null) {
                    story_tpye_1_tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                }
                clickItem(0);
                break;
            case R.id.story_type2_click:
                if(story_tpye_2_tv!=null) {
                    story_tpye_2_tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                }
                clickItem(1);
                break;
            case R.id.story_type3_click:
                if(story_tpye_3_tv!=null) {
                    story_tpye_3_tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                }
                clickItem(2);
                break;
            case R.id.story_type4_click:
                if(story_tpye_4_tv!=null) {
                    story_tpye_4_tv.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                }
                clickItem(3);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void subColFollow() {
        // Creates a SubFollowPresenterIml bound to this view and keeps it in subFollowImlK.
        subFollowImlK = new SubFollowPresenterIml(this);
    }
}
