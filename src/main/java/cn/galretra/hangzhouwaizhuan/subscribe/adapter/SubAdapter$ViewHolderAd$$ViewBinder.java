/*
 * Binds the ad row holder's views. bind looks up each required view in the source by id, casts it
 * to the type of its holder field and assigns it there; unbind sets the same fields back to null.
 * The holder's fields are plain assignments, so their names and types must match what this binder
 * writes.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderAd by id. findRequiredView throws when an id is missing, so the
 * row layout must contain every id below.
 */
public class SubAdapter$ViewHolderAd$$ViewBinder<T extends SubAdapter.ViewHolderAd> implements ButterKnife.ViewBinder<T> {
  /**
   * castView throws when the view found under an id is not of the field's declared type. The
   * quoted field names are only used in those error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This field is assigned without castView, so it receives the plain View as found.
    target.vSubHomeAd = finder.findRequiredView(source, R.id.v_sub_home_ad, "field 'vSubHomeAd'");
    target.tvSubHomeAd = finder.castView(finder.findRequiredView(source, R.id.tv_sub_home_ad, "field 'tvSubHomeAd'"), R.id.tv_sub_home_ad, "field 'tvSubHomeAd'");
    target.ivAdTitle = finder.castView(finder.findRequiredView(source, R.id.iv_ad_title, "field 'ivAdTitle'"), R.id.iv_ad_title, "field 'ivAdTitle'");
    target.tvAdTitle = finder.castView(finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'"), R.id.tv_ad_title, "field 'tvAdTitle'");
    target.layNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.lay_news_item_title, "field 'layNewsItemTitle'"), R.id.lay_news_item_title, "field 'layNewsItemTitle'");
    target.imgNewsItemImage = finder.castView(finder.findRequiredView(source, R.id.img_news_item_image, "field 'imgNewsItemImage'"), R.id.img_news_item_image, "field 'imgNewsItemImage'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'"), R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    target.layoutAdRatio = finder.castView(finder.findRequiredView(source, R.id.layout_ad_ratio, "field 'layoutAdRatio'"), R.id.layout_ad_ratio, "field 'layoutAdRatio'");
  }

  /**
   * unbind must clear exactly the fields bind sets; otherwise a reused holder keeps references to
   * views from a layout that has been released.
   */
  @Override
  public void unbind(T target) {
    target.vSubHomeAd = null;
    target.tvSubHomeAd = null;
    target.ivAdTitle = null;
    target.tvAdTitle = null;
    target.layNewsItemTitle = null;
    target.imgNewsItemImage = null;
    target.tvNewsItemTitle = null;
    target.layoutAdRatio = null;
  }
}
