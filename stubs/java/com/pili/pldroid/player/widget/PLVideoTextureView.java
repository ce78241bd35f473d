// Stand-in for Qiniu Pili's PLVideoTextureView (com.pili.pldroid.player.widget): a video view that keeps the player state and calls its listeners, without decoding.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

/**
 * No stream is opened or decoded: the surface stays empty, the duration 0 (unknown) and the
 * position moves only by seekTo. setVideoPath opens the path (buffering indicator shown until it is
 * open); an empty path gives onError(ERROR_CODE_OPEN_FAILED). start plays once open, with
 * onInfo(MEDIA_INFO_VIDEO_RENDERING_START) the first time; seekTo gives onSeekComplete. Listeners
 * run on the main thread after the call that caused them.
 */
public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    public static final int ASPECT_RATIO_FIT_PARENT = 1;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_ERROR = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextureView textureView;
    private String videoPath;
    private AVOptions avOptions = new AVOptions();
    private View bufferingIndicator;
    private IMediaController mediaController;
    private int state = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private boolean rendered;
    private boolean looping;
    private boolean screenOnWhilePlaying;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT;
    private long position;

    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnInfoListener onInfoListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Only KEY_LIVE_STREAMING is ever read in this stub, so timeouts, codec and cache-folder
     * options have no effect, while the library applies them when opening the source.
     */
    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    public void setVideoPath(String path) {
        release();
        videoPath = path;
        open();
    }

    public void setBufferingIndicator(View view) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
        bufferingIndicator = view;
        showBuffering(state == STATE_PREPARING);
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(isInPlaybackState());
        }
    }

    /**
     * The ratio is only stored here, since no measuring uses it, while the library scales the
     * picture to fit.
     */
    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return aspectRatio;
    }

    /** Turns the picture by 0, 90, 180 or 270 degrees. */
    public void setDisplayOrientation(int degrees) {
        textureView.setRotation(degrees);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        updateScreenOn();
    }

    @Override
    public void start() {
        targetState = STATE_PLAYING;
        if (isInPlaybackState()) {
            play();
        } else if (state == STATE_IDLE || state == STATE_ERROR) {
            open();
        }
    }

    @Override
    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
            updateScreenOn();
        }
        targetState = STATE_PAUSED;
    }

    public void stopPlayback() {
        release();
        targetState = STATE_IDLE;
    }

    /** Before the source is open the position is kept for the start. */
    @Override
    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
        if (isInPlaybackState()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onSeekCompleteListener != null) {
                        onSeekCompleteListener.onSeekComplete();
                    }
                }
            });
        }
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isLooping() {
        return looping;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    /** Nothing is downloaded, so nothing is buffered. */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return !isLive();
    }

    @Override
    public boolean canSeekForward() {
        return !isLive();
    }

    /**
     * This listener, the completion listener and the size listener are stored but never called in
     * this stub, while the library calls them on buffering progress, at the end of the media and
     * on a size change.
     */
    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private boolean isLive() {
        return avOptions.getInteger(AVOptions.KEY_LIVE_STREAMING, 0) == 1;
    }

    private boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED;
    }

    private void open() {
        if (videoPath == null) {
            return;
        }
        state = STATE_PREPARING;
        rendered = false;
        showBuffering(true);
        // Only a blank path fails here; any other path counts as opened without being reached,
        // while the library also reports unreachable sources through onError.
        final boolean openable = !TextUtils.isEmpty(videoPath.trim());
        handler.post(new Runnable() {
            @Override
            public void run() {
                showBuffering(false);
                if (!openable) {
                    state = STATE_ERROR;
                    targetState = STATE_ERROR;
                    if (onErrorListener != null) {
                        onErrorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                    }
                    return;
                }
                state = STATE_PREPARED;
                if (mediaController != null) {
                    mediaController.setEnabled(true);
                }
                if (targetState == STATE_PLAYING) {
                    play();
                }
            }
        });
    }

    private void play() {
        state = STATE_PLAYING;
        updateScreenOn();
        if (!rendered) {
            rendered = true;
            if (onInfoListener != null) {
                onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    private void release() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        rendered = false;
        position = 0;
        showBuffering(false);
        updateScreenOn();
        if (mediaController != null) {
            mediaController.setEnabled(false);
        }
    }

    /** With screenOnWhilePlaying the screen stays on exactly while playing. */
    private void updateScreenOn() {
        if (screenOnWhilePlaying) {
            setKeepScreenOn(state == STATE_PLAYING);
        }
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
