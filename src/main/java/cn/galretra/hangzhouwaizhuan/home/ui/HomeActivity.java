package cn.galretra.hangzhouwaizhuan.home.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperFragment;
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
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListFragmentK;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastParentFragment;
import cn.galretra.hangzhouwaizhuan.util.ColorUtil;
import cn.galretra.hangzhouwaizhuan.util.DensityUtil;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CustomGridView;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.niceTabLayoutVp.NiceTabLayout;
import cn.galretra.hangzhouwaizhuan.widget.tabSlideLayout.TabSlideLayout;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSpalshBean;
import cn.galretra.hangzhouwaizhuan.ywhz.receiver.AliPushBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzHomeFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.stonesun.newssdk.fragment.NewsAFragment;
import com.tencent.smtt.sdk.WebView;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Main screen of the app. It holds the toolbar, the side drawer, the column grids and one fragment
 * map per column type. It applies the theme from the cached config before any view is built.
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
	private boolean isExit = false;
	public CustomAboveColumnAdapter aboveAdapter;
	public CustomUnderColumnAdapter underColumnAdapter;
	//顶栏right图片
	ImageView img_score_rank;

	private CreditPresenterIml creditPresenterIml;
	private HomePresenterIml homePresenterIml;
	private LocationPresenterImlK locPreImlK;

	private WebView creditWebView;
	private int executeSize = 0;

	/**
	 * 当前栏目的column
	 */
	private NewColumn currentColumn;

	public int currentIndex = 0;

	private int thisAttID = -1;
	/**
	 * 是否是从个推通知栏跳转而来
	 */
	private boolean isFromGeTui = false;
	/**
	 * 推送内容
	 */
	private String getuiData;
	/**
	 * 是否是从阿里云通知栏跳转而来
	 */
	private boolean isFromAliyun = false;
	private AliPushBean aliPushBean;

	/**
	 * 是否是直接跳转到广告窗口
	 */
	private boolean isHasAdArticalContent = false;
	private ConfigResponse.AdvEntity adArticalContent;
	private boolean isShowWxSub = false;
	private HomeWxResponse.WxListEntity wxListEntity;

	private YwhzSpalshBean ywhzSpalshBean;


	public TextView tvColumnComplete;
	public View vCateGory;
	public HomeUserCenterFragmentK userCenterFragmentK;

	public View popViewSubScribe;

	private FragmentManager fm;

	TabSlideLayout viewSlideBar;
	int dialogColor;
	/**
	 * 是否是魔窗跳转进来
	 */
	public static boolean isMagicWindowCome = false;
	private String magicParamsType = "";
	private String magicParamsID = "";
	private long parentColumnId = 0;
	public NavigationDrawerFragment mNavigationDrawerFragment;
	private ConfigResponse configresponse = new ConfigResponse();

	private boolean tabSearchLeft = false;
	GradientDrawable rgd = new GradientDrawable();
	GradientDrawable lgd = new GradientDrawable();

	private ActionBar actionBar;
	View bottom_splite_line;
	MaterialProgressBar contentInitProgressbar;
	FrameLayout flNewsNiceTabContaner;
	private ArrayList<ColumnClassifyResponse.ColumnsBean> homeLocationColumns;
	Toolbar homeToolbar;
	ImageView imgNewsHomeSearch;
	ImageView imgNewsHomeSearchLeft;
	public ImageView imgNewsSubcribe;
	ImageView imgNewsSubcribeNiceTab;
	ImageView imgScoreMall;
	ImageView imgWxHomeMsg;
	View includeHomeToorbarCustomizeHead;
	private ColumnClassifyResponse.ColumnsBean ip_location_column;
	String isShowToolsBarHeader;
	private ImageView ivYwhzTitle;
	FrameLayout layoutContainer;
	LinearLayout layoutError;
	FrameLayout layout_right_column_manager;
	LinearLayout layout_toolbar_container;
	private ImageView left_drawer_red_dot;
	LinearLayout llHomeBottomNavigationBottom;
	private LinearLayout llYwhzRightSearch;
	FrameLayout logoCenterLay;
	ImageView logoLeftIv;
	LinearLayout logoLeftLay;
	LinearLayout logoLeftSearchLay;
	LinearLayout logoLeftSearchLay22;
	ImageView logoLeftSearchSerIv;
	TypefaceTextView logoLeftSearchTv;
	ImageView logoMiddleIv;
	ImageView rlLeftNavagationMenu;
	ImageView rlLeftNavagationMenuGone;
	RelativeLayout rlLeftNavagtionRly;
	ImageView rlLeftYouZanBackMenu;
	RelativeLayout rl_home_bottom_navigation_bottom;
	View toolBottomLine;
	LinearLayout toolHeaderLay;
	View toolHeaderLine;
	View toolHeaderV;
	View toolbar_top_v2;
	TextView tvHomeTitle;

	private long oldVersion = 0L;
	private ArrayList<ImageView> arrayListBottomIcon = new ArrayList<>();
	private ArrayList<TextView> arrayListBottomTv = new ArrayList<>();
	public Account account = null;
	private boolean isTopYouZanShowBack = false;
	private String leftOrTab = "0";
	private String userTabPosition = "1";
	private String userTabStr = "\u6211\u7684";
	private boolean userNaviType = false;
	private String ucTabIcon = null;
	private String ucTabUncheckIcon = null;
	int staBarHeight = 0;
	boolean isLocalTopBg = false;
	/**
	 * Cast at field init. The cast throws if the application context is not a ThemeData.
	 */
	ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
	private boolean isFirstInWindowFocusChanged = true;
	private boolean TopBgisLoadSuccess = false;
	private boolean TopBgisLoaded = false;
	private Drawable topDrawable = null;
	private HashMap<String, NiceTabLayout> newsColumnsNiceTabArrayList = new HashMap<>();
	private HashMap<String, TabSlideLayout> newsColumnsTabSlideArrayList = new HashMap<>();
	private HashMap<String, View> newsColumnsNiceTabArrayListParent = new HashMap<>();
	private HashMap<String, View> newsColumnsTabSlideArrayListParent = new HashMap<>();
	private HashMap<String, NewsViewPagerFragment> newsColumnsArrayList = new HashMap<>();
	private HashMap<String, EpaperFragment> epapersColumnsArrayList = new HashMap<>();
	private HashMap<String, HomeServiceFragment> serviceColumnsArrayList = new HashMap<>();
	private HashMap<String, HomeServiceClassifyFragmentK> serviceClassifyList = new HashMap<>();
	private HashMap<String, HomeWebViewFragment> webViewColumnsArrayList = new HashMap<>();
	private HashMap<String, YouZanTabBasicFragment> youzanColumnsArrayList = new HashMap<>();
	private HashMap<String, HomeBaoliaoFragment> baoLiaoColumnsArrayList = new HashMap<>();
	private HashMap<String, NewsColumnListFragment> LivingColumnsArrayList = new HashMap<>();
	private HashMap<String, HomePoliticalFragment> PoliticalColumnsArrayList = new HashMap<>();
	private HashMap<String, HomeScoreMallFragment> scoreMallColumnsArrayList = new HashMap<>();
	private HashMap<String, AskBarPlusColumnListFragment> askBarPlusColumnArrayList = new HashMap<>();
	private HashMap<String, TopicPlusColumnListFragment> topicColumnArrayList = new HashMap<>();
	private HashMap<String, HomeUserCenterFragmentK> userCenterKArrayList = new HashMap<>();
	private HashMap<String, SubListFragmentK> subListArrayList = new HashMap<>();
	private HashMap<String, NewsColumnListFragment> locationArrayList = new HashMap<>();
	private HashMap<String, TopicPlusColumnDetailFragment> topicPlusColumnDetailArrayList = new HashMap<>();
	private HashMap<String, NewsAFragment> newsAArrayList = new HashMap<>();
	private HashMap<String, NewsColumnRvListFragment> VideoArrayList = new HashMap<>();
	private HashMap<String, TvCastParentFragment> TvCastArrayList = new HashMap<>();
	private HashMap<String, YwhzHomeFragment> ywhzHomeArrayList = new HashMap<>();
	private HashMap<String, YwhzNewsColumnListFragment> ywhzYxArrayList = new HashMap<>();
	private boolean isgetIpLocationData = false;
	private boolean isgetIpLocationData2 = false;
	private int LocationColumnPos = -1;
	private boolean isHaveLocationColumn = false;
	private boolean isFromHomeLocationResult = false;
	private int notHideHomeLocationColumnPos = -1;
	private boolean isFirstGetHomeLocationPermiss = true;
	private boolean isLocationSuccess = false;
	private boolean isHaveFirstLoadColumnIndex = false;
	private int FirstLoadColumnIndex = -1;
	private int recordNotHidePosition = -1;
	private boolean showDotStarted = false;
	private String EpaperColumnId = "0";
	public int lastCurrIndex = -1;

	@Override
	protected String ActivityTitle() {
		return getString(R.string.home_activity_title);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		// getIdentifier returns 0 when the platform has no such dimen, and then staBarHeight stays
		// 0.
		int staBarHeightResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (staBarHeightResourceId > 0) {
			staBarHeight = getResources().getDimensionPixelSize(staBarHeightResourceId);
		}
		Loger.e("WangJ", "状态栏-方法1:" + staBarHeight + "==px2dp:==" + DensityUtil.px2dp(this.mContext, staBarHeight));
	}


	@Override
	protected void setStatusBar() {
		int color =  getResources().getColor(R.color.toolbar_status_color);

		// When the status bar resource still equals the stock theme color, the color from the
		// config (dialogColor) is used instead. dialogColor is only set in getBundleExtras and
		// stays 0 until then.
		if(color == getResources().getColor(R.color.theme_color)){
			color = dialogColor;
		}
		if (color == getResources().getColor(R.color.white) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		// setSystemUiVisibility replaces every earlier flag, so in gray mode the light-status-bar
		// flag set just above is cleared and the status bar icons stay light.
		if(themeData.themeGray == 1){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
			color = dialogColor;
		}
		StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawer_layout), color, 0);// 0 代表全透明
	}

	/**
	 * Lets the content draw under the status bar, only on Lollipop and later; older devices keep
	 * the default bar. The color is chosen in this order: toolbar color, then the config theme
	 * color, then gray mode, then transparent for a top background.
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
			// This check runs last, so a top background image always wins over both the theme
			// color and the gray color. The bar becomes transparent so the image shows through.
			if(isLocalTopBg || ! StringUtils.isBlank(themeData.themTopBg) ){
				color = getResources().getColor(R.color.transparent);
			}
			// A white bar only gets dark icons on API 23 and later. These flags replace the
			// earlier ones, so LAYOUT_STABLE is dropped here.
			if (color == getResources().getColor(R.color.white) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// 将主题色 设置为状态栏颜色，设为白色 并将状态栏中的内容设置成灰色
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

			}
			window.setStatusBarColor(color);
		}
	}

	private Bundle homeBundle ;
	@Override
	protected void getBundleExtras(Bundle extras) {
		// extras must not be null. A missing boolean key reads as false, so every push or ad flag
		// defaults to off.
		homeBundle = extras;
		isFromGeTui = homeBundle.getBoolean("isFromGeTui");
		if (isFromGeTui) {
			getuiData = homeBundle.getString("getuiData");
		}


		isFromAliyun = homeBundle.getBoolean("isFromAliyun");
		if (isFromAliyun) {
			// The cast throws ClassCastException if the extra holds another Serializable type, and
			// gives null if the key is absent.
			aliPushBean = (AliPushBean) homeBundle.getSerializable("aliPushBean");
		}

		isHasAdArticalContent = homeBundle.getBoolean("isHasAdArticalContent");
		//是否是直接跳转到广告窗口
		if (isHasAdArticalContent) {
			adArticalContent = (ConfigResponse.AdvEntity) homeBundle.getSerializable("AdArticalContent");

			ywhzSpalshBean = (YwhzSpalshBean)homeBundle.getSerializable("YwhzAdArticalContent");
		}

		String ConfigConent = mCache.getAsString("cache_config"); //获取配置缓存数据
		// A cached literal "null" (in any case) or an empty string counts as no cached config, and
		// the default theme color is used.
		if (ConfigConent != null && !"null".equalsIgnoreCase(ConfigConent) && ConfigConent.length() > 0) {
			// Uses the config already held by the application object first, so the cache is parsed
			// only when that is null.
			if(themeData.configResponse != null){
				configresponse = themeData.configResponse;
			}else{
				configresponse = ConfigResponse.objectFromData(ConfigConent);
			}

			if (configresponse != null && configresponse.theme != null) {

				// Reassigned from getApplication() so the theme values below are written to the
				// running application object that other screens read.
				themeData = (ThemeData) this.getApplication();
				if (!StringUtils.isBlank(configresponse.theme.themeColor)) {
					themeData.themeColor = configresponse.theme.themeColor;
					// Color.parseColor throws IllegalArgumentException for a string it cannot
					// parse, for example one without a leading '#'.
					dialogColor = Color.parseColor((configresponse.theme.themeColor));
				} else {
					dialogColor = getResources().getColor(R.color.theme_color);
					// The default color is stored back as hex, so themeData.themeColor is filled
					// on every path through this method.
					themeData.themeColor = ColorUtil.int2Hex(getResources().getColor(R.color.theme_color));
				}

				// Gray mode overrides any theme color for dialogs and bars.
				if(configresponse.theme.themeGray == 1){
					dialogColor = getResources().getColor(R.color.one_key_grey);
				}
				themeData.themeGray = configresponse.theme.themeGray;
				// themeGray 0 together with no theme color is stored as 2, the default state; a
				// value of 1 always means gray.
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


				// The placeholder image is downloaded only when a URL is set.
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


		// This flag is static, so it is shared by every HomeActivity instance and keeps its value
		// after this one is gone.
		isMagicWindowCome = homeBundle.getBoolean("magic_window_flag");
		if (isMagicWindowCome) {
			// Type and id are read only when the flag is set; otherwise they keep their ""
			// defaults.
			magicParamsType = homeBundle.getString("magic_window_type");
			magicParamsID = homeBundle.getString("magic_window_id");
		}
	}
	int iconColor;
	int headerIconColor;

	@Override
	protected void initView() {

		isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);

		if (configresponse != null) {
			// An empty value becomes "0". A null value stays null, and then the check below fails,
			// the same as "0".
			leftOrTab = configresponse.getUcTabisShow();
			if (leftOrTab != null && "".equals(leftOrTab)) {
				leftOrTab = "0";
			}
			// A tab position is kept only when the user tab is enabled ("1"). Otherwise
			// userTabPosition is null, so later code must handle null.
			if ("1".equals(leftOrTab)) {
				userTabPosition = configresponse.getUcTabPosition();

			} else {
				userTabPosition = null;
			}
			userTabStr = configresponse.getUcTabString();
			ucTabIcon = configresponse.getUcTabIcon();
			ucTabUncheckIcon = configresponse.ucTabUncheckIcon;
			// Only the exact string "1" turns this on; null or any other value leaves it off.
			userNaviType = (configresponse.ucTabOut != null && configresponse.ucTabOut.equals("1")) ? true : false;

		}

		tabSearchLeft = getResources().getBoolean(R.bool.tab_search_left);

		// Runs before the listeners and fragments below are set up; its second argument here is 0.
		initHeaderUI(isShowToolsBarHeader, 0);



		customGridviewAbove.setDragGridViewItemClickListener(this);

		tvHomeTitle.setVisibility(View.VISIBLE);

		popViewSubScribe.setVisibility(View.GONE);
		/**fragment管理*/
		fm = getSupportFragmentManager();

		/**侧滑menu*/

		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		// The drawer fragment must be declared in the layout under R.id.navigation_drawer, or the
		// cast result is null and this call throws. leftOrTab is passed so the drawer knows
		// whether the user center is in the drawer or in a tab.
		mNavigationDrawerFragment.setUp(this, mToolbar, R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), leftOrTab);

		// Grays the drawer header image so it matches the gray theme set in getBundleExtras.
		if(themeData.themeGray == 1) {
			ColorFilterUtils.setImageView2Gray(mNavigationDrawerFragment.loginHeadLeftBg);
		}



	}

}
