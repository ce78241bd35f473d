/*
 * Search entry screen that keeps a comma-joined keyword history in shared preferences under
 * "sp_search_his_keyword" and shows it as tappable labels. initView loads the history through
 * setLabelView, then routes both the keyboard search action and label taps to gotoResultActivity.
 * That method adds a new keyword to the stored string and to hisKeywordLabel, then starts
 * YwhzSearchResultActivity with the keyword. The in-memory list and the stored string are changed
 * together, and clearing empties both and hides the history block.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.apkfuns.logutils.LogUtils;
import com.baidu.tts.tools.SharedPreferencesUtils;
import com.donkingliang.labels.LabelsView;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;

/**
 * 搜索界面
 */
public class YwhzSearchActivity extends BaseActivity {

    /**
     * These view fields are filled by YwhzSearchActivity$$ViewBinder.bind and set back to null by
     * its unbind.
     */
    TypefaceTextView tvCancel;
    ImageView ivDel;
    TypefaceEditText etContent;


    ImageView ivHisClear;

    LabelsView labelsHis; // 历史搜索标签

    LinearLayout rlHisSearch; // 搜索记录布局

    private Intent it;

    private String sSearchKeyword = "";

    /**
     * One entry per comma-separated keyword in the stored history; every setLabels call is fed
     * from this list.
     */
    ArrayList<String> hisKeywordLabel = new ArrayList<>(); // 历史搜索

    /**
     * Reached only through the binder's click listeners on tv_cancel, iv_del and iv_his_clear.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel:

                finish();
                break;

            case R.id.iv_del:

               etContent.setText("");
                break;


            case R.id.iv_his_clear:

                // 清除搜索记录
                SharedPreferencesUtils.putString(getApplicationContext(),"sp_search_his_keyword", "");
                // Emptying the list as well as the stored string means the next search takes the
                // empty-history branch in gotoResultActivity and starts a fresh history.
                hisKeywordLabel.clear();
                labelsHis.setLabels(hisKeywordLabel);
                // Hidden until the next search, where gotoResultActivity makes the block visible
                // again.
                rlHisSearch.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
    protected int getContentViewLayoutID() {
        return R.layout.activity_ywhz_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // 初始化 搜索记录
        setLabelView();

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves any other
                // handling of the action to the framework.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(v.getText().toString())) {
                        ToastUtils.showShort(getApplicationContext(), "请输入关键字");
                    } else {
                        sSearchKeyword = v.getText().toString();
                        gotoResultActivity(sSearchKeyword);
                    }

                }

                return false;
            }
        });

        // A tapped label's text is already in hisKeywordLabel, so gotoResultActivity only opens
        // the result screen and stores nothing new.
        labelsHis.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                sSearchKeyword = label.getText().toString();
                gotoResultActivity(sSearchKeyword);
            }
        });

        labelsHis.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
            }
        });



    }


    // 设置 搜索历史记录
    private void setLabelView() {
        LogUtils.d(SharedPreferencesUtils.getString(getApplicationContext(), "sp_search_his_keyword", "").toString());
        // The stored value is read three times here; a non-empty value is split into labels, an
        // empty one hides the history block.
        if (!StringUtils.isEmpty(SharedPreferencesUtils.getString(getApplicationContext(), "sp_search_his_keyword", "").toString())) {
            String hisKeyword = SharedPreferencesUtils.getString(getApplicationContext(), "sp_search_his_keyword", "").toString();
            // For example, "java,android" becomes two labels, "java" and "android".
            String[] split_keyword = hisKeyword.split(",");
            for (int i = 0 ; i < split_keyword.length ; i++) {
                hisKeywordLabel.add(split_keyword[i]);
            }
            labelsHis.setLabels(hisKeywordLabel);

        } else {
            rlHisSearch.setVisibility(View.GONE);
        }


    }




    // 跳转到搜索资讯结果界面
    private void gotoResultActivity(String keyword) {

        // Shown before saving because at least one keyword is in the history after this call.
        rlHisSearch.setVisibility(View.VISIBLE);

        // 记住历史搜索记录
        if (StringUtils.isEmpty(SharedPreferencesUtils.getString(getApplicationContext(), "sp_search_his_keyword", "").toString())) {
            SharedPreferencesUtils.putString(getApplicationContext(), "sp_search_his_keyword", keyword);
            hisKeywordLabel.add(keyword);
            labelsHis.setLabels(hisKeywordLabel);

        } else {
            String his_keyword_tem = keyword;
            // This is a per-entry match against the history labels. With "java,android" stored,
            // "and" is still added.
            if (!hisKeywordLabel.contains(his_keyword_tem)) {
                // Appends with a comma, e.g. stored "java" plus "android" gives "java,android"; a
                // keyword already in the list skips saving, but the result screen still opens.
                his_keyword_tem = SharedPreferencesUtils.getString(getApplicationContext(), "sp_search_his_keyword", "").toString()+","+keyword;
                SharedPreferencesUtils.putString(getApplicationContext(), "sp_search_his_keyword", his_keyword_tem);
                hisKeywordLabel.add(keyword);
                labelsHis.setLabels(hisKeywordLabel);

            }

        }

        // The keyword goes under "extra_search_keyword", the key YwhzSearchResultActivity reads in
        // getBundleExtras.
        it = new Intent(getApplicationContext(), YwhzSearchResultActivity.class);
        it.putExtra("extra_search_keyword", keyword);
        startActivity(it);
    }






}
