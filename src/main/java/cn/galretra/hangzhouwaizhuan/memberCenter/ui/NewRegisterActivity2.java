/*
 * Runs one screen for four flows chosen by the starting extras: registering an account, resetting
 * a password, binding a phone to a third-party login, and changing the bound phone. A verification
 * code comes either from the app's server through RegistPrecenterImpl, as text or voice, or from
 * SMSSDK, whose callbacks return through EventBus. A main-thread Handler counts down the resend
 * timers once per second. Once the code is accepted, registsOrForget sends the registration, reset
 * or phone request, and the callbacks registComplete, forgetPwd and modifyInfo finish the flow;
 * registration ends with an automatic login through LoginPresenterImpl and loginComplete. The
 * click handler and these callbacks share showTime, CODE, verifyCode and the isCheck flags.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.ValidateCodeResponse;
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.LoginPresenterImpl;
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.PersonnalInfoPrensenterImpl;
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.RegistPrecenterImpl;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.LoginView;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.PersonalInfoView;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.RegistView;
import cn.galretra.hangzhouwaizhuan.util.BCConvert;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.LocationUtil;
import cn.galretra.hangzhouwaizhuan.util.MD5Util;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import cn.galretra.hangzhouwaizhuan.ywhz.manager.UDManager;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.mob.MobSDK;
import com.youzan.androidsdk.YouzanSDK;

import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewRegisterActivity2 extends BaseActivity implements RegistView, LoginView, PersonalInfoView {
	private final String TAG = "NewRegisterActivity2";

	/**
	 * These twenty view fields are written directly by the ViewBinder in the same package, so they
	 * must not be private; they are null before bind and after unbind.
	 */
	Toolbar toolbar;
	ImageView imgLeftNavagationBack;
	LinearLayout layRegistPwdOne;
	LinearLayout layRegistPwdTwo;
	LinearLayout layRegistSharetoCode;
	TypefaceEditText edtRegistPwdOne;
	TypefaceEditText edtRegistPwdTwo;
	TypefaceEditText edtRegistShareTToCode;
	ImageView ivRegistShareToCode;
	Button btnRegist;
	LinearLayout layoutGetCode;
	TypefaceEditText editPhoneNum;
	TypefaceEditText edtRegistCode;
	TypefaceTextViewInCircle tvGetGode;
	TextView tvLoginCountryCode;
	TextView tvVercodeNull;
	TextView tvVoiceCode;
	LinearLayout layPwdShow;
	ImageView ivPwdShow;
	TextView tvRole;

	/**
	 * Set by loginComplete and read by receivedRegistEvent when it posts LoginInfoMessageEvent; it
	 * stays null until a login answer arrives.
	 */
	public Account account = null;
	/**
	 * Type codes for MessageEvent that receivedRegistEvent switches on. Only
	 * USERNAME_OR_PASSWORD_ISNULL, PASSWORD_LENTH_ERROR, LOGIN_SUCCESS and LOGIN_FAIL are posted
	 * from this class.
	 */
	private final int SERVER_ERROR = 3;
	private final int NET_ERROR = 4;
	private final int USERNAME_OR_PASSWORD_ISNULL = 5;
	private final int EMAIL_FORMATE_ERROR = 6;
	private final int PASSWORD_LENTH_ERROR = 7;
	private final int PASSWORD_CONFIRM_ERROR = 8;
	private final int REGIST_SUCCESS = 9;
	private final int REGIST_FAIL = 10;
	private final int LOGIN_SUCCESS = 11;
	private final int LOGIN_ERROR = 12;
	private final int LOGIN_FAIL = 13;

	/**
	 * Holds the encrypted code returned by a successful server text-code request; it is decrypted
	 * with key before being compared with the typed code. Being static, it outlives a single
	 * activity instance. When it is empty, the register click hands the typed code to SMSSDK
	 * instead.
	 */
	private static String CODE = "";

	private SharedPreferences user_info = null;
	private Bundle bundle;

	private PersonnalInfoPrensenterImpl personnalInfoPrensenterImpl = null;

	private static final String DEFAULT_COUNTRY_ID = "42";

	private MaterialDialog materialDialog;

	private String forgetPhone;

	/**
	 * Holds the last number read from editPhoneNum, set in checkPhoneNum, getRegistMap and
	 * getModifyBingInfo. It is reused for SMSSDK submission, cache keys and the login after
	 * registration.
	 */
	private String phone;
	/**
	 * Dial code in the form used by initData's default, such as 0086. SMSSDK calls drop its first
	 * two characters, and the bind and reset maps prefix it to the number unless it is 0086.
	 */
	private String countryCode;
	private String countryCodeForSMSSDK;
	private String pwd;
	/**
	 * AES key shared by the decryption of CODE and the encryption of the reset signature in
	 * getMakeEntity.
	 */
	private String key = "YOUR_AES_KEY";
	private LoginPresenterImpl loginPresenterImpl;
	/**
	 * When true, a successful login after registration opens HomeActivity before the screen
	 * finishes. It is also passed back when returning to the verification screen.
	 */
	private boolean isNeedLoginIntoApp;
	/**
	 * SMSSDK callback registered in initSDK and unregistered in onDestroy.
	 */
	private EventHandler eventHandler;

	/**
	 * Captured from the first password box in registsOrForget. Later asynchronous callbacks reuse
	 * it to store its MD5 and to log in.
	 */
	public String PASSWORD;

	public String PASSWORD_CONFIRM;

	/**
	 * Invite code read in registsOrForget; when it is not blank, registComplete activates it
	 * before logging in.
	 */
	public String shareToCode;

	private String USERNAME_OR_PASSWORD_ISNULL_INFO;

	private String SERVER_ERROR_INFO;

	private String NET_ERROR_INFO;

	private String EMAIL_FORMATE_ERROR_INFO;

	private String PASSWORD_LENTH_ERROR_INFO;

	private String PASSWORD_CONFIRM_ERROR_INFO;

	private String REGIST_SUCCESS_INFO;

	private String REGIST_FAIL_INFO;

	private String LOGIN_SUCCESS_INFO;

	private String LOGIN_FAIL_INFO;

	int dialogColor;

	private RegistPrecenterImpl registPrecenterImpl;
	/**
	 * Countdown lengths in seconds: 60 after the user asks for a text or voice code, and 300 when
	 * an SMSSDK error falls back to a server text code.
	 */
	private int GET_CODE_DEFAULT_TIME_60 = 60;
	private int GET_CODE_DEFAULT_TIME_300 = 300;
	/**
	 * Selects the check path on the register click. When true and CODE is present, the typed code
	 * is compared locally with the decrypted CODE. It starts from the sms_first_use resource, is
	 * set when the user confirms a text code and cleared when the user confirms a voice code.
	 */
	private boolean isCheckSendCode = false;
	/**
	 * True from a successful server text code until its countdown ends. While it is true,
	 * verifyCode is not regenerated.
	 */
	private boolean isValidateCode;
	/**
	 * Set when the user confirms a voice-code request. The typed code is then compared with
	 * verifyCode, which this class generated and sent with the request.
	 */
	private boolean isCheckVoiceCode = false;
	/**
	 * True while the voice countdown runs; a voice click is ignored while it is set.
	 */
	private boolean isVoiceCode = false;
	/**
	 * Stays -1 until getBundleExtras reads it. registsOrForget acts only on 0 and 2, while
	 * ActivityTitle treats any value other than 0 as a password change.
	 */
	private int isForgetOrRegist = -1;// 0为注册，2为忘记密码
	int nIndexParent = -1;
	/**
	 * Seconds left on the text-code countdown. checkPhoneNum refuses a new request while it is
	 * above zero, handler message 1 decrements it, and a failed server answer resets it to 0.
	 */
	private int showTime;
	/**
	 * Seconds left on the voice countdown, driven by handler message 2 and reset to 0 when a voice
	 * request fails.
	 */
	private int showVoiceTime;
	/**
	 * Third-party account id from the extras; getRegistMap adds it to the registration request
	 * only when it is not blank.
	 */
	private String otherID = null;
	//是否是手机绑定第三方登录
	private boolean isBingPhone = false;
	//是否是手机更换手机
	private boolean isChangePhone = false;
	private boolean isFromVerify = false; // 是否来自实名认证

	private boolean isPwdShow = false;//密码是否显示明码

	/**
	 * Empty default config. getRegistMap replaces it with ThemeData's config or the cached
	 * cache_config JSON when a cached value exists.
	 */
	private ConfigResponse configresponse = new ConfigResponse();

	/**
	 * Code generated locally by MD5Util.verifyCode(4) in initData and before new requests. The
	 * voice request carries it, the voice path compares the typed code with it, and registration
	 * sends it as verifyCode.
	 */
	String verifyCode = "";

	/**
	 * Application context cast to ThemeData; it supplies the gray-theme switch, the theme colour
	 * and the cached config.
	 */
	private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSDK();
	}

	//SDK初始化
	private void initSDK() {
		// MobSDK is initialized with the key and secret from resources before the SMSSDK handler
		// is registered below.
		MobSDK.init(mContext, getResources().getString(R.string.login_appkey), getResources().getString(R.string.login_appsecret));
		// The SMSSDK callback is reposted through EventBus, so registSucessCallBack, which
		// subscribes on the main thread, can update views whatever thread the callback runs on.
		eventHandler = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				EventBus.getDefault().post(new MessageEvent.RegistMessageEvent2(event, result, data));
			}
		};
		SMSSDK.registerEventHandler(eventHandler);
		// The sms_first_use resource gives isCheckSendCode its starting value.
		boolean isSend_code = mContext.getResources().getBoolean(R.bool.sms_first_use);
		isCheckSendCode = isSend_code;
	}

	/**
	 * Handles SMSSDK results. A completed code submission means the code was verified, so the flow
	 * goes straight into registsOrForget; any other completed event starts the text countdown. On
	 * error, the JSON message chooses the path: status 468 re-enables the buttons, selects the
	 * local check path and shows the detail. The listed statuses, an unparsable error and an error
	 * with no data all request a server code with a 300-second countdown.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	//处理接口返回结果信息
	public void registSucessCallBack(MessageEvent.RegistMessageEvent2 events) {
		int event = events.event;
		int result = events.result;
		Object data = events.data;
		Loger.i(TAG, "event===" + event + ",result===" + result + ",data===" + data);
		if (result == SMSSDK.RESULT_COMPLETE) {
			// smart records that registsOrForget has taken over; only when it has not is a
			// countdown started here.
			boolean smart = false;
			if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 校验验证码，返回校验的手机和国家代码
				registsOrForget();// 注册
				smart = true;
			} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "验证码已发送");
			}
			if (smart == false) {
				// Message 1 drives the text countdown. Because the first tick comes one second
				// later and decrements before displaying, a showTime of 60 first shows 59.
				Message msg = handler.obtainMessage(1);
				handler.sendMessageDelayed(msg, 1000);
			}
			dimissMdDialog();
		} else {
			if (result == SMSSDK.RESULT_ERROR) {
				if (data != null) {
					try {
						// The throwable's message is parsed as JSON. If the cast or the parse
						// throws, the catch below falls back to the server request.
						Throwable throwable = (Throwable) data;
						JSONObject object = new JSONObject(throwable.getMessage());
						String des = object.optString("detail");//错误描述
						int status = object.optInt("status");//错误代码
						if (status == 468) {
							isCheckSendCode = true;
							layoutGetCode.setClickable(true);
							layoutGetCode.setFocusable(true);
							btnRegist.setClickable(true);
							btnRegist.setFocusable(true);
							if (!TextUtils.isEmpty(des)) {
								ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), des);
								return;
							}
						} else if (status == 477 || status == 476 || status == 458 || status == 459 || status == 460 || status == 461 || status == 462 || status == 463 || status == 464 || status == 465 || status == 472 || status == 473 || status == 478 || status == 500 || status == 467) {
							//注册报错并且调用阿里大于短信接口
							Loger.e("=====status===" + status, "===调用阿里大于短信接口==");
							// Fallback to the app server for a text code. loadvalidateCode starts
							// the countdown from 300 when the request succeeds.
							showTime = GET_CODE_DEFAULT_TIME_300;
							registPrecenterImpl.getValidateCode(getValidateCodeParams(countryCode, editPhoneNum.getText().toString()));
						}
					} catch (Exception e) {
						showTime = GET_CODE_DEFAULT_TIME_300;
						registPrecenterImpl.getValidateCode(getValidateCodeParams(countryCode, editPhoneNum.getText().toString()));
					}
				} else {
					//阿里大于短信接口请求
					showTime = GET_CODE_DEFAULT_TIME_300;
					registPrecenterImpl.getValidateCode(getValidateCodeParams(countryCode, editPhoneNum.getText().toString()));
				}
			}
		}
		// Runs after both branches so the progress dialog opened for the request closes; the early
		// return for status 468 with a detail message skips it.
		dimissMdDialog();
	}

	/**
	 * Handler created with the default looper of the thread that builds the activity. It runs two
	 * countdowns, each reposting itself every second until it reaches zero: message 1 counts
	 * showTime shown on tvGetGode, and message 2 counts showVoiceTime shown on tvVercodeNull.
	 */
	final Handler handler = new Handler() {
		//注册倒计时处理
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					showTime--;
					tvGetGode.setText(showTime + "秒");
					// At zero, both live-code flags clear, so the next request generates a fresh
					// verifyCode and the voice link accepts clicks again.
					if (showTime > 0) {
						Message msgTemp = handler.obtainMessage(1);
						handler.sendMessageDelayed(msgTemp, 1000);
					} else {
						isValidateCode = false;
						isVoiceCode = false;
						showTime = 0;
						tvGetGode.setText(getResources().getString(R.string.redister_vercode_again));
					}
					break;
				// While the voice countdown runs, the voice link is hidden and the count is shown
				// in its place; at zero the link is shown again.
				case 2:
					//语音验证码处理
					showVoiceTime--;
					String mVoiceAlert = String.format(ReaderApplication.getInstace().getResources().getString(R.string.redister_voice_alert), "" + showVoiceTime);
					tvVercodeNull.setText(mVoiceAlert);
					tvVercodeNull.setTextColor(getResources().getColor(R.color.login_gray));
					tvVoiceCode.setVisibility(View.GONE);
					if (showVoiceTime > 0) {
						Message msgTemp = handler.obtainMessage(2);
						handler.sendMessageDelayed(msgTemp, 1000);
					} else {
						isValidateCode = false;
						isVoiceCode = false;
						showVoiceTime = 0;
						tvVercodeNull.setText(getResources().getString(R.string.register_vercode_get_null));
						tvVercodeNull.setTextColor(getResources().getColor(R.color.login_gray));
						tvVoiceCode.setVisibility(View.VISIBLE);
					}
					break;
			}
			super.handleMessage(msg);
		}

		;
	};

	/**
	 * Single click entry for every view the ViewBinder wires with a listener. Each case except
	 * back first drops rapid repeat taps through ViewUtil.isFastDoubleClick.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_get_code:
				if (ViewUtil.isFastDoubleClick()) {
					return;
				}
				checkPhoneNum();
				break;
			case R.id.btn_regist:
				//注册进行处理
				if (ViewUtil.isFastDoubleClick()) {
					return;
				}
				// The trimmed number must not be blank and must be at most 11 characters; longer
				// input is rejected with a toast.
				if (StringUtils.isBlank(editPhoneNum.getText().toString().trim())) {
					new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.login_input_mobile)).positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						}
					}).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
					return;
				} else if (!StringUtils.isBlank(editPhoneNum.getText().toString().trim()) && editPhoneNum.getText().toString().trim().length() > 11) {
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_phone_error));
					return;
				}
				// Only the reset flow checks the new password here, requiring 6 to 18 characters;
				// registration checks the password later in registsOrForget.
				if (isForgetOrRegist == 2) {
					if (StringUtils.isBlank(edtRegistPwdOne.getText().toString())) {
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.str_input_new_pwd));
						return;
					} else if (!StringUtils.isBlank(edtRegistPwdOne.getText().toString()) && (edtRegistPwdOne.getText().toString().length() < 6 || edtRegistPwdOne.getText().toString().length() > 18)) {
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_pwd_error));
						return;
					}
				}

				if (!StringUtils.isBlank(edtRegistCode.getText().toString())) {
					String code = edtRegistCode.getText().toString();
					if (code.length() > 0) {
						// The typed code is checked one of three ways. After a voice request it is
						// compared with verifyCode. On the local path with CODE present, CODE is
						// decrypted and compared ignoring case. Otherwise the code goes to SMSSDK,
						// whose completion event calls registsOrForget.
						if (isCheckVoiceCode) {
							if (!TextUtils.isEmpty(edtRegistCode.getText().toString()) && edtRegistCode.getText().toString().equals(verifyCode)) {
								registsOrForget();
							} else {
								ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.register_vercode_error));
							}
						} else if (isCheckSendCode) {
							if (CODE != null && CODE.length() > 0) {
								String des = "";
								// If decryption throws, des stays empty, so the comparison fails
								// against the non-blank typed code and the wrong-code toast is
								// shown.
								try {
									des = AESCrypt.decrypt(key, CODE);
								} catch (GeneralSecurityException e) {
									e.printStackTrace();
								}
								if (des.equalsIgnoreCase(code.toLowerCase())) {
									registsOrForget();
								} else {
									ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.register_vercode_error));
								}
							} else {
								countryCodeForSMSSDK = countryCode.substring(2, countryCode.length());//去掉国家代码开头的两位（如0086变为86）
								SMSSDK.submitVerificationCode(countryCodeForSMSSDK, phone, code);
							}
						} else {
							countryCodeForSMSSDK = countryCode.substring(2, countryCode.length());//去掉国家代码开头的两位（如0086变为86）
							SMSSDK.submitVerificationCode(countryCodeForSMSSDK, phone, code);
						}
					} else {
						new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.please_input_mm_code)).positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							}
						}).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
						return;
					}
				} else {
					new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.please_input_mm_code)).positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						}
					}).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
					return;
				}
				break;
			case R.id.lay_regist_pwd_show:
				if (ViewUtil.isFastDoubleClick()) {
					return;
				}
				// Only the first password box switches between plain and masked text; Glide swaps
				// the eye icon to match.
				isPwdShow = !isPwdShow;
				if (isPwdShow) {
					Glide.with(mContext).load(R.drawable.icon_eye_open).placeholder(R.drawable.icon_eye_close).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivPwdShow);
					edtRegistPwdOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {

					Glide.with(mContext).load(R.drawable.icon_eye_close).placeholder(R.drawable.icon_eye_close).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivPwdShow);
					edtRegistPwdOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}

				break;
			case R.id.tv_voice_regist:
				if (ViewUtil.isFastDoubleClick()) {
					return;
				}
				if (isVoiceCode) {
					return;
				}
				if (StringUtils.isBlank(editPhoneNum.getText().toString().trim())) {
					new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.login_input_mobile)).positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						}
					}).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
					return;
				} else if (!StringUtils.isBlank(editPhoneNum.getText().toString().trim()) && editPhoneNum.getText().toString().trim().length() > 11) {
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_phone_error));
					return;
				}
				// The voice link is disabled until loadVoiceCode answers. A new verifyCode is
				// generated only when no text or voice code is still live, so a code the user
				// already received stays valid.
				if (editPhoneNum.getText() != null && editPhoneNum.getText().toString() != null && editPhoneNum.getText().toString().length() <= 11) {
					tvVoiceCode.setClickable(false);
					if (!isVoiceCode && !isValidateCode) {
						this.verifyCode = MD5Util.verifyCode(4);//生成4位随机数
					}
					sendPhoneVoiceCode();
				}
				break;
			case R.id.img_left_navagation_back:
				onBackPressed();
				break;
			case R.id.tv_login_country_code:
				//国家区号选择
				if (ViewUtil.isFastDoubleClick()) {
					return;
				}
				// The picker receives the current code. The user's choice comes back as a sticky
				// CountryCodeMessageEvent handled by getCountryCode.
				Intent toCountriesCodePage = new Intent(mContext, CountryCodeChoiceActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("currentCode", countryCode);
				toCountriesCodePage.putExtras(bundle);
				startActivity(toCountriesCodePage);
				break;
			default:
				break;
		}
	}

	/**
	 * Checks a text-code request. It refuses while a countdown runs and asks for a number when the
	 * field is empty. A number longer than 11 characters gets a toast. A number of up to 11
	 * characters gets a new verifyCode unless a code is still live, then goes to the confirmation
	 * in sendPhoneCode.
	 */
	public void checkPhoneNum() {
		if (showTime > 0) {
			return;
		}
		phone = editPhoneNum.getText().toString();
		if (editPhoneNum.getText() == null || phone == null || phone.length() <= 0) {
			new MaterialDialog.Builder(mContext).content(phone != null && phone.length() > 0 ? phone + "\n" : "" + getResources().getString(R.string.login_input_mobile)).positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).negativeText(getString(R.string.base_cancle)).negativeColor(dialogColor).onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

				}
			}).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
			return;
		}
		if (editPhoneNum.getText() != null && phone != null && phone.length() > 11 && phone.length() > 0) {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_phone_error));
		}
		if (editPhoneNum.getText() != null && phone != null && phone.length() <= 11) {
			if (!isValidateCode && !isVoiceCode) {
				this.verifyCode = MD5Util.verifyCode(4);//生成4位随机数
			}
			sendPhoneCode();
		}
	}

	/**
	 * Nothing is sent unless the user confirms the dialog showing the number. Confirming selects
	 * the text-code path, opens a progress dialog, sets a 60-second count and asks the server for
	 * a code; the answer arrives in loadvalidateCode.
	 */
	public void sendPhoneCode() {
		String mAlert = String.format(ReaderApplication.getInstace().getResources().getString(R.string.redister_dialog_alert), editPhoneNum.getText().toString());
		new MaterialDialog.Builder(mContext).content(editPhoneNum.getText().toString().trim() + "\n" + getResources().getString(R.string.register_send_code)).positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).negativeText(getString(R.string.base_cancle)).negativeColor(dialogColor).onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				//发送验证码进行倒计时
				isCheckVoiceCode = false;
				isCheckSendCode = true;
				showMdDialog("发送验证码中...");
				if (isCheckSendCode) {
					showTime = GET_CODE_DEFAULT_TIME_60;
					Loger.e("======showTime======", "" + isCheckSendCode + showTime);
					registPrecenterImpl.getValidateCode(getValidateCodeParams(countryCode, editPhoneNum.getText().toString()));
				} else {
					showTime = GET_CODE_DEFAULT_TIME_60;
					Loger.e("======showTime======", "" + isCheckSendCode + showTime);
					isCheckSendCode = true;
					countryCodeForSMSSDK = countryCode.substring(2, countryCode.length());//去掉国家代码开头的两位（如0086变为86）
					Loger.i(TAG_LOG, TAG_LOG + ",countryCodeForSMSSDK:" + countryCodeForSMSSDK);
					SMSSDK.getVerificationCode(countryCodeForSMSSDK, editPhoneNum.getText().toString().trim());
				}
			}
		}).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
	}

	/**
	 * Confirming switches to the voice path and requests a voice code carrying verifyCode for the
	 * dial code joined to the number. The answer arrives in loadVoiceCode, and the count of 60
	 * only starts ticking there.
	 */
	public void sendPhoneVoiceCode() {
		new MaterialDialog.Builder(mContext).content(editPhoneNum.getText().toString().trim() + "\n" + getResources().getString(R.string.register_send_code)).positiveText(getString(R.string.base_sure)).positiveColor(dialogColor).negativeText(getString(R.string.base_cancle)).negativeColor(dialogColor).onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				//点击语音验证码进行倒计时
				isCheckVoiceCode = true;
				isCheckSendCode = false;
				showVoiceTime = GET_CODE_DEFAULT_TIME_60;
				registPrecenterImpl.getVoiceCode(getVoiceCodeParams(countryCode + editPhoneNum.getText().toString()));
			}
		}).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
	}

	/**
	 * Builds the server text-code request from the sid and app_name resources, the dial code and
	 * the number; no signature is added.
	 */
	private java.util.HashMap<String, String> getValidateCodeParams(String countryCode, String phoneNumber) {
		HashMap<String, String> map = new HashMap<>();
		String sid = getResources().getString(R.string.post_sid);
		String appName = getResources().getString(R.string.app_name);
		map.put("sid", sid);
		map.put("appName", appName);
		map.put("countryCode", countryCode);
		map.put("mobile", phoneNumber);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		return map;
	}

	/**
	 * The phone sent is the dial code joined to the number, so 0086 and 12345 give 008612345.
	 * Cutting countryCode's length off the front recovers 12345, which is cached as voicephone.
	 * The sign is MD5 applied twice to sid + phone + code + today's yyyyMMdd date after
	 * MD5Util.strToASCIISort. If signing throws, the map is returned without sign.
	 */
	private java.util.HashMap<String, String> getVoiceCodeParams(String phoneNumber) {
		HashMap<String, String> map = new HashMap<>();
		String sid = getResources().getString(R.string.post_sid);
		getResources().getString(R.string.app_name);
		String phone = phoneNumber;
		String code = this.verifyCode;
		map.put("sid", sid);
		map.put("phone", phone);
		map.put("code", code);
		if (phoneNumber.length() > 0 && countryCode != null) {
			phoneNumber = phoneNumber.substring(countryCode.length(), phoneNumber.length());
		} else {
			phoneNumber = "";
		}
		mCache.put("voicephone", phoneNumber);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		String des = sid + phone + code + format.format(new Date());
		try {
			String result = MD5Util.md5(MD5Util.md5(MD5Util.strToASCIISort(des)));
			Loger.e("=======VoiceCode=encodedString=", "" + result);
			map.put("sign", result);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Reads the flow from the starting extras. Bundle.getInt returns 0 when isForgetOrRegist is
	 * absent, so a missing value means registration. initView and ActivityTitle branch on the
	 * flags set here.
	 */
	@Override
	protected void getBundleExtras(Bundle extras) {
		bundle = extras;
		isForgetOrRegist = bundle.getInt("isForgetOrRegist");//注册、忘记密码
		if (bundle.containsKey("forgetPhone")) {
			forgetPhone = bundle.getString("forgetPhone");
		}
		isNeedLoginIntoApp = bundle.getBoolean("need_login_into_app", false);//登录界面跳转到首页时需要判断
		isBingPhone = bundle.getBoolean("isBingPhone", false);//第三方登录账号绑定手机号
		isChangePhone = bundle.getBoolean("isChangePhone", false); //更换绑定的手机号
		otherID = bundle.getString("otherID", "");//从第三方登录设置手机号，在注册成功后进行第三方登录绑定手机号
		isFromVerify = bundle.getBoolean("isFromVerify", false); //是否来自实名认证。
	}

	/**
	 * The title is chosen in priority order: phone binding, then phone change, then registration
	 * for 0 and password change for any other value. The binding case also shows tvRole, so the
	 * views must already be bound when this runs.
	 */
	@Override
	protected String ActivityTitle() {
		//设置标题
		if (isBingPhone) {
			tvRole.setVisibility(View.VISIBLE);
			return getResources().getString(R.string.other_bing_phone_title);
		} else if (isChangePhone) {
			return getResources().getString(R.string.other_bing_phone_again_text);
		} else {
			if (isForgetOrRegist == 0) {
				return getResources().getString(R.string.login_create_user);
			} else {
				return getString(R.string.modify_password);
			}
		}
	}

	@Override
	protected boolean isHideNavigation() {
		return false;
	}

	@Override
	public void rightMoveEvent() {
		finish();
	}

	@Override
	public void leftMoveEvent() {
	}

	@Override
	public boolean canBackFinish() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.newregister2;
	}

	@Override
	protected boolean ActivityIsBackUp() {
		return true;
	}

	/**
	 * Loads the message strings used by receivedRegistEvent, picks dialogColor from the theme,
	 * registers with EventBus and creates the presenters. It then hides the rows the current flow
	 * does not use and tints buttons and cursors with dialogColor.
	 */
	@Override
	protected void initView() {
		SERVER_ERROR_INFO = getResources().getString(R.string.SERVER_ERROR_INFO);
		NET_ERROR_INFO = getResources().getString(R.string.NET_ERROR_INFO);
		USERNAME_OR_PASSWORD_ISNULL_INFO = getResources().getString(R.string.USERNAME_OR_PASSWORD_ISNULL_INFO);
		EMAIL_FORMATE_ERROR_INFO = getResources().getString(R.string.EMAIL_FORMATE_ERROR_INFO);
		PASSWORD_LENTH_ERROR_INFO = getResources().getString(R.string.login_pwd_error);
		PASSWORD_CONFIRM_ERROR_INFO = getResources().getString(R.string.PASSWORD_CONFIRM_ERROR_INFO);
		REGIST_SUCCESS_INFO = getResources().getString(R.string.login_register_success);
		REGIST_FAIL_INFO = getResources().getString(R.string.login_register_fail);
		LOGIN_SUCCESS_INFO = getResources().getString(R.string.login_success);
		LOGIN_FAIL_INFO = getResources().getString(R.string.login_fail);
		// dialogColor is assigned only inside this API-level check: a themeGray of 1 gives gray, 0
		// parses themeColor, and any other value uses theme_color. Otherwise it keeps its default
		// of 0 for every tint below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			if (themeData.themeGray == 1) {
				dialogColor = getResources().getColor(R.color.one_key_grey);
			} else if (themeData.themeGray == 0) {
				dialogColor = Color.parseColor(themeData.themeColor);
			} else {
				dialogColor = getResources().getColor(R.color.theme_color);
			}
			setStatusBar();
		}
		// Must come before any SMSSDK or country-picker result can be handled, because both reach
		// this screen only through EventBus subscriptions on this object.
		EventBus.getDefault().register(this);
		loginPresenterImpl = new LoginPresenterImpl(this, this);
		loginPresenterImpl.initialized();
		registPrecenterImpl = new RegistPrecenterImpl(this);
		personnalInfoPrensenterImpl = new PersonnalInfoPrensenterImpl(this);
		personnalInfoPrensenterImpl.initialized();
		// Binding and changing need only the number and code, so the password and invite rows are
		// hidden. Reset hides the confirm and invite rows and prefills forgetPhone; registration
		// hides only the confirm row.
		if (isBingPhone || isChangePhone) {
			if (isBingPhone) {
				btnRegist.setText(getResources().getString(R.string.finish));
			}
			if (isChangePhone) {
				btnRegist.setText(getResources().getString(R.string.finish));
			}
			layRegistPwdOne.setVisibility(View.GONE);
			layRegistPwdTwo.setVisibility(View.GONE);
			layRegistSharetoCode.setVisibility(View.GONE);
		} else {
			if (isForgetOrRegist == 0) {
				btnRegist.setText(getResources().getString(R.string.str_register));
				layRegistPwdTwo.setVisibility(View.GONE);
			} else {
				editPhoneNum.setText(forgetPhone);
				edtRegistPwdOne.setHint(getResources().getString(R.string.str_input_new_pwd));
				layRegistPwdTwo.setVisibility(View.GONE);
				layRegistSharetoCode.setVisibility(View.GONE);
				btnRegist.setText(getResources().getString(R.string.base_sure1));
			}
		}
		if (themeData.themeGray == 1) {
			Glide.with(this).load(R.drawable.ic_login_share_to_people).into(ivRegistShareToCode);
			ColorFilterUtils.setImageView2Gray(ivRegistShareToCode);
		}
		tvVoiceCode.setTextColor(dialogColor);
		GradientDrawable solidDrawable = new GradientDrawable();
		solidDrawable.setColor(dialogColor);
		solidDrawable.setCornerRadius(15);
		solidDrawable.setStroke(1, dialogColor);
		btnRegist.setBackgroundDrawable(BitmapUtil.addStateDrawable2(this, solidDrawable, R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press));
		// Expects tvGetGode's background to be a GradientDrawable, and only its stroke is
		// recoloured.
		GradientDrawable solidDrawable1 = (GradientDrawable) tvGetGode.getBackground();
		solidDrawable1.setStroke(1, dialogColor);
		tvGetGode.setTextColor(dialogColor);
		CursorUtil.setCursorDrawableColor(edtRegistPwdOne, dialogColor);
		CursorUtil.setCursorDrawableColor(edtRegistPwdTwo, dialogColor);
		CursorUtil.setCursorDrawableColor(edtRegistShareTToCode, dialogColor);
		CursorUtil.setCursorDrawableColor(editPhoneNum, dialogColor);
		CursorUtil.setCursorDrawableColor(edtRegistCode, dialogColor);
	}

	/**
	 * The default-country resource is converted from full-width to half-width and split on a comma
	 * into name and code; any other number of parts falls back to 中国 and 0086. A blank resource
	 * leaves countryCode null. verifyCode is generated here so a voice request always has a code
	 * to send.
	 */
	@Override
	protected void initData() {
		String countryVal = BCConvert.full2half(getResources().getString(R.string.selected_default_contry));
		if (!StringUtils.isBlank(countryVal)) {
			String[] country = countryVal.split(",");
			if (country.length == 2) {
				countryName = country[0];
				countryCode = country[1];
			} else {
				countryName = "中国";
				countryCode = "0086";
			}
			tvLoginCountryCode.setText(countryName);
		}
		user_info = getSharedPreferences("user_info", MODE_PRIVATE);
		verifyCode = MD5Util.verifyCode(4);
	}

	//注册事件
	@Override
	public void registComplete(Account account, String key) {
		// Handles the registration answer. On success without an invite code, it stores the
		// password's MD5 and logs in at once; with an invite code, it activates the code first and
		// registInvitedCode logs in. On any failure it makes the register button clickable again,
		// since registsOrForget disabled it, and shows the server message or REGIST_FAIL_INFO.
		dimissMdDialog();
		if (account != null) {
			if (account.isSuccess()) {
				if (StringUtils.isBlank(shareToCode.trim())) { //密码加密后存储到本地，然后自动登录
					user_info.edit().putString("password", MD5Util.md5(PASSWORD)).apply();
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_register_success_andlogin));
					loginPresenterImpl.login(getLoginMapForRegist(phone, PASSWORD));
				} else {
					registPrecenterImpl.registActivateInvite(account.getUid() + "", shareToCode);
				}
			} else {
				btnRegist.setClickable(true);
				btnRegist.setFocusable(true);
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_register_fail_simple) + (!StringUtils.isBlank(account.getMsg()) ? "," + account.getMsg() : ""));
			}
		} else {
			if (!StringUtils.isBlank(key)) {
				btnRegist.setClickable(true);
				btnRegist.setFocusable(true);
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), key);
			} else {
				btnRegist.setClickable(true);
				btnRegist.setFocusable(true);
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), StringUtils.isBlank(key) ? REGIST_FAIL_INFO : key);
			}
		}
	}

	//关注注册
	@Override
	public void registInvitedCode(String str) {
		// The invite result only decides which toast to show; the login below runs in every case.
		try {
			JSONObject object = new JSONObject(str);
			if (!object.optBoolean("success")) {
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), object.optString("msg"));
			}
			Loger.i(TAG_LOG, TAG_LOG + "-registInvitedCode-0-");
		} catch (Exception e) {
			Loger.i(TAG_LOG, TAG_LOG + "-registInvitedCode-1-");
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.shareto_code_error));
		}
		//注册成功之后，自动去登录
		new Handler().postDelayed(new Runnable() {
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Loger.i(TAG_LOG, TAG_LOG + "-registInvitedCode-2-");
						user_info.edit().putString("password", MD5Util.md5(PASSWORD)).apply();
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_register_success_andlogin));
						loginPresenterImpl.login(getLoginMapForRegist(phone, PASSWORD));
						dimissMdDialog();
					}
				});
			}
		}, 2 * 1000);
	}

	/**
	 * Answer to a voice request. The buttons are re-enabled in every case. Success starts the
	 * voice countdown one second later, so 60 first shows 59. Failure clears the count and shows
	 * msg, using the inner msg field when response.msg is itself JSON.
	 */
	@Override
	public void loadVoiceCode(String str) {
		layoutGetCode.setClickable(true);
		layoutGetCode.setFocusable(true);
		btnRegist.setClickable(true);
		btnRegist.setFocusable(true);
		dimissMdDialog();
		if (!StringUtils.isBlank(str)) {
			ValidateCodeResponse response = ValidateCodeResponse.objectFromData(str);
			if (response != null) {
				if (response.success) {
					isVoiceCode = true;
					tvVoiceCode.setClickable(true);
					Message msgTemp = handler.obtainMessage(2);
					handler.sendMessageDelayed(msgTemp, 1000);
				} else {
					isVoiceCode = false;
					tvVoiceCode.setClickable(true);
					showVoiceTime = 0;
					if (mCache == null) {
						mCache = ACache.get(this);
					}
					try {
						JSONObject mObject = new JSONObject(response.msg);
						String msg = mObject.optString("msg");
						Loger.i(TAG_LOG, TAG_LOG + ",response.msg,+" + response.msg);
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), msg);
					} catch (Exception e) {
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), response.msg);
					}
				}
			}
		} else {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.base_check_net_error));
		}
	}

	//登录事件
	@Override
	public void loginComplete(Account account, boolean isLoginOthers) {
		// Login answer after registration. A null account means the login failed after
		// registration, so the screen closes with that message. When isLoginOthers is true, only
		// the flag is recorded. A normal success posts LOGIN_SUCCESS and a sticky login event,
		// stores the password's MD5, commits two JifenBehaviorService records, optionally opens
		// HomeActivity and finishes without animation.
		if (account != null) {
			this.account = account;
			readApp.isLoginOthers = isLoginOthers;
			UDManager.getInstance().startLoginYwhz(account, getApplicationContext());
			if (!isLoginOthers) {
				if (account.isSuccess()) {
					EventBus.getDefault().post(new MessageEvent(LOGIN_SUCCESS, getResources().getString(R.string.login_success)));
					user_info.edit().putString("password", MD5Util.md5(PASSWORD)).apply();
					JifenBehaviorService.getInstance().CommitJiFenUserBehavior("1", account.getUid() + "");
					JifenBehaviorService.getInstance().CommitJiFenUserBehavior("2", account.getUid() + "");
					EventBus.getDefault().postSticky(new MessageEvent.LoginMessageEvent(true));
					if (isNeedLoginIntoApp) {
						Intent intent = new Intent();
						intent.setClass(getApplication().getApplicationContext(), HomeActivity.class);
						startActivity(intent);
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));
					}
					finish();
					overridePendingTransition(0, 0);
				} else {
					EventBus.getDefault().post(new MessageEvent(LOGIN_FAIL, account.getMsg()));
				}
			}
		} else {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_register_success_notlogin));
			finish();
		}
	}

	/**
	 * Answer to a server text-code request. Success keeps the encrypted code in CODE, caches it
	 * under the phone number, and starts the countdown from showTime: 60 after a user request, 300
	 * after an SMSSDK fallback. Failure sets showTime to 0 so a new request is allowed, and
	 * restores CODE from the cache for this number so a code sent earlier can still be checked.
	 */
	@Override
	public void loadvalidateCode(String str) {
		layoutGetCode.setClickable(true);
		layoutGetCode.setFocusable(true);
		btnRegist.setClickable(true);
		btnRegist.setFocusable(true);
		dimissMdDialog();
		if (!StringUtils.isBlank(str)) {
			ValidateCodeResponse response = ValidateCodeResponse.objectFromData(str);
			if (response != null) {
				if (response.success) {
					isValidateCode = true;
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.register_vercode_success));
					CODE = response.code;
					if (mCache == null) {
						mCache = ACache.get(this);
					}
					mCache.put(phone, CODE);
					Message msgTemp = handler.obtainMessage(1);
					handler.sendMessageDelayed(msgTemp, 1000);
				} else {
					isValidateCode = false;
					showTime = 0;
					if (mCache == null) {
						mCache = ACache.get(this);
					}
					CODE = mCache.getAsString(phone);
					try {
						JSONObject mObject = new JSONObject(response.msg);
						String msg = mObject.optString("msg");
						Loger.i(TAG_LOG, TAG_LOG + ",response.msg,+" + response.msg);
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), msg);
					} catch (Exception e) {
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), response.msg);
					}
				}
			}
		} else {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.base_check_net_error));
		}
	}

	/**
	 * Reset answer. Success shows the success text, a parsed failure shows the server msg, and
	 * anything else shows a generic failure; the screen closes in every case.
	 */
	@Override
	public void forgetPwd(String str) {
		dimissMdDialog();
		Account account = Account.objectFromData(str);
		if (account != null && account.isSuccess()) {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.FORGETPW_SUCCESS_INFO));
		} else if (account != null && !account.isSuccess() && str != null && str.length() > 0) {
			ValidateCodeResponse response = ValidateCodeResponse.objectFromData(str);
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "" + response.msg);
		} else {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.RORGETPW_FAIL_INFO));
		}
		finish();
	}

	/**
	 * Registration request. The password is sent as its MD5. verifyCode is the locally generated
	 * code on the voice path and the decrypted CODE otherwise, falling back to 0000 when
	 * decryption throws. otherID is added only when it is not blank.
	 */
	private java.util.HashMap<String, String> getRegistMap() {
		String pwd = MD5Util.md5(edtRegistPwdOne.getText().toString());
		HashMap<String, String> map = new HashMap<String, String>();
		String json = mCache.getAsString("cache_config");
		String defaultNickName = getString(R.string.app_name);
		// A cached config of the literal text null counts as absent; ThemeData's parsed config is
		// preferred over reparsing the JSON.
		if (json != null && !"null".equalsIgnoreCase(json) && json.length() > 0) {
			if (themeData.configResponse != null) {
				configresponse = themeData.configResponse;
			} else {
				configresponse = ConfigResponse.objectFromData(json);
			}
		}
		if (configresponse != null && !StringUtils.isBlank(configresponse.getAppName())) {
			defaultNickName = configresponse.getAppName();
		}
		// The nickname is the app name cut to 6 characters plus the last 6 characters of the
		// phone: an 8-letter app name and 12345678901 give the first 6 letters followed by 678901.
		// A phone shorter than 6 characters is used whole.
		if (defaultNickName.length() > 6) {
			defaultNickName = defaultNickName.substring(0, 6);
		}
		phone = editPhoneNum.getText().toString();
		map.put("nickName", defaultNickName + phone.substring(Math.max(0, phone.length() - 6), phone.length()));
		map.put("countryCode", countryCode);
		if (phone == null) {
			phone = mCache.getAsString("voicephone");
		}
		map.put("mobile", phone);
		map.put("password", pwd);
		String code = "";
		try {
			code = AESCrypt.decrypt(key, CODE);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			code = "0000";
		}
		if (isCheckVoiceCode) {
			map.put("verifyCode", verifyCode);
		} else {
			map.put("verifyCode", code);
		}
		map.put("sid", getResources().getString(R.string.post_sid));
		map.put("owncity", LocationUtil.getLocCityName());
		if (!StringUtils.isBlank(otherID)) {
			map.put("otherID", otherID);
		}
		return map;
	}

	/**
	 * Common step after the code is accepted. It disables the register button, captures the
	 * password, confirm and invite fields, then checks the password. A failed check posts a
	 * MessageEvent that receivedRegistEvent turns into a toast and re-enables the button.
	 * Otherwise it opens a progress dialog and sends the bind, change, registration or reset
	 * request; the button stays disabled until that answer arrives.
	 */
	private void registsOrForget() {
		btnRegist.setClickable(false);
		btnRegist.setFocusable(false);
		PASSWORD = edtRegistPwdOne.getText().toString();
		PASSWORD_CONFIRM = edtRegistPwdTwo.getText().toString();
		shareToCode = edtRegistShareTToCode.getText().toString();
		if ((!isBingPhone && !isChangePhone) && (PASSWORD.equals(""))) {
			EventBus.getDefault().post(new MessageEvent(USERNAME_OR_PASSWORD_ISNULL, USERNAME_OR_PASSWORD_ISNULL_INFO));
			btnRegist.setClickable(true);
			btnRegist.setFocusable(true);
		} else if ((!isBingPhone && !isChangePhone) && PASSWORD.length() < 6 || PASSWORD.length() > 18) {
			EventBus.getDefault().post(new MessageEvent(PASSWORD_LENTH_ERROR, PASSWORD_LENTH_ERROR_INFO));
			btnRegist.setClickable(true);
			btnRegist.setFocusable(true);
		} else {
			if (isBingPhone) {
				showMdDialog(getResources().getString(R.string.other_binging_phone));
				modifyBingPhoneInfo();
			} else if (isChangePhone) {
				showMdDialog(getResources().getString(R.string.other_changing_phone));
				modifyBingPhoneInfo();
			} else {
				if (isForgetOrRegist == 0) {
					showMdDialog(getResources().getString(R.string.login_registering));
					registPrecenterImpl.regist(getRegistMap());
				} else if (isForgetOrRegist == 2) {
					showMdDialog(getResources().getString(R.string.login_pwd_modifying));
					registPrecenterImpl.forgetPwd(getMakeEntity());
				}
			}
		}
	}

	/**
	 * Reset request. mobile is the bare number when the dial code is blank or 0086, and the code
	 * joined to the number otherwise. password is the MD5. sign is the AES encryption with key of
	 * sid, mobile and the password MD5 joined by a vertical bar. Any exception returns null
	 * instead of a map.
	 */
	private HashMap<String, String> getMakeEntity() {
		HashMap<String, String> map = new HashMap<String, String>();
		String phoneEntity = "";
		try {
			if (!StringUtils.isBlank(countryCode) && !countryCode.equals("0086")) {
				phoneEntity = countryCode + phone;
				map.put("mobile", phoneEntity);
			} else {
				phoneEntity = phone;
				map.put("mobile", phoneEntity);
			}
			map.put("password", MD5Util.md5(edtRegistPwdOne.getText().toString()));
			map.put("sid", getResources().getString(R.string.post_sid));
			String des = getResources().getString(R.string.post_sid) + "|" + phoneEntity + "|" + MD5Util.md5(edtRegistPwdOne.getText().toString());
			String encodedString = AESCrypt.encrypt(key, des);
			Loger.i(TAG, TAG_LOG + "a_sign:" + encodedString);
			map.put("sign", encodedString);
			return map;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Login request for the new account, hashing the password with MD5 exactly as getRegistMap did
	 * for registration.
	 */
	private HashMap<String, String> getLoginMapForRegist(String phoneNumber, String pwd) {
		HashMap<String, String> map = new HashMap<>();
		pwd = MD5Util.md5(pwd);
		map.put("countryCode", countryCode);
		map.put("mobile", phoneNumber);
		map.put("password", pwd);
		map.put("sid", getResources().getString(R.string.post_sid));
		return map;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void RegistToLogin(MessageEvent.LoginMessageEvent event) {
	}

	/**
	 * Turns posted MessageEvent types into toasts. Every MessageEvent posted while this screen is
	 * registered arrives here. LOGIN_SUCCESS and LOGIN_ERROR also mark the app as logged in, post
	 * the stored account as a sticky LoginInfoMessageEvent and finish. REGIST_FAIL and LOGIN_FAIL
	 * show nothing here.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receivedRegistEvent(MessageEvent event) {
		switch (event.type) {
			case SERVER_ERROR:
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), SERVER_ERROR_INFO);
				break;
			case NET_ERROR:
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), NET_ERROR_INFO);
				break;
			case USERNAME_OR_PASSWORD_ISNULL:
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), USERNAME_OR_PASSWORD_ISNULL_INFO);
				break;
			case EMAIL_FORMATE_ERROR:
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), EMAIL_FORMATE_ERROR_INFO);
				break;
			case PASSWORD_LENTH_ERROR:
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), PASSWORD_LENTH_ERROR_INFO);
				break;
			case PASSWORD_CONFIRM_ERROR:
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), PASSWORD_CONFIRM_ERROR_INFO);
				break;
			case REGIST_SUCCESS:
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), REGIST_SUCCESS_INFO);
				break;
			case REGIST_FAIL:
				break;
			case LOGIN_SUCCESS:
			case LOGIN_ERROR:
				readApp.isLogins = true;
				EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(account));
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_success));
				finish();
				break;
			case LOGIN_FAIL:
				break;
			default:
				break;
		}
	}

	/**
	 * Opens an indeterminate progress dialog that outside taps cannot dismiss. Each call replaces
	 * the stored reference, so dimissMdDialog closes only the most recent dialog.
	 */
	private void showMdDialog(String alert) {
		materialDialog = new MaterialDialog.Builder(this).content(alert).canceledOnTouchOutside(false).widgetColor(dialogColor).progress(true, 0).typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
	}

	//关闭进度对话框
	private void dimissMdDialog() {
		if (materialDialog != null && materialDialog.isShowing()) {
			materialDialog.dismiss();
		}
	}

	/**
	 * Name shown on tvLoginCountryCode, set by initData and getCountryCode.
	 */
	private String countryName;

	//国家代码选择后的处理
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void getCountryCode(MessageEvent.CountryCodeMessageEvent cn) {
		countryName = cn.countryName;
		countryCode = cn.countryCode;
		if (countryName.equals("中国大陆")) {
			countryName = "中国";
		}
		tvLoginCountryCode.setText(countryName);
		EventBus.getDefault().removeStickyEvent(cn);
	}

	/**
	 * Number sent as otherPhone, built by getModifyBingInfo; modifyInfo posts the user-info
	 * refresh only once it is set.
	 */
	private String phoneCountryCode;

	/**
	 * Answer to a bind or change request. On success it shows the matching toast, posts a sticky
	 * refresh with the dial code and number, and opens PersonalInfoActivity when isMustBingPhone
	 * is 1 and this is not a change; then it finishes. A JSON parse failure shows the matching
	 * failure toast, and a false success flag leaves the screen open.
	 */
	@Override
	public void modifyInfo(String json) {
		String toast = "";
		if (!StringUtils.isBlank(json)) {
			try {
				JSONObject mObject = new JSONObject(json);
				if (mObject.optBoolean("success")) {
					if (isBingPhone) {
						toast = getResources().getString(R.string.other_binging_phone_succes);
					} else if (isChangePhone) {
						toast = getResources().getString(R.string.other_changing_phone_succes);
					}
					if (!StringUtils.isBlank(toast)) {
						ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), toast);
					}

					dimissMdDialog();
					if (!StringUtils.isBlank(phoneCountryCode)) {
						EventBus.getDefault().postSticky(new MessageEvent.RefreshUserInfoMessageEvent(countryCode, phone));
					}
					if (getResources().getString(R.string.isMustBingPhone).equals("1") && !isChangePhone) {
						Intent intent = new Intent();
						intent.setClass(mContext, PersonalInfoActivity.class);
						startActivity(intent);
					}
					finish();
				}
			} catch (Exception e) {
				if (isBingPhone) {
					toast = getResources().getString(R.string.other_binging_phone_fail);
				} else if (isChangePhone) {
					toast = getResources().getString(R.string.other_changing_phone_fail);
				}
				if (!StringUtils.isBlank(toast)) {
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), toast);
				}
			}
		}
		Loger.i(TAG_LOG, TAG_LOG + ",modifyInfo:" + json);
	}

	/**
	 * Sends the bind or change request for the account returned by getAccountInfo.
	 */
	private void modifyBingPhoneInfo() {
		HashMap<String, String> loginMap = getModifyBingInfo(getAccountInfo());
		personnalInfoPrensenterImpl.modifyLoginInfo(loginMap);
	}

	/**
	 * The cached thirdCode is sent as password. otherPhone follows the same rule as getMakeEntity,
	 * so 0044 and 12345 give 004412345, while 0086 leaves 12345. The account must not be null.
	 */
	private HashMap getModifyBingInfo(Account account) {
		String thirdCode = mCache.getAsString("thirdCode");
		HashMap<String, String> loginMap = new HashMap<String, String>();//需要更改的个人信息
		phone = editPhoneNum.getText().toString();
		if (!StringUtils.isBlank(countryCode) && !countryCode.equals("0086")) {//判断是否是大陆手机号，0086表示大陆手机.
			phoneCountryCode = countryCode + phone;
		} else {
			phoneCountryCode = phone;
		}
		loginMap.put("sid", getResources().getString(R.string.post_sid));
		loginMap.put("uid", String.valueOf(account.getUid()));
		loginMap.put("password", thirdCode);
		loginMap.put("otherPhone", phoneCountryCode);
		return loginMap;
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showException(String msg) {

	}

	@Override
	public void showNetError() {

	}

	/**
	 * A first back press, with a repeat count of 0, runs onBackPressed here, and the key event
	 * still goes on to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs after the base back handling. An account with uType above 0 and a blank mobile, when
	 * isMustBingPhone is 1, loses its cached login, gets sticky logout events posted and its
	 * Youzan session cleared, and is sent to NewLoginActivity. When started from verification, it
	 * returns to UserInfoVerifyActivity with flag 0 and isNeedLoginIntoApp. finish runs in every
	 * case.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		//第三方登录后，没有绑定手机可以直接退出。但是不能进入到app中。点击返回时，直接调用退出登录的方法
		if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {
			boolean result1 = mCache.remove("login");
			Loger.i(TAG_LOG, TAG_LOG + "-personal_info_confirm-is delete-" + result1);
			EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
			readApp.isLogins = false;
			EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
			YouzanSDK.userLogout(mContext);
			Intent intent = new Intent();
			intent.setClass(mContext, NewLoginActivity.class);
			startActivity(intent);
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.other_phone_sign_out_msg));
		}
		if (isFromVerify) {
			// 来自实名认证
			Intent intent = new Intent(mContext, UserInfoVerifyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("isForgetOrRegist", 0);
			bundle.putBoolean("need_login_into_app", isNeedLoginIntoApp);
			intent.putExtras(bundle);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * Unregisters from EventBus, drops pending countdown messages so the Handler stops updating
	 * this screen's views, and unregisters the SMSSDK handler added in initSDK.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		handler.removeCallbacksAndMessages(null);
		if (null != eventHandler) SMSSDK.unregisterEventHandler(eventHandler); //注销短信回调
	}

	@Override
	protected boolean toggleOverridePendingTransitionFinish() {
		return false;
	}

	@Override
	public void setLayoutErrorShow(boolean loadError) {

	}

	@Override
	public void showError(String errorMsg) {

	}
}
