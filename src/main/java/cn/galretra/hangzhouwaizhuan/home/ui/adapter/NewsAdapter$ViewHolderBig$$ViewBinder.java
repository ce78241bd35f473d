/*
 * Attaches the views of one big-style news item to the fields of a ViewHolderBig and detaches them
 * again. bind takes the holder as target and the object to search as source. For each field it
 * asks the finder for the view with the listed id and casts that view to the field's declared
 * type. The quoted field name only labels the field in the error raised when a lookup or cast
 * fails. unbind sets the same fields back to null, so the one rule linking the two methods is that
 * both cover the same list of fields.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderBig by id. findRequiredView throws when an id is missing, so
 * news_list_big_item and news_list_active_item must contain every id below.
 */
public class NewsAdapter$ViewHolderBig$$ViewBinder<T extends NewsAdapter.ViewHolderBig> implements ButterKnife.ViewBinder<T> {
  /**
   * Assignments run top to bottom with no rollback. When a lookup throws, fields set by earlier
   * lines keep their views and later fields keep whatever they held before, so a holder whose bind
   * failed is only partly filled. A run that reaches the end leaves all 40 fields non-null, since
   * findRequiredView throws rather than return null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.bottom_progress_bar2 = finder.castView(finder.findRequiredView(source, R.id.bottom_progress_bar2, "field 'bottom_progress_bar2'"), R.id.bottom_progress_bar2, "field 'bottom_progress_bar2'");
    target.bottom_shape = finder.castView(finder.findRequiredView(source, R.id.bottom_shape, "field 'bottom_shape'"), R.id.bottom_shape, "field 'bottom_shape'");
    target.center_play_icon = finder.castView(finder.findRequiredView(source, R.id.center_play_icon, "field 'center_play_icon'"), R.id.center_play_icon, "field 'center_play_icon'");
    target.controller_stop_play2 = finder.castView(finder.findRequiredView(source, R.id.controller_stop_play2, "field 'controller_stop_play2'"), R.id.controller_stop_play2, "field 'controller_stop_play2'");
    // Field and id names differ on this line and the next three: imgCommentCountIco reads
    // imgCommentCount, imgNewsItemTag reads imgNewsItemTagBig, imgNewsItemTimeIcon reads
    // imgTimeIco, and imgReadCountIco reads imgReadCount. Renaming one of these ids means editing
    // both id arguments on its line; the field name string only changes the error text.
    target.imgCommentCountIco = finder.castView(finder.findRequiredView(source, R.id.imgCommentCount, "field 'imgCommentCountIco'"), R.id.imgCommentCount, "field 'imgCommentCountIco'");
    target.imgNewsItemBigImage = finder.castView(finder.findRequiredView(source, R.id.img_news_item_big_image, "field 'imgNewsItemBigImage'"), R.id.img_news_item_big_image, "field 'imgNewsItemBigImage'");
    target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemTagBig, "field 'imgNewsItemTag'"), R.id.imgNewsItemTagBig, "field 'imgNewsItemTag'");
    target.imgNewsItemTimeIcon = finder.castView(finder.findRequiredView(source, R.id.imgTimeIco, "field 'imgNewsItemTimeIcon'"), R.id.imgTimeIco, "field 'imgNewsItemTimeIcon'");
    target.imgReadCountIco = finder.castView(finder.findRequiredView(source, R.id.imgReadCount, "field 'imgReadCountIco'"), R.id.imgReadCount, "field 'imgReadCountIco'");
    // There is no castView here because findRequiredView already yields a View. This field, and
    // the plain lookups for new_style_top_margin, newsItemBigTopView, news_item_big_top_view2 and
    // nor_top_shadow2, accept any kind of view that carries the id.
    target.new_style_bottom_margin = finder.findRequiredView(source, R.id.new_style_bottom_margin, "field 'new_style_bottom_margin'");
    // All three image slots and their container are required. A layout that holds only one or two
    // of these ids fails at bind time, not when the images are filled.
    target.new_style_images_1 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_1, "field 'new_style_images_1'"), R.id.new_style_images_1, "field 'new_style_images_1'");
    target.new_style_images_2 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_2, "field 'new_style_images_2'"), R.id.new_style_images_2, "field 'new_style_images_2'");
    target.new_style_images_3 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_3, "field 'new_style_images_3'"), R.id.new_style_images_3, "field 'new_style_images_3'");
    target.new_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.new_style_images_layout, "field 'new_style_images_layout'"), R.id.new_style_images_layout, "field 'new_style_images_layout'");
    target.new_style_item_title = finder.castView(finder.findRequiredView(source, R.id.new_style_item_title, "field 'new_style_item_title'"), R.id.new_style_item_title, "field 'new_style_item_title'");
    target.new_style_top_margin = finder.findRequiredView(source, R.id.new_style_top_margin, "field 'new_style_top_margin'");
    // newsItemBigTopView is read from news_item_big_top_view, which is a separate id from
    // news_item_big_top_view2 two lines down. If both ids named one view, both fields would hold
    // that same view.
    target.newsItemBigTopView = finder.findRequiredView(source, R.id.news_item_big_top_view, "field 'newsItemBigTopView'");
    target.news_bottom_layout = finder.castView(finder.findRequiredView(source, R.id.news_bottom_layout, "field 'news_bottom_layout'"), R.id.news_bottom_layout, "field 'news_bottom_layout'");
    target.news_item_big_top_view2 = finder.findRequiredView(source, R.id.news_item_big_top_view2, "field 'news_item_big_top_view2'");
    target.news_style_angle = finder.castView(finder.findRequiredView(source, R.id.news_style_angle, "field 'news_style_angle'"), R.id.news_style_angle, "field 'news_style_angle'");
    target.nor_top_shadow2 = finder.findRequiredView(source, R.id.nor_top_shadow2, "field 'nor_top_shadow2'");
    // old_style_images_layout is required alongside new_style_images_layout above, so both image
    // containers must exist in the same item layout at once.
    target.old_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.old_style_images_layout, "field 'old_style_images_layout'"), R.id.old_style_images_layout, "field 'old_style_images_layout'");
    // player_layout and small_player_layout are looked up by separate ids, and both must appear in
    // the item for bind to get past these lines.
    target.player_layout = finder.castView(finder.findRequiredView(source, R.id.player_layout, "field 'player_layout'"), R.id.player_layout, "field 'player_layout'");
    target.rflNewsItemBigImage = finder.castView(finder.findRequiredView(source, R.id.rflNewsItemBigImage, "field 'rflNewsItemBigImage'"), R.id.rflNewsItemBigImage, "field 'rflNewsItemBigImage'");
    target.right_bottom_time = finder.castView(finder.findRequiredView(source, R.id.right_bottom_time, "field 'right_bottom_time'"), R.id.right_bottom_time, "field 'right_bottom_time'");
    target.small_player_layout = finder.castView(finder.findRequiredView(source, R.id.small_player_layout, "field 'small_player_layout'"), R.id.small_player_layout, "field 'small_player_layout'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'"), R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvNewsItemAbstract = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'"), R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'"), R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'");
    target.tvNewsItemLivingTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'"), R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'"), R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTag, "field 'tvNewsItemTag'"), R.id.tvNewsItemTag, "field 'tvNewsItemTag'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    target.tvNewsItemType = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemType, "field 'tvNewsItemType'"), R.id.tvNewsItemType, "field 'tvNewsItemType'");
    target.tvNewsLivingReminder = finder.castView(finder.findRequiredView(source, R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'"), R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'"), R.id.tvReadCount, "field 'tvReadCount'");
    // The two _angle text views use ids distinct from tvNewsItemLivingTime and tvNewsItemType
    // above, so each pair resolves to two different views that must both exist.
    target.tv_news_item_living_time_angle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_living_time_angle, "field 'tv_news_item_living_time_angle'"), R.id.tv_news_item_living_time_angle, "field 'tv_news_item_living_time_angle'");
    target.tv_news_item_type_angle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_type_angle, "field 'tv_news_item_type_angle'"), R.id.tv_news_item_type_angle, "field 'tv_news_item_type_angle'");
    target.video_top_layout = finder.castView(finder.findRequiredView(source, R.id.video_top_layout, "field 'video_top_layout'"), R.id.video_top_layout, "field 'video_top_layout'");
    target.videoplayer_title = finder.castView(finder.findRequiredView(source, R.id.videoplayer_title, "field 'videoplayer_title'"), R.id.videoplayer_title, "field 'videoplayer_title'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the holder stops referencing the
   * item's views. Reading a field after this gives null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.bottom_progress_bar2 = null;
    target.bottom_shape = null;
    target.center_play_icon = null;
    target.controller_stop_play2 = null;
    target.imgCommentCountIco = null;
    target.imgNewsItemBigImage = null;
    target.imgNewsItemTag = null;
    target.imgNewsItemTimeIcon = null;
    target.imgReadCountIco = null;
    target.new_style_bottom_margin = null;
    target.new_style_images_1 = null;
    target.new_style_images_2 = null;
    target.new_style_images_3 = null;
    target.new_style_images_layout = null;
    target.new_style_item_title = null;
    target.new_style_top_margin = null;
    target.newsItemBigTopView = null;
    target.news_bottom_layout = null;
    target.news_item_big_top_view2 = null;
    target.news_style_angle = null;
    target.nor_top_shadow2 = null;
    target.old_style_images_layout = null;
    target.player_layout = null;
    target.rflNewsItemBigImage = null;
    target.right_bottom_time = null;
    target.small_player_layout = null;
    target.tvCommentCount = null;
    target.tvNewsItemAbstract = null;
    target.tvNewsItemCopyright = null;
    target.tvNewsItemLivingTime = null;
    target.tvNewsItemPublishTime = null;
    target.tvNewsItemTag = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemType = null;
    target.tvNewsLivingReminder = null;
    target.tvReadCount = null;
    target.tv_news_item_living_time_angle = null;
    target.tv_news_item_type_angle = null;
    target.video_top_layout = null;
    // Forty fields are cleared here to match the forty assigned in bind. A field added to bind but
    // not here keeps its old view reference after unbind.
    target.videoplayer_title = null;
  }
}
