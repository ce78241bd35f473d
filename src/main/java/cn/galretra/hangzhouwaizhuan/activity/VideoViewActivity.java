/*
 * Plays the video whose address arrives in the "url" extra, using the PLVideoTextureView from the
 * layout and a LiveVideoMediaController for controls and a full-screen toggle. initData sets
 * software decoding, a 10 000 ms prepare timeout, on-demand (non-live) mode and a cache directory,
 * registers the listener fields, then sets the path and starts playback. Completion and most
 * errors close the activity. A network IO error instead shows the loading view and starts a
 * reconnect loop in mHandler, which checks every 500 ms and reopens the path once the network
 * returns, provided the activity is not paused. mRotation and mDisplayAspectRatio hold the display
 * state changed by the rotate, aspect and full-screen handlers.
 */
package cn.galretra.hangzhouwaizhuan.activity;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.util.LiveVideoUtils;
import cn.galretra.hangzhouwaizhuan.widget.LiveVideoMediaController;

import com.galvovex.newaircloudCommon.util.Loger;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 视频播放
 */
public class VideoViewActivity extends BaseActivity {
    private LiveVideoMediaController mMediaController;

    private LinearLayout mLoadingView;
    private MaterialProgressBar mProgressBar;
    private PLVideoTextureView mVideoView;
    /**
     * Holds the last toast so that showToastTips can cancel it. onPause clears it.
     */
    private Toast mToast = null;
    private String mVideoPath = null;

    /**
     * Display rotation in degrees. onClickRotate steps it through 0, 90, 180 and 270, and the
     * full-screen handler toggles it between 0 and 270.
     */
    private int mRotation = 0;
    /**
     * The aspect-ratio value passed to setDisplayAspectRatio. onClickSwitchScreen advances it
     * modulo 5.
     */
    private int mDisplayAspectRatio = PLVideoTextureView.ASPECT_RATIO_FIT_PARENT;
    /**
     * Starts true, so a reconnect message handled before the first onResume does nothing.
     */
    private boolean mIsActivityPaused = true;
    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    /**
     * The application object, cast to ThemeData. Its themeGray field selects the gray tint when it
     * is 1, and its themeColor field supplies the tint otherwise.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.video_view_activity;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the "url" key is missing, this leaves the path null, and that null is then handed to
        // setVideoPath in initData.
        mVideoPath = extras.getString("url");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(8);
        }
        //该FLAG设置屏幕常亮，避免用户观看视频时由于一段时间未操作而熄屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() {
        setSwipeBackEnable(false);
    }

    @Override
    protected void initData() {
        mVideoView = (PLVideoTextureView) findViewById(R.id.show_video_view);
        mLoadingView = (LinearLayout) findViewById(R.id.layout_loading_video);
        mProgressBar = (MaterialProgressBar) findViewById(R.id.content_init_progressbar);
        // The view toggles mLoadingView while it buffers. The view is made visible here so the
        // loading indicator appears before the first frame.
        mVideoView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);
        //设置loading颜色——风格化
        if (themeData.themeGray == 1) {//灰度模式
            mProgressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
        } else {
            // themeColor is parsed here without a blank check, so it must hold a valid color
            // string. Otherwise Color.parseColor throws IllegalArgumentException.
            mProgressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
        }

        AVOptions options = new AVOptions();
        // 解码方式:
        // codec＝AVOptions.MEDIA_CODEC_HW_DECODE，硬解
        // codec=AVOptions.MEDIA_CODEC_SW_DECODE，软解
        // codec=AVOptions.MEDIA_CODEC_AUTO,硬解优先，失败后自动切换到软解
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_SW_DECODE); //用来控制解码类型
        // 连接超时时间,预期值以毫秒为单位
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000); //设置连接最大等待时间，单位毫秒
        // 直播流设置为1，点播流设置为0
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);    //如果输入源是直播流或点播流
        // 设置缓存的路径,用来存储一些缓存相关信息
        options.setString(AVOptions.KEY_CACHE_DIR, FileUtils.VideoCacheSD); //用来存储视频缓存文件的路径
        mVideoView.setAVOptions(options);

        // The controller and the view are bound both ways: the controller drives mVideoView, and
        // mVideoView hosts the controller.
        mMediaController = new LiveVideoMediaController(this,false,false);
        mMediaController.setMediaPlayer(mVideoView);

        mVideoView.setMediaController(mMediaController);
        // The current screen orientation decides the request: when not in landscape it requests
        // landscape, otherwise portrait. mRotation at 0 becomes 270, and only 270 is reset to 0.
        mMediaController.setOnFullScreenListener(new LiveVideoMediaController.onOutFullScreenListener() {
            @Override
            public void onFullScreen() {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    //变为横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                if (mRotation == 0) {
                    mRotation = 270;
                } else if (mRotation == 270) {
                    mRotation = 0;
                }
            }
        });

        // The listener fields are instance initializers, so they are already non-null when
        // initData registers them here.
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);

        // Opens the path from the extras and starts it. The reconnect handler repeats these same
        // two calls.
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.start();
    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.videoview_activity_title);
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {
        // A right move event closes the player screen.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Loger.i(TAG_LOG, "触摸屏幕");
        }
        // Returning false leaves every touch unconsumed. ACTION_DOWN is only logged.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Loger.d(TAG_LOG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        Loger.d(TAG_LOG, "onPause");
        super.onPause();
        // Dropping the reference means a toast still on screen is not cancelled by the next
        // showToastTips call.
        mToast = null;
        // You must make sure to pause the video view,
        // or the video will continue playing in the background
        mVideoView.pause();
        // Set after pausing so that a pending reconnect check finds the activity paused and stops
        // without re-posting.
        mIsActivityPaused = true;
    }

    @Override
    protected void onResume() {
        // You must make sure to start the video view,
        // or the video view will not continue playing
        super.onResume();
        mIsActivityPaused = false;
        mVideoView.start();
    }

    @Override
    public void onDestroy() {
        Loger.d(TAG_LOG, "onDestroy");
        super.onDestroy();
        // Stops playback as the activity is destroyed. The view is not used after this point.
        mVideoView.stopPlayback();
    }

    public void onClickRotate(View v) {
        // Each call adds a quarter turn, and the modulo keeps the value in 0–359. For example, 270
        // + 90 = 360 % 360 = 0.
        mRotation = (mRotation + 90) % 360;
        mVideoView.setDisplayOrientation(mRotation);
    }

    public void onClickSwitchScreen(View v) {
        // Advances the mode with (n + 1) % 5, so the values 0 through 4 are used in turn and 4
        // wraps back to 0.
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5;
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);
        mVideoView.getDisplayAspectRatio();
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Logs each info event with its code and extra value. None of the switch branches take
            // any further action.
            Loger.i(TAG_LOG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    break;
                case PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START:
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING:
                    break;
                case PLOnInfoListener.MEDIA_INFO_AUDIO_FRAME_RENDERING:
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_GOP_TIME:
                case PLOnInfoListener.MEDIA_INFO_AUDIO_GOP_TIME:
                case PLOnInfoListener.MEDIA_INFO_SWITCHING_SW_DECODE:
                case PLOnInfoListener.MEDIA_INFO_METADATA:
                case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_BITRATE:
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_FPS:
                    break;
                case PLOnInfoListener.MEDIA_INFO_CACHE_DATA_FILL_STATUS:
                case PLOnInfoListener.MEDIA_INFO_CACHE_DATA_FILL_RESULT:
                default:
                    break;
            }
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            // Logs the buffered percentage reported by the player.
            Loger.i(TAG_LOG, "onBufferingUpdate: " + percent);
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Loger.i(TAG_LOG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Picks a toast text by error code and decides between reconnecting and closing. For
            // example, ERROR_CODE_OPEN_FAILED toasts "failed to open player !" and then finishes
            // the activity, while -1 finishes without any toast.
            Loger.i(TAG_LOG, TAG_LOG + ",errorCode:" + errorCode);
            boolean isNeedReconnect = false;
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    showToastTips("Network IO Error !");
                    isNeedReconnect = true;
                    break;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    showToastTips("failed to open player !");
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    showToastTips("failed to seek !");
                    break;
                case -1:
                    // 未知错误：不提示，直接结束
                    break;
                default:
                    showToastTips("unknown error !");
                    break;
            }
            // Only ERROR_CODE_IO_ERROR reconnects. Every other code closes the activity.
            if (isNeedReconnect) {
                sendReconnectMessage();
            } else {
                finish();
            }
            // Return true means the error has been handled
            return true;
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            // Playing to the end closes the screen instead of waiting for a replay.
            finish();
        }
    };

    /**
     * Posts to the UI thread so that player callbacks on other threads can call it. Cancelling the
     * previous toast leaves only the newest message on screen.
     */
    private void showToastTips(final String tips) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(VideoViewActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    /**
     * Runs on the main looper. It skips work while paused or when live streaming is unavailable.
     * While the network is off it re-posts itself every 500 ms; once the network is on, it hides
     * the loading view shown by sendReconnectMessage and reopens the video.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    // A paused activity drops the message without queuing another one. onResume
                    // only calls start, so reconnect checks resume only after a later IO error
                    // calls sendReconnectMessage.
                    if (!VideoViewActivity.this.mIsActivityPaused
                            && LiveVideoUtils.isLiveStreamingAvailable()) {
                        boolean isNetworkOn = LiveVideoUtils.isNetworkAvailable(VideoViewActivity.this);
                        if (!isNetworkOn) {
                            sendReconnectMessage();
                        } else {
                            VideoViewActivity.this.mLoadingView.setVisibility(View.GONE);
                            mVideoView.setVideoPath(mVideoPath);
                            mVideoView.start();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        // The loading view stays visible during retries. The handler hides it once the network is
        // back.
        mLoadingView.setVisibility(View.VISIBLE);
        // Removing every pending message keeps a single reconnect check queued, even when errors
        // arrive in a burst.
        mHandler.removeCallbacksAndMessages(null);
        Message msg = mHandler.obtainMessage(MESSAGE_ID_RECONNECTING);
        // The next network check runs 500 ms later on the main looper.
        mHandler.sendMessageDelayed(msg, 500);
    }

}
