/*
 * Shows one column's articles in a pull-to-refresh, load-more list and runs inline video playback
 * that moves to another row as the user scrolls. A presenter built in initColumnData sends rows
 * back through the list-view callbacks, and refresh and load-more gestures call back into it.
 * dataLists is the row list that the adapter reads. position_play and looperFlag carry scroll
 * state from onScrolled to the idle-state handler, which picks the next row to play. Checks
 * against the home tab index and the parent pager's page decide when video may run, and EventBus
 * events from elsewhere reset, refresh or control the list and its player.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.newsFragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ScreenUtils;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.home.presenter.NewsColumnPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.RvNewsAdapter;
import cn.galretra.hangzhouwaizhuan.home.view.NewsColumnListView;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoListFragmentActivity;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;
import cn.galretra.hangzhouwaizhuan.widget.FragmentLifecycle;

import com.bravizo.model.widget.AliyunScreenMode;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsColumnRvListFragment extends NewsListBaseFragment implements NewsColumnListView, XRecyclerView.LoadingListener , FragmentLifecycle {

    /**
     * Found by hand in initViewsAndEvents, like the next four views, rather than by the generated
     * binder.
     */
    XRecyclerView newsListFragment;

    AVLoadingIndicatorView proNewslist;

    LinearLayout layoutError;
    TextView errorTv;
    ImageView errorIv;

    /**
     * Set by the generated binder. It is hidden in landscape so that video_layout can show the
     * full-screen player in its place.
     */
    FrameLayout fl_newslist_fragment;

    //////////////////////////////////视频播放开始////////////////////////////////////////
    //全屏时，会显示
    private AliyunVodPlayerView FullScreePlayer;
    /**
     * Holds the moved player view while in landscape and is emptied when returning to portrait.
     */
    RelativeLayout video_layout;
    LinearLayout rvlist_linearlayout;
    /**
     * Built on the first data delivery in initAdapter. refreshColumn sets it back to null so that
     * the next delivery constructs a fresh adapter.
     */
    public RvNewsAdapter adapter = null;
    public Column currentColumn = null;
    public Column childColumn = null;
    private Presenter mNewsColumnPresenterIml;
    /**
     * Paging cursors set by the presenter through setHasMoretData and sent back unchanged from
     * getNextData.
     */
    private int thisLastdocID = 0;
    private int rowNumber = -1;
    private int adLastID = 0;
    /**
     * Home bottom-tab index captured when the views are created. It is compared with
     * HomeActivity.currentIndex to tell whether this list's tab is the one on screen.
     */
    private int inHomeCurrentIndex;
    /**
     * This list's page within the parent pager, from the fragmentIndex argument. It stays 0 when
     * that argument is absent.
     */
    private int inFragmentCurrentIndex;
    private boolean mNeedRestart;

    /**
     * getNewData clears and refills this list in place, getNextData appends to it, and
     * loadLocalData replaces the reference.
     */
    public ArrayList<HashMap<String, String>> dataLists = new ArrayList<>();//需要加载的内容
    private ArrayList<NewColumn> subColumnList = new ArrayList<>();//该栏目的子栏目
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Stays -1 unless a TopCount argument is given. Only the value 0 together with isVideoPlayer
     * selects the video-capable adapter.
     */
    private int topCountNum = -1;
    private Boolean isVideoPlayer = false;
    private boolean Details2ListIsAutoPlay = false;
    /**
     * Set in onScrolled when the playing row is more than half scrolled out, then consumed and
     * reset to 0 by onScrollStateChanged when scrolling goes idle.
     */
    private int looperFlag = 0;//1：下滑，2：上滑，0：没有
    private boolean isLooper = false;//是否支持自动轮播
    /**
     * -1 means no row has been chosen yet, and autoplay then starts at 0. The idle handler passes
     * position_play - 1 to playThisItem, while onScrolled checks layout position position_play +
     * 1, so the two numbering schemes differ by one.
     */
    public int position_play = -1;
    public boolean isShowPage = false;
    /**
     * Set by event type 640. On the next onResume while this list is showing, it resumes a stopped
     * video once and is then cleared.
     */
    public boolean isShareResume = false;
    private boolean isFirstIn = true;
    /**
     * Kept so that initAdapter can remove the previous listener before adding a new one. Without
     * the removal, every data delivery would add another listener and each scroll would be handled
     * several times.
     */
    private RecyclerView.OnScrollListener looperScrollListener;

    @Override
    public void showLoading() {
        // isFirst comes from the base class, so the spinner appears only for the first load, while
        // hideLoading always hides it.
        if (isFirst) {
            if (NewsColumnRvListFragment.this.proNewslist != null) {
                proNewslist.setVisibility(View.VISIBLE);
            }
        }
        Loger.e("NewsColumnRvListFragment", "showLoading");
    }

    @Override
    public void hideLoading() {
        proNewslist.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_column_rvlist_fragment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        Loger.e("NewsColumnRvListFragment", "getBundleExtras");
        // The column argument is read without a containsKey check. The other arguments leave their
        // field defaults in place when absent.
        currentColumn = (Column) bundle.getSerializable("column");
        if (bundle.containsKey("childColumn")) {
            childColumn = (Column) bundle.getSerializable("childColumn");
        }
        if (bundle.containsKey("TopCount")) {
            topCountNum = bundle.getInt("TopCount");
        }
        if (bundle.containsKey("videoPlayer")) {
            isVideoPlayer = bundle.getBoolean("videoPlayer");
        }
        if (bundle.containsKey("fragmentIndex")) {
            inFragmentCurrentIndex = bundle.getInt("fragmentIndex");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Loger.i("NewsColumnRvListFragment", "-onHiddenChanged-" + hidden);
        if (!hidden) {
            //Fragment显示的时候再去ViewPager查看该Fragment的可见性
            setUserVisibleHint(true);
        } else {
            // Hiding the fragment stops the current video whether or not it is playing.
            if (adapter != null) {
                adapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.i("NewsColumnRvListFragment", "-onResume-" + "=====" + getUserVisibleHint());

        // Resuming while this list is showing restarts autoplay at the last chosen row, or at row
        // 0 if none was chosen.
        if (checkCurrentColumnIsShow()) {
            adapter.autoPlay(position_play == -1 ? 0 : position_play);
        }


        // This second check runs after the autoplay above, so the shared-return resume applies
        // only if the video is still not playing.
        if (checkCurrentColumnIsShow() && isShareResume) {
            if (adapter != null && !adapter.isCurVideoPlaying()) {
                adapter.playCurVideoView();
                isShareResume = false;
            }
        }

    }

    public boolean checkCurrentColumnIsShow() {
        /*判断当前列表显示的条件*/
        if (adapter != null && isResumed() && getUserVisibleHint()) {
            Fragment currentChildFragment = this.getParentFragment();
            int mainActivityCurrentIndex = getActivity() instanceof HomeActivity ? ((HomeActivity) getActivity()).currentIndex : -1;
            if (getActivity() instanceof HomeActivity
                    && inHomeCurrentIndex == mainActivityCurrentIndex
                    && (currentChildFragment == null || (!(currentChildFragment instanceof NewsViewPagerFragment) || inFragmentCurrentIndex == ((NewsViewPagerFragment) currentChildFragment).getCurrentPosition()))
                    ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Loger.i("NewsColumnRvListFragment", "-onPause-");
        // Leaving the foreground stops playback, and onResume later decides through
        // checkCurrentColumnIsShow whether to start it again.
        if (adapter != null && adapter.isCurVideoPlaying()) {
            adapter.stopCurVideoView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Loger.e("NewsColumnRvListFragment", "-setUserVisibleHint-" + isVisibleToUser);
        // isShowPage mirrors the hint and play() acts on it at once, so this one call both starts
        // and stops video when pages change.
        this.isShowPage = isVisibleToUser;
        play();

    }

    public boolean currShowFragmentIsPlayer() {
        // Outside a NewsViewPagerFragment this returns true. Inside one, it returns the
        // isVideoPlayer flag of the page the pager reports as showing, or false if that page is
        // another kind of fragment.
        if (getParentFragment() instanceof NewsViewPagerFragment) {
            if (((NewsViewPagerFragment) getParentFragment()).getCurrentShowFragment() instanceof NewsColumnRvListFragment) {
                return ((NewsColumnRvListFragment) ((NewsViewPagerFragment) getParentFragment()).getCurrentShowFragment()).isVideoPlayer;
            } else {
                return false;
            }
        }
        return true;
    }

    private void play() {
        if (isDetached()) {
            return;
        }
        // Playback starts, and scroll-driven advance is turned on, only when the page is visible,
        // resumed, has an adapter and holds at least one row. A hidden page stops its video and
        // turns advance off. A visible page that is not yet ready does neither.
        if (isShowPage && isResumed() && adapter != null && dataLists.size() > 0) {

            isFirstIn = false;
            adapter.autoPlay(position_play == -1 ? 0 : position_play);
            changeIsLooper(true);
        } else if (!isShowPage && adapter != null) {
            Loger.d("NewsColumnRvListFragment", "用户切换列表页至不可见，应移除正在播放的视频");
            adapter.stopCurVideoView();
            changeIsLooper(false);
        }
        Loger.e("NewsColumnRvListFragment", "play");
    }

    @Override
    protected void onFirstUserVisible() {
        // Registration waits for the first visibility, so sticky events posted earlier are
        // delivered at this point. onDestroy unregisters.
        EventBus.getDefault().register(this);
        Loger.i(TAG_LOG, TAG_LOG + "-onFirstUserVisible-");
        Loger.e("NewsColumnRvListFragment", "onFirstUserVisible");
    }

    @Override
    protected void onUserVisible() {
        Loger.i(TAG_LOG, TAG_LOG + "-onUserVisible-" + currentColumn.getColumnName());
        Loger.e("NewsColumnRvListFragment", "onUserVisible");

        if (adapter != null) {
            Loger.e("NewsColumnRvListFragment", "onUserVisible");
            // Header scrolling runs only while the page is visible to the user and is paused again
            // in onUserInvisible.
            adapter.StartHeaderScroll();
        }
    }

    @Override
    protected void onUserInvisible() {
        Loger.i(TAG_LOG, TAG_LOG + "-onUserInvisible-");
        if (adapter != null) {
            adapter.StopHeaderScroll();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // rootView normally comes from the base class. It is inflated here, without a parent, only
        // when it is absent.
        if (null == rootView) {
            rootView = LayoutInflater.from(mContext).inflate(R.layout.news_column_rvlist_fragment, null);
        }

        newsListFragment = (XRecyclerView) rootView.findViewById(R.id.news_listview);
        proNewslist = (AVLoadingIndicatorView) rootView.findViewById(R.id.pro_newslist);
        layoutError = (LinearLayout) rootView.findViewById(R.id.layout_error);
        errorTv = (TextView) rootView.findViewById(R.id.error_tv);
        errorIv = (ImageView) rootView.findViewById(R.id.error_img);

        newsListFragment.setRefreshProgressStyle(22);
        newsListFragment.setLoadingMoreProgressStyle(22);
        newsListFragment.setLayoutManager(new LinearLayoutManager(mContext));
        newsListFragment.setNestedScrollingEnabled(true);//设置支持嵌套滑动
        newsListFragment.setLoadingListener(this);
        // When themeGray is 1, the error image is desaturated and a grey loading color is used.
        // Otherwise themeColor goes through Color.parseColor, which throws
        // IllegalArgumentException on a malformed color string.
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
        // The tab index must be captured here because later visibility checks compare against it.
        if (getActivity() instanceof HomeActivity) {
            inHomeCurrentIndex = ((HomeActivity) getActivity()).currentIndex;
        }
        // Must run after the views above are found, because initColumnData attaches the click
        // listener to layoutError.
        initColumnData();
        listenerListViewScrollOrientation();
        Loger.e("NewsColumnRvListFragment", "initViewsAndEvents");
    }

    private void listenerListViewScrollOrientation() {
        // Active only when the isAutoCheckLocationColumn resource is true and the parent pager is
        // in home-location mode. The parent receives false when dy > 0 and true otherwise,
        // including when dy == 0.
        if (!getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {
            return;
        }

        if (getParentFragment() != null && getParentFragment() instanceof NewsViewPagerFragment) {
            final NewsViewPagerFragment parentFragment = (NewsViewPagerFragment) getParentFragment();
            if (!parentFragment.isHomeLocation) {
                return;
            }
            newsListFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        parentFragment.hideShowHomeLocationBtn(false);
                    } else {
                        parentFragment.hideShowHomeLocationBtn(true);
                    }
                }
            });
        }

    }

    public void initColumnData() {
        // The presenter receives this fragment as its view and delivers results through the
        // list-view callbacks further down.
        mNewsColumnPresenterIml = new NewsColumnPresenterIml(mContext, this, currentColumn, readApp);
        mNewsColumnPresenterIml.initialized();

        // Tapping the error panel hides it and asks the presenter built above for fresh network
        // data.
        layoutError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutError.setVisibility(View.GONE);
                ((NewsColumnPresenterIml) mNewsColumnPresenterIml).getNetData();
            }
        });
        Loger.e("NewsColumnRvListFragment", "initColumnData====");
    }

    @Override
    public void loadLocalData(ArrayList<HashMap<String, String>> newdataLists) {
        Loger.e("NewsColumnRvListFragment", "loadLocalData====");
        // Only stores the rows. Nothing reaches the screen until initAdapter runs from getNewData.
        dataLists = newdataLists;
    }

    @Override
    public void startLoadNetData(boolean is, boolean ishasmore) {
        isRefresh = is;
        // Connectivity is checked only when is is true, and being offline only shows a toast here.
        if (isRefresh) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            }
        }
        isHashMore = ishasmore;
        Loger.e("NewsColumnRvListFragment", "startLoadNetData====");
    }

    @Override
    public void getNewData(ArrayList<HashMap<String, String>> newdataList) {
        Loger.e("NewsColumnRvListFragment", "getNewData====" + new Date(System.currentTimeMillis()).toString());
        // Both branches replace the rows in place and call initAdapter. An empty result therefore
        // still clears the old rows from the list while the no-data panel is shown.
        if (newdataList.size() > 0) {
            isRefresh = false;
            dataLists.clear();
            dataLists.addAll(newdataList);
            initAdapter();
            if (layoutError != null) {
                layoutError.setVisibility(View.GONE);
            }
        } else {
            layoutError.setVisibility(View.VISIBLE);
            errorTv.setText(R.string.sub_detail_no_data);
            Loger.d("========", "dataLists的长度：" + newdataList.size());
            dataLists.clear();
            dataLists.addAll(newdataList);
            initAdapter();
        }
        // Records the refresh time, in milliseconds, under a key that ends with this column's id.
        mCache.put("key_news_column_update_time_" + currentColumn.columnId, "" + System.currentTimeMillis());
        if (newsListFragment != null) {
            Loger.d("zzz", "key_news_column_update_time_");
            // Ends the pull-to-refresh indicator whether or not any rows arrived.
            newsListFragment.refreshComplete();
        }
        Loger.e("NewsColumnRvListFragment", "getNewData====");
    }

    @Override
    public void setHasMoretData(boolean hasMore, int thisLastdocID, int rowNumber, int adLastID) {
        Loger.i(TAG_LOG, TAG_LOG + "-setHasMoretData-" + hasMore + "," + thisLastdocID);
        // The stored cursors feed the next getNextData request. rowNumber is kept alongside them.
        this.isHashMore = hasMore;
        this.thisLastdocID = thisLastdocID;
        this.rowNumber = rowNumber;
        this.adLastID = adLastID;
        Loger.e("NewsColumnRvListFragment", "setHasMoretData====");
    }

    @Override
    public void getNextData(ArrayList<HashMap<String, String>> newdataList) {
        Date startGetListDate = new Date(System.currentTimeMillis());
        if (newsListFragment != null) {
            // The load-more indicator ends before the result is checked. An empty page then calls
            // setNoMore(true) on the list.
            newsListFragment.loadMoreComplete();
        }
        if (newdataList.size() > 0) {
            Loger.i(TAG_LOG, TAG_LOG + "-getNextData-" + newdataList.size());
            dataLists.addAll(newdataList);
            updateAdapterView();
        } else {
            Loger.d("getNextData", "没有更多数据");
            newsListFragment.setNoMore(true);
        }
        Loger.e("NewsColumnRvListFragment", "getNextData====");
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Offline, no request is made and only a toast appears.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
            ((NewsColumnPresenterIml) mNewsColumnPresenterIml).getNetData();
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
        }
        Loger.e("NewsColumnRvListFragment", "onRefresh====");
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        isRefresh = false;
        isGetBootom = true;
        // Offline, the footer is updated through addFootViewForListView(false) instead of sending
        // a request.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-onLoadMore-");
            getNextData();
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            addFootViewForListView(false);
        }
        Loger.e("NewsColumnRvListFragment", "onLoadMore====");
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

    private void initAdapter() {
        if (adapter == null) {
            // On the first call, the video-capable constructor is chosen only when topCountNum is
            // 0 and isVideoPlayer is true. For example, a video column opened without TopCount has
            // topCountNum -1 and gets the plain adapter.
            if (topCountNum == 0 && isVideoPlayer) {
                adapter = new RvNewsAdapter(mContext, dataLists, 0, currentColumn, "", isVideoPlayer, newsListFragment, this);
            } else {
                adapter = new RvNewsAdapter(mContext, dataLists, 0, currentColumn, "");
            }

            adapter.thisParentColumnId = currentColumn.getColumnId();
            adapter.newsSubColumnsList = subColumnList;
            newsListFragment.setCurrentColumnID(String.valueOf(currentColumn.getColumnId()));
            newsListFragment.setAdapter(adapter);
        } else {
            // Later calls reuse the adapter, reset its top count to 0, hand over dataLists and
            // subColumnList, and redraw every row.
            adapter.newsSubColumnsList = subColumnList;
            adapter.setTopArticleNum(0);
            adapter.setNewsDataList(dataLists, "");
            adapter.notifyDataSetChanged();
        }
        if (looperScrollListener != null) {
            newsListFragment.removeOnScrollListener(looperScrollListener);
        }
        looperScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll tracking is ignored while isLooper is false, which play() sets whenever
                // the page is hidden.
                if (!isLooper){
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Checks the row one layout position past position_play. When dy > 0 and more than
                // half of that row has left the top of the list, the flag becomes 2. When dy < 0
                // and more than half has left the bottom, the flag becomes 1. In either case the
                // current video stops and the idle handler picks the next row.
                if (dy > 0) {
                    if (checkScrollHalf(position_play + 1, layoutManager, dy > 0, newsListFragment)) {
                        looperFlag = 2;
                        Loger.d("NewsColumnRvListFragment", "上滑消失了一半了" + position_play);
                        adapter.stopCurVideoView();
                    }
                } else if (dy < 0) {
                    if (checkScrollHalf(position_play + 1, layoutManager, dy > 0, newsListFragment)) {
                        looperFlag = 1;
                        Loger.d("NewsColumnRvListFragment", "下滑消失了一半了" + position_play);
                        adapter.stopCurVideoView();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, flag 1 runs the bottom-side chooser and flag 2 the top-side chooser.
                // The chosen row then goes to playThisItem, and the flag is reset so that one
                // gesture causes at most one switch.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isLooper && looperFlag != 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    switch (looperFlag) {
                        case 1:
                            scrollBottomMethod(layoutManager);
                            break;
                        case 2:
                            scrollTopMethod(layoutManager);
                            break;
                    }
                    Loger.e("NewsColumnRvListFragment", "onScrollStateChanged:应播放的下标为： " + (position_play - 1));
                    if (position_play != -1) {
                        adapter.playThisItem(position_play - 1, looperFlag);
                    }
                    if (looperFlag != 0 && isLooper && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        adapter.listenerPlayState(looperFlag);
                    }
                    looperFlag = 0;
                }
            }
        };
        newsListFragment.addOnScrollListener(looperScrollListener);
    }

    /*判断该位置的item是否已有一半以上滑出列表*/
    public boolean checkScrollHalf(int checkPosition, LinearLayoutManager layoutManager, boolean isDownToUp, RecyclerView recyclerView) {
        // Compares screen coordinates of the list and the row, and returns false when the row is
        // not laid out. The top case needs more than (height - videoBottomHeight)/2 hidden above
        // the list. The bottom case needs more than (height + videoBottomHeight)/2 hidden below
        // it. For example, with height 600 and videoBottomHeight 100, the thresholds are 250 px at
        // the top and 350 px at the bottom.
        View view = layoutManager.findViewByPosition(checkPosition);
        if (view != null) {
            int listTop = ScreenUtils.getViewScreenLocation(recyclerView)[1];
            int listBottom = listTop + recyclerView.getHeight();
            int viewTop = ScreenUtils.getViewScreenLocation(view)[1];
            // Despite its name, this holds the full item height; the halving happens in the
            // comparisons below.
            int halfViewItemHeight = view.getHeight();
            int viewBottom = viewTop + halfViewItemHeight;
            if (isDownToUp) {
                if (listTop > viewTop && (listTop - viewTop > (halfViewItemHeight - adapter.videoBottomHeight) * 1.0f / 2)) {
                    return true;
                }
            } else {
                if (!isDownToUp && viewBottom > listBottom && (viewBottom - listBottom > (halfViewItemHeight + adapter.videoBottomHeight) * 1.0f / 2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void scrollBottomMethod(LinearLayoutManager layoutManager) {
        // Takes the last visible row, or the row above it if more than half of the last one is
        // below the list bottom.
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (checkScrollHalf(lastPosition, layoutManager, false, newsListFragment)) {
            Loger.d("NewsColumnRvListFragment", "底部的view 消失了一半了" + position_play);
            --lastPosition;
            position_play = lastPosition;
        } else {
            position_play = lastPosition;
            Loger.d("NewsColumnRvListFragment", "底部的view 可以播放，" + position_play);
        }

        // When the first visible position is 1, that row wins if its top is scrolled off by at
        // most half of videoViewHeight. For example, with videoViewHeight 400 and a top of -150,
        // 150 <= 200, so it is chosen.
        if (layoutManager.findFirstVisibleItemPosition() - 1 == 0) {
            Loger.e("NewsColumnRvListFragment", "应该播第一个");

            if (Math.abs(layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getTop()) > Math.abs(adapter.videoViewHeight * 1.0f / 2)) {
                Loger.e("NewsColumnRvListFragment", "===============没到一半" + layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getTop());
            } else {
                Loger.e("NewsColumnRvListFragment", "===============到一半了啊" + layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getTop());
                position_play = layoutManager.findFirstVisibleItemPosition();
            }
        } else {
            Loger.e("第一个", layoutManager.findFirstVisibleItemPosition() + "===");
        }
    }

    public void scrollTopMethod(LinearLayoutManager layoutManager) {
        int topPosition = layoutManager.findFirstVisibleItemPosition();
        View topView = layoutManager.findViewByPosition(topPosition);
        int viewItemHeight = topView.getHeight();

        // Keeps the first visible row if less than (height - videoBottomHeight)/2 of it is above
        // the list, and otherwise moves to the next row. For example, with height 600,
        // videoBottomHeight 100 and a top of -200, 200 < 250, so the row is kept.
        if (Math.abs(topView.getTop()) < (viewItemHeight - adapter.videoBottomHeight) * 1.0f / 2) {
            Loger.e("NewsColumnRvListFragment", "第一个可见,应播放的下标为:" + topPosition);
            position_play = topPosition;
        } else {
            topPosition++;
            Loger.e("NewsColumnRvListFragment", "第一个不可见，应播放的下标为:" + topPosition);
            position_play = topPosition;
        }
        // If the last visible position equals dataLists.size() + 1, that overrides the choice
        // above and position_play becomes dataLists.size().
        if (layoutManager.findLastVisibleItemPosition() - 1 == dataLists.size()) {
            Loger.e("NewsColumnRvListFragment", "应该播最后一个");
            position_play = layoutManager.findLastVisibleItemPosition() - 1;
        } else {
            Loger.e("NewsColumnRvListFragment", layoutManager.findLastVisibleItemPosition() + "=====" + dataLists.size());
        }
    }

    public void changeIsLooper(boolean change) {
        isLooper = change;
    }

    public boolean getDetails2ListIsAutoPlay() {
        return Details2ListIsAutoPlay;
    }

    public boolean getIsLooper() {
        return isLooper;
    }

    public int getLooperFlag() {
        return looperFlag;
    }

    /**
     * These setters let other code replace the scroll state that onScrollStateChanged reads when
     * scrolling goes idle.
     */
    public void setLooperFlag(int looperFlag) {
        this.looperFlag = looperFlag;
    }

    public void setPlayPosition(int position_play) {
        this.position_play = position_play;
    }

    private void updateAdapterView() {
        Loger.i(TAG_LOG, TAG_LOG + "-updateAdapterView-dataLists.size-" + dataLists.size());
        // The new rows are already in dataLists, so this hands the list over again and redraws all
        // rows. Nothing happens before the adapter exists.
        if (adapter != null) {
            adapter.newsSubColumnsList = subColumnList;
            adapter.setNewsDataList(dataLists, "");
            adapter.notifyDataSetChanged();
        }
    }

    private void getNextData() {
        // Sends the document cursor, the current row count and the ad cursor, as last set by
        // setHasMoretData.
        Loger.i(TAG_LOG, TAG_LOG + "-getNextData-thisLastdocID:" + thisLastdocID);
        ((NewsColumnPresenterIml) mNewsColumnPresenterIml).getNextDataFromNet(thisLastdocID, dataLists.size(), adLastID);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {
        if (adapter != null) {
            adapter.stopCurVideoView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Loger.d("NewsColumnRvListFragment", "onDestroy");
        if (adapter != null) {
            adapter.stopCurVideoView();
        }
        // Pairs with the registration in onFirstUserVisible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setSubColumn(ArrayList<NewColumn> newChildColumn) {
        // Rebuilds the list in place. It keeps only entries with isHide 0 whose columnStyle ends
        // with one of the five listed suffixes, and the adapter receives this same instance on its
        // next update.
        subColumnList.clear();
        for (NewColumn newColumn : newChildColumn) {
            if (newColumn.isHide == 0) {
                if (newColumn.columnStyle.endsWith("新闻")
                        || newColumn.columnStyle.endsWith("新闻icon")
                        || newColumn.columnStyle.endsWith("外链")
                        || newColumn.columnStyle.endsWith("报料")
                        || newColumn.columnStyle.endsWith("关联订阅")) {
                    subColumnList.add(newColumn);
                }
            }
        }
    }

    @Override
    public void showCloseApp() {
        // The close-app dialog is shown only when the host is a BaseActivity. Any other host
        // ignores the request.
        if (activity instanceof BaseActivity ) {
            ((BaseActivity) activity).showCloseAppDialog();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ListViewToTop(MessageEvent.ListViewToTopMessageEvent listViewToTopMessageEvent) {
        // The sticky event is removed on receipt so that it is not delivered again when another
        // subscriber registers.
        EventBus.getDefault().removeStickyEvent(listViewToTopMessageEvent);

        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-0-" + currentColumn.getColumnId() + "-isVisible()-" + isVisible());
        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-1-" + currentColumn.getColumnId() + "-isHidden()-" + isHidden());
        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-2-" + currentColumn.getColumnId() + "," + listViewToTopMessageEvent.columnID);

        if (isVisible() && newsListFragment != null && listViewToTopMessageEvent.columnID.equalsIgnoreCase("" + currentColumn.columnId)) {
            Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-" + listViewToTopMessageEvent.toTop);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ListLocationViewToTop(MessageEvent.ListViewToTopMessageEvent listViewToTopMessageEvent) {
        EventBus.getDefault().removeStickyEvent(listViewToTopMessageEvent);
        // Scrolls to the top only when the event's childID equals this fragment's childColumn id
        // and the list is visible. Events without childID, and fragments without childColumn, are
        // skipped.
        if (listViewToTopMessageEvent != null && listViewToTopMessageEvent.childID != null && childColumn != null) {
            if (isVisible() && newsListFragment != null && listViewToTopMessageEvent.childID.equals(childColumn.columnId + "")) {
                newsListFragment.scrollToPosition(0);
            }
            EventBus.getDefault().removeStickyEvent(listViewToTopMessageEvent);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshColumn(MessageEvent.LocationSelectME locationSelectME) {
        EventBus.getDefault().removeStickyEvent(locationSelectME);
        // Runs only for state bottom_tab when a cached localTabBean exists. Every nested column is
        // scanned for one whose id matches locationID and whose style is one of the three listed.
        // Each match overwrites the fields of childColumn, so the last match wins.
        if (locationSelectME != null && mCache.getAsObject("localTabBean") != null && locationSelectME.state.equals("bottom_tab")) {//根据选择的地区栏目更新childColumn，并重新获取数据
            ColumnClassifyResponse columnTreads = (ColumnClassifyResponse) mCache.getAsObject("localTabBean");
            for (int i = 0; i < columnTreads.getColumns().size(); i++) {
                for (int j = 0; j < columnTreads.getColumns().get(i).getColumns().size(); j++) {
                    if ((columnTreads.getColumns().get(i).getColumns().get(j).getColumnID() + "").equals(locationSelectME.locationID)
                            && ("新闻".equalsIgnoreCase(columnTreads.getColumns().get(i).getColumns().get(j).getColumnStyle())
                            || ("新闻icon".equalsIgnoreCase(columnTreads.getColumns().get(i).getColumns().get(j).getColumnStyle()))
                            || ("生活".equalsIgnoreCase(columnTreads.getColumns().get(i).getColumns().get(j).getColumnStyle())))) {
                        if (childColumn == null) {
                            // Created on demand so that a fragment opened without a childColumn
                            // argument can still take a selected region.
                            childColumn = new Column();
                        }
                        childColumn.columnStyle = columnTreads.getColumns().get(i).getColumns().get(j).getColumnStyle();
                        childColumn.columnId = columnTreads.getColumns().get(i).getColumns().get(j).getColumnID();
                        childColumn.setColumnName(columnTreads.getColumns().get(i).getColumns().get(j).getColumnName());
                        childColumn.setColumnImgUrl(columnTreads.getColumns().get(i).getColumns().get(j).getImgUrl());
                        childColumn.setFullNodeName(columnTreads.getColumns().get(i).getColumns().get(j).getFullColumn());
                        childColumn.hasSubColumn = columnTreads.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                        childColumn.topCount = columnTreads.getColumns().get(i).getColumns().get(j).getTopCount();
                        childColumn.setDescription(columnTreads.getColumns().get(i).getColumns().get(j).getDescription());
                    }
                }
            }
            if (subColumnList != null) {
                subColumnList.clear();
            }
            if (adapter != null && adapter.newsSubColumnsList != null) {
                adapter.newsSubColumnsList.clear();
            }
            if (dataLists != null) {
                dataLists.clear();
            }
            // Rows and sub-columns are emptied and the no-data footer is shown while the presenter
            // reloads from zero cursors.
            addErrorDataFootViewForListView(0, getResources().getString(R.string.sub_detail_no_data), 100);
            // With no adapter left, the next getNewData call builds a new one through initAdapter.
            adapter = null;
            if (newsListFragment != null) {
                ((NewsColumnPresenterIml) mNewsColumnPresenterIml).loadNewsListData(0, 0, 0);

            }
        }
        EventBus.getDefault().removeStickyEvent(locationSelectME);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEvent.FreshListME freshListME) {
        if (freshListME != null && freshListME.state && dataLists != null) {
            // For each row that holds both recID and recSubs, the recSubs JSON is decoded and the
            // entry whose column id equals cid is updated. Type "0" marks it unsubscribed and any
            // other type marks it subscribed. The list is then written back as JSON.
            for (int i = 0; i < dataLists.size(); i++) {
                if (dataLists.get(i).containsKey("recID") && dataLists.get(i).containsKey("recSubs")) {//订阅推荐
                    List<RecSubColumn.RecSubsBean> recSubList = RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(dataLists.get(i).get("recSubs").toString());
                    for (int j = 0; j < recSubList.size(); j++) {
                        if (freshListME.cid != null && freshListME.cid.equals(recSubList.get(j).getColumnID() + "")) {
                            recSubList.get(j).setIsSubscribed(!freshListME.type.equals("0"));
                        }
                    }
                    dataLists.get(i).put("recSubs", new Gson().toJson(recSubList));
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoEvent(MessageEvent event) {
        // A blank message seeks to 0. A non-numeric message makes Long.valueOf throw
        // NumberFormatException.
        if (event.type == 6190 && adapter != null) {
            adapter.seekToPos(Long.valueOf(StringUtils.isBlank(event.message) ? "0" : event.message));
        }
    }

    @Subscribe(sticky = true)
    public void changeIsAutoPlay(MessageEvent event) {
        // Type 630 sets autoplay on video lists only: the exact listed message turns it on and any
        // other message turns it off. Type 640 sets isShareResume for the next onResume. No thread
        // mode is given, so this runs on the posting thread.
        if (event.type == 630) {
            if (adapter != null && isVideoPlayer) {
                String message = event.message;
                adapter.changIsAutoPlay(message.equals("开启自动播放"));
            }
        }
        if (event.type == 640) {
            isShareResume = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlayerSwitch(MessageEvent.TvcastPlayState tvcastPlayState) {
        // Acts only for the listed state string, when this list's home tab is current, this is a
        // video list and the pager's showing page is also a video list. is_hide pauses the player,
        // and any other value starts it.
        if (tvcastPlayState.state_n.equals("广播电视") &&
                (getActivity() instanceof HomeActivity) &&
                inHomeCurrentIndex == ((HomeActivity) getActivity()).currentIndex) {
            if (adapter != null && isVideoPlayer && currShowFragmentIsPlayer()) {
                if (tvcastPlayState.is_hide) {
                    adapter.aliPlayerPause();
                } else {
                    adapter.aliPlayerStart();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerColumSwitch(MessageEvent.HomeBottomColumnSwitch homeBottomColumnSwitch) {
        // Ignores events where the tab did not change. On this list's tab, the player starts only
        // if this is the pager's current page and stops otherwise. With no NewsViewPagerFragment
        // parent, nothing happens on that tab. On any other tab, the video stops.
        if (homeBottomColumnSwitch.lastIndex != homeBottomColumnSwitch.newIndex && adapter != null && isVideoPlayer) {
            if (adapter != null) {
                if (inHomeCurrentIndex == homeBottomColumnSwitch.newIndex) {
                    if (getParentFragment() instanceof NewsViewPagerFragment) {
                        if (inFragmentCurrentIndex == ((NewsViewPagerFragment) getParentFragment()).getCurrentPosition()) {
                            adapter.aliPlayerStart();
                        } else {
                            adapter.stopCurVideoView();
                        }
                    }
                } else {
                    adapter.stopCurVideoView();
                }
            }
        }
    }

    @Override
    public void onActivityPause() {
        if (adapter != null) {
            // mNeedRestart records whether a video was playing, and the video stops in both cases.
            mNeedRestart = adapter.isCurVideoPlaying();
            if (mNeedRestart) {
                adapter.stopCurVideoView();
            } else {
                adapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onActivityResume() {
        // Only clears the flag; no playback is restarted here.
        if (adapter != null && mNeedRestart) {
            mNeedRestart = false;
        }
        Loger.e("NewsColumnRvListFragment", "onActivityResume====");
    }

    @Override
    public void onActivityDestroy() {
        if (adapter != null) {
            adapter.stopCurVideoView();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press closes the whole host activity.
        getActivity().finish();
    }

    public HomeActivity getMainActivity() {
        return ((HomeActivity) getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        // Portrait puts the player back inline; any other orientation moves it into full screen.
        updateConfiguration(isPortrait);
    }

    private void updateConfiguration(boolean isPortrait) {
        // The host's tab bar is shown only in portrait. In VideoListFragmentActivity the
        // full-screen flag is also updated.
        if (getActivity() instanceof HomeActivity) {
            getMainActivity().setTabViewVisible(isPortrait);
        } else if (getActivity() instanceof VideoListFragmentActivity) {
            ((VideoListFragmentActivity) getActivity()).setTabViewVisible(isPortrait);
            ((VideoListFragmentActivity) getActivity()).changeFullFlag(!isPortrait);
        }

        if (adapter != null && adapter.getAliPlayer() != null) {
            if (isPortrait) {
                // The child count tells whether the player was moved into video_layout earlier;
                // only then is it handed back to the adapter.
                if (video_layout.getChildCount() > 0) {
                    video_layout.removeAllViews();
                    adapter.check2PortaitWindow(FullScreePlayer);
                }
            } else {
                AliyunVodPlayerView aliPlayer = adapter.getAliPlayer();
                ((ViewGroup) aliPlayer.getParent()).removeAllViews();
                FullScreePlayer = aliPlayer;
                video_layout.removeAllViews();
                video_layout.addView(aliPlayer);
            }


            // The list container and video_layout swap visibility. The player is then switched
            // between Small and Full screen mode, with gestures enabled only in full screen.
            fl_newslist_fragment.setVisibility(isPortrait ? View.VISIBLE : View.GONE);

            video_layout.setVisibility(isPortrait ? View.GONE : View.VISIBLE);

            adapter.changeIsFull(!isPortrait);
            adapter.getAliPlayer().setScreenMode(isPortrait ? AliyunScreenMode.Small : AliyunScreenMode.Full);
            adapter.getAliPlayer().getmControlView().setScreenModeStatus(isPortrait ? AliyunScreenMode.Small : AliyunScreenMode.Full);
            adapter.getAliPlayer().updateBackBtn();
            adapter.getAliPlayer().setOpenGesture(!isPortrait);
        }
    }

    //未订阅推荐的订阅按钮
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subMoreAddEV(MessageEvent.SubRecAddMessEvent subRecAddMessEvent) {
        if (adapter != null) {
            // Passes the whole event to the adapter. Before the adapter exists, the event is
            // skipped.
            adapter.changeSubItem(subRecAddMessEvent);
        }
    }


    @Override
    protected boolean isRefreshData() {
        // Both hooks always return true to the base class.
        return true;
    }

    @Override
    protected boolean isGetBootomData() {
        return true;
    }


}
