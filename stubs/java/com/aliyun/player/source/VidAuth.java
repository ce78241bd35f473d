// Stand-in for the Aliyun player's VidAuth (com.aliyun.player.source): a video-id source with a play auth.
package com.aliyun.player.source;

public class VidAuth {

    private boolean forceQuality;

    public boolean isForceQuality() {
        return forceQuality;
    }
}
