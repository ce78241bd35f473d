package cn.galretra.hangzhouwaizhuan.home.ui;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.LocationPresenterImlK;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;
import com.apkfuns.logutils.LogUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Home screen that loads the top-level columns, builds the bottom tabs from them and swaps in a
 * location sub-column once location data arrives.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener,CreditView,NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK {

    MaterialProgressBar contentInitProgressbar;
    int dialogColor;
    FrameLayout layoutContainer;
    LinearLayout layoutError;
    View toolHeaderV;
    View toolbar_top_v2;
    private FragmentManager fm;
    private NewColumn currentColumn;
    public int currentIndex   = 0;
    private long parentColumnId = 0;
    /**
     * Keyed by a column ID turned into a string, the same form used for lookups, for example "123"
     * for column 123.
     */
    private HashMap<String, NewsViewPagerFragment> newsColumnsArrayList = new HashMap<>();

    /**
     * Counts retries of an incomplete sub-column response. It is only incremented, so at most
     * three retries are ever sent.
     */
    private int executeSize = 0;

    public void loadAllColumns() {
        Loger.i(TAG_LOG, TAG_LOG + "-loadAllColumns-parentColumnId-" + parentColumnId);
        WelcomeService.getInstance().loadAllColumns(parentColumnId + "", new CallBackListener<String>() {
            @Override
            public void onStart() {
                layoutContainer.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);
                {
                    contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(dialogColor));
                }
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                // A null or empty body and an empty column list both show the error view instead
                // of the content.
                if (result == null || result.length() <= 0) {
                    layoutContainer.setVisibility(View.GONE);
                    layoutError.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.d("===loadAllColumns.result===", result);
                    LogUtils.d("===loadAllColumns.myresult===", "");
                    ColumnsResponse response = ColumnsResponse.objectFromData(result);
                    if (response == null || response.columns == null || response.columns.size() <= 0) {
                        layoutContainer.setVisibility(View.GONE);
                        layoutError.setVisibility(View.VISIBLE);
                    } else {
                        //1.判断App是否满足使用准入条件, 判断是否需要关闭App "1.关闭 0:不关闭"

                        if ("1".equalsIgnoreCase(response.closeApp)){
                            // The return also skips hiding the progress bar further down, so it
                            // stays visible while the dialog shows.
                            showCloseAppDialog();
                            return;
                        }


                        // Cleared first so a reload does not stack another copy of the two fixed
                        // columns. They always sit at indexes 0 and 1, and server columns follow
                        // from index 2.
                        AppDateCommon.getInstance().parentColumns.clear();

                        //在头部添加两个固定栏目
                        NewColumn column = NewColumn.objectFromData("{\n" +
                                "    \"columnID\":99999,\n" +
                                "    \"columnName\":\"韵味杭州\",\n" +
                                "    \"description\":\"\",\n" +
                                "    \"hasSubColumn\":31,\n" +
                                "    \"bulRollStyle\":1,\n" +
                                "    \"bulShowMore\":1,\n" +
                                "    \"columnStyle\":\"韵味杭州\",\n" +
                                "    \"linkUrl\":\"\",\n" +
                                "    \"channelType\":\"\",\n" +
                                "    \"topCount\":0,\n" +
                                "    \"imgUrl\":\"https://img.media.example/pic/201812/26/ae88e25b-ee72-4384-8c74-9590e1e41764.png\",\n" +
                                "    \"isHide\":0,\n" +
                                "    \"keyword\":\"{\\\"hideReadCount\\\":1}\",\n" +
                                "    \"fullColumn\":\"韵味杭州\",\n" +
                                "    \"colInitSubCount\":0,\n" +
                                "    \"colSubCount\":0,\n" +
                                "    \"imgBigUrl\":\"\",\n" +
                                "    \"colSubRelID\":0,\n" +
                                "    \"colLifeBg\":\"\",\n" +
                                "    \"colPcWeb\":1,\n" +
                                "    \"colNaviType\":1,\n" +
                                "    \"imgUrlUncheck\":\"http://img.media.example/pic/201811/15/5cfeea84-b14b-4fb2-ab58-c633dc55c159.png\",\n" +
                                "    \"showColPubTime\":0,\n" +
                                "    \"showColRead\":1,\n" +
                                "    \"noticeType\":1,\n" +
                                "    \"noticeCount\":3,\n" +
                                "    \"homePoster\":null,\n" +
                                "    \"liveBackground\":null,\n" +
                                "    \"liveAddress\":null,\n" +
                                "    \"fixedPosition\":0,\n" +
                                "    \"defaultShow\":1,\n" +
                                "    \"defaultSwitchPostion\":0,\n" +
                                "    \"politicalColumnType\":0,\n" +
                                "    \"politicalListType\":0,\n" +
                                "    \"keyLeader\":1,\n" +
                                "    \"importantPeNum\":0,\n" +
                                "    \"linkAppType\":0,\n" +
                                "    \"linkmpUserName\":\"\",\n" +
                                "    \"linkmpPath\":\"\",\n" +
                                "    \"linkappAndroidpkg\":\"\",\n" +
                                "    \"linkappiOSUrlScheme\":\"\",\n" +
                                "    \"lifeColumnStyle\":1,\n" +
                                "    \"lifeColumnRowNum\":1,\n" +
                                "    \"lifeColumnLinNum\":1,\n" +
                                "    \"version\":\"6bda671aec392ade8f293717b77cdbcf\"\n" +
                                "}\n");
                        AppDateCommon.getInstance().parentColumns.add(column);

                        NewColumn imageColumn = NewColumn.objectFromData("{\n" +
                                "    \"columnID\":99998,\n" +
                                "    \"columnName\":\"影像杭州\",\n" +
                                "    \"description\":\"\",\n" +
                                "    \"hasSubColumn\":31,\n" +
                                "    \"bulRollStyle\":1,\n" +
                                "    \"bulShowMore\":1,\n" +
                                "    \"columnStyle\":\"影像杭州\",\n" +
                                "    \"linkUrl\":\"\",\n" +
                                "    \"channelType\":\"\",\n" +
                                "    \"topCount\":0,\n" +
                                "    \"imgUrl\":\"https://img.media.example/pic/201812/26/ae88e25b-ee72-4384-8c74-9590e1e41764.png\",\n" +
                                "    \"isHide\":0,\n" +
                                "    \"keyword\":\"{\\\"hideReadCount\\\":1}\",\n" +
                                "    \"fullColumn\":\"影像杭州\",\n" +
                                "    \"colInitSubCount\":0,\n" +
                                "    \"colSubCount\":0,\n" +
                                "    \"imgBigUrl\":\"\",\n" +
                                "    \"colSubRelID\":0,\n" +
                                "    \"colLifeBg\":\"\",\n" +
                                "    \"colPcWeb\":1,\n" +
                                "    \"colNaviType\":1,\n" +
                                "    \"imgUrlUncheck\":\"http://img.media.example/pic/201811/15/5cfeea84-b14b-4fb2-ab58-c633dc55c159.png\",\n" +
                                "    \"showColPubTime\":0,\n" +
                                "    \"showColRead\":1,\n" +
                                "    \"noticeType\":1,\n" +
                                "    \"noticeCount\":3,\n" +
                                "    \"homePoster\":null,\n" +
                                "    \"liveBackground\":null,\n" +
                                "    \"liveAddress\":null,\n" +
                                "    \"fixedPosition\":0,\n" +
                                "    \"defaultShow\":1,\n" +
                                "    \"defaultSwitchPostion\":0,\n" +
                                "    \"politicalColumnType\":0,\n" +
                                "    \"politicalListType\":0,\n" +
                                "    \"keyLeader\":1,\n" +
                                "    \"importantPeNum\":0,\n" +
                                "    \"linkAppType\":0,\n" +
                                "    \"linkmpUserName\":\"\",\n" +
                                "    \"linkmpPath\":\"\",\n" +
                                "    \"linkappAndroidpkg\":\"\",\n" +
                                "    \"linkappiOSUrlScheme\":\"\",\n" +
                                "    \"lifeColumnStyle\":1,\n" +
                                "    \"lifeColumnRowNum\":1,\n" +
                                "    \"lifeColumnLinNum\":1,\n" +
                                "    \"version\":\"6bda671aec392ade8f293717b77cdbcf\"\n" +
                                "}\n");
                        AppDateCommon.getInstance().parentColumns.add(imageColumn);


                        for (int i = 0; i < response.columns.size(); i++) {

                            NewColumn columnItem = response.columns.get(i);
                            // Only visible columns (isHide 0) advance the counter. It starts at
                            // -1, so the first visible column gets position 0 and the third gets
                            // 2.
                            if (columnItem.isHide == 0) {//显示=(0)
                                recordNotHidePosition++;

                                // Every visible column is counted, but only the one with this ID
                                // is cached for the home tabs.
                                if (columnItem.columnID == 32632) {
                                    //缓存首页需要展示的栏目
                                    AppDateCommon.getInstance().parentColumns.add(columnItem);

                                    //判断是否有定位栏目，有则记录其位置
                                    if (!isHaveLocationColumn) {
                                        // LocationColumnPos is read after the add, so it indexes
                                        // parentColumns with the two fixed columns included. For
                                        // example, a size of 3 after the add gives position 2.
                                        if (getResources().getBoolean(R.bool.isAutoCheckLocationColumn) && columnItem.columnStyle.equals("定位栏目")) {
                                            LocationColumnPos = AppDateCommon.getInstance().parentColumns.size() - 1;
                                            isHaveLocationColumn = true;
                                        }
                                    }

                                    //判断前5个显示的栏目中是否有首页默认展示栏目
                                    if (!isHaveFirstLoadColumnIndex && recordNotHidePosition < 5) {
                                        currentIndex = columnItem.defaultSwitchPostion == 1 ? recordNotHidePosition : 0;
                                        FirstLoadColumnIndex = columnItem.defaultSwitchPostion == 1 ? recordNotHidePosition : 0;
                                        //判断是否有首页默认展示启动栏目
                                        isHaveFirstLoadColumnIndex = columnItem.defaultSwitchPostion == 1;
                                    }
                                }
                            }
                        }

                        // At this point the list always holds at least the two fixed columns.
                        if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() > 0) {

                            // currentIndex is used directly as an index into parentColumns and
                            // must fall inside it.
                            currentColumn = AppDateCommon.getInstance().parentColumns.get(currentIndex);
                            performClickForScrollModel(currentColumn, currentIndex);

                            initBottomTab(AppDateCommon.getInstance().parentColumns, currentIndex);

                            // Index 0 keeps the default toolbar. Any other index switches to the
                            // second toolbar, unless the column style is 读报 or 个人中心.
                            if (currentIndex != 0) {
                                setBottomSelected(currentIndex);
                                if (currentColumn.columnStyle.equalsIgnoreCase("读报") || currentColumn.columnStyle.equalsIgnoreCase("个人中心")) {

                                } else {
                                    toolbar_top_v2.setVisibility(View.VISIBLE);
                                    toolHeaderV.setVisibility(View.GONE);
                                }
                            }
                        }


                        // Stays -1 unless a location column was found above, so location data is
                        // only requested when one exists.
                        if (LocationColumnPos >= 0) {
                            loadHomeLocationData();
                        }
                    }
                }
                // Runs for both the error and the success paths.
                contentInitProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String reason) {
                layoutContainer.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);
                contentInitProgressbar.setVisibility(View.GONE);
            }
        });

    }

    private boolean isgetIpLocationData = false;

    /**
     * 加载首页定位数据
     */
    private void loadHomeLocationData() {
        // LocationColumnPos must be a valid index into parentColumns; it is only set together with
        // the add above.
        loadSunIml(AppDateCommon.getInstance().parentColumns.get(LocationColumnPos).columnID);
    }

    private void loadSunIml(int columnId) {
        // Created once and reused by later reloads and location swaps.
        if (locPreImlK == null) {
            locPreImlK = new LocationPresenterImlK(this);
        }
        locPreImlK.getSunColumnsXData(columnId + "");
    }

    /**
     * Picks the location sub-column that matches the located district or city. The district is
     * checked before the city, and the first column in list order that matches wins.
     */
    private void openHomeLocationGetData() {
        String districtName = LocationUtil.getDistrictName();
        String locCityName = LocationUtil.getLocCityName();

        Loger.e("homelocation","获取定位后的城市："+locCityName);
        Loger.e("homelocation","获取定位后的城市-区："+districtName);
        for (int i = 0; i < homeLocationColumns.size(); i++) {
            ColumnClassifyResponse.ColumnsBean bean = homeLocationColumns.get(i);

            String columnKey = "";
            // Names longer than two characters drop their last character before matching. "西湖区"
            // becomes "西湖", while a two-character name is kept whole.
            if (bean.getColumnName().length() > 2) {
                columnKey = bean.getColumnName().substring(0, bean.getColumnName().length() - 1);
            } else {
                columnKey = bean.getColumnName();
            }

            if (districtName.contains(columnKey)) {
                // When the located name already contains the current column's name, nothing is
                // swapped.
                if (districtName.contains(currentColumn.columnName)) {
                    return;
                } else {
                    updateHomeLocationData(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(bean));
                    return;
                }
            } else {
                if (locCityName.contains(columnKey)) {
                    if (locCityName.contains(currentColumn.columnName)) {
                        return;
                    } else {
                        updateHomeLocationData(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(bean));
                        return;
                    }
                }
            }
        }
        Loger.e("homelocation","获取定位后的城市没有该栏目");
        // If no column matched, the first visible location column is used.
        if (homeLocationColumns != null && homeLocationColumns.size() > 0) {
            updateHomeLocationData(ColumnClassifyResponse.ColumnsBean.ColumnsBean2NewColumn(homeLocationColumns.get(0)));
        }
    }

    //首页的定位数据替换
    public void updateHomeLocationData(NewColumn currentColumn) {

        // Once set, later sub-column responses no longer overwrite
        // ReaderApplication.homeLocationColumn.
        isFromHomeLocationResult = true;
        this.currentColumn = currentColumn;
        FragmentTransaction transaction = fm.beginTransaction();
        // The old ID must be read before it is overwritten below, because it is the key of the
        // fragment being dropped.
        NewsViewPagerFragment fragment = newsColumnsArrayList.get(ReaderApplication.homeCurrentLocationId + "");
        if (null != fragment && fragment.isAdded()) {
            transaction.remove(fragment);
            fragment.onDestroy();
        }
        // The cache entry is removed even when the fragment was not added, so the next load builds
        // a fresh one.
        newsColumnsArrayList.remove(ReaderApplication.homeCurrentLocationId + "");
        // Allows the commit even after the activity state has been saved.
        transaction.commitAllowingStateLoss();
        ReaderApplication.homeCurrentLocationId = currentColumn.columnID;
        loadSunIml(ReaderApplication.homeCurrentLocationId);
    }

    @Override
    public void getSunColumnsX(String data) {
        // An empty response is ignored without a retry.
        if(data==null||data.equals(""))
        {
            return;
        }
        ColumnClassifyResponse response = ColumnClassifyResponse.objectFromData(data);

        if (response == null
                || response.getColumns() == null
                || response.getColumn() == null) {

            //重新获取最新数据
            if (executeSize >= 3) {//当请求3次之后就不再请求
                return;
            }
            executeSize += 1;
            if (LocationColumnPos >= 0) {
                loadHomeLocationData();
            }
            return;
        }
        // The list is built only on the first full response. If getHomeLocationColumns ran first,
        // the list already exists and this block, including the IP match, is skipped.
        if (homeLocationColumns == null){
            homeLocationColumns = new ArrayList<>();
            String district = null;
            String city = null;
            if (ReaderApplication.iplbsAddressBean != null) {
                district = ReaderApplication.iplbsAddressBean.getDistrict();
                city = ReaderApplication.iplbsAddressBean.getCity();
            }
            for (int i = 0; i < response.getColumns().size(); i++) {
                if (response.getColumns().get(i).getIsHide() == 0) {
                    homeLocationColumns.add(response.getColumns().get(i));
                    // District is checked before city for each column. A later matching column
                    // overwrites an earlier one, so the last match in list order is kept.
                    if (!StringUtils.isBlank(district) && response.getColumns().get(i).getColumnName().contains(district)) {
                        ip_location_column = response.getColumns().get(i);
                        isgetIpLocationData = true;
                    } else if (!StringUtils.isBlank(city) && response.getColumns().get(i).getColumnName().contains(city)) {
                        ip_location_column = response.getColumns().get(i);
                        isgetIpLocationData = true;
                    }
                }
            }
            // With no IP match this falls back to index 0 of the full list, which may be a hidden
            // column.
            if (!isgetIpLocationData && response.getColumns().size() > 0) {
                ip_location_column = response.getColumns().get(0);
            }
        }
        if (!isFromHomeLocationResult) {
            ReaderApplication.homeLocationColumn = response.getColumn();
        }
        // i is stepped back after each removal so the element that shifts into slot i is checked
        // too. With hidden items at 1 and 2, removing 1 makes the old item 2 the new item 1, which
        // is checked next.
        for (int i = 0; i < response.getColumns().size(); i++) {
            if (response.getColumns().get(i).getIsHide() == 1) {
                response.getColumns().remove(i);
                i--;
            }
        }
        selectLocationCityData(response.getColumn(), response.getColumns());
    }

    /**
     * Never returns null. An empty list created here suppresses the first-response build in
     * getSunColumnsX.
     */
    public ArrayList<ColumnClassifyResponse.ColumnsBean> getHomeLocationColumns() {
        if (homeLocationColumns == null) {
            homeLocationColumns = new ArrayList<>();
        }
        return homeLocationColumns;
    }

    private ArrayList<ColumnClassifyResponse.ColumnsBean> homeLocationColumns;

    private LocationPresenterImlK locPreImlK;
    private boolean isFromHomeLocationResult = false;

    private ColumnClassifyResponse.ColumnsBean ip_location_column;
    /**
     * -1 means no location column was found.
     */
    private int LocationColumnPos = -1;
    private boolean isHaveLocationColumn = false;

    private boolean isHaveFirstLoadColumnIndex = false;
    private int FirstLoadColumnIndex = -1;
    /**
     * Starts at -1 so the first visible column is counted as position 0.
     */
    private int recordNotHidePosition = -1;//记录未隐藏的栏目的数量

}
