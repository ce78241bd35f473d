/*
 * Binds the six views of a political-list row onto the matching fields of
 * HomePoliticalAdapter.ViewHolderItem, and clears them again. bind looks up each id and casts it
 * to the field's type; unbind nulls the same six fields so the holder no longer refers to the
 * row's views.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

public class HomePoliticalAdapter$ViewHolderItem$$ViewBinder<T extends HomePoliticalAdapter.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view by id under source and casts it to the field's declared
   * type. The quoted field name goes to the finder for its error message if the view is missing or
   * has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_political_articles_container, "field 'listPoliticalArticlesContainer'");
    target.listPoliticalArticlesContainer = finder.castView(view, R.id.list_political_articles_container, "field 'listPoliticalArticlesContainer'");
    view = finder.findRequiredView(source, R.id.img_home_political_item_head, "field 'imgHomePoliticalItemHead'");
    target.imgHomePoliticalItemHead = finder.castView(view, R.id.img_home_political_item_head, "field 'imgHomePoliticalItemHead'");
    view = finder.findRequiredView(source, R.id.tv_home_poli_name, "field 'tvHomePoliName'");
    target.tvHomePoliName = finder.castView(view, R.id.tv_home_poli_name, "field 'tvHomePoliName'");
    view = finder.findRequiredView(source, R.id.tv_home_poli_job, "field 'tvHomePoliJob'");
    target.tvHomePoliJob = finder.castView(view, R.id.tv_home_poli_job, "field 'tvHomePoliJob'");
    view = finder.findRequiredView(source, R.id.img_political_image, "field 'imgPoliticalImage'");
    target.imgPoliticalImage = finder.castView(view, R.id.img_political_image, "field 'imgPoliticalImage'");
    view = finder.findRequiredView(source, R.id.tv_political_show_more_tag, "field 'tvPoliticalShowMoreTag'");
    target.tvPoliticalShowMoreTag = finder.castView(view, R.id.tv_political_show_more_tag, "field 'tvPoliticalShowMoreTag'");
  }

  /**
   * Nulls the same fields that bind sets, in the same order.
   */
  @Override public void unbind(T target) {
    target.listPoliticalArticlesContainer = null;
    target.imgHomePoliticalItemHead = null;
    target.tvHomePoliName = null;
    target.tvHomePoliJob = null;
    target.imgPoliticalImage = null;
    target.tvPoliticalShowMoreTag = null;
  }
}
