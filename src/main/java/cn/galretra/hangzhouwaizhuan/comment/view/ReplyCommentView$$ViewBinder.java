/*
 * Binds a ReplyCommentView's reply list: it finds reply_comment_list, casts it to the target's
 * MyListView field, and unbind clears that field.
 */
package cn.galretra.hangzhouwaizhuan.comment.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.MyListView;

public class ReplyCommentView$$ViewBinder<T extends ReplyCommentView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with the given description if the inflated layout has no view with this id.
        view = finder.findRequiredView(source, R.id.reply_comment_list, "field 'replyCommentList'");
        target.replyCommentList = finder.castView(view, R.id.reply_comment_list, "field 'replyCommentList'");
    }

    @Override
    public void unbind(T target) {
        target.replyCommentList = null;
    }
}
