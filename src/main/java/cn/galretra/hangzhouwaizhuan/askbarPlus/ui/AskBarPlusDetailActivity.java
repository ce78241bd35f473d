/*
 * Shows one ask-bar column: a collapsing header with the cover image, author info and follow
 * controls, and a paged list of questions below it. initView builds the list with an inflated
 * author header and picks the theme colour; initData loads the images, asks the presenter for the
 * column info and attaches the click handlers. The presenter answers through the view callbacks:
 * getAskBarPlusBaseInfo fills the header and decides whether asking is open,
 * getAskBarPlusQuestionListData replaces or appends pages, and followResult and priaseResult
 * update follow and praise state. The flags isRefresh, isLoadMore, pageNum, isFolowOpt and
 * isCommitFollow are shared between the handlers and those callbacks, and each must be set before
 * the request it describes. EventBus subscriptions, registered in initView and dropped in
 * onDestroy, bring in the blurred cover, praise counts and reload requests from other screens.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.adapter.DetailAskBarPlusQuestionRVListAdapter;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;
import cn.galretra.hangzhouwaizhuan.askbarPlus.presenter.DetailAskBarPlusPresenterIml;
import cn.galretra.hangzhouwaizhuan.base.AskBarBaseActivity;
import cn.galretra.hangzhouwaizhuan.common.FastBlur;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.PriaseView;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.DetailAskBarPlusView;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.view.SelfadaptionImageView;
import cn.galretra.hangzhouwaizhuan.widget.ExpandableTextView;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AskBarPlusDetailActivity extends AskBarBaseActivity implements AppBarLayout.OnOffsetChangedListener, DetailAskBarPlusView, PriaseView {


    /**
     * These are filled by the generated binder from the activity layout; they are package-visible
     * so it can assign them directly, and it nulls them again on unbind.
     */
    Toolbar askbarPlusToolbar;
    AppBarLayout appbarLayoutAskbarPlus;
    CollapsingToolbarLayout collapsingAskbarPlus;
    RelativeLayout rlAskBarPlusTopInfo;
    SelfadaptionImageView imgAskbarPlusDetailTopImg;
    TextView tvAskBarPlusTitle;
    TextView tvAskbarPlusToolbarTitle;
    CircleImageView roungImgAskbarPlusPhoto;
    ImageView imgAskbarPlusDetailToobarTopImg;
    XRecyclerView lvAskbarPlus1uestionList;
    TextView tvAskbarPlusFollowNum;
    TextView tvAskbarPlusIsFollow;
    RippleView rvAskbarPlusIsFollow;

    TextView edtAskbarPlusInputAsk;
    View llDetailBack;
    View imgBtnDetailShare;


    /**
     * Marks that the next list response replaces the list from page 0;
     * getAskBarPlusQuestionListData reads it and then clears it.
     */
    private boolean isRefresh = false;
    /**
     * Besides marking a load-more request, true means the last page came back non-empty, so
     * onLoadMore only sends a request while more pages may exist.
     */
    private boolean isLoadMore = false;

    private String aid;
    private String uid;
    private String newsTitle;
    private String columnFullName;
    private String askbarTime;
    private String imageTopPathUrl;
    private String imageAuthorPathUrl;

    /**
     * Together with intNum, this makes onOffsetChanged ignore its first two callbacks. intNum
     * stops at 3, so it never grows further.
     */
    private boolean isFirstIn = true;
    private int intNum = 0;
    private boolean isFollow = false;
    /**
     * Zero-based page for the next question request. It advances only when a page comes back
     * non-empty and is reset to 0 on every refresh.
     */
    private int pageNum = 0;
    /**
     * True while a follow request was started automatically by commitAnswerSucess, so followResult
     * shows no toast for it.
     */
    private boolean isCommitFollow = false;

    private DetailAskBarPlusQuestionRVListAdapter detailAskBarPlusQuestionRVListAdapter;
    private ArrayList<AskBarPlusQuestListResponse.ListEntity> listEntityList = new ArrayList<>();
    /**
     * Decides whether the ask input is shown; getAskBarPlusBaseInfo sets it from the publish
     * status and the time window.
     */
    private boolean isAsk = false;
    /**
     * The last column info received. It is null until the first response, and the ask and
     * question-click handlers read its model.
     */
    private AskBarPlusMainInfoResponse askBarPlusMainInfoResponse;
    /**
     * The theme colour chosen in initView, reused for the loading spinner, the ripple and the
     * views styled in getAskBarPlusBaseInfo.
     */
    private int dialogColor;

    /**
     * Set when a follow or unfollow request is sent and cleared in followResult, so taps in
     * between are ignored.
     */
    private boolean isFolowOpt = false;
    private String authorID;

    /**
     * The author header added to the question list. Its text views are found by id in initView
     * rather than by the binder.
     */
    private View headerView;
    TextView tvAskbarPlusAuthorName;
    TextView tvAskbarPlusAuthorJob;
    ExpandableTextView tvAskbarPlusAuthorDes;
    TextView tvAskbarPlusQuestionNum;
    TextView tvAskbarPlusQuestionStatus;
    /**
     * Casts the application context, so the application object must be a ThemeData or construction
     * of the activity fails.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected void getCommentBundleExtras(Bundle bundle) {
        // news_id is read as an int with a default of 0 and turned into a string, so a missing id
        // becomes "0" for every request and share link.
        aid = bundle.getInt("news_id", 0) + "";
        newsTitle = bundle.getString("news_title");
        columnFullName = bundle.getString("columnFullName");
        askbarTime = bundle.getString("askbar_time");
        imageTopPathUrl = bundle.getString("imageTopPathUrl");
        imageAuthorPathUrl = bundle.getString("imageAuthorPathUrl");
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
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_askbar_plus_detail;
    }

    @Override
    protected void updataCommentList(boolean update) {

    }
    private int topImageHeight = 0;
    private int topImageHeightPx = 0;
    @Override
    public void setContentView(int layoutResID) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // After LOLLIPOP not translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Then call setStatusBarColor.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.setContentView(layoutResID);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes uid on every resume, so a login done on another screen is picked up before the
        // next load-more request, which passes uid.
        if (getAccountInfo() != null) {
            uid = getAccountInfo().getUid() + "";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        // Registering here means sticky events may be delivered at once, before initData has
        // created the presenter; the subscribers check for a null presenter for that reason.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        // Inflated with a null parent because the list, not this call, attaches it as a header.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.activity_askbar_plus_detail_author_info, null);
        tvAskbarPlusAuthorName = ButterKnife.findById(headerView, R.id.tv_askbar_plus_author_name);
        tvAskbarPlusAuthorJob = ButterKnife.findById(headerView, R.id.tv_askbar_plus_author_job);
        tvAskbarPlusAuthorDes = ButterKnife.findById(headerView, R.id.tv_askbar_plus_author_des);
        tvAskbarPlusQuestionNum = ButterKnife.findById(headerView, R.id.tv_askbar_plus_question_num);
        tvAskbarPlusQuestionStatus = ButterKnife.findById(headerView, R.id.tv_askbar_plus_question_status);


        // The author header sits above the questions, so item click positions include extra rows
        // (see onItemClick).
        lvAskbarPlus1uestionList.addHeaderView(headerView);
        lvAskbarPlus1uestionList.setRefreshProgressStyle(22);
        lvAskbarPlus1uestionList.setLoadingMoreProgressStyle(22);
        detailAskBarPlusQuestionRVListAdapter = new DetailAskBarPlusQuestionRVListAdapter(mContext, AskBarPlusDetailActivity.this, listEntityList);
        lvAskbarPlus1uestionList.setCurrentColumnID(aid);
        lvAskbarPlus1uestionList.setAdapter(detailAskBarPlusQuestionRVListAdapter);
        lvAskbarPlus1uestionList.setLayoutManager(new LinearLayoutManager(this));
        lvAskbarPlus1uestionList.setNestedScrollingEnabled(true);
        // From here on every collapse or expand step calls onOffsetChanged. The toolbar starts
        // fully transparent and is faded in there.
        appbarLayoutAskbarPlus.addOnOffsetChangedListener(this);
        askbarPlusToolbar.setAlpha(0);
        // themeGray 1 uses grey, 0 parses themeColor, and any other value falls back to
        // theme_color.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        lvAskbarPlus1uestionList.setLoadingColor(dialogColor);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of calling the superclass back handling; the back
        // area's click handler routes here too.
        finish();
    }

    @Override
    protected void initData() {
        Loger.i(TAG_LOG, TAG_LOG + ",imageTopPath:" + imageTopPathUrl);
        // Images load only for non-blank URLs, and in grey theme mode each image also gets a grey
        // filter.
        if (!StringUtils.isBlank(imageTopPathUrl)) {
            Glide.with(mContext).load(imageTopPathUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imgAskbarPlusDetailTopImg);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imgAskbarPlusDetailTopImg);
            }
        }
        if (!StringUtils.isBlank(imageAuthorPathUrl)) {
            Glide.with(mContext).load(imageAuthorPathUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(roungImgAskbarPlusPhoto);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(roungImgAskbarPlusPhoto);
            }
        }
        // The presenter is created here, after initView. The first main-info request passes page 0
        // and an empty uid string when no account is signed in.
        detailAskBarPlusPresenterIml = new DetailAskBarPlusPresenterIml(AskBarPlusDetailActivity.this);
        detailAskBarPlusPresenterIml.getAskBarMainInfo(aid, (getAccountInfo() != null ? getAccountInfo().getUid() + "" : ""), pageNum + "");


        llDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rvAskbarPlusIsFollow.setRippleColor(dialogColor,0);
        tvAskbarPlusIsFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeated taps, then isFolowOpt blocks a second request until
                // followResult answers.
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                if (!isFolowOpt) {
                    if (ReaderApplication.getInstace().isLogins) {
                        uid = getAccountInfo().getUid() + "";
                        isCommitFollow = false;
                        if (detailAskBarPlusPresenterIml != null) {
                            isFolowOpt = true;
                            // Sends 1 to follow when not yet following and 0 to unfollow.
                            // isCommitFollow was cleared just above so that this manual request
                            // shows its toast.
                            detailAskBarPlusPresenterIml.setAskFollow(uid, aid + "", authorID + "", (!isFollow ? 1 : 0));
                        }
                    } else {
                        // When nobody is logged in, opens the login screen flagged as coming from
                        // the ask bar and tells the user to log in.
                        Intent intent = new Intent(mContext, NewLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isAskBarLogin", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                    }
                }

            }
        });

        edtAskbarPlusInputAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (readApp.isLogins) {

                    // When the isMustBingPhone resource equals "1" and a user with a uType above 0
                    // has no mobile number, the user is sent to bind one and the ask dialog is not
                    // shown.
                    if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intent.putExtras(bundle);
                        intent.setClass(AskBarPlusDetailActivity.this, NewRegisterActivity2.class);
                        startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                        return;
                    }
                    // A tap before the column info arrives does nothing, because the dialog needs
                    // the title, publish status and aid from the stored model.
                    if (askBarPlusMainInfoResponse != null) {
                        uid = getAccountInfo().getUid() + "";
                        showAskBarQuestionCommit(askBarPlusMainInfoResponse.getModel().getTitle(), askBarPlusMainInfoResponse.getModel().getPublishStatus() + "", askBarPlusMainInfoResponse.getModel().getAid() + "", uid, AskBarPlusDetailActivity.this);
                        mAskBarMyBottomSheetDialog.show();
                    }


                } else {
                    intent.setClass(AskBarPlusDetailActivity.this, NewLoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                }

            }
        });

        lvAskbarPlus1uestionList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 0 and reloads the column info, so the header
                // is refreshed as well.
                isRefresh = true;
                isLoadMore = false;
                pageNum = 0;
                detailAskBarPlusPresenterIml.getAskBarMainInfo(aid, (getAccountInfo() != null ? getAccountInfo().getUid() + "" : ""), pageNum + "");
            }

            @Override
            public void onLoadMore() {

                // isLoadMore is true only after a non-empty page, so once an empty page has
                // arrived further scrolling sends no request.
                if (isLoadMore) {
                    isRefresh = false;
                    isLoadMore = true;
                    detailAskBarPlusPresenterIml.getAskBarQuestListData(aid, uid, pageNum + "");
                }
            }
        });

        detailAskBarPlusQuestionRVListAdapter.setOnItemClickListener(new DetailAskBarPlusQuestionRVListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Loger.i(TAG_LOG, TAG_LOG + "-listEntity-0-position:" + position);
                // The reported position runs two rows ahead of listEntityList, so position 2 maps
                // to the first question and 3 to the second.
                AskBarPlusQuestListResponse.ListEntity listEntity = listEntityList.get(position - 2);
                Loger.i(TAG_LOG, TAG_LOG + "-listEntity-1-position:" + listEntity.getContent());
                // Only answered questions open the question detail screen; a tap on an unanswered
                // one is ignored.
                if (!StringUtils.isBlank(listEntity.getAnswerContent())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("askbar_aid", aid);
                    bundle.putSerializable("askbar_question", listEntity);
                    bundle.putInt("askbar_author_id", askBarPlusMainInfoResponse.getModel().getAuthorID());
                    bundle.putString("askbar_top_img", askBarPlusMainInfoResponse.getModel().getImgUrl());
                    bundle.putString("askbar_title", askBarPlusMainInfoResponse.getModel().getTitle());
                    bundle.putString("askbar_question_qid", String.valueOf(listEntity.getQid()));
                    intent.putExtras(bundle);
                    intent.setClass(mContext, AskBarPlusQuestionDetailActivity.class);
                    startActivity(intent);
                }
            }
        });

        imgBtnDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareShowAskPlus();
            }
        });

        // Tapping the toolbar scrolls the list to the top and re-expands the header with
        // animation.
        askbarPlusToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lvAskbarPlus1uestionList.smoothScrollToPosition(0);
                appbarLayoutAskbarPlus.setExpanded(true, true);
            }
        });
    }

    /**
     * Tracks which band the app bar offset is in, so onOffsetChanged applies its alpha resets only
     * when the band changes.
     */
    private enum CollapsingToolbarLayoutState {
        /**
         * 展开状态
         */
        EXPANDED,
        /**
         * 折叠状态
         */
        COLLAPSED,
        /**
         * 中间状态
         */
        INTERNEDIATE
    }

    /**
     * Starts null, so the first handled callback at offset 0 still enters EXPANDED and resets the
     * alphas.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The counter stops at 3. Calls 1 and 2 return early, the second one also clearing
        // isFirstIn, so offsets are handled from the third call onward.
        if (intNum < 3) {
            intNum++;
        }
        if (isFirstIn) {
            if (intNum == 2) {
                isFirstIn = !isFirstIn;
            }
            return;
        }

        // Alpha is split at half the scroll range. With a range of 600, maxScroll is 300: offset
        // -450 gives percentage (450-300)/300 = 0.5, so toolbar alpha 0.5 and top info alpha 0.5;
        // offset -150 gives title alpha (300-150)/300 = 0.5.
        int maxScroll = appBarLayout.getTotalScrollRange() / 2;
        int currentScroll = Math.abs(i);
        if (currentScroll >= maxScroll) {
            float percentage = 1.0f * (currentScroll - maxScroll) / maxScroll;
            askbarPlusToolbar.setAlpha(percentage);
            rlAskBarPlusTopInfo.setAlpha(1 - percentage);
            Loger.i(TAG_LOG, TAG_LOG + "-onOffsetChanged--percentage-1--percentage," + (1 - percentage));
        } else {
            float percentage = 1.0f * (maxScroll - currentScroll) / maxScroll;
            tvAskBarPlusTitle.setAlpha(percentage);
        }
        //拉出来了
        if (i == 0) {
            if (state != CollapsingToolbarLayoutState.EXPANDED) {
                state = CollapsingToolbarLayoutState.EXPANDED; //修改状态标记为展开
                rlAskBarPlusTopInfo.setAlpha(1);
                tvAskBarPlusTitle.setAlpha(1);
                askbarPlusToolbar.setAlpha(0);

            }
        } else if (Math.abs(i) >= ((appBarLayout.getTotalScrollRange() / 2) - DisplayUtil.dip2px(mContext, 20))) {
            // COLLAPSED begins 20dp before the half-way point. For example, with a range of 600
            // and 20dp equal to 60px, the threshold is 240px.
            if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                state = CollapsingToolbarLayoutState.COLLAPSED; //修改状态标记为折叠
            }
        } else {   //设置中间状态
            if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                // Coming back from COLLAPSED restores the top info block and hides the big title
                // for this step; later offsets below the half-way point fade the title back in.
                if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                    rlAskBarPlusTopInfo.setAlpha(1);
                    tvAskBarPlusTitle.setAlpha(0);
                }
                state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
            }
        }
        // AppBarLayout offsets are 0 when fully expanded and negative when scrolled, so
        // pull-to-refresh works only while the header is fully open.
        if (i >= 0) {
            lvAskbarPlus1uestionList.setPullRefreshEnabled(true);
        } else {
            lvAskbarPlus1uestionList.setPullRefreshEnabled(false);
        }
    }


    public void shareShowAskPlus() {
        String imageUrl = !StringUtils.isBlank(imageTopPathUrl) || !StringUtils.isBlank(imageTopPathUrl) ? imageTopPathUrl : "";
        // The link is the header URL plus the column path, with aid and the post_sid resource
        // joined by an underscore.
        String articeUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/askPlusColumn?newsid=" + aid + "_" + getResources().getString(R.string.post_sid);
        String subject = getResources().getString(R.string.share_left_text) + getResources().getString(R.string.app_name) + getResources().getString(R.string.share_right_text);
        // Nothing is shared when the title taken from the launch extras is blank.
        if (StringUtils.isBlank(newsTitle) || StringUtils.isBlank(articeUrl)) {
            return;
        }
        ShareAndBusnessUtils.getInstance(mContext).setBusnessParames(columnFullName, aid + "", "0","3");
        ShareAndBusnessUtils.getInstance(mContext).showShare(subject, newsTitle, "", imageUrl, articeUrl, null);
    }

    @Override
    public void getAskBarPlusBaseInfo(AskBarPlusMainInfoResponse askBarPlusMainInfoResponse) {
        // A missing response or model is ignored, leaving the previous header and stored response
        // in place.
        if (askBarPlusMainInfoResponse == null || askBarPlusMainInfoResponse.getModel() == null) {
            return;
        }
        // Kept for the ask dialog and question clicks, which read its model.
        this.askBarPlusMainInfoResponse = askBarPlusMainInfoResponse;
        tvAskBarPlusTitle.setText(askBarPlusMainInfoResponse.getModel().getTitle());
        tvAskbarPlusToolbarTitle.setText(askBarPlusMainInfoResponse.getModel().getTitle());
        tvAskbarPlusFollowNum.setText(getResources().getString(R.string.askbar_follow_flag, String.valueOf(askBarPlusMainInfoResponse.getModel().getInterestCount())));
        // dialogColor, set from the theme in initViewsAndEvents, colours the follow button, scrims
        // and share icon.
        tvAskbarPlusFollowNum.setTextColor(dialogColor);

        // Two shapes with a 4px corner radius share a 1px theme-coloured border, one outlined and
        // one filled. BitmapUtil combines them into a state drawable with the outlined one given
        // first, and the text colour list pairs the theme colour with white in the same order.
        GradientDrawable shape_pressed = new GradientDrawable();
        shape_pressed.setCornerRadius(4.0f);
        shape_pressed.setStroke(1, dialogColor);

        GradientDrawable shape_normal = new GradientDrawable();
        shape_normal.setColor(dialogColor);
        shape_normal.setCornerRadius(4.0f);
        shape_normal.setStroke(1, dialogColor);

        tvAskbarPlusIsFollow.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, shape_pressed, shape_normal, shape_normal, shape_normal));
        tvAskbarPlusIsFollow.setTextColor(BitmapUtil.createColorStateList(dialogColor, getResources().getColor(R.color.white), getResources().getColor(R.color.white), getResources().getColor(R.color.white)));

        collapsingAskbarPlus.setContentScrimColor(dialogColor);
        collapsingAskbarPlus.setStatusBarScrimColor(dialogColor);

        // The share icon is tinted with the theme colour and combined with the untinted icon into
        // a state drawable, the untinted one given first.
        Bitmap bitmapShare = BitmapUtil.drawableToBitmap3(this.getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal));
        Bitmap bitmapShare1 = BitmapUtil.tintBitmap(bitmapShare, dialogColor);
        Drawable drawableShare1 = new BitmapDrawable(bitmapShare1);
        Drawable drawableShare2 = this.getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal);
        Drawable drawableShare = BitmapUtil.addStateDrawable1(mContext, drawableShare2, drawableShare1, drawableShare1, drawableShare1);
        imgBtnDetailShare.setBackgroundDrawable(drawableShare);

        // Empty author fields hide their views rather than leaving blank lines.
        if (!StringUtils.isBlank(askBarPlusMainInfoResponse.getModel().getAuthorName())) {
            tvAskbarPlusAuthorName.setText(askBarPlusMainInfoResponse.getModel().getAuthorName());
        }else{
            tvAskbarPlusAuthorName.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlank(askBarPlusMainInfoResponse.getModel().getAuthorTitle())) {
            tvAskbarPlusAuthorJob.setText(askBarPlusMainInfoResponse.getModel().getAuthorTitle());
        }else{
            tvAskbarPlusAuthorJob.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlank(askBarPlusMainInfoResponse.getModel().getAuthorDesc())) {
            tvAskbarPlusAuthorDes.setText(askBarPlusMainInfoResponse.getModel().getAuthorDesc());
        }else{
            tvAskbarPlusAuthorDes.setVisibility(View.GONE);
        }
        Loger.i(TAG_LOG, TAG_LOG + "-getAskCount:" + askBarPlusMainInfoResponse.getModel().getAskCount() + "个提问");
        tvAskbarPlusQuestionNum.setText(getResources().getString(R.string.askbar_questions_count, askBarPlusMainInfoResponse.getModel().getAskCount()));

        // The followed label is shown only when isFollow equals 1; any other value shows the
        // follow prompt.
        tvAskbarPlusIsFollow.setText(askBarPlusMainInfoResponse.getModel().getIsFollow() == 1 ? getResources().getString(R.string.askbar_followed) : getResources().getString(R.string.askbar_follow));
        // Publish status 3 closes asking regardless of the dates.
        if (askBarPlusMainInfoResponse.getModel().getPublishStatus() == 3) {
            String showText = getResources().getString(R.string.askbar_question_end);
            tvAskbarPlusQuestionStatus.setText(showText);
            isAsk = false;
            edtAskbarPlusInputAsk.setVisibility(isAsk ? View.VISIBLE : View.GONE);
        } else {
            // Otherwise, whether asking is open is decided by comparing now with the begin and end
            // times, all parsed with the same pattern.
            Date currentDate = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
            Date beginDate = DateUtils.str2Date(askBarPlusMainInfoResponse.getModel().getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            Date endDate = DateUtils.str2Date(askBarPlusMainInfoResponse.getModel().getEndTime(), "yyyy-MM-dd HH:mm:ss");
            // Input visibility changes only when both times parse; if either is null, the previous
            // visibility stays.
            if (beginDate != null && endDate != null) {
                // Asking is open only strictly between begin and end. For example, with begin
                // 10:00 and end 12:00, 09:00 is not started, 11:00 is open and 13:00 is ended. At
                // exactly 10:00 or 12:00 no branch matches and isAsk keeps its previous value, as
                // it also does when end is not after begin.
                if (endDate.after(beginDate)) {
                    if (currentDate.before(beginDate)) {
                        String timeforamt = DateUtils.compressDataTimeForAskBar(currentDate, beginDate);
                        String showText = getResources().getString(R.string.askbar_question_no_start) + " , " + askbarTime;
                        tvAskbarPlusQuestionStatus.setText(showText);
                        isAsk = false;
                    } else if (currentDate.after(beginDate) && currentDate.before(endDate)) {
                        String timeforamt = DateUtils.compressDataTimeForAskBar(currentDate, endDate);
                        String showText = getResources().getString(R.string.askbar_question_staring) + " , " + askbarTime;
                        tvAskbarPlusQuestionStatus.setText(showText);
                        isAsk = true;
                    } else if (currentDate.after(endDate)) {
                        String timeforamt = DateUtils.compressDataTimeForAskBar(currentDate, endDate);
                        String showText = getResources().getString(R.string.askbar_question_end);
                        tvAskbarPlusQuestionStatus.setText(showText);
                        isAsk = false;
                    }
                }
                edtAskbarPlusInputAsk.setVisibility(isAsk ? View.VISIBLE : View.GONE);
            }
        }
        // Follow state and author id are stored last; the follow click and commitAnswerSucess send
        // them with setAskFollow.
        this.isFollow = (askBarPlusMainInfoResponse.getModel().getIsFollow() == 1);
        this.authorID = askBarPlusMainInfoResponse.getModel().getAuthorID() + "";
    }



    @Override
    public void getAskBarPlusQuestionListData(AskBarPlusQuestListResponse askBarPlusQuestListResponse) {
        ArrayList<AskBarPlusQuestListResponse.ListEntity> listEntities = askBarPlusQuestListResponse.getList();
        // An empty page ends paging. On a refresh the list is cleared, on a load-more the list is
        // told there is no more, and isLoadMore becomes false so onLoadMore stops requesting.
        if (listEntities == null || listEntities.size() < 1) {
            if (isRefresh) {
                listEntityList.clear();
            }
            if (isLoadMore) {
                lvAskbarPlus1uestionList.setNoMore(true);
            }
            isLoadMore = false;
            Loger.i(TAG_LOG, TAG_LOG + "-getAskBarPlusQuestionListData-1-");
        } else {
            // A non-empty page advances pageNum: when page 0 arrives, the next load-more asks for
            // page 1. On a refresh the old rows are cleared before appending.
            pageNum++;
            if (isRefresh) {
                listEntityList.clear();
            }
            if (isLoadMore) {
                lvAskbarPlus1uestionList.loadMoreComplete();
            }
            Loger.i(TAG_LOG, TAG_LOG + "-getAskBarPlusQuestionListData-0-");
            listEntityList.addAll(listEntities);
            isLoadMore = true;
        }
        // The refresh spinner is stopped whether or not rows came back, and isRefresh is then
        // cleared so the next page appends.
        if (isRefresh) {
            lvAskbarPlus1uestionList.refreshComplete();
        }
        detailAskBarPlusQuestionRVListAdapter.notifyDataSetChanged();
        isRefresh = false;
    }

    @Override
    public void followResult(String data, int isFollow) {
        try {
            // The reply is JSON with a success flag; on success it also carries interestCount, and
            // on failure a msg text.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getBoolean("success")) {
                tvAskbarPlusIsFollow.setText(isFollow == 1 ? getResources().getString(R.string.askbar_followed) : getResources().getString(R.string.askbar_follow));
                if (!isCommitFollow) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), isFollow == 1 ? getResources().getString(R.string.askbar_follow_success) : getResources().getString(R.string.askbar_un_follow_success));
                }
                if (askBarPlusMainInfoResponse != null) {
                    // optInt shows 0 when interestCount is missing from the reply.
                    tvAskbarPlusFollowNum.setText(getResources().getString(R.string.askbar_follow_flag, String.valueOf(jsonObject.optInt("interestCount"))));
                }
                this.isFollow = (isFollow == 1);
                //设置标记，刷新我的关注列表
                mCache.put("is_update_my_askbar_follows_list", "1");
                // The sticky event carries aid and the new follow value, so screens that register
                // later still receive the change.
                EventBus.getDefault().postSticky(new MessageEvent.MyAskBarFollowsDataMessageEvent(true, aid, isFollow));
            } else {
                if (!isCommitFollow) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), (isFollow == 1 ? getResources().getString(R.string.askbar_follow_fail) : getResources().getString(R.string.askbar_un_follow_fail)) + jsonObject.getString("msg"));
                }
            }

        } catch (Exception ex) {
            // An unparsable reply reports the exception text, and automatic follows still stay
            // silent.
            if (!isCommitFollow) {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), (isFollow == 1 ? getResources().getString(R.string.askbar_follow_fail) : getResources().getString(R.string.askbar_un_follow_fail)) + ex.getMessage());
            }
        }
        // Both flags are reset on every path so the follow button accepts taps again.
        isCommitFollow = false;
        isFolowOpt = false;
    }

    /**
     * Loading and error callbacks from the presenter are accepted without any change to the UI.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showException(String errorStr) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Runs on a background thread. The raw bitmap is posted to the UI first; the blur is then
     * computed here, off the main thread, cached under a key that includes aid, and posted to
     * replace the raw image in both the header and the toolbar.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void FastBlur(final MessageEvent.FastBlurMessageEvent fastBlurMessageEvent) {

        runOnUiThread(new Runnable() {
            @Override

            public void run() {
                imgAskbarPlusDetailTopImg.setImageBitmap(fastBlurMessageEvent.blurBitmap);
                imgAskbarPlusDetailToobarTopImg.setImageBitmap(fastBlurMessageEvent.blurBitmap);
            }
        });

        final Bitmap overlay = FastBlur.doBlur(fastBlurMessageEvent.blurBitmap, 3, true);
        mCache.put("askbar_top_img_bitmap" + aid, overlay);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgAskbarPlusDetailTopImg.setImageBitmap(overlay);
                imgAskbarPlusDetailToobarTopImg.setImageBitmap(overlay);
            }
        });
    }

    /**
     * Sticky, so a request posted before this screen registers is still delivered when it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateAskBarData(MessageEvent.AskBarDataMessageEvent data) {

        // updateNotify only redraws rows, while updateNewDataNotify restarts from page 0 and
        // reloads the column info.
        if (data.updateNotify && detailAskBarPlusQuestionRVListAdapter != null) {
            detailAskBarPlusQuestionRVListAdapter.notifyDataSetChanged();
        }
        if (data.updateNewDataNotify) {
            isRefresh = true;
            pageNum = 0;
            // The presenter is still null when a sticky event arrives during the register call in
            // initView, and in that case the reload is skipped.
            if (detailAskBarPlusPresenterIml != null) {
                detailAskBarPlusPresenterIml.getAskBarMainInfo(aid, (getAccountInfo() != null ? getAccountInfo().getUid() + "" : ""), pageNum + "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateAskBarPraise(MessageEvent.TopicPraiseME data) {

        if (data != null) {
            // Finds the question whose qid, as text, equals discussID and copies the new praise
            // count to it; only the first match is changed.
            for (AskBarPlusQuestListResponse.ListEntity qe : listEntityList) {
                if ((qe.getQid() + "").equals(data.discussID)) {
                    qe.setPraiseCount(data.praiseCount);
                    break;
                }
            }

            if (detailAskBarPlusQuestionRVListAdapter != null) {
                detailAskBarPlusQuestionRVListAdapter.notifyDataSetChanged();
            }
            // Removing the sticky event stops it from being delivered again when this or another
            // subscriber registers.
            EventBus.getDefault().removeStickyEvent(data);
        }
    }

    /**
     * After an answer is posted, automatically follows the column if not yet following, with
     * isCommitFollow set to suppress the follow toast, then reloads from page 0.
     */
    @Override
    public void commitAnswerSucess() {
        isRefresh = true;
        pageNum = 0;
        isCommitFollow = true;
        if (!isFollow) {
            uid = getAccountInfo().getUid() + "";
            if (detailAskBarPlusPresenterIml != null) {
                detailAskBarPlusPresenterIml.setAskFollow(uid, aid + "", authorID + "", (!isFollow ? 1 : 0));
            }
        }
        if (detailAskBarPlusPresenterIml != null) {
            detailAskBarPlusPresenterIml.getAskBarMainInfo(aid, (getAccountInfo() != null ? getAccountInfo().getUid() + "" : ""), pageNum + "");
        }
    }

    @Override
    public void priaseResult(String data) {
        // Blank replies are ignored. A reply missing praiseCount or qid throws JSONException,
        // which is caught here and leaves the list as it was.
        if (!StringUtils.isBlank(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int priaseCount = jsonObject.getInt("praiseCount");
                int qid = jsonObject.getInt("qid");
                Loger.i("prise-onSuccess", "prise-onSuccess:" + priaseCount);
                for (AskBarPlusQuestListResponse.ListEntity qe : listEntityList) {
                    if (qe.getQid() == qid) {
                        qe.setPraiseCount(priaseCount);
                        break;
                    }
                }

                detailAskBarPlusQuestionRVListAdapter.notifyDataSetChanged();
            } catch (JSONException e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and dropped, and unregistering balances the register call in
        // initView.
        super.onDestroy();
        if (detailAskBarPlusPresenterIml != null) {
            detailAskBarPlusPresenterIml.detachView();
            detailAskBarPlusPresenterIml = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
