/*
 * Fills the twenty-three view fields of an RvNewsAdapter.ViewHolderOneSubRec from the row passed
 * as source, and nulls the same fields on unbind. Each field is a required lookup by id followed
 * by a cast to the field's declared type. The row layout therefore has to hold every id, with
 * views of matching types. Many ids are shared with other holders, such as tv_news_item_title and
 * sa_img_news_round_image1 to 3; this works because each lookup searches only this row's source.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderOneSubRec by the ids of its @BindView fields. findRequiredView throws when
 * an id is missing, so the row layout must contain every id below.
 */
public class RvNewsAdapter$ViewHolderOneSubRec$$ViewBinder<T extends RvNewsAdapter.ViewHolderOneSubRec> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups happen top to bottom, and the first that throws ends bind. The fields above it are
   * already assigned and the rest are unchanged.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imgNewsListItemBigRivImage = finder.castView(finder.findRequiredView(source, R.id.img_news_list_item_big_rivimage, "field 'imgNewsListItemBigRivImage'"), R.id.img_news_list_item_big_rivimage, "field 'imgNewsListItemBigRivImage'");
    target.includeNewsListItemIncludeBigImage = finder.castView(finder.findRequiredView(source, R.id.include_news_list_item_include_big_image, "field 'includeNewsListItemIncludeBigImage'"), R.id.include_news_list_item_include_big_image, "field 'includeNewsListItemIncludeBigImage'");
    // The abstract id carries a _show suffix that ViewHolderBig's tv_news_item_abstract lacks, so
    // the two holders need different ids in their rows.
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'"), R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    target.tvNewsItemAbstractShow = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_abstract_show, "field 'tvNewsItemAbstractShow'"), R.id.tv_news_item_abstract_show, "field 'tvNewsItemAbstractShow'");
    target.includeNewsListItemIncludeNomal = finder.castView(finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'"), R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
    target.flNewsListNomalLeftRoundImage = finder.castView(finder.findRequiredView(source, R.id.fl_news_list_nomal_left_round_image, "field 'flNewsListNomalLeftRoundImage'"), R.id.fl_news_list_nomal_left_round_image, "field 'flNewsListNomalLeftRoundImage'");
    // saImgNewsRaf, saImgNewsRaf1 and saImgNewsRaf2 are bound here, while saImgNewsRaf3 is bound
    // further down, after the publish time.
    target.saImgNewsRaf = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf, "field 'saImgNewsRaf'"), R.id.sa_img_news_raf, "field 'saImgNewsRaf'");
    target.saImgNewsRaf1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'"), R.id.sa_img_news_raf1, "field 'saImgNewsRaf1'");
    target.saImgNewsRaf2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'"), R.id.sa_img_news_raf2, "field 'saImgNewsRaf2'");
    // These are the same round-image ids as ViewHolderImageNomal's saImgNewsImageRou1 to 3, under
    // different field names.
    target.saImgNewsRoundImage1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image1, "field 'saImgNewsRoundImage1'"), R.id.sa_img_news_round_image1, "field 'saImgNewsRoundImage1'");
    target.saImgNewsRoundImage2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image2, "field 'saImgNewsRoundImage2'"), R.id.sa_img_news_round_image2, "field 'saImgNewsRoundImage2'");
    target.saImgNewsRoundImage3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image3, "field 'saImgNewsRoundImage3'"), R.id.sa_img_news_round_image3, "field 'saImgNewsRoundImage3'");
    target.includeNewsListItemIncludeNomalThreeImages = finder.castView(finder.findRequiredView(source, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'"), R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
    // The two recommend views bind to news_list_item_one_subscribe_recommend_article and its
    // _layout counterpart; both are required like every other id here.
    target.newsListItemOneSubscribeRecommendArticle = finder.castView(finder.findRequiredView(source, R.id.news_list_item_one_subscribe_recommend_article, "field 'newsListItemOneSubscribeRecommendArticle'"), R.id.news_list_item_one_subscribe_recommend_article, "field 'newsListItemOneSubscribeRecommendArticle'");
    target.newsListItemOneSubscribeRecommendLayout = finder.castView(finder.findRequiredView(source, R.id.news_list_item_one_subscribe_recommend_layout, "field 'newsListItemOneSubscribeRecommendLayout'"), R.id.news_list_item_one_subscribe_recommend_layout, "field 'newsListItemOneSubscribeRecommendLayout'");
    // Publish time here comes from tv_news_item_time, a third id for the field that ViewHolderBig
    // and ViewHolderImageNomal bind to other ids.
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_time, "field 'tvNewsItemPublishTime'"), R.id.tv_news_item_time, "field 'tvNewsItemPublishTime'");
    target.saImgNewsRaf3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'"), R.id.sa_img_news_raf3, "field 'saImgNewsRaf3'");
    // subColItemIv reads item_sub_home_col_iv, while the other five subColItem fields use
    // sub_col_item_ ids, so look each view up by its R.id constant.
    target.subColItemIv = finder.castView(finder.findRequiredView(source, R.id.item_sub_home_col_iv, "field 'subColItemIv'"), R.id.item_sub_home_col_iv, "field 'subColItemIv'");
    target.subColItemNameIv = finder.castView(finder.findRequiredView(source, R.id.sub_col_item_name_iv, "field 'subColItemNameIv'"), R.id.sub_col_item_name_iv, "field 'subColItemNameIv'");
    target.subColItemDesIv = finder.castView(finder.findRequiredView(source, R.id.sub_col_item_des_iv, "field 'subColItemDesIv'"), R.id.sub_col_item_des_iv, "field 'subColItemDesIv'");
    target.subColItemDyIv = finder.castView(finder.findRequiredView(source, R.id.sub_col_item_dy_iv, "field 'subColItemDyIv'"), R.id.sub_col_item_dy_iv, "field 'subColItemDyIv'");
    target.subColItemDyRv = finder.castView(finder.findRequiredView(source, R.id.sub_col_item_dy_rv, "field 'subColItemDyRv'"), R.id.sub_col_item_dy_rv, "field 'subColItemDyRv'");
    // This is the last lookup; reaching the end of bind means all twenty-three views were found
    // and cast.
    target.subColItemClick = finder.castView(finder.findRequiredView(source, R.id.sub_col_item_click, "field 'subColItemClick'"), R.id.sub_col_item_click, "field 'subColItemClick'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the twenty-three fields bind assigns, listed in the same order, so a field added to
    // one list is easy to add to the other.
    target.imgNewsListItemBigRivImage = null;
    target.includeNewsListItemIncludeBigImage = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemAbstractShow = null;
    target.includeNewsListItemIncludeNomal = null;
    target.flNewsListNomalLeftRoundImage = null;
    target.saImgNewsRaf = null;
    target.saImgNewsRaf1 = null;
    target.saImgNewsRaf2 = null;
    target.saImgNewsRoundImage1 = null;
    target.saImgNewsRoundImage2 = null;
    target.saImgNewsRoundImage3 = null;
    target.includeNewsListItemIncludeNomalThreeImages = null;
    target.newsListItemOneSubscribeRecommendArticle = null;
    target.newsListItemOneSubscribeRecommendLayout = null;
    target.tvNewsItemPublishTime = null;
    target.saImgNewsRaf3 = null;
    target.subColItemIv = null;
    target.subColItemNameIv = null;
    target.subColItemDesIv = null;
    target.subColItemDyIv = null;
    target.subColItemDyRv = null;
    target.subColItemClick = null;
  }
}
