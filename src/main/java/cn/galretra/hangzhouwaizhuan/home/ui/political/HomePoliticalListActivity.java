/*
 * Shows the child columns of one parent government-affairs column as a list, with an optional
 * banner image as the list header and a button that leads to a local column. getBundleExtras must
 * run first, since parentColumnId and politicalColumnList feed every later step. initData builds
 * the header and adapter, then calls getParentColumnInfo. Both its success and failure callbacks
 * go on to getColumnInfo and getPoliticalList, so the area and list requests only start after the
 * banner request returns; onMyRefresh repeats the same chain. politicalArrayList is the one list
 * shared with the adapter, and the inherited isRefresh flag decides whether a request shows the
 * first-load progress bar or ends a pull-to-refresh.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.model.ListResponse;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 政务专栏列表页
 */
public class HomePoliticalListActivity extends NewsListBaseActivity implements NewsListBaseActivity.ListViewOperationInterface {


    /**
     * 政务专栏栏目列表数据
     */
    private ArrayList<ListResponse.ColumnList> politicalArrayList = new ArrayList<>();

    /**
     * TIPS:顶部view
     */
    private View homePoliticalListTopView;
    /**
     * TIPS:头部顶部背景view
     */
    private ImageView imgHomePoliticalTop;

    /**
     * Frame around the banner image. getParentColumnInfo shows it only when the first article of
     * the parent column has a non-blank pic1. It hides it when that field is blank, when the reply
     * has no list, or when parsing fails.
     */
    private RatioFrameLayout rflHomePoliticalTop; //顶部布局
    /**
     * Placeholder drawables, rebuilt on each use: drawable43 for the banner, drawable31 for a
     * row's column image and drawable34 for a row's head image. Each comes from a png under
     * FileUtils.ImagePictures when themeData.placeholderImg is non-blank and that file exists,
     * otherwise from a bundled drawable.
     */
    private Drawable drawable31;
    private Drawable drawable34;
    private Drawable drawable43;

    /**
     * The application context cast to ThemeData. A themeGray of 1 means grey colours and grayscale
     * images; otherwise themeColor is used when set and theme_color when it is blank.
     */
    private ThemeData themeData;

    private HomePoliticalAdapter homePoliticalAdapter;


    /**
     * pic1 of the parent column's first article, the banner source before the resize query is
     * appended.
     */
    private String topImageUrl;

    /**
     * areaColumnID read from the parent column's keyword JSON by getColumnInfo and sent to
     * LocalPoliticalActivity; 0 until a read succeeds.
     */
    private int localPoliticalID;
    /**
     * The thisAttID extra; every request in this screen is made for this column id.
     */
    private int parentColumnId;
    /**
     * The column passed as political_column_list; initView reads its columnName, so the extra must
     * be present.
     */
    private NewColumn politicalColumnList;
    /**
     * Set only in initView and only on API 21 and later; it stays 0 below that.
     */
    private int dialogColor;


    /**
     * Package-private because HomePoliticalListActivity$$ViewBinder assigns these fields directly
     * when the content view is bound.
     */
    ListViewOfNews lvHomePoliticalNewlist;
    TextView tvAreaPolitical;
    Button btnRefresh;
    LinearLayout layoutError;
    AVLoadingIndicatorView contentInitProgressbar;

    /**
     * Casts ReaderApplication.applicationContext at construction, so it must already hold a
     * ThemeData instance when the activity is created.
     */
    public HomePoliticalListActivity() {
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt yields 0 when thisAttID is absent. A row click in this class sets both keys when
        // it opens a nested list.
        parentColumnId = extras.getInt("thisAttID");
        politicalColumnList = (NewColumn) extras.getSerializable("political_column_list");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_political_list_activity;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A themeGray of 0 with a blank themeColor is rewritten to 2 on the shared ThemeData,
            // so the theme_color branch below runs instead of parsing a blank colour. Any later
            // reader of themeData then sees 2. For example, themeGray 0 with a blank themeColor
            // gives a dialogColor of theme_color.
            if (themeData.themeGray == 0&&StringUtils.isBlank(themeData.themeColor)) {
                themeData.themeGray=2;

            }
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = (Color.parseColor(themeData.themeColor));
            }else{
                //默认主题色
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }
        setStatusBar();
        // The title comes from the passed column and is left unchanged when its name is blank.
        if (!StringUtils.isBlank(politicalColumnList.columnName)) {
            setTitle(politicalColumnList.columnName);
        }
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The header is inflated without a parent, then added as the list's header row holding the
        // banner frame.
        homePoliticalListTopView = LayoutInflater.from(mContext).inflate(R.layout.home_political_list_top, null);

        rflHomePoliticalTop = ButterKnife.findById(homePoliticalListTopView, R.id.rfl_home_political_top);
        imgHomePoliticalTop = ButterKnife.findById(homePoliticalListTopView, R.id.img_home_political_top);
        lvHomePoliticalNewlist.addHeaderView(homePoliticalListTopView);
        // Any value other than 1 parses themeColor here when it is set; a blank themeColor uses the
        // default theme color.
        if (themeData.themeGray == 1) {
            lvHomePoliticalNewlist.setLoadingColor(getResources().getColor(R.color.one_key_grey));

        } else {
            lvHomePoliticalNewlist.setLoadingColor(StringUtils.isBlank(themeData.themeColor) ? getResources().getColor(R.color.theme_color) : Color.parseColor(themeData.themeColor));

        }
        tvAreaPolitical.setAlpha(0.8f);
        // The adapter receives the same ArrayList instance as politicalArrayList, so the clear and
        // add calls in getPoliticalList change the adapter's rows directly.
        homePoliticalAdapter = new HomePoliticalAdapter(politicalArrayList);
        lvHomePoliticalNewlist.setAdapter(homePoliticalAdapter);
        // Hidden until getPoliticalList gets a non-empty list. On a first load whose list request
        // fails or returns no rows, it stays hidden.
        lvHomePoliticalNewlist.setVisibility(View.GONE);
        // Registers this activity as the ListViewOperationInterface, whose onMyRefresh restarts
        // the load chain.
        setListView(lvHomePoliticalNewlist, this);
        tvAreaPolitical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LocalPoliticalActivity with the areaColumnID from getColumnInfo, which
                // makes this button visible after a successful read and hides it on failure.
                Intent intent = new Intent(mContext, LocalPoliticalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("localPoliticalID", localPoliticalID);
                bundle.putInt("localPoliticalName", localPoliticalID);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // First load; the same chain runs again on each refresh.
        getParentColumnInfo();

    }

    @Override
    public void onMyRefresh() {
        // A refresh reloads the banner, the area id and the list, not only the list.
        getParentColumnInfo();
    }

    @Override
    public void onMyGetBootom() {

    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    protected boolean isRefreshData() {
        return true;
    }

    @Override
    protected boolean isGetBootomData() {
        return false;
    }

    /***
     * 获取栏目内容，默认顶部和名称，如果设置，后面替换，没有则不使用
     */
    private void getParentColumnInfo() {
        // Fetches the parent column's articles, with both numeric arguments 0, only to take the
        // banner from the first one. Both onSuccess and onFail then go on to getColumnInfo and
        // getPoliticalList.
        BaseService.getInstance().getArticlesDyRequest(String.valueOf(parentColumnId), 0, 0, new CallBackListener<String>() {

            @Override
            public void onStart() {
                // The centred progress bar is only for a first load. During a refresh it is
                // skipped, and getPoliticalList ends the refresh with onRefreshComplete instead.
                if (!isRefresh) {
                    if (themeData.themeGray == 1) {
                        contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
                    } else {
                        contentInitProgressbar.setIndicatorColor(StringUtils.isBlank(themeData.themeColor) ? getResources().getColor(R.color.theme_color) : Color.parseColor(themeData.themeColor));
                    }
                    contentInitProgressbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(String str) {
                try {
                    //1.获取顶部图片

                    if (!StringUtils.isBlank(str)) {
                        // The contains check avoids parsing replies without a list key; such a
                        // reply, like a blank pic1, hides the banner. A blank reply leaves the
                        // banner's visibility as it was.
                        if (!StringUtils.isBlank(str) && str.contains("list")) {
                            JSONObject json = new JSONObject(str);
                            JSONArray jsonObject = json.getJSONArray("list");
                            // get(0) throws on an empty list and getString throws when pic1 is
                            // missing. Both land in the catch, which hides the banner, the
                            // progress bar and the error layout; the next two requests still run.
                            JSONObject articleItems = (JSONObject) jsonObject.get(0);

                            topImageUrl = articleItems.getString("pic1");
                            if (!StringUtils.isBlank(topImageUrl)) {
                                rflHomePoliticalTop.setVisibility(View.VISIBLE);
                                if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
                                    File file1 = new File(FileUtils.ImagePictures  + "/bitmap_md43.png");
                                    if (file1.exists()) {
                                        drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
                                    } else {
                                        drawable43 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_political_top);

                                    }
                                } else {
                                    drawable43 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_political_top);
                                }

                                // Appends an OSS image query that crops to 480x192; only URLs
                                // ending in .gif or .GIF skip the final webp conversion. For
                                // example, a.jpg loads as
                                // a.jpg?x-oss-process=image/resize,m_fill,w_480,h_192,limit_0/auto-orient,0/format,webp,
                                // while a.gif stops after auto-orient,0.
                                Glide.with(mContext)
                                        .load(topImageUrl + (topImageUrl != null && (topImageUrl.endsWith(".gif") || topImageUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_192,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_192,limit_0/auto-orient,0/format,webp"))
                                        .placeholder(drawable43)
                                        .centerCrop()
                                        .into(imgHomePoliticalTop);

                                // Grey themes also desaturate the banner.
                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(imgHomePoliticalTop);
                                }
                            } else {
                                rflHomePoliticalTop.setVisibility(View.GONE);
                            }
                        } else {
                            rflHomePoliticalTop.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    rflHomePoliticalTop.setVisibility(View.GONE);
                    contentInitProgressbar.setVisibility(View.GONE);
                    layoutError.setVisibility(View.GONE);
                }
                //2. 获取首页栏目信息
                getColumnInfo();
                //3. 获取政务专栏列表
                getPoliticalList();

            }

            @Override
            public void onFail(String err) {
                // A failed banner request shows the error layout but still loads the area id and
                // the list.
                rflHomePoliticalTop.setVisibility(View.GONE);
                contentInitProgressbar.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);

                //1. 获取首页栏目信息
                getColumnInfo();
                //2. 获取政务专栏列表
                getPoliticalList();
            }
        });

    }


    /**
     * 获取本地政务url
     */
    private void getColumnInfo() {
        // sid and uid from the token map, together with parentColumnId, build the column info URL.
        HashMap requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
        BaseService.getInstance().simpleGetRequestWithToken(TokenUtils.getColumnInfoUrl((String) requestHeadersAndParams.get("sid"), parentColumnId, (String) requestHeadersAndParams.get("uid")), parentColumnId + "", new CallBackListener<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    NewColumn column = NewColumn.objectFromData(str);
                    if (column != null) {
                        // A null keyword is turned into an empty string, which is not valid JSON,
                        // so new JSONObject throws. That, or a missing areaColumnID, goes to
                        // onFail and hides the area button. A null column changes nothing.
                        String keywordStr = column.keyword != null ? column.keyword : "";
                        JSONObject json = new JSONObject(keywordStr);
                        localPoliticalID = json.getInt("areaColumnID");
                        tvAreaPolitical.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Loger.i("JSON", "JSON:" + e.getMessage());
                    onFail("");
                }
            }

            @Override
            public void onFail(String err) {
                tvAreaPolitical.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {

            }
        });


    }


    /***
     *   获取政务专栏列表
     */
    private void getPoliticalList() {
        // The list URL takes sid, parentColumnId, uid and the page argument "0". The second
        // argument is the id with 0 appended as text, so 12 gives 120.
        HashMap requestHeadersAndParams = TokenUtils.getRequestHeadersAndParams();
        BaseService.getInstance().simpleGetRequestWithToken(TokenUtils.getPoliticalListUrl((String) requestHeadersAndParams.get("sid"), parentColumnId, (String) requestHeadersAndParams.get("uid"), "0"), parentColumnId + "0", new CallBackListener<String>() {
            @Override
            public void onSuccess(String str) {
                if (str != null && str.length() > 0) {
                    ListResponse listResponse = GsonUtils.string2Object(str, ListResponse.class);
                    // Only a non-empty reply replaces the rows. A blank reply, or a null or empty
                    // list, keeps the previous rows, though the refresh is still ended and the
                    // progress bar hidden below.
                    if (listResponse.list != null && listResponse.list.size() > 0) {
                        ArrayList<ListResponse.ColumnList> pageArticles = listResponse.list;
                        politicalArrayList.clear();
                        if (pageArticles.size() > 0) {
                            for (int i = 0; i < pageArticles.size(); i++) {
                                ListResponse.ColumnList columnList = pageArticles.get(i);
                                // A column is kept only when column.isHide equals 0, so isHide
                                // values 0, 1, 0 leave two rows. If every column is dropped, the
                                // list is shown empty.
                                boolean  isHide=  (columnList.column.isHide==0);
                                if(isHide){
                                    politicalArrayList.add(columnList);

                                }

                            }
                            lvHomePoliticalNewlist.setVisibility(View.VISIBLE);
                            // setData gets the same list the adapter already holds, so both
                            // branches just redraw from politicalArrayList.
                            if (politicalArrayList.size() > 0) {
                                homePoliticalAdapter.setData(politicalArrayList);
                            } else {
                                homePoliticalAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Pull-to-refresh is ended only for a refresh load.
                if (isRefresh) {
                    lvHomePoliticalNewlist.onRefreshComplete();
                }
                contentInitProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFail(String err) {
                // A failed list request leaves the list's visibility and rows unchanged.
                contentInitProgressbar.setVisibility(View.GONE);
                if (isRefresh) {
                    lvHomePoliticalNewlist.onRefreshComplete();
                }
            }
        });


    }


    /**
     * Row adapter. Its own politicalArrayList field shadows the activity's, but both point at the
     * same list unless setData is given another one.
     */
    public class HomePoliticalAdapter extends BaseAdapter {
        ArrayList<ListResponse.ColumnList> politicalArrayList;

        public HomePoliticalAdapter(ArrayList<ListResponse.ColumnList> politicalArrayList) {
            this.politicalArrayList = politicalArrayList;
        }

        public void setData(ArrayList<ListResponse.ColumnList> politicalArrayList) {
            this.politicalArrayList = politicalArrayList;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return politicalArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return politicalArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HomePoliticalAdapter.ViewHolder viewHolder = null;
            // A new row is inflated and its holder stored as the view's tag; a recycled row reuses
            // that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.home_political_list_item, parent, false);
                viewHolder = new HomePoliticalAdapter.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (HomePoliticalAdapter.ViewHolder) convertView.getTag();
            }

            final ListResponse.ColumnList politicalNewColumn = (ListResponse.ColumnList) politicalArrayList.get(position);
            viewHolder.tvHomePoliName.setText(politicalNewColumn.column.columnName != null ? politicalNewColumn.column.columnName : "");
            viewHolder.tvHomePoliJob.setText(politicalNewColumn.column.description != null ? politicalNewColumn.column.description : "");


            // Both placeholders are rebuilt for every row, checking the files and decoding the
            // pngs each time getView runs.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
                File file1 = new File(FileUtils.ImagePictures  + "/bitmap_md31.png");
                if (file1.exists()) {
                    drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
                } else {
                    drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);

                }
            } else {
                drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
            }

            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
                File file1 = new File(FileUtils.ImagePictures  + "/bitmap_md34.png");
                if (file1.exists()) {
                    drawable34 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md34.png"));

                } else {
                    drawable34 = mContext.getResources().getDrawable(R.drawable.new_home_political_head);

                }
            } else {
                drawable34 = mContext.getResources().getDrawable(R.drawable.new_home_political_head);
            }
            String keyword = politicalNewColumn.column.keyword;


            // showSubPolicy in the keyword JSON picks the row style. Each branch sets all three of
            // head image, column image and show-more tag, so a recycled row never keeps another
            // row's visibility. With 1 and an imgUrl, only the column image shows, with drawable31
            // as placeholder. With 1 and no imgUrl, only the head shows. Any other value, a
            // missing key or invalid JSON shows the head and tag without loading an image.
            if (!StringUtils.isBlank(keyword)) {
                try {
                    JSONObject json = new JSONObject(keyword);
                    int showSubPolicy = json.getInt("showSubPolicy");
                    //  0不显示下级政务 1显示
                    if (showSubPolicy == 1) {
                        //不显示item联系人图标
                        viewHolder.imgHomePoliticalItemHead.setVisibility(View.GONE);
                        viewHolder.tvPoliticalShowMoreTag.setVisibility(View.GONE);
                        viewHolder.imgPoliticalImage.setVisibility(View.VISIBLE);
                        if (StringUtils.isBlank(politicalNewColumn.column.imgUrl)) {
                            viewHolder.imgHomePoliticalItemHead.setVisibility(View.VISIBLE);
                            viewHolder.tvPoliticalShowMoreTag.setVisibility(View.GONE);
                            viewHolder.imgPoliticalImage.setVisibility(View.GONE);
                        } else {
                            Glide.with(mContext)
                                    .load(politicalNewColumn.column.imgUrl)
                                    .placeholder(drawable31)
                                    .centerCrop()
                                    .into(viewHolder.imgPoliticalImage);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolder.imgPoliticalImage);
                            }
                        }
                    } else {
                        //显示item联系人图标
                        viewHolder.imgHomePoliticalItemHead.setVisibility(View.VISIBLE);
                        viewHolder.tvPoliticalShowMoreTag.setVisibility(View.VISIBLE);
                        viewHolder.imgPoliticalImage.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Loger.i(TAG_LOG, TAG_LOG + "-showSubPolicy-" + e);
                    viewHolder.imgHomePoliticalItemHead.setVisibility(View.VISIBLE);
                    viewHolder.tvPoliticalShowMoreTag.setVisibility(View.VISIBLE);
                    viewHolder.imgPoliticalImage.setVisibility(View.GONE);
                }
            } else {
                //显示item联系人图标
                viewHolder.imgPoliticalImage.setVisibility(View.GONE);
                // A blank keyword shows only the head image, loaded from imgUrl with drawable34,
                // or nothing at all when imgUrl is blank.
                viewHolder.tvPoliticalShowMoreTag.setVisibility(View.GONE);
                if (StringUtils.isBlank(politicalNewColumn.column.imgUrl)) {
                    viewHolder.imgHomePoliticalItemHead.setVisibility(View.GONE);
                } else {
                    viewHolder.imgHomePoliticalItemHead.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(politicalNewColumn.column.imgUrl)
                            .placeholder(drawable34)
                            .centerCrop()
                            .into(viewHolder.imgHomePoliticalItemHead);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolder.imgHomePoliticalItemHead);
                    }
                }
            }


            //显示文章列表
            if (mContext.getResources().getBoolean(R.bool.isShowPoliticalListArticle)) {
                final ArrayList<ListResponse.ListArticles> listArticlesArrayList = politicalNewColumn.list;
                viewHolder.listPoliticalArticlesContainer.removeAllViews();
                LinearLayout.LayoutParams vLparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 1));
                layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 8);
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 8);
                for (int i = 0; i < listArticlesArrayList.size(); i++) {
                    // Each article becomes a string map, used both for the title and by the click
                    // handler.
                    final HashMap<String, String> maps = MapUtils.object2HashMap(listArticlesArrayList.get(i));
                    View view = new View(mContext);
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.drawer_bg));
                    view.setLayoutParams(layoutParams);
                    viewHolder.listPoliticalArticlesContainer.addView(view);
                    TextView textView = new TextView(mContext);
                    textView.setPadding(DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 8));
                    textView.setTextSize(16);
                    textView.setLayoutParams(vLparams);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setText((CharSequence) maps.get("title"));
                    textView.setMaxLines(2);
                    final int columnid = politicalNewColumn.column.columnID;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Besides the types listed below, 7 is handled like 0, and 8 like 4
                            // with its own type string passed on; any other value does nothing.
                            String type = MapUtils.getString(maps, "articleType");
                            // articleType: 0普通文章 1图集文章 2视频文章 3专题文章 4广告 6直播
                            if (type.equalsIgnoreCase("0")) {
                                ActivityUtils.dealItemClick(mContext, maps, columnid);
                            } else if (type.equalsIgnoreCase("2")) {
                                ActivityUtils.dealVideoItemClick(mContext, maps);
                            } else if (type.equalsIgnoreCase("1")) {
                                ActivityUtils.dealImageItemClick(mContext, maps, columnid);
                            } else if (type.equalsIgnoreCase("3")) {
                                ActivityUtils.dealSpecial(mContext, maps);
                            } else if (type.equalsIgnoreCase("4")) {
                                ActivityUtils.dealAdItemClick(mContext, maps, type);
                            } else if (type.equalsIgnoreCase("6")) {
                                ActivityUtils.dealLive(mContext, maps);
                            } else if (type.equals("7")) {
                                ActivityUtils.dealItemClick(mContext, maps, columnid);
                            } else if (type.equals("8")) {
                                ActivityUtils.dealAdItemClick(mContext, maps, type);
                            }
                        }
                    });
                    viewHolder.listPoliticalArticlesContainer.addView(textView);
                }
            }
            // The listener is set again on every getView so it refers to this position's column.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //showSubPolicy为1时跳转到下级政务列表页，否则跳转到政务详情页
                    Intent intent;
                    String keywordStr = politicalNewColumn.column.keyword;

                    if (!StringUtils.isBlank(keywordStr)) {

                        try {
                            JSONObject json = new JSONObject(keywordStr);
                            int showSubPolicy = json.getInt("showSubPolicy");
                            //  0不显示下级政务 1显示
                            if (showSubPolicy == 1) {
                                // Opens this activity again with the clicked column as parent,
                                // using the same extras getBundleExtras reads, so columns can nest
                                // to any depth.
                                intent = new Intent(mContext, HomePoliticalListActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("thisAttID", politicalNewColumn.column.columnID);
                                bundle.putSerializable("political_column_list", politicalNewColumn.column);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                intent = new Intent(mContext, HomePoliticalDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("political_column", politicalNewColumn.column);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            // A keyword without a valid showSubPolicy falls back to the detail
                            // page, as does a blank keyword below.
                            Loger.i(TAG_LOG, TAG_LOG + "-showSubPolicy-" + e);
                            intent = new Intent(mContext, HomePoliticalDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("political_column", politicalNewColumn.column);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    } else {
                        intent = new Intent(mContext, HomePoliticalDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("political_column", politicalNewColumn.column);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                }
            });
            return convertView;
        }

        /**
         * Fields are package-private because the holder's ViewBinder assigns them when the
         * constructor binds this holder to the row view.
         */
        class ViewHolder {
            LinearLayout listPoliticalArticlesContainer;
            ImageView imgHomePoliticalItemHead;
            TypefaceTextView tvHomePoliName;
            TypefaceTextView tvHomePoliJob;

            /**
             * TIPS: 政务图片
             */
            ImageView imgPoliticalImage;

            /**
             * TIPS: 更多
             */
            TypefaceTextView tvPoliticalShowMoreTag;

            ViewHolder(View view) {

                ButterKnife.bind(this, view);
            }
        }
    }
}
