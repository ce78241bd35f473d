package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderSingleSub by id. findRequiredView throws when an id is missing, so
 * the row layout must contain every id below.
 */
public class SubAdapter$ViewHolderSingleSub$$ViewBinder<T extends SubAdapter.ViewHolderSingleSub> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.itemSingleSubTitleCiv = finder.castView(finder.findRequiredView(source, R.id.item_single_sub_title_civ, "field 'itemSingleSubTitleCiv'"), R.id.item_single_sub_title_civ, "field 'itemSingleSubTitleCiv'");
    target.singleSubTv = finder.castView(finder.findRequiredView(source, R.id.single_sub_tv, "field 'singleSubTv'"), R.id.single_sub_tv, "field 'singleSubTv'");
    target.singleSubMore = finder.castView(finder.findRequiredView(source, R.id.single_sub_more, "field 'singleSubMore'"), R.id.single_sub_more, "field 'singleSubMore'");
  }

  @Override
  public void unbind(T target) {
    target.itemSingleSubTitleCiv = null;
    target.singleSubTv = null;
    target.singleSubMore = null;
  }
}
