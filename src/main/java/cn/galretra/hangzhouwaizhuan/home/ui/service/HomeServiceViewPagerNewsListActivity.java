/*
 * Shows a column's sub-columns as swipeable pages under a tab strip, styled from the runtime
 * theme. getBundleExtras reads the parent name and the serialized column. initView then colours
 * the status bar, title, back arrow and tab strip, and starts a presenter keyed by the column id.
 * The sub-column list arrives through the getServiceViewPagerColumns callback. That callback drops
 * hidden entries and builds one fragment per supported style into parallel lists, which feed both
 * the pager adapter and the tab layout. showLoading, hideLoading and the orientation handling show
 * the tab strip only when there is more than one page.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.home.presenter.ServiceViewPagerNewListPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsFragmentPagerAdapter2;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsWebViewFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalFragment;
import cn.galretra.hangzhouwaizhuan.home.view.HomeViewPagerNewsListView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.ViewPagerSlide;
import cn.galretra.hangzhouwaizhuan.widget.tabSlideLayout.TabSlideLayout;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeServiceViewPagerNewsListActivity extends BaseActivity implements HomeViewPagerNewsListView, ViewPager.OnPageChangeListener {
    private int theParentColumnId;//父角标
    private String theParentColumnName;
    FrameLayout flNewsNiceTabContaner;

    TypefaceTextView tvHomeTitle;//标题
    /**
     * Converted from the "column" extra. initView reads column.columnId, so the extra must be
     * present.
     */
    private Column column;//内容

    /**
     * These are parallel lists: index i of fragments, titles and iconImagesList describes the same
     * page. iconSelectImagesList is passed to the adapter and the tab layout as it stands.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<String> iconImagesList = new ArrayList<String>();
    private ArrayList<String> iconSelectImagesList = new ArrayList<String>();

    private NewsFragmentPagerAdapter2 pagerAdapter;
    AVLoadingIndicatorView contentInitProgressbar;
    ViewPagerSlide vpServiceNews;
    private ThemeData themeData;
    /**
     * Tint for the back arrow. It is only assigned inside the Lollipop branch of initView.
     */
    private int iconColor;//icon颜色

    private ServiceViewPagerNewListPresenterIml serviceViewPagerNewListPresenterIml;
    View viewToolbarBottomLine;

    public HomeServiceViewPagerNewsListActivity() {
        // Every theme decision reads themeGray and themeColor from this application-wide object.
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected String ActivityTitle() {
        return theParentColumnName;
    }

    Toolbar toolbar;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_service_viewpager_newlist_activity;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The id arrives as a String and is parsed. A missing key gives 0, while a non-numeric
        // value throws NumberFormatException.
        theParentColumnId = extras.containsKey("thisAttID")?Integer.parseInt(extras.getString("thisAttID")):0;
        theParentColumnName = extras.getString("columnName");
        NewColumn newColumn = (NewColumn) extras.getSerializable("column");
        column = ExchangeColumnBean.exchangeNewColumn(newColumn);
    }

    @Override
    public void showLoading() {
        // The tab strip stays hidden while loading. The indicator is grey when themeGray is 1 and
        // the parsed themeColor otherwise.
        flNewsNiceTabContaner.setVisibility(View.GONE);
        contentInitProgressbar.setVisibility(View.VISIBLE);
        if (themeData.themeGray == 1) {
            contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else {
            contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
        }
    }

    @Override
    public void hideLoading() {
        // With a single page the tab strip stays hidden, and the title shows that page's name
        // instead.
        if (fragments.size() > 1) {
            flNewsNiceTabContaner.setVisibility(View.VISIBLE);
        }
        contentInitProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    /**
     * The resolved theme colour. themeGray 1 gives one_key_grey, 0 gives the parsed themeColor,
     * and any other value gives the theme_color resource. It keeps its default 0 below Lollipop,
     * because it is only assigned inside the version check.
     */
    int dialogColor;

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (themeData.themeGray == 1) {
                dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = mContext.getResources().getColor(R.color.theme_color);
            }
            //设置状态栏的颜色
            setStatusBar();

            // If the icon resource colour equals theme_color, the icon follows the runtime colour
            // instead of the static one. Grey mode then overrides it with white.
            if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
                iconColor = dialogColor;
            } else {
                iconColor = getResources().getColor(R.color.toolbar_icon_bg);
            }
            if (themeData.themeGray == 1) {
                iconColor = getResources().getColor(R.color.white);
            }


        }
        // The title and back arrow are recoloured, and the title text set, only when the toolbar
        // header resource is white. isShowLogoThemeColor forces white on both.
        if (getResources().getColor(R.color.toolsbar_header_theme_color) == getResources().getColor(R.color.white)) {
            if (getResources().getColor(R.color.toolbar_font_bg) == getResources().getColor(R.color.theme_color)) {
                tvHomeTitle.setTextColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? getResources().getColor(R.color.white) : dialogColor);
            } else {

                tvHomeTitle.setTextColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.toolbar_font_bg));

            }
            if (themeData.themeGray == 1) {
                tvHomeTitle.setTextColor(getResources().getColor(R.color.white));
            }
            imgLeftNavagationBack.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? getResources().getColor(R.color.white) : iconColor)));
            tvHomeTitle.setText(theParentColumnName);
        }
        // The tab strip background is replaced only if it is a plain colour equal to the
        // theme_color resource, so any other layout background is kept.
        if (mainSlideLayout.getBackground() instanceof ColorDrawable) {
            //判断如果原来是主题色 则修改成第三方
            if (((ColorDrawable) mainSlideLayout.getBackground()).getColor() == getResources().getColor(R.color.theme_color)) {
                mainSlideLayout.setBackgroundColor(dialogColor);
            }
        }
        
        
        // Indicator style 0 gets an explicit width of 20.
        if(mainSlideLayout.getIndicatorStyle()==0){
        	mainSlideLayout.setIndicatorWidth(20);
        }
        // The presenter receives the column id as a string. initialized() starts the request whose
        // results come back through the view callbacks below.
        serviceViewPagerNewListPresenterIml = new ServiceViewPagerNewListPresenterIml(mContext,column.columnId+"", this);
        serviceViewPagerNewListPresenterIml.initialized();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    public void getServiceViewPagerColumns(NewColumn newColumn, ArrayList<NewColumn> columns) {
        // Removes through the iterator, because removing from an ArrayList inside a for-each loop
        // throws ConcurrentModificationException. This mutates the caller's list.
        for (Iterator<NewColumn> it = columns.iterator(); it.hasNext(); ) {
            //判断是否删除了该栏目
            if (it.next().isHide != 0) {
                it.remove();
            }
        }

        // If exactly one visible sub-column remains and its style is "快讯公告", the parent newColumn
        // becomes the only page. An empty list takes the else branch and produces an adapter with
        // no pages.
        if (columns.size() == 1&&columns.get(0).columnStyle.equals("快讯公告")) {
            ArrayList<NewColumn> parentColumnList = new ArrayList<NewColumn>();
            parentColumnList.add(newColumn);
            initServiceViewPagerNewsListFragments(parentColumnList);
        } else {
            initServiceViewPagerNewsListFragments(columns);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the window goes fullscreen, the virtual buttons, toolbar and tab strip are
        // hidden, and pager sliding is turned off.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            StatusBarUtil.hideVirtualButtons(getWindow().getDecorView());
            //横屏，全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //隐藏ActionBar
            toolbar.setVisibility(View.GONE);
            flNewsNiceTabContaner.setVisibility(View.GONE);
            vpServiceNews.setSlide(false);
        } else {
            // Portrait restores the status bar colour with dialogColor and brings back the
            // toolbar. The tab strip returns only for more than one page, which matches
            // hideLoading.
            StatusBarUtil.showVirtualButtons(getWindow().getDecorView());
            StatusBarUtil.setColor(this, dialogColor, 0);
            //竖屏，取消全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //显示ActionBar
            toolbar.setVisibility(View.VISIBLE);
            if (fragments.size() > 1) {
                flNewsNiceTabContaner.setVisibility(View.VISIBLE);
            }
            vpServiceNews.setSlide(true);
        }

    }

    ImageView imgLeftNavagationBack;
    TabSlideLayout  mainSlideLayout;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        // In landscape, Back rotates to portrait and consumes the event, so a second Back press
        // goes to the default handling.
        if (ori == Configuration.ORIENTATION_LANDSCAPE && keyCode == KeyEvent.KEYCODE_BACK) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else{  //否则就是直接退出
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Each column's style is compared case-insensitively against three literals, and each style
     * gets its own fragment type and argument keys. Columns with any other style are skipped, so
     * the page count can be lower than the column count. For example, three columns styled "新闻",
     * "外链" and an unknown style give two pages.
     */
    private void initServiceViewPagerNewsListFragments(ArrayList<NewColumn> columns) {
        if (columns != null && columns.size() > 0) {
            for (NewColumn column : columns) {
                if ("新闻".equalsIgnoreCase(column.columnStyle) && column.isHide == 0) {
                    iconImagesList.add(column.imgUrl);
                    titles.add(column.columnName);
                    Fragment fragment = new NewsColumnListFragment();
                    Bundle mBundle = new Bundle();
                    Column column2 = ExchangeColumnBean.exchangeNewColumn(column);
                    mBundle.putSerializable("column", column2);
                    fragment.setArguments(mBundle);
                    fragments.add(fragment);
                } else if ("政情".equalsIgnoreCase(column.columnStyle) && column.isHide == 0) {
                    iconImagesList.add(column.imgUrl);
                    titles.add(column.columnName);
                    Fragment fragment = new HomePoliticalFragment();
                    Bundle mBundle = new Bundle();
                    // The political page receives only the id and name under "thisAttID" and
                    // "theParentColumnName", with no serialized column.
                    mBundle.putInt("thisAttID", column.columnID);
                    mBundle.putString("theParentColumnName", column.columnName);
                    fragment.setArguments(mBundle);
                    fragments.add(fragment);
                } else if ("外链".equalsIgnoreCase(column.columnStyle) && column.isHide == 0) {
                    iconImagesList.add(column.imgUrl);
                    titles.add(column.columnName);
                    Fragment fragment = new NewsWebViewFragment();
                    Bundle mBundle = new Bundle();
                    // The external-link page receives the id, the name, the URL from linkUrl and
                    // the converted column, all together.
                    mBundle.putInt("theParentColumnID", column.columnID);
                    mBundle.putString("theParentColumnName", column.columnName);
                    mBundle.putString("URL", column.linkUrl);
                    Column column2 = ExchangeColumnBean.exchangeNewColumn(column);
                    mBundle.putSerializable("column", column2);
                    fragment.setArguments(mBundle);
                    fragments.add(fragment);
                }
            }
        }

        pagerAdapter = new NewsFragmentPagerAdapter2(getSupportFragmentManager(), fragments, titles, iconImagesList, iconSelectImagesList);
        vpServiceNews.setAdapter(pagerAdapter);
        vpServiceNews.addOnPageChangeListener(this);
        // Keeps up to two pages on each side of the current one alive, so their fragments are not
        // destroyed when the user swipes nearby.
        vpServiceNews.setOffscreenPageLimit(2);
        // The isSubColumnIconColor resource string goes to the tab layout. In grey mode "0"
        // becomes "2", and any other value passes through unchanged.
        String subColumnIconColor = getResources().getString(R.string.isSubColumnIconColor);
        if (themeData.themeGray == 1) {
            if (subColumnIconColor.equals("0")) {
                subColumnIconColor = "2";
            }
        }
        mainSlideLayout.setViewPager(vpServiceNews, 0, iconImagesList, iconSelectImagesList, subColumnIconColor);
        // With exactly one page the tabs are hidden and the title becomes that page's title. With
        // zero pages neither happens, and titles.get(0) is never reached.
        if (fragments.size() == 1) {
            flNewsNiceTabContaner.setVisibility(View.GONE);
            tvHomeTitle.setText(titles.get(0));
        }

    }
}
