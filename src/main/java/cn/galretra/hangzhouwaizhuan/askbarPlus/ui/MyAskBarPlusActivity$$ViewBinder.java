/*
 * Wires the ask-bar activity's fields to its inflated layout. bind looks up each of the seven
 * views by id as a required view and casts it into its typed field. It also gives the two tab
 * labels debounced click listeners that both forward to target.onClick, and unbind sets every
 * bound field back to null.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class MyAskBarPlusActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.askbarPlus.ui.MyAskBarPlusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_askbar_plus_recommend_list, "field 'myAskbarPlusRecommendList'");
    target.myAskbarPlusRecommendList = finder.castView(view, R.id.my_askbar_plus_recommend_list, "field 'myAskbarPlusRecommendList'");
    view = finder.findRequiredView(source, R.id.my_askbar_data_list, "field 'myAskbarDataList'");
    target.myAskbarDataList = finder.castView(view, R.id.my_askbar_data_list, "field 'myAskbarDataList'");
    // This field is typed as a plain View, so the found view is stored without a cast.
    target.llMyAskbarPlusLoading = finder.findRequiredView(source, R.id.ll_my_askbar_plus_loading, "field 'llMyAskbarPlusLoading'");
    view = finder.findRequiredView(source, R.id.tv_my_askbar_plus_question, "field 'tvMyAskbarPlusQuestion' and method 'onClick'");
    target.tvMyAskbarPlusQuestion = finder.castView(view, R.id.tv_my_askbar_plus_question, "field 'tvMyAskbarPlusQuestion'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has just
    // handled, so a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_askbar_plus_follow, "field 'tvMyAskbarPlusFollow' and method 'onClick'");
    target.tvMyAskbarPlusFollow = finder.castView(view, R.id.tv_my_askbar_plus_follow, "field 'tvMyAskbarPlusFollow'");
    // Same debounced forwarding. onClick tells the two labels apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.my_askbar_plus_question_follow, "field 'myAskbarPlusQuestionFollow'");
    target.myAskbarPlusQuestionFollow = finder.castView(view, R.id.my_askbar_plus_question_follow, "field 'myAskbarPlusQuestionFollow'");
    view = finder.findRequiredView(source, R.id.vp_my_askbar_plus, "field 'vpMyAskbarPlus'");
    target.vpMyAskbarPlus = finder.castView(view, R.id.vp_my_askbar_plus, "field 'vpMyAskbarPlus'");
  }

  @Override
  public void unbind(T target) {
    // Unlike bind, unbind touches only the fields. The click listeners set on the views are left
    // in place.
    target.myAskbarPlusRecommendList = null;
    target.myAskbarDataList = null;
    target.llMyAskbarPlusLoading = null;
    target.tvMyAskbarPlusQuestion = null;
    target.tvMyAskbarPlusFollow = null;
    target.myAskbarPlusQuestionFollow = null;
    target.vpMyAskbarPlus = null;
  }
}
