/*
 * Shows and edits the signed-in member's profile: nickname, email, address, password, avatar and,
 * for third-party logins, the bound phone number. initView styles the screen from the theme and
 * picks which rows show, and initData loads the cached Account into the fields and creates the
 * presenter. Saving runs submitAccountInfo, then checkInfo, then getModifyInfo, then the
 * presenter, whose modifyInfo callback either rewrites the cached account directly (third-party)
 * or logs in again so that loginComplete refreshes the cache. An avatar change goes from the
 * picker or camera through onActivityResult, createImageView, initOSS and uploadImageOSS into the
 * same modify call.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.SelectPicPopupWindow;
import cn.galretra.hangzhouwaizhuan.activity.SelectPictureActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.UploadOSSService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.LoginPresenterImpl;
import cn.galretra.hangzhouwaizhuan.memberCenter.presenter.PersonnalInfoPrensenterImpl;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.LoginView;
import cn.galretra.hangzhouwaizhuan.memberCenter.view.PersonalInfoView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.MD5Util;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import cn.galretra.hangzhouwaizhuan.ywhz.manager.UDManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.youzan.androidsdk.YouzanSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both PersonalInfoView, receiving modifyInfo, and LoginView, receiving loginComplete. The
 * loading and error callbacks are left empty, so progress and failures show only through this
 * class's own dialogs and toasts.
 */
public class PersonalInfoActivity extends BaseActivity implements PersonalInfoView, LoginView {

	Toolbar toolbar;
	ImageView imgRightSubmit;
	CircleImageView personalInfoHead;
	RelativeLayout personalInfoChangeHead;
	TypefaceEditText personalInfoEtNickname;
	TypefaceEditText personalInfoEtEmail;
	TypefaceEditText personalInfoEtAdress;
	TypefaceEditText personalInfoOldpassword;
	TypefaceEditText personalInfoEtNewpassword;
	TypefaceEditText personalInfoEtRepeatPassword;
	TextView personalInfoConfirm;
	LinearLayout layout_password_old;
	LinearLayout layout_password_new;
	LinearLayout layout_password_new_repeat;
	LinearLayout layout_phone;
	TypefaceTextViewInCircle tvOthersPhone;             //手机号
	TypefaceTextViewInCircle tvOthersPhoneBtn;          // 立即绑定按钮
	View v1;
	View v2;
	View v3;
	View v4;

	LinearLayout layPwdShow;			//登录密码眼睛按钮

	ImageView ivPwdShow;				//登录密码眼睛

	/**
	 * getUserInfo copies these from the Account, and submitAccountInfo overwrites the editable
	 * ones from the input fields; modifyInfo reads them back to rebuild the saved account.
	 */
	private String mUserId;
	private String mNickname;
	private String mEmail;
	private String mPhone;
	private String mHeadPhoto;
	private String mAddress;
	/**
	 * The new password as typed, not hashed. modifyInfo stores its MD5 only when getModifyInfo has
	 * set isUpdatePwd.
	 */
	private String mNewpassword;
	private PersonnalInfoPrensenterImpl personnalInfoPrensenterImpl = null;
	private LoginPresenterImpl loginPresenterImpl = null;
	/**
	 * The "user_info" preferences, whose "password" key holds the MD5 hash of the login password.
	 * checkInfo, getLoginMap and the modify requests read it, so they rely on initData having
	 * assigned this first.
	 */
	private SharedPreferences user_info = null;
	/**
	 * getModifyInfo sets this when a newPassword entry is sent, and modifyInfo clears it after
	 * saving the new hash.
	 */
	private boolean isUpdatePwd=false;

	private MaterialDialog materialDialog;
	private MaterialDialog phototDialog;
	private int dialogColor;
	private  int iconColor;

	protected Uri outputFileUri;
	protected String pictureName;
	protected String picturePath;
	/**
	 * Request codes for the camera, gallery and crop screens used before Android Q;
	 * PictureSelector results are matched separately in onActivityResult.
	 */
	protected int REQUEST_CODE_GETIMAGE_BYCAMERA = 1000;
	protected int REQUEST_CODE_GETIMAGE_BYSDCARD = 1001;
	protected int REQUEST_CODE_GETIMAGE_CLIP = 1002;
	protected int REQUEST_CODE_GETIMAGE_BYSDCARD2 = 9973;
	private BitmapFactory.Options options;
	private String fileType;
	private ArrayList<String> imageNames = new ArrayList<String>();
	private ArrayList<String> filePaths = new ArrayList<String>();
	/**
	 * Reloaded from user_info each time it is used, so it always reflects the currently stored
	 * hash.
	 */
	private String oldPwd=null;
	private static final int maxPixel = 300;
	private SelectPicPopupWindow mPopupwindow;
	public Account account=null;
	/**
	 * The last PictureSelector result. The gallery picker gets it back as preselected media, and
	 * onActivityResult reads the cropped path at index 0.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();
	private boolean isRegistLogin = false;

	//第三方登录判断
	private String isThirdLogin ="";
	/**
	 * Counts OSS initialisation attempts for the current avatar; createImageView resets it to 0
	 * before each upload.
	 */
	private int initSum=0;
	/**
	 * Chooses between the avatar-updated and info-updated success toasts in modifyInfo.
	 */
	private boolean isUpdateUserHead = false;
	private String key = "YOUR_KEY_HERE";

	/**
	 * After setLoginInfo runs with an account, exactly one of these two is true: a blank mobile
	 * means the phone still has to be bound, otherwise it is a change. Both are passed to
	 * NewRegisterActivity2.
	 */
	private boolean isBingPhone = false;
	private boolean isChangePhone = false;
	private boolean isPwdShow = false;  //是否显示此时输入内容

	/**
	 * The application context cast to ThemeData. themeGray 1 selects the grey theme, 0 selects the
	 * custom themeColor string, and any other value selects the theme_color resource.
	 */
	private ThemeData themeData = (ThemeData)ReaderApplication.applicationContext;

	@Override
	protected String ActivityTitle() {
		return getResources().getString(R.string.login_persion_info);
	}
	@Override
	protected boolean ActivityIsBackUp() {
		return true;
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showException(String message) {
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError(String message) {
	}

	@Override
	public void leftMoveEvent() {

	}
	/**
	 * Closes the screen; leftMoveEvent does nothing.
	 */
	@Override
	public void rightMoveEvent() {
		finish();
	}
	@Override
	public void showNetError() {
	}
	@Override
	public void setLayoutErrorShow(boolean loadError) {
	}
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.setting_personal_info;
	}
	/**
	 * extras must not be null. isThirdLogin stays "" when no account is cached or the account is
	 * not a third-party login.
	 */
	@Override
	protected void getBundleExtras(Bundle extras) {
		isRegistLogin = extras.getBoolean("isRegistLogin", false);
		Account account=getAccountInfo();
		if(account!=null){
			if(account.isIsThirdPartyLogin()){
				isThirdLogin ="1";
			}
		}
	}
	@Override
	protected boolean isHideNavigation() {
		return false;
	}
	@Override
	protected void initView() {
		// dialogColor, which is used for dialogs, buttons and the cursor, is chosen only in this
		// branch: grey for themeGray 1, the parsed themeColor for 0, and the theme_color resource
		// otherwise.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			if (themeData.themeGray==1){
				dialogColor =  getResources().getColor(R.color.one_key_grey);
			} else if (themeData.themeGray==0) {
				dialogColor = Color.parseColor(themeData.themeColor);
			} else {
				dialogColor = getResources().getColor(R.color.theme_color);
			}
			setStatusBar();
		}

		//toolbar
		if(getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)){
			iconColor = dialogColor;
		}else{
			iconColor = getResources().getColor(R.color.toolbar_icon_bg);
		}
		if (themeData.themeGray==1){
			iconColor = getResources().getColor(R.color.white);
		}

		// The registration delivers the sticky RefreshUserInfoMessageEvent to updateOtherPhone,
		// including one posted before this screen opened. onDestroy undoes it.
		EventBus.getDefault().register(this);
		// The tinted check icon opens the logout dialog in onClick; it starts out invisible here.
		imgRightSubmit.setVisibility(View.INVISIBLE);
		imgRightSubmit.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ok), ColorStateList.valueOf(iconColor)));

		// Third-party accounts have no password here, so the three password rows and separators v1
		// to v3 are hidden, and the phone row is shown with its separator v4.
		if("1".equalsIgnoreCase(isThirdLogin)){
			layout_password_old.setVisibility(View.GONE);
			layout_password_new.setVisibility(View.GONE);
			layout_password_new_repeat.setVisibility(View.GONE);

			layout_phone.setVisibility(View.VISIBLE);
			v1.setVisibility(View.GONE);
			v2.setVisibility(View.GONE);
			v3.setVisibility(View.GONE);
			v4.setVisibility(View.VISIBLE);
		}else{
			layout_phone.setVisibility(View.GONE);
		}
		// The confirm button is drawn as a rounded rectangle (radius 15 px, 1 px stroke) in
		// dialogColor, with a fixed drawable for its other states.
		GradientDrawable confirmDrawable = new GradientDrawable();
		confirmDrawable.setColor(dialogColor);
		confirmDrawable.setCornerRadius(15);
		confirmDrawable.setStroke(1, dialogColor);
		personalInfoConfirm.setBackgroundDrawable(BitmapUtil.addStateDrawable2(this,confirmDrawable, R.drawable.first_quick_customize_ok_press,
				R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press));

		GradientDrawable mGradientDrawable = new GradientDrawable();
		mGradientDrawable.setColor(dialogColor);
		mGradientDrawable.setCornerRadius(32);
		mGradientDrawable.setStroke(1, dialogColor);
		tvOthersPhoneBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,getResources().getDrawable(R.drawable.forgetpwd_nomal), mGradientDrawable,
				getResources().getDrawable(R.drawable.forgetpwd_nomal),getResources().getDrawable(R.drawable.forgetpwd_nomal)));

		// Only the repeat-password field gets the themed cursor colour.
		CursorUtil.setCursorDrawableColor(personalInfoEtRepeatPassword,dialogColor);
	}

	@Override
	protected void initData() {
		// Coming straight from registration, this prompts the user to set a user name.
		if(isRegistLogin){
			ToastUtils.showLong(ReaderApplication.getInstace().getApplicationContext(),
					getResources().getString(R.string.login_persion_username));
		}
		user_info = getSharedPreferences("user_info", Context.MODE_PRIVATE);

		// getUserInfo fills mUserId, mHeadPhoto and the other m fields that setLoginInfo and the
		// save paths depend on.
		account = getAccountInfo();
		getUserInfo(account);

		// The avatar is loaded from its URL when one is cached, with a grey filter in the grey
		// theme; otherwise the default head is set as the background.
		if (mHeadPhoto != null && !mHeadPhoto.equals("")) {
			Glide.with(mContext).load(mHeadPhoto)
					.placeholder(R.drawable.me_icon_head).into(personalInfoHead);
			if (themeData.themeGray==1){
				ColorFilterUtils.setImageView2Gray(personalInfoHead);
			}
		} else {
			personalInfoHead.setBackgroundResource(R.drawable.me_icon_head);
		}
		setLoginInfo();
		// The presenter is created and initialized last, and it must exist before
		// submitAccountInfo or an avatar upload calls modifyLoginInfo.
		personnalInfoPrensenterImpl = new PersonnalInfoPrensenterImpl(this);
		personnalInfoPrensenterImpl.initialized();
	}

	//显示进度条
	private void showMdDialog(String content) {
		// Shows an indeterminate progress dialog that an outside touch cannot cancel. Each call
		// replaces materialDialog, so dimissMdDialog closes only the most recent one.
		materialDialog = new MaterialDialog.Builder(this).content(content).canceledOnTouchOutside(false).widgetColor(dialogColor).progress(true, 0)
				.typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface()).show();
	}

	//关闭进度条
	private void dimissMdDialog() {
		if (materialDialog != null && materialDialog.isShowing()) {
			materialDialog.dismiss();
		}
	}

	/**
	 * Completes the re-login that modifyInfo starts. On success it saves the account JSON, marks
	 * the app as logged in, posts a sticky LoginInfoMessageEvent for other screens and finishes;
	 * on a null account it only toasts and finishes.
	 */
	@Override
	public void loginComplete(Account loginAccount, boolean isRead) {
		if (loginAccount != null) {
			updateAccountInfo(new Gson().toJson(loginAccount));

			dimissMdDialog();
			readApp.isLogins=true;
			EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(loginAccount));    //默认登陆发通知
			UDManager.getInstance().startLoginYwhz(loginAccount, getApplicationContext());
			finish();
		} else {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
					getResources().getString(R.string.login_fail));
			finish();
		}
	}
	/**
	 * Called with the server's reply to modifyLoginInfo, both for profile saves and for avatar
	 * uploads.
	 */
	@Override
	public void modifyInfo(String loginAccountJson) {
		// For third-party logins the reply is not parsed: the cached account is patched from the m
		// fields and saved locally, then the screen closes.
		if ("1".equals(isThirdLogin)) {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
					isUpdateUserHead ? getResources().getString(R.string.login_update_header_success) : getResources().getString(R.string.login_update_info_success));
			dimissMdDialog();
			account = getAccountInfo();
			account.setFaceUrl(mHeadPhoto);
			account.setNickName(mNickname);
			account.setAddress(mAddress);
			account.userID=mUserId;
			updateAccountInfo(new Gson().toJson(account));
			readApp.isLogins=true;
			EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(account));    //默认登陆发通知
			finish();
			return;
		} else {
			// For normal logins, a successful reply leads to a fresh login, so the cached account
			// is rebuilt from the server.
			Account loginAccount = Account.objectFromData(loginAccountJson);
			if (loginAccount != null && loginAccount.isSuccess()) {
				if (isUpdatePwd) {
					// The new hash has to be stored before getLoginMap reads "password" at the
					// re-login below. Otherwise the login would send the old hash and fail against
					// the just-changed password.
					user_info.edit().putString("password", MD5Util.md5(mNewpassword)).apply();
					isUpdatePwd=false;
				}
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
						isUpdateUserHead ? getResources().getString(R.string.login_update_header_success) : getResources().getString(R.string.login_update_info_success));
				// The cached "login" entry is dropped and isLogins cleared so that loginComplete
				// writes a fresh account.
				boolean isDelete = mCache.remove("login");//refresh Cache
				Loger.i(TAG_LOG,TAG_LOG+"-modifyInfo-is delete-"+isDelete);
				readApp.isLogins = false;
				loginPresenterImpl = new LoginPresenterImpl(PersonalInfoActivity.this,this);
				loginPresenterImpl.initialized();
				loginPresenterImpl.login(getLoginMap());
			} else {
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_update_fail));
				dimissMdDialog();
			}
		}
		isUpdateUserHead=false;
	}

	/**
	 * Builds a third-party login request. It also caches the code under "thirdCode", which the
	 * third-party modify requests later send as "password".
	 */
	private HashMap getLoginOthersInfo(String uType, String nickname, String code) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sid", getResources().getString(R.string.post_sid));
		map.put("code", code);
		mCache.put("thirdCode", code);
		map.put("uType", uType);
		map.put("nickName", nickname);
		return map;
	}

	/**
	 * Tries OSS initialisation at most three times per avatar. For example, starting from initSum
	 * 0, three failures raise it to 1, 2 and 3; the fourth call finds 3 < 3 false and shows the
	 * failure toast instead.
	 */
	private void initOSS(final String filePath) {
        if(initSum<3){
        	initSum++;
            showMdDialog(getResources().getString(R.string.login_update_header_wait));
			UploadOSSService.getInstance().initialized(new CallBackListener<Boolean>() {
				@Override
				public void onStart() {

				}

				@Override
				public void onSuccess(Boolean result) {
					// Only a true result goes on to the upload.
					if (result) {
						uploadImageOSS(filePath);
					}
				}

				@Override
				public void onFail(Boolean result) {
					initOSS(filePath);
				}
			});
        }else{
       	 dimissMdDialog();
       	 ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_update_header_fail));
        }
    }
	/**
	 * Uploads the file at filePath as the user's head image. The returned string becomes
	 * mHeadPhoto and is sent as faceUrl in a modify request.
	 */
	private void uploadImageOSS(String filePath) {
		UploadOSSService.getInstance().uploadUserHead(filePath, new CallBackListener<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) {
				Loger.i(TAG_LOG,TAG_LOG+"upLoadUseHead:"+result);
				Loger.i(TAG_LOG,TAG_LOG+"-uploadImage-"+result);
				mHeadPhoto = result;
				if (!StringUtils.isBlank(mHeadPhoto)) {
					// The work is posted to the UI thread because it reads the nickname field and
					// calls the presenter from there.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							HashMap<String, String> modifyInfo;
							Account Account = getAccountInfo();
							// A blank nickname falls back to the app name plus the last six
							// characters of the mobile. For example, "12345678901" has length 11,
							// so it gives substring(5), "678901", and a mobile "1234" gives max(0,
							// -2) = 0, the whole "1234".
							String nickName = StringUtils.isBlank(personalInfoEtNickname.getText().toString().trim()) ? getResources().getString(R.string.app_name) + (Account.getMobile() == null ? "" : Account.getMobile().substring(Math.max(0, Account.getMobile().length() - 6))) :
									personalInfoEtNickname.getText().toString().trim();
							if ("1".equals(isThirdLogin)) {
								String code = mCache.getAsString("thirdCode");
								// Third-party accounts send the cached "thirdCode" as password,
								// other accounts send the stored hash. password2 is null, so no
								// password change goes with the avatar.
								modifyInfo = getModifyInfo(Account, nickName, "", result, code + "", null);
							} else {
								modifyInfo = getModifyInfo(Account, nickName, "", result, user_info.getString("password", ""), null);
							}
							isUpdateUserHead = true;
							personnalInfoPrensenterImpl.modifyLoginInfo(modifyInfo);
						}
					});
				} else {
					// When the upload returns a blank string, the failure path restores the avatar
					// view, deletes the cropped file and closes the progress dialog.
					if (mHeadPhoto != null && !mHeadPhoto.equals("")) {
						Glide.with(mContext).load(mHeadPhoto)
								.placeholder(R.drawable.me_icon_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(personalInfoHead);
					} else {
						personalInfoHead.setBackgroundResource(R.drawable.me_icon_head);
					}
					ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_update_header_fail));
					deleteClipImage(picturePath);
					dimissMdDialog();
				}
			}

			@Override
			public void onFail(String result) {
				// mHeadPhoto still holds the previous URL here, so reloading it replaces the local
				// preview set in createImageView.
				if (mHeadPhoto != null && !mHeadPhoto.equals("")) {
					Glide.with(mContext).load(mHeadPhoto)
							.placeholder(R.drawable.me_icon_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(personalInfoHead);
				} else {
					personalInfoHead.setBackgroundResource(R.drawable.me_icon_head);
				}
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_update_header_fail));
				deleteClipImage(picturePath);
				dimissMdDialog();
			}
		});

	}
	// 删除裁切过的图片
	private void deleteClipImage(String fileName) {
		// fileName must not be null, because new File(null) throws. The parent folder is removed
		// too, but File.delete on a directory succeeds only when it is empty.
		File f = new File(fileName);
		if (f.exists()) {
			f.delete();
			if (f.getParentFile().exists()) {
				f.getParentFile().delete();
			}
		}
	}
	/**
	 * Fills the nickname (with the same app-name fallback as getUserInfo), address and phone
	 * fields. It sets the bind-or-change flags from whether the mobile is blank, and does nothing
	 * when account is null.
	 */
	private void setLoginInfo(){
		if(account!=null){
			if (StringUtils.isBlank(account.getNickName())) {
				personalInfoEtNickname.setText(getResources().getString(R.string.app_name) + (account.getMobile() == null ? "" : account.getMobile().substring(Math.max(0, account.getMobile().length() - 6))));
			} else {
				personalInfoEtNickname.setText(account.getNickName());
			}
			personalInfoEtAdress.setText(account.getAddress());
			tvOthersPhone.setText(account.getMobile());
			if(StringUtils.isBlank(account.getMobile())){
				tvOthersPhoneBtn.setText(mContext.getResources().getString(R.string.other_bing_phone_text));
				isBingPhone = true;
				isChangePhone = false;
			}else{
				tvOthersPhoneBtn.setText(mContext.getResources().getString(R.string.other_bing_phone_again_text));
				isChangePhone = true;
				isBingPhone = false;
			}
		}
	}
	/**
	 * Needs account and user_info to be set. The "password" value is the stored MD5 hash, not
	 * plain text.
	 */
	private HashMap<String, String> getLoginMap() {
		oldPwd = user_info.getString("password", "");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("countryCode", account.getCountryCode());
		map.put("mobile", account.getMobile());
		map.put("password", oldPwd);
		map.put("sid", getResources().getString(R.string.post_sid));
		return map;
	}

	// 校验用户资料
	private boolean checkInfo() {
		// Reports only the first failing check and moves focus to its field. It relies on
		// submitAccountInfo having just refreshed mNickname and mEmail.
		String oldPwds = personalInfoOldpassword.getText().toString()
				.trim();
		String newpwd = personalInfoEtNewpassword.getText().toString().trim();
		String repeatnewpwd = personalInfoEtRepeatPassword.getText().toString()
				.trim();
		boolean result = true;
		// The checks run in a fixed order: a blank nickname shows a dialog, more than 12
		// characters shows a toast, and a non-blank email must pass VertifyUtils.EmailFormat.
		if (StringUtils.isBlank(mNickname)) {
			// 显示 未输入用户名
			new MaterialDialog.Builder(mContext)
					.content(getResources().getString(R.string.login_username_error))
					.positiveText(getString(R.string.base_sure))
					.positiveColor(dialogColor).onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
						}
					})
					.typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
					.show();
			personalInfoEtNickname.requestFocus();
			personalInfoEtNickname.selectAll();
			result = false;
			return result;
		} else if (!StringUtils.isBlank(mNickname) && mNickname.length() > 12) {
			ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_username_error1));
			personalInfoEtNickname.requestFocus();
			personalInfoEtNickname.selectAll();
			result = false;
			return result;
		} else if (!StringUtils.isBlank(mEmail)) {
			// 非法邮箱
			if (!VertifyUtils.EmailFormat(mEmail)) {
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_email_error));
				personalInfoEtEmail.requestFocus();
				personalInfoEtEmail.selectAll();
				result = false;
				return result;
			}
		}
		// Password checks run only when a new password was typed. The old password must be given
		// and its MD5 must match the stored hash, and the new one must be 6 to 18 characters long,
		// so "abc12" (5) fails and "abc123" passes.
		if(!StringUtils.isBlank(newpwd)){
			if(StringUtils.isBlank(oldPwds)){
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_notoldpwd_error));
				personalInfoOldpassword.requestFocus();
				personalInfoOldpassword.selectAll();
				result = false;
				return result;
			}

			oldPwd= user_info.getString("password", "");
			// When no hash is stored, the old-password comparison is skipped.
			if(!StringUtils.isBlank(oldPwds) && !StringUtils.isBlank(oldPwds)&&!StringUtils.isBlank(oldPwd) && !oldPwd.equals(MD5Util.md5(oldPwds))){
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_oldpwd_error));
				personalInfoOldpassword.requestFocus();
				personalInfoOldpassword.selectAll();
				result = false;
				return result;
			}
			if(newpwd.length()<6 || newpwd.length()>18){
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_pwd_error));
				personalInfoEtRepeatPassword.requestFocus();
				personalInfoEtRepeatPassword.selectAll();
				result = false;
				return result;
			}
		}
		return result;
	}

	/**
	 * A text watcher for the nickname field. Once the text exceeds 13 characters, it deletes the
	 * character before the cursor, writes the text back and restores the cursor position.
	 */
	private class EditChangedListener implements TextWatcher {
		private CharSequence temp;// 监听前的文本
		private int editStart;// 光标开始位置
		private int editEnd;// 光标结束位置
		private final int charMaxNum = 13;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = personalInfoEtNickname.getSelectionStart();
			editEnd = personalInfoEtNickname.getSelectionEnd();
			if (temp.length() > charMaxNum) {
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_updateinfo_input_error));
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				personalInfoEtNickname.setText(s);
				personalInfoEtNickname.setSelection(tempSelection);
			}
		}
	}

	// 提交修改访问网络
	private void submitAccountInfo() {
		// The fields are read into the m values first because checkInfo, getModifyInfo and the
		// later modifyInfo callback all read those values.
		mNickname = personalInfoEtNickname.getText().toString().trim();
		mEmail = personalInfoEtEmail.getText().toString().trim();
		mAddress = personalInfoEtAdress.getText().toString().trim();
		mNewpassword = personalInfoEtNewpassword.getText()
				.toString().trim();
		if (checkInfo()) {
			// The address limit of 60 characters is checked only after checkInfo has passed.
			if (mAddress != null && mAddress.length() > 60) {
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_address_error));
				return;
			}
			HashMap<String, String> modifyInfo;
			// Third-party accounts send the cached code as password with an empty new password, so
			// no newPassword entry is added.
			if ("1".equals(isThirdLogin)) {
				String code = mCache.getAsString("thirdCode");
				 modifyInfo = getModifyInfo(account, mNickname, mAddress, null, code, "");
			} else {
				 modifyInfo = getModifyInfo(account, mNickname, mAddress, null, user_info.getString("password", ""), mNewpassword);
			}
			// A null map means getModifyInfo found nothing to send, so no request is made.
			if (modifyInfo != null) {
				isUpdateUserHead = false;
				showMdDialog(getResources().getString(R.string.login_updateinfo_waiting));
				personnalInfoPrensenterImpl.modifyLoginInfo(modifyInfo);
			} else {
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_updateinfo_not));
			}
		}
	}
	private HashMap getModifyInfo(Account account, String nickname, String address, String faceUrl, String password,
								  String password2) {
		// Builds the modify request with sid, uid and password always present. nickName, address,
		// faceUrl and newPassword are added only when they carry something to change, and the
		// method returns null if none was added.
		Loger.e("getModifyInfo ", account.toString());
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sid", getResources().getString(R.string.post_sid));
		map.put("uid", mUserId);
		map.put("password", password);
		boolean isResult = false;
		if (!StringUtils.isBlank(nickname)) {
			map.put("nickName", nickname);
			isResult = true;
		}
		// address must not be null. The callers pass the trimmed field text or "", and it is sent
		// only when it differs from the stored address.
		if(!address.equals(account.getAddress())){
			map.put("address", address);
			isResult = true;
		}
		if (!StringUtils.isBlank(faceUrl) && !faceUrl.equals(account.getFaceUrl())) {
			map.put("faceUrl", faceUrl);
			isResult = true;
		}
		// Sets isUpdatePwd as a side effect, which tells modifyInfo to save the MD5 of password2
		// as the new stored hash.
		if (!StringUtils.isBlank(password2)) {
			isUpdatePwd = true;
			map.put("newPassword", MD5Util.md5(password2));
			isResult = true;
		}
		if (!isResult) {
			map = null;
		}

		return map;
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Routes the picker results. PictureSelector results and crop results go to
		// createImageView, while older gallery and camera results first go to
		// SelectPictureActivity for cropping.
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 188 is handled as a PictureSelector result, and only the first item's
		// cropped path is used.
		if(requestCode==188&&data!=null){
			// 图片选择结果回调
			selectList = PictureSelector.obtainMultipleResult(data);
			for (LocalMedia media : selectList) {
				Loger.e("onActivityResult","压缩---->"+media.getCompressPath());
				Loger.i("onActivityResult","原图---->"+media.getPath());
				Loger.i("onActivityResult","裁剪---->"+media.getCutPath());
			}
			HashMap hashMap = new HashMap();
			picturePath=selectList.get(0).getCutPath();
			hashMap.put("JPG", picturePath);
			createImageView(hashMap);
		} else if (requestCode == REQUEST_CODE_GETIMAGE_BYSDCARD && resultCode == RESULT_OK && data != null) {
			Uri uri = data.getData();
			fileType = FileUtils.getFileFormat(getAbsoluteImagePath(uri));
			String[] proj = {MediaStore.Images.Media.DATA};
			// This local picturePath hides the field of the same name, so the field is not set
			// here; the crop result sets it later.
			String picturePath = "";
			Cursor cursor = getContentResolver().query(uri, proj, null, null,
					null);
			if (cursor != null) {
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(proj[0]);
				picturePath = cursor.getString(columnIndex);
				cursor.close();
				Loger.i("test", "从图库中的图片路径===" + picturePath);
				filePaths.clear();
				imageNames.clear();
				String imageName = picturePath.substring(picturePath.lastIndexOf("/") + 1);
				imageNames.add(imageName);
				filePaths.add(picturePath);
			}
			Intent intent = new Intent(PersonalInfoActivity.this,
					SelectPictureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("picturePath", picturePath);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE_GETIMAGE_CLIP);
		}else if (requestCode == REQUEST_CODE_GETIMAGE_BYCAMERA
				&& resultCode == RESULT_OK) {
			// For the camera, picturePath was set in itemsOnClick before the capture started.
			// Without mounted external storage it stops with a toast.
			fileType = "jpg";
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				try {
					MediaStore.Images.Media.insertImage(getContentResolver(),
							picturePath, pictureName, pictureName);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				Loger.i("test", "从照相机中图片的路径===" + picturePath);
				filePaths.clear();
				imageNames.clear();
				imageNames.add(pictureName);
				filePaths.add(picturePath);
			} else {
				ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.login_updateinfo_notsdcard));
				return;
			}
			Intent intent = new Intent(PersonalInfoActivity.this,
					SelectPictureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("picturePath", picturePath);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE_GETIMAGE_CLIP);
		} else if (requestCode == REQUEST_CODE_GETIMAGE_CLIP
				&& resultCode == RESULT_OK && data != null) {
			HashMap hashMap = new HashMap();
			// The crop screen returns its output path in the "clip_img" extra, which becomes
			// picturePath and later the file deleted after a failed upload.
			picturePath = data.getExtras().getString("clip_img");
			hashMap.put("JPG", picturePath);
			createImageView(hashMap);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the EventBus registration made in initView.
		EventBus.getDefault().unregister(this);
	}

	// 加载图片并显示
	private void createImageView(HashMap hashMap) {
		// Decodes each entry, fixes its EXIF rotation, shows it in the head view and starts the
		// upload. Callers here pass only "JPG" entries, whose value is a file path.
		if (hashMap != null && hashMap.size() > 0) {
			options = new BitmapFactory.Options();
			// inSampleSize 4 decodes at a quarter of the width and height, for example 1600x1200
			// becomes 400x300. ARGB_4444 uses 2 bytes per pixel, which keeps the preview small.
			options.inSampleSize = 4;
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			options.inPurgeable = true;
			options.inInputShareable = true;
			Set mapSet = hashMap.entrySet();
			if (mapSet != null) {
				Iterator iterator = mapSet.iterator();
				Bitmap fileBitmap = null;
				String filePath = null;
				while (iterator.hasNext()) {
					Map.Entry mapEntry = (Map.Entry) iterator.next();
					System.out.println(mapEntry.getKey() + ":"
							+ mapEntry.getValue() + ":" + mapEntry.hashCode());
					String key = (String) mapEntry.getKey();
					Object value = mapEntry.getValue();
					if (key.equals("JPG")) {
						filePath = (String) value;
						Loger.i("test", "picturePath===" + filePath);
						fileBitmap = BitmapFactory.decodeFile(filePath, options);
					} else if (key.equals("Camera")) {
						fileBitmap = (Bitmap) value;
					} else if (key.equals("Video")) {
						fileBitmap = BitmapFactory.decodeResource(getResources(),
								R.drawable.video_icon2);
					}
					// A file that fails to decode stops the whole method with a toast, and nothing
					// is uploaded.
					if (fileBitmap == null) {
						ToastUtils.showShort(PersonalInfoActivity.this, getResources().getString(R.string.login_updateinfo_imgerror));
						return;
					}
					// **************解决图片拍照旋转90度的问题 start******************
					ExifInterface exif = null;
					// If the EXIF data cannot be read, the exception is caught and orientation
					// stays 0, so the image is not rotated.
					try {
						exif = new ExifInterface(filePath);
					} catch (Exception e) {
						e.printStackTrace();
					}
					int degree = 0;
					int orientation = 0;
					if (exif != null) {
						// 读取图片中相机方向信息
						orientation = exif
								.getAttributeInt(
										ExifInterface.TAG_ORIENTATION,
										ExifInterface.ORIENTATION_UNDEFINED);
					}
					// Only the three rotate tags produce a rotation; mirrored and undefined
					// orientations leave degree at 0.
					switch (orientation) {
						case ExifInterface.ORIENTATION_ROTATE_90:
							degree = 90;
							break;
						case ExifInterface.ORIENTATION_ROTATE_180:
							degree = 180;
							break;
						case ExifInterface.ORIENTATION_ROTATE_270:
							degree = 270;
							break;
					}
					if (degree != 0) {
						Matrix m = new Matrix();
						m.postRotate(degree);
						// Builds a new, rotated bitmap of the same size with filtering; for 90 and
						// 270 degrees the width and height are swapped.
						fileBitmap = Bitmap.createBitmap(fileBitmap, 0, 0,
								fileBitmap.getWidth(), fileBitmap.getHeight(), m,
								true);
					}
					// **************解决图片拍照旋转90度的问题 end******************
					if (personalInfoHead != null) {
						personalInfoHead.setImageBitmap(fileBitmap);
						personalInfoHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
						// The attempt counter is reset so each new image gets its own three OSS
						// initialisation attempts.
						initSum=0;
						initOSS(filePath);
					}
				}
			}
		}
	}
	public byte[] getBytes(InputStream is) throws IOException {

		// Reads is in chunks of up to 1024 bytes until read returns -1 and returns the bytes
		// collected. The caller still owns is, and it is not closed here.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int len;
		while ((len = is.read(b)) != -1) {
			bos.write(b, 0, len);
		}

		bos.close();
		return bos.toByteArray();
	}
	private void getUserInfo(Account account) {
		if (null != account) {
			// The uid is turned into a String through concatenation. Nothing changes when account
			// is null, so every m field stays null.
			mUserId = "" + account.getUid();
			mHeadPhoto = account.getFaceUrl();
			if (StringUtils.isBlank(account.getNickName())) {
				mNickname = getResources().getString(R.string.app_name) + (account.getMobile() == null ? "" : account.getMobile().substring(Math.max(0, account.getMobile().length() - 6)));
			} else {
				mNickname = account.getNickName();
			}
			mPhone = account.getMobile();
			mAddress = account.getAddress();
		}
	}

	protected String getAbsoluteImagePath(Uri uri) {
		// Returns "" when the query gives no cursor or no rows, and closes the cursor in finally
		// even if getColumnIndexOrThrow throws for a missing DATA column.
		String imagePath = "";
		String[] proj = {MediaStore.Images.Media.DATA};
		Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
		try {
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				imagePath = cursor.getString(column_index);
			}
		}
		} finally {
		if (cursor != null) {
			cursor.close();
		}
		}
		return imagePath;
	}

	/**
	 * Receives a phone binding result on the main thread. It writes the new country code and
	 * mobile into the cached account, refreshes the phone row and replaces the cached "login"
	 * JSON.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void updateOtherPhone(MessageEvent.RefreshUserInfoMessageEvent event) {
		account = getAccountInfo();
		account.setCountryCode(event.countryCode);
		account.setMobile(event.otherPhone);
		setLoginInfo();
		mCache.remove("login");//refresh Cache
		mCache.put("login", new Gson().toJson(account));
		// Removing the sticky event stops it from being delivered again the next time this screen
		// registers.
		EventBus.getDefault().removeStickyEvent(event);
	}

	public void onClick(View v) {
		// The bound views and the popup both send their clicks here, and the view id selects the
		// action.
		switch (v.getId()) {
			case R.id.personal_info_change_head:
				mPopupwindow = new SelectPicPopupWindow(PersonalInfoActivity.this, itemsOnClick);
				mPopupwindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			case R.id.lay_person_pwd_show:
				// Adds a time-based double-click guard on top of the listener's debouncing.
				if(ViewUtil.isFastDoubleClick())return;
				isPwdShow = !isPwdShow;
				if(isPwdShow){
					Glide.with(mContext).load(R.drawable.icon_eye_open).placeholder(R.drawable.icon_eye_close).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivPwdShow);
					// Switches only the new-password field between visible text and masked dots;
					// the eye image is swapped to match.
					personalInfoEtNewpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}else{
					Glide.with(mContext).load(R.drawable.icon_eye_close).placeholder(R.drawable.icon_eye_close).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivPwdShow);
					personalInfoEtNewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				break;
			case R.id.tv_bing_phone_btn:             //立即绑定
				if(ViewUtil.isFastDoubleClick()) return;
				// Opens the phone-binding screen with flags that say whether this is a first
				// binding or a change.
				Intent intent = new Intent(mContext, NewRegisterActivity2.class);
				Bundle bundle = new Bundle();
				bundle.putBoolean("isBingPhone",isBingPhone);
				bundle.putBoolean("isChangePhone",isChangePhone);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.personal_info_confirm:

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden before submitting so that it does not cover the dialogs
				// and toasts that follow.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);    //强制隐藏键盘

				submitAccountInfo();
				break;
			case R.id.img_right_submit:
				// The logout confirmation. When the is_need_login_into_app string equals "1", a
				// second confirmation follows and the app exits after logout; otherwise logging
				// out just closes this screen.
				new MaterialDialog.Builder(mContext)
						.content(getResources().getString(R.string.login_exit))
						.positiveText(getString(R.string.base_sure))
						.positiveColor(dialogColor)
						.negativeText(getString(R.string.base_cancle))
						.negativeColor(dialogColor)
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								String isNeedLoginInToApp = mContext.getResources().getString(R.string.is_need_login_into_app);
								boolean needLoginInToApp = !StringUtils.isBlank(isNeedLoginInToApp) && isNeedLoginInToApp.equals("1");
								if(!needLoginInToApp){
									// Logout removes the cached login, posts sticky mall-login and
									// logout events, clears isLogins, logs out of Youzan, then
									// finishes.
									boolean isDelete = mCache.remove("login");//refresh Cache
									Loger.i(TAG_LOG, TAG_LOG + "-personal_info_confirm-is delete-" + isDelete);
									EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
									readApp.isLogins = false;
									EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
									YouzanSDK.userLogout(mContext);
									finish();
								}else{
									new MaterialDialog.Builder(mContext)
											.content(getResources().getString(R.string.logout_tips))
											.positiveText(getString(R.string.base_sure))
											.positiveColor(dialogColor)
											.negativeText(getString(R.string.base_cancle))
											.negativeColor(dialogColor)
											.onPositive(new MaterialDialog.SingleButtonCallback() {
												@Override
												public void onClick(MaterialDialog dialog, DialogAction which) {
													boolean isDelete = mCache.remove("login");//refresh Cache
													Loger.i(TAG_LOG, TAG_LOG + "-personal_info_confirm-is delete-" + isDelete);
													EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
													readApp.isLogins = false;
													EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
													YouzanSDK.userLogout(mContext);
													finish();
													getBaseApplication().exitApp();
												}
											})
											.typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
											.show();
								}
							}
						})
						.typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
						.show();
				break;
		}
	}
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		// Handles the photo popup: it dismisses the popup and the photo dialog first, then starts
		// the camera or the gallery once the permissions are granted.
		public void onClick(View v) {
			if (mPopupwindow != null)
				mPopupwindow.dismiss();
			if (phototDialog != null) {
				phototDialog.dismiss();
			}
			switch (v.getId()) {
				// Two ids lead to each action, so both the popup's button and its row open the
				// same flow.
				case R.id.modify_userinfo_take_photo:
				case R.id.view_personal_lay1:
					checkPermissions(new PermissionActivity.CheckPermListener(){
						@Override
						public void superPermission() {
							// On Android Q and above, PictureSelector takes the photo and crops
							// it, and the result arrives in onActivityResult with the selector's
							// request code.
							if(VersionJudgeUtils.isQversion()){      //Android Q 适配
								PictureSelector.create(PersonalInfoActivity.this)
										.openCamera(PictureMimeType.ofImage())
										.previewImage(true)          // 是否可预览图片
										.setOutputCameraPath(VersionJudgeUtils.getAbsolutePath(mContext))// 自定义拍照保存路径
										.enableCrop(true)            // 是否裁剪
										.sizeMultiplier(0.2f)
										.glideOverride(160, 160)     // 裁剪后压缩的强制大小
										.withAspectRatio(3, 2)       // 裁剪比例
										.hideBottomControls(false)   // 是否显示uCrop工具栏，默认不显示
										.freeStyleCropEnabled(true) // 裁剪框是否可拖拽
										.showCropFrame(true)         // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
										.showCropGrid(true)          // 是否显示裁剪矩形网格
										.isDragFrame(false)          // 是否可拖动裁剪框(固定)
										.minimumCompressSize(100)    // 小于100kb的图片不压缩
										.cropWH(400,400)
										.rotateEnabled(true) // 裁剪是否可旋转图片
										.scaleEnabled(true)  // 裁剪是否可放大缩小图片
										.forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code

							}else{
								// The file is named IMG_ followed by yyyyMMdd_HHmmss and .jpg
								// under DCIM/Camera. An existing file of the same name is deleted,
								// and a missing folder is created.
								SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
								String imageName = "IMG_" + df.format(new Date()) + ".jpg";
								picturePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/Camera/"
										+ imageName;
								File out = new File(picturePath);
								if(!out.exists()) {
									out.getParentFile().mkdirs();
								}
								else if(out.exists()) {
									out.delete();
								}
								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								// The MediaStore row is created for that path, and its Uri is
								// given to the camera as EXTRA_OUTPUT, so the photo lands at
								// picturePath, where onActivityResult expects it.
								ContentValues contentValues = new ContentValues(1);
								contentValues.put(MediaStore.Images.Media.DATA, out.getAbsolutePath());
								intent.putExtra(MediaStore.EXTRA_OUTPUT,getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
								startActivityForResult(intent, REQUEST_CODE_GETIMAGE_BYCAMERA);
							}
						}
						@Override
						public void onPermissionsDenied() {
							// A denied permission sends the user to the settings screen with the
							// rationale text.
							onPermissionsGoSetting(getString(R.string.permission_camera_rationale));
						}
					},getString(R.string.permission_camera_rationale),new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
					break;
				case R.id.modify_userinfo_pick_photo:
				case R.id.view_personal_lay2:
					checkPermissions(new PermissionActivity.CheckPermListener(){
						@Override
						public void superPermission() {
							if(VersionJudgeUtils.isQversion()){          // Android Q 适配
								// On Android Q and above, the gallery is opened through
								// PictureSelector in single-select mode with cropping, and the
								// previous selection is passed in as selectList.
								PictureSelector.create(PersonalInfoActivity.this) .openGallery(PictureMimeType.ofImage())
										.theme(R.style.picture_default_style)    // 主题样式设置 具体参考 values/styles
										.maxSelectNum(1)         // 最大图片选择数量 int
										.minSelectNum(1)         // 最小选择数量 int
										.imageSpanCount(4)       // 每行显示个数 int
										.selectionMode(PictureConfig.SINGLE)    // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
										.previewImage(true)      // 是否可预览图片 true or false
										.enablePreviewAudio(false) // 是否可播放音频 true or false
										.isCamera(false)         // 是否显示拍照按钮 true or false
										.isZoomAnim(true)        // 图片列表点击 缩放效果 默认true
										.imageFormat(".JPEG")    // 拍照保存图片格式后缀,默认jpeg
										.setOutputCameraPath(VersionJudgeUtils.getAbsolutePath(mContext))           // 自定义拍照保存路径
										.enableCrop(true)        // 是否裁剪 true or false
										.compress(false)          // 是否压缩 true or false
										.compressSavePath(VersionJudgeUtils.getAbsolutePath(mContext))  //压缩图片保存地址
										.sizeMultiplier(0.5f)    // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
										.glideOverride(160, 160) // glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
										.withAspectRatio(3, 2)   // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
										.hideBottomControls(false)    // 是否显示uCrop工具栏，默认不显示 true or false
										.isGif(false)// 是否显示gif图片 true or false
										.freeStyleCropEnabled(true)     // 裁剪框是否可拖拽 true or false
										.circleDimmedLayer(false)    // 是否圆形裁剪 true or false
										.showCropFrame(true)     // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
										.showCropGrid(true)      // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
										.openClickSound(false)   // 是否开启点击声音 true or false
										.selectionMedia(selectList)   // 是否传入已选图片 List<LocalMedia> list
										.isDragFrame(false)           // 是否可拖动裁剪框(固定)
										.minimumCompressSize(100)     // 小于100kb的图片不压缩
										.cropWH(400,400)
										.rotateEnabled(true) // 裁剪是否可旋转图片
										.scaleEnabled(true)  // 裁剪是否可放大缩小图片
										.forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
							}else{
								// Before Q, the system picker returns a content Uri that
								// onActivityResult resolves to a file path.
								Intent intent = new Intent(Intent.ACTION_PICK,
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								startActivityForResult(intent, REQUEST_CODE_GETIMAGE_BYSDCARD);
							}
						}
						@Override
						public void onPermissionsDenied() {
							onPermissionsGoSetting(getString(R.string.permission_picture_selected));
						}
					},getString(R.string.permission_picture_selected),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
					break;
				default:
					break;
			}
		}
	};
}
