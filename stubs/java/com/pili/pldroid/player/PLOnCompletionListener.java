// Stand-in for Qiniu Pili's PLOnCompletionListener (com.pili.pldroid.player): player callback.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
