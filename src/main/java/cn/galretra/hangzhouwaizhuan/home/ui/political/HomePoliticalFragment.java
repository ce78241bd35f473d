/*
 * Shows a news list for one parent column: a top banner image, pinned article rows, a list of
 * political entries, and a rounded button that opens the local political page. Loading starts with
 * the column info request, because its fields (pinned count, column id, and a keyword JSON holding
 * the area column id) are needed first. Its callbacks then fire the parent column article request
 * and the political list request. Each of those two stores its raw response and sets a flag, and
 * initData merges both responses into topDataList and allDataList once both flags are set, then
 * hands the lists to the adapter. Pull-to-refresh repeats the chain, and onDestroy cancels pending
 * requests.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.HomePoliticalAdapter;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class HomePoliticalFragment extends NewsListBaseFragment implements NewsListBaseFragment.ListViewOperationInterface {
    ListViewOfNews lvHomePoliticalNewlist;
    TextView tvAreaPolitical;
    Button btnRefresh;
    LinearLayout layoutError;
    ImageView errorIv;
    AVLoadingIndicatorView contentInitProgressbar;
    private HomePoliticalAdapter homePoliticalAdapter;
    private View homePoliticalListTopView;
    private RatioFrameLayout rflHomePoliticalTop;
    private ImageView imgHomePoliticalTop;
    private String topImageUrl;
    /**
     * Pinned-item count from the column info. Zero means there are no pinned rows and the banner
     * shows the first article's picture.
     */
    private int topCount;
    private Context mContext;
    private int dialogColor;
    private ArrayList<NewColumn> politicalArrayList = new ArrayList<>();
    /**
     * Area column id read from the keyword JSON, passed to LocalPoliticalActivity on click.
     */
    private int localPoliticalID;
    /**
     * Holds the first topCount article rows, rebuilt by initData.
     */
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<>();
    /**
     * Holds an optional title marker row followed by the political list rows.
     */
    private ArrayList<HashMap<String, String>> allDataList = new ArrayList<>();
    /**
     * The application context is cast to ThemeData to read themeGray and themeColor.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private NewColumn column;
    private int columnID = 0;
    /**
     * Set when the political list or article response arrives. initData runs only while both are
     * true. They are never reset, so on a refresh, each new response re-runs initData with the
     * other request's last stored string.
     */
    private boolean columnsState = false;
    private boolean articleState = false;
    /**
     * Raw article response, kept until the political list also arrives.
     */
    private String articleStr = "";
    /**
     * Raw political list response, kept until the article response also arrives.
     */
    private String columnsStr = "";
    private int parentColumnId;
    /**
     * Column keyword. It is parsed as a JSON object whose "areaColumnID" becomes localPoliticalID.
     */
    private String localPoliticalStr = "";
    private String showColRead = "";
    private String showColPubTime = "";
    private Drawable drawable43;
    /**
     * Each request returns a Call array. The arrays are kept so onDestroy can cancel the first
     * call of each.
     */
    private Call[] callParentColumn;
    private Call[] callColumn;
    private Call[] callPoList;

    @Override
    protected boolean isRefreshData() {
        return true;
    }

    @Override
    protected boolean isGetBootomData() {
        return false;
    }

    @Override
    protected void onUserVisible() {
        // The adapter is created in initViewsAndEvents, so visibility callbacks that arrive
        // earlier are ignored.
        if (homePoliticalAdapter != null) {
            homePoliticalAdapter.StartHeaderScroll();
        }
    }

    @Override
    protected void onUserInvisible() {
        if (homePoliticalAdapter != null) {
            homePoliticalAdapter.StopHeaderScroll();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // parentColumnId identifies the column for all three requests.
        parentColumnId = extras.getInt("thisAttID");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_political_fragment;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Starts the load chain: the column info result sets topCount and then issues the article
        // and political list requests.
        getColumnInfo();
        mContext = getContext();
        homePoliticalListTopView = LayoutInflater.from(mContext).inflate(R.layout.home_political_list_top,
                null);
        rflHomePoliticalTop = ButterKnife.findById(homePoliticalListTopView, R.id.rfl_home_political_top);
        imgHomePoliticalTop = ButterKnife.findById(homePoliticalListTopView, R.id.img_home_political_top);
        // The header holding the banner frame is added before setAdapter.
        lvHomePoliticalNewlist.addHeaderView(homePoliticalListTopView);
        tvAreaPolitical.setAlpha((float) 0.8);
        // themeGray 1 selects the grey colour, 0 parses the configured themeColor string, and any
        // other value falls back to the default theme colour.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(dialogColor);
        // Radii go in pairs for top-left, top-right, bottom-right and bottom-left. So the left
        // corners are rounded with radius 80 and the right side stays square.
        drawable.setCornerRadii(new float[]{80, 80, 0, 0, 0, 0, 80, 80});
        tvAreaPolitical.setBackgroundDrawable(drawable);
        lvHomePoliticalNewlist.setLoadingColor(dialogColor);
        tvAreaPolitical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard keeps a quick second tap from starting
                // LocalPoliticalActivity twice.
                boolean fastDoubleClick = ViewUtil.isFastDoubleClick();
                if (!fastDoubleClick) {
                    Intent intent = new Intent(mContext, LocalPoliticalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("localPoliticalID", localPoliticalID);
                    bundle.putInt("localPoliticalName", localPoliticalID);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // This first adapter gets the still-empty lists and default column values. setData
        // replaces it once the column info has arrived.
        homePoliticalAdapter = new HomePoliticalAdapter(mContext, allDataList,
                topDataList, localPoliticalStr, columnID
        );
        lvHomePoliticalNewlist.setAdapter(homePoliticalAdapter);
        setListView(lvHomePoliticalNewlist, this);
    }

    private void setData() {
        // Builds a new adapter that also carries the converted column, and re-registers the list
        // view with the base class.
        homePoliticalAdapter = new HomePoliticalAdapter(mContext, allDataList,
                topDataList, localPoliticalStr, columnID, ExchangeColumnBean.exchangeNewColumn(column)
        );
        lvHomePoliticalNewlist.setAdapter(homePoliticalAdapter);
        setListView(lvHomePoliticalNewlist, this);
    }

    @Override
    public void onMyRefresh() {
        // Without a network the refresh ends at once with a toast, so the list does not stay in
        // its refreshing state.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            Loger.i(TAG_LOG, TAG_LOG + "-onMyRefresh-");
            getColumnInfo();
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                    getResources().getString(R.string.network_error));
            lvHomePoliticalNewlist.onRefreshComplete();
        }
    }

    @Override
    public void onMyGetBootom() {
    }

    private void getParentColumnInfo() {
        // Loads the parent column's articles; the first one's picture is used as the top image
        callParentColumn = BaseService.getInstance().getArticlesDyRequest(String.valueOf(parentColumnId), 0, 0,
                new CallBackListener<String>() {

                    @Override
                    public void onStart() {
                        // The progress indicator appears only on a first load (not during
                        // pull-to-refresh) and only while the fragment is attached.
                        if (!isRefresh && !isDetached()) {

                            if (themeData != null && themeData.themeGray == 1) {
                                contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                            } else {
                                contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
                            }
                            contentInitProgressbar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(String info) {
                        try {
                            // The merge runs before the banner is parsed, so a banner parse error
                            // below does not stop the list from updating.
                            articleState = true;
                            articleStr = info;
                            if (columnsState && articleState) {
                                initData(articleStr, columnsStr);
                            }
                            if (!StringUtils.isBlank(info)) {
                                // A blank response leaves the banner as it was. A response without
                                // a "list" hides it.
                                if (StringUtils.isBlank(info) || !info.contains("list")) {
                                    if (rflHomePoliticalTop != null) {
                                        rflHomePoliticalTop.setVisibility(View.GONE);
                                    }
                                } else {
                                    JSONObject object = new JSONObject(info);
                                    JSONArray array = object.getJSONArray("list");
                                    // The banner is shown only when there are no pinned items. It
                                    // uses the "pic1" of the first article, and with pinned items
                                    // it is hidden.
                                    if (topCount == 0) {
                                        JSONObject object1 = (JSONObject) array.get(0);
                                        topImageUrl = object1.getString("pic1");
                                        if (rflHomePoliticalTop != null && imgHomePoliticalTop != null
                                                && !StringUtils.isBlank(topImageUrl)) {
                                            rflHomePoliticalTop.setVisibility(View.VISIBLE);
                                            // Appends image-processing parameters that ask for a
                                            // 480 by 192 filled, auto-oriented WebP image,
                                            // matching the banner's 2.5:1 shape.
                                            Glide.with(mContext).load(topImageUrl
                                                    + "?x-oss-process=image/resize,m_fill,w_480,h_192,limit_0/auto-orient,0/format,webp")
                                                    .placeholder(R.drawable.new_list_nomal_item_image_political_top)
                                                    .centerCrop()
                                                    .into(imgHomePoliticalTop);
                                            if (themeData.themeGray == 1) {
                                                ColorFilterUtils.setImageView2Gray(imgHomePoliticalTop);
                                            }
                                        } else {
                                            rflHomePoliticalTop.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (rflHomePoliticalTop != null) {
                                            rflHomePoliticalTop.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as an empty "list" array making get(0)
                            // throw, hides the banner and the progress indicator without showing
                            // the error layout.
                            if (rflHomePoliticalTop != null) {
                                rflHomePoliticalTop.setVisibility(View.GONE);
                            }
                            if (contentInitProgressbar != null) {
                                contentInitProgressbar.setVisibility(View.GONE);
                            }
                            if (layoutError != null) {
                                layoutError.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(String info) {
                        if (rflHomePoliticalTop != null) {
                            rflHomePoliticalTop.setVisibility(View.GONE);
                        }
                        if (contentInitProgressbar != null) {
                            contentInitProgressbar.setVisibility(View.GONE);
                        }
                        // Only the article request shows the error layout. In the grey theme, a
                        // zero-saturation colour matrix renders the error image in greyscale.
                        if (layoutError != null) {
                            layoutError.setVisibility(View.VISIBLE);
                            if (themeData.themeGray == 1) {
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                                errorIv.setColorFilter(cf);
                            }
                        }
                        // A failure still counts as arrived so the political list can be merged.
                        // initData reads the failure text only if it contains "success" or "list".
                        articleState = true;
                        articleStr = info;
                        if (columnsState && articleState) {
                            initData(articleStr, columnsStr);
                        }
                    }
                });
    }

    private void getColumnInfo() {
        HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
        callColumn = BaseService.getInstance().simpleGetRequestWithToken(
                TokenUtils.getColumnInfoUrl(requestHeadersAndParams.get("sid"), parentColumnId,
                        requestHeadersAndParams.get("uid")),
                parentColumnId + "",
                new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String info) {
                        try {
                            // If parsing yields null, the stored column fields keep their old
                            // values, but both follow-up requests are still sent.
                            NewColumn newColumn = NewColumn.objectFromData(info);
                            if (newColumn != null) {
                                topCount = newColumn.topCount;
                                columnID = newColumn.columnID;
                                localPoliticalStr = newColumn.keyword;
                                HomePoliticalFragment.this.showColRead = newColumn.showColRead;
                                HomePoliticalFragment.this.showColPubTime = newColumn.showColPubTime;
                                column = newColumn;
                                setData();
                                // If the keyword is not a JSON object with "areaColumnID", the
                                // catch below calls onFail, which hides the area button and sends
                                // both requests.
                                JSONObject object = new JSONObject(localPoliticalStr);
                                localPoliticalID = object.getInt("areaColumnID");
                                tvAreaPolitical.setVisibility(View.VISIBLE);
                            }
                            // Both requests are sent only after topCount is set, because the
                            // banner choice and the pinned split both depend on it.
                            getParentColumnInfo();
                            getPoliticalList();
                        } catch (Exception e) {
                            Loger.i("JSON", "JSON:" + e.getMessage());
                            onFail("");
                        }

                    }

                    @Override
                    public void onFail(String info) {
                        if (tvAreaPolitical != null) {
                            tvAreaPolitical.setVisibility(View.GONE);
                        }
                        getParentColumnInfo();
                        getPoliticalList();
                    }
                });
    }

    private void getPoliticalList() {
        HashMap<String, String> requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
        callPoList = BaseService.getInstance().simpleGetRequestWithToken(
                TokenUtils.getPoliticalListUrl(requestHeadersAndParams.get("sid"), parentColumnId,
                        requestHeadersAndParams.get("uid"), "0"), parentColumnId + "0",
                new CallBackListener<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String info) {
                        try {
                            // An empty response leaves columnsState unchanged, so no merge is
                            // triggered from here, but the refresh and progress state are still
                            // ended.
                            if (info != null && info.length() > 0) {
                                columnsState = true;
                                columnsStr = info;
                                if (columnsState && articleState) {
                                    initData(articleStr, columnsStr);
                                }
                            }
                            // isRefresh marks a pull-to-refresh, which must be completed on the
                            // list view here.
                            if (isRefresh && lvHomePoliticalNewlist != null) {
                                lvHomePoliticalNewlist.onRefreshComplete();
                            }
                            if (contentInitProgressbar != null) {
                                contentInitProgressbar.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            if (contentInitProgressbar != null) {
                                contentInitProgressbar.setVisibility(View.GONE);
                            }
                            if (layoutError != null) {
                                layoutError.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(String info) {
                        // A failed political list only ends the loading state. It never sets
                        // columnsState, so the lists stay as they were.
                        if (contentInitProgressbar != null) {
                            contentInitProgressbar.setVisibility(View.GONE);
                        }
                        if (isRefresh && lvHomePoliticalNewlist != null) {
                            lvHomePoliticalNewlist.onRefreshComplete();
                        }
                    }
                });
    }

    private void initData(String articleStr, String columnsStr) {
        try {
            // A response whose "success" is false empties both lists first. Parsing below still
            // goes on.
            if (!StringUtils.isBlank(articleStr) && !StringUtils.isBlank(articleStr) &&
                    articleStr.contains("success")) {
                JSONObject jsonObject = new JSONObject(articleStr);
                boolean boo = jsonObject.getBoolean("success");
                if (!boo) {
                    if (topDataList != null) {
                        topDataList.clear();
                    }
                    if (allDataList != null) {
                        allDataList.clear();
                    }
                }
            }

            if (!StringUtils.isBlank(articleStr)) {
                if (StringUtils.isBlank(articleStr) || !articleStr.contains("list")) {
                } else {
                    // The map carries the "list" JSON text under "articles", along with version
                    // "0" and hasMore. If the list is blank, the map stays empty.
                    ArrayList<HashMap<String, String>> infolist = new ArrayList<>();
                    HashMap hashMap = new HashMap();
                    JSONObject jsonObject = new JSONObject(articleStr);
                    String list = jsonObject.getString("list");
                    if (!StringUtils.isBlank(list)) {
                        hashMap.put("version", "0");
                        hashMap.put("hasMore", true);
                        hashMap.put("articles", list);
                    }
                    infolist = ReaderHelper.getColumnArticalsList(hashMap, topCount);
                    //放入置顶数据
                    if (topDataList != null) {
                        topDataList.clear();
                    }
                    // Example: with topCount 3 and five rows, rows 0 to 2 become pinned. With
                    // topCount 3 and two rows, both are pinned. With topCount 0, none are pinned.
                    if (topCount > 0 && topCount >= infolist.size()) {
                        topDataList.addAll(infolist);
                    } else if (topCount > 0 && topCount < infolist.size()) {
                        for (int i = 0; i < topCount; i++) {
                            topDataList.add(infolist.get(i));
                        }
                    } else {
                        topDataList.clear();
                    }
                    if (allDataList != null) {
                        allDataList.clear();
                    }
                    // A row with type "title" goes first in allDataList whenever the article list
                    // has rows.
                    if (infolist.size() > 0) {
                        HashMap<String, String> temp = new HashMap<>();
                        temp.put("type", "title");
                        allDataList.add(temp);
                    }
                }
            }

            if (!StringUtils.isBlank(columnsStr)) {
                ArrayList<HashMap<String, String>> infolist = new ArrayList<>();
                HashMap hashMap = new HashMap();
                // A political response without "list" leaves allDataList as built from the article
                // response.
                if (!StringUtils.isBlank(columnsStr) && columnsStr.contains("list")) {
                    JSONObject jsonObject = new JSONObject(columnsStr);
                    String columnsListStr = jsonObject.getString("list");
                    if (!StringUtils.isBlank(columnsListStr)) {
                        hashMap.put("version", "0");
                        hashMap.put("hasMore", true);
                        hashMap.put("articles", columnsListStr);
                    }
                    infolist = ReaderHelper.getColumnArticalsList(hashMap, topCount);
                    // With no pinned items, the title marker added above is dropped, so
                    // allDataList holds only the political entries. Without an article list the
                    // previous entries are dropped as well.
                    if (topCount == 0 || StringUtils.isBlank(articleStr) || !articleStr.contains("list")) {
                        allDataList.clear();
                    }
                    // Political rows are appended after the title marker when one was kept.
                    allDataList.addAll(infolist);
                }
            }
            // The same two list objects held in the fields are passed each time, together with the
            // latest column values.
            homePoliticalAdapter.setData(allDataList,
                    topDataList, localPoliticalStr, columnID, ExchangeColumnBean.exchangeNewColumn(column));
        } catch (Exception e) {
            // A parse error skips the adapter update, so lists already cleared or rebuilt above
            // are not pushed to the adapter.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guards cover requests never issued, such as follow-up requests when the fragment is
        // destroyed before the column info returns. Only index 0 of each array is cancelled.
        if (callParentColumn != null && callParentColumn.length > 0 && callParentColumn[0] != null) {
            callParentColumn[0].cancel();
        }
        if (callColumn != null && callColumn.length > 0 && callColumn[0] != null) {
            callColumn[0].cancel();
        }
        if (callPoList != null && callPoList.length > 0 && callPoList[0] != null) {
            callPoList[0].cancel();
        }
    }

    /**
     * The view-state callbacks below do nothing. Loading and error display are driven directly by
     * the request callbacks above.
     */
    @Override
    public void showNetError() {
    }

    @Override
    public void showException(String excepMessage) {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
