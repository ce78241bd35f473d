/*
 * Feeds a ListView with subscription news rows that arrive as string maps, and turns each row into
 * one of 27 view types, each with its own layout and holder. Every constructor reads screen width,
 * resource flags and placeholder images into fields, then calls initData. initData splits the rows
 * into a head group, shown by a carousel at row 0, and the rest; a non-empty newsSubColumnsList
 * adds a column grid row that shifts every later position. getCount, getItemViewType and getView
 * must apply the same position arithmetic, and getHeaderType maps a row's articleType and bigPic
 * to its type. getView fills a holder for that style, then shared code sets the title, tag, time,
 * counts, status labels and dividers. At most one inline video player is kept, in ali_player and
 * lastPlayerViewHolder, and stopLastPlayer tears it down before another starts.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean;
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubHomeMoreActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubMoreActivity;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.RoundAngleFrameLayout;
import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.MoreSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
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
import com.galvovex.newaircloudCommon.util.Loger;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;
import org.json.JSONException;
import org.greenrobot.eventbus.EventBus;

 //订阅页子栏目adapter
/**
 * 订阅adapter
 */
/**
 * desc   : 订阅栏目适配器
 */
public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener {

    private static final String TAG = "SubAdapter";

	/**
	 * The view type ids run from 0 to 26, and the BIG variants take 9 to 15 rather than following
	 * their base ids. BaseAdapter requires every type to be below the type count, so this count
	 * must stay above the largest id in use.
	 */
  //数据类型总条数
    private final int type_count = 27;
  // 订阅单元-新闻标题
    private final int TYPES_TOP = 0;
    /**
     * Returned by getHeaderType for articleType 0 or 5 when isBigMode is neither 1 nor 2. getView
     * inflates item_sub_home_nomal with ViewHolderNomal, which switches to its three-image part
     * when the row has three pictures or the triple-graph flag.
     */
    private final int TYPES_0 = 1; //无图
    /**
     * Returned for articleType 1 in normal mode. It is the only type that inflates
     * item_sub_home_nomal_image with ViewHolderImageNomal, whose three frames are filled from
     * pic1, pic2 and pic3.
     */
    private final int TYPES_1 = 2; //一图不全屏
    /**
     * Returned for articleType 2 in normal mode. It shares the normal layout and is the only
     * normal type that can show a play icon, which needs the isOpenSmallWindowsPlayer boolean
     * resource.
     */
    private final int TYPES_2 = 3; //一图全屏
    /**
     * Returned for articleType 3 in normal mode. Its status label is special_title, and its time
     * comes from realPublishTime when that key is non-blank.
     */
    private final int TYPES_3 = 4; //三图或多图
    /**
     * Returned for articleType 4 in normal mode. getHeaderType replaces it with TYPES_7 when the
     * row carries a vote or ask start time.
     */
    private final int TYPES_4 = 5; //视频
    /**
     * Returned for articleType 6 in normal mode. Status handling treats these rows as live: they
     * use the live read-count flag, get no publish time, and may show a reminder button.
     */
    private final int TYPES_6 = 6; //直播
    /**
     * Returned for articleType 7 in normal mode, and also for any row whose active, vote or ask
     * start time is non-empty. getView inflates item_sub_home_active and binds it through
     * ViewHolderBig.
     */
    private final int TYPES_7 = 7; //专题
  //图文直播
    private final int TYPES_8 = 8; //幻灯片
  //新列表样式
    private final int TYPES_16 = 16; //媒体号文章
  //三张图片大图模式
    private final int TYPES_17 = 17; //活动
  //52号模板 专题内容模式
    private final int TYPES_18 = 18; //调查
  //直播样式
    private final int TYPES_19 = 19; //音频
  //本地视频
    private final int TYPES_20 = 20; //占位新闻

  // 订阅单元-新闻标题-大图模式
    private final int TYPES_0_BIG = 9; //新闻、问答大模式无图
    /**
     * Returned for articleType 1 when isBigMode is 1 or 2. The big ids 9 to 14 all inflate
     * item_sub_home_big and bind through ViewHolderBig.
     */
    private final int TYPES_1_BIG = 10; // 新闻大模式一图
    /**
     * Returned for articleType 2 in big mode. It is the only type that gets the inline
     * small-window player, and only when isOpenSmallWindowsPlayer is set.
     */
    private final int TYPES_2_BIG = 11; // 新闻大模式一图全屏
    /**
     * Returned for articleType 3 in big mode. Its big image uses ratio code 6 and a resize that
     * fixes only the width.
     */
    private final int TYPES_3_BIG = 12; // 新闻大模式多图
    /**
     * Returned for articleType 4 in big mode, unless a vote or ask start time turns the row into
     * TYPES_7. Like articleType 3 it uses ratio code 6.
     */
    private final int TYPES_4_BIG = 13; // 新闻大模式多视频
    /**
     * Returned for articleType 6 in big mode. It gets the live status label and, before the start
     * time, the reminder button.
     */
    private final int TYPES_6_BIG = 14; // 新闻大模式直播
    /**
     * Returned for articleType 7 in big mode. Unlike ids 9 to 14 it inflates
     * news_list_active_item, though it is still bound through ViewHolderBig.
     */
    private final int TYPES_7_BIG = 15; // 新闻大模式专题

  //4大样式图文直播
    private final int TYPES_21 = 21;//一键上报
  //套娃
    private final int TYPES_22 = 22; //天天问

  //抓取的网页
    private final int TYPES_23 = 23; //微直播

  //自定义长图
    private final int TYPES_24 = 24; //评论

  //调查
    private final int TYPES_25 = 25; //搜索

  //订阅排行样式
    private final int TYPES_26 = 26; //简易模式文章

    /**
     * Set for each row in getView from the row's isflag key, or -1 when blank. It picks the
     * divider: 0 gives a 0.5dp line inset 8dp on both sides, 2 gives a 4dp band, and anything else
     * gives 1dp. The grid row also passes it to ViewPagerGridView.
     */
    private int isflag = -1;
  /**
   * The caller's list, assigned rather than copied, so outside changes show on the next bind.
   * Positions from listDataList are turned back into indexes here with indexOf.
   */
  private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>(); //新闻列表
  /**
   * Filled by initData with at most topArticleNum rows whose articleType is a number from 0 to 8,
   * and handed to the header carousel. initData clears it, so the header keeps the same list
   * object.
   */
  private ArrayList<HashMap<String, String>> topDataList = new ArrayList<HashMap<String, String>>(); //置顶新闻列表
  /**
   * Rows that did not go to topDataList. When topArticleNum is 0 this is the very object held in
   * dataList, and when it is non-zero initData makes a new list each time.
   */
  private ArrayList<HashMap<String, String>> listDataList = new ArrayList<HashMap<String, String>>(); //非置顶新闻列表
  /**
   * Set only by the constructor that takes it. The recommend row (type 17) falls back to it when
   * the row map has no recSubs key: it is serialised with Gson and parsed back as RecSubsBean
   * objects.
   */
  private ArrayList<HashMap<String, String>> subRecList = new ArrayList<HashMap<String, String>>(); //推荐订阅号列表
    /**
     * Built when a logged-out recommend row is bound: up to 20 maps with id, url, name and a state
     * of "true" or "false". onSelectClick toggles the state. It is null until such a row has been
     * bound.
     */
    private ArrayList<HashMap<String, String>> mRecColStrData;
    /**
     * Public and never assigned in this class. When non-empty, getCount adds one row for the
     * column grid (type 16), and every position mapping subtracts that extra row.
     */
    public ArrayList<NewColumn> newsSubColumnsList;
  //置顶新闻的数量
    //置顶的文章数量
    public int topArticleNum;//置顶的个数
    /**
     * Passed to the header carousel and to the article and image click handlers; it stays 0 unless
     * set from outside.
     */
    public int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    /**
     * Column name reported by itemClick for click statistics. When blank, itemClick falls back to
     * column.getFullNodeName().
     */
    private String columnFullName;
    /**
     * Overwritten in getView by every row that has a cid key, so it holds the value from the last
     * such row bound. The logged-in recommend row sends it to SubHomeMoreActivityK.
     */
    String cid;
    String subName;
    /**
     * Comma-joined ids of the recommended accounts whose state is "true", rebuilt from scratch on
     * each onSelectClick and sent as the follow list.
     */
    private String selectId;//选择的订阅栏目集合id
    private String columnId = "&columnId=";
    private Context mContext;
    /**
     * Parsed from a row's bigPic only when that value is non-blank; rows without bigPic reuse the
     * value left by the previous row classified. 1 or 2 selects the big view types.
     */
    private int isBigMode = 0;//是否是大模式
    /**
     * Number of grid columns for the column grid row, taken from the showCols key of
     * column.keyword; otherwise it stays 4.
     */
    private int showCols = 4;
  //直播头部图片
    private String livingBigUrl = new String();//直播页顶部背景
  //直播关键字
    // 开始时间字段
    private String livingKeyStartData = "直播开始时间";
    /**
     * The start and end keys used for live rows are livingKeyStartData and livingKeyEndData below;
     * getLivingStatus and the reminder listener read those.
     */
    private String livingKeyStartTime = "直播开始时间";
    // 结束时间字段
    private String livingKeyEndData = "直播结束时间";
    /**
     * Passed along with livingKeyStartData to SingleSpecialHorizotalList so the horizontal special
     * list reads the same keys.
     */
    private String livingKeyEndTime = "直播结束时间";
  //活动关键字
    private String activeStartTime = "活动开始时间";
    /**
     * The end key is paired with activeStartTime in getLivingStatus and isShowPureImageLayout; a
     * row counts as an activity only when both values are present.
     */
    private String activeEndTime = "活动结束时间";
  //投票关键字
    private String voteStartTime = "投票开始时间";
    /**
     * The vote end key; getLivingStatus needs both the start and the end value before it computes
     * a status.
     */
    private String voteEndTime = "投票结束时间";
  //提问关键字
    private String askStartTime = "提问开始时间";
    /**
     * The ask end key; the ask status branch in getLivingStatus reads it with askStartTime.
     */
    private String askEndTime = "提问结束时间";
    /**
     * Cache over the application context; getAccountInfo reads the logged-in account from its
     * "login" entry.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
  //默认显示阅读数
    private boolean isShowReadCount = true;//网络请求后返回的值，根据该值动态判断是否显示阅读数
  //默认显示直播阅读数
    private boolean isShowLiveReadCount = true;//同上 直播的阅读数是否显示
  //默认显示发布时间
    private boolean isShowPublishTime = true;//同上 发布时间

  //默认显示图片加载失败的图片
	private String isShowArticleDefaultImage = "1"; //没有图片的文章是否显示默认图

  //是否显示订阅号头部
    private boolean isShowSubColumn = false;
  //订阅列表是否隐藏阅读量
    private boolean hideReadCountFromServer = false;

  //新闻列表图片位置
    private boolean newListImageIsLeft = true;
    /**
     * Side padding in dp taken from the screen width before it is split into three image columns.
     */
    private int listThreeArticalImagePadding = 28;
    String subUrl = null;
    /**
     * Row map used by the most recent getView call; when a position maps outside dataList it is a
     * new empty map, so every lookup on it returns null.
     */
    HashMap<String, String> thisMap = null;

  /**
   * Passed unchanged to the header carousel when it is created.
   */
  int topStyle = 0;//置顶新闻的样式
  //默认是四大样式
  int listStyle = 1;//新闻列表样式
  /**
   * When true, no row shows the account header (logo and name). The constructors without this
   * argument leave it true.
   */
  boolean isHideTitle = true;//新闻标题是否显示
  //有新闻列表返回的不同样式的新闻个数
    private int specialAllNum = 0;
  //判断是否连接的Wi-Fi
    private boolean isWifi = true;
    private boolean isScore;
    /**
     * Theme colour recomputed at the start of every getView. A gray theme (themeGray 1) gives
     * one_key_grey, themeGray 0 parses themeColor, and any other value uses the theme_color
     * resource. Labels, borders and getFlipperView read it.
     */
    private int dialogColor;
    /**
     * The application object cast to ThemeData, so the application class must extend ThemeData or
     * this field initialiser throws ClassCastException.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
  //快速切换栏目时的holder
    private ViewHolderQuick viewHolderQuick = null;
    /**
     * Recreated every time a logged-out recommend row is bound; onSelectClick calls
     * notifyDataSetChanged on it after toggling a selection.
     */
    private SubExpGridAdapterK mSubColAda;  // 推荐订阅适配器
  //底图标识
    private boolean recomState = false;
  //订阅号发文是否显示左下角关注按钮标识
    private boolean subFolState = false;
    /**
     * A value of -1 means no row is playing.
     */
  //记录当前播放的音频下标
    private int curPlayingIndex = -1; // 记录视频播放到的position


    /**
     * The only inline player instance. initAliPlayer creates it, stopLastPlayer and onPrepared
     * destroy it, and check2PortaitWindow can replace it with a player handed back from elsewhere.
     */
    private AliyunVodPlayerView ali_player; //阿里播放器

    /**
     * Every constructor casts the context to Activity, so passing any other Context throws
     * ClassCastException.
     */
    private Activity activity;
    /**
     * Null when the constructor that takes a column full name is used. The first two constructors
     * read column.keyword at once, so they need a non-null column.
     */
    private Column column;
  //直播是否有video类型
    private int isShowLiveVideoType = 0;//聚焦直播间未结束的视频等  0:显示视频 1:显示图片

    /**
     * These are defaults for 4:3. The constructor always reassigns them from the
     * leftImageShowNormalRatio resource.
     */
//  1.3334 ?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0
//  1.7778 ?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0
  //左图样式的图片参数与占位图
    private String leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";//左图模式文章默认 4:3
    /**
     * The same resize as leftImageShowNormalRatio but without the webp conversion; it is used when
     * the picture URL ends in .gif or .GIF.
     */
    private String leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
    /**
     * Resource shown in the left or right image slot when a row has no pic1 and
     * isShowArticleDefaultImage is "2".
     */
    private int leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
    /**
     * Placeholder for the left or right image while Glide loads, and the only image shown when the
     * theme asks for Wi-Fi checks and the device is not on Wi-Fi.
     */
    private Drawable drawableLeft;
    /**
     * 16:9 placeholder, used for big images with ratio code 5 or 6, and as the three-image
     * placeholder when that ratio is 1.7778.
     */
    private Drawable drawable169;
    /**
     * 3:1 placeholder, used for ad images and for big images whose bigPic is 2.
     */
    private Drawable drawable31;
    /**
     * Square placeholder for account logos: recommended accounts, the account header and the
     * single-account recommendation.
     */
    private Drawable drawable11;
    /**
     * 4:3 placeholder, used for three-image rows unless the three-image ratio resource is 1.7778.
     */
    private Drawable drawable43;
    /**
     * Badge drawn behind badgeView when the row has an audio file; it takes precedence over the
     * video badge.
     */
    private Drawable drawableVoice;
    private Drawable drawableVideo;
  /**
   * Set to the big row's top divider when its video starts, and read through getBottomAnchorView.
   */
  private View anChorView = null; //上一个音乐播放 View
  /**
   * Set to the second top view of the playing big row, and read through getTopAnchorView.
   */
  private View TopAnChorView = null; //顶行数据 区域
    /**
     * Screen width in pixels, read once per constructor from the default display. It sets the
     * three-image column width.
     */
    private int phoneDisplayWith;
  //三图样式的图片参数与占位图
    private float listThreeArticalImageShowNormalRatio;
    /**
     * Resize query appended to three-image URLs, chosen from the ratio resource: 240×180 for 4:3
     * and 240×135 for 16:9.
     */
    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    /**
     * Placeholder for three-image slots, and the image used for an empty slot when
     * isShowArticleDefaultImage is "2".
     */
    private Drawable drawableThree;
    /**
     * Pixel width of one of the three images; each frame is resized to this in getView.
     */
    private int listThreeImageWithPx;
    /**
     * Pixel height of one of the three images, from the width divided by the ratio resource.
     */
    private int listThreeImageHeightPx;

    /**
     * Builds the adapter for a column. It reads showCols and hideReadCount from the column's
     * keyword JSON, reads the live-video and default-image flags from resources, and splits the
     * rows. It then picks the image ratios and placeholders and computes the three-image size.
     * column must be non-null because its keyword is read before any check.
     */
    public SubAdapter(Context mContext, ArrayList<HashMap<String, String>> dataList, int topArticleNum, Column column) {
        activity = (Activity) mContext;
        this.mContext = mContext;
        this.dataList = dataList;
        this.topArticleNum = topArticleNum;
        this.column = column;
        String keyword = column.keyword;
        // keyword is optional; when blank, showCols stays 4 and read counts follow only the theme
        // and resource rules.
        if (!StringUtils.isBlank(keyword)) {

            try {
                JSONObject json = new JSONObject(keyword);
                if (json.has("showCols")) {
                    showCols = json.getInt("showCols");
                }
                // getInt throws JSONException when hideReadCount is missing. The empty catch then
                // keeps any showCols already read and leaves hideReadCountFromServer false.
                // Invalid JSON leaves both at their defaults.
                int hideReadCount = json.getInt("hideReadCount");
                if (1 == hideReadCount) {
                    hideReadCountFromServer = true;
                }
            } catch (Exception e) {
            }

        }
        try {
            // 0 lets the reminder button appear on live rows before they start, and 1 suppresses
            // it. A non-numeric resource leaves the field at 0.
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }
        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);
        // initData needs topArticleNum, which is set above. showColReadPubTimeRefresh needs
        // column, so both calls come after the fields are stored.
        initData(dataList);
        showColReadPubTimeRefresh();

        // "1.3334" means 4:3 and "1.7778" means 16:9; any other text falls into the last branch
        // and gets the 4:3 settings.
        String newListImageRatioString = mContext.getResources().getString(R.string.leftImageShowNormalRatio);
        if (newListImageRatioString.equals("1.3334")) {//4:3
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            // The themed bitmap replaces the bundled placeholder only when the theme names a
            // placeholder image and bitmap_md43.png exists in FileUtils.ImagePictures; otherwise
            // the bundled drawable is used.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md43" + ".png")).exists()) {

                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43" + ".png"));

            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (newListImageRatioString.equals("1.7778")) {//16:9
            // For 16:9 the left image is requested at 240×135, and the 16:9 themed file or the big
            // bundled drawable becomes its placeholder.
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md169" + ".png")).exists()) {

                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169" + ".png"));

            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }

        } else {
            // Fallback for any other ratio text, with the same values as the 4:3 branch.
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md43" + ".png")).exists()) {

                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43" + ".png"));

            } else {
                drawableLeft = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        // The resource value "0" puts the list image on the left; any other value puts it on the
        // right.
        newListImageIsLeft = mContext.getResources().getString(R.string.newListImageIsLeft).equals("0") ? true : false;

        // The 16:9, 3:1, 1:1 and 4:3 placeholders below each use the same rule: the themed file if
        // it exists, otherwise a bundled drawable.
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
        // The audio and video badges have no themed version.
        drawableVoice = mContext.getResources().getDrawable(R.drawable.icon_sub_voice);
        drawableVideo = mContext.getResources().getDrawable(R.drawable.icon_sub_video);

        // Passed to ViewPagerGridView for the column grid row; an empty string when the column has
        // no colLifeBg.
        livingBigUrl = (column != null && column.colLifeBg != null) ? column.colLifeBg : "";
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Screen width in pixels; it decides the width of each image in a three-image row.
        phoneDisplayWith = point.x;
        Loger.i("SubAdapter", "SubAdapter-displayWith-" + phoneDisplayWith);
        // The resource must hold a number, because Float.valueOf throws NumberFormatException
        // otherwise and nothing here catches it.
        listThreeArticalImageShowNormalRatio = Float.valueOf(mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        String ratio = mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);

        // Matched as text against the same resource, so "1.3334" and "1.7778" choose the request
        // size and placeholder. The numeric value read above drives the frame height.
        if (ratio.equals("1.3334")) {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            // The three-image placeholder takes the 4:3 drawable, which was built just above, so
            // the placeholder block has to run before this one.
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
        // With a 1080px screen and 28dp converting to 84px at density 3, each image is (1080 − 84)
        // / 3 = 332px wide. With ratio 1.3334 the height is (int) (332 / 1.3334) = 248px.
        listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
        Loger.i("SubAdapter", "SubAdapter-0-displayWith-" + listThreeImageWithPx + "，listThreeImageHeightPx：" + listThreeImageHeightPx);
    }


    /**
     * Row map of the article last opened from a list click or from the header carousel. Callers
     * read it through getCurArticleHashMap.
     */
    private HashMap<String, String> curArticleHashMap;
    /**
     * Row position recorded by the click listeners; it is passed the index they were built with.
     */
    private int curArticlePosition;

    /**
     * The bound header carousel, kept so StartHeaderScroll and StopHeaderScroll can reach it.
     */
    private ViewHolderTop viewHolderTop;
    /**
     * The big row whose layout currently hosts ali_player. stopLastPlayer restores that row's
     * cover and clears this field.
     */
    private ViewHolderBig lastPlayerViewHolder;
    /**
     * The most recently bound recommend row. onSelectClick updates its button text, so a selection
     * needs this row to have been bound.
     */
    private ViewHolderRec viewHolderRec;

    /**
     * Holder for quick-notice rows (type 18). The latest one is also kept in viewHolderQuick for
     * marquee start and stop.
     */
    static class ViewHolderQuick {
        LinearLayout newsListQuickNormalItem;
        RelativeLayout newsListQuickMarqueeItem;
        ImageView imgQuickMarquee;
        TextView tvQuickTitle;
        MarqueeView quickMarquee;
        LinearLayout layQuickMore;
        RelativeLayout txtMoreQuick;
        View vQuickTop;
        View vQuickTitle;
        /**
         * 新快讯item布局
         */
        LinearLayout layQuickItem1;
        TextView tvQuickTag1;
        TextView tvQuickItem1;
        LinearLayout layQuickItem2;
        TextView tvQuickTag2;
        TextView tvQuickItem2;
        LinearLayout layQuickItem3;
        TextView tvQuickTag3;
        TextView tvQuickItem3;

        ViewHolderQuick(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for row 0 when there are top rows; it keeps only the carousel, which is itself the
     * row view.
     */
    private static class ViewHolderTop {
        NewHeaderView newHeaderView;

    }

    /**
     * Holder for the recommend row (type 17). One layout holds both the logged-in strip of four
     * accounts and the logged-out selectable grid.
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

    // 构造函数
    public SubAdapter(Context context, ArrayList<HashMap<String, String>> article, int topArticleNum, Column column,
                      int topStyle, int listStyle, boolean isHideTitle ) {

        // Same setup as the first constructor, and it also takes the head style, list style and
        // whether the account header is hidden. column must be non-null for the same reason.
        activity = (Activity) context;
        this.mContext = context;
        this.dataList = article;
        this.topArticleNum = topArticleNum;
        this.column = column;
        this.topStyle = topStyle;
        this.listStyle = listStyle;
        this.isHideTitle = isHideTitle;

        // The keyword JSON is handled as above: showCols first, and a missing hideReadCount ends
        // the parsing without error.
        if (!StringUtils.isBlank(column.keyword)) {
            try {
                JSONObject obj = new JSONObject(column.keyword);
                if(obj.has("showCols"))
                    this.showCols = obj.getInt("showCols");
                if(1 == obj.getInt("hideReadCount"))
                    this.hideReadCountFromServer = true;

            } catch (Exception e) {

            }
        }
        // The live-video flag keeps its default of 0 if the resource is not an integer.
        try {
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        }catch (Exception e){}

        isShowArticleDefaultImage = context.getResources().getString(R.string.isShowArticleDefaultImage);
        // The rows are split before the display flags are computed, just as in the first
        // constructor.
        initData(article);
        showColReadPubTimeRefresh();

        // Same three-way ratio choice: 4:3, 16:9, and 4:3 for any other text.
        String ratioNormal = context.getResources().getString(R.string.leftImageShowNormalRatio);
        if(ratioNormal.equals("1.3334")){
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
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
        // "0" means the picture sits on the left of normal rows.
        newListImageIsLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0");
        // Themed placeholders replace the bundled drawables only when the theme names one and the
        // file exists.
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
        // Empty string unless the column carries colLifeBg.
        livingBigUrl = column != null && column.colLifeBg != null ? column.colLifeBg : "";

        // Screen width for the three-image calculation.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        phoneDisplayWith = size.x;
        Loger.i("SubAdapter","SubAdapter-displayWith-"+phoneDisplayWith);
        // Must be numeric, or Float.valueOf throws during construction.
        listThreeArticalImageShowNormalRatio = Float.valueOf(
                mContext.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        // The string is matched as text, so "1.33" would fall to the 4:3 default branch while its
        // numeric value still drives the height.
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
        // Width of one of three images: screen width minus the padding, divided by three.
        listThreeImageWithPx = (phoneDisplayWith-DisplayUtil.dip2px(mContext,listThreeArticalImagePadding))/3;
        // Height is the width divided by the configured ratio and truncated to an int.
        listThreeImageHeightPx = (int) (listThreeImageWithPx/listThreeArticalImageShowNormalRatio);

        Loger.i("SubAdapter","SubAdapter-0-displayWith-" + listThreeImageWithPx + "，listThreeImageHeightPx："+listThreeImageHeightPx);

    }

	/**
	 * Builds the adapter with only a column full name. column stays null, so no keyword is parsed,
	 * showCols stays 4, and read counts follow the theme and resource rules. livingBigUrl ends up
	 * empty, and itemClick relies on the full name when reporting clicks.
	 */
	public SubAdapter(Context context,
					  ArrayList<HashMap<String, String>> dataList, int topArticleNum,String columnFullname) {
		// The context must still be an Activity, for the window manager and the player.
		activity = (Activity) context; 
		mContext = context;
		this.dataList = dataList;
		this.columnFullName = columnFullname;
		this.topArticleNum = topArticleNum;

		// Non-numeric resource text leaves the live-video flag at 0.
		try {
			isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources()
					.getString(R.string.isLivingShowVideo));
		} catch (Exception e) {}
		isShowArticleDefaultImage = mContext.getResources()
				.getString(R.string.isShowArticleDefaultImage);
		// Splits the rows with the given topArticleNum before any display flag is computed.
		initData(dataList); 
		showColReadPubTimeRefresh();
		 // Same ratio choice as the other constructors; unknown text gets the 4:3 settings.
		 String leftShowRatio = context.getResources().getString(R.string.leftImageShowNormalRatio);
		 if(leftShowRatio.equals("1.3334")) {
				leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
				leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
				leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
				if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
					drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
				}else {
					drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
				}
			}else if (leftShowRatio.equals("1.7778")) {
				leftImageShowNormalRatio =  "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
				leftImageShowNormalRatioGif =  "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
				leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
				if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
					drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
				}else {
					drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
				}
			}else {
				leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
				leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
				leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left ;
				if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
					drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
				}else {
					drawableLeft =  context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
				}
			}

		// Same themed-or-bundled rule for the 16:9, 3:1, 1:1 and 4:3 placeholders.
		if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures+ "/bitmap_md169.png").exists()) {
			drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures+"/bitmap_md169.png"));
		}else {
			drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
		}
		if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
			drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
		}else {
			drawable31 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
		}

		if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
			drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
		}else {
			drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
		}

		if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
			drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
		}else {
			drawable43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
		}
		drawableVoice = context.getResources()
				.getDrawable(R.drawable.icon_sub_voice);
		drawableVideo = context.getResources()
				.getDrawable(R.drawable.icon_sub_video);
		// "0" puts the image on the left.
		newListImageIsLeft = context.getResources().getString(R.string.newListImageIsLeft)
				.equals("0");

		// column is null with this constructor, so this always yields an empty string.
		livingBigUrl = column != null && column.colLifeBg != null?column.colLifeBg:"";
		Loger.i("SubAdapter","SubAdapter-1-00000-");
		// Screen width in pixels for the three-image calculation.
		Display phoneDisplay = activity.getWindowManager().getDefaultDisplay();
		Point phonePoint = new Point();
		phoneDisplay.getSize(phonePoint);
		phoneDisplayWith = phonePoint.x;
		Loger.i("SubAdapter","SubAdapter-displayWith-"+phoneDisplayWith);
		// Must be numeric text, since Float.valueOf throws otherwise.
		listThreeArticalImageShowNormalRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
		String showRatio = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
		// Chooses the three-image request size and placeholder by the resource text.
		if(showRatio.equals("1.3334")) {
			threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			drawableThree = drawable43;
		}else if (showRatio.equals("1.7778")) {
			threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
			threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
			drawableThree = drawable169;
		}else {
			threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			drawableThree = drawable43;
		}
		// width of one of three images in a row, height from the configured ratio
		listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(context, listThreeArticalImagePadding))/3;
		// For example, a width of 332px at ratio 1.7778 gives a height of 186px.
		listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
		Loger.i("SubAdapter","SubAdapter-1-displayWith-"+listThreeImageWithPx+"，listThreeImageHeightPx："+listThreeImageHeightPx);
	}

  /**
   * @param context       上下文
   * @param dataList      要显示的新闻列表
   * @param topArticleNum 置顶新闻的数量
   * @param parentName    栏目全称
   * @param subRecList    推荐订阅号列表
   * @param listStyle     新闻列表样式
   * @param isHideTitle   新闻标题是否显示
   * @param thisColumn    当前栏目
   */
  public SubAdapter(Context context, ArrayList<HashMap<String, String>> dataList, int topArticleNum,
                    String parentName, ArrayList<HashMap<String, String>> subRecList, int listStyle, boolean isHideTitle, Column thisColumn) {
    // Builds the adapter for the subscription home. It adds the recommended-account list, the list
    // style, the title flag and the column. It does not parse column.keyword, so showCols stays 4
    // and hideReadCountFromServer stays false.
    activity = (Activity) context;

    mContext = context;
    this.dataList = dataList;
    this.columnFullName = parentName;
    this.topArticleNum = topArticleNum;
    // Kept for recommend rows that lack their own recSubs data.
    this.subRecList = subRecList;
    this.listStyle = listStyle;
    this.isHideTitle = isHideTitle;
    // May be null: every later use here checks it, except the "explore more" button of a
    // logged-out recommend row.
    this.column = thisColumn;
    //直播是否有video类型
    try {
      // Non-numeric resource text leaves the live-video flag at 0.
      isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
    } catch (Exception e) {

    }

    isShowArticleDefaultImage = context.getResources().getString(R.string.isShowArticleDefaultImage);

    // The split needs topArticleNum, which is assigned above.
    initData(dataList);
    showColReadPubTimeRefresh();

    //文内图比例
    String showRatio = context.getResources().getString(R.string.leftImageShowNormalRatio);
    // Same ratio choice as the other constructors.
    if (showRatio.equals("1.3334")) {
      //四比三
      leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
      leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
      leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
      if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
        drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
      } else {
        drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
      }
    } else if (showRatio.equals("1.7778")) {
      //十六比九
      leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
      leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
      leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
      if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
        drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
      } else {
        drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
      }
    } else {
      //四比三
      leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
      leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
      leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
      if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
        drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
      } else {
        drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
      }
    }
    //16：9占位图
    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
      drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
    } else {
      drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
    }
    //广告样式占位图
    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
      drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));

    } else {
      drawable31 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
    }
    //1：1占位图
    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
      drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
    } else {
      drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
    }

    //4：3占位图
    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
      drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));

    } else {
      drawable43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
    }

    drawableVoice = context.getResources().getDrawable(R.drawable.icon_sub_voice);
    drawableVideo = context.getResources().getDrawable(R.drawable.icon_sub_video);

    //影响新闻列表图片的位置
    newListImageIsLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0");
    /** 直播样式*/
    if (column != null && column.colLifeBg != null) {
      // Unlike the other constructors, livingBigUrl keeps its initial empty string when there is
      // no colLifeBg.
      livingBigUrl = column.colLifeBg;
    }

    // Screen width in pixels for the three-image frames.
    Display display = activity.getWindowManager().getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);
    phoneDisplayWith = point.x;

    // Must be numeric, or construction fails with NumberFormatException.
    listThreeArticalImageShowNormalRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));

    //三张图文的文内图比例
    String threeShowRatio = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
    // Chooses the three-image request size and placeholder by the resource text.
    if (threeShowRatio.equals("1.3334")) {
      //四比三
      threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
      threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
      drawableThree = drawable43;
    } else if (threeShowRatio.equals("1.7778")) {
      //十六比九
      threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
      threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
      drawableThree = drawable169;
    } else {
      //四比三
      threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
      threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
      drawableThree = drawable43;
    }

    // Width of one of three images in a row.
    listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mContext, listThreeArticalImagePadding)) / 3;
    // Height from that width and the configured ratio.
    listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
  }

  /**
   * 重新设置新闻数据
   *
   */
  public void setNewsDataList(ArrayList<HashMap<String, String>> dataList) {
    // Replaces the rows and splits them again with the current topArticleNum. It does not call
    // notifyDataSetChanged, so the list redraws only when the caller does.
    this.dataList = dataList;
    // initData may lower topArticleNum to the number of rows that qualified. Call setTopArticleNum
    // first when the new list should get the full head count again.
    initData(dataList);
  }

  /**
   * 重新设置新闻数据
   *
   */
  public void setNewsDataList(ArrayList<HashMap<String, String>> dataList, int specialAllNum) {
    // Same as above, and also records the count shown after the slash in special header rows.
    this.dataList = dataList;
    // Shown as the "/N" part of a special header title, for example "/5" when five specials are
    // listed.
    this.specialAllNum = specialAllNum;
    // Re-splits the rows, which also stops any inline video.
    initData(dataList);
  }

  /**
   * 重新设置置顶新闻条数
   *
   */
  public void setTopArticleNum(int topArticleNum) {
    // Only stores the value: the rows are not split again until one of the setNewsDataList methods
    // or a constructor runs initData.
    this.topArticleNum = topArticleNum;
  }

  /**
   * 重新设置新闻数据
   *
   */
  public void setNewsDataList(ArrayList<HashMap<String, String>> dataList, String parentName) {
    // Replaces the rows and the column name used for click statistics.
    this.dataList = dataList;
    this.columnFullName = parentName;
    // Re-splits so head and list rows match the new data.
    initData(dataList);
  }

  /**
   * 重新设置是否显示阅读数
   *
   */
  public void setHideReadCountFromServer(boolean hideReadCountFromServer) {
    // Recomputes only isShowReadCount; the live read count and publish time flags are left as they
    // are.
    this.hideReadCountFromServer = hideReadCountFromServer;

    // The global resource value "0" hides read counts in every case except when the theme already
    // decided.
    String string = mContext.getString(R.string.isShowReadCount);

    // Order of precedence: the theme hiding all counts, then the column's showColRead value of
    // "1", then the resource. The server flag matters only when themeData is null.
    if (themeData != null && themeData.isHideAllReadCount) {
      isShowReadCount = false;
    } else if (themeData != null && !themeData.isHideAllReadCount) {

      // A column marked "1" hides read counts even if the resource allows them.
      if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
        isShowReadCount = false;
      } else {

        /** 如果主题设置不显示阅读数时，则不显示 */
        if (!StringUtils.isBlank(string) && string.equals("0")) {
          isShowReadCount = false;
        } else {
          isShowReadCount = true;
        }
      }
    } else {

      // Without a theme, the resource's "0" still wins; otherwise the value from the server
      // decides.
      if (!StringUtils.isBlank(string) && string.equals("0")) {
        isShowReadCount = false;
      } else {
        /** 如果该参数为true，即是服务端给的值，需要更新参数 */
        isShowReadCount = !hideReadCountFromServer;
      }
    }

  }

  /**
   * Splits the rows into head and list rows and clamps topArticleNum to the number actually placed
   * in the head. It always ends by stopping any inline video, because the rows behind the player
   * may have changed.
   */
  private void initData(ArrayList<HashMap<String, String>> listCopy) {
    // With no head rows, listDataList becomes the same object as the caller's list, and
    // topDataList is left as it was.
    if (topArticleNum == 0) {
      // Sharing the object means listDataList.get(i) and dataList.indexOf agree without copying.
      this.listDataList = listCopy;
    } else {
      // Upper bound on head rows. A list of 2 rows with topArticleNum 5 can put at most 2 rows in
      // the head.
      int dataListNum = Math.min(topArticleNum, listCopy.size());
      // Cleared rather than replaced, so the carousel that holds this list sees the new contents.
      topDataList.clear();
      listDataList = new ArrayList<HashMap<String, String>>();
      // Rows are taken in order. For example, with topArticleNum 2 and articleTypes "3", "109",
      // "0", "1", the head gets "3" and "0" and the list gets "109" and "1".
      for (int i = 0; i < listCopy.size(); i++) {
        HashMap<String, String> thisMap = listCopy.get(i);

        String articleType = MapUtils.getString(thisMap, "articleType");

        //置顶类型须为数字且在0到8之间才放入置顶
        if (topDataList.size() < dataListNum && StringUtils.isNumber(articleType) && Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8) {
          //文章头部
          topDataList.add(thisMap);
        } else {
          //文章列表
          listDataList.add(thisMap);
        }
      }
      // If fewer rows qualified than requested, topArticleNum drops to that count. In the example
      // above it stays 2; with only one qualifying row it would become 1.
      topArticleNum = Math.min(topArticleNum, topDataList.size());

    }

    //播放器停下
    stopLastPlayer();

  }

    /**
     * Row count: head row (when there are head rows), plus grid row (when newsSubColumnsList is
     * non-empty), plus the rows left after the head.
     */
    @Override
    public int getCount() {

        // The grid row is counted only while newsSubColumnsList has at least one entry.
        if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
            if (topArticleNum > 0) {
                // With 10 rows, 3 of them in the head, and a grid, the count is 2 + 10 − 3 = 9.
                // When no rows are left after the head it is 2 (head and grid).
                return dataList != null && dataList.size() > topArticleNum ? 2 + dataList.size() - topArticleNum : 2;
            } else {
                // Without head rows the grid adds one: 10 rows give 11.
                return dataList != null ? 1 + dataList.size() : 1;
            }
        } else {

            // Without a grid, an empty or null list has no rows at all.
            if (dataList != null && dataList.size() != 0) {
                if (topArticleNum > 0) {
                    // With 10 rows and 3 in the head, the count is 1 + 10 − 3 = 8; when every row
                    // is in the head it is 1.
                    return dataList != null && dataList.size() > topArticleNum ? 1 + dataList.size() - topArticleNum : 1;
                } else {
                    // No head and no grid: one view per row.
                    return dataList.size();
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * 获得列表类型
     */
    @Override
    public int getItemViewType(int position) {
        // Row 0 is the carousel when there are head rows; otherwise it is the grid or the first
        // data row.
        if (position == 0) {
            if (topArticleNum == 0) {
                // isAdd true lets getHeaderType mark row 0 as the grid when a grid exists.
                return getHeaderType(position, true);
            } else {
                // TYPES_TOP, the head carousel.
                return 0;
            }
        } else { //(position>0)
            /** 置顶才处理 */
            if (topArticleNum > 0 && isShowSubColumn) {
                // isShowSubColumn becomes true only after getHeaderType has classified the grid
                // row, so these offsets apply only from then on.
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    // Row 2 is the first row after the head and the grid.
                    if (topArticleNum == 1 && position == 2) {
                        //置顶只有1条的时候
                        return getHeaderType(dataList.indexOf(listDataList.get(0)), false);
                    } else if (position >= 2) {
                        // Skips the top row and the header, so row 2 maps to the first item that
                        // is not on top.
                        return getHeaderType(dataList.indexOf(listDataList.get(position - 2)), false);
                    }
                }
            }
            // Without head rows, the grid sits at row 0, so row p shows data row p − 1.
            if (topArticleNum == 0 && isShowSubColumn) {
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    if (position > 0) {
                        // isAdd false stops a data row from being taken for the grid. For example,
                        // row 3 classifies dataList entry 2.
                        return getHeaderType(position - 1, false);
                    }
                }
            }
            // Without a grid, only the head row is skipped.
            if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
                // indexOf compares maps by content, so for two identical rows it returns the index
                // of the first.
                if (topArticleNum != 0 && topArticleNum > 0) {
                    // Only the top row is skipped here, so row 1 reads the first item that is not
                    // on top.
                    position = dataList.indexOf(listDataList.get(position - 1));
                }
            }

            // Without a grid and without head rows, the position is already the dataList index.
            return getHeaderType(position, true);

        }
    }

    /**
     * Returns the view type for the row at a dataList index. When isAdd is true and a grid exists,
     * it returns 16 for the grid slot and sets isShowSubColumn. Otherwise it derives the type from
     * articleType, isBigMode and any active, vote or ask start times.
     */
    private int getHeaderType(int position, boolean isAdd) {
        // IGNORE_ITEM_VIEW_TYPE is left when no item is read, such as a position past the end of dataList.
        int newtype = IGNORE_ITEM_VIEW_TYPE;
        // Stays null when the index is past the end of the list, and then the method returns
        // IGNORE_ITEM_VIEW_TYPE.
        HashMap<String, String> topItem = null;
        if (position == 0) {
            // Index 0 is read directly; with head rows and no grid this is whatever row dataList
            // holds first.
            topItem = dataList.get(position);
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                if (topArticleNum == 0) {
                    //如果是置顶则不做处理
                    if (isAdd && position == 0) {
                        // Set here and nowhere else in the class, so the position offsets for the
                        // grid turn on only once the grid slot has been classified.
                        isShowSubColumn = true;
                        newtype = 16;
                    }
                }
            }
        } else {
            // Without head rows, a positive index is used as is.
            if (topArticleNum == 0) {
                //没有置顶
                topItem = dataList.get(position);
                // With isAdd false this block returns nothing special, because the index is never
                // 0 in this branch.
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    if (isAdd && position == 0) {
                        isShowSubColumn = true;
                        newtype = 16;
                    }
                }
            } else {
                //有置顶的情况
                if (dataList.size() < position) {

                } else {
                    // An index equal to the size reads the last row instead. For example, with 5
                    // rows index 5 reads index 4; an index above the size leaves the row null.
                    if (dataList.size() == position && dataList.size() >= position - 1)
                        topItem = dataList.get(position - 1);
                    else
                        topItem = dataList.get(position);
                    // With head rows, row 1 is the grid slot when a grid exists.
                    if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                        if (position == 1 && isAdd) {
                            isShowSubColumn = true;
                            newtype = 16;
                        }
                    }
                }

            }
        }
        // 订阅栏目的头部(16)不取数据项
        HashMap<String, String> item = null;
        // The grid slot must not be classified as an article, so its row is ignored.
        if (newtype != 16)
            item = topItem;

        String articleType = null;
        if (item != null) {
            articleType = MapUtils.getString(item, "articleType");
            // bigPic must be numeric when present, since Integer.parseInt throws on other text. A
            // blank bigPic keeps the value from earlier rows.
            if (!StringUtils.isBlank(MapUtils.getString(item, "bigPic"))) {
                isBigMode = Integer.parseInt(MapUtils.getString(item, "bigPic"));
            }

            // Every row needs an articleType, because a Java switch on a null String throws
            // NullPointerException. Types not listed leave the result at IGNORE_ITEM_VIEW_TYPE,
            // which getView draws as an empty view.
            switch (articleType) {
                // articleType "0" and "5" share the plain article types: 9 in big mode, 1
                // otherwise.
                case "0":
                case "5":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 9;
                    } else {//传统模式
                        newtype = 1;
                    }
                    break;
                case "1":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 10;
                    } else {
                        newtype = 2;
                    }
                    break;
                case "2":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 11;
                    } else {
                        newtype = 3;
                    }
                    break;
                case "3":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 12;
                    } else {
                        newtype = 4;
                    }
                    break;
                // Ad-like rows: 13 or 5, but 7 if a vote or ask start time is present.
                case "4": {
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 13;
                    } else {
                        newtype = 5;
                    }
                    String voteValue = MapUtils.getString(item, voteStartTime);
                    String askValue = MapUtils.getString(item, askStartTime);
                    // The literal text "null", in any case, counts as absent, as does an empty
                    // string.
                    if ((voteValue != null && !"null".equalsIgnoreCase(voteValue) && voteValue.length() > 0)
                            || (askValue != null && !"null".equalsIgnoreCase(askValue) && askValue.length() > 0)) {
                        newtype = 7;
                    }
                    break;
                }
                case "6":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 14;
                    } else {
                        newtype = 6;
                    }
                    break;
                // "8" has only one type, whatever the mode.
                case "8":
                    newtype = 8;
                    break;
                case "7":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 15;
                    } else {
                        newtype = 7;
                    }
                    break;
                // "9" to "15" map in order to types 20 to 26, whatever the mode.
                case "9":
                    newtype = 20;
                    break;
                case "10":
                    newtype = 21;
                    break;
                case "11":
                    newtype = 22;
                    break;
                case "12":
                    newtype = 23;
                    break;
                case "13":
                    newtype = 24;
                    break;
                case "14":
                    newtype = 25;
                    break;
                case "15":
                    newtype = 26;
                    break;
                // "109", "110" and "111" map to the recommend row (17), quick notices (18) and
                // special header (19).
                case "109":
                    newtype = 17;
                    break;
                case "110":
                    newtype = 18;
                    break;
                case "111":
                    newtype = 19;
                    break;
            }

            // After the switch, any row with a real active, vote or ask start time becomes 7,
            // whatever its articleType. For example, an articleType "1" row with an activity start
            // time is drawn as an activity.
            String activeTime = MapUtils.getString(item, activeStartTime);
            String voteTime = MapUtils.getString(item, voteStartTime);
            String answerTime = MapUtils.getString(item, askStartTime);
            // A value is real when it is non-null, non-empty and not the text "null".
            if ((activeTime != null && !"null".equalsIgnoreCase(activeTime) && activeTime.length() > 0) || (voteTime != null && !"null".equalsIgnoreCase(voteTime) && voteTime.length() > 0)
                    || (answerTime != null && !"null".equalsIgnoreCase(answerTime) && answerTime.length() > 0)) {
                newtype = 7;
            }

        }
        // Either a type from 1 to 26, 16 for the grid, or IGNORE_ITEM_VIEW_TYPE when no row was
        // read.
        return newtype;
    }

    @Override
    public Object getItem(int position) {

        // This check is true only for a non-empty list.
        if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
            // With a grid and no head rows, row 0 is the grid and has no data.
            if (topArticleNum == 0 && position == 0) {
                return null;
            }
            // With a grid and head rows, for example with 3 head rows, position 2 returns dataList
            // index 3. Without head rows the position is used as is.
            return dataList.get(topArticleNum == 0 ? position : position + topArticleNum - 2);
        } else {
            // Without a grid, for example with 3 head rows, position 1 returns index 3. This
            // assumes the head rows are the first entries of dataList.
            return dataList.get(topArticleNum == 0 ? position : position + topArticleNum - 1);
        }

    }

    // 把评论转化成viewflipper。
    private List<View> getFlipperView(List<RecCommentsBean> dataList) {
        // One flipper page per comment, in list order, so the flipper's displayed child index is
        // also the index into the comment list.
        List<View> viewList = new ArrayList<View>();
        for (int i = 0; i < dataList.size(); i++) {
            // Each page is a fresh view with no parent; the caller adds it to the flipper.
            View view = View.inflate(mContext, R.layout.recommend_commtent_item, null);
            TypefaceTextView recommend_top_username = (TypefaceTextView) view.findViewById(R.id.recommend_top_username);
            TypefaceTextViewNoPadding recommend_top_content = (TypefaceTextViewNoPadding) view.findViewById(R.id.recommend_top_content);
            TypefaceTextView tv_commtent_describe = (TypefaceTextView) view.findViewById(R.id.recommend_bottom_content);
            TypefaceTextView see_tv = (TypefaceTextView) view.findViewById(R.id.see_tv);

            //动态设置文本框高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recommend_top_content.getLayoutParams();
            // Fixes the comment text at 42dp high so every page has the same height.
            params.height = VertifyUtils.dip2px(mContext, 42);
            recommend_top_content.setLayoutParams(params);


            RecCommentsBean recCommentsBean = dataList.get(i);
            recommend_top_content.setText(recCommentsBean.getContent());
            String userName = recCommentsBean.getUserName();
            if (!StringUtils.isBlank(userName)) {
                // Names longer than 10 characters are cut to 10 and followed by "...". For
                // example, a 12-character name shows its first 10 characters.
                if (userName.length() > 10) {
                    userName = userName.substring(0, 10) + "...";
                }
            }
            // A blank or null name is left as it is and joined into the text unchanged.
            recommend_top_username.setText("用户" + userName + "说：");
            // Caps the "original article" line at 220dp wide.
            tv_commtent_describe.setMaxWidth(VertifyUtils.dip2px(mContext, 220));//限制长度
            tv_commtent_describe.setText("原文：" + recCommentsBean.getTitle());
            // Uses the colour computed at the start of getView, so this must run after dialogColor
            // is set.
            see_tv.setTextColor(dialogColor);
            viewList.add(view);
        }
        return viewList;
    }

    /**
     * Loads one three-image slot: the placeholder alone when the theme asks for Wi-Fi and there is
     * none, otherwise the URL with the three-image resize query. GIF URLs get the query without
     * webp conversion.
     */
    private void setImageByUrl(String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // isWifi was set at the start of getView for the current row.
        if (!isWifi) {
            imageView.setImageDrawable(drawableThree);
        } else {
            // The placeholder stays in the view while Glide loads, and RESOURCE caching keeps the
            // resized image on disk.
            Glide.with(mContext)
                    .load(url + (url == null ? threeImageShowNormalRatio : ((url.endsWith(".gif") || url.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(drawableThree)
                    .into(imageView);

            // A gray theme (themeGray 1) adds a gray filter to every loaded image.
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imageView);
            }
        }
    }

    /**
     * Acts only on the last quick-notice row bound; it does nothing before such a row exists.
     */
    public void startMarqueeFlipping() {
        if (null != viewHolderQuick) {
            if (null != viewHolderQuick.quickMarquee) {
                viewHolderQuick.quickMarquee.startFlipping();
            }
        }
    }

    /**
     * Stops the same marquee; callers pair it with startMarqueeFlipping.
     */
    public void stopMarqueeFlipping() {
        if (null != viewHolderQuick) {
            if (null != viewHolderQuick.quickMarquee) {
                viewHolderQuick.quickMarquee.stopFlipping();
            }
        }
    }

    /**
     * 刷新阅读量和发布时间的显示配置。
     * 全局配置第一优先级，
     * 第二单个栏目配置。
     */
    private void showColReadPubTimeRefresh() {
        // Resource text "0" hides the counts; any other value, or an empty one, allows them.
        String showReadCountConfig = mContext.getString(R.string.isShowReadCount);
        String showLiveReadCountConfig = mContext.getString(R.string.isShowLiveReadCount);
        // The theme hides both article and live read counts.
        if (themeData != null && themeData.isHideAllReadCount) {
            isShowReadCount = false;
            isShowLiveReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) {
            // A column with showColRead "1" hides both counts before the resources are consulted.
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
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
            // Without a theme, the resources still win, and only then does the server flag decide.
            if (!StringUtils.isBlank(showReadCountConfig) && showReadCountConfig.equals("0")) {
                isShowReadCount = false;
            } else {
                // hideReadCountFromServer comes from the column keyword or from
                // setHideReadCountFromServer.
                isShowReadCount = !hideReadCountFromServer;
            }
            if (!StringUtils.isBlank(showLiveReadCountConfig) && showLiveReadCountConfig.equals("0")) {
                isShowLiveReadCount = false;
            } else {
                // The same server flag also controls live counts when there is no theme.
                isShowLiveReadCount = !hideReadCountFromServer;
            }

        }
        // Publish time follows the same order: theme, then the column's showColPubTime "1", then
        // the resource. The server flag does not affect it.
        String showPublishTimeConfig = mContext.getString(R.string.isShowPublishTime);//发布日期
        if (themeData != null && themeData.isHideAllPublishDate) {
            isShowPublishTime = false;
        } else if (themeData != null && !themeData.isHideAllPublishDate) {
            // Column-level hiding of the publish time.
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                isShowPublishTime = false;
            } else {
                if (!StringUtils.isBlank(showPublishTimeConfig) && showPublishTimeConfig.equals("0")) {
                    isShowPublishTime = false;
                } else {
                    isShowPublishTime = true;
                }
            }
        } else {
            if (!StringUtils.isBlank(showPublishTimeConfig) && showPublishTimeConfig.equals("0")) {
                isShowPublishTime = false;
            } else {
                isShowPublishTime = true;
            }
        }

    }

    /**
     * Parses the headrViewIsAutoScrollTime resource as an int delay and passes it to the carousel
     * pager. It does nothing until a header row has been bound.
     */
    public void StartHeaderScroll() {
        if (viewHolderTop != null && viewHolderTop.newHeaderView != null) {
            // The resource must be an integer, or Integer.parseInt throws.
            viewHolderTop.newHeaderView.viewPager.setPlayDelay(Integer.parseInt(mContext.getResources().getString(R.string.headrViewIsAutoScrollTime)));
        }
    }

    /**
     * Stops the carousel pager of the last bound header, if any.
     */
    public void StopHeaderScroll() {
        if (viewHolderTop != null && viewHolderTop.newHeaderView != null) {
            viewHolderTop.newHeaderView.viewPager.stopPlay();
        }
    }

    /**
     * Puts the playing row back to its cover state (cover visible, player area and progress bar
     * hidden) and destroys the player. Calling it with nothing playing does nothing.
     */
    public void stopLastPlayer() {
        if (null != lastPlayerViewHolder) {
            lastPlayerViewHolder.small_player_layout.setVisibility(View.VISIBLE);
            lastPlayerViewHolder.player_layout.setVisibility(View.GONE);
            lastPlayerViewHolder.bottom_progress_bar2.setVisibility(View.GONE);
            lastPlayerViewHolder.video_top_layout.setVisibility(View.VISIBLE);
            //获取当前的播放器实例，并且销毁
            if (null != ali_player) {
                // Destroying before clearing the reference prevents a new player from being built
                // on top of a live one.
                ali_player.onDestroy();
                ali_player = null;
            }
            // Cleared last, so check2PortaitWindow cannot reuse a row that no longer plays.
            lastPlayerViewHolder = null;
        }
    }

    /**
     * Applies a brightness value from 0 to 255 to this window only. For example, 128 becomes 128 /
     * 255 ≈ 0.502.
     */
    private void setWindowBrightness(int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 亮度范围是0到1
        lp.screenBrightness = brightness / 255f;
        // The window takes the new brightness only after the changed attributes are set back.
        window.setAttributes(lp);
    }

    /**
     * Loads a URL into the given player view without starting it. The player view and its controls
     * are hidden first, and the network timeout and retry count are set from the player config.
     */
    public void setPlaySource(AliyunVodPlayerView playerView, String videoURL, String videoTitle) {
        if (playerView == null)
            return;
        // Hides the video surface and controls until the player is ready.
        if (playerView != null && playerView.getPlayerView() != null && playerView.getmControlView() != null) {
            playerView.getPlayerView().setVisibility(View.GONE);
            playerView.getmControlView().hide(ViewAction.HideType.Normal);
        }

        // A plain URL source, with the title shown in the controls.
        UrlSource source = new UrlSource();
        source.setUri(videoURL);
        PlayerConfig rlp = playerView.getPlayerConfig();
        if (rlp != null) {
            // 5000 ms timeout with a single retry, so a dead link fails quickly.
            rlp.mNetworkTimeout = 5000;
            rlp.mNetworkRetryCount = 1;
            playerView.setPlayerConfig(rlp);
        }

        source.setTitle(videoTitle);
        // initAliPlayer turns auto-play off, so playback waits for the player's own controls.
        playerView.setLocalSource(source, false);
    }

    /**
     * Takes back a player and reattaches it to the row that started playback. lastPlayerViewHolder
     * is dereferenced, so a row must have started a video and not been stopped.
     */
    public void check2PortaitWindow(AliyunVodPlayerView currentPlayer) {
        if (currentPlayer != null) {
            // The adapter now owns this instance, so stopLastPlayer destroys it later.
            ali_player = currentPlayer;
            // Row that hosted the player before it was handed out.
            SubAdapter.ViewHolderBig viewHolderBig = lastPlayerViewHolder;
            // Clears the layout before adding, so the row never holds two players.
            viewHolderBig.player_layout.removeAllViews();
            viewHolderBig.player_layout.addView(ali_player);
        }
    }

    /**
     * Dataset index of the row whose play button was pressed last, or -1 when none has been.
     */
    public int getCurPlayingIndex() {
        return curPlayingIndex;
    }

    /**
     * False when no player exists.
     */
    public boolean isCurVideoPlaying() {
        return ali_player != null && ali_player.isPlaying();
    }

    /**
     * Top divider of the playing big row, or null before any video has started.
     */
    public View getBottomAnchorView() {
        return anChorView;
    }

    /**
     * Second top view of the playing big row.
     */
    public View getTopAnchorView() {
        return TopAnChorView;
    }

    /**
     * 创建小窗播放器，添加到列表项中并设置各监听
     */
    private void initAliPlayer(final ViewHolderBig vHolderBig, String videoTitle) {
        // Recorded first so stopLastPlayer and check2PortaitWindow know which row hosts the
        // player.
        lastPlayerViewHolder = vHolderBig;
        // Hides the cover and shows the player area.
        vHolderBig.video_top_layout.setVisibility(View.GONE);
        vHolderBig.player_layout.setVisibility(View.VISIBLE);
        // A new player per start, tinted with the theme colour and gray when the theme is gray.
        ali_player = new AliyunVodPlayerView(mContext, activity, dialogColor, themeData.themeGray == 1);
        //添加播放器到layout中
        if (vHolderBig.player_layout.getChildCount() > 0) {
            // Removes any old player view left in this row's layout.
            vHolderBig.player_layout.removeAllViews();
        }
        // Adds the player to the row's player area.
        vHolderBig.player_layout.addView(ali_player);
        if (vHolderBig.player_layout.getVisibility() != View.VISIBLE) {
            vHolderBig.player_layout.setVisibility(View.VISIBLE);
        }
        vHolderBig.video_top_layout.setVisibility(View.GONE);
        // Stops before any configuration when the layout ended up without a child.
        if (vHolderBig.player_layout.getChildCount() <= 0 && vHolderBig.player_layout.getChildAt(0) == null) {
            return;
        }

        // The player is not in cast mode here.
        ali_player.checkisCastView(false);
        // Keeps the screen on while the player is attached.
        ali_player.setKeepScreenOn(true);


        //设置缓存
        String cacheRoot = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext()) + "/video_save_cache";

        // The cache lives in a video_save_cache folder under the app's storage path.
        ali_player.setPlayingCache(true, cacheRoot, 60 * 60 /*时长, s */, 300 /*大小，MB*/);

        // The video fits inside the frame without cropping.
        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        // Auto-play is off, so the video starts only from the player's controls.
        ali_player.setAutoPlay(false);
        // Gestures are turned off in the small inline player.
        ali_player.setOpenGesture(false);
        if (ali_player.getmControlView() != null) {
            ali_player.getmControlView().isOpenSmallBack(false);
            //显示中间的播放按钮
            ali_player.getmControlView().isShowCenterPlayBtn(true);

            ali_player.getmControlView().setTitleTxt(videoTitle);
        }

        // Once the source is ready, the row shows its small player area and hides the cover.
        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("小窗视频", "===onPrepared==");
                // Parsed as (API 17 or later and activity destroyed) or player null. In either
                // case the player is dropped, so no view is touched on a dead screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed() || ali_player == null) {
                    if (ali_player != null) {
                        ali_player.onDestroy();
                    }
                    ali_player = null;
                    return;
                }

                // Shows the small player area and hides the cover.
                vHolderBig.small_player_layout.setVisibility(View.VISIBLE);
                vHolderBig.video_top_layout.setVisibility(View.GONE);

                if (ali_player.getPlayerView() != null && ali_player.getVisibility() != View.VISIBLE) {
                    ali_player.setVisibility(View.VISIBLE);
                }
            }
        });

        // Sets the progress bar maximum to the media duration when the first frame renders.
        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Media info may be absent, and then the bar keeps its old maximum.
                if (ali_player.getCurrentMediaInfo() != null) {
                    int duration = ali_player.getCurrentMediaInfo().getDuration();
                    // Progress values from the info listener share the unit of this duration.
                    vHolderBig.bottom_progress_bar2.setMax(duration);
                }

            }
        });

        // The seek listener is empty.
        ali_player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });

        // When playback ends, the row goes back to its cover, but the player instance stays until
        // stopLastPlayer.
        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Loger.d("小窗视频", "onCompletion=====播放结束");
                // Cover visible, player and progress bar hidden, the same as stopLastPlayer does.
                vHolderBig.small_player_layout.setVisibility(View.VISIBLE);
                vHolderBig.player_layout.setVisibility(View.GONE);
                vHolderBig.video_top_layout.setVisibility(View.VISIBLE);
                vHolderBig.bottom_progress_bar2.setVisibility(View.GONE);

            }
        });

        //错误监听
        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Loger.e("小窗视频", "error:" + errorInfo.getCode() + "; msg :" + errorInfo.getMsg());

            }
        });

        //亮度调节
        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                // Brightness is applied to the window and reported back to the player's own
                // display.
                setWindowBrightness(brightness);
                if (ali_player != null) {
                    ali_player.setScreenBrightness(brightness);
                }
            }
        });
        //声音
        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float volume) {
                // Volume arrives from 0 to 100 and is passed on from 0.0 to 1.0. For example, 40
                // becomes 0.4.
                ali_player.setCurrentVolume(volume / 100.0f);
            }
        });
        // When the network alert shows, the cover is hidden so it does not overlap the alert.
        ali_player.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
                // Hides the cover while the alert shows.
                vHolderBig.video_top_layout.setVisibility(View.GONE);
            }

            @Override
            public void onHideNetAlert() {

            }
        });

        // Moves the thin bottom progress bar; progress beyond the media duration is ignored.
        ali_player.setOnPlayerInfoListener(new AliyunVodPlayerView.OnPlayerInfoListener() {
            @Override
            public void mOutPlayerInfoListener(long progress) {
                int pos = (int) progress;
                // Any position greater than the duration is ignored, so the bar never overshoots.
                if (pos > ali_player.getMediaInfo().getDuration()) {
                    return;
                }
                vHolderBig.bottom_progress_bar2.setProgress(pos);

            }

        });

        if (ali_player != null && ali_player.getmControlView() != null) {
            // The thin progress bar shows only while the player controls are hidden.
            ali_player.getmControlView().setOnControlHideShowListener(new ControlView.OnControlHideShowListener() {
                @Override
                public void OnControlHideShowListener(boolean show) {
                    // Does nothing while the cover is visible, meaning no video is shown.
                    if (vHolderBig.video_top_layout.getVisibility() == View.VISIBLE)
                        return;
                    // Controls shown hide the bar, and controls hidden show it.
                    vHolderBig.bottom_progress_bar2.setVisibility(show ? View.GONE : View.VISIBLE);

                }
            });

            ali_player.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
                    // Back in full screen returns to the small inline mode.
                    if (ali_player.getScreenMode() == AliyunScreenMode.Full) {
                        ali_player.changeScreenMode(AliyunScreenMode.Small, false);
                    } else if (ali_player.getScreenMode() == AliyunScreenMode.Small) {

                    }
                }
            });

        }
    }

    public AliyunVodPlayerView getAliPlayer() {
        return this.ali_player;
    }

    /**
     * Returns the cached logged-in account, or null when the cache has no non-blank "login" entry.
     */
    public Account getAccountInfo() {
        // The account JSON is read from the cache's "login" entry.
        String tempStr = mCache.getAsString("login");
        // Null or whitespace-only text means nobody is logged in.
        if (tempStr == null || tempStr.trim().equals("")) {
            return null;
        } else {
            // Parses the cached JSON into an account.
            return Account.objectFromData(tempStr);
        }

    }

    /**
     * Json转成HashMap
     *
     * @param jsonStr
     * @return
     */
    private HashMap<String, String> beanToJson(String jsonStr) {
        // Flattens one JSON object into string values, so beans from Gson can go through the same
        // click path as row maps. For example, {"fileID":12,"title":"a"} becomes fileID "12" and
        // title "a".
        HashMap<String, String> json = new HashMap<>();
        try {
            // Invalid JSON leaves the map empty or holding the keys read before the failure.
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> it = jsonObject.keys();
            String key;
            while (it.hasNext()) {
                key = it.next().toString();
                // Nested objects and arrays become their JSON text, and a JSON null becomes the
                // text "null", which the start-time checks treat as absent.
                json.put(key, jsonObject.get(key).toString());
            }
        } catch (JSONException e) {
            // The error is printed and the partial map is still returned.
            e.printStackTrace();
        }
        return json;
    }


    /**
     * 是否显示纯图布局（活动、投票或大图直播）
     *
     * @param hashMap
     * @return
     */
    private boolean isShowPureImageLayout(HashMap<String, String> hashMap) {
        // An empty map never gets the pure-image layout.
        if (hashMap.size() <= 0) return false;

        // True for an activity with both a start and an end time.
        if (hashMap.containsKey(activeStartTime) && !StringUtils.isBlank(hashMap.get(activeStartTime))
                && !StringUtils.isBlank(hashMap.get(activeEndTime))) {
            return true;
        } else if (hashMap.containsKey(voteStartTime) && !StringUtils.isBlank(hashMap.get(voteStartTime))
                && !StringUtils.isBlank(hashMap.get(voteEndTime))) {
            return true;
        } else if (hashMap.containsKey("articleType") && hashMap.get("articleType").equalsIgnoreCase("6") && hashMap.get("bigPic") != null && !hashMap.get("bigPic").equalsIgnoreCase("0")) {
            // True for a live row (articleType "6") whose bigPic is present and not "0".
            return true;
        }
        return false;
    }


    /**
     * 点击列表模块的分发器
     *
     * @param textView 点击模块的TextView
     * @param data     该条数据的hashMap
     */
    private void itemClick(TextView textView, HashMap<String, String> data) {
        // Greys the clicked title to mark it read, adds the column name and a 480×480 logo URL to
        // the row map, and then opens the screen for the row's articleType. Types not listed open
        // nothing but are still reported to statistics.
        Loger.e("test55", "itemClick");
        // Null comes from notices and comments, which have no title view to grey.
        if (null != textView)
            textView.setTextColor(mContext.getResources().getColor(R.color.dark_gray));

        // A row without articleType does nothing at all, not even statistics.
        String articleType = MapUtils.getString(data, "articleType");
        // A real ask start time on an ad-type row sends it to the ask screen instead.
        String ask = data.get(askStartTime);

        if (articleType != null) {
            // Prefers the adapter's full name; otherwise the column's full node name, which needs
            // a non-null column.
            String columnFullColumn = "";
            // A non-blank name set by a constructor or setNewsDataList is reported instead of the
            // column's name.
            if (!StringUtils.isBlank(this.columnFullName)) {
                columnFullColumn = this.columnFullName;
            } else if (!StringUtils.isBlank(column.getFullNodeName())) {
                columnFullColumn = column.getFullNodeName();
            }
            // The account logo URL is resized to 480×480 before it is stored back in the row.
            String logoPics = data.get("suburl");
            //string后缀判断是否gif图，若true取缩放，若false取webp
            String SuffixGif = ".gif";
            String suffixGif = ".GIF";

            // A missing logo becomes an empty string rather than a resize query with no image.
            if (logoPics == null) {
                logoPics = "";
            } else {
                // GIF logos keep the resize without the webp conversion.
                if (logoPics.endsWith(SuffixGif) || logoPics.endsWith(suffixGif)) {
                    logoPics = logoPics + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0";//这里特殊处理gif不能webp处理
                } else {
                    logoPics = logoPics + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp";
                }
            }
            // These puts change the row map itself, so the row in dataList keeps both keys after
            // the click.
            data.put("columnFullColumn", columnFullColumn);
            data.put("logourl", logoPics);

            // An articleType "4" row with a real ask start time goes to the ask screen.
            if (articleType.equalsIgnoreCase("4") && (null != ask) && !"null".equalsIgnoreCase(ask) && ask.length() > 0) {
                ActivityUtils.dealAsk(mContext, data);
            } else {
                // "0" and "7" use the same article handler, and "4" and "8" the same ad handler.
                if (articleType.equalsIgnoreCase("0")) {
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
            }
            //发送统计事件
            Loger.i("SubAdapter", "SubAdapter" + "-news-list-item-onClick-data-" + data);
            // Every click on a row that has an articleType is reported with the column name and
            // the fileID.
            DataAnalysisService.getInstance().ArticalListItemClickEvent(columnFullColumn, MapUtils.getString(data, "fileID"));
        }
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
     * Click handler for a whole row or an article strip. It records the row and its index, sets
     * the static flag that a detail page is being opened, and sends the row to itemClick.
     */
    public class SubItemOnClickListener implements View.OnClickListener {

        TextView textViewTitle;
        HashMap<String, String> data;
        int curPosition;

        /**
         * A null title view is allowed; itemClick then skips greying it.
         */
        public SubItemOnClickListener(TextView textView, HashMap<String, String> data, int curPosition) {
            this.textViewTitle = textView;
            this.data = data;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View v) {
            // Recorded before routing, so a caller reading the current article sees this row.
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);

            // A static flag on NewsViewPagerFragment, set before the detail screen opens.
            NewsViewPagerFragment.isClickNewDetail = true;
            // Routes the row through itemClick.
            itemClick(textViewTitle, data);
        }
    }

    /**
     * 点击文章头时跳转操作
     */
    public class SubItemTitleOnClickListener implements View.OnClickListener {
        /**
         * Click handler for an account's logo or header. It opens that account's detail screen
         * with a shared-element transition from its image view.
         */
        HashMap<String, String> data;
        Bundle bundle;
        int curPosition;
        ImageView imageView;

        public SubItemTitleOnClickListener(ImageView imageView, HashMap<String, String> data, int curPosition, Bundle bundle) {
            this.data = data;
            this.bundle = bundle;
            this.imageView = imageView;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View v) {
            // Records the row and index before opening the screen.
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);

            // The account id comes from the map's columnID and is sent as "cid".
            String columnIds = MapUtils.getString(data, "columnID");
            // The transition pairs the tapped image with a name equal to the account id.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    Pair.create(imageView, MapUtils.getString(data, "columnID")));

            // A second tap in quick succession opens nothing.
            if (!ViewUtil.isFastDoubleClick()) {
                // Subscribe_style 0 opens SubDetailActivityK; any other value opens
                // NewSubDetailActivityK.
                int subscribe_style = mContext.getResources().getInteger(R.integer.Subscribe_style);
                Intent intent = new Intent();
                if (subscribe_style == 0) {
                    Loger.d("zzz", "SubDetailActivityK得到订阅的样式值：" + subscribe_style);
                    intent.setClass(mContext, SubDetailActivityK.class);
                } else {
                    Loger.d("zzz", "NewSubDetailActivityK得到订阅的样式值：" + subscribe_style);
                    intent.setClass(mContext, NewSubDetailActivityK.class);
                }

                intent.putExtra("cid", columnIds);

                // Adds the caller's bundle, which holds the title, full name and logo URL.
                intent.putExtras(bundle);
                // On API 16 and later the transition options go with the start; older devices
                // start without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mContext.startActivity(intent, activityOptionsCompat.toBundle());
                } else {
                    mContext.startActivity(intent);
                }
            }

        }
    }

    /**
     * Holder for recommended-comment rows (type 26): title, flipper, outer layout, click area and
     * bordered box.
     */
    static class ViewHolderRecComments {
        TypefaceTextView rec_comments_title;
        ViewFlipper rec_comments_flipper_1;
        LinearLayout rec_comments_parent_layout;
        LinearLayout click_layout;
        LinearLayout linearlayout_1;

        ViewHolderRecComments(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 检查直播中所处的状态
     *
     * @param hashMap
     * @param type    //living 直播
     *                //active 活动
     *                //vote   投票
     *                //ask    问吧
     * @return livingStatus 0：正在预热，还没开始
     * 1: 直播中
     * 2：直播结束
     */
    private HashMap<String, String> getLivingStatus(HashMap<String, String> hashMap, String type) {
        // Always returns a map, empty when the row lacks either time. livingStatus is "0" before
        // the start, "1" between start and end, and "2" after the end; only "0" and "1" also get
        // showTime.
        HashMap<String, String> livingHashMap = new HashMap<>();
        String startTimeStr = "";
        String endTimeStr = "";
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

        // Blank start or end means no status at all.
        if (StringUtils.isBlank(startTimeStr) || StringUtils.isBlank(endTimeStr)) {
            return livingHashMap;
        }

        Loger.i("SubAdapter", "SubAdapter" + "-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);

        // The current time is cut to minutes so it compares with times stored as yyyy-MM-dd HH:mm.
        Date curDate = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        Date startTime = DateUtils.str2Date(startTimeStr, "yyyy-MM-dd HH:mm");
        Date endTime = DateUtils.str2Date(endTimeStr, "yyyy-MM-dd HH:mm");

        // Unparseable times leave the map empty.
        if (startTime != null && endTime != null) {
            // An end time not after the start time gives an empty map.
            if (endTime.after(startTime)) {
                // For example, with start 10:00 and end 12:00, the time 09:30 gives "0" with the
                // remaining time until 10:00.
                if (curDate.before(startTime)) {
                    // compressDataTime formats the gap between now and the start.
                    String showTime = DateUtils.compressDataTime(null, curDate, startTime);
                    livingHashMap.put("livingStatus", "0");
                    livingHashMap.put("showTime", showTime);
                    Loger.i("SubAdapter", "SubAdapter" + "-sortLivingListData-1-" + showTime);
                } else {
                    //直播中
                    if (curDate.after(startTime) && curDate.before(endTime)) {
                        // At 11:00 the status is "1", and the time shown runs to the end.
                        String showTime = DateUtils.compressDataTime(null, curDate, endTime);
                        livingHashMap.put("livingStatus", "1");
                        livingHashMap.put("showTime", showTime);
                        //直播结束
                    } else if (curDate.after(endTime)) {
                        // At 12:30 the status is "2"; the formatted time is not stored.
                        String showTime = DateUtils.compressDataTime(null, curDate, endTime);
                        livingHashMap.put("livingStatus", "2");

                    } else {
                        // At exactly 10:00 or 12:00, minute precision makes the time neither
                        // before nor after the boundary, so the status is an empty string.
                        livingHashMap.put("livingStatus", "");
                    }
                }
            }
        }
        return livingHashMap;
    }

    /**
     * Toggles a reminder for a live row and updates the button text. A new reminder fires two
     * minutes before the start, and a second tap cancels it.
     */
    public class SubLivingReminderOnClickListener implements View.OnClickListener {
        TextView tvNewsLivingReminder;
        Date startTime;
        HashMap<String, String> hashMap;

        /**
         * The row must hold a start time parseable as yyyy-MM-dd HH:mm; it is read once, when the
         * listener is built.
         */
        public SubLivingReminderOnClickListener(TextView textView, HashMap<String, String> hashMap) {
            this.tvNewsLivingReminder = textView;
            this.hashMap = hashMap;
            // Parsed once, when the listener is built.
            this.startTime = DateUtils.str2Date(hashMap.get(livingKeyStartData), "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View v) {
            // fileID and linkID must be integer text, or Integer.valueOf throws on the tap.
            ReminderBean reminderBean = new ReminderBean();
            // fileID is the key that checkReminder and the reminder store use.
            reminderBean.setFileId(Integer.valueOf(hashMap.get("fileID")));
            reminderBean.setLinkID(Integer.valueOf(hashMap.get("linkID")));
            reminderBean.setTitle(hashMap.get("title"));
            reminderBean.setAlarm(startTime.getTime());

            // No reminder for this fileID: schedule one and store it.
            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMap.get("fileID")))) {
                // 2 × 60 × 1000 = 120000 ms before the start.
                ReminderHelper.addReminder(mContext, reminderBean, startTime.getTime() - 2 * 60 * 1000);
                // The database keeps the reminder so it can later be found and deleted.
                ReminderDbHelper.getInstance().insertLivingReminder(reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                        ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                // An existing reminder is deleted from the database and unscheduled.
                ReminderDbHelper.getInstance().deleteReminderLiving(reminderBean);
                ReminderHelper.removeReminder(mContext, reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                        ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));
            }
        }
    }


    /**
     * Called by the selection grid when a recommended account is tapped. Logged-out users go to
     * login. An account without a phone number goes to phone binding when the isMustBingPhone
     * resource is "1". Otherwise the tap toggles the selection and rebuilds selectId and the
     * button text.
     */
    @Override
    public void onSelectClick(int position) {
        // Selection works only for a logged-in user.
        if (themeData.isLogins) {
            // uType > 0 with a blank mobile number and the binding rule on sends the user to phone
            // binding instead.
            if (null != themeData.getAccountInfo() && themeData.getAccountInfo().getuType() > 0
                    && StringUtils.isBlank(themeData.getAccountInfo().getMobile()) && mContext.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBingPhone", true);
                bundle.putBoolean("isChangePhone", false);
                intent.putExtras(bundle);
                intent.setClass(mContext, NewRegisterActivity2.class);
                mContext.startActivity(intent);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_bing_phone_msg));
            } else {
                //推荐订阅栏目
                if (mRecColStrData.get(position).get("state").equals("true")) {
                    // Each entry's state is the text "true" or "false", never a boolean.
                    mRecColStrData.get(position).put("state", "false");
                    selectId = "";
                } else {
                    mRecColStrData.get(position).put("state", "true");
                }

                // Rebuilt from all entries, so the order follows the grid, not the order of taps.
                selectId = "";
                // Every entry whose state is "true" adds its id with a leading comma.
                for (int i = 0; i < mRecColStrData.size(); i++) {
                    if (mRecColStrData.get(i).get("state").equals("true")) {
                        selectId = selectId + "," + mRecColStrData.get(i).get("id");
                    }
                }

                // For example, ids 5 and 9 selected give ",5,9", which becomes "5,9" after the
                // leading comma is dropped.
                if (selectId != null && !selectId.equals("")) {
                    // The leading comma is removed before the list is sent.
                    if (selectId.substring(0, 1).equals(",")) {
                        selectId = selectId.substring(1, selectId.length());
                    }
                    // With at least one selection, the button changes to the finish text and a tap
                    // follows the selection.
                    viewHolderRec.subRecommendTv.setText(mContext.getResources().getString(R.string.sub_explore_finish));
                    recomState = true;
                } else {
                    recomState = false;
                    viewHolderRec.subRecommendTv.setText(mContext.getResources().getString(R.string.sub_explore_more));
                }
                // Redraws the grid so the toggled state shows.
                mSubColAda.notifyDataSetChanged();
            }
        } else {
            // Without login, the tap opens the login screen and selects nothing.
            mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
        }
    }

    /**
     * 显示版权地址
     *
     * @param view
     */
    private void showAndSetCopyrightView(TextView view) {
        // No context, no styling.
        if (mContext == null) return;
        // Draws a 0.5dp outline with 3dp corners in the theme colour, or gray for a gray theme,
        // and shows the view.
        GradientDrawable myGrad = new GradientDrawable();
        //设置边框
        myGrad.setStroke(DisplayUtil.dip2px(mContext, 0.5f), themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey) : Color.parseColor(themeData.themeColor));
        //设置四个角的弧度
        myGrad.setCornerRadius(DisplayUtil.dip2px(mContext, 3));
        // The same colour goes to the outline and the text.
        view.setBackgroundDrawable(myGrad);
        view.setTextColor(themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey) : Color.parseColor(themeData.themeColor));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Ids are positions, so they change when rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must stay above the largest type id in use, 26, so ListView can keep one recycle pool per
     * type.
     */
    @Override
    public int getViewTypeCount() {
        return 27;
    }

    //订阅-关注：推荐订阅号选好后的“完成”与单个订阅号的订阅按钮
    private final SubFollowPresenterIml subFollowPresenter = new SubFollowPresenterIml(new SubFollowViewK() {
        // The view callbacks are all empty; follow results come through the CallBackListener
        // passed to each subColFollow call.
        @Override
        public void subColFollow() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showError(String msg) {
        }

        @Override
        public void showException(String msg) {
        }

        @Override
        public void showNetError() {
        }
    });

    /**
     * 列表项：按 getItemViewType 取该类型的行布局和 ViewHolder（复用时按视图上记录的类型取回），
     * 再用该行的 HashMap 填充标题、图片、时间、阅读数和点击事件。
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Decided once: a reused view keeps the type it was inflated with, and a new view asks
        // getItemViewType.
        final int viewType;
        Object holder = null;
        // Views without a tag, such as the empty view for unknown types, are never reused here.
        if (convertView != null && convertView.getTag() != null) {
            //复用时按视图上记录的类型取出ViewHolder
            viewType = (Integer) convertView.getTag(R.id.WHAT_TYPE_TAG);
            // The holder tag is set together with the type tag at inflation.
            holder = convertView.getTag();
        } else {
            // The type is computed only when a new view is needed.
            viewType = getItemViewType(position);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            switch (viewType) {
                case TYPES_TOP: {
                    ViewHolderTop top = new ViewHolderTop();
                    // Built once per new head view, with the head count clamped to the rows
                    // actually present, the headrViewRatio resource as the aspect ratio, and a
                    // click listener that records the tapped row.
                    top.newHeaderView = new NewHeaderView(mContext, Math.min(topArticleNum, topDataList.size()), thisParentColumnId,
                            Double.parseDouble(mContext.getResources().getString(R.string.headrViewRatio)), hideReadCountFromServer, topStyle, column,
                            new NewHeaderViewOnClickListener() {
                                @Override
                                public void onClick(HashMap<String, String> map) {
                                    setCurArticleHashMap(map);
                                }
                            });
                    convertView = top.newHeaderView;
                    holder = top;
                    break;
                }
                // Five plain types share one layout; getView shows its left-image, right-image or
                // three-image part per row.
                case TYPES_0:
                case TYPES_2:
                case TYPES_3:
                case TYPES_4:
                case TYPES_6:
                    convertView = inflater.inflate(R.layout.item_sub_home_nomal, parent, false);
                    holder = new ViewHolderNomal(convertView);
                    break;
                case TYPES_1:
                    convertView = inflater.inflate(R.layout.item_sub_home_nomal_image, parent, false);
                    holder = new ViewHolderImageNomal(convertView);
                    break;
                case TYPES_7:
                    convertView = inflater.inflate(R.layout.item_sub_home_active, parent, false);
                    holder = new ViewHolderBig(convertView);
                    break;
                case TYPES_8:
                    convertView = inflater.inflate(R.layout.news_list_ad_item, parent, false);
                    holder = new ViewHolderAd(convertView);
                    break;
                case TYPES_0_BIG:
                case TYPES_1_BIG:
                case TYPES_2_BIG:
                case TYPES_3_BIG:
                case TYPES_4_BIG:
                case TYPES_6_BIG:
                    convertView = inflater.inflate(R.layout.item_sub_home_big, parent, false);
                    holder = new ViewHolderBig(convertView);
                    break;
                case TYPES_7_BIG:
                    convertView = inflater.inflate(R.layout.news_list_active_item, parent, false);
                    holder = new ViewHolderBig(convertView);
                    break;
                case TYPES_16:
                    convertView = inflater.inflate(R.layout.news_list_subcolumn_item, parent, false);
                    holder = new ViewHolderSubColumn(convertView);
                    break;
                case TYPES_17:
                    convertView = inflater.inflate(R.layout.item_sub_home_rec, parent, false);
                    holder = new ViewHolderRec(convertView);
                    break;
                case TYPES_18:
                    convertView = inflater.inflate(R.layout.news_list_quick_item, parent, false);
                    holder = new ViewHolderQuick(convertView);
                    break;
                case TYPES_19:
                    convertView = inflater.inflate(R.layout.news_list_special_item, parent, false);
                    holder = new ViewHolderSpecial(convertView);
                    break;
                case TYPES_20:
                    convertView = inflater.inflate(R.layout.news_list_subcolumn_item, parent, false);
                    holder = new ViewHolderRecSub(convertView);
                    break;
                case TYPES_21:
                    convertView = inflater.inflate(R.layout.news_list_item_single_subscribe, parent, false);
                    holder = new ViewHolderSingleSub(convertView);
                    break;
                case TYPES_22:
                case TYPES_25:
                    convertView = inflater.inflate(R.layout.news_list_subcolumn_item, parent, false);
                    holder = new ViewHolderSingleSpecial(convertView);
                    break;
                case TYPES_23:
                    convertView = inflater.inflate(R.layout.news_list_subcolumn_item, parent, false);
                    holder = new ViewHolderMoreSpecial(convertView);
                    break;
                case TYPES_24:
                    convertView = inflater.inflate(R.layout.news_list_item_one_subscribe_recommend, parent, false);
                    holder = new ViewHolderOneSubRec(convertView);
                    break;
                case TYPES_26:
                    convertView = inflater.inflate(R.layout.rec_comments_item_layout, parent, false);
                    holder = new ViewHolderRecComments(convertView);
                    break;
                // Returning here skips tagging, so this empty view is rebuilt each time.
                default:
                    // 没有对应样式的类型（getHeaderType 取不到数据时为 IGNORE_ITEM_VIEW_TYPE）显示为空行
                    return new View(mContext);
            }
            // Both tags are needed, because a reused view is identified by its type tag before its
            // holder is cast.
            convertView.setTag(holder);
            convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
        }

        //换算出在dataList中的下标：置顶轮播占第0行，订阅栏目占一行
        int curPosition = position;
        // With head rows and a grid, rows 0 and 1 are the head and grid, so row 4 becomes list
        // index 2.
        if (topArticleNum > 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position >= 2) {
            curPosition = position - 2;
        }
        // Without head rows, the grid takes row 0, so row 3 becomes index 2.
        if (topArticleNum == 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0 && curPosition > 0) {
            curPosition = curPosition - 1;
        }
        // Without a grid, only the head row is skipped, so row 1 becomes list index 0.
        if ((newsSubColumnsList == null || newsSubColumnsList.size() <= 0) && topArticleNum > 0) {
            curPosition = curPosition - 1;
        }
        // With head rows, the list index is turned back into a dataList index through indexOf.
        // Without them the index is used directly, because listDataList is dataList then.
        final int finalPosition = topArticleNum > 0 && curPosition >= 0 && curPosition < listDataList.size()
                ? dataList.indexOf(listDataList.get(curPosition)) : topArticleNum + curPosition;
        // Indexes outside dataList give an empty map, so every key below reads null and the row
        // draws with blanks.
        thisMap = finalPosition >= 0 && dataList.size() > finalPosition ? dataList.get(finalPosition) : new HashMap<String, String>();
        final HashMap<String, String> map = thisMap;

        // Drives the label text, time visibility, read-count text and badge choice below.
        final String articleType = MapUtils.getString(map, "articleType");
        // The title is passed through formatString before display.
        final String title = StringUtils.formatString(map.get("title"));
        // Tags longer than 8 characters are cut to their first 8.
        String tag = map.get("tag");
        // Null tags are left as they are and hidden below.
        if (tag != null && tag.length() > 8) {
            tag = tag.substring(0, 8);
        }
        // Relative time text, or null when the row has no publishTime.
        String publishTime = StringUtils.isBlank(map.get("publishTime")) ? null : DateUtils.transRelativeTime(map.get("publishTime"));
        // Special rows (articleType "3") prefer realPublishTime when present.
        if ("3".equals(articleType) && !StringUtils.isBlank(map.get("realPublishTime"))) {
            publishTime = DateUtils.transRelativeTime(map.get("realPublishTime"));
        }
        // 阅读数过万以“万”为单位保留一位小数，直播显示参与人数
        String countInfo = null;
        // countClick must be integer text when present, or Integer.parseInt throws.
        if (!StringUtils.isBlank(map.get("countClick"))) {
            // For example, 12345 gives 12345 × 0.0001 = 1.2345, rounded to 1.2 plus the 万 unit.
            // 10000 itself is shown in full. Live rows use the "people joined" suffix.
            int countClick = Integer.parseInt(map.get("countClick"));
            countInfo = (countClick > 10000 ? new BigDecimal(countClick * 0.0001d).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" : map.get("countClick"))
                    + mContext.getResources().getString("6".equals(articleType) ? R.string.people_join : R.string.people_read);
        }
        // pic1 feeds both the single-image and the big-image styles.
        final String pic1 = map.get("pic1");
        // Always three slots, possibly null, read by index in the three-image loop.
        final String[] pics = {pic1, map.get("pic2"), map.get("pic3")};
        // The flag "1" picks the new-style three-image layout.
        final boolean isTripleGraph = "1".equals(map.get("isTripleGraph"));
        // A non-blank 音频文件 value makes the badge the audio icon.
        final boolean isAudio = !StringUtils.isBlank(map.get("音频文件"));
        // These three fields keep the value from the last row that had the key, not necessarily
        // this row's value.
        if (map.containsKey("cid")) {
            cid = map.get("cid");
        }
        if (map.containsKey("subname")) {
            subName = map.get("subname");
        }
        if (map.containsKey("suburl")) {
            subUrl = map.get("suburl");
        }
        // Wi-Fi is checked only when the theme asks for it; otherwise images always load.
        isWifi = themeData != null && themeData.isWiFi ? NetworkUtils.isWifi(mContext) : true;
        // Non-blank isflag goes through StringUtils.toInt; blank gives -1.
        isflag = StringUtils.isBlank(map.get("isflag")) ? -1 : StringUtils.toInt(map.get("isflag"));
        // Recomputed per row, so every colour set below follows the current theme.
        dialogColor = themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey)
                : themeData.themeGray == 0 ? Color.parseColor(themeData.themeColor) : mContext.getResources().getColor(R.color.theme_color);

        //推荐的订阅号（未隐藏的）与推荐文章（未置顶的）
        final List<RecSubColumn.RecSubsBean> recSubs = new ArrayList<>();
        // Only articles with isTop 0 are kept.
        final List<RecSubColumn.RecArticlesBean> recArticles = new ArrayList<>();
        // The subscription home's recommend row (articleType 109) carries only subRecSize; its columns are subRecList.
        List<RecSubColumn.RecSubsBean> allRecSubs = map.containsKey("recSubs") ? RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(map.get("recSubs"))
                : viewType == TYPES_17 ? RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(new Gson().toJson(subRecList)) : null;
        // Only accounts with isHide 0 are kept, in their original order.
        for (int i = 0; allRecSubs != null && i < allRecSubs.size(); i++) {
            if (allRecSubs.get(i).getIsHide() == 0) {
                recSubs.add(allRecSubs.get(i));
            }
        }
        // Comment rows (type 26) store comments under recArticles, so they are not parsed as
        // articles.
        List<RecSubColumn.RecArticlesBean> allRecArticles = map.containsKey("recArticles") && viewType != TYPES_26 ? RecSubColumn.RecArticlesBean.arrayRecSubsBeanFromData(map.get("recArticles")) : null;
        for (int i = 0; allRecArticles != null && i < allRecArticles.size(); i++) {
            if (allRecArticles.get(i).getIsTop() == 0) {
                recArticles.add(allRecArticles.get(i));
            }
        }

        // 各样式共用的视图，在下面的 switch 中按样式取出，switch 之后统一填充
        TextView titleView = null, tagView = null, timeView = null, readView = null, commentView = null, copyrightView = null;
        // Each case fills only the views its layout has; the null ones are skipped by the shared
        // code after the switch.
        TextView typeView = null, livingTimeView = null, reminderView = null;
        ImageView badgeView = null, commentIcoView = null, subLogoView = null;
        ImageView[] threeImages = null;
        View[] threeFrames = null;
        TextView subNameView = null;
        // The whole row is the click target for opening the article.
        View subTitleLay = null, lineView = null, clickView = convertView;
        LinearLayout gallery = null;
        View galleryContent = null;

        // The style-specific part: each case either binds its widgets fully or picks out views for
        // the shared code.
        switch (viewType) {
            case TYPES_TOP:
                // Kept so the scroll controls can reach the carousel.
                viewHolderTop = (ViewHolderTop) holder;
                viewHolderTop.newHeaderView.updateDataList(topDataList);
                viewHolderTop.newHeaderView.updateTopArticleNum(topArticleNum);
                break;
            case TYPES_0:
            case TYPES_2:
            case TYPES_3:
            case TYPES_4:
            case TYPES_6: {
                // Hands the widgets of the normal layout to the shared code.
                ViewHolderNomal h = (ViewHolderNomal) holder;
                subTitleLay = h.layNewsNomalTitle;
                subLogoView = h.ivTitleNomal;
                subNameView = h.tvTitleNomal;
                lineView = h.viewNomalLine;
                typeView = h.tvNewsItemType;
                livingTimeView = h.tvNewsItemLivingTime;
                commentIcoView = h.imgCommentIco;
                // 视频可在列表中播放时显示播放图标
                boolean showPlayIcon = viewType == TYPES_2 && mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer);
                // The play icon follows the image side: the left icon for left images, the second
                // icon for right images.
                h.center_play_icon.setVisibility(showPlayIcon && newListImageIsLeft ? View.VISIBLE : View.GONE);
                h.center_play_icon2.setVisibility(showPlayIcon && !newListImageIsLeft ? View.VISIBLE : View.GONE);
                // Only articleType "0" rows switch to three images: when flagged, or when pic1,
                // pic2 and pic3 are all non-blank.
                boolean isThree = "0".equals(articleType) && (isTripleGraph || !StringUtils.isBlank(pics[0]) && !StringUtils.isBlank(pics[1]) && !StringUtils.isBlank(pics[2]));
                // The single-image and three-image parts are mutually exclusive.
                h.includeNewsListItemIncludeNomal.setVisibility(isThree ? View.GONE : View.VISIBLE);
                h.includeNewsListItemIncludeNomalThreeImages.setVisibility(isThree ? View.VISIBLE : View.GONE);
                // Three-image rows use the title, time and count views that end in 1.
                if (isThree) {
                    //三图样式
                    h.old_style_images_layout.setVisibility(isTripleGraph ? View.GONE : View.VISIBLE);
                    // The new-style strip shows only for flagged rows.
                    h.new_style_images_layout.setVisibility(isTripleGraph ? View.VISIBLE : View.GONE);
                    // The image slots come from the layout that is visible.
                    threeImages = isTripleGraph ? new ImageView[]{h.new_style_images_1, h.new_style_images_2, h.new_style_images_3}
                            : new ImageView[]{h.saImgNewsImageRou1, h.saImgNewsImageRou2, h.saImgNewsImageRou3};
                    // The frames are sized to the three-image width below.
                    threeFrames = new View[]{h.saImgNewsRaf1, h.saImgNewsRaf2, h.saImgNewsRaf3};
                    titleView = h.tvNewsItemTitle1;
                    tagView = h.tvNewsItemTag1;
                    timeView = h.tvNewsItemPublishTime1;
                    readView = h.tvReadCount1;
                    commentView = h.tvCommentCount1;
                    copyrightView = h.tvNewsItemCopyright1;
                    badgeView = h.imgNewsItemTag1;
                    h.tvNewsLivingReminder.setVisibility(View.GONE);
                    h.tvNewsLivingReminderRight.setVisibility(View.GONE);
                } else {
                    //左图或右图样式
                    h.flNewsListNomalLeftImage.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                    // Only one image side shows.
                    h.flNewsListNomalRightImage.setVisibility(newListImageIsLeft ? View.GONE : View.VISIBLE);
                    // The image view on the visible side.
                    ImageView image = newListImageIsLeft ? h.saImgNewsImageRou : h.saImgNewsImageRightRou;
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // With no pic1, "2" shows the default drawable; any other setting hides the
                    // image frame.
                    if (StringUtils.isBlank(pic1)) {
                        // isShowArticleDefaultImage "2" keeps an image slot for rows without a
                        // picture.
                        if ("2".equals(isShowArticleDefaultImage)) {
                            image.setImageResource(leftImageShowNormalDrawable);
                        } else {
                            (newListImageIsLeft ? h.flNewsListNomalLeftImage : h.flNewsListNomalRightImage).setVisibility(View.GONE);
                        }
                    } else if (!isWifi) {
                        // Off Wi-Fi, when the theme checks for it, only the placeholder is shown.
                        image.setImageDrawable(drawableLeft);
                    } else {
                        // GIF URLs get the resize without webp conversion.
                        Glide.with(mContext).load(pic1 + (pic1.endsWith(".gif") || pic1.endsWith(".GIF") ? leftImageShowNormalRatioGif : leftImageShowNormalRatio))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into(image);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(image);
                        }
                    }
                    titleView = h.tvNewsItemTitle;
                    tagView = h.tvNewsItemTag;
                    timeView = h.tvNewsItemPublishTime;
                    readView = h.tvReadCount;
                    commentView = h.tvCommentCount;
                    copyrightView = h.tvNewsItemCopyright;
                    badgeView = h.imgNewsItemTag;
                    // The reminder button on the image side is used, and the other one is hidden.
                    reminderView = newListImageIsLeft ? h.tvNewsLivingReminder : h.tvNewsLivingReminderRight;
                    (newListImageIsLeft ? h.tvNewsLivingReminderRight : h.tvNewsLivingReminder).setVisibility(View.GONE);
                }
                break;
            }
            case TYPES_1: {
                // Always uses the three-image widgets; the shared loop fills them from pic1 to
                // pic3.
                ViewHolderImageNomal h = (ViewHolderImageNomal) holder;
                subTitleLay = h.layNewsNomalTitle;
                subLogoView = h.ivTitleImageNomal;
                subNameView = h.tvTitleImageNomal;
                lineView = h.newsListNomalImgView;
                titleView = h.tvNewsItemTitle;
                tagView = h.tvNewsItemTag;
                timeView = h.tvNewsItemPublishTime;
                readView = h.tvReadCount;
                commentView = h.tvCommentCount;
                commentIcoView = h.imgCommentCount;
                copyrightView = h.tvNewsItemCopyright;
                // The old-style frames show unless the row is flagged as a triple graph.
                h.old_style_images_layout.setVisibility(isTripleGraph ? View.GONE : View.VISIBLE);
                h.new_style_images_layout.setVisibility(isTripleGraph ? View.VISIBLE : View.GONE);
                // Image views come from whichever layout is visible.
                threeImages = isTripleGraph ? new ImageView[]{h.new_style_images_1, h.new_style_images_2, h.new_style_images_3}
                        : new ImageView[]{h.saImgNewsImageRou1, h.saImgNewsImageRou2, h.saImgNewsImageRou3};
                threeFrames = new View[]{h.saImgNewsRaf1, h.saImgNewsRaf2, h.saImgNewsRaf3};
                break;
            }
            case TYPES_7:
            case TYPES_0_BIG:
            case TYPES_1_BIG:
            case TYPES_2_BIG:
            case TYPES_3_BIG:
            case TYPES_4_BIG:
            case TYPES_6_BIG:
            case TYPES_7_BIG: {
                // Shared by the active type (7) and every big type (9 to 15).
                final ViewHolderBig h = (ViewHolderBig) holder;
                subTitleLay = h.layNewsBigTitle;
                subLogoView = h.ivTitleBig;
                subNameView = h.tvTitleBig;
                lineView = h.newsItemBigTopView;
                titleView = h.tvNewsItemTitle;
                tagView = h.tvNewsItemTag;
                timeView = h.tvNewsItemPublishTime;
                readView = h.tvReadCount;
                commentView = h.tvCommentCount;
                commentIcoView = h.imgCommentCountIco;
                copyrightView = h.tvNewsItemCopyright;
                badgeView = h.imgNewsItemTag;
                typeView = h.tvNewsItemType;
                livingTimeView = h.tvNewsItemLivingTime;
                reminderView = h.tvNewsLivingReminder;
                // 隐藏标题时为纯图样式：标签和状态压在图片上
                boolean hideBigTitle = "1".equals(map.get("isHidTitle"));
                // The pure-image look needs the title hidden and an activity, vote or big live
                // row.
                boolean pureImage = hideBigTitle && isShowPureImageLayout(map);
                // A hidden title removes the bottom text area and shows the extra margins instead.
                h.news_bottom_layout.setVisibility(hideBigTitle ? View.GONE : View.VISIBLE);
                h.new_style_top_margin.setVisibility(hideBigTitle ? View.VISIBLE : View.GONE);
                h.new_style_bottom_margin.setVisibility(hideBigTitle ? View.VISIBLE : View.GONE);
                // The bottom shade appears only in the pure-image look.
                h.bottom_shape.setVisibility(pureImage ? View.VISIBLE : View.GONE);
                // With the title hidden, the tag moves onto the image corner.
                h.news_style_angle.setVisibility(hideBigTitle && !StringUtils.isBlank(tag) ? View.VISIBLE : View.GONE);
                h.news_style_angle.setText(tag);
                // The status label and time move onto the image in the pure-image look.
                h.tv_news_item_type_angle.setVisibility(pureImage ? View.VISIBLE : View.GONE);
                // The time on the image needs a non-blank publish time.
                h.tv_news_item_living_time_angle.setVisibility(pureImage && !StringUtils.isBlank(publishTime) ? View.VISIBLE : View.GONE);
                h.tv_news_item_living_time_angle.setText(publishTime);
                // 多图样式只用于新闻三图
                boolean isThree = isTripleGraph && "0".equals(articleType);
                // The three-image layout replaces the single big image.
                h.old_style_images_layout.setVisibility(isThree ? View.GONE : View.VISIBLE);
                h.new_style_images_layout.setVisibility(isThree ? View.VISIBLE : View.GONE);
                // Three-image rows use the new-style strip.
                if (isThree) {
                    threeImages = new ImageView[]{h.new_style_images_1, h.new_style_images_2, h.new_style_images_3};
                } else {
                    // 大图比例：专题与广告 6:1，bigPic 为 2 时 3:1，其余 16:9
                    int sizeScale = "3".equals(articleType) || "4".equals(articleType) ? 6 : "2".equals(map.get("bigPic")) ? 3 : 5;
                    // Ratio code 6 for special and ad rows, 3 when bigPic is "2", and 5 otherwise.
                    h.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    // 3:1 images use the 3:1 placeholder; ratio codes 5 and 6 use the 16:9 one.
                    Drawable bigHolder = sizeScale == 3 ? drawable31 : drawable169;
                    h.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Without a picture or without Wi-Fi, only the placeholder is shown.
                    if (StringUtils.isBlank(pic1) || !isWifi) {
                        h.imgNewsItemBigImageRou.setImageDrawable(bigHolder);
                    } else {
                        // Code 6 resizes to width 720 and keeps the aspect; code 3 asks for
                        // 720×240 (3:1) and code 5 for 720×405 (about 1.7778).
                        String suffix = sizeScale == 6 ? "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0"
                                : "?x-oss-process=image/resize,m_fill,w_720,h_" + (sizeScale == 3 ? 240 : 405) + ",limit_0/auto-orient,0";
                        // The webp conversion is added only when the URL is not a GIF; failures
                        // show the placeholder.
                        Glide.with(mContext).load(pic1 + suffix + (pic1.endsWith(".gif") || pic1.endsWith(".GIF") ? "" : "/format,webp"))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(bigHolder).error(bigHolder).into(h.imgNewsItemBigImageRou);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(h.imgNewsItemBigImageRou);
                        }
                    }
                }
                // 大图视频可在列表中小窗播放
                boolean smallPlayer = viewType == TYPES_2_BIG && mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer);
                // The small player frame appears when bigPic is "1"; otherwise only a centred play
                // icon is drawn.
                h.small_player_layout.setVisibility(smallPlayer && "1".equals(map.get("bigPic")) ? View.VISIBLE : View.GONE);
                // The play icon without the inline frame just clicks the row.
                h.center_play_icon.setVisibility(smallPlayer && !"1".equals(map.get("bigPic")) ? View.VISIBLE : View.GONE);
                // Video rows get the inline player controls.
                if (smallPlayer) {
                    // The row view is captured for the icon's click.
                    final View rowView = convertView;
                    h.center_play_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Forwards to the row's click listener, which is set after this
                            // switch, so the icon opens the article.
                            rowView.performClick();
                        }
                    });
                    // videoTime must be integer text, or Long.valueOf throws.
                    String videoTime = map.get("videoTime");
                    // Zero or blank hides the duration badge.
                    boolean hasTime = !StringUtils.isBlank(videoTime) && Long.valueOf(videoTime) > 0L;
                    h.right_bottom_time.setVisibility(hasTime ? View.VISIBLE : View.GONE);
                    if (hasTime) {
                        // formatTimeS formats the duration for the badge.
                        h.right_bottom_time.setText(DateUtils.formatTimeS(Long.valueOf(videoTime)));
                    }
                    h.videoplayer_title.setText(title);
                    // The play button starts inline playback in this row.
                    h.controller_stop_play2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dataset index of the row being played.
                            curPlayingIndex = finalPosition;
                            // 登录用户首次观看该视频记积分
                            if (ReaderApplication.getInstace().isLogins && !ReadStatusHelper.isRead(mContext, MapUtils.getInteger(map, "fileID"))) {
                                // The behaviour is committed only when an account is cached.
                                Account accountInfo = getAccountInfo();
                                if (accountInfo != null) {
                                    // Behaviour code "5" is committed with the user id.
                                    JifenBehaviorService.getInstance().CommitJiFenUserBehavior("5", "" + accountInfo.getUid());
                                }
                            }
                            // Must run before initAliPlayer. It destroys the current player and
                            // frees the previous row, and after initAliPlayer it would destroy the
                            // new player instead.
                            stopLastPlayer();
                            // Builds a new player inside this row.
                            initAliPlayer(h, title);
                            // Anchors for callers that track the playing row's position.
                            anChorView = h.newsItemBigTopView;
                            TopAnChorView = h.news_item_big_top_view2;
                            // The source is set after the player exists, because ali_player is
                            // null until initAliPlayer.
                            setPlaySource(ali_player, map.get("videoUrl"), title);
                        }
                    });
                }
                break;
            }
            case TYPES_8: {
                // Ad rows take their image from imgUrl, not pic1.
                ViewHolderAd h = (ViewHolderAd) holder;
                subTitleLay = h.layNewsItemTitle;
                subLogoView = h.ivAdTitle;
                subNameView = h.tvAdTitle;
                lineView = h.vSubHomeAd;
                titleView = h.tvNewsItemTitle;
                // The ad label uses the theme colour.
                h.tvSubHomeAd.setTextColor(dialogColor);
                // Ad rows read imgUrl.
                String imgUrl = map.get("imgUrl");
                h.imgNewsItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Without an image or without Wi-Fi, the 3:1 placeholder is shown.
                if (StringUtils.isBlank(imgUrl) || !isWifi) {
                    h.imgNewsItemImage.setImageDrawable(drawable31);
                } else {
                    // GIF ads keep their original URL and the layout's current ratio.
                    if (!imgUrl.endsWith(".gif") && !imgUrl.endsWith(".GIF")) {
                        // 广告图比例由 sizeScale 指定，默认 6:1
                        int sizeScale = StringUtils.isNumber(map.get("sizeScale")) ? Integer.parseInt(map.get("sizeScale")) : 6;
                        // Non-numeric sizeScale falls back to 6.
                        h.layoutAdRatio.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                        // Other ads are requested at 720×240 as webp.
                        imgUrl = imgUrl + "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp";
                    }
                    // The 3:1 placeholder shows while loading.
                    Glide.with(mContext).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).into(h.imgNewsItemImage);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(h.imgNewsItemImage);
                    }
                }
                break;
            }
            case TYPES_16:
                //订阅栏目宫格
                gallery = ((ViewHolderSubColumn) holder).layoutGallery;
                // A new grid view is built on every bind; the shared gallery code replaces the old
                // one.
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    // The grid gets the column list, the column count, the live background and
                    // this row's isflag.
                    galleryContent = new ViewPagerGridView(mContext, newsSubColumnsList, showCols, livingBigUrl, isflag);
                }
                break;
            case TYPES_17: {
                //推荐订阅号：登录后显示前四个，未登录时显示可多选的宫格
                viewHolderRec = (ViewHolderRec) holder;
                // Final copy for the listeners below.
                final ViewHolderRec h = viewHolderRec;
                // Logged-in and logged-out parts are mutually exclusive.
                h.itemSubHomeRecLogins.setVisibility(themeData.isLogins ? View.VISIBLE : View.GONE);
                h.itemSubHomeRecLogouts.setVisibility(themeData.isLogins ? View.GONE : View.VISIBLE);
                // Logged in: up to four account tiles, each opening its account.
                if (themeData.isLogins) {
                    // Four fixed slots; any slot past the account count is hidden.
                    LinearLayout[] lays = {h.layRecItem1, h.layRecItem2, h.layRecItem3, h.layRecItem4};
                    ImageView[] images = {h.ivRecItem1, h.ivRecItem2, h.ivRecItem3, h.ivRecItem4};
                    TextView[] names = {h.tvRecItem1, h.tvRecItem2, h.tvRecItem3, h.tvRecItem4};
                    // For example, with 2 accounts slots 3 and 4 are hidden.
                    for (int i = 0; i < 4; i++) {
                        // Any slot past the account count is hidden.
                        lays[i].setVisibility(i < recSubs.size() ? View.VISIBLE : View.GONE);
                        if (i >= recSubs.size()) {
                            continue;
                        }
                        RecSubColumn.RecSubsBean sub = recSubs.get(i);
                        // A null account name shows as empty text.
                        names[i].setText(sub.getColumnName() == null ? "" : sub.getColumnName());
                        images[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                        images[i].setAdjustViewBounds(true);
                        if (!isWifi) {
                            images[i].setImageDrawable(drawable11);
                        } else {
                            Glide.with(mContext).load(sub.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(images[i]);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(images[i]);
                            }
                        }
                        // The minimal row for the title click: only the account id.
                        HashMap<String, String> subMap = new HashMap<>();
                        subMap.put("columnID", "" + sub.getColumnID());
                        String logo = sub.getImgUrl();
                        Bundle bundle = new Bundle();
                        bundle.putString("news_title", sub.getColumnName());
                        bundle.putString("columnFullName", sub.getColumnName());
                        // GIF logos keep the resize without the webp conversion.
                        bundle.putString("logourl", logo + (logo != null && (logo.endsWith(".gif") || logo.endsWith(".GIF"))
                                ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                        // A tile tap opens that account's detail screen.
                        lays[i].setOnClickListener(new SubItemTitleOnClickListener(images[i], subMap, finalPosition, bundle));
                    }
                    // The "more" title shows only when there are at least four accounts.
                    h.tvRecTitle.setVisibility(recSubs.size() >= 4 ? View.VISIBLE : View.GONE);
                    // "More" opens the account list with the cid field.
                    h.layRecTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap needs at least four accounts and no quick second tap.
                            if (recSubs.size() >= 4 && !ViewUtil.isFastDoubleClick()) {
                                Intent intent = new Intent(mContext, SubHomeMoreActivityK.class);
                                intent.putExtra("cid", cid);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    // 最多二十个，state 记录是否选中（onSelectClick 切换）
                    mRecColStrData = new ArrayList<HashMap<String, String>>();
                    // At most 20 accounts enter the selectable grid, all unselected.
                    for (int i = 0; i < Math.min(recSubs.size(), 20); i++) {
                        HashMap<String, String> recMap = new HashMap<String, String>();
                        recMap.put("id", "" + recSubs.get(i).getColumnID());
                        recMap.put("url", "" + recSubs.get(i).getImgUrl());
                        recMap.put("name", "" + recSubs.get(i).getColumnName());
                        // Every account starts unselected.
                        recMap.put("state", "false");
                        mRecColStrData.add(recMap);
                    }
                    // A fresh bind clears any earlier selection.
                    selectId = "";
                    recomState = false;
                    // The adapter itself receives the grid's selection taps.
                    mSubColAda = new SubExpGridAdapterK(mRecColStrData, mContext, activity, this);
                    h.subRecommendGv.setAdapter(mSubColAda);
                    ViewGroup.LayoutParams params = h.subRecommendGv.getLayoutParams();
                    // The height fits every row of four: (n + 3) / 4 rows of 120dp plus 20dp. For
                    // example, 9 accounts give 3 rows, which is 360dp + 20dp.
                    params.height = (mRecColStrData.size() + 3) / 4 * DisplayUtil.dip2px(mContext, 120) + DisplayUtil.dip2px(mContext, 20);
                    h.subRecommendGv.setLayoutParams(params);
                    h.subRecommendTv.setText(mContext.getResources().getString(R.string.sub_explore_more));
                    h.subRecommendTv.setTextColor(dialogColor);
                    ((GradientDrawable) h.subRecommendTv.getBackground()).setStroke(1, dialogColor);
                    // The button either browses more accounts or follows the selection.
                    h.subRecommendTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A quick second tap is ignored.
                            if (ViewUtil.isFastDoubleClick()) {
                                return;
                            }
                            // With nothing selected, the button opens SubMoreActivity for this
                            // column, which needs a non-null column.
                            if (!recomState) {
                                Intent intent = new Intent(mContext, SubMoreActivity.class);
                                intent.putExtra("cid", String.valueOf(column.columnId));
                                mContext.startActivity(intent);
                                return;
                            }
                            //关注选中的订阅号
                            Account account = themeData.getAccountInfo();
                            // Follows every selected id in one request, with follow type "1", the
                            // user id (empty if none) and the push client id.
                            subFollowPresenter.subColFollow(account != null ? account.getUid() + "" : "", selectId, "1",
                                    PushManager.getInstance().getClientid(ReaderApplication.applicationContext), new CallBackListener<String>() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            // Blank results are treated as a failed follow.
                                            FolSubscribeBean bean = StringUtils.isBlank(result) ? null : FolSubscribeBean.objectFromData(result);
                                            // Starts false for this response.
                                            subFolState = false;
                                            // True if any of the returned ids reports success.
                                            for (int i = 0; bean != null && bean.getCids() != null && i < bean.getCids().size(); i++) {
                                                subFolState = subFolState || bean.getCids().get(i).isSuccess();
                                            }
                                            // On success the button returns to "explore more" and
                                            // a sticky event lets other screens refresh.
                                            if (subFolState) {
                                                recomState = false;
                                                h.subRecommendTv.setText(mContext.getResources().getString(R.string.sub_explore_more));
                                                // Posted sticky, so a subscriber registered later
                                                // still receives it.
                                                EventBus.getDefault().postSticky(new MessageEvent.SubRecStateMessEvent(true));
                                            }
                                            // The toast reports success or failure by the combined
                                            // result.
                                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                                                    mContext.getResources().getString(subFolState ? R.string.sub_dy_success : R.string.sub_dy_fail));
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            // Network failure gives the same failure toast.
                                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_fail));
                                        }
                                    });
                        }
                    });
                }
                break;
            }
            case TYPES_18: {
                //快讯：滚动公告或最多三条
                viewHolderQuick = (ViewHolderQuick) holder;
                // Kept so startMarqueeFlipping and stopMarqueeFlipping can reach it.
                final ViewHolderQuick h = viewHolderQuick;
                // Without notice data the row keeps whatever a reused view showed before.
                if (StringUtils.isBlank(map.get("noticeJson"))) {
                    break;
                }
                // Stopped before the new titles are set, so a reused view does not keep flipping
                // its old list.
                h.quickMarquee.stopFlipping();
                // Parses the notice JSON.
                final NoticeColumn notice = NoticeColumn.objectFromData(map.get("noticeJson"));
                final List<NoticeColumn.ListBean> notices = notice.getList();
                // "More" opens the notice column's list screen.
                View.OnClickListener moreClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ViewUtil.isFastDoubleClick()) {
                            Intent intent = new Intent(mContext, NewsColumnListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("column", ExchangeColumnBean.exchangeNoticeColumn(notice));
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                };
                // noticeType 2 shows a scrolling marquee; any other value shows up to three static
                // lines.
                boolean marquee = notice.getColumn().getNoticeType() == 2;
                h.newsListQuickMarqueeItem.setVisibility(marquee ? View.VISIBLE : View.GONE);
                h.newsListQuickNormalItem.setVisibility(marquee ? View.GONE : View.VISIBLE);
                h.vQuickTop.setVisibility(View.VISIBLE);
                // The marquee variant shows the column image and scrolling titles.
                if (marquee) {
                    Glide.with(mContext).load(notice.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.new_list_quick_item_image).fitCenter().into(h.imgQuickMarquee);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(h.imgQuickMarquee);
                    }
                    List<String> marqueeTitles = new ArrayList<>();
                    // Shows the smaller of noticeCount and the number of notices.
                    for (int i = 0; i < Math.min(notice.getColumn().getNoticeCount(), notices.size()); i++) {
                        marqueeTitles.add(notices.get(i).getTitle());
                    }
                    // Starts the marquee with the collected titles.
                    h.quickMarquee.startWithList(marqueeTitles);
                    h.quickMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int itemPosition) {
                            // The notice bean goes through Gson and beanToJson so itemClick gets a
                            // row-shaped map.
                            itemClick(null, beanToJson(new Gson().toJson(notices.get(itemPosition))));
                        }
                    });
                    h.imgQuickMarquee.setOnClickListener(moreClick);
                    // "More" appears only with more than one notice.
                    h.txtMoreQuick.setVisibility(notices.size() > 1 ? View.VISIBLE : View.GONE);
                    h.txtMoreQuick.setOnClickListener(moreClick);
                } else {
                    String columnName = notice.getColumn().getColumnName();
                    // Column names longer than 6 characters are cut to 6.
                    h.tvQuickTitle.setText(columnName != null && columnName.length() > 6 ? columnName.substring(0, 6) : columnName);
                    h.vQuickTitle.setBackgroundColor(dialogColor);
                    LinearLayout[] lays = {h.layQuickItem1, h.layQuickItem2, h.layQuickItem3};
                    TextView[] items = {h.tvQuickItem1, h.tvQuickItem2, h.tvQuickItem3};
                    TextView[] tags = {h.tvQuickTag1, h.tvQuickTag2, h.tvQuickTag3};
                    // At most three lines, and no more than articleSize or the number of notices.
                    int shown = Math.min(Math.min(notice.getColumn().getArticleSize(), 3), notices.size());
                    // Slots past the count are hidden.
                    for (int i = 0; i < 3; i++) {
                        lays[i].setVisibility(i < shown ? View.VISIBLE : View.GONE);
                        if (i >= shown) {
                            continue;
                        }
                        final NoticeColumn.ListBean item = notices.get(i);
                        String itemTag = item.getTag();
                        items[i].setText(item.getTitle());
                        tags[i].setVisibility(StringUtils.isBlank(itemTag) ? View.GONE : View.VISIBLE);
                        // Tags are cut to 3 characters.
                        tags[i].setText(itemTag != null && itemTag.length() > 3 ? itemTag.substring(0, 3) : itemTag);
                        tags[i].setTextColor(dialogColor);
                        ((GradientDrawable) tags[i].getBackground()).setStroke(1, dialogColor);
                        // Each line opens its notice through itemClick.
                        lays[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                itemClick(null, beanToJson(new Gson().toJson(item)));
                            }
                        });
                    }
                    // "More" appears when articleSize is at least 3.
                    h.layQuickMore.setVisibility(notice.getColumn().getArticleSize() >= 3 ? View.VISIBLE : View.GONE);
                    h.layQuickMore.setOnClickListener(moreClick);
                }
                break;
            }
            case TYPES_19: {
                //专题栏目头：序号/总数、栏目名、更多
                ViewHolderSpecial h = (ViewHolderSpecial) holder;
                // A missing or blank specialJson leaves the row as it was.
                final NewsSpecialDataResponse.ColumnEntity columnEntity = StringUtils.isBlank(map.get("specialJson")) ? null
                        : NewsSpecialDataResponse.ColumnEntity.objectFromData(map.get("specialJson"));
                // Stops when there is no special data.
                if (columnEntity == null) {
                    break;
                }
                // 专题栏目可单独隐藏阅读数和发布时间
                showColReadPubTimeRefresh();
                // These overrides stay in the fields, so rows bound after this header also follow
                // them until showColReadPubTimeRefresh runs again.
                if ("1".equals(columnEntity.showColRead)) {
                    isShowReadCount = false;
                    isShowLiveReadCount = false;
                }
                // The special column can hide the publish time in the same way.
                if ("1".equals(columnEntity.showColPubTime)) {
                    isShowPublishTime = false;
                }
                // A present specialSub shows a position such as "2", and the title becomes "/5
                // name" when five specials are listed.
                String specialSub = map.get("specialSub");
                // Hidden when the row has no specialSub.
                h.tvSpecialNum.setVisibility(specialSub != null ? View.VISIBLE : View.GONE);
                h.tvSpecialNum.setText(specialSub);
                h.tvSpecialNum.setTextColor(dialogColor);
                // The total comes from setNewsDataList with specialAllNum.
                h.tvSpecialTitle.setText(specialSub != null ? "/" + specialAllNum + "   " + columnEntity.getColumnName() : columnEntity.getColumnName());
                // INVISIBLE keeps the space, so titles line up whether or not "more" is shown.
                h.tvSpecialMore.setVisibility(columnEntity.hasMore ? View.VISIBLE : View.INVISIBLE);
                h.tvSpecialMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ViewUtil.isFastDoubleClick()) {
                            Intent intent = new Intent(mContext, NewsColumnListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("column", ExchangeColumnBean.exchangeSpecialColumn(columnEntity));
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            }
            case TYPES_20:
                // Horizontal list of recommended accounts.
                gallery = ((ViewHolderRecSub) holder).layoutGallery;
                // Built only when visible accounts remain.
                if (recSubs.size() > 0) {
                    // A new list view on every bind, placed by the gallery code.
                    galleryContent = new SubHorizotalList(activity, mContext, map.get("recName"), map.get("parentID"), recSubs, 1, map.get("recTag"), 1);
                }
                break;
            case TYPES_21: {
                //单个订阅号
                final ViewHolderSingleSub h = (ViewHolderSingleSub) holder;
                // A blank recName shows empty text.
                h.singleSubTv.setText(StringUtils.isBlank(map.get("recName")) ? "" : map.get("recName"));
                // Only the first visible account is shown.
                if (recSubs.size() > 0) {
                    RecSubColumn.RecSubsBean sub = recSubs.get(0);
                    Glide.with(mContext).load(sub.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_big).into(h.itemSingleSubTitleCiv);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(h.itemSingleSubTitleCiv);
                    }
                    // The minimal row for the title click: only the account id.
                    HashMap<String, String> subMap = new HashMap<>();
                    subMap.put("columnID", "" + sub.getColumnID());
                    String logo = sub.getImgUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("news_title", sub.getColumnName());
                    bundle.putString("columnFullName", sub.getColumnName());
                    bundle.putString("logourl", logo + (logo != null && (logo.endsWith(".gif") || logo.endsWith(".GIF"))
                            ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                    // The "more" area opens that account's detail screen.
                    h.singleSubMore.setOnClickListener(new SubItemTitleOnClickListener(h.itemSingleSubTitleCiv, subMap, finalPosition, bundle));
                }
                break;
            }
            case TYPES_22:
            case TYPES_25:
                // Types 22 and 25 share the single-special list.
                gallery = ((ViewHolderSingleSpecial) holder).layoutGallery;
                // Built only when visible articles remain.
                if (recArticles.size() > 0) {
                    // The list gets this row's map, the live and activity keys, and the current
                    // read-count and time flags.
                    galleryContent = new SingleSpecialHorizotalList(mContext, map.get("recName"), map.get("recType"), map.get("parentID"), recArticles, 1, recSubs,
                            hideReadCountFromServer, map.get("recTag"), livingKeyStartData, livingKeyEndData, map, activeStartTime, isShowReadCount, isShowPublishTime, 1);
                }
                break;
            case TYPES_23:
                // Horizontal list of several specials.
                gallery = ((ViewHolderMoreSpecial) holder).layoutGallery;
                // Built only when visible accounts remain.
                if (recSubs.size() > 0) {
                    galleryContent = new MoreSpecialHorizotalList(mContext, map.get("recName"), map.get("parentID"), recSubs, 1, map.get("recTag"), 1);
                }
                break;
            case TYPES_24: {
                //单个订阅号推荐：订阅号信息、订阅按钮和它的一篇文章
                final ViewHolderOneSubRec h = (ViewHolderOneSubRec) holder;
                // Hidden first and shown again only if an article exists, so a reused view does
                // not keep the previous article.
                h.newsListItemOneSubscribeRecommendLayout.setVisibility(View.GONE);
                // Without an account the header keeps whatever the reused view showed.
                if (recSubs.size() == 0) {
                    break;
                }
                // Only the first visible account is shown.
                final RecSubColumn.RecSubsBean sub = recSubs.get(0);
                h.subColItemNameIv.setText(sub.getColumnName());
                h.subColItemDesIv.setText(sub.getDescription());
                Glide.with(mContext).load(sub.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(h.subColItemIv);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(h.subColItemIv);
                }
                // The text shows whether the user is already subscribed.
                h.subColItemDyIv.setText(mContext.getResources().getString(sub.isIsSubscribed() ? R.string.sub_ydy : R.string.sub_jdy));
                // Subscribed accounts get a grey button; others get the theme colour.
                h.subColItemDyIv.setTextColor(sub.isIsSubscribed() ? mContext.getResources().getColor(R.color.text_color_999) : dialogColor);
                ((GradientDrawable) h.subColItemDyIv.getBackground().mutate()).setStroke(DisplayUtil.dip2px(mContext, 1.0f),
                        sub.isIsSubscribed() ? mContext.getResources().getColor(R.color.text_color_aaa) : dialogColor);
                // The ripple uses the theme colour.
                h.subColItemDyRv.setRippleColor(dialogColor, 0);
                // The tap follows or unfollows, after the same login and phone-binding checks as
                // the selection grid.
                h.subColItemDyIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read before the checks below.
                        Account account = themeData.getAccountInfo();
                        // Without login, the tap opens the login screen.
                        if (!themeData.isLogins) {
                            mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                        } else if (account != null && account.getuType() > 0 && StringUtils.isBlank(account.getMobile())
                                && mContext.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                            // Phone binding is required when the isMustBingPhone rule is on.
                            Intent intent = new Intent(mContext, NewRegisterActivity2.class);
                            intent.putExtra("isBingPhone", true);
                            intent.putExtra("isChangePhone", false);
                            mContext.startActivity(intent);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_bing_phone_msg));
                        } else {
                            // type 1 订阅，0 取消订阅
                            subFollowPresenter.subColFollow(account != null ? account.getUid() + "" : "", "" + sub.getColumnID(), sub.isIsSubscribed() ? "0" : "1",
                                    PushManager.getInstance().getClientid(ReaderApplication.applicationContext), new CallBackListener<String>() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            // Blank results change nothing and show no toast.
                                            FolSubscribeBean bean = StringUtils.isBlank(result) ? null : FolSubscribeBean.objectFromData(result);
                                            // Only the first returned id is checked.
                                            if (bean != null && bean.getCids() != null && bean.getCids().size() > 0) {
                                                // Success updates the state; failure still shows the
                                                // server message.
                                                if (bean.getCids().get(0).isSuccess()) {
                                                    // The returned type "0" means unsubscribed; anything
                                                    // else counts as subscribed.
                                                    sub.setIsSubscribed(!"0".equals(bean.getType()));
                                                    // 订阅列表据此刷新
                                                    EventBus.getDefault().postSticky(new MessageEvent.SubRecStateMessEvent(true));
                                                    // Carries the id and type so list screens can update
                                                    // the matching account.
                                                    EventBus.getDefault().postSticky(new MessageEvent.FreshListME(true, bean.getCids().get(0).getCid(), bean.getType()));
                                                    // Redraws so the button shows the new state.
                                                    notifyDataSetChanged();
                                                }
                                                // The server message is shown in both outcomes.
                                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "" + bean.getCids().get(0).getMsg());
                                            }
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_fail));
                                        }
                                    });
                        }
                    }
                });
                // The minimal row for the title click: only the account id.
                HashMap<String, String> subMap = new HashMap<>();
                subMap.put("columnID", "" + sub.getColumnID());
                String logo = sub.getImgUrl();
                Bundle bundle = new Bundle();
                bundle.putString("news_title", sub.getColumnName());
                bundle.putString("columnFullName", sub.getColumnName());
                bundle.putString("logourl", logo + (logo != null && (logo.endsWith(".gif") || logo.endsWith(".GIF"))
                        ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                // Tapping the account info opens its detail screen.
                h.subColItemClick.setOnClickListener(new SubItemTitleOnClickListener(h.subColItemIv, subMap, finalPosition, bundle));
                // Without an article only the account part shows.
                if (recArticles.size() == 0) {
                    break;
                }
                //该订阅号的一篇文章：大图、三图或左图
                RecSubColumn.RecArticlesBean article = recArticles.get(0);
                // The article part becomes visible.
                h.newsListItemOneSubscribeRecommendLayout.setVisibility(View.VISIBLE);
                // Blank publish times show empty text.
                h.tvNewsItemPublishTime.setText(StringUtils.isBlank(article.getPublishTime()) ? "" : DateUtils.transRelativeTime(article.getPublishTime()));
                h.tvNewsItemTitle.setText(StringUtils.formatString(article.getTitle()));
                // Read articles get the greyed title colour.
                h.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(ReadStatusHelper.isRead(mContext, article.getFileID()) ? R.color.dark_gray : R.color.new_list_text_color_nomal));
                // The article bean is flattened to a map so the usual row click path handles it.
                h.newsListItemOneSubscribeRecommendArticle.setOnClickListener(new SubItemOnClickListener(h.tvNewsItemTitle, beanToJson(new Gson().toJson(article)), finalPosition));
                // Three images when bigPic is 0 and the article is type 1 or has three non-blank
                // pictures.
                boolean three = article.getBigPic() == 0 && (article.getArticleType() == 1
                        || !StringUtils.isBlank(article.getPic1()) && !StringUtils.isBlank(article.getPic2()) && !StringUtils.isBlank(article.getPic3()));
                // Non-zero bigPic shows the big image.
                h.includeNewsListItemIncludeBigImage.setVisibility(article.getBigPic() != 0 ? View.VISIBLE : View.GONE);
                h.includeNewsListItemIncludeNomalThreeImages.setVisibility(three ? View.VISIBLE : View.GONE);
                // The left image shows only for a non-big, non-three article with a pic1.
                h.includeNewsListItemIncludeNomal.setVisibility(article.getBigPic() == 0 && !three && !StringUtils.isBlank(article.getPic1()) ? View.VISIBLE : View.GONE);
                // Each slot loads through setImageByUrl.
                if (three) {
                    setImageByUrl(article.getPic1(), h.saImgNewsRoundImage1);
                    setImageByUrl(article.getPic2(), h.saImgNewsRoundImage2);
                    setImageByUrl(article.getPic3(), h.saImgNewsRoundImage3);
                } else if (article.getBigPic() == 0) {
                    if (!StringUtils.isBlank(article.getPic1())) {
                        setImageByUrl(article.getPic1(), h.flNewsListNomalLeftRoundImage);
                    }
                } else {
                    // bigPic 2 uses 3:1 (720×240); any other non-zero value uses ratio code 5
                    // (720×405).
                    int sizeScale = article.getBigPic() == 2 ? 3 : 5;
                    Drawable bigHolder = sizeScale == 3 ? drawable31 : drawable169;
                    h.includeNewsListItemIncludeBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    h.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String bigPic = article.getPic1();
                    // Placeholder only without a picture or without Wi-Fi.
                    if (StringUtils.isBlank(bigPic) || !isWifi) {
                        h.imgNewsListItemBigRivImage.setImageDrawable(bigHolder);
                    } else {
                        // GIFs skip the webp conversion.
                        Glide.with(mContext).load(bigPic + "?x-oss-process=image/resize,m_fill,w_720,h_" + (sizeScale == 3 ? 240 : 405) + ",limit_0/auto-orient,0"
                                + (bigPic.endsWith(".gif") || bigPic.endsWith(".GIF") ? "" : "/format,webp"))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(bigHolder).error(bigHolder).into(h.imgNewsListItemBigRivImage);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(h.imgNewsListItemBigRivImage);
                        }
                    }
                }
                break;
            }
            case TYPES_26: {
                //推荐评论：轮播显示，点击打开当前显示的评论所属文章
                final ViewHolderRecComments h = (ViewHolderRecComments) holder;
                // Rows without recArticles hide the whole block.
                h.rec_comments_parent_layout.setVisibility(map.containsKey("recArticles") ? View.VISIBLE : View.GONE);
                if (!map.containsKey("recArticles")) {
                    break;
                }
                // The comments are parsed from recArticles.
                final List<RecCommentsBean> comments = RecCommentsBean.arrayListBeanFromData(map.get("recArticles"));
                // Falls back to the default title text when recName is absent.
                h.rec_comments_title.setText(map.containsKey("recName") ? map.get("recName") : "推荐评论");
                h.rec_comments_title.setTextColor(dialogColor);
                // A bordered background, tinted with the theme colour below.
                Drawable border = mContext.getResources().getDrawable(R.drawable.rec_border_color_bg);
                // SRC_IN recolours the border with the theme colour while keeping its shape.
                border.setColorFilter(dialogColor, PorterDuff.Mode.SRC_IN);
                h.linearlayout_1.setBackgroundDrawable(border);
                // Stopped before the pages are replaced.
                h.rec_comments_flipper_1.stopFlipping();
                // Old pages are removed, so a reused view does not pile up pages from earlier
                // binds.
                h.rec_comments_flipper_1.removeAllViews();
                for (View flipperView : getFlipperView(comments)) {
                    h.rec_comments_flipper_1.addView(flipperView);
                }
                // Pages change every 3000 ms with fade animations.
                h.rec_comments_flipper_1.setFlipInterval(3000);
                h.rec_comments_flipper_1.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.flipper_fade_in));
                h.rec_comments_flipper_1.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.flipper_fade_out));
                // A single comment stays still.
                if (comments.size() > 1) {
                    h.rec_comments_flipper_1.startFlipping();
                }
                // A tap opens the article of the comment on screen.
                h.click_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty list ignores the tap.
                        if (comments.isEmpty()) {
                            return;
                        }
                        // The displayed child index matches the comment index because pages were
                        // added in list order.
                        RecCommentsBean comment = comments.get(h.rec_comments_flipper_1.getDisplayedChild());
                        HashMap<String, String> articleMap = new HashMap<>();
                        articleMap.put("fileID", "" + comment.getFileID());
                        articleMap.put("title", "" + comment.getTitle());
                        articleMap.put("articleType", "" + comment.getArticleType());
                        // Reuses the row click path with a minimal map and no title to grey.
                        new SubItemOnClickListener(null, articleMap, finalPosition).onClick(v);
                    }
                });
                break;
            }
            default:
                break;
        }

        //共用的文字：标题（已读变灰）、标签、发布时间、阅读数、评论数、版权
        if (titleView != null) {
            // Shared text for every style that supplied a title view.
            titleView.setText(title);
            // Read rows get the greyed title colour.
            titleView.setTextColor(mContext.getResources().getColor(ReadStatusHelper.isRead(mContext, MapUtils.getInteger(map, "fileID")) ? R.color.dark_gray : R.color.new_list_text_color_nomal));
            // The whole row opens the article.
            clickView.setOnClickListener(new SubItemOnClickListener(titleView, map, finalPosition));
        }
        // Shared tag display.
        if (tagView != null) {
            // Blank tags are hidden.
            tagView.setVisibility(StringUtils.isBlank(tag) ? View.GONE : View.VISIBLE);
            tagView.setText(tag);
            tagView.setTextColor(dialogColor);
        }
        // Shared publish time display.
        if (timeView != null) {
            timeView.setText(publishTime);
            // Live rows never show a publish time; other rows need the global flag and a non-blank
            // time.
            timeView.setVisibility(isShowPublishTime && !StringUtils.isBlank(publishTime) && !"6".equals(articleType) ? View.VISIBLE : View.GONE);
        }
        // Shared read-count display.
        if (readView != null) {
            readView.setText(countInfo);
            // Live rows follow the live read-count flag; other rows follow the article flag.
            readView.setVisibility(("6".equals(articleType) ? isShowLiveReadCount : isShowReadCount) && countInfo != null ? View.VISIBLE : View.GONE);
        }
        // Shared comment-count display.
        if (commentView != null) {
            // Only a positive number of comments shows the count and its icon.
            boolean showDiscuss = StringUtils.isNumber(map.get("countDiscuss")) && StringUtils.toInt(map.get("countDiscuss")) > 0;
            commentView.setText(map.get("countDiscuss"));
            commentView.setVisibility(showDiscuss ? View.VISIBLE : View.GONE);
            if (commentIcoView != null) {
                commentIcoView.setVisibility(showDiscuss ? View.VISIBLE : View.GONE);
            }
        }
        // Hidden by default; shown with the themed outline only when isCopyright is "1".
        if (copyrightView != null) {
            copyrightView.setVisibility(View.GONE);
            if ("1".equals(map.get("isCopyright"))) {
                showAndSetCopyrightView(copyrightView);
            }
        }
        //视频或音频角标
        if (badgeView != null) {
            // The badge shows for video rows (articleType "2") and audio rows.
            badgeView.setVisibility("2".equals(articleType) || isAudio ? View.VISIBLE : View.GONE);
            // Audio wins over video when a row has both.
            badgeView.setBackgroundDrawable(isAudio ? drawableVoice : drawableVideo);
        }
        //三图：每张宽为屏宽减边距后的三分之一，高按配置的比例，图间距6dp
        for (int i = 0; threeFrames != null && i < 3; i++) {
            // Every frame gets the computed width and height.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) threeFrames[i].getLayoutParams();
            params.width = listThreeImageWithPx;
            params.height = listThreeImageHeightPx;
            // The first two frames get a 6dp right margin and the last none, matching the padding
            // taken from the width.
            params.rightMargin = i < 2 ? DisplayUtil.dip2px(mContext, 6) : 0;
            threeFrames[i].setLayoutParams(params);
        }
        // Shared loading of the three image slots.
        if (threeImages != null) {
            for (int i = 0; i < 3; i++) {
                threeImages[i].setVisibility(View.VISIBLE);
                // An empty slot shows the three-image placeholder when the default-image setting
                // is "2", and is hidden otherwise.
                if (!StringUtils.isBlank(pics[i])) {
                    setImageByUrl(pics[i], threeImages[i]);
                } else if ("2".equals(isShowArticleDefaultImage)) {
                    threeImages[i].setImageDrawable(drawableThree);
                } else {
                    threeImages[i].setVisibility(View.GONE);
                }
            }
        }
        //订阅号头部：订阅号的头像和名称，点击进入订阅号
        if (subTitleLay != null) {
            // Read from this row, not from the subName and subUrl fields, which may hold another
            // row's values.
            String rowSubName = map.get("subname");
            String rowSubUrl = map.get("suburl");
            // Shown only when titles are not hidden and the row has an account name.
            subTitleLay.setVisibility(isHideTitle || StringUtils.isBlank(rowSubName) ? View.GONE : View.VISIBLE);
            if (!isHideTitle && !StringUtils.isBlank(rowSubName)) {
                subNameView.setText(rowSubName);
                // The account logo uses the square placeholder.
                Glide.with(mContext).load(rowSubUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(subLogoView);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(subLogoView);
                }
                Bundle bundle = new Bundle();
                bundle.putString("news_title", rowSubName);
                bundle.putString("columnFullName", rowSubName);
                // GIF logos keep the resize without the webp conversion.
                bundle.putString("logourl", rowSubUrl + (rowSubUrl != null && (rowSubUrl.endsWith(".gif") || rowSubUrl.endsWith(".GIF"))
                        ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                // The header opens the account's detail screen.
                subTitleLay.setOnClickListener(new SubItemTitleOnClickListener(subLogoView, map, finalPosition, bundle));
            }
        }
        //专题、直播、活动、投票、问答的状态标签，未开始和进行中显示时间，直播预告可设提醒
        if (typeView != null) {
            // Live rows (articleType "6") take precedence, then activity, vote and ask start
            // times; rows with none of these get no status.
            String statusType = "6".equals(articleType) ? "living" : !StringUtils.isBlank(map.get(activeStartTime)) ? "active"
                    : !StringUtils.isBlank(map.get(voteStartTime)) ? "vote" : !StringUtils.isBlank(map.get(askStartTime)) ? "ask" : null;
            // Rows without a status type get an empty map.
            HashMap<String, String> statusMap = statusType == null ? new HashMap<String, String>() : getLivingStatus(map, statusType);
            String status = statusMap.get("livingStatus");
            // 0 means no label; the type view is hidden.
            int label = 0;
            // Special rows always show the special label, whatever their times.
            if ("3".equals(articleType)) {
                label = R.string.special_title;
            } else if ("living".equals(statusType)) {
                // Live rows: preview, on air, ended, or a plain live label when the status is
                // empty.
                label = "0".equals(status) ? R.string.live_prepare : "1".equals(status) ? R.string.live_going : "2".equals(status) ? R.string.live_gone : R.string.special_living;
            } else if (statusType != null) {
                // Activity, vote and ask rows: waiting before the start, ongoing (with its own ask
                // text), then a replay label per kind; an empty status gives the plain kind label.
                label = "0".equals(status) ? R.string.special_wait_start
                        : "1".equals(status) ? ("ask".equals(statusType) ? R.string.special_starting_ask : R.string.special_starting)
                        : "2".equals(status) ? ("active".equals(statusType) ? R.string.special_active_back : "vote".equals(statusType) ? R.string.special_vote_back : R.string.special_ask_back)
                        : ("active".equals(statusType) ? R.string.special_active : "vote".equals(statusType) ? R.string.special_vote : R.string.special_ask);
            }
            // A rounded outline in the theme colour.
            GradientDrawable typeDrawable = new GradientDrawable();
            typeDrawable.setCornerRadius(8.0f);
            typeDrawable.setStroke(1, dialogColor);
            // Active and big rows also have a label on the image corner, which gets the same text
            // and style.
            TextView[] typeViews = viewType == TYPES_7 || viewType >= TYPES_0_BIG && viewType <= TYPES_7_BIG
                    ? new TextView[]{typeView, ((ViewHolderBig) holder).tv_news_item_type_angle} : new TextView[]{typeView};
            for (TextView labelView : typeViews) {
                if (label != 0) {
                    labelView.setText(label);
                    labelView.setTextColor(dialogColor);
                    labelView.setBackgroundDrawable(typeDrawable);
                }
            }
            // A label of 0 hides the type view.
            typeView.setVisibility(label != 0 ? View.VISIBLE : View.GONE);
            // The countdown shows only before the start or while ongoing, and only when a time was
            // computed.
            boolean showTime = ("0".equals(status) || "1".equals(status)) && statusMap.get("showTime") != null;
            livingTimeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
            // The suffix reads as time until the start for status "0" and as time until the end
            // otherwise.
            livingTimeView.setText(statusMap.get("showTime") + mContext.getResources().getString("0".equals(status) ? R.string.special_start : R.string.special_end));
            // Only layouts with a reminder button get one.
            if (reminderView != null) {
                // Reminders are offered only for live rows that have not started, and only when
                // isShowLiveVideoType is 0.
                boolean canRemind = "living".equals(statusType) && "0".equals(status) && isShowLiveVideoType == 0;
                reminderView.setVisibility(canRemind ? View.VISIBLE : View.GONE);
                if (canRemind) {
                    // The text reflects whether a reminder already exists for this fileID, which
                    // must be integer text.
                    reminderView.setText(ReminderHelper.checkReminder(mContext, Integer.valueOf(map.get("fileID"))) ? R.string.special_alert_start : R.string.special_add_alert);
                    reminderView.setBackgroundColor(dialogColor);
                    // A new listener per bind, built from this row's map.
                    reminderView.setOnClickListener(new SubLivingReminderOnClickListener(reminderView, map));
                }
            }
        }
        //分隔线：isflag 为 0 时细线缩进，为 2 时粗线，其余 1dp
        if (lineView != null) {
            // Divider size from isflag.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lineView.getLayoutParams();
            // For example, isflag 0 gives a 0.5dp line, 2 a 4dp band, and -1 or any other value
            // 1dp.
            params.height = DisplayUtil.dip2px(mContext, isflag == 0 ? 0.5f : isflag == 2 ? 4.0f : 1.0f);
            // Only isflag 0 indents the line, by 8dp on both sides.
            params.leftMargin = params.rightMargin = DisplayUtil.dip2px(mContext, isflag == 0 ? 8.0f : 0.0f);
            lineView.setLayoutParams(params);
        }
        //横向列表：订阅栏目、推荐订阅号、专题
        if (gallery != null) {
            // Cleared first, so a reused row never stacks two lists.
            gallery.removeAllViews();
            // Hidden when this row built no list.
            gallery.setVisibility(galleryContent != null ? View.VISIBLE : View.GONE);
            if (galleryContent != null) {
                gallery.addView(galleryContent);
            }
        }
        // Returns the bound view; the empty-view branch returned earlier.
        return convertView;
    }


    /**
     * Holder for single-account rows (type 21): logo, row name and "more" area.
     */
    static class ViewHolderSingleSub {
        @BindView(R.id.item_single_sub_title_civ)
        ImageView itemSingleSubTitleCiv;
        @BindView(R.id.single_sub_tv)
        TypefaceTextView singleSubTv;
        @BindView(R.id.single_sub_more)
        RelativeLayout singleSubMore;

        ViewHolderSingleSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for types 22 and 25; the horizontal list is placed into layoutGallery.
     */
    static class ViewHolderSingleSpecial {
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for type 23, which fills the same gallery layout with a multi-special list.
     */
    static class ViewHolderMoreSpecial {
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the column grid row (type 16).
     */
    static class ViewHolderSubColumn {
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for recommended-account lists (type 20).
     */
    static class ViewHolderRecSub {
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for special header rows (type 19): position, title and "more".
     */
    static class ViewHolderSpecial {
        @BindView(R.id.tv_special_num)
        TextView tvSpecialNum;
        @BindView(R.id.tv_special_title)
        TextView tvSpecialTitle;
        @BindView(R.id.tv_special_more)
        TextView tvSpecialMore;

        ViewHolderSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for ad rows (type 8).
     */
    static class ViewHolderAd {
        @BindView(R.id.v_sub_home_ad)
        View vSubHomeAd;
        @BindView(R.id.tv_sub_home_ad)
        TextView tvSubHomeAd;
        @BindView(R.id.iv_ad_title)
        ImageView ivAdTitle;
        @BindView(R.id.tv_ad_title)
        TextView tvAdTitle;
        @BindView(R.id.lay_news_item_title)
        LinearLayout layNewsItemTitle;

        @BindView(R.id.img_news_item_image)
        ImageView imgNewsItemImage;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;

        /**
         * Frame whose aspect is set from the ad's sizeScale for non-GIF images.
         */
        @BindView(R.id.layout_ad_ratio)
        RatioFrameLayout layoutAdRatio;

        ViewHolderAd(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the active type (7) and the big types (9 to 15). It covers the single big image,
     * the three-image strip, the labels drawn on the image and the inline video widgets.
     */
    static class ViewHolderBig {
        @BindView(R.id.iv_title_big)
        ImageView ivTitleBig;
        @BindView(R.id.tv_title_big)
        TextView tvTitleBig;
        @BindView(R.id.lay_news_big_title)
        LinearLayout layNewsBigTitle;
        @BindView(R.id.img_news_item_big_rou_image)
        RoundCornerImageView imgNewsItemBigImageRou;
        @BindView(R.id.img_news_item_time_icon)
        ImageView imgNewsItemTimeIcon;
        @BindView(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.img_read_count_ico)
        ImageView imgReadCountIco;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.rfl_news_item_big_image)
        RatioFrameLayout rflNewsItemBigImage;
        @BindView(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;
        @BindView(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.tvNewsItemTitle)
        TextView tvNewsItemTitle;
        @BindView(R.id.news_item_big_top_view)
        View newsItemBigTopView;

        @BindView(R.id.tvNewsItemAbstract)
        TextView tvNewsItemAbstract;
        @BindView(R.id.new_style_images_layout)
        LinearLayout new_style_images_layout;
        @BindView(R.id.new_style_top_margin)
        View new_style_top_margin;
        @BindView(R.id.new_style_bottom_margin)
        View new_style_bottom_margin;
        @BindView(R.id.old_style_images_layout)
        FrameLayout old_style_images_layout;
        @BindView(R.id.new_style_images_1)
        RoundImageView new_style_images_1;
        @BindView(R.id.new_style_images_2)
        RoundImageView new_style_images_2;
        @BindView(R.id.new_style_images_3)
        RoundImageView new_style_images_3;
        @BindView(R.id.tv_news_item_type_angle)
        TypefaceTextViewInCircle tv_news_item_type_angle;
        @BindView(R.id.tv_news_item_living_time_angle)
        TypefaceTextViewInCircle tv_news_item_living_time_angle;
        @BindView(R.id.nor_top_shadow2)
        View nor_top_shadow2;
        @BindView(R.id.news_item_big_top_view2)
        View news_item_big_top_view2;
        @BindView(R.id.tvNewsItemType)
        TextView tvNewsItemType;
        @BindView(R.id.tvNewsLivingReminder)
        TextView tvNewsLivingReminder;
        @BindView(R.id.tvNewsItemLivingTime)
        TextView tvNewsItemLivingTime;
        @BindView(R.id.news_style_angle)
        TypefaceTextView news_style_angle;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.img_comment_count_ico)
        ImageView imgCommentCountIco;


        //videobig
        @BindView(R.id.small_player_layout)
         RelativeLayout small_player_layout;
        /**
         * Cover with the play button; visible when no video plays in this row.
         */
        @BindView(R.id.video_top_layout)
         RelativeLayout video_top_layout;
        /**
         * Container that receives the player view while a video plays.
         */
        @BindView(R.id.player_layout)
         RelativeLayout player_layout;
        @BindView(R.id.bottom_shape)
         ImageView bottom_shape;
        /**
         * Thin progress bar, shown while the controls are hidden during playback.
         */
        @BindView(R.id.bottom_progress_bar2)
         SeekBar bottom_progress_bar2;
        @BindView(R.id.controller_stop_play2)
         ImageButton controller_stop_play2;
        @BindView(R.id.right_bottom_time)
         TypefaceTextView right_bottom_time;
        @BindView(R.id.videoplayer_title)
         TypefaceTextView videoplayer_title;
        @BindView(R.id.news_bottom_layout)
         LinearLayout news_bottom_layout;
        @BindView(R.id.center_play_icon)
         ImageView center_play_icon;

        ViewHolderBig(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the normal types (1, 3, 4, 5, 6). The layout has left and right single-image
     * parts and a three-image part, each with its own title and count views.
     */
    static class ViewHolderNomal {
        @BindView(R.id.iv_title_nomal)
        ImageView ivTitleNomal;
        @BindView(R.id.tv_title_nomal)
        TextView tvTitleNomal;
        @BindView(R.id.lay_news_nomal_title)
        LinearLayout layNewsNomalTitle;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.fl_news_list_nomal_left_image)
        FrameLayout flNewsListNomalLeftImage;
        @BindView(R.id.sa_img_news_image_rou)
        ImageView saImgNewsImageRou;
        @BindView(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.img_read_count_ico)
        ImageView readCountIco;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.img_comment_count_ico)
        ImageView imgCommentIco;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;

        /**
         * Single-image part; hidden when the row uses three images.
         */
        @BindView(R.id.include_news_list_item_include_nomal)
        View includeNewsListItemIncludeNomal;

        /**
         * Three-image part; its views end in 1.
         */
        @BindView(R.id.include_news_list_item_include_nomal_three_images)
        View includeNewsListItemIncludeNomalThreeImages;
        @BindView(R.id.sa_img_news_raf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @BindView(R.id.sa_img_news_image_rou1)
        ImageView saImgNewsImageRou1;
        @BindView(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @BindView(R.id.sa_img_news_image_rou2)
        ImageView saImgNewsImageRou2;
        @BindView(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        @BindView(R.id.sa_img_news_image_rou3)
        ImageView saImgNewsImageRou3;

        @BindView(R.id.tv_news_item_tag1)
        TextView tvNewsItemTag1;
        @BindView(R.id.tv_news_item_type)
        TextView tvNewsItemType;
        @BindView(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;
        @BindView(R.id.img_news_item_tag1)
        ImageView imgNewsItemTag1;

        @BindView(R.id.view_nomal_line)
        View viewNomalLine;

        /**
         * Right-hand image frame, used when newListImageIsLeft is false.
         */
        @BindView(R.id.flNewsListNomal_rightImage)
        FrameLayout flNewsListNomalRightImage;
        @BindView(R.id.saImgNews_imageRou_mome)
        ImageView saImgNewsImageRightRou;

        @BindView(R.id.tv_news_item_abstract)
        TextView tvNewsItemAbstract;

        @BindView(R.id.new_style_images_layout)
        LinearLayout new_style_images_layout;
        @BindView(R.id.new_style_images_1)
        RoundImageView new_style_images_1;
        @BindView(R.id.new_style_images_2)
        RoundImageView new_style_images_2;
        @BindView(R.id.new_style_images_3)
        RoundImageView new_style_images_3;
        @BindView(R.id.old_style_images_layout)
        LinearLayout old_style_images_layout;

        @BindView(R.id.tv_news_living_reminder)
        TextView tvNewsLivingReminder;
        @BindView(R.id.tv_news_living_reminder_right)
        TextView tvNewsLivingReminderRight;
        @BindView(R.id.tv_news_item_living_time)
        TextView tvNewsItemLivingTime;

        @BindView(R.id.tv_news_item_publish_time1)
        TextView tvNewsItemPublishTime1;
        @BindView(R.id.tv_read_count1)
        TextView tvReadCount1;
        @BindView(R.id.tv_comment_count1)
        TextView tvCommentCount1;
        //vidoeplayer_nomal
        @BindView(R.id.center_play_icon)
        ImageView center_play_icon;
        @BindView(R.id.center_play_icon2)
         ImageView center_play_icon2;
        @BindView(R.id.ll_videoplayer)
         LinearLayout ll_videoplayer;
        @BindView(R.id.tv_news_item_title1)
         TextView tvNewsItemTitle1;
        @BindView(R.id.tv_news_item_copyright1)
         TextView tvNewsItemCopyright1;


        ViewHolderNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for articleType 1 in normal mode (type 2), with old-style and new-style three-image
     * layouts.
     */
    static class ViewHolderImageNomal {

        @BindView(R.id.iv_title_image_nomal)
        ImageView ivTitleImageNomal;
        @BindView(R.id.tv_title_image_nomal)
        TextView tvTitleImageNomal;
        @BindView(R.id.lay_news_nomal_title)
        LinearLayout layNewsNomalTitle;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.img_news_new_icon)
        ImageView imgTimeIco;
        @BindView(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.img_read_count_ico)
        ImageView imgReadCount;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.img_comment_count_ico)
        ImageView imgCommentCount;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.news_list_nomal_img_view)
        View newsListNomalImgView;

        @BindView(R.id.sa_img_news_raf)
        RoundAngleFrameLayout saImgNewsRaf1;
        @BindView(R.id.sa_img_news_image_rou1)
        ImageView saImgNewsImageRou1;
        @BindView(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @BindView(R.id.sa_img_news_image_rou2)
        ImageView saImgNewsImageRou2;
        @BindView(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        @BindView(R.id.sa_img_news_image_rou3)
        ImageView saImgNewsImageRou3;
        @BindView(R.id.image_station)
        LinearLayout imageStation;
        @BindView(R.id.imagelist_count)
        TextView imagelistCount;

        @BindView(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;

        @BindView(R.id.new_style_images_layout)
        LinearLayout new_style_images_layout;
        @BindView(R.id.new_style_images_1)
        RoundImageView new_style_images_1;
        @BindView(R.id.new_style_images_2)
        RoundImageView new_style_images_2;
        @BindView(R.id.new_style_images_3)
        RoundImageView new_style_images_3;
        @BindView(R.id.old_style_images_layout)
        LinearLayout old_style_images_layout;

        ViewHolderImageNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for one recommended account with one of its articles (type 24). The article area
     * offers a big image, three images or a left image.
     */
    static class ViewHolderOneSubRec {
        @BindView(R.id.sub_col_item_iv)
        CircleImageView subColItemIv;
        @BindView(R.id.sub_col_item_name_iv)
        TypefaceTextView subColItemNameIv;
        @BindView(R.id.sub_col_item_des_iv)
        TypefaceTextView subColItemDesIv;
        @BindView(R.id.sub_col_item_dy_rv)
        RippleView subColItemDyRv;
        @BindView(R.id.sub_col_item_dy_iv)
        TypefaceTextView subColItemDyIv;
        @BindView(R.id.sub_col_item_click)
        LinearLayout subColItemClick;
        @BindView(R.id.tv_news_item_title)
        TypefaceTextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_publish_time)
        TypefaceTextView tvNewsItemPublishTime;
        @BindView(R.id.tvNewsItemAbstract_show)
        TypefaceTextView tvNewsItemAbstractShow;
        @BindView(R.id.sa_img_news_raf)
        RoundAngleFrameLayout saImgNewsRaf;
        @BindView(R.id.sa_img_news_image_riv1)
        ImageView saImgNewsRoundImage1;
        @BindView(R.id.sa_img_news_raf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @BindView(R.id.sa_img_news_image_riv2)
        ImageView saImgNewsRoundImage2;
        @BindView(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @BindView(R.id.sa_img_news_image_riv3)
        ImageView saImgNewsRoundImage3;
        @BindView(R.id.include_news_list_item_include_big_image)
        RatioFrameLayout includeNewsListItemIncludeBigImage;
        @BindView(R.id.include_news_list_item_include_nomal)
        RelativeLayout includeNewsListItemIncludeNomal;
        @BindView(R.id.include_news_list_item_include_nomal_three_images)
        LinearLayout includeNewsListItemIncludeNomalThreeImages;
        @BindView(R.id.img_news_item_big_riv_image)
        ImageView imgNewsListItemBigRivImage;
        @BindView(R.id.fl_news_list_nomal_left_round_image)
        ImageView flNewsListNomalLeftRoundImage;
        @BindView(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        /**
         * Tapping the article area opens the recommended article.
         */
        @BindView(R.id.news_list_item_one_subscribe_recommend_article)
        LinearLayout newsListItemOneSubscribeRecommendArticle;
        /**
         * Hidden until the row has an article to show.
         */
        @BindView(R.id.news_list_item_one_subscribe_recommend_layout)
        LinearLayout newsListItemOneSubscribeRecommendLayout;


        ViewHolderOneSubRec(View itemView) {
            ButterKnife.bind(this, itemView);

        }
    }

}
