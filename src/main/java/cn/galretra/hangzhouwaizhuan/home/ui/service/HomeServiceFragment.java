/*
 * Shows the child columns of one parent column as a clickable grid and routes each tap to the
 * screen that fits the column. initViewsAndEvents asks the presenter for the parent's columns, and
 * the reply comes back through getServiceColumn or through one of the error callbacks.
 * getServiceColumn picks the grid's column count from the parent's keyword JSON, drops hidden
 * columns and sets up the adapter. Each tap is dispatched mainly on columnStyle. The fragment and
 * its inner adapter share the columns list, showCols, themeData and the placeholder drawable.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.BaoLiaoActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpapaerActivity;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.presenter.ServiceColumnPresenterIml;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalActivity;
import cn.galretra.hangzhouwaizhuan.home.view.HomeServiceView;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareSinglePlatFormUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubHomeMoreActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubMoreActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoListFragmentActivity;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.widget.DividerGridItemDecoration;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeServiceFragment extends BaseFragment implements HomeServiceView {

    /**
     * The four view fields have package access so that the generated view binder can assign them,
     * and unbind sets them back to null.
     */
    RecyclerView wwHomeService;
    AVLoadingIndicatorView contentInitProgressbar;
    LinearLayout layoutError;
    ImageView errorIv;
    private MyRecylerViewAdapter myRecylerViewAdapter;
    /**
     * Holds only the columns whose isHide is 0. The adapter and the click handler both index into
     * this same list, so an adapter position maps straight to a column here.
     */
    private ArrayList<NewColumn> columns = new ArrayList<NewColumn>();
    /**
     * Stays 0 when the arguments carry no "thisAttID". It is the ID sent to the presenter as the
     * parent whose columns are loaded.
     */
    private int theParentColumnId = 0;
    private String theParentColumnName;
    private ServiceColumnPresenterIml serviceColumnPresenterIml;
    /* 网站所有配置属性 */
    private ThemeData themeData;
    // 列表占位图
    private Drawable drawable;

    // 网格列数
    private int showCols = 0;

    public HomeServiceFragment() {
        // Needs the application object to be a ThemeData; if it is not, the cast throws when the
        // fragment is built.
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // 获取栏目参数
        theParentColumnId = extras.containsKey("thisAttID") ? extras
                .getInt("thisAttID") : 0;
        theParentColumnName = extras.containsKey("theParentColumnName") ? extras
                .getString("theParentColumnName") : "";
        // getString can still return null when the key exists but was stored with a null value,
        // hence the check before trim.
        if (null != theParentColumnName) {
            theParentColumnName = theParentColumnName.trim();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_service_fragment;
    }

    /**
     * Retry path for the error layout. It hides the error, shows loading again and then calls
     * onFirstUserVisible.
     */
    public void onClick(View v) {
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_error:
                showError(false);
                onFirstUserVisible();
                break;
        }
    }

    /**
     * Passing true hides the progress bar, shows the error layout (grayed when themeGray is 1) and
     * hides the grid. Passing false shows loading, hides the error layout and brings the grid
     * back.
     */
    public void showError(boolean tip) {
        if (tip) {
            hideLoading();
            layoutError.setVisibility(View.VISIBLE);
            if (themeData.themeGray == 1) {
                //设置黑白滤镜
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                errorIv.setColorFilter(grayColorFilter);
            }
            wwHomeService.setVisibility(View.GONE);

        } else {
            showLoading();
            layoutError.setVisibility(View.GONE);
            wwHomeService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Skips the work when the indicator has not been bound yet.
        if (contentInitProgressbar != null) {
            if (themeData.themeGray == 1) {
                contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else {
                // Color.parseColor throws IllegalArgumentException if themeColor is not a colour
                // string it can parse.
                contentInitProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
            }
            contentInitProgressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        contentInitProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showException(String s) {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), s);
    }

    @Override
    public void showNetError() {
        showError(true);
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.network_error));
    }

    @Override
    public void showError(String msg) {
        // Ignores the message and shows the same error layout as showNetError, without the toast.
        showError(true);
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter keeps this fragment as its view until onDestroy detaches it.
        serviceColumnPresenterIml = new ServiceColumnPresenterIml(this);
        serviceColumnPresenterIml.getHomeServiceParentColumns(theParentColumnId);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void getServiceColumn(ColumnsResponse columnsResponse) {
        // Chooses the grid layout. For example, keyword {"showCols":3} gives a 3-column grid with
        // dividers, and {"showCols":2} gives a 2-column grid with no dividers. A missing column, a
        // blank keyword, unparseable JSON or a missing "showCols" key each fall back to 4 columns
        // with dividers.
        if (columnsResponse.column != null) {
            String keyword = columnsResponse.column.keyword;
            if (!StringUtils.isBlank(keyword)) {
                try {
                    JSONObject keyWordObject = new JSONObject(keyword);
                    showCols = keyWordObject.getInt("showCols");
                    if (showCols > 2) {
                        wwHomeService.addItemDecoration(new DividerGridItemDecoration(mContext));
                    }
                    wwHomeService.setLayoutManager(new GridLayoutManager(mContext, showCols));
                } catch (Exception e) {
                    wwHomeService.addItemDecoration(new DividerGridItemDecoration(mContext));
                    wwHomeService.setLayoutManager(new GridLayoutManager(mContext, 4));
                }
            } else {
                wwHomeService.addItemDecoration(new DividerGridItemDecoration(mContext));
                wwHomeService.setLayoutManager(new GridLayoutManager(mContext, 4));
            }
        } else {
            wwHomeService.addItemDecoration(new DividerGridItemDecoration(mContext));
            wwHomeService.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
        // With a null or empty list, no adapter is set and the grid stays empty.
        if (columnsResponse.columns != null && columnsResponse.columns.size() > 0) {
            ArrayList<NewColumn> newColumns = new ArrayList<>();
            columns.clear();
            for (int i = 0; i < columnsResponse.columns.size(); i++) {
                NewColumn newColumn = columnsResponse.columns.get(i);
                // Only isHide == 0 is kept, so any other value hides the column. Positions in the
                // adapter count only the columns that are kept.
                if (newColumn.isHide == 0) {
                    newColumns.add(newColumn);
                }
            }
            columns.addAll(newColumns);
            // The adapter's constructor assigns this same list back to the columns field, so the
            // adapter and the click handler read one list.
            myRecylerViewAdapter = new MyRecylerViewAdapter(columns);
            wwHomeService.setAdapter(myRecylerViewAdapter);
            wwHomeService.setItemAnimator(new DefaultItemAnimator());
            //监听上滑下滑
            listenerListViewScrollOrientation();
            myRecylerViewAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    NewColumn column = columns.get(position);
                    String keyword = column.keyword;
                    // A keyword holding both "wxUserName" and "wxPath" opens the mini program and
                    // returns before the fast-click check and the style dispatch. Bad JSON is only
                    // printed, and the tap then goes on through the normal dispatch.
                    if (!StringUtils.isBlank(keyword)) {
                        try {
                            JSONObject jsonObject = new JSONObject(keyword);
                            //需要跳转小程序
                            if (jsonObject.has("wxUserName") && jsonObject.has("wxPath")) {
                                String columnName = column.columnName;
                                String wxUserName = jsonObject.getString("wxUserName");
                                String wxPath = jsonObject.getString("wxPath");
                                ShareSinglePlatFormUtils.openWxMiniProgram(mContext, columnName, wxUserName, wxPath);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();

                    // Fast repeated taps are dropped here, after the keyword shortcut has had its
                    // chance.
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The branches below compare columnStyle with fixed literals in order, and the
                    // first match wins. The hasSubColumn > 1 test sits between them. Any column
                    // that matches none of the first four styles and has hasSubColumn > 1 opens
                    // the view pager screen, whatever its style. A style that matches nothing
                    // starts no screen.
                    if ("\u7535\u89c6".equals(column.columnStyle)
                            || "\u5e7f\u64ad".equals(column.columnStyle)
                    ) {
                        ColumnClassifyResponse.ColumnBean bean = ColumnClassifyResponse.ColumnBean.NewColumn2ColumnBean(column);
                        ActivityUtils.tvcastItemClick(mContext, bean);
                    } else if ("\u8df3\u8f6cApp".equals(column.columnStyle)) {
                        //打开小程序,linkAppType==1
                        if (column.linkAppType == 1) {
                            String columnName = column.columnName;
                            String wxUserName = column.linkmpUserName;
                            String wxPath = column.linkmpPath;
                            ShareSinglePlatFormUtils.openWxMiniProgram(mContext, columnName, wxUserName, wxPath);
                        } else {
                            ShareSinglePlatFormUtils.checkIsInstall(mContext, column.linkappAndroidpkg, column.columnName);
                        }
                    } else if ("\u5916\u94fe"
                            .equals(column.columnStyle)) {
                        // Hands the link URL and the title to HomeServiceWebViewActivity.
                        bundle.putString("url", column.linkUrl);
                        bundle.putString("columnName", column.columnName);
                        intent.putExtras(bundle);
                        intent.setClass(mContext, HomeServiceWebViewActivity.class);
                        activity.startActivity(intent);
                    } else if ("\u751f\u6d3b".equals(column.columnStyle)) {
                        // ExchangeColumnBean turns the NewColumn into a Column before it is put in
                        // the bundle.
                        bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column));
                        intent.putExtras(bundle);
                        intent.setClass(mContext, NewsColumnListActivity.class);
                        activity.startActivity(intent);
                    } else if (column.hasSubColumn > 1) {  //有父栏目属性
                        // "thisAttID" is put as a String here, while the branch that opens
                        // HomePoliticalActivity puts it as an int. Each receiving screen has to
                        // read the type it is given.
                        bundle.putString("thisAttID", column.columnID + "");
                        bundle.putString("columnName", column.columnName + "");
                        bundle.putSerializable("column", column);
                        intent.putExtras(bundle);
                        intent.setClass(activity.getBaseContext(), HomeServiceViewPagerNewsListActivity.class);
                        activity.startActivity(intent);

                    } else if ("\u65b0\u95fb".equals(column.columnStyle)) {
                        bundle.putString("thisAttID", column.columnID + "");
                        bundle.putString("columnName", column.columnName + "");
                        bundle.putSerializable("column", column);
                        intent.putExtras(bundle);
                        intent.setClass(activity.getBaseContext(), HomeServiceNewsListActivity.class);
                        activity.startActivity(intent);

                    } else if ("\u89c6\u9891".equals(column.columnStyle)) {
                        bundle.putString("columnName", column.columnName + "");
                        // Copies the NewColumn fields into a Column for the video list. This
                        // branch also copies showColRead, which the live branch below leaves out.
                        Column requestColumn = new Column();
                        requestColumn.setColumnStyle(column.columnStyle);
                        requestColumn.setColumnType(column.channelType);
                        requestColumn.setColumnId(column.columnID);
                        requestColumn.setColumnName(column.columnName);
                        requestColumn.setDescription(column.description);
                        requestColumn.setLinkUrl(column.linkUrl);
                        requestColumn.setColumnImgUrl(column.imgUrl);
                        requestColumn.setTopCount(column.topCount);
                        requestColumn.hasSubColumn = column.hasSubColumn;
                        requestColumn.setKeyword(column.keyword);
                        requestColumn.setFullNodeName(column.fullColumn);
                        requestColumn.showColRead = column.showColRead;
                        intent.setClass(mContext, ServiceComonActivityK.class);
                        bundle.putSerializable("column", requestColumn);
                        bundle.putString("style", column.columnStyle);
                        bundle.putString("thisAttID", column.columnID + "");
                        bundle.putString("columnName", column.columnName);
                        intent.putExtras(bundle);
                        // setClass replaces the component set a few lines above, so
                        // VideoListFragmentActivity is the screen that actually opens.
                        intent.setClass(activity.getBaseContext(), VideoListFragmentActivity.class);
                        activity.startActivity(intent);

                    } else if ("\u62a5\u6599".equals(column.columnStyle)) {
                        // While the reminder utility reports a submission in progress, the screen
                        // does not open and a waiting toast shows instead.
                        if(!ReminderProgressUtils.getInstance().getisSubmiting()){
                            intent.setClass(mContext, BaoLiaoActivity.class);
                            intent.putExtra("isHomeLeft", true);
                            startActivity(intent);
                        }else{
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.baoliao_uploading_waiting));
                        }
                    } else if ("\u79ef\u5206\u5546\u57ce".equals(column.columnStyle)) {
                        // Needs the host activity to be a HomeActivity; the cast throws if it is
                        // hosted anywhere else.
                        HomeActivity homeActivity = (HomeActivity) getActivity();
                        homeActivity.getMalllUrlInfo();
                    } else if ("\u8bfb\u62a5".equals(column.columnStyle)) {
                        intent.setClass(mContext, EpapaerActivity.class);
                        // Extras passed to EpapaerActivity: "leftOrTab" as the string "1", plus
                        // "isHomeLeft" and "isBackVisible" both true.
                        bundle.putString("leftOrTab", "1");
                        bundle.putBoolean("isHomeLeft", true);
                        bundle.putBoolean("isBackVisible", true);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("\u76f4\u64ad".equals(column.columnStyle)) {
                        // Builds the same Column copy as the video branch, minus showColRead, and
                        // opens ServiceComonActivityK.
                        Column requestColumn = new Column();
                        requestColumn.setColumnStyle(column.columnStyle);
                        requestColumn.setColumnType(column.channelType);
                        requestColumn.setColumnId(column.columnID);
                        requestColumn.setColumnName(column.columnName);
                        requestColumn.setDescription(column.description);
                        requestColumn.setLinkUrl(column.linkUrl);
                        requestColumn.setColumnImgUrl(column.imgUrl);
                        requestColumn.setTopCount(column.topCount);
                        requestColumn.hasSubColumn = column.hasSubColumn;
                        requestColumn.setKeyword(column.keyword);
                        requestColumn.setFullNodeName(column.fullColumn);
                        intent.setClass(mContext, ServiceComonActivityK.class);
                        bundle.putSerializable("column", requestColumn);
                        bundle.putString("style", column.columnStyle);
                        bundle.putString("thisAttID", column.columnID + "");
                        bundle.putString("columnName", column.columnName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("\u653f\u60c5".equals(column.columnStyle)) {
                        intent.setClass(mContext, HomePoliticalActivity.class);
                        // Uses the int "thisAttID" and "theParentColumnName" keys, the same ones
                        // getBundleExtras in this class reads.
                        bundle.putInt("thisAttID", column.columnID);
                        bundle.putString("theParentColumnName", column.columnName);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else if ("\u670d\u52a1".equals(column.columnStyle)
                            || "\u670d\u52a1\u5206\u7c7b".equals(column.columnStyle)
                            || "\u95ee\u7b54+".equals(column.columnStyle)
                            || "\u8bdd\u9898+".equals(column.columnStyle)) {

                        // These styles only need the ID, name, style, image and channel type
                        // filled in on the Column.
                        Column requestColumn = new Column();
                        requestColumn.setColumnId(column.columnID);
                        requestColumn.setColumnName(column.columnName);
                        requestColumn.setColumnStyle(column.columnStyle);
                        requestColumn.setColumnImgUrl(column.imgUrl);
                        requestColumn.setColumnType(column.channelType);

                        intent.setClass(mContext, ServiceComonActivityK.class);
                        bundle.putSerializable("column", requestColumn);
                        bundle.putString("style", column.columnStyle);
                        bundle.putString("thisAttID", column.columnID + "");
                        bundle.putString("columnName", column.columnName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("\u5173\u8054\u8ba2\u9605".equals(column.columnStyle)) {
                        // colSubType picks the target screen: 1 a subscription list, 2 and 3
                        // "more" screens, 4 a detail screen. For any other value setClass is never
                        // called, so the guard below starts nothing.
                        if (column.colSubType == 1) {  // 关联栏目
                            intent.setClass(getActivity(), SubListActivityK.class);
                            Column requestColumn = ExchangeColumnBean.exchangeNewColumn(column);
                            requestColumn.columnId = Integer.valueOf(column.getColSubRelID());
                            bundle.putSerializable("column", requestColumn);
                            intent.putExtras(bundle);
                        }
                        if (column.colSubType == 2) {  //关联主题
                            intent.setClass(getActivity(), SubHomeMoreActivityK.class);
                            intent.putExtra("click_from", "service_h5");
                            intent.putExtra("cid", column.colSubRelID + "");
                        }
                        if (column.colSubType == 3) {  //关联媒体号
                            intent.setClass(getActivity(), SubMoreActivity.class);
                            intent.putExtra("click_from", "service_h5");
                            intent.putExtra("cid", column.getColSubRelID() + "");
                        }
                        if (column.colSubType == 4) {  //关联媒体号
                            // An integer resource chooses between the two detail screens: 0 means
                            // SubDetailActivityK, and any other value means NewSubDetailActivityK.
                            int subscribeStyle = mContext.getResources().getInteger(R.integer.Subscribe_style);
                            if (subscribeStyle == 0) {
                                intent.setClass(getActivity(), SubDetailActivityK.class);
                            } else {
                                intent.setClass(getActivity(), NewSubDetailActivityK.class);
                            }
                            intent.putExtra("click_from", "service_h5");
                            intent.putExtra("cid", column.getColSubRelID() + "");
                            String imgUrlText = column.imgUrl != null ? column.imgUrl.toString() : "";
                            // Builds the suffix for the logo URL. Both cases add the same resize
                            // parameters, but only non-GIF URLs also get ",/format,webp". So
                            // "a.GIF" gets no format change, while "a.png", or a null imgUrl that
                            // becomes "", gets the webp suffix.
                            String postfix = column.imgUrl != null && (column.imgUrl.toString().endsWith(".gif") || column.imgUrl.toString().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp";
                            intent.putExtra("logourl", imgUrlText + postfix);
                        }
                        // getComponent is still null only when no colSubType branch matched.
                        if (intent.getComponent() != null) {
                            getActivity().startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    //上滑隐藏 下滑显示
    private void listenerListViewScrollOrientation() {
        // The listener is added only when the boolean resource is true, the parent fragment is a
        // NewsViewPagerFragment and that parent has isHomeLocation set. Otherwise the method
        // returns without changing anything.
        if (!getResources().getBoolean(R.bool.isAutoCheckLocationColumn)) {
            return;
        }
        if (getParentFragment() == null) {
            return;
        }
        if (!(getParentFragment() instanceof NewsViewPagerFragment)) {
            return;
        }
        NewsViewPagerFragment parentFragment = (NewsViewPagerFragment) getParentFragment();
        if (!parentFragment.isHomeLocation) {
            return;
        }
        wwHomeService.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy (content moving up) hides the parent's location button. Any dy of
                // 0 or less shows it.
                if (dy > 0) {
                    parentFragment.hideShowHomeLocationBtn(false);
                } else {
                    parentFragment.hideShowHomeLocationBtn(true);
                }
            }
        });
    }

    //接口回调监听
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    //适配器
    public class MyRecylerViewAdapter extends RecyclerView.Adapter<MyRecylerViewAdapter.MyViewHolder> {

        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        public MyRecylerViewAdapter(ArrayList<NewColumn> datas) {
            // Assigns the given list to the enclosing fragment's columns field rather than to a
            // field of its own.
            columns = datas;
        }

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView homeServiceGriditemImage;
            TextView homeServiceGriditemTitle;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the two view fields through the holder's view binder and then makes the
                // whole item clickable.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Before setOnItemClickListener is called the listener is null and taps do
                // nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as 0 items.
            return columns == null ? 0 : columns.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Only a showCols of exactly 2 uses the two-column item layout. Any other value,
            // including 0 before a layout is chosen, uses the default item.
            if (showCols == 2) {
                view = LayoutInflater.from(mContext).inflate(R.layout.home_service_grid_item_tow, parent, false);
                Loger.i(TAG_LOG, TAG_LOG + "-onCreateViewHolder-0");
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.home_service_grid_item, parent, false);
                Loger.i(TAG_LOG, TAG_LOG + "-onCreateViewHolder-1");

            }
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            NewColumn column = columns.get(position);

            if (column != null) {
                String imgUrl = column.imgUrl;
                if (showCols == 2) {
                    // The placeholder is picked again on every bind and stored in the shared
                    // drawable field. A cached file in FileUtils.ImagePictures is used only when
                    // themeData has a non-blank placeholderImg and the file exists. Otherwise a
                    // bundled drawable is used.
                    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
                        Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png");
                        drawable = new BitmapDrawable(bitmap);
                    } else {
                        drawable = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
                    }
                } else {
                    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
                        Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png");
                        drawable = new BitmapDrawable(bitmap);
                    } else {
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
                    }
                }
                // A blank URL shows the placeholder directly without calling Glide. The gray
                // filter is applied only on the Glide path.
                if (!StringUtils.isBlank(imgUrl)) {
                    Glide.with(mContext).load(imgUrl).centerCrop().placeholder(drawable).into(holder.homeServiceGriditemImage);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.homeServiceGriditemImage);
                    }
                } else {
                    holder.homeServiceGriditemImage.setImageDrawable(drawable);
                }
                holder.homeServiceGriditemTitle.setText(column.columnName);
            }
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //必须要做的否则接口会引用 HomeServiceFragment导致该类无法回收
        serviceColumnPresenterIml.detachView();
    }

}
