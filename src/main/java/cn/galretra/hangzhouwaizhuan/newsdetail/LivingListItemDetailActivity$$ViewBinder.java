/*
 * Wires an activity's layout views into its fields and sends clicks from fourteen of those views
 * to one handler on the activity. bind runs first. It looks up each view by resource ID through
 * the supplied finder, casts it to the field's type and stores it on the target. Views that take
 * clicks also get a debouncing listener that forwards to target.onClick. unbind later clears the
 * same fields, and every lookup is required, so the layout given to bind must contain all of these
 * IDs.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * The type bound lets one binder fill the fields of LivingListItemDetailActivity or of any
 * subclass of it. The binder assigns the target's fields directly, so they must be reachable from
 * this package.
 */
public class LivingListItemDetailActivity$$ViewBinder<T extends LivingListItemDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The steps run strictly from top to bottom. If a lookup or cast throws partway through,
     * fields already assigned keep their views and every later field is left untouched, so a
     * failed bind is neither complete nor absent. The finder decides how source is searched, for
     * example as an activity or a view, and it also performs the casts.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws instead of returning null when the ID is absent, and the
        // description string is what appears in that error, so it names the field being filled.
        // castView then converts the View to the field's declared type and fails with the same
        // description if the view is of another class.
        target.rlLiveTopInfo = finder.castView(finder.findRequiredView(source, R.id.rl_live_top_info, "field 'rlLiveTopInfo'"), R.id.rl_live_top_info, "field 'rlLiveTopInfo'");
        target.tvLiveTopInfoStatus = finder.castView(finder.findRequiredView(source, R.id.tv_live_top_info_status, "field 'tvLiveTopInfoStatus'"), R.id.tv_live_top_info_status, "field 'tvLiveTopInfoStatus'");
        // This view serves both a field and a click handler, so it is looked up once into a local
        // and reused. The description names both, so a missing ID reports every binding that
        // depends on it.
        View view = finder.findRequiredView(source, R.id.see_list_item_detail_btn_living, "field 'seeListItemDetailBtnLiving' and method 'onClick'");
        // The cast can fail after the lookup has succeeded, and in that case no listener is
        // attached to this view.
        target.seeListItemDetailBtnLiving = finder.castView(view, R.id.see_list_item_detail_btn_living, "field 'seeListItemDetailBtnLiving'");
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one. That switch is shared by all such listeners,
        // so if two of these fourteen views are tapped in the same frame, onClick is called only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is captured as a final parameter, so this listener holds a reference to
                // the activity for as long as the view keeps the listener, including after unbind.
                target.onClick(clickedView);
            }
        });
        // This follows the same pattern as the view above: one lookup, one cast into the field and
        // one listener. Each of the fourteen clickable views uses its own local, view through
        // view14, so each listener is attached to the view that was just looked up.
        View view2 = finder.findRequiredView(source, R.id.see_list_item_detail_btn_discussing, "field 'seeListItemDetailBtnDiscussing' and method 'onClick'");
        target.seeListItemDetailBtnDiscussing = finder.castView(view2, R.id.see_list_item_detail_btn_discussing, "field 'seeListItemDetailBtnDiscussing'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener calls the same target.onClick and passes the clicked view, so
                // that method must tell the sources apart from its argument alone. A new clickable
                // view added here must also be handled there.
                target.onClick(clickedView);
            }
        });
        target.tvLiveTopAppName = finder.castView(finder.findRequiredView(source, R.id.tv_live_top_app_name, "field 'tvLiveTopAppName'"), R.id.tv_live_top_app_name, "field 'tvLiveTopAppName'");
        target.ivLiveTopIcon = finder.castView(finder.findRequiredView(source, R.id.img_live_top_icon, "field 'ivLiveTopIcon'"), R.id.img_live_top_icon, "field 'ivLiveTopIcon'");
        // The click source here is the view with ID ll_live_order. tvLiveOrder, bound next, gets
        // no listener of its own.
        View view3 = finder.findRequiredView(source, R.id.ll_live_order, "field 'llLiveOrder' and method 'onClick'");
        target.llLiveOrder = finder.castView(view3, R.id.ll_live_order, "field 'llLiveOrder'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvLiveOrder = finder.castView(finder.findRequiredView(source, R.id.tv_live_order, "field 'tvLiveOrder'"), R.id.tv_live_order, "field 'tvLiveOrder'");
        View view4 = finder.findRequiredView(source, R.id.see_list_item_detail_tv_pay, "field 'seeListItemDetailTvPay' and method 'onClick'");
        target.seeListItemDetailTvPay = finder.castView(view4, R.id.see_list_item_detail_tv_pay, "field 'seeListItemDetailTvPay'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view5 = finder.findRequiredView(source, R.id.see_list_item_detail_lay_user, "field 'seeListItemDetailLayUser' and method 'onClick'");
        target.seeListItemDetailLayUser = finder.castView(view5, R.id.see_list_item_detail_lay_user, "field 'seeListItemDetailLayUser'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Only seeListItemDetailLayUser above is wired for clicks; seeListItemDetailIvUser is
        // stored without a listener.
        target.seeListItemDetailIvUser = finder.castView(finder.findRequiredView(source, R.id.see_list_item_detail_iv_user, "field 'seeListItemDetailIvUser'"), R.id.see_list_item_detail_iv_user, "field 'seeListItemDetailIvUser'");
        target.seeListItemDetailFragmentContent = finder.castView(finder.findRequiredView(source, R.id.see_list_item_detail_fragment_content, "field 'seeListItemDetailFragmentContent'"), R.id.see_list_item_detail_fragment_content, "field 'seeListItemDetailFragmentContent'");
        target.viewpagerDetailFragmentContent = finder.castView(finder.findRequiredView(source, R.id.viewpager_detail_fragment_content, "field 'viewpagerDetailFragmentContent'"), R.id.viewpager_detail_fragment_content, "field 'viewpagerDetailFragmentContent'");
        // seeListItemDetailBack here and iv_back further down are separate click sources. Both
        // reach the same onClick, which receives whichever of them was tapped as clickedView.
        View view6 = finder.findRequiredView(source, R.id.see_list_item_detail_back, "field 'seeListItemDetailBack' and method 'onClick'");
        target.seeListItemDetailBack = finder.castView(view6, R.id.see_list_item_detail_back, "field 'seeListItemDetailBack'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view7 = finder.findRequiredView(source, R.id.see_list_item_detail_comment, "field 'seeListItemDetailComment' and method 'onClick'");
        target.seeListItemDetailComment = finder.castView(view7, R.id.see_list_item_detail_comment, "field 'seeListItemDetailComment'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view8 = finder.findRequiredView(source, R.id.see_list_item_detail_share, "field 'seeListItemDetailShare' and method 'onClick'");
        target.seeListItemDetailShare = finder.castView(view8, R.id.see_list_item_detail_share, "field 'seeListItemDetailShare'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This field is named exactly like its ID, img_live_desc_show, while most earlier fields
        // use camel case. The description text always repeats the field name, not the ID.
        View view9 = finder.findRequiredView(source, R.id.img_live_desc_show, "field 'img_live_desc_show' and method 'onClick'");
        target.img_live_desc_show = finder.castView(view9, R.id.img_live_desc_show, "field 'img_live_desc_show'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view10 = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view10, R.id.iv_back, "field 'iv_back'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_live_title = finder.castView(finder.findRequiredView(source, R.id.tv_live_title, "field 'tv_live_title'"), R.id.tv_live_title, "field 'tv_live_title'");
        // fl_live_play is the click source, while iv_live_play, bound next, is only stored.
        // fl_full_screen and iv_full_screen below are split the same way.
        View view11 = finder.findRequiredView(source, R.id.fl_live_play, "field 'fl_live_play' and method 'onClick'");
        target.fl_live_play = finder.castView(view11, R.id.fl_live_play, "field 'fl_live_play'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.iv_live_play = finder.castView(finder.findRequiredView(source, R.id.iv_live_play, "field 'iv_live_play'"), R.id.iv_live_play, "field 'iv_live_play'");
        View view12 = finder.findRequiredView(source, R.id.fl_full_screen, "field 'fl_full_screen' and method 'onClick'");
        target.fl_full_screen = finder.castView(view12, R.id.fl_full_screen, "field 'fl_full_screen'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.iv_full_screen = finder.castView(finder.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen'"), R.id.iv_full_screen, "field 'iv_full_screen'");
        // A long run of plain fields with no listeners starts here. Their only effect is
        // assignment, so their order matters only for which of them stay unassigned if an earlier
        // lookup throws.
        target.mediacontroller_progress = finder.castView(finder.findRequiredView(source, R.id.mediacontroller_progress, "field 'mediacontroller_progress'"), R.id.mediacontroller_progress, "field 'mediacontroller_progress'");
        target.rf_top_living = finder.castView(finder.findRequiredView(source, R.id.rf_top_living, "field 'rf_top_living'"), R.id.rf_top_living, "field 'rf_top_living'");
        target.seeListItemDetailHeader = finder.castView(finder.findRequiredView(source, R.id.see_list_item_detail_header, "field 'seeListItemDetailHeader'"), R.id.see_list_item_detail_header, "field 'seeListItemDetailHeader'");
        // castView takes its result type from the field being assigned. The field's declared class
        // must therefore be the class of the view with this ID or one of its superclasses;
        // otherwise bind throws here.
        target.plVideoTextureView = finder.castView(finder.findRequiredView(source, R.id.plVideoTextureView, "field 'plVideoTextureView'"), R.id.plVideoTextureView, "field 'plVideoTextureView'");
        target.media_controller = finder.castView(finder.findRequiredView(source, R.id.media_controller, "field 'media_controller'"), R.id.media_controller, "field 'media_controller'");
        target.layout_live_title = finder.castView(finder.findRequiredView(source, R.id.layout_live_title, "field 'layout_live_title'"), R.id.layout_live_title, "field 'layout_live_title'");
        target.layout_live_time = finder.castView(finder.findRequiredView(source, R.id.layout_live_time, "field 'layout_live_time'"), R.id.layout_live_time, "field 'layout_live_time'");
        target.tv_live_startTime = finder.castView(finder.findRequiredView(source, R.id.tv_live_startTime, "field 'tv_live_startTime'"), R.id.tv_live_startTime, "field 'tv_live_startTime'");
        target.tv_live_totalTime = finder.castView(finder.findRequiredView(source, R.id.tv_live_totalTime, "field 'tv_live_totalTime'"), R.id.tv_live_totalTime, "field 'tv_live_totalTime'");
        target.tv_live_joinnum = finder.castView(finder.findRequiredView(source, R.id.tv_live_joinnum, "field 'tv_live_joinnum'"), R.id.tv_live_joinnum, "field 'tv_live_joinnum'");
        target.layout_des = finder.castView(finder.findRequiredView(source, R.id.layout_des, "field 'layout_des'"), R.id.layout_des, "field 'layout_des'");
        // layoutLiveRefresh is clickable. tvRefreshAlert, btnRefreshStart and imgRefreshBg further
        // down are stored with no listener attached by this binder.
        View view13 = finder.findRequiredView(source, R.id.layout_live_refresh, "field 'layoutLiveRefresh' and method 'onClick'");
        target.layoutLiveRefresh = finder.castView(view13, R.id.layout_live_refresh, "field 'layoutLiveRefresh'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_start_time = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
        target.tv_join_count = finder.castView(finder.findRequiredView(source, R.id.tv_join_count, "field 'tv_join_count'"), R.id.tv_join_count, "field 'tv_join_count'");
        target.btn_startAlert = finder.castView(finder.findRequiredView(source, R.id.btn_startAlert, "field 'btn_startAlert'"), R.id.btn_startAlert, "field 'btn_startAlert'");
        target.layout_live_notstart = finder.castView(finder.findRequiredView(source, R.id.layout_live_notstart, "field 'layout_live_notstart'"), R.id.layout_live_notstart, "field 'layout_live_notstart'");
        target.layout_live_video = finder.castView(finder.findRequiredView(source, R.id.layout_live_video, "field 'layout_live_video'"), R.id.layout_live_video, "field 'layout_live_video'");
        target.tvRefreshAlert = finder.castView(finder.findRequiredView(source, R.id.tv_refresh_alert, "field 'tvRefreshAlert'"), R.id.tv_refresh_alert, "field 'tvRefreshAlert'");
        target.btnRefreshStart = finder.castView(finder.findRequiredView(source, R.id.btn_refresh_start, "field 'btnRefreshStart'"), R.id.btn_refresh_start, "field 'btnRefreshStart'");
        target.imgRefreshBg = finder.castView(finder.findRequiredView(source, R.id.img_refresh_bg, "field 'imgRefreshBg'"), R.id.img_refresh_bg, "field 'imgRefreshBg'");
        // layoutError is the fourteenth and last click source; errorIv, looked up next, gets no
        // listener here.
        View view14 = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
        target.layoutError = finder.castView(view14, R.id.layout_error, "field 'layoutError'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.errorIv = finder.castView(finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'"), R.id.error_iv, "field 'errorIv'");
        target.layoutLivingContent = finder.castView(finder.findRequiredView(source, R.id.layout_living_content, "field 'layoutLivingContent'"), R.id.layout_living_content, "field 'layoutLivingContent'");
        // There is no castView here, so the field receives the plain View returned by the lookup.
        // Its declared type must therefore be View or a supertype of it, or this assignment would
        // not compile.
        target.vLivingContent = finder.findRequiredView(source, R.id.v_living_content, "field 'vLivingContent'");
        // The ID differs from the field name, so an error reports ivLiveHeader while the layout
        // uses see_list_item_detail__living_fragment__header_bg. ivLiveHeader0 and ivHeaderTop0
        // below pair with IDs ending in 0 in the same way.
        target.ivLiveHeader = finder.castView(finder.findRequiredView(source, R.id.see_list_item_detail__living_fragment__header_bg, "field 'ivLiveHeader'"), R.id.see_list_item_detail__living_fragment__header_bg, "field 'ivLiveHeader'");
        target.ivHeaderTop = finder.castView(finder.findRequiredView(source, R.id.iv_header_top, "field 'ivHeaderTop'"), R.id.iv_header_top, "field 'ivHeaderTop'");
        target.ivLiveHeader0 = finder.castView(finder.findRequiredView(source, R.id.see_list_item_detail__living_fragment__header_bg0, "field 'ivLiveHeader0'"), R.id.see_list_item_detail__living_fragment__header_bg0, "field 'ivLiveHeader0'");
        target.ivHeaderTop0 = finder.castView(finder.findRequiredView(source, R.id.iv_header_top0, "field 'ivHeaderTop0'"), R.id.iv_header_top0, "field 'ivHeaderTop0'");
        // This is the last required lookup. Once bind gets past it, all fifty-two fields are set
        // and fourteen listeners are attached.
        target.tvLiveDescription = finder.castView(finder.findRequiredView(source, R.id.see_list_item_detail__living_fragment__header_title, "field 'tvLiveDescription'"), R.id.see_list_item_detail__living_fragment__header_title, "field 'tvLiveDescription'");
    }

    /**
     * Clears each of the fifty-two fields that bind assigned, in the same order, so the target
     * stops referencing the views. It leaves the click listeners attached and does not check
     * whether bind ran or succeeded; on an unbound target it simply writes nulls.
     */
    @Override
    public void unbind(T target) {
        // Any code in the target that reads these fields after unbind gets null, so such code must
        // run only between bind and unbind.
        target.rlLiveTopInfo = null;
        target.tvLiveTopInfoStatus = null;
        target.seeListItemDetailBtnLiving = null;
        target.seeListItemDetailBtnDiscussing = null;
        target.tvLiveTopAppName = null;
        target.ivLiveTopIcon = null;
        target.llLiveOrder = null;
        target.tvLiveOrder = null;
        target.seeListItemDetailTvPay = null;
        target.seeListItemDetailLayUser = null;
        target.seeListItemDetailIvUser = null;
        target.seeListItemDetailFragmentContent = null;
        target.viewpagerDetailFragmentContent = null;
        target.seeListItemDetailBack = null;
        target.seeListItemDetailComment = null;
        target.seeListItemDetailShare = null;
        target.img_live_desc_show = null;
        target.iv_back = null;
        target.tv_live_title = null;
        target.fl_live_play = null;
        target.iv_live_play = null;
        target.fl_full_screen = null;
        target.iv_full_screen = null;
        target.mediacontroller_progress = null;
        target.rf_top_living = null;
        target.seeListItemDetailHeader = null;
        target.plVideoTextureView = null;
        target.media_controller = null;
        target.layout_live_title = null;
        target.layout_live_time = null;
        target.tv_live_startTime = null;
        target.tv_live_totalTime = null;
        target.tv_live_joinnum = null;
        target.layout_des = null;
        target.layoutLiveRefresh = null;
        target.tv_start_time = null;
        target.tv_join_count = null;
        target.btn_startAlert = null;
        target.layout_live_notstart = null;
        target.layout_live_video = null;
        target.tvRefreshAlert = null;
        target.btnRefreshStart = null;
        target.imgRefreshBg = null;
        target.layoutError = null;
        target.errorIv = null;
        target.layoutLivingContent = null;
        target.vLivingContent = null;
        target.ivLiveHeader = null;
        target.ivHeaderTop = null;
        target.ivLiveHeader0 = null;
        target.ivHeaderTop0 = null;
        // A field added to bind needs a matching null here, or that view stays referenced after
        // unbind.
        target.tvLiveDescription = null;
    }
}
