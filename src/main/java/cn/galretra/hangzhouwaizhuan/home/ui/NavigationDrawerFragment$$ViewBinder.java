/*
 * Wires the drawer fragment's header views to its fields. bind looks up each id in source, fails
 * if the id is absent, and casts the view into the target's field. For the avatar, nickname, score
 * and share views it also attaches a listener that forwards the click to the target's onClick.
 * unbind nulls the same eight fields, so the fragment holds no views after its view is torn down.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class NavigationDrawerFragment$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.home.ui.NavigationDrawerFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string is only used in the error raised when the id is missing from the
		// layout.
		view = finder.findRequiredView(source, R.id.login_head_left, "field 'loginHeadLeft' and method 'onClick'");
		target.loginHeadLeft = finder.castView(view, R.id.login_head_left, "field 'loginHeadLeft'");
		// DebouncingOnClickListener filters rapid repeat clicks before forwarding. onClick still
		// applies its own fast-double-click check on top of this.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.login_head_left_bg, "field 'loginHeadLeftBg'");
		target.loginHeadLeftBg = finder.castView(view, R.id.login_head_left_bg, "field 'loginHeadLeftBg'");
		view = finder.findRequiredView(source, R.id.title_nickname_left, "field 'titleNicknameLeft' and method 'onClick'");
		target.titleNicknameLeft = finder.castView(view, R.id.title_nickname_left, "field 'titleNicknameLeft'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_user_score, "field 'tvUserScore' and method 'onClick'");
		target.tvUserScore = finder.castView(view, R.id.tv_user_score, "field 'tvUserScore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.list_left_drawer, "field 'listLeftDrawer'");
		target.listLeftDrawer = finder.castView(view, R.id.list_left_drawer, "field 'listLeftDrawer'");
		view = finder.findRequiredView(source, R.id.tv_shareto_friend, "field 'tv_shareto_friend' and method 'onClick'");
		target.tv_shareto_friend = finder.castView(view, R.id.tv_shareto_friend, "field 'tv_shareto_friend'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.left_tv_shareto_friend, "field 'tvShareToFriend'");
		target.tvShareToFriend = finder.castView(view, R.id.left_tv_shareto_friend, "field 'tvShareToFriend'");
		// The same id is also bound per row by the list item holder. Here it is looked up in the
		// fragment's own layout and typed as the share icon.
		view = finder.findRequiredView(source, R.id.left_my_comment_icon, "field 'ivShareToFriend'");
		target.ivShareToFriend = finder.castView(view, R.id.left_my_comment_icon, "field 'ivShareToFriend'");
	}

	/**
	 * Called through ButterKnife.unbind from the fragment's onDestroyView.
	 */
	@Override
	public void unbind(T target) {
		target.loginHeadLeft = null;
		target.loginHeadLeftBg = null;
		target.titleNicknameLeft = null;
		target.tvUserScore = null;
		target.listLeftDrawer = null;
		target.tv_shareto_friend = null;
		target.tvShareToFriend = null;
		target.ivShareToFriend = null;
	}
}
