package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderImageNomal by id. findRequiredView throws when an id is missing,
 * so item_sub_home_nomal_image must contain every id below.
 */
public class SubDetailAdapter$ViewHolderImageNomal$$ViewBinder<T extends SubDetailAdapter.ViewHolderImageNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Here each field name equals its id name, unlike the Big and Nomal holders in this package,
   * which map some icon fields to differently named ids. Each view is cast to its field's declared
   * type, and a mismatch throws with the field name in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layNewsNomalTitle = finder.castView(finder.findRequiredView(source, R.id.layNewsNomalTitle, "field 'layNewsNomalTitle'"), R.id.layNewsNomalTitle, "field 'layNewsNomalTitle'");
    target.layNewsNomalContext = finder.castView(finder.findRequiredView(source, R.id.layNewsNomalContext, "field 'layNewsNomalContext'"), R.id.layNewsNomalContext, "field 'layNewsNomalContext'");
    target.tvNewsItemTitle = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'"), R.id.tvNewsItemTitle, "field 'tvNewsItemTitle'");
    target.imageStation = finder.castView(finder.findRequiredView(source, R.id.imageStation, "field 'imageStation'"), R.id.imageStation, "field 'imageStation'");
    target.imgTimeIco = finder.castView(finder.findRequiredView(source, R.id.imgTimeIco, "field 'imgTimeIco'"), R.id.imgTimeIco, "field 'imgTimeIco'");
    target.tvNewsItemPublishTime = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'"), R.id.tvNewsItemPublishTime, "field 'tvNewsItemPublishTime'");
    target.imagelistCount = finder.castView(finder.findRequiredView(source, R.id.imagelistCount, "field 'imagelistCount'"), R.id.imagelistCount, "field 'imagelistCount'");
    target.imgCommentCount = finder.castView(finder.findRequiredView(source, R.id.imgCommentCount, "field 'imgCommentCount'"), R.id.imgCommentCount, "field 'imgCommentCount'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'"), R.id.tvCommentCount, "field 'tvCommentCount'");
    target.imgReadCount = finder.castView(finder.findRequiredView(source, R.id.imgReadCount, "field 'imgReadCount'"), R.id.imgReadCount, "field 'imgReadCount'");
    target.tvReadCount = finder.castView(finder.findRequiredView(source, R.id.tvReadCount, "field 'tvReadCount'"), R.id.tvReadCount, "field 'tvReadCount'");
    target.tvNewsItemTag = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemTag, "field 'tvNewsItemTag'"), R.id.tvNewsItemTag, "field 'tvNewsItemTag'");
    // The three images use suffixes 1 to 3 and are all required, so a layout with fewer image
    // slots makes bind throw.
    target.saImgNewsImageRou1 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImageRou1, "field 'saImgNewsImageRou1'"), R.id.saImgNewsImageRou1, "field 'saImgNewsImageRou1'");
    target.saImgNewsImageRou2 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImageRou2, "field 'saImgNewsImageRou2'"), R.id.saImgNewsImageRou2, "field 'saImgNewsImageRou2'");
    target.saImgNewsImageRou3 = finder.castView(finder.findRequiredView(source, R.id.saImgNewsImageRou3, "field 'saImgNewsImageRou3'"), R.id.saImgNewsImageRou3, "field 'saImgNewsImageRou3'");
    target.tvNewsItemCopyright = finder.castView(finder.findRequiredView(source, R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'"), R.id.tvNewsItemCopyright, "field 'tvNewsItemCopyright'");
  }

  /**
   * Clears the sixteen fields that bind set; reading one afterwards gives null.
   */
  @Override
  public void unbind(T target) {
    target.layNewsNomalTitle = null;
    target.layNewsNomalContext = null;
    target.tvNewsItemTitle = null;
    target.imageStation = null;
    target.imgTimeIco = null;
    target.tvNewsItemPublishTime = null;
    target.imagelistCount = null;
    target.imgCommentCount = null;
    target.tvCommentCount = null;
    target.imgReadCount = null;
    target.tvReadCount = null;
    target.tvNewsItemTag = null;
    target.saImgNewsImageRou1 = null;
    target.saImgNewsImageRou2 = null;
    target.saImgNewsImageRou3 = null;
    target.tvNewsItemCopyright = null;
  }
}
