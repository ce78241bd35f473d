/*
 * Shows the e-paper screen: an EpaperFragment is placed in this activity's container with the
 * launching intent's extras as its arguments, and the status bar is coloured from the app-wide
 * ThemeData. initView chooses dialogColor from the theme's grey flag and then calls setStatusBar,
 * which reads that field, so dialogColor has to be set before setStatusBar runs or it is still 0.
 * The swipe callbacks and getBundleExtras do nothing here.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaper.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;

public class EpapaerActivity extends BaseActivity {

    /**
     * Status bar colour taken from the theme, filled in by initView and read by setStatusBar.
     */
    private int dialogColor;
    private ThemeData themeData;
    public EpapaerActivity() {
        // Runs before onCreate, so the static application context must already be set; if it is
        // not a ThemeData the cast throws ClassCastException.
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    public void setContentView(int layoutResId) {
        // The theme is applied before the layout is inflated so the inflated views pick it up.
        setTheme(R.style.EdgeEffectTheme);
        super.setContentView(layoutResId);
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_epaper;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Adding and then clearing the translucent flag leaves it off; with
            // DRAWS_SYSTEM_BAR_BACKGROUNDS set, setStatusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // themeGray 1 gives the grey resource, 0 parses themeColor as a colour string, and any
            // other value falls back to theme_color; parseColor throws IllegalArgumentException on
            // an unknown or malformed string.
            if (themeData.themeGray==1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            }else if(themeData.themeGray==0){
                dialogColor = Color.parseColor(themeData.themeColor);
            }else{
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
    }


    @Override
    protected void setStatusBar() {
        // The toolbar colour is kept unless it equals theme_color, in which case the theme's own
        // colour is used; for example, if both resources resolve to the same value, the bar shows
        // dialogColor.
        int color = getResources().getColor(R.color.toolbar_status_color);
        if (color == getResources().getColor(R.color.theme_color)) {
            color =dialogColor;
        }
        //状态栏为白色时使用深色状态栏图标
        if(color==getResources().getColor(R.color.white)&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            View statusView = this.getWindow().getDecorView();
            statusView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //如果是灰度模式，顶部状态栏显示灰色
        if(themeData.themeGray==1)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // setSystemUiVisibility replaces the whole flag set, so in grey mode the
                // light-icon flag set just above is dropped.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // Grey mode uses dialogColor whatever the earlier checks chose.
            color =dialogColor;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(color);
        }
    }
    @Override
    protected void initData() {
        FragmentManager fragmentsManager = getSupportFragmentManager();
        FragmentTransaction transactionFragement = fragmentsManager.beginTransaction();
        EpaperFragment mEpagerFragment = new EpaperFragment();
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the activity must be started with extras.
        // The same Bundle instance becomes the fragment's arguments.
        bundle.putString("leftOrTab", bundle.getString("leftOrTab"));
        // A missing isHomeLeft or isBackVisible extra gives null, and unboxing it throws
        // NullPointerException.
        bundle.putBoolean("isHomeLeft", (Boolean) bundle.get("isHomeLeft"));
        bundle.putBoolean("isBackVisible", (Boolean) bundle.get("isBackVisible"));
        mEpagerFragment.setArguments(bundle);
        transactionFragement.add(R.id.fl_epager_content, mEpagerFragment);
        // Commits even if the activity state has already been saved; in that case the added
        // fragment is not kept in the saved state.
        transactionFragement.commitAllowingStateLoss();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

}
