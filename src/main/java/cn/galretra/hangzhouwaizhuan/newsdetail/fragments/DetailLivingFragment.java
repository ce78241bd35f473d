/*
 * Shows the paged feed of a live article and relays its header information (status, stream, title,
 * picture) to subscribers as sticky EventBus events. Requests go through getDataFromNet to the
 * presenter, which answers through getLivingData on success or through the showError family on
 * failure. Before each request the caller sets one of isFirstComing, isRefresh or isGetBottom,
 * plus rowNumber and lastFileId. The response reads these flags to choose between posting header
 * info, replacing rows or appending them. getDataFromNet does nothing until onFirstUserVisible has
 * made the presenter, so the first load comes from whichever of that method and initViewsAndEvents
 * finds both presenter and list ready.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.fragments;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.adapter.DetailLivingListAdapter;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.LivingResponseEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.presenter.DetailLivingPresenterIml;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.DetailLivingView;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.widget.FooterView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述： 直播流fragment
 */
public class DetailLivingFragment extends BaseFragment implements ListViewOfNews.OnListViewRefreshListener, ListViewOfNews.OnListViewGetBottomListener, DetailLivingView {

    /**
     * Package-private so the ViewBinder can assign these views; all of them are null after unbind.
     */
    ListViewOfNews seeDetailLivingList;
    TextView empty;
    TypefaceTextView view_error_tv;
    LinearLayout layout_error;
    TextView listview_top;
    AVLoadingIndicatorView mdProLivingProgressbar;
    FrameLayout layoutContent;
    private DetailLivingListAdapter seeDetailLivingListAdapter;
    private ArrayList<LivingResponse.MainEntity> dataList = new ArrayList<>();
    /**
     * Offset of the page to request. It is 0 for the first page, rises by count for each load-more
     * and drops back by count when that load-more fails. For example, after two load-mores it is
     * 40; a failed third goes to 60 and returns to 40.
     */
    private int rowNumber = 0;
    /**
     * Page size. A page of exactly 20 rows sets hasMoreData; any shorter page ends paging.
     */
    private int count = 20;
    /**
     * File id of the last row received, sent with every request; refresh, reorder and retry reset
     * it to 0.
     */
    private int lastFileId = 0;
    private boolean isFirstComing = false;//是否第一次进入该fragment
    private boolean isRefresh = false;//refresh
    private boolean isGetBottom = false;//滑到底部加载更多
    /**
     * Y change of the last ACTION_MOVE. At ACTION_UP a negative value counts as an upward swipe.
     */
    private float mLastDeltaY;
    private DetailLivingPresenterIml detailLivingPresenterIml;
    private FooterView footerView; //手动显示加载更多样式
    /**
     * Read from the arguments. fileId must parse as an int in initViewsAndEvents, and linkID goes
     * with every request.
     */
    private SeeLiving living;
    private String aid;     // 文章id

    private boolean hasMoreData = false; //是否还有下一页数据
    /**
     * Static, so it is shared by every instance. It is set after an upward swipe posts flag 1 and
     * cleared when a first or refresh response posts header info, so repeated swipes post flag 1
     * once per load.
     */
    public static boolean isPostEvent;
    /**
     * One event object is mutated and reposted for every flag and header update. Fields not set by
     * a given post keep their earlier values.
     */
    LivingResponseEvent livingResponseEvent = new LivingResponseEvent();

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.see_detail_living_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        living = (SeeLiving) extras.getSerializable("seeLiving");
        aid = extras.getString("aid");
        Loger.e("DetailLivingFragment aid ",aid);
    }

    /**
     * Tints the spinners grey when themeGray is 1, otherwise with the parsed theme colour. The
     * centre spinner shows only on the first load, while the footer spinner shows on every
     * request.
     */
    @Override
    public void showLoading() {
        if (themeData.themeGray == 1) {
            mdProLivingProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            footerView.setGrayColor(getResources().getColor(R.color.one_key_grey));
        } else {
            mdProLivingProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
            footerView.setGrayColor(Color.parseColor(themeData.themeColor));
        }
        if (isFirstComing) {
            mdProLivingProgressbar.setVisibility(View.VISIBLE);
        }

        if (hasMoreData) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
        }
        footerView.setProgressVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (isFirstComing) {
            mdProLivingProgressbar.setVisibility(View.GONE);
        }
        footerView.setProgressVisibility(View.GONE);
    }

    /**
     * Every failure path ends here. A failed load-more takes its offset back, so the next one asks
     * for the same page, and leaves the rows shown; any other failure posts sticky flag -1 for
     * subscribers. The list's data is left unchanged; its refresh header is closed.
     */
    @Override
    public void showError(String errorMsg) {
        // Every failure path ends here. A failed load-more takes its offset back, so the next one
        // asks for the same page, and leaves the rows shown; any other failure posts sticky flag
        // -1 for subscribers. The list's data is left unchanged; its refresh header is closed.
        if (isGetBottom) {
            rowNumber = rowNumber - count;
        } else {
            livingResponseEvent.flag = -1;
            EventBus.getDefault().postSticky(livingResponseEvent);
        }
        seeDetailLivingList.onRefreshComplete();
    }

    @Override
    public void showException(String errorMsg) {
        // Exceptions and network errors share showError, so they get the same offset rollback and
        // flag -1.
        this.showError(errorMsg);
    }


    @Override
    public void showNetError() {
        showError("");
    }

    private float mStartY = 0.0f;
    private float mLastY = 0.0f;
    /**
     * The application object doubles as the theme holder that supplies the grey flag and theme
     * colour used here.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected void onFirstUserVisible() {
        activity = getActivity();
        // The presenter is made only here, so no request leaves before the page is first seen.
        // isFirstComing makes that first response post header info and drive the centre spinner.
        detailLivingPresenterIml = new DetailLivingPresenterIml(this);
        detailLivingPresenterIml.initialized();
        isRefresh = false;
        isFirstComing = true;
        // A page made out of sight (its view came first) loads now.
        if (seeDetailLivingList != null) {
            getDataFromNet();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        if (themeData.themeGray == 1) {
            seeDetailLivingList.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        } else {
            seeDetailLivingList.setLoadingColor(Color.parseColor(themeData.themeColor));
        }
        view_error_tv.setTextSize(14);
        view_error_tv.setTextColor(getResources().getColor(R.color.gray));
        seeDetailLivingList.setDateByColumnId(Integer.parseInt(living.fileId));
        seeDetailLivingList.setOnRefreshListener(this);
        seeDetailLivingList.setOnGetBottomListener(this);
        // Finishes a tap-to-top started by onScrollTopAndRefresh. When a scroll settles at
        // position 0 with isClickTag set, it starts the refresh and clears the tag.
        seeDetailLivingList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (seeDetailLivingList.getFirstVisiblePosition() == 0
                            && isClickTag) {
                        seeDetailLivingList.onRefreshing();
                        onRefresh();
                        isClickTag = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The footer is built here but joins the list only when a full page arrives, through
        // addFootViewForListView.
        footerView = new FooterView(mContext);
        footerView.setTextView(mContext.getString(R.string.newslist_more_text));
        footerView.setGravity(Gravity.CENTER);
        footerView.setBackgroundResource(R.drawable.list_footer_view_bg);
        if (themeData.themeGray == 1) {
            footerView.setGrayColor(getResources().getColor(R.color.one_key_grey));
        } else {
            footerView.setGrayColor(Color.parseColor(themeData.themeColor));
        }
        seeDetailLivingListAdapter = new DetailLivingListAdapter(mContext, activity, dataList);

        seeDetailLivingList.setAdapter(seeDetailLivingListAdapter);
        // Sends only if the presenter already exists, that is, when the page was shown before its
        // views were bound.
        getDataFromNet();


        // Slides listview_top with the finger, keeping its translation between 0 and minus its
        // height. For example, with height 100 and translation -30, an upward drag of 50 gives
        // -80. A further drag of 40 would give -120, which is out of range, so the bar stays at
        // -80. Returning false lets the list scroll as usual.
        seeDetailLivingList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once detached or unbound, touches are consumed and nothing else happens.
                if (isDetached()) {
                    return true;
                }
                if(listview_top==null){
                    return true;
                }
                float currentY = event.getY();
                float top = listview_top.getTranslationY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mStartY = currentY;
                        mLastY = mStartY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float deltaY = currentY - mLastY;
                        top += deltaY;
                        if (top <= 0 && top >= -listview_top.getHeight()) {
                            listview_top.setTranslationY(top);
                        }
                        mLastY = currentY;
                        mLastDeltaY = deltaY;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mLastDeltaY < 0) { // 手指向上滑动
                            Loger.e("listview touch ","aaaaaaaaaa"+isPostEvent);
                            if (!isPostEvent) {
                                isPostEvent = true;
                                livingResponseEvent.flag = 1;
                                Loger.i(TAG_LOG, TAG_LOG + "---1--" + "点击屏幕重新加载");
                                Loger.e("livingResponseEvent",livingResponseEvent.toString());
                                EventBus.getDefault().postSticky(livingResponseEvent);
                            }
                        } else { // 手指向下滑动
                            Loger.e("listview touch ","bbbbbb");
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Only a non-null response is handled; a null one leaves every view and flag as it was.
     */
    @Override
    public void getLivingData(LivingResponse mLivingResponse) {
        if (mLivingResponse != null) {
            layoutContent.setVisibility(View.VISIBLE);
            if(seeDetailLivingList!=null)
                seeDetailLivingList.setVisibility(View.VISIBLE);
            //根据main是否为空组装直播信息
            if (mLivingResponse.getMain() != null) {
                // Header info is built only for the first load or a refresh; load-more pages never
                // change it.
                if (isRefresh || isFirstComing) {
                    livingResponseEvent.flag = 0;
                    livingResponseEvent.liveStatus = mLivingResponse.getMain().getLiveStatus();
                    livingResponseEvent.isRefresh = isRefresh;
                    if (mLivingResponse.getMain() != null) {
                        livingResponseEvent.liveStream = mLivingResponse.getMain().getLiveStream();
                        livingResponseEvent.articleInfo = mLivingResponse.getMain().articleInfo;
                    }
                    abstractTitle = mLivingResponse.getMain().getContent();
                    livingResponseEvent.liveTitle = abstractTitle;
                    //获取图片抽象地址
                    if (mLivingResponse.getMain().getAttachments() != null && mLivingResponse.getMain().getAttachments().getPics() != null && mLivingResponse.getMain().getAttachments().getPics().size() >= 1) {
                        String headerImgUrl = mLivingResponse.getMain().getAttachments().getPics().get(0);
                        if (headerImgUrl != null && !headerImgUrl.equals("")) {
                            abstractImageUrl = headerImgUrl;
                            livingResponseEvent.headerImgUrl = headerImgUrl;
                        } else {
                            livingResponseEvent.headerImgUrl = "";
                        }
                    }
                }
            } else {
                if (isRefresh || isFirstComing) {
                    livingResponseEvent.liveTitle = getResources().getString(R.string.live_no_submit);
                    livingResponseEvent.publish = 0;
                    livingResponseEvent.isRefresh = isRefresh;
                }

            }
            if (isRefresh || isFirstComing) {
                // A new header post re-arms the upward-swipe flag-1 post.
                isPostEvent = false;
                // 直播信息
                EventBus.getDefault().postSticky(livingResponseEvent);
            }

            //根据记者发布列表判断 是否显示加载更多
            List<LivingResponse.MainEntity> expeditorList = mLivingResponse.getList();

            if (expeditorList != null && expeditorList.size() > 0) {
                if(isRefresh){
                    dataList.clear();
                }
                // For example, 20 rows set hasMoreData and show the footer, while 13 rows clear it
                // and remove the footer.
                hasMoreData = expeditorList.size()==count?true:false;
                addFootViewForListView(hasMoreData);
                dataList.addAll(mLivingResponse.getList());
                // The next request continues after this row.
                lastFileId = mLivingResponse.getList().get(mLivingResponse.getList().size() - 1).getFileID();
                seeDetailLivingListAdapter.setDataList(dataList);
                layout_error.setVisibility(View.GONE);
                seeDetailLivingList.setVisibility(View.VISIBLE);
            } else {
                // An empty or missing page hides the list and shows the error layout, except after
                // a load-more, which keeps the rows already shown. dataList is cleared only for a
                // refresh.
                if (isRefresh) {//无数据
                    dataList.clear();
                }
                addFootViewForListView(false);
                if (!isGetBottom) {
                    layout_error.setVisibility(View.VISIBLE);
                    seeDetailLivingList.setVisibility(View.GONE);
                }
            }
            seeDetailLivingList.onRefreshComplete();
        }
    }

    /**
     * 刷新
     */
    public void onRefresh() {
        // Offline, the refresh stops with flag -1 and leaves the paging fields unchanged.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showShort(mContext.getApplicationContext(), getResources().getString(R.string.base_check_net_setting));
            livingResponseEvent.flag = -1;
            Loger.i(TAG_LOG, TAG_LOG + "--1--" + "点击屏幕重新加载");
            EventBus.getDefault().postSticky(livingResponseEvent);
            return;
        }
        // Resets paging so the response replaces the rows instead of appending them.
        rowNumber = 0;
        lastFileId = 0;
        isRefresh = true;
        isFirstComing = false;
        isGetBottom = false;

        getDataFromNet();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onGetBottom() {
        // Offline, this only shows a toast; no flag is posted and no offset changes.
        if (!NetworkUtils.isNetworkAvailable(mContext.getApplicationContext())) {
            ToastUtils.showShort(mContext.getApplicationContext(), getResources().getString(R.string.base_check_net_setting));
            return;
        }
        if (hasMoreData) {
            isRefresh = false;
            isFirstComing = false;
            isGetBottom = true;
            // The offset advances before the request; showError takes it back if the request
            // fails.
            rowNumber = rowNumber + count;
            getDataFromNet();
        }
    }

    /**
     * 根据有无更多数据，添加加载更多的footer
     *
     * @param hasMoreData
     */
    private void addFootViewForListView(boolean hasMoreData) {
        if (hasMoreData) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_text));
            // Adds the footer only when the list does not already report exactly one footer, so it
            // is not added twice.
            if (seeDetailLivingList.getFooterViewsCount() != 1) {
                seeDetailLivingList.addFooterView(footerView);
            }
        } else {
            if ( seeDetailLivingList !=  null && footerView!= null){
                seeDetailLivingList.removeFooterView(footerView);
            }

        }
    }

    /**
     * 请求数据
     */
    private void getDataFromNet() {


        // No-op while the presenter is null, that is, before first visibility or after
        // onDestroyView. Screen size is passed first. The host activity must be a
        // LivingListItemDetailActivity, whose isDesc sets the order.
        if (detailLivingPresenterIml != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            detailLivingPresenterIml.setSize(point);
            detailLivingPresenterIml.getLivingDataIml(
                    living.linkID, lastFileId, rowNumber,aid,((LivingListItemDetailActivity) getActivity()).isDesc);
        }
    }

    private String abstractTitle;
    private String abstractImageUrl;

    /**
     * Null until a first or refresh response carries a main entry.
     */
    public String getAbstractTitle() {
        return abstractTitle;
    }

    /**
     * Stays null until a first or refresh response has a non-empty first picture; an empty one
     * leaves the earlier value.
     */
    public String getLivingAbstractTopImage() {
        return abstractImageUrl;
    }


    @Override
    public void onDestroyView() {
        // After this, a late getDataFromNet call is a no-op. Views are unbound only after
        // super.onDestroyView. The presenter is null if the page was never shown.
        if (detailLivingPresenterIml != null) {
            detailLivingPresenterIml.detachView();
        }
        detailLivingPresenterIml = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Set by onScrollTopAndRefresh and cleared by the scroll listener once its refresh has
     * started.
     */
    private boolean isClickTag = false;

    public void onScrollTopAndRefresh() {
        isClickTag = true;
        // Already at the top, it refreshes at once. Otherwise it scrolls up and leaves the refresh
        // to the scroll listener.
        if (seeDetailLivingList.getFirstVisiblePosition() == 0) {
            seeDetailLivingList.onRefreshing();
            onRefresh();
        } else {
            seeDetailLivingList.smoothScrollToTop();
        }
    }

    /**
     * 实况文章详情中切换按钮排序刷新直播列表
     */
    public void liveListDataOrder(int orderIndex) {
        // Resets paging like a refresh, but without the network check or the refresh header.
        rowNumber = 0;
        lastFileId = 0;
        isRefresh = true;
        isFirstComing = false;
        isGetBottom = false;

        if (seeDetailLivingList.getFirstVisiblePosition() > 0) {
            seeDetailLivingList.smoothScrollToTop();
        }
        ((LivingListItemDetailActivity) getActivity()).updateLiveOrderInfo(orderIndex == 0 ? 1 :0);
        getDataFromNet();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_error:
                // Tapping the error layout retries as a refresh; offline, it posts flag -1 like
                // onRefresh.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.base_check_net_setting));
                    livingResponseEvent.flag = -1;
                    Loger.i(TAG_LOG, TAG_LOG + "--1--" + "点击屏幕重新加载");
                    EventBus.getDefault().postSticky(livingResponseEvent);
                    return;
                }
                rowNumber = 0;
                lastFileId = 0;
                isRefresh = true;
                isFirstComing = false;
                isGetBottom = false;

                getDataFromNet();
                break;
            default:
                break;
        }
    }
}
