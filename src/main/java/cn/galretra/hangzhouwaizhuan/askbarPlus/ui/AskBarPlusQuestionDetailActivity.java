/*
 * Shows one question with its answer, a praise button and a paged comment list, and lets a
 * logged-in user post comments or reply to them. The start-up extras supply the question id, which
 * later becomes the comment root and the praise target. initData asks the detail presenter for the
 * question and the comment presenter for hot and normal comments, and the presenters answer
 * through this class's view callbacks. Each comment callback sets its own flag, and whichever
 * arrives second merges both lists and hands them to the adapter, which exists only after the
 * detail callback. The top image is fetched, posted as an EventBus event, blurred on a background
 * thread, cached, then shown.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.adapter.DetailAskBarPlusQuestionCommentListAdapter;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarQuestionDetailBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.presenter.MyAskBarQuestionDetailIml;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.MyAskBarQuestionDetailView;
import cn.galretra.hangzhouwaizhuan.base.AskBarBaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.view.CommentView;
import cn.galretra.hangzhouwaizhuan.common.FastBlur;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.provider.AskBarPlusQuestionHelper;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.FooterView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter interface delivers row taps for replies, CommentView receives hot and normal comment
 * pages, and MyAskBarQuestionDetailView receives the question itself.
 */
public class AskBarPlusQuestionDetailActivity extends AskBarBaseActivity implements DetailAskBarPlusQuestionCommentListAdapter.OnRecyclerViewItemClickListener, CommentView, MyAskBarQuestionDetailView {
    TextView edtAskbarPlusInputComment;
    ImageButton imgBtnDetailShare;
    LinearLayout llBtnDetailShare;
    AVLoadingIndicatorView avLoadingIndicatorView;
    ListViewOfNews lvAskbarQuestionComment;
    ImageView imgAskbarPlusDetailTopImg;
    TextView tvAskbarPlusTitle;
    ImageView imgBack;
    LinearLayout lldetailBack;
    TypefaceTextViewInCircle edtAskbarPlusInputAsk;
    LinearLayout llAskbarPlusDetailBottom;
    LinearLayout contentBotom;


    /**
     * Inflated without a parent in initView and added as the list's header, so every view found
     * through it scrolls with the comments.
     */
    private View headView;
    /**
     * Starts as null and is set only when the extras carry "askbar_question". When non-null,
     * initPriase takes its praise count from here first.
     */
    private AskBarPlusQuestListResponse.ListEntity listEntityTemp = null;

    /**
     * Created in initData before the first loadData, which needs it; a refresh or load-more
     * starting before that point would have no presenter to call.
     */
    private CommentPresenterIml commentPresenterIml = null;

    CircleImageView imgAskbarPlusAskFace;
    TextView tvAskbarPlusAskName;
    TextView tvAskbarPlusAskDate;

    TypefaceTextViewInCircle tvAskbarPlusAskContent;

    CircleImageView imgAskbarPlusAnswerFace;
    TextView tvAskbarPlusAnswerName;
    TextView tvAskbarPlusAnswerDate;

    LinearLayout llAskbarPlusAnswerGreat;
    TypefaceTextViewInCircle tvAskbarPlusAnswerGreatCount;
    TypefaceTextViewInCircle tvAskbarAnwserDianzan1;
    ImageView imgAskbarAnwserGreatImage;
    ImageView imgAskbarAnwserCancelImage;

    TypefaceTextViewInCircle tvAskbarPlusAnswerContent;
    TextView tvNoData;
    View viewAskbarPlusLine;
    LinearLayout llAskbarPlusAnswer;

    private String askbartitle;
    private String qid;
    private String askbarTopImg;
    private int askbarAuthorId;
    private AskBarPlusQuestListResponse.ListEntity listEntity;
    private int dialogColor;
    private FooterView footerView;
    private DetailAskBarPlusQuestionCommentListAdapter detailAskBarPlusQuestionCommentListAdapter;
    private AskBarPlusQuestionHelper askBarPlusQuestionHelper;

    /**
     * mComment is the merged list shown by the adapter, rebuilt as up to three hot comments
     * followed by every normal comment. mHotComment and mNomalComment keep the raw pages, and
     * mNomalComment grows as more pages load.
     */
    private ArrayList<NewsComment.ListEntity> mComment = new ArrayList<>();
    private ArrayList<NewsComment.ListEntity> mHotComment = new ArrayList<>();
    private ArrayList<NewsComment.ListEntity> mNomalComment = new ArrayList<>();
    /**
     * The two flags mark which of the paired hot and normal requests has answered in the current
     * round. They are cleared again once the merge runs.
     */
    private boolean isGetHotData = false;
    private boolean isGetNomalData = false;
    private boolean hasMore = false;
    /**
     * Paging cursor sent as lastFileID, together with rowNumber. loadData resets both to the first
     * page, and setHasMoretData stores the cursor the server returns.
     */
    private String lastFileId = "0";
    private boolean isRefresh = false;
    private boolean isGetBottom = false;
    /**
     * True until the first merge. While it is set, a non-empty page replaces the stored lists even
     * when isRefresh is false.
     */
    private boolean isFirstComming = true;
    /**
     * Holds the count of hot comments actually placed at the head of mComment (0 to 3). It is
     * passed to the adapter with the list.
     */
    private int showHotCount = 3;//精评条数
    /**
     * Offset for the next normal page; load-more sets it to the number of normal comments already
     * held.
     */
    private int rowNumber = 0;//普通评论条数
    private int sourceType = 4;//类型(4:问答详情)
    private int topImageHeight = 0;
    private int topImageHeightPx = 0;
    private MyAskBarQuestionDetailIml myAskBarQuestionDetailIml;
    private ThemeData themeData;

    /**
     * Reads the application object as ThemeData, so the application class must implement
     * ThemeData, or this cast throws when the activity is created.
     */
    public AskBarPlusQuestionDetailActivity() {
        themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_askbar_plus_question_detail;
    }

    @Override
    protected void getCommentBundleExtras(Bundle extras) {

    }

    /**
     * Keeps the extras as commitBundle and adds the fields that comment submission reads. The qid
     * extra must be a decimal integer string, or Integer.valueOf throws.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        getCommentBundleExtras(extras);
        commitBundle = extras;
        askbartitle = extras.getString("askbar_title");
        qid = extras.getString("askbar_question_qid");

        commitBundle.putInt("sourceType", 4);
        commitBundle.putInt("articleType", 101);
        commitBundle.putInt("newsid", Integer.valueOf(qid));
        commitBundle.putString("topic", askbartitle);

        // The passed entity is optional; without it, initPriase falls back to the local record or
        // the server detail for the praise count.
        if (extras.containsKey("askbar_question")) {
            listEntityTemp = (AskBarPlusQuestListResponse.ListEntity) extras.getSerializable("askbar_question");
        }
    }

    /**
     * Set before super.setContentView so the content is laid out behind a transparent status bar
     * on Lollipop and later; older versions keep the default bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = this.getWindow().getDecorView();
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
        super.setContentView(layoutResID);
    }

    /**
     * Uses the bound list and input fields, so the view binding must already have run when this is
     * called.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The question and answer views live in this separate header layout, not in the activity
        // layout, so they are looked up by hand from headView.
        headView = LayoutInflater.from(mContext).inflate(R.layout.activity_askbar_plus_detail_question_top, null);
        initFooterView();
        imgAskbarPlusAskFace = ButterKnife.findById(headView, R.id.img_askbar_plus_ask_face);
        tvAskbarPlusAskName = ButterKnife.findById(headView, R.id.tv_askbar_plus_ask_name);
        tvAskbarPlusAskDate = ButterKnife.findById(headView, R.id.tv_askbar_plus_ask_date);
        tvAskbarPlusAskContent = ButterKnife.findById(headView, R.id.tv_askbar_plus_ask_content);

        imgAskbarPlusAnswerFace = ButterKnife.findById(headView, R.id.img_askbar_plus_answer_face);
        tvAskbarPlusAnswerName = ButterKnife.findById(headView, R.id.tv_askbar_plus_answer_name);
        tvAskbarPlusAnswerDate = ButterKnife.findById(headView, R.id.tv_askbar_plus_answer_date);
        llAskbarPlusAnswerGreat = ButterKnife.findById(headView, R.id.ll_askbar_plus_answer_great);
        tvAskbarPlusAnswerGreatCount = ButterKnife.findById(headView, R.id.tv_askbar_plus_answer_great_count);
        tvAskbarAnwserDianzan1 = ButterKnife.findById(headView, R.id.tv_askbar_anwser_dianzan_1);
        imgAskbarAnwserGreatImage = ButterKnife.findById(headView, R.id.img_askbar_anwser_great_image);
        imgAskbarAnwserCancelImage = ButterKnife.findById(headView, R.id.img_askbar_anwser_cancel_image);
        tvAskbarPlusAnswerContent = ButterKnife.findById(headView, R.id.tv_askbar_plus_answer_content);

        viewAskbarPlusLine = ButterKnife.findById(headView, R.id.view_askbar_plus_line);
        llAskbarPlusAnswer = ButterKnife.findById(headView, R.id.ll_askbar_plus_answer);
        tvNoData = ButterKnife.findById(headView, R.id.tv_no_data);

        //日间、夜间、灰色 字体颜色
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }

        lvAskbarQuestionComment.setLoadingColor(dialogColor);
        // Must run before setAdapter in the detail callback, because ListView only accepts header
        // views added before its adapter on older platforms.
        lvAskbarQuestionComment.addHeaderView(headView);

        edtAskbarPlusInputAsk.setVisibility(View.GONE);
        edtAskbarPlusInputComment.setVisibility(View.VISIBLE);

        imgBtnDetailShare.setVisibility(View.GONE);
        llBtnDetailShare.setVisibility(View.GONE);

        tvAskbarPlusAskName.setTextColor(dialogColor);
        tvAskbarPlusAnswerName.setTextColor(dialogColor);
        tvAskbarAnwserDianzan1.setTextColor(dialogColor);

        // The already-praised icon is redrawn as a bitmap tinted with dialogColor, so it follows
        // the active theme.
        Bitmap bitmapGreatCancel = BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.great_cancel_button));
        Bitmap conentGreatCancel = BitmapUtil.tintBitmap(bitmapGreatCancel, dialogColor);
        Drawable greatDrawable = new BitmapDrawable(conentGreatCancel);
        imgAskbarAnwserCancelImage.setImageDrawable(greatDrawable);

        lvAskbarQuestionComment.setLoadingColor(dialogColor);
    }

    @Override
    protected void initData() {
        // The question detail is requested first. Its callback creates the adapter and starts the
        // praise state, and comment pages arriving earlier are kept in mComment until then.
        myAskBarQuestionDetailIml = new MyAskBarQuestionDetailIml(this);
        myAskBarQuestionDetailIml.getAskBarQuestionDetail(qid);

        commitCommentPresenterIml = new CommitCommentPresenterIml(this);
        commentPresenterIml = new CommentPresenterIml(this);
        lldetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        edtAskbarPlusInputComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A logged-out user is sent to login. A logged-in account with uType above 0 and
                // no mobile number goes to phone binding, but only when the isMustBingPhone
                // resource is "1". Only the remaining accounts get the comment sheet.
                if (readApp.isLogins) {
                    if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intent.putExtras(bundle);
                        intent.setClass(AskBarPlusQuestionDetailActivity.this, NewRegisterActivity2.class);
                        startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                    } else {
                        // Passing 0 for both ids opens the sheet as a new comment on the question
                        // rather than a reply.
                        setCommitData(0, 0, "", mContext.getResources().getString(R.string.speak_more));
                        showCommentComit(false);
                        mMyBottomSheetDialog.show();
                    }
                } else {
                    intent.setClass(AskBarPlusQuestionDetailActivity.this, NewLoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                }
            }
        });

        imgAskbarPlusDetailTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lvAskbarQuestionComment != null)
                    lvAskbarQuestionComment.smoothScrollToTop();
            }
        });

        // Pull-to-refresh discards the current pages and reloads both lists from the first page.
        lvAskbarQuestionComment.setOnRefreshListener(new ListViewOfNews.OnListViewRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                isGetBottom = false;
                isGetNomalData = false;
                isGetHotData = false;
                loadData();
            }
        });

        // Load-more fetches only normal comments. It clears both arrival flags, so
        // getNomalCommentsData takes its append path and does not wait for a hot page.
        lvAskbarQuestionComment.setOnGetBottomListener(new ListViewOfNews.OnListViewGetBottomListener() {
            @Override
            public void onGetBottom() {
                isRefresh = false;
                isGetBottom = true;
                isGetNomalData = false;
                isGetHotData = false;
                // With hasMore false the bottom event does nothing, and no footer is shown in that
                // case either.
                if (hasMore) {
                    rowNumber = mNomalComment.size();
                    getNomalComments();
                }
            }
        });

        // Runs last because it uses commentPresenterIml, created above.
        loadData();
    }

    /**
     * onPause unregisters from EventBus, so this re-registers on return. The check avoids
     * registering twice on the first resume after initView has already registered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * While paused, non-sticky events such as the blur event are not delivered to this activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the sheet as a reply to the tapped comment, with a prompt built from the reply label
     * and the commenter's name after conversionMobile has processed it.
     */
    @Override
    public void onItemClick(Object bean) {
        NewsComment.ListEntity listItem = (NewsComment.ListEntity) bean;
        String commentName = getResources().getString(R.string.base_replay) + VertifyUtils.conversionMobile(listItem.getUserName());
        setCommitData(listItem.getCommentID(), Integer.valueOf(qid), askbarTitle, commentName);

        showCommentComit(true);
        mMyBottomSheetDialog.show();
    }

    /**
     * Praise state is kept per question in a local store. A stored record for this qid means this
     * device already praised it, so the already-praised icon is shown and further taps only show a
     * message.
     */
    private void initPriase() {
        askBarPlusQuestionHelper = new AskBarPlusQuestionHelper(mContext);
        // Needs listEntity, so this is called only from the detail callback after that field is
        // set.
        AskBarPlusQuestListResponse.ListEntity askbarPraise = askBarPlusQuestionHelper.select(listEntity.getQid());

        int praiseCount = 0;
        // For example, with a passed entity at 7 praises and a local record at 5, the label shows
        // 7. Without a passed entity it shows 5, and if there is no record either, it shows the
        // server detail's count.
        if (askbarPraise != null) {
            imgAskbarAnwserGreatImage.setVisibility(View.GONE);
            imgAskbarAnwserCancelImage.setVisibility(View.VISIBLE);
            praiseCount = listEntityTemp != null ? listEntityTemp.getPraiseCount() : askbarPraise.getPraiseCount();
        } else {
            imgAskbarAnwserGreatImage.setVisibility(View.VISIBLE);
            imgAskbarAnwserCancelImage.setVisibility(View.GONE);
            praiseCount = listEntityTemp != null ? listEntityTemp.getPraiseCount() : listEntity.getPraiseCount();
        }

        tvAskbarPlusAnswerGreatCount.setText(String.valueOf(praiseCount));
        tvAskbarAnwserDianzan1.setVisibility(View.GONE);

        llAskbarPlusAnswerGreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The visible already-praised icon is the guard against praising twice.
                if (imgAskbarAnwserCancelImage.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.comment_dianzan_des));
                    return;
                }

                // The images are swapped before the request, and the label animation then shows
                // the count from listEntity once the animation starts.
                if (tvAskbarPlusAnswerGreatCount != null) {
                    imgAskbarAnwserGreatImage.setVisibility(View.GONE);
                    imgAskbarAnwserCancelImage.setVisibility(View.VISIBLE);
                    Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dianzan);
                    hyperspaceJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The animation's start callback runs on a later frame than this click
                            // handler, by which time the increment below has already been applied.
                            tvAskbarPlusAnswerGreatCount.setText(String.valueOf(listEntity.getPraiseCount()));
                            tvAskbarAnwserDianzan1.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tvAskbarAnwserDianzan1.setVisibility(View.GONE);
                            tvAskbarAnwserDianzan1.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    tvAskbarAnwserDianzan1.startAnimation(hyperspaceJumpAnimation);
                }

                // The count is raised and the record stored locally before the server answers.
                // onFail takes both back, so the question may be praised again.
                listEntity.setPraiseCount(listEntity.getPraiseCount() + 1);
                askBarPlusQuestionHelper.create(listEntity);
                // The post carries the sid, the qid and an encrypted sign built by getPriseMap.
                BaseService.getInstance().simplePostRequest(getPriseUrl(), getPriseMap(qid + ""), new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Loger.i("AAA", "prise-onSuccess:" + s);
                        if (!StringUtils.isBlank(s)) {
                            try {
                                JSONObject data = new JSONObject(s);
                                int praiseCount = data.getInt("praiseCount");
                                String qid = data.getString("qid");
                                // Only a positive count from the server replaces the label and the
                                // local record. The sticky TopicPraiseME event passes that count
                                // and the qid to other screens.
                                if (praiseCount > 0) {
                                    tvAskbarPlusAnswerGreatCount.setText(String.valueOf(praiseCount));
                                    askBarPlusQuestionHelper.updatePraise(Integer.parseInt(qid), praiseCount);
                                    EventBus.getDefault().postSticky(new MessageEvent.TopicPraiseME(praiseCount, qid));
                                    Loger.i("prise-onSuccess", "prise-onSuccess:" + praiseCount);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    // Rolls back the optimistic step: the count drops by one, the local record is
                    // deleted and the praise icon returns, so a later tap can try again.
                    @Override
                    public void onFail(String errorMsg) {
                        Loger.i("AAA", "prise-onFail-0:" + errorMsg);
                        listEntity.setPraiseCount(listEntity.getPraiseCount() - 1);
                        askBarPlusQuestionHelper.delete(listEntity.getQid());
                        imgAskbarAnwserGreatImage.setVisibility(View.VISIBLE);
                        imgAskbarAnwserCancelImage.setVisibility(View.GONE);
                        tvAskbarPlusAnswerGreatCount.setText(String.valueOf(listEntity.getPraiseCount()));
                        ToastUtils.showShort(mContext, mContext.getString(R.string.base_operator_fail));
                    }
                });

            }
        });
    }

    /**
     * For example, on first load the hot page of 5 may arrive first. It is stored, but nothing is
     * shown until the normal page arrives, and the merge then happens there.
     */
    @Override
    public void getHotCommentsData(List<NewsComment.ListEntity> data) {
        isGetHotData = true;
        if (data != null && data.size() > 0) {
            // A refresh or first page replaces the old hot list. Any other non-empty page is
            // appended.
            if (isRefresh || isFirstComming) {
                mHotComment.clear();
                mComment.clear();
            }
            mHotComment.addAll(data);
        } else {
            // An empty page empties the lists only during a refresh; otherwise the lists stay as
            // they are.
            if (isRefresh) {
                mHotComment.clear();
                mComment.clear();
            }
        }

        // True only when the normal page of this round has already arrived, so exactly one of the
        // two callbacks performs the merge.
        if (isGetNomalData) {
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getHotCommentsData-0-" + mComment.size());
            mComment = getCommentData(mHotComment, mNomalComment);
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getHotCommentsData-1-" + mComment.size());

            setData();
        }
    }

    /**
     * For example, on first load a normal page of 10 after a hot page of 5 merges into 13 items
     * with showHotCount 3. setData then sees at least 10 items and adds the footer.
     */
    @Override
    public void getNomalCommentsData(List<NewsComment.ListEntity> data) {
        isGetNomalData = true;
        if (data != null && data.size() > 0) {
            if (isRefresh || isFirstComming) {
                mNomalComment.clear();
                mComment.clear();
            }

            mNomalComment.addAll(data);

            // A load-more page is appended straight to mComment and the adapter. The hot flag is
            // false on this path, so no full merge follows.
            if (isGetBottom) {
                Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-isGetBottom-" + isGetBottom);
                isGetBottom = false;
                mComment.addAll(data);
                detailAskBarPlusQuestionCommentListAdapter.setNomalData(data);
            }
        } else {
            if (isRefresh) {
                mNomalComment.clear();
                mComment.clear();
            }
        }
        // Ends the pull-to-refresh animation even when no merge follows.
        if (isRefresh) {
            lvAskbarQuestionComment.onRefreshComplete();
        }
        if (isGetHotData) {
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-0-" + mComment.size());
            mComment = getCommentData(mHotComment, mNomalComment);
            Loger.i(TAG_LOG, TAG_LOG + "AAA-getNomalCommentsData-1-" + mComment.size());

            setData();
        }
    }

    /**
     * The log prints the previous cursor, because it runs before the new lastFileId is stored.
     */
    @Override
    public void setHasMoretData(boolean hasMore, String lastFileId) {
        Loger.i(TAG_LOG, TAG_LOG + "AAA-setHasMoretData-hasMore-" + hasMore + "，lastFileId：" + this.lastFileId);
        this.hasMore = hasMore;
        this.lastFileId = lastFileId;
        // Shows the loading footer only while the server reports more pages, and removes it
        // otherwise.
        addFootViewForListView(hasMore);
    }

    /**
     * Takes at most 3 hot comments, flags them as hot, then appends all normal ones; showHotCount
     * is the number taken. For example, 5 hot and 10 normal give 13 items and showHotCount 3. With
     * 2 hot, 12 items result and showHotCount is 2. This also hides the loading indicator and
     * shows the list on first arrival.
     */
    private ArrayList<NewsComment.ListEntity> getCommentData(ArrayList<NewsComment.ListEntity> hotData, ArrayList<NewsComment.ListEntity> comments) {
        Loger.i(TAG_LOG, TAG_LOG + "AAA-getCommentData-0-" + mComment.size());
        // Clearing both flags here ends the round, so a late duplicate callback cannot merge again
        // until a new request sets its flag.
        isGetNomalData = false;
        isGetHotData = false;

        avLoadingIndicatorView.setVisibility(View.GONE);

        // The list is made visible only at the first merge, and the flag is cleared then.
        if (isFirstComming) {
            lvAskbarQuestionComment.setVisibility(View.VISIBLE);
            isFirstComming = false;
        }

        if (isRefresh) {
            lvAskbarQuestionComment.onRefreshComplete();
        }

        ArrayList<NewsComment.ListEntity> commentData = new ArrayList<>();
        // count is min(3, size). For 5 hot comments, entries 0 to 2 are marked hot and copied; for
        // 2 hot comments, both are.
        if (hotData != null && hotData.size() > 0) {
            int count = 0;
            count = 3 <= hotData.size() ? 3 : hotData.size();

            showHotCount = count;

            for (int i = 0; i < count; i++) {
                hotData.get(i).setIsHotComment(true);
                commentData.add(hotData.get(i));
            }
        } else {
            showHotCount = 0;
        }

        if (comments != null && comments.size() > 0) {
            commentData.addAll(comments);
        }

        return commentData;
    }

    /**
     * isRefresh is cleared here, so the next page that is not the first is appended rather than
     * replacing the lists.
     */
    private void setData() {
        isGetNomalData = false;
        isGetHotData = false;
        isRefresh = false;
        if (mComment.size() > 0) {
            Loger.i(TAG_LOG, TAG_LOG + ":" + "mCommentData:" + mComment.size());
            tvNoData.setVisibility(View.GONE);
            // With 10 or more merged items the footer is added, whatever hasMore says;
            // setHasMoretData may add or remove it again.
            if (mComment.size() >= 10) {
                addFootViewForListView(true);
            }
            // The adapter is null until the question detail arrives. The merged list is then only
            // kept in mComment.
            if (detailAskBarPlusQuestionCommentListAdapter != null)
                detailAskBarPlusQuestionCommentListAdapter.setData(mComment, showHotCount);
        } else {
            // An empty result clears the adapter, removes the footer and shows the no-data text
            // from the header.
            if (detailAskBarPlusQuestionCommentListAdapter != null)
                detailAskBarPlusQuestionCommentListAdapter.clearData();
            addFootViewForListView(false);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a full reload. The flags are reset first so that the two replies pair up afresh, and
     * the cursor is reset to the first page.
     */
    public void loadData() {
        isRefresh = true;
        isGetBottom = false;
        isGetNomalData = false;
        isGetHotData = false;

        lastFileId = "0";
        rowNumber = 0;

        // Both requests are issued together, and their replies may arrive in either order.
        getHotComments();
        getNomalComments();
    }

    private void getHotComments() {
        commentPresenterIml.getHotComments(getHotCommentDataUrl(qid, sourceType));
    }

    private void getNomalComments() {
        commentPresenterIml.getNomalComments(getGeneralCommentDataUrl(qid + "", sourceType, lastFileId, rowNumber));
    }

    /**
     * @param rootId     文章 id
     * @param sourceType 类型
     * @return 获取热评
     */
    public String getHotCommentDataUrl(String rootId, int sourceType) {
        // The sid resource text is inserted verbatim between '&' separators, followed by the
        // question id as rootID and the source type.
        String url = "https://h5.newsplatform.example/api/getHotComments?&" + getResources().getString(R.string.sid) + "&rootID=" + rootId + "&sourceType=" + sourceType;
        return url;
    }

    /**
     * @param rootId     文章 id
     * @param sourceType 类型
     * @return 获取普通评论
     */
    public String getGeneralCommentDataUrl(String rootId, int sourceType, String lastFileId, int rowNumber) {
        // Same query as the hot list, plus the paging cursor lastFileID and the offset rowNumber;
        // a first page sends "0" and 0.
        String url = "https://h5.newsplatform.example/api/getComments?&" + getResources().getString(R.string.sid) + "&rootID=" + rootId + "&sourceType=" + sourceType + "&lastFileID=" + lastFileId + "&rowNumber=" + rowNumber;
        return url;
    }

    /**
     * The praise endpoint takes the qid in the form body from getPriseMap, not in the URL.
     */
    private String getPriseUrl() {
        String url = "https://h5.newsplatform.example/api/submitAskPlusQuestionEvent";
        Loger.e("========getPriseUrl==", url);
        return url;
    }

    /**
     * Returns the form fields for the praise post. If encryption throws, nothing has been put yet,
     * so an empty map is returned.
     */
    private HashMap getPriseMap(String rootId) {
        HashMap<String, String> map = new HashMap<>();
        try {
            String key = "YOUR_AES_KEY";
            String postSid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
            // The sign is the AES encryption of the post_sid resource text joined directly to the
            // question id.
            String encrypt = AESCrypt.encrypt(key, postSid + rootId);
            map.put("sid", mContext.getResources().getString(R.string.post_sid));
            map.put("qid", "" + rootId);
            map.put("sign", encrypt);
        } catch (Exception e) {
        }
        Loger.e("========getPriseMap===" + rootId, map.toString());
        return map;
    }

    /**
     * Runs on an EventBus background thread, so every view change is sent to the UI thread, while
     * the blur itself stays off it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void FastBlur(final MessageEvent.FastBlurMessageEvent fastBlurMessageEvent) {
        // The sharp bitmap is shown at once, so the header is not empty while the blur is
        // computed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (themeData.themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                    imgAskbarPlusDetailTopImg.setColorFilter(cf);
                }
                imgAskbarPlusDetailTopImg.setImageBitmap(fastBlurMessageEvent.blurBitmap);
            }
        });
        // Blurs with radius 10. The final true argument is passed through to FastBlur, whose
        // meaning is defined there.
        final Bitmap overlay = FastBlur.doBlur(fastBlurMessageEvent.blurBitmap, 10, true);
        // Caches the blurred bitmap under a key built from the askbar id set in the detail
        // callback.
        mCache.put("askbar_top_img_bitmap" + aid, overlay);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (themeData.themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                    imgAskbarPlusDetailTopImg.setColorFilter(cf);
                }
                imgAskbarPlusDetailTopImg.setImageBitmap(overlay);
            }
        });
    }

    /**
     * Called after a comment is submitted. The input is hidden in every case, and a successful
     * submit reloads the comments from the first page.
     */
    @Override
    protected void updataCommentList(boolean isSuccess, int openStasus) {
        if (softInputManagerComment != null) {
            softInputManagerComment.hide();
        }
        if (isSuccess) {
            loadData();
        }
    }

    /**
     * One footer instance is created and reused, so adding and removing it always refers to the
     * same view.
     */
    public void initFooterView() {
        footerView = new FooterView(mContext);
        footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
        footerView.setGravity(Gravity.CENTER);
    }

    /**
     * true shows the loading footer and false removes it.
     */
    public void addFootViewForListView(boolean isAdd) {
        if (isAdd) {
            footerView.setTextView(mContext.getString(R.string.newslist_more_loading_text));
            // The count check keeps the footer from being added twice, assuming it is the list's
            // only footer.
            if (lvAskbarQuestionComment.getFooterViewsCount() != 1) {
                lvAskbarQuestionComment.addFooterView(footerView);
            }
        } else {
            lvAskbarQuestionComment.removeFooterView(footerView);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * During pull-to-refresh the list shows its own progress, so the centre indicator is used only
     * for other loads; getCommentData hides it again.
     */
    @Override
    public void showLoading() {
        if (!isRefresh) {
            if (themeData.themeGray == 1) {
                avLoadingIndicatorView.setIndicatorColor(getResources().getColor(R.color.one_key_grey));
            } else {
                avLoadingIndicatorView.setIndicatorColor(Color.parseColor(themeData.themeColor));
            }
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    /**
     * Resets the paging and arrival state, detaches the detail presenter so it does not call back
     * into a destroyed screen, and posts a sticky AskBarDataMessageEvent for whichever screen
     * subscribes next.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isGetHotData = false;
        isGetNomalData = false;
        hasMore = false;
        lastFileId = "0";
        isRefresh = false;
        isGetBottom = false;
        isFirstComming = true;

        if (myAskBarQuestionDetailIml != null) {
            myAskBarQuestionDetailIml.detachView();
            myAskBarQuestionDetailIml = null;
        }
        EventBus.getDefault().postSticky(new MessageEvent.AskBarDataMessageEvent(true, false, 0));
    }

    /**
     * The ask-bar input is hidden after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (softInputManagerAskBar != null) {
            softInputManagerAskBar.hide();
        }
    }

    /**
     * Does nothing unless both the entity and the detail bean are present. In that case no adapter
     * is created and the praise button is not wired.
     */
    @Override
    public void getAskBarPlusQuestionDetail(AskBarPlusQuestListResponse.ListEntity listEntity, AskBarQuestionDetailBean askBarQuestionDetailBean) {
        if (askBarQuestionDetailBean != null && listEntity != null) {
            this.listEntity = listEntity;
            askbarTopImg = askBarQuestionDetailBean.getImgUrl();
            aid = "" + askBarQuestionDetailBean.getAskbarID();
            askbarAuthorId = askBarQuestionDetailBean.getAnswerID();
            // The adapter is built with the current mComment, showHotCount, question id and
            // answerer id. This activity is passed as the row-click listener for replies.
            detailAskBarPlusQuestionCommentListAdapter = new DetailAskBarPlusQuestionCommentListAdapter(mContext, mComment, showHotCount, listEntity.getQid(), askbarAuthorId, AskBarPlusQuestionDetailActivity.this);
            lvAskbarQuestionComment.setAdapter(detailAskBarPlusQuestionCommentListAdapter);

            if (!StringUtils.isBlank(askbartitle))
                tvAskbarPlusTitle.setText(askbartitle);
            tvAskbarPlusAskName.setText(listEntity.getAskUserName());
            String askTime = listEntity.getCreateTime();
            String answerTime = listEntity.getAnswerTime();
            if (!StringUtils.isBlank(askTime))
                tvAskbarPlusAskDate.setText(DateUtils.transRelativeTime(askTime));
            if (!StringUtils.isBlank(answerTime))
                tvAskbarPlusAnswerDate.setText(DateUtils.transRelativeTime(answerTime));

            if (!StringUtils.isBlank(listEntity.getContent()))
                tvAskbarPlusAskContent.setText(listEntity.getContent());
            if (!StringUtils.isBlank(listEntity.getAnswerName()))
                tvAskbarPlusAnswerName.setText(listEntity.getAnswerName());
            if (!StringUtils.isBlank(listEntity.getAnswerContent())) {
                llAskbarPlusAnswer.setVisibility(View.VISIBLE);
                tvAskbarPlusAnswerContent.setVisibility(View.VISIBLE);
                tvAskbarPlusAnswerContent.setText(listEntity.getAnswerContent());
            } else {
                llAskbarPlusAnswer.setVisibility(View.GONE);
                tvAskbarPlusAnswerContent.setVisibility(View.GONE);
            }
            // A face is loaded only when its URL is non-blank and passes isURL; the grey theme
            // then desaturates the view.
            if (!StringUtils.isBlank(listEntity.getAskFaceUrl()) && StringUtils.isURL(listEntity.getAskFaceUrl())) {
                Glide.with(mContext).load(listEntity.getAskFaceUrl()).into(imgAskbarPlusAskFace);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(imgAskbarPlusAskFace);
                }
            }
            if (!StringUtils.isBlank(listEntity.getAnswerFaceUrl()) && StringUtils.isURL(listEntity.getAnswerFaceUrl())) {
                Glide.with(mContext).load(listEntity.getAnswerFaceUrl()).into(imgAskbarPlusAnswerFace);
                if (themeData.themeGray == 1) {
                    ColorFilterUtils.setImageView2Gray(imgAskbarPlusAnswerFace);
                }
            }
            // Shows the server count first; initPriase below may replace it with the passed or
            // stored count.
            tvAskbarPlusAnswerGreatCount.setText(String.valueOf(listEntity.getPraiseCount()));

            // A cached top bitmap for this askbar is shown directly, and then no network load or
            // blur happens.
            Bitmap bitmapTP = mCache.getAsBitmap("askbar_top_img_bitmap_" + aid);
            if (bitmapTP != null) {
                if (themeData.themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                    imgAskbarPlusDetailTopImg.setColorFilter(cf);
                }
                Drawable drawable = new BitmapDrawable(getResources(), bitmapTP);
                imgAskbarPlusDetailTopImg.setImageDrawable(drawable);
            } else {
                // The same size suffix is appended to the URL in both branches below, and the grey
                // filter is applied before the image arrives.
                if (!StringUtils.isBlank(askbarTopImg) && StringUtils.isURL(askbarTopImg)) {
                    String loadSamll480 = "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0";
                    Loger.i(TAG_LOG, TAG_LOG + "," + "topImageHeight:" + topImageHeight);
                    Loger.i(TAG_LOG, TAG_LOG + "," + "topImageHeightPx:" + topImageHeightPx);
                    Loger.i(TAG_LOG, TAG_LOG + "," + "TAG_LOG:" + askbarTopImg + loadSamll480);

                    if (themeData.themeGray == 1) {
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                        imgAskbarPlusDetailTopImg.setColorFilter(cf);
                    }

                    // The extension is the text after the last dot, lowercased; for example, a URL
                    // ending in ".GIF" gives "gif".
                    String[] separated = askbarTopImg.split("\\.");
                    String type = separated[separated.length - 1].toString().toLowerCase();
                    // GIFs go straight into the view and are not blurred or cached as a bitmap.
                    if (type.equals("gif")) {
                        Glide.with(mContext)
                                .load(askbarTopImg + loadSamll480)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(imgAskbarPlusDetailTopImg);
                    } else {
                        // Other formats load into a SimpleTarget instead of the view, so the
                        // bitmap can be sent to the FastBlur subscriber.
                        Glide.with(mContext).load(askbarTopImg + loadSamll480)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        Bitmap blurBitmap = BitmapUtil.drawable2Bitmap(resource);
                                        // Posted without sticky, so only a registered, resumed
                                        // activity receives it.
                                        EventBus.getDefault().post(new MessageEvent.FastBlurMessageEvent(null, true, blurBitmap));
                                    }
                                });
                    }
                }
            }
            //初始化点赞状态
            initPriase();
        }
    }

}
