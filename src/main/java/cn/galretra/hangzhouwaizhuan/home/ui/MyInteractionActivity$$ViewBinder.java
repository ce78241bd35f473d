/*
 * Finds the activity's toolbar and list view in the source by resource id and stores them in the
 * activity's fields; unbind later sets both fields back to null.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MyInteractionActivity$$ViewBinder<T extends MyInteractionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is only used in the exception thrown when the id is missing or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rc_view_my_interaction, "field 'rcViewMyInteraction'");
        target.rcViewMyInteraction = finder.castView(view, R.id.rc_view_my_interaction, "field 'rcViewMyInteraction'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rcViewMyInteraction = null;
    }
}
