/*
 * Hosts one column's TV cast content under a black top bar and toggles that bar between portrait
 * and landscape. The column bean from the launch extras supplies the title and the arguments for a
 * TvCastParentFragment placed in the container. Theme data held by the application picks the bar
 * colours. In landscape, both the back key and the toolbar back image request portrait instead of
 * leaving. A configuration change with landscape orientation hides the bar and goes full screen.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

public class TvCastDetailsActivity extends BaseActivity {

    FrameLayout tvcast_child_con;
    RelativeLayout toorbar_back_lay;
    Toolbar toolbar;
    ImageView img_left_navagation_back;
    TypefaceTextView tv_home_title;
    View view_toolbar_bottom_line;
    /**
     * Set from the column bean's name in getBundleExtras, and used both as the activity title and
     * as the toolbar text.
     */
    private String titleName;
    /**
     * Stays 0 (transparent) before Lollipop, because it is only assigned inside the version check
     * in initTopView.
     */
    int dialogColor;
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private FragmentManager fm;
    /**
     * Must be set from the "column" extra before initView runs, since initFragment reads its ID
     * and name without a null check.
     */
    private ColumnClassifyResponse.ColumnBean detailsBean;
    private int ColumnId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tvcast_details_activity_layout;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return titleName;
    }

    @Override
    protected void initView() {
        // Passing true paints the toolbar, back icon and bottom line black whatever the theme
        // colour is.
        initTopView(true);
        initFragment();
    }

    @Override
    protected void initData() {

    }

    /**
     * With bg true every bar view is black; with false they take dialogColor, which is grey,
     * parsed from the theme's colour string, or black, depending on themeGray being 1, 0 or
     * something else.
     */
    public void initTopView(boolean bg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // After LOLLIPOP not translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Then call .setStatusBarColor(Color.TRANSPARENT) on LOLLIPOP,
            // if not found will set statusBarColor that your theme
            // you defined in styles like "<item name="android:statusBarColor">@android:color/transparent</item>"
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Re-reads the theme from the application object, so the values checked below are the
            // current ones rather than those captured when the field was initialised.
            themeData = (ThemeData) getApplication();
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            } else if (themeData.themeGray == 0) {
                // themeColor must be a colour string that Color.parseColor accepts, such as the
                // #RRGGBB form, or this call throws.
                dialogColor = Color.parseColor(themeData.themeColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only this branch sets a status bar colour; the grey branch only sets
                    // layout-stable UI flags.
                    getWindow().setStatusBarColor(bg ? getResources().getColor(R.color.black) : dialogColor);
                }
            } else {
                dialogColor = getResources().getColor(R.color.black);
            }

        }
        toolbar.setBackgroundColor(bg ? getResources().getColor(R.color.black) : dialogColor);
        img_left_navagation_back.setBackgroundColor(bg ? getResources().getColor(R.color.black) : dialogColor);
        view_toolbar_bottom_line.setBackgroundColor(bg ? getResources().getColor(R.color.black) : dialogColor);
        tv_home_title.setText(titleName);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape counts as portrait here, so the bar is shown again.
        updatePlayerViewMode(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);

    }

    /**
     * @param is_lanscape 横竖屏切换效果
     */
    private void updatePlayerViewMode(boolean is_lanscape) {
        if (is_lanscape) {
            // Hide the toolbar and the status bar in landscape mode
            toorbar_back_lay.setVisibility(View.GONE);
            // Hiding the bar and adding the full-screen flag together give the content the whole
            // screen in landscape.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Show the toolbar and the status bar in portrait mode
            toorbar_back_lay.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void initFragment() {
        fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        TvCastParentFragment parentFragment = new TvCastParentFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the column ID, its name and a converted column object under keys
        // that the fragment reads back.
        bundle.putInt("thisAttID", detailsBean.getColumnID());
        bundle.putString("theParentColumnName", detailsBean.getColumnName());
        bundle.putSerializable("column", ColumnClassifyResponse.ColumnBean.ColumnBean2NewColumn(detailsBean));
        parentFragment.setArguments(bundle);
        // The container takes the column ID as its view ID, so the replace below targets it; for
        // column 42 the container gets ID 42 and the fragment the tag "42".
        tvcast_child_con.setId(detailsBean.getColumnID());
        tx.replace(tvcast_child_con.getId(), parentFragment, detailsBean.getColumnID() + "");
        // Allowing state loss lets the commit go through even after the activity state has been
        // saved, at the risk of the change not being restored.
        tx.commitAllowingStateLoss();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without the "column" key both detailsBean and titleName stay null.
        if (extras.containsKey("column")) {
            detailsBean = (ColumnClassifyResponse.ColumnBean) extras.getSerializable("column");
            titleName = detailsBean.getColumnName();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left_navagation_back:
                // The back image shares the back key's landscape handling, by way of
                // checkConfiguration.
                checkConfiguration();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key in landscape is intercepted; every other key, and back in portrait,
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Returning true consumes the key, so the activity rotates to portrait instead of
            // closing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In landscape mode requests portrait orientation, otherwise goes back.
     */
    private void checkConfiguration() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            onBackPressed();
        }
    }
}
