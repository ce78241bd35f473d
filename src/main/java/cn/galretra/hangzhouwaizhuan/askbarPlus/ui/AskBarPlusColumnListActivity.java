/*
 * Hosts one AskBarPlusColumnListFragment for a single column. getBundleExtras reads a NewColumn
 * and two flags from the extras, and the title is later taken from that column. initData then
 * builds the fragment's arguments and places the fragment into the R.id.topic container.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;

public class AskBarPlusColumnListActivity extends BaseActivity {

    private NewColumn newColumn;
    private boolean isAddTopImage;
    private boolean isFromMyAskbar;
    private AskBarPlusColumnListFragment askBarPlusColumnListFragment;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        askBarPlusColumnListFragment = new AskBarPlusColumnListFragment();
        // The column is converted through ExchangeColumnBean and stored under "column", which is
        // the key the fragment's getBundleExtras reads and casts to Column.
        bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newColumn));
        bundle.putBoolean("isAddTopImage", true);
        bundle.putBoolean("isFromMyAskbar", true);
        askBarPlusColumnListFragment.setArguments(bundle);
        // replace removes any fragment already in R.id.topic. commit only schedules the
        // transaction, so the fragment's views exist later, not on return.
        fragmentTransaction.replace(R.id.topic, askBarPlusColumnListFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        newColumn = (NewColumn) extras.getSerializable("column");
        isAddTopImage = extras.getBoolean("isAddTopImage");
        isFromMyAskbar = extras.getBoolean("isFromMyAskbar");
    }

    @Override
    protected String ActivityTitle() {
        // Relies on getBundleExtras having stored a column; with no "column" extra, newColumn is
        // null and this throws.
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
}
