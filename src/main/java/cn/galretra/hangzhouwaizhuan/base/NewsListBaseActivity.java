/*
 * Base activity for screens built around a ListViewOfNews with pull-to-refresh and load-at-bottom.
 * setListView stores the list and a ListViewOperationInterface callback, builds themed loading and
 * no-data footers, and registers this activity as refresh or bottom listener according to the two
 * abstract switches. When the list fires onRefresh or onGetBottom, the activity updates isRefresh,
 * isGetBootom and isFirst and forwards the event to the callback. The addFootView methods attach
 * or detach the loading, no-data and pay footers, and they need setListView to have run first.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.FooterNoDataView;
import cn.galretra.hangzhouwaizhuan.widget.FooterView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

public abstract class NewsListBaseActivity extends BaseActivity implements ListViewOfNews.OnListViewRefreshListener, ListViewOfNews.OnListViewGetBottomListener {
    public ListViewOfNews listViewOfNews;
    public FooterView footerView = null;
    public FooterNoDataView footerNoDataView = null;

    public boolean isRefresh = false;//表示是否是下拉刷新
    /**
     * Subclass switch: when true, setListView registers this activity for pull-to-refresh.
     */
    protected abstract  boolean isRefreshData();
    /**
     * Subclass switch: when true, setListView registers this activity for bottom loading.
     */
    protected abstract boolean isGetBootomData();

    public boolean isFirst = false; //是否第一次进入
    public boolean isGetBootom = false; //上次是否是上拉
    public boolean isHashMore = false; //是否还有数据
    private ListViewOperationInterface listViewOperationInterface;
    /**
     * Application context cast to ThemeData; it supplies themeGray and themeColor for footer
     * tinting.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private int dialogColor;
    /**
     * The pay footer currently attached, kept so the next visible call can remove it. It is null
     * when none is attached.
     */
    private View payBottomView;


    @Override
    protected void initData() {
        // isFirst stays true until the first refresh or bottom event clears it.
        isFirst = true;
    }

    public void setListView(ListViewOfNews listView, ListViewOperationInterface listViewOperationInterface) {
        this.listViewOfNews = listView;
        // Transparent cache colour hint and zero fading edge remove scroll shading.
        listView.setCacheColorHint(mContext.getResources().getColor(R.color.transparent));
        listView.setFadingEdgeLength(0);
        this.listViewOperationInterface = listViewOperationInterface;
        // Footers are built before the listeners are set, so a callback can add a footer straight
        // away.
        initFooterView();
        if (isRefreshData()) {
            listViewOfNews.setOnRefreshListener(this);
        }

        if (isGetBootomData()) {
            listViewOfNews.setOnGetBottomListener(this);
        }
    }

    /**
     * init ListView footerView
     */
    public void initFooterView() {
        footerView = new FooterView(mContext);
        footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
        footerView.setGravity(Gravity.CENTER);
        footerNoDataView = new FooterNoDataView(mContext);
        footerNoDataView.setGravity(Gravity.CENTER);
        // themeGray 1 greys the no-data view and uses one_key_grey. themeGray 0 with a colour like
        // "#3366FF" uses it parsed. Other values, such as 2, or 0 with a blank colour, fall back
        // to theme_color.
        if (themeData.themeGray == 1) {
            footerNoDataView.setGrayView(true);
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
            footerNoDataView.setGrayView(false);
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            footerNoDataView.setGrayView(false);
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        footerView.setGrayColor(dialogColor);
    }

    /**
     * add footerView for ListView
     * isVisibale true:add false:remove
     */
    @SuppressWarnings("deprecation")
    public void addFootViewForListView(boolean isVisibale) {
        if (isVisibale) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
            // The footer is added only when the count is not exactly 1. With no footers it is
            // added; with any single footer already present, even a different one, nothing is
            // added.
            if (listViewOfNews.getFooterViewsCount() != 1) {
                listViewOfNews.addFooterView(footerView);
            }
        } else {
            // ListView.removeFooterView just returns false when the footer is not attached, so
            // repeated hide calls do no harm.
            listViewOfNews.removeFooterView(footerView);
        }
    }

    public void addFootViewForPayListView(boolean isVisibale) {
        // A fresh footer is inflated and coloured on every call, even when isVisibale is true and
        // it is not used.
        View view = LayoutInflater.from(this).inflate(R.layout.item_my_pay_comment_bottom, null);
        View boolView = view.findViewById(R.id.pay_comment_bottom_bool);

        //--设置颜色--
        if (themeData.themeGray == 1)
            dialogColor = getResources().getColor(R.color.one_key_grey);// 变灰色
        else if (themeData.themeGray == 0) {
            if (StringUtils.isBlank(themeData.themeColor)) {
                dialogColor = getResources().getColor(R.color.theme_color);
            } else {
                dialogColor = Color.parseColor(themeData.themeColor);
            }
        } else
            dialogColor = getResources().getColor(R.color.theme_color);

        GradientDrawable btnGradientDrawable = new GradientDrawable();
        btnGradientDrawable.setColor(dialogColor);
        // Corner radius 30 and stroke width 1 are pixel values, not dp.
        btnGradientDrawable.setCornerRadius(30);// 设置圆角
        btnGradientDrawable.setStroke(1, dialogColor);
        boolView.setBackgroundDrawable(btnGradientDrawable);
        //通过代码控制footerView是否显示
        if (isVisibale) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
            // The old pay footer is removed first so that the count check below does not count it.
            if (payBottomView != null) {
                listViewOfNews.removeFooterView(payBottomView);
                payBottomView = null;
            }
            if (listViewOfNews.getFooterViewsCount() != 1) {
                listViewOfNews.addFooterView(footerView);
            }
        } else {
            listViewOfNews.removeFooterView(footerView);
            // With zero footers left after removing the loading footer, the new pay view is added
            // and remembered in payBottomView for later removal.
            if (listViewOfNews.getFooterViewsCount() != 1) {
                payBottomView = view;
                listViewOfNews.addFooterView(view);
            }
        }
    }

    /**
     * colorId goes straight to setBackgroundColor, so callers pass a resolved colour int. Nothing
     * happens before setListView.
     */
    public void addFootViewForSubListView(boolean isVisibale, int colorId) {
        if (listViewOfNews != null) {
            if (isVisibale) {
                if (listViewOfNews.getFooterViewsCount() != 1) {
                    footerNoDataView.setBackgroundColor(colorId);
                    // Added as not selectable, with no data object attached.
                    listViewOfNews.addFooterView(footerNoDataView, null, false);
                }
            } else {
                listViewOfNews.removeFooterView(footerNoDataView);
            }
        }
    }


    @Override
    public void onRefresh() {
        // isFirst is cleared before the callback runs, so onMyRefresh already sees false.
        if (isFirst) {
            isFirst = false;
        }
        isRefresh = true;
        isGetBootom = false;
        listViewOperationInterface.onMyRefresh();
    }

    @Override
    public void onGetBottom() {
        if (isFirst) {
            isFirst = false;
        }
        isRefresh = false;
        // Flags are set before the callback so the loader can tell a bottom load from a refresh.
        isGetBootom = true;
        listViewOperationInterface.onMyGetBootom();
    }

    public interface ListViewOperationInterface {
        //刷新调用的接口方法
        public void onMyRefresh();

        //请求底部数据的接口方法
        public void onMyGetBootom();
    }

}
