package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.widget.BaseAdapter;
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
 * 新闻资讯适配器
 *
 */
public class NewsAdapter extends BaseAdapter {
    private static final String TAG = "NewsAdapter";
    /**
     * BaseAdapter requires every view type to be below the type count. With 27, the valid types
     * run 0..26, and TYPES_26 is the highest.
     */
    private final int type_count = 27; /* 列表条目类型总数 */
    private final int TYPES_TOP = 0; /* 置顶轮播 */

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
     * The oversized variants are numbered 9..15, between the normal styles and the topic styles.
     */
    private final int TYPES_0_BIG = 9;/* 6:传统文章样式2-超大图 */
    private final int TYPES_1_BIG = 10;/* 7:直播-超大图 */
    private final int TYPES_2_BIG = 11;/* 2：竖版图片文章样式 视频文章样式-超大图 */
    private final int TYPES_3_BIG = 12;/* 1：3小图-超大图 */

    private final int TYPES_4_BIG = 13;/* 5:应用-超大图 */
    private final int TYPES_6_BIG = 14;/* 7:快速新闻-超大图 */
    private final int TYPES_7_BIG = 15;/* 3:大图-超大图 */

    private final int TYPES_21 = 21;
    private final int TYPES_22 = 22;/* 3:大图 放到专题里面 */
    private final int TYPES_23 = 23;/* 2：竖版图片文章样式放到专题里面 */
    private final int TYPES_24 = 24;/* 1：3小图放到专题里面 */
    private final int TYPES_25 = 25;/* 快速新闻放到专题里面 */
    private final int TYPES_26 = 26; /*大屏直播*/

    /**
     * The constructor replaces this list with the caller's list, so the adapter and the caller
     * share one list.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();/* 所有静态数据列表 */
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<>();/* 置顶数据列表 */
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<>();/* 综合数据列表 */
    public ArrayList<NewColumn> newsSubColumnsList;/* 二级栏目列表 */

    public  int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    private String columnId = "&columnId=";

    private int isBigMode = 0;/* 是否启用超大图 */
    private int showCols = 4;/*控制显示几列，默认4；取值[1,4]*/

    private String livingBigUrl = "";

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

    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private Column column;

    private boolean isShowReadCount = true;//列表文章是否显示阅读量
    private boolean isShowLiveReadCount = true;//直播在线人数是否显示
    private boolean isShowPublishTime = true;//是否显示列表发布时间年份
    private String isShowArticleDefaultImage = "1";//是否显示文章（原来无图片）
    private boolean isShowSubColumn = false;//是否显示二级栏目

    private boolean hideReadCountFromServer = false;/*服务器控制不显示浏览量*/
    private boolean newListImageIsLeft = true;/*新闻列表左图右文还是右图左文*/

    /**
     * This value is in dp and is converted to pixels before it is subtracted from the screen
     * width. It covers the gaps around the three images in a row.
     */
    private int listThreeArticalImagePadding = 28;
    private int specialAllNum = 0;

    private int isShowLiveVideoType;

    private boolean isWifi = true;

    private int listThreeImageWithPx;
    private int listThreeImageHeightPx;

    private String columnFullName;

    public int topArticleNum;

    private View anChorView = null;
    private View TopAnChorView = null;

    /**
     * Holds the header view for the pinned carousel row, type TYPES_TOP.
     */
    private static class ViewHolderTop{/*置顶轮播图数据的展示*/
        NewHeaderView newHeaderView;
    }

    private AliyunVodPlayerView ali_player;

    static class ViewHolderQuick{
        @BindView(R.id.news_list_quick_normal_item)
        LinearLayout newsListQuickNormalItem;/* 普通的快速新闻条目 */

        @BindView(R.id.news_list_quick_marquee_item)
        RelativeLayout newsListQuickMarqueeItem;/* 轮播的快速新闻条目 */
        @BindView(R.id.v_quick_top)
        View vQuickTop;
        @BindView(R.id.tv_quick_tag1)
        TextView tvQuickTag1;
        @BindView(R.id.tv_quick_item1)
        TextView tvQuickItem1;
        @BindView(R.id.lay_quick_item1)
        LinearLayout layQuickItem1;
        @BindView(R.id.v_quick_title)
        View vQuickTitle;
        @BindView(R.id.tv_quick_tag2)
        TextView tvQuickTag2;
        @BindView(R.id.tv_quick_item2)
        TextView tvQuickItem2;
        @BindView(R.id.lay_quick_item2)
        LinearLayout layQuickItem2;
        @BindView(R.id.tv_quick_tag3)
        TextView tvQuickTag3;
        @BindView(R.id.tv_quick_item3)
        TextView tvQuickItem3;
        @BindView(R.id.lay_quick_item3)
        LinearLayout layQuickItem3;
        @BindView(R.id.lay_quick_more)
        LinearLayout layQuickMore;

        @BindView(R.id.quickMarquee)
        MarqueeView quickMarquee;
        @BindView(R.id.tv_quick_title)
        TextView tvQuickTitle;
        @BindView(R.id.img_quick_marquee)
        ImageView imgQuickMarquee;
        @BindView(R.id.txt_more_quick)
        RelativeLayout txtMoreQuick;

        ViewHolderQuick(View view){
            // The bound layout must contain every view id listed above.
            ButterKnife.bind(this, view);
        }
    }

    private HashMap<String, String> curArticleHashMap;

    private int curArticlePosition;

    private ViewHolderBig lastPlayerViewHolder;

    private ViewHolderTop viewHolderTop;
    private ViewHolderQuick viewHolderQuick = null;
    private int isflag = -1;
    private boolean isScore;
    private int dialogColor;
    /**
     * The application object must be a ThemeData instance, or this field initializer throws when
     * the adapter is created.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    private int curPlayingIndex = -1;

    private Context mContext;
    private Activity activity;

    public NewsAdapter(Context ctx, ArrayList<HashMap<String, String>> dataList,
                       int topArticleNum, Column mColumn) {
        // ctx must be an Activity, or this cast throws. The Activity's window manager is used
        // below to read the screen width.
        activity = (Activity) ctx;
        this.mContext = ctx;
        this.dataList = dataList;
        this.topArticleNum = topArticleNum;
        this.column = mColumn;

        // mColumn is dereferenced here, so callers must pass a non-null column.
        String keyWord = mColumn.keyword;
        if (!StringUtils.isBlank(keyWord)) {
            try {
                JSONObject keyJson = new JSONObject(keyWord);
                if (keyJson.has("showCols") ) {
                    showCols = keyJson.getInt("showCols");
                    // Values outside 1..4 fall back to the default of 4. For example, 0 or 6
                    // becomes 4.
                    showCols = showCols <= 4 && showCols > 0 ? showCols : 4;
                }

                // getInt throws when hideReadCount is absent or not numeric. The catch below then
                // leaves hideReadCountFromServer false. showCols is read first, so a value already
                // parsed is kept.
                if (1 == keyJson.getInt("hideReadCount") ){
                    hideReadCountFromServer = true;
                }

            } catch (Exception e) {

            }
        }
        // With no live background configured, livingBigUrl is the empty string, never null.
        this.livingBigUrl= (mColumn != null && mColumn.colLifeBg != null) ? mColumn.colLifeBg : "";

        try {
            // If the resource is not an integer, isShowLiveVideoType keeps its default of 0.
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        }catch (Exception e){
        }

        isShowArticleDefaultImage = ctx.getResources().getString(R.string.isShowArticleDefaultImage);
        initData(dataList);
        showColReadPubTimeRefresh();

        String notLossImageSize = ctx.getResources().getString(R.string.leftImageShowNormalRatio);
        // The resource string is matched exactly. "1.3334" selects a 240x180 (4:3) resize,
        // "1.7778" selects 240x135 (16:9), and any other value falls back to 4:3.
        if (notLossImageSize.equals("1.3334")){
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            // The Gif variant is the same resize without the webp conversion.
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            // A themed placeholder from the cached picture file is used only when a placeholder is
            // configured and that file exists. Otherwise the bundled drawable is used.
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

        String notLossNewListImageIsLeft = ctx.getResources().getString(R.string.newListImageIsLeft);
        // Only "0" puts the image on the left. Every other value puts it on the right.
        newListImageIsLeft = notLossNewListImageIsLeft.equals("0") ? true : false;

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable( BitmapUtil.getBitmapFromFile(
                    FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 =  ctx.getResources()
                    .getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
            drawable31 = new BitmapDrawable( BitmapUtil.getBitmapFromFile(
                    FileUtils.ImagePictures + "/bitmap_md31.png"));
        }else {
            drawable31 =  ctx.getResources()
                    .getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            // drawable61 is loaded from the same 16:9 file and bundled image as drawable169.
            drawable61 = new BitmapDrawable( BitmapUtil.getBitmapFromFile(
                    FileUtils.ImagePictures + "/bitmap_md169.png"));
        }else {
            drawable61 =  ctx.getResources()
                    .getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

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

        drawableVoice = ctx.getResources().getDrawable(R.drawable.icon_voice_play2);
        drawableVideo = ctx.getResources().getDrawable(R.drawable.new_item_video_tag);

        // This is the width of the default display in pixels, taken from the hosting Activity.
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point pointSize = new Point();
        defaultDisplay.getSize(pointSize);
        phoneDisplayWith = pointSize.x;

        Loger.i("NewsAdapter","NewsAdapter-displayWith-"+phoneDisplayWith);

        String notLossListThreeArticalImageShowNormalRatio1 = ctx.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        // This resource must parse as a number, because nothing here catches the failure. It must
        // also be nonzero, since it is the divisor for the three-image height.
        listThreeArticalImageShowNormalRatio = Float.valueOf(notLossListThreeArticalImageShowNormalRatio1);

        //只管竖板三排图
        String notLossListThreeArticalImageShowNormalRatio = ctx.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        // The same resource as above is compared as a string here, so "1.3334" and "1.7778" must
        // be written exactly as shown to select their resize query.
        if (notLossListThreeArticalImageShowNormalRatio.equals("1.3334")){
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            // The three-image placeholder reuses the 4:3 or 16:9 drawable chosen earlier, so
            // drawable43 and drawable169 must be set before this point.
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

        // Example: a 1080 px wide screen at density 3 gives 28 dp = 84 px, so (1080 - 84) / 3 =
        // 332 px per image. Integer division drops any remainder.
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mContext, listThreeArticalImagePadding))/3;
        // The height is the width divided by the configured ratio and then truncated. Example: 332
        // / 1.3334 ≈ 248.99, which becomes 248 px.
        listThreeImageHeightPx = (int)((float)listThreeImageWithPx / listThreeArticalImageShowNormalRatio);

        Loger.i("NewsAdapter","NewsAdapter-0-displayWith-"+listThreeImageWithPx+"，listThreeImageHeightPx："+listThreeImageHeightPx);

    }

    private float listThreeArticalImageShowNormalRatio;

    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    private Drawable drawableThree;

    private Drawable drawableLeft;
    private String leftImageShowNormalRatio;
    private String leftImageShowNormalRatioGif;
    private int leftImageShowNormalDrawable;    private Drawable drawable169;

    private Drawable drawable31;
    private Drawable drawable61;
    private Drawable drawable11;
    private Drawable drawable43;

    private Drawable drawableVoice;
    private Drawable drawableVideo;

    private int phoneDisplayWith;



} /* NewsAdapter class end */
