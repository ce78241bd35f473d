/*
 * Hosts a HomePoliticalFragment for the column tapped on LocalPoliticalActivity. The column id and
 * name arrive in the launch extras. initView colours the status bar and adds the fragment with the
 * id as its thisAttID argument. initData then sets the title from the name, which is why
 * ActivityTitle returns null.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

public class LocalPoliticalDetailActivity extends BaseActivity{

    FrameLayout flLocalPoliticalDetailContaner;


    private ThemeData themeData;
    private int dialogColor;
    /**
     * 地方两会栏目ID
     */
    private int localColumnId;
    /**
     * 地方两会栏目名称
     */
    private String localColumnName;

    public LocalPoliticalDetailActivity() {
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_local_political_detail;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    /**
     * These keys must match the ones LocalPoliticalActivity puts; a missing id reads as 0 and a
     * missing name as null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        //地方两会栏目id
        localColumnId = extras.getInt("localColumnId");
        localColumnName = extras.getString("localColumnName");
    }

    @Override
    protected void initView() {
        //5.0 以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //初始化状态栏颜色
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                // Same fallback as on the list screen: it writes 2 to the shared theme object, so
                // Color.parseColor is reached only with a non-blank colour.
                themeData.themeGray = 2;
            }
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }

        // Unlike on the list screen, this call sits outside the version check and runs on every
        // API level.
        setStatusBar();

        // The fragment is placed into the frame container and reads the column id under the key
        // thisAttID.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        HomePoliticalFragment hpFragment = new HomePoliticalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("thisAttID",localColumnId);
        hpFragment.setArguments(bundle);
        beginTransaction.add(R.id.fl_local_political_detail_contaner,hpFragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but the transaction may then be missing after a restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        setTitle(localColumnName);
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }
}
