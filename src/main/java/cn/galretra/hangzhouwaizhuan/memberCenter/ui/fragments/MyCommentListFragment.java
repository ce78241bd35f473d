/*
 * Shows the signed-in member's own comments in a pull-to-refresh list, with paging at the bottom
 * and an empty-state picture. A presenter is created on first visibility and calls back through
 * the view interface: startLoadData first, then loadMyCommentData for a full reload or
 * loadNextData for a further page, and setHasMoretData to switch the footer. The list's refresh
 * and bottom gestures come back through onMyRefresh and onMyGetBootom, which ask the presenter for
 * data again. commentList is shared with the inner adapter, which renders rows and loads the
 * avatar with Glide. A tapped row opens a detail screen chosen by its article type.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusQuestionDetailActivity;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseFragment;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperNewsDetailService;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.MyComment;
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.MyCommentPresentImpl;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.MyCommentView;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussDetailActivity;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * 用户中心-我的评论-列表
 */

public class MyCommentListFragment extends NewsListBaseFragment implements MyCommentView, AdapterView.OnItemClickListener, NewsListBaseFragment.ListViewOperationInterface {

    private static String TAG = "MyCommentListFragment";

    ListViewOfNews lvMemberCenterMycomment;

    AVLoadingIndicatorView contentInitProgressbar;

    TextView tvNoData;

    ImageView ivNoData;

    /**
     * Stays null until onFirstUserVisible runs with a signed-in account, and is set back to null
     * in onDetach.
     */
    private MyCommentPresentImpl mMyCommentPresentImpl=null;

    private MyCommentAdapter adapter;
    /**
     * After the first non-empty reload this field points at the list the presenter delivered, not
     * at this initial instance.
     */
    private ArrayList<MyComment.ListEntity> commentList=new ArrayList<>();

    /**
     * The application object itself holds the theme: themeGray == 1 selects grey styling,
     * otherwise themeColor is parsed as a colour string.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected boolean isRefreshData(){return true;}

    @Override
    protected boolean isGetBootomData() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID(){
        return R.layout.member_center_mycomment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {}

    @Override
    protected void onUserInvisible() {}

    @Override
    protected void onUserVisible() {}

    /**
     * setListView registers this fragment as the list's operation callback, which is why the
     * refresh and bottom hooks below are invoked.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setListView(lvMemberCenterMycomment,this);

        // Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour
        // string, so the grey branch is the only one that does not depend on it.
        if (themeData.themeGray == 1) {
            this.lvMemberCenterMycomment.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        } else {
            lvMemberCenterMycomment.setLoadingColor(Color.parseColor(themeData.themeColor));
        }
        lvMemberCenterMycomment.setOnItemClickListener(this);

        // The adapter starts on the same list object as commentList, so both see the same rows
        // until a reload replaces the reference.
        adapter=new MyCommentAdapter(commentList);
        lvMemberCenterMycomment.setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {
        // Without a signed-in account no presenter is created and nothing is loaded.
        if(account != null) {
            // The numeric uid is turned into a string by concatenating it with an empty string.
            mMyCommentPresentImpl=new MyCommentPresentImpl(mContext,readApp,this,account.getUid()+"");
            mMyCommentPresentImpl.initialized();
        }
    }

    @Override
    public void showLoading() {
        // The full-screen spinner appears only before the first result; later loads use the list's
        // own indicators.
        if (isFirst) {
            if (themeData.themeGray == 1) {
                contentInitProgressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else {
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
    public void showError(String s) {
        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),s);
    }

    @Override
    public void showException(String s) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * For a pull refresh after the first load, the list header is put into its refreshing state.
     * For a footer load, the footer shows the "loading more" text and its progress bar.
     */
    @Override
    public void startLoadData(boolean isRefresh, boolean isFooterRefresh) {
        this.isRefresh = isRefresh;

        if (!isFirst && isRefresh) {
            lvMemberCenterMycomment.onRefreshing();
        }
        if (isFooterRefresh) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
            footerView.setProgressVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMyCommentData(ArrayList<MyComment.ListEntity> list) {

        // A non-empty result becomes the whole list and hides the empty-state views. Clearing
        // first also empties the adapter's old list before setDatas swaps in the new one.
        if(list !=null && list.size()>0) {
            this.commentList.clear();
            this.commentList = list;

            adapter.setDatas(list);
            tvNoData.setVisibility(View.GONE);
            ivNoData.setVisibility(View.GONE);
            lvMemberCenterMycomment.setVisibility(View.VISIBLE);
        }
        else{
            // On null or empty input commentList is left as it was, and only the visibility
            // switches to the empty-state text and image.
            tvNoData.setText(getResources().getString(R.string.no_mycomment_data));
            tvNoData.setVisibility(View.VISIBLE);
            ivNoData.setVisibility(View.VISIBLE);
            lvMemberCenterMycomment.setVisibility(View.GONE);
            if (themeData.themeGray == 1) {
                // Saturation 0 renders the empty-state image in greyscale for the grey theme.
                ColorMatrix mColorMatrix = new ColorMatrix();
                mColorMatrix.setSaturation(0);
                ColorMatrixColorFilter mColorMatrixColorFilter = new ColorMatrixColorFilter(mColorMatrix);
                ivNoData.setColorFilter(mColorMatrixColorFilter);
            }
        }
        // Runs after both branches, so the refresh indicator always stops and isFirst is false
        // from here on, which disables the full-screen spinner.
        isRefresh=false;
        lvMemberCenterMycomment.onRefreshComplete();
        isFirst = false;
    }

    @Override
    public void loadNextData(ArrayList<MyComment.ListEntity> list) {

        // A null or empty page, or one whose first comment is already listed, leaves the list
        // unchanged. Otherwise rows are appended and the same list is handed back to the adapter.
        if (list != null && list.size() > 0) {
            if (!containsPage(list)) {
                commentList.addAll(list);
                adapter.setDatas(commentList);
            }
        }

        // Logs the running row count, e.g. 20 after a first page plus 10 after one more gives 30.
        Loger.i(TAG_LOG, TAG_LOG + "-loadNextData-1："+commentList.size());

    }

    /**
     * Precondition: page is non-empty. Only the page's first ID is compared. With rows 10, 9, 8
     * listed, a page starting with 8 returns true and the whole page is dropped, even if its later
     * rows are new.
     */
    private boolean containsPage(ArrayList<MyComment.ListEntity> page) {
        for (MyComment.ListEntity item : commentList) {
            if (item.getCommentID() == page.get(0).getCommentID()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is read by onMyGetBootom, and the footer is shown or removed to match.
     */
    @Override
    public void setHasMoretData(boolean hasMore) {
        this.isHashMore = hasMore;
        addFootViewForListView(lvMemberCenterMycomment, hasMore);
    }

    /**
     * Pull-to-refresh asks the presenter to load again, passing 0.
     */
    @Override
    public void onMyRefresh() {
        mMyCommentPresentImpl.loadingData(0);
    }

    @Override
    public void onMyGetBootom() {
        Loger.i(TAG,"isHashMore==="+isHashMore);
        // The current row count is passed on, e.g. 20 rows gives getNextData(20). Without a
        // network or further pages, only the bottom indicator is stopped.
        if(NetworkUtils.isNetworkAvailable(mContext) && isHashMore){
            mMyCommentPresentImpl.getNextData(commentList.size());
        }
        else{
            lvMemberCenterMycomment.onRefreshComplete();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /** 因为，listivew头部添加了item项，所以每次跳转时 这里得position值需要位置向前移动一下 **/
        position -= 1;
        // This also rejects taps on the header (-1 after the shift) and on the footer (an index
        // equal to the list size).
        if(position >= commentList.size() || position < 0) {
            return;
        }

        MyComment.ListEntity item = commentList.get(position);
        int articleSource=item.getSource();
        int articleType=item.getArticleType();
        // Types 1, 6, 2, 4 or 8, 101 and 102 each open their own screen; any other type does
        // nothing.
        if(articleType==1){
            //图文
            dealImageItemClick(commentList.get(position));
        }else if(articleType==6){
            // 直播
            doLiveSomeThing(commentList.get(position));
        }else if(articleType==2){
            // 视频
            doVideoSomeThing(commentList.get(position));
        }else if(articleType==4 || articleType==8){
            // 外链:4  外联：8
            doAdSomeThing(commentList.get(position), articleType + "");
        }else if(articleType==101){
            dealAskBarPlusItemClick(commentList.get(position));
        }else if(articleType==102){
            dealTopicPlusItemClick(commentList.get(position));
        }

    }

    /**
     * Uses the fixed column id 999999999 and adds FLAG_ACTIVITY_NEW_TASK before starting the
     * e-paper detail screen through the host activity.
     */
    private void doEpagerSomeThing(MyComment.ListEntity articleOld) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("news_id", articleOld.getArticleID());
        bundle.putInt("column_id", 999999999);
        bundle.putString("news_title", articleOld.getTopic());
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(mContext, EpaperNewsDetailService.EpapaerNewsDetailActivity.class);
        activity.startActivity(intent);
    }

    private void doLiveSomeThing(MyComment.ListEntity articleOld) {
        SeeLiving living = new SeeLiving();
        // The article ID fills both the file ID and the link ID of the live entry.
        living.fileId = articleOld.getArticleID() + "";
        living.linkID = articleOld.getArticleID() + "";
        living.title = articleOld.getTopic();

        Intent intent;
        //直播频率：0是文字  1是视频
        if ("0".equalsIgnoreCase(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo))) {
            intent = new Intent(mContext, LivingPicListItemDetailActivity.class);
        } else {
            intent = new Intent(mContext, LivingListItemDetailActivity.class);
        }

        Bundle args = new Bundle();
        args.putSerializable("seeLiving", living);
        // The extra isMyComment = true tells the live screen that it was opened from this list.
        args.putBoolean("isMyComment",true);//我的评论的标识
        intent.putExtras(args);
        mContext.startActivity(intent);
    }

    /**
     * Plain news detail with column 0; also used for video items when the new video detail screen
     * is turned off.
     */
    private void doSomeThing(MyComment.ListEntity articleOld) {
        Bundle bundle = new Bundle();
        bundle.putInt("news_id", articleOld.getArticleID());
        bundle.putInt("column_id", 0);
        bundle.putString("news_title", articleOld.getTopic());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(mContext, NewsDetailService.NewsDetailActivity.class);
        startActivity(intent);

    }

    private void doVideoSomeThing(MyComment.ListEntity articleOld) {
        // The isUseNewOriginalVideDetails flag picks the video detail screen, which additionally
        // gets the article type as a string and the start position "0".
        if (getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)) {
            Bundle bundle = new Bundle();
            bundle.putInt("news_id", articleOld.getArticleID());
            bundle.putInt("column_id", 0);
            bundle.putString("article_type", articleOld.getArticleType() + "");
            bundle.putString("news_title", articleOld.getTopic());
            bundle.putString("currentPos", "0");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(mContext, VideoDetailsActivity.class);
            activity.startActivity(intent);

        }else{
            doSomeThing(articleOld);
        }
    }

    /**
     * articleSource carries the article type as text, "4" or "8", and is passed on as
     * article_type.
     */
    private void doAdSomeThing(MyComment.ListEntity articleOld, String articleSource) {
        Bundle bundle = new Bundle();
        bundle.putInt("news_id", articleOld.getArticleID());
        bundle.putString("article_type", articleSource);
        bundle.putString("news_title", articleOld.getTopic());

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(mContext, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
        startActivity(intent);
    }

    //文章的点击
    private void dealImageItemClick(MyComment.ListEntity articleOld){
        Bundle bundle = new Bundle();
        bundle.putInt("news_id", articleOld.getArticleID());
        bundle.putInt("column_id", 0);
        bundle.putString("news_title", articleOld.getTopic());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(mContext, ImageViewActivity.class);
        startActivity(intent);
    }

    //问政加跳转到问政详情
    private void dealAskBarPlusItemClick(MyComment.ListEntity articleOld){
        // The question ID is sent as a string under askbar_question_qid, together with the title.
        Intent intent = new Intent(mContext, AskBarPlusQuestionDetailActivity.class);
        Bundle data = new Bundle();
        data.putString("askbar_title",articleOld.getTopic());//提问名称
        data.putString("askbar_question_qid",articleOld.getArticleID()+"" );//提问
        intent.putExtras(data);
        startActivity(intent);

    }

    private void dealHelpPlusItemClick(MyComment.ListEntity articleOld){
    }

    //找议话题页的跳转
    private void dealTopicPlusItemClick(MyComment.ListEntity articleOld){
        Intent intent = new Intent(mContext, TopicDiscussDetailActivity.class);
        Bundle data = new Bundle();
        data.putString("topicTitle", articleOld.getTopic());
        // Unlike the ask-bar screen, the topic screen gets the article ID as an int.
        data.putInt("discussID", articleOld.getArticleID());
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the view from the presenter and drops the reference, so no more callbacks reach
        // this fragment.
        if(mMyCommentPresentImpl!=null) {
            mMyCommentPresentImpl.detachView();
            mMyCommentPresentImpl=null;
        }
    }

    /**
     * Renders comment rows from a list reference that setDatas can replace. A replacement
     * refreshes the list through notifyDataSetChanged.
     */
    class MyCommentAdapter extends BaseAdapter {

        private ArrayList<MyComment.ListEntity> dataList;

        public MyCommentAdapter(ArrayList<MyComment.ListEntity> dataList) {
            this.dataList =dataList;
        }

        public void setDatas(ArrayList<MyComment.ListEntity> datas) {
            this.dataList=datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, but getItem and getView read dataList without that
            // check.
            if (dataList == null) {
                return 0;
            }
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row view is inflated only when none is recycled. The holder is stored in the
            // tag, so views are bound once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.mycomment_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MyComment.ListEntity item = dataList.get(position);
            if (item != null) {
                // The creation time is shown in relative form through DateUtils.
                String createTime= DateUtils.transRelativeTime(item.getCreateTime());

                holder.textNewcommentAuthor.setText(item.getUserName());
                holder.mycommentContent.setText(item.getContent());
                // The related-article line is the localized prefix followed by the topic.
                holder.mycommentRelateArticle.setText(getResources().getString(R.string.setting_yuanwen)+item.getTopic());
                holder.mycommentTime.setText(createTime);

                if (themeData.themeGray == 1) {
                    holder.textNewcommentAuthor.setTextColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    holder.textNewcommentAuthor.setTextColor(Color.parseColor(themeData.themeColor));
                }

                // For any user ID other than -1, the avatar comes from the signed-in account's
                // face URL, not from the item. The URL gets an image-processing query for a
                // 160×160 fill resize.
                if(item.getUserID()!=-1){
                    // GIF avatars are not converted to webp
                    String faceUrl = account.getFaceUrl()+(account.getFaceUrl()!=null && (account.getFaceUrl().endsWith(".gif") || account.getFaceUrl().endsWith(".GIF"))
                            ? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0"
                            : "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp");
                    Glide.with(mContext).load(faceUrl)
                            .placeholder(R.drawable.comment_user_head_icon)
                            .into(holder.mycommentUserPhoto);

                    // The grey theme desaturates the avatar after the Glide load has been started.
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.mycommentUserPhoto);
                    }
                }else{
                    // User ID -1 gets the default head icon directly, without a network load.
                    holder.mycommentUserPhoto.setImageResource(R.drawable.comment_user_head_icon);
                }
            }

            return convertView;
        }

        /**
         * Its fields are filled by the matching view binder when the holder is built.
         */
        class ViewHolder {

            CircleImageView mycommentUserPhoto;

            TypefaceTextViewInCircle textNewcommentAuthor;

            TextView mycommentTime;

            TextView mycommentContent;

            TextView mycommentRelateArticle;

            View commentBottomDivider;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
