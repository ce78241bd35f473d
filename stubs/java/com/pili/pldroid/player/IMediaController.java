// Stand-in for Qiniu Pili's IMediaController (com.pili.pldroid.player): the playback controls a PLVideoTextureView drives.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    /** What the controls may ask of the player. Times are in milliseconds. */
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();
    }

    void setMediaPlayer(MediaPlayerControl player);

    /** The view the controls attach to. */
    void setAnchorView(View view);

    /** False until the media is prepared. */
    void setEnabled(boolean enabled);

    void show();

    void hide();

    boolean isShowing();
}
