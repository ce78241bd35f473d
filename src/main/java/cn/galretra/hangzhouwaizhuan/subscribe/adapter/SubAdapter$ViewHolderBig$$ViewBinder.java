/*
 * Wires the fields of a SubAdapter.ViewHolderBig row holder to views in its inflated layout, then
 * clears them again. bind runs one required lookup per field in a fixed sequence and casts each
 * found view to the field's declared type. unbind sets the same fields back to null. The two
 * methods share nothing but the target holder, and they must be kept in step: any field added to
 * bind needs a matching null assignment in unbind. The holder's fields are written directly from
 * this class, so they cannot be private.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderBig by id. findRequiredView throws when an id is missing, so the
 * row layout must contain every id below.
 */
public class SubAdapter$ViewHolderBig$$ViewBinder<T extends SubAdapter.ViewHolderBig> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view under its R.id constant inside source and stores it on target. The quoted
   * string never affects the lookup; it only names the field in the exception thrown when the id
   * is absent. Statements run top to bottom, so if the fifth id is missing, the first four fields
   * are already set and the rest keep their old values when the exception leaves this method.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView returns the found view typed as the field. If the layout's view class does not fit
    // the field's declared type, the failure happens here at bind time rather than later in the
    // adapter.
    target.ivTitleBig = finder.castView(finder.findRequiredView(source, R.id.iv_title_big, "field 'ivTitleBig'"), R.id.iv_title_big, "field 'ivTitleBig'");
    target.tvTitleBig = finder.castView(finder.findRequiredView(source, R.id.tv_title_big, "field 'tvTitleBig'"), R.id.tv_title_big, "field 'tvTitleBig'");
    target.layNewsBigTitle = finder.castView(finder.findRequiredView(source, R.id.lay_news_big_title, "field 'layNewsBigTitle'"), R.id.lay_news_big_title, "field 'layNewsBigTitle'");
    target.imgNewsItemBigImageRou = finder.castView(finder.findRequiredView(source, R.id.img_news_item_big_rou_image, "field 'imgNewsItemBigImageRou'"), R.id.img_news_item_big_rou_image, "field 'imgNewsItemBigImageRou'");
    target.imgNewsItemTimeIcon = finder.castView(finder.findRequiredView(source, R.id.img_news_item_time_icon, "field 'imgNewsItemTimeIcon'"), R.id.img_news_item_time_icon, "field 'imgNewsItemTimeIcon'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'"), R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
    target.imgReadCountIco = finder.castView(finder.findRequiredView(source, R.id.img_read_count_ico, "field 'imgReadCountIco'"), R.id.img_read_count_ico, "field 'imgReadCountIco'");
    // The lookup is scoped to source. Ids that also appear in the other row binders, such as
    // tv_read_count, therefore resolve to this row's own view.
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'"), R.id.tv_read_count, "field 'tvReadCount'");
    target.rflNewsItemBigImage = finder.castView(finder.findRequiredView(source, R.id.rfl_news_item_big_image, "field 'rflNewsItemBigImage'"), R.id.rfl_news_item_big_image, "field 'rflNewsItemBigImage'");
    target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'"), R.id.img_news_item_tag, "field 'imgNewsItemTag'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'"), R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'"), R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
    // This id is written in camelCase, unlike most ids here. It must be spelled that way in the
    // layout, or R.id will not contain the constant and this line will not compile.
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    // There is no castView call here: the field takes the view as a plain View, so any view class
    // with this id is accepted.
    target.newsItemBigTopView = finder.findRequiredView(source, R.id.news_item_big_top_view, "field 'newsItemBigTopView'");
    target.tvNewsItemAbstract = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'"), R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'");
    target.new_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.new_style_images_layout, "field 'new_style_images_layout'"), R.id.new_style_images_layout, "field 'new_style_images_layout'");
    // These two margin views, and nor_top_shadow2 and news_item_big_top_view2 below, are also kept
    // as plain View references, so only the id has to exist.
    target.new_style_top_margin = finder.findRequiredView(source, R.id.new_style_top_margin, "field 'new_style_top_margin'");
    target.new_style_bottom_margin = finder.findRequiredView(source, R.id.new_style_bottom_margin, "field 'new_style_bottom_margin'");
    target.old_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.old_style_images_layout, "field 'old_style_images_layout'"), R.id.old_style_images_layout, "field 'old_style_images_layout'");
    target.new_style_images_1 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_1, "field 'new_style_images_1'"), R.id.new_style_images_1, "field 'new_style_images_1'");
    target.new_style_images_2 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_2, "field 'new_style_images_2'"), R.id.new_style_images_2, "field 'new_style_images_2'");
    target.new_style_images_3 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_3, "field 'new_style_images_3'"), R.id.new_style_images_3, "field 'new_style_images_3'");
    target.tv_news_item_type_angle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_type_angle, "field 'tv_news_item_type_angle'"), R.id.tv_news_item_type_angle, "field 'tv_news_item_type_angle'");
    target.tv_news_item_living_time_angle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_living_time_angle, "field 'tv_news_item_living_time_angle'"), R.id.tv_news_item_living_time_angle, "field 'tv_news_item_living_time_angle'");
    target.nor_top_shadow2 = finder.findRequiredView(source, R.id.nor_top_shadow2, "field 'nor_top_shadow2'");
    target.news_item_big_top_view2 = finder.findRequiredView(source, R.id.news_item_big_top_view2, "field 'news_item_big_top_view2'");
    // tvNewsItemType, tvNewsLivingReminder and tvNewsItemLivingTime also use camelCase ids, so
    // renaming them in the layout means changing these constants too.
    target.tvNewsItemType = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemType, "field 'tvNewsItemType'"), R.id.tvNewsItemType, "field 'tvNewsItemType'");
    target.tvNewsLivingReminder = finder.castView(finder.findRequiredView(source, R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'"), R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'");
    target.tvNewsItemLivingTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'"), R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'");
    target.news_style_angle = finder.castView(finder.findRequiredView(source, R.id.news_style_angle, "field 'news_style_angle'"), R.id.news_style_angle, "field 'news_style_angle'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
    target.imgCommentCountIco = finder.castView(finder.findRequiredView(source, R.id.img_comment_count_ico, "field 'imgCommentCountIco'"), R.id.img_comment_count_ico, "field 'imgCommentCountIco'");
    // The ids from here to the end are required like the rest, so every layout inflated for this
    // holder must carry them even if some rows leave them hidden. A view set to GONE is still
    // found by id.
    target.small_player_layout = finder.castView(finder.findRequiredView(source, R.id.small_player_layout, "field 'small_player_layout'"), R.id.small_player_layout, "field 'small_player_layout'");
    target.video_top_layout = finder.castView(finder.findRequiredView(source, R.id.video_top_layout, "field 'video_top_layout'"), R.id.video_top_layout, "field 'video_top_layout'");
    target.player_layout = finder.castView(finder.findRequiredView(source, R.id.player_layout, "field 'player_layout'"), R.id.player_layout, "field 'player_layout'");
    target.bottom_shape = finder.castView(finder.findRequiredView(source, R.id.bottom_shape, "field 'bottom_shape'"), R.id.bottom_shape, "field 'bottom_shape'");
    target.bottom_progress_bar2 = finder.castView(finder.findRequiredView(source, R.id.bottom_progress_bar2, "field 'bottom_progress_bar2'"), R.id.bottom_progress_bar2, "field 'bottom_progress_bar2'");
    target.controller_stop_play2 = finder.castView(finder.findRequiredView(source, R.id.controller_stop_play2, "field 'controller_stop_play2'"), R.id.controller_stop_play2, "field 'controller_stop_play2'");
    target.right_bottom_time = finder.castView(finder.findRequiredView(source, R.id.right_bottom_time, "field 'right_bottom_time'"), R.id.right_bottom_time, "field 'right_bottom_time'");
    target.videoplayer_title = finder.castView(finder.findRequiredView(source, R.id.videoplayer_title, "field 'videoplayer_title'"), R.id.videoplayer_title, "field 'videoplayer_title'");
    target.news_bottom_layout = finder.castView(finder.findRequiredView(source, R.id.news_bottom_layout, "field 'news_bottom_layout'"), R.id.news_bottom_layout, "field 'news_bottom_layout'");
    // This is the last lookup; reaching the end of bind means every listed id was found and cast.
    target.center_play_icon = finder.castView(finder.findRequiredView(source, R.id.center_play_icon, "field 'center_play_icon'"), R.id.center_play_icon, "field 'center_play_icon'");
  }

  /**
   * Clears every field that bind assigned, in the same sequence, so the holder no longer
   * references the row's views. Until bind runs again, any read of these fields on target returns
   * null, so code that touches them after unbind must check for null.
   */
  @Override
  public void unbind(T target) {
    // Each assignment here mirrors one in bind; a field left out would keep its view after unbind.
    target.ivTitleBig = null;
    target.tvTitleBig = null;
    target.layNewsBigTitle = null;
    target.imgNewsItemBigImageRou = null;
    target.imgNewsItemTimeIcon = null;
    target.tvNewsItemPublishTime = null;
    target.imgReadCountIco = null;
    target.tvReadCount = null;
    target.rflNewsItemBigImage = null;
    target.imgNewsItemTag = null;
    target.tvNewsItemCopyright = null;
    target.tvNewsItemTag = null;
    target.tvNewsItemTitle = null;
    target.newsItemBigTopView = null;
    target.tvNewsItemAbstract = null;
    target.new_style_images_layout = null;
    target.new_style_top_margin = null;
    target.new_style_bottom_margin = null;
    target.old_style_images_layout = null;
    target.new_style_images_1 = null;
    target.new_style_images_2 = null;
    target.new_style_images_3 = null;
    target.tv_news_item_type_angle = null;
    target.tv_news_item_living_time_angle = null;
    target.nor_top_shadow2 = null;
    target.news_item_big_top_view2 = null;
    target.tvNewsItemType = null;
    target.tvNewsLivingReminder = null;
    target.tvNewsItemLivingTime = null;
    target.news_style_angle = null;
    target.tvCommentCount = null;
    target.imgCommentCountIco = null;
    target.small_player_layout = null;
    target.video_top_layout = null;
    target.player_layout = null;
    target.bottom_shape = null;
    target.bottom_progress_bar2 = null;
    target.controller_stop_play2 = null;
    target.right_bottom_time = null;
    target.videoplayer_title = null;
    target.news_bottom_layout = null;
    target.center_play_icon = null;
  }
}
