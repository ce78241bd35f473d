/*
 * Lets the user type and send a free-text feedback message. A TextWatcher keeps a live character
 * count. The commit button runs submit, which validates the trimmed text, hides the keyboard and
 * posts the sid and content through BaseService. The isupload flag is shared by submit, the
 * request callbacks and the three back paths. It blocks a second submit while a request is in
 * flight and keeps the screen open with a toast until a callback clears it. Theme colours from
 * ThemeData tint the status bar, the commit button and the input cursor.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.CursorUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.UUIDUtil;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceEditText;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    private String userName;                                          //用户名
    private String userId;                                            //用户Id
    private String phoneIMEI;                                         //手机识别码
    private String contentStr;                                        //用户输入内容
    /**
     * True from the moment a request is sent until onSuccess or onFail runs; read by submit and by
     * every back handler.
     */
    private boolean isupload=false;

    ImageView imgLeftNavagationBack;
    TypefaceEditText edtFeedbackContent;
    TypefaceTextView tvFeedbackWordnum;
    Button           btnFeedbackCommit;
    Toolbar          mTitleTb;

    /**
     * Cast at field initialisation, so the application context must already be a ThemeData when
     * the activity is created.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private int  dialogColor;
    /**
     * When this is null, submit uses uid 0 and the base mobile user name string.
     */
    public Account account=null;
    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.feedback_activity;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }
    @Override
    public void leftMoveEvent() {
    }

    @Override
    public void rightMoveEvent() {
        this.finish();
    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.voice_replay);
    }

    @Override
    protected void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        //关闭该页面的滑动返回功能
        setSwipeBackEnable(false);

        // A themeGray of 1 selects the grey resource, 0 parses the themeColor string, and anything
        // else uses theme_color; the result colours the button and cursor below.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        setStatusBar();
        // Fill and 1-pixel stroke share the same colour, so the shape with 15-pixel rounded
        // corners shows no separate border. It is passed to BitmapUtil.addStateDrawable2 together
        // with the pressed drawable resource.
        GradientDrawable shapedrawable = new GradientDrawable();
        shapedrawable.setColor(dialogColor);
        shapedrawable.setCornerRadius(15);
        shapedrawable.setStroke(1, dialogColor);

        btnFeedbackCommit.setBackgroundDrawable(BitmapUtil.addStateDrawable2(this, shapedrawable, R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press, R.drawable.first_quick_customize_ok_press));
        //设置光标颜色
        CursorUtil.setCursorDrawableColor(edtFeedbackContent, dialogColor);

    }
    @Override
    protected void initData() {
        //输入字数监听
        edtFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断是否超过1000字
                tvFeedbackWordnum.setText(s.length()+"");

                if (s.length() > 1000) {
                    tvFeedbackWordnum.setTextColor(Color.parseColor("#ff0000"));

                }else {
                    tvFeedbackWordnum.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    public void onClick(View view) {
        // Both bound views share this handler; the back image goes through onBackPressed so it
        // gets the same upload and unsaved-text checks.
        switch (view.getId()) {
            case R.id.btn_feedback_commit:
                submit();
                break;
            case R.id.img_left_navagation_back:
                onBackPressed();
                break;
        }
    }
    /**
     * 提交内容
     */
    private void submit() {
        // A request already in flight makes further presses do nothing until a callback clears
        // isupload.
        if (isupload) {
            return;
        }
        contentStr = edtFeedbackContent.getText().toString().trim();
        if (account != null) {
            userId = account.getUid() + "";
            userName = account.getNickName();
        }else {
            userId = "0";
            userName = getString(R.string.base_mobile_user);
        }

        // getIMEI substitutes UUIDUtil.getUUID whenever no device id is available.
        phoneIMEI = getIMEI(mContext);
        if (submitCheck()) {
            //有效性检测通过
            //注意隐藏键盘
            HideInput(edtFeedbackContent);
            HashMap map = new HashMap();
            map.put("sid",getResources().getString(R.string.post_sid));
            map.put("content", contentStr);
            // Set just before the request so repeat submits and back presses are held off until
            // onSuccess or onFail resets it.
            isupload=true;
            postSubmitFeedback(getFeedBackUrl(), map);

        }
    }

    /**
     * 输入框键盘操作
     * @param view
     */
    private void HideInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * 获取 phoneIMEI
     * @param context
     */
    public static String getIMEI(Context context) {
        // 安卓Q适配
        if (VersionJudgeUtils.isQversion()) {
            // When VersionJudgeUtils.isQversion() is true the device id is not read at all and the
            // UUIDUtil value is returned.
            return UUIDUtil.getUUID();
        } else {
            String imei = "";
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE, imei stays empty and the blank check below replaces it
            // with a UUID, as it also does when getDeviceId returns null or blank.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            } else {
                imei = telephonyManager.getDeviceId();
            }
            if (StringUtils.isBlank(imei)) {
                imei = UUIDUtil.getUUID();
            }
            return imei;
        }

    }

    /**
     * 发送反馈意见
     * @param url
     * @param map
     */
    private void postSubmitFeedback(String url, HashMap map) {

        BaseService.getInstance().simplePostRequestNoHead(url, map, new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                // Cleared first, so even a null or empty body leaves the screen able to submit
                // again and to close.
                isupload=false;
                Loger.i(TAG_LOG, TAG_LOG + "-postSubmitFeedback-onSuccess-" + data);
                if (data != null && !data.equals("")) {
                    try {
                        JSONObject json = new JSONObject(data);
                        // getBoolean throws JSONException when success is missing or not a
                        // boolean, which the catch reports as an upload failure just like a false
                        // value.
                        boolean result = json.getBoolean("success");
                        if (result) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.ask_feedback_submint_success));
                            // Only a true success closes the screen; failures keep the text so the
                            // user can resend.
                            FeedBackActivity.this.finish();
                        } else {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.upload_fail_replay));
                        }
                    } catch (JSONException e) {
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.upload_fail_replay));
                    }
                    isupload=false;
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.upload_fail_replay));
                Loger.i(TAG_LOG, TAG_LOG + "-postSubmitFeedback-onFail-" + msg);
                // Clearing the flag lets the user retry or leave after a failed request.
                isupload=false;
            }
        });

    }

    /**
     * 检测用户输入内容是否有效
     * @return
     */
    private boolean submitCheck() {

        // Blank covers text that is empty after trim; the 1000 limit matches the counter's red
        // threshold but applies to the trimmed length.
        if (StringUtils.isBlank(contentStr)) {
            ToastUtils.showShort(mContext, getString(R.string.input_replay_content));
            return false;
        }
        if (contentStr.length() > 1000) {
            ToastUtils.showShort(mContext, getString(R.string.input_replay_content_almit));
            return false;
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button follows the same rules as onBackPressed. It is blocked
            // while uploading, goes to cancelAction when text is present, and otherwise finishes.
            // Returning true for every item marks each one handled.
            case android.R.id.home:
                if (isupload) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_now_tijiao));
                }else {
                    if (!edtFeedbackContent.getText().toString().equals("")) {
                        cancelAction();
                    } else {
                        this.finish();
                    }
                }
                break;
            default:
                super.onOptionsItemSelected(item);
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        // Text is checked untrimmed here, so a field holding only spaces still goes to
        // cancelAction.
        if (isupload) {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_now_tijiao));
        }else {
            if (!edtFeedbackContent.getText().toString().equals("")) {
                cancelAction();
            } else {
                this.finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a back press is handled, and returning true consumes it so the
        // default back action does not also run. Repeats from a held key and all other keys go to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isupload) {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_now_tijiao));
            }else {
                if (!edtFeedbackContent.getText().toString().equals("")) {
                    //内容不为空的时候按返回键有个二次确认提示
                    cancelAction();
                } else {
                    this.finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Returns a fixed endpoint; submit sends sid and content to it as the POST map.
     */
    private String getFeedBackUrl() {
        return "https://h5.feedback.example/api/feedBack?";
    }
}
