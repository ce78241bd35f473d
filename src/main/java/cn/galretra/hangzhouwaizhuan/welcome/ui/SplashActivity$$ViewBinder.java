/*
 * Wires the splash screen's views into SplashActivity by resource id and connects its clickable
 * views to the activity's onClick. bind looks up each view with findRequiredView, casts it with
 * castView, and stores it in the matching activity field. Three views get a
 * DebouncingOnClickListener that passes the clicked view to target.onClick: ivSpash, btnSplashSkip
 * and layout_error. unbind clears the same eleven fields.
 */
package cn.galretra.hangzhouwaizhuan.welcome.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved through findRequiredView, so the layout must contain every one of these
   * views. The description string names the field, and the method where there is one, that the
   * lookup serves.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivSpashGif, "field 'ivSpashGif'");
    target.ivSpashGif = finder.castView(view, R.id.ivSpashGif, "field 'ivSpashGif'");
    view = finder.findRequiredView(source, R.id.ivSpash, "field 'ivSpash' and method 'onClick'");
    target.ivSpash = finder.castView(view, R.id.ivSpash, "field 'ivSpash'");
    // The listener reaches the activity through the captured target, and SplashActivity.onClick
    // branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.vdoViSpash, "field 'vdoViSpash'");
    target.vdoViSpash = finder.castView(view, R.id.vdoViSpash, "field 'vdoViSpash'");
    view = finder.findRequiredView(source, R.id.flSplashWebview, "field 'flSplashWebview'");
    target.flSplashWebview = finder.castView(view, R.id.flSplashWebview, "field 'flSplashWebview'");
    view = finder.findRequiredView(source, R.id.btnSplashSkip, "field 'btnSplashSkip' and method 'onClick'");
    target.btnSplashSkip = finder.castView(view, R.id.btnSplashSkip, "field 'btnSplashSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSpashYwhz, "field 'ivSpashYwhz'");
    target.ivSpashYwhz = finder.castView(view, R.id.ivSpashYwhz, "field 'ivSpashYwhz'");
    view = finder.findRequiredView(source, R.id.vdoViSpashYwhz, "field 'vdoViSpashYwhz'");
    target.vdoViSpashYwhz = finder.castView(view, R.id.vdoViSpashYwhz, "field 'vdoViSpashYwhz'");
    // The layout id is spelled ivSpashBg while the field it fills is ivSplashBg, so the two names
    // are not interchangeable when editing the layout or the activity.
    view = finder.findRequiredView(source, R.id.ivSpashBg, "field 'ivSplashBg'");
    target.ivSplashBg = finder.castView(view, R.id.ivSpashBg, "field 'ivSplashBg'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
    target.errorIv = finder.castView(view, R.id.error_iv, "field 'errorIv'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Clears every field assigned in bind, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivSpashGif = null;
    target.ivSpash = null;
    target.vdoViSpash = null;
    target.flSplashWebview = null;
    target.btnSplashSkip = null;
    target.ivSpashYwhz = null;
    target.vdoViSpashYwhz = null;
    target.ivSplashBg = null;
    target.layoutError = null;
    target.errorIv = null;
    target.layoutContent = null;
  }
}
