/*
 * Wraps an AliPlayer in a RelativeLayout and stacks its overlays on top in the order they are
 * added: video surface, cast cover layer, gesture, control, guide, tips and speed views. Callers
 * pass a source through setLocalSource, setAuthInfo or setVidSts. Each of these drops the stored
 * source and calls reset(), which also stops the player. It then prepares the new source, or, when
 * NetWatchdog reports 4G and the RecordFlagUtils consent flag is false, shows a network tip
 * instead. Player callbacks come in through small forwarder classes that call the
 * sourceVideoPlayer* methods; these update mPlayerState, inSeek, the control bar and the tips,
 * then notify any listener the host has set. The host is expected to call onResume, onStop and
 * onDestroy from its activity so the watchdogs start and stop and the player is released.
 */
package com.bravizo.model.widget;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bravizo.model.R;
import com.bravizo.model.constants.PlayParameter;
import com.bravizo.model.guide.GuideView;
import com.bravizo.model.interfaces.ViewAction;
import com.bravizo.model.listener.LockPortraitListener;
import com.bravizo.model.listener.OnAutoPlayListener;
import com.bravizo.model.listener.OnChangeQualityListener;
import com.bravizo.model.listener.OnStoppedListener;
import com.bravizo.model.more.SpeedValue;
import com.bravizo.model.speed.SpeedView;
import com.bravizo.model.theme.ITheme;
import com.bravizo.model.tipsview.TipsView;
import com.bravizo.model.utils.ImageLoader;
import com.bravizo.model.utils.NetWatchdog;
import com.bravizo.model.utils.OrientationWatchDog;
import com.bravizo.model.utils.ScreenUtils;
import com.bravizo.model.view.control.ControlView;
import com.bravizo.model.view.gesture.GestureDialogManager;
import com.bravizo.model.view.gesture.GestureView;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.utils.VcPlayerLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.RecordFlagUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ITheme only so that a theme can be passed on to direct children that also implement
 * ITheme; see setTheme.
 */
public class AliyunVodPlayerView extends RelativeLayout implements ITheme {

    private static final String VIDEO_ADV_VID = "9fb028c29acb421cb634c77cf4ebe078";

    private static final String TAG = AliyunVodPlayerView.class.getSimpleName();
    /**
     * Keyed by MediaInfo object. sourceVideoPlayerLoadingEnd stores the current media info with
     * true, stop() removes the entry for the player's media info read just before stopping, and
     * onDestroy clears the map. HashMap accepts a null key, so a null media info is stored and
     * removed like any other key.
     */
    private Map<MediaInfo, Boolean> hasLoadEnd = new HashMap<MediaInfo, Boolean>();
    /**
     * 视频view
     */
    private SurfaceView mSurfaceView;
    /**
     * 网络监听
     */
    private NetWatchdog mNetWatchdog;
    /**
     * 屏幕方向监听
     */
    private OrientationWatchDog mOrientationWatchDog;
    /**
     * 手势view
     */
    private GestureView mGestureView;
    /**
     * 控制栏view
     */
    private ControlView mControlView;

    private createSuccessListener mListener;


    /**
     * 提示view
     */
    private TipsView mTipsView;
    /**
     * Created only when the context is an Activity. Every gesture handler that needs it returns
     * early while it is null, so brightness, volume and seek dialogs do nothing in a non-Activity
     * context.
     */
    private GestureDialogManager mGestureDialogManager;
    /**
     * 封面view
     */
    private ImageView mCoverView;
    /**
     * 加载数据源
     */
    private UrlSource mAliyunLocalSource;

    private SpeedView mSpeedView;

    private GuideView mGuideView;
    /**
     * 记录播放的视频类型：vid
     */
    private String mPlayingVideoId;

    /**
     * When non-null, changeScreenMode resizes this view's own layout params instead of asking the
     * activity for a new orientation. changedToPortrait also stops dropping from Full to Small.
     */
    private LockPortraitListener mLockPortraitListener = null;

    /**
     * 锁定全屏
     */
    private boolean mIsFullScreenLocked = false;

    /**
     * Gets message 1 after every loading end. It only acts on that message if message 0 was
     * handled before it; see VodPlayerLoadEndHandler.
     */
    private VodPlayerLoadEndHandler vodPlayerLoadEndHandler = new VodPlayerLoadEndHandler(this);

    /**
     * Created in the prepared callback only in cast mode and added straight to this layout rather
     * than to castLayout. For that reason reset() hides it instead of removing it.
     */
    private ImageView center_play_bg;

    /**
     * 屏幕模式
     **/
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;

    /**
     * Set when a seek begins: at drag start, in seekTo, and at gesture end. Cleared on seek
     * completion, playback completion, reTry, rePlay and reset. While it is set, CurrentPosition
     * info does not move the progress bar, so a dragged position is not overwritten by the player.
     */
    private boolean inSeek = false;

    /**
     * Set by the completion callback and cleared by reTry, rePlay and reset. While it is set, a
     * finished drag only clears inSeek and issues no seek.
     */
    private boolean isCompleted = false;

    /**
     * Duration read from the player at prepare time, in the player's own time unit. The same value
     * is also written back into mAliyunMediaInfo.
     */
    private long mSourceDuration;
    /**
     * 播放器sdk
     **/
    private AliPlayer mAliyunVodPlayer;
    /**
     * URI of the previous setLocalSource call. The next call compares against it, ignoring case,
     * to decide whether paused_videoPosition is kept.
     */
    private String last_uri = "";
    /**
     * True when the current local source counts as the same as the previous one, meaning the same
     * URI and title. onContinuePlay resumes with start() only when this holds and a paused
     * position exists; otherwise it prepares the source again.
     */
    boolean is = true;
    /**
     * Makes the first setLocalSource call skip the sameness check, which leaves is at its initial
     * true.
     */
    boolean first_in = true;
    private MediaInfo mAliyunMediaInfo;
    /**
     * Control-bar position saved when playback is paused because Wi-Fi switched to 4G.
     * setLocalSource sets it to 0 whenever the new source is judged different.
     */
    private int paused_videoPosition;

    /**
     * Last multiplier chosen through changeSpeed. The speed menu sets the player's speed directly
     * and leaves this field alone.
     */
    private float currentSpeed;

    /**
     * In the right-edge volume gesture this holds a percentage and is divided by 100 before it
     * reaches the player. setCurrentVolume passes its argument to the player unchanged.
     */
    private float currentVolume;

    private int currentScreenBrigtness;
    private RelativeLayout castLayout;

    /**
     * Only stores the value. The player's speed changes only through changeSpeed or the speed
     * menu.
     */
    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     * The player field is used with no null check, so call this only between construction and
     * onDestroy.
     */
    public void setCurrentVolume(float currentVolume) {
        this.currentVolume = currentVolume;
        mAliyunVodPlayer.setVolume(currentVolume);
    }

    /**
     * Reads the live value from the player, not the cached field, so it also reflects changes made
     * by gestures. Returns 0 once the player is gone.
     */
    public float getCurrentVolume() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getVolume();
        }
        return 0.0f;
    }

    public void setCurrentScreenBrigtness(int currentScreenBrigtness) {
        this.currentScreenBrigtness = currentScreenBrigtness;
    }

    /**
     * 视频缓冲位置
     **/
    private long mVideoBufferedPosition = 0;
    /**
     * 当前播放位置
     **/
    private long mCurrentPosition = 0;

    /**
     * 播放器状态
     **/
    private int mPlayerState = 0;


    /**
     * Host listeners set through the public setters. Most sourceVideoPlayer* callbacks update this
     * view first and then call the matching listener here, and every such call is null-checked, so
     * any listener may be left unset.
     */
    private IPlayer.OnInfoListener mOutInfoListener = null;
    private OnPlayerInfoListener mOutPlayerInfoListener = null;

    private IPlayer.OnErrorListener mOutErrorListener = null;
    private OnAutoPlayListener mOutAutoPlayListener = null;
    private IPlayer.OnPreparedListener mOutPreparedListener = null;
    private IPlayer.OnCompletionListener mOutCompletionListener = null;
    private IPlayer.OnSeekCompleteListener mOuterSeekCompleteListener = null;

    private OnChangeQualityListener mOutChangeQualityListener = null;
    private IPlayer.OnRenderingStartListener mOutFirstFrameStartListener = null;
    private OnScreenBrightnessListener mOnScreenBrightnessListener = null;
    private OnScreenVolumeListener mOnVolumeListener = null;
    private OnTimeExpiredErrorListener mOutTimeExpiredErrorListener = null;
    private OnPlayerViewClickListener mOnPlayerViewClickListener = null;
    private OnStoppedListener mOnStoppedListener;
    private NetConnectedListener mNetConnectedListener = null;
    private ShowOrHideNetLAlertistener showOrHideNetLAlertistener = null;
    private OnOrientationChangeListener orientationChangeListener;
    /**
     * Recomputed on every prepare: true when the prepared media info reports a duration of zero or
     * less.
     */
    private boolean isLiving = false;
    /**
     * Passed in with each local source. In cast mode an error shows the tip view only when this is
     * true.
     */
    private boolean this_item_is_living = false;
    private ControlView.OnShowMoreClickListener mOutOnShowMoreClickListener;
    /**
     * Brightness the dialog starts from on each left-edge swipe step. It is replaced by the
     * percent that step returns, and the host can set it through setScreenBrightness.
     */
    private int mScreenBrightness;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private OnSeekStartListener onSeekStartListener;
    /**
     * Fetched lazily by isSilentMode. The mute button's handler calls isSilentMode before it uses
     * the manager, so the manager exists by then.
     */
    private AudioManager mAudioManager = null;

    /**
     * Hides the SurfaceView when it gets message 1, provided its activity is still reachable.
     * onDestroy removes any pending messages.
     */
    private HideShowSurfaeViewHandler hideShowSurfaeViewHandler;

    /**
     * Cast mode, set by checkisCastView. When true, the prepared callback hides the video surface
     * and builds a cover image, background images and a large center play button in its place.
     */
    private boolean isCastView = false;
    /**
     * Image URL that Glide loads into the cast cover. It stays empty until topViewBg is called.
     */
    private String castBgUrl = "";
    /**
     * When true, it is passed to the control and tips views at build time and used to turn the
     * cast cover grey.
     */
    public boolean is_gray = false;


    /**
     * 是否开启手势调整
     **/
    private boolean isOpenGesture = true;


    /**
     * start() compares this activity's class name with the top running task. Only the first
     * constructor and setActivity assign it, so with the XML constructors setActivity must be
     * called before start().
     */
    private Activity activity;
    /**
     * 主题颜色
     **/
    public int theme_color;


    /**
     * Assigns the activity, theme colour and grey flag before initVideoView. The control and tips
     * views read theme_color and is_gray while they are built, and initHandler captures the
     * activity.
     */
    public AliyunVodPlayerView(Context context, Activity activity, int theme_color, boolean is_gray) {
        super(context);
        this.activity = activity;
        this.theme_color = theme_color;
        this.is_gray = is_gray;
        initVideoView();
    }


    /**
     * XML inflation path: theme_color stays 0, is_gray stays false and activity stays null until
     * setActivity is called. The build runs the same initVideoView sequence.
     */
    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }


    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Affects only the brightness, volume and gesture-end handlers. Single and double taps keep
     * working when this is false.
     */
    public void setOpenGesture(boolean is) {
        isOpenGesture = is;
    }


    /**
     * 初始化播放器
     */
    private void initVideoView() {
        getSP();
        initHandler();
        // The SurfaceView must exist before the player, because initAliVcPlayer binds its holder.
        // RelativeLayout draws children in the order they are added, so tips and speed views added
        // later draw above the surface, cover and gesture layers.
        initSurfaceView();
        initAliVcPlayer();
        initCoverView();
        initGestureView();
        initControlView();
        initGuideView();
        initTipsView();
        initSpeedView();
        initNetWatchdog();
        initOrientationWatchdog();
        initGestureDialogManager();
        // Applies Blue to every direct child that implements ITheme.
        setTheme(Theme.Blue);

        // Gesture and control overlays start hidden. The prepared callback and start() show them
        // later.
        hideGestureAndControlViews();
    }

    /**
     * 初始化转屏handler
     **/
    private void initHandler() {
        hideShowSurfaeViewHandler = new HideShowSurfaeViewHandler(activity);
    }

    /**
     * Reads the consent flag from RecordFlagUtils on every call. A change made elsewhere therefore
     * applies at the next 4G check without resetting this view.
     */
    private boolean getSP() {
        return RecordFlagUtils.getInstance().is_agree_play_4g_record;
    }

    @Override
    public void setTheme(Theme theme) {
        // Visits direct children only. An ITheme view nested deeper, for example inside
        // castLayout, gets no theme from here.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof ITheme) {
                ((ITheme) child).setTheme(theme);
            }
        }
    }

    //切换倍速(外部)
    public void changeSpeed(SpeedValue speedValue) {
        // A SpeedValue that matches none of the branches leaves currentSpeed unchanged, and that
        // old value is still sent to the player; before any change it is the field default 0. The
        // player is used with no null check.
        if (speedValue == SpeedValue.One) {
            currentSpeed = 1;
        } else if (speedValue == SpeedValue.OneQuartern) {
            currentSpeed = 1.25f;
        } else if (speedValue == SpeedValue.OneHalf) {
            currentSpeed = 1.5f;
        } else if (speedValue == SpeedValue.Twice) {
            currentSpeed = 2;
        }
        mAliyunVodPlayer.setSpeed(currentSpeed);

    }


    private void hideGestureAndControlViews() {
        if (mGestureView != null) {
            mGestureView.hide(ViewAction.HideType.Normal);
        }
        if (mControlView != null) {
            mControlView.hide(ViewAction.HideType.Normal);
        }
    }

    /**
     * 初始化网络监听
     */
    private void initNetWatchdog() {
        // Starts watching at once. onResume starts it again and onStop stops it.
        Context context = getContext();
        mNetWatchdog = new NetWatchdog(context);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(AliyunVodPlayerView.this));
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener(AliyunVodPlayerView.this));
        mNetWatchdog.startWatch();
    }

    /**
     * 网络改变回调，内部实现了MyNetChangeListener接口
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {

        /**
         * Held weakly, so the watchdog does not keep a destroyed view alive. Each callback does
         * nothing once the view has been collected.
         */
        private WeakReference<AliyunVodPlayerView> viewWeakReference;

        public MyNetChangeListener(AliyunVodPlayerView view) {
            viewWeakReference = new WeakReference<AliyunVodPlayerView>(view);
        }

        /**
         * 实现网络监听
         */
        @Override
        public void onWifiTo4G() {
            final AliyunVodPlayerView view = viewWeakReference.get();
            if (view != null) {
                view.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            final AliyunVodPlayerView view = viewWeakReference.get();
            if (view != null) {
                view.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            final AliyunVodPlayerView view = viewWeakReference.get();
            if (view != null) {
                view.onNetDisconnected();
            }
        }
    }

    /**
     * 从wifi切换到4G
     */
    private void onWifiTo4G() {
        VcPlayerLog.d(TAG, "onWifiTo4G");
        if (mTipsView.isErrorShow()) {
            return;
        }

        if (mTipsView != null) {

            //断点后继播放
            if (!getSP()) {
                // Without consent the video pauses and mPlayerState is set to 4 (paused) right
                // away instead of waiting for the player's callback. A later start() therefore
                // takes its paused-or-prepared branch and resumes.
                pause();
                sourceVideoPlayerStateChanged(4);

                mGestureView.hide(ViewAction.HideType.Normal);
                this.mControlView.hide(ViewAction.HideType.Normal);
                // The network tip takes over the screen. Gesture handlers ignore input while the
                // tips view reports isShowNetAlert.
                mTipsView.showNetChangeTipView();
                if (showOrHideNetLAlertistener != null) {
                    showOrHideNetLAlertistener.onShowNetAlert();
                    if (mControlView != null) {
                        mControlView.hide(ViewAction.HideType.Normal);
                    }
                }

                if (mControlView != null) {
                    // Saved so that onContinuePlay can resume with start() instead of preparing
                    // the source again.
                    paused_videoPosition = mControlView.getVideoPosition();//记录当前位置
                }

                // In cast mode the center button is hidden behind the tip. onContinuePlay makes it
                // visible again.
                if (isCastView && (center_play_bg != null)) {
                    center_play_bg.setVisibility(GONE);
                }
            }

        }
    }

    /**
     * 从4g切换到wifi
     */
    private void on4GToWifi() {
        VcPlayerLog.d(TAG, "on4GToWifi");
        if (this.mTipsView.isErrorShow()) {
            return;
        }

        if (this.mTipsView != null) {
            // Only the tip is removed. Nothing here resumes playback.
            mTipsView.hideNetErrorTipView();

        }
    }

    /**
     * 无网监听
     */
    private void onNetDisconnected() {
        // Only logs. Nothing in this view reacts to a lost connection at this point.
        VcPlayerLog.d(TAG, "onNetDisconnected");
    }

    /**
     * 初始化转屏监听
     **/
    private void initOrientationWatchdog() {
        // Created but not started. Orientation watching begins in onResume.
        Context context = getContext();
        mOrientationWatchDog = new OrientationWatchDog(context);
        mOrientationWatchDog.setOnOrientationListener(new InnerOrientationListener(AliyunVodPlayerView.this));
    }


    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {

        private WeakReference<AliyunVodPlayerView> playerViewWeakReference;

        public InnerOrientationListener(AliyunVodPlayerView view) {
            playerViewWeakReference = new WeakReference<AliyunVodPlayerView>(view);
        }

        /**
         * 变为正向横屏
         */
        @Override
        public void changedToLandForwardScape(boolean isSensor) {
            AliyunVodPlayerView view = playerViewWeakReference.get();
            if (view != null) {
                view.changedToLandForwardScape(isSensor);
            }
        }

        /**
         * 变为反向横屏
         */
        @Override
        public void changedToLandReverseScape(boolean isSensor) {
            AliyunVodPlayerView view = playerViewWeakReference.get();
            if (view != null) {
                view.changedToLandReverseScape(isSensor);
            }
        }

        /**
         * 变为竖屏
         */
        @Override
        public void changedToPortrait(boolean isSensor) {
            AliyunVodPlayerView view = playerViewWeakReference.get();
            if (view != null) {
                view.changedToPortrait(isSensor);
            }
        }
    }


    private void changedToLandForwardScape(boolean isSensor) {
        // Changes that did not come from the sensor are ignored completely, including the listener
        // call.
        if (!isSensor) {
            return;
        }
        changeScreenMode(AliyunScreenMode.Full, false);
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(isSensor, mCurrentScreenMode);
        }
    }


    private void changedToLandReverseScape(boolean isSensor) {
        if (!isSensor) {
            return;
        }
        // Passes isReverse as true, so changeScreenMode requests
        // SCREEN_ORIENTATION_REVERSE_LANDSCAPE rather than plain landscape.
        changeScreenMode(AliyunScreenMode.Full, true);
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(isSensor, mCurrentScreenMode);
        }
    }


    private void changedToPortrait(boolean isSensor) {
        // While locked nothing happens, not even the listener call. Otherwise Full drops to Small
        // only for a sensor change with no portrait-lock listener set, and the listener is then
        // told the current mode, which may be unchanged.
        if (mIsFullScreenLocked) {
            return;
        }
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
            if (getLockPortraitMode() == null) {
                if (isSensor) {
                    changeScreenMode(AliyunScreenMode.Small, false);
                }
            }
        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
            //暂无
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(isSensor, mCurrentScreenMode);
        }
    }


    /**
     * 初始化手势操作管理
     */
    private void initGestureDialogManager() {
        Context context = getContext();
        if (context instanceof Activity) {
            mGestureDialogManager = new GestureDialogManager((Activity) context);
        }
    }

    /**
     * 初始化提示视图
     */
    private void initTipsView() {
        // Built from theme_color and is_gray, which is why constructors set those fields before
        // initVideoView runs.
        mTipsView = new TipsView(getContext(), theme_color, is_gray);
        mTipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {

            /**
             * 点击错误界面继续播放按钮
             */
            @Override
            public void onContinuePlay() {
                VcPlayerLog.d(TAG, "playerState = " + mPlayerState);
                mTipsView.hideAll();
                // Resumes from the saved position only if the source is the same as before and
                // onWifiTo4G recorded a position. Otherwise the stored local source is prepared
                // from the start. If there is neither, the tips simply close.
                if (is && paused_videoPosition > 0) {
                    start();
                    if (isCastView && center_play_bg != null && center_play_bg.getVisibility() != VISIBLE) {
                        center_play_bg.setVisibility(VISIBLE);
                    }
                } else if (mAliyunLocalSource != null) {
                    prepareLocalSource(mAliyunLocalSource);
                }
            }

            /**
             * 点击错误界面停止播放按钮
             */
            @Override
            public void onStopPlay() {
                mTipsView.hideAll();
                // Stops the player, then finishes the host when the context is an Activity.
                stop();
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            /**
             * 点击错误界面重试按钮
             */
            @Override
            public void onRetryPlay() {
                reTry();
            }

            /**
             * 重播
             */
            @Override
            public void onReplay() {
                rePlay();
            }

            /**
             * 刷新sts
             */
            @Override
            public void onRefreshSts() {
                // Renewing expired credentials is left to the host through this listener; the view
                // reloads nothing by itself.
                if (mOutTimeExpiredErrorListener != null) {
                    mOutTimeExpiredErrorListener.onTimeExpiredError();
                }
            }
        });
        addSubView(mTipsView);
    }


    /**
     * 播放器重试
     */
    public void reTry() {
        // Clears the seek and completion flags first, so position updates and drags behave
        // normally after the retry.
        isCompleted = false;
        inSeek = false;
        // The position is read from the control bar before reset() clears it, then written back,
        // so the bar does not jump to zero while the source reloads.
        int currentPosition = mControlView.getVideoPosition();
        VcPlayerLog.d(TAG, " currentPosition = " + currentPosition);
        if (mTipsView != null) {
            mTipsView.hideAll();
        }

        if (mControlView != null) {
            mControlView.reset();
            mControlView.setVideoPosition(currentPosition);
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        if (mAliyunVodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }
            // Sets the stored local URL source again when there is one, prepares the player's
            // source, then seeks back to the position captured above.
            if (mAliyunLocalSource != null) {
                mAliyunVodPlayer.setDataSource(mAliyunLocalSource);
            }
            mAliyunVodPlayer.prepare();
            mAliyunVodPlayer.seekTo(currentPosition); //设置上次停留位置
        }
    }

    /**
     * 播放器重新播放
     */
    public void rePlay() {
        // Reuses the data source already set on the player. prepare() is issued without a seek, so
        // playback starts from the beginning. Whether it then plays depends on the auto-play flag,
        // which prepareLocalSource turns on.
        isCompleted = false;
        inSeek = false;
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        if (mAliyunVodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }
            mAliyunVodPlayer.prepare();

        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Every source setter calls this before it loads a new source. It clears positions and
        // flags, resets overlays and ends with stop().
        isCompleted = false;
        inSeek = false;
        mCurrentPosition = 0;
        mVideoBufferedPosition = 0;

        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        // Each prepare in cast mode adds a fresh cover and background images to castLayout, so
        // without this removal they would pile up across sources.
        if (castLayout != null) {
            castLayout.removeAllViews(); //移除所有封面
        }


        // center_play_bg belongs to this view, not castLayout, so it is only hidden here.
        if (center_play_bg != null) {
            center_play_bg.setVisibility(GONE);
        }
        // stop() stops the player and also drops the current media's load-end entry.
        stop();
    }

    /**
     * 初始化封面view
     */
    private void initCoverView() {
        // Fills this view and sits above the surface. It stays empty until a prepare in cast mode
        // fills it.
        castLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.addRule(CENTER_IN_PARENT);
        castLayout.setLayoutParams(layoutParams);
        addSubView(castLayout);
    }

    /**
     * 初始化控制栏view
     */
    private void initControlView() {
        mControlView = new ControlView(getContext(), theme_color, is_gray);
        addSubView(mControlView);

        /**
         * 播放，暂停点击监听
         */
        mControlView.setOnPlayStateClickListener(new ControlView.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick() {
                // Play/pause goes through switchPlayerState, the same path a double tap uses.
                switchPlayerState();
            }
        });

        /**
         * 快进监听
         */
        mControlView.setOnSeekListener(new ControlView.OnSeekListener() {
            @Override
            public void onSeekEnd(int position) {
                // After completion a drag only moves the bar, and no seek happens until a replay.
                // Otherwise the outer listener hears about the seek only after seekTo has been
                // issued.
                if (mControlView != null) {
                    mControlView.setVideoPosition(position);
                }
                if (isCompleted) {
                    inSeek = false;
                } else {
                    seekTo(position);
                    if (onSeekStartListener != null) {
                        onSeekStartListener.onSeekStart(position);
                    }
                }
            }


            @Override
            public void onSeekStart(int position) {
                // Stops position updates from the player for the rest of the drag.
                inSeek = true;
            }
        });

        /**
         * 控制栏展开更多监听
         */
        mControlView.setOnMenuClickListener(new ControlView.OnMenuClickListener() {
            @Override
            public void onMenuClick() {
                // The menu opens the speed view laid out for the current screen mode.
                mSpeedView.show(mCurrentScreenMode);//展开更多菜单
            }
        });

        /**
         * 锁屏
         */
        mControlView.setOnScreenLockClickListener(new ControlView.OnScreenLockClickListener() {
            @Override
            public void onClick() {
                lockScreen(!mIsFullScreenLocked);
            }
        });

        /**
         * 全屏，竖屏切换
         */
        mControlView.setOnScreenModeClickListener(new ControlView.OnScreenModeClickListener() {
            @Override
            public void onClick() {
                // Toggles between Small and Full. While the screen is locked, changeScreenMode
                // forces Full anyway.
                AliyunScreenMode mode = mCurrentScreenMode == AliyunScreenMode.Small ?
                        AliyunScreenMode.Full : AliyunScreenMode.Small;

                changeScreenMode(mode, false);

            }
        });


        //静音按钮点击监听
        mControlView.setOnVoiceBtnClickListener(new ControlView.OnVoiceBtnClickListener() {
            @Override
            public void onClick() {
                // Reads whether the music stream is at volume 0 before toggling, and shows the
                // opposite icon because the call below flips the mute state.
                boolean is = isSilentMode();
                mControlView.updateVoiceBtn(!is);
                // ADJUST_TOGGLE_MUTE flips system mute on the music stream, and FLAG_SHOW_UI shows
                // the system volume panel.
                mAudioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_TOGGLE_MUTE, AudioManager.STREAM_MUSIC, AudioManager.FLAG_SHOW_UI); //切换静音
            }
        });

        mControlView.setOnBackClickListener(new ControlView.OnBackClickListener() {
            @Override
            public void onClick() {
                Loger.e("test55", "里面的back listener");
                // Back leaves full screen first; from Small it finishes the host activity when the
                // context is one.
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    changeScreenMode(AliyunScreenMode.Small, false);
                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }

            }
        });

        mControlView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                if (mOutOnShowMoreClickListener != null) {
                    mOutOnShowMoreClickListener.showMore();
                }
            }
        });


    }

    /**
     * 当退出或者pause时候停止播放
     */
    public void HideSurfaceViewAndPause() {
        // Only pauses; the surface stays visible.
        if (mSurfaceView != null) {
            pause();
        }
    }

    /**
     * 重新渲染播放视频
     */
    public void ShowSurfaceViewAndPlay() {
        // Shows the surface, then applies the same 4G check as the source setters. Without consent
        // the network tip is shown and nothing plays. On 4G with a null tips view nothing happens.
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(VISIBLE);


            if (NetWatchdog.is4GConnected(getContext())) {
                if (mTipsView != null) {
                    if (!getSP()) {
                        mTipsView.showNetChangeTipView();
                        if (showOrHideNetLAlertistener != null) {
                            showOrHideNetLAlertistener.onShowNetAlert();
                            if (mControlView != null) {
                                mControlView.hide(ViewAction.HideType.Normal);
                            }
                        }

                    } else {
                        start();
                    }
                }
            } else {
                start();

            }


        }
    }

    private boolean isSilentMode() {
        // 获取AudioManager管理者
        //判断当前扬声器音量是否为0，来判断是否是静音模式
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        int mode = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (mode == 0) {
            return true;
        } else {
            return false;
        }
    }


    public void setCreateSuccessListener(createSuccessListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 锁屏/解锁
     *
     * @param fullScreenLocked
     */
    public void lockScreen(boolean fullScreenLocked) {
        // Only records the flag and passes it to the control and gesture views. The screen mode is
        // not changed here; changeScreenMode and changedToPortrait check the flag later.
        mIsFullScreenLocked = fullScreenLocked;
        if (mControlView != null) {
            mControlView.setScreenLockStatus(mIsFullScreenLocked);
        }
        if (mGestureView != null) {
            mGestureView.setScreenLockStatus(mIsFullScreenLocked);
        }
    }


    /**
     * 初始化倍速view
     */
    private void initSpeedView() {
        mSpeedView = new SpeedView(getContext());
        addSubView(mSpeedView);
        mSpeedView.setOnSpeedClickListener(new SpeedView.OnSpeedClickListener() {
            @Override
            public void onSpeedClick(SpeedView.SpeedValue value) { //播放倍速点击
                // Normal, and any value that matches no branch, gives 1.0. Unlike changeSpeed,
                // this path does not update currentSpeed.
                float speed = 1;// 1.0x
                if (value != SpeedView.SpeedValue.Normal) {
                    if (value == SpeedView.SpeedValue.OneQuartern) {
                        speed = 1.25f;
                    } else if (value == SpeedView.SpeedValue.OneHalf) {
                        speed = 1.5f; // 1.5x
                    } else if (value == SpeedView.SpeedValue.Twice) {
                        speed = 2;//2.0x
                    }
                }

                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setSpeed(speed);
                }
                // Tells the menu which speed is now selected, after the player itself has been
                // updated.
                mSpeedView.setSpeed(value);

            }

            @Override
            public void onHide() {

            }
        });
    }

    /**
     * 初始化新用户引导view
     */
    private void initGuideView() {
        mGuideView = new GuideView(getContext());
        addSubView(mGuideView);
    }


    /**
     * 播放切换
     */
    private void switchPlayerState() {
        // Only states 2, 3, 4 and 6 lead to an action. mPlayerState changes only in
        // sourceVideoPlayerStateChanged or onWifiTo4G, so the listener below can still get the
        // state as it was before the requested change.
        if (mPlayerState == 3) { // 播放中
            pause();
            if (isCastView && center_play_bg != null) {
                center_play_bg.setImageResource(R.drawable.video_play_start);
            }
        } else if (mPlayerState == 4 || mPlayerState == 2) { // 暂停或准备完成
            start();
            if (isCastView && center_play_bg != null) {
                center_play_bg.setImageResource(R.drawable.video_play_pause);
            }
        } else if (mPlayerState == 6) { // 播放完成
            rePlay();

        }
        if (onPlayStateBtnClickListener != null) {
            onPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
        }
    }

    /**
     * 初始化手势view
     */
    private void initGestureView() {
        mGestureView = new GestureView(getContext());
        addSubView(mGestureView);

        /***
         * 手势监听
         */
        mGestureView.setOnGestureListener(new GestureView.GestureListener() {

            @Override
            public void onHorizontalDistance(float e1, float e2) {
                // Horizontal swipes are not acted on in this handler.
                if (mTipsView != null && mTipsView.isShowNetAlert) {
                    return;
                }

            }

            @Override
            public void onLeftVerticalDistance(float e1, float e2) {
                if (mTipsView != null && mTipsView.isShowNetAlert) {
                    return;
                }
                if (!isOpenGesture) return;
                int height = AliyunVodPlayerView.this.getHeight();
                // Vertical travel as a percentage of this view's height. For example, e1 = 100 and
                // e2 = 300 on a 400 px view give (200 * 100) / 400 = 50. The sign follows e2 - e1.
                // A height of 0 gives an infinite float, which the int cast turns into
                // Integer.MAX_VALUE or MIN_VALUE.
                int percentage = (int) (((e2 - e1) * 100) / height);//相对位移的百分比

                if (mGestureDialogManager == null) {
                    return;
                }
                // Each step shows the dialog from the stored brightness. The percent the manager
                // returns is stored below and becomes the next step's starting point.
                mGestureDialogManager.showBrightnessDialog(AliyunVodPlayerView.this, mScreenBrightness);
                int percent = mGestureDialogManager.updateBrightnessDialog(percentage);
                if (mOnScreenBrightnessListener != null) {
                    mOnScreenBrightnessListener.onScreenBrightness(percent);
                }
                mScreenBrightness = percent;

            }

            @Override
            public void onRightVerticalDistance(float e1, float e2) {
                if (mTipsView != null && mTipsView.isShowNetAlert) {
                    return;
                }
                if (!isOpenGesture) return;
                if (mAliyunVodPlayer == null) {
                    return;
                }
                // The player volume is between 0 and 1, so it is scaled by 100 for the dialog. For
                // example, 0.4 starts the dialog at 40.
                float volume = mAliyunVodPlayer.getVolume();  //音量0-1.0f
                int height = AliyunVodPlayerView.this.getHeight();
                int percentage = (int) (((e2 - e1) * 100) / height);//相对位移的百分比
                if (mGestureDialogManager == null) {
                    return;
                }
                mGestureDialogManager.showVolumeDialog(AliyunVodPlayerView.this, volume * 100);
                // A returned 65 becomes currentVolume 65. It reaches the player as 0.65, and the
                // volume listener receives 65.
                float percent = mGestureDialogManager.updateVolumeDialog(percentage);//up-down
                currentVolume = percent;
                mAliyunVodPlayer.setVolume(currentVolume / 100);//在阿里播放器要求是0-1，我们内部百分制都要转换一下
                if (mOnVolumeListener != null) {
                    mOnVolumeListener.OnScreenVolume(currentVolume);//这里输出是百分制
                }

            }

            @Override
            public void onGestureEnd() {
                if (mTipsView != null && mTipsView.isShowNetAlert) {
                    return;
                }
                if (!isOpenGesture) return;

                if (mGestureDialogManager == null) {
                    return;
                }
                mGestureDialogManager.dismissBrightnessDialog();
                mGestureDialogManager.dismissVolumeDialog();
                // The seek dialog's result decides the seek. A result at or past the duration is
                // pulled back by 1000; for example, a duration of 60000 gives 59000. A negative
                // result means no seek.
                int seekPosition = mGestureDialogManager.dismissSeekDialog();
                if (seekPosition >= mAliyunVodPlayer.getDuration()) {
                    seekPosition = (int) (mAliyunVodPlayer.getDuration() - 1 * 1000);

                }
                if (seekPosition >= 0) {
                    seekTo(seekPosition);
                    // seekTo has already set inSeek. It is cleared in the seek-complete callback.
                    inSeek = true;
                }
            }

            @Override
            public void onSingleTap() {
                if (mTipsView != null && mTipsView.isShowNetAlert) {
                    return;
                }
                if (mControlView != null) {
                    // A single tap toggles the control bar. Nothing else changes.
                    if (mControlView.getVisibility() != View.VISIBLE) {
                        mControlView.show();
                    } else {
                        mControlView.hide(ViewAction.HideType.Normal);
                    }
                }

            }

            @Override
            public void onDoubleTap() {
                switchPlayerState();
            }
        });
    }


    /**
     * 投屏判断
     *
     * @param is
     */
    public void checkisCastView(boolean is) {
        // Must be set before the source is prepared, because the prepared callback builds the cast
        // UI from this flag.
        isCastView = is;
    }

    /**
     * 投屏背景
     *
     * @param url
     */
    public void topViewBg(String url) {
        castBgUrl = url;
    }

    /**
     * 初始化surfaceView
     */
    private void initSurfaceView() {
        // Built on the application context rather than the activity context.
        mSurfaceView = new SurfaceView(getContext().getApplicationContext());
        addSubView(mSurfaceView);
        SurfaceHolder holder = mSurfaceView.getHolder();
        // A transparent format and background let the layers behind the surface show through until
        // frames are drawn.
        holder.setFormat(PixelFormat.TRANSPARENT);
        mSurfaceView.setBackgroundColor(Color.parseColor("#00000000"));
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

                VcPlayerLog.d("test55", " surfaceCreated = surfaceHolder = " + surfaceHolder);
                if (mAliyunVodPlayer != null) {
                    // The player is attached to the surface when it is created and redrawn,
                    // redrawn again on every size change, and detached when the surface is
                    // destroyed.
                    mAliyunVodPlayer.setDisplay(surfaceHolder);
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                VcPlayerLog.d("test55", " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + width + " , height = " + height);
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.redraw();
                }

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d("test55", " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
    }

    /**
     * 初始化AliyunVodPlayer,并设置播放信息监听
     */
    private void initAliVcPlayer() {
        try {
            mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
            mAliyunVodPlayer.enableLog(true);
            // Each listener forwards through a weak reference to a sourceVideoPlayer* method. The
            // prepared and rendering-start listeners are inner classes, so they also read this
            // view's fields directly.
            mAliyunVodPlayer.setOnPreparedListener(new VideoPlayerPreparedListener(this)); //准备完成的监听
            mAliyunVodPlayer.setOnErrorListener(new VideoPlayerErrorListener(this)); //发生错误监听
            mAliyunVodPlayer.setOnLoadingStatusListener(new VideoPlayerLoadingStatusListener(this)); //加载中的监听
            mAliyunVodPlayer.setOnStateChangedListener(new VideoPlayerStateChangedListener(this));
            mAliyunVodPlayer.setOnCompletionListener(new VideoPlayerCompletionListener(this));
            mAliyunVodPlayer.setOnInfoListener(new VideoPlayerInfoListener(this));
            mAliyunVodPlayer.setOnRenderingStartListener(new VideoPlayerRenderingStartListener(this));
            mAliyunVodPlayer.setOnTrackChangedListener(new VideoPlayerTrackChangedListener(this));
            mAliyunVodPlayer.setOnSeekCompleteListener(new VideoPlayerOnSeekCompleteListener(this));
            // Binds the holder now as well; surfaceCreated binds it again once the surface
            // actually exists.
            mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            // Any setup exception only shows a toast. mAliyunVodPlayer may then be null, and the
            // null-checked methods become no-ops.
            Toast.makeText(getContext(), "catch：" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inner class: it calls sourceVideoPlayerPrepared through its weak reference and then works on
     * the enclosing view's fields.
     */
    public class VideoPlayerPreparedListener implements IPlayer.OnPreparedListener {
        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerPreparedListener(AliyunVodPlayerView aliPlayer) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliPlayer);
        }

        @Override
        public void onPrepared() {
            final AliyunVodPlayerView aliPlayer = weakReference.get();
            if (aliPlayer != null) {
                // Runs first, so that mAliyunMediaInfo and its duration are up to date when the
                // live flag is computed just below.
                aliPlayer.sourceVideoPlayerPrepared();
            }
            /**时长不大于0时视为直播**/
            if (mAliyunMediaInfo != null && mAliyunMediaInfo.getDuration() <= 0) {
                isLiving = true; //准备完重置一下标记
            } else {
                isLiving = false;

            }

            // In cast mode the surface is hidden and replaced by a cover image, two background
            // images and a center play button. reset() removes the castLayout images and hides the
            // button.
            if (isCastView) {
                if (mControlView != null) {
                    mControlView.hide(ViewAction.HideType.Normal);
                }


                mCoverView = new ImageView(getContext());
                mCoverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
                );
                mCoverView.setLayoutParams(layoutParams);
                castLayout.addView(mCoverView, layoutParams);


                ImageView center_large_bg = new ImageView(getContext());
                ImageView center_small_bg = new ImageView(getContext());
                center_play_bg = new ImageView(getContext());
                center_large_bg.setImageResource(R.drawable.cast_center_bg);
                center_large_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                center_small_bg.setImageResource(R.drawable.cast_center_icon_bg);

                // In state 2 (prepared) the pause drawable is shown; every other state shows the
                // play-start drawable.
                if (mPlayerState == 2) {
                    center_play_bg.setImageResource(R.drawable.video_play_pause);
                } else {
                    center_play_bg.setImageResource(R.drawable.video_play_start);
                }


                // The 50 px padding on each side makes the touch area larger than the icon.
                center_play_bg.setPadding(50, 50, 50, 50);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );


                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );

                layoutParams1.addRule(CENTER_VERTICAL);
                layoutParams2.addRule(CENTER_IN_PARENT);
                layoutParams4.addRule(CENTER_IN_PARENT);
                castLayout.addView(center_large_bg, layoutParams1);
                castLayout.addView(center_small_bg, layoutParams2);
                // Added to this view last, so it draws above every overlay, and removeAllViews on
                // castLayout does not remove it.
                addView(center_play_bg, layoutParams4);

                center_play_bg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts from state 2 or 4 and pauses from any other state, switching the
                        // icon before each call.
                        if (mPlayerState == 2 || mPlayerState == 4) {
                            center_play_bg.setImageResource(R.drawable.video_play_pause);
                            start();
                        } else {
                            center_play_bg.setImageResource(R.drawable.video_play_start);
                            pause();
                        }

                    }
                });

                if (mControlView != null && center_play_bg != null) {
                    mControlView.isCastView(isCastView, center_play_bg);
                }

                if (mSurfaceView != null) {
                    // The surface is hidden in cast mode; the cover image shows in its place.
                    mSurfaceView.setVisibility(GONE);
                }

                if (mCoverView != null) {
                    // Loads castBgUrl at immediate priority, with black as both placeholder and
                    // error colour. On success the cover shows the image and both background
                    // images hide; on failure the backgrounds are made visible.
                    RequestBuilder<Drawable> requestBuilder = Glide
                            .with(getContext())
                            .load(castBgUrl)
                            .priority(Priority.IMMEDIATE)
                            .placeholder(R.color.alivc_black)
                            .error(R.color.alivc_black);

                    requestBuilder.into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // These null checks matter because onDestroy clears mCoverView, and
                            // the image may arrive after that.
                            if (mCoverView != null && center_large_bg != null && center_small_bg != null) {
                                mCoverView.setImageDrawable(resource);
                                center_large_bg.setVisibility(GONE);
                                center_small_bg.setVisibility(GONE);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (center_large_bg != null && center_small_bg != null) {
                                center_large_bg.setVisibility(VISIBLE);
                                center_small_bg.setVisibility(VISIBLE);

                            }
                        }
                    });

                    //设置灰色
                    if (is_gray) {
                        // Saturation 0 turns the cover image grey through a colour filter.
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                        mCoverView.setColorFilter(cf);
                    }
                }

            }
        }
    }


    private static class VideoPlayerErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerErrorListener(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliyunVodPlayerView);
        }


        @Override
        public void onError(ErrorInfo errorInfo) {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerError(errorInfo);
            }
        }
    }

    /**
     * Loading begin, progress and end all go to the tips view through the
     * sourceVideoPlayerLoading* methods.
     */
    private static class VideoPlayerLoadingStatusListener implements IPlayer.OnLoadingStatusListener {

        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerLoadingStatusListener(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliyunVodPlayerView);
        }

        @Override
        public void onLoadingBegin() {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float kbps) {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerLoadingProgress(percent);
            }
        }

        @Override
        public void onLoadingEnd() {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerLoadingEnd();
            }
        }
    }

    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {

        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerStateChangedListener(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliyunVodPlayerView);
        }

        @Override
        public void onStateChanged(int newState) {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();

            if (aliyunVodPlayerView != null) {
                // The player's state code is stored unchanged; see sourceVideoPlayerStateChanged.
                aliyunVodPlayerView.sourceVideoPlayerStateChanged(newState);
            }
        }
    }

    private static class VideoPlayerCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerCompletionListener(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliyunVodPlayerView);
        }

        @Override
        public void onCompletion() {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerCompletion();
            }
        }
    }

    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {

        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerInfoListener(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliyunVodPlayerView);
        }


        @Override
        public void onInfo(InfoBean infoBean) {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerInfo(infoBean);
            }
        }
    }

    /**
     * Inner (non-static) class, although it still calls through its weak reference.
     */
    private class VideoPlayerRenderingStartListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerRenderingStartListener(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliyunVodPlayerView);
        }

        @Override
        public void onRenderingStart() {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerOnVideoRenderingStart();
            }
        }
    }

    private static class VideoPlayerTrackChangedListener implements IPlayer.OnTrackChangedListener {
        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerTrackChangedListener(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliyunVodPlayerView);
        }


        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerTrackInfoChangedSuccess(trackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerTrackInfoChangedFail(trackInfo, errorInfo);
            }
        }
    }

    private static class VideoPlayerOnSeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        private WeakReference<AliyunVodPlayerView> weakReference;

        public VideoPlayerOnSeekCompleteListener(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<AliyunVodPlayerView>(aliyunVodPlayerView);
        }

        @Override
        public void onSeekComplete() {
            final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.sourceVideoPlayerSeekComplete();
            }
        }
    }


    /**
     * 添加子view
     *
     * @param view
     */
    private void addSubView(View view) {
        // Every overlay fills this view, so the order of addView calls alone decides which one is
        // on top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
    }

    /**
     * 添加固定高度的view
     *
     * @param view
     * @param above
     */
    private void addSubViewBelow(final View view, final View above) {
        // post waits until the above view has been measured. The new view is then placed with a
        // top margin equal to that measured height and wraps its own content.
        above.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = above.getMeasuredHeight();
                addView(view, layoutParams);
            }
        });

    }

    /**
     * 更新“返回”按钮，用于图标显示控制
     */
    public void updateBackBtn() {
        if (mControlView != null) {
            // The control view redraws its title bar for the current mode.
            mControlView.updateTitleView(mCurrentScreenMode);
        }
    }


    public void updatePlayBtn() {
        if (mControlView != null) {
            // In cast mode this uses center_play_bg directly, so it needs a cast-mode prepare to
            // have built that view first.
            mControlView.setPlayState(ControlView.PlayState.NotPlaying);
            if (isCastView) {
                center_play_bg.setImageResource(R.drawable.video_play_start);
            }
        }
    }


    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        VcPlayerLog.d(TAG, "mIsFullScreenLocked = " + mIsFullScreenLocked + " ， targetMode = " + mode);
        AliyunScreenMode finalMode = mode;
        // While locked, the target is always Full.
        if (mIsFullScreenLocked) {
            finalMode = AliyunScreenMode.Full;
        }
        // The field is written only when the requested mode differs from it, and it then takes
        // finalMode. For example, locked in Full with a Small request: Small differs from Full, so
        // the field is set to Full again.
        if (mode != mCurrentScreenMode) {
            mCurrentScreenMode = finalMode;
        }
        // Children always get finalMode, even when the field above was not written.
        if (mControlView != null) {
            mControlView.setScreenModeStatus(finalMode);
        }
        if (mSpeedView != null) {
            mSpeedView.setScreenMode(finalMode);
        }
        if (mGuideView != null) {
            mGuideView.setScreenMode(finalMode);
        }
        Context context = getContext();
        // Without a portrait-lock listener, the activity is asked for a new orientation. With one,
        // this view's own layout params are changed and the activity orientation is left as it is.
        if (context instanceof Activity) {
            if (finalMode == AliyunScreenMode.Full) {
                if (getLockPortraitMode() == null) {
                    if (isReverse) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    // Full mode makes this view fill its parent in both directions.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else if (finalMode == AliyunScreenMode.Small) {
                if (getLockPortraitMode() == null) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    // Small mode keeps a 16:9 box based on the screen width. For example, a width
                    // of 1080 gives 1080 * 9 / 16 = 607.5, which is truncated to 607.
                    layoutParams.height = (int) (ScreenUtils.getWidth(context) * 9.0f / 16);
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        }

    }

    public AliyunScreenMode getScreenMode() {
        return mCurrentScreenMode;
    }

    public void setScreenMode(AliyunScreenMode aliyunScreenMode) {
        // Only records the mode. Unlike changeScreenMode, it does not update children or the
        // orientation.
        mCurrentScreenMode = aliyunScreenMode;
    }

    /**
     * 设置播放准备完成监听
     *
     * @param listener
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOutPreparedListener = listener;
    }


    /**
     * 设置播放错误监听
     *
     * @param listener..
     */
    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOutErrorListener = listener;
    }


    /**
     * 设置信息提示监听
     *
     * @param listener
     */
    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mOutInfoListener = listener;
    }

    /**
     * 设置播放完成监听
     *
     * @param listener
     */
    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOutCompletionListener = listener;
    }


    /**
     * 切换清晰度完成监听
     *
     * @param listener
     */
    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        mOutChangeQualityListener = listener;
    }


    /**
     * 自动播放开始开始监听
     *
     * @param listener
     */
    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        mOutAutoPlayListener = listener;
    }

    /**
     * 自动播放sts，mts过期监听
     *
     * @param listener
     */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOutTimeExpiredErrorListener = listener;
    }


    /**
     * 首帧开始播放监听
     *
     * @param listener
     */
    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOutFirstFrameStartListener = listener;
    }

    /**
     * 快进完成监听
     *
     * @param listener
     */
    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        mOuterSeekCompleteListener = listener;
    }

    /**
     * 播放器停止监听
     *
     * @param listener
     */
    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    /**
     * 设置缓冲信息变化监听
     *
     * @param listener
     */
    public void setOnLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        // Installs the given listener on the player in place of the internal one set in
        // initAliVcPlayer. The tips view then gets no buffer events, and no load-end entries are
        // recorded.
        if (mAliyunVodPlayer != null)
            mAliyunVodPlayer.setOnLoadingStatusListener(listener);
    }

    /**
     * 设置视频大小发生变化的监听
     *
     * @param listener
     */
    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setOnVideoSizeChangedListener(listener);
        }
    }

    /**
     * 设置播放加密鉴权地址
     *
     * @param vidAuth
     */
    public void setAuthInfo(VidAuth vidAuth) {
        // Does nothing until the player exists. It uses the same 4G check as setLocalSource; on 4G
        // with a null tips view nothing is prepared.
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        if (mControlView != null) {
            // Whether quality is forced comes from the auth object; local sources always force it.
            mControlView.setForceQuality(vidAuth.isForceQuality());
        }
        if (NetWatchdog.is4GConnected(getContext())) {
            if (mTipsView != null) {
                if (!getSP()) {
                    mTipsView.showNetChangeTipView();
                    if (showOrHideNetLAlertistener != null) {
                        showOrHideNetLAlertistener.onShowNetAlert();
                        if (mControlView != null) {
                            mControlView.hide(ViewAction.HideType.Normal);
                        }
                    }
                } else {
                    prepareAuth(vidAuth);
                }
            }

        } else {
            prepareAuth(vidAuth);

        }
    }

    /**
     * Unlike prepareLocalSource, this leaves auto-play as setAutoPlay last set it.
     */
    private void prepareAuth(VidAuth vidAuth) {
        if (mTipsView != null) {
            mTipsView.showNetLoadingTipView();
        }
        if (mControlView != null) {
            mControlView.setIsMtsSource(false);
        }
        mAliyunVodPlayer.setDataSource(vidAuth);
        mAliyunVodPlayer.prepare();

    }

    /**
     * 清除所有的播放地址
     */
    private void clearAllSource() {
        // The local URL source is the only source kept in a field, so clearing means dropping it.
        // Until a new one is stored, onContinuePlay and reTry have no local source to reload.
        mAliyunLocalSource = null;
    }


    /**
     * 设置本地外部地址
     *
     * @param aliyunLocalSource
     */
    public void setLocalSource(UrlSource aliyunLocalSource, boolean this_item_is_living) {
        if (mAliyunVodPlayer == null) {
            return;
        }

        // The sameness check reads the old stored source, so it must run before clearAllSource
        // drops it. For example, a previous a.mp4 titled A and a new A.MP4 titled a give is = true
        // because case is ignored; any other URI or title gives false.
        this.this_item_is_living = this_item_is_living;
        //标记此条是否版本相同 默认第一次进来取消
        if (!first_in) {
            //地址与标题都相同才是同一条
            is = last_uri.equalsIgnoreCase(aliyunLocalSource.getUri())
                    && mAliyunLocalSource != null
                    && mAliyunLocalSource.getTitle().equalsIgnoreCase(aliyunLocalSource.getTitle());
        } else {
            first_in = false;
        }
        //重新刷新断点
        if (!is) {
            // A changed source starts over, so the position saved on the Wi-Fi to 4G switch is
            // discarded.
            paused_videoPosition = 0;
        }
        //缓存最后记录
        last_uri = aliyunLocalSource.getUri();

        // The new source is stored only after reset(), so reset's stop() runs while no local
        // source is held.
        clearAllSource();
        reset();
        mAliyunLocalSource = aliyunLocalSource;
        if (mControlView != null) {
            mControlView.setForceQuality(true);
        }
        // On 4G without consent the source is stored but not prepared; onContinuePlay prepares it
        // later.
        if (NetWatchdog.is4GConnected(getContext())) {
            if (mTipsView != null) {
                if (!getSP()) {
                    mTipsView.showNetChangeTipView();
                    if (showOrHideNetLAlertistener != null) {
                        showOrHideNetLAlertistener.onShowNetAlert();
                        if (mControlView != null) {
                            mControlView.hide(ViewAction.HideType.Normal);
                        }
                    }
                } else {
                    //延续播放则准备播放
                    prepareLocalSource(aliyunLocalSource);
                }
            }
        } else {
            prepareLocalSource(aliyunLocalSource);
        }
        // The loading tip is hidden right after the prepare request, whichever branch ran.
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
    }

    private void prepareLocalSource(UrlSource aliyunLocalSource) {
        if (mControlView != null) {
            mControlView.setForceQuality(true);
        }
        if (mControlView != null) {
            mControlView.setIsMtsSource(false);
        }
        // Auto-play is switched on for every local source, so a successful prepare starts playback
        // without a call to start().
        mAliyunVodPlayer.setAutoPlay(true);
        mAliyunVodPlayer.setDataSource(aliyunLocalSource);
        mAliyunVodPlayer.prepare();
    }

    /**
     * 设置VidSts数据
     *
     * @param vidSts
     */
    public void setVidSts(VidSts vidSts) {
        // Same flow as setAuthInfo, with an STS source and prepareVidsts.
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        if (mControlView != null) {
            mControlView.setForceQuality(vidSts.isForceQuality());
        }
        if (NetWatchdog.is4GConnected(getContext())) {
            if (mTipsView != null) {
                if (!getSP()) {
                    mTipsView.showNetChangeTipView();
                    if (showOrHideNetLAlertistener != null) {
                        showOrHideNetLAlertistener.onShowNetAlert();
                        if (mControlView != null) {
                            mControlView.hide(ViewAction.HideType.Normal);
                        }
                    }
                } else {
                    prepareVidsts(vidSts);
                }

            }
        } else {
            prepareVidsts(vidSts);
        }

    }


    private void prepareVidsts(VidSts vidSts) {
        if (mTipsView != null) {
            mTipsView.showNetLoadingTipView();
        }
        if (mControlView != null) {
            mControlView.setIsMtsSource(false);
        }
        // This one checks the player again, unlike prepareAuth and prepareLocalSource.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setDataSource(vidSts);
            mAliyunVodPlayer.prepare();
        }
    }

    /**
     * 设置封面的uri，播放音频时有用
     *
     * @param uri
     */
    public void setCoverUri(String uri) {
        // The prepared callback calls this with the media cover URL. It acts only when mCoverView
        // already exists, which happens only after a cast-mode prepare has built it. The cover
        // hides while playing.
        if (mCoverView != null && !TextUtils.isEmpty(uri)) {
            new ImageLoader(mCoverView).loadAsync(uri);
            mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }

    /**
     * 设置封面的resId，播放音频时有用
     *
     * @param resId
     */
    public void setCoverResource(int resId) {
        // Same visibility rule as setCoverUri, using a drawable resource instead.
        if (mCoverView != null) {
            mCoverView.setImageResource(resId);
            mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }


    public void setPlayingCache(boolean enable, String saveDir, int duration, long maxSize) {
        //暂无
    }

    /**
     * 设置视频模式。在surface创建的时候生效
     *
     * @param mode
     */
    public void setVideoScalingMode(IPlayer.ScaleMode mode) {
        // Passed straight to the player.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setScaleMode(mode);
        }
    }

    /**
     * 页面可见时的处理
     */
    public void onResume() {
        // While locked, the screen mode follows the current configuration orientation instead of
        // the sensor. This happens before the watchers restart.
        if (mIsFullScreenLocked) {
            Configuration configuration = getResources().getConfiguration();
            int currentOrientation = configuration.orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                changeScreenMode(AliyunScreenMode.Small, false);
            } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeScreenMode(AliyunScreenMode.Full, false);
            }
        }
        //网络变化监听
        if (mNetWatchdog != null) {
            mNetWatchdog.startWatch();
        }
        //屏幕方向监听开启
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.startWatch();
        }
        // Calls start(), which plays only from state 2 or 4 and only when the host activity is on
        // top.
        resumePlayerState();
    }

    /**
     * 页面停止的时候处理
     */
    public void onStop() {
        // Stops both watchers, then pauses. pause reaches the player only in state 2 or 3.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.stopWatch();
        }
        savePlayerState();
    }

    /**
     * 恢复播放器状态
     */
    private void resumePlayerState() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        //切到前台恢复播放
        start();

    }

    /**
     * 保存播放器状态
     */
    private void savePlayerState() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        //切到后台暂停播放
        pause();
    }

    /**
     * 获取MediaInfo
     *
     * @return MediaInfo
     */
    public MediaInfo getMediaInfo() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getMediaInfo();
        }
        return null;
    }


    /**
     * 释放播放器，释放surface持有
     */
    public void onDestroy() {
        // stop() runs before release so the load-end entry can still be found through the player's
        // media info. After this the player and child references are null, and the null-checked
        // methods become no-ops.
        stop();
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
        }

        mSurfaceView = null;
        mGestureView = null;
        mControlView = null;
        mCoverView = null;
        mGestureDialogManager = null;
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        mNetWatchdog = null;
        mTipsView = null;
        mAliyunMediaInfo = null;
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.destroy();
        }
        mOrientationWatchDog = null;

        if (hasLoadEnd != null) {
            hasLoadEnd.clear();
        }
        if (hideShowSurfaeViewHandler != null) {
            // Drops pending hide messages so none run against the cleared surface field.
            hideShowSurfaeViewHandler.removeCallbacksAndMessages(null);
            hideShowSurfaeViewHandler = null;
        }

    }

    /**
     * 当前播放状态是否为播放中
     *
     * @return 是否播放中
     */
    public boolean isPlaying() {
        // Only state 3 counts as playing. Prepared and paused states return false.
        return mPlayerState == 3;
    }

    /**
     * 返回当前状态，可用于判断状态
     **/
    public int getPlayerState() {
        return mPlayerState;
    }

    /**
     * 开始播放
     */
    public void start() {
        // Continues only when the class name of the top task's top activity matches activity. A
        // view whose activity is not in front therefore does nothing.
        Loger.e("tvcast", "栈顶activity：" + getTopActivity(getContext()));
        Loger.e("tvcast", "当前view的activity：" + activity.getClass().getName());
        Loger.e("tvcast", "栈顶比较：" + getTopActivity(getContext()).equalsIgnoreCase(activity.getClass().getName()));
        if (!getTopActivity(getContext()).equalsIgnoreCase(activity.getClass().getName()))
            return;

        if (mControlView != null) {
            // The bar switches to Playing before the state check, so it shows Playing even when
            // the player ignores the call below. In cast mode the bar is not shown.
            if (!isCastView)
                mControlView.show();
            mControlView.setPlayState(ControlView.PlayState.Playing);
        }

        if (mAliyunVodPlayer == null) {
            return;
        }


        if (mGestureView != null) {
            mGestureView.show();
        }
        // Only the paused (4) and prepared (2) states are started here.
        if (mPlayerState == 4 || mPlayerState == 2) { // 暂停或准备完成
            mAliyunVodPlayer.start(); //播放视频
            if (isCastView) {
                if (center_play_bg != null) {
                    center_play_bg.setImageResource(R.drawable.video_play_pause);
                }
            }
        }


    }

    //获取顶部activity
    public String getTopActivity(Context context) {
        // getRunningTasks(1) asks for just the most recent task; on newer Android versions it only
        // reports the caller's own tasks.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null)
            return (runningTaskInfos.get(0).topActivity).getClassName();
        else
            return null;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // The UI switches to NotPlaying first, even when the player is null or in a state it will
        // not pause from.
        if (mControlView != null) {
            mControlView.setPlayState(ControlView.PlayState.NotPlaying);
            if (isCastView && center_play_bg != null) {
                center_play_bg.setImageResource(R.drawable.video_play_start);
            }
        }
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == 3 || mPlayerState == 2) { // 播放中或准备完成
            mAliyunVodPlayer.pause();
        }

    }

    /**
     * 停止播放
     */
    public void stop() {
        // The media info is read before stopping so the matching load-end entry can be removed
        // afterwards. A null info removes the null key.
        MediaInfo info = null;
        if (mAliyunVodPlayer != null && hasLoadEnd != null) {
            info = mAliyunVodPlayer.getMediaInfo();
            Boolean isVideoLoadEnd = hasLoadEnd.get(info);
        }


        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
        if (mControlView != null) {
            mControlView.setPlayState(ControlView.PlayState.NotPlaying);
        }


        if (hasLoadEnd != null) {
            hasLoadEnd.remove(info);
        }
    }

    /**
     * 指定位置开始播放
     *
     * @param position
     */
    public void seekTo(int position) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // Marks the seek as in progress before issuing it; the seek-complete callback clears
        // inSeek.
        inSeek = true;

        realySeekToFunction(position);

    }


    /**
     * 真正触发seek的方法
     *
     * @param position
     */
    private void realySeekToFunction(int position) {
        // Every seek also starts playback, so seeking while paused resumes the video and the bar
        // shows Playing.
        mAliyunVodPlayer.seekTo(position);
        mAliyunVodPlayer.start();
        if (mControlView != null) {
            mControlView.setPlayState(ControlView.PlayState.Playing);
        }
    }

    /**
     * 设置控制栏的顶部栏显示
     *
     * @param barCanShow true 控制栏显示，false控制栏隐藏
     */
    public void setTitleBarCanShow(boolean barCanShow) {
        if (mControlView != null) {
            mControlView.setTitleBarCanShow(barCanShow);
        }
    }

    /**
     * 设置控制栏底部栏显示
     *
     * @param barCanShow true 控制栏显示，false 控制栏隐藏
     */
    public void setControlBarCanShow(boolean barCanShow) {
        if (mControlView != null) {
            mControlView.setControlBarCanShow(barCanShow);
        }
    }


    /**
     * 开启native日志输出
     */
    public void enableNativeLog() {
        if (mAliyunVodPlayer != null) {
            // The player is created with logging on in initAliVcPlayer; disableNativeLog turns it
            // off.
            mAliyunVodPlayer.enableLog(true);
        }
    }

    /**
     * 停止native日志输出
     */
    public void disableNativeLog() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.enableLog(false);
        }
    }

    /**
     * 获取当前版本号
     *
     * @return 当前播放器版本号
     */
    public String getSDKVersion() {
        return AliPlayerFactory.getSdkVersion();
    }


    public SurfaceView getPlayerView() {
        return mSurfaceView;
    }

    public ControlView getmControlView() {
        return mControlView;
    }

    /**
     * 设置自动播放
     *
     * @param isAutoPlay
     */
    public void setAutoPlay(boolean isAutoPlay) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setAutoPlay(isAutoPlay);
        }
    }

    public Map<String, String> getAllDebugInfo() {
        return null;
    }

    public void setLockPortraitMode(LockPortraitListener portraitMode) {
        mLockPortraitListener = portraitMode;

    }

    public LockPortraitListener getLockPortraitMode() {
        return mLockPortraitListener;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, any key except Home and the volume keys is handled as a sensor portrait
        // change and reported as not handled. Otherwise the key is handled unless the screen is
        // locked, and Home is always handled. For example, Back in Small while unlocked returns
        // true; locked in Full, changedToPortrait returns at once and false is returned.
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
            if (keyCode != KeyEvent.KEYCODE_HOME && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                changedToPortrait(true);
                return false;
            }
        }
        return !mIsFullScreenLocked || keyCode == KeyEvent.KEYCODE_HOME;
    }


    public void snapShot() {
        if (mAliyunVodPlayer != null) {
            // Only asks the player for a snapshot; no snapshot listener is set in this view.
            mAliyunVodPlayer.snapshot();
        }
    }


    public void setCirclePlay(boolean isloop) {
        if (mAliyunVodPlayer != null) {
            // Looping is set on the player. Completion handling in this view does not depend on
            // it.
            mAliyunVodPlayer.setLoop(isloop);
        }

    }

    public void setRenderMirrorMode(IPlayer.MirrorMode renderMirrorMode) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setMirrorMode(renderMirrorMode);
        }
    }

    public void setRenderRotate(IPlayer.RotateMode renderRotate) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setRotateMode(renderRotate);
        }
    }


    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener onPlayStateBtnClickListener) {
        this.onPlayStateBtnClickListener = onPlayStateBtnClickListener;
    }

    public void setOnSeekStartListener(OnSeekStartListener onSeekStartListener) {
        this.onSeekStartListener = onSeekStartListener;
    }


    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener mOnPlayerViewClickListener) {
        this.mOnPlayerViewClickListener = mOnPlayerViewClickListener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener orientationChangeListener) {
        this.orientationChangeListener = orientationChangeListener;
    }


    /**
     * 网络监听
     *
     * @param mNetConnectedListener
     */
    public void setNetConnectedListener(NetConnectedListener mNetConnectedListener) {
        this.mNetConnectedListener = mNetConnectedListener;
    }


    /**
     * 网络alert监听
     *
     * @param showOrHideNetLAlertistener
     */
    public void setShowOrHideNetAlertListener(ShowOrHideNetLAlertistener showOrHideNetLAlertistener) {
        this.showOrHideNetLAlertistener = showOrHideNetLAlertistener;
    }


    /**
     * 更多按钮
     *
     * @param l
     */
    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener l) {
        this.mOutOnShowMoreClickListener = l;
    }


    public void setOnPlayerInfoListener(OnPlayerInfoListener listener) {
        this.mOutPlayerInfoListener = listener;

    }


    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        this.mOnScreenBrightnessListener = listener;
    }

    public void setOnVolumeListener(OnScreenVolumeListener onVolumeListener) {
        this.mOnVolumeListener = onVolumeListener;
    }


    public MediaInfo getCurrentMediaInfo() {
        return mAliyunMediaInfo;
    }

    /**
     * Called with every CurrentPosition value, even during a seek or while paused, unlike the bar
     * update.
     */
    public interface OnPlayerInfoListener {
        void mOutPlayerInfoListener(long currentPosition);
    }

    /**
     * Receives the percent the gesture dialog returns for each left-edge swipe step.
     */
    public interface OnScreenBrightnessListener {
        /**
         * 屏幕亮度
         */
        void onScreenBrightness(int screenBrigtness);

    }

    /**
     * 当前播放器音量大小
     */
    public interface OnScreenVolumeListener {
        void OnScreenVolume(float volume);
    }


    /**
     * Sets the starting point for the next brightness swipe.
     */
    public void setScreenBrightness(int screenBrightness) {
        this.mScreenBrightness = screenBrightness;
    }

    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    /**
     * 准备成功回调
     */
    private void sourceVideoPlayerPrepared() {
        // Returns without notifying the host when the player is gone or has no media info yet.
        if (mAliyunVodPlayer == null) {
            return;
        }
        mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();
        if (mAliyunMediaInfo == null) {
            return;
        }
        mPlayingVideoId = mAliyunVodPlayer.getMediaInfo().getVideoId();
        mSourceDuration = mAliyunVodPlayer.getDuration();//获取视频总长度
        // The player's duration is narrowed to int and copied into the media info, so the prepared
        // listener's live check reads the player's value.
        mAliyunMediaInfo.setDuration((int) mSourceDuration);

        mControlView.setMediaInfo(mAliyunMediaInfo, "FD");
        mControlView.setHideType(ViewAction.HideType.Normal);
        mGestureView.setHideType(ViewAction.HideType.Normal);
        // Gestures become active from here, after having been hidden since init.
        mGestureView.show();

        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }


        // The surface is made visible here. In cast mode the prepared listener hides it again
        // right after this method returns.
        mSurfaceView.setVisibility(VISIBLE);

        setCoverUri(mAliyunMediaInfo.getCoverUrl());

        if (mOutPreparedListener != null) {
            mOutPreparedListener.onPrepared();
        }


    }


    /**
     * 播放错误回调
     *
     * @param errorInfo
     */
    private void sourceVideoPlayerError(ErrorInfo errorInfo) {
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        // The screen lock is released before the error is shown.
        lockScreen(false);
        String errorMsg = "";
        // A loading timeout gets its own message; every other code gets the generic retry message.
        if (errorInfo.getCode() == ErrorCode.ERROR_LOADING_TIMEOUT) {
            errorMsg = "网络不给力";
        } else {
            errorMsg = "播放失败，请重试";
        }


        // In cast mode the center button is hidden, and the error tip appears only for live items.
        // Non-live cast errors reach only the outer listener.
        if (isCastView) {
            if (center_play_bg != null)
                center_play_bg.setVisibility(GONE);
            if (this_item_is_living) {
                showErrorTipView(errorInfo.getCode().getValue(), Integer.toHexString(errorInfo.getCode().getValue()), errorMsg);
            }
        } else {
            // The code is passed both as an int and as hex text; for example, a value of 4097
            // becomes "1001".
            showErrorTipView(errorInfo.getCode().getValue(), Integer.toHexString(errorInfo.getCode().getValue()), errorMsg);

        }


        if (mOutErrorListener != null) {
            mOutErrorListener.onError(errorInfo);
        }
    }

    /**
     * 播放加载开始回调
     */

    private void sourceVideoPlayerLoadingBegin() {
        if (mTipsView != null) {
            // Shown at every loading begin; progress 100 or loading end hides it.
            mTipsView.showBufferLoadingTipView();
        }
    }

    /**
     * 加载进度回调
     *
     * @param percent
     */
    private void sourceVideoPlayerLoadingProgress(int percent) {
        if (mTipsView != null) {
            mTipsView.updateLoadingPercent(percent);
            // Progress 100 hides the buffer tip before the loading-end callback arrives.
            if (percent == 100) {
                mTipsView.hideBufferLoadingTipView();
            }

        }
    }

    /**
     * 加载结束回调
     */
    private void sourceVideoPlayerLoadingEnd() {
        //  标示加载完成
        if (mTipsView != null) {
            mTipsView.hideBufferLoadingTipView();
        }

        // The error tip is cleared only when loading ends while playing.
        if (isPlaying()) {
            mTipsView.hideErrorTipView();
        }

        // Records that the current media finished loading, then posts message 1 to the load-end
        // handler.
        hasLoadEnd.put(mAliyunMediaInfo, true);
        vodPlayerLoadEndHandler.sendEmptyMessage(1);

    }

    /**
     * A no-argument Handler, so it runs on the looper of the thread that built this view. It calls
     * onStop at a load end only if message 0 came before. The flag then resets, so one message 0
     * causes at most one pause.
     */
    private static class VodPlayerLoadEndHandler extends Handler {

        private boolean intentPause;

        private WeakReference<AliyunVodPlayerView> weakReference;

        public VodPlayerLoadEndHandler(AliyunVodPlayerView aliyunVodPlayerView) {
            weakReference = new WeakReference<>(aliyunVodPlayerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                intentPause = true;
            }
            if (msg.what == 1) {
                final AliyunVodPlayerView aliyunVodPlayerView = weakReference.get();
                if (aliyunVodPlayerView != null && intentPause) {
                    aliyunVodPlayerView.onStop();
                    intentPause = false;
                }
            }

        }
    }

    /**
     * 播放状态改变
     *
     * @param newState
     */
    private void sourceVideoPlayerStateChanged(int newState) {
        // Every state code is stored, including those with no branch below. isPlaying, start,
        // pause and switchPlayerState all read this field.
        mPlayerState = newState;

        if (newState == 5) { // 已停止
            // Stopped state (5) is the only state passed to the host's stopped listener.
            if (mOnStoppedListener != null) {
                mOnStoppedListener.onStop();
            }

        } else if (newState == 3) { // 播放中
            if (mControlView != null) {
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
        }
    }

    /**
     * 播放完成事件
     */
    private void sourceVideoPlayerCompletion() {
        // Completion clears inSeek and sets isCompleted, so a later drag moves only the bar until
        // rePlay or reTry.
        inSeek = false;
        isCompleted = true;
        if (mTipsView != null) {
            isLocalSource();
        }

        if (mOutCompletionListener != null) {
            mOutCompletionListener.onCompletion();
        }
        // The bar is set to NotPlaying after the host listener runs.
        if (mControlView != null) {
            mControlView.setPlayState(ControlView.PlayState.NotPlaying);
        }
    }

    /**
     * Decides from the static PlayParameter settings, not from the source actually loaded. vidsts
     * gives false. localSource gives true only when its URL has no scheme, such as a bare path.
     * Any other type leaves the scheme null and gives true.
     */
    private boolean isLocalSource() {
        if ("vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            return false;
        }

        String scheme = null;
        if ("localSource".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            scheme = Uri.parse(PlayParameter.PLAY_PARAM_URL).getScheme();
        }
        return scheme == null ? true : false;
    }

    /**
     * True when PlayParameter's URL has a scheme such as https, unless the type is vidsts.
     */
    private boolean isUrlSource() {
        if ("vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            return false;
        }
        String scheme = null;
        scheme = Uri.parse(PlayParameter.PLAY_PARAM_URL).getScheme();
        return scheme == null ? false : true;
    }

    /**
     * 播放信息回调
     *
     * @param infoBean
     */
    private void sourceVideoPlayerInfo(InfoBean infoBean) {
        // Position and buffer codes are handled here. Only codes that match no branch reach
        // mOutInfoListener.
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (mControlView != null) {
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
            if (mOutAutoPlayListener != null) {
                mOutAutoPlayListener.onAutoPlayStarted();
            }
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            // The buffered position is narrowed to int for the bar.
            mVideoBufferedPosition = infoBean.getExtraValue();
            mControlView.setVideoBufferPosition((int) mVideoBufferedPosition);
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            mCurrentPosition = infoBean.getExtraValue();
            // The bar follows the player only while playing and not seeking, so neither a drag in
            // progress nor a paused position is overwritten.
            if (mControlView != null && !inSeek && mPlayerState == 3) {
                mControlView.setVideoPosition((int) mCurrentPosition);
            }
            if (mOutPlayerInfoListener != null) {
                mOutPlayerInfoListener.mOutPlayerInfoListener(mCurrentPosition);
            }

        } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (mControlView != null) {
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
            if (mOutAutoPlayListener != null) {
                mOutAutoPlayListener.onAutoPlayStarted();
            }
        } else {
            if (mOutInfoListener != null) {
                mOutInfoListener.onInfo(infoBean);
            }
        }
    }

    /**
     * 首帧显示回调
     */
    private void sourceVideoPlayerOnVideoRenderingStart() {
        if (mCoverView != null) {
            // Once frames render, the cover hides, except in cast mode, where it stays visible
            // over the hidden surface.
            mCoverView.setVisibility(isCastView ? VISIBLE : GONE);
        }

        if (mOutFirstFrameStartListener != null) {
            mOutFirstFrameStartListener.onRenderingStart();
        }
    }

    /**
     * 清晰度切换成功回调
     *
     * @param trackInfo
     */
    private void sourceVideoPlayerTrackInfoChangedSuccess(TrackInfo trackInfo) {
        // Only VOD definition tracks are handled. After a successful switch, playback is started
        // and the loading tip hidden.
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            mControlView.setCurrentQuality(trackInfo.getVodDefinition());
            start();
            if (mTipsView != null) {
                mTipsView.hideNetLoadingTipView();
            }

            //切换清晰度回调返回
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualitySuccess(TrackInfo.Type.TYPE_VOD.name());
            }

        }
    }

    public PlayerConfig getPlayerConfig() {
        return mAliyunVodPlayer != null ? mAliyunVodPlayer.getConfig() : null;
    }

    public AliPlayer getPlayer() {
        // Returns the player or null; after onDestroy it is null.
        return mAliyunVodPlayer != null ? mAliyunVodPlayer : null;
    }

    public void setPlayerConfig(PlayerConfig config) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setConfig(config);
        }
    }

    /**
     * 清晰度切换失败回调
     *
     * @param trackInfo
     * @param errorInfo
     */
    private void sourceVideoPlayerTrackInfoChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        // A failed switch stops playback, and the host gets code 0 with the player's message.
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
        stop();
        if (mOutChangeQualityListener != null) {
            mOutChangeQualityListener.onChangeQualityFail(0, errorInfo.getMsg());
        }
    }


    /**
     * 拖动结束回调
     */
    private void sourceVideoPlayerSeekComplete() {
        // Clears inSeek so position updates move the bar again.
        inSeek = false;

        if (mOuterSeekCompleteListener != null) {
            mOuterSeekCompleteListener.onSeekComplete();
        }
        if (isCastView && center_play_bg != null) {
            center_play_bg.setImageResource(R.drawable.pause_icon);
        }
    }


    private void hideSystemUI() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    private void initQualityView() {
        //暂无清晰度逻辑
    }


    //暂停/播放监听
    public interface OnPlayStateBtnClickListener {
        /**
         * Receives mPlayerState as read after the play/pause action was requested.
         */
        void onPlayBtnClick(int state);


    }

    public interface OnSeekStartListener {
        void onSeekStart(int position); //开始拖动进度监听
    }


    /**
     * 屏幕切换监听
     */
    public interface OnOrientationChangeListener {
        /**
         * The first argument carries the isSensor flag of the change that led to the call.
         */
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    /**
     * 屏幕按钮点击监听
     */
    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    /**
     * 网络监听
     */
    public interface NetConnectedListener {
        /**
         * Forwarded unchanged from NetWatchdog by MyNetConnectedListener.
         */
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();

    }

    /**
     * 提示网络监听
     */
    public interface ShowOrHideNetLAlertistener {
        /**
         * onShowNetAlert is called each time the 4G tip is shown without consent.
         */
        void onShowNetAlert();

        void onHideNetAlert();

    }


    /**
     * 获取视频的按钮的类型
     */
    public enum PlayViewType {
        Download,
        ScreenCast;
    }


    /**
     * 更多按钮点击监听
     */
    public interface OnShowMoreClickListener {
        void showMore();
    }


    /**
     * 点击了完成按钮监听
     */
    public interface OnFinishListener {
        void onFinishClick();
    }

    /**
     * 控件主题
     */
    public enum Theme {

        /**
         * initVideoView applies Blue; a host may pass any other value to setTheme.
         */
        Blue,

        Green,

        Orange,

        Red,
    }


    /**
     * 网络监听
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        /**
         * Inner class, so it reads mNetConnectedListener when each event arrives; a listener set
         * after init still receives events. The constructor argument is not kept.
         */
        public MyNetConnectedListener(AliyunVodPlayerView aliyunVodPlayerView) {
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onNetUnConnected();
            }
        }
    }


    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface createSuccessListener {
        void createSuccess();
    }

    /**
     * 收到消息时隐藏surfaceView
     **/
    private class HideShowSurfaeViewHandler extends Handler {
        /**
         * Holds the activity weakly. Messages are ignored once the activity is gone or the view
         * has no context.
         */
        WeakReference<Activity> mActivityReference = null;

        HideShowSurfaeViewHandler(Activity acitivy) {
            mActivityReference = new WeakReference<Activity>(acitivy);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity curActivity = mActivityReference.get();
            if (curActivity == null || getContext() == null) {

            } else {
                // Only message 1 hides the surface; other message codes have no effect.
                if (msg.what == 1 && mSurfaceView != null) {
                    mSurfaceView.setVisibility(GONE);
                }
            }
        }
    }

}
