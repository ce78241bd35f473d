package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderSpecial by id. findRequiredView throws when an id is missing, so
 * the row layout must contain every id below.
 */
public class SubAdapter$ViewHolderSpecial$$ViewBinder<T extends SubAdapter.ViewHolderSpecial> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvSpecialNum = finder.castView(finder.findRequiredView(source, R.id.tv_special_num, "field 'tvSpecialNum'"), R.id.tv_special_num, "field 'tvSpecialNum'");
    target.tvSpecialTitle = finder.castView(finder.findRequiredView(source, R.id.tv_special_title, "field 'tvSpecialTitle'"), R.id.tv_special_title, "field 'tvSpecialTitle'");
    target.tvSpecialMore = finder.castView(finder.findRequiredView(source, R.id.tv_special_more, "field 'tvSpecialMore'"), R.id.tv_special_more, "field 'tvSpecialMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvSpecialNum = null;
    target.tvSpecialTitle = null;
    target.tvSpecialMore = null;
  }
}
