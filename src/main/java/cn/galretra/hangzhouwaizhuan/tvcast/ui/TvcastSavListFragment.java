/*
 * Shows one day's programme list for a column inside a parent TvCastDetailsFragment, taken from
 * the bundle's column list at the given index. Pull-to-refresh and taps on the error layout
 * re-request that day by file id through TvcastParentPresenterImpl, with this fragment as the
 * presenter's TvcastView, whose initTvcastListData replaces sav_list and the adapter data. Tapping
 * an item hands a play URL, poster and background to the parent. For today's first list only, a
 * Handler timer queues a message at the next programme's start time. That message moves the
 * adapter's living marker forward and scrolls to it, and onPause and onResume pause and re-arm the
 * timer.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.adapter.SavListAdapter;
import cn.galretra.hangzhouwaizhuan.tvcast.bean.TvcastProgrammeBean;
import cn.galretra.hangzhouwaizhuan.tvcast.presenter.TvcastParentPresenterImpl;
import cn.galretra.hangzhouwaizhuan.tvcast.view.TvcastView;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TvcastSavListFragment extends BaseFragment implements ListViewOfNews.OnListViewRefreshListener, TvcastView {

    ListViewOfNews sav_listview;
    /**
     * The application context is cast to ThemeData to read themeGray and themeColor for the
     * colours set in initColor.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * All days of the column from the bundle; index picks which day this page shows, with -1
     * meaning none was given.
     */
    private ArrayList<TvcastProgrammeBean> big_list;
    /**
     * Programmes of the chosen day, filled from big_list in getBundleExtras and replaced on each
     * refresh.
     */
    private ArrayList<TvcastProgrammeBean.SvaListBean> sav_list = new ArrayList<>();
    private SavListAdapter adapter;
    private String column_style;
    private TvcastParentPresenterImpl tvcastParentPresenter;
    ImageView view_error_iv;
    TypefaceTextView view_error_tv;
    LinearLayout layout_error;
    private int index = -1;
    int dialogColor;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tvcast_sav_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // initColor must run before initAdapter, since the adapter is built with dialogColor.
        initColor();
        intTimer();
        initAdapter();
    }

    private void initColor() {
        // themeGray 1 gives the grey colour, 0 the parsed themeColor string, and any other value
        // the theme_color resource; the loading colour below only tells 1 from the rest.
        if (themeData.themeGray==1){
            dialogColor =getResources().getColor(R.color.one_key_grey);
        }else if (themeData.themeGray==0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        }else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }


        if (themeData.themeGray==1){
            sav_listview.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        }else {
            sav_listview.setLoadingColor(Color.parseColor(themeData.themeColor));
        }
        ViewGroup.LayoutParams params = view_error_iv.getLayoutParams();
        params.width = VertifyUtils.dip2px(mContext, 200);
        params.height = VertifyUtils.dip2px(mContext, 200);
        view_error_iv.setLayoutParams(params);

        view_error_tv.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_error_tv.getLayoutParams();
        layoutParams.setMargins(0, VertifyUtils.dip2px(mContext, 5), 0, 0);
        view_error_tv.setLayoutParams(layoutParams);
    }

    public SavListAdapter getAdapter() {
        return adapter;
    }

    private void initAdapter() {
        boolean isLiving=false;
        // The adapter shows a living item only on the first page of today's list.
        if (index==0&&isToday){
            isLiving=true;
        }
        adapter = new SavListAdapter(mContext, this, sav_list, dialogColor,isLiving);
        sav_listview.setAdapter(adapter);
        sav_listview.setRefreshable(true);
        sav_listview.setOnRefreshListener(this);
        // With no programmes the error layout replaces the list, showing the no-data text.
        if (sav_list.size()<=0){
            showError(mContext.getResources().getString(R.string.no_program_data_content));
        }else {
            layout_error.setVisibility(View.GONE);
            sav_listview.setVisibility(View.VISIBLE);
        }

        adapter.setOnItemClick(new SavListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int click_position, boolean is_living, TvcastProgrammeBean.SvaListBean svaListBean) {
                if (getParentFragment() instanceof TvCastDetailsFragment) {
                    ((TvCastDetailsFragment) getParentFragment()).clearAllPlayState(click_position);
                    // The URL is the parent's live URL for a living item, the publish URL for type
                    // 2, and svaAddress otherwise; only when column_style is "电视" (any case) does
                    // a non-living item use its own poster instead of the parent's.
                    if (column_style.equalsIgnoreCase("电视")){
                        ((TvCastDetailsFragment) getParentFragment()).setPlaySource(is_living?TodayParentLivingUrl:(svaListBean.getType()==2?svaListBean.getPublishUrl():svaListBean.getSvaAddress()),is_living?parent_homeposter_bg:svaListBean.getPoster(),parent_homg_bg,svaListBean.getTitle(),is_living);
                    }else {
                        ((TvCastDetailsFragment) getParentFragment()).setPlaySource(is_living?TodayParentLivingUrl:(svaListBean.getType()==2?svaListBean.getPublishUrl():svaListBean.getSvaAddress()),parent_homeposter_bg,parent_homg_bg,svaListBean.getTitle(),is_living);
                    }
                }
            }
        });

        sav_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int count) {
                // onScroll fires often, so scrollToLiving relies on firstScrollToLiving to scroll
                // only once.
                scrollToLiving();
            }
        });
    }

    /**
     * One-shot flag: true lets scrollToLiving move to the living item once; it is reset from
     * adapter.geIsLiving() whenever the data or the living item changes.
     */
    private boolean firstScrollToLiving = true;

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    public void onViewClicked() {
        loadProgrammeData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible on today's first page re-arms the one-shot scroll from the adapter's
        // living state, then scrolls.
        if (isToday&&index==0&&isVisibleToUser){
            if (adapter!=null){
                firstScrollToLiving=adapter.geIsLiving();
            }
            scrollToLiving();

        }
        if (isVisibleToUser) {
            if (adapter != null) {
                // -1 clears the adapter's last clicked position each time the page is shown.
                adapter.setLast_click_position(-1);
            }
        }
    }

    private void scrollToLiving() {
        // A negative last visible position means no rows are shown yet, so nothing is scrolled.
        // The target is the living index plus one; e.g. living index 3 scrolls to position 4, and
        // only while 4 does not exceed sav_list.size().
        if (sav_listview.getLastVisiblePosition()>=0&&isToday&&index==0){
            if (adapter!=null&&firstScrollToLiving&&adapter.getCurrIndex_living()+1<= sav_list.size() ) {
                firstScrollToLiving=false;
                sav_listview.smoothScrollToPosition(adapter.getCurrIndex_living()+1);
            }
        }
    }

    private boolean isToday;
    private String parent_homeposter_bg;
    private String parent_homg_bg;
    private String TodayParentLivingUrl;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Every key is optional; a missing column list becomes empty so later size checks need no
        // null test.
        if (extras.containsKey("column")) {
            big_list = extras.getParcelableArrayList("column");
        }
        if (big_list == null) {
            big_list = new ArrayList<>();
        }

        if (extras.containsKey("index")) {
            index = extras.getInt("index", -1);
        }
        if (extras.containsKey("column_style")) {
            column_style = extras.getString("column_style");
        }
        if (extras.containsKey("isToday")) {
            isToday = extras.getBoolean("isToday");
        }
        if (extras.containsKey("parent_homeposter_bg")) {
            parent_homeposter_bg = extras.getString("parent_homeposter_bg");
        }
        if (extras.containsKey("parent_homg_bg")) {
            parent_homg_bg = extras.getString("parent_homg_bg");
        }
        if (extras.containsKey("TodayParentLivingUrl")) {
            TodayParentLivingUrl = extras.getString("TodayParentLivingUrl");
        }

        // The index is bounds-checked, so an out-of-range index leaves sav_list empty and the
        // error layout appears.
        if (big_list != null && index != -1 && index <= big_list.size() - 1) {
            sav_list.addAll(big_list.get(index).getSvaList());
        }
    }

    @Override
    public void onRefresh() {
        loadProgrammeData();
    }

    //请求按天的节目单数据
    private void loadProgrammeData() {
        // With no valid day there is nothing to request, so the refresh state is ended before
        // returning.
        if (index < 0 || index > big_list.size() - 1) {
            sav_listview.onRefreshComplete();
            return;
        }
        TvcastProgrammeBean tvcastProgrammeBean = big_list.get(index);

        // The presenter is created on first use and reused, and the day is requested by its file
        // id.
        if (tvcastParentPresenter == null) {
            tvcastParentPresenter = new TvcastParentPresenterImpl(mContext, this, 0, readApp);
        }
        tvcastParentPresenter.getTvcastList(tvcastProgrammeBean.getFileId());

    }

    @Override
    public void initTvcastListData(List<TvcastProgrammeBean.SvaListBean> svaList) {
        // An empty result leaves the list and error layout as they were; the refresh state ends
        // either way.
        if (svaList.size()>0){
            layout_error.setVisibility(View.GONE);
            sav_listview.setVisibility(View.VISIBLE);
        }
        sav_listview.onRefreshComplete();

        // sav_list is refilled as well as the adapter, since scrollToLiving and continueTimer read
        // sav_list.
        sav_list.clear();
        sav_list.addAll(svaList);
        adapter.setData(svaList);
        if (adapter!=null){
            firstScrollToLiving=adapter.geIsLiving();
        }
    }

    @Override
    public void initTvcastProData(ArrayList<TvcastProgrammeBean> tvcastProgrammeList) {

    }





    //计时器   ---------------------------------------------------------
    private boolean isRemovedHandlerMsg = false;//是否已清除信息队列
    public boolean isSendHandlerMsg = false;//是否已发送切换节目单的信息到handle
    /**
     * Holds the time last queued; each message carries it as obj, handleMessage acts only while
     * they still match, and addTimerMsg will not queue the same time twice.
     */
    private String HANDLER_SEND_TAG = "";//用于判断 切换节目单的handleMessage 发出是哪一个 是否一致  默认空不是正常格式
    private TimerHandler handler = null;

    private void intTimer() {
        // The handler keeps only a weak reference to the hosting activity.
        handler = new TimerHandler(activity);

    }

    /**
     * 在指定的"时:分"时刻发送切换节目单的handler信息
     */

    public void addTimerMsg(String programme_end_times) {
        if (StringUtils.isBlank(programme_end_times))
            return;
        // Expects "H:m"; a string without a colon or with non-numeric parts makes the index or
        // Integer.valueOf throw.
        String[] split = programme_end_times.split(":");
        if (split == null || split.length < 0)
            return;
        if (handler == null)
            return;
        Long seconds_nextEarlyMorning = getSecondsNextEarlyMorning(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        // Delays below 100 ms are dropped, and so is any time already past today, whose delay is
        // negative. E.g. at 10:00 with "11:30" the delay is 5,400,000 ms.
        if (seconds_nextEarlyMorning < 100||HANDLER_SEND_TAG.equalsIgnoreCase(programme_end_times))
            return;
        Loger.e("tvcast", "距离下一个节目单的时间差：" + seconds_nextEarlyMorning);
        HANDLER_SEND_TAG = programme_end_times;//发送的消息内容
        Message message = handler.obtainMessage(1, HANDLER_SEND_TAG);
        handler.sendMessageDelayed(message, seconds_nextEarlyMorning);
        isSendHandlerMsg = true;
    }

    /**
     * 标记handler信息已清除
     */
    public void removeTimerMsg() {
        // Only flags change here: a message already queued stays, and onResume uses
        // isRemovedHandlerMsg to re-arm the timer.
        if (handler != null) {
            isRemovedHandlerMsg = true;
            isSendHandlerMsg = false;
        }
    }

    /**
     * Sets today's date to the given hour and minute with zero seconds and returns the gap to now
     * in milliseconds, negative once that time has passed.
     */
    public Long getSecondsNextEarlyMorning(int hour, int min) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 00);
        return cal.getTimeInMillis() - System.currentTimeMillis();
    }

    private class TimerHandler extends Handler {
        WeakReference<Activity> mActivityReference = null;

        TimerHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            // Messages are ignored once the activity is collected or the fragment is detached.
            if (activity == null||isDetached())
                return;
            if (msg.what == 1){
                // A stale message, queued before the tag changed, is logged and skipped.
                if (msg.obj.equals(HANDLER_SEND_TAG)) {
                    Loger.e("tvcast", "切换节目单：" + "HANDLER_SEND_TAG" + "：" + HANDLER_SEND_TAG + "===" + msg.toString());
                    // The living marker moves to the next programme, then the one-shot scroll is
                    // re-armed and run.
                    adapter.setTimeInNow(true);
                    adapter.setItemLivingData(adapter.getCurrIndex_living()+1);
                    if (adapter!=null){
                        firstScrollToLiving=adapter.geIsLiving();
                    }
                    scrollToLiving();
                } else {
                    Loger.e("tvcast", "HANDLER_SEND_TAG 不一致：" + HANDLER_SEND_TAG);
                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Pending switch messages are removed, and the null handler makes addTimerMsg and
            // continueTimer return early.
            handler.removeMessages(1);
            handler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        removeTimerMsg();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is re-armed only after a pause cleared it, not on the first resume.
        if (isRemovedHandlerMsg) {
            isRemovedHandlerMsg = false;
            continueTimer();
        }
    }

    /**
     * 切换信息队列
     */
    public void continueTimer() {
        if (handler == null)
            return;
        //只有第一个节目单才需要自己判断时间

        if (!isToday||index!=0)
        return;
        if (sav_list==null||adapter==null)
            return;
        // Stops when the living item is the last one; e.g. with five items and living index 4, 5 >
        // 4 returns, while living index 2 queues the start time of item 3.
        if (adapter.getCurrIndex_living()+1>sav_list.size()-1)
            return;
        // The next programme's start time is formatted by DateUtils.getFormatTime2, and
        // addTimerMsg splits it on ':' into hour and minute.
        addTimerMsg(DateUtils.getFormatTime2(sav_list.get(adapter.getCurrIndex_living()+1).getStartTime()));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showException(String s) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void emptyData() {
        // The refresh state ends before the no-data error replaces the list.
        sav_listview.onRefreshComplete();
        showError(mContext.getResources().getString(R.string.no_program_data_content));
    }

    @Override
    public void showError(String error_msg) {
        // Shows the message and swaps the list for the error layout; initAdapter or a non-empty
        // initTvcastListData swaps back.
        view_error_tv.setText(error_msg);
        layout_error.setVisibility(View.VISIBLE);
        sav_listview.setVisibility(View.GONE);
    }

    public void setIsSendHandlerMsg(boolean isSendHandlerMsg) {
        this.isSendHandlerMsg = isSendHandlerMsg;
    }
}
