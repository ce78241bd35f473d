/*
 * Wires HomeServiceFragment's grid, progress indicator, error layout and error image to their
 * views by ID. bind looks up each required view, casts it and stores it in the matching target
 * field. It also gives the error layout a debounced click listener that forwards to
 * target.onClick. unbind clears the same four fields back to null.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;


public class HomeServiceFragment$$ViewBinder<T extends HomeServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ww_home_service, "field 'wwHomeService'");
        target.wwHomeService = finder.castView(view, R.id.ww_home_service, "field 'wwHomeService'");
        view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
        target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
        // The debounced listener drops clicks that come too close together, and the fragment's
        // onClick adds its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.view_error_iv, "field 'errorIv'");
        target.errorIv = finder.castView(view, R.id.view_error_iv, "field 'errorIv'");
    }

    @Override
    public void unbind(T target) {
        target.wwHomeService = null;
        target.contentInitProgressbar = null;
        target.layoutError = null;
        target.errorIv = null;
    }
}
