/*
 * Butter Knife binder for QrCodeFragment: bind finds the required zxingview view and casts it into
 * the fragment's mQRCodeView field, and unbind clears that field to null.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

// Generated code from Butter Knife. Do not modify!
public class QrCodeFragment$$ViewBinder<T extends QrCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.zxingview, "field 'mQRCodeView'");
  }

  @Override public void unbind(T target) {
    target.mQRCodeView = null;
  }
}
