/*
 * Connects a TopicDetailActivity to its inflated layout and releases it again. bind looks up
 * twenty views by resource id in the given source, casts each one to its field's type through the
 * ButterKnife Finder, and assigns it to the matching package-private field of the activity. unbind
 * sets those same twenty fields back to null. The activity's own methods dereference these fields,
 * so bind must run before them and nothing should touch them after unbind.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Generic in T so the same binder also serves subclasses of TopicDetailActivity. The fields are
 * written directly, which needs them to be visible within this package.
 */
public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair first requires the view to exist,
    // then casts it to the field type. The quoted description names the field, so a missing id or
    // a wrong view type can be traced to it in the failure message.
    View view;
    view = finder.findRequiredView(source, R.id.img_topic_detail_top_img, "field 'imgTopicDetailTopImg'");
    target.imgTopicDetailTopImg = finder.castView(view, R.id.img_topic_detail_top_img, "field 'imgTopicDetailTopImg'");
    view = finder.findRequiredView(source, R.id.ll_topic_discuss_top_info, "field 'llTopicDiscussTopInfo'");
    target.llTopicDiscussTopInfo = finder.castView(view, R.id.ll_topic_discuss_top_info, "field 'llTopicDiscussTopInfo'");
    view = finder.findRequiredView(source, R.id.tv_topic_detail_title, "field 'tvTopicDetailTitle'");
    target.tvTopicDetailTitle = finder.castView(view, R.id.tv_topic_detail_title, "field 'tvTopicDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_detail_title_des, "field 'tvTopicDetailTitleDes'");
    target.tvTopicDetailTitleDes = finder.castView(view, R.id.tv_topic_detail_title_des, "field 'tvTopicDetailTitleDes'");
    view = finder.findRequiredView(source, R.id.tv_topic_is_follow, "field 'tvTopicIsFollow'");
    target.tvTopicIsFollow = finder.castView(view, R.id.tv_topic_is_follow, "field 'tvTopicIsFollow'");
    // Field names do not always follow their ids: the collapsing_topic_rly view lands in
    // rlyTopicBottom here, and swipe_target lands in lvTopicDiscussList below. Renaming either
    // side means changing the id, the field and the description string together.
    view = finder.findRequiredView(source, R.id.collapsing_topic_rly, "field 'rlyTopicBottom'");
    target.rlyTopicBottom = finder.castView(view, R.id.collapsing_topic_rly, "field 'rlyTopicBottom'");
    view = finder.findRequiredView(source, R.id.tv_topic_follow_count, "field 'tvTopicFollowCount'");
    target.tvTopicFollowCount = finder.castView(view, R.id.tv_topic_follow_count, "field 'tvTopicFollowCount'");
    view = finder.findRequiredView(source, R.id.tv_topic_start_end_time, "field 'tvTopicStartEndTime'");
    target.tvTopicStartEndTime = finder.castView(view, R.id.tv_topic_start_end_time, "field 'tvTopicStartEndTime'");
    view = finder.findRequiredView(source, R.id.tv_topic_follow_count2, "field 'tvTopicFollowCount2'");
    target.tvTopicFollowCount2 = finder.castView(view, R.id.tv_topic_follow_count2, "field 'tvTopicFollowCount2'");
    view = finder.findRequiredView(source, R.id.tv_topic_start_end_time2, "field 'tvTopicStartEndTime2'");
    target.tvTopicStartEndTime2 = finder.castView(view, R.id.tv_topic_start_end_time2, "field 'tvTopicStartEndTime2'");
    view = finder.findRequiredView(source, R.id.img_topic_detail_toobar_top_img, "field 'imgTopicDetailToobarTopImg'");
    target.imgTopicDetailToobarTopImg = finder.castView(view, R.id.img_topic_detail_toobar_top_img, "field 'imgTopicDetailToobarTopImg'");
    view = finder.findRequiredView(source, R.id.tv_topic_toolbar_title, "field 'tvTopicToolbarTitle'");
    target.tvTopicToolbarTitle = finder.castView(view, R.id.tv_topic_toolbar_title, "field 'tvTopicToolbarTitle'");
    view = finder.findRequiredView(source, R.id.topic_toolbar, "field 'topicToolbar'");
    target.topicToolbar = finder.castView(view, R.id.topic_toolbar, "field 'topicToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_topic, "field 'collapsingTopic'");
    target.collapsingTopic = finder.castView(view, R.id.collapsing_topic, "field 'collapsingTopic'");
    view = finder.findRequiredView(source, R.id.appbar_layout_topic, "field 'appbarLayoutTopic'");
    target.appbarLayoutTopic = finder.castView(view, R.id.appbar_layout_topic, "field 'appbarLayoutTopic'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'lvTopicDiscussList'");
    target.lvTopicDiscussList = finder.castView(view, R.id.swipe_target, "field 'lvTopicDiscussList'");
    view = finder.findRequiredView(source, R.id.ll_topic_detail_back, "field 'll_topic_detail_back'");
    target.ll_topic_detail_back = finder.castView(view, R.id.ll_topic_detail_back, "field 'll_topic_detail_back'");
    view = finder.findRequiredView(source, R.id.edt_topic_input_topic, "field 'edtTopicInputTopic'");
    target.edtTopicInputTopic = finder.castView(view, R.id.edt_topic_input_topic, "field 'edtTopicInputTopic'");
    view = finder.findRequiredView(source, R.id.edt_topic_discuss_input_comment, "field 'edtTopicDiscussInputComment'");
    target.edtTopicDiscussInputComment = finder.castView(view, R.id.edt_topic_discuss_input_comment, "field 'edtTopicDiscussInputComment'");
    // The share button is kept as a plain View, so no cast is made; its field in the activity is
    // declared as View to match.
    view = finder.findRequiredView(source, R.id.img_btn_detail_share, "field 'imgBtnDetailShare'");
    target.imgBtnDetailShare = view;
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set by bind, in the same order, so the activity no longer holds
    // the views. Any field added to bind needs a matching line here.
    target.imgTopicDetailTopImg = null;
    target.llTopicDiscussTopInfo = null;
    target.tvTopicDetailTitle = null;
    target.tvTopicDetailTitleDes = null;
    target.tvTopicIsFollow = null;
    target.rlyTopicBottom = null;
    target.tvTopicFollowCount = null;
    target.tvTopicStartEndTime = null;
    target.tvTopicFollowCount2 = null;
    target.tvTopicStartEndTime2 = null;
    target.imgTopicDetailToobarTopImg = null;
    target.tvTopicToolbarTitle = null;
    target.topicToolbar = null;
    target.collapsingTopic = null;
    target.appbarLayoutTopic = null;
    target.lvTopicDiscussList = null;
    target.ll_topic_detail_back = null;
    target.edtTopicInputTopic = null;
    target.edtTopicDiscussInputComment = null;
    target.imgBtnDetailShare = null;
  }
}
