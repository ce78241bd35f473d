/*
 * Collects the views of the comment bottom sheet into a CommentBaseActivity.ViewHolder. bind looks
 * up each view by resource id in the source, casts it to the holder field's type and stores it.
 * For the eight tappable views it also attaches a click listener that forwards to the holder's
 * single onClick, which then switches on the view id. unbind sets the same thirteen fields back to
 * null, so it must only follow bind on the same holder.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class CommentBaseActivity$ViewHolder$$ViewBinder<T extends CommentBaseActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is absent from source or the view has the wrong type,
   * ButterKnife fails with the quoted description instead of leaving a null field. As a result,
   * the layout inflated for the holder must contain all thirteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.bottom_sheet_dialog_layout = finder.castView(finder.findRequiredView(source, R.id.bottom_sheet_dialog_layout, "field 'bottom_sheet_dialog_layout'"), R.id.bottom_sheet_dialog_layout, "field 'bottom_sheet_dialog_layout'");
    // One local is reused for each tappable view, so the instance stored in the field is the same
    // one that receives the listener.
    View view;
    view = finder.findRequiredView(source, R.id.comment_btn_left, "field 'commentBtnLeft' and method 'onClick'");
    target.commentBtnLeft = finder.castView(view, R.id.comment_btn_left, "field 'commentBtnLeft'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title also forwards to onClick, but onClick has no case for this id, so a tap on it ends
    // in the default branch and does nothing.
    view = finder.findRequiredView(source, R.id.comment_title_text, "field 'commentTitleText' and method 'onClick'");
    target.commentTitleText = finder.castView(view, R.id.comment_title_text, "field 'commentTitleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_btn_right, "field 'commentBtnRight' and method 'onClick'");
    target.commentBtnRight = finder.castView(view, R.id.comment_btn_right, "field 'commentBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_init_edit, "field 'commentInitEdit' and method 'onClick'");
    target.commentInitEdit = finder.castView(view, R.id.comment_init_edit, "field 'commentInitEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two layouts are only stored, with no listener; onClick shows and hides
    // bottom_speech_layout when switching input modes.
    target.bottom_new_style_layout = finder.castView(finder.findRequiredView(source, R.id.bottom_new_style_layout, "field 'bottom_new_style_layout'"), R.id.bottom_new_style_layout, "field 'bottom_new_style_layout'");
    target.bottom_speech_layout = finder.castView(finder.findRequiredView(source, R.id.bottom_speech_layout, "field 'bottom_speech_layout'"), R.id.bottom_speech_layout, "field 'bottom_speech_layout'");
    view = finder.findRequiredView(source, R.id.btn_speech, "field 'btn_speech' and method 'onClick'");
    target.btn_speech = finder.castView(view, R.id.btn_speech, "field 'btn_speech'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_key, "field 'btn_key' and method 'onClick'");
    target.btn_key = finder.castView(view, R.id.btn_key, "field 'btn_key'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.right_bottom_submit, "field 'right_bottom_submit' and method 'onClick'");
    target.right_bottom_submit = finder.castView(view, R.id.right_bottom_submit, "field 'right_bottom_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_speech, "field 'btn_start_speech' and method 'onClick'");
    target.btn_start_speech = finder.castView(view, R.id.btn_start_speech, "field 'btn_start_speech'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two are stored for startSpeech and stopSpeech, which change the status text and the
    // visibility of speech_bo.
    target.tv_start_speech = finder.castView(finder.findRequiredView(source, R.id.tv_start_speech, "field 'tv_start_speech'"), R.id.tv_start_speech, "field 'tv_start_speech'");
    target.speech_bo = finder.castView(finder.findRequiredView(source, R.id.speech_bo, "field 'speech_bo'"), R.id.speech_bo, "field 'speech_bo'");
  }

  /**
   * Releases the view references held by the holder; the click listeners set in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.bottom_sheet_dialog_layout = null;
    target.commentBtnLeft = null;
    target.commentTitleText = null;
    target.commentBtnRight = null;
    target.commentInitEdit = null;
    target.bottom_new_style_layout = null;
    target.bottom_speech_layout = null;
    target.btn_speech = null;
    target.btn_key = null;
    target.right_bottom_submit = null;
    target.btn_start_speech = null;
    target.tv_start_speech = null;
    target.speech_bo = null;
  }
}
