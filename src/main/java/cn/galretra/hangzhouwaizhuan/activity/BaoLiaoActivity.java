/*
 * Hosts a single HomeBaoliaoFragment in a themed screen whose title, status bar colour and
 * back-icon tint come from intent extras, application theme data and colour resources.
 * getBundleExtras runs before initView, so isHomeLeft is already set when the fragment is created.
 * initView reuses a fragment that is already in the container, or adds a new one. Both the back
 * arrow and the system back key go through onBackPressed, which asks the fragment whether leaving
 * is allowed.
 */
package cn.galretra.hangzhouwaizhuan.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeBaoliaoFragment;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;

import com.galvovex.newaircloudCommon.util.ToastUtils;

public class BaoLiaoActivity extends BaseActivity {
    Toolbar toolbar;
    ImageView imgLeftNavagationBack;
    HomeBaoliaoFragment homeBaoliaoFragment;
    /**
     * Copied into the fragment's arguments under the same key "isHomeLeft".
     */
    private boolean isHomeLeft=false;//是否来自首页左上角
    int dialogColor;
    private ThemeData themeData = new ThemeData();
    private  int iconColor;
    /**
     * Stays empty when the activity is started without extras.
     */
    private String title="";

    /**
     * Reached through the view binder's click listener on the back arrow.
     */
    public void onClick(View view) {
        if (view.getId() ==R.id.img_left_navagation) {
            onBackPressed();
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            isHomeLeft = extras.getBoolean("isHomeLeft");
            // The default title resource applies only when extras exist, and a "title" extra
            // overrides it.
            title=getResources().getString(R.string.baoliao_activity_title);
            if(extras.containsKey("title")){
                title=extras.getString("title");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.baoliao_activity;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return title;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected void initView() {

        // Swipe-to-go-back is turned off, so leaving always passes through onBackPressed.
        setSwipeBackEnable(false);
        // Below Lollipop this block is skipped, so themeData keeps the instance made at field
        // initialisation and dialogColor keeps its default of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏
            //需要设置这个flag才能调用setStatusBarColor来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            themeData = ((ThemeData) getApplication());
            // themeGray 1 selects the grey colour resource and 0 parses the application's
            // themeColor string. Any other value falls back to the theme_color resource.
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            }else{
                dialogColor=getResources().getColor(R.color.theme_color);
            }
            setStatusBar();

        }
        // When the toolbar icon colour resource equals the theme colour, the icon follows the
        // chosen theme colour. Otherwise it keeps its own resource colour, and a grey theme
        // overrides both with white.
        if(getResources().getColor( R.color.toolbar_icon_bg)==getResources().getColor( R.color.theme_color)){
            iconColor=dialogColor;
        }else{
            iconColor=getResources().getColor( R.color.toolbar_icon_bg);
        }
        if (themeData.themeGray == 1) {
            iconColor=getResources().getColor(R.color.white);
        }
        // The back drawable is tinted with iconColor before it is shown.
        imgLeftNavagationBack.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(iconColor)));
        FragmentManager fManager= getSupportFragmentManager();
        // A screen made again (e.g. on rotation) gets its fragment back from the system; that one
        // is kept instead of adding a second.
        if (fManager.findFragmentById(R.id.fl_baoliao_container) instanceof HomeBaoliaoFragment) {
            homeBaoliaoFragment = (HomeBaoliaoFragment) fManager.findFragmentById(R.id.fl_baoliao_container);
            return;
        }
        // 开启事务
        FragmentTransaction transaction = fManager.beginTransaction();
        // Otherwise the fragment is created and added, with isHomeLeft passed through its
        // arguments.
        homeBaoliaoFragment = new HomeBaoliaoFragment();
        // 通过Bundle传值
        Bundle args = new Bundle();
        args.putBoolean("isHomeLeft",isHomeLeft);
        homeBaoliaoFragment.setArguments(args);//传参数

        // 把Fragment进行添加
        transaction.add(R.id.fl_baoliao_container, homeBaoliaoFragment);

        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // The screen finishes when no fragment exists or the fragment allows going back. During a
        // submit, the screen shows a toast and stays open; in any other case it hands over to
        // cancelAction.
        if(homeBaoliaoFragment==null||homeBaoliaoFragment.isBack()) {
            finish();
        }else{
            if(homeBaoliaoFragment.isSubmit()){
                ToastUtils.showShort(getApplicationContext(),getResources().getString(R.string.baoliao_upload_alert));
            }else{
                cancelAction();
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canBackFinish() {
        // Returning false tells the base class that this screen may not be finished by its generic
        // back handling.
        return false;
    }

    @Override
    protected void initData() {

    }
}
