package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderNomal by id. findRequiredView throws when an id is missing, so the
 * row layout must contain every id below.
 */
public class SubAdapter$ViewHolderNomal$$ViewBinder<T extends SubAdapter.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Each statement looks up one id inside source and either casts it or stores it as a plain View.
   * A missing id throws with the quoted field label and aborts the method, leaving earlier fields
   * set and later ones as they were. A type mismatch at a cast also stops bind at that line.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The title icon, title text and title layout come first. The lookup is confined to source, so
    // ids shared with other row binders, such as lay_news_nomal_title, refer to this row's views.
    target.ivTitleNomal = finder.castView(finder.findRequiredView(source, R.id.iv_title_nomal, "field 'ivTitleNomal'"), R.id.iv_title_nomal, "field 'ivTitleNomal'");
    target.tvTitleNomal = finder.castView(finder.findRequiredView(source, R.id.tv_title_nomal, "field 'tvTitleNomal'"), R.id.tv_title_nomal, "field 'tvTitleNomal'");
    target.layNewsNomalTitle = finder.castView(finder.findRequiredView(source, R.id.lay_news_nomal_title, "field 'layNewsNomalTitle'"), R.id.lay_news_nomal_title, "field 'layNewsNomalTitle'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'"), R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    target.flNewsListNomalLeftImage = finder.castView(finder.findRequiredView(source, R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'"), R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'");
    target.saImgNewsImageRou = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_rou, "field 'saImgNewsImageRou'"), R.id.sa_img_news_image_rou, "field 'saImgNewsImageRou'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'"), R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
    target.readCountIco = finder.castView(finder.findRequiredView(source, R.id.img_read_count_ico, "field 'readCountIco'"), R.id.img_read_count_ico, "field 'readCountIco'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'"), R.id.tv_read_count, "field 'tvReadCount'");
    target.imgCommentIco = finder.castView(finder.findRequiredView(source, R.id.img_comment_count_ico, "field 'imgCommentIco'"), R.id.img_comment_count_ico, "field 'imgCommentIco'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'"), R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
    target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'"), R.id.img_news_item_tag, "field 'imgNewsItemTag'");
    // The two include containers are kept as plain View fields without a cast, so only the
    // presence of the ids is checked, not their view classes.
    target.includeNewsListItemIncludeNomal = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
    target.includeNewsListItemIncludeNomalThreeImages = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
    // In this binder the first frame uses sa_img_news_raf1 with a digit, so the three frame and
    // image pairs are numbered 1 to 3 in both the ids and the fields.
    target.saImgNewsRaf1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'"), R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'");
    target.saImgNewsImageRou1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_rou1, "field 'saImgNewsImageRou1'"), R.id.sa_img_news_image_rou1, "field 'saImgNewsImageRou1'");
    target.saImgNewsRaf2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'"), R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
    target.saImgNewsImageRou2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_rou2, "field 'saImgNewsImageRou2'"), R.id.sa_img_news_image_rou2, "field 'saImgNewsImageRou2'");
    target.saImgNewsRaf3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'"), R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
    target.saImgNewsImageRou3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_rou3, "field 'saImgNewsImageRou3'"), R.id.sa_img_news_image_rou3, "field 'saImgNewsImageRou3'");
    // The '1'-suffixed tag, type and tag-image views have their own ids, separate from
    // tv_news_item_tag and img_news_item_tag bound above, and each name gets its own field.
    target.tvNewsItemTag1 = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag1, "field 'tvNewsItemTag1'"), R.id.tv_news_item_tag1, "field 'tvNewsItemTag1'");
    target.tvNewsItemType = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_type, "field 'tvNewsItemType'"), R.id.tv_news_item_type, "field 'tvNewsItemType'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'"), R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
    target.imgNewsItemTag1 = finder.castView(finder.findRequiredView(source, R.id.img_news_item_tag1, "field 'imgNewsItemTag1'"), R.id.img_news_item_tag1, "field 'imgNewsItemTag1'");
    // viewNomalLine is another uncast View field.
    target.viewNomalLine = finder.findRequiredView(source, R.id.view_nomal_line, "field 'viewNomalLine'");
    // These two ids mix camelCase and underscores, and the second one's name differs from the
    // field saImgNewsImageRightRou. Any rename in the layout must be copied here exactly.
    target.flNewsListNomalRightImage = finder.castView(finder.findRequiredView(source, R.id.flNewsListNomal_rightImage, "field 'flNewsListNomalRightImage'"), R.id.flNewsListNomal_rightImage, "field 'flNewsListNomalRightImage'");
    target.saImgNewsImageRightRou = finder.castView(finder.findRequiredView(source, R.id.saImgNews_imageRou_mome, "field 'saImgNewsImageRightRou'"), R.id.saImgNews_imageRou_mome, "field 'saImgNewsImageRightRou'");
    target.tvNewsItemAbstract = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'"), R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
    // The new_style and old_style image groups are both required, so both must exist in the
    // layout. A view hidden with GONE still resolves by id.
    target.new_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.new_style_images_layout, "field 'new_style_images_layout'"), R.id.new_style_images_layout, "field 'new_style_images_layout'");
    target.new_style_images_1 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_1, "field 'new_style_images_1'"), R.id.new_style_images_1, "field 'new_style_images_1'");
    target.new_style_images_2 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_2, "field 'new_style_images_2'"), R.id.new_style_images_2, "field 'new_style_images_2'");
    target.new_style_images_3 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_3, "field 'new_style_images_3'"), R.id.new_style_images_3, "field 'new_style_images_3'");
    target.old_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.old_style_images_layout, "field 'old_style_images_layout'"), R.id.old_style_images_layout, "field 'old_style_images_layout'");
    // The left and right reminder views are bound separately, each with its own id and its own
    // field.
    target.tvNewsLivingReminder = finder.castView(finder.findRequiredView(source, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'"), R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
    target.tvNewsLivingReminderRight = finder.castView(finder.findRequiredView(source, R.id.tv_news_living_reminder_right, "field 'tvNewsLivingReminderRight'"), R.id.tv_news_living_reminder_right, "field 'tvNewsLivingReminderRight'");
    target.tvNewsItemLivingTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'"), R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
    // The '1'-suffixed publish time, read count and comment count views are distinct from the
    // unsuffixed ones bound earlier in this method.
    target.tvNewsItemPublishTime1 = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_publish_time1, "field 'tvNewsItemPublishTime1'"), R.id.tv_news_item_publish_time1, "field 'tvNewsItemPublishTime1'");
    target.tvReadCount1 = finder.castView(finder.findRequiredView(source, R.id.tv_read_count1, "field 'tvReadCount1'"), R.id.tv_read_count1, "field 'tvReadCount1'");
    target.tvCommentCount1 = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count1, "field 'tvCommentCount1'"), R.id.tv_comment_count1, "field 'tvCommentCount1'");
    // Both play icons and the ll_videoplayer container are required lookups like the rest, so a
    // layout without them fails at bind time.
    target.center_play_icon = finder.castView(finder.findRequiredView(source, R.id.center_play_icon, "field 'center_play_icon'"), R.id.center_play_icon, "field 'center_play_icon'");
    target.center_play_icon2 = finder.castView(finder.findRequiredView(source, R.id.center_play_icon2, "field 'center_play_icon2'"), R.id.center_play_icon2, "field 'center_play_icon2'");
    target.ll_videoplayer = finder.castView(finder.findRequiredView(source, R.id.ll_videoplayer, "field 'll_videoplayer'"), R.id.ll_videoplayer, "field 'll_videoplayer'");
    target.tvNewsItemTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title1, "field 'tvNewsItemTitle1'"), R.id.tv_news_item_title1, "field 'tvNewsItemTitle1'");
    // This is the final lookup; only when it succeeds is every field of the holder set.
    target.tvNewsItemCopyright1 = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_copyright1, "field 'tvNewsItemCopyright1'"), R.id.tv_news_item_copyright1, "field 'tvNewsItemCopyright1'");
  }

  /**
   * Writes null into every field that bind filled, one line per field and in the same sequence, so
   * the holder stops referencing the row's views. Reading a field after this without a new bind
   * gives null.
   */
  @Override
  public void unbind(T target) {
    // Keep this list in step with bind: a field added there and not cleared here would keep its
    // view after unbind.
    target.ivTitleNomal = null;
    target.tvTitleNomal = null;
    target.layNewsNomalTitle = null;
    target.tvNewsItemTitle = null;
    target.flNewsListNomalLeftImage = null;
    target.saImgNewsImageRou = null;
    target.tvNewsItemPublishTime = null;
    target.readCountIco = null;
    target.tvReadCount = null;
    target.imgCommentIco = null;
    target.tvCommentCount = null;
    target.tvNewsItemTag = null;
    target.imgNewsItemTag = null;
    target.includeNewsListItemIncludeNomal = null;
    target.includeNewsListItemIncludeNomalThreeImages = null;
    target.saImgNewsRaf1 = null;
    target.saImgNewsImageRou1 = null;
    target.saImgNewsRaf2 = null;
    target.saImgNewsImageRou2 = null;
    target.saImgNewsRaf3 = null;
    target.saImgNewsImageRou3 = null;
    target.tvNewsItemTag1 = null;
    target.tvNewsItemType = null;
    target.tvNewsItemCopyright = null;
    target.imgNewsItemTag1 = null;
    target.viewNomalLine = null;
    target.flNewsListNomalRightImage = null;
    target.saImgNewsImageRightRou = null;
    target.tvNewsItemAbstract = null;
    target.new_style_images_layout = null;
    target.new_style_images_1 = null;
    target.new_style_images_2 = null;
    target.new_style_images_3 = null;
    target.old_style_images_layout = null;
    target.tvNewsLivingReminder = null;
    target.tvNewsLivingReminderRight = null;
    target.tvNewsItemLivingTime = null;
    target.tvNewsItemPublishTime1 = null;
    target.tvReadCount1 = null;
    target.tvCommentCount1 = null;
    target.center_play_icon = null;
    target.center_play_icon2 = null;
    target.ll_videoplayer = null;
    target.tvNewsItemTitle1 = null;
    target.tvNewsItemCopyright1 = null;
  }
}
