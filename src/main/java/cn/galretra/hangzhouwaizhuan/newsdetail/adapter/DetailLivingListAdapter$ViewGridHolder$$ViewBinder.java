/*
 * Wires the eight views of the grid-style live-list row into a ViewGridHolder and clears them
 * again. bind looks up each id in the inflated row, casts the view to the field's declared type
 * and stores it, and unbind sets the same eight fields to null. The ids and field types here must
 * stay in step with the @Bind annotations on ViewGridHolder.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class DetailLivingListAdapter$ViewGridHolder$$ViewBinder<T extends DetailLivingListAdapter.ViewGridHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated row, from the holder's constructor. The source is the row's root view,
   * and a missing id stops binding with an error that names the field given in quotes.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.living_list_item_head, "field 'livingListItemHead'");
    target.livingListItemHead = finder.castView(view, R.id.living_list_item_head, "field 'livingListItemHead'");
    view = finder.findRequiredView(source, R.id.living_list_item_name, "field 'livingListItemName'");
    target.livingListItemName = finder.castView(view, R.id.living_list_item_name, "field 'livingListItemName'");
    view = finder.findRequiredView(source, R.id.living_list_item_time, "field 'livingListItemTime'");
    target.livingListItemTime = finder.castView(view, R.id.living_list_item_time, "field 'livingListItemTime'");
    view = finder.findRequiredView(source, R.id.living_list_item_content, "field 'livingListItemContent'");
    target.livingListItemContent = finder.castView(view, R.id.living_list_item_content, "field 'livingListItemContent'");
    view = finder.findRequiredView(source, R.id.living_list_item_video, "field 'livingListItemVideo'");
    target.livingListItemVideo = finder.castView(view, R.id.living_list_item_video, "field 'livingListItemVideo'");
    view = finder.findRequiredView(source, R.id.fl_living_list_item_video, "field 'flLivingListItemVideo'");
    target.flLivingListItemVideo = finder.castView(view, R.id.fl_living_list_item_video, "field 'flLivingListItemVideo'");
    view = finder.findRequiredView(source, R.id.living_list_item_comment_gridview, "field 'livingListItemCommentGridview'");
    target.livingListItemCommentGridview = finder.castView(view, R.id.living_list_item_comment_gridview, "field 'livingListItemCommentGridview'");
    // gridIv is the row's badge image; getView fills it with a rounded GradientDrawable in the
    // theme color.
    view = finder.findRequiredView(source, R.id.living_list_item_grid_iv, "field 'gridIv'");
    target.gridIv = finder.castView(view, R.id.living_list_item_grid_iv, "field 'gridIv'");
  }

  @Override
  public void unbind(T target) {
    target.livingListItemHead = null;
    target.livingListItemName = null;
    target.livingListItemTime = null;
    target.livingListItemContent = null;
    target.livingListItemVideo = null;
    target.flLivingListItemVideo = null;
    target.livingListItemCommentGridview = null;
    target.gridIv = null;
  }
}
