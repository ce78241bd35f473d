/*
 * Connects the fields of a SubAdapter.ViewHolderImageNomal holder to the views of its row layout.
 * bind finds each id within source, casts the view to the field's type and assigns it; unbind
 * nulls the same fields. Every field bound in bind has a matching line in unbind, and edits to one
 * method must be copied to the other. Field names and id names do not always match, so the R.id
 * constant, not the field name, decides which view a field gets.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderImageNomal by id. findRequiredView throws when an id is missing,
 * so the row layout must contain every id below.
 */
public class SubAdapter$ViewHolderImageNomal$$ViewBinder<T extends SubAdapter.ViewHolderImageNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in the listed order and stops at the first id missing from source, putting
   * the quoted field name in the exception message. Fields earlier in the list stay assigned in
   * that case.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The ids in this method are all snake_case and must appear under these exact names in the
    // layout; findRequiredView throws for any that is absent.
    target.ivTitleImageNomal = finder.castView(finder.findRequiredView(source, R.id.iv_title_image_nomal, "field 'ivTitleImageNomal'"), R.id.iv_title_image_nomal, "field 'ivTitleImageNomal'");
    target.tvTitleImageNomal = finder.castView(finder.findRequiredView(source, R.id.tv_title_image_nomal, "field 'tvTitleImageNomal'"), R.id.tv_title_image_nomal, "field 'tvTitleImageNomal'");
    target.layNewsNomalTitle = finder.castView(finder.findRequiredView(source, R.id.lay_news_nomal_title, "field 'layNewsNomalTitle'"), R.id.lay_news_nomal_title, "field 'layNewsNomalTitle'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'"), R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    // imgTimeIco is filled from img_news_new_icon. Renaming the field does not change the lookup,
    // and renaming the id requires updating both constants on this line.
    target.imgTimeIco = finder.castView(finder.findRequiredView(source, R.id.img_news_new_icon, "field 'imgTimeIco'"), R.id.img_news_new_icon, "field 'imgTimeIco'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'"), R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
    target.imgReadCount = finder.castView(finder.findRequiredView(source, R.id.img_read_count_ico, "field 'imgReadCount'"), R.id.img_read_count_ico, "field 'imgReadCount'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'"), R.id.tv_read_count, "field 'tvReadCount'");
    target.imgCommentCount = finder.castView(finder.findRequiredView(source, R.id.img_comment_count_ico, "field 'imgCommentCount'"), R.id.img_comment_count_ico, "field 'imgCommentCount'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'"), R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
    // newsListNomalImgView is stored as a plain View, so no cast is checked for it.
    target.newsListNomalImgView = finder.findRequiredView(source, R.id.news_list_nomal_img_view, "field 'newsListNomalImgView'");
    // The three frame and round-image pairs are bound one after another. sa_img_news_raf, without
    // a digit, is the id behind saImgNewsRaf1.
    target.saImgNewsRaf1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf, "field 'saImgNewsRaf1'"), R.id.sa_img_news_raf, "field 'saImgNewsRaf1'");
    target.saImgNewsImageRou1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_rou1, "field 'saImgNewsImageRou1'"), R.id.sa_img_news_image_rou1, "field 'saImgNewsImageRou1'");
    target.saImgNewsRaf2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'"), R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
    target.saImgNewsImageRou2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_rou2, "field 'saImgNewsImageRou2'"), R.id.sa_img_news_image_rou2, "field 'saImgNewsImageRou2'");
    target.saImgNewsRaf3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'"), R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
    target.saImgNewsImageRou3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image_rou3, "field 'saImgNewsImageRou3'"), R.id.sa_img_news_image_rou3, "field 'saImgNewsImageRou3'");
    target.imageStation = finder.castView(finder.findRequiredView(source, R.id.image_station, "field 'imageStation'"), R.id.image_station, "field 'imageStation'");
    target.imagelistCount = finder.castView(finder.findRequiredView(source, R.id.imagelist_count, "field 'imagelistCount'"), R.id.imagelist_count, "field 'imagelistCount'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'"), R.id.tv_news_item_copyright, "field 'tvNewsItemCopyright'");
    // The new_style group and old_style_images_layout are both required here, so the layout must
    // contain both sets of ids. A view hidden with GONE is still found.
    target.new_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.new_style_images_layout, "field 'new_style_images_layout'"), R.id.new_style_images_layout, "field 'new_style_images_layout'");
    target.new_style_images_1 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_1, "field 'new_style_images_1'"), R.id.new_style_images_1, "field 'new_style_images_1'");
    target.new_style_images_2 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_2, "field 'new_style_images_2'"), R.id.new_style_images_2, "field 'new_style_images_2'");
    target.new_style_images_3 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_3, "field 'new_style_images_3'"), R.id.new_style_images_3, "field 'new_style_images_3'");
    target.old_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.old_style_images_layout, "field 'old_style_images_layout'"), R.id.old_style_images_layout, "field 'old_style_images_layout'");
  }

  /**
   * Sets each field to null in the order bind assigned them, dropping the holder's references to
   * the row's views. The holder must be bound again before these fields are read.
   */
  @Override
  public void unbind(T target) {
    target.ivTitleImageNomal = null;
    target.tvTitleImageNomal = null;
    target.layNewsNomalTitle = null;
    target.tvNewsItemTitle = null;
    target.imgTimeIco = null;
    target.tvNewsItemPublishTime = null;
    target.imgReadCount = null;
    target.tvReadCount = null;
    target.imgCommentCount = null;
    target.tvCommentCount = null;
    target.tvNewsItemTag = null;
    target.newsListNomalImgView = null;
    target.saImgNewsRaf1 = null;
    target.saImgNewsImageRou1 = null;
    target.saImgNewsRaf2 = null;
    target.saImgNewsImageRou2 = null;
    target.saImgNewsRaf3 = null;
    target.saImgNewsImageRou3 = null;
    target.imageStation = null;
    target.imagelistCount = null;
    target.tvNewsItemCopyright = null;
    target.new_style_images_layout = null;
    target.new_style_images_1 = null;
    target.new_style_images_2 = null;
    target.new_style_images_3 = null;
    target.old_style_images_layout = null;
  }
}
