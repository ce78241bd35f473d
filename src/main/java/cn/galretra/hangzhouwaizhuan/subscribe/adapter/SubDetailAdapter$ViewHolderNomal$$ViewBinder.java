package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderNomal by id. findRequiredView throws when an id is missing, so
 * item_sub_home_nomal must contain every id below.
 */
public class SubDetailAdapter$ViewHolderNomal$$ViewBinder<T extends SubDetailAdapter.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView searches the view tree under source, so ids inside the included sublayouts
   * are found the same way as top-level ones. castView then checks the view class, and the quoted
   * field name appears in the message if either step fails. A throw partway leaves earlier fields
   * set and later ones unchanged.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layNewsNomalTitle = finder.castView(finder.findRequiredView(source, R.id.layNewsNomalTitle, "field 'layNewsNomalTitle'"), R.id.layNewsNomalTitle, "field 'layNewsNomalTitle'");
    target.layNewsNomalContext = finder.castView(finder.findRequiredView(source, R.id.layNewsNomalContext, "field 'layNewsNomalContext'"), R.id.layNewsNomalContext, "field 'layNewsNomalContext'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    // Left and right image frames and their images are all required, so the layout must define
    // both sides.
    target.flNewsListNomalLeftImage = finder.castView(finder.findRequiredView(source, R.id.flNewsListNomalLeftImage, "field 'flNewsListNomalLeftImage'"), R.id.flNewsListNomalLeftImage, "field 'flNewsListNomalLeftImage'");
    target.saImgNewsImageRou = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImageRou, "field 'saImgNewsImageRou'"), R.id.saImgNewsImageRou, "field 'saImgNewsImageRou'");
    target.flNewsListNomalRightImage = finder.castView(finder.findRequiredView(source, R.id.flNewsListNomalRightImage, "field 'flNewsListNomalRightImage'"), R.id.flNewsListNomalRightImage, "field 'flNewsListNomalRightImage'");
    target.saImgNewsImageRightRou = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImageRightRou, "field 'saImgNewsImageRightRou'"), R.id.saImgNewsImageRightRou, "field 'saImgNewsImageRightRou'");
    // readCountIco is bound from the id imgReadCount, and imgCommentIco a few lines down from
    // imgCommentCount. Because field names and ids differ, searching for the field name will not
    // find the id.
    target.readCountIco = finder.castView(finder.findRequiredView(source, R.id.imgReadCount, "field 'readCountIco'"), R.id.imgReadCount, "field 'readCountIco'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'"), R.id.tvReadCount, "field 'tvReadCount'");
    target.tvNewsItemAbstract = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'"), R.id.tvNewsItemAbstract, "field 'tvNewsItemAbstract'");
    target.tvNewsItemLivingTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'"), R.id.tvNewsItemLivingTime, "field 'tvNewsItemLivingTime'");
    target.tvNewsLivingReminder = finder.castView(finder.findRequiredView(source, R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'"), R.id.tvNewsLivingReminder, "field 'tvNewsLivingReminder'");
    // tvNewsLivingReminderRight is a separate id from tvNewsLivingReminder, so both reminder views
    // must exist in the layout.
    target.tvNewsLivingReminderRight = finder.castView(finder.findRequiredView(source, R.id.tvNewsLivingReminderRight, "field 'tvNewsLivingReminderRight'"), R.id.tvNewsLivingReminderRight, "field 'tvNewsLivingReminderRight'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'"), R.id.tvCommentCount, "field 'tvCommentCount'");
    target.imgCommentIco = finder.castView(finder.findRequiredView(source, R.id.imgCommentCount, "field 'imgCommentIco'"), R.id.imgCommentCount, "field 'imgCommentIco'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTag, "field 'tvNewsItemTag'"), R.id.tvNewsItemTag, "field 'tvNewsItemTag'");
    target.tvNewsItemType = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemType, "field 'tvNewsItemType'"), R.id.tvNewsItemType, "field 'tvNewsItemType'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'"), R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'");
    target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemTag, "field 'imgNewsItemTag'"), R.id.imgNewsItemTag, "field 'imgNewsItemTag'");
    // The two include containers are plain View fields found without castView, so any view class
    // with these ids is accepted.
    target.includeNewsListItemIncludeNomal = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
    target.includeNewsListItemIncludeNomalThreeImages = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
    // The three images are required together; if any one is missing, bind throws before reaching
    // the suffix-1 views below.
    target.saImgNewsImageRou1 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImageRou1, "field 'saImgNewsImageRou1'"), R.id.saImgNewsImageRou1, "field 'saImgNewsImageRou1'");
    target.saImgNewsImageRou2 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImageRou2, "field 'saImgNewsImageRou2'"), R.id.saImgNewsImageRou2, "field 'saImgNewsImageRou2'");
    target.saImgNewsImageRou3 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImageRou3, "field 'saImgNewsImageRou3'"), R.id.saImgNewsImageRou3, "field 'saImgNewsImageRou3'");
    // From here the suffix-1 views mirror the unsuffixed ones above (title, tag, tag image,
    // publish time, read and comment counts) under their own ids and fields, so each copy is set
    // separately.
    target.tvNewsItemTitle1 = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle1, "field 'tvNewsItemTitle1'"), R.id.tvNewsItemTitle1, "field 'tvNewsItemTitle1'");
    target.tvNewsItemTag1 = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTag1, "field 'tvNewsItemTag1'"), R.id.tvNewsItemTag1, "field 'tvNewsItemTag1'");
    target.imgNewsItemTag1 = finder.castView(finder.findRequiredView(source, R.id.imgNewsItemTag1, "field 'imgNewsItemTag1'"), R.id.imgNewsItemTag1, "field 'imgNewsItemTag1'");
    target.tvNewsItemPublishTime1 = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime1, "field 'tvNewsItemPublishTime1'"), R.id.tvNewsItemPublishTime1, "field 'tvNewsItemPublishTime1'");
    target.tvReadCount1 = finder.castView(finder.findRequiredView(source, R.id.tvReadCount1, "field 'tvReadCount1'"), R.id.tvReadCount1, "field 'tvReadCount1'");
    target.tvCommentCount1 = finder.castView(finder.findRequiredView(source, R.id.tvCommentCount1, "field 'tvCommentCount1'"), R.id.tvCommentCount1, "field 'tvCommentCount1'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'"), R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'");
    target.tvNewsItemCopyright1 = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemCopyright1, "field 'tvNewsItemCopyright1'"), R.id.tvNewsItemCopyright1, "field 'tvNewsItemCopyright1'");
    // ll_videoplayer is the last lookup, so a missing player container fails only after every
    // other field has been set.
    target.ll_videoplayer = finder.castView(finder.findRequiredView(source, R.id.ll_videoplayer, "field 'll_videoplayer'"), R.id.ll_videoplayer, "field 'll_videoplayer'");
  }

  /**
   * Nulls all thirty-three fields. Keep this list matching bind when adding or removing a view, or
   * a field will stay bound after unbind.
   */
  @Override
  public void unbind(T target) {
    target.layNewsNomalTitle = null;
    target.layNewsNomalContext = null;
    target.tvNewsItemTitle = null;
    target.flNewsListNomalLeftImage = null;
    target.saImgNewsImageRou = null;
    target.flNewsListNomalRightImage = null;
    target.saImgNewsImageRightRou = null;
    target.readCountIco = null;
    target.tvReadCount = null;
    target.tvNewsItemAbstract = null;
    target.tvNewsItemLivingTime = null;
    target.tvNewsLivingReminder = null;
    target.tvNewsLivingReminderRight = null;
    target.tvCommentCount = null;
    target.imgCommentIco = null;
    target.tvNewsItemTag = null;
    target.tvNewsItemType = null;
    target.tvNewsItemPublishTime = null;
    target.imgNewsItemTag = null;
    target.includeNewsListItemIncludeNomal = null;
    target.includeNewsListItemIncludeNomalThreeImages = null;
    target.saImgNewsImageRou1 = null;
    target.saImgNewsImageRou2 = null;
    target.saImgNewsImageRou3 = null;
    target.tvNewsItemTitle1 = null;
    target.tvNewsItemTag1 = null;
    target.imgNewsItemTag1 = null;
    target.tvNewsItemPublishTime1 = null;
    target.tvReadCount1 = null;
    target.tvCommentCount1 = null;
    target.tvNewsItemCopyright = null;
    target.tvNewsItemCopyright1 = null;
    target.ll_videoplayer = null;
  }
}
