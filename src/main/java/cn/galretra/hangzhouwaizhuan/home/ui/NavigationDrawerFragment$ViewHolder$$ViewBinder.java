/*
 * Binds one drawer list row. The label, icon, new-data marker and indicator views are found by id
 * in the row view and stored on the holder, and unbind clears all four.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class NavigationDrawerFragment$ViewHolder$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.home.ui.NavigationDrawerFragment.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.left_item, "field 'leftItem'");
		target.leftItem = finder.castView(view, R.id.left_item, "field 'leftItem'");
		view = finder.findRequiredView(source, R.id.left_my_comment_icon, "field 'leftMyCommentIcon'");
		target.leftMyCommentIcon = finder.castView(view, R.id.left_my_comment_icon, "field 'leftMyCommentIcon'");
		view = finder.findRequiredView(source, R.id.left_show_data, "field 'leftShowData'");
		// Kept as plain View because the adapter only toggles visibility and background tint on
		// these two, so no cast is needed.
		target.leftShowData = view;
		view = finder.findRequiredView(source, R.id.left_item_v, "field 'leftItemV'");
		target.leftItemV = view;
	}

	@Override
	public void unbind(T target) {
		target.leftItem = null;
		target.leftMyCommentIcon = null;
		target.leftShowData = null;
		target.leftItemV = null;
	}
}
