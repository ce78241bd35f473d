/*
 * Connects the activity's view fields to views in the layout, found by resource id through
 * ButterKnife's Finder, and clears them again. bind looks up each view in the source and, where
 * the field has a narrower type, casts it. unbind nulls the same eight fields so they stop holding
 * the views.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class HomeServiceViewPagerNewsListActivity$$ViewBinder<T extends HomeServiceViewPagerNewsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field description when the id is missing from the source,
   * so every id used here must exist in the inflated layout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'imgLeftNavagationBack'");
    target.imgLeftNavagationBack = finder.castView(view, R.id.img_left_navagation_back, "field 'imgLeftNavagationBack'");
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvHomeTitle = finder.castView(view, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = finder.findRequiredView(source, R.id.view_toolbar_bottom_line, "field 'viewToolbarBottomLine'");
    // This field is declared as a plain View, so no cast is needed.
    target.viewToolbarBottomLine = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fl_news_nice_tab_contaner, "field 'flNewsNiceTabContaner'");
    target.flNewsNiceTabContaner = finder.castView(view, R.id.fl_news_nice_tab_contaner, "field 'flNewsNiceTabContaner'");
    view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    view = finder.findRequiredView(source, R.id.vp_service_news, "field 'vpServiceNews'");
    target.vpServiceNews = finder.castView(view, R.id.vp_service_news, "field 'vpServiceNews'");
    view = finder.findRequiredView(source, R.id.main_slideLayout, "field 'mainSlideLayout'");
    target.mainSlideLayout = finder.castView(view, R.id.main_slideLayout, "field 'mainSlideLayout'");
  }

  /**
   * Nulls exactly the fields that bind assigned; bind must run again before the activity touches
   * any of these views.
   */
  @Override public void unbind(T target) {
    target.imgLeftNavagationBack = null;
    target.tvHomeTitle = null;
    target.viewToolbarBottomLine = null;
    target.toolbar = null;
    target.flNewsNiceTabContaner = null;
    target.contentInitProgressbar = null;
    target.vpServiceNews = null;
    target.mainSlideLayout = null;
  }
}
