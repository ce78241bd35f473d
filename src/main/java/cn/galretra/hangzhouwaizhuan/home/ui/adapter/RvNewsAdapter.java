package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import butterknife.BindView;
import butterknife.ButterKnife;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.NoticeColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecCommentsBean;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.bean.ShareFunctionBean;
import cn.galretra.hangzhouwaizhuan.bean.ShareRouteBean;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.AdUtils;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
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
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubHomeMoreActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubMoreActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.RoundAngleFrameLayout;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderViewOnClickListener;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;
import cn.galretra.hangzhouwaizhuan.widget.ShareFunctionHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.ShareRouteHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.SingleSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.SubHorizotalList;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.widget.GlideRoundTransform;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.MoreSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewNoPadding;
import cn.galretra.hangzhouwaizhuan.widget.ViewPagerGridView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.bravizo.model.interfaces.ViewAction;
import com.bravizo.model.view.control.ControlView;
import com.bravizo.model.widget.AliyunScreenMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alibaba.fastjson.JSON;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.baidu.tts.tools.SharedPreferencesUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.io.File;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for a column's news list in a RecyclerView. One adapter serves 27 view types and, for
 * video columns, drives auto-play of the next video once scrolling stops.
 */
/**
 * Adapter for the home news list.
 */
/**
 * 新闻列表适配器
 */
/**
 * Adapter for the home news list. The holder classes below only look up views; none of them sets
 * any content.
 */
/**
 * Holders are typed as the base RecyclerView.ViewHolder so one adapter can serve several row
 * layouts, such as the ViewHolderTop header and ViewHolderNomal rows.
 */
public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener{
    private static final String TAG = "SubDetailAdapter";

    private boolean isScore;//是否为评分项目
    //全屏时不执行onComplete
    //是否是全屏播放
    private boolean isFullVideo;//是否有全屏播放按钮
    /**
     * Boxed, unlike the flags above, so it can be null; unboxing a null value into a boolean
     * throws NullPointerException.
     */
    //是否为视频
    private Boolean isVideoPlayer = false;
    /**
     * Holder of the row last started in the player.
     */
    public ViewHolderNomal mCurViewHolder; //正常列表条目实例

    /**
     * Read at click time by ViewHolderBig and ViewHolderImageNomal, so it can be set or replaced
     * after holders exist. While it is null, item clicks are ignored.
     */
    public OnItemClickListerner listener = null;
    //是否是wifi网络
    private boolean isWifi = true;
    //视频控件的高度
    public int videoBottomHeight = 0, videoViewHeight = 0;
    //是否从详情页跳转
    //是不是有详情页传来的进度调整
    //是否从详情返回的播放器
    private boolean isFromDetailsSeek = false;

    private boolean isPrise = false;
    private Column column;
    private int specialAllNum = 0;
    //整个列表的recyclerview
    private RecyclerView mRecyclerview;//列表rv

    /**
     * These view-type ids are final instance fields with fixed values. Each id must stay distinct,
     * because RecyclerView recycles holders by view type and a shared id could hand a row the wrong
     * holder class.
     */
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

    /**
     * This must match the number of distinct view-type ids declared below, which run from 0 to 26
     * with no gaps.
     */
    /**
     * View type ids run from 0 to 26, so this count is 27. Keep it in step when adding a type.
     */
    // 返回 type 的个数 包括带头部的个数
    private final int type_count = 27;//新闻类型数目
    //存放文章实体的list
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<>();//真实要显示的数据列表
    //视频播放完成后播放下一条的监听
    // 滚动停止后跳到下一个视频并自动播放
    RecyclerView.OnScrollListener playCompliteScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //控件停止滚动的时候播放下一条视频
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Loger.d("视频列表", "新视频pos: "+layoutManager.findFirstVisibleItemPosition());
                // Scrolling targets nextViewPos + 1 while the play position below is set to
                // nextViewPos. The offset is half the video view height, e.g. 600px puts the item
                // 300px below the top.
                //这两个方法会让视频跳到屏幕中间
                layoutManager.scrollToPositionWithOffset(nextViewPos + 1, videoViewHeight/2);
                mRecyclerview.smoothScrollToPosition(nextViewPos + 1);
                // The current player is stopped before the play position moves to nextViewPos and
                // autoplay starts on mPos.
                stopCurVideoView();
                setCurrPlayItemPos(nextViewPos);
                autoPlay(mPos);
                // The listener removes itself after the first idle state, so it handles one scroll
                // only. It has to be added again for the next auto-advance.
                // It is removed inside the same callback, so the idle state caused by the smooth
                // scroll above does not start another hand-off.
                mRecyclerview.removeOnScrollListener(playCompliteScrollListener);
            }
        }
    };
    public int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    private String columnId = "&columnId=";
    private String columnFullName;
    private String logoUrl = "";//一级栏目logo背景
    /**
     * Default column count, replaced by "showCols" from the column keyword JSON when present.
     */
    private int showCols = 4;//默认是4宫格
    //是否横屏显示
    /**
     * Kept between binds; an item without bigPic inherits it.
     */
    private int isBigMode = 0;//根据宽高判断是否是大图

    private NewsColumnRvListFragment newsColumnRvListFragment;
    private LinearLayoutManager layoutManager;
    /**
     * Overwritten by every bound item that carries cid.
     */
    String cid;//列表栏目的id
    String subName;//列表栏目名称
    //列表栏目API的url
    String subUrl = null;

    private Context mContext;
    private String mNewsID;
    private int curArticlePosition;// 当前点击新闻的位置
    //左右滑动二级栏目列表
    public ArrayList<NewColumn> newsSubColumnsList;//二级栏目
    private HashMap<String, String> curArticleHashMap;// 当前点击新闻的数据
    private Activity activity;
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);

    //专题类型的大标题是否多显示了订阅栏目和清除按钮
    /**
     * getHeaderType only ever sets this to true, never back to false.
     */
    // 是否显示焦点子栏目
    //是否显示的二级标签
    private boolean isShowSubColumn = false;
    //从服务端获得是否隐藏阅读数
    private boolean hideReadCountFromServer = false;//是否栏目隐藏从服务器来的
    // 列表中三张或一张图显示的控制
    //新闻图片是否图在左边   新闻布局左图右文还是左文右图
    private boolean newListImageIsLeft = true;//是左图右文
    /**
     * This value is in dp and is converted to pixels when the three-image width is computed.
     */
    //列表页三图的左右边距
    //三栏信息流，每栏文字的间距，dp的单位，值都要一样，默认是28，计算获取每栏的宽度
    private int listThreeArticalImagePadding = 28; //三图内容左右间隙，单位：dp
    // 列表页loading图
    private String isShowArticleDefaultImage = "1" ; //是否要显示文章默认图
    /**
     * Number of entries at the start of dataList that the header row shows.
     */
    /**
     * A non-zero value moves the sub-column header from position 0 to position 1.
     */
    /**
     * Number of leading header items requested. 0 means no header split.
     */
    //头条数目
    public int topArticleNum = 0;

    /*控制直播的状态*/
    //是否显示视频类型
    private int isShowLiveVideoType = 0;
    //左图右文的图显示比例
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
    private int phoneDisplayWith;
    /**
     * Width divided by height, so image height = image width / this value.
     */
    private float listThreeArticalImageShowNormalRatio;//三图列表缩略图片宽/高（防止拉伸变形）
    private String threeImageShowNormalRatio;//三图列表缩略图片大小（防止拉伸变形）
    private String threeImageShowNormalRatioGif;//三图列表缩略图片大小（防止拉伸变形）
    //图片默认占位图
    private Drawable drawableThree;//三图默认图
    //宽度
    private int listThreeImageWithPx;//实际图片宽
    //高度
    private int listThreeImageHeightPx;//实际图片高

    private ShareAndBusnessUtils shareAndBusnessUtils;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private boolean isShowReadCount = true;
    private boolean isShowLiveReadCount = true;//直播是否显示阅读数
    private boolean isShowPublishTime = true;
    //存放viewholder
    /**
     * Holders that have hosted the player, keyed by getCurrItemVideoPos().
     */
    // 存储已初始化过AliyunVodPlayerView的子视图
    private HashMap<Integer, ViewHolderNomal> playerModelList = new HashMap<>();
    /**
     * True until a follow succeeds; afterwards the button opens SubMoreActivity.
     */
    private boolean recomState = false;
    private boolean subFolState = false;
    /**
     * Route and function lists shared by every share dialog.
     */
    private List<ShareRouteBean> shareRouteList = new ArrayList<>();
    private List<ShareFunctionBean> shareFunctionList = new ArrayList<>();
    /**
     * Recomputed at the start of every bind.
     */
    //通用的视频加载提示控件背景色
    private int dialogColor;//不同主题与白天显示不同，有不同的颜色
    //自动播放开关
    //是否需要切换频道时，自动播放视频
    public boolean isAutoPlay = true;

    /**
     * volatile makes each write visible to other threads at once, but a read-modify-write such as
     * mPos++ is still not atomic.
     */
    /**
     * -1 means no list position is selected for playback.
     */
    /**
     * volatile so a write of the current video position is seen by reads on other threads.
     */
    /**
     * Row position picked for playback or auto-play.
     */
    /**
     * Volatile so a position written from another thread is seen by scroll and play callbacks. It
     * holds an adapter position, one ahead of the data index.
     */
    /**
     * Starts at -1, before any item is chosen to play. It is volatile so writes are seen across
     * threads.
     */
    //当前item的位置
    private volatile int mPos = -1;
    private int nextViewPos;//要播放的下一个视频的标签
    private ArrayList<HashMap<String, String>> mRecColStrData;
    private String activeEndTime = "活动结束时间";
    private String activeStartTime = "活动开始时间";
    private ViewHolderNomal lastViewholder = null;//上一次选中item的holder
    //投票开始时间，结束时间
    private String voteStartTime = "投票开始时间";
    private String voteEndTime = "投票结束时间";
    //问政开始时间，结束时间
    private String askStartTime = "提问开始时间";
    private String askEndTime = "提问结束时间";
    private String livingKeyStartTime = "直播开始时间";//关键字：直播开始时间和直播结束时间，活动开始时间活动
    private String livingKeyEndTime = "直播结束时间";
    // 预约详情字段
    private String livingKeyStartData = "直播开始时间";
    private String livingKeyEndData = "直播结束时间";
    /**
     * Last tapped video row.
     */
    // 点击事件管理
    private int clickPos = -1;
    private SubExpGridAdapterK mSubColAda;
    /**
     * Adapter for the news list: header, sub-column grid, articles, videos, ads and recommendation
     * rows in one RecyclerView. ali_player is reused across rows; when it is null, the player view
     * already in the row's player_layout is used.
     */
    //播放器实体
    private AliyunVodPlayerView ali_player;//播放器
    private XRecyclerView newsListFragment;
    private String selectId="";
    private SubHorizotalList subHorizotalList;// 横排订阅
    private ViewHolderTop viewHolderTop;

    /**
     * The callback receives only the clicked position, not the item data.
     */
    /**
     * Receives the value of getAdapterPosition(). This can be RecyclerView.NO_POSITION (-1) while
     * the item is being removed or the adapter has pending updates, so implementations should
     * check it before indexing their data.
     */
    public interface OnItemClickListerner {
        void onItemClick(int position);
    }

    /**
     * An inner class, so every holder keeps a reference to its enclosing adapter. The constructor
     * casts itemView directly, so the view passed in must itself be a NewHeaderView, not a layout
     * that contains one; any other view throws ClassCastException.
     */
    /**
     * This is an inner class, so each instance keeps a reference to the adapter. The item view
     * itself must be the NewHeaderView, and no child lookup is done.
     */
    class ViewHolderTop extends RecyclerView.ViewHolder{
        NewHeaderView newHeaderView;

        public ViewHolderTop(View itemView) {
            super(itemView);
            // The item view for this holder must be a NewHeaderView, or this cast throws.
            // Throws ClassCastException if the holder is created with any view that is not a
            // NewHeaderView.
            newHeaderView = (NewHeaderView) itemView;
        }
    }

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
        listThreeImageWithPx=(phoneDisplayWith-DisplayUtil.dip2px(mContext,listThreeArticalImagePadding))/3;//实际图片宽
        listThreeImageHeightPx=(int) (listThreeImageWithPx/listThreeArticalImageShowNormalRatio);//实际图片高
        Loger.i("SubDetailAdapter","SubDetailAdapter-0-displayWith-"+listThreeImageWithPx+"，listThreeImageHeightPx："+listThreeImageHeightPx);
    }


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

    @Override
    public void onSelectClick(int position) {
        if(themeData.isLogins){
            if(themeData.getAccountInfo() != null && themeData.getAccountInfo().getuType() > 0){
                // A logged-in account with uType above 0, no mobile number, and the resource flag
                // set to "1" is sent to bind a phone first. It returns before any selection is
                // toggled.
                if(StringUtils.isBlank(themeData.getAccountInfo().getMobile()) && mContext.getResources().getString(R.string.isMustBingPhone).equals("1")){
                    Intent intent = new Intent();
                    Bundle bundle =  new Bundle();
                    bundle.putBoolean("isBingPhone",true);
                    bundle.putBoolean("isChangePhone",false);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, NewRegisterActivity2.class);
                    mContext.startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_bing_phone_msg));
                    return;
                }
            }
            // Every entry in mRecColStrData must carry a "state" key holding "true" or "false",
            // because get() on a missing key returns null and equals() then throws. Tapping a
            // selected item clears it and resets selectId.
            if(mRecColStrData.get(position).get("state").equals("true")){
                mRecColStrData.get(position).put("state","false");
                selectId = "";
            }else{
                mRecColStrData.get(position).put("state", "true");
            }
            // collect the ids of all selected items
            selectId = "";
            for(int j=0;j<mRecColStrData.size();j++){
                if(mRecColStrData.get(j).get("state").equals("true")){
                    selectId=selectId+","+ mRecColStrData.get(j).get("id");
                }
            }

            if (selectId != null && !selectId.equals("")) {
                // This strips only the first comma, so ",3,7" becomes "3,7".
                if (selectId.substring(0,1).equals(",")){
                    selectId = selectId.substring(1,selectId.length());
                }
                // recomState is true exactly when at least one id ended up in selectId.
                recomState=true;
            }else{
                recomState=false;
            }
            mSubColAda.notifyDataSetChanged();
        }else{
            // When not logged in, nothing is toggled. The login screen opens instead.
            mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_login));
        }
    }

    public void setClickListener(OnItemClickListerner listener) {
        this.listener = listener;
    }

    /**
     * When topArticleNum is 0, listDataList becomes the same list object as the caller's dataList,
     * not a copy. Otherwise topDataList and listDataList must already be non-null, since both are
     * cleared and refilled.
     */
    private void initData(ArrayList<HashMap<String, String>> dataList) {
        if (topArticleNum == 0) {
            listDataList = dataList;
        } else {
            int min = Math.min(topArticleNum, dataList.size());
            topDataList.clear();
            listDataList.clear();

            // split the articles into the top header items and the regular list items
            for (int i = 0; i < dataList.size(); i++) {
                HashMap<String, String> map = dataList.get(i);

                String articleType = MapUtils.getString(map, "articleType");
                if (topDataList.size() < min
                        && StringUtils.isNumber(articleType) && (Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8)) topDataList.add(map);
                else
                    listDataList.add(map);
            }

            // topArticleNum shrinks to the number actually found, so the header never claims more
            // items than topDataList holds.
            topArticleNum = Math.min(topArticleNum, topDataList.size());
        }
        // A new data set invalidates the playing row. The player is released, and with autoplay
        // the next video position is searched from position 0. This reads this.dataList, which
        // setNewsDataList assigns before calling here.
        if (mCurViewHolder != null) {
            resetAliPlayer();
            mCurViewHolder = null;
            if (isAutoPlay && this.dataList.size() > 0) {
                mPos = selectNextOrUpVideoPos(0, 0);
            }
        }
    }
    /**
     * This only takes effect on the next setNewsDataList, because the split happens in initData.
     */
    public void setTopArticleNum(int topArticleNum) {
        this.topArticleNum = topArticleNum;
    }

    /**
     * The list reference is stored as given, and fn becomes columnFullName.
     */
    public void setNewsDataList(ArrayList<HashMap<String, String>> dataList,String fn) {
        this.dataList = dataList;
        columnFullName = fn;
        initData(dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type not listed here leaves holder null.
        switch (viewType) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                holder = new ViewHolderNomal(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_nomal, parent, false));
                break;
            case 2:
                holder = new ViewHolderImageNomal(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_nomal_image, parent, false));
                break;

            case 0:
                // The header is sized to the items actually split off, and never more than
                // topArticleNum.
                int size = Math.min(topArticleNum, topDataList.size());

                // The headrViewRatio string resource must parse as a double, or parseDouble
                // throws.
                NewHeaderView NewHeaderView = new NewHeaderView(mContext,
                        size,
                        thisParentColumnId,
                        Double.parseDouble(mContext.getResources().getString(R.string.headrViewRatio)),
                        hideReadCountFromServer,
                        column,
                        new NewHeaderViewOnClickListener() {
                            @Override
                            public void onClick(HashMap<String, String> map) {
                                // A header click hands its article map to setCurArticleHashMap.
                                setCurArticleHashMap(map);
                            }
                        });

                // The header holder is also kept in viewHolderTop so it can be reached outside
                // binding.
                viewHolderTop = new ViewHolderTop(NewHeaderView);
                holder = viewHolderTop;
                break;

            case 7:
                holder = new ViewHolderBig(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_active, parent, false));
                break;
            case 8:
                holder = new ViewHolderAd(LayoutInflater.from(mContext).inflate(R.layout.news_list_ad_item, parent, false));
                break;
            // Types 9 to 14 share one big-item layout. Types 7 and 15 use the same holder class
            // with their own layouts.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                holder = new ViewHolderBig(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_big, parent, false));
                break;
            case 15:
                holder = new ViewHolderBig(LayoutInflater.from(mContext).inflate(R.layout.news_list_active_item, parent, false));
                break;

            case 16:
                holder = new ViewHolderSubColumn(LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false));
                break;
            case 17:
                holder = new ViewHolderRec(LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_rec, parent, false));
                break;

            case 18:
                // isVideoPlayer is a Boolean and is unboxed here, so it must be set before any
                // type 18 row is created.
                if (!isVideoPlayer) {
                    View v = LayoutInflater.from(mContext).inflate(R.layout.news_list_quick_item, parent, false);
                    holder = new ViewHolderQuick(v);
                }else {
                    // hidden in the video player list
                    View v = LayoutInflater.from(mContext).inflate(R.layout.news_list_quick_item, parent, false);
                    holder = new ViewHolderQuick(v);
                    // This uses the same layout and holder, but with zero height, so the row keeps
                    // its adapter position while taking no space.
                    v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                }
                break;
            case 19:
                holder = new ViewHolderSpecial(LayoutInflater.from(mContext).inflate(R.layout.news_list_special_item, parent, false));
                break;
            case 20:
                holder = new ViewHolderRecSub(LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false));
                break;
            case 21:
                Loger.d("zzz","TYPES_21");
                holder = new ViewHolderSingleSub(LayoutInflater.from(mContext).inflate(R.layout.news_list_item_single_subscribe, parent, false));
                break;
            case 22:
            // Types 22 and 25 build the same holder.
            case 25:
                Loger.d("zzz","TYPES_22");
                holder = new ViewHolderSingleSpecial(LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false));
                break;
            case 23:
                Loger.d("zzz","TYPES_23");
                holder = new ViewHolderMoreSpecial(LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, parent, false));
                break;
            case 24:
                holder = new ViewHolderOneSubRec(LayoutInflater.from(mContext).inflate(R.layout.news_list_item_one_subscribe_recommend, parent, false));
                break;
            case 26:
                holder = new ViewHolderRecComments(LayoutInflater.from(mContext).inflate(R.layout.rec_comments_item_layout,parent,false));
                break;
        }
        return holder;
    }

    /**
     * Several holders below (sub column, recommended sub, single special, more special) inflate
     * the same news_list_subcolumn_item layout and differ only by class.
     */
    static class ViewHolderRec extends RecyclerView.ViewHolder {

        @BindView(R.id.sub_recommend_tv)
        TextView subRecommendTv;
        @BindView(R.id.ll_rec_title)
        LinearLayout layRecTitle;
        @BindView(R.id.tv_rec_item1)
        TextView tvRecItem1;
        @BindView(R.id.iv_rec_item1)
        ImageView ivRecItem1;
        @BindView(R.id.ll_rec_item1)
        LinearLayout layRecItem1;
        @BindView(R.id.tv_rec_item2)
        TextView tvRecItem2;
        @BindView(R.id.iv_rec_item2)
        ImageView ivRecItem2;
        @BindView(R.id.ll_rec_item2)
        LinearLayout layRecItem2;
        @BindView(R.id.tv_rec_item3)
        TextView tvRecItem3;
        @BindView(R.id.iv_rec_item3)
        ImageView ivRecItem3;
        @BindView(R.id.ll_rec_item3)
        LinearLayout layRecItem3;
        @BindView(R.id.tv_rec_item4)
        TextView tvRecItem4;
        @BindView(R.id.iv_rec_item4)
        ImageView ivRecItem4;
        @BindView(R.id.ll_rec_item4)
        LinearLayout layRecItem4;
        @BindView(R.id.sub_recommend_gv)
        GridView subRecommendGv;
        @BindView(R.id.tv_rec_title)
        TextView tvRecTitle;
        @BindView(R.id.item_sub_home_rec_logins)
        LinearLayout itemSubHomeRecLogins;
        @BindView(R.id.item_sub_home_rec_logouts)
        LinearLayout itemSubHomeRecLogouts;
        ViewHolderRec(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 21 single-subscription rows.
     */
    static class ViewHolderSingleSub extends RecyclerView.ViewHolder {
        TypefaceTextView singleSubTv;
        ImageView itemSingleSubTitleCiv;
        RelativeLayout singleSubMore;

        ViewHolderSingleSub(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for type 16 sub-column grids.
     */
    /**
     * This holder, ViewHolderSingleSpecial, ViewHolderRecSub and ViewHolderMoreSpecial all bind
     * only R.id.layout_gallery. Any layout with that ID satisfies any of the four, so only the
     * view type tells them apart.
     */
    static class ViewHolderSubColumn extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;

        public ViewHolderSubColumn(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for type 20 recommended-subscription rows.
     */
    static class ViewHolderRecSub extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 22 and 25 single-special rows.
     */
    /**
     * 显示专栏
     */
    static class ViewHolderSingleSpecial extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;
        ViewHolderSingleSpecial(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for type 23 more-special rows.
     */
    /**
     * 显示更多专栏
     */
    static class ViewHolderMoreSpecial extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for type 19 special headers.
     */
    static class ViewHolderSpecial extends RecyclerView.ViewHolder {
        TextView tvSpecialTitle;
        TextView tvSpecialMore;
        TextView tvSpecialNum;
        ViewHolderSpecial(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * The marquee row (news_list_quick_marquee_item) and the three fixed rows
     * (news_list_quick_normal_item) are both required bindings, so the layout must contain both.
     */
    static class ViewHolderQuick extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_quick_title)
        TextView tvQuickTitle;
        @BindView(R.id.v_quick_title)
        View vQuickTitle;
        @BindView(R.id.txt_more_quick)
        RelativeLayout txtMoreQuick;
        @BindView(R.id.img_quick_marquee)
        ImageView imgQuickMarquee;
        @BindView(R.id.quick_marquee)
        MarqueeView quickMarquee;
        @BindView(R.id.v_quick_top)
        View vQuickTop;
        @BindView(R.id.news_list_quick_marquee_item)
        RelativeLayout newsListQuickMarqueeItem;
        @BindView(R.id.lay_quick_item_1)
        LinearLayout layQuickItem1;
        @BindView(R.id.tv_quick_tag1)
        TextView tvQuickTag1;
        @BindView(R.id.tv_quick_item_1)
        TextView tvQuickItem1;
        @BindView(R.id.lay_quick_item_2)
        LinearLayout layQuickItem2;
        @BindView(R.id.tv_quick_tag2)
        TextView tvQuickTag2;
        @BindView(R.id.tv_quick_item_2)
        TextView tvQuickItem2;
        @BindView(R.id.lay_quick_item_3)
        LinearLayout layQuickItem3;
        @BindView(R.id.tv_quick_tag3)
        TextView tvQuickTag3;
        @BindView(R.id.tv_quick_item_3)
        TextView tvQuickItem3;
        @BindView(R.id.lay_quick_more)
        LinearLayout layQuickMore;
        @BindView(R.id.news_list_quick_normal_item)
        LinearLayout newsListQuickNormalItem;
        ViewHolderQuick(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for type 8 ad rows.
     */
    /**
     * Both the rounded image (img_news_item_image_rou) and the plain image (img_news_item_image)
     * are required bindings, so the ad layout must contain both.
     */
    static class ViewHolderAd extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_ad_ratio)
        RatioFrameLayout layoutAdRatio;
        @BindView(R.id.img_news_item_image_rou)
        ImageView imgNewsItemImageRou;
        @BindView(R.id.img_news_item_image)
        ImageView imgNewsItemImage;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.v_news_item)
        View vNewsItem;
        @BindView(R.id.v_neworold)
        View vNeworold;

        public ViewHolderAd(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    //推荐评论
    /**
     * 推荐评论View
     */
    static class ViewHolderRecComments extends RecyclerView.ViewHolder {
        /**
         * Holder for type 26 recommended-comment rows.
         */
        @BindView(R.id.click_layout)
        LinearLayout click_layout;
        @BindView(R.id.linearlayout_1)
        LinearLayout linearlayout_1;
        @BindView(R.id.rec_comments_flipper_1)
        ViewFlipper rec_comments_flipper_1;
        @BindView(R.id.rec_comments_parent_layout)
        LinearLayout rec_comments_parent_layout;
        @BindView(R.id.rec_comments_title)
        TypefaceTextView rec_comments_title;

        ViewHolderRecComments(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Binds one row. All row types first share the position mapping and the field reads from
     * topData, then the switch on viewType fills the holder. Several cases write adapter fields
     * that later binds read.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {

        int viewType = getItemViewType(position);

        // A new rounded border is made per bind. Its stroke follows the same theme rule as
        // dialogColor, and the same instance backs every type label in this row.
        GradientDrawable mGroupDrawable1 = new GradientDrawable();//创建drawable
        mGroupDrawable1.setCornerRadius(30);

        // The badge icons are converted to bitmaps on every bind and wrapped as the voice and
        // video badge backgrounds.
        Bitmap drawableVoiceb = BitmapUtil.drawableToBitmap3(drawableVoice);
        Bitmap drawableVideob = BitmapUtil.drawableToBitmap3(drawableVideo);


        // themeGray 1 uses one_key_grey, 0 uses themeColor (Color.parseColor throws on a malformed
        // value), any other value the theme_color resource. dialogColor is recomputed here and
        // read by click handlers made below.
        if (themeData.themeGray ==1) {
            mGroupDrawable1.setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);

        } else if (themeData.themeGray == 0) {
            mGroupDrawable1.setStroke(1, Color.parseColor(themeData.themeColor));
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            mGroupDrawable1.setStroke(1,mContext.getResources().getColor( R.color.theme_color));
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }

        BitmapDrawable voiceDrawable1 = new BitmapDrawable(drawableVoiceb);
        BitmapDrawable videoDrawable1 = new BitmapDrawable(drawableVideob);

        HashMap topData = null;
        int itemPos;
        // Maps the adapter position to an index in dataList. Row 0 is the header row that shows
        // the top articles. When top articles exist and sub-columns are shown, row 1 holds the
        // sub-column grid, so ordinary rows start at position 2. Example: with topArticleNum 3 and
        // five sub-columns, position 4 gives itemPos 2 here, and 5 once the top articles are
        // skipped below.
        if (topArticleNum>0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size()>0 && position >= 2) {
            itemPos = position - 2;
        } else  {
            itemPos = position;
        }

        // With no top articles, only the sub-column row sits ahead of the list, so one row is
        // taken off. Position 0 is left as it is.
        if ((topArticleNum==0 && isShowSubColumn) && (newsSubColumnsList != null && newsSubColumnsList.size() > 0) && itemPos > 0 ) {
            itemPos = itemPos-1;
        }

        // With top articles but no sub-columns, only the header row sits ahead of the list.
        // Example: with topArticleNum 3, position 1 becomes 0 here and 3 after the offset below.
        if ((newsSubColumnsList == null || newsSubColumnsList.size() == 0) && topArticleNum!=0 && topArticleNum>0) {
            itemPos = itemPos-1;
        }

        // dataList begins with the topArticleNum entries that the header row shows, so ordinary
        // rows are read past them.
        itemPos = itemPos + topArticleNum;

        // An index at or past the end of dataList leaves topData null, and every value read from
        // it below stays null.
        if (dataList.size() > itemPos) {
            topData = dataList.get(itemPos);
        } else {
            topData = null;
        }
        final List<RecSubColumn.RecSubsBean> RecSubsBeanList = new ArrayList<>();
        final List<RecSubColumn.RecArticlesBean> RecArticlesBeanList = new ArrayList<>();
        String title = null;
        String publish_time = null; //发布时间
        String pic1 = null;
        String pic2 = null;
        String pic3 = null;
        String imgUrl = null;
        String articleType = null; //新闻类型
        String click = null;
        String recType = null;
        String recName = null;
        String parentID = null;
        String recTag = null;
        String recID = null;
        String recArticle = null;
        String countPraise = null;
        String countClick = null;
        String isCopyright = null;
        String videoUrl  = null;
        String tag = null;
        String notice = null;
        String specialJson = null;
        String specialSub = null;
        String live_real_publish_time = null;
        if (topData != null) {
            mNewsID = (String) topData.get("fileID");

            title = (String) topData.get("title");//标题
            tag = (String) topData.get("tag");  //标签
            // Tags longer than eight characters are cut to their first eight.
            if (tag != null && tag.length() > 8) {
                tag = tag.substring(0, 8);
            }

            if(topData.containsKey("noticeJson")) {
                notice = (String)topData.get("noticeJson");  // 快读
            }

            if(topData.containsKey("specialJson")) {
                specialJson = (String)topData.get("specialJson");
            }

            if(topData.containsKey("specialSub")) {
                specialSub = (String)topData.get("specialSub");
            }

            if(topData.containsKey("recName")) {
                recName = (String)topData.get("recName");
            }

            if(topData.containsKey("recType")) {
                recType = (String)topData.get("recType");
            }

            if(topData.containsKey("parentID")) {
                parentID = (String)topData.get("parentID");
            }

            if(topData.containsKey("recTag")) {
                recTag = (String)topData.get("recTag");
            }

            if(topData.containsKey("recID")) {
                recID = (String)topData.get("recID");
            }

            if(topData.containsKey("countPraise")) {
                countPraise = (String)topData.get("countPraise");
            }

            if(topData.containsKey("countClick")) {
                countClick = (String)topData.get("countClick");
            }

            if(topData.containsKey("videoUrl")) {
                videoUrl = (String)topData.get("videoUrl");
            }

            // Only entries whose isHide is 0 are kept; a null parse leaves the list empty. The
            // local recArticle holds recSubs here, then recArticles below.
            if(topData.containsKey("recSubs")) {
                recArticle = (String)topData.get("recSubs");
                List<RecSubColumn.RecSubsBean> list = RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(recArticle);
                if (list != null) {
                    RecSubsBeanList.clear();
                    for (int i = 0; i < list.size(); i++) {
                       if (list.get(i).getIsHide() == 0) {
                           RecSubsBeanList.add(list.get(i));
                       }
                    }
                }
            }

            // Only recommended articles whose isTop is 0 are kept.
            if(topData.containsKey("recArticles")) {
                recArticle = (String)topData.get("recArticles");
                List<RecSubColumn.RecArticlesBean> list = RecSubColumn.RecArticlesBean.arrayRecSubsBeanFromData(recArticle);
                if (list != null) {
                    RecArticlesBeanList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIsTop() == 0) {
                            RecArticlesBeanList.add(list.get(i));
                        }
                    }
                }
            }

            // An empty publishTime becomes null, so the isBlank checks below skip it.
            publish_time = (String) topData.get("publishTime");
            if (publish_time != null && !publish_time.equals("")) {
                publish_time = DateUtils.transRelativeTime(publish_time);//发布时间
            } else {
                publish_time = null;

            }

            // realPublishTime is the time type "3" rows prefer.
            live_real_publish_time = (String) topData.get("realPublishTime");

            if (live_real_publish_time != null && !live_real_publish_time.equals("")) {
                live_real_publish_time = DateUtils.transRelativeTime(live_real_publish_time);//发布时间
            } else {
                live_real_publish_time = null;

            }


            if(topData.containsKey("isCopyright")) {
                isCopyright = (String)topData.get("isCopyright");
            }
            pic1 = (String) topData.get("pic1");
            pic2 = (String) topData.get("pic2");
            pic3 = (String) topData.get("pic3");
            imgUrl = (String) topData.get("imgUrl");
            articleType = (String) topData.get("articleType");
            // Counts above 10000 show in units of 万 with one decimal, half up: 12345 becomes
            // "1.2万" plus the label. Exactly 10000 stays as the raw number. Type "6" gets the join
            // label, others the read label. A non-numeric countClick makes parseInt throw.
            if(!StringUtils.isBlank((String) topData.get("countClick"))){
                int mcountClick = Integer.parseInt((String) topData.get("countClick"));
                if (mcountClick> 10000) {
                    if("6".equals(articleType)){
                        click = new BigDecimal(mcountClick * 0.0001d).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" +  ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    }else{
                        click =  new BigDecimal(mcountClick * 0.0001d).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" +  ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                } else {
                    if("6".equals(articleType)){
                        click = (String) topData.get("countClick") +  ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    }else{
                        click = (String) topData.get("countClick") +  ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }

                }
            }

            // cid and the sub fields are adapter fields; an item without these keys keeps the last
            // values seen.
            if (topData.containsKey("cid")) {
                cid = (String) topData.get("cid");  //新闻所在栏目的ID
            }


            if (topData.containsKey("subname")) {
                subName = (String) topData.get("subname");
            }

            if (topData.containsKey("suburl")) {
                subUrl = (String) topData.get("suburl");
            }

        }
        int isFlag;
        String isflag;
        // isflag is read at the raw adapter position, not at itemPos, so when header rows exist it
        // comes from a different entry than topData. A missing or blank value gives isFlag -1. The
        // article separators below treat -1 like any non-zero flag, and the video separator hides
        // for it.
        if (dataList.size() > position) {
            HashMap<String, String> rowData = dataList.get(position);
            isflag = rowData.get("isflag");
        } else {
            isflag = "";
        }
        if (StringUtils.isBlank(isflag)) {
            isFlag = -1;
        } else {
            isFlag = StringUtils.toInt(isflag);
        }

        switch (viewType) {
            case 0: {
                ViewHolderTop viewHolderTop = (ViewHolderTop) holder1;
                viewHolderTop.newHeaderView.updateDataList(topDataList);
                viewHolderTop.newHeaderView.updateTopArticleNum(topArticleNum);
                break;
            }
            case 1:
            case 3:
            case 4:
            case 5:
            case 6: {
                final ViewHolderNomal viewHolderNomal = (ViewHolderNomal) holder1;

                // isVideoPlayer is a Boolean and is unboxed here, so it must be non-null. This
                // branch ends with break, so video rows never reach the article layout below.
                if (isVideoPlayer && viewType == 3) {
                    //视频列表
                    if (videoBottomHeight == 0) {
                        viewHolderNomal.video_bottom_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                videoBottomHeight = viewHolderNomal.video_bottom_layout.getHeight();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    viewHolderNomal.video_bottom_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                    }
                    // Same one-time measurement for the video frame, kept in videoViewHeight.
                    if (videoViewHeight == 0) {
                        viewHolderNomal.ratio_framelayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                videoViewHeight = viewHolderNomal.ratio_framelayout.getHeight();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    viewHolderNomal.ratio_framelayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                    }
                    if (viewType == 4) {
                        viewHolderNomal.ll_videoplayer.setVisibility(View.GONE);
                    } else {
                        viewHolderNomal.ll_videoplayer.setVisibility(View.VISIBLE);
                    }
                    viewHolderNomal.layNewsNomalTitle.setVisibility(View.GONE);
                    viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                    if (isFlag == 2) {
                        viewHolderNomal.viewNomalLine.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine.getLayoutParams();
                        lineParams.height = DisplayUtil.dip2px(mContext, 4);
                        lineParams.rightMargin = DisplayUtil.dip2px(mContext, 0);
                        lineParams.leftMargin = DisplayUtil.dip2px(mContext, 0);
                        viewHolderNomal.viewNomalLine.setLayoutParams(lineParams);
                    } else {
                        viewHolderNomal.viewNomalLine.setVisibility(View.GONE);
                    }
                    viewHolderNomal.videoTitle = title;
                    viewHolderNomal.tvVideoItemCopyright.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomal.tvVideoItemCopyright);
                    }
                    viewHolderNomal.videoplayer_title.setText(StringUtils.formatString(title));
                    if (!StringUtils.isEmpty(column.showColRead) && column.showColRead.equals("1")) {
                        viewHolderNomal.videoplayer_source.setVisibility(View.GONE);
                        viewHolderNomal.videoplayer_eye.setVisibility(View.GONE);
                    } else {
                        viewHolderNomal.videoplayer_source.setVisibility(View.VISIBLE);
                        viewHolderNomal.videoplayer_eye.setVisibility(View.VISIBLE);
                    }
                    // countClick must be a numeric string for video items, because Integer.valueOf
                    // throws on null or non-digits.
                    viewHolderNomal.videoplayer_source.setText("" + Integer.valueOf((String) topData.get("countClick")));
                    if (!StringUtils.isBlank(tag)) {
                        viewHolderNomal.videoplayer_tag.setVisibility(View.VISIBLE);
                        viewHolderNomal.videoplayer_tag.setText(tag);
                    } else {
                        viewHolderNomal.videoplayer_tag.setVisibility(View.GONE);
                    }
                    viewHolderNomal.videoplayer_Shareto.setVisibility(View.GONE);
                    viewHolderNomal.videoplayer_wechatmoments.setVisibility(View.GONE);
                    viewHolderNomal.videoplayer_wechat.setVisibility(View.GONE);
                    // countPraise must be present for video items. "0" hides the number but keeps
                    // its space (INVISIBLE).
                    if (countPraise.equals("0")) {
                        viewHolderNomal.videoplayer_like_count.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolderNomal.videoplayer_like_count.setVisibility(View.VISIBLE);
                    }
                    viewHolderNomal.videoplayer_like_count.setText(countPraise);
                    String videoFileId = dataList.get(position).get("fileID");
                    // The like button's state comes from the local praise store, keyed by this
                    // row's fileID.
                    showVideoListPriseBtn(PriseProviderManager.getInstance().selectOneNews(videoFileId), viewHolderNomal);
                    viewHolderNomal.video_top_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(mContext).load(pic1).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_big).into(viewHolderNomal.video_top_bg);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderNomal.video_top_bg);
                    }
                    final String finalTitle = title;
                    final String finalVideoUrl = videoUrl;
                    viewHolderNomal.controller_stop_play2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logged-in users earn behaviour points for a video only while
                            // ReadStatusHelper still reports its fileID unread. fileID must be
                            // numeric for Integer.valueOf.
                            if (ReaderApplication.getInstace().isLogins && !ReadStatusHelper.isRead(mContext, Integer.valueOf(dataList.get(position).get("fileID")))) {
                                Account accountInfo = ReaderApplication.getInstace().getAccountInfo();
                                if (accountInfo != null) {
                                    JifenBehaviorService.getInstance().CommitJiFenUserBehavior("5", "" + accountInfo.getUid());
                                }
                            }
                            priseOperator(false, null, dataList.get(position).get("fileID"), -1, "0");
                            // Order matters. mPos is recorded first, any playing video is stopped
                            // before the player is set up in this holder, and the holder is
                            // registered under getCurrItemVideoPos() before the source is set. The
                            // source goes to ali_player when it exists, otherwise to the player
                            // view already attached as player_layout's first child.
                            mPos = position;
                            stopCurVideoView();
                            initAliPlayer(viewHolderNomal, finalTitle);
                            mCurViewHolder = viewHolderNomal;
                            playerModelList.put(getCurrItemVideoPos(), mCurViewHolder);
                            setPlaySource(ali_player != null ? ali_player : (AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0), finalVideoUrl, finalTitle);
                        }
                    });
                    // Auto-play replays a tap through performClick, so it takes the same path,
                    // including the points check. It fires only for the row at mPos, and only
                    // while the fragment reports both the player fragment and this column as
                    // shown.
                    if (isAutoPlay && position == mPos && newsColumnRvListFragment.currShowFragmentIsPlayer() && newsColumnRvListFragment.checkCurrentColumnIsShow()) {
                        viewHolderNomal.controller_stop_play2.performClick();
                    }
                    viewHolderNomal.videoplayer_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ViewUtil.isFastDoubleClick()) {
                                return;
                            }
                            priseOperator(false, null, dataList.get(position).get("fileID"), -1, "0");
                            clickPos = position;
                            HashMap<String, String> itemMap = dataList.get(position);
                            if (mCurViewHolder != null) {
                                // The playback position is forwarded only when the tapped row is
                                // the one in the player and it is playing. Otherwise currentPos is
                                // empty. The player is paused in every branch before the detail
                                // opens.
                                if (clickPos != getCurrItemVideoPos()) {
                                    // itemMap is the live map held in dataList, so currentPos and
                                    // isShowReadCount stay in that entry after this tap.
                                    itemMap.put("currentPos", "");
                                } else if (isCurVideoPlaying()) {
                                    Loger.e("视频列表", "正在播放");
                                    itemMap.put("currentPos", "" + (long) mCurViewHolder.bottom_progress_bar2.getProgress());
                                } else {
                                    itemMap.put("currentPos", "");
                                    Loger.e("视频列表", "没有播放");
                                }
                                aliPlayerPause();
                            } else {
                                aliPlayerPause();
                                itemMap.put("currentPos", "");
                            }
                            itemMap.put("isShowReadCount", "" + isShowReadCount);
                            ActivityUtils.dealVideoItemClick(mContext, itemMap);
                        }
                    });
                    viewHolderNomal.ll_like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ViewUtil.isFastDoubleClick()) {
                                return;
                            }
                            String fileId = dataList.get(position).get("fileID");
                            boolean selectOneNews = PriseProviderManager.getInstance().selectOneNews(fileId);
                            // The like is toggled against the local praise store, and the current
                            // countPraise must be numeric.
                            priseOperator(!selectOneNews, viewHolderNomal, fileId, Integer.valueOf(dataList.get(position).get("countPraise")), "2");
                        }
                    });
                    viewHolderNomal.videoplayer_wechatmoments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fragment's isShareResume flag is set before the WeChat Moments
                            // share opens. fileID must be numeric for the share URL.
                            newsColumnRvListFragment.isShareResume = true;
                            shareAndBusnessUtils.setBusnessParames(columnFullName, dataList.get(position).get("fileID"), "0", "3");
                            shareAndBusnessUtils.showShareAssignWhere("", dataList.get(position).get("title"), "", dataList.get(position).get("pic1"),
                                    shareAndBusnessUtils.getShareUrl(Integer.valueOf(dataList.get(position).get("fileID")), mContext),
                                    ShareSDK.getPlatform(WechatMoments.NAME));
                        }
                    });
                    viewHolderNomal.videoplayer_wechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same share flow as above, sent to WeChat friends.
                            newsColumnRvListFragment.isShareResume = true;
                            shareAndBusnessUtils.setBusnessParames(columnFullName, dataList.get(position).get("fileID"), "0", "3");
                            shareAndBusnessUtils.showShareAssignWhere("", dataList.get(position).get("title"), "", dataList.get(position).get("pic1"),
                                    shareAndBusnessUtils.getShareUrl(Integer.valueOf(dataList.get(position).get("fileID")), mContext),
                                    ShareSDK.getPlatform(Wechat.NAME));
                        }
                    });
                    viewHolderNomal.videoplayer_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both share lists are adapter fields reused by every row, so they are
                            // emptied before each dialog is built. Otherwise entries from an
                            // earlier tap would remain.
                            shareRouteList.clear();
                            shareFunctionList.clear();
                            HashMap<String, String> itemMap = dataList.get(position);
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_wechat, mContext.getResources().getString(R.string.ssdk_wechat), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_wechatmements, mContext.getResources().getString(R.string.ssdk_wechatmoments), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_qq, mContext.getResources().getString(R.string.ssdk_qq), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_qzone, mContext.getResources().getString(R.string.ssdk_qzone), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_sina, mContext.getResources().getString(R.string.ssdk_sinaweibo), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_message, mContext.getResources().getString(R.string.ssdk_shortmessage), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.dialog_email, mContext.getResources().getString(R.string.ssdk_email), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            // The copy-link entry carries the article share URL in place of
                            // videoUrl.
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_copy, mContext.getResources().getString(R.string.logo_share_copylink), itemMap.get("pic1"),
                                    shareAndBusnessUtils.getShareUrl(Integer.valueOf(itemMap.get("fileID")).intValue(), mContext)));
                            shareFunctionList.add(new ShareFunctionBean(R.drawable.dialog_comment, "评论", position, dataList.get(position)));
                            shareFunctionList.add(new ShareFunctionBean(R.drawable.dialog_collect_new_nor, "收藏", position, dataList.get(position)));
                            View contentView = LayoutInflater.from(mContext).inflate(R.layout.share_popup, null, false);
                            final Dialog dialog = new Dialog(mContext, R.style.style_dialog);
                            dialog.setContentView(contentView);
                            dialog.show();
                            Window window = dialog.getWindow();
                            window.setGravity(Gravity.BOTTOM);
                            window.getDecorView().setPadding(0, 0, 0, 0);
                            dialog.getWindow().setBackgroundDrawableResource(R.drawable.live_circle_bg);
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                            // The dialog is 95% of the display width, truncated: a 1080 px display
                            // gives 1026 px. Height wraps its content, and the attributes are
                            // applied after show().
                            attributes.width = (int) (display.getWidth() * 0.95);
                            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(attributes);
                            TypefaceTextView tvCancel = (TypefaceTextView) contentView.findViewById(R.id.tv_cancle);
                            LinearLayout llShareRoute = (LinearLayout) contentView.findViewById(R.id.ll_gallery_shareroute);
                            LinearLayout llShareFunction = (LinearLayout) contentView.findViewById(R.id.ll_gallery_function);
                            ShareRouteHorizotalList shareRouteHorizotalList = new ShareRouteHorizotalList(activity, mContext, shareRouteList,
                                    dataList.get(position).get("title"),
                                    shareAndBusnessUtils.getShareUrl(Integer.valueOf(dataList.get(position).get("fileID")).intValue(), mContext),
                                    dataList.get(position).get("fileID"));
                            // The containers are emptied first, so each dialog holds exactly one
                            // route list and one function list.
                            if (llShareRoute != null) {
                                llShareRoute.removeAllViews();
                            }
                            if (llShareRoute.getChildCount() < 1) {
                                llShareRoute.addView(shareRouteHorizotalList);
                            }
                            ShareFunctionHorizotalList shareFunctionHorizotalList = new ShareFunctionHorizotalList(activity, mContext, shareFunctionList);
                            if (llShareFunction != null) {
                                llShareFunction.removeAllViews();
                            }
                            if (llShareFunction.getChildCount() < 1) {
                                llShareFunction.addView(shareFunctionHorizotalList);
                            }
                            // Only the first function entry, the comment one, receives the dialog.
                            shareFunctionList.get(0).setDialog(dialog);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    // Video rows stop here. Everything below is the article layout.
                    break;
                }

                // A recycled holder may have shown another row style, so the includes and image
                // slots are reset to visible before the branch below hides what it does not use.
                viewHolderNomal.ll_videoplayer.setVisibility(View.GONE);
                viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                viewHolderNomal.viewNomalLine.setVisibility(View.VISIBLE);

                viewHolderNomal.layNewsNomalTitle.setVisibility(View.GONE);

                viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);

                TextView textViewNews;
                // The three-image layout needs article type "0" and all three pictures non-blank.
                // Anything else uses the one-image layout.
                if (articleType != null && articleType.equals("0") && (!StringUtils.isBlank(pic1)) && (!StringUtils.isBlank(pic2)) && (!StringUtils.isBlank(pic3))) {
                    //三张图
                    viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);

                    viewHolderNomal.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomal.saImgNewsImageRou1.setAdjustViewBounds(true);
                    // isShowArticleDefaultImage: "1" hides a slot that has no picture. "2" keeps
                    // the slot and shows drawableThree. Any other value hides the slot.
                    if("1".equals(isShowArticleDefaultImage)){
                        viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            // A picture ending in .gif or .GIF gets the gif suffix; every other
                            // URL gets the normal suffix.
                            Glide.with(mContext).load(pic1+
                                    (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou1);
                            // In the gray theme the image view is grayed right after the load
                            // request.
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou1);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou1.setVisibility(View.GONE);
                        }
                    }else if("2".equals(isShowArticleDefaultImage)){
                        viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            Glide.with(mContext).load(pic1+(pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou1);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou1);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou1.setImageDrawable(drawableThree);
                        }
                    }else{
                            viewHolderNomal.saImgNewsImageRou1.setVisibility(View.GONE);
                    }
                    // Every image gets the fixed listThreeImageWithPx × listThreeImageHeightPx
                    // size. The first two have a 6 dp right margin and the third none, so gaps
                    // fall only between images.
                    LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                    layoutParams5.rightMargin = DisplayUtil.dip2px(mContext, 6);
                    viewHolderNomal.saImgNewsImageRou1.setLayoutParams(layoutParams5);

                    viewHolderNomal.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomal.saImgNewsImageRou2.setAdjustViewBounds(true);
                    if("1".equals(isShowArticleDefaultImage)){
                        if (!StringUtils.isBlank(pic2)) {
                            viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);

                            Glide.with(mContext).load(pic2+( pic2!= null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou2);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou2);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou2.setVisibility(View.GONE);
                        }
                    }else if("2".equals(isShowArticleDefaultImage)){
                        viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic2)) {
                            viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(pic2+( pic2!= null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou2);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou2);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou2.setImageDrawable(drawableThree);
                        }
                    }else{
                        viewHolderNomal.saImgNewsImageRou2.setVisibility(View.GONE);
                    }

                    LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                    layoutParams6.rightMargin = DisplayUtil.dip2px(mContext, 6);
                    viewHolderNomal.saImgNewsImageRou2.setLayoutParams(layoutParams6);
                    viewHolderNomal.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomal.saImgNewsImageRou3.setAdjustViewBounds(true);

                    if("1".equals(isShowArticleDefaultImage)){
                        if (!StringUtils.isBlank(pic3)) {
                            viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(pic3+( pic3!= null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou3);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou3);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou3.setVisibility(View.GONE);
                        }
                    }else if("2".equals(isShowArticleDefaultImage)){
                        viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic3)) {
                            viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(pic3+( pic3!= null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou3);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou3);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou3.setImageDrawable(drawableThree);
                        }
                    }else{
                        viewHolderNomal.saImgNewsImageRou3.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                    viewHolderNomal.saImgNewsImageRou3.setLayoutParams(layoutParams7);

                    viewHolderNomal.tvNewsItemTitle1.setText(StringUtils.formatString(title));
                    textViewNews = viewHolderNomal.tvNewsItemTitle1;
                    viewHolderNomal.tvNewsItemCopyright1.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomal.tvNewsItemCopyright1);
                    }

                    if (articleType!= null && articleType.equals("6")){
                        viewHolderNomal.tvReadCount1.setVisibility(isShowLiveReadCount?View.VISIBLE: View.GONE);
                    }else{
                        viewHolderNomal.tvReadCount1.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                    }
                    viewHolderNomal.tvReadCount1.setText(click);
                    // The time is written only when it is non-blank and enabled, else cleared;
                    // visibility is set further down.
                    if (!StringUtils.isBlank(publish_time) && isShowPublishTime) {
                        viewHolderNomal.tvNewsItemPublishTime1.setText(publish_time);

                    } else {
                        viewHolderNomal.tvNewsItemPublishTime1.setText("");
                    }
                    if (!StringUtils.isBlank(tag)) {
                        viewHolderNomal.tvNewsItemTag1.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemTag1.setText(tag);
                    } else {
                        viewHolderNomal.tvNewsItemTag1.setVisibility(View.GONE);
                    }

                    // Type "2" shows the badge. The audio check below can override both its
                    // visibility and its background.
                    if ((articleType != null && articleType.equals("2"))) {
                        viewHolderNomal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomal.imgNewsItemTag1.setVisibility(View.GONE);
                    }

                    // When the audio field is longer than three characters, its last three are
                    // compared to "mp3" ignoring case. "news.MP3" shows the voice badge, and any
                    // other ending hides the badge even for type "2". A missing or shorter value
                    // keeps the visibility from the type check and only switches the background to
                    // the video badge.
                    String subfix = (String) topData.get("音频文件");
                    if (subfix != null && subfix.length() > 3) {
                        String type = subfix.substring(subfix.length() - 3, subfix.length());
                        Loger.e("subfix",type);
                        if (type != null && type.equalsIgnoreCase("mp3")) {
                            viewHolderNomal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                            viewHolderNomal.imgNewsItemTag1.setBackgroundDrawable(voiceDrawable1);
                        } else {
                            viewHolderNomal.imgNewsItemTag1.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderNomal.imgNewsItemTag1.setBackgroundDrawable(videoDrawable1);

                    }

                    viewHolderNomal.tvNewsItemPublishTime1.setVisibility(isShowPublishTime?View.VISIBLE: View.GONE);

                    // Read articles get the dark gray title. The type "3" block below applies the
                    // same rule to the hidden one-image title.
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                        viewHolderNomal.tvNewsItemTitle1.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomal.tvNewsItemTitle1.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }

                    if (!StringUtils.isBlank(articleType)) {
                        if(articleType.equals("3")){
                            if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                            } else {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                            }
                        }
                    }


                } else {

                    //一张图
                    viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                    viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                    // newListImageIsLeft picks the left or the right frame and image, and every
                    // image call below follows the same choice.
                    viewHolderNomal.flNewsListNomalLeftImage.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                    viewHolderNomal.flNewsListNomalRightImage.setVisibility(newListImageIsLeft?View.GONE: View.VISIBLE);


                    viewHolderNomal.saImgNewsImageRou.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                    viewHolderNomal.saImgNewsImageRightRou.setVisibility(newListImageIsLeft?View.GONE: View.VISIBLE);

                    // Under "1" with no picture, both the image and its frame are hidden. Under
                    // "2" with no picture, the slot shows leftImageShowNormalDrawable
                    // center-cropped.
                    if("1".equals(isShowArticleDefaultImage)){
                        if (!StringUtils.isBlank(pic1)) {
                            (newListImageIsLeft?viewHolderNomal.saImgNewsImageRou:viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.VISIBLE);

                            Glide.with(mContext).load(pic1+( pic1!= null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? leftImageShowNormalRatioGif: leftImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray((newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou));
                            }
                        }else{
                            (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.GONE);
                            (newListImageIsLeft?viewHolderNomal.flNewsListNomalLeftImage:viewHolderNomal.flNewsListNomalRightImage).setVisibility(View.GONE);
                        }
                    }else if("2".equals(isShowArticleDefaultImage)){
                        (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            Glide.with(mContext).load(pic1+(pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? leftImageShowNormalRatioGif: leftImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                            }
                        }else{
                            (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setImageResource(leftImageShowNormalDrawable);
                            (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }else{
                        (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.GONE);

                    }

                    viewHolderNomal.tvNewsItemTitle.setText(StringUtils.formatString(title));
                    textViewNews = viewHolderNomal.tvNewsItemTitle;
                    viewHolderNomal.tvNewsItemCopyright.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomal.tvNewsItemCopyright);
                    }

                    if (articleType!= null && articleType.equals("6")){
                        viewHolderNomal.tvReadCount.setVisibility(isShowLiveReadCount?View.VISIBLE: View.GONE);
                    }else{
                        viewHolderNomal.tvReadCount.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                    }
                    viewHolderNomal.tvReadCount.setText(click);
                    // Type "3" rows show realPublishTime when it exists and publishTime otherwise.
                    // articleType must be non-null here, since equals is called on it.
                    if ((articleType.equals("3")) && !StringUtils.isBlank(live_real_publish_time)) {
                        viewHolderNomal.tvNewsItemPublishTime.setText(live_real_publish_time);
                    } else {
                        if (!StringUtils.isBlank(publish_time)) {
                            viewHolderNomal.tvNewsItemPublishTime.setText(publish_time);
                        } else {
                            viewHolderNomal.tvNewsItemPublishTime.setText("");
                        }

                    }
                    viewHolderNomal.tvNewsItemPublishTime.setVisibility(isShowPublishTime?View.VISIBLE: View.GONE);
                    if (!StringUtils.isBlank(tag)) {
                        viewHolderNomal.tvNewsItemTag.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemTag.setText(tag);
                    } else {
                        viewHolderNomal.tvNewsItemTag.setVisibility(View.GONE);
                    }

                    if ((articleType != null && articleType.equals("2"))) {
                        viewHolderNomal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomal.imgNewsItemTag.setVisibility(View.GONE);
                    }

                    String subfix = (String) topData.get("音频文件");
                    if (subfix != null && subfix.length() > 3) {
                        String type = subfix.substring(subfix.length() - 3, subfix.length());
                        Loger.e("subfix",type);
                        if (type != null && type.equalsIgnoreCase("mp3")) {
                            viewHolderNomal.imgNewsItemTag.setVisibility(View.VISIBLE);
                            viewHolderNomal.imgNewsItemTag.setBackgroundDrawable(voiceDrawable1);
                        } else {
                            viewHolderNomal.imgNewsItemTag.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderNomal.imgNewsItemTag.setBackgroundDrawable(videoDrawable1);

                    }

                    // The living-time line is hidden by default. Only a type "6" row with a status
                    // shows it.
                    viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                    // Type "3" rows are labelled with special_title. Gray and themed colours use
                    // the shared rounded border; any other theme uses the sub_item_type_zt
                    // background.
                    if (articleType != null && articleType.equals("3")) {
                        viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                        if (themeData.themeGray ==1) {

                            viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else if (themeData.themeGray == 0) {

                            viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else {
                            viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor(R.color.sub_zt_text_color));
                            viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_zt);
                        }
                        viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                    } else if (articleType != null && articleType.equals("6")) {
                        // getLivingStatus supplies livingStatus and showTime. A blank status gives
                        // the plain special_living label with no time line.
                        HashMap<String, String> livingStatusMap = getLivingStatus(topData, "living");

                        Loger.e("livingStatusMap", livingStatusMap.get("showTime") + " : " + title +" : "+ livingStatusMap.get("livingStatus"));
                        if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                            viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            viewHolderNomal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            // These colours are overwritten by whichever status branch runs below.
                            if (themeData.themeGray ==1) {

                                viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                            } else {

                                viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                            }

                            // A non-numeric livingStatus keeps -1 and falls to the generic
                            // special_living label. 0 uses live_prepare, 1 live_going, 2
                            // live_gone.
                            int statusInt = -1;
                            if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                                try {
                                    statusInt = Integer.parseInt(livingStatusMap.get("livingStatus"));
                                } catch (Exception e) {

                                }
                            }

                            if (statusInt == 0) {
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));

                                if (themeData.themeGray ==1) {

                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else if (themeData.themeGray == 0) {

                                    viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_ks));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                }

                                /**直播未开始，是否需要预约**/
                                if(isShowLiveVideoType == 0){
                                    if (newListImageIsLeft) {
                                        viewHolderNomal.tvNewsLivingReminder.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    if (newListImageIsLeft) {
                                        viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                                    } else {
                                        viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                    }

                                }

                                // The button text depends on whether ReminderHelper already holds
                                // a reminder for this fileID, which must be numeric.
                                if(!ReminderHelper.checkReminder(mContext,Integer.valueOf((String)topData.get("fileID"))) ){
                                    if (newListImageIsLeft) {
                                        viewHolderNomal.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                    } else {
                                        viewHolderNomal.tvNewsLivingReminderRight.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                    }

                                }else{
                                    if (newListImageIsLeft) {
                                        viewHolderNomal.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                    } else {
                                        viewHolderNomal.tvNewsLivingReminderRight.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                    }

                                }

                                if (newListImageIsLeft) {
                                    viewHolderNomal.tvNewsLivingReminder.setOnClickListener(new SubLivingReminderOnClickListener(viewHolderNomal.tvNewsLivingReminder,topData));
                                } else {
                                    viewHolderNomal.tvNewsLivingReminderRight.setOnClickListener(new SubLivingReminderOnClickListener(viewHolderNomal.tvNewsLivingReminderRight,topData));
                                }
                            } else if (1 == statusInt) {
                                if (newListImageIsLeft) {
                                    viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                                } else {
                                    viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                }
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                                if (themeData.themeGray ==1) {

                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                                } else if (themeData.themeGray == 0) {

                                    viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_jx));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                                }

                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                viewHolderNomal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            } else if (2 == statusInt) {
                                if (newListImageIsLeft) {
                                    viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                                } else {
                                    viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                }
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                                if (themeData.themeGray ==1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else if (themeData.themeGray == 0) {

                                    viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                                }

                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                            } else {
                                if (newListImageIsLeft) {
                                    viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                                } else {
                                    viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                }
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                                if (themeData.themeGray ==1) {

                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else if (themeData.themeGray == 0) {

                                    viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_lite_blue));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);

                                }
                            }

                        } else {
                            if (newListImageIsLeft) {
                                viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                            } else {
                                viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                            }
                            viewHolderNomal.tvNewsItemType.setText( ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (themeData.themeGray ==1) {

                                viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else {
                                viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_lite_blue));
                                viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            }
                        }

                        // For type "6" the tag and publish time are hidden and the type label
                        // shown. These calls come after the earlier visibility calls and override
                        // them.
                        viewHolderNomal.tvNewsItemTag.setVisibility(View.GONE);
                        viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else {
                        viewHolderNomal.tvNewsItemType.setVisibility(View.GONE);
                    }

                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }

                    if (!StringUtils.isBlank(articleType)) {
                        if(articleType.equals("3")){
                            if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                            } else {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                            }
                        }
                    }

                }

                // The click gets the dataList entry shown in this row.
                viewHolderNomal.layNewsNomalContext.setOnClickListener(new SubItemOnClickListener(textViewNews, dataList.get(itemPos), position));
                viewHolderNomal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));
                viewHolderNomal.tvNewsItemTag1.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                // isFlag 0 gives a thin 0.5 dp line inset 8 dp on both sides. Any other value,
                // including -1, gives a full-width 4 dp band, which is 12 px at density 3.
                if (isFlag == 0) {
                    LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine.getLayoutParams();
                    linearParams1.height = DisplayUtil.dip2px(mContext,0.5f);
                    linearParams1.rightMargin = DisplayUtil.dip2px(mContext,8);
                    linearParams1.leftMargin = DisplayUtil.dip2px(mContext,8);
                    viewHolderNomal.viewNomalLine.setLayoutParams(linearParams1);
                } else {
                    LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine.getLayoutParams();
                    linearParams1.height = DisplayUtil.dip2px(mContext,4);
                    linearParams1.rightMargin = DisplayUtil.dip2px(mContext,0);
                    linearParams1.leftMargin = DisplayUtil.dip2px(mContext,0);
                    viewHolderNomal.viewNomalLine.setLayoutParams(linearParams1);

                }

               break;
            }
            case 2: {
                ViewHolderImageNomal vhi = (ViewHolderImageNomal) holder1;
                // 不显示title
                vhi.layNewsNomalTitle.setVisibility(View.GONE);
                // Gallery rows always keep three slots. Blank pictures show drawableThree whatever
                // isShowArticleDefaultImage says.
                vhi.tvNewsItemTitle.setText(StringUtils.formatString(title));
                final TextView textViewImageNews = vhi.tvNewsItemTitle;
                vhi.tvReadCount.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                vhi.tvReadCount.setText(click);
                if (!StringUtils.isBlank(publish_time) && isShowPublishTime) {
                    vhi.tvNewsItemPublishTime.setText(publish_time);
                } else {
                    vhi.tvNewsItemPublishTime.setText("");
                }

                //标签
                if (!StringUtils.isBlank(tag)) {
                    vhi.tvNewsItemTag.setVisibility(View.VISIBLE);
                    vhi.tvNewsItemTag.setText(tag);
                } else {
                    vhi.tvNewsItemTag.setVisibility(View.GONE);
                }
                vhi.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    showAndSetCopyrightView(vhi.tvNewsItemCopyright);
                }

                vhi.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                vhi.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vhi.saImgNewsImageRou1.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(pic1)) {
                    Glide.with(mContext).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(vhi.saImgNewsImageRou1);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(vhi.saImgNewsImageRou1);
                    }

                } else {
                    vhi.saImgNewsImageRou1.setImageDrawable(drawableThree);
                }

                vhi.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                vhi.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vhi.saImgNewsImageRou2.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(pic2)) {
                    Glide.with(mContext).load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(vhi.saImgNewsImageRou2);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(vhi.saImgNewsImageRou2);
                    }

                } else {
                    vhi.saImgNewsImageRou2.setImageDrawable(drawableThree);
                }
                vhi.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                vhi.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vhi.saImgNewsImageRou3.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(pic3)) {
                    Glide.with(mContext).load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(vhi.saImgNewsImageRou3);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(vhi.saImgNewsImageRou3);
                    }

                } else {
                    vhi.saImgNewsImageRou3.setImageDrawable(drawableThree);
                }

                // Same fixed sizing as the three-image rows, with a 6 dp gap after the first two
                // images.
                LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                layoutParams16.rightMargin = DisplayUtil.dip2px(mContext, 6);

                LinearLayout.LayoutParams layoutParams17 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                layoutParams17.rightMargin = DisplayUtil.dip2px(mContext, 6);

                LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);

                vhi.saImgNewsImageRou1.setLayoutParams(layoutParams16);
                vhi.saImgNewsImageRou2.setLayoutParams(layoutParams17);
                vhi.saImgNewsImageRou3.setLayoutParams(layoutParams18);

                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                    vhi.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    vhi.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                vhi.layNewsNomalContext.setOnClickListener(new SubItemOnClickListener(textViewImageNews, dataList.get(itemPos),position));
                vhi.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));


                if (isFlag == 0) {
                    LinearLayout.LayoutParams linearParams7 = (LinearLayout.LayoutParams) vhi.newsListNomalImgView.getLayoutParams();
                    linearParams7.height = DisplayUtil.dip2px(mContext,0.5f);
                    linearParams7.rightMargin = DisplayUtil.dip2px(mContext,8);
                    linearParams7.leftMargin = DisplayUtil.dip2px(mContext,8);

                    vhi.newsListNomalImgView.setLayoutParams(linearParams7);
                } else {
                    LinearLayout.LayoutParams linearParams7 = (LinearLayout.LayoutParams) vhi.newsListNomalImgView.getLayoutParams();
                    linearParams7.height = DisplayUtil.dip2px(mContext,4);
                    linearParams7.rightMargin = DisplayUtil.dip2px(mContext,0);
                    linearParams7.leftMargin = DisplayUtil.dip2px(mContext,0);

                    vhi.newsListNomalImgView.setLayoutParams(linearParams7);

                }


                break;
            }
            case 7: {
                ViewHolderBig viewHolderBigActive = (ViewHolderBig) holder1;
                // Activity, vote and ask rows.
                Loger.i("SubDetailAdapter","SubDetailAdapter-TYPES_7-title"+title);

                Loger.i("SubDetailAdapter","SubDetailAdapter-TYPES_7-viewHolderBigActive:"+ topData.toString());

                viewHolderBigActive.layNewsBigTitle.setVisibility(View.GONE);
                viewHolderBigActive.tvNewsItemTitle.setText(StringUtils.formatString(title));
                final TextView textViewImageBigNews = viewHolderBigActive.tvNewsItemTitle;
                viewHolderBigActive.tvReadCount.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                viewHolderBigActive.tvReadCount.setText(click);

                //活动、投票、问答的状态
                String repairActiveEndDate = (String)  topData.get(activeEndTime);
                String repairActiveStartDate = (String)  topData.get(activeStartTime);
                String repairVoteStartDate = (String)  topData.get(voteStartTime);
                String repairVoteEndDate = (String)  topData.get(voteEndTime);
                String repairAskStartDate = (String)  topData.get(askStartTime);
                String repairAskEndDate = (String)  topData.get(askEndTime);

                String labelStatus;
                HashMap<String, String> stringHashMap;
                String typestr;

                // The first non-empty start date sets the kind, checked in the order active, vote,
                // ask. The literal "null" counts as empty. With none of them, stringHashMap stays
                // null and no status label is applied.
                if (repairActiveStartDate != null && !"null".equalsIgnoreCase(repairActiveStartDate) && repairActiveStartDate.length() >0) {
                    typestr = "active";
                    stringHashMap = getLivingStatus(topData, "active");
                    labelStatus = stringHashMap.get("showTime");
                } else if (repairVoteStartDate != null && !"null".equalsIgnoreCase(repairVoteStartDate) && repairVoteStartDate.length() >0) {
                    typestr = "vote";
                    stringHashMap = getLivingStatus(topData, "vote");
                    labelStatus = stringHashMap.get("showTime");
                } else if (repairAskStartDate == null || "null".equalsIgnoreCase(repairAskStartDate) || repairAskStartDate.length() <= 0) {
                    typestr = "";
                    stringHashMap = null;
                    labelStatus = repairActiveEndDate;
                } else {
                    typestr = "ask";
                    stringHashMap = getLivingStatus(topData, "ask");
                    labelStatus = stringHashMap.get("showTime");
                }

                viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);
                // Status "0" shows special_wait_start with its start time. "1" shows
                // special_starting (ask gets its own text) with its end time. "2" shows the
                // per-kind ended text. Any other value shows the kind's name.
                if (stringHashMap != null && !StringUtils.isBlank(stringHashMap.get("livingStatus"))) {
                    if ("0".equals(stringHashMap.get("livingStatus"))) {
                        viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                        if (themeData.themeGray ==1) {

                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                        } else {
                            viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_ks));
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                        }

                        if (!StringUtils.isBlank(labelStatus)) {
                            viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigActive.tvNewsItemPublishTime.setText(labelStatus + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        }
                    } else if ("1".equals(stringHashMap.get("livingStatus"))) {
                        viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                        if (themeData.themeGray ==1) {

                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else {
                            viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_jx));
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                        }

                        if (!StringUtils.isBlank(labelStatus)) {
                            viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigActive.tvNewsItemPublishTime.setText(labelStatus + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        if ("ask".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                        }
                    } else if (stringHashMap.get("livingStatus").equals("2")) {
                        if ("active".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                        } else if ("vote".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                        } else if ("ask".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                        }


                        if (themeData.themeGray ==1) {
                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else {
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                        }

                        // In the ended state the end time is written, then the line is hidden, so
                        // it ends up GONE.
                        if (!StringUtils.isBlank(labelStatus)) {
                            viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigActive.tvNewsItemPublishTime.setText(labelStatus + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else {
                        if ("active".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active));
                        } else if ("vote".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                        } else if ("ask".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                        }
                    }
                }

                if (!StringUtils.isBlank(tag)) {
                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigActive.tvNewsItemTag.setText(tag);
                } else {
                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.GONE);
                }

                viewHolderBigActive.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    showAndSetCopyrightView(viewHolderBigActive.tvNewsItemCopyright);
                }

                viewHolderBigActive.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderBigActive.imgNewsItemBigImageRou.setAdjustViewBounds(true);

                if (!StringUtils.isBlank(pic1)) {

                    viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);

                        // The item's bigPic overwrites the adapter field isBigMode, and that value
                        // is kept between binds. An item without bigPic therefore uses whatever
                        // value the last bound item left. isBigMode 1 gives sizeScale 5; 2 or any
                        // other value gives 3.
                        if (!StringUtils.isBlank(MapUtils.getString(topData,"bigPic"))) {
                            isBigMode = Integer.parseInt(MapUtils.getString(topData,"bigPic"));
                        }
                        int sizeScale = 0;
                        if(isBigMode == 2){
                            sizeScale = 3;
                        }else if(isBigMode == 1){
                            sizeScale = 5;
                        }else{
                            sizeScale = 3;
                        }
                        Loger.i("SubDetailAdapter","SubDetailAdapter,TYPES_7_BIG-no-gif-isBigMode:"+isBigMode+",sizeScale:"+sizeScale);
                        viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                        // sizeScale decides both the ratio code and the requested size. 3 asks for
                        // 720×240 (3:1) with drawable31 as placeholder; 5 asks for 720×405 (16:9)
                        // with drawable169. URLs ending in .gif or .GIF get the same resize
                        // without webp conversion. Other spellings such as ".Gif" get the webp
                        // suffix.
                        String url = pic1+( pic1!= null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))? (sizeScale == 3? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"): (sizeScale == 3?"?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));
                        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(sizeScale == 3? drawable31:drawable169).error(sizeScale == 3? drawable31:drawable169).into(viewHolderBigActive.imgNewsItemBigImageRou);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderBigActive.imgNewsItemBigImageRou);
                        }

                } else {
                    if (!StringUtils.isBlank(MapUtils.getString(topData,"bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(topData,"bigPic"));
                    }
                    // No-picture path: isBigMode 0 or 2 gives 3 and 1 gives 5. Any other value
                    // leaves sizeScale 0, which shows drawable169 and passes 0 to
                    // getIntAdSizeScale.
                    int sizeScale = 0;
                    if(isBigMode == 2){
                        sizeScale = 3;
                    }else if(isBigMode == 0){
                        sizeScale = 3;
                    }else if(isBigMode == 1){
                        sizeScale = 5;
                    }
                    viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    viewHolderBigActive.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3? drawable31:drawable169);
                }


                if ((articleType != null && articleType.equals("2"))) {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.GONE);
                }

                // Here any non-empty audio value shows the voice badge. One-image rows also
                // require the mp3 ending.
                String subfix2 = (String) topData.get("音频文件");
                if (subfix2 != null && subfix2.length() > 0) {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(voiceDrawable1);

                } else {
                    viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(videoDrawable1);

                }

                viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);

                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                    viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                viewHolderBigActive.layNewsItemBigLay.setOnClickListener(new SubItemOnClickListener(textViewImageBigNews, dataList.get(itemPos),position));
                viewHolderBigActive.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                if (isFlag == 0) {
                    LinearLayout.LayoutParams linearParams15 = (LinearLayout.LayoutParams) viewHolderBigActive.newsItemBigTopView.getLayoutParams();
                    linearParams15.height = DisplayUtil.dip2px(mContext,0.5f);
                    linearParams15.rightMargin = DisplayUtil.dip2px(mContext,8);
                    linearParams15.leftMargin = DisplayUtil.dip2px(mContext,8);
                    viewHolderBigActive.newsItemBigTopView.setLayoutParams(linearParams15);
                } else {
                    LinearLayout.LayoutParams linearParams15 = (LinearLayout.LayoutParams) viewHolderBigActive.newsItemBigTopView.getLayoutParams();
                    linearParams15.height = DisplayUtil.dip2px(mContext,4);
                    linearParams15.rightMargin = DisplayUtil.dip2px(mContext,0);
                    linearParams15.leftMargin = DisplayUtil.dip2px(mContext,0);
                    viewHolderBigActive.newsItemBigTopView.setLayoutParams(linearParams15);
                }


                break;
            }

            case 8: {

                ViewHolderAd viewHolderAd = (ViewHolderAd) holder1;

                viewHolderAd.tvNewsItemTitle.setText(StringUtils.formatString(title));
                viewHolderAd.vNewsItem.setVisibility(View.VISIBLE);
                viewHolderAd.imgNewsItemImage.setVisibility(View.GONE);

                viewHolderAd.imgNewsItemImageRou.setVisibility(View.VISIBLE);
                final TextView textViewAd = viewHolderAd.tvNewsItemTitle;
                viewHolderAd.imgNewsItemImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderAd.imgNewsItemImageRou.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(imgUrl)) {
                    String url = imgUrl;
                    // Gif ads load from their URL unchanged. The ratio code is not set for them,
                    // so a recycled holder keeps its previous ratio.
                    if(!(url.endsWith(".gif") || url.endsWith(".GIF"))){
                        int sizeScale = 3;
                        // sizeScale comes from the item, defaulting to 3. An unparsable value also
                        // gives 3.
                        if(topData != null && !StringUtils.isBlank(MapUtils.getString(topData,"sizeScale"))){
                            try {
                                sizeScale = Integer.parseInt((String)topData.get("sizeScale"));

                            } catch (Exception e) {
                                sizeScale = 3;

                            }
                        }
                        viewHolderAd.layoutAdRatio.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                        // url cannot end in .gif here, so the webp suffix is the one applied. The
                        // request is 720×240 whatever sizeScale says.
                        url = url + (url!= null && (url.endsWith(".gif") || url.endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp");
                    }
                    Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).into(viewHolderAd.imgNewsItemImageRou);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderAd.imgNewsItemImageRou);
                    }
                } else {
                    viewHolderAd.imgNewsItemImageRou.setImageDrawable(drawable31);
                }

                // column may be null. The video column style shows vNeworold.
                if(column != null && "视频".equals(column.columnStyle)){
                    viewHolderAd.vNeworold.setVisibility(View.VISIBLE);
                }else{
                    viewHolderAd.vNeworold.setVisibility(View.GONE);
                }

            break;
            }

            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {

                // Big-image rows. Type "3" and "6" labels follow the one-image rules, but the
                // reminder button stays hidden.
                ViewHolderBig viewHolderBigActive = (ViewHolderBig) holder1;

                viewHolderBigActive.layNewsBigTitle.setVisibility(View.GONE);
                viewHolderBigActive.tvNewsItemTitle.setText(StringUtils.formatString(title));
                final TextView textViewImageBigActive = viewHolderBigActive.tvNewsItemTitle;

                if (articleType!= null && articleType.equals("6")){
                    viewHolderBigActive.tvReadCount.setVisibility(isShowLiveReadCount?View.VISIBLE: View.GONE);
                }else{
                    viewHolderBigActive.tvReadCount.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                }
                viewHolderBigActive.tvReadCount.setText(click);

                // articleType must be non-null here, since equals is called on it.
                if ((articleType.equals("3")) && !StringUtils.isBlank(live_real_publish_time)) {
                    viewHolderBigActive.tvNewsItemPublishTime.setText(live_real_publish_time);
                } else {
                    if (!StringUtils.isBlank(publish_time)) {
                        viewHolderBigActive.tvNewsItemPublishTime.setText(publish_time);
                    } else {
                        viewHolderBigActive.tvNewsItemPublishTime.setText("");
                    }

                }
                viewHolderBigActive.tvNewsItemPublishTime.setVisibility(isShowPublishTime?View.VISIBLE: View.GONE);

                if (!StringUtils.isBlank(tag)) {
                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigActive.tvNewsItemTag.setText(tag);
                } else {
                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.GONE);
                }

                viewHolderBigActive.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    showAndSetCopyrightView(viewHolderBigActive.tvNewsItemCopyright);
                }
                viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);
                if (articleType != null && articleType.equals("3")) {
                    viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);
                    if (themeData.themeGray ==1) {

                        viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                        viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                    } else if (themeData.themeGray == 0) {

                        viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                        viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                    } else {
                        viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor(R.color.sub_zt_text_color));
                        viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_zt);
                    }
                    viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                } else if (articleType != null && articleType.equals("6")) {

                    HashMap<String, String> livingStatusMap = getLivingStatus(topData, "living");

                    if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {

                        viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        viewHolderBigActive.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        if (themeData.themeGray ==1) {

                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                        } else {
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                        }

                      if ("0".equals(livingStatusMap.get("livingStatus")) ) {

                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            if (themeData.themeGray ==1) {

                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                            } else {
                                viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_ks));
                            }

                            // The reminder is hidden in this row type even though its text and
                            // click handler are set below.
                            viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);

                            if(!ReminderHelper.checkReminder(mContext,Integer.valueOf((String)topData.get("fileID"))) ){

                                viewHolderBigActive.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                            }else{
                                viewHolderBigActive.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                            }
                            viewHolderBigActive.tvNewsLivingReminder.setOnClickListener(new SubLivingReminderOnClickListener(viewHolderBigActive.tvNewsLivingReminder,topData));

                        } else if ("1".equals(livingStatusMap.get("livingStatus"))) {

                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            if (themeData.themeGray ==1) {

                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else {
                                viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_jx));
                                viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                            }

                            viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);
                            viewHolderBigActive.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));

                       } else if ("2".equals(livingStatusMap.get("livingStatus")) ) {

                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.GONE);

                            if (themeData.themeGray ==1) {
                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderBigActive.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else {
                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                            }

                           viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);
                        }
                        else {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (themeData.themeGray ==1) {

                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else {

                                viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_lite_blue));
                                viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            }

                            viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);
                        }

                    } else {

                        viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        if (themeData.themeGray ==1) {
                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else {
                            viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_lite_blue));
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                        }
                    }


                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.GONE);
                    viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);
                    viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.GONE);
                } else {
                    viewHolderBigActive.tvNewsItemType.setVisibility(View.GONE);
                }

                viewHolderBigActive.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderBigActive.imgNewsItemBigImageRou.setAdjustViewBounds(true);

                if (!StringUtils.isBlank(pic1)) {
                    viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    // In these big-image rows sizeScale starts at 5, and only bigPic 2 switches to
                    // 3. So bigPic 0 requests 16:9 when a picture exists, while the no-picture
                    // path below maps 0 to the 3:1 drawable.
                    int sizeScale = 5;
                    if (!StringUtils.isBlank(MapUtils.getString(topData,"bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(topData,"bigPic"));
                    }
                    if(isBigMode == 2){
                        sizeScale = 3;
                    }
                    Loger.i("SubDetailAdapter","SubDetailAdapter,TYPES_7_BIG-no-gif-isBigMode:"+isBigMode+",sizeScale:"+sizeScale);
                    viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    String url = pic1+( pic1!= null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))? (sizeScale == 3? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"): (sizeScale == 3?"?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));

                    viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(sizeScale == 3? drawable31:drawable169).error(sizeScale == 3? drawable31:drawable169).into(viewHolderBigActive.imgNewsItemBigImageRou);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderBigActive.imgNewsItemBigImageRou);
                    }

                } else {
                    if (!StringUtils.isBlank(MapUtils.getString(topData,"bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(topData,"bigPic"));
                    }
                    int sizeScale = 0;
                    if(isBigMode == 2){
                        sizeScale = 3;
                    }else if(isBigMode == 0){
                        sizeScale = 3;
                    }else if(isBigMode == 1){
                        sizeScale = 5;
                    }
                    viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                     viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    viewHolderBigActive.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3? drawable31:drawable169);

                }


                if ((articleType != null && articleType.equals("2"))) {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.GONE);
                }

                String subfix2 = (String) topData.get("音频文件");
                if (subfix2 != null && subfix2.length() > 0) {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(voiceDrawable1);

                } else {
                    viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(videoDrawable1);

                }

                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                    viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                if (!StringUtils.isBlank(articleType)) {
                    if(articleType.equals("3")){
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                            viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }
                }

                viewHolderBigActive.layNewsItemBigLay.setOnClickListener(new SubItemOnClickListener(textViewImageBigActive, dataList.get(itemPos), position));
                viewHolderBigActive.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                if (isFlag == 0) {
                    LinearLayout.LayoutParams linearParams15 = (LinearLayout.LayoutParams) viewHolderBigActive.newsItemBigTopView.getLayoutParams();
                    linearParams15.height = DisplayUtil.dip2px(mContext,0.5f);
                    linearParams15.rightMargin = DisplayUtil.dip2px(mContext,8);
                    linearParams15.leftMargin = DisplayUtil.dip2px(mContext,8);

                    viewHolderBigActive.newsItemBigTopView.setLayoutParams(linearParams15);
                } else {
                    LinearLayout.LayoutParams linearParams15 = (LinearLayout.LayoutParams) viewHolderBigActive.newsItemBigTopView.getLayoutParams();
                    linearParams15.height = DisplayUtil.dip2px(mContext,4);
                    linearParams15.rightMargin = DisplayUtil.dip2px(mContext,0);
                    linearParams15.leftMargin = DisplayUtil.dip2px(mContext,0);

                    viewHolderBigActive.newsItemBigTopView.setLayoutParams(linearParams15);

                }
                break;
            }

            case 16: { //栏目模式
                    if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                        ViewPagerGridView layoutGallery = new ViewPagerGridView(mContext, newsSubColumnsList, showCols, isFlag);
                        ViewHolderSubColumn viewHolderSubColumn = (ViewHolderSubColumn) holder1;

                        // The grid is added once per holder. Later binds build a new
                        // ViewPagerGridView and drop it when the container already has a child.
                        if (viewHolderSubColumn.layoutGallery.getChildCount() < 1) {
                            viewHolderSubColumn.layoutGallery.addView(layoutGallery);
                        }
                    } else {
                        ViewHolderSubColumn viewHolderSubColumn = (ViewHolderSubColumn) holder1;

                        viewHolderSubColumn.layoutGallery.setVisibility(View.GONE);
                    }

                break;
            }
            case 17: { // 推荐模式
                    if (RecSubsBeanList.size() > 0) {
                        // themeData.isLogins picks between the tile layout and the logged-out
                        // grid.
                        if (themeData.isLogins) {
                            ViewHolderRec viewHolderRec = (ViewHolderRec) holder1;
                            viewHolderRec.itemSubHomeRecLogins.setVisibility(View.VISIBLE);
                            viewHolderRec.itemSubHomeRecLogouts.setVisibility(View.GONE);

                            // Tiles 2–4 follow the list size: 4 shows all, 3 hides the fourth, 2
                            // shows only the second, 1 hides the rest. A list longer than four
                            // matches no branch, so the tiles keep what an earlier bind set.
                            if (RecSubsBeanList.size() ==4) {
                                viewHolderRec.layRecItem2.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem3.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem4.setVisibility(View.VISIBLE);
                                viewHolderRec.tvRecItem2.setText((RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("")) ? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                viewHolderRec.tvRecItem3.setText((RecSubsBeanList.get(2).getColumnName() != null && !RecSubsBeanList.get(2).getColumnName().equals("") )? RecSubsBeanList.get(2).getColumnName().toString(): "");
                                viewHolderRec.tvRecItem4.setText((RecSubsBeanList.get(3).getColumnName() != null && !RecSubsBeanList.get(3).getColumnName().equals("") )? RecSubsBeanList.get(3).getColumnName().toString(): "");
                                viewHolderRec.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem2.setAdjustViewBounds(true);
                                viewHolderRec.ivRecItem3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem3.setAdjustViewBounds(true);
                                viewHolderRec.ivRecItem4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem4.setAdjustViewBounds(true);
                                // Off Wi-Fi, no remote images load and every tile shows
                                // drawable11.
                                if (!isWifi) {
                                    viewHolderRec.ivRecItem2.setImageDrawable(drawable11);
                                    viewHolderRec.ivRecItem3.setImageDrawable(drawable11);
                                    viewHolderRec.ivRecItem4.setImageDrawable(drawable11);
                                } else {
                                    Glide.with(mContext).load( (RecSubsBeanList.get(1).getImgUrl() != null && !RecSubsBeanList.get(1).getImgUrl().equals("")) ? RecSubsBeanList.get(1).getImgUrl().toString():"").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem2);
                                    Glide.with(mContext).load((RecSubsBeanList.get(2).getImgUrl() != null && !RecSubsBeanList.get(2).getImgUrl().equals("")) ? RecSubsBeanList.get(2).getImgUrl().toString(): "").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem3);
                                    Glide.with(mContext).load( (RecSubsBeanList.get(3).getImgUrl() != null && !RecSubsBeanList.get(3).getImgUrl().equals("")) ? RecSubsBeanList.get(3).getImgUrl().toString():"").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem4);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem4);
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem3);
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem2);
                                    }
                                }
                            } else if (RecSubsBeanList.size() ==3) {
                                viewHolderRec.layRecItem2.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem3.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem4.setVisibility(View.GONE);
                                viewHolderRec.tvRecItem2.setText((RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("")) ? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                viewHolderRec.tvRecItem3.setText((RecSubsBeanList.get(2).getColumnName() != null && !RecSubsBeanList.get(2).getColumnName().equals("") )? RecSubsBeanList.get(2).getColumnName().toString(): "");
                                viewHolderRec.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem2.setAdjustViewBounds(true);
                                viewHolderRec.ivRecItem3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem3.setAdjustViewBounds(true);
                                if (!isWifi) {
                                    viewHolderRec.ivRecItem2.setImageDrawable(drawable11);
                                    viewHolderRec.ivRecItem3.setImageDrawable(drawable11);

                                } else {
                                    Glide.with(mContext).load( (RecSubsBeanList.get(1).getImgUrl() != null && !RecSubsBeanList.get(1).getImgUrl().equals("")) ? RecSubsBeanList.get(1).getImgUrl().toString():"").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem2);
                                    Glide.with(mContext).load((RecSubsBeanList.get(2).getImgUrl() != null && !RecSubsBeanList.get(2).getImgUrl().equals("")) ? RecSubsBeanList.get(2).getImgUrl().toString(): "").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem3);

                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem3);
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem2);
                                    }
                                }
                            } else if (RecSubsBeanList.size() ==2) {
                                viewHolderRec.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem2.setAdjustViewBounds(true);
                                viewHolderRec.layRecItem2.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem3.setVisibility(View.GONE);
                                viewHolderRec.layRecItem4.setVisibility(View.GONE);
                                viewHolderRec.tvRecItem2.setText((RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("")) ? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                if (!isWifi) {
                                    viewHolderRec.ivRecItem2.setImageDrawable(drawable11);

                                } else {

                                    Glide.with(mContext).load( (RecSubsBeanList.get(1).getImgUrl() != null && !RecSubsBeanList.get(1).getImgUrl().equals("")) ? RecSubsBeanList.get(1).getImgUrl().toString():"").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem2);

                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem2);
                                    }
                                }
                            } else if (RecSubsBeanList.size() ==1) {
                                viewHolderRec.layRecItem2.setVisibility(View.GONE);
                                viewHolderRec.layRecItem3.setVisibility(View.GONE);
                                viewHolderRec.layRecItem4.setVisibility(View.GONE);
                            }

                            viewHolderRec.tvRecItem1.setText((RecSubsBeanList.get(0).getColumnName() != null && !RecSubsBeanList.get(0).getColumnName().equals("")) ? RecSubsBeanList.get(0).getColumnName().toString(): "");
                            viewHolderRec.ivRecItem1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderRec.ivRecItem1.setAdjustViewBounds(true);
                            if (!isWifi) {
                                viewHolderRec.ivRecItem1.setImageDrawable(drawable11);
                            } else {

                                Glide.with(mContext).load((RecSubsBeanList.get(0).getImgUrl() != null && !RecSubsBeanList.get(0).getImgUrl().equals("")) ? RecSubsBeanList.get(0).getImgUrl().toString(): "").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem1);

                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem1);
                                }
                            }
                            final ImageView ivColImage1 = viewHolderRec.ivRecItem1;
                            viewHolderRec.layRecItem1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ViewUtil.isFastDoubleClick()) {
                                        Intent intent = new Intent();
                                        intent.putExtra("cid", ((RecSubsBeanList.get(0).getColumnID() + "") != null && !("" + RecSubsBeanList.get(0).getColumnID()).equals("")) ? RecSubsBeanList.get(0).getColumnID()+"" : "");
                                        intent.putExtra("news_title", (RecSubsBeanList.get(0).getColumnName() != null && !RecSubsBeanList.get(0).getColumnName().equals("") )? RecSubsBeanList.get(0).getColumnName().toString(): "");
                                        intent.putExtra("columnFullName", (RecSubsBeanList.get(0).getColumnName() != null && !RecSubsBeanList.get(0).getColumnName().equals("")) ? RecSubsBeanList.get(0).getColumnName().toString(): "");
                                        // imgUrl must be non-null, since toString is called before
                                        // the null check. The detail gets the 480×480 resize of
                                        // the logo.
                                        intent.putExtra("logourl", RecSubsBeanList.get(0).getImgUrl().toString()+(RecSubsBeanList.get(0).getImgUrl() != null && (RecSubsBeanList.get(0).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(0).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));

                                        ActivityOptionsCompat optionsCompat;
                                        optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(ivColImage1, RecSubsBeanList.get(0).getColumnID() + ""));

                                        // Subscribe_style 0 opens SubDetailActivityK and any other
                                        // value NewSubDetailActivityK. The shared-element name is
                                        // the column ID.
                                        int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);
                                        if(subtluemode == 0){
                                            Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                            intent.setClass(mContext, SubDetailActivityK.class);
                                        }else{
                                            Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                            intent.setClass(mContext, NewSubDetailActivityK.class);
                                        }
                                        // The transition bundle is passed only on API 16 and
                                        // later.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            mContext.startActivity(intent, optionsCompat.toBundle());
                                        } else {
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            });
                            final ImageView ivColImage2 = viewHolderRec.ivRecItem2;
                            // The listeners for tiles 2–4 use fixed indexes 1–3. They are set
                            // whatever the size, and can be reached only while the matching tile
                            // is visible.
                            viewHolderRec.layRecItem2.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     if (!ViewUtil.isFastDoubleClick()) {
                                         Intent intent = new Intent();
                                         intent.putExtra("cid", ((RecSubsBeanList.get(1).getColumnID() + "") != null && !("" + RecSubsBeanList.get(1).getColumnID()).equals("")) ? RecSubsBeanList.get(1).getColumnID()+"" : "");
                                         intent.putExtra("news_title", (RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("") )? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                         intent.putExtra("columnFullName", (RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("")) ? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                         intent.putExtra("logourl", RecSubsBeanList.get(1).getImgUrl().toString()+(RecSubsBeanList.get(1).getImgUrl() != null && (RecSubsBeanList.get(1).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(1).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                         ActivityOptionsCompat optionsCompat;
                                         optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(ivColImage2, RecSubsBeanList.get(1).getColumnID() + ""));
                                         int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);
                                         if(subtluemode == 0){
                                             Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, SubDetailActivityK.class);
                                         }else{
                                             Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, NewSubDetailActivityK.class);
                                         }
                                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                             mContext.startActivity(intent, optionsCompat.toBundle());
                                         } else {
                                             mContext.startActivity(intent);
                                         }
                                     }
                                 }
                             });
                            final ImageView ivColImage3 = viewHolderRec.ivRecItem3;
                            viewHolderRec.layRecItem3.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     if (!ViewUtil.isFastDoubleClick()) {
                                         Intent intent = new Intent();
                                         intent.putExtra("cid", ((RecSubsBeanList.get(2).getColumnID() + "") != null && !("" + RecSubsBeanList.get(2).getColumnID()).equals("") )? RecSubsBeanList.get(2).getColumnID()+"" : "");
                                         intent.putExtra("news_title", (RecSubsBeanList.get(2).getColumnName() != null && !RecSubsBeanList.get(2).getColumnName().equals("")) ? RecSubsBeanList.get(2).getColumnName().toString(): "");
                                         intent.putExtra("columnFullName", (RecSubsBeanList.get(2).getColumnName() != null && !RecSubsBeanList.get(2).getColumnName().equals("") )? RecSubsBeanList.get(2).getColumnName().toString(): "");
                                         intent.putExtra("logourl", RecSubsBeanList.get(2).getImgUrl().toString()+(RecSubsBeanList.get(2).getImgUrl() != null && (RecSubsBeanList.get(2).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(2).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                         ActivityOptionsCompat optionsCompat;
                                         optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(ivColImage3, RecSubsBeanList.get(2).getColumnID() + ""));
                                         int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);
                                         if(subtluemode == 0){
                                             Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, SubDetailActivityK.class);
                                         }else{
                                             Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, NewSubDetailActivityK.class);
                                         }
                                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                             mContext.startActivity(intent, optionsCompat.toBundle());
                                         } else {
                                             mContext.startActivity(intent);
                                         }
                                     }
                                 }
                             });
                            final ImageView ivColImage4 = viewHolderRec.ivRecItem4;
                            viewHolderRec.layRecItem4.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     if (!ViewUtil.isFastDoubleClick()) {
                                         Intent intent = new Intent();
                                         intent.putExtra("cid", ((RecSubsBeanList.get(3).getColumnID() + "") != null && !("" + RecSubsBeanList.get(3).getColumnID()).equals("") )? RecSubsBeanList.get(3).getColumnID()+"" : "");
                                         intent.putExtra("news_title", (RecSubsBeanList.get(3).getColumnName() != null && !RecSubsBeanList.get(3).getColumnName().equals("")) ? RecSubsBeanList.get(3).getColumnName().toString(): "");
                                         intent.putExtra("columnFullName", (RecSubsBeanList.get(3).getColumnName() != null && !RecSubsBeanList.get(3).getColumnName().equals("") )? RecSubsBeanList.get(3).getColumnName().toString(): "");
                                         intent.putExtra("logourl", RecSubsBeanList.get(3).getImgUrl().toString()+(RecSubsBeanList.get(3).getImgUrl() != null && (RecSubsBeanList.get(3).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(3).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                         ActivityOptionsCompat optionsCompat;
                                         optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(ivColImage4, RecSubsBeanList.get(3).getColumnID() + ""));
                                         int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);
                                         if(subtluemode == 0){
                                             Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, SubDetailActivityK.class);
                                         }else{
                                             Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, NewSubDetailActivityK.class);
                                         }
                                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                             mContext.startActivity(intent, optionsCompat.toBundle());
                                         } else {
                                             mContext.startActivity(intent);
                                         }
                                     }
                                 }
                             });

                             // The "more" title needs at least four entries. It opens the more
                             // screen with the cid field, which holds the last cid read from any
                             // bound item.
                             if (RecSubsBeanList.size() >=4) {
                                 viewHolderRec.tvRecTitle.setVisibility(View.VISIBLE);
                                 viewHolderRec.layRecTitle.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         if (!ViewUtil.isFastDoubleClick()) {
                                             Intent intent = new Intent();
                                             intent.setClass(mContext, SubHomeMoreActivityK.class);
                                             intent.putExtra("cid", cid);
                                             mContext.startActivity(intent);
                                         }
                                     }
                                 });
                             }  else {
                                 viewHolderRec.tvRecTitle.setVisibility(View.GONE);
                             }
                        } else {

                            final ViewHolderRec viewHolderRec = (ViewHolderRec) holder1;
                            viewHolderRec.itemSubHomeRecLogins.setVisibility(View.GONE);
                            viewHolderRec.itemSubHomeRecLogouts.setVisibility(View.VISIBLE);

                            // Logged-out view: at most the first 20 recommended columns go into
                            // the grid, which gets a new adapter on every bind.
                            mRecColStrData = new ArrayList<HashMap<String,String>>();
                            int len = 0;
                            if(RecSubsBeanList.size() > 0){
                              if(RecSubsBeanList.size() >= 20){
                                  len = 20;
                              }else{
                                  len = RecSubsBeanList.size();
                              }

                            }
                            for(int i=0;i<len;i++){
                                HashMap<String, String> mapt = new HashMap<String, String>();
                                mapt.put("id", "" + RecSubsBeanList.get(i).getColumnID());
                                mapt.put("url", "" + RecSubsBeanList.get(i).getImgUrl());
                                mapt.put("name", "" + RecSubsBeanList.get(i).getColumnName());
                                mRecColStrData.add(mapt);
                            }
                           mSubColAda =  new SubExpGridAdapterK(mRecColStrData,mContext,activity,this);
                            viewHolderRec.subRecommendGv.setAdapter(mSubColAda);
                            viewHolderRec.subRecommendTv.setTextColor(dialogColor);

                            viewHolderRec.subRecommendTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ViewUtil.isFastDoubleClick()) {
                                        if (recomState) {
                                            // uid stays empty when no account is stored.
                                            String uid = "";
                                            if (themeData.getAccountInfo() != null) {
                                                uid = themeData.getAccountInfo().getUid() + "";
                                            }

                                            HashMap<String, String> params = new HashMap<>();

                                            String retValue = null;

                                            try {
                                                // The sign plaintext is post_sid + uid + cid + push
                                                // client id + "1", in that order, and must match the
                                                // params sent below. If encryption throws, sign
                                                // stays null and the request is still sent.
                                                String singInStr =
                                                        ReaderApplication.getInstace().getResources().getString(R.string.post_sid) +
                                                                uid + cid + PushManager.getInstance().getClientid(ReaderApplication.applicationContext) + "1";

                                                retValue = AESCrypt.encrypt("YOUR_AES_KEY", singInStr);

                                            } catch (GeneralSecurityException e) {
                                                e.printStackTrace();
                                            }

                                            // post请求参数封装
                                            params.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
                                            params.put("cid", cid);
                                            params.put("uid", uid);
                                            params.put("type", "1");
                                            params.put("deviceID", PushManager.getInstance().getClientid(ReaderApplication.applicationContext));
                                            params.put("sign", retValue);

                                            // replace removes every "api/" from the base before
                                            // the follow path is appended.
                                            BaseService.getInstance().simplePostRequest("https://h5.api-host.example/api/".replace("api/", "") + "subscribe/subColFollow?", params, new CallBackListener<String>() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(String data) {
                                                    if (data != null && data != "") {

                                                        FolSubscribeBean folSubscribeBean = FolSubscribeBean.objectFromData(data);

                                                        if (folSubscribeBean != null) {

                                                            // A single successful cid in the response is enough
                                                            // to count the follow as done.
                                                            for (int i = 0; i < folSubscribeBean.getCids().size(); i++) {
                                                                if (folSubscribeBean.getCids().get(i).isSuccess()) {
                                                                    subFolState = true;
                                                                }
                                                            }

                                                        }

                                                        // After a successful follow, recomState turns false,
                                                        // so the next tap on this button opens
                                                        // SubMoreActivity instead of following again.
                                                        if (subFolState) {
                                                            recomState = false;
                                                            viewHolderRec.subRecommendTv.setText(mContext.getResources().getString(R.string.sub_explore_more));
                                                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_success));
                                                        } else {
                                                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_fail));
                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onFail(String msg) {
                                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_fail));
                                                }
                                            });

                                        } else {
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, SubMoreActivity.class);
                                            intent.putExtra("cid", String.valueOf(column.columnId));
                                            mContext.startActivity(intent);
                                        }

                                    }
                                }
                            });

                            // The button background must be a GradientDrawable; its stroke is
                            // recoloured to dialogColor.
                            GradientDrawable mGroupDrawable = (GradientDrawable) viewHolderRec.subRecommendTv.getBackground();

                            mGroupDrawable.setStroke(1, dialogColor);
                            // Grid height fits all rows at 120 dp each plus 20 dp. Rows = count/4,
                            // rounded up. Example: 10 entries give 3 rows, so 3×120 + 20 = 380 dp.
                            int hPx = DisplayUtil.dip2px(mContext, 120);
                            int count = mRecColStrData.size();
                            int row = count/4;

                            if(mRecColStrData.size() % 4 >0){
                                row = row + 1;
                            }
                            ViewGroup.LayoutParams params = viewHolderRec.subRecommendGv.getLayoutParams();
                            params.height = row*hPx + DisplayUtil.dip2px(mContext, 20);
                            viewHolderRec.subRecommendGv.setLayoutParams(params);
                            mSubColAda.notifyDataSetChanged();

                        }

                    } else {
                        View v = new View(mContext);
                        v.setMinimumHeight(0);
                    }
                break;
            }

            case 18: //一行的快读
                if (notice != null) {
                    ViewHolderQuick viewHolderQuick = (ViewHolderQuick) holder1;
                    // Flipping stops before the rebind, since a recycled marquee may still be
                    // scrolling earlier titles.
                    viewHolderQuick.quickMarquee.stopFlipping();
                    final NoticeColumn noticeColumn = NoticeColumn.objectFromData(notice);

                    // noticeType 2 is the scrolling marquee; any other value shows the static
                    // list.
                    if (noticeColumn.getColumn().getNoticeType() ==2) { //滚动的快读
                        viewHolderQuick.newsListQuickMarqueeItem.setVisibility(View.VISIBLE);
                        viewHolderQuick.newsListQuickNormalItem.setVisibility(View.GONE);

                        // The top spacer shows only when there is no top data.
                        viewHolderQuick.vQuickTop.setVisibility((topDataList == null || topDataList.size() <= 0) ? View.VISIBLE:View.GONE);

                        Glide.with(mContext).load(noticeColumn.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_quick_item_image).fitCenter().into(viewHolderQuick.imgQuickMarquee);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderQuick.imgQuickMarquee);
                        }
                        List<String> info = new ArrayList<>();
                        mContext.getResources().getInteger(R.integer.news_list_quick_number);
                        // At most noticeCount titles are shown, fewer when the list is shorter:
                        // noticeCount 5 with 3 entries gives 3.
                        int numN = noticeColumn.getColumn().getNoticeCount();
                        int numCount = noticeColumn.getList().size();
                        if (numCount >= numN) {
                            for (int i = 0; i < numN; i++) {
                                String quickItemTitle = noticeColumn.getList().get(i).getTitle();
                                info.add(quickItemTitle);
                            }
                        } else {
                            for (int i = 0; i < numCount; i++) {
                                String quickItemTitle = noticeColumn.getList().get(i).getTitle();
                                info.add(quickItemTitle);
                            }

                        }

                        viewHolderQuick.quickMarquee.setOnClickListener(viewHolderQuick.quickMarquee);
                        viewHolderQuick.quickMarquee.startWithList(info);
                        viewHolderQuick.quickMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                // The tapped item is serialized with Gson and turned into a map
                                // for itemClick. A null map is ignored.
                                String itemStr = new Gson().toJson(noticeColumn.getList().get(index));
                                HashMap hashMap = beanToJson(itemStr);
                                if (hashMap != null) {
                                    itemClick(null, hashMap);
                                }
                            }
                        });

                        viewHolderQuick.imgQuickMarquee.setOnClickListener(new View.OnClickListener() {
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
                        // "More" appears only with more than one entry.
                        if( numCount >1){
                            viewHolderQuick.txtMoreQuick.setVisibility(View.VISIBLE);
                            viewHolderQuick.txtMoreQuick.setOnClickListener(new View.OnClickListener() {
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
                        }else{
                            viewHolderQuick.txtMoreQuick.setVisibility(View.GONE);
                        }
                    } else { //正常的快读
                        viewHolderQuick.newsListQuickMarqueeItem.setVisibility(View.GONE);
                        viewHolderQuick.newsListQuickNormalItem.setVisibility(View.VISIBLE);

                        String columnName = noticeColumn.getColumn().getColumnName();
                        // The column name is cut to 6 characters and must be non-null. Tags are
                        // cut to 3.
                        if (columnName.length() > 6) {
                            columnName = columnName.substring(0, 6);
                        }

                        // The list must hold at least one entry here.
                        String quickTag = noticeColumn.getList().get(0).getTag();
                        if (quickTag != null && quickTag.length() > 3) {
                            quickTag = quickTag.substring(0, 3);
                        }
                        viewHolderQuick.vQuickTop.setVisibility((topDataList == null || topDataList.size() <= 0) ? View.VISIBLE:View.GONE);

                        viewHolderQuick.tvQuickTitle.setText(columnName);
                        if (themeData.themeGray ==1) {
                            viewHolderQuick.vQuickTitle.setBackgroundColor(mContext.getResources().getColor(R.color.one_key_grey));

                        }else {
                            viewHolderQuick.vQuickTitle.setBackgroundColor(Color.parseColor(themeData.themeColor));
                        }
                        // articleSize sets how many rows show. The list must hold at least that
                        // many entries, since fixed indexes are read.
                        if (noticeColumn.getColumn().getArticleSize() >= 3) {
                            viewHolderQuick.layQuickMore.setVisibility(View.VISIBLE);
                            viewHolderQuick.layQuickItem3.setVisibility(View.VISIBLE);
                            viewHolderQuick.layQuickItem2.setVisibility(View.VISIBLE);
                            viewHolderQuick.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                            viewHolderQuick.tvQuickItem2.setText(noticeColumn.getList().get(1).getTitle());
                            viewHolderQuick.tvQuickItem3.setText(noticeColumn.getList().get(2).getTitle());
                            viewHolderQuick.tvQuickTag1.setVisibility((noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("")) ? View.VISIBLE : View.GONE);
                            viewHolderQuick.tvQuickTag2.setVisibility((noticeColumn.getList().get(1).getTag() != null && !noticeColumn.getList().get(1).getTag().equals("")) ? View.VISIBLE : View.GONE);
                            viewHolderQuick.tvQuickTag3.setVisibility((noticeColumn.getList().get(2).getTag() != null && !noticeColumn.getList().get(2).getTag().equals("")) ? View.VISIBLE : View.GONE);
                            String tag2 = noticeColumn.getList().get(1).getTag();
                            String tag3 = noticeColumn.getList().get(2).getTag();
                            if (tag2 != null && tag2.length() > 3) {
                                tag2 = tag2.substring(0, 3);
                            }
                            if (tag3 != null && tag3.length() > 3) {
                                tag3 = tag3.substring(0, 3);
                            }
                            viewHolderQuick.tvQuickTag1.setText(quickTag);
                            viewHolderQuick.tvQuickTag2.setText(tag2);
                            viewHolderQuick.tvQuickTag3.setText(tag3);
                            viewHolderQuick.layQuickItem2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String itemStr = new Gson().toJson(noticeColumn.getList().get(1));
                                    HashMap hashMap = beanToJson(itemStr);
                                    if (hashMap != null) {
                                        itemClick(null, hashMap);
                                    }
                                }
                            });
                            viewHolderQuick.layQuickItem3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String itemStr = new Gson().toJson(noticeColumn.getList().get(2));
                                    HashMap hashMap = beanToJson(itemStr);
                                    if (hashMap != null) {
                                        itemClick(null, hashMap);
                                    }
                                }
                            });
                            viewHolderQuick.layQuickMore.setOnClickListener(new View.OnClickListener() {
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
                            // Tag backgrounds must be GradientDrawables. Any theme other than gray
                            // uses themeColor here, unlike dialogColor, which falls back to the
                            // theme_color resource.
                            if (themeData.themeGray ==1) {

                                viewHolderQuick.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderQuick.tvQuickTag2.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderQuick.tvQuickTag3.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) viewHolderQuick.tvQuickTag2.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) viewHolderQuick.tvQuickTag3.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderQuick.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderQuick.tvQuickTag2.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderQuick.tvQuickTag3.setTextColor(Color.parseColor(themeData.themeColor));

                                ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                ((GradientDrawable) viewHolderQuick.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                ((GradientDrawable) viewHolderQuick.tvQuickTag3.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                            }

                        } else {
                            viewHolderQuick.layQuickMore.setVisibility(View.GONE);
                            viewHolderQuick.layQuickItem3.setVisibility(View.GONE);
                            if (noticeColumn.getColumn().getArticleSize() == 2) {
                                String tag2 = noticeColumn.getList().get(1).getTag();
                                if (tag2 != null && tag2.length() > 3) {
                                    tag2 = tag2.substring(0, 3);
                                }
                                viewHolderQuick.layQuickItem2.setVisibility(View.VISIBLE);
                                viewHolderQuick.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                                viewHolderQuick.tvQuickItem2.setText(noticeColumn.getList().get(1).getTitle());
                                viewHolderQuick.tvQuickTag1.setVisibility((noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("")) ? View.VISIBLE : View.GONE);
                                viewHolderQuick.tvQuickTag2.setVisibility((noticeColumn.getList().get(1).getTag() != null && !noticeColumn.getList().get(1).getTag().equals("")) ? View.VISIBLE : View.GONE);
                                viewHolderQuick.tvQuickTag1.setText(quickTag);
                                viewHolderQuick.tvQuickTag2.setText(tag2);
                                viewHolderQuick.layQuickItem2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String itemStr = new Gson().toJson(noticeColumn.getList().get(1));
                                        HashMap hashMap = beanToJson(itemStr);
                                        if (hashMap != null) {
                                            itemClick(null, hashMap);
                                        }
                                    }
                                });

                                if (themeData.themeGray ==1) {

                                    viewHolderQuick.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderQuick.tvQuickTag2.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                    ((GradientDrawable) viewHolderQuick.tvQuickTag2.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                } else {
                                    viewHolderQuick.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));
                                    viewHolderQuick.tvQuickTag2.setTextColor(Color.parseColor(themeData.themeColor));

                                    ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                    ((GradientDrawable) viewHolderQuick.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                }

                            } else if (noticeColumn.getColumn().getArticleSize() == 1) {
                                viewHolderQuick.layQuickItem2.setVisibility(View.GONE);
                                viewHolderQuick.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                                viewHolderQuick.tvQuickTag1.setVisibility((noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("")) ? View.VISIBLE : View.GONE);
                                viewHolderQuick.tvQuickTag1.setText(quickTag);
                                if (themeData.themeGray ==1) {

                                    viewHolderQuick.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));

                                } else {
                                    viewHolderQuick.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));

                                    ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));

                                }
                            }
                        }
                        // The first row's click is bound whatever articleSize is.
                        viewHolderQuick.layQuickItem1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String itemStr = new Gson().toJson(noticeColumn.getList().get(0));
                                HashMap hashMap = beanToJson(itemStr);
                                if (hashMap != null) {
                                    itemClick(null, hashMap);
                                }
                            }
                        });
                    }
                }

                break;

            case 19: //一行的专题
                if (specialJson != null) {
                    final NewsSpecialDataResponse.ColumnEntity columnEntity = NewsSpecialDataResponse.ColumnEntity.objectFromData(specialJson);

                    String readCountStr = mContext.getString(R.string.isShowReadCount);
                    String readCountStr2 = mContext.getString(R.string.isShowLiveReadCount);
                    // This header writes the adapter-wide isShowReadCount, isShowLiveReadCount and
                    // isShowPublishTime fields. Every row bound after it uses the values of the
                    // last special header bound. Order of precedence: the global hide flag first,
                    // then the column's showColRead of "1", then the resource string "0".
                    // Otherwise the counts are shown.
                    if (themeData != null && themeData.isHideAllReadCount) {
                        this.isShowReadCount = false;
                        isShowLiveReadCount = false;
                    } else if (themeData != null && !themeData.isHideAllReadCount) {
                        if (columnEntity != null && columnEntity.showColRead != null &&  columnEntity.showColRead.equals("1") ) {
                            this.isShowReadCount = false;
                            isShowLiveReadCount = false;
                        } else {
                            if (!StringUtils.isBlank(readCountStr) && readCountStr.equals("0")) {
                                this.isShowReadCount = false;
                            } else {
                                this.isShowReadCount = true;
                            }

                            if (!StringUtils.isBlank(readCountStr2) && readCountStr2.equals("0")) {
                                isShowLiveReadCount = false;
                            } else {
                                isShowLiveReadCount = true;

                            }
                        }
                    }else {
                        if (!StringUtils.isBlank(readCountStr) && readCountStr.equals("0")) {
                            this.isShowReadCount = false;
                        } else {
                            this.isShowReadCount = !hideReadCountFromServer;
                        }

                        if (!StringUtils.isBlank(readCountStr2) && readCountStr2.equals("0")) {
                            isShowLiveReadCount = false;
                        } else {
                            isShowLiveReadCount = !hideReadCountFromServer;

                        }
                    }

                    // Publish time follows the same precedence: the global hide flag, then the
                    // column's showColPubTime of "1", then the resource string "0". Otherwise the
                    // time is shown.
                    String publishTimeStr = mContext.getString(R.string.isShowPublishTime);
                    if (themeData != null && themeData.isHideAllPublishDate) {
                        this.isShowPublishTime = false;
                    } else if (themeData != null && !themeData.isHideAllPublishDate) {
                        if (columnEntity !=null && columnEntity.showColPubTime != null &&  columnEntity.showColPubTime.equals("1") ) {
                            this.isShowPublishTime= false;
                        } else if (!StringUtils.isBlank(publishTimeStr) && publishTimeStr.equals("0")) {
                            this.isShowPublishTime = false;
                        } else {
                            this.isShowPublishTime = true;

                        }
                    }else {
                        if (!StringUtils.isBlank(publishTimeStr) && publishTimeStr.equals("0")) {
                            this.isShowPublishTime = false;
                        } else {
                            this.isShowPublishTime = true;

                        }
                    }

                    if (columnEntity != null) {

                        ViewHolderSpecial viewHolderSpecial;
                        // With specialSub the header reads count/total name: specialSub "2" and
                        // specialAllNum 5 show "2" then "/5   " and the name.
                        if (specialSub != null) {
                            viewHolderSpecial = (ViewHolderSpecial) holder1;
                            viewHolderSpecial.tvSpecialNum.setVisibility(View.VISIBLE);
                            viewHolderSpecial.tvSpecialNum.setText(specialSub);
                            if (themeData.themeGray ==1) {

                                viewHolderSpecial.tvSpecialNum.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            }else {
                                viewHolderSpecial.tvSpecialNum.setTextColor(Color.parseColor(themeData.themeColor));

                            }
                            viewHolderSpecial.tvSpecialTitle.setText("/"+specialAllNum+"   "+columnEntity.getColumnName());
                        } else {
                            viewHolderSpecial = (ViewHolderSpecial) holder1;
                            viewHolderSpecial.tvSpecialNum.setVisibility(View.GONE);

                            viewHolderSpecial.tvSpecialTitle.setText(columnEntity.getColumnName());
                        }

                        // INVISIBLE keeps the space of the more link when there is nothing more.
                        viewHolderSpecial.tvSpecialMore.setVisibility(columnEntity.hasMore?View.VISIBLE:View.INVISIBLE);
                        viewHolderSpecial.tvSpecialMore.setOnClickListener(new View.OnClickListener() {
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

            case 20: { //单栏目的推荐位
                if (RecSubsBeanList.size() > 0) {
                    // A new horizontal list is built on every bind and kept in the
                    // subHorizotalList field. The container is emptied first, so it replaces the
                    // old one.
                    subHorizotalList = new SubHorizotalList(activity,mContext,recName,parentID,RecSubsBeanList, 2,recTag,2);
                    ViewHolderRecSub viewHolderRecSub = (ViewHolderRecSub) holder1;
                    if (viewHolderRecSub.layoutGallery != null) {
                        viewHolderRecSub.layoutGallery.removeAllViews();
                    }

                    viewHolderRecSub.layoutGallery.setVisibility(View.VISIBLE);
                    if(subHorizotalList != null ) {
                        if (viewHolderRecSub.layoutGallery.getChildCount() < 1) {
                            viewHolderRecSub.layoutGallery.addView(subHorizotalList);
                        }
                    }
                } else {
                    ViewHolderRecSub viewHolderRecSub = (ViewHolderRecSub) holder1;
                    viewHolderRecSub.layoutGallery.setVisibility(View.GONE);
                }

                break;
            }

            case 21: { //单栏目的推荐位
                if (RecSubsBeanList.size() > 0) {
                    // The image loads only when there is an entry. The click below reads entry 0.
                    String subImgUrl = RecSubsBeanList.get(0).getImgUrl();
                    Glide.with(mContext).load(subImgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_big).into(((ViewHolderSingleSub) holder1).itemSingleSubTitleCiv);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(((ViewHolderSingleSub) holder1).itemSingleSubTitleCiv);
                    }
                }
                ViewHolderSingleSub viewHolderSingleSub = (ViewHolderSingleSub) holder1;
                viewHolderSingleSub.singleSubTv.setText(StringUtils.isBlank(recName)?"":recName);

                final int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);

                viewHolderSingleSub.singleSubMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!ViewUtil.isFastDoubleClick()) {

                                Intent intent = new Intent();
                                intent.putExtra("cid", RecSubsBeanList.get(0).getColumnID() + "");
                                intent.putExtra("news_title", RecSubsBeanList.get(0).getColumnName() + "");
                                intent.putExtra("columnFullName", RecSubsBeanList.get(0).getColumnName() + "");
                                intent.putExtra("logourl", RecSubsBeanList.get(0).getImgUrl().toString() + (RecSubsBeanList.get(0).getImgUrl() != null && (RecSubsBeanList.get(0).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(0).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                if(subtluemode == 0){
                                    Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                    intent.setClass(mContext, SubDetailActivityK.class);
                                }else{
                                    Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                    intent.setClass(mContext, NewSubDetailActivityK.class);
                                }
                                ActivityOptionsCompat options;
                                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(((ViewHolderSingleSub) holder1).itemSingleSubTitleCiv, RecSubsBeanList.get(0).getColumnID() + ""));

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    mContext.startActivity(intent, options.toBundle());
                                } else {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });

                    break;
            }

            //单专题
            case 22:
            case 25: {
                if (RecArticlesBeanList.size() > 0) {
                    // Built on every bind from the current show flags, which a special header
                    // bound earlier may have changed.
                    SingleSpecialHorizotalList singleSpecialHorizotalList = new SingleSpecialHorizotalList(mContext,recName,recType,parentID,RecArticlesBeanList, 1,RecSubsBeanList,hideReadCountFromServer,recTag,livingKeyStartData,livingKeyEndData,topData,activeStartTime,isShowReadCount,isShowPublishTime,2);
                    ViewHolderSingleSpecial viewHolderSingleSpecial = (ViewHolderSingleSpecial) holder1;
                    if (viewHolderSingleSpecial.layoutGallery != null) {
                        viewHolderSingleSpecial.layoutGallery.removeAllViews();
                    }
                    viewHolderSingleSpecial.layoutGallery.setVisibility(View.VISIBLE);
                    if (viewHolderSingleSpecial.layoutGallery.getChildCount() < 1) {
                        viewHolderSingleSpecial.layoutGallery.addView(singleSpecialHorizotalList);
                    }
                } else {
                    ViewHolderSingleSpecial viewHolderSingleSpecial = (ViewHolderSingleSpecial) holder1;
                    viewHolderSingleSpecial.layoutGallery.setVisibility(View.GONE);
                }
                break;
            }

            case 23: { //更多专题
                if (RecSubsBeanList.size() > 0) {
                    // Rebuilt on every bind. The container is emptied first, so it holds one list.
                    MoreSpecialHorizotalList moreSpecialHorizotalList = new MoreSpecialHorizotalList(mContext,recName,parentID,RecSubsBeanList, 1,recTag,2);
                    ViewHolderMoreSpecial viewHolderMoreSpecial = (ViewHolderMoreSpecial) holder1;
                    if (viewHolderMoreSpecial.layoutGallery != null) {
                        viewHolderMoreSpecial.layoutGallery.removeAllViews();
                    }
                    viewHolderMoreSpecial.layoutGallery.setVisibility(View.VISIBLE);
                    if (viewHolderMoreSpecial.layoutGallery.getChildCount() < 1) {
                        viewHolderMoreSpecial.layoutGallery.addView(moreSpecialHorizotalList);
                    }
                } else {
                    ViewHolderMoreSpecial viewHolderMoreSpecial = (ViewHolderMoreSpecial) holder1;
                    viewHolderMoreSpecial.layoutGallery.setVisibility(View.GONE);
                }
                break;
            }

            case 24: { //单个订阅推荐模式
                final ViewHolderOneSubRec viewHolderOneSubRec = (ViewHolderOneSubRec) holder1;
                // The latest-article section stays hidden unless recArticles has an entry.
                viewHolderOneSubRec.newsListItemOneSubscribeRecommendLayout.setVisibility(View.GONE);

                //设置订阅号名称
                if (RecSubsBeanList.size() > 0) {
                    final RecSubColumn.RecSubsBean universalValue = RecSubsBeanList.get(0);
                    viewHolderOneSubRec.subColItemNameIv.setText(universalValue.getColumnName());
                    viewHolderOneSubRec.subColItemDesIv.setText(universalValue.getDescription());

                    final String subImgUrl = universalValue.getImgUrl();
                    if (!StringUtils.isBlank(subImgUrl)) {
                        final String url = subImgUrl+( subImgUrl!= null && (subImgUrl.endsWith(".gif") || subImgUrl.endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp");
                        // The custom target handles only the finished drawable, so the placeholder
                        // never reaches the image view.
                        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                viewHolderOneSubRec.subColItemIv.setImageDrawable(resource);
                            }
                        });
                        if (themeData.themeGray ==1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderOneSubRec.subColItemIv);
                        }
                    }

                    //设置按钮样式
                    GradientDrawable mGroupDrawable2 = (GradientDrawable) viewHolderOneSubRec.subColItemDyIv.getBackground().mutate();

                    // Subscribed shows gray text with an aaa stroke; otherwise text and stroke use
                    // dialogColor. The stroke is 1 dp.
                    if (universalValue.isIsSubscribed()) {
                        viewHolderOneSubRec.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_ydy));
                        viewHolderOneSubRec.subColItemDyIv.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                        mGroupDrawable2.setStroke(DisplayUtil.dip2px(mContext, 1), mContext.getResources().getColor(R.color.text_color_aaa));
                        viewHolderOneSubRec.subColItemDyIv.setBackgroundDrawable(mGroupDrawable2);

                    } else {

                        viewHolderOneSubRec.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_jdy));
                        viewHolderOneSubRec.subColItemDyIv.setTextColor(dialogColor);
                        mGroupDrawable2.setStroke(DisplayUtil.dip2px(mContext,1), dialogColor);
                        viewHolderOneSubRec.subColItemDyIv.setBackgroundDrawable(mGroupDrawable2);
                    }

                    viewHolderOneSubRec.subColItemDyRv.setRippleColor(dialogColor,0);
                    viewHolderOneSubRec.subColItemDyIv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent();
                            if (ReaderApplication.getInstace().isLogins) {
                                Account account = ReaderApplication.getInstace().getAccountInfo();
                                String getPostType = "1";
                                // Accounts with uType above 0 and no mobile number go to phone
                                // binding first, but only when isMustBingPhone is "1". No request
                                // is sent on that path.
                                if(account != null && account.getuType() > 0 && StringUtils.isBlank(account.getMobile()) && mContext.getResources().getString(R.string.isMustBingPhone).equals("1")){//当账号未绑定手机号时需要跳转到绑定手机页面
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBingPhone",true);
                                    bundle.putBoolean("isChangePhone",false);
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewRegisterActivity2.class);
                                    mContext.startActivity(intent);
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_bing_phone_msg));
                                }else {

                                    String uid = String.valueOf(account.getUid());
                                    String cid = String.valueOf(universalValue.getColumnID());

                                    // type "1" subscribes and "0" cancels. An already-subscribed
                                    // column sends "0". The signed plaintext is post_sid + uid +
                                    // cid + push client id + type, and the same values go into the
                                    // params.
                                    if (universalValue.isIsSubscribed()) {
                                        getPostType = "0";
                                    }
                                    String getClientid = PushManager.getInstance().getClientid(ReaderApplication.applicationContext);

                                    HashMap<String, String> params = new HashMap<>();

                                    try {
                                        String retValue = AESCrypt.encrypt("YOUR_AES_KEY",
                                                mContext.getResources().getString(R.string.post_sid) +
                                                        uid + cid + getClientid + getPostType);

                                        // post请求参数封装
                                        params.put("sid", mContext.getResources().getString(R.string.post_sid));
                                        params.put("cid", cid);
                                        params.put("uid", uid);
                                        params.put("type", getPostType);
                                        params.put("deviceID", getClientid);
                                        params.put("sign", retValue);

                                        BaseService.getInstance().simplePostRequest("https://h5.api-host.example/api/".replace("api/", "") + "subscribe/subColFollow?", params, new CallBackListener<String>() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(String data) {
                                                if (!StringUtils.isBlank(data)) {
                                                    FolSubscribeBean folSubscribeBean = FolSubscribeBean.objectFromData(data);

                                                    if (folSubscribeBean != null && folSubscribeBean.getCids() != null) {
                                                        for (int i = 0; i < folSubscribeBean.getCids().size(); i++) {
                                                            if (folSubscribeBean.getCids().get(i).isSuccess()) {
                                                                // The response's type, not the local flag, decides
                                                                // the new button state: "0" means unsubscribed and
                                                                // anything else subscribed.
                                                                if (folSubscribeBean.getType().equals("0")) {  //0是取消，1是订阅

                                                                    viewHolderOneSubRec.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_jdy));
                                                                    viewHolderOneSubRec.subColItemDyIv.setTextColor(dialogColor);
                                                                    GradientDrawable mGroupDrawable2 = (GradientDrawable) viewHolderOneSubRec.subColItemDyIv.getBackground();

                                                                    mGroupDrawable2.setStroke(DisplayUtil.dip2px(mContext, 1), dialogColor);
                                                                    viewHolderOneSubRec.subColItemDyIv.setBackgroundDrawable(mGroupDrawable2);

                                                                    // The bean is looked up by the index of the cid in
                                                                    // the response. With the single entry this row
                                                                    // shows, index 0 is the same object as
                                                                    // universalValue.
                                                                    RecSubsBeanList.get(i).setIsSubscribed(false);
                                                                } else {

                                                                    viewHolderOneSubRec.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_ydy));
                                                                    viewHolderOneSubRec.subColItemDyIv.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                                                    GradientDrawable mGroupDrawable2 = (GradientDrawable) viewHolderOneSubRec.subColItemDyIv.getBackground();
                                                                    mGroupDrawable2.setStroke(DisplayUtil.dip2px(mContext, 1), mContext.getResources().getColor(R.color.text_color_aaa));
                                                                    viewHolderOneSubRec.subColItemDyIv.setBackgroundDrawable(mGroupDrawable2);
                                                                    RecSubsBeanList.get(i).setIsSubscribed(true);
                                                                }


                                                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "" + folSubscribeBean.getCids().get(i).getMsg());
                                                                // The events are sticky, so subscribers that
                                                                // register later still receive them.
                                                                EventBus.getDefault().postSticky(new MessageEvent.SubRecStateMessEvent(true));
                                                                EventBus.getDefault().postSticky(new MessageEvent.FreshListME(true,folSubscribeBean.getCids().get(i).getCid(),folSubscribeBean.getType()));

                                                            } else {
                                                                // For a failed entry, the server's message is shown and
                                                                // the subscribed flag is left as it was.
                                                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "" + folSubscribeBean.getCids().get(i).getMsg());
                                                            }
                                                        }

                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                            }
                                        });
                                    } catch (GeneralSecurityException e) {
                                        e.printStackTrace();
                                    }



                                }

                            } else {

                                intent.setClass(mContext, NewLoginActivity.class);
                                mContext.startActivity(intent);

                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));

                            }

                        }
                    });

                    //订阅推荐栏目详情跳转
                    viewHolderOneSubRec.subColItemClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ViewUtil.isFastDoubleClick()) {
                                Intent intent = new Intent();
                                intent.putExtra("cid", universalValue.getColumnID() + "");
                                intent.putExtra("news_title", universalValue.getColumnName() + "");
                                intent.putExtra("columnFullName", universalValue .getColumnName() + "");
                                intent.putExtra("logourl", subImgUrl.toString() + (subImgUrl != null && (subImgUrl.toString().endsWith(".gif") || subImgUrl.toString()
                                        .endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));

                                if (mContext.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                                    intent.setClass(mContext, SubDetailActivityK.class);
                                } else {
                                    intent.setClass(mContext, NewSubDetailActivityK.class);
                                }

                                ActivityOptionsCompat options;
                                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(viewHolderOneSubRec.subColItemIv, universalValue.getColumnID() + ""));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    mContext.startActivity(intent, options.toBundle());

                                } else {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });


                    //最新文章推荐
                    if(RecArticlesBeanList.size()>0){
                        viewHolderOneSubRec.newsListItemOneSubscribeRecommendLayout.setVisibility(View.VISIBLE);
                        final RecSubColumn.RecArticlesBean universalValue2 =RecArticlesBeanList.get(0);

                        String publishTime = universalValue2.getPublishTime();
                        if (publishTime != null && !publishTime.equals("")) {
                            viewHolderOneSubRec.tvNewsItemPublishTime.setText(DateUtils.transRelativeTime(publishTime));
                        }

                        final String oneSubRecTitle = StringUtils.formatString(universalValue2.getTitle());
                        viewHolderOneSubRec.tvNewsItemTitle.setText(oneSubRecTitle);


                        if (ReadStatusHelper.isRead(mContext, universalValue2.getFileID())) {
                            viewHolderOneSubRec.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderOneSubRec.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }

                        //点击进入
                        final HashMap<String,String> oneSubRecArticle = JSON.parseArray((String) topData.get("recArticles"), HashMap.class).get(0);

                        viewHolderOneSubRec.newsListItemOneSubscribeRecommendArticle.setOnClickListener(new SubItemOnClickListener(viewHolderOneSubRec.tvNewsItemTitle, oneSubRecArticle, position));

                        ViewTreeObserver vto = viewHolderOneSubRec.tvNewsItemTitle.getViewTreeObserver();

                        // set[0] makes the truncation run once, either right now if a layout
                        // exists or on the next global layout.
                        final boolean[] set = {false};

                        // 标题超过4行时截断并显示展开提示
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (!set[0]) {
                                    viewHolderOneSubRec.tvNewsItemTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    if (viewHolderOneSubRec.tvNewsItemTitle.getLineCount() > 4) {
                                        // Cuts at the end of the fourth line minus four
                                        // characters, then appends "...". If the fourth line ends
                                        // at 80, characters 0–75 are kept.
                                        int offset = viewHolderOneSubRec.tvNewsItemTitle.getLayout().getLineEnd(3);
                                        String str = oneSubRecTitle.subSequence(0, offset - 4) + "...";
                                        viewHolderOneSubRec.tvNewsItemTitle.setText(str);
                                        viewHolderOneSubRec.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolderOneSubRec.tvNewsItemAbstractShow.setVisibility(View.GONE);
                                    }
                                    set[0] = true;
                                }
                            }
                        });

                        if ( viewHolderOneSubRec.tvNewsItemTitle.getLayout() != null && !set[0]) {
                            if (viewHolderOneSubRec.tvNewsItemTitle.getLineCount() > 4) {
                                int offset = viewHolderOneSubRec.tvNewsItemTitle.getLayout().getLineEnd(3);  //显示4行
                                String str = oneSubRecTitle.subSequence(0, offset - 4) + "...";
                                viewHolderOneSubRec.tvNewsItemTitle.setText(str);
                                viewHolderOneSubRec.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                            } else {
                                viewHolderOneSubRec.tvNewsItemAbstractShow.setVisibility(View.GONE);
                            }
                            set[0] = true;
                        }

                        viewHolderOneSubRec.tvNewsItemAbstractShow.setTextColor(dialogColor);
                        viewHolderOneSubRec.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                        viewHolderOneSubRec.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                        viewHolderOneSubRec.includeNewsListItemIncludeBigImage.setVisibility(View.GONE);

                        // bigPic 0 uses the small layouts. The three-image layout needs all three
                        // pictures or articleType 1. The break leaves this case before the big
                        // image.
                        if (universalValue2.getBigPic() == 0) {
                            if ((!StringUtils.isBlank(universalValue2.getPic1()) && !StringUtils.isBlank(universalValue2.getPic2()) && !StringUtils.isBlank(universalValue2.getPic3())) || universalValue2.getArticleType() == 1) {
                                setImageByUrl(universalValue2.getPic1(), viewHolderOneSubRec.saImgNewsRoundImage1);
                                setImageByUrl(universalValue2.getPic2(), viewHolderOneSubRec.saImgNewsRoundImage2);
                                setImageByUrl(universalValue2.getPic3(), viewHolderOneSubRec.saImgNewsRoundImage3);
                                viewHolderOneSubRec.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                                break;
                            }
                            if (!StringUtils.isBlank(universalValue2.getPic1())) {

                                viewHolderOneSubRec.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                            }
                            break;
                        }

                        // Big image: 16:9 by default, 3:1 when bigPic is 2.
                        int sizeScale = 5;
                        if (universalValue2.getBigPic() == 2) {

                            sizeScale = 3;
                        }

                        viewHolderOneSubRec.includeNewsListItemIncludeBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                        viewHolderOneSubRec.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolderOneSubRec.imgNewsListItemBigRivImage.setAdjustViewBounds(true);
                        if (!StringUtils.isBlank(universalValue2.getPic1())) {

                            String bigPic1 = universalValue2.getPic1();
                            String url = bigPic1 + (bigPic1 != null && (bigPic1.endsWith(".gif") || bigPic1.endsWith(".GIF"))? (sizeScale == 3? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"): (sizeScale == 3?"?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));

                            // Off Wi-Fi the ratio placeholder is shown. In the gray theme a
                            // saturation-0 matrix fully desaturates the image.
                            if (!isWifi) {
                                viewHolderOneSubRec.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3? drawable31:drawable169);
                            } else if (themeData.themeGray == 1) {

                                Glide
                                        .with(mContext)
                                        .load(url)
                                          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                          .placeholder(sizeScale == 3? drawable31:drawable169)
                                          .error(sizeScale == 3? drawable31:drawable169)
                                          .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
                                        .into(viewHolderOneSubRec.imgNewsListItemBigRivImage);

                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                viewHolderOneSubRec.imgNewsListItemBigRivImage.setColorFilter(filter);
                            } else {

                                Glide
                                        .with(mContext)
                                        .load(url)
                                          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                          .placeholder(sizeScale == 3? drawable31:drawable169)
                                          .error(sizeScale == 3? drawable31:drawable169)
                                          .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
                                        .into(viewHolderOneSubRec.imgNewsListItemBigRivImage);
                            }

                        } else {
                            viewHolderOneSubRec.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3? drawable31:drawable169);
                        }

                        viewHolderOneSubRec.includeNewsListItemIncludeBigImage.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }

            case 26: { //推荐评论
                // topData must be non-null here.
                if (topData.containsKey("recArticles")) {

                    final ViewHolderRecComments finalViewHolderRecComments = (ViewHolderRecComments) holder1;

                    finalViewHolderRecComments.rec_comments_parent_layout.setVisibility(View.VISIBLE);

                    final List<RecCommentsBean> commentsList = RecCommentsBean.arrayListBeanFromData((String) topData.get("recArticles"));
                    finalViewHolderRecComments.rec_comments_title.setText(topData.containsKey("recName") ? (String) topData.get("recName") : "推荐评论");
                    finalViewHolderRecComments.rec_comments_title.setTextColor(dialogColor);

                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.rec_border_color_bg);
                    // The border is tinted to dialogColor with SRC_IN.
                    drawable.setColorFilter(dialogColor, PorterDuff.Mode.SRC_IN);

                    finalViewHolderRecComments.linearlayout_1.setBackgroundDrawable(drawable);

                    RelativeLayout.LayoutParams flipperParams = (RelativeLayout.LayoutParams) finalViewHolderRecComments.rec_comments_flipper_1.getLayoutParams();
                    // Fixed 156 dp height with 18/32/20 dp left/top/right padding.
                    flipperParams.height = VertifyUtils.dip2px(mContext,156);
                    finalViewHolderRecComments.rec_comments_flipper_1.setPadding(
                            VertifyUtils.dip2px(mContext,18), VertifyUtils.dip2px(mContext,32), VertifyUtils.dip2px(mContext,20), 0);
                    finalViewHolderRecComments.rec_comments_flipper_1.setLayoutParams(flipperParams);
                    // The flipper is emptied first, so a rebind does not stack comments.
                    finalViewHolderRecComments.rec_comments_flipper_1.removeAllViews();

                    for (View view : getFlipperView(commentsList)){
                        finalViewHolderRecComments.rec_comments_flipper_1.addView(view);
                    }
                    // Each comment shows for 3000 ms with fades. Flipping starts only with more
                    // than one comment.
                    finalViewHolderRecComments.rec_comments_flipper_1.setFlipInterval(3000);
                    finalViewHolderRecComments.rec_comments_flipper_1.setInAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in));
                    finalViewHolderRecComments.rec_comments_flipper_1.setOutAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out));

                    if(commentsList.size() > 1){
                        finalViewHolderRecComments.rec_comments_flipper_1.startFlipping();
                    }

                    finalViewHolderRecComments.click_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the comment on screen. getFlipperView must return one view per
                            // comment, in list order.
                            int index = finalViewHolderRecComments.rec_comments_flipper_1.getDisplayedChild();

                            //点击进入
                            final HashMap<String, String> map = new HashMap<>();
                            map.put("fileID", commentsList.get(index).getFileID()+ "");
                            map.put("title", commentsList.get(index).getTitle()+ "");
                            map.put("countPraise",commentsList.get(index).getCountPraise()+ "");
                            map.put("articleType",commentsList.get(index).getArticleType()+ "");

                            setCurArticleHashMap(map);
                            setCurArticlePosition(position);
                            // The flag is set before itemClick opens the detail.
                            NewsViewPagerFragment.isClickNewDetail = true;
                            itemClick(null, map);
                        }
                    });
                }else {
                    ViewHolderRecComments finalViewHolderRecComments2 = (ViewHolderRecComments) holder1;
                    finalViewHolderRecComments2.rec_comments_parent_layout.setVisibility(View.GONE);
                }
                break;
            }
            default:

                break;
        }
    }

    /**
     * Builds one comment card view per bean, in list order. An empty list gives an empty view
     * list.
     */
    private List<View> getFlipperView(List<RecCommentsBean> commentsBeans) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < commentsBeans.size(); i++) {
            View view = View.inflate(mContext, R.layout.recommend_commtent_item, null);
            TypefaceTextView recommend_top_username = view.findViewById(R.id.recommend_top_username);
            TypefaceTextViewNoPadding recommend_top_content = view.findViewById(R.id.recommend_top_content);
            TypefaceTextView recommend_bottom_content = view.findViewById(R.id.recommend_bottom_content);
            TypefaceTextView see_tv = view.findViewById(R.id.see_tv);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recommend_top_content.getLayoutParams();
            // Fixed at 42 dp so the content shows two lines.
            params.height = VertifyUtils.dip2px(mContext, 42);//一二两行的高度
            recommend_top_content.setLayoutParams(params);

            RecCommentsBean recCommentsBean = commentsBeans.get(i);
            recommend_top_content.setText(recCommentsBean.getContent());
            String username = recCommentsBean.getUserName();
            // Names longer than 10 characters keep their first 10 followed by "...". A
            // 12-character name shows 10 plus the dots, and blank names are left unchanged.
            if (!StringUtils.isBlank(username) && username.length() > 10) {
                username = username.substring(0, 10) + "...";
            }
            recommend_top_username.setText("用户" + username + "说：");
            recommend_bottom_content.setMaxWidth(VertifyUtils.dip2px(mContext, 220));//原文旁边文章标题宽度
            recommend_bottom_content.setText("原文：" + recCommentsBean.getTitle());
            see_tv.setTextColor(dialogColor);
            views.add(view);
        }
        return views;
    }

    public AliyunVodPlayerView getAliPlayer() {
        return this.ali_player;
    }

    /**
     * 全屏、和竖屏时候重新添加view
     *
     * @param alivideo 要重新添加的播放器
     */
    public void check2PortaitWindow(AliyunVodPlayerView alivideo) {
        if (alivideo != null) {
            this.ali_player = alivideo;
            mCurViewHolder.player_layout.removeAllViews();
            mCurViewHolder.player_layout.addView(ali_player);
        }
    }

    /**
     * Builds a fresh player for this holder and discards any previous reference. It also replaces
     * whatever view the holder's player layout held, and binds every callback to this holder.
     */
    private void initAliPlayer(ViewHolderNomal holder, String fileTitle) {
        ali_player = null;
        ali_player = new AliyunVodPlayerView(mContext, activity, dialogColor, themeData.themeGray == 1);
        ali_player.getPlayerView().setVisibility(View.VISIBLE);
        if (holder.player_layout.getChildCount() > 0) {//把parent原来的子view删除
            holder.player_layout.removeAllViews();
        }
        holder.player_layout.addView(ali_player);
        if (holder.player_layout.getVisibility() != View.VISIBLE) {
            holder.player_layout.setVisibility(View.VISIBLE);
        }
        holder.video_top_layout.setVisibility(View.GONE);

        if (holder.player_layout.getChildCount() <= 0 && holder.player_layout.getChildAt(0) == null)
            return;

        ali_player.checkisCastView(false);
        // 保持屏幕常亮
        ali_player.setKeepScreenOn(true);

        String sdDir = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext()) + "/video_save_cache";
        // Cache files go under the app path in video_save_cache. The limits passed are 3600 (60 *
        // 60) and 300.
        ali_player.setPlayingCache(true, sdDir, 60 * 60, 300);

        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        //是否设置不自动播放
        ali_player.setAutoPlay(false);
        //是否关闭手势
        ali_player.setOpenGesture(false);

        if (ali_player.getmControlView() != null) {
            //是否显示小窗
            ali_player.getmControlView().isOpenSmallBack(false);
            //显示中间播放btn false不显示
            ali_player.getmControlView().isShowCenterPlayBtn(true);
            //设置标题
            ali_player.getmControlView().setTitleTxt(fileTitle);
        }

        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("video", "===onPrepared==");

                // && binds tighter than ||, so this reads as (API 17+ and activity destroyed) or
                // no player. In either case the player is released and playback is not shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                        && activity.isDestroyed() || ali_player == null) {
                    if (ali_player != null) {
                        ali_player.onDestroy();
                    }
                    ali_player = null;
                    return;
                }

                if (ali_player.getPlayerView() != null && ali_player.getVisibility() != View.VISIBLE){
                    ali_player.setVisibility(View.VISIBLE);
                }
                holder.video_top_layout.setVisibility(View.GONE);
                holder.nor_top_shadow2.setVisibility(View.GONE);
                holder.videoplayer_Shareto.setVisibility(View.VISIBLE);
                holder.videoplayer_wechat.setVisibility(View.VISIBLE);
                holder.videoplayer_wechatmoments.setVisibility(View.VISIBLE);
                holder.videoplayer_tag.setVisibility(View.GONE);
                holder.tvVideoItemCopyright.setVisibility(View.GONE);
                holder.videoplayer_source.setVisibility(View.GONE);
                holder.videoplayer_eye.setVisibility(View.GONE);
            }
        });
        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (ali_player.getCurrentMediaInfo() != null) {
                    int duration = ali_player.getCurrentMediaInfo().getDuration();//总时长毫秒数
                    holder.bottom_progress_bar2.setMax(duration);//滑动进度条
                }
            }
        });

        ali_player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                // A seek started by the details page pauses here only when that page reports
                // manual play. The flag is cleared only on that branch, so in auto-play mode it
                // stays set for later seeks.
                if (isFromDetailsSeek) {
                    if (!newsColumnRvListFragment.getDetails2ListIsAutoPlay()) {//手动播放才把资讯列表的这个视频暂停。
                        isFromDetailsSeek = false;
                        ali_player.pause();
                    }

                }
            }
        });
        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // While full screen, a finished video does not auto-advance through the list.
                if (isFullVideo)
                    return;
                Loger.d("视频列表", "onCompletion=====播放结束.index=" + getCurrItemVideoPos());

                // At the last row of dataList the current video is stopped and nothing further is
                // started.
                if (getCurrItemVideoPos() == dataList.size() - 1) {
                    stopCurVideoView();
                    return;
                }
                // mPos moves forward by two on each completion, with an early return between the
                // two steps. Both steps and the size checks must stay together, or the next item
                // looked up below shifts by one.
                mPos++;
                if (getCurrItemVideoPos() >= dataList.size())
                    return;
                mPos++;
                if (isAutoPlay) {//是否是自动播放：
                    // Scrolls so the row before the next video sits half a video height above the
                    // top edge. With videoViewHeight 600 the offset is -300 px, which brings the
                    // next video's row into view before it is looked up.
                    mRecyclerview.smoothScrollToPosition(getCurrItemVideoPos() - 1);
                    layoutManager.scrollToPositionWithOffset((getCurrItemVideoPos() - 1), -(videoViewHeight / 2));

                    View bottomItemView = mRecyclerview.getLayoutManager().findViewByPosition(getCurrItemVideoPos());
                    Loger.d("视频列表", "onCompletion=====播放下一条.index=" + getCurrItemVideoPos());
                    if (bottomItemView != null) {
                        Loger.d("视频列表", "onCompletion=====有view对象");
                        RecyclerView.ViewHolder viewholder = mRecyclerview.getChildViewHolder(bottomItemView);
                        if (viewholder != null) {
                            stopCurVideoView();//停掉旧的

                            if (viewholder instanceof ViewHolderNomal) {//如果有播放器，直接点击播放,正常播放
                                mCurViewHolder = (ViewHolderNomal) viewholder;
                                mCurViewHolder.controller_stop_play2.performClick();

                                //记下最后一个可见的视频项
                                bottomItemView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
                                if (bottomItemView != null) {
                                    viewholder = mRecyclerview.getChildViewHolder(bottomItemView);
                                    if (viewholder instanceof ViewHolderNomal) {
                                        lastViewholder = (ViewHolderNomal) viewholder;
                                    }
                                }
                            } else {//下一条不是视频
                                // When the row found is not a video item, no playback starts here.
                                // mPos is set one below the chosen index so that the next
                                // completion's increments land on it.
                                nextViewPos = selectNextOrUpVideoPos(getCurrItemVideoPos(), 0);
                                mPos = nextViewPos - 1;
                                Loger.e("视频列表", "准备要播放的不是视频，下一条的视频下标应为：" + nextViewPos + "---mPos=" + mPos);
                            }
                        }
                    } else {//view为空时播放最后一个可见的视频项
                        // The target row has no view yet, so this plays the last visible video
                        // item remembered from setPlaySource or the previous advance instead.
                        if (lastViewholder != null) {
                            stopCurVideoView();//停掉旧的
                            mCurViewHolder = lastViewholder;
                            mCurViewHolder.controller_stop_play2.performClick();
                        }
                    }
                } else {
                    stopCurVideoView();//停掉旧的
                }

            }
        });

        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Loger.e("video", "error:" + errorInfo.getCode() + "; msg :" + errorInfo.getMsg());
            }
        });
        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                setWindowBrightness(brightness);
                if (ali_player != null) {
                    //这个是滑动亮度的时候调用的方法
                    ali_player.setScreenBrightness(brightness);
                }
            }
        });

        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float volume) {
                // The player volume is a fraction, so 50 becomes 0.5.
                ali_player.setCurrentVolume(volume / 100);
            }
        });
        ali_player.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
                holder.video_top_layout.setVisibility(View.GONE);
            }

            @Override
            public void onHideNetAlert() {

            }
        });
        ali_player.setOnPlayerInfoListener(new AliyunVodPlayerView.OnPlayerInfoListener() {
            @Override
            public void mOutPlayerInfoListener(long bufferedPosition) {
                // The long position is cast to int. Values past the media duration are dropped so
                // the bar, whose max is set on first frame, never overflows.
                int currentPlayPositon = (int) bufferedPosition;
                if (currentPlayPositon > ali_player.getMediaInfo().getDuration())
                    return;
                holder.bottom_progress_bar2.setProgress(currentPlayPositon);
            }
        });
        if (ali_player != null && ali_player.getmControlView() != null) {
            ali_player.getmControlView().setOnControlHideShowListener(new ControlView.OnControlHideShowListener() {
                @Override
                public void OnControlHideShowListener(boolean isVisibility) {
                    // While the cover layout is visible, the progress bar is left alone. Otherwise
                    // it is shown exactly when the controls are hidden.
                    if (holder.video_top_layout.getVisibility() == View.VISIBLE)
                        return;
                    holder.bottom_progress_bar2.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
                }
            });
            ali_player.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
                    //全屏时返回调用
                    if (ali_player.getScreenMode() == AliyunScreenMode.Full) {
                        ali_player.changeScreenMode(AliyunScreenMode.Small, false);
                    } else {
                        if (ali_player.getScreenMode() == AliyunScreenMode.Small) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing for a null player. Otherwise it hides the picture and controls until the new
     * source is ready, then tells the fragment which position is playing.
     */
    public void setPlaySource(AliyunVodPlayerView alivideo, String path, String fileTitle) {
        if (alivideo == null)
            return;
        if (alivideo != null && alivideo.getPlayerView() != null && alivideo.getmControlView() != null) {
            alivideo.getPlayerView().setVisibility(View.GONE);//播放重置时，播放窗口不显示画面
            alivideo.getmControlView().hide(ViewAction.HideType.Normal);//隐藏控制条
        }
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(path);
        PlayerConfig playerConfig = alivideo.getPlayerConfig();//获得网络配置对象,用户设置相关参数
        if (playerConfig != null) {
            // Five-second network timeout with a single retry.
            playerConfig.mNetworkTimeout = 5000;
            playerConfig.mNetworkRetryCount = 1;
            alivideo.setPlayerConfig(playerConfig);
        }
        urlSource.setTitle(fileTitle);
        alivideo.setLocalSource(urlSource, false);//播放视频
        newsColumnRvListFragment.changeIsLooper(true);
        newsColumnRvListFragment.setPlayPosition(mPos);
        // Remembers the last visible video item as the fallback target when auto-advance finds no
        // view.
        if (isAutoPlay) {
            View bottomItemView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
            if (bottomItemView != null) {
                RecyclerView.ViewHolder viewholder = mRecyclerview.getChildViewHolder(bottomItemView);
                if (viewholder instanceof ViewHolderNomal) {
                    lastViewholder = (ViewHolderNomal) viewholder;
                }
            } else {
                Loger.d("视频列表", "获取最后一个可见view时，为空=====");
            }
        }
    }

    private void setWindowBrightness(int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0–255 to the window's 0.0–1.0 range. For example, 128 gives about 0.50.
        lp.screenBrightness = brightness / 255.0f;
        activity.getWindow().setAttributes(lp);
    }

    private void setImageByUrl(String picUrl, ImageView mIvPic) {
        // Off Wi-Fi, no image is downloaded and only the placeholder is shown.
        if (!isWifi) {
            mIvPic.setImageDrawable(drawableThree);
            mIvPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvPic.setAdjustViewBounds(true);
        } else {
            if (themeData.themeGray == 1) {
                // GIF URLs, checked only for .gif and .GIF endings, get their own size suffix, and
                // all others get the normal one.
                Glide.with(mContext)
                        .load(picUrl + (picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(drawableThree)
                        .into(mIvPic);
                //将图片变灰
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 renders the image in grayscale for the gray theme.
                cm.setSaturation(0);
                mIvPic.setColorFilter(new ColorMatrixColorFilter(cm));
            } else {
                Glide.with(mContext)
                        .load(picUrl + (picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(drawableThree)
                        .into(mIvPic);
            }
        }
    }

    /**
     * Adapter positions are remapped to data positions before asking for a type. With top articles
     * and sub columns, index 2 with one top article is the sub-column header, and later rows shift
     * by topArticleNum minus 2. For example, 3 top articles at position 5 becomes 6.
     */
    @Override
    public int getItemViewType(int position) {
        int ret = 0;
        // Position 0 stays type 0 whenever top articles exist.
        if (position == 0) {
            if (topArticleNum == 0) {//没有置顶文章时按正常类型
                ret = getHeaderType(position, true);
            }
        } else {
            if (topArticleNum > 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                if (topArticleNum == 1 && position == 2) {
                    return getHeaderType(1, false);
                } else if (position >= 2) {
                    position = position - 2 + topArticleNum;
                }
            }
            // With no top articles but a sub-column row at position 1, every later row maps one
            // back.
            if (topArticleNum == 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position > 0) {
                ret = getHeaderType(position - 1, false);
            } else {
                if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
                    // Without sub columns, the first row stands for all top articles. With
                    // topArticleNum 2, position 4 maps to 5.
                    if (topArticleNum != 0 && topArticleNum > 0) {//第一个之外：
                        position = position - 1 + topArticleNum;
                    }
                }
                ret = getHeaderType(position, true);
            }
        }
        return ret;
    }

    /**
     * Returns 16 for the sub-column header row and 99 when no type applies. Other values follow
     * from articleType and big-picture mode: types 0 and 5 share 1 or 9, and types 8 to 15 and 109
     * to 111 ignore the mode.
     */
    private int getHeaderType(int position,boolean isHaveNewHeaderView ) {
        int headType = 99;
        HashMap<String, String> map = null;

        if (position == 0) {
            map = dataList.get(position);
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && topArticleNum == 0 && isHaveNewHeaderView && position == 0) {
                headType = 16;
                isShowSubColumn = true;
            }
        } else {
            //没有头部文章
            if (topArticleNum == 0) {
                map = dataList.get(position);
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 &&  isHaveNewHeaderView && position == 0) {
                    headType = 16;
                    isShowSubColumn = true;
                }
                //正常文章   加入有头部，会出现条目超出
            } else {
                // With top articles the adapter can ask for one position past the data. With 10
                // entries, position 10 reuses entry 9, and any larger position leaves map null,
                // giving 99 or 16.
                if (dataList.size() < position) {
                    map = null;
                } else {
                    if (dataList.size() == position && dataList.size() >= (position - 1)) {
                        map = dataList.get(position - 1);
                    } else {
                        map = dataList.get(position);
                    }

                }

                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position == 1 &&  isHaveNewHeaderView) {
                    headType = 16;
                    isShowSubColumn = true;
                }

            }
        }
        if (headType != 16) {
            if (map != null) {
                String article_type = MapUtils.getString(map, "articleType");
                // isBigMode only changes when a row has a non-blank bigPic, so a row without one
                // keeps the mode from the last row that had it. A non-numeric bigPic throws
                // NumberFormatException.
                if(!StringUtils.isBlank(MapUtils.getString(map, "bigPic"))){
                    isBigMode =  Integer.parseInt(MapUtils.getString(map, "bigPic"));
                }
                switch (article_type) {
                    case "0":
                        if (isBigMode == 1 || isBigMode == 2) {//大图模式：大图 ，小图模式，
                            headType = 9;
                        } else {
                            headType = 1;
                        }
                        break;
                    case "1":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 10;
                        } else {
                            headType = 2;
                        }
                        break;
                    case "2":
                        // In video-player mode, type 2 always uses the small layout 3.
                        if (isVideoPlayer) {
                            headType = 3;
                        } else {
                            if (isBigMode == 1 || isBigMode == 2) {
                                headType = 11;
                            } else {
                                headType = 3;
                            }
                        }
                        break;
                    case "3":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 12;
                        } else {
                            headType = 4;
                        }
                        break;
                    case "4":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 13;
                        } else {
                            headType = 5;
                        }
                        // These keys are the values held in the start-time fields, not fixed
                        // names. A vote or ask start time turns type 4 into 7 whatever the
                        // big-picture mode.
                        String voteStartTime = MapUtils.getString(map, this.voteStartTime);
                        String askStartTime = MapUtils.getString(map, this.askStartTime);
                        if ((voteStartTime!=null&&!"null".equalsIgnoreCase(voteStartTime) && voteStartTime.length() > 0) || (askStartTime!=null&&!"null".equalsIgnoreCase(askStartTime) && askStartTime.length() > 0)) {
                            headType = 7;
                        }
                        break;
                    case "5":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 9;
                        } else {
                            headType = 1;
                        }
                        break;
                    case "6":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 14;
                        } else {
                            headType = 6;
                        }
                        break;
                    case "7":
                        if (isBigMode == 1 || isBigMode == 2) {
                            headType = 15;
                        } else {
                            headType = 7;
                        }
                        break;
                    case "8":
                        headType = 8;
                        break;
                    case "9":
                        headType = 20;
                        break;
                    case "10":
                        headType = 21;
                        break;
                    case "11":
                        headType = 22;
                        break;
                    case "12":
                        headType = 23;
                        break;
                    case "13":
                        headType = 24;
                        break;
                    case "14":
                        headType = 25;
                        break;
                    case "15":
                        headType = 26;
                        break;
                    case "109":
                        headType = 17;
                        break;
                    case "110":
                        headType = 18;
                        break;
                    case "111":
                        headType = 19;
                        break;
                }
                // This check runs after the switch and forces type 7 for any article type whose
                // active start time is present. The literal text "null" counts as absent.
                String activeStartTime = MapUtils.getString(map, this.activeStartTime);
                if (activeStartTime != null&&!"null".equalsIgnoreCase(activeStartTime) && activeStartTime.length() > 0) {
                    headType = 7;
                }
            }
        }

        return headType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getHeaderType is never asked about position 0 of an
        // empty list. The top articles share the header row, and the sub-column row below it
        // takes one more row.
        return dataList == null ? 0 : dataList.size() - (topArticleNum > 0 ? topArticleNum - 1
                - (newsSubColumnsList != null && newsSubColumnsList.size() > 0 ? 1 : 0) : 0);
    }

    /**
     * 手动进行顶部滚动轮播
     */
    public void StartHeaderScroll() {
        if(viewHolderTop!=null&&viewHolderTop.newHeaderView!=null){
            // The delay comes from a string resource and must parse as an integer.
            viewHolderTop.newHeaderView.viewPager.setPlayDelay(Integer.parseInt(mContext.getResources().getString(R.string.headrViewIsAutoScrollTime)));
        }


    }

    /**
     * 手动停止顶部滚动轮播
     */
    public void StopHeaderScroll() {
        if(viewHolderTop!=null&&viewHolderTop.newHeaderView!=null){
            viewHolderTop.newHeaderView.viewPager.stopPlay();
        }

    }


    /**
     * 在滚动时候通过当前下表筛选出上一条或下一条视频的下标
     * direction:询问方向  "0":  "pos"=后面的第一条的下标  !0 表示前面第一条的下表
     *
     * @param pos
     */
    public int selectNextOrUpVideoPos(int pos, int direction) {
        // Clamps pos into the list range, for example pos 7 with 5 entries becomes 4. An empty
        // list still ends at get(0), so callers must check size first, as autoPlay does.
        if (pos >= dataList.size()) {
            pos = dataList.size() - 1;
        }
        if (pos < 0) {
            pos = 0;
        }

        //第一次选中当前
        if (!StringUtils.isBlank(dataList.get(pos).get("videoUrl"))) {
            return pos;
        }
        if (direction == 0) {
            //向后遍历
            for (int i = pos; i < dataList.size(); i++) {
                if (!StringUtils.isBlank(dataList.get(i).get("videoUrl"))) {
                    Loger.d("视频列表", "后一条视频下标为：" + i + "===" + "URL：" + dataList.get(i).get("videoUrl"));

                    return i;
                }

            }
        } else {
            //向前遍历
            for (int i = pos; i > 0; i--) {
                if (!StringUtils.isBlank(dataList.get(i).get("videoUrl"))) {
                    Loger.d("视频列表", "前一条视频下标为：" + i + "===" + "URL：" + dataList.get(i).get("videoUrl"));
                    return i;
                }

            }
        }

        return 0;


    }

    /**
     * 调转到指定的毫秒值播放
     */
    public void seekToPos(long seconds) {
        // Seeks only when the row opened from details is still the current play position. The flag
        // is set before seeking so the player can tell this seek from a user one. The long is cast
        // to int.
        if (clickPos != getCurrItemVideoPos()) {
            return;
        }
        if (ali_player != null) {
            isFromDetailsSeek = true;
            ali_player.seekTo((int) seconds);
        }
    }

    /**
     * 当前滚动后的视频item是否播放，未播放，自动问询播放器
     * stateChanged ： 当前滚动方向
     */
    public void listenerPlayState(int stateChanged) {
        switch (stateChanged) {
            case 1:
                //向上滑动
                if (mCurViewHolder != null&&(AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)!=null&&((AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)).getPlayerState()==0){
                    mPos = layoutManager.findLastVisibleItemPosition();
                    newsColumnRvListFragment.setLooperFlag(1);

                    Loger.e("视频列表", "向上滑动停止后，没有播放,pos===" + mPos+"===="+(((AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)).getPlayerState()));
                }
                break;
            case 2:
                //向下滑动
                if (mCurViewHolder != null&&(AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)!=null&&((AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)).getPlayerState() == 0) {
                    mPos = layoutManager.findFirstVisibleItemPosition();
                    newsColumnRvListFragment.setLooperFlag(2);
                    Loger.e("视频列表", "向下滑动停止后，没有播放,pos===" + mPos+"===="+(((AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0)).getPlayerState()));
                }
                break;
        }
    }

    /**
     * 设置当前是否已全屏
     */
    public void changeIsFull(boolean isFullVideo) {
        this.isFullVideo = isFullVideo;
    }

    /**
     * 设置当前播放item的动态所在位置
     */
    public void setCurrPlayItemPos(int pos) {
        this.mPos = pos;
    }

    /**
     * 当前是否自动播放视频
     */
    public void changIsAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }


    /**
     * 播放指定下标的视频
     */
    public void playThisItem(int pos, int direction) {
        // When auto-play is off, the recursion below never starts.
        if (!isAutoPlay) {
            return;
        }
        int currPos = getCurrItemVideoPos();
        //播放的是当前 改变播放的方向
        if (pos == currPos) {
            if (direction == 2) {
                pos++;
            } else {
                pos--;
            }

            playThisItem(pos, direction);
            return;
            //0静止  1手指上滑 2下滑
        } else {
            // Adapter positions sit one ahead of data indices, so data index 3 is stored as
            // position 4. autoPlay uses the same +1 shift.
            setCurrPlayItemPos(pos + 1);
            View cameraView = mRecyclerview.getLayoutManager().findViewByPosition(mPos);
            if (cameraView != null) {
                RecyclerView.ViewHolder viewHolder;
                viewHolder = mRecyclerview.getChildViewHolder(cameraView);
                if (viewHolder instanceof ViewHolderNomal) {
                    //如果播放 暂停上一个或下一个条目下的视频
                    if (direction == 1) {
                        stopNextVideoView(mPos + 1);
                    } else if (direction == 2) {
                        stopLastVideoView(mPos - 1);
                    }
                    mCurViewHolder = (ViewHolderNomal) viewHolder;
                    mCurViewHolder.controller_stop_play2.performClick();
                    //如果不是播放 遍历前面或后面条目下的视频
                } else {
                    Loger.d("视频列表", "不是视频" + "  playThisItem");

                    // For a non-video row, search for the nearest video row in the scroll
                    // direction and recurse with its data index.
                    if (direction == 2) {
                        mPos = pos - 1;
                        playThisItem(selectNextOrUpVideoPos(pos, 0), direction);
                    } else {
                        playThisItem(selectNextOrUpVideoPos(pos, 1), direction);
                    }

                }
            }
        }
    }

    /**
     * 暂停上一页item的视频
     */
    private void stopLastVideoView(int pos) {
        final View cameraView = mRecyclerview.getLayoutManager().findViewByPosition(pos);

        if (cameraView != null) {
            RecyclerView.ViewHolder viewHolder = mRecyclerview.getChildViewHolder(cameraView);

            if (viewHolder instanceof ViewHolderNomal) {
                aliPlayerPause();
                Loger.d("视频列表", "停止播放上面的" + pos);
            }
        }
    }

    /**
     * 暂停下一页item的视频
     */
    private void stopNextVideoView(int pos) {
        final View cameraView = mRecyclerview.getLayoutManager().findViewByPosition(pos);
        if (cameraView != null) {
            RecyclerView.ViewHolder viewHolder = mRecyclerview.getChildViewHolder(cameraView);

            if (viewHolder instanceof ViewHolderNomal) {
                aliPlayerPause();
                Loger.d("视频列表", "停止播放下面的" + (pos));

            }
        }
    }

    /**
     * 获取当前所在的item的下标
     */
    public int getCurrItemVideoPos() {

        return mPos;

    }

    /**
     * 接口回调，播放某条视频
     */
    public void autoPlay(int currItemVideoPos) {
        if (!isAutoPlay) {
            return;
        }
        //自动播放时  找到第一个视频
        if (mRecyclerview == null || dataList.size() <= 0) {
            return;
        }
        int videoPos = selectNextOrUpVideoPos(currItemVideoPos, 0);
        Loger.e("视频列表", "切换到视频列表，自动播放索引第" + videoPos + "条视频，已过滤其他条目");

        // The row view is found at videoPos + 1 because of the one-position header offset.
        View cameraView = mRecyclerview.getLayoutManager().findViewByPosition(videoPos + 1);
        // Does nothing when the target row is not laid out or when the list is not in video-player
        // mode.
        if (cameraView == null || !isVideoPlayer) {
            return;

        }

        if (getItemViewType(videoPos) == 6 || getItemViewType(videoPos) == 3) {
            RecyclerView.ViewHolder viewHolder;
            viewHolder = mRecyclerview.getChildViewHolder(cameraView);
            if (viewHolder != null && viewHolder instanceof ViewHolderNomal) {

                // State 4 resumes the existing player. Otherwise the play button is clicked to
                // start playback, but only if nothing is already playing.
                if (ali_player != null && ali_player.getPlayerState() == 4) {
                    aliPlayerStart();
                    Loger.d("视频列表", "继续播放=======================");
                } else if (ali_player == null || !ali_player.isPlaying()) {
                    ((ViewHolderNomal) viewHolder).controller_stop_play2.performClick();
                    Loger.d("视频列表", "自动播放开始=======================");
                }
            }
        }
    }


    /**
     * 暂停当前页item的视频
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            //释放掉播放器
            mCurViewHolder.videoplayer_title.setVisibility(View.VISIBLE);
            mCurViewHolder.videoplayer_Shareto.setVisibility(View.VISIBLE);
            mCurViewHolder.videoplayer_wechat.setVisibility(View.VISIBLE);
            mCurViewHolder.videoplayer_wechatmoments.setVisibility(View.VISIBLE);

            mCurViewHolder.videoplayer_tag.setVisibility(View.GONE);
            mCurViewHolder.tvVideoItemCopyright.setVisibility(View.GONE);
            mCurViewHolder.videoplayer_source.setVisibility(View.GONE);
            mCurViewHolder.videoplayer_eye.setVisibility(View.GONE);
            resetAliPlayer();
        }


    }

    /**
     * 重置播放器
     */
    public void resetAliPlayer() {
        // Without a current view holder neither the player nor the row views are reset. After a
        // reset ali_player is null, so pause, start and play become no-ops until a new player is
        // set.
        if (mCurViewHolder != null) {
            if (ali_player != null) {
                ali_player.onDestroy();
                ali_player = null;
            }

            mCurViewHolder.player_layout.setVisibility(View.GONE);
            mCurViewHolder.video_top_layout.setVisibility(View.VISIBLE);
            mCurViewHolder.controller_stop_play2.setVisibility(View.VISIBLE);
            mCurViewHolder.nor_top_shadow2.setVisibility(View.VISIBLE);
            mCurViewHolder.bottom_progress_bar2.setVisibility(View.GONE);
        }
    }

    /**
     * 当前播放器播放
     */
    public void playCurVideoView() {
        if (ali_player != null) {
            ali_player.ShowSurfaceViewAndPlay();
        }
    }

    /**
     * 当前播放器播放状态
     */
    public boolean isCurVideoPlaying() {
        if (ali_player != null) {
            return ali_player.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * 暂停播放器
     */
    public void aliPlayerPause() {
        if (ali_player == null) {
            return;
        }
        ali_player.HideSurfaceViewAndPause();
    }

    /**
     * 开始播放器
     */
    public void aliPlayerStart() {
        if (ali_player == null) {
            return;
        }
        ali_player.ShowSurfaceViewAndPlay();
    }

    public void showVideoListPriseBtn(boolean isPrise,
                                      ViewHolderNomal holderNomal) {
        // Exactly one of the two icons is visible at a time; only the liked icon is tinted, with
        // dialogColor.
        holderNomal.like_nor_icon.setVisibility(isPrise ? View.GONE
                : View.VISIBLE);
        holderNomal.like_sel_icon.setVisibility(isPrise ? View.VISIBLE
                : View.GONE);
        if (isPrise) {
            Drawable priseSelectDrawable = mContext.getResources()
                    .getDrawable(R.drawable.great_cancel_button);
            Drawable setSelectDrawable = BitmapUtil.tintDrawable(priseSelectDrawable, dialogColor);
            holderNomal.like_sel_icon.setImageDrawable(setSelectDrawable);
        }
    }

    public void priseOperator(final boolean isprise,
                              final ViewHolderNomal holderNomal, final String newsID,
                              final int priseCount, final String eventType) {
        // Only "0" and "2" are handled; any other eventType does nothing, and a null one throws
        // NullPointerException in the switch.
        switch (eventType) {
            case "0":
                // Posts the event and ignores the reply; no view is changed.
                BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(),
                        getPriseMap(newsID + "", eventType),
                        new CallBackListener<String>() {

                            @Override
                            public void onSuccess(String result) {
                                if (result != null && !result.equals("")) {
                                    int countPrise = 0;
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        countPrise = json.getInt("countPraise");
                                        Loger.e("访问量", "访问量加1成功");
                                    } catch (JSONException jsonexception) {

                                    }

                                }
                            }
                            @Override
                            public void onFail(String errResult) {
                            }
                            @Override
                            public void onStart() {
                            }
                        });
                break;

            case "2":
                // isprise true requests a new like; false only shows the already-liked toast and
                // sends nothing.
                if (isprise) {
                    BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(),
                            getPriseMap(newsID + "", eventType),
                            new CallBackListener<String>() {

                                @Override
                                public void onSuccess(String result) {
                                    // Success and failure both store the like locally and show the
                                    // liked state, so the button flips even when the request
                                    // fails.
                                    RvNewsAdapter.this.isPrise = PriseProviderManager.getInstance().saveNews(
                                            newsID + "");
                                    showVideoListPriseBtn(isPrise, holderNomal);
                                    ToastUtils.showShort(
                                            ReaderApplication.getInstace().getApplicationContext(),
                                            mContext.getResources().getString(
                                                    R.string.prise_sucess));
                                    if (result != null && !result.equals("")) {
                                        int countPrise = 0;
                                        try {
                                            JSONObject json = new JSONObject(result);
                                            countPrise = json.getInt("countPraise");
                                            holderNomal.videoplayer_like_count.setText(countPrise + "");
                                            holderNomal.videoplayer_like_count.setVisibility(View.VISIBLE);
                                            DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, newsID + "");
                                        } catch (JSONException jsonexception) {
                                            // Falls back to the caller's count plus one when the
                                            // reply is empty or lacks countPraise. The analytics
                                            // like event is sent only when the server count was
                                            // parsed.
                                            holderNomal.videoplayer_like_count.setText(priseCount + 1 + "");
                                        }

                                    } else {
                                        holderNomal.videoplayer_like_count.setText(priseCount + 1 + "");
                                    }

                                }

                                @Override
                                public void onFail(String errResult) {
                                    RvNewsAdapter.this.isPrise = PriseProviderManager.getInstance().saveNews(
                                            newsID + "");
                                    showVideoListPriseBtn(isPrise, holderNomal);
                                    ToastUtils.showShort(
                                            ReaderApplication.getInstace().getApplicationContext(),
                                            mContext.getResources().getString(
                                                    R.string.prise_sucess));
                                    holderNomal.videoplayer_like_count.setText(priseCount + 1 + "");
                                }

                                @Override
                                public void onStart() {
                                }
                            });
                } else {
                    ToastUtils.showShort(
                            ReaderApplication.getInstace().getApplicationContext(),
                            mContext.getResources().getString(R.string.had_prise));
                }

                break;
        }
    }

    public void changeSubItem(MessageEvent.SubRecAddMessEvent event) {
        // subHorizotalList must be non-null here, or this throws NullPointerException.
        subHorizotalList.changeItemState(event);//改变横排订阅的状态
    }

    private static HashMap getPriseMap(String article_id, String eventType) {
        HashMap map = new HashMap();
        map.put("sid", ReaderApplication.getInstace().getResources()
                .getString(R.string.post_sid));
        map.put("id", article_id);
        // type is always "0"; only id and eventType differ between calls.
        map.put("type", "0");
        map.put("eventType", eventType);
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
     * Returns livingStatus "0" before the start, with showTime counting to the start. It returns
     * "1" while live, with showTime counting to the end, and "2" after the end. The map stays
     * empty when either time is blank or unparseable, or when the end is not after the start.
     * "ask" is matched case-sensitively; the other types ignore case.
     */
    private HashMap<String, String> getLivingStatus(HashMap<String, String> map, String livingType) {
        String startTimeStr = "";
        String endTimeStr = "";
        if ("living".equalsIgnoreCase(livingType)) {
            startTimeStr = map.get(livingKeyStartData);
            endTimeStr = map.get(livingKeyEndData);
        } else if ("active".equalsIgnoreCase(livingType)) {
            startTimeStr = map.get(activeStartTime);
            endTimeStr = map.get(activeEndTime);
        } else if ("vote".equalsIgnoreCase(livingType)) {
            startTimeStr = map.get(voteStartTime);
            endTimeStr = map.get(voteEndTime);
        } else if ("ask".equals(livingType)) {
            startTimeStr = map.get(askStartTime);
            endTimeStr = map.get(askEndTime);
        }
        HashMap<String, String> livingMap = new HashMap<>();
        if (!StringUtils.isBlank(startTimeStr) && !StringUtils.isBlank(endTimeStr)) {
            Loger.i("SubDetailAdapter", "SubDetailAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
            Date currentTime = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
            Date startTime = DateUtils.str2Date(startTimeStr, "yyyy-MM-dd HH:mm");
            Date endTime = DateUtils.str2Date(endTimeStr, "yyyy-MM-dd HH:mm");
            if (startTime == null || endTime == null) {
                return livingMap;
            }
            if (endTime.after(startTime)) {
                if (currentTime.before(startTime)) { //预告
                    String timeStr = DateUtils.compressDataTime(null, currentTime, startTime);
                    livingMap.put("livingStatus", "0");
                    livingMap.put("showTime", timeStr);
                    Loger.i("SubDetailAdapter", "SubDetailAdapter-sortLivingListData-1-" + timeStr);
                } else if (currentTime.after(startTime) && currentTime.before(endTime)) { // 直播中
                    String timeStr = DateUtils.compressDataTime(null, currentTime, endTime);
                    livingMap.put("livingStatus", "1");
                    livingMap.put("showTime", timeStr);
                } else if (currentTime.after(endTime)) { // 已结束
                    DateUtils.compressDataTime(null, currentTime, endTime);
                    livingMap.put("livingStatus", "2");
                } else {
                    // Reached only when the current minute equals the start or end minute, because
                    // all three times are compared at "yyyy-MM-dd HH:mm" precision. The status is
                    // then an empty string rather than a missing key.
                    livingMap.put("livingStatus", "");
                }
            }
        }
        return livingMap;
    }

    /**
     * Flattens the top-level keys of a JSON object into strings; nested objects and arrays become
     * their JSON text. Malformed input yields an empty map.
     */
    private HashMap<String, String> beanToJson(String resultBean) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject resultJson = new JSONObject(resultBean);
            Iterator<?> keyIterator = resultJson.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next().toString();
                String value = resultJson.get(key).toString();
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Greys the title to mark the item as opened, then routes by articleType. The passed map is
     * changed in place, and nothing happens when articleType is missing.
     */
    private void itemClick(TextView textViewTitle, HashMap<String, String> data) {
        if (textViewTitle != null) {
            textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        }
        String articleType = MapUtils.getString(data, "articleType");
        String startTimeStr = data.get(askStartTime);
        if (articleType != null) {
            String columnFullNameTemp = "";
            // The full column name falls back to the column's full node name, then to an empty
            // string if both are blank. It is written into the item map and used for the click
            // analytics event.
            if (!StringUtils.isBlank(columnFullName)) {
                columnFullNameTemp = columnFullName;
            } else if (!StringUtils.isBlank(column.getFullNodeName())) {
                columnFullNameTemp = column.getFullNodeName();
            }
            // suburl gets OSS parameters for a 480x480 fill crop. GIFs keep their format; all
            // other images are also converted to webp.
            String subUrl = data.get("suburl");
            data.put("columnFullColumn", columnFullNameTemp);
            // gif 不转 webp
            data.put("logourl", subUrl + ((subUrl != null && (subUrl.endsWith(".gif") || subUrl.endsWith(".GIF")))
                    ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                    : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
            // This ask branch must stay ahead of the plain "4" branch below. Type "4" opens the
            // ask page only when the ask start time is present, non-empty and not the text "null";
            // otherwise it falls through to the ad handler.
            if (articleType.equalsIgnoreCase("4") && startTimeStr != null && !"null".equalsIgnoreCase(startTimeStr) && startTimeStr.length() > 0) {
                ActivityUtils.dealAsk(mContext, data);
            } else if (articleType.equalsIgnoreCase("0")) {
                ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
            } else if (articleType.equalsIgnoreCase("2")) {
                ActivityUtils.dealVideoItemClick(mContext, data);
            } else if (articleType.equalsIgnoreCase("1")) {
                ActivityUtils.dealImageItemClick(mContext, data, thisParentColumnId);
            } else if (articleType.equalsIgnoreCase("3")) {
                ActivityUtils.dealSpecial(mContext, data);
            } else if (articleType.equalsIgnoreCase("4")) {
                ActivityUtils.dealAdItemClick(mContext, data, articleType);
            } else if (articleType.equalsIgnoreCase("6")) {
                ActivityUtils.dealLive(mContext, data);
            } else if (articleType.equals("7")) {
                ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
            } else if (articleType.equals("8")) {
                ActivityUtils.dealAdItemClick(mContext, data, articleType);
            }
            Loger.i("SubDetailAdapter", "SubDetailAdapter-news-list-item-onClick-data-" + data);
            DataAnalysisService.getInstance().ArticalListItemClickEvent(columnFullNameTemp, MapUtils.getString(data, "fileID"));
        }
    }

    private void showAndSetCopyrightView(TextView copyrightView) {
        // dialogColor is the theme's colour as the constructors chose it: grey, themeColor or,
        // when themeColor is blank, theme_color.
        int copyrightColor = dialogColor;
        GradientDrawable background = new GradientDrawable();
        // A half-dp outline with 3dp rounded corners, both converted to pixels for the current
        // screen.
        background.setStroke(DisplayUtil.dip2px(mContext, 0.5f), copyrightColor);
        background.setCornerRadius(DisplayUtil.dip2px(mContext, 3.0f));
        copyrightView.setBackgroundDrawable(background);
        copyrightView.setTextColor(copyrightColor);
        copyrightView.setVisibility(View.VISIBLE);
    }

    private static String getPriseUrl() {
        return "https://h5.newsapp.example/api/event";
    }

    /**
     * Ids follow position, so an item's id changes when items are inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public class SubItemOnClickListener implements View.OnClickListener {
        TextView textViewTitle;
        HashMap<String, String> data;
        int curPosition;

        public SubItemOnClickListener(TextView textViewTitle, HashMap<String, String> data, int curPosition) {
            this.textViewTitle = textViewTitle;
            this.data = data;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View view) {
            // Position and data are stored before dispatch so getCurArticlePosition and
            // getCurArticleHashMap report this item after the click.
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);
            NewsViewPagerFragment.isClickNewDetail = true;
            String articleType = MapUtils.getString(data, "articleType");
            if (textViewTitle != null) {
                textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }
            String startTimeStr = data.get(askStartTime);
            if (articleType != null) {
                String columnFullNameTemp = "";
                if (!StringUtils.isBlank(columnFullName)) {
                    columnFullNameTemp = columnFullName;
                } else if (!StringUtils.isBlank(column.getFullNodeName())) {
                    columnFullNameTemp = column.getFullNodeName();
                }
                data.put("columnFullColumn", columnFullNameTemp);
                // Unlike itemClick, the logo here is the adapter's logoUrl rather than a resized
                // suburl.
                data.put("logourl", logoUrl);
                // Same ordering rule as in itemClick: the ask check has to come before the plain
                // "4" branch, or every type "4" item would go to the ad handler.
                if (articleType.equalsIgnoreCase("4") && startTimeStr != null && !"null".equalsIgnoreCase(startTimeStr) && startTimeStr.length() > 0) {
                    ActivityUtils.dealAsk(mContext, data);
                } else if (articleType.equalsIgnoreCase("0")) {
                    ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equalsIgnoreCase("2")) {
                    ActivityUtils.dealVideoItemClick(mContext, data);
                } else if (articleType.equalsIgnoreCase("1")) {
                    ActivityUtils.dealImageItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equalsIgnoreCase("3")) {
                    ActivityUtils.dealSpecial(mContext, data);
                } else if (articleType.equalsIgnoreCase("4")) {
                    ActivityUtils.dealAdItemClick(mContext, data, articleType);
                } else if (articleType.equalsIgnoreCase("6")) {
                    ActivityUtils.dealLive(mContext, data);
                } else if (articleType.equals("7")) {
                    ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equals("8")) {
                    ActivityUtils.dealAdItemClick(mContext, data, articleType);
                }
                Loger.i("SubDetailAdapter", "SubDetailAdapter-news-list-item-onClick-data-" + data);
                DataAnalysisService.getInstance().ArticalListItemClickEvent(columnFullNameTemp, MapUtils.getString(data, "fileID"));

            }
        }
    }

    public class SubLivingReminderOnClickListener implements View.OnClickListener {
        TextView tvNewsLivingReminder;
        HashMap<String, String> hashMap;
        Date startTime;

        public SubLivingReminderOnClickListener(TextView tvNewsLivingReminder, HashMap<String, String> hashMap) {
            this.tvNewsLivingReminder = tvNewsLivingReminder;
            this.hashMap = hashMap;
            // Parsed once when the listener is built, so later edits to the map's start time are
            // not seen; onClick needs this to be non-null.
            this.startTime = DateUtils.str2Date(hashMap.get(livingKeyStartData), "yyyy-MM-dd HH:mm");
        }

        /**
         * Toggles the reminder keyed by fileID. It adds the alarm and the database row when none
         * exists, otherwise it removes both. fileID and linkID must be numeric text, or
         * Integer.valueOf throws NumberFormatException.
         */
        @Override
        public void onClick(View view) {
            ReminderBean bean = new ReminderBean();
            bean.setFileId(Integer.valueOf(hashMap.get("fileID")));
            bean.setLinkID(Integer.valueOf(hashMap.get("linkID")));
            bean.setTitle(hashMap.get("title"));
            bean.setAlarm(startTime.getTime());
            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMap.get("fileID")))) {
                // The alarm fires two minutes before the live start: 2 * 60 * 1000 = 120000 ms
                // earlier than startTime.
                ReminderHelper.addReminder(mContext, bean, startTime.getTime() - 2 * 60 * 1000);
                ReminderDbHelper.getInstance().insertLivingReminder(bean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                ReminderDbHelper.getInstance().deleteReminderLiving(bean);
                ReminderHelper.removeReminder(mContext, bean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));
            }
        }
    }

    /**
     * Unlike the ButterKnife holders, this one looks up its views with plain findViewById in field
     * initializers. A view whose ID is absent from the inflated layout is left null instead of
     * failing. Any field may therefore be null depending on the layout, and each use needs a null
     * check.
     */
    public class ViewHolderNomal extends RecyclerView.ViewHolder {

        /**
         * Field initializers run in declaration order, right after super(view) has set itemView,
         * so itemView is already valid here.
         */
        RelativeLayout video_top_layout = (RelativeLayout) itemView.findViewById(R.id.video_top_layout);
        ImageView video_top_bg = (ImageView) itemView.findViewById(R.id.video_top_bg);
        ImageButton controller_stop_play2 = (ImageButton) itemView.findViewById(R.id.controller_stop_play2);
        SeekBar bottom_progress_bar2 = (SeekBar) itemView.findViewById(R.id.bottom_progress_bar2);
        View nor_top_shadow2 = itemView.findViewById(R.id.nor_top_shadow2);
        LinearLayout ll_videoplayer = (LinearLayout) itemView.findViewById(R.id.ll_videoplayer);
        TypefaceTextView videoplayer_title = (TypefaceTextView) itemView.findViewById(R.id.videoplayer_title);
        TextView videoplayer_tag = (TextView) itemView.findViewById(R.id.videoplayer_tag);
        TextView videoplayer_source = (TextView) itemView.findViewById(R.id.videoplayer_source);
        ImageView videoplayer_eye = (ImageView) itemView.findViewById(R.id.videoplayer_eye);
        ImageView like_nor_icon = (ImageView) itemView.findViewById(R.id.like_nor_icon);
        ImageView like_sel_icon = (ImageView) itemView.findViewById(R.id.like_sel_icon);
        TypefaceTextView videoplayer_like_count = (TypefaceTextView) itemView.findViewById(R.id.videoplayer_like_count);
        TextView videoplayer_more = (TextView) itemView.findViewById(R.id.videoplayer_more);
        View videoplayer_view = itemView.findViewById(R.id.videoplayer_view);
        TextView videoplayer_Shareto = (TextView) itemView.findViewById(R.id.videoplayer_Shareto);
        ImageView videoplayer_wechatmoments = (ImageView) itemView.findViewById(R.id.videoplayer_wechatmoments);
        ImageView videoplayer_wechat = (ImageView) itemView.findViewById(R.id.videoplayer_wechat);
        LinearLayout ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);

        FrameLayout flNewsListNomalLeftImage = (FrameLayout) itemView.findViewById(R.id.fl_news_list_nomal_left_image);
        FrameLayout flNewsListNomalRightImage = (FrameLayout) itemView.findViewById(R.id.fl_news_list_nomal_right_image);
        // title
        LinearLayout layNewsNomalTitle = (LinearLayout) itemView.findViewById(R.id.item_sub_home_nomal_title_lay);
        // context
        LinearLayout layNewsNomalContext = (LinearLayout) itemView.findViewById(R.id.news_list_nomal_par_lay);

        ImageView saImgNewsImageRou = (ImageView) itemView.findViewById(R.id.sa_img_news_image_rou);
        ImageView saImgNewsImageRightRou = (ImageView) itemView.findViewById(R.id.sa_img_news_image_right_rou);
        ImageView saImgNewsImageRou1 = (ImageView) itemView.findViewById(R.id.sa_img_news_round_image1);
        ImageView saImgNewsImageRou2 = (ImageView) itemView.findViewById(R.id.sa_img_news_round_image2);
        ImageView saImgNewsImageRou3 = (ImageView) itemView.findViewById(R.id.sa_img_news_round_image3);
        TextView tvNewsItemTitle = (TextView) itemView.findViewById(R.id.tv_news_item_title);
        TextView tvNewsItemTitle1 = (TextView) itemView.findViewById(R.id.tv_news_item_title_1);
        TextView tvNewsItemAbstract = (TextView) itemView.findViewById(R.id.tv_news_item_abstract);
        ImageView imgNewsItemTag = (ImageView) itemView.findViewById(R.id.img_news_item_tag);
        ImageView imgNewsItemTag1 = (ImageView) itemView.findViewById(R.id.img_news_item_tag_1);
        TextView tvNewsItemTag = (TextView) itemView.findViewById(R.id.tv_news_item_tag);
        TextView tvNewsItemTag1 = (TextView) itemView.findViewById(R.id.tv_news_item_tag_1);
        ImageView imgCommentIco = (ImageView) itemView.findViewById(R.id.img_comment_ico);
        TextView tvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        TextView tvCommentCount1 = (TextView) itemView.findViewById(R.id.tv_comment_count_1);
        ImageView readCountIco = (ImageView) itemView.findViewById(R.id.readCount_ico);
        TextView tvReadCount = (TextView) itemView.findViewById(R.id.tv_read_count);
        TextView tvReadCount1 = (TextView) itemView.findViewById(R.id.tv_read_count_1);
        TextView tvNewsItemPublishTime = (TextView) itemView.findViewById(R.id.tv_news_item_publish_time);
        TextView tvNewsItemPublishTime1 = (TextView) itemView.findViewById(R.id.tv_news_item_publish_time_1);
        TextView tvNewsItemType = (TextView) itemView.findViewById(R.id.tv_news_item_type);
        TextView tvNewsItemLivingTime = (TextView) itemView.findViewById(R.id.tv_news_item_living_time);
        TextView tvNewsLivingReminder = (TextView) itemView.findViewById(R.id.tv_news_living_reminder);
        TextView tvNewsLivingReminderRight = (TextView) itemView.findViewById(R.id.tv_news_living_reminder_right);
        View includeNewsListItemIncludeNomal = itemView.findViewById(R.id.include_news_list_item_include_nomal);
        View includeNewsListItemIncludeNomalThreeImages = itemView.findViewById(R.id.include_news_list_item_include_nomal_three_images);
        View viewNomalLine = itemView.findViewById(R.id.view_nomal_line);

        /**
         * This is plain state, not a view. It starts as null and the constructor never sets it, so
         * a recycled holder keeps the previous item's title until it is overwritten.
         */
        String videoTitle;

        //底部布局
        LinearLayout video_bottom_layout = (LinearLayout) itemView.findViewById(R.id.video_bottom_layout);


        TextView tvNewsItemCopyright = (TextView) itemView.findViewById(R.id.tv_news_item_copyright);
        TextView tvNewsItemCopyright1 = (TextView) itemView.findViewById(R.id.tv_news_item_copyright_1);
        TextView tvVideoItemCopyright = (TextView) itemView.findViewById(R.id.tv_video_item_copyright);

        RatioFrameLayout ratio_framelayout = (RatioFrameLayout) itemView.findViewById(R.id.ratio_framelayout);
        RelativeLayout player_layout = (RelativeLayout) itemView.findViewById(R.id.player_layout);
        /**
         * All lookups have already run as field initializers by the time this body executes, so
         * nothing else is needed.
         */
        public ViewHolderNomal(View view) {
            super(view);
        }
    }

    /**
     * Inner class so that onClick can read the adapter's listener field.
     */
    class ViewHolderBig extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.news_item_big_top_view)
        View newsItemBigTopView;
        @BindView(R.id.rfl_news_item_big_image)
        RatioFrameLayout rflNewsItemBigImage;
        @BindView(R.id.img_news_item_big_image_rou)
        ImageView imgNewsItemBigImageRou;
        @BindView(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;
        @BindView(R.id.ll_news_big_title)
        LinearLayout layNewsBigTitle;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_abstract)
        TextView tvNewsItemAbstract;
        @BindView(R.id.img_comment_ico)
        ImageView imgCommentCountIco;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.readCount_ico)
        ImageView imgReadCountIco;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.tv_news_item_living_time_ico)
        ImageView imgNewsItemTimeIcon;
        @BindView(R.id.tv_news_item_living_time)
        TextView tvNewsItemLivingTime;
        // 是否为直播
        @BindView(R.id.tv_news_living_reminder)
        TextView tvNewsLivingReminder;
        @BindView(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.tv_news_item_tag_copyright)
        TextView tvNewsItemCopyright;
        @BindView(R.id.tv_news_item_tag_type)
        TextView tvNewsItemType;
        @BindView(R.id.ll_news_item_big_lay)
        LinearLayout layNewsItemBigLay;

        public ViewHolderBig(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registered once per holder at creation, not on each bind. The position is therefore
            // looked up when the click happens rather than captured earlier.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Checked on every click because the listener can be assigned or cleared at any time.
            if (listener != null) {
                // getAdapterPosition() accounts for inserts and moves made since the last bind.
                // See OnItemClickListerner for the -1 case.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Click handling is the same as in ViewHolderBig. The publish time here binds
     * R.id.tv_news_item_tag_publish_time, not tv_news_item_publish_time as in the big holder, so
     * the two layouts are not interchangeable.
     */
    class ViewHolderImageNomal extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.news_list_nomal_img_view)
        View newsListNomalImgView;
        @BindView(R.id.sa_img_news_round_image1)
        ImageView saImgNewsImageRou1;
        @BindView(R.id.sa_img_news_round_image2)
        ImageView saImgNewsImageRou2;
        @BindView(R.id.sa_img_news_round_image3)
        ImageView saImgNewsImageRou3;
        @BindView(R.id.news_list_image_station)
        LinearLayout imageStation;
        @BindView(R.id.news_list_image_count)
        TextView imagelistCount;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.tv_news_item_tag_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.img_comment_ico)
        ImageView imgCommentCount;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.readCount_ico)
        ImageView imgReadCount;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.tv_news_item_publish_time_ico)
        ImageView imgTimeIco;

        //底部布局
        @BindView(R.id.item_sub_home_nomal_context_lay)
        LinearLayout layNewsNomalContext;

        //标题布局
        @BindView(R.id.ll_news_nomal_title)
        LinearLayout layNewsNomalTitle;

        //版权字段
        @BindView(R.id.tv_news_item_tag_copyright)
        TextView tvNewsItemCopyright;

        public ViewHolderImageNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Same as in ViewHolderBig: set once, with the position read at click time.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Required bindings cover the big image, the single and triple image areas, the article block
     * and the column block. A layout missing any of these makes bind() throw.
     */
    static class ViewHolderOneSubRec extends RecyclerView.ViewHolder{

        @BindView(R.id.img_news_list_item_big_rivimage)
        ImageView imgNewsListItemBigRivImage;
        @BindView(R.id.include_news_list_item_include_big_image)
        RatioFrameLayout includeNewsListItemIncludeBigImage;
        @BindView(R.id.tv_news_item_title)
        TypefaceTextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_abstract_show)
        TypefaceTextView tvNewsItemAbstractShow;
        @BindView(R.id.include_news_list_item_include_nomal)
        RelativeLayout includeNewsListItemIncludeNomal;
        @BindView(R.id.fl_news_list_nomal_left_round_image)
        ImageView flNewsListNomalLeftRoundImage;
        @BindView(R.id.sa_img_news_raf)
        RoundAngleFrameLayout saImgNewsRaf;
        @BindView(R.id.sa_img_news_raf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @BindView(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @BindView(R.id.sa_img_news_round_image1)
        ImageView saImgNewsRoundImage1;
        @BindView(R.id.sa_img_news_round_image2)
        ImageView saImgNewsRoundImage2;
        @BindView(R.id.sa_img_news_round_image3)
        ImageView saImgNewsRoundImage3;
        @BindView(R.id.include_news_list_item_include_nomal_three_images)
        LinearLayout includeNewsListItemIncludeNomalThreeImages;
        @BindView(R.id.news_list_item_one_subscribe_recommend_article)
        LinearLayout newsListItemOneSubscribeRecommendArticle;
        //推荐专栏栏目
        @BindView(R.id.news_list_item_one_subscribe_recommend_layout)
        LinearLayout newsListItemOneSubscribeRecommendLayout;
        @BindView(R.id.tv_news_item_time)
        TypefaceTextView tvNewsItemPublishTime;
        @BindView(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;

        // 专栏
        @BindView(R.id.item_sub_home_col_iv)
        CircleImageView subColItemIv;
        @BindView(R.id.sub_col_item_name_iv)
        TypefaceTextView subColItemNameIv;
        // 专栏详情
        @BindView(R.id.sub_col_item_des_iv)
        TypefaceTextView subColItemDesIv;
        @BindView(R.id.sub_col_item_dy_iv)
        TypefaceTextView subColItemDyIv;
        @BindView(R.id.sub_col_item_dy_rv)
        RippleView subColItemDyRv;
        @BindView(R.id.sub_col_item_click)
        LinearLayout subColItemClick;

        /**
         * The parameter shadows the inherited itemView field. Both refer to the same view after
         * super().
         */
        ViewHolderOneSubRec(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
