/*
 * Works like the single-special binder: the sub-column holder's gallery container is looked up by
 * id on bind and set to null on unbind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class RvNewsAdapter$ViewHolderSubColumn$$ViewBinder<T extends RvNewsAdapter.ViewHolderSubColumn> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutGallery = finder.castView(finder.findRequiredView(source, R.id.ll_gallery, "field 'layoutGallery'"), R.id.ll_gallery, "field 'layoutGallery'");
  }

  @Override
  public void unbind(T target) {
    target.layoutGallery = null;
  }
}
