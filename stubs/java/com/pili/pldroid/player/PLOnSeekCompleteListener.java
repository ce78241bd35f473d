// Stand-in for Qiniu Pili's PLOnSeekCompleteListener (com.pili.pldroid.player): player callback.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
