/*
 * Abstract activity that builds a bottom-sheet dialog for typing an ask-bar question and sends the
 * text through a presenter. showAskBarQuestionCommit stores the title, status, ids and callback
 * view in public fields, inflates and binds the sheet, and keeps the dialog builder and keyboard
 * manager. The holder's cancel and send clicks read those fields. Send passes the trimmed text to
 * commitAskBarAnswer, whose callback reports success to the stored view, shows a toast and closes
 * the sheet. Subclasses must assign detailAskBarPlusPresenterIml, because nothing here creates it.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.presenter.DetailAskBarPlusPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.ui.MyBottomSheetDialog;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.DetailAskBarPlusView;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.ToastUtils;

import org.json.JSONObject;

public abstract class AskBarBaseActivity extends CommentBaseActivity {

    public Account account = null;
    private int dialogColor;
    //主题色工具类
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Null until showAskBarQuestionCommit builds it; cancel dismisses it, and so does any submit
     * answer that is not a reported failure.
     */
    public MyBottomSheetDialog.Builder mAskBarMyBottomSheetDialog;
    public  SoftInputManager softInputManagerAskBar;
    /**
     * Never assigned in this class; it must be set before the send button is tapped, because
     * commitAskBarAnswer calls it directly.
     */
    public DetailAskBarPlusPresenterIml detailAskBarPlusPresenterIml;
    public String askbarTitle,publishStatus,aid,uid;
    public DetailAskBarPlusView detailAskBarPlusView;
    //新增贴吧弹出应一层
    public void showAskBarQuestionCommit(String askbarTitle,String publishStatus,String aid,String uid,DetailAskBarPlusView detailAskBarPlusView) {
        // The arguments are kept in fields because the click handler and commitAskBarAnswer run
        // later and read them there; each new call overwrites them for the next submit.
        this.askbarTitle=askbarTitle;
        this.publishStatus=publishStatus;
        this.aid=aid;
        this.uid=uid;
        this.detailAskBarPlusView=detailAskBarPlusView;
        LinearLayout localSetGridView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_dialog_askbar_question, null);
        ViewHolder localSetGridViewHolder = new ViewHolder(localSetGridView);
        // A blank title hides the title line instead of showing empty text.
        if(!StringUtils.isBlank(askbarTitle)){
            localSetGridViewHolder.tvAskbarTitle.setText(askbarTitle);
            localSetGridViewHolder.tvAskbarTitle.setVisibility(View.VISIBLE);
        }else {
            localSetGridViewHolder.tvAskbarTitle.setVisibility(View.GONE);
        }
        // Dialog colour: themeGray 1 gives the fixed grey, 0 parses themeColor, and any other
        // value falls back to the theme_color resource.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        // The cursor colour and the soft keyboard are both tied to editAskbarQuestionContent.
        CursorUtil.setCursorDrawableColor(localSetGridViewHolder.editAskbarQuestionContent, dialogColor);
        softInputManagerAskBar = SoftInputManager.from(localSetGridViewHolder.editAskbarQuestionContent);
        mAskBarMyBottomSheetDialog = new MyBottomSheetDialog.Builder(mContext, localSetGridView, localSetGridViewHolder.bottomSheetDialogLayoutAskbarQuestion);
    }
    /**
     * Inner class, so its onClick can reach the activity's dialog builder, keyboard manager,
     * stored ids and commitAskBarAnswer.
     */
    class ViewHolder {
        TypefaceTextView commentBtnLeft;//取消按钮
        TypefaceTextView commentTitleText;//标题按钮
        TypefaceTextView commentBtnRight;//发送按钮
        LinearLayout CommentHeader;
        TypefaceTextView setCommentTextview;//发表评论
        TypefaceEditText setCommentEdittext;//评论
        LinearLayout linearCommentTextview;
        LinearLayout commentBottom;

        //贴吧
        LinearLayout bottomSheetDialogLayoutAskbarQuestion;
        TextView tvAskbarTitle;
        TypefaceEditText editAskbarQuestionContent;

        ViewHolder(View view) {
            // Fills the fields by id through the generated binder, which fails if the sheet layout
            // lacks any of them.
            ButterKnife.bind(this, view);
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.comment_btn_left:
                    // Cancel hides the keyboard and closes the sheet without sending anything.
                    softInputManagerAskBar.hide();
                    if (mAskBarMyBottomSheetDialog != null){
                        mAskBarMyBottomSheetDialog.dismiss();
                    }
                    break;
                case R.id.comment_btn_right:
                    // Text is trimmed both before the check and before sending, so input of only
                    // spaces counts as empty and gets the not-null toast; for example "  hi " is
                    // sent as "hi".
                    if(!editAskbarQuestionContent.getText().toString().trim().equals("")){
                        // The text goes in as the title argument, together with the uid, status
                        // and aid stored by the latest showAskBarQuestionCommit call.
                        commitAskBarAnswer(editAskbarQuestionContent.getText().toString().trim(),uid,publishStatus,aid);
                    }else {
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.comment_not_null));
                    }
                    break;
            }
        }
    }

    private void commitAskBarAnswer(String title, String uid, String publishStatus,String aid) {
        detailAskBarPlusPresenterIml.commitAskBarContent(title, uid, publishStatus, aid, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(String data) {

                // Missing keys read as false and 0, and parse errors are ignored. The keyboard
                // hides, and the dialog closes unless success is false.
                if(!StringUtils.isBlank(data)){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        boolean success = jsonObject.optBoolean("success");
                        int questionStatus = jsonObject.optInt("questionStatus");
                        // On success the stored view is told first; then a questionStatus of 1
                        // gets the published toast, and any other value, including a missing key,
                        // gets the awaiting-review toast.
                        if (success) {
                            detailAskBarPlusView.commitAnswerSucess();
                            if (questionStatus == 1) {
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "问题提交成功");
                            } else {
                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "您的提问已经提交，请等待审核");
                            }
                        } else {
                            // A reported failure returns early, so the keyboard hides but the
                            // sheet stays open with the typed text.
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "问题提交失败");
                            softInputManagerAskBar.hide();
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
                softInputManagerAskBar.hide();
                mAskBarMyBottomSheetDialog.dismiss();

            }
            @Override
            public void onFail(String err) {
                // A failed request only hides the keyboard; the sheet stays open.
                softInputManagerAskBar.hide();
            }
        });
    }
}
