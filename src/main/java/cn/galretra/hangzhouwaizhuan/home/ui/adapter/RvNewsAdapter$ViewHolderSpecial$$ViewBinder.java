/*
 * Binds the number, title and more views of the special holder by id, and releases them on unbind
 * so a reused holder keeps no stale views.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class RvNewsAdapter$ViewHolderSpecial$$ViewBinder<T extends RvNewsAdapter.ViewHolderSpecial> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string is used only in the error raised when the view is missing or cannot
    // be cast to the field's type.
    target.tvSpecialNum = finder.castView(finder.findRequiredView(source, R.id.news_special_item_num_tv, "field 'tvSpecialNum'"), R.id.news_special_item_num_tv, "field 'tvSpecialNum'");
    target.tvSpecialTitle = finder.castView(finder.findRequiredView(source, R.id.news_special_item_title_tv, "field 'tvSpecialTitle'"), R.id.news_special_item_title_tv, "field 'tvSpecialTitle'");
    target.tvSpecialMore = finder.castView(finder.findRequiredView(source, R.id.news_special_item_more_tv, "field 'tvSpecialMore'"), R.id.news_special_item_more_tv, "field 'tvSpecialMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvSpecialNum = null;
    target.tvSpecialTitle = null;
    target.tvSpecialMore = null;
  }
}
