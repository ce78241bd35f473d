/*
 * Fragment version of the news list base. setListView stores a ListViewOfNews and a
 * ListViewOperationInterface callback and builds loading, no-data and error footers tinted from
 * ThemeData. It also registers this fragment for refresh and bottom events according to the two
 * abstract switches. onRefresh and onGetBottom set isRefresh and isGetBootom, forward to the
 * callback, and only then clear isFirst, which initViewsAndEvents sets. Footer methods add one
 * footer only when the list does not already have exactly one, or remove footers. The theme colour
 * is re-read each time the loading footer is added, so a theme change shows on the next add.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.graphics.Color;
import android.view.Gravity;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.FooterErrorDataView;
import cn.galretra.hangzhouwaizhuan.widget.FooterNoDataView;
import cn.galretra.hangzhouwaizhuan.widget.FooterView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.galvovex.newaircloudCommon.util.Loger;

public abstract class NewsListBaseFragment extends BaseFragment  implements ListViewOfNews.OnListViewRefreshListener, ListViewOfNews.OnListViewGetBottomListener{

    public ListViewOfNews listViewOfNews;
    /**
     * Callback that receives refresh and bottom events; it must be set through setListView before
     * the list fires them.
     */
    public ListViewOperationInterface listViewOperationInterface;

    public FooterView footerView = null;
    public FooterNoDataView footerNoDataView = null;

    public boolean isRefresh = false;//表示是否是下拉刷新
    protected abstract  boolean isRefreshData();
    protected abstract boolean isGetBootomData();

    public boolean isFirst = false; //是否第一次进入
    public boolean isGetBootom = false; //上次是否是上拉
    public boolean isHashMore = false; //是否还有数据
    /**
     * Last accent colour worked out from ThemeData; it is overwritten before each use.
     */
    private int dialogColor;
    /**
     * Footer for failed loads. It gets its text and top padding in
     * addErrorDataFootViewForListView.
     */
    public FooterErrorDataView footerErrorDataView = null;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;



    @Override
    protected void initViewsAndEvents() {
        // isFirst marks the fragment as not yet refreshed; onRefresh or onGetBottom clears it.
        isFirst = true;
    }

    /**
     * Works on any list passed in, not only listViewOfNews. It needs initFooterView to have
     * created footerView. It sets the "more" text rather than the loading text.
     */
    public void addFootViewForListView(ListViewOfNews listview, boolean isVisibale) {
        //通过代码控制footerView是否显示
        if (isVisibale) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_text));
            // Added only when the list does not hold exactly one footer. The colour is refreshed
            // just before adding.
            if (listview.getFooterViewsCount() != 1) {
                if (themeData.themeGray == 1) {
                    dialogColor = getResources().getColor(R.color.one_key_grey);
                } else if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
                    dialogColor = Color.parseColor(themeData.themeColor);
                } else {
                    dialogColor = getResources().getColor(R.color.theme_color);
                }
                footerView.setGrayColor(dialogColor);
                listview.addFooterView(footerView);
            }
        } else {
            listview.removeFooterView(footerView);
        }
    }

    public void setListView(ListViewOfNews listView, ListViewOperationInterface listViewOperationInterface) {
        this.listViewOfNews = listView;
        this.listViewOperationInterface = listViewOperationInterface;
        // Footers exist before the listeners are registered, so early callbacks can already show
        // them.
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
        footerErrorDataView = new FooterErrorDataView(mContext);
        footerErrorDataView.setGravity(Gravity.CENTER);
        // themeGray 1 greys both status footers and uses one_key_grey. themeGray 0 with a
        // non-blank colour uses that colour. Any other combination falls back to theme_color.
        // Color.parseColor throws on a malformed colour string.
        if (themeData.themeGray == 1) {
            footerNoDataView.setGrayView(true);
            footerErrorDataView.setImageGray(true);
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
            footerNoDataView.setGrayView(false);
            footerErrorDataView.setImageGray(false);
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            footerNoDataView.setGrayView(false);
            footerErrorDataView.setImageGray(false);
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
        // Does nothing until setListView has set listViewOfNews.
        if (listViewOfNews != null) {
            //通过代码控制footerView是否显示
            if (isVisibale) {
                // Resets the text to loading, because the overload above may have switched the
                // same footerView to the "more" text.
                footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
                if (listViewOfNews.getFooterViewsCount() != 1) {
                    if (themeData.themeGray == 1) {
                        dialogColor = getResources().getColor(R.color.one_key_grey);
                    } else {
                        if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
                            dialogColor = Color.parseColor(themeData.themeColor);
                        } else {
                            dialogColor = getResources().getColor(R.color.theme_color);
                        }
                    }
                    footerView.setGrayColor(dialogColor);
                    listViewOfNews.addFooterView(footerView);
                }
            } else {
                listViewOfNews.removeFooterView(footerView);
            }
        }
    }

    /**
     * color goes directly to setBackgroundColor, so it must be a colour int. The grey flag is
     * applied again in case the theme changed since initFooterView.
     */
    public void addNoDataFootViewForListView(boolean isVisibale, int color) {
        if (listViewOfNews != null) {
            //通过代码控制footerView是否显示
            if (isVisibale) {
                if (listViewOfNews.getFooterViewsCount() != 1) {
                    footerNoDataView.setBackgroundColor(color);
                    if (themeData.themeGray == 1) {
                        footerNoDataView.setGrayView(true);
                    } else {
                        footerNoDataView.setGrayView(false);
                    }
                    // Not selectable, so tapping the no-data footer gives no item click.
                    listViewOfNews.addFooterView(footerNoDataView, null, false);
                }
            } else {
                listViewOfNews.removeFooterView(footerNoDataView);
            }
        }
    }

    /**
     * type 1 shows no-data, type 2 shows the error footer with content and a top padding of
     * marggin pixels, type 3 shows the loading footer, and any other value removes all three. The
     * attached check keeps getResources from running on a fragment with no host, which would
     * throw.
     */
    public void addErrorDataFootViewForListView(int type, String content, final int marggin) {
        if (!isDetached() && isAdded()) {
            if (listViewOfNews != null) {
                if (type == 1) {
                    if (listViewOfNews.getFooterViewsCount() != 1) {
                        if (themeData.themeGray == 1) {
                            footerNoDataView.setGrayView(true);
                        } else {
                            footerNoDataView.setGrayView(false);
                        }
                        listViewOfNews.addFooterView(footerNoDataView, null, false);
                    }
                } else if (type == 2) { //获取数据失败
                    Loger.d("zzz", "addErrorDataFootViewForListView:" + content);
                    if (listViewOfNews.getFooterViewsCount() != 1) {
                        footerErrorDataView.setTextView(content);
                        // Top padding only. For example, marggin 200 pushes the error content 200
                        // px down.
                        footerErrorDataView.setPadding(0, marggin, 0, 0);
                        if (themeData.themeGray == 1) {
                            footerErrorDataView.setImageGray(true);
                        } else {
                            footerErrorDataView.setImageGray(false);
                        }
                        listViewOfNews.addFooterView(footerErrorDataView, null, false);
                    }
                } else if (type == 3) {
                    // The loading text is not reset here, so the footer shows whatever text the
                    // last call set.
                    if (listViewOfNews.getFooterViewsCount() != 1) {
                        if (themeData.themeGray == 1) {
                            dialogColor = getResources().getColor(R.color.one_key_grey);
                        } else if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
                            dialogColor = Color.parseColor(themeData.themeColor);
                        } else {
                            dialogColor = getResources().getColor(R.color.theme_color);
                        }
                        footerView.setGrayColor(dialogColor);
                        listViewOfNews.addFooterView(footerView);
                    }
                } else {
                    // Each removal is skipped for a footer not yet created. Removing a footer that
                    // is not attached does nothing.
                    if (footerView != null)
                        listViewOfNews.removeFooterView(footerView);
                    if (footerNoDataView != null)
                        listViewOfNews.removeFooterView(footerNoDataView);
                    if (footerErrorDataView != null)
                        listViewOfNews.removeFooterView(footerErrorDataView);
                }
            }
        }
    }





    @Override
    public void onRefresh() {
        isRefresh = true;
        isGetBootom = false;

        // Flags are set before the callback so the loader can read the kind of load. isFirst is
        // cleared only after it returns, so on the first event the callback still sees true.
        listViewOperationInterface.onMyRefresh();
        if (isFirst) {
            isFirst = false;
        }
    }

    @Override
    public void onGetBottom() {
        isRefresh = false;
        isGetBootom = true;

        // As in onRefresh, onMyGetBootom still sees isFirst true on the very first event.
        listViewOperationInterface.onMyGetBootom();
        if (isFirst) {
            isFirst = false;
        }
    }

    public interface ListViewOperationInterface {
        //刷新调用的接口方法
        public void onMyRefresh();

        //请求底部数据的接口方法
        public void onMyGetBootom();
    }

}
