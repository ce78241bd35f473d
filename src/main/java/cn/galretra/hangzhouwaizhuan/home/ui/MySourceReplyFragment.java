/*
 * Shows the signed-in user's replies as a paged list with pull-to-refresh and load-more. A
 * presenter fetches pages for the uid and returns them through getMySourceReplyList. The first
 * load and refreshes replace the adapter's rows, while load-more appends them; isRefresh and
 * firstLoadData carry that choice from the request to its result. After every replacing load, a
 * signed GET request asks the server to clear the new-reply status, and its outcome is only
 * logged. An empty replacing page shows the error layout, and tapping that layout requests the
 * first page again.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.model.MySourceReplyListResponse;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.presenter.MySourceReplyPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.MySourceReplyListAdatper;
import cn.galretra.hangzhouwaizhuan.home.view.MySourceReplyView;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class MySourceReplyFragment extends NewsListBaseFragment implements NewsListBaseFragment.ListViewOperationInterface, MySourceReplyView, View.OnClickListener {
    ListViewOfNews lvMyTipoffs;
    private MySourceReplyListAdatper mySourceReplyListAdatper;
    private MySourceReplyPresenterIml mySourceReplyPresenterIml;
    private ArrayList<MySourceReplyListResponse> mySourceReplyList = new ArrayList<>();
    /**
     * Set by the refresh and load-more handlers before each request and read when the result
     * arrives. It keeps its last value until one of those handlers runs again.
     */
    private boolean isRefresh = false;
    private boolean isGetMore = false;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    private String uid;
    private String columnName;
    AVLoadingIndicatorView avloadingprogressbar;
    LinearLayout layout_error;
    TypefaceTextView view_error_tv;

    /**
     * Passed as the first argument to AESCrypt.encrypt when signing the clear-status request. The
     * key parameter of the two methods below shadows it, so those methods reach it through
     * this.key.
     */
    private String key = "YOUR_SIGN_KEY";

    /**
     * True until the first result arrives, so the initial load replaces the list even though
     * isRefresh is false.
     */
    private boolean firstLoadData=true;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_tipoffs_list;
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
    public void showLoading() {
        avloadingprogressbar.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        avloadingprogressbar.setVisibility(View.GONE);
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
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String msg) {
        avloadingprogressbar.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
        view_error_tv.setText("暂无更多数据");
    }

    @Override
    public void getMySourceReplyList(ArrayList<MySourceReplyListResponse> mySourcePublishList) {
        // Appends only for a load-more result after the first load. Example: the first load
        // (firstLoadData true) replaces the rows, and pull-to-refresh sets isRefresh true and also
        // replaces them. A later load-more sets isRefresh false and appends, even when the page is
        // empty.
        if (!isRefresh && !firstLoadData) {
            mySourceReplyListAdatper.setNextData(mySourcePublishList);
            lvMyTipoffs.setVisibility(View.VISIBLE);
            layout_error.setVisibility(View.GONE);
        } else {
            // An empty replacing page hides the list rather than showing the adapter's previous
            // rows.
            if (mySourcePublishList.size() > 0) {
                mySourceReplyListAdatper.setNewData(mySourcePublishList);
                lvMyTipoffs.setVisibility(View.VISIBLE);
                layout_error.setVisibility(View.GONE);
            } else {
                showError("");
                lvMyTipoffs.setVisibility(View.GONE);
            }
            // Runs after both outcomes of a replacing load. Clearing firstLoadData afterwards lets
            // later load-more results append.
            clearNewData("tipOffReply");
            firstLoadData=false;
        }
    }

    @Override
    public void onMyRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
            isRefresh = true;
            isGetMore = false;
            // Refresh asks for the first page with 0 as both the last id and the count. The
            // refresh spinner is stopped as soon as the request is issued, not when the result
            // arrives.
            mySourceReplyPresenterIml.getMySourceReplyListData(uid, 0, 0);
            lvMyTipoffs.onRefreshComplete();
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            lvMyTipoffs.onRefreshComplete();
        }
    }

    @Override
    public void onMyGetBootom() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            isRefresh = false;
            isGetMore = true;
            // Requests the page after the adapter's last row, passing that row's id and the
            // current row count. Example: with 20 rows whose last id is 875, the call is (uid,
            // 875, 20). This expects the adapter to hold at least one row.
            mySourceReplyPresenterIml.getMySourceReplyListData(uid, ((MySourceReplyListResponse) mySourceReplyListAdatper.getListEntityList().get(mySourceReplyListAdatper.getCount() - 1)).getId(), mySourceReplyListAdatper.getListEntityList().size());
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            addFootViewForListView(false);
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        columnName = bundle.getString("columnName");
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setListView(lvMyTipoffs, this);
        if (mContext.getResources().getInteger(R.integer.news_list_style) == 2) {
            lvMyTipoffs.setDividerHeight(DisplayUtil.dip2px(mContext, 1));
        } else {
            lvMyTipoffs.setDividerHeight(DisplayUtil.dip2px(mContext, 1));
        }
        // One theme color serves both the list's loading footer and the indicator: grey when
        // themeGray is 1, otherwise parsed from themeColor.
        if (themeData.themeGray == 1) {
            lvMyTipoffs.setLoadingColor(getResources().getColor(R.color.one_key_grey));
            avloadingprogressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else {
            lvMyTipoffs.setLoadingColor(Color.parseColor(themeData.themeColor));
            avloadingprogressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
        }
        // Without an account the uid falls back to "-1", and that value is still sent to the
        // presenter.
        if (getAccountInfo() != null) {
            uid = getAccountInfo().getUid() + "";
        } else {
            uid = "-1";
        }
        mySourceReplyListAdatper = new MySourceReplyListAdatper(activity, mContext, mySourceReplyList);
        lvMyTipoffs.setAdapter(mySourceReplyListAdatper);
        mySourceReplyPresenterIml = new MySourceReplyPresenterIml(mContext, this);
        // The initial load uses the same first-page arguments as a refresh. Its result replaces
        // the rows because firstLoadData is still true.
        mySourceReplyPresenterIml.getMySourceReplyListData(uid, 0, 0);
        layout_error.setOnClickListener(this);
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
        mySourceReplyPresenterIml.detachView();
    }

    /**
     * 清空新反馈数据状态
     */
    private void clearNewData(String key) {
        // A null, blank or malformed address ends the method here, so a missing account or a
        // failed signature sends no request.
        String url = getClearNewDataUrl(key);
        if (StringUtils.isBlank(url) || !StringUtils.isURL(url)) {
            return;
        }

        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onSuccess(String s) {
                Loger.i(TAG_LOG, TAG_LOG + "-clearNewData-" + s);

            }

            @Override
            public void onFail(String s) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * 构建清空new接口地址
     */
    private String getClearNewDataUrl(String key) {
        try {
            // The signed text is the uid followed by the key. Example: uid 42 and key
            // "tipOffReply" give "42tipOffReply". A null account or an encryption failure throws
            // inside the try, which makes the method return null.
            String signStr = getAccountInfo().getUid() + key;
            String sign = AESCrypt.encrypt(this.key, signStr);
            return "https://h5.example/api/removeInteractionStatus?&uid=" + getAccountInfo().getUid() + "&key=" + key + "&sign=" + sign;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_error:
                if (mySourceReplyPresenterIml!=null){
                    // Asks for the first page again. The presenter is null only before
                    // initViewsAndEvents has run.
                    mySourceReplyPresenterIml.getMySourceReplyListData(uid, 0, 0);
                }
                break;
        }
    }
}
