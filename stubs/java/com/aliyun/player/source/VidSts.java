// Stand-in for the Aliyun player's VidSts (com.aliyun.player.source): a video-id source signed with STS credentials.
package com.aliyun.player.source;

public class VidSts {

    private boolean forceQuality;

    public boolean isForceQuality() {
        return forceQuality;
    }
}
