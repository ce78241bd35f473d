/*
 * Fetches the child columns of one parent column and hands them to a news-list view, wrapping the
 * request in the view's loading indicator. initialized() is the only entry point: it issues the
 * request, and the callback's onStart, onSuccess and onFail drive showLoading, the column delivery
 * and hideLoading on the view in that order.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.view.HomeViewPagerNewsListView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;

public class ServiceViewPagerNewListPresenterIml implements Presenter {

    private Context mContext;
    private String parentColumnId;
    private HomeViewPagerNewsListView homeViewPagerNewsListView;

    public ServiceViewPagerNewListPresenterIml(Context context, String id, HomeViewPagerNewsListView homeViewPagerNewsListView) {
        mContext = context;
        parentColumnId = id;
        this.homeViewPagerNewsListView = homeViewPagerNewsListView;
    }

    @Override
    public void initialized() {
        getServiceViewPagerNewsListColumns();
    }

    private void getServiceViewPagerNewsListColumns() {

        /*
         * 根据栏目id查询本栏目下所有子栏目
         */
        BaseService.getInstance().getColumnsDyRequest(parentColumnId, "", new CallBackListener<String>() {
            @Override
            public void onStart() {
                homeViewPagerNewsListView.showLoading();
            }

            @Override
            public void onSuccess(String result) {
                Loger.i("getColumn", "-getServiceViewPagerNewsListColumns-result-:" + result);
                ColumnsResponse response = ColumnsResponse.objectFromData(result);
                // A reply that fails to parse or carries no child list produces no
                // getServiceViewPagerColumns call at all, but the loading indicator is still
                // hidden below.
                if (response != null && response.columns != null) {
                    homeViewPagerNewsListView.getServiceViewPagerColumns(response.column, response.columns);
                }
                homeViewPagerNewsListView.hideLoading();
            }

            @Override
            public void onFail(String message) {
                // On failure the view still gets a call, with an empty NewColumn and an empty
                // list, so it can show an empty state instead of waiting for data that never
                // comes.
                homeViewPagerNewsListView.hideLoading();
                homeViewPagerNewsListView.getServiceViewPagerColumns(new NewColumn(), new ArrayList<>());
            }
        });
    }
}
