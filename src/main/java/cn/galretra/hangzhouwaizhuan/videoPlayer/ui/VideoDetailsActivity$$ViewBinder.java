/*
 * Binds VideoDetailsActivity's view fields to its inflated layout and wires their clicks. bind
 * looks up each view by resource ID through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target. For the interactive views it also installs a
 * DebouncingOnClickListener that forwards to the single target.onViewClicked, which then branches
 * on the view ID. unbind clears the same fields again, so bind must run before the activity
 * touches any of them, and nothing should read them after unbind.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Generic over T so the binder also serves subclasses of VideoDetailsActivity; it writes the
 * activity's fields directly, so those fields must stay non-private and in this package.
 */
public class VideoDetailsActivity$$ViewBinder<T extends VideoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each listener is attached to it before the
    // next lookup overwrites it, so moving a setOnClickListener call below a later assignment
    // would attach it to the wrong view.
    View view;
    // findRequiredView fails with this description when the ID is not found in source, so every ID
    // bound here must exist in activity_video_details. The text names the field and the click
    // method only for that error message.
    view = finder.findRequiredView(source, R.id.btn_share_wechatmoments, "field 'btnShareWechatmoments' and method 'onViewClicked'");
    // castView converts to the field's declared type, Button here; a layout element of an
    // incompatible type makes binding fail instead of storing a wrong view.
    target.btnShareWechatmoments = finder.castView(view, R.id.btn_share_wechatmoments, "field 'btnShareWechatmoments'");
    // DebouncingOnClickListener drops a click that arrives right after another debounced click.
    // onViewClicked adds its own fast-double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_wechat, "field 'btnShareWechat' and method 'onViewClicked'");
    target.btnShareWechat = finder.castView(view, R.id.btn_share_wechat, "field 'btnShareWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'onViewClicked'");
    target.btnShareQq = finder.castView(view, R.id.btn_share_qq, "field 'btnShareQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_sina, "field 'btnShareSina' and method 'onViewClicked'");
    target.btnShareSina = finder.castView(view, R.id.btn_share_sina, "field 'btnShareSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The comment-count area is clickable; onViewClicked scrolls to the comment section for it.
    view = finder.findRequiredView(source, R.id.img_btn_commont_viewer, "field 'imgBtnCommontViewer' and method 'onViewClicked'");
    target.imgBtnCommontViewer = finder.castView(view, R.id.img_btn_commont_viewer, "field 'imgBtnCommontViewer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_btn_detail_share, "field 'imgBtnDetailShare' and method 'onViewClicked'");
    target.imgBtnDetailShare = finder.castView(view, R.id.img_btn_detail_share, "field 'imgBtnDetailShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The collect and cancel-collect buttons share one layout slot; showCollectBtn in the activity
    // keeps exactly one of them visible.
    view = finder.findRequiredView(source, R.id.img_btn_detail_collect, "field 'imgBtnDetailCollect' and method 'onViewClicked'");
    target.imgBtnDetailCollect = finder.castView(view, R.id.img_btn_detail_collect, "field 'imgBtnDetailCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_btn_detail_collect_cancle, "field 'imgBtnDetailCollectCancle' and method 'onViewClicked'");
    target.imgBtnDetailCollectCancle = finder.castView(view, R.id.img_btn_detail_collect_cancle, "field 'imgBtnDetailCollectCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // collectLayout is bound for reference only and gets no click listener, so taps on it are not
    // routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.collect_layout, "field 'collectLayout'");
    target.collectLayout = finder.castView(view, R.id.collect_layout, "field 'collectLayout'");
    // The publish button routes to onViewClicked, which scrolls to the comments and then opens the
    // comment flow or the login page.
    view = finder.findRequiredView(source, R.id.img_btn_comment_publish, "field 'imgBtnCommentPublish' and method 'onViewClicked'");
    target.imgBtnCommentPublish = finder.castView(view, R.id.img_btn_comment_publish, "field 'imgBtnCommentPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The loading indicator is bound without a listener; setLoading toggles it and recolours it
    // with the theme colour.
    view = finder.findRequiredView(source, R.id.nfProgressBar, "field 'nfProgressBar'");
    target.nfProgressBar = finder.castView(view, R.id.nfProgressBar, "field 'nfProgressBar'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onViewClicked'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
    target.errorIv = finder.castView(view, R.id.error_iv, "field 'errorIv'");
    // From here the text, list and divider views are filled from the details response in
    // setVideoDetailsData; none of them receives clicks.
    view = finder.findRequiredView(source, R.id.details_content, "field 'details_content'");
    target.details_content = finder.castView(view, R.id.details_content, "field 'details_content'");
    view = finder.findRequiredView(source, R.id.video_item_flag, "field 'video_item_flag'");
    target.video_item_flag = finder.castView(view, R.id.video_item_flag, "field 'video_item_flag'");
    view = finder.findRequiredView(source, R.id.videoplayer_title, "field 'videoplayer_title'");
    target.videoplayer_title = finder.castView(view, R.id.videoplayer_title, "field 'videoplayer_title'");
    view = finder.findRequiredView(source, R.id.see_count, "field 'see_count'");
    target.see_count = finder.castView(view, R.id.see_count, "field 'see_count'");
    view = finder.findRequiredView(source, R.id.videoplayer_eye, "field 'videoplayer_eye'");
    target.videoplayer_eye = finder.castView(view, R.id.videoplayer_eye, "field 'videoplayer_eye'");
    // splite_line is declared as a plain View, so it is stored directly without castView; the same
    // holds for the other divider fields and vCommentContent.
    view = finder.findRequiredView(source, R.id.splite_line, "field 'splite_line'");
    target.splite_line = view;
    view = finder.findRequiredView(source, R.id.video_create_time, "field 'video_create_time'");
    target.video_create_time = finder.castView(view, R.id.video_create_time, "field 'video_create_time'");
    view = finder.findRequiredView(source, R.id.tv_detailed_comment_num, "field 'tv_detailed_comment_num'");
    target.tv_detailed_comment_num = finder.castView(view, R.id.tv_detailed_comment_num, "field 'tv_detailed_comment_num'");
    // listview_related is a NonScrollListView; setRelatedAdapter gives it its adapter and
    // item-click handling later.
    view = finder.findRequiredView(source, R.id.listview_related, "field 'listview_related'");
    target.listview_related = finder.castView(view, R.id.listview_related, "field 'listview_related'");
    // splite_line_big2 serves as the scroll anchor: its on-screen position is what scrollViewToPos
    // scrolls the page to.
    view = finder.findRequiredView(source, R.id.splite_line_big2, "field 'splite_line_big2'");
    target.splite_line_big2 = view;
    view = finder.findRequiredView(source, R.id.splite_line_big, "field 'splite_line_big'");
    target.splite_line_big = view;
    view = finder.findRequiredView(source, R.id.related_tv_nodata, "field 'related_tv_nodata'");
    target.related_tv_nodata = finder.castView(view, R.id.related_tv_nodata, "field 'related_tv_nodata'");
    view = finder.findRequiredView(source, R.id.related_tv, "field 'related_tv'");
    target.related_tv = finder.castView(view, R.id.related_tv, "field 'related_tv'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.like_count, "field 'like_count' and method 'onViewClicked'");
    target.like_count = finder.castView(view, R.id.like_count, "field 'like_count'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The like icon and the cancel-like icon are both clickable; showPriseBtn keeps only one
    // visible depending on the stored like state.
    view = finder.findRequiredView(source, R.id.img_great_nor, "field 'img_great_nor' and method 'onViewClicked'");
    target.img_great_nor = finder.castView(view, R.id.img_great_nor, "field 'img_great_nor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cancel_great, "field 'img_cancel_great' and method 'onViewClicked'");
    target.img_cancel_great = finder.castView(view, R.id.img_cancel_great, "field 'img_cancel_great'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
    target.iv_no_data = finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
    view = finder.findRequiredView(source, R.id.comment_fragment_container, "field 'comment_fragment_container'");
    target.comment_fragment_container = finder.castView(view, R.id.comment_fragment_container, "field 'comment_fragment_container'");
    // vCommentContent is resized to the status bar height and painted black in the activity's
    // setContentView.
    view = finder.findRequiredView(source, R.id.v_comment_content, "field 'vCommentContent'");
    target.vCommentContent = view;
    view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tv_news_item_title'");
    target.tv_news_item_title = finder.castView(view, R.id.tv_news_item_title, "field 'tv_news_item_title'");
    view = finder.findRequiredView(source, R.id.img_news_item_image, "field 'img_news_item_image'");
    target.img_news_item_image = finder.castView(view, R.id.img_news_item_image, "field 'img_news_item_image'");
    // The ad container is clickable; onViewClicked opens the detail page for the ad shown at that
    // moment.
    view = finder.findRequiredView(source, R.id.news_list_ad_par_lay, "field 'news_list_ad_par_lay' and method 'onViewClicked'");
    target.news_list_ad_par_lay = finder.castView(view, R.id.news_list_ad_par_lay, "field 'news_list_ad_par_lay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // bottom_progress_bar gets no listener here; the player callbacks in the activity set its
    // maximum and progress.
    view = finder.findRequiredView(source, R.id.bottom_progress_bar, "field 'bottom_progress_bar'");
    target.bottom_progress_bar = finder.castView(view, R.id.bottom_progress_bar, "field 'bottom_progress_bar'");
    view = finder.findRequiredView(source, R.id.splite_line_big1, "field 'splite_line_big1'");
    target.splite_line_big1 = view;
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    target.nodata_layout = finder.castView(view, R.id.nodata_layout, "field 'nodata_layout'");
    view = finder.findRequiredView(source, R.id.view_error_tv, "field 'view_error_tv'");
    target.view_error_tv = finder.castView(view, R.id.view_error_tv, "field 'view_error_tv'");
    view = finder.findRequiredView(source, R.id.videoplayer_editor, "field 'videoplayer_editor'");
    target.videoplayer_editor = finder.castView(view, R.id.videoplayer_editor, "field 'videoplayer_editor'");
    view = finder.findRequiredView(source, R.id.ratio_framelayout, "field 'ratio_framelayout'");
    target.ratio_framelayout = finder.castView(view, R.id.ratio_framelayout, "field 'ratio_framelayout'");
    view = finder.findRequiredView(source, R.id.player_layout, "field 'player_layout'");
    target.player_layout = finder.castView(view, R.id.player_layout, "field 'player_layout'");
    view = finder.findRequiredView(source, R.id.video_top_layout, "field 'video_top_layout'");
    target.video_top_layout = finder.castView(view, R.id.video_top_layout, "field 'video_top_layout'");
    view = finder.findRequiredView(source, R.id.video_top_bg, "field 'video_top_bg'");
    target.video_top_bg = finder.castView(view, R.id.video_top_bg, "field 'video_top_bg'");
    // The replay button sits on the cover overlay; onViewClicked restarts playback and hides the
    // overlay.
    view = finder.findRequiredView(source, R.id.controller_stop_play2, "field 'controller_stop_play2' and method 'onViewClicked'");
    target.controller_stop_play2 = finder.castView(view, R.id.controller_stop_play2, "field 'controller_stop_play2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back area finishes the activity through onViewClicked.
    view = finder.findRequiredView(source, R.id.lldetail_back, "field 'lldetail_back' and method 'onViewClicked'");
    target.lldetail_back = finder.castView(view, R.id.lldetail_back, "field 'lldetail_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears every field bind assigned, in the same order; the click listeners stay attached to the
   * views themselves, and any field used after this call reads null.
   */
  @Override
  public void unbind(T target) {
    target.btnShareWechatmoments = null;
    target.btnShareWechat = null;
    target.btnShareQq = null;
    target.btnShareSina = null;
    target.imgBtnCommontViewer = null;
    target.imgBtnDetailShare = null;
    target.imgBtnDetailCollect = null;
    target.imgBtnDetailCollectCancle = null;
    target.collectLayout = null;
    target.imgBtnCommentPublish = null;
    target.nfProgressBar = null;
    target.bottom_layout = null;
    target.layoutError = null;
    target.errorIv = null;
    target.details_content = null;
    target.video_item_flag = null;
    target.videoplayer_title = null;
    target.see_count = null;
    target.videoplayer_eye = null;
    target.splite_line = null;
    target.video_create_time = null;
    target.tv_detailed_comment_num = null;
    target.listview_related = null;
    target.splite_line_big2 = null;
    target.splite_line_big = null;
    target.related_tv_nodata = null;
    target.related_tv = null;
    target.scrollview = null;
    target.like_count = null;
    target.img_great_nor = null;
    target.img_cancel_great = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.comment_fragment_container = null;
    target.vCommentContent = null;
    target.tv_news_item_title = null;
    target.img_news_item_image = null;
    target.news_list_ad_par_lay = null;
    target.bottom_progress_bar = null;
    target.splite_line_big1 = null;
    target.nodata_layout = null;
    target.view_error_tv = null;
    target.videoplayer_editor = null;
    target.ratio_framelayout = null;
    target.player_layout = null;
    target.video_top_layout = null;
    target.video_top_bg = null;
    target.controller_stop_play2 = null;
    target.lldetail_back = null;
  }
}
