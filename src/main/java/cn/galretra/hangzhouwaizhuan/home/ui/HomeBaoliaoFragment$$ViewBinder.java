/*
 * Copies the fragment's widgets out of an inflated view tree into its package-visible fields, and
 * clears them again. bind goes through the 22 fields in layout-id order; for each one it looks up
 * the required view through the finder and casts it to the field's declared type. unbind sets the
 * same 22 fields back to null. bind has to run before the fragment reads any of these fields. Once
 * unbind has run, fields such as progressBar and layoutError are null again, which is why
 * setLoadingShow and setLayoutErrorShow check for null.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class HomeBaoliaoFragment$$ViewBinder<T extends HomeBaoliaoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one. ButterKnife's findRequiredView fails with the quoted field
   * description when the id is missing from source. castView then converts the found view to the
   * generic type of the assigned field, for example RadioButton for radioBtn01Bl.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single local is reused for each lookup. Only the assignment to the target field matters
    // after each pair of calls.
    view = finder.findRequiredView(source, R.id.radio_btn01_bl, "field 'radioBtn01Bl'");
    target.radioBtn01Bl = finder.castView(view, R.id.radio_btn01_bl, "field 'radioBtn01Bl'");
    view = finder.findRequiredView(source, R.id.radio_btn02_bl, "field 'radioBtn02Bl'");
    target.radioBtn02Bl = finder.castView(view, R.id.radio_btn02_bl, "field 'radioBtn02Bl'");
    view = finder.findRequiredView(source, R.id.radio_btn03_bl, "field 'radioBtn03Bl'");
    target.radioBtn03Bl = finder.castView(view, R.id.radio_btn03_bl, "field 'radioBtn03Bl'");
    view = finder.findRequiredView(source, R.id.rg_top_type_bl, "field 'rgTopTypeBl'");
    target.rgTopTypeBl = finder.castView(view, R.id.rg_top_type_bl, "field 'rgTopTypeBl'");
    view = finder.findRequiredView(source, R.id.et_baoliao_content, "field 'etBaoliaoContent'");
    target.etBaoliaoContent = finder.castView(view, R.id.et_baoliao_content, "field 'etBaoliaoContent'");
    view = finder.findRequiredView(source, R.id.grideview_images_bl, "field 'grideviewImagesBl'");
    target.grideviewImagesBl = finder.castView(view, R.id.grideview_images_bl, "field 'grideviewImagesBl'");
    view = finder.findRequiredView(source, R.id.et_baoliao_name, "field 'etBaoliaoName'");
    target.etBaoliaoName = finder.castView(view, R.id.et_baoliao_name, "field 'etBaoliaoName'");
    view = finder.findRequiredView(source, R.id.et_baoliao_phone, "field 'etBaoliaoPhone'");
    target.etBaoliaoPhone = finder.castView(view, R.id.et_baoliao_phone, "field 'etBaoliaoPhone'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    target.cbAgreement = finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.btn_commit_bl, "field 'btnCommitBl'");
    target.btnCommitBl = finder.castView(view, R.id.btn_commit_bl, "field 'btnCommitBl'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    view = finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
    target.errorIv = finder.castView(view, R.id.error_iv, "field 'errorIv'");
    // These three views form the marquee row that getBaoLiaoMarQuee shows or hides.
    view = finder.findRequiredView(source, R.id.ll_baoliao_marquee, "field 'llBaoLiaoMarquee'");
    target.llBaoLiaoMarquee = finder.castView(view, R.id.ll_baoliao_marquee, "field 'llBaoLiaoMarquee'");
    view = finder.findRequiredView(source, R.id.tv_baoliao_marquee, "field 'tvBaoLiaoMarquee'");
    target.tvBaoLiaoMarquee = finder.castView(view, R.id.tv_baoliao_marquee, "field 'tvBaoLiaoMarquee'");
    view = finder.findRequiredView(source, R.id.iv_baoliao_marquee, "field 'ivBaoLiaoMarquee'");
    target.ivBaoLiaoMarquee = finder.castView(view, R.id.iv_baoliao_marquee, "field 'ivBaoLiaoMarquee'");
    // initViewsAndEvents recolors these five text views with the theme color.
    view = finder.findRequiredView(source, R.id.tv_baoliao1, "field 'tvBaoliao1'");
    target.tvBaoliao1 = finder.castView(view, R.id.tv_baoliao1, "field 'tvBaoliao1'");
    view = finder.findRequiredView(source, R.id.tv_baoliao2, "field 'tvBaoliao2'");
    target.tvBaoliao2 = finder.castView(view, R.id.tv_baoliao2, "field 'tvBaoliao2'");
    view = finder.findRequiredView(source, R.id.tv_baoliao3, "field 'tvBaoliao3'");
    target.tvBaoliao3 = finder.castView(view, R.id.tv_baoliao3, "field 'tvBaoliao3'");
    view = finder.findRequiredView(source, R.id.tv_baoliao4, "field 'tvBaoliao4'");
    target.tvBaoliao4 = finder.castView(view, R.id.tv_baoliao4, "field 'tvBaoliao4'");
    view = finder.findRequiredView(source, R.id.tv_baoliao5, "field 'tvBaoliao5'");
    target.tvBaoliao5 = finder.castView(view, R.id.tv_baoliao5, "field 'tvBaoliao5'");
  }

  /**
   * Clears every reference set by bind, so that the fragment keeps no views after its view tree is
   * released.
   */
  @Override public void unbind(T target) {
    target.radioBtn01Bl = null;
    target.radioBtn02Bl = null;
    target.radioBtn03Bl = null;
    target.rgTopTypeBl = null;
    target.etBaoliaoContent = null;
    target.grideviewImagesBl = null;
    target.etBaoliaoName = null;
    target.etBaoliaoPhone = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btnCommitBl = null;
    target.progressBar = null;
    target.layoutError = null;
    target.errorIv = null;
    target.llBaoLiaoMarquee = null;
    target.tvBaoLiaoMarquee = null;
    target.ivBaoLiaoMarquee = null;
    target.tvBaoliao1 = null;
    target.tvBaoliao2 = null;
    target.tvBaoliao3 = null;
    target.tvBaoliao4 = null;
    target.tvBaoliao5 = null;
  }
}
