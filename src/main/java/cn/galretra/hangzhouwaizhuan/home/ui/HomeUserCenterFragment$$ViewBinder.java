/*
 * Binds the view with id home_user_list to the fragment's myListView field when bind runs, and
 * clears that field again in unbind.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;
import cn.galretra.hangzhouwaizhuan.R;

/**
 * 首页--个人中心 视图绑定
 */
public class HomeUserCenterFragment$$ViewBinder<T extends HomeUserCenterFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_user_list,
                "field 'myListView'");
        target.myListView = finder.castView(view,
                R.id.home_user_list, "field 'myListView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the reference in unbind means the fragment no longer holds the list view after
        // unbinding.
        target.myListView = null;
    }

}
