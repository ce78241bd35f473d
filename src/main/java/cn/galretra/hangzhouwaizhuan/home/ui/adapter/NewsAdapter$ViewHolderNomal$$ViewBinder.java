/*
 * Links the 38 view fields of a ViewHolderNomal to views in its item by id and later releases
 * them. bind looks up each id in source through the finder and casts the result to the field's
 * type, except for the plain View fields. unbind sets the same fields to null in the same order.
 * Several fields come in pairs read from separate ids, such as tvNewsItemTitle and
 * tvNewsItemTitle1, so both members of each pair must be present in the item for bind to finish.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderNomal by id. findRequiredView throws when an id is missing, so
 * news_list_nomal_item must contain every id below.
 */
public class NewsAdapter$ViewHolderNomal$$ViewBinder<T extends NewsAdapter.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line either assigns its field or throws, with no rollback. An exception leaves the lines
   * above it bound and the ones below it unchanged.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // center_play_icon and center_play_icon2 are both required, each from its own id. Removing
    // either from the layout makes bind throw here.
    target.center_play_icon = finder.castView(finder.findRequiredView(source, R.id.center_play_icon, "field 'center_play_icon'"), R.id.center_play_icon, "field 'center_play_icon'");
    target.center_play_icon2 = finder.castView(finder.findRequiredView(source, R.id.center_play_icon2, "field 'center_play_icon2'"), R.id.center_play_icon2, "field 'center_play_icon2'");
    target.flNewsListNomalLeftImage = finder.castView(finder.findRequiredView(source, R.id.flNewsListNomalLeftImage, "field 'flNewsListNomalLeftImage'"), R.id.flNewsListNomalLeftImage, "field 'flNewsListNomalLeftImage'");
    target.flNewsListNomalRightImage = finder.castView(finder.findRequiredView(source, R.id.flNewsListNomalRightImage, "field 'flNewsListNomalRightImage'"), R.id.flNewsListNomalRightImage, "field 'flNewsListNomalRightImage'");
    // Field and id names differ here and at readCountIco below: imgCommentIco reads
    // imgCommentCount and readCountIco reads imgReadCount. A rename of either id must be made on
    // those lines, which a search by field name will not find.
    target.imgCommentIco = finder.castView(finder.findRequiredView(source, R.id.imgCommentCount, "field 'imgCommentIco'"), R.id.imgCommentCount, "field 'imgCommentIco'");
    target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemTag, "field 'imgNewsItemTag'"), R.id.imgNewsItemTag, "field 'imgNewsItemTag'");
    // Each field with a 1 suffix, such as imgNewsItemTag1, tvCommentCount1, tvNewsItemTitle1 and
    // tvReadCount1, comes from its own suffixed id, so it binds to a view distinct from its
    // unsuffixed partner.
    target.imgNewsItemTag1 = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemTag1, "field 'imgNewsItemTag1'"), R.id.imgNewsItemTag1, "field 'imgNewsItemTag1'");
    // The two include roots are plain lookups without castView. The lookups after them search from
    // source, not from these roots, so if an id occurred in both included blocks the finder would
    // return only one of the copies.
    target.includeNewsListItemIncludeNomal = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
    target.includeNewsListItemIncludeNomalThreeImages = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
    // The new_style slots and the old_style container further down are all required, so both image
    // styles must exist in the item at once.
    target.new_style_images_1 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_1, "field 'new_style_images_1'"), R.id.new_style_images_1, "field 'new_style_images_1'");
    target.new_style_images_2 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_2, "field 'new_style_images_2'"), R.id.new_style_images_2, "field 'new_style_images_2'");
    target.new_style_images_3 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_3, "field 'new_style_images_3'"), R.id.new_style_images_3, "field 'new_style_images_3'");
    target.new_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.new_style_images_layout, "field 'new_style_images_layout'"), R.id.new_style_images_layout, "field 'new_style_images_layout'");
    target.old_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.old_style_images_layout, "field 'old_style_images_layout'"), R.id.old_style_images_layout, "field 'old_style_images_layout'");
    target.readCountIco = finder.castView(finder.findRequiredView(source, R.id.imgReadCount, "field 'readCountIco'"), R.id.imgReadCount, "field 'readCountIco'");
    // Five image views are required here: the single sa_img_news_image, the numbered 1 to 3, and
    // the right-hand one, each from its own id.
    target.saImgNewsImage = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image, "field 'saImgNewsImage'"), R.id.sa_img_news_image, "field 'saImgNewsImage'");
    target.saImgNewsImage1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image1, "field 'saImgNewsImage1'"), R.id.sa_img_news_image1, "field 'saImgNewsImage1'");
    target.saImgNewsImage2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image2, "field 'saImgNewsImage2'"), R.id.sa_img_news_image2, "field 'saImgNewsImage2'");
    target.saImgNewsImage3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image3, "field 'saImgNewsImage3'"), R.id.sa_img_news_image3, "field 'saImgNewsImage3'");
    target.saImgNewsImageRight = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_right, "field 'saImgNewsImageRight'"), R.id.sa_img_news_image_right, "field 'saImgNewsImageRight'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'"), R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount1 = finder.castView(finder.findRequiredView(source, R.id.tvCommentCount1, "field 'tvCommentCount1'"), R.id.tvCommentCount1, "field 'tvCommentCount1'");
    target.tvNewsItemAbstract = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'"), R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'"), R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'");
    target.tvNewsItemCopyright1 = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemCopyright1, "field 'tvNewsItemCopyright1'"), R.id.tvNewsItemCopyright1, "field 'tvNewsItemCopyright1'");
    // tvNewsItemLivingTime, tvNewsItemType and the two living reminders below are required as
    // well, so the item must carry all four ids.
    target.tvNewsItemLivingTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'"), R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'"), R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'");
    target.tvNewsItemPublishTime1 = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime1, "field 'tvNewsItemPublishTime1'"), R.id.tvNewsItemPublishTime1, "field 'tvNewsItemPublishTime1'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTag, "field 'tvNewsItemTag'"), R.id.tvNewsItemTag, "field 'tvNewsItemTag'");
    target.tvNewsItemTag1 = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTag1, "field 'tvNewsItemTag1'"), R.id.tvNewsItemTag1, "field 'tvNewsItemTag1'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    target.tvNewsItemTitle1 = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle1, "field 'tvNewsItemTitle1'"), R.id.tvNewsItemTitle1, "field 'tvNewsItemTitle1'");
    target.tvNewsItemType = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemType, "field 'tvNewsItemType'"), R.id.tvNewsItemType, "field 'tvNewsItemType'");
    target.tvNewsLivingReminder = finder.castView(finder.findRequiredView(source, R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'"), R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'");
    target.tvNewsLivingReminderRight = finder.castView(finder.findRequiredView(source, R.id.tvNewsLivingReminderRight, "field 'tvNewsLivingReminderRight'"), R.id.tvNewsLivingReminderRight, "field 'tvNewsLivingReminderRight'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'"), R.id.tvReadCount, "field 'tvReadCount'");
    target.tvReadCount1 = finder.castView(finder.findRequiredView(source, R.id.tvReadCount1, "field 'tvReadCount1'"), R.id.tvReadCount1, "field 'tvReadCount1'");
    // This is the last lookup and, like the include roots, a plain View. Reaching the end of bind
    // means all 38 fields are non-null.
    target.viewNomalLine = finder.findRequiredView(source, R.id.view_nomal_line, "field 'viewNomalLine'");
  }

  /**
   * Releases every field that bind set, in the same order, so the holder no longer keeps the
   * item's views. The fields read as null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.center_play_icon = null;
    target.center_play_icon2 = null;
    target.flNewsListNomalLeftImage = null;
    target.flNewsListNomalRightImage = null;
    target.imgCommentIco = null;
    target.imgNewsItemTag = null;
    target.imgNewsItemTag1 = null;
    target.includeNewsListItemIncludeNomal = null;
    target.includeNewsListItemIncludeNomalThreeImages = null;
    target.new_style_images_1 = null;
    target.new_style_images_2 = null;
    target.new_style_images_3 = null;
    target.new_style_images_layout = null;
    target.old_style_images_layout = null;
    target.readCountIco = null;
    target.saImgNewsImage = null;
    target.saImgNewsImage1 = null;
    target.saImgNewsImage2 = null;
    target.saImgNewsImage3 = null;
    target.saImgNewsImageRight = null;
    target.tvCommentCount = null;
    target.tvCommentCount1 = null;
    target.tvNewsItemAbstract = null;
    target.tvNewsItemCopyright = null;
    target.tvNewsItemCopyright1 = null;
    target.tvNewsItemLivingTime = null;
    target.tvNewsItemPublishTime = null;
    target.tvNewsItemPublishTime1 = null;
    target.tvNewsItemTag = null;
    target.tvNewsItemTag1 = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemTitle1 = null;
    target.tvNewsItemType = null;
    target.tvNewsLivingReminder = null;
    target.tvNewsLivingReminderRight = null;
    target.tvReadCount = null;
    target.tvReadCount1 = null;
    // Thirty-eight fields are nulled here against thirty-eight assigned in bind. Adding a field to
    // one list without the other leaves it either unset or holding a stale view.
    target.viewNomalLine = null;
  }
}
