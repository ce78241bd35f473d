/*
 * Fills the fields of an ad view holder from its item view and clears them again in unbind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderAd by id. findRequiredView throws when an id is missing, so
 * news_list_ad_item must contain every id below.
 */
public class NewsAdapter$ViewHolderAd$$ViewBinder<T extends NewsAdapter.ViewHolderAd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView locates the view by id, and castView then converts it to the field's
    // declared type; a view of the wrong type fails at this point.
    target.imgNewsItemImage = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemImage, "field 'imgNewsItemImage'"), R.id.imgNewsItemImage, "field 'imgNewsItemImage'");
    target.layoutAdRatio = finder.castView(finder.findRequiredView(source, R.id.layoutAdRatio, "field 'layoutAdRatio'"), R.id.layoutAdRatio, "field 'layoutAdRatio'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    target.tvNewsItemTitleAd = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title_ad, "field 'tvNewsItemTitleAd'"), R.id.tv_news_item_title_ad, "field 'tvNewsItemTitleAd'");
    // Declared as a plain View, so no cast is needed.
    target.vSubHomeAd = finder.findRequiredView(source, R.id.v_sub_home_ad, "field 'vSubHomeAd'");
  }

  @Override
  public void unbind(T target) {
    // Releases the view references so the holder stops pointing at the views.
    target.imgNewsItemImage = null;
    target.layoutAdRatio = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemTitleAd = null;
    target.vSubHomeAd = null;
  }
}
