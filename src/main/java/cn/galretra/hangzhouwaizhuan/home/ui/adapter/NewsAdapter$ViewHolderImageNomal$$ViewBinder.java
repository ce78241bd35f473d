/*
 * Fills the 20 view fields of a ViewHolderImageNomal from the ids in its item layout and empties
 * them again. bind searches source for each id through the finder and casts the match to the
 * field's type, one line per field. unbind nulls the same fields. If the two lists ever differ, a
 * field ends up either unset after bind or still holding a view after unbind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderImageNomal by id. findRequiredView throws when an id is missing,
 * so news_list_nomal_image_item must contain every id below.
 */
public class NewsAdapter$ViewHolderImageNomal$$ViewBinder<T extends NewsAdapter.ViewHolderImageNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Lines run in order without rollback. A missing id or a view of the wrong type stops the bind,
   * leaving earlier fields filled and later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageStation = finder.castView(finder.findRequiredView(source, R.id.imageStation, "field 'imageStation'"), R.id.imageStation, "field 'imageStation'");
    target.imagelistCount = finder.castView(finder.findRequiredView(source, R.id.imagelistCount, "field 'imagelistCount'"), R.id.imagelistCount, "field 'imagelistCount'");
    // The ids imgCommentCount, imgReadCount and imgTimeIco are also read by the big-item binder
    // into fields with other names. Renaming one of them in the layouts affects both binders.
    target.imgCommentCount = finder.castView(finder.findRequiredView(source, R.id.imgCommentCount, "field 'imgCommentCount'"), R.id.imgCommentCount, "field 'imgCommentCount'");
    target.imgReadCount = finder.castView(finder.findRequiredView(source, R.id.imgReadCount, "field 'imgReadCount'"), R.id.imgReadCount, "field 'imgReadCount'");
    target.imgTimeIco = finder.castView(finder.findRequiredView(source, R.id.imgTimeIco, "field 'imgTimeIco'"), R.id.imgTimeIco, "field 'imgTimeIco'");
    // Two three-image sets are required together: the new_style_images slots here and
    // sa_img_news_image1 to 3 below. The layout must carry all six ids plus both containers.
    target.new_style_images_1 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_1, "field 'new_style_images_1'"), R.id.new_style_images_1, "field 'new_style_images_1'");
    target.new_style_images_2 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_2, "field 'new_style_images_2'"), R.id.new_style_images_2, "field 'new_style_images_2'");
    target.new_style_images_3 = finder.castView(finder.findRequiredView(source, R.id.new_style_images_3, "field 'new_style_images_3'"), R.id.new_style_images_3, "field 'new_style_images_3'");
    target.new_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.new_style_images_layout, "field 'new_style_images_layout'"), R.id.new_style_images_layout, "field 'new_style_images_layout'");
    // This is a plain lookup with no castView, so the field only needs the View type and any view
    // with this id binds.
    target.newsListNomalImgView = finder.findRequiredView(source, R.id.news_list_nomal_img_view, "field 'newsListNomalImgView'");
    target.old_style_images_layout = finder.castView(finder.findRequiredView(source, R.id.old_style_images_layout, "field 'old_style_images_layout'"), R.id.old_style_images_layout, "field 'old_style_images_layout'");
    target.saImgNewsImage1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image1, "field 'saImgNewsImage1'"), R.id.sa_img_news_image1, "field 'saImgNewsImage1'");
    target.saImgNewsImage2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image2, "field 'saImgNewsImage2'"), R.id.sa_img_news_image2, "field 'saImgNewsImage2'");
    target.saImgNewsImage3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_image3, "field 'saImgNewsImage3'"), R.id.sa_img_news_image3, "field 'saImgNewsImage3'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'"), R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'"), R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'"), R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTag, "field 'tvNewsItemTag'"), R.id.tvNewsItemTag, "field 'tvNewsItemTag'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'"), R.id.tvReadCount, "field 'tvReadCount'");
  }

  /**
   * Nulls each field set by bind, in the same order. Afterward the holder keeps no view references
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.imageStation = null;
    target.imagelistCount = null;
    target.imgCommentCount = null;
    target.imgReadCount = null;
    target.imgTimeIco = null;
    target.new_style_images_1 = null;
    target.new_style_images_2 = null;
    target.new_style_images_3 = null;
    target.new_style_images_layout = null;
    target.newsListNomalImgView = null;
    target.old_style_images_layout = null;
    target.saImgNewsImage1 = null;
    target.saImgNewsImage2 = null;
    target.saImgNewsImage3 = null;
    target.tvCommentCount = null;
    target.tvNewsItemCopyright = null;
    target.tvNewsItemPublishTime = null;
    target.tvNewsItemTag = null;
    target.tvNewsItemTitle = null;
    // Twenty fields are cleared here, matching the twenty assigned in bind.
    target.tvReadCount = null;
  }
}
