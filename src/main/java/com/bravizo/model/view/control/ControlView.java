/*
 * Builds the whole overlay in code: a title bar on top, a control bar at the bottom, a lock button
 * at the left middle and a center play button. State fields such as play state, screen mode, lock
 * and the can-show flags are kept here. Setters change a field and then call the matching update
 * method, which recomputes visibility and icons from all the fields. Taps go out through
 * single-method listeners, each checked for null. show() posts a five-second hide on a main-thread
 * handler. Seekbar touch cancels that hide and release re-posts it; hide and detach remove it.
 */
package com.bravizo.model.view.control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.nativeclass.MediaInfo;
import com.bravizo.model.R;
import com.bravizo.model.interfaces.ViewAction;
import com.bravizo.model.widget.AliyunScreenMode;

import java.util.Locale;

/**
 * 播放器的控制栏：顶部标题栏（返回、标题、更多），底部控制栏（播放/暂停、进度、时长、倍速、静音、全屏），
 * 全屏时左侧的锁屏按钮，以及可选的中间播放按钮。显示后5秒自动隐藏；拖动进度条时不隐藏。
 * 控制栏以外的区域不拦截触摸，留给下面的手势层。
 */
public class ControlView extends RelativeLayout implements ViewAction {

    /**
     * The delay in milliseconds before an automatic hide. It is restarted by every show and every
     * seekbar release.
     */
    private static final long AUTO_HIDE_DELAY = 5000;

    /**
     * The handler is bound to the main looper, so the hide always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is used so removeCallbacks can cancel the pending hide. A fresh
     * instance per post could not be removed.
     */
    private final Runnable mAutoHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide(HideType.Normal);
        }
    };

    private int mThemeColor;

    private LinearLayout mTitleBar;
    private TextView mBackBtn;
    private TextView mTitleView;
    private ImageView mMoreBtn;
    private LinearLayout mControlBar;
    private ImageView mPlayStateBtn;
    private TextView mPositionView;
    private SeekBar mSeekBar;
    private TextView mDurationView;
    private TextView mSpeedBtn;
    private ImageView mVoiceBtn;
    private ImageView mScreenModeBtn;
    private ImageView mScreenLockBtn;
    private ImageView mCenterPlayBtn;

    private PlayState mPlayState = PlayState.NotPlaying;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    /**
     * This field records the last hide type, is cleared by reset and is set only through hide and
     * setHideType.
     */
    private HideType mHideType = null;
    private boolean mIsLocked = false;
    private boolean mOpenSmallBack = false;
    private boolean mShowCenterPlayBtn = false;
    private boolean mTitleBarCanShow = true;
    private boolean mControlBarCanShow = true;
    private boolean mIsCastView = false;
    /**
     * The flag is true between start and stop of a seekbar drag. While it is set, setVideoPosition
     * stores the position but leaves the thumb where the user holds it.
     */
    private boolean mIsSeekbarTouching = false;
    private boolean mForceQuality = false;
    private boolean mIsMtsSource = false;
    private String mCurrentQuality;
    private MediaInfo mMediaInfo;
    /**
     * Duration and position are milliseconds, and the seekbar max and progress use the same unit
     * directly.
     */
    private int mDuration = 0;
    private int mVideoPosition = 0;

    private OnPlayStateClickListener mOnPlayStateClickListener;
    private OnSeekListener mOnSeekListener;
    private OnMenuClickListener mOnMenuClickListener;
    private OnScreenLockClickListener mOnScreenLockClickListener;
    private OnScreenModeClickListener mOnScreenModeClickListener;
    private OnVoiceBtnClickListener mOnVoiceBtnClickListener;
    private OnShowMoreClickListener mOnShowMoreClickListener;
    private OnBackClickListener mOnBackClickListener;
    private OnControlHideShowListener mOnControlHideShowListener;

    /**
     * @param themeColor 进度条颜色，0 时用默认色
     * @param isGray     灰色模式：进度条用灰色
     */
    public ControlView(Context context, int themeColor, boolean isGray) {
        super(context);
        // Gray mode wins over a supplied colour, and a zero themeColor falls back to the default
        // accent.
        if (isGray) {
            mThemeColor = Color.GRAY;
        } else if (themeColor != 0) {
            mThemeColor = themeColor;
        } else {
            mThemeColor = Color.parseColor("#00c1de");
        }
        // All views must exist before updateAllViews, which touches every one of them.
        initTitleBar();
        initControlBar();
        initSideButtons();
        updateAllViews();
    }

    private int dp(float value) {
        // Converts dp to pixels with rounding to nearest, e.g. 44dp at density 2.75 gives 121.5,
        // which truncates to 121.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView newText(String text, float sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private ImageView newIcon(int resId) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(resId);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The 8dp padding shrinks the drawable inside the fixed icon size, and CENTER_INSIDE keeps
        // its aspect ratio.
        icon.setPadding(dp(8), dp(8), dp(8), dp(8));
        return icon;
    }

    private void initTitleBar() {
        mTitleBar = new LinearLayout(getContext());
        mTitleBar.setOrientation(LinearLayout.HORIZONTAL);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setBackgroundColor(Color.parseColor("#66000000"));
        // 标题栏吃掉触摸，点在栏上不会切换控制栏的显示
        mTitleBar.setClickable(true);

        // The back button is a single text glyph at 28sp rather than an image.
        mBackBtn = newText("\u2039", 28);
        mBackBtn.setPadding(dp(12), 0, dp(12), 0);
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onClick();
                }
            }
        });
        // The fixed 44dp height of the back button sets the title bar's height.
        mTitleBar.addView(mBackBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(44)));

        mTitleView = newText("", 15);
        mTitleView.setGravity(Gravity.CENTER_VERTICAL);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setPadding(dp(8), 0, dp(8), 0);
        // A width of 0 with weight 1 gives the title all the space between the back and more
        // buttons. A long title is cut with an ellipsis at the end.
        mTitleBar.addView(mTitleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        mMoreBtn = newIcon(android.R.drawable.ic_menu_more);
        mMoreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });
        mTitleBar.addView(mMoreBtn, new LinearLayout.LayoutParams(dp(44), dp(44)));

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        addView(mTitleBar, params);
    }

    private void initControlBar() {
        mControlBar = new LinearLayout(getContext());
        mControlBar.setOrientation(LinearLayout.HORIZONTAL);
        mControlBar.setGravity(Gravity.CENTER_VERTICAL);
        mControlBar.setBackgroundColor(Color.parseColor("#66000000"));
        // Like the title bar, this bar consumes taps on its empty areas.
        mControlBar.setClickable(true);

        mPlayStateBtn = newIcon(android.R.drawable.ic_media_play);
        mPlayStateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });
        mControlBar.addView(mPlayStateBtn, new LinearLayout.LayoutParams(dp(40), dp(40)));

        // The label starts as 00:00 and is kept in step by setVideoPosition and by user drags.
        mPositionView = newText(formatTime(0), 12);
        mControlBar.addView(mPositionView);

        mSeekBar = new SeekBar(getContext());
        // Both the played track and the thumb take the resolved theme colour.
        mSeekBar.setProgressTintList(ColorStateList.valueOf(mThemeColor));
        mSeekBar.setThumbTintList(ColorStateList.valueOf(mThemeColor));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here. Programmatic progress from
                // setVideoPosition sets the label itself.
                if (fromUser) {
                    mPositionView.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsSeekbarTouching = true;
                // The pending hide is cancelled so the bar stays visible for the whole drag.
                mHandler.removeCallbacks(mAutoHideRunnable);
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekStart(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsSeekbarTouching = false;
                if (mOnSeekListener != null) {
                    // The released progress is in milliseconds, because the max is the media
                    // duration.
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
                }
                // The five-second countdown restarts only after release.
                scheduleAutoHide();
            }
        });
        // Weight 1 lets the seekbar fill whatever width the fixed-size buttons and time labels
        // leave.
        mControlBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        mDurationView = newText(formatTime(0), 12);
        mControlBar.addView(mDurationView);

        mSpeedBtn = newText("倍速", 13);
        mSpeedBtn.setPadding(dp(8), 0, dp(8), 0);
        mSpeedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuClickListener != null) {
                    mOnMenuClickListener.onMenuClick();
                }
            }
        });
        // The speed button is visible only in full screen; updateScreenModeViews switches it.
        mControlBar.addView(mSpeedBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(40)));

        mVoiceBtn = newIcon(android.R.drawable.ic_lock_silent_mode_off);
        mVoiceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVoiceBtnClickListener != null) {
                    mOnVoiceBtnClickListener.onClick();
                }
            }
        });
        mControlBar.addView(mVoiceBtn, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mScreenModeBtn = newIcon(android.R.drawable.ic_menu_zoom);
        mScreenModeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        });
        mControlBar.addView(mScreenModeBtn, new LinearLayout.LayoutParams(dp(40), dp(40)));

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlBar, params);
    }

    private void initSideButtons() {
        mScreenLockBtn = newIcon(android.R.drawable.ic_lock_idle_lock);
        mScreenLockBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenLockClickListener != null) {
                    mOnScreenLockClickListener.onClick();
                }
            }
        });
        LayoutParams lockParams = new LayoutParams(dp(44), dp(44));
        lockParams.addRule(ALIGN_PARENT_LEFT);
        // The lock button sits vertically centered on the left edge and is shown only in full
        // screen.
        lockParams.addRule(CENTER_VERTICAL);
        lockParams.leftMargin = dp(12);
        addView(mScreenLockBtn, lockParams);

        // The center button shares the play-state listener with the bar button, so both trigger
        // the same toggle.
        mCenterPlayBtn = newIcon(R.drawable.video_play_start);
        mCenterPlayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });
        LayoutParams centerParams = new LayoutParams(dp(64), dp(64));
        centerParams.addRule(CENTER_IN_PARENT);
        addView(mCenterPlayBtn, centerParams);
    }

    /**
     * 毫秒转成 mm:ss，超过一小时为 h:mm:ss
     */
    private static String formatTime(long ms) {
        // Negative input is clamped to zero. For example, 3,725,000 ms gives 3725 s, which is 1 h
        // 2 min 5 s and prints as 1:02:05. 65,000 ms prints as 01:05.
        long totalSeconds = Math.max(0, ms) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // A fixed locale keeps the digit output the same whatever the device locale is.
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    private void scheduleAutoHide() {
        // The runnable is removed before posting, so repeated show calls restart the countdown
        // instead of queueing several hides.
        mHandler.removeCallbacks(mAutoHideRunnable);
        mHandler.postDelayed(mAutoHideRunnable, AUTO_HIDE_DELAY);
    }

    /**
     * Pushes every state field into the views. The constructor and reset rely on it to make the
     * views match the fields.
     */
    private void updateAllViews() {
        updateTitleView(mScreenMode);
        updateBars();
        updatePlayStateBtn();
        updateScreenModeViews();
        // The max is set before the progress because SeekBar clamps progress to the current max.
        // Setting progress first against a smaller old max would cut it off.
        mSeekBar.setMax(mDuration);
        mSeekBar.setProgress(mVideoPosition);
        mPositionView.setText(formatTime(mVideoPosition));
        mDurationView.setText(formatTime(mDuration));
    }

    /**
     * 锁屏时只留锁屏按钮；标题栏和控制栏还要看是否允许显示
     */
    private void updateBars() {
        // Locking wins: with mIsLocked true both bars are GONE whatever the can-show flags say.
        mTitleBar.setVisibility(mTitleBarCanShow && !mIsLocked ? VISIBLE : GONE);
        mControlBar.setVisibility(mControlBarCanShow && !mIsLocked ? VISIBLE : GONE);
        // The center button needs its option on, no cast view and no lock; any one of these hides
        // it.
        mCenterPlayBtn.setVisibility(mShowCenterPlayBtn && !mIsCastView && !mIsLocked ? VISIBLE : GONE);
    }

    private void updatePlayStateBtn() {
        boolean playing = mPlayState == PlayState.Playing;
        // The icon shows the available action, so a pause icon appears while playing.
        mPlayStateBtn.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mCenterPlayBtn.setImageResource(playing ? R.drawable.video_play_pause : R.drawable.video_play_start);
    }

    private void updateScreenModeViews() {
        boolean full = mScreenMode == AliyunScreenMode.Full;
        // Small mode hides the lock button even when mIsLocked is true. The icon still tracks the
        // lock state for the next full-screen entry.
        mScreenLockBtn.setVisibility(full ? VISIBLE : GONE);
        mScreenLockBtn.setImageResource(mIsLocked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
        mSpeedBtn.setVisibility(full ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending hide on detach keeps the runnable from firing on a view that has
        // left the window.
        mHandler.removeCallbacks(mAutoHideRunnable);
    }

    /**
     * 显示控制栏，5秒后自动隐藏
     */
    @Override
    public void show() {
        // Showing does not recompute the bars; their visibility is whatever updateBars last set,
        // so a locked view shows only the lock button.
        setVisibility(VISIBLE);
        if (mOnControlHideShowListener != null) {
            mOnControlHideShowListener.OnControlHideShowListener(true);
        }
        scheduleAutoHide();
    }

    @Override
    public void hide(HideType hideType) {
        // Hiding records the type and cancels the pending hide, so a later automatic hide cannot
        // fire on an already hidden view.
        mHideType = hideType;
        mHandler.removeCallbacks(mAutoHideRunnable);
        setVisibility(GONE);
        if (mOnControlHideShowListener != null) {
            mOnControlHideShowListener.OnControlHideShowListener(false);
        }
    }

    /**
     * 换片源时恢复：进度、缓冲归零，显示为未播放
     */
    @Override
    public void reset() {
        // Duration, media info and title are kept; only position, buffer, play state and drag flag
        // go back to their start values.
        mHideType = null;
        mVideoPosition = 0;
        mPlayState = PlayState.NotPlaying;
        mIsSeekbarTouching = false;
        mSeekBar.setSecondaryProgress(0);
        updateAllViews();
    }

    public void setHideType(HideType hideType) {
        mHideType = hideType;
    }

    /**
     * 设置片源信息，进度条的最大值取它的时长
     *
     * @param mediaInfo 片源信息
     * @param quality   当前清晰度
     */
    public void setMediaInfo(MediaInfo mediaInfo, String quality) {
        mMediaInfo = mediaInfo;
        mCurrentQuality = quality;
        // A null media info or a negative duration gives 0, which leaves the seekbar with an empty
        // range.
        mDuration = mediaInfo == null ? 0 : Math.max(0, mediaInfo.getDuration());
        mSeekBar.setMax(mDuration);
        // The duration label is updated here directly, because updateAllViews is not called.
        mDurationView.setText(formatTime(mDuration));
    }

    public void setCurrentQuality(String quality) {
        mCurrentQuality = quality;
    }

    /**
     * 是否强制使用设定的清晰度
     */
    public void setForceQuality(boolean forceQuality) {
        mForceQuality = forceQuality;
    }

    /**
     * 片源是否为转码（MTS）片源
     */
    public void setIsMtsSource(boolean isMtsSource) {
        mIsMtsSource = isMtsSource;
    }

    /**
     * 当前播放位置（毫秒）。拖动进度条时不移动滑块。
     */
    public void setVideoPosition(int position) {
        mVideoPosition = position;
        // The stored position is updated even during a drag. The thumb and label are left alone,
        // so a drag is not overwritten by playback updates.
        if (!mIsSeekbarTouching) {
            mSeekBar.setProgress(position);
            mPositionView.setText(formatTime(position));
        }
    }

    public int getVideoPosition() {
        return mVideoPosition;
    }

    /**
     * 缓冲到的位置（毫秒）
     */
    public void setVideoBufferPosition(int bufferedPosition) {
        // The buffered position shares the millisecond scale of the max, so it shows as the
        // lighter secondary track.
        mSeekBar.setSecondaryProgress(bufferedPosition);
    }

    public void setPlayState(PlayState playState) {
        mPlayState = playState;
        // Only the play and center icons refresh; visibility is unchanged.
        updatePlayStateBtn();
    }

    public void setScreenModeStatus(AliyunScreenMode mode) {
        mScreenMode = mode;
        // The back button is re-evaluated for the new mode, and so are the lock and speed buttons.
        updateTitleView(mode);
        updateScreenModeViews();
    }

    /**
     * 返回按钮：全屏时总显示，小屏时由 isOpenSmallBack 决定
     */
    public void updateTitleView(AliyunScreenMode mode) {
        boolean showBack = mode == AliyunScreenMode.Full || mOpenSmallBack;
        // INVISIBLE keeps the button's space, so the title does not shift when the back button
        // comes and goes.
        mBackBtn.setVisibility(showBack ? VISIBLE : INVISIBLE);
    }

    /**
     * 小屏时是否显示返回按钮
     */
    public void isOpenSmallBack(boolean open) {
        mOpenSmallBack = open;
        // The choice is applied at once with the current mode.
        updateTitleView(mScreenMode);
    }

    /**
     * 是否显示中间的播放/暂停按钮
     */
    public void isShowCenterPlayBtn(boolean show) {
        mShowCenterPlayBtn = show;
        // The choice takes effect through updateBars, together with the cast and lock conditions.
        updateBars();
    }

    public void setTitleTxt(String title) {
        mTitleView.setText(title);
    }

    /**
     * @param isMute 是否静音
     */
    public void updateVoiceBtn(boolean isMute) {
        // Icons are chosen from the mute state passed in. The view keeps no mute field of its own.
        mVoiceBtn.setImageResource(isMute ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }

    /**
     * 锁屏时隐藏标题栏和控制栏，只留锁屏按钮
     */
    public void setScreenLockStatus(boolean isLocked) {
        mIsLocked = isLocked;
        // updateBars hides or restores both bars, and updateScreenModeViews swaps the lock icon;
        // both are needed.
        updateBars();
        updateScreenModeViews();
    }

    /**
     * 投屏时播放/暂停由投屏层自己的按钮负责，这里的中间按钮不显示
     *
     * @param isCastView    是否投屏
     * @param castPlayButton 投屏层的播放按钮
     */
    public void isCastView(boolean isCastView, ImageView castPlayButton) {
        mIsCastView = isCastView;
        // Only the cast flag is stored, and it hides the center button through updateBars.
        updateBars();
    }

    public void setTitleBarCanShow(boolean canShow) {
        mTitleBarCanShow = canShow;
        // The can-show flag combines with the lock state; a bar appears only when it is allowed
        // and the view is unlocked.
        updateBars();
    }

    public void setControlBarCanShow(boolean canShow) {
        mControlBarCanShow = canShow;
        // The same rule applies to the bottom bar: it needs its can-show flag and no lock.
        updateBars();
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener listener) {
        mOnPlayStateClickListener = listener;
    }

    public void setOnSeekListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mOnMenuClickListener = listener;
    }

    public void setOnScreenLockClickListener(OnScreenLockClickListener listener) {
        mOnScreenLockClickListener = listener;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener listener) {
        mOnScreenModeClickListener = listener;
    }

    public void setOnVoiceBtnClickListener(OnVoiceBtnClickListener listener) {
        mOnVoiceBtnClickListener = listener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    public void setOnControlHideShowListener(OnControlHideShowListener listener) {
        mOnControlHideShowListener = listener;
    }

    /**
     * 播放状态
     */
    public enum PlayState {
        /**
         * The state picks the play and center icons; any state other than Playing shows the play
         * icon.
         */
        Playing,
        NotPlaying
    }

    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    public interface OnSeekListener {
        /**
         * 松开进度条
         *
         * @param position 松开时的位置（毫秒）
         */
        void onSeekEnd(int position);

        /**
         * 开始拖动进度条
         */
        void onSeekStart(int position);
    }

    /**
     * 倍速菜单
     */
    public interface OnMenuClickListener {
        void onMenuClick();
    }

    public interface OnScreenLockClickListener {
        void onClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    public interface OnVoiceBtnClickListener {
        void onClick();
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnBackClickListener {
        void onClick();
    }

    /**
     * 控制栏显示或隐藏
     */
    public interface OnControlHideShowListener {
        /**
         * The listener receives true from show and false from hide. Visibility changes from other
         * calls are not reported.
         */
        void OnControlHideShowListener(boolean isControlViewShown);
    }
}
