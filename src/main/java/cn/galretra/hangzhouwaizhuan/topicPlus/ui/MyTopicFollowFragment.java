/*
 * Shows the topics the user follows in a pull-to-refresh list with load-more paging. The list is
 * filled first from the fragment arguments and then by MyTopicPresenterIml through getTopicFollow.
 * The adapter reads the list and the latest config from hashData, so each response rewrites both
 * keys before the adapter is notified. isRefresh and isGetMore, set just before each request,
 * decide whether a response replaces or extends the list; pageNum, reset to 0 on refresh, is the
 * page the next load-more requests. EventBus stays registered from view setup until onDestroy, so
 * update events are handled even while the fragment is paused.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.graphics.Color;
import android.os.Bundle;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.MyTopicFollowListAdatper;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.MyTopicPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.MyTopicFollowView;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 话题关注列表（个人中心）
 */

public class MyTopicFollowFragment extends NewsListBaseFragment implements MyTopicFollowView, NewsListBaseFragment.ListViewOperationInterface {

    ListViewOfNews lvMyTopicFollow;

    private String uid;
    private String columnName;

    private MyTopicFollowListAdatper myTopicFollowListAdatper;
    private MyTopicPresenterIml myTopicPresenterIml;

    private ArrayList<TopicListBean.ListBean> myTopicFollowBeanList = new ArrayList<>();
    /**
     * Stays null until the first response arrives, so the adapter starts without a config.
     */
    private TopicListBean.ConfigBean configBean = null;
    /**
     * Data source for the adapter, under the keys "topiclist" and "topicconfig". getTopicFollow
     * sets them to the accumulated list and the latest response's config.
     */
    private HashMap<String, Object> hashData = new HashMap<>();

    private boolean isRefresh = false;
    private boolean isGetMore = false;
    private int pageNum = 1;

    private ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);

    @Override
    protected void getBundleExtras(Bundle bundle) {
        myTopicFollowBeanList = (ArrayList<TopicListBean.ListBean>) bundle.getSerializable("my_topic_follow_list_data");
        // Passed unchanged to the adapter.
        columnName = (String) bundle.getSerializable("column_name");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_topic_follow_list;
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

        setListView(lvMyTopicFollow, this);
        //灰色主题
        if (themeData.themeGray == 1) {
            lvMyTopicFollow.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        } else {
            // themeColor must be a string Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            lvMyTopicFollow.setLoadingColor(Color.parseColor(themeData.themeColor));
        }
        if (getAccountInfo() != null) {
            uid = getAccountInfo().getUid() + "";
        } else {
            // Without an account, the requests use "-1" as the uid.
            uid = "-1";
        }

        myTopicPresenterIml = new MyTopicPresenterIml(mContext, this);

        // The list stored here is the instance getBundleExtras set, and it is the same one the
        // callback later clears and extends.
        hashData.put("topiclist", myTopicFollowBeanList);
        hashData.put("topicconfig", configBean);

        myTopicFollowListAdatper = new MyTopicFollowListAdatper(getActivity(), mContext, hashData, columnName);

        lvMyTopicFollow.setAdapter(myTopicFollowListAdatper);

        // A sticky MyTopicFollowsDataMessageEvent posted earlier is delivered during this call, so
        // a pending update can start a refresh right away; this relies on the presenter being
        // created above.
        EventBus.getDefault().register(this);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myTopicPresenterIml.detachView();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(sticky = true)
    public void UpdateMyFollows(MessageEvent.MyTopicFollowsDataMessageEvent event) {
        updateMyFollow(event.isUpdate);
    }

    /**
     * Only a true flag reloads, restarting from page 0 like a pull-to-refresh but without the
     * network check.
     */
    public void updateMyFollow(boolean isUpdate) {
        if (isUpdate) {
            isRefresh = true;
            isGetMore = false;
            pageNum = 0;
            myTopicPresenterIml.getTopicFollowListData("" + uid, "" + pageNum);
        }
    }

    @Override
    public void getTopicFollow(TopicListBean topicListBean) {
        // An empty but non-null list still takes this branch: pageNum advances, a refresh clears
        // the list, and the footer is hidden.
        if (topicListBean != null && topicListBean.getList() != null)  {
            pageNum = pageNum + 1;
            if (isRefresh) {
                myTopicFollowBeanList.clear();
                myTopicFollowBeanList.addAll(topicListBean.getList());
            }
            if (isGetMore) {
                myTopicFollowBeanList.addAll(topicListBean.getList());
            }
            // The footer follows this page's size, not the total: a load-more returning 3 items
            // appends them and hides the footer, while a page of 10 or more keeps load-more
            // available.
            addFootViewForListView(topicListBean.getList().size() < 10 ? false : true);

            isRefresh = false;
            isGetMore = false;

            hashData.put("topiclist", myTopicFollowBeanList);
            // The config always comes from the newest response, including load-more pages.
            hashData.put("topicconfig", topicListBean.getConfig());
            myTopicFollowListAdatper.notifyDataSetChanged();
        } else {
            // A null response or null list clears the items only for a refresh; pageNum is left
            // unchanged.
            if (isRefresh) {
                myTopicFollowBeanList.clear();
                myTopicFollowListAdatper.notifyDataSetChanged();
            }
            addFootViewForListView(false);
        }

        lvMyTopicFollow.onRefreshComplete();
    }

    @Override
    public void onMyRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
            isRefresh = true;

            isGetMore = false;
            pageNum = 0;
            myTopicPresenterIml.getTopicFollowListData("" + uid, "" + pageNum);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            // Offline, the pull indicator is stopped here because no response will arrive to stop
            // it.
            lvMyTopicFollow.onRefreshComplete();
        }
    }

    @Override
    public void onMyGetBootom() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            isRefresh = false;
            isGetMore = true;
            // Requests the page pageNum points to, which getTopicFollow advanced after the last
            // non-null response.
            myTopicPresenterIml.getTopicFollowListData("" + uid, "" + pageNum);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                    getResources().getString(R.string.network_error));
            // Removing the footer ends the load-more state when no request can be sent.
            addFootViewForListView(false);
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showException(String s) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNetError() {

    }
}
