/*
 * Finds the detail screen's frame container by id in the source view, requires it to be present
 * and casts it into the activity's field. unbind sets that field back to null, so the activity
 * stops referencing the view.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class LocalPoliticalDetailActivity$$ViewBinder<T extends LocalPoliticalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_local_political_detail_contaner, "field 'flLocalPoliticalDetailContaner'");
    target.flLocalPoliticalDetailContaner = finder.castView(view, R.id.fl_local_political_detail_contaner, "field 'flLocalPoliticalDetailContaner'");
  }

  @Override
  public void unbind(T target) {
    target.flLocalPoliticalDetailContaner = null;
  }
}
