/*
 * Shows a news item's comments in a pull-to-refresh list. Hot and normal comments are fetched
 * separately through CommentPresenterIml, and whichever callback arrives second merges up to three
 * hot comments ahead of the normal ones and installs a new CommentAdapter. Reaching the bottom
 * pages in more normal comments using the lastFileId and rowNumber cursor, and these are appended
 * without rebuilding. For video items the list also gets a one-time header with title, view count,
 * a like button, share buttons, related videos and rotating ads, filled from bundle extras and an
 * EventBus VideoDetailsEvent. Tapping a comment opens a reply sheet for logged-in users.
 */
package cn.galretra.hangzhouwaizhuan.comment.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.CommentBaseFragment;
import cn.galretra.hangzhouwaizhuan.home.model.NewsListResponse.AdvBean;
import cn.galretra.hangzhouwaizhuan.comment.adapter.CommentAdapter;
import cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.view.CommentView;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.fragments.DetailLivingFragment;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.LivingResponseEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.pay.PayCommentBean;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.HtmlFilterUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.adapter.RelatedAdapter;
import cn.galretra.hangzhouwaizhuan.videoPlayer.bean.VideoDetailResponse;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import cn.galretra.hangzhouwaizhuan.view.NonScrollListView;
import cn.galretra.hangzhouwaizhuan.widget.FooterView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListFragment extends CommentBaseFragment implements ListViewOfNews.OnListViewRefreshListener
        , ListViewOfNews.OnListViewGetBottomListener, CommentView, CommentAdapter.OnCommentItemClickListener, View.OnClickListener {
    private String editor;
    private String abstractX;
    private boolean canReply;
    /**
     * Stays "-1" when getAccount returns null in initViewsAndEvents.
     */
    private String userId = "-1";
    private int dialogColor;

    /**
     * Paging cursor sent as lastFileID. It is reset to "0" by loadData and replaced by each
     * setHasMoretData call.
     */
    private String lastFileId = "0";
    private CommentPresenterIml commentPresenterIml = null;
    @Bind(R.id.comment_list)
    ListViewOfNews lvCommentList;
    @Bind(R.id.tv_no_data_living)
    TypefaceTextView tv_no_data_living;
    @Bind(R.id.iv_no_data_living)
    ImageView iv_no_data_living;
    @Bind(R.id.content_init_progressbar)
    MaterialProgressBar contentInitProgressbar;
    @Bind(R.id.listview_top)
    TextView listview_top;
    @Bind(R.id.tv_no_data)
    TypefaceTextView tvNoData;
    @Bind(R.id.iv_no_data)
    ImageView ivNoData;
    @Bind(R.id.living_no_data_layout)
    LinearLayout living_no_data_layout;

    /**
     * mComment is the merged list handed to the adapter. mHotComment and mNomalComment hold the
     * raw results of the two requests until both have arrived.
     */
    private ArrayList<NewsComment.ListEntity> mComment = new ArrayList<>();
    private ArrayList<NewsComment.ListEntity> mHotComment = new ArrayList<>();
    private ArrayList<NewsComment.ListEntity> mNomalComment = new ArrayList<>();
    /**
     * Each flag is set when its response arrives. The second arrival triggers the merge, and
     * getCommentData and setData reset both flags.
     */
    private boolean isGetHotData = false;
    private boolean isGetNomalData = false;

    private boolean hasMore = false;

    private boolean isRefresh = false;
    private boolean isGetBottom = false;
    private boolean isFirstComming = false;
    private FooterView footerView = null;
    private String columnFullName;
    private int sourceType;
    /**
     * Number of leading rows marked as hot. It is recomputed on every merge and passed to each new
     * adapter.
     */
    private int showHotCount = 3;
    /**
     * Row offset for the normal-comment request. It is 0 on a fresh load and the count of normal
     * comments already held when paging.
     */
    private int rowNumber = 0;
    /**
     * Set by onScrollTopAndRefresh when the list is not yet at the top. The scroll listener then
     * refreshes once the scroll settles at position 0 and clears it.
     */
    private boolean isClickTag = false;
    private float mStartY = 0;
    private float mLastY = 0;
    /**
     * Vertical change of the last ACTION_MOVE. Its sign on ACTION_UP decides whether the
     * upward-swipe event is posted.
     */
    private float mLastDeltaY;
    private Account account;
    private int theNewsID;
    private String theNewsTitle;
    private String payFaceUrl = "";
    private int pageNum = 0;
    private ArrayList<PayCommentBean.ListBean> payDataList = new ArrayList<>();
    private String livingaid = "";
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private CommentAdapter mCommentAdapter;
    private Boolean isInput;
    private boolean isLivingPage;
    private boolean isVideoDeatils;
    private boolean isAddVideoHeader = false;
    private String keyWords;
    private String pic1;
    private List<VideoDetailResponse.RelatedEntity> related;
    private List<AdvBean> advList;
    private String countClick;
    private String publishTime;
    private String countPraise;
    private boolean isPrise = false;
    /**
     * True while the list is idle. ScrollListToLineY only jumps to the first comment when this is
     * set.
     */
    private boolean isStopScroll = true;

    private String contentStr;
    private ImageView img_news_item_image;

    private ImageView img_great_nor;
    private ImageView img_cancel_great;
    private TypefaceTextView like_count;
    private TypefaceTextViewInCircle tv_news_item_title;
    private ShareAndBusnessUtils shareAndBusnessUtils;
    private RelatedAdapter relatedAdapter;
    private Handler handler;
    /**
     * FLAG is the message code the ad timer sends. num is the index of the ad being shown,
     * starting at -1 so the first tick shows ad 0.
     */
    private int FLAG = 1;
    private int num = -1;
    private Timer timer = null;


    @Override
    public void showLoading() {
        // themeGray 1 selects the grey resource and 0 parses the themeColor string. Any other
        // value uses the default theme_color resource. Color.parseColor throws
        // IllegalArgumentException on a malformed string.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor((R.color.theme_color));
        }
        contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(dialogColor));
        footerView.setGrayColor(dialogColor);

        // The full-screen progress bar is only shown for the first load. Later loads show progress
        // in the footer only, and the footer text switches to the loading text only while more
        // pages exist.
        if (isFirstComming)
            contentInitProgressbar.setVisibility(View.VISIBLE);
        if (hasMore)
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
        footerView.setProgressVisibility(View.VISIBLE);
    }

    @Override
    protected void getCommentBundleExtras(Bundle extras) {
        theNewsID = extras.getInt("newsid");
        theNewsTitle = extras.getString("topic");
        editor = extras.getString("editor");
        abstractX = extras.getString("abstractX");
        // canReply defaults to true and isInput to false. livingaid and isLivingPage keep their
        // field defaults when their keys are absent.
        canReply = extras.getBoolean("canReply", true);
        sourceType = extras.getInt("sourceType");
        isInput = extras.getBoolean("isInput", false);
        if (extras.containsKey("livingaid")) {
            livingaid = extras.getString("livingaid");
        }
        if (extras.containsKey("isLivingPage")) {
            isLivingPage = extras.getBoolean("isLivingPage");
        }
        isVideoDeatils = extras.getBoolean("isVideoDeatils");
        // The view, publish time and like counts are only read for video items. setVideoHeader
        // later parses countClick, so it must hold an integer string by then.
        if (isVideoDeatils) {
            countClick = extras.getString("countClick");
            publishTime = extras.getString("publishTime");
            countPraise = extras.getString("countPraise");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // The presenter is created on first visibility, so every request path depends on this
        // having run. The list stays hidden until getCommentData shows it on the first merge.
        commentPresenterIml = new CommentPresenterIml(this);
        commentPresenterIml.initialized();
        isFirstComming = true;
        lvCommentList.setVisibility(View.GONE);
        getHotComments();
        // rowNumber and lastFileId start at 0 and "0", so the first normal request fetches from
        // the beginning.
        rowNumber = 0;
        getNomalComments();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration is paired with the unregister in onDestroy. Without it, VideoDetailsEvent
        // and ScrollListToLineY are never delivered.
        EventBus.getDefault().register(this);
        shareAndBusnessUtils = ShareAndBusnessUtils.getInstance(ReaderApplication.getInstace().getApplicationContext());
        shareAndBusnessUtils.setBusnessParames(columnFullName, theNewsID + "", "0", "3");

        account = getAccount();
        if (account != null) {
            userId = account.getUid() + "";
        }
        footerView = new FooterView(mContext);
        footerView.setTextView(mContext.getString(R.string.newslist_more_text));
        footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        footerView.setBackgroundResource(R.drawable.list_footer_view_bg);
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor((R.color.theme_color));
        }
        lvCommentList.setLoadingColor(dialogColor);
        footerView.setGrayColor(dialogColor);
        lvCommentList.setOnRefreshListener(this);
        lvCommentList.setOnGetBottomListener(this);
        // commitCommentPresenterIml is not declared in this class. It is assigned here once views
        // exist.
        commitCommentPresenterIml = new CommitCommentPresenterIml(this);

        lvCommentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Once the list comes to rest at the top after onScrollTopAndRefresh started a
                // scroll, the pending isClickTag triggers a single refresh.
                isStopScroll = scrollState == SCROLL_STATE_IDLE;
                if (scrollState == SCROLL_STATE_IDLE && lvCommentList.getFirstVisiblePosition() == 0) {
                    if (isClickTag) {
                        lvCommentList.onRefreshing();
                        onRefresh();
                        isClickTag = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        /*悬浮到顶部*/
        lvCommentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Moves listview_top with the finger, keeping its translation between minus its
                // height and 0. A move that would leave that range is skipped rather than clamped.
                // For example, with height 100 and translation -90, a drag of -20 gives -110 and
                // the bar stays at -90. Returning false lets the list still scroll.
                float moveY = 0;
                float mCurrentY = motionEvent.getY();
                float mCurrentTransY = listview_top.getTranslationY();

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mStartY = mCurrentY;
                        mLastY = mStartY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveY = mCurrentY - mLastY;
                        mCurrentTransY += moveY;
                        if (mCurrentTransY <= 0
                                && mCurrentTransY >= -listview_top.getHeight()) {
                            listview_top.setTranslationY(mCurrentTransY);
                        }
                        mLastY = mCurrentY;
                        mLastDeltaY = moveY;
                        break;

                    case MotionEvent.ACTION_UP:
                        // On release after an upward last move, one sticky LivingResponseEvent
                        // with flag 1 is posted. DetailLivingFragment.isPostEvent blocks repeats
                        // until onRefresh resets it.
                        if (mLastDeltaY < 0) {
                            if (!DetailLivingFragment.isPostEvent) {//判断是否执行了向上滑动设置顶部的动画
                                DetailLivingFragment.isPostEvent = true;
                                LivingResponseEvent event = new LivingResponseEvent();
                                event.flag = 1;
                                EventBus.getDefault().postSticky(event);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void getHotCommentsData(List<NewsComment.ListEntity> listData) {
        // On a refresh or first load, old data is cleared only when the new response is non-empty.
        // An empty response clears the lists only on a refresh, so the list can become empty that
        // way.
        if (listData != null && listData.size() > 0) {
            if (isRefresh || isFirstComming) {
                mHotComment.clear();
                mComment.clear();
            }
            mHotComment.addAll(listData);
        } else {
            if (isRefresh) {
                mHotComment.clear();
                mComment.clear();
            }
        }
        isGetHotData = true;
        if (isGetNomalData && isGetHotData) {
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getHotCommentsData-0-" + mComment.size());
            mComment = getCommentData(mHotComment, mNomalComment);
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getHotCommentsData-1-" + mComment.size());
            setData(mComment);
        }
    }

    /**
     * 普通评论数据返回，热门与普通评论都返回后合并显示
     *
     * @param listData
     */
    @Override
    public void getNomalCommentsData(List<NewsComment.ListEntity> listData) {
        if (listData != null && listData.size() > 0) {
            if (isRefresh || isFirstComming) {
                mNomalComment.clear();
                mComment.clear();
            }
            mNomalComment.addAll(listData);
            // Paging path: new rows are appended to mComment, the list setData gave the adapter,
            // and the adapter is notified. Because the hot flag was reset by the previous merge,
            // the merge check below does not fire and the list is not rebuilt.
            if (isGetBottom) {
                Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-isGetBottom-" + isGetBottom);

                isGetBottom = false;
                mComment.addAll(listData);
                if (mCommentAdapter != null) mCommentAdapter.notifyDataSetChanged();
                lvCommentList.onRefreshComplete();
            }
        } else {
            if (isRefresh) {
                mNomalComment.clear();
                mComment.clear();
            }
            // An empty page still ends the pull-to-refresh state.
            lvCommentList.onRefreshComplete();
        }
        isGetNomalData = true;
        if (isGetNomalData && isGetHotData) {
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-0-" + mComment.size());
            mComment = getCommentData(mHotComment, mNomalComment);
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-1-" + mComment.size());
            setData(mComment);
        }
    }

    /**
     * Builds the shown list: the first showHotCount hot comments, flagged as hot, then all normal
     * comments. showHotCount is 3 clamped to the hot list size on every merge, e.g. 2 with 2 hot
     * comments. With no hot comments it becomes 0. The adapter receives the same count.
     */
    private ArrayList<NewsComment.ListEntity> getCommentData(ArrayList<NewsComment.ListEntity> _hotComment, ArrayList<NewsComment.ListEntity> _nomalComment) {
        // Resetting both flags here means a later single response cannot merge again until the
        // other request has also answered.
        Loger.i(TAG_LOG, TAG_LOG + "AAA-getCommentData-0-" + mComment.size());
        isGetNomalData = false;
        isGetHotData = false;
        // First merge only: the list becomes visible and the initial progress bar is hidden.
        if (isFirstComming) {
            lvCommentList.setVisibility(View.VISIBLE);
            contentInitProgressbar.setVisibility(View.GONE);
            isFirstComming = false;
        }
        if (isRefresh) {
            lvCommentList.onRefreshComplete();
        }
        ArrayList<NewsComment.ListEntity> temp_commentData =
                new ArrayList();
        if (_hotComment != null && _hotComment.size() > 0) {
            showHotCount = 3 <= _hotComment.size() ? 3 : _hotComment.size();
            for (int i = 0; i < showHotCount; i++) {
                _hotComment.get(i).setIsHotComment(true);
                temp_commentData.add(_hotComment.get(i));
            }
        } else {
            showHotCount = 0;
        }
        if (_nomalComment != null && _nomalComment.size() > 0) {
            temp_commentData.addAll(_nomalComment);
        }
        return temp_commentData;
    }

    @Override
    public void setHasMoretData(boolean _hasMore, String _lastFileId) {
        // The server's cursor and more-flag drive the next onGetBottom request and the presence of
        // the footer.
        hasMore = _hasMore;
        lastFileId = _lastFileId;
        addFootViewForListView(_hasMore);
    }

    /**
     * Each merge builds a fresh CommentAdapter over the merged list. The extra true argument is
     * passed only for video items.
     */
    private void setData(ArrayList<NewsComment.ListEntity> _commentData) {
        isGetNomalData = false;
        isGetHotData = false;
        isRefresh = false;
        Loger.i(TAG_LOG, TAG_LOG + ":mCommentData:" + _commentData.size());
        final ArrayList<NewsComment.ListEntity> mCommentData = _commentData;

        if (mCommentData.size() > 0) {
            // The video header is added at most once, guarded by isAddVideoHeader, and before
            // setAdapter, which older ListView versions require for header views.
            if (!isAddVideoHeader && isVideoDeatils) {
                lvCommentList.addHeaderView(setVideoHeader());
                isAddVideoHeader = true;
                mCommentAdapter = new CommentAdapter(mContext, mCommentData, showHotCount, this, true);
            } else if (isVideoDeatils)
                mCommentAdapter = new CommentAdapter(mContext, mCommentData, showHotCount, this, true);
            else
                mCommentAdapter = new CommentAdapter(mContext, mCommentData, showHotCount, this);
            lvCommentList.setAdapter(mCommentAdapter);
            tvNoData.setVisibility(View.GONE);
            tv_no_data_living.setVisibility(View.GONE);
            ivNoData.setVisibility(View.GONE);
        } else {
            if (isVideoDeatils) {
                tvNoData.setText(getResources().getString(R.string.no_comment_data_video_list));
                ivNoData.setImageResource(R.drawable.no_data_img_video);
            } else {
                tvNoData.setText(getResources().getString(R.string.no_comment_data));
                tvNoData.setText(getResources().getString(R.string.no_mycomment_data));
            }
            // With no comments, the living page shows its own empty layout. Other pages show the
            // generic empty text and image and hide the living layout.
            if (isLivingPage) {
                tv_no_data_living.setVisibility(View.VISIBLE);
                iv_no_data_living.setVisibility(View.VISIBLE);
                living_no_data_layout.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                ivNoData.setVisibility(View.VISIBLE);
                living_no_data_layout.setVisibility(View.GONE);
            }
            // In the grey theme the empty-state image is desaturated with a zero-saturation
            // ColorMatrix.
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorFilter cf = new ColorMatrixColorFilter(cm);  //设置颜色过滤
                ivNoData.setColorFilter(cf);
            }
        }
    }

    /*获取视频详情数据
    * Video表头*/
    private View setVideoHeader() {
        // Fills the video header from bundle extras and the fields set by getVideoDetailsData, so
        // that event must arrive before the first non-empty merge. Header views for likes and ads
        // are kept in fields for later updates. All share and like buttons route to onClick.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.video_top_layout, null);
        //标题
        TypefaceTextView videoplayer_title = (TypefaceTextView) headerView.findViewById(R.id.videoplayer_title);
        //editor
        TypefaceTextView videoplayer_editor = (TypefaceTextView) headerView.findViewById(R.id.videoplayer_editor);
        //标签,关键字
        TypefaceTextView video_item_flag = (TypefaceTextView) headerView.findViewById(R.id.video_item_flag);
        //点击次数
        TypefaceTextView see_count = (TypefaceTextView) headerView.findViewById(R.id.see_count);
        //点击小眼睛
        ImageView videoplayer_eye = (ImageView) headerView.findViewById(R.id.videoplayer_eye);
        //创建时间
        TypefaceTextView video_create_time = (TypefaceTextView) headerView.findViewById(R.id.video_create_time);

        //点赞区域
        //喜欢
        img_cancel_great = (ImageView) headerView.findViewById(R.id.img_cancel_great);
        //不喜欢
        img_great_nor = (ImageView) headerView.findViewById(R.id.img_great_nor);
        //点赞数
        like_count = (TypefaceTextView) headerView.findViewById(R.id.like_count);
        // 分割线
        View splite_line = headerView.findViewById(R.id.splite_line);
        //大分割线
        View splite_line_big1 = headerView.findViewById(R.id.splite_line_big1);
        //内容区域
        TypefaceTextView details_content = (TypefaceTextView) headerView.findViewById(R.id.details_content);
        //分享组合
        //朋友圈
        Button btn_share_wechatmoments = (Button) headerView.findViewById(R.id.btn_share_wechatmoments);
        //微信好友
        Button btn_share_wechat = (Button) headerView.findViewById(R.id.btn_share_wechat);
        //qq
        Button btn_share_qq = (Button) headerView.findViewById(R.id.btn_share_qq);
        //微博
        Button btn_share_sina = (Button) headerView.findViewById(R.id.btn_share_sina);

        //广告
        // 广告标题
        tv_news_item_title = (TypefaceTextViewInCircle) headerView.findViewById(R.id.tv_news_item_title);
        // 广告头图
        img_news_item_image = (ImageView) headerView.findViewById(R.id.img_news_item_image);
        // 广告总布局
        LinearLayout news_list_ad_par_lay = (LinearLayout) headerView.findViewById(R.id.news_list_ad_par_lay);
        // 相关视频布局
        FrameLayout related_framelayout = (FrameLayout) headerView.findViewById(R.id.related_framelayout);
        // 相关视频标题
        TypefaceTextView related_tv = (TypefaceTextView) headerView.findViewById(R.id.related_tv);
        // 相关视频
        NonScrollListView listview_related = (NonScrollListView) headerView.findViewById(R.id.listview_related);
        // 评论视频大分割线
        View splite_line_big = headerView.findViewById(R.id.splite_line_big);


        videoplayer_title.setText(theNewsTitle);
        if (!StringUtils.isBlank(editor)) {
            videoplayer_editor.setText(editor);
            videoplayer_editor.setVisibility(View.VISIBLE);
        } else {
            videoplayer_editor.setVisibility(View.GONE);
        }

        if (StringUtils.isBlank(keyWords)) {
            video_item_flag.setVisibility(View.GONE);
        } else {
            video_item_flag.setText(keyWords);
            video_item_flag.setVisibility(View.VISIBLE);
        }

        //点击次数
        if (Integer.valueOf(countClick) == 0) {
            see_count.setVisibility(View.GONE);
            videoplayer_eye.setVisibility(View.GONE);
        } else {
            // Counts above 999 are capped in display. For example, "1500" shows "999+", "42" shows
            // "42", and "0" hides both the count and the eye icon.
            if (Integer.valueOf(countClick) > 999)
                see_count.setText("999+");
            else
                see_count.setText(countClick);
            see_count.setVisibility(View.VISIBLE);
            videoplayer_eye.setVisibility(View.VISIBLE);


        }

        //创建时间
        video_create_time.setText(publishTime);

        //点赞
        like_count.setText(countPraise);
        // The like buttons reflect the locally stored praise state for this news id, not the
        // server.
        initVideoHeaderLike();

        //内容
        contentStr = HtmlFilterUtil.delHTMLTag(abstractX);
        // abstractX is first stripped of tags, then passed through Html.fromHtml to resolve
        // remaining entities. The COMPACT flag is used on Android N and later, where the
        // one-argument form is deprecated.
        if (StringUtils.isEmpty(contentStr)) {
            details_content.setVisibility(View.GONE);
        } else {
            details_content.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                details_content.setText(Html.fromHtml(contentStr, Html.FROM_HTML_MODE_COMPACT));
            } else {
                details_content.setText(Html.fromHtml(contentStr));
            }
        }

        //相关视频
        if (related != null && related.size() <= 0) {
            related_framelayout.setVisibility(View.GONE);
            related_tv.setVisibility(View.GONE);
            splite_line_big.setVisibility(View.GONE);
        } else {
            related_framelayout.setVisibility(View.VISIBLE);
            related_tv.setVisibility(View.VISIBLE);
            splite_line_big.setVisibility(View.VISIBLE);
            setVideoRelatedAdapter(listview_related);
        }

        //广告
        if (advList == null || advList.size() == 0) {
            // No ads hides the block. One ad is shown statically. Two or more rotate through
            // initAdvTimer.
            news_list_ad_par_lay.setVisibility(View.GONE);
            splite_line_big1.setVisibility(View.GONE);
        } else if (advList.size() == 1) {
            setAdvData(0);
            news_list_ad_par_lay.setVisibility(View.VISIBLE);
            splite_line_big1.setVisibility(View.VISIBLE);
        } else {
            initAdvTimer();
            news_list_ad_par_lay.setVisibility(View.VISIBLE);
            splite_line_big1.setVisibility(View.VISIBLE);
        }

        news_list_ad_par_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are ignored so the ad page is not opened twice.
                if (ViewUtil.isFastDoubleClick()) return;
                openAdvDetailActivity();
            }
        });
        btn_share_wechatmoments.setOnClickListener(this);
        btn_share_wechat.setOnClickListener(this);
        btn_share_qq.setOnClickListener(this);
        btn_share_sina.setOnClickListener(this);
        img_cancel_great.setOnClickListener(this);
        img_great_nor.setOnClickListener(this);

        return headerView;
    }

    /*打开广告详情页*/
    private void openAdvDetailActivity() {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putString("news_title", theNewsTitle);
        extras.putString("article_type", String.valueOf(8));
        extras.putInt("news_id", theNewsID);
        // Index 0 is used while num is -1, that is, with a single static ad or before the first
        // timer tick. Otherwise the ad currently rotated into view is opened.
        int n = 0;
        if (advList.size() != 0 && num != -1) {
            n = num;
        }
        extras.putString("leftImageUrl", advList.get(n).imgUrl);
        extras.putInt("discussClosed", 0);
        intent.putExtras(extras);
        intent.setClass(mContext, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
        mContext.startActivity(intent);
    }

    private void initAdvTimer() {
        //消息处理类
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The Handler is tied to the looper of the thread that calls initAdvTimer, so
                // setAdvData runs there and not on the Timer thread. num wraps back to 0 after the
                // last ad: with 3 ads it goes -1, 0, 1, 2, 0.
                if (msg.what == FLAG) {
                    num++;
                    if (num > advList.size() - 1) {
                        num = 0;
                    }
                    setAdvData(num);
                }
                return false;
            }
        });
        //创建定时器对象
        timer = new Timer();
        // The task fires immediately and then every 3000 ms, sending one FLAG message per tick.
        // The timer is cancelled in onDestroy.
        TimerTask mTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = FLAG;
                handler.sendMessage(message);
            }
        };
        timer.schedule(mTask, 0, 3000);
    }

    private void setAdvData(int num) {
        //广告的数据
        AdvBean advBean = advList.get(num);
        // Shows the title and image of the ad at index num.
        tv_news_item_title.setText(advBean.title);
        if (mContext != null) {
            // Resize parameters are appended to the image URL. GIF URLs get the same resize
            // without the trailing webp format conversion. The image is only loaded while mContext
            // is non-null.
            Glide.with(mContext)
                    .load(advBean.imgUrl + ((advBean.imgUrl != null && (advBean.imgUrl.endsWith(".gif") || advBean.imgUrl.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp"))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.new_list_nomal_item_image_ad)
                    .into(img_news_item_image);
        }

        // The grey theme also greys the ad image after the load is started.
        if (themeData.themeGray == 1) {
            ColorFilterUtils.setImageView2Gray(img_news_item_image);
        }
    }

    private void setVideoRelatedAdapter(NonScrollListView listview_related) {
        relatedAdapter = new RelatedAdapter(mContext, related);
        listview_related.setAdapter(relatedAdapter);
        relatedAdapter.setOnItemClick(new RelatedAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, VideoDetailResponse.RelatedEntity relatedEntity) {
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putString("news_title", relatedEntity.getTitle());
                extras.putInt("news_id", relatedEntity.getRelId());
                extras.putInt("column_id", relatedEntity.getColumnID());
                // Related items of article type 2 open the video details screen when the
                // isUseNewOriginalVideDetails resource is true. All other items open the news
                // detail screen.
                if (relatedEntity.getArticleType() == 2 && getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)) {
                    extras.putString("article_type", String.valueOf(2));
                    intent.setClass(mContext, VideoDetailsActivity.class);
                } else {
                    intent.setClass(mContext, NewsDetailService.NewsDetailActivity.class);
                }
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
    }


    private void initVideoHeaderLike() {
        isPrise = PriseProviderManager.getInstance().selectOneNews("" + theNewsID);
        showPriseBtn(isPrise);
    }

    public void showPriseBtn(boolean isPrise) {
        // Exactly one of the two like images is visible: the outline when not praised, the filled
        // one when praised.
        img_great_nor.setVisibility(isPrise ? View.GONE : View.VISIBLE);
        img_cancel_great.setVisibility(isPrise ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoDetailsData(MessageEvent.VideoDetailsEvent event) {
        // Delivered on the main thread. These values feed setVideoHeader and the share buttons, so
        // they only affect the header if they arrive before it is built.
        if (event != null) {
            columnFullName = event.columnFullName;
            keyWords = event.keyWords;
            pic1 = event.pic1;
            related = event.related;
            advList = event.advList;
            countClick = event.countClick; //点击量
            abstractX = event.content;

        }
    }

    /**
     * Same assignments as getVideoDetailsData for direct calls. It is not an EventBus subscriber
     * and does not null-check the event.
     */
    public void getVideoDetailsData2(MessageEvent.VideoDetailsEvent event) {
        columnFullName = event.columnFullName;
        keyWords = event.keyWords;
        pic1 = event.pic1;
        related = event.related;
        advList = event.advList;
        countClick = event.countClick;
        abstractX = event.content;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollListToLineY(MessageEvent event) {
        // Reacts only when the event's message is "滑动". This replaces the listener set
        // in initViewsAndEvents and keeps its isClickTag refresh. isStopScroll
        // is read right after, so it reflects the last state seen, initially true.
        if (event != null && event.message.equals("滑动")) {
            lvCommentList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        isStopScroll = true;
                    } else {
                        isStopScroll = false;
                    }
                    if (scrollState == SCROLL_STATE_IDLE && lvCommentList.getFirstVisiblePosition() == 0 && isClickTag) {
                        lvCommentList.onRefreshing();
                        onRefresh();
                        isClickTag = false;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            // Posting defers the jump until after pending layout. Selecting at the header count
            // lands on the first comment row past the video header, for example position 1 with
            // one header.
            if (isStopScroll) {
                lvCommentList.post(new Runnable() {
                    @Override
                    public void run() {
                        lvCommentList.setSelection(lvCommentList.getHeaderViewsCount());
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_great_nor:
                // Liking is only attempted when not already praised. The filled image calls
                // priseOperator(false), which only shows a notice.
                if (!isPrise) {
                    priseOperator(true);
                }
                break;
            case R.id.img_cancel_great:
                priseOperator(false);
                break;
            case R.id.like_count:
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "like_count");
                break;
            case R.id.btn_share_wechatmoments://微信朋友圈
                // The four share buttons pass the same stripped content, title, pic1 and share URL
                // and differ only in the target platform.
                shareAndBusnessUtils.showShareAssignWhere(contentStr, theNewsTitle, "", pic1, shareAndBusnessUtils.getShareUrl(theNewsID, mContext), ShareSDK.getPlatform(WechatMoments.NAME));
                break;
            case R.id.btn_share_wechat://微信
                shareAndBusnessUtils.showShareAssignWhere(contentStr, theNewsTitle, "", pic1, shareAndBusnessUtils.getShareUrl(theNewsID, mContext), ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.btn_share_qq://qq
                shareAndBusnessUtils.showShareAssignWhere(contentStr, theNewsTitle, "", pic1, shareAndBusnessUtils.getShareUrl(theNewsID, mContext), ShareSDK.getPlatform(QQ.NAME));
                break;
            case R.id.btn_share_sina://微博
                shareAndBusnessUtils.showShareAssignWhere(contentStr, theNewsTitle, "", pic1, shareAndBusnessUtils.getShareUrl(theNewsID, mContext), ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
        }
    }

    /**
     * 处理点赞取消点赞的操作
     *
     * @param isFavour 是否是点赞   true:点赞   false:取消点赞
     */
    public void priseOperator(boolean isFavour) {
        if (isFavour) {//点赞
            // Sends the like event to the server. On success the praise is stored locally and the
            // buttons swap. The count is then taken from countPraise in the JSON reply, or from
            // getAddedPraiseCount when the reply is empty or unparsable.
            HashMap priseMap = getPriseMap("" + theNewsID);
            BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(), priseMap, new CallBackListener<String>() {
                @Override
                public void onSuccess(String data) {
                    Loger.i("AAA", "prise-onSuccess:" + data);
                    isPrise = PriseProviderManager.getInstance().saveNews("" + theNewsID);
                    showPriseBtn(isPrise);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                    if (data != null && !data.equals("")) {
                        try {
                            JSONObject object = new JSONObject(data);
                            // This local countPraise shadows the field, so the bundle value stays
                            // unchanged for later fallbacks.
                            int countPraise = object.getInt("countPraise");
                            like_count.setText("" + countPraise);

                            // The analytics like event is only sent when the reply parsed.
                            DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, "" + theNewsID);
                        } catch (JSONException e) {
                            like_count.setText(getAddedPraiseCount());
                        }
                    } else {
                        like_count.setText(getAddedPraiseCount());
                    }
                }

                @Override
                public void onFail(String error) {
                    Loger.i(TAG_LOG, TAG_LOG + "-dealPrise-onFail:" + error);
                    isPrise = PriseProviderManager.getInstance().saveNews("" + theNewsID);
                    showPriseBtn(isPrise);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                    like_count.setText(getAddedPraiseCount());
                }

                @Override
                public void onStart() {

                }

            });
        } else {//取消点赞
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "您已经点过赞了");
        }


    }

    //点赞数加一，无法解析时保持原样拼接
    private String getAddedPraiseCount() {
        try {
            // For example, "12" gives "13".
            return String.valueOf(Integer.parseInt(countPraise) + 1);
        } catch (NumberFormatException e) {
            return countPraise + "1";
        }
    }

    private static HashMap getPriseMap(String id) {
        // The body is fixed apart from the news id: the sid from string resources, type "0" and
        // eventType "2".
        HashMap priseMap = new HashMap();
        priseMap.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
        priseMap.put("id", id);
        priseMap.put("type", "0");
        priseMap.put("eventType", "2");
        return priseMap;
    }

    /**
     * 计算并设置ListView的总高度
     *
     * @param listView
     * @return 所有条目高度之和
     */
    public static int getTotalHeightofListView(ListView listView) {
        // Measures every adapter row unconstrained and sums their heights, then sets the layout
        // height to that sum plus one divider between each pair of rows. For example, 3 rows of
        // 100 with divider 2 set a height of 304 but return 300, since dividers are left out of
        // the return value. It returns 0 without touching the layout when there is no adapter.
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
            Loger.d("test56" + i, String.valueOf(totalHeight));
        }
        ViewGroup.LayoutParams mParams = listView.getLayoutParams();
        mParams.height = totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        Loger.d("test56", "listview总高度=" + mParams.height);
        listView.setLayoutParams(mParams);
        listView.requestLayout();
        return totalHeight;
    }


    /**
     * Rebuilds the adapter over mComment only if one already exists. Otherwise it returns null and
     * the list keeps no adapter.
     */
    private CommentAdapter initAdapter() {
        if (mCommentAdapter != null) {
            if (isVideoDeatils)
                mCommentAdapter = new CommentAdapter(mContext, mComment, showHotCount, this, true);
            else
                mCommentAdapter = new CommentAdapter(mContext, mComment, showHotCount, this);
            lvCommentList.setAdapter(mCommentAdapter);
        }
        return mCommentAdapter;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.comment_list;
    }

    @Override
    protected void updataCommentList(boolean isHideBar) {
        // isHideBar is ignored; this always does a full reload.
        loadData();
    }


    @Override
    public void onRefresh() {
        // Clearing isPostEvent lets the next upward swipe post the sticky top event again.
        DetailLivingFragment.isPostEvent = false;
        loadData();
    }

    @Override
    public void onGetBottom() {
        // Only normal comments are paged. rowNumber becomes the number already held, so with 20
        // loaded the next request asks from row 20 with the last cursor. Nothing is requested when
        // hasMore is false.
        isRefresh = false;
        isGetBottom = true;
        if (hasMore) {
            rowNumber = mNomalComment.size();
            getNomalComments();
        }
    }

    public void loadData() {
        // A full reload: paging state is reset and both requests restart, so getHotCommentsData
        // and getNomalCommentsData clear their old data on non-empty responses.
        isRefresh = true;
        isGetBottom = false;
        isGetHotData = false;
        isGetNomalData = false;
        lastFileId = "0";
        rowNumber = 0;
        getHotComments();
        getNomalComments();
        // Video items also post a MessageEvent with code 2001.
        if (isVideoDeatils) {
            EventBus.getDefault().post(new MessageEvent(2001, "刷新"));
        }
    }

    @Override
    public void showException(String message) {

    }

    @Override
    public void showError(String errMsg) {
    }

    @Override
    public void showNetError() {
    }

    private void addFootViewForListView(boolean isHasFootView) {
        // The footer is added only when the list does not already report exactly one footer,
        // avoiding a duplicate when pages keep coming. It is removed once the server reports no
        // more data.
        if (isHasFootView) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
            if (lvCommentList.getFooterViewsCount() != 1) {
                lvCommentList.addFooterView(footerView);
            }
        } else {
            lvCommentList.removeFooterView(footerView);
        }
    }

    private void getHotComments() {
        // Both request helpers use commentPresenterIml, which is null before onFirstUserVisible
        // and after onDetach.
        commentPresenterIml.getHotComments(getHotCommentDataUrl(theNewsID, sourceType));
    }

    private void getNomalComments() {
        commentPresenterIml.getNomalComments(getGeneralCommentDataUrl(theNewsID, sourceType, lastFileId, rowNumber));
    }

    public String getHotCommentDataUrl(int newsId, int contentType) {
        // The sid resource string is inserted as a raw query segment. rootID and sourceType
        // identify the item.
        return "https://news-portal.example/api/getHotComments?&" + getResources().getString(R.string.sid) + "&" + "rootID=" + newsId + "&" + "sourceType=" + contentType;
    }

    public String getGeneralCommentDataUrl(int newsId, int contentType, String startnum, int rownum) {
        // lastFileID and rowNumber carry the paging cursor and offset for the normal-comment list.
        return "https://news-portal.example/api/getComments?&" + getResources().getString(R.string.sid) + "&" + "rootID=" + newsId + "&" + "sourceType=" + contentType + "&" + "lastFileID=" + startnum + "&" + "rowNumber=" + rownum;
    }

    @Override
    public void onCommentItemClick(Object args) {
        Intent intent = new Intent();
        // Not logged in opens the login screen. Logged-in accounts with uType above 0, a blank
        // mobile number and the isMustBingPhone resource equal to "1" are sent to phone binding
        // first. All others get the reply sheet.
        if (readApp.isLogins) {
            if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                Bundle extras = new Bundle();
                extras.putBoolean("isBingPhone", true);
                extras.putBoolean("isChangePhone", false);
                intent.putExtras(extras);
                intent.setClass(mContext, NewRegisterActivity2.class);
                startActivity(intent);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
            } else {
                // args is cast to a comment entity. The reply hint is the base_replay text
                // followed by conversionMobile applied to the commenter's user name.
                NewsComment.ListEntity comment = (NewsComment.ListEntity) args;
                String vagReplay = getResources().getString(R.string.base_replay) + VertifyUtils.conversionMobile(comment.getUserName());
                setCommitData(comment.getCommentID(), theNewsID, theNewsTitle, vagReplay);
                showCommentComit(true);
                mMyBottomSheetDialog.show();

            }
        } else {
            intent.setClass(mContext, NewLoginActivity.class);
            startActivity(intent);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching and nulling the presenter means any later request from this fragment would hit
        // a null presenter.
        if (commentPresenterIml != null) {
            commentPresenterIml.detachView();
            commentPresenterIml = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the ad timer here ends the 3-second ticks that would otherwise keep sending
        // messages after the fragment is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {

    }

    public void onScrollTopAndRefresh() {
        // At the top already, the refresh runs at once. Otherwise isClickTag stays set and the
        // scroll listener refreshes when the scroll comes to rest at position 0.
        lvCommentList.smoothScrollToTop();
        isClickTag = true;
        if (lvCommentList.getFirstVisiblePosition() == 0) {
            lvCommentList.onRefreshing();
            onRefresh();
            isClickTag = false;
        } else {
            lvCommentList.smoothScrollToTop();
        }
    }

    private static String getPriseUrl() {
        return "https://news-portal.example/api/event";
    }
}
