/*
 * Binds SubMoreActivity's views with ButterKnife. bind looks up twelve views in source by id,
 * casts each into the matching field of the activity, and hooks the three search views to
 * target.onClick. unbind sets the same twelve fields back to null.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;


/**
 * T is bounded by SubMoreActivity so that its view fields and onClick can be reached directly.
 * Those members must therefore stay visible to this package.
 */
public class SubMoreActivity$$ViewBinder<T extends SubMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from source. The text
    // names both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.sub_more_search_lay, "field 'subMoreSearchLay' and method 'onClick'");
    target.subMoreSearchLay = finder.castView(view, R.id.sub_more_search_lay, "field 'subMoreSearchLay'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession before
    // forwarding to onClick. onClick tells the three search views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sub_more_search_et, "field 'subMoreSearchEt' and method 'onClick'");
    target.subMoreSearchEt = finder.castView(view, R.id.sub_more_search_et, "field 'subMoreSearchEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sub_more_search_iv, "field 'subMoreSearchIv' and method 'onClick'");
    target.subMoreSearchIv = finder.castView(view, R.id.sub_more_search_iv, "field 'subMoreSearchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views are bound without any listener.
    view = finder.findRequiredView(source, R.id.sub_more_lv, "field 'subMoreLv'");
    target.subMoreLv = finder.castView(view, R.id.sub_more_lv, "field 'subMoreLv'");
    view = finder.findRequiredView(source, R.id.sub_more_sort_lay, "field 'subMoreSortLay'");
    target.subMoreSortLay = finder.castView(view, R.id.sub_more_sort_lay, "field 'subMoreSortLay'");
    view = finder.findRequiredView(source, R.id.sub_more_sort_left_lay, "field 'subSortLeftLay'");
    target.subSortLeftLay = finder.castView(view, R.id.sub_more_sort_left_lay, "field 'subSortLeftLay'");
    view = finder.findRequiredView(source, R.id.sub_more_sort_sv, "field 'subSortLeftSv'");
    target.subSortLeftSv = finder.castView(view, R.id.sub_more_sort_sv, "field 'subSortLeftSv'");
    view = finder.findRequiredView(source, R.id.sub_more_sort_vp, "field 'subSortRightVp'");
    target.subSortRightVp = finder.castView(view, R.id.sub_more_sort_vp, "field 'subSortRightVp'");
    view = finder.findRequiredView(source, R.id.sub_error_lay, "field 'subErrorLay'");
    target.subErrorLay = finder.castView(view, R.id.sub_error_lay, "field 'subErrorLay'");
    view = finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
    target.errorIv = finder.castView(view, R.id.error_iv, "field 'errorIv'");
    view = finder.findRequiredView(source, R.id.sub_error_tv, "field 'subErrorTv'");
    target.subErrorTv = finder.castView(view, R.id.sub_error_tv, "field 'subErrorTv'");
    view = finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'");
    target.loadingBar = finder.castView(view, R.id.loadingBar, "field 'loadingBar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind assigned. Listeners already set on the views are left in
    // place.
    target.subMoreSearchLay = null;
    target.subMoreSearchEt = null;
    target.subMoreSearchIv = null;
    target.subMoreLv = null;
    target.subMoreSortLay = null;
    target.subSortLeftLay = null;
    target.subSortLeftSv = null;
    target.subSortRightVp = null;
    target.subErrorLay = null;
    target.errorIv = null;
    target.subErrorTv = null;
    target.loadingBar = null;
  }
}
