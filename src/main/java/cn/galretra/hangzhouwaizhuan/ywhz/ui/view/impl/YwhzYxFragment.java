/*
 * Fetches a news list through YwhzNewsListVM the first time the fragment becomes visible. The VM
 * reports back through the IYwhzNewsListView callbacks implemented here, which receive either the
 * parsed bean or a failure message. The other lifecycle hooks are empty.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.os.Bundle;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzNewsListView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel.YwhzNewsListVM;

public class YwhzYxFragment extends BaseFragment implements IYwhzNewsListView{

    /**
     * Page number sent with the request; nothing in this class changes it, so it stays 1.
     */
    private int page=1;
    private YwhzNewsListVM ywhzNewsListVM;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ywhz_yx;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The VM is created here, so it is null before the first visible callback; the request
        // asks for type 0, page 1 and page size 1.
        ywhzNewsListVM=new YwhzNewsListVM(this);
        ywhzNewsListVM.getNewsList(0,page,1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showNewsListSuccessView(YwhzNewsListBean bean) {

    }

    @Override
    public void showNewsListFaileView(String msg) {

    }
}
