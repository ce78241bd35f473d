/*
 * Screen that shows one news column. getBundleExtras reads a serialized Column from the extras and
 * takes its name as the title. initView sets the status-bar window flags and picks a theme colour.
 * initData adds a NewsColumnListFragment carrying the same column into the layout_newslist_content
 * frame, and swiping right closes the screen.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListFragment;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

public class NewsListActivity extends BaseActivity{

    private Column column;
    /**
     * Starts empty, so ActivityTitle returns "" when the extras carry no column.
     */
    private String activityTitle ="";
    private int dialogColor;
    @Bind(R.id.layout_newslist_content)
    FrameLayout layout_newslist_content;

    /**
     * Theme settings shared through the application object; initView may write themeGray back into
     * it.
     */
    private ThemeData themeData=(ThemeData)ReaderApplication.applicationContext;
    @Override
    protected String ActivityTitle() {
        return activityTitle;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {
        finish();
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Adding and then clearing the translucent flag leaves the status bar non-translucent,
            // and the next flag lets the window draw the bar background itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // A custom mode (0) with no colour string is rewritten to 2 in the shared ThemeData,
            // so this screen and later readers use the default theme colour instead of parsing a
            // blank string.
            if(themeData.themeGray==0&& StringUtils.isBlank(themeData.themeColor)){
                themeData.themeGray=2;
            }

            if(themeData.themeGray==1){//单色灰度
                dialogColor=getResources().getColor(R.color.one_key_grey);
            }else if(themeData.themeGray==0){//自定义色值
                // Color.parseColor throws IllegalArgumentException if the stored string is not a
                // colour it accepts, such as "#1E88E5".
                dialogColor= Color.parseColor(themeData.themeColor);
            }else {
                dialogColor=getResources().getColor(R.color.theme_color);
            }
        }
        setStatusBar();
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        NewsColumnListFragment mNewsColumnListFragment = new NewsColumnListFragment();
        Bundle bundle1=new Bundle();
        // column is still null here if the extras lacked it, and the fragment then receives a null
        // "column" argument.
        bundle1.putSerializable("column",column);
        mNewsColumnListFragment.setArguments(bundle1);
        transaction.add(R.id.layout_newslist_content,mNewsColumnListFragment);
        // Unlike commit, this does not throw when the activity state is already saved, at the cost
        // of losing the add if that saved state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            column=(Column)extras.getSerializable("column");
            if(column!=null){
                activityTitle=column.getColumnName();
            }
        }
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_newslist;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

}
