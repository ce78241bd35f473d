/*
 * Shows a paged news list for one service column. The launch extras give the column id, name and
 * column, and initData asks the presenter for the column. The column callback may replace the
 * column, id and title, then requests the first page. Each page arrives in getServiceNewListData,
 * which fills dataLists and builds the adapter on first use. isHashNextPager stores the more-pages
 * flag and the last file id that serve as the paging cursor.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.home.presenter.ServiceNewListPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsAdapter;
import cn.galretra.hangzhouwaizhuan.home.view.HomeServiceNewListView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数字化服务新闻列表
 */
public class HomeServiceNewsListActivity extends NewsListBaseActivity implements HomeServiceNewListView, NewsListBaseActivity.ListViewOperationInterface {
    /**
     * Filled by the generated view binder and set back to null on unbind.
     */
    ListViewOfNews lvHomeServiceNewlist;
    AVLoadingIndicatorView contentInitProgressbar;
    TextView tvHomeTitle;
    /**
     * Column id sent with every list request; it stays 0 until the extras or the column callback
     * supply one.
     */
    private int theParentColumnId = 0;
    /**
     * Paging cursor: the last file id the presenter reported, sent with the current list size to
     * fetch the next page.
     */
    private int lastFileId = 0;
    /**
     * Rows loaded so far across pages; its size is sent as the offset for the next page.
     */
    private ArrayList<HashMap<String, String>> dataLists = new ArrayList<>();
    private String theParentColumnName;
    private int dialogColor;//加载对话框颜色
    private ThemeData themeData;
    private Column column;
    private ServiceNewListPresenterIml serviceNewListPresenterIml;
    private NewsAdapter adapter;

    public HomeServiceNewsListActivity() {
        // The application object doubles as the theme holder, so this cast needs the app's
        // application class to be a ThemeData.
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_service_newlist_activity;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The id arrives as a string and is parsed; if the key is absent the id is 0.
        theParentColumnId = extras.containsKey("thisAttID") ? Integer.parseInt(extras.getString("thisAttID")) : 0;
        theParentColumnName = extras.getString("columnName");
        column = ExchangeColumnBean.exchangeNewColumn((NewColumn) extras.getSerializable("column"));
    }

    @Override
    protected boolean isRefreshData() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected boolean isGetBootomData() {
        return true;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    protected void initView() {
        // The status bar and loader colour are set only on Lollipop and later, so below that
        // dialogColor keeps its default 0. themeGray 1 picks grey, 0 the parsed theme colour
        // string, and any other value the app theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
        lvHomeServiceNewlist.setLoadingColor(dialogColor);
        setListView(lvHomeServiceNewlist, this);
        serviceNewListPresenterIml = new ServiceNewListPresenterIml(this, column);
    }

    @Override
    protected void initData() {
        serviceNewListPresenterIml.getHomeServiceColumnsData(theParentColumnId);
    }

    @Override
    protected String ActivityTitle() {
        return theParentColumnName;
    }

    @Override
    public void showLoading() {
        // Only the first load shows the full-screen indicator. Unlike initView, any themeGray
        // other than 1 uses themeColor here.
        if (isFirst) {
            if (themeData.themeGray == 1) {
                contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else {
                contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
            }
            contentInitProgressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        contentInitProgressbar.setVisibility(View.GONE);
    }

    /**
     * All three failure callbacks show the same retry toast and hide the indicator; their message
     * and code arguments are not displayed.
     */
    @Override
    public void showException(String msg) {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_load_fail_try_again));
        contentInitProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showNetError() {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_load_fail_try_again));
        contentInitProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String observableCode) {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_load_fail_try_again));
        contentInitProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void isHashNextPager(boolean isHashMore, int fileId) {
        // The flag gates onMyGetBootom, the file id becomes the cursor for the next request, and
        // the flag is also handed to the base class footer handling.
        this.isHashMore = isHashMore;
        this.lastFileId = fileId;
        addFootViewForListView(isHashMore);
    }

    @Override
    public void getServiceColumnsID(NewColumn newColumn) {
        // A returned column with a non-blank name replaces the launch column and retitles the
        // screen; otherwise the launch id is kept. Either way the first page is then requested.
        if(newColumn!=null&&!StringUtils.isBlank(newColumn.columnName)){
            this.column = ExchangeColumnBean.exchangeNewColumn(newColumn);
            theParentColumnId = column.columnId;
            theParentColumnName = column.columnName;
            tvHomeTitle.setText(theParentColumnName);
        }
        serviceNewListPresenterIml.getHomeServiceColumnData(theParentColumnId, lastFileId, dataLists.size());
    }

    @Override
    public void getServiceNewListData(ArrayList<HashMap<String, String>> metas) {
        // The inherited isRefresh flag decides whether this page replaces the rows or is appended
        // to them.
        if (isRefresh) {
            dataLists.clear();
        }
        dataLists.addAll(metas);
        updateAdapterView();
        lvHomeServiceNewlist.onRefreshComplete();
    }

    private NewsAdapter getColumnAdapter() {
        Loger.i(TAG_LOG, TAG_LOG + "-currentColumn-" + theParentColumnId);
        int topCount = 0;
        // A non-zero column setting is used unless the global ReaderHelper.topColumnAndAdvCount is
        // also non-zero, in which case the global value wins. With no column, or a zero setting,
        // the global value is used. For example, column 3 and global 0 give 3, while column 3 and
        // global 5 give 5.
        if (column != null && column.getColumnTopNum() != 0) {
            topCount = column.getColumnTopNum();//栏目配置顶部新闻数量
            if (ReaderHelper.topColumnAndAdvCount != 0) {
                topCount = ReaderHelper.topColumnAndAdvCount;
            }
        } else {
            topCount = ReaderHelper.topColumnAndAdvCount;
        }
        NewsAdapter adapter = new NewsAdapter(this, dataLists, topCount, column);
        adapter.thisParentColumnId = theParentColumnId;
        return adapter;
    }

    /***
     * 初始化 adapter
     */
    private void initAdapter() {
        adapter = getColumnAdapter();
        if (adapter != null) {
            lvHomeServiceNewlist.setAdapter(adapter);
        }
        lvHomeServiceNewlist.setDateByColumnId(theParentColumnId);
    }

    private void updateAdapterView() {
        // The adapter is built on the first delivered page and reused afterwards with the updated
        // list.
        if (adapter != null) {
            adapter.setNewsDataList(dataLists);
            Loger.e("===", "===" + column.getTopCount());
            adapter.notifyDataSetChanged();
        } else {
            initAdapter();
        }
    }

    @Override
    public void onMyRefresh() {
        // Refresh restarts paging with cursor 0 and offset 0.
        serviceNewListPresenterIml.getHomeServiceColumnData(theParentColumnId, 0, 0);
    }

    @Override
    public void onMyGetBootom() {
        // When no more pages exist, reaching the bottom does nothing.
        if (isHashMore)
            serviceNewListPresenterIml.getHomeServiceColumnData(theParentColumnId, lastFileId, dataLists.size());
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached from this view after the base class teardown.
        super.onDestroy();
        serviceNewListPresenterIml.detachView();
    }
}
