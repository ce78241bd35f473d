/*
 * Shows the user's followed ask-bar entries as a pull-to-refresh list that loads more pages. It
 * starts from the list the hosting activity passes in its arguments, then asks the presenter for
 * pages by page number and user id. The presenter answers through getMyAskBarFollowsList, which
 * merges each page according to the isRefresh and isGetMore flags set just before the request. A
 * sticky EventBus event, received only between onResume and onPause, can also trigger a refresh
 * from page 0.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.graphics.Color;
import android.os.Bundle;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.adapter.MyAskBarFollowsListAdatper;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarFollowsBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.presenter.MyAskBarPresenterIml;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.MyAskBarFollowsView;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 感兴趣的(关注)
 */

public class MyAskBarFollowsListFragment extends NewsListBaseFragment implements MyAskBarFollowsView,
        NewsListBaseFragment.ListViewOperationInterface {

    /**
     * Assigned by the generated view binder. It holds the pull-to-refresh list whose loading color
     * and adapter are set in initViewsAndEvents.
     */
    ListViewOfNews lvMyAskbarFollows;

    private MyAskBarPresenterIml myAskBarPresenterIml;
    /**
     * Backing list shown by the adapter. After the adapter is built, this class only clears and
     * appends to it in place and never reassigns it, so the instance given to the adapter is the
     * one that changes.
     */
    private List<MyAskBarFollowsBean.ListEntity> myAskBarFollowsBeanList = new ArrayList<>();
    private MyAskBarFollowsListAdatper myAskBarFollowsListAdatper;
    private String uid;
    private boolean isRefresh = false; // 是否下拉刷新标志
    private boolean isGetMore = false; // 是否上拉加载标志
    /**
     * Worked case: a refresh resets this to 0 and each non-empty response adds 1, so after a
     * refresh returns page 0, the next load-more asks for page 1.
     */
    private int pageNum = 1; // 每次下拉刷新，都从第0页开始；每次上拉加载，都从第pageNum页开始；
    private int dialogColor;
    private ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_askbar_followslist;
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
    protected void getBundleExtras(Bundle bundle) {
        // Takes the follows list the activity stored under this key, so the first screen shows
        // data without a new request. The cast relies on an ArrayList having been stored.
        myAskBarFollowsBeanList = (ArrayList<MyAskBarFollowsBean.ListEntity>) bundle.getSerializable("my_askbar_follows_list_data");
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setListView(lvMyAskbarFollows, this);

        //下拉等待UI颜色
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        // The spinner color follows the theme: themeGray 1 uses the grey resource, 0 parses the
        // theme's color string, and any other value falls back to the default theme color
        // resource.
        lvMyAskbarFollows.setLoadingColor(dialogColor);

        // Requests need a user id string. Without account info, the literal "-1" is sent instead.
        if (getAccountInfo() != null) {
            uid = "" + getAccountInfo().getUid();
        } else {
            uid = "-1";
        }
        myAskBarPresenterIml = new MyAskBarPresenterIml(mContext, this);
        myAskBarFollowsListAdatper = new MyAskBarFollowsListAdatper(mContext, myAskBarFollowsBeanList);
        lvMyAskbarFollows.setAdapter(myAskBarFollowsListAdatper);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed. Because the subscriber is sticky, the last posted
        // follows-update event is delivered again on each registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMyRefresh() {
        // Without a network no request is made. A toast is shown and onRefreshComplete ends the
        // pull indicator, leaving the list and the page number unchanged.
        if (NetworkUtils.isNetworkAvailable(mContext))
        {
            Loger.i(TAG_LOG,TAG_LOG+"-onMyRefresh-");
            isRefresh = true;
            isGetMore = false;
            pageNum = 0;
            myAskBarPresenterIml.getMyAskBarFollowsListData("" + pageNum, uid);
        }else
        {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.network_error));
            lvMyAskbarFollows.onRefreshComplete();
        }
    }

    @Override
    public void onMyGetBootom() {

        // Load-more requests the current pageNum without changing it, because the number only
        // advances when a non-empty page comes back. Offline, the footer is set with false
        // instead.
        if (NetworkUtils.isNetworkAvailable(mContext))
        {
            isRefresh = false;
            isGetMore = true;
            myAskBarPresenterIml.getMyAskBarFollowsListData("" + pageNum, uid);
        }else
        {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getResources().getString(R.string.network_error));
            addFootViewForListView(false);
        }
    }

    @Override
    public void getMyAskBarFollowsList(List<MyAskBarFollowsBean.ListEntity> followsBeanList) {
        // For a non-empty page, advance pageNum, then replace the list on refresh or append on
        // load-more. Fewer than 10 items passes false to the footer, 10 or more passes true.
        // Example: 7 items after a refresh give pageNum 1, a list of those 7, and footer false.
        if (null != followsBeanList && followsBeanList.size() > 0) {
            pageNum++;
            if (isRefresh) {
                myAskBarFollowsBeanList.clear();
                myAskBarFollowsBeanList.addAll(followsBeanList);
            }
            if (isGetMore) {
                myAskBarFollowsBeanList.addAll(followsBeanList);
            }
            if (followsBeanList.size() < 10)
                addFootViewForListView(false);
            else
                addFootViewForListView(true);
            // Both flags are cleared, so a response not started by a refresh or load-more changes
            // no list entries.
            isRefresh = false;
            isGetMore = false;
            myAskBarFollowsListAdatper.notifyDataSetChanged();
        } else {
            // For an empty or null page, a refresh empties the list so old entries disappear. On
            // load-more, the list and pageNum stay as they were, and the flags are not cleared on
            // this path.
            if (isRefresh) {
                myAskBarFollowsBeanList.clear();
                myAskBarFollowsListAdatper.notifyDataSetChanged();
            }
            addFootViewForListView(false);
        }
        // Runs after both branches, so the pull indicator stops whatever the response held.
        lvMyAskbarFollows.onRefreshComplete();
    }

    /**
     * Same request as a pull refresh from page 0, but without the network check. Nothing happens
     * when isUpdate is false.
     */
    public void updateMyFollows(boolean isUpdate) {
        if (isUpdate) {
            isRefresh = true;
            isGetMore = false;
            pageNum = 0;
            myAskBarPresenterIml.getMyAskBarFollowsListData("" + pageNum, uid);
        }
    }

    @Subscribe(sticky = true)
    public void UpdateMyFollows(MessageEvent.MyAskBarFollowsDataMessageEvent myAskBarFollowsDataMessageEvent) {
        updateMyFollows(myAskBarFollowsDataMessageEvent.isUpdate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from the presenter created in initViewsAndEvents.
        myAskBarPresenterIml.detachView();
    }



    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
