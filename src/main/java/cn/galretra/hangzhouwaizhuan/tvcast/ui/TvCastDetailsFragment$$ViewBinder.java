/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. bind looks up each required view through the ButterKnife finder and casts it to
 * the field's declared type. For the error layout and the three date buttons it also installs a
 * click listener that forwards to the fragment's onViewClicked. unbind nulls every field that bind
 * set, so the fragment holds no references into a discarded view hierarchy; bind must run before
 * the fragment reads any of these fields.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class TvCastDetailsFragment$$ViewBinder<T extends TvCastDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error built from the description string when the id is missing
   * from the source, so every id listed here must exist in the layout; castView then checks the
   * found view against the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error' and method 'onViewClicked'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loading_layout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'"), R.id.loading_layout, "field 'loading_layout'");
    target.avloadingprogressbar = finder.castView(finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'"), R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
    target.tvcast_parent_layout = finder.castView(finder.findRequiredView(source, R.id.tvcast_parent_layout, "field 'tvcast_parent_layout'"), R.id.tvcast_parent_layout, "field 'tvcast_parent_layout'");
    target.tv_top_bg = finder.castView(finder.findRequiredView(source, R.id.tv_top_bg, "field 'tv_top_bg'"), R.id.tv_top_bg, "field 'tv_top_bg'");
    // The three date buttons and the error layout share one handler; onViewClicked tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.btn_yesterday2, "field 'btn_yesterday2' and method 'onViewClicked'");
    target.btn_yesterday2 = finder.castView(view, R.id.btn_yesterday2, "field 'btn_yesterday2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yesterday, "field 'btn_yesterday' and method 'onViewClicked'");
    target.btn_yesterday = finder.castView(view, R.id.btn_yesterday, "field 'btn_yesterday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btn_today' and method 'onViewClicked'");
    target.btn_today = finder.castView(view, R.id.btn_today, "field 'btn_today'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.view_error_tv = finder.castView(finder.findRequiredView(source, R.id.view_error_tv, "field 'view_error_tv'"), R.id.view_error_tv, "field 'view_error_tv'");
    target.tv_top_layout = finder.castView(finder.findRequiredView(source, R.id.tv_top_layout, "field 'tv_top_layout'"), R.id.tv_top_layout, "field 'tv_top_layout'");
    target.date_check_group = finder.castView(finder.findRequiredView(source, R.id.date_check_group, "field 'date_check_group'"), R.id.date_check_group, "field 'date_check_group'");
    target.ratio_framelayout = finder.castView(finder.findRequiredView(source, R.id.ratio_framelayout, "field 'ratio_framelayout'"), R.id.ratio_framelayout, "field 'ratio_framelayout'");
    target.date_layout = finder.castView(finder.findRequiredView(source, R.id.date_layout, "field 'date_layout'"), R.id.date_layout, "field 'date_layout'");
    // date_bottom_splite is declared as a plain View, so the found view is assigned without a
    // castView check.
    target.date_bottom_splite = finder.findRequiredView(source, R.id.date_bottom_splite, "field 'date_bottom_splite'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.player_layout = finder.castView(finder.findRequiredView(source, R.id.player_layout, "field 'player_layout'"), R.id.player_layout, "field 'player_layout'");
  }

  /**
   * Clears exactly the sixteen fields assigned in bind; the click listeners stay attached to the
   * old views.
   */
  @Override public void unbind(T target) {
    target.layout_error = null;
    target.loading_layout = null;
    target.avloadingprogressbar = null;
    target.tvcast_parent_layout = null;
    target.tv_top_bg = null;
    target.btn_yesterday2 = null;
    target.btn_yesterday = null;
    target.btn_today = null;
    target.view_error_tv = null;
    target.tv_top_layout = null;
    target.date_check_group = null;
    target.ratio_framelayout = null;
    target.date_layout = null;
    target.date_bottom_splite = null;
    target.viewpager = null;
    target.player_layout = null;
  }
}
