package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderRec by the ids of its @BindView fields. findRequiredView throws when
 * an id is missing, so the row layout must contain every id below.
 */
public class RvNewsAdapter$ViewHolderRec$$ViewBinder<T extends RvNewsAdapter.ViewHolderRec> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.subRecommendTv = finder.castView(finder.findRequiredView(source, R.id.sub_recommend_tv, "field 'subRecommendTv'"), R.id.sub_recommend_tv, "field 'subRecommendTv'");
    target.layRecTitle = finder.castView(finder.findRequiredView(source, R.id.ll_rec_title, "field 'layRecTitle'"), R.id.ll_rec_title, "field 'layRecTitle'");
    target.tvRecItem1 = finder.castView(finder.findRequiredView(source, R.id.tv_rec_item1, "field 'tvRecItem1'"), R.id.tv_rec_item1, "field 'tvRecItem1'");
    target.ivRecItem1 = finder.castView(finder.findRequiredView(source, R.id.iv_rec_item1, "field 'ivRecItem1'"), R.id.iv_rec_item1, "field 'ivRecItem1'");
    target.layRecItem1 = finder.castView(finder.findRequiredView(source, R.id.ll_rec_item1, "field 'layRecItem1'"), R.id.ll_rec_item1, "field 'layRecItem1'");
    target.tvRecItem2 = finder.castView(finder.findRequiredView(source, R.id.tv_rec_item2, "field 'tvRecItem2'"), R.id.tv_rec_item2, "field 'tvRecItem2'");
    target.ivRecItem2 = finder.castView(finder.findRequiredView(source, R.id.iv_rec_item2, "field 'ivRecItem2'"), R.id.iv_rec_item2, "field 'ivRecItem2'");
    target.layRecItem2 = finder.castView(finder.findRequiredView(source, R.id.ll_rec_item2, "field 'layRecItem2'"), R.id.ll_rec_item2, "field 'layRecItem2'");
    target.tvRecItem3 = finder.castView(finder.findRequiredView(source, R.id.tv_rec_item3, "field 'tvRecItem3'"), R.id.tv_rec_item3, "field 'tvRecItem3'");
    target.ivRecItem3 = finder.castView(finder.findRequiredView(source, R.id.iv_rec_item3, "field 'ivRecItem3'"), R.id.iv_rec_item3, "field 'ivRecItem3'");
    target.layRecItem3 = finder.castView(finder.findRequiredView(source, R.id.ll_rec_item3, "field 'layRecItem3'"), R.id.ll_rec_item3, "field 'layRecItem3'");
    target.tvRecItem4 = finder.castView(finder.findRequiredView(source, R.id.tv_rec_item4, "field 'tvRecItem4'"), R.id.tv_rec_item4, "field 'tvRecItem4'");
    target.ivRecItem4 = finder.castView(finder.findRequiredView(source, R.id.iv_rec_item4, "field 'ivRecItem4'"), R.id.iv_rec_item4, "field 'ivRecItem4'");
    target.layRecItem4 = finder.castView(finder.findRequiredView(source, R.id.ll_rec_item4, "field 'layRecItem4'"), R.id.ll_rec_item4, "field 'layRecItem4'");
    target.subRecommendGv = finder.castView(finder.findRequiredView(source, R.id.sub_recommend_gv, "field 'subRecommendGv'"), R.id.sub_recommend_gv, "field 'subRecommendGv'");
    target.tvRecTitle = finder.castView(finder.findRequiredView(source, R.id.tv_rec_title, "field 'tvRecTitle'"), R.id.tv_rec_title, "field 'tvRecTitle'");
    target.itemSubHomeRecLogins = finder.castView(finder.findRequiredView(source, R.id.item_sub_home_rec_logins, "field 'itemSubHomeRecLogins'"), R.id.item_sub_home_rec_logins, "field 'itemSubHomeRecLogins'");
    target.itemSubHomeRecLogouts = finder.castView(finder.findRequiredView(source, R.id.item_sub_home_rec_logouts, "field 'itemSubHomeRecLogouts'"), R.id.item_sub_home_rec_logouts, "field 'itemSubHomeRecLogouts'");
  }

  @Override
  public void unbind(T target) {
    target.subRecommendTv = null;
    target.layRecTitle = null;
    target.tvRecItem1 = null;
    target.ivRecItem1 = null;
    target.layRecItem1 = null;
    target.tvRecItem2 = null;
    target.ivRecItem2 = null;
    target.layRecItem2 = null;
    target.tvRecItem3 = null;
    target.ivRecItem3 = null;
    target.layRecItem3 = null;
    target.tvRecItem4 = null;
    target.ivRecItem4 = null;
    target.layRecItem4 = null;
    target.subRecommendGv = null;
    target.tvRecTitle = null;
    target.itemSubHomeRecLogins = null;
    target.itemSubHomeRecLogouts = null;
  }
}
