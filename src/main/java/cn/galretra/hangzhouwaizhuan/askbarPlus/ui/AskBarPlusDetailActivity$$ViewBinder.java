/*
 * Wires the views of the activity's inflated layout into the target activity's package-visible
 * fields, one lookup per field, and clears them again. bind runs each lookup in a fixed order
 * through the Finder, which locates a view by resource id inside source. unbind sets the same
 * sixteen fields back to null so the activity no longer holds those views. The field-name strings
 * passed with each id are used only to describe the field when a lookup or cast fails.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.view.View;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;


/**
 * The type parameter lets the same binder fill any subclass of the activity, because it writes
 * only fields declared on AskBarPlusDetailActivity.
 */
public class AskBarPlusDetailActivity$$ViewBinder<T extends AskBarPlusDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is stored in its field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // field here is non-null after bind. castView then converts the view to the field's declared
    // type, for example a Toolbar for askbarPlusToolbar.
    view = finder.findRequiredView(source, R.id.askbar_plus_toolbar, "field 'askbarPlusToolbar'");
    target.askbarPlusToolbar = finder.castView(view, R.id.askbar_plus_toolbar, "field 'askbarPlusToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout_askbar_plus, "field 'appbarLayoutAskbarPlus'");
    target.appbarLayoutAskbarPlus = finder.castView(view, R.id.appbar_layout_askbar_plus, "field 'appbarLayoutAskbarPlus'");
    view = finder.findRequiredView(source, R.id.collapsing_askbar_plus, "field 'collapsingAskbarPlus'");
    target.collapsingAskbarPlus = finder.castView(view, R.id.collapsing_askbar_plus, "field 'collapsingAskbarPlus'");
    view = finder.findRequiredView(source, R.id.rl_ask_bar_plus_top_info, "field 'rlAskBarPlusTopInfo'");
    target.rlAskBarPlusTopInfo = finder.castView(view, R.id.rl_ask_bar_plus_top_info, "field 'rlAskBarPlusTopInfo'");
    view = finder.findRequiredView(source, R.id.img_askbar_plus_detail_top_img, "field 'imgAskbarPlusDetailTopImg'");
    target.imgAskbarPlusDetailTopImg = finder.castView(view, R.id.img_askbar_plus_detail_top_img, "field 'imgAskbarPlusDetailTopImg'");
    view = finder.findRequiredView(source, R.id.tv_askbar_plus_title, "field 'tvAskBarPlusTitle'");
    target.tvAskBarPlusTitle = finder.castView(view, R.id.tv_askbar_plus_title, "field 'tvAskBarPlusTitle'");
    view = finder.findRequiredView(source, R.id.tv_askbar_plus_toolbar_title, "field 'tvAskbarPlusToolbarTitle'");
    target.tvAskbarPlusToolbarTitle = finder.castView(view, R.id.tv_askbar_plus_toolbar_title, "field 'tvAskbarPlusToolbarTitle'");
    view = finder.findRequiredView(source, R.id.roung_img_askbar_plus_photo, "field 'roungImgAskbarPlusPhoto'");
    target.roungImgAskbarPlusPhoto = finder.castView(view, R.id.roung_img_askbar_plus_photo, "field 'roungImgAskbarPlusPhoto'");
    view = finder.findRequiredView(source, R.id.img_askbar_plus_detail_toobar_top_img, "field 'imgAskbarPlusDetailToobarTopImg'");
    target.imgAskbarPlusDetailToobarTopImg = finder.castView(view, R.id.img_askbar_plus_detail_toobar_top_img, "field 'imgAskbarPlusDetailToobarTopImg'");
    // The description repeats the declared field name lvAskbarPlus1uestionList as it stands, so a
    // failure message points at that exact field.
    view = finder.findRequiredView(source, R.id.lv_askbar_plus_question_list, "field 'lvAskbarPlus1uestionList'");
    target.lvAskbarPlus1uestionList = finder.castView(view, R.id.lv_askbar_plus_question_list, "field 'lvAskbarPlus1uestionList'");
    view = finder.findRequiredView(source, R.id.tv_askbar_plus_follow_num, "field 'tvAskbarPlusFollowNum'");
    target.tvAskbarPlusFollowNum = finder.castView(view, R.id.tv_askbar_plus_follow_num, "field 'tvAskbarPlusFollowNum'");
    view = finder.findRequiredView(source, R.id.tv_askbar_plus_is_follow, "field 'tvAskbarPlusIsFollow'");
    target.tvAskbarPlusIsFollow = finder.castView(view, R.id.tv_askbar_plus_is_follow, "field 'tvAskbarPlusIsFollow'");
    view = finder.findRequiredView(source, R.id.rv_askbar_plus_is_follow, "field 'rvAskbarPlusIsFollow'");
    target.rvAskbarPlusIsFollow = finder.castView(view, R.id.rv_askbar_plus_is_follow, "field 'rvAskbarPlusIsFollow'");
    view = finder.findRequiredView(source, R.id.edt_askbar_plus_input_ask, "field 'edtAskbarPlusInputAsk'");
    target.edtAskbarPlusInputAsk = finder.castView(view, R.id.edt_askbar_plus_input_ask, "field 'edtAskbarPlusInputAsk'");
    // The back area and the share button are declared as plain View, so the found view is assigned
    // without a castView step.
    view = finder.findRequiredView(source, R.id.lldetail_back, "field 'llDetailBack'");
    target.llDetailBack = view;
    view = finder.findRequiredView(source, R.id.img_btn_detail_share, "field 'imgBtnDetailShare'");
    target.imgBtnDetailShare = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling exactly the fields that bind filled drops the activity's references to the layout.
    // The header text views found in initView are not among them and are left untouched.
    target.askbarPlusToolbar = null;
    target.appbarLayoutAskbarPlus = null;
    target.collapsingAskbarPlus = null;
    target.rlAskBarPlusTopInfo = null;
    target.imgAskbarPlusDetailTopImg = null;
    target.tvAskBarPlusTitle = null;
    target.tvAskbarPlusToolbarTitle = null;
    target.roungImgAskbarPlusPhoto = null;
    target.imgAskbarPlusDetailToobarTopImg = null;
    target.lvAskbarPlus1uestionList = null;
    target.tvAskbarPlusFollowNum = null;
    target.tvAskbarPlusIsFollow = null;
    target.rvAskbarPlusIsFollow = null;
    target.edtAskbarPlusInputAsk = null;
    target.llDetailBack = null;
    target.imgBtnDetailShare = null;
  }
}
