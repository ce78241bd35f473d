/*
 * Attaches the image preview fragment's four view fields to views in its inflated layout and
 * detaches them on unbind. bind resolves each id with findRequiredView and converts it with
 * castView to the field's type: a frame, a zoomable photo view, a tiled view for very tall images
 * and a loading indicator. The quoted names only label the error raised when a view is missing.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;



public class TopicDiscussImageShowFragment$$ViewBinder<T extends TopicDiscussImageShowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops binding at that field, leaving the remaining fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_topic_discuss_image_show, "field 'flTopicDiscussImageShow'");
    target.flTopicDiscussImageShow = finder.castView(view, R.id.fl_topic_discuss_image_show, "field 'flTopicDiscussImageShow'");
    view = finder.findRequiredView(source, R.id.img_topic_discuss_image_show, "field 'imgTopicDiscussImageShow'");
    target.imgTopicDiscussImageShow = finder.castView(view, R.id.img_topic_discuss_image_show, "field 'imgTopicDiscussImageShow'");
    view = finder.findRequiredView(source, R.id.img_topic_discuss_image_show_big, "field 'imgTopicDiscussImageShowBig'");
    target.imgTopicDiscussImageShowBig = finder.castView(view, R.id.img_topic_discuss_image_show_big, "field 'imgTopicDiscussImageShowBig'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
  }

  /**
   * Clears the same four references that bind assigned, so the fragment no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.flTopicDiscussImageShow = null;
    target.imgTopicDiscussImageShow = null;
    target.imgTopicDiscussImageShowBig = null;
    target.avloadingprogressbar = null;
  }
}
