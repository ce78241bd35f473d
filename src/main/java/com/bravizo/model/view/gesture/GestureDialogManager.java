/*
 * Shows a centred brightness or volume percentage box over the player while a gesture adjusts it,
 * and turns each gesture step into a new 0–100 value. A show call records the starting value once
 * per gesture, and each later update subtracts the gesture's change from that start. So the show
 * call must come before the updates of the same gesture. Brightness is also written to the
 * activity window, while the volume is only displayed and returned to the caller. Both boxes are
 * created lazily and reused across gestures.
 */
package com.bravizo.model.view.gesture;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravizo.model.widget.AliyunVodPlayerView;

/**
 * 手势调节时在播放器中间显示的亮度和音量框。亮度直接改activity窗口的亮度；数值都用百分制（0-100）。
 */
public class GestureDialogManager {

    private Activity mActivity;
    private PopupWindow mBrightnessDialog;
    private PopupWindow mVolumeDialog;
    /**
     * 本次手势开始时的亮度和音量，调节量都相对它们计算
     */
    private int mInitBrightness;
    /**
     * Kept as a float so a fractional starting volume survives; the text shows it truncated.
     */
    private float mInitVolume;

    public GestureDialogManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Builds one box, used for both kinds: a white 16sp centred TextView padded 16dp on each side,
     * on a translucent black background, sized to its content.
     */
    private PopupWindow newDialog() {
        TextView textView = new TextView(mActivity);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels, e.g. a density of 3.0 gives 48px of padding.
        int padding = (int) (mActivity.getResources().getDisplayMetrics().density * 16);
        textView.setPadding(padding, padding, padding, padding);
        PopupWindow dialog = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        return dialog;
    }

    /**
     * Clamps to the closed range 0..100, e.g. 130 gives 100 and -5 gives 0.
     */
    private static int clampPercent(int value) {
        return Math.max(0, Math.min(100, value));
    }

    /**
     * 显示亮度框。已经显示时不变，这样一次手势里的起始亮度保持不变。
     *
     * @param parent            播放器view
     * @param currentBrightness 当前亮度（百分制）
     */
    public void showBrightnessDialog(AliyunVodPlayerView parent, int currentBrightness) {
        // A second call during the same gesture returns here, so mInitBrightness is not
        // overwritten by the partly adjusted value.
        if (mBrightnessDialog != null && mBrightnessDialog.isShowing()) {
            return;
        }
        if (mBrightnessDialog == null) {
            mBrightnessDialog = newDialog();
        }
        mInitBrightness = clampPercent(currentBrightness);
        ((TextView) mBrightnessDialog.getContentView()).setText("亮度 " + mInitBrightness + "%");
        mBrightnessDialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 按手势的位移调节亮度：向上滑（位移为负）变亮。
     *
     * @param changePercent 手势位移占播放器高度的百分比
     * @return 调节后的亮度（0-100）
     */
    public int updateBrightnessDialog(int changePercent) {
        // Works from the gesture's start, not the last step: a start of 40 and changePercent -25
        // (an upward swipe) gives 65, while changePercent 50 gives -10, which is clamped to 0.
        int brightness = clampPercent(mInitBrightness - changePercent);
        if (mBrightnessDialog != null) {
            ((TextView) mBrightnessDialog.getContentView()).setText("亮度 " + brightness + "%");
        }
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // The window takes brightness as a fraction of 1, so 65 becomes 0.65 and 0 becomes 0.0.
        lp.screenBrightness = brightness / 100f;
        mActivity.getWindow().setAttributes(lp);
        return brightness;
    }

    /**
     * 显示音量框。已经显示时不变。
     *
     * @param parent        播放器view
     * @param currentVolume 当前音量（百分制）
     */
    public void showVolumeDialog(AliyunVodPlayerView parent, float currentVolume) {
        if (mVolumeDialog != null && mVolumeDialog.isShowing()) {
            return;
        }
        if (mVolumeDialog == null) {
            mVolumeDialog = newDialog();
        }
        // Clamps like clampPercent but on a float, so a start of 37.5 stays 37.5 and is shown as
        // "37%".
        mInitVolume = Math.max(0, Math.min(100, currentVolume));
        ((TextView) mVolumeDialog.getContentView()).setText("音量 " + (int) mInitVolume + "%");
        mVolumeDialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 按手势的位移调节音量：向上滑（位移为负）变大。
     *
     * @param changePercent 手势位移占播放器高度的百分比
     * @return 调节后的音量（0-100）
     */
    public float updateVolumeDialog(int changePercent) {
        // Only computes and shows the value; the caller must apply the returned volume to the
        // audio itself.
        float volume = Math.max(0, Math.min(100, mInitVolume - changePercent));
        if (mVolumeDialog != null) {
            ((TextView) mVolumeDialog.getContentView()).setText("音量 " + (int) volume + "%");
        }
        return volume;
    }

    public void dismissBrightnessDialog() {
        if (mBrightnessDialog != null && mBrightnessDialog.isShowing()) {
            mBrightnessDialog.dismiss();
        }
    }

    public void dismissVolumeDialog() {
        if (mVolumeDialog != null && mVolumeDialog.isShowing()) {
            mVolumeDialog.dismiss();
        }
    }

    /**
     * 关闭进度框并返回要跳到的位置。这里不显示进度框（播放器不处理左右滑动），所以总是返回 -1，表示不跳转。
     */
    public int dismissSeekDialog() {
        return -1;
    }
}
