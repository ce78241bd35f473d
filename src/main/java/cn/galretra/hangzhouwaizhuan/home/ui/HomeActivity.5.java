package cn.galretra.hangzhouwaizhuan.home.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.model.HomeWxResponse;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.search.ui.SearchNewsActivity;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastDetailsFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastParentFragment;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchActivity;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.URLUtil;

/**
 * Home screen activity. It routes toolbar and drawer clicks, switches column tabs, and asks for
 * location permission the first time the location tab is opened.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, CreditView, NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK {

    public NavigationDrawerFragment mNavigationDrawerFragment;

    ImageView imgNewsHomeSearchLeft ;

    ImageView imgWxHomeMsg ;

    View includeHomeToorbarCustomizeHead;

    String isShowToolsBarHeader;

    private HomeWxResponse.WxListEntity wxListEntity;

    private boolean isTopYouZanShowBack = false;
    /**
     * "0" by default; "1" selects the left-side search layout in performClickForScrollModel.
     */
    private String leftOrTab = "0";
    private boolean tabSearchLeft = false;
    private boolean isShowWxSub = false;

    //自定义布局操作布局
    public View popViewSubScribe;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logo_left_search_lay:
            case R.id.logo_left_search_ser_iv:
            case R.id.logo_left_search_lay22:
            case R.id.logo_left_search_tv:
            case R.id.rl_left_navagation_search:
            case R.id.img_news_subcribe_nice_search:
                Intent intentSearch = new Intent();
                // Column id "0" is passed so the search is not tied to one column.
                intentSearch.putExtra("columnId", "0");
                intentSearch.setClass(mContext, SearchNewsActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.logo_left_search_lay_ywhz:  //爱召唤页面添加一搜索
                Intent ywhzSearchIntent = new Intent(mContext, YwhzSearchActivity.class);
                startActivity(ywhzSearchIntent);
                break;
            case R.id.img_news_home_search:
                if (URLUtil.isHttpUrl("http://paper.news.example/index.html") ||
                        URLUtil.isHttpsUrl("http://paper.news.example/index.html")) {
                    Intent intentPaper = new Intent(getApplicationContext(), LinkWebViewActivity.class);
                    Bundle bundlePaper = new Bundle();
                    bundlePaper.putString("url", "http://paper.news.example/index.html");
                    bundlePaper.putString("title", "");
                    bundlePaper.putBoolean("isShowShare", true);
                    intentPaper.putExtras(bundlePaper);
                    startActivity(intentPaper);
                }
                break;
            case R.id.img_news_subcribe:
                if (getCurrentNewsViewPagerFragment() != null) {
                    getCurrentNewsViewPagerFragment().ShowOrHideSubscribePopWindown();
                    getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    // Visibility is read after the toggle calls above. The header and the custom
                    // column layout are always switched to opposite states.
                    if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                        if (includeHomeToorbarCustomizeHead != null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                        setCustomColumnLayoutHideShow(false);
                    } else {
                        if (includeHomeToorbarCustomizeHead != null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                        setCustomColumnLayoutHideShow(true);
                    }
                }
                break;
            case R.id.img_news_subcribe_nice_tab:
                if (getCurrentNewsViewPagerFragment() != null) {
                    getCurrentNewsViewPagerFragment().ShowOrHideSubscribePopWindown();
                    getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    // Same toggle as the subscribe button above, kept in step with it.
                    if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                        if (includeHomeToorbarCustomizeHead != null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                        setCustomColumnLayoutHideShow(false);
                    } else {
                        if (includeHomeToorbarCustomizeHead != null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
                        setCustomColumnLayoutHideShow(true);
                    }
                }
                break;
            case R.id.rl_left_navagation_menu:
                // While the custom column layout is open, the menu button only closes it and
                // returns; the drawer opens on a later tap.
                if (popViewSubScribe.getVisibility() == View.VISIBLE) {
                    setCustomColumnLayoutHideShow(false);
                    if (getCurrentNewsViewPagerFragment() != null) {
                        getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    }
                    if (includeHomeToorbarCustomizeHead != null)
                        includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                    return;
                }
                if (!mNavigationDrawerFragment.isDrawerOpen()) {
                    mNavigationDrawerFragment.openDrawer();
                    AnalysisColumnClickCount("function_nav", "home_left_nav_buttion_click", "主页左侧滑呼出按钮");
                }
                break;
            case R.id.rl_left_youzan_back_menu:
                // Set before onBackPressed so the flag is already true when back handling runs.
                this.isTopYouZanShowBack = true;
                onBackPressed();//点击返回主页面的效果
                break;
            case R.id.img_scoremall://积分规则
                Intent intentC1 = new Intent();
                Bundle bundleC1 = new Bundle();
                // The rule page URL is the header base URL plus the rule path and the post_sid
                // string as "sc".
                bundleC1.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + "/uc/ruleDefine?sc=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
                bundleC1.putString("columnName", getString(R.string.home_jifen_rule_tips));
                intentC1.putExtras(bundleC1);
                intentC1.setClass(mContext, HomeServiceWebViewActivity.class);
                startActivity(intentC1);
                break;
            case R.id.img_score_rank:
                // Ignores rapid repeat taps so the score page is not opened twice.
                if (ViewUtil.isFastDoubleClick()) return;
                Intent intentC2 = new Intent();
                // The score mall needs both the login flag and account info; otherwise open login
                // with "isdetail" and show a please-login toast.
                if (readApp.isLogins && getAccountInfo() != null) {
                    Bundle bundleC2 = new Bundle();
                    int uids = getAccountInfo().getUid();
                    String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
                    // 积分商城
                    bundleC2.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + "/myScore?uid=" + uids + "&sid=" + sid);
                    bundleC2.putString("isInviteCode", "1");
                    bundleC2.putBoolean("isMall", true);
                    bundleC2.putString("columnName", "我的" + getResources().getString(R.string.scoreMallUnit));
                    intentC2.putExtras(bundleC2);
                    intentC2.setClass(this, HomeInviteCodeWebViewActivity.class);
                    startActivity(intentC2);
                } else {
                    intentC2.setClass(this, NewLoginActivity.class);
                    Bundle b = new Bundle();
                    b.putBoolean("isdetail", true);
                    intentC2.putExtras(b);
                    startActivity(intentC2);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                    return;
                }
                break;
            case R.id.img_wx_home_msg:
                Intent intent = new Intent(this, HomeWxHuodongActivity.class);
                Bundle b = new Bundle();
                //传递微信活动入口数据
                b.putSerializable("wx_activity_key", wxListEntity);
                intent.putExtras(b);
                startActivity(intent);
                break;
            // The error layout acts as a retry button that reloads every column.
            case R.id.rl_error_layout:
                //重载页面
                loadAllColumns();
                break;
        }
    }

    private boolean isFirstGetHomeLocationPermiss = true;//默认是第一次请求定位频道权限
    /**
     * -1 matches no tab position, so the location branch stays inactive until this is set to a
     * real index.
     */
    private int LocationColumnPos = -1;//这个tab栏定位频道在tab中栏目位置

    /**
     * Handles a switch to tab position go2Pos: refreshes or redraws the page for the column,
     * records the index, may ask for location on the location tab, then adjusts the header, search
     * icon, WeChat icon and header background for the new position.
     */
    private void performClickForScrollModel(NewColumn column, int go2Pos) {
        // An empty or literal "null" column style counts as a load failure: show a toast and skip
        // tab handling. The toolbar updates below still run.
        if ("".equalsIgnoreCase(column.columnStyle) || "null".equalsIgnoreCase(column.columnStyle)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.loading_error));
        } else {
            // Re-tapping the current tab of style "电视" or "广播" only refreshes the toolbar and does
            // not rebuild the page.
            if ((go2Pos == lastCurrIndex) &&
                    (column.columnStyle.equalsIgnoreCase("电视") || column.columnStyle.equalsIgnoreCase("广播"))) {//只处理电视和广播进入时显示操作按钮数据正确性问题
                setToolBarShowContent(column);
            } else if (go2Pos == lastCurrIndex && column.columnStyle.equalsIgnoreCase("新闻")) {//点击电视栏目下面数据问题
                NewsViewPagerFragment newsViewPagerFragment = getCurrentNewsViewPagerFragment();
                if (newsViewPagerFragment != null) {
                    //获取页面的层次及请求
                    Fragment fragment = newsViewPagerFragment.getCurrentShowFragment();
                    // On a re-tapped "新闻" tab whose visible child is a TV cast page, only refresh
                    // the toolbar so that page stays as it is.
                    if (fragment instanceof TvCastDetailsFragment || fragment instanceof TvCastParentFragment) {
                        //页面效果不在执行点击操作
                        setToolBarShowContent(column);
                    } else {
                        showHomeViewTemp(column, go2Pos, lastCurrIndex);
                    }
                } else {
                    showHomeViewTemp(column, go2Pos, lastCurrIndex);
                }
            } else {
                //scroll tablayout model
                showHomeViewTemp(column, go2Pos, lastCurrIndex);
            }
            // Update this only after the comparisons above, which need the previous index;
            // assigning it earlier would make every tap look like a re-tap of the current tab.
            lastCurrIndex = go2Pos;//当前前去数据滚动的索引位置，如果位置对应没保证数据处理成功需要这步
            if (getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {//是否请求定位权限
                if (go2Pos == LocationColumnPos) {//如果跳到了tab中的定位栏目位置
                    if (isFirstGetHomeLocationPermiss) {//如果是第一次点击当前频道，需要申请定位权限
                        // The flag is cleared before the permission check, so the location prompt
                        // is offered at most once per activity instance, even if the user denies
                        // it or it is already granted.
                        isFirstGetHomeLocationPermiss = false;
                        int fineAccessPerMission = getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", getPackageName());
                        int coreAccessPerMission = getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", getPackageName());
                        // Prompt only when neither fine nor coarse location is granted; either one
                        // alone is enough to skip the request.
                        if (fineAccessPerMission != PackageManager.PERMISSION_GRANTED && coreAccessPerMission != PackageManager.PERMISSION_GRANTED) {
                            checkPermissions(new PermissionActivity.CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    LocationUtil mLocationUtil = new LocationUtil(readApp);
                                    if (!mLocationUtil.isStartLocation()) {
                                        mLocationUtil.startLocation();
                                    }
                                    mLocationUtil.setOnLocationSuccessListener(new LocationUtil.onLocationSuccessListener() {
                                        @Override
                                        public void onLocationSuccessListener() {
                                            openHomeLocationGetData();
                                        }
                                    });
                                }

                                @Override
                                public void onPermissionsDenied() {
                                }
                            }, getResources().getString(R.string.home_location),
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        }
                    }

                }
            }
        }
        if (getResources().getString(R.string.isShowToolsBarHeader).equals("1")) {
            // Only positions 0 and 2 are checked, and short-circuiting means parentColumns is
            // indexed only for those positions. Example: go2Pos 2 with style "新闻icon" sets the
            // header to 46dp converted to pixels.
            if ((go2Pos == 0 || (go2Pos == 2)) && "新闻icon".equalsIgnoreCase(AppDateCommon.getInstance().parentColumns.get(go2Pos).columnStyle)) {
                DisplayUtil.setLayoutHeight(includeHomeToorbarCustomizeHead, DisplayUtil.dip2px(this, 46f));
            }
        }
        getResources().getString(R.string.isShowToolsBarHeader);
        getResources().getString(R.string.isShowSearchIcon);
        getResources().getString(R.string.home_nomal_toolbar_search);
        // "1" selects the left layout; the search icon is then shown only on tabs 0 and 2.
        if ("1".equals(leftOrTab)) {//left
            if (tabSearchLeft) {
                if (imgNewsHomeSearchLeft != null) {
                    imgNewsHomeSearchLeft.setVisibility((go2Pos == 0 || (go2Pos == 2)) ? View.VISIBLE : View.GONE);
                }
            }
        }
        //微信活动图标显示问题处理
        imgWxHomeMsg.setVisibility((go2Pos == 0 || (go2Pos == 2)) && isShowWxSub ? View.VISIBLE : View.GONE);

        setHeaderBgImg(BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.ic_home_top_bg)));//头部背景图片设置
    }

    /**
     * Starts at -1, so the first call never counts as a re-tap, because tab positions start at 0.
     */
    public int lastCurrIndex = -1;//这个定义是为了当前滚动的页面位置不能够一样

}
