/*
 * Shows one live topic as a header, holding its title and first picture, above a paged list of its
 * posts, with the data fetched by a presenter that calls back into getLivingData, showError and
 * the loading methods. Both initViewsAndEvents and onFirstUserVisible call getDataFromNet, which
 * returns while the presenter is null, and onFirstUserVisible calls it only once the list is
 * bound, so the first page is requested by whichever of the two runs second. Pull-to-refresh and
 * reaching the bottom set the isRefresh, isFirstComing and isGetBottom flags and move the paging
 * values, and getLivingData reads the flags to decide whether to redo the header, clear the list
 * or append to it.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.fragments;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.newsdetail.adapter.DetailLivingPicListAdapter;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.LivingResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.newsdetail.presenter.DetailLivingPresenterIml;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.DetailLivingView;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.widget.FooterView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class DetailLivingPicFragment extends BaseFragment implements ListViewOfNews.OnListViewRefreshListener, ListViewOfNews.OnListViewGetBottomListener, DetailLivingView {

    ListViewOfNews seeDetailLivingList;

    private SeeLiving living;
    private DetailLivingPicListAdapter seeDetailLivingListAdapter;
    /**
     * Backing list shared with the adapter; cleared on refresh and appended to on each later page.
     */
    private ArrayList<LivingResponse.MainEntity> dataList = new ArrayList<>();
    /**
     * Row offset sent with each request: 0 for the first page, raised by count on each bottom
     * load, e.g. 0, 20, 40.
     */
    private int rowNumber = 0;
    /**
     * Page size; a reply with exactly this many items is taken to mean another page may follow.
     */
    private int count = 20;
    /**
     * Set from the last item of each non-empty page, reset to 0 on refresh, and sent with the next
     * request.
     */
    private int lastFileId = 0; //定义上拉记录Id
    private DetailLivingPresenterIml detailLivingPresenterIml;
    private boolean isFirstComing = false; //记录第一次进入
    /**
     * isRefresh makes getLivingData clear the list and redo the header; isGetBottom lets showError
     * roll rowNumber back after a failed bottom load.
     */
    private boolean isRefresh = false;
    private boolean isGetBottom = false;
    private FooterView footerView;
    private View header;
    private TextView vTitle;
    private ImageView vBgImage;
    private String aid;
    TextView empty;
    AVLoadingIndicatorView mdProLivingProgressbar;

    private long lastRefreshTime;
    /**
     * Set by getLivingData from the page size; onGetBottom requests nothing while it is false.
     */
    private boolean hasMoreData = false;
    /**
     * Set only on a first load or refresh and returned by the getters below; null until one
     * succeeds.
     */
    private String abstractTitle;
    private String abstractImageUrl;
    /**
     * Application object cast to ThemeData; themeGray equal to 1 picks the grey color, otherwise
     * themeColor is parsed as a color string.
     */
    private ThemeData themeData=(ThemeData) ReaderApplication.applicationContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.see_detail_living_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // living is used without a null check in initViewsAndEvents and getDataFromNet, so the
        // seeLiving extra must be present.
        living = (SeeLiving) extras.getSerializable("seeLiving");
        aid = extras.getString("aid");
    }

    @Override
    protected void onFirstUserVisible() {
        // Kept for getDataFromNet, which reads the screen size through it.
        activity = getActivity();
        detailLivingPresenterIml = new DetailLivingPresenterIml(this);
        detailLivingPresenterIml.initialized();
        isRefresh = false;
        isFirstComing = true;
        // A page made out of sight (its view came first) loads now.
        if (seeDetailLivingList != null) {
            getDataFromNet();
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showLoading() {
        if(themeData.themeGray==1){
            mdProLivingProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            footerView.setGrayColor(getResources().getColor(R.color.one_key_grey));
        }else {
            mdProLivingProgressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
            footerView.setGrayColor(Color.parseColor(themeData.themeColor));
        }

        // The full-page indicator is only shown for the first load; refresh and bottom loads rely
        // on the footer's progress.
        if(isFirstComing){
            mdProLivingProgressbar.setVisibility(View.VISIBLE);
        }

        // The footer switches to its loading text only when another page is expected.
        if(hasMoreData){
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
        }

        footerView.setProgressVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        if(isFirstComing){
            mdProLivingProgressbar.setVisibility(View.GONE);
        }
        footerView.setProgressVisibility(View.GONE);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),errorMsg);
        // A failed bottom load takes its offset back, so the next one asks for the same page.
        if (isGetBottom) {
            rowNumber -= count;
        }
        // Stops the list's refresh indicator whether the failed request was a refresh or a bottom
        // load.
        seeDetailLivingList.onRefreshComplete();
    }

    @Override
    public void showException(String message) {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated without a parent; initViewsAndEvents later adds it to the list as
        // a header view.
        header = inflater.inflate(R.layout.see_detail_living_list_picheader, null);
        vTitle = (TextView) header.findViewById(R.id.see_list_item_detail__living_fragment__header_title);
        vBgImage = (ImageView) header.findViewById(R.id.see_list_item_detail__living_fragment__header_bg);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        if(themeData.themeGray==1){
            seeDetailLivingList.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        }else {
            seeDetailLivingList.setLoadingColor(Color.parseColor(themeData.themeColor));
        }

        seeDetailLivingList.addHeaderView(header);
        // living.fileId must be a whole-number string, or Integer.parseInt throws
        // NumberFormatException.
        seeDetailLivingList.setDateByColumnId(Integer.parseInt(living.fileId));
        seeDetailLivingList.setOnRefreshListener(this);
        seeDetailLivingList.setOnGetBottomListener(this);
        // The footer is built here but only attached by addFootViewForListView once a full page
        // arrives.
        footerView = new FooterView(mContext);
        footerView.setTextView(mContext.getString(R.string.newslist_more_text));
        footerView.setGravity(Gravity.CENTER);
        footerView.setBackgroundResource(R.drawable.list_footer_view_bg);
        if(themeData.themeGray==1){
            footerView.setGrayColor(getResources().getColor(R.color.one_key_grey));
        }else {
            footerView.setGrayColor(Color.parseColor(themeData.themeColor));
        }
        //绑定数据
        seeDetailLivingListAdapter = new DetailLivingPicListAdapter(mContext, dataList);
        seeDetailLivingList.setAdapter(seeDetailLivingListAdapter);

        getDataFromNet();
    }

    @Override
    public void getLivingData(LivingResponse livingResponse) {
        if (livingResponse != null) {
            if (seeDetailLivingList != null) {
                seeDetailLivingList.setVisibility(View.VISIBLE);
            }
            if (livingResponse.getMain() != null) {
                // The header is rebuilt only on the first load or a refresh; bottom loads leave it
                // as it is.
                if (isRefresh || isFirstComing) {
                    abstractTitle = livingResponse.getMain().getContent();
                    vTitle.setText(abstractTitle);
                    // Only the first picture is used, and only when the attachments hold at least
                    // one.
                    if (livingResponse.getMain().getAttachments() != null && livingResponse.getMain().getAttachments().getPics() != null && livingResponse.getMain().getAttachments().getPics().size() >= 1) {
                        String topImage = livingResponse.getMain().getAttachments().getPics().get(0);
                        Loger.i(TAG_LOG, TAG_LOG +"-topImage-" + topImage);
                        if (topImage != null && !topImage.equals("")) {
                            abstractImageUrl= topImage;
                            // The query suffix asks for a 480 by 160 fill crop; a URL not ending
                            // in .gif or .GIF also asks for webp, so a.jpg gets the webp form and
                            // b.gif the plain one.
                            Glide.with(mContext)
                                    .load(topImage +(topImage != null && (topImage.endsWith(".gif") || topImage.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp"))
                                    .centerCrop()
                                    .placeholder(R.drawable.new_list_nomal_item_image_ad)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(vBgImage);
                            if(themeData.themeGray==1){
                                ColorFilterUtils.setImageView2Gray(vBgImage);
                            }
                        }else {
                            vBgImage.setImageResource(R.drawable.new_list_nomal_item_image_ad);
                        }

                    }
                }
            }else {
                // With no main entry, a first load or refresh shows a notice in the title that the
                // live topic is not yet published.
                if (isRefresh || isFirstComing) {
                    vTitle.setText("直播话题还未发布，请稍后重试");
                }
            }


            List<LivingResponse.MainEntity> list = livingResponse.getList();

            if (list != null && list.size() > 0) {
                if (isRefresh) {
                    dataList.clear();
                }
                // Worked example with count 20: a page of 20 sets hasMoreData and keeps the
                // footer, while a page of 13 clears it and removes the footer.
                hasMoreData=list.size() == count;
                addFootViewForListView(hasMoreData);
                dataList.addAll(livingResponse.getList());

                // The next request carries the file id of this page's last item.
                lastFileId = livingResponse.getList().get(livingResponse.getList().size() - 1).getFileID();
                seeDetailLivingListAdapter.setDataList(dataList);
            } else {
                // An empty reply to a refresh empties the list; an empty bottom load keeps what is
                // shown and only drops the footer.
                if (isRefresh) {
                    dataList.clear();
                    seeDetailLivingListAdapter.setDataList(dataList);
                }
                addFootViewForListView(false);
            }
            seeDetailLivingList.onRefreshComplete();

        }
    }


    @Override
    public void onRefresh() {
        // Without network the refresh is dropped with a toast and no state changes.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showShort(mContext, "请检查您的网络设置");
            return;
        }

        // A refresh starts again from offset 0 and last id 0, and the flags make getLivingData
        // replace both header and list.
        rowNumber = 0;
        lastFileId = 0;
        isRefresh = true;
        isFirstComing = false;
        isGetBottom = false;

        getDataFromNet();

    }

    @Override
    public void onGetBottom() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showShort(mContext, "请检查您的网络设置");
            return;
        }

        // Bottom loads only run after a full page; the offset moves forward before the request,
        // and showError moves it back on failure.
        if(hasMoreData){
            isRefresh = false;
            isFirstComing = false;
            isGetBottom = true;
            rowNumber += count;

            getDataFromNet();
        }

    }

    private void addFootViewForListView(boolean hasMoreData) {
        if (hasMoreData) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_text));
            // The count check keeps the footer from being added twice when successive pages are
            // full; it holds only while this footer is the list's sole footer.
            if (seeDetailLivingList.getFooterViewsCount() != 1) {
                seeDetailLivingList.addFooterView(footerView);
            }
        } else {
            seeDetailLivingList.removeFooterView(footerView);
        }

    }


    private void getDataFromNet() {
        // Does nothing until onFirstUserVisible has made the presenter, as on a page made again
        // out of sight. The presenter sizes single pictures from the screen size.
        if (detailLivingPresenterIml == null) {
            return;
        }
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        detailLivingPresenterIml.setSize(point);
        // The trailing argument is always 0 from this class.
        detailLivingPresenterIml.getLivingDataIml(living.linkID, lastFileId, rowNumber, aid, 0);
    }

    public String getAbstractTitle() {
        return abstractTitle;
    }

    public String getLivingAbstractTopImage() {
        return abstractImageUrl;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and dropped with the view. Any getDataFromNet call after this
        // does nothing. The presenter is null if the page was never shown.
        if (detailLivingPresenterIml != null) {
            detailLivingPresenterIml.detachView();
        }
        detailLivingPresenterIml = null;
        super.onDestroyView();
    }
}
