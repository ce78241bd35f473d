/*
 * Attaches a DetailLivingFragment to its inflated views. bind finds each required view by id in
 * the source, casts it to the field's type and stores it on the target. It also gives the error
 * layout a click listener that forwards to the fragment's onViewClicked. unbind, reached through
 * ButterKnife.unbind in the fragment's onDestroyView, nulls the same seven fields.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class DetailLivingFragment$$ViewBinder<T extends DetailLivingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.see_detail_living_list, "field 'seeDetailLivingList'");
        target.seeDetailLivingList = finder.castView(view, R.id.see_detail_living_list, "field 'seeDetailLivingList'");
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = finder.castView(view, R.id.empty, "field 'empty'");
        view = finder.findRequiredView(source, R.id.view_error_tv, "field 'view_error_tv'");
        target.view_error_tv = finder.castView(view, R.id.view_error_tv, "field 'view_error_tv'");
        // The error layout is needed both as a field and as a click target, so its lookup message
        // names both. As with every lookup here, a missing id fails at bind time rather than on
        // first use.
        view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error' and method 'onViewClicked'");
        target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
        // The debouncing listener ignores a second click that comes before the first has been
        // handled, so one tap starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.listview_top, "field 'listview_top'");
        target.listview_top = finder.castView(view, R.id.listview_top, "field 'listview_top'");
        view = finder.findRequiredView(source, R.id.md_pro_living_progressbar, "field 'mdProLivingProgressbar'");
        target.mdProLivingProgressbar = finder.castView(view, R.id.md_pro_living_progressbar, "field 'mdProLivingProgressbar'");
        view = finder.findRequiredView(source, R.id.layout_living_list, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_living_list, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.seeDetailLivingList = null;
        target.empty = null;
        target.view_error_tv = null;
        target.layout_error = null;
        target.listview_top = null;
        target.mdProLivingProgressbar = null;
        target.layoutContent = null;
    }
}
