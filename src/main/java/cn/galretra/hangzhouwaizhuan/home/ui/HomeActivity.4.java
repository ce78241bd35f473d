package cn.galretra.hangzhouwaizhuan.home.ui;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.widget.niceTabLayoutVp.NiceTabLayout;
import cn.galretra.hangzhouwaizhuan.widget.tabSlideLayout.TabSlideLayout;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home screen. It swaps the per-column news tab bars and handles Back so that the drawer, the
 * column popup and embedded pages are dealt with before the app exits.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener ,CreditView,NavigationDrawerFragment.NavigationDrawerCallbacks,
        DragGridView.OnDragGridViewItemClickListener,HomeView, LocationViewK {

    //**左侧菜单fragment
    public NavigationDrawerFragment mNavigationDrawerFragment;
    TabSlideLayout viewSlideBar;

    FrameLayout flNewsNiceTabContaner;
    /**
     * 再按一次退出
     */
    private boolean isExit = false;

    /**
     * 顶部新闻头变色
     */
    ImageView imgNewsHomeSearchLeft;
    ImageView imgNewsSubcribeNiceTab;
    //**home选择特殊颜色字体
    int iconColor,dialogColor;
    View includeHomeToorbarCustomizeHead;
    //**为"1"时使用顶部栏的特殊样式
    String isShowToolsBarHeader;

    public View popViewSubScribe;
    public int currentIndex =0;
    //**左侧菜单按钮与youzan返回按钮切换显示
    ImageView rlLeftNavagationMenu;
    ImageView rlLeftYouZanBackMenu;
    private boolean isTopYouZanShowBack = false;

    /**
     * Requires the application context to be a ThemeData instance. The cast runs when the activity
     * object is constructed.
     */
    ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);

    private boolean TopBgisLoadSuccess = false;

    /**
     * Keyed by columnID. Each tab layout map has a parallel map holding the inflated root view
     * that goes into the container.
     */
    private HashMap<String, NiceTabLayout> newsColumnsNiceTabArrayList = new HashMap<>();
    private HashMap<String, TabSlideLayout> newsColumnsTabSlideArrayList = new HashMap<>();
    private HashMap<String, View> newsColumnsNiceTabArrayListParent = new HashMap<>();
    private HashMap<String, View> newsColumnsTabSlideArrayListParent = new HashMap<>();

    /**
     * 滑动tab
     * 获取滑动的tab
     * @return TabSlideLayout
     */
    public TabSlideLayout initNewsTabSlideLayout(String columnID, int index) {
        //**删除
        flNewsNiceTabContaner.removeAllViews();

        //**添加
        isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent. The root is added to the container below and stored so
        // setNewsTabSlideLayout can re-attach it later.
        View view = inflater.inflate(R.layout.news_slide_tab_layout, null, false);
        viewSlideBar = (TabSlideLayout)view.findViewById(R.id.main_tab_layout);

        //**新闻顶部显示
        viewSlideBar.setIndicatorColor(getResources().getColor(R.color.toolbar_news_indicator_bg));

        //**顶部背景色，用于下面决定指示器颜色
        int topBgNomalColor;
        // A resource color equal to theme_color means follow the runtime theme, so dialogColor is
        // used instead. The same rule applies to every color check below.
        if(getResources().getColor(R.color.toolbar_news_bg) == getResources().getColor(R.color.theme_color)){
            // Transparent when the top background image has loaded, so the image shows through.
            // topBgNomalColor still records dialogColor, so the indicator check compares against
            // the theme color.
            viewSlideBar.setBackgroundColor(this.TopBgisLoadSuccess? Color.argb(0x00,0x00,0x00,0x00):this.dialogColor);
            topBgNomalColor = this.dialogColor;
        }else{
            viewSlideBar.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg));
            topBgNomalColor = getResources().getColor(R.color.toolbar_news_bg);
        }

        //**未选择的字体改变
        if(getResources().getColor(R.color.toolbar_news_nomal_font_bg1) == getResources().getColor(R.color.theme_color)) {
            viewSlideBar.setTextUnselectColor(this.dialogColor);
        }else
            viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.toolbar_news_nomal_font_bg1));
        //**同上字体-选中状态
        if(getResources().getColor(R.color.toolbar_news_selected_font_bg1) == getResources().getColor(R.color.theme_color)) {
            viewSlideBar.setTextSelectColor(this.dialogColor);
        }else
            viewSlideBar.setTextSelectColor(getResources().getColor(R.color.toolbar_news_selected_font_bg1));


        // Forces a transparent background whenever the image loaded, but only when the header
        // style is off. With header style "1" the color chosen above stays.
        if(this.TopBgisLoadSuccess) {
            if (!"1".equalsIgnoreCase(isShowToolsBarHeader)) {
                viewSlideBar.setBackgroundColor(Color.argb(0x00,0x00,0x00,0x00));
            }
        }

        //**特殊页面做的处理，灰色
        if(this.themeData.themeGray==1){
            //**顶部背景色
            viewSlideBar.setBackgroundColor(this.dialogColor);

            topBgNomalColor = this.dialogColor;

            viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.white));
            viewSlideBar.setTextSelectColor(getResources().getColor(R.color.white));
        }

        //**第1、3个栏目使用第二套颜色
        if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
            // Index 0 and 2 are the first and third columns. This block runs after the gray block,
            // so in gray mode these columns end up white with black text.
            if("1".equals(getResources().getString(R.string.isChangeSubColumnColor)) && (index==0||index==2)) {
                if(getResources().getColor(R.color.toolbar_news_bg2) == getResources().getColor(R.color.theme_color)){
                    viewSlideBar.setBackgroundColor(this.TopBgisLoadSuccess? Color.argb(0x00,0x00,0x00,0x00):this.dialogColor);
                    topBgNomalColor = this.dialogColor;
                }else {
                    viewSlideBar.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
                    topBgNomalColor = getResources().getColor(R.color.toolbar_news_bg2);
                }

                //**未选择的字体改变
                if(getResources().getColor(R.color.toolbar_news_nomal_font_bg2) == getResources().getColor(R.color.theme_color)) {
                    viewSlideBar.setTextUnselectColor(this.dialogColor);
                }else
                    viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.toolbar_news_nomal_font_bg2));
                //**同上字体-选中状态
                if(getResources().getColor(R.color.toolbar_news_selected_font_bg2) == getResources().getColor(R.color.theme_color)) {
                    viewSlideBar.setTextSelectColor(this.dialogColor);
                }else
                    viewSlideBar.setTextSelectColor(getResources().getColor(R.color.toolbar_news_selected_font_bg2));


                if(themeData.themeGray==1){
                    viewSlideBar.setBackgroundColor(getResources().getColor(R.color.white));
                    topBgNomalColor = getResources().getColor(R.color.white);
                    viewSlideBar.setTextUnselectColor(getResources().getColor(R.color.black));
                    viewSlideBar.setTextSelectColor(getResources().getColor(R.color.black));
                }
            }
        }

        //**顶部新闻头指示器变色：与背景色相同时换成可见的颜色
        if(topBgNomalColor == getResources().getColor(R.color.toolbar_news_indicator_bg)){
            if(topBgNomalColor == getResources().getColor(R.color.white))
                viewSlideBar.setIndicatorColor(Color.parseColor("#ebe7e3"));
            else
                viewSlideBar.setIndicatorColor(getResources().getColor(R.color.white));
        }

        // The button colors follow the currentIndex field, not the index argument of this method.
        setTabSlideButtonStyle();

        //**顶部正方形/竖条改变
        if(viewSlideBar.getIndicatorStyle()==0) {
            // Width 20 applies only to indicator style 0.
            viewSlideBar.setIndicatorWidth(20);
        }
        flNewsNiceTabContaner.addView(view);

        // Registering the same columnID again replaces the earlier layout and root view.
        newsColumnsTabSlideArrayList.put(columnID,viewSlideBar);
        newsColumnsTabSlideArrayListParent.put(columnID,view);

        return viewSlideBar;
    }

    private void  setTabSlideButtonStyle() {
        // Does nothing unless the header style is "1".
        if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {

            //**背景色
            if(getResources().getColor(R.color.toolbar_news_bg) == getResources().getColor(R.color.theme_color)){
                imgNewsSubcribeNiceTab.setBackgroundColor(dialogColor);
                imgNewsHomeSearchLeft.setBackgroundColor(dialogColor);
            }else {
                imgNewsSubcribeNiceTab.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg));
                imgNewsHomeSearchLeft.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg));
            }
            //**更多那个
            imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                    ColorStateList.valueOf(iconColor)));
            //**左边报纸按钮
            imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                    ColorStateList.valueOf(iconColor)));

            //**灰色
            if(themeData.themeGray==1){
                // Gray mode with the first color set changes only the backgrounds to dialogColor;
                // the icons keep iconColor.
                imgNewsSubcribeNiceTab.setBackgroundColor(dialogColor);
                imgNewsHomeSearchLeft.setBackgroundColor(dialogColor);
                imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                        ColorStateList.valueOf(iconColor)));
                //**左边报纸按钮
                imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                        ColorStateList.valueOf(iconColor)));
            }

            if ("1".equalsIgnoreCase(isShowToolsBarHeader) && "1".equals(getResources().getString(R.string.isChangeSubColumnColor))) {
                // Uses the same first/third column rule as the tab bar, keyed on currentIndex.
                if (this.currentIndex == 0 || this.currentIndex == 2) {
                    //**背景色
                    if(getResources().getColor(R.color.toolbar_news_bg2) == getResources().getColor(R.color.theme_color)){
                        imgNewsSubcribeNiceTab.setBackgroundColor(dialogColor);
                        imgNewsHomeSearchLeft.setBackgroundColor(dialogColor);
                    }else {
                        imgNewsSubcribeNiceTab.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
                        imgNewsHomeSearchLeft.setBackgroundColor(getResources().getColor(R.color.toolbar_news_bg2));
                    }

                    // The icon tint follows the unselected font color of the second set.
                    if(getResources().getColor(R.color.toolbar_news_nomal_font_bg2) == getResources().getColor(R.color.theme_color)){
                        imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                                ColorStateList.valueOf(dialogColor)));
                        imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                                ColorStateList.valueOf(dialogColor)));
                    }else {
                        imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                                ColorStateList.valueOf(getResources().getColor(R.color.toolbar_news_nomal_font_bg2))));
                        //**左边报纸按钮
                        imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                                ColorStateList.valueOf(getResources().getColor(R.color.toolbar_news_nomal_font_bg2))));
                    }

                    //**主题色灰色
                    if(themeData.themeGray==1){
                        // Gray mode on these columns gives a white background and dialogColor
                        // icons.
                        imgNewsSubcribeNiceTab.setBackgroundColor(getResources().getColor(R.color.white));
                        imgNewsHomeSearchLeft.setBackgroundColor(getResources().getColor(R.color.white));

                        imgNewsSubcribeNiceTab.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column),
                                ColorStateList.valueOf(dialogColor)));
                        //**左边报纸按钮
                        imgNewsHomeSearchLeft.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.newspaper),
                                ColorStateList.valueOf(dialogColor)));
                    }
                }
            }
        }
    }

    /**
     * 添加新闻界面的TabLayout
     */
    public void setNewsNiceTabLayout(String columnID) {

        // Nothing changes if no layout was registered for columnID, and the container keeps its
        // current view.
        if(newsColumnsNiceTabArrayList.get(columnID)!=null){
            //**删除
            flNewsNiceTabContaner.removeAllViews();

            //**添加
            View view = newsColumnsNiceTabArrayListParent.get(columnID);
            if(view!=null) {
                //**先从原父布局移除
                FrameLayout parent = ((FrameLayout) view.getParent());
                if(parent!=null)
                    parent.removeView(view);
                flNewsNiceTabContaner.addView(view);
            }
        }

    }

    /***
     * 滑动tab
     */
    public void setNewsTabSlideLayout(String columnID) {

        if(newsColumnsTabSlideArrayList.get(columnID)!=null){
            //**删除
            flNewsNiceTabContaner.removeAllViews();

            //**添加
            View view = newsColumnsTabSlideArrayListParent.get(columnID);
            if(view!=null) {
                // Detached first for the same single-parent reason as the nice tab layout.
                FrameLayout parent = ((FrameLayout) view.getParent());
                if(parent!=null)
                    parent.removeView(view);
                flNewsNiceTabContaner.addView(view);
            }
        }

    }


    /**
     * After each call, exactly one of the menu button and the YouZan back button is visible.
     */
    public void setYouZanWebViewBack(boolean isShow){
        if(isShow){
            rlLeftNavagationMenu.setVisibility(View.GONE);
            rlLeftYouZanBackMenu.setVisibility(View.VISIBLE);
        }else {
            rlLeftNavagationMenu.setVisibility(View.VISIBLE);
            rlLeftYouZanBackMenu.setVisibility(View.GONE);
        }

    }


    /**
     * Keyed by columnID as a string, matching the lookups in onBackPressed.
     */
    private HashMap<String,HomeWebViewFragment> webViewColumnsArrayList = new HashMap<>();
    private HashMap<String,YouZanTabBasicFragment> youzanColumnsArrayList = new HashMap<>();
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event counts, so holding Back does not run through the exit prompt
        // twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Loger.i(TAG_LOG,TAG_LOG + "-onKeyDown-"+forceUpdate);
            //**横屏时，返回按钮先切回竖屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                //**侧滑栏打开时，按返回按钮关闭侧滑栏
                if (mNavigationDrawerFragment.isDrawerOpen()) {
                    mNavigationDrawerFragment.closeDrawer();
                    return false;
                }

                // The custom-column popup closes first. The header is shown again only when a
                // current news pager fragment exists.
                if(popViewSubScribe.getVisibility()==View.VISIBLE){
                    this.setCustomColumnLayoutHideShow(false);

                    if(this.getCurrentNewsViewPagerFragment()!=null) {
                        if(includeHomeToorbarCustomizeHead!=null)
                            includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
                        this.getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
                    }
                    return false;
                }else {
                    // Cleared before onBackPressed so that a YouZan page which cannot go back
                    // leads to the exit prompt.
                    isTopYouZanShowBack = false;
                    onBackPressed();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        //**可见栏目的网页不能再后退时，按退出逻辑处理
        if(webViewColumnsArrayList!=null && webViewColumnsArrayList.size()>0){
            ArrayList<NewColumn> tempNav = AppDateCommon.getInstance().parentColumns;

            int index = 0;

            // Walks the top-level columns in order. After the increment, index is 1-based, so
            // index == tempNav.size() marks the last column. The last column always ends the press
            // here, either through its own checks or through the exit prompt.
            for(NewColumn ncs:tempNav){
                HomeWebViewFragment webViewFragment = webViewColumnsArrayList.get(ncs.columnID+"");

                index++;
                if(webViewFragment!=null && webViewFragment.isAdded() && webViewFragment.isVisible()) {
                    // pageGoBack is called for its effect, so it runs at most once per press. When
                    // it returns true the page has already stepped back, and the later null check
                    // ends the press without calling it again.
                    if (webViewFragment.getYouZanWebViewBrowser() != null && !webViewFragment.getYouZanWebViewBrowser().pageGoBack()) {
                        Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-0-");
                        // While isTopYouZanShowBack is set, a page that cannot go back ends the
                        // press with no exit prompt. onKeyDown clears the flag before calling
                        // here.
                        if (!isTopYouZanShowBack) {
                            callBackOnKeyDown();
                            Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-1-");
                        }
                        return;
                    }
                    if (index == tempNav.size()) {
                        Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-2-");
                        callBackOnKeyDown();
                        return;
                    }
                    if (webViewFragment.getYouZanWebViewBrowser() != null) {
                        Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-6-");
                        return;
                    }
                    Loger.i(TAG_LOG, TAG_LOG + "-webView-youzan-onBackPressed-7-");
                }else if (index == tempNav.size()) {
                    Loger.i(TAG_LOG,TAG_LOG + "-webView-youzan-onBackPressed-3-");
                    callBackOnKeyDown();
                    return;
                }
            }
            // Reached only when the column list is empty. In that case the back press does nothing
            // at all.
            return;
        }else if(youzanColumnsArrayList!=null && youzanColumnsArrayList.size()>0){
            ArrayList<NewColumn> tempNav = AppDateCommon.getInstance().parentColumns;

            int index = 0;

            for(NewColumn ncs:tempNav){
                YouZanTabBasicFragment youZanTabBasicFragment = youzanColumnsArrayList.get(ncs.columnID+"");

                index++;
                if(youZanTabBasicFragment!=null && youZanTabBasicFragment.isAdded() && youZanTabBasicFragment.isVisible()) {
                    // Same rule as for web-view columns: pageGoBack runs once, and a false result
                    // leads to the exit prompt unless isTopYouZanShowBack is set.
                    if (youZanTabBasicFragment.mView != null && !youZanTabBasicFragment.mView.pageGoBack()) {
                        Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-0-");
                        if (!isTopYouZanShowBack) {
                            callBackOnKeyDown();
                            Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-1-");
                        }
                        return;
                    }
                    if (index == tempNav.size()) {
                        Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-2-");
                        callBackOnKeyDown();
                        return;
                    }
                    if (youZanTabBasicFragment.mView != null) {
                        Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-6-");
                        return;
                    }
                    Loger.i(TAG_LOG, TAG_LOG + "-youzan-onBackPressed-7-");
                }else if (index == tempNav.size()) {
                    Loger.i(TAG_LOG,TAG_LOG + "-youzan-onBackPressed-3-");
                    callBackOnKeyDown();
                    return;
                }
            }
            return;
        }

        Loger.i(TAG_LOG,TAG_LOG + "-youzan-onBackPressed-5-");
        callBackOnKeyDown();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void callBackOnKeyDown(){
        // Two presses within 2000 ms exit the app. The first press sets isExit, shows the toast
        // and starts a Timer that clears the flag. A second press while the flag is still set
        // falls through to the exit. The TimerTask runs on the Timer's own thread, not the UI
        // thread.
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort(this, getString(R.string.home_exit_app));
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
            return;
        }

        //**统计退出
        DataAnalysisService.getInstance().DMAPPExitEvent();

        finish();
        getBaseApplication().exitApp();
    }
}
