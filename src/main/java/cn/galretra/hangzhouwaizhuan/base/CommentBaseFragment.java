/*
 * Lets the user write a comment or a reply in a bottom sheet and hands it to a presenter for
 * sending. getBundleExtras keeps the launch bundle, and setCommitData stores the reply target,
 * title and hint. showCommentComit inflates and tints the sheet and builds mMyBottomSheetDialog. A
 * send click in ViewHolder trims the text and picks the top-level or reply overload of
 * commitComment. That overload builds the request map with getCommintCommentMap and passes it to
 * commitCommentPresenterIml, which is not assigned in this class, so a subclass must set it. The
 * result returns through isCommitCommentSucess, which shows a toast, asks the subclass to refresh
 * and dismisses the sheet.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.ui.MyBottomSheetDialog;
import cn.galretra.hangzhouwaizhuan.comment.view.CommitCommentView;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.HashMap;

public abstract class CommentBaseFragment extends BaseFragment implements CommitCommentView {

    private String newsTitle;
    private Bundle commitBundle;
    /**
     * Accent colour picked in showCommentComit and applied to the edit box cursor.
     */
    private int dialogColor; //dialog的颜色
    public CommitCommentPresenterIml commitCommentPresenterIml;
    /**
     * The application context is cast to ThemeData when the fragment object is created. This only
     * works if the application class implements it.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    public MyBottomSheetDialog.Builder mMyBottomSheetDialog;
    private int parentID;
    private int newsid;
    private String hintText;

    protected abstract void getCommentBundleExtras(Bundle extras);


    @Override
    protected void getBundleExtras(Bundle extras) {
        // The subclass hook runs before commitBundle is assigned, so inside the hook commitBundle
        // still holds its previous value, or null on the first call.
        getCommentBundleExtras(extras);
        commitBundle = extras;
    }

    /**
     * 发表评论的结果
     *
     * @param result true 成功, false 失败
     */
    @Override
    public void isCommitCommentSucess(boolean result, int isAudit) {
        if (result) {
            // Only isAudit 1 selects the no-audit success text. Values -1, 0 and any other value
            // show the plain success text.
            if (isAudit != (-1) && isAudit == 1) {
                ToastUtils.showShort(ReaderApplication.getInstace()
                        .getApplicationContext(), getResources().getString(R.string.commit_success_noAudit));
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace()
                        .getApplicationContext(), getResources().getString(R.string.commit_success));
            }
            // Success is the only place in this class that calls updataCommentList, always with
            // true.
            updataCommentList(true);
            // The behaviour report needs both the login flag and an account. It sends the fixed
            // code "3" and the uid as text.
            if (ReaderApplication.getInstace().isLogins && account != null) {
                JifenBehaviorService.getInstance().CommitJiFenUserBehavior("3", account.getUid() + "");
            }
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace()
                    .getApplicationContext(), getResources().getString(R.string.commit_fail));
        }
        // Runs on both success and failure. mMyBottomSheetDialog must already have been built by
        // showCommentComit.
        mMyBottomSheetDialog.dismiss();
    }

    /**
     * 外部调用进行刷新
     */
    protected abstract void updataCommentList(boolean isErrorUpdata);


    /**
     * 展示评论信息，包括，编辑框，发表按钮，取消按钮，Title
     */
    public void showCommentComit(boolean isReply) {
        // Inflated with no parent, so the sheet root gets its layout parent from the dialog the
        // builder creates.
        LinearLayout bottom_sheet_dialog_layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_sheet_dialog, null);
        // Binding here routes every click on the sheet's buttons, title and edit box to
        // ViewHolder.onClick.
        ViewHolder holder = new ViewHolder(bottom_sheet_dialog_layout, isReply);
        // Colour rule: themeGray 1 gives grey. themeGray 0 with a non-blank themeColor such as
        // "#FF0000" gives that parsed colour. Any other case, for example themeGray 0 with a blank
        // colour, gives theme_color. Color.parseColor throws on a malformed string.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0 && !StringUtils.isBlank(themeData.themeColor)) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }

        CursorUtil.setCursorDrawableColor(holder.commentInitEdit, dialogColor);
        // For replies the hint comes from setCommitData, so that must be called first. For new
        // comments the layout's own hint stays.
        if (isReply) {
            holder.commentInitEdit.setHint(hintText);
        }
        // Each call replaces the previous builder. The builder gets both the inflated root and the
        // bound inner layout.
        mMyBottomSheetDialog = new MyBottomSheetDialog.Builder(mContext, bottom_sheet_dialog_layout, holder.bottom_sheet_dialog_layout);
    }

    /**
     * Inner, non-static holder. At click time it reads the fragment's parentID, newsid and
     * mMyBottomSheetDialog, so their current values are used, not the values at showCommentComit.
     */
    class ViewHolder {
        LinearLayout bottom_sheet_dialog_layout;
        TypefaceTextView commentBtnLeft;
        TypefaceTextView commentTitleText;
        TypefaceTextView commentBtnRight;
        TypefaceEditText commentInitEdit;
        boolean isReply = false;

        ViewHolder(View view, boolean isReply) {
            ButterKnife.bind(this, view);
            // isReply is stored after binding. Nothing reads it until a click, so this order
            // causes no problem.
            this.isReply = isReply;
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.comment_btn_left:
                    mMyBottomSheetDialog.dismiss();
                    break;
                case R.id.comment_btn_right:
                    // Whitespace-only input, such as three spaces, trims to empty, shows the
                    // not-null toast and leaves the sheet open.
                    if (!commentInitEdit.getText().toString().trim().equals("")) {
                        if (!isReply) {
                            commitComment(commentInitEdit.getText().toString().trim());
                        } else {
                            commitComment(commentInitEdit.getText().toString().trim(), parentID, newsid);
                        }
                        // The keyboard is hidden through the clicked button's window token. This
                        // happens even when commitComment then rejects the text for length.
                        InputMethodManager manager = (InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
                        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else {
                        ToastUtils.showShort(ReaderApplication.getInstace()
                                        .getApplicationContext(),
                                getString(R.string.comment_not_null));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提供给外部调用的设置评论品论属性
     *
     * @param parentID
     * @param newsid
     * @param newsTitle
     * @param hintText
     */
    public void setCommitData(int parentID, int newsid, String newsTitle, String hintText) {
        this.parentID = parentID;
        this.newsid = newsid;
        this.newsTitle = newsTitle;
        this.hintText = hintText;
    }

    /**
     * 提交评论内容
     */
    private void commitComment(String text) {
        // Length counts UTF-16 chars of the already trimmed text. 140 passes; 141 shows the limit
        // toast and nothing is sent.
        if (text.length() > 140) {
            ToastUtils.showShort(ReaderApplication.getInstace()
                            .getApplicationContext(),
                    getString(R.string.comment_not_total140));
            return;
        }

        // Without an account the comment goes out under the anonymous name string and uid "-1".
        String name = "", uid = "";
        // Uses the account field as it stands; unlike the reply overload, it does not refresh it
        // with getAccount().
        if (account != null) {
            uid = account.getUid() + "";
            name = account.getNickName();
        } else {
            name = getString(R.string.comment_niming);
            uid = "-1";
        }
        // Bundle.getInt returns 0 for a missing key. So if the launch bundle has no parentID,
        // commentId is 0 and the map gets no parentID entry. commitBundle must be non-null, which
        // means getBundleExtras must have run.
        int commentId = commitBundle.getInt("parentID");
        int columnID = commitBundle.getInt("newsid");

        int articelType = commitBundle.getInt("articleType"); //稿件类型
        // sourceType is fixed at 0 on this path.
        commitCommentPresenterIml.commintComment(getCommintCommentMap(commentId, columnID, text, 0, articelType, uid, name));
    }

    /**
     * 提交评论内容
     */
    private void commitComment(String text, int parentID, int newsid) {
        if (text.length() > 140) {
            ToastUtils.showShort(ReaderApplication.getInstace()
                            .getApplicationContext(),
                    getString(R.string.comment_not_total140));
            return;
        }


        String name = "", uid = "";
        // The account is read again here so a login made after the fragment opened is used.
        account = getAccount();
        if (account != null) {
            uid = account.getUid() + "";
            name = account.getNickName();
        } else {
            name = getString(R.string.comment_mobile);
            uid = "-1";//-1未登录
        }
        // A missing sourceType or articleType in the bundle becomes 0.
        int sourceType = commitBundle.getInt("sourceType"); //新闻或是评论还是提交
        int articelType = commitBundle.getInt("articleType"); //稿件类型
        commitCommentPresenterIml.commintComment(getCommintCommentMap(parentID, newsid, text, sourceType, articelType, uid, name));
    }

    /**
     * 拼接评论内容
     */
    public HashMap getCommintCommentMap(int commentId, int columnID, String text, int sourceType, int articelType, String uid, String name) {
        // Raw map whose values are all strings built from the arguments, ready for the presenter.
        HashMap hashMap = new HashMap();
        hashMap.put("sid", getResources().getString(R.string.post_sid));
        hashMap.put("rootID", "" + columnID);
        // Only positive ids become parentID. For example, commentId 0 or -1 sends no parentID key.
        if (commentId > 0) {
            hashMap.put("parentID", String.valueOf(commentId));
        }
        hashMap.put("sourceType", "" + sourceType);

        hashMap.put("articleType", "" + articelType);
        // newsTitle comes from setCommitData and is null if that was never called.
        hashMap.put("topic", newsTitle);
        hashMap.put("content", text);
        hashMap.put("userID", uid);
        hashMap.put("userName", name);

        Loger.i(TAG_LOG, TAG_LOG + "-map-" + hashMap);
        return hashMap;
    }

}
