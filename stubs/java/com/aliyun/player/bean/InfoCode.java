// Stand-in for the Aliyun player's InfoCode (com.aliyun.player.bean): kinds of player info events.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart,
    BufferedPosition,
    CurrentPosition
}
