/*
 * Binds the personal-info screen's views into the fields of a PersonalInfoActivity and wires its
 * clickable views to that activity's single onClick handler. bind walks the layout once through
 * the ButterKnife Finder: it looks up each id in source, casts the view to the field's type, and
 * for five of the views installs a debouncing listener that forwards to target.onClick. unbind
 * sets every field that bind filled back to null. The ids, field names and description strings
 * must stay matched to the activity's fields and to the layout used as source.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView call looks up one id in source through the Finder and fails with the
	 * given description text if the layout lacks it; castView then converts the result to the
	 * declared field type. If a lookup fails, binding stops there and the fields after it stay
	 * unassigned.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		// The description names both the field and the 'onClick' method because this view is
		// stored in a field and also gets a click listener.
		view = finder.findRequiredView(source, R.id.img_right_submit, "field 'imgRightSubmit' and method 'onClick'");
		target.imgRightSubmit = finder.castView(view, R.id.img_right_submit, "field 'imgRightSubmit'");
		// DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view on, so
		// one onClick in the activity serves all five clickable views by switching on the view id.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View clickedView
					) {
						target.onClick(clickedView);
					}
				});
		view = finder.findRequiredView(source, R.id.personal_info_head, "field 'personalInfoHead'");
		target.personalInfoHead = finder.castView(view, R.id.personal_info_head, "field 'personalInfoHead'");
		view = finder.findRequiredView(source, R.id.personal_info_change_head, "field 'personalInfoChangeHead' and method 'onClick'");
		target.personalInfoChangeHead = finder.castView(view, R.id.personal_info_change_head, "field 'personalInfoChangeHead'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View clickedView
					) {
						target.onClick(clickedView);
					}
				});
		view = finder.findRequiredView(source, R.id.personal_info_et_nickname, "field 'personalInfoEtNickname'");
		target.personalInfoEtNickname = finder.castView(view, R.id.personal_info_et_nickname, "field 'personalInfoEtNickname'");
		view = finder.findRequiredView(source, R.id.personal_info_et_email, "field 'personalInfoEtEmail'");
		target.personalInfoEtEmail = finder.castView(view, R.id.personal_info_et_email, "field 'personalInfoEtEmail'");
		view = finder.findRequiredView(source, R.id.personal_info_et_adress, "field 'personalInfoEtAdress'");
		target.personalInfoEtAdress = finder.castView(view, R.id.personal_info_et_adress, "field 'personalInfoEtAdress'");
		view = finder.findRequiredView(source, R.id.personal_info_oldpassword, "field 'personalInfoOldpassword'");
		target.personalInfoOldpassword = finder.castView(view, R.id.personal_info_oldpassword, "field 'personalInfoOldpassword'");
		view = finder.findRequiredView(source, R.id.personal_info_et_newpassword, "field 'personalInfoEtNewpassword'");
		target.personalInfoEtNewpassword = finder.castView(view, R.id.personal_info_et_newpassword, "field 'personalInfoEtNewpassword'");
		view = finder.findRequiredView(source, R.id.personal_info_et_repeat_password, "field 'personalInfoEtRepeatPassword'");
		target.personalInfoEtRepeatPassword = finder.castView(view, R.id.personal_info_et_repeat_password, "field 'personalInfoEtRepeatPassword'");
		view = finder.findRequiredView(source, R.id.personal_info_confirm, "field 'personalInfoConfirm' and method 'onClick'");
		target.personalInfoConfirm = finder.castView(view, R.id.personal_info_confirm, "field 'personalInfoConfirm'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View clickedView
					) {
						target.onClick(clickedView);
					}
				});
		view = finder.findRequiredView(source, R.id.layout_password_old, "field 'layout_password_old'");
		target.layout_password_old = finder.castView(view, R.id.layout_password_old, "field 'layout_password_old'");
		view = finder.findRequiredView(source, R.id.layout_password_new, "field 'layout_password_new'");
		target.layout_password_new = finder.castView(view, R.id.layout_password_new, "field 'layout_password_new'");
		view = finder.findRequiredView(source, R.id.layout_password_new_repeat, "field 'layout_password_new_repeat'");
		target.layout_password_new_repeat = finder.castView(view, R.id.layout_password_new_repeat, "field 'layout_password_new_repeat'");
		view = finder.findRequiredView(source, R.id.layout_phone, "field 'layout_phone'");
		target.layout_phone = finder.castView(view, R.id.layout_phone, "field 'layout_phone'");
		view = finder.findRequiredView(source, R.id.tv_others_phone, "field 'tvOthersPhone'");
		target.tvOthersPhone = finder.castView(view, R.id.tv_others_phone, "field 'tvOthersPhone'");
		// The id tv_bing_phone_btn is stored in the field tvOthersPhoneBtn, and the activity's
		// onClick switches on that same id, so a rename must keep the layout id, this binding and
		// that case label in step.
		view = finder.findRequiredView(source, R.id.tv_bing_phone_btn, "field 'tvOthersPhoneBtn' and method 'onClick'");
		target.tvOthersPhoneBtn = finder.castView(view, R.id.tv_bing_phone_btn, "field 'tvOthersPhoneBtn'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View clickedView
					) {
						target.onClick(clickedView);
					}
				});
		// v1 to v4 are plain View fields, so the found view is assigned directly with no cast.
		view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
		target.v1 = view;
		view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
		target.v2 = view;
		view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
		target.v3 = view;
		view = finder.findRequiredView(source, R.id.v4, "field 'v4'");
		target.v4 = view;
		// layPwdShow is the clickable container for the password eye, while ivPwdShow below only
		// shows the icon that onClick swaps.
		view = finder.findRequiredView(source, R.id.lay_person_pwd_show, "field 'layPwdShow' and method 'onClick'");
		target.layPwdShow = finder.castView(view, R.id.lay_person_pwd_show, "field 'layPwdShow'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View clickedView
					) {
						target.onClick(clickedView);
					}
				});
		view = finder.findRequiredView(source, R.id.iv_person_pwd_show, "field 'ivPwdShow'");
		target.ivPwdShow = finder.castView(view, R.id.iv_person_pwd_show, "field 'ivPwdShow'");
	}

	/**
	 * Clears all 23 fields assigned in bind, so the activity holds no views after unbinding; the
	 * click listeners set on the views themselves are not removed.
	 */
	@Override
	public void unbind(final T target) {
		target.toolbar = null;
		target.imgRightSubmit = null;
		target.personalInfoHead = null;
		target.personalInfoChangeHead = null;
		target.personalInfoEtNickname = null;
		target.personalInfoEtEmail = null;
		target.personalInfoEtAdress = null;
		target.personalInfoOldpassword = null;
		target.personalInfoEtNewpassword = null;
		target.personalInfoEtRepeatPassword = null;
		target.personalInfoConfirm = null;
		target.layout_password_old = null;
		target.layout_password_new = null;
		target.layout_password_new_repeat = null;
		target.layout_phone = null;
		target.tvOthersPhone = null;
		target.tvOthersPhoneBtn = null;
		target.v1 = null;
		target.v2 = null;
		target.v3 = null;
		target.v4 = null;
		target.layPwdShow = null;
		target.ivPwdShow = null;
	}
}
