/*
 * Connects NewLoginActivity's layout to its fields. bind looks up each view by resource ID in the
 * given source, casts it to the field's declared type and stores it on the target. For the
 * clickable views it also installs a debounced listener that forwards to the activity's single
 * onClick switch. unbind sets the same fields back to null, so a view added to the activity needs
 * a find, a cast and a matching null here.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

/**
 * Generic over T so a subclass of NewLoginActivity can reuse these bindings; the fields it writes
 * have package access on the activity, which is why this type sits in the same package.
 */
public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each block repeats one pattern: findRequiredView fails with the quoted description when the ID
   * is absent from the inflated layout. Every ID listed here must therefore exist in each layout
   * the activity can inflate, including both variants chosen by getContentViewLayoutID.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup; only the cast result is kept on the
    // target.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_login_phone, "field 'edtLoginPhone'");
    target.edtLoginPhone = finder.castView(view, R.id.edt_login_phone, "field 'edtLoginPhone'");
    view = finder.findRequiredView(source, R.id.edt_login_password, "field 'edtLoginPassword'");
    target.edtLoginPassword = finder.castView(view, R.id.edt_login_password, "field 'edtLoginPassword'");
    // The description names the click method too, so a missing-view error reports both the field
    // and the handler that would have been wired.
    view = finder.findRequiredView(source, R.id.newlogin_forget_password, "field 'newloginForgetPassword' and method 'onClick'");
    target.newloginForgetPassword = finder.castView(view, R.id.newlogin_forget_password, "field 'newloginForgetPassword'");
    // DebouncingOnClickListener delivers the click through doClick while dropping rapid repeats;
    // the activity adds its own ViewUtil.isFastDoubleClick check in most cases as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, and the activity tells the source apart by
        // view ID, so the IDs here and its switch cases must match.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.newlogin_forget_password_tv, "field 'newLoginForgetPasswordTv' and method 'onClick'");
    target.newLoginForgetPasswordTv = finder.castView(view, R.id.newlogin_forget_password_tv, "field 'newLoginForgetPasswordTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display text get a field and no listener.
    view = finder.findRequiredView(source, R.id.tv_thrid_login_top_msg, "field 'tvThridLoginTopMsg'");
    target.tvThridLoginTopMsg = finder.castView(view, R.id.tv_thrid_login_top_msg, "field 'tvThridLoginTopMsg'");
    // The checkbox click goes to onClick, which keeps its own checked flag and sets the box state
    // explicitly rather than relying on the default toggle.
    view = finder.findRequiredView(source, R.id.img_checkbox, "field 'imgCheckbox' and method 'onClick'");
    target.imgCheckbox = finder.castView(view, R.id.img_checkbox, "field 'imgCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_userprotocol_text, "field 'tvLoginUserprotocolText'");
    target.tvLoginUserprotocolText = finder.castView(view, R.id.tv_login_userprotocol_text, "field 'tvLoginUserprotocolText'");
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onClick'");
    target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_newlogin_qq, "field 'llNewloginQq' and method 'onClick'");
    target.llNewloginQq = finder.castView(view, R.id.ll_newlogin_qq, "field 'llNewloginQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_newlogin_wx, "field 'llNewloginWx' and method 'onClick'");
    target.llNewloginWx = finder.castView(view, R.id.ll_newlogin_wx, "field 'llNewloginWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_newlogin_wb, "field 'llNewloginWb' and method 'onClick'");
    target.llNewloginWb = finder.castView(view, R.id.ll_newlogin_wb, "field 'llNewloginWb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_newlogin_facebook, "field 'll_newlogin_facebook' and method 'onClick'");
    target.ll_newlogin_facebook = finder.castView(view, R.id.ll_newlogin_facebook, "field 'll_newlogin_facebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four icon ImageViews are bound only so initView can reload and grey them; taps are taken
    // by the surrounding LinearLayouts bound above.
    view = finder.findRequiredView(source, R.id.iv_newlogin_qq, "field 'ivNewLoginQq'");
    target.ivNewLoginQq = finder.castView(view, R.id.iv_newlogin_qq, "field 'ivNewLoginQq'");
    view = finder.findRequiredView(source, R.id.iv_newlogin_wx, "field 'ivNewloginWx'");
    target.ivNewloginWx = finder.castView(view, R.id.iv_newlogin_wx, "field 'ivNewloginWx'");
    view = finder.findRequiredView(source, R.id.iv_newlogin_wb, "field 'ivNewloginWb'");
    target.ivNewloginWb = finder.castView(view, R.id.iv_newlogin_wb, "field 'ivNewloginWb'");
    view = finder.findRequiredView(source, R.id.iv_newlogin_facebook, "field 'ivNewloginFacebook'");
    target.ivNewloginFacebook = finder.castView(view, R.id.iv_newlogin_facebook, "field 'ivNewloginFacebook'");
    view = finder.findRequiredView(source, R.id.tv_login_country_code, "field 'tvLoginCountryCode' and method 'onClick'");
    target.tvLoginCountryCode = finder.castView(view, R.id.tv_login_country_code, "field 'tvLoginCountryCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol_html, "field 'tvProtocolHtml' and method 'onClick'");
    target.tvProtocolHtml = finder.castView(view, R.id.tv_protocol_html, "field 'tvProtocolHtml'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privcay_html, "field 'tv_privcay_html' and method 'onClick'");
    target.tv_privcay_html = finder.castView(view, R.id.tv_privcay_html, "field 'tv_privcay_html'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field bound above so the activity holds no view references after unbinding; it does
   * not touch the click listeners.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.edtLoginPhone = null;
    target.edtLoginPassword = null;
    target.newloginForgetPassword = null;
    target.newLoginForgetPasswordTv = null;
    target.tvThridLoginTopMsg = null;
    target.imgCheckbox = null;
    target.tvLoginUserprotocolText = null;
    target.btnRegist = null;
    target.btnLogin = null;
    target.llNewloginQq = null;
    target.llNewloginWx = null;
    target.llNewloginWb = null;
    target.ll_newlogin_facebook = null;
    target.ivNewLoginQq = null;
    target.ivNewloginWx = null;
    target.ivNewloginWb = null;
    target.ivNewloginFacebook = null;
    target.tvLoginCountryCode = null;
    target.tvProtocolHtml = null;
    target.tv_privcay_html = null;
  }
}
