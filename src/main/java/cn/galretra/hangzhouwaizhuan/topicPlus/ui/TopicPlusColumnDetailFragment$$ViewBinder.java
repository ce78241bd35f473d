/*
 * Connects seven views of the topic detail layout to the fragment's fields and clears them again.
 * bind looks up each view by ID and casts it to the field's type, and unbind nulls the same seven
 * fields. ButterKnife.bind and ButterKnife.unbind call these methods.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class TopicPlusColumnDetailFragment$$ViewBinder<T extends TopicPlusColumnDetailFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails with an error naming the quoted field if the ID is missing from
	 * source, so the layout must contain all seven views.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.topic_detail_fragment, "field 'topicDetailFragment'");
		target.topicDetailFragment = finder.castView(view, R.id.topic_detail_fragment, "field 'topicDetailFragment'");
		view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
		target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
		view = finder.findRequiredView(source, R.id.error_layout, "field 'layoutError'");
		target.layoutError = finder.castView(view, R.id.error_layout, "field 'layoutError'");
		view = finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
		target.errorIv = finder.castView(view, R.id.error_iv, "field 'errorIv'");
		view = finder.findRequiredView(source, R.id.error_tv, "field 'errorTv'");
		target.errorTv = finder.castView(view, R.id.error_tv, "field 'errorTv'");
		view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
		target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
		view = finder.findRequiredView(source, R.id.tv_topic_detail_i_take, "field 'tvTopicDetailITake'");
		target.tvTopicDetailITake = finder.castView(view, R.id.tv_topic_detail_i_take, "field 'tvTopicDetailITake'");
	}

	/**
	 * ButterKnife.unbind reaches this from onDestroyView, after which the fields must not be
	 * touched.
	 */
	@Override public void unbind(T target) {
		target.topicDetailFragment = null;
		target.btnRefresh = null;
		target.layoutError = null;
		target.errorIv = null;
		target.errorTv = null;
		target.avloadingprogressbar = null;
		target.tvTopicDetailITake = null;
	}
}
