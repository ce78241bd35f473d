/*
 * Binds the comment screen's views into a CommentActivity. bind looks up the progress bar, back
 * button, comment button and content view by id, stores them in the target's fields, and sends
 * clicks on both buttons to the target's onClick; unbind clears the same four fields.
 */
package cn.galretra.hangzhouwaizhuan.comment.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;


public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so each
        // bound id must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // ButterKnife's debouncing listener drops a rapid second click, so a double tap does not
        // open the comment screen or finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.img_btn_comment, "field 'imgBtnComment' and method 'onClick'");
        target.imgBtnComment = finder.castView(view, R.id.img_btn_comment, "field 'imgBtnComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.v_comment_content, "field 'vCommentContent'");
        // Kept as a plain View because the field's type needs no cast.
        target.vCommentContent = view;
    }

    @Override
    public void unbind(T target) {
        target.contentInitProgressbar = null;
        target.imgBack = null;
        target.imgBtnComment = null;
        target.vCommentContent = null;
    }
}
