/*
 * Binds the gallery fragment's zoomable image view, plain GIF image view and progress bar to its
 * fields by layout id, and clears them again in unbind. Every lookup is required, so bind throws,
 * naming the field, if an id is missing from the layout or a view has another type.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uk.co.senab.photoview.PhotoView;

public class ImageGalleryFragment$$ViewBinder<T extends ImageGalleryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_detail_imageview, "field \'imgDetailImageview\'");
    target.imgDetailImageview = finder.castView(view, R.id.img_detail_imageview, "field \'imgDetailImageview\'");
    view = finder.findRequiredView(source, R.id.img_detail_imageview_gif, "field \'imgDetailImageviewGif\'");
    target.imgDetailImageviewGif = finder.castView(view, R.id.img_detail_imageview_gif, "field \'imgDetailImageviewGif\'");
    view = finder.findRequiredView(source, R.id.content_init_progressbar, "field \'contentInitProgressbar\'");
    target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field \'contentInitProgressbar\'");
  }

  /**
   * Nulls the three fields so the fragment keeps no views after unbind; a field added to bind
   * needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.imgDetailImageview = null;
    target.imgDetailImageviewGif = null;
    target.contentInitProgressbar = null;
  }
}
