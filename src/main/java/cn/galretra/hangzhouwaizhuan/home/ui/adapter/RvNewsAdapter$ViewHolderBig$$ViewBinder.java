/*
 * Fills the nineteen view fields of an RvNewsAdapter.ViewHolderBig from the row passed as source,
 * and nulls the same nineteen on unbind. bind walks the fields in a fixed order. Each is a
 * required lookup by id, followed by a cast to the field's type for every field except
 * newsItemBigTopView. The holder may read its fields only after bind and not after unbind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderBig by the ids of its @BindView fields. findRequiredView throws when
 * an id is missing, so the row layout must contain every id below.
 */
public class RvNewsAdapter$ViewHolderBig$$ViewBinder<T extends RvNewsAdapter.ViewHolderBig> implements ButterKnife.ViewBinder<T> {
  /**
   * The first missing id or wrong view type stops bind with an exception. The fields above it stay
   * assigned, and those below it keep whatever they held before.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // No castView here: the field receives the lookup's View as is, so its declared type must
    // accept a plain View.
    target.newsItemBigTopView = finder.findRequiredView(source, R.id.news_item_big_top_view, "field 'newsItemBigTopView'");
    target.rflNewsItemBigImage = finder.castView(finder.findRequiredView(source, R.id.rfl_news_item_big_image, "field 'rflNewsItemBigImage'"), R.id.rfl_news_item_big_image, "field 'rflNewsItemBigImage'");
    target.imgNewsItemBigImageRou = finder.castView(finder.findRequiredView(source, R.id.img_news_item_big_image_rou, "field 'imgNewsItemBigImageRou'"), R.id.img_news_item_big_image_rou, "field 'imgNewsItemBigImageRou'");
    target.imgNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'"), R.id.img_news_item_tag, "field 'imgNewsItemTag'");
    target.layNewsBigTitle = finder.castView(finder.findRequiredView(source, R.id.ll_news_big_title, "field 'layNewsBigTitle'"), R.id.ll_news_big_title, "field 'layNewsBigTitle'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'"), R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
    target.tvNewsItemAbstract = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'"), R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
    // Field and id names diverge from here on: imgCommentCountIco comes from img_comment_ico and
    // imgReadCountIco from readCount_ico. Look a view up by its R.id constant when editing the
    // layout.
    target.imgCommentCountIco = finder.castView(finder.findRequiredView(source, R.id.img_comment_ico, "field 'imgCommentCountIco'"), R.id.img_comment_ico, "field 'imgCommentCountIco'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
    target.imgReadCountIco = finder.castView(finder.findRequiredView(source, R.id.readCount_ico, "field 'imgReadCountIco'"), R.id.readCount_ico, "field 'imgReadCountIco'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'"), R.id.tv_read_count, "field 'tvReadCount'");
    // imgNewsItemTimeIcon and tvNewsItemLivingTime both come from tv_news_item_living_time ids;
    // only the icon's id has the _ico suffix.
    target.imgNewsItemTimeIcon = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_living_time_ico, "field 'imgNewsItemTimeIcon'"), R.id.tv_news_item_living_time_ico, "field 'imgNewsItemTimeIcon'");
    target.tvNewsItemLivingTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'"), R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
    target.tvNewsLivingReminder = finder.castView(finder.findRequiredView(source, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'"), R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
    // This holder reads publish time from tv_news_item_publish_time. ViewHolderImageNomal uses
    // tv_news_item_tag_publish_time for its field of the same name, so the two row layouts carry
    // different ids for it.
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'"), R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'"), R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
    // tvNewsItemCopyright and tvNewsItemType map to tv_news_item_tag_copyright and
    // tv_news_item_tag_type; both ids have a tag_ infix that the field names drop.
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag_copyright, "field 'tvNewsItemCopyright'"), R.id.tv_news_item_tag_copyright, "field 'tvNewsItemCopyright'");
    target.tvNewsItemType = finder.castView(finder.findRequiredView(source, R.id.tv_news_item_tag_type, "field 'tvNewsItemType'"), R.id.tv_news_item_tag_type, "field 'tvNewsItemType'");
    target.layNewsItemBigLay = finder.castView(finder.findRequiredView(source, R.id.ll_news_item_big_lay, "field 'layNewsItemBigLay'"), R.id.ll_news_item_big_lay, "field 'layNewsItemBigLay'");
  }

  @Override
  public void unbind(T target) {
    // Must clear every field bind assigns; leaving one out keeps that view referenced by the
    // holder after unbinding.
    target.newsItemBigTopView = null;
    target.rflNewsItemBigImage = null;
    target.imgNewsItemBigImageRou = null;
    target.imgNewsItemTag = null;
    target.layNewsBigTitle = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemAbstract = null;
    target.imgCommentCountIco = null;
    target.tvCommentCount = null;
    target.imgReadCountIco = null;
    target.tvReadCount = null;
    target.imgNewsItemTimeIcon = null;
    target.tvNewsItemLivingTime = null;
    target.tvNewsLivingReminder = null;
    target.tvNewsItemPublishTime = null;
    target.tvNewsItemTag = null;
    target.tvNewsItemCopyright = null;
    target.tvNewsItemType = null;
    target.layNewsItemBigLay = null;
  }
}
