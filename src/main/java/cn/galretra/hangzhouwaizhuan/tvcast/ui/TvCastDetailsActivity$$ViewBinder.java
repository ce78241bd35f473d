/*
 * Binds the TV cast details activity's view fields, in the ButterKnife view-binder form. bind
 * finds each view by ID in the source, casts it to the field's type, stores it, and routes clicks
 * on the back image to onViewClicked. unbind nulls every field, so bind must run before the
 * activity uses them.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class TvCastDetailsActivity$$ViewBinder<T extends TvCastDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so a layout without this ID makes binding fail with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.tvcast_child_con, "field 'tvcast_child_con'");
    target.tvcast_child_con = finder.castView(view, R.id.tvcast_child_con, "field 'tvcast_child_con'");
    view = finder.findRequiredView(source, R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
    target.toorbar_back_lay = finder.castView(view, R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'img_left_navagation_back' and method 'onViewClicked'");
    target.img_left_navagation_back = finder.castView(view, R.id.img_left_navagation_back, "field 'img_left_navagation_back'");
    // The debouncing listener drops rapid repeat taps and passes the clicked view on, so
    // onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'tv_home_title'");
    target.tv_home_title = finder.castView(view, R.id.tv_home_title, "field 'tv_home_title'");
    view = finder.findRequiredView(source, R.id.view_toolbar_bottom_line, "field 'view_toolbar_bottom_line'");
    // The field is a plain View, so it is stored without a cast.
    target.view_toolbar_bottom_line = view;
  }

  @Override public void unbind(T target) {
    target.tvcast_child_con = null;
    target.toorbar_back_lay = null;
    target.toolbar = null;
    target.img_left_navagation_back = null;
    target.tv_home_title = null;
    target.view_toolbar_bottom_line = null;
  }
}
