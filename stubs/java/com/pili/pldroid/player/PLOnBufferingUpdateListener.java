// Stand-in for Qiniu Pili's PLOnBufferingUpdateListener (com.pili.pldroid.player): player callback.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
