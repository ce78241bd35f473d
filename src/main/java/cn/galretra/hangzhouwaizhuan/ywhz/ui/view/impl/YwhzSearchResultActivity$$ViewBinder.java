/*
 * Binds the result screen's title, list, refresh layout and error layout to fields of the
 * activity. The back view iv_back is only given a debounced click listener that calls the
 * activity's onClick, so it has no field to set here.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class YwhzSearchResultActivity$$ViewBinder<T extends YwhzSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rvNews = finder.castView(finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'"), R.id.rv_news, "field 'rvNews'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.rlErrorLoad = finder.castView(finder.findRequiredView(source, R.id.rl_error_load, "field 'rlErrorLoad'"), R.id.rl_error_load, "field 'rlErrorLoad'");
    // Looked up only to attach the listener; a layout without iv_back still fails here.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The back button's listener is not removed; only the four bound fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvNews = null;
    target.refreshLayout = null;
    target.rlErrorLoad = null;
  }
}
