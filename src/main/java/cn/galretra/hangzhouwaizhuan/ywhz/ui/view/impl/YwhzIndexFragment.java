/*
 * Shows a home page inside a pull-to-refresh layout: an optional auto-scrolling banner, a list of
 * columns drawn in several layouts, and a paged list of recommended articles. initViewsAndEvents
 * reads the screen width and builds both adapters over lists the fragment owns. It then creates
 * the view model and asks for the index data and the first recommendation page; the view model
 * replies through the IYwhzIndexView callbacks, which append to those lists and end the refresh or
 * load-more gesture. Columns of show type 4 are cached in SharedPreferences by column id, and a
 * cached copy replaces the server copy unless the server version is newer. Clicks reach
 * AdapterItemPresenter, which opens the detail, column list, department or web view screens.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnCommonBinding;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnDepartmentBinding;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnOneBinding;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnOneChildBinding;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseBindingAdapter;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseBindingVH;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseMulTypeBindingAdapter;
import cn.galretra.hangzhouwaizhuan.ywhz.holder.YwhzIndexNewsBannerHolder;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzIndexView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel.YwhzIndexVM;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.SharedPreferencesUtils;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YwhzIndexFragment extends BaseFragment implements IYwhzIndexView {

    /**
     * Set by the generated view binder and null again after unbind, which is why every callback
     * below returns early when rvColumn is null.
     */
    RecyclerView rvColumn;//首页的栏目
    RecyclerView rvColumnRecommend;//首页推荐文章列表
    SmartRefreshLayout refreshLayout;
    RelativeLayout rlErrorLoad;//请求失败，加载失败或没有网络
    ConvenientBanner cbBanner;

    private BaseMulTypeBindingAdapter columnAdapter;
    private BaseMulTypeBindingAdapter columnRecommendAdapter;
    /**
     * One Intent field is reused by every navigation path; each click overwrites it before
     * starting the activity.
     */
    private Intent it;
    private ArrayList<YwhzIndexListBean.ColumnListBean> mDataColumn;
    private ArrayList<YwhzRecommendListBean.DataBean> mDataColumnRecommend;
    private YwhzIndexVM ywhzIndexVM;
    /**
     * Recommendation page counter, shared by the refresh, load-more and reply callbacks. It starts
     * at 1, is reset to 1 on pull-to-refresh and goes up on load-more. It goes back down when a
     * later page is empty or fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Screen width in pixels, read in initViewsAndEvents and handed to every banner page holder.
     */
    private int dmWidth = 0;//屏幕宽度

    public static YwhzIndexFragment newInstance() {
        YwhzIndexFragment fragment = new YwhzIndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ywhz_index;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * The order matters: initRecyclerView has to create both lists and both adapters before the
     * view model requests go out, because the success callbacks append to those lists and notify
     * those adapters.
     */
    @Override
    protected void initViewsAndEvents() {
        // Fills the metrics from the activity's default display only to take widthPixels.
        DisplayMetrics iPhone5 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(iPhone5);
        dmWidth = iPhone5.widthPixels;//获取屏幕宽度
        initRecyclerView();
        ywhzIndexVM = new YwhzIndexVM(this);
        ywhzIndexVM.getNewsHomeIndexData();
        ywhzIndexVM.getNewsRecommendArticleList(page);
    }

    private void initRecyclerView() {
        mDataColumn = new ArrayList<>();
        mDataColumnRecommend = new ArrayList<>();
        // Pull-to-refresh empties both lists and notifies the adapters before it requests again,
        // so the success callbacks' addAll rebuilds the lists instead of duplicating rows.
        // Resetting page to 1 makes the recommendation callbacks treat the reply as a first page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mDataColumn.clear();
                columnAdapter.notifyDataSetChanged();
                mDataColumnRecommend.clear();
                columnRecommendAdapter.notifyDataSetChanged();
                ywhzIndexVM.getNewsHomeIndexData();
                ywhzIndexVM.getNewsRecommendArticleList(page);
            }
        });
        // Load-more fetches only the next recommendation page; the columns and the banner are not
        // requested again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                ywhzIndexVM.getNewsRecommendArticleList(page);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvColumn.setLayoutManager(layoutManager);
        // Each row's layout comes from the item's getItemLayoutId. The switch below casts the
        // generic binding to the matching generated binding class, so the item's layout id and the
        // binding type must agree.
        columnAdapter = new BaseMulTypeBindingAdapter<YwhzIndexListBean.ColumnListBean>(getActivity(), mDataColumn) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ViewDataBinding> holder, final int position) {
                super.onBindViewHolder(holder, position);
                ViewDataBinding mBinding = holder.getBinding();
                YwhzIndexListBean.ColumnListBean mData = mDataColumn.get(position);
                switch (mData.getItemLayoutId()) {
                    case R.layout.item_ywhz_news_column_one:
                        ItemYwhzNewsColumnOneBinding columnOneBinding = (ItemYwhzNewsColumnOneBinding) mBinding;
                        List<YwhzIndexListBean.ColumnListBean.ArticlesBean> articles = mData.getArticles();
                        // A new child adapter and layout manager are built on every bind of this
                        // row, replacing whatever a recycled holder held before.
                        BaseBindingAdapter<YwhzIndexListBean.ColumnListBean.ArticlesBean, ItemYwhzNewsColumnOneChildBinding> oneChildAdapter = new BaseBindingAdapter<YwhzIndexListBean.ColumnListBean.ArticlesBean, ItemYwhzNewsColumnOneChildBinding>(getActivity(), articles, R.layout.item_ywhz_news_column_one_child) {
                            @Override
                            public void onBindViewHolder(BaseBindingVH holder, int position) {
                                super.onBindViewHolder(holder, position);

                            }
                        };
                        oneChildAdapter.setItemPresenter(new AdapterItemPresenter());
                        LinearLayoutManager oneChildLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//纵向
                        columnOneBinding.rvNews.setLayoutManager(oneChildLayoutManager);
                        columnOneBinding.rvNews.setAdapter(oneChildAdapter);
                        break;
                    case R.layout.item_ywhz_news_column_department:
                        ItemYwhzNewsColumnDepartmentBinding columnDepartmentBinding = (ItemYwhzNewsColumnDepartmentBinding) mBinding;
                        // The department layout shows the column's sub-columns rather than its
                        // articles, in a grid of five spans. For example, 12 sub-columns fill
                        // three rows of 5, 5 and 2.
                        List columnList = mData.getColumnList();
                        BaseBindingAdapter<YwhzIndexListBean.ColumnListBean.ArticlesBean, ItemYwhzNewsColumnOneChildBinding> departmentChildAdapter = new BaseBindingAdapter<YwhzIndexListBean.ColumnListBean.ArticlesBean, ItemYwhzNewsColumnOneChildBinding>(getActivity(), columnList, R.layout.item_ywhz_news_column_department_child) {
                            @Override
                            public void onBindViewHolder(BaseBindingVH holder, int position) {
                                super.onBindViewHolder(holder, position);

                            }
                        };
                        departmentChildAdapter.setItemPresenter(new AdapterItemPresenter());
                        GridLayoutManager departmentChildLayoutManager = new GridLayoutManager(getActivity(), 5);//网格
                        columnDepartmentBinding.rvNews.setLayoutManager(departmentChildLayoutManager);
                        columnDepartmentBinding.rvNews.setAdapter(departmentChildAdapter);
                        break;
                    case R.layout.item_ywhz_news_column_common:
                        ItemYwhzNewsColumnCommonBinding columnCommonBinding = (ItemYwhzNewsColumnCommonBinding) mBinding;
                        break;
                }
            }
        };
        // Each adapter gets its own AdapterItemPresenter, whose onClickItemBiz overloads cover
        // column, article, sub-column and recommended-article items.
        columnAdapter.setItemPresenter(new AdapterItemPresenter());
        rvColumn.setAdapter(columnAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvColumnRecommend.setLayoutManager(layoutManager2);
        // Recommended rows depend on the base adapter's onBindViewHolder for their binding; this
        // override adds nothing per layout.
        columnRecommendAdapter = new BaseMulTypeBindingAdapter<YwhzRecommendListBean.DataBean>(getActivity(), mDataColumnRecommend) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ViewDataBinding> holder, final int position) {
                super.onBindViewHolder(holder, position);
                ViewDataBinding mBinding = holder.getBinding();
                YwhzRecommendListBean.DataBean mData = mDataColumnRecommend.get(position);
                switch (mData.getItemLayoutId()) {
                    default:
                }
            }
        };
        columnRecommendAdapter.setItemPresenter(new AdapterItemPresenter());
        rvColumnRecommend.setAdapter(columnRecommendAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showException(String errorMsg) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * The index reply can arrive after the views are unbound, hence the rvColumn check. The banner
     * and the column list are then shown or hidden independently of each other.
     */
    @Override
    public void showIndexDataSuccessView(final YwhzIndexListBean bean) {
        if (rvColumn == null) {
            return;
        }
        // The banner is shown only when the reply has at least one slide; a null bean, a null list
        // or an empty list all hide it.
        if (bean != null && bean.getArticleSlideList() != null && bean.getArticleSlideList().size() != 0) {
            cbBanner.setVisibility(View.VISIBLE);
            cbBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    // Each banner page holder is given the screen width and the total slide count.
                    return new YwhzIndexNewsBannerHolder(itemView, getActivity(), dmWidth, bean.getArticleSlideList().size());
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner_index_news;
                }
            }, bean.getArticleSlideList()).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    onItemClickImgage(bean.getArticleSlideList(), position);
                }
            });

            // With two or more slides the banner turns every 3000 ms, loops and shows indicator
            // dots. With exactly one slide it neither loops nor turns.
            if (bean.getArticleSlideList().size() > 1) {
                cbBanner.startTurning(3 * 1000);
                cbBanner.setCanLoop(true);
                cbBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            } else {
                cbBanner.setCanLoop(false);
                cbBanner.stopTurning();
            }
        } else {
            cbBanner.setVisibility(View.GONE);
        }
        // A missing or empty column list shows the error layout and hides the columns, even if the
        // banner has slides.
        if (bean != null && bean.getColumnList() != null && bean.getColumnList().size() != 0) {
            rlErrorLoad.setVisibility(View.GONE);
            rvColumn.setVisibility(View.VISIBLE);
            mDataColumn.addAll(bean.getColumnList());
            // refreshColumnData runs after addAll and before the notify, so cached department
            // columns are already in place when the rows first bind.
            refreshColumnData();
            columnAdapter.notifyDataSetChanged();
        } else {
            rlErrorLoad.setVisibility(View.VISIBLE);
            rvColumn.setVisibility(View.GONE);
        }
        // Both finish calls run whichever gesture started the request, so neither the refresh nor
        // the load-more indicator is left spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showIndexDataFaileView(String message) {
        if (rvColumn == null) {
            return;
        }
        // Any index failure hides both the banner and the columns; the recommendation list is left
        // as it is.
        rlErrorLoad.setVisibility(View.VISIBLE);
        rvColumn.setVisibility(View.GONE);
        cbBanner.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showRecommendArticleListSuccessView(final YwhzRecommendListBean bean) {
        if (rvColumn == null) {
            return;
        }
        // rlErrorLoad is shared with the index callbacks, so whichever reply arrives last decides
        // whether it shows on a first page. For example, if load-more moves page from 3 to 4 and
        // page 4 comes back empty, page returns to 3 and the next load-more asks for 4 again.
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            if (page == 1) {
                rlErrorLoad.setVisibility(View.GONE);
                rvColumnRecommend.setVisibility(View.VISIBLE);
            }
            mDataColumnRecommend.addAll(bean.getData());
            columnRecommendAdapter.notifyDataSetChanged();
        } else {
            if (page == 1) {
                rlErrorLoad.setVisibility(View.VISIBLE);
                rvColumnRecommend.setVisibility(View.GONE);
            } else {
                page--;
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showRecommendArticleListFaileView(String message) {
        if (rvColumn == null) {
            return;
        }
        // A failed request is handled like an empty page: on page 1 it shows the error layout, and
        // on later pages it rolls the counter back by one.
        if (page == 1) {
            rlErrorLoad.setVisibility(View.VISIBLE);
            rvColumnRecommend.setVisibility(View.GONE);
        } else {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Opens the article detail for the slide at the clicked position, passing that slide's article
     * id.
     */
    private void onItemClickImgage(List<YwhzIndexListBean.ArticleSlideListBean> list, int position) {
        it = new Intent(getActivity(), YwhzNewsDetailActivity.class);
        it.putExtra("extra_news_article_id", list.get(position).getArticleId());
        startActivity(it);
    }

    /**
     * 刷新栏目数据
     */
    private void refreshColumnData() {
        // For each column, the cached copy is read under the key prefix plus the column id. It is
        // swapped in only when it exists, the server column has show type 4, and the server
        // version is not newer. For example, server 3 and cache 3 uses the cache, while server 4
        // and cache 3 keeps the server copy. Removing and re-adding at i keeps the list size and
        // indexes, so the loop skips no item.
        for (int i = 0; i < mDataColumn.size(); i++) {
            YwhzIndexListBean.ColumnListBean mInCacheData = (YwhzIndexListBean.ColumnListBean) SharedPreferencesUtils.readObject(getActivity(), "sp_index_department_column_" + mDataColumn.get(i).getColumnId());
            if (mInCacheData != null && mDataColumn.get(i).getColumnVersion() <= mInCacheData.getColumnVersion() && mDataColumn.get(i).getShowType() == 4) {
                LogUtils.d(mDataColumn.get(i).getColumnId() + "保存的数据：" + mInCacheData);
                mDataColumn.remove(i);
                mDataColumn.add(i, mInCacheData);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("silver_回传" + requestCode + "," + data);
        // Request code 100 comes from a show-type-4 column click, which also put the row position
        // into the intent (default 0). The same cache check as refreshColumnData is applied to
        // that one row, and only that row is rebound.
        if (requestCode == 100) {
            int position = data.getIntExtra("extra_news_column_position", 0);
            //刷新数据
            YwhzIndexListBean.ColumnListBean mInCacheData = (YwhzIndexListBean.ColumnListBean) SharedPreferencesUtils.readObject(getActivity(), "sp_index_department_column_" + mDataColumn.get(position).getColumnId());
            if (mInCacheData != null && mDataColumn.get(position).getColumnVersion() <= mInCacheData.getColumnVersion() && mDataColumn.get(position).getShowType() == 4) {
                LogUtils.d(mDataColumn.get(position).getColumnId() + "回传获取保存的数据：" + mInCacheData);
                mDataColumn.remove(position);
                mDataColumn.add(position, mInCacheData);
            }
            columnAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Declared as an inner class so the handlers can start activities from the fragment and reuse
     * its it field.
     */
    public class AdapterItemPresenter {
        /**
         * 点击首页栏目
         */
        public void onClickItemBiz(YwhzIndexListBean.ColumnListBean mData, int position) {
            // Show type 1 only shows a toast, 2 and 3 open the column list, 4 opens the department
            // screen for a result, and 5 opens the web view with sharing enabled; any other value
            // does nothing.
            switch (mData.getShowType()) {
                case 1:
                    ToastUtils.showShort(getActivity(), "普通");
                    break;
                case 2:
                case 3:
                    it = new Intent(getActivity(), YwhzNewsColumnListActivity.class);
                    it.putExtra("extra_news_column_id", mData.getColumnId());
                    it.putExtra("extra_news_column_name", mData.getName());
                    startActivity(it);
                    break;
                case 4:
                    // Saving here is what later lets refreshColumnData and onActivityResult
                    // substitute this column's cached copy. With cache version 2 and clicked
                    // version 3 the column is saved; with 3 and 3 it is not.
                    YwhzIndexListBean.ColumnListBean mInCacheData = (YwhzIndexListBean.ColumnListBean) SharedPreferencesUtils.readObject(getActivity(), "sp_index_department_column_" + mData.getColumnId());
                    //如果数据库没有保存数据或者新数据版本>缓存版本，刷新页面数据并保存
                    if ((mInCacheData != null && mData.getColumnVersion() > mInCacheData.getColumnVersion()) || mInCacheData == null) {
                        LogUtils.d(mData.getColumnId() + "保存的数据：" + mInCacheData);
                        SharedPreferencesUtils.saveObject(getActivity(), "sp_index_department_column_" + mData.getColumnId(), mData);
                    }
                    it = new Intent(getActivity(), YwhzDepartmentActivity.class);
                    it.putExtra("extra_news_column_id", mData.getColumnId());
                    it.putExtra("extra_news_column_name", mData.getName());
                    // The row position travels with the intent so that onActivityResult can find
                    // the row to re-check and rebind.
                    it.putExtra("extra_news_column_position", position);
                    startActivityForResult(it, 100);
                    break;
                case 5:
                    Intent intent = new Intent(getActivity(), LinkWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mData.getUrl());
                    bundle.putString("title", mData.getName());
                    bundle.putBoolean("isShowShare", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        }

        /**
         * 点击首页栏目文章
         */
        public void onClickItemBiz(YwhzIndexListBean.ColumnListBean.ArticlesBean mData, int position) {
            it = new Intent(getActivity(), YwhzNewsDetailActivity.class);
            it.putExtra("extra_news_article_id", mData.getArticleId());
            startActivity(it);
        }

        /**
         * 点击首页栏目子栏目
         */
        public void onClickItemBiz(YwhzIndexListBean.ColumnListBean.ColumnListBeanX mData, int position) {
            // A sub-column with a non-empty URL opens the web view with sharing enabled; otherwise
            // it opens the column list using its column id and name.
            if (!StringUtils.isEmpty(mData.getUrlX())) {//链接
                Intent intent = new Intent(getActivity(), LinkWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", mData.getUrlX());
                bundle.putString("title", mData.getNameX());
                bundle.putBoolean("isShowShare", true);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {//栏目
                it = new Intent(getActivity(), YwhzNewsColumnListActivity.class);
                it.putExtra("extra_news_column_id", mData.getColumnIdX());
                it.putExtra("extra_news_column_name", mData.getNameX());
                startActivity(it);
            }
        }

        /**
         * True only for the first position in the list.
         */
        public boolean isShowFirst(int position) {
            return position == 0 ? true : false;
        }

        /**
         * 点击首页推荐文章项
         */
        public void onClickItemBiz(YwhzRecommendListBean.DataBean mData, int position) {
            // Recommended articles open the same detail screen as column articles, keyed by their
            // article id.
            it = new Intent(getActivity(), YwhzNewsDetailActivity.class);
            it.putExtra("extra_news_article_id", mData.getArticleId());
            startActivity(it);
        }
    }

}
