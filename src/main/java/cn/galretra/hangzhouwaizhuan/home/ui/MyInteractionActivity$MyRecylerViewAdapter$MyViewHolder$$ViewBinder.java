/*
 * Fills a list row holder's icon, new-data marker and name fields with views found in the row by
 * resource id, and unbind clears them so the holder no longer holds those views.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MyInteractionActivity$MyRecylerViewAdapter$MyViewHolder$$ViewBinder<T extends MyInteractionActivity.MyRecylerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_my_interaction_icon, "field 'imgMyInteractionIcon'");
        target.imgMyInteractionIcon = finder.castView(view, R.id.img_my_interaction_icon, "field 'imgMyInteractionIcon'");
        // The new-data marker is stored as a plain View, so unlike the other two fields it is not
        // cast.
        target.viewNewData = finder.findRequiredView(source, R.id.view_new_data, "field 'viewNewData'");
        view = finder.findRequiredView(source, R.id.tv_my_interaction_name, "field 'tvMyInteractionName'");
        target.tvMyInteractionName = finder.castView(view, R.id.tv_my_interaction_name, "field 'tvMyInteractionName'");
    }

    @Override
    public void unbind(T target) {
        // After this, the three fields read as null until bind runs again.
        target.imgMyInteractionIcon = null;
        target.viewNewData = null;
        target.tvMyInteractionName = null;
    }
}
