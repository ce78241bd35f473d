/*
 * Copies the four views that an ImageViewerFragment uses out of a view tree, and clears them
 * again. bind looks up each id and casts it to the field's type. unbind nulls the same four fields
 * so the fragment no longer holds views after teardown.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.fragments;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class ImageViewerFragment$$ViewBinder<T extends ImageViewerFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is absent, and the quoted field name appears in the
    // message. So every one of these four ids must exist in the inflated layout.
    target.imgDetailImageview = finder.castView(finder.findRequiredView(source, R.id.img_detail_imageview, "field 'imgDetailImageview'"), R.id.img_detail_imageview, "field 'imgDetailImageview'");
    target.imgDetailImageviewGif = finder.castView(finder.findRequiredView(source, R.id.img_detail_imageview_gif, "field 'imgDetailImageviewGif'"), R.id.img_detail_imageview_gif, "field 'imgDetailImageviewGif'");
    target.contentInitProgressbar = finder.castView(finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'"), R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    target.tvDetailProgress = finder.castView(finder.findRequiredView(source, R.id.tv_detail_progress, "field 'tvDetailProgress'"), R.id.tv_detail_progress, "field 'tvDetailProgress'");
  }
  
  @Override
  public void unbind(T target)
  {
    target.imgDetailImageview = null;
    target.imgDetailImageviewGif = null;
    target.contentInitProgressbar = null;
    target.tvDetailProgress = null;
  }
}
