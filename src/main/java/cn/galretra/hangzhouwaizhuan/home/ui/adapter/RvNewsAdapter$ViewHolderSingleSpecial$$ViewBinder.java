/*
 * Looks up the gallery container by id in the holder's row view and stores it on the holder.
 * Unbind clears that reference again.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class RvNewsAdapter$ViewHolderSingleSpecial$$ViewBinder<T extends RvNewsAdapter.ViewHolderSingleSpecial> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutGallery = finder.castView(finder.findRequiredView(source, R.id.ll_gallery, "field 'layoutGallery'"), R.id.ll_gallery, "field 'layoutGallery'");
  }

  @Override
  public void unbind(T target) {
    target.layoutGallery = null;
  }
}
