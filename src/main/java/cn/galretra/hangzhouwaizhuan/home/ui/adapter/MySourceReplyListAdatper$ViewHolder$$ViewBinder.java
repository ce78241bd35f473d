/*
 * Copies the views of an inflated reply-list row into a MySourceReplyListAdatper.ViewHolder's
 * fields, and clears them again. bind looks up each id in the source through the Finder, which
 * throws when a required view is absent, then casts the view to the field's declared type. unbind
 * nulls the same eight fields. The two methods form the ButterKnife.ViewBinder pair that
 * ButterKnife.bind drives when the holder is built.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MySourceReplyListAdatper$ViewHolder$$ViewBinder<T extends MySourceReplyListAdatper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name in each call appears only in the error message raised when a lookup or a
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_tipoffs_plan_tv, "field 'my_tipoffs_plan_tv'");
    target.my_tipoffs_plan_tv = finder.castView(view, R.id.my_tipoffs_plan_tv, "field 'my_tipoffs_plan_tv'");
    view = finder.findRequiredView(source, R.id.my_tipoffs_time, "field 'my_tipoffs_time'");
    target.my_tipoffs_time = finder.castView(view, R.id.my_tipoffs_time, "field 'my_tipoffs_time'");
    view = finder.findRequiredView(source, R.id.my_tipoffs_content, "field 'my_tipoffs_content'");
    target.my_tipoffs_content = finder.castView(view, R.id.my_tipoffs_content, "field 'my_tipoffs_content'");
    view = finder.findRequiredView(source, R.id.my_tipoffs_official_content, "field 'my_tipoffs_official_content'");
    target.my_tipoffs_official_content = finder.castView(view, R.id.my_tipoffs_official_content, "field 'my_tipoffs_official_content'");
    // The holder's video_layout field receives the view carrying the click_layout id, whatever the
    // annotation on the field says.
    view = finder.findRequiredView(source, R.id.click_layout, "field 'video_layout'");
    target.video_layout = finder.castView(view, R.id.click_layout, "field 'video_layout'");
    view = finder.findRequiredView(source, R.id.my_tipoffs_video_img, "field 'my_tipoffs_video_img'");
    target.my_tipoffs_video_img = finder.castView(view, R.id.my_tipoffs_video_img, "field 'my_tipoffs_video_img'");
    view = finder.findRequiredView(source, R.id.imgs_layout, "field 'imgs_layout'");
    target.imgs_layout = finder.castView(view, R.id.imgs_layout, "field 'imgs_layout'");
    view = finder.findRequiredView(source, R.id.my_tipoffs_imgs_gridview, "field 'my_tipoffs_imgs_gridview'");
    target.my_tipoffs_imgs_gridview = finder.castView(view, R.id.my_tipoffs_imgs_gridview, "field 'my_tipoffs_imgs_gridview'");
  }

  /**
   * Mirrors bind field for field, so any binding added there needs a matching null assignment
   * here.
   */
  @Override public void unbind(T target) {
    target.my_tipoffs_plan_tv = null;
    target.my_tipoffs_time = null;
    target.my_tipoffs_content = null;
    target.my_tipoffs_official_content = null;
    target.video_layout = null;
    target.my_tipoffs_video_img = null;
    target.imgs_layout = null;
    target.my_tipoffs_imgs_gridview = null;
  }
}
