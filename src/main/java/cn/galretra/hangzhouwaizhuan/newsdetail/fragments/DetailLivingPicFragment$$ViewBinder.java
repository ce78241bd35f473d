/*
 * Binds the living-pictures fragment's list, empty text and progress indicator to its fields by
 * layout id, and clears them again in unbind. Each lookup is required, so bind throws, naming the
 * field, if the id is missing or the view has another type.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.wang.avi.AVLoadingIndicatorView;

public class DetailLivingPicFragment$$ViewBinder<T extends DetailLivingPicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.see_detail_living_list, "field \'seeDetailLivingList\'");
    target.seeDetailLivingList = finder.castView(view, R.id.see_detail_living_list, "field \'seeDetailLivingList\'");
    view = finder.findRequiredView(source, R.id.empty, "field \'empty\'");
    target.empty = finder.castView(view, R.id.empty, "field \'empty\'");
    view = finder.findRequiredView(source, R.id.md_pro_living_progressbar, "field \'mdProLivingProgressbar\'");
    target.mdProLivingProgressbar = finder.castView(view, R.id.md_pro_living_progressbar, "field \'mdProLivingProgressbar\'");
  }

  /**
   * Nulls the same three fields so the fragment keeps no views once its view is gone; a field
   * added to bind needs a line here too.
   */
  @Override
  public void unbind(T target) {
    target.seeDetailLivingList = null;
    target.empty = null;
    target.mdProLivingProgressbar = null;
  }
}
