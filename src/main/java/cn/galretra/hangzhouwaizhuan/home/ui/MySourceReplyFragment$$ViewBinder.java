/*
 * Binds the reply list fragment's views for ButterKnife. The list view, loading indicator, error
 * layout and error text are each found by id in the source view, cast to the field's type and
 * stored on the fragment, and binding fails when an id is missing. unbind sets all four fields
 * back to null, so none may be used after it.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MySourceReplyFragment$$ViewBinder<T extends MySourceReplyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.lvMyTipoffs = finder.castView(finder.findRequiredView(source, R.id.lv_my_tipoffs, "field 'lvMyTipoffs'"), R.id.lv_my_tipoffs, "field 'lvMyTipoffs'");
        target.avloadingprogressbar = finder.castView(finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'"), R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
        target.layout_error = finder.castView(finder.findRequiredView(source, R.id.layout_error, "field 'layout_error'"), R.id.layout_error, "field 'layout_error'");
        target.view_error_tv = finder.castView(finder.findRequiredView(source, R.id.view_error_tv, "field 'view_error_tv'"), R.id.view_error_tv, "field 'view_error_tv'");
    }

    @Override
    public void unbind(T target) {
        target.lvMyTipoffs = null;
        target.avloadingprogressbar = null;
        target.layout_error = null;
        target.view_error_tv = null;
    }
}
