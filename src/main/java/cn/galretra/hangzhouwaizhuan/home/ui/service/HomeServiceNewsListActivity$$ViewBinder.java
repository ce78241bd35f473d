/*
 * Wires the activity's news list, first-load progress indicator and title text view from the bound
 * view source into the target's fields, and clears those fields on unbind so the target stops
 * holding the views.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service;

import android.view.View;

public class HomeServiceNewsListActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceNewsListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to its field's type; the quoted field name
   * goes into the failure message if the lookup or the cast fails.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.galretra.hangzhouwaizhuan.R.id.lv_home_service_newlist, "field 'lvHomeServiceNewlist'");
    target.lvHomeServiceNewlist = finder.castView(view, cn.galretra.hangzhouwaizhuan.R.id.lv_home_service_newlist, "field 'lvHomeServiceNewlist'");
    view = finder.findRequiredView(source, cn.galretra.hangzhouwaizhuan.R.id.module_content_init_progressbar, "field 'contentInitProgressbar'");
    target.contentInitProgressbar = finder.castView(view, cn.galretra.hangzhouwaizhuan.R.id.module_content_init_progressbar, "field 'contentInitProgressbar'");
    view = finder.findRequiredView(source, cn.galretra.hangzhouwaizhuan.R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvHomeTitle = finder.castView(view, cn.galretra.hangzhouwaizhuan.R.id.tv_home_title, "field 'tvHomeTitle'");
  }

  @Override
  public void unbind(T target) {
    target.lvHomeServiceNewlist = null;
    target.contentInitProgressbar = null;
    target.tvHomeTitle = null;
  }
}
