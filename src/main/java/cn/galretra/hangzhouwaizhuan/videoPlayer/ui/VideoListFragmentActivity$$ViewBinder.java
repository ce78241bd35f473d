/*
 * Butter Knife binder for VideoListFragmentActivity. It finds each of the four required views by
 * id and casts it into the matching package-private field, and unbind sets those fields back to
 * null.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class VideoListFragmentActivity$$ViewBinder<T extends VideoListFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is missing from the layout. The description
    // string only names the field in that failure.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.imgLeftNavagationBack, "field 'imgLeftNavagationBack'");
    target.imgLeftNavagationBack = finder.castView(view, R.id.imgLeftNavagationBack, "field 'imgLeftNavagationBack'");
    view = finder.findRequiredView(source, R.id.tvHomeTitle, "field 'tvHomeTitle'");
    target.tvHomeTitle = finder.castView(view, R.id.tvHomeTitle, "field 'tvHomeTitle'");
    view = finder.findRequiredView(source, R.id.rv_toolbar, "field 'rv_toolbar'");
    target.rv_toolbar = finder.castView(view, R.id.rv_toolbar, "field 'rv_toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once they are unbound.
    target.container = null;
    target.imgLeftNavagationBack = null;
    target.tvHomeTitle = null;
    target.rv_toolbar = null;
  }
}
