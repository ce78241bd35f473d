/*
 * Builds the home-page focus header: a looping RollPagerView of article slides with indicator
 * dots, or a single fixed card when exactly one article is shown. The data-taking constructors
 * read string resources, the shared ThemeData and the Column to decide auto-scrolling, placeholder
 * images and whether read counts and publish times show. They then inflate the layout and build
 * the dots; those flags and dialogColor are read later whenever a slide or the card is bound.
 * updateDataList swaps in new article maps, and onPageSelected keeps currentViewPagerItem and the
 * highlighted dot in step with the pager. The click listener reads currentViewPagerItem to route a
 * tap by articleType, and onMeasure forces the height to the width divided by ratio.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.DynamicHeightImageView;
import cn.galretra.hangzhouwaizhuan.widget.RollViewPager.LoopPagerAdapter;
import cn.galretra.hangzhouwaizhuan.widget.RollViewPager.RollPagerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页head滚动组件
 */
public class NewHeaderView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "NewHeaderViewForNew";


    public RollPagerView viewPager; //ViewPager 滚动区域

    public CornerTipView mHeaderCtv;
    public TextView mHeaderTag1;

    public FrameLayout mHeaderLay;
    public LinearLayout mHeaderLay1;
    public LinearLayout mHeaderLay2;
    public TextView mHeaderTitle1;
    public TextView mHeaderTitle2;
    public ImageView mHeaderIv;
    public TextView mHeaderTag2;
    public TextView mTuiGuangTv;
    public TextView mHeaderReadCount;
    public TextView mHeaderReadCount2;
    public TextView mHeaderTime;
    public TextView mHeaderTime2;
    public TextView mHeaderCopyright;
    public TextView mHeaderCopyright2;
    public FrameLayout mHeaderFl;
    public TextView mHeaderBottomTag;
    private View mHeaderBottomV;

    LayoutInflater inflater;
    private View singlePage;

    private DynamicHeightImageView vignetting;//焦点图上面的遮罩
    private LinearLayout header_dots;//焦点广告点

    /**
     * Width-to-height ratio. Besides sizing the pager, it picks placeholders and image sizes:
     * values under 1.34 count as 4:3, so 1.3333 picks drawable43, while 16/9 ≈ 1.78 picks
     * drawable169. onMeasure divides by it, so it must be non-zero.
     */
    private double ratio = 1.3333f;//宽高比例,默认是4:3

    /**
     * Set to this in initHeaderInfo and used as the inflation root, so the inflated layout is
     * attached directly under this view.
     */
    private NewHeaderView instance = null;
    private Context mContext = null;
    public Activity mActivity = null;

    private TopNewsPagerAdapter topNewsPagerAdapter;

    /**
     * Number of indicator dots createDot builds and the modulus onPageSelected applies to pager
     * positions; it is set apart from topDataList, so the two counts can differ.
     */
    private int topArticleNum = 0;// 焦点文章数量

    /**
     * Article maps keyed by names such as title, articleType, pic1, countClick and publishTime. It
     * starts empty, so during construction initHeaderInfo always takes the pager branch;
     * updateDataList replaces it.
     */
    public ArrayList<HashMap<String, String>> topDataList = new ArrayList<>();

    private ArrayList<View> dots_top = null;// 轮播图上的点点
    /**
     * Index of the shown article, written by onPageSelected and reset by updateDataList;
     * TopNewsOnClickListener reads it at tap time to choose which map to open.
     */
    private int currentViewPagerItem = 0;// viewPager 当前项
    /**
     * The dot that is set back to the unselected look on the next page change.
     */
    private int oldPosition = 0;// 轮播图上的点点 的旧位置
    private int columnID;

    private NewHeaderViewOnClickListener clickListener;

    private boolean isHeadViewShowReadCount = true; //焦点图是否显示阅读数
    private boolean isHeadViewLiveShowReadCount = true; //焦点直播是否显示阅读数
    private boolean isHeadViewShowPublishTime = true; // 焦点图是否显示时间
    private boolean headrViewIsAutoScroll = true;// 焦点图是否自动滚动
    /**
     * Parsed from a string resource in the constructors; it stays 0 when that resource is blank.
     */
    private int headrViewIsAutoScrollTime;// 焦点图滚动切换时间

    /**
     * 0 is the default style with the lay1 bottom bar; 1 switches to lay2, centres the dots and
     * uses the white and gray dot drawables; any non-zero value shows the bottom divider. Only the
     * eight-argument constructor sets it.
     */
    private int topStyle = 0;//占位图位置


    private int dialogColor; //自定义dialog上面的颜色

    private ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * False only when ThemeData's wifi-only option is on and the device is not on wifi; in that
     * case remote images are replaced by placeholders.
     */
    private boolean isWifi = true;
    /**
     * Placeholder for ratios under 1.34, with drawable169 serving wider ratios. Each comes from a
     * saved bitmap file when a custom placeholder is configured, and otherwise from a bundled
     * drawable.
     */
    private Drawable drawable43;
    private Drawable drawable169;
    /**
     * Application-wide theme settings; the cast requires the application context to be a
     * ThemeData. Several methods write themeGray back into this shared object.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;


    /**
     * Builds only the LinearLayout. No layout is inflated, so viewPager, vignetting and the dot
     * list stay null, and methods such as setRatio or updateDataList cannot be used on such an
     * instance.
     */
    public NewHeaderView(Context context) {
        super(context);
    }

    /**
     * @param topArticleNum 焦点文章数目
     * @param ratio         宽高比
     * @param isTuiJIan1    焦点文是否为推荐文
     */
    public NewHeaderView(Context context, int topArticleNum, int columnID, Double ratio, boolean isTuiJIan1, int topStyle, Column column, NewHeaderViewOnClickListener clickListener) {
        // Fields are assigned before initHeaderInfo because it reads topStyle and ratio. mContext
        // is only assigned inside initHeaderInfo, so the read-count and publish-time resolution
        // must come after that call.
        super(context);
        this.columnID = columnID;
        this.topArticleNum = topArticleNum;
        this.ratio = ratio;
        this.topStyle = topStyle;
        this.clickListener = clickListener;

        /** 焦点图是否自动播放 */
        String auto = context.getResources().getString(R.string.headrViewIsAutoScroll);
        // Auto-scroll is on only when the resource is exactly "1"; blank or any other value turns
        // it off, and initHeaderInfo then sets the play delay to 0.
        if (!StringUtils.isBlank(auto) && auto.equals("1")) {
            headrViewIsAutoScroll = true;
        } else {
            headrViewIsAutoScroll = false;
        }

        /** 焦点图滚动切换时间 */
        String autoTime = context.getResources().getString(R.string.headrViewIsAutoScrollTime);
        if (!StringUtils.isBlank(autoTime)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric resource value, which
            // would abort construction.
            headrViewIsAutoScrollTime = Integer.valueOf(autoTime);
        }

        /** 非wifi环境不加载图片 */
        if (themeData != null && themeData.isWiFi) {
            // With the wifi-only option on, images load only on wifi; otherwise isWifi is forced
            // true so images always load. getView evaluates this again for each slide.
            isWifi = NetworkUtils.isWifi(context);
        } else {
            isWifi = true;
        }

        /** 默认图片配置：轮播图形状，默认底图 */
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
            // The saved file is used only when ThemeData names a placeholder image and
            // bitmap_md43.png exists under FileUtils.ImagePictures; otherwise the bundled list
            // placeholder is used. drawable169 follows the same rule with bitmap_md169.png.
            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
        } else {
            drawable43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }


        // initHeaderInfo inflates the layout and must run before initDot, which looks up the dot
        // container in the inflated view.
        initHeaderInfo(context);
        initDot();

        String string = mContext.getString(R.string.isHeadViewShowReadCount);
        String string2 = mContext.getString(R.string.isHeadViewLiveShowReadCount);

        // Read-count precedence: the global hide flag wins. Next, a column whose showColRead is
        // "1" hides both counts. After that, each string resource hides its own count when it is
        // "0". The final else runs only when themeData is null, and there a recommended header
        // (isTuiJIan1) also hides the counts.
        if (themeData != null && themeData.isHideAllReadCount) {
            isHeadViewShowReadCount = false; //焦点图阅读数，配置：是否显示阅读数; 配置：不显示阅读数
            isHeadViewLiveShowReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) {
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                isHeadViewShowReadCount = false;
                isHeadViewLiveShowReadCount = false;
            } else {
                if (!StringUtils.isBlank(string) && string.equals("0")) {
                    isHeadViewShowReadCount = false;  // 配置：全局控制阅读数。但是当前栏目强制展示阅读数
                } else {
                    isHeadViewShowReadCount = true;  //配置：全局控制阅读数。但是当前栏目强制展示阅读数
                }
                if (!StringUtils.isBlank(string2) && string2.equals("0")) {
                    isHeadViewLiveShowReadCount = false; //配置：人气达成显示再显示直播,不用栏目控制
                } else {
                    isHeadViewLiveShowReadCount = true;    //配置：人气达成显示再显示直播,不用栏目控制
                }
            }
        } else {
            if (!StringUtils.isBlank(string) && string.equals("0")) {
                isHeadViewShowReadCount = false;  // 配置：推荐稿件，如果人气达成，是显示人气。
            } else {
                isHeadViewShowReadCount = isTuiJIan1 ? false : true;  // 配置：推荐稿件，如果人气达成，是显示人气。反之，显示推广
            }
            if (!StringUtils.isBlank(string2) && string2.equals("0")) {
                isHeadViewLiveShowReadCount = false;  // 配置：直播
            } else {
                isHeadViewLiveShowReadCount = isTuiJIan1 ? false : true; // 配置：直播
            }
        }
        String ishow = mContext.getString(R.string.isHeadViewShowPublishTime); //焦点图时间;显示

        // Publish-time precedence mirrors the read-count rules: the global hide flag first, then a
        // column showColPubTime of "1", then the resource value "0". A blank or any other resource
        // value shows the time.
        if (themeData != null && themeData.isHideAllPublishDate) { // 配置：关闭所有的发布时间
            isHeadViewShowPublishTime = false;
        } else if (themeData != null && !themeData.isHideAllPublishDate) {
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                isHeadViewShowPublishTime = false;
            } else if (!StringUtils.isBlank(ishow) && ishow.equals("0")) { //配置：全局配置显示时间，当前栏目不显示时间
                isHeadViewShowPublishTime = false; // 配置：全局配置不显示时间
            } else {
                isHeadViewShowPublishTime = true; // 配置：全局配置显示时间
            }
        } else if (!StringUtils.isBlank(ishow) && ishow.equals("0")) {
            isHeadViewShowPublishTime = false; // 配置：全局配置不显示时间
        } else {
            isHeadViewShowPublishTime = true; // 配置：全局配置显示时间
        }
    }


    public NewHeaderView(Context context, int topArticleNum, int columnID, Double ratio, boolean isTuiJIan1, Column column, NewHeaderViewOnClickListener clickListener) {
        // Same setup as the eight-argument constructor, except that topStyle keeps its default 0.
        // The bottom divider therefore stays hidden, and the lay1 title bar and default dot
        // drawables are used.
        super(context);
        this.columnID = columnID;
        this.topArticleNum = topArticleNum;
        this.ratio = ratio;
        this.clickListener = clickListener;

        /** 焦点图是否自动播放 */
        String auto = context.getResources().getString(R.string.headrViewIsAutoScroll);
        if (!StringUtils.isBlank(auto) && auto.equals("1")) {
            headrViewIsAutoScroll = true;
        } else {
            headrViewIsAutoScroll = false;
        }

        /** 焦点图滚动切换时间 */
        String autoTime = context.getResources().getString(R.string.headrViewIsAutoScrollTime);
        if (!StringUtils.isBlank(autoTime)) {
            headrViewIsAutoScrollTime = Integer.valueOf(autoTime);
        }

        /** 非wifi环境不加载图片 */
        if (themeData != null && themeData.isWiFi) {
            isWifi = NetworkUtils.isWifi(context);
        } else {
            isWifi = true;
        }
        /** 默认图片配置：轮播图形状，默认底图 */
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
        } else {
            drawable43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }
        // As in the other constructor, initHeaderInfo must precede initDot and the mContext reads
        // below.
        initHeaderInfo(context);

        initDot();

        String string = mContext.getString(R.string.isHeadViewShowReadCount);
        String string2 = mContext.getString(R.string.isHeadViewLiveShowReadCount);

        // Same read-count precedence as the eight-argument constructor; the final else is reached
        // only when themeData is null.
        if (themeData != null && themeData.isHideAllReadCount) {//isHideAllReadCount 配置：不显示阅读数
            isHeadViewShowReadCount = false;
            isHeadViewLiveShowReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) {
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                isHeadViewShowReadCount = false;
                isHeadViewLiveShowReadCount = false;
            } else {
                if (!StringUtils.isBlank(string) && string.equals("0")) {//配置：全局控制阅读数。但是当前栏目强制展示阅读数
                    isHeadViewShowReadCount = false;
                } else {
                    isHeadViewShowReadCount = true;
                }
                if (!StringUtils.isBlank(string2) && string2.equals("0")) {//配置：人气达成显示再显示直播,不用栏目控制
                    isHeadViewLiveShowReadCount = false;
                } else {
                    isHeadViewLiveShowReadCount = true;
                }
            }
        } else {
            if (!StringUtils.isBlank(string) && string.equals("0")) {// 配置：推荐稿件，如果人气达成，是显示人气。
                isHeadViewShowReadCount = false;
            } else {
                isHeadViewShowReadCount = isTuiJIan1 ? false : true;// 配置：推荐稿件，如果人气达成，是显示人气。反之，显示推广
            }
            if (!StringUtils.isBlank(string2) && string2.equals("0")) {//配置：直播
                isHeadViewLiveShowReadCount = false;
            } else {
                isHeadViewLiveShowReadCount = isTuiJIan1 ? false : true;//配置：直播
            }
        }

        String ishow = mContext.getString(R.string.isHeadViewShowPublishTime);//焦点图时间;显示
        // Same publish-time precedence as the eight-argument constructor.
        if (themeData != null && themeData.isHideAllPublishDate) {//配置：关闭所有的发布时间
            isHeadViewShowPublishTime = false;
        } else if (themeData != null && !themeData.isHideAllPublishDate) {
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                isHeadViewShowPublishTime = false; // 配置：全局配置显示时间，当前栏目不显示时间
            } else if (!StringUtils.isBlank(ishow) && ishow.equals("0")) {
                isHeadViewShowPublishTime = false;// 配置：全局配置不显示时间
            } else {
                isHeadViewShowPublishTime = true;// 配置：全局配置显示时间
            }
        } else if (!StringUtils.isBlank(ishow) && ishow.equals("0")) {
            isHeadViewShowPublishTime = false;// 配置：全局配置不显示时间
        } else {
            isHeadViewShowPublishTime = true;// 配置：全局配置显示时间
        }
    }

    /**
     * The XML inflation constructors inflate nothing either; the header is usable only when built
     * through the data-taking constructors.
     */
    public NewHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化焦点图
     */
    private void initHeaderInfo(Context context) {

        instance = this;
        mContext = context;
        // The cast requires an Activity context; any other context throws ClassCastException here.
        mActivity = (Activity) context;
        inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches new_headerview directly and returns the root,
        // so singlePage is this view and the lookups below search its children.
        singlePage = inflater.inflate(R.layout.new_headerview, instance);
        viewPager = ((RollPagerView) singlePage.findViewById(R.id.viewpager));
        //设置ViewPager的宽高比例
        viewPager.setRatio(ratio);
        mHeaderTitle1 = (TextView) singlePage.findViewById(R.id.title);
        mHeaderTitle2 = (TextView) singlePage.findViewById(R.id.header_bottom_title2);
        mHeaderIv = ((ImageView) singlePage.findViewById(R.id.img_top_news_image));

        mHeaderTag1 = ((TextView) singlePage.findViewById(R.id.header_tag));
        mHeaderFl = ((FrameLayout) singlePage.findViewById(R.id.header_tag_fl));
        mHeaderCtv = (CornerTipView) singlePage.findViewById(R.id.header_tag_ctv);
        mHeaderBottomTag = ((TextView) singlePage.findViewById(R.id.tv_bottom_tag));
        mHeaderTag2 = ((TextView) singlePage.findViewById(R.id.header_tag_tv));
        mTuiGuangTv = ((TextView) singlePage.findViewById(R.id.header_tag_tg));
        mHeaderReadCount = ((TextView) singlePage.findViewById(R.id.read_count));
        mHeaderReadCount2 = ((TextView) singlePage.findViewById(R.id.read_count_2));
        mHeaderTime = ((TextView) singlePage.findViewById(R.id.time));
        mHeaderTime2 = ((TextView) singlePage.findViewById(R.id.time_2));
        mHeaderCopyright = ((TextView) singlePage.findViewById(R.id.tv_news_item_copyright));
        mHeaderCopyright2 = ((TextView) singlePage.findViewById(R.id.tv_news_item_copyright2));
        mHeaderLay = (FrameLayout) singlePage.findViewById(R.id.header_view_lay);
        mHeaderLay1 = (LinearLayout) singlePage.findViewById(R.id.header_bottom_lay1);
        mHeaderLay2 = (LinearLayout) singlePage.findViewById(R.id.header_bottom_lay2);
        mHeaderBottomV = singlePage.findViewById(R.id.header_view_bottom_v);
        // topStyle 0 hides the bottom divider; any other value shows it.
        mHeaderBottomV.setVisibility(topStyle == 0 ? GONE : VISIBLE); //下边框


        // Exactly one article shows the static card bound by initOneData; zero or several articles
        // use the looping pager. At construction the list is still empty, so the pager branch is
        // the one taken.
        if (topDataList != null && topDataList.size() == 1) {

            viewPager.setVisibility(View.GONE);
            mHeaderLay.setVisibility(View.VISIBLE);

            initOneData(topDataList.get(0));
            mHeaderLay.setOnClickListener(new TopNewsOnClickListener(clickListener));

        } else {

            mHeaderLay.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            topNewsPagerAdapter = new TopNewsPagerAdapter(viewPager, topDataList);
            viewPager.setAdapter(topNewsPagerAdapter);
            // Registering this view as page listener lets onPageSelected move the dot highlight
            // and update currentViewPagerItem.
            viewPager.getViewPager().addOnPageChangeListener(this);
            // 设置第一次打开页面展示的焦点图的数目
            viewPager.getViewPager().setOffscreenPageLimit(1);


            // A play delay of 0 is set when there is one focus article or auto-scroll is off;
            // otherwise the pager keeps its own delay.
            if (topArticleNum == 1) {
                viewPager.setPlayDelay(0);
            } else if (!headrViewIsAutoScroll) {
                viewPager.setPlayDelay(0);
            }

            vignetting = (DynamicHeightImageView) singlePage.findViewById(R.id.vignetting);
            // The mask over the images gets height ratio 1 / ratio, about 0.75 for 4:3, so it
            // matches the pager's shape.
            vignetting.setHeightRatio(1 / ratio);
        }

    }


    /**
     * Resizes only the pager and the mask. The ratio field, which onMeasure and the placeholder
     * and image-size choices read, is left unchanged. vignetting is assigned only in
     * initHeaderInfo's pager branch, which is the branch taken at construction.
     */
    public void setRatio(double ratio) {
        viewPager.setRatio(ratio);
        vignetting.setHeightRatio(1 / ratio);

    }


    /**
     * Replaces the background of the mask drawn over the focus images.
     */
    public void setVignetResource(int resId) {
        vignetting.setBackgroundResource(resId);
    }


    /**
     * Creates the dot list and finds the container, then builds the first set of dots. It must run
     * after initHeaderInfo because it searches singlePage.
     */
    private void initDot() {

        dots_top = new ArrayList<View>();
        header_dots = ((LinearLayout) singlePage.findViewById(R.id.header_ll_dots));
        createDot();
    }

    /**
     * Rebuilds one 5dp dot for each of topArticleNum. Both the container and dots_top are cleared
     * first, so repeated calls do not duplicate dots. The first dot gets the selected look and the
     * rest the unselected one.
     */
    private void createDot() {
        if (header_dots != null) {
            header_dots.removeAllViews();
        }
        /** 轮播图占位图为底部，容器内的小圆圈居中显示*/
        if (topStyle == 1) {
            header_dots.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }

        if (dots_top != null) {
            dots_top.clear();
        }
        // A themeGray of 0 with no theme colour is promoted to 2 in the shared ThemeData, so the
        // parse below never sees a blank colour. The resulting colour is the grey resource for 1,
        // the parsed themeColor for 0 and the theme_color resource otherwise. A non-blank colour
        // string Color.parseColor cannot read throws.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);//临时解析
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        for (int i = 0; i < topArticleNum; i++) {
            View dotView = new View(mContext);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(VertifyUtils.dip2px(mContext, 5f), VertifyUtils.dip2px(mContext, 5f));
            // The margins are raw pixels, while the dot size above is converted from dp.
            layout.setMargins(6, 4, 6, 4);// 此为dot之间的空隙
            // Selected look: a filled, rounded dialogColor shape, except that topStyle 1 uses
            // focused_white unless the grey theme is on.
            if (i == 0) {
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setColor(dialogColor);
                drawable2.setCornerRadius(15f);
                if (topStyle == 1) {
                    if (themeData.themeGray == 1) {
                        dotView.setBackgroundDrawable(drawable2);

                    } else {
                        dotView.setBackgroundResource(R.drawable.focused_white);
                    }
                } else {
                    dotView.setBackgroundDrawable(drawable2);

                }
            } else {
                // Unselected look: the same rounded dialogColor shape with a 4px transparent
                // stroke in the default style, or the normal_gray drawable when topStyle is 1.
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(15f);
                drawable2.setStroke(4, mContext.getResources().getColor(R.color.transparent));
                drawable2.setColor(dialogColor);
                if (topStyle == 1) {
                    dotView.setBackgroundResource(R.drawable.normal_gray);
                } else {
                    dotView.setBackgroundDrawable(drawable2);
                }
            }
            header_dots.addView(dotView, layout);
            dots_top.add(dotView);
        }


        // A single dot is hidden with INVISIBLE, which keeps its space. Two or more dots show the
        // row, and zero dots leave the visibility as it was.
        if (dots_top != null && dots_top.size() == 1) {
            header_dots.setVisibility(INVISIBLE);
        } else if (dots_top != null && dots_top.size() > 1) {
            header_dots.setVisibility(VISIBLE);
        }
    }

    /**
     * Rebuilds the dots and refreshes the adapter only when the count changes; the same count does
     * nothing. It relies on topNewsPagerAdapter having been created, which the constructors' pager
     * branch does.
     */
    public void updateTopArticleNum(int topArticleNum) {
        if (this.topArticleNum != topArticleNum) {
            this.topArticleNum = topArticleNum;
            createDot();
            topNewsPagerAdapter.notifyDataSetChanged();
        }
    }

    /********
     * 更新轮播图数据
     *****/
    public void updateDataList(ArrayList<HashMap<String, String>> topDataList) {
        // Logs each item's title and articleType, then the whole map, before the list is stored.
        if (topDataList != null) {
            for (int i = 0; i < topDataList.size(); i++) {
                Loger.i(TAG, i + "-initHeaderInfo-" + topDataList.get(i).get("title").toString() + "====" + topDataList.get(i).get("articleType"));
                Loger.e(TAG, i + "-initHeaderInfo-" + topDataList.get(i).toString());
            }
        }

        // The list reference is stored, not copied. A fresh adapter is always set, even when the
        // single item will be shown on the static card.
        this.topDataList = topDataList;
        topNewsPagerAdapter = new TopNewsPagerAdapter(viewPager, this.topDataList);
        viewPager.setAdapter(topNewsPagerAdapter);
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);//临时解析
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }


        // One item switches to the static card; any other size goes to the pager branch, which
        // walks this.topDataList.
        if (topDataList != null && topDataList.size() == 1) {//焦点图处理

            mHeaderLay.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            // Resetting to 0 keeps the card's click listener pointed at the only item.
            currentViewPagerItem = 0;
            initOneData(this.topDataList.get(0));
            mHeaderLay.setOnClickListener(new TopNewsOnClickListener(clickListener));
        } else {
            mHeaderLay.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            currentViewPagerItem = 0;
            // Both indices return to 0, so the next onPageSelected clears the first dot, which is
            // the one styled as selected below.
            oldPosition = 0;
            // Restyles the existing dots by data index. dots_top was sized by topArticleNum, so
            // items beyond that count have no dot, and the catch below ignores failures for dots
            // after the first.
            for (int i = 0; i < this.topDataList.size(); i++) {
                if (i == 0) {
                    GradientDrawable drawable2 = new GradientDrawable();
                    drawable2.setColor(dialogColor);
                    drawable2.setCornerRadius(15f);
                    if (topStyle == 1) {
                        if (themeData.themeGray == 1) {
                            dots_top.get(0).setBackgroundDrawable(drawable2);
                        } else {
                            dots_top.get(0).setBackgroundResource(R.drawable.focused_white);
                        }
                    } else {
                        dots_top.get(0).setBackgroundDrawable(drawable2);
                    }
                } else {
                    try {
                        GradientDrawable drawable2 = new GradientDrawable();
                        drawable2.setColor(dialogColor);
                        drawable2.setCornerRadius(15f);
                        drawable2.setStroke(4, mContext.getResources().getColor(R.color.transparent));
                        dots_top.get(i).setBackgroundResource(topStyle == 1 ? R.drawable.normal_gray : R.drawable.normal);
                        if (topStyle == 1) {
                            dots_top.get(i).setBackgroundResource(R.drawable.normal_gray);
                        } else {
                            dots_top.get(i).setBackgroundDrawable(drawable2);
                        }
                    } catch (Exception e) {
                    }
                }

            }
        }
    }

    /**
     * Shared by the static card and every pager page. It hands the map to the caller's listener
     * first, then opens a screen chosen by articleType.
     */
    private class TopNewsOnClickListener implements OnClickListener {
        private NewHeaderViewOnClickListener clickListener;

        public TopNewsOnClickListener(NewHeaderViewOnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // The item comes from currentViewPagerItem, not from the clicked view, so this depends
            // on onPageSelected having tracked the visible page.
            HashMap<String, String> map = topDataList.get(currentViewPagerItem);
            Loger.i(TAG, "NewHeaderViewForNew-onClick: " + map.toString());
            clickListener.onClick(map);
            String articleType = MapUtils.getString(map, "articleType");

            // Types "0" and "7" both go to dealItemClick with columnID, and "4" and "8" both go to
            // dealAdItemClick with the type passed along. A type not listed here gets no
            // navigation beyond the callback.
            if (articleType.equalsIgnoreCase("0")) {
                ActivityUtils.dealItemClick(mContext, map, columnID);
            } else if (articleType.equalsIgnoreCase("2")) {
                ActivityUtils.dealVideoItemClick(mContext, map);
            } else if (articleType.equalsIgnoreCase("1")) {
                ActivityUtils.dealImageItemClick(mContext, map, columnID);
            } else if (articleType.equalsIgnoreCase("3")) {
                ActivityUtils.dealSpecial(mContext, map);
            } else if (articleType.equalsIgnoreCase("4")) {
                ActivityUtils.dealAdItemClick(mContext, map, articleType);
            } else if (articleType.equalsIgnoreCase("6")) {
                ActivityUtils.dealLive(mContext, map);
            } else if (articleType.equals("7")) {
                ActivityUtils.dealItemClick(mContext, map, columnID);
            } else if (articleType.equals("8")) {
                ActivityUtils.dealAdItemClick(mContext, map, articleType);
            }
        }
    }

    /**
     * Supplies one freshly inflated slide per position, bound from pageData with the same rules
     * initOneData applies to the static card; getRealCount tells the looping base class how many
     * distinct items exist.
     */
    private class TopNewsPagerAdapter extends LoopPagerAdapter {
        ArrayList<HashMap<String, String>> pageData = new ArrayList<>();

        public TopNewsPagerAdapter(RollPagerView p, ArrayList<HashMap<String, String>> pd) {
            super(p);
            this.pageData = pd;
        }

        /**
         * Only swaps the list reference; it does not call notifyDataSetChanged.
         */
        public void setData(ArrayList<HashMap<String, String>> pageData) {
            this.pageData = pageData;
        }

        @Override public View getView(ViewGroup container, int position) {
            // A new view and ViewHolder are created on every call, so nothing from an earlier
            // slide is reused.
            View view = LayoutInflater.from(mContext).inflate(R.layout.top_new_viewpager_item, container, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);

            // position indexes pageData directly, so it must be below getRealCount().
            HashMap<String, String> map = pageData.get(position);
            String articleType = map.get("articleType");
            // The read-count label is countClick followed by the localized suffix string.
            String readCount = map.get("countClick") + mContext.getString(R.string.home_read_people);
            String time = map.get("publishTime");
            // Relative time text is computed only for non-blank values; a null result keeps the
            // time views hidden below.
            String publishTime = StringUtils.isBlank(time) ? null : DateUtils.transRelativeTime(time);

            // realPublishTime matters only for articleType "3", where it replaces the publishTime
            // text.
            String realPublishTime = map.get("realPublishTime");
            if (realPublishTime != null && !realPublishTime.equals("")) {
                realPublishTime = DateUtils.transRelativeTime(realPublishTime);
            } else {
                realPublishTime = null;
            }

            String copyright = null;
            if (map.containsKey("isCopyright")) {
                copyright = map.get("isCopyright");
            }

            //图片
            String picUrl = map.get("pic1");
            // The image falls back from pic1 to pic2 to pic3, taking the first non-blank one.
            if (StringUtils.isBlank(picUrl)) {
                picUrl = map.get("pic2");
            }
            if (StringUtils.isBlank(picUrl)) {
                picUrl = map.get("pic3");
            }
            // 内部推广
            String adImgUrl = map.get("imgUrl");

            // topStyle 1 uses the lay2 bottom bar and any other style uses lay1. Both titles are
            // filled so either bar can show.
            holder.lay1.setVisibility(topStyle == 1 ? View.GONE : View.VISIBLE);//底部显示或是新样式图片
            holder.lay2.setVisibility(topStyle == 1 ? View.VISIBLE : View.GONE);
            holder.title.setText(map.get("title"));
            holder.title2.setText(map.get("title"));

            // Same colour resolution as createDot, repeated for each slide because the tag and
            // promotion label read dialogColor.
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                themeData.themeGray = 2;
            }
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);//临时解析
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            // A resource value of 1 allows two title lines and centres both bars vertically, and 0
            // forces one line. Other values leave the layout's defaults.
            if (getResources().getInteger(R.integer.news_head_title_rows) == 1) {//判断焦点图标题是单行显示还是多行显示,（按钮多选项）
                holder.title.setMaxLines(2);
                holder.title2.setMaxLines(2);
                holder.lay1.setGravity(Gravity.CENTER_VERTICAL);
                holder.lay2.setGravity(Gravity.CENTER_VERTICAL);

            } else if (getResources().getInteger(R.integer.news_head_title_rows) == 0) {
                holder.title.setSingleLine();
                holder.title2.setSingleLine();
            }
            //tag标签的处理
            if (!StringUtils.isBlank(map.get("tag")) && topStyle != 1) {
                // A headerTagPosition of 0 shows the tag in the bottom bar, cut to its first 8
                // characters, so a 10-character tag keeps 8. Any other value shows it in the
                // corner tip tinted with dialogColor. Tags are never shown for topStyle 1.
                if (getResources().getInteger(R.integer.headerTagPosition) == 0) {
                    holder.headerTag.setVisibility(View.GONE);
                    holder.fly.setVisibility(View.GONE);
                    holder.headerBottomTag.setVisibility(View.VISIBLE);
                    String bottomTag = map.get("tag");
                    if (bottomTag != null && bottomTag.length() > 8) {
                        bottomTag = bottomTag.substring(0, 8);
                    }
                    holder.headerBottomTag.setText(bottomTag);
                } else {
                    holder.headerTag.setVisibility(View.GONE);
                    holder.fly.setVisibility(View.VISIBLE);
                    holder.ctv.setText(map.get("tag"));
                    holder.headerTag2.setText(map.get("tag"));
                    holder.ctv.setTipBackgroundColor(dialogColor);//标签背景颜色
                }
            } else {
                holder.headerTag.setVisibility(View.GONE);
                holder.fly.setVisibility(View.GONE);
            }
            // Checked again for each slide, so a network change between slides takes effect.
            if (themeData != null && themeData.isWiFi) {
                isWifi = NetworkUtils.isWifi(mContext);
            } else {
                isWifi = true;
            }

            //人气达成处理 或者推广
            if (articleType != null && !articleType.equals("8")) {
                // Non-live items (type other than "6") show the count when isHeadViewShowReadCount
                // is set, and live items when isHeadViewLiveShowReadCount is set. For example, a
                // live item with only the first flag true reaches the else and hides both counts.
                if (!(StringUtils.isBlank(readCount) || !isHeadViewShowReadCount || articleType.equals("6"))) {//人气达成，是否显示阅读数 （非直播）
                    holder.readCount.setVisibility(View.VISIBLE);
                    holder.readCount.setTextColor(getResources().getColor(R.color.white));
                    holder.readCount.setText(readCount);

                    holder.readCount2.setVisibility(View.VISIBLE);
                    holder.readCount2.setTextColor(getResources().getColor(R.color.white));
                    holder.readCount2.setText(readCount);
                } else if (!(StringUtils.isBlank(readCount) || !isHeadViewLiveShowReadCount || !articleType.equals("6"))) {// 直播判断
                    holder.readCount.setVisibility(View.VISIBLE);
                    holder.readCount.setTextColor(getResources().getColor(R.color.white));
                    holder.readCount.setText(readCount);

                    holder.readCount2.setVisibility(View.VISIBLE);
                    holder.readCount2.setTextColor(getResources().getColor(R.color.white));
                    holder.readCount2.setText(readCount);
                } else {
                    holder.readCount.setVisibility(View.GONE);
                    holder.readCount2.setVisibility(View.GONE);
                }
            } else {
                // Promotion items (type "8") and items with no articleType get the promotion label
                // in dialogColor instead of a count; the extra promotion tag shows only for
                // topStyle 1.
                holder.readCount.setVisibility(View.VISIBLE);
                holder.readCount.setTextColor(dialogColor);
                holder.readCount.setText(mContext.getString(R.string.base_tuiguang));
                holder.tuiguangTag.setVisibility(topStyle == 1 ? View.VISIBLE : View.GONE);
            }

            //是否显示时间
            if (StringUtils.isBlank(publishTime) || !isHeadViewShowPublishTime) {
                holder.time.setVisibility(View.GONE);
                holder.time2.setVisibility(View.GONE);
            } else {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(publishTime);
                holder.time2.setVisibility(View.VISIBLE);
                holder.time2.setText(publishTime);
            }

            // For type "3" the text is swapped for realPublishTime. Visibility was already decided
            // above by publishTime and the flag, so a hidden time stays hidden, and a null
            // realPublishTime clears the text.
            if (articleType != null && articleType.equals("3")) {// 专题显示专题发布时间
                holder.time.setText(realPublishTime);
                holder.time2.setText(realPublishTime);
            }
            holder.tvNewsItemCopyright.setVisibility(View.GONE);
            holder.tvNewsItemCopyright2.setVisibility(View.GONE);


            //是否是转自稿件
            if (!StringUtils.isBlank(copyright) && copyright.equals("1")) {
                showAndSetCopyrightView(holder.tvNewsItemCopyright);
                showAndSetCopyrightView(holder.tvNewsItemCopyright2);
            }

            //展示阅读还是图片处理,判断是否是推广图还是普通图片
            if (articleType != null && articleType.equals("8")) {
                // Type "8" uses imgUrl even when it is blank, and a blank URL then selects the
                // placeholder.
                picUrl = adImgUrl;
            }

            //加载图片及设置高度
            if (picUrl == null || picUrl.equals("")) {
                // With no image URL, the placeholder matching the ratio is shown, using the same
                // 1.34 threshold as elsewhere.
                holder.imgTopNewsImage.setImageDrawable(ratio < 1.34 ? drawable43 : drawable169);
            } else {
                //是推广图配置图片宽高
                String format = null;
                if (articleType != null && articleType.equals("8")) {
                    try {
                        Integer.parseInt(map.get("sizeScale"));
                    } catch (Exception e) {
                    }
                    // The type "8" branch builds the same suffix as the other branch. A ratio
                    // under 1.34 requests a 720x540 fill and a wider ratio a 720x405 fill. GIF
                    // URLs, with either case of extension, keep their format, while other URLs
                    // also request webp.
                    format = picUrl + (picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ?
                            ratio < 1.34 ? "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"
                            :
                            ratio < 1.34 ? "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"
                    );
                } else {
                    //gif 修改上传图片的大小配置
                    format = picUrl + (picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ?
                            ratio < 1.34 ? "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"
                            :
                            ratio < 1.34 ? "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"
                    );
                }
                // When images are limited to wifi and the device is not on wifi, the placeholder
                // is shown and no request is made.
                if (!isWifi) {
                    holder.imgTopNewsImage.setImageDrawable(ratio < 1.34 ? drawable43 : drawable169);
                } else {
                    // Glide caches the transformed resource on disk and shows the ratio's
                    // placeholder until loading finishes; with themeGray 1 the image view then
                    // gets a grey filter.
                    Glide.with(mContext).load(format)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(ratio < 1.34 ? drawable43 : drawable169)
                            .into(holder.imgTopNewsImage);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.imgTopNewsImage);
                    }
                }
            }
            // Each page gets its own listener instance, but all of them read the shared
            // currentViewPagerItem.
            view.setOnClickListener(new TopNewsOnClickListener(clickListener));

            return view;
        }

        /**
         * Distinct item count for the looping base class, equal to the size of pageData.
         */
        @Override public int getRealCount() {
            return pageData.size();
        }
    }

    /**
     * 轮播页中的控件
     */
    static class ViewHolder {
        /**
         * Views of one slide, looked up by the same ids the static card uses in new_headerview.
         */
        TextView title;
        TextView title2;
        TextView tuiguangTag;
        ImageView imgTopNewsImage;
        TextView headerTag;
        TextView headerBottomTag;
        FrameLayout fly;
        CornerTipView ctv;
        TextView tvNewsItemCopyright;
        TextView tvNewsItemCopyright2;
        TextView headerTag2;
        TextView readCount;
        TextView readCount2;
        TextView time;
        TextView time2;
        LinearLayout lay1;
        LinearLayout lay2;

        ViewHolder(View view) {
            title = ((TextView) view.findViewById(R.id.title));
            title2 = ((TextView) view.findViewById(R.id.header_bottom_title2));
            tuiguangTag = ((TextView) view.findViewById(R.id.header_tag_tg));
            imgTopNewsImage = ((ImageView) view.findViewById(R.id.img_top_news_image));
            headerTag = ((TextView) view.findViewById(R.id.header_tag));
            headerBottomTag = ((TextView) view.findViewById(R.id.tv_bottom_tag));
            fly = ((FrameLayout) view.findViewById(R.id.header_tag_fl));
            ctv = (CornerTipView) view.findViewById(R.id.header_tag_ctv);
            tvNewsItemCopyright = ((TextView) view.findViewById(R.id.tv_news_item_copyright));
            tvNewsItemCopyright2 = ((TextView) view.findViewById(R.id.tv_news_item_copyright2));
            headerTag2 = ((TextView) view.findViewById(R.id.header_tag_tv));
            readCount = ((TextView) view.findViewById(R.id.read_count));
            readCount2 = ((TextView) view.findViewById(R.id.read_count_2));
            time = ((TextView) view.findViewById(R.id.time));
            time2 = ((TextView) view.findViewById(R.id.time_2));
            lay1 = ((LinearLayout) view.findViewById(R.id.header_bottom_lay1));
            lay2 = ((LinearLayout) view.findViewById(R.id.header_bottom_lay2));
        }
    }


    /**
     * Binds the static card from one map with the same rules as the pager's getView, writing to
     * the header fields found in initHeaderInfo. For wider ratios, the image query asks for a
     * width-limited 1024 resize instead of a fixed 720x405 fill, and Glide applies centerInside.
     */
    private void initOneData(HashMap<String, String> map) {
        String articleType = map.get("articleType");
        String readCount = map.get("countClick") + mContext.getString(R.string.home_read_people);
        String time = map.get("publishTime");
        String publishTime = StringUtils.isBlank(time) ? null : DateUtils.transRelativeTime(time);

        String realPublishTime = map.get("realPublishTime");
        if (realPublishTime != null && !realPublishTime.equals("")) {
            realPublishTime = DateUtils.transRelativeTime(realPublishTime);
        } else {
            realPublishTime = null;
        }

        String copyright = null;
        if (map.containsKey("isCopyright")) {
            copyright = map.get("isCopyright");
        }

        //图片
        String picUrl = map.get("pic1");
        if (StringUtils.isBlank(picUrl)) {
            picUrl = map.get("pic2");
        }
        if (StringUtils.isBlank(picUrl)) {
            picUrl = map.get("pic3");
        }
        // 内部推广
        String adImgUrl = map.get("imgUrl");

        mHeaderLay1.setVisibility(topStyle == 1 ? View.GONE : View.VISIBLE);
        mHeaderLay2.setVisibility(topStyle == 1 ? View.VISIBLE : View.GONE);
        mHeaderTitle1.setText(map.get("title"));
        mHeaderTitle2.setText(map.get("title"));

        // A value of 1 allows two lines, with line spacing reset to a 1.0 multiplier; 0 forces a
        // single line.
        if (getResources().getInteger(R.integer.news_head_title_rows) == 1) {//判断焦点图标题是单行显示还是多行显示,（按钮多选项）
            mHeaderTitle1.setMaxLines(2);
            mHeaderTitle2.setMaxLines(2);
            mHeaderTitle1.setLineSpacing(0, 1.0f);
            mHeaderTitle2.setLineSpacing(0, 1.0f);
            mHeaderTitle2.setGravity(Gravity.CENTER_VERTICAL);
            mHeaderTitle2.setGravity(Gravity.CENTER_VERTICAL);
        } else if (getResources().getInteger(R.integer.news_head_title_rows) == 0) {
            mHeaderTitle1.setSingleLine();
            mHeaderTitle2.setSingleLine();
        }
        //tag标签的处理
        if (!StringUtils.isBlank(map.get("tag")) && topStyle != 1) {
            // Same tag placement as getView: bottom tag cut to 8 characters for position 0, and
            // the corner tip in dialogColor otherwise.
            if (getResources().getInteger(R.integer.headerTagPosition) == 0) {
                mHeaderTag1.setVisibility(View.GONE);
                mHeaderFl.setVisibility(View.GONE);
                mHeaderBottomTag.setVisibility(View.VISIBLE);
                String bottomTag = map.get("tag");
                if (bottomTag != null && bottomTag.length() > 8) {
                    bottomTag = bottomTag.substring(0, 8);
                }
                mHeaderBottomTag.setText(bottomTag);
            } else {
                mHeaderTag1.setVisibility(View.GONE);
                mHeaderFl.setVisibility(View.VISIBLE);
                mHeaderCtv.setText(map.get("tag"));
                mHeaderTag2.setText(map.get("tag"));
                mHeaderCtv.setTipBackgroundColor(dialogColor);
            }
        } else {
            mHeaderTag1.setVisibility(View.GONE);
            mHeaderFl.setVisibility(View.GONE);
        }
        //人气达成处理 或者推广
        if (articleType != null && !articleType.equals("8")) {
            // Same read-count rules as getView: type "6" follows the live flag and other types
            // follow the general flag.
            if (!(StringUtils.isBlank(readCount) || !isHeadViewShowReadCount || articleType.equals("6"))) {//人气达成，是否显示阅读数 （非直播）
                mHeaderReadCount.setVisibility(View.VISIBLE);
                mHeaderReadCount.setTextColor(getResources().getColor(R.color.white));
                mHeaderReadCount.setText(readCount);

                mHeaderReadCount2.setVisibility(View.VISIBLE);
                mHeaderReadCount2.setTextColor(getResources().getColor(R.color.white));
                mHeaderReadCount2.setText(readCount);
            } else if (!(StringUtils.isBlank(readCount) || !isHeadViewLiveShowReadCount || !articleType.equals("6"))) {// 直播判断
                mHeaderReadCount.setVisibility(View.VISIBLE);
                mHeaderReadCount.setTextColor(getResources().getColor(R.color.white));
                mHeaderReadCount.setText(readCount);

                mHeaderReadCount2.setVisibility(View.VISIBLE);
                mHeaderReadCount2.setTextColor(getResources().getColor(R.color.white));
                mHeaderReadCount2.setText(readCount);
            } else {
                mHeaderReadCount.setVisibility(View.GONE);
                mHeaderReadCount2.setVisibility(View.GONE);
            }
        } else {
            // Promotion label: the colorPrimary text colour is replaced by dialogColor right
            // after, so dialogColor is what shows on both count views.
            mHeaderReadCount.setVisibility(View.VISIBLE);
            mHeaderReadCount.setTextColor(getResources().getColor(R.color.colorPrimary));
            mHeaderReadCount.setText(mContext.getString(R.string.base_tuiguang));
            mHeaderReadCount.setTextColor(dialogColor);
            mHeaderReadCount2.setVisibility(View.VISIBLE);
            mHeaderReadCount2.setTextColor(getResources().getColor(R.color.colorPrimary));
            mHeaderReadCount2.setText(mContext.getString(R.string.base_tuiguang));
            mHeaderReadCount2.setTextColor(dialogColor);
            mTuiGuangTv.setVisibility(topStyle == 1 ? View.VISIBLE : View.GONE);
        }

        //是否显示时间
        if (StringUtils.isBlank(publishTime) || !isHeadViewShowPublishTime) {
            mHeaderTime.setVisibility(View.GONE);
            mHeaderTime2.setVisibility(View.GONE);
        } else {
            mHeaderTime.setVisibility(View.VISIBLE);
            mHeaderTime.setText(publishTime);
            mHeaderTime2.setVisibility(View.VISIBLE);
            mHeaderTime2.setText(publishTime);
        }

        // As in getView, type "3" swaps in realPublishTime without changing the visibility chosen
        // above.
        if (articleType != null && articleType.equals("3")) {// 专题显示专题发布时间
            mHeaderTime.setText(realPublishTime);
            mHeaderTime2.setText(realPublishTime);
        }
        //是否是转自稿件
        if (!StringUtils.isBlank(copyright) && copyright.equals("1")) {
            showAndSetCopyrightView(mHeaderCopyright);
            showAndSetCopyrightView(mHeaderCopyright2);
        }

        //展示阅读还是图片处理,判断是否是推广图还是普通图片
        if (articleType != null && articleType.equals("8")) {
            // Type "8" takes imgUrl in place of the pic fields.
            picUrl = adImgUrl;
        }

        //加载图片及设置高度
        if (picUrl == null || picUrl.equals("")) {
            mHeaderIv.setImageDrawable(ratio < 1.34 ? drawable43 : drawable169);
        } else {
            //是推广图配置图片宽高
            String format = null;
            if (articleType != null && articleType.equals("8")) {
                try {
                    Integer.parseInt(map.get("sizeScale"));
                } catch (Exception e) {
                }
                // A ratio under 1.34 requests a 720x540 fill, and wider ratios a width-limited
                // 1024 resize with no fixed height. GIFs keep their format, while other URLs add
                // webp.
                format = picUrl + (picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ?
                        ratio < 1.34 ? "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0"
                        :
                        ratio < 1.34 ? "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0/format,webp"
                );
            } else {
                //gif 修改上传图片的大小配置
                format = picUrl + (picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ?
                        ratio < 1.34 ? "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0"
                        :
                        ratio < 1.34 ? "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0/format,webp"
                );
            }

            if (!isWifi) {
                // When images are limited to wifi and the device is not on wifi, the placeholder
                // is shown and nothing is loaded.
                mHeaderIv.setImageDrawable(ratio < 1.34 ? drawable43 : drawable169);
            } else {
                // centerInside keeps the whole image visible within the card while the ratio's
                // placeholder shows during loading.
                Glide.with(mContext).load(format)
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(ratio < 1.34 ? drawable43 : drawable169)
                        .into(mHeaderIv);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(mHeaderIv);
                }
            }


        }
    }

    /**
     * The scroll callbacks do nothing; they exist because ViewPager.OnPageChangeListener requires
     * them.
     */
    @Override public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageSelected(int position) {
        // Pager positions are folded into 0..topArticleNum-1, so position 7 with 3 articles gives
        // 1. This needs topArticleNum above 0 and equal to the dot count createDot built.
        currentViewPagerItem = position % topArticleNum;

        // The filled shape marks the selected dot, and the shape with the transparent stroke
        // restores the previous dot in the default style.
        GradientDrawable backgroundGradientDrawable = new GradientDrawable();
        backgroundGradientDrawable.setCornerRadius(15f);
        //白色圆圈
        GradientDrawable backgroundGradientDrawable2 = new GradientDrawable();
        backgroundGradientDrawable.setColor(dialogColor);
        backgroundGradientDrawable2.setColor(dialogColor);//全局变灰
        backgroundGradientDrawable2.setCornerRadius(15f);
        backgroundGradientDrawable2.setStroke(4, mContext.getResources().getColor(R.color.transparent));

        // The branch below sets both dots again in every case, so the final look is decided there.
        dots_top.get(currentViewPagerItem).setBackgroundResource(topStyle == 1 ? R.drawable.focused_white : R.drawable.focused);
        dots_top.get(oldPosition).setBackgroundResource(topStyle == 1 ? R.drawable.normal_gray : R.drawable.normal);

        // With topStyle 1, the selected dot uses the dialogColor shape only under the grey theme,
        // and focused_white otherwise; the previous dot becomes normal_gray. The default style
        // gives the selected dot the filled shape and the previous dot the stroked one.
        if (topStyle == 1) {
            if (themeData.themeGray == 1) {
                dots_top.get(currentViewPagerItem).setBackgroundDrawable(backgroundGradientDrawable);
            } else {
                dots_top.get(currentViewPagerItem).setBackgroundResource(R.drawable.focused_white);
            }
            dots_top.get(oldPosition).setBackgroundResource(R.drawable.normal_gray);
        } else {
            dots_top.get(currentViewPagerItem).setBackgroundDrawable(backgroundGradientDrawable);
            dots_top.get(oldPosition).setBackgroundDrawable(backgroundGradientDrawable2);
        }
        // Remembered so the next selection can restore this dot.
        oldPosition = currentViewPagerItem;
    }

    @Override public void onPageScrollStateChanged(int i) {
    }

    /**
     * 根据比例设置高度
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MeasureSpec.toString(widthMeasureSpec);
        MeasureSpec.toString(heightMeasureSpec);
        // The height ignores the parent's height spec: a width of 1080 with ratio 1.3333 gives
        // (int)(1080 / 1.3333) = 810. Children are then measured at exactly that size, so the
        // pager and card fill the same box.
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = (int) (contentWidth / ratio);
        MeasureSpec.getMode(heightMeasureSpec);
        MeasureSpec.toString(MeasureSpec.getMode(widthMeasureSpec));
        MeasureSpec.toString(contentHeight);
        setMeasuredDimension(contentWidth, contentHeight);
        measureChildren(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Draws a 0.5dp outline with 3dp rounded corners in dialogColor, colours the text to match and
     * makes the view visible; dialogColor must already be resolved when this is called.
     */
    private void showAndSetCopyrightView(TextView s) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtil.dip2px(mContext, 0.5f), dialogColor);
        drawable.setCornerRadius(DisplayUtil.dip2px(mContext, 3));
        s.setBackgroundDrawable(drawable);
        s.setTextColor(dialogColor);
        s.setVisibility(View.VISIBLE);
    }

}
