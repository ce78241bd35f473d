/*
 * Connects the views of ImageViewActivity's layout to its fields and sends clicks on ten of them
 * to the activity's single onClick. bind looks up each view by resource id in the given source and
 * casts it to the field's type. For click targets it also attaches a debouncing listener that
 * passes the clicked view on, and onClick then dispatches on that view's id. unbind clears the
 * same fields. Every lookup is required, so bind must be given the inflated layout that holds all
 * these ids.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Generic in T so the same binder also serves subclasses of ImageViewActivity. It touches only
 * package-visible fields and the public onClick of the target, which is why it lives in the
 * activity's package.
 */
public class ImageViewActivity$$ViewBinder<T extends ImageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the listener goes on
    // the same instance that was stored.
    View view;
    // A required lookup fails when the id is missing from the source, and the quoted text names
    // the field and method in that failure's message. layoutError is declared as a plain View, so
    // it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'layoutError' and method 'onClick'");
    target.layoutError = view;
    // The debouncing listener forwards to the activity's onClick, which runs its own
    // fast-double-click check as well, so a tap passes two filters before anything happens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // castView converts the found view to the type of the assigned field. The id and description
    // are passed again so that a failed cast is reported against the right field.
    target.errorIv = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'errorIv'"), R.id.iv_empty, "field 'errorIv'");
    target.imageViewpager = finder.castView(finder.findRequiredView(source, R.id.image_viewpager, "field 'imageViewpager'"), R.id.image_viewpager, "field 'imageViewpager'");
    target.contentInitProgressbar = finder.castView(finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'"), R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    target.tvPageHeaderSingle = finder.castView(finder.findRequiredView(source, R.id.tv_page_header_single, "field 'tvPageHeaderSingle'"), R.id.tv_page_header_single, "field 'tvPageHeaderSingle'");
    target.tvPageHeaderSum = finder.castView(finder.findRequiredView(source, R.id.tv_page_header_sum, "field 'tvPageHeaderSum'"), R.id.tv_page_header_sum, "field 'tvPageHeaderSum'");
    // Click targets follow one pattern: find the view once, store the cast view, then attach the
    // listener through the uncast reference, which is the same object.
    view = finder.findRequiredView(source, R.id.img_btn_detail_photo_download_news, "field 'imgBtnDetailPhotoDownload' and method 'onClick'");
    target.imgBtnDetailPhotoDownload = finder.castView(view, R.id.img_btn_detail_photo_download_news, "field 'imgBtnDetailPhotoDownload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    target.tvPageHeade = finder.castView(finder.findRequiredView(source, R.id.tv_page_header, "field 'tvPageHeade'"), R.id.tv_page_header, "field 'tvPageHeade'");
    target.tvImgDetailTitleAd = finder.castView(finder.findRequiredView(source, R.id.tv_img_detail_title_ad, "field 'tvImgDetailTitleAd'"), R.id.tv_img_detail_title_ad, "field 'tvImgDetailTitleAd'");
    target.tvImgDetailTitle = finder.castView(finder.findRequiredView(source, R.id.tv_img_detail_title, "field 'tvImgDetailTitle'"), R.id.tv_img_detail_title, "field 'tvImgDetailTitle'");
    target.tvImgDetailContent = finder.castView(finder.findRequiredView(source, R.id.tv_img_detail_content, "field 'tvImgDetailContent'"), R.id.tv_img_detail_content, "field 'tvImgDetailContent'");
    target.textImageScrollview = finder.castView(finder.findRequiredView(source, R.id.text_image_scrollview, "field 'textImageScrollview'"), R.id.text_image_scrollview, "field 'textImageScrollview'");
    target.llDetailBottom = finder.castView(finder.findRequiredView(source, R.id.ll_detail_bottom, "field 'llDetailBottom'"), R.id.ll_detail_bottom, "field 'llDetailBottom'");
    target.layoutDetailDownloadImage = finder.castView(finder.findRequiredView(source, R.id.layout_detail_download_image, "field 'layoutDetailDownloadImage'"), R.id.layout_detail_download_image, "field 'layoutDetailDownloadImage'");
    target.contentBotom = finder.castView(finder.findRequiredView(source, R.id.content_botom, "field 'contentBotom'"), R.id.content_botom, "field 'contentBotom'");
    view = finder.findRequiredView(source, R.id.lldetail_back, "field 'llDetailBack' and method 'onClick'");
    target.llDetailBack = finder.castView(view, R.id.lldetail_back, "field 'llDetailBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_btn_comment_publish, "field 'imgBtnCommentPublish' and method 'onClick'");
    target.imgBtnCommentPublish = finder.castView(view, R.id.img_btn_comment_publish, "field 'imgBtnCommentPublish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_btn_commont_viewer, "field 'imgBtnCommontViewer' and method 'onClick'");
    target.imgBtnCommontViewer = finder.castView(view, R.id.img_btn_commont_viewer, "field 'imgBtnCommontViewer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // Praise and cancel-praise are bound separately but reach the same handler. The activity shows
    // only one of each such pair at a time, and the collect pair below works the same way.
    view = finder.findRequiredView(source, R.id.img_detail_praise, "field 'imgDetailPraise' and method 'onClick'");
    target.imgDetailPraise = finder.castView(view, R.id.img_detail_praise, "field 'imgDetailPraise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_detail_praise_cancle, "field 'imgDetailPraiseCancle' and method 'onClick'");
    target.imgDetailPraiseCancle = finder.castView(view, R.id.img_detail_praise_cancle, "field 'imgDetailPraiseCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    target.tvDetailPraiseNum = finder.castView(finder.findRequiredView(source, R.id.tv_detail_praise_num, "field 'tvDetailPraiseNum'"), R.id.tv_detail_praise_num, "field 'tvDetailPraiseNum'");
    view = finder.findRequiredView(source, R.id.img_btn_detail_share, "field 'imgBtnDetailShare' and method 'onClick'");
    target.imgBtnDetailShare = finder.castView(view, R.id.img_btn_detail_share, "field 'imgBtnDetailShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_btn_detail_collect, "field 'imgBtnDetailCollect' and method 'onClick'");
    target.imgBtnDetailCollect = finder.castView(view, R.id.img_btn_detail_collect, "field 'imgBtnDetailCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_btn_detail_collect_cancle, "field 'imgBtnDetailCollectCancle' and method 'onClick'");
    target.imgBtnDetailCollectCancle = finder.castView(view, R.id.img_btn_detail_collect_cancle, "field 'imgBtnDetailCollectCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // This is the last lookup, so a layout missing any earlier id fails before this field is set.
    target.commentNumTV = finder.castView(finder.findRequiredView(source, R.id.tv_detail_comment_num, "field 'commentNumTV'"), R.id.tv_detail_comment_num, "field 'commentNumTV'");
  }

  /**
   * Clears each of the 25 fields set in bind so the activity stops referring to its views. The
   * click listeners are not removed; they stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.layoutError = null;
    target.errorIv = null;
    target.imageViewpager = null;
    target.contentInitProgressbar = null;
    target.tvPageHeaderSingle = null;
    target.tvPageHeaderSum = null;
    target.imgBtnDetailPhotoDownload = null;
    target.tvPageHeade = null;
    target.tvImgDetailTitleAd = null;
    target.tvImgDetailTitle = null;
    target.tvImgDetailContent = null;
    target.textImageScrollview = null;
    target.llDetailBottom = null;
    target.layoutDetailDownloadImage = null;
    target.contentBotom = null;
    target.llDetailBack = null;
    target.imgBtnCommentPublish = null;
    target.imgBtnCommontViewer = null;
    target.imgDetailPraise = null;
    target.imgDetailPraiseCancle = null;
    target.tvDetailPraiseNum = null;
    target.imgBtnDetailShare = null;
    target.imgBtnDetailCollect = null;
    target.imgBtnDetailCollectCancle = null;
    target.commentNumTV = null;
  }
}
