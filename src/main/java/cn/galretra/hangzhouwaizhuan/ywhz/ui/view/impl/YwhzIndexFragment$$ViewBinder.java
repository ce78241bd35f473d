/*
 * Binds five required views found by id in the source onto the fragment's package-visible fields,
 * and clears them again on unbind.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;



import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;


public class YwhzIndexFragment$$ViewBinder<T extends YwhzIndexFragment> implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(ButterKnife.Finder finder, final T target, Object source) {
            // Each lookup goes through findRequiredView and then castView to the field's declared
            // type, using the quoted field name in the error Butter Knife reports.
            target.rvColumn = finder.castView(finder.findRequiredView(source, R.id.rv_column, "field 'rvColumn'"), R.id.rv_column, "field 'rvColumn'");
            target.rvColumnRecommend = finder.castView(finder.findRequiredView(source, R.id.rv_column_recommend, "field 'rvColumnRecommend'"), R.id.rv_column_recommend, "field 'rvColumnRecommend'");
            target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
            target.rlErrorLoad = finder.castView(finder.findRequiredView(source, R.id.rl_error_load, "field 'rlErrorLoad'"), R.id.rl_error_load, "field 'rlErrorLoad'");
            target.cbBanner = finder.castView(finder.findRequiredView(source, R.id.cb_banner, "field 'cbBanner'"), R.id.cb_banner, "field 'cbBanner'");
        }

        @Override
        public void unbind(T target) {
            // Nulling the fields lets the fragment detect an unbound view, as its callbacks do by
            // checking rvColumn.
            target.rvColumn = null;
            target.rvColumnRecommend = null;
            target.refreshLayout = null;
            target.rlErrorLoad = null;
            target.cbBanner = null;
        }
    }
