/*
 * Lets the user choose Chinese or English for speech, keeping the choice in the base activity's
 * mCache under the key cache_speech_lanauage. initView tints two tick images with the theme colour
 * and shows the one matching the stored value; onClick writes the new value, switches the ticks
 * and posts a sticky SpeechLanguageSwitch event. Swipe-to-close is turned off, and back closes the
 * screen with finish.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class SpeechSettingsActivity extends BaseActivity {

    public Account account = null;
    LinearLayout ch_layout;
    LinearLayout en_layout;

    ImageView imgLeftNavagationBack;
    ImageView right_ok_img1;
    ImageView right_ok_img2;
    Toolbar mTitleTb;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private int dialogColor;

    @Override
    protected String ActivityTitle() {
        return getString(R.string.speech_setting_title);
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public void rightMoveEvent() {
        finish();
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.speech_activity;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // set status background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        //屏蔽向右滑动退出
        setSwipeBackEnable(false);
        // Same colour choice as the other member-center screens: themeGray 1 gives grey, 0 parses
        // themeColor, anything else the default theme colour; here it runs on every API level, not
        // only Lollipop and later.
        if (themeData.themeGray == 1) {//灰度模式
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        setStatusBar();
        //设置主题色
        right_ok_img1.setColorFilter(dialogColor);
        right_ok_img2.setColorFilter(dialogColor);
        // The stored value is compared ignoring case, so ZH_CN and zh_cn both tick the first row;
        // a blank or unrecognised value falls through to the last branch and ticks Chinese as
        // well.
        String speechLanguage = mCache.getAsString("cache_speech_lanauage");
        if (!StringUtils.isBlank(speechLanguage) && speechLanguage.equalsIgnoreCase("zh_cn")) {
            right_ok_img1.setVisibility(View.VISIBLE);
            right_ok_img2.setVisibility(View.GONE);
        } else if (!StringUtils.isBlank(speechLanguage) && speechLanguage.equalsIgnoreCase("en_us")) {
            right_ok_img1.setVisibility(View.GONE);
            right_ok_img2.setVisibility(View.VISIBLE);
        } else {
            right_ok_img1.setVisibility(View.VISIBLE);
            right_ok_img2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ch_layout:
                // The same key is read in initView, so the tick shown on the next visit matches
                // the value written here.
                mCache.put("cache_speech_lanauage", "zh_cn");
                right_ok_img1.setVisibility(View.VISIBLE);
                right_ok_img2.setVisibility(View.GONE);
                // postSticky keeps this as the latest SpeechLanguageSwitch event, so subscribers
                // that register after this call still receive it.
                EventBus.getDefault().postSticky(new MessageEvent.SpeechLanguageSwitch("zh_cn"));
                break;
            case R.id.en_layout:
                mCache.put("cache_speech_lanauage", "en_us");
                right_ok_img1.setVisibility(View.GONE);
                right_ok_img2.setVisibility(View.VISIBLE);
                EventBus.getDefault().postSticky(new MessageEvent.SpeechLanguageSwitch("en_us"));
                break;
            case R.id.imgLeftNavagationBack:
                // Goes through onBackPressed below, so the icon and the hardware back key both end
                // in finish.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // finish is called without super.onBackPressed, so any back handling in the parent classes
        // is skipped.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
