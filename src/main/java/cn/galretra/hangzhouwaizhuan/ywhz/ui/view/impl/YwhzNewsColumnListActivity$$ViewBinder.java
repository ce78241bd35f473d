/*
 * Binds the view with id title into the target activity's tvTitle field, and clears that field
 * again on unbind.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class YwhzNewsColumnListActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the message names the field it was meant
    // for.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
