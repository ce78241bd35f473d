/*
 * Screen for a video column. It puts a NewsColumnRvListFragment in video mode into the container
 * and shows a back icon and title tinted from the app theme. initView reads currentColumn and
 * theParentColumnName, so getBundleExtras has to have filled them first. A fullscreen flag, set
 * from outside through changeFullFlag, changes the back key: the first press only returns the
 * screen to portrait. setTabViewVisible hides or shows the toolbar and turns the window fullscreen
 * flag on or off in step with it.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.ui;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

/**
 * 视频列表页面activity
 */
public class VideoListFragmentActivity extends BaseActivity {

    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.imgLeftNavagationBack)
    ImageView imgLeftNavagationBack;
    @Bind(R.id.tvHomeTitle)
    TypefaceTextView tvHomeTitle;
    @Bind(R.id.rv_toolbar)
    RelativeLayout rv_toolbar;

    /**
     * Column taken from the extras and passed to the fragment in its arguments; it is null if the
     * extras carried none.
     */
    public Column currentColumn = null;
    /**
     * dialogColor and iconColor are assigned only in the Lollipop branch and otherwise stay 0.
     */
    int dialogColor;
    int iconColor;
    private String theParentColumnName;
    /**
     * The application context is cast to ThemeData, which supplies themeGray and themeColor.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_list_fragment;
    }

    @Override
    protected void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Adding and then clearing FLAG_TRANSLUCENT_STATUS leaves it off.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint its own status bar color.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A themeGray of 1 selects the grey color, 0 parses the theme color string, and any
            // other value uses theme_color. Color.parseColor throws on a string it cannot parse.
            if (themeData.themeGray == 1)
                dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
            else if (themeData.themeGray == 0)
                dialogColor = Color.parseColor(themeData.themeColor);
            else
                dialogColor = mContext.getResources().getColor(R.color.theme_color);
            setStatusBar();
            // If the toolbar icon resource equals theme_color, icons follow the chosen theme
            // color; otherwise they use their own resource. A grey theme then forces white.
            if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
                iconColor = dialogColor;
            } else {
                iconColor = getResources().getColor(R.color.toolbar_icon_bg);
            }

            if (themeData.themeGray == 1) {
                iconColor = getResources().getColor(R.color.white);
            }
        }
        // Title color, back icon tint and title text are applied only when the header color
        // resource is white. In other cases the title is not set here.
        if (getResources().getColor(R.color.toolsbar_header_theme_color) == getResources().getColor(R.color.white)) {
            if (getResources().getColor(R.color.toolbar_font_bg)== getResources().getColor(R.color.theme_color)){
                // When isShowLogoThemeColor is true the title is white; otherwise it uses the
                // theme color or toolbar_font_bg.
                tvHomeTitle.setTextColor(getResources().getBoolean(R.bool.isShowLogoThemeColor)? getResources().getColor(R.color.white):dialogColor);
            }else {
                tvHomeTitle.setTextColor(
                        getResources().getColor(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? R.color.white : R.color.toolbar_font_bg));
            }

            // The grey theme overrides whatever title color was picked above.
            if (themeData.themeGray == 1)
                tvHomeTitle.setTextColor(getResources().getColor(R.color.white));
            imgLeftNavagationBack.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back),
                    ColorStateList.valueOf(getResources().getBoolean(R.bool.isShowLogoThemeColor)?getResources().getColor(R.color.white):iconColor)));
            tvHomeTitle.setText(theParentColumnName);
        }

        addFragment();
    }
    //把栏目listFragment加入activity
    private void addFragment() {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        NewsColumnRvListFragment fragmentList = new NewsColumnRvListFragment();
        Bundle bundle = new Bundle();
        // The fragment is told it is in video mode with a TopCount of 0, and it receives the
        // column through its arguments.
        bundle.putBoolean("videoPlayer",true);
        bundle.putInt("TopCount", 0);
        bundle.putSerializable("column", currentColumn);
        fragmentList.setArguments(bundle);
        // The fragment is added without a back stack entry, so back closes the activity instead of
        // popping the fragment.
        mFragmentTransaction.add(R.id.container, fragmentList);
        mFragmentTransaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getSerializable returns null when the extras have no "column" entry.
        currentColumn = (Column) extras.getSerializable("column");
        theParentColumnName = extras.getString("columnName");
    }

    @Override
    protected String ActivityTitle() {
        return theParentColumnName;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    public void setTabViewVisible(boolean isVisible){
        if(isVisible){
            rv_toolbar.setVisibility(View.VISIBLE);
        }else{
            rv_toolbar.setVisibility(View.GONE);
        }
        // Hiding the toolbar also sets FLAG_FULLSCREEN, and showing it clears that flag, so both
        // always change together.
        if(isVisible)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Set only through changeFullFlag; onKeyDown uses it to decide what back does.
     */
    private boolean isVideoFull = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // While the video is fullscreen, back forces portrait and clears the flag without
            // leaving. The next back press calls onBackPressed. The key is consumed in both cases.
            if(isVideoFull){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isVideoFull = false;
            }else{
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void changeFullFlag(boolean isFull){
        isVideoFull = isFull;
    }
}
