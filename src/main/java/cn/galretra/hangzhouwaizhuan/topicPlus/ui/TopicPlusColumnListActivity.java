/*
 * Hosts a TopicPlusColumnListFragment for the column passed in the extras, titled with that
 * column's name. getBundleExtras must run before initData and ActivityTitle, because both read
 * newColumn.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;

public class TopicPlusColumnListActivity extends BaseActivity {
    private NewColumn newColumn;
    private TopicPlusColumnListFragment topicPlusColumnListFragment;
    private boolean isAddTopImage;

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        topicPlusColumnListFragment = new TopicPlusColumnListFragment();
        // The NewColumn is converted to the form the fragment reads under "column".
        bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newColumn));
        // The fragment always receives true here, whatever the isAddTopImage extra held.
        bundle.putBoolean("isAddTopImage", true);
        topicPlusColumnListFragment.setArguments(bundle);
        transaction.replace(R.id.topic, topicPlusColumnListFragment);
        transaction.commit();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        newColumn = (NewColumn) extras.getSerializable("column");
        isAddTopImage = extras.getBoolean("isAddTopImage");
    }

    @Override
    protected String ActivityTitle() {
        // A missing "column" extra leaves newColumn null, and this line then throws a
        // NullPointerException.
        return newColumn.columnName;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topic_plus_column_detail;
    }

    @Override
    protected void initView() {
    }
}
