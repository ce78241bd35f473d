/*
 * Fills the three view fields of a NewsAdapter.ViewHolderSpecial from the row passed as source and
 * nulls them on unbind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderSpecial by id. findRequiredView throws when an id is missing, so
 * news_list_special_item must contain every id below.
 */
public class NewsAdapter$ViewHolderSpecial$$ViewBinder<T extends NewsAdapter.ViewHolderSpecial> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field and id names differ here; for example, tvSpecialNum comes from img_special_item_num.
    // When editing the layout, search by the R.id constant, not the field name.
    target.tvSpecialMore = finder.castView(finder.findRequiredView(source, R.id.txt_more_special_item, "field 'tvSpecialMore'"), R.id.txt_more_special_item, "field 'tvSpecialMore'");
    target.tvSpecialNum = finder.castView(finder.findRequiredView(source, R.id.img_special_item_num, "field 'tvSpecialNum'"), R.id.img_special_item_num, "field 'tvSpecialNum'");
    target.tvSpecialTitle = finder.castView(finder.findRequiredView(source, R.id.news_special_item_title, "field 'tvSpecialTitle'"), R.id.news_special_item_title, "field 'tvSpecialTitle'");
  }

  @Override
  public void unbind(T target) {
    // Releases exactly the three views that bind assigned.
    target.tvSpecialMore = null;
    target.tvSpecialNum = null;
    target.tvSpecialTitle = null;
  }
}
