package com.bravizo.model.more;

/**
 * 播放倍速：One 为 1.0 倍，OneQuartern 为 1.25 倍，OneHalf 为 1.5 倍，Twice 为 2.0 倍。
 */
public enum SpeedValue {
    One,
    OneQuartern,
    OneHalf,
    Twice
}
