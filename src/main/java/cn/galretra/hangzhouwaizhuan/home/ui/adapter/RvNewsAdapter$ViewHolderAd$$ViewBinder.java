/*
 * Fills the six view fields of an RvNewsAdapter.ViewHolderAd from the row passed as source and
 * nulls them on unbind. bind must run before the adapter reads any of them.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderAd by the ids of its @BindView fields. findRequiredView throws when
 * an id is missing, so the row layout must contain every id below.
 */
public class RvNewsAdapter$ViewHolderAd$$ViewBinder<T extends RvNewsAdapter.ViewHolderAd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutAdRatio = finder.castView(finder.findRequiredView(source, R.id.layout_ad_ratio, "field 'layoutAdRatio'"), R.id.layout_ad_ratio, "field 'layoutAdRatio'");
    target.imgNewsItemImageRou = finder.castView(finder.findRequiredView(source, R.id.img_news_item_image_rou, "field 'imgNewsItemImageRou'"), R.id.img_news_item_image_rou, "field 'imgNewsItemImageRou'");
    target.imgNewsItemImage = finder.castView(finder.findRequiredView(source, R.id.img_news_item_image, "field 'imgNewsItemImage'"), R.id.img_news_item_image, "field 'imgNewsItemImage'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'"), R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    // vNewsItem and vNeworold skip castView, so their fields must accept a plain View; the other
    // four are cast to their declared types.
    target.vNewsItem = finder.findRequiredView(source, R.id.v_news_item, "field 'vNewsItem'");
    target.vNeworold = finder.findRequiredView(source, R.id.v_neworold, "field 'vNeworold'");
  }

  @Override
  public void unbind(T target) {
    // Lists the same six fields as bind; keep the two in step when adding a field.
    target.layoutAdRatio = null;
    target.imgNewsItemImageRou = null;
    target.imgNewsItemImage = null;
    target.tvNewsItemTitle = null;
    target.vNewsItem = null;
    target.vNeworold = null;
  }
}
