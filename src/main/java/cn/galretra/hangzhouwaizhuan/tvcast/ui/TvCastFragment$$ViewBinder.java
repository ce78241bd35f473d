/*
 * Binds the TV cast list fragment's error layout, loading layout, loading indicator and list view
 * by resource ID, in the ButterKnife view-binder form. unbind nulls all four fields, so they are
 * unusable until bind runs again.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;


public class TvCastFragment$$ViewBinder<T extends TvCastFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the fragment's layout must contain all four IDs or binding
    // fails.
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.layout_error = null;
    target.loading_layout = null;
    target.avloadingprogressbar = null;
    target.listView = null;
  }
}
