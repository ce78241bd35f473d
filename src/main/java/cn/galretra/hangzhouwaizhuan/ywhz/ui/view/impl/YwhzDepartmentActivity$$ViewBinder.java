/*
 * Connects a YwhzDepartmentActivity to its inflated layout. bind looks up six views by id and
 * stores them in the activity's package-visible fields. Clicks on the back, cancel and edit views
 * all go to the activity's single onClick, which tells them apart by id. unbind clears the same
 * fields.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class YwhzDepartmentActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and puts the
    // description string in the message, so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvAllDepartment = finder.castView(finder.findRequiredView(source, R.id.rv_all_department, "field 'rvAllDepartment'"), R.id.rv_all_department, "field 'rvAllDepartment'");
    target.rvMyDepartment = finder.castView(finder.findRequiredView(source, R.id.rv_my_department, "field 'rvMyDepartment'"), R.id.rv_my_department, "field 'rvMyDepartment'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned; a field added to bind needs a matching line
    // here.
    target.ivBack = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.rvAllDepartment = null;
    target.rvMyDepartment = null;
  }
}
