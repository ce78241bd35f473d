package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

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
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter whose rows are built from dataList. An optional top block takes row 0 and an optional
 * sub-column row comes next, so the row positions must be mapped back onto data indices.
 */
public class NewsAdapter extends BaseAdapter{

    public ArrayList<NewColumn> newsSubColumnsList;
    /**
     * The view type constants run from 0 to 26, which gives 27 distinct values. Any new type must
     * stay below this count or it has to be raised.
     */
    private final int type_count = 27;
    private final int TYPES_TOP = 0;
    private final int TYPES_0 = 1;
    private final int TYPES_1 = 2;
    private final int TYPES_2 = 3;
    private final int TYPES_3 = 4;
    private final int TYPES_4 = 5;
    private final int TYPES_6 = 6;
    private final int TYPES_7 = 7;
    private final int TYPES_8 = 8;
    private final int TYPES_16 = 16;
    private final int TYPES_18 = 18;
    private final int TYPES_19 = 19;
    private final int TYPES_20 = 20;
    private final int TYPES_0_BIG = 9;
    private final int TYPES_1_BIG = 10;
    private final int TYPES_2_BIG = 11;
    private final int TYPES_3_BIG = 12;
    private final int TYPES_4_BIG = 13;
    private final int TYPES_6_BIG = 14;
    private final int TYPES_7_BIG = 15;
    private final int TYPES_21 = 21;
    private final int TYPES_22 = 22;
    private final int TYPES_23 = 23;
    private final int TYPES_24 = 24;
    private final int TYPES_25 = 25;
    private final int TYPES_26 = 26;
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<>();

    /**
     * This mapping must mirror getCount(). With sub-columns and top articles, row 0 is the top
     * block and rows from 2 on map to position - 2 + topArticleNum. For example, topArticleNum = 3
     * sends row 2 to index 3. Without sub-columns the offset is 1, so row 1 maps to index
     * topArticleNum.
     */
    @Override
    public int getItemViewType(int position){
        if (position == 0){

            if (topArticleNum == 0){
                return getHeaderType(position,true);
            }else {
                return TYPES_TOP;
            }
        } else {
            if (topArticleNum > 0 && isShowSubColumn){
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0){
                    // With one top article and a sub-column row, row 2 is resolved here with index
                    // 1 and the false flag, not through the shifted index below.
                    if (topArticleNum == 1 && position == 2){
                        return getHeaderType(1,false);
                    }
                    if (position >= 2){
                        position = position - 2 + topArticleNum;
                    }
                }
            }
            // With no top articles, row 0 is the first article itself. Each later row is shifted
            // back by one for the sub-column row, so row 1 maps to index 0.
            if (topArticleNum == 0 && isShowSubColumn){
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position > 0){
                    return getHeaderType(position - 1,false);
                }
            }
            if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0){
                if (topArticleNum != 0 && topArticleNum > 0){
                    position = position - 1 + topArticleNum;
                }
            }
            return getHeaderType(position,true);
        }
    }

    public int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    private String columnId = "&columnId=";
    private int isBigMode = 0;
    private int showCols = 4;
    private String livingBigUrl="";
    private String livingKeyStartData = "\u76f4\u64ad\u5f00\u59cb\u65f6\u95f4";
    private String livingKeyStartTime = "\u76f4\u64ad\u5f00\u59cb\u65f6\u95f4";
    private String livingKeyEndData = "\u76f4\u64ad\u7ed3\u675f\u65f6\u95f4";
    private String livingKeyEndTime = "\u76f4\u64ad\u7ed3\u675f\u65f6\u95f4";
    private String activeStartTime = "\u6d3b\u52a8\u5f00\u59cb\u65f6\u95f4";
    private String activeEndTime = "\u6d3b\u52a8\u7ed3\u675f\u65f6\u95f4";
    private String voteStartTime = "\u6295\u7968\u5f00\u59cb\u65f6\u95f4";
    private String voteEndTime = "\u6295\u7968\u7ed3\u675f\u65f6\u95f4";
    private String askStartTime = "\u63d0\u95ee\u5f00\u59cb\u65f6\u95f4";
    private String askEndTime = "\u63d0\u95ee\u7ed3\u675f\u65f6\u95f4";
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private boolean isShowReadCount = true;
    private boolean isShowLiveReadCount = true;
    private boolean isShowPublishTime = true;
    private String isShowArticleDefaultImage = "1";
    private boolean isShowSubColumn = false;
    private boolean hideReadCountFromServer = false;
    private boolean newListImageIsLeft = true;
    private int listThreeArticalImagePadding = 28;

    private int specialAllNum = 0;

    private boolean isWifi = true;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private ViewHolderQuick viewHolderQuick = null;
    private int isflag = -1;
    private int curPlayingIndex = -1;
    private View anChorView = null;
    private View TopAnChorView = null;
    private Activity activity;
    private Context mContext;
    public int topArticleNum = 0;
    private Column column;
    private int isShowLiveVideoType;
    private String leftImageShowNormalRatio;
    private String leftImageShowNormalRatioGif;
    private int leftImageShowNormalDrawable;
    private Drawable drawableLeft;
    private Drawable drawable169;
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

    private String columnFullName;

    public void setNewsDataList(ArrayList<HashMap<String, String>> dataList) {
        this.dataList = dataList;
        initData(dataList);
    }

    /**
     * This only stores the number. The split happens in initData(), so it must be called before
     * setNewsDataList() to take effect.
     */
    public void setTopArticleNum(int topArticleNum) {
        this.topArticleNum = topArticleNum;
    }

    public void setNewsDataList(ArrayList<HashMap<String, String>> dataList,String columnFullName) {
        this.dataList = dataList;
        this.columnFullName = columnFullName;
        initData(dataList);
    }

    public void setNewsDataList(ArrayList<HashMap<String, String>> dataList,int specialAllNum) {
        this.dataList = dataList;
        this.specialAllNum = specialAllNum;
        initData(dataList);
    }

    /**
     * Precedence runs as follows. Hiding all counts in the theme wins first. A column showColRead
     * of "1" comes next, then the isShowReadCount resource set to "0". The server flag is
     * consulted only when themeData is null.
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
     * The context must be an Activity because it is cast here and later used for the window
     * manager.
     */
    public NewsAdapter(Context context, ArrayList<HashMap<String, String>> dataList, int topArticleNum,String columnFullName,Column column) {
        this.activity = (Activity) context;
        mContext = context;
        this.dataList = dataList;
        this.columnFullName = columnFullName;
        this.topArticleNum = topArticleNum;
        this.column = column;
        // If the isLivingShowVideo resource does not parse as an integer, isShowLiveVideoType is
        // left at 0.
        try {
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }

        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);

        initData(dataList);

        showColReadPubTimeRefresh();

        /*修改横图样式比例*/
        String leftImageShowNormalRatioString = mContext.getResources().getString(R.string.leftImageShowNormalRatio);
        // "1.3334" selects 4:3 (240x180) and "1.7778" selects 16:9 (240x135). Any other value
        // falls back to the 4:3 parameters.
        if (leftImageShowNormalRatioString.equals("1.3334")) {
            //横图比例为4：3
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            // A downloaded placeholder bitmap replaces the bundled drawable only when the theme
            // names a placeholder image and the file is already on disk.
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
        drawableVoice = mContext.getResources().getDrawable(R.drawable.icon_voice_play2);
        drawableVideo = mContext.getResources().getDrawable(R.drawable.new_item_video_tag);

        Loger.i("NewsAdapter", "NewsAdapter-1-00000-");
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        phoneDisplayWith = point.x;
        Loger.i("NewsAdapter", "NewsAdapter-displayWith-" + phoneDisplayWith);
        // Float.valueOf throws if this resource is not numeric, and nothing here catches it.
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

        // The three images share the screen width minus a fixed 28dp padding. For example, on a
        // 1080px screen where 28dp is 84px, each image is (1080 - 84) / 3 = 332px wide. At a ratio
        // of 1.3334 the height is 332 / 1.3334, truncated to 248px.
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mContext, listThreeArticalImagePadding)) / 3;
        listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
        Loger.i("NewsAdapter", "NewsAdapter-1-displayWith-" + listThreeImageWithPx +
                "，listThreeImageHeightPx：" + listThreeImageHeightPx);
    }

    /**
     * Splits the list into top and normal items. Only entries whose articleType parses as a number
     * from 0 to 8 can enter the top block, in list order, up to topArticleNum of them. Every other
     * entry, and any eligible entry beyond that limit, goes to listDataList.
     */
    private void initData(ArrayList<HashMap<String, String>> listDataList) {
        // With no top articles, listDataList is the same list object the caller passed in, not a
        // copy.
        if (topArticleNum == 0) {
            this.listDataList = listDataList;
        } else {
            int topNum = Math.min(topArticleNum, listDataList.size());
            topDataList.clear();
            this.listDataList.clear();
            for (int i = 0; i < listDataList.size(); i++) {
                HashMap<String, String> map = listDataList.get(i);
                String articleType = MapUtils.getString(map, "articleType");

                if (topDataList.size() < topNum && StringUtils.isNumber(articleType) && Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8) {
                    topDataList.add(map);
                } else {
                    this.listDataList.add(map);
                }
            }
            // Shrinks topArticleNum to the number of eligible items actually found. For example,
            // asking for 3 top articles when only 1 qualifies leaves 1. getCount() and
            // getItemViewType() then use the shrunk value.
            topArticleNum = Math.min(topArticleNum, topDataList.size());
        }

        // Every data reset ends with stopLastPlayer().
        stopLastPlayer();
    }

    /**
     * With sub-columns the list always has at least one row, or two when top articles exist, even
     * if dataList is empty or null. For example, 10 items with 2 top articles give 2 + 10 - 2 = 10
     * rows. Without sub-columns an empty list gives 0 rows, and 10 items with 2 top articles give
     * 1 + 8 = 9 rows.
     */
    @Override
    public int getCount() {
        if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
            if (topArticleNum <= 0) {
                return dataList != null ? (1 + dataList.size()) : 1;
            }
            return dataList != null && dataList.size() > topArticleNum ? (2 + dataList.size() - topArticleNum) : 2;
        } else if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            // If every item is a top article, only the single top-block row is counted.
            int count = 1;
            if (topArticleNum > 0) {
                if (dataList != null && dataList.size() > topArticleNum) {
                    count = 1 + (dataList.size() - topArticleNum);
                }

            } else {
                count = dataList.size();
            }
            return count;
        }
    }

}
