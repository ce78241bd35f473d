/*
 * Binds the views of the topic discussion detail screen into the activity's package-private
 * fields, and clears them again. bind looks up each view in the source by its resource id through
 * the finder, which treats every lookup as required and names the quoted field when reporting a
 * failure. It then casts the view to the field's type. unbind sets the same twelve fields back to
 * null. bind must run before the activity reads any of these fields.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Binder for TopicDiscussDetailActivity and its subclasses, so the fields it assigns must stay
 * non-private on the activity.
 */
public class TopicDiscussDetailActivity$$ViewBinder<T extends TopicDiscussDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Assigns twelve fields, one lookup and one assignment per view. Adding a view to the screen
     * needs a matching pair here and a matching null in unbind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only holds the view found most recently.
        View view;
        view = finder.findRequiredView(source, R.id.topic_toolbar, "field 'topicToolbar'");
        target.topicToolbar = finder.castView(view, R.id.topic_toolbar, "field 'topicToolbar'");
        view = finder.findRequiredView(source, R.id.appbar_layout_topic, "field 'appbarLayoutTopic'");
        target.appbarLayoutTopic = finder.castView(view, R.id.appbar_layout_topic, "field 'appbarLayoutTopic'");
        view = finder.findRequiredView(source, R.id.img_topic_discuss_detail_top_img, "field 'imgTopicDiscussDetailTopImg'");
        target.imgTopicDiscussDetailTopImg = finder.castView(view, R.id.img_topic_discuss_detail_top_img, "field 'imgTopicDiscussDetailTopImg'");
        view = finder.findRequiredView(source, R.id.img_topic_discuss_detail_top_img_bg, "field 'imgTopicDiscussDetailTopImgBg'");
        target.imgTopicDiscussDetailTopImgBg = finder.castView(view, R.id.img_topic_discuss_detail_top_img_bg, "field 'imgTopicDiscussDetailTopImgBg'");
        view = finder.findRequiredView(source, R.id.tv_topic_dicuss_detail_title, "field 'tvTopicDicussDetailTitle'");
        target.tvTopicDicussDetailTitle = finder.castView(view, R.id.tv_topic_dicuss_detail_title, "field 'tvTopicDicussDetailTitle'");
        view = finder.findRequiredView(source, R.id.lv_topic_discuss_content, "field 'lvTopicDiscussContent'");
        target.lvTopicDiscussContent = finder.castView(view, R.id.lv_topic_discuss_content, "field 'lvTopicDiscussContent'");
        view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
        target.avloadingprogressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
        view = finder.findRequiredView(source, R.id.ll_topic_detail_back, "field 'llTopicDetailBack'");
        target.llTopicDetailBack = finder.castView(view, R.id.ll_topic_detail_back, "field 'llTopicDetailBack'");
        view = finder.findRequiredView(source, R.id.edt_topic_input_topic, "field 'edtTopicInputTopic'");
        target.edtTopicInputTopic = finder.castView(view, R.id.edt_topic_input_topic, "field 'edtTopicInputTopic'");
        view = finder.findRequiredView(source, R.id.edt_topic_discuss_input_comment, "field 'edtTopicDiscussInputComment'");
        target.edtTopicDiscussInputComment = finder.castView(view, R.id.edt_topic_discuss_input_comment, "field 'edtTopicDiscussInputComment'");
        view = finder.findRequiredView(source, R.id.ll_btn_detail_share, "field 'llBtnDetailShare'");
        target.llBtnDetailShare = finder.castView(view, R.id.ll_btn_detail_share, "field 'llBtnDetailShare'");
        // No castView here, because imgBtnDetailShare is declared as a plain View and the found
        // view is assigned as it is.
        view = finder.findRequiredView(source, R.id.img_btn_detail_share, "field 'imgBtnDetailShare'");
        target.imgBtnDetailShare = view;
    }

    /**
     * Drops every reference that bind set, so the activity no longer holds the views once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.topicToolbar = null;
        target.appbarLayoutTopic = null;
        target.imgTopicDiscussDetailTopImg = null;
        target.imgTopicDiscussDetailTopImgBg = null;
        target.tvTopicDicussDetailTitle = null;
        target.lvTopicDiscussContent = null;
        target.avloadingprogressbar = null;
        target.llTopicDetailBack = null;
        target.edtTopicInputTopic = null;
        target.edtTopicDiscussInputComment = null;
        target.llBtnDetailShare = null;
        target.imgBtnDetailShare = null;
    }
}
