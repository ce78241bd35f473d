/*
 * Shows one topic: a collapsing header with its title, description, follow button, follower count
 * and remaining time, above a pull-to-refresh, load-more list of the topic's discussions. The id
 * and titles come in through getBundleExtras, and initData asks DetailTopicPlusPresenterIml for
 * page 0; its view callbacks setTopicDetailBaseInfo and setTopicDetailDiscussListData fill the
 * header and the list. pageNum, isRefresh and isLoadMore are shared between the list's loading
 * listener and the list callback, and they decide whether a response replaces or extends
 * listEntityList. Following runs through TopicFollowPresenterIml into followResult, and sticky
 * EventBus events from other screens patch counts or trigger a reload.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.PriaseView;
import cn.galretra.hangzhouwaizhuan.common.UploadOSSService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.topicPlus.adapter.DetailTopicRVListAdapter;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.DetailTopicPlusPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.TopicFollowPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.DetailTopicPlusView;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicFollowView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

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

/**
 * 话题 详情 讨论
 */
public class TopicDetailActivity extends BaseActivity implements DetailTopicPlusView, TopicFollowView, PriaseView, AppBarLayout.OnOffsetChangedListener,
         ShowCommitDiscussDialogView.CheckPemission, ShowCommitDiscussDialogView.CommitTopicDiscussSuccessListener {

    /**
     * Filled by TopicDetailActivity$$ViewBinder, which assigns these package-private fields
     * directly. They are null until binding and again after unbind.
     */
    ImageView imgTopicDetailTopImg;
    LinearLayout llTopicDiscussTopInfo;
    TextView tvTopicDetailTitle;
    TextView tvTopicDetailTitleDes;
    TextView tvTopicIsFollow;
    RelativeLayout rlyTopicBottom;
    TypefaceTextViewInCircle tvTopicFollowCount;
    TypefaceTextViewInCircle tvTopicStartEndTime;
    TypefaceTextViewInCircle tvTopicFollowCount2;
    TypefaceTextViewInCircle tvTopicStartEndTime2;
    ImageView imgTopicDetailToobarTopImg;
    TextView tvTopicToolbarTitle;
    Toolbar topicToolbar;
    CollapsingToolbarLayout collapsingTopic;
    AppBarLayout appbarLayoutTopic;
    XRecyclerView lvTopicDiscussList;
    LinearLayout ll_topic_detail_back;
    TypefaceTextViewInCircle edtTopicInputTopic;
    TypefaceTextViewInCircle edtTopicDiscussInputComment;
    View imgBtnDetailShare;


    /**
     * Topic id kept as text. It is built from the int extra news_id, so a missing extra yields
     * "0".
     */
    private String topicID;
    /**
     * Account id used by load-more requests and by the follow and post actions. It is set in
     * onResume and in the click handlers only when an account exists, and it stays null otherwise.
     */
    private String uid;
    /**
     * True from onRefresh or updateMyFollow until the next list callback finishes. While set, it
     * tells setTopicDetailDiscussListData to clear the old items and to call refreshComplete.
     */
    private boolean isRefresh = false;
    /**
     * Doubles as an in-flight guard and an end marker. onLoadMore does nothing while it is true.
     * It is cleared after a non-empty page and set after an empty page, and only onRefresh resets
     * it otherwise.
     */
    private boolean isLoadMore = false;
    private boolean isFirstIn = true;
    private DetailTopicPlusPresenterIml detailTopicPlusPresenterIml;
    private TopicDetailMainInfoResponse topicDetailMainInfoResponse;
    /**
     * Next page number to request. It starts at 0, is reset to 0 on reloads, and is advanced only
     * when a page returns at least one item.
     */
    private int pageNum = 0;
    /**
     * True only when the topic's end time lies after the current time. It decides whether the
     * topic input field is shown.
     */
    private boolean isTopicDiscuss = false;
    private DetailTopicRVListAdapter detailTopicRVListAdapter;
    /**
     * Backing list handed to the adapter in initView. It is cleared, appended to or patched in
     * place, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<TopicDetailDiscussListResponse.ListEntity> listEntityList = new ArrayList<>();
    private String newsTitle;
    private String columnFullName;
    private String imageTopPathUrl;
    private LinearLayoutManager layoutManager;
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;
    /**
     * Starts as null, so the first offset of 0 always counts as a change to EXPANDED and resets
     * the alphas.
     */
    private CollapsingToolbarLayoutState state;// AppBar是否展开
    private TopicFollowPresenterIml topicFollowPresenterIml;
    /**
     * Current follow state, as last reported by the main info or by a successful followResult. The
     * follow click sends 0 when it is true and 1 when it is false.
     */
    private boolean isFollow = false;
    /**
     * Set when a follow request is sent and cleared at the end of followResult. Extra clicks are
     * ignored while a request is pending.
     */
    private boolean isFolowOpt = false;
    private ShowCommitDiscussDialogView.Builder showCommitDiscussDialogView;
    /**
     * Theme color resolved once in initView. It is reused for the loading indicator, the share
     * icon tint and the follow button.
     */
    private int dialogColor;
    /**
     * Application-wide theme settings; the cast needs the application object to implement
     * ThemeData. themeGray 1 selects the grey look, 0 a custom themeColor, and any other value the
     * default theme_color.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected void getBundleExtras(Bundle extras) {
        topicID = extras.getInt("news_id", 0) + "";
        newsTitle = extras.getString("news_title");
        columnFullName = extras.getString("columnFullName");
        imageTopPathUrl = extras.getString("imageTopPathUrl");
    }

    @Override
    public void setContentView(int layoutResID) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect. Both
        // calls run before the layout is inflated, and setStatusBarColor needs API 21, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.setContentView(layoutResID);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy. Sticky events posted earlier are
        // delivered during this call.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        // Falls back from the custom-color mode to the default one when no color is configured, so
        // the parseColor branch below only ever sees a non-blank themeColor. This changes the
        // shared themeData for the whole app.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        }else {
            if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }
        detailTopicRVListAdapter = new DetailTopicRVListAdapter(this, mContext, this, listEntityList);
        lvTopicDiscussList.setAdapter(detailTopicRVListAdapter);//多了header
        lvTopicDiscussList.setRefreshProgressStyle(22);
        lvTopicDiscussList.setLoadingMoreProgressStyle(22);
        //设置布局管理
        layoutManager = new LinearLayoutManager(this);
        lvTopicDiscussList.setLayoutManager(layoutManager);
        lvTopicDiscussList.setNestedScrollingEnabled(true);
        //监听 AppBar 的折叠偏移
        appbarLayoutTopic.addOnOffsetChangedListener(this);

        lvTopicDiscussList.setLoadingColor(dialogColor);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initData() {
        //初始化 sdk 和鉴权信息
        initOSS();
        // Both presenters get this activity as their view. The main-info request goes out right
        // away for page 0, with an empty uid when no account is signed in.
        detailTopicPlusPresenterIml = new DetailTopicPlusPresenterIml(this);
        topicFollowPresenterIml = new TopicFollowPresenterIml(this);
        Loger.i(TAG_LOG, TAG_LOG + "CCCCCCCCCc-0");
        detailTopicPlusPresenterIml.getTopicMainInfo(topicID, getAccountInfo() != null ? (getAccountInfo().getUid() + "") : "", pageNum + "");

        lvTopicDiscussList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down reload starts over at page 0 and marks the response as a refresh, so
                // the existing items are replaced rather than extended. It also clears the
                // load-more guard.
                isRefresh = true;
                isLoadMore = false;
                pageNum = 0;
                detailTopicPlusPresenterIml.getTopicMainInfo(topicID, getAccountInfo() != null ? (getAccountInfo().getUid() + "") : "", pageNum + "");
            }

            @Override
            public void onLoadMore() {
                // Skipped while a page is still loading or after an empty page. For example, after
                // pages 0 and 1 returned items pageNum is 2; if page 2 comes back empty, further
                // scrolls to the bottom do nothing until a refresh.
                if(!isLoadMore){
                    isRefresh = false;
                    isLoadMore = true;
                    // Uses the stored uid rather than reading the account again, and asks only for
                    // the discussion list, not the main info.
                    detailTopicPlusPresenterIml.getTopicDetailDiscussListData(topicID, uid, pageNum + "");
                }
            }
        });

        //关注
        tvTopicIsFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until the main info has arrived, because followResult reads its config
                // and interest count.
                if (topicDetailMainInfoResponse != null) {
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Only one follow request is allowed at a time; isFolowOpt is cleared in
                    // followResult.
                    if (!isFolowOpt) {
                        if(ReaderApplication.getInstace().isLogins){
                            // Phone binding can be required: the isMustBingPhone resource is "1"
                            // and a signed-in account with uType above 0 has no mobile number. In
                            // that case the user is sent to NewRegisterActivity2 in bind-phone
                            // mode instead of following.
                            if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) &&
                                    getResources().getString(R.string.isMustBingPhone).equals("1")) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isBingPhone", true);
                                bundle.putBoolean("isChangePhone", false);
                                intent.putExtras(bundle);
                                intent.setClass(mContext, NewRegisterActivity2.class);
                                startActivity(intent);

                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                            }else{
                                uid = "" + getAccountInfo().getUid();
                                if (topicFollowPresenterIml != null) {
                                    isFolowOpt = true;
                                    // Sends the opposite of the current state: 0 to unfollow when
                                    // isFollow is true, and 1 to follow otherwise.
                                    topicFollowPresenterIml.setTopicFollow(uid, "" + topicID, isFollow ? 0 : 1);
                                }
                            }
                        }else {
                            // When not signed in, this opens the login screen flagged with
                            // isAskBarLogin and shows a prompt instead.
                            Intent intent = new Intent(mContext, NewLoginActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isAskBarLogin", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                        }
                    }
                }
            }
        });

        ll_topic_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topicToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the toolbar jumps the list to the top and animates the app bar open.
                // onOffsetChanged then fades the header back in.
                lvTopicDiscussList.scrollToPosition(0);
                appbarLayoutTopic.setExpanded(true, true);
            }
        });

        edtTopicInputTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Applies the same phone-binding check as the follow button. Otherwise the
                // discussion dialog opens, but only once the main info has loaded, since its
                // config supplies the dialog's talkAbout text.
                if (readApp.isLogins) {
                    if (getAccountInfo()!= null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) &&
                            getResources().getString(R.string.isMustBingPhone).equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intent.putExtras(bundle);
                        intent.setClass(TopicDetailActivity.this, NewRegisterActivity2.class);
                        startActivity(intent);

                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                    }else{
                        if (topicDetailMainInfoResponse != null) {
                            uid = "" + getAccountInfo().getUid();
                            // A new builder is made on each tap and kept in the field, because
                            // checkPemission, onPause and onActivityResult all work on the latest
                            // one. This activity serves as both its permission checker and its
                            // success listener.
                            showCommitDiscussDialogView = new ShowCommitDiscussDialogView.Builder(mContext, TopicDetailActivity.this, TopicDetailActivity.this);
                            showCommitDiscussDialogView.showTopicDiscussCommitView(newsTitle, topicID, topicDetailMainInfoResponse.getConfig().getTalkAbout());
                            showCommitDiscussDialogView.show();
                        }
                    }

                } else {
                    // Unlike the follow button, this login intent carries no extras.
                    intent.setClass(TopicDetailActivity.this, NewLoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                }
            }
        });
        // Builds the share button background from one drawable. BitmapUtil.addStateDrawable1 gets
        // the untinted drawable plus a tinted copy for its three other arguments. The tint is grey
        // in the grey theme and dialogColor otherwise.
        if (themeData.themeGray == 1) {
            Bitmap backImg = BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal));
            backImg = BitmapUtil.tintBitmap(backImg, getResources().getColor(R.color.one_key_grey));
            BitmapDrawable bitmapDrawable = new BitmapDrawable(backImg);
            StateListDrawable iconImg = BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal), bitmapDrawable, bitmapDrawable, bitmapDrawable);
            imgBtnDetailShare.setBackgroundDrawable(iconImg);
        } else {
            Bitmap backImg = BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal));
            backImg = BitmapUtil.tintBitmap(backImg, dialogColor);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(backImg);
            StateListDrawable iconImg = BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal), bitmapDrawable, bitmapDrawable, bitmapDrawable);
            imgBtnDetailShare.setBackgroundDrawable(iconImg);
        }
        imgBtnDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareShowTopicPlus();
            }
        });
        // The toolbar starts fully transparent; onOffsetChanged raises its alpha as the app bar
        // collapses.
        topicToolbar.setAlpha(0);
        //点赞 讨论 详情
        detailTopicRVListAdapter.setOnItemClickListener(new DetailTopicRVListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Loger.i(TAG_LOG, "" + TAG_LOG + "--position---" + position);
                // Adapter positions are one ahead of list indexes because of the header row, so
                // the item is read at index position-1. Position 0 is mapped to 1: position 3
                // reads index 2, and positions 0 and 1 both read index 0.
                position = position - 1 < 0 ? 1 : position;
                TopicDetailDiscussListResponse.ListEntity listEntity = listEntityList.get(position - 1);
                Intent intent = new Intent(mContext, TopicDiscussDetailActivity.class);
                Bundle bundle = new Bundle();
                // The discussion screen gets the topic title and id from the main info, the
                // discussion id, and the whole entity as a Serializable.
                bundle.putString("topicTitle", topicDetailMainInfoResponse.getTitle());
                bundle.putString("topicID", "" + topicDetailMainInfoResponse.getTopicID());
                bundle.putInt("discussID", listEntity.getDiscussID());
                bundle.putString("newsTitle", newsTitle);
                bundle.putString("columnFullName", columnFullName);
                bundle.putSerializable("topicEntity", listEntity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void initOSS() {
        // Starts the upload service setup asynchronously. Both outcomes are only logged, and the
        // screen does not wait for the result.
        UploadOSSService.getInstance().initialized(new CallBackListener<Boolean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Boolean object) {
                Loger.i(TAG_LOG, TAG_LOG + "-UploadOSSService-initialized-onSuccess-" + object);
            }

            @Override
            public void onFail(Boolean object) {
                Loger.i(TAG_LOG, TAG_LOG + "-UploadOSSService-initialized-onFail-" + object);
            }
        });
    }

    @Override
    public void checkPemission() {
        // Asks for storage and camera access with the storage rationale string. The outcome goes
        // to the current dialog builder: true when granted, false when denied. This relies on
        // showCommitDiscussDialogView having been created by the input click handler.
        checkPermissions(new PermissionActivity.CheckPermListener() {
                             @Override
                             public void superPermission() {
                                 showCommitDiscussDialogView.selectedImagesForDiscuss(true);
                             }

                             @Override
                             public void onPermissionsDenied() {
                                 showCommitDiscussDialogView.selectedImagesForDiscuss(false);
                             }
                         }, getString(R.string.storage),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
    }

    /**
     * 根据 AppBar 的折叠程度切换头部信息与 Toolbar 的透明度
     *
     * @param appBarLayout
     * @param verticalOffset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Only the second half of the scroll range drives the fade. With a total range of 400 px,
        // showHeight is 200. An offset of -300 gives (300-200)/200 = 0.5, so the header and
        // toolbar are both at half alpha; at -400 the header is gone and the toolbar is opaque.
        // Offsets under 200 change nothing here.
        int showHeight = appBarLayout.getTotalScrollRange() / 2;
        // AppBarLayout reports offsets as zero or negative while collapsing, so the magnitude is
        // used.
        verticalOffset = Math.abs(verticalOffset);
        if (verticalOffset >= showHeight) {
            float percentage = (float) (verticalOffset - showHeight) / (float) showHeight;
            llTopicDiscussTopInfo.setAlpha(1 - percentage);
            tvTopicIsFollow.setAlpha(1 - percentage);
            rlyTopicBottom.setAlpha(1 - percentage);
            topicToolbar.setAlpha(percentage);
            Loger.i(TAG_LOG, TAG_LOG + "-onOffsetChanged--percentage-1--percentage," + (1 - percentage));
        }
        // At full expansion, the header, follow button and bottom row are made fully visible and
        // the toolbar hidden. This happens once per change to EXPANDED.
        if (verticalOffset == 0) {
            if (state != CollapsingToolbarLayoutState.EXPANDED) {
                state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开

                llTopicDiscussTopInfo.setAlpha(1.0f);
                tvTopicIsFollow.setAlpha(1.0f);
                rlyTopicBottom.setAlpha(1.0f);
                topicToolbar.setAlpha(0.0f);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2 - DisplayUtil.dip2px(mContext, 20)) {
            // The collapsed threshold sits 20 dp short of halfway. With a 400 px range and 20 dp =
            // 40 px, offsets of 160 px and more count as COLLAPSED. This branch only records the
            // state and leaves alpha to the fade block above.
            if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
            }
        } else {
            // In the intermediate band, only a change from COLLAPSED touches alpha. The bottom row
            // and toolbar keep whatever the fade block last set.
            if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                    //由折叠变为中间状态时恢复头部信息显示

                    llTopicDiscussTopInfo.setAlpha(1.0f);
                    tvTopicIsFollow.setAlpha(1.0f);
                }
                state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
            }
        }



    }

    /**
     * Expansion states tracked by onOffsetChanged, so that alpha resets are applied only when the
     * state actually changes.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }


    /**
     * 渐变动画显示/隐藏
     *
     * @param v        控件
     * @param duration 时间
     * @param visiable 0是显示，1是隐藏
     */
    public static void startAlphaAnimation(View v, long duration, int visiable) {
        // visiable 0 fades the view from transparent to opaque, and any other value does the
        // reverse. setFillAfter keeps the final alpha after the animation ends.
        AlphaAnimation alphaAnimation = null;
        if (visiable == 0)
            alphaAnimation = new AlphaAnimation(0, 1);
        else
            alphaAnimation = new AlphaAnimation(1, 0);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //更新uID
        if (getAccountInfo() != null) {
            // Re-reads the account on every return, so a login finished on another screen is
            // picked up before the next load-more or action.
            uid = "" + getAccountInfo().getUid();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The discussion dialog is closed whenever the screen pauses, for example when an image
        // picker covers it; onActivityResult shows it again.
        if (showCommitDiscussDialogView != null && showCommitDiscussDialogView.isShowing()) {
            showCommitDiscussDialogView.dismiss();
        }
        Loger.i(TAG_LOG, TAG_LOG + "--AAAA--onPause-");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Loger.i(TAG_LOG, TAG_LOG + "--AAAA--onStop-");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topic_detail;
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
    public void followResult(String result, int followState) {
        // Expects a JSON result with a boolean success field. On success it switches the button
        // text, re-applies the stroke color and shows a toast built with the config attention
        // label. It then moves the local interest count by one (41 becomes 42 on follow, 40 on
        // unfollow) and writes it as the plain number plus the label into both count views.
        try {
            JSONObject object = new JSONObject(result);
            boolean isSuccess = object.getBoolean("success");
            if (isSuccess) {
                tvTopicIsFollow.setText(followState == 1 ? getResources().getString(R.string.topic_followed) : getResources().getString(R.string.topic_follow));
                if (themeData.themeGray == 1) {
                    ((GradientDrawable) tvTopicIsFollow.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                } else {
                    ((GradientDrawable) tvTopicIsFollow.getBackground()).setStroke(1, dialogColor);
                }
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), followState == 1 ? getResources().getString(R.string.topic_follow_success, topicDetailMainInfoResponse.getConfig().getAttention()) :
                        getResources().getString(R.string.topic_un_follow_success, topicDetailMainInfoResponse.getConfig().getAttention()));
                Loger.i(TAG_LOG, TAG_LOG + "--AAAA--followResult-follows-0-" + topicDetailMainInfoResponse.getInterestCount());
                topicDetailMainInfoResponse.setInterestCount(followState == 1 ? topicDetailMainInfoResponse.getInterestCount() + 1 : topicDetailMainInfoResponse.getInterestCount() - 1);
                Loger.i(TAG_LOG, TAG_LOG + "--AAAA--followResult-follows-1-" + topicDetailMainInfoResponse.getInterestCount());
                tvTopicFollowCount.setText(topicDetailMainInfoResponse.getInterestCount() + topicDetailMainInfoResponse.getConfig().getAttention());
                tvTopicFollowCount2.setText(topicDetailMainInfoResponse.getInterestCount() + topicDetailMainInfoResponse.getConfig().getAttention());
                // Keeps isFollow in step for the next click, records in mCache that the follow
                // list needs updating, and posts a sticky follow event. This activity's own
                // UpdateMyDiscuss receives that event on the posting thread and reloads the main
                // info from page 0.
                isFollow = followState == 1;
                mCache.put("is_update_my_topic_follows_list", "1");
                EventBus.getDefault().postSticky(new MessageEvent.MyTopicFollowsDataMessageEvent(true, topicID, followState));
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), followState == 1 ? getResources().getString(R.string.topic_follow_fail, topicDetailMainInfoResponse.getConfig().getAttention()) :
                        getResources().getString(R.string.topic_un_follow_fail, topicDetailMainInfoResponse.getConfig().getAttention()));
            }
        } catch (Exception e) {
            // Any parsing or other exception ends in the failure toast for the requested action.
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), followState == 1 ? getResources().getString(R.string.topic_follow_fail, topicDetailMainInfoResponse.getConfig().getAttention()) :
                    getResources().getString(R.string.topic_un_follow_fail, topicDetailMainInfoResponse.getConfig().getAttention()));
        }
        // Reached on every path, so the follow button accepts clicks again.
        isFolowOpt = false;
    }

    @Override
    public void setTopicDetailBaseInfo(TopicDetailMainInfoResponse baseInfo) {
        // A null response leaves the header as it was. Otherwise the response is stored for the
        // follow and item click handlers.
        if (baseInfo != null) {
            this.topicDetailMainInfoResponse = baseInfo;
            tvTopicDetailTitle.setText(baseInfo.getTitle());
            tvTopicToolbarTitle.setText(baseInfo.getTitle());
            tvTopicDetailTitleDes.setText(baseInfo.getDescription());
            // The label text comes from the server config: hasAttention when already followed,
            // attention otherwise. The button's stroke and fill both take the theme color.
            tvTopicIsFollow.setText(baseInfo.getIsFollow() == 1 ? baseInfo.getConfig().getHasAttention() : baseInfo.getConfig().getAttention());
            if (themeData.themeGray == 1) {
                ((GradientDrawable) tvTopicIsFollow.getBackground()).setStroke(1, getResources().getColor(R.color.one_key_grey));
                ((GradientDrawable) tvTopicIsFollow.getBackground()).setColor(getResources().getColor(R.color.one_key_grey));
            } else {
                ((GradientDrawable) tvTopicIsFollow.getBackground()).setStroke(1, dialogColor);
                ((GradientDrawable) tvTopicIsFollow.getBackground()).setColor(dialogColor);
            }
            // Counts above 9999 are capped: 12000 shows as "9999+" followed by the label, while
            // 500 shows as "500" and the label. The label is the config attention value when it is
            // non-null and non-empty, and the topic_follow string otherwise.
            if (baseInfo.getInterestCount() > 9999) {
                tvTopicFollowCount.setText("9999+" + ((baseInfo.getConfig() != null && baseInfo.getConfig().getAttention() != null && !baseInfo.getConfig().getAttention().equals("")) ? baseInfo.getConfig().getAttention() : mContext.getResources().getString(R.string.topic_follow)) + "");
                tvTopicFollowCount2.setText("9999+" + ((baseInfo.getConfig() != null && baseInfo.getConfig().getAttention() != null && !baseInfo.getConfig().getAttention().equals("")) ? baseInfo.getConfig().getAttention() : mContext.getResources().getString(R.string.topic_follow)) + "");
            } else {
                tvTopicFollowCount.setText(baseInfo.getInterestCount() + ((baseInfo.getConfig() != null && baseInfo.getConfig().getAttention() != null && !baseInfo.getConfig().getAttention().equals("")) ? baseInfo.getConfig().getAttention() : mContext.getResources().getString(R.string.topic_follow)) + "");
                tvTopicFollowCount2.setText(baseInfo.getInterestCount() + ((baseInfo.getConfig() != null && baseInfo.getConfig().getAttention() != null && !baseInfo.getConfig().getAttention().equals("")) ? baseInfo.getConfig().getAttention() : mContext.getResources().getString(R.string.topic_follow)) + "");
            }
            edtTopicInputTopic.setText(baseInfo.getConfig().getTalkAbout());
            // The current time is formatted and parsed with the same pattern as the end time. If
            // str2Date gives null for the end time, or the two times are equal, neither the time
            // text nor isTopicDiscuss changes.
            String currentTime = DateUtils.getCurrentTime();
            Date currentTimeDate = DateUtils.str2Date(currentTime, "yyyy-MM-dd HH:mm:ss");
            Date endTimeDate = DateUtils.str2Date(baseInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            if (endTimeDate != null) {
                if (currentTimeDate.before(endTimeDate)) {
                    // While the topic is open, the remaining-time text fills both time views. A
                    // blank result leaves them unchanged, but the topic still counts as open.
                    String time = DateUtils.compressDataTimeForTopic(currentTimeDate, endTimeDate);
                    if (!StringUtils.isBlank(time)) {
                        tvTopicStartEndTime.setText(getResources().getString(R.string.topic_end_time, time));
                        tvTopicStartEndTime2.setText(getResources().getString(R.string.topic_end_time, time));
                    }
                    isTopicDiscuss = true;
                } else if (currentTimeDate.after(endTimeDate)) {//已结束
                    DateUtils.compressDataTimeForAskBar(currentTimeDate, endTimeDate);
                    tvTopicStartEndTime.setText(getResources().getString(R.string.topic_info_close));
                    tvTopicStartEndTime2.setText(getResources().getString(R.string.topic_info_close));
                    isTopicDiscuss = false;
                }
            }
            // The comment field is always hidden here, and the topic input is shown only while the
            // topic is open.
            edtTopicDiscussInputComment.setVisibility(View.GONE);
            edtTopicInputTopic.setVisibility(isTopicDiscuss ? View.VISIBLE : View.GONE);

            isFollow = baseInfo.getIsFollow() == 1;

        }
    }

    @Override
    public void setTopicDetailDiscussListData(TopicDetailDiscussListResponse discussListResponse) {
        // Called for both page loads and refreshes. A null or empty list is treated as the end of
        // the list.
        ArrayList<TopicDetailDiscussListResponse.ListEntity> dataList = discussListResponse.getList();
        // Item count before this page is merged, used below to scroll back to the last old item.
        int lastInList = listEntityList.size();
        // The header image from the extras is loaded on every list response when a URL was passed,
        // and greyed out in the grey theme.
        if (!StringUtils.isBlank(imageTopPathUrl)) {
            Glide.with(mContext).load(imageTopPathUrl).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgTopicDetailTopImg);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imgTopicDetailTopImg);
            }
            imgTopicDetailTopImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // A non-empty page advances pageNum, replaces the list on refresh or appends otherwise,
        // ends the load-more footer and reopens load-more. For example, pages 0 and 1 with 20
        // items each leave 40 items and pageNum 2.
        if (dataList != null && dataList.size() > 0) {
            pageNum += 1;
            if (isRefresh) {//刷新清空原数据
                listEntityList.clear();
            }
            Loger.i(TAG_LOG, TAG_LOG + "-isLoadMore-0-" + isLoadMore);
            if (isLoadMore) {//加载更多
                lvTopicDiscussList.loadMoreComplete();
            }
            //加载新数据
            Loger.i(TAG_LOG, TAG_LOG + "-getAskBarPlusQuestionListData-0-");
            listEntityList.addAll(dataList);
            isLoadMore = false;
        } else {
            // An empty page still clears the list on refresh and shows the no-more footer when it
            // answered a load-more. It also sets isLoadMore, so onLoadMore stays idle until the
            // next refresh.
            if (isRefresh) {//刷新清空原数据
                listEntityList.clear();
            }
            Loger.i(TAG_LOG, TAG_LOG + "-isLoadMore-1-" + isLoadMore);
            if (isLoadMore) {//没有更多
                lvTopicDiscussList.setNoMore(true);
            }
            isLoadMore = true;
        }
        if (isRefresh) {
            lvTopicDiscussList.refreshComplete();
        }
        detailTopicRVListAdapter.notifyDataSetChanged();
        // After a load-more with earlier items, the list scrolls to the last old item: 20 items
        // before this page gives scrollToPosition(19). Refreshes skip this step, and isRefresh is
        // then cleared so the next response appends.
        if (lastInList > 0) {
            if (!isRefresh) {
                lvTopicDiscussList.scrollToPosition(lastInList - 1);
            }
        }
        isRefresh = false;
    }

    @Override
    public void isUpdateTopicList(boolean isUpdate) {
        // The isUpdate flag is not checked. refresh() on the list runs its loading listener's
        // onRefresh, which reloads from page 0.
        lvTopicDiscussList.refresh();
    }


    /**
     * 分享
     */
    public void shareShowTopicPlus() {
        // The share link joins the header URL, /topicColumn/, the post_sid string and the topic
        // id. Sharing happens only when a news title was passed in.
        String url = HeaderUrlUtils.getInstance().getHeaderUrl() + "/topicColumn/" + getResources().getString(R.string.post_sid) + "/" + topicID;
         String text = getResources().getString(R.string.share_left_text) + getResources().getString(R.string.app_name) + getResources().getString(R.string.share_right_text);
        if (!StringUtils.isBlank(newsTitle) && !StringUtils.isBlank(url)) {
            ShareAndBusnessUtils.getInstance(mContext).setBusnessParames(columnFullName, topicID + "", "" + 0, "" + 3);
            ShareAndBusnessUtils.getInstance(mContext).showShare(text, newsTitle, "", "", url, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 carries images picked for the discussion, as a serializable list under
        // dataList. The dialog closed in onPause is shown again and given the images.
        if (requestCode == 200) {//图片选择传递参数
            if (data != null) {
                Bundle extras = data.getExtras();
                ArrayList photos = (ArrayList) extras.getSerializable("dataList");
                Loger.i(TAG_LOG, TAG_LOG + ",photos:" + photos.toString());
                showCommitDiscussDialogView.show();
                showCommitDiscussDialogView.setUpdateDiscussImages(photos);
            }
        }
    }

    /**
     * Runs on the main thread, including for events posted before registration. A positive id
     * patches the praise and comment counts of the first discussion with that id. The sticky event
     * is then removed in every case, so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateTopicData(MessageEvent.TopicDataMessageEvent data) {
        Loger.i(TAG_LOG, TAG_LOG + "-updateTopicData-1");
        if (data.id > 0) {
            for (TopicDetailDiscussListResponse.ListEntity listEntity : listEntityList) {
                if (listEntity.getDiscussID() == data.id) {
                    listEntity.setPraiseCount(data.praiseCount);
                    listEntity.setCommentCount(data.commentCount);
                    break;
                }
            }
            if (detailTopicRVListAdapter != null) {
                detailTopicRVListAdapter.notifyDataSetChanged();
            }
        }
        EventBus.getDefault().removeStickyEvent(data);
    }

    /**
     * Runs on the default posting thread. The sticky event is not removed here, so later
     * registrations receive it again.
     */
    @Subscribe(sticky = true)
    public void UpdateMyDiscuss(MessageEvent.MyTopicFollowsDataMessageEvent data) {
        if (data != null) {
            Loger.i(TAG_LOG, TAG_LOG + "CCCCCCCCCc-2");
            updateMyFollow(data.isUpdate);
        }
    }

    /**
     * Discussion ids are compared as text against the event's discussID, and only the praise count
     * of the first match changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateTopicPraise(MessageEvent.TopicPraiseME data) {
        if (data != null) {
            for (TopicDetailDiscussListResponse.ListEntity listEntity : listEntityList) {
                if (("" + listEntity.getDiscussID()).equals(data.discussID)) {
                    listEntity.setPraiseCount(data.praiseCount);
                    break;
                }
            }
            if (detailTopicRVListAdapter != null) {
                detailTopicRVListAdapter.notifyDataSetChanged();
            }

            EventBus.getDefault().removeStickyEvent(data);
        }
    }

    /**
     * A true flag reloads the main info from page 0 as a refresh, which clears the list when the
     * new page arrives. Unlike onRefresh, it leaves isLoadMore unchanged.
     */
    public void updateMyFollow(boolean update) {
        // During register() in initView the presenter does not exist yet, and initData loads anyway.
        if (update && detailTopicPlusPresenterIml != null) {
            isRefresh = true;
            pageNum = 0;
            detailTopicPlusPresenterIml.getTopicMainInfo(topicID, getAccountInfo() != null ? (getAccountInfo().getUid() + "") : "", pageNum + "");
        }
    }

    @Override
    public void priaseResult(String praiseCount) {
        // Expects JSON with praiseCount and discussID. The first list item with that id gets the
        // new count, and malformed text is ignored.
        if (!StringUtils.isBlank(praiseCount)) {

            try {
                JSONObject object = new JSONObject(praiseCount);
                int praiseCount1 = object.getInt("praiseCount");
                int discussID = object.getInt("discussID");
                Loger.i("prise-onSuccess", "prise-onSuccess:" + praiseCount1);

                for (TopicDetailDiscussListResponse.ListEntity listEntity : listEntityList) {
                    if (listEntity.getDiscussID() == discussID) {
                        listEntity.setPraiseCount(praiseCount1);
                        break;
                    }
                }
                detailTopicRVListAdapter.notifyDataSetChanged();
            } catch (JSONException e) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the follow presenter and unregisters from EventBus, undoing the registration
        // made in initView.
        topicFollowPresenterIml.detachView();
        EventBus.getDefault().unregister(this);

        //activity即使调用finish()，本身也不一定马上销毁，此时暂停图片请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // isDestroyed exists only from API 17, hence the version split.
            if (isFinishing() && !isDestroyed()) {
                Glide.with(mContext).pauseRequests();
            }
        } else {
            if (isFinishing()) {
                Glide.with(mContext).pauseRequests();
            }
        }
    }
}
