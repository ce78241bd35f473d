/*
 * Connects the privacy screen's layout to PrivacyActivity. bind finds each required view in the
 * source by resource id, casts it into the matching field of the target, and attaches click
 * forwarding to the buttons. unbind clears the same fields. Every lookup is required, so bind must
 * run after the layout holding these ids has been set.
 */
package cn.galretra.hangzhouwaizhuan.welcome.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The five clickable views are cancel, ok, privacy, use and close. For each one, the same view
   * reference is cast into its field and then given a DebouncingOnClickListener, so every click,
   * with rapid repeats filtered out, ends in the single target.onClick, which tells the buttons
   * apart by view id. The description strings name the field and method in the error ButterKnife
   * raises when a required id is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_privacy_cancel, "field 'btn_privacy_cancel' and method 'onClick'");
    target.btn_privacy_cancel = finder.castView(view, R.id.btn_privacy_cancel, "field 'btn_privacy_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logo field is filled from the id imageView1 rather than an id named after the field, so
    // renaming that view in the layout must also change this line.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'logoIv'");
    target.logoIv = finder.castView(view, R.id.imageView1, "field 'logoIv'");
    view = finder.findRequiredView(source, R.id.btn_privacy_ok, "field 'btn_privacy_ok' and method 'onClick'");
    target.btn_privacy_ok = finder.castView(view, R.id.btn_privacy_ok, "field 'btn_privacy_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_privacy_privacy, "field 'btn_privacy_privacy' and method 'onClick'");
    target.btn_privacy_privacy = finder.castView(view, R.id.btn_privacy_privacy, "field 'btn_privacy_privacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_privacy_use, "field 'btn_privacy_use' and method 'onClick'");
    target.btn_privacy_use = finder.castView(view, R.id.btn_privacy_use, "field 'btn_privacy_use'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_des, "field 'layout_des'");
    target.layout_des = finder.castView(view, R.id.layout_des, "field 'layout_des'");
    view = finder.findRequiredView(source, R.id.layout_privacy_container, "field 'layout_privacy_container'");
    target.layout_privacy_container = finder.castView(view, R.id.layout_privacy_container, "field 'layout_privacy_container'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
    target.btn_close = finder.castView(view, R.id.btn_close, "field 'btn_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement'");
    target.cb_agreement = finder.castView(view, R.id.cb_agreement, "field 'cb_agreement'");
  }

  /**
   * Nulls exactly the ten fields that bind set; the click listeners remain attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.btn_privacy_cancel = null;
    target.logoIv = null;
    target.btn_privacy_ok = null;
    target.btn_privacy_privacy = null;
    target.btn_privacy_use = null;
    target.layout_des = null;
    target.layout_privacy_container = null;
    target.btn_close = null;
    target.tv_content = null;
    target.cb_agreement = null;
  }
}
