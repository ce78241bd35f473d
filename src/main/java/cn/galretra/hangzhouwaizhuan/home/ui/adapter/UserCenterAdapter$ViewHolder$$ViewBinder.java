/*
 * Wires the four views of one user-center list row into UserCenterAdapter.ViewHolder.
 * ButterKnife.bind in that holder's constructor runs this bind, and unbind drops all four
 * references.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class UserCenterAdapter$ViewHolder$$ViewBinder<T extends UserCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.userCenterLeftIv = finder.castView(finder.findRequiredView(source, R.id.user_center_item_left_iv, "field 'userCenterLeftIv'"), R.id.user_center_item_left_iv, "field 'userCenterLeftIv'");
    target.userCenterMiddleTv = finder.castView(finder.findRequiredView(source, R.id.user_center_item_middle_tv, "field 'userCenterMiddleTv'"), R.id.user_center_item_middle_tv, "field 'userCenterMiddleTv'");
    target.userCenterRightIv = finder.castView(finder.findRequiredView(source, R.id.user_center_item_right_iv, "field 'userCenterRightIv'"), R.id.user_center_item_right_iv, "field 'userCenterRightIv'");
    // The red dot is only bound here. UserCenterAdapter.getView shows or hides it on every call,
    // based on the interaction data set through setShowInteractDot.
    target.left_drawer_red_dot = finder.castView(finder.findRequiredView(source, R.id.left_drawer_red_dot, "field 'left_drawer_red_dot'"), R.id.left_drawer_red_dot, "field 'left_drawer_red_dot'");
  }

  @Override
  public void unbind(T target) {
    target.userCenterLeftIv = null;
    target.userCenterMiddleTv = null;
    target.userCenterRightIv = null;
    target.left_drawer_red_dot = null;
  }
}
