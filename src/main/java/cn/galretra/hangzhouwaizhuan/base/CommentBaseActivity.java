/*
 * Base screen for writing a comment on an article, either top level or as a reply, in a bottom
 * sheet with optional voice dictation. getBundleExtras keeps the launch extras; showCommentComit
 * then builds the sheet, its ViewHolder and a fresh dialog builder, and onClick switches between
 * keyboard and voice input, cancels or submits. Submitting goes through commitComment, which
 * checks length, fills a request map from the account and the stored bundle, and passes it to
 * commitCommentPresenterIml. The result comes back in isCommitCommentSucess, which shows a toast,
 * calls the list-refresh hook, reports to points and analytics services, and closes the sheet.
 * parentID and hintText set by setCommitData hold the reply target until a result or a cancel
 * resets them.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.ui.MyBottomSheetDialog;
import cn.galretra.hangzhouwaizhuan.comment.view.CommitCommentView;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.newsAnalytics.NewsAnalyticsUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 评论的父类
 * <p>
 */
public abstract class CommentBaseActivity extends BaseActivity implements CommitCommentView {

    /**
     * Gives the subclass the launch extras; called by getBundleExtras before the bundle is stored
     * here.
     */
    protected abstract void getCommentBundleExtras(Bundle extras);

    /**
     * Read at submit and result time for sourceType, articleType, newsid, topic or news_title, and
     * columnFullName; it stays null until getBundleExtras runs.
     */
    public Bundle commitBundle;

    /**
     * Replaced by each showCommentComit call; cancel and every commit result dismiss it.
     */
    public MyBottomSheetDialog.Builder mMyBottomSheetDialog;

    /**
     * Receives the request map from commitComment; it must be assigned before the first submit.
     */
    public CommitCommentPresenterIml commitCommentPresenterIml;

    public SoftInputManager softInputManagerComment;

    /**
     * Refreshed by commitComment from getAccountInfo, then read by isCommitCommentSucess to credit
     * points; it stays null for users who are not logged in.
     */
    public Account account = null;

    /**
     * Reply target: a parentID above 0 adds a parentID entry to the request. commitComment
     * overwrites newsid from the bundle, and a result or a cancel puts both back to 0.
     */
    private int parentID,newsid;

    /**
     * hintText becomes the edit hint only when showCommentComit gets true; commitComment replaces
     * newsTitle from the bundle.
     */
    private String newsTitle, hintText;

    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Set by the same three-way rule in showCommentComit and the text watcher: themeGray 1 gives
     * the grey resource, 0 parses the themeColor string, and any other value gives the theme_color
     * resource.
     */
    private int dialogColor;

    /**
     * get完整的extras以备后用
     *
     * @param extras
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        // The subclass sees the extras first; the full bundle is then kept for commitComment and
        // the result handler.
        getCommentBundleExtras(extras);
        this.commitBundle = extras;
    }


    @Override
    public void isCommitCommentSucess(boolean isSuccess, int openStasus) {
        // Picks the success message from openStasus: 1 shows the no-audit text, and any other
        // value, including -1, shows the plain success text. For example, 0 gives commit_success.
        if (isSuccess) {
            if (openStasus != -1) {
                if (openStasus == 1) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                            getResources().getString(R.string.commit_success_noAudit));
                } else {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                            getResources().getString(R.string.commit_success));
                }
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                        getResources().getString(R.string.commit_success));
            }

            // The two-argument hook hands on to the one-argument one unless a subclass overrides it.
            updataCommentList(true,openStasus);

            // Points are credited, with behaviour code "3", only when the app is logged in and
            // commitComment found an account.
            if (ReaderApplication.getInstace().isLogins) {
                if(account != null){
                    JifenBehaviorService.getInstance().CommitJiFenUserBehavior("3", account.getUid() + "");
                }
            }

            // Bundle.getInt gives 0 when newsid is missing, so the event then carries "0".
            DataAnalysisService.getInstance().ArticalCommentEvent(commitBundle.getString("columnFullName"), commitBundle.getInt("newsid") + "");

            //评论数据回传
            if (getResources().getBoolean(R.bool.use_news_analytics)) {
                // This runs before the dismiss posted below, so the edit still holds the text that
                // was just submitted.
                String newsContent = viewHolder.commentInitEdit.getText().toString().trim(); //评论内容
                if (newsContent.equals("")) newsContent = "";

                int newsId = commitBundle.getInt("newsid");
                // With newsid 123 the URL is the header URL followed by "/news_detail?newsid=123_"
                // and the post_sid string.
                String newsUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail?newsid="
                        + newsId + "_" + getResources().getString(R.string.post_sid);
                String  userId = "";
                // A fresh local lookup that shadows the field; userId stays empty unless the user
                // is logged in and an account exists.
                Account account = getAccountInfo();
                if(readApp.isLogins && account != null) {
                    userId = String.valueOf(account.getUid());
                }
                NewsAnalyticsUtils instance = NewsAnalyticsUtils.getInstance(mContext);
                // A blank URL goes out as an empty string in both URL positions; the three empty
                // strings are passed as they are.
                instance.setNewsCommentParames(userId, "", "", "",
                        String.valueOf(newsId), StringUtils.isBlank(newsUrl) ? "" : newsUrl,
                        getResources().getString(R.string.news_analytics_organization_id),
                        StringUtils.isBlank(newsUrl) ? "" : newsUrl, newsContent);
                instance.comment();
            }
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                    getResources().getString(R.string.commit_fail));
        }
        // Closes the sheet and clears the reply target on the UI thread after success and after
        // failure alike, so the next sheet starts as a top-level comment unless setCommitData runs
        // again.
        CommentBaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMyBottomSheetDialog.dismiss();
                parentID = 0;
                newsid = 0;
                newsTitle = null;
                hintText = null;
            }
        });
    }

    /**
     * These are hooks for subclasses. The two-argument form is called from this class and hands on to the
     * one-argument form, which most screens override to reload their comment list.
     */
    protected void updataCommentList(boolean isSuccess){}
    /**
     * Subclasses that need openStasus override this form; otherwise it hands only the flag to the
     * one-argument hook.
     */
    protected void updataCommentList(boolean isSuccess, int openStasus){ updataCommentList(isSuccess); }


    /**
     * parentID 0 means a top-level comment. Call this before showCommentComit so the hint is in
     * place, and before submitting so the reply target is used; newsid and newsTitle set here are
     * replaced by bundle values at submit.
     */
    public void setCommitData(int parentID, int newsid, String newsTitle, String hintText) {
        this.parentID = parentID;
        this.newsid=newsid;
        this.newsTitle = newsTitle;
        this.hintText = hintText;
    }

    /**
     * Replaced on every showCommentComit; the text watcher and the result handler always use the
     * newest holder.
     */
    ViewHolder viewHolder;

    public void showCommentComit(boolean textFlag) {
        // Creates rxPermissions only when dictation is enabled; otherwise the start-speech button
        // returns at once.
        initSpeech();

        // Inflated with no parent, so the dialog builder below becomes its only container.
        LinearLayout bottomSheetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_dialog, null);
        viewHolder = new ViewHolder(bottomSheetLayout);
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        CursorUtil.setCursorDrawableColor(viewHolder.commentInitEdit, dialogColor);
        // With dictation enabled, the new bottom bar with its own submit button replaces the
        // top-right send button, and the edit takes focus at once; with it disabled, only the
        // top-right send is shown.
        if (mContext.getResources().getBoolean(R.bool.isOpenCommitDictation)) {
            viewHolder.bottom_new_style_layout.setVisibility(View.VISIBLE);
            viewHolder.commentBtnRight.setVisibility(View.INVISIBLE);

            viewHolder.commentInitEdit.setFocusable(true);
            viewHolder.commentInitEdit.setFocusableInTouchMode(true);
            viewHolder.commentInitEdit.requestFocus();
        } else {
            viewHolder.bottom_new_style_layout.setVisibility(View.GONE);
            viewHolder.commentBtnRight.setVisibility(View.VISIBLE);
        }
        if (textFlag) {
            viewHolder.commentInitEdit.setHint(hintText);
        }
        // The one shared watcher instance is added to each new edit, and it always recolours the
        // newest viewHolder.
        viewHolder.commentInitEdit.addTextChangedListener(textWatcher);
        softInputManagerComment = SoftInputManager.from(viewHolder.commentInitEdit);

        mMyBottomSheetDialog = new MyBottomSheetDialog.Builder(mContext, bottomSheetLayout, viewHolder.bottom_sheet_dialog_layout);


    }

    /**
     * Only onTextChanged acts. Any text tints the top-right send with dialogColor and makes the
     * bottom submit white on the theme background; empty text returns both to grey.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                if (themeData.themeGray == 1) {
                    dialogColor = getResources().getColor(R.color.one_key_grey);
                } else if (themeData.themeGray == 0) {
                    dialogColor = Color.parseColor(themeData.themeColor);
                } else {
                    dialogColor = getResources().getColor(R.color.theme_color);
                }
                viewHolder.commentBtnRight.setTextColor(dialogColor);
                viewHolder.right_bottom_submit.setTextColor(Color.WHITE);
                viewHolder.right_bottom_submit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_color_radius_bg));
            } else {
                viewHolder.commentBtnRight.setTextColor(mContext.getResources().getColor(R.color.text_color_666));
                viewHolder.right_bottom_submit.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                viewHolder.right_bottom_submit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gray_radius_whit_bg));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * An inner, non-static class, so onClick can reach the activity's fields, dialog and speech
     * methods directly; the view binder fills its fields.
     */
    class ViewHolder {
        LinearLayout bottom_sheet_dialog_layout;
        TypefaceTextView commentBtnLeft;
        TypefaceTextView commentTitleText;
        TypefaceTextView commentBtnRight;
        TypefaceEditText commentInitEdit;
        RelativeLayout bottom_new_style_layout;
        LinearLayout bottom_speech_layout;
        ImageView btn_speech;
        ImageView btn_key;
        TypefaceTextView right_bottom_submit;
        ImageView btn_start_speech;
        TypefaceTextView tv_start_speech;
        ImageView speech_bo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void onClick(View view) {
            switch (view.getId()) {
                // Cancel: hides the keyboard, closes the sheet and clears the reply target in the
                // same way a commit result does.
                case R.id.comment_btn_left:
                    softInputManagerComment.hide();
                    mMyBottomSheetDialog.dismiss();
                    parentID = 0;
                    newsid=0;
                    newsTitle = null;
                    hintText = null;
                    break;
                // Tapping the edit leaves voice mode: any dictation stops, the mic button returns,
                // and the speech panel hides.
                case R.id.comment_init_edit:
                    stopSpeech(speech_bo, tv_start_speech);
                    btn_speech.setVisibility(View.VISIBLE);
                    btn_key.setVisibility(View.GONE);
                    bottom_speech_layout.setVisibility(View.GONE);

                    break;
                // Both send buttons share one path. The trimmed text is sent, so text made only of
                // spaces gets the not-empty toast and is not submitted.
                case R.id.comment_btn_right:
                case R.id.right_bottom_submit:
                    softInputManagerComment.hide();

                    if (!commentInitEdit.getText().toString().trim().equals("")) {
                        commitComment(commentInitEdit.getText().toString().trim());
                    } else {
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                                getString(R.string.comment_not_null));
                    }
                    break;
                // Switches to voice mode: shows the speech panel, hides the keyboard using the
                // edit's window token, and stops any running session so the user must start one
                // again.
                case R.id.btn_speech:
                    btn_speech.setVisibility(View.GONE);
                    btn_key.setVisibility(View.VISIBLE);
                    bottom_speech_layout.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentInitEdit.getWindowToken(), 0);
                    stopSpeech(speech_bo, tv_start_speech);
                    break;
                case R.id.btn_key:
                    btn_speech.setVisibility(View.VISIBLE);
                    btn_key.setVisibility(View.GONE);
                    bottom_speech_layout.setVisibility(View.GONE);
                    // The edit takes focus before showSoftInput, because the keyboard is shown for
                    // the focused view.
                    commentInitEdit.requestFocus();
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.showSoftInput(commentInitEdit, InputMethodManager.SHOW_IMPLICIT);
                    stopSpeech(speech_bo, tv_start_speech);
                    break;
                case R.id.btn_start_speech:
                    // Toggles dictation: a running session is stopped; otherwise RECORD_AUDIO is
                    // requested and startSpeech runs only when it is granted.
                    if (isSpeeching) {
                        stopSpeech(speech_bo, tv_start_speech);
                    } else {

                        // Null when dictation is disabled in resources, so the button then does
                        // nothing.
                        if (rxPermissions == null) {
                            return;
                        }
                        rxPermissions.request(Manifest.permission.RECORD_AUDIO);
                        rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // A denial shows the audio-permission toast and leaves
                                        // voice input idle.
                                        if (aBoolean) {
                                            startSpeech(speech_bo, tv_start_speech, commentInitEdit);
                                        } else {
                                            ToastUtils.showShort(mContext, getString(R.string.picture_audio));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private RxPermissions rxPermissions;

    private void initSpeech() {
        if (getResources().getBoolean(R.bool.isOpenCommitDictation)) {
            rxPermissions = new RxPermissions(this);
        }
    }

    /**
     * A new recognizer is made by each startSpeech; stopSpeech stops and destroys it but keeps the
     * reference.
     */
    private SpeechRecognizer mIat;

    public boolean getIsSpeeching() {
        return isSpeeching;
    }

    private boolean isSpeeching = false;


    /**
     * Sets the flag and the status views first, so a tap during setup already counts as stopping.
     * It then configures a cloud recognizer for plain-text results and starts listening, writing
     * results straight into commentInitEdit.
     */
    public void startSpeech(final ImageView speech_bo, final TypefaceTextView tv_start_speech, final TypefaceEditText commentInitEdit) {
        isSpeeching = true;
        speech_bo.setVisibility(View.VISIBLE);
        tv_start_speech.setText("语音输入中...点击暂停");

        mIat = SpeechRecognizer.createRecognizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
                Loger.e("speech", "init : " + code);
            }
        });
        mIat.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
        mIat.setParameter(SpeechConstant.SUBJECT, null);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "plain");
        // 设置引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

        // The cached language is matched without regard to case: "EN_US" selects en_us, while
        // blank or any other value falls back to zh_cn.
        String language = mCache.getAsString("cache_speech_lanauage");
        if (!StringUtils.isBlank(language) && language.equalsIgnoreCase("zh_cn")) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        } else if (!StringUtils.isBlank(language) && language.equalsIgnoreCase("en_us")) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");


        // The accent is set to mandarin whatever language was chosen above.
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 设置语音前端点: 静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "2000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "3000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // Results are appended to the edit as they arrive; the last result, an error or a failure
        // while updating the text ends the session through stopSpeech.
        mIat.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] bytes) {
                Loger.e("speech", "onVolumeChanged : " + volume);
            }

            @Override
            public void onBeginOfSpeech() {
                Loger.e("speech", "onBeginOfSpeech");


            }

            @Override
            public void onEndOfSpeech() {
                Loger.e("speech", "onEndOfSpeech");
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                Loger.e("speech", "onResult : boolean :" + isLast + "----" + recognizerResult.getResultString());

                try {
                    // Each result is appended to the trimmed current text, so trailing spaces
                    // typed before dictation are dropped. The cursor is then moved to the end. isLast
                    // marks the last result, which ends the session.
                    commentInitEdit.setText(commentInitEdit.getText().toString().trim() + recognizerResult.getResultString());
                    commentInitEdit.setSelection(commentInitEdit.getText().toString().trim().length());
                    if (isLast) {
                        stopSpeech(speech_bo, tv_start_speech);
                    }
                } catch (Exception e) {
                    // Any failure while writing into the edit also ends the session, so the status
                    // views never stay in listening mode.
                    e.printStackTrace();
                    stopSpeech(speech_bo, tv_start_speech);
                }

            }

            @Override
            public void onError(SpeechError speechError) {
                Loger.e("speech", "onError : " + speechError.toString());

                stopSpeech(speech_bo, tv_start_speech);

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
                Loger.e("speech", "onEvent");


            }
        });


    }

    /**
     * Called from several paths whether or not a session is running. The flag and status views are
     * reset every time, and only a recognizer that was created is stopped and destroyed.
     */
    public void stopSpeech(ImageView speech_bo, TypefaceTextView tv_start_speech) {
        isSpeeching = false;
        speech_bo.setVisibility(View.GONE);
        tv_start_speech.setText("点击开始");

        if (mIat != null) {
            mIat.stopListening();
            mIat.destroy();
        }
    }


    /**
     * Length is counted in Java chars: 140 passes, while 141 shows a toast and nothing is sent.
     * Without an account the comment goes out as uid "-2" with the base mobile-user nickname. A
     * topic in the bundle is preferred over news_title as the title.
     */
    private void commitComment(String commontText) {
        int sourceType;
        int articleType;

        int total = commontText.length();
        if (total > 140) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                    getString(R.string.comment_not_total140));
            return;
        }
        account = getAccountInfo();
        String uid;
        String nickName;
        if (account != null) {
            uid = account.getUid() + "";
            nickName = account.getNickName();
        } else {
            nickName = getString(R.string.base_mobile_user);
            uid = "-2";
        }
        sourceType = commitBundle.getInt("sourceType");
        articleType = commitBundle.getInt("articleType");
        newsid = commitBundle.getInt("newsid");
        if (commitBundle.getString("topic") != null)
            newsTitle = commitBundle.getString("topic");
        else newsTitle = commitBundle.getString("news_title");

        // parentID still comes from setCommitData, while newsid and the title were just refreshed
        // from the bundle.
        HashMap map = getCommintCommentMap(parentID, newsid, newsTitle, commontText, sourceType, articleType, uid, nickName);
        commitCommentPresenterIml.commintComment(map);
    }

    /**
     * Every value is stored as a string. The parentID entry is added only for values above 0, so 0
     * or less gives a top-level comment and 57 gives "57". topic is null if the bundle had neither
     * title key.
     */
    public HashMap getCommintCommentMap(int parentID, int newsID, String newsTitle, String commontText, int sourceType, int articleType, String uid, String nickName) {
        HashMap map = new HashMap();
        map.put("sid", getResources().getString(R.string.post_sid));
        //评论新闻的id ,即是被评论文章的id
        map.put("rootID", newsID + "");
        if (parentID > 0)//评论楼中楼，对评论的回复
            map.put("parentID", String.valueOf(parentID));

        //文章来源
        map.put("sourceType", sourceType + "");
        //文章类型
        map.put("articleType", articleType + "");
        //文章标题
        map.put("topic", newsTitle);
        //评论内容
        map.put("content", commontText);
        //评论用户的id
        map.put("userID", uid);
        //评论用户的nickname
        map.put("userName", nickName);
        return map;
    }

}
