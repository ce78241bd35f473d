/*
 * Fills the five view fields of the question-list row holder by looking each view up by its
 * resource id inside the row and casting it to the field's declared type, and clears them again on
 * unbind. ButterKnife.bind, called from the holder's constructor, runs bind once for each newly
 * inflated row.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

// Generated code from Butter Knife. Do not modify!
public class MyAskBarQuestionListAdatper$ViewHolder$$ViewBinder<T extends MyAskBarQuestionListAdatper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks this id, and the quoted field name goes into
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_my_askbar_question_tag, "field 'tvMyAskbarQuestionTag'");
    target.tvMyAskbarQuestionTag = finder.castView(view, R.id.tv_my_askbar_question_tag, "field 'tvMyAskbarQuestionTag'");
    view = finder.findRequiredView(source, R.id.tv_my_askbar_question_time, "field 'tvMyAskbarQuestionTime'");
    target.tvMyAskbarQuestionTime = finder.castView(view, R.id.tv_my_askbar_question_time, "field 'tvMyAskbarQuestionTime'");
    view = finder.findRequiredView(source, R.id.tv_my_askbar_question_content, "field 'tvMyAskbarQuestionContent'");
    target.tvMyAskbarQuestionContent = finder.castView(view, R.id.tv_my_askbar_question_content, "field 'tvMyAskbarQuestionContent'");
    view = finder.findRequiredView(source, R.id.tv_my_askbar_question_status, "field 'tvMyAskbarQuestionStatus'");
    target.tvMyAskbarQuestionStatus = finder.castView(view, R.id.tv_my_askbar_question_status, "field 'tvMyAskbarQuestionStatus'");
    view = finder.findRequiredView(source, R.id.img_my_askbar_question_repled, "field 'imgMyAskbarQuestionRepled'");
    target.imgMyAskbarQuestionRepled = finder.castView(view, R.id.img_my_askbar_question_repled, "field 'imgMyAskbarQuestionRepled'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvMyAskbarQuestionTag = null;
    target.tvMyAskbarQuestionTime = null;
    target.tvMyAskbarQuestionContent = null;
    target.tvMyAskbarQuestionStatus = null;
    target.imgMyAskbarQuestionRepled = null;
  }
}
