/*
 * Fills a ViewNoPicHolder from the text-only row layout: seven views are looked up by id, each is
 * cast to its field type and stored, and all are set back to null on unbind. The first six ids are
 * shared with the other live-list row layouts, so the same lookup sequence repeats across their
 * binders.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class DetailLivingListAdapter$ViewNoPicHolder$$ViewBinder<T extends DetailLivingListAdapter.ViewNoPicHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from the holder constructor, with the freshly inflated row as
   * source. Each findRequiredView fails loudly, naming the quoted field, if the layout lacks that
   * id.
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
    view = finder.findRequiredView(source, R.id.living_list_item_no_pic_iv, "field 'noPicIv'");
    target.noPicIv = finder.castView(view, R.id.living_list_item_no_pic_iv, "field 'noPicIv'");
  }

  /**
   * Releases all seven view references so a discarded holder keeps no row views.
   */
  @Override
  public void unbind(T target) {
    target.livingListItemHead = null;
    target.livingListItemName = null;
    target.livingListItemTime = null;
    target.livingListItemContent = null;
    target.livingListItemVideo = null;
    target.flLivingListItemVideo = null;
    target.noPicIv = null;
  }
}
