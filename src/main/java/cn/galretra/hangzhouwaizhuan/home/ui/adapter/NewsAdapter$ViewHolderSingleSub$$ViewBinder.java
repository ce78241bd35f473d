/*
 * Fills the three view fields of a NewsAdapter.ViewHolderSingleSub from the row passed as source
 * and nulls them on unbind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderSingleSub by id. findRequiredView throws when an id is missing, so
 * news_list_item_news_single_subscribe must contain every id below.
 */
public class NewsAdapter$ViewHolderSingleSub$$ViewBinder<T extends NewsAdapter.ViewHolderSingleSub> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView returns each found view as the type of its field; the quoted text only labels the
    // field in a failure message.
    target.itemSingleSubTitleCiv = finder.castView(finder.findRequiredView(source, R.id.itemSingleSubTitleCiv, "field 'itemSingleSubTitleCiv'"), R.id.itemSingleSubTitleCiv, "field 'itemSingleSubTitleCiv'");
    target.singleSubMore = finder.castView(finder.findRequiredView(source, R.id.singleSubMore, "field 'singleSubMore'"), R.id.singleSubMore, "field 'singleSubMore'");
    target.singleSubTv = finder.castView(finder.findRequiredView(source, R.id.singleSubTv, "field 'singleSubTv'"), R.id.singleSubTv, "field 'singleSubTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same three fields bind sets, releasing the views once the row is unbound.
    target.itemSingleSubTitleCiv = null;
    target.singleSubMore = null;
    target.singleSubTv = null;
  }
}
