/*
 * Binds the activity's fragment container for ButterKnife: the my_tipoffs_list view is found, cast
 * and stored in myTipoffsFrameLayout, and unbind clears that field.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MySourceReplyListActivity$$ViewBinder<T extends MySourceReplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.myTipoffsFrameLayout = finder.castView(finder.findRequiredView(source, R.id.my_tipoffs_list, "field 'myTipoffsFrameLayout'"), R.id.my_tipoffs_list, "field 'myTipoffsFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.myTipoffsFrameLayout = null;
    }
}
