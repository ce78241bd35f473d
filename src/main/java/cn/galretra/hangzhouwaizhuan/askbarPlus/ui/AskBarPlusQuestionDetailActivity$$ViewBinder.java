/*
 * Connects the detail screen's twelve layout views to the activity's fields, and later releases
 * them. bind looks up each id in the source with findRequiredView and casts the view to the
 * field's type with castView, passing a label that names the field. unbind clears the same twelve
 * fields, so the activity stops holding the views.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * The bound T lets bind assign the activity's package-private view fields directly, so this class
 * must stay in the activity's package.
 */
public class AskBarPlusQuestionDetailActivity$$ViewBinder<T extends AskBarPlusQuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Only ids present in the source that the finder searches are looked up. A missing id makes
     * findRequiredView fail rather than leave the field null. The header views that the activity
     * inflates at runtime are not bound here.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair passes the same id and label to both calls, so a missing view and a view of
        // the wrong type are both reported against the field name.
        view = finder.findRequiredView(source, R.id.img_askbar_plus_detail_top_img, "field 'imgAskbarPlusDetailTopImg'");
        target.imgAskbarPlusDetailTopImg = finder.castView(view, R.id.img_askbar_plus_detail_top_img, "field 'imgAskbarPlusDetailTopImg'");
        view = finder.findRequiredView(source, R.id.tv_askbar_plus_title, "field 'tvAskbarPlusTitle'");
        target.tvAskbarPlusTitle = finder.castView(view, R.id.tv_askbar_plus_title, "field 'tvAskbarPlusTitle'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.lldetail_back, "field 'lldetailBack'");
        target.lldetailBack = finder.castView(view, R.id.lldetail_back, "field 'lldetailBack'");
        view = finder.findRequiredView(source, R.id.edt_askbar_plus_input_comment, "field 'edtAskbarPlusInputComment'");
        target.edtAskbarPlusInputComment = finder.castView(view, R.id.edt_askbar_plus_input_comment, "field 'edtAskbarPlusInputComment'");
        view = finder.findRequiredView(source, R.id.img_btn_detail_share, "field 'imgBtnDetailShare'");
        target.imgBtnDetailShare = finder.castView(view, R.id.img_btn_detail_share, "field 'imgBtnDetailShare'");
        view = finder.findRequiredView(source, R.id.ll_btn_detail_share, "field 'llBtnDetailShare'");
        target.llBtnDetailShare = finder.castView(view, R.id.ll_btn_detail_share, "field 'llBtnDetailShare'");
        view = finder.findRequiredView(source, R.id.av_loading_indicator_view, "field 'avLoadingIndicatorView'");
        target.avLoadingIndicatorView = finder.castView(view, R.id.av_loading_indicator_view, "field 'avLoadingIndicatorView'");
        view = finder.findRequiredView(source, R.id.lv_askbar_question_comment, "field 'lvAskbarQuestionComment'");
        target.lvAskbarQuestionComment = finder.castView(view, R.id.lv_askbar_question_comment, "field 'lvAskbarQuestionComment'");
        view = finder.findRequiredView(source, R.id.edt_askbar_plus_input_ask, "field 'edtAskbarPlusInputAsk'");
        target.edtAskbarPlusInputAsk = finder.castView(view, R.id.edt_askbar_plus_input_ask, "field 'edtAskbarPlusInputAsk'");
        view = finder.findRequiredView(source, R.id.ll_askbar_plus_detail_bottom, "field 'llAskbarPlusDetailBottom'");
        target.llAskbarPlusDetailBottom = finder.castView(view, R.id.ll_askbar_plus_detail_bottom, "field 'llAskbarPlusDetailBottom'");
        view = finder.findRequiredView(source, R.id.content_botom, "field 'contentBotom'");
        target.contentBotom = finder.castView(view, R.id.content_botom, "field 'contentBotom'");
    }

    /**
     * Must clear exactly the fields that bind set, because any field left out here would keep its
     * view after unbinding.
     */
    @Override public void unbind(T target) {
        target.imgAskbarPlusDetailTopImg = null;
        target.tvAskbarPlusTitle = null;
        target.imgBack = null;
        target.lldetailBack = null;
        target.edtAskbarPlusInputComment = null;
        target.imgBtnDetailShare = null;
        target.llBtnDetailShare = null;
        target.avLoadingIndicatorView = null;
        target.lvAskbarQuestionComment = null;
        target.edtAskbarPlusInputAsk = null;
        target.llAskbarPlusDetailBottom = null;
        target.contentBotom = null;
    }
}
