/*
 * Plays the video whose address arrives in the "url" extra, using an AliyunVodPlayerView that is
 * built in code and placed into player_layout. initData tints the loading bar and the player from
 * ThemeData: gray when themeGray is 1, otherwise themeColor, falling back to R.color.theme_color.
 * It then sets up a playing cache, aspect-fit scaling and autoplay, wires the completion, error,
 * brightness and volume callbacks, and hands the path to setPlaySource. The lifecycle drives the
 * player: onResume starts it, onPause pauses it and onDestroy releases it. Those three callbacks
 * use mVideoView without a null check, so initData must have created it before the first onResume.
 * A back press in landscape first returns the screen to portrait, and a right move event closes
 * the screen.
 */
package cn.galretra.hangzhouwaizhuan.activity;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.util.ColorUtil;
import cn.galretra.hangzhouwaizhuan.util.LiveVideoUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.LiveVideoMediaController;

import com.bravizo.model.widget.AliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.galvovex.newaircloudCommon.util.Loger;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 阿里云播放器播放
 */
public class VideoBraviZoViewActivity extends BaseActivity {
    private LiveVideoMediaController mMediaController;

    private RelativeLayout player_layout;

    private MaterialProgressBar mProgressBar;
    private AliyunVodPlayerView mVideoView;
    /**
     * Holds the last toast shown by showToastTips so that the next call can cancel it. onPause
     * clears it.
     */
    private Toast mToast = null;
    private String mVideoPath = null;

    private int mRotation = 0;
    private int mDisplayAspectRatio = 1;
    /**
     * Starts true and is flipped by onResume and onPause. The reconnect handler reads it so that
     * it drops retries while the activity is not in the foreground.
     */
    private boolean mIsActivityPaused = true;
    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    /**
     * The application object itself, cast to ThemeData. Two fields are read from it: themeGray,
     * where 1 selects the gray tint and the gray player, and themeColor, a color string whose
     * blank value falls back to R.color.theme_color.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.video_ali_player_view_activity;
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
        // If the "url" key is missing, getString yields null, and setPlaySource passes that null
        // path on to the UrlSource unchanged.
        mVideoPath = extras.getString("url");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later, the navigation and status bars are hidden in sticky immersive mode,
        // so an edge swipe shows them only for a moment.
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
        player_layout = (RelativeLayout) findViewById(R.id.player_layout);
        mProgressBar = (MaterialProgressBar) findViewById(R.id.content_init_progressbar);
        //设置loading颜色——风格化
        if (themeData.themeGray == 1) {//灰度模式
            mProgressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
        } else {
            // When themeColor is blank, the resource color is turned into a hex string by
            // ColorUtil.int2Hex and then parsed back. A non-blank themeColor must be in a format
            // Color.parseColor accepts, or the call throws IllegalArgumentException.
            mProgressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(StringUtils.isBlank(themeData.themeColor) ? ColorUtil.int2Hex(getResources().getColor(R.color.theme_color)) : themeData.themeColor)));
        }
        // The player is built in code rather than found in the layout. It receives the same
        // resolved theme color, plus a flag that is true only when themeGray is 1.
        mVideoView = new AliyunVodPlayerView(mContext, this,Color.parseColor(StringUtils.isBlank(themeData.themeColor) ? ColorUtil.int2Hex(getResources().getColor(R.color.theme_color)) : themeData.themeColor),themeData.themeGray==1);
        // player_layout is cleared first so that the new player is its only child.
        player_layout.removeAllViews();
        player_layout.addView(mVideoView);
        if (mVideoView == null) {
            return;
        }
        mVideoView.setActivity(this);
        mVideoView.setKeepScreenOn(true);
        //设置边播边存
        String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                +"/video_save_cache" ;
        // Caches the stream while playing into video_save_cache on external storage, with the
        // limits passed here of 3600 s (60 * 60) and 300 MB.
        mVideoView.setPlayingCache(true, cacheDir, 60 * 60 /*时长, s */, 300 /*大小，MB*/);
        //设置缩放
        mVideoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        //设置返回键显示
        if (mVideoView.getmControlView() != null) {
            mVideoView.getmControlView().isOpenSmallBack(true);
        }
        // Playback begins on its own once the source is set. onResume also calls start, which
        // covers returns from the background.
        mVideoView.setAutoPlay(true);
        mVideoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // On completion the activity stays open and only the play button is reset, so the
                // user can replay the video.
                mVideoView.updatePlayBtn(); //重置播放按钮
            }
        });
        mVideoView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Each error is logged by its code and shown as a "code:message" toast. This
                // callback neither retries nor closes the activity.
                Loger.i(TAG_LOG, TAG_LOG + ",errorCode:" + errorInfo.getCode());
                showToastTips(errorInfo.getCode() + ":" + errorInfo.getMsg());
            }
        });

        mVideoView.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                // A brightness gesture is applied both to the window and to the value the player
                // view keeps, so the two stay in step.
                setWindowBrightness(brightness);
                if (mVideoView != null) {
                    mVideoView.setScreenBrightness(brightness);
                }
            }
        });
        mVideoView.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float currentVolume) {
                // The reported volume is divided by 100 before it reaches the player. For example,
                // 60 becomes 0.6.
                mVideoView.setCurrentVolume(currentVolume / 100.0f);
            }
        });
        mVideoView.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
            }

            @Override
            public void onHideNetAlert() {
            }
        });
        setPlaySource(mVideoPath);
    }

    /**
     * Wraps the path in a UrlSource and hands it to the player together with network settings. If
     * mVideoView is null, nothing is played. Each call re-reads the player's current config and
     * writes it back, so the call can be repeated with another path.
     */
    public void setPlaySource(String path) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(path);

        if (mVideoView != null) {
            // The current config is fetched and written back so that only the timeout and retry
            // fields change and every other player setting is kept.
            PlayerConfig playerConfig = mVideoView.getPlayerConfig();
            //设置网络超时时间
            playerConfig.mNetworkTimeout = 5000;
            //设置网络重试次数
            playerConfig.mNetworkRetryCount = 1;

            mVideoView.setPlayerConfig(playerConfig);

            urlSource.setTitle("");
            // The source is given an empty title, then handed to the player as its new source.
            mVideoView.setLocalSource(urlSource, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back is consumed and only switches the screen to portrait, returning true.
        // In portrait, Back goes to the base handling. Two presses are therefore needed to leave
        // from landscape.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                //变为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps brightness onto the window's screenBrightness by dividing by 255. For example, 128
     * gives about 0.50 and 255 gives 1.0. The float divisor keeps the fraction that integer
     * division would drop.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float fBrightness = brightness / 255.0f;
        lp.screenBrightness = fBrightness;
        window.setAttributes(lp);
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
        // The player's back button is refreshed after each configuration change, such as the
        // switch to portrait made in onKeyDown.
        mVideoView.updateBackBtn(); //更新后退按钮
    }

    @Override
    public void onPause() {
        Loger.d(TAG_LOG, "onPause");
        super.onPause();
        // Dropping the reference means a toast still on screen is not cancelled by the next
        // showToastTips call.
        mToast = null;
        mVideoView.pause();
        // Set after pausing so that a pending reconnect check finds the activity paused and stops.
        mIsActivityPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        // Runs on every resume, including the first one after initData, so playback continues
        // after returning from the background.
        mVideoView.start();
    }

    @Override
    public void onDestroy() {
        Loger.d(TAG_LOG, "onDestroy");
        super.onDestroy();
        // Releases the player after the base teardown. mVideoView must not be used after this
        // point.
        mVideoView.onDestroy();
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Loger.i(TAG_LOG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                case PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START:
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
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
            finish();
        }
    };

    /**
     * Posts to the UI thread so that player callbacks on other threads can call it. Cancelling the
     * previous toast means a burst of messages leaves only the newest one on screen.
     */
    private void showToastTips(final String tips) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(VideoBraviZoViewActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    // The check is skipped while the activity is paused or when live streaming is
                    // reported unavailable. While the network is still off, another check is
                    // queued.
                    if (!VideoBraviZoViewActivity.this.mIsActivityPaused
                            && LiveVideoUtils.isLiveStreamingAvailable()) {
                        boolean isNetworkOn = LiveVideoUtils.isNetworkAvailable(VideoBraviZoViewActivity.this);
                        if (!isNetworkOn) {
                            sendReconnectMessage();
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
        // Removing every pending message first keeps at most one reconnect check queued. The next
        // check runs 500 ms later.
        mHandler.removeCallbacksAndMessages(null);
        Message msg = mHandler.obtainMessage(MESSAGE_ID_RECONNECTING);
        mHandler.sendMessageDelayed(msg, 500);
    }

}
