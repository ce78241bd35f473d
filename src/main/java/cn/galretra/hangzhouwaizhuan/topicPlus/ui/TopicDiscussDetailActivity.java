/*
 * Shows one topic discussion with its comments: a header list row holding the author, text,
 * pictures and praise control, followed by a pull-to-refresh list of hot comments and then
 * ordinary ones. getBundleExtras reads the discussion id and fills commitBundle. initView builds
 * the header and the footer, and initData creates the presenters and calls loadData, which issues
 * the discussion, hot-comment and ordinary-comment requests. The presenter callbacks land in
 * setTopicDiscussContent, getHotCommentsData and getNomalCommentsData. The two comment callbacks
 * use isGetHotData and isGetNomalData so that the list is merged and shown only after both have
 * answered, and praising or commenting sets isUpdateCount so onDestroy posts the new counts.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.CommentBaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.view.CommentView;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoBean;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoPresenterIml;
import cn.galretra.hangzhouwaizhuan.common.OssImageInfoCommon.OssImageInfoView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.provider.TopicDetailDiscussListHelper;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.DetailTopicDiscussCommentListAdapter;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.DetailTopicImagesDiscussRVAdapter;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDiscussContentResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.DetailTopicPlusPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.DetailTopicDiscussContentView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.DividerGridItemDecoration;
import cn.galretra.hangzhouwaizhuan.widget.FooterView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.MyRecycelView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题评论详情
 */

public class TopicDiscussDetailActivity extends CommentBaseActivity implements DetailTopicDiscussContentView, DetailTopicDiscussCommentListAdapter.OnRecyclerViewItemClickListener ,CommentView,OssImageInfoView {
    /**
     * Last discussion received; null until the first setTopicDiscussContent with a non-null bean,
     * and onDestroy checks for that. The praise handler changes its praise count in place.
     */
    private TopicDiscussContentResponse topicDiscussContentResponse;
    /**
     * Read from the "discussID" extra, so it is 0 when the extra is absent. Used as rootID in both
     * comment URLs and as "newsid" in commitBundle.
     */
    private int discussID;
    private String topicID;
    private String topicTitle;
    private String newsTitle;
    private String columnFullName;
    /**
     * Sent as sourceType in both comment URLs and written into commitBundle, so the comment lists
     * and submitted comments use the same value.
     */
    private int sourceType = 5;
    /**
     * Chooses between the two header styles in setTopicDiscussContent: a solid themed toolbar, or
     * a transparent status bar over the topic image.
     */
    private boolean isFromTopicDetail = false;
    /**
     * Merged list given to the adapter. getCommentData replaces it with a new list on each merge,
     * while load-more pages are appended to it directly.
     */
    private ArrayList<NewsComment.ListEntity> mComment = new ArrayList<>();
    /**
     * Hot comments as returned; getCommentData shows at most three of them.
     */
    private ArrayList<NewsComment.ListEntity> mHotComment = new ArrayList<>();
    /**
     * Ordinary comments across all loaded pages; its size becomes rowNumber for the next page.
     */
    private ArrayList<NewsComment.ListEntity> mNomalComment = new ArrayList<>();
    private CommentPresenterIml commentPresenterIml = null;
    /**
     * Set by the hot-comment callback and cleared by getCommentData and setData. The
     * ordinary-comment callback merges only when it is already true.
     */
    private boolean isGetHotData = false;
    private boolean isGetNomalData = false;
    private DetailTopicPlusPresenterIml detailTopicPlusPresenterIml;
    /**
     * Status bar height in px from the system dimension; stays 0 if that resource is not found.
     */
    private int staBarHeight;
    private int topImageHeight = 0;

    private int topImageHeightPx = 0;
    private String topicTopImgUrl;
    /**
     * Set only on API 21 and above in the topic-detail branch, otherwise it stays 0 when it is
     * used as the top image background.
     */
    private int dialogColor;
    /**
     * 是否刷新
     */
    private boolean isRefresh = false;

    /**
     * 上拉加载更多
     */

    private boolean isGetBottom = false;


    /**
     * True until the first merge. While true, the first non-empty response clears the buffers even
     * if isRefresh is false.
     */
    private boolean isFirstComming = true;

    /**
     * 是否需要通知更新点赞数和评论数
     */

    private boolean isUpdateCount = false;

    /**
     * 显示热门评论个数，如果只有一条显示一条
     */
    private int showHotCount = 3;




    /**
     * setData adds the "load more" footer once the merged list holds at least this many items,
     * counting hot ones.
     */
    private static final int ReflashNum = 10;//单次加载数目


    private FooterView footerView;
    private DetailTopicDiscussCommentListAdapter detailTopicDiscussCommentListAdapter;
    private DetailTopicImagesDiscussRVAdapter detailTopicImagesDiscussRVAdapter;


    /**
     * Screen width and height in px, filled by initOneImageSize; only the height feeds the
     * single-picture size rule.
     */
    private int listThreeImageWithPx;
    private int listThreeImageHeightPx;

    /**
     * Fields without a modifier are assigned by the generated binder; fields that are not bound
     * there are found in headView by initDetailListTopView.
     */
    AppBarLayout appbarLayoutTopic;
    ImageView imgTopicDiscussDetailTopImg;

    ImageView imgTopicDiscussDetailTopImgBg;
    TextView tvTopicDicussDetailTitle;

    ListViewOfNews lvTopicDiscussContent;

    AVLoadingIndicatorView avloadingprogressbar;

    Toolbar topicToolbar;


    //无数据时提示
    TypefaceTextView tvNoData;


    //head
    private View headView;
    /**
     * Header row views, valid only after initDetailListTopView has inflated headView.
     */
    CircleImageView imgTopicDiscussFace;

    TextView tvTopicDiscussName;

    TextView tvTopicDiscussDate;

    LinearLayout llTopicDiscussItem;
    TypefaceTextViewInCircle tvTopicDiscussContent;

    ImageView imgTopicDiscussOnePic;
    MyRecycelView rvTopicDiscussImage;

    TypefaceTextViewInCircle tvTopicDiscussGreatCount;
    TypefaceTextViewInCircle tvTopicDiscussDianzan1;
    ImageView imgTopicDiscussGreatImage;

    ImageView imgTopicDiscussCancelImage;

    LinearLayout llTopicDiscussGreat;


    //bottom
    LinearLayout llTopicDetailBack;

    /**
     * Opens the comment sheet; initView hides the other input and shows this one.
     */
    TextView edtTopicInputTopic;
    TextView edtTopicDiscussInputComment;
    LinearLayout llBtnDetailShare;
    View imgBtnDetailShare;

    /**
     * Local record of praised discussions. A select result above 0 means this discussion was
     * already praised on this device.
     */
    private TopicDetailDiscussListHelper topicDetailDiscussListHelper;
    /**
     * Praise count to report on destroy. It starts from the loaded bean and is replaced only by a
     * positive server count.
     */
    private int countPraise;
    private int commentCount;
    /**
     * Application-wide theme state. themeGray 1 greys the screen; otherwise themeColor is parsed
     * with Color.parseColor. The value is shared, so setting themeGray here affects other screens.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Left empty; all extras are read in getBundleExtras.
     */
    @Override
    protected void getCommentBundleExtras(Bundle extras) {

    }

    /**
     * Keeps the extras as commitBundle and writes back the keys that the comment commit flow
     * reads: sourceType, articleType 102, newsid equal to discussID, and topic.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        commitBundle = extras;
        topicTitle = commitBundle.getString("topicTitle");
        discussID = commitBundle.getInt("discussID");
        commitBundle.putInt("sourceType", sourceType);
        commitBundle.putInt("articleType", 102);
        commitBundle.putInt("newsid", discussID);
        commitBundle.putString("topic", topicTitle);
        topicID = commitBundle.getString("topicID");
        // newsTitle falls back to topicTitle when the extra is absent; shareShowTopicPlus uses it
        // as the share text and skips sharing if it is blank.
        newsTitle = commitBundle.getString("newsTitle") == null ? topicTitle : commitBundle.getString("newsTitle");
        columnFullName = commitBundle.getString("columnFullName");
        isFromTopicDetail = commitBundle.getBoolean("isFromTopicDetail");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topic_discuss_detail;
    }


    /**
     * On API 21 and above, the flags must be set before the content view is inflated so that the
     * layout is drawn under a transparent status bar.
     */
    @Override
    public void setContentView(int layoutResID) {


        //设置透明statusbar
        //判断版本是否在5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置statusBar为透明色
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置Activity显示的内容延伸到status bar的下面
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The status bar height is read after inflating; setTopicDiscussContent later adds it to
        // the toolbar height.
        super.setContentView(layoutResID);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            staBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

    }

    /**
     * Hides the app bar and list and shows the spinner until setTopicDiscussContent receives a
     * discussion, which reverses all three.
     */
    @Override
    protected void initView() {
        appbarLayoutTopic.setVisibility(View.GONE);
        if (themeData.themeGray == 1) {
            avloadingprogressbar.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
        } else {
            avloadingprogressbar.setIndicatorColor(Color.parseColor(themeData.themeColor));
        }
        avloadingprogressbar.setVisibility(View.VISIBLE);
        lvTopicDiscussContent.setVisibility(View.GONE);

        // The header is added here, before initData sets the adapter, so it sits above the
        // comments.
        initDetailListTopView();
        edtTopicDiscussInputComment.setVisibility(View.VISIBLE);
        edtTopicInputTopic.setVisibility(View.GONE);
        // The footer must exist before any list callback calls addFootViewForListView.
        initFooterView();


    }

    /**
     * Presenters are created before loadData, because loadData calls all three through them.
     */
    @Override
    protected void initData() {
        commitCommentPresenterIml = new CommitCommentPresenterIml(this);
        commentPresenterIml = new CommentPresenterIml(this);
        detailTopicPlusPresenterIml = new DetailTopicPlusPresenterIml(this);
        loadData();


        llTopicDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtTopicDiscussInputComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in opens the login screen. Logged-in accounts with a uType above 0,
                // no mobile number and isMustBingPhone equal to "1" go to the phone-binding
                // screen. Every other logged-in case opens the comment sheet.
                Intent loginIntent = new Intent();
                if (readApp.isLogins) {

                    if (getAccountInfo() != null && getAccountInfo().getuType() > 0) {
                        if (StringUtils.isBlank(getAccountInfo().getMobile())) {//没有手机号，要求绑定手机号
                            if (getResources().getString(R.string.isMustBingPhone).equals("1")) {//要求绑定手机号
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isBingPhone", true);
                                bundle.putBoolean("isChangePhone", false);
                                loginIntent.putExtras(bundle);
                                loginIntent.setClass(TopicDiscussDetailActivity.this, NewRegisterActivity2.class);
                                startActivity(loginIntent);
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                                        getResources().getString(R.string.please_bing_phone_msg));
                            } else {
                                // The first argument is the comment being replied to: 0 here posts
                                // on the discussion itself, while onItemClick passes a commentID.
                                setCommitData(0, discussID, topicTitle, "评论一下");
                                showCommentComit(false);
                                mMyBottomSheetDialog.show();
                            }
                        } else {

                            setCommitData(0, discussID, topicTitle, "评论一下");
                            showCommentComit(false);
                            mMyBottomSheetDialog.show();

                        }
                    } else {
                        setCommitData(0, discussID, topicTitle, "评论一下");
                        showCommentComit(false);
                        mMyBottomSheetDialog.show();
                    }
                } else {
                    loginIntent.setClass(TopicDiscussDetailActivity.this, NewLoginActivity.class);
                    startActivity(loginIntent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                }

            }
        });

        // Tapping the app bar or the top image scrolls the list back to the first row.
        appbarLayoutTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回顶部
                lvTopicDiscussContent.smoothScrollToTop();
            }
        });
        imgTopicDiscussDetailTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回顶部
                lvTopicDiscussContent.smoothScrollToTop();
            }
        });


        /*下拉刷新*/
        lvTopicDiscussContent.setOnRefreshListener(new ListViewOfNews.OnListViewRefreshListener() {
            // Pull-down refresh; loadData sets these flags again, and the assignments here only
            // matter before that call.
            @Override
            public void onRefresh() {
                //下拉刷新
                isRefresh = true;
                isGetBottom = false;

                isGetNomalData = false;
                isGetHotData = false;
                loadData();
            }
        });
        /*加载更多*/
        lvTopicDiscussContent.setOnGetBottomListener(new ListViewOfNews.OnListViewGetBottomListener() {
            // Load-more requests only ordinary comments. Clearing isGetHotData means
            // getNomalCommentsData skips the merge and appends the page through its isGetBottom
            // branch.
            @Override
            public void onGetBottom() {
                /*底部获取数据*/
                isRefresh = false;
                isGetBottom = true;
                isGetNomalData = false;
                isGetHotData = false;
                // Without a further page, reaching the bottom does nothing. For example, with 20
                // ordinary comments loaded, rowNumber becomes 20 and lastFileId is the cursor from
                // setHasMoretData.
                if (hasMore) {
                    //记录已加载的一般评论条数
                    rowNumber = mNomalComment.size();
                    getNomalComments();
                }
            }
        });
        // Built with the empty list and the initial hot count of 3; setData supplies the real data
        // and count later.
        detailTopicDiscussCommentListAdapter = new DetailTopicDiscussCommentListAdapter(mContext, mComment, showHotCount, this);
        /*评论数据*/
        lvTopicDiscussContent.setAdapter(detailTopicDiscussCommentListAdapter);

        /**
         * 根据主题设置相关信息
         */
        if (themeData.themeGray == 1) {
            // Tints the share icon with grey or the theme color and builds a state drawable from
            // the untinted icon and the tinted copy. The list's loading color follows the same
            // theme choice.
            Bitmap bitmapNomal = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal)),
                    getResources().getColor(R.color.one_key_grey));
            BitmapDrawable bitmapDrawGrayNomal = new BitmapDrawable(bitmapNomal);
            imgBtnDetailShare.setBackgroundDrawable(BitmapUtil.addStateDrawable1(
                    mContext,
                    getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal),
                    bitmapDrawGrayNomal,
                    bitmapDrawGrayNomal,
                    bitmapDrawGrayNomal));
            lvTopicDiscussContent.setLoadingColor(getResources().getColor(R.color.one_key_grey));
        } else {
            Bitmap bitmapNomal = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal)),
                    Color.parseColor(themeData.themeColor));
            BitmapDrawable bitmapDrawGrayNomal = new BitmapDrawable(bitmapNomal);
            imgBtnDetailShare.setBackgroundDrawable(BitmapUtil.addStateDrawable1(
                    mContext,
                    getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal),
                    bitmapDrawGrayNomal,
                    bitmapDrawGrayNomal,
                    bitmapDrawGrayNomal));
            lvTopicDiscussContent.setLoadingColor(Color.parseColor(themeData.themeColor));
        }


        imgBtnDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareShowTopicPlus();
            }
        });
    }


    /**
     * 分享功能
     */
    public void shareShowTopicPlus() {
        // The share link joins the header URL, the post_sid string and topicID. Business
        // parameters are set before showShare so that they apply to this share.
        String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/topicColumn/" + getResources().getString(R.string.post_sid) + "/" + topicID;
        String shareTitle = getResources().getString(R.string.share_left_text) + getResources().getString(R.string.app_name) + getResources().getString(R.string.share_right_text);

        // Both checks are needed: a blank newsTitle stops the share.
        if (StringUtils.isBlank(newsTitle) || StringUtils.isBlank(shareUrl))
            return;

        ShareAndBusnessUtils.getInstance(mContext).setBusnessParames(columnFullName, topicID + "", "0", "3");
        //传入标题，内容，图片，url
        ShareAndBusnessUtils.getInstance(mContext).showShare(shareTitle,
                newsTitle,
                "", "", shareUrl, null);

    }

    private void initDetailListTopView() {
        // Inflated with the list as parent but not attached, so the list's layout params apply;
        // addHeaderView then inserts it as the first row.
        headView = LayoutInflater.from(mContext).inflate(R.layout.activity_topic_discuss_detail_top, lvTopicDiscussContent, false);
        tvNoData = ButterKnife.findById(headView, R.id.tv_no_data);
        imgTopicDiscussFace = ButterKnife.findById(headView, R.id.img_topic_discuss_face);
        tvTopicDiscussName = ButterKnife.findById(headView, R.id.tv_topic_discuss_name);
        tvTopicDiscussDate = ButterKnife.findById(headView, R.id.tv_topic_discuss_date);
        llTopicDiscussItem = ButterKnife.findById(headView, R.id.ll_topic_discuss_item);
        tvTopicDiscussContent = ButterKnife.findById(headView, R.id.tv_topic_discuss_content);
        imgTopicDiscussOnePic = ButterKnife.findById(headView, R.id.img_topic_discuss_one_pic);
        rvTopicDiscussImage = ButterKnife.findById(headView, R.id.rv_topic_discuss_image);
        tvTopicDiscussGreatCount = ButterKnife.findById(headView, R.id.tv_topic_discuss_great_count);
        tvTopicDiscussDianzan1 = ButterKnife.findById(headView, R.id.tv_topic_discuss_dianzan_1);
        imgTopicDiscussGreatImage = ButterKnife.findById(headView, R.id.img_topic_discuss_great_image);
        imgTopicDiscussCancelImage = ButterKnife.findById(headView, R.id.img_topic_discuss_cancel_image);
        llTopicDiscussGreat = ButterKnife.findById(headView, R.id.ll_topic_discuss_great);

        lvTopicDiscussContent.addHeaderView(headView);

    }

    /**
     * A null bean is ignored, which leaves the spinner showing. Each refresh calls this again, so
     * every step here must be repeatable.
     */
    @Override
    public void setTopicDiscussContent(final TopicDiscussContentResponse bean) {

        // Counts are captured first; the image-size request and the praise setup both read
        // topicDiscussContentResponse, so it is assigned before them.
        if (bean != null) {
            topicDiscussContentResponse = bean;
            countPraise = bean.getPraiseCount();
            commentCount = bean.getCommentCount();
            getOneImageSize();
            initPriase();
            topicTitle = bean.getTitle();
            topicTopImgUrl = bean.getImgUrl();
            // The adapter receives the discussion's config on every load.
            detailTopicDiscussCommentListAdapter.setConfigBean(bean.getConfig());

            // Topic-detail style: a solid toolbar in grey or the theme color with a fixed title,
            // and the top image areas painted with dialogColor.
            if (isFromTopicDetail) {
                topicToolbar.setBackgroundColor(getResources().getColor(R.color.theme_color));
                if (themeData.themeGray == 1) {
                    topicToolbar.setBackgroundColor(getResources().getColor(R.color.one_key_grey));
                } else {
                    topicToolbar.setBackgroundColor(Color.parseColor(themeData.themeColor));
                }

                tvTopicDicussDetailTitle.setText("详情");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // A theme of 0 with a blank color is changed to 2 in the shared ThemeData. For
                    // example, themeGray 0 with themeColor "" becomes 2, and dialogColor falls
                    // back to R.color.theme_color.
                    if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                        themeData.themeGray = 2;
                    }
                    if (themeData.themeGray == 1) {
                        dialogColor = getResources().getColor(R.color.one_key_grey);
                    } else if (themeData.themeGray == 0) {
                        dialogColor = Color.parseColor(themeData.themeColor);
                    } else {
                        dialogColor = getResources().getColor(R.color.theme_color);
                    }

                }

                imgTopicDiscussDetailTopImg.setBackgroundColor(dialogColor);
                imgTopicDiscussDetailTopImgBg.setBackgroundColor(dialogColor);
                // The custom status bar is applied only when the toolbar status color resource
                // differs from white.
                if (getResources().getColor(R.color.toolbar_status_color) != getResources().getColor(R.color.white)) {
                    setStatusBar();
                }
                // Toolbar height is 32 dp converted to px plus staBarHeight, so the bar extends
                // under the transparent status bar.
                DisplayUtil.setLayoutHeight(topicToolbar, DisplayUtil.dip2px(TopicDiscussDetailActivity.this, 32) + staBarHeight);
            } else {
                tvTopicDicussDetailTitle.setText(topicTitle);

                // 透明状态栏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    // Translucent status bar
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }

                // Otherwise the topic title is used and the top image is loaded, asking the OSS
                // image service for a copy scaled to 480 px wide.
                if (!StringUtils.isBlank(topicTopImgUrl)) {
                    String imgUrl = topicTopImgUrl + "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0";

                    Loger.i(TAG_LOG, TAG_LOG + ",topImageHeight:" + topImageHeight);
                    Loger.i(TAG_LOG, TAG_LOG + ",topImageHeightPx:" + topImageHeightPx);
                    Loger.i(TAG_LOG, TAG_LOG + ",imgUrl:" + imgUrl);

                    Glide.with(mContext)
                            .load(imgUrl)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(imgTopicDiscussDetailTopImg);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(imgTopicDiscussDetailTopImg);
                    }
                }
            }

            // The avatar is requested at 160 by 160 px. Only URLs ending in ".gif" or ".GIF" keep
            // their format; every other URL also asks for webp.
            if (!StringUtils.isBlank(bean.getFaceUrl())) {
                String url = "";
                String srcUrl = bean.getFaceUrl();
                if (srcUrl != null && (srcUrl.endsWith(".gif") || srcUrl.endsWith(".GIF"))) {
                    // 当是Gif格式url
                    url = "?x-oss-process=image/resize,m_fill,w_" + 160 + ",h_" + 160 + ",limit_0/auto-orient,0";
                } else {
                    url = "?x-oss-process=image/resize,m_fill,w_" + 160 + ",h_" + 160 + ",limit_0/auto-orient,0/format,webp";
                }
                // isDestroyed exists only from API 17, hence the version split. Either early
                // return skips everything below, including revealing the list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!this.isDestroyed() && mContext != null) {//销毁了就不能加载了
                        Glide.with(mContext)
                                .load(bean.getFaceUrl() + url)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.me_icon_head)
                                .into(imgTopicDiscussFace);

                    } else {
                        return;

                    }
                } else {
                    if (mContext != null) {
                        Glide.with(mContext)
                                .load(bean.getFaceUrl() + url)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.me_icon_head)
                                .into(imgTopicDiscussFace);
                    } else {
                        return;
                    }
                }
                // The grey filter is applied after the load request, in the grey theme only.
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(imgTopicDiscussFace);
                }
            } else {
                //如果没有
                imgTopicDiscussFace.setImageResource(R.drawable.me_icon_head);
            }
            tvTopicDiscussName.setText(bean.getNickName());
            //昵称和点赞提示使用主题色
            if (themeData.themeGray == 1) {
                tvTopicDiscussName.setTextColor(getResources().getColor(R.color.one_key_grey));
                tvTopicDiscussDianzan1.setTextColor(getResources().getColor(R.color.one_key_grey));
            } else {
                tvTopicDiscussName.setTextColor(Color.parseColor(themeData.themeColor));
                tvTopicDiscussDianzan1.setTextColor(Color.parseColor(themeData.themeColor));
            }

            // A blank create time leaves the previous date text in place.
            if (!StringUtils.isBlank(bean.getCreateTime())) {
                tvTopicDiscussDate.setText(DateUtils.transRelativeTime(bean.getCreateTime()));
            }

            tvTopicDiscussContent.setText(bean.getContent());

            // Three cases: no pictures hides both picture views, one picture uses the single image
            // view, and two or more use a three-column grid.
            if (bean.getAttUrls() != null && bean.getAttUrls().getPics() != null) {

                if (bean.getAttUrls().getPics().size() == 0) {
                    imgTopicDiscussOnePic.setVisibility(View.GONE);
                    rvTopicDiscussImage.setVisibility(View.GONE);
                } else {

                    if (bean.getAttUrls().getPics().size() == 1) {

                        String url = "";
                        // The single picture is requested at up to 720 px wide with limit_1,
                        // unlike the top image, and GIFs again skip the webp conversion.
                        String srcUrl = bean.getAttUrls().getPics().get(0).getUrl();
                        if (bean.getAttUrls().getPics().get(0).getUrl() != null && (bean.getAttUrls().getPics().get(0).getUrl().endsWith(".gif") || bean.getAttUrls().getPics().get(0).getUrl().endsWith(".GIF"))) {
                            // 当是Gif格式url
                            url = srcUrl + "?x-oss-process=image/resize,m_lfit,w_" + 720 + ",limit_" + 1 + "/auto-orient,0";
                        } else {
                            url = srcUrl + "?x-oss-process=image/resize,m_lfit,w_" + 720 + ",limit_" + 1 + "/auto-orient,0/format,webp";
                        }

                        Glide.with(mContext)
                                .load(url)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(imgTopicDiscussOnePic);

                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(imgTopicDiscussOnePic);
                        }
                        // initOneImageSize sets this view's size separately, when the OSS size
                        // answer arrives.
                        imgTopicDiscussOnePic.setVisibility(View.VISIBLE);
                        rvTopicDiscussImage.setVisibility(View.GONE);
                        // Opens the image viewer with the one URL at position 0.
                        imgTopicDiscussOnePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> imagesList = new ArrayList<>();
                                imagesList.add(bean.getAttUrls().getPics().get(0).getUrl());
                                Intent intent = new Intent(mContext, TopicDiscussImageShowActivity.class);
                                Bundle mbundle = new Bundle();
                                mbundle.putStringArrayList("topic_discuss_images_list", imagesList);
                                mbundle.putInt("current_image_positon", 0);
                                intent.putExtras(mbundle);
                                mContext.startActivity(intent);
                            }
                        });


                    } else {
                        imgTopicDiscussOnePic.setVisibility(View.GONE);
                        rvTopicDiscussImage.setVisibility(View.VISIBLE);
                        ArrayList<String> imagesList = new ArrayList<>();
                        for (TopicDiscussContentResponse.AttUrlsEntity.PicsEntity picsEntity : bean.getAttUrls().getPics()) {

                            imagesList.add(picsEntity.getUrl());

                        }
                        detailTopicImagesDiscussRVAdapter = new DetailTopicImagesDiscussRVAdapter(mContext, imagesList);
                        // A new adapter and layout manager are set on each load, which replaces
                        // the previous ones.
                        rvTopicDiscussImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                        // The divider is added only once, because this method runs again on every
                        // refresh and the decorations would otherwise pile up.
                        if (rvTopicDiscussImage.getItemDecorationCount() == 0) {
                            rvTopicDiscussImage.addItemDecoration(new DividerGridItemDecoration(mContext, getResources().getDrawable(R.drawable.white_solid_8_grey_boder_bg)));
                        }
                        rvTopicDiscussImage.setAdapter(detailTopicImagesDiscussRVAdapter);

                        Loger.i(TAG_LOG, TAG_LOG + "-rvTopicDiscussImage.getWidth():" + rvTopicDiscussImage.getWidth());

                        detailTopicImagesDiscussRVAdapter.setOnItemClickListener(new DetailTopicImagesDiscussRVAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                ArrayList<String> imagesList = new ArrayList<>();
                                for (TopicDiscussContentResponse.AttUrlsEntity.PicsEntity picsEntity : bean.getAttUrls().getPics()) {

                                    imagesList.add(picsEntity.getUrl());

                                }
                                Intent intent = new Intent(mContext, TopicDiscussImageShowActivity.class);
                                Bundle mbundle = new Bundle();
                                mbundle.putStringArrayList("topic_discuss_images_list", imagesList);
                                mbundle.putInt("current_image_positon", position);
                                intent.putExtras(mbundle);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
            } else {
                imgTopicDiscussOnePic.setVisibility(View.GONE);
                rvTopicDiscussImage.setVisibility(View.GONE);
            }

            // Reveals the screen that initView hid.
            appbarLayoutTopic.setVisibility(View.VISIBLE);
            avloadingprogressbar.setVisibility(View.GONE);
            lvTopicDiscussContent.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The loading and error callbacks do nothing, so a failed request leaves the spinner showing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showException(String error) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Answer to getOneImageSize. A null bean passes "0", "0", which initOneImageSize treats as an
     * unknown size.
     */
    @Override
    public void getOssImageInfo(OssImageInfoBean bean, int type) {
        if (bean != null) {
            initOneImageSize(bean.getImageWidth().getValue(), bean.getImageHeight().getValue());

        } else {
            initOneImageSize("0", "0");

        }
    }

    /**
     * 获取第一个图的尺寸信息
     */
    private void getOneImageSize() {
        // Asks for the size only when there is exactly one picture, matching the single-image
        // branch in setTopicDiscussContent.
        String url = "";
        if (topicDiscussContentResponse.getAttUrls() != null && topicDiscussContentResponse.getAttUrls().getPics() != null) {
            if (topicDiscussContentResponse.getAttUrls().getPics().size() == 1) {
                url = topicDiscussContentResponse.getAttUrls().getPics().get(0).getUrl();
                if (!StringUtils.isBlank(url)) {
                    OssImageInfoPresenterIml mOssImageInfoPresenterIml = new OssImageInfoPresenterIml(TopicDiscussDetailActivity.this);
                    mOssImageInfoPresenterIml.getOssImageInfo(url);
                }
            }
        }
    }

    /**
     * Sizes the single picture from the screen height H and the picture's width-to-height ratio r.
     * An unknown size or an r below 0.56 gives width H/4 and height width×1.78. An r from 0.56 up
     * to 1 gives width H/4 and height width/r, while an r of 1 gives a square of H/4. An r above 1
     * gives height H/3.5, and width height×r capped at r = 1.78.
     */
    private void initOneImageSize(String width, String height) {

        /* get screen size*/
        {
            //获取屏幕的高和宽
            Display display = this.getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            // Both values are taken on each call.
            listThreeImageWithPx = outSize.x;
            listThreeImageHeightPx = outSize.y;

            Loger.i(TAG_LOG, TAG_LOG + "-listThreeImageWithPx-" + listThreeImageWithPx);
            Loger.i(TAG_LOG, TAG_LOG + "-listThreeImageHeightPx-" + listThreeImageHeightPx);

        }
        int newWith = 0;
        int newHeight = 0;
        // A non-numeric size such as "12.5" makes Integer.valueOf throw, which resets both values
        // to 0 and uses the fallback size.
        try {
            newWith = Integer.valueOf(width);
            newHeight = Integer.valueOf(height);

        } catch (Exception E) {
            newWith = 0;
            newHeight = 0;
        }
        double imgShowWithInt = 0;
        double imgShowHeightInt = 0;
        // H/4 is integer division: H = 1921 gives 480.
        if (newWith <= 0 || newHeight <= 0) {
            imgShowWithInt = listThreeImageHeightPx/4;
            imgShowHeightInt = imgShowWithInt * 1.78;
        } else {
            // Example: H = 1920 and a 1080 by 1920 picture give r = 0.5625, so width is 480 and
            // height 480/0.5625 ≈ 853.
            float radio = (float) newWith / (float) newHeight;
            Loger.i(TAG_LOG, TAG_LOG + "-CCC-0,radio:" + radio);

            // Example: H = 1920 and a 1600 by 900 picture give r ≈ 1.778, so height ≈ 548.6 and
            // width ≈ 975.
            if (radio > 0 && radio < 0.56) {
                imgShowWithInt = listThreeImageHeightPx/4;
                imgShowHeightInt = imgShowWithInt * 1.78;
                Loger.i(TAG_LOG, TAG_LOG + "-CCC-0,imgShowWithInt:" + imgShowWithInt + ",imgShowHeightInt:" + imgShowHeightInt);
            } else if (radio >= 0.56 && radio < 1) {
                imgShowWithInt = listThreeImageHeightPx/4;
                imgShowHeightInt = imgShowWithInt / radio;
                Loger.i(TAG_LOG, TAG_LOG + "-CCC-1,imgShowWithInt:" + imgShowWithInt + ",imgShowHeightInt:" + imgShowHeightInt);
            } else if (radio == 1) {
                imgShowWithInt = listThreeImageHeightPx/4;
                imgShowHeightInt = imgShowWithInt;
                Loger.i(TAG_LOG, TAG_LOG + "-CCC-2,imgShowWithInt:" + imgShowWithInt + ",imgShowHeightInt:" + imgShowHeightInt);
            } else if (radio > 1 && radio <= 1.78) {
                imgShowHeightInt = listThreeImageHeightPx / 3.5;
                imgShowWithInt = imgShowHeightInt * radio;
                Loger.i(TAG_LOG, TAG_LOG + "-CCC-3,imgShowWithInt:" + imgShowWithInt + ",imgShowHeightInt:" + imgShowHeightInt);

            } else if (radio > 1.78) {
                imgShowHeightInt = listThreeImageHeightPx / 3.5;
                imgShowWithInt = imgShowHeightInt * 1.78;
                Loger.i(TAG_LOG, TAG_LOG + "-CCC-4,imgShowWithInt:" + imgShowWithInt + ",imgShowHeightInt:" + imgShowHeightInt);

            }
        }
        // Fractions are dropped by the int casts.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) imgShowWithInt, (int) imgShowHeightInt);

        imgTopicDiscussOnePic.setLayoutParams(params);// 使刚设置的属性生效并应用到Image控件上
    }

    public void loadData() {
        // Resets paging so the next ordinary page starts again at lastFileId "0" and row 0.
        // isRefresh makes both callbacks clear the old lists.
        isRefresh = true;
        isGetBottom = false;
        isGetNomalData = false;
        isGetHotData = false;
        lastFileId = "0";
        rowNumber = 0;
        getTopicDicussContent();
        getHotComments();
        getNomalComments();
    }


    /**
     * The discussion's answer goes to setTopicDiscussContent.
     */
    private void getTopicDicussContent() {
        detailTopicPlusPresenterIml.getTopicDiscussContent(String.valueOf(discussID));
    }

    /**
     * The hot comments' answer goes to getHotCommentsData.
     */
    private void getHotComments() {
        commentPresenterIml.getHotComments(getHotCommentDataUrl(String.valueOf(discussID), sourceType));

    }

    /**
     * 一般评论
     * <p/>
     * lastFileId   最后一条评论ID，加载下一页时传递此参数
     * rowNumber    已加载的一般评论条数
     */

    private void getNomalComments() {
        // Uses the lastFileId and rowNumber cursor; the answer goes to getNomalCommentsData, and
        // setHasMoretData updates the cursor.
        commentPresenterIml.getNomalComments(getGeneralCommentDataUrl(String.valueOf(discussID), sourceType, lastFileId, rowNumber));
    }

    /**
     * A new helper is made and the click listener is replaced on each load. The icons are tinted
     * first, and the praised state is then taken from the local record.
     */
    private void initPriase() {
        topicDetailDiscussListHelper = new TopicDetailDiscussListHelper(mContext);
        int select = topicDetailDiscussListHelper.select(topicDiscussContentResponse.getDiscussID());

        if (themeData.themeGray == 1) {
            Bitmap bitmapNomal = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_content_great_nomal)),
                    mContext.getResources().getColor(R.color.one_key_grey));
            BitmapDrawable bitmapDrawGrayNomal = new BitmapDrawable(bitmapNomal);
            imgTopicDiscussGreatImage.setImageDrawable(bitmapDrawGrayNomal);

            Bitmap bitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_content_great_press)),
                    mContext.getResources().getColor(R.color.one_key_grey));
            BitmapDrawable bitmapDrawGray = new BitmapDrawable(bitmap);
            imgTopicDiscussCancelImage.setImageDrawable(bitmapDrawGray);

        } else {
            Bitmap bitmapNomal = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_content_great_nomal)),
                    Color.parseColor(themeData.themeColor));
            BitmapDrawable bitmapDrawGrayNomal = new BitmapDrawable(bitmapNomal);
            imgTopicDiscussGreatImage.setImageDrawable(bitmapDrawGrayNomal);
            Bitmap bitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.ic_topic_discuss_content_great_press)),
                    Color.parseColor(themeData.themeColor));
            BitmapDrawable bitmapDrawGray = new BitmapDrawable(bitmap);
            imgTopicDiscussCancelImage.setImageDrawable(bitmapDrawGray);
        }
        // Exactly one of the two icons is visible; the click handler reads that visibility to know
        // whether this device has already praised.
        if (select > 0) {
            imgTopicDiscussGreatImage.setVisibility(View.GONE);
            imgTopicDiscussCancelImage.setVisibility(View.VISIBLE);
        } else {
            imgTopicDiscussGreatImage.setVisibility(View.VISIBLE);
            imgTopicDiscussCancelImage.setVisibility(View.GONE);
        }

        // The shown count is the loaded count.
        tvTopicDiscussGreatCount.setText(String.valueOf(topicDiscussContentResponse.getPraiseCount()));
        tvTopicDiscussDianzan1.setVisibility(View.GONE);


        llTopicDiscussGreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already praised here: only a toast, so each local record allows one praise.
                if (imgTopicDiscussCancelImage.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.comment_dianzan_des));
                    return;
                }

                //点赞
                if (tvTopicDiscussGreatCount != null) {
                    // Swaps the icons at once and plays the "+1" animation on the label.
                    imgTopicDiscussGreatImage.setVisibility(View.GONE);
                    imgTopicDiscussCancelImage.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dianzan);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The animation starts on a later frame, after the increment below has
                            // run, so this shows the new count.
                            tvTopicDiscussGreatCount.setText(String.valueOf(topicDiscussContentResponse.getPraiseCount()));
                            tvTopicDiscussDianzan1.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tvTopicDiscussDianzan1.setVisibility(View.GONE);
                            tvTopicDiscussDianzan1.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    tvTopicDiscussDianzan1.startAnimation(animation);
                }

                // The count and the local record are written before the request. onFail takes both
                // back, so the discussion may be praised again.
                topicDiscussContentResponse.setPraiseCount(topicDiscussContentResponse.getPraiseCount() + 1);
                // The local record stores the discussion id with the incremented count.
                topicDetailDiscussListHelper.create(topicDiscussContentResponse.getDiscussID(), topicDiscussContentResponse.getPraiseCount());
                // The count shown comes from the local increment; onSuccess does not change the
                // displayed text.
                BaseService.getInstance().simplePostRequestRefer(getPriseUrl(), getPriseMap(topicDiscussContentResponse.getDiscussID() + ""), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String data) {
                        Loger.i("AAA", "prise-onSuccess:" + data);
                        // A blank or unparsable reply only logs, and the local increment stays.
                        if (StringUtils.isBlank(data)) {
                            return;
                        }
                        try {
                            JSONObject dataJson = new JSONObject(data);
                            int mCountPraise = dataJson.getInt("praiseCount");
                            // Only a positive server count replaces countPraise and marks the
                            // counts for the event sent in onDestroy.
                            if (mCountPraise > 0) {
                                countPraise = mCountPraise;
                                isUpdateCount = true;

                                Loger.i("prise-onSuccess", "prise-onSuccess:" + countPraise);
                            }


                        } catch (JSONException e) {
                            Loger.i("prise-onFail", "prise-onFail:" + e.toString());
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        Loger.i("AAA", "prise-onFail-0:" + msg);
                        // Undoes the increment and the local record, restores the icons and count
                        // text, and reports the failure.
                        topicDiscussContentResponse.setPraiseCount(topicDiscussContentResponse.getPraiseCount() - 1);
                        topicDetailDiscussListHelper.delete(topicDiscussContentResponse.getDiscussID());
                        imgTopicDiscussGreatImage.setVisibility(View.VISIBLE);
                        imgTopicDiscussCancelImage.setVisibility(View.GONE);
                        tvTopicDiscussGreatCount.setText(String.valueOf(topicDiscussContentResponse.getPraiseCount()));
                        ToastUtils.showShort(mContext, mContext.getString(R.string.base_operator_fail));

                    }
                });
            }
        });
    }

    /**
     * 点赞接口地址
     */

    private String getPriseUrl() {
        // The praise endpoint uses the base address with its "api/" segment removed.
        return "https://h5.readerapp.example/api/".replace("api/", "") + "topicApi/discussPraise";

    }

    /**
     * 点赞请求参数
     */
    private HashMap getPriseMap(String discussID) {
        // The sign is the AES encryption of post_sid followed by discussID. Any exception makes
        // this return null.
        try {
            HashMap parmars = new HashMap();
            String keySign = AESCrypt.encrypt("PRAISE_SIGN_KEY_PLACEHOLDER", mContext.getResources().getString(R.string.post_sid) + discussID);
            parmars.put("sid", mContext.getResources().getString(R.string.post_sid));
            parmars.put("discussID", discussID);
            parmars.put("sign", keySign);
            return parmars;
        } catch (Exception E) {
            return null;
        }


    }

    @Override
    public void onItemClick(Object listEntity) {
        // The adapter passes the clicked comment as an Object; it is cast back here.
        NewsComment.ListEntity listentity = (NewsComment.ListEntity) listEntity;

        //回复楼层的评论
        String hint = getResources().getString(R.string.base_replay) + VertifyUtils.conversionMobile(listentity.getUserName());
        setCommitData(listentity.getCommentID(), discussID, topicTitle, hint);
        showCommentComit(true);
        mMyBottomSheetDialog.show();
    }



    @Override
    protected void updataCommentList(boolean isFromCommit, int openStasus) {
        // Called by the base class after a comment action. The soft keyboard is hidden in every
        // case.
        if (softInputManagerComment != null) {
            softInputManagerComment.hide();
        }
        // Only a submitted comment marks the counts for onDestroy and reloads everything with a
        // full refresh.
        if (isFromCommit) {//是评论按钮提交的更新
            isUpdateCount = true;
            loadData();

        }
    }


    /**
     * 热点评论数据
     *
     * @param data
     */
    @Override
    public void getHotCommentsData(List<NewsComment.ListEntity> data) {
        // Marked as received before the merge check, so whichever of the two callbacks answers
        // second does the merge.
        isGetHotData = true;

        // Non-empty data clears the old lists only on a refresh or the first load. Empty data
        // clears them only on a refresh, so an empty answer keeps what is shown otherwise.
        if (data != null && data.size() > 0) {
            if (isRefresh || isFirstComming) {
                mHotComment.clear();
                mComment.clear();
            }
            mHotComment.addAll(data);
        } else {
            if (isRefresh) {
                mHotComment.clear();
                mComment.clear();
            }
        }

        // Example: if the ordinary comments arrived first, isGetNomalData is true and the merge
        // and display happen here; if not, the later ordinary callback does them.
        if (isGetNomalData) {//热点和一般同时回来


            Loger.i(TAG_LOG, TAG_LOG + "AAA-getHotCommentsData-0-" + mComment.size());
            mComment = getCommentData(mHotComment, mNomalComment);
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getHotCommentsData-1-" + mComment.size());
            setData();
        }

    }


    /**
     * 一般评论数据
     *
     * @param data
     */
    @Override
    public void getNomalCommentsData(List<NewsComment.ListEntity> data) {
        // Mirrors getHotCommentsData and also handles load-more pages.
        isGetNomalData = true;
        if (data != null && data.size() > 0) {
            if (isRefresh || isFirstComming) {
                //刷新或者首次进入，清空列表后，添加数据
                mNomalComment.clear();
                mComment.clear();
            }
            mNomalComment.addAll(data);
            // A load-more page is appended to the merged list and passed to the adapter as it is;
            // isGetBottom is cleared so the next answer is not treated as a page.
            if (isGetBottom) {//上拉加载更多数据才需更新此个列表

                Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-isGetBottom-" + isGetBottom);
                isGetBottom = false;
                mComment.addAll(data);
                detailTopicDiscussCommentListAdapter.setNomalData(data);
            }
        } else {
            if (isRefresh) {
                mNomalComment.clear();
                mComment.clear();
            }

        }

        // Ends the pull-to-refresh indicator only for refresh answers.
        if (isRefresh) {

            lvTopicDiscussContent.onRefreshComplete();
        }

        // After load-more, isGetHotData is false, so no merge happens and the appended page stays
        // as it is.
        if (isGetHotData) {//热点和一般同时回来


            Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-0-" + mComment.size());
            mComment = getCommentData(mHotComment, mNomalComment);
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-1-" + mComment.size());
            setData();
        }
    }

    /**
     * 获取是否有更多的评论数据和获取更多的评论数据开始index
     */
    @Override
    public void setHasMoretData(boolean hasMore, String lastFileId) {
        // The log line prints the old cursor, because it runs before the assignment.
        Loger.i(TAG_LOG, TAG_LOG + "AAA-setHasMoretData-hasMore-" + hasMore + "，lastFileId：" + this.lastFileId);
        this.hasMore = hasMore;
        this.lastFileId = lastFileId;

        // The footer is shown while more pages exist and removed on the last one.
        addFootViewForListView(hasMore);
    }


    /**
     * Marks the first hot comments as hot and puts them ahead of all ordinary comments. It also
     * resets both arrival flags and ends the first-load state.
     */
    private ArrayList<NewsComment.ListEntity> getCommentData(ArrayList<NewsComment.ListEntity> mHotData, ArrayList<NewsComment.ListEntity> mNomalData) {

        Loger.i(TAG_LOG, TAG_LOG + "AAA-getCommentData-0-" + mComment.size());

        isGetNomalData = false;
        isGetHotData = false;
        if (isFirstComming) {
            isFirstComming = false;
        }

        ArrayList<NewsComment.ListEntity> listItems = new ArrayList<>();
        if (mHotData != null && mHotData.size() > 0) {


            // Clamped to the number of hot comments returned: with 3 wanted and 2 returned, 2 are
            // shown. Each load starts again from 3. An empty hot list sets it to 0.
            showHotCount = 3 <= mHotData.size() ? 3 : mHotData.size();
            // Example: 5 hot and 12 ordinary comments give 3 hot plus 12 = 15 items, with
            // showHotCount 3.
            for (int i = 0; i < showHotCount; i++) {
                mHotData.get(i).setIsHotComment(true);

                listItems.add(mHotData.get(i));
            }


        } else {
            // With no hot comments, the adapter is told 0 hot rows.
            showHotCount = 0;
        }

        // Ordinary comments are copied into the new list; the buffers themselves are not cleared
        // here.
        if (mNomalData != null && mNomalData.size() > 0) {

            listItems.addAll(mNomalData);

        }
        return listItems;
    }

    private void setData() {

        // Closes this load cycle, so later answers are handled as non-refresh.
        isGetNomalData = false;
        isGetHotData = false;
        isRefresh = false;
        // A non-empty list hides the no-data text and hands the list and hot count to the adapter.
        if (mComment.size() > 0) {
            Loger.i(TAG_LOG, TAG_LOG + ":mCommentData:" + mComment.size());
            tvNoData.setVisibility(View.GONE);
            // Hot rows count toward the threshold: 3 hot plus 7 ordinary comments are 10 items,
            // which is enough for the footer.
            if (mComment.size() >= ReflashNum) {
                addFootViewForListView(true);
            }
            detailTopicDiscussCommentListAdapter.setData(mComment, showHotCount);
        } else {
            //没有数据
            detailTopicDiscussCommentListAdapter.clearData();
            // An empty list clears the adapter, removes the footer and shows the no-data text in
            // the header.
            addFootViewForListView(false);
            tvNoData.setVisibility(View.VISIBLE);

        }
    }

    public void initFooterView() {
        // Created once in initView and reused for every add and remove.
        footerView = new FooterView(mContext);
        footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
        footerView.setGravity(Gravity.CENTER);
    }


    /**
     * Adds or removes the single footer view. The loading text is reset before any add.
     */
    public void addFootViewForListView(boolean isAddFootView) {
        //如果有更多评论,显示脚注
        if (isAddFootView) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
            // Skips the add when one footer is already there, so repeated calls do not add it
            // twice.
            if (((lvTopicDiscussContent.getFooterViewsCount() == 1)))
                return;
            else
                lvTopicDiscussContent.addFooterView(footerView);
        } else {
            lvTopicDiscussContent.removeFooterView(footerView);
        }

    }



    /**
     * Paging state: hasMore and lastFileId come from setHasMoretData, and rowNumber is set before
     * each load-more request.
     */
    private boolean hasMore = false;
    private String lastFileId = "0";

    private int rowNumber = 0;

    /**
     * The sid string resource is appended as it is after "&", followed by rootID and sourceType.
     */
    public String getHotCommentDataUrl(String rootID, int sourceType) {


        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://h5.readerapp.example/api/getHotComments?")
                .append("&").append(getResources().getString(R.string.sid))
                .append("&rootID=").append(rootID)
                .append("&sourceType=").append(sourceType);
        return urlBuilder.toString();

    }

    /**
     * Same as the hot URL, plus the paging cursor lastFileID and rowNumber.
     */
    public String getGeneralCommentDataUrl(String rootId, int sourceType, String lastFileId, int rowNumber) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://h5.readerapp.example/api/getComments?")
                .append("&").append(getResources().getString(R.string.sid))
                .append("&rootID=").append(rootId)
                .append("&sourceType=").append(sourceType)
                .append("&lastFileID=").append(lastFileId)
                .append("&rowNumber=").append(rowNumber);
        return urlBuilder.toString();

    }


    /**
     * The event is sticky, so a subscriber that registers later still receives it. It is sent only
     * if a praise or comment happened and a discussion was loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isUpdateCount && topicDiscussContentResponse != null) {
            EventBus.getDefault().postSticky(new MessageEvent.TopicDataMessageEvent(discussID, countPraise, commentCount));

        }
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }


}
