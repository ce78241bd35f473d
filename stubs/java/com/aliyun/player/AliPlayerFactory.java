// Stand-in for the Aliyun player's AliPlayerFactory (com.aliyun.player): makes players.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }

    /** Names this stand-in: there is no native player library behind it. */
    public static String getSdkVersion() {
        return "stand-in";
    }
}
