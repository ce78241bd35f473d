/*
 * Shows the privacy consent screen that leads to SplashActivity. initView derives one accent
 * colour from the shared ThemeData and applies it to the link buttons, the close button, the
 * checkbox tint and the confirm button background, then starts on the consent panel. The checkbox
 * keeps isAgree current. onClick routes each bound button by id: declining exits the process, and
 * confirming with the box ticked records consent in mCache and opens the splash screen. The two
 * link buttons swap the consent panel for a scrollable text panel through selectShowView.
 */
package cn.galretra.hangzhouwaizhuan.welcome.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.ToastUtils;

/**
 * 隐私协议
 */

public class PrivacyActivity extends BaseActivity {

    public TextView btn_privacy_cancel;
    ImageView logoIv;
    public TextView btn_privacy_ok;
    public TextView btn_privacy_privacy;
    public TextView btn_privacy_use;
    public RelativeLayout layout_des;
    public LinearLayout layout_privacy_container;
    public TextView btn_close;
    public TextView tv_content;
    public AppCompatCheckBox cb_agreement;
    /**
     * Mirrors the checkbox state and is read only when the confirm button is pressed.
     */
    private boolean isAgree;
    /**
     * The accent colour chosen in initView, reused for link text, checkbox tint and the confirm
     * button fill.
     */
    private int dialogColor;
    /**
     * Casts the application context to ThemeData, so the application object must be a ThemeData or
     * constructing the activity throws ClassCastException. Writes to themeData change state shared
     * with the rest of the app.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        //状态栏及主题色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // themeGray 1 means gray, 0 means a custom colour from themeColor, and any other value
            // means the default colour. Custom mode with a blank themeColor is rewritten to 2 on
            // the shared ThemeData, so this and later screens fall back to the default instead of
            // passing a blank string to Color.parseColor.
            if ((themeData.themeGray == 0) && (StringUtils.isBlank(themeData.themeColor))) {
                themeData.themeGray = 2;
            }
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {//自定义
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot parse, so in custom mode themeColor
                // must hold a valid colour.
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {//默认
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }
        // After the status bar is set up, the following steps disable swipe-to-close, so the
        // buttons are the only way out. They also make the agreement text scrollable, start on the
        // consent panel with the text panel hidden, and seed isAgree from the checkbox's initial
        // state.
        setStatusBar();
        //禁用滑动关闭
        setSwipeBackEnable(false);
        //可滑动
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        //初始化view
        selectShowView(false, 0);
        // 初始化控件是否同意
        isAgree = cb_agreement.isChecked();
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
        // Logo灰度判断
        if (themeData.themeGray == 1) {
            // In gray mode the logo is desaturated too, so it matches the gray accent.
            ColorFilterUtils.setImageView2Gray(logoIv);
        }
        btn_privacy_privacy.setTextColor(dialogColor);
        btn_privacy_use.setTextColor(dialogColor);
        btn_close.setTextColor(dialogColor);
        // Tints every state passed with the accent colour; the listener below later swaps the
        // first argument to gray when the box is unticked.
        cb_agreement.setSupportButtonTintList(BitmapUtil.createColorStateList(dialogColor, dialogColor, dialogColor, dialogColor));
        // Replaces the listener set above, since a CompoundButton keeps only one. This listener
        // both updates isAgree and retints the box: the first state argument is the accent colour
        // when ticked and Color.GRAY when unticked.
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
                cb_agreement.setSupportButtonTintList(BitmapUtil.createColorStateList(isChecked ? dialogColor : Color.GRAY, dialogColor, dialogColor, dialogColor));
            }
        });

        // The decline button gets a white rounded shape with a thin gray border and gray text. It
        // is combined with the first_quick_customize_ok_press drawable for the other three states
        // passed to addStateDrawable2.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setColor(getResources().getColor(R.color.white));
        gradientDrawable1.setCornerRadius(15);
        gradientDrawable1.setStroke(1, getResources().getColor(R.color.one_key_grey));
        btn_privacy_cancel.setTextColor(getResources().getColor(R.color.one_key_grey));
        btn_privacy_cancel.setBackgroundDrawable(BitmapUtil.addStateDrawable2(this,
                gradientDrawable1,
                R.drawable.first_quick_customize_ok_press,
                R.drawable.first_quick_customize_ok_press,
                R.drawable.first_quick_customize_ok_press));
        // The confirm button uses the same rounded shape filled with the accent colour, so its
        // fill follows the theme while the decline button stays neutral.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(dialogColor);
        gradientDrawable.setCornerRadius(15);
        gradientDrawable.setStroke(1, getResources().getColor(R.color.one_key_grey));
        btn_privacy_ok.setBackgroundDrawable(BitmapUtil.addStateDrawable2(this,
                gradientDrawable,
                R.drawable.first_quick_customize_ok_press,
                R.drawable.first_quick_customize_ok_press,
                R.drawable.first_quick_customize_ok_press));


    }

    /**
     * Reached through the ViewBinder for five button ids; any other id matches no case and does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Declining closes this screen, asks the application to exit, then ends the process
            // with status 0, so nothing after System.exit runs.
            case R.id.btn_privacy_cancel:
                finish();
                getBaseApplication().exitApp();
                System.exit(0);
                break;
            case R.id.btn_privacy_ok: {
                // With the box ticked, consent is stored under "check_user_privacy" as "yes"
                // before SplashActivity starts, and finish removes this screen from the back
                // stack. Without the tick, only a short toast appears and the screen stays open.
                if (isAgree) {
                    mCache.put("check_user_privacy", "yes");
                    startActivity(new Intent(PrivacyActivity.this, SplashActivity.class));
                    finish();
                } else {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.privacy_agree_toast));
                }
            }
            break;
            // Type 1 shows the privacy text and type 2 the user agreement text; the close button
            // returns to the consent panel.
            case R.id.btn_privacy_privacy:
                selectShowView(true, 1);
                break;
            case R.id.btn_privacy_use:
                selectShowView(true, 2);
                break;
            case R.id.btn_close:
                selectShowView(false, 0);
                break;
        }
    }

    /**
     * When desShow is true, the consent container is hidden and the text panel is shown; a type
     * other than 1 or 2 leaves the current text unchanged. When desShow is false, type is ignored
     * and the consent container is restored.
     */
    private void selectShowView(boolean desShow, int type) {
        if (desShow) {
            layout_privacy_container.setVisibility(View.GONE);
            layout_des.setVisibility(View.VISIBLE);
            //type=1 隐私协议 2 用户协议
            if (type == 1) {
                tv_content.setText(getString(R.string.privacy_des));
            } else if (type == 2) {
                tv_content.setText(getString(R.string.privacy_use));
            }
        } else {
            layout_privacy_container.setVisibility(View.VISIBLE);
            layout_des.setVisibility(View.GONE);
        }
    }

    /**
     * The base class's swipe callbacks do nothing on this screen.
     */
    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    /**
     * The remaining overrides answer the base activity's flags with false and give a null title.
     */
    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }


}
