/*
 * Connects each field of the question-row ViewHolder to its view in the row layout, and clears
 * those fields again. `bind` looks up every id in the source view through the finder and then
 * casts the view to the field's declared type. `unbind` sets the same fifteen fields back to null,
 * so the two methods must list the same fields.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;

/**
 * The type bound `T` lets one binder serve the ViewHolder type or any subclass of it, because
 * every assignment goes through fields that the holder declares.
 */
public class DetailAskBarPlusQuestionRVListAdapter$ViewHolder$$ViewBinder<T extends DetailAskBarPlusQuestionRVListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The holder calls this from its constructor. The holder's click handlers and the adapter's
     * bind code read these fields only after it has returned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup, because every view is assigned to its field as
        // soon as it is found.
        View view;
        // findRequiredView fails with an error when the id is absent from the row layout. The
        // quoted field name is used only in that error message, so a wrong layout shows up when
        // the row is created, not on first use.
        view = finder.findRequiredView(source, R.id.img_askbar_plus_ask_face, "field 'imgAskbarPlusAskFace'");
        // castView casts to the field's type, here a CircleImageView. If the layout declares a
        // different widget class under this id, the error names the field.
        target.imgAskbarPlusAskFace = finder.castView(view, R.id.img_askbar_plus_ask_face, "field 'imgAskbarPlusAskFace'");
        view = finder.findRequiredView(source, R.id.tv_askbar_plus_ask_name, "field 'tvAskbarPlusAskName'");
        target.tvAskbarPlusAskName = finder.castView(view, R.id.tv_askbar_plus_ask_name, "field 'tvAskbarPlusAskName'");
        view = finder.findRequiredView(source, R.id.tv_askbar_plus_ask_date, "field 'tvAskbarPlusAskDate'");
        target.tvAskbarPlusAskDate = finder.castView(view, R.id.tv_askbar_plus_ask_date, "field 'tvAskbarPlusAskDate'");
        view = finder.findRequiredView(source, R.id.tv_askbar_plus_ask_content, "field 'tvAskbarPlusAskContent'");
        target.tvAskbarPlusAskContent = finder.castView(view, R.id.tv_askbar_plus_ask_content, "field 'tvAskbarPlusAskContent'");
        view = finder.findRequiredView(source, R.id.img_askbar_plus_answer_face, "field 'imgAskbarPlusAnswerFace'");
        target.imgAskbarPlusAnswerFace = finder.castView(view, R.id.img_askbar_plus_answer_face, "field 'imgAskbarPlusAnswerFace'");
        view = finder.findRequiredView(source, R.id.tv_askbar_plus_answer_name, "field 'tvAskbarPlusAnswerName'");
        target.tvAskbarPlusAnswerName = finder.castView(view, R.id.tv_askbar_plus_answer_name, "field 'tvAskbarPlusAnswerName'");
        view = finder.findRequiredView(source, R.id.tv_askbar_plus_answer_date, "field 'tvAskbarPlusAnswerDate'");
        target.tvAskbarPlusAnswerDate = finder.castView(view, R.id.tv_askbar_plus_answer_date, "field 'tvAskbarPlusAnswerDate'");
        view = finder.findRequiredView(source, R.id.tv_askbar_plus_answer_content, "field 'tvAskbarPlusAnswerContent'");
        target.tvAskbarPlusAnswerContent = finder.castView(view, R.id.tv_askbar_plus_answer_content, "field 'tvAskbarPlusAnswerContent'");
        // No cast is needed here, because the field is declared as a plain View. Any widget under
        // this id is accepted.
        view = finder.findRequiredView(source, R.id.ll_askbar_plus_answer, "field 'llAskbarPlusAnswer'");
        target.llAskbarPlusAnswer = view;
        view = finder.findRequiredView(source, R.id.view_askbar_plus_line, "field 'viewAskbarPlusLine'");
        target.viewAskbarPlusLine = view;
        // This view is cast to LinearLayout. The adapter attaches the like click listener to it.
        view = finder.findRequiredView(source, R.id.ll_askbar_plus_answer_great, "field 'llAskbarPlusAnswerGreat'");
        target.llAskbarPlusAnswerGreat = finder.castView(view, R.id.ll_askbar_plus_answer_great, "field 'llAskbarPlusAnswerGreat'");
        view = finder.findRequiredView(source, R.id.tv_askbar_plus_answer_great_count, "field 'tvAskbarPlusAnswerGreatCount'");
        target.tvAskbarPlusAnswerGreatCount = finder.castView(view, R.id.tv_askbar_plus_answer_great_count, "field 'tvAskbarPlusAnswerGreatCount'");
        view = finder.findRequiredView(source, R.id.tv_askbar_anwser_dianzan_1, "field 'tvAskbarAnwserDianzan1'");
        target.tvAskbarAnwserDianzan1 = finder.castView(view, R.id.tv_askbar_anwser_dianzan_1, "field 'tvAskbarAnwserDianzan1'");
        view = finder.findRequiredView(source, R.id.img_askbar_anwser_great_image, "field 'imgAskbarAnwserGreatImage'");
        target.imgAskbarAnwserGreatImage = finder.castView(view, R.id.img_askbar_anwser_great_image, "field 'imgAskbarAnwserGreatImage'");
        view = finder.findRequiredView(source, R.id.img_askbar_anwser_cancel_image, "field 'imgAskbarAnwserCancelImage'");
        target.imgAskbarAnwserCancelImage = finder.castView(view, R.id.img_askbar_anwser_cancel_image, "field 'imgAskbarAnwserCancelImage'");
    }

    /**
     * Covers the same fifteen fields as bind. After this runs, any holder code that touches these
     * fields will meet null.
     */
    @Override
    public void unbind(T target) {
        target.imgAskbarPlusAskFace = null;
        target.tvAskbarPlusAskName = null;
        target.tvAskbarPlusAskDate = null;
        target.tvAskbarPlusAskContent = null;
        target.imgAskbarPlusAnswerFace = null;
        target.tvAskbarPlusAnswerName = null;
        target.tvAskbarPlusAnswerDate = null;
        target.tvAskbarPlusAnswerContent = null;
        target.llAskbarPlusAnswer = null;
        target.viewAskbarPlusLine = null;
        target.llAskbarPlusAnswerGreat = null;
        target.tvAskbarPlusAnswerGreatCount = null;
        target.tvAskbarAnwserDianzan1 = null;
        target.imgAskbarAnwserGreatImage = null;
        target.imgAskbarAnwserCancelImage = null;
    }

}
