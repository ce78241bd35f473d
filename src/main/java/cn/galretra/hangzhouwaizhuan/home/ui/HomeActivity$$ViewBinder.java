/*
 * Binds the views of HomeActivity's layout into the activity's fields through ButterKnife's Finder
 * and wires three views' clicks to the activity's onClick. Each lookup uses findRequiredView,
 * which fails with the given description when the id is not found in source, and castView, which
 * converts the view to the field's type and names the field if that conversion fails. unbind later
 * clears the same fields, so bind must run before any of them is read.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches, which may be the activity itself or a view, and target
   * receives the results; target must be final because the click listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rl_home_bottom_navigation_bottom = finder.castView(finder.findRequiredView(
        source, R.id.rl_home_bottom_navigation_bottom, "field 'rl_home_bottom_navigation_bottom'"), R.id.rl_home_bottom_navigation_bottom, "field 'rl_home_bottom_navigation_bottom'");
    target.contentInitProgressbar = finder.castView(finder.findRequiredView(
        source, R.id.content_init_progressbar, "field 'contentInitProgressbar'"), R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    target.llHomeBottomNavigationBottom = finder.castView(finder.findRequiredView(
        source, R.id.ll_home_bottom_navigation_bottom, "field 'llHomeBottomNavigationBottom'"), R.id.ll_home_bottom_navigation_bottom, "field 'llHomeBottomNavigationBottom'");
    // Reused for the views that need both a field and a click listener, so each of those ids is
    // looked up only once.
    View view;
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    // DebouncingOnClickListener drops further clicks until its pending reset runs, so a quick
    // double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_toolbar_container = finder.castView(finder.findRequiredView(
        source, R.id.layout_toolbar_container, "field 'layout_toolbar_container'"), R.id.layout_toolbar_container, "field 'layout_toolbar_container'");
    target.layoutContainer = finder.castView(finder.findRequiredView(
        source, R.id.container, "field 'layoutContainer'"), R.id.container, "field 'layoutContainer'");
    // These three views are assigned straight from findRequiredView with no castView step, so no
    // cast check with a field message is made for them.
    target.popViewSubScribe = finder.findRequiredView(source, R.id.ll_column_custmer, "field 'popViewSubScribe'");
    target.vCateGory = finder.findRequiredView(source, R.id.my_category_v, "field 'vCateGory'");
    target.vCateGoryMore = finder.findRequiredView(source, R.id.more_category_v, "field 'vCateGoryMore'");
    target.tvColumnComplete = finder.castView(finder.findRequiredView(
        source, R.id.tv_column_complete, "field 'tvColumnComplete'"), R.id.tv_column_complete, "field 'tvColumnComplete'");
    target.customGridviewAbove = finder.castView(finder.findRequiredView(
        source, R.id.custom_gridview_above, "field 'customGridviewAbove'"), R.id.custom_gridview_above, "field 'customGridviewAbove'");
    target.customGridviewUnder = finder.castView(finder.findRequiredView(
        source, R.id.custom_gridview_under, "field 'customGridviewUnder'"), R.id.custom_gridview_under, "field 'customGridviewUnder'");
    view = finder.findRequiredView(source, R.id.img_wx_home_msg, "field 'imgWxHomeMsg' and method 'onClick'");
    target.imgWxHomeMsg = finder.castView(view, R.id.img_wx_home_msg, "field 'imgWxHomeMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeToolbar = finder.castView(finder.findRequiredView(
        source, R.id.home_top_tb, "field 'homeToolbar'"), R.id.home_top_tb, "field 'homeToolbar'");
    target.bottom_splite_line = finder.findRequiredView(source, R.id.bottom_splite_line, "field 'bottom_splite_line'");
    target.toolbar_top_v2 = finder.findRequiredView(source, R.id.toolbar_top_v2, "field 'toolbar_top_v2'");
    ((View) finder.findRequiredView(source, R.id.img_score_rank, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets to null every field that bind filled, so the activity stops holding views after
   * unbinding; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.rl_home_bottom_navigation_bottom = null;
    target.contentInitProgressbar = null;
    target.llHomeBottomNavigationBottom = null;
    target.layoutError = null;
    target.layout_toolbar_container = null;
    target.layoutContainer = null;
    target.popViewSubScribe = null;
    target.vCateGory = null;
    target.vCateGoryMore = null;
    target.tvColumnComplete = null;
    target.customGridviewAbove = null;
    target.customGridviewUnder = null;
    target.imgWxHomeMsg = null;
    target.homeToolbar = null;
    target.bottom_splite_line = null;
    target.toolbar_top_v2 = null;
  }
}
