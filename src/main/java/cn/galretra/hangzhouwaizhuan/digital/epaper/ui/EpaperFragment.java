/*
 * Builds the digital-paper screen: a title bar with menu or back, history and refresh buttons, two
 * tabs for a page-layout view and a list view, and a loading bar, all coloured from the app theme.
 * Fragment arguments and resource flags choose the hosting mode. When whereCome is 0 and
 * isBottomEpaperVerticalLoad is "1", the two child fragments sit in a ViewPager; otherwise they
 * are swapped into layoutContainer by child transactions. refreshView creates the presenter lazily
 * and starts it, and the IEpaperView callbacks then drive showSwitch and swichView.
 * curLayoutIdAndDate is the selection shared with both children and the history screen, whose
 * result reloads the view.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaper.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.digital.EpaperBaseFragment;
import cn.galretra.hangzhouwaizhuan.digital.epaper.bean.EPaperLayoutResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaper.p.EpaperPresenter;
import cn.galretra.hangzhouwaizhuan.digital.epaper.p.IEpaperPresenter;
import cn.galretra.hangzhouwaizhuan.digital.epaper.v.IEpaperView;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.ui.HistoryEpaperActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.VerticalViewPager;

import com.galvovex.newaircloudCommon.util.Loger;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IEpaperView for the presenter callbacks, OnClickListener for the header buttons and
 * the two tabs, and TouchCallBackListener, whose moveX can move the pager to the list page.
 */
public class EpaperFragment extends EpaperBaseFragment implements IEpaperView,
            View.OnClickListener, VerticalViewPager.TouchCallBackListener {

    /**
     * Tab containers: clicks on l2 go to the layout view and clicks on l3 go to the list view.
     * When epaper_news_indicator_style is 1, the selected one carries mGD as its background.
     */
    private LinearLayout l2, l3;

    private LinearLayout layoutContainer;
    private PaperLayoutFragment paperLayoutFragment;
    private PaperListFragmentK paperListFragment;
    private ArrayList<Fragment> fragmentList;
    private ViewPager viewPagerContent;

    private TextView textViewDate;
    private MaterialProgressBar mLoadingView;
    private RelativeLayout epaperTitleLay;
    private ImageView imgEpaperBack;
    private ImageView main_history_btn;

    /**
     * Read from the "epaper" argument. A value of 1 commits children into layoutContainer with
     * isFromWhere 1 and hides the menu button; a value of 0 together with the vertical-load flag
     * "1" uses the pager.
     */
    private int whereCome;
    //判断是否为主页左侧菜单设置
    private boolean isHomeLeft = false;
    private boolean isBackVisible = false;
    private boolean showDotStarted = false;
    /**
     * "1" hides the title spacer and the menu button unless isBackVisible is set. getString may
     * replace the default with null, and every later use checks for null first.
     */
    private String leftOrTab = "0";

    /**
     * Updated on every page selection in the pager.
     */
    private int currIndex;// 页卡号
    private int bmpW;// 动画图片宽度
    private int offset;// 动画图片偏移量

    private ImageView tv2, tv3;
    private TextView titleTv2, titleTv3;
    private int iconColor;
    private int statusColor;
    private View epaperTitleV;
    private View mDivideLine;

    /**
     * Created only when epaper_news_indicator_style is 1, and used only under that style as the
     * selected tab's rounded background.
     */
    private GradientDrawable mGD;

    /**
     * Null until the history screen returns a selection. It is copied into both children and sent
     * to the history screen as "currentEpaper".
     */
    private String curLayoutIdAndDate;

    private IEpaperPresenter presenter;
    private int dialogColor;
    /**
     * Becomes the height of the status-bar spacer epaperTitleV, except when leftOrTab is "1".
     */
    private int staBarHeight = 0;
    /**
     * A value of 1, together with epaper_title_bg_style 1, switches the title background to
     * epaper_title_bg_color at the end of onCreateView.
     */
    private int fromState = 0;
    /**
     * Right overscroll glow of the pager, read by reflection. While it is still active at a
     * scroll-state change in pager mode, the history screen opens.
     */
    private EdgeEffect rightEdge;
    private ThemeData themeData;
    private EPaperLayoutResponse response;
    private ImageView left_drawer_red_dot;
    private RelativeLayout home_slideleft;

    public EpaperFragment() {
        // The cast requires the application object to be a ThemeData; any other type throws
        // ClassCastException.
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainView is cast to LinearLayout, so the root of fragment_epaper must be one.
        mainView = (LinearLayout) inflater.inflate(R.layout.fragment_epaper, container, false);

        Bundle argBundle = getArguments();
        // Without arguments the defaults stay: whereCome 0, all flags false, leftOrTab "0",
        // staBarHeight and fromState 0.
        if (argBundle != null) {
            whereCome = argBundle.getInt("epaper");
            isHomeLeft = argBundle.getBoolean("isHomeLeft");
            isBackVisible = argBundle.getBoolean("isBackVisible");
            showDotStarted = argBundle.getBoolean("showDotStarted");
            leftOrTab = argBundle.getString("leftOrTab");
            if (argBundle.containsKey("staBarHeight")) {
                staBarHeight = argBundle.getInt("staBarHeight");
            }
            if (argBundle.containsKey("from_state")) {
                fromState = argBundle.getInt("from_state");
            }
        }
        mLoadingView = (MaterialProgressBar) mainView
                .findViewById(R.id.pb_loading);
        // Stays hidden until setLoading(true) is called.
        mLoadingView.setVisibility(View.GONE);
        mDivideLine = mainView.findViewById(R.id.v_divideline);

        // A custom theme (themeGray 0) with a blank colour string is turned into mode 2 so that
        // parseColor below never receives a blank value. This writes to the shared ThemeData
        // object. For example, themeGray 0 with themeColor "" becomes 2, and dialogColor then
        // comes from theme_color.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        // Mode 1 uses grey, mode 0 parses the custom colour, and any other mode uses the
        // theme_color resource.
        if (themeData.themeGray == 1) {
            dialogColor = readApp.getResources().getColor(
                    R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }

        // Throughout this method, a resource colour equal to theme_color means "follow the theme",
        // so dialogColor is used in its place.
        if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
            iconColor = dialogColor;
        } else {
            iconColor = getResources().getColor(R.color.toolbar_icon_bg);
        }
        // Grey mode forces white icons whatever the resource says.
        if (themeData.themeGray == 1) {
            iconColor = getResources().getColor(R.color.white);
        }
        // Style 1 marks the selected tab with a filled rounded rectangle. Style 0 shows the
        // tv2/tv3 indicator images instead, as showSwitch decides.
        if (getResources().getInteger(R.integer.epaper_news_indicator_style) == 1) {
            mGD = new GradientDrawable();
            mGD.setColor(getResources().getColor(R.color.epaper_news_indicator_bg));
            mGD.setStroke(1, getResources().getColor(R.color.epaper_news_indicator_bg));
            mGD.setCornerRadius(8);
        }
        mLoadingView
                .setProgressTintList(ColorStateList.valueOf(dialogColor));

        viewPagerContent = (ViewPager) mainView.findViewById(R.id.viewPager_pager);

        // Reads ViewPager's private mRightEdge field. Any failure is printed and leaves rightEdge
        // null, and onPageScrollStateChanged checks for that null.
        try {
            Class<?> clazz = viewPagerContent.getClass();
            Field field_leftedge = clazz.getDeclaredField("mLeftEdge");
            Field field__rightedge = clazz.getDeclaredField("mRightEdge");
            if (null != field_leftedge && null != field__rightedge) {
                field_leftedge.setAccessible(true);
                field__rightedge.setAccessible(true);
                rightEdge = (EdgeEffect) field__rightedge.get(viewPagerContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutContainer = (LinearLayout) mainView.findViewById(R.id.layout_container);

        l2 = (LinearLayout) mainView.findViewById(R.id.layout_2);
        l2.setOnClickListener(this);
        l3 = (LinearLayout) mainView.findViewById(R.id.layout_3);
        l3.setOnClickListener(this);

        home_slideleft = (RelativeLayout) mainView.findViewById(R.id.home_slideleft);
        epaperTitleV = mainView.findViewById(R.id.tittleView);
        epaperTitleLay = (RelativeLayout) mainView.findViewById(R.id.epaperTitle);
        imgEpaperBack = (ImageView) mainView.findViewById(R.id.btn_back);
        left_drawer_red_dot = (ImageView) mainView.findViewById(R.id.left_drawer_red_dot);
        home_slideleft.setOnClickListener(this);

        // The spacer is hidden when leftOrTab is "1", or when it is "0" and isShowToolsBarHeader
        // is "1". A null leftOrTab keeps it visible.
        int epaperTitleVisibility = View.VISIBLE;
        if (leftOrTab != null && leftOrTab.equals("1")) {
            epaperTitleVisibility = View.GONE;
        } else if (leftOrTab != null && leftOrTab.equals("0") && getResources().getString(R.string.isShowToolsBarHeader).equals("1")) {
            epaperTitleVisibility = View.GONE;
        }
        epaperTitleV.setVisibility(epaperTitleVisibility);

        //左侧菜单导航进入时隐藏菜单按钮，需要返回时再显示
        if (null != leftOrTab && leftOrTab.equals("1")) {
            home_slideleft.setVisibility(View.GONE);
            if (isBackVisible) {
                home_slideleft.setVisibility(View.VISIBLE);
            }
        } else {
            // This branch also runs for a null leftOrTab.
            DisplayUtil.setLayoutHeight(epaperTitleV, staBarHeight);
            if (1 == whereCome) {
                home_slideleft.setVisibility(View.GONE);
            } else {
                home_slideleft.setVisibility(View.VISIBLE);
            }
            // The dot needs both showDotStarted and a logged-in user. Later it is driven by
            // getUserJiFenScore and closeRedDot.
            if (showDotStarted && readApp.isLogins) {
                left_drawer_red_dot.setVisibility(View.VISIBLE);
            } else {
                left_drawer_red_dot.setVisibility(View.GONE);
            }
        }
        // The subscriber is sticky, so registering delivers the last JiFenMessageEvent at once.
        // left_drawer_red_dot must therefore already be found, as it is above. Registration is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        // isHomeLeft shows a back arrow, and then a click finishes the activity. Otherwise a menu
        // icon is shown, chosen by news_head_icon_style.
        int resId = R.drawable.icon_lefthead_menu;
        if (isHomeLeft) {
            resId = R.drawable.new_title_imagebtn_back;
        } else if (getResources().getInteger(R.integer.news_head_icon_style) == 1) {
            resId = R.drawable.icon_lefthead_menu_new;
        }

        Drawable backIcon = BitmapUtil.tintDrawable(getResources().getDrawable(resId), ColorStateList.valueOf(iconColor));

        imgEpaperBack.setImageDrawable(backIcon);

        main_history_btn = (ImageView) mainView
                .findViewById(R.id.main_history_btn);

        main_history_btn.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.epaper_header_right), ColorStateList.valueOf(iconColor)));

        main_history_btn.setOnClickListener(this);
        mainView.findViewById(R.id.btn_refresh).setOnClickListener(this);

        tv2 = (ImageView) mainView.findViewById(R.id.div2);

        // This indicator tint may be replaced below if it would match the title background.
        Drawable indicatorDrawable = BitmapUtil.tintDrawable(getResources()
                        .getDrawable(R.drawable.news_tab_indicator),
                ColorStateList.valueOf(getResources().getColor(R.color.epaper_news_indicator_bg)));
        tv3 = (ImageView) mainView.findViewById(R.id.div3);

        textViewDate = (TextView) mainView.findViewById(R.id.main_date);

        titleTv2 = (TextView) mainView.findViewById(R.id.title_2);
        titleTv3 = (TextView) mainView.findViewById(R.id.title_3);
        if (getResources().getColor(R.color.digitalNaviSelectedFontColor) == getResources().getColor(R.color.theme_color)) {
            titleTv2.setTextColor(dialogColor);
        } else {
            titleTv2.setTextColor(getResources().getColor(R.color.digitalNaviSelectedFontColor));
        }
        if (getResources().getColor(R.color.digitalNaviUnSelectedFontColor) == getResources().getColor(R.color.theme_color)) {
            titleTv3.setTextColor(dialogColor);
        } else {
            titleTv3.setTextColor(getResources().getColor(R.color.digitalNaviUnSelectedFontColor));
        }
        if (themeData.themeGray == 1) {
            titleTv2.setTextColor(getResources().getColor(R.color.white));
            titleTv3.setTextColor(getResources().getColor(R.color.white));
        }
        // The initial state marks the layout tab as selected.
        l2.setBackgroundDrawable(getResources().getInteger(R.integer.epaper_news_indicator_style) == 1 ? mGD : null);
        l3.setBackgroundDrawable(null);

        // Starts the first load. It needs viewPagerContent, layoutContainer and the tab views, all
        // of which are found above.
        refreshView("");
        // These two drawables form the menu button's state background: normal follows the title
        // colour, and all pressed states use selector_press.
        GradientDrawable normalGD = new GradientDrawable();
        GradientDrawable pressGD = new GradientDrawable();
        int titleBgColor;
        if (getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
            epaperTitleLay.setBackgroundColor(dialogColor);
            normalGD.setColor(dialogColor);
            titleBgColor = dialogColor;
        } else {
            epaperTitleLay.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            normalGD.setColor(getResources().getColor(R.color.toolbar_bg));
            titleBgColor = getResources().getColor(R.color.toolbar_bg);

            if (themeData.themeGray == 1) {
                epaperTitleLay.setBackgroundColor(dialogColor);
                normalGD.setColor(dialogColor);
                titleBgColor = dialogColor;
            }

        }

        // An indicator the same colour as the title bar would be invisible. On a white bar it
        // becomes a fixed grey; on any other bar it becomes white.
        if (titleBgColor == getResources().getColor(R.color.epaper_news_indicator_bg)) {
            if (titleBgColor == getResources().getColor(R.color.white)) {
                indicatorDrawable = BitmapUtil.tintDrawable(indicatorDrawable, ColorStateList.valueOf(Color.parseColor("#CFCFCF")));
            } else {
                indicatorDrawable = BitmapUtil.tintDrawable(indicatorDrawable, ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        }

        tv2.setImageDrawable(indicatorDrawable);
        tv3.setImageDrawable(indicatorDrawable);

        if (getResources().getColor(R.color.toolbar_status_color) == getResources().getColor(R.color.theme_color)) {
            statusColor = dialogColor;
        } else {
            statusColor = getResources().getColor(R.color.toolbar_status_color);
        }
        epaperTitleV.setBackgroundColor(statusColor);
        // setSystemUiVisibility replaces the whole flag set with the light-status-bar flag. This
        // keeps status icons dark on a white bar from API 23.
        if (statusColor == getResources().getColor(R.color.white) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (getResources().getColor(R.color.toolbar_bottom_line_color) == getResources().getColor(R.color.theme_color)) {
            mDivideLine.setBackgroundColor(dialogColor);
        } else {
            mDivideLine.setBackgroundColor(getResources().getColor(R.color.toolbar_bottom_line_color));
            if (themeData.themeGray == 1) {
                mDivideLine.setBackgroundColor(dialogColor);
            }
        }
        pressGD.setColor(getResources().getColor(R.color.selector_press));
        home_slideleft.setBackgroundDrawable(BitmapUtil.addStateDrawable1(getContext(),
                normalGD, pressGD, pressGD, pressGD));
        // This runs last, so it overrides the title colour set above. Grey mode still wins.
        if (getResources().getInteger(R.integer.epaper_title_bg_style) == 1 && fromState == 1) {
            epaperTitleLay.setBackgroundColor(getResources().getColor(R.color.epaper_title_bg_color));
            if (themeData.themeGray == 1) {
                epaperTitleLay.setBackgroundColor(dialogColor);
            }
        }
        return mainView;
    }

    @Override
    public void setLoading(boolean isRefresh) {
        if (mLoadingView == null && mainView != null) {
            mLoadingView = (MaterialProgressBar) mainView
                    .findViewById(R.id.pb_loading);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(isRefresh ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError();
    }

    @Override
    public void refreshView(String response) {
        Loger.i("EpaperFragment", "EpaperFragment-refreshView:" + response);
        if (whereCome == 0 && "1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
            viewPagerContent.setVisibility(View.VISIBLE);
            layoutContainer.setVisibility(View.GONE);
            // Fresh list and adapter on every refresh; the child fragments themselves are kept.
            fragmentList = new ArrayList<Fragment>();
            if (paperLayoutFragment == null) {
                paperLayoutFragment = new PaperLayoutFragment();
            }
            paperLayoutFragment.isHomeLeft = isHomeLeft;
            paperLayoutFragment.isFromWhere = 0;
            paperLayoutFragment.curLayoutIdAndDate = curLayoutIdAndDate;
            if (paperListFragment == null) {
                paperListFragment = new PaperListFragmentK();
            }
            fragmentList.add(paperLayoutFragment);
            fragmentList.add(paperListFragment);
            viewPagerContent.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
            viewPagerContent.setCurrentItem(0);
            // setOnPageChangeListener replaces any earlier listener, so repeated refreshes do not
            // stack listeners.
            viewPagerContent.setOnPageChangeListener(new MyOnPageChangeListener());
        } else {
            viewPagerContent.setVisibility(View.GONE);
            layoutContainer.setVisibility(View.VISIBLE);
        }
        showContent();
        if (presenter == null) {
            presenter = new EpaperPresenter();
            presenter.setView(this);
        }
        showSwitch(true);
        presenter.start(1, response);
    }

    /**
     * A value of true marks the layout tab selected and false marks the list tab. The selected tab
     * gets digitalNaviSelectedFontColor plus either its indicator image (style 0) or mGD (style
     * 1). The other tab gets the unselected colour and no marker. INVISIBLE keeps the indicator's
     * space so the tabs do not shift. Grey mode makes both titles white.
     */
    private void showSwitch(boolean isPaperLayout) {
        if (isPaperLayout) {
            tv2.setVisibility(getResources().getInteger(R.integer.epaper_news_indicator_style) == 0 ? View.VISIBLE : View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);
            l2.setBackgroundDrawable(getResources().getInteger(R.integer.epaper_news_indicator_style) == 1 ? mGD : null);
            l3.setBackgroundDrawable(null);
            if (getResources().getColor(R.color.digitalNaviSelectedFontColor) == getResources().getColor(R.color.theme_color)) {
                titleTv2.setTextColor(dialogColor);
            } else {
                titleTv2.setTextColor(getResources().getColor(R.color.digitalNaviSelectedFontColor));
            }
            if (getResources().getColor(R.color.digitalNaviUnSelectedFontColor) == getResources().getColor(R.color.theme_color)) {
                titleTv3.setTextColor(dialogColor);
            } else {
                titleTv3.setTextColor(getResources().getColor(R.color.digitalNaviUnSelectedFontColor));
            }
            if (themeData.themeGray == 1) {
                titleTv2.setTextColor(getResources().getColor(R.color.white));
                titleTv3.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(getResources().getInteger(R.integer.epaper_news_indicator_style) == 0 ? View.VISIBLE : View.INVISIBLE);
            l2.setBackgroundDrawable(null);
            l3.setBackgroundDrawable(getResources().getInteger(R.integer.epaper_news_indicator_style) == 1 ? mGD : null);
            if (getResources().getColor(R.color.digitalNaviSelectedFontColor) == getResources().getColor(R.color.theme_color)) {
                titleTv3.setTextColor(dialogColor);
            } else {
                titleTv3.setTextColor(getResources().getColor(R.color.digitalNaviSelectedFontColor));
            }
            if (getResources().getColor(R.color.digitalNaviUnSelectedFontColor) == getResources().getColor(R.color.theme_color)) {
                titleTv2.setTextColor(dialogColor);
            } else {
                titleTv2.setTextColor(getResources().getColor(R.color.digitalNaviUnSelectedFontColor));
            }
            if (themeData.themeGray == 1) {
                titleTv2.setTextColor(getResources().getColor(R.color.white));
                titleTv3.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void setView(Object response, int fla) {
        Loger.i("EpaperFragment", "EpaperFragment-flg:" + fla);
        if (fla == 1) {
            showSwitch(true);
            swichView(true);
        } else {
            showSwitch(false);
            swichView(false);
        }
    }

    public void paperLayoutOnClick(View v) {
        // In pager mode only the page changes, and the page listener also restyles the tabs.
        // Exceptions from setCurrentItem are dropped.
        if (whereCome == 0 && "1".equalsIgnoreCase(getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
            try {
                viewPagerContent.setCurrentItem(0);
            } catch (Exception e) {
            }
        } else {
            swichView(true);
        }
        showSwitch(true);
    }

    public void paperListOnClick(View v) {
        // Same split as paperLayoutOnClick, targeting page 1 or the list child.
        if (whereCome == 0 && "1".equalsIgnoreCase(getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
            try {
                viewPagerContent.setCurrentItem(1);
            } catch (Exception e) {
            }
        } else {
            swichView(false);
        }
        showSwitch(false);
    }

    /**
     * v is unused, which lets the pager overscroll call this with null. The screen is started with
     * request code 2001.
     */
    public void historyOnClick(View v) {
        Intent intent = new Intent(getActivity(), HistoryEpaperActivity.class);
        intent.putExtra("currentEpaper", curLayoutIdAndDate);
        startActivityForResult(intent, 2001);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 2001 && data != null) {//历史期刊返回后刷新页面
            try {
                EventBus.getDefault().postSticky(new MessageEvent.PaperRefreshME(true));//返回后重新获取主页数据
                curLayoutIdAndDate = data.getStringExtra("selectData");
                Loger.i("onActivityResult", "onActivityResult-curLayoutIdAndDate:" + curLayoutIdAndDate);
                refreshView(curLayoutIdAndDate);
                showSwitch(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void swichView(boolean isPaperLayout) {
        if (presenter == null) {
            presenter = new EpaperPresenter();
            presenter.setView(this);
        }

        if (isPaperLayout) {
            if (paperLayoutFragment == null) {
                paperLayoutFragment = new PaperLayoutFragment();
            }
            // Both children receive the current selection before either is shown.
            paperLayoutFragment.curLayoutIdAndDate = curLayoutIdAndDate;
            if (null != paperListFragment) {
                paperListFragment.curLayoutIdAndDate = curLayoutIdAndDate;
            }
            if (1 == whereCome) {
                Loger.i("EpaperFragment", "-EpaperFragment-child");
                paperLayoutFragment.isHomeLeft = isHomeLeft;
                paperLayoutFragment.isFromWhere = 1;
                getChildFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.layout_container, paperLayoutFragment)
                        .commitAllowingStateLoss();

            } else {
                Loger.i("EpaperFragment", "-EpaperFragment-activity");
                paperLayoutFragment.isHomeLeft = isHomeLeft;
                paperLayoutFragment.isFromWhere = 0;
                if ("0".equals(ReaderApplication.getInstace().getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
                    getChildFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.layout_container, paperLayoutFragment)
                            .commitAllowingStateLoss();
                }
            }

        } else {
            if (paperListFragment == null) {
                paperListFragment = new PaperListFragmentK();
            }
            paperListFragment.curLayoutIdAndDate = curLayoutIdAndDate;
            if (1 == whereCome) {
                getChildFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.layout_container, paperListFragment)
                        .commitAllowingStateLoss();
            } else if ("0".equals(ReaderApplication.getInstace().getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
                getChildFragmentManager()
                        .beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.layout_container, paperListFragment)
                        .commitAllowingStateLoss();
            }
        }

    }

    /**
     * 更新版面
     */
    public void updatePageLayout(boolean flag) {
        // Acts only for a true flag, and only when the layout child is attached and visible.
        if (flag) {
            if (paperLayoutFragment != null && paperLayoutFragment.isAdded() && paperLayoutFragment.isVisible()) {
                paperLayoutFragment.upateLayout();
            }
        }
    }

    /**
     * Inner class, so it reads and writes the fragment's fields directly.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Fixed once at construction from offset and bmpW at that moment; with both at 0, it is 0.
         */
        private int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // An active right glow means the user is pulling past the last page. In pager mode
            // this opens history, and it can fire on each state change while the glow lasts.
            if (null != rightEdge && !rightEdge.isFinished() && whereCome == 0 && "1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
                historyOnClick(null);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Page 0 is the layout view and any other page is the list view. The list child gets
            // the latest selection when shown.
            currIndex = arg0;
            if (arg0 == 0) {
                showSwitch(true);
            } else {
                showSwitch(false);
                if (null != paperListFragment) {
                    paperListFragment.curLayoutIdAndDate = curLayoutIdAndDate;
                }
            }

        }

    }

    /**
     * Positions map directly onto the fixed list. FragmentPagerAdapter keeps fragments it has
     * already added in the FragmentManager, so getItem runs only for a position without one.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

    }

    @Override
    public void onDestroy() {
        // Detaches the presenter so later callbacks do not reach this fragment, then removes the
        // EventBus registration made in onCreateView.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserJiFenScore(MessageEvent.JiFenMessageEvent jiFenMessageEvent) {
        if (jiFenMessageEvent.interactionEntity != null) {
            if (jiFenMessageEvent.interactionEntity.getTipoffReply() == 1) {
                left_drawer_red_dot.setVisibility(View.VISIBLE);
            } else {
                left_drawer_red_dot.setVisibility(View.GONE);
            }
        }
    }


    public void closeRedDot(boolean isClose) {
        left_drawer_red_dot.setVisibility(isClose ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                refreshView("");
                break;
            case R.id.home_slideleft:
                if (isHomeLeft) {
                    getActivity().finish();
                } else {
                    showLeftMenu(v);
                }
                break;
            case R.id.layout_2:
                paperLayoutOnClick(v);
                AnalysisColumnClickCount("epaper_use", "epaper_use_click", getString(R.string.epaper_layout));
                break;
            case R.id.layout_3:
                paperListOnClick(v);
                AnalysisColumnClickCount("epaper_use", "epaper_use_click", getString(R.string.epaper_list));
                break;
            case R.id.main_history_btn:
                historyOnClick(v);
                AnalysisColumnClickCount("epaper_use", "epaper_use_click", getString(R.string.forward_epaper));
                break;
        }
    }

    /**
     * Hides the soft keyboard first, then toggles the drawer. The host activity must be a
     * HomeActivity, or the cast throws ClassCastException.
     */
    public void showLeftMenu(View view) {
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (((HomeActivity) getActivity()).mNavigationDrawerFragment.isDrawerOpen()) {
            ((HomeActivity) getActivity()).mNavigationDrawerFragment.closeDrawer();
        } else {
            ((HomeActivity) getActivity()).mNavigationDrawerFragment.openDrawer();
        }
    }

    @Override
    public int moveX(float moveX) {
        if (moveX > 200) {
            try {
                viewPagerContent.setCurrentItem(1);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * 统计栏目点击次数
     */
    public void AnalysisColumnClickCount(String eventId, String params, String columnName) {
        // Sends a one-entry map. For example, ("epaper_use", "epaper_use_click", label) logs and
        // sends {epaper_use_click=label} under event "epaper_use".
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(params, columnName);
        Loger.i("eventID", "eventID=" + eventId + ",hashMap=" + hashMap.toString());
        MobclickAgent.onEvent(getContext(), eventId, hashMap);
    }

}
