/*
 * Connects the fragment's view fields to views found by resource ID, using ButterKnife's finder.
 * bind() looks up each required view in the source and casts it to the field's type. unbind()
 * clears the same seven fields.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;


public class TopicPlusColumnDetailRvFragment$$ViewBinder<T extends TopicPlusColumnDetailRvFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the ID is missing from the source. The quoted field name is only
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.topic_detail_fragment, "field 'topicDetailFragment'");
    target.topicDetailFragment = finder.castView(view, R.id.topic_detail_fragment, "field 'topicDetailFragment'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    view = finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
    target.errorIv = finder.castView(view, R.id.error_iv, "field 'errorIv'");
    view = finder.findRequiredView(source, R.id.error_tv, "field 'errorTv'");
    target.errorTv = finder.castView(view, R.id.error_tv, "field 'errorTv'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    view = finder.findRequiredView(source, R.id.tv_topic_detail_i_take, "field 'tvTopicDetailITake'");
    target.tvTopicDetailITake = finder.castView(view, R.id.tv_topic_detail_i_take, "field 'tvTopicDetailITake'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the fragment drop its views after ButterKnife.unbind. Any
    // later access to these fields would then throw a NullPointerException.
    target.topicDetailFragment = null;
    target.btnRefresh = null;
    target.layoutError = null;
    target.errorIv = null;
    target.errorTv = null;
    target.avloadingprogressbar = null;
    target.tvTopicDetailITake = null;
  }
}
