/*
 * Connects three required views of AccountCancelActivity's layout to its fields by resource id,
 * and clears them again on unbind. Each lookup goes through findRequiredView, which fails with the
 * quoted field description if the id is absent. A layout change that drops one of these ids
 * therefore breaks bind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

/**
 *
 *
 * 注销信息界面
 *
 */
public class AccountCancelActivity$$ViewBinder<T extends AccountCancelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.flAccountCancel = finder.castView(finder.findRequiredView(source, R.id.fl_account_cancel, "field 'flAccountCancel'"), R.id.fl_account_cancel, "field 'flAccountCancel'");
        target.avLoadingIndicatorView = finder.castView(finder.findRequiredView(source, R.id.avLoadingIndicatorView, "field 'avLoadingIndicatorView'"), R.id.avLoadingIndicatorView, "field 'avLoadingIndicatorView'");
        target.imgLeftNavagationBack = finder.castView(finder.findRequiredView(source, R.id.imgLeftNavagationBack, "field 'imgLeftNavagationBack'"), R.id.imgLeftNavagationBack, "field 'imgLeftNavagationBack'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the activity's views be released after unbind.
        target.flAccountCancel = null;
        target.avLoadingIndicatorView = null;
        target.imgLeftNavagationBack = null;
    }
}
