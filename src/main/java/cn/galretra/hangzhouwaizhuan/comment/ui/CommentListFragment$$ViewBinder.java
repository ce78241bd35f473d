/*
 * Binds the eight view fields of a CommentListFragment target to views looked up by resource id in
 * a given source, and later clears them. bind must run before the fragment touches those fields,
 * and unbind drops the same eight references by setting each to null.
 */
package cn.galretra.hangzhouwaizhuan.comment.ui;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class CommentListFragment$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.comment.ui.CommentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, so an id missing from the layout makes the finder fail
    // instead of leaving the field null. The quoted field description names the field in that
    // failure. castView then casts the view to the declared field type.
    target.lvCommentList = finder.castView(finder.findRequiredView(source, R.id.comment_list, "field 'lvCommentList'"), R.id.comment_list, "field 'lvCommentList'");
    target.contentInitProgressbar = finder.castView(finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'"), R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    target.ivNoData = finder.castView(finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'"), R.id.iv_no_data, "field 'ivNoData'");
    target.tv_no_data_living = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_living, "field 'tv_no_data_living'"), R.id.tv_no_data_living, "field 'tv_no_data_living'");
    target.iv_no_data_living = finder.castView(finder.findRequiredView(source, R.id.iv_no_data_living, "field 'iv_no_data_living'"), R.id.iv_no_data_living, "field 'iv_no_data_living'");
    target.listview_top = finder.castView(finder.findRequiredView(source, R.id.listview_top, "field 'listview_top'"), R.id.listview_top, "field 'listview_top'");
    target.living_no_data_layout = finder.castView(finder.findRequiredView(source, R.id.living_no_data_layout, "field 'living_no_data_layout'"), R.id.living_no_data_layout, "field 'living_no_data_layout'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound. Fragment code that reads any of
    // them after unbind will see null.
    target.lvCommentList = null;
    target.contentInitProgressbar = null;
    target.tvNoData = null;
    target.ivNoData = null;
    target.tv_no_data_living = null;
    target.iv_no_data_living = null;
    target.listview_top = null;
    target.living_no_data_layout = null;
  }
}
