/*
 * Binds MyCollectFragment's list, empty-state text and empty-state image from the inflated view by
 * resource ID, casting each to its field's type; findRequiredView makes a missing ID fail during
 * bind instead of leaving a null field. unbind clears the same three fields so the fragment no
 * longer holds the views.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui.fragments;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MyCollectFragment$$ViewBinder<T extends MyCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // 查找ID为'lv_my_collect'的视图,并将其强制转换为ListView类型的成员变量'lvMyCollect'
        target.lvMyCollect = finder.castView(finder.findRequiredView(
                source, R.id.lv_my_collect, "field 'lvMyCollect'"),
                R.id.lv_my_collect, "field 'lvMyCollect'");
        target.tvNoData = finder.castView(finder.findRequiredView(
                source, R.id.tv_no_data, "field 'tvNoData'"),
                R.id.tv_no_data, "field 'tvNoData'");
        target.ivNoData = finder.castView(finder.findRequiredView(
                source, R.id.iv_no_data, "field 'ivNoData'"),
                R.id.iv_no_data, "field 'ivNoData'");
    }

    @Override
    public void unbind(T target) {
        target.lvMyCollect = null;
        target.tvNoData = null;
        target.ivNoData = null;
    }
}
