/*
 * Runs the home screen: it applies the theme from the cached config, builds the toolbar, loads the
 * column list from the server and shows one fragment per bottom tab. loadAllColumns fills
 * AppDateCommon's parentColumns with two built-in columns and the visible server column 32632.
 * performClickForScrollModel and showHomeViewTemp then show the fragment for the chosen index, or
 * create it, and each fragment is kept in a per-style map keyed by column ID so later switches
 * only hide and show. A location column, when present, is resolved asynchronously and swapped into
 * parentColumns at LocationColumnPos. Sticky EventBus events keep the drawer, the red dots and the
 * score in step with login changes, and the back key goes through web-view history before a
 * two-press exit.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusDetailActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.IPLocationInterfaceUtil;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperFragment;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.model.HomeWxResponse;
import cn.galretra.hangzhouwaizhuan.home.presenter.HomePresenterIml;
import cn.galretra.hangzhouwaizhuan.home.presenter.LocationPresenterImlK;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.CustomAboveColumnAdapter;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.CustomUnderColumnAdapter;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceClassifyFragmentK;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.home.downTemplate.DownTemplateService;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.newsAnalytics.NewsAnalyticsUtils;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsAgentDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsSpecialActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.search.ui.SearchNewsActivity;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListFragmentK;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailRvFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDetailActivity;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastParentFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastDetailsFragment;
import cn.galretra.hangzhouwaizhuan.util.ColorUtil;
import cn.galretra.hangzhouwaizhuan.util.DensityUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import cn.galretra.hangzhouwaizhuan.view.CustomGridView;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.IPLBSAddressBean;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;
import cn.galretra.hangzhouwaizhuan.welcome.ui.SplashActivity;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import cn.galretra.hangzhouwaizhuan.widget.niceTabLayoutVp.NiceTabLayout;
import cn.galretra.hangzhouwaizhuan.widget.tabSlideLayout.TabSlideLayout;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSpalshBean;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzVersionBean;
import cn.galretra.hangzhouwaizhuan.ywhz.receiver.AliPushBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzHomeFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.http.ApiYwhz;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsDetailActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.DeviceIDUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.VersionCompareUtils;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.RecordFlagUtils;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.util.PermissionUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.stonesun.newssdk.fragment.NewsAFragment;
import com.stonesun.android.MAgent;
import com.stonesun.newssdk.NewsAgent;
import com.tencent.smtt.sdk.WebView;
import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.baidu.tts.tools.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.smtt.sdk.URLUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter results (getHomeMallUrl, getWxActivityData, getSunColumnsX) and UI events (clicks,
 * drag-grid picks, drawer callbacks) all arrive on this one class. State is shared through fields
 * rather than passed along: currentIndex and currentColumn name the selected tab,
 * LocationColumnPos marks the swappable location entry, and the per-style fragment maps decide
 * whether a tab switch adds a fragment or only shows one.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, CreditView, NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK {

	/**
	 * 自定义栏目
	 */
	public DragGridView customGridviewAbove;
	/**
	 * 固定栏目
	 */
	public CustomGridView customGridviewUnder;
	public View vCateGoryMore;
	//是否退出
    /**
     * 再按一次退出
     */
	private boolean isExit = false;
	public CustomAboveColumnAdapter aboveAdapter;
	public CustomUnderColumnAdapter underColumnAdapter;
	//顶栏right图片
    ImageView img_score_rank;//右上角排行榜按钮

	/**
	 * Created and initialized in initData. getMalllUrlInfo asks it for the mall URL, and the
	 * answer returns through the getHomeMallUrl callback.
	 */
	private CreditPresenterIml creditPresenterIml;
	/**
	 * getWxActivityList replaces this with a fresh presenter on each call; onDestroy detaches
	 * whichever instance the field holds at that moment.
	 */
	private HomePresenterIml homePresenterIml;
	/**
	 * Created lazily by loadSunIml and reused for every sub-column request of the location column;
	 * replies come back through getSunColumnsX.
	 */
	private LocationPresenterImlK locPreImlK;

	/**
	 * Set only when the credit page asks for login while the user is logged out; the
	 * JiFenMallMessageEvent handler later loads the post-login redirect URL into this same web
	 * view.
	 */
	private WebView creditWebView;
	/**
	 * Counts the re-requests made after an incomplete location reply. getSunColumnsX re-requests
	 * while the count is 0, 1 or 2 and stops once it reaches 3, so at most three retries follow
	 * the first request.
	 */
	private int executeSize = 0;

	/**
	 * 当前栏目的column
	 */
	private NewColumn currentColumn;

/** Current Tab Position Index */
	public int currentIndex = 0;

    /**
     * Fragment当前的id
     */
	private int thisAttID = -1;
	/**
	 * 是否是从个推通知栏跳转而来
	 */
    private boolean isFromGeTui = false;//第一个标记，接收来自消息推送的跳转
	/**
	 * 推送内容
	 */
	private String getuiData;
	/**
	 * 是否是从阿里云通知栏跳转而来
	 */
    private boolean isFromAliyun = false;//第一个标记，接收来自消息推送的跳转
	/**
	 * Read from the extras only when isFromAliyun is set; getActivityIntentFromAliyun uses just
	 * its ID, as the article to open.
	 */
	private AliPushBean aliPushBean;

	/**
	 * 是否是直接跳转到广告窗口
	 */
    private boolean isHasAdArticalContent = false;//第一个标记，是否有点击开屏图，跳转到文章内容详情页
	/**
	 * Read from the extras together with ywhzSpalshBean when isHasAdArticalContent is set.
	 */
	private ConfigResponse.AdvEntity adArticalContent;
	/**
	 * Becomes true only in setHomeWxBtn, for an entry with a positive ID and a non-blank image
	 * while tab 0 or 2 is selected. performClickForScrollModel and setTabViewVisible show the
	 * activity icon only while it is true.
	 */
	private boolean isShowWxSub = false;
	/**
	 * The entry last chosen by setHomeWxBtn; clicking img_wx_home_msg passes it to
	 * HomeWxHuodongActivity under the key wx_activity_key.
	 */
	private HomeWxResponse.WxListEntity wxListEntity;

	/**
	 * Splash entry read from the extras when isHasAdArticalContent is set; getActivityIntentYwhz
	 * opens its URL in a web view screen.
	 */
	private YwhzSpalshBean ywhzSpalshBean;


	public TextView tvColumnComplete;
	public View vCateGory;
	/**
	 * The user center fragment most recently created by showHomeViewTemp; the same instance is
	 * also stored in userCenterKArrayList under its column ID.
	 */
	public HomeUserCenterFragmentK userCenterFragmentK;

    //自定义布局操作布局
	public View popViewSubScribe;

	/**
	 * Captured in initView. showHomeViewTemp and updateHomeLocationData build their transactions
	 * from it, so both need initView to have run first.
	 */
	private FragmentManager fm;

    /**
     * The slide tab bar most recently inflated by initNewsTabSlideLayout. loadNormalStyleTopBg
     * makes its background transparent once the top image has loaded, which affects this bar only,
     * not the older cached ones.
     */
    TabSlideLayout viewSlideBar;//隐藏的选择栏
    //**home选择特殊颜色字体
    int dialogColor;//dialog颜色
	/**
	 * 是否是魔窗跳转进来
	 */
	public static boolean isMagicWindowCome = false;
	private String magicParamsType = "";
	private String magicParamsID = "";
	/**
	 * Not reassigned anywhere in this class, so loadAllColumns requests the columns of parent 0.
	 */
	private long parentColumnId = 0;
    //**左侧菜单fragment
	public NavigationDrawerFragment mNavigationDrawerFragment;
	/**
	 * Starts as an empty ConfigResponse, so initView's null check passes even when no config is
	 * cached. getBundleExtras replaces it with the application's copy or with the parsed cache
	 * text.
	 */
	private ConfigResponse configresponse = new ConfigResponse();

	/**
	 * Read from a boolean resource in initView. In menu mode (leftOrTab "1") it lets
	 * performClickForScrollModel show the left search button on tabs 0 and 2 only.
	 */
	private boolean tabSearchLeft = false;
	/**
	 * Normal (rgd) and pressed (lgd) fills that BitmapUtil.addStateDrawable1 combines into state
	 * backgrounds for the toolbar buttons; initHeaderUI recolors both each time it runs.
	 */
	GradientDrawable rgd = new GradientDrawable();
    GradientDrawable lgd = new GradientDrawable();//按下状态为中间背景

	/**
	 * Fetched from getSupportActionBar in showHomeViewTemp. Until then it is null, and
	 * setBottomSelected skips its show/hide step.
	 */
	private ActionBar actionBar;
	View bottom_splite_line;
	MaterialProgressBar contentInitProgressbar;
    FrameLayout flNewsNiceTabContaner;//滑动的选项卡
	/**
	 * Visible sub-columns of the location column. The first complete getSunColumnsX reply fills
	 * it, and openHomeLocationGetData and the IP listener match the device or IP location against
	 * its names.
	 */
	private ArrayList<ColumnClassifyResponse.ColumnsBean> homeLocationColumns;
	Toolbar homeToolbar;
    ImageView imgNewsHomeSearch;//新闻首页的搜索按钮
    /**
     * 顶部新闻头变色
     */
    ImageView imgNewsHomeSearchLeft;//新闻首页的搜索按钮
    public ImageView imgNewsSubcribe;//侧滑打开按钮
    ImageView imgNewsSubcribeNiceTab;//侧滑打开按钮
    ImageView imgScoreMall;//左上角我的按钮
	ImageView imgWxHomeMsg;
    View includeHomeToorbarCustomizeHead;//主页上半部分
	/**
	 * Fallback location column: the sub-column whose name contains the IP district or city,
	 * otherwise the first sub-column. selectLocationCityData and checkHomeLocation use it when the
	 * device location gives no usable match.
	 */
	private ColumnClassifyResponse.ColumnsBean ip_location_column;
    //**为"1"时使用顶部栏的特殊样式
    String isShowToolsBarHeader;//顶部按钮是否显示
    private ImageView ivYwhzTitle;//顶部标题按钮
	FrameLayout layoutContainer;
	LinearLayout layoutError;
	FrameLayout layout_right_column_manager;
	LinearLayout layout_toolbar_container;
	private ImageView left_drawer_red_dot;
	LinearLayout llHomeBottomNavigationBottom;
    private LinearLayout llYwhzRightSearch;//右侧搜索按钮
    FrameLayout logoCenterLay;//居中标题
	ImageView logoLeftIv;
	LinearLayout logoLeftLay;
	LinearLayout logoLeftSearchLay;
	LinearLayout logoLeftSearchLay22;
	ImageView logoLeftSearchSerIv;
	TypefaceTextView logoLeftSearchTv;
	ImageView logoMiddleIv;
    //**左侧菜单按钮与youzan返回按钮切换显示
    ImageView rlLeftNavagationMenu;//左侧的按钮
    ImageView rlLeftNavagationMenuGone;//占用位置用的
    RelativeLayout rlLeftNavagtionRly;//侧滑打开按钮+标题的布局
	ImageView rlLeftYouZanBackMenu;
	RelativeLayout rl_home_bottom_navigation_bottom;
    View toolBottomLine;//上面一个节点做顶部
	LinearLayout toolHeaderLay;
	View toolHeaderLine;
    View toolHeaderV;//上面一个节点做顶部
	View toolbar_top_v2;
    TextView tvHomeTitle;//居中标题

	private long oldVersion = 0L;
	/**
	 * Icon and title views of the bottom items, in tab order. They are rebuilt together with the
	 * bar by initBottomTab and initBottomTabAndRedDot, and setBottomSelected indexes them by
	 * position, so each must hold at least as many entries as the bar shows.
	 */
	private ArrayList<ImageView> arrayListBottomIcon = new ArrayList<>();
	private ArrayList<TextView> arrayListBottomTv = new ArrayList<>();
	/**
	 * The account last read by setLoginInfo or getMalllUrlInfo; it is null when no account is
	 * stored.
	 */
	public Account account = null;
	/**
	 * Set when the toolbar back button triggered onBackPressed. While it is set, a web column that
	 * cannot go back does not start the exit prompt. The hardware back key resets it before
	 * calling onBackPressed.
	 */
	private boolean isTopYouZanShowBack = false;
    /**
     * "1" hides the left navigation views when the score mall is shown. It is also passed to a new
     * epaper fragment.
     */
    //左侧菜单样式 tab 还是menu切换
    private String leftOrTab = "0";//0 tab 1 menu
	/**
	 * Insert position for the user tab in menu mode, null otherwise. initBottomUserTab parses it
	 * as an int, and initHeaderUI compares it with currentIndex to color the status bar for the
	 * user tab.
	 */
	private String userTabPosition = "1";
    /**
     * 个人中心
     */
	private String userTabStr = "\u6211\u7684";
	/**
	 * True when the config's ucTabOut is "1". In menu mode it gives the user tab the raised layout
	 * in setHomeBottomUp and hides that tab's title.
	 */
	private boolean userNaviType = false;
	private String ucTabIcon = null;
	private String ucTabUncheckIcon = null;
	/**
	 * Status bar height in px, read in setContentView from the platform dimension. It stays 0 if
	 * the resource is missing. The spacer views and the toolbar height are sized from it.
	 */
	int staBarHeight = 0;
	/**
	 * When true, setStaBarWithLogo makes the status bar transparent so a top background can show
	 * behind it; downLoadBitmap recomputes it after comparing the top image URL with the cached
	 * one.
	 */
	boolean isLocalTopBg = false;
    /**
     * The grey theme is signalled by themeGray 1, and almost every coloring step checks that
     * value. getBundleExtras writes the config's theme fields into this shared object.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;//主要是全局配置
	/**
	 * Lets onWindowFocusChanged close the splash and help screens only on the first time focus is
	 * gained.
	 */
	private boolean isFirstInWindowFocusChanged = true;
	/**
	 * Set by loadNormalStyleTopBg. While it is true, the toolbar, the left area and the buttons
	 * use transparent backgrounds so that the top image shows through.
	 */
	private boolean TopBgisLoadSuccess = false;
	/**
	 * Set as soon as the Glide request for the top image has been started, so later header
	 * rebuilds do not start another request, whether the first has finished or not.
	 */
	private boolean TopBgisLoaded = false;
	/**
	 * The top image kept from a successful load; initHeaderUI reapplies it on rebuilds without
	 * another network request.
	 */
	private Drawable topDrawable = null;
    /**
     * Keyed by columnID. Each tab layout map has a parallel map holding the inflated root view
     * that goes into the container.
     */
	//记录栏目
	private HashMap<String, NiceTabLayout> newsColumnsNiceTabArrayList = new HashMap<>();
	private HashMap<String, TabSlideLayout> newsColumnsTabSlideArrayList = new HashMap<>();
	private HashMap<String, View> newsColumnsNiceTabArrayListParent = new HashMap<>();
	private HashMap<String, View> newsColumnsTabSlideArrayListParent = new HashMap<>();
    /**
     * newsColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn栏目
     */
	private HashMap<String, NewsViewPagerFragment> newsColumnsArrayList = new HashMap<>();
    /**
     * epapersColumnsArrayList用于存放HomeActivity中正以及加入其中的epaper栏目
     */
	private HashMap<String, EpaperFragment> epapersColumnsArrayList = new HashMap<>();
    /**
     * serviceColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn 服务栏目
     */
	private HashMap<String, HomeServiceFragment> serviceColumnsArrayList = new HashMap<>();
    /**
     * serviceClassifyList用于存放HomeActivity中正以及加入其中的newColumn 服务分类
     */
	private HashMap<String, HomeServiceClassifyFragmentK> serviceClassifyList = new HashMap<>();
    /**
     * webViewColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn WebView栏目
     */
	private HashMap<String, HomeWebViewFragment> webViewColumnsArrayList = new HashMap<>();
    /**
     * youzanColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn youZan栏目
     */
	private HashMap<String, YouZanTabBasicFragment> youzanColumnsArrayList = new HashMap<>();
    /**
     * baoLiaoColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn baoLiao栏目
     */
	private HashMap<String, HomeBaoliaoFragment> baoLiaoColumnsArrayList = new HashMap<>();
    /**
     * LivingColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn 生活和直播 栏目
     */
	private HashMap<String, NewsColumnListFragment> LivingColumnsArrayList = new HashMap<>();
    /**
     * PoliticalColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn 政情 栏目
     */
	private HashMap<String, HomePoliticalFragment> PoliticalColumnsArrayList = new HashMap<>();
    /**
     * scoreMallColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn 积分商城 栏目
     */
	private HashMap<String, HomeScoreMallFragment> scoreMallColumnsArrayList = new HashMap<>();
    /**
     * askBarPlusColumnArrayList用于存放HomeActivity中正以及加入其中的newColumn 问答+ 栏目
     */
	private HashMap<String, AskBarPlusColumnListFragment> askBarPlusColumnArrayList = new HashMap<>();
    /**
     * topicColumnArrayList用于存放HomeActivity中正以及加入其中的newColumn 话题+ 栏目
     */
	private HashMap<String, TopicPlusColumnListFragment> topicColumnArrayList = new HashMap<>();
    /**
     * userCenterKArrayList用于存放HomeActivity中正以及加入其中的newColumn 用户中心 栏目
     */
	private HashMap<String, HomeUserCenterFragmentK> userCenterKArrayList = new HashMap<>();
    /**
     * subListArrayList用于存放HomeActivity中正以及加入其中的newColumn 订阅 栏目
     */
	private HashMap<String, SubListFragmentK> subListArrayList = new HashMap<>();
    /**
     * locationArrayList用于存放HomeActivity中正以及加入其中的newColumn 本地 栏目
     */
	private HashMap<String, NewsColumnListFragment> locationArrayList = new HashMap<>();
	/**
	 * Fragments for 话题详情 columns, keyed by column ID like the other maps, and hidden and scrolled
	 * with them.
	 */
	private HashMap<String, TopicPlusColumnDetailFragment> topicPlusColumnDetailArrayList = new HashMap<>();
    /**
     * newsAArrayList用于存放HomeActivity中正以及加入其中的newColumn 人民日报AI推荐 栏目
     */
	private HashMap<String, NewsAFragment> newsAArrayList = new HashMap<>();
    /**
     * VideoArrayList用于存放HomeActivity中正以及加入其中的newColumn 视频栏目
     */
    //首页  视频类型
	private HashMap<String, NewsColumnRvListFragment> VideoArrayList = new HashMap<>();
    /**
     * TvCastArrayList用于存放HomeActivity中正以及加入其中的newColumn 电视广播栏目
     */
    //首页 TvCast 类型
	private HashMap<String, TvCastParentFragment> TvCastArrayList = new HashMap<>();
    /**
     * 韵味杭州
     */
	private HashMap<String, YwhzHomeFragment> ywhzHomeArrayList = new HashMap<>();
    /**
     * 影像杭州
     */
	private HashMap<String, YwhzNewsColumnListFragment> ywhzYxArrayList = new HashMap<>();
	/**
	 * Set when getSunColumnsX finds a sub-column whose name contains the IP district or city; when
	 * no match is found, the first sub-column of the reply becomes ip_location_column.
	 */
	private boolean isgetIpLocationData = false;
    // 是否已按IP定位匹配到地理定位栏目
	private boolean isgetIpLocationData2 = false;
    /**
     * 本地栏目的头部，判断用
     */
    private int LocationColumnPos = -1;//这个tab栏定位频道在tab中栏目位置
	/**
	 * Set when loadAllColumns finds a 定位栏目 column while the isAutoCheckLocationColumn resource is
	 * on; getIpAddressConfig does nothing unless it is set.
	 */
	private boolean isHaveLocationColumn = false;
    /**
     * 首页本地栏目有没有权限获取结果
     */
	private boolean isFromHomeLocationResult = false;
	/**
	 * Index of the first visible sub-column, found by checkHomeLocation before matching; while it
	 * is -1, a match on a hidden column makes checkHomeLocation return without changes.
	 */
	private int notHideHomeLocationColumnPos = -1;
    private boolean isFirstGetHomeLocationPermiss = true;//默认是第一次请求定位频道权限
	/**
	 * Set when the device location produced a district name. getIpAddressConfig skips the IP
	 * lookup once it is true, and onDestroy clears it.
	 */
	private boolean isLocationSuccess = false;
	/**
	 * Together with FirstLoadColumnIndex, records whether one of the first five visible server
	 * columns has defaultSwitchPostion 1, and its counter value; checkHomeLocation uses both to
	 * decide whether to switch the view to the location column.
	 */
	private boolean isHaveFirstLoadColumnIndex = false;
	private int FirstLoadColumnIndex = -1;
    private int recordNotHidePosition = -1;//记录未隐藏的栏目的数量
	/**
	 * Red dot state for tip-off replies. getUserJiFenScore sets it, logout clears it, and
	 * initHeaderUI and new epaper fragments read it.
	 */
	private boolean showDotStarted = false;
	/**
	 * Tag of the last epaper fragment added; loginout uses it to close that fragment's red dot.
	 */
	private String EpaperColumnId = "0";
    /**
     * Starts at -1, so the first switch is never treated as a reselect. performClickForScrollModel
     * compares the target with it and then stores the target.
     */
    public int lastCurrIndex = -1;//这个定义是为了当前滚动的页面位置不能够一样

	@Override
	protected String ActivityTitle() {
		return getString(R.string.home_activity_title);
	}

	/**
	 * The status bar height is read right after the layout is set, so staBarHeight is ready for
	 * the code that sizes the spacer views.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		// getIdentifier returns 0 when the platform has no such dimension, and staBarHeight then
		// stays 0.
		int staBarHeightResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (staBarHeightResourceId > 0) {
			staBarHeight = getResources().getDimensionPixelSize(staBarHeightResourceId);
		}
		Loger.e("WangJ", "状态栏-方法1:" + staBarHeight + "==px2dp:==" + DensityUtil.px2dp(this.mContext, staBarHeight));
	}


	/**
	 * Picks the status bar color: the toolbar_status_color resource, replaced by dialogColor when
	 * that resource equals theme_color or the grey theme is on. A white result on API 23+ asks for
	 * dark status bar icons. StatusBarUtil then colors the bar over the drawer layout with alpha
	 * 0.
	 */
	@Override
	protected void setStatusBar() {
		int color =  getResources().getColor(R.color.toolbar_status_color);

		// Resources can use theme_color as a placeholder. Comparing the resolved colors detects
		// this and substitutes the config color; the same test recurs throughout the header code.
		if(color == getResources().getColor(R.color.theme_color)){
			color = dialogColor;
		}
		if (color == getResources().getColor(R.color.white) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		// setSystemUiVisibility replaces the whole flag set, so in the grey theme only
		// LAYOUT_STABLE remains and the light-icon flag set just above is dropped.
		if(themeData.themeGray == 1){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
			color = dialogColor;
		}
		StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawer_layout), color, 0);// 0 代表全透明
	}

	/**
	 * On API 21+ it lets content draw under the status bar and picks the color the same way as
	 * setStatusBar. It turns the bar transparent when a top background is configured or
	 * isLocalTopBg is set. A white result on API 23+ replaces the flags with fullscreen plus light
	 * status bar, which drops LAYOUT_STABLE.
	 */
	private void setStaBarWithLogo(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			int color =  getResources().getColor(R.color.toolbar_status_color);

			if(color == getResources().getColor(R.color.theme_color)){
				color = dialogColor;
			}
			if(themeData.themeGray == 1){
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				color = dialogColor;
			}
			if(isLocalTopBg || ! StringUtils.isBlank(themeData.themTopBg) ){
				color = getResources().getColor(R.color.transparent);
			}
			if (color == getResources().getColor(R.color.white) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// 将主题色 设置为状态栏颜色，设为白色 并将状态栏中的内容设置成灰色
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

			}
			window.setStatusBarColor(color);
		}
	}

	private Bundle homeBundle ;
	/**
	 * Reads the launch flags (push sources, splash ad, magic window) and resolves the theme.
	 * Colors come from the application's configResponse when present, else from the cached config
	 * text; with no cache or no theme block, dialogColor falls back to the theme_color resource.
	 * dialogColor, set here, is the accent that initHeaderUI and most coloring code read.
	 */
	@Override
	protected void getBundleExtras(Bundle extras) {
		homeBundle = extras;
		// The push payload is kept only when its flag is set; initData later turns it into a
		// detail-screen intent.
		isFromGeTui = homeBundle.getBoolean("isFromGeTui");
		if (isFromGeTui) {
			getuiData = homeBundle.getString("getuiData");
		}


		isFromAliyun = homeBundle.getBoolean("isFromAliyun");
		if (isFromAliyun) {
			aliPushBean = (AliPushBean) homeBundle.getSerializable("aliPushBean");
		}

		// A single flag brings in both splash objects, adArticalContent and ywhzSpalshBean, from
		// the same extras.
		isHasAdArticalContent = homeBundle.getBoolean("isHasAdArticalContent");
		//是否是直接跳转到广告窗口
		if (isHasAdArticalContent) {
			adArticalContent = (ConfigResponse.AdvEntity) homeBundle.getSerializable("AdArticalContent");

			ywhzSpalshBean = (YwhzSpalshBean)homeBundle.getSerializable("YwhzAdArticalContent");
		}

		String ConfigConent = mCache.getAsString("cache_config"); //获取配置缓存数据
		// A missing or empty cache entry, or the literal text "null", counts as no config and
		// falls to the default colors at the end.
		if (ConfigConent != null && !"null".equalsIgnoreCase(ConfigConent) && ConfigConent.length() > 0) {
			if(themeData.configResponse != null){
				configresponse = themeData.configResponse;
			}else{
				configresponse = ConfigResponse.objectFromData(ConfigConent);
			}

			if (configresponse != null && configresponse.theme != null) {

				themeData = (ThemeData) this.getApplication();
				if (!StringUtils.isBlank(configresponse.theme.themeColor)) {
					themeData.themeColor = configresponse.theme.themeColor;
					// Color.parseColor throws IllegalArgumentException for text it cannot parse,
					// so the config's themeColor must be a valid color string.
					dialogColor = Color.parseColor((configresponse.theme.themeColor));
				} else {
					dialogColor = getResources().getColor(R.color.theme_color);
					themeData.themeColor = ColorUtil.int2Hex(getResources().getColor(R.color.theme_color));
				}

				// themeGray ends as 1 for the grey theme, as 2 when the config has neither grey
				// nor a theme color, and as the config value otherwise. The shown code tests only
				// for 1.
				if(configresponse.theme.themeGray == 1){
					dialogColor = getResources().getColor(R.color.one_key_grey);
				}
				themeData.themeGray = configresponse.theme.themeGray;
				if (configresponse.theme.themeGray == 0 && StringUtils.isBlank(configresponse.theme.themeColor)) { //默认
					themeData.themeGray = 2;
				}

				if (!StringUtils.isBlank(configresponse.theme.themTopBg)) {
					themeData.themTopBg = configresponse.theme.themTopBg;
				} else {
					themeData.themTopBg = configresponse.theme.themTopBg;
				}
				themeData.isHideAllReadCount = configresponse.theme.isHideAllReadCount;
				themeData.isHideAllPublishDate = configresponse.theme.isHideAllPublishDate;
				themeData.placeholderImg = configresponse.theme.placeholderImg;
				themeData.placeVoice = configresponse.theme.placeVoice;
				themeData.placeVideo = configresponse.theme.placeVideo;


				// A non-blank placeholder URL starts the downloads of its resized variants into
				// the picture folder; see initDownloadBitmap.
				if (!StringUtils.isBlank(configresponse.theme.placeholderImg)) {
					initDownloadBitmap(configresponse.theme.placeholderImg);
				}

				if (mCache != null && !StringUtils.isBlank(themeData.themTopBg)) {
					isLocalTopBg = true;

				}

				isLocalTopBg = true;




				Loger.e("========getThemTopBgState==", "" + isLocalTopBg);
				Loger.e("========getThemeColor==", "" + configresponse.theme.themeColor);
				Loger.e("========getThemeGray==", "" + configresponse.theme.themeGray);
				Loger.e("========getThemTopBg==", "" + configresponse.theme.themTopBg);

				Loger.e("========getPlaceVoice==", "" + configresponse.theme.placeVoice);
				Loger.e("========getPlaceholderImg==", "" + configresponse.theme.placeholderImg);
				Loger.e("========getisHideAllReadCount==", "" + configresponse.theme.isHideAllReadCount);
				Loger.e("========getisHideAllPublishDate==", "" + configresponse.theme.isHideAllPublishDate);



			} else {
				dialogColor = getResources().getColor(R.color.theme_color);
				themeData.themeColor = ColorUtil.int2Hex(getResources().getColor(R.color.theme_color));
			}

		} else {
			dialogColor = getResources().getColor(R.color.theme_color);
			themeData.themeColor = ColorUtil.int2Hex(getResources().getColor(R.color.theme_color));
		}


		// isMagicWindowCome is static, so it is shared by every instance; onResume resets it after
		// the first resume.
		isMagicWindowCome = homeBundle.getBoolean("magic_window_flag");
		if (isMagicWindowCome) {
			magicParamsType = homeBundle.getString("magic_window_type");
			magicParamsID = homeBundle.getString("magic_window_id");
		}
	}
	/**
	 * Tint for toolbar icons, chosen in initHeaderUI. headerIconColor replaces it while
	 * currentIndex is below 1, and both become white in the grey theme.
	 */
	int iconColor;
	int headerIconColor;

	/**
	 * Reads the user tab settings from configresponse. leftOrTab "1" puts the user center in the
	 * bottom bar at ucTabPosition; any other value leaves userTabPosition null, so no tab is
	 * inserted. It then builds the header and wires the drawer fragment, which must exist in the
	 * layout under navigation_drawer because it is used without a null check.
	 */
	@Override
	protected void initView() {

		isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);

		if (configresponse != null) {
			leftOrTab = configresponse.getUcTabisShow();
			// An empty value counts as "0" (tab mode).
			if (leftOrTab != null && "".equals(leftOrTab)) {
				leftOrTab = "0";
			}
			if ("1".equals(leftOrTab)) {
				userTabPosition = configresponse.getUcTabPosition();

			} else {
				userTabPosition = null;
			}
			userTabStr = configresponse.getUcTabString();
			ucTabIcon = configresponse.getUcTabIcon();
			ucTabUncheckIcon = configresponse.ucTabUncheckIcon;
			userNaviType = (configresponse.ucTabOut != null && configresponse.ucTabOut.equals("1")) ? true : false;

		}

		tabSearchLeft = getResources().getBoolean(R.bool.tab_search_left);

		// Index 0 is passed while no tab has been switched yet; setBottomSelected builds the
		// header again with the real position.
		initHeaderUI(isShowToolsBarHeader, 0);



		customGridviewAbove.setDragGridViewItemClickListener(this);

		tvHomeTitle.setVisibility(View.VISIBLE);

		popViewSubScribe.setVisibility(View.GONE);
		/**fragment管理*/
		fm = getSupportFragmentManager();

		/**侧滑menu*/

		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		mNavigationDrawerFragment.setUp(this, mToolbar, R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), leftOrTab);

		// The grey theme also greys the drawer's header background image.
		if(themeData.themeGray == 1) {
			ColorFilterUtils.setImageView2Gray(mNavigationDrawerFragment.loginHeadLeftBg);
		}



	}

    /**
     * Rebuilds the toolbar from scratch. It removes the old toolbar from layout_toolbar_container,
     * inflates the header style ("1") or the normal style, rebinds every toolbar field to the new
     * views and reattaches the click listeners. Fields such as imgNewsHomeSearch and
     * rlLeftNavagtionRly are replaced on each call, so any other reference to the old views goes
     * stale. index is the tab being built for; the top image applies only when index and
     * currentIndex are both 0.
     */
    public void initHeaderUI(String headerStyle, int index) {
        // rgd, the normal button background, follows toolbar_bg, with the accent used when that
        // resource is theme_color or in the grey theme.
        if (getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
            rgd.setColor(dialogColor);
        } else {
            rgd.setColor(getResources().getColor(R.color.toolbar_bg));
            if (themeData.themeGray == 1) {
                rgd.setColor(dialogColor);
            }
        }

        lgd.setColor(getResources().getColor(R.color.selector_press));
        if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
            iconColor = dialogColor;
        } else {
            iconColor = getResources().getColor(R.color.toolbar_icon_bg);
        }
        if (themeData.themeGray == 1) {
            iconColor = getResources().getColor(R.color.white);
        }

        if (getResources().getColor(R.color.header_toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
            headerIconColor = dialogColor;
        } else {
            headerIconColor = getResources().getColor(R.color.header_toolbar_icon_bg);
        }
        if (themeData.themeGray == 1) {
            headerIconColor = getResources().getColor(R.color.white);
        }

        // Tab 0 takes headerIconColor instead of the normal toolbar icon color.
        if (currentIndex < 1)
            iconColor = headerIconColor;

        // toolbar_top_v2 is a strip of status bar height painted with the accent. It starts hidden
        // here, and loadAllColumns or setBottomSelected show it for some tabs.
        toolbar_top_v2.setVisibility(View.GONE);
        DisplayUtil.setLayoutHeight(toolbar_top_v2, staBarHeight);
        toolbar_top_v2.setBackgroundColor(dialogColor);

        // Header style: a custom toolbar layout with a centered logo, transparent backgrounds and
        // its own search and subscribe buttons.
        if ("1".equalsIgnoreCase(headerStyle)) {
            // 这里的toolbar是自定布局的
            layout_toolbar_container.removeAllViews();
            mToolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toorbar_header,
                    layout_toolbar_container, false);
            layout_right_column_manager = (FrameLayout) mToolbar.findViewById(R.id.layout_right_column_manager);
            layout_right_column_manager.setVisibility(View.GONE);
            toolHeaderLay = (LinearLayout) mToolbar.findViewById(R.id.toolbar_lay);
            toolHeaderV = mToolbar.findViewById(R.id.toolbar_top_v);
            // The spacer inside the toolbar is hidden in menu mode ("1") and in tab mode ("0")
            // when isShowToolsBarHeader is "1"; any other value, including null, shows it.
            toolHeaderV.setVisibility("1".equals(leftOrTab) ? View.GONE : (leftOrTab != null
                    && leftOrTab.equals("0") && getResources().getString(R.string.isShowToolsBarHeader).equals(
                    "1") ? View.GONE : View.VISIBLE));
            DisplayUtil.setLayoutHeight(toolHeaderV, staBarHeight);
            toolHeaderLine = mToolbar.findViewById(R.id.view_toolbar_inner_line);// 内部分隔线
            toolBottomLine = mToolbar.findViewById(R.id.view_toolbar_bottom_line);// 底部分隔线
            logoCenterLay = (FrameLayout) mToolbar.findViewById(R.id.logo_center_lay);
            logoCenterLay.setVisibility(View.VISIBLE);
            ivYwhzTitle = (ImageView) mToolbar.findViewById(R.id.iv_ywhz_title);
            llYwhzRightSearch = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay_ywhz);
            llYwhzRightSearch.setOnClickListener(this);
            layout_toolbar_container.addView(mToolbar);


            imgNewsHomeSearchLeft = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe_nice_search);
            imgNewsHomeSearchLeft.setOnClickListener(this);
            imgNewsHomeSearch = (ImageView) mToolbar.findViewById(R.id.img_news_home_search);
            imgNewsHomeSearch.setOnClickListener(this);
            imgNewsSubcribeNiceTab = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe_nice_tab);
            imgNewsSubcribeNiceTab.setOnClickListener(this);
            includeHomeToorbarCustomizeHead = mToolbar.findViewById(R.id.include_home_toorbar_customize_head);

            logoLeftLay = (LinearLayout) mToolbar.findViewById(R.id.logo_left_lay);
            logoLeftLay.setVisibility(View.GONE);
            logoLeftSearchLay22 = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay22);
            logoLeftSearchLay22.setOnClickListener(this);

            logoMiddleIv = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_middle);
            logoMiddleIv.setImageDrawable(getResources().getDrawable(
                    getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_header_middle_new : R.drawable.icon_header_middle));

            // Tab 0 shows the title image, tab 2 the left search box, and other tabs neither.
            if (currentIndex == 0) {
                logoLeftSearchLay22.setVisibility(View.GONE);
                ivYwhzTitle.setVisibility(View.VISIBLE);
            } else if (currentIndex == 2) {
                logoLeftSearchLay22.setVisibility(View.VISIBLE);
                ivYwhzTitle.setVisibility(View.GONE);
            } else {
                logoLeftSearchLay22.setVisibility(View.GONE);
                ivYwhzTitle.setVisibility(View.GONE);
            }


            // A saturation of 0 renders the logo in greyscale for the grey theme.
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                logoMiddleIv.setColorFilter(filter);
            }


            // With home_nomal_toolbar_search "2", the centered logo gives way to the left-aligned
            // logo and a search box, all of whose parts open search.
            if ("2".equalsIgnoreCase(mContext.getResources().getString(R.string.home_nomal_toolbar_search))) {
                logoLeftLay.setVisibility(View.VISIBLE);
                logoCenterLay.setVisibility(View.GONE);
                logoLeftSearchLay = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay);
                logoLeftSearchLay.setOnClickListener(this);
                logoLeftSearchSerIv = (ImageView) mToolbar.findViewById(R.id.logo_left_search_ser_iv);
                logoLeftSearchSerIv.setOnClickListener(this);
                logoLeftSearchTv = (TypefaceTextView) mToolbar.findViewById(R.id.logo_left_search_tv);
                logoLeftSearchTv.setOnClickListener(this);
                logoLeftIv = (ImageView) mToolbar.findViewById(R.id.logo_left_iv);
                logoLeftIv.setImageDrawable(getResources().getDrawable(
                        getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_header_middle_new : R.drawable.icon_header_middle));

                if (themeData.themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                    logoLeftIv.setColorFilter(filter);
                }
            }

            // The inner and bottom lines share one color resource, with the accent substituted for
            // theme_color and in the grey theme.
            if (getResources().getColor(R.color.toolbar_home_news_bottom_line_color) == getResources().getColor(
                    R.color.theme_color)) {
                toolHeaderLine.setBackgroundColor(dialogColor);
                toolBottomLine.setBackgroundColor(dialogColor);
            } else {
                toolHeaderLine.setBackgroundColor(getResources().getColor(R.color.toolbar_home_news_bottom_line_color));
                toolBottomLine.setBackgroundColor(getResources().getColor(R.color.toolbar_home_news_bottom_line_color));
            }
            if (themeData.themeGray == 1) {
                toolHeaderLine.setBackgroundColor(dialogColor);
                toolBottomLine.setBackgroundColor(dialogColor);
            }

            // The header-style toolbar is left transparent so the background set on homeToolbar by
            // setHeaderBgImg shows through.
            toolHeaderLay.setBackgroundColor(getResources().getColor(R.color.transparent));
            toolHeaderV.setBackgroundColor(getResources().getColor(R.color.transparent));
            logoLeftLay.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            // 原来的toolbar
            layout_toolbar_container.removeAllViews();
            mToolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toorbar, layout_toolbar_container,
                    false);
            LinearLayout mColorToolbarBg = (LinearLayout) mToolbar.findViewById(R.id.color_toolbar_bg);
            layout_right_column_manager = (FrameLayout) mToolbar.findViewById(R.id.layout_right_column_manager);
            layout_right_column_manager.setVisibility(View.VISIBLE);
            layout_toolbar_container.addView(mToolbar);

            imgNewsHomeSearchLeft = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_search);

            imgNewsHomeSearchLeft.setOnClickListener(this);
            imgNewsHomeSearch = (ImageView) mToolbar.findViewById(R.id.img_news_home_search);
            imgNewsHomeSearch.setOnClickListener(this);

            toolHeaderV = mToolbar.findViewById(R.id.toolbar_top_v);
            toolHeaderV.setVisibility("1".equals(leftOrTab) ? View.GONE : (leftOrTab != null
                    && leftOrTab.equals("0") && getResources().getString(R.string.isShowToolsBarHeader).equals(
                    "1") ? View.GONE : View.VISIBLE));
            DisplayUtil.setLayoutHeight(toolHeaderV, staBarHeight);
            toolBottomLine = mToolbar.findViewById(R.id.view_toolbar_bottom_line);// 底部分隔线

            if (getResources().getColor(R.color.toolbar_status_color) == getResources().getColor(R.color.theme_color)) {
                toolHeaderV.setBackgroundColor(dialogColor);
            } else {
                toolHeaderV.setBackgroundColor(getResources().getColor(R.color.toolbar_status_color));
            }

            // Branch order matters. The user center tab (currentIndex equal to the numeric
            // userTabPosition) gets the accent directly. Otherwise setStatusBar is used unless
            // isShowToolsBarHeader is "1" and leftOrTab is "0" or "1"; in that last case
            // setStaBarWithLogo runs, and for index 0 the spacer is shown.
            if (StringUtils.isNumber(userTabPosition) && currentIndex == Integer.parseInt(userTabPosition)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    getWindow().setStatusBarColor(dialogColor);
                }
            } else if (!"1".equals(leftOrTab) && (leftOrTab == null || !leftOrTab.equals("0") || !getResources().getString(R.string.isShowToolsBarHeader).equals("1"))) {
                setStatusBar();
            } else if ((index == 0 && !getResources().getString(R.string.isShowToolsBarHeader).equals("1")) || (index != 0 && !getResources().getString(R.string.isShowToolsBarHeader).equals("1"))) {
                setStatusBar();
            } else {
                if (index == 0 && toolHeaderV.getVisibility() != View.VISIBLE) {
                    toolHeaderV.setVisibility(View.VISIBLE);
                }
                setStaBarWithLogo();
            }

            if (getResources().getColor(R.color.toolbar_bottom_line_color) == getResources().getColor(
                    R.color.theme_color)) {
                toolBottomLine.setBackgroundColor(dialogColor);
            } else {
                toolBottomLine.setBackgroundColor(getResources().getColor(R.color.toolbar_bottom_line_color));
            }
            if (themeData.themeGray == 1) {
                toolBottomLine.setBackgroundColor(dialogColor);
            }

            // The top image is used only while building tab 0 with tab 0 selected. Its height is
            // the status bar plus 46 dp: a 72 px status bar with 46 dp at density 3 (138 px) gives
            // 210 px.
            if (index == 0 && index == currentIndex) {
                ImageView bgImage = (ImageView) findViewById(R.id.normal_style_top_bg);
                ViewGroup.LayoutParams layoutParams = bgImage.getLayoutParams();
                layoutParams.height = staBarHeight
                        + VertifyUtils.dip2px(this, 46);
                bgImage.setLayoutParams(layoutParams);

                // Three cases: a drawable that loaded earlier is reapplied; if no request has been
                // made yet, Glide loads themTopBg once; if a request exists but has not succeeded,
                // whether failed or still pending, the image view is hidden and the spacer and
                // line are shown.
                if (TopBgisLoadSuccess) {
                    loadNormalStyleTopBg(true, bgImage, topDrawable,mColorToolbarBg);
                } else if (!TopBgisLoaded) {
                    Glide.with(this).load(themeData.themTopBg)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
                            .listener(new RequestListener<Drawable>() {
                                // Both listener methods return false, so Glide goes on to call the
                                // SimpleTarget below, which handles success and failure.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Loger.e("topbg", "顶部logo加载失败 ex:" + e.getMessage());
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(new SimpleTarget<Drawable>() {
                        // The drawable is kept so that later rebuilds reuse it without another
                        // request.
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            topDrawable = resource;
                            loadNormalStyleTopBg(true, bgImage, topDrawable ,mColorToolbarBg);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadNormalStyleTopBg(false, bgImage, errorDrawable ,mColorToolbarBg);
                        }
                    });
                    // Set right after the request starts, not when it completes, so rebuilds
                    // during the load take the hidden-image branch.
                    TopBgisLoaded = true;
                } else {
                    loadNormalStyleTopBg(false, bgImage, null,mColorToolbarBg);
                }
            }
        }

        // Runs after both styles and repeats the status bar choice using only leftOrTab and the
        // header resource, so its result overrides the branch above: setStaBarWithLogo for menu
        // mode or for tab mode with isShowToolsBarHeader "1", and setStatusBar otherwise.
        if (!"1".equals(leftOrTab) && (leftOrTab == null || !leftOrTab.equals("0") || !getResources().getString(R.string.isShowToolsBarHeader).equals("1"))) {
            setStatusBar();
        } else {
            setStaBarWithLogo();
        }

        // These lookups run for both toolbar layouts, so each layout must contain these IDs; a
        // missing one gives null, and the calls that follow fail.
        flNewsNiceTabContaner = (FrameLayout) mToolbar.findViewById(R.id.layout_homeactivity_container);
        tvHomeTitle = (TextView) mToolbar.findViewById(R.id.tv_home_title);
        if (getResources().getColor(R.color.toolbar_font_bg) == getResources().getColor(R.color.theme_color)) {
            tvHomeTitle.setTextColor(dialogColor);
        } else {
            tvHomeTitle.setTextColor(getResources().getColor(R.color.toolbar_font_bg));
        }
        if (themeData.themeGray == 1) {
            tvHomeTitle.setTextColor(getResources().getColor(R.color.white));
        }

        llYwhzRightSearch = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay_ywhz);
        llYwhzRightSearch.setOnClickListener(this);

        rlLeftNavagationMenu = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_menu);

        left_drawer_red_dot = (ImageView) mToolbar.findViewById(R.id.left_drawer_red_dot);
        // Every toolbar icon is tinted with iconColor, so tab 0 uses the header icon color picked
        // above.
        rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(
                getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(iconColor)));
        rlLeftYouZanBackMenu = (ImageView) mToolbar.findViewById(R.id.rl_left_youzan_back_menu);
        rlLeftNavagationMenuGone = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_menu_gone);
        rlLeftNavagationMenuGone.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(
                getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(iconColor)));

        rlLeftNavagationMenu.setOnClickListener(this);
        rlLeftYouZanBackMenu.setOnClickListener(this);

        imgNewsSubcribe = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe);
        imgNewsSubcribe.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column), ColorStateList.valueOf(iconColor)));
        imgNewsSubcribe.setOnClickListener(this);

        rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(
                getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(iconColor)));
        rlLeftYouZanBackMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(iconColor)));

        // search_to_scan_state selects the newspaper icon (0) or the scan icon; a click on this
        // button opens the paper page in onClick.
        imgNewsHomeSearch.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(
                getResources().getInteger(R.integer.search_to_scan_state) == 0 ? R.drawable.newspaper : R.drawable.icon_left_qrc_scan), ColorStateList.valueOf(iconColor)));
        imgNewsSubcribe.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column), ColorStateList.valueOf(iconColor)));
        imgScoreMall = (ImageView) mToolbar.findViewById(R.id.img_scoremall);
        imgScoreMall.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_scoremall_help), ColorStateList.valueOf(iconColor)));
        imgScoreMall.setOnClickListener(this);

        img_score_rank = (ImageView) mToolbar.findViewById(R.id.img_score_rank);
        img_score_rank.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_jfscore_number), ColorStateList.valueOf(iconColor)));
        img_score_rank.setOnClickListener(this);

        // The drawer red dot appears only in tab mode ("0") for a logged-in user while
        // showDotStarted is set; equals is called on leftOrTab, so it must not be null here.
        if (showDotStarted && leftOrTab.equals("0") && readApp.isLogins) {//showDotStarted-左侧导航头像红点处理 侧拉抽屉出现红点
            left_drawer_red_dot.setVisibility(View.VISIBLE);
        } else {
            left_drawer_red_dot.setVisibility(View.GONE);
        }


        // Without a top image, the normal style first gets rgd/lgd state backgrounds. The final
        // block of this method replaces most of them with transparent ones and leaves only
        // imgNewsSubcribe on rgd.
        if (!"1".equalsIgnoreCase(headerStyle) && !TopBgisLoadSuccess) {
            imgNewsSubcribe.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            imgNewsHomeSearch.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            imgNewsHomeSearchLeft.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            rlLeftNavagationMenuGone.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));

            imgScoreMall.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            img_score_rank.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
        }


        vCateGory.setBackgroundColor(dialogColor);
        vCateGoryMore.setBackgroundColor(dialogColor);

        // The corner radius of 16 is in pixels, as GradientDrawable.setCornerRadius takes px.
        GradientDrawable colDrawable = new GradientDrawable();
        colDrawable.setColor(dialogColor);
        colDrawable.setCornerRadius(16);
        tvColumnComplete.setBackgroundDrawable(colDrawable);

        String isShowSearchIcon = getResources().getString(R.string.isShowSearchIcon);

        // isShowSearchIcon "1": on tab 2 the newspaper button replaces the right search area, and
        // elsewhere the reverse. "2": only the custom column button is hidden. Any other value
        // hides the newspaper button and the tab-strip button and shows the right search area.
        if ("1".equalsIgnoreCase(isShowSearchIcon)) {
            if (imgNewsHomeSearch != null)
                llYwhzRightSearch.setVisibility(currentIndex == 2 ? View.GONE : View.VISIBLE);
            imgNewsHomeSearch.setVisibility(currentIndex == 2 ? View.VISIBLE : View.GONE);
            imgNewsSubcribe.setVisibility(View.GONE);

        } else if ("2".equals(isShowSearchIcon)){
            imgNewsSubcribe.setVisibility(View.GONE);
        } else {
            if (imgNewsHomeSearch != null) {
                imgNewsHomeSearch.setVisibility(View.GONE);
            }
            llYwhzRightSearch.setVisibility(View.VISIBLE);
            if (imgNewsSubcribeNiceTab != null) {
                imgNewsSubcribeNiceTab.setVisibility(View.GONE);
            }

        }

        // The left area is transparent in every branch; it is hidden in menu mode because the user
        // center then lives in the bottom bar.
        rlLeftNavagtionRly = (RelativeLayout) mToolbar.findViewById(R.id.rl_left_navagation_rly);
        if ("1".equals(headerStyle)) {
            rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            if (TopBgisLoadSuccess) {
                rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }
        if ("1".equals(leftOrTab)) {
            rlLeftNavagtionRly.setVisibility(View.GONE);
        } else {
            rlLeftNavagtionRly.setVisibility(View.VISIBLE);
        }
        setSwipeBackEnable(false);

        // With a top image, every button gets a transparent background with the lgd press state
        // and no fourth state. Without one, the buttons except imgNewsSubcribe get a transparent
        // background with lgd for all pressed states.
        if (TopBgisLoadSuccess) {
            mToolbar.setBackgroundColor(0);
            rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));
            imgNewsSubcribe
                    .setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                            getResources().getDrawable(R.color.transparent), lgd,
                            lgd, null));
            imgNewsHomeSearch.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));
            imgNewsHomeSearchLeft.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));
            rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd,
                    lgd));
            rlLeftNavagationMenuGone.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));

            imgScoreMall.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));
            img_score_rank.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));
        } else {
            imgNewsHomeSearch.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
            imgNewsHomeSearchLeft.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
            rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
            rlLeftNavagationMenuGone.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));

            imgScoreMall.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
            img_score_rank.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
        }
    }

    /**
     * 普通风格的顶部背景图片
     */
    private void loadNormalStyleTopBg(boolean isLoadSuccess, ImageView ivHomeTopBg, Drawable errorDrawable, LinearLayout logoCenterLay2) {
        // Glide can deliver after the activity is gone, so on API 17+, where isDestroyed exists, a
        // destroyed activity is left untouched.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1&&isDestroyed()) return;
        // On success the image view shows the drawable, the spacer and bottom line are hidden, and
        // the toolbar and title area become transparent. The buttons get transparent state
        // backgrounds only if initHeaderUI has already bound all of them.
        TopBgisLoadSuccess=isLoadSuccess;
        if(TopBgisLoadSuccess){
            if(errorDrawable!=null) ivHomeTopBg.setImageDrawable(errorDrawable);
            ivHomeTopBg.setVisibility(View.VISIBLE);

            toolHeaderV.setVisibility(View.GONE);
            toolBottomLine.setVisibility(View.GONE);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            logoCenterLay2.setBackgroundColor(Color.TRANSPARENT);

            if(rlLeftNavagtionRly!=null&&imgNewsSubcribe!=null&&imgNewsHomeSearch!=null&&imgNewsHomeSearchLeft!=null&&rlLeftNavagationMenu!=null&&rlLeftNavagationMenuGone!=null&&imgScoreMall!=null&&img_score_rank!=null) {
                rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));

                imgNewsSubcribe.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                imgNewsHomeSearch.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                imgNewsHomeSearchLeft.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                rlLeftNavagationMenu.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,lgd));
                rlLeftNavagationMenuGone.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                imgScoreMall.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
                img_score_rank.setBackgroundDrawable(
                        BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.color.transparent), lgd, lgd,null));
            }
            if(viewSlideBar!=null) viewSlideBar.setBackgroundColor(TopBgisLoadSuccess?Color.TRANSPARENT:dialogColor);


        }else {
            toolHeaderV.setVisibility(View.VISIBLE);
            toolBottomLine.setVisibility(View.VISIBLE);
            ivHomeTopBg.setVisibility(View.GONE);
        }

    }

    /**
     * Starts the session work: the credit presenter, column loading, pending deep links, and the
     * update and privacy checks. Login info and the activity list are posted to the decor view, so
     * they run on a later pass of the main thread rather than inside this method. Each deep-link
     * flag is cleared only when an intent was built, so a push payload that fails to parse leaves
     * isFromGeTui set.
     */
    @Override
    protected void initData() {

        creditPresenterIml = new CreditPresenterIml(this);
        creditPresenterIml.initialized();
        {
            this.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    setLoginInfo();
                }
            });
        }

        // Column loading is asynchronous, so the deep-link screens below can open while the home
        // columns are still loading.
        loadAllColumns();

        if(isFromGeTui){
            Loger.i(TAG_LOG, TAG_LOG+"-isFromGeTui-"+isFromGeTui);
            Intent itForGetui=getActivityIntentFromType();
            if(itForGetui!=null){
                isFromGeTui=false;
                startActivity(itForGetui);
            }

        }
        if(isFromAliyun){
            Loger.i(TAG_LOG, TAG_LOG+"-isFromAliyun-"+isFromAliyun);
            Intent itForAliyun=getActivityIntentFromAliyun();
            if(itForAliyun!=null){
                isFromAliyun=false;
                startActivity(itForAliyun);
            }

        }
        if(isHasAdArticalContent){
            Loger.i(TAG_LOG, TAG_LOG+"-isHasAdArticalContent-"+isHasAdArticalContent);
            Intent itForYwhzYwhzSpalsh=getActivityIntentYwhz();
            if(itForYwhzYwhzSpalsh!=null){
                isHasAdArticalContent=false;
                startActivity(itForYwhzYwhzSpalsh);
            }

        }
        startService(new Intent(this, DownTemplateService.class));

        // Each check is wrapped on its own, so an exception in either one is only logged and does
        // not stop the rest of initData.
        try {
            //判断更新版本
            checkYwhzNewVersionUpdate();
        }catch(Exception e){
            Loger.i(TAG_LOG, TAG_LOG+"-checkUpdate-"+e.getMessage());
        }
        try {
            checkPrivacy();
        } catch(Exception e) {
            Loger.i(TAG_LOG, TAG_LOG+"-checkPrivacy-"+e.getMessage());
        }

        //首次启动时写入默认的自动播放设置
        if(StringUtils.isEmpty(SharedPreferencesUtils.getString(mContext,"isautoplay_cache_"))){
            themeData.isAutoPlay=getResources().getBoolean(R.bool.isOpenAutoPlay);
            SharedPreferencesUtils.putString(mContext,"isautoplay_cache_",getResources().getBoolean(R.bool.isOpenAutoPlay)+"");
        }

        this.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                getWxActivityList();
            }
        });
    }

    /**
     * 检查新版本并弹出更新对话框
     */
    private void checkYwhzNewVersionUpdate() {
        // Asks the version API with the fixed arguments shown; failures are ignored, and success
        // may open the update dialog.
        ApiYwhz.getInstance().getPublicAppVersion("2","guanfang",new CallBackListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.d("silver_version_"+data);
                YwhzVersionBean ywhzVersionBean =  GsonUtils.string2Object(data.toString(), YwhzVersionBean.class);
                //condition=false 版本不足就返回true
                VersionCompareUtils.testCompare( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getVer(), false);
                VersionCompareUtils.testCompare( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getForceVer(), false);

                // isNeedUpdate with false on ver decides whether to prompt at all. The same call
                // with true on forceVer hides the Cancel button and is passed, negated, as the
                // last argument of showDialog, so a forced update offers only the upgrade button.
                if ( VersionCompareUtils.isNeedUpdate( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getVer(), false) ){
                    // Storage permissions are requested with code 102 when the prompt is about to
                    // show, before any download is started.
                    PermissionUtils.verifyReadAndWritePermissions(HomeActivity.this, 102);

                    AppDialogConfig config = new AppDialogConfig();
                    config
                            .setTitle("韵味杭州V"+ywhzVersionBean.getData().getVer()+"更新")
                            .setOk("升级")
                            .setContent(ywhzVersionBean.getData().getInfo())
                            .setHideCancel(  VersionCompareUtils.isNeedUpdate( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getForceVer(), true) )
                            .setOnClickOk(new View.OnClickListener() {
                                // The OK button starts AppUpdater with the server's URL and then
                                // closes the dialog.
                                @Override
                                public void onClick(View v) {
                                    //下载最新版本
                                    new AppUpdater.Builder()
                                            .serUrl(ywhzVersionBean.getData().getUrl())
                                            .build(HomeActivity.this)
                                            .start();

                                    AppDialog.INSTANCE.dismissDialog();
                                }
                            })
                    ;
                    AppDialog.INSTANCE.showDialog(HomeActivity.this, AppDialog.INSTANCE.createAppDialogView(HomeActivity.this, config),!VersionCompareUtils.isNeedUpdate( DeviceIDUtils.getVersion(getApplicationContext()), ywhzVersionBean.getData().getForceVer(), true));
                }

            }

            @Override
            public void onFail(Object data) {

            }
        });


    }



    /**
     * Builds a news detail intent carrying the pushed article ID under extra_news_article_id. It
     * always returns an intent, so initData always clears isFromAliyun.
     */
    private Intent getActivityIntentFromAliyun() {
        Intent itForGetUiActivity=new Intent();
        {
            itForGetUiActivity.setClass(getApplicationContext(), YwhzNewsDetailActivity.class);
            itForGetUiActivity.putExtra("extra_news_article_id", aliPushBean.getId());
        }
        return itForGetUiActivity;
    }

    /**
     * Opens the splash entry's URL in LinkWebViewActivity with an empty title and sharing off;
     * like the push variant, it always returns an intent.
     */
    private Intent getActivityIntentYwhz() {
        Intent itForGetUiActivity=new Intent();
        Bundle bundle = new Bundle();

        itForGetUiActivity.setClass(getApplicationContext(), LinkWebViewActivity.class);

        bundle.putString("url",ywhzSpalshBean.getData().getUrl());
        bundle.putString("title", "");
        bundle.putBoolean("isShowShare", false);

        itForGetUiActivity.putExtras(bundle);

        return itForGetUiActivity;
    }

    /**
     * 获取滑动栏
     */
    public NiceTabLayout getNiceTabLayout(String columnsId, int positon) {
        // Returns the cached tab layout for the column, or inflates and caches a new one. positon
        // matters only on first creation, where it picks the color scheme.
        if (newsColumnsNiceTabArrayList.get(columnsId) != null) {
            return newsColumnsNiceTabArrayList.get(columnsId);
        }

        return initNewsNiceTabLayout(columnsId, positon);
    }
    /**
     * 获取隐藏选项栏
     */
    public TabSlideLayout getTabSlideLayout(String columnsId, int positon) {
        // Same caching as getNiceTabLayout, for the slide tab bar; index only affects the colors
        // of a newly built bar.
        if (newsColumnsTabSlideArrayList.get(columnsId) != null) {
            return newsColumnsTabSlideArrayList.get(columnsId);
        }

        return initNewsTabSlideLayout(columnsId, positon);
    }

    /**
     * Sets the visibility of the toolbar buttons for the selected tab. Tab 0 shows the title image
     * and the right search. Tab 2 chooses among the resource combinations. Other tabs show
     * imgNewsSubcribe only when isShowCollectIcon is true. Any call with true also restyles the
     * slide-tab buttons.
     */
    public void setIsShowSubScribe(boolean isShowCollectIcon) {
        Loger.i(TAG_LOG, TAG_LOG+"-setIsShowSubScribe-0-"+isShowCollectIcon);


        String isShowToolsBarHeader=getResources().getString(R.string.isShowToolsBarHeader);
        String isShowSearchIcon=getResources().getString(R.string.isShowSearchIcon);
        String home_nomal_toolbar_search=getResources().getString(R.string.home_nomal_toolbar_search);
        if(currentIndex==0){//当前是订阅的情况下
            ivYwhzTitle.setVisibility(View.VISIBLE);
            llYwhzRightSearch.setVisibility(View.VISIBLE);
        }else if(currentIndex==2){//当前没有栏目
            // Inside this branch currentIndex is 2, so only the two resources being "1" decide.
            // isShowCollectIcon then controls the tab-strip button, while the newspaper button
            // replaces the right search.
            if("1".equalsIgnoreCase(isShowSearchIcon)&&"1".equalsIgnoreCase(isShowToolsBarHeader)&&(currentIndex == 0||currentIndex == 2)){
                if(imgNewsSubcribeNiceTab!=null) {
                    imgNewsSubcribeNiceTab.setVisibility(isShowCollectIcon?View.VISIBLE:View.GONE);
                    imgNewsSubcribe.setVisibility(View.GONE);
                }
                imgNewsHomeSearch.setVisibility(View.VISIBLE);
                llYwhzRightSearch.setVisibility(View.GONE);
            }else if("1".equalsIgnoreCase(isShowToolsBarHeader)&&home_nomal_toolbar_search.equals("1")){//有中间栏目有右侧搜索

                llYwhzRightSearch.setVisibility(View.VISIBLE);
                imgNewsHomeSearch.setVisibility(View.GONE);
                imgNewsSubcribe.setVisibility(isShowCollectIcon?View.VISIBLE:View.GONE);
            }else if("1".equalsIgnoreCase(isShowToolsBarHeader)&&home_nomal_toolbar_search.equals("2")) {//有中间栏目有左侧搜索
                logoCenterLay.setVisibility(View.GONE);
                logoLeftLay.setVisibility(View.VISIBLE);
                imgNewsSubcribe.setVisibility(isShowCollectIcon?View.VISIBLE:View.GONE);
            }else if("2".equals(isShowSearchIcon)&&"0".equals(home_nomal_toolbar_search)){
                //中间标题不显示搜索和订阅按钮
                imgNewsSubcribe.setVisibility((currentIndex == 0||currentIndex == 2)?View.GONE:View.VISIBLE);
            }

        }else {
            // Outside tabs 0 and 2 the collect icon alone decides; the tab-strip button, when it
            // exists, is hidden.
            imgNewsSubcribe.setVisibility(isShowCollectIcon?View.VISIBLE:View.GONE);

            if(imgNewsSubcribeNiceTab!=null) imgNewsSubcribeNiceTab.setVisibility(View.GONE);

        }
        if(isShowCollectIcon){
            setTabSlideButtonStyle();
        }

    }

    /**
     * Shows either the tab strip or the plain title. With neither tabs nor the collect icon, the
     * custom header is hidden; otherwise the title appears only when tabs are off. The title text
     * changes only when the title is visible and the given text is not blank.
     */
    public void setIsShowNiceTab(boolean isShowCollectIcon,boolean isShowNiceTab, String title) {
        flNewsNiceTabContaner.setVisibility(isShowNiceTab ? View.VISIBLE : View.GONE);
        if (!isShowNiceTab && !isShowCollectIcon) {
            if(includeHomeToorbarCustomizeHead!=null) includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
        } else {
            if(includeHomeToorbarCustomizeHead!=null) includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
            tvHomeTitle.setVisibility(isShowNiceTab ? View.GONE : View.VISIBLE);
        }
        if (tvHomeTitle.getVisibility() == View.VISIBLE && !StringUtils.isBlank(title)) {
            tvHomeTitle.setText(title);
        }
    }

    /**
     * Clears the tab container and inflates a fresh NiceTabLayout for the column, caching the
     * layout and its inflated root under columnsId. NiceTabLayout.isChangeSubColumnColorInt is set
     * through the class, so it is shared by every NiceTabLayout; it is 1 only when the resource
     * enables alternate colors and positon is not 0.
     */
    public NiceTabLayout initNewsNiceTabLayout(String columnsId, int positon) {
        flNewsNiceTabContaner.removeAllViews();
        NiceTabLayout mainview_column;
        View view;

        isShowToolsBarHeader=getResources().getString(R.string.isShowToolsBarHeader);
        // The resource must hold an integer string; otherwise Integer.parseInt throws
        // NumberFormatException.
        int isChangeSubColumnColor=Integer.parseInt(getResources().getString(R.string.isChangeSubColumnColor));
        if("1".equalsIgnoreCase(isShowToolsBarHeader)){//顶部是问号头像模块时

            if(isChangeSubColumnColor==1&&positon!=0){
                NiceTabLayout.isChangeSubColumnColorInt=1;//自定义栏目模块状态

            }else {
                 NiceTabLayout.isChangeSubColumnColorInt=0;
            }

            // The two branches differ only in the layout inflated; the head variant is used when
            // isShowToolsBarHeader is "1".
            view = LayoutInflater.from(mContext).inflate(R.layout.news_nice_tab_layout_head, null, false);
            mainview_column = (NiceTabLayout) view.findViewById(R.id.mainview_column);
            if(isChangeSubColumnColor==1&&positon!=0) {
                mainview_column.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
            }

        } else {
            if(isChangeSubColumnColor==1&&positon!=0){
                NiceTabLayout.isChangeSubColumnColorInt=1;//自定义栏目模块状态

            }else {
                NiceTabLayout.isChangeSubColumnColorInt=0;
            }

            view = LayoutInflater.from(mContext).inflate(R.layout.news_nice_tab_layout, null, false);
            mainview_column = (NiceTabLayout) view.findViewById(R.id.mainview_column);
            if(isChangeSubColumnColor==1&&positon!=0) {
                mainview_column.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
            }
        }
        flNewsNiceTabContaner.addView(view);
        newsColumnsNiceTabArrayList.put(columnsId, mainview_column);
        newsColumnsNiceTabArrayListParent.put(columnsId, view);
        return mainview_column;
    }

    /**
     * 滑动tab
     * 获取滑动的tab
     * @return TabSlideLayout
     */
    public TabSlideLayout initNewsTabSlideLayout(String columnID, int index) {
        //**删除
        flNewsNiceTabContaner.removeAllViews();

        //**添加
        isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
        // Inflates a fresh TabSlideLayout for columnID, colors it, adds it to the container and
        // caches it with its root view. getTabSlideLayout reuses the cached bar, so these colors
        // are fixed when the bar is created; a later theme change does not recolor it, apart from
        // loadNormalStyleTopBg clearing the background of the latest bar.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.news_slide_tab_layout, null, false);
        viewSlideBar = (TabSlideLayout)view.findViewById(R.id.main_tab_layout);

        //**新闻顶部显示
        viewSlideBar.setIndicatorColor(getResources().getColor(R.color.toolbar_news_indicator_bg));

        //**顶部背景色，用于下面决定指示器颜色
        int topBgNomalColor;
        // The bar's background follows toolbar_news_bg, or the accent (transparent with a top
        // image) when that resource is theme_color. topBgNomalColor tracks the chosen fill for the
        // indicator check below.
        if(getResources().getColor(R.color.toolbar_news_bg) == getResources().getColor(R.color.theme_color)){
            viewSlideBar.setBackgroundColor(this.TopBgisLoadSuccess? Color.argb(0x00,0x00,0x00,0x00):this.dialogColor);
            topBgNomalColor = this.dialogColor;
        }else{
            viewSlideBar.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg));
            topBgNomalColor = getResources().getColor(R.color.toolbar_news_bg);
        }

        //**未选择的字体改变
        if(getResources().getColor(R.color.toolbar_news_nomal_font_bg1) == getResources().getColor(R.color.theme_color)) {
            viewSlideBar.setTextUnselectColor(this.dialogColor);
        }else
            viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.toolbar_news_nomal_font_bg1));
        //**同上字体-选中状态
        if(getResources().getColor(R.color.toolbar_news_selected_font_bg1) == getResources().getColor(R.color.theme_color)) {
            viewSlideBar.setTextSelectColor(this.dialogColor);
        }else
            viewSlideBar.setTextSelectColor(getResources().getColor(R.color.toolbar_news_selected_font_bg1));


        // With a top image and the normal header, the bar is transparent whatever color was picked
        // above.
        if(this.TopBgisLoadSuccess) {
            if (!"1".equalsIgnoreCase(isShowToolsBarHeader)) {
                viewSlideBar.setBackgroundColor(Color.argb(0x00,0x00,0x00,0x00));
            }
        }

        //**特殊页面做的处理，灰色
        if(this.themeData.themeGray==1){
            //**顶部背景色
            viewSlideBar.setBackgroundColor(this.dialogColor);

            topBgNomalColor = this.dialogColor;

            viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.white));
            viewSlideBar.setTextSelectColor(getResources().getColor(R.color.white));
        }

        //**第1、3个栏目使用第二套颜色
        if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
            // In header style, positions 0 and 2 use the second color set (toolbar_news_bg2 and
            // the font_bg2 colors); in the grey theme that set becomes a white background with
            // black text.
            if("1".equals(getResources().getString(R.string.isChangeSubColumnColor)) && (index==0||index==2)) {
                if(getResources().getColor(R.color.toolbar_news_bg2) == getResources().getColor(R.color.theme_color)){
                    viewSlideBar.setBackgroundColor(this.TopBgisLoadSuccess? Color.argb(0x00,0x00,0x00,0x00):this.dialogColor);
                    topBgNomalColor = this.dialogColor;
                }else {
                    viewSlideBar.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
                    topBgNomalColor = getResources().getColor(R.color.toolbar_news_bg2);
                }

                //**未选择的字体改变
                if(getResources().getColor(R.color.toolbar_news_nomal_font_bg2) == getResources().getColor(R.color.theme_color)) {
                    viewSlideBar.setTextUnselectColor(this.dialogColor);
                }else
                    viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.toolbar_news_nomal_font_bg2));
                //**同上字体-选中状态
                if(getResources().getColor(R.color.toolbar_news_selected_font_bg2) == getResources().getColor(R.color.theme_color)) {
                    viewSlideBar.setTextSelectColor(this.dialogColor);
                }else
                    viewSlideBar.setTextSelectColor(getResources().getColor(R.color.toolbar_news_selected_font_bg2));


                if(themeData.themeGray==1){
                    viewSlideBar.setBackgroundColor(getResources().getColor(R.color.white));
                    topBgNomalColor = getResources().getColor(R.color.white);
                    viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.black));
                    viewSlideBar.setTextSelectColor(getResources().getColor(R.color.black));
                }
            }
        }

        //**顶部新闻头指示器变色：与背景色相同时换成可见的颜色
        if(topBgNomalColor == getResources().getColor(R.color.toolbar_news_indicator_bg)){
            // An indicator that would match the background is swapped for a visible color: a fixed
            // hex color on white, and white otherwise. For example, a red bar with a red indicator
            // gets a white indicator.
            if(topBgNomalColor == getResources().getColor(R.color.white))
                viewSlideBar.setIndicatorColor(Color.parseColor("#ebe7e3"));
            else
                viewSlideBar.setIndicatorColor(getResources().getColor(R.color.white));
        }

        // The buttons beside the strip are styled here too, which needs the header-style views
        // bound when isShowToolsBarHeader is "1".
        setTabSlideButtonStyle();

        //**顶部正方形/竖条改变
        if(viewSlideBar.getIndicatorStyle()==0) {
            viewSlideBar.setIndicatorWidth(20);
        }
        flNewsNiceTabContaner.addView(view);

        newsColumnsTabSlideArrayList.put(columnID,viewSlideBar);
        newsColumnsTabSlideArrayListParent.put(columnID,view);

        return viewSlideBar;
    }

    /**
     * Colors the two buttons beside the tab strip, only in header style, where initHeaderUI has
     * bound imgNewsSubcribeNiceTab. Later settings overwrite earlier ones: base colors, then grey,
     * then the second color set for tabs 0 and 2, then grey again within that set.
     */
    private void  setTabSlideButtonStyle() {
        if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {

            //**背景色
            if(getResources().getColor(R.color.toolbar_news_bg) == getResources().getColor(R.color.theme_color)){
                imgNewsSubcribeNiceTab.setBackgroundColor(dialogColor);
                imgNewsHomeSearchLeft.setBackgroundColor(dialogColor);
            }else {
                imgNewsSubcribeNiceTab.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg));
                imgNewsHomeSearchLeft.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg));
            }
            //**更多那个
            imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                    ColorStateList.valueOf(iconColor)));
            //**左边报纸按钮
            imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                    ColorStateList.valueOf(iconColor)));

            //**灰色
            if(themeData.themeGray==1){
                imgNewsSubcribeNiceTab.setBackgroundColor(dialogColor);
                imgNewsHomeSearchLeft.setBackgroundColor(dialogColor);
                imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                        ColorStateList.valueOf(iconColor)));
                //**左边报纸按钮
                imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                        ColorStateList.valueOf(iconColor)));
            }

            if ("1".equalsIgnoreCase(isShowToolsBarHeader) && "1".equals(getResources().getString(R.string.isChangeSubColumnColor))) {
                if (this.currentIndex == 0 || this.currentIndex == 2) {
                    //**背景色
                    if(getResources().getColor(R.color.toolbar_news_bg2) == getResources().getColor(R.color.theme_color)){
                        imgNewsSubcribeNiceTab.setBackgroundColor(dialogColor);
                        imgNewsHomeSearchLeft.setBackgroundColor(dialogColor);
                    }else {
                        imgNewsSubcribeNiceTab.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
                        imgNewsHomeSearchLeft.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
                    }

                    if(getResources().getColor(R.color.toolbar_news_nomal_font_bg2) == getResources().getColor(R.color.theme_color)){
                        imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                                ColorStateList.valueOf(dialogColor)));
                        imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                                ColorStateList.valueOf(dialogColor)));
                    }else {
                        imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                                ColorStateList.valueOf(getResources().getColor(R.color.toolbar_news_nomal_font_bg2))));
                        //**左边报纸按钮
                        imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                                ColorStateList.valueOf(getResources().getColor(R.color.toolbar_news_nomal_font_bg2))));
                    }

                    //**主题色灰色
                    if(themeData.themeGray==1){
                        imgNewsSubcribeNiceTab.setBackgroundColor(getResources().getColor(R.color.white));
                        imgNewsHomeSearchLeft.setBackgroundColor(getResources().getColor(R.color.white));

                        imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                                ColorStateList.valueOf(dialogColor)));
                        //**左边报纸按钮
                        imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                                ColorStateList.valueOf(dialogColor)));
                    }
                }
            }
        }
    }

    /**
     * 添加新闻界面的TabLayout
     */
    public void setNewsNiceTabLayout(String columnID) {

        // Reattaches the cached tab layout root of a column to the container, after clearing
        // whatever bar was shown before.
        if(newsColumnsNiceTabArrayList.get(columnID)!=null){
            //**删除
            flNewsNiceTabContaner.removeAllViews();

            //**添加
            View view = newsColumnsNiceTabArrayListParent.get(columnID);
            if(view!=null) {
                //**先从原父布局移除
                FrameLayout parent = ((FrameLayout) view.getParent());
                // A View can have only one parent, so it is detached from its previous FrameLayout
                // parent first; addView throws IllegalStateException otherwise.
                if(parent!=null)
                    parent.removeView(view);
                flNewsNiceTabContaner.addView(view);
            }
        }

    }

    /***
     * 滑动tab
     */
    public void setNewsTabSlideLayout(String columnID) {

        if(newsColumnsTabSlideArrayList.get(columnID)!=null){
            //**删除
            flNewsNiceTabContaner.removeAllViews();

            //**添加
            View view = newsColumnsTabSlideArrayListParent.get(columnID);
            if(view!=null) {
                // Same detach-then-add step for the slide bar's root view.
                FrameLayout parent = ((FrameLayout) view.getParent());
                if(parent!=null)
                    parent.removeView(view);
                flNewsNiceTabContaner.addView(view);
            }
        }

    }


    /**
     * Swaps the menu button for the web back button; exactly one of the two is visible after each
     * call.
     */
    public void setYouZanWebViewBack(boolean isShow){
        if(isShow){
            rlLeftNavagationMenu.setVisibility(View.GONE);
            rlLeftYouZanBackMenu.setVisibility(View.VISIBLE);
        }else {
            rlLeftNavagationMenu.setVisibility(View.VISIBLE);
            rlLeftYouZanBackMenu.setVisibility(View.GONE);
        }

    }
    /**
     * Handles only the first back event (repeat count 0); held keys fall to the default handling.
     * Order: leave landscape, close the drawer, close the custom column panel, otherwise run
     * onBackPressed. The drawer and panel cases return false, reporting the event as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Loger.i(TAG_LOG,TAG_LOG + "-onKeyDown-"+forceUpdate);
            //**横屏时，返回按钮先切回竖屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // A back press in landscape only switches to portrait and goes no further.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                //**侧滑栏打开时，按返回按钮关闭侧滑栏
                if (mNavigationDrawerFragment.isDrawerOpen()) {
                    mNavigationDrawerFragment.closeDrawer();
                    return false;
                }

                // An open custom column panel is closed, the custom header is shown again and the
                // news pager dismisses its own panel state.
                if(popViewSubScribe.getVisibility()==View.VISIBLE){
                    this.setCustomColumnLayoutHideShow(false);

                    if(this.getCurrentNewsViewPagerFragment()!=null) {
                        if(includeHomeToorbarCustomizeHead!=null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                        this.getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    }
                    return false;
                }else {
                    // Clears the toolbar-back flag so that a hardware back press can reach the
                    // exit prompt.
                    isTopYouZanShowBack = false;
                    onBackPressed();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When web columns exist, walks parentColumns in order and acts on the first visible web
     * fragment: if pageGoBack returns false, the exit prompt runs unless the toolbar back button
     * started this. Reaching the last column without a visible one also starts the prompt. The
     * YouZan map is walked the same way only when there are no web columns. Example: for [A,
     * B(visible web), C], only B's browser is asked to go back.
     */
    @Override
    public void onBackPressed() {
        //**可见栏目的网页不能再后退时，按退出逻辑处理
        if(webViewColumnsArrayList!=null && webViewColumnsArrayList.size()>0){
            // Web fragments are looked up by column ID in list order, so the first visible one
            // decides the result.
            ArrayList<NewColumn> tempNav = AppDateCommon.getInstance().parentColumns;

            int index = 0;

            for(NewColumn ncs:tempNav){
                HomeWebViewFragment webViewFragment = webViewColumnsArrayList.get(ncs.columnID+"");

                index++;
                if(webViewFragment!=null && webViewFragment.isAdded() && webViewFragment.isVisible()) {
                    if (webViewFragment.getYouZanWebViewBrowser() != null && !webViewFragment.getYouZanWebViewBrowser().pageGoBack()) {
                        Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-0-");
                        if (!isTopYouZanShowBack) {
                            callBackOnKeyDown();
                            Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-1-");
                        }
                        return;
                    }
                    if (index == tempNav.size()) {
                        Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-2-");
                        callBackOnKeyDown();
                        return;
                    }
                    if (webViewFragment.getYouZanWebViewBrowser() != null) {
                        Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-6-");
                        return;
                    }
                    Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-7-");
                }else if (index == tempNav.size()) {
                    Loger.i(TAG_LOG,TAG_LOG + "-webView-youzan-onBackPressed-3-");
                    callBackOnKeyDown();
                    return;
                }
            }
            return;
        }else if(youzanColumnsArrayList!=null && youzanColumnsArrayList.size()>0){
            // Same walk for youzanColumnsArrayList, using the fragment's mView for history.
            ArrayList<NewColumn> tempNav = AppDateCommon.getInstance().parentColumns;

            int index = 0;

            for(NewColumn ncs:tempNav){
                YouZanTabBasicFragment youZanTabBasicFragment = youzanColumnsArrayList.get(ncs.columnID+"");

                index++;
                if(youZanTabBasicFragment!=null && youZanTabBasicFragment.isAdded() && youZanTabBasicFragment.isVisible()) {
                    if (youZanTabBasicFragment.mView != null && !youZanTabBasicFragment.mView.pageGoBack()) {
                        Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-0-");
                        if (!isTopYouZanShowBack) {
                            callBackOnKeyDown();
                            Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-1-");
                        }
                        return;
                    }
                    if (index == tempNav.size()) {
                        Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-2-");
                        callBackOnKeyDown();
                        return;
                    }
                    if (youZanTabBasicFragment.mView != null) {
                        Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-6-");
                        return;
                    }
                    Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-7-");
                }else if (index == tempNav.size()) {
                    Loger.i(TAG_LOG,TAG_LOG + "-youzan-onBackPressed-3-");
                    callBackOnKeyDown();
                    return;
                }
            }
            return;
        }

        // With no web columns of either kind, back goes straight to the two-press exit.
        Loger.i(TAG_LOG,TAG_LOG + "-youzan-onBackPressed-5-");
        callBackOnKeyDown();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Two-press exit: the first call shows a toast and sets isExit for 2000 ms using a new Timer;
     * a second call within that window records the exit event and leaves.
     */
    public void callBackOnKeyDown(){
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort(this, getString(R.string.home_exit_app));
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
            return;
        }

        //**统计退出
        DataAnalysisService.getInstance().DMAPPExitEvent();

        // The activity finishes first, and then the application-level exit runs.
        finish();
        getBaseApplication().exitApp();
    }

    /**
     * Routes every toolbar click. The various search entry views all open the news search with
     * columnId "0"; the other cases open fixed screens or toggle the custom column panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logo_left_search_lay:
            case R.id.logo_left_search_ser_iv:
            case R.id.logo_left_search_lay22:
            case R.id.logo_left_search_tv:
            case R.id.rl_left_navagation_search:
            case R.id.img_news_subcribe_nice_search:
                // Column "0" is passed, so the search screen is not tied to any column.
                Intent intentSearch = new Intent();
                intentSearch.putExtra("columnId", "0");
                intentSearch.setClass(mContext, SearchNewsActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.logo_left_search_lay_ywhz:  //爱召唤页面添加一搜索
                Intent ywhzSearchIntent = new Intent(mContext, YwhzSearchActivity.class);
                startActivity(ywhzSearchIntent);
                break;
            case R.id.img_news_home_search:
                if (URLUtil.isHttpUrl("http://paper.news.example/index.html") ||
                        URLUtil.isHttpsUrl("http://paper.news.example/index.html")) {
                    Intent intentPaper = new Intent(getApplicationContext(), LinkWebViewActivity.class);
                    Bundle bundlePaper = new Bundle();
                    bundlePaper.putString("url", "http://paper.news.example/index.html");
                    bundlePaper.putString("title", "");
                    bundlePaper.putBoolean("isShowShare", true);
                    intentPaper.putExtras(bundlePaper);
                    startActivity(intentPaper);
                }
                break;
            // Both subscribe buttons toggle the news fragment's popup and the panel together; the
            // panel's current visibility decides the direction, and the custom header is hidden
            // while the panel is open.
            case R.id.img_news_subcribe:
                if (getCurrentNewsViewPagerFragment() != null) {
                    getCurrentNewsViewPagerFragment().ShowOrHideSubscribePopWindown();
                    getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                        if (includeHomeToorbarCustomizeHead != null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                        setCustomColumnLayoutHideShow(false);
                    } else {
                        if (includeHomeToorbarCustomizeHead != null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                        setCustomColumnLayoutHideShow(true);
                    }
                }
                break;
            case R.id.img_news_subcribe_nice_tab:
                if (getCurrentNewsViewPagerFragment() != null) {
                    getCurrentNewsViewPagerFragment().ShowOrHideSubscribePopWindown();
                    getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                        if (includeHomeToorbarCustomizeHead != null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                        setCustomColumnLayoutHideShow(false);
                    } else {
                        if (includeHomeToorbarCustomizeHead != null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                        setCustomColumnLayoutHideShow(true);
                    }
                }
                break;
            // While the custom column panel is open, this button acts as back and closes it;
            // otherwise it opens the drawer and reports the click.
            case R.id.rl_left_navagation_menu:
                if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                    setCustomColumnLayoutHideShow(false);
                    if (getCurrentNewsViewPagerFragment() != null) {
                        getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    }
                    if (includeHomeToorbarCustomizeHead != null)
                        includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                    return;
                }
                if (!mNavigationDrawerFragment.isDrawerOpen()) {
                    mNavigationDrawerFragment.openDrawer();
                    AnalysisColumnClickCount("function_nav", "home_left_nav_buttion_click", "主页左侧滑呼出按钮");
                }
                break;
            // Marks the back as toolbar-triggered, so onBackPressed does not start the exit prompt
            // when the web view cannot go back.
            case R.id.rl_left_youzan_back_menu:
                this.isTopYouZanShowBack = true;
                onBackPressed();//点击返回主页面的效果
                break;
            case R.id.img_scoremall://积分规则
                Intent intentC1 = new Intent();
                Bundle bundleC1 = new Bundle();
                bundleC1.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + "/uc/ruleDefine?sc=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
                bundleC1.putString("columnName", getString(R.string.home_jifen_rule_tips));
                intentC1.putExtras(bundleC1);
                intentC1.setClass(mContext, HomeServiceWebViewActivity.class);
                startActivity(intentC1);
                break;
            case R.id.img_score_rank:
                // Fast double clicks are dropped. Logged-in users open their score page with uid
                // and sid as query values; others are sent to login with isdetail set and shown a
                // reminder.
                if (ViewUtil.isFastDoubleClick()) return;
                Intent intentC2 = new Intent();
                if (readApp.isLogins && getAccountInfo() != null) {
                    Bundle bundleC2 = new Bundle();
                    int uids = getAccountInfo().getUid();
                    String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                    // 积分商城
                    bundleC2.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + "/myScore?uid=" + uids + "&sid=" + sid);
                    bundleC2.putString("isInviteCode", "1");
                    bundleC2.putBoolean("isMall", true);
                    bundleC2.putString("columnName", "我的" + getResources().getString(R.string.scoreMallUnit));
                    intentC2.putExtras(bundleC2);
                    intentC2.setClass(this, HomeInviteCodeWebViewActivity.class);
                    startActivity(intentC2);
                } else {
                    intentC2.setClass(this, NewLoginActivity.class);
                    Bundle b = new Bundle();
                    b.putBoolean("isdetail", true);
                    intentC2.putExtras(b);
                    startActivity(intentC2);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                    return;
                }
                break;
            case R.id.img_wx_home_msg:
                Intent intent = new Intent(this, HomeWxHuodongActivity.class);
                Bundle b = new Bundle();
                //传递微信活动入口数据
                b.putSerializable("wx_activity_key", wxListEntity);
                intent.putExtras(b);
                startActivity(intent);
                break;
            // The error layout reloads the columns when tapped.
            case R.id.layout_error:
                //重载页面
                loadAllColumns();
                break;
        }
    }

    /**
     * Central tab switch. A blank or literal "null" style only shows an error toast. Reselecting
     * the current TV or radio tab, or a news tab whose visible child is a TV fragment, refreshes
     * only the toolbar; any other case rebuilds the view through showHomeViewTemp. Afterwards
     * lastCurrIndex is updated, location permission is requested the first time the location tab
     * opens, and the header visuals are refreshed for the new position.
     */
    private void performClickForScrollModel(NewColumn column, int go2Pos) {
        if ("".equalsIgnoreCase(column.columnStyle) || "null".equalsIgnoreCase(column.columnStyle)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.loading_error));
        } else {
            // A reselect is detected by comparing the target with lastCurrIndex, which still holds
            // the previous switch at this point.
            if ((go2Pos == lastCurrIndex) &&
                    (column.columnStyle.equalsIgnoreCase("电视") || column.columnStyle.equalsIgnoreCase("广播"))) {//只处理电视和广播进入时显示操作按钮数据正确性问题
                setToolBarShowContent(column);
            } else if (go2Pos == lastCurrIndex && column.columnStyle.equalsIgnoreCase("新闻")) {//点击电视栏目下面数据问题
                NewsViewPagerFragment newsViewPagerFragment = getCurrentNewsViewPagerFragment();
                if (newsViewPagerFragment != null) {
                    //获取页面的层次及请求
                    Fragment fragment = newsViewPagerFragment.getCurrentShowFragment();
                    if (fragment instanceof TvCastDetailsFragment || fragment instanceof TvCastParentFragment) {
                        //页面效果不在执行点击操作
                        setToolBarShowContent(column);
                    } else {
                        showHomeViewTemp(column, go2Pos, lastCurrIndex);
                    }
                } else {
                    showHomeViewTemp(column, go2Pos, lastCurrIndex);
                }
            } else {
                //scroll tablayout model
                showHomeViewTemp(column, go2Pos, lastCurrIndex);
            }
            // Stored only for a valid style, so a failed switch does not count as the current
            // position.
            lastCurrIndex = go2Pos;//当前前去数据滚动的索引位置，如果位置对应没保证数据处理成功需要这步
            if (getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {//是否请求定位权限
                if (go2Pos == LocationColumnPos) {//如果跳到了tab中的定位栏目位置
                    if (isFirstGetHomeLocationPermiss) {//如果是第一次点击当前频道，需要申请定位权限
                        // Permission is requested at most once per activity instance: the flag is
                        // cleared before the check, even when a permission is already granted.
                        isFirstGetHomeLocationPermiss = false;
                        int fineAccessPerMission = getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", getPackageName());
                        int coreAccessPerMission = getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", getPackageName());
                        // Runs only when neither fine nor coarse location is granted. On grant, a
                        // location request starts, and its success triggers
                        // openHomeLocationGetData; a denial does nothing.
                        if (fineAccessPerMission != PackageManager.PERMISSION_GRANTED && coreAccessPerMission != PackageManager.PERMISSION_GRANTED) {
                            checkPermissions(new PermissionActivity.CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    LocationUtil mLocationUtil = new LocationUtil(readApp);
                                    if (!mLocationUtil.isStartLocation()) {
                                        mLocationUtil.startLocation();
                                    }
                                    mLocationUtil.setOnLocationSuccessListener(new LocationUtil.onLocationSuccessListener() {
                                        @Override
                                        public void onLocationSuccessListener() {
                                            openHomeLocationGetData();
                                        }
                                    });
                                }

                                @Override
                                public void onPermissionsDenied() {
                                }
                            }, getResources().getString(R.string.home_location),
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        }
                    }

                }
            }
        }
        // In header style, a news-icon column at position 0 or 2 gets a custom header 46 dp tall.
        if (getResources().getString(R.string.isShowToolsBarHeader).equals("1")) {
            if ((go2Pos == 0 || (go2Pos == 2)) && "新闻icon".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(go2Pos).columnStyle)) {
                DisplayUtil.setLayoutHeight(includeHomeToorbarCustomizeHead, DisplayUtil.dip2px(this, 46f));
            }
        }
        getResources().getString(R.string.isShowToolsBarHeader);
        getResources().getString(R.string.isShowSearchIcon);
        getResources().getString(R.string.home_nomal_toolbar_search);
        // In menu mode with the left search enabled, that button is shown on tabs 0 and 2 only.
        if ("1".equals(leftOrTab)) {//left
            if (tabSearchLeft) {
                if (imgNewsHomeSearchLeft != null) {
                    imgNewsHomeSearchLeft.setVisibility((go2Pos == 0 || (go2Pos == 2)) ? View.VISIBLE : View.GONE);
                }
            }
        }
        //微信活动图标显示问题处理
        imgWxHomeMsg.setVisibility((go2Pos == 0 || (go2Pos == 2)) && isShowWxSub ? View.VISIBLE : View.GONE);

        // Decodes the bundled top image on each switch and installs it as the toolbar background;
        // the stream is closed in finally, even if decoding throws.
        InputStream topBgIn = getResources().openRawResource(R.mipmap.ic_home_top_bg);
        try {
            setHeaderBgImg(BitmapFactory.decodeStream(topBgIn));//头部背景图片设置
        } finally {
            try {
                topBgIn.close();
            } catch (IOException e) {
                Loger.d("HomeActivity", e.getMessage());
            }
        }
    }

    /**
     * 根据栏目样式显示已有的Fragment，或新建并添加
     */
    private void showHomeViewTemp(final NewColumn component, int position, int tabIndex) {
        // Runs as one transaction: every known fragment is hidden, then this column's fragment is
        // shown if its style map has it, or created and added to R.id.container with the column ID
        // as tag. Maps are updated when the add is queued, before commit, so a second call cannot
        // add a duplicate. thisAttID becomes this column's ID.
        thisAttID = component.columnID;
        String ID = thisAttID + "";
        String columnName = component.columnName;
        String columnStyle = component.columnStyle;
        String columnID = component.columnID + "";

        // The toolbar is set before the fragment changes; later style branches such as the score
        // mall override parts of it.
        setToolBarShowContent(component);

        FragmentTransaction transaction = fm.beginTransaction();

        hideFragments(transaction);

        String isShowIcon = "0";

        // 更改底部tab 状态
        EventBus.getDefault().post(new MessageEvent. HomeBottomColumnSwitch(tabIndex, position));


        // isShowIcon is "0" for non-icon columns, "2" for a news-icon column at position 0 or 2 in
        // header style, and "1" otherwise; only new news and TV fragments receive it.
        if ("新闻icon".equalsIgnoreCase(columnStyle)) {
            if (isShowToolsBarHeader.equals("1") && (position == 0 || position == 2)) {
                isShowIcon = "2";
            } else {
                isShowIcon = "1";
            }
        }

        // Leaving position 0 while the location column sits there and no location result has
        // replaced it removes that location fragment from the manager and from the news map, so
        // the next visit builds it again. The loop stops at the first fragment tagged with the
        // location column's ID.
        if (position != 0 && LocationColumnPos == 0 && !isFromHomeLocationResult) {
            List<Fragment> fragList = fm.getFragments();
            for (int i = 0; i < fragList.size(); i++) {
                Fragment fragment = fragList.get(i);
                if (readApp.homeLocationColumn != null && fragment.getTag() != null && fragment.getTag().equalsIgnoreCase(readApp.homeLocationColumn.getColumnID() + "")) {
                    transaction.remove(fragment);
                    break;
                }
            }
            //移除
            newsColumnsArrayList.remove(readApp.homeLocationColumn.getColumnID() + "");

        }


        /**新闻类栏目切换的逻辑*/
        if ("新闻".equalsIgnoreCase(columnStyle) || "新闻icon".equalsIgnoreCase(columnStyle)) {
            NewsViewPagerFragment newsFragment;

            //如果本地缓存中的map没有ID对应的新闻frament才新建，否则就直接读取
            if (newsColumnsArrayList.get(columnID) != null) {

                newsFragment = newsColumnsArrayList.get(columnID);
                transaction.show(newsFragment);
            } else {
                // A new news pager gets the column ID, the name, the icon mode, its position and
                // whether it sits at the location column's position.
                newsFragment = new NewsViewPagerFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putInt("thisAttID", thisAttID);
                newsArgs.putString("theParentColumnName", columnName);
                newsArgs.putString("isShowIcon", isShowIcon);
                newsArgs.putInt("currentIndex", position);
                newsArgs.putBoolean("isHomeLocation", position == LocationColumnPos);

                newsFragment.setArguments(newsArgs);
                transaction.add(R.id.container, newsFragment, ID);
                newsColumnsArrayList.put(columnID, newsFragment);
            }
            // isHidden is read before the transaction runs: a tab that was already visible (a
            // reselect) or a new fragment scrolls to top, while a tab returning from hidden keeps
            // its position.
            if (!newsColumnsArrayList.get(columnID).isHidden()) {
                Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTopMessageEvent-" + columnID);
                NewListToTop();
            }
        }
        /**读报类栏目切换的逻辑*/
        else if ("读报".equalsIgnoreCase(columnStyle)) {
            EpaperFragment newsFragment;
            if (epapersColumnsArrayList.get(columnID) != null) {
                newsFragment = epapersColumnsArrayList.get(columnID);
                transaction.show(newsFragment);
            } else {
                // Epaper fragments receive the drawer mode, the red dot state and the status bar
                // height; EpaperColumnId records the tag so logout can close its dot.
                newsFragment = new EpaperFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putString("leftOrTab", leftOrTab);
                newsArgs.putBoolean("showDotStarted", showDotStarted);
                newsArgs.putInt("staBarHeight", staBarHeight);
                newsFragment.setArguments(newsArgs);
                epapersColumnsArrayList.put(columnID, newsFragment);
                transaction.add(R.id.container, newsFragment, ID);
                EpaperColumnId = ID;
            }
        }
        /**服务类栏目切换的逻辑*/
        else if ("服务".equalsIgnoreCase(columnStyle)) {
            HomeServiceFragment serviceFragment;

            if (serviceColumnsArrayList.get(columnID) != null) {
                serviceFragment = serviceColumnsArrayList.get(columnID);
                transaction.show(serviceFragment);
            } else {
                serviceFragment = new HomeServiceFragment();
                Bundle serviceArgs = new Bundle();
                serviceArgs.putInt("thisAttID", thisAttID);
                serviceFragment.setArguments(serviceArgs);
                transaction.add(R.id.container, serviceFragment, ID);
                serviceColumnsArrayList.put(columnID, serviceFragment);
            }

        }
        /**服务分类*/
        else if ("服务分类".equalsIgnoreCase(columnStyle)) {

            if (serviceClassifyList.get(columnID) != null) {
                Fragment f = serviceClassifyList.get(columnID);
                transaction.show(f);
            } else {
                HomeServiceClassifyFragmentK fragment = new HomeServiceClassifyFragmentK();
                Bundle serviceArgs = new Bundle();
                serviceArgs.putInt("thisAttID", thisAttID);
                fragment.setArguments(serviceArgs);
                transaction.add(R.id.container, fragment, ID);
                serviceClassifyList.put(columnID, fragment);
            }
        }


        /**外链类栏目切换的逻辑*/
        else if ("外链".equalsIgnoreCase(columnStyle)) {
            HomeWebViewFragment webViewFragment;
            String extra = component.keyword;
            JSONObject jsonObject;
            int isYouZan = 0;
            // keyword is JSON such as {"isYouZan":1}. Invalid JSON or a missing key leaves
            // isYouZan at 0, and the column opens as a plain web view.
            try {
                jsonObject = new JSONObject(extra);
                isYouZan = jsonObject.getInt("isYouZan");
            } catch (Exception e) {

            }
            // A value of 1 routes the column to the YouZan fragment map; both kinds receive the
            // link URL and the raw keyword.
            if (isYouZan == 1) {//如果是有赞栏目的话，
                YouZanTabBasicFragment youZanFragment;

                if (youzanColumnsArrayList.get(columnID) != null) {
                    youZanFragment = youzanColumnsArrayList.get(columnID);
                    transaction.show(youZanFragment);
                } else {
                    youZanFragment = new YouZanTabBasicFragment();
                    Bundle youZanArgs = new Bundle();
                    youZanArgs.putInt("thisAttID", thisAttID);
                    youZanArgs.putString("theParentColumnName", columnName);
                    youZanArgs.putString("url", component.linkUrl);
                    youZanArgs.putString("isYouZan", component.keyword);

                    youZanFragment.setArguments(youZanArgs);

                    transaction.add(R.id.container, youZanFragment, ID);
                    youzanColumnsArrayList.put(columnID, youZanFragment);
                }

            } else {
                //如果是一般的外链
                if (webViewColumnsArrayList.get(columnID) != null) {
                    webViewFragment = webViewColumnsArrayList.get(columnID);
                    transaction.show(webViewFragment);
                } else {
                    webViewFragment = new HomeWebViewFragment();
                    Bundle webViewArgs = new Bundle();
                    webViewArgs.putInt("thisAttID", thisAttID);
                    webViewArgs.putString("theParentColumnName", columnName);
                    webViewArgs.putString("url", component.linkUrl);
                    webViewArgs.putString("isYouZan", component.keyword);

                    webViewFragment.setArguments(webViewArgs);

                    transaction.add(R.id.container, webViewFragment, ID);
                    webViewColumnsArrayList.put(columnID, webViewFragment);
                }

            }

            // Every link column starts with the menu button rather than the back button.
            setYouZanWebViewBack(false);

        }

        /**报料类栏目切换的逻辑*/
        else if ("报料".equalsIgnoreCase(columnStyle)) {

            HomeBaoliaoFragment baoliaoFragment;

            if (baoLiaoColumnsArrayList.get(columnID) != null) {
                baoliaoFragment = baoLiaoColumnsArrayList.get(columnID);
                transaction.show(baoliaoFragment);
            } else {
                baoliaoFragment = new HomeBaoliaoFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putInt("thisAttID", thisAttID);
                newsArgs.putString("theParentColumnName", columnName);
                baoliaoFragment.setArguments(newsArgs);
                transaction.add(R.id.container, baoliaoFragment, ID);
                baoLiaoColumnsArrayList.put(columnID, baoliaoFragment);
            }

        }
        // 直播 ，推荐类
        else if ("直播".equalsIgnoreCase(columnStyle) || "推荐".equalsIgnoreCase(columnStyle) || "生活".equalsIgnoreCase(columnStyle)) {
            // 直播, 推荐 and 生活 share the column list fragment, which receives the column converted by
            // ExchangeColumnBean.
            NewsColumnListFragment livingFragment;
            if (LivingColumnsArrayList.get(columnID) != null) {
                livingFragment = LivingColumnsArrayList.get(columnID);
                transaction.show(livingFragment);
            } else {
                livingFragment = new NewsColumnListFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                livingFragment.setArguments(newsArgs);
                transaction.add(R.id.container, livingFragment, ID);

                LivingColumnsArrayList.put(columnID, livingFragment);
            }
            if (!LivingColumnsArrayList.get(columnID).isHidden())
                NewListToTop();
        }
        //直播和生活栏目结束


        // 政情
        else if ("政情".equalsIgnoreCase(columnStyle)) {
            HomePoliticalFragment mHomePoliticalFragment;
            if (PoliticalColumnsArrayList.get(columnID) != null) {
                mHomePoliticalFragment = PoliticalColumnsArrayList.get(columnID);
                transaction.show(mHomePoliticalFragment);
            } else {
                mHomePoliticalFragment = new HomePoliticalFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putInt("thisAttID", thisAttID);
                newsArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mHomePoliticalFragment.setArguments(newsArgs);
                transaction.add(R.id.container, mHomePoliticalFragment, ID);
                PoliticalColumnsArrayList.put(columnID, mHomePoliticalFragment);
            }
        }
        //积分商城
        else if ("积分商城".equalsIgnoreCase(columnStyle)) {
            HomeScoreMallFragment mHomeScoreMallFragment;
            if (scoreMallColumnsArrayList.get(columnID) != null) {
                mHomeScoreMallFragment = scoreMallColumnsArrayList.get(columnID);
                transaction.show(mHomeScoreMallFragment);
                // ifRefreshWebView deletes the cached flag as it reads it, so one written flag
                // triggers at most one refresh event.
                if (ifRefreshWebView()) {
                    EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                }

            } else {
                mHomeScoreMallFragment = new HomeScoreMallFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putInt("thisAttID", thisAttID);
                mHomeScoreMallFragment.setArguments(newsArgs);
                transaction.add(R.id.container, mHomeScoreMallFragment, ID);
                scoreMallColumnsArrayList.put(columnID, mHomeScoreMallFragment);
            }

            // These run after setToolBarShowContent at the start of this method, so they override
            // its hiding for the mall tab. INVISIBLE keeps the left area's space, whereas GONE
            // would let the title shift.
            imgScoreMall.setVisibility(View.VISIBLE);
            img_score_rank.setVisibility(View.VISIBLE);
            if ("1".equals(leftOrTab)) {
                rlLeftNavagationMenuGone.setVisibility(View.INVISIBLE);
                rlLeftNavagationMenu.setVisibility(View.INVISIBLE);
                rlLeftNavagtionRly.setVisibility(View.INVISIBLE);
            } else {
                rlLeftNavagationMenuGone.setVisibility(View.INVISIBLE);
            }
            Loger.e("img_score_rank", "VISIBLE");
        }

        //问答+==============================================================================\
        else if ("问答+".equalsIgnoreCase(columnStyle)) {
            AskBarPlusColumnListFragment mAskBarListFragment;
            if (askBarPlusColumnArrayList.get(columnID) != null) {
                mAskBarListFragment = askBarPlusColumnArrayList.get(columnID);
                transaction.show(mAskBarListFragment);
            } else {
                //栏目列表Fragment
                mAskBarListFragment = new AskBarPlusColumnListFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mAskBarListFragment.setArguments(newsArgs);
                transaction.add(R.id.container, mAskBarListFragment, ID);
                askBarPlusColumnArrayList.put(columnID, mAskBarListFragment);
            }

            if (!askBarPlusColumnArrayList.get(columnID).isHidden())
                NewListToTop();

        }
        //话题+=======================================================
        else if ("话题+".equalsIgnoreCase(columnStyle)) {
            //Topic栏目列表Fragment
            TopicPlusColumnListFragment mTopicListFragment;

            if (topicColumnArrayList.get(columnID) != null) {
                mTopicListFragment = topicColumnArrayList.get(columnID);
                transaction.show(mTopicListFragment);
            } else {
                mTopicListFragment = new TopicPlusColumnListFragment();
                Bundle topicArgs = new Bundle();
                topicArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mTopicListFragment.setArguments(topicArgs);
                transaction.add(R.id.container, mTopicListFragment, ID);
                topicColumnArrayList.put(columnID, mTopicListFragment);
            }

            if (!topicColumnArrayList.get(columnID).isHidden())
                NewListToTop();
        }
        //话题+详情
        else if ("话题详情".equals(columnStyle)) {
            TopicPlusColumnDetailFragment mTopicColumnDetailFragment;
            if (topicPlusColumnDetailArrayList.get(columnID) != null) {
                mTopicColumnDetailFragment = topicPlusColumnDetailArrayList.get(columnID);
                transaction.show(mTopicColumnDetailFragment);
            } else {
                //话题+详情页
                mTopicColumnDetailFragment = new TopicPlusColumnDetailFragment();
                Bundle topicArgs = new Bundle();
                topicArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mTopicColumnDetailFragment.setArguments(topicArgs);
                transaction.add(R.id.container, mTopicColumnDetailFragment, ID);
                topicPlusColumnDetailArrayList.put(columnID, mTopicColumnDetailFragment);

            }


            if (!topicPlusColumnDetailArrayList.get(columnID).isHidden())
                NewListToTop();

        }
        //用户中心================================
        else if ("个人中心".equalsIgnoreCase(columnStyle)) {

            // Showing the user center again posts a sticky update event so that it refreshes the
            // profile.
            if (userCenterKArrayList.get(columnID) != null) {
                EventBus.getDefault().postSticky(new MessageEvent.UpdateUserInfoMessageEvent(true));
                transaction.show(userCenterKArrayList.get(columnID));
            } else {
                userCenterFragmentK = new HomeUserCenterFragmentK();
                Bundle userCenterArgs = new Bundle();
                userCenterArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                userCenterFragmentK.setArguments(userCenterArgs);
                transaction.add(R.id.container, userCenterFragmentK, ID);
                userCenterKArrayList.put(columnID, userCenterFragmentK);
            }
        }
        //订阅
        else if ("订阅".equalsIgnoreCase(columnStyle)) {
            if (subListArrayList.get(columnID) != null) {
                SubListFragmentK mSubListFragment = subListArrayList.get(columnID);
                transaction.show(mSubListFragment);
            } else {
                SubListFragmentK mSubListFragment = new SubListFragmentK();
                Bundle topicArgs = new Bundle();
                topicArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mSubListFragment.setArguments(topicArgs);
                transaction.add(R.id.container, mSubListFragment, ID);
                subListArrayList.put(columnID, mSubListFragment);
            }

            if (!subListArrayList.get(columnID).isHidden())
                NewListToTop();

        }
        //本地
        else if ("本地".equalsIgnoreCase(columnStyle)) {
            NewsColumnListFragment newsColumnListFragment;
            if (locationArrayList.get(columnID) != null) {
                newsColumnListFragment = locationArrayList.get(columnID);
                transaction.show(newsColumnListFragment);
            } else {
                // 本地 columns are built from currentColumn rather than component, and the title is
                // cleared first.
                tvHomeTitle.setText("");
                newsColumnListFragment = new NewsColumnListFragment();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("searchbar", false);
                mBundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(currentColumn));
                mBundle.putString("clickFrom", "bottom_tab");
                newsColumnListFragment.setArguments(mBundle);
                transaction.add(R.id.container, newsColumnListFragment, ID);
                locationArrayList.put(columnID, newsColumnListFragment);
            }
            if (!locationArrayList.get(columnID).isHidden())
                NewListToTop();
        }
//        人民日报推荐
        else if ("人民日报推荐".equalsIgnoreCase(columnStyle)) {
            if (newsAArrayList.get(columnID) != null) {
                transaction.show(newsAArrayList.get(columnID));
            } else {
                // The recommendation SDK is initialized only when its first column is created. The
                // fragment is registered and fetched under this activity's class name, and detail
                // pages use that name plus _home_detail.
                NewsAgent.init(this);
                MAgent.setDebugMode(false);
                NewsAgent.setDebugMode(false);
                NewsAgent.setContentViewActivity(new NewsAgentDetailActivity(), this.getClass().getName() + "_home_detail");
                NewsAgent.createDefaultRecomFragment(this.getClass().getName(), getResources().getString(R.string.mana_dspot_tag), this.getClass().getName() + "_home_detail");
                NewsAFragment f2 = NewsAgent.getDefaultRecomFragment(this.getClass().getName());
                transaction.add(R.id.container, f2, ID);
                newsAArrayList.put(columnID, f2);
            }
        }

        //视频
        else if ("视频".equalsIgnoreCase(columnStyle)) {
            NewsColumnRvListFragment newsColumnListFragment;
            if (VideoArrayList.get(columnID) != null) {
                newsColumnListFragment = VideoArrayList.get(columnID);
                transaction.show(newsColumnListFragment);
            } else {
                newsColumnListFragment = new NewsColumnRvListFragment();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mBundle.putBoolean("videoPlayer", true);
                mBundle.putInt("TopCount", 0);
                newsColumnListFragment.setArguments(mBundle);
                transaction.add(R.id.container, newsColumnListFragment, ID);
                VideoArrayList.put(columnID, newsColumnListFragment);

            }
        }
        //电视、广播等
        else if ("电视".equalsIgnoreCase(columnStyle) || "广播".equalsIgnoreCase(columnStyle)) {
            if (TvCastArrayList.get(columnID) != null) {
                TvCastParentFragment homeServiceTabFragment = TvCastArrayList.get(columnID);
                transaction.show(homeServiceTabFragment);
            } else {
                TvCastParentFragment homeServiceTabFragment = new TvCastParentFragment();
                Bundle serviceArgs = new Bundle();
                serviceArgs.putInt("thisAttID", thisAttID);
                serviceArgs.putString("theParentColumnName", columnName);
                serviceArgs.putString("isShowIcon", isShowIcon);
                serviceArgs.putInt("currentIndex", position);
                // TV and radio fragments receive the NewColumn itself, not a converted copy.
                serviceArgs.putSerializable("column", component);
                homeServiceTabFragment.setArguments(serviceArgs);
                transaction.add(R.id.container, homeServiceTabFragment, ID);
                TvCastArrayList.put(columnID, homeServiceTabFragment);
            }
        } else if ("韵味杭州".equalsIgnoreCase(columnStyle)) {
            if (ywhzHomeArrayList.get(columnID) != null) {
                YwhzHomeFragment ywhzFragment;

                ywhzFragment = ywhzHomeArrayList.get(columnID);
                transaction.show(ywhzFragment);
            } else {
                YwhzHomeFragment ywhzFragment = new YwhzHomeFragment();
                transaction.add(R.id.container, ywhzFragment, ID);
                ywhzHomeArrayList.put(columnID, ywhzFragment);
            }
        } else if ("影像杭州".equalsIgnoreCase(columnStyle)) {

            if (ywhzYxArrayList.get(columnID) != null) {
                YwhzNewsColumnListFragment ywhzNewsCoulmnFragment;

                ywhzNewsCoulmnFragment = ywhzYxArrayList.get(columnID);
                transaction.show(ywhzNewsCoulmnFragment);
            } else {
                // Column 99998 gets a list fragment from newInstance(0, 3) with no column
                // arguments.
                YwhzNewsColumnListFragment news = YwhzNewsColumnListFragment.newInstance(0, 3);
                transaction.add(R.id.container, news, ID);
                ywhzYxArrayList.put(columnID, news);
            }

        }


        // commitAllowingStateLoss avoids IllegalStateException after the state was saved, at the
        // price of losing this change on restore. executePendingTransactions then runs it at once
        // and returns true when there was work, so the visible-fragment refresh sees the new
        // fragments.
        transaction.commitAllowingStateLoss();

        boolean b = fm.executePendingTransactions();
        Loger.e(TAG_LOG, TAG_LOG + "-isCommit:" + b);
        if (b) {
            updateNewsColumnList();
        }


        //数据上报，栏目点击量
        if (!StringUtils.isBlank(currentColumn.fullColumn)) {
            // The click is reported with currentColumn's full path when it is set, else with its
            // name.
            AnalysisColumnClickCount("function_nav", "home_column_click", currentColumn.fullColumn);
        } else {
            AnalysisColumnClickCount("function_nav", "home_column_click", currentColumn.columnName);
        }

        actionBar = getSupportActionBar();
        // 读报 and 个人中心 draw their own headers, so the action bar is hidden for them and shown for
        // every other style.
        if (actionBar != null) {
            if ("读报".equalsIgnoreCase(columnStyle)
                    || "个人中心".equalsIgnoreCase(columnStyle)) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }


    /**
     * Hides, across all style maps, each fragment whose key is the ID of a column in
     * parentColumns. Only keys present in that list are visited, so a fragment stored under an ID
     * that is no longer in the list is left as it is.
     */
    public void hideFragments(FragmentTransaction ft) {
        for (int i = 0; i < AppDateCommon.getInstance().parentColumns.size(); i++) {
            String key = AppDateCommon.getInstance().parentColumns.get(i).columnID + "";
            if (newsColumnsArrayList.get(key) != null) {
                ft.hide(newsColumnsArrayList.get(key));
            }
            if (epapersColumnsArrayList.get(key) != null) {
                ft.hide(epapersColumnsArrayList.get(key));
            }
            if (serviceColumnsArrayList.get(key) != null) {
                ft.hide(serviceColumnsArrayList.get(key));
            }
            if (webViewColumnsArrayList.get(key) != null) {
                ft.hide(webViewColumnsArrayList.get(key));
            }
            if (youzanColumnsArrayList.get(key) != null) {
                ft.hide(youzanColumnsArrayList.get(key));
            }
            if (baoLiaoColumnsArrayList.get(key) != null) {
                ft.hide(baoLiaoColumnsArrayList.get(key));
            }
            if (LivingColumnsArrayList.get(key) != null) {
                ft.hide(LivingColumnsArrayList.get(key));
            }
            if (PoliticalColumnsArrayList.get(key) != null) {
                ft.hide(PoliticalColumnsArrayList.get(key));
            }
            if (scoreMallColumnsArrayList.get(key) != null) {
                ft.hide(scoreMallColumnsArrayList.get(key));
            }
            if (askBarPlusColumnArrayList.get(key) != null) {
                ft.hide(askBarPlusColumnArrayList.get(key));
            }

            if (topicColumnArrayList.get(key) != null) {
                ft.hide(topicColumnArrayList.get(key));
            }
            if (userCenterKArrayList.get(key) != null) {
                ft.hide(userCenterKArrayList.get(key));
            }
            if (serviceClassifyList.get(key) != null) {
                ft.hide(serviceClassifyList.get(key));
            }
            if (topicPlusColumnDetailArrayList.get(key) != null) {
                ft.hide(topicPlusColumnDetailArrayList.get(key));
            }
            if (subListArrayList.get(key) != null) {
                ft.hide(subListArrayList.get(key));
            }
            if (locationArrayList.get(key) != null) {
                ft.hide(locationArrayList.get(key));
            }
            if (newsAArrayList.get(key) != null) {
                ft.hide(newsAArrayList.get(key));
            }
            if (VideoArrayList.get(key) != null) {
                ft.hide(VideoArrayList.get(key));
            }
            if (TvCastArrayList.get(key) != null) {
                ft.hide(TvCastArrayList.get(key));
            }
            if (ywhzHomeArrayList.get(key) != null) {
                ft.hide(ywhzHomeArrayList.get(key));
            }
            if (ywhzYxArrayList.get(key) != null) {
                ft.hide(ywhzYxArrayList.get(key));
            }
        }
    }

    /**
     * With currentColumn set, the result is the news pager stored under that column's ID, which is
     * null when the current column is not a news column.
     */
    public NewsViewPagerFragment getCurrentNewsViewPagerFragment() {

        if (currentColumn != null) {
            return newsColumnsArrayList.get(currentColumn.columnID + "");
        }
        if (newsColumnsArrayList.size() > 0) {
            return newsColumnsArrayList.get(0);
        }
        return null;

    }

    /**
     * Reads and deletes the score_mall_url_refresh cache entry in one step. Only the value "1"
     * means refresh, so a second call returns false until the entry is written again.
     */
    private boolean ifRefreshWebView() {
        boolean isRefresh = false;
        String isRefreshStr = mCache.getAsString("score_mall_url_refresh");
        Loger.i(TAG_LOG, TAG_LOG + "-ifRefreshWebView-isRefresh-" + isRefreshStr);
        mCache.remove("score_mall_url_refresh");
        if (!StringUtils.isBlank(isRefreshStr) && isRefreshStr.equals("1")) {//1刷新
            isRefresh = true;
        } else {
            isRefresh = false;
        }

        return isRefresh;
    }

    //大toolbar
    public void setToolBarShowContent(NewColumn vnews) {
        // Sets the toolbar widgets for a column before its fragment is shown. News columns show
        // the tab strip, reattach that column's cached slide bar and let the news fragment refresh
        // its subscribe state; home_nomal_toolbar_search "1" then decides between the newspaper
        // button and the subscribe/search pair, overriding the earlier isShowSearchIcon test.
        // Other columns show the plain title.
        String isShowSearch = getResources().getString(R.string.isShowSearchIcon);
        if ("新闻".equalsIgnoreCase(vnews.columnStyle) || "新闻icon".equalsIgnoreCase(vnews.columnStyle)) {
            imgNewsSubcribe.setVisibility(View.VISIBLE);
            if ("1".equalsIgnoreCase(isShowSearch) || "2".equalsIgnoreCase(isShowSearch)) {
                imgNewsSubcribe.setVisibility(View.GONE);
                rlLeftNavagtionRly.setVisibility("1".equals(leftOrTab) ? View.GONE : View.VISIBLE);
            }

            imgNewsSubcribe.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.GONE : View.VISIBLE);
            imgNewsHomeSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.VISIBLE : View.GONE);
            llYwhzRightSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.GONE : View.VISIBLE);

            flNewsNiceTabContaner.setVisibility(View.VISIBLE);
            tvHomeTitle.setVisibility(View.GONE);
            setNewsTabSlideLayout(vnews.columnID + "");
            if (getCurrentNewsViewPagerFragment() != null) {
                getCurrentNewsViewPagerFragment().setIsSubCribe();
            }

        } else {
            // In tab mode with isShowSearchIcon other than "2", the subscribe button keeps its
            // space (INVISIBLE). Otherwise it is removed; the left area is removed for "0", "1",
            // or "2" in menu mode and kept invisible in the remaining cases, and the header-style
            // menu case with "2" keeps it invisible as well.
            if (!"1".equals(leftOrTab) && !"2".equalsIgnoreCase(isShowSearch)) {
                imgNewsSubcribe.setVisibility(View.INVISIBLE);
            } else {
                imgNewsSubcribe.setVisibility(View.GONE);
                rlLeftNavagtionRly.setVisibility(!"1".equalsIgnoreCase(isShowSearch) && !"0".equalsIgnoreCase(isShowSearch)
                        && (!"2".equalsIgnoreCase(isShowSearch) || !"1".equals(leftOrTab)) ? View.INVISIBLE : View.GONE);
                if ("2".equalsIgnoreCase(isShowSearch) && "1".equals(leftOrTab) && "1".equals(isShowToolsBarHeader)) {
                    rlLeftNavagtionRly.setVisibility(View.INVISIBLE);
                }
            }

            flNewsNiceTabContaner.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.VISIBLE);
            // The title comes from currentColumn, not from vnews, so callers set currentColumn
            // before switching.
            tvHomeTitle.setText(currentColumn.columnName);
        }

        // The mall help button keeps its space in tab mode and is removed in menu mode;
        // showHomeViewTemp shows it again for the mall.
        if ("1".equals(leftOrTab)) {
            imgScoreMall.setVisibility(View.GONE);
        } else {
            imgScoreMall.setVisibility(View.INVISIBLE);
        }


        // Both are reset on every switch; only the score mall branch turns them back on.
        img_score_rank.setVisibility(View.GONE);
        rlLeftNavagationMenuGone.setVisibility(View.GONE);
    }


    //自定义栏目 每个栏目item的点击事件处理
    @Override
    public void OnDragGridViewItemClick(int position) {
        // Picking a column in the custom grid closes the panel, has the news pager dismiss its
        // panel and jump to that page, and then slides the custom header back in.
        setCustomColumnLayoutHideShow(false);
        if (getCurrentNewsViewPagerFragment() != null) {
            //收起自定义栏目
            getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
            getCurrentNewsViewPagerFragment().setCurrentPosition(position);
            if (includeHomeToorbarCustomizeHead != null) {
                setTopHomeToorbarCustomizeHeadHideShow(true);
            }
        }
    }

    /**
     * Slides the custom header by its own height over 300 ms: in from below when showing, out
     * downward when hiding. setAnimation attaches the animation rather than starting it, so it
     * runs on the view's next draw, and the final visibility is set in onAnimationEnd.
     */
    public void setTopHomeToorbarCustomizeHeadHideShow(boolean isShow) {
        includeHomeToorbarCustomizeHead.clearAnimation();
        //根据需要新建不同的动画
        Animation mShowAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAnim.setDuration(300);
        Animation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);

        mShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Only the matching animation is attached; the other instance is discarded.
        if (isShow) {
            includeHomeToorbarCustomizeHead.setAnimation(mShowAnim);
        } else {
            includeHomeToorbarCustomizeHead.setAnimation(mHiddenAction);

        }
    }

    /**
     * Hiding sets the title to the app name, hides the tab strip and the title, and starts their
     * slide animations; showing only asks the news pager to refresh its subscribe state.
     */
    public void setTopToolBarHideShow(boolean isShow) {
        flNewsNiceTabContaner.clearAnimation();
        tvHomeTitle.clearAnimation();

        //根据需要新建不同的动画
        Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        Animation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(300);

        Animation mShowAction001 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction001.setDuration(300);
        Animation mHiddenAction001 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        mHiddenAction001.setDuration(300);


        // The show path leaves visibility to the news pager's own subscribe refresh.
        if (isShow) {
            if (getCurrentNewsViewPagerFragment() != null) {
                getCurrentNewsViewPagerFragment().setIsSubCribe();
            }
        } else {

            tvHomeTitle.setText(mContext.getResources().getString(R.string.app_name));

            flNewsNiceTabContaner.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.GONE);
            flNewsNiceTabContaner.startAnimation(mHiddenAction001);
            tvHomeTitle.startAnimation(mShowAction);

        }
    }

    /**
     * Opens or closes the custom column panel. The panel slides down from one height above, or
     * back up, over 300 ms; its final visibility and a TvcastPlayState event with the open state,
     * tab and pager page are set in onAnimationEnd. Opening turns the menu button into a back
     * arrow and hides the subscribe, search and title views; closing restores them from the
     * resources. The title and bottom bar then move the opposite way.
     */
    public void setCustomColumnLayoutHideShow(boolean isShow) {
        popViewSubScribe.clearAnimation();//消除动画影响
        final TranslateAnimation animationin = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animationin.setDuration(300);
        animationin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The panel is shown only after the slide-in finishes, and the play-state event
                // tells TV content that the panel now covers it.
                popViewSubScribe.setVisibility(View.VISIBLE);
                popViewSubScribe.clearAnimation();
                int position = -1;
                if (getCurrentNewsViewPagerFragment() != null) {
                    position = getCurrentNewsViewPagerFragment().getCurrentPosition();
                }
                EventBus.getDefault().post(new MessageEvent.TvcastPlayState("广播电视", true, currentIndex, position));
            }
        });
        final TranslateAnimation animationout = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animationout.setDuration(300);
        animationout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                popViewSubScribe.setVisibility(View.GONE);
                popViewSubScribe.clearAnimation();
                int position = -1;
                if (getCurrentNewsViewPagerFragment() != null) {
                    position = getCurrentNewsViewPagerFragment().getCurrentPosition();
                }
                EventBus.getDefault().post(new MessageEvent.TvcastPlayState("广播电视", false, currentIndex, position));
            }
        });
        // The menu icon turns into a back arrow, which is white when isShowLogoThemeColor is on in
        // header style.
        if (isShow) {
            popViewSubScribe.setAnimation(animationin);
            if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
                Drawable d = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? getResources().getColor(R.color.white) : iconColor));
                rlLeftNavagationMenu.setImageDrawable(d);
            } else {
                Drawable d = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(iconColor));
                rlLeftNavagationMenu.setImageDrawable(d);
            }
            // Picks the arrow's background: transparent on tabs 0 and 2 when the header style or a
            // top image is active, and the rgd state background otherwise.
            if (getResources().getString(R.string.isShowSearchIcon).equals("1") || (currentIndex != 0 && getResources().getString(R.string.isShowSearchIcon).equals("0") && getResources().getString(R.string.isShowToolsBarHeader).equals("1")) || (currentIndex != 0 && getResources().getString(R.string.isShowSearchIcon).equals("2") && getResources().getString(R.string.isShowToolsBarHeader).equals("1")) || (getResources().getString(R.string.isShowToolsBarHeader).equals("0"))) {

                if ("1".equals(getResources().getString(R.string.isShowToolsBarHeader)) || TopBgisLoadSuccess) {
                    if (currentIndex == 0 || currentIndex == 2) {
                        rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
                    } else {
                        rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, rgd, lgd, lgd, lgd));
                    }
                } else {
                    rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, rgd, lgd, lgd, lgd));

                }
            }
            rlLeftNavagtionRly.setVisibility(View.VISIBLE);
            imgNewsSubcribe.setVisibility(View.GONE);
            imgNewsHomeSearch.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.GONE);
            AnalysisColumnClickCount("function_nav", "home_custom_column_button_click", "主页自定义栏目按钮");
        } else {
            // Closing restores the left area according to mode: hidden in menu mode, visible in
            // tab mode.
            if ("1".equals(leftOrTab)) {
                rlLeftNavagtionRly.setVisibility(View.GONE);
            } else {
                rlLeftNavagtionRly.setVisibility(View.VISIBLE);
            }
            popViewSubScribe.setAnimation(animationout);
            if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
                Drawable d = BitmapUtil.tintDrawable(getResources().getDrawable(getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? getResources().getColor(R.color.white) : iconColor));
                rlLeftNavagationMenu.setImageDrawable(d);
            } else {
                Drawable navDr = BitmapUtil.tintDrawable(getResources().getDrawable(getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(iconColor));
                rlLeftNavagationMenu.setImageDrawable(navDr);
            }
            if (getResources().getString(R.string.isShowSearchIcon).equals("1") && getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
                if ("1".equals(getResources().getString(R.string.isShowToolsBarHeader))) {
                    if (currentIndex == 0 || currentIndex == 2) {
                        rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
                    } else {
                        rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, rgd, lgd, lgd, lgd));
                    }
                } else {
                    rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, rgd, lgd, lgd, lgd));
                }
            }
            String isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
            if ("1".equalsIgnoreCase(getResources().getString(R.string.isShowSearchIcon)) && "1".equals(isShowToolsBarHeader)) {
                imgNewsSubcribe.setVisibility(View.GONE);
            } else {
                imgNewsSubcribe.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.GONE : View.VISIBLE);
                imgNewsHomeSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.VISIBLE : View.GONE);
                llYwhzRightSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.GONE : View.VISIBLE);
            }
        }
        // The title moves the opposite way from the panel; the bottom bar does too only when there
        // is more than one column, and a single column keeps it hidden.
        setTopToolBarHideShow(!isShow);
        if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() > 1) {
            setBottomHideShow(!isShow);
        } else {
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
        // A loaded top image forces a transparent menu background whatever the branches above
        // chose.
        if (TopBgisLoadSuccess) {
            rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
        }
    }

    /**
     * Slides the bottom bar by its own height over 300 ms, in from below or out downward; the
     * visibility is changed right away while the animation is attached.
     */
    public void setBottomHideShow(boolean isShow) {
        llHomeBottomNavigationBottom.clearAnimation();
        TranslateAnimation animationIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animationIn.setDuration(300);
        TranslateAnimation animationOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                llHomeBottomNavigationBottom.clearAnimation();
            }
        });
        animationOut.setDuration(300);
        // The exit animation's end listener clears the animation; the entry animation has none.
        if (isShow) {
            llHomeBottomNavigationBottom.setAnimation(animationIn);
            llHomeBottomNavigationBottom.setVisibility(View.VISIBLE);
        } else {
            llHomeBottomNavigationBottom.setAnimation(animationOut);
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
    }

    // Builds the detail screen intent that matches the article type in the push payload.
    private Intent getActivityIntentFromType() {
        // isFromGeTui is still true here, because initData clears it only after this method
        // returns.
        Intent intent = null;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGeTui", isFromGeTui);
        if (getuiData != null && !getuiData.equals("")) {
            try {
                JSONObject data = new JSONObject(getuiData);
                // ty selects the screen: 4 link, 1 images, 2 video (only with the new video detail
                // resource), 3 special, 6 live, 101 invite page, 9 question, 103 topic. Anything
                // else, including a missing ty (optInt gives 0) or 2 with that resource off, opens
                // news detail. Example: {"ty":3,"id":12,"aid":5,"ti":"x"} opens
                // NewsSpecialActivity with linkID "12" and fileID "5".
                int type = data.optInt("ty");
                if (type == 4) {
                    intent = new Intent(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                    // getInt and getString throw when the key is missing, and then no intent is
                    // returned.
                    bundle.putInt("news_id", data.getInt("id"));
                    bundle.putString("news_title", data.getString("ti"));
                    bundle.putString("article_type", String.valueOf(4));
                } else if (type == 1) {
                    intent = new Intent(this, ImageViewActivity.class);
                    bundle.putInt("news_id", data.getInt("id"));
                    bundle.putInt("column_id", 0);
                    bundle.putInt("countPraise", 0);
                } else if (type == 2 && getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)) {
                    intent = new Intent(this, VideoDetailsActivity.class);
                    bundle.putInt("countPraise", 0);
                    bundle.putInt("news_id", data.getInt("id"));
                    bundle.putInt("column_id", 0);
                    bundle.putString("article_type", String.valueOf(2));
                } else if (type == 3) {
                    intent = new Intent(this, NewsSpecialActivity.class);
                    bundle.putString("specialTitle", data.getString("ti"));
                    bundle.putString("linkID", data.getInt("id") + "");
                    bundle.putString("fileID", data.getInt("aid") + "");
                } else if (type == 6) {
                    // The isLivingShowVideo resource "0" selects the picture-list live screen; any
                    // other value selects the video one.
                    if ("0".equalsIgnoreCase(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo))) {
                        intent = new Intent(this, LivingPicListItemDetailActivity.class);
                    } else {
                        intent = new Intent(this, LivingListItemDetailActivity.class);
                    }
                    SeeLiving seeLiving = new SeeLiving();
                    seeLiving.fileId = data.getString("aid");
                    seeLiving.linkID = data.getString("id");
                    seeLiving.title = data.getString("ti");
                    bundle.putSerializable("seeLiving", seeLiving);

                } else if (type == 101) {
                    intent = new Intent(this, HomeInviteCodeWebViewActivity.class);
                    bundle.putString("news_title", data.getString("ti"));
                    bundle.putInt("isAskPlus", 1);
                    // aid is read with optInt, so a missing aid gives news_id 0 instead of
                    // failing.
                    bundle.putInt("news_id", data.optInt("aid"));
                    bundle.putString("article_type", String.valueOf(101));
                } else {
                    if (type == 9) {
                        intent = new Intent(this, AskBarPlusDetailActivity.class);
                        bundle.putString("news_title", data.getString("ti"));
                        bundle.putInt("isAskPlus", 1);
                        bundle.putInt("news_id", data.optInt("aid"));
                    } else if (type == 103) {
                        intent = new Intent(this, TopicDetailActivity.class);
                        bundle.putString("news_title", data.getString("ti"));
                        bundle.putInt("isAskPlus", 1);
                        bundle.putInt("news_id", data.optInt("aid"));
                    } else {
                        intent = new Intent(this, NewsDetailService.NewsDetailActivity.class);
                        bundle.putInt("countPraise", 0);
                        bundle.putInt("news_id", data.getInt("id"));
                        bundle.putInt("column_id", 0);
                    }
                }
            } catch (JSONException e) {
                // A malformed payload or a missing key is logged and opens nothing.
                e.printStackTrace();
                intent = null;
            }
            // Extras are attached only when a screen was chosen; an empty payload returns null.
            if (intent != null) {
                intent.putExtras(bundle);
            }
        }
        return intent;
    }
    private Intent getActivityIntentAd(){
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        int type=adArticalContent.getType();
        String finalUrl = adArticalContent.getContentUrl();
        HashMap<String, String> urlParamsMap = StringUtils.getUrlParamsMap(finalUrl);
        if (type == 0) {//直接打开内部文章
            bundle.putString("news_title", adArticalContent.getTitle());
            bundle.putString("article_type", String.valueOf(8));
            bundle.putInt("news_id", adArticalContent.getAdvID());
            bundle.putString("leftImageUrl", adArticalContent.getImgUrl());
            bundle.putInt("discussClosed", 0);
            intent.putExtras(bundle);
            if (finalUrl != null && finalUrl.toLowerCase().contains("duiba")) {
                Account account = getAccountInfo();
                String url2 = adArticalContent.getContentUrl();
                if (account != null) {
                    url2 += "&uid=" + account.getUid();
                }
                intent.putExtra("url",url2);
                Loger.e("duiba url", url2);
                initCreditsListener();
                intent.setClass(HomeActivity.this, CreditActivity.class);
                return intent;
            }else if( finalUrl!= null && (finalUrl.toLowerCase().contains("news_detail")||finalUrl.toLowerCase().contains("special_detail")||finalUrl.toLowerCase().contains("live_detail")||finalUrl.toLowerCase().contains("link_detail"))){//newsdetail文章类型跳转
                int  aid =0;
                if (!StringUtils.isBlank(urlParamsMap.get("aid"))){
                    aid= MapUtils.getInteger(urlParamsMap, "aid");
                }else if (!StringUtils.isBlank(urlParamsMap.get("newsid"))){
                    try {
                        aid = Integer.valueOf(MapUtils.getString(urlParamsMap, "newsid").split("_")[0]);
                    } catch (Exception e) {
                        aid = 0;
                    }
                }
                if (aid == 0) {//aid等于零直接跳网页
                    intent.setClass(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                }
                final int aidFinal = aid;
                BaseService.getInstance().simpleGetRequest(NewsDetailService.getNewsSimpleUrl(aidFinal), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                        Loger.i("homead", "获取文章类型Start");
                    }

                    @Override
                    public void onSuccess(String data) {

                        @SuppressWarnings("unchecked")
                        HashMap<String, String> rootMap = JSON.parseObject(data, HashMap.class);
                        if (rootMap != null) {
                            if (rootMap != null && rootMap.containsKey("articleType")) {
                                String articleType = MapUtils.getString(rootMap, "articleType");
                                if (finalUrl.contains("news_detail")) {
                                    if (articleType.equalsIgnoreCase("2")) {
                                        ActivityUtils.dealVideoItemClick(mContext,rootMap);
                                    } else if (articleType.equalsIgnoreCase("1")) {
                                        ActivityUtils.dealImageItemClick(mContext,rootMap,0);
                                    } else {
                                        ActivityUtils.dealItemClick(mContext,rootMap,0);
                                    }
                                } else if (finalUrl.contains("special_detail")) {
                                    ActivityUtils.dealSpecial(mContext,rootMap);
                                } else if(finalUrl.contains("link_detail")) {
                                    ActivityUtils.dealAdItemClick(mContext,rootMap, articleType);
                                } else if(finalUrl.contains("live_detail")) {
                                    ActivityUtils.dealLive(mContext,rootMap);
                                }
                            }

                        }
                    }
                    @Override
                    public void onFail(String msg) {

                    }
                });
                return null;
            }
            intent.setClass(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
        } else if(type==4){//跳转广告
            Loger.i(TAG_LOG,TAG_LOG+"-isHasAdArticalContent-1");
            bundle.putBoolean("isHasAdArticalContent",isHasAdArticalContent);
            bundle.putInt("fileId",adArticalContent.getAdvID());
            bundle.putString("title",adArticalContent.getTitle());
            bundle.putString("url",adArticalContent.getContentUrl());
            bundle.putString("shareUrl",adArticalContent.getContentUrl());
            intent.putExtras(bundle);
            if (adArticalContent.getContentUrl() != null && adArticalContent.getContentUrl().toLowerCase()!=null && adArticalContent.getContentUrl().toLowerCase().contains("duiba")) {
                Account account = getAccountInfo();
                String url2 = adArticalContent.getContentUrl();
                if (account != null) {
                    url2 += "&uid=" + account.getUid();
                }
                intent.putExtra("url",url2);
                Loger.e("duiba url", url2);
                intent.setClass(HomeActivity.this, CreditActivity.class);
                initCreditsListener();
                return intent;
            }else if( finalUrl!= null && (finalUrl.toLowerCase().contains("news_detail")||finalUrl.toLowerCase().contains("special_detail")||finalUrl.toLowerCase().contains("live_detail")||finalUrl.toLowerCase().contains("link_detail"))){//newsdetail文章类型跳转
                int  aid =0;
                if (!StringUtils.isBlank(urlParamsMap.get("aid"))){
                    aid= MapUtils.getInteger(urlParamsMap, "aid");
                }else if (!StringUtils.isBlank(urlParamsMap.get("newsid"))){
                    try {
                        aid = Integer.valueOf(MapUtils.getString(urlParamsMap, "newsid").split("_")[0]);
                    } catch (Exception e) {
                        aid = 0;
                    }
                }
                if (aid == 0) {//aid等于零直接跳网页
                    intent.setClass(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                }
                final int aidFinal = aid;
                BaseService.getInstance().simpleGetRequest(NewsDetailService.getNewsSimpleUrl(aidFinal), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                        Loger.i("homead", "获取文章类型Start");
                    }

                    @Override
                    public void onSuccess(String data) {

                        @SuppressWarnings("unchecked")
                        HashMap<String, String> rootMap = JSON.parseObject(data, HashMap.class);
                        if (rootMap != null) {
                            if (rootMap != null && rootMap.containsKey("articleType")) {
                                String articleType = MapUtils.getString(rootMap, "articleType");
                                if (finalUrl.contains("news_detail")) {
                                    if (articleType.equalsIgnoreCase("2")) {
                                        ActivityUtils.dealVideoItemClick(mContext,rootMap);
                                    } else if (articleType.equalsIgnoreCase("1")) {
                                        ActivityUtils.dealImageItemClick(mContext,rootMap,0);
                                    } else {
                                        ActivityUtils.dealItemClick(mContext,rootMap,0);
                                    }
                                } else if (finalUrl.contains("special_detail")) {
                                    ActivityUtils.dealSpecial(mContext,rootMap);
                                } else if(finalUrl.contains("link_detail")) {
                                    ActivityUtils.dealAdItemClick(mContext,rootMap, articleType);
                                } else if(finalUrl.contains("live_detail")) {
                                    ActivityUtils.dealLive(mContext,rootMap);
                                }
                            }
                        }
                    }
                    @Override
                    public void onFail(String msg) {

                    }
                });
                return null;
            }
            intent.setClass(this, LinkWebViewActivity.class);

        }
        return intent;
    }

    /**
     * Portrait is requested before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; EventBus delivers sticky events
        // posted earlier at the moment of registration.
        EventBus.getDefault().register(this);
        if(getResources().getBoolean(R.bool.use_news_analytics)){
            NewsAnalyticsUtils.getInstance(mContext).getIPAddress();
        }
    }

    /**
     * Detaches the presenters and clears the static location state on ReaderApplication so that it
     * does not carry over to the next home instance. It also deletes two picture cache directories
     * and unregisters from EventBus last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(homePresenterIml!=null){
            homePresenterIml.detachView();
        }
        if(!isDestroyed()){
            WelcomeService.getInstance().detachView();
        }
        // The location fields are static, so they must be reset here or a new home screen would
        // start with the old location.
        isLocationSuccess=false;
        ReaderApplication.homeCurrentLocationId=0;
        ReaderApplication.homeLocationColumn=null;
        RecordFlagUtils.getInstance();
        RecordFlagUtils.releaseInstance();
        WelcomeService.getInstance().detachView();
        PictureFileUtils.deleteCacheDirFile(this, 1);
        PictureFileUtils.deleteCacheDirFile(this, 2);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Counts the stored account as logged in only when it exists, reports success and has a
     * non-blank nickname. It then records a third-party login, reports login behavior code "2" for
     * the uid and posts a sticky LoginInfoMessageEvent for the drawer. Otherwise it clears the
     * login flag and the cached login entry.
     */
    private void setLoginInfo(){
        account= getAccountInfo();
        if(account!=null&&account.isSuccess()&&!StringUtils.isBlank(account.getNickName())){
            readApp.isLogins=true;
            if(account.isIsThirdPartyLogin()) {
                readApp.isLoginOthers = true;
            }
            if (ReaderApplication.getInstace().isLogins&&account!=null ) {
                Loger.i(TAG_LOG,TAG_LOG+"-JifenBehaviorService-login");
                JifenBehaviorService.getInstance().CommitJiFenUserBehavior("2", ""+account.getUid() );
            }
            EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(account));
        }else{

            readApp.isLogins=false;
            mCache.remove("login");
        }
    }

    /*****************Eventbus-mainthread*******************/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshLoginInfo(MessageEvent.LoginInfoMessageEvent event) {
        // Sticky, so a login posted before this activity registered is still delivered; the drawer
        // updates only while isLogins is true.
        Loger.i(TAG_LOG,TAG_LOG+"-refreshLoginInfo-"+event.account.getNickName());
        if (readApp.isLogins) {
            mNavigationDrawerFragment.refreshLoginInfo(event.account);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginout(MessageEvent.LoginOutInfoMessageEvent event) {
        // The drawer logs out first; the rest runs only if isLogins is already false, which
        // logoutThirdAccount sets before posting. It clears the cached login and photo and the
        // drawer header, and in tab mode the drawer list and the epaper red dot, then rebuilds the
        // bottom bar without dots.
        mNavigationDrawerFragment.loginOut();
        if (readApp.isLogins==false ) {
            mCache.remove("login");
            mCache.remove("userphoto.png");
            mNavigationDrawerFragment.refreshLoginInfo(null);
            showDotStarted=false;
            if(leftOrTab.equals("0")){
                mNavigationDrawerFragment.refreshLeftListData(null);
                if(epapersColumnsArrayList.size()>0&&epapersColumnsArrayList.get(EpaperColumnId)!=null){
                    epapersColumnsArrayList.get(EpaperColumnId).closeRedDot(true);
                }

            }
            initBottomTabAndRedDot(AppDateCommon.getInstance().parentColumns,currentIndex,null);

            if(left_drawer_red_dot!=null){
                left_drawer_red_dot.setVisibility(View.GONE);
            }
        }
    }
    //得到积分成功
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserJiFenScore(MessageEvent.JiFenMessageEvent event) {
        // Applies a sticky score event to the cached account, writes it back as JSON and refreshes
        // the drawer. It is removed at the end, so it is not delivered again on the next
        // registration.
        Account account = getAccountInfo();
        // With no stored account, e.g. after logout, there is nothing to update.
        if (account == null) {
            EventBus.getDefault().removeStickyEvent(event);
            return;
        }
        // addScore adds first, then a non-negative sumScore replaces the total. With 100 stored,
        // addScore 5 and sumScore 120 give 120; with sumScore -1 the result is 105.
        if (event.addScore > 0) {
            account.setScores(account.getScores()+event.addScore);
        }
        if (event.sumScore >= 0) {
            account.setScores(event.sumScore);
        }
        if (event.inviteNum > 0) {
            account.setInviteNum(event.inviteNum);
        }
        if (event != null ) {
            account.setFaceUrl(event.faceUrl);
            account.setAddress(event.address);
            account.setFaceUrl(event.faceUrl);
        }
        //写入缓存
        updateAccountInfo(new Gson().toJson(account));
        //刷新侧边界面
        mNavigationDrawerFragment.isGetingUserInfo = false;
        // The drawer shows the score followed by the scoreMallUnit text.
        int modifyScroes = account.getScores();
        mNavigationDrawerFragment.tvUserScore.setText(modifyScroes + mContext.getResources().getString(R.string.scoreMallUnit));
        if(StringUtils.isBlank(account.getNickName())) {
            // With no nickname, the app name plus the last 6 characters of the mobile number are
            // shown. For example, 13800001234 gives the app name followed by 001234. A shorter
            // mobile number is shown whole, and a missing one as nothing.
            String mobile = account.getMobile();
            mNavigationDrawerFragment.titleNicknameLeft.setText(getString(R.string.app_name) + (mobile == null ? "" : mobile.substring(Math.max(0, mobile.length() - 6))));
        }else {
            mNavigationDrawerFragment.titleNicknameLeft.setText(account.getNickName());
        }
        Glide.with(mContext).load(account.getFaceUrl())
                .placeholder(R.drawable.me_icon_head)
                .into(mNavigationDrawerFragment.loginHeadLeft);
        // A tip-off reply flag of 1 turns on the red dots in the bottom bar and the drawer; any
        // other value clears them.
        if(event.interactionEntity!=null){
            mNavigationDrawerFragment.refreshLeftListData(event.interactionEntity);
            if(event.interactionEntity.getTipoffReply()==1){
               showDotStarted=true;
               initBottomTabAndRedDot(AppDateCommon.getInstance().parentColumns,currentIndex,event.interactionEntity);
                // The drawer dot is shown only while the menu button itself is visible.
                if (rlLeftNavagationMenu != null && rlLeftNavagationMenu.getVisibility() == View.VISIBLE) {
                    if (left_drawer_red_dot != null) {
                        left_drawer_red_dot.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                showDotStarted=false;
                initBottomTabAndRedDot(AppDateCommon.getInstance().parentColumns,currentIndex,null);
                if (left_drawer_red_dot != null) {
                    left_drawer_red_dot.setVisibility(View.GONE);
                }
            }
        }else{
            mNavigationDrawerFragment.refreshLeftListData(null);
        }
        // Removed after use, so that a later registration does not apply the same score change
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Requests the mall URL with the uid when logged in, else with an empty uid; the answer
     * arrives in getHomeMallUrl.
     */
    public void getMalllUrlInfo() {
        account = getAccountInfo();
        if (readApp.isLogins&&account!=null) {
            creditPresenterIml.getHomeMallUrl(account.getUid() + "", "");
        }else {
            creditPresenterIml.getHomeMallUrl("", "");

        }
    }
    @Override
    public void getHomeMallUrl(String mallUrl) {
        // A blank URL is ignored; otherwise the credit page opens and the static credit listener
        // is installed.
        if (!StringUtils.isBlank(mallUrl)) {
            Intent intent = new Intent();
            intent.setClass(HomeActivity.this, CreditActivity.class);
            intent.putExtra("url", mallUrl);
            startActivity(intent);
            initCreditsListener();
        }
    }

    /**
     * 退出第三方登录，弹出确定取消提示
     */
    public void logoutThirdAccount() {
        // On confirm, clears third-party and normal login, removes the cached login and posts two
        // sticky events, one to refresh the mall page and one that makes loginout clear the UI.
        // isLogins is set to false before the logout event is posted, which loginout relies on.
        new MaterialDialog.Builder(this)
                .content(getString(R.string.home_exit_third_login))
                .positiveText(getString(R.string.base_sure)).positiveColor(dialogColor)
                .negativeText(getString(R.string.base_cancle)).negativeColor(dialogColor)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        readApp.isLoginOthers = false;
                        mCache.remove("login");
                        EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                        readApp.isLogins=false;
                        EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
                    }
                })
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();
    }

    /**
     * Fetches the column list and rebuilds AppDateCommon's parentColumns: two built-in columns
     * parsed from fixed JSON (IDs 99999 and 99998), then the visible server column with ID 32632;
     * other server columns are skipped. An empty or unparseable reply, or no columns, shows the
     * error layout, whose click retries. Afterwards the selected tab is shown, the bottom bar
     * built and the location column requested if one was found.
     */
    public void loadAllColumns() {
        Loger.i(TAG_LOG, TAG_LOG + "-loadAllColumns-parentColumnId-" + parentColumnId);
        WelcomeService.getInstance().loadAllColumns(parentColumnId + "", new CallBackListener<String>() {
            @Override
            public void onStart() {
                layoutContainer.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);
                {
                    contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(dialogColor));
                }
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                // A null or empty reply counts as a failure, just like onFail.
                if (result == null || result.length() <= 0) {
                    layoutContainer.setVisibility(View.GONE);
                    layoutError.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.d("===loadAllColumns.result===", result);
                    LogUtils.d("===loadAllColumns.myresult===", "");
                    ColumnsResponse response = ColumnsResponse.objectFromData(result);
                    if (response == null || response.columns == null || response.columns.size() <= 0) {
                        layoutContainer.setVisibility(View.GONE);
                        layoutError.setVisibility(View.VISIBLE);
                    } else {
                        //1.判断App是否满足使用准入条件, 判断是否需要关闭App "1.关闭 0:不关闭"

                        if ("1".equalsIgnoreCase(response.closeApp)){
                            showCloseAppDialog();
                            return;
                        }


                        // The shared list is cleared before rebuilding, so a retry from the error
                        // layout does not duplicate columns.
                        AppDateCommon.getInstance().parentColumns.clear();

                        //在头部添加两个固定栏目
                        NewColumn column = NewColumn.objectFromData("{\n" +
                                "    \"columnID\":99999,\n" +
                                "    \"columnName\":\"韵味杭州\",\n" +
                                "    \"description\":\"\",\n" +
                                "    \"hasSubColumn\":31,\n" +
                                "    \"bulRollStyle\":1,\n" +
                                "    \"bulShowMore\":1,\n" +
                                "    \"columnStyle\":\"韵味杭州\",\n" +
                                "    \"linkUrl\":\"\",\n" +
                                "    \"channelType\":\"\",\n" +
                                "    \"topCount\":0,\n" +
                                "    \"imgUrl\":\"https://img.media.example/pic/201812/26/ae88e25b-ee72-4384-8c74-9590e1e41764.png\",\n" +
                                "    \"isHide\":0,\n" +
                                "    \"keyword\":\"{\\\"hideReadCount\\\":1}\",\n" +
                                "    \"fullColumn\":\"韵味杭州\",\n" +
                                "    \"colInitSubCount\":0,\n" +
                                "    \"colSubCount\":0,\n" +
                                "    \"imgBigUrl\":\"\",\n" +
                                "    \"colSubRelID\":0,\n" +
                                "    \"colLifeBg\":\"\",\n" +
                                "    \"colPcWeb\":1,\n" +
                                "    \"colNaviType\":1,\n" +
                                "    \"imgUrlUncheck\":\"http://img.media.example/pic/201811/15/5cfeea84-b14b-4fb2-ab58-c633dc55c159.png\",\n" +
                                "    \"showColPubTime\":0,\n" +
                                "    \"showColRead\":1,\n" +
                                "    \"noticeType\":1,\n" +
                                "    \"noticeCount\":3,\n" +
                                "    \"homePoster\":null,\n" +
                                "    \"liveBackground\":null,\n" +
                                "    \"liveAddress\":null,\n" +
                                "    \"fixedPosition\":0,\n" +
                                "    \"defaultShow\":1,\n" +
                                "    \"defaultSwitchPostion\":0,\n" +
                                "    \"politicalColumnType\":0,\n" +
                                "    \"politicalListType\":0,\n" +
                                "    \"keyLeader\":1,\n" +
                                "    \"importantPeNum\":0,\n" +
                                "    \"linkAppType\":0,\n" +
                                "    \"linkmpUserName\":\"\",\n" +
                                "    \"linkmpPath\":\"\",\n" +
                                "    \"linkappAndroidpkg\":\"\",\n" +
                                "    \"linkappiOSUrlScheme\":\"\",\n" +
                                "    \"lifeColumnStyle\":1,\n" +
                                "    \"lifeColumnRowNum\":1,\n" +
                                "    \"lifeColumnLinNum\":1,\n" +
                                "    \"version\":\"6bda671aec392ade8f293717b77cdbcf\"\n" +
                                "}\n");
                        // Index 0 holds column 99999 and the next add puts column 99998 at index
                        // 1.
                        AppDateCommon.getInstance().parentColumns.add(column);

                        NewColumn imageColumn = NewColumn.objectFromData("{\n" +
                                "    \"columnID\":99998,\n" +
                                "    \"columnName\":\"影像杭州\",\n" +
                                "    \"description\":\"\",\n" +
                                "    \"hasSubColumn\":31,\n" +
                                "    \"bulRollStyle\":1,\n" +
                                "    \"bulShowMore\":1,\n" +
                                "    \"columnStyle\":\"影像杭州\",\n" +
                                "    \"linkUrl\":\"\",\n" +
                                "    \"channelType\":\"\",\n" +
                                "    \"topCount\":0,\n" +
                                "    \"imgUrl\":\"https://img.media.example/pic/201812/26/ae88e25b-ee72-4384-8c74-9590e1e41764.png\",\n" +
                                "    \"isHide\":0,\n" +
                                "    \"keyword\":\"{\\\"hideReadCount\\\":1}\",\n" +
                                "    \"fullColumn\":\"影像杭州\",\n" +
                                "    \"colInitSubCount\":0,\n" +
                                "    \"colSubCount\":0,\n" +
                                "    \"imgBigUrl\":\"\",\n" +
                                "    \"colSubRelID\":0,\n" +
                                "    \"colLifeBg\":\"\",\n" +
                                "    \"colPcWeb\":1,\n" +
                                "    \"colNaviType\":1,\n" +
                                "    \"imgUrlUncheck\":\"http://img.media.example/pic/201811/15/5cfeea84-b14b-4fb2-ab58-c633dc55c159.png\",\n" +
                                "    \"showColPubTime\":0,\n" +
                                "    \"showColRead\":1,\n" +
                                "    \"noticeType\":1,\n" +
                                "    \"noticeCount\":3,\n" +
                                "    \"homePoster\":null,\n" +
                                "    \"liveBackground\":null,\n" +
                                "    \"liveAddress\":null,\n" +
                                "    \"fixedPosition\":0,\n" +
                                "    \"defaultShow\":1,\n" +
                                "    \"defaultSwitchPostion\":0,\n" +
                                "    \"politicalColumnType\":0,\n" +
                                "    \"politicalListType\":0,\n" +
                                "    \"keyLeader\":1,\n" +
                                "    \"importantPeNum\":0,\n" +
                                "    \"linkAppType\":0,\n" +
                                "    \"linkmpUserName\":\"\",\n" +
                                "    \"linkmpPath\":\"\",\n" +
                                "    \"linkappAndroidpkg\":\"\",\n" +
                                "    \"linkappiOSUrlScheme\":\"\",\n" +
                                "    \"lifeColumnStyle\":1,\n" +
                                "    \"lifeColumnRowNum\":1,\n" +
                                "    \"lifeColumnLinNum\":1,\n" +
                                "    \"version\":\"6bda671aec392ade8f293717b77cdbcf\"\n" +
                                "}\n");
                        AppDateCommon.getInstance().parentColumns.add(imageColumn);


                        // recordNotHidePosition counts the visible server columns and starts at
                        // -1, so the first visible column gets 0.
                        for (int i = 0; i < response.columns.size(); i++) {

                            NewColumn columnItem = response.columns.get(i);
                            if (columnItem.isHide == 0) {//显示=(0)
                                recordNotHidePosition++;

                                // Only the server column with ID 32632 enters the tab list; with
                                // the two built-ins in front, it lands at index 2.
                                if (columnItem.columnID == 32632) {
                                    //缓存首页需要展示的栏目
                                    AppDateCommon.getInstance().parentColumns.add(columnItem);

                                    //判断是否有定位栏目，有则记录其位置
                                    if (!isHaveLocationColumn) {
                                        // Only the first location column found sets
                                        // LocationColumnPos, its index in parentColumns (size
                                        // minus 1 right after the add).
                                        if (getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && columnItem.columnStyle.equals("定位栏目")) {
                                            LocationColumnPos = AppDateCommon.getInstance().parentColumns.size() - 1;
                                            isHaveLocationColumn = true;
                                        }
                                    }

                                    //判断前5个显示的栏目中是否有首页默认展示栏目
                                    if (!isHaveFirstLoadColumnIndex && recordNotHidePosition < 5) {
                                        // Until a default is found, each of the first five visible
                                        // columns (counter 0 to 4) sets currentIndex to its
                                        // counter when defaultSwitchPostion is 1, and to 0
                                        // otherwise. For visible A (flag 0) then B (flag 1), A
                                        // sets 0 and B sets 1 and stops further changes.
                                        currentIndex = columnItem.defaultSwitchPostion == 1 ? recordNotHidePosition : 0;
                                        FirstLoadColumnIndex = columnItem.defaultSwitchPostion == 1 ? recordNotHidePosition : 0;
                                        //判断是否有首页默认展示启动栏目
                                        isHaveFirstLoadColumnIndex = columnItem.defaultSwitchPostion == 1;
                                    }
                                }
                            }
                        }

                        if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() > 0) {

                            // currentColumn must be set before the switch, since
                            // setToolBarShowContent and the analytics in showHomeViewTemp read it.
                            currentColumn = AppDateCommon.getInstance().parentColumns.get(currentIndex);
                            performClickForScrollModel(currentColumn, currentIndex);

                            // The bottom bar is built after the first switch, so initBottomUserTab
                            // may still insert the user tab into the shared list.
                            initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                            // For a start tab other than 0, the bottom selection and header are
                            // redone, and the accent strip replaces the spacer, except for 读报 and
                            // 个人中心.
                            if (currentIndex != 0) {
                                setBottomSelected(currentIndex);
                                if (currentColumn.columnStyle.equalsIgnoreCase("读报") || currentColumn.columnStyle.equalsIgnoreCase("个人中心")) {

                                } else {
                                    toolbar_top_v2.setVisibility(View.VISIBLE);
                                    toolHeaderV.setVisibility(View.GONE);
                                }
                            }
                        }


                        // A location column found in the list starts the sub-column request right
                        // away.
                        if (LocationColumnPos >= 0) {
                            loadHomeLocationData();
                        }
                    }
                }
                contentInitProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String reason) {
                layoutContainer.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);
                contentInitProgressbar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 加载首页定位数据
     */
    private void loadHomeLocationData() {
        // Requests the sub-columns of whatever column sits at LocationColumnPos at this moment,
        // which changes after each location swap.
        loadSunIml(AppDateCommon.getInstance().parentColumns.get(LocationColumnPos).columnID);
    }

    private void loadSunIml(int columnId) {
        // The presenter is created once and reused for every later request.
        if (locPreImlK == null) {
            locPreImlK = new LocationPresenterImlK(this);
        }
        locPreImlK.getSunColumnsXData(columnId + "");
    }

    private void openHomeLocationGetData() {
        // Matches the device district, then the city, against the sub-column names. The first
        // match replaces the location column unless the location already contains currentColumn's
        // name; with no match, the first sub-column is used.
        String districtName = LocationUtil.getDistrictName();
        String locCityName = LocationUtil.getLocCityName();

        Loger.e("homelocation","获取定位后的城市："+locCityName);
        Loger.e("homelocation","获取定位后的城市-区："+districtName);
        for (int i = 0; homeLocationColumns != null && i < homeLocationColumns.size(); i++) {
            ColumnClassifyResponse.ColumnsBean bean = homeLocationColumns.get(i);

            String columnKey = "";
            // A name longer than two characters loses its last character: a column named 西湖区 gives
            // the key 西湖, which is found in the district 西湖区.
            if (bean.getColumnName().length() > 2) {
                columnKey = bean.getColumnName().substring(0, bean.getColumnName().length() - 1);
            } else {
                columnKey = bean.getColumnName();
            }

            if (districtName.contains(columnKey)) {
                if (districtName.contains(currentColumn.columnName)) {
                    return;
                } else {
                    updateHomeLocationData(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(bean));
                    return;
                }
            } else {
                if (locCityName.contains(columnKey)) {
                    if (locCityName.contains(currentColumn.columnName)) {
                        return;
                    } else {
                        updateHomeLocationData(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(bean));
                        return;
                    }
                }
            }
        }
        Loger.e("homelocation","获取定位后的城市没有该栏目");
        // The fallback runs only when the loop found no match at all.
        if (homeLocationColumns != null && homeLocationColumns.size() > 0) {
            updateHomeLocationData(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(homeLocationColumns.get(0)));
        }
    }

    //首页的定位数据替换
    public void updateHomeLocationData(NewColumn currentColumn) {

        // Replaces the location tab's content: the news pager stored under the old
        // homeCurrentLocationId is removed, the new ID stored and its sub-columns requested, and
        // getSunColumnsX then rebuilds the tab. isFromHomeLocationResult makes the later steps
        // keep this chosen column instead of matching again.
        isFromHomeLocationResult = true;
        this.currentColumn = currentColumn;
        FragmentTransaction transaction = fm.beginTransaction();
        // The old fragment is found by the ID of the location column that is currently shown,
        // before that ID is overwritten below.
        NewsViewPagerFragment fragment = newsColumnsArrayList.get(ReaderApplication.homeCurrentLocationId + "");
        if (null != fragment && fragment.isAdded()) {
            transaction.remove(fragment);
            fragment.onDestroy();
        }
        newsColumnsArrayList.remove(ReaderApplication.homeCurrentLocationId + "");
        transaction.commitAllowingStateLoss();
        ReaderApplication.homeCurrentLocationId = currentColumn.columnID;
        loadSunIml(ReaderApplication.homeCurrentLocationId);
    }

    @Override
    public void getSunColumnsX(String data) {
        // Handles the location column's sub-column list. An empty reply is ignored; a reply
        // missing columns or column is re-requested up to three times. The first complete reply
        // fills homeLocationColumns and ip_location_column from the IP address, hidden entries are
        // dropped, and selectLocationCityData places the chosen column in the tab list.
        if(data==null||data.equals(""))
        {
            return;
        }
        ColumnClassifyResponse response = ColumnClassifyResponse.objectFromData(data);

        // Both the parent column and its sub-column list are needed; either one missing counts as
        // incomplete.
        if (response == null
                || response.getColumns() == null
                || response.getColumn() == null) {

            //重新获取最新数据
            if (executeSize >= 3) {//当请求3次之后就不再请求
                return;
            }
            executeSize += 1;
            if (LocationColumnPos >= 0) {
                loadHomeLocationData();
            }
            return;
        }
        if (homeLocationColumns == null){
            homeLocationColumns = new ArrayList<>();
            String district = null;
            String city = null;
            if (ReaderApplication.iplbsAddressBean != null) {
                district = ReaderApplication.iplbsAddressBean.getDistrict();
                city = ReaderApplication.iplbsAddressBean.getCity();
            }
            // Later matches overwrite earlier ones, so the last visible sub-column containing the
            // district or city wins.
            for (int i = 0; i < response.getColumns().size(); i++) {
                if (response.getColumns().get(i).getIsHide() == 0) {
                    homeLocationColumns.add(response.getColumns().get(i));
                    if (!StringUtils.isBlank(district) && response.getColumns().get(i).getColumnName().contains(district)) {
                        ip_location_column = response.getColumns().get(i);
                        isgetIpLocationData = true;
                    } else if (!StringUtils.isBlank(city) && response.getColumns().get(i).getColumnName().contains(city)) {
                        ip_location_column = response.getColumns().get(i);
                        isgetIpLocationData = true;
                    }
                }
            }
            // Without an IP match, the first entry of the reply becomes the fallback.
            if (!isgetIpLocationData && response.getColumns().size() > 0) {
                ip_location_column = response.getColumns().get(0);
            }
        }
        // The parent column is stored on ReaderApplication only for the automatic path, not after
        // a user choice.
        if (!isFromHomeLocationResult) {
            ReaderApplication.homeLocationColumn = response.getColumn();
        }
        // Removing while iterating needs i-- so that the element shifted into slot i is checked
        // too: hide flags [0,1,1,0] leave two entries.
        for (int i = 0; i < response.getColumns().size(); i++) {
            if (response.getColumns().get(i).getIsHide() == 1) {
                response.getColumns().remove(i);
                i--;
            }
        }
        selectLocationCityData(response.getColumn(), response.getColumns());
    }

    /**
     * Creates an empty list on first use. Once it exists, getSunColumnsX no longer fills it from a
     * reply, so calling this before the first reply leaves it empty.
     */
    public ArrayList<ColumnClassifyResponse.ColumnsBean> getHomeLocationColumns() {
        if (homeLocationColumns == null) {
            homeLocationColumns = new ArrayList<>();
        }
        return homeLocationColumns;
    }

    /**
     * A device district means location worked, so checkHomeLocation matches by name. Without one,
     * a user choice is kept; otherwise the IP-based column, or failing that the first sub-column,
     * replaces the entry at LocationColumnPos.
     */
    private void selectLocationCityData(ColumnClassifyResponse.ColumnBean columnBean, List<ColumnClassifyResponse.ColumnsBean> columnsBeanList) {
        if (!StringUtils.isBlank(LocationUtil.getDistrictName())) {
            isLocationSuccess = true;

            checkHomeLocation(columnBean, columnsBeanList, false);


        } else {
            if (isFromHomeLocationResult) {
                checkHomeLocation(columnBean, columnsBeanList, false);
            } else {
                if (isFromHomeLocationResult) {
                    checkHomeLocation(columnBean, columnsBeanList, false);
                } else {

                    if (ip_location_column != null) {
                        Loger.e("location", "定位失败，取接口返回的默认定位区的栏目：" + ip_location_column.toString());

                        if (!isFromHomeLocationResult) {
                            readApp.homeCurrentLocationId = ip_location_column.getColumnID();
                        }
                        // The entry is removed and reinserted at the same index with style 新闻, so
                        // showHomeViewTemp treats it as a news pager.
                        AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);

                        NewColumn locationColumn = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(ip_location_column);
                        locationColumn.columnStyle = "新闻";
                        AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, locationColumn);
                        // The view switches to it only after a user choice or when the location
                        // column is the first tab.
                        if (isFromHomeLocationResult || LocationColumnPos == 0) {
                            currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                            performClickForScrollModel(locationColumn, currentIndex);
                        }

                        initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                        if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                            if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                                return;
                            }
                            showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                        }

                    } else {
                        if (columnsBeanList.size() > 0) {
                            ColumnClassifyResponse.ColumnsBean locationColumnDefault = columnsBeanList.get(0);
                            Loger.e("location", "定位失败，默认定位的栏目：" + locationColumnDefault.toString());

                            if (!isFromHomeLocationResult) {
                                readApp.homeCurrentLocationId = locationColumnDefault.getColumnID();
                            }
                            AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);
                            NewColumn locationColumn = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(locationColumnDefault);
                            locationColumn.columnStyle = "新闻";
                            AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, locationColumn);
                            if (isFromHomeLocationResult || LocationColumnPos == 0) {
                                currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                                performClickForScrollModel(locationColumn, currentIndex);
                            }


                            initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                            if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                                if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                                    return;
                                }
                                showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                            }

                        }
                    }
                }
            }


        }
    }

    /**
     * Finds the sub-column whose name key is contained in the district (locCityName false) or the
     * city (true), ignoring the last character of the location name, and swaps it into
     * parentColumns at LocationColumnPos. If no district match sets homeCurrentLocationId, it
     * retries with the city, then with the IP column; in city mode the first sub-column is the
     * last resort. An empty list puts the parent column in the tab.
     */
    private void checkHomeLocation(ColumnClassifyResponse.ColumnBean columnBean, List<ColumnClassifyResponse.ColumnsBean> columnsBeanList, boolean locCityName) {

        if (columnsBeanList.size() > 0) {
            if (!isFromHomeLocationResult) {
                for (int i = 0; i < columnsBeanList.size(); i++) {
                    if (columnsBeanList.get(i).getIsHide() == 0) {
                        notHideHomeLocationColumnPos = i;
                        break;
                    }
                }
            }
            for (ColumnClassifyResponse.ColumnsBean locationColumn : columnsBeanList) {

                String locName = locCityName ? LocationUtil.getLocCityName() : LocationUtil.getDistrictName();

                String columnNme = locationColumn.getColumnName().length() > 2 ? locationColumn.getColumnName().substring(0, locationColumn.getColumnName().length() - 1) : locationColumn.getColumnName();

                // Example: district 西湖区 is cut to 西湖, which contains the key 西湖 from 西湖区. After a
                // user choice the first entry matches unconditionally, and the tab is built from
                // columnBean instead.
                if ((!StringUtils.isBlank(locName) && (locName.substring(0, locName.length() - 1).contains(columnNme))) || isFromHomeLocationResult) {
                    if (!isFromHomeLocationResult) {
                        // A hidden matching column falls back to the first visible one
                        if (locationColumn.getIsHide() == 1) {
                            if (notHideHomeLocationColumnPos < 0) {
                                return;
                            }
                            locationColumn = columnsBeanList.get(notHideHomeLocationColumnPos);
                        }
                    }
                    if (!isFromHomeLocationResult) {
                        readApp.homeCurrentLocationId = locationColumn.getColumnID();
                    }
                    Loger.e("location", "定位到的栏目：" + locationColumn.getColumnName());
                    // The old location entry is replaced in place, keeping its index for the
                    // bottom bar and LocationColumnPos.
                    AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);
                    NewColumn column;
                    if (isFromHomeLocationResult) {
                        column = ColumnClassifyResponse.ColumnBean.ColumnBean2NewColumn(columnBean);
                    } else {
                        column = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(locationColumn);
                    }
                    column.columnStyle = "新闻";
                    AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, column);
                    // The view switches when the user chose, when the location column is first, or
                    // when it is the start tab picked by defaultSwitchPostion.
                    if (isFromHomeLocationResult || LocationColumnPos == 0 || (isHaveFirstLoadColumnIndex && FirstLoadColumnIndex == LocationColumnPos)) {
                        currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                        performClickForScrollModel(column, currentIndex);
                    }
                    initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                    if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                        if (this.homeLocationColumns != null && this.homeLocationColumns.size() >= LocationColumnPos) {
                            showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                        }
                    }

                    // Only the first match is applied.
                    break;
                }
            }
            // A positive homeCurrentLocationId means the district pass matched, so the city and
            // fallback steps run only when it is still 0 or below.
            if (!locCityName && readApp.homeCurrentLocationId <= 0) {
                if (!StringUtils.isBlank(LocationUtil.getLocCityName())) {
                    checkHomeLocation(columnBean, columnsBeanList, true);
                } else {
                    if (ip_location_column != null) {
                        Loger.e("location", "locCity为空，定位失败，取接口返回的默认定位区的栏目：" + ip_location_column.toString());
                        if (!isFromHomeLocationResult) {
                            readApp.homeCurrentLocationId = ip_location_column.getColumnID();
                        }
                        AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);

                        NewColumn locationColumn = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(ip_location_column);
                        locationColumn.columnStyle = "新闻";
                        AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, locationColumn);
                        if (isFromHomeLocationResult || LocationColumnPos == 0 || (isHaveFirstLoadColumnIndex && FirstLoadColumnIndex == LocationColumnPos)) {
                            currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                            performClickForScrollModel(locationColumn, currentIndex);
                        }

                        initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                        if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                            if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                                return;
                            }
                            showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                        }
                    }
                }
            } else if (locCityName && readApp.homeCurrentLocationId <= 0) {

                // In city mode with still no match, the first sub-column becomes the location
                // column.
                if (columnsBeanList.size() > 0) {
                    ColumnClassifyResponse.ColumnsBean locationColumnDefault = columnsBeanList.get(0);
                    readApp.homeCurrentLocationId = locationColumnDefault.getColumnID();
                    AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);
                    NewColumn column = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(locationColumnDefault);
                    column.columnStyle = "新闻";
                    AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, column);

                    if (isHaveFirstLoadColumnIndex && FirstLoadColumnIndex == LocationColumnPos) {

                        currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                        performClickForScrollModel(column, currentIndex);
                    }
                    initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                    if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                        if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                            return;
                        }
                        showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                    }

                }

            }
        } else {
            // An empty sub-column list puts the parent column itself in the location slot as a
            // news column.
            AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);
            NewColumn column = ColumnClassifyResponse.ColumnBean.ColumnBean2NewColumn(columnBean);
            column.columnStyle = "新闻";
            AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, column);
            if (isFromHomeLocationResult || LocationColumnPos == 0 || (isHaveFirstLoadColumnIndex && FirstLoadColumnIndex == LocationColumnPos)) {
                currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                performClickForScrollModel(column, currentIndex);
            }
            initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

            if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                    return;
                }
                showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
            }

        }
    }








    /**
     * Rebuilds the bottom bar from scratch. It may insert the user tab through initBottomUserTab,
     * clears the old views and the cached icon and title lists, then inflates at most five items,
     * marking item num as selected. Items of style 个人中心, or with colNaviType "2", use the raised
     * layout at 80 dp. A single column hides the bar.
     */
    private void initBottomTab(ArrayList<NewColumn> list, int num) {
        ArrayList<NewColumn> showColumns = initBottomUserTab(list, leftOrTab, userTabPosition);
        if (llHomeBottomNavigationBottom != null && llHomeBottomNavigationBottom.getChildCount() > 0) {
            llHomeBottomNavigationBottom.removeAllViews();
        }
        if (arrayListBottomIcon != null && arrayListBottomIcon.size() > 0) {
            arrayListBottomIcon.clear();
        }
        if (arrayListBottomTv != null && arrayListBottomTv.size() > 0) {
            arrayListBottomTv.clear();
        }
        // Columns after the fifth get no item: with 7 columns only indices 0 to 4 appear.
        int size = showColumns != null && showColumns.size() <= 5 ? showColumns.size() : 5;

        for (int i = 0; i < size; i++) {
            View homeBottomItem = LayoutInflater.from(mContext)
                    .inflate(R.layout.home_navigation_bottom_item, llHomeBottomNavigationBottom, false);
            NewColumn column = showColumns.get(i);
            RelativeLayout llItemNews = ButterKnife.findById(homeBottomItem, R.id.ll_navigation_bottom_item_news);
            ImageView img_icon = ButterKnife.findById(homeBottomItem, R.id.img_navigation_bottom_item_icon);
            TextView tv_title = ButterKnife.findById(homeBottomItem, R.id.tv_navigation_bottom_item_title);
            setHomeBottomIcons(column, img_icon, tv_title, num == i);
            setBottomTabData(llItemNews, i, column);
            arrayListBottomIcon.add(img_icon);
            arrayListBottomTv.add(tv_title);
            // The user tab is raised only in menu mode with userNaviType; other columns are raised
            // when colNaviType is "2".
            if ("个人中心".equalsIgnoreCase(column.columnStyle)) {
                setHomeBottomUp(80, llItemNews, img_icon, size, "1".equals(leftOrTab) ? userNaviType : false);
            } else {
                setHomeBottomUp(80, llItemNews, img_icon, size, column != null ? (column.colNaviType != null ? ("2".equals(column.colNaviType) ? true : false) : false) : false);
            }
            llHomeBottomNavigationBottom.addView(homeBottomItem);
            llHomeBottomNavigationBottom.getChildAt(i).setSelected(num == i);
            llHomeBottomNavigationBottom.setVisibility(View.VISIBLE);
        }
        // One column needs no navigation, so the bar is hidden after being built.
        if (showColumns.size() == 1) {
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
    }


    /**
     * Same rebuild without inserting the user tab, plus a red dot on the 个人中心 item when the
     * interaction reports getTipoffReply 1; raised items here are 52 dp instead of 80.
     */
    private void initBottomTabAndRedDot(ArrayList<NewColumn> list, int num, AccountBaseInfo.InteractionEntity interaction) {
        if (llHomeBottomNavigationBottom != null && llHomeBottomNavigationBottom.getChildCount() > 0) {
            llHomeBottomNavigationBottom.removeAllViews();
        }
        if (arrayListBottomIcon != null && arrayListBottomIcon.size() > 0) {
            arrayListBottomIcon.clear();
        }
        if (arrayListBottomTv != null && arrayListBottomTv.size() > 0) {
            arrayListBottomTv.clear();
        }
        int size = list != null && list.size() <= 5 ? list.size() : 5;

        for (int i = 0; i < size; i++) {
            View homeBottomItem = LayoutInflater.from(mContext)
                    .inflate(R.layout.home_navigation_bottom_item, llHomeBottomNavigationBottom, false);
            NewColumn column = list.get(i);
            RelativeLayout llItemNews = ButterKnife.findById(homeBottomItem, R.id.ll_navigation_bottom_item_news);
            ImageView img_icon = ButterKnife.findById(homeBottomItem, R.id.img_navigation_bottom_item_icon);
            TextView tv_title = ButterKnife.findById(homeBottomItem, R.id.tv_navigation_bottom_item_title);
            ImageView imgRedDot = ButterKnife.findById(homeBottomItem, R.id.bottom_red_dot);
            setHomeBottomIcons(column, img_icon, tv_title, num == i);
            setBottomTabData(llItemNews, i, column);
            arrayListBottomIcon.add(img_icon);
            arrayListBottomTv.add(tv_title);

            // The dot is shown only on the user center item; without a reply flag every item's dot
            // is hidden.
            if (interaction != null && interaction.getTipoffReply() == 1) {
                if (column.columnStyle.equalsIgnoreCase("个人中心")) {
                    imgRedDot.setVisibility(View.VISIBLE);
                }
            } else {
                imgRedDot.setVisibility(View.GONE);
            }

            if ("个人中心".equalsIgnoreCase(column.columnStyle)) {
                setHomeBottomUp(52, llItemNews, img_icon, size, "1".equals(leftOrTab) ? userNaviType : false);
            } else {
                setHomeBottomUp(52, llItemNews, img_icon, size, column != null ? (column.colNaviType != null ? ("2".equals(column.colNaviType) ? true : false) : false) : false);
            }
            llHomeBottomNavigationBottom.addView(homeBottomItem);
            llHomeBottomNavigationBottom.getChildAt(i).setSelected(num == i);
            llHomeBottomNavigationBottom.setVisibility(View.VISIBLE);
        }
        if (list.size() == 1) {
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Unless AppDateCommon marks the app as in the background, each resume refreshes the visible
     * list, the activity entry and the IP location, and, when logged in, the user's score info.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AppDateCommon.getInstance().isBackground) {
            updateNewsColumnList();
            getWxActivityList();
            getIpAddressConfig();
            if (readApp.isLogins && readApp.getAccountInfo() != null) {
                //调用刷新积分
                JifenBehaviorService.getInstance().getUserBaseInfo(readApp.getAccountInfo().getUid()+"");
            }
        }
        // The magic window flag lasts for one resume only.
        if (isMagicWindowCome) {
            isMagicWindowCome = false;
        }
    }

    /**
     * @param view
     * @param p
     * @param heightValue 单位dp
     */
    private void setHomeBottomUp(float heightValue, RelativeLayout view, ImageView p, int barCountInt, boolean isClick) {
        // A normal item is screenWidth / barCountInt px wide. A raised item takes weight 1, a
        // height of heightValue dp and side margins of half of (slot width minus that height): a
        // 1080 px screen, 4 items and 80 dp at density 3 (240 px) give a 270 px slot and 15 px
        // margins. A barCountInt of 0 leaves width and margins at 0.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int barWidth = 0;
        int leftMargin = 0;
        if (barCountInt != 0) {
            barWidth = screenWidth / barCountInt;
            leftMargin = (int) (0.5 * (barWidth - DisplayUtil.dip2px(this, heightValue)));
        }
        // A raised item turns off child clipping so its content can draw outside its bounds, and
        // its icon is fixed at 60 by 44 dp, 10 dp from the top.
        if (isClick) {// 选中的
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 0),
                    DisplayUtil.dip2px(this, heightValue), 1);
            layoutParams.setMargins(leftMargin, 0, leftMargin, 0);
            view.setClipChildren(false);
            view.setLayoutParams(layoutParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(getResources().getDrawable(R.drawable.selector_home_bottom_up_bg));
            }

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this, 60)
                    , DisplayUtil.dip2px(this, 44));
            layoutParams1.setMargins(0, DisplayUtil.dip2px(this, 10), 0, 0);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            p.setLayoutParams(layoutParams1);
        } else {
            // A normal item fills the bar's height.
            view.setLayoutParams(new LinearLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(getResources().getDrawable(R.drawable.selector_home_bottom_bg));
            }
        }

    }

    /**
     * 初始化toolbar底部图标
     *
     * @param data 栏目信息
     */
    private void setHomeBottomIcons(NewColumn data, ImageView topImg, TextView topTv, boolean isSelected) {
        // Sets an item's icon, title and title color. The icon is a bundled mipmap chosen by
        // column ID and selection: 99998 and 32632 have their own pressed and normal pair, and
        // every other column uses the default pair.
        String imgUrl = "";
        int mipmap1 = R.mipmap.ic_home_btm1_p;
        int mipmap2 = R.mipmap.ic_home_btm1_d;
        if (getResources().getInteger(R.integer.news_tab_style) == 1 && !"个人中心".equalsIgnoreCase(data.columnStyle)) {
            if (isSelected) {
                imgUrl = data.imgUrl;
            } else {
                if (getResources().getInteger(R.integer.news_tab_style) == 1) {
                    imgUrl = data.imgUrlUncheck;
                } else {
                    imgUrl = data.imgUrl;
                }
            }

            if (isSelected) {
                switch (data.columnID) {
                    case 99998:
                        mipmap1 = R.mipmap.ic_home_btm2_p;
                        break;
                    case 32632:
                        mipmap1 = R.mipmap.ic_home_btm3_p;
                        break;
                    default:
                        break;
                }
                topImg.setImageResource(mipmap1);
            } else {
                switch (data.columnID) {
                    case 99998:
                        mipmap2 = R.mipmap.ic_home_btm2_d;
                        break;
                    case 32632:
                        mipmap2 = R.mipmap.ic_home_btm3_d;
                        break;
                    default:
                        break;
                }
                topImg.setImageResource(mipmap2);
            }

        } else {
            //底部显示图标的逻辑处理
            //先判断栏目类型是否是个人中心 是的话 取个人中心图标
            if ("个人中心".equalsIgnoreCase(data.columnStyle)) {
                imgUrl = ucTabIcon;
                imgUrl = ucTabUncheckIcon;
            } else {
                imgUrl = data.imgUrl;
                imgUrl = data.imgUrl;
            }

            if (isSelected) {
                switch (data.columnID) {
                    case 99998:
                        mipmap1 = R.mipmap.ic_home_btm2_p;
                        break;
                    case 32632:
                        mipmap1 = R.mipmap.ic_home_btm3_p;
                        break;
                    default:
                        break;
                }
                topImg.setImageResource(mipmap1);
            } else {
                switch (data.columnID) {
                    case 99998:
                        mipmap2 = R.mipmap.ic_home_btm2_d;
                        break;
                    case 32632:
                        mipmap2 = R.mipmap.ic_home_btm3_d;
                        break;
                    default:
                        break;
                }
                topImg.setImageResource(mipmap2);
            }
        }

        // The user tab hides its title in menu mode with userNaviType; other columns hide it when
        // colNaviType is "2".
        if ("个人中心".equalsIgnoreCase(data.columnStyle)) {
            topTv.setVisibility(("1".equals(leftOrTab) && userNaviType) ? View.GONE : View.VISIBLE);
        } else {
            topTv.setVisibility((data != null && data.colNaviType != null && "2".equals(data.colNaviType)) ? View.GONE : View.VISIBLE);
        }
        topTv.setText(data.columnName);
        // The selected item uses the accent, and the others are gray.
        topTv.setTextColor(isSelected ? dialogColor : getResources().getColor(R.color.gray));
    }

    /**
     * 底部整个bar点击事件
     *
     * @param barBg 当前tab布局
     */
    private void setBottomTabData(RelativeLayout barBg, final int position, final NewColumn newColumn) {
        // Each listener captures its position and column, so a rebuilt bar has listeners that
        // point into the new list.
        barBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentIndex is set first because setBottomSelected and initHeaderUI read it;
                // currentColumn is assigned after setBottomSelected, which therefore still sees
                // the previous column.
                currentIndex = position;
                setBottomSelected(currentIndex);
                currentColumn = newColumn;
                performClickForScrollModel(currentColumn, currentIndex);
            }
        });
    }

    /**
     * 底部切换tab
     *
     * @param position tab索引
     */
    private void setBottomSelected(int position) {
        //是否显示标题栏，1-显示，0-隐藏
        //底部点击切换处理 包括icon 字体 和selected代表的图片状态变换
        initHeaderUI((position == 0 || position == 2) && "1".equalsIgnoreCase(isShowToolsBarHeader) ? "1" : "0", position);
        //切换导航是把导航栏也隐藏了
        if (actionBar != null) {
            // The header is rebuilt in style "1" only for positions 0 and 2 with the header
            // resource on. 读报 and 个人中心 hide the action bar and the toolbar container, and other
            // tabs show them.
            if ("读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)
                    || "个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
        // For 读报, the accent strip is shown only outside tab mode and without the header resource;
        // 个人中心 hides it.
        if ("读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)
                || "个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)) {
            layout_toolbar_container.setVisibility(View.GONE);

            if ("读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)) {
                if (leftOrTab.equalsIgnoreCase("0")) {
                    toolbar_top_v2.setVisibility(View.GONE);
                } else {
                    if (mContext.getResources().getString(R.string.isShowToolsBarHeader).equalsIgnoreCase("1") &&
                            "读报".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(position).columnStyle)) {
                        toolbar_top_v2.setVisibility(View.GONE);
                    } else {
                        toolbar_top_v2.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                toolbar_top_v2.setVisibility(View.GONE);
            }

        } else {
            layout_toolbar_container.setVisibility(View.VISIBLE);
            toolbar_top_v2.setVisibility(View.GONE);
        }

        // At most five items exist, matching initBottomTab.
        int barCountInt = 5;//底部最多显示5个bar
        if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() <= 5) {
            barCountInt = AppDateCommon.getInstance().parentColumns.size();
        }


        // Reassigns icons and title colors by index, which relies on arrayListBottomIcon matching
        // parentColumns.
        if (llHomeBottomNavigationBottom != null) {
            for (int i = 0; i < barCountInt; i++) {
                String imgUrl = "";
                int mipmap1 = R.mipmap.ic_home_btm3_p;
                int mipmap2 = R.mipmap.ic_home_btm1_d;
                //底部icon 进行修改
                if (getResources().getInteger(R.integer.news_tab_style) == 1 && !"个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                    if (position == i) {
                        imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                    } else {
                        if (getResources().getInteger(R.integer.news_tab_style) == 1) {
                            imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrlUncheck;
                        } else {
                            imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                        }
                    }
                    if (position == i) {
                        switch (AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                            case 99998:
                                mipmap1 = R.mipmap.ic_home_btm2_p;
                                break;
                            case 32632:
                                mipmap1 = R.mipmap.ic_home_btm3_p;
                                break;
                            default:
                                mipmap1 = R.mipmap.ic_home_btm1_p;
                                break;
                        }
                        arrayListBottomIcon.get(i).setImageResource(mipmap1);
                    } else {
                        switch (AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                            case 99998:
                                mipmap2 = R.mipmap.ic_home_btm2_d;
                                break;
                            case 32632:
                                mipmap2 = R.mipmap.ic_home_btm3_d;
                                break;
                            default:
                                break;
                        }
                        arrayListBottomIcon.get(i).setImageResource(mipmap2);
                    }
                } else {
                    if ("个人中心".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(i).columnStyle)) {
                        imgUrl = ucTabIcon;
                        imgUrl = ucTabUncheckIcon;
                    } else {
                        imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                        imgUrl = AppDateCommon.getInstance().parentColumns.get(i).imgUrl;
                    }
                    if (position == i) {
                        switch (AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                            case 99998:
                                mipmap1 = R.mipmap.ic_home_btm2_p;
                                break;
                            case 32632:
                                mipmap1 = R.mipmap.ic_home_btm3_p;
                                break;
                            default:
                                mipmap1 = R.mipmap.ic_home_btm1_p;
                                break;
                        }
                        arrayListBottomIcon.get(i).setImageResource(mipmap1);
                    } else {
                        switch (AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                            case 99998:
                                mipmap2 = R.mipmap.ic_home_btm2_d;
                                break;
                            case 32632:
                                mipmap2 = R.mipmap.ic_home_btm3_d;
                                break;
                            default:
                                break;
                        }
                        arrayListBottomIcon.get(i).setImageResource(mipmap2);
                    }
                }
                arrayListBottomTv.get(i).setTextColor((position == i) ? dialogColor : getResources().getColor(R.color.bottom_bar_text));
                // A repeated tap on a TV, radio or video tab leaves the selection state untouched;
                // this is judged from currentColumn, which the click handler has not updated yet.
                if (position != lastCurrIndex) {
                    llHomeBottomNavigationBottom.getChildAt(i).setSelected(position == i);
                } else {
                    if (!currentColumn.columnStyle.equalsIgnoreCase("电视") && !currentColumn.columnStyle.equalsIgnoreCase("广播")
                            && !currentColumn.columnStyle.equalsIgnoreCase("视频")) {
                        llHomeBottomNavigationBottom.getChildAt(i).setSelected(position == i);
                    }
                }

            }
        }
    }

    /**
     * After a login started from the credit page, loads the redirect URL in the web view saved by
     * onLoginClick with a referer header. The sticky event is removed only once it has been used,
     * so it waits until such a web view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshLoginInfo(MessageEvent.JiFenMallMessageEvent messageEvent) {
        if (!StringUtils.isBlank(messageEvent.redirectUrl) && creditWebView != null) {
            creditWebView.loadUrl(messageEvent.redirectUrl, WebViewUtils.getRefererHeader(creditWebView.getUrl()));
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Installs a static listener on CreditActivity, replacing any earlier one; its callbacks
     * handle sharing, the login redirect, coupon copying and score refresh from within this
     * activity.
     */
    private void initCreditsListener() {
        // 积分商城按钮监听类
        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {

            @Override
            public void onShareClick(WebView webView, String redirectUrl, String imgUrl, String content, String title) {
                // The share description is the jfmall_share_desc format with the app name filled
                // in.
                String share_confirm_str = ReaderApplication.getInstace().getResources().getString(R.string.jfmall_share_desc);
                String msg_default = ReaderApplication.getInstace().getResources().getString(R.string.app_name);
                String star = String.format(share_confirm_str, msg_default);
                ShareAndBusnessUtils shareAndBusiness = ShareAndBusnessUtils.getInstance(mContext);
                String webDescription = star;// 描述
                shareAndBusiness.showShareForJF(webDescription, content, "", imgUrl, redirectUrl, null);
            }

            @Override
            public void onLoginClick(WebView webView, String redirectUrl) {
                Loger.i("initCreditsListener", "-initCreditsListener-" + redirectUrl);
                // Only a logged-out user is sent to login; the web view is kept, with its user
                // agent set, so the redirect can load into it after login.
                if (!readApp.isLogins) {
                    creditWebView = webView;
                    creditWebView.getSettings().setUserAgentString(WebViewUtils.getUserAgent());
                    Intent intent3 = new Intent(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMallCredit", true);
                    bundle.putString("redirect", redirectUrl);
                    intent3.putExtras(bundle);
                    HomeActivity.this.startActivity(intent3);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                }
            }

            @Override
            public void onCopyCode(WebView view, String pageUrl) {
                // The code is copied before the dialog confirms it to the user.
                copy(pageUrl, mContext);
                new MaterialDialog.Builder(mContext)
                        .title(getString(R.string.home_quan_title)).content(getString(R.string.home_quan_already_title) + pageUrl).positiveText(getString(R.string.base_yes))
                        .positiveColor(dialogColor).negativeText(getString(R.string.base_no)).positiveColor(dialogColor)
                        .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
            }

            @Override
            public void onLocalRefresh(WebView view, String jifenString) {
                // The new total is shown at once, and the cached account is refreshed from the
                // server.
                ToastUtils.showShort(mContext, getString(R.string.home_jifen_total_title) + jifenString);
                //刷新积分
                Account account = getAccountInfo();
                if(account!=null)
                {
                   JifenBehaviorService.getInstance().getUserBaseInfo(account.getUid()+"");
                }
            }


        };
    }

    /**
     * 复制
     *
     * @param content
     * @param context
     */

    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the legacy ClipboardManager.setText with surrounding whitespace trimmed.
        cmb.setText(content.trim());
    }

    private void getIpAddressConfig() {

        // Runs only with a location column, the auto-check resource on, no cached IP result on
        // ReaderApplication and no device location yet. The sub-column request below starts
        // immediately, without waiting for the IP result.
        if (isHaveLocationColumn && getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {//获取首页栏目是否有地理定位的栏目
            if (ReaderApplication.iplbsAddressBean == null && !isLocationSuccess) {
                if (ReaderApplication.iplbsAddressBean == null) {

                    IPLocationInterfaceUtil manger = IPLocationInterfaceUtil.getInstance();
                    manger.getIpAddressConfig();

                    // Picks ip_location_column the same way as getSunColumnsX, with the last match
                    // winning, and then releases the util instance.
                    manger.setOnGetIpDataListener(new IPLocationInterfaceUtil.onGetIpDataListener() {
                        @Override
                        public void onGetIpDataListener(IPLBSAddressBean iplbsAddressBean) {
                           if(iplbsAddressBean!=null&&homeLocationColumns!=null&&homeLocationColumns.size()>0){
                               for (int i = 0; i < homeLocationColumns.size(); i++) {
                                   if (homeLocationColumns.get(i).getColumnName().contains(iplbsAddressBean.getDistrict())) {
                                       ip_location_column = homeLocationColumns.get(i);
                                       isgetIpLocationData2 = true;
                                   } else if (homeLocationColumns.get(i).getColumnName().contains(iplbsAddressBean.getCity())) {
                                       ip_location_column = homeLocationColumns.get(i);
                                       isgetIpLocationData2 = true;
                                   }
                               }
                               if (!isgetIpLocationData2 && homeLocationColumns.size() > 0) {
                                   ip_location_column = homeLocationColumns.get(0);
                               }//地理定位栏目
                           }
                            manger.DestoryInstance();
                        }
                    });

                    loadHomeLocationData();

                }
            }
        }
    }


    /**
     * Refreshes only what is visible: a visible news pager refreshes its current list or epaper
     * child; otherwise a visible list or epaper fragment of that column is refreshed.
     */
    private void updateNewsColumnList() {
        for (NewColumn newColumn : AppDateCommon.getInstance().parentColumns) {
            NewsViewPagerFragment newsFragment = newsColumnsArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment newsColumnListFragment = LivingColumnsArrayList.get("" + newColumn.columnID);
            EpaperFragment epaperFragment = epapersColumnsArrayList.get("" + newColumn.columnID);

            if (newsFragment != null && newsFragment.isVisible()) {
                Fragment fragment = newsFragment.getCurrentShowFragment();
                if (fragment instanceof NewsColumnListFragment && fragment.isAdded() && fragment.isVisible()) {//只更新列表的新闻
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-0-" + newColumn.columnName + ",isVisible:" + newsFragment.isVisible());
                    NewsColumnListFragment currentFragment = (NewsColumnListFragment) fragment;
                    currentFragment.updateDateRefresh();
                } else if (fragment instanceof EpaperFragment && fragment.isAdded() && fragment.isVisible()) {
                    ((EpaperFragment) fragment).updatePageLayout(true);
                }
            } else if (newsColumnListFragment != null && newsColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsColumnListFragment.isVisible());
                newsColumnListFragment.updateDateRefresh();
            } else if (epaperFragment != null && epaperFragment.isAdded() && epaperFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + epaperFragment.isVisible());
                epaperFragment.updatePageLayout(true);
            }
        }
    }


    /**
     * Posts a sticky ListViewToTopMessageEvent for the first visible list found and then stops. A
     * news pager's current child is checked first, then the standalone list maps.
     */
    private void NewListToTop() {
        for (NewColumn newColumn : AppDateCommon.getInstance().parentColumns) {
            NewsViewPagerFragment newsFragment = newsColumnsArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment newsColumnListFragment = LivingColumnsArrayList.get("" + newColumn.columnID);
            AskBarPlusColumnListFragment askBarPlusColumnListFragment = askBarPlusColumnArrayList.get("" + newColumn.columnID);
            TopicPlusColumnListFragment topicPlusColumnListFragment = topicColumnArrayList.get("" + newColumn.columnID);
            TopicPlusColumnDetailFragment topicPlusColumnDetailFragment = topicPlusColumnDetailArrayList.get("" + newColumn.columnID);
            SubListFragmentK subListFragment = subListArrayList.get("" + newColumn.columnID);
            NewsColumnListFragment columnListFragment2 = locationArrayList.get("" + newColumn.columnID);

            if (newsFragment != null && newsFragment.isVisible()) {
                Fragment fragment = newsFragment.getCurrentShowFragment();
                if (fragment instanceof NewsColumnListFragment && fragment.isAdded() && fragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-0-" + newColumn.columnName + ",isVisible:" + newsFragment.isVisible());
                    NewsColumnListFragment currentFragment = (NewsColumnListFragment) fragment;
                    // 本地 lists also send their child column ID so that the right sub-list scrolls;
                    // the location map entry is used only when it has a child column.
                    if ("本地".equalsIgnoreCase(currentFragment.currentColumn.columnStyle)) {
                        EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + currentFragment.currentColumn.columnId, "" + currentFragment.childColumn.columnId));
                    } else {
                        EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + currentFragment.currentColumn.columnId));
                    }
                    break;
                } else if (fragment instanceof AskBarPlusColumnListFragment && fragment.isAdded() && fragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsFragment.isVisible());
                    AskBarPlusColumnListFragment askBarPlusFragment = (AskBarPlusColumnListFragment) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + askBarPlusFragment.currentColumn.columnId));
                    break;
                } else if (fragment instanceof TopicPlusColumnListFragment && fragment.isAdded() && fragment.isVisible()) {
                    Loger.i(TAG_LOG, TAG_LOG + "-onResume-2-" + newColumn.columnName + ",isVisible:" + newsFragment.isVisible());
                    TopicPlusColumnListFragment topicPlusFragment = (TopicPlusColumnListFragment) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusFragment.currentColumn.columnId));
                    break;
                } else if (fragment instanceof TopicPlusColumnDetailFragment && fragment.isAdded() && fragment.isVisible()) {
                    TopicPlusColumnDetailFragment topicPlusDetailFragment = (TopicPlusColumnDetailFragment) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusDetailFragment.currentColumn.columnId));
                    break;
                } else if (fragment instanceof TopicPlusColumnDetailRvFragment && fragment.isAdded() && fragment.isVisible()) {
                    TopicPlusColumnDetailRvFragment topicPlusDetailRvFragment = (TopicPlusColumnDetailRvFragment) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusDetailRvFragment.currentColumn.columnId));
                    break;
                } else if (fragment instanceof SubListFragmentK && fragment.isAdded() && fragment.isVisible()) {
                    SubListFragmentK subScribeListFragment = (SubListFragmentK) fragment;
                    EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + subScribeListFragment.getCurrentColumn().columnId));
                    break;
                }
            } else if (newsColumnListFragment != null && newsColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-1-" + newColumn.columnName + ",isVisible:" + newsColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + newsColumnListFragment.currentColumn.columnId));
                break;
            } else if (askBarPlusColumnListFragment != null && askBarPlusColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-2-" + newColumn.columnName + ",isVisible:" + askBarPlusColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + askBarPlusColumnListFragment.currentColumn.columnId));
                break;
            } else if (topicPlusColumnListFragment != null && topicPlusColumnListFragment.isVisible()) {
                Loger.i(TAG_LOG, TAG_LOG + "-onResume-3-" + newColumn.columnName + ",isVisible:" + topicPlusColumnListFragment.isVisible());
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusColumnListFragment.currentColumn.columnId));
                break;
            } else if (topicPlusColumnDetailFragment != null && topicPlusColumnDetailFragment.isVisible()) {
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + topicPlusColumnDetailFragment.currentColumn.columnId));
                break;
            } else if (subListFragment != null && subListFragment.isVisible()) {
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + subListFragment.getCurrentColumn().columnId));
                break;
            } else if (columnListFragment2 != null && columnListFragment2.isVisible() && columnListFragment2.childColumn != null) {
                EventBus.getDefault().postSticky(new MessageEvent.ListViewToTopMessageEvent(true, "" + columnListFragment2.currentColumn.columnId, "" + columnListFragment2.childColumn.columnId));
                break;
            }
        }
    }

    /**
     * 底部个人中心样式
     */
    public ArrayList<NewColumn> initBottomUserTab(ArrayList<NewColumn> mColumnLists, String bottomMineType, String bottomMinePostion) {
        // Inserts the "我的" tab, with fixed columnID 10000, only when bottomMineType is "1" and
        // the list does not hold it yet. The result also replaces AppDateCommon's parentColumns.
        ArrayList<NewColumn> mNewColumnLists = new ArrayList<NewColumn>();
        if (bottomMineType != null && bottomMineType.equals("1") && !containsUserTab(mColumnLists)) {

            NewColumn mNewColumn = new NewColumn();
            mNewColumn.columnID = 10000;
            mNewColumn.columnName = userTabStr;
            mNewColumn.description = "";
            mNewColumn.hasSubColumn = 0;
            mNewColumn.linkUrl = "";
            mNewColumn.columnStyle = "个人中心";
            mNewColumn.channelType = "";
            mNewColumn.topCount = 0;
            mNewColumn.imgUrl = "";
            mNewColumn.keyword = "";
            mNewColumn.isHide = 0;
            mNewColumn.fullColumn = mNewColumn.columnName;

            // Integer.parseInt throws if bottomMinePostion is null or not a number. A position
            // from 1 to the list size inserts the tab after that many columns: [A,B,C] with "2"
            // gives [A,B,user,C].
            int position = Integer.parseInt(bottomMinePostion);
            if (position > 0 && position <= mColumnLists.size()) {
                for (int i = 0; i < position; i++) {
                    mNewColumnLists.add(mColumnLists.get(i));
                }
                mNewColumnLists.add(mNewColumn);
                for (int i = position; i < mColumnLists.size(); i++) {
                    mNewColumnLists.add(mColumnLists.get(i));
                }
            } else if (position == -1 || position > mColumnLists.size()) {
                // -1, or a value past the end, appends the tab to the passed list object itself,
                // so the caller's list changes too; 0 and other negatives leave it unchanged.
                mNewColumnLists = mColumnLists;
                mNewColumnLists.add(mNewColumn);
            } else {
                mNewColumnLists = mColumnLists;
            }

        } else {
            mNewColumnLists = mColumnLists;
        }

        AppDateCommon.getInstance().parentColumns = mNewColumnLists;
        return AppDateCommon.getInstance().parentColumns;
    }

    /**
     * The inserted tab is recognised by ID 10000 together with style 个人中心, so a server column with
     * ID 10000 of another style does not count.
     */
    private boolean containsUserTab(ArrayList<NewColumn> columns) {
        if (columns == null) {
            return false;
        }
        for (NewColumn c : columns) {
            if (c != null && c.columnID == 10000 && "个人中心".equals(c.columnStyle)) {
                return true;
            }
        }
        return false;
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshHomeTitle(MessageEvent.RefreshHomeTitleME event) {
        // Renames every column with the event's ID in the shared list, so rebuilt bottom titles
        // use the new name, and sets the toolbar title whichever tab is shown.
        if (event != null) {
            if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() > 0) {
                for (int i = 0; i < AppDateCommon.getInstance().parentColumns.size(); i++) {
                    if (event.columnID == AppDateCommon.getInstance().parentColumns.get(i).columnID) {
                        AppDateCommon.getInstance().parentColumns.get(i).columnName = event.title;
                    }
                }

            }
            tvHomeTitle.setText(event.title);
        }
    }


    /**
     * Creates a fresh presenter and requests the activity list; the reply arrives in
     * getWxActivityData.
     */
    private void getWxActivityList() {
        homePresenterIml = new HomePresenterIml(this, this);
        homePresenterIml.getWxActivityData();
    }

    @Override
    public void getWxActivityData(HomeWxResponse wxResponse) {
        // Replies that arrive after the activity is destroyed are ignored on API 17+.
        if (wxResponse != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//4.2
                if (isDestroyed()) {
                    return;
                }
            }
            // A successful reply uses the first entry with wxMsgPos 0 and leaves the icon
            // unchanged when there is none; a failed reply hides the icon.
            if (wxResponse.isSuccess()) {
                ArrayList<HomeWxResponse.WxListEntity> mlist = wxResponse.getWxList();
                if (mlist.size() > 0) {
                    for (int i = 0; i < mlist.size(); i++) {
                        HomeWxResponse.WxListEntity wxListEntity = mlist.get(i);
                        if (wxListEntity.getWxMsgPos() == 0) {
                            setHomeWxBtn(wxListEntity);
                            break;
                        }
                    }
                }

            } else {
                isShowWxSub = false;
                imgWxHomeMsg.setVisibility(View.GONE);
            }
        }
    }

    private void setHomeWxBtn(HomeWxResponse.WxListEntity wxListEntity) {
        // The entry is stored even when no icon shows; the icon appears only for a positive ID on
        // tabs 0 and 2.
        this.wxListEntity = wxListEntity;
        if (wxListEntity.getWxMsgID() > 0) {
            if (currentIndex == 0 || currentIndex == 2) {
                imgWxHomeMsg.setVisibility(View.VISIBLE);
                if (!StringUtils.isBlank(wxListEntity.getWxMsgImg())) {
                    isShowWxSub = true;


                    Glide.with(mContext).load(wxListEntity.getWxMsgImg())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(imgWxHomeMsg);
                    // The grey theme greys the loaded icon too.
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(imgWxHomeMsg);
                    }
                } else {
                    isShowWxSub = false;
                }
            }
        }
    }

    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), "toolbar_image.jpg");
        } catch (IOException e) {
            Loger.d("HomeActivity", e.getMessage());
            drawable = null;
        }
        if (drawable == null) {
            Loger.d("HomeActivity", "null drawable");
        } else {
            Loger.d("HomeActivity", "not null drawable");
        }
        return drawable;
    }


    /**
     * Downloads url to imgName through BaseService when url is not blank. Only toolbar_image.jpg
     * has follow-up work; other names just leave the file in the picture folder, and failures are
     * only logged.
     */
    private void downLoadBitmap(final String url, final String imgName) {
        if (!StringUtils.isBlank(url)) {
            BaseService.getInstance().downloadImagesFile(url, imgName, new CallBackListener<Object>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Object result) {
                    Loger.i(TAG_LOG, TAG_LOG + "-downLoadBitmap-onSuccess:" + result);
                    // View work is posted to the UI thread, since the callback's thread is not
                    // assumed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (imgName.equals("toolbar_image.jpg")) {
                                if (result != null) {
                                    Loger.i(TAG_LOG, TAG_LOG + "-downLoadBitmap-onSuccess-toolbar_img.png-:" + result);

                                    Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/toolbar_image.jpg");


                                    if (themeData.themeGray == 1)//灰色主题
                                    {
                                        bitmap = BitmapUtil.tintBitmap(bitmap, getResources().getColor(R.color.one_key_grey));
                                    }
                                    // The downloaded header image is applied only while tab 0 or 2
                                    // is selected, after grey tinting for the grey theme.
                                    if (currentIndex == 0 || currentIndex == 2) {
                                        setHeaderBgImg(bitmap);
                                    }

                                    if (mCache == null) {
                                        return;
                                    }
                                    // Stores a changed top image URL so the next download can tell
                                    // whether it matches; isLocalTopBg records whether it did.
                                    if (!StringUtils.isBlank(themeData.themTopBg)) {
                                        if (mCache != null && !StringUtils.isBlank(mCache.getAsString("theme_top_bg"))
                                                && mCache.getAsString("theme_top_bg").equals(themeData.themTopBg)) {
                                            isLocalTopBg = true;
                                        } else {
                                            isLocalTopBg = false;
                                            mCache.put("theme_top_bg", themeData.themTopBg);
                                        }
                                    }
                                }
                            }
                        }
                    });

                }

                @Override
                public void onFail(Object error) {
                    Loger.i(TAG_LOG, TAG_LOG + "-downLoadBitmap-onFail:" + error);
                    // 表示图片下载失败
                }


            });
        }
    }

private class DownloadImageTask
     extends AsyncTask<String, Void, Drawable>
{
protected Drawable doInBackground(String... urls)
{
return loadImageFromNetwork(urls[0]);
}

protected void onPostExecute(Drawable result)
{
if (themeData.themeGray == 1) {
Bitmap bitmap = BitmapUtil.drawableToBitmap3(result);
bitmap = BitmapUtil.tintBitmap(bitmap, getResources().getColor(R.color.one_key_grey));
result = new BitmapDrawable(bitmap);
}

ShapeDrawable sd = new ShapeDrawable();
sd.getPaint().setStyle(Paint.Style.FILL);
sd.getPaint().setColor(dialogColor);

Drawable[] arr = {
sd, result,
};
Drawable[] arrOnly = {
sd,
};
Drawable d;
if (currentIndex == 0 || currentIndex == 2) {
d = new LayerDrawable(arr);
} else {
d = new LayerDrawable(arrOnly);
}
homeToolbar.setBackgroundDrawable(d);
DisplayUtil.setLayoutHeight(homeToolbar, DisplayUtil.dip2px(mContext, 46) + staBarHeight);
}
}

/**
 * Downloads nine resized copies of the placeholder image into the picture folder, each with its
 * own file name and size query: bitmap_md43.png asks for width 480 and height 360, and
 * bitmap_sm43.png for 240 by 180.
 */
private void initDownloadBitmap(final String url)
{
Loger.e("=====111====", url);
Loger.e("=====222====", themeData.placeholderImg);

// getBundleExtras sets themeData.placeholderImg just before calling, so that caller takes this
// branch, which deletes each existing file before requesting it; the other branch downloads
// without deleting.
if (url.equals(themeData.placeholderImg)) {
//----保存md43图
if (new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md43.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_360,limit_0/auto-orient,0/format,webp",
     "bitmap_md43.png");
//----保存md31图
if (new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md31.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp",
     "bitmap_md31.png");
//--保存md169图
if (new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md169.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp",
     "bitmap_md169.png");
//--保存md11图
if (new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md11.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp",
     "bitmap_md11.png");
//--保存sm43图
if (new File(FileUtils.ImagePictures + "/bitmap_sm43.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_sm43.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp",
     "bitmap_sm43.png");
//--保存md54图
if (new File(FileUtils.ImagePictures + "/bitmap_md54.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md54.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90/format,webp",
     "bitmap_md54.png");
//--保存md21图
if (new File(FileUtils.ImagePictures + "/bitmap_md21.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md21.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp",
     "bitmap_md21.png");
//--保存md32图
if (new File(FileUtils.ImagePictures + "/bitmap_md32.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md32.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp",
     "bitmap_md32.png");
//--保存md34图
if (new File(FileUtils.ImagePictures + "/bitmap_md34.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_md34.png").delete();
}
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_150,h_200,limit_0/auto-orient,1/quality,q_100/format,webp",
     "bitmap_md34.png");
} else if (!StringUtils.isBlank(url)) {
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_360,limit_0/auto-orient,0/format,webp",
     "bitmap_md43.png");
//--保存md31图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp",
     "bitmap_md31.png");
//--保存md169图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp",
     "bitmap_md169.png");
//--保存md11图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp",
     "bitmap_md11.png");
//--保存sm43图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp",
     "bitmap_sm43.png");
//--保存md54图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90/format,webp",
     "bitmap_md54.png");
//--保存md21图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp",
     "bitmap_md21.png");
//--保存md32图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp",
     "bitmap_md32.png");
//--保存md34图
downLoadBitmap(url + "?x-oss-process=image/resize,m_fill,w_150,h_200,limit_0/auto-orient,1/quality,q_100/format,webp",
     "bitmap_md34.png");
}
}

private void initDownloadVoice(String url)
{
if (url.equals(themeData.placeVoice)) {
if (!new File(FileUtils.ImagePictures + "/bitmap_voice.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_voice.png");
downLoadBitmap(url, "bitmap_voice.png");
}
} else if (!StringUtils.isBlank(url)) {
downLoadBitmap(url, "bitmap_voice.png");
}
}

private void initDownloadVideo(String url)
{
if (url.equals(themeData.placeVideo)) {
if (!new File(FileUtils.ImagePictures + "/bitmap_video.png").exists()) {
new File(FileUtils.ImagePictures + "/bitmap_video.png");
downLoadBitmap(url, "bitmap_video.png");
}
} else if (!StringUtils.isBlank(url)) {
downLoadBitmap(url, "bitmap_video.png");
}
}

@Override
public void onWindowFocusChanged(boolean hasFocus)
{
// The splash and help screens are finished on the first focus gain, once the home screen is in
// front.
super.onWindowFocusChanged(hasFocus);
if (hasFocus && isFirstInWindowFocusChanged) {
isFirstInWindowFocusChanged = false; // 把标识取消
SplashActivity.finishSplashActivity();
cn.galretra.hangzhouwaizhuan.activity.HelpActivity.finishHelpActivity();
}
}

private void setHeaderBgColor()
{
ShapeDrawable sd = new ShapeDrawable();
sd.getPaint().setStyle(Paint.Style.FILL);
if (getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
sd.getPaint().setColor(dialogColor);
} else {
sd.getPaint().setColor(getResources().getColor(R.color.toolbar_bg));
}

if ((currentIndex == 0 || currentIndex == 2) &&
     getResources().getString(R.string.isShowToolsBarHeader).equals("1")) {
if (getResources().getBoolean(R.bool.isShowLogoThemeColor)) {
sd.getPaint().setColor(dialogColor);
} else {
sd.getPaint().setColor(getResources().getColor(R.color.toolsbar_header_theme_color));
}
}

if (themeData.themeGray == 1) {
sd.getPaint().setColor(dialogColor);
}

if ((isLocalTopBg || !StringUtils.isBlank(themeData.themTopBg)) &&
     this.currentIndex > 0 && "1".equalsIgnoreCase(isShowToolsBarHeader)) {
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
Window window = getWindow();
window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
window.getDecorView().setSystemUiVisibility(
     View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
int statusColor = getResources().getColor(R.color.toolbar_status_color);
if (statusColor == getResources().getColor(R.color.theme_color)) {
statusColor = dialogColor;
}
if (themeData.themeGray == 1) {
getWindow().getDecorView()
     .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
statusColor = dialogColor;
}
if (statusColor == getResources().getColor(R.color.white) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
window.getDecorView().setSystemUiVisibility(
     View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
}
sd.getPaint().setColor(statusColor);
}
}
Drawable[] arr = {
sd,
};
Drawable d = new LayerDrawable(arr);
homeToolbar.setBackgroundDrawable(d);
DisplayUtil.setLayoutHeight(homeToolbar, DisplayUtil.dip2px(this, 46) + this.staBarHeight);
}

private void setHeaderBgImg(Bitmap b1)
{
// Layers the bitmap over an accent fill and sizes the toolbar to 46 dp plus the status bar height;
// a 72 px status bar at density 3 gives 138 + 72 = 210 px.
ShapeDrawable sd = new ShapeDrawable();
sd.getPaint().setStyle(Paint.Style.FILL);
sd.getPaint().setColor(dialogColor);

Drawable[] arr = {
sd, new BitmapDrawable(b1),
};
Drawable d = new LayerDrawable(arr);
homeToolbar.setBackgroundDrawable(d);
DisplayUtil.setLayoutHeight(homeToolbar, DisplayUtil.dip2px(this, 46) + staBarHeight);
}

public void setTabViewVisible(boolean isVisible)
{
// Shows or hides the bottom bar, the toolbar and the divider together, and toggles window
// fullscreen to match.
rl_home_bottom_navigation_bottom.setVisibility(isVisible ? View.VISIBLE : View.GONE);
layout_toolbar_container.setVisibility(isVisible ? View.VISIBLE : View.GONE);
bottom_splite_line.setVisibility(isVisible ? View.VISIBLE : View.GONE);
if ((currentIndex == 0 || currentIndex == 2) && isShowWxSub) {
imgWxHomeMsg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
}
// The activity icon follows only on tabs 0 and 2 while it is enabled.
if (isVisible) {
getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
} else {
getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
}
}

public void rightMoveEvent()
{

}

public void leftMoveEvent()
{

}

public void onNavigationDrawerItemSelected(int position)
{
}

public void onConfigurationChanged(Configuration newConfig)
{
// Rebuilds the bottom bar after a configuration change, because item widths are computed from the
// screen width at build time.
super.onConfigurationChanged(newConfig);
initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);
}

public static interface HomeColumnCallBack
{
void callBack(int pos);
}

@Override
protected boolean ActivityIsBackUp()
{
return false;
}

private void magicWindowJump()
{

}

@Override
protected boolean toggleOverridePendingTransitionStart()
{
return true;
}

@Override
protected int getContentViewLayoutID()
{
return R.layout.activity_home;
}

@Override
protected boolean toggleOverridePendingTransitionFinish()
{
return false;
}

/**
 * These presenter hooks do nothing; column loading shows contentInitProgressbar and the error
 * layout instead.
 */
@Override
public void showLoading()
{

}

@Override
public void hideLoading()
{

}

@Override
public void showException(String msg)
{

}

@Override
public void showNetError()
{
}

@Override
public void showError(String mag)
{
}

@Override
protected boolean isHideNavigation()
{
return false;
}

}
