/*
 * Fills the seventeen view fields of an RvNewsAdapter.ViewHolderImageNomal from the row passed as
 * source and nulls them on unbind. Lookups are made one at a time in the order written, each by
 * id, and every field except newsListNomalImgView is cast to its declared type. Ids such as
 * tv_news_item_title also appear in ViewHolderBig; this works because each lookup searches only
 * its own row's source.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderImageNomal by the ids of its @BindView fields. findRequiredView throws when
 * an id is missing, so the row layout must contain every id below.
 */
public class RvNewsAdapter$ViewHolderImageNomal$$ViewBinder<T extends RvNewsAdapter.ViewHolderImageNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * An exception from any lookup ends bind at that field; the fields above it keep their new
   * views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Assigned without castView, so this field must accept a plain View.
    target.newsListNomalImgView = finder.findRequiredView(source, R.id.news_list_nomal_img_view, "field 'newsListNomalImgView'");
    // The three round images use sa_img_news_round_image1 to 3, the same ids that
    // ViewHolderOneSubRec binds to saImgNewsRoundImage1 to 3.
    target.saImgNewsImageRou1 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image1, "field 'saImgNewsImageRou1'"), R.id.sa_img_news_round_image1, "field 'saImgNewsImageRou1'");
    target.saImgNewsImageRou2 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image2, "field 'saImgNewsImageRou2'"), R.id.sa_img_news_round_image2, "field 'saImgNewsImageRou2'");
    target.saImgNewsImageRou3 = finder.castView(finder.findRequiredView(source, R.id.sa_img_news_round_image3, "field 'saImgNewsImageRou3'"), R.id.sa_img_news_round_image3, "field 'saImgNewsImageRou3'");
    target.imageStation = finder.castView(finder.findRequiredView(source, R.id.news_list_image_station, "field 'imageStation'"), R.id.news_list_image_station, "field 'imageStation'");
    target.imagelistCount = finder.castView(finder.findRequiredView(source, R.id.news_list_image_count, "field 'imagelistCount'"), R.id.news_list_image_count, "field 'imagelistCount'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'"), R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'"), R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
    // Publish time here comes from tv_news_item_tag_publish_time, not from
    // tv_news_item_publish_time as in ViewHolderBig.
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag_publish_time, "field 'tvNewsItemPublishTime'"), R.id.tv_news_item_tag_publish_time, "field 'tvNewsItemPublishTime'");
    target.imgCommentCount = finder.castView(finder.findRequiredView(source, R.id.img_comment_ico, "field 'imgCommentCount'"), R.id.img_comment_ico, "field 'imgCommentCount'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
    target.imgReadCount = finder.castView(finder.findRequiredView(source, R.id.readCount_ico, "field 'imgReadCount'"), R.id.readCount_ico, "field 'imgReadCount'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'"), R.id.tv_read_count, "field 'tvReadCount'");
    // imgTimeIco reads tv_news_item_publish_time_ico, and layNewsNomalContext below reads
    // item_sub_home_nomal_context_lay. Field names do not follow their ids, so go by the R.id
    // constant.
    target.imgTimeIco = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_publish_time_ico, "field 'imgTimeIco'"), R.id.tv_news_item_publish_time_ico, "field 'imgTimeIco'");
    target.layNewsNomalContext = finder.castView(finder.findRequiredView(source, R.id.item_sub_home_nomal_context_lay, "field 'layNewsNomalContext'"), R.id.item_sub_home_nomal_context_lay, "field 'layNewsNomalContext'");
    target.layNewsNomalTitle = finder.castView(finder.findRequiredView(source, R.id.ll_news_nomal_title, "field 'layNewsNomalTitle'"), R.id.ll_news_nomal_title, "field 'layNewsNomalTitle'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag_copyright, "field 'tvNewsItemCopyright'"), R.id.tv_news_item_tag_copyright, "field 'tvNewsItemCopyright'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all seventeen fields set by bind; a field added to bind needs a matching line here.
    target.newsListNomalImgView = null;
    target.saImgNewsImageRou1 = null;
    target.saImgNewsImageRou2 = null;
    target.saImgNewsImageRou3 = null;
    target.imageStation = null;
    target.imagelistCount = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemTag = null;
    target.tvNewsItemPublishTime = null;
    target.imgCommentCount = null;
    target.tvCommentCount = null;
    target.imgReadCount = null;
    target.tvReadCount = null;
    target.imgTimeIco = null;
    target.layNewsNomalContext = null;
    target.layNewsNomalTitle = null;
    target.tvNewsItemCopyright = null;
  }
}
