/*
 * Binds the views of one row in the user's topic-discussion list to the fields of
 * MyTopicDiscussListAdatper.ViewHolder, and clears them again. bind looks up each view by resource
 * id in source through the ButterKnife Finder and casts it to the field's type where that type is
 * more specific than View. unbind nulls exactly the same set of fields. ViewHolder's constructor
 * calls ButterKnife.bind, which leads into bind here, so every id listed must exist in the
 * inflated row layout.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * T is any ViewHolder type, so the binder writes straight into the holder's package-visible
 * fields. It keeps no state of its own between bind and unbind.
 */
public class MyTopicDiscussListAdatper$ViewHolder$$ViewBinder<T extends MyTopicDiscussListAdatper.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that names the quoted field when the id is absent
        // from source. A layout edit that drops an id therefore breaks at bind time, not later as
        // a null field. discussView is a plain View, so it needs no cast.
        target.discussView = finder.findRequiredView(source, R.id.topic_discuss_view, "field 'discussView'");
        // castView checks the found view against the field's declared type, here ImageView. The id
        // and the description are passed a second time so that a type mismatch is reported by
        // field name.
        target.discussStateIv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_state_iv, "field 'discussStateIv'"), R.id.topic_discuss_state_iv, "field 'discussStateIv'");
        target.discussStateTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_state_tv, "field 'discussStateTv'"), R.id.topic_discuss_state_tv, "field 'discussStateTv'");
        target.discussTitleTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_title_tv, "field 'discussTitleTv'"), R.id.topic_discuss_title_tv, "field 'discussTitleTv'");
        target.discussContentTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_content_tv, "field 'discussContentTv'"), R.id.topic_discuss_content_tv, "field 'discussContentTv'");
        target.discussTimeTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_time_tv, "field 'discussTimeTv'"), R.id.topic_discuss_time_tv, "field 'discussTimeTv'");
        // All three picture layouts and their image views are bound up front, whichever one a row
        // ends up using; getView later chooses which to show from the number of pictures.
        target.discussOneLay = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_one_lay, "field 'discussOneLay'"), R.id.topic_discuss_one_lay, "field 'discussOneLay'");
        target.discussOneUrlIv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_one_pic_iv, "field 'discussOneUrlIv'"), R.id.topic_discuss_one_pic_iv, "field 'discussOneUrlIv'");
        target.discussTwoLay = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_two_lay, "field 'discussTwoLay'"), R.id.topic_discuss_two_lay, "field 'discussTwoLay'");
        target.discussTwoUrlIv1 = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_tow_pic_iv1, "field 'discussTwoUrlIv1'"), R.id.topic_discuss_tow_pic_iv1, "field 'discussTwoUrlIv1'");
        target.discussTwoUrlIv2 = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_tow_pic_iv2, "field 'discussTwoUrlIv2'"), R.id.topic_discuss_tow_pic_iv2, "field 'discussTwoUrlIv2'");
        target.discussThreeLay = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_three_lay, "field 'discussThreeLay'"), R.id.topic_discuss_three_lay, "field 'discussThreeLay'");
        target.discussThreeUrlIv1 = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_three_pic_iv1, "field 'discussThreeUrlIv1'"), R.id.topic_discuss_three_pic_iv1, "field 'discussThreeUrlIv1'");
        target.discussThreeUrlIv2 = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_three_pic_iv2, "field 'discussThreeUrlIv2'"), R.id.topic_discuss_three_pic_iv2, "field 'discussThreeUrlIv2'");
        target.discussThreeUrlIv3 = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_three_pic_iv3, "field 'discussThreeUrlIv3'"), R.id.topic_discuss_three_pic_iv3, "field 'discussThreeUrlIv3'");
        target.discussGreatIv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_great_iv, "field 'discussGreatIv'"), R.id.topic_discuss_great_iv, "field 'discussGreatIv'");
        target.discussGreatTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_great_tv, "field 'discussGreatTv'"), R.id.topic_discuss_great_tv, "field 'discussGreatTv'");
        target.discussCommentIv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_comment_iv, "field 'discussCommentIv'"), R.id.topic_discuss_comment_iv, "field 'discussCommentIv'");
        target.discussCommentTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_comment_tv, "field 'discussCommentTv'"), R.id.topic_discuss_comment_tv, "field 'discussCommentTv'");
        target.discussReasonTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_reason_tv, "field 'discussReasonTv'"), R.id.topic_discuss_reason_tv, "field 'discussReasonTv'");
        target.discussMoreTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_more_tv, "field 'discussMoreTv'"), R.id.topic_discuss_more_tv, "field 'discussMoreTv'");
    }

    /**
     * Nulls every field that bind filled, so the holder no longer references the row's views.
     * discussOneLayParams is left alone because the adapter sets it; it is not bound here.
     */
    @Override
    public void unbind(T target) {
        target.discussView = null;
        target.discussStateIv = null;
        target.discussStateTv = null;
        target.discussTitleTv = null;
        target.discussContentTv = null;
        target.discussTimeTv = null;
        target.discussOneLay = null;
        target.discussOneUrlIv = null;
        target.discussTwoLay = null;
        target.discussTwoUrlIv1 = null;
        target.discussTwoUrlIv2 = null;
        target.discussThreeLay = null;
        target.discussThreeUrlIv1 = null;
        target.discussThreeUrlIv2 = null;
        target.discussThreeUrlIv3 = null;
        target.discussGreatIv = null;
        target.discussGreatTv = null;
        target.discussCommentIv = null;
        target.discussCommentTv = null;
        target.discussReasonTv = null;
        target.discussMoreTv = null;
    }
}
