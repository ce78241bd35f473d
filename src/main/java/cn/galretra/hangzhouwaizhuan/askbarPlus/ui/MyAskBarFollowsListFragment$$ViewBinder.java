/*
 * Connects the fragment's list view field to the inflated layout. bind looks up the required view
 * by id and casts it into the field, and unbind clears the field again.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MyAskBarFollowsListFragment$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.askbarPlus.ui.MyAskBarFollowsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_askbar_follows, "field 'lvMyAskbarFollows'");
    target.lvMyAskbarFollows = finder.castView(view, R.id.lv_my_askbar_follows, "field 'lvMyAskbarFollows'");
  }

  @Override
  public void unbind(T target) {
    target.lvMyAskbarFollows = null;
  }
}
