/*
 * Base activity that makes the window fullscreen and registers each instance in ActivityCollector
 * on create. It then calls four abstract setup hooks in a fixed order. On destroy it closes the
 * shared progress dialog and unregisters the activity. It also reports page time to Umeng in
 * onResume and onPause, hides the keyboard on each touch-down, pins font scale to 1, and offers a
 * styled confirm dialog.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.ActivityCollector;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.DialogHelper;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.UtilHelpers;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {


    private static final int BAIDU_READ_PHONE_STATE =100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content view is inflated, so the first layout pass is already fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityCollector.addActivity(this);
        // Hooks run in this order, so initViews can rely on the layout from initContentView and
        // the values from initVariables, and initEvents on the views.
        initContentView();
        initVariables();
        initViews();
        initEvents();
    }

    /**
     * Shorthand that starts an activity by class with no extras.
     */
    protected void startActivity(Class<?> tarActivityCls) {
        Intent intent = new Intent(this, tarActivityCls);
        startActivity(intent);
    }

    protected abstract void initContentView();

    protected abstract void initVariables();

    protected abstract void initViews();

    protected abstract void initEvents();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog comes from a helper obtained through getInstance, so it is closed
        // here and does not outlive this activity.
        hideProgressDialog();
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计页面时长
        MobclickAgent.onPause(this);
    }

    protected void showProgressDialog() {
        showProgressDialog(null);
    }

    protected void showProgressDialog(String msg) {
        // Closes any open dialog first, so at most one progress dialog is shown through the helper
        // at a time.
        hideProgressDialog();
        DialogHelper.getInstance().show(this, msg);
    }

    protected void hideProgressDialog() {
        DialogHelper.getInstance().close();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keyboard hiding runs only on touch-down; every event still goes on to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            UtilHelpers.hideKeyboard(ev, v, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Pins the font scale so layouts ignore the system font-size setting; a scale of 1.3
        // becomes 1. The configuration is updated only when the scale differs from 1.
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Shows a one-button dialog with bold, centred text; when exit is true, pressing the button
     * also finishes this activity.
     */
    public void showAskSuccessDialog(String mess, String btnText, final boolean exit) {
        new CircleDialog.Builder()
                .setText(mess)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.padding = new int[]{20, 20, 20, 20};
                        params.height = 260;
                        params.gravity = Gravity.CENTER;
                        // getResources here goes through the override above, so the colour is read
                        // with font scale 1.
                        params.textColor = getResources().getColor(R.color.color_text1);
                        params.styleText = Typeface.BOLD;
                        params.textSize = 50;
                    }
                })
                .setPositive(btnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exit) {
                            finish();
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.main_color);
                    }
                })
                .show(getSupportFragmentManager());
    }

}
