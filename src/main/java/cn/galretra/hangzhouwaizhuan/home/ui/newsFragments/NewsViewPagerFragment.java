/*
 * Hosts a ViewPager of child column pages under one parent column, plus a floating audio bar. On
 * first visibility a presenter is created; its column lists arrive in initializePageColumns, which
 * builds pages at once unless a chosen "本地" column first needs its sub-columns, in which case
 * getSunColumnsX picks a city column and initTabTitle builds them. getNewsViewPagerFragments turns
 * each column's columnStyle into a fragment with arguments, and initViewPager installs the adapter
 * and HomeActivity's tab strip. The column editor in HomeActivity edits chosenColumn and
 * unChosenColumns, caches them, and setCustmerColumnDismiss rebuilds the pages. Audio state moves
 * through sticky EventBus events, registered in initViewsAndEvents and unregistered in onDestroy,
 * while updateThread polls AudioService's player every 100 ms for the progress bar.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.newsFragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperFragment;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.presenter.LocationPresenterImlK;
import cn.galretra.hangzhouwaizhuan.home.presenter.NewsViewPagerPresenterImpl;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeBaoliaoFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeScoreMallFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeUserCenterFragmentK;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.CustomAboveColumnAdapter;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.CustomUnderColumnAdapter;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.HomeLocationAdapter;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsAdapter;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsFragmentPagerAdapter2;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceClassifyFragmentK;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceFragment;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.home.view.NewsViewPageView;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsAgentDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioDurationEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.AudioServiceMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.service.AudioService;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubAdapter;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListFragmentK;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailRvFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastDetailsFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastParentFragment;
import cn.galretra.hangzhouwaizhuan.util.AnimUtils;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;
import cn.galretra.hangzhouwaizhuan.widget.HomeLocationDialog;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.ViewPagerSlide;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.stonesun.android.MAgent;
import com.stonesun.newssdk.NewsAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsViewPagerFragment extends BaseFragment implements NewsViewPageView, ViewPager.OnPageChangeListener, CustomAboveColumnAdapter.OnColumnsDeleteChangeListener, LocationViewK{
    @Bind(R.id.vp_news)
    ViewPagerSlide vpNews;
    @Bind(R.id.layout_voice)
    LinearLayout layoutVoice;
    @Bind(R.id.icon_iv_voice)
    ImageView voiceImage;
    @Bind(R.id.voice_btn_play_pause)
    ImageView voiceBtnPlayPause;
    @Bind(R.id.voice_tv_acticletitle)
    TypefaceTextView tvTitle;
    @Bind(R.id.audioProgressBar)
    ProgressBar audioProgressBar;
    @Bind(R.id.btn_check_home_location)
    Button btn_check_home_location;

    /**
     * Read from the "thisAttID" argument; it is the presenter's column id, the suffix of the
     * cached selected and unselected column keys, and the key for finding this column's tab strip
     * in HomeActivity.
     */
    public int theParentColumnId = 0;
    private String theParentColumnName = "";
    private String theParentColumnStyle = "";
    /**
     * Index of the page shown, used to index the pager, chosenColumn and fragments alike. The
     * first build may preset it from a column's defaultSwitchPostion, and initViewPager clamps it
     * to the last page when fewer pages exist.
     */
    private int currentPosition = 0;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> iconImagesList = new ArrayList<>();
    private ArrayList<String> iconSelectImagesList = new ArrayList<>();
    private ArrayList<NewColumn> chosenColumn = new ArrayList<>();
    private ArrayList<NewColumn> unChosenColumns = new ArrayList<>();
    private NewsFragmentPagerAdapter2 pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public boolean isEnterCustom = false;
    private String isShowIcon;
    /**
     * Set once the first build has picked a default page, so later rebuilds keep the current page
     * instead of jumping back to the default column.
     */
    private boolean isHaveFirstLoadColumnIndex = false;
    private Presenter mNewsViewPagerPresenter = null;
    boolean isShowForOneColumn;
    /**
     * True once a chosen column has style "本地"; while isSubColumn is still false it holds back the
     * page build in initializePageColumns.
     */
    boolean isLocation;
    private LocationPresenterImlK locPreImlK;
    boolean startSelected = false;   //是否存在默认某个城市栏目
    boolean firstSelected = false;  //是否取到第一个城市栏目
    /**
     * Set to true at the end of getSunColumnsX, whatever the response held.
     */
    boolean isSubColumn = false;
    /**
     * Set once a completion event is handled; from then on the first branch of audioController is
     * never taken.
     */
    private boolean isPlayNext;
    /**
     * Last known play state; onClick uses it to decide whether a tap pauses or resumes.
     */
    private boolean isAudioPlaying=true;
    /**
     * Column whose list feeds the audio controls. It is set during a build to the last news-like
     * or "本地" column, then to the shown column on each audio event, and its columnID is passed to
     * article click handlers.
     */
    private NewColumn currentColumn;
    /**
     * This flag is static and shared by every instance of this fragment. It controls which
     * news-like column gets the search-bar flag and the build-time click event.
     * getNewsViewPagerFragments resets it at the start of each build.
     */
    private static boolean isFirstNewsColumn;
    /**
     * Sub-column picked by getSunColumnsX or initTabTitle; it is passed as "childColumn" to the
     * "本地" page, and its id is cached as "selectTabID".
     */
    private Column childColumn=new Column();
    /**
     * The application context cast to ThemeData; a themeGray of 1 changes the tab select color in
     * initViewPager.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * When true, onHiddenChanged posts hidden and shown notifications for TV and broadcast pages.
     */
    private boolean isExistTvCastColumn=false; //是否存在广播电视栏目
    public boolean isHomeLocation;
    /**音频部分参数*/
    public SubAdapter subAdapter;
    /**
     * adapter and subAdapter come from the current list fragment on each audio event; when both
     * are set, adapter wins in showAudioBar and refreshList.
     */
    public NewsAdapter adapter;
    /**
     * Article rows copied from the current NewsColumnListFragment; audioController walks them to
     * find the next article, and refreshList rewrites their "recSubs" entries.
     */
    public ArrayList<HashMap<String, String>> dataLists =new ArrayList<HashMap<String, String>>();
    /**
     * Runs updateThread; its pending runs are removed in killAudioPlayService and onDestroy.
     */
    Handler handlerAudio = new Handler();
    AnimationDrawable animationDrawable;
    /**
     * Static, so every instance shares it. When true, audioController reads the adapter's current
     * article position before moving on to the next one.
     */
    public static boolean isClickNewDetail = false;//是否点击新闻列表来播放音频。
    /**
     * Index in dataLists of the article played last; it is pre-incremented to pick the next one.
     */
    int curPosition= 0;
    private HashMap<String, String> curArticleHashMap;//当前音频的Map。
    /**
     * Used as a map key in onClickArticleTitle, where a non-empty value separates ask items from
     * other type "4" items.
     */
    private String askStartTime = "提问开始时间";

    @Override
    public void showNetError()
    {
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void showException(String msg) {}

    @Override
    public void showError(String errorMsg)
    {
        ToastUtils.showLong(ReaderApplication.getInstace().getApplicationContext(), errorMsg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_news_view_pager;
    }

    @Override
    protected void onFirstUserVisible() {
        Loger.i(TAG_LOG, TAG_LOG + "-onFirstUserVisible-");
        // 初始化二级栏目数据
        mNewsViewPagerPresenter = new NewsViewPagerPresenterImpl(mContext, this, theParentColumnId ,readApp);
        mNewsViewPagerPresenter.initialized();

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        Loger.i(TAG_LOG, TAG_LOG+"-initViewsAndEvents-");
        // Undone in onDestroy. The subscribers are sticky, so the latest posted event of each type
        // is delivered right after this call.
        EventBus.getDefault().register(this);
        if (isHomeLocation){
            btn_check_home_location.setVisibility(View.VISIBLE);
            btn_check_home_location.setText(getResources().getString(R.string.HomeLocationButtonName));
        }else{
            btn_check_home_location.setVisibility(View.GONE);
        }
        // Only the resource value "1" turns on the tab bar for a single column.
        isShowForOneColumn = mContext.getResources().getString(R.string.logo_toolbar_home_news_one_column_ishow).equals("1");
        // Two pages on each side of the current one stay alive, so short swipes do not recreate
        // their fragments.
        vpNews.setOffscreenPageLimit(2);
        setViewPagerSlide(true);
    }

    public void setViewPagerSlide(boolean isSlide){
        vpNews.setSlide(isSlide);
    }

    /**
     * Always reports the touch as consumed, so touches on the voice item layout stop there and
     * never reach views behind it.
     */
    public boolean onTouchEvent(View v) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress poll is stopped first, so no queued update touches the views after destroy.
        handlerAudio.removeCallbacks(updateThread);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Values are read from getArguments(), not from extras. currentIndex is written into a
        // static on CustomAboveColumnAdapter, so every user of that class sees it.
        theParentColumnId = getArguments().getInt("thisAttID");
        theParentColumnName = getArguments().getString("theParentColumnName");
        isShowIcon = getArguments().getString("isShowIcon");
        CustomAboveColumnAdapter.currentIndex = getArguments().getInt("currentIndex");
        isHomeLocation = getArguments().getBoolean("isHomeLocation");
    }

    @Override
    public void initializePageColumns(ArrayList<NewColumn> chosenColumns, ArrayList<NewColumn> unChosenColumns) {
        // Stored as given; the column editor and initTabTitle later edit these same lists.
        this.chosenColumn = chosenColumns;
        this.unChosenColumns = unChosenColumns;
        // Each chosen "本地" column starts a sub-column request, and getSunColumnsX builds the pages
        // itself once the response arrives.
        for (int i = 0; i<chosenColumns.size();i++){
            if ("本地".equalsIgnoreCase(chosenColumns.get(i).columnStyle)){
                isLocation = true;
                isSubColumn = false;
                locPreImlK = new LocationPresenterImlK(this);
                locPreImlK.getSunColumnsXData(chosenColumns.get(i).columnID +"");
            }
        }
        // An unchosen "本地" column also has its sub-columns fetched, but isLocation is left
        // unchanged, so the pages are still built below right away.
        for (int i = 0; i<unChosenColumns.size();i++){
            if ("本地".equalsIgnoreCase(unChosenColumns.get(i).columnStyle)){
                locPreImlK = new LocationPresenterImlK(this);
                locPreImlK.getSunColumnsXData(unChosenColumns.get(i).columnID +"");
            }
        }
        // Pages are built here only when no chosen column is "本地", or when the sub-column response
        // has already been handled.
        if (!isLocation || isSubColumn){
            ((HomeActivity) activity).setIsShowSubScribe(false);
            ((HomeActivity) activity).setIsShowNiceTab(isShowForOneColumn, false, StringUtils.isBlank(theParentColumnName) ? "" : theParentColumnName);
            initColumnTabTitle(chosenColumns);
            fragments = getNewsViewPagerFragments(chosenColumns);
            Loger.i(TAG_LOG, TAG_LOG + "-fragments-" + fragments.size());
            initViewPager(fragments);
        }
    }

    /**
     * titles and iconImagesList stay in the same order as chosenColumns, which the pager adapter
     * and tab strip index by position; this method does not fill iconSelectImagesList.
     */
    private void initColumnTabTitle(ArrayList<NewColumn> chosenColumns) {
        titles.clear();
        iconImagesList.clear();
        for (NewColumn channel : chosenColumns) {
            iconImagesList.add(channel.imgUrl);
            titles.add(channel.columnName);
        }
    }

    private void initViewPager(ArrayList<Fragment> fragments) {
        // Every build makes a new adapter, so a rebuild after editing the columns replaces all
        // pages.
        pagerAdapter = new NewsFragmentPagerAdapter2(getChildFragmentManager(), fragments, titles, iconImagesList, iconSelectImagesList);
        vpNews.setAdapter(pagerAdapter);
        vpNews.addOnPageChangeListener(this);
        // Example: with 5 pages and a stored position of 6, currentPosition becomes 4. With no
        // pages the value is left unchanged.
        if (fragments.size() > 0 && currentPosition >= fragments.size()){
            currentPosition = fragments.size() -1;
        }
        setCurrentPosition(currentPosition);
        Loger.i(TAG_LOG, TAG_LOG + "--titles--" +titles.toString());
        // The tab strip is looked up by this parent column's id and the static currentIndex. When
        // one is found it is bound to the pager, with isShowIcon parsed as a number, or 0 when it
        // is not numeric.
        if (((HomeActivity)activity).getTabSlideLayout(theParentColumnId +"", CustomAboveColumnAdapter.currentIndex) != null){
            int isShowInt = StringUtils.isNumber(isShowIcon) ? Integer.parseInt(isShowIcon) : 0;
            String iconSelectColor = getResources().getString(R.string.isSubColumnIconColor);
            // Under the gray theme, a select color setting of "0" becomes "2".
            if (themeData.themeGray == 1 && iconSelectColor.equals("0")) {
                iconSelectColor = "2";
            }
            ((HomeActivity)activity).getTabSlideLayout(theParentColumnId +"", CustomAboveColumnAdapter.currentIndex).setViewPager(vpNews, isShowInt, iconImagesList, iconSelectImagesList, iconSelectColor);
        }
        setIsSubCribe();
    }

    /**
     * Sets HomeActivity's subscribe entry and tab bar from the page and column counts. Example:
     * one page with two unchosen columns shows subscribe and passes that page's column name. Four
     * pages with none unchosen still shows subscribe, because 4 > 3, and passes true as the second
     * tab flag because there is more than one page. Nothing changes when there are no pages.
     */
    public void setIsSubCribe(){
        if (fragments.size() > 0 && chosenColumn.size()>0){
            if (fragments.size() == 1 && chosenColumn.size()>=1){
                if (unChosenColumns != null && unChosenColumns.size()>0){
                    ((HomeActivity) activity).setIsShowSubScribe(true);
                }else{
                    ((HomeActivity) activity).setIsShowSubScribe(false);
                }
                ((HomeActivity) activity).setIsShowNiceTab(isShowForOneColumn, false, chosenColumn.get(0).columnName);
            }else{
                if (unChosenColumns != null && unChosenColumns.size()>0){
                    ((HomeActivity) activity).setIsShowSubScribe(true);
                }else{
                    ((HomeActivity) activity).setIsShowSubScribe(fragments.size() > 3 ? true : false);
                }
                ((HomeActivity) activity).setIsShowNiceTab(true, fragments.size() > 1 ? true : false, null);
            }
        }
    }

    /**
     * Moves the pager without animation when it is bound, and always stores the index, so a value
     * set before the pager is bound is applied by the next initViewPager.
     */
    public void setCurrentPosition(int tempPotition){
        Loger.i(TAG_LOG, TAG_LOG + "-setCurrentPosition-" + tempPotition);
        if(vpNews!=null)
            vpNews.setCurrentItem(tempPotition, false);
        currentPosition = tempPotition;
    }

    /**
     * Steps back one page when flag is true, else forward, clamped to 0 and fragments.size()-1.
     * Example: at 0, going back stays 0; with 3 pages at 2, going forward stays 2.
     */
    public void setCurrentPositionFromEpaper(boolean flag)
    {
        Loger.e("setCurrentPositionFromEpaper1", currentPosition + "");
        if (flag) {
            if (currentPosition <= 0){
                currentPosition = 0;
            } else{
                currentPosition = currentPosition - 1;
            }
        } else {
            if (currentPosition >= fragments.size() - 1) {
                currentPosition = fragments.size() - 1;
            } else{
                currentPosition = currentPosition + 1;
            }
        }

        if(vpNews!=null)
            vpNews.setCurrentItem(currentPosition, false);

        Loger.e("setCurrentPositionFromEpaper2", currentPosition + "");
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        Loger.i(TAG_LOG, TAG_LOG+"-onPageScrolled-");
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        Loger.i(TAG_LOG, TAG_LOG+"-onPageScrollStateChanged-");
    }

    @Override
    public void onPageSelected(final int position) {
        Loger.i(TAG_LOG, TAG_LOG+"-onPageSelected-news-columns-position-" + position);
        //监听viewpage的page选择事件
        if (null != chosenColumn && chosenColumn.size() > currentPosition && chosenColumn.get(currentPosition) != null) {
            NewColumn currentColumn = chosenColumn.get(position);
            // On every page change with auto-check on, the home location button is asked to show;
            // hideShowHomeLocationBtn ignores the call when it is already shown.
            if (isHomeLocation && getResources().getBoolean(R.bool.isAutoCheckLocationColumn))
                hideShowHomeLocationBtn(true);
            // Only a real page change logs the column click and refreshes the list, and
            // currentPosition is updated first so later lookups use the new page.
            if (currentPosition != position) {
                currentPosition = position;
                Loger.i(TAG_LOG, TAG_LOG+"-onPageSelected-news-columns-" + currentColumn.columnName);
                // The analytics call runs on a new thread, off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DataAnalysisService.getInstance().DMColumnClickEvent(currentColumn.fullColumn);
                    }
                }).start();
                // The 500 ms delay gives the new page time to be added and shown. After it, the
                // fragment at the updated currentPosition gets updateDateRefresh only if it is an
                // added and visible NewsColumnListFragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment fragment  = getCurrentShowFragment();
                        if (fragment instanceof NewsColumnListFragment &&fragment.isAdded() &&fragment.isVisible()){
                            ((NewsColumnListFragment)fragment).updateDateRefresh();
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When this fragment is hidden or shown while a TV or broadcast page is current, a
        // TvcastPlayState is posted. It carries the hidden flag, the activity tab index (-1
        // outside HomeActivity) and the page position.
        if (isExistTvCastColumn && (getCurrentShowFragment() instanceof TvCastParentFragment ||getCurrentShowFragment() instanceof TvCastDetailsFragment)) {
            int          index        = getActivity() instanceof HomeActivity ? ((HomeActivity)getActivity()).currentIndex : -1;
            MessageEvent.TvcastPlayState tvcastPlayState=new MessageEvent.TvcastPlayState("广播电视",hidden,index,getCurrentPosition());
            EventBus.getDefault().post(tvcastPlayState);
        }
    }

    /**
     * Returns null until fragments holds more than currentPosition entries, for example before the
     * first build.
     */
    public Fragment getCurrentShowFragment() {return  fragments.size() > currentPosition ? fragments.get(currentPosition) : null; }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private ArrayList<Fragment> getNewsViewPagerFragments(ArrayList<NewColumn> chosenColumns) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // A detached fragment or a missing context yields an empty list, and initViewPager then
        // installs an adapter with no pages.
        if (isDetached() || mContext == null) return new ArrayList<>();
        // Reset so that, within this build, only the first news-like or "本地" column gets the
        // search bar check and the build-time click event.
        isFirstNewsColumn = false;
        if (chosenColumns != null && chosenColumns.size() > 0) {
            for (int i = 0; i < chosenColumns.size(); i++) {
                NewColumn newsChannel = chosenColumns.get(i);
                // Only the first build uses defaultSwitchPostion, and the first column with value
                // 1 wins. Example: defaults on indexes 2 and 3 set currentPosition to 2.
                if (!isHaveFirstLoadColumnIndex && newsChannel.defaultSwitchPostion == 1){
                    currentPosition = i;
                    isHaveFirstLoadColumnIndex = true;
                }
                Fragment fragment = null;
                // Chooses the page type by columnStyle, compared ignoring case. Each branch
                // creates one fragment with its own argument keys, and any style not listed falls
                // through to a plain NewsColumnListFragment.
                if ("电视".equalsIgnoreCase(newsChannel.columnStyle) ||
                        "广播".equalsIgnoreCase(newsChannel.columnStyle)) {
                    fragment = new TvCastParentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("thisAttID", newsChannel.columnID);
                    bundle.putString("theParentColumnName", newsChannel.columnName);
                    bundle.putString("isShowIcon", isShowIcon);
                    if (getActivity() instanceof HomeActivity) {
                        bundle.putInt("currentIndex",((HomeActivity) getActivity()).currentIndex);
                    }
                    bundle.putInt("currentViewpagerIndex",i);
                    bundle.putBoolean("isNewsViewPager", true);
                    fragment.setArguments(bundle);
                    isExistTvCastColumn = true;
                } else if ("新闻".equalsIgnoreCase(newsChannel.columnStyle) ||
                        "新闻icon".equalsIgnoreCase(newsChannel.columnStyle) || "推荐".equalsIgnoreCase(newsChannel.columnStyle)) {
                    fragment = new NewsColumnListFragment();
                    Bundle bundle = new Bundle();
                    // searchbar is true only for the first news-like page, and only when the
                    // config string is "1" and that page is at index 0.
                    if (!isFirstNewsColumn) {
                        isFirstNewsColumn = true;
                        if ("1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isShowPullSearchBar)) && i == 0) {
                            bundle.putBoolean("searchbar", true);
                        } else {
                            bundle.putBoolean("searchbar", false);
                        }
                        // The first news-like column logs a click event while the pages are built,
                        // because onPageSelected logs only later page changes.
                        DataAnalysisService.getInstance().DMColumnClickEvent(newsChannel.fullColumn);
                    } else {
                        bundle.putBoolean("searchbar", false);
                    }
                    bundle.putInt("fragmentIndex", i);
                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                    // Every news page overwrites currentColumn, so after the build it holds the
                    // last news-like or "本地" column.
                    currentColumn = newsChannel;
                } else if ("读报".equalsIgnoreCase(newsChannel.columnStyle)) {
                    fragment = new EpaperFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("epaper", 1);
                    bundle.putInt("from_state", 1);
                    fragment.setArguments(bundle);
                } else if ("外链".equalsIgnoreCase(newsChannel.columnStyle)) {
                    fragment = new NewsWebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("theParentColumnID", newsChannel.columnID);
                    bundle.putString("theParentColumnName", newsChannel.columnName);
                    bundle.putString("URL", newsChannel.linkUrl);
                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                }else if("服务".equalsIgnoreCase(newsChannel.columnStyle)){
                    fragment = new HomeServiceFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("thisAttID", newsChannel.columnID);
                    fragment.setArguments(bundle);
                }else if("服务分类".equalsIgnoreCase(newsChannel.columnStyle)){
                    fragment = new HomeServiceClassifyFragmentK();
                    Bundle bundle = new Bundle();
                    bundle.putInt("thisAttID", newsChannel.columnID);
                    fragment.setArguments(bundle);
                } else if("报料".equalsIgnoreCase(newsChannel.columnStyle)){
                    fragment = new HomeBaoliaoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("thisAttID", newsChannel.columnID);
                    bundle.putString("theParentColumnName", newsChannel.columnName);
                    fragment.setArguments(bundle);
                }else if("政情".equalsIgnoreCase(newsChannel.columnStyle)){
                    fragment = new HomePoliticalFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("thisAttID", newsChannel.columnID);
                    bundle.putString("theParentColumnName", newsChannel.columnName);
                    fragment.setArguments(bundle);
                }else if("问答+".equalsIgnoreCase(newsChannel.columnStyle)){//问答列表加载
                    fragment = new AskBarPlusColumnListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                }else if("话题+".equalsIgnoreCase(newsChannel.columnStyle)){//话题列表加载
                    fragment = new TopicPlusColumnListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                }else if("话题详情".equalsIgnoreCase(newsChannel.columnStyle)){
                    fragment = new TopicPlusColumnDetailRvFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                } else if ("积分商城".equalsIgnoreCase(newsChannel.columnStyle)) {
                    fragment = new HomeScoreMallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("thisAttID", newsChannel.columnID);
                    fragment.setArguments(bundle);
                }else if ("个人中心".equalsIgnoreCase(newsChannel.columnStyle)){
                    new HomeUserCenterFragmentK();
                    fragment = new HomeUserCenterFragmentK();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("column",ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                }else if("订阅".equalsIgnoreCase(newsChannel.columnStyle)){
                    fragment =new SubListFragmentK();
                    Bundle bundle=new Bundle();
                    bundle.putInt("fragmentIndex", i);
                    bundle.putSerializable("column",ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                }else if ("本地".equalsIgnoreCase(newsChannel.columnStyle)){
                    fragment = new NewsColumnListFragment();
                    Bundle bundle = new Bundle();
                    if (!isFirstNewsColumn) {
                        isFirstNewsColumn = true;
                        if ("1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isShowPullSearchBar)) && i == 0) {
                            bundle.putBoolean("searchbar", true);
                        } else {
                            bundle.putBoolean("searchbar", false);
                        }
                        // When the search icon setting is "1", the "本地" page gets no pull search
                        // bar whatever the earlier check decided.
                        if ("1".equalsIgnoreCase(getResources().getString(R.string.isShowSearchIcon))){
                            bundle.putBoolean("searchbar", false);
                        }
                        DataAnalysisService.getInstance().DMColumnClickEvent(newsChannel.fullColumn);
                    } else {
                        bundle.putBoolean("searchbar", false);
                    }
                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    // childColumn should be filled by getSunColumnsX or initTabTitle before this
                    // runs. Its id is cached as "selectTabID", and getSunColumnsX reads that key
                    // on the next response to keep the same city.
                    bundle.putSerializable("childColumn", childColumn);
                    bundle.putString("clickFrom", "top_tab");
                    bundle.putInt("fragmentIndex", i);
                    mCache.put("selectTabID", childColumn.columnId+"");
                    fragment.setArguments(bundle);
                    currentColumn = newsChannel;
                }else if("人民日报推荐".equalsIgnoreCase(newsChannel.columnStyle)){
                    // The SDK is set up and asked to create its recommendation fragment under this
                    // class's name, and the page is whatever NewsAgent returns for that key.
                    NewsAgent.init(getActivity());
                    MAgent.setDebugMode(false);
                    NewsAgent.setDebugMode(false);
                    NewsAgent.setContentViewActivity(new NewsAgentDetailActivity(), NewsViewPagerFragment.this.getClass().getName()+"_viewpage_detail");
                    NewsAgent.createDefaultRecomFragment(NewsViewPagerFragment.this.getClass().getName(), getResources().getString(R.string.mana_dspot_tag), NewsViewPagerFragment.this.getClass().getName()+"_viewpage_detail");
                    fragment = NewsAgent.getDefaultRecomFragment(NewsViewPagerFragment.this.getClass().getName());
                }else if("视频".equalsIgnoreCase(newsChannel.columnStyle)){
                    // Video columns use the RecyclerView list with videoPlayer true and no top
                    // items.
                    fragment = new NewsColumnRvListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("videoPlayer", true);
                    bundle.putInt("TopCount", 0);
                    bundle.putInt("fragmentIndex", i);
                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                }else {
                    fragment = new NewsColumnListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("fragmentIndex", i);
                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newsChannel));
                    fragment.setArguments(bundle);
                }
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /**
     * Connects HomeActivity's column editor to this fragment's lists. New adapters are given
     * chosenColumn and unChosenColumns, and the drag, add and done handlers edit and cache those
     * lists. The static currentIndex is set to the shown page first. Pages are rebuilt later, in
     * setCustmerColumnDismiss, and only if isEnterCustom was set.
     */
    public void ShowOrHideSubscribePopWindown() {
        CustomAboveColumnAdapter.currentIndex = getCurrentPosition();
        ((HomeActivity) activity).aboveAdapter = new CustomAboveColumnAdapter(mContext, theParentColumnId, this);
        ((HomeActivity) activity).underColumnAdapter = new CustomUnderColumnAdapter(mContext);
        ((HomeActivity) activity).aboveAdapter.setAdboveAdapterData(chosenColumn, unChosenColumns);
        ((HomeActivity) activity).customGridviewAbove.setGridViewAdapter(((HomeActivity) activity).aboveAdapter, ((HomeActivity) activity).underColumnAdapter, chosenColumn);
        ((HomeActivity) activity).aboveAdapter.setUnderAdapter(((HomeActivity) activity).underColumnAdapter);
        ((HomeActivity) activity).aboveAdapter.setUnderGridView(((HomeActivity) activity).customGridviewUnder);
        ((HomeActivity) activity).customGridviewAbove.setAdapter(((HomeActivity) activity).aboveAdapter);
        ((HomeActivity) activity).tvColumnComplete.setVisibility(CustomAboveColumnAdapter.isLong ? View.VISIBLE : View.INVISIBLE);
        ((HomeActivity) activity).customGridviewAbove.setOnChangeListener(new DragGridView.OnChanageListener() {
            @Override
            public void onChange(int from, int to) {
                Loger.e("test55", "onChange " + "  form:" + from + "---- to:" + to);
                isEnterCustom = true;
                // A negative from means nothing was picked up; isEnterCustom is set even then.
                if (from < 0)return;
                NewColumn channel = chosenColumn.get(from);
                // Moves the dragged column by neighbour swaps, jumping over a column with
                // fixedPosition 1 by swapping two places, so fixed columns keep their index.
                // Example: [A,B,F,C] with F fixed, dragged from 0 to 3. Swapping 0,1 gives
                // [B,A,F,C]; at i=1 the next column is F, so 1,3 swap to [B,C,F,A] and i skips
                // ahead.
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        if(chosenColumn.get(i+1).fixedPosition == 1){
                            Loger.e("test55", "固定的栏目： i :" + i + "----- " + chosenColumn.get(i).columnName);
                            Collections.swap(chosenColumn, i, i + 2);
                            i = i+1;
                        }else{
                            Loger.e("test55", "不是固定的栏目： i :" + i  + "----- " + chosenColumn.get(i).columnName);
                            Collections.swap(chosenColumn, i, i + 1);
                        }
                    }
                } else if (from > to) {
                    for (int i = from; i > to; i--) {
                        if(chosenColumn.get(i-1).fixedPosition == 1){
                            Loger.e("test55", "固定的栏目： i :" + i + "----- " + chosenColumn.get(i).columnName);
                            Collections.swap(chosenColumn, i, i - 2);
                            i = i-1;
                        }else{
                            Loger.e("test55", "不是固定的栏目： i :" + i  + "----- " + chosenColumn.get(i).columnName);
                            Collections.swap(chosenColumn, i, i - 1);
                        }
                    }
                }
                // The dragged column is written to its target slot, and the new order is cached
                // under "cache_selected_columns_" plus the parent id.
                chosenColumn.set(to, channel);
                ((HomeActivity) activity).aboveAdapter.setItemHide(to);
                ColumnsResponse response =new ColumnsResponse();
                response.columns=new ArrayList<>();
                response.columns.addAll(chosenColumn);
                mCache.put("cache_selected_columns_" + theParentColumnId, response);
            }

            @Override
            public void onLongClick(boolean isLong) {
                Loger.i(TAG_LOG, TAG_LOG+"-column-onLongClick-" + isLong);
                if (isLong) {
                    ((HomeActivity) activity).tvColumnComplete.setVisibility(isLong ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        ((HomeActivity) activity).underColumnAdapter.setUnderAdapterData(unChosenColumns);
        ((HomeActivity) activity).customGridviewUnder.setAdapter(((HomeActivity) activity).underColumnAdapter);
        ((HomeActivity) activity).customGridviewUnder.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                isEnterCustom = true;
                // When the unchosen list has more than one entry and starts with a columnID of -1,
                // taps are shifted by one, so that first entry can never be picked. Example: [-1,
                // X, Y] with a tap at 0 picks X.
                int index = unChosenColumns.size() > 1 && unChosenColumns.get(0).columnID == -1 ? position + 1 : position;
                NewColumn curColumn = unChosenColumns.get(index);
                boolean hasSameItem = false;
                // The loop walks a copy, so removing "测试" entries from chosenColumn inside it does
                // not disturb the iteration.
                for (NewColumn channel : new ArrayList<>(chosenColumn)) {
                    if (channel.columnName.equals(curColumn.columnName)) {
                        hasSameItem = true;
                    }
                    if (channel.columnName.equals("测试")) {
                        chosenColumn.remove(channel);
                    }
                }
                // A column whose name is already chosen is not added again, but it is still
                // removed from the unchosen list.
                if (hasSameItem == false) {
                    chosenColumn.add(curColumn);
                }
                unChosenColumns.remove(index);
                ((HomeActivity) activity).aboveAdapter.notifyDataSetChanged();
                ((HomeActivity) activity).underColumnAdapter.notifyDataSetChanged();

                // Both lists are cached after every add, under keys ending in theParentColumnId.
                ColumnsResponse response =new ColumnsResponse();
                response.columns=new ArrayList<>();
                response.columns.addAll(chosenColumn);
                mCache.put("cache_selected_columns_" + theParentColumnId, response);

                ColumnsResponse response2 =new ColumnsResponse();
                response2.columns=new ArrayList<>();
                response2.columns.addAll(unChosenColumns);
                mCache.put("cache_unselected_columns_" + theParentColumnId, response2);
            }
        });
        ((HomeActivity) activity).tvColumnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the static long-press flag that the adapters read, then redraws both
                // grids.
                CustomAboveColumnAdapter.isLong = false;
                ((HomeActivity) activity).aboveAdapter.notifyDataSetChanged();
                ((HomeActivity) activity).underColumnAdapter.notifyDataSetChanged();
                ((HomeActivity) activity).tvColumnComplete.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Rebuilds every page from chosenColumn when the editor changed something, and always clears
     * the static long-press flag.
     */
    public void setCustmerColumnDismiss(){
        if (isEnterCustom){
            isEnterCustom = false;
            Loger.i(TAG_LOG, TAG_LOG + "-onDismiss-click_item-" + chosenColumn);
            Loger.i(TAG_LOG, TAG_LOG + "-onDismiss-click_item--" + 0);
            // currentPosition is kept, so initViewPager clamps it when columns were removed.
            fragments.clear();
            fragments = getNewsViewPagerFragments(chosenColumn);
            initColumnTabTitle(chosenColumn);
            initViewPager(fragments);
            Loger.i(TAG_LOG, TAG_LOG + "-onDismiss-click_item--" + 1);
        }
        CustomAboveColumnAdapter.isLong=false;
    }

    @Override
    public void chosenColumnsDeleteChange(boolean isChange) {
        // Lets the above adapter report deletions, so the dismiss handler rebuilds the pages.
        isEnterCustom = isChange;
    }

    // 下面是播放音频部分的代码。

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioMessageEvent audio) {
        Loger.e("audioController", "onEventMainThread");
        // This reads the pager adapter's item at currentPosition, once the adapter exists, before
        // audioController runs once for the event.
        Fragment fragment = pagerAdapter != null ? pagerAdapter.getItem(currentPosition) : null;
        // Adapters and rows are refreshed only when the current page is a NewsColumnListFragment;
        // other pages leave the previous values in place.
        if (fragment instanceof NewsColumnListFragment){
            NewsColumnListFragment sub = (NewsColumnListFragment) fragment;
            adapter = sub.adapter;
            subAdapter = sub.subAdapter;
            dataLists =  sub.dataLists;
        }
        // The event's column id is overwritten with the shown column's id, and currentColumn is
        // set to that same column before audioController runs.
        if (audio!=null && chosenColumn!=null && chosenColumn.size()>currentPosition && chosenColumn.get(currentPosition)!=null) {
            currentColumn = chosenColumn.get(currentPosition);
            audio.aduioArticleColumnID=chosenColumn.get(currentPosition).columnID;
            audioController(audio);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void killAudioPlaying(AudioDurationEvent audio) {
        // Only a kill event hides the bar; other duration events are ignored here.
        if (audio!=null && audio.isKill) {
            AnimUtils.hideBackBtn(layoutVoice);
        }
    }

    /**
     * Shows the bar first. On a completion event it moves to the next row of dataLists, starting
     * from the adapter's current article when isClickNewDetail is set, else from curPosition.
     * Example: curPosition 2 with five rows picks row 3, while at row 4 nothing follows because 5
     * > 5 fails. A URL longer than three characters ending in "mp3" is sent on as a sticky isNext
     * event; any other URL stops the service.
     */
    public void audioController(AudioMessageEvent audio){
        showAudioBar(audio);
        if (!isPlayNext && audio!= null && audio.isNewDetail && audio.isPlaying && currentColumn.columnID == audio.aduioArticleColumnID ){
            showAudioBar(audio);
        }else if(audio!= null && audio.isAudioCompletion == true){//播放下一条
            isPlayNext = true;
            if (audio.newsDetailResponse != null) {
                showAudioBar(audio);
                isClickNewDetail = true;
            }
            Loger.e("nextArticle", audio.aduioArticleColumnID + " : " + ReaderApplication.currentColumnID + " : " + currentColumn.columnID + " : ");
            if(currentColumn.columnID == audio.aduioArticleColumnID){
                if (adapter != null && isClickNewDetail) {
                    curPosition = adapter.getCurArticlePosition();
                } else if ( subAdapter != null && isClickNewDetail) {
                    curPosition = subAdapter.getCurArticlePosition();
                }

                HashMap<String, String> curNewsDetail = null;
                if (dataLists != null && dataLists.size() > ++curPosition){
                    curNewsDetail = dataLists.get(curPosition);
                    curArticleHashMap = curNewsDetail;
                }
                if(curNewsDetail!= null && curNewsDetail.size()>0){
                    String audioUrlStr = MapUtils.getString(curNewsDetail, "音频文件");
                    Loger.e("audioUrlStr", audioUrlStr + " : " + MapUtils.getString(curNewsDetail, "title"));
                    if (audioUrlStr != null && audioUrlStr.length()>0) {
                        if(audioUrlStr.length()>3){
                            // Takes the last three characters, so "a.MP3" gives "MP3", which
                            // matches because case is ignored.
                            String subfix = audioUrlStr.substring((audioUrlStr.length()-3), (audioUrlStr.length()));
                            Loger.e("subfix", subfix);
                            if(subfix!=null && subfix.equalsIgnoreCase("mp3")){
                                if (curNewsDetail!=null && tvTitle != null){
                                    tvTitle.setText(MapUtils.getString(curNewsDetail, "title"));
                                }
                                AnimUtils.showBackBtn(layoutVoice);
                                AudioServiceMessageEvent event = new AudioServiceMessageEvent();
                                event.isNext=true;
                                event.audioUrl = audioUrlStr;
                                event.curNewsDetailInfo = curArticleHashMap;
                                EventBus.getDefault().postSticky(event);
                                // Reset so the next completion goes on from curPosition instead of
                                // rereading the adapter.
                                isClickNewDetail = false;
                            }else{
                                killAudioPlayService();
                            }
                        }else{
                            killAudioPlayService();
                        }

                    }else{
                        killAudioPlayService();
                    }
                }
            }
        }
    }

    /**
     * Sets the title from the event's detail response, preferring a non-blank audio title, and
     * keeps the adapter's current article map for title taps. When the service has a URL and a
     * player, the bar's maximum becomes the track duration and the 100 ms progress poll starts.
     */
    public void showAudioBar(AudioMessageEvent audio) {
        Loger.e("=======showAudioBar=======", audio.aduioArticleColumnID+"");

        if (audio.newsDetailResponse!= null){
            NewsDetailResponse  curNewsDetail = audio.newsDetailResponse;
            if (!StringUtils.isBlank(curNewsDetail.音频标题)) {
                tvTitle.setText(curNewsDetail.音频标题);
            } else {
                tvTitle.setText(curNewsDetail.title);
            }
        }
        if (adapter != null) {
            curArticleHashMap = adapter.getCurArticleHashMap();
        } else if (subAdapter != null){
            curArticleHashMap = subAdapter.getCurArticleHashMap();
        }
        isAudioPlaying = audio.isPlaying;
        layoutVoice.setVisibility(View.VISIBLE);
        AnimUtils.showBackBtn(layoutVoice);
        if (AudioService.curAudioUrl != null && AudioService.mediaPlayer != null) {
            audioProgressBar.setMax(AudioService.mediaPlayer.getDuration());
            handlerAudio.post(updateThread);
        }
    }

    /**
     * The icon and the play/pause control share one case: isAudioPlaying decides whether a sticky
     * stop or play event goes to the service. The icon animation and button image flip to match,
     * which needs voiceImage to hold an AnimationDrawable.
     */
    @OnClick({R.id.icon_iv_voice, R.id.voice_layout_controller, R.id.voice_layout_controller_play_pause,R.id.voice_tv_acticletitle, R.id.btn_check_home_location})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.icon_iv_voice://音频播放
            case R.id.voice_layout_controller_play_pause:
                if(isAudioPlaying){
                    animationDrawable = (AnimationDrawable) voiceImage.getDrawable();
                    animationDrawable.stop();
                    isAudioPlaying=false;
                    AudioServiceMessageEvent event=new AudioServiceMessageEvent();
                    event.isStop=true;
                    EventBus.getDefault().postSticky(event);
                    voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
                }else{
                    animationDrawable = (AnimationDrawable) voiceImage.getDrawable();
                    animationDrawable.start();
                    isAudioPlaying=true;
                    AudioServiceMessageEvent event=new AudioServiceMessageEvent();
                    event.isPlaying=true;
                    EventBus.getDefault().postSticky(event);
                    voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
                }
                break;
            case R.id.voice_layout_controller://关闭音频
                killAudioPlayService();
                break;
            case R.id.voice_tv_acticletitle:
                onClickArticleTitle(curArticleHashMap);
                break;
            case R.id.btn_check_home_location:
                alertCheckHomeLocation();
                break;
        }
    }

    /**
     * Starts true, matching the button shown when isHomeLocation is set; a call asking for the
     * state already held does nothing.
     */
    private boolean currHomeLocationState = true;
    public void hideShowHomeLocationBtn(boolean isShow){
        // The button changes only when the auto-check setting is on and the view is bound.
        if (isShow != currHomeLocationState && btn_check_home_location != null && getResources().getBoolean(R.bool.isAutoCheckLocationColumn)){
            if (isShow){
                currHomeLocationState = true;
                btn_check_home_location.setVisibility(View.VISIBLE);
            } else{
                currHomeLocationState = false;
                btn_check_home_location.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a dialog with a grid of HomeActivity's location columns; its height counts three items
     * per row at 50 dp, capped at 200 dp. Example: 7 items give ceil(7/3) = 3 rows, 150 dp; 13 or
     * more give 200 dp; an empty list counts as one item, 50 dp.
     */
    private void alertCheckHomeLocation() {
        // Drops quick repeated taps, so only one dialog opens.
        if (ViewUtil.isFastDoubleClick()) return;
        View dialogView = getLayoutInflater().inflate(R.layout.view_home_location_layout, null);
        final HomeLocationDialog mMyDialog = new HomeLocationDialog(mContext, 0, 0, dialogView, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        TypefaceTextView dialog_title_name = (TypefaceTextView) dialogView.findViewById(R.id.dialog_title_name);
        GridView locationGridView = (GridView) dialogView.findViewById(R.id.LocationGridView);
        if (activity instanceof HomeActivity) {
            final ArrayList<ColumnClassifyResponse.ColumnsBean> columns = ((HomeActivity)activity).getHomeLocationColumns();
            // The current location is the parent column at HomeActivity's currentIndex; picking it
            // again only closes the dialog.
            final int columnID = AppDateCommon.getInstance().parentColumns.get(((HomeActivity) activity).currentIndex).columnID;
            HomeLocationAdapter adapter = new HomeLocationAdapter(mContext,columns,columnID);
            locationGridView.setAdapter(adapter);
            ViewGroup.LayoutParams layoutParams = locationGridView.getLayoutParams();
            int itemCount = columns.size() == 0 ? 1 : columns.size();
            float rows = (float) ((double) itemCount / 3.0);
            double ceil = Math.ceil(Float.valueOf(rows).floatValue());
            Double aDouble = new Double(ceil);
            int rowCount = aDouble.intValue();
            float gridviewHeight = itemCount  <= 12? 50* (rows <= 0 ? 1 : rowCount) : 50* 4;
            layoutParams.height = VertifyUtils.dip2px(mContext, gridviewHeight);
            locationGridView.setLayoutParams(layoutParams);
            locationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ViewUtil.isFastDoubleClick())return;
                    if (columns.get(position).getColumnID() != columnID) {
                        NewColumn newColumn = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(columns.get(position));
                        ((HomeActivity) activity).updateHomeLocationData(newColumn);
                    }
                    mMyDialog.dismiss();
                }
            });
            ImageView btn_close = (ImageView) dialogView.findViewById(R.id.btn_close);
            dialog_title_name.setText("点击" + getResources().getString(R.string.HomeLocationButtonName));
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                }
            });
        }
    }

    /**
     * The bar is always hidden and the poll always stopped, but the sticky kill event is posted
     * and isAudioPlaying cleared only while the service is running.
     */
    private void killAudioPlayService(){
        AnimUtils.hideBackBtn(layoutVoice);
        if (AudioService.isServiceWork(mContext)) {
            AudioServiceMessageEvent event = new AudioServiceMessageEvent();
            event.isKill = true;
            EventBus.getDefault().postSticky(event);
            isAudioPlaying= false;
        }
        handlerAudio.removeCallbacks(updateThread);
    }

    /**
     * Opens the article behind the audio bar by its articleType. Type "4" with an ask start time
     * that is non-empty and not "null" goes to the ask page; any other "4" is handled as an ad.
     * "0" and "7" open the normal detail with the current column id, and unknown types do nothing.
     * A null or empty map, or a detached fragment, does nothing.
     */
    public void onClickArticleTitle(HashMap<String, String> map) {

        if (!isDetached() && map != null && !map.isEmpty()) {
            String articleType = MapUtils.getString(map, "articleType");
            int columnID = currentColumn.columnID;
            String askTime = map.get(askStartTime);
            if ("4".equalsIgnoreCase(articleType) && (askTime!=null && !"null".equalsIgnoreCase(askTime) && askTime.length()>0)) {
                ActivityUtils.dealAsk(mContext, map);
            } else if ("0".equalsIgnoreCase(articleType)) {
                ActivityUtils.dealItemClick(mContext, map, columnID);
            } else if ("2".equalsIgnoreCase(articleType)) {//视频
                ActivityUtils.dealVideoItemClick(mContext, map);
            } else if ("1".equalsIgnoreCase(articleType)) {//图集
                ActivityUtils.dealImageItemClick(mContext, map, columnID);
            }else if ("3".equalsIgnoreCase(articleType)) {//专题
                ActivityUtils.dealSpecial(mContext, map);
            }else if ("4".equalsIgnoreCase(articleType)) {//广告
                ActivityUtils.dealAdItemClick(mContext, map, articleType);
            }else if ("6".equalsIgnoreCase(articleType)) {//直播
                ActivityUtils.dealLive(mContext, map);
            } else if ("7".equals(articleType)){
                ActivityUtils.dealItemClick(mContext,map,columnID);
            } else if ("8".equals(articleType)) {//链接
                ActivityUtils.dealAdItemClick(mContext, map, articleType);
            }
        }

    }

    /**
     * Reacts to the same sticky events the bar itself posts. A kill hides the bar; play and stop
     * only sync the icon animation and the button image.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void closeCurPageAudioController(AudioServiceMessageEvent event) {
        if (event!= null && event.isKill) {
            AnimUtils.hideBackBtn(layoutVoice);
            killAudioPlayService();
        }
        if (event!=null && event.isPlaying) {
            animationDrawable = (AnimationDrawable) voiceImage.getDrawable();
            animationDrawable.start();
            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_pause);
        } else if (event!=null && event.isStop) {
            animationDrawable = (AnimationDrawable) voiceImage.getDrawable();
            animationDrawable.stop();
            voiceBtnPlayPause.setImageResource(R.drawable.icon_voice_play);
        }
    }

    @Override
    public void initializeUnChosenColumns(ArrayList<NewColumn> unChosenColumns) {

    }

    /**
     * Handles a "本地" column's sub-column response and picks childColumn. With sub-columns, each
     * visible city in a visible group must have style "新闻", "新闻icon" or "生活". It must also match
     * the cached "selectTabID" if one exists, or otherwise have a name contained in the located
     * city name. A later match overwrites an earlier one. Without sub-columns the response's own
     * column is used.
     */
    @Override
    public void getSunColumnsX(String columnXData) {
        // Returns early once the fragment is no longer attached, because initTabTitle casts
        // activity and touches views.
        if (isDetached()||!isAdded() || activity == null)return;
        if (columnXData == null || columnXData.equals(""))return;
        ColumnClassifyResponse response = ColumnClassifyResponse.objectFromData(columnXData);
        if (response != null) {
            String titleName = "";
            String imgUrl = "";
            if (childColumn == null) {
                childColumn = new Column();
            }
            if (response.getColumn() != null && response.getColumn().getHasSubColumn()>0 && response.getColumns().size() > 0) {
                for (int i = 0; i < response.getColumns().size(); i++) {
                    if (response.getColumns().get(i).getIsHide() == 0 && response.getColumns().get(i).getColumns() != null && response.getColumns().get(i).getColumns().size()>0) {
                        for (int j = 0; j < response.getColumns().get(i).getColumns().size(); j++) {
                            if (mCache.getAsString("selectTabID") != null) {
                                if (response.getColumns().get(i).getColumns().get(j).getIsHide() == 0 && mCache.getAsString("selectTabID").equals("" + response.getColumns().get(i).getColumns().get(j).getColumnID())
                                        && ("新闻".equalsIgnoreCase(response.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "新闻icon".equalsIgnoreCase(response.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "生活".equalsIgnoreCase(response.getColumns().get(i).getColumns().get(j).getColumnStyle())
                                )) {//取得已选中的城市栏目
                                    startSelected = true;
                                    firstSelected = true;
                                    childColumn.setColumnStyle(response.getColumns().get(i).getColumns().get(j).getColumnStyle());
                                    childColumn.setColumnId(response.getColumns().get(i).getColumns().get(j).getColumnID());
                                    childColumn.setColumnName(response.getColumns().get(i).getColumns().get(j).getColumnName());
                                    childColumn.setColumnImgUrl(response.getColumns().get(i).getColumns().get(j).getImgUrl());
                                    childColumn.setFullNodeName(response.getColumns().get(i).getColumns().get(j).getFullColumn());
                                    childColumn.hasSubColumn = response.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                                    childColumn.topCount = response.getColumns().get(i).getColumns().get(j).getTopCount();
                                    childColumn.setDescription(response.getColumns().get(i).getColumns().get(j).getDescription());
                                    titleName = response.getColumns().get(i).getColumns().get(j).getColumnName();
                                    imgUrl = response.getColumns().get(i).getColumns().get(j).getImgUrl();
                                }
                            } else {
                                if (response.getColumns().get(i).getColumns().get(j).getIsHide() == 0 && (LocationUtil.getLocCityName().indexOf(response.getColumns().get(i).getColumns().get(j).getColumnName()) != -1) && ("新闻".equalsIgnoreCase(response.getColumns().get(i).getColumns().get(j).getColumnStyle()) || "新闻icon".equalsIgnoreCase(response.getColumns().get(i).getColumns().get(j).getColumnStyle())
                                        || "生活".equalsIgnoreCase(response.getColumns().get(i).getColumns().get(j).getColumnStyle())
                                )) {//取得定位城市的栏目
                                    startSelected = true;
                                    firstSelected = true;
                                    childColumn.setColumnStyle(response.getColumns().get(i).getColumns().get(j).getColumnStyle());
                                    childColumn.setColumnId(response.getColumns().get(i).getColumns().get(j).getColumnID());
                                    childColumn.setColumnName(response.getColumns().get(i).getColumns().get(j).getColumnName());
                                    childColumn.setColumnImgUrl(response.getColumns().get(i).getColumns().get(j).getImgUrl());
                                    childColumn.setFullNodeName(response.getColumns().get(i).getColumns().get(j).getFullColumn());
                                    childColumn.hasSubColumn = response.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                                    childColumn.topCount = response.getColumns().get(i).getColumns().get(j).getTopCount();
                                    childColumn.setDescription(response.getColumns().get(i).getColumns().get(j).getDescription());
                                    titleName = response.getColumns().get(i).getColumns().get(j).getColumnName();
                                    imgUrl = response.getColumns().get(i).getColumns().get(j).getImgUrl();
                                }
                            }
                        }
                    } else if (response.getColumn() != null) {
                        childColumn.columnStyle = response.getColumn().getColumnStyle();
                        childColumn.columnId = response.getColumn().getColumnID();
                        childColumn.columnName = response.getColumn().getColumnName();
                        childColumn.setColumnImgUrl(response.getColumn().getImgUrl());
                        childColumn.setFullNodeName(response.getColumn().getFullColumn());
                        childColumn.hasSubColumn = response.getColumn().getHasSubColumn();
                        childColumn.topCount = response.getColumn().getTopCount();
                        childColumn.setDescription(response.getColumn().getDescription());
                        titleName =response.getColumn().getColumnName();
                        imgUrl = response.getColumn().getImgUrl();
                    }
                }
                // This is the fallback when neither rule matched. It walks groups and cities from
                // the end, and firstSelected is set by the first visible city found, so that last
                // city is the one written to childColumn.
                if (!startSelected) {//取得最后一个城市栏目
                    for (int i = response.getColumns().size() - 1; i >= 0; i--) {
                        if (response.getColumns().get(i).getIsHide() == 0 && response.getColumns().get(i).getColumns() != null && response.getColumns().get(i).getColumns().size()>0) {
                            for (int j = response.getColumns().get(i).getColumns().size() - 1; j >= 0; j--) {
                                if (response.getColumns().get(i).getColumns().get(j).getIsHide() == 0) {
                                    if (!firstSelected) {
                                        firstSelected = true;
                                        childColumn.columnStyle = response.getColumns().get(i).getColumns().get(j).getColumnStyle();
                                        childColumn.columnId = response.getColumns().get(i).getColumns().get(j).getColumnID();
                                        childColumn.columnName = response.getColumns().get(i).getColumns().get(j).getColumnName();
                                        childColumn.setColumnImgUrl(response.getColumns().get(i).getColumns().get(j).getImgUrl());
                                        childColumn.setFullNodeName(response.getColumns().get(i).getColumns().get(j).getFullColumn());
                                        childColumn.hasSubColumn = response.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                                        childColumn.topCount = response.getColumns().get(i).getColumns().get(j).getTopCount();
                                        childColumn.setDescription(response.getColumns().get(i).getColumns().get(j).getDescription());
                                        titleName = response.getColumns().get(i).getColumns().get(j).getColumnName();
                                        imgUrl = response.getColumns().get(i).getColumns().get(j).getImgUrl();
                                    }
                                }
                            }
                        } else {
                            childColumn.columnStyle = response.getColumn().getColumnStyle();
                            childColumn.columnId = response.getColumn().getColumnID();
                            childColumn.columnName = response.getColumn().getColumnName();
                            childColumn.setColumnImgUrl(response.getColumn().getImgUrl());
                            childColumn.setFullNodeName(response.getColumn().getFullColumn());
                            childColumn.hasSubColumn = response.getColumn().getHasSubColumn();
                            childColumn.topCount = response.getColumn().getTopCount();
                            childColumn.setDescription(response.getColumn().getDescription());
                            titleName = response.getColumn().getColumnName();
                            imgUrl = response.getColumn().getImgUrl();
                        }
                    }
                }
            } else {
                if (response.getColumn() == null){
                    return;
                }
                childColumn.columnStyle = response.getColumn().getColumnStyle();
                childColumn.columnId = response.getColumn().getColumnID();
                childColumn.columnName = response.getColumn().getColumnName();
                childColumn.setColumnImgUrl(response.getColumn().getImgUrl());
                childColumn.setFullNodeName(response.getColumn().getFullColumn());
                childColumn.hasSubColumn = response.getColumn().getHasSubColumn();
                childColumn.topCount = response.getColumn().getTopCount();
                childColumn.setDescription(response.getColumn().getDescription());
                titleName = response.getColumn().getColumnName();
                imgUrl = response.getColumn().getImgUrl();
            }
            isFirstNewsColumn = false;
            // The id "0" matches only a cached city whose columnID is 0; otherwise childColumn
            // keeps the value chosen above. The cache is read before the next line stores this
            // response, so the lookup sees the previous one.
            initTabTitle(titleName, "0", imgUrl);
            mCache.put("localBean" , response);
        }
        isSubColumn = true;
    }

    /**
     * Updates childColumn from the cached response when a city with columnId is found, and renames
     * every "本地" column in both lists to titleName with imgUrl. It then rebuilds the titles, pages
     * and pager. It runs after a sub-column response and after a "top_tab" location pick.
     */
    private void initTabTitle(String titleName, String columnId, String imgUrl){
        if (mCache.getAsObject("localBean") != null){
            ColumnClassifyResponse localBean = (ColumnClassifyResponse)mCache.getAsObject("localBean");
            for (int i = 0; i<localBean.getColumns().size(); i++){
                if (localBean.getColumns().get(i).getColumns() != null){
                    for (int j = 0; j < localBean.getColumns().get(i).getColumns().size(); j++) {
                        if ((localBean.getColumns().get(i).getColumns().get(j).getColumnID() + "").equals(columnId)){
                            childColumn.columnStyle = localBean.getColumns().get(i).getColumns().get(j).getColumnStyle();
                            childColumn.columnId = localBean.getColumns().get(i).getColumns().get(j).getColumnID();
                            childColumn.columnName = localBean.getColumns().get(i).getColumns().get(j).getColumnName();
                            childColumn.setColumnImgUrl(localBean.getColumns().get(i).getColumns().get(j).getImgUrl());
                            childColumn.setFullNodeName(localBean.getColumns().get(i).getColumns().get(j).getFullColumn());
                            childColumn.hasSubColumn = localBean.getColumns().get(i).getColumns().get(j).getHasSubColumn();
                            childColumn.topCount = localBean.getColumns().get(i).getColumns().get(j).getTopCount();
                            childColumn.setDescription(localBean.getColumns().get(i).getColumns().get(j).getDescription());
                        }
                    }
                }
            }
        }
        // Renaming the entries changes the tab text, because initColumnTabTitle reads columnName.
        for (int i = 0; i<chosenColumn.size(); i++) {
            if ("本地".equalsIgnoreCase(chosenColumn.get(i).columnStyle)) {
                chosenColumn.get(i).columnName = titleName;
                chosenColumn.get(i).imgUrl = imgUrl;
            }
        }
        for (int i = 0; i<unChosenColumns.size(); i++) {
            if ("本地".equalsIgnoreCase(unChosenColumns.get(i).columnStyle)) {
                unChosenColumns.get(i).columnName = titleName;
                unChosenColumns.get(i).imgUrl = imgUrl;
            }
        }
        ((HomeActivity) activity).setIsShowSubScribe(false);
        ((HomeActivity) activity).setIsShowNiceTab(isShowForOneColumn, false, StringUtils.isBlank(theParentColumnName) ? "" : theParentColumnName);
        initColumnTabTitle(chosenColumn);
        fragments = getNewsViewPagerFragments(chosenColumn);
        Loger.i(TAG_LOG, TAG_LOG + "-fragments-" + fragments.size());
        initViewPager(fragments);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshTabTitle(MessageEvent.LocationSelectME event){
        // Only events whose state is "top_tab" apply, the same clickFrom value the "本地" page
        // receives.
        if (null != event && event.state.equals("top_tab")){
            initTabTitle(event.locationName, event.locationID, event.locationUrl);
        }
    }

    /**
     * Updates the subscription flags in rows that have both "recID" and "recSubs". Each sub entry
     * whose columnID equals event.cid is marked subscribed unless type is "0", and the list is
     * written back as JSON. Example: cid "12" with type "1" marks column 12 subscribed. Afterwards
     * the news adapter is redrawn, or the sub adapter when there is none.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEvent.FreshListME event){
        if (null != event && event.state){
            if (dataLists != null) {
                for (int i = 0; i < dataLists.size(); i++) {
                    if (dataLists.get(i).containsKey("recID") && dataLists.get(i).containsKey("recSubs")) {
                        List<RecSubColumn.RecSubsBean> recSubsBeans = RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(dataLists.get(i).get("recSubs").toString());
                        for (int j = 0; j < recSubsBeans.size(); j++) {
                            if (null != event.cid && event.cid.equals(recSubsBeans.get(j).getColumnID() + "")) {
                                recSubsBeans.get(j).setIsSubscribed(! event.type.equals("0"));
                            }
                        }
                        Gson gson = new Gson();
                        dataLists.get(i).put("recSubs", gson.toJson(recSubsBeans));
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else if (subAdapter != null){
                subAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEvent.LoginInfoMessageEvent event){
        if (null != event){
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
        if (null != event){
            if (subAdapter != null){
                subAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies the player's position into the progress bar and reposts itself every 100 ms while the
     * service has a URL and a player. It stops once either is null or a call throws, and
     * killAudioPlayService and onDestroy remove pending runs.
     */
    Runnable updateThread = new Runnable(){
        @Override
        public void run() {
            if(AudioService.curAudioUrl!= null && AudioService.mediaPlayer!= null){
                try {
                    audioProgressBar.setProgress(AudioService.mediaPlayer.getCurrentPosition());
                    handlerAudio.postDelayed(updateThread, 100);
                } catch (Exception e) {
                    Loger.e("updateThread", "updateThread_");
                }
            }
        }
    };
}
