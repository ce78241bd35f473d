/*
 * Shows the current user's ask-bar questions in a refreshable list that loads more at the bottom.
 * The first list comes in through the bundle. After that, onMyRefresh and onMyGetBootom ask the
 * presenter for a page using pageNum and uid, and the presenter answers through
 * getMyAskBarQuestionList. The isRefresh and isGetMore flags are set before each request, and that
 * callback reads them to decide whether to replace the list or append to it.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.adapter.MyAskBarQuestionListAdatper;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarQuestionBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.presenter.MyAskBarPresenterIml;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.MyAskBarQuestionView;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAskBarQuestionListFragment extends NewsListBaseFragment implements MyAskBarQuestionView, NewsListBaseFragment.ListViewOperationInterface {
    ListViewOfNews lvMyAskbarQuestions;
    View llMyAskbarPlusNoData;
    ImageView errorIv;
    private List<MyAskBarQuestionBean.ListEntity> myAskBarQuestionBeanList = new ArrayList<>();
    private MyAskBarQuestionListAdatper myAskBarQuestionListAdatper;
    //主题色工具类
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Set by onMyRefresh so the callback replaces the list; isGetMore is the matching flag for
     * appending.
     */
    private boolean isRefresh=false;
    private boolean isGetMore=false;
    private MyAskBarPresenterIml myAskBarPresenterIml;
    /**
     * Page index sent with the next request: onMyRefresh resets it to 0, and each non-empty answer
     * adds one, so load-more asks for the page after the last one received.
     */
    private int pageNum=1;
    private String uid;
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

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
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_askbar_questionlist;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Replaces the default empty list with the one passed under this key; if the key is absent
        // the field becomes null, which the visibility checks in initViewsAndEvents treat like an
        // empty list.
        myAskBarQuestionBeanList= (ArrayList<MyAskBarQuestionBean.ListEntity>) extras.getSerializable("my_askbar_question_list_data");
    }
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Registers the list with the base class together with this fragment, whose onMyRefresh
        // and onMyGetBootom implement ListViewOperationInterface.
        setListView(lvMyAskbarQuestions,this);
        // Without an account the uid sent with every request is the text "-1"; otherwise it is the
        // account's uid turned into text.
        if(getAccountInfo()!=null){
            uid=getAccountInfo().getUid()+"";
        }else {
            uid=-1+"";
        }
        // The presenter takes this fragment as its view and answers through
        // getMyAskBarQuestionList; onDestroy detaches it.
        myAskBarPresenterIml = new MyAskBarPresenterIml(mContext, this);
        myAskBarQuestionListAdatper=new MyAskBarQuestionListAdatper(mContext,myAskBarQuestionBeanList);
        lvMyAskbarQuestions.setAdapter(myAskBarQuestionListAdatper);
        // The two visibilities are always opposite: a null or empty initial list shows only the
        // empty-state view, and any entries show only the list.
        llMyAskbarPlusNoData.setVisibility(myAskBarQuestionBeanList != null && myAskBarQuestionBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        lvMyAskbarQuestions.setVisibility(myAskBarQuestionBeanList != null && myAskBarQuestionBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        // A themeGray of 1 greys the error image with a zero-saturation colour matrix and uses a
        // fixed grey for loading; any other value parses themeColor, which Color.parseColor
        // rejects with an exception if the string is not a valid colour.
        if (themeData.themeGray == 1) {
            ColorMatrix mx = new ColorMatrix();
            mx.setSaturation(0);
            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(mx);
            errorIv.setColorFilter(grayColorFilter);
            lvMyAskbarQuestions.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        } else {
            lvMyAskbarQuestions.setLoadingColor(Color.parseColor(themeData.themeColor));
        }
    }
    @Override
    protected void onFirstUserVisible() {

    }
    @Override
    protected void onUserVisible() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showException(String msg) {

    }
    @Override
    public void showNetError() {

    }
    @Override
    protected void onUserInvisible() {

    }
    @Override
    public void onMyRefresh() {
        // Offline, no request is made, so the refresh state is ended here;
        // getMyAskBarQuestionList, which normally ends it, will not run.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
            isRefresh=true;
            isGetMore=false;
            pageNum=0;
            myAskBarPresenterIml.getMyAskBarQuestionListData(pageNum+"",uid);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            lvMyAskbarQuestions.onRefreshComplete();
        }
    }
    @Override
    public void onMyGetBootom() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            isRefresh=false;
            // Requests the current pageNum without changing it; pageNum moves only when a
            // non-empty page comes back.
            isGetMore=true;
            myAskBarPresenterIml.getMyAskBarQuestionListData(pageNum+"",uid);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            addFootViewForListView(false);
        }
    }
    @Override
    public void getMyAskBarQuestionList(List<MyAskBarQuestionBean.ListEntity> data) {
        // Worked case: a refresh that returns 10 items replaces the list, moves pageNum from 0 to
        // 1 and keeps the footer because 10 >= 10; a following load-more that returns 4 items
        // appends them, moves pageNum to 2 and hides the footer because 4 < 10.
        if(data!=null&&data.size()>0){
            pageNum++;
            if(isRefresh){
                myAskBarQuestionBeanList.clear();
                myAskBarQuestionBeanList.addAll(data);
            } else {
                //隐藏加载更多
                addFootViewForListView(false);
            }
            if(isGetMore){
                myAskBarQuestionBeanList.addAll(data);
            }
            // Final footer decision for any non-empty page, shown only for at least 10 items; it
            // overrides the hide done in the non-refresh branch above.
            addFootViewForListView(data.size() >= 10);
            // The flags are cleared only after a non-empty answer; after an empty one they keep
            // their values until the next request sets them.
            isRefresh = false;
            isGetMore = false;
            myAskBarQuestionListAdatper.notifyDataSetChanged();
        }else {
            // An empty answer to a refresh empties the list and switches to the empty-state view;
            // an empty load-more answer only hides the footer and leaves the list unchanged.
            if(isRefresh){
                myAskBarQuestionBeanList.clear();
                myAskBarQuestionListAdatper.notifyDataSetChanged();
                llMyAskbarPlusNoData.setVisibility(View.VISIBLE);
                lvMyAskbarQuestions.setVisibility(View.GONE);
            }
            addFootViewForListView(false);
        }
        // Runs for every answer, empty or not, and ends the list's refresh state.
        lvMyAskbarQuestions.onRefreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myAskBarPresenterIml.detachView();
    }
}
