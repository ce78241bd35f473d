package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ShareFunctionBean;
import cn.galretra.hangzhouwaizhuan.bean.ShareRouteBean;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import com.baidu.tts.tools.SharedPreferencesUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Adapter for a column's news list in a RecyclerView. One adapter serves 27 view types and, for
 * video columns, drives auto-play of the next video once scrolling stops.
 */
public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener{

    private Activity activity;
    private Context mContext;
    /**
     * This must match the number of distinct view-type ids declared below, which run from 0 to 26
     * with no gaps.
     */
    private final int type_count = 27;//新闻类型数目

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
    private final int TYPES_17 = 17;
    private final int TYPES_18 = 18;
    private final int TYPES_19 = 19;
    private final int TYPES_20 = 20;
    /**
     * The number in the name is not the id value. The big-image variants take ids 9 to 15.
     */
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

    private int nextViewPos;

    public int topArticleNum;

    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<>();
    public int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    private String columnId = "&columnId=";

    private String logoUrl = "";


    private Boolean isVideoPlayer = false;
    private Column column;
    private int isBigMode = 0;//根据宽高判断是否是大图
    private int showCols = 4;//默认是4宫格




    private String livingKeyStartData = "直播开始时间";
    private String livingKeyStartTime = "直播开始时间";//关键字：直播开始时间和直播结束时间，活动开始时间活动
    private String livingKeyEndData ="直播结束时间";
    private String livingKeyEndTime ="直播结束时间";
    private String activeStartTime ="活动开始时间";
    private String activeEndTime ="活动结束时间";

    private String voteStartTime ="投票开始时间";
    private String voteEndTime ="投票结束时间";

    private String askStartTime ="提问开始时间";
    private String askEndTime ="提问结束时间";

    public ACache mCache = ACache.get(ReaderApplication.applicationContext);

    private boolean isShowReadCount = true;
    private boolean isShowLiveReadCount = true;
    private boolean isShowPublishTime = true;
    private String isShowArticleDefaultImage = "1" ; //是否要显示文章默认图

    //专题类型的大标题是否多显示了订阅栏目和清除按钮
    private boolean isShowSubColumn = false;


    private boolean hideReadCountFromServer = false;//是否栏目隐藏从服务器来的

    private boolean newListImageIsLeft = true;//新闻图片是否图在左边   新闻布局左图右文还是左文右图
    private int listThreeArticalImagePadding = 28;//三栏信息流，每栏文字的间距，dp的单位，值都要一样，默认是28，计算获取每栏的宽度

    public OnItemClickListerner listener = null;


    private boolean isWifi = true;




    private ThemeData themeData;
    String subUrl = null;

    private boolean recomState = false;
    private boolean subFolState = false;
    private int specialAllNum = 0;

    private List<ShareRouteBean> shareRouteList = new ArrayList<ShareRouteBean>();
    private List<ShareFunctionBean> shareFunctionList = new ArrayList<>();
    private ShareAndBusnessUtils shareAndBusnessUtils;
    private boolean isPrise = false;

    /**
     * -1 means no list position is selected for playback.
     */
    private volatile int mPos = -1;
    private int clickPos = -1;
    public int videoBottomHeight = 0;
    public int videoViewHeight = 0;
    private ViewHolderNomal lastViewholder = null;

    public boolean isAutoPlay = true;
    private boolean isFromDetailsSeek = false;

    private RecyclerView mRecyclerview;

    //视频播放完成后播放下一条的监听
    RecyclerView.OnScrollListener playCompliteScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //控件停止滚动的时候播放下一条视频
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                Loger.d("视频列表","新视频pos: "+layoutManager.findFirstVisibleItemPosition());
                //这两个方法会让视频跳到屏幕中间

                layoutManager.scrollToPositionWithOffset(nextViewPos+1,videoViewHeight/2);
                mRecyclerview.smoothScrollToPosition(nextViewPos+1);

                stopCurVideoView();
                setCurrPlayItemPos(nextViewPos);
                autoPlay(mPos);
                // It is removed inside the same callback, so the idle state caused by the smooth
                // scroll above does not start another hand-off.
                mRecyclerview.removeOnScrollListener(this);
            }
        }
    };


    /**
     * mContext must be an Activity, and mRecyclerview must already have a LinearLayoutManager, or
     * the casts below throw. column must not be null, because column.keyword is read without a
     * check.
     */
    public RvNewsAdapter(Context mContext, ArrayList<HashMap<String, String>> dataList, int topArticleNum, Column column, String logoUrl,Boolean isVideoPlayer,RecyclerView mRecyclerview,NewsColumnRvListFragment newsColumnRvListFragment) {

        this.activity = (Activity) mContext;
        this.mContext = mContext;

        this.dataList = dataList;
        this.topArticleNum = topArticleNum;
        this.column = column;
        this.logoUrl = logoUrl;
        this.isVideoPlayer = isVideoPlayer;
        this.mRecyclerview = mRecyclerview;
        this.newsColumnRvListFragment = newsColumnRvListFragment;

        themeData = (ThemeData) ReaderApplication.applicationContext;
        // themeGray 0 with a blank themeColor is moved to 2, so Color.parseColor is never given a
        // blank string. 1 picks the grey color, 0 parses themeColor, and any other value uses the
        // default theme color.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {//一键变灰
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }

        // Only the string "true", in any case, turns auto-play on. A missing or any other value
        // gives false, which overrides the field's default of true.
        isAutoPlay = Boolean.valueOf(SharedPreferencesUtils.getString(mContext, "isautoplay_cache_"));
        if (isAutoPlay && this.dataList.size() > 0) {
            mPos = selectNextOrUpVideoPos(0, 0);
        }




        layoutManager = (LinearLayoutManager) this.mRecyclerview.getLayoutManager();


        shareAndBusnessUtils = ShareAndBusnessUtils.getInstance(ReaderApplication.getInstace().getApplicationContext());
        // keyword is JSON such as {"showCols":3,"hideReadCount":1}. showCols is read first, so it
        // is kept even when hideReadCount is missing. In that case getInt throws, the catch
        // swallows it, and hideReadCountFromServer stays false.
        String keyword = column.keyword;
        if (!StringUtils.isBlank(keyword)) {
            //个别栏目是4宫格，个别栏目是3宫格
            try {
                JSONObject jsonObject = new JSONObject(keyword);
                if (jsonObject.has("showCols")) {
                    showCols = jsonObject.getInt("showCols");
                }
                int hideReadCountTemp = jsonObject.getInt("hideReadCount");
                if (1 == hideReadCountTemp) {
                    hideReadCountFromServer = true;
                }



            } catch (Exception e) {
            }
        }


        try {
            // A non-numeric resource leaves isShowLiveVideoType at 0.
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {

        }


        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);
        initData(dataList);


        String isShow = mContext.getString(R.string.isShowReadCount);
        String isLiveShow = mContext.getString(R.string.isShowLiveReadCount);
        // Order of precedence: a theme that hides all read counts wins, then a column showColRead
        // of "1", then a resource value of "0". hideReadCountFromServer is only looked at when
        // themeData is null.
        if (this.themeData != null && this.themeData.isHideAllReadCount) {
            //主题是隐藏所有栏目的阅读数
            this.isShowReadCount = false;
            isShowLiveReadCount = false;
        } else if (this.themeData != null && !this.themeData.isHideAllReadCount) {
            //主题是显示所有栏目的阅读数
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                this.isShowReadCount = false;
                isShowLiveReadCount = false;
            } else {
                if (!StringUtils.isBlank(isShow) && isShow.equals("0")) {
                    this.isShowReadCount = false;
                } else {
                    this.isShowReadCount = true;
                }
                if (!StringUtils.isBlank(isLiveShow) && isLiveShow.equals("0")) {
                    this.isShowLiveReadCount = false;
                } else {
                    isShowLiveReadCount = true;
                }
            }
        } else {
            if (!StringUtils.isBlank(isShow) && isShow.equals("0")) {
                this.isShowReadCount = false;
            } else {
                this.isShowReadCount = !hideReadCountFromServer;// 是否隐藏阅读数
            }
            if (!StringUtils.isBlank(isLiveShow) && isLiveShow.equals("0")) {
                this.isShowLiveReadCount = false;
            } else {
                this.isShowLiveReadCount = !hideReadCountFromServer;// 是否隐藏阅读数
            }
        }


        String isPublish = mContext.getString(R.string.isShowPublishTime);
        // Same order of precedence as for read counts: theme first, then the column's
        // showColPubTime, then the resource.
        if (this.themeData != null && themeData.isHideAllPublishDate) {
            //主题是隐藏所有栏目的发布时间
            this.isShowPublishTime = false;
        } else if (this.themeData != null && !themeData.isHideAllPublishDate) {
            //主题是显示所有栏目的发布时间
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                this.isShowPublishTime = false;
            } else {
                if (!StringUtils.isBlank(isPublish) && isPublish.equals("0")) {
                    this.isShowPublishTime = false;
                } else {
                    this.isShowPublishTime = true;
                }
            }
        } else {
            if (!StringUtils.isBlank(isPublish) && isPublish.equals("0")) {
                this.isShowPublishTime = false;
            } else {
                this.isShowPublishTime = true;
            }
        }

        //获取主题是显示竖图43 竖图169 等等
        String show = mContext.getResources().getString(R.string.leftImageShowNormalRatio);
        // The resource value must match exactly. "1.3334" gives a 240x180 fill crop (240/180 ≈
        // 1.333) and "1.7778" gives 240x135 (240/135 ≈ 1.778). Any other value falls back to the
        // 240x180 settings.
        if (show.equals("1.3334")) {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            // The themed placeholder is used only when placeholderImg is set and the cached bitmap
            // file exists. Otherwise the bundled drawable is used.
            if (this.themeData != null && !StringUtils.isBlank(this.themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (show.equals("1.7778")) {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
            if (this.themeData != null && !StringUtils.isBlank(this.themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        } else {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            if (this.themeData != null && !StringUtils.isBlank(this.themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        // true means the image goes on the left, and that happens only when the resource string is
        // "0".
        newListImageIsLeft = mContext.getResources().getString(R.string.newListImageIsLeft).equals("0");


        if (this.themeData != null && !StringUtils.isBlank(this.themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        if (this.themeData != null && !StringUtils.isBlank(this.themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
            drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
        } else {
            drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }

        if (this.themeData != null && !StringUtils.isBlank(this.themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
        } else {
            drawable11 = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }

        if (this.themeData != null && !StringUtils.isBlank(this.themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
        } else {
            drawable43 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
        }

        drawableVoice = mContext.getResources().getDrawable(R.drawable.icon_sub_voice);
        drawableVideo = mContext.getResources().getDrawable(R.drawable.icon_sub_video);




        // The network is only checked when the theme enables the isWiFi option. Otherwise it is
        // treated as Wi-Fi. The value is taken once, when the adapter is built.
        if (this.themeData != null && this.themeData.isWiFi) {
            isWifi = NetworkUtils.isWifi(mContext);
        }else {
            isWifi = true;
        }

        //获取屏幕的宽度，可以用来作为专题多图类型的显示大小



        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        phoneDisplayWith = size.x;
        Loger.i("SubDetailAdapter", "SubDetailAdapter-displayWith-" + phoneDisplayWith);
        // A non-numeric resource throws NumberFormatException here, because this call is not
        // wrapped in a try.
        listThreeArticalImageShowNormalRatio = Float.valueOf(mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));

        // Example: 1080 px wide, and 28 dp at density 3 is 84 px, so (1080 - 84) / 3 = 332 px per
        // column, using integer division. With a ratio of 1.5 the height is 221 px, from 221.33
        // truncated.
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mContext, listThreeArticalImagePadding)) / 3;
        listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);

        Loger.i("SubDetailAdapter", "SubDetailAdapter-0-displayWith-" + listThreeImageWithPx + "，listThreeImageHeightPx：" + listThreeImageHeightPx);



    }

    private int phoneDisplayWith;
    private float listThreeArticalImageShowNormalRatio;

    //宽度
    private int listThreeImageWithPx;

    //高度
    private int listThreeImageHeightPx;

    private NewsColumnRvListFragment newsColumnRvListFragment;







    private LinearLayoutManager layoutManager;

    private Drawable drawableLeft;
    private Drawable drawableVoice;
    private Drawable drawableVideo;
    private Drawable drawable11;
    private Drawable drawable43;
    private Drawable drawable169;
    private Drawable drawable31;
    private int leftImageShowNormalDrawable;

    private String leftImageShowNormalRatio;//左图右文的图显示比例


    //存放viewholder
    private HashMap<Integer, ViewHolderNomal> playerModelList = new HashMap<>();

    private int dialogColor;

    /*控制直播的状态*/
    private int isShowLiveVideoType = 0;

}
