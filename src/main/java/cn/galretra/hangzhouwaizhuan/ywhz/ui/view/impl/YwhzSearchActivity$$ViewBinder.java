/*
 * Binds the search screen's views to fields of the activity and sends clicks on the cancel, delete
 * and history-clear views to its single onClick method, which tells them apart by view id. bind
 * looks up each id with findRequiredView, so a layout without one of these ids fails at bind time
 * and not later on a null field. unbind undoes only the field assignments.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class YwhzSearchActivity$$ViewBinder<T extends YwhzSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // ButterKnife's DebouncingOnClickListener passes one click through and ignores further clicks
    // until the next frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // etContent, labelsHis and rlHisSearch get no listener here; the activity attaches its
    // editor-action and label listeners itself in initView.
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.iv_his_clear, "field 'ivHisClear' and method 'onClick'");
    target.ivHisClear = finder.castView(view, R.id.iv_his_clear, "field 'ivHisClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.labelsHis = finder.castView(finder.findRequiredView(source, R.id.labels_his, "field 'labelsHis'"), R.id.labels_his, "field 'labelsHis'");
    target.rlHisSearch = finder.castView(finder.findRequiredView(source, R.id.rl_his_search, "field 'rlHisSearch'"), R.id.rl_his_search, "field 'rlHisSearch'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.ivDel = null;
    target.etContent = null;
    target.ivHisClear = null;
    target.labelsHis = null;
    target.rlHisSearch = null;
  }
}
