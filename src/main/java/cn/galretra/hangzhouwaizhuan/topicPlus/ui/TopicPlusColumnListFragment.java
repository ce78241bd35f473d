/*
 * Shows a paged list of topics for one column, lets the user follow or unfollow a topic, and
 * switches between a loading indicator, an error layout and the list. Pages come from
 * TopicColumnPresenterIml through setHasMoretData and getTopicColumnListData, which fill dataList
 * and the hashData map that the adapter reads. Follow taps from the adapter go to
 * TopicFollowPresenterIml, and the reply arrives in followResult. Pull-to-refresh, load-more and
 * EventBus events for login, logout, scroll-to-top and follow changes all update the same list.
 * The isGetInRefresh, isPullRefresh and isGetBottom flags are cleared in getTopicColumnListData,
 * once a list result arrives.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.TopicColumnListAdapter;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.TopicColumnPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.TopicFollowPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicColumnListView;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicFollowView;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 话题栏目列表
 */
public class TopicPlusColumnListFragment extends NewsListBaseFragment implements TopicColumnListView, TopicFollowView, NewsListBaseFragment.ListViewOperationInterface, TopicColumnListAdapter.TopicFollowListener {
    /**
     * Comes from the "column" bundle entry and may be null; its id and name go to the adapter and
     * logs, falling back to empty strings.
     */
    public Column currentColumn = null;

    /**
     * Bound by the ViewBinder, and set back to null when it unbinds.
     */
    ListViewOfNews topicListFragment;
    Button btnRefresh;
    LinearLayout layoutError;
    ImageView errorIv;
    AVLoadingIndicatorView proNewslist;
    /**
     * 列表分页的id
     */
    private int lastID = 0;
    /**
     * This same list instance is stored under "topiclist" in hashData, so the adapter sees changes
     * made in place; a refresh clears it and load-more appends to it.
     */
    private ArrayList<TopicListBean.ListBean> dataList = new ArrayList<>();
    /**
     * Read by the adapter under the keys "topiclist" and "topicconfig"; both entries are rewritten
     * after every non-empty page.
     */
    private HashMap<String, Object> hashData = new HashMap<>();
    /**
     * Replaced by the config of each non-empty response; until then the "topicconfig" entry holds
     * null.
     */
    private TopicListBean.ConfigBean configBean = null;
    /**
     * 是否正在刷新-防止点击过快
     */
    private boolean isGetInRefresh = false;
    /**
     * 是否下拉刷新 ,区分是否获取最新,或者是下一页
     */
    private boolean isPullRefresh = false;
    /**
     * 是否上拉加载 ,区分是否获取最新,或者是下一页
     */
    private boolean isGetBottom = false;
    //是否添加头部图片
    private boolean isAddTopImage = false;
    /**
     * Created in initViewsAndEvents, or earlier by onMyRefresh if an event arrives first; both are
     * detached in onDestroy.
     */
    private TopicColumnPresenterIml topicColumnPresenterIml;
    private TopicFollowPresenterIml topicFollowPresenterIml;
    private TopicColumnListAdapter topicColumnListAdapter;
    private View headView;
    /**
     * Empty string when there is no account; it is recomputed on each refresh, so a login or
     * logout is picked up.
     */
    private String uid;
    /**
     * The last response kept; its config supplies the attention label used in the follow and
     * unfollow toasts.
     */
    private TopicListBean topicListBean;
    //主题
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.topic_column_list_fragment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        currentColumn = (Column) bundle.getSerializable("column");
        isAddTopImage = bundle.getBoolean("isAddTopImage");
    }

    @Override
    public void showLoading() {
        // Pull-to-refresh and load-more use the list's own loading views, so the central indicator
        // appears only for other loads.
        if (!isPullRefresh && !isGetBottom) {
            if (themeData.themeGray == 1) {
                proNewslist.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else {
                proNewslist.setIndicatorColor(Color.parseColor(themeData.themeColor));
            }
            proNewslist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        proNewslist.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        showError(true);
    }

    /**
     * True hides the spinner and list and shows the error layout; false reverses this and calls
     * showLoading, which still respects the pull and bottom flags.
     */
    public void showError(boolean isVisi) {
        if (isVisi) {
            this.hideLoading();
            layoutError.setVisibility(View.VISIBLE);
            //如果开启灰色模式那么所有的图片都变成灰色
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                // A saturation of 0 removes all colour, so the error image is drawn in grey.
                cm.setSaturation(0);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(colorFilter);
            }
            topicListFragment.setVisibility(View.GONE);
        } else {
            this.showLoading();
            layoutError.setVisibility(View.GONE);
            topicListFragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetError() {
        this.showError(true);
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
    }

    @Override
    public void showException(String msg) {

    }

    @Override
    protected boolean isRefreshData() {
        return true;
    }

    @Override
    protected boolean isGetBootomData() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        //步骤1：注册
        EventBus.getDefault().register(this);
        setListView(topicListFragment, this);
        if (themeData.themeGray == 1) {
            topicListFragment.setLoadingColor(getResources().getColor(R.color.one_key_grey));
            proNewslist.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else {
            proNewslist.setIndicatorColor(Color.parseColor(themeData.themeColor));
            topicListFragment.setLoadingColor(Color.parseColor(themeData.themeColor));
        }
        proNewslist.setVisibility(View.VISIBLE);
        // The uid is taken as a string, or an empty string when getAccountInfo returns null.
        uid = getAccountInfo() != null ? getAccountInfo().getUid() + "" : "";
        // The header image is added only when the bundle asked for it, before setAdapter.
        if (isAddTopImage) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_askbar_recommend_top_image, null);
            topicListFragment.addHeaderView(headView);
        }
        hashData.put("topiclist", dataList);
        hashData.put("topicconfig", configBean);

        // Passing this as the listener routes follow taps back to topicfollow.
        topicColumnListAdapter = new TopicColumnListAdapter(activity, mContext, this, hashData, (currentColumn != null ? currentColumn.getColumnId() + "" : ""), (currentColumn != null ? currentColumn.getColumnName() : ""));
        topicListFragment.setAdapter(topicColumnListAdapter);

        //监测滑动的方向
        listenerListViewScrollOrientation();
        topicColumnPresenterIml = new TopicColumnPresenterIml(this);
        topicFollowPresenterIml = new TopicFollowPresenterIml(this);
        //如果未登录
        if (!readApp.isLogins) {
            getTopicListData();
        }
    }


    //监测滑动的方向
    private void listenerListViewScrollOrientation() {
        // Direction tracking runs only when the resource flag is true and the parent is a
        // NewsViewPagerFragment whose isHomeLocation is set.
        if (!getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof NewsViewPagerFragment) {
            final NewsViewPagerFragment parentFragment = (NewsViewPagerFragment) getParentFragment();
            if (!parentFragment.isHomeLocation) {
                return;
            }
            topicListFragment.setOnDetectScrollListener(new ListViewOfNews.OnDetectScrollListener() {
                @Override
                public void onUpScrolling() {
                    parentFragment.hideShowHomeLocationBtn(true);
                }

                @Override
                public void onDownScrolling() {
                    parentFragment.hideShowHomeLocationBtn(false);
                }

                @Override
                public void onScrollToTop() {
                    parentFragment.hideShowHomeLocationBtn(true);
                }

                @Override
                public void onScrollToBottom() {
                    parentFragment.hideShowHomeLocationBtn(false);
                }
            });
        }
    }

    private void getTopicListData() {
        // Requests the next page, using the current item count as the offset and the last page id;
        // for example, after a first page of 10 items with lastID 57 the call is (uid, 10, 57, 0).
        topicColumnPresenterIml.getTopicColumnListData(uid, dataList.size(), lastID, 0);
    }

    @Override
    public void setHasMoretData(boolean hashMore, int lastIDs, TopicListBean topicListBean) {
        // Stores the has-more flag and the page id for the next getTopicListData call, and shows
        // or hides the load-more footer.
        isHashMore = hashMore;
        lastID = lastIDs;
        this.topicListBean = topicListBean;
        addFootViewForListView(hashMore);
    }

    @Override
    public void getTopicColumnListData(TopicListBean topicListBean) {
        // A null response, a null list and an empty list all take the else branch.
        if (topicListBean != null && topicListBean.getList() != null && topicListBean.getList().size() > 0) {
            this.topicListBean = topicListBean;
            Loger.i(TAG_LOG, TAG_LOG + "-getTopicColumnListData-0-" + topicListBean.getList().size());
            // A refresh replaces the old items instead of appending to them.
            if (isRefresh) {
                dataList.clear();
            }
            dataList.addAll(topicListBean.getList());
            configBean = topicListBean.getConfig();
            hashData.put("topiclist", dataList);
            hashData.put("topicconfig", configBean);
            topicColumnListAdapter.notifyDataSetChanged();
            // A page of 10 or more items keeps the load-more footer, so 10 items show it and 6
            // hide it.
            addFootViewForListView(topicListBean.getList().size() >= 10);
        } else {
            // Even an empty refresh clears stale items; the no-data footer then replaces the
            // load-more footer.
            if (isRefresh) {
                dataList.clear();
            }
            addFootViewForListView(false);
            addNoDataFootViewForListView(true, getResources().getColor(R.color.bg_gray));
        }
        if (topicListFragment != null) {
            topicListFragment.onRefreshComplete();
        }
        // Clearing the flags ends the guard used by the login and logout handlers and lets
        // showLoading show the central indicator again.
        isGetInRefresh = false;
        isPullRefresh = false;
        isGetBottom = false;
    }

    @Override
    public void followResult(String result, int type) {
        try {
            // Expects JSON with a boolean "success" and a string "topicID"; optInt gives 0 when
            // "interestCount" is absent, and only the first matching topic is updated.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getBoolean("success")) {
                int topicID = Integer.valueOf(jsonObject.getString("topicID"));
                //关注或取消关注
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), type == 1 ? getResources().getString(R.string.topic_follow_success, topicListBean.getConfig().getAttention()) : getResources().getString(R.string.topic_un_follow_success, topicListBean.getConfig().getAttention()));
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getTopicID() == topicID) {
                        dataList.get(i).setIsFollow(type);
                        dataList.get(i).setInterestCount(jsonObject.optInt("interestCount"));
                        break;
                    }
                }
                //刷新adapter
                topicColumnListAdapter.notifyDataSetChanged();
            } else {
                //关注或取消关注失败
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), type == 1 ? getResources().getString(R.string.topic_follow_fail, topicListBean.getConfig().getAttention()) : getResources().getString(R.string.topic_un_follow_fail, topicListBean.getConfig().getAttention()));
            }
        } catch (Exception ex) {
            // Missing keys, a non-numeric topicID or bad JSON all end here and show the failure
            // toast.
            ex.printStackTrace();
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), type == 1 ? getResources().getString(R.string.topic_follow_fail, topicListBean.getConfig().getAttention()) : getResources().getString(R.string.topic_un_follow_fail, topicListBean.getConfig().getAttention()));
        }
    }

    @Override
    public void onMyRefresh() {
        // A refresh always asks for offset 0 and page id 0, which starts the list over.
        isPullRefresh = true;
        isGetBottom = false;
        isRefresh = true;
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
            uid = getAccountInfo() != null ? getAccountInfo().getUid() + "" : "";
            if (topicColumnPresenterIml == null) {
                topicColumnPresenterIml = new TopicColumnPresenterIml(this);
            }
            if (topicFollowPresenterIml == null) {
                topicFollowPresenterIml = new TopicFollowPresenterIml(this);
            }
            topicColumnPresenterIml.getTopicColumnListData(uid, 0, 0, 0);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            topicListFragment.onRefreshComplete();
            isGetInRefresh = false;
            isPullRefresh = false;
            showError(true);
        }
    }

    @Override
    public void onMyGetBootom() {
        isPullRefresh = false;
        isGetBottom = true;
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            getTopicListData();
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            addFootViewForListView(false);
        }
    }

    @Override
    public void topicfollow(int topicID, int type) {
        // Needs account info to be present; type 1 selects the follow messages in followResult,
        // and any other value the unfollow ones.
        topicFollowPresenterIml.setTopicFollow(getAccountInfo().getUid() + "", topicID + "", type);
    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void TopicLogin(MessageEvent.LoginInfoMessageEvent login) {
        Loger.i(TAG_LOG, TAG_LOG + "-AskBarLogin-isGetInRefresh-" + isGetInRefresh);
        if (!isGetInRefresh) {
            isGetInRefresh = true;
            onMyRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loginout(MessageEvent.LoginOutInfoMessageEvent loginout) {
        Loger.i(TAG_LOG, TAG_LOG + "-loginout-isGetInRefresh-" + isGetInRefresh);
        if (!isGetInRefresh) {
            isGetInRefresh = true;
            onMyRefresh();
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * 滑动到顶部
     *
     * @param listViewToTop
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ListViewToTop(MessageEvent.ListViewToTopMessageEvent listViewToTop) {
        // The sticky event is removed so that it is not replayed on a later registration; columnID
        // is only logged, and only a visible fragment scrolls.
        EventBus.getDefault().removeStickyEvent(listViewToTop);

        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-0-" + (currentColumn != null ? currentColumn.getColumnId() + "" : "") + "-isVisible()-" + isVisible());
        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-1-" + (currentColumn != null ? currentColumn.getColumnId() + "" : "") + "-isHidden()-" + isHidden());
        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-currentColumn-2-" + (currentColumn != null ? currentColumn.getColumnId() + "" : "") + "," + listViewToTop.columnID);
        if (this.isVisible() && topicListFragment != null) {
            Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-" + listViewToTop.toTop);
            topicListFragment.smoothScrollToTop();
        }
    }

    /**
     * 更新本地预留数据
     *
     * @param dataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateLocalData(MessageEvent.MyTopicFollowsDataMessageEvent dataEvent) {
        // Updates counts locally instead of reloading; an unfollow never goes below 0, so a count
        // of 1 becomes 0 and a count of 0 stays 0.
        if (dataEvent.isUpdate) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getTopicID() == Integer.valueOf(dataEvent.topicID)) {
                    dataList.get(i).setIsFollow(dataEvent.type);
                    if (dataEvent.type == 1) {
                        dataList.get(i).setInterestCount(dataList.get(i).getInterestCount() + 1);
                    } else {
                        dataList.get(i).setInterestCount(dataList.get(i).getInterestCount() - 1 > 0 ? dataList.get(i).getInterestCount() - 1 : 0);
                    }
                    break;
                }
            }
            //刷新adapter
            if (topicColumnListAdapter != null) {
                topicColumnListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Tapping the error layout, unless it is a fast double tap, hides the error, shows the list
     * and spinner, and refreshes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_error:
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                showError(false);
                onMyRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initViewsAndEvents having created both presenters; unregistering stops further
        // events from reaching the destroyed fragment.
        topicColumnPresenterIml.detachView();
        topicFollowPresenterIml.detachView();
        EventBus.getDefault().unregister(this);
    }
}
