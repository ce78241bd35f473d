/*
 * Connects the views of the TvCastParentFragment layout to that fragment's fields. bind looks up
 * each required view by id, casts it and assigns it to the matching field. The error layout also
 * gets a click listener that forwards to onViewClicked. unbind clears the same fields again, so
 * bind has to run after the layout is inflated and before the fragment touches these fields.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class TvCastParentFragment$$ViewBinder<T extends TvCastParentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is missing, so every one of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.container_child_tvcast_list, "field 'container_child_tvcast_list'");
    target.container_child_tvcast_list = finder.castView(view, R.id.container_child_tvcast_list, "field 'container_child_tvcast_list'");
    view = finder.findRequiredView(source, R.id.container_child_tvcast_details, "field 'container_child_tvcast_details'");
    target.container_child_tvcast_details = finder.castView(view, R.id.container_child_tvcast_details, "field 'container_child_tvcast_details'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error' and method 'onViewClicked'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    // The debouncing listener drops rapid repeated taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
  }

  @Override
  public void unbind(T target) {
    // These are exactly the five fields bind assigns, so the fragment keeps no view references
    // after unbinding.
    target.container_child_tvcast_list = null;
    target.container_child_tvcast_details = null;
    target.layout_error = null;
    target.loading_layout = null;
    target.avloadingprogressbar = null;
  }
}
