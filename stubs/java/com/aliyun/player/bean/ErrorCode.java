// Stand-in for the Aliyun player's ErrorCode (com.aliyun.player.bean): the player's error kinds.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** prepare was called without a playable source. */
    ERROR_DATASOURCE_EMPTY(0x20010001),
    ERROR_LOADING_TIMEOUT(0x20030001);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
