/*
 * Presenter for the current user's comment list, with refresh and load-more paging. loadingData
 * and getNextData request comments for a user and article id through MemberCenterService, and each
 * first sets the isRefresh and isLoadMore flags. The callbacks read those flags to decide whether
 * to replace the list or append to it. After detachView clears the view, every callback skips its
 * view calls.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.MyComment;
import cn.galretra.hangzhouwaizhuan.memberCenter.model.MemberCenterService;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.MyCommentView;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import java.util.ArrayList;

import retrofit2.Call;

public class MyCommentPresentImpl implements Presenter, CallBackListener<String> {
	private Context mContext;
	private MyCommentView mMyCommentView;
	boolean isRefresh = false;
	boolean isLoadMore = false;
	private Call callMyComment = null;
	private String userId;
	private ReaderApplication readApp;


	public MyCommentPresentImpl(Context context, ReaderApplication readapp, MyCommentView myCommentView,String userId) {
		this.mContext = context;
		this.readApp = readapp;
		this.mMyCommentView = myCommentView;
		this.userId=userId;
	}

	@Override
	public void initialized() {
		loadingData(0);
	}

	public void loadingData(int articleId) {
		isRefresh = true;
		isLoadMore = false;
		callMyComment = MemberCenterService.getInstance().loadMyComment(articleId,userId, this);
	}

	@Override
	public void onStart() {
		if(mMyCommentView!=null){
			mMyCommentView.showLoading();
			mMyCommentView.startLoadData(isRefresh,isLoadMore);
		}
	}

	@Override
	public void onSuccess(String json) {
		// The parsed list is cast to ArrayList; a null or empty list falls through to the else
		// branch.
		ArrayList<MyComment.ListEntity> resultList = (ArrayList<MyComment.ListEntity>) MyComment.objectFromData(json).getList();
		if (resultList != null && 0 < resultList.size()) {
			if(mMyCommentView!=null){
				// 满一页（20条）时认为还有更多数据
				if(resultList.size()==20){
					mMyCommentView.setHasMoretData(true);
				}else{
					mMyCommentView.setHasMoretData(false);
				}
			}
			if (isRefresh && mMyCommentView!=null) {
				mMyCommentView.loadMyCommentData(resultList);
			}
			if (isLoadMore && mMyCommentView!=null) {
				mMyCommentView.loadNextData(resultList);
			}
		} else {
			if(mMyCommentView!=null){
				// An empty refresh clears the list by passing null. An empty load-more page
				// appends null and marks that no more data remains.
				if (isRefresh) {
					mMyCommentView.loadMyCommentData(null);
				} else if (isLoadMore) {
					mMyCommentView.loadNextData(null);
					mMyCommentView.setHasMoretData(false);
				}
			}
		}
		if(mMyCommentView!=null){
			mMyCommentView.hideLoading();
		}
	}

	@Override
	public void onFail(String msg) {
		if(mMyCommentView!=null){
			mMyCommentView.showError(msg);
			mMyCommentView.hideLoading();
		}
	}

	//加载更多
	public void getNextData(int articleId) {
		isRefresh = false;
		isLoadMore = true;
		MemberCenterService.getInstance().loadMyComment(articleId,userId, this);
	}


	/**
	 * Clearing the view first makes any later callback skip the view. cancel then stops the
	 * request kept from the latest loadingData.
	 */
	public void detachView() {
		if (mMyCommentView != null) {
			mMyCommentView = null;
		}
		if(callMyComment!=null) {
			callMyComment.cancel();
		}
	}

}
