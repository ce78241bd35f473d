/*
 * Wraps the platform VideoView so that every prepared listener runs behind an internal wrapper
 * that first records the player's video width and height. The constructors install this wrapper
 * with no caller listener, and setVideoPath clears the stored size for the new source.
 * setVideoScale stores a pixel size that onMeasure then reports directly, and it also fixes the
 * surface buffer to that size.
 */
package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

/**
 * 启动页视频：在系统 VideoView 上增加视频原始尺寸的读取，以及 setVideoScale 指定显示大小
 * （例如按屏幕宽度等比放大，超出部分由父布局裁掉）。
 * The video size is known once the player is prepared; before that getVideoWidth/Height return 0.
 */
public class VideoView extends android.widget.VideoView {

    /**
     * Source video size in pixels, filled in when the player reports it is prepared.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Size asked for through setVideoScale. While either value is 0, the platform's own measuring
     * is used.
     */
    private int scaleWidth;
    private int scaleHeight;

    public VideoView(Context context) {
        super(context);
        // 即使调用方不设监听也记下视频尺寸
        setOnPreparedListener(null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 即使调用方不设监听也记下视频尺寸
        setOnPreparedListener(null);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 即使调用方不设监听也记下视频尺寸
        setOnPreparedListener(null);
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener l) {
        // Every call, including a caller's, passes through this override, so the size is still
        // recorded whichever listener was set last.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                if (l != null) {
                    l.onPrepared(mp);
                }
            }
        });
    }

    @Override
    public void setVideoPath(String path) {
        // Cleared so that a size from the previous source is not reported while the new one is
        // still preparing.
        videoWidth = 0;
        videoHeight = 0;
        super.setVideoPath(path);
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * 按给定像素大小显示视频
     */
    public void setVideoScale(int width, int height) {
        scaleWidth = width;
        scaleHeight = height;
        // Gives the surface buffer the same pixel size that onMeasure will report.
        getHolder().setFixedSize(width, height);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both values must be positive. The parent's specs are then ignored completely, even when
        // the size exceeds them.
        if (scaleWidth > 0 && scaleHeight > 0) {
            setMeasuredDimension(scaleWidth, scaleHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
