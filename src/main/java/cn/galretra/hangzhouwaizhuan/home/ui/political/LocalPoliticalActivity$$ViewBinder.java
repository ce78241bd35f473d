/*
 * Binds the list screen's views into the activity's fields. bind finds the grid and the loading
 * indicator by id in the source, requires each to exist and casts it to its field type. unbind
 * sets both fields back to null, so the activity no longer holds references to those views.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

import com.wang.avi.AVLoadingIndicatorView;

public class LocalPoliticalActivity$$ViewBinder<T extends LocalPoliticalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_home_local_political, "field 'gvHomeLocalPolitical'");
    target.gvHomeLocalPolitical = finder.castView(view, R.id.gv_home_local_political, "field 'gvHomeLocalPolitical'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
  }

  @Override
  public void unbind(T target) {
    target.gvHomeLocalPolitical = null;
    target.avloadingprogressbar = null;
  }
}
