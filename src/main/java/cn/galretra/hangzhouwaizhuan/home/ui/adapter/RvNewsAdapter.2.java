package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener{
    /**
     * View type ids run from 0 to 26, so this count is 27. Keep it in step when adding a type.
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
    private final int TYPES_17 = 17;
    private final int TYPES_18 = 18;
    private final int TYPES_19 = 19;
    private final int TYPES_20 = 20;

    /**
     * The BIG variants use 9 to 15, filling the gap between TYPES_8 and TYPES_16.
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

    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<>();//真实要显示的数据列表
    public int topArticleNum;
    public int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    private Context mContext;
    private Activity activity;
    private Column column;
    private String columnId = "&columnId=";
    private String logoUrl = "";//一级栏目logo背景
    private Boolean isVideoPlayer = false;
    private int isBigMode = 0;
    /**
     * Default column count, replaced by "showCols" from the column keyword JSON when present.
     */
    private int showCols = 4;
    private int dialogColor;//不同主题与白天显示不同，有不同的颜色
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
    private boolean isShowReadCount = true;
    private boolean isShowLiveReadCount = true;//直播是否显示阅读数
    private boolean isShowPublishTime = true;
    private String isShowArticleDefaultImage= "1";
    private boolean isShowSubColumn = false;
    private boolean hideReadCountFromServer = false;
    private int isShowLiveVideoType;
    private String leftImageShowNormalRatio;//左图列表缩略图片大小（防止拉伸变形）
    private String leftImageShowNormalRatioGif;//左图列表缩略图片大小（防止拉伸变形）
    private int leftImageShowNormalDrawable;//左图列表默认图
    private Drawable drawableLeft; //左图默认图
    private Drawable drawable169; //16:9图片默认图
    private Drawable drawable31; //3:1图片默认图
    private Drawable drawable11; //1:1图片默认图
    private Drawable drawable43; //4:3图片默认图
    private Drawable drawableVoice; //音频图标
    private Drawable drawableVideo; //视频图标
    private boolean newListImageIsLeft = true;//是左图右文
    private int phoneDisplayWith;
    /**
     * This value is in dp and is converted to pixels when the three-image width is computed.
     */
    private int listThreeArticalImagePadding = 28; //三图内容左右间隙，单位：dp
    /**
     * Width divided by height, so image height = image width / this value.
     */
    private float listThreeArticalImageShowNormalRatio;//三图列表缩略图片宽/高（防止拉伸变形）
    private String threeImageShowNormalRatio;//三图列表缩略图片大小（防止拉伸变形）
    private String threeImageShowNormalRatioGif;//三图列表缩略图片大小（防止拉伸变形）
    private Drawable drawableThree;//三图默认图

    private int listThreeImageWithPx;//实际图片宽
    private int listThreeImageHeightPx;//实际图片高
    public OnItemClickListerner listener = null;
    private boolean isWifi = true;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    String subUrl = null;

    private boolean recomState = false;
    private boolean subFolState = false;
    private int specialAllNum = 0;

    private List<ShareRouteBean> shareRouteList = new ArrayList<>();
    private List<ShareFunctionBean> shareFunctionList = new ArrayList<>();
    private boolean isPrise = false;
    /**
     * Starts at -1, before any item is chosen to play. It is volatile so writes are seen across
     * threads.
     */
    private volatile int mPos = -1;
    private int clickPos = -1;
    public int videoBottomHeight = 0, videoViewHeight = 0;
    private ViewHolderNomal lastViewholder = null;//上一次选中item的holder
    public boolean isAutoPlay = true;
    private boolean isFromDetailsSeek = false;
    private HashMap<Integer, ViewHolderNomal> playerModelList = new HashMap<>();

    /**
     * column must be non-null, because its keyword is read before any null check.
     */
    public RvNewsAdapter(Context mContext, ArrayList<HashMap<String, String>> dataList, int topArticleNum,Column column,String logoUrl) {
        this.activity = (Activity) mContext;
        this.mContext = mContext;
        this.dataList = dataList;
        this.topArticleNum = topArticleNum;
        this.column = column;
        this.logoUrl = logoUrl;
        // A themeGray of 0 with a blank themeColor would make Color.parseColor fail, so it falls
        // back to 2, which picks theme_color. This writes to the shared application ThemeData, not
        // to a local copy.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }

        //showCols
        String keyword = column.keyword;
        if (!StringUtils.isBlank(keyword)) {
            // If "hideReadCount" is missing, getInt throws and the catch swallows it. showCols has
            // already been read by then, and hideReadCountFromServer stays false. Malformed JSON
            // leaves showCols at 4. Only an exact 1 hides the count.
            try {
                JSONObject keywordObj = new JSONObject(keyword);
                if (keywordObj.has("showCols")) {
                    showCols = keywordObj.getInt("showCols");
                }
                if (1 == keywordObj.getInt("hideReadCount")) {
                    hideReadCountFromServer = true;
                }
            } catch (Exception e) {
            }
        }

        // If the live video type resource is not an integer, isShowLiveVideoType stays 0.
        try {
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }
        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);
        initData(dataList);

        String isShowReadCountSetting = mContext.getString(R.string.isShowReadCount);
        String isShowLiveReadCountSetting = mContext.getString(R.string.isShowLiveReadCount);
        // Read count order of precedence: a global hide wins. Otherwise a column showColRead of
        // "1" hides both counts. Otherwise a resource value of "0" hides that count. Any other
        // value, including blank, shows it.
        if (themeData != null && themeData.isHideAllReadCount) {//设置全局不显示时，本地设置失效
            isShowReadCount = false;
            isShowLiveReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) {//设置全局显示时, 遵守服务器端设置
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                isShowReadCount = false;
                isShowLiveReadCount = false;
            } else {
                if (!StringUtils.isBlank(isShowReadCountSetting) && isShowReadCountSetting.equals("0")) {
                    isShowReadCount = false;
                } else {
                    isShowReadCount = true;
                }

                if (!StringUtils.isBlank(isShowLiveReadCountSetting) && isShowLiveReadCountSetting.equals("0")) {
                    isShowLiveReadCount = false;
                } else {
                    isShowLiveReadCount = true;
                }
            }

        } else {
            if (!StringUtils.isBlank(isShowReadCountSetting) && isShowReadCountSetting.equals("0")) {
                isShowReadCount = false;
            } else {
                isShowReadCount = !hideReadCountFromServer;
            }

            if (!StringUtils.isBlank(isShowLiveReadCountSetting) && isShowLiveReadCountSetting.equals("0")) {
                isShowLiveReadCount = false;
            } else {
                isShowLiveReadCount = !hideReadCountFromServer;
            }
        }

        String isShowPublishTimeSetting = mContext.getString(R.string.isShowPublishTime);
        // Publish time uses the same order: global hide, then column showColPubTime "1", then a
        // resource value of "0".
        if (themeData != null && themeData.isHideAllPublishDate) {//全局不显示时间 本地失效
            isShowPublishTime = false;
        } else if (themeData != null && !themeData.isHideAllPublishDate) {//全局遵守设置
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                isShowPublishTime = false;
            } else {
                if (!StringUtils.isBlank(isShowPublishTimeSetting) && isShowPublishTimeSetting.equals("0")) {
                    isShowPublishTime = false;
                } else {
                    isShowPublishTime = true;
                }
            }
        } else {
            if (!StringUtils.isBlank(isShowPublishTimeSetting) && isShowPublishTimeSetting.equals("0")) {
                isShowPublishTime = false;
            } else {
                isShowPublishTime = true;
            }
        }

        //左图缩略图片的比例（防止拉伸变形）
        String szleftImageNormalRatio=mContext.getResources().getString(R.string.leftImageShowNormalRatio);
        // The ratio resource is matched as an exact string. 240x180 in the resize query is 1.3334
        // (4:3) and 240x135 is 1.7778 (16:9). Any other text, such as "1.333", falls through to
        // the 4:3 settings.
        if (szleftImageNormalRatio.equals("1.3334")){
            // This is an OSS resize query appended to image URLs. The Gif variant is the same but
            // without the webp format conversion.
            leftImageShowNormalRatio="?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif="?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable=R.drawable.new_list_nomal_item_image_left;
            // The custom placeholder file is used only when placeholderImg is set and the file
            // exists in FileUtils.ImagePictures. Otherwise the bundled drawable is used.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
                File f = new File(FileUtils.ImagePictures + "/bitmap_md43.png");
                if (f.exists()) {//若存在
                    Bitmap bit = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png");//得到此图片的位图对象
                    drawableLeft = new BitmapDrawable(bit);//将位图装入drawable
                }
                else {
                    drawableLeft= mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
                }
            } else {
                drawableLeft= mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }else if (szleftImageNormalRatio.equals("1.7778")){
            leftImageShowNormalRatio="?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif="?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            leftImageShowNormalDrawable=R.drawable.new_list_nomal_item_image_big;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
                File f = new File(FileUtils.ImagePictures + "/bitmap_md169.png");
                if (f.exists()) {//若存在
                    Bitmap bit = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png");//得到此图片的位图对象
                    drawableLeft = new BitmapDrawable(bit);//将位图装入drawable
                }
                else {
                    drawableLeft= mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
                }
            } else {
                drawableLeft= mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        }else {
            leftImageShowNormalRatio="?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif="?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable=R.drawable.new_list_nomal_item_image_left;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
                File f = new File(FileUtils.ImagePictures + "/bitmap_md43.png");
                if (f.exists()) {//若存在
                    Bitmap bit = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png");//得到此图片的位图对象
                    drawableLeft = new BitmapDrawable(bit);//将位图装入drawable
                }
                else {
                    drawableLeft= mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
                }
            } else {
                drawableLeft= mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        //左图右文、右图左文
        String szNewListImageIsLeft=mContext.getResources().getString(R.string.newListImageIsLeft);
        // Only "0" means image on the left. Any other value, including blank, puts the image on
        // the right.
        if (szNewListImageIsLeft.equals("0")){//左图右文
            newListImageIsLeft=true;
        }else {
            newListImageIsLeft=false;
        }

        // The 16:9, 3:1, 1:1 and 4:3 placeholders follow the same rule: the downloaded file if it
        // exists, otherwise the bundled drawable.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            File f = new File(FileUtils.ImagePictures + "/bitmap_md169.png");
            if (f.exists()) {//若存在
                Bitmap bit = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png");//得到此图片的位图对象
                drawable169 = new BitmapDrawable(bit);//将位图装入drawable
            } else {
                drawable169 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        } else {
            drawable169 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            File f = new File(FileUtils.ImagePictures + "/bitmap_md31.png");
            if (f.exists()) {//若存在
                Bitmap bit = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png");//得到此图片的位图对象
                drawable31 = new BitmapDrawable(bit);//将位图装入drawable
            } else {
                drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
            }
        } else {
            drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            File f = new File(FileUtils.ImagePictures + "/bitmap_md11.png");
            if (f.exists()) {//若存在
                Bitmap bit = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png");//得到此图片的位图对象
                drawable11 = new BitmapDrawable(bit);//将位图装入drawable
            } else {
                drawable11 = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
            }
        } else {
            drawable11 = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            File f = new File(FileUtils.ImagePictures + "/bitmap_md43.png");
            if (f.exists()) {//若存在
                Bitmap bit = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png");//得到此图片的位图对象
                drawable43 = new BitmapDrawable(bit);//将位图装入drawable
            } else {
                drawable43 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else {
            drawable43 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
        }

        drawableVoice = mContext.getResources().getDrawable(R.drawable.icon_sub_voice);
        drawableVideo = mContext.getResources().getDrawable(R.drawable.icon_sub_video);

        // The Wi-Fi state is read once at construction, and only when the theme enables the Wi-Fi
        // check. Otherwise it is treated as Wi-Fi.
        if (themeData != null && themeData.isWiFi) {
            isWifi = NetworkUtils.isWifi(mContext);
        } else {
            isWifi = true;
        }

        // This reads the window width in pixels through the Activity, so mContext must be an
        // Activity. The cast in the first line of the constructor already requires this.
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        phoneDisplayWith=point.x;
        Loger.i("SubDetailAdapter","SubDetailAdapter-displayWith-"+phoneDisplayWith);

        //三图
        listThreeArticalImageShowNormalRatio=Float.valueOf(mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));//三图列表缩略图片宽/高（防止拉伸变形）
        //三图栏目图片的比例（防止拉伸变形） 先拿到三图宽高比
        String szNewListImageIsBig=mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        // drawableThree reuses drawable43 or drawable169, so this must run after those are loaded.
        // Unmatched ratio strings fall back to 4:3.
        if (szNewListImageIsBig.equals("1.3334")){
            threeImageShowNormalRatio="?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif="?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree=drawable43;
        }else if (szNewListImageIsBig.equals("1.7778")){
            threeImageShowNormalRatio="?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif="?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            drawableThree=drawable169;
        }else {
            threeImageShowNormalRatio="?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif="?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree=drawable43;
        }
        // Each of the three images gets a third of the screen width after 28dp of horizontal gaps.
        // For example, 1080px wide with 28dp = 84px gives (1080 - 84) / 3 = 332px. The height is
        // width divided by the width/height ratio: 332 / 1.3334 = 248.99, truncated to 248px.
        listThreeImageWithPx=(int) ((phoneDisplayWith-DisplayUtil.dip2px(mContext,listThreeArticalImagePadding))/3);//实际图片宽
        listThreeImageHeightPx=(int) (listThreeImageWithPx/listThreeArticalImageShowNormalRatio);//实际图片高
        Loger.i("SubDetailAdapter","SubDetailAdapter-0-displayWith-"+listThreeImageWithPx+"，listThreeImageHeightPx："+listThreeImageHeightPx);
    }

    // 滚动停止后跳到下一个视频并自动播放
    RecyclerView.OnScrollListener playCompliteScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Loger.d("视频列表", "新视频pos: "+layoutManager.findFirstVisibleItemPosition());
                // Scrolling targets nextViewPos + 1 while the play position below is set to
                // nextViewPos. The offset is half the video view height, e.g. 600px puts the item
                // 300px below the top.
                layoutManager.scrollToPositionWithOffset(nextViewPos + 1, videoViewHeight/2);
                mRecyclerview.smoothScrollToPosition(nextViewPos + 1);
                // The current player is stopped before the play position moves to nextViewPos and
                // autoplay starts on mPos.
                stopCurVideoView();
                setCurrPlayItemPos(nextViewPos);
                autoPlay(mPos);
                // The listener removes itself after the first idle state, so it handles one scroll
                // only. It has to be added again for the next auto-advance.
                mRecyclerview.removeOnScrollListener(playCompliteScrollListener);
            }
        }
    };
    private LinearLayoutManager layoutManager;
    private RecyclerView mRecyclerview;
    private int nextViewPos;
}
