/*
 * Binds the registration screen's views into the activity's fields and sends clicks on six of them
 * to the activity's single onClick(View); unbind then clears the same fields. bind needs the
 * layout already inflated, because each lookup requires its view. The twenty fields it sets are
 * exactly the ones unbind sets back to null, so the activity holds no view references afterwards.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class NewRegisterActivity2$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2> implements ButterKnife.ViewBinder<T> {
	/**
	 * One View variable is reused for every lookup. The string passed with each id only names the
	 * field, and sometimes the method, in the error raised when that view cannot be found.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		// This lookup names both a field and a method, so after the cast the same view also gets a
		// click listener.
		view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'imgLeftNavagationBack' and method 'onClick'");
		target.imgLeftNavagationBack = finder.castView(view, R.id.img_left_navagation_back, "field 'imgLeftNavagationBack'");
		// DebouncingOnClickListener ignores further taps until the current click has been
		// dispatched, then forwards the view to the activity's onClick, which switches on the
		// clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {

				target.onClick(clicked);

			}
		});
		view = finder.findRequiredView(source, R.id.lay_regist_pwd_one, "field 'layRegistPwdOne'");
		target.layRegistPwdOne = finder.castView(view, R.id.lay_regist_pwd_one, "field 'layRegistPwdOne'");
		view = finder.findRequiredView(source, R.id.lay_regist_pwd_two, "field 'layRegistPwdTwo'");
		target.layRegistPwdTwo = finder.castView(view, R.id.lay_regist_pwd_two, "field 'layRegistPwdTwo'");
		view = finder.findRequiredView(source, R.id.lay_regist_shareto_code, "field 'layRegistSharetoCode'");
		target.layRegistSharetoCode = finder.castView(view, R.id.lay_regist_shareto_code, "field 'layRegistSharetoCode'");
		view = finder.findRequiredView(source, R.id.edt_regist_pwd_one, "field 'edtRegistPwdOne'");
		target.edtRegistPwdOne = finder.castView(view, R.id.edt_regist_pwd_one, "field 'edtRegistPwdOne'");
		view = finder.findRequiredView(source, R.id.edt_regist_pwd_two, "field 'edtRegistPwdTwo'");
		target.edtRegistPwdTwo = finder.castView(view, R.id.edt_regist_pwd_two, "field 'edtRegistPwdTwo'");
		view = finder.findRequiredView(source, R.id.edt_regist_shareto_code, "field 'edtRegistShareTToCode'");
		target.edtRegistShareTToCode = finder.castView(view, R.id.edt_regist_shareto_code, "field 'edtRegistShareTToCode'");
		view = finder.findRequiredView(source, R.id.iv_regist_shareto_code, "field 'ivRegistShareToCode'");
		target.ivRegistShareToCode = finder.castView(view, R.id.iv_regist_shareto_code, "field 'ivRegistShareToCode'");
		// The register button shares the one onClick entry; the activity tells it apart by
		// R.id.btn_regist.
		view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onClick'");
		target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {

				target.onClick(clicked);

			}
		});
		// The get-code row also forwards to onClick, where it starts the text-code request.
		view = finder.findRequiredView(source, R.id.layout_get_code, "field 'layoutGetCode' and method 'onClick'");
		target.layoutGetCode = finder.castView(view, R.id.layout_get_code, "field 'layoutGetCode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {

				target.onClick(clicked);

			}
		});
		view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
		target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
		view = finder.findRequiredView(source, R.id.edt_regist_code, "field 'edtRegistCode'");
		target.edtRegistCode = finder.castView(view, R.id.edt_regist_code, "field 'edtRegistCode'");
		view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetGode'");
		target.tvGetGode = finder.castView(view, R.id.tv_get_code, "field 'tvGetGode'");
		// The country label forwards to onClick, which opens the country picker.
		view = finder.findRequiredView(source, R.id.tv_login_country_code, "field 'tvLoginCountryCode' and method 'onClick'");
		target.tvLoginCountryCode = finder.castView(view, R.id.tv_login_country_code, "field 'tvLoginCountryCode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {

				target.onClick(clicked);

			}
		});
		view = finder.findRequiredView(source, R.id.tv_vercode_get_null, "field 'tvVercodeNull'");
		target.tvVercodeNull = finder.castView(view, R.id.tv_vercode_get_null, "field 'tvVercodeNull'");
		// The voice-code link forwards to onClick, which starts a voice-code request.
		view = finder.findRequiredView(source, R.id.tv_voice_regist, "field 'tvVoiceCode' and method 'onClick'");
		target.tvVoiceCode = finder.castView(view, R.id.tv_voice_regist, "field 'tvVoiceCode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {

				target.onClick(clicked);

			}
		});
		// The show-password row forwards to onClick, which toggles masking on the first password
		// box.
		view = finder.findRequiredView(source, R.id.lay_regist_pwd_show, "field 'layPwdShow' and method 'onClick'");
		target.layPwdShow = finder.castView(view, R.id.lay_regist_pwd_show, "field 'layPwdShow'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {

				target.onClick(clicked);

			}
		});
		view = finder.findRequiredView(source, R.id.iv_regist_pwd_show, "field 'ivPwdShow'");
		target.ivPwdShow = finder.castView(view, R.id.iv_regist_pwd_show, "field 'ivPwdShow'");
		view = finder.findRequiredView(source, R.id.tv_role_regist, "field 'tvRole'");
		target.tvRole = finder.castView(view, R.id.tv_role_regist, "field 'tvRole'");
	}

	/**
	 * Nulls exactly the fields assigned in bind. The click listeners set in bind are left on the
	 * views.
	 */
	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.imgLeftNavagationBack = null;
		target.layRegistPwdOne = null;
		target.layRegistPwdTwo = null;
		target.layRegistSharetoCode = null;
		target.edtRegistPwdOne = null;
		target.edtRegistPwdTwo = null;
		target.edtRegistShareTToCode = null;
		target.ivRegistShareToCode = null;
		target.btnRegist = null;
		target.layoutGetCode = null;
		target.editPhoneNum = null;
		target.edtRegistCode = null;
		target.tvGetGode = null;
		target.tvLoginCountryCode = null;
		target.tvVercodeNull = null;
		target.tvVoiceCode = null;
		target.layPwdShow = null;
		target.ivPwdShow = null;
		target.tvRole = null;
	}
}
