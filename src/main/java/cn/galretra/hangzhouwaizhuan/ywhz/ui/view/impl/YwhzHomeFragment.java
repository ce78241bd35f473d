/*
 * Shows a home screen whose pages come from a column list requested through YwhzHomeVM when the
 * fragment first becomes visible. A non-empty result builds a fixed first page plus one page per
 * column, either a web page or a news list. These pages go into a ViewPager that is linked to a
 * sliding tab strip. The error and loading callbacks are empty.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.base.BaseFragmentPagerAdapter;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzColumnListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzHomeView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel.YwhzHomeVM;

import com.apkfuns.logutils.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class YwhzHomeFragment extends BaseFragment implements IYwhzHomeView {


    private YwhzHomeVM ywhzHomeVM;
    // Bound by YwhzHomeFragment$$ViewBinder
    ViewPager mVp;
    SlidingTabLayout commonTabLayout;

    /**
     * Titles and pages are kept index-aligned: entry 0 is the fixed first page, and entry k+1
     * belongs to column k.
     */
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ywhz_home;
    }

    @Override
    protected void onFirstUserVisible() {
        // The view model is created here with this fragment as its view, then asked for the column
        // list.
        ywhzHomeVM = new YwhzHomeVM(this);
        ywhzHomeVM.getColumnList();

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showColumnListFaileView(String msg) {

    }

    @Override
    public void showColumnListSuccessView(YwhzColumnListBean bean) {
        LogUtils.d("silver_栏目加载"+bean);
        // A null bean, null data or an empty list all count as failure and show a toast instead of
        // building pages.
        if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
            loadColumnList(bean);
        }else{

            LogUtils.d("silver_栏目加载失败");
            ToastUtils.showShort(getActivity(),"栏目数据加载失败");

        }

    }

    private void loadColumnList(YwhzColumnListBean bean) {

        // With no bound views there is nothing to attach pages to, so the method stops before it
        // touches either list.
        if (mVp == null || commonTabLayout == null) {
            return;
        }
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        mTitleList.add("首页");
        mFragmentList.add(YwhzIndexFragment.newInstance());

        for (int i = 0; i < bean.getData().size(); i++) {
            mTitleList.add(bean.getData().get(i).getName());
        }

        // The bound is the title count minus the fixed first title, so i walks the column data.
        // With 3 columns there are 4 titles, i runs from 0 to 2, and this gives 4 pages in all.
        for (int i = 0; i < mTitleList.size() - 1; i++) {

            // Columns with show type 5 get a web page, whose address is passed under the key URL.
            // All other columns get a news list for their column id.
            if (bean.getData().get(i).getShowType() == 5) {

                YwhzWebFragment mYwhzWebFragment = new YwhzWebFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("URL",bean.getData().get(i).getUrl());
                mYwhzWebFragment.setArguments(bundle2);
                mFragmentList.add(mYwhzWebFragment);


            } else {
                mFragmentList.add(YwhzNewsColumnListFragment.newInstance(bean.getData().get(i).getColumnId(),1));
            }

        }

        mVp.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList));
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The tab listener and this page listener mirror each other, so the selected tab and the
        // visible page stay in step whichever one the user moves.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                commonTabLayout.setCurrentTab(i);
                mFragmentList.get(i).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The tab strip is linked to the pager only after the adapter is set, and then the first
        // tab is selected.
        commonTabLayout.setViewPager(mVp);
        commonTabLayout.setCurrentTab(0);


    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }
}
