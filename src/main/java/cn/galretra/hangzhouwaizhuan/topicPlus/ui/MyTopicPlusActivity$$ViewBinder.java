/*
 * Binds MyTopicPlusActivity's seven view fields to views found by resource id in the given source,
 * and sends clicks on the two tab labels to the activity's single onClick. bind must run before
 * the activity reads these fields, and unbind sets each of them back to null.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class MyTopicPlusActivity$$ViewBinder<T extends MyTopicPlusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted description when the id is absent, so a layout that
    // lacks any of these ids fails at bind time instead of later at first use.
    view = finder.findRequiredView(source, R.id.my_topic_plus_recommend_list, "field 'myTopicPlusRecommendList'");
    target.myTopicPlusRecommendList = finder.castView(view, R.id.my_topic_plus_recommend_list, "field 'myTopicPlusRecommendList'");
    view = finder.findRequiredView(source, R.id.my_topic_data_list, "field 'myTopicDataList'");
    target.myTopicDataList = finder.castView(view, R.id.my_topic_data_list, "field 'myTopicDataList'");
    view = finder.findRequiredView(source, R.id.ll_my_topic_plus_loading, "field 'llMyTopicPlusLoading'");
    // The loading field is declared as a plain View, so no cast is needed.
    target.llMyTopicPlusLoading = view;
    view = finder.findRequiredView(source, R.id.tv_my_topic_plus_discuss, "field 'tvMyTopicPlusDiscuss' and method 'onClick'");
    target.tvMyTopicPlusDiscuss = finder.castView(view, R.id.tv_my_topic_plus_discuss, "field 'tvMyTopicPlusDiscuss'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap on a
    // tab is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both tabs share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_my_topic_plus_follow, "field 'tvMyTopicPlusFollow' and method 'onClick'");
    target.tvMyTopicPlusFollow = finder.castView(view, R.id.tv_my_topic_plus_follow, "field 'tvMyTopicPlusFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.my_topic_plus_question_follow, "field 'myTopicPlusQuestionFollow'");
    target.myTopicPlusQuestionFollow = finder.castView(view, R.id.my_topic_plus_question_follow, "field 'myTopicPlusQuestionFollow'");
    view = finder.findRequiredView(source, R.id.vp_my_topic_plus, "field 'vpMyTopicPlus'");
    target.vpMyTopicPlus = finder.castView(view, R.id.vp_my_topic_plus, "field 'vpMyTopicPlus'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.myTopicPlusRecommendList = null;
    target.myTopicDataList = null;
    target.llMyTopicPlusLoading = null;
    target.tvMyTopicPlusDiscuss = null;
    target.tvMyTopicPlusFollow = null;
    target.myTopicPlusQuestionFollow = null;
    target.vpMyTopicPlus = null;
  }
}
