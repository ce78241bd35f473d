/*
 * Hosts a TopicPlusColumnDetailFragment for the column passed under the key "column" and titles
 * the screen with that column's name. getBundleExtras reads the column and tries to pull a topic
 * detail id from its keyword JSON; initData then puts the fragment into the container with id
 * topic, giving it the column as returned by ExchangeColumnBean.exchangeNewColumn and the column
 * id.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import org.json.JSONObject;

/**
 * 专题栏目
 */
public class TopicPlusColumnDetailActivity extends BaseActivity {

    private NewColumn newColumn;
    private TopicPlusColumnDetailFragment topicPlusColumnDetailFragment;
    private String topicID;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topic_plus_column_detail;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        // Reads columnName directly, so the "column" extra is required; without it newColumn is
        // null here.
        return newColumn.columnName;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        newColumn = (NewColumn) extras.getSerializable("column");
        // Whatever this yields is replaced below, because every path through the following block
        // assigns topicID.
        topicID = extras.getString("topicID", "0");
        //从栏目keyword的JSON中读取专题详情ID
        try {
            if (newColumn != null) {
                String keyword = newColumn.keyword;
                if (!StringUtils.isBlank(keyword)) {
                    JSONObject jsonObject = new JSONObject(keyword);
                    // Example: keyword {"topicDetailID":"12"} gives "12"; JSON without that key
                    // gives an empty string; text that is not JSON throws and leads to null.
                    topicID = jsonObject.optString("topicDetailID");
                } else {
                    topicID = null;
                }
            } else {
                topicID = null;
            }
        } catch (Exception e) {
            topicID = null;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle args = new Bundle();
        topicPlusColumnDetailFragment = new TopicPlusColumnDetailFragment();
        args.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(newColumn));
        // The fragment's "topicID" argument is the column id as text, so columnID 35 is passed as
        // "35".
        args.putString("topicID", "" + newColumn.columnID);
        topicPlusColumnDetailFragment.setArguments(args);
        fragmentTransaction.replace(R.id.topic, topicPlusColumnDetailFragment);
        fragmentTransaction.commit();
    }
}
