/*
 * Hosts a scan screen that switches between a QrCodeFragment in the scan_qrcode container and an
 * ARFragment in scan_ar, with the active mode tracked in arorQr. initView reads the bound view
 * fields, so binding must happen first. It colours the toolbar, status bar and bottom tabs, then
 * starts in QR mode by committing a new QrCodeFragment. onClick, reached through the view binder,
 * swaps the fragments and tab colours, opens the help screen, or launches an image picker whose
 * result comes back through onActivityResult as a sticky EventBus event. onBackPressed and
 * arFullScreen let the AR fragment steer back navigation and hide the screen chrome.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.ar.ARFragment;
import cn.galretra.hangzhouwaizhuan.ar.ScanHelpActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.MagicFileChooser;

import com.baidu.ar.bean.DuMixARConfig;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描，二维码和ar两个切换的
 */
public class ScanActivity extends BaseActivity {

    /**
     * Assigned by ScanActivity$$ViewBinder.bind and nulled by its unbind; the binder writes them
     * directly, so they must stay non-private.
     */
    View viewToolbarBottomLine;
    ImageView imgLeftNavagationBack;
    FrameLayout scanQrCode;
    FrameLayout scanAr;
    ImageView imgRightSubmit;
    TextView imgRightGalley;
    RelativeLayout arButton;
    RelativeLayout qrCodeButton;
    ImageView arIcon;
    TextView arTxt;
    ImageView qrCodeIcon;
    TextView qrCodeTxt;
    LinearLayout scanBottom;

    // magic file chooser
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    /**
     * Used both by the gallery click in startActivityForResult and by the match in
     * onActivityResult, so the two always agree.
     */
    private int REQUEST_CODE_GETIMAGE_BYSDCARD = 9973;
    /**
     * Created in initView and asked in onActivityResult to interpret the picker's result and hold
     * the chosen files.
     */
    private MagicFileChooser fileChooser;

    //ar或者二维码 1:二维码页面，2：ar页面;默认是二维码
    private int arorQr = 1;

    /**
     * A fresh instance is created each time QR mode is entered; switching to AR removes the
     * current one.
     */
    private QrCodeFragment mQrCodeFragment;

    /**
     * Null until AR mode is first entered; onBackPressed checks it before delegating.
     */
    private ARFragment mARFragment;

    /**
     * Tint for the help icon and the gallery label, derived in initView from dialogColor,
     * toolbar_icon_bg or white.
     */
    private int iconColor;

    /**
     * Highlight colour for the active tab's icon and text, chosen from the theme in initView.
     */
    int dialogColor;

    /**
     * The cast requires the application object to implement ThemeData, and it runs at
     * construction, so ReaderApplication.applicationContext must already be set.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ScanActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // themeGray 1 gives the grey one_key_grey, 0 parses the theme's themeColor string, and
            // any other value, e.g. 2, falls back to the theme_color resource.
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }
        setStatusBar();

        // When the toolbar icon resource equals the static theme colour, icons follow the runtime
        // dialogColor instead. For example, with both resources equal and themeGray 0, icons take
        // the parsed themeColor. A grey theme then overrides either branch with white.
        if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
            iconColor = dialogColor;
        } else {
            iconColor = getResources().getColor(R.color.toolbar_icon_bg);
        }
        if (themeData.themeGray == 1) {
            iconColor = getResources().getColor(R.color.white);
        }
        // Toolbar, its bottom line and its buttons all take scan_color, matching the status bar
        // colour set in setStatusBar.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.scan_color));
        viewToolbarBottomLine.setBackgroundColor(getResources().getColor(R.color.scan_color));
        imgRightSubmit.setBackgroundColor(getResources().getColor(R.color.scan_color));
        imgRightGalley.setBackgroundColor(getResources().getColor(R.color.scan_color));
        imgLeftNavagationBack.setBackgroundColor(getResources().getColor(R.color.scan_color));
        // Start state is QR mode: the QR container is shown and the AR one hidden, matching arorQr
        // = 1.
        scanQrCode.setVisibility(View.VISIBLE);
        scanAr.setVisibility(View.GONE);
        // The AR/QR tab bar is shown only when the build's use_ar flag is true.
        if (getResources().getBoolean(R.bool.use_ar)) {
            scanBottom.setVisibility(View.VISIBLE);
        } else {
            scanBottom.setVisibility(View.GONE);
        }

        fileChooser = new MagicFileChooser(this);
        // The inactive tab is white and the active one takes dialogColor; the ar_button and
        // qrcode_button cases swap these same four settings.
        arIcon.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ar_icon_normal), ColorStateList.valueOf(getResources().getColor(R.color.white))));
        qrCodeIcon.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.qrcode_icon_normal), ColorStateList.valueOf(dialogColor)));
        arTxt.setTextColor(getResources().getColor(R.color.white));
        qrCodeTxt.setTextColor(dialogColor);
        // In QR mode the help button is INVISIBLE, so it keeps its layout space, and the gallery
        // label is shown instead.
        imgRightSubmit.setVisibility(View.INVISIBLE);
        imgRightSubmit.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.scan_help_icon), ColorStateList.valueOf(iconColor)));
        imgRightGalley.setVisibility(View.VISIBLE);
        imgRightGalley.setTextColor(iconColor);
        if (scanQrCode != null) {
            arorQr = 1;
            FragmentTransaction qrCodeFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mQrCodeFragment = new QrCodeFragment();
            // The activity's launch extras are passed on as the fragment's arguments.
            mQrCodeFragment.setArguments(getIntent().getExtras());
            qrCodeFragmentTransaction.replace(R.id.scan_qrcode, mQrCodeFragment);
            qrCodeFragmentTransaction.commit();
        }
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        return getResources().getString(R.string.arcode_title);
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    protected void setStatusBar() {
        // LAYOUT_STABLE needs Jelly Bean and setStatusBarColor needs Lollipop, so older devices
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.scan_color));
        }
    }

    /**
     * 文件读取
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets FragmentActivity forward results meant for fragments before
        // this activity checks its own code.
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery picker's request code is handled, and getChosenFiles is read only after
        // fileChooser.onActivityResult returns true.
        if (requestCode == REQUEST_CODE_GETIMAGE_BYSDCARD && fileChooser.onActivityResult(REQUEST_CODE_GETIMAGE_BYSDCARD, resultCode, data)) {
            File[] files = fileChooser.getChosenFiles();
            // Posted sticky so a subscriber that registers after this post still receives the
            // chosen image's absolute path.
            EventBus.getDefault().postSticky(new MessageEvent.QRCodeScanMessageEvent(true, files[0].getAbsolutePath()));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_right_submit:
                startActivity(new Intent(ScanActivity.this, ScanHelpActivity.class));
                break;
            case R.id.img_right_galley:
                // GET_CONTENT is the chooser's main target and the MediaStore ACTION_PICK intent
                // is added through EXTRA_INITIAL_INTENTS, so both image sources appear in one
                // chooser.
                Intent getImageByalbum = new Intent(Intent.ACTION_GET_CONTENT);
                getImageByalbum.setType("image/*");
                Intent getImageByCamera = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getImageByCamera.setType("image/*");
                Intent chooser = Intent.createChooser(getImageByalbum, "Select Image");
                Intent[] intentArray = new Intent[]{getImageByCamera};
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooser, REQUEST_CODE_GETIMAGE_BYSDCARD);
                break;
            case R.id.ar_button:
                // The guard makes a repeat click on the active tab a no-op, so the AR fragment
                // isn't recreated.
                if (arorQr != 2) {
                    arorQr = 2;
                    // The AR SDK's app id and keys are read from string resources and set before
                    // the ARFragment is created below.
                    DuMixARConfig.setAppId(getResources().getString(R.string.dumixar_app_id));
                    DuMixARConfig.setAPIKey(getResources().getString(R.string.dumixar_api_key));
                    DuMixARConfig.setSecretKey(getResources().getString(R.string.dumixar_secret_key));
                    scanAr.setVisibility(View.VISIBLE);
                    scanQrCode.setVisibility(View.GONE);
                    arIcon.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ar_icon_normal), ColorStateList.valueOf(dialogColor)));
                    qrCodeIcon.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.qrcode_icon_normal), ColorStateList.valueOf(getResources().getColor(R.color.white))));
                    arTxt.setTextColor(dialogColor);
                    qrCodeTxt.setTextColor(getResources().getColor(R.color.white));
                    // In AR mode the help button is shown and the gallery label removed, the
                    // reverse of QR mode.
                    imgRightSubmit.setVisibility(View.VISIBLE);
                    imgRightGalley.setVisibility(View.GONE);
                    if (scanAr != null) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // Removal and replacement share one transaction, so the QR fragment leaves
                        // and the AR fragment arrives in a single commit.
                        fragmentTransaction.remove(mQrCodeFragment);
                        mARFragment = new ARFragment();
                        mARFragment.setArguments(getIntent().getExtras());
                        fragmentTransaction.replace(R.id.scan_ar, mARFragment);
                        fragmentTransaction.commit();
                    }
                }
                break;
            case R.id.qrcode_button:
                if (arorQr != 1) {
                    arorQr = 1;
                    scanAr.setVisibility(View.GONE);
                    scanQrCode.setVisibility(View.VISIBLE);
                    arIcon.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ar_icon_normal), ColorStateList.valueOf(getResources().getColor(R.color.white))));
                    qrCodeIcon.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.qrcode_icon_normal), ColorStateList.valueOf(dialogColor)));
                    arTxt.setTextColor(getResources().getColor(R.color.white));
                    qrCodeTxt.setTextColor(dialogColor);
                    imgRightSubmit.setVisibility(View.INVISIBLE);
                    imgRightSubmit.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.scan_help_icon), ColorStateList.valueOf(iconColor)));
                    imgRightGalley.setVisibility(View.VISIBLE);
                    if (scanQrCode != null) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // mARFragment is removed but stays referenced; onBackPressed also checks
                        // arorQr == 2, so the detached instance is not consulted in QR mode.
                        fragmentTransaction.remove(mARFragment);
                        mQrCodeFragment = new QrCodeFragment();
                        mQrCodeFragment.setArguments(getIntent().getExtras());
                        fragmentTransaction.replace(R.id.scan_qrcode, mQrCodeFragment);
                        // commitAllowingStateLoss does not throw if the activity's state has
                        // already been saved, unlike the plain commit in the AR branch.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
                break;

        }
    }

    /**
     * 其实是AR界面返回逻辑，点击返回键需要buttonchange为false的时候，才退出AR界面
     * 否则需要返回到初始的AR界面
     */
    @Override
    public void onBackPressed() {
        // Only in AR mode does the fragment decide: if its isBackButtonChange flag is true, back
        // calls onARViewBackPressed and the activity stays open; otherwise the activity closes as
        // usual.
        if (mARFragment != null && arorQr == 2) {
            if (!mARFragment.isBackButtonChange) {
                super.onBackPressed();
            } else {
                mARFragment.onARViewBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passing true hides the toolbar and the tab bar so the AR view fills the screen; passing
     * false shows both again.
     */
    public void arFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            mToolbar.setVisibility(View.GONE);
            scanBottom.setVisibility(View.GONE);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            scanBottom.setVisibility(View.VISIBLE);
        }
    }
}
