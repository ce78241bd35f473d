/*
 * Binds the views of the comment-editing screen into an activity of that type and wires its
 * clicks. bind looks up each required view by id in the source, casts it, and assigns it straight
 * into a package-visible field of the target. Four of those views (detailSureTv, detailUrlIv,
 * detailNameRb and detailBackIv) also get a debouncing listener that forwards every accepted click
 * to the target's single onClick(View). unbind clears the same nine fields so the activity stops
 * holding its views.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class TopicDiscussDetailChangeActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDiscussDetailChangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, reusing one local view variable. Each id must exist in the
   * inflated layout, because findRequiredView fails with the quoted field description instead of
   * returning null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_change_title_tv, "field 'detailTitleTv'");
    target.detailTitleTv = finder.castView(view, R.id.discuss_change_title_tv, "field 'detailTitleTv'");
    view = finder.findRequiredView(source, R.id.discuss_change_content_et, "field 'detailContentTv'");
    target.detailContentTv = finder.castView(view, R.id.discuss_change_content_et, "field 'detailContentTv'");
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'detailHomeTitleTv'");
    target.detailHomeTitleTv = finder.castView(view, R.id.tv_home_title, "field 'detailHomeTitleTv'");
    view = finder.findRequiredView(source, R.id.img_right_galley, "field 'detailSureTv' and method 'onClick'");
    target.detailSureTv = finder.castView(view, R.id.img_right_galley, "field 'detailSureTv'");
    // ButterKnife's debouncing listener drops rapid repeated taps, so one tap reaches the target's
    // onClick once, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_change_url_iv, "field 'detailUrlIv' and method 'onClick'");
    target.detailUrlIv = finder.castView(view, R.id.discuss_change_url_iv, "field 'detailUrlIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_change_url_rv, "field 'detailUrlRv'");
    target.detailUrlRv = finder.castView(view, R.id.discuss_change_url_rv, "field 'detailUrlRv'");
    view = finder.findRequiredView(source, R.id.discuss_change_name_rb, "field 'detailNameRb' and method 'onClick'");
    target.detailNameRb = finder.castView(view, R.id.discuss_change_name_rb, "field 'detailNameRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_change_lines_v, "field 'detailLineV'");
    // The field is declared as a plain View, so no cast is needed here.
    target.detailLineV = view;
    view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'detailBackIv' and method 'onClick'");
    target.detailBackIv = finder.castView(view, R.id.img_left_navagation_back, "field 'detailBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets every field bound above back to null. A field added to bind should also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.detailTitleTv = null;
    target.detailContentTv = null;
    target.detailHomeTitleTv = null;
    target.detailSureTv = null;
    target.detailUrlIv = null;
    target.detailUrlRv = null;
    target.detailNameRb = null;
    target.detailLineV = null;
    target.detailBackIv = null;
  }
}
