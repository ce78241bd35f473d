/*
 * Binds HomePoliticalDetailActivity's layout views to its fields and routes three of them to its
 * onClick. bind looks up each id in source through the finder and casts the view to the field's
 * declared type. It stores each view on the target, and for the back image and the two tab labels
 * it also installs a click listener. unbind clears the same sixteen fields, so it belongs after
 * bind, and the target's view fields are null from then on.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.JustifyTextView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.tencent.smtt.sdk.WebView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HomePoliticalDetailActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error quoting the description string when source lacks the
   * id, so the layout must contain all sixteen ids. castView then casts the found view to the
   * field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_political_view, "field 'llPoliticalView'");
    target.llPoliticalView = finder.castView(view, R.id.ll_political_view, "field 'llPoliticalView'");
    view = finder.findRequiredView(source, R.id.img_home_political_item_head, "field 'imgHomePoliticalItemHead'");
    target.imgHomePoliticalItemHead = finder.castView(view, R.id.img_home_political_item_head, "field 'imgHomePoliticalItemHead'");
    view = finder.findRequiredView(source, R.id.tv_political_detail_name, "field 'tvPoliticalDetailName'");
    target.tvPoliticalDetailName = finder.castView(view, R.id.tv_political_detail_name, "field 'tvPoliticalDetailName'");
    view = finder.findRequiredView(source, R.id.tv_political_detail_des_top, "field 'tvPoliticalDetailDesTop'");
    target.tvPoliticalDetailDesTop = finder.castView(view, R.id.tv_political_detail_des_top, "field 'tvPoliticalDetailDesTop'");
    view = finder.findRequiredView(source, R.id.tv_political_detail_jop, "field 'tvPoliticalDetailJop'");
    target.tvPoliticalDetailJop = finder.castView(view, R.id.tv_political_detail_jop, "field 'tvPoliticalDetailJop'");
    // The description mentions the onClick method as well, so an error for a missing view names
    // both the field and the click binding that depends on it.
    view = finder.findRequiredView(source, R.id.tv_show_political_about_newslit, "field 'tvShowPoliticalAboutNewslit' and method 'onClick'");
    target.tvShowPoliticalAboutNewslit = finder.castView(view, R.id.tv_show_political_about_newslit, "field 'tvShowPoliticalAboutNewslit'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap on back or a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        // Forwards the clicked view itself; the activity's onClick tells the three sources apart
        // by view id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_political_detail_des, "field 'tvShowPoliticalDetailDes' and method 'onClick'");
    target.tvShowPoliticalDetailDes = finder.castView(view, R.id.tv_show_political_detail_des, "field 'tvShowPoliticalDetailDes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_home_political_detail_newlist, "field 'lvHomePoliticalDetailNewlist'");
    target.lvHomePoliticalDetailNewlist = finder.castView(view, R.id.lv_home_political_detail_newlist, "field 'lvHomePoliticalDetailNewlist'");
    view = finder.findRequiredView(source, R.id.webview_political_detail_des_bottom, "field 'webviewPoliticalDetailDesBottom'");
    target.webviewPoliticalDetailDesBottom = finder.castView(view, R.id.webview_political_detail_des_bottom, "field 'webviewPoliticalDetailDesBottom'");
    view = finder.findRequiredView(source, R.id.img_special_back, "field 'imgSpecialBack' and method 'onClick'");
    target.imgSpecialBack = finder.castView(view, R.id.img_special_back, "field 'imgSpecialBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_special_share, "field 'imgSpecialShare'");
    target.imgSpecialShare = finder.castView(view, R.id.img_special_share, "field 'imgSpecialShare'");
    view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    view = finder.findRequiredView(source, R.id.v_political_content, "field 'vPoliticalContent'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.vPoliticalContent = view;
    view = finder.findRequiredView(source, R.id.video_layout, "field 'video_layout'");
    target.video_layout = finder.castView(view, R.id.video_layout, "field 'video_layout'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
    target.frame_layout = finder.castView(view, R.id.frame_layout, "field 'frame_layout'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relative_layout'");
    target.relative_layout = finder.castView(view, R.id.relative_layout, "field 'relative_layout'");
  }

  /**
   * Nulls exactly the sixteen fields set in bind so the target stops referencing the layout's
   * views; the click listeners installed in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llPoliticalView = null;
    target.imgHomePoliticalItemHead = null;
    target.tvPoliticalDetailName = null;
    target.tvPoliticalDetailDesTop = null;
    target.tvPoliticalDetailJop = null;
    target.tvShowPoliticalAboutNewslit = null;
    target.tvShowPoliticalDetailDes = null;
    target.lvHomePoliticalDetailNewlist = null;
    target.webviewPoliticalDetailDesBottom = null;
    target.imgSpecialBack = null;
    target.imgSpecialShare = null;
    target.contentInitProgressbar = null;
    target.vPoliticalContent = null;
    target.video_layout = null;
    target.frame_layout = null;
    target.relative_layout = null;
  }
}
