/*
 * Binds AboutActivity's toolbar, about-us frame and loading indicator from the layout into the
 * activity's fields by view ID, and clears them again on unbind.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

import com.wang.avi.AVLoadingIndicatorView;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required view is looked up and then cast to the field's type. The quoted field name
        // is the description ButterKnife uses in its error if the ID is missing or the view type
        // does not match.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.fl_about_us, "field 'flAboutUs'");
        target.flAboutUs = finder.castView(view, R.id.fl_about_us, "field 'flAboutUs'");
        view = finder.findRequiredView(source, R.id.avl_concern_list, "field 'avLoadingIndicatorView'");
        target.avLoadingIndicatorView = finder.castView(view, R.id.avl_concern_list, "field 'avLoadingIndicatorView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.flAboutUs = null;
        target.avLoadingIndicatorView = null;
    }
}
