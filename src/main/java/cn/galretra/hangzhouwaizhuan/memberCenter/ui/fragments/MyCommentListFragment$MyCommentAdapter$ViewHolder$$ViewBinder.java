/*
 * Connects the six view fields of one comment row holder to views found by id inside the row's
 * root view, and clears them on unbind. Five fields go through castView because they have narrower
 * declared types, such as the avatar image and the author text. The divider is stored as a plain
 * View. findRequiredView makes every id mandatory, so a row layout without one of them fails when
 * the holder is built.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MyCommentListFragment$MyCommentAdapter$ViewHolder$$ViewBinder<T extends MyCommentListFragment.MyCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Called from the holder's constructor with the freshly inflated row as source, once per row
   * view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycomment_user_photo, "field 'mycommentUserPhoto'");
    target.mycommentUserPhoto = finder.castView(view, R.id.mycomment_user_photo, "field 'mycommentUserPhoto'");
    view = finder.findRequiredView(source, R.id.text_newcomment_author, "field 'textNewcommentAuthor'");
    target.textNewcommentAuthor = finder.castView(view, R.id.text_newcomment_author, "field 'textNewcommentAuthor'");
    view = finder.findRequiredView(source, R.id.mycomment_time, "field 'mycommentTime'");
    target.mycommentTime = finder.castView(view, R.id.mycomment_time, "field 'mycommentTime'");
    view = finder.findRequiredView(source, R.id.mycomment_content, "field 'mycommentContent'");
    target.mycommentContent = finder.castView(view, R.id.mycomment_content, "field 'mycommentContent'");
    view = finder.findRequiredView(source, R.id.mycomment_relate_article, "field 'mycommentRelateArticle'");
    target.mycommentRelateArticle = finder.castView(view, R.id.mycomment_relate_article, "field 'mycommentRelateArticle'");
    view = finder.findRequiredView(source, R.id.comment_bottom_divider, "field 'commentBottomDivider'");
    // The divider field is declared as View, so no cast step is needed.
    target.commentBottomDivider = view;
  }

  /**
   * Releases every field bound above; a recycled row is not bound again until a new holder is made
   * for it.
   */
  @Override public void unbind(T target) {
    target.mycommentUserPhoto = null;
    target.textNewcommentAuthor = null;
    target.mycommentTime = null;
    target.mycommentContent = null;
    target.mycommentRelateArticle = null;
    target.commentBottomDivider = null;
  }
}
