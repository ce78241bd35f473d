package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.widget.BaseAdapter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

 //订阅页子栏目adapter
public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener{

    private Context mContext;
    /**
     * The TYPES_ ids declared below run from 0 to 26, which is 27 values. Android requires every
     * view type id to be below the reported view type count, so a new id above 26 needs this
     * raised.
     */
    private final int type_count = 27;
    private final int TYPES_TOP = 0, TYPES_0 = 1, TYPES_1 = 2, TYPES_2 = 3,TYPES_3 =4,TYPES_4 = 5;
    private final int TYPES_7 = 7,TYPES_8 = 8;
    private final int TYPES_16 = 16,TYPES_17 = 17,TYPES_18 = 18,TYPES_19 = 19,TYPES_20 = 20,
            TYPES_6=6;
    private final int TYPES_0_BIG = 9, TYPES_1_BIG = 10, TYPES_2_BIG = 11,TYPES_3_BIG =12,TYPES_4_BIG = 13,TYPES_6_BIG = 14,TYPES_7_BIG = 15;

    private final int TYPES_21=21,TYPES_22 = 22,TYPES_23=23,TYPES_24 = 24,TYPES_25 = 25,TYPES_26=26;
    private int isflag=-1;
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> subRecList = new ArrayList<HashMap<String, String>>();
    public int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    private String columnId = "&columnId=";
    private int isBigMode = 0;
    private int showCols = 4;
    private String livingBigUrl = "";

    private String livingKeyStartData ="直播开始时间";
    private String livingKeyStartTime="直播开始时间";
    private String livingKeyEndData = "直播结束时间";
    private String livingKeyEndTime="直播结束时间";
    private String activeStartTime = "活动开始时间";
    private String activeEndTime = "活动结束时间";
    private String voteStartTime = "投票开始时间";
    private String voteEndTime = "投票结束时间";
    private String askStartTime  = "提问开始时间";
    private String askEndTime = "提问结束时间";

    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private boolean isShowReadCount = true;
    private boolean isShowLiveReadCount = true;
    private boolean isShowPublishTime = true;
    private String isShowArticleDefaultImage = "1";

    private boolean isShowSubColumn = false;
    private boolean hideReadCountFromServer = false;
    private boolean newListImageIsLeft = true;
    /**
     * This value is in dp and is the total horizontal space taken out before the screen width is
     * split into three images.
     */
    private int listThreeArticalImagePadding = 28;
    String subUrl = null;
    HashMap<String,String> thisMap = null;

    int topStyle = 0;
    int listStyle = 1;
    boolean isHideTitle = true;

    private int specialAllNum=0;
    private boolean isWifi =true;
    /**
     * The application object must be a ThemeData, or this initializer throws a ClassCastException
     * when the adapter is built.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private SubAdapter.ViewHolderQuick viewHolderQuick = null;

    private boolean recomState = false, subFolState = false;
    private int curPlayingIndex = -1;
    private View anChorView = null;
    private View TopAnChorView = null;
    private Activity activity;
    public int topArticleNum;
    private Column column;
    private int isShowLiveVideoType;
    private String leftImageShowNormalRatio;
    private String leftImageShowNormalRatioGif;
    private int leftImageShowNormalDrawable;
    private Drawable drawableLeft;
    private Drawable drawable169;
    private Drawable drawable31;
    private Drawable drawable11;
    private Drawable drawable43;
    private Drawable drawableVoice;
    private Drawable drawableVideo;
    private int phoneDisplayWith;
    private float listThreeArticalImageShowNormalRatio;
    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    private Drawable drawableThree;
    private int listThreeImageWithPx;
    private int listThreeImageHeightPx;

    // 构造函数
    public SubAdapter(Context context, ArrayList<HashMap<String, String>> article, int topArticleNum, Column column,
                      int topStyle, int listStyle, boolean isHideTitle ) {

        // The context must be an Activity or this cast throws. The window manager used for the
        // screen width comes from this Activity.
        activity = (Activity) context;
        this.mContext = context;
        this.dataList = article;
        this.topArticleNum = topArticleNum;
        this.column = column;
        this.topStyle = topStyle;
        this.listStyle = listStyle;
        this.isHideTitle = isHideTitle;

        if (!StringUtils.isBlank(column.keyword)) {
            try {
                JSONObject obj = new JSONObject(column.keyword);
                // showCols is applied before hideReadCount is read, so a keyword without
                // hideReadCount still keeps its showCols. The missing key throws and the empty
                // catch swallows it. Any parse error before that leaves the defaults 4 and false.
                if(obj.has("showCols"))
                    this.showCols = obj.getInt("showCols");
                if(1 == obj.getInt("hideReadCount"))
                    this.hideReadCountFromServer = true;

            } catch (Exception e) {

            }
        }
        try {
            // A missing or non-numeric value leaves isShowLiveVideoType at 0.
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        }catch (Exception e){}

        isShowArticleDefaultImage = context.getResources().getString(R.string.isShowArticleDefaultImage);
        initData(article);
        showColReadPubTimeRefresh();

        String ratioNormal = context.getResources().getString(R.string.leftImageShowNormalRatio);
        // The ratio is matched as exact text: "1.3334" selects a 240x180 crop (4:3) and "1.7778"
        // selects a 240x135 crop (16:9). Any other value falls back to the 4:3 size. The Gif
        // variant leaves out the webp conversion.
        if(ratioNormal.equals("1.3334")){
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            // The theme placeholder bitmap is used only when the theme names a placeholder and the
            // file already exists on disk. Otherwise the bundled drawable stands in.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/" + "bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + "bitmap_md43.png"));
            } else {
                drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }else if(ratioNormal.equals("1.7778")){
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/" + "bitmap_md169.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + "bitmap_md169.png"));
            } else {
                drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        }else {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/" + "bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + "bitmap_md43.png"));
            } else {
                drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }
        // This is true only when the resource is exactly "0"; any other value gives false.
        newListImageIsLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0");
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/" + "bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + "bitmap_md169.png"));
        } else {
            drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/" + "bitmap_md31.png").exists()) {
            drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + "bitmap_md31.png"));
        } else {
            drawable31 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/" + "bitmap_md11.png").exists()) {
            drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + "bitmap_md11.png"));
        } else {
            drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/" + "bitmap_md43.png").exists()) {
            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/" + "bitmap_md43.png"));
        } else {
            drawable43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
        }
        drawableVoice = context.getResources().getDrawable(R.drawable.icon_sub_voice);
        drawableVideo= context.getResources().getDrawable(R.drawable.icon_sub_video);
        // livingBigUrl is never left null; a column without colLifeBg yields an empty URL.
        livingBigUrl = column != null && column.colLifeBg != null ? column.colLifeBg : "";

        // This is the full default-display width in pixels, the base for the three-image cell
        // size.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        phoneDisplayWith = size.x;
        Loger.i("SubAdapter","SubAdapter-displayWith-"+phoneDisplayWith);
        // This resource must parse as a float; unlike the live video setting above, a
        // NumberFormatException here is not caught.
        listThreeArticalImageShowNormalRatio = Float.valueOf(
                mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        // The same resource is also matched as exact text to pick the crop size. A value such as
        // "1.778" still sets the height ratio but takes the 4:3 fallback URL.
        if(mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio).equals("1.3334")) {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        }else if(mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio).equals("1.7778")) {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            drawableThree = drawable169;
        }else {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        }
        // Three images share the width left after 28 dp of padding. Example: 1080 px wide at
        // density 3 gives 84 px of padding if dip2px returns 84, so (1080 - 84) / 3 = 332 px per
        // image. Integer division drops any remainder.
        listThreeImageWithPx = (phoneDisplayWith-DisplayUtil.dip2px(mContext,listThreeArticalImagePadding))/3;
        // Height follows the configured ratio and is truncated: 332 / 1.3334 is about 248.98,
        // giving 248; at 1.7778 it gives 186.
        listThreeImageHeightPx = (int) (listThreeImageWithPx/listThreeArticalImageShowNormalRatio);

        Loger.i("SubAdapter","SubAdapter-0-displayWith-" + listThreeImageWithPx + "，listThreeImageHeightPx："+listThreeImageHeightPx);

    }

}
