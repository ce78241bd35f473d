/*
 * Shows paged news search results for one keyword taken from the search screen's intent extra.
 * initView builds the list adapter and the pull-to-refresh and load-more listeners, and initData
 * creates YwhzSearchResultVM and asks for the first page. The view model reports back through
 * showSearchResultSuccessView or showSearchResultFaileView. These callbacks either append rows or
 * show the error layout, and they roll page back when a later page fails or comes back empty. page
 * and mDataNews are shared between the listeners and the callbacks.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseBindingVH;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseMulTypeBindingAdapter;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzSearchResultView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel.YwhzSearchResultVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class YwhzSearchResultActivity extends BaseActivity implements IYwhzSearchResultView {

    TypefaceTextView tvTitle;
    RecyclerView rvNews;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rlErrorLoad;

    private Intent it;

    private YwhzSearchResultVM ywhzSearchResultVM;

    private String curKeyword = "";

    /**
     * Number of the page last asked for; it starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;

    private ArrayList<YwhzSearchResultBean.DataBean> mDataNews;

    private BaseMulTypeBindingAdapter newsAdapter;


    /**
     * Handed to the adapter through setItemPresenter; onClickItemBiz opens the detail screen with
     * the row's article id.
     */
    public class AdapterItemPresenter {

        public void onClickItemBiz(YwhzSearchResultBean.DataBean model, int pos){
            it = new Intent(getApplicationContext(), YwhzNewsDetailActivity.class);
            it.putExtra("extra_news_article_id", model.getArticleId());
            startActivity(it);
        }


        /**
         * True only for the row at position 0.
         */
        public boolean isShowFirst(int pos) {
            return pos == 0 ? true : false;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString gives null when the extra is missing, and the title would then read
        // "null".
        curKeyword = extras.getString("extra_search_keyword");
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
        return R.layout.activity_ywhz_search_result;
    }

    @Override
    protected void initData() {

        // The keyword is shown inside Chinese quotation marks in the title.
        tvTitle.setText("搜索“"+curKeyword+"”的结果");

        // 初始化VM
        ywhzSearchResultVM = new YwhzSearchResultVM(this);
        // 搜索资讯
        ywhzSearchResultVM.getNewsSearch(curKeyword, page);


    }

    @Override
    protected void initView() {

        initRecyclerView();

    }




    // 初始化RecyclerView
    private void initRecyclerView() {

        mDataNews = new ArrayList<>();
        // 下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before the request, so it stays empty until the callback
                // appends page 1.
                page = 1;
                mDataNews.clear();
                newsAdapter.notifyDataSetChanged();
                ywhzSearchResultVM.getNewsSearch(curKeyword, page);
            }
        });
        // 上拉加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, e.g. 2 to 3; the callbacks lower it again if
                // page 3 brings nothing.
                page++;
                ywhzSearchResultVM.getNewsSearch(curKeyword, page);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL,false);
        rvNews.setLayoutManager(manager);
        newsAdapter = new BaseMulTypeBindingAdapter<YwhzSearchResultBean.DataBean>(getApplicationContext(), mDataNews) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingVH<ViewDataBinding> holder, int position) {
                super.onBindViewHolder(holder, position);

                holder.getBinding();

                // The only case is default, so no row gets extra binding here beyond what
                // super.onBindViewHolder does.
                switch (mDataNews.get(position).getItemLayoutId()) {
                    default:
                        break;
                }

            }
        };

        // 设置条目点击处理
        newsAdapter.setItemPresenter(new AdapterItemPresenter());
        rvNews.setAdapter(newsAdapter);



    }

    @Override
    public void showSearchResultSuccessView(YwhzSearchResultBean searchResultBean) {

        // A null bean, null data or an empty list all count as no results.
        if (searchResultBean == null
                || searchResultBean.getData() == null
                || searchResultBean.getData().size() == 0) {

            // On page 1 no results means the error layout replaces the list; on a later page it
            // means the end of the results. For example, page 3 coming back empty sets page to 2,
            // so the next load-more asks for page 3 again.
            if (page == 1) {
                rlErrorLoad.setVisibility(View.VISIBLE);
                rvNews.setVisibility(View.GONE);
            } else {
                page--;
            }

        } else {

            if (page == 1) {
                rlErrorLoad.setVisibility(View.GONE);
                rvNews.setVisibility(View.VISIBLE);
            }

            // Rows are appended; a refresh cleared the list first, so page 1 is not added on top
            // of old rows.
            mDataNews.addAll(searchResultBean.getData());
            newsAdapter.notifyDataSetChanged();

        }
        // Both finish calls run whichever gesture started the request, so neither spinner is left
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void showSearchResultFaileView(String msg) {
        // A failure is treated like an empty result: error layout on page 1, page rolled back on a
        // later page.
        if (page == 1) {
            rlErrorLoad.setVisibility(View.VISIBLE);
            rvNews.setVisibility(View.GONE);
        } else {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
