/*
 * Requests the child columns of a service parent column and hands the parsed response to the view;
 * detachView drops the view and cancels the request.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.view.HomeServiceView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 首页服务栏目首屏数据请求
 */

public class ServiceColumnPresenterIml implements Presenter {
	private HomeServiceView   homeServiceView;
	/**
	 * Array returned by getColumnsDyRequest; only its first element is cancelled on detach.
	 */
	private Call[] callColumn;
	private ArrayList<NewColumn> serviceColumns  = new ArrayList<>();
	private Call callColumnData;

	public ServiceColumnPresenterIml(HomeServiceView homeServiceView) {
		this.homeServiceView = homeServiceView;
	}

	@Override
	public void initialized() {

	}

	//获取服务首屏栏目数据
	public void getHomeServiceParentColumns(int parentColumnId){
		 // Loading is shown from onStart, and each callback checks the view because detachView may
		 // have cleared it.
		 callColumn = BaseService.getInstance().getColumnsDyRequest(String.valueOf(parentColumnId), "", new CallBackListener<String>() {
			@Override
			public void onStart() {
				if (homeServiceView != null){
					homeServiceView.showLoading();
				}
			}

			@Override
			public void onSuccess(String result) {
				ColumnsResponse columnsResponse = ColumnsResponse.objectFromData(result);
				// Any non-null parse result is passed on, even one with an empty column list; a
				// null result shows the raw body as the error text.
				if (columnsResponse != null){
					if (homeServiceView != null){
						homeServiceView.getServiceColumn(columnsResponse);
						homeServiceView.hideLoading();
					}
				}else{
					if (homeServiceView != null){
						homeServiceView.showError(result);
					}
				}
			}

			@Override
			public void onFail(String error) {
				if (homeServiceView != null){
					homeServiceView.showError(error);
				}
			}
		});
	}

	//取消请求
	public void detachView(){
		// Clearing the view first makes any callback that still arrives do nothing.
		if (homeServiceView != null){
			homeServiceView = null;
		}

		if (callColumn!= null && callColumn.length > 0 && callColumn[0] != null){
			callColumn[0].cancel();
		}

		if (callColumnData != null){
			callColumnData.cancel();
		}
	}
}
