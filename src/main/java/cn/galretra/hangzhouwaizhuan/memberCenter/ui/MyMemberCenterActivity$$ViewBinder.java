/*
 * Connects MyMemberCenterActivity's toolbar and title TextView to the views with matching ids when
 * bind runs, and clears both fields in unbind; findRequiredView fails with the quoted field name
 * if an id is absent from the layout.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;



import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MyMemberCenterActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan
        .memberCenter.ui.MyMemberCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        target.tvHomeTitle = finder.castView(finder.findRequiredView(source, R.id
                .tvHomeTitle, "field 'tvHomeTitle'"), R.id.tvHomeTitle, "field 'tvHomeTitle'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvHomeTitle = null;
    }
}
