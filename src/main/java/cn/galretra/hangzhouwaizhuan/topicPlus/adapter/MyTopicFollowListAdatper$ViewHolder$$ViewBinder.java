/*
 * ButterKnife view binder for the topic list row holder: bind finds seven required views in a row
 * layout, casts six to their field types and keeps the divider as a plain View, and unbind nulls
 * all seven fields.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;

public class MyTopicFollowListAdatper$ViewHolder$$ViewBinder<T extends MyTopicFollowListAdatper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so both row layouts that share this holder must contain all seven
    // ids.
    view = finder.findRequiredView(source, R.id.topic_item_tv_gz, "field 'topicGZtv'");
    target.topicGZtv = finder.<TextView>castView(view, R.id.topic_item_tv_gz, "field 'topicGZtv'");
    view = finder.findRequiredView(source, R.id.topic_item_tv_cy, "field 'topicCYtv'");
    target.topicCYtv = finder.<TextView>castView(view, R.id.topic_item_tv_cy, "field 'topicCYtv'");
    view = finder.findRequiredView(source, R.id.topic_item_btn_gz, "field 'topicGZbtn'");
    target.topicGZbtn = finder.<TextView>castView(view, R.id.topic_item_btn_gz, "field 'topicGZbtn'");
    view = finder.findRequiredView(source, R.id.topic_item_rv_gz, "field 'topicGZrv'");
    target.topicGZrv = finder.<RippleView>castView(view, R.id.topic_item_rv_gz, "field 'topicGZrv'");
    view = finder.findRequiredView(source, R.id.topic_item_tv_title, "field 'topictitle'");
    target.topictitle = finder.<TextView>castView(view, R.id.topic_item_tv_title, "field 'topictitle'");
    view = finder.findRequiredView(source, R.id.topic_item_iv, "field 'topicUrl'");
    target.topicUrl = finder.<ImageView>castView(view, R.id.topic_item_iv, "field 'topicUrl'");
    view = finder.findRequiredView(source, R.id.topic_item_view, "field 'topicView'");
    // No cast is needed because the field is declared as View.
    target.topicView = view;
  }

  @Override
  public void unbind(T target) {
    target.topicGZtv = null;
    target.topicCYtv = null;
    target.topicGZbtn = null;
    target.topicGZrv = null;
    target.topictitle = null;
    target.topicUrl = null;
    target.topicView = null;
  }
}
