/*
 * Binds CountryCodeChoiceActivity's toolbar, country list, current-code label and letter side bar
 * from the layout into the activity's fields by view ID, and nulls them on unbind.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.ZSideBar;

public class CountryCodeChoiceActivity$$ViewBinder<T extends CountryCodeChoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required: a missing ID or a view of the wrong type fails, using the
        // quoted field name as the description, so the layout must contain all four IDs.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_country_code, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_country_code, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_current_country_code, "field 'tvCurrentCountryCode'");
        target.tvCurrentCountryCode = finder.castView(view, R.id.tv_current_country_code, "field 'tvCurrentCountryCode'");
        view = finder.findRequiredView(source, R.id.zsidebar_country_code, "field 'mZSideBar'");
        target.mZSideBar = finder.castView(view, R.id.zsidebar_country_code, "field 'mZSideBar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views.
        target.toolbar = null;
        target.mRecyclerView = null;
        target.tvCurrentCountryCode = null;
        target.mZSideBar = null;
    }
}
