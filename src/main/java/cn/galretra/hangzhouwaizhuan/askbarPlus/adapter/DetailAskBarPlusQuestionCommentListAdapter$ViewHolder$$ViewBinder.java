/*
 * Connects the comment row layout to the fields of
 * DetailAskBarPlusQuestionCommentListAdapter.ViewHolder. bind takes the inflated row as source,
 * finds each view by its id and stores it in the matching holder field; unbind sets all nineteen
 * of those fields back to null. The holder's constructor triggers bind, so a holder's fields are
 * filled before getView touches them. The adapter's praise callback checks a field for null to
 * tell whether a holder has been unbound.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * The type bound T lets one binder serve the holder class and any subclass, writing straight into
 * the holder's package-visible fields.
 */
public class DetailAskBarPlusQuestionCommentListAdapter$ViewHolder$$ViewBinder<T extends DetailAskBarPlusQuestionCommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each lookup follows the same pattern: findRequiredView fails with an error naming the quoted
    // field if the row layout lacks that id. castView then converts the found view to the field's
    // declared type, so a mismatched view type fails at bind time rather than later in getView.
    target.commentListHeader = finder.castView(finder.findRequiredView(source, R.id.comment_list_header, "field 'commentListHeader'"), R.id.comment_list_header, "field 'commentListHeader'");
    target.flCommentHead = finder.castView(finder.findRequiredView(source, R.id.fl_comment_head, "field 'flCommentHead'"), R.id.fl_comment_head, "field 'flCommentHead'");
    // No castView is needed here because commentHeadDivider, like commentBottomDivider below, is
    // declared as a plain View.
    target.commentHeadDivider = finder.findRequiredView(source, R.id.comment_head_divider, "field 'commentHeadDivider'");
    target.commentHeadLeftIcon = finder.castView(finder.findRequiredView(source, R.id.comment_head_left_icon, "field 'commentHeadLeftIcon'"), R.id.comment_head_left_icon, "field 'commentHeadLeftIcon'");
    target.textNewcommentAuthor = finder.castView(finder.findRequiredView(source, R.id.text_newcomment_author, "field 'textNewcommentAuthor'"), R.id.text_newcomment_author, "field 'textNewcommentAuthor'");
    target.imgAuthorFlag = finder.castView(finder.findRequiredView(source, R.id.img_author_flag, "field 'imgAuthorFlag'"), R.id.img_author_flag, "field 'imgAuthorFlag'");
    target.textNewcommentTime = finder.castView(finder.findRequiredView(source, R.id.text_newcomment_time, "field 'textNewcommentTime'"), R.id.text_newcomment_time, "field 'textNewcommentTime'");
    target.newcommentGreatCount = finder.castView(finder.findRequiredView(source, R.id.newcomment_great_count, "field 'newcommentGreatCount'"), R.id.newcomment_great_count, "field 'newcommentGreatCount'");
    target.dianzanTv = finder.castView(finder.findRequiredView(source, R.id.dianzan_tv, "field 'dianzanTv'"), R.id.dianzan_tv, "field 'dianzanTv'");
    target.newcommentGreatImage = finder.castView(finder.findRequiredView(source, R.id.newcomment_great_image, "field 'newcommentGreatImage'"), R.id.newcomment_great_image, "field 'newcommentGreatImage'");
    target.newcommentGreatCancleImage = finder.castView(finder.findRequiredView(source, R.id.newcomment_great_cancle_image, "field 'newcommentGreatCancleImage'"), R.id.newcomment_great_cancle_image, "field 'newcommentGreatCancleImage'");
    target.commentPriseLl = finder.castView(finder.findRequiredView(source, R.id.comment_prise_ll, "field 'commentPriseLl'"), R.id.comment_prise_ll, "field 'commentPriseLl'");
    target.textNewcommentContent = finder.castView(finder.findRequiredView(source, R.id.text_newcomment_content, "field 'textNewcommentContent'"), R.id.text_newcomment_content, "field 'textNewcommentContent'");
    target.imgAuthorParentFlag = finder.castView(finder.findRequiredView(source, R.id.img_author_parent_flag, "field 'imgAuthorParentFlag'"), R.id.img_author_parent_flag, "field 'imgAuthorParentFlag'");
    target.textNewcommentParentUserName = finder.castView(finder.findRequiredView(source, R.id.text_newcomment_parentUserName, "field 'textNewcommentParentUserName'"), R.id.text_newcomment_parentUserName, "field 'textNewcommentParentUserName'");
    target.textNewcommentParentContent = finder.castView(finder.findRequiredView(source, R.id.text_newcomment_parentContent, "field 'textNewcommentParentContent'"), R.id.text_newcomment_parentContent, "field 'textNewcommentParentContent'");
    target.llParentComment = finder.castView(finder.findRequiredView(source, R.id.ll_parent_comment, "field 'llParentComment'"), R.id.ll_parent_comment, "field 'llParentComment'");
    target.llCommentContent = finder.castView(finder.findRequiredView(source, R.id.ll_comment_content, "field 'llCommentContent'"), R.id.ll_comment_content, "field 'llCommentContent'");
    target.commentBottomDivider = finder.findRequiredView(source, R.id.comment_bottom_divider, "field 'commentBottomDivider'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference detaches the holder from the row's views; after this, any code
    // still holding the ViewHolder must check a field before use, as the adapter's praise callback
    // does with newcommentGreatCount.
    target.commentListHeader = null;
    target.flCommentHead = null;
    target.commentHeadDivider = null;
    target.commentHeadLeftIcon = null;
    target.textNewcommentAuthor = null;
    target.imgAuthorFlag = null;
    target.textNewcommentTime = null;
    target.newcommentGreatCount = null;
    target.dianzanTv = null;
    target.newcommentGreatImage = null;
    target.newcommentGreatCancleImage = null;
    target.commentPriseLl = null;
    target.textNewcommentContent = null;
    target.imgAuthorParentFlag = null;
    target.textNewcommentParentUserName = null;
    target.textNewcommentParentContent = null;
    target.llParentComment = null;
    target.llCommentContent = null;
    target.commentBottomDivider = null;
  }
}
