/*
 * Attaches the image preview activity's four view fields to views in its inflated layout, and
 * clears them again on unbind. bind looks up each id with findRequiredView, then castView converts
 * the result to the field's type before assigning it. The quoted field names are only descriptions
 * that ButterKnife puts in the error raised when a view is missing or has the wrong type.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class TopicDiscussImageShowActivity$$ViewBinder<T extends TopicDiscussImageShowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must succeed before the next runs, so a layout lacking any one of these ids stops
   * binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_topic_discuss_imageshow_container, "field 'flTopicDiscussImageshowContainer'");
    target.flTopicDiscussImageshowContainer = finder.castView(view, R.id.fl_topic_discuss_imageshow_container, "field 'flTopicDiscussImageshowContainer'");
    view = finder.findRequiredView(source, R.id.vp_topic_discuss_imageshow, "field 'vpTopicDiscussImageshow'");
    target.vpTopicDiscussImageshow = finder.castView(view, R.id.vp_topic_discuss_imageshow, "field 'vpTopicDiscussImageshow'");
    view = finder.findRequiredView(source, R.id.tv_topic_discuss_image_show_current, "field 'tvTopicDiscussImageShowCurrent'");
    target.tvTopicDiscussImageShowCurrent = finder.castView(view, R.id.tv_topic_discuss_image_show_current, "field 'tvTopicDiscussImageShowCurrent'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
  }

  /**
   * Nulls the same four fields bind filled, so the activity stops referring to its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.flTopicDiscussImageshowContainer = null;
    target.vpTopicDiscussImageshow = null;
    target.tvTopicDiscussImageShowCurrent = null;
    target.btn_back = null;
  }
}
