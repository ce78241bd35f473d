/*
 * Fills a ViewOnePicHolder from the single-image row layout and clears it again. Besides the six
 * views common to every live-list row, it binds the ratio frame, the single picture view and the
 * badge image, nine fields in all. Lookups run in field order, and each cast returns the view
 * typed as the receiving field.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class DetailLivingListAdapter$ViewOnePicHolder$$ViewBinder<T extends DetailLivingListAdapter.ViewOnePicHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * bind is reached through the holder's constructor, with source being the inflated row. An id
   * absent from that layout raises an error quoting the field name given here.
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
    view = finder.findRequiredView(source, R.id.rf_top_living, "field 'rfTopLiving'");
    target.rfTopLiving = finder.castView(view, R.id.rf_top_living, "field 'rfTopLiving'");
    // getView later gives livingListItemPic1 LinearLayout params built from the attachment's
    // stored width and height, and such params suit only a LinearLayout parent in this layout.
    view = finder.findRequiredView(source, R.id.living_list_item_pic1, "field 'livingListItemPic1'");
    target.livingListItemPic1 = finder.castView(view, R.id.living_list_item_pic1, "field 'livingListItemPic1'");
    view = finder.findRequiredView(source, R.id.living_list_item_1pic_iv, "field 'onePicIv'");
    target.onePicIv = finder.castView(view, R.id.living_list_item_1pic_iv, "field 'onePicIv'");
  }

  /**
   * Nulls all nine fields, mirroring bind.
   */
  @Override
  public void unbind(T target) {
    target.livingListItemHead = null;
    target.livingListItemName = null;
    target.livingListItemTime = null;
    target.livingListItemContent = null;
    target.livingListItemVideo = null;
    target.flLivingListItemVideo = null;
    target.rfTopLiving = null;
    target.livingListItemPic1 = null;
    target.onePicIv = null;
  }
}
