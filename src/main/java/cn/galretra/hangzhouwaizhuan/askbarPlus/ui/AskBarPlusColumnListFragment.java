/*
 * Shows a paged list of ask-bar entries for one column, backed by AskBarColumnPresenterIml, which
 * calls back setHasMoretData and setAskBarColumnListData. Responses carry a type: 0 for current
 * entries, paged by dataList size and lastID, and 1 for older entries, paged by oldDataList size
 * and oldLastID. When a current page is short or empty, the fragment switches to older data for
 * later pages. Pull-refresh, bottom-load and refresh flags decide whether the loading indicator
 * shows and whether a response replaces the list. EventBus events update follow counts, scroll to
 * the top, or trigger a refresh on login and logout.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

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
import cn.galretra.hangzhouwaizhuan.askbarPlus.adapter.AskBarPlusAdapter;
import cn.galretra.hangzhouwaizhuan.askbarPlus.presenter.AskBarColumnPresenterIml;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.AskBarColumnListView;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.model.AskBarListResponse;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AskBarPlusColumnListFragment extends NewsListBaseFragment implements  AskBarColumnListView, AskBarPlusAdapter.AskBarFollowListener, NewsListBaseFragment.ListViewOperationInterface {
    /**
     * These four view fields and proNewslist are assigned by the ViewBinder and set to null on
     * unbind.
     */
    ListViewOfNews askbarListFragment;
    Button btnRefresh;
    LinearLayout layoutError;
    ImageView errorIv;
    public Column currentColumn = null;
    /**
     * Cursor for type-0 requests, stored by setHasMoretData and reset to 0 in the request that
     * onMyRefresh sends.
     */
    private int lastID = 0;
    private int oldLastID = 0;
    /**
     * The adapter holds this same list, so in-place changes followed by notifyDataSetChanged reach
     * the screen. It holds items of both types.
     */
    private ArrayList<AskBarListResponse.ListEntity> dataList = new ArrayList<>();
    /**
     * Only type-1 items. Its size is the offset for the next older-data request.
     */
    private ArrayList<AskBarListResponse.ListEntity> oldDataList = new ArrayList<>();
    private AskBarPlusAdapter askBarPlusAdapter;
    private AskBarColumnPresenterIml askBarColumnPresenterIml;
    private String uid;
    /**
     * Set when a login or logout event starts a refresh and cleared at the end of
     * setAskBarColumnListData, so further events before the response are ignored.
     */
    private boolean isGetInRefresh = false; // 解决登录后 回调多次刷新的问题

    /**
     * 是否是下拉刷新
     */
    private boolean isPullRefresh = false;

    /**
     * 是否滑动到底部
     */
    private boolean isGetBottom = false;
    private boolean isAddTopImage = false;
    private boolean isFromMyAskbar = false;// 是否是从我订阅的问吧页面过来的
    /**
     * Once true, getAskBarListData asks for older data instead of current data. Only onMyRefresh
     * sets it back to false.
     */
    private boolean isGetBottomOldAskBarData = false;
    private ThemeData themeData;
    private int dialogColor;

    AVLoadingIndicatorView proNewslist;
    private View headView; // 推荐页面做顶部多出头部处理


    public AskBarPlusColumnListFragment() {
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.askbar_column_list_fragment;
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
        if (!isPullRefresh && !isGetBottom) {
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            proNewslist.setIndicatorColor(dialogColor);
            proNewslist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (null != proNewslist) {
            proNewslist.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetError() {
        showError(true);
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
    }

    @Override
    public void showError(String error) {
        showError(true);
    }

    /**
     * true hides the indicator and the list and shows the error panel; false does the reverse and
     * shows the indicator again.
     */
    public void showError(boolean isErrorShow) {
        if (isErrorShow) {
            hideLoading();
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 turns the error image grayscale to match the grey theme.
                cm.setSaturation(0);
                ColorMatrixColorFilter f =
                        new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(f);
            }
            askbarListFragment.setVisibility(View.GONE);
        } else {
            showLoading();
            layoutError.setVisibility(View.GONE);
            askbarListFragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (askBarColumnPresenterIml != null) {
            askBarColumnPresenterIml.detachView();
        }
    }

    @Override
    public void showException(String error) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Sticky subscribers below may be called during this register with the last posted event
        // of their type. This is why onMyRefresh builds the presenter itself when it is still
        // null.
        EventBus.getDefault().register(this);
        setListView(askbarListFragment, this);
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        askbarListFragment.setLoadingColor(dialogColor);
        // An empty uid is sent when there is no account.
        uid = getAccountInfo() != null ? getAccountInfo().getUid() + "" : "";
        if (isAddTopImage) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_askbar_recommend_top_image, null);
            askbarListFragment.addHeaderView(headView);
        }
        askBarPlusAdapter = new AskBarPlusAdapter(activity, mContext, this, dataList, currentColumn != null ? currentColumn.getColumnName() : "");
        askbarListFragment.setAdapter(askBarPlusAdapter);
        askBarColumnPresenterIml = new AskBarColumnPresenterIml(this);
        // When the user is logged in and did not come from my ask-bar, no request is made here. In
        // this class, AskBarLogin reaches onMyRefresh on a login event.
        if (!readApp.isLogins || isFromMyAskbar) {
            Loger.i(TAG_LOG, TAG_LOG + "-initViewsAndEvents-get-0-");
            getAskBarListData();
        }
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
    protected void getBundleExtras(Bundle extras) {
        currentColumn = (Column) extras.getSerializable("column");
        isAddTopImage = extras.getBoolean("isAddTopImage");
        isFromMyAskbar = extras.getBoolean("isFromMyAskbar");
    }

    @Override
    public void onMyRefresh() {
        isPullRefresh = true;
        isGetBottom = false;
        isGetBottomOldAskBarData = false;
        isRefresh = true;
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "---AAAA--onMyRefresh-");
            uid = getAccountInfo() != null ? getAccountInfo().getUid() + "" : "";
            if (askBarColumnPresenterIml == null) {
                askBarColumnPresenterIml = new AskBarColumnPresenterIml(this);
            }
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-get-");
            askBarColumnPresenterIml.getAskBarColumnListData(uid, 0, 0);
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            askbarListFragment.onRefreshComplete();
            showError(true);
        }
    }

    @Override
    public void onMyGetBootom() {
        isPullRefresh = false;
        isGetBottom = true;
        if (NetworkUtils.isNetworkAvailable(mContext) && !isRefresh) {
            Loger.i(TAG_LOG, TAG_LOG + "---AAAA--onMyGetBootom-get-");
            getAskBarListData();
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
            addFootViewForListView(false);
        }
    }

    @Override
    public void setHasMoretData(boolean hasMoretData, int lastId, int type) {
        isHashMore = hasMoretData;
        if (type == 0) {
            lastID = lastId;
        } else if (type == 1) {
            oldLastID = lastId;
        }
        addFootViewForListView(hasMoretData);
    }


    /**
     * Example: with 20 current items and lastID 57, this calls getAskBarColumnListData(uid, 20,
     * 57). In older mode it passes the column id, or "" with no column, then oldLastID and
     * oldDataList.size().
     */
    private void getAskBarListData() {
        if (!isGetBottomOldAskBarData) {
            this.askBarColumnPresenterIml.getAskBarColumnListData(uid, dataList.size(), lastID);
        } else {
            this.askBarColumnPresenterIml.getAskBarColumnListDataBefore(currentColumn != null ? currentColumn.getColumnId() + "" : "", oldLastID, oldDataList.size());
        }
    }

    @Override
    public void setAskBarColumnListData(ArrayList<AskBarListResponse.ListEntity> listData, int type) {
        // A response that arrives after the fragment is detached is dropped.
        if (isDetached()) {
            return;
        }
        if (listData != null && listData.size() > 0) {
            Loger.i(TAG_LOG, TAG_LOG + "-setAskBarColumnListData-0-" + listData.size() + "，type：" + type);
            // Only a type-0 response clears on refresh, so an older-data response that arrives
            // while isRefresh is set is appended.
            if (isRefresh && type == 0) {
                dataList.clear();
                oldDataList.clear();
            }
            dataList.addAll(listData);
            Loger.i(TAG_LOG, TAG_LOG + "-setAskBarColumnListData-dataList-0-" + dataList.size() + "，type：" + type);
            askBarPlusAdapter.notifyDataSetChanged();
            if (type == 1) {
                oldDataList.addAll(listData);
            }
            // Example: a current page of 3 items switches to older mode and at once requests the
            // first page of older data with cursor 0 and offset 0. A page of 6 or more shows the
            // load-more footer.
            if (listData.size() <= 5 && type == 0) {
                isGetBottomOldAskBarData = true;
                askBarColumnPresenterIml.getAskBarColumnListDataBefore(currentColumn != null ? currentColumn.getColumnId() + "" : "", 0, 0);
            } else {
                addFootViewForListView(listData.size() >= 1);
            }
        } else {
            if (isRefresh && type == 0) {
                dataList.clear();
                oldDataList.clear();
                askBarPlusAdapter.notifyDataSetChanged();
            }
            // Outside my ask-bar, an empty current page falls back to older data, and an empty
            // older page ends with the no-data footer. From my ask-bar, an empty page ends the
            // list at once.
            if (!isFromMyAskbar) {
                if (type == 0) {
                    Loger.i(TAG_LOG, TAG_LOG + "-setAskBarColumnListData-1-type == 0");
                    isGetBottomOldAskBarData = true;
                    askBarColumnPresenterIml.getAskBarColumnListDataBefore(currentColumn != null ? currentColumn.getColumnId() + "" : "", 0, 0);
                    addFootViewForListView(true);
                } else if (type == 1) {
                    addFootViewForListView(false);
                    addNoDataFootViewForListView(true, getResources().getColor(R.color.bg_gray));
                    Loger.i(TAG_LOG, TAG_LOG + "-setAskBarColumnListData-1-type == 1");
                }
            } else {
                proNewslist.setVisibility(View.GONE);
                addFootViewForListView(false);
                addNoDataFootViewForListView(true, getResources().getColor(R.color.bg_gray));
            }

        }
        Loger.i(TAG_LOG, TAG_LOG + "-setAskBarColumnListData-1-" + dataList.size());
        if (null != askbarListFragment) {
            askbarListFragment.onRefreshComplete();
        }
        // These flags are reset after every response, including one that started an older-data
        // request. That follow-up response therefore appends rather than clears.
        isGetInRefresh = false;
        isPullRefresh = false;
        isGetBottom = false;
        isRefresh = false;
    }

    @Override
    public void askBarfollow(int aid, int columnId, int type) {
        askBarColumnPresenterIml.setAskFollow(getAccountInfo().getUid() + "", aid + "", columnId + "", type);
    }

    @Override
    public void followResult(String response, int followType) {
        try {
            JSONObject baseJson = new JSONObject(response);
            boolean isSuccess = baseJson.getBoolean("success");
            if (isSuccess) {
                int aid = Integer.valueOf(baseJson.getString("aid"));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), followType == 1 ? getResources().getString(R.string.askbar_follow_success) : getResources().getString(R.string.askbar_un_follow_success));
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).getAid() == aid) {
                        dataList.get(j).setIsFollow(followType);
                        dataList.get(j).setInterestCount(baseJson.optInt("interestCount"));
                        break;
                    }
                }
                askBarPlusAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), followType == 1 ? getResources().getString(R.string.askbar_follow_fail) : getResources().getString(R.string.askbar_un_follow_fail) + baseJson.getString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), followType == 1 ? getResources().getString(R.string.askbar_follow_fail) : getResources().getString(R.string.askbar_un_follow_fail) + e.getMessage());
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateLocalData(MessageEvent.MyAskBarFollowsDataMessageEvent event) {
        if (event.isUpdate) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getAid() == Integer.valueOf(event.aid)) {
                    dataList.get(i).setIsFollow(event.type);
                    if (event.type == 1) {
                        dataList.get(i).setInterestCount(dataList.get(i).getInterestCount() + 1);
                    } else {
                        dataList.get(i).setInterestCount(dataList.get(i).getInterestCount() - 1 > 0 ? dataList.get(i).getInterestCount() - 1 : 0);
                    }
                    break;
                }
            }
            if (null != askBarPlusAdapter) {
                askBarPlusAdapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ListViewToTop(MessageEvent.ListViewToTopMessageEvent event) {
        // The event is removed first so that it is handled once and not redelivered to a later
        // register.
        EventBus.getDefault().removeStickyEvent(event);
        if (null == currentColumn || !isVisible() || null == askbarListFragment) {
            return;
        }
        Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTop-" + event.toTop);
        askbarListFragment.smoothScrollToTop();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AskBarLogin(MessageEvent.LoginInfoMessageEvent event) {
        Loger.i(TAG_LOG, TAG_LOG + "-AskBarLogin-isGetInRefresh-" + isGetInRefresh);
        // Login and logout share isGetInRefresh, so only one refresh is in flight until
        // setAskBarColumnListData clears it.
        if (isGetInRefresh) {
            return;
        }
        isGetInRefresh = true;
        onMyRefresh();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginout(MessageEvent.LoginOutInfoMessageEvent event) {
        Loger.i(TAG_LOG, TAG_LOG + "-loginout-isGetInRefresh-" + isGetInRefresh);
        if (isGetInRefresh) {
            return;
        }
        isGetInRefresh = true;
        onMyRefresh();
    }


    public void onClick(View v) {
        if (v.getId() == R.id.layout_error) {
            // This adds a second debounce on top of the binder's listener. The error panel is
            // hidden before the refresh starts.
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            showError(false);
            onMyRefresh();
        }
    }
}
