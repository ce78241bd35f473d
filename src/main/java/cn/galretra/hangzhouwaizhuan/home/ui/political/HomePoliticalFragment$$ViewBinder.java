/*
 * Binds the six view fields of HomePoliticalFragment to the matching views found in the given
 * source by resource id, and clears them again on unbind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;


public class HomePoliticalFragment$$ViewBinder<T extends HomePoliticalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses ButterKnife's required lookup, which fails with the quoted field description
    // if the id is missing; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv_home_political_newlist, "field 'lvHomePoliticalNewlist'");
    target.lvHomePoliticalNewlist = finder.castView(view, R.id.lv_home_political_newlist, "field 'lvHomePoliticalNewlist'");
    view = finder.findRequiredView(source, R.id.tv_area_political, "field 'tvAreaPolitical'");
    target.tvAreaPolitical = finder.castView(view, R.id.tv_area_political, "field 'tvAreaPolitical'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    view = finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
    target.errorIv = finder.castView(view, R.id.error_iv, "field 'errorIv'");
    view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the fragment's references to views of a destroyed layout;
    // the fields must not be used until bind runs again.
    target.lvHomePoliticalNewlist = null;
    target.tvAreaPolitical = null;
    target.btnRefresh = null;
    target.layoutError = null;
    target.errorIv = null;
    target.contentInitProgressbar = null;
  }
}
