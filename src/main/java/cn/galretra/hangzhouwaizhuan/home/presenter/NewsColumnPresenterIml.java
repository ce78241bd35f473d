/*
 * Loads a news column's article list from the server and hands it to a NewsColumnListView, either
 * as a fresh page or appended as the next page. initialized and getNetData start from the top, and
 * getNextDataFromNet pages on with the cursor values that the view last got through
 * setHasMoretData. loadNewsListData may first fetch the column's sub-columns, then calls
 * loadNewsListFromServer. That method's callback turns the JSON into a map of version, hasMore,
 * articles, adv and notice entries and passes it to ReaderHelper.getColumnArticalsList.
 * setRecArticles then expands nested recommendation rows. The mode flags and cursors are fields
 * that the entry points set before the request and the callback reads when the response arrives,
 * so each request must finish before the next one changes them.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.NoticeColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.model.NewsListService;
import cn.galretra.hangzhouwaizhuan.home.view.NewsColumnListView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.provider.RecommendColumnHelper;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class NewsColumnPresenterIml implements Presenter {


    private static final String TAG = NewsColumnPresenterIml.class.getSimpleName();
    /**
     * Set to the requested lastdocID when each load starts, then replaced by the fileID of the
     * last row in the response that carries one. The view receives it through setHasMoretData.
     */
    public int thisLastdocID;
    /**
     * Created again on every recommendation-mode response. It holds the cached bigList pages that
     * are used to pad short pages.
     */
    private RecommendColumnHelper recHelper;
    private NewsColumnListView mNewsColumnListView;
    /**
     * These three flags are set only by getNetData and getNextDataFromNet. initialized leaves them
     * all false, so the first load is handled as a replace, not an append.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private boolean isFirstPage;
    private Context mContext;
    private Column currentColumn;
    private ReaderApplication readApp;
    /**
     * Chooses the recommendation parsing branch in the response callback. Only the second
     * constructor sets it; the first leaves it false.
     */
    private boolean isRec;
    private String devID;
    /**
     * The row cursor taken from the response's rowNumber key, or -1 when that key is missing or
     * null. It is passed to the view so the next page can be requested. It stays apart from
     * rowNum, which holds the row number that was requested.
     */
    private int rowNumber = 0;
    /**
     * The ad cursor read from the response. It falls back to the requested value when the server
     * sends 0 and an empty list.
     */
    private int adLastID = 0;
    private String uid = "";
    /**
     * Read by getAccountInfo under the "login" key. It is opened on the application context, not
     * on the context passed in.
     */
    public ACache mCache;

    /**
     * Non-recommendation constructor: isRec stays false, devID stays null and uid stays empty.
     */
    public NewsColumnPresenterIml(Context context, NewsColumnListView newsColumnListView, Column currentColumn, ReaderApplication readApp) {
        this.mContext = context;
        this.mNewsColumnListView = newsColumnListView;
        this.currentColumn = currentColumn;
        this.readApp = readApp;

        mCache = ACache.get(ReaderApplication.applicationContext);
    }

    /**
     * Recommendation-capable constructor. devID is stored but never read by the code here, and uid
     * is only logged.
     */
    public NewsColumnPresenterIml(Context context, NewsColumnListView newsColumnListView, Column currentColumn, boolean isRec, String devID, String uid, ReaderApplication readApp) {
        this.mContext = context;
        this.mNewsColumnListView = newsColumnListView;
        this.currentColumn = currentColumn;
        this.isRec = isRec;
        this.devID = devID;
        this.uid = uid;
        this.readApp = readApp;
        mCache = ACache.get(ReaderApplication.applicationContext);

    }

    @Override
    public void initialized() {
        // Shows the loading state, then requests the first page with every cursor at zero, using
        // whatever mode flags are currently set.
        mNewsColumnListView.showLoading();
        loadNewsListData(0, 0, 0);
    }

    /**
     * Records the request cursors in fields before the asynchronous call, because the callback
     * later reads rowNum to fill the map's rownum and lastID entries.
     */
    public void loadNewsListData(final int lastdocID, final int rowNumber, final int adLastID) {

        // The column id is read once here, so the sub-column callback uses the same id even though
        // it runs later.
        final int cid = currentColumn.getColumnId();
        Loger.i(TAG, TAG + "loadNewsListData--time");
        thisLastdocID = lastdocID;
        // Copies the parameter, not the rowNumber field. That field holds the server's cursor from
        // the last non-recommendation response.
        rowNum = rowNumber;
        if (getAccountInfo() != null)
            Loger.e("====getAccountInfo().getUid()=", getAccountInfo().getUid() + "");

        Loger.e("=====urlParams===uid==" + uid, "");
        // Only the first page (rowNumber 0) of columns with these two styles fetches sub-columns
        // first. The list request then runs from that callback, on success or failure.
        if (rowNumber == 0 && ("生活".equalsIgnoreCase(currentColumn.columnStyle) || "推荐".equalsIgnoreCase(currentColumn.columnStyle))) {
            // The column id goes to the service as a string. The list request is not sent until
            // this call succeeds or fails.
            WelcomeService.getInstance().loadAllColumns("" + currentColumn.columnId, new CallBackListener<String>() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) {
                    //加载首次请求的二级
                    ColumnsResponse mColumnsResponse = ColumnsResponse.objectFromData(result);
                    // Sub-columns are pushed to the view only when the response parses and holds
                    // at least one column. Otherwise the view keeps what it already had.
                    if (mColumnsResponse != null && mColumnsResponse.columns != null && mColumnsResponse.columns.size() > 0) {
                        mNewsColumnListView.setSubColumn(mColumnsResponse.columns);
                    }
                    loadNewsListFromServer(cid, lastdocID, rowNumber, adLastID, isRec);
                    Loger.e("====onSuccess.urlParams====", "");
                }

                @Override
                public void onFail(String reason) {
                    loadNewsListFromServer(cid, lastdocID, rowNumber, adLastID, isRec);
                }
            });
        } else {
            loadNewsListFromServer(cid, lastdocID, rowNumber, adLastID, isRec);
            Loger.e("====else.urlParams====", "");
        }

    }

    /**
     * isFirstPage is the value at the moment of the call, as set by the entry point. The isRec
     * parameter shadows the field but always receives the field's value.
     */
    private void loadNewsListFromServer(final int cid, final int lastdocID, final int thisRowNumber, final int thisAdLastID, final boolean isRec) {
        NewsListService.getInstance().loadNewsList(cid, lastdocID, thisRowNumber, thisAdLastID, isRec, isFirstPage, new CallBackListener<String>() {

            @Override
            public void onStart() {
                // Tells the view which kind of load is running before any data arrives.
                mNewsColumnListView.startLoadNetData(isRefresh, isLoadMore);

            }

            @Override
            public void onSuccess(String result) {
                if (isRec) {
                    Loger.e("====isRec.New==result====", result);
                    HashMap<String, Object> map = new HashMap<>();
                    recHelper = new RecommendColumnHelper(mContext);
                    String recArticles = null;
                    String writeString = null;
                    String mergedArticles = null;
                    // After the bigList is written, this holds the number of cached recommendation
                    // pages. It stays 0 when no bigList arrives, which sends the result down the
                    // no-padding branch below.
                    int pos = 0;
                    try {
                        String colJson;
                        // These contains checks look at the raw text only. If a key name appears
                        // in the text but is not a top-level key, optString gives an empty value
                        // and that entry is skipped.
                        if (!StringUtils.isBlank(result) && result.contains("colList")) {
                            JSONObject jsonObj = new JSONObject(result);
                            colJson = jsonObj.optString("colList", "");
                            Loger.e("====colJson===", colJson);

                            if (!StringUtils.isBlank(colJson) && colJson.contains("list")) {
                                JSONObject jsonList = new JSONObject(colJson);
                                recArticles = jsonList.optString("list", "");
                                if (!StringUtils.isBlank(recArticles)) {
                                    // rownum repeats the requested row number, not a value from
                                    // the response.
                                    map.put("version", "0");
                                    map.put("hasMore", true);
                                    map.put("articles", recArticles);
                                    map.put("rownum", rowNum);
                                }
                            }
                            if (!StringUtils.isBlank(colJson) && colJson.contains("adv")) {
                                JSONObject jsonObject = new JSONObject(colJson);
                                String advJson = jsonObject.optString("adv", "");
                                if (!StringUtils.isBlank(advJson)) {
                                    map.put("version", "0");
                                    map.put("hasMore", true);
                                    map.put("adv", advJson);
                                }
                            }

                            if (!StringUtils.isBlank(colJson) && colJson.contains("notice")) {
                                JSONObject jsonObject = new JSONObject(colJson);
                                String noticeJson = jsonObject.optString("notice", "");
                                if (!StringUtils.isBlank(noticeJson)) {
                                    map.put("version", "0");
                                    map.put("hasMore", true);
                                    map.put("notice", noticeJson);
                                    // The notice entry also uses the requested row number, here
                                    // under the lastID key.
                                    map.put("lastID", rowNum);
                                }
                            }

                            if (!StringUtils.isBlank(colJson) && colJson.contains("success")) {
                                JSONObject jsonObj2 = new JSONObject(colJson);

                                // A colList with success set to false only removes recArticles
                                // from the merge below. The articles entry already put into the
                                // map stays.
                                if (!jsonObj2.optBoolean("success", true)) {
                                    recArticles = null;
                                }
                            }


                        }

                        if (!StringUtils.isBlank(result) && result.contains("bigList")) {
                            JSONObject jsonObj = new JSONObject(result);
                            colJson = jsonObj.optString("bigList", "");
                            Loger.e("====bigList===", colJson);
                            if (!StringUtils.isBlank(colJson) && colJson.contains("list")) {
                                JSONObject jsonList = new JSONObject(colJson);
                                writeString = jsonList.optString("list", "");
                                if (!StringUtils.isBlank(writeString)) {
                                    map.put("version", "0");
                                    map.put("hasMore", true);

                                    // A length above 2 skips an empty array: for "[]" the length
                                    // is 2, so a present colList article set is not replaced.
                                    if (writeString != null && writeString.length() > 2)
                                        map.put("articles", writeString);

                                    // 缓存10条推荐信息
                                    Long timeStatmp = System.currentTimeMillis();
                                    // Each non-empty bigList is cached under the column id with
                                    // the current time.
                                    recHelper.create(currentColumn.columnId, timeStatmp, writeString);
                                    Loger.e("====recHelper.queryTotal()====", "" + recHelper.queryTotal());
                                    // Once more than 10 pages are cached, deleteByTime is called,
                                    // and pos is then read from the new count.
                                    if (recHelper.queryTotal() > 10) {
                                        recHelper.deleteByTime();
                                    }
                                    Loger.e("====recHelper.queryTotal()2====", "" + recHelper.queryTotal());
                                    pos = recHelper.queryTotal();
                                }
                            }

                        }

                        // 合并推荐和写的
                        if (recArticles != null && writeString != null && writeString.length() > 2 && recArticles.length() > 2) {
                            // Joins two JSON arrays as text by dropping the first array's closing
                            // bracket and the second's opening one. For example, "[a,b]" and "[c]"
                            // become "[a,b,c]".
                            mergedArticles = recArticles.substring(0, recArticles.length() - 1) + "," + writeString.substring(1, writeString.length());
                        }

                        if (mergedArticles != null && mergedArticles.length() > 2) {
                            map.put("articles", mergedArticles);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // getColumnArticalsList is given the column's top count along with the map.
                    ArrayList<HashMap<String, String>> dataLists = ReaderHelper.getColumnArticalsList(map, currentColumn.getColumnTopNum());

                    for (int i = 0; i < dataLists.size(); i++) {
                        // Every row is marked with videoState "1" before it reaches the view.
                        dataLists.get(i).put("videoState", "1");
                    }
                    setRecArticles(dataLists);
                    // A page of 10 or more rows, or one with no cached pages, is shown as it is. A
                    // shorter page is padded from the cache in the else branch.
                    if (dataLists.size() >= 10 || pos < 1) {
                        int dataSize = dataLists.size();
                        if (dataSize > 0) {
                            HashMap<String, String> lastIDMap = dataLists.get(dataSize - 1);
                            // Only the final row is checked here. If that row has no fileID,
                            // thisLastdocID keeps the requested value.
                            if (lastIDMap != null && lastIDMap.containsKey("fileID")) {
                                thisLastdocID = Integer.parseInt(lastIDMap.get("fileID"));

                            }
                            // On a refresh the view is told there is no more data; it is told
                            // there is more only during a load more.
                            if (!isLoadMore) {
                                mNewsColumnListView.setHasMoretData(false, thisLastdocID, 0, 0);
                            } else {
                                mNewsColumnListView.setHasMoretData(true, thisLastdocID, 0, 0);
                            }
                        } else {
                            mNewsColumnListView.setHasMoretData(false, thisLastdocID, 0, 0);
                        }
                        if (isLoadMore) {
                            mNewsColumnListView.getNextData(dataLists);
                        } else {
                            mNewsColumnListView.getNewData(dataLists);
                            mNewsColumnListView.hideLoading();
                        }
                    } else {
                        // 数据不足时拼接上次缓存的推荐数据
                        String cachedArticles = recHelper.queryOne(pos - 1);
                        // Padding happens only when a merged list exists. Otherwise the map is
                        // unchanged and the list is rebuilt from the same data.
                        if (mergedArticles != null && mergedArticles.length() > 2 && cachedArticles != null && cachedArticles.length() > 1) {
                            // Uses the same bracket join as the merge above, adding the cached
                            // page after the merged articles.
                            String articles = mergedArticles.substring(0, mergedArticles.length() - 1) + "," + cachedArticles.substring(1, cachedArticles.length());
                            map.put("version", "0");
                            map.put("hasMore", true);
                            map.put("articles", articles);
                            map.put("rownum", rowNum);
                        }
                        // The list is rebuilt from the map, so setRecArticles runs again on new
                        // rows, not on the expanded rows from the first pass.
                        dataLists = ReaderHelper.getColumnArticalsList(map, currentColumn.getColumnTopNum());
                        for (int i = 0; i < dataLists.size(); i++) {
                            dataLists.get(i).put("videoState", "1");
                        }
                        setRecArticles(dataLists);
                        int dataSizeIN = dataLists.size();
                        if (dataSizeIN > 0) {
                            // Walks back to the last row that has a fileID. For rows with fileIDs
                            // 5 and 8 followed by an ad without one, the cursor becomes 8.
                            for (int i = dataSizeIN - 1; i >= 0; i--) {
                                HashMap<String, String> lastIDMap = dataLists.get(i);
                                if (lastIDMap != null && lastIDMap.containsKey("fileID")) {
                                    thisLastdocID = Integer.parseInt(lastIDMap.get("fileID"));
                                    break;
                                }
                            }

                            Loger.e("========thisLastdocID==", "" + thisLastdocID);
                            // The hasMore flag simply follows the load-more mode.
                            mNewsColumnListView.setHasMoretData(isLoadMore, thisLastdocID, 0, 0);
                        } else {
                            mNewsColumnListView.setHasMoretData(false, thisLastdocID, 0, 0);
                        }
                        // Like the branch above, load more appends and a refresh replaces the list.
                        if (isLoadMore) {
                            mNewsColumnListView.getNextData(dataLists);
                        } else {
                            mNewsColumnListView.getNewData(dataLists);
                            mNewsColumnListView.hideLoading();
                        }
                    }

                } else {
                    Loger.e("====New==result====", result);
                    // 处理数据
                    HashMap<String, Object> map = new HashMap<>();

                    try {
                        // 栏目文章
                        String colJson;
                        // The raw text check only guards the parse. An empty "[]" list adds no
                        // articles entry.
                        if (!StringUtils.isBlank(result) && result.contains("list")) {
                            JSONObject jsonObj = new JSONObject(result);
                            colJson = jsonObj.optString("list", "");
                            if (!StringUtils.isBlank(colJson) && !"[]".equalsIgnoreCase(colJson)) {
                                map.put("version", "0");
                                map.put("hasMore", true);
                                map.put("articles", colJson);
                                map.put("rownum", rowNum);
                            }
                        }

                        //广告
                        if (!StringUtils.isBlank(result) && result.contains("adv")) {
                            JSONObject jsonObj = new JSONObject(result);
                            String advJson = jsonObj.optString("adv", "");
                            if (!StringUtils.isBlank(advJson)) {
                                map.put("version", "0");
                                map.put("hasMore", true);
                                map.put("adv", advJson);

                            }


                        }

                        // The notice is kept only when its parsed column reports at least one
                        // article.
                        if (!StringUtils.isBlank(result) && result.contains("notice")) {
                            JSONObject jsonObj = new JSONObject(result);
                            String noticeJson = jsonObj.optString("notice", "");
                            NoticeColumn noticeColumn = NoticeColumn.objectFromData(noticeJson);
                            if (noticeColumn != null && noticeColumn.getColumn().getArticleSize() > 0) {
                                map.put("version", "0");
                                map.put("hasMore", true);
                                map.put("notice", noticeJson);
                                map.put("lastID", rowNum);
                            }
                        }

                        // If the whole result is not valid JSON, the exception skips the cursor
                        // updates and the closeApp check. rowNumber and adLastID then keep their
                        // values from the previous response.
                        JSONObject jsonObject = new JSONObject(result);
                        // isNull is true both for a missing key and for a JSON null, so either
                        // case gives -1.
                        if (!jsonObject.isNull("rowNumber"))
                            rowNumber = jsonObject.optInt("rowNumber", 0);
                        else
                            rowNumber = -1;
                        adLastID = jsonObject.optInt("adLastID", 0);
                        // If the server gives no ad cursor and the list is empty, the requested
                        // one is kept. For example, a request with adLastID 37 and a response with
                        // "[]" keeps 37.
                        if (adLastID == 0 && !StringUtils.isBlank(result) && result.contains("list")) {
                            JSONObject jsonObj = new JSONObject(result);
                            String listJson = jsonObj.optString("list", "");
                            if (StringUtils.isBlank(listJson) || "[]".equalsIgnoreCase(listJson)) {
                                adLastID = thisAdLastID;
                            }
                        }

                        Loger.i(TAG, TAG + "-loadNewsListData-rowNumber:" + rowNumber);
                        Loger.i(TAG, TAG + "-loadNewsListData-adLastID:" + adLastID);
                        String closeApp = jsonObject.optString("closeApp", "0");
                        // A closeApp value of "1" makes the view show the close-app state and
                        // returns before the list is delivered or the loading state is hidden.
                        if (!StringUtils.isBlank(closeApp) && closeApp.equalsIgnoreCase("1")) {
                            mNewsColumnListView.showCloseApp();
                            return;
                        }
                    } catch (Exception e) {
                        Loger.i(TAG, TAG + "-loadNewsListData-e-" + e.toString());
                    }

                    Loger.i(TAG, TAG + "-loadNewsListData-map-" + map.toString());
                    // Parse failures still reach here, so the view always receives a list, even an
                    // empty one.
                    ArrayList<HashMap<String, String>> dataLists = ReaderHelper.getColumnArticalsList(map, currentColumn.getColumnTopNum());

                    for (int i = 0; i < dataLists.size(); i++) {
                        dataLists.get(i).put("videoState", "1");
                    }
                    setRecArticles(dataLists);
                    int dataSize = dataLists.size();
                    Loger.i(TAG, TAG + "-loadNewsListData-dataLists-" + dataLists.size());
                    if (dataSize > 0) {
                        // Finds the last row with a fileID, as in the recommendation branch, so
                        // that trailing rows without an id do not reset the paging cursor.
                        for (int i = dataSize - 1; i >= 0; i--) {
                            HashMap<String, String> lastIDMap = dataLists.get(i);
                            if (lastIDMap != null && lastIDMap.containsKey("fileID")) {
                                thisLastdocID = Integer.parseInt(lastIDMap.get("fileID"));
                                break;
                            }
                        }

                        Loger.e("====2222====thisLastdocID==", "" + thisLastdocID);
                        // The cursors from the response go to the view together with the hasMore
                        // flag, which is true only during a load more.
                        if (!isLoadMore) {
                            mNewsColumnListView.setHasMoretData(false, thisLastdocID, rowNumber, adLastID);
                        } else {
                            mNewsColumnListView.setHasMoretData(true, thisLastdocID, rowNumber, adLastID);
                        }

                    } else {
                        // An empty page reports no more data and keeps the previous document
                        // cursor.
                        mNewsColumnListView.setHasMoretData(false, thisLastdocID, rowNumber, adLastID);
                    }

                    Loger.i(TAG, TAG + "-loadNewsListData-thisLastdocID:" + thisLastdocID);
                    Loger.i(TAG, TAG + "-loadNewsListData-isLoadMore:" + isLoadMore);
                    // Load more appends the rows; a refresh replaces them and also clears the
                    // loading state.
                    if (isLoadMore) {
                        mNewsColumnListView.getNextData(dataLists);
                    } else {
                        mNewsColumnListView.getNewData(dataLists);
                        mNewsColumnListView.hideLoading();
                    }
                }

            }

            @Override
            public void onFail(String reason) {
                // Any request failure hides the loading state and shows the error view with an
                // empty message, whatever the mode.
                mNewsColumnListView.hideLoading();
                mNewsColumnListView.showError("");
            }
        });
    }

    /**
     * The requested row number, set by loadNewsListData and copied into the map by the response
     * callback.
     */
    int rowNum = 0;

    /**
     * Pull-to-refresh entry. It resets the mode to refresh and first page before loading from zero
     * cursors.
     */
    public void getNetData() {
        isRefresh = true;
        isLoadMore = false;
        isFirstPage = true;
        loadNewsListData(0, 0, 0);
    }

    /**
     * Paging entry. The cursors are the values the view received from the last setHasMoretData
     * call.
     */
    public void getNextDataFromNet(int lastdoid, int rowNumber, int adLastID) {
        isRefresh = false;
        isLoadMore = true;
        isFirstPage = false;
        loadNewsListData(lastdoid, rowNumber, adLastID);
    }

    /**
     * 获取登录信息
     */
    public Account getAccountInfo() {

        // A missing or blank "login" entry means there is no signed-in account, so null is
        // returned before any parsing.
        String accountJson = mCache.getAsString("login");
        if (accountJson == null || accountJson.trim().equals("")) {
            return null;
        }
        return Account.objectFromData(accountJson);
    }

    /**
     * 处理有二级栏目的推荐栏目
     */
    private void setRecArticles(ArrayList<HashMap<String, String>> dataList) {
        // tab1 starts as a copy of dataList. After each expansion dataList is refilled from tab1,
        // so the two stay equal and index m means the same row in both.
        LinkedList<HashMap<String, String>> tab1 = new LinkedList<>(dataList);
        // The loop bound is read on every pass, so inserted rows are visited too. A type-10 row
        // inside them would be expanded in turn.
        for (int m = 0; m < dataList.size(); m++) {
            if (dataList.get(m).get("articleType").equals("10")) {
                List<RecSubColumn.RecArticlesBean> recs = RecSubColumn.RecArticlesBean.arrayRecSubsBeanFromData(dataList.get(m).get("recArticles"));
                LinkedList<HashMap<String, String>> tab2 = new LinkedList<>();
                if (recs != null) {
                    for (int i = 0; i < recs.size(); i++) {
                        // Only entries whose isTop is 0 become rows; all others are dropped.
                        if (recs.get(i).getIsTop() == 0) {
                            HashMap<String, String> Articles = new HashMap<>();
                            Articles.put("fileID", recs.get(i).getFileID() + "");
                            Articles.put("title", recs.get(i).getTitle());
                            Articles.put("version", recs.get(i).getVersion() + "");
                            Articles.put("abstract", recs.get(i).getAbstractX());
                            Articles.put("publishTime", recs.get(i).getPublishTime());
                            Articles.put("realPublishTime", recs.get(i).getRealPublishTime());
                            Articles.put("articleType", recs.get(i).getArticleType() + "");
                            Articles.put("linkID", recs.get(i).getLinkID() + "");
                            Articles.put("discussClosed", recs.get(i).getDiscussClosed() + "");
                            Articles.put("countClickInit", recs.get(i).getCountClick() + "");
                            Articles.put("countClick", recs.get(i).getCountClick() + "");
                            Articles.put("countWxLiteClick", recs.get(i).getCountWxLiteClick() + "");
                            Articles.put("countRatio", recs.get(i).getCountRatio() + "");
                            Articles.put("countDiscuss", recs.get(i).getCountDiscuss() + "");
                            Articles.put("countPraise", recs.get(i).getCountPraise() + "");
                            Articles.put("countShare", recs.get(i).getCountShare() + "");
                            Articles.put("countShareClick", recs.get(i).getCountShareClick() + "");
                            Articles.put("pic1", recs.get(i).getPic1());
                            Articles.put("pic2", recs.get(i).getPic2());
                            Articles.put("pic3", recs.get(i).getPic3());
                            Articles.put("bigPic", recs.get(i).getBigPic() + "");
                            Articles.put("tag", recs.get(i).getTag());
                            Articles.put("contentUrl", recs.get(i).getContentUrl());
                            Articles.put("position", recs.get(i).getPosition() + "");
                            Articles.put("extGroupID", recs.get(i).getExtGroupID() + "");
                            Articles.put("columnID", recs.get(i).getColumnID() + "");
                            Articles.put("isTop", recs.get(i).getIsTop() + "");

                            /**
                             * 直播的数据添加
                             */
                            Articles.put("直播开始时间", recs.get(i).getStartTime());
                            Articles.put("直播结束时间", recs.get(i).getEndTime());


                            Articles.put("活动开始时间", recs.get(i).活动开始时间);
                            Articles.put("活动结束时间", recs.get(i).活动结束时间);
                            Articles.put("投票开始时间", recs.get(i).投票开始时间);
                            Articles.put("投票结束时间", recs.get(i).投票结束时间);
                            Articles.put("提问开始时间", recs.get(i).提问开始时间);
                            Articles.put("提问结束时间", recs.get(i).提问结束时间);


                            // The flag is based on the position in recs, not in tab2. For three
                            // entries that all have isTop 0, the flags are "0", "0", "2". If the
                            // last entry has a nonzero isTop, no inserted row gets "2".
                            if (i != recs.size() - 1) {
                                Articles.put("isflag", "0");
                            } else if (i == recs.size() - 1) {
                                Articles.put("isflag", "2");
                            }
                            tab2.add(Articles);
                        }
                    }
                }
                // The nested rows are placed directly after their type-10 parent.
                tab1.addAll(m + 1, tab2);
                // The list is refilled rather than replaced, so the caller's list object sees the
                // expanded rows.
                dataList.clear();
                dataList.addAll(tab1);
                // The row just before a type-10 row gets isflag "2". There is none when the parent
                // is at index 0.
                if ((m - 1) > -1) {
                    dataList.get(m - 1).put("isflag", "2");
                }
            } else {
                // Only rows other than type "10" reach here. A numeric type from 9 to 14 marks the
                // row before it with isflag "2". For example, a type 12 row at index 4 flags the
                // row at index 3.
                String articleType = dataList.get(m).get("articleType");
                if (StringUtils.isNumber(articleType)) {
                    int i = Integer.parseInt(articleType);
                    if (i >= 9 && i <= 14) {
                        if ((m - 1) > -1) {
                            dataList.get(m - 1).put("isflag", "2");
                        }
                    }
                }

            }
        }
    }


}
