/*
 * Shows one member-center list, either the user's comments or saved items, chosen by an integer
 * passed in the launch extras. getBundleExtras keeps the extras in the bundle field, and initData
 * reads the type from them, sets the header text and places the matching fragment into the
 * container view. initView colours the status bar from the app-wide theme settings on Lollipop and
 * later. initData dereferences bundle, so it depends on getBundleExtras having run first with
 * non-null extras.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.fragments.MyCollectFragment;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.fragments.MyCommentListFragment;

/**
 * 我的主页
 */

public class MyMemberCenterActivity extends BaseActivity {
    /**
     * Extras key under which callers put one of the type constants below.
     */
    public static final String MEMBER_CENTER_TYPE = "mctype";
    public static final int MEMBER_CENTER_TYPE_COMMENT = 0x01;
    public static final int MEMBER_CENTER_TYPE_PRIVATELETTER = 0x07;
    public static final int MEMBER_CNETER_TYPE_COLLECT = 0x04;

    private Bundle bundle = null;
    private int mMemberCenterType;
    private FragmentManager fm;
    Toolbar toolbar;
    TextView tvHomeTitle;
    /**
     * Theme settings read from the application object; the cast throws ClassCastException if that
     * object is not a ThemeData.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    int dialogColor;

    @Override
    protected String ActivityTitle() {
        return getString(R.string.person_center);
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    public void rightMoveEvent() {
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        bundle = extras;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.member_center_activity_fullscreen;
    }

    @Override
    protected void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // set status background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // themeGray picks the colour: 1 gives the grey resource, 0 parses the custom
            // themeColor string (Color.parseColor throws on an unrecognised format), and any other
            // value uses the default theme colour resource.
            if (themeData.themeGray == 1) {//灰度模式
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void initData() {
        // A missing key yields 0, which matches neither case below, so the header text stays null
        // and no fragment is added.
        mMemberCenterType = bundle.getInt(MEMBER_CENTER_TYPE, 0);
        fm = getSupportFragmentManager();

        setTitleBar(mMemberCenterType);
        setFragment(mMemberCenterType);
    }

    /**
     * 标题栏标题设置
     */
    private void setTitleBar(int mMemberCenterType) {
        String title = null;
        // Example: type 4 sets the saved-items title and type 1 the comment title; every other
        // value leaves title null.
        switch (mMemberCenterType) {
            case MEMBER_CENTER_TYPE_COMMENT://我的评论
                title = getString(R.string.my_comment);
                break;
            case MEMBER_CNETER_TYPE_COLLECT://我的收藏
                title = getString(R.string.my_save);
                break;
        }

        tvHomeTitle.setText(title);
    }

    private void setFragment(int mMemberCenterType) {
        Fragment newFragmentInstance = null;
        // A fragment already in the container, such as one the FragmentManager restored after the
        // activity was recreated, is kept, so no second copy is stacked on top.
        Fragment msg = fm.findFragmentById(R.id.fl_member_center_container);
        if (msg == null) {
            switch (mMemberCenterType) {
                case MEMBER_CENTER_TYPE_COMMENT:
                    newFragmentInstance = new MyCommentListFragment();
                    break;
                case MEMBER_CNETER_TYPE_COLLECT:
                    newFragmentInstance = new MyCollectFragment();
                    break;
            }
            if (newFragmentInstance != null) {
                fm.beginTransaction()
                        .add(R.id.fl_member_center_container
                                , newFragmentInstance)
                        .commit();
            }
        }
    }
}
