/*
 * Butter Knife binder for NewsListActivity: bind looks up the required view
 * layout_newslist_content in source and assigns it to the activity's field, failing if the view is
 * absent, and unbind sets the field back to null.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

// Generated code from Butter Knife. Do not modify!
public class NewsListActivity$$ViewBinder<T extends NewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_newslist_content, "field 'layout_newslist_content'");
    target.layout_newslist_content = finder.castView(view, R.id.layout_newslist_content, "field 'layout_newslist_content'");
  }

  @Override public void unbind(T target) {
    target.layout_newslist_content = null;
  }
}
