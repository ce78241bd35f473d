/*
 * Copies three views from the fragment's inflated layout into its fields and clears those fields
 * again on unbind. Each lookup is required, so a layout that lacks any of these ids makes bind
 * fail instead of leaving a null field. castView also checks each view against its field's type.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class MyAskBarQuestionListFragment$$ViewBinder<T extends MyAskBarQuestionListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.lvMyAskbarQuestions = finder.castView(finder.findRequiredView(source, R.id.lv_my_askbar_questions, "field 'lvMyAskbarQuestions'"), R.id.lv_my_askbar_questions, "field 'lvMyAskbarQuestions'");
        target.llMyAskbarPlusNoData = finder.findRequiredView(source, R.id.ll_my_askbar_plus_no_data, "field 'llMyAskbarPlusNoData'");
        target.errorIv = finder.castView(finder.findRequiredView(source, R.id.iv_my_askbar_plus_no_data, "field 'errorIv'"), R.id.iv_my_askbar_plus_no_data, "field 'errorIv'");
    }

    @Override
    public void unbind(T target) {
        target.lvMyAskbarQuestions = null;
        target.llMyAskbarPlusNoData = null;
        target.errorIv = null;
    }
}
