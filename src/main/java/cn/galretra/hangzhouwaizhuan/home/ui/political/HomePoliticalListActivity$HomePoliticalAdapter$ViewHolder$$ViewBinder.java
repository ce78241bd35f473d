/*
 * Fills the six view fields of one row holder of HomePoliticalAdapter from a row view and clears
 * them again. The holder's constructor binds itself to the newly inflated row, so every field is
 * set before getView reads it. bind looks each id up with findRequiredView, which fails on a
 * missing id, then casts the view to the field's type. A row layout whose views differ in type
 * from the fields, such as the TypefaceTextView ones, fails here.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class HomePoliticalListActivity$HomePoliticalAdapter$ViewHolder$$ViewBinder<T extends HomePoliticalListActivity.HomePoliticalAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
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
   * Nulls the same six fields bind set; keep both lists in step when a view is added to the row
   * layout.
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
