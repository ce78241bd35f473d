/*
 * Connects a grid cell's two image views to the fields of LivingGridImageAdapter.ViewHolder by
 * resource id when the cell is inflated, and drops those references again on unbind.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class DetailLivingListAdapter$LivingGridImageAdapter$ViewHolder$$ViewBinder<T extends DetailLivingListAdapter.LivingGridImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is absent from
    // the cell layout.
    view = finder.findRequiredView(source, R.id.row_gridview_imageview, "field 'rowGridviewImageview'");
    target.rowGridviewImageview = finder.castView(view, R.id.row_gridview_imageview, "field 'rowGridviewImageview'");
    view = finder.findRequiredView(source, R.id.row_video, "field 'rowVideo'");
    target.rowVideo = finder.castView(view, R.id.row_video, "field 'rowVideo'");
  }

  @Override
  public void unbind(T target) {
    target.rowGridviewImageview = null;
    target.rowVideo = null;
  }
}
