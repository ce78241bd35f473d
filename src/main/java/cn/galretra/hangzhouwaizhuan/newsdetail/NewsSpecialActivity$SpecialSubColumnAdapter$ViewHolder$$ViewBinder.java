/*
 * Fills the sub-column grid ViewHolder's text field from the row view with the
 * sp_sub_column_gv_item id. It runs when the holder's constructor calls ButterKnife.bind, and
 * unbind clears the field again.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class NewsSpecialActivity$SpecialSubColumnAdapter$ViewHolder$$ViewBinder<T extends NewsSpecialActivity.SpecialSubColumnAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_sub_column_gv_item, "field 'spSubColumnGvItem'");
    target.spSubColumnGvItem = finder.castView(view, R.id.sp_sub_column_gv_item, "field 'spSubColumnGvItem'");
  }

  @Override
  public void unbind(T target) {
    target.spSubColumnGvItem = null;
  }
}
