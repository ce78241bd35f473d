/*
 * Binds the activity's toolbar and back-arrow views into its fields and routes clicks on the arrow
 * to the activity's onClick. bind must run after the layout is set, and unbind clears both fields.
 */
package cn.galretra.hangzhouwaizhuan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class BaoLiaoActivity$$ViewBinder<T extends BaoLiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_left_navagation, "field 'imgLeftNavagationBack' and method 'onClick'");
    target.imgLeftNavagationBack = finder.castView(view, R.id.img_left_navagation, "field 'imgLeftNavagationBack'");
    // The debouncing listener drops a click that comes too soon after the last one, so a quick
    // double tap on the back arrow calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released; any access to them after unbind finds null.
    target.toolbar = null;
    target.imgLeftNavagationBack = null;
  }
}
