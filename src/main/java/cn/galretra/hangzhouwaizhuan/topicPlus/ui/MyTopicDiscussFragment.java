/*
 * Shows the user's topic discussion posts in a pull-to-refresh list with load-more paging. The
 * first page arrives through the fragment arguments; later pages come from MyTopicPresenterIml,
 * which calls back into getTopicDiscussList. The refresh, load-more and sticky-event paths set
 * isRefresh and isGetMore just before each request, and the callback uses them to decide whether
 * to replace or extend the list it shares with the adapter. pageNum is the page the next load-more
 * asks for, and each refresh resets it to 0.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.MyTopicDiscussListAdatper;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.MyTopicPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.MyTopicDiscussView;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 话题评价列表（个人中心）
 */

public class MyTopicDiscussFragment extends NewsListBaseFragment implements MyTopicDiscussView ,NewsListBaseFragment.ListViewOperationInterface{

    ListViewOfNews lvMyTopicDiscuss;
    View llMyTopicDiscussNoData;

    public Account account;
    private String uid;

    private MyTopicDiscussListAdatper myTopicDiscussListAdatper;
    private MyTopicPresenterIml myTopicPresenterIml;
    /**
     * After getBundleExtras this instance is handed to the adapter, so the callback edits it in
     * place and then calls notifyDataSetChanged.
     */
    private ArrayList<TopicDetailDiscussListResponse.ListEntity> myTopicDiscussBeanList = new ArrayList<>();

    private boolean isRefresh = false;
    private boolean isGetMore = false;
    private int pageNum = 1;

    private boolean isHasTopicDetail = false;

    private ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);

    ImageView errorIv;

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Replaces the default empty list; if the key is absent this becomes null, and
        // initViewsAndEvents then shows the no-data view.
        myTopicDiscussBeanList = (ArrayList<TopicDetailDiscussListResponse.ListEntity>) bundle.getSerializable("my_topic_discuss_list_data");
        isHasTopicDetail = bundle.getBoolean("isHasTopicDetail",false); //是否显示帖名
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_topic_discuss_list;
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
        setListView(lvMyTopicDiscuss, this);
        account = getAccountInfo();
        // Without an account, the requests use "-1" as the uid.
        if (getAccountInfo() != null) {
            uid = getAccountInfo().getUid() + "";
        }else {
            uid = "-1";
        }

        myTopicPresenterIml = new MyTopicPresenterIml(mContext,this);

        myTopicDiscussListAdatper = new MyTopicDiscussListAdatper(mContext,myTopicDiscussBeanList,account,isHasTopicDetail);
        lvMyTopicDiscuss.setAdapter(myTopicDiscussListAdatper);
        // Both visibilities are decided here from the argument list: a null or empty list shows
        // the no-data view and hides the list.
        llMyTopicDiscussNoData.setVisibility(myTopicDiscussBeanList != null && myTopicDiscussBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        lvMyTopicDiscuss.setVisibility(myTopicDiscussBeanList != null && myTopicDiscussBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        //灰色主题
        if (themeData.themeGray == 1){
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns the no-data image grey to match the gray theme.
            cm.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
            errorIv.setColorFilter(colorFilter);
            lvMyTopicDiscuss.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        }else {
            // themeColor must be a string Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            lvMyTopicDiscuss.setLoadingColor(Color.parseColor(themeData.themeColor));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myTopicPresenterIml.detachView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registering delivers any pending sticky MyTopicFollowsDataMessageEvent at once, so an
        // update posted while the fragment was paused is handled on the next resume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void UpdateMyDiscuss(MessageEvent.MyTopicFollowsDataMessageEvent event) {
        updateMyFollow(event.isUpdate);
    }

    /**
     * Only a true flag triggers a reload; it restarts from page 0 like a pull-to-refresh but skips
     * the network check.
     */
    public void updateMyFollow(boolean isUpdate) {
        if (isUpdate) {
            isRefresh = true;
            isGetMore = false;
            pageNum = 0;
            myTopicPresenterIml.getTopicDiscussListData(""+uid,""+pageNum);
        }
    }

    @Override
    public void getTopicDiscussList(TopicDetailDiscussListResponse topicListBean) {
        // A null response only stops the refresh indicator below.
        if(topicListBean != null){
            myTopicDiscussListAdatper.setConfigBean(topicListBean.getConfig());
            if(topicListBean.getList() != null && topicListBean.getList().size()>0){
                // Example: a refresh returning 10 items moves pageNum from 0 to 1, replaces the
                // list with those 10 and shows the footer; a following load-more returning 4
                // appends them, making 14, and the footer stays because the check uses the whole
                // list size.
                pageNum = pageNum + 1;
                if(isRefresh){
                    myTopicDiscussBeanList.clear();
                    myTopicDiscussBeanList.addAll(topicListBean.getList());
                }else {
                    // For a load-more the footer is first removed, then set again below from the
                    // list size.
                    addFootViewForListView(false);
                }
                if(isGetMore){
                    myTopicDiscussBeanList.addAll(topicListBean.getList());
                }
                addFootViewForListView(myTopicDiscussBeanList.size()<10?false:true);

                isRefresh = false;
                isGetMore = false;

                myTopicDiscussListAdatper.notifyDataSetChanged();
            }else {
                // An empty page clears the list only when it answered a refresh; for a load-more
                // the existing items stay, the footer is removed and pageNum does not advance.
                if(isRefresh){
                    myTopicDiscussBeanList.clear();
                    myTopicDiscussListAdatper.notifyDataSetChanged();
                }
                addFootViewForListView(false);
            }
        }
        lvMyTopicDiscuss.onRefreshComplete();
    }

    @Override
    public void onMyRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
            isRefresh = true;

            isGetMore = false;
            pageNum = 0;
            myTopicPresenterIml.getTopicDiscussListData(""+uid,""+pageNum);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            // Offline, the pull indicator is stopped here because no response will arrive to stop
            // it.
            lvMyTopicDiscuss.onRefreshComplete();
        }
    }

    @Override
    public void onMyGetBootom() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            isRefresh = false;
            isGetMore = true;
            // Requests the page pageNum points to, which getTopicDiscussList advanced after the
            // last non-empty page.
            myTopicPresenterIml.getTopicDiscussListData(""+uid,""+pageNum);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                    getResources().getString(R.string.network_error));
            // Removing the footer ends the load-more state when no request can be sent.
            addFootViewForListView(false);
        }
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
