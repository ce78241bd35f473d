// Stand-in for the Aliyun player's AliPlayer (com.aliyun.player): a player that keeps its state and calls its listeners, without decoding.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.utils.VcPlayerLog;

/**
 * No media is decoded or shown: the duration stays 0 (unknown), the position moves only by seekTo
 * and playback never reaches its end. Listeners are called on the main thread, after the call that
 * caused them, in the order of a real player: prepare gives onStateChanged(prepared) and
 * onPrepared, then with auto-play onInfo(AutoPlayStart), onStateChanged(started) and
 * onRenderingStart; start, pause and stop give onStateChanged; seekTo gives onSeekComplete and
 * onInfo(CurrentPosition). prepare without a playable source gives onError.
 */
public class AliPlayer implements IPlayer {

    private static final String TAG = "AliPlayer";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private Object dataSource;
    private MediaInfo mediaInfo;
    private SurfaceHolder display;
    private int state = idle;
    private boolean autoPlay;
    private boolean loop;
    private boolean rendered;
    private boolean logEnabled;
    private long position;
    private float speed = 1f;
    private float volume = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private MirrorMode mirrorMode = MirrorMode.MIRROR_MODE_NONE;
    private RotateMode rotateMode = RotateMode.ROTATE_0;

    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnStateChangedListener onStateChangedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnTrackChangedListener onTrackChangedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    AliPlayer(Context context) {
    }

    public void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDataSource(UrlSource source) {
        setSource(source);
    }

    public void setDataSource(VidSts source) {
        setSource(source);
    }

    public void setDataSource(VidAuth source) {
        setSource(source);
    }

    private void setSource(Object source) {
        handler.removeCallbacksAndMessages(null);
        dataSource = source;
        mediaInfo = null;
        position = 0;
        rendered = false;
        changeState(initalized);
    }

    /**
     * The holder is only kept and never drawn on, unlike the SDK, which renders the video into its
     * surface.
     */
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    /** There are no frames to draw again. */
    public void redraw() {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        // Stored only: since playback never ends, there is no end to loop back from.
        this.loop = loop;
    }

    public void setSpeed(float speed) {
        // Stored only: no clock runs, so the speed changes no position or timing, unlike the SDK,
        // where it sets the playback rate.
        this.speed = speed;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setScaleMode(ScaleMode mode) {
        // Scale, mirror and rotate modes are stored only, since there is no picture for them to
        // change.
        scaleMode = mode;
    }

    public void setMirrorMode(MirrorMode mode) {
        mirrorMode = mode;
    }

    public void setRotateMode(RotateMode mode) {
        rotateMode = mode;
    }

    public void prepare() {
        // A source counts as playable if it is set, and a UrlSource also needs a non-empty URI. No
        // URL is opened or checked, so an unreachable address still prepares, unlike in the SDK.
        final boolean playable = dataSource instanceof UrlSource ? !TextUtils.isEmpty(((UrlSource) dataSource).getUri())
                : dataSource != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!playable) {
                    changeState(error);
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(ErrorCode.ERROR_DATASOURCE_EMPTY);
                    info.setMsg("no source to play");
                    if (onErrorListener != null) {
                        onErrorListener.onError(info);
                    }
                    return;
                }
                mediaInfo = new MediaInfo();
                changeState(prepared);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay && state == prepared) {
                    info(InfoCode.AutoPlayStart, 0);
                    play();
                }
            }
        });
    }

    public void start() {
        if (state == prepared || state == paused || state == completion) {
            play();
        }
    }

    private void play() {
        changeState(started);
        if (!rendered) {
            rendered = true;
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        }
    }

    public void pause() {
        if (state == started) {
            changeState(paused);
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (state != idle && state != stopped) {
            rendered = false;
            changeState(stopped);
        }
    }

    /** Before the media is prepared the position is kept for the start. */
    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
        if (state == prepared || state == started || state == paused || state == completion) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onSeekCompleteListener != null) {
                        onSeekCompleteListener.onSeekComplete();
                    }
                    info(InfoCode.CurrentPosition, position);
                }
            });
        }
    }

    public long getDuration() {
        return mediaInfo == null ? 0 : mediaInfo.getDuration();
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** No frame is ever decoded, so there is no picture to take. */
    public void snapshot() {
        // This only logs, and only when logging is on. No snapshot callback follows, whereas the
        // SDK hands the captured frame to its snapshot listener.
        log("snapshot: no frame to capture");
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        mediaInfo = null;
        display = null;
        state = idle;
        onPreparedListener = null;
        onRenderingStartListener = null;
        onStateChangedListener = null;
        onSeekCompleteListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onLoadingStatusListener = null;
        onTrackChangedListener = null;
        onVideoSizeChangedListener = null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        onTrackChangedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    private void changeState(int newState) {
        if (state == newState) {
            return;
        }
        log("state " + state + " -> " + newState);
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long extra) {
        if (onInfoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(extra);
            onInfoListener.onInfo(bean);
        }
    }

    private void log(String msg) {
        if (logEnabled) {
            VcPlayerLog.d(TAG, msg);
        }
    }
}
