/*
 * Holds each view of one comment list row in the matching field of a CommentAdapter.ViewHolder,
 * and clears those fields again. bind looks up every view by resource id in the source through the
 * ButterKnife Finder. It casts each view to the field's declared type and passes a description
 * that the finder puts in its error message. unbind sets the same twenty fields back to null.
 * CommentAdapter.ViewHolder's constructor reaches bind through ButterKnife.bind, so the row layout
 * it gets must contain every id used here.
 */
package cn.galretra.hangzhouwaizhuan.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

/**
 * T is bounded by CommentAdapter.ViewHolder so that bind and unbind can reach that holder's
 * package-private view fields directly.
 */
public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is a scratch variable reused for each lookup; findRequiredView fails for a
   * missing id, so a row layout without one of these ids cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_head_left_icon, "field 'commentHeadLeftIcon'");
    target.commentHeadLeftIcon = finder.castView(view, R.id.comment_head_left_icon, "field 'commentHeadLeftIcon'");
    view = finder.findRequiredView(source, R.id.comment_list_header, "field 'commentListHeader'");
    target.commentListHeader = finder.castView(view, R.id.comment_list_header, "field 'commentListHeader'");
    // Fields declared as plain View take the found view as is, so no castView step is needed for
    // them.
    target.commentHeadDivider = finder.findRequiredView(source, R.id.comment_head_divider, "field 'commentHeadDivider'");
    view = finder.findRequiredView(source, R.id.fl_comment_head, "field 'flCommentHead'");
    target.flCommentHead = finder.castView(view, R.id.fl_comment_head, "field 'flCommentHead'");
    view = finder.findRequiredView(source, R.id.text_newcomment_author, "field 'textNewcommentAuthor'");
    target.textNewcommentAuthor = finder.castView(view, R.id.text_newcomment_author, "field 'textNewcommentAuthor'");
    view = finder.findRequiredView(source, R.id.text_newcomment_content, "field 'textNewcommentContent'");
    target.textNewcommentContent = finder.castView(view, R.id.text_newcomment_content, "field 'textNewcommentContent'");
    view = finder.findRequiredView(source, R.id.ll_parent_comment, "field 'llParentComment'");
    target.llParentComment = finder.castView(view, R.id.ll_parent_comment, "field 'llParentComment'");
    view = finder.findRequiredView(source, R.id.text_newcomment_parentUserName, "field 'textNewcommentParentUserName'");
    target.textNewcommentParentUserName = finder.castView(view, R.id.text_newcomment_parentUserName, "field 'textNewcommentParentUserName'");
    view = finder.findRequiredView(source, R.id.text_newcomment_parentContent, "field 'textNewcommentParentContent'");
    target.textNewcommentParentContent = finder.castView(view, R.id.text_newcomment_parentContent, "field 'textNewcommentParentContent'");
    view = finder.findRequiredView(source, R.id.ll_comment_content, "field 'llCommentContent'");
    target.llCommentContent = finder.castView(view, R.id.ll_comment_content, "field 'llCommentContent'");
    view = finder.findRequiredView(source, R.id.text_newcomment_time, "field 'textNewcommentTime'");
    target.textNewcommentTime = finder.castView(view, R.id.text_newcomment_time, "field 'textNewcommentTime'");
    view = finder.findRequiredView(source, R.id.newcomment_great_image, "field 'newcommentGreatImage'");
    target.newcommentGreatImage = finder.castView(view, R.id.newcomment_great_image, "field 'newcommentGreatImage'");
    view = finder.findRequiredView(source, R.id.newcomment_great_cancle_image, "field 'newcommentGreatCancleImage'");
    target.newcommentGreatCancleImage = finder.castView(view, R.id.newcomment_great_cancle_image, "field 'newcommentGreatCancleImage'");
    // The id comment_prise_ll is stored in the field commentPriseFl; both the id and the
    // description string must be changed together if either name changes.
    view = finder.findRequiredView(source, R.id.comment_prise_ll, "field 'commentPriseFl'");
    target.commentPriseFl = finder.castView(view, R.id.comment_prise_ll, "field 'commentPriseFl'");
    view = finder.findRequiredView(source, R.id.newcomment_great_count, "field 'newcommentGreatCount'");
    target.newcommentGreatCount = finder.castView(view, R.id.newcomment_great_count, "field 'newcommentGreatCount'");
    view = finder.findRequiredView(source, R.id.dianzan_tv, "field 'dianzanTv'");
    target.dianzanTv = finder.castView(view, R.id.dianzan_tv, "field 'dianzanTv'");
    // This is another plain View field, so it is assigned straight from findRequiredView like the
    // head divider.
    target.commentBottomDivider = finder.findRequiredView(source, R.id.comment_bottom_divider, "field 'commentBottomDivider'");
    view = finder.findRequiredView(source, R.id.item_height, "field 'item_height'");
    target.item_height = finder.castView(view, R.id.item_height, "field 'item_height'");
    view = finder.findRequiredView(source, R.id.video_details_tv, "field 'video_details_tv'");
    target.video_details_tv = finder.castView(view, R.id.video_details_tv, "field 'video_details_tv'");
    // splite_line_big is the last lookup; any view added to the holder needs its own lookup here
    // and a matching null assignment in unbind.
    target.splite_line_big = finder.findRequiredView(source, R.id.splite_line_big, "field 'splite_line_big'");
  }

  /**
   * After this runs, any access to the holder's views throws a NullPointerException, which is why
   * CommentAdapter's praise callback checks newcommentGreatCount for null before touching the row.
   */
  @Override public void unbind(T target) {
    target.commentHeadLeftIcon = null;
    target.commentListHeader = null;
    target.commentHeadDivider = null;
    target.flCommentHead = null;
    target.textNewcommentAuthor = null;
    target.textNewcommentContent = null;
    target.llParentComment = null;
    target.textNewcommentParentUserName = null;
    target.textNewcommentParentContent = null;
    target.llCommentContent = null;
    target.textNewcommentTime = null;
    target.newcommentGreatImage = null;
    target.newcommentGreatCancleImage = null;
    target.commentPriseFl = null;
    target.newcommentGreatCount = null;
    target.dianzanTv = null;
    target.commentBottomDivider = null;
    target.item_height = null;
    target.video_details_tv = null;
    target.splite_line_big = null;
  }
}
