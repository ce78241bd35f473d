/*
 * Attaches the fragment's pager and tab strip fields to views looked up by id in the source, with
 * the finder reporting any missing view, and sets both fields back to null on unbind.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.view.View;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;


public class YwhzHomeFragment$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzHomeFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views must be bound before the fragment can build its column pages.
    view = finder.findRequiredView(source, R.id.mVp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.mVp, "field 'mVp'");

    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, loading columns finds these fields null and builds nothing.
    target.mVp = null;
    target.commonTabLayout = null;
  }
}
