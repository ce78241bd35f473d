// Stand-in for Qiniu Pili's PLOnVideoSizeChangedListener (com.pili.pldroid.player): player callback.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
