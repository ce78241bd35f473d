/*
 * A ButterKnife binder for AlbumSingleShowActivity. bind looks up three required views by id,
 * casts each into its field on the activity and gives each a debouncing click listener that
 * forwards to target.onClick. unbind sets the same three fields back to null, so the activity
 * stops holding the views.
 */
package cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class AlbumSingleShowActivity$$ViewBinder<T extends AlbumSingleShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the inflated layout lacks the id, so the
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.group_photo_go_back, "field 'groupPhotoGoBack' and method 'onClick'");
    target.groupPhotoGoBack = finder.castView(view, R.id.group_photo_go_back, "field 'groupPhotoGoBack'");
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_show, "field 'imageShow' and method 'onClick'");
    target.imageShow = finder.castView(view, R.id.image_show, "field 'imageShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_show_video_flag, "field 'imageShowVideoFlag' and method 'onClick'");
    target.imageShowVideoFlag = finder.castView(view, R.id.image_show_video_flag, "field 'imageShowVideoFlag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.groupPhotoGoBack = null;
    target.imageShow = null;
    target.imageShowVideoFlag = null;
  }
}
