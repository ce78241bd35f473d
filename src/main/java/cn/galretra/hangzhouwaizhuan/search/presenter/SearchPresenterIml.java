/*
 * Runs news searches for a SearchView: it builds the search URL, sends a GET through BaseService
 * and turns the JSON reply into a list of string maps for the view. searchNews starts a request,
 * onStart shows loading, and onSuccess or onFail hide it and then deliver either the results or an
 * error. The state it holds is the view reference and the pending call; detachView drops the view
 * and cancels the call, and each call into the view first checks that the view is not null.
 */
package cn.galretra.hangzhouwaizhuan.search.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.search.view.SearchView;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class SearchPresenterIml implements Presenter, CallBackListener<String> {

	private Call callSearch;
	private int searchCount;
	private Context context;
	private SearchView searchView;

	public SearchPresenterIml(Context context, SearchView searchView) {
		this.callSearch = null;
		this.context = context;
		this.searchView = searchView;
	}

	@Override
	public void initialized() {

	}

	public void searchNews(String keyWords, int start, boolean isSearchPaper) {

		// A keyword that is empty after trimming sends no request and shows the input_key message
		// instead.
		if (!keyWords.trim().equals("")) {
			String url = getSearchUrl(keyWords, start, isSearchPaper);

			// The call is kept so detachView can cancel it. A new search cancels the previous call
			// before replacing the reference; only the newest search reaches the view, so the
			// cancelled call's failure shows no error.
			if (callSearch != null)
				callSearch.cancel();
			// searchCount numbers each request, and the callbacks compare their own number with
			// the latest one, so a reply to search 2 that arrives after search 3 has started is
			// dropped. onStart is not filtered this way.
			final int count = ++searchCount;
			callSearch = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
				@Override
				public void onStart() {
					SearchPresenterIml.this.onStart();
				}

				@Override
				public void onSuccess(String s) {
					if (count == searchCount)
						SearchPresenterIml.this.onSuccess(s);
				}

				@Override
				public void onFail(String error) {
					if (count == searchCount)
						SearchPresenterIml.this.onFail(error);
				}
			});
		} else {
			if (searchView != null) {
				searchView.showError(ReaderApplication.getInstace()
						.getResources().getString(R.string.input_key));
			}
		}
	}

	@Override
	public void onStart() {
		if (searchView != null) {
			searchView.showLoading();
		}
	}

	@Override
	public void onSuccess(String s) {

		ArrayList<HashMap<String, String>> searchList = getSearchResult(s);

		boolean isHasMore = false;

		// Exactly 20 rows means another page may exist: 20 rows gives true, while 7 or 0 rows give
		// false.
		if (searchList != null && searchList.size() == 20) {
			isHasMore = true;
		} else {
			isHasMore = false;
		}

		if (searchView != null) {
			searchView.hideLoading();
			searchView.loadSearchData(searchList, isHasMore);
		}

	}

	/**
	 * Reads the "list" array of the reply and turns every field of each element into a string
	 * entry of one map, keeping array order. A null or empty reply gives an empty list, and a
	 * parse failure returns the rows read before it.
	 */
	private ArrayList<HashMap<String, String>> getSearchResult(String result) {

		ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();

		try {
			if (result != null && !result.equals("")) {
				JSONObject obj = new JSONObject(result);
				JSONArray mJsonArray = obj.getJSONArray("list");

				for (int i = 0; i < mJsonArray.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					JSONObject mJsonObject = (JSONObject) mJsonArray.get(i);
					// 遍历jsonObject数据，添加到Map对象
					Iterator<?> it = mJsonObject.keys();
					while (it.hasNext()) {
						String key = it.next().toString();
						map.put(key, mJsonObject.get(key).toString());
					}
					mData.add(map);
				}
			} else {
				mData.clear();
			}
		} catch (Exception e) {
			
		}

		return mData;
	}

	@Override
	public void onFail(String error) {
		if (searchView != null) {
			searchView.hideLoading();
			searchView.showError(ReaderApplication.getInstace().getResources()
					.getString(R.string.input_key_error));
		}

	}

	// sid：站点参数， keyword：搜索关键字， rowNumber：已加载的新闻数；

	private String getSearchUrl(String keyWords, int start, boolean isSearchPaper) {
		String sid = context.getResources().getString(R.string.sid);
		String encodedKeyWords;
		try {
			encodedKeyWords = URLEncoder.encode(keyWords, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			encodedKeyWords = keyWords;
		}
		// The sid string is appended unchanged right after the question mark. The keyword is
		// URL-encoded (a b becomes a+b), rowNumber is the number of rows already loaded, and
		// hasPaper is 1 or 0.
		String strResult = "https://h5.newsapp.example/"
				+ "api/"
				+ "searchAll?"
				+ sid
				+ "&keyword="
				+ encodedKeyWords
				+ "&rowNumber="
				+ start
				+ "&hasPaper="+ (isSearchPaper ? 1 : 0);
		return strResult;
	}

	/**
	 * Called when the view is destroyed, so that no later reply or error reaches it.
	 */
	public void detachView() {
		if (searchView != null)
			searchView = null;

		if (callSearch != null)
			callSearch.cancel();
	}

}
