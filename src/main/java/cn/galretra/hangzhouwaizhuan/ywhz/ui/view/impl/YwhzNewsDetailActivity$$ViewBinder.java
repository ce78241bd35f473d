/*
 * Binds the news detail screen's views by resource id onto the activity's package-visible fields
 * and sends clicks on four of them to the activity's single onClick(View). bind looks up each
 * required view in source and casts it to the field's type. unbind later clears every field bind
 * set, so the activity holds no view references afterwards.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.wang.avi.AVLoadingIndicatorView;

public class YwhzNewsDetailActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_web_view, "field 'flWebView'");
    target.flWebView = finder.castView(view, R.id.fl_web_view, "field 'flWebView'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    // The debouncing listener drops clicks that arrive in quick succession, then hands the view to
    // the activity, which tells the clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.img_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole error layout is clickable; the activity treats a tap on it as a request to load
    // the article again.
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.errorIv, "field 'errorIv'");
    target.errorIv = finder.castView(view, R.id.errorIv, "field 'errorIv'");
    view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    view = finder.findRequiredView(source, R.id.fl_image, "field 'flImage'");
    target.flImage = finder.castView(view, R.id.fl_image, "field 'flImage'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPaper'");
    target.mPaper = finder.castView(view, R.id.pager, "field 'mPaper'");
    view = finder.findRequiredView(source, R.id.centerIv, "field 'centerIv'");
    target.centerIv = finder.castView(view, R.id.centerIv, "field 'centerIv'");
    view = finder.findRequiredView(source, R.id.photoOrderTv, "field 'photoOrderTv'");
    target.photoOrderTv = finder.castView(view, R.id.photoOrderTv, "field 'photoOrderTv'");
    // saveTv is the last of the four views wired to onClick; in the activity its click saves the
    // image on the current gallery page.
    view = finder.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'onClick'");
    target.saveTv = finder.castView(view, R.id.saveTv, "field 'saveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
  }

  @Override
  public void unbind(T target) {
    target.flWebView = null;
    target.imgShare = null;
    target.ivBack = null;
    target.layoutError = null;
    target.errorIv = null;
    target.contentInitProgressbar = null;
    target.flImage = null;
    target.mPaper = null;
    target.centerIv = null;
    target.photoOrderTv = null;
    target.saveTv = null;
    target.tvDes = null;
  }
}
