/*
 * Hosts the news search screen, where the user types a keyword and starts a search with the search
 * button or the keyboard's search action, and results load page by page into a list. Both ways of
 * starting clear the list, reset the offset and set isFirst before asking SearchPresenterIml for
 * results. loadSearchData appends each page, and reaching the bottom requests the next page while
 * more are expected. mData is the same list object the adapter displays, so clearing it here
 * clears the rows too. Tapping a row opens it according to its articleType.
 */
package cn.galretra.hangzhouwaizhuan.search.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseActivity;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.search.SearchNewsAdapter;
import cn.galretra.hangzhouwaizhuan.search.presenter.SearchPresenterIml;
import cn.galretra.hangzhouwaizhuan.search.view.SearchView;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 用于新闻的搜索
 */
public class SearchNewsActivity extends NewsListBaseActivity implements
		SearchView, TextView.OnEditorActionListener,
		NewsListBaseActivity.ListViewOperationInterface {
	private Bundle bundle = null;

	ImageView btSearchSearchbt;
	TypefaceEditText etSearchKeyword;
	ImageView btSearchClearbt;
	ListViewOfNews lvSearchSearchresult;
	TextView tvNoData;
	LinearLayout llSearchLoadingMask;
	MaterialProgressBar searchLoadingPb;
	/**
	 * Theme colour for the list's loading indicator and the text cursor, chosen in initView.
	 */
	private int dialogColor;// 弹窗色

	private SearchPresenterIml mSearchPresenterIml = null;
	private SoftInputManager softInputManager;

	private String mKeyWordsStr;
	public ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
	private SearchNewsAdapter mAdapter;

	/**
	 * Row offset sent with the next request: 0 for a new search, and the number of loaded rows for
	 * later pages.
	 */
	protected int start = 0;

	private ThemeData themeData = (ThemeData ) ReaderApplication.applicationContext;

	@Override
	protected String ActivityTitle() {
		return getResources().getString(R.string.base_search);
	}

	@Override
	protected boolean ActivityIsBackUp() {
		return true;
	}

	@Override
	public void rightMoveEvent() {

		this.finish();
	}

	/**
	 * The search button, like the keyboard search action, starts a fresh result set: it sets
	 * isFirst, resets the offset and clears mData.
	 */
	public void onClick(View v){
		switch (v.getId()){
			case R.id.bt_search_clearbt://清空
				etSearchKeyword.setText(null);
				break;
			case R.id.bt_search_searchbt://搜索
				// isFirst marks the next reply as page one, so the loading mask shows and the list
				// is replaced rather than extended.
				isFirst = true;
				start = 0;
				mData.clear();
				mAdapter.notifyDataSetChanged();
				// The trimmed keyword is also what the adapter highlights once results arrive.
				mKeyWordsStr = etSearchKeyword.getText().toString().trim();
				// The isSearchPaper string resource sets the hasPaper flag, and only the value "1"
				// turns it on.
				mSearchPresenterIml.searchNews(mKeyWordsStr, start, getResources()
						.getString(R.string.isSearchPaper).equals("1"));
				break;

		}
	}
	@Override
	public void showLoading() {
		// The full-screen mask appears only for a new search; paging requests leave it hidden.
		if (isFirst) {
			llSearchLoadingMask.setVisibility(View.VISIBLE);
			// Tint order: grey when themeGray is 1, the themeColor string when themeGray is 0 and
			// the string is set, and otherwise the theme_color resource.
			if(themeData!=null && themeData.themeGray==1){
				searchLoadingPb.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
			}else{
				if(themeData!=null && themeData.themeGray==0 && !StringUtils.isBlank(themeData.themeColor)){
					searchLoadingPb.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
				}else{
					searchLoadingPb.setProgressTintList(ColorStateList.valueOf(getResources()
							.getColor(R.color.theme_color)));
				}
			}
		}
	}

	@Override
	public void hideLoading() {
		if (isFirst) {
			llSearchLoadingMask.setVisibility(View.GONE);
		}
	}
	@Override
	public void showError(String errorInfo) {
		ToastUtils.showLong(ReaderApplication.getInstace()
				.getApplicationContext(), errorInfo);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		this.bundle = extras;

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_search;
	}

	@Override
	protected void initView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// dialogColor follows the same theme order as the loading tint; below Lollipop it is
			// not set here and keeps its default of 0.
			if(themeData.themeGray == 1) {
				dialogColor = getResources().getColor(R.color.one_key_grey);
			} else if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)){
				// A set themeColor must be a colour string Color.parseColor accepts.
				dialogColor = Color.parseColor(themeData.themeColor);
			} else {
				dialogColor = getResources().getColor(R.color.theme_color);
			}
			setStatusBar();

		}
		//光标及加载后颜色
		lvSearchSearchresult.setLoadingColor(dialogColor);
		CursorUtil.setCursorDrawableColor(etSearchKeyword,dialogColor);
		softInputManager = SoftInputManager.from(etSearchKeyword);
		etSearchKeyword.setOnEditorActionListener(this);

		setListView(lvSearchSearchresult, this);

		initAdapter();

		lvSearchSearchresult.setOnItemClickListener(new SearchOnItemClickListener());
	}

	/**
	 * Creates the presenter with this activity as its SearchView, so its callbacks land in
	 * showLoading, hideLoading, loadSearchData and showError.
	 */
	@Override
	protected void initData() {
		super.initData();
		// 初始化搜索接口实现类
		mSearchPresenterIml = new SearchPresenterIml(mContext, this);
	}


	@Override
	public void loadSearchData(ArrayList<HashMap<String, String>> searchList,
			boolean isHashMore) {
		Loger.i(TAG_LOG, TAG_LOG + "-loadSearchData-0-" + searchList.size()
				+ "-mHasMore-" + isHashMore);
		// isHashMore records whether this page was full, and onMyGetBootom checks it before asking
		// for more.
		this.isHashMore = isHashMore;

		// On page one mData is cleared again before adding, so the reply replaces whatever the
		// list held.
		if (isFirst) {
			mData.clear();
		}
		// The no-data text shows only when page one is empty; an empty later page leaves the
		// loaded rows as they are.
		if (searchList.size() > 0) {
			mData.addAll(searchList);

			// Passing the same list to setData refreshes the rows and updates the highlighted
			// keyword.
			mAdapter.setData(mData, mKeyWordsStr);

			tvNoData.setVisibility(View.GONE);
		} else {
			if (isFirst) {
				tvNoData.setVisibility(View.VISIBLE);
			}
		}

		// After the first reply isFirst is false, so later pages neither show the mask nor clear
		// the list.
		if (isFirst) {
			isFirst = false;
		}

		lvSearchSearchresult.onRefreshComplete();
		addFootViewForListView(isHashMore);

	}

	@Override
	public void onMyRefresh() {

	}

	@Override
	public void onMyGetBootom() {
		if (isHashMore) {
			// The next request starts after the rows already held, so with 20 rows loaded it asks
			// from rowNumber 20.
			start = mData.size();
			mSearchPresenterIml.searchNews(mKeyWordsStr, start, getResources()
					.getString(R.string.isSearchPaper).equals("1"));
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The keyboard search action does the same reset as the search button and also hides the
		// soft keyboard; returning true consumes the action.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			isFirst = true;
			start = 0;
			mData.clear();
			mAdapter.notifyDataSetChanged();
			mKeyWordsStr = etSearchKeyword.getText().toString().trim();
			softInputManager.hide();
			mSearchPresenterIml.searchNews(mKeyWordsStr, start, getResources()
					.getString(R.string.isSearchPaper).equals("1"));
			return true;
		}
		return false;
	}

	protected void initAdapter() {
		mAdapter = new SearchNewsAdapter(this, mData);
		lvSearchSearchresult.setAdapter(mAdapter);
	}

	@Override
	public void showException(String error) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching the presenter keeps a reply that arrives after destruction from touching this
		// activity's views.
		mSearchPresenterIml.detachView();
	}

	@Override
	public void showNetError() {


	}

	@Override
	public void leftMoveEvent() {

	}

	@Override
	protected boolean isGetBootomData() {
		return true;
	}

	@Override
	protected boolean isHideNavigation() {
		return false;
	}

	@Override
	protected boolean isRefreshData() {
		return false;
	}

	// listview的点击事件
	private class SearchOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Row positions are one ahead of mData, so position 1 opens the first result.
			final HashMap<String, String> item = mData.get(position - 1);
			Loger.i(TAG_LOG, TAG_LOG + "-onClick: " + item.toString());

			// articleType is read as a string here and compared as text, so a value with no
			// branch, such as 5, does nothing when tapped.
			String isType = MapUtils.getString(item, "articleType");// 3为专题
			int columnId = MapUtils.getInteger(item, "columnID");

			if (isType.equalsIgnoreCase("0")) { // 普通文章
				ActivityUtils.dealItemClick(mContext, item, columnId);
			} else if (isType.equalsIgnoreCase("2")) { // 视频
				ActivityUtils.dealVideoItemClick(mContext, item);
			} else if (isType.equalsIgnoreCase("1")) { // 图集
				ActivityUtils.dealImageItemClick(mContext, item, columnId);
			} else if (isType.equalsIgnoreCase("3")) { // 专题
				ActivityUtils.dealSpecial(mContext, item);
			} else if (isType.equalsIgnoreCase("4")) { // 链接
				ActivityUtils.dealAdItemClick(mContext, item, isType);
			} else if (isType.equalsIgnoreCase("6")){
				ActivityUtils.dealLive(mContext, item);

			} else if (isType.equals("7")) {
				// Type 7 opens like an ordinary article, and type 8 opens like a link while
				// passing its own type string.
				ActivityUtils.dealItemClick(mContext, item, columnId);
			} else if (isType.equals("8")) {
				ActivityUtils.dealAdItemClick(mContext, item, isType);
			} else if (isType.equals("99")) { // 电子报
				ActivityUtils.dealPaperItemClick(mContext, item);
			}
		}
	}
}
