/*
 * A shared base activity for the app's screens. After each layout is inflated it applies the
 * runtime theme to the toolbar, title, back button and bottom line, and it also provides helpers
 * for the cached account, the version-update dialog, the privacy and close-app dialogs, and
 * analytics forwarding. Theme colors follow `themeData.themeGray`: 1 selects grey, 0 selects the
 * custom `themeColor` string, and any other value selects the `theme_color` resource.
 * `setContentView` must run first, because it sets `themeData`, `dialogColor` and `iconColor`,
 * which later helpers read. The WebView upload flow works in three steps: a chooser callback is
 * stored, `openChooserFile` asks for permissions and then starts a chooser with code 10000, and
 * `onActivityResult` delivers the picked URIs, then clears the callback and the camera path.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.AppSafeCheck;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.updateVersion.DownloadNewVersionReceiver;
import cn.galretra.hangzhouwaizhuan.updateVersion.DownloadNewVersionService;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.widget.NoUnderlineSpan;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.apkfuns.logutils.LogUtils;
import com.baidu.tts.tools.SharedPreferencesUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends PermissionActivity implements WebViewCustomChromeClient.OpenFileChooserCallBack{
    /**
     * The toolbar is looked up by id in `setContentView`. It stays null when the layout has no
     * `R.id.toolbar`, and all toolbar theming is then skipped.
     */
    public Toolbar mToolbar;
    /**
     * This is the app-wide key-value cache. Here it holds the account JSON under "login", the
     * config, the ignored version, the privacy flags and the downloaded APK path.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * `checkUpdate` copies this value from the config. When it is 1, closing, cancelling or
     * pressing back on the update dialog finishes the activity and ends the process.
     */
    public int forceUpdate = 0;

    private TextView tv_title;
    private TextView mRightTv;
    private ImageView mLeftIv, mRightIv;

    /**
     * `setContentView` replaces this placeholder instance with the application object. Any read
     * before that sees a separate, freshly built `ThemeData`.
     */
    private ThemeData themeData = new ThemeData();
    /**
     * This holds the resolved theme color for dialogs and toolbar parts. `cancelAction`,
     * `checkUpdate` and `showPrivacyDialog` recompute it before they use it, in case the theme
     * changed.
     */
    private int dialogColor;
    /**
     * This is the tint for the back arrow. It is only assigned when a toolbar is found, so
     * otherwise it keeps its default of 0 when `backFinishActivity` reads it.
     */
    private int iconColor;
    private View mLineV;
    private MaterialDialog materialDialog;

    /**
     * When this returns true, `setContentView` binds the back button, the title and the right-hand
     * buttons, and themes them.
     */
    protected abstract boolean ActivityIsBackUp();

    /**
     * This is the text shown in `tv_title`. A null or empty value leaves the title text from the
     * layout unchanged.
     */
    protected abstract String ActivityTitle();
    /**
     * The runtime subclass name, used by the warnings in `onActivityResult`. Other logging uses
     * the inherited `TAG_LOG`.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * This is passed to `backFinishActivity`. If an override returns false, the back icon gets no
     * tint and no click handler.
     */
    public boolean canBackFinish() {
        return true;
    }
    /**
     * Created lazily by `getWebViewInstance`. It is public, so subclasses may also assign it
     * directly.
     */
    public WebView mWebView;

    /**
     * These are the pending upload callbacks from the single-URI and multi-URI chooser entry
     * points. When both are set, `onActivityResult` serves the array one.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * This request code marks the file chooser result. It is kept apart from 10001, which
     * `onActivityResult` treats as the install request.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private String acceptType;
    /**
     * `createCameraIntent` sets this path each time a chooser is built. It serves as the fallback
     * result when the chooser returns no data, and it is cleared once a result is delivered.
     */
    private String mCameraFilePath;

    /**
     * The WebView is created at most once per activity, using double-checked creation. It uses the
     * application context, not the activity, so the view does not keep this activity reachable.
     * The lock is the `WebView` class object and is shared by every instance.
     */
    public WebView getWebViewInstance(){
        if (mWebView==null){
            synchronized (WebView.class){
                if (mWebView==null)
                    mWebView = new WebView(ReaderApplication.getInstace().getApplicationContext());
            }
        }
        return mWebView;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The input method cleanup runs after `super.onDestroy()`, once the activity's views are
        // being torn down.
        fixInputMethodManagerLeak(this);
    }
    /**
     * Reads three private fields of the platform `InputMethodManager` by reflection and nulls any
     * that points to a view owned by `destContext`. That stops the system service from keeping the
     * destroyed activity reachable. A null context or a missing service makes it return at once.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // These are internal field names of the platform class. On versions where a field does not
        // exist, the reflective lookup throws, and the catch below moves on to the next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // A field is cleared only when its view belongs to the given context. A view
                    // from any other context ends the whole loop, so the later field names are not
                    // checked.
                    if (v_get.getContext() == destContext) {
                        // 被ViewRootImpl.mContext泄露 
                        f.set(imm, null);
                    } else {
                        // 其他Context是否还需要处理，把此输出结果贴出来讨论
                        Loger.d("==========", "fixInputMethodManagerLeak break, context is not suitable, get_context=" + v_get.getContext() + " dest_context=" + destContext);
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Loger.d("zzz","当前类的类名："+TAG_LOG);

        mToolbar = ButterKnife.findById(this, R.id.toolbar);
        mLineV = ButterKnife.findById(this, R.id.view_toolbar_bottom_line);
        // The application object is expected to extend `ThemeData`, which holds the theme settings
        // shared by every screen.
        themeData = (ThemeData) ReaderApplication.applicationContext;
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
             // Custom mode with a blank color string would make `Color.parseColor` throw a few
             // lines below. The shared setting is therefore switched to default mode (2), and
             // every later screen uses the `theme_color` resource too.
             if (themeData.themeGray==0&&StringUtils.isBlank(themeData.themeColor)){
                 themeData.themeGray = 2;
             }
            // Example: with `themeGray` 0 and `themeColor` "#FF0000", `dialogColor` becomes opaque
            // red. With 1 it becomes `one_key_grey`, and with 2 it becomes `theme_color`.
            if (themeData.themeGray==1){//灰色
                dialogColor = getResources().getColor(R.color.one_key_grey);
            }else if (themeData.themeGray==0){
                dialogColor = Color.parseColor(themeData.themeColor);
            }else{
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            // A color resource that equals `theme_color` acts as a marker meaning "follow the
            // runtime theme", so the resolved `dialogColor` is used. A resource with any other
            // value is used as a fixed color.
            if (getResources().getColor(R.color.toolbar_icon_bg) ==
                    getResources().getColor(R.color.theme_color)) {
                iconColor = dialogColor;
            } else {
                iconColor = getResources().getColor(R.color.toolbar_icon_bg);
            }
            // Grey mode overrides the choice above, so the back icon is always white on the grey
            // bar.
            if (themeData.themeGray == 1) {
                iconColor = getResources().getColor(R.color.white);
            }

            // The toolbar background follows the same marker rule. In grey mode a fixed
            // `toolbar_bg` is still replaced by grey, so the bar always matches grey dialogs.
            if (getResources().getColor(R.color.toolbar_bg)== getResources().getColor(R.color.theme_color)){
                mToolbar.setBackgroundColor(dialogColor);
            }else {
                mToolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
                if (themeData.themeGray == 1) {
                    mToolbar.setBackgroundColor(dialogColor);
                }
            }

            // The bottom line under the toolbar follows the same rule as the toolbar background.
            if (getResources().getColor(R.color.toolbar_bottom_line_color)== getResources().getColor(R.color.theme_color)){
                mLineV.setBackgroundColor(dialogColor);
            }else {
                mLineV.setBackgroundColor(getResources().getColor(R.color.toolbar_bottom_line_color));
                if (themeData.themeGray == 1) {
                    mLineV.setBackgroundColor(dialogColor);
                }
            }
        }

        if (ActivityIsBackUp()) {
            // Runs after the color block so that `iconColor` is already set when the back drawable
            // is tinted.
            backFinishActivity(canBackFinish());
            tv_title = ButterKnife.findById(this, R.id.tv_title);
            mRightTv = ButterKnife.findById(this, R.id.tv_title_right);
            mLeftIv = ButterKnife.findById(this, R.id.img_left_reback);
            mRightIv = ButterKnife.findById(this, R.id.img_right_submit);

            if (tv_title != null) {
                tv_title.setVisibility(View.VISIBLE);
                // `ActivityTitle()` is called for the check and again for the text, so a subclass
                // should return a stable value.
                if (ActivityTitle() != null && !ActivityTitle().equals("")) {
                    tv_title.setText(ActivityTitle());
                }
                if(getResources().getColor(R.color.toolbar_font_bg)
                        == getResources().getColor(R.color.theme_color)){
                    tv_title.setTextColor(dialogColor);
                }else {
                    tv_title.setTextColor(getResources().getColor(R.color.toolbar_font_bg));
                }

                // In grey mode the title is forced to white, regardless of the `toolbar_font_bg`
                // rule above.
                if (themeData.themeGray == 1) {
                    tv_title.setTextColor(getResources().getColor(R.color.white));
                }
            }

            // This builds the normal and pressed backgrounds for the toolbar buttons. The normal
            // one uses the toolbar background color so the buttons blend into the bar.
            GradientDrawable gradientDrawable = new GradientDrawable();
            GradientDrawable gradientDrawablePress = new GradientDrawable();

            if(getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)){
                gradientDrawable.setColor(dialogColor);
            }else {
                gradientDrawable.setColor(getResources().getColor(R.color.toolbar_bg));
                if (themeData.themeGray == 1) {
                    gradientDrawable.setColor(dialogColor);
                }
            }

            // The pressed look always uses the `selector_press` resource color, in every theme
            // mode.
            gradientDrawablePress.setColor(getResources().getColor(R.color.selector_press));
            // Both branches give the left icon, right icon and right text the same state drawable:
            // `gradientDrawable` for the first state and the pressed color for the other three.
            // Grey mode differs only through the normal color set above. Missing views are
            // skipped.
            if (themeData.themeGray == 1) {
                if(mLeftIv!=null)
                    mLeftIv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,gradientDrawable,
                        gradientDrawablePress,gradientDrawablePress,gradientDrawablePress));
                if(mRightIv!=null)
                    mRightIv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,gradientDrawable,
                            gradientDrawablePress,gradientDrawablePress,gradientDrawablePress));
                if(mRightTv!=null)
                    mRightTv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,gradientDrawable,
                            gradientDrawablePress,gradientDrawablePress,gradientDrawablePress));
            } else {
                if(mLeftIv!=null)
                    mLeftIv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,gradientDrawable,
                        gradientDrawablePress,gradientDrawablePress,gradientDrawablePress));
                if(mRightIv!=null)
                    mRightIv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,gradientDrawable,
                            gradientDrawablePress,gradientDrawablePress,gradientDrawablePress));
                if(mRightTv!=null)
                    mRightTv.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,gradientDrawable,
                            gradientDrawablePress,gradientDrawablePress,gradientDrawablePress));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home/up item finishes the activity. The event is still passed to `super`,
        // so other handling for it runs too.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen and logs a fixed event id on every resume.
        // `onPause` ends the session, so the two calls stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this,"cololn");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Reads the account JSON stored under "login" and parses it with `Account.objectFromData`. It
     * returns null when nothing is cached, the string is blank, or parsing gives null.
     * `updateAccountInfo` is the writer.
     */
    public Account getAccountInfo(){
        String jifen = mCache.getAsString("login");
        Loger.i(TAG_LOG,TAG_LOG+"-baseActivity-get-"+jifen);
        if (jifen!=null && !jifen.trim().equals("")){
            Account account_ = Account.objectFromData(jifen);
            if (account_!=null){
                return  account_;
            }
            return null;
        }
        return null;
    }
    /**
     * Stores the raw string as given, with no check. The next `getAccountInfo` call parses it, and
     * returns null if it cannot.
     */
    public void updateAccountInfo(String new_account){
        Loger.i(TAG_LOG,TAG_LOG+"-baseActivity-update-"+new_account);
        mCache.put("login",new_account);
    }

    /**
     * Reports a fixed behavior code with the user's uid, but only when the user is logged in and
     * the article is not already marked read. `articleId` serves only that read check, and nothing
     * is sent if no account can be read.
     */
    public void commitJifenUserBehavior(int articleId){
        if (ReaderApplication.getInstace().isLogins&&!ReadStatusHelper.isRead(mContext,articleId)){
            Account account = getAccountInfo();

            if (account!=null){
                JifenBehaviorService.getInstance().CommitJiFenUserBehavior(
                        "5",""+account.getUid());
            }
        }
    }

    /**
     * Gives the back image the tinted back arrow and makes a tap finish the activity. It does
     * nothing unless `ActivityIsBackUp()` and `finish` are both true, or if the layout lacks the
     * back view.
     */
    public void backFinishActivity(boolean finish) {
        if(ActivityIsBackUp() && finish) {
            ImageView mBackBtn = ButterKnife.findById(this, R.id.img_left_reback);
            if (mBackBtn != null) {
                Drawable currentDrawable = getResources()
                        .getDrawable(R.drawable.new_title_imagebtn_back);
                Drawable recolordDrawable = BitmapUtil.tintDrawable(currentDrawable,
                        ColorStateList.valueOf(iconColor));
                mBackBtn.setImageDrawable(recolordDrawable);
                mBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Chooses the status bar color and applies it on API 21 and above. A `toolbar_status_color`
     * equal to `theme_color` means "use `dialogColor`". A white bar gets dark status icons on API
     * 23 and above. Call it after `setContentView`, so that `dialogColor` is set.
     */
    protected void setStatusBar() {
        int status_color = getResources().getColor(R.color.toolbar_status_color);
        if(status_color == getResources().getColor(R.color.theme_color)){
            status_color = dialogColor;
        }
        if(status_color == (getResources().getColor(R.color.white))){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // In grey mode the bar is always grey. `setSystemUiVisibility` replaces the whole flag
        // set, so the light-status-bar flag set above is dropped here.
        if (themeData.themeGray == 1) {

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            status_color = dialogColor;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(status_color);

        }

    }


    /**
     * Returns true only when both root checks succeed and both emulator checks succeed. A device
     * that is rooted but not an emulator returns false, and so does an emulator that is not
     * rooted.
     */
    protected boolean checkAPPSafe(){
        boolean isRoots = false;
        boolean isEmulators = false;
        if(AppSafeCheck.CheckRootPathSU() && AppSafeCheck.checkRootWhichSU()){
            isRoots = true;
        }
        if(AppSafeCheck.CheckEmulatorBuild(mContext) && AppSafeCheck.CheckEmulatorFiles()){
            isEmulators = true;
        }
        return isRoots && isEmulators;
    }

    /**
     * Every dispatched event is fed in, so the tracker sees the whole gesture from its first
     * event.
     */
    private void createVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * The tracker goes back to the platform pool and the field is nulled, so the next event starts
     * a fresh tracker through `createVelocityTracker`.
     */
    private void recycleVelocityTracker() {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    //判断滑动的速度
    private int getScrollVelocity() {
        // Passing 1000 makes the velocity come out in pixels per second. Only the size of the
        // vertical speed is returned, so upward and downward flings count alike.
        mVelocityTracker.computeCurrentVelocity(1000);
        return Math.abs((int) mVelocityTracker.getYVelocity());
    }

    /**
     * Shows a confirm dialog whose two buttons use the current theme color. Only the positive
     * button has a callback, and it finishes the activity.
     */
    public void cancelAction() {

        if (themeData.themeGray == 1) {//灰色
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }

        new MaterialDialog.Builder(this)
                .content(getString(R.string.base_activity_dialog_title))
                .positiveText(getString(R.string.base_sure))
                .positiveColor(dialogColor)
                .negativeText(getString(R.string.base_cancle))
                .negativeColor(dialogColor)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                })
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();
    }

    /**
     * This overload takes a `String`, so it sits beside the platform `setTitle(CharSequence)` and
     * does not replace it. Blank text is ignored. It writes to `tv_title`, which is only found in
     * `setContentView` when `ActivityIsBackUp()` is true.
     */
    public void setTitle(String str) {
        if (!StringUtils.isBlank(str)) {
            tv_title.setText(str);
        }
    }

    /**
     * Compares the installed version name with the configured Android version. If the configured
     * one is newer, it shows the update dialog and returns true; otherwise it returns false. The
     * config comes from `themeData` when present, else from the cached "cache_config" JSON.
     * Package lookup failures are thrown to the caller.
     */
    public boolean checkUpdate(boolean isShowMsg) throws Exception {
        PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        int localVersionCode = pi.versionCode;
        String localVersionName = pi.versionName;

        String configMap = mCache.getAsString("cache_config");
        String ignoreMap = mCache.getAsString("ignore_version");
        ConfigResponse configResponse;
        if(themeData.configResponse!=null){
            configResponse = themeData.configResponse;
        }else{
            configResponse = ConfigResponse.objectFromData(configMap);
        }

        String new_version = configResponse.getAndroidVer();
        forceUpdate = configResponse.getForceUpdate();

        if (!isShowMsg && !StringUtils.isBlank(ignoreMap) && ignoreMap.equals(new_version)) {
            if (ignoreMap.equals(new_version) && forceUpdate == 0) {
            }
        }

        // If the config lacks either the version string or the download URL, there is nothing to
        // offer, so no dialog is shown.
        if (StringUtils.isBlank(new_version)||StringUtils.isBlank(configResponse.getAndroidUrl())) {
            return false;
        } else {
            // Once the installed version matches the configured one, any stored "ignore this
            // version" marker is dropped.
            if (new_version.equals(localVersionName)){
                mCache.remove("ignore_version");
            }

            // Versions are split on dots and compared numerically, segment by segment, up to the
            // shorter length. The first unequal segment decides the result.
            String[] localVerCode = localVersionName.split("\\.");
            String[] cloudVerCode = new_version.split("\\.");
            Loger.i(TAG_LOG,TAG_LOG+",currentVersion:"+ Arrays.asList(localVerCode)+",size:"+localVerCode.length
                    +",newVersion:"+ Arrays.asList(cloudVerCode)+",size:"+cloudVerCode.length);
            boolean isNeedUpdate = false;
            int numSize = localVerCode.length >= cloudVerCode.length ? cloudVerCode.length : localVerCode.length;
            for (int i = 0; i < numSize; i++) {
                // An empty segment, as in "1..2", is treated as needing an update.
                if (StringUtils.isBlank(localVerCode[i]) || StringUtils.isBlank(cloudVerCode[i])) {
                    isNeedUpdate = true;
                    break;
                }
                try {
                    int currentVersionInt = Integer.valueOf(localVerCode[i]);
                    int newVersionInt = Integer.valueOf(cloudVerCode[i]);
                    Loger.i(TAG_LOG,TAG_LOG+",currentVersionInt:"+currentVersionInt+",newVersionInt:"+newVersionInt);
                    // Example: local "2.3.1" against cloud "2.4". Segment 0 is equal; in segment
                    // 1, 4 > 3, so an update is needed. Local "2.5" against cloud "2.4.9" stops at
                    // 4 < 5, so no update.
                    if (newVersionInt < currentVersionInt) {
                        isNeedUpdate = false;
                        break;
                    } else if (newVersionInt > currentVersionInt) {
                        isNeedUpdate = true;
                        break;
                    }
                } catch (Exception e) {
                    isNeedUpdate = false;
                    Loger.i(TAG_LOG,TAG_LOG+"-checkUpdate-Integer.valueOf:"+e.getMessage());
                    break;
                }
            }

            // If all shared segments are equal, a longer cloud version wins. Example: local "2.3"
            // against cloud "2.3.1" needs an update, while local "2.3.1" against cloud "2.3" does
            // not.
            if (!isNeedUpdate && localVerCode.length != cloudVerCode.length && cloudVerCode.length > localVerCode.length) {
                isNeedUpdate = true;
            }
            if (isNeedUpdate) {
                // Touching outside cannot close the dialog. Only its buttons and the back key,
                // handled below, act on it.
                final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                        .customView(R.layout.home_update_custom_view, false)
                        .canceledOnTouchOutside(false)
                        .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                        .show();
                // A transparent window background lets the custom layout's own shapes and corners
                // show.
                if (materialDialog.getWindow() != null) {
                    materialDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.md_transparent));
                }

                View customView = materialDialog.getCustomView();
                if (customView != null) {
                    ImageView updateicon = (ImageView) ButterKnife.findById(customView,R.id.iv_update);
                    TextView update_msg = (TextView) ButterKnife.findById(customView, R.id.tv_update_content);
                    update_msg.setMovementMethod(new ScrollingMovementMethod());
                    if (!StringUtils.isBlank(configResponse.getAndroidDes())) {
                        update_msg.setText(configResponse.getAndroidDes());
                    }
                    ImageView close = (ImageView) ButterKnife.findById(customView, R.id.img_update_close);
                    // The close icon dismisses the dialog. For a forced update it also finishes
                    // the activity, exits the app and ends the process, so the old version cannot
                    // be used.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                            if (forceUpdate == 1) {
                                finish();
                                getBaseApplication().exitApp();
                                System.exit(0);
                            }
                        }
                    });
                    TextView tv_ok = (TextView) ButterKnife.findById(customView, R.id.tv_update_ok);
                    // Starts the download service with the new version, its URL, and a result
                    // receiver that carries the force flag and the description. The ignore marker
                    // is cleared first, so a later check prompts again.
                    tv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                            mCache.remove("ignore_version");

                            Intent intent = new Intent(mContext, DownloadNewVersionService.class);
                            intent.putExtra("new_version_code", configResponse.getAndroidVer());
                            intent.putExtra("new_version_url", configResponse.getAndroidUrl());
                            if(forceUpdate == 1){
                                intent.putExtra("receiver", new DownloadNewVersionReceiver(BaseActivity.this, new Handler(), true,configResponse.getAndroidDes()));
                            } else {
                                intent.putExtra("receiver", new DownloadNewVersionReceiver(BaseActivity.this, new Handler(), false,configResponse.getAndroidDes()));
                            }
                            mContext.startService(intent);

                        }
                    });

                    TextView tv_cancel = (TextView) ButterKnife.findById(customView, R.id.tv_update_cancel);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                            if (forceUpdate == 1) {
                                finish();
                                getBaseApplication().exitApp();
                                System.exit(0);
                            }

                        }
                    });

                    // The color is resolved again here, because this dialog can appear before or
                    // after the toolbar set it.
                    if (themeData.themeGray == 1) {
                        dialogColor = getResources().getColor(R.color.one_key_grey);
                    } else if (themeData.themeGray == 0) {
                        dialogColor = Color.parseColor(themeData.themeColor);
                    } else {
                        dialogColor = getResources().getColor(R.color.theme_color);
                    }

                    // The eight values are x/y radius pairs for top-left, top-right, bottom-right
                    // and bottom-left. This drawable rounds only the bottom-left corner by 12,
                    // matching the cancel button's side. The next one rounds only the
                    // bottom-right, for the OK button.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0,
                            0, 0, 12, 12});

                    GradientDrawable gradientDrawablePress = new GradientDrawable();
                    gradientDrawablePress.setCornerRadii(new float[]{0, 0, 0, 0,
                            12, 12, 0, 0});

                    // In grey mode, setting saturation to 0 shows the update icon in greyscale.
                    if (themeData.themeGray == 1) {
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        updateicon.setColorFilter(new ColorMatrixColorFilter(cm));
                    }

                    // Both button texts get a state list: `dialogColor` in the first state and
                    // white in the other three, in the state order that
                    // `BitmapUtil.createColorStateList` defines.
                    tv_ok.setTextColor(BitmapUtil.createColorStateList(dialogColor,
                            getResources().getColor(R.color.white),
                            getResources().getColor(R.color.white),
                            getResources().getColor(R.color.white)));
                    tv_cancel.setTextColor(BitmapUtil.createColorStateList(dialogColor,
                            getResources().getColor(R.color.white),
                            getResources().getColor(R.color.white),
                            getResources().getColor(R.color.white)));

                    gradientDrawable.setColor(dialogColor);
                    gradientDrawablePress.setColor(dialogColor);

                    // Each button keeps its normal corner shape from resources, and its other
                    // states are filled with the theme color, rounded on that button's own corner.
                    tv_cancel.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,
                            getResources().getDrawable(R.drawable.shape_left_bottom_nomal), gradientDrawable, gradientDrawable, gradientDrawable));
                    tv_ok.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this,
                            getResources().getDrawable(R.drawable.shape_right_bottom_nomal), gradientDrawablePress, gradientDrawablePress, gradientDrawablePress));
                }
                // For a forced update, the first back press logs an exit event and ends the
                // process. Returning false leaves the key to the dialog's normal handling in every
                // case.
                materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                                && keyEvent.getRepeatCount() == 0) {
                            Loger.i(TAG_LOG,TAG_LOG+"-onKeyDown-update-"+forceUpdate);
                            if(forceUpdate == 1){
                                DataAnalysisService.getInstance().DMAPPExitEvent();
                                finish();
                                getBaseApplication().exitApp();
                                System.exit(0);
                            }
                        }
                        return false;
                    }
                });
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Copies the rendered HTML and lays a `ClickableSpan` over the range of each `URLSpan`, with
     * the same flags. The original `URLSpan`s stay in the copy.
     */
    private CharSequence getClickableHtml(Spanned spanned) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (final URLSpan urlSpan : urlSpans) {
            setLinkClickable(spannableStringBuilder, urlSpan);
        }
        return spannableStringBuilder;
    }

    /**
     * Stores the current privacy version on every call. It shows the privacy dialog on first
     * launch, and again on any later launch while neither dialog button has been tapped. The
     * first-launch flag is written before the dialog appears.
     */
    public void checkPrivacy(){
        String privacy_first_in = mCache.getAsString("cache_private_first_in");
        String privacy_where_or_not_approve = mCache.getAsString("cache_private_where_or_not_approve");

        String privacy_version_code = SharedPreferencesUtils.getString(mContext,"privacy_version_code");

        // Both the stored and the current privacy version must parse as integers, or
        // `Integer.valueOf` throws here.
        if (!StringUtils.isBlank(privacy_version_code)){
            int new_code = Integer.valueOf(readApp.privateUpdateVersion);
            int old_code = Integer.valueOf(privacy_version_code);
        }
        SharedPreferencesUtils.putString(mContext,"privacy_version_code", readApp.privateUpdateVersion);


        if (StringUtils.isBlank(privacy_first_in)){
            Loger.e("privacy","首次安装，提示隐私条款");
            mCache.put("cache_private_first_in","true");
            showPrivacyDialog();
        }else{
            // Either dialog button writes "cache_private_where_click". Its absence means the
            // dialog was shown but left without a choice.
            String asString = mCache.getAsString("cache_private_where_click");
            if (StringUtils.isBlank(asString)){
                Loger.e("privacy","首次弹框，他没有点击，继续提示");
                showPrivacyDialog();
            }
        }
    }

    /**
     * Shows the privacy text as clickable HTML in a dialog that cannot be dismissed by touching
     * outside or pressing back. The user must tap agree or decline, and the choice is stored and
     * passed to the listener. It returns early only when both the text and the title are blank.
     */
    public void showPrivacyDialog(){
        if (StringUtils.isBlank(readApp.privateText)&&StringUtils.isBlank(readApp.privateTitle))
            return;
        final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.check_privacy_custom_view, false)
                .canceledOnTouchOutside(false)
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();
        if (materialDialog.getWindow() != null) {
            materialDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.md_transparent));
        }

        View customView = materialDialog.getCustomView();
        if (customView != null) {
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }

            TypefaceTextView tv_title = (TypefaceTextView) ButterKnife.findById(customView,R.id.tv_privacy_title);
            TypefaceTextView tv_content = (TypefaceTextView) ButterKnife.findById(customView,R.id.tv_privacy_content);
            TypefaceTextView tv_cancel = (TypefaceTextView) ButterKnife.findById(customView,R.id.tv_privacy_cancel);
            TypefaceTextView tv_ok = (TypefaceTextView) ButterKnife.findById(customView,R.id.tv_privacy_ok);

            tv_cancel.setTextColor(dialogColor);
            tv_ok.setTextColor(dialogColor);

            // An empty configured title falls back to the default privacy title string.
            tv_title.setText(!StringUtils.isBlank(readApp.privateTitle)?readApp.privateTitle:getResources().getString(R.string.privacy_title_nor));

            LogUtils.d("silver_pri_"+readApp.privateText+",ywhz="+readApp.privateText.replace("杭州新闻","韵味杭州"));

            // Before rendering, one fixed phrase in the text is replaced by another. On API 24 and
            // above, compact mode with paragraph line breaks is used. Older versions use the
            // single-argument `fromHtml`.
            tv_content.setText(getClickableHtml((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)?
                    Html.fromHtml(
                            readApp.privateText.replace("杭州新闻","韵味杭州")
                            ,Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH):
                    Html.fromHtml(
                            readApp.privateText.replace("杭州新闻","韵味杭州"))));

            // `LinkMovementMethod` is what routes taps to the clickable spans. It also makes the
            // `TextView` hold `Spannable` text, which `removeHyperLinkUnderline` needs.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            removeHyperLinkUnderline(tv_content);

            // Decline stores "false" as the approval and marks that a choice was made, so
            // `checkPrivacy` stops showing the dialog. It then dismisses the dialog and tells the
            // listener `false`.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCache.put("cache_private_where_or_not_approve","false");
                    mCache.put("cache_private_where_click","true");
                    if (materialDialog!=null){
                        materialDialog.dismiss();
                    }
                    if (mOnPrivacyClickListener!=null){
                        mOnPrivacyClickListener.onPrivacyClickListener(false);
                    }
                }
            });
            // Agree stores "true" and marks the choice, then dismisses the dialog and tells the
            // listener `true`.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCache.put("cache_private_where_or_not_approve","true");
                    mCache.put("cache_private_where_click","true");
                    if (materialDialog!=null){
                        materialDialog.dismiss();
                    }
                    if (mOnPrivacyClickListener!=null){
                        mOnPrivacyClickListener.onPrivacyClickListener(true);
                    }
                }
            });

        }

        // The first back press is consumed, so the dialog can only be closed through its buttons.
        materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                        && keyEvent.getRepeatCount() == 0) {
                    Loger.i(TAG_LOG,TAG_LOG+"-onKeyDown-update-"+forceUpdate);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows a dialog whose only button exits the app. The dialog is built once and kept in a
     * field; later calls show the same instance again and reapply its content and listeners.
     */
    public void showCloseAppDialog(){
        if (materialDialog==null)
        materialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.close_app_custom_view, false)
                .canceledOnTouchOutside(false)
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();
        else
            materialDialog.show();

        if (materialDialog.getWindow() != null) {
            materialDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.md_transparent));
        }

        View customView = materialDialog.getCustomView();
        if (customView != null) {
            if (themeData.themeGray == 1) {
                getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                Color.parseColor(themeData.themeColor);
            } else {
                getResources().getColor(R.color.theme_color);
            }

            TypefaceTextView tv_title = (TypefaceTextView) ButterKnife.findById(customView,R.id.tv_title);
            TypefaceTextView tv_content = (TypefaceTextView) ButterKnife.findById(customView,R.id.tv_content);
            TypefaceTextView tv_ok = (TypefaceTextView) ButterKnife.findById(customView,R.id.tv_ok);


            // The title and content are configured on the application object, and the content is
            // rendered as clickable HTML in the same way as the privacy text.
            tv_title.setText(readApp.closeAppTitle);

            tv_content.setText(getClickableHtml((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)?
                    Html.fromHtml(
                            readApp.closeAppContent
                            ,Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH):
                    Html.fromHtml(
                            readApp.closeAppContent)));

            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            removeHyperLinkUnderline(tv_content);

            // OK finishes the activity, exits the app and ends the process. It is the only way out
            // of this dialog.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    getBaseApplication().exitApp();
                    System.exit(0);
                }
            });

        }

        // Back is consumed and touching outside is disabled, so the dialog stays until OK is
        // tapped.
        materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                        && keyEvent.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The new span reuses the start, end and flags of the `URLSpan`, so it covers exactly the link
     * text. A tap opens an in-app web page with sharing disabled. A URL containing "privacy" opens
     * the privacy page; any other URL opens the user agreement page. The link's own URL serves
     * only that check.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan){
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = urlSpan.getURL();
                Loger.e("privacy","url ："+url);
                Intent intent = new Intent(BaseActivity.this, LinkWebViewActivity.class);
                Bundle bundle = new Bundle();
                if (url.contains("privacy")) {
                    bundle.putString("url","https://portal.example/PrivacyAgreement.html");
                    bundle.putString("title",getResources().getString(R.string.privacy_title_nor));
                } else {
                    bundle.putString("url","https://portal.example/UserAgreement.html");
                    bundle.putString("title",getResources().getString(R.string.user_rule));
                }

                bundle.putBoolean("isShowShare",false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };

        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
    /**
     * Covers the whole text with `NoUnderlineSpan`, which runs to both ends, to remove link
     * underlines. Plain text that is not spannable is left as is.
     */
    private void removeHyperLinkUnderline(TextView tv) {
        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            ((Spannable) tv.getText()).setSpan(new NoUnderlineSpan() , 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * `isAgreed` is true for the agree button and false for decline.
     */
    public interface onPrivacyClickListener{
        void onPrivacyClickListener(boolean isAgreed);
    }
    /**
     * Holds a single listener. A new call to the setter replaces it, and a null listener means
     * button taps only update the cache.
     */
    private onPrivacyClickListener mOnPrivacyClickListener = null;
    public void setmOnPrivacyClickListener(onPrivacyClickListener listener){
        mOnPrivacyClickListener = listener;
    }

    /**
     * Forwards the article-detail display event to the shared analytics service.
     */
    public void commitDataShowAnalysis(String contentId,String contentName){
        DataAnalysisService.getInstance().ArticalDetailShowEvent(contentId,contentName);
    }

    /**
     * Forwards the article-detail back event to the shared analytics service.
     */
    public void commitDataBackAnalysis(String contentId,String contentName){
        DataAnalysisService.getInstance().ArticalDetailBackEvent(contentId,contentName);
    }

    /**
     * Hook run by `dispatchTouchEvent` when a leftward swipe is detected. The default does
     * nothing.
     */
    public void leftMoveEvent(){}

    public void rightMoveEvent(){}


    //x轴的坐标
    float xDown,xMove,xUp;
    //y轴的坐标
    float yDown,yMove,yUp;
    //x轴滑动的距离
    int distanceX = 0;
    //y轴滑动的距离
    int distanceY = 0;
    //判断的速度
    int ySpeed = 0;
    //判断滑动的时长
    long xDownTime;
    /**
     * Together with `xDownTime`, this times the gesture from down to up in milliseconds.
     */
    long xUpTime;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        createVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Distances and speed are reset at each new touch, so values from the last gesture
                // cannot leak in.
                distanceX = 0;
                distanceY = 0;
                ySpeed = 0;
                // Raw screen coordinates stay the same whichever view is under the finger.
                xDown = event.getRawX();
                yDown = event.getRawY();
                xDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                yMove = event.getRawY();
                distanceX = (int) (xMove - xDown);
                distanceY = (int) (yMove - yDown);
                ySpeed = getScrollVelocity();
                if (distanceX > 300) {
                    if ((distanceY < YDISTANCE_MIN && distanceY > -YDISTANCE_MIN) && (ySpeed < YSPEED_MIN)){
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                xUp = event.getRawX();
                yUp = event.getRawY();
                xUpTime = System.currentTimeMillis();
                distanceX = (int) (xUp - xDown);
                distanceY = (int) (yUp - yDown);
                long movingTime = (xUpTime - xDownTime);

                // A swipe needs more than 220 px to the left, less than 300 px of vertical drift
                // either way, and a duration between 100 and 300 ms. Slower drags and taps do not
                // count.
                if (-distanceX > 220) {
                    if ((distanceY < 300 && distanceY > -300) && (movingTime>=100&&movingTime<=300)){
                        // Fast repeats are filtered out by the shared double-click guard, so one
                        // quick gesture cannot fire the hook twice.
                        if (!ViewUtil.isFastDoubleClick()) {
                            leftMoveEvent();
                            recycleVelocityTracker();
                        }
                    }else{
                        recycleVelocityTracker();
                    }
                }else {
                    recycleVelocityTracker();
                }
                break;
        }
        // The result of `super` is returned unchanged. Swipe detection never consumes an event.
        return super.dispatchTouchEvent(event);
    }

    private static final int XDISTANCE_MIN = 500; // 设置滑动的距离

    private static final int YDISTANCE_MIN = 100;

    private static final int YSPEED_MIN = 1500;

    /**
     * The tracker is created lazily by `createVelocityTracker` and nulled by
     * `recycleVelocityTracker`.
     */
    private VelocityTracker mVelocityTracker;

    /***********************上面是点击事件****************************/

    /***********************下面是webView上传图片****************************/
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // The single-URI chooser entry point. It stores the callback so `onActivityResult` can
        // answer it.
        uploadMessage = uploadMsg;
        this.acceptType = acceptType;
        openChooserFile();
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView,
                                                   ValueCallback<Uri[]> filePathCallback,
                                                   WebChromeClient.FileChooserParams fileChooserParams) {
        // The multi-URI entry point. Only the first accept type is kept, so at least one must be
        // present. Returning true tells the WebView that the callback will be answered later.
        uploadMessageAboveL = filePathCallback;
        acceptType = fileChooserParams.getAcceptTypes()[0];
        openChooserFile();
        return true;
    }

    /**
     * Asks for storage and camera permissions before opening the chooser. If they are denied, any
     * pending callback is answered with null and cleared, so the page's request does not stay
     * open.
     */
    public void openChooserFile(){
        checkPermissions(new CheckPermListener() {
            @Override
            public void superPermission() {
                Loger.i(TAG_LOG,TAG_LOG+"-superPermission-");
                Loger.i(TAG_LOG,TAG_LOG+"-openChooserFile-acceptType:"+acceptType);
                Intent intent = createDefaultOpenableIntent();
                // The prebuilt chooser is wrapped in one more chooser, and its result comes back
                // with `FILE_CHOOSER_RESULT_CODE`.
                startActivityForResult(
                        Intent.createChooser(intent, "文件选择"),
                        FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void onPermissionsDenied() {
                Loger.i(TAG_LOG,TAG_LOG+"-onPermissionsDenied-");
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }

            }
        },getString(R.string.storage), new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA});
    }
    // Create and return a chooser with the default OPENABLE
    // actions including the camera, camcorder and sound
    // recorder where available.
    private Intent createDefaultOpenableIntent() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        Intent chooser = createChooserIntent(createCameraIntent(), createCamcorderIntent(),
                createSoundRecorderIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    /**
     * The given intents appear as extra entries next to the chooser's main intent, under a fixed
     * title.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "文件选择");
        return chooser;
    }

    // Create and return an intent for camera
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = "IMG_" + timeStampFormat.format(new Date()) + ".jpg";
        mCameraFilePath = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext())+"/DCIM/Camera/"+fileName;
        System.out.println("mcamerafilepath:"+mCameraFilePath);

        File image = new File(mCameraFilePath);

        // Makes sure the folder exists. A file with the same name, made within the same second, is
        // deleted so the capture starts fresh.
        if (!image.exists()) {
            image.getParentFile().mkdirs();
        }else if(image.exists()){
            image.delete();
        }
        Uri imageUri = Uri.fromFile(new File(mCameraFilePath));

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return cameraIntent;
    }

    // Create and return an intent for video camcorder
    private Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    // Create and return an intent for sound recorder
    private Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }
    /***********************上面是webView上传图片****************************/

    /***********************下面是沉浸式设置****************************/
    //"status_bar_height", "dimen", "android"
    public int getStatusBarHeight(){
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // 全屏设置
    public void setTranslucentStatus(boolean on) {
        // 通过Flag更改状态栏
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    /***********************上面是沉浸式设置****************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // When no upload callback is pending, it returns here, so the fragment forwarding
            // below is skipped too.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled chooser or a missing intent gives null, which tells the page that no
            // file was chosen.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                Loger.i(TAG_LOG,TAG_LOG+"-onActivityResult:"+result);
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
                mCameraFilePath = null;
            }
        }else if (requestCode == 10001){//强制更新的请求代码
            String apkPath = mCache.getAsString("download_new_version_path");
            if (!StringUtils.isBlank(apkPath)){
                installApk(mCache.getAsString("download_new_version_path"));
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        // The upper 16 bits of `requestCode` hold a fragment's index plus 1, and the lower 16 hold
        // its own code. Example: 0x2000A gives index 1 and delivers 10 to that fragment. Codes
        // below 65536, such as 10000, have index 0 and are not forwarded.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            if (fm.getFragments()==null || index < 0 || index >= fm.getFragments().size()) {
                Log.w(TAG, "Activity result fragment index out of range: 0x"
                        + Integer.toHexString(requestCode));
                return;
            }
            Fragment frag = fm.getFragments().get(index);
            if (frag == null) {
                Log.w(TAG, "Activity result no fragment exists for index: 0x"
                        + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
            return;
        }
    }

    /**
     * Delivers the lower 16 bits of the code to the fragment, then recurses through its child
     * fragments, so nested fragments see the result too.
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null)
                    handleResult(f, requestCode, resultCode, data);
            }
        }
    }
    /**
     * Before API 24 it uses a plain file URI. From API 24 it uses a `FileProvider` URI, whose
     * authority must match the provider declared in the manifest, and grants read access to the
     * installer. `NEW_TASK` is needed because the base context starts the activity.
     */
    private void installApk(String apkPath){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        } else {
            Uri apkUri = FileProvider.getUriForFile(mContext, "cn.galretra.hangzhouwaizhuan.fileprovider", new File(apkPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //启动安装界面
        getBaseContext().startActivity(intent);
    }

    /**
     * Builds the URI array for the multi-URI callback. If there are no picked items, it falls back
     * to the camera file when that file exists; otherwise it answers null. The callback and the
     * camera path are always cleared at the end.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data!=null) {
                String dataString = data.getDataString();
                ClipData clipData = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    clipData = data.getClipData();
                }
                // A multi-select result lists its items in `ClipData`. Example: two picked images
                // give an array of two URIs.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI, when present, replaces any `ClipData` list with a one-element
                // array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        if (results!=null) {
            uploadMessageAboveL.onReceiveValue(results);
        }else{
            // The camera writes to the path set in `createCameraIntent` and can return no data.
            // The saved file is used if it exists.
            if (!StringUtils.isBlank(mCameraFilePath)&&(new File(mCameraFilePath)).exists()){
                results = new Uri[]{Uri.fromFile(new File(mCameraFilePath))};
                uploadMessageAboveL.onReceiveValue(results);
            }else{
                uploadMessageAboveL.onReceiveValue(null);
            }
        }

        Loger.i(TAG_LOG,TAG_LOG+"-onActivityResultAboveL:"+Arrays.toString(results));
        Loger.i(TAG_LOG,TAG_LOG+"-onActivityResultAboveL-mCameraFilePath:"+mCameraFilePath+","+mCameraFilePath.isEmpty()+","+(new File(mCameraFilePath)).exists());
        uploadMessageAboveL = null;
        mCameraFilePath = null;
    }

    /**
     * 单独发送一个 key统计单条新闻点击次数 AnalysisColumnClickCount(“topclick","key","value")
     *
     * "topclick","article","文章id"
     *
     * @param itemId 值是topclick
     * @param keyName 值是article
     * @param clickType 值是 标题id
     */
    public void AnalysisColumnClickCount(String itemId,String keyName,String clickType){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(keyName, clickType);
        Loger.i(TAG_LOG,TAG_LOG+",eventID="+itemId+",hashMap="+map.toString());
        MobclickAgent.onEvent(mContext, itemId, map);
    }

}
