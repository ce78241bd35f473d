/*
 * Connects the views of the topic discussion bottom sheet layout to the fields of
 * ShowCommitDiscussDialogView.ViewHolder, and sends their clicks to the holder's onClick. bind
 * looks up each id in source through the finder and casts the view to the type of its field. For
 * the left button, the title, the right button and the add-image icon, it also installs a listener
 * that forwards to target.onClick. unbind clears all eight fields again. bind must run before any
 * field is read, and the ViewHolder constructor starts it through ButterKnife.bind.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class ShowCommitDiscussDialogView$ViewHolder$$ViewBinder<T extends ShowCommitDiscussDialogView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and the click method where there is one. The finder
   * puts this string in its error when a required id is not found in source, so the message points
   * at the field that failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_sheet_dialog_layout_topic_discuss, "field 'bottomSheetDialogLayouttopicDiscuss'");
    target.bottomSheetDialogLayouttopicDiscuss = finder.castView(view, R.id.bottom_sheet_dialog_layout_topic_discuss, "field 'bottomSheetDialogLayouttopicDiscuss'");
    view = finder.findRequiredView(source, R.id.comment_btn_left, "field 'commentBtnLeft' and method 'onClick'");
    target.commentBtnLeft = finder.castView(view, R.id.comment_btn_left, "field 'commentBtnLeft'");
    // DebouncingOnClickListener ignores a click that arrives right after another one. A quick
    // double tap on a button therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_title_text, "field 'commentTitleText' and method 'onClick'");
    target.commentTitleText = finder.castView(view, R.id.comment_title_text, "field 'commentTitleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_btn_right, "field 'commentBtnRight' and method 'onClick'");
    target.commentBtnRight = finder.castView(view, R.id.comment_btn_right, "field 'commentBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_topic_discuss_content, "field 'editTopicDicussContent'");
    target.editTopicDicussContent = finder.castView(view, R.id.edit_topic_discuss_content, "field 'editTopicDicussContent'");
    view = finder.findRequiredView(source, R.id.img_topic_discuss_add_image, "field 'imgTopicDiscussAddImage' and method 'onClick'");
    target.imgTopicDiscussAddImage = finder.castView(view, R.id.img_topic_discuss_add_image, "field 'imgTopicDiscussAddImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_topic_discuss_add_pisc_lines, "field 'viewTopicDiscussAddPiscLines'");
    // There is no castView step here because the field is declared as a plain View, so the found
    // view is assigned as it is.
    target.viewTopicDiscussAddPiscLines = view;
    view = finder.findRequiredView(source, R.id.rv_topic_discuss_images, "field 'rvTopicDiscussImages'");
    target.rvTopicDiscussImages = finder.castView(view, R.id.rv_topic_discuss_images, "field 'rvTopicDiscussImages'");
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.bottomSheetDialogLayouttopicDiscuss = null;
    target.commentBtnLeft = null;
    target.commentTitleText = null;
    target.commentBtnRight = null;
    target.editTopicDicussContent = null;
    target.imgTopicDiscussAddImage = null;
    target.viewTopicDiscussAddPiscLines = null;
    target.rvTopicDiscussImages = null;
  }
}
