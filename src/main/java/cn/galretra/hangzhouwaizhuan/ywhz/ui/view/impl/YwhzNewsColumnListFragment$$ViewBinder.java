/*
 * Connects the four view fields of YwhzNewsColumnListFragment to their layout views by id, and
 * clears them again. bind looks up each view with findRequiredView, which fails with the quoted
 * field description if the id is absent, then casts it to the field's type. unbind sets the same
 * four fields back to null, and the fragment's rvNews null checks detect exactly that.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;



import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;


public class YwhzNewsColumnListFragment$$ViewBinder<T extends YwhzNewsColumnListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvNews = finder.castView(finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'"), R.id.rv_news, "field 'rvNews'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.rlErrorLoad = finder.castView(finder.findRequiredView(source, R.id.rl_error_load, "field 'rlErrorLoad'"), R.id.rl_error_load, "field 'rlErrorLoad'");
        target.cbBanner = finder.castView(finder.findRequiredView(source, R.id.cb_banner, "field 'cbBanner'"), R.id.cb_banner, "field 'cbBanner'");
    }

    @Override
    public void unbind(T target) {
        target.rvNews = null;
        target.refreshLayout = null;
        target.rlErrorLoad = null;
        target.cbBanner = null;
    }
}
