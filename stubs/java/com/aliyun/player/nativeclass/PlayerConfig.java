// Stand-in for the Aliyun player's PlayerConfig (com.aliyun.player.nativeclass): network settings kept by the player.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /** Milliseconds. */
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
}
