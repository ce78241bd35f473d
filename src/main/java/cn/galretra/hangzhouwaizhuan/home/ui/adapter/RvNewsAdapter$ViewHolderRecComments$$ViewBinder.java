package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderRecComments by the ids of its @BindView fields. findRequiredView throws when
 * an id is missing, so the row layout must contain every id below.
 */
public class RvNewsAdapter$ViewHolderRecComments$$ViewBinder<T extends RvNewsAdapter.ViewHolderRecComments> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.click_layout = finder.castView(finder.findRequiredView(source, R.id.click_layout, "field 'click_layout'"), R.id.click_layout, "field 'click_layout'");
    target.linearlayout_1 = finder.castView(finder.findRequiredView(source, R.id.linearlayout_1, "field 'linearlayout_1'"), R.id.linearlayout_1, "field 'linearlayout_1'");
    target.rec_comments_flipper_1 = finder.castView(finder.findRequiredView(source, R.id.rec_comments_flipper_1, "field 'rec_comments_flipper_1'"), R.id.rec_comments_flipper_1, "field 'rec_comments_flipper_1'");
    target.rec_comments_parent_layout = finder.castView(finder.findRequiredView(source, R.id.rec_comments_parent_layout, "field 'rec_comments_parent_layout'"), R.id.rec_comments_parent_layout, "field 'rec_comments_parent_layout'");
    target.rec_comments_title = finder.castView(finder.findRequiredView(source, R.id.rec_comments_title, "field 'rec_comments_title'"), R.id.rec_comments_title, "field 'rec_comments_title'");
  }

  @Override
  public void unbind(T target) {
    target.click_layout = null;
    target.linearlayout_1 = null;
    target.rec_comments_flipper_1 = null;
    target.rec_comments_parent_layout = null;
    target.rec_comments_title = null;
  }
}
