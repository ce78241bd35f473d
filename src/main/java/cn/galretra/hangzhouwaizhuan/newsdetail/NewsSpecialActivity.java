/*
 * Shows a topic page. It takes link and file IDs from the launch extras, fetches the topic column
 * and its visible sub-columns, and puts a list adapter and a shared header view on a
 * pull-to-refresh list. With exactly one visible sub-column the activity pages that column's
 * articles itself, using the last file ID and the row count as a cursor. With several, a presenter
 * fetches everything and calls back getSpecialData, which flattens the per-column articles into
 * one list and builds a grid of jump positions. The header shows the topic image and a description
 * collapsed to three lines. Rotation moves the single-column adapter's video player into a
 * full-screen container and back.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsAdapter;
import cn.galretra.hangzhouwaizhuan.newsdetail.adapter.NewsSpecialAdapter2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.UserBehaviorService;
import cn.galretra.hangzhouwaizhuan.newsdetail.presenter.NewsSpecialPresenterIml;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.DetailSpecialView;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubAdapter;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.MyGridView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.WordWrapView;

import com.bravizo.model.widget.AliyunScreenMode;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * DetailSpecialView receives the presenter's callbacks (getSpecialData, the loading and error
 * hooks). ListViewOperationInterface supplies onMyRefresh and onMyGetBootom once setListView
 * registers this object for lvSpecial.
 */
public class NewsSpecialActivity extends NewsListBaseActivity implements DetailSpecialView, NewsListBaseActivity.ListViewOperationInterface {
    /**
     * These four fields are set by the view binder's bind and nulled by its unbind, so they are
     * usable only between those calls.
     */
    ListViewOfNews lvSpecial;
    AVLoadingIndicatorView contentInitProgressbar;
    ImageView imgSpecialBack;
    ImageView imgSpecialShare;
    /**
     * 专题下文章新闻
     */
    private String linkID, fileID, specialTitle, abstractStr;
    private boolean isFromGeTui = false;// 是否从个推中启动
    private View specialView;// 专题Header
    private TextView tvSpecialAbstract, tvSpecialAbstractShow, tvSpecialSubColumnName;// 专题的描述
    private ImageView imgSpecialTop;
    private LinearLayout special_top_layout;
    private LinearLayout llNewlistTopColumnName;
    private RelativeLayout video_layout;
    private boolean isAbstractShow = false;
    private int adapterType = 0;
    /**
     * Rows of the single sub-column, cleared on refresh and appended when a further page loads.
     */
    private ArrayList<HashMap<String, String>> dataLists = new ArrayList<>();
    /**
     * Article rows of every non-empty sub-column concatenated in column order, rebuilt on each
     * getSpecialData call.
     */
    private ArrayList<HashMap<String, String>> dataSpecialList = new ArrayList<>();
    /**
     * One entry per non-empty sub-column, holding a "title" (at most 6 chars) and a "pos" (the
     * list position of its first row).
     */
    private ArrayList<HashMap<String, Object>> dataPosList = new ArrayList<>();
    /**
     * What the jump grid actually shows: all of dataPosList, or its first five entries plus a
     * "more" entry whose pos is -1.
     */
    private ArrayList<HashMap<String, Object>> dataPosListTemp = new ArrayList<>();
    /**
     * 是否只有一个栏目
     */
    private boolean isOneColumn = false;
    /**
     * Paging cursor for the single sub-column: the fileID of the last loaded row and how many rows
     * are loaded. Both are rewritten after every successful page, including a refresh.
     */
    public int theLastFileID = 0;
    public int theRowNumber = 0;
    /**
     * topStyle stays 1 and is only passed to SubAdapter. listStyle comes from a resource integer;
     * 1 or 2 selects SubAdapter with no dividers, and any other value selects NewsAdapter.
     */
    private int topStyle = 1, listStyle = 0;

    /**
     * Holds the full formatted description, so the header text can be cut back to three lines or
     * restored in full.
     */
    private StringBuffer descriptionStr;// 专题的简介
    private NewsSpecialAdapter2 newsSpecialAdapter; // 同时显示多个栏目
    private NewsAdapter newsAdapterSpecialOneColumn; // 只显示一个栏目的专题
    private NewsAdapter specialMoreAdapter;// 同时显示多个栏目
    private SubAdapter specialMoreSubAdapter; // 同时显示多个栏目
    private SubAdapter specilaOneSubAdapter;//单一栏目
    private NewsSpecialPresenterIml newsSpecialPresenterIml;
    private String titleImageUrl;
    /**
     * 显示一个栏目的 , 分栏id
     */
    private String linkIDOneColumn;

    private SimpleAdapter posAdapter;
    private SpecialSubColumnAdapter subColumnAdapter;
    /**
     * The application context doubles as the theme settings holder, and initView may write a
     * default into it.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private String topImageUrl;
    private MyGridView myGvSpecialSubColumn;
    private WordWrapView vgSpecialSubColumn;
    private Drawable drawable31;
    private int dialogColor;

    /**
     * Lower bound in window pixels past which a playing video is treated as scrolled out of view;
     * computed in initView.
     */
    private int windowsHeight;
    public String columnFullName;//栏目全名
    /**
     * The latest Call arrays from the column and article requests. Each new request overwrites its
     * field, so onDestroy cancels only the most recent call of each kind.
     */
    private Call[] hideReadCounts;
    private boolean hideReadCountFromServer = false;
    private Call[] articlesDyRequest;
    /**
     * Holds the player that was moved into video_layout for landscape. It is handed back to the
     * adapter on return to portrait and destroyed in onDestroy.
     */
    private AliyunVodPlayerView FullScreePlayer;

    @Override
    protected String ActivityTitle() {
        return getResources().getString(R.string.special_title);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_special_activity;
    }

    @Override
    protected boolean ActivityIsBackUp() {// 横滑不退出Activity
        return false;
    }

    /**
     * Per-sub-column data parsed in getSpecialData. The field is replaced by a new list there, and
     * SpecialSubColumnAdapter and setSpecialSubColumns read it live.
     */
    private ArrayList<NewsSpecialDataResponse> newsSpecialDataResponseArrayList = new ArrayList<>();

    @Override
    public void showLoading() {
        contentInitProgressbar.setIndicatorColor(dialogColor);
        contentInitProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // The progress indicator is hidden 700 ms after the call, and each call creates a new
        // Timer. The TimerTask runs on the timer thread, so the visibility change is posted to the
        // UI thread.
        Timer timer = new Timer();//创建一个时间类，用来设定隔一段时间后干什么事情的类
        timer.schedule(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentInitProgressbar.setVisibility(View.GONE);
                    }
                });
            }
        }, 700);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // fileID must end up as a decimal integer string, because initData passes it to
        // Integer.valueOf, which throws otherwise.
        linkID = extras.getString("linkID");
        fileID = extras.getString("fileID");
        specialTitle = extras.getString("specialTitle");
        abstractStr = extras.getString("abstract");
        isFromGeTui = extras.getBoolean("isFromGeTui");
        titleImageUrl = extras.getString("titleImageUrl");
        // Column全名
        columnFullName = extras.getString("columnFullName");
        //  Magic魔窗跳转
        try {
            // When this extra is present, non-empty and not the text "null" in any case, it
            // replaces both linkID and fileID with the same value. Any exception is only printed,
            // leaving the extras values in place.
            String magic_window = getIntent().getStringExtra("magic_window_id");
            if (magic_window != null && !magic_window.equalsIgnoreCase("null")) {
                if (magic_window != null && magic_window.length() > 0) {
                    linkID = magic_window;
                    fileID = magic_window;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Picks the loading colour. Gray mode 1 uses the grey resource, and 0 parses themeColor.
        // Any other value uses the theme_color resource. A blank themeColor under mode 0 is first
        // switched to 2, so Color.parseColor never sees an empty string.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else {
            if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }

        Display d = this.getWindowManager().getDefaultDisplay();
        // Real screen height plus the gap between the real and the usable display height. For
        // example, with a real height of 2340 and a display height of 2200, the result is 2340 +
        // 140 = 2480.
        windowsHeight = VertifyUtils.getScreenRealHeight(mContext) + (VertifyUtils.getScreenRealHeight(mContext) - d.getHeight());

        contentInitProgressbar.setIndicatorColor(dialogColor);
        listStyle = getResources().getInteger(R.integer.news_list_style);
        contentInitProgressbar.setVisibility(View.VISIBLE);
        newsSpecialPresenterIml = new NewsSpecialPresenterIml(this);
        // The header is inflated without a parent and its views are looked up in it.
        // special_top_layout and video_layout belong to the activity layout instead.
        specialView = LayoutInflater.from(mContext).inflate(R.layout.news_special_top,
                null);
        tvSpecialAbstract = (TextView) butterknife.ButterKnife.findById(specialView, R.id.tv_special_abstract);
        tvSpecialAbstractShow = (TextView) butterknife.ButterKnife.findById(specialView, R.id.tv_special_abstract_show);
        imgSpecialTop = (ImageView) butterknife.ButterKnife.findById(specialView, R.id.img_special_top);
        myGvSpecialSubColumn = (MyGridView) butterknife.ButterKnife.findById(specialView, R.id.mygv_special_sub_column);
        vgSpecialSubColumn = (WordWrapView) butterknife.ButterKnife.findById(specialView, R.id.vg_special_sub_column);
        llNewlistTopColumnName = (LinearLayout) butterknife.ButterKnife.findById(specialView, R.id.ll_newlist_top_column_name);
        tvSpecialSubColumnName = (TextView) butterknife.ButterKnife.findById(specialView, R.id.tv_special_sub_column_name);
        special_top_layout = (LinearLayout) findViewById(R.id.special_top_layout);
        video_layout = (RelativeLayout) findViewById(R.id.video_layout);
        setListView(lvSpecial, this);
        tvSpecialAbstractShow.setTextColor(dialogColor);
        lvSpecial.setLoadingColor(dialogColor);
        // The list stays hidden until a load path makes it visible: the article page handler,
        // getSpecialData or the hidden-topic branch.
        lvSpecial.setVisibility(View.GONE);

        // Uses a cached placeholder bitmap when the theme has a placeholder image set and the file
        // exists on disk; otherwise it uses the bundled drawable.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
            drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
        } else {
            drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }
    }

    @Override
    protected void initData() {
        // The column request is asynchronous, so the read-status, behaviour and analytics calls
        // below run before any list content arrives.
        getSpecialColumns();
        commitJifenUserBehavior(Integer.valueOf(fileID));
        markReadStatus();

        UserBehaviorService.getInstance().postUserBehavior(""+fileID, "0", "0", "0");
        //数据统计
        commitDataShowAnalysis(columnFullName, fileID);
    }

    /**
     * 获取专题栏目
     */
    private void getSpecialColumns() {
        hideReadCounts = BaseService.getInstance().getColumnsDyRequest(linkID, "", new CallBackListener<String>() {
            @Override
            public void onSuccess(String response) {
                // columnsBean.column describes the topic itself, and columnsBean.columns lists its
                // sub-columns; only those with isHide == 0 are kept.
                if (response != null && response.length() > 0) {
                    ColumnsResponse columnsBean = ColumnsResponse.objectFromData(response);
                    if (columnsBean != null) {
                        NewColumn column = columnsBean.column;
                        ArrayList<NewColumn> allColumnsList = columnsBean.columns;

                        final ArrayList<NewColumn> columnsLists = new ArrayList<>();
                        for (int i = 0; i < allColumnsList.size(); i++) {
                            NewColumn newColumn = allColumnsList.get(i);
                            if (newColumn.isHide == 0) {
                                columnsLists.add(newColumn);
                            }
                        }

                        // The topic keyword holds JSON; hideReadCount == 1 hides read counts. A
                        // missing key or bad JSON is ignored and leaves the flag false. The flag
                        // is read before any adapter is created, so each adapter below receives
                        // it.
                        String keyword = column.keyword;
                        if (!StringUtils.isBlank(keyword)) {
                            try {
                                JSONObject jsonObject = new JSONObject(keyword);
                                int visibility = jsonObject.getInt("hideReadCount");
                                //隐藏阅读量
                                //    1：隐藏  0：显示（默认）
                                if (1 == visibility) {
                                    hideReadCountFromServer = true;
                                }
                            } catch (Exception e) {

                            }
                        }

                        // A hidden topic, or one with no visible sub-columns, goes to the last
                        // else branch and shows only the header.
                        if (column.isHide == 0 && columnsLists.size() > 0) {

                            if (columnsLists.size() == 1) {// 只显示一个栏目
                                isOneColumn = true;
                                lvSpecial.addHeaderView(specialView);
                                // The first adapter set here is replaced just below. This still
                                // leaves newsAdapterSpecialOneColumn non-null when listStyle 1 or
                                // 2 puts specilaOneSubAdapter on the list.
                                newsAdapterSpecialOneColumn = new NewsAdapter(mContext,
                                        dataLists, adapterType, ExchangeColumnBean.exchangeNewColumn(column));
                                lvSpecial.setAdapter(newsAdapterSpecialOneColumn);
                                newsAdapterSpecialOneColumn.setHideReadCountFromServer(hideReadCountFromServer);
                                if (listStyle == 1 || listStyle == 2) {
                                    specilaOneSubAdapter = new SubAdapter(mContext,
                                            dataLists, adapterType, ExchangeColumnBean.exchangeNewColumn(column), topStyle, listStyle, true);
                                    lvSpecial.setAdapter(specilaOneSubAdapter);
                                    lvSpecial.setDividerHeight(0);
                                    specilaOneSubAdapter.setHideReadCountFromServer(hideReadCountFromServer);
                                } else {

                                    newsAdapterSpecialOneColumn = new NewsAdapter(mContext,
                                            dataLists, adapterType, ExchangeColumnBean.exchangeNewColumn(column));
                                    lvSpecial.setAdapter(newsAdapterSpecialOneColumn);
                                    newsAdapterSpecialOneColumn.setHideReadCountFromServer(hideReadCountFromServer);
                                }

                                // The sub-column id is kept so that refresh and load-more can
                                // reuse it. The first page is requested with a zero cursor.
                                linkIDOneColumn = columnsLists.get(0).columnID + "";
                                setSpecialData(column);
                                llNewlistTopColumnName.setVisibility(View.VISIBLE);
                                setSpecialOneColumn(columnsLists.get(0));
                                getSpecialColumnArticles(linkIDOneColumn, 0, 0);

                                Loger.i(TAG_LOG, TAG_LOG + ",hideReadCountFromServer-0:" + hideReadCountFromServer);
                            } else if (columnsLists.size() > 1) {// 显示多个栏目
                                isOneColumn = false;
                                lvSpecial.addHeaderView(specialView);
                                if (listStyle == 1 || listStyle == 2) {
                                    specialMoreSubAdapter = new SubAdapter(mContext,
                                            dataSpecialList, adapterType, ExchangeColumnBean.exchangeNewColumn(column), topStyle, listStyle, true);
                                    lvSpecial.setAdapter(specialMoreSubAdapter);
                                    lvSpecial.setDividerHeight(0);
                                    specialMoreSubAdapter.setHideReadCountFromServer(hideReadCountFromServer);
                                } else {
                                    specialMoreAdapter = new NewsAdapter(mContext,
                                            dataSpecialList, adapterType, ExchangeColumnBean.exchangeNewColumn(column));
                                    lvSpecial.setAdapter(specialMoreAdapter);
                                    specialMoreAdapter.setHideReadCountFromServer(hideReadCountFromServer);
                                }

                                llNewlistTopColumnName.setVisibility(View.GONE);
                                // Several sub-columns are fetched in one request through the
                                // presenter, and the result comes back in getSpecialData.
                                newsSpecialPresenterIml.getSpecialColumnArticles(true, newsSpecialPresenterIml.getNewsSpecialUrl(linkID));
                            } else {// 没有栏目分类
                                lvSpecial.addHeaderView(specialView);
                                newsSpecialAdapter = new NewsSpecialAdapter2(
                                        NewsSpecialActivity.this, mContext,
                                        newsSpecialDataResponseArrayList);
                                newsSpecialAdapter.setHideReadCountFromServer(hideReadCountFromServer);
                                lvSpecial.setAdapter(newsSpecialAdapter);
                                isOneColumn = false;
                                llNewlistTopColumnName.setVisibility(View.GONE);
                                newsSpecialPresenterIml.getSpecialColumnArticles(true, newsSpecialPresenterIml.getNewsSpecialUrl(linkID, 3));
                                Loger.i(TAG_LOG, TAG_LOG + ",hideReadCountFromServer-1:" + hideReadCountFromServer);
                            }
                        } else {//栏目设置为隐藏
                            // The hidden-topic branch makes no further request, so it ends loading
                            // here and shows the header over an empty adapter.
                            hideLoading();
                            lvSpecial.addHeaderView(specialView);

                            newsAdapterSpecialOneColumn = new NewsAdapter(mContext, new ArrayList<HashMap<String, String>>(),
                                    adapterType, ExchangeColumnBean.exchangeNewColumn(column));
                            lvSpecial.setAdapter(newsAdapterSpecialOneColumn);
                            newsAdapterSpecialOneColumn.setHideReadCountFromServer(hideReadCountFromServer);

                            setSpecialData(column);
                            llNewlistTopColumnName.setVisibility(View.GONE);
                            lvSpecial.setVisibility(View.VISIBLE);
                        }

                        // The listener is attached only when newsAdapterSpecialOneColumn exists,
                        // that is, in the single-column or hidden-topic branch.
                        if (null != lvSpecial && null != newsAdapterSpecialOneColumn) {
                            lvSpecial.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView absListView, int i) {

                                }
                                @Override
                                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                    if (newsAdapterSpecialOneColumn == null) {
                                        return;
                                    }
                                    // While a video plays, the player stops once its bottom
                                    // anchor's window y is at or above 0 (scrolled off the top) or
                                    // at or below windowsHeight. It also stops once the top
                                    // anchor's y reaches windowsHeight (scrolled off the bottom).
                                    // For example, with windowsHeight 2480, a bottom anchor at y =
                                    // -12 stops playback.
                                    if (newsAdapterSpecialOneColumn.isCurVideoPlaying()) {
                                        int[] location = new int[2];

                                        View bottomAnchorView = newsAdapterSpecialOneColumn.getBottomAnchorView();
                                        if (null != bottomAnchorView) {
                                            bottomAnchorView.getLocationInWindow(location);
                                            if (location[1] <= 0 || location[1] >= windowsHeight) {
                                                newsAdapterSpecialOneColumn.stopLastPlayer();
                                                Loger.e("newsColumnListFragment adapter" + " onScroll", "向上滑动 不可见了，将其正在播放的视频关闭掉");
                                            }
                                        }


                                        View topAnchorView = newsAdapterSpecialOneColumn.getTopAnchorView();
                                        if (null != topAnchorView) {
                                            topAnchorView.getLocationInWindow(location);
                                            if (location[1] >= windowsHeight) {
                                                newsAdapterSpecialOneColumn.stopLastPlayer();
                                                Loger.e("newsColumnListFragment adapter" + " onScroll", "向下滑动 不可见了，将其正在播放的视频关闭掉");
                                            }
                                        }
                                    }

                                }
                            });
                        }

                    }
                }
            }

            // On failure nothing changes: the progress indicator stays visible and the list stays
            // hidden.
            @Override
            public void onFail(String result) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * 获取 分栏的文章列表
     */
    private void getSpecialColumnArticles(String linkIDOneColumn, int lastFileId, int rowNumber) {
        articlesDyRequest = BaseService.getInstance().getArticlesDyRequest(linkIDOneColumn, lastFileId, rowNumber, new CallBackListener<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    ArrayList<HashMap<String, String>> columnArticalsList = new ArrayList<HashMap<String, String>>();
                    HashMap<String, Object> data = new HashMap<>();

                    // The contains check skips JSON parsing for replies without "list". In that
                    // case data stays empty and is still passed to getColumnArticalsList.
                    if (!StringUtils.isBlank(response) && response.contains("list")) {
                        JSONObject jsonObject = new JSONObject(response);
                        String articles = jsonObject.getString("list");

                        if (!StringUtils.isBlank(articles)) {
                            data.put("version", "0");
                            data.put("hasMore", true);
                            data.put("articles", articles);
                        }
                    }


                    // isRefresh comes from the base class. Clearing first makes a refresh replace
                    // the rows instead of appending to them.
                    if (isRefresh) {
                        dataLists.clear();
                    }

                    columnArticalsList = ReaderHelper.getColumnArticalsList(data, 0);
                    if (columnArticalsList != null && columnArticalsList.size() > 0) {
                        dataLists.addAll(columnArticalsList);
                        // The last row's fileID and the total row count become the next page's
                        // cursor. For example, a first page of 10 rows ending at fileID 5231 makes
                        // load-more request (linkIDOneColumn, 5231, 10).
                        HashMap<String, String> map = columnArticalsList.get(columnArticalsList.size() - 1);
                        if (null != map && map.containsKey("fileID")) {
                            String fileID = map.get("fileID");
                            theLastFileID = Integer.parseInt(fileID);
                            theRowNumber = dataLists.size();
                        }

                        // A full page of 10 or more rows turns the load-more footer on; a shorter
                        // or empty page turns it off.
                        if (columnArticalsList.size() >= 10) {
                            addFootViewForListView(true);
                        } else {
                            addFootViewForListView(false);
                        }

                        // The adapter chosen here must match the one set in getSpecialColumns for
                        // the same listStyle.
                        if (listStyle == 1 || listStyle == 2) {
                            specilaOneSubAdapter.setNewsDataList(dataLists);
                            specilaOneSubAdapter.notifyDataSetChanged();
                        } else {
                            newsAdapterSpecialOneColumn.setNewsDataList(dataLists);
                            newsAdapterSpecialOneColumn.notifyDataSetChanged();
                        }

                        Loger.i(TAG_LOG, TAG_LOG + columnArticalsList.size() + " , theLastFileID:" + theLastFileID + ",theRowNumber:" + theRowNumber);
                    } else {
                        addFootViewForListView(false);
                    }

                } catch (Exception e) {
                }
                contentInitProgressbar.setVisibility(View.GONE);
                lvSpecial.setVisibility(View.VISIBLE);

                if (isRefresh) {
                    lvSpecial.onRefreshComplete();
                }
            }


            @Override
            public void onFail(String result) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * 标记新闻已读
     */
    private void markReadStatus() {
        // Marks the topic as read only when read-status marking is enabled.
        if (ReadStatusHelper.isReadStatusMarked(mContext)) {
            ReadStatusHelper.newsRead(mContext, Integer.valueOf(fileID));
        }

    }

    @Override
    public void getSpecialData(HashMap<String, String> data) {
        Loger.i(TAG_LOG, TAG_LOG + "-getSpecialData-" + data);

        // data carries two JSON strings: the parent topic column under "parentColumn" and the
        // per-sub-column lists under "columnDataList".
        if (data != null && data.size() > 0) {
            String keyParentColumn = "parentColumn";
            String strParentColumn = data.get(keyParentColumn);

            String keyDataList = "columnDataList";
            String strDataList = data.get(keyDataList);
            NewColumn column = NewColumn.objectFromData(strParentColumn);

            newsSpecialDataResponseArrayList.clear();

            /**
             * 解析专题栏目列表
             */
            newsSpecialDataResponseArrayList = NewsSpecialDataResponse
                    .arrayNewsSpecialDataResponseFromData(strDataList);
            if (dataSpecialList != null) {
                dataSpecialList.clear();
            }
            if (dataPosList != null) {
                dataPosList.clear();
            }
            if (dataPosListTemp != null) {
                dataPosListTemp.clear();
            }
            int size = newsSpecialDataResponseArrayList.size();
            int specialsub = 0;
            // Worked example: sub-columns with 3, 0 and 4 rows produce grid entries at pos 2 and
            // pos 5, and specialsub ends at 2.
            int pos = 2;// 默认第一个元素为头布局
            for (int i = 0; i < size; i++) {
                String column_ = "";
                // Each sub-column's column and article list are re-serialised with Gson, because
                // getColumnArticalsList takes the articles as a JSON string inside a map.
                Gson g = new Gson();
                column_ = g.toJson(newsSpecialDataResponseArrayList.get(i)
                        .getColumn());
                String temp_ = g.toJson(newsSpecialDataResponseArrayList.get(i)
                        .getList());


                String columnName = newsSpecialDataResponseArrayList.get(i).getColumn().getColumnName();

                // Only the grid label is cut to the first 6 characters; the "title" in articleData
                // keeps the full name.
                if (!StringUtils.isBlank(columnName) && columnName.length() > 6) {
                    columnName = columnName.substring(0, 6);
                }

                HashMap<String, Object> map = new HashMap<>();
                ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
                HashMap<String, Object> articleData = new HashMap<String, Object>();

                if (!StringUtils.isBlank(temp_)) {
                    articleData.put("version", "0");
                    articleData.put("hasMore", true);
                    articleData.put("articles", temp_);
                    articleData.put("title", newsSpecialDataResponseArrayList.get(i).getColumn().getColumnName());
                    articleData.put("special", column_);
                }

                // The list is parsed once to test for rows and again after "specialsub" is added,
                // so each row carries the 1-based number of its sub-column. Empty sub-columns
                // advance neither pos nor specialsub.
                dataList = ReaderHelper.getColumnArticalsList(articleData, 0);
                if (dataList != null && dataList.size() > 0) {
                    specialsub++;

                    articleData.put("specialsub", specialsub + "");
                    dataList = ReaderHelper.getColumnArticalsList(articleData, 0);

                    dataSpecialList.addAll(dataList);

                    map.put("title", columnName);
                    map.put("pos", pos);
                    dataPosList.add(map);

                    pos = pos + dataList.size();
                }

            }

            if (dataPosList != null) {
                // More than 6 entries collapse to 5 plus "more". For example, 8 sub-columns show 6
                // cells, and tapping "more" swaps in all 8. With 6 or fewer, every entry is shown.
                if (dataPosList.size() > 6) {
                    for (int i = 0; i < 5; i++) {
                        dataPosListTemp.add(dataPosList.get(i));
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", getResources().getString(R.string.str_more));
                    map.put("pos", -1);
                    dataPosListTemp.add(map);
                } else {
                    dataPosListTemp.addAll(dataPosList);
                }
            }

            setSpecialData(column);


            if (listStyle == 1 || listStyle == 2) {
                if (specialMoreSubAdapter != null) {
                    specialMoreSubAdapter.setNewsDataList(dataSpecialList, specialsub);
                    specialMoreSubAdapter.notifyDataSetChanged();
                }
            } else if (specialMoreAdapter != null) {
                specialMoreAdapter.setNewsDataList(dataSpecialList, specialsub);
                specialMoreAdapter.notifyDataSetChanged();
            }
            myGvSpecialSubColumn.setVisibility(View.VISIBLE);

            // The adapter has only one target id, so only "title" is bound to the text view; "pos"
            // is read directly from the map on click.
            posAdapter = new SimpleAdapter(NewsSpecialActivity.this, dataPosListTemp, R.layout.special_sub_column_gridview_item, new String[]{"title", "pos"}, new int[]{R.id.sp_sub_column_gv_item});
            myGvSpecialSubColumn.setAdapter(posAdapter);
            posAdapter.notifyDataSetChanged();
            myGvSpecialSubColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A pos of -1 is the "more" cell and expands the grid in place. Any other pos
                    // scrolls the list to that section's first row.
                    if ((int) dataPosListTemp.get(position).get("pos") == -1) {
                        dataPosListTemp.clear();
                        dataPosListTemp.addAll(dataPosList);
                        posAdapter.notifyDataSetChanged();
                    } else {
                        lvSpecial.setSelection((int) dataPosListTemp.get(position).get("pos"));
                    }
                }
            });

            if (data.size() > 0) {
                contentInitProgressbar.setVisibility(View.GONE);
                lvSpecial.setVisibility(View.VISIBLE);
            }
        }
        //数据加载完毕,重置“加载”布局状态
        addFootViewForListView(false);
        if (isRefresh) {
            lvSpecial.onRefreshComplete();
        }
    }


    @Override
    public void onMyRefresh() {
        // A single sub-column reloads from a zero cursor. Several sub-columns refetch the whole
        // topic through the presenter, which clears and rebuilds the flattened lists in
        // getSpecialData.
        if (isOneColumn) {
            getSpecialColumnArticles(linkIDOneColumn, 0, 0);
        } else {
            newsSpecialPresenterIml.getSpecialColumnArticles(true, newsSpecialPresenterIml.getNewsSpecialUrl(linkID));
        }
    }

    @Override
    public void onMyGetBootom() {
        // Load-more only applies to a single sub-column; the multi-column view has no paging.
        if (isOneColumn) {
            getSpecialColumnArticles(linkIDOneColumn, theLastFileID, theRowNumber);
        }
    }

    @Override
    public void rightMoveEvent() {
        finish();
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    protected boolean isGetBootomData() {
        return true;
    }

    @Override
    protected boolean isRefreshData() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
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
     * 去除没有文章的栏目
     *
     * @param lists
     * @return
     */
    private ArrayList<NewsSpecialDataResponse> initSpecialColumnData(ArrayList<NewsSpecialDataResponse> lists) {
        // Returns a new list holding only the sub-columns whose article list is non-null and
        // non-empty; the input list is left unchanged.
        ArrayList<NewsSpecialDataResponse> lists_ = new ArrayList<NewsSpecialDataResponse>();
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            NewsSpecialDataResponse response = lists.get(i);
            if (response.getList() != null && response.getList().size() > 0) {
                lists_.add(response);
            }
        }

        return lists_;
    }

    /**
     * 设置顶部专题信息
     *
     * @param column
     */
    private void setSpecialData(NewColumn column) {

        // A null or whitespace-only description hides the abstract view.
        if (column.description != null
                && !column.description.trim().equals("")) {
            tvSpecialAbstract.setVisibility(View.VISIBLE);
            tvSpecialAbstract.setText(StringUtils.formatString(column.description));

            descriptionStr = new StringBuffer(StringUtils.formatString(column.description));
            // Runs once after layout, removing itself first so that its own setText does not
            // trigger it again. With more than 3 lines, the text is cut at the end of the third
            // line minus 4 characters and "..." is added. For example, a third line ending at 90
            // gives the first 86 characters plus "...".
            tvSpecialAbstract.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    tvSpecialAbstract.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int lineCount = tvSpecialAbstract.getLineCount();
                    if (lineCount > 3) {
                        int lineEndIndex = tvSpecialAbstract.getLayout().getLineEnd(2);
                        String text = descriptionStr.subSequence(0, lineEndIndex - 4) + "...";
                        tvSpecialAbstract.setText(text);
                        tvSpecialAbstractShow.setText(getResources().getString(R.string.special_abstract_show));
                        tvSpecialAbstractShow.setVisibility(View.VISIBLE);
                    } else {
                        tvSpecialAbstractShow.setVisibility(View.GONE);
                    }
                }
            });

            // Toggles between the full and the collapsed description; clicks rejected by
            // isFastDoubleClick change nothing, including isAbstractShow.
            tvSpecialAbstractShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ViewUtil.isFastDoubleClick()) {

                        if (!isAbstractShow) {
                            tvSpecialAbstract.setText(descriptionStr);
                            int lineCount = tvSpecialAbstract.getLineCount();
                            // A short probe text is appended to measure the line count. If it
                            // spills onto an extra line, the full description is shown with a
                            // trailing newline; otherwise it is shown as is.
                            String text = descriptionStr + "你好";
                            tvSpecialAbstract.setText(text);
                            if (lineCount < tvSpecialAbstract.getLineCount()) {
                                tvSpecialAbstract.setText(descriptionStr + "\n");
                            } else {
                                tvSpecialAbstract.setText(descriptionStr);
                            }

                            tvSpecialAbstractShow.setText(getResources().getString(R.string.special_abstract_hide));

                        } else {

                            // Collapsing reuses the current layout's third-line end to cut the
                            // text back, the same way as the first layout pass.
                            int lineEndIndex = tvSpecialAbstract.getLayout().getLineEnd(2);
                            String text = descriptionStr.subSequence(0, lineEndIndex - 4) + "...";
                            tvSpecialAbstract.setText(text);
                            tvSpecialAbstractShow.setText(getResources().getString(R.string.special_abstract_show));
                        }
                        isAbstractShow = !isAbstractShow;
                    }
                }
            });
        } else {
            tvSpecialAbstract.setVisibility(View.GONE);
        }

        // Kept as the fallback share image when no title image was passed in.
        topImageUrl = column.imgUrl;

        // With the Wi-Fi-only images setting on and no Wi-Fi connection, the bundled drawable is
        // loaded instead of the network image, and only the network image gets the gray filter.
        if (themeData != null && themeData.isWiFi && !NetworkUtils.isWifi(mContext)) {
            Glide.with(ReaderApplication.getInstace()).
                            load(R.drawable.new_list_nomal_item_image_ad)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(drawable31)
                    .into(imgSpecialTop);
        } else {

            Glide.with(ReaderApplication.getInstace()).
                            load(column.imgUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(drawable31)
                    .into(imgSpecialTop);

            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imgSpecialTop);
            }
        }
    }

    /**
     * 设置一个专题栏目的名称
     *
     * @param column
     */
    private void setSpecialOneColumn(NewColumn
                                             column) {
        // Shows the one visible sub-column's name above the single-column list.
        tvSpecialSubColumnName.setText(column.columnName);
    }

    /**
     * 设置子栏目
     */
    private void setSpecialSubColumns() {
        // Builds one clickable label per sub-column that has articles. Each label jumps to its
        // index in newsSpecialDataResponseArrayList plus 2. The labels and the divider are shown
        // only when there is more than one.
        vgSpecialSubColumn.setVisibility(View.VISIBLE);
        if (vgSpecialSubColumn != null) {
            vgSpecialSubColumn.removeAllViews();
            int size = newsSpecialDataResponseArrayList.size();
            vgSpecialSubColumn.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                if (newsSpecialDataResponseArrayList.get(i).getList() != null && newsSpecialDataResponseArrayList.get(i).getList().size() > 0) {
                    View item_ = LayoutInflater.from(mContext).inflate(R.layout.special_sub_column_gridview_item, null);
                    TextView textView = (TextView) butterknife.ButterKnife.findById(item_, R.id.sp_sub_column_gv_item);
                    textView.setText(newsSpecialDataResponseArrayList.get(i).getColumn().getColumnName());
                    item_.setOnClickListener(new SubColumnItemOnClickListener(i));
                    vgSpecialSubColumn.addView(item_);
                }
            }
            butterknife.ButterKnife.findById(specialView, R.id.vg_special_sub_column_line).setVisibility(vgSpecialSubColumn.getChildCount() > 1 ? View.VISIBLE : View.GONE);
            vgSpecialSubColumn.setVisibility(vgSpecialSubColumn.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reached through the view binder's debounced listeners for the back and share images.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_special_back:// 专题页面返回按钮
                finish();
                break;
            case R.id.img_special_share:// 分享
                shareShow();
                break;
            default:
                break;
        }
    }


    /**
     * One row per entry in newsSpecialDataResponseArrayList. Since that field is read on each
     * call, the count follows the latest replacement once notifyDataSetChanged is called.
     */
    public class SpecialSubColumnAdapter extends BaseAdapter {


        private Context context;

        public SpecialSubColumnAdapter(Context _context) {
            context = _context;
        }

        @Override
        public int getCount() {
            return newsSpecialDataResponseArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return newsSpecialDataResponseArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses a recycled row's holder from its tag and inflates a new row only when none is
            // given.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.special_sub_column_gridview_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.spSubColumnGvItem.setText(newsSpecialDataResponseArrayList.get(position).getColumn().getColumnName());
            return convertView;
        }

        class ViewHolder {
            TypefaceTextView spSubColumnGvItem;

            ViewHolder(View view) {
                // Fills spSubColumnGvItem through the ViewHolder's view binder.
                butterknife.ButterKnife.bind(this, view);
            }

        }
    }

    private class SubColumnItemOnClickListener implements View.OnClickListener {
        int position = 0;

        public SubColumnItemOnClickListener(int _position) {
            position = _position;
        }

        @Override
        public void onClick(View v) {
            // The offset of 2 matches the one used for pos in getSpecialData.
            lvSpecial.setSelection(position + 2);
        }

    }

    /**
     * 接收底层屏幕状态改变通知
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait is passed on as landscape.
        boolean isOritationPortait = (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        updateConfiguration(isOritationPortait);
    }

    /**
     * 切换横竖屏时调整视频播放布局
     *
     * @param isPortaitWindow
     */
    private void updateConfiguration(boolean isPortaitWindow) {
        // Only the single-column NewsAdapter has a player to move; without it rotation changes
        // nothing here.
        if (null == newsAdapterSpecialOneColumn || null == newsAdapterSpecialOneColumn.getAliPlayer()) {
            return;
        }

        if (isPortaitWindow) {
            // Returning to portrait: if the full-screen container holds the player, it is emptied
            // and the stored player is handed back to the adapter.
            if (video_layout.getChildCount() > 0) {
                video_layout.removeAllViews();
                newsAdapterSpecialOneColumn.check2PortaitWindow(FullScreePlayer);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Window window = getWindow();
                // From Lollipop on, the layout is drawn behind a transparent status bar, and
                // FLAG_FULLSCREEN is cleared to show the status bar again.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(option);
                window.setStatusBarColor(Color.TRANSPARENT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                StatusBarUtil.showVirtualButtons(getWindow().getDecorView());
                StatusBarUtil.setColor(NewsSpecialActivity.this, Color.TRANSPARENT, 255);
            }


        } else {
            // Going to landscape: the player is detached by emptying its current parent,
            // remembered in FullScreePlayer and placed alone in video_layout.
            StatusBarUtil.hideVirtualButtons(getWindow().getDecorView());
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            AliyunVodPlayerView aliPlayer = newsAdapterSpecialOneColumn.getAliPlayer();
             ((ViewGroup) aliPlayer.getParent()).removeAllViews();
            FullScreePlayer = aliPlayer;
            video_layout.removeAllViews();
            video_layout.addView(aliPlayer);
        }

        // Portrait shows the page's top layout; landscape shows only the video container.
        special_top_layout.setVisibility(isPortaitWindow ? View.VISIBLE : View.GONE);
        video_layout.setVisibility(isPortaitWindow ? View.GONE : View.VISIBLE);

        newsAdapterSpecialOneColumn.getAliPlayer().setScreenMode(isPortaitWindow ? AliyunScreenMode.Small : AliyunScreenMode.Full);
        newsAdapterSpecialOneColumn.getAliPlayer().getmControlView().setScreenModeStatus(isPortaitWindow ? AliyunScreenMode.Small : AliyunScreenMode.Full);
        newsAdapterSpecialOneColumn.getAliPlayer().updateBackBtn();
        // The player's gestures are enabled only in full-screen mode.
        newsAdapterSpecialOneColumn.getAliPlayer().setOpenGesture(!isPortaitWindow);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // In landscape, any key press requests portrait and is consumed, so the first back press
        // leaves full screen instead of closing the page.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The full-screen player is destroyed here. Only the latest column and article calls are
        // cancelled, through index 0 of their arrays.
        if (FullScreePlayer != null) {
            FullScreePlayer.onDestroy();
            FullScreePlayer = null;
        }
        if (hideReadCounts != null) {
            hideReadCounts[0].cancel();
            hideReadCounts = null;
        }
        if (articlesDyRequest != null) {
            articlesDyRequest[0].cancel();
            articlesDyRequest = null;
        }

        //数据统计
        commitDataBackAnalysis(columnFullName, fileID);
        if (newsSpecialPresenterIml != null) {
            newsSpecialPresenterIml.detachView();
        }

    }


    public void shareShow() {
        // The share image prefers the image passed in the extras, then the topic column's image,
        // and otherwise stays an empty string.
        String imgUrl = "";
        if (!StringUtils.isBlank(this.titleImageUrl)) {
            imgUrl = this.titleImageUrl;
        } else if (!StringUtils.isBlank(this.topImageUrl)) {
            imgUrl = this.topImageUrl;

        }

        // For example, fileID "123" gives the header URL + "/special_detail?newsid=123_" followed
        // by the post_sid string resource.
        String sharUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/special_detail?newsid=" + fileID + "_" + this.getResources().getString(R.string.post_sid);

        // The business parameters are set on the same helper instance before showShare, in this
        // order.
        ShareAndBusnessUtils.getInstance(this).setBusnessParames(columnFullName, fileID + "", "0", "3");

        ShareAndBusnessUtils.getInstance(this).showShare(this.abstractStr, this.specialTitle, "", imgUrl, sharUrl, null);
    }
}
