/*
 * Fills the eighteen view fields of an RvNewsAdapter.ViewHolderQuick from the row passed as source
 * and nulls them on unbind. The fields include a title, a marquee and its image, three numbered
 * sets of layQuickItem, tvQuickTag and tvQuickItem, and two item containers. bind must run before
 * the adapter touches any of them.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binds the views of ViewHolderQuick by the ids of its @BindView fields. findRequiredView throws when
 * an id is missing, so the row layout must contain every id below.
 */
public class RvNewsAdapter$ViewHolderQuick$$ViewBinder<T extends RvNewsAdapter.ViewHolderQuick> implements ButterKnife.ViewBinder<T> {
  /**
   * Any lookup that throws ends bind there; fields above it keep their new views and those below
   * keep what they held.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvQuickTitle = finder.castView(finder.findRequiredView(source, R.id.tv_quick_title, "field 'tvQuickTitle'"), R.id.tv_quick_title, "field 'tvQuickTitle'");
    // vQuickTitle, like vQuickTop below, is assigned without castView, so its field must accept a
    // plain View.
    target.vQuickTitle = finder.findRequiredView(source, R.id.v_quick_title, "field 'vQuickTitle'");
    // txtMoreQuick uses txt_more_quick, while layQuickMore near the end uses lay_quick_more; they
    // are separate views.
    target.txtMoreQuick = finder.castView(finder.findRequiredView(source, R.id.txt_more_quick, "field 'txtMoreQuick'"), R.id.txt_more_quick, "field 'txtMoreQuick'");
    target.imgQuickMarquee = finder.castView(finder.findRequiredView(source, R.id.img_quick_marquee, "field 'imgQuickMarquee'"), R.id.img_quick_marquee, "field 'imgQuickMarquee'");
    target.quickMarquee = finder.castView(finder.findRequiredView(source, R.id.quick_marquee, "field 'quickMarquee'"), R.id.quick_marquee, "field 'quickMarquee'");
    target.vQuickTop = finder.findRequiredView(source, R.id.v_quick_top, "field 'vQuickTop'");
    // news_list_quick_marquee_item and news_list_quick_normal_item are both required, so one row
    // layout must contain both containers.
    target.newsListQuickMarqueeItem = finder.castView(finder.findRequiredView(source, R.id.news_list_quick_marquee_item, "field 'newsListQuickMarqueeItem'"), R.id.news_list_quick_marquee_item, "field 'newsListQuickMarqueeItem'");
    // Item slots 1 to 3 each bind a layout, a tag and a text. Adding a fourth slot means adding
    // all three ids to the layout and three lines here and in unbind.
    target.layQuickItem1 = finder.castView(finder.findRequiredView(source, R.id.lay_quick_item_1, "field 'layQuickItem1'"), R.id.lay_quick_item_1, "field 'layQuickItem1'");
    target.tvQuickTag1 = finder.castView(finder.findRequiredView(source, R.id.tv_quick_tag1, "field 'tvQuickTag1'"), R.id.tv_quick_tag1, "field 'tvQuickTag1'");
    target.tvQuickItem1 = finder.castView(finder.findRequiredView(source, R.id.tv_quick_item_1, "field 'tvQuickItem1'"), R.id.tv_quick_item_1, "field 'tvQuickItem1'");
    target.layQuickItem2 = finder.castView(finder.findRequiredView(source, R.id.lay_quick_item_2, "field 'layQuickItem2'"), R.id.lay_quick_item_2, "field 'layQuickItem2'");
    target.tvQuickTag2 = finder.castView(finder.findRequiredView(source, R.id.tv_quick_tag2, "field 'tvQuickTag2'"), R.id.tv_quick_tag2, "field 'tvQuickTag2'");
    target.tvQuickItem2 = finder.castView(finder.findRequiredView(source, R.id.tv_quick_item_2, "field 'tvQuickItem2'"), R.id.tv_quick_item_2, "field 'tvQuickItem2'");
    target.layQuickItem3 = finder.castView(finder.findRequiredView(source, R.id.lay_quick_item_3, "field 'layQuickItem3'"), R.id.lay_quick_item_3, "field 'layQuickItem3'");
    target.tvQuickTag3 = finder.castView(finder.findRequiredView(source, R.id.tv_quick_tag3, "field 'tvQuickTag3'"), R.id.tv_quick_tag3, "field 'tvQuickTag3'");
    target.tvQuickItem3 = finder.castView(finder.findRequiredView(source, R.id.tv_quick_item_3, "field 'tvQuickItem3'"), R.id.tv_quick_item_3, "field 'tvQuickItem3'");
    target.layQuickMore = finder.castView(finder.findRequiredView(source, R.id.lay_quick_more, "field 'layQuickMore'"), R.id.lay_quick_more, "field 'layQuickMore'");
    target.newsListQuickNormalItem = finder.castView(finder.findRequiredView(source, R.id.news_list_quick_normal_item, "field 'newsListQuickNormalItem'"), R.id.news_list_quick_normal_item, "field 'newsListQuickNormalItem'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the eighteen fields bind assigned, in the same order.
    target.tvQuickTitle = null;
    target.vQuickTitle = null;
    target.txtMoreQuick = null;
    target.imgQuickMarquee = null;
    target.quickMarquee = null;
    target.vQuickTop = null;
    target.newsListQuickMarqueeItem = null;
    target.layQuickItem1 = null;
    target.tvQuickTag1 = null;
    target.tvQuickItem1 = null;
    target.layQuickItem2 = null;
    target.tvQuickTag2 = null;
    target.tvQuickItem2 = null;
    target.layQuickItem3 = null;
    target.tvQuickTag3 = null;
    target.tvQuickItem3 = null;
    target.layQuickMore = null;
    target.newsListQuickNormalItem = null;
  }
}
