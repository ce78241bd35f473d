/*
 * Shows the child columns of a TV cast column as a pull-to-refresh list. The starting list and
 * column ID come from the fragment arguments. A refresh asks a location presenter for the
 * sub-columns of that ID. The presenter answers through the LocationViewK callbacks, which toggle
 * the loading and error layouts or deliver the result. The result is parsed, stripped of hidden
 * columns and handed to the adapter.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.home.presenter.LocationPresenterImlK;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.tvcast.adapter.TvCastListAdapter;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Software tv live
 */
public class TvCastFragment extends BaseFragment implements LocationViewK,ListViewOfNews.OnListViewRefreshListener,ListViewOfNews.OnListViewGetBottomListener {


    LinearLayout layout_error;
    LinearLayout loading_layout;
    AVLoadingIndicatorView avloadingprogressbar;
    ListViewOfNews listView;
    /**
     * The adapter gets this list when it is built. A refresh result swaps in a new list through
     * setData instead of changing this one.
     */
    private List<ColumnClassifyResponse.ColumnsBean> columns = new ArrayList<>();
    private TvCastListAdapter tvCastListAdapter;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    int dialogColor;
    private LocationPresenterImlK locPreImlK;
    /**
     * -1 marks "no column from the arguments"; a refresh then completes at once without a request.
     */
    private int columnID = -1;
    private boolean isRefresh = false;
    private ColumnClassifyResponse currentColumn;

    @Override
    public void showLoading() {
        loading_layout.setVisibility(View.VISIBLE);
        avloadingprogressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);

    }

    @Override
    public void showException(String msg) {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tvcast_fragment_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        // themeGray picks the accent: 1 gives the grey resource, 0 parses the theme's colour
        // string, and any other value gives the theme colour resource.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        // The same accent colours the list's loading indicator, the full-screen progress bar and,
        // through the adapter, the list items.
        listView.setLoadingColor(dialogColor);
        avloadingprogressbar.setIndicatorColor(dialogColor);
        initListView();
    }

    private void initListView() {
        // The adapter receives themeGray along with the colour, so it can apply the same theme
        // mode to its rows.
        tvCastListAdapter = new TvCastListAdapter(mContext, columns, dialogColor, themeData.themeGray);
        listView.setAdapter(tvCastListAdapter);
        // The fragment listens for both pull-to-refresh and reaching the bottom, though reaching
        // the bottom currently does nothing.
        listView.setOnRefreshListener(this);
        listView.setOnGetBottomListener(this);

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

    private void loadSunIml(int columnID) {
        // The presenter is created on first use and reused after that; onDestroy detaches it and
        // clears the reference.
        if (locPreImlK == null)
            locPreImlK = new LocationPresenterImlK(this);
        // The presenter takes the ID as a string, so column 15 is requested as "15".
        locPreImlK.getSunColumnsXData(columnID+"");
    }

    @Override
    public void onRefresh() {
        // The list's refresh state must always be ended, either here or when the result arrives,
        // or its refresh indicator keeps showing.
        if(columnID<0) {
            isRefresh = false;
            listView.onRefreshComplete();
        }else {
            isRefresh = true;
            loadSunIml(columnID);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the fragment arguments rather than the extras passed in; the "column" value must
        // be a ColumnClassifyResponse whose column ID becomes the refresh target.
        if(getArguments().containsKey("column")) {
            currentColumn = (ColumnClassifyResponse) getArguments().getSerializable("column");
            columnID = currentColumn.getColumn().getColumnID();
            columns = currentColumn.getColumns();
        }
    }

    @Override
    public void getSunColumnsX(String result) {
        // A null or empty response ends the refresh and keeps the rows already shown.
        if (result == null || result.equals("")) {
            isRefresh = false;
            listView.onRefreshComplete();
            return;
        }
        ColumnClassifyResponse columnClassifyResponse = ColumnClassifyResponse.objectFromData(result);
        columns = columnClassifyResponse.getColumns();
        // The adapter is cleared first, so the result replaces the rows instead of being appended
        // to them.
        tvCastListAdapter.clearData();
        for (int i = 0; i < columns.size(); i++) {
            // Any nonzero isHide drops the column. For isHide values 0, 1, 1, 0, the removals at
            // index 1 each step back, leaving two columns.
            if (columns.get(i).getIsHide() != 0) {
                columns.remove(i);
                // stay on the same index so the next element is not skipped
                i--;
            }
        }
        tvCastListAdapter.setData(columns);
        isRefresh=false;
        listView.onRefreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into views that are being torn down.
        if(locPreImlK!=null) {
            locPreImlK.detachView();
            locPreImlK = null;
        }
    }

    @Override
    public void onGetBottom() {

    }
}
