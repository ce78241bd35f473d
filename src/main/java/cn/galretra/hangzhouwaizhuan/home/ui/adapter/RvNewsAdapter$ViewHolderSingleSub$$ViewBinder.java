/*
 * Fills the three view fields of the single-sub holder from its row view, and unbind sets them
 * back to null. The holder must be bound before it reads any of these fields.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class RvNewsAdapter$ViewHolderSingleSub$$ViewBinder<T extends RvNewsAdapter.ViewHolderSingleSub> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with an error naming the field if the id is not in the inflated row, so
    // the row layout must contain all three ids.
    target.itemSingleSubTitleCiv = finder.castView(finder.findRequiredView(source, R.id.item_single_sub_title_civ, "field 'itemSingleSubTitleCiv'"), R.id.item_single_sub_title_civ, "field 'itemSingleSubTitleCiv'");
    target.singleSubTv = finder.castView(finder.findRequiredView(source, R.id.item_single_sub_title_tv, "field 'singleSubTv'"), R.id.item_single_sub_title_tv, "field 'singleSubTv'");
    target.singleSubMore = finder.castView(finder.findRequiredView(source, R.id.rl_news_item_single_subscribe_more, "field 'singleSubMore'"), R.id.rl_news_item_single_subscribe_more, "field 'singleSubMore'");
  }

  @Override
  public void unbind(T target) {
    target.itemSingleSubTitleCiv = null;
    target.singleSubTv = null;
    target.singleSubMore = null;
  }
}
