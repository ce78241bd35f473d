/*
 * Loads the first-screen article list for a service column and chooses which child column a
 * service page should open. getHomeServiceColumnData packs the list, adv and notice sections of
 * the response into a map and turns it into article rows with ReaderHelper. It then tells the view
 * whether another page exists. getHomeServiceColumnsData reports one child column, or an empty
 * NewColumn when none fits. detachView clears the view and cancels the article request.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.view.HomeServiceNewListView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 首页服务栏目首屏
 */

public class ServiceNewListPresenterIml implements Presenter {

	private HomeServiceNewListView  homeServiceNewListView;
	/**
	 * Supplies the top count passed to ReaderHelper; it must be non-null before an article
	 * response arrives.
	 */
	private Column currentColumn;
	/**
	 * Only the article request is kept here; the columns request is not stored.
	 */
	private Call[] callColumnData;

	public ServiceNewListPresenterIml(HomeServiceNewListView homeServiceNewListView, Column currentColumn) {
		this.homeServiceNewListView = homeServiceNewListView;
		this.currentColumn = currentColumn;
	}

	@Override
	public void initialized() {
	}

	//获取服务首屏文章数据
	public void getHomeServiceColumnData(int columnID,int lastID,int rownum){
		callColumnData = BaseService.getInstance().getArticlesDyRequest(String.valueOf(columnID), lastID, rownum, new CallBackListener<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				try {
					// contains is a plain substring test, so any body mentioning "list" or "adv" is
					// parsed; optString gives "" if the key is absent and the section is skipped. The
					// catch keeps whatever earlier sections already put in the map. Each section
					// parses the whole body again.
					if(!StringUtils.isBlank(result) && result.contains("list")){
						JSONObject jsonObject = new JSONObject(result);
						String list = jsonObject.optString("list");
						if(!StringUtils.isBlank(list)){
							map.put("version", "0");
							map.put("hasMore", true);
							map.put("articles", list);
							map.put("rownum", rownum);
						}
					}
					if(!StringUtils.isBlank(result) && result.contains("adv")){
						JSONObject jsonObject = new JSONObject(result);
						String list = jsonObject.optString("adv");
						if(!StringUtils.isBlank(list)){
							map.put("version", "0");
							map.put("hasMore", true);
							map.put("adv", list);
						}
					}
					if(!StringUtils.isBlank(result) && result.contains("notice")){
						JSONObject jsonObject = new JSONObject(result);
						// Unlike the optString calls above, getString throws when notice appears
						// only as text and not as a key, which ends parsing after list and adv are
						// stored.
						String list = jsonObject.getString("notice");
						if(!StringUtils.isBlank(list)){
							map.put("version", "0");
							map.put("hasMore", true);
							map.put("notice", list);
							// The notice section stores the requested rownum under lastID.
							map.put("lastID", rownum);
						}
					}

				} catch (Exception e) {

				}
				ArrayList<HashMap<String, String>> list_article = ReaderHelper.getColumnArticalsList(map,currentColumn.getTopCount());
				int counts = list_article.size();
				if(homeServiceNewListView != null) {
					if (counts > 0) {
						int lastID = 0;
						// Scans from the end for the last row that has a fileID, which becomes the
						// paging cursor; lastID stays 0 if no row has one.
						for (int j = counts - 1; j >= 0; j--) {
							HashMap<String, String> article = list_article.get(j);
							if (article != null && article.containsKey("fileID")) {
								lastID = Integer.parseInt(article.get("fileID"));
								break;
							}
						}
						// More than ten rows means another page: with 15 rows whose last fileID is
						// 482, the view gets true and 482, while 10 or fewer rows give false and
						// 0.
						if (counts > 10) {
							homeServiceNewListView.isHashNextPager(true, lastID);
						} else {
							homeServiceNewListView.isHashNextPager(false, 0);
						}
					} else {
						homeServiceNewListView.isHashNextPager(false, 0);
					}
					// The list is delivered even when it is empty, after the paging flag.
					homeServiceNewListView.getServiceNewListData(list_article);
					homeServiceNewListView.hideLoading();
				}
			}

			@Override
			public void onFail(String error) {
				if (homeServiceNewListView != null){
					homeServiceNewListView.showError(error);
					homeServiceNewListView.hideLoading();
				}
			}
		});
	}

	public void getHomeServiceColumnsData(int parentColumnId){
		// Picks the first column of this parent whose columnStyle is set, whose isHide is 0 and
		// whose style is not the excluded one.
		BaseService.getInstance().getColumnsDyRequest(String.valueOf(parentColumnId), "", new CallBackListener<String>() {
			@Override
			public void onStart() {
				// These callbacks skip the view once detachView has run.
				if (homeServiceNewListView != null) {
					homeServiceNewListView.showLoading();
				}
			}

			@Override
			public void onSuccess(String result) {
				Loger.i("getColumn","-getServiceViewPagerNewsListColumns-result-:"+result);
				if (homeServiceNewListView == null) {
					return;
				}
				ColumnsResponse columnsResponse = ColumnsResponse.objectFromData(result);
				if (columnsResponse != null && columnsResponse.columns != null
						&& columnsResponse.columns.size() > 0){
					boolean postResult = true;
					for (NewColumn newColumn:columnsResponse.columns){
						if (newColumn.columnStyle != null && newColumn.isHide ==0 ){
							//跳过快讯公告栏目
							if(!"\u5feb\u8baf\u516c\u544a".equals(newColumn.columnStyle)){
								homeServiceNewListView.getServiceColumnsID(newColumn);
								// postResult false marks that a column was delivered, so the empty
								// fallback below is skipped; the loop stops at the first match.
								postResult = false;
								break;
							}
						}
					}

					//没有可用栏目时传入空栏目
					if (postResult){
						// While the view is attached, each success or failure ends in exactly one
						// getServiceColumnsID call, and an empty NewColumn means no usable column.
						homeServiceNewListView.getServiceColumnsID(new NewColumn());
					}
				}else{
					//无栏目数据
					homeServiceNewListView.getServiceColumnsID(new NewColumn());
				}
				homeServiceNewListView.hideLoading();
			}

			@Override
			public void onFail(String error) {
				//请求失败
				if (homeServiceNewListView == null) {
					return;
				}
				homeServiceNewListView.getServiceColumnsID(new NewColumn());
				homeServiceNewListView.hideLoading();
			}
		});
	}

	public void detachView(){
		if (homeServiceNewListView != null){
			homeServiceNewListView = null;
		}

		// Cancels only the first call in the returned array.
		if (callColumnData != null && callColumnData.length>0 && callColumnData[0] != null){
			callColumnData[0].cancel();
		}
	}
}
