/*
 * Binds the fragment's list, error layout, error text and error image from the inflated view by
 * id, and routes taps on the error layout to onViewClicked, which reloads the day's programmes.
 * Butter Knife calls bind with a finder and source, and unbind clears the same four fields.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

public class TvcastSavListFragment$$ViewBinder<T extends TvcastSavListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sav_listview, "field 'sav_listview'");
    target.sav_listview = finder.castView(view, R.id.sav_listview, "field 'sav_listview'");
    // The error container is both stored and made clickable; the debouncing listener drops rapid
    // repeat taps.
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error' and method 'onViewClicked'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_error_tv, "field 'view_error_tv'");
    target.view_error_tv = finder.castView(view, R.id.view_error_tv, "field 'view_error_tv'");
    view = finder.findRequiredView(source, R.id.view_error_iv, "field 'view_error_iv'");
    target.view_error_iv = finder.castView(view, R.id.view_error_iv, "field 'view_error_iv'");
  }

  /**
   * Clears each reference set in bind so the fragment stops holding the detached views.
   */
  @Override public void unbind(T target) {
    target.sav_listview = null;
    target.layout_error = null;
    target.view_error_tv = null;
    target.view_error_iv = null;
  }
}
