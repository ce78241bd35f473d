/*
 * Hosts the comment list for one item with a button that opens comment input. initView picks a
 * tint from the app's theme data, attaches a CommentListFragment that takes the launch extras as
 * its arguments, and creates the commit presenter. The comment button opens the base class's
 * bottom-sheet input only for logged-in users; other users go to login or phone binding.
 * updataCommentList makes the fragment reload after a commit. getCommentBundleExtras must run
 * before initView and initData, since both read the bundles it stores.
 */
package cn.galretra.hangzhouwaizhuan.comment.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.CommentBaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.ToastUtils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CommentActivity extends CommentBaseActivity {
    MaterialProgressBar contentInitProgressbar;
    ImageView imgBack;
    ImageView imgBtnComment;
    View vCommentContent;
    private int dialogColor;

    /**
     * The exception, network-error, left-move and error callbacks are empty, so those events show
     * nothing on this screen.
     */
    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent(){finish();}

    @Override
    public void showError(String msg) {

    }

    public CommentListFragment commentListFragment;
    private Bundle intentBundle,commitBundle;
    private ThemeData themeData ;

    /**
     * Needs ReaderApplication.applicationContext to be set and to be a ThemeData before the
     * activity is built; otherwise the cast throws.
     */
    public CommentActivity() {
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_btn_comment: {
                Intent intent = new Intent();
                if (readApp.isLogins) {
                    // A logged-in account with uType above 0 and a blank mobile, when the
                    // isMustBingPhone string is "1", is sent to phone binding (isBingPhone true,
                    // isChangePhone false) and returns without opening the input.
                    if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intent.putExtras(bundle);
                        intent.setClass(mContext, NewRegisterActivity2.class);
                        startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                        return;
                    }
                    // Calls the base class's showCommentComit(false) and then shows its
                    // bottom-sheet dialog; initData uses the same pair.
                    showCommentComit(false);
                    mMyBottomSheetDialog.show();
                } else {
                    intent.setClass(mContext, NewLoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),mContext.getResources().getString(R.string.please_login));
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // dialogColor is only set in initView; before that it is 0, and the bar would be tinted
        // fully transparent.
        contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(dialogColor));
            contentInitProgressbar.setVisibility(View.VISIBLE);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.comment_activity;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    public void hideLoading() {
        contentInitProgressbar.setVisibility(View.GONE);
    }

    @Override
    protected void getCommentBundleExtras(Bundle intentbundle) {
        intentBundle = intentbundle;
        // Both fields point to the same launch bundle: one becomes the fragment's arguments, the
        // other is read for the isInput flag.
        commitBundle = intentbundle;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Looks up the system status_bar_height dimension; an identifier of 0 means it was not
        // found, and the height is left unchanged.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            // Makes vCommentContent exactly as tall as the status bar, which was just made
            // transparent.
            DisplayUtil.setLayoutHeight(vCommentContent, getResources().getDimensionPixelSize(identifier));
        }
    }

    @Override
    protected void initView() {
        // A themeGray of 0 with a blank themeColor is changed to 2 in the shared ThemeData, so
        // parseColor is never given a blank string; for example, 0 with "" ends up using
        // theme_color.
        if (themeData.themeGray == 0&& StringUtils.isBlank(themeData.themeColor)){
            themeData.themeGray = 2;
        }
        // 1 selects the grey color, 0 parses the custom color string (an unparsable string makes
        // parseColor throw), and any other value uses the default theme color.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager already holds the fragment, so it is reused
        // rather than added a second time.
        commentListFragment = (CommentListFragment) fragmentManager.findFragmentById(
                        R.id.comment_fragment_container);
        if (commentListFragment == null) {
            commentListFragment = new CommentListFragment();
            commentListFragment.setArguments(intentBundle);
            fragmentManager.beginTransaction().add(R.id.comment_fragment_container,
                    commentListFragment).commit();
        }
        commitCommentPresenterIml = new CommitCommentPresenterIml(this);
    }

    @Override
    protected void initData() {
        // An isInput extra of true opens comment input on arrival; a missing key defaults to
        // false.
        if (commitBundle.getBoolean("isInput",false)){
            showCommentComit(false);
            mMyBottomSheetDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commentListFragment = null;
    }

    @Override
    protected void updataCommentList(boolean isSuccess) {
        // The fragment is nulled in onDestroy, so a late callback does nothing; the list reloads
        // whatever isSuccess says.
        if (commentListFragment != null){
            commentListFragment.loadData();
        }
    }
}
