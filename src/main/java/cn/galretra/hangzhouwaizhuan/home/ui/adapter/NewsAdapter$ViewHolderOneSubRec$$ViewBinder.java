/*
 * Ties the 23 view fields of a ViewHolderOneSubRec to views in its item by id and clears them
 * again. bind asks the finder for each id in source and casts the match to the field's declared
 * type. Every line here casts, so each field has a concrete view type and a view of another kind
 * fails the bind. unbind nulls the same fields in the same order, and the two lists must stay
 * equal.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderOneSubRec by id. findRequiredView throws when an id is missing, so
 * news_list_item_one_subscribe_recommend must contain every id below.
 */
public class NewsAdapter$ViewHolderOneSubRec$$ViewBinder<T extends NewsAdapter.ViewHolderOneSubRec> implements ButterKnife.ViewBinder<T> {
  /**
   * There is no rollback between lines: a failed lookup or cast leaves earlier fields bound and
   * later ones as they were.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.newsListItemOneSubscribeRecommendLayout = finder.castView(finder.findRequiredView(source, R.id.newsListItemOneSubscribe_RecommendLayout, "field 'newsListItemOneSubscribeRecommendLayout'"), R.id.newsListItemOneSubscribe_RecommendLayout, "field 'newsListItemOneSubscribeRecommendLayout'");
    target.newsListItemOneSubscribeRecommendArticle = finder.castView(finder.findRequiredView(source, R.id.newsListItemOneSubscribe_RecommendArticle, "field 'newsListItemOneSubscribeRecommendArticle'"), R.id.newsListItemOneSubscribe_RecommendArticle, "field 'newsListItemOneSubscribeRecommendArticle'");
    target.subColItemIv = finder.castView(finder.findRequiredView(source, R.id.subCol_item_Iv, "field 'subColItemIv'"), R.id.subCol_item_Iv, "field 'subColItemIv'");
    target.subColItemNameIv = finder.castView(finder.findRequiredView(source, R.id.subCol_item_name_iv, "field 'subColItemNameIv'"), R.id.subCol_item_name_iv, "field 'subColItemNameIv'");
    target.subColItemDesIv = finder.castView(finder.findRequiredView(source, R.id.subCol_item_des_iv, "field 'subColItemDesIv'"), R.id.subCol_item_des_iv, "field 'subColItemDesIv'");
    target.subColItemDyIv = finder.castView(finder.findRequiredView(source, R.id.subCol_item_dy_iv, "field 'subColItemDyIv'"), R.id.subCol_item_dy_iv, "field 'subColItemDyIv'");
    target.subColItemDyRv = finder.castView(finder.findRequiredView(source, R.id.subCol_item_dy_rv, "field 'subColItemDyRv'"), R.id.subCol_item_dy_rv, "field 'subColItemDyRv'");
    // Several fields read ids with other names. subColItemClick reads
    // news_list_item_one_add_layout, saImgNewsRaf reads flNewsListNomalRightImage,
    // imgNewsListItemBigRivImage reads saImgNewsImage, and
    // includeNewsListItemIncludeNomalThreeImages reads include_news_list_item_include_jtype2. A
    // layout rename must follow the id, not the field name.
    target.subColItemClick = finder.castView(finder.findRequiredView(source, R.id.news_list_item_one_add_layout, "field 'subColItemClick'"), R.id.news_list_item_one_add_layout, "field 'subColItemClick'");
    // The ViewHolderNomal binder keeps this field as a plain View, but this one casts it. The
    // holder's field type must therefore match the view that carries
    // include_news_list_item_include_nomal.
    target.includeNewsListItemIncludeNomal = finder.castView(finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'"), R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    target.tvNewsItemAbstractShow = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemAbstractShow, "field 'tvNewsItemAbstractShow'"), R.id.tvNewsItemAbstractShow, "field 'tvNewsItemAbstractShow'");
    target.saImgNewsRaf = finder.castView(finder.findRequiredView(source, R.id.flNewsListNomalRightImage, "field 'saImgNewsRaf'"), R.id.flNewsListNomalRightImage, "field 'saImgNewsRaf'");
    target.imgNewsListItemBigRivImage = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImage, "field 'imgNewsListItemBigRivImage'"), R.id.saImgNewsImage, "field 'imgNewsListItemBigRivImage'");
    target.flNewsListNomalLeftRoundImage = finder.castView(finder.findRequiredView(source, R.id.flNewsListNomalLeftRoundImage, "field 'flNewsListNomalLeftRoundImage'"), R.id.flNewsListNomalLeftRoundImage, "field 'flNewsListNomalLeftRoundImage'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'"), R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'");
    target.includeNewsListItemIncludeNomalThreeImages = finder.castView(finder.findRequiredView(source, R.id.include_news_list_item_include_jtype2, "field 'includeNewsListItemIncludeNomalThreeImages'"), R.id.include_news_list_item_include_jtype2, "field 'includeNewsListItemIncludeNomalThreeImages'");
    // The big-image include is required along with the normal and three-image includes, so all
    // three blocks must be in the item at once.
    target.includeNewsListItemIncludeBigImage = finder.castView(finder.findRequiredView(source, R.id.includeNewsListItem_include_bigImage, "field 'includeNewsListItemIncludeBigImage'"), R.id.includeNewsListItem_include_bigImage, "field 'includeNewsListItemIncludeBigImage'");
    // Each of the three slots has a Raf view and a RoundImage view with separate ids, so six
    // lookups cover the three images.
    target.saImgNewsRaf1 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsRaf1, "field 'saImgNewsRaf1'"), R.id.saImgNewsRaf1, "field 'saImgNewsRaf1'");
    target.saImgNewsRoundImage1 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsRoundImage1, "field 'saImgNewsRoundImage1'"), R.id.saImgNewsRoundImage1, "field 'saImgNewsRoundImage1'");
    target.saImgNewsRaf2 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsRaf2, "field 'saImgNewsRaf2'"), R.id.saImgNewsRaf2, "field 'saImgNewsRaf2'");
    target.saImgNewsRoundImage2 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsRoundImage2, "field 'saImgNewsRoundImage2'"), R.id.saImgNewsRoundImage2, "field 'saImgNewsRoundImage2'");
    target.saImgNewsRaf3 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsRaf3, "field 'saImgNewsRaf3'"), R.id.saImgNewsRaf3, "field 'saImgNewsRaf3'");
    // This is the last lookup; getting past it means every field is non-null.
    target.saImgNewsRoundImage3 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsRoundImage3, "field 'saImgNewsRoundImage3'"), R.id.saImgNewsRoundImage3, "field 'saImgNewsRoundImage3'");
  }

  /**
   * Clears all 23 fields that bind set, in the same order. Afterward the holder keeps no view from
   * the item until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.newsListItemOneSubscribeRecommendLayout = null;
    target.newsListItemOneSubscribeRecommendArticle = null;
    target.subColItemIv = null;
    target.subColItemNameIv = null;
    target.subColItemDesIv = null;
    target.subColItemDyIv = null;
    target.subColItemDyRv = null;
    target.subColItemClick = null;
    target.includeNewsListItemIncludeNomal = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemAbstractShow = null;
    target.saImgNewsRaf = null;
    target.imgNewsListItemBigRivImage = null;
    target.flNewsListNomalLeftRoundImage = null;
    target.tvNewsItemPublishTime = null;
    target.includeNewsListItemIncludeNomalThreeImages = null;
    target.includeNewsListItemIncludeBigImage = null;
    target.saImgNewsRaf1 = null;
    target.saImgNewsRoundImage1 = null;
    target.saImgNewsRaf2 = null;
    target.saImgNewsRoundImage2 = null;
    target.saImgNewsRaf3 = null;
    target.saImgNewsRoundImage3 = null;
  }
}
