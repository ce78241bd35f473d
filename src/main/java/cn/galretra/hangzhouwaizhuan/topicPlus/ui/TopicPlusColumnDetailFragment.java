/*
 * Shows a topic's detail page as a list of discussion entries, with an error view, a loading
 * indicator and a button that opens posting. Setup takes the topic ID from the column's JSON
 * keyword, colours the views from the app theme, and asks the presenter for the main info. The
 * presenter answers through setTopicDetailBaseInfo and setTopicDetailDiscussListData.
 * Pull-to-refresh, load-more and EventBus events start further requests. These share pageNum and
 * the isPullRefresh, isGetBottom and isRefresh flags, which decide whether the list is replaced or
 * extended and whether the indicator shows.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.PriaseView;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.TopicColumnDetailAdapter;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.DetailTopicPlusPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.DetailTopicPlusView;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceButton;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicPlusColumnDetailFragment extends NewsListBaseFragment implements DetailTopicPlusView, PriaseView, NewsListBaseFragment.ListViewOperationInterface {

    /**
     * The view fields below are filled by the generated ViewBinder and nulled by its unbind, so
     * they can only be used between binding and onDestroyView.
     */
    ListViewOfNews topicDetailFragment;

    TypefaceButton btnRefresh;
    LinearLayout layoutError;
    ImageView errorIv;
    TextView errorTv;
    AVLoadingIndicatorView avloadingprogressbar;

    TextView tvTopicDetailITake;
    private boolean isGetInRefresh = false;//是否第一次进入刷新数据
    private boolean isPullRefresh = false;//是否下拉刷新数据
    private boolean isGetBottom = false;//是否上拉加载数据
    /**
     * When true, the next discussion result first clears listEntityList. onMyRefresh and
     * updateMyTopic set it, and only onMyGetBootom clears it.
     */
    private boolean isRefresh = false;//是否刷新数据
    public Column currentColumn = null;
    /**
     * This is the page index sent to the presenter. It is reset to 0 on refresh and advanced by
     * one only when a discussion page comes back non-empty, so after an empty page the next
     * load-more asks for the same number.
     */
    private int pageNum = 0;//加载第几页数据
    private DetailTopicPlusPresenterIml detailTopicPlusPresenterIml;
    /**
     * This list is passed to the adapter at setup. Later updates change this same list in place
     * and then call notifyDataSetChanged.
     */
    private ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList = new ArrayList<>();
    private TopicDetailMainInfoResponse topicDetailMainInfoResponse;
    /**
     * Worked out once in initViewsAndEvents from the theme. It colours the indicator, the list's
     * loading colour and the post button's background.
     */
    private int dialogColor;

    private TopicColumnDetailAdapter topicColumnDetailAdapter;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private String topicID;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.topic_column_detail_fragment;
    }

    @Override
    public void showLoading() {
        // The centred indicator is skipped while a pull refresh or load-more is running, so only
        // other loads show it.
        if (!isPullRefresh && !isGetBottom) {
            avloadingprogressbar.setIndicatorColor(dialogColor);
            avloadingprogressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        avloadingprogressbar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg) {
        showError(true);
    }

    @Override
    public void showException(String errorMsg) {

    }

    /**
     * true hides the indicator and the list and shows the no-data text. With themeGray 1 the error
     * image is also greyed by a colour matrix with saturation 0. false hides the error view, shows
     * the list and calls showLoading.
     */
    public void showError(boolean isError) {
        if (isError) {
            hideLoading();
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter grayFilter = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(grayFilter);
            }
            errorTv.setText(getResources().getString(R.string.map_no_data));
            topicDetailFragment.setVisibility(View.GONE);
        } else {
            showLoading();
            layoutError.setVisibility(View.GONE);
            topicDetailFragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetError() {
        // A network error shows the same no-data view as any other error, plus a toast.
        showError(true);
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The topicID extra read on the next line is overwritten on every path below.
        currentColumn = (Column) extras.getSerializable("column");
        topicID = extras.getString("topicID", "0");
        try {
            // topicID becomes the keyword JSON's topicDetailID, or null when there is no column,
            // the keyword is blank or parsing throws. For example, a keyword of
            // {"topicDetailID":"12"} gives "12". A keyword JSON without that key gives "" from
            // optString, which initViewsAndEvents treats the same as null.
            if (currentColumn != null) {
                String keyWord = currentColumn.keyword;
                String topicDetailID = "";
                if (!StringUtils.isBlank(keyWord)) {
                    JSONObject keyWordObj = new JSONObject(keyWord);
                    topicDetailID = keyWordObj.optString("topicDetailID");
                    topicID = topicDetailID;
                } else {
                    topicID = null;
                }
            } else {
                topicID = null;
            }

        } catch (Exception e) {

            topicID = null;
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Registering delivers any pending sticky events right away, before the presenter and
        // adapter below exist, which is why the handlers check for null.
        EventBus.getDefault().register(this);

        setListView(topicDetailFragment, this);
        tvTopicDetailITake.setAlpha(0.8f);

        // themeGray 0 means use themeColor. When that colour is blank it is switched to 2, so
        // Color.parseColor never gets an empty string and the default theme colour is used
        // instead.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(dialogColor); //背景颜色
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. 80
        // in the first and last pairs rounds only the left corners, so the right side stays
        // square.
        shape.setCornerRadii(new float[]{80, 80, 0f, 0f, 0f, 0f, 80, 80});
        tvTopicDetailITake.setBackgroundDrawable(shape);


        topicDetailFragment.setLoadingColor(dialogColor);
        // The post button stays hidden until setTopicDetailDiscussListData makes it visible.
        tvTopicDetailITake.setVisibility(View.GONE);
        GradientDrawable shape2 = new GradientDrawable();
        shape2.setColor(dialogColor); //背景颜色
        shape2.setCornerRadii(new float[]{80, 80, 0f, 0f, 0f, 0f, 80, 80});
        tvTopicDetailITake.setBackgroundDrawable(shape2);
        // topicDetailMainInfoResponse is still null here. The adapter gets the real value later
        // through setTopicDetailBaseInfo.
        topicColumnDetailAdapter = new TopicColumnDetailAdapter(getActivity(), mContext, this, topicDetailMainInfoResponse, listEntityList, currentColumn != null ? currentColumn.getColumnName() : "");


        topicDetailFragment.setAdapter(topicColumnDetailAdapter);


        detailTopicPlusPresenterIml = new DetailTopicPlusPresenterIml(this);
        // A missing or blank ID shows the no-data view and sends no request. Otherwise the uid is
        // "" when no account is logged in, and pageNum is 0.
        if (topicID == null || StringUtils.isBlank(topicID)) {
            showError(true);
        } else {
            detailTopicPlusPresenterIml.getTopicMainInfo(topicID, getAccountInfo() != null ? String.valueOf(getAccountInfo().getUid()) : "", String.valueOf(pageNum));

        }

        tvTopicDetailITake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A visitor who is not logged in is sent to login with isRedirectLogin set. Only
                // logged-in users reach the publish screen, which gets this topic's ID.
                if (!readApp.isLogins) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_login));
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRedirectLogin", true);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, NewLoginActivity.class);

                } else {

                    intent.setClass(mContext, TopicPublishActivityK.class);
                    intent.putExtra("topicid", topicID);
                }

                startActivity(intent);
            }
        });


    }

    @Override
    public void onMyRefresh() {
        // These flags make the next discussion result replace the list, starting again from page
        // 0, and keep the centred indicator hidden. Without network only the list's refresh state
        // is ended.
        isPullRefresh = true;
        isGetBottom = false;
        isRefresh = true;
        pageNum = 0;
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-" + "onMyRefresh" + "-");
            detailTopicPlusPresenterIml.getTopicMainInfo(topicID, getAccountInfo() != null ? String.valueOf(getAccountInfo().getUid()) : "", String.valueOf(pageNum));
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            topicDetailFragment.onRefreshComplete();
        }

    }

    @Override
    public void onMyGetBootom() {
        // isRefresh false keeps the existing entries, so the page that comes back is appended.
        // Offline, the footer call gets false, as it does for a last page.
        isPullRefresh = false;
        isGetBottom = true;
        isRefresh = false;
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            getTopicDiscussListData();
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            addFootViewForListView(false);
        }

    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
    }

    /**
     * 或者话题的评论加载
     */
    private void getTopicDiscussListData() {
        // The uid follows the same rule as the main-info request: an empty string when there is no
        // account.
        detailTopicPlusPresenterIml.getTopicDetailDiscussListData(topicID, getAccountInfo() != null ? String.valueOf(getAccountInfo().getUid()) : "", String.valueOf(pageNum));
    }

    /**
     * 话题详情加载
     */
    @Override
    public void setTopicDetailBaseInfo(TopicDetailMainInfoResponse response) {
        topicDetailMainInfoResponse = response;
        // The config is cached as JSON under topicDetailConfig only when it is present. The
        // adapter gets the response even when it is null.
        if (response != null && response.getConfig() != null) {
            mCache.put("topicDetailConfig", GsonUtils.object2String(response.getConfig()));
        }
        topicColumnDetailAdapter.setTopicDetailMainInfoResponse(topicDetailMainInfoResponse);
    }

    /**
     * 话题评论加载
     */
    @Override
    public void setTopicDetailDiscussListData(TopicDetailDiscussListResponse response) {
        // response must not be null here; only its list may be null or empty.
        ArrayList<TopicDetailDiscussListResponse.ListEntity> list = response.getList();
        if (list != null && list.size() > 0) {
            pageNum++;
            if (isRefresh) {
                listEntityList.clear();
            }
            listEntityList.addAll(list);
            showError(false);
            topicColumnDetailAdapter.notifyDataSetChanged();
            // The footer flag depends on the total number of entries, not on the page size. With 7
            // entries it is false and with 10 it is true, and a short second page of 3 after 10
            // gives 13, so the flag stays true.
            addFootViewForListView(listEntityList.size() < 10 ? false : true);
        } else {
            // An empty result during a refresh drops the old entries. The no-data view appears
            // only if nothing is left, so an empty load-more keeps what is shown.
            if (isRefresh) {
                listEntityList.clear();
            }

            addFootViewForListView(false);
            if (listEntityList.size() == 0) {
                showError(true);
            }

        }

        // These three flags are reset on both branches so the next gesture starts clean. isRefresh
        // keeps its value until onMyGetBootom clears it.
        topicDetailFragment.onRefreshComplete();
        isGetInRefresh = false;
        isPullRefresh = false;
        isGetBottom = false;
        tvTopicDetailITake.setVisibility(View.VISIBLE);
    }

    /**
     * 点赞
     */
    @Override
    public void priaseResult(String response) {
        // Expects JSON with integer praiseCount and discussID. If either is missing, or the text
        // is not JSON, the JSONException is swallowed and nothing changes. Only the first entry
        // with a matching discussID is updated; for example {"praiseCount":5,"discussID":42} sets
        // entry 42's count to 5.
        if (!StringUtils.isBlank(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                int praiseCount = obj.getInt("praiseCount");
                int discussID = obj.getInt("discussID");
                Loger.i("prise-onSuccess", "prise-onSuccess:" + praiseCount);
                for (TopicDetailDiscussListResponse.ListEntity listEntity : listEntityList) {
                    if (listEntity.getDiscussID() == discussID) {
                        listEntity.setPraiseCount(praiseCount);
                        break;
                    }
                }
                topicColumnDetailAdapter.notifyDataSetChanged();
            } catch (JSONException e) {

            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled through the ViewBinder, and unregistering keeps bus events from
        // reaching handlers that use those views.
        ButterKnife.unbind(this);
        detailTopicPlusPresenterIml.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void followResult(String response, int uID) {

    }

    /**
     * 发表/删除话题之后，相关热点列表动态更新
     *
     * @param messageEvent
     */
    @Subscribe(sticky = true)
    public void UpdateTopicList(MessageEvent.TopicPublishMessEvent messageEvent) {
        // Removing the sticky event keeps it from being delivered again on a later register.
        EventBus.getDefault().removeStickyEvent(messageEvent);
        // During register() the presenter does not exist yet, and the first load follows anyway.
        if (detailTopicPlusPresenterIml != null) {
            updateMyTopic(messageEvent.isUpdate);
        }
    }

    public void updateMyTopic(boolean isUpdate) {
        // Only true starts a reload. Unlike onMyRefresh this does not set isPullRefresh, so
        // showLoading may show the centred indicator.
        if (isUpdate) {
            isRefresh = true;
            pageNum = 0;
            detailTopicPlusPresenterIml.getTopicMainInfo(topicID, getAccountInfo() != null ? String.valueOf(getAccountInfo().getUid()) : "", String.valueOf(pageNum));
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateTopicData(MessageEvent.TopicDataMessageEvent event) {
        Loger.i(TAG_LOG, TAG_LOG + "-" + "updateTopicData" + "-1");
        // An id of 0 or less skips the update, but the sticky event is removed in either case.
        if (event.id > 0) {
            for (TopicDetailDiscussListResponse.ListEntity listEntity : listEntityList) {
                if (listEntity.getDiscussID() == event.id) {
                    listEntity.setPraiseCount(event.praiseCount);
                    listEntity.setCommentCount(event.commentCount);
                    break;
                }
            }
            // This can run during register() inside initViewsAndEvents, before the adapter is
            // created.
            if (topicColumnDetailAdapter != null) {
                topicColumnDetailAdapter.notifyDataSetChanged();
            }

        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true)
    public void UpdateMyDiscuss(MessageEvent.MyTopicFollowsDataMessageEvent event) {
        if (event != null) {
            Loger.i(TAG_LOG, TAG_LOG + "CCCCCCCCCc" + "-2");
            if (topicColumnDetailAdapter != null) {
                topicColumnDetailAdapter.notifyDataSetChanged();
            }
        }

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ListViewToTop(MessageEvent.ListViewToTopMessageEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Without a column there is no column ID for the event to match.
        if (currentColumn == null) {
            return;
        }
        Loger.i(TAG_LOG, TAG_LOG + "-" + "ListViewToTop" + "-currentColumn-0-" + currentColumn.getColumnId() + "-isVisible()-" + isVisible());
        Loger.i(TAG_LOG, TAG_LOG + "-" + "ListViewToTop" + "-currentColumn-1-" + currentColumn.getColumnId() + "-isHidden()-" + isHidden());
        Loger.i(TAG_LOG, TAG_LOG + "-" + "ListViewToTop" + "-currentColumn-2-" + currentColumn.getColumnId() + "," + event.columnID);
        // The list scrolls only if this fragment is visible and the column IDs match. They are
        // compared case-insensitively as text, so columnId 5 matches "5".
        if (isVisible() && topicDetailFragment != null && event.columnID.equalsIgnoreCase("" + currentColumn.columnId)) {
            Loger.i(TAG_LOG, TAG_LOG + "-" + "ListViewToTop" + "-" + event.toTop);
            topicDetailFragment.smoothScrollToTop();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void RedirectEvent(MessageEvent.RedirectLoginMessageEvent event) {
        // The event is only consumed here, so it is not delivered again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected boolean isGetBootomData() {
        return true;
    }

    @Override
    protected boolean isRefreshData() {
        return true;
    }

}
