package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * List adapter whose rows are String-keyed maps. It also receives item selections from
 * SubExpGridAdapterK.
 */
public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener {

    private static final String TAG = "SubAdapter";

    /**
     * Android requires every view type to lie in 0..count-1. The ids below run from 0 to 26, so
     * adding a type means raising this count. The ids are not grouped by meaning: the big-mode
     * variants take 9–15, between TYPES_8 and TYPES_16.
     */
    private final int type_count = 27;
    private final int TYPES_TOP = 0;
    private final int TYPES_0 = 1; //无图
    private final int TYPES_1 = 2; //一图不全屏
    private final int TYPES_2 = 3; //一图全屏
    private final int TYPES_3 = 4; //三图或多图
    private final int TYPES_4 = 5; //视频
    private final int TYPES_6 = 6; //直播
    private final int TYPES_7 = 7; //专题
    private final int TYPES_8 = 8; //幻灯片
    private final int TYPES_16 = 16; //媒体号文章
    private final int TYPES_17 = 17; //活动
    private final int TYPES_18 = 18; //调查
    private final int TYPES_19 = 19; //音频
    private final int TYPES_20 = 20; //占位新闻

    private final int TYPES_0_BIG = 9; //新闻、问答大模式无图
    private final int TYPES_1_BIG = 10; // 新闻大模式一图
    private final int TYPES_2_BIG = 11; // 新闻大模式一图全屏
    private final int TYPES_3_BIG = 12; // 新闻大模式多图
    private final int TYPES_4_BIG = 13; // 新闻大模式多视频
    private final int TYPES_6_BIG = 14; // 新闻大模式直播
    private final int TYPES_7_BIG = 15; // 新闻大模式专题

    private final int TYPES_21 = 21;//一键上报
    private final int TYPES_22 = 22; //天天问

    private final int TYPES_23 = 23; //微直播

    private final int TYPES_24 = 24; //评论

    private final int TYPES_25 = 25; //搜索

    private final int TYPES_26 = 26; //简易模式文章

    private int isflag = -1;
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> subRecList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> mRecColStrData;
    public ArrayList<NewColumn> newsSubColumnsList;
    public int topArticleNum;//置顶的个数
    public int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    private String columnFullName;
    String cid;
    String subName;
    private String selectId;
    private String columnId = "&columnId=";
    private Context mContext;
    private int isBigMode = 0;//是否是大模式
    private int showCols = 4;
    private String livingBigUrl = new String();//直播页顶部背景
    private String livingKeyStartData = "直播开始时间";
    private String livingKeyStartTime = "直播开始时间";
    private String livingKeyEndData = "直播结束时间";
    private String livingKeyEndTime = "直播结束时间";
    private String activeStartTime = "活动开始时间";
    private String activeEndTime = "活动结束时间";
    private String voteStartTime = "投票开始时间";
    private String voteEndTime = "投票结束时间";
    private String askStartTime = "提问开始时间";
    private String askEndTime = "提问结束时间";
    /**
     * The cache is built from the application context, so it does not hold on to the Activity.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private boolean isShowReadCount = true;//网络请求后返回的值，根据该值动态判断是否显示阅读数
    private boolean isShowLiveReadCount = true;//同上 直播的阅读数是否显示
    private boolean isShowPublishTime = true;//同上 发布时间

    private String isShowArticleDefaultImage = "1";

    private boolean isShowSubColumn = false;
    private boolean hideReadCountFromServer = false;

    private boolean newListImageIsLeft = true;
    /**
     * This value is in dp. It is converted to pixels and subtracted once from the screen width
     * before that width is split three ways.
     */
    private int listThreeArticalImagePadding = 28;
    String subUrl = null;
    HashMap<String, String> thisMap = null;

    int topStyle = 0;
    int listStyle = 1;
    boolean isHideTitle = true;
    private int specialAllNum = 0;
    private boolean isWifi = true;
    private boolean isScore;
    private int dialogColor;
    /**
     * The application object must be a ThemeData, or this cast throws when the adapter is created.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private ViewHolderQuick viewHolderQuick = null;
    private SubExpGridAdapterK mSubColAda;
    private boolean recomState = false;
    private boolean subFolState = false;
    /**
     * A value of -1 means no row is playing.
     */
    private int curPlayingIndex = -1; // 记录视频播放到的position


    private AliyunVodPlayerView ali_player; //阿里播放器

    private Activity activity;
    private Column column;
    private int isShowLiveVideoType = 0;//聚焦直播间未结束的视频等  0:显示视频 1:显示图片

    /**
     * These are defaults for 4:3. The constructor always reassigns them from the
     * leftImageShowNormalRatio resource.
     */
    private String leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";//左图模式文章默认 4:3
    private String leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
    private int leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
    private Drawable drawableLeft;
    private Drawable drawable169;
    private Drawable drawable31;
    private Drawable drawable11;
    private Drawable drawable43;
    private Drawable drawableVoice;
    private Drawable drawableVideo;
    private View anChorView;
    private View TopAnChorView;
    private int phoneDisplayWith;
    private float listThreeArticalImageShowNormalRatio;
    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    private Drawable drawableThree;
    private int listThreeImageWithPx;
    private int listThreeImageHeightPx;

    /**
     * The context must be an Activity, because it is cast and its WindowManager is read. Column
     * must be non-null, because column.keyword is read unconditionally.
     */
    public SubAdapter(Context mContext, ArrayList<HashMap<String, String>> dataList, int topArticleNum, Column column) {
        activity = (Activity) mContext;
        this.mContext = mContext;
        this.dataList = dataList;
        this.topArticleNum = topArticleNum;
        this.column = column;
        String keyword = column.keyword;
        if (!StringUtils.isBlank(keyword)) {

            // Keys are read in order. showCols is applied first, and getInt("hideReadCount")
            // throws when that key is absent, so such a keyword keeps its showCols but leaves
            // hideReadCountFromServer false. Malformed JSON keeps every default, with showCols at
            // 4.
            try {
                JSONObject json = new JSONObject(keyword);
                if (json.has("showCols")) {
                    showCols = json.getInt("showCols");
                }
                int hideReadCount = json.getInt("hideReadCount");
                if (1 == hideReadCount) {
                    hideReadCountFromServer = true;
                }
            } catch (Exception e) {
            }

        }
        // A missing or non-numeric isLivingShowVideo value leaves this at 0, which means the video
        // is shown.
        try {
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }
        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);
        initData(dataList);
        showColReadPubTimeRefresh();

        String newListImageRatioString = mContext.getResources().getString(R.string.leftImageShowNormalRatio);
        // The ratio is compared as exact text, so only "1.3334" and "1.7778" select a mode, and
        // any other value falls back to 4:3. The query asks the image service for a 240x180 (4:3)
        // or 240x135 (16:9) fill crop. The Gif variant is the same resize without the format,webp
        // conversion.
        if (newListImageRatioString.equals("1.3334")) {//4:3
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            // A themed placeholder from disk replaces the bundled drawable only when the theme has
            // a placeholderImg and the matching bitmap_md file already exists. Otherwise the
            // bundled resource is used. The same rule applies to drawable169, drawable31,
            // drawable11 and drawable43 below.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md43" + ".png")).exists()) {

                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43" + ".png"));

            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (newListImageRatioString.equals("1.7778")) {//16:9
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md169" + ".png")).exists()) {

                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169" + ".png"));

            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }

        } else {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md43" + ".png")).exists()) {

                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43" + ".png"));

            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        // The mapping is inverted: the resource value "0" means the image sits on the left, and
        // any other value puts it on the right.
        newListImageIsLeft = mContext.getResources().getString(R.string.newListImageIsLeft).equals("0") ? true : false;

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md169" + ".png")).exists()) {

            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169" + ".png"));

        } else {

            drawable169 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md31" + ".png")).exists()) {

            drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31" + ".png"));

        } else {

            drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md11" + ".png")).exists()) {

            drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11" + ".png"));

        } else {

            drawable11 = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md43" + ".png")).exists()) {

            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43" + ".png"));

        } else {

            drawable43 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
        }
        drawableVoice = mContext.getResources().getDrawable(R.drawable.icon_sub_voice);
        drawableVideo = mContext.getResources().getDrawable(R.drawable.icon_sub_video);

        // This is an empty string rather than null when the column has no live background.
        livingBigUrl = (column != null && column.colLifeBg != null) ? column.colLifeBg : "";
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The width in pixels is taken once, at construction. The three-image sizes below are not
        // recomputed if the window width later changes.
        phoneDisplayWith = point.x;
        Loger.i("SubAdapter", "SubAdapter-displayWith-" + phoneDisplayWith);
        // The ratio string is parsed with Float.valueOf outside any try, so a non-numeric resource
        // value makes the constructor throw NumberFormatException. It is also the divisor for the
        // image height below, so it must be positive.
        listThreeArticalImageShowNormalRatio = Float.valueOf(mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        String ratio = mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);

        if (ratio.equals("1.3334")) {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            // drawableThree reuses drawable43 or drawable169, so this block must stay after those
            // are assigned or it would hold null.
            drawableThree = drawable43;
        } else if (ratio.equals("1.7778")) {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            drawableThree = drawable169;
        } else {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        }

        // three images share the screen width minus the side padding
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mContext, listThreeArticalImagePadding)) / 3;
        // Height follows the configured width-to-height ratio and is truncated to int. For
        // example, a 1080px-wide screen at density 3 turns 28dp into 84px, so each image is (1080
        // - 84) / 3 = 332px wide, and 332 / 1.3334 ≈ 248.98 is stored as 248px. With 1.7778 the
        // height is 186px.
        listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
        Loger.i("SubAdapter", "SubAdapter-0-displayWith-" + listThreeImageWithPx + "，listThreeImageHeightPx：" + listThreeImageHeightPx);
    }


    private HashMap<String, String> curArticleHashMap;
    private int curArticlePosition;

    private ViewHolderTop viewHolderTop;
    private ViewHolderBig lastPlayerViewHolder;
    private ViewHolderRec viewHolderRec;

    /**
     * ButterKnife fills these fields by id, so they cannot be private. Binding throws if the
     * inflated row lacks any required id, so the layout and this holder must change together.
     */
    static class ViewHolderQuick {
        @BindView(R.id.quick_marquee)
        MarqueeView quickMarquee;
        @BindView(R.id.img_quick_marquee)
        ImageView imgQuickMarquee;
        @BindView(R.id.news_list_quick_marquee_item)
        RelativeLayout newsListQuickMarqueeItem;
        @BindView(R.id.lay_quick_item1)
        LinearLayout layQuickItem1;
        @BindView(R.id.lay_quick_item2)
        LinearLayout layQuickItem2;
        @BindView(R.id.lay_quick_item3)
        LinearLayout layQuickItem3;
        @BindView(R.id.tv_quick_item1)
        TextView tvQuickItem1;
        @BindView(R.id.tv_quick_item2)
        TextView tvQuickItem2;
        @BindView(R.id.tv_quick_item3)
        TextView tvQuickItem3;
        @BindView(R.id.tv_quick_tag1)
        TextView tvQuickTag1;
        @BindView(R.id.tv_quick_tag2)
        TextView tvQuickTag2;
        @BindView(R.id.tv_quick_tag3)
        TextView tvQuickTag3;
        @BindView(R.id.news_list_quick_normal_item)
        LinearLayout newsListQuickNormalItem;
        @BindView(R.id.lay_quick_more)
        LinearLayout layQuickMore;
        @BindView(R.id.txt_more_quick)
        RelativeLayout txtMoreQuick;
        @BindView(R.id.v_quick_title)
        View vQuickTitle;
        @BindView(R.id.v_quick_top)
        View vQuickTop;
        @BindView(R.id.tv_quick_title)
        TextView tvQuickTitle;

        ViewHolderQuick(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder is not bound by ButterKnife; newHeaderView is assigned by hand.
     */
    private static class ViewHolderTop {
        NewHeaderView newHeaderView;

    }

    /**
     * Holds four fixed recommendation slots, plus separate logged-in and logged-out containers,
     * all bound by id like the quick holder.
     */
    static class ViewHolderRec {
        @BindView(R.id.iv_rec_item1)
        ImageView ivRecItem1;
        @BindView(R.id.iv_rec_item2)
        ImageView ivRecItem2;
        @BindView(R.id.iv_rec_item3)
        ImageView ivRecItem3;
        @BindView(R.id.iv_rec_item4)
        ImageView ivRecItem4;
        @BindView(R.id.lay_rec_item1)
        LinearLayout layRecItem1;
        @BindView(R.id.lay_rec_item2)
        LinearLayout layRecItem2;
        @BindView(R.id.lay_rec_item3)
        LinearLayout layRecItem3;
        @BindView(R.id.lay_rec_item4)
        LinearLayout layRecItem4;
        @BindView(R.id.tv_rec_item1)
        TextView tvRecItem1;
        @BindView(R.id.tv_rec_item2)
        TextView tvRecItem2;
        @BindView(R.id.tv_rec_item3)
        TextView tvRecItem3;
        @BindView(R.id.tv_rec_item4)
        TextView tvRecItem4;
        @BindView(R.id.lay_rec_title)
        LinearLayout layRecTitle;
        @BindView(R.id.item_sub_home_rec_logins)
        LinearLayout itemSubHomeRecLogins;
        @BindView(R.id.item_sub_home_rec_logouts)
        LinearLayout itemSubHomeRecLogouts;
        @BindView(R.id.tv_rec_title)
        TextView tvRecTitle;
        @BindView(R.id.sub_recommend_gv)
        GridView subRecommendGv;
        @BindView(R.id.sub_recommend_tv)
        TextView subRecommendTv;

        ViewHolderRec(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
