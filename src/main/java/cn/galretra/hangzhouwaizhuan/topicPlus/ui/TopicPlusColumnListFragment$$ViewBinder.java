/*
 * Binds the fragment's views by resource id, casting each required view into its field and routing
 * debounced clicks on the error layout to the fragment's onClick; unbind clears every bound field.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;


public class TopicPlusColumnListFragment$$ViewBinder<T extends TopicPlusColumnListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.topicListFragment = finder.castView(finder.findRequiredView(source, R.id.topic_list_fragment, "field 'topicListFragment'"), R.id.topic_list_fragment, "field 'topicListFragment'");
    target.btnRefresh = finder.castView(finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
    // The error layout is looked up once and used both for the field and as the click source, so
    // the lookup message names the field and the method.
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    // DebouncingOnClickListener drops taps that arrive in quick succession before forwarding the
    // click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.errorIv = finder.castView(finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'"), R.id.error_iv, "field 'errorIv'");
    target.proNewslist = finder.castView(finder.findRequiredView(source, R.id.pro_newslist, "field 'proNewslist'"), R.id.pro_newslist, "field 'proNewslist'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released after unbinding; the fragment must not touch
    // them afterwards.
    target.topicListFragment = null;
    target.btnRefresh = null;
    target.layoutError = null;
    target.errorIv = null;
    target.proNewslist = null;
  }
}
