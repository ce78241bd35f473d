/*
 * Hosts a HomePoliticalFragment in the fl_political_container layout. The id and column name come
 * from the launching intent and are passed through as the fragment's arguments. The column name
 * also serves as the activity title, and the bound back image calls onBackPressed.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

public class HomePoliticalActivity extends BaseActivity {
    private int thisAttID;
    private String title;

    ImageView imgLeftNavagationBack;

    public void onClick(View v) {
        if (v.getId() == R.id.img_left_navagation_back) {
            onBackPressed();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, thisAttID stays 0 and title stays null, so the title becomes "" and the
        // fragment gets a null name.
        if (extras != null) {
            thisAttID = extras.getInt("thisAttID");
            title = extras.getString("theParentColumnName");
        }
    }

    @Override
    protected String ActivityTitle() {
        // A blank or null name gives an empty title instead of null.
        return StringUtils.isBlank(title) ? "" : title;
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the existing fragment, so adding another
        // here would stack a duplicate in the container.
        if (fm.findFragmentById(R.id.fl_political_container) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        HomePoliticalFragment homePoliticalFragment = new HomePoliticalFragment();
        Bundle bunlde = new Bundle();
        bunlde.putInt("thisAttID", thisAttID);
        bunlde.putString("theParentColumnName", title);
        homePoliticalFragment.setArguments(bunlde);
        // The fragment receives the same keys the activity read, so it can use the same names.
        ft.add(R.id.fl_political_container, homePoliticalFragment);
        ft.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_political;
    }
}
