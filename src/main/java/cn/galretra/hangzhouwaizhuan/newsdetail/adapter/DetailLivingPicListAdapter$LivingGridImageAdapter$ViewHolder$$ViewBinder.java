/*
 * Fills the grid cell holder's two image fields from the cell view. Each field is found by
 * resource id inside source and cast to its field type, and unbind sets both back to null.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class DetailLivingPicListAdapter$LivingGridImageAdapter$ViewHolder$$ViewBinder<T extends DetailLivingPicListAdapter.LivingGridImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.row_gridview_imageview, "field 'rowGridviewImageview'");
        target.rowGridviewImageview = finder.castView(view, R.id.row_gridview_imageview, "field 'rowGridviewImageview'");
        view = finder.findRequiredView(source, R.id.row_video, "field 'rowVideo'");
        target.rowVideo = finder.castView(view, R.id.row_video, "field 'rowVideo'");
    }

    /**
     * Drops the view references, so the holder no longer keeps the cell views.
     */
    @Override
    public void unbind(T target) {
        target.rowGridviewImageview = null;
        target.rowVideo = null;
    }
}
