/*
 * Binds the views of ScanActivity's layout to its package-visible fields through ButterKnife, and
 * clears them again. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on target. Four of the views also get a debouncing click listener
 * that forwards to target.onClick. unbind nulls the same thirteen fields, so the activity must not
 * read them after unbinding.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class ScanActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.home.ui.ScanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails the whole bind
   * with an error built from the quoted description, instead of leaving a null field for initView
   * to trip over later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_toolbar_bottom_line, "field 'viewToolbarBottomLine'");
    // viewToolbarBottomLine is declared as a plain View, so it is stored without castView.
    target.viewToolbarBottomLine = view;
    view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'imgLeftNavagationBack'");
    // castView checks the found view against the field's declared type; a layout that changes the
    // widget type fails here with the same description.
    target.imgLeftNavagationBack = finder.castView(view, R.id.img_left_navagation_back, "field 'imgLeftNavagationBack'");
    view = finder.findRequiredView(source, R.id.scan_qrcode, "field 'scanQrCode'");
    target.scanQrCode = finder.castView(view, R.id.scan_qrcode, "field 'scanQrCode'");
    view = finder.findRequiredView(source, R.id.scan_ar, "field 'scanAr'");
    target.scanAr = finder.castView(view, R.id.scan_ar, "field 'scanAr'");
    view = finder.findRequiredView(source, R.id.img_right_submit, "field 'imgRightSubmit' and method 'onClick'");
    target.imgRightSubmit = finder.castView(view, R.id.img_right_submit, "field 'imgRightSubmit'");
    // The listener captures the final target, and ScanActivity.onClick uses the view's id to pick
    // the action. DebouncingOnClickListener drops a click that arrives right after another
    // debounced click, so a fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // onClick dispatches on view.getId(); the gallery click is handled by its R.id.img_right_galley case.
    view = finder.findRequiredView(source, R.id.img_right_galley, "field 'imgRightGalley' and method 'onClick'");
    target.imgRightGalley = finder.castView(view, R.id.img_right_galley, "field 'imgRightGalley'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // arButton and qrCodeButton share onClick; the mode switch there ignores a click on the tab
    // that is already active.
    view = finder.findRequiredView(source, R.id.ar_button, "field 'arButton' and method 'onClick'");
    target.arButton = finder.castView(view, R.id.ar_button, "field 'arButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.qrcode_button, "field 'qrCodeButton' and method 'onClick'");
    target.qrCodeButton = finder.castView(view, R.id.qrcode_button, "field 'qrCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The icon and label views get no listener; ScanActivity only recolours them when the mode
    // changes.
    view = finder.findRequiredView(source, R.id.ar_icon, "field 'arIcon'");
    target.arIcon = finder.castView(view, R.id.ar_icon, "field 'arIcon'");
    view = finder.findRequiredView(source, R.id.ar_txt, "field 'arTxt'");
    target.arTxt = finder.castView(view, R.id.ar_txt, "field 'arTxt'");
    view = finder.findRequiredView(source, R.id.qrcode_icon, "field 'qrCodeIcon'");
    target.qrCodeIcon = finder.castView(view, R.id.qrcode_icon, "field 'qrCodeIcon'");
    view = finder.findRequiredView(source, R.id.qrcode_txt, "field 'qrCodeTxt'");
    target.qrCodeTxt = finder.castView(view, R.id.qrcode_txt, "field 'qrCodeTxt'");
    view = finder.findRequiredView(source, R.id.scan_bottom, "field 'scanBottom'");
    target.scanBottom = finder.castView(view, R.id.scan_bottom, "field 'scanBottom'");
  }

  @Override
  public void unbind(T target) {
    target.viewToolbarBottomLine = null;
    target.imgLeftNavagationBack = null;
    target.scanQrCode = null;
    target.scanAr = null;
    target.imgRightSubmit = null;
    target.imgRightGalley = null;
    target.arButton = null;
    target.qrCodeButton = null;
    target.arIcon = null;
    target.arTxt = null;
    target.qrCodeIcon = null;
    target.qrCodeTxt = null;
    target.scanBottom = null;
  }
}
