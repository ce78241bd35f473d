/*
 * Shows one NewsColumnListFragment for the column passed in the extras, together with its top and
 * list style numbers. getBundleExtras must run before initView, because initView hands those
 * values on and also colors the status bar from the app theme. Turning to landscape hides the
 * system bars and goes full screen; portrait restores them. changeFullFlag sets the flag that
 * makes the back key return to portrait instead of leaving.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.newsFragments;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

/**
 * 功能：新闻频道列表界面
 */
public class NewsColumnListActivity extends BaseActivity {
    ImageView imgLeftNavagationBack;//顶部返回按钮
    RelativeLayout toorbar_back_lay;
    private Column column;
    private int dialogColor;
    private int topStyle = 0;
    private int listStyle = 0;
    /**
     * The application object must be a ThemeData, or this cast fails when the activity is created.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private boolean isVideoFull = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        column = (Column) extras.getSerializable("column");
        // A missing key falls back to the resource default; an explicit 0 in the extras is kept.
        if (extras.containsKey("topStyle")) {
            topStyle = extras.getInt("topStyle");
        } else {
            topStyle = getResources().getInteger(R.integer.news_head_style);
        }
        if (extras.containsKey("listStyle")) {
            listStyle = extras.getInt("listStyle");
        } else {
            listStyle = getResources().getInteger(R.integer.news_list_style);
        }
    }

    @Override
    protected String ActivityTitle() {
        if (StringUtils.isBlank(column.getColumnName())) {
            return "";
        } else {
            return column.getColumnName();
        }
    }

    @Override
    protected void initView() {
        // dialogColor is set only inside this check, so below this version it stays 0 when
        // onConfigurationChanged uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Adding and then clearing translucent status leaves it off; with bar-background
            // drawing on, the status bar can take a solid color.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // themeGray 0 with no theme color is rewritten to 2 in shared application state, so it
            // takes the theme_color branch. A value of 1 picks grey; 0 with a color string parses
            // it, for example "#FF0000" gives opaque red.
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                themeData.themeGray = 2;
            }
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();

        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        NewsColumnListFragment newsColumnListFragment = new NewsColumnListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("topStyle", topStyle);
        mBundle.putInt("listStyle", listStyle);
        mBundle.putSerializable("column", column);

        newsColumnListFragment.setArguments(mBundle);
        ft.add(R.id.fl_newColumnList_container, newsColumnListFragment);
        // No fragment is added once the activity is finishing or destroyed.
        if (!isDestroyed() && !isFinishing()) {
            if (ft != null) {
                ft.commit();
            }
        }
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_column_list_activity;
    }

    @Override
    protected void initData() {

    }

    /**
     * Only back_iv is handled; clicks with other ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }

    /**
     * true shows the toolbar back layout; false sets it to GONE so it takes no space.
     */
    public void hideShowFullScreenViews(boolean flag) {
        toorbar_back_lay.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape shows the virtual buttons, recolors the status bar
        // with dialogColor and clears FLAG_FULLSCREEN.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            StatusBarUtil.hideVirtualButtons(getWindow().getDecorView());
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            StatusBarUtil.showVirtualButtons(getWindow().getDecorView());
            StatusBarUtil.setColor(NewsColumnListActivity.this,
                    dialogColor, 0);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // With the full flag set, back forces portrait and clears the flag, so the next press
        // leaves the activity. The method returns true in both cases, so the key is not handled
        // again.
        if (isVideoFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isVideoFull = false;
        } else {
            onBackPressed();
        }
        return true;
    }


    public void changeFullFlag(boolean flag) {
        isVideoFull = flag;
    }
}
