package cn.galretra.hangzhouwaizhuan.home.ui;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import com.galvovex.newaircloudCommon.util.Loger;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity
        implements View.OnClickListener, CreditView, NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView,
        LocationViewK

{
    private NewColumn currentColumn;

    private ArrayList<ColumnClassifyResponse.ColumnsBean> homeLocationColumns;
    private ColumnClassifyResponse.ColumnsBean ip_location_column;

    LinearLayout llHomeBottomNavigationBottom;
    /**
     * Index of the selected bottom tab. It is passed as num when the tabs are rebuilt.
     */
    public int currentIndex = 0;

    private ArrayList<ImageView> arrayListBottomIcon = new ArrayList<>();
    private ArrayList<TextView> arrayListBottomTv = new ArrayList<>();

    private String leftOrTab = "0";
    private String userTabPosition = "1";

    private boolean userNaviType = false;


    /**
     * Index in parentColumns of the location column slot. It stays at -1 until assigned.
     */
    private int LocationColumnPos = -1;

    private boolean isFromHomeLocationResult = false;
    private int notHideHomeLocationColumnPos = -1;

    private boolean isLocationSuccess = false;


    private boolean isHaveFirstLoadColumnIndex = false;
    /**
     * Only consulted when isHaveFirstLoadColumnIndex is true.
     */
    private int FirstLoadColumnIndex = -1;
    public int lastCurrIndex = -1;

    /**
     * Picks the location column once location finishes. A non-blank district goes through name
     * matching. Otherwise the IP-based column from the server is used, or the first listed column
     * if there is none. With an empty list and no IP column, nothing changes.
     */
    private void selectLocationCityData(ColumnClassifyResponse.ColumnBean columnBean, List<ColumnClassifyResponse.ColumnsBean> columnsBeanList) {
        if (!StringUtils.isBlank(LocationUtil.getDistrictName())) {
            isLocationSuccess = true;

            checkHomeLocation(columnBean, columnsBeanList, false);


        } else {
            if (isFromHomeLocationResult) {
                checkHomeLocation(columnBean, columnsBeanList, false);
            } else {
                if (isFromHomeLocationResult) {
                    checkHomeLocation(columnBean, columnsBeanList, false);
                } else {

                    if (ip_location_column != null) {
                        Loger.e("location", "定位失败，取接口返回的默认定位区的栏目：" + ip_location_column.toString());

                        if (!isFromHomeLocationResult) {
                            readApp.homeCurrentLocationId = ip_location_column.getColumnID();
                        }
                        // Same in-place replacement as in checkHomeLocation. LocationColumnPos
                        // must be a valid index here.
                        AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);

                        NewColumn locationColumn = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(ip_location_column);
                        locationColumn.columnStyle = "新闻";
                        AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, locationColumn);
                        if (isFromHomeLocationResult || LocationColumnPos == 0) {
                            currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                            performClickForScrollModel(locationColumn, currentIndex);
                        }

                        initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                        // This runs only when the location slot is first, so get(0) reads the
                        // first home location column.
                        if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                            if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                                return;
                            }
                            showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                        }

                    } else {
                        if (columnsBeanList.size() > 0) {
                            ColumnClassifyResponse.ColumnsBean locationColumnDefault = columnsBeanList.get(0);
                            Loger.e("location", "定位失败，默认定位的栏目：" + locationColumnDefault.toString());

                            if (!isFromHomeLocationResult) {
                                readApp.homeCurrentLocationId = locationColumnDefault.getColumnID();
                            }
                            AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);
                            NewColumn locationColumn = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(locationColumnDefault);
                            locationColumn.columnStyle = "新闻";
                            AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, locationColumn);
                            if (isFromHomeLocationResult || LocationColumnPos == 0) {
                                currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                                performClickForScrollModel(locationColumn, currentIndex);
                            }


                            initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                            if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                                if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                                    return;
                                }
                                showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                            }

                        }
                    }
                }
            }


        }
    }

    /**
     * Fills the location column slot with the sub-column whose name matches the located district,
     * or the city when locCityName is true. It falls back to the IP-based column, then to the
     * first listed column.
     */
    private void checkHomeLocation(ColumnClassifyResponse.ColumnBean columnBean, List<ColumnClassifyResponse.ColumnsBean> columnsBeanList, boolean locCityName) {

        if (columnsBeanList.size() > 0) {
            if (!isFromHomeLocationResult) {
                for (int i = 0; i < columnsBeanList.size(); i++) {
                    if (columnsBeanList.get(i).getIsHide() == 0) {
                        notHideHomeLocationColumnPos = i;
                        break;
                    }
                }
            }
            for (ColumnClassifyResponse.ColumnsBean locationColumn : columnsBeanList) {

                String locName = locCityName ? LocationUtil.getLocCityName() : LocationUtil.getDistrictName();

                // Column names longer than two characters lose their last character before
                // matching, and so does the located name below. For example, column "ABCD" becomes
                // "ABC", location "ABCDE" becomes "ABCD", and "ABCD" contains "ABC", so it
                // matches. A two-character column name is compared whole.
                String columnNme = locationColumn.getColumnName().length() > 2 ? locationColumn.getColumnName().substring(0, locationColumn.getColumnName().length() - 1) : locationColumn.getColumnName();

                // When isFromHomeLocationResult is set, the name test is bypassed, so the first
                // column in the list always wins and the slot is filled from columnBean instead.
                if ((!StringUtils.isBlank(locName) && (locName.substring(0, locName.length() - 1).contains(columnNme))) || isFromHomeLocationResult) {
                    if (!isFromHomeLocationResult) {
                        // A hidden matching column falls back to the first visible one
                        if (locationColumn.getIsHide() == 1) {
                            // If the match is hidden and no column is visible, this returns
                            // without replacing the slot. It also skips the city-name and default
                            // fallbacks that follow the loop.
                            if (notHideHomeLocationColumnPos < 0) {
                                return;
                            }
                            locationColumn = columnsBeanList.get(notHideHomeLocationColumnPos);
                        }
                    }
                    if (!isFromHomeLocationResult) {
                        readApp.homeCurrentLocationId = locationColumn.getColumnID();
                    }
                    Loger.e("location", "定位到的栏目：" + locationColumn.getColumnName());
                    // Removing and re-adding at the same index swaps the location slot in place.
                    // LocationColumnPos must already index an existing entry of parentColumns.
                    AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);
                    NewColumn column;
                    if (isFromHomeLocationResult) {
                        column = ColumnClassifyResponse.ColumnBean.ColumnBean2NewColumn(columnBean);
                    } else {
                        column = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(locationColumn);
                    }
                    column.columnStyle = "新闻";
                    AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, column);
                    // The replaced column is only made current and clicked when the user came from
                    // the location result, when the slot is the first column, or when it is the
                    // column due to be shown on first load. Otherwise only the bottom tabs are
                    // rebuilt.
                    if (isFromHomeLocationResult || LocationColumnPos == 0 || (isHaveFirstLoadColumnIndex && FirstLoadColumnIndex == LocationColumnPos)) {
                        currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                        performClickForScrollModel(column, currentIndex);
                    }
                    initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                    if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                        if (this.homeLocationColumns != null && this.homeLocationColumns.size() >= LocationColumnPos) {
                            showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                        }
                    }

                    // Only the first matching column is used.
                    break;
                }
            }
            // A homeCurrentLocationId of zero or less means no column was chosen. The district
            // pass then retries once with the city name. That second call has locCityName true, so
            // it lands in the else-if branch and never recurses again.
            if (!locCityName && readApp.homeCurrentLocationId <= 0) {
                if (!StringUtils.isBlank(LocationUtil.getLocCityName())) {
                    checkHomeLocation(columnBean, columnsBeanList, true);
                } else {
                    if (ip_location_column != null) {
                        Loger.e("location", "locCity为空，定位失败，取接口返回的默认定位区的栏目：" + ip_location_column.toString());
                        if (!isFromHomeLocationResult) {
                            readApp.homeCurrentLocationId = ip_location_column.getColumnID();
                        }
                        AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);

                        NewColumn locationColumn = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(ip_location_column);
                        locationColumn.columnStyle = "新闻";
                        AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, locationColumn);
                        if (isFromHomeLocationResult || LocationColumnPos == 0 || (isHaveFirstLoadColumnIndex && FirstLoadColumnIndex == LocationColumnPos)) {
                            currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                            performClickForScrollModel(locationColumn, currentIndex);
                        }

                        initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                        if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                            if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                                return;
                            }
                            showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                        }
                    }
                }
            } else if (locCityName && readApp.homeCurrentLocationId <= 0) {

                if (columnsBeanList.size() > 0) {
                    ColumnClassifyResponse.ColumnsBean locationColumnDefault = columnsBeanList.get(0);
                    readApp.homeCurrentLocationId = locationColumnDefault.getColumnID();
                    AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);
                    NewColumn column = ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(locationColumnDefault);
                    column.columnStyle = "新闻";
                    AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, column);

                    if (isHaveFirstLoadColumnIndex && FirstLoadColumnIndex == LocationColumnPos) {

                        currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                        performClickForScrollModel(column, currentIndex);
                    }
                    initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                    if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                        if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                            return;
                        }
                        showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
                    }

                }

            }
        } else {
            AppDateCommon.getInstance().parentColumns.remove(LocationColumnPos);
            NewColumn column = ColumnClassifyResponse.ColumnBean.ColumnBean2NewColumn(columnBean);
            column.columnStyle = "新闻";
            AppDateCommon.getInstance().parentColumns.add(LocationColumnPos, column);
            if (isFromHomeLocationResult || LocationColumnPos == 0 || (isHaveFirstLoadColumnIndex && FirstLoadColumnIndex == LocationColumnPos)) {
                currentColumn = AppDateCommon.getInstance().parentColumns.get(LocationColumnPos);

                performClickForScrollModel(column, currentIndex);
            }
            initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

            if (!isFromHomeLocationResult && getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && LocationColumnPos == 0) {
                if (this.homeLocationColumns == null || this.homeLocationColumns.size() < LocationColumnPos) {
                    return;
                }
                showHomeViewTemp(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(this.homeLocationColumns.get(0)), LocationColumnPos, lastCurrIndex);
            }

        }
    }








    private void initBottomTab(ArrayList<NewColumn> list, int num) {
        // Tabs are built from the list returned by initBottomUserTab, not from the raw column
        // list.
        ArrayList<NewColumn> showColumns = initBottomUserTab(list, leftOrTab, userTabPosition);
        // The old views and lists are cleared first, so a rebuild does not append a second set of
        // tabs or shift their indices.
        if (llHomeBottomNavigationBottom != null && llHomeBottomNavigationBottom.getChildCount() > 0) {
            llHomeBottomNavigationBottom.removeAllViews();
        }
        if (arrayListBottomIcon != null && arrayListBottomIcon.size() > 0) {
            arrayListBottomIcon.clear();
        }
        if (arrayListBottomTv != null && arrayListBottomTv.size() > 0) {
            arrayListBottomTv.clear();
        }
        // At most five tabs are built. Index i of arrayListBottomIcon, arrayListBottomTv and the
        // layout's children all refer to the same tab.
        int size = showColumns != null && showColumns.size() <= 5 ? showColumns.size() : 5;

        for (int i = 0; i < size; i++) {
            View homeBottomItem = LayoutInflater.from(mContext)
                    .inflate(R.layout.home_navigation_bottom_item, llHomeBottomNavigationBottom, false);
            NewColumn column = showColumns.get(i);
            RelativeLayout llItemNews = ButterKnife.findById(homeBottomItem, R.id.ll_navigation_bottom_item_news);
            ImageView img_icon = ButterKnife.findById(homeBottomItem, R.id.img_navigation_bottom_item_icon);
            TextView tv_title = ButterKnife.findById(homeBottomItem, R.id.tv_navigation_bottom_item_title);
            setHomeBottomIcons(column, img_icon, tv_title, num == i);
            setBottomTabData(llItemNews, i, column);
            arrayListBottomIcon.add(img_icon);
            arrayListBottomTv.add(tv_title);
            // The personal-center tab takes userNaviType only when leftOrTab is "1". Other tabs
            // take the raised style only when colNaviType is "2".
            if ("个人中心".equalsIgnoreCase(column.columnStyle)) {
                setHomeBottomUp(80, llItemNews, img_icon, size, "1".equals(leftOrTab) ? userNaviType : false);
            } else {
                setHomeBottomUp(80, llItemNews, img_icon, size, column != null ? (column.colNaviType != null ? ("2".equals(column.colNaviType) ? true : false) : false) : false);
            }
            llHomeBottomNavigationBottom.addView(homeBottomItem);
            llHomeBottomNavigationBottom.getChildAt(i).setSelected(num == i);
            llHomeBottomNavigationBottom.setVisibility(View.VISIBLE);
        }
        // A bar with a single tab is hidden.
        if (showColumns.size() == 1) {
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
    }


    /**
     * Same as initBottomTab, but it uses the list as given, with 52 in place of 80, and also
     * toggles the red dot.
     */
    private void initBottomTabAndRedDot(ArrayList<NewColumn> list, int num, AccountBaseInfo.InteractionEntity interaction) {
        if (llHomeBottomNavigationBottom != null && llHomeBottomNavigationBottom.getChildCount() > 0) {
            llHomeBottomNavigationBottom.removeAllViews();
        }
        if (arrayListBottomIcon != null && arrayListBottomIcon.size() > 0) {
            arrayListBottomIcon.clear();
        }
        if (arrayListBottomTv != null && arrayListBottomTv.size() > 0) {
            arrayListBottomTv.clear();
        }
        int size = list != null && list.size() <= 5 ? list.size() : 5;

        for (int i = 0; i < size; i++) {
            View homeBottomItem = LayoutInflater.from(mContext)
                    .inflate(R.layout.home_navigation_bottom_item, llHomeBottomNavigationBottom, false);
            NewColumn column = list.get(i);
            RelativeLayout llItemNews = ButterKnife.findById(homeBottomItem, R.id.ll_navigation_bottom_item_news);
            ImageView img_icon = ButterKnife.findById(homeBottomItem, R.id.img_navigation_bottom_item_icon);
            TextView tv_title = ButterKnife.findById(homeBottomItem, R.id.tv_navigation_bottom_item_title);
            ImageView imgRedDot = ButterKnife.findById(homeBottomItem, R.id.bottom_red_dot);
            setHomeBottomIcons(column, img_icon, tv_title, num == i);
            setBottomTabData(llItemNews, i, column);
            arrayListBottomIcon.add(img_icon);
            arrayListBottomTv.add(tv_title);

            // The dot is shown only on the personal-center tab, and only when tipoffReply is 1.
            // Otherwise it is hidden on every tab. When there is a reply, the other tabs keep the
            // layout's default visibility.
            if (interaction != null && interaction.getTipoffReply() == 1) {
                if (column.columnStyle.equalsIgnoreCase("个人中心")) {
                    imgRedDot.setVisibility(View.VISIBLE);
                }
            } else {
                imgRedDot.setVisibility(View.GONE);
            }

            if ("个人中心".equalsIgnoreCase(column.columnStyle)) {
                setHomeBottomUp(52, llItemNews, img_icon, size, "1".equals(leftOrTab) ? userNaviType : false);
            } else {
                setHomeBottomUp(52, llItemNews, img_icon, size, column != null ? (column.colNaviType != null ? ("2".equals(column.colNaviType) ? true : false) : false) : false);
            }
            llHomeBottomNavigationBottom.addView(homeBottomItem);
            llHomeBottomNavigationBottom.getChildAt(i).setSelected(num == i);
            llHomeBottomNavigationBottom.setVisibility(View.VISIBLE);
        }
        if (list.size() == 1) {
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
    }
}
