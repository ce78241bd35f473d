/*
 * Shows one column's news as a slide banner on top and a paged article list below, with
 * pull-to-refresh and load-more. newInstance stores the column id and location, getBundleExtras
 * reads them, and initViewsAndEvents builds the list before asking YwhzNewsListVM for page 1. The
 * view model answers through showNewsListSuccessView or showNewsListFaileView. These append to
 * mDataNews, set up the banner, switch between the list and the error layout, and end both refresh
 * states. The page field is shared by all these paths: refresh resets it to 1, load-more raises
 * it, and an empty or failed later page lowers it again.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsListCommonBinding;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsListVideoBinding;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseBindingVH;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseMulTypeBindingAdapter;
import cn.galretra.hangzhouwaizhuan.ywhz.holder.YwhzColumnNewsBannerHolder;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzNewsListView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel.YwhzNewsListVM;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目新闻列表fragment
 */
public class YwhzNewsColumnListFragment extends BaseFragment implements IYwhzNewsListView {

    public static final String TAG = YwhzNewsColumnListFragment.class.getSimpleName();

    RecyclerView rvNews;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rlErrorLoad;
    ConvenientBanner cbBanner;

    private BaseMulTypeBindingAdapter newsAdapter;
    /**
     * Backing list for newsAdapter; refresh clears it and each successful response appends to it.
     */
    private ArrayList<YwhzNewsListBean.ArticleListBean> mDataNews;


    /**
     * Reused for every launch of the detail screen from the banner and from the list.
     */
    private Intent intent;
    /**
     * 1-based number of the last requested page; only page 1 may change the banner and error
     * layout visibility.
     */
    private int page = 1;
    /**
     * Screen width in pixels, read once and passed to each banner holder.
     */
    private int dmWidth = 0;

    private int curColumnId = 0;//栏目id
    private int curLocation = 1;

    private YwhzNewsListVM ywhzNewsListVM;

    /**
     * The keys written here are the ones getBundleExtras reads back.
     */
    public static YwhzNewsColumnListFragment newInstance(int id, int location) {
        YwhzNewsColumnListFragment fragment = new YwhzNewsColumnListFragment();
        Bundle args = new Bundle();
        args.putInt("columnId", id);
        args.putInt("location", location);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ywhz_news_column_list;
    }

    @Override
    protected void initViewsAndEvents() {
        DisplayMetrics dm = new DisplayMetrics();
        // The width must be known before any response arrives, because banner holders are built
        // from it.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dmWidth = dm.widthPixels;
        // The list, adapter and refresh listeners must exist before the first request, since the
        // response handler writes to mDataNews and newsAdapter.
        initRecyclerView();
        // The view model reports back to this fragment through IYwhzNewsListView.
        ywhzNewsListVM = new YwhzNewsListVM(this);
        ywhzNewsListVM.getNewsList(curColumnId, page, curLocation);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        LogUtils.d(TAG + "silver:" + bundle);
        // Bundle.getInt gives 0 for an absent key, which replaces the field's starting value.
        curColumnId = bundle.getInt("columnId");
        curLocation = bundle.getInt("location");
    }

    private void initRecyclerView() {
        //设置数据
        mDataNews = new ArrayList<>();
        //刷新、加载更多监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request makes the page-1 response replace the
                // list instead of being appended to old items.
                page = 1;
                mDataNews.clear();
                newsAdapter.notifyDataSetChanged();
                ywhzNewsListVM.getNewsList(curColumnId, page, curLocation);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; an empty or failed answer lowers it again, so if page
                // 3 comes back empty the next load-more asks for page 3 once more.
                page++;
                ywhzNewsListVM.getNewsList(curColumnId, page, curLocation);
            }
        });
        //设置线性管理
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvNews.setLayoutManager(mLayoutManager);
        //设置adapter
        newsAdapter = new BaseMulTypeBindingAdapter<YwhzNewsListBean.ArticleListBean>(getActivity(), mDataNews) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ViewDataBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ViewDataBinding binding = holder.getBinding();
                //判断资讯列表类型
                int itemViewId = mDataNews.get(position).getItemLayoutId();
                switch (itemViewId) {
                    case R.layout.item_ywhz_news_list_common://普通文章类型
                        ItemYwhzNewsListCommonBinding commonBinding = (ItemYwhzNewsListCommonBinding) binding;

                        break;
                    case R.layout.item_ywhz_news_list_video://视频类型

                        ItemYwhzNewsListVideoBinding videoBinding = (ItemYwhzNewsListVideoBinding) binding;

                        break;
                    default:
                        break;
                }
            }
        };
        // The adapter receives AdapterItemPresenter, whose methods open the detail screen and flag
        // position 0.
        newsAdapter.setItemPresenter(new AdapterItemPresenter());
        rvNews.setAdapter(newsAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showNewsListSuccessView(final YwhzNewsListBean bean) {
        // rvNews is null after the view binder's unbind, so a response that arrives after the view
        // is gone is dropped.
        if (rvNews == null) {
            return;
        }
        //数据处理
        //设置轮播banner
        if (bean != null && bean.getArticleSlideList() != null && bean.getArticleSlideList().size() != 0) {

            cbBanner.setVisibility(View.VISIBLE);

            // Each holder gets the screen width and the slide count, and the slide list itself is
            // the banner's data; a tap opens the detail screen for that slide's article id.
            cbBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new YwhzColumnNewsBannerHolder(itemView, getActivity(), dmWidth, bean.getArticleSlideList().size());
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner_column_news;
                }
            }, bean.getArticleSlideList()).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            intent = new Intent(getActivity(), YwhzNewsDetailActivity.class);
                            intent.putExtra("extra_news_article_id", bean.getArticleSlideList().get(position).getArticleId());
                            startActivity(intent);
                        }
                    });

            // Turning every 3000 ms, looping and the dot indicator apply only to two or more
            // slides; a single slide stays still.
            if (bean.getArticleSlideList().size() > 1) {
                cbBanner.startTurning(3000);
                cbBanner.setCanLoop(true);
                cbBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            } else {
                cbBanner.setCanLoop(false);
                cbBanner.stopTurning();
            }
        } else {
            // A later page without slides leaves the banner as the first page set it.
            if (page == 1)
                cbBanner.setVisibility(View.GONE);
        }
        //设置新闻列表
        if (bean != null && bean.getArticleList() != null && bean.getArticleList().size() != 0) {
            // Visibility is switched only on page 1; later pages just append.
            if (page == 1) {
                rlErrorLoad.setVisibility(View.GONE);
                rvNews.setVisibility(View.VISIBLE);
            }
            mDataNews.addAll(bean.getArticleList());
            newsAdapter.notifyDataSetChanged();
        } else {
            // An empty first page shows the error layout; an empty later page steps page back, so
            // the same number is requested next time.
            if (page == 1) {
                rlErrorLoad.setVisibility(View.VISIBLE);
                rvNews.setVisibility(View.GONE);
            } else
                page--;
        }

        // Both are finished because either gesture may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();


    }

    @Override
    public void showNewsListFaileView(String message) {
        if (rvNews == null) {
            return;
        }
        // A failed first page hides the banner and list and shows the error layout; a failed later
        // page keeps what is shown and steps page back.
        if (page == 1) {
            cbBanner.setVisibility(View.GONE);
            rlErrorLoad.setVisibility(View.VISIBLE);
            rvNews.setVisibility(View.GONE);
        } else
            page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void onItemClickImgage(List<YwhzNewsListBean.ArticleListBean> articleList, int position) {
        intent = new Intent(getActivity(), YwhzNewsDetailActivity.class);
        intent.putExtra("extra_news_article_id", articleList.get(position).getArticleId());
        startActivity(intent);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    public class AdapterItemPresenter {
        //点击item
        public void onClickItemBiz(YwhzNewsListBean.ArticleListBean itemBean, int pos) {
            // Opens the detail screen with the item's article id, under the same extra key the
            // banner uses.
            intent = new Intent(getActivity(), YwhzNewsDetailActivity.class);
            intent.putExtra("extra_news_article_id", itemBean.getArticleId());
            startActivity(intent);
        }

        //是否为第一个item
        public boolean isShowFirst(int position) {
            // True only for the first item.
            return position == 0;
        }
    }
}
