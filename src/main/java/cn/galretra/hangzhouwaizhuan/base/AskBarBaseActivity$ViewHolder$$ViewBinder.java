/*
 * Binds the views of the ask-bar question bottom sheet into AskBarBaseActivity.ViewHolder and
 * wires three of them to the holder's onClick. Every lookup goes through findRequiredView, so the
 * inflated layout must contain all eleven ids or bind fails. castView also checks each view
 * against its field's type. The click listeners are ButterKnife's debouncing ones, which drop a
 * second tap that arrives right after the first.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class AskBarBaseActivity$ViewHolder$$ViewBinder<T extends AskBarBaseActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.bottomSheetDialogLayoutAskbarQuestion = finder.castView(finder.findRequiredView(source, R.id.bottom_sheet_dialog_layout_askbar_question, "field 'bottomSheetDialogLayoutAskbarQuestion'"), R.id.bottom_sheet_dialog_layout_askbar_question, "field 'bottomSheetDialogLayoutAskbarQuestion'");
        target.tvAskbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_askbar_title, "field 'tvAskbarTitle'"), R.id.tv_askbar_title, "field 'tvAskbarTitle'");
        // One local is reused for the three views that need both a field and a listener: the found
        // view is cast into the field and then given the listener.
        View view;
        view = finder.findRequiredView(source, R.id.comment_btn_left, "field 'commentBtnLeft' and method 'onClick'");
        target.commentBtnLeft = finder.castView(view, R.id.comment_btn_left, "field 'commentBtnLeft'");
        // The left and right buttons reach the cancel and send cases of ViewHolder.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.comment_title_text, "field 'commentTitleText' and method 'onClick'");
        target.commentTitleText = finder.castView(view, R.id.comment_title_text, "field 'commentTitleText'");
        // The title text is also routed to onClick, but no case there matches its id, so its
        // clicks do nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.comment_btn_right, "field 'commentBtnRight' and method 'onClick'");
        target.commentBtnRight = finder.castView(view, R.id.comment_btn_right, "field 'commentBtnRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining views are bound as fields only and get no listener.
        target.CommentHeader = finder.castView(finder.findRequiredView(source, R.id.CommentHeader, "field 'CommentHeader'"), R.id.CommentHeader, "field 'CommentHeader'");
        target.setCommentTextview = finder.castView(finder.findRequiredView(source, R.id.set_comment_textview, "field 'setCommentTextview'"), R.id.set_comment_textview, "field 'setCommentTextview'");
        target.setCommentEdittext = finder.castView(finder.findRequiredView(source, R.id.set_comment_edittext, "field 'setCommentEdittext'"), R.id.set_comment_edittext, "field 'setCommentEdittext'");
        target.linearCommentTextview = finder.castView(finder.findRequiredView(source, R.id.linear_comment_textview, "field 'linearCommentTextview'"), R.id.linear_comment_textview, "field 'linearCommentTextview'");
        target.commentBottom = finder.castView(finder.findRequiredView(source, R.id.comment_bottom, "field 'commentBottom'"), R.id.comment_bottom, "field 'commentBottom'");
        target.editAskbarQuestionContent = finder.castView(finder.findRequiredView(source, R.id.edit_askbar_question_content, "field 'editAskbarQuestionContent'"), R.id.edit_askbar_question_content, "field 'editAskbarQuestionContent'");
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay attached to the views
     * and still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.bottomSheetDialogLayoutAskbarQuestion = null;
        target.tvAskbarTitle = null;
        target.commentBtnLeft = null;
        target.commentTitleText = null;
        target.commentBtnRight = null;
        target.CommentHeader = null;
        target.setCommentTextview = null;
        target.setCommentEdittext = null;
        target.linearCommentTextview = null;
        target.commentBottom = null;
        target.editAskbarQuestionContent = null;
    }
}
