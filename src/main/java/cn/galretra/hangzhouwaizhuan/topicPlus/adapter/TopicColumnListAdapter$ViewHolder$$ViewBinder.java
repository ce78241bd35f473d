/*
 * Binds the views of a TopicColumnListAdapter row holder and releases them again. The holder's
 * constructor calls ButterKnife.bind, which runs bind: each field's id is looked up under source
 * as a required view, cast to the field's type, and assigned to the holder. unbind sets the same
 * seven fields back to null.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class TopicColumnListAdapter$ViewHolder$$ViewBinder<T extends TopicColumnListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is passed again to castView together with the field description, so that a lookup or
   * cast failure names the affected holder field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.topicGZtv = finder.castView(finder.findRequiredView(source, R.id.topic_item_tv_gz, "field 'topicGZtv'"), R.id.topic_item_tv_gz, "field 'topicGZtv'");
    target.topicCYtv = finder.castView(finder.findRequiredView(source, R.id.topic_item_tv_cy, "field 'topicCYtv'"), R.id.topic_item_tv_cy, "field 'topicCYtv'");
    target.topicGZbtn = finder.castView(finder.findRequiredView(source, R.id.topic_item_btn_gz, "field 'topicGZbtn'"), R.id.topic_item_btn_gz, "field 'topicGZbtn'");
    target.topictitle = finder.castView(finder.findRequiredView(source, R.id.topic_item_tv_title, "field 'topictitle'"), R.id.topic_item_tv_title, "field 'topictitle'");
    target.topicUrl = finder.castView(finder.findRequiredView(source, R.id.topic_item_iv, "field 'topicUrl'"), R.id.topic_item_iv, "field 'topicUrl'");
    target.topicFramLayout = finder.castView(finder.findRequiredView(source, R.id.topic_item_rfl, "field 'topicFramLayout'"), R.id.topic_item_rfl, "field 'topicFramLayout'");
    // topicView is declared as a plain View, so no cast step is needed.
    target.topicView = finder.findRequiredView(source, R.id.topic_item_view, "field 'topicView'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder stops holding references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.topicGZtv = null;
    target.topicCYtv = null;
    target.topicGZbtn = null;
    target.topictitle = null;
    target.topicUrl = null;
    target.topicFramLayout = null;
    target.topicView = null;
  }
}
