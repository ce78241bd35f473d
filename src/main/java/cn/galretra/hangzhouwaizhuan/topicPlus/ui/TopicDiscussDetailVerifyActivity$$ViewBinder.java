/*
 * Binds the nine view fields of a TopicDiscussDetailVerifyActivity to views looked up by resource
 * id through a ButterKnife Finder, and hooks the change text and the single-image view to the
 * activity's onClick. bind fills the fields and attaches two debounced click listeners. unbind
 * sets every one of those fields back to null.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * The type bound T is what lets bind assign the activity's package-private fields and call its
 * onClick directly.
 */
public class TopicDiscussDetailVerifyActivity$$ViewBinder<T extends TopicDiscussDetailVerifyActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and its description string is
    // what that failure reports. Here it names both the field and the click method.
    view = finder.findRequiredView(source, R.id.topic_discuss_detail_change_tv, "field 'detailChangeTv' and method 'onClick'");
    target.detailChangeTv = finder.castView(view, R.id.topic_discuss_detail_change_tv, "field 'detailChangeTv'");
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled. Both listeners forward to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.detailStateIv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_detail_state_iv, "field 'detailStateIv'"), R.id.topic_discuss_detail_state_iv, "field 'detailStateIv'");
    target.detailStateTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_detail_state_tv, "field 'detailStateTv'"), R.id.topic_discuss_detail_state_tv, "field 'detailStateTv'");
    target.detailTitleTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_detail_title_tv, "field 'detailTitleTv'"), R.id.topic_discuss_detail_title_tv, "field 'detailTitleTv'");
    target.detailContentTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_detail_content_tv, "field 'detailContentTv'"), R.id.topic_discuss_detail_content_tv, "field 'detailContentTv'");
    // The local view is reused so the URL image's listener attaches to this view rather than the
    // change text.
    view = finder.findRequiredView(source, R.id.topic_discuss_detail_url_iv, "field 'detailUrlIv' and method 'onClick'");
    target.detailUrlIv = finder.castView(view, R.id.topic_discuss_detail_url_iv, "field 'detailUrlIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.detailUrlGv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_detail_url_gv, "field 'detailUrlGv'"), R.id.topic_discuss_detail_url_gv, "field 'detailUrlGv'");
    target.detailTimeTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_detail_time_tv, "field 'detailTimeTv'"), R.id.topic_discuss_detail_time_tv, "field 'detailTimeTv'");
    target.detailReasonTv = finder.castView(finder.findRequiredView(source, R.id.topic_discuss_detail_reason_tv, "field 'detailReasonTv'"), R.id.topic_discuss_detail_reason_tv, "field 'detailReasonTv'");
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.detailChangeTv = null;
    target.detailStateIv = null;
    target.detailStateTv = null;
    target.detailTitleTv = null;
    target.detailContentTv = null;
    target.detailUrlIv = null;
    target.detailUrlGv = null;
    target.detailTimeTv = null;
    target.detailReasonTv = null;
  }
}
