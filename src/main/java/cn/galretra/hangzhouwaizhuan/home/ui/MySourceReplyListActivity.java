/*
 * Hosts the reply list fragment in the my_tipoffs_list container, titled with the launching
 * extras' columnName value. initView picks a theme color for the status bar on Lollipop and later
 * and builds two layered backgrounds. initData reads the uid, then attaches the fragment or reuses
 * one the fragment manager already holds. The title is forwarded to the fragment in its arguments
 * under the same key.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;

public class MySourceReplyListActivity extends BaseActivity {
    private MySourceReplyFragment mySourceReplyFragment;
    private String uid = "-1";
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Assigned only inside the Lollipop branch of initView. On older versions it stays 0, a fully
     * transparent color.
     */
    private int dialogColor;
    private LayerDrawable layerDrawable1, layerDrawable2;
    private String title;
    FrameLayout myTipoffsFrameLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_source_reply;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("columnName");
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return title;
    }

    /**
     * Adds the fragment to the my_tipoffs_list container unless one restored by the system is
     * already there. It runs once, from initData.
     */
    private void initMyTipoffsFragments() {
        // After the activity is recreated, the fragment manager already holds the fragment in this
        // container. Reusing it avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.my_tipoffs_list) instanceof MySourceReplyFragment) {
            mySourceReplyFragment = (MySourceReplyFragment) getSupportFragmentManager().findFragmentById(R.id.my_tipoffs_list);
            return;
        }
        mySourceReplyFragment = new MySourceReplyFragment();
        Bundle mySourceBundle = new Bundle();
        mySourceBundle.putString("columnName", title);
        mySourceReplyFragment.setArguments(mySourceBundle);
        // commit schedules the transaction, so the fragment is attached later rather than before
        // this method returns.
        getSupportFragmentManager().beginTransaction().add(R.id.my_tipoffs_list, mySourceReplyFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The net effect is that FLAG_TRANSLUCENT_STATUS ends up cleared and the window draws
            // the system bar backgrounds itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A themeGray of 1 selects grey, 0 selects the parsed themeColor string, and any other
            // value selects the theme_color resource.
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }
        ShapeDrawable background2 = new ShapeDrawable();
        background2.getPaint().setStyle(Paint.Style.FILL);
        background2.getPaint().setColor(dialogColor);
        ShapeDrawable background1 = new ShapeDrawable();
        background1.getPaint().setStyle(Paint.Style.FILL);
        background1.getPaint().setColor(getResources().getColor(R.color.text_color_ddd));
        ShapeDrawable background3 = new ShapeDrawable();
        background3.getPaint().setStyle(Paint.Style.FILL);
        background3.getPaint().setColor(getResources().getColor(R.color.white));

        Drawable[] pressedLayerList = new Drawable[]{background2, background3};
        Drawable[] branchLayerList = new Drawable[]{background1, background3};
        // Each LayerDrawable stacks a white layer over a base color. Insetting the white layer by
        // 2 pixels at the bottom leaves a 2-pixel strip of the base color showing. layerDrawable1
        // uses dialogColor as its base, and layerDrawable2 uses the text_color_ddd grey.
        layerDrawable1 = new LayerDrawable(pressedLayerList);
        layerDrawable1.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable1.setLayerInset(1, 0, 0, 0, 2);
        layerDrawable2 = new LayerDrawable(branchLayerList);
        layerDrawable1.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable2.setLayerInset(1, 0, 0, 0, 2);
    }

    @Override
    protected void initData() {

        if (getAccountInfo() != null) {
            // Replaces the "-1" default only when an account exists.
            uid = getAccountInfo().getUid() + "";
        }
        initMyTipoffsFragments();
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }
}
