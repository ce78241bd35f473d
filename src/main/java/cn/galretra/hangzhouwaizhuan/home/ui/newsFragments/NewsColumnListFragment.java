/*
 * Shows one column's news as a pull-to-refresh list with paging, choosing a plain NewsAdapter or a
 * headed SubAdapter by listStyle. initViewsAndEvents registers for EventBus events and finds the
 * views. For a column opened from the bottom tab it first asks LocationPresenterImlK for
 * sub-columns, picks a child column in getSunColumnsX, and only then calls initColumnData.
 * initColumnData builds the presenter, which calls back into getNewData, getNextData and
 * setHasMoretData to fill the shared dataLists. A "推荐" column pages older items from
 * RecommendColumnHelper's local table instead of the network. Video items are stopped when they
 * leave the screen, on pause, or on tab switches, and are moved into video_layout for landscape.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.newsFragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.home.presenter.LocationPresenterImlK;
import cn.galretra.hangzhouwaizhuan.home.presenter.NewsColumnPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.LocationActivityK;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsAdapter;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.home.view.NewsColumnListView;
import cn.galretra.hangzhouwaizhuan.provider.RecommendColumnHelper;
import cn.galretra.hangzhouwaizhuan.search.ui.SearchNewsActivity;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubAdapter;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoListFragmentActivity;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.LocationBar;
import cn.galretra.hangzhouwaizhuan.widget.SearchBar;

import com.bravizo.model.widget.AliyunScreenMode;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻列表
 */
public class NewsColumnListFragment extends NewsListBaseFragment implements NewsColumnListView, NewsListBaseFragment.ListViewOperationInterface,LocationViewK {
    /**
     * Built by initAdapter only when listStyle is neither 1 nor 2; otherwise subAdapter is used.
     * Every player, marquee and header call below checks both fields for null because at most one
     * of them is built for a given listStyle.
     */
    public NewsAdapter adapter = null;
    /**
     * Built by initAdapter when listStyle is 1 or 2. refreshColumn sets this and adapter back to
     * null so that the next initAdapter builds and attaches a new one.
     */
    public cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubAdapter subAdapter = null;//带标头的分期
    ListViewOfNews newsListFragment;
    FrameLayout fl_newslist_fragment;
    RelativeLayout video_layout;
    /**
     * Holds the player view while it sits in video_layout in landscape. On return to portrait it
     * is handed back through check2PortaitWindow, and onDestroy destroys it.
     */
    private AliyunVodPlayerView FullScreePlayer;

    public Column currentColumn = null;
    public Column childColumn = null;
    private int thisColumnID = 0;
    /**
     * thisLastdocID, rowNumber and adLastID form the paging cursor that setHasMoretData stores and
     * getNextData sends to the presenter; a rowNumber of 0 stops network paging, while the
     * starting -1 lets the first page request go out.
     */
    private int thisLastdocID = 0;
    private int rowNumber = -1;
    private int adLastID = 0;
    /**
     * The same list instance is passed to the adapters through their constructors and
     * setNewsDataList. getNewData clears and refills it rather than replacing it, and
     * loadLocalData swaps in the caller's list.
     */
    public ArrayList<HashMap<String, String>> dataLists = new ArrayList<>();
    private float mStartY = 0;
    private float mLastY = 0;
    private Presenter mNewsColumnPresenterIml;
    /**
     * Filled by setSubColumn and assigned by reference to the adapter's newsSubColumnsList, so
     * clearing one clears the other.
     */
    private ArrayList<NewColumn> subColumnList = new ArrayList<>();
    private boolean isShowSearchBar = false;
    /**
     * True only when the current column's style is "本地". It adds the location bar header and makes
     * initAdapter take the top count from childColumn. It also makes an empty first page still
     * rebuild the adapter.
     */
    private boolean isLocationBar = false;
    private Handler handler = new Handler();
    /**
     * Set in initColumnData for a "推荐" column. Load-more then reads from the local database with a
     * 500 ms delay, and initAdapter forces the top count to 0.
     */
    private boolean isReccomend = false;
    private RecommendColumnHelper recHelper;
    /**
     * Row count of the recommendation table, re-read on each refresh and used by getRecDBData as a
     * cursor that counts down by one per page.
     */
    private int recTotal;
    /**
     * Both flags are set by getSunColumnsX when a child column matches in the first pass. They are
     * never reset in this class, so after one match the fallback pass is skipped on later calls.
     */
    boolean startSelected;
    boolean firstSelected = false;
    private String devID;
    private String uid;
    /**
     * Header and list styles come from the bundle, or from integer resources when the bundle lacks
     * them; a listStyle of 1 or 2 selects SubAdapter.
     */
    private int topStyle = 0;
    private int listStyle = 0;
    private String clickFrom;
    AVLoadingIndicatorView proNewslist;
    LinearLayout layoutError;
    TextView errorTv;
    ImageView errorIv;
    private SearchBar searchBar;
    private LocationBar locationBar;
    private float mLastDeltaY;
    /**
     * Application-wide theme values; themeGray and themeColor decide the indicator and error-image
     * colours in initViewsAndEvents.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    // 当前fragment内界面切换位置
    private int inFragmentCurrentIndex;
    // 当前在主Activity内形式的位置
    private int inHomeCurrentIndex;

    /**
     * Shows the spinner only while the inherited isFirst flag holds, so later refreshes use the
     * list's own refresh header instead.
     */
    @Override
    public void showLoading() {
        if (isFirst){
            if (proNewslist!=null){
                proNewslist.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void hideLoading() {
        proNewslist.setVisibility(View.GONE);
    }


    /**
     * Reads the column arguments. "column" is expected to be present, because many methods here
     * dereference currentColumn without a check. Every other key is optional and falls back to a
     * resource value or keeps the field default.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        currentColumn = (Column) extras.getSerializable("column");
        if (extras.containsKey("childColumn")){
            childColumn = (Column) extras.getSerializable("childColumn");
        }
        isShowSearchBar = extras.getBoolean("searchbar");
        if (extras.containsKey("clickFrom")){
            clickFrom=extras.getString("clickFrom");
        }
        if (extras.containsKey("topStyle")){
            topStyle=extras.getInt("topStyle");
        }else{
            topStyle=getResources().getInteger(R.integer.news_head_style);
        }
        if (extras.containsKey("listStyle")){
            listStyle=extras.getInt("listStyle");
        }else{
            listStyle=getResources().getInteger(R.integer.news_list_style);
        }
        if (extras.containsKey("TopCount")){
            // When present this overrides topCountNum's default of -1. A value of 0 makes
            // initAdapter show no top articles whatever count it computes.
            topCountNum=extras.getInt("TopCount");
        }
        if (extras.containsKey("fragmentIndex")){
            inFragmentCurrentIndex =extras.getInt("fragmentIndex");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Loger.i(TAG_LOG, TAG_LOG + "-onHiddenChanged-" + hidden);
    }

    /**
     * Leaving the page stops whichever list video is playing; becoming visible does not restart it
     * here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            if (adapter!=null&&adapter.getAliPlayer() != null) {
                adapter.stopLastPlayer();
            }
            if (subAdapter!=null&&subAdapter.getAliPlayer() != null) {
                subAdapter.stopLastPlayer();
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        Loger.i(TAG_LOG, TAG_LOG + "-onFirstUserVisible-");

    }

    /**
     * Restarts the header auto-scroll that onUserInvisible stopped, on whichever adapter exists.
     */
    @Override
    protected void onUserVisible() {
        Loger.i(TAG_LOG, TAG_LOG + "-onUserVisible-" + currentColumn.getColumnName());
        if (adapter!=null) {
            adapter.StartHeaderScroll();
        }
        if (subAdapter!=null) {
            subAdapter.StartHeaderScroll();
        }
    }

    @Override
    protected void onUserInvisible() {
        Loger.i(TAG_LOG, TAG_LOG + "-onUserInvisible-");
        if (adapter!=null) {
            adapter.StopHeaderScroll();
        }
        if (subAdapter!=null) {
            subAdapter.StopHeaderScroll();
        }
    }

    /**
     * Order matters: register for events, inflate or reuse the root view, find the views, apply
     * theme colours, then load. Loading either goes straight to initColumnData or waits for
     * getSunColumnsX.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        if (isDetached())return;
        // Sticky events are delivered during this register call, before the views below are found
        // and before the presenter exists. Handlers run at this point meet null views and a null
        // presenter, which is why they check for null.
        EventBus.getDefault().register(this);
        if (rootView == null) {
            rootView = LayoutInflater.from(mContext).inflate(R.layout.news_column_list_fragment, null);
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Adds the gap between the real screen height and the display height to the real height,
        // giving a lower threshold for judging that a video is off-screen. For example, with a
        // real height of 2400 and a display height of 2250 the result is 2400 + 150 = 2550.
        windowsHeight = VertifyUtils.getScreenRealHeight(mContext) + ( VertifyUtils.getScreenRealHeight(mContext) - display.getHeight());


        newsListFragment = (ListViewOfNews) rootView.findViewById(R.id.newslist_fragment);
        fl_newslist_fragment = (FrameLayout) rootView.findViewById(R.id.fl_newslist_fragment);
        video_layout = (RelativeLayout) rootView.findViewById(R.id.video_layout);
        proNewslist=(AVLoadingIndicatorView) rootView.findViewById(R.id.pro_newslist);
        layoutError = (LinearLayout) rootView.findViewById(R.id.layout_error);
        errorTv = (TextView) rootView.findViewById(R.id.tv_error);
        errorIv= (ImageView) rootView.findViewById(R.id.iv_error);


        //主题色
        if (themeData.themeGray == 1) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            errorIv.setColorFilter(f);
            newsListFragment.setLoadingColor(getResources().getColor(R.color.one_key_grey));
            proNewslist.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else {
            proNewslist.setIndicatorColor(Color.parseColor(themeData.themeColor));
            newsListFragment.setLoadingColor(Color.parseColor(themeData.themeColor));
        }


        if (getActivity() instanceof HomeActivity){
            // Captured once, so later bottom-tab and TV-state events are compared against the tab
            // index this fragment was created under.
            inHomeCurrentIndex =  ((HomeActivity)getActivity()).currentIndex;
        }

        listenerListViewScrollOrientation();


        // Only a "bottom_tab" origin triggers the sub-column request, and its reply in
        // getSunColumnsX then calls initColumnData. Any other or absent clickFrom loads the column
        // directly.
        if (clickFrom != null && !clickFrom.equals("") && clickFrom.equals("bottom_tab")) {
            new LocationPresenterImlK(this).getSunColumnsXData(""+currentColumn.columnId);
        }else {
            initColumnData();
        }
    }
    //滑动监听  回调切换父fragment切换 下拉显示关闭
    private void listenerListViewScrollOrientation() {
        // Hooked only when the parent is NewsViewPagerFragment. Scrolling up or reaching the top
        // passes true to hideShowHomeLocationBtn, and scrolling down or reaching the bottom passes
        // false, each only while the parent's isHomeLocation is set.
        if (getParentFragment()!=null&&getParentFragment()instanceof NewsViewPagerFragment){
            NewsViewPagerFragment parentFragment= (NewsViewPagerFragment) getParentFragment();
            newsListFragment.setOnDetectScrollListener(new ListViewOfNews.OnDetectScrollListener() {
                @Override
                public void onUpScrolling() {
                    if (parentFragment != null && parentFragment.isHomeLocation) {
                        parentFragment.hideShowHomeLocationBtn(true);
                    }
                }
                @Override
                public void onDownScrolling() {
                    if (parentFragment != null && parentFragment.isHomeLocation) {
                        parentFragment.hideShowHomeLocationBtn(false);
                    }
                }
                @Override
                public void onScrollToTop() {
                    if (parentFragment != null && parentFragment.isHomeLocation) {
                        parentFragment.hideShowHomeLocationBtn(true);
                    }
                }

                @Override
                public void onScrollToBottom() {
                    if (parentFragment != null && parentFragment.isHomeLocation) {
                        parentFragment.hideShowHomeLocationBtn(false);
                    }
                }
            });
        }
    }

    @Override
    public void loadLocalData(ArrayList<HashMap<String, String>> dataLists) {
        this.dataLists= dataLists;
    }

    @Override
    public void startLoadNetData(boolean isRefresh, boolean isHashMore) {
        this.isRefresh = isRefresh;
        if (isRefresh && NetworkUtils.isNetworkAvailable(mContext)) {
            if (NetworkUtils.isNetworkAvailable(mContext)){
                newsListFragment.onRefreshing();
            }else{
                ToastUtils.showShort(mContext.getApplicationContext(),getResources().getString(R.string.network_error));
            }
        }
        this.isHashMore = isHashMore;
    }

    @Override
    public void getNewData(ArrayList<HashMap<String, String>> dataLists2) {
        if (!isDetached() && mContext!=null) {
            recHelper = new RecommendColumnHelper(mContext);
            // Re-read so that recommendation paging after a refresh starts again from the newest
            // stored row.
            recTotal = recHelper.queryTotal();//数据库总条数  整个数据库内所有数据个数
            if (dataLists2.size() > 0) {
                dataLists.clear();
                dataLists.addAll(dataLists2);
                initAdapter();
                isRefresh = false;// 重置刷新状态
                if (layoutError != null)
                    layoutError.setVisibility(View.GONE);
            }else{
                if(! isLocationBar) {
                    if (dataLists.size() == 0 && isFirst) {
                        if (layoutError != null) {
                            layoutError.setVisibility(View.VISIBLE);
                            errorTv.setText(mContext.getResources().getString(R.string.sub_detail_no_data));
                        }
                    }
                }else {
                    dataLists.clear();
                    dataLists.addAll(dataLists2);
                    initAdapter();
                }
            }
            // The timestamp stored under this per-column key is what updateDateRefresh compares
            // against to decide on an automatic refresh.
            mCache.put("key_news_column_update_time_"+currentColumn.columnId, ""+System.currentTimeMillis());
            if(newsListFragment!=null) {
                newsListFragment.onRefreshComplete();
            }
        }

    }

    @Override
    public void setHasMoretData(boolean isHasMore, int thislastdocID, int rowNumber, int adLastID) {
        Loger.i(TAG_LOG, TAG_LOG + "-setHasMoretData-" + isHasMore + "," + thislastdocID);
        this.isHashMore = isHasMore;
        thisLastdocID = thislastdocID;
        this.rowNumber = rowNumber;
        this.adLastID = adLastID;
        addFootViewForListView(isHasMore);
    }

    @Override
    protected boolean isGetBootomData() {
        return true;
    }

    @Override
    protected boolean isRefreshData() {
        return true;
    }

    @Override
    public void getNextData(ArrayList<HashMap<String, String>> dataLists2) {
        if (!isDetached() && mContext!=null&&dataLists2.size()>0) {
            Loger.i(TAG_LOG, TAG_LOG + "-getNextData-" + dataLists2.size());
            dataLists.addAll(dataLists2);
            updateAdapterView();
        }
    }

    @Override
    public void showError(String erroMsg) {

    }

    @Override
    public void showException(String erroMsg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onMyRefresh() {
        if (adapter!=null) {
            adapter.stopMarqueeFlipping();//停止头条关联内的轮播
        }
        if (subAdapter!=null) {
            subAdapter.stopMarqueeFlipping();//停止头条关联内的轮播
        }
        recHelper = new RecommendColumnHelper(mContext);
        recTotal = recHelper.queryTotal();//数据库总条数  整个数据库内所有数据个数
        if (NetworkUtils.isNetworkAvailable(mContext)){
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
            // The presenter is null until initColumnData runs, for example while the sub-column
            // request is still pending. It is declared as Presenter but always built as
            // NewsColumnPresenterIml, which the cast relies on.
            if(mNewsColumnPresenterIml!=null) {
                ((NewsColumnPresenterIml) mNewsColumnPresenterIml).getNetData();
            }
        }else{
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.network_error));
            if (newsListFragment != null) {
                newsListFragment.onRefreshComplete();
            }
        }
    }

    @Override
    public void onMyGetBootom() {
        if (NetworkUtils.isNetworkAvailable(mContext)){
            //这里判断是“推荐”的数据就请求本地数据
            if (isReccomend) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRecDBData();
                    }
                }, 500);
            } else {
                getNextData();
            }
        }else{
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.network_error));
            addFootViewForListView(false);
        }
    }

    private void initAdapter() {
        // Resolves how many leading items the adapter treats as top articles. A nonzero global
        // ReaderHelper.topColumnAndAdvCount wins over the column's own count. For example, a
        // location column whose child has topCount 3, with a global count of 5, gets 5, which is
        // then cut to 4 if only 4 items are loaded.
        int topCount = 0;
        if (isLocationBar) {
            if (childColumn != null && childColumn.topCount != 0) {
                topCount = childColumn.topCount;
                if (ReaderHelper.topColumnAndAdvCount != 0) {
                    topCount = ReaderHelper.topColumnAndAdvCount;
                }
            } else {
                topCount = ReaderHelper.topColumnAndAdvCount;
            }
        } else {
            if (currentColumn != null && currentColumn.getColumnTopNum() != 0) {
                topCount = currentColumn.getColumnTopNum();
                if (ReaderHelper.topColumnAndAdvCount != 0) {
                    topCount = ReaderHelper.topColumnAndAdvCount;
                }
            } else {
                topCount = ReaderHelper.topColumnAndAdvCount;
            }
        }
        Loger.e("ReaderHelper.topCount", "" + "topCount:" + topCount);
        if (dataLists.size() < topCount) {
            topCount = dataLists.size();
        }
        // Recommendation lists never show top articles, whatever was computed above.
        if (isReccomend) {
            topCount = 0;
        }
        // Styles 1 and 2 use SubAdapter; any other value uses NewsAdapter with the same steps.
        if (listStyle==1||listStyle==2){//分期  列表  无线轮播
            // The first call creates the adapter, attaches it to the list and sets the column's
            // date key. Later calls reuse it, swapping in the sub-columns, top count and data
            // before notifying.
            if (subAdapter == null) {
                if (topCountNum==0){
                    subAdapter = new SubAdapter(mContext, dataLists, 0, currentColumn, topStyle,listStyle,true);
                }else {
                    subAdapter = new SubAdapter(mContext, dataLists, topCount, currentColumn, topStyle,listStyle,true);
                }
                subAdapter.thisParentColumnId = currentColumn.getColumnId();
                subAdapter.newsSubColumnsList = subColumnList;
                newsListFragment.setAdapter(subAdapter);
                newsListFragment.setDividerHeight(0);
                newsListFragment.setDateByColumnId(currentColumn.getColumnId());
            } else {
                subAdapter.newsSubColumnsList = subColumnList;
                if (topCountNum==0){
                    subAdapter.setTopArticleNum(0);
                }else {
                    subAdapter.setTopArticleNum(topCount);
                }
                subAdapter.setNewsDataList(dataLists);
                subAdapter.notifyDataSetChanged();
            }
        }else {
            if (adapter == null) {
                if (topCountNum==0){
                    adapter = new NewsAdapter(mContext, dataLists, 0, currentColumn);
                }else {
                    adapter = new NewsAdapter(mContext, dataLists, topCount, currentColumn);
                }
                adapter.thisParentColumnId = currentColumn.getColumnId();
                adapter.newsSubColumnsList = subColumnList;
                newsListFragment.setAdapter(adapter);
                newsListFragment.setDividerHeight(0);
                newsListFragment.setDateByColumnId(currentColumn.getColumnId());
            } else {
                adapter.newsSubColumnsList = subColumnList;
                if (topCountNum==0){
                    adapter.setTopArticleNum(0);
                }else {
                    adapter.setTopArticleNum(topCount);
                }
                adapter.setNewsDataList(dataLists);
                adapter.notifyDataSetChanged();
            }
        }
        // getResources throws when the fragment is not attached, hence the guard. The second
        // footer call is made only when there are neither sub-columns nor items and the footer
        // count is not already 1.
        if (isAdded() && !isDetached()) {
            addErrorDataFootViewForListView(0, getResources().getString(R.string.map_no_data), 100);

            if (subColumnList.size() == 0 && dataLists.size() == 0 && newsListFragment.getFooterViewsCount() != 1) {
                addErrorDataFootViewForListView(2, getResources().getString(R.string.map_no_data), 100);
            }
        }
    }
    /**
     * Pushes the current sub-columns and the grown dataLists into whichever adapter matches
     * listStyle. It does nothing if that adapter has not been built yet.
     */
    private void updateAdapterView() {
        Loger.i(TAG_LOG, TAG_LOG + "-updateAdapterView-dataLists.size-" + dataLists.size());
        if (listStyle==1||listStyle==2){
            if (subAdapter!=null){
                subAdapter.newsSubColumnsList = subColumnList;
                subAdapter.setNewsDataList(dataLists);
                subAdapter.notifyDataSetChanged();
            }
        }else{
            if (adapter != null) {
                adapter.newsSubColumnsList = subColumnList;
                adapter.setNewsDataList(dataLists);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A rowNumber of 0 means the server reported no further rows. The current list size is passed
     * along with the last document and ad ids so that the presenter can ask for the following
     * page.
     */
    private void getNextData() {
        Loger.i(TAG_LOG, TAG_LOG + "-getNextData-thisLastdocID:" + thisLastdocID);
        if (rowNumber == 0) {
            return;
        }
        ((NewsColumnPresenterIml) mNewsColumnPresenterIml).getNextDataFromNet(thisLastdocID, dataLists.size(), adLastID);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        updateConfiguration(isPortrait);
    }
    private boolean listViewState;
    private int topCountNum=-1;
    private int windowsHeight;

    //显示隐藏 home区 专栏区的 标题栏
    private void updateConfiguration(boolean isPortrait) {
        if (getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).setTabViewVisible(isPortrait);
        }else if(getActivity() instanceof VideoListFragmentActivity){
            ((VideoListFragmentActivity)getActivity()).setTabViewVisible(isPortrait);
            ((VideoListFragmentActivity)getActivity()).changeFullFlag(!isPortrait);
        }else if(getActivity() instanceof NewsColumnListActivity){
            ((NewsColumnListActivity)getActivity()).hideShowFullScreenViews(isPortrait);
            ((NewsColumnListActivity)getActivity()).changeFullFlag(!isPortrait);
        }

        // In landscape the player view is taken out of its list cell first, because a view that
        // still has a parent cannot be added elsewhere. It is then kept in FullScreePlayer and
        // placed in video_layout. In portrait it is handed back only if video_layout actually
        // holds it.
        if (adapter!=null&&adapter.getAliPlayer()!=null){
            if (isPortrait) {//竖屏显示
                if (video_layout.getChildCount() > 0) {
                    video_layout.removeAllViews();
                    adapter.check2PortaitWindow(FullScreePlayer);
                }
            } else {
                AliyunVodPlayerView aliyunVodPlayerView = adapter.getAliPlayer();
                ((ViewGroup)aliyunVodPlayerView.getParent()).removeAllViews();//赋值前先remove
                FullScreePlayer=aliyunVodPlayerView;
                video_layout.removeAllViews();
                video_layout.addView(aliyunVodPlayerView);
            }
            // Portrait shows the list and hides the video container; landscape does the reverse,
            // along with full-screen mode, the back button and gestures.
            fl_newslist_fragment.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
            video_layout.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
            adapter.getAliPlayer().setScreenMode(isPortrait ? AliyunScreenMode.Small:AliyunScreenMode.Full);
            adapter.getAliPlayer().getmControlView().setScreenModeStatus(isPortrait ? AliyunScreenMode.Small:AliyunScreenMode.Full);
            adapter.getAliPlayer().updateBackBtn();
            adapter.getAliPlayer().setOpenGesture(!isPortrait);//全屏开启手势
            //这里提到上层 解决相关文章滚动遮挡视频
            video_layout.bringToFront();
        }
        if (subAdapter!=null&&subAdapter.getAliPlayer()!=null){
            if (isPortrait) {//竖屏显示
                if (video_layout.getChildCount() > 0) {
                    video_layout.removeAllViews();
                    subAdapter.check2PortaitWindow(FullScreePlayer);
                }
            } else {
                AliyunVodPlayerView aliyunVodPlayerView = subAdapter.getAliPlayer();
                ((ViewGroup)aliyunVodPlayerView.getParent()).removeAllViews();//赋值前先remove
                FullScreePlayer=aliyunVodPlayerView;
                video_layout.removeAllViews();
                video_layout.addView(aliyunVodPlayerView);
            }
            fl_newslist_fragment.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
            video_layout.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
            subAdapter.getAliPlayer().setScreenMode(isPortrait ? AliyunScreenMode.Small:AliyunScreenMode.Full);
            subAdapter.getAliPlayer().getmControlView().setScreenModeStatus(isPortrait ? AliyunScreenMode.Small:AliyunScreenMode.Full);
            subAdapter.getAliPlayer().updateBackBtn();
            subAdapter.getAliPlayer().setOpenGesture(!isPortrait);//全屏开启手势
            //这里提到上层 解决相关文章滚动遮挡视频
            video_layout.bringToFront();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adapter!=null&&adapter.getAliPlayer()!=null) {
            adapter.stopLastPlayer();
        }
        if (subAdapter!=null&&subAdapter.getAliPlayer()!=null) {
            subAdapter.stopLastPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter!=null) {
            adapter.stopMarqueeFlipping();//停止头条关联内的轮播
        }
        if (subAdapter!=null) {
            subAdapter.stopMarqueeFlipping();//停止头条关联内的轮播
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (FullScreePlayer!=null) {
            FullScreePlayer.onDestroy();
            FullScreePlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerColumSwitch(MessageEvent.HomeBottomColumnSwitch hbcs) {
        if (hbcs.lastIndex != hbcs.newIndex) {
            if (adapter!=null&&adapter.getAliPlayer() != null) {
                if (getParentFragment() instanceof NewsViewPagerFragment){
                    if (inFragmentCurrentIndex ==((NewsViewPagerFragment)getParentFragment()).getCurrentPosition()){
                        if (inHomeCurrentIndex == hbcs.newIndex) {
                            adapter.getAliPlayer().ShowSurfaceViewAndPlay();
                        } else {
                            adapter.stopLastPlayer();
                        }
                    }
                }else{
                    adapter.stopLastPlayer();
                    Loger.e("bravizo","adapter bravizo 直接销毁");
                }

            }
        }
        if (hbcs.lastIndex != hbcs.newIndex) {
            if (subAdapter!=null&&subAdapter.getAliPlayer() != null) {
                if (getParentFragment() instanceof NewsViewPagerFragment){
                    if (inFragmentCurrentIndex ==((NewsViewPagerFragment)getParentFragment()).getCurrentPosition()){
                        if (inHomeCurrentIndex == hbcs.newIndex) {
                            subAdapter.getAliPlayer().ShowSurfaceViewAndPlay();
                        } else {
                            subAdapter.stopLastPlayer();
                        }
                    }
                }else{
                    subAdapter.stopLastPlayer();
                    Loger.e("bravizo","adapter bravizo 直接销毁");
                }

            }
        }
    }

    // 广播电视播放状态切换时暂停或恢复列表内的视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlayerSwitch(MessageEvent.TvcastPlayState hbcs) {
        if (hbcs.state_n.equals("广播电视")){
            if (getActivity() instanceof HomeActivity) {
                if (inHomeCurrentIndex == ((HomeActivity) getActivity()).currentIndex) {//在当前主页位置
                    if (adapter!=null&&adapter.getAliPlayer()!=null){
                        if (hbcs.is_hide){
                            adapter.getAliPlayer().HideSurfaceViewAndPause();
                        }else{//为主页并且正在播放的
                            if (inFragmentCurrentIndex==hbcs.viewpagerfragment_index){
                                adapter.getAliPlayer().ShowSurfaceViewAndPlay();
                            }
                        }
                    }
                }
            }
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ListViewToTop(MessageEvent.ListViewToTopMessageEvent lsme) {
        EventBus.getDefault().removeStickyEvent(lsme);
        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-0-"+currentColumn.getColumnId()+"-isVisible()-"+isVisible());
        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-1-" +currentColumn.getColumnId()+ "-isHidden()-"+isHidden());
        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-2-" +currentColumn.getColumnId()+ ","+lsme.columnID);
        //判断当前fragment是否可见
        if (isVisible() && newsListFragment != null && lsme.columnID.equalsIgnoreCase("" + currentColumn.columnId)) {
            Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-" + lsme.toTop);
            newsListFragment.smoothScrollToTop();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ListLocationViewToTop(MessageEvent.ListViewToTopMessageEvent lsme) {
        EventBus.getDefault().removeStickyEvent(lsme);
        if (lsme != null && lsme.childID != null && childColumn!=null) {
            //判断当前fragment是否可见
            if (isVisible() && newsListFragment != null) {
                if (lsme.childID.equals("" + childColumn.columnId)) {
                    newsListFragment.smoothScrollToTop();
                    EventBus.getDefault().postSticky(new MessageEvent.RefreshHomeTitleME(currentColumn.columnId, childColumn.getColumnName()));
                }
            }
            EventBus.getDefault().removeStickyEvent(lsme);
        }
    }
    @Override
    public void setSubColumn(ArrayList<NewColumn> subColumnList) {
        if (!isDetached() && mContext!=null){
            this.subColumnList.clear();
            for (NewColumn subColumn : subColumnList) {
                if (subColumn.isHide == 0 && (subColumn.columnStyle.endsWith("新闻") || subColumn.columnStyle.endsWith("新闻icon") || subColumn.columnStyle.endsWith("外链") || subColumn.columnStyle.endsWith("报料") || subColumn.columnStyle.endsWith("关联订阅") || subColumn.columnStyle.endsWith("话题+") || subColumn.columnStyle.endsWith("问答+") || subColumn.columnStyle.endsWith("视频") || subColumn.columnStyle.endsWith("电视") || subColumn.columnStyle.endsWith("广播") || subColumn.columnStyle.endsWith("跳转App") || subColumn.columnStyle.endsWith("话题详情"))) {
                    this.subColumnList.add(subColumn);
                }
            }
        }
    }
    @Override
    public void showCloseApp() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showCloseAppDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.i(TAG_LOG, TAG_LOG + "-onResume-");
        ReaderApplication.currentColumnID = currentColumn.columnId;
        if (adapter!=null) {
            adapter.startMarqueeFlipping();//开启轮播
        }
        if (subAdapter!=null) {
            subAdapter.startMarqueeFlipping();//开启轮播
        }
    }



    /**
     * Triggers an automatic refresh once enough time has passed since getNewData last stored its
     * timestamp. Nothing happens if no timestamp has been stored yet. The resource value must
     * parse as an integer and is compared in milliseconds. For example, with 600000 and an
     * 11-minute gap, 660000 ≥ 600000 scrolls to the top and refreshes after 500 ms.
     */
    public void updateDateRefresh() {
        Long currentDate = System.currentTimeMillis();
        String lastDateStr = mCache.getAsString("key_news_column_update_time_"+currentColumn.columnId);
        if (!StringUtils.isBlank(lastDateStr)) {

            Long lastDateL = Long.valueOf(lastDateStr);
            if ((currentDate - lastDateL) >= Integer.valueOf(getResources().getString(R.string.newsColumnUpdateTime))) {
                //刷新
                Loger.i(TAG_LOG, TAG_LOG + "-updateDataRefresh-new-column-list-updata-");
                newsListFragment.smoothScrollToTop();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onMyRefresh();
                    }
                }, 500);
            }
        }
    }



    /**
     * Serves one stored row per load-more, newest first. With recTotal 3 the calls read rows 2, 1
     * and 0, and the fourth call only hides the footer. The row is wrapped like a server response
     * with version "0" and hasMore true, and strings of two characters or fewer are left out.
     */
    private void getRecDBData() {
        if (recTotal >= 1) {
            recTotal--;
            String articles = recHelper.queryOne(recTotal);
            addFootViewForListView(true);
            HashMap<String, Object> tmp = new HashMap<>();
            tmp.put("version", "0");
            tmp.put("hasMore", true);
            if (articles != null && articles.length() > 2) {
                tmp.put("articles", articles);
            }
            ArrayList<HashMap<String, String>> hashMaps = ReaderHelper.getColumnArticalsList(tmp, currentColumn.getColumnTopNum());
            int tmpSize = hashMaps.size();
            if (tmpSize > 0) {
                // The last item's fileID becomes the paging cursor. An empty page instead reports
                // that there is no more data, and getNextData then ignores it.
                HashMap<String, String> endMap = hashMaps.get(tmpSize - 1);
                if (endMap != null && endMap.containsKey("fileID")) {
                    thisLastdocID = Integer.parseInt(endMap.get("fileID"));
                }
            } else {
                setHasMoretData(false, thisLastdocID, 0, 0);
            }
            getNextData(hashMaps);
            hideLoading();
        } else {
            addFootViewForListView(false);
        }
    }



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_column_list_fragment;
    }


    @Override
    public void getSunColumnsX(String result) {
        if (result != null && !result.equals("")) {
            ColumnClassifyResponse tvCastResponse = ColumnClassifyResponse.objectFromData(result);
            if (tvCastResponse != null) {
                String columnName = "";
                if (tvCastResponse.getColumn() != null && tvCastResponse.getColumn().getHasSubColumn() > 0 && tvCastResponse.getColumns().size() > 0) {
                    for (int i = 0; i < tvCastResponse.getColumns().size(); i++) {
                        if (tvCastResponse.getColumns().get(i).getIsHide() == 0) {
                            if (tvCastResponse.getColumns().get(i).getColumns() != null && tvCastResponse.getColumns().get(i).getColumns().size() > 0) {
                                for (int j = 0; j < tvCastResponse.getColumns().get(i).getColumns().size(); j++) {
                                    // First pass, forward over visible groups and their visible
                                    // children with one of the three accepted styles. When a
                                    // selectBottomID is cached, the match is the child with that
                                    // id. The city-name test below is reached only when nothing is
                                    // cached, so the located city must contain the child's name. A
                                    // later match overwrites an earlier one.
                                    if (mCache.getAsString("selectBottomID") != null && tvCastResponse.getColumns().get(i).getColumns().get(j).getIsHide() == 0 && ("\u65b0\u95fb".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "\u65b0\u95fbicon".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "\u751f\u6d3b".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle()))) {
                                        // selectBottomID is written by the location bar's click
                                        // handler, so a choice made there is found again here.
                                        if (mCache.getAsString("selectBottomID").equals(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnID() + "")) {
                                            startSelected = true;
                                            firstSelected = true;
                                            if (childColumn == null)childColumn = new Column();
                                            childColumn.setColumnStyle(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle());
                                            childColumn.setColumnId(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnID());
                                            childColumn.setColumnName(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnName());
                                            childColumn.setColumnImgUrl(tvCastResponse.getColumns().get(i).getColumns().get(j).getImgUrl());
                                            childColumn.setFullNodeName(tvCastResponse.getColumns().get(i).getColumns().get(j).getFullColumn());
                                            childColumn.hasSubColumn = tvCastResponse.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                                            childColumn.topCount = tvCastResponse.getColumns().get(i).getColumns().get(j).getTopCount();
                                            childColumn.setDescription(tvCastResponse.getColumns().get(i).getColumns().get(j).getDescription());
                                            columnName = tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnName();
                                        }
                                    } else if (tvCastResponse.getColumns().get(i).getColumns().get(j).getIsHide() == 0 && ("\u65b0\u95fb".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle())
                                            || "\u65b0\u95fbicon".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle())
                                            || "\u751f\u6d3b".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle()))
                                            && LocationUtil.getLocCityName().indexOf(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnName()) != -1) {
                                        startSelected = true;
                                        firstSelected = true;
                                        if (childColumn == null) childColumn = new Column();
                                        childColumn.setColumnStyle(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle());
                                        childColumn.setColumnId(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnID());
                                        childColumn.setColumnName(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnName());
                                        childColumn.setColumnImgUrl(tvCastResponse.getColumns().get(i).getColumns().get(j).getImgUrl());
                                        childColumn.setFullNodeName(tvCastResponse.getColumns().get(i).getColumns().get(j).getFullColumn());
                                        childColumn.hasSubColumn = tvCastResponse.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                                        childColumn.topCount = tvCastResponse.getColumns().get(i).getColumns().get(j).getTopCount();
                                        childColumn.setDescription(tvCastResponse.getColumns().get(i).getColumns().get(j).getDescription());
                                        columnName = tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnName();
                                    }

                                }
                            }
                        }
                    }
                    // Fallback when nothing matched in the first pass. The loops run backwards and
                    // every accepted child overwrites childColumn, so the earliest visible
                    // accepted child in forward order is the one that remains.
                    if (!startSelected) {
                        for (int i = tvCastResponse.getColumns().size() - 1; i >= 0; i--) {
                            if (tvCastResponse.getColumns().get(i).getIsHide() == 0) {
                                if (tvCastResponse.getColumns().get(i).getColumns() != null && tvCastResponse.getColumns().get(i).getColumns().size() > 0) {
                                    for (int j = tvCastResponse.getColumns().get(i).getColumns().size() - 1; j >= 0; j--) {
                                        if (tvCastResponse.getColumns().get(i).getColumns().get(j).getIsHide() == 0 && !firstSelected && ("\u65b0\u95fb".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "\u65b0\u95fbicon".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "\u751f\u6d3b".equalsIgnoreCase(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle()))) {
                                            if (childColumn == null) childColumn = new Column();
                                            childColumn.columnStyle = tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnStyle();
                                            childColumn.columnId = tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnID();
                                            childColumn.setColumnName(tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnName());
                                            childColumn.setColumnImgUrl(tvCastResponse.getColumns().get(i).getColumns().get(j).getImgUrl());
                                            childColumn.setFullNodeName(tvCastResponse.getColumns().get(i).getColumns().get(j).getFullColumn());
                                            childColumn.hasSubColumn = tvCastResponse.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                                            childColumn.topCount = tvCastResponse.getColumns().get(i).getColumns().get(j).getTopCount();
                                            childColumn.setDescription(tvCastResponse.getColumns().get(i).getColumns().get(j).getDescription());
                                            columnName = tvCastResponse.getColumns().get(i).getColumns().get(j).getColumnName();
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // The title is also posted again just below, so on this path two sticky title
                    // events are sent with the same name.
                    EventBus.getDefault().postSticky(new MessageEvent.RefreshHomeTitleME(currentColumn.columnId, columnName));
                } else {
                    if (childColumn == null) childColumn = new Column();
                    childColumn.columnStyle = tvCastResponse.getColumn().getColumnStyle();
                    childColumn.columnId = tvCastResponse.getColumn().getColumnID();
                    childColumn.setColumnName(tvCastResponse.getColumn().getColumnName());
                    childColumn.setColumnImgUrl(tvCastResponse.getColumn().getImgUrl());
                    childColumn.setFullNodeName(tvCastResponse.getColumn().getFullColumn());
                    childColumn.hasSubColumn = tvCastResponse.getColumn().getHasSubColumn();
                    childColumn.topCount = tvCastResponse.getColumn().getTopCount();
                    childColumn.setDescription(tvCastResponse.getColumn().getDescription());
                    columnName = tvCastResponse.getColumn().getColumnName();
                }
                EventBus.getDefault().postSticky(new MessageEvent.RefreshHomeTitleME(currentColumn.columnId, columnName));
                initColumnData();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshColumn(MessageEvent.LocationSelectME lsme) {
        EventBus.getDefault().removeStickyEvent(lsme);
        if (lsme != null && mCache.getAsObject("localTabBean") != null) {
            if (lsme.state.equals("bottom_tab")) {
                ColumnClassifyResponse localTabBean = (ColumnClassifyResponse) mCache.getAsObject("localTabBean");
                for (int i = 0; i < localTabBean.getColumns().size(); i++) {
                    for (int j = 0; j < localTabBean.getColumns().get(i).getColumns().size(); j++) {
                        if (("" + localTabBean.getColumns().get(i).getColumns().get(j).getColumnID()).equals(lsme.locationID)) {
                            if (("新闻".equalsIgnoreCase(localTabBean.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "新闻icon".equalsIgnoreCase(localTabBean.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "生活".equalsIgnoreCase(localTabBean.getColumns().get(i).getColumns().get(j).getColumnStyle()))) {
                                if (childColumn == null)childColumn = new Column();
                                childColumn.columnStyle = localTabBean.getColumns().get(i).getColumns().get(j).getColumnStyle();
                                childColumn.columnId = localTabBean.getColumns().get(i).getColumns().get(j).getColumnID();
                                childColumn.setColumnName(localTabBean.getColumns().get(i).getColumns().get(j).getColumnName());
                                childColumn.setColumnImgUrl(localTabBean.getColumns().get(i).getColumns().get(j).getImgUrl());
                                childColumn.setFullNodeName(localTabBean.getColumns().get(i).getColumns().get(j).getFullColumn());
                                childColumn.hasSubColumn = localTabBean.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                                childColumn.topCount = localTabBean.getColumns().get(i).getColumns().get(j).getTopCount();
                                childColumn.setDescription(localTabBean.getColumns().get(i).getColumns().get(j).getDescription());
                            }
                        }

                    }

                }

                //刷新头条
                if (subColumnList != null)
                    subColumnList.clear();
                if(listStyle==1||listStyle==2){
                    if (subAdapter != null && subAdapter.newsSubColumnsList!=null) {
                        subAdapter.newsSubColumnsList.clear();
                    }
                }else{
                    if (adapter != null && adapter.newsSubColumnsList!=null) {
                        adapter.newsSubColumnsList.clear();
                    }
                }


                if (dataLists != null)
                    dataLists.clear();
                addErrorDataFootViewForListView(0, getResources().getString(R.string.sub_detail_no_data), 100);
                // With both adapters null, the next getNewData goes through initAdapter's creation
                // branch and attaches a new adapter to the list.
                adapter = null;
                subAdapter=null;
                if (newsListFragment != null) {
                    ((NewsColumnPresenterIml) mNewsColumnPresenterIml).loadNewsListData(0, 0, 0);
                }
            }


        }
        EventBus.getDefault().removeStickyEvent(lsme);
    }

    /**
     * Sets the style flags, reads the push client id and the user id (empty when logged out), and
     * builds the presenter. The presenter is built for the child column when its style is one of
     * the three accepted ones, otherwise for the current column. The recommendation variant also
     * receives the device and user ids.
     */
    public void initColumnData() {
        if (currentColumn != null && currentColumn.columnStyle != null && "本地".equalsIgnoreCase(currentColumn.columnStyle)) {
            isLocationBar = true;
        } else {
            isLocationBar = false;
        }
        if (currentColumn != null && currentColumn.columnStyle != null && currentColumn.columnStyle.equals("推荐")) {
            isReccomend = true;
        } else {
            isReccomend = false;
        }
        devID = PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext());
        uid = (getAccountInfo() != null) ? getAccountInfo().getUid() + "" : "";
        if (isReccomend) {
            mNewsColumnPresenterIml = new NewsColumnPresenterIml(mContext, this, (childColumn != null && (childColumn.columnStyle.equals("新闻") || childColumn.columnStyle.equals("新闻icon") || childColumn.columnStyle.equals("生活"))) ? childColumn : currentColumn, isReccomend, devID, uid, readApp);
        } else {
            mNewsColumnPresenterIml = new NewsColumnPresenterIml(mContext, this, (childColumn != null && (childColumn.columnStyle.equals("新闻") || childColumn.columnStyle.equals("新闻icon") || childColumn.columnStyle.equals("生活"))) ? childColumn : currentColumn, readApp);
        }
        mNewsColumnPresenterIml.initialized();
        recHelper = new RecommendColumnHelper(mContext);
        // If the table query throws, recTotal keeps its previous value, 0 on first load, so
        // recommendation load-more then finds nothing to read.
        try {
            recTotal = recHelper.queryTotal();//数据库总条数  整个数据库内所有数据个数
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*
         * 滑动监听：视频滑出屏幕时停止播放，并控制搜索栏、定位栏的显示
         */
        newsListFragment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    //1.当不滚动时：
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        listViewState = false;
                        break;
                    //2.当用户按住ListView时滚动（滑动）：
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        listViewState = true;
                        break;
                    //3.手指离开后由惯性继续滚动：
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        listViewState = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Stops a playing video once it leaves the window, judged by the screen y of its
                // anchors against windowsHeight. For example, with a height of 2550, a bottom
                // anchor at -20 (scrolled off the top) or a top anchor at 2600 (below the screen)
                // stops playback. The check runs only when the first visible item is at index 1 or
                // later.
                if (firstVisibleItem >= 1) {
                    if(adapter!=null&&adapter.isCurVideoPlaying()) {
                        View videoView = adapter.getBottomAnchorView();
                        if (videoView != null) {
                            int location[] = new int[2];
                            videoView.getLocationInWindow(location);// 获取在整个屏幕内的绝对坐标
                            if (location[1] <= 0 || location[1] >= windowsHeight) {
                                adapter.stopLastPlayer();
                                Loger.e("newsColumnListFragment adapter onScroll","向上滑动 不可见了，将其正在播放的视频关闭掉");
                            }
                        }
                        videoView = adapter.getTopAnchorView();
                        if (videoView != null) {
                            int location[] = new int[2];
                            videoView.getLocationInWindow(location);
                            if (location[1] >= windowsHeight) {
                                adapter.stopLastPlayer();
                                Loger.e("newsColumnListFragment adapter onScroll","向下滑动 不可见了，将其正在播放的视频关闭掉");
                            }
                        }
                    }
                    if(subAdapter!=null&&subAdapter.isCurVideoPlaying()) {
                        View videoView = subAdapter.getBottomAnchorView();
                        if (videoView != null) {
                            int location[] = new int[2];
                            videoView.getLocationInWindow(location);// 获取在整个屏幕内的绝对坐标
                            if (location[1] <= 0 || location[1] >= windowsHeight) {
                                subAdapter.stopLastPlayer();
                                Loger.e("newsColumnListFragment subAdapter onScroll","向上滑动 不可见了，将其正在播放的视频关闭掉");
                            }
                        }
                        videoView = subAdapter.getTopAnchorView();
                        if (videoView != null) {
                            int location[] = new int[2];
                            videoView.getLocationInWindow(location);
                            if (location[1] >= windowsHeight) {
                                subAdapter.stopLastPlayer();
                                Loger.e("newsColumnListFragment subAdapter onScroll","向下滑动 不可见了，将其正在播放的视频关闭掉");
                            }
                        }
                    }
                }
                // The list tag serves as a "bar is shown" marker. Past the first item and not
                // under a finger, a shown search bar is hidden and the tag cleared. Back at the
                // top while dragging, the bar is shown again and the tag set. The location bar's
                // tag is cleared the first time the list scrolls past the first item.
                if (firstVisibleItem >= 1) {
                    if (!listViewState && isShowSearchBar && newsListFragment.getTag(R.id.search_bar_id) != null) {
                        Loger.e("====NewsColumnListF==111===", newsListFragment.getHeaderViewsCount() + "");
                        searchBar.isShow(false);
                        Loger.e("====NewsColumnListF==666===", newsListFragment.getHeaderViewsCount() + "");
                        newsListFragment.setTag(R.id.search_bar_id, null);
                        Loger.e("onScroll", "GONE 3 : " + firstVisibleItem);
                    }
                    if (isLocationBar && newsListFragment.getTag(R.id.location_bar_id) != null) {
                        locationBar.isShow(true);
                        newsListFragment.setTag(R.id.location_bar_id, null);
                    }
                } else {
                    if (listViewState && isShowSearchBar) {
                        Loger.e("====NewsColumnListF==222===", newsListFragment.getHeaderViewsCount() + "");
                        searchBar.isShow(true);
                        newsListFragment.setTag(R.id.search_bar_id, searchBar);
                    }
                }
            }
        });
        // Tapping the error view hides it and asks for the first page again.
        layoutError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutError.setVisibility(View.GONE);
                ((NewsColumnPresenterIml) mNewsColumnPresenterIml).getNetData();
            }
        });
        // Hands the list and this fragment's refresh and load-more callbacks to the base fragment.
        setListView(newsListFragment, this);
        newsListFragment.setHeaderDividersEnabled(false);
        // The search bar opens SearchNewsActivity with column id "0".
        searchBar = new SearchBar(mContext);
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("columnId", "0");
                intent.setClass(getContext(), SearchNewsActivity.class);
                getContext().startActivity(intent);
            }
        });
        // The location bar is created once, and the header is removed before being added, so
        // repeated calls to initColumnData do not stack duplicate headers.
        if (locationBar == null) {
            locationBar = new LocationBar(mContext);
        }
        //添加头部定位栏
        if (isLocationBar) {
            newsListFragment.removeHeaderView(locationBar);
            newsListFragment.addHeaderView(locationBar);
            newsListFragment.setTag(R.id.location_bar_id, locationBar);
        }
        // Opens LocationActivityK with this column and the selected child column, 0 when there is
        // none. It also caches selectBottomID, which getSunColumnsX reads on the next bottom-tab
        // load.
        locationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LocationActivityK.class);
                intent.putExtra("cid", currentColumn.columnId + "");
                intent.putExtra("clickFrom", !StringUtils.isBlank(clickFrom) ? clickFrom : "null");
                intent.putExtra("selectID", childColumn == null ? 0 : childColumn.columnId);
                mCache.put("selectBottomID", childColumn == null ? "0" : childColumn.columnId + "");
                mContext.startActivity(intent);
            }
        });
        // The search header is added visible and marked, then hidden after 2000 ms unless
        // scrolling has already hidden it and cleared the tag.
        if (isShowSearchBar) {
            Loger.e("====NewsColumnListF==333===", newsListFragment.getHeaderViewsCount() + "");
            if (searchBar != null) {
                newsListFragment.removeHeaderView(searchBar);
            }
            newsListFragment.addHeaderView(searchBar);
            Loger.e("====NewsColumnListF==555===", newsListFragment.getHeaderViewsCount() + "");
            newsListFragment.setTag(R.id.search_bar_id, searchBar);
            //2秒后隐藏
            Runnable hiddenSearchBar = new Runnable() {
                @Override
                public void run() {
                    if (newsListFragment.getTag(R.id.search_bar_id) != null) {
                        Loger.e("====NewsColumnListF==444===", newsListFragment.getHeaderViewsCount() + "");
                        searchBar.isShow(false);
                        Loger.e("====NewsColumnListF==777===", newsListFragment.getHeaderViewsCount() + "");
                        newsListFragment.setTag(R.id.search_bar_id, null);
                    }
                }
            };
            handler.postDelayed(hiddenSearchBar, 2000);
        }

    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEvent.FreshListME me) {
        if (me != null && me.state) {
            if (dataLists != null) {
                for (int i = 0; i < dataLists.size(); i++) {
                    if (dataLists.get(i).containsKey("recID") && dataLists.get(i).containsKey("recSubs")) {
                        Loger.e("===6666====","===6666==="+dataLists.get(i).toString());
                        List<RecSubColumn.RecSubsBean> reList = RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(dataLists.get(i).get("recSubs").toString());
                        for (int j = 0; j < reList.size(); j++) {
                            if (me.cid != null) {
                                if (me.cid.equals(reList.get(j).getColumnID() + "")) {
                                    reList.get(j).setIsSubscribed(!me.type.equals("0"));
                                    Loger.e("===4444====","===4444==="+dataLists.get(i).toString());
                                }
                            }
                        }
                        dataLists.get(i).put("recSubs",new Gson().toJson(reList));
                    }
                }
            }
            // Only the adapter matching listStyle is redrawn. The sticky event is not removed
            // here, so a fragment that registers later also receives the last one.
            if (listStyle!=1&&listStyle!=2){
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
            if (listStyle==1||listStyle==2){
                if (subAdapter!=null){
                    subAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshListLogin(MessageEvent.LoginInfoMessageEvent lime) {
        if (lime != null) {
            onMyRefresh();
            Loger.e("=====NewsColumnListFragment====", "refreshListLogin");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshListLogout(MessageEvent.LoginOutInfoMessageEvent lime) {
        if (lime != null) {
            onMyRefresh();
            Loger.e("=====NewsColumnListFragment====", "refreshListLogout");
        }
    }
}
