/*
 * Binds the back button and toolbar back layout of NewsColumnListActivity, and sends clicks on the
 * back button to the activity's onClick.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.newsFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class NewsColumnListActivity$$ViewBinder<T extends NewsColumnListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'imgLeftNavagationBack' and method 'onClick'");
    target.imgLeftNavagationBack = finder.castView(view, R.id.back_iv, "field 'imgLeftNavagationBack'");
    // The debouncing listener drops clicks that come right after an accepted one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toorbar_back_lay = finder.castView(finder.findRequiredView(source, R.id.toorbar_back_lay, "field 'toorbar_back_lay'"), R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the view.
    target.imgLeftNavagationBack = null;
    target.toorbar_back_lay = null;
  }
}
