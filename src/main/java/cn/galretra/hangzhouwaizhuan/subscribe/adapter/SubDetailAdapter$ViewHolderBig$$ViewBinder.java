package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderBig by id. findRequiredView throws when an id is missing, so
 * item_sub_home_active, item_sub_home_big and news_list_active_item must contain every id below.
 */
public class SubDetailAdapter$ViewHolderBig$$ViewBinder<T extends SubDetailAdapter.ViewHolderBig> implements ButterKnife.ViewBinder<T> {
  /**
   * On every line, findRequiredView locates the id beneath source and castView checks it against
   * the field type. The quoted string is the field name and shows up in the error when either step
   * fails. Steps run in order, so a throw stops all later fields from being set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layNewsItemBigLay = finder.castView(finder.findRequiredView(source, R.id.layNewsItemBigLay, "field 'layNewsItemBigLay'"), R.id.layNewsItemBigLay, "field 'layNewsItemBigLay'");
    target.layNewsBigTitle = finder.castView(finder.findRequiredView(source, R.id.layNewsBigTitle, "field 'layNewsBigTitle'"), R.id.layNewsBigTitle, "field 'layNewsBigTitle'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    target.rflNewsItemBigImage = finder.castView(finder.findRequiredView(source, R.id.rflNewsItemBigImage, "field 'rflNewsItemBigImage'"), R.id.rflNewsItemBigImage, "field 'rflNewsItemBigImage'");
    target.imgNewsItemBigImageRou = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemBigImageRou, "field 'imgNewsItemBigImageRou'"), R.id.imgNewsItemBigImageRou, "field 'imgNewsItemBigImageRou'");
    // The field name and the id differ here: imgNewsItemTimeIcon is bound from imgTimeIco.
    // Renaming the id in the layout means changing it in both the lookup and the cast on this
    // line.
    target.imgNewsItemTimeIcon = finder.castView(finder.findRequiredView(source, R.id.imgTimeIco, "field 'imgNewsItemTimeIcon'"), R.id.imgTimeIco, "field 'imgNewsItemTimeIcon'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'"), R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'");
    target.tvNewsLivingReminder = finder.castView(finder.findRequiredView(source, R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'"), R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'");
    // The read and comment icons also use ids that differ from their field names: imgReadCountIco
    // takes imgReadCount, and imgCommentCountIco takes imgCommentCount.
    target.imgReadCountIco = finder.castView(finder.findRequiredView(source, R.id.imgReadCount, "field 'imgReadCountIco'"), R.id.imgReadCount, "field 'imgReadCountIco'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'"), R.id.tvReadCount, "field 'tvReadCount'");
    target.imgCommentCountIco = finder.castView(finder.findRequiredView(source, R.id.imgCommentCount, "field 'imgCommentCountIco'"), R.id.imgCommentCount, "field 'imgCommentCountIco'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'"), R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvNewsItemAbstract = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'"), R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTag, "field 'tvNewsItemTag'"), R.id.tvNewsItemTag, "field 'tvNewsItemTag'");
    target.tvNewsItemType = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemType, "field 'tvNewsItemType'"), R.id.tvNewsItemType, "field 'tvNewsItemType'");
    target.tvNewsItemLivingTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'"), R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'"), R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'");
    // imgNewsItemTag is bound from imgNewsItemTagBig, not from an id named imgNewsItemTag.
    target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemTagBig, "field 'imgNewsItemTag'"), R.id.imgNewsItemTagBig, "field 'imgNewsItemTag'");
    // The remaining lines bind the player block. All of them are required, so every layout used
    // with this holder must include the player views as well as the news views above.
    target.player_layout = finder.castView(finder.findRequiredView(source, R.id.player_layout, "field 'player_layout'"), R.id.player_layout, "field 'player_layout'");
    target.small_player_layout = finder.castView(finder.findRequiredView(source, R.id.small_player_layout, "field 'small_player_layout'"), R.id.small_player_layout, "field 'small_player_layout'");
    target.videoplayer_title = finder.castView(finder.findRequiredView(source, R.id.videoplayer_title, "field 'videoplayer_title'"), R.id.videoplayer_title, "field 'videoplayer_title'");
    target.controller_stop_play2 = finder.castView(finder.findRequiredView(source, R.id.controller_stop_play2, "field 'controller_stop_play2'"), R.id.controller_stop_play2, "field 'controller_stop_play2'");
    target.bottom_progress_bar2 = finder.castView(finder.findRequiredView(source, R.id.bottom_progress_bar2, "field 'bottom_progress_bar2'"), R.id.bottom_progress_bar2, "field 'bottom_progress_bar2'");
    target.right_bottom_time = finder.castView(finder.findRequiredView(source, R.id.right_bottom_time, "field 'right_bottom_time'"), R.id.right_bottom_time, "field 'right_bottom_time'");
    target.video_top_layout = finder.castView(finder.findRequiredView(source, R.id.video_top_layout, "field 'video_top_layout'"), R.id.video_top_layout, "field 'video_top_layout'");
    target.center_play_icon = finder.castView(finder.findRequiredView(source, R.id.center_play_icon, "field 'center_play_icon'"), R.id.center_play_icon, "field 'center_play_icon'");
  }

  /**
   * Nulls all twenty-six fields in the same order that bind set them, so the holder releases the
   * row's views. A field missed here keeps its view referenced after unbind.
   */
  @Override
  public void unbind(T target) {
    target.layNewsItemBigLay = null;
    target.layNewsBigTitle = null;
    target.tvNewsItemTitle = null;
    target.rflNewsItemBigImage = null;
    target.imgNewsItemBigImageRou = null;
    target.imgNewsItemTimeIcon = null;
    target.tvNewsItemPublishTime = null;
    target.tvNewsLivingReminder = null;
    target.imgReadCountIco = null;
    target.tvReadCount = null;
    target.imgCommentCountIco = null;
    target.tvCommentCount = null;
    target.tvNewsItemAbstract = null;
    target.tvNewsItemTag = null;
    target.tvNewsItemType = null;
    target.tvNewsItemLivingTime = null;
    target.tvNewsItemCopyright = null;
    target.imgNewsItemTag = null;
    target.player_layout = null;
    target.small_player_layout = null;
    target.videoplayer_title = null;
    target.controller_stop_play2 = null;
    target.bottom_progress_bar2 = null;
    target.right_bottom_time = null;
    target.video_top_layout = null;
    target.center_play_icon = null;
  }
}
