/*
 * Shows the news column list by placing a YwhzNewsColumnListFragment in the container. The
 * fragment is built from the column id and name passed in the extras.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.os.Bundle;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.ywhz.widget.GlobalTitleLayout;

public class YwhzNewsColumnListActivity extends BaseActivity {
    GlobalTitleLayout tvTitle;
    private int curColumnId = 0;
    private String curColumnName = "新闻栏目";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_news_column_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing id reads as 0. A missing name becomes null and replaces the default column
        // name.
        curColumnId = extras.getInt("extra_news_column_id");
        curColumnName = extras.getString("extra_news_column_name");

    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected void initData() {
        // tvTitle is assigned by the generated ViewBinder's bind, which has to run before this
        // line.
        tvTitle.setTitle(curColumnName, getResources().getColor(R.color.color_text1));
        // commitAllowingStateLoss lets the replacement go through even after the activity state is
        // saved; argument 1 goes to newInstance as is.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, YwhzNewsColumnListFragment.newInstance(curColumnId, 1)).commitAllowingStateLoss();
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }
}
