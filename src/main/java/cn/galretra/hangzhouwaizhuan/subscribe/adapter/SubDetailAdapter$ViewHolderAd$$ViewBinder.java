/*
 * Finds the ad row's root item view, ratio container, images and title under a given root for the
 * holder, and nulls those fields on unbind. bind must precede any use of the fields.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderAd by id. findRequiredView throws when an id is missing, so
 * news_list_ad_item must contain every id below.
 */
public class SubDetailAdapter$ViewHolderAd$$ViewBinder<T extends SubDetailAdapter.ViewHolderAd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // vNewsItem is found without castView, so the field is a plain View and accepts whatever view
    // class carries that id.
    target.vNewsItem = finder.findRequiredView(source, R.id.vNewsItem, "field 'vNewsItem'");
    target.layoutAdRatio = finder.castView(finder.findRequiredView(source, R.id.layoutAdRatio, "field 'layoutAdRatio'"), R.id.layoutAdRatio, "field 'layoutAdRatio'");
    target.imgNewsItemImage = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemImage, "field 'imgNewsItemImage'"), R.id.imgNewsItemImage, "field 'imgNewsItemImage'");
    target.imgNewsItemImageRou = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemImageRou, "field 'imgNewsItemImageRou'"), R.id.imgNewsItemImageRou, "field 'imgNewsItemImageRou'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
  }

  /**
   * Clears all five fields set in bind, so the holder no longer references the row's views.
   */
  @Override
  public void unbind(T target) {
    target.vNewsItem = null;
    target.layoutAdRatio = null;
    target.imgNewsItemImage = null;
    target.imgNewsItemImageRou = null;
    target.tvNewsItemTitle = null;
  }
}
