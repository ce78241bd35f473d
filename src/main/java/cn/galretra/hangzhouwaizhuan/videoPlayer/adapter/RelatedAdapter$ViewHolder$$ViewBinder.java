/*
 * Binds the two text views of a related-item row to the holder's fields by resource id, and clears
 * them again on unbind.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class RelatedAdapter$ViewHolder$$ViewBinder<T extends RelatedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout, because findRequiredView fails when it is missing; the
   * quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.related_title, "field 'related_title'");
    target.related_title = finder.castView(view, R.id.related_title, "field 'related_title'");
    view = finder.findRequiredView(source, R.id.related_time, "field 'related_time'");
    target.related_time = finder.castView(view, R.id.related_time, "field 'related_time'");
  }

  @Override public void unbind(T target) {
    target.related_title = null;
    target.related_time = null;
  }
}
