/*
 * Connects the comment-list fragment's four view fields to views found by id inside the given
 * source, and clears them again. Each field gets its view from findRequiredView and then from
 * castView, which casts it to the field's declared type. The quoted field name labels any failure.
 * unbind nulls the same four fields, so the fragment holds no view references afterwards.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;


public class MyCommentListFragment$$ViewBinder<T extends MyCommentListFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Pairs run in a fixed order, so the first missing id stops binding and leaves the later fields
   * unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_member_center_mycomment, "field 'lvMemberCenterMycomment'");
    target.lvMemberCenterMycomment = finder.castView(view, R.id.lv_member_center_mycomment, "field 'lvMemberCenterMycomment'");
    view = finder.findRequiredView(source, R.id.container_init_progressbar, "field 'contentInitProgressbar'");
    target.contentInitProgressbar = finder.castView(view, R.id.container_init_progressbar, "field 'contentInitProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
  }

  /**
   * Mirrors bind field for field; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.lvMemberCenterMycomment = null;
    target.contentInitProgressbar = null;
    target.tvNoData = null;
    target.ivNoData = null;
  }
}
